/*
 * Shows and edits the mail-server (SMTP) settings of the logged-in entity and branch. When the
 * view is created it binds the form and posts the entity and branch ids to load the current
 * configuration, which fills the text fields, the SSL switch and the cached Selected_ values. The
 * configure button checks the six text fields in a fixed order, then posts them with the cached
 * config id and the switch state, and reloads the configuration after a status of 200. The SSL
 * switch state is also copied into the shared AppController, both by the switch listener and by
 * each successful load.
 */
package com.brireto.educationerp.Fragement.Settings.Additional;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailingSettingFragement extends Fragment {
    EditText email_sent, test_email, smtp_host, smtp_port, smtp_email, smtp_pass;
    LinearLayout configure_btn, backBtn;
    AppController appController;
    TextView error;
    Switch switch_ssl;
    /**
     * Request body for whichever call ran last. Each call builds a new map, so one request never
     * carries keys left over from the other.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    /**
     * The last configuration loaded from the server. They are null until a load succeeds, and the
     * save request reads Selected_EmailConfigId from here.
     */
    String Selected_EmailConfigId, Selected_SentAs, Selected_TESTMAIL,Selected_SMTPHOST,
            Selected_SMTPPORT, Selected_EnableSSL, Selected_SMTPUSER, Selected_SMTPPASS, Selected_ISGLOBAL;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_mailing_setting, container, false);
        // The cast works only if the app's Application class is AppController; any other class
        // throws ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();
        // Private preferences file from which both requests read the login entity, branch and role
        // ids.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getContext().MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        //id mapping
        email_sent = (EditText) view.findViewById(R.id.email_sent);
        test_email = (EditText) view.findViewById(R.id.test_email);
        smtp_host = (EditText) view.findViewById(R.id.smtp_host);
        smtp_port = (EditText) view.findViewById(R.id.smtp_port);
        switch_ssl = (Switch) view.findViewById(R.id.switch_ssl);
        smtp_email = (EditText) view.findViewById(R.id.smtp_email);
        smtp_pass = (EditText) view.findViewById(R.id.smtp_pass);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Swaps this screen for a new system-settings tab fragment in the same R.id.frame
        // container. The transaction is not added to the back stack, so the system back key will
        // not return here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemSettingTabFragement fragement = new SystemSettingTabFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        error = (TextView) view.findViewById(R.id.error);
        configure_btn = (LinearLayout) view.findViewById(R.id.configure_btn);
        configure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailingConfigureApiCall();
            }
        });
        // switch Button
        getEmailConfigureDefaultData();
        // Keeps the application-wide SSL flag in step with the switch as the user toggles it,
        // stored as the string "true" or "false".
        switch_ssl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appController.setEmailSSSlFlagSwitch("true");
                } else {
                    appController.setEmailSSSlFlagSwitch("false");
                }
            }
        });
        return view;
    }

    /**
     * Only the first empty field is reported, checked in the order the fields appear here. The
     * check is equals(""), so a field holding only spaces passes.
     */
    private void MailingConfigureApiCall() {
        if (email_sent.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Email Sent is Required");
        } else if (test_email.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Test Email is Required");
        } else if (smtp_host.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("SMTP Host is Required");
        } else if (smtp_port.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("SMTP Port is Required");
        } else if (smtp_email.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("User Email is Required");
        } else if (smtp_pass.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Password is Required");
        } else {
            // Hides any earlier validation message before the request is sent.
            error.setVisibility(View.GONE);
            //   Service call
            params = new HashMap<String, String>();
            // getInt falls back to 0 when a key is absent, so a missing login id is sent as "0".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Holds the id cached by the last successful load. If no load has succeeded yet, the
            // map gets a null value here.
            params.put("emailconfigId", Selected_EmailConfigId);
            params.put("mailsentas", email_sent.getText().toString());
            params.put("smtphost", smtp_host.getText().toString());
            params.put("smtpport", smtp_port.getText().toString());
            params.put("smtpuser", smtp_email.getText().toString());
            params.put("smtppassword", smtp_pass.getText().toString());
            // SSL is read from the switch state shown on screen.
            params.put("enablessl", switch_ssl.isChecked() ? "true" : "false");
            params.put("testemailId", test_email.getText().toString());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray systemSettingsInformation = jsonObject.getJSONArray("SystemSettingsInformation");

                        // Only element 0 of the response array is checked for status. Its
                        // DisplayMessage is shown in a toast on success and on failure alike.
                        if (systemSettingsInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), systemSettingsInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            // Reloads after a save so the form and cached values, including the
                            // config id, match what the server now holds for the next save.
                            getEmailConfigureDefaultData();

                        } else {
                            Toast.makeText(getActivity(), systemSettingsInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://erp-services.example/services/ManageSystemSettingsService.asmx/InsertUpdateEmailConfigData");

        }
    }

    /**
     * Fetches the configuration for the current entity and branch. It runs once when the view is
     * created and again after each successful save.
     */
    private void getEmailConfigureDefaultData() {
        //   Service call
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray systemSettingsInformation = jsonObject.getJSONArray("SystemSettingsInformation");
                    // Expected shape: element 0 holds StatusCode and DisplayMessage, and element 1
                    // holds the config row. If the status is "200" but element 1 is absent,
                    // getJSONObject(1) throws and the catch below leaves every field unchanged.
                    if (systemSettingsInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Selected_EmailConfigId = systemSettingsInformation.getJSONObject(1).getString("EMAILCONFIGID");
                        Selected_SentAs = systemSettingsInformation.getJSONObject(1).getString("SENTAS");
                        Selected_SMTPHOST = systemSettingsInformation.getJSONObject(1).getString("SMTPHOST");
                        Selected_SMTPPORT = systemSettingsInformation.getJSONObject(1).getString("SMTPPORT");
                        Selected_SMTPUSER = systemSettingsInformation.getJSONObject(1).getString("SMTPUSER");
                        Selected_SMTPPASS = systemSettingsInformation.getJSONObject(1).getString("SMTPPASS");
                        Selected_EnableSSL = systemSettingsInformation.getJSONObject(1).getString("ENABLESSL");
                        Selected_TESTMAIL = systemSettingsInformation.getJSONObject(1).getString("TESTMAIL");
                        Selected_ISGLOBAL = systemSettingsInformation.getJSONObject(1).getString("ISGLOBAL");

                        email_sent.setText(Selected_SentAs);
                        test_email.setText(Selected_TESTMAIL);
                        smtp_host.setText(Selected_SMTPHOST);
                        smtp_port.setText(Selected_SMTPPORT);
                        // Only the exact string "false" turns SSL off. Any other value, such as
                        // "False" or "0", turns it on.
                        if (Selected_EnableSSL.equals("false")) {
                            switch_ssl.setChecked(false);
                            appController.setEmailSSSlFlagSwitch("false");
                        } else {
                            switch_ssl.setChecked(true);
                            appController.setEmailSSSlFlagSwitch("true");
                        }
                        // The password field is not filled from the loaded values, so the user
                        // must type it again before the save check passes.
                        smtp_email.setText(Selected_SMTPUSER);
                    } else {
                        Toast.makeText(getActivity(), systemSettingsInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-services.example/services/ManageSystemSettingsService.asmx/GetEmailConfigData");
    }
}
