package com.brireto.educationerp.helpers;

import org.json.JSONException;

/**
 * Callback of PostCallWSTask: receives the reply text of a web service call on the UI thread.
 */
public interface GetJSONListener {

    /**
     * On failure this gets the server's error body or "". A JSONException thrown here is caught
     * and printed by PostCallWSTask.
     */
    void onRemoteCallComplete(String jsonFromNet) throws JSONException;
}
