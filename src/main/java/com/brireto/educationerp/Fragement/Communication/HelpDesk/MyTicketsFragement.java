/*
 * Shows the signed-in user's help desk tickets in a list and pages through them by asking the
 * server for a larger or smaller number of rows. The initial load, the Next and Prev buttons and
 * the search box each build the same five request parameters and post them with PostCallWSTask.
 * The parameters come from stored login ids, the displayed row count and the search text. Every
 * response is parsed the same way: element 0 of the HelpDeskTicketInformation array carries
 * StatusCode and DisplayMessage, later elements are tickets, and the adapter is rebuilt from
 * scratch. The row count lives both in NUM_ITEMS_PAGE and in the text of display_item_count, and
 * ticket totals pass between handlers through shared preferences.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Communication.HelpDesk.AssignedTicketsMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.HelpDesk.MyTicketsMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A support-library Fragment whose wiring all happens in onCreateView, so the tickets are fetched
 * again whenever its view is recreated.
 */
public class MyTicketsFragement extends Fragment {
    private PostCallWSTask postcalltask;
    View view;
    EditText searchView;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Number of rows to request; starts at 10 and moves in steps of 10, with Next adding and Prev
     * subtracting. It is kept in step with the text of display_item_count, which is the value the
     * requests actually send as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount from the latest successful initial load or Next response, kept as the server's
     * string and also written to shared preferences.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next;
    Button display_item_count;
    TextView no_data;
    ListView list_my_tickets;
    /**
     * Replaced by a new list on every successful response, so the adapter only ever holds the
     * latest result and never an appended page.
     */
    ArrayList<AssignedTicketsMainPOJO> array_my_ticket;
    MyTicketsMainAdapter myTicketsMainAdapter;
    /**
     * Shared by all four request paths; each one overwrites it with a fresh map before posting, so
     * no earlier search text or count carries into a later request.
     */
    Map<String, String> params;

