/*
 * Lets the user pick a batch for the course already chosen for student promotion, then stores that
 * batch in the shared AppController and closes. On open, if AppController holds a course ID, it
 * requests the full batch list from GetBatchList with an empty search key, and every edit of the
 * search field requests the list again with the typed text. Both requests send the same login
 * values from SharedPreferences plus the academic and course IDs from AppController. Both parse
 * the reply into array_batch_spinner, which backs the list adapter. A tap reads that list by
 * position, and both paths replace the list and the adapter together.
 */
package com.brireto.educationerp.Activity;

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

public class PromoteStudentBatchActivity extends AppCompatActivity {
    /**
     * Opened in onCreate as the private "EducationERP" preferences file; it supplies the login
     * entity, branch, role and employee values sent with every request.
     */
    SharedPreferences sharedpreferences;
    EditText edt_search_by_name;
    ListView listView_batch_list, listView_course_list;
    /**
     * Application-wide object shared with other screens: it supplies the chosen academic year,
     * course and parity type, and receives the chosen batch ID and name.
     */
    AppController appController;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    /**
     * Rows of the latest successful reply, in display order; onItemClick indexes it with the list
     * position, so it must hold the same rows as the adapter set on listView_batch_list.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    /**
     * Request body for the latest call; a fresh map replaces it before each request instead of it
     * being edited in place.
     */
    Map<String, String> params;
    LinearLayout linear_search;
    String current_academicID, current_academicName;
    TextView no_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_student_batch);
        final Typeface raleway_semiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);
        sharedpreferences = this.getSharedPreferences("EducationERP", getApplicationContext().MODE_PRIVATE);
        appController = (AppController)getApplicationContext();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        edt_search_by_name.setTypeface(raleway_semiBold);
        no_data.setTypeface(raleway_semiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Queries again after every change to the search text, deletions included, so clearing the
        // field reloads the unfiltered list with searchKey "".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                // Login numbers are stored as ints and sent as strings; a missing key sends "0",
                // and a missing employee ID falls back to the empty default.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getConfirmStudentAcademicID());
                params.put("courseId", appController.getConfirmStudentCourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The whole current text is sent, not just the edit: typing "A" then "B" sends "A"
                // and then "AB" in two separate requests.
                params.put("searchKey", edt_search_by_name.getText().toString());
                PostCallWSTask batchListTask = new PostCallWSTask(PromoteStudentBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            // The reply wraps an array named BatchList whose element 0 is a status
                            // record (StatusCode, DisplayMessage) and whose later elements are
                            // batches; an empty array makes getJSONObject(0) throw, and the catch
                            // below absorbs that.
                            JSONArray jsonArray = json.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String responseMessage = jsonObject.getString("StatusCode");
                            // The status is compared as text, so only the exact string "200"
                            // counts as success.
                            if (responseMessage.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // Data rows start at index 1: an array of length 3 yields two
                                // batches, and a successful reply of length 1 yields an empty
                                // list.
                                array_batch_spinner = new ArrayList<>();
                                // index 0 holds the status entry
                                for (int j = 1; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                    StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();
                                    pojo.setBatchID(jsonObject1.getString("BATCHID"));
                                    pojo.setBatchName(jsonObject1.getString("BATCHNAME"));
                                    array_batch_spinner.add(pojo);
                                }
                                // A new adapter is built over the new list each time, which keeps
                                // adapter positions aligned with array_batch_spinner for the click
                                // handler.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(PromoteStudentBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {

                                // Unlike the initial load, this path leaves linear_search alone,
                                // so the search box stays visible when a query finds nothing and
                                // the user can still change it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                // Shows the server's own message from the status record; if
                                // DisplayMessage is missing, the exception skips the toast after
                                // the views have already switched to the empty state.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(PromoteStudentBatchActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            // Any JSON failure is only logged, whether from bad text, a missing
                            // key or an empty array; no toast or empty-state view is shown for it.
                            e.printStackTrace();
                        }
                    }
                });
                // The same GetBatchList endpoint serves both the filtered load and the initial
                // load; only searchKey differs between them.
                batchListTask.execute("https://school-portal.example/services/CommonData.asmx/GetBatchList");
            }
        });

        // A batch list is scoped to a course, so without a course ID no initial request is made
        // and only a prompt is shown; the search watcher is still registered above.
        if (appController.getConfirmStudentCourseID() != null){
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getConfirmStudentAcademicID());
            params.put("courseId", appController.getConfirmStudentCourseID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty searchKey asks for the unfiltered list.
            params.put("searchKey", "");
            PostCallWSTask batchListTask = new PostCallWSTask(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = json.getJSONArray("BatchList");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String responseMessage = jsonObject.getString("StatusCode");
                        if (responseMessage.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);
                            // The search bar is shown only after a successful initial load and
                            // hidden on a failed one, so there is no filter box when no batches
                            // came back.
                            linear_search.setVisibility(View.VISIBLE);

                            array_batch_spinner = new ArrayList<>();
                            // index 0 holds the status entry
                            for (int j = 1; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();
                                pojo.setBatchID(jsonObject1.getString("BATCHID"));
                                pojo.setBatchName(jsonObject1.getString("BATCHNAME"));
                                array_batch_spinner.add(pojo);
                            }
                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(PromoteStudentBatchActivity.this, array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(PromoteStudentBatchActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            batchListTask.execute("https://school-portal.example/services/CommonData.asmx/GetBatchList");
        }
        else {
            Toast.makeText(this, "First Select Course", Toast.LENGTH_SHORT).show();
        }

        // Position i indexes array_batch_spinner directly, which is valid because the adapter was
        // built from that same list; the chosen ID and name remain in AppController after finish()
        // closes this screen.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                appController.setConfirmStudentBatchID(array_batch_spinner.get(i).getBatchID());
                appController.setConfrimStudentBatchNAme(array_batch_spinner.get(i).getBatchName());
                finish();
            }
        });
    }
}
