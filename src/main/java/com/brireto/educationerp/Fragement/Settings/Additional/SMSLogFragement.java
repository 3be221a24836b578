/*
 * Shows the SMS log for one chosen date in a list, loaded by POST to the GetSmsLogData service and
 * grown or shrunk 10 rows at a time. All wiring happens in onCreateView: the date field opens a
 * picker, the search-log button runs getGeneratedSmSLogData for the first load, Next and Prev
 * change the requested row count, and the search box sends a request on every edit. Each request
 * carries entityId and branchId from the "EducationERP" preferences plus the date, a search key
 * and the row count shown on display_item_count, and each reply handler rebuilds array_sms_log and
 * a new adapter. Totals pass between handlers through two preference keys, so the first load must
 * succeed before Next has a number to compare, and a Next reply must succeed before Prev has one.
 */
package com.brireto.educationerp.Fragement.Settings.Additional;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Settings.Additional.SMSLogSettingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Additional.SMSLogSettingAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMSLogFragement extends Fragment {
    EditText search_text,select_date;
    FloatingActionButton search;
    ListView list_sms_log;
    TextView no_data;

    DatePickerDialog picker;
    /**
     * Number of rows requested. It starts at 10, Next adds 10, and Prev subtracts 10 only while it
     * is above 10, so it never drops below 10. display_item_count mirrors it, and that label's
     * text, not this field, is what requests send as displayLength and what totals are compared
     * against.
     */
    public int NUM_ITEMS_PAGE =10;

    /**
     * TotalCount from the latest first-load or Next reply, kept as the server's string; handlers
     * read the copies stored in preferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;
    AppController appController;

    ImageView close;
    LinearLayout searchview,backBtn,search_log;

    /**
     * Holds the login entity and branch ids sent with every request, plus the two stored totals
     * that drive Next and Prev.
     */
    SharedPreferences sharedpreferences;

    Button Prev,Next,display_item_count;
    /**
     * Shared by all four request builders, each of which replaces it with a fresh map before
     * filling it, so no request carries keys left by an earlier one.
     */
    Map<String, String> params;
    /**
     * Rows of the most recent successful reply; each handler replaces the list rather than
     * appending to it.
     */
    ArrayList<SMSLogSettingPOJO> array_sms_log;
    SMSLogSettingAdapter smsLogSettingAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_sms_log_setting,container, false);
        Typeface bold_style = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController)getActivity().getApplicationContext();

        sharedpreferences =getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        search = (FloatingActionButton) view.findViewById(R.id.fab_search);

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The label starts at "10", so the first load asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled: a successful first load enables Next, and a
        // successful Next reply enables Prev.
        Prev.setEnabled(false);

        Next.setEnabled(false);

        searchview = (LinearLayout) view.findViewById(R.id.searchview);

        search_log = (LinearLayout) view.findViewById(R.id.search_log);

        backBtn = (LinearLayout)view. findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new settings tab fragment replaces this one in R.id.frame; no back-stack entry
                // is added, so the system back key does not return here.
                Fragment fragment= new SystemSettingTabFragement();
                FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();
            }
        });

        search_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select_date is assigned only after this listener is registered; that works
                // because the field is read at click time. Only an empty date is rejected here.
                if (select_date.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Date To View SMS Log", Toast.LENGTH_SHORT).show();
                } else {
                    //api Call
                    getGeneratedSmSLogData();
                }

            }
        });

        list_sms_log = (ListView)view.findViewById(R.id.list_sms_log);
        select_date = (EditText)view.findViewById(R.id.select_date);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the search bar; the close icon hides it again.
                searchview.setVisibility(View.VISIBLE);
            }
        });

        search_text = (EditText)view.findViewById(R.id.search_text);

        close = (ImageView)view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchview.setVisibility(View.GONE);

                // Clearing the text fires the text watcher below, which sends another request with
                // an empty searchKey at the current row count.
                search_text.setText("");
            }
        });

        no_data = (TextView)view.findViewById(R.id.no_data);

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current time serves both as the picker's initial selection and as its upper
                // limit.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // DatePicker months are zero-based, so a month index of 2 becomes
                                // 3; with day 5 the padding below yields "03/05/" followed by the
                                // year.
                                monthOfYear = monthOfYear+1;

                                // Create a month string
                                String smon = monthOfYear + "";

                                // Create a date string
                                String sday = dayOfMonth + "";

                                // Add a leading '0' to month
                                // string if necessary
                                if (monthOfYear < 10)
                                    smon = "0" + monthOfYear;

                                // Add a leading '0' to date
                                // string if necessary
                                if (dayOfMonth < 10)
                                    sday = "0" + dayOfMonth;

                                // Format the selected date as MM/dd/yyyy
                                String dob =  smon + "/" + sday + "/" + year ;


                                // This text is sent unchanged as the date parameter by every
                                // request.
                                select_date.setText(dob);

                            }
                        }, year, month, day);

                // Limiting the picker to the current moment keeps future days from being
                // selectable.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });



        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written by getGeneratedSmSLogData on a successful load, the same step that
                // enables Next; Next and search replies never update it, so it stays the
                // first-load total.
                String totalListItems = sharedpreferences.getString("Total_count_smsLog_setting", "");

                // Always true while Prev keeps the count at 10 or more.
                if (NUM_ITEMS_PAGE >= 10) {

                    // With a stored total of 25: label 10 passes, so 20 rows are requested; label
                    // 20 passes, so 30 are requested; at label 30 the test 25 > 30 fails and Next
                    // is disabled and greyed.
                    if (Integer.valueOf(totalListItems) > Integer.valueOf(display_item_count.getText().toString())){
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;

                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("date", select_date.getText().toString());
                        params.put("searchKey", search_text.getText().toString());
                        // No start position is sent; this length is the only paging parameter, so
                        // each step asks for 10 more rows than the last.
                        params.put("displayLength", display_item_count.getText().toString());

                        PostCallWSTask postCallWS = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject jObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray = jObject.getJSONArray("SystemSettingsInformation");

                                    // Element 0 is a status record, not a log row; rows begin at
                                    // index 1.
                                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                                    String statuscode = jsonobject.getString("StatusCode");
                                    if (statuscode.equals("200")) {

                                        array_sms_log = new ArrayList<>();

                                        // Starting at 1 skips the status record; a reply holding
                                        // only that record leaves an empty list.
                                        for (int i = 1; i < jsonarray.length(); i++) {
                                            JSONObject jsonObject = jsonarray.getJSONObject(i);


                                            SMSLogSettingPOJO Pojo = new SMSLogSettingPOJO();
                                            Pojo.setSmSId(jsonObject.getString("SMSID"));
                                            Pojo.setMobileNo(jsonObject.getString("MOBILENUMBER"));
                                            Pojo.setMessageContent(jsonObject.getString("MESSAGECONTENT"));
                                            Pojo.setMessageDate(jsonObject.getString("MSGDATE"));

                                            array_sms_log.add(Pojo);

                                        }

                                        // The total is read from the first data row and stored
                                        // under a separate key, which Prev reads as its limit.
                                        TOTAL_LIST_ITEMS = jsonarray.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_smsLog_setting", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable only once a Next reply reports
                                        // status 200.
                                        Prev.setEnabled(true);

                                        smsLogSettingAdapter = new SMSLogSettingAdapter(getActivity(), array_sms_log);
                                        list_sms_log.setAdapter(smsLogSettingAdapter);


                                    } else {

                                        String Message = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();


                                    }

                                } catch (Exception e) {
                                    // Failures are only logged; the list and buttons stay as they
                                    // were, although the counter and label were already advanced
                                    // before the request was sent.
                                    e.printStackTrace();

                                }
                            }

                        });


                        postCallWS.execute("https://erp-host.example/services/ManageSystemSettingsService.asmx/GetSmsLogData");



                    }
                    else  {

                        // Once the total is no longer above the label, Next is disabled and
                        // greyed; a successful Prev reply restores both, while a new first load
                        // re-enables it without restoring the colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }


            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This key is written only by a successful Next reply, which is also what enables
                // Prev.
                String ListItems = sharedpreferences.getString("UPDATED_Total_count_smsLog_setting", "");


                if (NUM_ITEMS_PAGE > 10) {
                    // The counter and label drop by 10 before the comparison below, so the reduced
                    // count is both compared and requested. With a total of 25 and label 30: label
                    // 20, 25 > 20, 20 rows requested; next click 10 rows; at 10 the outer test
                    // fails and the click does nothing.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;

                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // When the stored total is not above the reduced count, no request is sent and
                    // the else branch disables and greys Prev instead.
                    if ( Integer.valueOf(ListItems)>Integer.valueOf(display_item_count.getText().toString())) {

                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("date", select_date.getText().toString());
                    params.put("searchKey", search_text.getText().toString());
                    params.put("displayLength", display_item_count.getText().toString());

                    PostCallWSTask postCallWS = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String s) throws JSONException {

                            try {
                                JSONObject jObject = new JSONObject(s);
                                JSONArray jsonarray = jObject.getJSONArray("SystemSettingsInformation");




                                JSONObject jsonobject = jsonarray.getJSONObject(0);
                                String statuscode = jsonobject.getString("StatusCode");
                                if (statuscode.equals("200")) {

                                    array_sms_log = new ArrayList<>();

                                    for (int i = 1; i < jsonarray.length(); i++) {
                                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                                        SMSLogSettingPOJO Pojo = new SMSLogSettingPOJO();
                                        Pojo.setSmSId(jsonObject.getString("SMSID"));
                                        Pojo.setMobileNo(jsonObject.getString("MOBILENUMBER"));
                                        Pojo.setMessageContent(jsonObject.getString("MESSAGECONTENT"));
                                        Pojo.setMessageDate(jsonObject.getString("MSGDATE"));

                                        array_sms_log.add(Pojo);

                                    }

                                    smsLogSettingAdapter = new SMSLogSettingAdapter(getActivity(), array_sms_log);
                                    list_sms_log.setAdapter(smsLogSettingAdapter);

                                    // A reply with fewer rows means more can be requested again,
                                    // so Next is re-enabled and its grey text from the limit
                                    // branch is turned back to black.
                                    Next.setEnabled(true);
                                    Next.setTextColor(Color.parseColor("#000000"));


                                }else

                                {

                                    String Message = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                    Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();


                                }
                            }
                            catch(Exception e)

                            {
                                // Only logged; the counter and label already show the reduced
                                // count.
                                e.printStackTrace();

                            }



                        }
                    });


                    postCallWS.execute("https://erp-host.example/services/ManageSystemSettingsService.asmx/GetSmsLogData");
                } else {


                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                        }
                }

            }
        });
        // Only afterTextChanged acts, sending one request per edit of the search text.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override

            public void afterTextChanged(Editable editable) {

                // Uses whatever date field text is current, even if no date has been picked yet,
                // and the current row count, so filtering keeps the list's present length.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("date", select_date.getText().toString());
                params.put("searchKey", search_text.getText().toString());
                params.put("displayLength", display_item_count.getText().toString());

                PostCallWSTask postCallWS = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jObject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jObject.getJSONArray("SystemSettingsInformation");
                            JSONObject jsonobject = jsonarray.getJSONObject(0);
                            String statuscode = jsonobject.getString("StatusCode");
                            // Unlike the first load, this reply does not touch no_data or list
                            // visibility, the paging buttons or the stored totals; a 200 reply
                            // with no rows simply shows an empty list.
                            if (statuscode.equals("200")) {


                                array_sms_log = new ArrayList<>();

                                for (int i = 1; i < jsonarray.length(); i++) {
                                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                                    SMSLogSettingPOJO Pojo = new SMSLogSettingPOJO();
                                    Pojo.setSmSId(jsonObject.getString("SMSID"));
                                    Pojo.setMobileNo(jsonObject.getString("MOBILENUMBER"));
                                    Pojo.setMessageContent(jsonObject.getString("MESSAGECONTENT"));
                                    Pojo.setMessageDate(jsonObject.getString("MSGDATE"));


                                    array_sms_log.add(Pojo);

                                }

                                smsLogSettingAdapter = new SMSLogSettingAdapter(getActivity(), array_sms_log);
                                list_sms_log.setAdapter(smsLogSettingAdapter);

                            } else {

                                String Message = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();

                            }
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }


                    }
                });


                        postCallWS.execute("https://erp-host.example/services/ManageSystemSettingsService.asmx/GetSmsLogData");

            }
        });

        return view;

    }

    /**
     * First load for the picked date. searchKey is sent empty whatever the search box holds, and
     * the row count comes from the label, which is 10 at start but keeps any value left by paging.
     */
    private void getGeneratedSmSLogData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("date", select_date.getText().toString());
        params.put("searchKey", "");
        params.put("displayLength", display_item_count.getText().toString());

        PostCallWSTask postCallWS = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    JSONArray jsonarray = jObject.getJSONArray("SystemSettingsInformation");




                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                    String statuscode = jsonobject.getString("StatusCode");
                    // Success needs both status 200 and at least one row beyond the status record.
                    if (statuscode.equals("200") && jsonarray.length() > 1) {
                        // On success with rows the list replaces the no-data text; otherwise the
                        // else branch shows the text and hides the list.
                        no_data.setVisibility(View.GONE);
                        list_sms_log.setVisibility(View.VISIBLE);


                        Next.setEnabled(true);

                        array_sms_log = new ArrayList<>();

                        for (int i = 1; i < jsonarray.length(); i++) {
                            JSONObject jsonObject = jsonarray.getJSONObject(i);
                            SMSLogSettingPOJO Pojo = new SMSLogSettingPOJO();
                            Pojo.setSmSId(jsonObject.getString("SMSID"));
                            Pojo.setMobileNo(jsonObject.getString("MOBILENUMBER"));
                            Pojo.setMessageContent(jsonObject.getString("MESSAGECONTENT"));
                            Pojo.setMessageDate(jsonObject.getString("MSGDATE"));

                            array_sms_log.add(Pojo);

                        }

                        // Same layout as the paging responses: the total comes from the first row,
                        // which the condition above guarantees is present.
                        TOTAL_LIST_ITEMS = jsonarray.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Next reads this key as its limit; Next replies and search replies do not
                        // overwrite it.
                        editor.putString("Total_count_smsLog_setting", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();


                        smsLogSettingAdapter = new SMSLogSettingAdapter(getActivity(), array_sms_log);
                        list_sms_log.setAdapter(smsLogSettingAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_sms_log.setVisibility(View.GONE);

                        // Paging forward is blocked when the server reports anything other than
                        // 200, or no rows, for the chosen date.
                        Next.setEnabled(false);

                        String Message = jsonarray.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e) {
                    // Failures are only logged, leaving visibility, buttons and the list
                    // unchanged.
                    e.printStackTrace();


                }
            }
        });


        // All four requests use this endpoint; they differ only in their parameters and in how
        // each reply handler updates the screen.
        postCallWS.execute("https://erp-host.example/services/ManageSystemSettingsService.asmx/GetSmsLogData");
    }

}
