/*
 * Shows the states of a country and lets the user pick one. The app-wide state profile flag
 * decides both which stored country id filters the request and which pair of AppController fields
 * receives the pick. On open, it requests every state of that country with an empty search key.
 * Each edit of the search box sends a new request with the typed text, and each successful
 * response replaces the whole list. Tapping a row stores that state's id and name and closes the
 * screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Student.StateSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.StateSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick a state of the chosen country for either an employee or a student address,
 * chosen by the app-wide state profile flag ("EmployeeState" or "StudentState"), and writes the
 * pick back into AppController before closing.
 */
public class EmployeeProfileStateActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    ListView listView_state;
    Map<String, String> params;
    /**
     * Replaced as a whole by each successful response, so click positions always index into the
     * list from the latest applied response.
     */
    ArrayList<StateSpinnerPOJO> array_state_list;
    StateSpinnerAdapter stateSpinnerAdapter;
    EditText edt_search_by_name;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_profile_state);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = ((AppController) getApplicationContext());

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_state = (ListView) findViewById(R.id.listView_state);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmployeeProfileStateActivity.this.finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every single edit, so each keystroke starts its own request with the
                // full current text as the search key.
                getStateList(edt_search_by_name.getText().toString());
            }
        });

        // The state list is filtered by country, so nothing is requested before one is chosen.
        if (getCountryId() != null) {
            getStateList("");
        } else {
            // Hiding the search row here also keeps the text watcher from firing, since nothing
            // can be typed into a hidden box.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "First Select Country", Toast.LENGTH_SHORT).show();
        }

        listView_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The two checks are separate ifs, but the flag can equal only one of these
                // strings, so at most one branch stores and finishes. With any other flag value, a
                // tap does nothing and the screen stays open.
                if (appController.getStateProfileFlag().equals("EmployeeState")) {
                    appController.setUpdate_Employee_Address_StateID(array_state_list.get(position).getStateID());
                    appController.setUpdate_Employee_Address_StateNAme(array_state_list.get(position).getStateName());
                    finish();
                }
                if (appController.getStateProfileFlag().equals("StudentState")) {
                    appController.setAddressStudentProfile_StateID(array_state_list.get(position).getStateID());
                    appController.setAddressStudentProfile_StateName(array_state_list.get(position).getStateName());
                    finish();
                }
            }
        });
    }

    /**
     * Maps the flag to the country id held for that profile, and returns null for any other flag
     * value. onCreate uses that null to skip the request.
     */
    private String getCountryId() {
        if (appController.getStateProfileFlag().equals("EmployeeState")) {
            return appController.getUpdate_Employee_Address_CountryId();
        } else if (appController.getStateProfileFlag().equals("StudentState")) {
            return appController.getAddressStudentProfile_CountryID();
        }
        return null;
    }

    private void getStateList(String searchKey) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The country id is re-read on every search, so it always follows the current flag.
        params.put("countryId", getCountryId());
        params.put("searchKey", searchKey);
        new PostCallWSTask(EmployeeProfileStateActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 holds only StatusCode and DisplayMessage, and state rows start at
                    // index 1.
                    JSONArray stateArray = new JSONObject(jsonFromNet).getJSONArray("StudentInformation");
                    if (stateArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_state.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        array_state_list = new ArrayList<>();
                        // Skips index 0, the status element; a response with one element gives an
                        // empty list.
                        for (int i = 1; i < stateArray.length(); i++) {
                            JSONObject row = stateArray.getJSONObject(i);
                            StateSpinnerPOJO stateSpinnerPOJO = new StateSpinnerPOJO();
                            stateSpinnerPOJO.setStateID(row.getString("STATEID"));
                            stateSpinnerPOJO.setStateName(row.getString("STATENAME"));
                            array_state_list.add(stateSpinnerPOJO);
                        }
                        stateSpinnerAdapter = new StateSpinnerAdapter(EmployeeProfileStateActivity.this, array_state_list);
                        listView_state.setAdapter(stateSpinnerAdapter);
                    } else {
                        // The search row is not hidden here, so a search that matched nothing can
                        // still be edited and sent again.
                        no_data.setVisibility(View.VISIBLE);
                        listView_state.setVisibility(View.GONE);
                        String displayMessage = stateArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the previous list stays on screen.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/ManageStudentListService.asmx/FillStateList");
    }
}
