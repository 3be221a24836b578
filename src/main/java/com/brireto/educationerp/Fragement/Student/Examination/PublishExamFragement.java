/*
 * Shows a paged, searchable list of published exam timetables and, depending on the stored login
 * role, a button that opens PublishExamCreateFragment. onCreateView binds the views, applies the
 * role rules and starts a chain of three requests: getActiveAcademicID, then
 * getCurrentActiveExamID, then getPublishExamList. Each step runs from the previous step's
 * callback, because the list request needs the academic id and the exam id that the earlier steps
 * produce. Paging sends the same list request with a displayLength that grows or shrinks by 10 and
 * redraws the whole list up to that length. Every request rebuilds the shared params field, the
 * exam id lives in AppController, and the total row count is passed between callbacks and click
 * handlers through SharedPreferences.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Examination.PublishExamTimeTAblePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Examination.PublishExamTimeTableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that lists published exam timetables, with Next/Prev paging and live search against the
 * same list service.
 */
public class PublishExamFragement extends Fragment {

    ImageView back_arrow;
    EditText searchView;

    TextView error;
    Button Prev, Next, display_item_count, publish_exam;
    /**
     * Academic year id and name taken from the first data row of the academic-year response. They
     * stay null until getActiveAcademicID's callback succeeds, so list requests must not run
     * before then.
     */
    String active_acdemicID , active_academicName;

    SharedPreferences sharedpreferences;
    AppController appController;

    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;

    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;

    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    /**
     * Request parameters shared by every call in this fragment. Each request assigns a fresh
     * HashMap here before calling PostCallWSTask, so a map from one request is never added to by
     * another.
     */
    Map<String, String> params;

    Spinner course_spinner, section_spinner, batch_spinner;

    TextView no_data;

    com.brireto.educationerp.adapter.Student.Examination.PublishExamTimeTableAdapter publishExamTimeTableAdapter;
    ArrayList<PublishExamTimeTAblePOJO> array_publish_exam;

    ListView list_publish_exam;

    /**
     * Number of rows the list currently asks the server for, always a multiple of 10 and never
     * below 10. It is mirrored as text on display_item_count, and the handlers read it back from
     * that button's text as the displayLength parameter.
     */
    public int NUM_ITEMS_PAGE = 10;

    /**
     * Total row count as a string, taken from the TotalCount field of the first data row and saved
     * to SharedPreferences so the paging handlers can compare against it.
     */
    public String TOTAL_LIST_ITEMS;

