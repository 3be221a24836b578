/*
 * Lets the user pick sections for batches already chosen and held in AppController, from a
 * checkbox list loaded by posting to the GetSectionListByBatchId web service. onCreate joins the
 * batch IDs and posts them with login values from SharedPreferences through PostCallWSTask, and
 * the callback turns each response row into a SectionRecyclerPOJO for the adapter. Every edit of
 * the search text posts the same request with searchKey set and rebuilds the list, re-checking
 * earlier picks. Row taps toggle picks and copy the IDs and names into AppController, which Done
 * checks before closing.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.Placement.SectionRecyclerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.SectionCreateJobRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All wiring and the first request happen in onCreate; the selection lives in the fields below and
 * is mirrored into AppController after every tap.
 */
public class SectionCheckboxListActivity extends AppCompatActivity {
    RecyclerView recycler_section_list;
    /**
     * Rows currently shown; replaced by a new list on each successful response, and the tap
     * handler reads this field at tap time, so a position indexes the most recently loaded list,
     * the same one the adapter was built from.
     */
    ArrayList<SectionRecyclerPOJO> array_section_recycler;
    SectionCreateJobRecyclerAdapter sectionCreateJobRecyclerAdapter;
    TextView no_data;
    /**
     * Request body, built as a new map before each post so values from one request do not carry
     * into the next.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * joined holds the chosen batch IDs as one comma-separated string; it is set in onCreate and
     * reused as batchId by every search request.
     */
    String current_academicName, current_academicID, joined;
    LinearLayout done_btn;
    /**
     * IDs of picked sections in tap order; toggling adds or removes by value, and the whole list
     * is handed to AppController after each change. Search responses use it to re-check rows
     * picked earlier.
     */
    ArrayList<String> collction_section = new ArrayList<>();
    /**
     * Names of picked sections, kept parallel to collction_section; removal matches by name, so if
     * two sections share a name the first matching entry is the one removed.
     */
    ArrayList<String> collction_section_name = new ArrayList<>();
    /**
     * Caption for what a section is called, read from SharedPreferences; used as the toolbar title
     * and in the Done warning, and empty when the preference is missing.
     */
    String DYNAMICLABEL;
    EditText edt_search_by_name;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_checkbox_list);
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values for every request come from this file; missing int keys are sent as "0" and
        // a missing employee ID as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        DYNAMICLABEL  = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        no_data = (TextView) findViewById(R.id.no_data);
        recycler_section_list = (RecyclerView) findViewById(R.id.recycler_section_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(DYNAMICLABEL);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes without clearing anything, so picks already pushed to AppController
                // stay there.
                SectionCheckboxListActivity.this.finish();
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
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke posts a new request; apart from
                // searchKey the values match the first load, and clearing the field sends the same
                // values as that load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("sectionId", "0");
                params.put("academicId", appController.getCreate_Job_AcademicId());
                params.put("batchId", joined);
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("parityType",appController.getLoginUserParity());
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                // Kept final so the callback can tell whether its response came from a blank
                // search.
                final String searchKey = edt_search_by_name.getText().toString();
                params.put("searchKey",searchKey);
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("sectionId", "0");
                Log.e("academicId", appController.getCreate_Job_AcademicId());
                Log.e("batchId", joined);
                Log.e("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                Log.e("parityType",appController.getLoginUserParity());
                Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                Log.e("searchKey",edt_search_by_name.getText().toString());
                new PostCallWSTask(SectionCheckboxListActivity.this,params,new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String callbackString) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(callbackString);
                            Log.e("response section ",json.toString());
                            // The ManageJobInformation array carries a status object at index 0
                            // and the section rows after it; StatusCode is compared as the string
                            // "200", not as a number.
                            JSONArray jsonArray = json.getJSONArray("ManageJobInformation");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String status = jsonObject1.getString("StatusCode");
                            if (status.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_section_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.VISIBLE);
                                array_section_recycler = new ArrayList<>();
                                // entry 0 holds the status, sections start at 1
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                    SectionRecyclerPOJO sectionRecyclerPOJO = new SectionRecyclerPOJO();
                                    sectionRecyclerPOJO.setSectionID(jsonObject2.getString("SECTIONID"));
                                    sectionRecyclerPOJO.setSectionName(jsonObject2.getString("SECTIONNAME"));
                                    // Re-checks rows whose ID is already picked, so a pick
                                    // survives filtering: after picking ID "12" and typing a
                                    // search that returns it again, that row comes back checked.
                                    sectionRecyclerPOJO.setSelected(collction_section.contains(sectionRecyclerPOJO.getSectionID()));
                                    array_section_recycler.add(sectionRecyclerPOJO);

                                }
                                // Only a blank search updates the stored size, so AppController
                                // keeps the count of the unfiltered list; for example 8 sections
                                // unfiltered, then a search returning 2, leaves 8 stored.
                                if (searchKey.isEmpty()) {
                                    appController.setSectionRecyclerSize(array_section_recycler.size());
                                }
                                // A new adapter per response; the tap listener added after the
                                // first load keeps working because it reads
                                // array_section_recycler, which now points at this list.
                                sectionCreateJobRecyclerAdapter = new SectionCreateJobRecyclerAdapter(SectionCheckboxListActivity.this, array_section_recycler);
                                recycler_section_list.setLayoutManager(new LinearLayoutManager(SectionCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_section_list.setAdapter(sectionCreateJobRecyclerAdapter);

                            } else {
                                // Any StatusCode other than the string "200" hides the list and
                                // shows the server's DisplayMessage. The search bar and Done stay
                                // visible so the search can be changed or the picks confirmed.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_section_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.VISIBLE);
                                String displayMessage = jsonObject1.getString("DisplayMessage");
                                Toast.makeText(SectionCheckboxListActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            // JSON parse errors and missing keys, such as an empty
                            // ManageJobInformation array, land here and are only printed, so the
                            // screen stays as it was.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetSectionListByBatchId");

            }
        });

        // Without batches chosen earlier there is nothing to query, so the list is not loaded,
        // Done and the search bar are hidden, and a prompt asks for a batch first.
        if(appController.getCreateJob_BAtchId() != null)
        {
            // For batch IDs "3" and "7" this gives "3,7", sent as batchId here and by every later
            // search.
            joined = TextUtils.join(",", appController.getCreateJob_BAtchId());

            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("sectionId", "0");
            params.put("academicId", appController.getCreate_Job_AcademicId());
            params.put("batchId", joined);
            params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
            params.put("parityType",appController.getLoginUserParity());
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // The first load always sends an empty searchKey and a sectionId of "0", so it lists
            // every section the service returns for the joined batches.
            params.put("searchKey","");
            new PostCallWSTask(SectionCheckboxListActivity.this,params,new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String callbackString) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(callbackString);
                        Log.e("section Response ", json.toString());
                        JSONArray jsonArray = json.getJSONArray("ManageJobInformation");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String status = jsonObject1.getString("StatusCode");
                        if (status.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            recycler_section_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);
                            done_btn.setVisibility(View.VISIBLE);
                            array_section_recycler = new ArrayList<>();
                            // entry 0 holds the status, sections start at 1
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                SectionRecyclerPOJO sectionRecyclerPOJO = new SectionRecyclerPOJO();
                                sectionRecyclerPOJO.setSectionID(jsonObject2.getString("SECTIONID"));
                                sectionRecyclerPOJO.setSectionName(jsonObject2.getString("SECTIONNAME"));
                                array_section_recycler.add(sectionRecyclerPOJO);

                            }
                            // Records the unfiltered section count in AppController, as a blank
                            // search does later.
                            appController.setSectionRecyclerSize(array_section_recycler.size());
                            sectionCreateJobRecyclerAdapter = new SectionCreateJobRecyclerAdapter(SectionCheckboxListActivity.this, array_section_recycler);
                            recycler_section_list.setLayoutManager(new LinearLayoutManager(SectionCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_section_list.setAdapter(sectionCreateJobRecyclerAdapter);
                            // Registered once, and only after a successful first load; later
                            // search responses swap the adapter but keep this listener, and if the
                            // first load fails no tap handler is added.
                            recycler_section_list.addOnItemTouchListener(new RecyclerItemClickListener(SectionCheckboxListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View childView, int position) throws JSONException {
                                    String sectionID = array_section_recycler.get(position).getSectionID();
                                    array_section_recycler.get(position).setSectionID(sectionID);
                                    // toggle selection and keep the chosen sections in the app controller
                                    if (array_section_recycler.get(position).isSelected()) {

                                        // Unpick: clear the flag, drop the first matching ID and
                                        // name by value, then push both lists to AppController so
                                        // the shared copy matches the local one.
                                        array_section_recycler.get(position).setSelected(false);
                                        collction_section.remove(array_section_recycler.get(position).getSectionID());
                                        collction_section_name.remove(array_section_recycler.get(position).getSectionName());
                                        appController.setSelectedSectionID(collction_section);
                                        appController.setSelectedSectionName(collction_section_name);

                                    } else {
                                        // Pick: the ID and name are appended, so both lists keep
                                        // tap order; tapping sections "4" then "9" gives ["4",
                                        // "9"], and both lists go to AppController right away.
                                        array_section_recycler.get(position).setSelected(true);
                                        collction_section.add(array_section_recycler.get(position).getSectionID());
                                        collction_section_name.add(array_section_recycler.get(position).getSectionName());
                                        appController.setSelectedSectionID(collction_section);
                                        appController.setSelectedSectionName(collction_section_name);
                                    }

                                }
                            }));
                        } else {
                            // Unlike a failed search, a failed first load also hides the search
                            // bar and Done, leaving only the empty view and the server's message.
                            no_data.setVisibility(View.VISIBLE);
                            recycler_section_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            done_btn.setVisibility(View.GONE);
                            String displayMessage = jsonObject1.getString("DisplayMessage");
                            Toast.makeText(SectionCheckboxListActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetSectionListByBatchId");
        }
        else
        {
            done_btn.setVisibility(View.GONE);
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(SectionCheckboxListActivity.this, "First Select Batch", Toast.LENGTH_SHORT).show();
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Done checks AppController's stored selection, not the local lists; a null list,
                // or an empty one such as after picking and then unpicking the only section, keeps
                // the screen open with a warning naming DYNAMICLABEL.
                if(appController.getSelectedSectionID() != null)
                {
                    if(appController.getSelectedSectionID().size() == 0)
                    {
                        Toast.makeText(SectionCheckboxListActivity.this, "Select at least One "+DYNAMICLABEL, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Closing is the only hand-off: the picks are already in AppController, so
                        // no result is set before finish.
                        SectionCheckboxListActivity.this.finish();
                    }
                }
                else
                {
                    Toast.makeText(SectionCheckboxListActivity.this, "Select at least One "+DYNAMICLABEL, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

 }
