/*
 * Shows the logged-in student's timetable and profile details. onCreateView inflates the layout,
 * binds the views, wires the show and hide actions of the search panel, and then starts
 * getStudentTimeTableData. That method posts entity, branch, student, section, course and
 * academic-year ids, read from the "EducationERP" SharedPreferences and from the AppController
 * application object, to a timetable web service. The reply's "TimeTableInformation" array holds a
 * status object at index 0 and timetable rows after it. Those rows become StudentTimeTablePOJO
 * items shown through StudentTimeTableAdapter; on any other reply the list is hidden and the
 * service's message is shown.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.StudentModule.StudentTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.StudentModule.StudentTimeTableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentMyTimetableFragement extends Fragment {
    FloatingActionButton search;
    AppController appController;
    SharedPreferences sharedpreferences;
    ArrayList<StudentTimeTablePOJO> array_timetable_student;
    Map<String, String> params;
    TextView student_name, gender_text, mobile_text, email_text, no_data;
    ListView list_timetable;
    StudentTimeTableAdapter studentTimeTableAdapter;
    Context context;
    EditText search_text;
    ImageView close;
    public String TOTAL_LIST_ITEMS;
    /**
     * Page size; it is written as the label of display_item_count when the view is created.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button Prev, Next;
    LinearLayout searchview, create_salary_slip, search_slip;
    EditText searchView;
    Button display_item_count;

    public StudentMyTimetableFragement() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragement_student_timetable, container, false);
        // The cast requires the application object to be an AppController, otherwise it throws
        // ClassCastException; the student ids sent to the service come from it.
        appController = (AppController) getActivity()
                .getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        search = (FloatingActionButton) rootView.findViewById(R.id.fab_search);
        // The search button starts hidden, so its click listener below can only open the search
        // panel after something makes the button visible again.
        search.setVisibility(View.GONE);
        student_name = (TextView) rootView.findViewById(R.id.student_name);
        gender_text = (TextView) rootView.findViewById(R.id.gender_text);
        mobile_text = (TextView) rootView.findViewById(R.id.mobile_text);
        email_text = (TextView) rootView.findViewById(R.id.email_text);
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        list_timetable = (ListView) rootView.findViewById(R.id.list_timetable);
        searchview = (LinearLayout) rootView.findViewById(R.id.searchview);
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; only a successful reply with at least one row
        // enables Next, and Prev is never enabled here.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText) rootView.findViewById(R.id.search_text);
        close = (ImageView) rootView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                // Closing the panel also empties the query, so a reopened panel starts blank.
                search_text.setText("");
            }
        });
        // The request starts on every view creation, and the reply is handled later in the
        // listener, so the screen first appears with empty fields.
        getStudentTimeTableData();
        return rootView;

    }


    private void getStudentTimeTableData() {

        params = new HashMap<>();
        // getInt falls back to 0 when the key is absent, so the service then receives the text "0"
        // for entityId; branchId below works the same way.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getLogin_studentID());
        params.put("sectionId", appController.getStudent_login_sectionID());
        params.put("courseId", appController.getLogin_student_courseId());
        params.put("academicyearId", appController.getStudent_login_AcademicID());


        // The listener gets the raw reply text; everything it changes on screen depends on the
        // parsing below succeeding up to that point.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {


                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array = object.getJSONArray("TimeTableInformation");
                    // An empty array makes getJSONObject(0) throw; the catch block only logs it,
                    // so the screen keeps its initial state.
                    JSONObject statusobject = array.getJSONObject(0);
                    String statuscode = statusobject.getString("StatusCode");
                    // Example: a length of 3 means the status plus two timetable rows, which are
                    // listed; a "200" reply with length 1 goes to the else branch and shows no
                    // data.
                    if (statuscode.equals("200") && array.length() > 1) {
                        no_data.setVisibility(View.GONE);
                        list_timetable.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_timetable_student = new ArrayList<StudentTimeTablePOJO>();

                        // entry 0 holds the status, the rows follow from index 1
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            StudentTimeTablePOJO timeTable = new StudentTimeTablePOJO();
                            timeTable.setAcademicId(jsonObject.getString("ACADEMICID"));
                            timeTable.setCourseId(jsonObject.getString("COURSEID"));
                            timeTable.setSectionID(jsonObject.getString("SECTIONID"));
                            timeTable.setBatchId(jsonObject.getString("BATCHID"));
                            // Division id and name come from AppController, not from the row, so
                            // every row gets the same division values.
                            timeTable.setDivId(appController.getStdent_login_DivisionId());
                            timeTable.setAcademicNAme(jsonObject.getString("ACADEMICNAME"));
                            timeTable.setCourseName(jsonObject.getString("COURSENAME"));
                            timeTable.setSectionName(jsonObject.getString("SECTIONNAME"));
                            timeTable.setBatchName(jsonObject.getString("BATCHNAME"));
                            timeTable.setDivName(appController.getStudent_login_DivisionNAme());
                            array_timetable_student.add(timeTable);

                        }

                        // Profile fields are read from the first data row; a 200 reply with
                        // only the status entry is handled as no data instead.
                        JSONObject jsonObject = array.getJSONObject(1);
                        // A missing key makes getString throw, which ends the handler in the catch
                        // block before the adapter is set.
                        student_name.setText(jsonObject.getString("STUDENTNAME"));
                        email_text.setText(jsonObject.getString("EMAIL"));
                        gender_text.setText(jsonObject.getString("GENDER"));
                        mobile_text.setText(jsonObject.getString("MOBILE"));

                        // A fresh adapter is built for each successful reply, replacing whatever
                        // list was shown before.
                        studentTimeTableAdapter = new StudentTimeTableAdapter(getActivity(), array_timetable_student);
                        list_timetable.setAdapter(studentTimeTableAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_timetable.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        // The message shown comes from the status entry at index 0, the same
                        // object whose StatusCode was checked.
                        String displaymessage = statusobject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Failures are only logged; the user sees no message for a malformed reply.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-school.example/services/ManageTimeTableService.asmx/GetTimeTableForStudent");
    }
}
