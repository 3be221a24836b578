/*
 * Shows a paged list of employee document records fetched from a remote service, filtered by
 * selections stored in the shared AppController and by a date range parsed from the range text
 * shown on screen. onCreateView wires the views, turns the range text into from/to strings, starts
 * the first load and installs handlers for Prev, Next, back and the search box. Every load posts
 * the same parameter set to one endpoint. Each callback rebuilds the whole list from the response,
 * where element 0 carries StatusCode and DisplayMessage and elements from index 1 on are rows.
 * Paging grows or shrinks the requested row count by 10 rather than asking for an offset, and the
 * total count is handed between loads through SharedPreferences keys.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.brireto.educationerp.POJO.Document.ManageDocs.SearchManageEmployeeDocMAinPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.ManageDocs.SearchManageEmployeeDocMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns every handler and shared field below; it holds no state beyond these fields,
 * so the paging position is lost when the view is rebuilt.
 */
public class SearchManageEmployeeDocFragement extends Fragment {

    Button Prev, Next;

    /**
     * Row count sent as displayLength; it starts at 10 and moves in steps of 10, and the
     * display_item_count button mirrors it as text that the handlers parse back with
     * Integer.valueOf.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Total row count reported by the first load; the same value is also written to
     * SharedPreferences, where Next reads it.
     */
    public String TOTAL_LIST_ITEMS;
    SharedPreferences sharedpreferences;
    AppController appController;
    LinearLayout backbtn;
    EditText searchView;
    Button display_item_count;
    TextView date_selected, error, no_data;
    /**
     * Built once in onCreateView from the range text and reused unchanged by every later request,
     * so editing the search box never changes the date filter.
     */
    String passed_from_date, passed_to_date;
    ListView search_employee_docs;
    SearchManageEmployeeDocMainAdapter searchManageEmployeeDocMainAdapter;
    /**
     * Replaced with a new list in each success callback, so each response shows only its own rows
     * and nothing from earlier pages.
     */
    ArrayList<SearchManageEmployeeDocMAinPOJO> array_emp_docs;
    /**
     * Reassigned to a fresh map before each request, so a request never carries stale keys from an
     * earlier one.
     */
    Map<String, String> params;

    public SearchManageEmployeeDocFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragementAddQuestion = inflater.inflate(R.layout.fragement_search_employeedocs, container, false);
        // Preferences file shared across the app; login ids are read from it, and the total-count
        // keys written below live in it too.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The Application object is cast to AppController, which holds the filter selections made
        // on the previous screen and the selected range text.
        appController=(AppController)getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView = (EditText) fragementAddQuestion.findViewById(R.id.searchView);
       no_data=(TextView)fragementAddQuestion.findViewById(R.id.no_data);
        // The no-data label starts out visible and the list starts hidden, so only a response with
        // status 200 brings the list into view.
        no_data.setVisibility(View.VISIBLE);


