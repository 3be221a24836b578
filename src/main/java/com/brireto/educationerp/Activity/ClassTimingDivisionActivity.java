/*
 * Shows the divisions of the section chosen for class timing in a list, lets the user narrow them
 * by name, and stores the picked division on the shared AppController. onCreate loads the full
 * list once, but only if AppController already has a section id; every edit of the search box
 * sends the same request again with the typed text as searchKey. Both paths parse the reply the
 * same way. Entry 0 of ClassDivisionInformation carries the status, and later entries become
 * AllocationDivSpinnerPOJO rows in array_div_list, which backs a fresh
 * AllocationDivSpinnerAdapter. Tapping a row writes that row's id and name to AppController and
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassTimingDivisionActivity extends AppCompatActivity {
    /**
     * Opened on the "EducationERP" preferences file; the login entity and branch ids sent with
     * each request are read from it.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object cast to AppController; it supplies the academic year, batch and section
     * ids this screen sends, and receives the chosen division.
     */
    AppController appController;
    TextView no_data;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    ListView listView_div_list;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    /**
     * Rows of the last successful reply, in adapter order, so a list position indexes straight
     * into it; null until the first 200 reply arrives, and replaced rather than appended to on
     * each later one.
     */
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    /**
     * Body of the most recent request; a new map is built before every request, so it only
     * reflects the latest search.
     */
    Map<String, String> params;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_timing_division);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface font_awsm = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        //IMAGEVIEW AND TEXTVIEW

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);

        no_data = (TextView) findViewById(R.id.no_data);

        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        listView_div_list = (ListView) findViewById(R.id.listView_div_list);


        //FONTS

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        //EVENTS

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Re-queries the server after every change to the search text, deletions included, so
        // typing "ab" sends two requests, with searchKey "a" and then "ab".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                // Entity or branch ids missing from preferences are sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getClassTimingActiveAcademicID());
                params.put("batchId", appController.getClassTimingCreateBatchId());
                params.put("sectionId", appController.getClassTimingCreateSectionId());
                // Unlike the first load, the typed text is sent as the filter; an emptied box
                // sends "" and so asks for the unfiltered list again.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(ClassTimingDivisionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject result = (new JSONObject(jsonFromNet));
                            JSONArray jsonarray = result.getJSONArray("ClassDivisionInformation");
                            // Entry 0 is a status record, not a division: its StatusCode chooses
                            // between list and no-data view, and its DisplayMessage is shown on
                            // failure.
                            JSONObject jsonobject0 = jsonarray.getJSONObject(0);
                            if (jsonobject0.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                // Starts at 1 to skip the status record; a reply of 4 entries
                                // yields 3 divisions, and a 200 reply holding only the status
                                // record leaves an empty but visible list.
                                for (int i = 1; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(jsonobject.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonobject.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonobject.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                // A new adapter over the new list keeps adapter positions and
                                // array_div_list indexes in step for the item click handler.
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(ClassTimingDivisionActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                // The search bar stays visible here, unlike after a failed first
                                // load, so the user can change the filter after an empty search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                String msg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse failure, such as a missing key or an empty array, is only
                            // logged; the views keep whatever state they had.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/ClassDivisionService.asmx/FillDivisionList");
            }
        });

        //WEBSERVICE

        if (appController.getClassTimingCreateSectionId()!=null){
            // Reached only when AppController has a section id, which ClassTimingSectionActivity
            // stores when a section is tapped.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId", appController.getClassTimingActiveAcademicID());
            params.put("batchId", appController.getClassTimingCreateBatchId());
            params.put("sectionId", appController.getClassTimingCreateSectionId());
            // An empty searchKey asks for every division of the section.
            params.put("searchKey", "");

            new PostCallWSTask(ClassTimingDivisionActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {

                        JSONObject result = (new JSONObject(jsonFromNet));
                        JSONArray jsonarray = result.getJSONArray("ClassDivisionInformation");
                        JSONObject jsonobject0 = jsonarray.getJSONObject(0);
                        if (jsonobject0.getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_div_list.setVisibility(View.VISIBLE);
                            array_div_list = new ArrayList<>();
                            for (int i = 1; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                allocationDivSpinnerPOJO.setDivID(jsonobject.getString("DIVISIONID"));
                                allocationDivSpinnerPOJO.setDivName(jsonobject.getString("DIVISIONNAME"));
                                allocationDivSpinnerPOJO.setDivAlias(jsonobject.getString("DIVISIONALIAS"));
                                array_div_list.add(allocationDivSpinnerPOJO);
                            }
                            allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(ClassTimingDivisionActivity.this, array_div_list);
                            listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_div_list.setVisibility(View.GONE);
                            // A failed first load also hides the search bar, since there is
                            // nothing to filter.
                            linear_Search.setVisibility(View.GONE);
                            String msg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ClassDivisionService.asmx/FillDivisionList");
        }else {
            // Without a section no request is made; the search bar is hidden and the user is told
            // to pick a section first.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
        }



        //CLICK ACTION FOR CHOOSING DIVISION AND SET VALUES TO SINGLETON CLASS

        listView_div_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes array_div_list directly because the adapter was built from that
                // same list; the id and name stay on AppController, and finish() returns to the
                // previous screen.
                appController.setClassTimingCreateDivId(array_div_list.get(position).getDivID());
                appController.setClassTimingCreateDivName(array_div_list.get(position).getDivName());
                finish();
            }
        });

    }

}
