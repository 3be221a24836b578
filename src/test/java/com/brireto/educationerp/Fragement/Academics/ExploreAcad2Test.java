package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.AppTest;
import org.junit.Test;

public class ExploreAcad2Test extends AppTest {
    String frame() {
        String s = screen();
        int a = s.indexOf("frame FrameLayout"), b = s.indexOf("navigationDrawer");
        return (a >= 0 && b > a ? s.substring(a, b) : s) + "toast " + toast();
    }
    void go(String module, int pos) {
        loginAs("admin");
        open("Academics");
        if (module.equals("Academics")) {
            device.click("Student Attendance"); // placeholder
        }
        open(module);
        try {
            device.pick("academic_itemlist", pos);
            System.out.println("=== " + module + " #" + pos + " -> " + shown() + "\n" + frame());
        } catch (Throwable e) {
            System.out.println("=== " + module + " #" + pos + " FAILED");
            e.printStackTrace(System.out);
        }
    }
    @Test public void ot0() { go("Online Test", 0); }
    @Test public void ot1() { go("Online Test", 1); }
    @Test public void ot3() { go("Online Test", 3); }
    @Test public void ot4() { go("Online Test", 4); }
    @Test public void ot5() { go("Online Test", 5); }
    @Test public void sa0() { go("Student Attendance", 0); }
    @Test public void sa1() { go("Student Attendance", 1); }
    @Test public void sa2() { go("Student Attendance", 2); }
}
