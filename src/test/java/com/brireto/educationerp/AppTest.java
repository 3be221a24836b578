package com.brireto.educationerp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpdevice.Device;
import erpstub.ErpServer;

/** Opens the app on LoginActivity against the ERP stand-in, with its seed records. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Device device;

    @Before
    public void openApp() {
        ErpServer.reset();
        device = Device.start();
        device.settle();
    }

    /** Types the user name and password on LoginActivity and clicks login. */
    protected void login(String user, String password) {
        device.type("usrname", user);
        device.type("pass", password);
        device.click("login");
    }

    /** Logs in as a seed user, whose password is its name followed by 123. */
    protected void loginAs(String user) {
        login(user, user + "123");
    }

    /** Clicks the given views or list rows, by id or text, one after another. */
    protected void open(String... titles) {
        for (String title : titles) {
            device.click(title);
        }
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fragment the current activity shows in its frame. */
    protected Fragment shown() {
        return ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The text of every shown view, a line each, as the start command's screen command prints it. */
    protected String screen() {
        return device.screen();
    }
}
