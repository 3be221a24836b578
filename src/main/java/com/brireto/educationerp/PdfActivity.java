package com.brireto.educationerp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an assignment file in a WebView. The launching intent passes the file's URL as "FILEPATH"
 * and its type as "FILETYPE"; the file's URL itself is loaded, as the other web pages do, and a
 * file the WebView cannot show (a PDF) is passed on to an app of the device that opens it.
 */
public class PdfActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewlibrary);

        Intent intent = getIntent();
        String filePath = intent.getStringExtra("FILEPATH");
        String fileType = intent.getStringExtra("FILETYPE");
        Log.e("FILEPATH ", filePath + " ** " + fileType);

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        // A WebView cannot draw a PDF; it hands such a file to this listener, which passes its
        // address on to an app of the device that opens it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        webView.loadUrl(filePath);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
