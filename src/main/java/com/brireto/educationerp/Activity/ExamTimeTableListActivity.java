/*
 * Lets the user pick an exam time slot from a web-service list filtered by the academic year, exam
 * and hall already chosen and stored in AppController. onCreate fetches the unfiltered list only
 * when all three selections are present; otherwise it hides the search bar and asks the user to
 * fill the earlier fields first. Each change to the search field re-posts the same request with
 * the typed text. Both callbacks rebuild array_exam_time_list and its adapter from the same
 * response shape. Tapping a row stores that slot's display name in AppController and closes the
 * screen.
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

import com.brireto.educationerp.POJO.Student.Examination.ExamTimeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ExamTimeListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamTimeTableListActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_Search;
    ListView listView_exam_time;
    ExamTimeListAdapter examTimeListAdapter;
    /**
     * Rows bound to the list. Every successful response replaces it, and a tap reads it by list
     * position, so it must match the adapter currently set.
     */
    ArrayList<ExamTimeListPOJO> array_exam_time_list;
    /**
     * Shared by the text watcher and the initial load, and recreated before each request.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_time_table_list);
        Typeface font_bold = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // AppController supplies the previously chosen academic year, exam and hall IDs and
        // receives the chosen time slot.
        appController = (AppController)getApplicationContext();
        Typeface font_fontawesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        //Initialize
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        linear_Search = findViewById(R.id.linear_Search);
        listView_exam_time = findViewById(R.id.listView_exam_time);
        edt_search_by_name.setTypeface(font_bold);
        no_data.setTypeface(font_bold);

        ImageView btn_back = findViewById(R.id.btn_back);
        //Functionality for back button
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included; clearing the field sends an empty
                // searchKey and so requests the unfiltered list again.
                params = new HashMap<>();
                // Missing login keys default to 0 and are sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // These three values are sent as read, without the null check used for the initial
                // load, so the request carries whatever AppController holds when the text changes.
                params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
                params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
                params.put("hallId", appController.getHall_arrangement_student_hallNoId());
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(ExamTimeTableListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            // Element 0 of HallArrangementStudentInformation holds StatusCode and
                            // DisplayMessage; time-slot rows start at index 1.
                            JSONArray jObject = obj.getJSONArray("HallArrangementStudentInformation");
                            if (jObject.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_exam_time.setVisibility(View.VISIBLE);

                                array_exam_time_list = new ArrayList<>();
                                // Index 0 is skipped: a response array of length 3 gives two time
                                // slots, and list position 0 corresponds to array element 1.
                                for (int i = 1; i < jObject.length(); i++) {
                                    obj = jObject.getJSONObject(i);
                                    ExamTimeListPOJO examTimeListPOJO = new ExamTimeListPOJO();
                                    // The tap handler later copies out this display string; the
                                    // detail ID is kept on the row but this screen does not pass
                                    // it back.
                                    examTimeListPOJO.setDisplayTimeName(obj.getString("DISPLAYEXAMTIME"));
                                    examTimeListPOJO.setTimetableDetailID(obj.getString("TIMETABLEDETAILID"));

                                    array_exam_time_list.add(examTimeListPOJO);
                                }
                                examTimeListAdapter = new ExamTimeListAdapter(ExamTimeTableListActivity.this, array_exam_time_list);
                                listView_exam_time.setAdapter(examTimeListAdapter);
                            } else {
                                // The search bar is left visible after a failed search so the user
                                // can change the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_exam_time.setVisibility(View.GONE);
                                String message = jObject.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(ExamTimeTableListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, and the list keeps the rows from the
                            // last successful response.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamTimeList");
            }
        });
       // All three earlier selections must be set before the first load. If any is null, no
       // request is made and array_exam_time_list stays unassigned.
       if(appController.getHall_arrangement_student_AcademicID()!=null&&appController.getHall_arrangement_student_ExamNAmeID()!=null&&appController.getHall_arrangement_student_hallNoId()!=null) {
           params = new HashMap<>();
           params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
           params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
           params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
           params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
           params.put("hallId", appController.getHall_arrangement_student_hallNoId());
           params.put("searchKey", "");
           new PostCallWSTask(ExamTimeTableListActivity.this, params, new GetJSONListener() {
               @Override
               public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                   try {

                       JSONObject obj = new JSONObject(jsonFromNet);
                       JSONArray jObject = obj.getJSONArray("HallArrangementStudentInformation");
                       if (jObject.getJSONObject(0).getString("StatusCode").equals("200")) {
                           no_data.setVisibility(View.GONE);
                           listView_exam_time.setVisibility(View.VISIBLE);
                           // Search is offered only once a first load returns time slots; a failed
                           // first load hides it below.
                           linear_Search.setVisibility(View.VISIBLE);
                           array_exam_time_list = new ArrayList<>();
                           for (int i = 1; i < jObject.length(); i++) {
                               obj = jObject.getJSONObject(i);
                               ExamTimeListPOJO examTimeListPOJO = new ExamTimeListPOJO();
                               examTimeListPOJO.setDisplayTimeName(obj.getString("DISPLAYEXAMTIME"));
                               examTimeListPOJO.setTimetableDetailID(obj.getString("TIMETABLEDETAILID"));
                               array_exam_time_list.add(examTimeListPOJO);
                           }
                           examTimeListAdapter = new ExamTimeListAdapter(ExamTimeTableListActivity.this, array_exam_time_list);
                           listView_exam_time.setAdapter(examTimeListAdapter);
                       } else {
                           no_data.setVisibility(View.VISIBLE);
                           listView_exam_time.setVisibility(View.GONE);
                           linear_Search.setVisibility(View.GONE);
                           String message = jObject.getJSONObject(0).getString("DisplayMessage");
                           Toast.makeText(ExamTimeTableListActivity.this, message, Toast.LENGTH_SHORT).show();
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
           }).execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamTimeList");
       }
       else
       {
           // No request is sent on this path, so the first load puts no rows into the list.
           linear_Search.setVisibility(View.GONE);
           Toast.makeText(ExamTimeTableListActivity.this, "First Select All Upper Fields", Toast.LENGTH_SHORT).show();
       }
        listView_exam_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Only the display name is passed back; this screen does not store the slot's
               // detail ID.
               appController.setHall_arrangement_Student_examTimeNAme(array_exam_time_list.get(position).getDisplayTimeName());
              finish();
            }
        });
    }
}
