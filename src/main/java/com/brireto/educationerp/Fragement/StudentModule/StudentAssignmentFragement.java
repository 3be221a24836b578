/*
 * Shows the logged-in student's assignments in a list loaded from a web service. The service pages
 * by growing the number of rows requested, not by an offset. An initial load asks for ten rows and
 * stores the server's total in shared preferences. Next and Prev raise or lower the count by ten,
 * refetch the whole list and scroll to the newest block. Each edit of the search box refetches
 * with the typed text as the search key. Each reply's element 0 carries the status, and every
 * later element is an assignment row that becomes a StudentAssignmentPOJO.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.StudentModule.StudentAssignmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.StudentModule.StudentAssignmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four request paths write into the same fields: params, the list, the adapter and
 * TOTAL_LIST_ITEMS. Whichever reply arrives last decides what the list shows. The shared
 * preferences file holds the two stored totals that the Next and Prev handlers compare against.
 */
public class StudentAssignmentFragement extends Fragment {

    //List Items
    ArrayList<StudentAssignmentPOJO> array_student_assignmentlist;
    /**
     * Shows the rows of the latest successful reply. Each reply replaces the adapter instead of
     * appending to it, so the list only ever holds what a single request returned.
     */
    ListView assignment_list;
    /**
     * Rebuilt around a fresh list after each successful reply and set on assignment_list.
     */
    StudentAssignmentAdapter studentAssignmentAdapter;
    /**
     * Number of rows currently requested, starting at 10 and moving in steps of 10. Prev only
     * lowers it while it is above 10, so it never drops below 10. Its value is mirrored as text on
     * display_item_count, and that text is what each request actually sends as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Holds the TotalCount string from the most recent initial-load or Next reply. Prev reads the
     * stored copy in preferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;

    //Text View
    TextView no_data,student_name,divisionName,AcademicName,batchName,sectionName;

    //Button
    Button Prev, Next,display_item_count;

    // Search View
    EditText searchView;

    //back button
    LinearLayout backBtn;

    /**
     * Replaced by a new map before every request. The field therefore holds only the parameters of
     * the latest call.
     */
    Map<String, String> params;

    /**
     * Opened on the "EducationERP" file. It supplies the login entity, branch and allow-division
     * values, and it keeps the two stored totals under "Total_count_student_assignment" and
     * "Updated_Total_count_student_assignment".
     */
    SharedPreferences sharedpreferences;

    /**
     * Application object cast to AppController. It supplies the student, academic year, batch and
     * section ids sent with every request.
     */
    AppController appController;

