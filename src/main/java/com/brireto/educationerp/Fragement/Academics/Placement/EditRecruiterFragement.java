/*
 * Edits an existing recruiter record. onCreateView binds the form, then posts the login entity and
 * branch ids and the recruiter id stored under "selected_recruiterID" to a lookup service, and
 * fills the fields from the reply. A status flag of "1" or "0" is kept in AppController by both
 * the switch listener and the lookup callback, and that flag is the status the save sends.
 * UpdateRecruiterData checks the inputs, then posts the whole form to a save service and returns
 * to RecruiterFragement on success. Both replies use one shape: a RecruiterInformation array whose
 * element 0 carries StatusCode and DisplayMessage, and for the lookup, element 1 carries the
 * record.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class EditRecruiterFragement extends Fragment {
    /**
     * Holds the recruiter status flag that the switch listener, the lookup callback and the save
     * request share.
     */
    AppController appController;
    LinearLayout backward;
    EditText new_recruiter_name, new_phn, new_recruiter_email, new_address, new_recruiter_website,tv_designation, tv_contact_person;
    Switch recruiter_status_switch;
    SharedPreferences sharedpreferences;
    public EditRecruiterFragement() {
        // Required empty public constructor
    }
    LinearLayout update_btn_recruiter;
    TextView error;
    /**
     * Rebuilt as a new map before the save rather than cleared, so the map handed to the lookup
     * task is left as it was.
     */
    Map<String, String> params;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_recruiter, container, false);
        sharedpreferences = getContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backward = (LinearLayout) view.findViewById(R.id.backward);
        // Replaces the host's frame container with a new RecruiterFragement and adds no back stack
        // entry, so the form is dropped along with any unsaved edits.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment2;
                fragment2 = new RecruiterFragement();
                FragmentManager fragmentManager1 = getFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.frame, fragment2);
                fragmentTransaction1.commit();

            }
        });

        tv_designation = (EditText) view.findViewById(R.id.tv_designation);
        tv_contact_person = (EditText) view.findViewById(R.id.tv_contact_person);

        new_recruiter_name = (EditText) view.findViewById(R.id.new_recruiter_name);
        new_phn = (EditText) view.findViewById(R.id.new_phn);
        new_recruiter_email = (EditText) view.findViewById(R.id.new_recruiter_email);
        new_address = (EditText) view.findViewById(R.id.new_address);
        new_recruiter_website = (EditText) view.findViewById(R.id.new_recruiter_website);

        recruiter_status_switch = (Switch) view.findViewById(R.id.recruiter_status_switch);
        // Runs on user toggles and on any setChecked call that changes the state, including the
        // lookup callback's. It keeps the AppController flag matched to the switch.
        recruiter_status_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked maps to "1" and unchecked to "0". The setChecked call repeats the state
                // the switch already has, so it does not fire this listener again.
                if (isChecked) {

                    recruiter_status_switch.setChecked(true);
                    appController.setUpdateRecruiterStatusSwitch("1");


                } else {

                    recruiter_status_switch.setChecked(false);
                    appController.setUpdateRecruiterStatusSwitch("0");
                }
            }
        });

        error = (TextView) view.findViewById(R.id.error);
        update_btn_recruiter = (LinearLayout) view.findViewById(R.id.update_btn_recruiter);

        // Missing login ids are sent as "0", and with no recruiter selected the recruiterId is
        // sent as an empty string.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        params.put("recruiterId", sharedpreferences.getString("selected_recruiterID",""));

        String url1 = "https://erp-portal.example/services/ManageRecruiterService.asmx/GetRecruiterListById";
        // The listener receives the response text in onRemoteCallComplete. Any failure inside it
        // is caught below, so a bad reply never leaves this callback as an exception.
        PostCallWSTask task1 = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result1) throws JSONException {
                        try {
                            JSONObject obj1 = new JSONObject(result1);
                            JSONArray recruiterArray = obj1.getJSONArray("RecruiterInformation");
                            // Element 0 holds only the status. A StatusCode of "200" means element
                            // 1 holds the record.
                            String status = recruiterArray.getJSONObject(0).getString("StatusCode");
                            if (status.equals("200")) {
                                // All eight values are read before any setText, so if element 1
                                // lacks any key the exception skips every field and the form stays
                                // as inflated.
                                String RECRUITERNAME = recruiterArray.getJSONObject(1).getString("NAME");
                                String PHONENO = recruiterArray.getJSONObject(1).getString("PHONENO");
                                String EMAILID = recruiterArray.getJSONObject(1).getString("EMAILID");
                                String WEBSITE = recruiterArray.getJSONObject(1).getString("WEBSITE");
                                String ADDRESS = recruiterArray.getJSONObject(1).getString("ADDRESS");
                                String STATUS = recruiterArray.getJSONObject(1).getString("STATUS");
                                String CONTACTPERSON = recruiterArray.getJSONObject(1).getString("CONTACTPERSON");
                                String DESIGNATION = recruiterArray.getJSONObject(1).getString("DESIGNATION");
                                new_recruiter_name.setText(RECRUITERNAME);
                                new_phn.setText(PHONENO);
                                new_recruiter_email.setText(EMAILID);
                                new_address.setText(ADDRESS);
                                new_recruiter_website.setText(WEBSITE);
                                tv_contact_person.setText(CONTACTPERSON);
                                tv_designation.setText(DESIGNATION);

                                // Only the exact texts "Active" and "InActive" are matched; any
                                // other value leaves the switch and the flag unchanged. The flag
                                // is set here as well as by the listener because setChecked with
                                // the switch's current state does not fire the listener. For
                                // example, an unchecked switch and "InActive" would otherwise
                                // leave the flag unset.
                                if (STATUS.equals("Active")) {
                                    recruiter_status_switch.setChecked(true);
                                    appController.setUpdateRecruiterStatusSwitch("1");
                                }
                                if (STATUS.equals("InActive")) {
                                    recruiter_status_switch.setChecked(false);
                                    appController.setUpdateRecruiterStatusSwitch("0");
                                }
                            } else {
                                //disp msg
                                String msg = recruiterArray.getJSONObject(0).getString("DisplayMessage");
                                // Shows the server's DisplayMessage and leaves the fields empty.
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse errors and missing keys are only printed, with no message to
                            // the user.
                            e.printStackTrace();
                        }
                    }
                });

        // Starts the lookup, and onCreateView returns without waiting. The fields fill in whenever
        // the reply arrives.
        task1.execute(url1);







        // Saving starts only from this button.
        update_btn_recruiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UpdateRecruiterData();
            }
        });
        return view;
    }

    /**
     * Checks run in order and stop at the first failure, whose text goes into the error view. For
     * example, a filled name with an empty phone shows the phone message, and the email is not
     * checked. Name, phone, email and address are required. The website may be empty, but if
     * filled it must match Patterns.WEB_URL in full. Contact person and designation are never
     * checked.
     */
    private void UpdateRecruiterData() {
        if (new_recruiter_name.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Recruiter Name is Required");
        } else if (new_phn.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Phone Number Field  is Required");
        } else if (new_recruiter_email.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Email Field  is Required");
        } else if (new_address.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Address Field  is Required");
        } else if (!new_recruiter_website.getText().toString().equals("") && !Patterns.WEB_URL.matcher(new_recruiter_website.getText().toString()).matches()) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter valid website URL");
        } else {
            // recruiterId names the record to update, and logo is always sent empty. The ids are
            // read again from preferences with the same "0" and "" defaults as the lookup.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("recruiterId", sharedpreferences.getString("selected_recruiterID",""));
            params.put("recruiterName", new_recruiter_name.getText().toString());
            params.put("phoneNo", new_phn.getText().toString());
            params.put("emailId", new_recruiter_email.getText().toString());
            params.put("website", new_recruiter_website.getText().toString());
            params.put("contactPerson", tv_contact_person.getText().toString());
            params.put("designation", tv_designation.getText().toString());
            params.put("address", new_address.getText().toString());
            params.put("logo", "");
            // Sends the flag last written by the switch listener or the lookup callback, not the
            // switch's current state read directly.
            params.put("status", appController.getUpdateRecruiterStatusSwitch());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            // Logs at error level each value just placed in params, under the same key.
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("recruiterId", sharedpreferences.getString("selected_recruiterID",""));
            Log.e("recruiterName", new_recruiter_name.getText().toString());
            Log.e("phoneNo", new_phn.getText().toString());
            Log.e("emailId", new_recruiter_email.getText().toString());
            Log.e("website", new_recruiter_website.getText().toString());
            Log.e("contactPerson", tv_contact_person.getText().toString());
            Log.e("designation", tv_designation.getText().toString());
            Log.e("address", new_address.getText().toString());
            Log.e("logo", "");
            Log.e("status", appController.getUpdateRecruiterStatusSwitch());
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));



            String url1 = "https://erp-portal.example/services/ManageRecruiterService.asmx/InsertUpdateRecruiter";
            // On StatusCode "200" this shows the server message and replaces the host's frame with
            // RecruiterFragement. On any other code it only shows the message and keeps the form
            // with its input.
            PostCallWSTask task1 = new PostCallWSTask(getActivity(), params,
                    new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result1) throws JSONException {
                            try {

                                JSONObject obj1 = new JSONObject(result1);
                                JSONArray recruiterArray = obj1.getJSONArray("RecruiterInformation");
                                String status = recruiterArray.getJSONObject(0).getString("StatusCode");
                                if (status.equals("200")) {
                                    String msg = recruiterArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    Fragment fragment2 = new RecruiterFragement();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, fragment2);
                                    // Like the back control, this commits with no back stack
                                    // entry, so back does not reopen the edited form.
                                    fragmentTransaction.commit();


                                } else {
                                    //disp msg
                                    String msg = recruiterArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A reply that cannot be parsed is only printed, and the form
                                // stays open with its input.
                                e.printStackTrace();
                            }
                        }
                    });

            task1.execute(url1);

        }
    }

}
