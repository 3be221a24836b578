package com.brireto.educationerp.helpers;

import android.content.Context;

import java.util.Map;

/**
 * PostCallWSTask without the progress dialog, for calls made while a screen is in use.
 */
public class PostCallWSTaskWithoutProgress extends PostCallWSTask {

    public PostCallWSTaskWithoutProgress(Context context, Map<String, String> params, GetJSONListener listener) {
        // The false argument is what drops the progress dialog that PostCallWSTask would otherwise
        // show.
        super(context, params, listener, false);
    }
}
