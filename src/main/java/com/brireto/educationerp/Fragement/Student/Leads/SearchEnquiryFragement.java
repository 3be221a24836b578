/*
 * Shows a list of student enquiries from a remote list service, with a search box and Next/Prev
 * buttons that widen or narrow how many rows are requested. Every request posts the logged-in
 * entity and branch ids from shared preferences plus the academic year, course, batch and source
 * filters held by AppController. Each response callback builds a new list and a new adapter from
 * the 'EnquiryInformation' array. The first load saves the server's total under one preference
 * key, which Next reads; Next saves a refreshed total under a second key, which Prev reads. Paging
 * never sends an offset: it asks for the first N rows, with N moving up or down by ten.
 */
package com.brireto.educationerp.Fragement.Student.Leads;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Leads.EnquiryStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Leads.EnquiryStudentListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchEnquiryFragement extends Fragment {

    /**
     * Opened from the private 'EducationERP' file. It supplies the login ids for every request and
     * carries the two saved totals between the first load, Next and Prev.
     */
    SharedPreferences sharedpreferences;
    View customView;
    /**
     * Rebuilt as a new map before each request, and the initial load, search, Next and Prev all
     * send the same eight keys.
     */
    Map<String, String> params;
    AlertDialog dialog;
    /**
     * Replaced by a fresh list on every successful response and never appended to, so each adapter
     * holds only the rows the latest request returned.
     */
    ArrayList<EnquiryStudentListPOJO> array_enquiry_list;
    EnquiryStudentListAdapter enquiryStudentListAdapter;
    ListView list_enquiry;
    TextView no_data;
    AppController appController;
    EditText searchView;
    LinearLayout backBtn;
    Button Next, Prev;
    Button display_item_count;
    /**
     * Rows asked for as displayLength. It starts at 10; Next adds 10 and Prev subtracts 10 only
     * while above 10, which keeps it at 10 or above. Requests send the text of display_item_count,
     * so the two are updated together.
     */
    public int NUM_ITEMS_PAGE = 10;
    //Total List Items
    public String TOTAL_LIST_ITEMS;

    public SearchEnquiryFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_search_enquiry, container, false);
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object, cast to AppController. It is read at every request for the
        // academic, course, batch and source filter values, so those filters are looked up again
        // on each call.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontAweSome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);

        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button label, not the field, is what every request sends as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A successful initial load enables Next, and Next's
        // first successful page enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment in the R.id.frame container with the enquiry management
                // screen; the transaction is not added to the back stack.
                ManageEnquiryFragement manageEnquiryFragement = new ManageEnquiryFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, manageEnquiryFragement);
                fragmentTransaction.commit();
            }
        });
        searchView = (EditText) view.findViewById(R.id.searchView);
        list_enquiry = (ListView) view.findViewById(R.id.list_enquiry);

        // Called only after every view has been looked up, because its callback touches the list,
        // the no_data view and Next.
        getEnquiryList();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total saved by getEnquiryList. It is parsed with Integer.valueOf below, so
                // it must have been stored by a successful initial load, which is also what
                // enables Next.
                String OLD_Total = sharedpreferences.getString("Total_count_Enquiry", "");
                // Next and Prev keep the count at 10 or above, so this check passes on every
                // click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Pages only while the server total exceeds the rows shown. With a total of
                    // 25, clicks take the count from 10 to 20 and then to 30; the next click finds
                    // 25 > 30 false and greys Next out.
                    if (Integer.valueOf(OLD_Total) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter and label advance before the request is sent, so the label
                        // shows the new size even if the response fails.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        // Both login ids fall back to 0 when they are not saved.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // Asks again for the first N rows with the search text applied. There is
                        // no offset, so each wider page downloads the earlier rows too.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        params.put("academicyearId", appController.getStudent_enquiry_AcademicID());
                        params.put("courseId", appController.getStudent_enquiry_CourseID());
                        params.put("batchId", appController.getStudent_enquiry_BatchID());
                        params.put("sourcetypeId", appController.getStudent_Enquiry_SourceID());

                        // The callback replaces the list only when the status record reports 200.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {


                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    // The result must be a JSON object holding an
                                    // EnquiryInformation array; anything else throws and ends in
                                    // the catch below.
                                    JSONObject jsonObjRestRests = new JSONObject(result);
                                    JSONArray jsonArrayenquiryList = jsonObjRestRests.getJSONArray("EnquiryInformation");
                                    // Element 0 of EnquiryInformation is a status record. Only
                                    // StatusCode "200" counts as success; any other value shows
                                    // that record's DisplayMessage as a toast.
                                    if (jsonArrayenquiryList.getJSONObject(0).getString("StatusCode")
                                            .equals("200")) {

                                        array_enquiry_list = new ArrayList<>();
                                        // Starts at 1 to skip the status record, and every later
                                        // element is one enquiry. A missing field throws before
                                        // the adapter is set, so the old rows stay on screen.
                                        for (int i = 1; i < jsonArrayenquiryList.length(); i++) {
                                            JSONObject jsonObjectEnquiryList = jsonArrayenquiryList.getJSONObject(i);
                                            EnquiryStudentListPOJO enquiryStudentListPOJO = new EnquiryStudentListPOJO();
                                            enquiryStudentListPOJO.setEnquiryID(jsonObjectEnquiryList.getString("ENQUIRYID"));
                                            enquiryStudentListPOJO.setStudentName(jsonObjectEnquiryList.getString("NAME"));
                                            enquiryStudentListPOJO.setAcademicId(jsonObjectEnquiryList.getString("ACADEMICID"));
                                            enquiryStudentListPOJO.setCourseID(jsonObjectEnquiryList.getString("COURSEID"));
                                            enquiryStudentListPOJO.setCourseName(jsonObjectEnquiryList.getString("COURSENAME"));
                                            enquiryStudentListPOJO.setBAtchID(jsonObjectEnquiryList.getString("BATCHID"));
                                            enquiryStudentListPOJO.setBatchNAme(jsonObjectEnquiryList.getString("BATCHNAME"));
                                            enquiryStudentListPOJO.setSourceTypeId(jsonObjectEnquiryList.getString("SOURCETYPEID"));
                                            enquiryStudentListPOJO.setSourceTpeName(jsonObjectEnquiryList.getString("SOURCETYPE"));
                                            enquiryStudentListPOJO.setFollowupStatus(jsonObjectEnquiryList.getString("FOLLOWUPSTATUS"));
                                            array_enquiry_list.add(enquiryStudentListPOJO);
                                        }

                                        enquiryStudentListAdapter = new EnquiryStudentListAdapter(getActivity(), array_enquiry_list);
                                        list_enquiry.setAdapter(enquiryStudentListAdapter);
                                        // Scrolls to the first row of the newly added block: with
                                        // a count of 20 this selects position 10.
                                        list_enquiry.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // TotalCount is read from the first enquiry record, not
                                        // from the status record. If the response has no records,
                                        // getJSONObject(1) throws here and nothing after this line
                                        // runs.
                                        TOTAL_LIST_ITEMS=jsonArrayenquiryList.getJSONObject(1)
                                                .getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a key separate from the initial total, and
                                        // only Prev reads this one.
                                        editor.putString("UPDATED_Total_count_Enquiry", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        // apply() queues the write and commit() then writes the
                                        // same edit synchronously.
                                        editor.commit();
                                        // Prev becomes usable only after a wider page has loaded
                                        // and its total has been saved.
                                        Prev.setEnabled(true);
                                    } else {
                                        String errorMessage = jsonArrayenquiryList.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // A failure here leaves the counter and label raised while the
                                    // list still shows the previous rows, and Prev is not enabled.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-services.example/services/ManageEnquiryListService.asmx/GetAllEnquiryList");
                    } else {
                        // Reached when the rows shown already cover the total. Next stays disabled
                        // and grey until a successful Prev response turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved by Next's last success. Prev is enabled only after that save, so the key
                // has a value by the time Prev can be clicked.
                String Total_Previous = sharedpreferences.getString("UPDATED_Total_count_Enquiry", "");
                // At 10 rows a click does nothing, and Prev stays enabled.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Checks against the reduced count. With a total of 25 at 30 rows, one click
                    // drops the count to 20 and reloads, and a second click drops it to 10 and
                    // reloads. After that the outer check ignores further clicks.
                    if (Integer.valueOf(Total_Previous) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        params.put("academicyearId", appController.getStudent_enquiry_AcademicID());
                        params.put("courseId", appController.getStudent_enquiry_CourseID());
                        params.put("batchId", appController.getStudent_enquiry_BatchID());
                        params.put("sourcetypeId", appController.getStudent_Enquiry_SourceID());

                        // Same request shape and response handling as Next, but it leaves the
                        // saved totals alone.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {


                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jsonObjRestRests = new JSONObject(result);
                                    JSONArray jsonArrayenquiryList = jsonObjRestRests.getJSONArray("EnquiryInformation");
                                    if (jsonArrayenquiryList.getJSONObject(0).getString("StatusCode")
                                            .equals("200")) {

                                        array_enquiry_list = new ArrayList<>();
                                        for (int i = 1; i < jsonArrayenquiryList.length(); i++) {
                                            JSONObject jsonObjectEnquiryList = jsonArrayenquiryList.getJSONObject(i);
                                            EnquiryStudentListPOJO enquiryStudentListPOJO = new EnquiryStudentListPOJO();
                                            enquiryStudentListPOJO.setEnquiryID(jsonObjectEnquiryList.getString("ENQUIRYID"));
                                            enquiryStudentListPOJO.setStudentName(jsonObjectEnquiryList.getString("NAME"));
                                            enquiryStudentListPOJO.setAcademicId(jsonObjectEnquiryList.getString("ACADEMICID"));
                                            enquiryStudentListPOJO.setCourseID(jsonObjectEnquiryList.getString("COURSEID"));
                                            enquiryStudentListPOJO.setCourseName(jsonObjectEnquiryList.getString("COURSENAME"));
                                            enquiryStudentListPOJO.setBAtchID(jsonObjectEnquiryList.getString("BATCHID"));
                                            enquiryStudentListPOJO.setBatchNAme(jsonObjectEnquiryList.getString("BATCHNAME"));
                                            enquiryStudentListPOJO.setSourceTypeId(jsonObjectEnquiryList.getString("SOURCETYPEID"));
                                            enquiryStudentListPOJO.setSourceTpeName(jsonObjectEnquiryList.getString("SOURCETYPE"));
                                            enquiryStudentListPOJO.setFollowupStatus(jsonObjectEnquiryList.getString("FOLLOWUPSTATUS"));
                                            array_enquiry_list.add(enquiryStudentListPOJO);
                                        }

                                        enquiryStudentListAdapter = new EnquiryStudentListAdapter(getActivity(), array_enquiry_list);
                                        list_enquiry.setAdapter(enquiryStudentListAdapter);
                                        // With the count back at 10 this selects position 0, the
                                        // top of the list.
                                        list_enquiry.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // Reaching this branch means the total exceeds the rows
                                        // now shown, so Next is re-enabled and its grey text is
                                        // reset to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String errorMessage = jsonArrayenquiryList.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // A failure leaves the counter already lowered while the list
                                    // keeps its previous rows.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-services.example/services/ManageEnquiryListService.asmx/GetAllEnquiryList");
                    } else {
                        // Taken when the saved total no longer exceeds the reduced count; the
                        // counter and label have already been lowered.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Every change to the text, down to a single character, posts a new request using the
        // current page size.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                // This and the paging requests send the typed search text.
                params.put("searchkey", searchView.getText().toString());
                params.put("academicyearId", appController.getStudent_enquiry_AcademicID());
                params.put("courseId", appController.getStudent_enquiry_CourseID());
                params.put("batchId", appController.getStudent_enquiry_BatchID());
                params.put("sourcetypeId", appController.getStudent_Enquiry_SourceID());

                // Search responses are parsed the same way as paging responses. This path does not
                // read TotalCount, touch the paging buttons or update either saved total.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {


                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObjRestRests = new JSONObject(result);
                            JSONArray jsonArrayenquiryList = jsonObjRestRests.getJSONArray("EnquiryInformation");
                            if (jsonArrayenquiryList.getJSONObject(0).getString("StatusCode")
                                    .equals("200")) {
                                // A successful search brings the list back if an earlier empty
                                // result had hidden it behind no_data.
                                no_data.setVisibility(View.GONE);
                                list_enquiry.setVisibility(View.VISIBLE);
                                array_enquiry_list = new ArrayList<>();
                                for (int i = 1; i < jsonArrayenquiryList.length(); i++) {
                                    JSONObject jsonObjectEnquiryList = jsonArrayenquiryList.getJSONObject(i);
                                    EnquiryStudentListPOJO enquiryStudentListPOJO = new EnquiryStudentListPOJO();
                                    enquiryStudentListPOJO.setEnquiryID(jsonObjectEnquiryList.getString("ENQUIRYID"));
                                    enquiryStudentListPOJO.setStudentName(jsonObjectEnquiryList.getString("NAME"));
                                    enquiryStudentListPOJO.setAcademicId(jsonObjectEnquiryList.getString("ACADEMICID"));
                                    enquiryStudentListPOJO.setCourseID(jsonObjectEnquiryList.getString("COURSEID"));
                                    enquiryStudentListPOJO.setCourseName(jsonObjectEnquiryList.getString("COURSENAME"));
                                    enquiryStudentListPOJO.setBAtchID(jsonObjectEnquiryList.getString("BATCHID"));
                                    enquiryStudentListPOJO.setBatchNAme(jsonObjectEnquiryList.getString("BATCHNAME"));
                                    enquiryStudentListPOJO.setSourceTypeId(jsonObjectEnquiryList.getString("SOURCETYPEID"));
                                    enquiryStudentListPOJO.setSourceTpeName(jsonObjectEnquiryList.getString("SOURCETYPE"));
                                    enquiryStudentListPOJO.setFollowupStatus(jsonObjectEnquiryList.getString("FOLLOWUPSTATUS"));
                                    array_enquiry_list.add(enquiryStudentListPOJO);
                                }

                                enquiryStudentListAdapter = new EnquiryStudentListAdapter(getActivity(), array_enquiry_list);
                                list_enquiry.setAdapter(enquiryStudentListAdapter);
                            } else {
                                // A non-200 status hides the list, shows the no_data view and then
                                // toasts the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                list_enquiry.setVisibility(View.GONE);
                                String errorMessage = jsonArrayenquiryList.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse errors and missing keys end here with only a stack trace, and
                            // the screen keeps whatever it showed before.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-services.example/services/ManageEnquiryListService.asmx/GetAllEnquiryList");

            }
        });

        return view;
    }


    /**
     * Loads the first page with an empty search key and the current page size. On success it shows
     * the list, enables Next and saves the total that Next compares against.
     */
    private void getEnquiryList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        params.put("academicyearId", appController.getStudent_enquiry_AcademicID());
        params.put("courseId", appController.getStudent_enquiry_CourseID());
        params.put("batchId", appController.getStudent_enquiry_BatchID());
        params.put("sourcetypeId", appController.getStudent_Enquiry_SourceID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {


            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObjRestRests = new JSONObject(result);
                    JSONArray jsonArrayenquiryList = jsonObjRestRests.getJSONArray("EnquiryInformation");
                    if (jsonArrayenquiryList.getJSONObject(0).getString("StatusCode")
                            .equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_enquiry.setVisibility(View.VISIBLE);
                        // Next becomes usable only here, after the first successful load.
                        Next.setEnabled(true);
                        array_enquiry_list = new ArrayList<>();
                        for (int i = 1; i < jsonArrayenquiryList.length(); i++) {
                            JSONObject jsonObjectEnquiryList = jsonArrayenquiryList.getJSONObject(i);
                            EnquiryStudentListPOJO enquiryStudentListPOJO = new EnquiryStudentListPOJO();
                            enquiryStudentListPOJO.setEnquiryID(jsonObjectEnquiryList.getString("ENQUIRYID"));
                            enquiryStudentListPOJO.setStudentName(jsonObjectEnquiryList.getString("NAME"));
                            enquiryStudentListPOJO.setAcademicId(jsonObjectEnquiryList.getString("ACADEMICID"));
                            enquiryStudentListPOJO.setCourseID(jsonObjectEnquiryList.getString("COURSEID"));
                            enquiryStudentListPOJO.setCourseName(jsonObjectEnquiryList.getString("COURSENAME"));
                            enquiryStudentListPOJO.setBAtchID(jsonObjectEnquiryList.getString("BATCHID"));
                            enquiryStudentListPOJO.setBatchNAme(jsonObjectEnquiryList.getString("BATCHNAME"));
                            enquiryStudentListPOJO.setSourceTypeId(jsonObjectEnquiryList.getString("SOURCETYPEID"));
                            enquiryStudentListPOJO.setSourceTpeName(jsonObjectEnquiryList.getString("SOURCETYPE"));
                            enquiryStudentListPOJO.setFollowupStatus(jsonObjectEnquiryList.getString("FOLLOWUPSTATUS"));
                            array_enquiry_list.add(enquiryStudentListPOJO);
                        }

                        enquiryStudentListAdapter = new EnquiryStudentListAdapter(getActivity(), array_enquiry_list);
                        list_enquiry.setAdapter(enquiryStudentListAdapter);

                        // Saves TotalCount from the first enquiry record as TOTAL_LIST_ITEMS and
                        // under Total_count_Enquiry. This runs after the adapter is set, so a
                        // successful response with no records still shows an empty list before
                        // getJSONObject(1) throws and the save is skipped.
                        TOTAL_LIST_ITEMS=jsonArrayenquiryList.getJSONObject(1)
                                .getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_Enquiry", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_enquiry.setVisibility(View.GONE);
                        // A failed first load keeps Next disabled, so paging cannot start.
                        Next.setEnabled(false);
                        String errorMessage = jsonArrayenquiryList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A response that is not JSON, or that lacks expected keys, ends here. Any
                    // view changes made before the failing line stay as they were.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageEnquiryListService.asmx/GetAllEnquiryList");
    }
}