    /**
     * Inflates the layout, binds the views, starts the first fetch and then attaches the Next,
     * Prev and search listeners. The first fetch is posted before the listeners are attached, but
     * its response only touches views that are already bound at that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_my_tickets, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // Preferences file holding the login ids read for each request and the ticket totals
        // written by the load and Next responses.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        //---------------------------------------Find view by id---------------------------------------------------
        searchView = (EditText) view.findViewById(R.id.searchView);


        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The label doubles as the current row count: every request reads displayLength back from
        // this text, so it must always hold a plain integer.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled by the first successful load and
        // Prev by the first successful Next response.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) view.findViewById(R.id.no_data);
        list_my_tickets = (ListView) view.findViewById(R.id.list_my_tickets);


        // Sends the first request with an empty search and a count of 10.
        getMyTicketsDataByApiCall();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Total written by the initial load; Next is enabled only after that value is
                // stored, so it holds a number by the time this runs.
                String Stotal= sharedpreferences.getString("Total_count_my_helpdesk_tickets", "");

                // NUM_ITEMS_PAGE starts at 10 and the Prev handler never lowers it below 10, so
                // this check passes on each click.
                if (NUM_ITEMS_PAGE >= 10) {


                    // Grows the list only while the server's total exceeds the rows now shown.
                    // With a total of 25: 10 becomes 20, 20 becomes 30, and at 30 the else branch
                    // disables Next.
                    if (Integer.valueOf(Stotal) > Integer.valueOf(String.valueOf(display_item_count.getText().toString()))) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        // Carries the enlarged count; the response replaces the whole list instead
                        // of adding to it.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("search", searchView.getText().toString());



                        // The listener receives the raw response text once the post completes; any
                        // parse or missing-key error inside is caught and printed, leaving the
                        // list as it was.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    JSONArray mainJsonArray = object.getJSONArray("HelpDeskTicketInformation");
                                    String statuscode = mainJsonArray.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_my_ticket = new ArrayList<>();
                                        // index 0 holds the status entry, tickets follow
                                        for (int i = 1; i < mainJsonArray.length(); i++)
                                        {
                                            JSONObject obj = mainJsonArray.getJSONObject(i);

                                            AssignedTicketsMainPOJO item = new AssignedTicketsMainPOJO();
                                            item.setHelpDeskTicketId(obj.getString("HELPDESKTICKETID"));
                                            item.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                                            item.setCreatedDateime(obj.getString("NEWDISPLAYCREATEDDATE"));
                                            item.setSubjectName(obj.getString("SUBJECTNAME"));
                                            item.setEmployeeId(obj.getString("EMPLOYEEID"));
                                            item.setComment(obj.getString("COMMENT"));
                                            item.setStatus(obj.getString("STATUS"));


                                            // adding tickets to list
                                            array_my_ticket.add(item);
                                        }
                                        // Read from element 1, the first ticket, and stored under
                                        // the UPDATED key that the Prev handler reads, separate
                                        // from the key the initial load writes.
                                        TOTAL_LIST_ITEMS = mainJsonArray.getJSONObject(1).getString("TotalCount");

                                        //---------------set total item count in shared preference-----------------
                                        SharedPreferences.Editor editor = sharedpreferences.edit();

                                        editor.putString("UPDATED_Total_count_my_helpdesk_tickets", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        myTicketsMainAdapter = new MyTicketsMainAdapter(getActivity(), array_my_ticket);
                                        list_my_tickets.setAdapter(myTicketsMainAdapter);

                                        // Scrolls to the first row of the newly added block: with
                                        // a count of 20 the selection is row 10.
                                        list_my_tickets.setSelection((Integer.valueOf(display_item_count.getText().toString())) - 10);
                                        // Prev becomes usable once a larger list has actually
                                        // loaded.
                                        Prev.setEnabled(true);
                                    } else {
                                        // Any status other than 200 shows the server's message as
                                        // a toast.
                                        String message = mainJsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e)

                                {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForStudentEmployee");


                    } else {
                        // No more rows to fetch; Next is disabled and greyed until a Prev response
                        // re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total written by the last successful Next response, not by the initial load.
                String Stotal= sharedpreferences.getString("UPDATED_Total_count_my_helpdesk_tickets", "");
                // Prev only shrinks the list while more than 10 rows are shown, so the count never
                // goes below 10.
                if (NUM_ITEMS_PAGE > 10) {

                    // The count is lowered before the comparison, so the check below uses the new,
                    // smaller value. With a total of 25 and 30 shown, the count becomes 20 and 25
                    // > 20 triggers a fetch.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(Stotal) > Integer.valueOf(String.valueOf(display_item_count.getText().toString()))) {


                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("search", searchView.getText().toString());



                        // Same response handling as Next, except that no total is stored and Next
                        // is restored instead of Prev.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    JSONArray mainJsonArray = object.getJSONArray("HelpDeskTicketInformation");
                                    String statuscode = mainJsonArray.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_my_ticket = new ArrayList<>();
                                        for (int i = 1; i < mainJsonArray.length(); i++)
                                        {
                                            JSONObject obj = mainJsonArray.getJSONObject(i);

                                            AssignedTicketsMainPOJO item = new AssignedTicketsMainPOJO();
                                            item.setHelpDeskTicketId(obj.getString("HELPDESKTICKETID"));
                                            item.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                                            item.setCreatedDateime(obj.getString("NEWDISPLAYCREATEDDATE"));
                                            item.setSubjectName(obj.getString("SUBJECTNAME"));
                                            item.setEmployeeId(obj.getString("EMPLOYEEID"));
                                            item.setComment(obj.getString("COMMENT"));
                                            item.setStatus(obj.getString("STATUS"));


                                            // adding tickets to list
                                            array_my_ticket.add(item);
                                        }


                                        myTicketsMainAdapter = new MyTicketsMainAdapter(getActivity(), array_my_ticket);
                                        list_my_tickets.setAdapter(myTicketsMainAdapter);
                                        // Selects the first of the last ten rows kept: with a
                                        // count of 20 the selection is row 10.
                                        list_my_tickets.setSelection((Integer.valueOf(display_item_count.getText().toString())) - 10);
                                        // After shrinking, rows exist past the end of the list
                                        // again, so Next is enabled and its text colour set back
                                        // to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = mainJsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForStudentEmployee");


                    } else {
                        // Reached when the total no longer exceeds the lowered count; Prev is
                        // disabled and its text greyed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });
        // Only afterTextChanged does any work, so each edit to the box posts exactly one request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts a request with the current row count and search text; an empty
                // box sends an empty search, just like the initial load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("search", String.valueOf(searchView.getText().toString()));



                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray mainJsonArray = object.getJSONArray("HelpDeskTicketInformation");
                            String statuscode = mainJsonArray.getJSONObject(0).getString("StatusCode");

                            // On success the list replaces the no-data view; search results leave
                            // the stored totals, paging buttons and scroll selection untouched.
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_my_tickets.setVisibility(View.VISIBLE);

                                array_my_ticket = new ArrayList<>();
                                for (int i = 1; i < mainJsonArray.length(); i++)
                                {
                                    JSONObject obj = mainJsonArray.getJSONObject(i);

                                    AssignedTicketsMainPOJO item = new AssignedTicketsMainPOJO();
                                    item.setHelpDeskTicketId(obj.getString("HELPDESKTICKETID"));
                                    item.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                                    item.setCreatedDateime(obj.getString("NEWDISPLAYCREATEDDATE"));
                                    item.setSubjectName(obj.getString("SUBJECTNAME"));
                                    item.setEmployeeId(obj.getString("EMPLOYEEID"));
                                    item.setComment(obj.getString("COMMENT"));
                                    item.setStatus(obj.getString("STATUS"));


                                    // adding tickets to list
                                    array_my_ticket.add(item);
                                }


                                myTicketsMainAdapter = new MyTicketsMainAdapter(getActivity(), array_my_ticket);
                                list_my_tickets.setAdapter(myTicketsMainAdapter);
                            } else {
                                // A non-200 status hides the list, shows the no-data view and
                                // toasts the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                list_my_tickets.setVisibility(View.GONE);
                                String message = mainJsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForStudentEmployee");

            }
        });

        return view;
    }

    /**
     * Builds the first request with an empty search and the current count, shows the result, and
     * stores the total that the Next handler compares against.
     */
    private void getMyTicketsDataByApiCall() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("search", "");

