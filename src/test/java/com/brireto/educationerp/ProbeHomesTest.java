package com.brireto.educationerp;

import org.junit.Test;

public class ProbeHomesTest extends AppTest {
    @Test
    public void probe() {
        String u = System.getProperty("probe.user", "admin");
        loginAs(u);
        System.out.println("PROBE " + u + " " + device.current());
        try { device.find("zzzz"); } catch (RuntimeException e) { System.out.println(e); }
        System.out.println(screen());
    }
}
