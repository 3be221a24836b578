/*
 * Shows a searchable list of batches for the course already held in AppController and records the
 * batch the user taps. On start, getBatchListData posts the login ids from shared preferences, the
 * academic and course ids from AppController and an empty search key. Every edit of the search box
 * sends the same post again with the typed text. Both replies are parsed the same way: a first
 * status entry, then batch rows that replace the list and its adapter. Tapping a row writes that
 * batch's id and name to AppController and closes the screen.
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

public class SubjectAllocationBatchListActivity extends AppCompatActivity {
    AppController appController;
    EditText edt_search_by_name;
    LinearLayout linear_search;
    TextView no_data;
    ListView listView_batch_list;
    SharedPreferences sharedpreferences;
    String current_academicName, current_academicID;
    /**
     * Replaced with a new map before every request, so each call sends only the keys put for it
     * and nothing is left over from an earlier search.
     */
    Map<String, String> params;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    /**
     * Holds the rows of the latest successful reply; click positions index straight into it, so it
     * must stay the same list the current adapter was built from.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_allocation_batch_list);

        final Typeface googleFont_RalewaySemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface googleFont_RalewayRegular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Every request reads its login ids from this preferences file; a missing int key is sent
        // as "0" and a missing employee id as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        final Typeface fontawesomewebfont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);

        // Called only after the views above are found, because its reply handler changes their
        // visibility and fills the list.
        getBatchListData();

        edt_search_by_name.setTypeface(googleFont_RalewaySemiBold);
        no_data.setTypeface(googleFont_RalewaySemiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every change to the text, including clearing it, fires a new request with no delay:
        // typing "abc" sends three requests with search keys "a", "ab" and "abc".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same keys and sources as in getBatchListData, with only searchKey differing, so
                // a change to one parameter set should be made in both.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSubjectAllocationAcademicId());
                params.put("courseId", appController.getSubjectAllocationCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Text is sent as typed, with no trimming; clearing the box sends an empty key,
                // matching the request made on start.
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask wst = new PostCallWSTask(SubjectAllocationBatchListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject rootJsonObject;
                            JSONArray branchListArray;

                            rootJsonObject = new JSONObject(jsonFromNet);
                            branchListArray = rootJsonObject.getJSONArray("BatchList");

                            // first entry carries the status, the batches follow it
                            JSONObject jsonObjectMsg = branchListArray.getJSONObject(0);
                            String StatusStr = jsonObjectMsg.getString("StatusCode");
                            // Status is compared as text, so only the exact string "200" counts as
                            // success; any other value goes to the message branch.
                            if (StatusStr.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();
                                // Starting at index 1 skips the status entry, so a reply whose
                                // array has four entries yields three batches, and one with only
                                // the status entry yields an empty list.
                                for (int j = 1; j < branchListArray.length(); j++) {
                                    JSONObject jsonObject = branchListArray.getJSONObject(j);
                                    StudentCertiBatchSpinnerPOJO student_certi_batch_spinner_pojo = new StudentCertiBatchSpinnerPOJO();
                                    student_certi_batch_spinner_pojo.setBatchID(jsonObject.getString("BATCHID"));
                                    student_certi_batch_spinner_pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                    array_batch_spinner.add(student_certi_batch_spinner_pojo);
                                }

                                // A new adapter is built on the new list rather than refreshing
                                // the old one, which keeps the adapter and array_batch_spinner
                                // pointing at the same rows.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(SubjectAllocationBatchListActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                String DisplayMessageStr = branchListArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SubjectAllocationBatchListActivity.this, DisplayMessageStr, Toast.LENGTH_SHORT).show();
                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                wst.execute(new String[]{"https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch"});
            }
        });

        // position lines up with array_batch_spinner because the adapter shown in the list was
        // built from that same list.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Id and name are both taken from the same row before finish(), so the two values
                // stored in AppController always describe one batch.
                appController.setSubjectAllocationBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setSubjectAllocationBatchNAme(array_batch_spinner.get(position).getBatchName());
                finish();
            }
        });

    }

    /**
     * Loads the unfiltered batch list, but only once AppController has a course id; a null id
     * means no request is sent.
     */
    private void getBatchListData() {
        if (appController.getSubjectAllocationCourseId() != null) {
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSubjectAllocationAcademicId());
            params.put("courseId", appController.getSubjectAllocationCourseId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask wst = new PostCallWSTask(SubjectAllocationBatchListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {

                        JSONObject rootJsonObject;
                        JSONArray branchListArray;

                        rootJsonObject = new JSONObject(jsonFromNet);
                        branchListArray = rootJsonObject.getJSONArray("BatchList");

                        JSONObject jsonObjectMsg = branchListArray.getJSONObject(0);
                        String StatusStr = jsonObjectMsg.getString("StatusCode");
                        if (StatusStr.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);
                            // Unlike the search path, success here also shows the search bar, and
                            // failure hides it, so searching is offered only when the first load
                            // for this course succeeded.
                            linear_search.setVisibility(View.VISIBLE);

                            array_batch_spinner = new ArrayList<>();
                            // Index 0 is the status entry; the loop reads batch rows from index 1
                            // to the end.
                            for (int i = 1; i < branchListArray.length(); i++) {
                                JSONObject jsonObject = branchListArray.getJSONObject(i);
                                StudentCertiBatchSpinnerPOJO student_certi_batch_spinner_pojo = new StudentCertiBatchSpinnerPOJO();
                                student_certi_batch_spinner_pojo.setBatchID(jsonObject.getString("BATCHID"));
                                student_certi_batch_spinner_pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                array_batch_spinner.add(student_certi_batch_spinner_pojo);
                            }

                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(SubjectAllocationBatchListActivity.this, array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                        } else {

                            // On a non-200 status the list and search bar are hidden and the
                            // server's message from the first entry is shown.
                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            String DisplayMessageStr = branchListArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(SubjectAllocationBatchListActivity.this, DisplayMessageStr, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            wst.execute(new String[]{"https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch"});
        } else {
            linear_search.setVisibility(View.GONE);
            Toast.makeText(SubjectAllocationBatchListActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
        }

    }

}
