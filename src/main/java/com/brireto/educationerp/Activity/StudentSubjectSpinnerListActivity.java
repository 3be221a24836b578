/*
 * Lets a student pick a subject from a searchable list supplied by the server, and passes the
 * choice back through the shared AppController. Entity and branch IDs come from SharedPreferences,
 * and academic year, batch and section IDs come from AppController. onCreate posts them once with
 * an empty search key, and each edit of the search box posts them again with the typed text. Every
 * successful response replaces array_subject_list and sets a new SubjectListAdapter over it, and a
 * click looks up its position in that list. Clicking a row stores the subject ID and name in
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
import android.util.Log;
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

/**
 * Holds the views, the parsed subject rows and the request parameters that onCreate shares with
 * its listeners and network callbacks.
 */
public class StudentSubjectSpinnerListActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_subject_list;
    LinearLayout linear_search;
    AppController appController;
    /**
     * Null until the first successful response, then replaced by each one; the click handler
     * indexes it by position, so it must match the rows the current adapter shows.
     */
    ArrayList<SubjectListPOJO> array_subject_list;
    SharedPreferences sharedpreferences;
    /**
     * Given a fresh map before each request, so this class never modifies a map already passed to
     * an earlier PostCallWSTask.
     */
    Map<String, String> params;
    String current_academicID, current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_subject_spinner_list);

        Typeface font_SemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font__Regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // getInt on this file falls back to 0, so a missing entity or branch ID is sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // AppController supplies the student's academic year, batch and section IDs and receives
        // the chosen subject.
        appController = (AppController) getApplicationContext();
        Typeface font_icon = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_subject_list = (ListView) findViewById(R.id.listView_subject_list);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        edt_search_by_name.setTypeface(font_SemiBold);
        no_data.setTypeface(font_SemiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back finishes without storing a subject, so the AppController subject fields keep their
        // previous values.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every change to the search text, down to each typed or deleted character, sends its own
        // request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // These IDs are read from AppController at the time of each keystroke, so they
                // reflect whatever AppController holds at that moment rather than values captured
                // in onCreate.
                params.put("academicyearId", appController.getStudent_login_AcademicID());
                params.put("batchId", appController.getStudent_login_BatchID());
                params.put("sectionId", appController.getStudent_login_sectionID());
                params.put("searchKey", edt_search_by_name.getText().toString());

                // A 200 status rebuilds the list; any other status hides it and toasts
                // DisplayMessage. linear_search is left untouched here, so the search bar stays
                // usable after a search that finds nothing.
                new PostCallWSTask(StudentSubjectSpinnerListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject parentObjects = new JSONObject(jsonFromNet);
                            // Element 0 of ClassNoteInformation is the status header rather than a
                            // subject; an empty array makes getJSONObject(0) throw, and the catch
                            // leaves the screen unchanged.
                            JSONArray parentArray = parentObjects.getJSONArray("ClassNoteInformation");

                            JSONObject finalObject = parentArray.getJSONObject(0);
                            String statusCode = finalObject.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_subject_list.setVisibility(View.VISIBLE);

                                array_subject_list = new ArrayList<>();
                                // Starting at 1 skips the header: a 3-element array gives the
                                // subjects at indices 1 and 2, so 2 rows, and a header-only array
                                // gives an empty but visible list.
                                for (int i = 1; i < parentArray.length(); i++) {
                                    JSONObject finalJsonObject = parentArray.getJSONObject(i);
                                    SubjectListPOJO pojo = new SubjectListPOJO();
                                    pojo.setSubjectId(finalJsonObject.getString("SUBJECTID"));
                                    pojo.setSubjectName(finalJsonObject.getString("SUBJECTNAME"));

                                    array_subject_list.add(pojo);
                                }

                                // The adapter is not kept in a field; the click handler depends
                                // only on array_subject_list, which this adapter was built over.
                                SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentSubjectSpinnerListActivity.this, array_subject_list);
                                listView_subject_list.setAdapter(subjectListAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_subject_list.setVisibility(View.GONE);

                                String statusMessage = finalObject.getString("DisplayMessage");
                                Toast.makeText(StudentSubjectSpinnerListActivity.this, statusMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A parse failure such as a missing SUBJECTNAME is only printed, and
                            // no adapter is set on that path.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ClassNotesServiceService.asmx/GetAllSubjectListForStudent");
            }
        });

        // The unfiltered load runs unconditionally on every creation, sending the same six
        // parameters as the search path with an empty searchKey.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getStudent_login_AcademicID());
        params.put("batchId", appController.getStudent_login_BatchID());
        params.put("sectionId", appController.getStudent_login_sectionID());
        params.put("searchKey", "");

        // These log lines print the request values at error level; the employeeId line prints the
        // student ID, which is not among the parameters sent.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("academicyearId", appController.getStudent_login_AcademicID());
        Log.e("batchId", appController.getStudent_login_BatchID());
        Log.e("sectionId", appController.getStudent_login_sectionID());
        Log.e("employeeId", appController.getLogin_studentID());
        Log.e("searchKey", "");

        new PostCallWSTask(StudentSubjectSpinnerListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject parentObjects = new JSONObject(jsonFromNet);
                    // Logs the whole parsed response before its keys are read, so the raw reply is
                    // visible even when a later getJSONArray or getString throws.
                    Log.e("REsponse 171", parentObjects.toString() + " ** ");
                    JSONArray parentArray = parentObjects.getJSONArray("ClassNoteInformation");

                    JSONObject finalObject = parentArray.getJSONObject(0);
                    String statusCode = finalObject.getString("StatusCode");

                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_subject_list.setVisibility(View.VISIBLE);
                        // Only this initial load controls linear_search: shown when the first
                        // request succeeds, hidden when the server reports any other status.
                        linear_search.setVisibility(View.VISIBLE);

                        array_subject_list = new ArrayList<>();
                        for (int i = 1; i < parentArray.length(); i++) {
                            JSONObject finalJsonObject = parentArray.getJSONObject(i);
                            SubjectListPOJO pojo = new SubjectListPOJO();
                            pojo.setSubjectId(finalJsonObject.getString("SUBJECTID"));
                            pojo.setSubjectName(finalJsonObject.getString("SUBJECTNAME"));

                            array_subject_list.add(pojo);
                        }

                        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentSubjectSpinnerListActivity.this, array_subject_list);
                        listView_subject_list.setAdapter(subjectListAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_subject_list.setVisibility(View.GONE);
                        linear_search.setVisibility(View.GONE);

                        String statusMessage = finalObject.getString("DisplayMessage");
                        Toast.makeText(StudentSubjectSpinnerListActivity.this, statusMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // As in the search path, failures are only printed, leaving the views as they
                    // were.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ClassNotesServiceService.asmx/GetAllSubjectListForStudent");

        // Each click copies the tapped subject's ID and name into AppController and closes the
        // screen; no result Intent is set, so the selection reaches other screens only through
        // those two fields.
        listView_subject_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // position indexes array_subject_list directly, relying on the displayed adapter
                // having been built over that same list.
                appController.setStudent_CrateNote_SubjectId(array_subject_list.get(position).getSubjectId());
                appController.setStudent_CreateNote_SubjectName(array_subject_list.get(position).getSubjectName());

                finish();
            }
        });
    }
}
