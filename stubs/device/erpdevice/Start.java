/*
 * The start command's entry point (part of the device's stand-in, not of the app): runs Session
 * under Robolectric, which opens the app's launcher activity and takes commands on standard input.
 */
package erpdevice;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
