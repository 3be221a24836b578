/*
 * Lets the user pick a class division from a list fetched from a remote service, for one of three
 * flows chosen by a flag string held on the application object. On creation it reads that flag
 * and, if the flow's section id is set, posts entity, branch, academic year, batch, section and an
 * empty search key, then fills the list from the reply. Each change to the search box repeats the
 * same request with the typed text. In every reply the first array entry carries the status and
 * message, and the later entries are divisions. Tapping a row writes that division's id and name
 * back to the application object under the same flag and closes the screen.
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

public class AllocationBatchDivActivity extends AppCompatActivity {

    /**
     * Holds the login data; only the entity id and branch id are read from it.
     */
    SharedPreferences sharedpreferences;
    ListView listView_div_list;
    /**
     * Request parameters, rebuilt as a fresh map before every request rather than edited in place,
     * so keys from an earlier request never carry over.
     */
    Map<String, String> params;
    TextView  no_data;
    AppController appController;
    LinearLayout linear_search;
    /**
     * Backs the list adapter and is read by position in the item click handler. It is replaced
     * only on a successful reply, so after a failed search it still holds the last good list while
     * the list view is hidden.
     */
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    EditText edt_search_by_name;
    /**
     * Builds the screen, wires the back button, search box and row clicks, and starts the first
     * load. All requests and their reply handlers are set up here as anonymous listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_batch_div);

        // Only this face is applied to views, to the search box and the empty-state text below.
        Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // The entity and branch ids are read from here for every request, and a missing key is sent
        // as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the app's Application class to be AppController. That object supplies
        // the flow flag and the ids sent with each request, and it receives the chosen division.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search =(LinearLayout)findViewById(R.id.linear_search) ;
        edt_search_by_name =(EditText)findViewById(R.id.edt_search_by_name) ;
        no_data =(TextView)findViewById(R.id.no_data) ;

        edt_search_by_name.setTypeface(custom_font1);
        no_data.setTypeface(custom_font1);

        listView_div_list=(ListView)findViewById(R.id.listView_div_list) ;

        //Activity Back Button
        ImageView btn_back =(ImageView) findViewById(R.id.btn_back);
        // Closes the screen without storing any division, so the values held on the application
        // object stay unchanged.
        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Searches on the server: after each change to the text, a new request is posted. Nothing
        // is filtered locally.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The entity and branch ids are put first and do not depend on the flow flag.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // These are three independent checks rather than an else-if chain. If the flag
                // matches none of them, only entity, branch and searchKey are sent. Unlike the
                // initial load, this path puts the section id without a null check.
                if(appController.getDivAllocationFlag().equals("BatchAllocation"))
                {
                    params.put("academicyearId", appController.getAllocationBatchAcademicID());
                    params.put("batchId", appController.getAllocationBAtchID());
                    params.put("sectionId",appController.getAllocationBatchSectionId() );
                }

                if(appController.getDivAllocationFlag().equals("ModeratorAffliation"))
                {
                    params.put("academicyearId", appController.getModerator_AcademicID());
                    params.put("batchId", appController.getModerator_BatchID());
                    params.put("sectionId",appController.getModerator_SectionID());
                }

                if(appController.getDivAllocationFlag().equals("GenerateMarksheeet"))
                {
                    params.put("academicyearId", appController.getActiveAcademicGenerateMarksheet());
                    params.put("batchId", appController.getGenerateMArksheetBatchID());
                    params.put("sectionId",appController.getGenerateMArksheetSectionID());
                }


                // The whole current text is sent. Clearing the box sends an empty key, which is
                // the same request the initial load makes.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // The listener receives the raw reply string and parses it here. The parsing
                // matches the three initial-load handlers below, except that it never changes the
                // search bar's visibility.
                PostCallWSTask task = new PostCallWSTask(AllocationBatchDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject Jobject = new JSONObject(jsonFromNet);
                            // The reply must be an object whose "ClassDivisionInformation" array
                            // starts with a status entry. Any other shape throws and is caught
                            // below.
                            JSONArray jarray = Jobject.getJSONArray("ClassDivisionInformation");
                            JSONObject Jasonobject;
                            // The status is compared as the string "200", so a numeric 200 from
                            // the server would still match only because getString converts it to
                            // text.
                            if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();
                                // The loop starts at 1 to skip the status entry. For example, a
                                // four-entry array yields three divisions at list positions 0 to
                                // 2.
                                for (int i = 1; i < jarray.length(); i++) {
                                    Jasonobject = jarray.getJSONObject(i);

                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(Jasonobject.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(Jasonobject.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(Jasonobject.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                // A new adapter is built over the new list on each reply, which
                                // keeps row positions aligned with array_div_list for the click
                                // handler.
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(AllocationBatchDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);

                            } else {
                                // The search bar is left visible here so the user can change the
                                // text after a search with no matches.
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                String displayMassage = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMassage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Search requests and initial loads both post to this same endpoint, and only the
                // searchKey value differs.
                task.execute(new String[]{"https://erp-services.example/services/ClassDivisionService.asmx/FillDivisionList"});
            }
        });

        //Load the division list for the active allocation flow

        if(appController.getDivAllocationFlag().equals("BatchAllocation"))
        {
            // The list is loaded only once a section has been chosen for this flow. Without one,
            // no request is made, the search bar is hidden and the user is asked to pick a section
            // first.
            if(appController.getAllocationBatchSectionId() != null)
            {
                // Same parameter set as the search path, with the flow-specific ids and an empty
                // search key so the server returns the unfiltered list.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getAllocationBatchAcademicID());
                params.put("batchId", appController.getAllocationBAtchID());
                params.put("sectionId",appController.getAllocationBatchSectionId() );
                params.put("searchKey", "");
                PostCallWSTask task = new PostCallWSTask(AllocationBatchDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject Jobject = new JSONObject(jsonFromNet);
                            JSONArray jarray = Jobject.getJSONArray("ClassDivisionInformation");
                            JSONObject Jasonobject;
                            if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                // The search bar is shown only when the first load succeeds.
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();
                                for (int i = 1; i < jarray.length(); i++) {
                                    Jasonobject = jarray.getJSONObject(i);

                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(Jasonobject.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(Jasonobject.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(Jasonobject.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(AllocationBatchDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // After a failed first load the search bar is hidden, so there is
                                // no way to search from this screen until it is reopened.
                                linear_search.setVisibility(View.GONE);
                                String displayMassage = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMassage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute(new String[]{"https://erp-services.example/services/ClassDivisionService.asmx/FillDivisionList"});

            }
            else
            {
                // With the search bar hidden, the text watcher cannot fire, so no request with a
                // null section id is sent from this screen.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }

        }
        else if(appController.getDivAllocationFlag().equals("ModeratorAffliation"))
        {
            // Same load as the batch allocation flow, but the ids come from the moderator getters,
            // and a missing moderator section id skips the request.
            if(appController.getModerator_SectionID() != null)
            {
                // The academic year, batch and section all come from the moderator values on the
                // application object.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getModerator_AcademicID());
                params.put("batchId", appController.getModerator_BatchID());
                params.put("sectionId",appController.getModerator_SectionID());
                params.put("searchKey", "");
                PostCallWSTask task = new PostCallWSTask(AllocationBatchDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject Jobject = new JSONObject(jsonFromNet);
                            JSONArray jarray = Jobject.getJSONArray("ClassDivisionInformation");
                            JSONObject Jasonobject;
                            if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                // Shown on success, as in the batch allocation flow.
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();
                                for (int i = 1; i < jarray.length(); i++) {
                                    Jasonobject = jarray.getJSONObject(i);

                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(Jasonobject.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(Jasonobject.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(Jasonobject.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(AllocationBatchDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // Hidden on failure, leaving only the empty-state text and the
                                // server's message.
                                linear_search.setVisibility(View.GONE);
                                String displayMassage = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMassage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute(new String[]{"https://erp-services.example/services/ClassDivisionService.asmx/FillDivisionList"});
            }
            else
            {
                // No moderator section id: no request, search hidden, and the user is prompted to
                // choose a section.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }

        }
        else if(appController.getDivAllocationFlag().equals("GenerateMarksheeet"))
        {
            // Same load for the marksheet flow. The request depends on its section id being set.
            if(appController.getGenerateMArksheetSectionID() != null)
            {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The academic year for this flow is read from a different getter than the batch
                // and section ids, but it is sent under the same key.
                params.put("academicyearId", appController.getActiveAcademicGenerateMarksheet());
                params.put("batchId", appController.getGenerateMArksheetBatchID());
                params.put("sectionId",appController.getGenerateMArksheetSectionID());
                params.put("searchKey", "");
                PostCallWSTask task = new PostCallWSTask(AllocationBatchDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject Jobject = new JSONObject(jsonFromNet);
                            JSONArray jarray = Jobject.getJSONArray("ClassDivisionInformation");
                            JSONObject Jasonobject;
                            if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                // As in the other flows, the search bar appears only after a
                                // successful first load.
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();
                                for (int i = 1; i < jarray.length(); i++) {
                                    Jasonobject = jarray.getJSONObject(i);

                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(Jasonobject.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(Jasonobject.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(Jasonobject.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(AllocationBatchDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // Hidden on failure, like the other two flows.
                                linear_search.setVisibility(View.GONE);
                                String displayMassage = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMassage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute(new String[]{"https://erp-services.example/services/ClassDivisionService.asmx/FillDivisionList"});
            }
            else
            {
                // No marksheet section id: the request is skipped and the search bar is hidden.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }

        }




        //Listview on Click stores the selected division for the active flow
        listView_div_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position indexes array_div_list directly. This holds because the adapter was
            // built over that same list when the rows were shown.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The flag is checked again at tap time, in an else-if chain. If it matches none
                // of the three values, nothing is stored and the screen stays open.
                if(appController.getDivAllocationFlag().equals("BatchAllocation"))
                {
                    // Id and name are stored together so both describe the same division. The id
                    // comes from DIVISIONID and the name from DIVISIONNAME in the reply.
                    appController.setAllocationBatchDivID(array_div_list.get(position).getDivID());
                    appController.setAllocationBatchDivName(array_div_list.get(position).getDivName());
                    // The screen closes right after the choice is stored, and the chosen division
                    // stays on the application object.
                    finish();
                }
                else if(appController.getDivAllocationFlag().equals("ModeratorAffliation"))
                {
                    // Moderator flow: the chosen division goes into the moderator fields, which
                    // leaves the batch allocation values untouched.
                    appController.setModerator_DivID(array_div_list.get(position).getDivID());
                    appController.setModerator_DivName(array_div_list.get(position).getDivName());
                    // Closes the screen once the moderator fields hold the chosen division.
                    finish();
                }
                else if(appController.getDivAllocationFlag().equals("GenerateMarksheeet"))
                {
                    // Marksheet flow: the choice goes into that flow's own division id and name
                    // setters.
                    appController.setGenerateMArksheetDivisionID(array_div_list.get(position).getDivID());
                    appController.setGenerateMarksheetDivisionNAme(array_div_list.get(position).getDivName());
                    // Closes the screen after the marksheet division is stored.
                    finish();
                }
            }
        });

    }
}
