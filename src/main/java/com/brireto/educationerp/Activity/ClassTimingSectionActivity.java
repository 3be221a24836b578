/*
 * Lists the sections of the batch chosen for class timing, filters them by name as the user types,
 * and saves the tapped section on the shared AppController. Each request carries the login entity,
 * branch, role and employee ids from the "EducationERP" preferences. It also carries academic
 * year, batch and parity from AppController, with parity set to "N" when empty. The first load
 * runs only when AppController has a batch name, and every edit of the search box repeats the
 * request with the typed text. Entry 0 of the GetSectionList reply holds the status; the remaining
 * entries become StudentCertiSectionSpinnerPOJO rows in array_Section_Spinner behind a new
 * adapter. The section id stored on tap is what ClassTimingDivisionActivity checks before it loads
 * divisions.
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

public class ClassTimingSectionActivity extends AppCompatActivity {
    /**
     * Preferences file "EducationERP"; source of the login entity, branch, role and employee ids
     * sent with each request.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object cast to AppController; supplies academic year, batch and parity for the
     * requests and receives the chosen section id and name.
     */
    AppController appController;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_section_list;
    String current_academicID, current_academicName;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Rows of the last successful reply in adapter order, so a tapped position indexes it
     * directly; null until a 200 reply arrives and replaced on each one.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    LinearLayout linear_Search;
    /**
     * Body of the latest request, built as a new map before every call.
     */
    Map<String, String> params;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_timing_section);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface font_awsm = Typeface.createFromAsset(getAssets(),"fonts/fontawesome-webfont.ttf");

        //IMAGEVIEW AND TEXTVIEW

        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);

        no_data = (TextView) findViewById(R.id.no_data);

        listView_section_list = (ListView) findViewById(R.id.listView_section_list);

        // FONTS APPLY

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        //SET TOOLBAR

        String dynamic_label = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(dynamic_label);

        //EVENTS

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every change to the search text, deletions included, sends a new request; typing "ab"
        // sends one with "a" and one with "ab".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty parity is replaced by "N" on AppController itself, so later reads there
                // see "N" too; a non-empty value is sent unchanged.
                if (appController.getLoginUserParity().equals("")){
                    appController.setLoginUserParity("N");
                }

                params= new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // This service takes the academic year under academicId, whereas the division
                // request names it academicyearId.
                params.put("academicId", appController.getClassTimingActiveAcademicID());
                params.put("batchId", appController.getClassTimingCreateBatchId());
                // Role id is sent as "0" and employee id as an empty string when they were not
                // stored at login.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // An emptied box sends "" and so requests the unfiltered list.
                params.put("searchKey",edt_search_by_name.getText().toString());

                new PostCallWSTask(ClassTimingSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");

                            //SUCCESS CHECK CONDITION
                            JSONObject jsonobject0 = jsonArray.getJSONObject(0);
                            // Entry 0 is the status record: StatusCode "200" selects the list
                            // view, and anything else selects the no-data view, with entry 0's
                            // DisplayMessage shown as a toast.
                            if (jsonobject0.getString("StatusCode").equals( "200")){

                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                //APPENDING DATA ACC TO POJO
                                array_Section_Spinner = new ArrayList<>();
                                // Starts at 1 to skip the status record; a reply of 3 entries
                                // gives 2 sections.
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO Section_Spinner = new StudentCertiSectionSpinnerPOJO();
                                    Section_Spinner.setSectionId(object.getString("SECTIONID"));
                                    Section_Spinner.setSectionName(object.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(Section_Spinner);
                                }

                                //SET ADAPTER
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(ClassTimingSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            }else {
                                // The search bar is left showing after an empty search so the user
                                // can change the filter.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);

                                String msg   = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(ClassTimingSectionActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A missing key, an empty array or unparsable text is only logged,
                            // leaving the views as they were.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
            }
        });

        //WEBSERVICE TO FILL SECTION IN LISTVIEW

        if (appController.getCLassTimingCreateBatchName()!=null){
            // The first load is gated on the batch name being set, while the request itself sends
            // the batch id; the same parity default applies as in the search path.
            if (appController.getLoginUserParity().equals("")){
                appController.setLoginUserParity("N");
            }

            params= new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getClassTimingActiveAcademicID());
            params.put("batchId", appController.getClassTimingCreateBatchId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // An empty searchKey asks for all sections of the batch.
            params.put("searchKey","");

            new PostCallWSTask(ClassTimingSectionActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        Log.e("Section res ", jsonObject.toString());

                        JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");

                        //SUCCESS CHECK CONDITION
                        JSONObject jsonobject0 = jsonArray.getJSONObject(0);
                        if (jsonobject0.getString("StatusCode").equals("200")){

                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // Only a successful first load shows the search bar; both the failure
                            // branch and the no-batch branch hide it.
                            linear_Search.setVisibility(View.VISIBLE);
                            //APPENDING DATA ACC TO POJO
                            array_Section_Spinner = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO Section_Spinner = new StudentCertiSectionSpinnerPOJO();
                                Section_Spinner.setSectionId(object.getString("SECTIONID"));
                                Section_Spinner.setSectionName(object.getString("SECTIONNAME"));
                                array_Section_Spinner.add(Section_Spinner);
                            }

                            //SET ADAPTER
                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(ClassTimingSectionActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                        }else {

                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String msg   = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(ClassTimingSectionActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
        }else {
            // With no batch chosen no request is made; the search bar is hidden and the user is
            // asked to pick a batch.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(ClassTimingSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
        }


        //CLICK ACTION FOR CHOOSING SECTION AND SET VALUES TO SINGLETON CLASS

        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position maps straight onto array_Section_Spinner because the adapter was built
                // from that list; the id stored here is what ClassTimingDivisionActivity needs
                // before it will load divisions, and finish() returns to the previous screen.
                appController.setClassTimingCreateSectionId(array_Section_Spinner.get(position).getSectionId());
                appController.setClassTimingCreateSectionName(array_Section_Spinner.get(position).getSectionName());
                finish();
            }
        });

    }

}
