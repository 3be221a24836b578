/*
 * Edits the address of one employee: the stored address is loaded into the form, and the form is
 * posted back after it passes its checks. The selected country, state and city are kept as id and
 * name pairs in AppController. The load fills these pairs, the picker activities replace them,
 * onResume copies the names back into the fields, and the update reads the ids. Because of this
 * shared state, onCreateView clears all six values before it starts the load, so a stale selection
 * cannot be saved. Which employee is shown depends on the quick-menu flag.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.brireto.educationerp.Activity.EmployeeProfileCityActivity;
import com.brireto.educationerp.Activity.EmployeeProfileCountryActivity;
import com.brireto.educationerp.Activity.EmployeeProfileStateActivity;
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
 * Address tab of the employee profile, the employee counterpart of the student address tab: it
 * loads the stored address, lets the user pick a country, state and city in the shared picker
 * activities (flags "EmployeeCountry", "EmployeeState", "EmployeeCity"), and posts the edited
 * address back.
 */
public class AddressEmployeeProfileFragement extends Fragment {

    /**
     * The same map is reused for the load and the update, and each request replaces it with a new
     * one.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * These three fields act as buttons that open the pickers; their text only shows the chosen
     * name, and the ids are kept in AppController.
     */
    EditText country_edittext, state_edittext, city_edittext;
    EditText pincode, house_no, mob_num, address;
    LinearLayout update_employee_address;
    /**
     * Only one message is shown at a time: the first check that fails.
     */
    TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_employee_address_tab, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        pincode = (EditText) view.findViewById(R.id.pincode);
        house_no = (EditText) view.findViewById(R.id.house_no);
        mob_num = (EditText) view.findViewById(R.id.mob_num);
        address = (EditText) view.findViewById(R.id.address);
        country_edittext = (EditText) view.findViewById(R.id.country_edittext);
        state_edittext = (EditText) view.findViewById(R.id.state_edittext);
        city_edittext = (EditText) view.findViewById(R.id.city_edittext);
        error = (TextView) view.findViewById(R.id.error);

        // The picker fields are cleared and filled again from the loaded address.
        appController.setUpdate_Employee_Address_CountryId(null);
        appController.setUpdate_Employee_Address_CountryNAme(null);
        appController.setUpdate_Employee_Address_StateID(null);
        appController.setUpdate_Employee_Address_StateNAme(null);
        appController.setUpdate_Employee_Address_CityId(null);
        appController.setUpdate_Employee_Address_CityName(null);
        // The fields are filled inside the listener once the reply arrives, so until then they
        // show their layout text.
        getDefaultAddressData(getEmployeeId());

