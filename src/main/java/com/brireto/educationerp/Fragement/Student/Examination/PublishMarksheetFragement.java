/*
 * Shows the published marksheets for the current academic year and internal exam, and lets the
 * user change how many rows are fetched and filter them with a search key. When the view is
 * created, three requests run in a fixed chain: the active academic year, then the current exam,
 * then the first 10 rows. Each step starts only from the previous step's success callback, because
 * the list request needs both active_acdemicID and ExamID. Next and Prev change the row count by
 * 10 and refetch, and the search box refetches on each edit; all of them overwrite the same list
 * and adapter fields. The total row count passes from the list callbacks to the click handlers
 * through SharedPreferences, and the course, batch and section methods fill spinners, each with a
 * placeholder at the top.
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

import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Examination.PublishMarksheetPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Examination.PublishMarksheetAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each server call here is a PostCallWSTask given a parameter map and a service URL, and its
 * listener receives the response text. Each response is parsed as an object holding one JSON
 * array. Element 0 of that array carries StatusCode and DisplayMessage, and data rows start at
 * element 1, so every parser checks element 0 for "200" and loops from index 1.
 */
public class PublishMarksheetFragement extends Fragment {

    /**
     * Both buttons start disabled. Next is enabled by a successful first list load, and Prev is
     * enabled only by a successful Next load. NUM_ITEMS_PAGE is not a page offset: it is sent as
     * displayLength, so each request asks for the first N rows, and display_item_count shows that
     * same N.
     */
    Button Prev, Next;

    // Number of items per page
    public int NUM_ITEMS_PAGE = 10;

    // Number of total items in the table
    public String TOTAL_LIST_ITEMS;

    ListView list_publish_marksheet;
    PublishMarksheetAdapter publishMarksheetAdapter;

    /**
     * Replaced with a fresh list on every successful list response, and a new adapter is built
     * around it each time rather than the old adapter being updated.
     */
    ArrayList<PublishMarksheetPOJO> array_publish_marksheet;

    /**
     * Spinner sources; each gets a placeholder entry at index 0 that has only a name set, so real
     * entries start at index 1.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;

    ImageView back_arrow;

    LinearLayout publish_btn;

    /**
     * Store named EducationERP. It holds the login ids sent with each request and the two
     * total-count keys written by the list callbacks.
     */
    SharedPreferences sharedpreferences;
    /**
     * Shared application object: it supplies parity and the course and batch IDs for the spinner
     * requests, and receives the active academic and exam IDs for other screens.
     */
    AppController appController;
    Spinner course_spinner, batch_spinner, section_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    TextView no_data;
    /**
     * active_acdemicID and ExamID stay null until the academic-year and exam callbacks set them.
     * Each list request sends both, so a search typed before the chain finishes would send them
     * unset.
     */
    String active_acdemicID, active_academicName, ExamID;
    AlertDialog dialog;
    View customView;
    TextView error;

    /**
     * Replaced by a new map before each request rather than cleared, so a map already handed to an
     * earlier task is not changed by later puts.
     */
    Map<String, String> params = null;
    EditText searchView;

    LinearLayout publish_popup_marksheet;
    /**
     * Its text is read back as displayLength and parsed in the Next and Prev comparisons, so it
     * must always hold a plain integer.
     */
    Button display_item_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_publish_marksheet, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface raleway_semibold_typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular_typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object must be an AppController; the cast throws ClassCastException
        // otherwise.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);

        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Shows the starting count of 10, which getPublishMarksheetData later sends as
        // displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Kept disabled until the data they depend on exists, so neither handler can run before a
        // total count has been stored.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = (EditText) view.findViewById(R.id.searchView);
        no_data = (TextView) view.findViewById(R.id.no_data);
        list_publish_marksheet = (ListView) view.findViewById(R.id.list_publish_marksheet);

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // Replaces whatever is in R.id.frame with a new ExaminationFragement. The transaction is
        // not added to the back stack, so system back does not return to this screen.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // goto previous screen
                Fragment ExaminationPage = new ExaminationFragement();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

