/*
 * Lists the sections of the batches chosen for a job being edited, lets the user tick them, and
 * keeps the ticked section ids and names in AppController. onCreate joins the stored batch ids,
 * posts them to the section web service, and builds SectionRecyclerPOJO rows. It pre-ticks rows
 * that match the comma-separated selection already in AppController, then attaches a touch
 * listener that toggles a row and pushes both selection lists back to AppController. Typing in the
 * search box posts the same request with a search key and rebuilds the rows, re-ticking ids
 * already in collction_section. The done button closes the screen only when AppController holds a
 * non-empty id list.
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

public class EditSectionCheckboxListActivity extends AppCompatActivity {
    RecyclerView recycler_section_list;
    /**
     * The rows currently shown; each successful load or search replaces this list, and the touch
     * listener reads it through this field, so taps made after a search act on the searched rows.
     */
    ArrayList<SectionRecyclerPOJO> array_section_recycler;
    EditText edt_search_by_name;
    LinearLayout linear_Search,done_btn;
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    SectionCreateJobRecyclerAdapter sectionCreateJobRecyclerAdapter;
    /**
     * joined holds the batch ids as one comma-separated string; it is assigned only when
     * AppController has batch ids, and the search request reuses it as batchId.
     */
    String current_academicName,current_academicID,joined;
    TextView no_data;

    /**
     * Ids and names of the ticked sections; after every change they are passed to AppController's
     * setters, so AppController's selection follows these lists.
     */
    ArrayList<String> collction_section = new ArrayList<>();
    ArrayList<String> collction_section_name = new ArrayList<>();
    String DYNAMICLABEL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_section_checkbox_list);

        Typeface type_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        //SharedPreferences retrive
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Label used as the toolbar title and in the "Select at least one" prompt; it defaults to
        // an empty string when nothing is stored under that key.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        //getting application context
        appController = (AppController) getApplicationContext();

        //Icon Assets
        Typeface iconsTypeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = findViewById(R.id.no_data);
        recycler_section_list  = findViewById(R.id.recycler_section_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name=findViewById(R.id.edt_search_by_name);


        edt_search_by_name.setTypeface(type_semibold);

        no_data.setTypeface(type_semibold);


        TextView btn_title = (TextView) findViewById(R.id.btn_title);
        btn_title.setTypeface(type_semibold);

        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(DYNAMICLABEL);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every text change sends a fresh request, and each successful reply replaces the whole
        // list, so the rows shown come from whichever reply arrives last.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same parameters as the first load in onCreate except searchKey, which carries
                // the typed text.
                params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("sectionId","0");
                params.put("academicId",appController.getAcademicIdEditJob());
                // joined comes from onCreate and is set only when batch ids were present there.
                params.put("batchId",joined);
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("parityType",appController.getLoginUserParity());
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("searchKey",edt_search_by_name.getText().toString());

                // The reply is expected to hold an array under ManageJobInformation: element 0
                // carries StatusCode, plus DisplayMessage when the call fails, and every later
                // element is one section row.
                new PostCallWSTask(EditSectionCheckboxListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);

                            // Getting JSON Array node
                            JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                            //getting status code
                            JSONObject jsonObject_statusCode=jsonArray.getJSONObject(0);
                            String StatusCode=jsonObject_statusCode.getString("StatusCode");

                            if(StatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                recycler_section_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                // A search rebuilds the list from scratch, and rows whose id is
                                // already in collction_section are marked selected again.
                                array_section_recycler = new ArrayList<>();

                                // Rows start at index 1 because element 0 is the status object;
                                // for example, an array of length 4 yields 3 sections.
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject json_data = jsonArray.getJSONObject(i);

                                    SectionRecyclerPOJO sectionRecyclerPOJO = new SectionRecyclerPOJO();
                                    sectionRecyclerPOJO.setSectionID(json_data.getString("SECTIONID"));
                                    sectionRecyclerPOJO.setSectionName(json_data.getString("SECTIONNAME"));
                                    sectionRecyclerPOJO.setSelected(collction_section.contains(sectionRecyclerPOJO.getSectionID()));
                                    array_section_recycler.add(sectionRecyclerPOJO);
                                }

                                // Records the size of the list now visible, so after a search it
                                // holds the filtered count rather than the full count.
                                appController.setEditJObSectionSize(array_section_recycler.size());

                                // A new adapter is built on each reply; the item touch listener
                                // added by the first load stays on the RecyclerView and keeps
                                // working with the new rows.
                                sectionCreateJobRecyclerAdapter = new SectionCreateJobRecyclerAdapter(EditSectionCheckboxListActivity.this, array_section_recycler);
                                recycler_section_list.setLayoutManager(new LinearLayoutManager(EditSectionCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_section_list.setAdapter(sectionCreateJobRecyclerAdapter);

                            }else {

                                // Any status other than "200" hides both the list and the search
                                // bar, and shows the server's DisplayMessage as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_section_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                JSONObject jsonObject_message=jsonArray.getJSONObject(0);
                                String message=jsonObject_message.getString("DisplayMessage");
                                Toast.makeText(EditSectionCheckboxListActivity.this,message,Toast.LENGTH_SHORT).show();

                            }

                        }catch (Exception e){
                            // Parse failures, such as a missing key or an empty array, are only
                            // printed, and the screen keeps whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp.example/services/ManageJobsService.asmx/GetSectionListByBatchId");

            }
        });


        // Without batch ids no request is made: the search bar is hidden and the user is asked to
        // pick a batch first.
        if(appController.getEditJob_BatchId()!=null){

            // For example, batch ids 3 and 7 become "3,7", which is sent as batchId.
            joined = TextUtils.join(",", appController.getEditJob_BatchId());

            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("sectionId","0");
            params.put("academicId",appController.getAcademicIdEditJob());
            params.put("batchId",joined);
            params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
            params.put("parityType",appController.getLoginUserParity());
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // An empty searchKey requests every section of the joined batches, with no name
            // filter.
            params.put("searchKey","");

            new PostCallWSTask(EditSectionCheckboxListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonFromNet);

                        // Getting JSON Array node
                        JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                        //getting status code
                        JSONObject jsonObject_statusCode=jsonArray.getJSONObject(0);
                        String StatusCode=jsonObject_statusCode.getString("StatusCode");

                        if(StatusCode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            recycler_section_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            // Rows are built unticked here; ticking happens below, from the
                            // selection already stored in AppController.
                            array_section_recycler = new ArrayList<>();

                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject json_data = jsonArray.getJSONObject(i);

                                SectionRecyclerPOJO sectionRecyclerPOJO = new SectionRecyclerPOJO();
                                sectionRecyclerPOJO.setSectionID(json_data.getString("SECTIONID"));
                                sectionRecyclerPOJO.setSectionName(json_data.getString("SECTIONNAME"));
                                array_section_recycler.add(sectionRecyclerPOJO);
                            }

                            // Stores the full section count for the joined batches, taken before
                            // any search narrows the list.
                            appController.setEditJObSectionSize(array_section_recycler.size());

                            //getting which items are selected id
                            if (appController.getSelectedSectionEditJobId() != null) {

                                // The stored selection is a comma-separated id string: "12,15"
                                // splits to ["12","15"], and each row whose SECTIONID equals one
                                // of them is ticked and its id added to collction_section.
                                String[] ar_division = appController.getSelectedSectionEditJobId().split(",");

                                // loop through the loaded sections
                                for (int i = 0; i < array_section_recycler.size(); i++) {
                                    // looping through the previously selected section ids
                                    for (String divis : ar_division) {

                                        if (array_section_recycler.get(i).getSectionID().equals(divis)) {

                                            collction_section.add(divis);
                                            array_section_recycler.get(i).setSelected(true);
                                            // The list is pushed to AppController inside the loop,
                                            // after each match; if no id matches, this setter is
                                            // not called here and AppController keeps its earlier
                                            // value.
                                            appController.setEditJobselectedSectionID(collction_section);
                                        }
                                    }
                                }

                            }

                            //getting which items are selected name
                            if (appController.getSelectedSectionEditJobName() != null) {

                                // Names are matched in the same way but only fill
                                // collction_section_name; whether a row is ticked depends on ids
                                // alone.
                                String[] ar_division1 = appController.getSelectedSectionEditJobName().split(",");

                                // loop through the loaded sections
                                for (int i = 0; i < array_section_recycler.size(); i++) {
                                    // looping through the previously selected section names
                                    for (String divis1 : ar_division1) {

                                        if (array_section_recycler.get(i).getSectionName().equals(divis1)) {

                                            collction_section_name.add(divis1);
                                            appController.setEditJobSelectedSectionNAme(collction_section_name);
                                        }
                                    }
                                }

                            }

                            sectionCreateJobRecyclerAdapter = new SectionCreateJobRecyclerAdapter(EditSectionCheckboxListActivity.this, array_section_recycler);
                            recycler_section_list.setLayoutManager(new LinearLayoutManager(EditSectionCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_section_list.setAdapter(sectionCreateJobRecyclerAdapter);

                            // Registered only on the first successful load; a tap toggles the row
                            // at that position and mirrors the change in both collections and in
                            // AppController, so the selection there is always current without the
                            // done button.
                            recycler_section_list.addOnItemTouchListener(new RecyclerItemClickListener(EditSectionCheckboxListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) throws JSONException {

                                    array_section_recycler.get(position).setSectionID(array_section_recycler.get(position).getSectionID());
                                    // A ticked row is unticked, and its id and name are removed by
                                    // value from the two lists.
                                    if (array_section_recycler.get(position).isSelected()) {
                                        array_section_recycler.get(position).setSelected(false);
                                        collction_section.remove(array_section_recycler.get(position).getSectionID());
                                        collction_section_name.remove(array_section_recycler.get(position).getSectionName());

                            appController.setEditJobselectedSectionID(collction_section);
                            appController.setEditJobSelectedSectionNAme(collction_section_name);


                        } else {
                            // An unticked row is ticked, and its id and name are appended before
                            // both lists are stored again.
                            array_section_recycler.get(position).setSelected(true);
                            collction_section.add(array_section_recycler.get(position).getSectionID());
                            collction_section_name.add(array_section_recycler.get(position).getSectionName());
                            appController.setEditJobselectedSectionID(collction_section);
                            appController.setEditJobSelectedSectionNAme(collction_section_name);

                        }
                    }
                }));

            }else {

                // A failed initial load shows the no-data view and the server message, and it
                // hides the search bar, so no search can be made afterwards.
                no_data.setVisibility(View.VISIBLE);
                recycler_section_list.setVisibility(View.GONE);
                linear_Search.setVisibility(View.GONE);

                JSONObject jsonObject_message=jsonArray.getJSONObject(0);
                String message=jsonObject_message.getString("DisplayMessage");
                Toast.makeText(EditSectionCheckboxListActivity.this,message,Toast.LENGTH_SHORT).show();

            }

        }catch (Exception e){
            // Exceptions while parsing or building rows are printed only; no list or message is
            // shown in that case.
            e.printStackTrace();
        }
    }
}).execute("https://erp.example/services/ManageJobsService.asmx/GetSectionListByBatchId");



        }else {

            // The toast text is fixed here, unlike the done-button prompt, which uses
            // DYNAMICLABEL.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(this,"First Select Batch",Toast.LENGTH_SHORT).show();

        }




        // The done button never sends data itself; the selection is already in AppController from
        // the initial load and the taps.
        done_btn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// Both a null id list and an empty one keep the screen open with the same prompt; only a list of
// one or more ids lets it close.
if (appController.getEditJobselectedSectionID() != null) {

        int selected_section_size = appController.getEditJobselectedSectionID().size();
        if (selected_section_size == 0) {

                Toast.makeText(EditSectionCheckboxListActivity.this, "Select at least one "+DYNAMICLABEL, Toast.LENGTH_SHORT).show();

                } else {

        // Closing is the whole hand-off; whichever screen comes next reads the selection from
        // AppController.
        finish();
        }

        } else {

        Toast.makeText(EditSectionCheckboxListActivity.this, "Select at least one "+DYNAMICLABEL, Toast.LENGTH_SHORT).show();

        }

        }
        });









        }
        }
