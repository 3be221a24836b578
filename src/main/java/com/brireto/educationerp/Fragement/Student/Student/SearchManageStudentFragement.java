/*
 * Shows a list of students fetched from a web service, filtered by the academic year, course,
 * batch and section IDs held in AppController, by login entity and branch IDs from shared
 * preferences, and by free-text search. Every request posts the same parameter set through
 * PostCallWSTask. Each callback reads a StudentInformation array whose element 0 is a status and
 * whose later elements are student rows. Paging moves no offset: Next and Prev grow or shrink
 * displayLength by 10, reload the whole list and scroll to the start of the last block. onResume
 * loads the list and stores the server total, which Next reads; Next stores a second total, which
 * Prev reads, so Prev works only after a Next request has succeeded.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Student.ManageStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.ManageStudentListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchManageStudentFragement extends Fragment {

    /**
     * Endpoint for every request in this fragment: the load in onResume, Next, Prev and each
     * search edit all post to it.
     */
    private static final String URL_STUDENT_LIST = "https://school-portal.example/services/ManageStudentListService.asmx/GetAllStudentList";
    /**
     * Number of rows requested as displayLength, starting at 10. Next adds 10 and Prev subtracts
     * 10 only while it is above 10, so with only the shown code changing it, it stays a multiple
     * of 10 no lower than 10. It is mirrored in display_item_count, whose text is what gets sent.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TotalCount string read from a response; it is stored in shared preferences under a key
     * that depends on which request got it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Rebuilt as a new map before each request, so entries from an earlier request are not carried
     * into the next.
     */
    Map<String, String> params;
    ManageStudentListAdapter manageStudentListAdapter;
    /**
     * Replaced with a fresh list on every 200 response and wrapped in a new adapter, so the list
     * view shows the rows of the latest fully parsed response.
     */
    ArrayList<ManageStudentListPOJO> array_Student_list;
    View customView;
    EditText searchView;
    Button Next, Prev;
    /**
     * A button used as a label: its text holds the current row count, and the handlers parse this
     * text for displayLength, comparisons and scroll position.
     */
    Button display_item_count;
    LinearLayout backBtn;
    TextView no_data;
    ListView list_student;
    AlertDialog dialog;
    /**
     * Holds the login entity and branch IDs and the two stored totals that the paging handlers
     * compare against.
     */
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Inflates the layout, binds the views and wires the back button, Next, Prev and the search
     * watcher. It fetches nothing itself; the first load happens in onResume, which runs after
     * these views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_search_manage_student, container, false);
        // Opens the private preferences file that supplies the login IDs and keeps the stored
        // totals.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface sem_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface reg_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Application object supplying the academic year, course, batch and section IDs sent with
        // every request.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface icon_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) rootview.findViewById(R.id.btn_prev);
        Next = (Button) rootview.findViewById(R.id.btn_next);
        display_item_count = (Button) rootview.findViewById(R.id.display_item_count);
        // The count label starts at 10, matching NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled: Next is enabled by a 200 response in
        // getManageStudentDataList, and Prev by a successful Next request.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView = (EditText) rootview.findViewById(R.id.searchView);
        no_data = (TextView) rootview.findViewById(R.id.no_data);
        backBtn = (LinearLayout) rootview.findViewById(R.id.backBtn);
        // Swaps this fragment for ManageStudentFragement in R.id.frame; with no addToBackStack
        // call, the system back button does not return here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.support.v4.app.Fragment mFragement = new ManageStudentFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, mFragement);
                fragmentTransaction.commit();

            }
        });
        list_student = (ListView) rootview.findViewById(R.id.list_student);
        // Grows the requested count by 10 while the total stored by getManageStudentDataList
        // exceeds the count shown. Example with a total of 25: 10 becomes 20, then 30; at 30 the
        // check 25 > 30 fails, so Next is disabled and greyed.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to an empty string when no total has been stored, and Integer.valueOf
                // then throws NumberFormatException; Next starts disabled, and
                // getManageStudentDataList enables it in the same 200 branch that stores this key.
                String Total_count_student_list = sharedpreferences.getString("Total_count_student_list", "");
                // Prev lowers the count only while it is above 10, so with the shown code this
                // check holds on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    if (Integer.valueOf(Total_count_student_list) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request, so displayLength and the scroll
                        // target in the callback use the new value.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        // Same parameters as getManageStudentDataList, except that displayLength
                        // now carries the raised count.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getManage_student_AcademicID());
                        params.put("courseId", appController.getManage_student_CourseID());
                        params.put("batchId", appController.getManage_student_batchID());
                        params.put("sectionId", appController.getManage_student_sectionID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        PostCallWSTask getCourse = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    // Element 0 carries StatusCode and DisplayMessage; student
                                    // rows start at index 1, which is why the loop below starts
                                    // there.
                                    JSONArray StudentInformation = jsonObject.getJSONArray("StudentInformation");
                                    JSONObject status = StudentInformation.getJSONObject(0);
                                    if (status.getString("StatusCode").equals("200")) {
                                        array_Student_list = new ArrayList<ManageStudentListPOJO>();
                                        for (int i = 1; i < StudentInformation.length(); i++) {
                                            JSONObject Student_object = StudentInformation.getJSONObject(i);
                                            ManageStudentListPOJO manageStudentListPOJO = new ManageStudentListPOJO();
                                            manageStudentListPOJO.setStudentID(Student_object.getString("STUDENTID"));
                                            manageStudentListPOJO.setUserID(Student_object.getString("USERID"));
                                            manageStudentListPOJO.setStudentName(Student_object.getString("STUDENTNAME"));
                                            manageStudentListPOJO.setStudentNO(Student_object.getString("STUDENTNO"));
                                            manageStudentListPOJO.setGuardianMobileNo(Student_object.getString("GUARDIANMOBILENO"));
                                            manageStudentListPOJO.setCourseID(Student_object.getString("COURSEID"));
                                            manageStudentListPOJO.setCourseNAme(Student_object.getString("COURSENAME"));
                                            manageStudentListPOJO.setBatchID(Student_object.getString("BATCHID"));
                                            manageStudentListPOJO.setBAtchNAme(Student_object.getString("BATCHNAME"));
                                            manageStudentListPOJO.setSectionID(Student_object.getString("SECTIONID"));
                                            manageStudentListPOJO.setSectionNAme(Student_object.getString("SECTIONNAME"));
                                            manageStudentListPOJO.setStudentStatus(Student_object.getString("STUDENTSTUS"));
                                            manageStudentListPOJO.setEmail(Student_object.getString("EMAIL"));
                                            array_Student_list.add(manageStudentListPOJO);
                                        }
                                        manageStudentListAdapter = new ManageStudentListAdapter(getActivity(), array_Student_list);
                                        list_student.setAdapter(manageStudentListAdapter);
                                        // Scrolls to the first row of the newly added block: with
                                        // a count of 20, position 10 is selected.
                                        list_student.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // TotalCount is read from element 1, the first student
                                        // row, so a 200 response with no rows throws here; the
                                        // catch below only logs it, and Prev stays disabled.
                                        JSONObject Total_count = StudentInformation.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = Total_count.getString("TotalCount");
                                        SharedPreferences.Editor sharedpreferencesedit = sharedpreferences.edit();
                                        // Stored under a key separate from the one
                                        // getManageStudentDataList writes; Prev reads this one, so
                                        // Prev sees only totals fetched by Next.
                                        sharedpreferencesedit.putString("UPDATED_Total_count_student_list", TOTAL_LIST_ITEMS);
                                        sharedpreferencesedit.apply();
                                        // apply queues the write and commit then writes
                                        // synchronously, so the value is on disk when this
                                        // returns.
                                        sharedpreferencesedit.commit();
                                        // Prev becomes usable only now, which is also when the key
                                        // it reads is first written.
                                        Prev.setEnabled(true);
                                    } else {
                                        // On any status other than "200" the list keeps its rows
                                        // and only the server's message is shown.
                                        String error_msg = status.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A missing field in any row stops the loop before the adapter
                                    // is replaced, so the list keeps its previous rows; the error
                                    // is only logged.
                                    e.printStackTrace();
                                }
                            }
                        });
                        getCourse.execute(URL_STUDENT_LIST);
                    } else {
                        // Reached when the count already covers the total; the button stays
                        // disabled and grey until a Prev request re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Shrinks the requested count by 10 and reloads, comparing against the total Next stored.
        // Continuing the example of 25: from 30 the count drops to 20, 25 > 20 holds, 20 rows are
        // requested and Next is re-enabled; from 20 it drops to 10 and 10 rows are requested; at
        // 10 the outer check fails and nothing happens.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the key only Next writes; Prev is first enabled by a successful Next,
                // so the key has been set by then.
                String Total_count_student_list = sharedpreferences.getString("UPDATED_Total_count_student_list", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the comparison, so the branches below and the
                    // request use the new value.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(Total_count_student_list) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getManage_student_AcademicID());
                        params.put("courseId", appController.getManage_student_CourseID());
                        params.put("batchId", appController.getManage_student_batchID());
                        params.put("sectionId", appController.getManage_student_sectionID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        PostCallWSTask getCourse = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray StudentInformation = jsonObject.getJSONArray("StudentInformation");
                                    JSONObject status = StudentInformation.getJSONObject(0);
                                    if (status.getString("StatusCode").equals("200")) {
                                        array_Student_list = new ArrayList<ManageStudentListPOJO>();
                                        for (int i = 1; i < StudentInformation.length(); i++) {
                                            JSONObject Student_object = StudentInformation.getJSONObject(i);
                                            ManageStudentListPOJO manageStudentListPOJO = new ManageStudentListPOJO();
                                            manageStudentListPOJO.setStudentID(Student_object.getString("STUDENTID"));
                                            manageStudentListPOJO.setUserID(Student_object.getString("USERID"));
                                            manageStudentListPOJO.setStudentName(Student_object.getString("STUDENTNAME"));
                                            manageStudentListPOJO.setStudentNO(Student_object.getString("STUDENTNO"));
                                            manageStudentListPOJO.setGuardianMobileNo(Student_object.getString("GUARDIANMOBILENO"));
                                            manageStudentListPOJO.setCourseID(Student_object.getString("COURSEID"));
                                            manageStudentListPOJO.setCourseNAme(Student_object.getString("COURSENAME"));
                                            manageStudentListPOJO.setBatchID(Student_object.getString("BATCHID"));
                                            manageStudentListPOJO.setBAtchNAme(Student_object.getString("BATCHNAME"));
                                            manageStudentListPOJO.setSectionID(Student_object.getString("SECTIONID"));
                                            manageStudentListPOJO.setSectionNAme(Student_object.getString("SECTIONNAME"));
                                            manageStudentListPOJO.setStudentStatus(Student_object.getString("STUDENTSTUS"));
                                            manageStudentListPOJO.setEmail(Student_object.getString("EMAIL"));
                                            array_Student_list.add(manageStudentListPOJO);
                                        }
                                        manageStudentListAdapter = new ManageStudentListAdapter(getActivity(), array_Student_list);
                                        list_student.setAdapter(manageStudentListAdapter);
                                        // Selects the start of the last 10-row block: position 10
                                        // for a count of 20, position 0 for a count of 10.
                                        list_student.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Re-enables Next and resets its text to black, undoing
                                        // the grey it was given on reaching the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String error_msg = status.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        getCourse.execute(URL_STUDENT_LIST);
                    } else {
                        // Reached when the total does not exceed the lowered count; Prev is
                        // disabled and greyed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Only afterTextChanged acts: each edit of the search field sends a new request with the
        // current row count, so typing a word sends one request per character.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getManage_student_AcademicID());
                params.put("courseId", appController.getManage_student_CourseID());
                params.put("batchId", appController.getManage_student_batchID());
                params.put("sectionId", appController.getManage_student_sectionID());
                // The search keeps the current row count instead of resetting it to 10.
                params.put("displayLength", display_item_count.getText().toString());
                // Paging and onResume send the same search key, taken from this field.
                params.put("searchkey", searchView.getText().toString());
                PostCallWSTask getCourse = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray StudentInformation = jsonObject.getJSONArray("StudentInformation");
                            JSONObject status = StudentInformation.getJSONObject(0);
                            if (status.getString("StatusCode").equals("200")) {
                                // Unlike the paging callbacks, this one toggles the empty-data
                                // message: a 200 status shows the list, and any other status hides
                                // the list and shows no_data.
                                no_data.setVisibility(View.GONE);
                                list_student.setVisibility(View.VISIBLE);
                                array_Student_list = new ArrayList<ManageStudentListPOJO>();
                                for (int i = 1; i < StudentInformation.length(); i++) {
                                    JSONObject Student_object = StudentInformation.getJSONObject(i);
                                    ManageStudentListPOJO manageStudentListPOJO = new ManageStudentListPOJO();
                                    manageStudentListPOJO.setStudentID(Student_object.getString("STUDENTID"));
                                    manageStudentListPOJO.setUserID(Student_object.getString("USERID"));
                                    manageStudentListPOJO.setStudentName(Student_object.getString("STUDENTNAME"));
                                    manageStudentListPOJO.setStudentNO(Student_object.getString("STUDENTNO"));
                                    manageStudentListPOJO.setGuardianMobileNo(Student_object.getString("GUARDIANMOBILENO"));
                                    manageStudentListPOJO.setCourseID(Student_object.getString("COURSEID"));
                                    manageStudentListPOJO.setCourseNAme(Student_object.getString("COURSENAME"));
                                    manageStudentListPOJO.setBatchID(Student_object.getString("BATCHID"));
                                    manageStudentListPOJO.setBAtchNAme(Student_object.getString("BATCHNAME"));
                                    manageStudentListPOJO.setSectionID(Student_object.getString("SECTIONID"));
                                    manageStudentListPOJO.setSectionNAme(Student_object.getString("SECTIONNAME"));
                                    manageStudentListPOJO.setStudentStatus(Student_object.getString("STUDENTSTUS"));
                                    manageStudentListPOJO.setEmail(Student_object.getString("EMAIL"));
                                    array_Student_list.add(manageStudentListPOJO);
                                }
                                // No total is read or stored here; Next and Prev go on comparing
                                // against totals stored by earlier requests.
                                manageStudentListAdapter = new ManageStudentListAdapter(getActivity(), array_Student_list);
                                list_student.setAdapter(manageStudentListAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_student.setVisibility(View.GONE);
                                String error_msg = status.getString("DisplayMessage");
                                Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                getCourse.execute(URL_STUDENT_LIST);
            }
        });
        return rootview;
    }

    /**
     * Runs after onCreateView has bound the views, so getManageStudentDataList can read
     * display_item_count and searchView; the list reloads each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getManageStudentDataList();
    }

    /**
     * Loads the list with the current row count and the current search text, and stores the server's
     * total under "Total_count_student_list", which the Next handler reads.
     */
    private void getManageStudentDataList() {
        // Same parameter set as the paging and search requests: entity and branch IDs come from
        // shared preferences and default to 0 when not stored, and the selection IDs come from
        // AppController.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getManage_student_AcademicID());
        params.put("courseId", appController.getManage_student_CourseID());
        params.put("batchId", appController.getManage_student_batchID());
        params.put("sectionId", appController.getManage_student_sectionID());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", searchView.getText().toString());
        PostCallWSTask getCourse = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray StudentInformation = jsonObject.getJSONArray("StudentInformation");
                    JSONObject status = StudentInformation.getJSONObject(0);
                    if (status.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_student.setVisibility(View.VISIBLE);
                        // Enabling Next here is what makes the first Next click possible; the
                        // total it needs is written further down in this branch.
                        Next.setEnabled(true);
                        array_Student_list = new ArrayList<ManageStudentListPOJO>();
                        for (int i = 1; i < StudentInformation.length(); i++) {
                            JSONObject Student_object = StudentInformation.getJSONObject(i);
                            ManageStudentListPOJO manageStudentListPOJO = new ManageStudentListPOJO();
                            manageStudentListPOJO.setStudentID(Student_object.getString("STUDENTID"));
                            manageStudentListPOJO.setUserID(Student_object.getString("USERID"));
                            manageStudentListPOJO.setStudentName(Student_object.getString("STUDENTNAME"));
                            manageStudentListPOJO.setStudentNO(Student_object.getString("STUDENTNO"));
                            manageStudentListPOJO.setGuardianMobileNo(Student_object.getString("GUARDIANMOBILENO"));
                            manageStudentListPOJO.setCourseID(Student_object.getString("COURSEID"));
                            manageStudentListPOJO.setCourseNAme(Student_object.getString("COURSENAME"));
                            manageStudentListPOJO.setBatchID(Student_object.getString("BATCHID"));
                            manageStudentListPOJO.setBAtchNAme(Student_object.getString("BATCHNAME"));
                            manageStudentListPOJO.setSectionID(Student_object.getString("SECTIONID"));
                            manageStudentListPOJO.setSectionNAme(Student_object.getString("SECTIONNAME"));
                            manageStudentListPOJO.setStudentStatus(Student_object.getString("STUDENTSTUS"));
                            manageStudentListPOJO.setEmail(Student_object.getString("EMAIL"));
                            array_Student_list.add(manageStudentListPOJO);
                        }
                        manageStudentListAdapter = new ManageStudentListAdapter(getActivity(), array_Student_list);
                        list_student.setAdapter(manageStudentListAdapter);
                        // Element 1 is the first student row, which also carries TotalCount; a 200
                        // response with no rows throws here after the empty list is shown.
                        JSONObject Total_count = StudentInformation.getJSONObject(1);
                        TOTAL_LIST_ITEMS = Total_count.getString("TotalCount");
                        SharedPreferences.Editor sharedpreferencesedit = sharedpreferences.edit();
                        // This key feeds only the Next handler; Prev reads the one Next writes.
                        sharedpreferencesedit.putString("Total_count_student_list", TOTAL_LIST_ITEMS);
                        sharedpreferencesedit.apply();
                        sharedpreferencesedit.commit();
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_student.setVisibility(View.GONE);
                        // On a non-200 status Next is disabled, so paging cannot start from an
                        // empty result.
                        Next.setEnabled(false);
                        String error_msg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions are only logged; if parsing fails before the adapter is set, the
                    // previous rows stay visible.
                    e.printStackTrace();
                }
            }
        });
        getCourse.execute(URL_STUDENT_LIST);
    }

}