                fragmentTransaction.replace(R.id.frame, ExaminationPage);

                fragmentTransaction.commit();
            }
        });

        publish_btn = (LinearLayout) view.findViewById(R.id.publish_btn);
        // Opens the create-marksheet screen in the same frame, again without a back-stack entry.
        publish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goto next screen
                Fragment CreateMArksheetPage = new PublishCreateMArksheetFragemet();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

                fragmentTransaction.replace(R.id.frame, CreateMArksheetPage);

                fragmentTransaction.commit();
            }
        });


        // Starts the load chain. The list is requested only at the end of the chain, after both
        // IDs are known.
        getActiveAcademicYearData();

        // Raises the row count by 10 while the stored total is above the count shown. For example,
        // with a total of 25: at 10 the check 25 > 10 passes and 20 rows are fetched. At 20, 25 >
        // 20 passes and 30 are fetched. At 30, 25 > 30 fails, so Next disables itself.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total written by the initial load, with a default of "0". With 0 the
                // comparison below fails, and Next just disables itself.
                String UPDATED_TOTAL_LIST_ITEMS = sharedpreferences.getString("Total_count_PublishMarksheet", "0");

                // NUM_ITEMS_PAGE starts at 10, and Prev lowers it only while it is above 10, so
                // this check holds on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    if (Integer.valueOf(UPDATED_TOTAL_LIST_ITEMS) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised and written to the button first, because
                        // displayLength below is read back from the button text.
                        NUM_ITEMS_PAGE += 10;

                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", active_acdemicID);
                        params.put("examId", ExamID);
                        params.put("displayLength", display_item_count.getText().toString());
                        // The typed search key is sent here, so paging keeps the search.
                        params.put("searchkey", searchView.getText().toString());


                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    //Create the JSON object from the generated result
                                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                                    JSONArray PublishMarkSheetInformation = getResultObject.getJSONArray("PublishMarkSheetInformation");

                                    // Any status other than "200" skips the row parsing and shows
                                    // the server's DisplayMessage as a toast.
                                    if (PublishMarkSheetInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_publish_marksheet = new ArrayList<PublishMarksheetPOJO>();

                                        // Index 0 is the status element, so data rows start at 1.
                                        // A response with only the status yields an empty list.
                                        for (int i = 1; i < PublishMarkSheetInformation.length(); i++) {
                                            JSONObject jsonObject = PublishMarkSheetInformation.getJSONObject(i);

                                            PublishMarksheetPOJO publishMarksheetPOJO = new PublishMarksheetPOJO();
                                            publishMarksheetPOJO.setPublishID(jsonObject.getString("PUBLISHID"));
                                            publishMarksheetPOJO.setExamID(jsonObject.getString("EXAMID"));
                                            publishMarksheetPOJO.setBatchID(jsonObject.getString("BATCHID"));
                                            publishMarksheetPOJO.setBatchName(jsonObject.getString("BATCHNAME"));
                                            publishMarksheetPOJO.setSectionID(jsonObject.getString("SECTIONID"));
                                            publishMarksheetPOJO.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                            publishMarksheetPOJO.setExamNAme(jsonObject.getString("EXAMNAME"));
                                            publishMarksheetPOJO.setPublishDate(jsonObject.getString("PUBLISHDATE"));

                                            array_publish_marksheet.add(publishMarksheetPOJO);
                                        }


                                        //Set the marksheet list with the adapter
                                        publishMarksheetAdapter = new PublishMarksheetAdapter(getActivity(), array_publish_marksheet);

                                        //Set the Adapter with the list view
                                        list_publish_marksheet.setAdapter(publishMarksheetAdapter);

                                        //  set the  total count of the List
                                        JSONObject jsonObject = PublishMarkSheetInformation.getJSONObject(1);
                                        // TotalCount is read from the first data row. If there is
                                        // none, getJSONObject(1) throws, the catch logs it, and
                                        // the store and the Prev enable are skipped, while the
                                        // empty adapter stays set.
                                        TOTAL_LIST_ITEMS = jsonObject.getString("TotalCount");

                                        SharedPreferences.Editor edit = sharedpreferences.edit();
                                        // Stored under a different key from the initial load. Prev
                                        // reads this key, so Prev compares against the total
                                        // returned with the current search key.
                                        edit.putString("UPDATED_Total_count_PublishMarksheet", TOTAL_LIST_ITEMS);
                                        edit.apply();
                                        edit.commit();

                                        // This is the only place that enables Prev, which ensures
                                        // the key Prev parses has been written first.
                                        Prev.setEnabled(true);

                                    } else {
                                        String Message = PublishMarkSheetInformation.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Parse and network-format errors are only logged, so the list
                                    // and buttons are left as they were.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/PublishMarksheetService.asmx/GetAllPublishMarksheetList");


                    } else {
                        // Greyed out to show there are no more rows. Prev restores the colour and
                        // the enabled state.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Lowers the row count by 10 and refetches. For example, with a total of 25 and a count of
        // 30: the count becomes 20, 25 > 20 passes, and 20 rows are fetched. The next click makes
        // it 10, and 10 rows are fetched.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty default would make Integer.valueOf throw, but Prev only becomes
                // clickable after a Next callback has stored this key.
                String UPDATED_TOTAL_LIST_ITEMS = sharedpreferences.getString("UPDATED_Total_count_PublishMarksheet", "");

                // At the floor of 10 a click does nothing, so the count never drops below 10.
                if (NUM_ITEMS_PAGE > 10) {

                    NUM_ITEMS_PAGE -= 10;

                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // The comparison uses the lowered count. When the total is not above it, no
                    // request is sent and Prev disables itself instead.
                    if (Integer.valueOf(UPDATED_TOTAL_LIST_ITEMS) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", active_acdemicID);
                        params.put("examId", ExamID);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());


                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    //Create the JSON object from the generated result
                                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                                    JSONArray PublishMarkSheetInformation = getResultObject.getJSONArray("PublishMarkSheetInformation");

                                    if (PublishMarkSheetInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_publish_marksheet = new ArrayList<PublishMarksheetPOJO>();

                                        for (int i = 1; i < PublishMarkSheetInformation.length(); i++) {
                                            JSONObject jsonObject = PublishMarkSheetInformation.getJSONObject(i);

                                            PublishMarksheetPOJO publishMarksheetPOJO = new PublishMarksheetPOJO();
                                            publishMarksheetPOJO.setPublishID(jsonObject.getString("PUBLISHID"));
                                            publishMarksheetPOJO.setExamID(jsonObject.getString("EXAMID"));
                                            publishMarksheetPOJO.setBatchID(jsonObject.getString("BATCHID"));
                                            publishMarksheetPOJO.setBatchName(jsonObject.getString("BATCHNAME"));
                                            publishMarksheetPOJO.setSectionID(jsonObject.getString("SECTIONID"));
                                            publishMarksheetPOJO.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                            publishMarksheetPOJO.setExamNAme(jsonObject.getString("EXAMNAME"));
                                            publishMarksheetPOJO.setPublishDate(jsonObject.getString("PUBLISHDATE"));

                                            array_publish_marksheet.add(publishMarksheetPOJO);
                                        }


                                        //Set the marksheet list with the adapter
                                        publishMarksheetAdapter = new PublishMarksheetAdapter(getActivity(), array_publish_marksheet);

                                        //Set the Adapter with the list view
                                        list_publish_marksheet.setAdapter(publishMarksheetAdapter);

                                        // After lowering the count there are rows to reach again,
                                        // so Next is re-enabled and its normal colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String Message = PublishMarkSheetInformation.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/PublishMarksheetService.asmx/GetAllPublishMarksheetList");

                    } else {
                        // Greyed to match the Next button's disabled look.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });


        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit, including clearing the box, sends a request with the current row
                // count, so a search keeps the count set by Next and Prev. This path does not
                // update the stored total or the button states.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", active_acdemicID);
                params.put("examId", ExamID);
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            //Create the JSON object from the generated result
                            JSONObject getResultObject = new JSONObject(jsonFromNet);

                            JSONArray PublishMarkSheetInformation = getResultObject.getJSONArray("PublishMarkSheetInformation");

                            if (PublishMarkSheetInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // A successful search swaps the "no data" message back to the
                                // list, since an earlier empty search may have hidden it.
                                no_data.setVisibility(View.GONE);
                                list_publish_marksheet.setVisibility(View.VISIBLE);

                                array_publish_marksheet = new ArrayList<PublishMarksheetPOJO>();

                                for (int i = 1; i < PublishMarkSheetInformation.length(); i++) {
                                    JSONObject jsonObject = PublishMarkSheetInformation.getJSONObject(i);

                                    PublishMarksheetPOJO publishMarksheetPOJO = new PublishMarksheetPOJO();
                                    publishMarksheetPOJO.setPublishID(jsonObject.getString("PUBLISHID"));
                                    publishMarksheetPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    publishMarksheetPOJO.setBatchID(jsonObject.getString("BATCHID"));
                                    publishMarksheetPOJO.setBatchName(jsonObject.getString("BATCHNAME"));
                                    publishMarksheetPOJO.setSectionID(jsonObject.getString("SECTIONID"));
                                    publishMarksheetPOJO.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                    publishMarksheetPOJO.setExamNAme(jsonObject.getString("EXAMNAME"));
                                    publishMarksheetPOJO.setPublishDate(jsonObject.getString("PUBLISHDATE"));

                                    array_publish_marksheet.add(publishMarksheetPOJO);
                                }


                                //Set the marksheet list with the adapter
                                publishMarksheetAdapter = new PublishMarksheetAdapter(getActivity(), array_publish_marksheet);

                                //Set the Adapter with the list view
                                list_publish_marksheet.setAdapter(publishMarksheetAdapter);

                            } else {
                                // With no match, the list is hidden behind the no_data text until
                                // a later successful search or load.
                                no_data.setVisibility(View.VISIBLE);
                                list_publish_marksheet.setVisibility(View.GONE);


                                String Message = PublishMarkSheetInformation.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/PublishMarksheetService.asmx/GetAllPublishMarksheetList");

            }
        });


        return view;
    }


    /**
     * Fetches the sections of the batch held in appController for the active year, role, parity
     * and employee, then fills section_spinner with a placeholder first.
     */
    private void getSectionSpinnerData() {

        // An empty parity is replaced by "N" in appController itself before it is sent, so later
        // readers of the parity also see "N".
        if (appController.getLoginUserParity().equals("")) {
            appController.setLoginUserParity("N");
        }

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        // The batch comes from appController, so it must be set there before this request is
        // built.
        params.put("batchId", appController.getPublish_marksheet_batchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Create the JSON object from the generated result
                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                    JSONArray GetSectionList = getResultObject.getJSONArray("GetSectionList");

                    if (GetSectionList.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_Section_Spinner = new ArrayList<>();

                        // Skips the status element at index 0 and maps each later row to a section
                        // ID and name.
                        for (int i = 1; i < GetSectionList.length(); i++) {

                            JSONObject jsonObject = GetSectionList.getJSONObject(i);

                            StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                            sectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));
                            sectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));

                            array_Section_Spinner.add(sectionSpinnerPOJO);
                        }

                        // add the "--Select Section--" placeholder at the top of the section list
                        StudentCertiSectionSpinnerPOJO Section = new StudentCertiSectionSpinnerPOJO();
                        // The placeholder has a name but no ID. Code that reads a selection must
                        // treat position 0 as "nothing chosen".
                        Section.setSectionName("--Select Section--");

                        // Inserted after the loop at index 0, which shifts every real section down
                        // by one position.
                        array_Section_Spinner.add(0, Section);


                        //Set the section list with the adapter
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);

                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);

                    } else {
                        String Message = GetSectionList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
    }

    /**
     * Fetches the batches of the course held in appController and fills batch_spinner the same
     * way. Unlike the section request, parity is sent as appController holds it, with no "N"
     * default.
     */
    private void getBatchSpinnerData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("courseId", appController.getPublish_marksheet_courseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Create the JSON object from the generated result
                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                    JSONArray BatchList = getResultObject.getJSONArray("BatchList");

                    if (BatchList.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_batch_spinner = new ArrayList<>();

                        for (int i = 1; i < BatchList.length(); i++) {

                            JSONObject jsonObject = BatchList.getJSONObject(i);

                            StudentCertiBatchSpinnerPOJO batchspinnerPOJO = new StudentCertiBatchSpinnerPOJO();

                            batchspinnerPOJO.setBatchID(jsonObject.getString("BATCHID"));
                            batchspinnerPOJO.setBatchName(jsonObject.getString("BATCHNAME"));

                            array_batch_spinner.add(batchspinnerPOJO);
                        }

                        // add the "--Select Batch--" placeholder at the top of the batch list
                        StudentCertiBatchSpinnerPOJO batch = new StudentCertiBatchSpinnerPOJO();
                        batch.setBatchName("--Select Batch--");

                        // Placed at index 0 so the spinner opens on the prompt and real batches
                        // follow it.
                        array_batch_spinner.add(0, batch);


                        //Set the batch list with the adapter
                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);

                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);

                    } else {
                        String Message = BatchList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetBatchList");
    }

    /**
     * Fetches the courses for the active year, role, parity and employee and fills course_spinner.
     * Its result does not depend on any earlier spinner choice.
     */
    private void getCourseSpinnerData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Create the JSON object from the generated result
                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                    JSONArray CoursesList = getResultObject.getJSONArray("CoursesList");

                    if (CoursesList.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();

                        for (int i = 1; i < CoursesList.length(); i++) {

                            JSONObject jsonObject = CoursesList.getJSONObject(i);

                            StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                            courseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                            courseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                            array_course_spinner.add(courseSpinnerPOJO);
                        }

                        // here we can add extra field "Select Course" in spinner list
                        StudentCertiCourseSpinnerPOJO course = new StudentCertiCourseSpinnerPOJO();
                        course.setCourseName("--Select Course--");
                        // The placeholder goes to the top, as in the batch and section lists.
                        array_course_spinner.add(0, course);


                        //Set the course list with the adapter
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);

                        //Set the Adapter with the spinner
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);

                    } else {
                        String Message = CoursesList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesList");
    }

    /**
     * First step of the load chain: asks for the academic years of the logged-in entity and
     * branch, using 0 when a login id is missing from preferences.
     */
    private void getActiveAcademicYearData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Create the JSON object from the generated result
                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                    JSONArray AcademicYearList = getResultObject.getJSONArray("AcademicYearList");

                    if (AcademicYearList.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Only the first data row is used as the active year; any further rows are
                        // ignored.
                        active_acdemicID = AcademicYearList.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = AcademicYearList.getJSONObject(1).getString("ACADEMICNAME");

                        // Published to appController so other screens can reuse the same academic
                        // ID.
                        appController.setPAss_Create_AcademicID(active_acdemicID);

                        // Chained from inside the callback so that the list request, which is
                        // reached through this call, runs only after active_acdemicID is set.
                        getActiveExamID();


                    } else {
                        // On failure the chain stops here, so the list is never requested and Next
                        // stays disabled.
                        String Message = AcademicYearList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Second step: asks for the current internal exam and takes the first data row as the one to
     * list marksheets for.
     */
    private void getActiveExamID() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Create the JSON object from the generated result
                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                    JSONArray PublishExamTimeTableInformation = getResultObject.getJSONArray("PublishExamTimeTableInformation");

                    if (PublishExamTimeTableInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                        JSONObject jsonObject = PublishExamTimeTableInformation.getJSONObject(1);

                        String examNAme = jsonObject.getString("EXAMNAME");
                        // ExamID is sent by every later list request, including the Next, Prev and
                        // search ones.
                        ExamID = jsonObject.getString("EXAMID");

                        // Shared through appController so other screens can use the same active
                        // exam.
                        appController.setExamID_Active_Moderator(ExamID);


                        // The list is loaded only here, once both IDs are known. A non-200 status
                        // has no else branch, so nothing is shown and the buttons stay disabled.
                        getPublishMarksheetData();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Final step: loads the first rows for the active year and exam with no search filter, using
     * the count on display_item_count, which is 10 at start.
     */
    private void getPublishMarksheetData() {


        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", active_acdemicID);
        params.put("examId", ExamID);
        params.put("displayLength", display_item_count.getText().toString());
        // An empty search key means no filter, so the first load returns unfiltered rows.
        params.put("searchkey", "");


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Create the JSON object from the generated result
                    JSONObject getResultObject = new JSONObject(jsonFromNet);

                    JSONArray PublishMarkSheetInformation = getResultObject.getJSONArray("PublishMarkSheetInformation");

                    if (PublishMarkSheetInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_publish_marksheet.setVisibility(View.VISIBLE);

                        // Enabling Next here is the first point at which paging can start.
                        Next.setEnabled(true);

                        array_publish_marksheet = new ArrayList<PublishMarksheetPOJO>();

                        for (int i = 1; i < PublishMarkSheetInformation.length(); i++) {
                            JSONObject jsonObject = PublishMarkSheetInformation.getJSONObject(i);

                            PublishMarksheetPOJO publishMarksheetPOJO = new PublishMarksheetPOJO();
                            publishMarksheetPOJO.setPublishID(jsonObject.getString("PUBLISHID"));
                            publishMarksheetPOJO.setExamID(jsonObject.getString("EXAMID"));
                            publishMarksheetPOJO.setBatchID(jsonObject.getString("BATCHID"));
                            publishMarksheetPOJO.setBatchName(jsonObject.getString("BATCHNAME"));
                            publishMarksheetPOJO.setSectionID(jsonObject.getString("SECTIONID"));
                            publishMarksheetPOJO.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                            publishMarksheetPOJO.setExamNAme(jsonObject.getString("EXAMNAME"));
                            publishMarksheetPOJO.setPublishDate(jsonObject.getString("PUBLISHDATE"));

                            array_publish_marksheet.add(publishMarksheetPOJO);
                        }


                        //Set the marksheet list with the adapter
                        publishMarksheetAdapter = new PublishMarksheetAdapter(getActivity(), array_publish_marksheet);

                        //Set the Adapter with the list view
                        list_publish_marksheet.setAdapter(publishMarksheetAdapter);


                        //  set the  total count of the List

                        JSONObject jsonObject = PublishMarkSheetInformation.getJSONObject(1);

                        // Taken from the first data row. As in the Next callback, a response with
                        // no rows makes this throw, and only the catch runs.
                        TOTAL_LIST_ITEMS = jsonObject.getString("TotalCount");

                        SharedPreferences.Editor edit = sharedpreferences.edit();
                        // This is the key the Next handler reads. The Prev handler reads the
                        // separate key written by the Next callback.
                        edit.putString("Total_count_PublishMarksheet", TOTAL_LIST_ITEMS);
                        edit.apply();
                        edit.commit();


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_publish_marksheet.setVisibility(View.GONE);
                        // With nothing to page through, Next stays disabled, and the no_data text
                        // replaces the list.
                        Next.setEnabled(false);

                        String Message = PublishMarkSheetInformation.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/PublishMarksheetService.asmx/GetAllPublishMarksheetList");

    }


}
