/*
 * Shows the students matching the academic year, course, batch and section held in AppController,
 * lets the user tick them one at a time or all at once, and hands the ticked students to the
 * fee-structure screen. Every load posts the same kind of parameter map to one web service.
 * Element 0 of the returned array carries the status, and the later elements are student rows,
 * which become AssignFeesStudentListPOJO objects shown through the inner adapter. Next and Prev
 * change the requested row count by ten and refetch, and typing in the search box refetches with
 * the typed key. Ticks are kept in parallel lists in this fragment and mirrored into
 * AppController, which AssignFeesBtnCall and the adapter read back. The row total is kept in
 * SharedPreferences between fetches.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Fees.AssignFeesStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

/**
 * Fragment holding the list, its paging and search controls, and the selection state. The adapter
 * is an inner class, so it can use this fragment's getActivity and getString.
 */
public class SearchAssignFeesFragement extends Fragment {
    LinearLayout backbtn, allocate, searchview, assign_fees,ll_selectall;
    TextView error_msg, error, no_data;
    CheckBox CheckBox_All;
    RecyclerView recycler_student_list;
    /**
     * Rows of the most recent successful fetch. Each initial load, Next, Prev or search response
     * replaces this with a new list, and the click and select-all handlers read whatever list is
     * current when they run.
     */
    ArrayList<AssignFeesStudentListPOJO> array_student_list;
    AssignFeesStudentListAdapter assignFeesStudentListAdapter;
    /**
     * Total row count as a string, taken from the TotalCount field of the first student row in a
     * response.
     */
    public String TOTAL_LIST_ITEMS;
    FloatingActionButton search;
    ImageView close;
    EditText search_text;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Number of rows requested from the service, sent as displayLength; it is not a page index. It
     * starts at 10, Next raises it by 10 and Prev lowers it by 10. Inside this class it is never
     * lowered below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button Prev, Next, display_item_count;
    AlertDialog dialog;
    /**
     * Request parameters; a new map is built before each call, so no value carries over from one
     * request to the next.
     */
    Map<String, String> params;
    /**
     * Student ids of the ticked rows. Removal uses List.remove(Object), which drops only the first
     * equal entry.
     */
    ArrayList<String> collection_student_id = new ArrayList<>();
    ArrayList<String> collection_student_name = new ArrayList<>();
    /**
     * Accumulator that AssignFeesBtnCall appends the ticked entries to; it starts as a single
     * space.
     */
    String newString = " ";
    /**
     * Fees category ids of the ticked rows, kept in step with collection_student_id. The adapter
     * treats "0" as no fees assigned yet, and AssignFeesBtnCall counts the "0" entries.
     */
    ArrayList<String> collection_fees_zero = new ArrayList<>();
    ArrayList<String> collection_assignId = new ArrayList<>();
    /**
     * Ticked rows as "studentId,studentName,assignId" strings. This is the form that
     * AssignFeesBtnCall joins and that the row long-press passes for a single student.
     */
    ArrayList<String> collection_main_Combine = new ArrayList<>();
    View customView;
    /**
     * Rebuilt on each assign press to hold only the "0" category ids of the selection, so its size
     * can be compared with the selection size.
     */
    ArrayList<String> collection_zero_array = new ArrayList<>();
    ArrayList<String> arraydata = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_assignfees, container, false);
        // The same "EducationERP" preferences file holds the login entity and branch ids used in
        // every request, and the two total-count keys written after fetches.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getContext().MODE_PRIVATE);
        // The application object carries the filter ids, the selection lists and the data passed
        // to the next screens between fragments.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backbtn = (LinearLayout) v.findViewById(R.id.backbtn);
        error_msg = (TextView) v.findViewById(R.id.error_msg);
        ll_selectall = (LinearLayout) v.findViewById(R.id.ll_selectall);
        // Back clears both selection lists in AppController before returning to
        // AssignFeesFragement. Once that screen is left, AssignFeesBtnCall sees null and shows its
        // "select" message.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSelected_student_payfeesId(null);
                appController.setSelected_student_fees(null);
                Fragment fragment = new AssignFeesFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        recycler_student_list = (RecyclerView) v.findViewById(R.id.recycler_student_list);
        assign_fees = (LinearLayout) v.findViewById(R.id.assign_fees);
        assign_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignFeesBtnCall();
            }
        });
        CheckBox_All = (CheckBox) v.findViewById(R.id.CheckBox_All);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // This button's text acts as state, not just a label. It is sent as displayLength and is
        // read back as the number compared with the total in Next and Prev.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Next stays disabled until a load succeeds, and Prev until Next has successfully grown
        // the list.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) v.findViewById(R.id.no_data);
        searchview = (LinearLayout) v.findViewById(R.id.searchview);
        search = (FloatingActionButton) v.findViewById(R.id.fab_search);
        // The floating button only reveals the search bar; the search itself runs from the text
        // watcher below.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText) v.findViewById(R.id.search_text);
        close = (ImageView) v.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which refetches with an empty search key.
                // The label is then set back to "10".
                searchview.setVisibility(View.GONE);
                search_text.setText("");
                display_item_count.setText("10");
            }
        });

        // Handles the header checkbox for the rows currently loaded. The adapter is rebuilt
        // afterwards so every row checkbox follows the new isSelected flags.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    // Select-all appends every visible row that is not already selected to the
                    // selection lists, so each row appears once; the uncheck branch removes one
                    // occurrence of each value.
                    for (int i = 0; i < array_student_list.size(); i++) {
                        if (array_student_list.get(i).isSelected()) {
                            continue;
                        }
                        collection_student_id.add(array_student_list.get(i).getStudentId());
                        collection_student_name.add(array_student_list.get(i).getStudentName());
                        collection_main_Combine.add(array_student_list.get(i).getStudentId() + "," + array_student_list.get(i).getStudentName() + "," + array_student_list.get(i).getAssignId());
                        array_student_list.get(i).setSelected(true);
                        collection_fees_zero.add(array_student_list.get(i).getCompareFeesCAtegotyID());
                        collection_assignId.add(array_student_list.get(i).getAssignId());
                        // Any selection change also ends the first-run tour guide shown by the
                        // adapter.
                        appController.setAssignFeesTourGuideFlag("SecondTime");

                    }
                    // Publishes the fragment's lists to AppController, because AssignFeesBtnCall
                    // and the adapter read the selection from there rather than from these fields.
                    appController.setSelected_student_payfeesId(collection_student_id);
                    appController.setSelected_student_fees(collection_main_Combine);
                    appController.setCompareFeesCategoryId(collection_fees_zero);
                } else {
                    // Unchecking removes each loaded row's values once. Ids ticked on rows that
                    // are no longer loaded stay selected. Example: ids [4,7,9] with rows 7 and 9
                    // loaded leaves [4].
                    for (int i = 0; i < array_student_list.size(); i++) {
                        collection_student_id.remove(array_student_list.get(i).getStudentId());
                        collection_student_name.remove(array_student_list.get(i).getStudentName());
                        collection_main_Combine.remove(array_student_list.get(i).getStudentId() + "," + array_student_list.get(i).getStudentName() + "," + array_student_list.get(i).getAssignId());
                        array_student_list.get(i).setSelected(false);
                        collection_fees_zero.remove(array_student_list.get(i).getCompareFeesCAtegotyID());
                        collection_assignId.remove(array_student_list.get(i).getAssignId());
                        appController.setAssignFeesTourGuideFlag("SecondTime");
                    }
                    appController.setSelected_student_payfeesId(collection_student_id);
                    appController.setSelected_student_fees(collection_main_Combine);
                    appController.setCompareFeesCategoryId(collection_fees_zero);
                }
                // A fresh adapter redraws every row; its bind step reads isSelected and the
                // AppController id list to set each checkbox.
                assignFeesStudentListAdapter = new AssignFeesStudentListAdapter(getActivity(), array_student_list);
                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_student_list.setAdapter(assignFeesStudentListAdapter);
            }
        });

        // Initial load with displayLength "10" and an empty search key. It runs asynchronously, so
        // the listeners set up below are in place before the response arrives.
        getAllStudentList();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the initial load; "0" is the fallback when nothing was
                // saved.
                String getdata = sharedpreferences.getString("Total_count_fees_student", "0");
                // Within this class NUM_ITEMS_PAGE starts at 10 and only changes in steps of ten
                // that keep it at 10 or more.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares the stored total with the current display length; the total is
                    // stored as a string and is read as "0" if it was never saved.
                    if (Integer.valueOf(getdata) > Integer.valueOf(display_item_count.getText().toString())) {
                        // Example with a total of 25: 10 becomes 20 and 20 rows are requested. On
                        // the next press 25 > 20, so 30 is requested. On the press after that 25 >
                        // 30 fails and the else branch disables Next.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getAssignFeesAcademicId());
                        params.put("courseId", appController.getAssignFeesCourseId());
                        params.put("batchId", appController.getAssignFeesBatchId());
                        params.put("sectionId", appController.getAssignFeesSectionId());
                        // The request carries only a length and the search key, no start offset,
                        // so each response rebuilds the list from its first row.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());

                        // PostCallWSTask runs the POST and passes the raw response text to
                        // onRemoteCallComplete.
                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray array = jsonObject.getJSONArray("AssignFeeStudentInformation");
                                    // Only status "200" rebuilds the list; any other status shows
                                    // the service's DisplayMessage and leaves the current rows.
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                                        // Starts at 1 because element 0 is the status entry.
                                        for (int i = 1; i < array.length(); i++) {
                                            jsonObject = array.getJSONObject(i);
                                            AssignFeesStudentListPOJO pojo = new AssignFeesStudentListPOJO();
                                            pojo.setStudentId(jsonObject.getString("STUDENTID"));
                                            pojo.setStudentNo(jsonObject.getString("STUDENTNO"));
                                            pojo.setStudentName(jsonObject.getString("STUDENTNAME"));
                                            pojo.setAssignId(jsonObject.getString("ASSIGNID"));
                                            pojo.setGuardianMobileNo(jsonObject.getString("DISPLAYGUARDIANMOBILENO"));
                                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                            pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                                            pojo.setBatchId(jsonObject.getString("BATCHID"));
                                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                            pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                                            pojo.setCompareFeesCAtegotyID(jsonObject.getString("COMPAREFEESCATEGORYID"));
                                            array_student_list.add(pojo);
                                        }

                                        // Needs at least one student row. With only the status
                                        // entry this throws a JSONException, which the catch below
                                        // logs, and the adapter is not replaced.
                                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor sharedpreferencesedit = sharedpreferences.edit();
                                        // Stored under its own key, which Prev reads. Prev is
                                        // enabled only on this success path, so the key is written
                                        // before Prev can be clicked.
                                        sharedpreferencesedit.putString("UPDATED_Total_count_fees_student", TOTAL_LIST_ITEMS);
                                        sharedpreferencesedit.apply();
                                        sharedpreferencesedit.commit();
                                        Prev.setEnabled(true);
                                        assignFeesStudentListAdapter = new AssignFeesStudentListAdapter(getActivity(), array_student_list);
                                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                        recycler_student_list.setAdapter(assignFeesStudentListAdapter);
                                        // Scrolls to the first of the ten newly added rows.
                                        // Example: a display count of 20 scrolls to position 10.
                                        recycler_student_list.smoothScrollToPosition(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        postCallWSTask.execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");
                    } else {
                        // Reached when the total does not exceed the current count, so no further
                        // rows exist. Next is disabled and greyed.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total saved by the last successful Next response.
                String getdata = sharedpreferences.getString("UPDATED_Total_count_fees_student", "");
                // The count is lowered before the comparison. Example with a total of 25 and 30
                // shown: the count drops to 20, 25 > 20, so 20 rows are refetched and Next comes
                // back on.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(getdata) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getAssignFeesAcademicId());
                        params.put("courseId", appController.getAssignFeesCourseId());
                        params.put("batchId", appController.getAssignFeesBatchId());
                        params.put("sectionId", appController.getAssignFeesSectionId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());

                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray array = jsonObject.getJSONArray("AssignFeeStudentInformation");
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                                        for (int i = 1; i < array.length(); i++) {
                                            jsonObject = array.getJSONObject(i);
                                            AssignFeesStudentListPOJO pojo = new AssignFeesStudentListPOJO();
                                            pojo.setStudentId(jsonObject.getString("STUDENTID"));
                                            pojo.setStudentNo(jsonObject.getString("STUDENTNO"));
                                            pojo.setStudentName(jsonObject.getString("STUDENTNAME"));
                                            pojo.setAssignId(jsonObject.getString("ASSIGNID"));
                                            pojo.setGuardianMobileNo(jsonObject.getString("DISPLAYGUARDIANMOBILENO"));
                                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                            pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                                            pojo.setBatchId(jsonObject.getString("BATCHID"));
                                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                            pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                                            pojo.setCompareFeesCAtegotyID(jsonObject.getString("COMPAREFEESCATEGORYID"));
                                            array_student_list.add(pojo);
                                        }
                                        assignFeesStudentListAdapter = new AssignFeesStudentListAdapter(getActivity(), array_student_list);
                                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                        recycler_student_list.setAdapter(assignFeesStudentListAdapter);
                                        // Uses the lowered count; for example, a count of 20
                                        // scrolls to position 10.
                                        recycler_student_list.smoothScrollToPosition(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After shrinking, more rows exist beyond the list again,
                                        // so Next is re-enabled and its text colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        postCallWSTask.execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");
                    } else {
                        // Reached when the total does not exceed the lowered count. Prev is
                        // disabled and greyed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Every edit, including the clear done by the close button, sends a request with the
        // current text and display count.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search request sends the typed text as searchKey together with the current
                // displayLength and the filter ids held in AppController.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getAssignFeesAcademicId());
                params.put("courseId", appController.getAssignFeesCourseId());
                params.put("batchId", appController.getAssignFeesBatchId());
                params.put("sectionId", appController.getAssignFeesSectionId());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", search_text.getText().toString());
                PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray array = jsonObject.getJSONArray("AssignFeeStudentInformation");
                            if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // A successful search shows the list and its controls again in
                                // case an earlier empty result hid them. The total and the item
                                // click listener are left as they are.
                                no_data.setVisibility(View.GONE);
                                recycler_student_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                ll_selectall.setVisibility(View.VISIBLE);
                                array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                                for (int i = 1; i < array.length(); i++) {
                                    jsonObject = array.getJSONObject(i);
                                    AssignFeesStudentListPOJO pojo = new AssignFeesStudentListPOJO();
                                    pojo.setStudentId(jsonObject.getString("STUDENTID"));
                                    pojo.setStudentNo(jsonObject.getString("STUDENTNO"));
                                    pojo.setStudentName(jsonObject.getString("STUDENTNAME"));
                                    pojo.setAssignId(jsonObject.getString("ASSIGNID"));
                                    pojo.setGuardianMobileNo(jsonObject.getString("DISPLAYGUARDIANMOBILENO"));
                                    pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                    pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                    pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                                    pojo.setCourseId(jsonObject.getString("COURSEID"));
                                    pojo.setBatchId(jsonObject.getString("BATCHID"));
                                    pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                    pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                                    pojo.setCompareFeesCAtegotyID(jsonObject.getString("COMPAREFEESCATEGORYID"));
                                    array_student_list.add(pojo);
                                }
                                assignFeesStudentListAdapter = new AssignFeesStudentListAdapter(getActivity(), array_student_list);
                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_student_list.setAdapter(assignFeesStudentListAdapter);

                            } else {
                                // No match hides the list, Next and select-all, and shows the
                                // no-data text together with the service's message.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_student_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                ll_selectall.setVisibility(View.GONE);
                                String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");

            }
        });
        return v;
    }


    /**
     * Checks the selection before leaving for AssignFeesStructureFragement. When the lists exist
     * but are empty, neither branch runs and the press does nothing.
     */
    private void AssignFeesBtnCall() {
        // Null means no selection has been published since this screen was entered or since Back
        // cleared it. A message is shown and hidden again after five seconds.
        if (appController.getSelected_student_fees() == null) {
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText("Select atleast One Student");
            error_msg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    error_msg.setVisibility(View.GONE);
                }
            }, 5000);
        } else if ((appController.getSelected_student_payfeesId().size()) != 0) {
            // Rebuilt on each press so that earlier presses do not add to the count.
            collection_zero_array = new ArrayList<>();
            int size = appController.getSelected_student_payfeesId().size();
            Log.e("MainAssignSize",String.valueOf(size));
            // Only students without an assigned fees category ("0") may be assigned together
            for (int i=0;i<appController.getCompareFeesCategoryId().size();i++)
            {
                if (appController.getCompareFeesCategoryId().get(i).equals("0"))
                {
                    collection_zero_array.add(appController.getCompareFeesCategoryId().get(i));
                }
            }
            // Equal sizes mean every selected category id is "0". Example: three ticked students
            // with categories "0", "0", "5" give 2 zeros against a size of 3, so the toast is
            // shown instead.
            if (size == collection_zero_array.size()) {
                // Joins the entries, each followed by "|", onto newString. Example: starting from
                // " ", the entries "7,Ann,0" and "9,Ben,0" give " 7,Ann,0|9,Ben,0|".
                for (int i = 0; i < appController.getSelected_student_fees().size(); i++) {
                    String CheckedArray = appController.getSelected_student_fees().get(i);
                    newString = newString + CheckedArray + "|";
                    appController.setMergerString(newString);
                }

                // Drops the trailing "|", giving " 7,Ann,0|9,Ben,0" for the example above. This
                // relies on at least one entry having been appended.
                String removeLastChar = appController.getMergerString().substring(0, appController.getMergerString().length() - 1);
                Log.e("remove_last", removeLastChar);
                // The joined string reaches the next screen through AppController, not through
                // fragment arguments.
                appController.setPass_Assign_Fees_StudentData(removeLastChar);
                Fragment fragment = new AssignFeesStructureFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

            }else{
                Toast.makeText(getActivity(),"One of This Student has Already Assign Fees",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Initial load for the current filters with an empty search key. It also saves the total for
     * Next and attaches the single row-click listener.
     */
    private void getAllStudentList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getAssignFeesAcademicId());
        params.put("courseId", appController.getAssignFeesCourseId());
        params.put("batchId", appController.getAssignFeesBatchId());
        params.put("sectionId", appController.getAssignFeesSectionId());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey", "");
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray array = jsonObject.getJSONArray("AssignFeeStudentInformation");
                    // The first entry holds the status; student rows start at index 1
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Success shows the select-all row, the list and Next, which start out
                        // hidden or disabled.
                        ll_selectall.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        recycler_student_list.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                        for (int i = 1; i < array.length(); i++) {
                            jsonObject = array.getJSONObject(i);
                            AssignFeesStudentListPOJO pojo = new AssignFeesStudentListPOJO();
                            pojo.setStudentId(jsonObject.getString("STUDENTID"));
                            pojo.setStudentNo(jsonObject.getString("STUDENTNO"));
                            pojo.setStudentName(jsonObject.getString("STUDENTNAME"));
                            pojo.setAssignId(jsonObject.getString("ASSIGNID"));
                            pojo.setGuardianMobileNo(jsonObject.getString("DISPLAYGUARDIANMOBILENO"));
                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                            pojo.setCourseName(jsonObject.getString("COURSENAME"));
                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                            pojo.setBatchId(jsonObject.getString("BATCHID"));
                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                            pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                            pojo.setCompareFeesCAtegotyID(jsonObject.getString("COMPAREFEESCATEGORYID"));
                            array_student_list.add(pojo);
                        }

                        // Needs at least one student row after the status entry. With none, the
                        // exception is caught below and neither the list nor the click listener is
                        // set.
                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor sharedpreferencesedit = sharedpreferences.edit();
                        sharedpreferencesedit.putString("Total_count_fees_student", TOTAL_LIST_ITEMS);
                        sharedpreferencesedit.apply();
                        sharedpreferencesedit.commit();
                        assignFeesStudentListAdapter = new AssignFeesStudentListAdapter(getActivity(), array_student_list);
                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_student_list.setAdapter(assignFeesStudentListAdapter);
                        // Attached only here, and this method runs only from onCreateView, so
                        // there is one listener per view. It reads the array_student_list field at
                        // click time, so it also works on rows loaded later by Next, Prev or
                        // search.
                        recycler_student_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {
                                // Toggles the tapped row. Example: tapping student 7 while ids are
                                // [4] gives [4,7]; tapping it again removes the first "7" and
                                // gives [4]. All the parallel lists change together so their sizes
                                // stay equal.
                                if (array_student_list.get(position).isSelected()) {
                                    collection_student_id.remove(array_student_list.get(position).getStudentId());
                                    collection_student_name.remove(array_student_list.get(position).getStudentName());
                                    array_student_list.get(position).setSelected(false);
                                    appController.setSelected_student_payfeesId(collection_student_id);
                                    collection_main_Combine.remove(array_student_list.get(position).getStudentId() + "," + array_student_list.get(position).getStudentName() + "," + array_student_list.get(position).getAssignId());
                                    appController.setSelected_student_fees(collection_main_Combine);
                                    collection_fees_zero.remove(array_student_list.get(position).getCompareFeesCAtegotyID());
                                    collection_assignId.remove(array_student_list.get(position).getAssignId());
                                    appController.setCompareFeesCategoryId(collection_fees_zero);
                                    Log.e("Remove", String.valueOf(collection_student_id));
                                    appController.setAssignFeesTourGuideFlag("SecondTime");

                                } else {
                                    collection_student_id.add(array_student_list.get(position).getStudentId());
                                    collection_student_name.add(array_student_list.get(position).getStudentName());
                                    appController.setSelected_student_payfeesId(collection_student_id);
                                    collection_main_Combine.add(array_student_list.get(position).getStudentId() + "," + array_student_list.get(position).getStudentName()+ "," + array_student_list.get(position).getAssignId());
                                    appController.setSelected_student_fees(collection_main_Combine);
                                    array_student_list.get(position).setSelected(true);
                                    collection_fees_zero.add(array_student_list.get(position).getCompareFeesCAtegotyID());
                                    collection_assignId.add(array_student_list.get(position).getAssignId());
                                    appController.setCompareFeesCategoryId(collection_fees_zero);
                                    Log.e("Add", String.valueOf(collection_student_id));
                                    appController.setAssignFeesTourGuideFlag("SecondTime");

                                }
                                // A fresh adapter is set so the tapped row's checkbox follows its
                                // new flag.
                                assignFeesStudentListAdapter = new AssignFeesStudentListAdapter(getActivity(), array_student_list);
                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_student_list.setAdapter(assignFeesStudentListAdapter);
                            }
                        }));
                    } else {
                        // An error status hides the list and its controls, including the assign
                        // button, and shows the no-data text with the service message.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        ll_selectall.setVisibility(View.GONE);
                        assign_fees.setVisibility(View.GONE);
                        String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");
    }

    /**
     * Binds student rows, chooses the assign or view action per row and shows the first-run hints.
     * Its appController, sharedpreferences and list fields are separate from the fragment's fields
     * with the same names.
     */
    public class AssignFeesStudentListAdapter extends RecyclerView.Adapter<AssignFeesStudentListAdapter.ViewHolder> {
        private LayoutInflater inflater;
        AssignFeesStudentListPOJO pojo;
        Context context;
        AppController appController;
        String DYNAMICLABEL;
        SharedPreferences sharedpreferences;
        ArrayList<AssignFeesStudentListPOJO> array_student_list;
        ArrayList<String> arraydata = new ArrayList<>();
        ArrayList<String> collection_student_id = new ArrayList<>();
        ArrayList<String> collection_student_name = new ArrayList<>();
        ArrayList<String> collection_main_Combine = new ArrayList<>();

        /**
         * Keeps the caller's list itself, so isSelected changes made by the fragment on that list
         * show at the next bind.
         */
        public AssignFeesStudentListAdapter(Context ctx, ArrayList<AssignFeesStudentListPOJO> array_student_list) {
            inflater = LayoutInflater.from(ctx);
            this.context = ctx;
            this.array_student_list = array_student_list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_student_assignfees, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            pojo = array_student_list.get(position);
            // The context is the fragment's activity, whose application object is the shared
            // AppController.
            appController = (AppController) context.getApplicationContext();
            sharedpreferences = context.getSharedPreferences("EducationERP", context.MODE_PRIVATE);
            SharedPreferences.Editor sharedpreferencesedit = sharedpreferences.edit();
            holder.student_no.setText(array_student_list.get(position).getStudentNo());
            holder.student_name.setText(array_student_list.get(position).getStudentName());
            holder.course_name.setText(array_student_list.get(position).getCourseName());
            holder.batch_name.setText(array_student_list.get(position).getBatchName());
            holder.section_name.setText(array_student_list.get(position).getSectionName());
            // DYNAMICLABEL is read from preferences when a holder is built. If that key is missing
            // the label is just " Name:".
            holder.txt_section_name.setText(DYNAMICLABEL+" Name:");
           // Category "0" shows the assign action and any other value shows the view action,
           // matching the rule AssignFeesBtnCall applies to the whole selection.
           if (array_student_list.get(position).getCompareFeesCAtegotyID().equals("0")) {
               holder.assign_fees.setVisibility(View.VISIBLE);
               holder.view_fees.setVisibility(View.GONE);
           } else {
               holder.assign_fees.setVisibility(View.GONE);
               holder.view_fees.setVisibility(View.VISIBLE);
           }
            // An empty number shows "Not Set" in red italics. Holders are not recycled here, so
            // the else branch does not need to reset the colour or style.
            if (array_student_list.get(position).getGuardianMobileNo().equals("")) {
                holder.guardian_mobileno.setText("Not Set");
                holder.guardian_mobileno.setTextColor(Color.RED);
                holder.guardian_mobileno.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            } else {
                holder.guardian_mobileno.setText(array_student_list.get(position).getGuardianMobileNo());
            }

            if (array_student_list.get(position).isSelected()) {
                holder.checkbox_id.setChecked(true);
            } else {
                holder.checkbox_id.setChecked(false);
            }

            // Also ticks any row whose student id is in the shared selection. This restores ticks
            // after Next, Prev or search rebuilt the row objects, and it sets the row's flag so
            // select-all and clicks see it as selected.
            arraydata = appController.getSelected_student_payfeesId();
            if (appController.getSelected_student_payfeesId() != null) {
                String[] Data = arraydata.toArray(new String[arraydata.size()]);
                for (int j = 0; j < Data.length; j++) {
                    if (Data[j].equals(array_student_list.get(position).getStudentId())) {
                        holder.checkbox_id.setChecked(true);
                        array_student_list.get(position).setSelected(true);
                    }
                }
            }

            if (array_student_list.get(position).getCompareFeesCAtegotyID().equals("0")) {
                // The hint runs only while the flag is "First". Three seconds later it is removed
                // and the flag is set to "SecondTime"; ticking a row or long-pressing sets the
                // same flag and also stops later hints.
                if (appController.getAssignFeesTourGuideFlag().equals("First")) {
                    final TourGuide mTourGuideHandler = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                            .setPointer(new Pointer()).setToolTip(new ToolTip().setTitle("Welcome!").setDescription("Click Long Press to Assign Fees"))
                            .setOverlay(new Overlay())
                            .playOn(holder.assign_fees);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTourGuideHandler.cleanUp();
                            appController.setAssignFeesTourGuideFlag("SecondTime");
                        }
                    }, 3000);
                }
            } else {
                if (appController.getAssignFeesTourGuideFlag().equals("First")) {
                    final TourGuide mTourGuideHandler = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                            .setPointer(new Pointer()).setToolTip(new ToolTip().setTitle("Welcome!").setDescription("Click Long Press to View"))
                            .setOverlay(new Overlay())
                            .playOn(holder.view_fees);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTourGuideHandler.cleanUp();
                            appController.setAssignFeesTourGuideFlag("SecondTime");
                        }
                    }, 3000);
                }
            }


            // Long-press assigns a single student, passing the same "id,name,assignId" form as one
            // entry of the joined selection and ignoring the ticks.
            holder.assign_fees.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    appController.setAssignFeesTourGuideFlag("SecondTime");
                    appController.setPass_Assign_Fees_StudentData(array_student_list.get(position).getStudentId() + "," + array_student_list.get(position).getStudentName() + "," + array_student_list.get(position).getAssignId());
                    Fragment fragment = new AssignFeesStructureFragement();
                    // Casting to AppCompatActivity requires the adapter to have been created with
                    // such an activity as its context.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) (context)).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                    return true;
                }
            });

            // Long-press on the view action opens the existing fee structure. It sets the row's
            // ids and the back-button flag in AppController first, because
            // ViewFeesStructureFragement is created with no arguments.
            holder.view_fees.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    appController.setAssignFeesTourGuideFlag("SecondTime");
                    appController.setBackbtnViewFeesFlag("RecyclerView");
                    appController.setSelected_student_AcademicId(array_student_list.get(position).getAcademicId());
                    appController.setSelected_student_Id(array_student_list.get(position).getStudentId());
                    appController.setSelected_student_assignId(array_student_list.get(position).getAssignId());
                    appController.setSelected_student_feescategoryId(array_student_list.get(position).getCompareFeesCAtegotyID());
                    Fragment fragment = new ViewFeesStructureFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) (context)).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return array_student_list.size();
        }

        /**
         * Holds one row's views. Building it also refreshes the adapter's DYNAMICLABEL field from
         * preferences.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView student_no, student_name, guardian_mobileno, course_name, batch_name, section_name,txt_section_name;
            CheckBox checkbox_id;
            FontAwesomeTextview view_fees, assign_fees;
            LinearLayout linear_action;

            public ViewHolder(View itemView) {
                super(itemView);
                // The icon font is applied to the assign and view views so their icon glyphs show.
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
                sharedpreferences = context.getSharedPreferences("EducationERP",context.MODE_PRIVATE);
                // getString here is the enclosing fragment's method, which resolves the preference
                // key name from the resources.
                DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
                student_no = (TextView) itemView.findViewById(R.id.student_no);
                checkbox_id = (CheckBox) itemView.findViewById(R.id.checkbox_id);
                student_name = (TextView) itemView.findViewById(R.id.student_name);
                guardian_mobileno = (TextView) itemView.findViewById(R.id.guardian_mobileno);
                course_name = (TextView) itemView.findViewById(R.id.course_name);
                batch_name = (TextView) itemView.findViewById(R.id.batch_name);
                section_name = (TextView) itemView.findViewById(R.id.section_name);
                view_fees = (FontAwesomeTextview)itemView.findViewById(R.id.view_fees);
                view_fees.setTypeface(font);
                assign_fees = (FontAwesomeTextview)itemView.findViewById(R.id.assign_fees);
                assign_fees.setTypeface(font);
                txt_section_name = (TextView) itemView.findViewById(R.id.txt_section_name);
                linear_action = (LinearLayout) itemView.findViewById(R.id.linear_action);
                // Turning off recycling means each position gets its own holder, so state set in
                // one bind, such as colours, typeface or listeners, never carries over to another
                // row.
                setIsRecyclable(false);
            }
        }
    }
}
