package com.brireto.educationerp.helpers;

import android.os.Environment;

/**
 * Tells whether external storage is mounted and writable, before a download is saved there.
 */
public class CheckForSDCard {

    public boolean isSDCardPresent() {
        // Only MEDIA_MOUNTED counts. Read-only, removed, unmounted and shared storage all return
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
