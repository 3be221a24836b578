/*
 * Shows a searchable list of message-of-the-day records, pages through it, and creates new
 * records, all by POST requests to a dashboard web service. Every request handler reads the same
 * DashboardInformation reply and checks for status "200". On success it builds a new list and a
 * new adapter rather than appending rows. Paging is not offset based: Next and Prev raise or lower
 * the number of rows requested in steps of 10, and the whole list is fetched again each time.
 * Totals pass between handlers through two SharedPreferences keys, while the create dialog keeps
 * its user type and status choices in the application object until submit.
 */
package com.brireto.educationerp.Fragement.Communication.DashboardManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Communication.DashboardManageFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.MessagDayPOJO;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.MessageDayAdapter;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.UserTypeNoticeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageofDayFragement extends Fragment {
    ImageView back_arrow;
    Button  Next, Prev, create_message;
    /**
     * Last TOTALCOUNT read from a successful list reply, written by getMessageOfDay and by the
     * Next handler. Each of them also copies it into its own preference key, and those copies are
     * what the paging checks read.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested from the list service, not a page index: it starts at 10 and Next
     * and Prev change it by 10. Each change is also written to display_item_count, whose text is
     * what the requests actually send.
     */
    public int NUM_ITEMS_PAGE=10;
    EditText searchView,details;
    ListView list_message_day;
    Spinner spinner_usertype;
    Switch switch_status;
    TextView no_data,error;
    /**
     * Shows the current requested row count. Its text is parsed back to an int for the paging
     * comparisons and sent as displayLength, so it must stay a plain number in step with
     * NUM_ITEMS_PAGE.
     */
    Button display_item_count;
    ImageView close;
    LinearLayout create_popup_btn;
    /**
     * Replaced by a fresh list on every successful list reply, so it holds only the rows of the
     * latest response that was handled.
     */
    ArrayList<MessagDayPOJO> array_message_list;
    MessageDayAdapter messageDayAdapter;
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    UserTypeNoticeAdapter userTypeNoticeAdapter;
    /**
     * Reassigned to a new map before each request, so a map already handed to a running task is
     * not changed by the next request's puts.
     */
    Map<String, String> params;
    /**
     * Private "EducationERP" preferences: login ids are read from here with 0 as the default, and
     * the two list totals are stored here as strings.
     */
    SharedPreferences sharedpreferences;
    /**
     * Holds the create dialog's selected user type position, id and name and its active/inactive
     * status, shared between the spinner, switch and submit listeners.
     */
    AppController appController;
    /**
     * Rebuilt each time the create dialog opens; the close and submit handlers and the submit
     * reply all use whichever dialog was opened last.
     */
    AlertDialog dialog;
    View customView;
    /**
     * Inflates the layout, wires every control, starts the first list load and returns the view;
     * all later work happens in the listeners registered here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_message_day,container, false);
        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application context is cast to AppController, so the app must run with that class as
        // its Application.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        TextView title = (TextView)view.findViewById(R.id.title);
        title.setTypeface(ralewaySemiBold);
        searchView=(EditText)view.findViewById(R.id.searchView);
        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);
        display_item_count=(Button) view.findViewById(R.id.display_item_count);
        // The counter starts at 10 and both paging buttons start disabled. Next is enabled by a
        // successful list reply, and Prev only by a successful Next reply, which also stores the
        // total Prev reads.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data=(TextView)view.findViewById(R.id.no_data);
        create_message=(Button)view.findViewById(R.id.create_message);
        list_message_day=(ListView)view.findViewById(R.id.list_message_day);
        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        // Going back swaps the frame container to a new dashboard fragment with a plain replace
        // and no back stack entry.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashboardManageFragement dashboardManageFragement=new DashboardManageFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, dashboardManageFragement);
                fragmentTransaction.commit();
            }
        });
        // First load, sent with the counter's text "10" and an empty search key; its reply also
        // stores the total that Next compares against.
        getMessageOfDay();
        // Runs after every edit to the search box and asks for the first 10 matching rows. The
        // counter and NUM_ITEMS_PAGE are not changed, so after paging to 30 the counter still
        // reads 30 while this request asks for 10.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // Fixed at "10" here, unlike the second watcher further down, which sends the
                // counter's current text.
                params.put("displayLength","10");
                params.put("searchKey",searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            // Only the exact string "200" counts as success; any other code shows
                            // the reply's DisplayMessage instead.
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_message_day.setVisibility(View.VISIBLE);
                                // A successful search enables Next but leaves Prev as it was;
                                // neither stored total is updated by a search.
                                Next.setEnabled(true);
                                array_message_list=new ArrayList<MessagDayPOJO>();
                                // Index 0 is skipped because it is the status element. A reply
                                // holding only that element gives an empty list yet still counts
                                // as success.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    String detail, messageId, userType, messageStatus;
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    MessagDayPOJO messagDayPOJO = new MessagDayPOJO();
                                    detail=object.getString("DETAIL");
                                    messageId=object.getString("MESSAGEID");
                                    userType=object.getString("USERTYPE");
                                    messageStatus=object.getString("MESSAGESTATUS");
                                    messagDayPOJO.setDetail(detail);
                                    messagDayPOJO.setMessageId(messageId);
                                    messagDayPOJO.setUserType(userType);
                                    messagDayPOJO.setMessageStatus(messageStatus);
                                    array_message_list.add(messagDayPOJO);
                                }
                                // A new adapter on a new list replaces whatever the list showed,
                                // so rows from an earlier page or search are dropped.
                                messageDayAdapter=new MessageDayAdapter(getActivity(),array_message_list);
                                list_message_day.setAdapter(messageDayAdapter);
                            } else {
                                // On a non-200 reply the list is hidden behind the no-data text,
                                // and Next stays disabled until a later success enables it again.
                                no_data.setVisibility(View.VISIBLE);
                                list_message_day.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String displaymessage;
                                displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity().getApplicationContext(), displaymessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/GetAllMessageofDayList");
            }
        });
        // Opens the create dialog, loads the user types into its spinner, and submits a new
        // message once the detail and user type pass the checks.
        create_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent because the dialog builder supplies the window; the
                // controls below are looked up in this view, not in the fragment's layout.
                customView =inflater.inflate(R.layout.create_popup_message, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();
                error=(TextView)customView.findViewById(R.id.error);
                // The error line stays hidden until a submit check fails.
                error.setVisibility(View.GONE);
                close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                details=(EditText)customView.findViewById(R.id.details);
                spinner_usertype=(Spinner)customView.findViewById(R.id.spinner_usertype);
                switch_status=(Switch)customView.findViewById(R.id.switch_status);
                create_popup_btn=(LinearLayout) customView.findViewById(R.id.create_popup_btn);
                // The user type request sends an empty map: no entity, branch or search values.
                params = new HashMap<String, String>();
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                // Rebuilt on every opening; the spinner listener indexes into this
                                // list by the selected position.
                                array_notice_usertype=new ArrayList<UserTypeNoticePOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    String userTypeId,userTypeName;
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    UserTypeNoticePOJO userTypeNoticePOJO = new UserTypeNoticePOJO();
                                    userTypeId=object.getString("USERTYPEID");
                                    userTypeName=object.getString("USERTYPENAME");
                                    userTypeNoticePOJO.setUserTypeId(userTypeId);
                                    userTypeNoticePOJO.setUserTypeName(userTypeName);
                                    array_notice_usertype.add(userTypeNoticePOJO);
                                }
                                // A placeholder with only a name goes in at index 0 after the
                                // loop. Positions from 1 upward then map straight to the server's
                                // user types, and position 0 means none chosen.
                                UserTypeNoticePOJO userTypeNoticePOJO = new UserTypeNoticePOJO();
                                userTypeNoticePOJO.setUserTypeName("--Select UserType--");
                                array_notice_usertype.add(0,userTypeNoticePOJO);
                                userTypeNoticeAdapter=new UserTypeNoticeAdapter(getActivity(),array_notice_usertype);
                                spinner_usertype.setAdapter(userTypeNoticeAdapter);
                            } else {
                                String displaymessage;
                                displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity().getApplicationContext(), displaymessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/GetUserTypeListForMessage");
                // Registered before the user type reply is handled. Each selection stores its
                // position, and only real entries above position 0 store an id and name.
                spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // Saved even for the placeholder, so picking the placeholder again makes
                        // the submit check fail.
                        appController.setCreateMessageUserTypePos(position);
                        if(position>0){
                            appController.setCreateMessageUserTypeId(array_notice_usertype.get(position).getUserTypeId());
                            appController.setCreateMessageUsertypeNAme(array_notice_usertype.get(position).getUserTypeName());
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // Reset on each opening, so a dialog whose switch is never touched submits
                // "inactive".
                appController.setCreateMessageSwitchStatus("inactive");
                switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Maps the switch to the two status strings. Calling setChecked with the
                        // state the switch already has does not fire this listener again, so these
                        // calls cause no loop.
                        if (b) {
                            appController.setCreateMessageSwitchStatus("active");
                            switch_status.setChecked(true);
                        } else {
                            appController.setCreateMessageSwitchStatus("inactive");
                            switch_status.setChecked(false);
                        }

                    }
                });
                create_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order, detail first, then user type, and only the first
                        // failing one is shown. Only an exactly empty detail fails here, and the
                        // text is sent as typed.
                        if (details.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Detail is Required");
                        } else if( appController.getCreateMessageUserTypePos()==0){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Select User Type");
                        }
                        else {
                            error.setVisibility(View.GONE);
                            // A new map built from the login ids, the typed detail and the dialog
                            // choices saved in the application object; a missing login id is sent
                            // as "0".
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("messageId", "0");
                            params.put("msgdetail", details.getText().toString());
                            params.put("userTypeId",appController.getCreateMessageUserTypeId());
                            params.put("status", appController.getCreateMessageSwitchStatus());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                            // Each posted value is also written to the error log under the same
                            // key.
                            Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            Log.e("messageId", "0");
                            Log.e("msgdetail", details.getText().toString());
                            Log.e("userTypeId",appController.getCreateMessageUserTypeId());
                            Log.e("status", appController.getCreateMessageSwitchStatus());
                            Log.e("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject json = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                                        String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                        // On success the dialog closes, the detail box is cleared
                                        // and the list is reloaded through getMessageOfDay, which
                                        // keeps the current row count but sends an empty search
                                        // key.
                                        if (statusCode.equals("200")) {
                                            Toast.makeText(getActivity().getApplicationContext(),jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            details.setText("");
                                            getMessageOfDay();
                                        } else {
                                            Toast.makeText(getActivity().getApplicationContext(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/InsertUpdateMessageofDay");
                        }
                    }
                });

            }
        });
        // Grows the requested row count by 10 and reloads, as long as the stored total is above
        // the current count.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the total saved by getMessageOfDay, not the one Next itself saves. If
                // nothing was stored, Next does nothing.
                String Total_count_message_Dashboard = sharedpreferences.getString("Total_count_message_Dashboard", "");
                // NUM_ITEMS_PAGE starts at 10 and only moves in steps of 10, and never drops below
                // 10 in Prev.
                if (NUM_ITEMS_PAGE >= 10 && !Total_count_message_Dashboard.equals("")) {
                    // Worked example with a stored total of 25. At count 10, 25 > 10, so the count
                    // becomes 20; at 20, 25 > 20, so it becomes 30. At 30, 25 > 30 fails, so no
                    // request is sent and Next is greyed out.
                    if ((Integer.valueOf(Total_count_message_Dashboard)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        // Raised only after the check passes, so a refused click leaves the count
                        // and the counter untouched.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        // Sent after the increment, so the request asks for the new, larger count;
                        // the search box text is kept as the filter.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject json = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (statusCode.equals("200")) {
                                        array_message_list=new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            String detail, messageId, userType, messageStatus;
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            MessagDayPOJO messagDayPOJO = new MessagDayPOJO();
                                            detail=object.getString("DETAIL");
                                            messageId=object.getString("MESSAGEID");
                                            userType=object.getString("USERTYPE");
                                            messageStatus=object.getString("MESSAGESTATUS");
                                            messagDayPOJO.setDetail(detail);
                                            messagDayPOJO.setMessageId(messageId);
                                            messagDayPOJO.setUserType(userType);
                                            messagDayPOJO.setMessageStatus(messageStatus);
                                            array_message_list.add(messagDayPOJO);
                                        }
                                        // This reply's total is saved under its own key, separate
                                        // from the one Next reads. Prev reads this key, which is
                                        // why Prev is enabled only here.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_message_Dashboard", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        Prev.setEnabled(true);
                                        messageDayAdapter=new MessageDayAdapter(getActivity(),array_message_list);
                                        list_message_day.setAdapter(messageDayAdapter);
                                        // Scrolls to the first row of the newly added block: with
                                        // a count of 20 the selection is 20 - 10 = 10, the
                                        // eleventh row.
                                        list_message_day.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                    } else {
                                        String displaymessage;
                                        displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity().getApplicationContext(),displaymessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/GetAllMessageofDayList");
                    } else {
                        // Disabled and greyed. A successful Prev reply enables it again and
                        // restores black text. A successful full reload or first-watcher search
                        // enables it but leaves the grey text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });

        // Shrinks the requested row count by 10 and reloads, stopping at 10.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by a successful Next reply. Prev starts disabled and is
                // enabled only right after that save, so the key is set whenever Prev can be
                // clicked.
                String Total_count_message_Dashboard = sharedpreferences.getString("UPDATED_Total_count_message_Dashboard", "");
                // At count 10 nothing happens. Unlike Next, the count and the counter text are
                // lowered before the total is compared.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Worked example with a stored total of 25 at count 30: the count drops to 20,
                    // and 25 > 20 requests 20 rows; the next click drops it to 10, and 25 > 10
                    // requests 10 rows. With a total of 10 at count 20, the count still drops to
                    // 10, but 10 > 10 fails, so Prev is greyed and nothing is sent.
                    if ((Integer.valueOf(Total_count_message_Dashboard)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject json = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (statusCode.equals("200")) {
                                        array_message_list=new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            String detail, messageId, userType, messageStatus;
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            MessagDayPOJO messagDayPOJO = new MessagDayPOJO();
                                            detail=object.getString("DETAIL");
                                            messageId=object.getString("MESSAGEID");
                                            userType=object.getString("USERTYPE");
                                            messageStatus=object.getString("MESSAGESTATUS");
                                            messagDayPOJO.setDetail(detail);
                                            messagDayPOJO.setMessageId(messageId);
                                            messagDayPOJO.setUserType(userType);
                                            messagDayPOJO.setMessageStatus(messageStatus);
                                            array_message_list.add(messagDayPOJO);
                                        }
                                        messageDayAdapter=new MessageDayAdapter(getActivity(),array_message_list);
                                        list_message_day.setAdapter(messageDayAdapter);
                                        // With a count of 10 this selects row 0; with 20 it
                                        // selects row 10, the same position Next used for that
                                        // count.
                                        list_message_day.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // After a successful step back there is room to go forward
                                        // again, so Next is enabled and its grey text reset.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String displaymessage;
                                        displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity().getApplicationContext(),displaymessage,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/GetAllMessageofDayList");
                    } else {
                        // Disabled and greyed; only a later successful Next reply enables Prev
                        // again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // A second watcher on the same box, so each edit also posts a search using the counter's
        // current text as displayLength. Both watchers replace the adapter, so the list shows
        // whichever of the two replies is handled last.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // Uses the current count, so after paging to 30 this request asks for 30 matching
                // rows.
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchKey",searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                array_message_list=new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    String detail, messageId, userType, messageStatus;
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    MessagDayPOJO messagDayPOJO = new MessagDayPOJO();
                                    detail=object.getString("DETAIL");
                                    messageId=object.getString("MESSAGEID");
                                    userType=object.getString("USERTYPE");
                                    messageStatus=object.getString("MESSAGESTATUS");
                                    messagDayPOJO.setDetail(detail);
                                    messagDayPOJO.setMessageId(messageId);
                                    messagDayPOJO.setUserType(userType);
                                    messagDayPOJO.setMessageStatus(messageStatus);
                                    array_message_list.add(messagDayPOJO);
                                }
                                // Unlike the first watcher, neither the no-data text nor Next is
                                // touched here, on success or on failure.
                                messageDayAdapter=new MessageDayAdapter(getActivity(),array_message_list);
                                list_message_day.setAdapter(messageDayAdapter);
                            } else {
                                String displaymessage;
                                displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity().getApplicationContext(), displaymessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/GetAllMessageofDayList");
            }
        });
        return  view;
    }
    /**
     * Reloads the list with the current counter value and no search key, and saves the reply's
     * total under the key the Next handler compares against. Called once from onCreateView and
     * again after a message is created.
     */
    private void getMessageOfDay(){
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // Read from the counter text, so a reload after creating a message returns as many rows as
        // were requested before, e.g. 30 after two Next clicks.
        params.put("displayLength",display_item_count.getText().toString());
        // Always empty, so a reload drops any filter typed in the search box even though the box
        // keeps its text.
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("DashboardInformation");
                    // the first row carries the status and total count; message rows follow it
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {
                        // Success also clears an earlier no-data state and enables Next; Prev is
                        // left as it was.
                        no_data.setVisibility(View.GONE);
                        list_message_day.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_message_list=new ArrayList<MessagDayPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            String detail, messageId, userType, messageStatus;
                            JSONObject object = jsonArray.getJSONObject(i);
                            MessagDayPOJO messagDayPOJO = new MessagDayPOJO();
                            detail=object.getString("DETAIL");
                            messageId=object.getString("MESSAGEID");
                            userType=object.getString("USERTYPE");
                            messageStatus=object.getString("MESSAGESTATUS");
                            messagDayPOJO.setDetail(detail);
                            messagDayPOJO.setMessageId(messageId);
                            messagDayPOJO.setUserType(userType);
                            messagDayPOJO.setMessageStatus(messageStatus);
                            array_message_list.add(messagDayPOJO);
                        }
                        // Saved as a string; Next parses it with Integer.valueOf, so it must be
                        // numeric text for paging to work.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_message_Dashboard", TOTAL_LIST_ITEMS);
                        // apply starts an asynchronous write and commit then writes synchronously;
                        // the value is readable from sharedpreferences right after either call.
                        editor.apply();
                        editor.commit();
                        messageDayAdapter=new MessageDayAdapter(getActivity(),array_message_list);
                        list_message_day.setAdapter(messageDayAdapter);
                    } else {
                        // A failed reload hides the list, shows the no-data text and disables
                        // Next; Prev and the counter are unchanged.
                        no_data.setVisibility(View.VISIBLE);
                        list_message_day.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String displaymessage;
                        displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // An exception part-way through leaves Next enabled and the old adapter in
                    // place, because the new adapter is set last. A missing TOTALCOUNT after the
                    // rows were read is one such case.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageDashboardDataService.asmx/GetAllMessageofDayList");
    }
}