    LinearLayout pagination_linear;
    /**
     * Login role id as a string. It falls back to "0" when the preference is missing, because
     * getInt defaults to 0.
     */
    String role_ID;
    AlertDialog dialog;
    LinearLayout publish_popup_exam;
    View customView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStates) {
        View v = null;
        // Inflated root view. Every findViewById below searches this view, so it has to be
        // inflated first.
        v = inflater.inflate(R.layout.fragement_publish_exam, container, false);

        Typeface Semibold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        searchView = (EditText) v.findViewById(R.id.searchView);

        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // Starts the counter at the first page size of 10. The initial list request sends this
        // text as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled. getPublishExamList's callback turns Next on, and a
        // successful Next turns Prev on.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        publish_exam = (Button) v.findViewById(R.id.publish_exam);

        no_data = (TextView) v.findViewById(R.id.no_data);

        list_publish_exam = (ListView) v.findViewById(R.id.list_publish_exam);

        pagination_linear = (LinearLayout) v.findViewById(R.id.pagination_linear);

        // Role id is stored as an int and compared as a string below. A missing value becomes "0",
        // which shows the publish button and hides the pagination bar.
        role_ID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Role ids 4 and 5 cannot publish, so the button is removed from the layout. Every other
        // id, including the "0" fallback, keeps it visible.
        if (role_ID.equals("4") || role_ID.equals("5")){
            publish_exam.setVisibility(View.GONE);
        }else {
            publish_exam.setVisibility(View.VISIBLE);
        }

        // Only role id 2 gets the pagination bar. This matches getPublishExamList, which stores
        // the total count only for that role.
        if (role_ID.equals("2")) {
            pagination_linear.setVisibility(View.VISIBLE);
        } else {
            pagination_linear.setVisibility(View.GONE);
        }

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        // The null check comes first so that equals is never called on a missing flag. A null flag
        // shows the arrow, the same as any value other than "quickData".
        if (appController.getStudentFlag() != null)
        {
            if (appController.getStudentFlag().equals("quickData"))
            {
                back_arrow.setVisibility(View.GONE);
            }else {
                back_arrow.setVisibility(View.VISIBLE);
            }
        }else {
            back_arrow.setVisibility(View.VISIBLE);
        }

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When this screen was reached from a notification, the flag is cleared before
                // going back to the notification list, so a later back press goes to
                // ExaminationFragement instead.
                if (appController.isNotification()){
                    appController.setNotification(false);
                    android.support.v4.app.Fragment fragment = new Notification_fragment();
                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                }else {
                    Fragment fragment = new ExaminationFragement();
                    FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                    fragmentTransaction1.replace(R.id.frame, fragment);
                    fragmentTransaction1.commit();
                }
            }
        });

        publish_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces this fragment in the frame container with the create screen. No
                // back-stack entry is added, so the system back button does not return here.
                PublishExamCreateFragment fragment = new PublishExamCreateFragment();
                FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.frame, fragment);
                fragmentTransaction1.commit();

            }
        });

        // Starts the chain of requests for the academic year, the current exam and the list. The
        // listeners below are attached while these requests are still in flight.
        getActiveAcademicID();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total that getPublishExamList stored for role id 2. For example, with
                // a total of 25 and 10 rows shown, the first press loads 20 rows and the next
                // press loads 30. At 30, the check 25 > 30 fails and Next is disabled.
                String TOTAL_ITEM_COUNT = sharedpreferences.getString("Total_count_publish_Exam", "");

                if (NUM_ITEMS_PAGE >= 10){
                    // Compares the server total with the count currently on the button. More rows
                    // exist only while the total is larger.
                    if (Integer.valueOf(TOTAL_ITEM_COUNT) > Integer.valueOf(display_item_count.getText().toString())){

                        // Grows the page by one block of 10. The request below asks for all rows
                        // up to the new count, not only the new block.
                        NUM_ITEMS_PAGE  = NUM_ITEMS_PAGE + 10;

                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // Read back from the button text that was just updated, so this equals the
                        // new NUM_ITEMS_PAGE.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        params.put("academicyearId", active_acdemicID);
                        // The exam id was set by getCurrentActiveExamID. If that step never
                        // succeeded, this value is whatever AppController already held.
                        params.put("currentexamId", appController.getActiveExamID());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                                    JSONArray jsonArray = jsonRootObject.getJSONArray("PublishExamTimeTableInformation");

                                    // Element 0 of the response array carries only the status.
                                    // Data rows start at index 1, which is why the loop below
                                    // starts at 1.
                                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (RESPONSE_CODE.equals("200")) {

                                        // A new list is built from the full response, which holds
                                        // every row up to displayLength. It replaces the previous
                                        // page instead of being appended to it.
                                        array_publish_exam = new ArrayList<>();

                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            PublishExamTimeTAblePOJO pojo = new PublishExamTimeTAblePOJO();
                                            pojo.setPublishID(jsonObject.getString("PUBLISHID"));
                                            pojo.setExamNAme(jsonObject.getString("EXAMNAME"));
                                            pojo.setStartDate(jsonObject.getString("MINDATE"));
                                            pojo.setEndDate(jsonObject.getString("MAXDATE"));
                                            pojo.setBAtchID(jsonObject.getString("BATCHID"));
                                            pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                            pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                            pojo.setTimeTableID(jsonObject.getString("TIMETABLEID"));
                                            pojo.setPublishDate(jsonObject.getString("PUBLISHDATE"));
                                            pojo.setISVIEWMARKSHEET(jsonObject.getString("ISVIEWMARKSHEET"));
                                            array_publish_exam.add(pojo);
                                        }
                                        // Reads the total from the first data row. With no data
                                        // rows this throws, the catch below swallows it, and the
                                        // list and Prev stay as they were.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under a separate key that the Prev handler reads.
                                        // The Next handler keeps reading the key written by
                                        // getPublishExamList.
                                        editor.putString("UPDATED_Total_count_publish_Exam", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Enabled only after a larger page has loaded, so Prev
                                        // cannot shrink below rows that were never shown.
                                        Prev.setEnabled(true);

                                        publishExamTimeTableAdapter = new PublishExamTimeTableAdapter(getActivity(), array_publish_exam);
                                        list_publish_exam.setAdapter(publishExamTimeTableAdapter);
                                        // Scrolls to the first row of the newly loaded block. For
                                        // example, with 20 requested rows it selects index 10, the
                                        // first row past the previous page.
                                        list_publish_exam.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                    } else {
                                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetAllPublishExamTimeTableList");

                    }else {
                        // No rows remain beyond the current count, so Next is disabled and its
                        // text color changed to show it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total that the Next callback saved. Prev is only enabled after such a
                // Next succeeds, so the key exists by then.
                String TOTAL_ITEM_COUNT = sharedpreferences.getString("UPDATED_Total_count_publish_Exam", "");

                // Guard that keeps the count from dropping below the first page of 10. For
                // example, 30 becomes 20, and 20 becomes 10.
                if (NUM_ITEMS_PAGE > 10){

                    // The count is lowered and shown before the total check, so it stays lowered
                    // even when the check below fails and no request is sent.
                    NUM_ITEMS_PAGE  = NUM_ITEMS_PAGE - 10;

                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The request runs only while the total is still larger than the reduced
                    // count. For example, with a total of 25 and a new count of 20, 20 rows are
                    // requested.
                    if (Integer.valueOf(TOTAL_ITEM_COUNT) > Integer.valueOf(display_item_count.getText().toString())){
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        params.put("academicyearId", active_acdemicID);
                        params.put("currentexamId", appController.getActiveExamID());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                                    JSONArray jsonArray = jsonRootObject.getJSONArray("PublishExamTimeTableInformation");

                                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (RESPONSE_CODE.equals("200")) {

                                        // Rebuilds the list with every row up to the smaller
                                        // displayLength, dropping the last block of 10.
                                        array_publish_exam = new ArrayList<>();

                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            PublishExamTimeTAblePOJO pojo = new PublishExamTimeTAblePOJO();
                                            pojo.setPublishID(jsonObject.getString("PUBLISHID"));
                                            pojo.setExamNAme(jsonObject.getString("EXAMNAME"));
                                            pojo.setStartDate(jsonObject.getString("MINDATE"));
                                            pojo.setEndDate(jsonObject.getString("MAXDATE"));
                                            pojo.setBAtchID(jsonObject.getString("BATCHID"));
                                            pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                            pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                            pojo.setTimeTableID(jsonObject.getString("TIMETABLEID"));
                                            pojo.setPublishDate(jsonObject.getString("PUBLISHDATE"));
                                            pojo.setISVIEWMARKSHEET(jsonObject.getString("ISVIEWMARKSHEET"));
                                            array_publish_exam.add(pojo);
                                        }

                                        publishExamTimeTableAdapter = new PublishExamTimeTableAdapter(getActivity(), array_publish_exam);
                                        list_publish_exam.setAdapter(publishExamTimeTableAdapter);
                                        // Scrolls to the start of the last block of 10. For
                                        // example, with 20 rows it selects index 10.
                                        list_publish_exam.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // After moving back there are rows past the current page
                                        // again, so Next is re-enabled and its normal text color
                                        // is restored after a possible earlier disable.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetAllPublishExamTimeTableList");

                    }else {
                        // The reduced count is not above the total, so Prev is disabled and its
                        // text color changed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }



            }
        });

        // Only afterTextChanged does work. The other two callbacks are required by TextWatcher.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends its own list request with the
                // current page size and the full text typed so far.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                // An empty string here returns the unfiltered list, the same as the first load.
                params.put("searchkey", searchView.getText().toString());
                params.put("academicyearId", active_acdemicID);
                params.put("currentexamId", appController.getActiveExamID());
                params.put("roleId", role_ID);
                // Roles 4 and 5 send the batch and section kept in AppController for the logged-in
                // user. Every other role sends "0" for both.
                if (role_ID.equals("4") || role_ID.equals("5")) {
                    params.put("batchId",appController.getStudent_login_BatchID());
                    params.put("sectionId",appController.getStudent_login_sectionID());
                } else {
                    params.put("batchId","0");
                    params.put("sectionId","0");
                }

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                            JSONArray jsonArray = jsonRootObject.getJSONArray("PublishExamTimeTableInformation");

                            String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                            // On success the empty-state text is hidden and the list is rebuilt
                            // from the matching rows. Unlike paging, the scroll position and the
                            // paging buttons are left as they are.
                            if (RESPONSE_CODE.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_publish_exam.setVisibility(View.VISIBLE);

                                array_publish_exam = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    PublishExamTimeTAblePOJO pojo = new PublishExamTimeTAblePOJO();
                                    pojo.setPublishID(jsonObject.getString("PUBLISHID"));
                                    pojo.setExamNAme(jsonObject.getString("EXAMNAME"));
                                    pojo.setStartDate(jsonObject.getString("MINDATE"));
                                    pojo.setEndDate(jsonObject.getString("MAXDATE"));
                                    pojo.setBAtchID(jsonObject.getString("BATCHID"));
                                    pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                                    pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                    pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                    pojo.setTimeTableID(jsonObject.getString("TIMETABLEID"));
                                    pojo.setPublishDate(jsonObject.getString("PUBLISHDATE"));
                                    pojo.setISVIEWMARKSHEET(jsonObject.getString("ISVIEWMARKSHEET"));
                                    array_publish_exam.add(pojo);
                                }

                                publishExamTimeTableAdapter = new PublishExamTimeTableAdapter(getActivity(), array_publish_exam);
                                list_publish_exam.setAdapter(publishExamTimeTableAdapter);

                            } else {
                                // Any non-200 status swaps the list for the no-data text and shows
                                // the server's DisplayMessage from element 0.
                                no_data.setVisibility(View.VISIBLE);
                                list_publish_exam.setVisibility(View.GONE);
                                String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetAllPublishExamTimeTableList");
            }
        });
        return v;
    }

    /**
     * Fetches sections for the batch kept in AppController and fills section_spinner, with a
     * "--Select Section--" entry at position 0.
     */
    private void getSectionSpinnerData() {

        // An empty parity value is replaced with "N" before it is sent as parityType.
        if (appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("batchId", appController.getPublish_examTimetable_batchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType",appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonRootObject.getJSONArray("GetSectionList");

                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (RESPONSE_CODE.equals("200")) {
                        array_Section_Spinner = new ArrayList<>();

                        // Rows start at index 1, because element 0 holds only the status.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();

                            pojo.setSectionId(jsonObject.getString("SECTIONID"));
                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                            array_Section_Spinner.add(pojo);
                        }
                        StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                        pojo.setSectionName("--Select Section--");
                        // Inserted after the loop at position 0, so the prompt entry comes before
                        // all server rows and has no section id.
                        array_Section_Spinner.add(0, pojo);

                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);

                    } else {
                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
    }

    /**
     * Fetches batches for the course kept in AppController and fills batch_spinner, with a
     * "--Select Batch--" entry at position 0.
     */
    private void getBatchSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("courseId", appController.getPublish_examTimetable_CourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType",appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonRootObject.getJSONArray("BatchList");

                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (RESPONSE_CODE.equals("200")) {
                        array_batch_spinner = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();

                            pojo.setBatchID(jsonObject.getString("BATCHID"));
                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                            array_batch_spinner.add(pojo);
                        }
                        StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();
                        pojo.setBatchName("--Select Batch--");
                        // Inserted at position 0 after the loop, so the prompt entry carries no
                        // batch id.
                        array_batch_spinner.add(0, pojo);

                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);

                    } else {
                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetBatchList");
    }

    /**
     * Fetches courses for the active academic year and fills course_spinner, with a "--Select
     * Course--" entry at position 0.
     */
    private void getCourseSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType",appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonRootObject.getJSONArray("CoursesList");

                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (RESPONSE_CODE.equals("200")) {
                        array_course_spinner = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO pojo = new StudentCertiCourseSpinnerPOJO();

                            pojo.setCourseID(jsonObject.getString("COURSEID"));
                            pojo.setCourseName(jsonObject.getString("COURSENAME"));

                            array_course_spinner.add(pojo);
                        }
                        StudentCertiCourseSpinnerPOJO pojo = new StudentCertiCourseSpinnerPOJO();
                        pojo.setCourseName("--Select Course--");
                        // Inserted at position 0 after the loop, so the prompt entry carries no
                        // course id.
                        array_course_spinner.add(0, pojo);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);

                    } else {
                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
    }

    /**
     * First step of the loading chain. It sends only the entity and branch ids, stores the active
     * academic year, and then starts the exam-id request.
     */
    private void getActiveAcademicID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonRootObject.getJSONArray("AcademicYearList");

                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (RESPONSE_CODE.equals("200")) {
                        // Treats the first data row (index 1) as the active year. Only that row is
                        // read, and a response with no data rows throws into the catch below,
                        // which stops the chain.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                        // Also stored in AppController, so that other screens using the same
                        // controller can read the year that was chosen here.
                        appController.setPublish_TimeTable_CurrentActiveAcademicID(active_acdemicID);

                        // Chained from inside the callback because active_acdemicID is only set at
                        // this point. Calling it earlier would send a null academicyearId.
                        getCurrentActiveExamID();

                    } else {
                        // On a non-200 status the chain stops here, so the list is never requested
                        // and only the server message is shown.
                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Second step of the chain. It reads the current exam from the first data row, stores its id
     * in AppController and then loads the list.
     */
    private void getCurrentActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonRootObject.getJSONArray("PublishExamTimeTableInformation");

                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                    // A non-200 status has no else branch, so the chain ends silently, with no
                    // toast and no list.
                    if (RESPONSE_CODE.equals("200")) {
                          String EXAMNAME = jsonArray.getJSONObject(1).getString("EXAMNAME");
                          String EXAMID = jsonArray.getJSONObject(1).getString("EXAMID");

                          // Every list request reads the exam id back from AppController, so it
                          // has to be stored before getPublishExamList runs.
                          appController.setActiveExamID(EXAMID);

                          getPublishExamList();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Loads the first page of the list with an empty search key and the current page size. It also
     * stores the total row count that the Next handler pages against.
     */
    private void getPublishExamList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        params.put("academicyearId", active_acdemicID);
        params.put("currentexamId", appController.getActiveExamID());
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        // Writes each request parameter to the error-level log before sending.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchkey", "");
        Log.e("academicyearId", active_acdemicID);
        Log.e("currentexamId", appController.getActiveExamID());
        Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        // Roles 4 and 5 send the same batch and section from AppController. Any other role sends
        // "0" for both, the same choice the search handler makes.
        if (role_ID.equals("4")) {
            params.put("batchId",appController.getStudent_login_BatchID());
            params.put("sectionId",appController.getStudent_login_sectionID());

            Log.e("batchId",appController.getStudent_login_BatchID());
            Log.e("sectionId",appController.getStudent_login_sectionID());
        }else if (role_ID.equals("5")){
            params.put("batchId",appController.getStudent_login_BatchID());
            params.put("sectionId",appController.getStudent_login_sectionID());
            Log.e("batchId",appController.getStudent_login_BatchID());
            Log.e("sectionId",appController.getStudent_login_sectionID());
        }else {
            params.put("batchId","0");
            params.put("sectionId","0");
            Log.e("batchId","0");
            Log.e("sectionId","0");
        }

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    Log.e("response publish timetable ", jsonRootObject.toString());

                    JSONArray jsonArray = jsonRootObject.getJSONArray("PublishExamTimeTableInformation");

                    String RESPONSE_CODE = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (RESPONSE_CODE.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_publish_exam.setVisibility(View.VISIBLE);


                        array_publish_exam = new ArrayList<>();

                        // Rows start at index 1. Element 0 holds only StatusCode and
                        // DisplayMessage.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            PublishExamTimeTAblePOJO pojo = new PublishExamTimeTAblePOJO();
                            pojo.setPublishID(jsonObject.getString("PUBLISHID"));
                            pojo.setExamNAme(jsonObject.getString("EXAMNAME"));
                            pojo.setStartDate(jsonObject.getString("MINDATE"));
                            pojo.setEndDate(jsonObject.getString("MAXDATE"));
                            pojo.setBAtchID(jsonObject.getString("BATCHID"));
                            pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                            pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                            pojo.setTimeTableID(jsonObject.getString("TIMETABLEID"));
                            pojo.setPublishDate(jsonObject.getString("PUBLISHDATE"));
                            pojo.setISVIEWMARKSHEET(jsonObject.getString("ISVIEWMARKSHEET"));
                            array_publish_exam.add(pojo);
                        }

                        // The total is stored only for role id 2, the one role that sees the
                        // pagination bar. Other roles never write this key.
                        if (role_ID.equals("2")) {
                            TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("Total_count_publish_Exam", TOTAL_LIST_ITEMS);
                            editor.apply();
                            editor.commit();
                        }

                        // Next is enabled only once a list and its total have loaded. It starts
                        // disabled so paging cannot run before the academic and exam ids exist.
                        Next.setEnabled(true);

                        // A new adapter is created on every load, replacing whatever list,
                        // including search results, was shown before.
                        publishExamTimeTableAdapter = new PublishExamTimeTableAdapter(getActivity(), array_publish_exam);
                        list_publish_exam.setAdapter(publishExamTimeTableAdapter);

                    } else {
                        // On a non-200 status the list is hidden, the empty-state text shown, and
                        // Next disabled so paging cannot start from an empty list.
                        no_data.setVisibility(View.VISIBLE);
                        list_publish_exam.setVisibility(View.GONE);

                        Next.setEnabled(false);

                        String RESPONSE_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetAllPublishExamTimeTableList");
    }

}
