/*
 * Lets the user pick a subject for marksheet generation, based on the academic year, batch,
 * section and exam chosen before this screen opened, then closes. Login ids come from the
 * EducationERP preferences, and the earlier selections come from the shared AppController. An
 * initial request with an empty search key runs only when a section id is held. Each edit of the
 * search box repeats the request with the typed text. Rows after the status record at index 0
 * become SubjectListPOJO items in the list, and tapping one stores its id and name in
 * AppController and finishes the activity.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.SubjectListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenerateMarksheetSubjectActivity extends AppCompatActivity {
    Map<String,String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    String ISTYPE,ISALLOWVISION;
    TextView no_data;
    EditText edt_search_by_name;
    ListView listView_subject;
    /**
     * Subjects from the latest successful response. The item click handler indexes into this list
     * by position.
     */
    ArrayList<SubjectListPOJO> array_subject_list;
    LinearLayout linear_search;
    String current_academicID,current_academicName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_marksheet_subject);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object supplies the earlier marksheet selections and receives the chosen
        // subject.
        appController = (AppController)getApplicationContext();
        Typeface.createFromAsset(this.getAssets(),"fonts/fontawesome-webfont.ttf");

        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // Becomes the text "true" or "false" (false when the key is missing). It is later compared
        // as text to choose which divisionId is sent.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        linear_search = (LinearLayout)findViewById(R.id.linear_search);
        edt_search_by_name =(EditText)findViewById(R.id.edt_search_by_name);
        no_data = (TextView)findViewById(R.id.no_data);
        listView_subject =(ListView)findViewById(R.id.listView_subject);

        edt_search_by_name.setTypeface(font);
        no_data.setTypeface(font);
        //----------------------------------------------btn back click
        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GenerateMarksheetSubjectActivity.this.finish();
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
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId",appController.getActiveAcademicGenerateMarksheet());
                params.put("batchId",appController.getGenerateMArksheetBatchID());
                params.put("sectionId",appController.getGenerateMArksheetSectionID());
                // With "true" the chosen division id is sent, and otherwise the fixed value "-10".
                // Because the flag is always one of these two strings, divisionId is always
                // present in the request.
                if(ISALLOWVISION.equals("true")){
                    params.put("divisionId",appController.getGenerateMArksheetDivisionID());
                }else if(ISALLOWVISION.equals("false")){
                    params.put("divisionId","-10");
                }
                // A missing role id is sent as "0" and a missing employee id as empty text.
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("examId",appController.getActive_genartae_marksheet_examID());
                // The current box text is the filter; an emptied box sends an empty key, the same
                // as the initial load.
                params.put("searchKey",edt_search_by_name.getText().toString());

                new PostCallWSTask(GenerateMarksheetSubjectActivity.this, params, new GetJSONListener(){
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            String json_string = jsonFromNet;
                            JSONObject obj = new JSONObject(json_string);
                            // Expected shape: an object whose "GenerateMarksheetInformation" array
                            // holds the status record first and then the subject rows. A parse
                            // error or missing key jumps to the catch below, where it is only
                            // printed.
                            JSONArray jsonArray = obj.getJSONArray("GenerateMarksheetInformation");
                            // Only the text "200" counts as success; any other status shows the
                            // server's DisplayMessage.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_subject.setVisibility(View.VISIBLE);

                                array_subject_list =new ArrayList<SubjectListPOJO>();
                                // Starts at 1 to skip the status record. For example, an array of
                                // length 3 yields 2 subjects, and an array of length 1 yields an
                                // empty list.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    SubjectListPOJO subjectListPOJO = new SubjectListPOJO();

                                    subjectListPOJO.setSubjectId(jsonobject.getString("SUBJECTID"));
                                    subjectListPOJO.setSubjectName(jsonobject.getString("SUBJECTNAME"));
                                    array_subject_list.add(subjectListPOJO);

                                }
                                // A fresh adapter over the new list keeps the rows shown in step
                                // with array_subject_list, which the click handler reads.
                                SubjectListAdapter subjectListAdapter =new SubjectListAdapter(GenerateMarksheetSubjectActivity.this,array_subject_list);
                                listView_subject.setAdapter(subjectListAdapter);
                            }else{
                                // A failed search hides the list but leaves the search row
                                // visible, so the query can still be changed.
                                no_data.setVisibility(View.VISIBLE);
                                listView_subject.setVisibility(View.GONE);

                                String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(GenerateMarksheetSubjectActivity.this,Message,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/GenerateMarksheetService.asmx/FillSubjectList");
            }
        });
        // The first load needs a section chosen beforehand. The batch, exam and academic year ids
        // are sent as held, without a check of their own.
        if (appController.getGenerateMArksheetSectionID() != null) {
            //----------------------------------------------fill subject list
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId",appController.getActiveAcademicGenerateMarksheet());
            params.put("batchId",appController.getGenerateMArksheetBatchID());
            params.put("sectionId", appController.getGenerateMArksheetSectionID());
            if(ISALLOWVISION.equals("true")){
                params.put("divisionId",appController.getGenerateMArksheetDivisionID());
            }else if(ISALLOWVISION.equals("false")){
                params.put("divisionId","-10");
            }
            params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("examId",appController.getActive_genartae_marksheet_examID());
            // An empty key asks for the unfiltered subject list.
            params.put("searchKey","");


            new PostCallWSTask(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {


                        String json_string = jsonFromNet;
                        JSONObject obj = new JSONObject(json_string);
                        JSONArray jsonArray = obj.getJSONArray("GenerateMarksheetInformation");

                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_subject.setVisibility(View.VISIBLE);
                            // The search row is shown only after a successful first load.
                            linear_search.setVisibility(View.VISIBLE);

                            array_subject_list =new ArrayList<SubjectListPOJO>();
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonobject = jsonArray.getJSONObject(i);
                                SubjectListPOJO subjectListPOJO = new SubjectListPOJO();

                                subjectListPOJO.setSubjectId(jsonobject.getString("SUBJECTID"));
                                subjectListPOJO.setSubjectName(jsonobject.getString("SUBJECTNAME"));
                                array_subject_list.add(subjectListPOJO);

                            }
                            SubjectListAdapter subjectListAdapter =new SubjectListAdapter(GenerateMarksheetSubjectActivity.this,array_subject_list);
                            listView_subject.setAdapter(subjectListAdapter);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                            listView_subject.setVisibility(View.GONE);
                            // A failed first load also hides the search row, unlike a failed
                            // search.
                            linear_search.setVisibility(View.GONE);

                            String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(GenerateMarksheetSubjectActivity.this,Message,Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/GenerateMarksheetService.asmx/FillSubjectList");

        }else{
            // Without a section the search row is hidden and no request is sent.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(GenerateMarksheetSubjectActivity.this,"First Select Section",Toast.LENGTH_SHORT).show();
        }
        listView_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes array_subject_list from the last successful load. The id and
                // name go to AppController, and finish then returns to the previous screen.
                appController.setGenerateMarksheetSubjectID(array_subject_list.get(position).getSubjectId());
                appController.setGenerateMarksheetSubjectNAme(array_subject_list.get(position).getSubjectName());
                GenerateMarksheetSubjectActivity.this.finish();

            }
        });
    }
}
