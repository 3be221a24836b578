/*
 * Shows a searchable, growable list of student document records for the filter values held on
 * AppController and a date range taken from a title string. onCreateView parses that title into
 * from and to dates, and getSearchStudentDocList then posts the filters with an empty search key
 * to the document-list web service and fills the ListView from the reply. Next and Prev raise or
 * lower the requested row count by 10 and repost. Each edit of the search box reposts with the
 * typed key. Every request fills the shared params map from the same filter sources and reads a
 * reply of the same shape. The first load's total, kept in SharedPreferences, limits Next, and the
 * total from Next's reply limits Prev, so Prev relies on a successful Next.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.brireto.educationerp.POJO.Document.ManageDocs.SearchManageStudentDocMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each successful reply builds a new adapter from all of its rows. Paging works by sending a
 * larger or smaller displayLength and then scrolling, not by appending rows to the existing list.
 */
public class SearchManageStudentDocFragement extends Fragment {
    /**
     * Total row count from the first successful load, as the server's string. The same value is
     * stored under Total_count_student_managedocs for Next to compare against.
     */
    public String TOTAL_LIST_ITEMS;
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText searchView;
    LinearLayout backbtn;
    ListView search_student_docs;
    TextView date_selected,no_data;
    Button Prev, Next;
    /**
     * Built once in onCreateView, before any request, as a month code, a hyphen, then a date token
     * with its commas turned into hyphens. Every request sends them unchanged as fromDate and
     * toDate.
     */
    String passed_from_date,passed_to_date;
     SearchManageStudentDocMainAdapter searchManageStudentDocMainAdapter;
    /**
     * The button doubles as the counter. Its text is the row count sent as displayLength and
     * compared with totals, and every change sets it from NUM_ITEMS_PAGE.
     */
    Button display_item_count;
    /**
     * Replaced by a new list for each status-200 reply, and the new adapter is built on that list
     * rather than updating the old one.
     */
    ArrayList<SearchManageStudentDocMainPOJO>array_student_doc;
    /**
     * Shared request map. Each request assigns a fresh HashMap before filling it, so a map already
     * handed to PostCallWSTask is not changed by a later request.
     */
    Map<String, String> params;
    /**
     * Row count to request. It starts at 10, Next adds 10, and Prev subtracts 10 only while it is
     * above 10, so the changes made in this class keep it a multiple of 10 no lower than 10.
     */
    public int NUM_ITEMS_PAGE = 10;


