/*
 * Lets the user pick a section for the batch and academic year already stored in AppController,
 * and hands the chosen section's id and name back through AppController, which is where the
 * division search screen reads its section id. On creation it posts one GetSectionList request
 * with an empty search key if a batch id is set; otherwise it hides the search bar and asks for a
 * batch first. Each edit of the search box posts the same request again, with the typed text as
 * the key. Requests also carry the login role, the employee id and a parity type that defaults to
 * "N"; results fill array_Section_Spinner and the list, and tapping a row stores that section and
 * closes the screen.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllocationDivSectionActivity extends AppCompatActivity {
    /**
     * Shared application object that supplies the academic year id, batch id and parity type, and
     * receives the chosen section.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    ListView listView_section_list;
    EditText edt_search_by_name;
    String current_academicID, current_academicName;
    TextView no_data;
    /**
     * Sections from the latest 200 response, in list order; the click handler indexes it by list
     * position.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Search bar container whose visibility depends on which request last answered and how; see
     * the branches below.
     */
    LinearLayout linear_search;
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_div_section);

        Typeface fonts_title = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity, branch and role ids come from this preference file as ints that default to 0;
        // the employee id is a string that defaults to empty.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();
        Typeface fontBasic = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(fonts_title);
        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(fonts_title);
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);

        // The toolbar title is taken from the DYNAMICLABEL preference, so it stays blank if that
        // key was never stored.
        String strToolbartext = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(strToolbartext);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only afterTextChanged sends requests; the other callbacks are left empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty parity type is replaced with "N" and written back to AppController, so
                // later reads of the parity type also get "N".
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }
                // Built fresh for each edit with the current text as searchKey, so every
                // keystroke, including a deletion, sends one request; the other keys match the
                // first load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // This endpoint takes the key academicId, not the academicyearId key that the
                // division list uses.
                params.put("academicId", appController.getAllocationDivAcademicId());
                params.put("batchId", appController.getAllocationDivBatchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask postCallWSTask = new PostCallWSTask(AllocationDivSectionActivity.this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            // Index 0 of GetSectionList is the status record; the section rows
                            // start at index 1.
                            JSONArray jsonarr = obj.getJSONArray("GetSectionList");
                            JSONObject status_obj = jsonarr.getJSONObject(0);
                            // Only the exact string "200" counts as success.
                            if (status_obj.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();

                                // Skips the status record, so a response array of length 4 gives
                                // three sections, with list position i coming from JSON index i +
                                // 1.
                                for (int i = 1; i < jsonarr.length(); i++)

                                {
                                    JSONObject obj_array = jsonarr.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(obj_array.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(obj_array.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);

                                }
                                // A fresh adapter replaces the old one on every success, so the
                                // list shows only this response's sections.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationDivSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // A failed search keeps the search box shown so the text can still
                                // be edited or cleared on this screen.
                                linear_search.setVisibility(View.VISIBLE);
                                // The toast text is the status record's DisplayMessage, shown
                                // through the application context.
                                String msg = obj.getJSONArray("GetSectionList").getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged and leave the current list and
                            // visibility unchanged.
                            e.printStackTrace();
                        }

                    }
                });
                postCallWSTask.execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
            }
        });

        // Only the batch id is checked before the first load; the academic year id is sent as
        // whatever AppController holds.
        if (appController.getAllocationDivBatchId() != null) {
            // Same "N" default as in the text watcher, applied before the first request.
            if (appController.getLoginUserParity().equals("")) {
                appController.setLoginUserParity("N");
            }
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getAllocationDivAcademicId());
            params.put("batchId", appController.getAllocationDivBatchId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // The first load uses an empty search key.
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(this, params, new GetJSONListener() {

                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray jsonarr = obj.getJSONArray("GetSectionList");
                        JSONObject status_obj = jsonarr.getJSONObject(0);
                        if (status_obj.getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);

                            array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();

                            for (int i = 1; i < jsonarr.length(); i++)

                            {
                                JSONObject obj_array = jsonarr.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                studentCertiSectionSpinnerPOJO.setSectionId(obj_array.getString("SECTIONID"));
                                studentCertiSectionSpinnerPOJO.setSectionName(obj_array.getString("SECTIONNAME"));
                                array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);

                            }
                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationDivSectionActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            // A failed first load also hides the search bar, while a failed search
                            // keeps it visible.
                            linear_search.setVisibility(View.GONE);
                            String msg = obj.getJSONArray("GetSectionList").getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            postCallWSTask.execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
        } else {
            // Without a batch no request is sent; the search bar container is hidden and the list
            // starts without an adapter.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
        }
        // List position i indexes array_Section_Spinner, the list the current adapter was built
        // from.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the pick in AppController, where AllocationDivSearchActivity reads it as
                // its section id, then closes this screen.
                appController.setAllocationDivSectionID(array_Section_Spinner.get(i).getSectionId());
                appController.setAllocationDivSectionNAme(array_Section_Spinner.get(i).getSectionName());
                finish();
            }
        });
    }
}
