/*
 * Shows a searchable, paged list of class divisions for the logged-in entity and branch, fetched
 * from a web service. On view creation it first requests the academic year list and stores the
 * year at index 1 on the AppController. Only then does it request the division list, and the
 * search and paging requests reuse that stored year. Paging never fetches a separate page: Next
 * and Prev raise or lower a row count in steps of 10, send it as displayLength, and rebuild the
 * whole list from the rows returned. Totals pass between handlers through SharedPreferences: the
 * first load writes Total_count_classDivision for Next, and each successful Next writes
 * Updated_Total_count_classDivision for Prev.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.ClassDivisionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.ClassDivisionAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps view references, the current row count and the request map as fields, so the click, text
 * and network callbacks created in onCreateView all read and change the same state.
 */
public class ClassDivisionFragement extends Fragment {
    SharedPreferences sharedpreferences;
    /**
     * Total row count from the last successful first load or Next response. It is read from the
     * TotalCount field of element 1, the first row, not from the status element.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Id and name of the year taken from the academic year response. The id is also pushed to the
     * AppController, and every division request sends that copy.
     */
    String DYNAMICLABEL,active_acdemicID,active_academicName;
    /**
     * Number of rows requested per call and shown on display_item_count. Next adds 10 and Prev
     * subtracts 10 only while above 10, so it stays a multiple of 10 and never falls below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ImageView close,back_arrow;
    TextView nodata;
    FloatingActionButton search;
    ListView list_class_division;
    Button display_item_count,create_class_division,Next,Prev;
    /**
     * Rebuilt as a fresh HashMap before every request, so reassigning it for a new call does not
     * change the map already handed to an earlier PostCallWSTask.
     */
    Map<String, String> params;
    ClassDivisionAdapter classDivisionAdapter;
    /**
     * Replaced with a new list on every successful response, and a new adapter is built around it
     * each time rather than updating the old one.
     */
    ArrayList<ClassDivisionPOJO> array_class_division;
    LinearLayout searchview;
    EditText search_text;
    Spinner question_cat_spinner;
    AppController appController;
    FontAwesomeTextview allocation_div;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the framework attaches the returned view to the
        // container itself.
        View inflatedView = inflater.inflate(R.layout.fragement_class_division, container, false);
        // The login entity and branch ids and both stored totals are kept in this private
        // EducationERP preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries the active academic year from the year request to the
        // later division, paging and search requests.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface iconfontawesome = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface titlefont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface bodyfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        TextView title = (TextView) inflatedView.findViewById(R.id.title);
        title.setTypeface(titlefont);
        search = (FloatingActionButton) inflatedView.findViewById(R.id.fab_search);
        searchview = (LinearLayout) inflatedView.findViewById(R.id.searchview);
        list_class_division = (ListView) inflatedView.findViewById(R.id.list_class_division);
        create_class_division = (Button) inflatedView.findViewById(R.id.create_class_division);
        allocation_div = (FontAwesomeTextview) inflatedView.findViewById(R.id.allocation_div);
        allocation_div.setTypeface(iconfontawesome);

