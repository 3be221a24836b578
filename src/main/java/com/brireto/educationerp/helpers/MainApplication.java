package com.brireto.educationerp.helpers;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's stored data (preferences, databases, files, cache), as the utility screen's
 * clean-up button asks.
 */
public class MainApplication {

    /** Deletes everything under the app's data folder except the native "lib" folder. */
    public static void clearApplicationData(Context context) {
        File appDir = new File(context.getApplicationInfo().dataDir);
        String[] children = appDir.list();
        // list() returns null when the folder cannot be read; then nothing is deleted.
        if (children == null) {
            return;
        }
        for (String child : children) {
            // Only the top-level "lib" entry is kept; every other folder under the data folder
            // goes.
            if (!child.equals("lib")) {
                deleteDir(new File(appDir, child));
            }
        }
    }

    private static boolean deleteDir(File dir) {
        // listFiles returns null for a plain file, which ends the recursion. Children go first
        // because delete removes only an empty folder. A failed delete goes unreported.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        return dir.delete();
    }
}
