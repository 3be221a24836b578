/*
 * Opens the page named by the "URL" intent extra in a WebView set up for JavaScript, DOM storage,
 * zoom and cookies, including third-party ones. An empty URL sends the user to MainActivity
 * instead and closes this screen. Back closes the screen directly.
 */
package com.brireto.educationerp.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brireto.educationerp.MainActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class WebViewForSurvey extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    int count = 0;
    Boolean is_endExam = false;
    String SURVEYID;

    /**
     * Marks onCreate as needing API 21, the level at which
     * CookieManager.setAcceptThirdPartyCookies became available.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewlibrary);

        Intent intent = getIntent();
        SURVEYID = intent.getStringExtra("SURVEYID");
        final String URL = intent.getStringExtra("URL");

        Log.e("URL **************", URL + " ** ");

        // With an empty URL there is nothing to show, so the user is sent to MainActivity and this
        // activity is removed from the back stack.
        if (URL.equals("")){
            Intent intent1 = new Intent(WebViewForSurvey.this, MainActivity.class);
            startActivity(intent1);
            finish();
        }else {
            WebView webView = (WebView) findViewById(R.id.webview);
            WebSettings webViewSettings = webView.getSettings();
            webViewSettings.setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Setting a plain WebViewClient makes links open inside this WebView instead of an
            // external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.setWebViewClient(new WebViewClient());
            webViewSettings.setDomStorageEnabled(true);
            webViewSettings.setMinimumFontSize(10);
            // Together with the wide viewport, this scales the page to fit the screen width; pinch
            // zoom stays on while the on-screen zoom buttons are hidden.
            webViewSettings.setLoadWithOverviewMode(true);
            webViewSettings.setUseWideViewPort(true);
            webViewSettings.setBuiltInZoomControls(true);
            webViewSettings.setDisplayZoomControls(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setAppCacheEnabled(true);


            // Third-party cookies are accepted for this WebView, so pages that rely on embedded or
            // cross-site sessions can keep them.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            CookieManager.getInstance().setAcceptCookie(true);
            webView.loadUrl(URL);


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Log.e("onBackPress called " , "********");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
