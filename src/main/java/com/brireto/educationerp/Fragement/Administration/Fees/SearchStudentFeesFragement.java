/*
 * Shows the students of the fee assignment selected in the app-wide AppController, fetched from
 * the GetAllStudentList web service, and lets the user widen or narrow the list in steps of ten
 * rows or filter it by a search key. Every request posts the same eight parameter names through
 * PostCallWSTask and, on a 200 status, turns elements 1 onward of the AssignFeeStudentInformation
 * array into AssignFeesStudentListPOJO rows for a new SearchStudentFeesListviewAdapter.
 * onCreateView wires the views and fires getAllStudentList, whose stored total gates Next. A
 * successful Next stores a second total under another key and enables Prev, which reads that key.
 * NUM_ITEMS_PAGE, params and the display_item_count text carry state between the handlers.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Fees.AssignFeesStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.SearchStudentFeesListviewAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchStudentFeesFragement extends Fragment {
    LinearLayout backbtn,allocate;
    TextView error,no_data,error_msg;
    /**
     * Number of rows asked for as displayLength. Next adds 10, and Prev subtracts 10 only while it
     * is above 10, so the value stays a multiple of 10 and never drops below 10. It is mirrored as
     * text in display_item_count, and the requests read that text rather than this field.
     */
    public int NUM_ITEMS_PAGE=10;
    ListView listview_student;
    AppController appController;
    /**
     * Raw TotalCount string from the last successful initial load or Next response. It is kept as
     * text and parsed with Integer.valueOf only when read back from SharedPreferences.
     */
    public String TOTAL_LIST_ITEMS;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt from scratch on every successful response and handed to a new adapter, so rows never
     * accumulate across requests; the list grows only because a larger displayLength is requested.
     */
    ArrayList<AssignFeesStudentListPOJO> array_student_list;
    SearchStudentFeesListviewAdapter searchStudentFeesListviewAdapter;
    Button Prev,Next,display_item_count;
    FloatingActionButton search;
    EditText search_text;
    View customView;
    LinearLayout searchview;
    ImageView close;
    AlertDialog dialog;
    /**
     * Request body for the next web call. Each handler assigns a fresh map before filling it, so a
     * request never carries keys left over from an earlier one.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragement_search_fees_student, container, false);
        // The same preference file supplies the login entity and branch ids for every request and
        // receives both stored total counts.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backbtn=(LinearLayout)view.findViewById(R.id.backbtn);

        error_msg=(TextView)view. findViewById(R.id.error_msg);
        // Replaces the content of R.id.frame with a new FeesModuleStudentFeesFragement and commits
        // without adding the transaction to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeesModuleStudentFeesFragement fragment=new FeesModuleStudentFeesFragement();
                FragmentManager frgManager1 = getFragmentManager();
                FragmentTransaction transaction=frgManager1.beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });
        no_data=(TextView) view.findViewById(R.id.no_data);

        listview_student=(ListView)view.findViewById(R.id.listview_student);

        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);
        display_item_count=(Button)view.findViewById(R.id.display_item_count);
        // Seeds the visible count from NUM_ITEMS_PAGE, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled by responses from the initial load,
        // the search watcher or Prev; Prev is enabled only by a successful Next response.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data=(TextView) view.findViewById(R.id.no_data);
        searchview=(LinearLayout)view.findViewById(R.id.searchview);

        search=(FloatingActionButton) view.findViewById(R.id.fab_search);
        // The search field stays hidden until this button is tapped, and showing it sends no
        // request by itself.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);

            }
        });

        search_text=(EditText)view.findViewById(R.id.search_text);
        close=(ImageView) view.findViewById(R.id.close);
        // Clearing the text fires the TextWatcher below, which re-queries with an empty search
        // key. Because setText("") runs before the count is reset, that re-query still carries the
        // count shown before the reset. NUM_ITEMS_PAGE is not changed here.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
                display_item_count.setText("10");
            }
        });


        // Sends the first request once display_item_count holds "10". Only its success stores
        // Total_count_fees_student_s and enables Next.
        getAllStudentList();//call webservice


        // Next widens the list instead of moving to another page: it raises displayLength by 10
        // and reloads from the first row. Example with a stored total of 25: shown 10 gives 25>10,
        // so 20 is requested; shown 20 gives 25>20, so 30 is requested; shown 30 gives 25>30
        // false, so Next is disabled and greyed.
        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Reads the total saved by the initial load, not the key that Next itself writes,
                // so searches and later Next responses never change this limit. An empty value
                // means no initial load has succeeded, and the click is ignored.
                String Total_count_fees_student_s=sharedpreferences.getString("Total_count_fees_student_s","");

                // NUM_ITEMS_PAGE starts at 10 and changes only in steps of 10. Next does nothing
                // until a total has been saved.
                if(NUM_ITEMS_PAGE>=10 && !Total_count_fees_student_s.isEmpty()){
                    // Compares against the text on display_item_count rather than NUM_ITEMS_PAGE;
                    // the two agree as long as only Next and Prev change the count.
                    // Integer.valueOf throws NumberFormatException if either string is not a whole
                    // number.
                    if(Integer.valueOf(Total_count_fees_student_s)>Integer.valueOf(display_item_count.getText().toString())){
                        NUM_ITEMS_PAGE =NUM_ITEMS_PAGE+10 ; //increase display count 10 per click
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        // entityId and branchId come from the login ints in preferences and are
                        // sent as "0" when absent; the other four ids come from AppController.
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("academicyearId",appController.getAssignFeesAcademicId());
                        params.put("courseId",appController.getAssignFeesCourseId());
                        params.put("batchId",appController.getAssignFeesBatchId());
                        params.put("sectionId",appController.getAssignFeesSectionId());
                        // displayLength is the full row count wanted from the start, such as "20"
                        // after the first Next, not a page size. The current search text goes with
                        // it, so widening keeps any active filter.
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",search_text.getText().toString());
                        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jsonobject_success = new JSONObject(result);
                                    // Element 0 of this array is a status header carrying
                                    // StatusCode and DisplayMessage; student rows start at element
                                    // 1.
                                    JSONArray jsonArray_student = jsonobject_success.getJSONArray("AssignFeeStudentInformation");
                                    String mainStatusCode = jsonArray_student.getJSONObject(0).getString("StatusCode");
                                    if (mainStatusCode.equals("200")) {

                                        JSONObject jsonobject = null;
                                        //set Array List
                                        array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                                        // Starts at 1 to skip the status header. If only the
                                        // header is present, the loop adds nothing.
                                        for(int i=1;i<jsonArray_student.length();i++){
                                            jsonobject=jsonArray_student.getJSONObject(i);
                                            AssignFeesStudentListPOJO tempData = new AssignFeesStudentListPOJO();
                                            tempData.setStudentId(jsonobject.getString("STUDENTID"));
                                            tempData.setStudentNo(jsonobject.getString("STUDENTNO"));
                                            tempData.setStudentName(jsonobject.getString("STUDENTNAME"));
                                            tempData.setAssignId(jsonobject.getString("ASSIGNID"));
                                            tempData.setGuardianMobileNo(jsonobject.getString("DISPLAYGUARDIANMOBILENO"));
                                            tempData.setBatchName(jsonobject.getString("BATCHNAME"));
                                            tempData.setCourseName(jsonobject.getString("COURSENAME"));
                                            tempData.setSectionName(jsonobject.getString("SECTIONNAME"));
                                            tempData.setCourseId(jsonobject.getString("COURSEID"));
                                            tempData.setBatchId(jsonobject.getString("BATCHID"));
                                            tempData.setSectionID(jsonobject.getString("SECTIONID"));
                                            tempData.setAcademicId(jsonobject.getString("ACADEMICID"));
                                            tempData.setCompareFeesCAtegotyID(jsonobject.getString("COMPAREFEESCATEGORYID"));
                                            array_student_list.add(tempData);
                                        }

                                        //listobject at index='1' contain total count of student,using for calculating pagination
                                        TOTAL_LIST_ITEMS=jsonArray_student.getJSONObject(1).getString("TotalCount");
                                        //Shared Preference call
                                        SharedPreferences.Editor UPDATED_Total_count_fees_student_s = sharedpreferences.edit();
                                        //store total count in SharedPreference
                                        UPDATED_Total_count_fees_student_s.putString("UPDATED_Total_count_fees_student_s", TOTAL_LIST_ITEMS);
                                        //apply edit to store
                                        UPDATED_Total_count_fees_student_s.apply();
                                        //commit edits to store
                                        UPDATED_Total_count_fees_student_s.commit();
                                        // Prev becomes usable only here, after
                                        // UPDATED_Total_count_fees_student_s has been written,
                                        // because Prev parses that key. If a 200 response has no
                                        // element 1, reading TotalCount throws, the catch below
                                        // runs, and neither Prev nor the list is updated.
                                        Prev.setEnabled(true);
                                        //set List view using an Adapter
                                        searchStudentFeesListviewAdapter = new SearchStudentFeesListviewAdapter(getActivity(), array_student_list);
                                        // The new adapter replaces the previous one and all its
                                        // rows.
                                        listview_student.setAdapter(searchStudentFeesListviewAdapter);
                                    } else {

                                        // On a non-200 status, NUM_ITEMS_PAGE and the visible
                                        // count have already been raised before the request and
                                        // stay raised; only the service message is shown.
                                        String mainStatusMessage = jsonArray_student.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), "" + mainStatusMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Parse errors and missing keys end here and are only printed;
                                    // UI changes made before the failing step are kept.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");

                    }else{
                        // Reached when the stored total is not above the shown count. A later Prev
                        // success enables Next again and restores its black text; a search
                        // response enables it but leaves the grey colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Prev narrows the list by 10 rows, checking against the total stored by the last
        // successful Next. The count is lowered before the check. With a total of 25 and 30 shown,
        // it becomes 20 and 25>20 sends a request for 20. With a total of 15 and 30 shown, it
        // becomes 20, 15>20 is false, and Prev is disabled with no request sent.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Call web service here

                String Total_count_fees_student_s=sharedpreferences.getString("UPDATED_Total_count_fees_student_s","");

                // At 10 nothing happens, which keeps NUM_ITEMS_PAGE from going below 10.
                if(NUM_ITEMS_PAGE>10){
                    NUM_ITEMS_PAGE =NUM_ITEMS_PAGE-10 ; //decrease display count 10 per click
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                    // Parses the UPDATED_ key. Prev is enabled only after a Next response has
                    // written that key, so it holds a value by the time this runs.
                    if(Integer.valueOf(Total_count_fees_student_s)>Integer.valueOf(display_item_count.getText().toString())){

                        // Same eight keys as the Next request, now carrying the lowered count as
                        // displayLength.
                        params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("academicyearId",appController.getAssignFeesAcademicId());
                        params.put("courseId",appController.getAssignFeesCourseId());
                        params.put("batchId",appController.getAssignFeesBatchId());
                        params.put("sectionId",appController.getAssignFeesSectionId());
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",search_text.getText().toString());
                        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jsonobject_success = new JSONObject(result);
                                    JSONArray jsonArray_student = jsonobject_success.getJSONArray("AssignFeeStudentInformation");
                                    String mainStatusCode = jsonArray_student.getJSONObject(0).getString("StatusCode");
                                    if (mainStatusCode.equals("200")) {

                                        JSONObject jsonobject = null;
                                        //set Array List
                                        array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                                        for(int i=1;i<jsonArray_student.length();i++){
                                            jsonobject=jsonArray_student.getJSONObject(i);
                                            AssignFeesStudentListPOJO tempData = new AssignFeesStudentListPOJO();
                                            tempData.setStudentId(jsonobject.getString("STUDENTID"));
                                            tempData.setStudentNo(jsonobject.getString("STUDENTNO"));
                                            tempData.setStudentName(jsonobject.getString("STUDENTNAME"));
                                            tempData.setAssignId(jsonobject.getString("ASSIGNID"));
                                            tempData.setGuardianMobileNo(jsonobject.getString("DISPLAYGUARDIANMOBILENO"));
                                            tempData.setBatchName(jsonobject.getString("BATCHNAME"));
                                            tempData.setCourseName(jsonobject.getString("COURSENAME"));
                                            tempData.setSectionName(jsonobject.getString("SECTIONNAME"));
                                            tempData.setCourseId(jsonobject.getString("COURSEID"));
                                            tempData.setBatchId(jsonobject.getString("BATCHID"));
                                            tempData.setSectionID(jsonobject.getString("SECTIONID"));
                                            tempData.setAcademicId(jsonobject.getString("ACADEMICID"));
                                            tempData.setCompareFeesCAtegotyID(jsonobject.getString("COMPAREFEESCATEGORYID"));
                                            array_student_list.add(tempData);
                                        }
                                        //set List view using an Adapter
                                        searchStudentFeesListviewAdapter = new SearchStudentFeesListviewAdapter(getActivity(), array_student_list);
                                        listview_student.setAdapter(searchStudentFeesListviewAdapter);
                                        // After a shrink, fewer rows are shown than the total
                                        // allows, so Next is re-enabled and its text turned back
                                        // to black, undoing the greying done when Next ran out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        String mainStatusMessage = jsonArray_student.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), "" + mainStatusMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");

                    }else{
                        // Prev is greyed here, but NUM_ITEMS_PAGE and display_item_count have
                        // already been lowered. Only a later successful Next enables Prev again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });

        //this method will call when user enter any keyword on search view
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            // Runs after every edit, including the clear done by the close button, and sends one
            // request per change with the current text as searchKey. No minimum length or delay is
            // applied.
            @Override
            public void afterTextChanged(Editable editable) {

                //Call web service here

                params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicyearId",appController.getAssignFeesAcademicId());
                params.put("courseId",appController.getAssignFeesCourseId());
                params.put("batchId",appController.getAssignFeesBatchId());
                params.put("sectionId",appController.getAssignFeesSectionId());
                // Uses the count currently shown, so searching after several Next clicks returns
                // up to that many matching rows.
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchKey",search_text.getText().toString());
                new PostCallWSTask(getActivity(),params,new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonobject_success = new JSONObject(result);
                            JSONArray jsonArray_student = jsonobject_success.getJSONArray("AssignFeeStudentInformation");
                            String mainStatusCode = jsonArray_student.getJSONObject(0).getString("StatusCode");
                            if (mainStatusCode.equals("200")) {
                                // Success swaps the no-data message for the list. NUM_ITEMS_PAGE
                                // and the stored totals are left alone, so Next and Prev still
                                // compare against the unfiltered totals from earlier responses.
                                no_data.setVisibility(View.GONE);//hide no data
                                listview_student.setVisibility(View.VISIBLE);//show listview
                                // Next is enabled on both success and failure here, without
                                // resetting its text colour.
                                Next.setEnabled(true);
                                JSONObject jsonobject = null;
                                //set Array List
                                array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                                for(int i=1;i<jsonArray_student.length();i++){
                                    jsonobject=jsonArray_student.getJSONObject(i);
                                    AssignFeesStudentListPOJO tempData = new AssignFeesStudentListPOJO();
                                            tempData.setStudentId(jsonobject.getString("STUDENTID"));
                                            tempData.setStudentNo(jsonobject.getString("STUDENTNO"));
                                            tempData.setStudentName(jsonobject.getString("STUDENTNAME"));
                                            tempData.setAssignId(jsonobject.getString("ASSIGNID"));
                                            tempData.setGuardianMobileNo(jsonobject.getString("DISPLAYGUARDIANMOBILENO"));
                                            tempData.setBatchName(jsonobject.getString("BATCHNAME"));
                                            tempData.setCourseName(jsonobject.getString("COURSENAME"));
                                            tempData.setSectionName(jsonobject.getString("SECTIONNAME"));
                                            tempData.setCourseId(jsonobject.getString("COURSEID"));
                                            tempData.setBatchId(jsonobject.getString("BATCHID"));
                                            tempData.setSectionID(jsonobject.getString("SECTIONID"));
                                            tempData.setAcademicId(jsonobject.getString("ACADEMICID"));
                                            tempData.setCompareFeesCAtegotyID(jsonobject.getString("COMPAREFEESCATEGORYID"));
                                    array_student_list.add(tempData);

                                }


                                //set List view using an Adapter
                                searchStudentFeesListviewAdapter = new SearchStudentFeesListviewAdapter(getActivity(), array_student_list);
                                listview_student.setAdapter(searchStudentFeesListviewAdapter);

                            } else {
                                // When nothing matches, the list is hidden and the no-data text is
                                // shown together with the service message.
                                no_data.setVisibility(View.VISIBLE);//show no data
                                listview_student.setVisibility(View.GONE);//hide listview
                                Next.setEnabled(true);
                                String mainStatusMessage = jsonArray_student.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), "" + mainStatusMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");
            }
        });
        return  view;
    }
    /**
     * Initial load, using the same eight keys as the other requests but with an empty searchKey
     * and the count from display_item_count. It is the only place that writes
     * Total_count_fees_student_s, the limit that Next checks.
     */
    private void getAllStudentList() {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId",appController.getAssignFeesAcademicId());
        params.put("courseId",appController.getAssignFeesCourseId());
        params.put("batchId",appController.getAssignFeesBatchId());
        params.put("sectionId",appController.getAssignFeesSectionId());
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchKey","");
        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonobject_success = new JSONObject(result);
                    JSONArray jsonArray_student = jsonobject_success.getJSONArray("AssignFeeStudentInformation");
                    String mainStatusCode = jsonArray_student.getJSONObject(0).getString("StatusCode");
                    // On 200 the list is made visible before parsing, so if parsing throws, the
                    // ListView stays visible with its previous adapter, if any.
                    if (mainStatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);//hide no data
                        listview_student.setVisibility(View.VISIBLE);//show listview

                        JSONObject jsonobject = null;
                        //set Array List
                        array_student_list = new ArrayList<AssignFeesStudentListPOJO>();
                        // Skips the status header at element 0, as in the other handlers.
                        for(int i=1;i<jsonArray_student.length();i++){
                            jsonobject=jsonArray_student.getJSONObject(i);
                            AssignFeesStudentListPOJO tempData = new AssignFeesStudentListPOJO();
                                    tempData.setStudentId(jsonobject.getString("STUDENTID"));
                                    tempData.setStudentNo(jsonobject.getString("STUDENTNO"));
                                    tempData.setStudentName(jsonobject.getString("STUDENTNAME"));
                                    tempData.setAssignId(jsonobject.getString("ASSIGNID"));
                                    tempData.setGuardianMobileNo(jsonobject.getString("DISPLAYGUARDIANMOBILENO"));
                                    tempData.setBatchName(jsonobject.getString("BATCHNAME"));
                                    tempData.setCourseName(jsonobject.getString("COURSENAME"));
                                    tempData.setSectionName(jsonobject.getString("SECTIONNAME"));
                                    tempData.setCourseId(jsonobject.getString("COURSEID"));
                                    tempData.setBatchId(jsonobject.getString("BATCHID"));
                                    tempData.setSectionID(jsonobject.getString("SECTIONID"));
                                    tempData.setAcademicId(jsonobject.getString("ACADEMICID"));
                                    tempData.setCompareFeesCAtegotyID(jsonobject.getString("COMPAREFEESCATEGORYID"));

                            array_student_list.add(tempData);

                        }
                        //listobject at index='1' contain total count of student,using for calculating pagination
                        TOTAL_LIST_ITEMS=jsonArray_student.getJSONObject(1).getString("TotalCount");
                        //Shared Preference call
                        SharedPreferences.Editor Total_count_fees_student_s = sharedpreferences.edit();
                        //store total count in SharedPreference
                        Total_count_fees_student_s.putString("Total_count_fees_student_s", TOTAL_LIST_ITEMS);
                        //apply edit to store
                        Total_count_fees_student_s.apply();
                        //commit edits to store
                        Total_count_fees_student_s.commit();
                        // Next is allowed only once a first page and its total have arrived. It
                        // stays disabled if the service reports a non-200 status.
                        Next.setEnabled(true);

                        //set List view using an Adapter
                        searchStudentFeesListviewAdapter = new SearchStudentFeesListviewAdapter(getActivity(), array_student_list);
                        // Set only after TotalCount was stored and Next enabled, so a response
                        // that fails parsing earlier leaves the list unchanged.
                        listview_student.setAdapter(searchStudentFeesListviewAdapter);
                    } else {
                        // On any other status the list is hidden and Next is turned off; after
                        // that, only a search response enables Next again.
                        no_data.setVisibility(View.VISIBLE);//show no data
                        listview_student.setVisibility(View.GONE);//hide listview
                        Next.setEnabled(false);
                        String mainStatusMessage = jsonArray_student.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), "" + mainStatusMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions, including a 200 response with no element 1 to read TotalCount
                    // from, are printed and leave Next as it was.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetAllStudentList");
    }
}
