/*
 * Shows a searchable list of batches for the course chosen earlier and hands the picked batch back
 * through the shared AppController. On create it reads the login ids from the "EducationERP"
 * preferences and the academic year and course ids held by AppController. It posts them to the
 * batch search service with an empty search key. Every later edit to the search box posts the same
 * fields again with the typed text, and each successful reply rebuilds the list and its adapter.
 * Tapping a row stores that batch's id and name in AppController and closes the screen, so the
 * opening screen reads the choice from there.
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

public class ClassTimingBatchActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    ListView listView_batch_list;
    TextView no_data;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    /**
     * Rows currently behind the list view. The whole list is replaced on each successful reply and
     * is indexed by position in the item click handler, so it must stay in step with the adapter
     * built from it.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    AppController appController;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    /**
     * Request fields for the latest call. Each request builds a new map and assigns it here, so it
     * only ever holds the values of the most recent request.
     */
    Map<String, String> params =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_timing_batch);
        Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login ids are read as ints defaulting to 0 and the employee id as a string defaulting to
        // empty. A missing login therefore still sends "0" or "" rather than failing.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The application object carries the academic year, course and batch chosen across
        // screens.
        appController = (AppController) getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data= (TextView) findViewById(R.id.no_data);

        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);
        edt_search_by_name.setTypeface(typeFaceBold);
        no_data.setTypeface(typeFaceBold);

        ImageView img_back= (ImageView) findViewById(R.id.btn_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change to the search text, including deletions, so each keystroke
            // sends its own request with the full current text. Clearing the box sends an empty
            // key, the same as the first load.
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic year and course come from AppController as set by the course picker,
                // and they are not checked here.
                params.put("academicId", appController.getClassTimingActiveAcademicID());
                params.put("courseId",appController.getClassTimingCreateCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Unlike the first load, search replies never change the visibility of the search
                // bar, so it stays usable even when a search finds nothing.
                new PostCallWSTask(ClassTimingBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            // convert String to JSON object
                            JSONObject jsonObject = new JSONObject(result);
                            // The service packs status and data into one array: element 0 carries
                            // StatusCode and DisplayMessage, and batch rows start at index 1.
                            JSONArray get_batch_list = jsonObject.getJSONArray("BatchList");
                            // get data object
                            JSONObject status_object = get_batch_list.getJSONObject(0);
                            if (status_object.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();
                                // Starts at 1 to skip the status element. For an array of length
                                // 4, indexes 1 to 3 give three batches; a length of 1 gives an
                                // empty list while the list view stays shown.
                                for (int i = 1; i < get_batch_list.length(); i++) {
                                    JSONObject object = get_batch_list.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                // A new adapter over the new list replaces the old one, which
                                // keeps click positions in line with array_batch_spinner.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(ClassTimingBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            }else  {
                                // Any status other than "200" hides the list, shows the no-data
                                // view and toasts the server's DisplayMessage.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                String error =get_batch_list.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(ClassTimingBatchActivity.this,error, Toast.LENGTH_SHORT).show();
                            }

                        }
                        catch (Exception e) {
                            // A missing key, bad JSON or an empty array lands here. The error is
                            // only printed, and the list keeps whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");
            }
        });

        // The initial load runs only when a course name has been stored. Otherwise the search bar
        // is hidden, the user is asked to pick a course, and no request is sent.
        if(appController.getClassTimingCreateCourseName()!=null) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getClassTimingActiveAcademicID());
            params.put("courseId", appController.getClassTimingCreateCourseId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            new PostCallWSTask(ClassTimingBatchActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        // convert String to JSON object
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray get_batch_list = jsonObject.getJSONArray("BatchList");

                        // get data object
                        JSONObject status_object = get_batch_list.getJSONObject(0);
                        if (status_object.getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);
                            // Only this first load shows or hides the search bar, so it appears
                            // only after a successful status reply.
                            linear_Search.setVisibility(View.VISIBLE);
                            array_batch_spinner = new ArrayList<>();
                            for (int i = 1; i < get_batch_list.length(); i++) {
                                JSONObject object = get_batch_list.getJSONObject(i);
                                StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                            }
                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(ClassTimingBatchActivity.this, array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                        }else  {
                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);
                            // A failed first load hides the search bar, so the screen then offers
                            // no way to start a search.
                            linear_Search.setVisibility(View.GONE);
                            String error =get_batch_list.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(ClassTimingBatchActivity.this,error, Toast.LENGTH_SHORT).show();
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");
        }else {
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT).show();
        }
        // Position indexes the latest array_batch_spinner. The listener is set even when no
        // request was sent, but with no adapter there are no rows to tap.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3)
            {
                // Id and name are stored before finish(), so both are in AppController once this
                // screen closes.
                appController.setClassTimingCreateBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setCLassTimingCreateBatchName(array_batch_spinner.get(position).getBatchName());
                finish();
            }

        });
    }

}
