package com.brireto.educationerp.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts the given parameters form-encoded to the URL passed to execute(), on a background thread,
 * with a "Loading.." progress dialog while the call runs. The reply text is handed to the listener
 * on the UI thread. A call that gets no reply hands on the error body the server sent, or "" when
 * there is none, so the listener's own parse fails into its catch and the screen stays as it was.
 */
public class PostCallWSTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final Map<String, String> params;
    private final GetJSONListener listener;
    private final boolean showProgress;
    private ProgressDialog progressDialog;

    public PostCallWSTask(Context context, Map<String, String> params, GetJSONListener listener) {
        this(context, params, listener, true);
    }

    /**
     * Package-private so that code in this package can run a call without the dialog.
     */
    PostCallWSTask(Context context, Map<String, String> params, GetJSONListener listener, boolean showProgress) {
        this.context = context;
        this.params = params;
        this.listener = listener;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        // A dialog needs a window, so it is shown only for a running activity.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading..");
            // Not cancelable, so the user cannot close it; it closes only in onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // '&' goes between pairs, never before the first. Pairs follow the map's
                    // iteration order. Example: {a="1 2", b=null} encodes to "a=1+2&b=".
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // A null value goes out as an empty value.
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                }
            }
            // The length is counted in bytes, not chars, because the fixed length below must
            // match. "é" is one char but two bytes.
            byte[] bytes = body.toString().getBytes("UTF-8");

            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("POST");
            // 30 s each for connect and read. A timeout is an IOException, so the listener gets
            // "".
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The body is sent with a Content-Length of exactly bytes.length. Writing any other
            // number of bytes throws.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            int code = connection.getResponseCode();
            // getErrorStream returns null when the server sent no error body; that case becomes
            // "".
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (code >= 400) {
                Log.e("PostCallWSTask", "HTTP " + code + " from " + urls[0]);
            }
            // The listener gets the body with no status code, so an error body and a real reply
            // look alike to it.
            return in == null ? "" : readAll(in);
        } catch (IOException e) {
            // A bad URL or a failed connect, write or read all end here. urls must hold at least
            // one element, or an exception other than IOException escapes.
            Log.e("PostCallWSTask", "Call to " + urls[0] + " failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // progressDialog is non-null only when onPreExecute saw an Activity, so these casts follow
        // that check.
        if (progressDialog != null && progressDialog.isShowing()
                && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            progressDialog.dismiss();
        }
        try {
            // Runs on the UI thread even when the activity has finished and the dialog was left
            // showing.
            listener.onRemoteCallComplete(result);
        } catch (JSONException e) {
            // A parse failure in the listener is printed, not rethrown.
            e.printStackTrace();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        // The whole reply is held in memory before it is decoded.
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the server declares.
        return buffer.toString("UTF-8");
    }
}
