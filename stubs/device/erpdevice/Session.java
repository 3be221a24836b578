/*
 * The start command's session (part of the device's stand-in, not of the app): reads commands, a
 * line each, from standard input and prints what each did, until "quit" or the end of the input.
 */
package erpdevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {
    @Test
    public void session() throws Exception {
        Device device = Device.start();
        device.settle();
        System.out.println("started " + device.current().getClass().getSimpleName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                System.out.println(device.run(line));
            } catch (Exception e) {
                System.out.println("failed: " + e);
            }
        }
    }
}
