/*
 * Shows and edits an employee's guardian details inside the employee_profile_frame container. When
 * its view is created, it posts the entity, branch and employee ids to a guardian-info web
 * service. It then fills the text fields and the annual income spinner from the second element of
 * the reply's "EmployeeInformation" array. The relation and the chosen income are not read back
 * from their widgets when saving; they live in AppController, which the spinner listener and the
 * load callback write and which onResume and the save path read. Saving checks every field in a
 * fixed order, posts all of them to an insert/update service, and on success swaps in a fresh
 * instance of this fragment so the form is reloaded from the server.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.GuardianRelationEmployeeActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuardianEmployeeFragement extends Fragment {

    /**
     * Application-wide AppController, cast from the application context in onCreateView; it holds
     * the quick-menu flag, the profile employee id and the guardian relation and income values
     * used when saving.
     */
    AppController appController;


    Spinner relation_spinner, total_income_spinner;
    /**
     * Income labels for total_income_spinner. Index 0 is the placeholder that the save check
     * rejects, and the load callback matches the server's text against the other entries by exact
     * string equality.
     */
    ArrayList<String> totalIncome = new ArrayList<>();

    EditText relation_edittext;

    EditText full_name;
    EditText qualification;
    EditText occupation;
    EditText mob_num;
    EditText phone_no;
    EditText email_address;
    EditText office_address;
    EditText home_address;

    TextView error;

    SharedPreferences sharedpreferences;

    /**
     * Request body for whichever web call ran last; each call builds a new map, so the load and
     * the save never share entries.
     */
    Map<String, String> params;

    /**
     * Raw strings from the load reply. A JSON null comes back from getString as the text "null",
     * which is why the load callback compares against that word.
     */
    String selected_relation_spinner, selected_guardian_fullname, selected_guardian_qualification, selected_guardian_occupation, selected_mobileno, selected_phoneno, selected_email, selected_office_Add, selected_home_address, selected_totalincome_spinner;

    LinearLayout update_employee_guardian;



    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_employee_guardian_tab, container, false);

        // Entity and branch ids are read as ints that default to 0; the login employee id is read
        // as a string that defaults to "0".
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontRalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontRalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();

        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");


        full_name = rootView.findViewById(R.id.full_name);
        qualification = rootView.findViewById(R.id.qualification);
        occupation = rootView.findViewById(R.id.occupation);
        total_income_spinner = rootView.findViewById(R.id.total_income_spinner);
        mob_num = rootView.findViewById(R.id.mob_num);
        phone_no = rootView.findViewById(R.id.phone_no);
        email_address = rootView.findViewById(R.id.email_address);
        office_address = rootView.findViewById(R.id.office_address);
        home_address = rootView.findViewById(R.id.home_address);


        relation_edittext = rootView.findViewById(R.id.relation_edittext);
        relation_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the relation field opens a separate activity instead of accepting typed
                // text. FLAG_ACTIVITY_NO_HISTORY keeps that activity off the back stack once it is
                // left, and onResume then copies the AppController relation into this field.
                Intent intent = new Intent(getActivity(), GuardianRelationEmployeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        error = rootView.findViewById(R.id.error);

        update_employee_guardian = rootView.findViewById(R.id.update_employee_guardian);

        update_employee_guardian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the quick-menu flag set, the logged-in employee's own id is used; otherwise
                // the id of the profile being viewed, as held by AppController. The load below
                // makes the same choice, so the load and the save target one employee.
                if (appController.getQuickMenuFlag() == true) {
                    UpdateEmployeeGuardianDataApiCall(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                } else {
                    UpdateEmployeeGuardianDataApiCall(appController.getEmployee_Profile_EmployeeID());

                }

            }
        });


        if (appController.getQuickMenuFlag() == true) {
            getGuardinDefaultData(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        } else {
            getGuardinDefaultData(appController.getEmployee_Profile_EmployeeID());
        }


        // The placeholder must stay first, since the save check and the load loop both rely on it
        // sitting at index 0.
        totalIncome.add("--Select Annual Income--");
        totalIncome.add("Less than 50,000");
        totalIncome.add("50,001 - 3,00,000");
        totalIncome.add("More than 3,00,000");
        ArrayAdapter total_income_spinnerArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, totalIncome);
        total_income_spinner.setAdapter(total_income_spinnerArrayAdapter);
        total_income_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection stores the chosen label in AppController, including the position
                // 0 that a spinner reports after its adapter is set. The save path checks this
                // stored value, not the spinner.
                appController.setUpdate_Employee_Guardian_IncomeSpinner(totalIncome.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a non-null relation is copied. A field showing "Select Relation" after a load with
        // no relation keeps that prompt until AppController holds a value.
        if (appController.getUpdate_Employee_Guardian_RelationText() != null) {
            relation_edittext.setText(appController.getUpdate_Employee_Guardian_RelationText());
        }

    }

    /**
     * Fetches the stored guardian record for employeeid and fills the form. The reply is read as
     * an object whose "EmployeeInformation" array has a status element at index 0 (StatusCode,
     * DisplayMessage) and the guardian columns at index 1.
     */
    private void getGuardinDefaultData(String employeeid) {

        // A relation stored for an employee shown before is cleared; this employee's load sets it.
        appController.setUpdate_Employee_Guardian_RelationText(null);
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", employeeid);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject object = new JSONObject(result);
                    JSONArray array = object.getJSONArray("EmployeeInformation");

                    // StatusCode is compared as the string "200". Any other code shows the
                    // server's DisplayMessage as a toast and leaves the fields as they were.
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {


                        selected_guardian_fullname = array.getJSONObject(1).getString("GUARDIANFULLNAME");
                        selected_relation_spinner = array.getJSONObject(1).getString("RELATION");
                        selected_guardian_occupation = array.getJSONObject(1).getString("OCCUPATION");
                        selected_guardian_qualification = array.getJSONObject(1).getString("GUARDIANQUALIFICATION");
                        selected_totalincome_spinner = array.getJSONObject(1).getString("TOTALINCOME");
                        selected_mobileno = array.getJSONObject(1).getString("GUARDIANMOBILENO");
                        selected_phoneno = array.getJSONObject(1).getString("GUARDIANPHONENO");
                        selected_email = array.getJSONObject(1).getString("GUARDIANMAILID");
                        selected_office_Add = array.getJSONObject(1).getString("OFFICEADDRESS");
                        selected_home_address = array.getJSONObject(1).getString("HOMEADDRESS");

                        // A missing relation shows the prompt text but leaves AppController's
                        // relation null, since it was cleared at the start of this method. The
                        // save path's null check, not its empty-text check, then blocks saving,
                        // because the prompt text is not empty. A real relation is stored so it
                        // can be posted unchanged.
                        if (selected_relation_spinner.equals("null")) {
                            relation_edittext.setText("Select Relation");
                        } else {
                            relation_edittext.setText(selected_relation_spinner);
                            appController.setUpdate_Employee_Guardian_RelationText(selected_relation_spinner);
                        }
                        // Each field is filled only when the server value is not "null". Absent
                        // columns leave the field empty, so the save validation will ask for them.
                        if (!selected_guardian_fullname.equals("null")) {
                            full_name.setText(selected_guardian_fullname);
                        }

                        if (!selected_guardian_qualification.equals("null")) {
                            qualification.setText(selected_guardian_qualification);
                        }
                        if (!selected_guardian_occupation.equals("null")) {
                            occupation.setText(selected_guardian_occupation);
                        }
                        if (!selected_mobileno.equals("null")) {
                            mob_num.setText(selected_mobileno);
                        }
                        if (!selected_phoneno.equals("null")) {
                            phone_no.setText(selected_phoneno);
                        }
                        if (!selected_email.equals("null")) {
                            email_address.setText(selected_email);
                        }
                        if (!selected_office_Add.equals("null")) {
                            office_address.setText(selected_office_Add);
                        }
                        Log.e("Home address", selected_home_address + " ***");
                        // The home address is also skipped when the server sends an empty string.
                        if (!selected_home_address.equals("null") && !selected_home_address.equals("") && selected_home_address != null) {
                            home_address.setText(selected_home_address);
                        }


                        // index 0 is the "--Select Annual Income--" placeholder
                        for (int i = 1; i < totalIncome.size(); i++) {
                            // Example: a TOTALINCOME of "50,001 - 3,00,000" matches index 2, so
                            // setSelection(2) runs and the spinner listener stores that label. A
                            // value with different spacing or punctuation matches nothing, and the
                            // placeholder stays selected.
                            if (selected_totalincome_spinner.equals(totalIncome.get(i))) {
                                total_income_spinner.setSelection(i);
                            }
                        }

                    } else {
                        String Message = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // A parse error or missing key ends the fill after printing the stack trace.
                    // Fields set before the failure keep their values.
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/ManageEmployeeService.asmx/GetEmployeeGuardianInfo");
    }


    /**
     * Validates the form and, if every check passes, posts the full guardian record for
     * employeeid. Checks run in the written order, and only the first failure is shown in the
     * error view.
     */
    private void UpdateEmployeeGuardianDataApiCall(String employeeid) {

        if (full_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Full name is Required");
        } else if (qualification.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Qualification is Required");
        }else if (occupation.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Occupation is Required");
        }else if (mob_num.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Mobile No is Required");
        }else if (phone_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Phone No is Required");
        }else if (email_address.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Email Address is Required");
        }else if (office_address.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Office Address is Required");
        }else if (home_address.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Home Address is Required");
        } else if (relation_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Relation");
        } else if (appController.getUpdate_Employee_Guardian_IncomeSpinner().equals("--Select Annual Income--")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Annual Income");
        } else if (appController.getUpdate_Employee_Guardian_RelationText() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Relation");
        } else {
            // Clears any message left by an earlier failed attempt before sending.
            error.setVisibility(View.GONE);


            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("employeeId", employeeid);
            Log.e("fullname", full_name.getText().toString());
            Log.e("relationtext", appController.getUpdate_Employee_Guardian_RelationText());
            Log.e("qualification", qualification.getText().toString());
            Log.e("occupation", occupation.getText().toString());
            Log.e("totalIncometext", appController.getUpdate_Employee_Guardian_IncomeSpinner());
            Log.e("mobileNo", mob_num.getText().toString());
            Log.e("phoneNo", phone_no.getText().toString());
            Log.e("emailId", email_address.getText().toString());
            Log.e("officeAddress", office_address.getText().toString());
            Log.e("homeAddress", home_address.getText().toString());

            // A fresh map replaces the one left by the load call. Income and relation are taken
            // from AppController, and the rest are the current text of the fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("employeeId", employeeid);
            params.put("fullname", full_name.getText().toString());
            params.put("relationtext", appController.getUpdate_Employee_Guardian_RelationText());
            params.put("qualification", qualification.getText().toString());
            params.put("occupation", occupation.getText().toString());
            params.put("totalIncometext", appController.getUpdate_Employee_Guardian_IncomeSpinner());
            params.put("mobileNo", mob_num.getText().toString());
            params.put("phoneNo", phone_no.getText().toString());
            params.put("emailId", email_address.getText().toString());
            params.put("officeAddress", office_address.getText().toString());
            params.put("homeAddress", home_address.getText().toString());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {

                        JSONObject object = new JSONObject(result);
                        JSONArray array = object.getJSONArray("EmployeeInformation");

                        // Success is again the string "200" in the status element at index 0. The
                        // server's DisplayMessage is shown in either case.
                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {

                            String Message = array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();

                            // A new instance replaces this one in employee_profile_frame without a
                            // back-stack entry. Its onCreateView runs again and reloads the saved
                            // record, which clears the relation in AppController before refilling
                            // it.
                            Fragment fragment = new GuardianEmployeeFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.employee_profile_frame, fragment);
                            transaction.commit();

                        } else {
                            // On a non-200 code the form keeps what the user typed, so the save
                            // can be retried after correcting it.
                            String Message = array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Malformed replies are only printed. The user gets no toast, and the form
                        // stays as entered.
                        ex.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManageEmployeeService.asmx/InsertUpdateEmployeeGuardianDetail");
        }


    }

}