        update_employee_address = (LinearLayout) view.findViewById(R.id.update_employee_address);
        update_employee_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateEmployeeAddressData(getEmployeeId());
            }
        });

        country_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the activity starts, so the shared picker can tell which
                // screen asked for it.
                appController.setCountryProfileFlag("EmployeeCountry");
                Intent intent = new Intent(getActivity(), EmployeeProfileCountryActivity.class);
                // NO_HISTORY keeps the picker out of the back stack, so leaving it brings this tab
                // back and runs onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        state_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setStateProfileFlag("EmployeeState");
                Intent intent = new Intent(getActivity(), EmployeeProfileStateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        city_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCityProfileFlag("EmployeeCity");
                Intent intent = new Intent(getActivity(), EmployeeProfileCityActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * As on the other profile tabs, the quick menu shows the logged-in employee's own profile.
     */
    private String getEmployeeId() {
        // From the quick menu the tab shows the logged-in employee, whose id is read from
        // preferences with "0" as the default when it is missing.
        if (appController.getQuickMenuFlag()) {
            return String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0"));
        }
        // Otherwise the id is the one AppController holds for the profile being viewed.
        return appController.getEmployee_Profile_EmployeeID();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null name leaves the loaded text until something has been picked.
        if (appController.getUpdate_Employee_Address_CountryNAme() != null) {
            country_edittext.setText(appController.getUpdate_Employee_Address_CountryNAme());
        }
        if (appController.getUpdate_Employee_Address_StateNAme() != null) {
            state_edittext.setText(appController.getUpdate_Employee_Address_StateNAme());
        }
        if (appController.getUpdate_Employee_Address_CityName() != null) {
            city_edittext.setText(appController.getUpdate_Employee_Address_CityName());
        }
    }

    private void getDefaultAddressData(String employeeId) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", employeeId);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray menuitemArray = new JSONObject(jsonFromNet).getJSONArray("EmployeeInformation");
                    // Row 0 carries the status and message, and row 1 carries the address record.
                    if (menuitemArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject row = menuitemArray.getJSONObject(1);
                        String selected_countryID = row.getString("DISPLAYCOUNTRYID");
                        String selected_stateId = row.getString("DISPLAYSTATEID");
                        String selected_cityId = row.getString("DISPLAYCITYID");

                        // "null" or "0" means the value is not set; the placeholder is shown.
                        if (!selected_countryID.equals("null") && !selected_countryID.equals("0")) {
                            // The id is stored together with the name so that saving passes the id
                            // checks without picking again; for example, a DISPLAYCOUNTRYID of "0"
                            // leaves the id null and the save stops at "Select Country".
                            appController.setUpdate_Employee_Address_CountryId(selected_countryID);
                            appController.setUpdate_Employee_Address_CountryNAme(row.getString("DISPLAYCOUNTRYNAME"));
                            country_edittext.setText(row.getString("DISPLAYCOUNTRYNAME"));
                        } else {
                            country_edittext.setText("Select Country");
                        }
                        if (!selected_stateId.equals("null") && !selected_stateId.equals("0")) {
                            appController.setUpdate_Employee_Address_StateID(selected_stateId);
                            appController.setUpdate_Employee_Address_StateNAme(row.getString("DISPLAYSTATENAME"));
                            state_edittext.setText(row.getString("DISPLAYSTATENAME"));
                        } else {
                            state_edittext.setText("Select State");
                        }
                        if (!selected_cityId.equals("null") && !selected_cityId.equals("0")) {
                            appController.setUpdate_Employee_Address_CityId(selected_cityId);
                            appController.setUpdate_Employee_Address_CityName(row.getString("DISPLAYCITYNAME"));
                            city_edittext.setText(row.getString("DISPLAYCITYNAME"));
                        } else {
                            city_edittext.setText("Select City");
                        }
                        // The plain text fields are set to the values exactly as returned.
                        pincode.setText(row.getString("DISPLAYPINCODE"));
                        house_no.setText(row.getString("DISPLAYHOUSENO"));
                        mob_num.setText(row.getString("DISPLAYPHONENO"));
                        address.setText(row.getString("DISPLAYADDRESS"));
                    } else {
                        // On any status other than 200, the service message is toasted and the
                        // pickers keep null ids, so a save cannot pass the checks.
                        String displaymessage = menuitemArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // If a key is missing, the fields filled before it keep their values and the
                    // rest keep their layout text.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-erp.example/services/ManageEmployeeService.asmx/GetEmployeeAddressInfo");
    }

    /**
     * Same fields and order as the student address tab; the pickers are checked by their ids, since
     * an unset picker field shows placeholder text.
     */
    private void UpdateEmployeeAddressData(String employeeId) {
        // The checks run in a fixed order and only the first failure is reported; for example,
        // with a country set, no state id and an empty pincode, the message is "Select State".
        if (appController.getUpdate_Employee_Address_CountryId() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Country");
        } else if (appController.getUpdate_Employee_Address_StateID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select State");
        } else if (appController.getUpdate_Employee_Address_CityId() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select City");
        } else if (pincode.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Pincode");
        } else if (house_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter House No");
        } else if (mob_num.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Mobile No");
        } else if (address.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Address");
        } else {
            // This hides a message left over from an earlier failed attempt before the request is
            // sent.
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("employeeId", employeeId);
            params.put("address", address.getText().toString());
            // Each of these ids was either loaded from the stored address or chosen in a picker
            // since then.
            params.put("cityId", appController.getUpdate_Employee_Address_CityId());
            params.put("stateId", appController.getUpdate_Employee_Address_StateID());
            params.put("countryId", appController.getUpdate_Employee_Address_CountryId());
            params.put("houseno", house_no.getText().toString());
            params.put("pincode", pincode.getText().toString());
            params.put("phoneno", mob_num.getText().toString());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray menuitemArray = new JSONObject(jsonFromNet).getJSONArray("EmployeeInformation");
                        String displaymessage = menuitemArray.getJSONObject(0).getString("DisplayMessage");
                        // The message is shown for every status, and only "200" leads to the
                        // reload below.
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                        if (menuitemArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // A fresh tab reloads the saved address.
                            Fragment fragment = new AddressEmployeeProfileFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            // The new tab clears the AppController picker values again and loads
                            // them from the service, so the screen shows what was actually saved.
                            transaction.replace(R.id.employee_profile_frame, fragment);
                            transaction.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://campus-erp.example/services/ManageEmployeeService.asmx/UpdateEmployeeAddressDetail");
        }
    }
}
