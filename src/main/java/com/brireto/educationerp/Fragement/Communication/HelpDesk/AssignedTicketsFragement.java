/*
 * Shows a paged, searchable list of help desk tickets assigned to the logged-in user. Each list
 * request sends the same login values from shared preferences, plus a row count and a search text,
 * to one web service endpoint. The initial load, the Next and Prev buttons and the search box each
 * send such a request and rebuild the list adapter from the response. Paging works by growing or
 * shrinking the requested row count in steps of 10, not by asking for an offset. Two totals are
 * passed between the handlers through shared preferences: one saved by the initial load and read
 * by Next, and one saved by Next and read by Prev.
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
import com.brireto.educationerp.adapter.Communication.HelpDesk.AssignedTicketMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignedTicketsFragement extends Fragment {
    ListView list_assigned_tickets;
    AssignedTicketMainAdapter assignedTicketMainAdapter;
    /**
     * Replaced with a new list on every successful response, so rows from earlier requests are
     * never kept or merged.
     */
    ArrayList<AssignedTicketsMainPOJO> array_assigned_ticket;
    AppController appController;
    TextView no_data;
    EditText searchView;
    Button Prev, Next, display_item_count;
    /**
     * Holds the TotalCount string from the most recent initial or Next response. The handlers read
     * the totals back from shared preferences, not from this field.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * The number of rows requested so far. It starts at 10, moves only in steps of 10, and Prev
     * never lowers it below 10. It is mirrored into display_item_count's text, which is the value
     * actually sent as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt as a new map before each request, so no parameter from an earlier request is carried
     * over.
     */
    Map<String, String> params;

    /**
     * Looks up the views, sets the starting count, starts the first load, and then attaches the
     * Next, Prev and search listeners. Prev and Next start disabled, and only the response
     * callbacks turn them on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_assigned_tickets, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        searchView = (EditText) view.findViewById(R.id.searchView);

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button doubles as a label. Its text is parsed back as an integer for comparisons and
        // sent as displayLength, so it must always hold a plain number.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) view.findViewById(R.id.no_data);

        list_assigned_tickets = (ListView) view.findViewById(R.id.list_assigned_tickets);

        // The request runs asynchronously and this method returns at once. The list, the stored
        // total and the Next button are set later, in the callback.
        getAssignedTicketsList();

        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This total is written by getAssignedTicketsList, which enables Next only after
                // storing it.
                String TOTAL_COUNT = sharedpreferences.getString("Total_count_assigned_tickets", "");
                // NUM_ITEMS_PAGE never drops below 10, so this check passes on every click.
                if (NUM_ITEMS_PAGE >= 10) {

                    // The saved total must be a numeric string for Integer.valueOf. The comparison
                    // uses the count before it is raised. For example, with a total of 25: a click
                    // at 10 requests 20, a click at 20 requests 30, and a click at 30 fails the
                    // check.
                    if (Integer.valueOf(TOTAL_COUNT) > Integer.valueOf(display_item_count.getText().toString())) {

                        // Asks for 10 more rows than before. The server is sent the new total row
                        // count, not a page number.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        // The same endpoint serves both paging and search, so paging sends the
                        // search text too.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        // The callback runs once the POST finishes. Everything inside it depends
                        // on the response shape parsed below.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String d) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(d);

                                    JSONArray jsonArray = object.getJSONArray("HelpDeskTicketInformation");

                                    // Element 0 of the array is a status object with StatusCode
                                    // and DisplayMessage. The ticket rows follow it, which is why
                                    // the loop below starts at index 1.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_assigned_ticket = new ArrayList<AssignedTicketsMainPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            AssignedTicketsMainPOJO assignedTicketsMainPOJO = new AssignedTicketsMainPOJO();
                                            assignedTicketsMainPOJO.setHelpDeskTicketId(jsonObject.getString("HELPDESKTICKETID"));
                                            assignedTicketsMainPOJO.setHelpDeskSubjectId(jsonObject.getString("HELPDESKSUBJECTID"));
                                            assignedTicketsMainPOJO.setCreatedDateime(jsonObject.getString("NEWDISPLAYCREATEDDATE"));
                                            assignedTicketsMainPOJO.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                            assignedTicketsMainPOJO.setEmployeeId(jsonObject.getString("EMPLOYEEID"));
                                            assignedTicketsMainPOJO.setComment(jsonObject.getString("COMMENT"));
                                            assignedTicketsMainPOJO.setStatus(jsonObject.getString("STATUS"));
                                            // org.json getString never returns null, and a JSON
                                            // null comes back as the string "null", so isNull is
                                            // used to pick the name that is actually present.
                                            if (!jsonObject.isNull("CREATEDBYNAMEEMP")) {
                                                assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMEEMP"));
                                            }else if(!jsonObject.isNull("CREATEDBYNAMESTU")){
                                                assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMESTU"));
                                            }

                                            array_assigned_ticket.add(assignedTicketsMainPOJO);
                                        }

                                        //update count---------------------------------------------------------------

                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                                        // The total is read from element 1, the first ticket row,
                                        // so a success response must hold at least one row. It is
                                        // saved under a different key from the initial load's
                                        // total, and the Prev handler reads this key.
                                        SharedPreferences.Editor updated_count = sharedpreferences.edit();
                                        updated_count.putString("UPDATED_Total_count_assigned_tickets", TOTAL_LIST_ITEMS);
                                        updated_count.apply();
                                        updated_count.commit();


                                        // A new adapter over the whole new list replaces the old
                                        // one. The list then shows rows from the first one up to
                                        // the new count, not only the added 10.
                                        assignedTicketMainAdapter = new AssignedTicketMainAdapter(getActivity(), array_assigned_ticket);
                                        list_assigned_tickets.setAdapter(assignedTicketMainAdapter);
                                        // Prev is only enabled here. This means the key Prev reads
                                        // has already been written before Prev can be clicked.
                                        Prev.setEnabled(true);
                                    } else {
                                        // Non-200 responses only show the server's message. The
                                        // list and the count label keep their current state, and
                                        // the label has already been raised.
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/HelpDeskTicketListService.asmx/GetAllAssignedTickets");
                    } else {
                        // The total does not exceed the rows already requested, so there is
                        // nothing more to fetch. Next is disabled and greyed until Prev turns it
                        // back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }

                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the total saved by the last successful Next response. It must parse as an
                // integer.
                String UPDATED_COUNT = sharedpreferences.getString("UPDATED_Total_count_assigned_tickets", "");

                // The count is lowered and shown before the total is checked. For example, with a
                // count of 30 and a total of 25, it becomes 20, and because 25 > 20 a request for
                // 20 rows is sent. With a total of 15, the label still drops to 20, but no request
                // is sent and Prev is disabled.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(UPDATED_COUNT) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String d) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(d);

                                    JSONArray jsonArray = object.getJSONArray("HelpDeskTicketInformation");

                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_assigned_ticket = new ArrayList<AssignedTicketsMainPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            AssignedTicketsMainPOJO assignedTicketsMainPOJO = new AssignedTicketsMainPOJO();
                                            assignedTicketsMainPOJO.setHelpDeskTicketId(jsonObject.getString("HELPDESKTICKETID"));
                                            assignedTicketsMainPOJO.setHelpDeskSubjectId(jsonObject.getString("HELPDESKSUBJECTID"));
                                            assignedTicketsMainPOJO.setCreatedDateime(jsonObject.getString("NEWDISPLAYCREATEDDATE"));
                                            assignedTicketsMainPOJO.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                            assignedTicketsMainPOJO.setEmployeeId(jsonObject.getString("EMPLOYEEID"));
                                            assignedTicketsMainPOJO.setComment(jsonObject.getString("COMMENT"));
                                            assignedTicketsMainPOJO.setStatus(jsonObject.getString("STATUS"));
                                            if (!jsonObject.isNull("CREATEDBYNAMEEMP")) {
                                                assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMEEMP"));
                                            }else if(!jsonObject.isNull("CREATEDBYNAMESTU")){
                                                assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMESTU"));
                                            }

                                            array_assigned_ticket.add(assignedTicketsMainPOJO);
                                        }

                                        assignedTicketMainAdapter = new AssignedTicketMainAdapter(getActivity(), array_assigned_ticket);
                                        list_assigned_tickets.setAdapter(assignedTicketMainAdapter);
                                        // Restores Next's enabled state and black text, undoing
                                        // the grey set when Next reached the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/HelpDeskTicketListService.asmx/GetAllAssignedTickets");

                    } else {
                        // Reached when the lowered count already covers the saved total. No
                        // request is sent, and only a later successful Next response enables Prev
                        // again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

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
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String d) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(d);

                            JSONArray jsonArray = object.getJSONArray("HelpDeskTicketInformation");

                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // Unlike the paging handlers, the search switches between the list
                                // and the no-data view. This lets it restore the list after an
                                // earlier search that matched nothing.
                                no_data.setVisibility(View.GONE);
                                list_assigned_tickets.setVisibility(View.VISIBLE);
                                array_assigned_ticket = new ArrayList<AssignedTicketsMainPOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    AssignedTicketsMainPOJO assignedTicketsMainPOJO = new AssignedTicketsMainPOJO();
                                    assignedTicketsMainPOJO.setHelpDeskTicketId(jsonObject.getString("HELPDESKTICKETID"));
                                    assignedTicketsMainPOJO.setHelpDeskSubjectId(jsonObject.getString("HELPDESKSUBJECTID"));
                                    assignedTicketsMainPOJO.setCreatedDateime(jsonObject.getString("NEWDISPLAYCREATEDDATE"));
                                    assignedTicketsMainPOJO.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                    assignedTicketsMainPOJO.setEmployeeId(jsonObject.getString("EMPLOYEEID"));
                                    assignedTicketsMainPOJO.setComment(jsonObject.getString("COMMENT"));
                                    assignedTicketsMainPOJO.setStatus(jsonObject.getString("STATUS"));
                                    // Same name choice as the paging handlers. A JSON null name
                                    // is skipped, so the student name is used when present.
                                    if (!jsonObject.isNull("CREATEDBYNAMEEMP")) {
                                        assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMEEMP"));
                                    }else if(!jsonObject.isNull("CREATEDBYNAMESTU")){
                                        assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMESTU"));
                                    }

                                    array_assigned_ticket.add(assignedTicketsMainPOJO);
                                }


                                assignedTicketMainAdapter = new AssignedTicketMainAdapter(getActivity(), array_assigned_ticket);
                                list_assigned_tickets.setAdapter(assignedTicketMainAdapter);
                            } else {
                                // A non-200 result, such as no matching tickets, hides the list
                                // and shows the no-data view. No stored total or paging button is
                                // changed.
                                no_data.setVisibility(View.VISIBLE);
                                list_assigned_tickets.setVisibility(View.GONE);
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/HelpDeskTicketListService.asmx/GetAllAssignedTickets");
            }
        });


        return view;

    }

    /**
     * Sends the first request with the starting count and an empty search. On success it fills the
     * list, saves the total that Next compares against, and enables Next. On failure it shows the
     * no-data view and keeps Next disabled.
     */
    private void getAssignedTicketsList() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("displayLength", display_item_count.getText().toString());
        // Always sends an empty search key, whatever the search box holds.
        params.put("searchkey", "");

        // Logs each outgoing parameter at error level.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String d) throws JSONException {
                try {
                    JSONObject object = new JSONObject(d);

                    Log.e("Response ", object.toString());

                    JSONArray jsonArray = object.getJSONArray("HelpDeskTicketInformation");

                    // The status is read from element 0 before any rows are read, so a failure
                    // response needs no ticket rows.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_assigned_tickets.setVisibility(View.VISIBLE);

                        array_assigned_ticket = new ArrayList<AssignedTicketsMainPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            AssignedTicketsMainPOJO assignedTicketsMainPOJO = new AssignedTicketsMainPOJO();
                            assignedTicketsMainPOJO.setHelpDeskTicketId(jsonObject.getString("HELPDESKTICKETID"));


                            assignedTicketsMainPOJO.setHelpDeskSubjectId(jsonObject.getString("HELPDESKSUBJECTID"));
                            assignedTicketsMainPOJO.setCreatedDateime(jsonObject.getString("NEWDISPLAYCREATEDDATE"));
                            assignedTicketsMainPOJO.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                            assignedTicketsMainPOJO.setEmployeeId(jsonObject.getString("EMPLOYEEID"));
                            assignedTicketsMainPOJO.setComment(jsonObject.getString("COMMENT"));
                            assignedTicketsMainPOJO.setStatus(jsonObject.getString("STATUS"));
                            // The name is chosen differently from the paging and search handlers.
                            // If both names are non-null, none is set. If only the student name is
                            // set, it is used. If the student name is null, the employee name is
                            // used, even when it is itself the text "null".
                            if (jsonObject.getString("CREATEDBYNAMESTU") != null && !jsonObject.getString("CREATEDBYNAMESTU").equals("null")) {
                                if(jsonObject.getString("CREATEDBYNAMEEMP") != null && !jsonObject.getString("CREATEDBYNAMEEMP").equals("null")){
                                    //leave without adding
                                }
                                else {
                                    assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMESTU"));
                                }
                            } else  {
                                assignedTicketsMainPOJO.setUserFullName(jsonObject.getString("CREATEDBYNAMEEMP"));
                            }

                            array_assigned_ticket.add(assignedTicketsMainPOJO);
                        }


                        //update count---------------------------------------------------------------
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                        // Saved under the key that the Next handler reads, with the total again
                        // taken from element 1.
                        SharedPreferences.Editor updated_count = sharedpreferences.edit();
                        updated_count.putString("Total_count_assigned_tickets", TOTAL_LIST_ITEMS);
                        updated_count.apply();
                        updated_count.commit();
                        Next.setEnabled(true);

                        assignedTicketMainAdapter = new AssignedTicketMainAdapter(getActivity(), array_assigned_ticket);
                        list_assigned_tickets.setAdapter(assignedTicketMainAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_assigned_tickets.setVisibility(View.GONE);
                        // A failed first load leaves Next disabled. Prev is also still disabled,
                        // so paging cannot start until a later successful load.
                        Next.setEnabled(false);
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse or lookup failures are only printed. If one occurs before the adapter
                    // is set, the list stays empty and Next stays disabled.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/HelpDeskTicketListService.asmx/GetAllAssignedTickets");
    }


}
