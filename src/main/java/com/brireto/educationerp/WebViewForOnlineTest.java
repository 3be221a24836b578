/*
 * Shows an online exam in a WebView, loaded from the "URL" entry in default shared preferences,
 * and reports completion to a web service. getActiveAcademicYearList sends that report and is
 * triggered from several paths: the second finished page load, confirming the quit dialog, onPause
 * and onDestroy. The is_endExam flag shared by these paths limits the server call to once per
 * activity instance. Because onPause finishes the activity, leaving the screen ends the exam.
 */
package com.brireto.educationerp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTaskWithoutProgress;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewForOnlineTest extends AppCompatActivity {

    /**
     * Starts as the default preferences, which hold the exam URL, and is replaced by the
     * "EducationERP" file when the completion request is built.
     */
    SharedPreferences sharedpreferences;
    /**
     * Request fields for the completion call, rebuilt each time that call is made.
     */
    Map<String, String> params;
    /**
     * Read from the launching intent's extras; timeLimit is only logged here.
     */
    String examId,examQueCatId,studentId,timeLimit;
    /**
     * Counts the page loads finished in the WebView; the first one is the exam page itself.
     */
    int count = 0;
    /**
     * Set once completion has been reported, or up front when there is no URL, so later triggers
     * skip the request.
     */
    Boolean is_endExam = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewlibrary);

        Intent intent = getIntent();
        // The extras are read as strings, and any missing one is null.
        examId = intent.getStringExtra("EXAMID");
        examQueCatId = intent.getStringExtra("EXAMCATID");
        studentId = intent.getStringExtra("STUDENTID");
        timeLimit = intent.getStringExtra("TIMELIMIT");
        Log.e("TimeLimitt ", timeLimit + " ** ");
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String url = sharedpreferences.getString("URL", "");

        Log.e("URL **************", url + " ** ");

        // With no stored exam URL, MainActivity is opened instead; no completion is reported and this screen finishes when it pauses.
        if (url.equals("")) {
            is_endExam = true;
            startActivity(new Intent(WebViewForOnlineTest.this, MainActivity.class));
        } else {

            WebView mWebView = (WebView) findViewById(R.id.webview);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // The client set after loadUrl replaces this one before any load finishes, so only the
            // counting client receives the page callbacks.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.loadUrl(url);

            // The second finished page load means the exam has ended
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    Log.e("Page finish url ", url);
                    // For example, opening the exam finishes load 1 (count 1, nothing happens).
                    // The next finished load brings count to 2, which reports completion and
                    // closes the screen.
                    count++;
                    if (count >= 2) {
                        Log.e("count>2", "**********");
                        getActiveAcademicYearList();
                        finish();
                    }

                }


            });


        }

    }

    /**
     * Any pause, such as the screen turning off or another app coming forward, reports completion
     * and closes the exam.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getActiveAcademicYearList();
        finish();
    }

    /**
     * Back does not leave directly; the exam ends only if the user confirms in the dialog.
     */
    @Override
    public void onBackPressed() {
        Log.e("onBackPress called ", "********");
        ConfirmationDialog();

    }

    /**
     * Inflates a shared yes/no layout and relabels it as a quit prompt. Close and cancel only
     * dismiss it, while OK reports completion and finishes the activity.
     */
    public void ConfirmationDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.delete_item_country, null);
        dialogBuilder.setView(dialogView);


        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();


        ImageView closePopupBtn = (ImageView) dialogView.findViewById(R.id.closepopup);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel);
        Button okBtn = (Button) dialogView.findViewById(R.id.okay_delete_item);

        Typeface semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        TextView dialogtitle = (TextView) dialogView.findViewById(R.id.title);
        dialogtitle.setTypeface(semibold);

        TextView dialogdescription = (TextView) dialogView.findViewById(R.id.description);
        dialogdescription.setTypeface(regular);

        cancelBtn.setTypeface(semibold);
        okBtn.setTypeface(semibold);


        dialogtitle.setText("Quit Exam");
        dialogdescription.setText("Are you sure want to quit Exam ?");


        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActiveAcademicYearList();
                finish();
            }
        });

    }

    /**
     * If the activity is destroyed before any other trigger has run, the flag still allows this
     * one report.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getActiveAcademicYearList();
        finish();
    }


    // Reports the exam as completed to the server, at most once
    private void getActiveAcademicYearList() {
        // The flag is set before the request is sent, so later triggers do not retry a request
        // that failed or is still pending.
        if (!is_endExam) {
            is_endExam = true;
            sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

            params = new HashMap<String, String>();
            // Entity and branch ids are stored as ints, default to 0 when absent, and are sent as
            // decimal strings.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("studentId", studentId);
            params.put("examId", examId);
            params.put("examcateId", examQueCatId);
            Log.e("PAram *",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) + " ** " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)) + " ** " + studentId + " ** "  + examId + " ** " + examQueCatId);


            // Posts params to the CompleteExam endpoint. The reply is expected as JSON with a
            // "ManageOnlineExamInformation" array whose first element carries StatusCode and
            // DisplayMessage.
            new PostCallWSTaskWithoutProgress(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                        JSONArray jsonMainNode = jsonObj.getJSONArray("ManageOnlineExamInformation");
                        String strStatus = jsonMainNode.getJSONObject(0).getString("StatusCode");
                        String strresponse = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                        Log.e("response *", strresponse);

                        // StatusCode "200" and any other code both show the server's
                        // DisplayMessage as a toast; any parsing error is caught and only printed.
                        if (strStatus.equals("200")) {
                            Toast.makeText(WebViewForOnlineTest.this, strresponse, Toast.LENGTH_SHORT).show();
                        } else {
                            String strfailure = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(WebViewForOnlineTest.this, strfailure, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/CompleteOnlineTestService.asmx/CompleteExam");
        }
    }


}