    /**
     * Wires up the views, turns the range title into request dates and fires the first load, then
     * attaches the Next, Prev and search listeners. The dates must be set before
     * getSearchStudentDocList runs because it reads them. Prev and Next start disabled, and only
     * reply handlers enable them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_studentdocs, container, false);
        // This preferences file holds the login entity and branch ids sent with every request,
        // plus the two totals that the paging buttons compare against.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView = (EditText) view.findViewById(R.id.searchView);
        no_data = (TextView) view.findViewById(R.id.no_data);
        // The no-data text stays visible and the list stays hidden until a status-200 reply swaps
        // them.
        no_data.setVisibility(View.VISIBLE);
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        date_selected = (TextView) view.findViewById(R.id.date_selected);

        // Puts ManageStudentDocFragement into the frame container without adding to the back
        // stack, so this screen's count and search state are dropped.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManageStudentDocFragement manageStudentDocFragement = new ManageStudentDocFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, manageStudentDocFragement);
                fragmentTransaction.commit();
            }
        });

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById((R.id.display_item_count));
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);
        search_student_docs = (ListView) view.findViewById(R.id.search_student_docs);
        search_student_docs.setVisibility(View.GONE);
        // The title must have at least two space-separated words and, after its first hyphen, at
        // least three space-separated pieces. Otherwise the array reads below throw out of
        // onCreateView.
        final String calender_title = appController.getManageStudentDocCalenderTextview();
        Log.e("calender_title", calender_title);
        date_selected.setText(calender_title);

        // Worked example with the title Jan 5,2020 - Feb 20,2020: splitting on spaces gives Jan,
        // 5,2020, -, Feb and 20,2020. So the month word is Jan, and the start token 5,2020 becomes
        // 5-2020.
        final String[] seperate = calender_title.split(" ");
        Log.e("firstM", seperate[0]);
        Log.e("second", seperate[1]);
        final String second_date = seperate[1];
        String replace_s_date = second_date.replace(",","-");

        // Splitting the same title on hyphens leaves " Feb 20,2020" after the first hyphen. Its
        // space split starts with an empty piece, so index 2 holds the end token 20,2020.
        final String[] seperate1 = calender_title.split("-");
        Log.e("second", seperate1[1]);
        final String first_end_date = seperate1[1];
        String[] last_end_date = first_end_date.split(" ");
        Log.e("last_end_date", String.valueOf(last_end_date[0]));

        // With the example, last_end_date[0] logged above is the empty piece before the leading
        // space, and this gives 20-2020.
        String replace_end_date = last_end_date[2].replace(",","-");
        Log.e("replace_end_date", replace_end_date);

        // Only these exact spellings store a month code, and both dates take their month from this
        // first word only. If none matches, nothing is stored here, so the dates use whatever
        // getManagestudentdocPAssDateRange already returns.
        if (seperate[0].equals("Jan")) {
            appController.setManagestudentdocPAssDateRange("01");
        } else if (seperate[0].equals("Feb")) {
            appController.setManagestudentdocPAssDateRange("02");
        } else if (seperate[0].equals("March")) {
            appController.setManagestudentdocPAssDateRange("03");
        } else if (seperate[0].equals("April")) {
            appController.setManagestudentdocPAssDateRange("04");
        } else if (seperate[0].equals("May")) {
            appController.setManagestudentdocPAssDateRange("05");
        } else if (seperate[0].equals("June")) {
            appController.setManagestudentdocPAssDateRange("06");
        } else if (seperate[0].equals("July")) {
            appController.setManagestudentdocPAssDateRange("07");
        } else if (seperate[0].equals("Aug")) {
            appController.setManagestudentdocPAssDateRange("08");
        } else if (seperate[0].equals("Sep")) {
            appController.setManagestudentdocPAssDateRange("09");
        } else if (seperate[0].equals("Oct")) {
            appController.setManagestudentdocPAssDateRange("10");
        } else if (seperate[0].equals("Nov")) {
            appController.setManagestudentdocPAssDateRange("11");
        } else if (seperate[0].equals("Dec")) {
            appController.setManagestudentdocPAssDateRange("12");
        }

        // With the example title and code 01, passed_from_date is 01-5-2020 and passed_to_date is
        // 01-20-2020.
        passed_from_date = appController.getManagestudentdocPAssDateRange() + "-" + replace_s_date;

        passed_to_date = appController.getManagestudentdocPAssDateRange() + "-" + replace_end_date;

        Log.e("start_pass_date_student", appController.getManagestudentdocPAssDateRange() + "-" + replace_s_date);
        Log.e("passed_to_date_student", passed_to_date);
        // Runs after both dates are set because the request sends them. The Next listener is
        // attached after this call, but Next stays disabled until the reply enables it.
        getSearchStudentDocList();
        // Adds 10 rows and reposts while the first-load total is above the current count. Once the
        // count reaches the total, Next is disabled and greyed out instead. Example with a total
        // of 25: clicks move the count from 10 to 20 and from 20 to 30, each reposting, and a
        // third click finds 25 not above 30 and disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This key is written by the first load, which enables Next only once it has
                // stored it, so the parse below always gets a number.
                String Total_count_student_managedocs = sharedpreferences.getString("Total_count_student_managedocs", "");
                // Given the values this class assigns, the count never drops below 10, so this
                // test passes for every click that reaches it.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares against the first-load total, not against totals from later
                    // replies, so this limit stays fixed while the screen is open.
                    if (Integer.valueOf(Total_count_student_managedocs) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count and button text go up before the request is built, so
                        // displayLength carries the new value. If the reply fails, they stay
                        // raised.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                        params.put("coursesId", appController.getSelectedEmployeeDocCourseID());
                        params.put("batchId", appController.getSelectedEmployeeDocBatchID());
                        params.put("sectionId",appController.getSelectedEmployeeDocSectionId());
                        params.put("documentCategoryId", appController.getDocumentcategorySelectedId());
                        params.put("certificateId", appController.getManageStudentdocumentCertiID());
                        params.put("fromDate",passed_from_date);
                        params.put("toDate", passed_to_date);
                        params.put("displayLength", display_item_count.getText().toString());
                        // Unlike the first load, paging keeps whatever is typed in the search box.
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(),params,new GetJSONListener(){
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                                    JSONArray jsonArray = jsonObject.getJSONArray("StudentDocumentInformation");
                                    // Element 0 carries StatusCode and DisplayMessage. The records
                                    // start at element 1, which is why the loop begins there.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        search_student_docs.setVisibility(View.VISIBLE);
                                        // The list is shown before the rows are parsed. If a
                                        // record lacks a key, the exception skips the adapter swap
                                        // below and the old rows stay on screen.
                                        array_student_doc = new ArrayList<>();

                                        for(int i=1;i<jsonArray.length();i++)
                                        {
                                            JSONObject employee = jsonArray.getJSONObject(i);
                                            SearchManageStudentDocMainPOJO searchManageStudentDocMainPOJO = new SearchManageStudentDocMainPOJO();
                                            searchManageStudentDocMainPOJO.setStudentNo(employee.getString("STUDENTNO"));
                                            searchManageStudentDocMainPOJO.setStudentName(employee.getString("STUDENTFULLNAME"));
                                            searchManageStudentDocMainPOJO.setGuardianMobileNo(employee.getString("GUARDIANMOBILENO"));
                                            searchManageStudentDocMainPOJO.setDisplayDate(employee.getString("DISPLAYDATE"));

                                            // With category 0 the template id is read from
                                            // TEMPLETEID, otherwise from DOCUMENTCATEGORYID. Both
                                            // fill the same templateID field.
                                            if(appController.getDocumentcategorySelectedId().equals("0"))
                                            {
                                                searchManageStudentDocMainPOJO.setTemplateID(employee.getString("TEMPLETEID"));
                                            }else
                                            {
                                                searchManageStudentDocMainPOJO.setTemplateID(employee.getString("DOCUMENTCATEGORYID"));
                                            }

                                            array_student_doc.add(searchManageStudentDocMainPOJO);

                                        }
                                        searchManageStudentDocMainAdapter = new SearchManageStudentDocMainAdapter(getActivity(), array_student_doc);
                                        search_student_docs.setAdapter(searchManageStudentDocMainAdapter);

                                        // Scrolls to the first row of the newest block. With a
                                        // count of 20 it selects position 10, the first of the
                                        // rows just added.
                                        search_student_docs.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // TotalCount is read from element 1, the first record, not
                                        // from the status element. With status 200 and no records
                                        // this read throws, so Prev is not enabled.
                                        String Total_Count = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a different key from the first-load total,
                                        // and Prev reads this one.
                                        editor.putString("updated_total_count_student_manageDocs", Total_Count);
                                        editor.apply();
                                        editor.commit();

                                        // Enabled only after the key above has been written.
                                        Prev.setEnabled(true);
                                    } else {
                                        String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        // Only this exact message counts as an empty result and
                                        // swaps in the no-data text. Any other message is shown as
                                        // a toast and leaves the list as it was.
                                        if(statusMsg.equals("No data available in table"))
                                        {
                                            no_data.setVisibility(View.VISIBLE);
                                            search_student_docs.setVisibility(View.GONE);
                                        }else
                                        {
                                            Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                                catch (Exception e)
                                {
                                    // Any JSON or key error, including a reply that is not JSON,
                                    // is only printed. The screen keeps whatever state it reached
                                    // before the error.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-service.example/services/ManageStudentDocsService.asmx/GetStudentDocumentandCertificateList");
                    } else {
                        // Reached when the total is not above the current count. The count is left
                        // unchanged and no request is sent.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Subtracts 10 rows while the count is above 10, and reposts if Next's last total is still
        // above the reduced count. Example from a count of 30 with a total of 25: one click sends
        // 20 and selects position 10, another sends 10 and selects position 0, and a third does
        // nothing because the count is no longer above 10.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Prev starts disabled, and only a status-200 reply to Next enables it. That reply
                // writes this key first, so the parse below reads a stored total.
                String Total_count_student_managedocs = sharedpreferences.getString("updated_total_count_student_manageDocs", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The count drops before the comparison. When the else branch runs, no request
                    // is sent, but the count and button text stay lowered.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(Total_count_student_managedocs) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                        params.put("coursesId", appController.getSelectedEmployeeDocCourseID());
                        params.put("batchId", appController.getSelectedEmployeeDocBatchID());
                        params.put("sectionId",appController.getSelectedEmployeeDocSectionId());
                        params.put("documentCategoryId", appController.getDocumentcategorySelectedId());
                        params.put("certificateId", appController.getManageStudentdocumentCertiID());
                        params.put("fromDate",passed_from_date);
                        params.put("toDate", passed_to_date);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(),params,new GetJSONListener(){
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                                    JSONArray jsonArray = jsonObject.getJSONArray("StudentDocumentInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        search_student_docs.setVisibility(View.VISIBLE);
                                        array_student_doc = new ArrayList<>();

                                        for(int i=1;i<jsonArray.length();i++)
                                        {
                                            JSONObject employee = jsonArray.getJSONObject(i);
                                            SearchManageStudentDocMainPOJO searchManageStudentDocMainPOJO = new SearchManageStudentDocMainPOJO();
                                            searchManageStudentDocMainPOJO.setStudentNo(employee.getString("STUDENTNO"));
                                            searchManageStudentDocMainPOJO.setStudentName(employee.getString("STUDENTFULLNAME"));
                                            searchManageStudentDocMainPOJO.setGuardianMobileNo(employee.getString("GUARDIANMOBILENO"));
                                            searchManageStudentDocMainPOJO.setDisplayDate(employee.getString("DISPLAYDATE"));

                                            if(appController.getDocumentcategorySelectedId().equals("0"))
                                            {
                                                searchManageStudentDocMainPOJO.setTemplateID(employee.getString("TEMPLETEID"));
                                            }else
                                            {
                                                searchManageStudentDocMainPOJO.setTemplateID(employee.getString("DOCUMENTCATEGORYID"));
                                            }

                                            array_student_doc.add(searchManageStudentDocMainPOJO);

                                        }
                                        searchManageStudentDocMainAdapter = new SearchManageStudentDocMainAdapter(getActivity(), array_student_doc);
                                        search_student_docs.setAdapter(searchManageStudentDocMainAdapter);
                                        // With a count just lowered to 10, this selects position
                                        // 0, the top of the list.
                                        search_student_docs.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Re-enables Next and restores its black text in case an
                                        // earlier Next click greyed it out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        if(statusMsg.equals("No data available in table"))
                                        {
                                            no_data.setVisibility(View.VISIBLE);
                                            search_student_docs.setVisibility(View.GONE);
                                        }else
                                        {
                                            Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-service.example/services/ManageStudentDocsService.asmx/GetStudentDocumentandCertificateList");
                    } else {
                        // Prev then stays disabled and grey until another status-200 reply to Next
                        // enables it.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Only afterTextChanged does work, so each finished edit, including a deletion, sends one
        // request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the row count the user has paged to, because the search does not reset it.
                // Its reply neither scrolls nor changes Next, Prev or any stored total.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                params.put("coursesId", appController.getSelectedEmployeeDocCourseID());
                params.put("batchId", appController.getSelectedEmployeeDocBatchID());
                params.put("sectionId",appController.getSelectedEmployeeDocSectionId());
                params.put("documentCategoryId", appController.getDocumentcategorySelectedId());
                params.put("certificateId", appController.getManageStudentdocumentCertiID());
                params.put("fromDate",passed_from_date);
                params.put("toDate", passed_to_date);
                params.put("displayLength", display_item_count.getText().toString());
                // An empty search box sends an empty searchkey, the same value the first-load
                // request sends.
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(),params,new GetJSONListener(){
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("StudentDocumentInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                search_student_docs.setVisibility(View.VISIBLE);
                                array_student_doc = new ArrayList<>();

                                for(int i=1;i<jsonArray.length();i++)
                                {
                                    JSONObject employee = jsonArray.getJSONObject(i);
                                    SearchManageStudentDocMainPOJO searchManageStudentDocMainPOJO = new SearchManageStudentDocMainPOJO();
                                    searchManageStudentDocMainPOJO.setStudentNo(employee.getString("STUDENTNO"));
                                    searchManageStudentDocMainPOJO.setStudentName(employee.getString("STUDENTFULLNAME"));
                                    searchManageStudentDocMainPOJO.setGuardianMobileNo(employee.getString("GUARDIANMOBILENO"));
                                    searchManageStudentDocMainPOJO.setDisplayDate(employee.getString("DISPLAYDATE"));
                                    if(appController.getDocumentcategorySelectedId().equals("0"))
                                    {
                                        searchManageStudentDocMainPOJO.setTemplateID(employee.getString("TEMPLETEID"));
                                    }else
                                    {
                                        searchManageStudentDocMainPOJO.setTemplateID(employee.getString("DOCUMENTCATEGORYID"));
                                    }


                                    array_student_doc.add(searchManageStudentDocMainPOJO);

                                }
                                // The list shows exactly the rows the search returned. There is no
                                // selection call here, unlike the paging replies.
                                searchManageStudentDocMainAdapter = new SearchManageStudentDocMainAdapter(getActivity(), array_student_doc);
                                search_student_docs.setAdapter(searchManageStudentDocMainAdapter);

                            } else {
                                String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                if(statusMsg.equals("No data available in table"))
                                {
                                    no_data.setVisibility(View.VISIBLE);
                                    search_student_docs.setVisibility(View.GONE);
                                }else
                                {
                                    Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                        catch (Exception e)
                        {
                            // Errors are only printed, and the search box keeps its text.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/ManageStudentDocsService.asmx/GetStudentDocumentandCertificateList");
            }
        });
        return view;
    }

    /**
     * Posts the filters with an empty search key and the starting count, fills the list, and
     * stores the reply's TotalCount under Total_count_student_managedocs, which Next compares
     * against. Must run after passed_from_date and passed_to_date are set, since both are sent.
     */
    private void getSearchStudentDocList()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
        params.put("coursesId", appController.getSelectedEmployeeDocCourseID());
        params.put("batchId", appController.getSelectedEmployeeDocBatchID());
        params.put("sectionId",appController.getSelectedEmployeeDocSectionId());
        params.put("documentCategoryId", appController.getDocumentcategorySelectedId());
        params.put("certificateId", appController.getManageStudentdocumentCertiID());
        params.put("fromDate",passed_from_date);
        params.put("toDate", passed_to_date);
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");