        backbtn=(LinearLayout)fragementAddQuestion.findViewById(R.id.backbtn);
        date_selected=(TextView) fragementAddQuestion.findViewById(R.id.date_selected);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation swaps this fragment out of R.id.frame for the parent screen; the
                // transaction is not added to the back stack.
                ManageEmployeeDocFragement manageEmployeeDocFragement = new ManageEmployeeDocFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, manageEmployeeDocFragement);
                transaction.commit();
            }
        });

        Prev = (Button) fragementAddQuestion.findViewById(R.id.btn_prev);
        Next = (Button) fragementAddQuestion.findViewById(R.id.btn_next);
        display_item_count = (Button) fragementAddQuestion.findViewById(R.id.display_item_count);
        // The count button starts at 10 and then tracks NUM_ITEMS_PAGE; both paging handlers read
        // this text back as the number of rows already shown.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; getSearchEmployeeDocsList enables Next after a
        // successful first load, and Next's callback enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);


        search_employee_docs = (ListView) fragementAddQuestion.findViewById(R.id.search_employee_docs);

        search_employee_docs.setVisibility(View.GONE);


        // The range text is stored in AppController by whichever screen picked the dates; the
        // parsing below depends on it having the shape "Mon d,y - Mon d,y".
        String selectedCalenderTextview=appController.getSelectedCalenderTextview();

        if(selectedCalenderTextview!=null){
            date_selected.setText("");
        }
        date_selected.setText(selectedCalenderTextview);

        // Splitting on spaces gives the month name at index 0 and "d,y" at index 1; that token
        // becomes "d-y" once its comma is replaced.
        String[] dateRange=selectedCalenderTextview.split(" ");
        String startDate=dateRange[1].replace(",", "-");
        // Splitting on the hyphen leaves " Mon d,y" at index 1; its leading space makes the first
        // piece after the space split empty, so the month sits at index 1 and "d,y" at index 2.
        String[] dateRange1=selectedCalenderTextview.split("-");
        String[] dateRange2=dateRange1[1].split(" ");

        // End date token "d,y" becomes "d-y", in the same form as startDate.
        String endDate=dateRange2[2].replace(",", "-");

        // Month name at the start of the selected range becomes a two-digit month
         if(dateRange[0].equals("Jan")){
             appController.setSelectedDateRangePass("01");
         }
         else if(dateRange[0].equals("Feb")){
             appController.setSelectedDateRangePass("02");
         }
         else if(dateRange[0].equals("March")){
             appController.setSelectedDateRangePass("03");
         }
         else if(dateRange[0].equals("April")){
             appController.setSelectedDateRangePass("04");
         }
         else if(dateRange[0].equals("May")){
             appController.setSelectedDateRangePass("05");
         }
         else if(dateRange[0].equals("June")){
             appController.setSelectedDateRangePass("06");
         }
         else if(dateRange[0].equals("July")){
             appController.setSelectedDateRangePass("07");
         }
         else if(dateRange[0].equals("Aug")){
             appController.setSelectedDateRangePass("08");
         }
         else if(dateRange[0].equals("Sep")){
             appController.setSelectedDateRangePass("09");
         }
         else if(dateRange[0].equals("Oct")){
             appController.setSelectedDateRangePass("10");
         }
         else if(dateRange[0].equals("Nov")){
             appController.setSelectedDateRangePass("11");
         }
         else if(dateRange[0].equals("Dec")){
             appController.setSelectedDateRangePass("12");
         }

        // Both strings take the month code from the first token of the range text, giving
        // "MM-d-y"; for a range starting in Jan, the start token "5,y" yields "01-5-y", and the
        // end date gets "01" as well.
        passed_from_date=appController.getSelectedDateRangePass()+"-"+startDate;
        passed_to_date=appController.getSelectedDateRangePass()+"-"+endDate;

        Log.e("start_pass_date",appController.getSelectedDateRangePass()+"-"+startDate);
        Log.e("passed_to_date",passed_to_date);

        // The first load must run after passed_from_date, passed_to_date and the count button are
        // set, because it reads all three.
        getSearchEmployeeDocsList();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The total comes from the key written by the first load, not from the key that
                // Next's own callback writes.
                String  total_updated_count=sharedpreferences.getString("Total_count_emploee_managedocs", "");
                if (NUM_ITEMS_PAGE >= 10) {
                    int totalCount= Integer.valueOf(total_updated_count);
                    // The shown count is read before the increment, so the test asks whether rows
                    // remain beyond those already listed.
                    int shownCount=Integer.valueOf(display_item_count.getText().toString());
                    // Example with a total of 25: at 10 shown it requests 20, at 20 it requests
                    // 30, and at 30 the test fails, so Next is disabled and greyed.
                    if (totalCount>shownCount) {

                        // Paging asks the service for a longer list instead of the next slice, so
                        // each Next response holds every row up to the new count.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("coursesId", appController.getManageEmpDocSelectedCourseID());
                        params.put("departmentId", appController.getManageEmpDocsSelectedDepartmrntID());
                        params.put("designationId", appController.getManageEmpDocsSelectedDesignationID());
                        params.put("categoryId", appController.getManageEmpSelectedCategoryId());
                        params.put("documentCategoryId", appController.getManageEmpSelectedDocumentCatID());
                        params.put("certificateId",appController.getManageEmpSelectedCertificateID());
                        params.put("fromDate",passed_from_date);
                        params.put("toDate", passed_to_date);
                        // displayLength is the newly raised count, because the label was updated
                        // just above.
                        params.put("displayLength",  display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());


                        // The request runs through PostCallWSTask, and the listener receives the
                        // raw response text to parse.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    String json = jsonFromNet;
                                    JSONObject jObj = new JSONObject(json);
                                    // All branches below index into this array, so a response
                                    // without the EmployeeDocumentInformation key or element 0
                                    // lands in the catch block and changes nothing on screen.
                                    JSONArray EmployeeDocumentInformation= jObj.getJSONArray("EmployeeDocumentInformation");

                                    // StatusCode is a string compared with "200"; any other value
                                    // falls through to the message branch.
                                    if (EmployeeDocumentInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        search_employee_docs.setVisibility(View.VISIBLE);
                                        array_emp_docs=new ArrayList<SearchManageEmployeeDocMAinPOJO>();
                                        // Index 0 holds only status fields, so rows start at index
                                        // 1; a 200 response with just the status element yields an
                                        // empty list.
                                        for(int i=1;i< EmployeeDocumentInformation.length();i++){

                                            JSONObject EmployeeDocument_status_jsonobj = EmployeeDocumentInformation.getJSONObject(i);
                                            SearchManageEmployeeDocMAinPOJO searchManageEmployeeDocMAinPOJO = new SearchManageEmployeeDocMAinPOJO();

                                            searchManageEmployeeDocMAinPOJO.setEmployeeNo(EmployeeDocument_status_jsonobj.getString("EMPLOYEENO"));
                                            searchManageEmployeeDocMAinPOJO.setEmployeeName(EmployeeDocument_status_jsonobj.getString("FULLNAME"));
                                            searchManageEmployeeDocMAinPOJO.setEmail(EmployeeDocument_status_jsonobj.getString("EMAIL"));
                                            searchManageEmployeeDocMAinPOJO.setDepartment(EmployeeDocument_status_jsonobj.getString("DEPARTMENTNAME"));
                                            searchManageEmployeeDocMAinPOJO.setStatus(EmployeeDocument_status_jsonobj.getString("EMPSTATUS"));
                                            // Rows loaded through Next take the submission date
                                            // from SENDDATE, while the other loads read
                                            // DISPLAYDATE.
                                            searchManageEmployeeDocMAinPOJO.setSubmissionDate(EmployeeDocument_status_jsonobj.getString("SENDDATE"));
                                            // The template id comes from TEMPLETEID when the
                                            // selected document category is "0", and from
                                            // DOCUMENTCATEGORYID otherwise.
                                            if(appController.getManageEmpSelectedDocumentCatID().equals("0")){
                                                searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("TEMPLETEID"));
                                            }else{
                                                searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("DOCUMENTCATEGORYID"));
                                            }
                                            array_emp_docs.add(searchManageEmployeeDocMAinPOJO);

                                        }

                                        // A new adapter is built around the full list each time
                                        // rather than appending to an existing adapter.
                                        searchManageEmployeeDocMainAdapter = new SearchManageEmployeeDocMainAdapter(getActivity(),array_emp_docs);
                                        search_employee_docs.setAdapter(searchManageEmployeeDocMainAdapter);

                                        // Scrolls to the first row of the newest block of 10; with
                                        // a count of 30 the selection is index 20.
                                        search_employee_docs.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // TotalCount is read from element 1, the first row, so a
                                        // 200 response whose only element is the status one throws
                                        // here; that happens after the list has already been set.
                                        String  updated_total_count=EmployeeDocumentInformation.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();

                                        // Stored under a different key from the first load's
                                        // total; Prev reads this key back.
                                        editor.putString("updated_total_count_employee_manageDocs",updated_total_count);
                                        editor.apply();
                                        editor.commit();

                                        // Prev is enabled only after a Next load succeeds, so Prev
                                        // cannot be used before at least one Next has succeeded.
                                        Prev.setEnabled(true);

                                    }else{

                                        // Non-200 responses carry a DisplayMessage; one exact text
                                        // means an empty result and swaps the list for the no-data
                                        // label, while any other message is shown as a toast.
                                        String  message=EmployeeDocumentInformation.getJSONObject(0).getString("DisplayMessage");
                                        if(message.equals("No data available in table")){
                                            no_data.setVisibility(View.VISIBLE);
                                            search_employee_docs.setVisibility(View.GONE);

                                        }else {
                                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                        }
                                    }}
                                 catch (Exception e) {
                                        // Any JSON or parsing failure is printed and swallowed,
                                        // leaving the list, labels and buttons as they were before
                                        // the request.
                                        e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDocumentandCertificateList");

                    } else {
                        // Reached when the total is not above the shown count; no request is sent
                        // and the button is greyed out.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total saved by the last successful Next load.
                String  total_updated_count=sharedpreferences.getString("updated_total_count_employee_manageDocs", "");
                // Prev acts only above 10, so the count never drops below one page.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Unlike Next, Prev compares against the count after the decrement: at 30 with
                    // a total of 25 it drops to 20, and since 25 > 20 it requests 20 rows.
                    int totalCount= Integer.valueOf(total_updated_count);
                    int shownCount=Integer.valueOf(display_item_count.getText().toString());
                    if (totalCount>shownCount) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("coursesId", appController.getManageEmpDocSelectedCourseID());
                        params.put("departmentId", appController.getManageEmpDocsSelectedDepartmrntID());
                        params.put("designationId", appController.getManageEmpDocsSelectedDesignationID());
                        params.put("categoryId", appController.getManageEmpSelectedCategoryId());
                        params.put("documentCategoryId", appController.getManageEmpSelectedDocumentCatID());
                        params.put("certificateId",appController.getManageEmpSelectedCertificateID());
                        params.put("fromDate",passed_from_date);
                        params.put("toDate", passed_to_date);
                        // displayLength is the lowered count, so the response shrinks the list
                        // back by one block.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    String json = jsonFromNet;
                                    JSONObject jObj = new JSONObject(json);
                                    JSONArray EmployeeDocumentInformation= jObj.getJSONArray("EmployeeDocumentInformation");

                                    if (EmployeeDocumentInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        search_employee_docs.setVisibility(View.VISIBLE);
                                        array_emp_docs=new ArrayList<SearchManageEmployeeDocMAinPOJO>();
                                        for(int i=1;i< EmployeeDocumentInformation.length();i++){

                                            JSONObject  EmployeeDocument_status_jsonobj = EmployeeDocumentInformation.getJSONObject(i);
                                            SearchManageEmployeeDocMAinPOJO searchManageEmployeeDocMAinPOJO = new SearchManageEmployeeDocMAinPOJO();
                                            searchManageEmployeeDocMAinPOJO.setEmployeeNo(EmployeeDocument_status_jsonobj.getString("EMPLOYEENO"));
                                            searchManageEmployeeDocMAinPOJO.setEmployeeName(EmployeeDocument_status_jsonobj.getString("FULLNAME"));
                                            searchManageEmployeeDocMAinPOJO.setEmail(EmployeeDocument_status_jsonobj.getString("EMAIL"));
                                            searchManageEmployeeDocMAinPOJO.setDepartment(EmployeeDocument_status_jsonobj.getString("DEPARTMENTNAME"));
                                            searchManageEmployeeDocMAinPOJO.setStatus(EmployeeDocument_status_jsonobj.getString("EMPSTATUS"));
                                            // This load takes the submission date from
                                            // DISPLAYDATE.
                                            searchManageEmployeeDocMAinPOJO.setSubmissionDate(EmployeeDocument_status_jsonobj.getString("DISPLAYDATE"));
                                            if(appController.getManageEmpSelectedDocumentCatID().equals("0")){
                                                searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("TEMPLETEID"));
                                            }else{
                                                searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("DOCUMENTCATEGORYID"));
                                            }

                                            array_emp_docs.add(searchManageEmployeeDocMAinPOJO);

                                        }
                                        searchManageEmployeeDocMainAdapter = new SearchManageEmployeeDocMainAdapter(getActivity(),array_emp_docs);
                                        search_employee_docs.setAdapter(searchManageEmployeeDocMainAdapter);

                                        // Same scroll rule as Next: the first row of the last
                                        // block, so a count of 20 selects index 10.
                                        search_employee_docs.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // Moving back always leaves rows beyond the shown count,
                                        // so Next is re-enabled and its text colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));



                                    }else{

                                        String  message=EmployeeDocumentInformation.getJSONObject(0).getString("DisplayMessage");
                                        if(message.equals("No data available in table")){
                                            no_data.setVisibility(View.VISIBLE);
                                            search_employee_docs.setVisibility(View.GONE);

                                        }else {
                                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                        }


                                    }}
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDocumentandCertificateList");

                    }else{
                        // Reached when the total does not exceed the lowered count; by then
                        // NUM_ITEMS_PAGE and the label have already dropped by 10, and no request
                        // is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                       Toast.makeText(getActivity(),"End of Records..!", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });

        // Every text change sends a new request; callbacks may arrive in any order, and the last
        // one to finish decides what the list shows.
        searchView.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does work; the other two TextWatcher methods are left empty.
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("coursesId", appController.getManageEmpDocSelectedCourseID());
                params.put("departmentId", appController.getManageEmpDocsSelectedDepartmrntID());
                params.put("designationId", appController.getManageEmpDocsSelectedDesignationID());
                params.put("categoryId", appController.getManageEmpSelectedCategoryId());
                params.put("documentCategoryId", appController.getManageEmpSelectedDocumentCatID());
                params.put("certificateId",appController.getManageEmpSelectedCertificateID());
                params.put("fromDate",passed_from_date);
                params.put("toDate", passed_to_date);
                // The search keeps the current page size, so the filtered list holds as many rows
                // as the count button shows.
                params.put("displayLength", display_item_count.getText().toString());
                // Paging requests send the typed text too, so Prev or Next after searching keep
                // the filter.
                params.put("searchkey", searchView.getText().toString());

                // The search callback does not touch the paging buttons, the stored totals or the
                // scroll position, so those keep the values from the last paging action.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            String json = jsonFromNet;
                            JSONObject jObj = new JSONObject(json);
                            JSONArray EmployeeDocumentInformation= jObj.getJSONArray("EmployeeDocumentInformation");

                            if (EmployeeDocumentInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                search_employee_docs.setVisibility(View.VISIBLE);

                                array_emp_docs=new ArrayList<SearchManageEmployeeDocMAinPOJO>();
                                for(int i=1;i< EmployeeDocumentInformation.length();i++){

                                    JSONObject  EmployeeDocument_status_jsonobj = EmployeeDocumentInformation.getJSONObject(i);
                                    SearchManageEmployeeDocMAinPOJO searchManageEmployeeDocMAinPOJO = new SearchManageEmployeeDocMAinPOJO();
                                    searchManageEmployeeDocMAinPOJO.setEmployeeNo(EmployeeDocument_status_jsonobj.getString("EMPLOYEENO"));
                                    searchManageEmployeeDocMAinPOJO.setEmployeeName(EmployeeDocument_status_jsonobj.getString("FULLNAME"));
                                    searchManageEmployeeDocMAinPOJO.setEmail(EmployeeDocument_status_jsonobj.getString("EMAIL"));
                                    searchManageEmployeeDocMAinPOJO.setDepartment(EmployeeDocument_status_jsonobj.getString("DEPARTMENTNAME"));
                                    searchManageEmployeeDocMAinPOJO.setStatus(EmployeeDocument_status_jsonobj.getString("EMPSTATUS"));
                                    searchManageEmployeeDocMAinPOJO.setSubmissionDate(EmployeeDocument_status_jsonobj.getString("DISPLAYDATE"));
                                    if(appController.getManageEmpSelectedDocumentCatID().equals("0")){
                                        searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("TEMPLETEID"));
                                    }else{
                                        searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("DOCUMENTCATEGORYID"));
                                    }
                                    array_emp_docs.add(searchManageEmployeeDocMAinPOJO);

                                }

                                searchManageEmployeeDocMainAdapter = new SearchManageEmployeeDocMainAdapter(getActivity(),array_emp_docs);
                                search_employee_docs.setAdapter(searchManageEmployeeDocMainAdapter);


                            }else{

                                String  message=EmployeeDocumentInformation.getJSONObject(0).getString("DisplayMessage");
                                if(message.equals("No data available in table")){
                                    no_data.setVisibility(View.VISIBLE);
                                    search_employee_docs.setVisibility(View.GONE);

                                }else {
                                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                }

                            }}
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDocumentandCertificateList");


            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        return fragementAddQuestion;
    }




    /**
     * Runs the first, unfiltered load and saves the total that the Next handler later relies on.
     */
    private void getSearchEmployeeDocsList(){

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("coursesId", appController.getManageEmpDocSelectedCourseID());
        params.put("departmentId", appController.getManageEmpDocsSelectedDepartmrntID());
        params.put("designationId", appController.getManageEmpDocsSelectedDesignationID());
        params.put("categoryId", appController.getManageEmpSelectedCategoryId());
        params.put("documentCategoryId", appController.getManageEmpSelectedDocumentCatID());
        params.put("certificateId",appController.getManageEmpSelectedCertificateID());
        params.put("fromDate",passed_from_date);
        params.put("toDate", passed_to_date);
        params.put("displayLength", display_item_count.getText().toString());
        // The search key is forced empty here, so the first load ignores any text already in the
        // search box.
        params.put("searchkey", "");

        // Logs each request parameter at error level under its own name before the request is
        // sent.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("coursesId", appController.getManageEmpDocSelectedCourseID());
        Log.e("departmentId", appController.getManageEmpDocsSelectedDepartmrntID());
        Log.e("designationId", appController.getManageEmpDocsSelectedDesignationID());
        Log.e("categoryId", appController.getManageEmpSelectedCategoryId());
        Log.e("documentCategoryId", appController.getManageEmpSelectedDocumentCatID());
        Log.e("certificateId",appController.getManageEmpSelectedCertificateID());
        Log.e("fromDate",passed_from_date);
        Log.e("toDate", passed_to_date);
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    String json = jsonFromNet;
                    JSONObject jObj = new JSONObject(json);
                    JSONArray EmployeeDocumentInformation= jObj.getJSONArray("EmployeeDocumentInformation");

                    if (EmployeeDocumentInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        search_employee_docs.setVisibility(View.VISIBLE);
                        // Next is enabled as soon as the status is 200, before the rows are
                        // parsed, so it stays enabled even if parsing later throws.
                        Next.setEnabled(true);
                        array_emp_docs=new ArrayList<SearchManageEmployeeDocMAinPOJO>();
                        // Rows start at index 1 here too, and index 0 holds only the status
                        // fields.
                        for(int i=1;i< EmployeeDocumentInformation.length();i++){

                            JSONObject  EmployeeDocument_status_jsonobj = EmployeeDocumentInformation.getJSONObject(i);
                            SearchManageEmployeeDocMAinPOJO searchManageEmployeeDocMAinPOJO = new SearchManageEmployeeDocMAinPOJO();

                            searchManageEmployeeDocMAinPOJO.setEmployeeNo(EmployeeDocument_status_jsonobj.getString("EMPLOYEENO"));
                            searchManageEmployeeDocMAinPOJO.setEmployeeName(EmployeeDocument_status_jsonobj.getString("FULLNAME"));
                            searchManageEmployeeDocMAinPOJO.setEmail(EmployeeDocument_status_jsonobj.getString("EMAIL"));
                            searchManageEmployeeDocMAinPOJO.setDepartment(EmployeeDocument_status_jsonobj.getString("DEPARTMENTNAME"));
                            searchManageEmployeeDocMAinPOJO.setStatus(EmployeeDocument_status_jsonobj.getString("EMPSTATUS"));
                            searchManageEmployeeDocMAinPOJO.setSubmissionDate(EmployeeDocument_status_jsonobj.getString("DISPLAYDATE"));

                            Log.e("document cat id ",  appController.getManageEmpSelectedDocumentCatID() +" ** ");
                            if(appController.getManageEmpSelectedDocumentCatID().equals("0")){
                                searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("TEMPLETEID"));
                            }else{
                                searchManageEmployeeDocMAinPOJO.setTemplateId(EmployeeDocument_status_jsonobj.getString("DOCUMENTCATEGORYID"));
                            }

                            array_emp_docs.add(searchManageEmployeeDocMAinPOJO);

                        }

                        // Total rows for the whole filter, read from the first row; the Next
                        // handler compares it with the shown count.
                        TOTAL_LIST_ITEMS =EmployeeDocumentInformation.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key is the one the Next handler reads, so the Next comparison
                        // depends on this first load having succeeded.
                        editor.putString("Total_count_emploee_managedocs",TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        searchManageEmployeeDocMainAdapter = new SearchManageEmployeeDocMainAdapter(getActivity(),array_emp_docs);
                        search_employee_docs.setAdapter(searchManageEmployeeDocMainAdapter);




                    }else{
                        // Any non-200 first load leaves Next disabled, so paging cannot start
                        // without a successful first load.
                        Next.setEnabled(false);
                        String  message=EmployeeDocumentInformation.getJSONObject(0).getString("DisplayMessage");
                        // An empty result shows the no-data label and hides the list; any other
                        // message is shown as a short toast.
                        if(message.equals("No data available in table")){
                            no_data.setVisibility(View.VISIBLE);
                            search_employee_docs.setVisibility(View.GONE);

                        }else {
                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                        }


                    }}
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDocumentandCertificateList");



    }


}
