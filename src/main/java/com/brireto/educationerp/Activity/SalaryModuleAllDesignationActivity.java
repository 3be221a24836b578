/*
 * Lets the user pick an employee designation and stores the choice in the shared AppController.
 * onCreate posts entity, branch and an empty searchKey to the designation service and fills the
 * list from the reply. Every edit of the search box reposts the same request with the typed text
 * and replaces the list. Each reply is a JSON array whose element 0 holds StatusCode and
 * DisplayMessage and whose later elements are rows. A tap copies that row's id and name into the
 * AppController fields chosen by the designation flag and finishes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryModuleAllDesignationActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    LinearLayout search_linear;
    TextView no_data;
    ListView listView_designation_list;
    /**
     * Reassigned to a fresh map before each request, so the initial load and each search send only
     * the fields built just before them.
     */
    Map<String, String> params;

    SharedPreferences sharedpreferences;
    AppController appController;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    /**
     * Rows currently shown, replaced whole on every successful response. The tap handler reads it
     * at tap time, so positions always match the latest list.
     */
    ArrayList<EmployeeDesignationPOJO> array_designation_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_module_all_designation);

        // Only the semibold face is kept and applied, to the search box and the empty-state text.
        Typeface tfmr = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity and branch ids are read from these preferences on each request and fall back to 0
        // when absent.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        search_linear=(LinearLayout)findViewById(R.id.search_linear);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_designation_list=(ListView) findViewById(R.id.listView_designation_list);

        edt_search_by_name.setTypeface(tfmr);
        no_data.setTypeface(tfmr);

        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit, clearing included, sends entity, branch and the current text; unlike
                // the course picker, no academic year, role or employee id is involved.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Logs the same three values that are sent, at error level, on every edit.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                Log.e("searchKey", edt_search_by_name.getText().toString());




                // Each edit starts its own request, and whichever callback runs last decides what
                // the list shows.
                PostCallWSTask designationListTask = new PostCallWSTask(SalaryModuleAllDesignationActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray main_jsonarray_response = obj.getJSONArray("EmployeeDocumentInformation");

                            // Any code other than "200" in the status record shows the empty state
                            // and the server's DisplayMessage. An empty array throws at
                            // getJSONObject(0) and is absorbed by the catch.
                            if (main_jsonarray_response.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // This path leaves search_linear untouched, so the search box
                                // stays available after a search that matched nothing.
                                no_data.setVisibility(View.GONE);
                                listView_designation_list.setVisibility(View.VISIBLE);

                                array_designation_list = new ArrayList<>();

                                // Rows begin at index 1 after the status record, and no "All"
                                // entry is added, so response element k lands at list position k -
                                // 1: for [status, Clerk, Teacher] a tap at 1 picks Teacher.
                                for (int k = 1; k < main_jsonarray_response.length(); k++) {
                                    JSONObject jsonobject = main_jsonarray_response.getJSONObject(k);

                                    EmployeeDesignationPOJO objj = new EmployeeDesignationPOJO();
                                    objj.setDesignationID(jsonobject.getString("DESIGNATIONID"));
                                    objj.setDesignationName(jsonobject.getString("DESIGNATIONNAME"));

                                    array_designation_list.add(objj);
                                }

                                employeeDesignationAdapter = new EmployeeDesignationAdapter(SalaryModuleAllDesignationActivity.this, array_designation_list);
                                listView_designation_list.setAdapter(employeeDesignationAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_designation_list.setVisibility(View.GONE);

                                String output_Message_DisplayMessage = main_jsonarray_response.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SalaryModuleAllDesignationActivity.this, output_Message_DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse errors and missing keys are only printed; the list keeps
                            // whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                });

                designationListTask.execute("https://erp-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDesignationList");
            }
        });


        // Initial unfiltered load, sent straight from onCreate because designations need only
        // entity and branch.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        params.put("searchKey", "");

        PostCallWSTask designationListTask = new PostCallWSTask(SalaryModuleAllDesignationActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray main_jsonarray_response = obj.getJSONArray("EmployeeDocumentInformation");

                    if (main_jsonarray_response.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_designation_list.setVisibility(View.VISIBLE);
                        // Shown here only on success and hidden below on failure, so the search
                        // box appears only when the unfiltered load returned designations.
                        search_linear.setVisibility(View.VISIBLE);

                        array_designation_list = new ArrayList<>();

                        for (int k = 1; k < main_jsonarray_response.length(); k++) {
                            JSONObject jsonobject = main_jsonarray_response.getJSONObject(k);

                            EmployeeDesignationPOJO objj = new EmployeeDesignationPOJO();
                            objj.setDesignationID(jsonobject.getString("DESIGNATIONID"));
                            objj.setDesignationName(jsonobject.getString("DESIGNATIONNAME"));

                            array_designation_list.add(objj);
                        }

                        employeeDesignationAdapter = new EmployeeDesignationAdapter(SalaryModuleAllDesignationActivity.this, array_designation_list);
                        listView_designation_list.setAdapter(employeeDesignationAdapter);

                    } else {

                        no_data.setVisibility(View.VISIBLE);
                        listView_designation_list.setVisibility(View.GONE);
                        search_linear.setVisibility(View.GONE);

                        String output_Message_DisplayMessage = main_jsonarray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(SalaryModuleAllDesignationActivity.this, output_Message_DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // As with searches, a parse failure here leaves the list empty and the search
                    // row in its layout state.
                    e.printStackTrace();
                }
            }
        });

        designationListTask.execute("https://erp-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDesignationList");


        // Registered immediately, unlike the course picker; before any response the list has no
        // rows, so no tap can reach it.
        listView_designation_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The caller's flag selects which AppController fields receive the choice; any
                // other value stores nothing and leaves the screen open. Every position is a real
                // row, so unlike the course picker there is no "0" id case.
                if (appController.getSalaryModuleDesignationFlag().equals("AssignSalaryHead")) {

                    appController.setAssign_salary_DesignationId(array_designation_list.get(position).getDesignationID());
                    appController.setAssign_salary_DesignationName(array_designation_list.get(position).getDesignationName());

                    finish();
                }
                // A separate check on the same flag; only one of the two strings can match, so at
                // most one pair of fields is set.
                if (appController.getSalaryModuleDesignationFlag().equals("EmployeeSalaryHead")) {
                    appController.setEmployee_salDesSpinnerID(array_designation_list.get(position).getDesignationID());
                    appController.setEmployee_SalDesSpinnerName(array_designation_list.get(position).getDesignationName());

                    finish();
                }
            }
        });

    }
}