        allocation_div.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllocationDivisionFragement allocationDivisionFragement = new AllocationDivisionFragement();
                // Each navigation control replaces the whole content of R.id.frame with a new
                // fragment and does not add to the back stack, so this fragment and its paging
                // state are discarded.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, allocationDivisionFragement);
                fragmentTransaction.commit();
            }
        });

        back_arrow = (ImageView) inflatedView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseFragment courseFragment = new CourseFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, courseFragment);
                fragmentTransaction.commit();
            }
        });

        close = (ImageView) inflatedView.findViewById(R.id.close);
        nodata = (TextView) inflatedView.findViewById(R.id.textView2);
        search_text = (EditText) inflatedView.findViewById(R.id.search_text);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                // Clearing the text fires the TextWatcher below, which reloads the list with an
                // empty search key, so closing the search bar also removes the filter.
                search_text.setText("");
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        /*Button creation and text font*/
        Prev = (Button) inflatedView.findViewById(R.id.btn_prev);
        Prev.setTypeface(titlefont);

        Next = (Button) inflatedView.findViewById(R.id.btn_next);
        Next.setTypeface(titlefont);

        display_item_count = (Button) inflatedView.findViewById(R.id.display_item_count);
        display_item_count.setTypeface(titlefont);

        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled once the first division list loads.
        // Prev is enabled only after a successful Next, which is also the step that writes the
        // total Prev reads.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // Starts the chained load. The division request needs the year id, so it is issued from
        // inside the year request's callback rather than here.
        getActiveAcademicYearList();

        create_class_division.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateClassDivisionFragement createClassDivisionFragement = new CreateClassDivisionFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, createClassDivisionFragement);
                fragmentTransaction.commit();
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This value is written only by getClassDivisionList. Until that has stored a
                // total, Next does nothing.
                String totcount = sharedpreferences.getString("Total_count_classDivision", "");
                // Example with a stored total of 25: at 10 rows Next asks for 20, at 20 it asks
                // for 30, and at 30 the check 25 > 30 fails, so Next is disabled and greyed. The
                // total compared is the one from the first load, not the one Next itself stores.
                if (NUM_ITEMS_PAGE >= 10 && !totcount.isEmpty()) {
                    if (Integer.valueOf(totcount) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request so that displayLength carries the
                        // larger number. The raised count stays in place whatever the response.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        // Entity and branch ids come from the login values in preferences, with 0
                        // used when a key is absent.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("classDivisionId", "0");
                        params.put("academicId", appController.getActive_acdemicID_classdividision());
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent so that paging stays within the active
                        // filter.
                        params.put("searchkey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonobj.getJSONArray("ClassDivisionInformation");
                                    String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");

                                    // Element 0 of the array is a status record, not a row; a
                                    // StatusCode of "200" selects the success branch.
                                    if (statuscode.equals("200")) {
                                        nodata.setVisibility(View.GONE);
                                        list_class_division.setVisibility(View.VISIBLE);
                                        search.setVisibility(View.VISIBLE);
                                        array_class_division = new ArrayList<>();

                                        // Rows start at index 1 because index 0 holds the status.
                                        // The response carries every row up to displayLength, not
                                        // just the new 10, so the list is rebuilt from scratch.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonArray2 = jsonArray.getJSONObject(i);
                                            ClassDivisionPOJO classDivisionPOJO = new ClassDivisionPOJO();
                                            classDivisionPOJO.setAcademicId(jsonArray2.getString("ACADEMICID"));
                                            classDivisionPOJO.setAcademicName(jsonArray2.getString("ACADEMICNAME"));
                                            classDivisionPOJO.setBatchID(jsonArray2.getString("BATCHID"));
                                            classDivisionPOJO.setBatchName(jsonArray2.getString("BATCHNAME"));
                                            classDivisionPOJO.setSectionId(jsonArray2.getString("SECTIONID"));
                                            classDivisionPOJO.setSectionName(jsonArray2.getString("SECTIONNAME"));
                                            classDivisionPOJO.setDivisionId(jsonArray2.getString("DIVISIONID"));
                                            classDivisionPOJO.setDivisionName(jsonArray2.getString("DIVISIONNAME"));
                                            classDivisionPOJO.setCourseID(jsonArray2.getString("COURSEID"));
                                            classDivisionPOJO.setCourseName(jsonArray2.getString("COURSENAME"));

                                            array_class_division.add(classDivisionPOJO);
                                        }

                                        classDivisionAdapter = new ClassDivisionAdapter(getActivity(), array_class_division);
                                        list_class_division.setAdapter(classDivisionAdapter);
                                        // Scrolls to the first row of the block just added. With
                                        // 20 rows requested, the selection is 20 - 10 = 10, the
                                        // first row of the second block.
                                        list_class_division.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Stored under a separate key that only Prev reads,
                                        // leaving unchanged the first-load total that Next
                                        // compares against.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("Updated_Total_count_classDivision", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable only here, so by the time it can be
                                        // clicked Updated_Total_count_classDivision has been
                                        // written.
                                        Prev.setEnabled(true);

                                    } else {
                                        // Failure path: the server's DisplayMessage is shown in a
                                        // toast and the list is swapped for the no-data text. The
                                        // count already raised above is not rolled back.
                                        String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
                                        nodata.setVisibility(View.VISIBLE);
                                        list_class_division.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    // Any parse error, such as a missing key or no row at index 1,
                                    // is logged and swallowed. The steps after the failing line,
                                    // such as storing the total or enabling Prev, are skipped.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ClassDivisionService.asmx/GetClassDivisionList");
                    } else {
                        // No further rows to fetch, so Next is disabled and its text greyed. A
                        // successful Prev re-enables it and restores the text colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total written by the last successful Next.
                String totcount = sharedpreferences.getString("Updated_Total_count_classDivision", "");
                // At 10 rows, the smallest count, nothing happens. Otherwise the count drops by 10
                // before the total is checked.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example with a stored total of 25: at 30 rows Prev drops to 20 and, since 25
                    // > 20, requests 20 rows; from 20 it drops to 10 and requests 10.
                    if (Integer.valueOf(totcount) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("classDivisionId", "0");
                        params.put("academicId", appController.getActive_acdemicID_classdividision());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonobj.getJSONArray("ClassDivisionInformation");
                                    String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        nodata.setVisibility(View.GONE);
                                        list_class_division.setVisibility(View.VISIBLE);
                                        search.setVisibility(View.VISIBLE);
                                        // The lowered count passed the check above, so the total
                                        // is again above the rows shown and Next can fetch more.
                                        Next.setEnabled(true);
                                        array_class_division = new ArrayList<>();

                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonArray2 = jsonArray.getJSONObject(i);
                                            ClassDivisionPOJO classDivisionPOJO = new ClassDivisionPOJO();
                                            classDivisionPOJO.setAcademicId(jsonArray2.getString("ACADEMICID"));
                                            classDivisionPOJO.setAcademicName(jsonArray2.getString("ACADEMICNAME"));
                                            classDivisionPOJO.setBatchID(jsonArray2.getString("BATCHID"));
                                            classDivisionPOJO.setBatchName(jsonArray2.getString("BATCHNAME"));
                                            classDivisionPOJO.setSectionId(jsonArray2.getString("SECTIONID"));
                                            classDivisionPOJO.setSectionName(jsonArray2.getString("SECTIONNAME"));
                                            classDivisionPOJO.setDivisionId(jsonArray2.getString("DIVISIONID"));
                                            classDivisionPOJO.setDivisionName(jsonArray2.getString("DIVISIONNAME"));
                                            classDivisionPOJO.setCourseID(jsonArray2.getString("COURSEID"));
                                            classDivisionPOJO.setCourseName(jsonArray2.getString("COURSENAME"));

                                            array_class_division.add(classDivisionPOJO);
                                        }

                                        classDivisionAdapter = new ClassDivisionAdapter(getActivity(), array_class_division);
                                        list_class_division.setAdapter(classDivisionAdapter);
                                        // A selection of count - 10 puts the view at the start of
                                        // the last block still shown, for example row 10 after
                                        // dropping from 30 to 20 rows.
                                        list_class_division.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        Next.setEnabled(true);
                                        // Undoes the grey text colour set when Next was disabled
                                        // at the end of the records.
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
                                        nodata.setVisibility(View.VISIBLE);
                                        list_class_division.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ClassDivisionService.asmx/GetClassDivisionList");
                    } else {
                        // Reached when the stored total is not above the lowered count. The
                        // lowered count is kept while Prev is disabled and greyed and an
                        // end-of-records toast is shown.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including the programmatic clear from the close icon. A
                // search is sent only once the AppController holds an academic id.
                if(appController.getActive_acdemicID_classdividision()!=null) {
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("classDivisionId", "0");
                    params.put("academicId", appController.getActive_acdemicID_classdividision());
                    // Uses the current row count, so a search made after paging asks for that many
                    // matches. NUM_ITEMS_PAGE and the stored totals are not updated here.
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchkey", search_text.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonobj = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = jsonobj.getJSONArray("ClassDivisionInformation");
                                String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");

                                if (statuscode.equals("200")) {
                                    nodata.setVisibility(View.GONE);
                                    list_class_division.setVisibility(View.VISIBLE);
                                    search.setVisibility(View.VISIBLE);
                                    // Next is re-enabled on any successful search. When clicked,
                                    // it still checks the stored total before fetching.
                                    Next.setEnabled(true);
                                    array_class_division = new ArrayList<>();

                                    for (int i = 1; i < jsonArray.length(); i++) {
                                        JSONObject jsonArray2 = jsonArray.getJSONObject(i);
                                        ClassDivisionPOJO classDivisionPOJO = new ClassDivisionPOJO();
                                        classDivisionPOJO.setAcademicId(jsonArray2.getString("ACADEMICID"));
                                        classDivisionPOJO.setAcademicName(jsonArray2.getString("ACADEMICNAME"));
                                        classDivisionPOJO.setBatchID(jsonArray2.getString("BATCHID"));
                                        classDivisionPOJO.setBatchName(jsonArray2.getString("BATCHNAME"));
                                        classDivisionPOJO.setSectionId(jsonArray2.getString("SECTIONID"));
                                        classDivisionPOJO.setSectionName(jsonArray2.getString("SECTIONNAME"));
                                        classDivisionPOJO.setDivisionId(jsonArray2.getString("DIVISIONID"));
                                        classDivisionPOJO.setDivisionName(jsonArray2.getString("DIVISIONNAME"));
                                        classDivisionPOJO.setCourseID(jsonArray2.getString("COURSEID"));
                                        classDivisionPOJO.setCourseName(jsonArray2.getString("COURSENAME"));


                                        array_class_division.add(classDivisionPOJO);
                                    }

                                    classDivisionAdapter = new ClassDivisionAdapter(getActivity(), array_class_division);
                                    // Unlike paging, no scroll position is set, so the filtered
                                    // list shows from its first row.
                                    list_class_division.setAdapter(classDivisionAdapter);

                                } else {
                                    String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
                                    nodata.setVisibility(View.VISIBLE);
                                    list_class_division.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-service.example/services/ClassDivisionService.asmx/GetClassDivisionList");
                }
            }
        });
        return inflatedView;
    }

    /**
     * Sends only the entity and branch ids. On success, element 1, the first row after the status
     * record, is taken as the active year and getClassDivisionList is called, so the division list
     * never loads if this request fails.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonobj.getJSONArray("AcademicYearList");
                    String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {
                        // If the array holds only the status record, getJSONObject(1) throws, the
                        // catch logs it, and no division request follows.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Stored on the application object rather than only in fields, because the
                        // paging and search handlers read the year id from there.
                        appController.setActive_acdemicID_classdividision(active_acdemicID);
                        appController.setActive_academiName_Classdivision(active_academicName);
                        getClassDivisionList();
                    } else {
                        String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Loads the first block using the count on display_item_count (10 on first creation) and an
     * empty search key, then records the total that Next relies on.
     */
    private void getClassDivisionList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("classDivisionId", "0");
        params.put("academicId", appController.getActive_acdemicID_classdividision());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonobj.getJSONArray("ClassDivisionInformation");
                    String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {
                        nodata.setVisibility(View.GONE);
                        list_class_division.setVisibility(View.VISIBLE);
                        search.setVisibility(View.VISIBLE);
                        // Next is enabled after the first load whatever the total. Its click
                        // handler then decides whether more rows exist.
                        Next.setEnabled(true);
                        array_class_division = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonArray2 = jsonArray.getJSONObject(i);
                            ClassDivisionPOJO classDivisionPOJO = new ClassDivisionPOJO();
                            classDivisionPOJO.setAcademicId(jsonArray2.getString("ACADEMICID"));
                            classDivisionPOJO.setAcademicName(jsonArray2.getString("ACADEMICNAME"));
                            classDivisionPOJO.setBatchID(jsonArray2.getString("BATCHID"));
                            classDivisionPOJO.setBatchName(jsonArray2.getString("BATCHNAME"));
                            classDivisionPOJO.setSectionId(jsonArray2.getString("SECTIONID"));
                            classDivisionPOJO.setSectionName(jsonArray2.getString("SECTIONNAME"));
                            classDivisionPOJO.setDivisionId(jsonArray2.getString("DIVISIONID"));
                            classDivisionPOJO.setDivisionName(jsonArray2.getString("DIVISIONNAME"));
                            classDivisionPOJO.setCourseID(jsonArray2.getString("COURSEID"));
                            classDivisionPOJO.setCourseName(jsonArray2.getString("COURSENAME"));

                            array_class_division.add(classDivisionPOJO);
                        }

                        classDivisionAdapter = new ClassDivisionAdapter(getActivity(), array_class_division);
                        list_class_division.setAdapter(classDivisionAdapter);

                        // TotalCount is read from element 1, the first row. With zero rows that
                        // lookup throws, so the stored total is not updated.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Written under the key that Next reads. The value stays in the
                        // preferences file after this fragment is gone.
                        editor.putString("Total_count_classDivision", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        int tot_count = Integer.parseInt(TOTAL_LIST_ITEMS);

                    } else {
                        String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
                        nodata.setVisibility(View.VISIBLE);
                        list_class_division.setVisibility(View.GONE);
                        // On failure both paging buttons are disabled, because no total was stored
                        // to page against.
                        Prev.setEnabled(false);
                        Next.setEnabled(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ClassDivisionService.asmx/GetClassDivisionList");
    }
}
