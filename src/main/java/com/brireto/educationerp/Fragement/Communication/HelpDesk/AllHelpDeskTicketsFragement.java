/*
 * Shows an administrator the help-desk tickets of one chosen course, fetched from a remote
 * ticket-list service, with buttons that grow or shrink how many tickets are loaded in steps of
 * ten. Tapping the course field opens a course picker activity. Once the shared AppController
 * holds a course name, onResume fills the field and runs the first load, which saves the server's
 * total count in shared preferences. The Next handler compares that saved total with the number on
 * display_item_count, asks for ten more and saves an updated total, which the Prev handler reads
 * in turn. Every request rebuilds the ticket list and its adapter from scratch rather than
 * appending rows.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.POJO.Communication.HelpDesk.AllAdminHelpDeskTicketsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.HelpDesk.AllAdminHelpDeskTicketsAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllHelpDeskTicketsFragement extends Fragment {

    /**
     * Replaced by a new list on each successful reply and handed to a fresh adapter, so it holds
     * only the tickets of the latest successful reply.
     */
    ArrayList<AllAdminHelpDeskTicketsPOJO> array_helpdesk_tickets;

    /**
     * Replaced with a new map before each request, so values from one call never carry into the
     * next.
     */
    Map<String, String> params;

    ListView list_all_tickets_admin;

    EditText course_edittext;

    TextView no_data;

    SharedPreferences sharedpreferences;

    Button Prev,Next, display_item_count;

    /**
     * Number of tickets to ask for. It starts at 10 and Next and Prev move it in steps of 10. It
     * is copied into display_item_count, and that label's text is what each request sends as
     * displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;

    AppController appController;

    EditText searchView;

    /**
     * TotalCount text from the latest initial or Next reply, saved to preferences under a
     * different key depending on which call produced it.
     */
    public String TOTAL_LIST_ITEMS;

    AllAdminHelpDeskTicketsAdapter allAdminHelpDeskTicketsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragement_all_helpdesk_tickets, container, false);

        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        // Application-wide object that holds the selected course id and name used by every request
        // below.
        appController = (AppController) getActivity().getApplicationContext();

        // The same preferences file supplies the login entity and branch ids and keeps the total
        // counts that the paging handlers compare against.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        list_all_tickets_admin = (ListView) rootView.findViewById(R.id.list_all_tickets_admin);

        Prev = (Button) rootView.findViewById(R.id.btn_prev);

        Next = (Button) rootView.findViewById(R.id.btn_next);

        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);

        // The label starts at "10". Both handlers parse it back as an integer, so it must keep
        // showing a plain number.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons stay off until a first load succeeds. Only the success branch of
        // getAllHelpDeskApiCallAdmin turns Next on, and only a successful Next turns Prev on.
        Prev.setEnabled(false);

        Next.setEnabled(false);

        no_data = (TextView) rootView.findViewById(R.id.no_data);

        course_edittext = (EditText) rootView.findViewById(R.id.course_edittext);

        // The course text and both stored course values are cleared each time the view is created,
        // so onResume loads nothing until a course name is set again in appController.
        course_edittext.setText("");
        appController.setAllHElpDeskAdminCourseId(null);
        appController.setAllHElpDeskAdminCourseName(null);


        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores a selection flag on appController, with the string as it stands, before
                // opening the course picker activity.
                appController.setAcademicFlagSelection("AllHelPDESk");
                Intent intent = new Intent(getActivity(), AllCourseCreateHelpDeskActivity.class);
                // NO_HISTORY keeps the picker out of the back stack once the user leaves it, so
                // going back returns to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This total is written only by the initial load. If no load has stored it yet,
                // the default is an empty string.
                String getTotalListCount = sharedpreferences.getString("Total_count_help_desk", "");

                if (NUM_ITEMS_PAGE >= 10) {

                    // More tickets are loaded only while the server total exceeds the count on the
                    // label. Example: with a total of 35, the label goes 10 to 20, 30, then 40.
                    // With the label at 40, the check 35 > 40 fails and Next is disabled and
                    // greyed instead.
                    if (Integer.valueOf(getTotalListCount) > Integer.valueOf(display_item_count.getText().toString())) {

                        // Requests grow rather than page. The next call asks for the first 20, 30
                        // and so on tickets, not for a separate slice.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;

                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        // A missing login id falls back to 0 in the request.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getAllHElpDeskAdminCourseId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", "");


                        // The callback runs when the post completes. Any parse error, including a
                        // missing key, falls into the catch below and leaves the list and buttons
                        // as they were.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject response = new JSONObject(jsonFromNet);

                                    // All three requests get the same reply layout. Element 0 of
                                    // HelpDeskTicketInformation carries StatusCode and, on
                                    // failure, DisplayMessage. Tickets start at element 1.
                                    JSONArray jsonMainArr = response.getJSONArray("HelpDeskTicketInformation");

                                    // StatusCode is compared as the text "200". Any other value
                                    // takes the error branch and shows DisplayMessage as a toast.
                                    String statusCode = jsonMainArr.getJSONObject(0).getString("StatusCode");

                                    if (statusCode.equals("200")) {

                                        array_helpdesk_tickets = new ArrayList<>();

                                        // Starts at 1 to skip the status element at index 0.
                                        for (int i = 1; i < jsonMainArr.length(); i++) {

                                            JSONObject childJSONObject = jsonMainArr.getJSONObject(i);

                                            AllAdminHelpDeskTicketsPOJO allAdminHelpDeskTicketsPOJO = new AllAdminHelpDeskTicketsPOJO();

                                            // The creator name prefers the employee name and falls
                                            // back to the student name. The text "null" counts as
                                            // absent, because getString turns a JSON null into
                                            // that string. If both names are absent, the user name
                                            // stays unset.
                                            if (childJSONObject.getString("CREATEDBYNAMEEMP") != null && !TextUtils.equals(childJSONObject.getString("CREATEDBYNAMEEMP"), "null")) {

                                                allAdminHelpDeskTicketsPOJO.setUserName(childJSONObject.getString("CREATEDBYNAMEEMP"));

                                            } else if (childJSONObject.getString("CREATEDBYNAMESTU") != null && !TextUtils.equals(childJSONObject.getString("CREATEDBYNAMESTU"), "null")) {

                                                allAdminHelpDeskTicketsPOJO.setUserName(childJSONObject.getString("CREATEDBYNAMESTU"));

                                            }

                                            allAdminHelpDeskTicketsPOJO.setTicketID(childJSONObject.getString("HELPDESKTICKETID"));

                                            allAdminHelpDeskTicketsPOJO.setSubjectId(childJSONObject.getString("HELPDESKSUBJECTID"));

                                            allAdminHelpDeskTicketsPOJO.setCreatedDateTime(childJSONObject.getString("DISPLAYCREATEDDATETIME"));

                                            allAdminHelpDeskTicketsPOJO.setSubjectName(childJSONObject.getString("SUBJECTNAME"));

                                            allAdminHelpDeskTicketsPOJO.setComment(childJSONObject.getString("COMMENT"));

                                            allAdminHelpDeskTicketsPOJO.setStatus(childJSONObject.getString("STATUS"));

                                            allAdminHelpDeskTicketsPOJO.setDisplaycreateddatetimeddmmyyyy(childJSONObject.getString("DISPLAYCREATEDDATETIMEDDMMYYYY"));

                                            array_helpdesk_tickets.add(allAdminHelpDeskTicketsPOJO);

                                        }

                                        // The total is read from the first ticket element at index
                                        // 1, not from the status element.
                                        TOTAL_LIST_ITEMS = jsonMainArr.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under the key that the Prev handler reads,
                                        // separate from the initial load's key that Next reads.
                                        editor.putString("UPDATED_Total_count_help_desk", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // After a successful grow there is a smaller size to go
                                        // back to.
                                        Prev.setEnabled(true);

                                        allAdminHelpDeskTicketsAdapter = new AllAdminHelpDeskTicketsAdapter(getActivity(), array_helpdesk_tickets);
                                        list_all_tickets_admin.setAdapter(allAdminHelpDeskTicketsAdapter);
                                        // Scrolls to the first of the newest ten rows. With the
                                        // label at 20, the selection is position 10.
                                        list_all_tickets_admin.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    } else {

                                        String displayMessage = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForAdmin");

                    } else {
                        // Reached when the total is not above the label count, so no request is
                        // sent.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Prev is enabled only in the Next success branch, right after this key is
                // written.
                String getUpdatedTotalListCount = sharedpreferences.getString("UPDATED_Total_count_help_desk", "");

                // At 10 nothing happens, so the request size never drops below 10.
                if (NUM_ITEMS_PAGE > 10) {

                    // The count and label drop before the total is compared, so the label shows
                    // the smaller number even when no request follows.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;

                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Example: with an updated total of 35 and the label at 30, the label drops to
                    // 20. Since 35 > 20, the first 20 tickets are fetched and the list scrolls to
                    // position 10. If the total is not above the new count, Prev is disabled and
                    // greyed instead.
                    if (Integer.valueOf(getUpdatedTotalListCount) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getAllHElpDeskAdminCourseId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", "");

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject response = new JSONObject(jsonFromNet);

                                    JSONArray jsonMainArr = response.getJSONArray("HelpDeskTicketInformation");

                                    String statusCode = jsonMainArr.getJSONObject(0).getString("StatusCode");

                                    if (statusCode.equals("200")) {

                                        // This reply's TotalCount is not stored, so the saved
                                        // totals stay as they were.
                                        array_helpdesk_tickets = new ArrayList<>();

                                        for (int i = 1; i < jsonMainArr.length(); i++) {

                                            JSONObject childJSONObject = jsonMainArr.getJSONObject(i);

                                            AllAdminHelpDeskTicketsPOJO allAdminHelpDeskTicketsPOJO = new AllAdminHelpDeskTicketsPOJO();

                                            allAdminHelpDeskTicketsPOJO.setTicketID(childJSONObject.getString("HELPDESKTICKETID"));

                                            allAdminHelpDeskTicketsPOJO.setSubjectId(childJSONObject.getString("HELPDESKSUBJECTID"));

                                            allAdminHelpDeskTicketsPOJO.setCreatedDateTime(childJSONObject.getString("DISPLAYCREATEDDATETIME"));

                                            allAdminHelpDeskTicketsPOJO.setDisplaycreateddatetimeddmmyyyy(childJSONObject.getString("DISPLAYCREATEDDATETIMEDDMMYYYY"));

                                            allAdminHelpDeskTicketsPOJO.setSubjectName(childJSONObject.getString("SUBJECTNAME"));

                                            allAdminHelpDeskTicketsPOJO.setComment(childJSONObject.getString("COMMENT"));

                                            allAdminHelpDeskTicketsPOJO.setStatus(childJSONObject.getString("STATUS"));

                                            if (childJSONObject.getString("CREATEDBYNAMEEMP") != null && !TextUtils.equals(childJSONObject.getString("CREATEDBYNAMEEMP"), "null")) {

                                                allAdminHelpDeskTicketsPOJO.setUserName(childJSONObject.getString("CREATEDBYNAMEEMP"));

                                            } else if (childJSONObject.getString("CREATEDBYNAMESTU") != null && !TextUtils.equals(childJSONObject.getString("CREATEDBYNAMESTU"), "null")) {

                                                allAdminHelpDeskTicketsPOJO.setUserName(childJSONObject.getString("CREATEDBYNAMESTU"));

                                            }

                                            array_helpdesk_tickets.add(allAdminHelpDeskTicketsPOJO);
                                        }

                                        allAdminHelpDeskTicketsAdapter = new AllAdminHelpDeskTicketsAdapter(getActivity(), array_helpdesk_tickets);
                                        list_all_tickets_admin.setAdapter(allAdminHelpDeskTicketsAdapter);
                                        list_all_tickets_admin.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // After shrinking there is room to grow again, so Next is
                                        // turned back on and its grey text is reset to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else {

                                        String displayMessage = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForAdmin");

                    } else {

                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The course name is null until a course is chosen, because onCreateView clears it. Once
        // it is set, every resume reloads the list using the label's current count.
        if (appController.getAllHElpDeskAdminCourseName() != null) {

            course_edittext.setText(appController.getAllHElpDeskAdminCourseName());

            getAllHelpDeskApiCallAdmin();

        }

    }


    /**
     * First load for the chosen course. It posts the same parameters as the paging handlers with
     * the label's count, then shows either the list or the no-data view. It saves TotalCount under
     * the key that the Next handler reads.
     */
    private void getAllHelpDeskApiCallAdmin() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getAllHElpDeskAdminCourseId());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey", "");

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("courseId", appController.getAllHElpDeskAdminCourseId());
        Log.e("displayLength", display_item_count.getText().toString());


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject response = new JSONObject(jsonFromNet);

                    JSONArray jsonMainArr = response.getJSONArray("HelpDeskTicketInformation");

                    String statusCode = jsonMainArr.getJSONObject(0).getString("StatusCode");

                    Log.e("response ", response.toString());

                    // On success the list replaces the no-data view and Next becomes usable. Prev
                    // keeps its current state.
                    if (statusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_all_tickets_admin.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);

                        array_helpdesk_tickets = new ArrayList<>();

                        for (int i = 1; i < jsonMainArr.length(); i++) {

                            JSONObject childJSONObject = jsonMainArr.getJSONObject(i);

                            AllAdminHelpDeskTicketsPOJO allAdminHelpDeskTicketsPOJO = new AllAdminHelpDeskTicketsPOJO();

                            allAdminHelpDeskTicketsPOJO.setTicketID(childJSONObject.getString("HELPDESKTICKETID"));

                            allAdminHelpDeskTicketsPOJO.setSubjectId(childJSONObject.getString("HELPDESKSUBJECTID"));

                            allAdminHelpDeskTicketsPOJO.setCreatedDateTime(childJSONObject.getString("DISPLAYCREATEDDATETIME"));

                            allAdminHelpDeskTicketsPOJO.setSubjectName(childJSONObject.getString("SUBJECTNAME"));

                            allAdminHelpDeskTicketsPOJO.setComment(childJSONObject.getString("COMMENT"));

                            allAdminHelpDeskTicketsPOJO.setStatus(childJSONObject.getString("STATUS"));

                            if (childJSONObject.getString("CREATEDBYNAMEEMP") != null && !TextUtils.equals(childJSONObject.getString("CREATEDBYNAMEEMP"), "null")) {

                                allAdminHelpDeskTicketsPOJO.setUserName(childJSONObject.getString("CREATEDBYNAMEEMP"));

                            } else if (childJSONObject.getString("CREATEDBYNAMESTU") != null && !TextUtils.equals(childJSONObject.getString("CREATEDBYNAMESTU"), "null")) {

                                allAdminHelpDeskTicketsPOJO.setUserName(childJSONObject.getString("CREATEDBYNAMESTU"));

                            }

                            array_helpdesk_tickets.add(allAdminHelpDeskTicketsPOJO);

                        }

                        // If the reply holds only the status element, this read throws. The catch
                        // then skips saving the count and setting the adapter, although the views
                        // above have already been switched.
                        TOTAL_LIST_ITEMS = jsonMainArr.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key is the one the Next handler compares against.
                        editor.putString("Total_count_help_desk", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        allAdminHelpDeskTicketsAdapter = new AllAdminHelpDeskTicketsAdapter(getActivity(), array_helpdesk_tickets);
                        list_all_tickets_admin.setAdapter(allAdminHelpDeskTicketsAdapter);

                    } else {

                        // On failure the list is hidden, the no-data view is shown, Next is
                        // blocked and the server's message appears as a toast.
                        no_data.setVisibility(View.VISIBLE);
                        list_all_tickets_admin.setVisibility(View.GONE);
                        Next.setEnabled(false);

                        String displayMessage = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/HelpDeskTicketListService.asmx/GetAllHelpDeskTicketListForAdmin");

    }

}
