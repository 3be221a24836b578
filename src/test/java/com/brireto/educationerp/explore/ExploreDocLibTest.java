package com.brireto.educationerp.explore;
import com.brireto.educationerp.AppTest;
import org.junit.Test;
public class ExploreDocLibTest extends AppTest {
  void go(String... t){ loginAs("admin"); open(t[0],t[1]); System.out.println("### "+t[1]+" "+shown()); System.out.println(screen());
   for(int i=2;i<t.length;i++){ try{ open(t[i]); System.out.println("### TILE "+t[i]+" "+shown()); System.out.println(screen()); }catch(Throwable e){System.out.println("### FAIL "+t[i]); e.printStackTrace(System.out);} device.back(); if(i+1<t.length && !(shown() != null)) {} try{ if(shown()==null || !shown().getClass().getSimpleName().endsWith("ragement")) {} }catch(Throwable e){} }
  }
  @Test public void m0(){ go("Document","Certificate/Letters","Manage Certificate/Letter","Student Certificate/Letter","Employee Certificate/Letter"); }
  @Test public void m1(){ go("Document","Manage Documents","Document Category","Student Docs","Employee Docs"); }
  @Test public void m2(){ go("Document","File Sharing","File Category","File Uploads"); }
  @Test public void m3(){ go("Library","Library","Book Category","Cup Board","Cup Board Shelf","Book Vendor","Books","Issue Book","Return/Renew Book","Fine"); }
  @Test public void m4(){ go("Settings","Configuration","Country","State/Province","City/Town","Languages","Nationality","Institute","Loan Type"); }
  @Test public void m5(){ go("Settings","Manage Account","Student","Employee","Parent"); }
  @Test public void m6(){ go("Settings","Manage User Rights","Role & Assignment"); }
  @Test public void m7(){ go("Settings","Additional","System Settings","Notification Setting"); }
  @Test public void m8(){ go("Settings","Manage Store","Store Management"); }
  @Test public void m9(){ go("Settings","Reports Center","Student","Employee"); }
}