        // These log lines repeat the values just put in params and have no effect on the request.
        Log.e("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("academicId",appController.getSelectedEmployeeDocAcademicID());
        Log.e("coursesId",appController.getSelectedEmployeeDocCourseID());
        Log.e("batchId",appController.getSelectedEmployeeDocBatchID());
        Log.e("sectionId",appController.getSelectedEmployeeDocSectionId());
        Log.e("documentCategoryId",appController.getDocumentcategorySelectedId());
        Log.e("certificateId",appController.getManageStudentdocumentCertiID());
        Log.e("fromDate",passed_from_date);
        Log.e("toDate", passed_to_date);
        Log.e("displayLength",display_item_count.getText().toString());
        Log.e("searchkey", "");

        new PostCallWSTask(getActivity(),params,new GetJSONListener(){
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    Log.e("response  ", "*******" + jsonObject.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentDocumentInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        search_student_docs.setVisibility(View.VISIBLE);
                        array_student_doc = new ArrayList<>();

                        for(int i=1;i<jsonArray.length();i++)
                        {
                            JSONObject employee = jsonArray.getJSONObject(i);
                            SearchManageStudentDocMainPOJO searchManageStudentDocMainPOJO = new SearchManageStudentDocMainPOJO();
                            searchManageStudentDocMainPOJO.setStudentNo(employee.getString("STUDENTNO"));
                            searchManageStudentDocMainPOJO.setStudentName(employee.getString("STUDENTFULLNAME"));
                            searchManageStudentDocMainPOJO.setGuardianMobileNo(employee.getString("GUARDIANMOBILENO"));
                            searchManageStudentDocMainPOJO.setDisplayDate(employee.getString("DISPLAYDATE"));
                            if(appController.getDocumentcategorySelectedId().equals("0"))
                            {
                                searchManageStudentDocMainPOJO.setTemplateID(employee.getString("TEMPLETEID"));
                            }else
                            {
                                searchManageStudentDocMainPOJO.setTemplateID(employee.getString("DOCUMENTCATEGORYID"));
                            }

                            array_student_doc.add(searchManageStudentDocMainPOJO);

                        }
                        // Read from element 1, the first record. When the status is 200 but there
                        // are no records, this throws, so Next stays disabled and the adapter is
                        // not replaced.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Overwrites any total stored earlier, so Next compares against this
                        // load's total.
                        editor.putString("Total_count_student_managedocs",TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only once a status-200 reply has stored a total. A
                        // failed load keeps it disabled.
                        Next.setEnabled(true);
                        searchManageStudentDocMainAdapter = new SearchManageStudentDocMainAdapter(getActivity(), array_student_doc);
                        search_student_docs.setAdapter(searchManageStudentDocMainAdapter);

                    } else {
                        Next.setEnabled(false);

                        String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        if(statusMsg.equals("No data available in table"))
                        {
                            no_data.setVisibility(View.VISIBLE);
                            search_student_docs.setVisibility(View.GONE);
                        }else
                        {
                            Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-service.example/services/ManageStudentDocsService.asmx/GetStudentDocumentandCertificateList");
    }
}
