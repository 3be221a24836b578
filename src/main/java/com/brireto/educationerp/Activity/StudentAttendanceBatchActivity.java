/*
 * Lists the batches for an already chosen course so the user can pick one for attendance. On
 * creation it first requests the active academic year and takes the record after the status
 * element. If the application object holds a course id, it then requests that course's batches and
 * fills the list. Editing the search box repeats the batch request with the typed text as the
 * search key. Tapping a row stores its batch id and name on the shared AppController and closes
 * the screen. Each response is a JSON array whose element 0 carries StatusCode and, on failure,
 * DisplayMessage.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentAttendanceBatchActivity  extends AppCompatActivity {

    /**
     * Request body for whichever call is built next. Every path assigns a new HashMap before
     * filling it, so a map already passed to a PostCallWSTask is not changed by a later request.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    ListView listView_batch_list;
    /**
     * Batch rows behind the list's current adapter. A successful batch response replaces this list
     * and the adapter together, so a clicked position indexes the same rows the user sees.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    /**
     * Only the academic-year response fills these, so current_academicID is null until then.
     * current_academicName is stored but this class never reads it.
     */
    String current_academicID,current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_batch);

        final Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Entity, branch, role and employee values come from this preferences file. Missing ints
        // are sent as "0" and a missing employee id as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries the course id used by the batch requests and receives the
        // batch the user picks.
        appController=(AppController)getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search=(LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name=(EditText) findViewById(R.id.edt_search_by_name);
        no_data=(TextView) findViewById(R.id.no_data);
        listView_batch_list=(ListView) findViewById(R.id.listView_batch_list);


        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);



        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every edit of the search text sends a full batch request, so typing five characters
        // issues five separate requests.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                params=new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Depends on the academic-year response having already set current_academicID;
                // before it arrives this puts null into the map.
                params.put("academicId",current_academicID);
                params.put("courseId",appController.getStudentAttendanceCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The typed text narrows the batches on the server side; an emptied box sends an
                // empty key, the same request as the initial load.
                params.put("searchKey",edt_search_by_name.getText().toString());

                new PostCallWSTask(StudentAttendanceBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {

                            JSONObject jsonrootObject = new JSONObject(result);
                            JSONArray jsonarrylinkList = jsonrootObject.getJSONArray("BatchList");
                            // getJSONArray throws if BatchList is absent, and getJSONObject(0)
                            // throws on an empty array. Both land in the catch below, which only
                            // logs and leaves the list as it was.
                            JSONObject jObj = jsonarrylinkList.getJSONObject(0);
                            String statuscode = jObj.getString("StatusCode");

                            // StatusCode is compared as text, so only the exact string "200"
                            // counts as success.
                            if (statuscode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();

                                // element 0 holds the status, batch records follow
                                for (int i = 1; i < jsonarrylinkList.length(); i++) {

                                    JSONObject jObjRecords = jsonarrylinkList.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO getSet = new StudentCertiBatchSpinnerPOJO();

                                    getSet.setBatchID(jObjRecords.getString("BATCHID"));
                                    getSet.setBatchName(jObjRecords.getString("BATCHNAME"));

                                    array_batch_spinner.add(getSet);
                                }

                                // A new adapter is built rather than updating the old one. Because
                                // array_batch_spinner and the adapter are replaced at the same
                                // point, click positions stay aligned with the shown rows.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentAttendanceBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                // Unlike the failure branch of the initial load, a failed search
                                // leaves the search bar visible, so the user can keep editing the
                                // query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);

                                String displaymsg = jObj.getString("DisplayMessage");

                                Toast.makeText(StudentAttendanceBatchActivity.this, displaymsg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }
        });

        // The first call needs only entity and branch. Its result supplies the academic id that
        // every batch request sends.
        params=new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(StudentAttendanceBatchActivity.this,params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonrootObject = new JSONObject(result);
                    JSONArray jsonarrylinkList = jsonrootObject.getJSONArray("ManageJobInformation");
                    JSONObject jObj = jsonarrylinkList.getJSONObject(0);
                    String statuscode = jObj.getString("StatusCode");

                    if (statuscode.equals("200")) {

                        // Element 1 is taken as the current academic year and any later records
                        // are ignored. A success response holding only the status element makes
                        // this throw into the catch, so no batch request follows.
                        JSONObject jsonObject_current_AcademicYear= jsonarrylinkList.getJSONObject(1);
                        current_academicID=jsonObject_current_AcademicYear.getString("ACADEMICID");
                        current_academicName=jsonObject_current_AcademicYear.getString("ACADEMICNAME");

                        // Batches are requested only when a course id is stored on the application
                        // object. Otherwise the search bar is hidden and a toast asks the user to
                        // select a course.
                        if(appController.getStudentAttendanceCourseId()!=null){

                            params=new HashMap<>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId",current_academicID);
                            params.put("courseId",appController.getStudentAttendanceCourseId());
                            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            params.put("parityType", appController.getLoginUserParity());
                            // An empty key asks for all batches of the course.
                            params.put("searchKey","");

                            new PostCallWSTask(StudentAttendanceBatchActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {

                                    try {

                                        JSONObject jsonrootObject = new JSONObject(result);
                                        JSONArray jsonarrylinkList = jsonrootObject.getJSONArray("BatchList");
                                        JSONObject jObj = jsonarrylinkList.getJSONObject(0);
                                        String statuscode = jObj.getString("StatusCode");

                                        if (statuscode.equals("200")) {

                                            no_data.setVisibility(View.GONE);
                                            listView_batch_list.setVisibility(View.VISIBLE);
                                            // The search bar is shown only once a batch list has
                                            // loaded, and is hidden again below when the status is
                                            // not "200".
                                            linear_search.setVisibility(View.VISIBLE);

                                            array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();

                                            // Example: a four-object array yields three batches
                                            // from indices 1 to 3. An array holding only the
                                            // status yields an empty list, which still replaces
                                            // the old adapter.
                                            for (int i = 1; i < jsonarrylinkList.length(); i++) {

                                                JSONObject jObjRecords = jsonarrylinkList.getJSONObject(i);

                                                StudentCertiBatchSpinnerPOJO getSet = new StudentCertiBatchSpinnerPOJO();

                                                getSet.setBatchID(jObjRecords.getString("BATCHID"));
                                                getSet.setBatchName(jObjRecords.getString("BATCHNAME"));

                                                array_batch_spinner.add(getSet);
                                            }

                                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentAttendanceBatchActivity.this, array_batch_spinner);
                                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                                        } else {

                                            no_data.setVisibility(View.VISIBLE);
                                            listView_batch_list.setVisibility(View.GONE);
                                            linear_search.setVisibility(View.GONE);

                                            String displaymsg = jObj.getString("DisplayMessage");

                                            Toast.makeText(StudentAttendanceBatchActivity.this, displaymsg, Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");


                        }else{

                            linear_search.setVisibility(View.GONE);
                            Toast.makeText(StudentAttendanceBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
                        }


                    } else {

                        // On a failed year lookup no batch request is made. current_academicID
                        // then stays null for any later search.
                        String displaymsg = jObj.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displaymsg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");



        // Selecting a row hands its id and name back through AppController and closes the screen.
        // A row can only be clicked once an adapter, and with it array_batch_spinner, has been
        // set.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                appController.setStudentAttendanceBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setStudentAttendanceBatchNAme(array_batch_spinner.get(position).getBatchName());
                finish();

            }
        });



    }
}