    /**
     * Builds the view, starts the initial load, then wires Next, Prev and the search box. All
     * three re-query the same service, and each differs only in which count and search key it
     * sends and how it updates the buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_student_assignment, container, false);

        // Must run before getStudentAssignmentListData, which reads login values from these
        // preferences.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Also needed before the initial load, which reads the student ids from it.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        Log.e("Student id ",appController.getLogin_studentID()+"**");

        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button)view.findViewById(R.id.btn_next);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);

        // The button doubles as a label. Its text, not NUM_ITEMS_PAGE itself, is parsed for
        // displayLength and for the total comparisons.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay off until a reply enables them: Next after the initial load
        // succeeds, Prev after a Next reply succeeds.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = (EditText)view.findViewById(R.id.searchView);

        no_data=(TextView)view.findViewById(R.id.no_data);

        assignment_list   = (ListView)view.findViewById(R.id.assignment_list);

        // Called after display_item_count has its text, which supplies the first displayLength of
        // 10, and after the list views are found. Those views are read when the reply arrives.
        getStudentAssignmentListData();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares against the total stored by the initial load. The "0" default keeps
                // Integer.valueOf from failing before any load has succeeded; with that default
                // the comparison fails and Next is greyed out.
                String Totalcount = sharedpreferences.getString("Total_count_student_assignment", "0");

                // NUM_ITEMS_PAGE starts at 10 and Prev only lowers it while it is above 10, so
                // this holds for every value the handlers can produce.
                if (NUM_ITEMS_PAGE >= 10) {

                    // Advances only while the total exceeds the rows already requested. For
                    // example, with a total of 25: 10 becomes 20, 20 becomes 30, and at 30 the
                    // else branch disables Next.
                    if (Integer.valueOf(Totalcount) > Integer.valueOf(display_item_count.getText().toString())) {

                        // The count and its label are raised before the request is built, so
                        // displayLength carries the new, larger value.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("studentId", appController.getLogin_studentID());
                        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                        params.put("academicyearId", appController.getStudent_login_AcademicID());
                        params.put("batchId", appController.getStudent_login_BatchID());
                        params.put("sectionId", appController.getStudent_login_sectionID());
                        // Sends the enlarged count. The reply is expected to hold up to that many
                        // rows, which replace the current list.
                        params.put("displayLength", display_item_count.getText().toString());
                        // Keeps any active search text, so paging stays within the filtered
                        // results.
                        params.put("searchkey", searchView.getText().toString());

                         new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonRootObject.getJSONArray("AssignmentInformation");
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                                        String statusCode = jsonObject.getString("StatusCode");
                                        if (statusCode.equals("200")) {
                                            array_student_assignmentlist = new ArrayList<StudentAssignmentPOJO>();

                                            // Starts at 1 because element 0 is the status object,
                                            // not an assignment row.
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject json = jsonArray.getJSONObject(i);

                                                StudentAssignmentPOJO student_assignmentPOJO = new StudentAssignmentPOJO();
                                                student_assignmentPOJO.setAssignmentID(json.getString("ASSIGNMENTID"));
                                                student_assignmentPOJO.setName(json.getString("NAME"));
                                                student_assignmentPOJO.setDescription(json.getString("DESCRIPTION"));
                                                student_assignmentPOJO.setAcademicID(json.getString("ACADEMICID"));
                                                student_assignmentPOJO.setAcademicName(json.getString("ACADEMICNAME"));

                                                student_assignmentPOJO.setCourseID(json.getString("COURSEID"));
                                                student_assignmentPOJO.setCourseName(json.getString("COURSENAME"));

                                                student_assignmentPOJO.setBatchID(json.getString("BATCHID"));
                                                student_assignmentPOJO.setBatchName(json.getString("BATCHNAME"));

                                                student_assignmentPOJO.setSectionID(json.getString("SECTIONID"));
                                                student_assignmentPOJO.setSectionNAme(json.getString("SECTIONNAME"));

                                                student_assignmentPOJO.setDivisionID(json.getString("DIVISIONID"));

                                                student_assignmentPOJO.setDisplayAllocateDate(json.getString("DISPLAYALLOCATEDATE"));
                                                student_assignmentPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));

                                                student_assignmentPOJO.setSubjectID(json.getString("SUBJECTID"));
                                                student_assignmentPOJO.setSubjectNAme(json.getString("SUBJECTNAME"));
                                                student_assignmentPOJO.setASSIGMENTFILEPATH(json.getString("ASSIGMENTFILEPATH"));

                                                array_student_assignmentlist.add(student_assignmentPOJO);

                                            }

                                            // The total is read from element 1, the first
                                            // assignment row, so each row is expected to carry
                                            // TotalCount. A 200 reply with no rows throws here,
                                            // and the catch block leaves the list and buttons
                                            // unchanged.
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(1);
                                            TOTAL_LIST_ITEMS = jsonObject1.getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            // Stored under a different key from the initial load's
                                            // total. Only Prev reads this key, so the total Next
                                            // compares against stays the one from the initial
                                            // load.
                                            editor.putString("Updated_Total_count_student_assignment", TOTAL_LIST_ITEMS);
                                            // apply queues an asynchronous write and commit then
                                            // writes synchronously, so the value is saved before
                                            // the handler continues.
                                            editor.apply();
                                            editor.commit();

                                            // Prev becomes usable only here, after a reply that
                                            // has also written the key Prev reads.
                                            Prev.setEnabled(true);
                                            studentAssignmentAdapter = new StudentAssignmentAdapter(getActivity(), array_student_assignmentlist);
                                            assignment_list.setAdapter(studentAssignmentAdapter);
                                            // Scrolls to the first row of the newly added block:
                                            // with 20 rows requested the selection is 20 minus 10,
                                            // which is index 10.
                                            assignment_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        } else {
                                            // On a failed page request the list is hidden and Next
                                            // disabled, and the count stays at its raised value.
                                            no_data.setVisibility(View.VISIBLE);
                                            assignment_list.setVisibility(View.GONE);

                                            Next.setEnabled(false);

                                            JSONObject json = jsonArray.getJSONObject(0);
                                            String err = json.getString("DisplayMessage");
                                            Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://edu-portal.example/services/ManageAssignmentService.asmx/GetAssignmentListByStudentId");

                    }else{
                        Next.setEnabled(false);
                        // A light grey text colour marks Next as exhausted. A successful Prev
                        // reply restores black.
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }

            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This key is written only by a successful Next reply, which is also what enables
                // Prev. The "" default would make Integer.valueOf throw if the key were ever
                // missing here.
                String Totalcount = sharedpreferences.getString("Updated_Total_count_student_assignment", "");

                // The lowest count is 10, so Prev has nothing to undo at the first page.
                if (NUM_ITEMS_PAGE > 10)  {

                    // The count and its label drop before the check and the request, so both use
                    // the smaller value.
                    NUM_ITEMS_PAGE -= 10;

                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Checked against the lowered count. With a stored total of 25 and 30 rows
                    // shown, the count becomes 20 and 25 > 20, so 20 rows are fetched. If the
                    // total were 8 with 20 shown, the count becomes 10 and 8 > 10 fails, so no
                    // request is sent.
                    if (Integer.valueOf(Totalcount) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("studentId", appController.getLogin_studentID());
                        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                        params.put("academicyearId", appController.getStudent_login_AcademicID());
                        params.put("batchId", appController.getStudent_login_BatchID());
                        params.put("sectionId", appController.getStudent_login_sectionID());
                        // Sends the reduced count, so the reply holds fewer rows than before and
                        // the list shrinks.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonRootObject.getJSONArray("AssignmentInformation");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String statusCode = jsonObject.getString("StatusCode");
                                    if (statusCode.equals("200")) {
                                        array_student_assignmentlist = new ArrayList<StudentAssignmentPOJO>();


                                        // Starts at 1 because element 0 holds the status fields.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject json = jsonArray.getJSONObject(i);

                                            StudentAssignmentPOJO student_assignmentPOJO = new StudentAssignmentPOJO();
                                            student_assignmentPOJO.setAssignmentID(json.getString("ASSIGNMENTID"));
                                            student_assignmentPOJO.setName(json.getString("NAME"));
                                            student_assignmentPOJO.setDescription(json.getString("DESCRIPTION"));
                                            student_assignmentPOJO.setAcademicID(json.getString("ACADEMICID"));
                                            student_assignmentPOJO.setAcademicName(json.getString("ACADEMICNAME"));

                                            student_assignmentPOJO.setCourseID(json.getString("COURSEID"));
                                            student_assignmentPOJO.setCourseName(json.getString("COURSENAME"));

                                            student_assignmentPOJO.setBatchID(json.getString("BATCHID"));
                                            student_assignmentPOJO.setBatchName(json.getString("BATCHNAME"));

                                            student_assignmentPOJO.setSectionID(json.getString("SECTIONID"));
                                            student_assignmentPOJO.setSectionNAme(json.getString("SECTIONNAME"));

                                            student_assignmentPOJO.setDivisionID(json.getString("DIVISIONID"));

                                            student_assignmentPOJO.setDisplayAllocateDate(json.getString("DISPLAYALLOCATEDATE"));
                                            student_assignmentPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));

                                            student_assignmentPOJO.setSubjectID(json.getString("SUBJECTID"));
                                            student_assignmentPOJO.setSubjectNAme(json.getString("SUBJECTNAME"));
                                            student_assignmentPOJO.setASSIGMENTFILEPATH(json.getString("ASSIGMENTFILEPATH"));
                                            array_student_assignmentlist.add(student_assignmentPOJO);

                                        }


                                        studentAssignmentAdapter = new StudentAssignmentAdapter(getActivity(), array_student_assignmentlist);
                                        assignment_list.setAdapter(studentAssignmentAdapter);
                                        // Same scroll rule as Next: with 20 rows requested, the
                                        // selection goes to index 10, the start of the last block.
                                        assignment_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Stepping back always leaves rows ahead, so Next is
                                        // re-enabled and its colour reset from grey.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        // A failed Prev reply only shows the message. The count
                                        // stays lowered and the list keeps its previous rows.
                                        JSONObject json = jsonArray.getJSONObject(0);
                                        String err = json.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://edu-portal.example/services/ManageAssignmentService.asmx/GetAssignmentListByStudentId");

                        }else{

                        // Reached when the stored total no longer exceeds the lowered count. The
                        // count and label remain at the lowered value although nothing is
                        // refetched.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });

        // Refetches after every edit, with no delay and no check that an earlier request has
        // finished. Each keystroke starts its own request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Sends the current page count with the search text, so a search returns up to as
                // many rows as are paged in. It does not touch the stored totals, the paging
                // buttons or the scroll position.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("studentId", appController.getLogin_studentID());
                params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                params.put("academicyearId", appController.getStudent_login_AcademicID());
                params.put("batchId", appController.getStudent_login_BatchID());
                params.put("sectionId", appController.getStudent_login_sectionID());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonRootObject.getJSONArray("AssignmentInformation");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String statusCode = jsonObject.getString("StatusCode");
                            // On success the no-data view is hidden again, undoing an earlier
                            // empty search or failed load.
                            if (statusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                assignment_list.setVisibility(View.VISIBLE);


                                array_student_assignmentlist = new ArrayList<StudentAssignmentPOJO>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);

                                    StudentAssignmentPOJO student_assignmentPOJO = new StudentAssignmentPOJO();
                                    student_assignmentPOJO.setAssignmentID(json.getString("ASSIGNMENTID"));
                                    student_assignmentPOJO.setName(json.getString("NAME"));
                                    student_assignmentPOJO.setDescription(json.getString("DESCRIPTION"));
                                    student_assignmentPOJO.setAcademicID(json.getString("ACADEMICID"));
                                    student_assignmentPOJO.setAcademicName(json.getString("ACADEMICNAME"));

                                    student_assignmentPOJO.setCourseID(json.getString("COURSEID"));
                                    student_assignmentPOJO.setCourseName(json.getString("COURSENAME"));

                                    student_assignmentPOJO.setBatchID(json.getString("BATCHID"));
                                    student_assignmentPOJO.setBatchName(json.getString("BATCHNAME"));

                                    student_assignmentPOJO.setSectionID(json.getString("SECTIONID"));
                                    student_assignmentPOJO.setSectionNAme(json.getString("SECTIONNAME"));

                                    student_assignmentPOJO.setDivisionID(json.getString("DIVISIONID"));

                                    student_assignmentPOJO.setDisplayAllocateDate(json.getString("DISPLAYALLOCATEDATE"));
                                    student_assignmentPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));

                                    student_assignmentPOJO.setSubjectID(json.getString("SUBJECTID"));
                                    student_assignmentPOJO.setSubjectNAme(json.getString("SUBJECTNAME"));
                                    student_assignmentPOJO.setASSIGMENTFILEPATH(json.getString("ASSIGMENTFILEPATH"));
                                    array_student_assignmentlist.add(student_assignmentPOJO);
                                }

                                studentAssignmentAdapter = new StudentAssignmentAdapter(getActivity(), array_student_assignmentlist);
                                assignment_list.setAdapter(studentAssignmentAdapter);

                            } else {
                                JSONObject json = jsonArray.getJSONObject(0);
                                String err = json.getString("DisplayMessage");

                                // Only this exact server message switches to the empty view. Any
                                // other failure shows a toast and leaves the list visible with its
                                // old rows.
                                if(err.equals("No data available in table")) {
                                    no_data.setVisibility(View.VISIBLE);
                                    assignment_list.setVisibility(View.GONE);
                                }else {
                                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/ManageAssignmentService.asmx/GetAssignmentListByStudentId");
            }
        });

        return view;
    }


    /**
     * Builds the first request with the starting count and no search key. On success it fills the
     * list, stores the total under the key Next reads, and enables Next. On failure it shows the
     * empty view and the server's message.
     */
    private void getStudentAssignmentListData() {

        params = new HashMap<String, String>();
        // getInt falls back to 0 when a login value is absent, so a request is still sent with 0
        // for entityId or branchId.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getLogin_studentID());
        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("academicyearId", appController.getStudent_login_AcademicID());
        params.put("batchId", appController.getStudent_login_BatchID());
        params.put("sectionId", appController.getStudent_login_sectionID());
        params.put("displayLength", display_item_count.getText().toString());
        // The first load always asks for an unfiltered list, whatever the search box holds.
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("AssignmentInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject.getString("StatusCode");
                    // StatusCode is compared as a string. Any value other than "200" takes the
                    // failure branch.
                    if (statusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        assignment_list.setVisibility(View.VISIBLE);

                        array_student_assignmentlist = new ArrayList<StudentAssignmentPOJO>();

                        // Element 0 carries the status, so rows are read from index 1 to the end.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);

                            StudentAssignmentPOJO student_assignmentPOJO = new StudentAssignmentPOJO();
                            student_assignmentPOJO.setAssignmentID(json.getString("ASSIGNMENTID"));
                            student_assignmentPOJO.setName(json.getString("NAME"));
                            student_assignmentPOJO.setDescription(json.getString("DESCRIPTION"));
                            student_assignmentPOJO.setAcademicID(json.getString("ACADEMICID"));
                            student_assignmentPOJO.setAcademicName(json.getString("ACADEMICNAME"));

                            student_assignmentPOJO.setCourseID(json.getString("COURSEID"));
                            student_assignmentPOJO.setCourseName(json.getString("COURSENAME"));

                            student_assignmentPOJO.setBatchID(json.getString("BATCHID"));
                            student_assignmentPOJO.setBatchName(json.getString("BATCHNAME"));

                            student_assignmentPOJO.setSectionID(json.getString("SECTIONID"));
                            student_assignmentPOJO.setSectionNAme(json.getString("SECTIONNAME"));

                            student_assignmentPOJO.setDivisionID(json.getString("DIVISIONID"));

                            student_assignmentPOJO.setDisplayAllocateDate(json.getString("DISPLAYALLOCATEDATE"));
                            student_assignmentPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));

                            student_assignmentPOJO.setSubjectID(json.getString("SUBJECTID"));
                            student_assignmentPOJO.setSubjectNAme(json.getString("SUBJECTNAME"));
                            student_assignmentPOJO.setASSIGMENTFILEPATH(json.getString("ASSIGMENTFILEPATH"));
                            array_student_assignmentlist.add(student_assignmentPOJO);

                        }

                        // TotalCount is taken from the first assignment row. A 200 reply without
                        // rows throws here, so Next is never enabled and no adapter is set.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = jsonObject1.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key is read by the Next handler as its upper bound for paging
                        // forward.
                        editor.putString("Total_count_student_assignment", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Paging forward is allowed only once the total has been stored.
                        Next.setEnabled(true);
                        studentAssignmentAdapter = new StudentAssignmentAdapter(getActivity(), array_student_assignmentlist);
                        assignment_list.setAdapter(studentAssignmentAdapter);


                        } else {
                        // A failed first load hides the list, shows the no-data view, keeps Next
                        // off and reports the server's DisplayMessage.
                        no_data.setVisibility(View.VISIBLE);
                        assignment_list.setVisibility(View.GONE);

                        Next.setEnabled(false);

                        JSONObject json = jsonArray.getJSONObject(0);
                        String err = json.getString("DisplayMessage");
                        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse errors and missing keys end here silently. The list, visibility and
                    // buttons stay as they were before the reply.
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/ManageAssignmentService.asmx/GetAssignmentListByStudentId");

    }
}
