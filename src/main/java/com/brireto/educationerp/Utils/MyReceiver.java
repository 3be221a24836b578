package com.brireto.educationerp.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brireto.educationerp.helpers.Utilities;

/**
 * Connectivity-change receiver of the login screen: tells the user when the connection is lost.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The toast appears only when the network is gone, and again on every broadcast received
        // while offline. Regaining the connection shows nothing.
        if (!Utilities.isNetworkAvailable(context)) {
            Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
        }
    }
}
