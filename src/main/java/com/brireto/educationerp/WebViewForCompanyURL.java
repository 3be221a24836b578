package com.brireto.educationerp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the company's web site, opened from the company link in the drawer footer of each home
 * screen. Back closes it.
 */
public class WebViewForCompanyURL extends AppCompatActivity {

    private static final String COMPANY_URL = "https://erp-portal.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewlibrary);

        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript and DOM storage are on so that the site's scripts and local storage work
        // inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(COMPANY_URL);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once instead of stepping back through pages visited inside the
        // WebView.
        finish();
    }
}
