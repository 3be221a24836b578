/*
 * Lets the user pick a hostel fees structure for the hostel type chosen before this screen opened,
 * then closes. On creation it sends one request with an empty search key, but only when
 * AppController holds a hostel type id. Each edit of the search box sends the same request with
 * the typed text. A response holds a status record at index 0 followed by fee rows; these become
 * FillFeesStructurePOJO items, are stored in AppController and are shown in the list. Tapping a
 * row writes its id and name back to AppController and finishes the activity, so the choice is
 * handed back through that shared object rather than an activity result.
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

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFeesStructureAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeesStructureActivity extends AppCompatActivity {
    TextView no_data;
    EditText edt_search_by_name;
    LinearLayout linear_search;
    ListView listView_fees_stcructure;
    FillFeesStructureAdapter fillFeesStructureAdapter;
    /**
     * Rows from the latest successful response. The item click handler indexes into this list, so
     * it must stay in step with the adapter currently shown.
     */
    ArrayList<FillFeesStructurePOJO> array_fees_structure;
    /**
     * Rebuilt before every request; the initial load and each search replace it with a fresh map.
     */
    Map<String,String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_structure);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        listView_fees_stcructure =(ListView)findViewById(R.id.listView_fees_stcructure);
        // The login entity and branch ids are read from this file for every request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object serves as state shared between screens: it supplies the hostel
        // type and academic year ids and receives the capacity, the allocation, the fee list and
        // the final choice.
        appController = (AppController)getApplicationContext();
        Typeface.createFromAsset(this.getAssets(),"fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        linear_search =(LinearLayout)findViewById(R.id.linear_search);
        no_data =(TextView)findViewById(R.id.no_data);
        edt_search_by_name.setTypeface(font);
        no_data.setTypeface(font);
        //----------------------------------------------------------------btn back click
        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeesStructureActivity.this.finish();
            }
        });
        // Every text change, deletions included, sends a new request. Nothing here cancels or
        // waits for an earlier one.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params =new HashMap<String, String>();
                // A missing preference key gives 0, which is sent as the text "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("hosteltypeId",appController.getAssignHostelTypeId());
                params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                // The current box text is the filter; an emptied box sends an empty key, the same
                // as the initial load.
                params.put("searchKey",edt_search_by_name.getText().toString());

                new PostCallWSTask(FeesStructureActivity.this ,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            String json_string = jsonFromNet;
                            // Expected shape: an object whose
                            // "HostelStudentRegistrationInformation" array holds the status record
                            // first and then the fee rows. A parse error or missing key jumps to
                            // the catch below, where it is only printed.
                            JSONObject obj = new JSONObject(json_string);
                            JSONArray jsonArray = obj.getJSONArray("HostelStudentRegistrationInformation");
                            // Status is compared as text; only "200" counts as success, and any
                            // other value shows the server's DisplayMessage.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_fees_stcructure.setVisibility(View.VISIBLE);
                                // Record 0 also carries the total capacity and allocated-student
                                // counts, which are stored in AppController as they arrive.
                                appController.setCapacity_txt_fees(jsonArray.getJSONObject(0).getString("TOTALCAPACITY"));
                                appController.setAllocation_txt_fees(jsonArray.getJSONObject(0).getString("ALLOCATEDSTUDENT"));


                                array_fees_structure =new ArrayList<FillFeesStructurePOJO>();
                                // Starts at 1 to skip the status record. For example, an array of
                                // length 4 yields 3 fee rows, and an array of length 1 yields an
                                // empty list.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    FillFeesStructurePOJO fillFeesStructurePOJO = new FillFeesStructurePOJO();
                                    fillFeesStructurePOJO.setFeesStructureId(jsonobject.getString("HOSTELFEESID"));
                                    fillFeesStructurePOJO.setFeesStructureName(jsonobject.getString("FEESSTRUCTURENAME"));
                                    fillFeesStructurePOJO.setAmount(jsonobject.getString("AMOUNT"));
                                    fillFeesStructurePOJO.setDisplayValidFromDate(jsonobject.getString("DISPLAYVALIDFROMDT"));
                                    fillFeesStructurePOJO.setDisplayValidToDate(jsonobject.getString("DISPLAYVALIDTODT"));
                                    fillFeesStructurePOJO.setHostelDetailId(jsonobject.getString("HOSTELDTLID"));
                                    fillFeesStructurePOJO.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                                    array_fees_structure.add(fillFeesStructurePOJO);
                                }
                                // The same list object is kept in AppController and handed to the
                                // adapter.
                                appController.setStored_feesStructure_array(array_fees_structure);
                                // A new adapter replaces the old one instead of updating it, so
                                // the rows shown always match array_fees_structure as used by the
                                // click handler.
                                fillFeesStructureAdapter = new FillFeesStructureAdapter(FeesStructureActivity.this,array_fees_structure);
                                listView_fees_stcructure.setAdapter(fillFeesStructureAdapter);
                            }else{
                                // A failed search hides the list but leaves the search row
                                // visible, so the user can still change the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_fees_stcructure.setVisibility(View.GONE);
                                String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(FeesStructureActivity.this,Message,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageHostelStudentRegistrationService.asmx/FillFeesStructureList");

            }
        });
        // The first load needs a hostel type picked beforehand; without one the search row is
        // hidden and a prompt is shown instead.
        if (appController.getAssignHostelTypeId() != null) {
            params =new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hosteltypeId",appController.getAssignHostelTypeId());
            params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
            // An empty key asks for the unfiltered list.
            params.put("searchKey","");

            new PostCallWSTask(FeesStructureActivity.this ,params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        String json_string = jsonFromNet;
                        JSONObject obj = new JSONObject(json_string);
                        JSONArray jsonArray = obj.getJSONArray("HostelStudentRegistrationInformation");
                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_fees_stcructure.setVisibility(View.VISIBLE);
                            // The search row is shown only after a successful first load.
                            linear_search.setVisibility(View.VISIBLE);
                            appController.setCapacity_txt_fees(jsonArray.getJSONObject(0).getString("TOTALCAPACITY"));
                            appController.setAllocation_txt_fees(jsonArray.getJSONObject(0).getString("ALLOCATEDSTUDENT"));

                            array_fees_structure =new ArrayList<FillFeesStructurePOJO>();
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonobject = jsonArray.getJSONObject(i);
                                FillFeesStructurePOJO fillFeesStructurePOJO = new FillFeesStructurePOJO();
                                fillFeesStructurePOJO.setFeesStructureId(jsonobject.getString("HOSTELFEESID"));
                                fillFeesStructurePOJO.setFeesStructureName(jsonobject.getString("FEESSTRUCTURENAME"));
                                fillFeesStructurePOJO.setAmount(jsonobject.getString("AMOUNT"));
                                fillFeesStructurePOJO.setDisplayValidFromDate(jsonobject.getString("DISPLAYVALIDFROMDT"));
                                fillFeesStructurePOJO.setDisplayValidToDate(jsonobject.getString("DISPLAYVALIDTODT"));
                                fillFeesStructurePOJO.setHostelDetailId(jsonobject.getString("HOSTELDTLID"));
                                fillFeesStructurePOJO.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                                array_fees_structure.add(fillFeesStructurePOJO);
                            }
                            appController.setStored_feesStructure_array(array_fees_structure);
                            fillFeesStructureAdapter = new FillFeesStructureAdapter(FeesStructureActivity.this,array_fees_structure);
                            listView_fees_stcructure.setAdapter(fillFeesStructureAdapter);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                            listView_fees_stcructure.setVisibility(View.GONE);
                            // A failed first load also hides the search row, unlike a failed
                            // search.
                            linear_search.setVisibility(View.GONE);
                            String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(FeesStructureActivity.this,Message,Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageHostelStudentRegistrationService.asmx/FillFeesStructureList");

        }else{
            linear_search.setVisibility(View.GONE);
            Toast.makeText(FeesStructureActivity.this,"Select Hostel Name First",Toast.LENGTH_SHORT).show();
        }
        listView_fees_stcructure.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes array_fees_structure from the last successful load. The id and
                // name go to AppController, and finish then returns to the previous screen.
                appController.setAssignHostelFeesStrId(array_fees_structure.get(position).getFeesStructureId());
                appController.setAssignHostelFeesStrName(array_fees_structure.get(position).getFeesStructureName());
                FeesStructureActivity.this.finish();
            }
        });
    }
}
