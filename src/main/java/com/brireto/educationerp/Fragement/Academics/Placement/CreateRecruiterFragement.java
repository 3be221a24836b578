/*
 * Form for adding a placement recruiter: it checks the required fields, posts them with the
 * login's entity, branch and user ids, and on success returns to the recruiter list. The active
 * state is kept in AppController as "1" or "0". It is set to "1" when the view is built, changed
 * by the switch, and read when the request is built.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Patterns;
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

public class CreateRecruiterFragement extends Fragment {
    LinearLayout backward;
    EditText new_recruiter_name,tv_contact_person,tv_designation,new_address,new_phn;
    EditText new_recruiter_email,new_recruiter_website;
    TextView error;
    LinearLayout create_btn_recruiter;
    Switch recruiter_status_switch;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_create_recruiter, container, false);
        // Login ids are read from the "EducationERP" preferences when the form is sent; a missing
        // id is sent as 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        backward = (LinearLayout) v.findViewById(R.id.backward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back swaps the recruiter list into the shared frame container without adding to
                // the back stack.
                Fragment recruiter = new RecruiterFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, recruiter);
                fragmentTransaction.commit();
            }
        });

        tv_designation=(EditText)v.findViewById(R.id.tv_designation);
        tv_contact_person=(EditText)v.findViewById(R.id.tv_contact_person);
        new_recruiter_name=(EditText)v.findViewById(R.id.new_recruiter_name);
        new_phn=(EditText)v.findViewById(R.id.new_phn);
        new_recruiter_email=(EditText)v.findViewById(R.id.new_recruiter_email);
        new_address=(EditText)v.findViewById(R.id.new_address);
        recruiter_status_switch=(Switch)v.findViewById(R.id.recruiter_status_switch);
        new_recruiter_website=(EditText)v.findViewById(R.id.new_recruiter_website);
        // Status is reset to "1" each time the view is built, before any change to the switch.
        appController.setCreateRecruiterStatusSwitch("1");
        recruiter_status_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Setting the switch to the state it already has fires no further callback; what
                // matters is the stored string, "1" for on and "0" for off.
                if (b==true){
                    recruiter_status_switch.setChecked(true);
                    appController.setCreateRecruiterStatusSwitch("1");

                }else {
                    recruiter_status_switch.setChecked(false);
                    appController.setCreateRecruiterStatusSwitch("0");
                }
            }
        });
        error=(TextView)v.findViewById(R.id.error);
        create_btn_recruiter=(LinearLayout)v.findViewById(R.id.create_btn_recruiter);
        create_btn_recruiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertRecruiterData();
            }
        });

        return v;
    }

    private void InsertRecruiterData() {
        // Checks run in order and stop at the first failure, so only one message shows: name,
        // phone, email and address must be non-empty, and contact person and designation are not
        // checked.
        if (new_recruiter_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Recruiter Name is Required");
        }else if (new_phn.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Phone Number Field"+" "+" is Required");
        }else if (new_recruiter_email.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Email Field"+" "+" is Required");
        }else if (new_address.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Address Field"+" "+" is Required");
        }else if (!new_recruiter_website.getText().toString().equals("")&& !Patterns.WEB_URL.matcher(new_recruiter_website.getText().toString()).matches()){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter valid website URL");
        }else {

            params = new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString( R.string.key_login_branchid),0)));
            // recruiterId is sent as "0" and logo as an empty string; the other values go as
            // typed, without trimming.
            params.put("recruiterId", "0");
            params.put("recruiterName", new_recruiter_name.getText().toString());
            params.put("phoneNo", new_phn.getText().toString());
            params.put("emailId", new_recruiter_email.getText().toString());
            params.put("website", new_recruiter_website.getText().toString());
            params.put("contactPerson", tv_contact_person.getText().toString());
            params.put("designation", tv_designation.getText().toString());
            params.put("address", new_address.getText().toString());
            params.put("logo", "");
            params.put("status", appController.getCreateRecruiterStatusSwitch());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString( R.string.key_login_userid),0)));
            // The reply text reaches onRemoteCallComplete, which reads the RecruiterInformation
            // array whose first entry carries StatusCode and DisplayMessage.
            new PostCallWSTask(getActivity ( ), params, new GetJSONListener ( ) {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(jsonFromNet);
                        JSONArray jArray = json.getJSONArray("RecruiterInformation");
                        String statuscode = jArray.getJSONObject(0).getString("StatusCode");
                        // On "200" the message is shown and the recruiter list replaces this form;
                        // any other code shows the message and keeps the form filled.
                        if (statuscode.equals("200")) {

                            String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity ( ), display_msg, Toast.LENGTH_SHORT).show ( );

                            Fragment recruiter = new RecruiterFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, recruiter);
                            fragmentTransaction.commit();
                        }else {
                            String display_msg=jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity ( ), display_msg, Toast.LENGTH_SHORT).show ( );

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://campus-erp.example/services/ManageRecruiterService.asmx/InsertUpdateRecruiter");

        }

    }
}
