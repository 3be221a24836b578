/*
 * Loads the sections of the batch chosen earlier from the GetSectionList web service, lists them,
 * and writes the tapped section back into the shared AppController before closing. onCreate wires
 * the views and runs getSectionSpinnerData for an unfiltered load, then every edit of the search
 * box sends the same request with the typed text as searchKey. Both requests take entity, branch
 * and role ids from the "EducationERP" preferences and the academic year, batch and parity from
 * AppController. Each successful reply replaces array_Section_Spinner and the list adapter, so a
 * click indexes into the list built by whichever reply was handled last.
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

public class SectionAllocationSectionListActivity extends AppCompatActivity {

    TextView no_data;
    LinearLayout linear_search;
    EditText edt_search_by_name;
    ListView listView_section_list;
    SharedPreferences sharedpreferences;
    String current_academicID,current_academicName;
    /**
     * Backing list of the adapter, replaced as a whole by each successful reply; it stays null
     * until the first one arrives.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;

    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    AppController appController;
    /**
     * Request body, rebuilt as a new map before every call rather than edited in place.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_allocation_section_list);
        // Only this semibold face is kept and applied to the search box and the empty-state text.
        Typeface typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Private preferences named "EducationERP" that hold the logged-in user's ids read below.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds when the application object is an AppController, which also
        // carries the batch and section selection between screens.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_section_list =  (ListView) findViewById(R.id.listView_section_list);
        edt_search_by_name.setTypeface(typeface_semibold);
        no_data.setTypeface(typeface_semibold);

        // Toolbar title comes from the stored dynamic label and is empty when that key was never
        // written.
        String str_toolBarTitle = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        TextView txtTitle = (TextView)findViewById(R.id.txt_toolbar);
        txtTitle.setText(str_toolBarTitle);


        ImageView back = (ImageView) findViewById(R.id.btn_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first load runs before the text watcher is attached, so its request always goes out
        // with an empty searchKey.
        getSectionSpinnerData();

        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable arg0) {

                // Parity defaults to "N" when empty; the equals call needs getLoginUserParity to
                // return a non-null string or it throws.
                if (appController.getLoginUserParity().equals(""))
                {
                    appController.setLoginUserParity("N");
                }
                // One request is sent per edit, including deleting back to empty text, which asks
                // for the full list again.
                params = new HashMap<String, String>();
                // Missing integer ids fall back to 0 and are sent as the text "0"; the employee id
                // falls back to an empty string.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSectionAllocationAcademicId());
                params.put("batchId", appController.getSectionAllocationBAtchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("searchKey",edt_search_by_name.getText().toString());

                // These values are logged at error level, mirroring exactly what goes into params.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId",appController.getSectionAllocationAcademicId());
                Log.e("batchId", appController.getSectionAllocationBAtchID());
                Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("parityType", appController.getLoginUserParity());
                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                Log.e("searchKey",edt_search_by_name.getText().toString());

                    // The task posts params to the service URL and hands the response body to
                    // onRemoteCallComplete.
                    new PostCallWSTask(SectionAllocationSectionListActivity.this, params, new GetJSONListener() {
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject json = new JSONObject(jsonFromNet);

                                // The reply is an object whose GetSectionList array keeps status
                                // in entry 0 and section rows after it, so the loop starts at
                                // index 1.
                                JSONArray Arrywithoutslash = json.getJSONArray("GetSectionList");
                                JSONObject Obj1 = Arrywithoutslash.getJSONObject(0);
                                String statuscode = Obj1.getString("StatusCode");

                                // Status is compared as the string "200", not a number.
                                if (statuscode.equals("200")) {

                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    // Rows are collected in a local list and only swapped into the
                                    // field once parsing finishes, so a row that fails to parse
                                    // leaves the previous list and adapter in place.
                                    ArrayList<StudentCertiSectionSpinnerPOJO> sectionList = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                    // entry 0 carries the status, sections follow
                                    for(int i=1;i < Arrywithoutslash.length();i++)
                                    {
                                        JSONObject jobj =  Arrywithoutslash.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                        sectionSpinnerPOJO.setSectionId(jobj.getString("SECTIONID"));
                                        sectionSpinnerPOJO.setSectionName(jobj.getString("SECTIONNAME"));
                                        sectionList.add(sectionSpinnerPOJO);
                                    }

                                    // Replacing the field together with the adapter keeps click
                                    // positions matched to the rows shown.
                                    array_Section_Spinner = sectionList;
                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(SectionAllocationSectionListActivity.this, array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                }else
                                {
                                    // On a non-200 status the list is hidden and no_data shown,
                                    // but unlike the initial load the search box stays visible so
                                    // the user can change the text.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    String displaymsg = Obj1.getString("DisplayMessage");
                                    Toast.makeText(SectionAllocationSectionListActivity.this, displaymsg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://edu-portal.example/services/CommonData.asmx/GetSectionList");

            }

        });

        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes array_Section_Spinner, which matches the rows because the
                // adapter was built from that same list object.
                appController.setSectinAllocationSectionID(array_Section_Spinner.get(position).getSectionId());
                appController.setSectionAllocationSectonNAme(array_Section_Spinner.get(position).getSectionName());
                // Closing returns to the previous screen, which can read the chosen section id and
                // name from AppController.
                finish();
            }
        });

    }

    /**
     * Runs the unfiltered section request when a batch has been chosen, and otherwise hides the
     * search bar and asks the user to pick a batch.
     */
    private void getSectionSpinnerData() {

        // A null batch id means no batch was selected, so no request is made.
        if (appController.getSectionAllocationBAtchID() != null)
        {
            if (appController.getLoginUserParity().equals("")) {
                appController.setLoginUserParity("N");
            }
            params = new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId",appController.getSectionAllocationAcademicId());
            params.put("batchId", appController.getSectionAllocationBAtchID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // An empty searchKey asks for every section of the batch.
            params.put("searchKey", "");

            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("academicId", appController.getSectionAllocationAcademicId());
            Log.e("batchId", appController.getSectionAllocationBAtchID());
            Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            Log.e("parityType", appController.getLoginUserParity());
            Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            Log.e("searchKey", "");

            new PostCallWSTask(SectionAllocationSectionListActivity.this, params, new GetJSONListener() {
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(jsonFromNet);

                        // For example, a reply of [{StatusCode:"200"}, {SECTIONID:"5",
                        // SECTIONNAME:"A"}] yields one row, section A with id 5; a reply holding
                        // only the status entry yields an empty but visible list.
                        JSONArray Arrywithoutslash = json.getJSONArray("GetSectionList");
                        JSONObject Obj1 = Arrywithoutslash.getJSONObject(0);
                        String statuscode = Obj1.getString("StatusCode");

                        if (statuscode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // The search bar is shown only after a successful load, so filtering
                            // is offered only when sections exist.
                            linear_search.setVisibility(View.VISIBLE);
                            // The field itself is filled here, so a row that fails to parse leaves
                            // a partly filled list that the adapter is never rebuilt from.
                            array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                            // entry 0 carries the status, sections follow
                            for (int i = 1; i < Arrywithoutslash.length(); i++) {
                                JSONObject jobj = Arrywithoutslash.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                sectionSpinnerPOJO.setSectionId(jobj.getString("SECTIONID"));
                                sectionSpinnerPOJO.setSectionName(jobj.getString("SECTIONNAME"));
                                array_Section_Spinner.add(sectionSpinnerPOJO);
                            }

                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(SectionAllocationSectionListActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            // A failed initial load also hides the search bar, leaving only the
                            // no-data text and the server's DisplayMessage toast.
                            linear_search.setVisibility(View.GONE);
                            String displaymsg = Obj1.getString("DisplayMessage");
                            Toast.makeText(SectionAllocationSectionListActivity.this, displaymsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://edu-portal.example/services/CommonData.asmx/GetSectionList");
        }
        else
        {
            // Without a batch the search bar is hidden, so no filter request can be sent either.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(SectionAllocationSectionListActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
        }

    }

}
