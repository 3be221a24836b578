package com.brireto.educationerp.explore;
import com.brireto.educationerp.AppTest;
import org.junit.Test;
public class Explore2Test extends AppTest {
  @Test public void m(){ loginAs("admin"); open("Academics"); System.out.println(screen()); }
}
