/*
 * Shows the subjects available for an exam timetable entry, lets the user filter them by name, and
 * stores the tapped subject in the shared AppController before closing. On start it posts the
 * entity and branch ids to the academic-year service. Only if that reply's status is "200" does it
 * post a second request to the subject-list service. The batch, section and year ids for that
 * request come from a different set of AppController getters for each of three mode flags
 * ("CreateAdd", "EDitAdd", "EDitEDIT"). Each text change in the search box repeats the subject
 * request with the typed text as searchKey, and a tap writes the subject's id and name through the
 * setter pair that matches the same flag. The fields params, array_subject_list and
 * active_acdemicID are shared by these callbacks and replaced on each request or response.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Student.Examination.SubjectExamTimetablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.SubjectExamTimetableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageExamTimeTableSubjectActivity extends AppCompatActivity {
    /**
     * Shown in place of the list whenever a subject request returns a status other than "200".
     */
    TextView no_data;
    /**
     * Application-wide object that carries the mode flag and the batch, section and year ids into
     * this screen, and receives the chosen subject back from it.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Filled only from the academic-year reply, so it stays null until that first request has
     * succeeded.
     */
    String active_acdemicID, active_academicName;
    /**
     * Backs the adapter and is indexed by list position on tap. Each successful subject reply
     * builds a new list, so the adapter and this field always refer to the same list.
     */
    ArrayList<SubjectExamTimetablePOJO> array_subject_list;
    SubjectExamTimetableAdapter subjectExamTimetableAdapter;
    ListView listView_subject;
    /**
     * Request body for the web calls; every request assigns a new map here before posting, rather
     * than reusing the previous one.
     */
    Map<String, String> params;
    EditText edt_search_by_name;
    /**
     * Search row, made visible only after the initial subject load succeeds and hidden when that
     * load fails; replies to later searches leave it as it is.
     */
    LinearLayout linear_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_exam_time_table_subject);

        // This typeface is applied to the search box and the no-data text below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Private preferences that hold the login entity id, branch id and education type. Missing
        // ints are read as 0 and a missing type as an empty string, and these values are sent as
        // they are.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The application object must be an AppController, or this cast throws and the screen
        // fails to open.
        appController= (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_search= (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name= (EditText) findViewById(R.id.edt_search_by_name);
        no_data= (TextView) findViewById(R.id.no_data);
        listView_subject= (ListView) findViewById(R.id.listView_subject);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        // Back arrow simply closes the screen; no subject is stored in AppController on this path.
        ImageView btn_back= (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the whole request on each edit, so the reply reflects the current text
                // and the current AppController values at that moment.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The mode flag must be non-null here, because equals is called on it directly.
                // The three checks are independent, and when the flag matches none of them the
                // request goes out without academicyearId, batchId or sectionId.
                if (appController.getAddEditCreateTimeTableSubjectFlag().equals("CreateAdd")) {
                    // In "CreateAdd" the year comes from the earlier academic-year reply, so
                    // typing before that reply arrives sends a null year id.
                    params.put("academicyearId", active_acdemicID);
                    params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                    params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
                }
                if (appController.getAddEditCreateTimeTableSubjectFlag().equals("EDitAdd")) {
                    params.put("academicyearId", appController.getEdit_selected_academicID());
                    params.put("batchId", appController.getEdit_Selected_batchID());
                    params.put("sectionId", appController.getEdit_Selected_sectionID());
                }
                if (appController.getAddEditCreateTimeTableSubjectFlag().equals("EDitEDIT")) {
                    params.put("academicyearId", appController.getEditTimeAcademicYearId());
                    params.put("batchId", appController.getEditTimeBatchId());
                    params.put("sectionId", appController.getEditTimeSectionID());
                }
                params.put("educationType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
                // Sends the full box text, not just the changed characters; clearing the box sends
                // an empty key, the same value the initial load uses.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Same reply handling as the initial load: element 0 of ExamTimeTableInformation
                // carries StatusCode and DisplayMessage, and later elements are subjects.
                new PostCallWSTask(ManageExamTimeTableSubjectActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jArray_LIst = jsonObj.getJSONArray("ExamTimeTableInformation");


                                // The first array element is read as a status record, never as a
                                // subject.
                                JSONObject c_JSonObject = jArray_LIst.getJSONObject(0);


                                String res_status = c_JSonObject.getString("StatusCode");
                                // Status is compared as text, so a reply carrying a numeric 200
                                // would make getString return "200" and still match.
                                if (res_status.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_subject.setVisibility(View.VISIBLE);
                                    array_subject_list=new ArrayList<SubjectExamTimetablePOJO>();
                                    // Starts at 1 to skip the status record; for example, an array
                                    // of four objects yields three subjects at list positions 0 to
                                    // 2.
                                    for (int i = 1; i < jArray_LIst.length(); i++) {
                                        c_JSonObject = jArray_LIst.getJSONObject(i);
                                        SubjectExamTimetablePOJO poj = new SubjectExamTimetablePOJO();
                                        poj.setSubjectID(c_JSonObject.getString("SUBJECTID"));
                                        poj.setSubjectNAme(c_JSonObject.getString("SUBJECTNAME"));
                                        array_subject_list.add(poj);
                                    }
                                    // A new adapter is created and set, rather than the old one
                                    // being updated, which keeps the adapter's data and
                                    // array_subject_list in step for the tap handler.
                                    subjectExamTimetableAdapter = new SubjectExamTimetableAdapter(ManageExamTimeTableSubjectActivity.this, array_subject_list);
                                    listView_subject.setAdapter(subjectExamTimetableAdapter);


                                } else {
                                    // On a non-200 reply the list is hidden but the search row
                                    // stays visible, so the user can change the text and search
                                    // again.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_subject.setVisibility(View.GONE);
                                    String res_message = c_JSonObject.getString("DisplayMessage");
                                    Toast.makeText(ManageExamTimeTableSubjectActivity.this, res_message, Toast.LENGTH_SHORT).show();
                                }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-server.example/services/ManageExamTimeTableService.asmx/GetSubjectList");
            }
        });

        // The academic-year call needs only the entity and branch ids; the subject request is
        // built later inside its callback.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The subject request is nested inside this callback so that, in "CreateAdd" mode,
        // active_acdemicID is known before it is sent.
        new PostCallWSTask(ManageExamTimeTableSubjectActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    Log.e("year res",jsonObj.toString());
                    // The AcademicYearList reply follows the same layout, with a status record at
                    // index 0 and data from index 1 onward.
                    JSONArray jArray_LIst = jsonObj.getJSONArray("AcademicYearList");
                    JSONObject c_JSonObject = jArray_LIst.getJSONObject(0);
                    String res_status = c_JSonObject.getString("StatusCode");
                    if (res_status.equals("200")) {
                        // Index 1, the first entry after the status record, is taken as the active
                        // year. If the array holds only the status record, this call throws, the
                        // catch below swallows it, and no subject request is made.
                        active_acdemicID = jArray_LIst.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jArray_LIst.getJSONObject(1).getString("ACADEMICNAME");

                        // The flag decides which AppController getters supply the batch, section
                        // and year. An unmatched flag sends no subject request, so the list stays
                        // as laid out.
                        if(appController.getAddEditCreateTimeTableSubjectFlag().equals("CreateAdd")){
                            //CreateAdd
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                            // Only this mode uses the year from the reply; the two edit modes send
                            // the year id already stored in AppController.
                            params.put("academicyearId",active_acdemicID);
                            params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                            params.put("educationType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
                            params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
                            // An empty search key on the first load, matching what a cleared
                            // search box sends later.
                            params.put("searchKey", "");


                            // Logs the parameters sent in "CreateAdd" mode; the values are read
                            // again from preferences and AppController, not from the params map.
                            Log.e("PAram","entityId  "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0))+"   branchId "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0))+" ***  academicyearId "+active_acdemicID+" batchId " + appController.getCreate_Examtimetable_BatchID()+"  educationType "+sharedpreferences.getString(getString(R.string.key_login_istype), "")+"    sectionId"+appController.getCreate_Examtimetable_SectionID());

                            new PostCallWSTask(ManageExamTimeTableSubjectActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                                        Log.e("In ","GetSubjectList CreateAdd"+jsonObj.toString());
                                        JSONArray jArray_LIst = jsonObj.getJSONArray("ExamTimeTableInformation");
                                        JSONObject c_JSonObject = jArray_LIst.getJSONObject(0);
                                        String res_status = c_JSonObject.getString("StatusCode");
                                        if (res_status.equals("200")) {
                                            no_data.setVisibility(View.GONE);
                                            listView_subject.setVisibility(View.VISIBLE);
                                            // The search row is revealed only when the initial
                                            // load succeeds, so searching is offered only after at
                                            // least one good subject reply.
                                            linear_search.setVisibility(View.VISIBLE);
                                            array_subject_list=new ArrayList<SubjectExamTimetablePOJO>();
                                            // Same skip of element 0 as in the search handler; a
                                            // reply that holds only a status record gives an empty
                                            // list with the list view shown.
                                            for (int i = 1; i < jArray_LIst.length(); i++) {
                                                c_JSonObject = jArray_LIst.getJSONObject(i);
                                                SubjectExamTimetablePOJO poj = new SubjectExamTimetablePOJO();
                                                poj.setSubjectID(c_JSonObject.getString("SUBJECTID"));
                                                poj.setSubjectNAme(c_JSonObject.getString("SUBJECTNAME"));
                                                array_subject_list.add(poj);
                                            }
                                            subjectExamTimetableAdapter = new SubjectExamTimetableAdapter(ManageExamTimeTableSubjectActivity.this, array_subject_list);
                                            listView_subject.setAdapter(subjectExamTimetableAdapter);


                                        } else {
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_subject.setVisibility(View.GONE);
                                            // On failure the search row is hidden as well, unlike
                                            // after a failed search, so the user cannot retry from
                                            // this screen.
                                            linear_search.setVisibility(View.GONE);
                                            String res_message = c_JSonObject.getString("DisplayMessage");
                                            Toast.makeText(ManageExamTimeTableSubjectActivity.this, res_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-server.example/services/ManageExamTimeTableService.asmx/GetSubjectList");


                        }else if(appController.getAddEditCreateTimeTableSubjectFlag().equals("EDitAdd")){
                            //EDitAdd
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                            // "EDitAdd" mode reads the batch, section and year through the
                            // Edit_selected getters on AppController.
                            params.put("academicyearId", appController.getEdit_selected_academicID());
                            params.put("batchId", appController.getEdit_Selected_batchID());
                            // Education type is sent as a plain string from preferences, in the
                            // same way for all three modes.
                            params.put("educationType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
                            params.put("sectionId", appController.getEdit_Selected_sectionID());
                            params.put("searchKey", "");


                            new PostCallWSTask(ManageExamTimeTableSubjectActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                                        Log.e("In ","GetSubjectList EDitAdd"+jsonObj.toString());
                                        JSONArray jArray_LIst = jsonObj.getJSONArray("ExamTimeTableInformation");
                                        JSONObject c_JSonObject = jArray_LIst.getJSONObject(0);
                                        String res_status = c_JSonObject.getString("StatusCode");
                                        // Success handling here is the same as in the "CreateAdd"
                                        // branch; only the source of the request ids differs.
                                        if (res_status.equals("200")) {
                                            no_data.setVisibility(View.GONE);
                                            listView_subject.setVisibility(View.VISIBLE);
                                            linear_search.setVisibility(View.VISIBLE);
                                            array_subject_list=new ArrayList<SubjectExamTimetablePOJO>();
                                            for (int i = 1; i < jArray_LIst.length(); i++) {
                                                c_JSonObject = jArray_LIst.getJSONObject(i);
                                                SubjectExamTimetablePOJO poj = new SubjectExamTimetablePOJO();
                                                poj.setSubjectID(c_JSonObject.getString("SUBJECTID"));
                                                poj.setSubjectNAme(c_JSonObject.getString("SUBJECTNAME"));
                                                array_subject_list.add(poj);
                                            }
                                            subjectExamTimetableAdapter = new SubjectExamTimetableAdapter(ManageExamTimeTableSubjectActivity.this, array_subject_list);
                                            listView_subject.setAdapter(subjectExamTimetableAdapter);


                                        } else {
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_subject.setVisibility(View.GONE);
                                            // The search row is hidden on failure, as in the other
                                            // initial-load branches.
                                            linear_search.setVisibility(View.GONE);
                                            String res_message = c_JSonObject.getString("DisplayMessage");
                                            Toast.makeText(ManageExamTimeTableSubjectActivity.this, res_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-server.example/services/ManageExamTimeTableService.asmx/GetSubjectList");


                        }else if(appController.getAddEditCreateTimeTableSubjectFlag().equals("EDitEDIT")){
                            //EDitEDIT
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                            // "EDitEDIT" mode reads the year, batch and section through the
                            // EditTime getters, a third distinct set of AppController values.
                            params.put("academicyearId", appController.getEditTimeAcademicYearId());
                            params.put("batchId", appController.getEditTimeBatchId());
                            params.put("educationType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
                            params.put("sectionId", appController.getEditTimeSectionID());
                            params.put("searchKey", "");


                            new PostCallWSTask(ManageExamTimeTableSubjectActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                                        Log.e("In ","GetSubjectList EDitEDIT"+jsonObj.toString());
                                        JSONArray jArray_LIst = jsonObj.getJSONArray("ExamTimeTableInformation");
                                        JSONObject c_JSonObject = jArray_LIst.getJSONObject(0);
                                        String res_status = c_JSonObject.getString("StatusCode");
                                        if (res_status.equals("200")) {
                                            no_data.setVisibility(View.GONE);
                                            listView_subject.setVisibility(View.VISIBLE);
                                            linear_search.setVisibility(View.VISIBLE);
                                            // The list is rebuilt from the reply, skipping the
                                            // status record at index 0.
                                            array_subject_list=new ArrayList<SubjectExamTimetablePOJO>();
                                            for (int i = 1; i < jArray_LIst.length(); i++) {
                                                c_JSonObject = jArray_LIst.getJSONObject(i);
                                                SubjectExamTimetablePOJO poj = new SubjectExamTimetablePOJO();
                                                poj.setSubjectID(c_JSonObject.getString("SUBJECTID"));
                                                poj.setSubjectNAme(c_JSonObject.getString("SUBJECTNAME"));
                                                array_subject_list.add(poj);
                                            }
                                            subjectExamTimetableAdapter = new SubjectExamTimetableAdapter(ManageExamTimeTableSubjectActivity.this, array_subject_list);
                                            listView_subject.setAdapter(subjectExamTimetableAdapter);


                                        } else {
                                            // On failure the no-data text is shown and the
                                            // server's DisplayMessage appears as a toast.
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_subject.setVisibility(View.GONE);
                                            linear_search.setVisibility(View.GONE);
                                            String res_message = c_JSonObject.getString("DisplayMessage");
                                            Toast.makeText(ManageExamTimeTableSubjectActivity.this, res_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-server.example/services/ManageExamTimeTableService.asmx/GetSubjectList");


                        }

                    } else {
                        // A failed academic-year reply only shows its message; no subject request
                        // follows, and the list and search row stay in their layout state.
                        String res_message = c_JSonObject.getString("DisplayMessage");
                        Toast.makeText(ManageExamTimeTableSubjectActivity.this, res_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-server.example/services/CommonData.asmx/GetAcademicYearList");


        // The tapped position indexes array_subject_list directly, which is valid because the
        // adapter shown was built from that same list.
        listView_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                

                // Checked against the same flag as the request, so the selection goes to the
                // AppController fields that belong to that mode. If none match, the tap does
                // nothing and the screen stays open.
                if(appController.getAddEditCreateTimeTableSubjectFlag().equals("CreateAdd")){
                    // The create-mode setters receive the chosen subject's id and name.
                    appController.setCreate_Examtimetable_subjectID(array_subject_list.get(position).getSubjectID());
                    appController.setCreate_Examtimetable_subjectNAme(array_subject_list.get(position).getSubjectNAme());
                    // Closes the screen once the choice is stored; the stored values remain in the
                    // application object after this activity ends.
                    finish();
                }
                if(appController.getAddEditCreateTimeTableSubjectFlag().equals("EDitAdd")){
                    // In "EDitAdd" mode the choice goes into the Edit_update setters.
                    appController.setEdit_update_SubjectID(array_subject_list.get(position).getSubjectID());
                    appController.setEdit_update_SubjectNAme(array_subject_list.get(position).getSubjectNAme());
                    finish();
                }
                if(appController.getAddEditCreateTimeTableSubjectFlag().equals("EDitEDIT")){
                    // In "EDitEDIT" mode the choice goes into the Subject_Selected setters.
                    appController.setSubject_SelectedID(array_subject_list.get(position).getSubjectID());
                    appController.setSubject_SelectedName(array_subject_list.get(position).getSubjectNAme());
                    finish();
                }
            }
        });


    }
}