        Log.e("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("userId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        Log.e("displayLength",  String.valueOf(display_item_count.getText().toString()));
        Log.e("search",  "");


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    Log.e("Response my ", object.toString());
                    JSONArray mainJsonArray = object.getJSONArray("HelpDeskTicketInformation");
                    String statuscode = mainJsonArray.getJSONObject(0).getString("StatusCode");
                    // Only a StatusCode of exactly "200" counts as success; every other value
                    // takes the no-data branch.
                    if (statuscode.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_my_tickets.setVisibility(View.VISIBLE);
                        // Next is enabled only after the total below has been stored.
                        array_my_ticket = new ArrayList<>();

                        for (int i = 1; i < mainJsonArray.length(); i++) {
                            JSONObject obj = mainJsonArray.getJSONObject(i);

                            AssignedTicketsMainPOJO item = new AssignedTicketsMainPOJO();
                            item.setHelpDeskTicketId(obj.getString("HELPDESKTICKETID"));
                            item.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                            item.setCreatedDateime(obj.getString("NEWDISPLAYCREATEDDATE"));
                            item.setSubjectName(obj.getString("SUBJECTNAME"));
                            item.setEmployeeId(obj.getString("EMPLOYEEID"));
                            item.setComment(obj.getString("COMMENT"));
                            item.setStatus(obj.getString("STATUS"));


                            // adding tickets to list
                            array_my_ticket.add(item);
                        }

                        // The total comes from the first ticket entry, so it is only stored when
                        // at least one ticket came back. Otherwise the exception is caught and the
                        // Next button stays disabled while the list shows no rows.
                        TOTAL_LIST_ITEMS = mainJsonArray.getJSONObject(1).getString("TotalCount");

                        //---------------set total item count in shared preference-----------------
                        SharedPreferences.Editor editor = sharedpreferences.edit();

                        // Written under the key the Next handler reads before it enlarges the
                        // list.
                        editor.putString("Total_count_my_helpdesk_tickets", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        Next.setEnabled(true);

                        myTicketsMainAdapter = new MyTicketsMainAdapter(getActivity(), array_my_ticket);
                        list_my_tickets.setAdapter(myTicketsMainAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_my_tickets.setVisibility(View.GONE);
                        // Next stays disabled on a non-200 status, since no total was stored to
                        // page against.
                        Next.setEnabled(false);
                        String message = mainJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForStudentEmployee");

    }


}
