/*
 * Lets the user pick a batch for the course already stored in the shared AppController, and hands
 * the choice back through that same controller. onCreate first sends one request with an empty
 * search key to load the full batch list. Every later edit of the search box sends the same
 * request again with the typed text. Both responses fill array_batch_spinner and rebuild the list
 * adapter. Tapping a row writes that batch's id and name into AppController and closes the screen.
 * A course id must be set before launch; without one no request is made.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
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

/**
 * Returns its result to the caller only through AppController setters, not through an Intent
 * result, so the caller must read the assign-fees batch fields after this screen finishes.
 */
public class AssignFeesBatchActivity extends AppCompatActivity {

    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    AppController appController;
    /**
     * Replaced with a fresh list by every successful response, and used as the adapter's data, so
     * a row position in the list view is also an index into this list.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ListView listView_batch_list;
    SharedPreferences sharedpreferences;

    EditText edt_search_by_name;

    LinearLayout linear_search;

    /**
     * One map shared by the initial load and every search request; each request builds a new map
     * and assigns it here before the call.
     */
    Map<String, String> params;
    TextView no_data;
    String current_academicID, current_academicName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_fees_batch);

        // Only this SemiBold face is applied, to the search box and the no-data label.
        Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-Regular.ttf");

        // Login values are read from this private preferences file; missing int keys fall back to
        // 0 and the employee id to an empty string, so those defaults are sent as-is.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");


        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(face);


        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(face);

        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);

        final ImageView home = (ImageView) findViewById(R.id.btn_back);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // are empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {


                // The parameter set is rebuilt from scratch on each keystroke, so a change to the
                // stored course or academic selection is picked up by the next search.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The academic id source depends on the flag: "FromAssign" and "Fees" both use the
                // assign-fees id, and the other two flags use their own getters. Any other value
                // leaves academicId out of the request. equals is called on the flag itself, so
                // the flag must not be null.
                if (appController.getAcademicFlagSelection().equals("FromAssign")) {
                    params.put("academicId", appController.getAssignFeesAcademicId());
                } else if (appController.getAcademicFlagSelection().equals("FromHostelStudent")) {
                    params.put("academicId", appController.getHostelStudentRegistrationAcademicId());
                } else if (appController.getAcademicFlagSelection().equals("RegisteredStudent")) {
                    params.put("academicId", appController.getRegisteredStudentAcademicId());
                }else if (appController.getAcademicFlagSelection().equals("Fees")) {
                    params.put("academicId", appController.getAssignFeesAcademicId());
                }
                params.put("courseId", appController.getAssignFeesCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The search box text is sent as typed, with no trimming. Clearing the box sends
                // an empty key, which is the same request as the initial full load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask task = new PostCallWSTask(AssignFeesBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = obj.getJSONArray("BatchList");

                            // Index 0 carries the status; batches start at index 1
                            JSONObject outer = jsonArray.getJSONObject(0);


                            // StatusCode is compared as the string "200"; any other value takes
                            // the no-data branch.
                            if (outer.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                // Starts at 1 to skip the status entry. For example, a BatchList
                                // of length 4 gives three batches, from indexes 1 to 3. A reply
                                // with only the status entry gives an empty but visible list.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject inner = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO batchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    batchSpinnerPOJO.setBatchID(inner.getString("BATCHID"));
                                    batchSpinnerPOJO.setBatchName(inner.getString("BATCHNAME"));

                                    array_batch_spinner.add(batchSpinnerPOJO);


                                }


                                // A new adapter is built over the new list rather than updating
                                // the old one, so the list view and array_batch_spinner always
                                // match for the click handler.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AssignFeesBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {
                                // On a failed search the search bar stays visible so the user can
                                // keep typing, unlike the initial load, which also hides it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);

                                String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(AssignFeesBatchActivity.this, Message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            // Any parse error or missing key is only printed; the list and no-data
                            // label keep whatever state they had before this response.
                            e.printStackTrace();
                        }

                    }
                });
                task.execute("https://school-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // Without a course id no batch can be queried, so the screen shows a prompt instead and
        // never issues the initial request.
        if (appController.getAssignFeesCourseId() != null) {
            // Logs the role id at error level on each open; it has no effect on the request.
            Log.e("Role id ", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            if (appController.getAcademicFlagSelection().equals("FromAssign")) {
                params.put("academicId", appController.getAssignFeesAcademicId());
            } else if (appController.getAcademicFlagSelection().equals("FromHostelStudent")) {
                params.put("academicId", appController.getHostelStudentRegistrationAcademicId());
            } else if (appController.getAcademicFlagSelection().equals("RegisteredStudent")) {
                params.put("academicId", appController.getRegisteredStudentAcademicId());
            }else if (appController.getAcademicFlagSelection().equals("Fees")) {
                params.put("academicId", appController.getAssignFeesAcademicId());
            }
            params.put("courseId", appController.getAssignFeesCourseId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty search key asks for every batch of the course, giving the starting list
            // before the user types.
            params.put("searchKey", "");


            PostCallWSTask task = new PostCallWSTask(AssignFeesBatchActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {

                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = obj.getJSONArray("BatchList");

                        // Index 0 carries the status; batches start at index 1
                        JSONObject outer = jsonArray.getJSONObject(0);


                        if (outer.getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);

                            // The search bar is shown only once the first load succeeds, so
                            // searching is offered only when there are batches to filter.
                            linear_search.setVisibility(View.VISIBLE);
                            array_batch_spinner = new ArrayList<>();

                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject inner = jsonArray.getJSONObject(i);
                                StudentCertiBatchSpinnerPOJO batchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                batchSpinnerPOJO.setBatchID(inner.getString("BATCHID"));
                                batchSpinnerPOJO.setBatchName(inner.getString("BATCHNAME"));

                                array_batch_spinner.add(batchSpinnerPOJO);


                            }


                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AssignFeesBatchActivity.this, array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);

                            // Hiding the search bar here means a failed first load leaves no way
                            // to retry the search from this screen.
                            linear_search.setVisibility(View.GONE);

                            String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(AssignFeesBatchActivity.this, Message, Toast.LENGTH_SHORT).show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            task.execute("https://school-portal.example/services/CommonData.asmx/GetBatchListSearch");


        } else {
            // The text watcher is still attached, but with the search bar hidden the list stays
            // empty.
            linear_search.setVisibility(View.GONE);

            Toast.makeText(AssignFeesBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();

        }


        // The click handler is attached after the requests are started, but clicks only happen
        // once a response has filled the list and set the adapter.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                // position indexes the current array_batch_spinner, which is the same list the
                // adapter was built from.
                appController.setAssignFeesBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setAssignFeesBatchName(array_batch_spinner.get(position).getBatchName());
                // Closing right after the setters means the caller sees the new batch id and name
                // as soon as it resumes.
                finish();
            }
        });
    }
}
