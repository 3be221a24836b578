/*
 * Shows the entity's departments with a live search and closes on the first tap. onCreate wires
 * back and search, loads the full list at once, and binds the row tap that stores the chosen
 * department's id and name in AppController before finishing. getDepartmentList posts entity,
 * branch and search key. On status 200 it rebuilds array_department_list and a fresh adapter from
 * the reply; otherwise it shows the server's message.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Department picker of the create event screen: the picked department's id and name go to
 * AppController and the screen closes.
 */
public class Employee_department_activity extends AppCompatActivity {

    EditText edt_search_by_name;
    TextView no_data;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Receives the chosen department for the create event screen.
     */
    AppController appController;
    ListView listView_departmen_list;
    /**
     * Rows of the latest reply. The tap handler indexes into it, so it must be the same list the
     * adapter shows.
     */
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_employee_department);

        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_departmen_list = (ListView) findViewById(R.id.listView_departmen_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each edit reloads from the server with the whole text as the search key.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getDepartmentList(edt_search_by_name.getText().toString());
            }
        });

        // First load with an empty key, which lists every department.
        getDepartmentList("");

        // This list has no header, so the tapped position is the index into array_department_list.
        listView_departmen_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Id and name are stored before finish so the screen underneath finds them when it
                // resumes.
                appController.setCreatEventDepartmentID(array_department_list.get(position).getDepartmentID());
                appController.setCreateEventDepartmentName(array_department_list.get(position).getDepartmentName());
                finish();
            }
        });
    }

    private void getDepartmentList(String searchKey) {
        params = new HashMap<>();
        // Entity and branch come from the login preferences and default to 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", searchKey);

        new PostCallWSTask(Employee_department_activity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String apiResponse) throws JSONException {
                try {
                    // The reply array is read under this exact key; element 0 carries StatusCode
                    // and DisplayMessage.
                    JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                    if (jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_departmen_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);

                        // Rows are rebuilt from index 1; a reply of 4 elements gives 3
                        // departments.
                        array_department_list = new ArrayList<>();
                        for (int j = 1; j < jsonArray_status.length(); j++) {
                            JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);
                            EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                            pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                            pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));
                            array_department_list.add(pojo);
                        }
                        // A new adapter binds the new row list, keeping taps and display in step.
                        employeeDepartmentAdapter = new EmployeeDepartmentAdapter(Employee_department_activity.this, array_department_list);
                        listView_departmen_list.setAdapter(employeeDepartmentAdapter);
                    } else {
                        // On any other status the list hides and the server's message shows; the
                        // search box stays visible.
                        no_data.setVisibility(View.VISIBLE);
                        listView_departmen_list.setVisibility(View.GONE);
                        String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse ends here and leaves the current list in place.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList");
    }
}
