/*
 * Shows and edits the SMS gateway configuration for the logged-in entity and branch. When the view
 * is created it wires the back and configure buttons, then calls getDefaultDataSMS, which posts
 * the entity and branch ids and fills the API URL field and SMS_ConfigId from the reply.
 * ConfigureSMSSetting requires all five fields to be non-empty, posts them together with
 * SMS_ConfigId, and shows the server's message. Both requests share the params field and expect
 * the same reply shape: an array named SystemSettingsInformation whose first element carries
 * StatusCode and DisplayMessage.
 */
package com.brireto.educationerp.Fragement.Settings.Additional;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class SMSSettingFragement extends Fragment {

    EditText api_url,user_name,password,sender_id,mob_num;
    LinearLayout backBtn;
    LinearLayout configure_btn;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters; each call builds a new map and assigns it here before handing it to its
     * task, rather than adding to the previous one.
     */
    Map<String, String> params;
    /**
     * Id of the stored SMS configuration, taken from the second element of the load reply and sent
     * back as smsconfigId when saving; it stays null until a load has succeeded.
     */
    String SMS_ConfigId;
    TextView error;

    public SMSSettingFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragement_sms_setting, container, false);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController =(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the system settings grid by replacing the content of R.id.frame; the
                // transaction is committed without addToBackStack, so this fragment is swapped out
                // rather than stacked.
                SystemSettingTabFragement fragement = new SystemSettingTabFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        api_url=(EditText)view.findViewById(R.id.api_url);
        user_name=(EditText)view.findViewById(R.id.user_name);
        password=(EditText)view.findViewById(R.id.password);
        sender_id=(EditText)view.findViewById(R.id.sender_id);
        mob_num=(EditText)view.findViewById(R.id.mob_num);
        error=(TextView)view.findViewById(R.id.error);

        configure_btn=(LinearLayout)view.findViewById(R.id.configure_btn);

        configure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigureSMSSetting();
            }
        });

        // The load runs on every view creation, so coming back to this screen fetches the stored
        // URL and config id again.
        getDefaultDataSMS();

        return view;
    }

    private void getDefaultDataSMS(){
        params = new HashMap<String, String>();
        // Ids come from the EducationERP preferences; a missing key yields 0, which is sent as the
        // string "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        PostCallWSTask tsk = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonStr) throws JSONException {
                // Malformed JSON, a missing key or an array too short for the index used all land
                // in the catch below, which only prints a stack trace and leaves the fields as
                // they were.
                try {
                    JSONObject jsonobject = new JSONObject(jsonStr);
                    JSONArray systemSettingsInformation = jsonobject.getJSONArray("SystemSettingsInformation");
                    // StatusCode is read with getString and compared with "200", so a numeric 200
                    // in the JSON also matches, while any other value takes the error branch and
                    // shows DisplayMessage.
                    String StatusCode = systemSettingsInformation.getJSONObject(0).getString("StatusCode");

                    if (StatusCode.equals("200")) {

                        // On success the data sits in the second element: SMSWEBURL fills the API
                        // URL field and SMSCONFIGID is kept for the save call; the other four
                        // fields are not filled from this reply.
                        String SMSWEBURL=systemSettingsInformation.getJSONObject(1).getString("SMSWEBURL");
                        SMS_ConfigId=systemSettingsInformation.getJSONObject(1).getString("SMSCONFIGID");

                        api_url.setText(SMSWEBURL);
                    }  else {
                        String DisplayMessage = systemSettingsInformation.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        String url_select = "https://school-portal.example/services/ManageSystemSettingsService.asmx/GetMessageConfigData";
        // The task is started with the endpoint; its reply arrives through onRemoteCallComplete
        // above.
        tsk.execute(url_select);
    }

    private void ConfigureSMSSetting(){
        // Fields are checked in screen order and only the first empty one is reported; for
        // example, a filled URL with a blank user name shows "User Name is Required" and sends
        // nothing. The test is for an exact empty string, so text made only of spaces passes.
        if (api_url.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Api Url is Required");
        } else if (user_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("User Name is Required");
        }else if (password.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Password is Required");
        }else if (sender_id.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Sender Id is Required");
        } else if (mob_num.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Mobile Number is Required");
        } else {
            // Hides any earlier validation message before the request is sent.
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // Carries the id from the last successful load so the server can match the existing
            // configuration.
            params.put("smsconfigId",SMS_ConfigId);
            params.put("apiurl",api_url.getText().toString());
            params.put("username",user_name.getText().toString());
            params.put("password",password.getText().toString());
            params.put("senderId",sender_id.getText().toString());
            params.put("mobileno",mob_num.getText().toString());

            PostCallWSTask tsk = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonStr) throws JSONException {
                    try {
                        JSONObject jsonobject = new JSONObject(jsonStr);
                        JSONArray systemSettingsInformation = jsonobject.getJSONArray("SystemSettingsInformation");
                        String StatusCode = systemSettingsInformation.getJSONObject(0).getString("StatusCode");

                        // On either status the DisplayMessage from the first element is shown as a
                        // toast; only status 200 also triggers the reload below.
                        if (StatusCode.equals("200")) {
                            String DisplayMessage=systemSettingsInformation.getJSONObject(0).getString("DisplayMessage");

                            Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                            // Reloading after a successful save makes the URL field and
                            // SMS_ConfigId reflect what the server now holds.
                            getDefaultDataSMS();

                        }  else {
                            String DisplayMessage = systemSettingsInformation.getJSONObject(0).getString("DisplayMessage");

                            Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            String url_select = "https://school-portal.example/services/ManageSystemSettingsService.asmx/InsertUpdateSmsConfigData";
            tsk.execute(url_select);
        }
    }
}
