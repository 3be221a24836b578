/*
 * Shows one user's login records for a chosen day in a list, fetched by posting to a login-history
 * web service. Every fetch builds the same parameter map from the stored entity, branch and user
 * ids plus the shared Current_Date, row count and search text. It then parses the reply into
 * LoginHistoryPOJO rows for LoginHistoryAdapter. Paging grows or shrinks the requested row count
 * in steps of ten rather than moving an offset, and the total count is kept in shared preferences
 * between calls. Today's records load once when the view is created; later loads come from the
 * search, paging and text-filter controls.
 */
package com.brireto.educationerp.Fragement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.POJO.LoginHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.LoginHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold the inflated views plus request state that all listeners share: the row count,
 * the request date and the last parameter map. Each handler therefore works from whatever the
 * previous one left behind.
 */
public class LoginHistoryFragement extends Fragment {

    FloatingActionButton search;
    Button Next;
    Button Prev;
    /**
     * Total row count reported by the last successful initial or Next fetch, kept as text and also
     * copied into shared preferences so the other handler can compare against it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested per fetch. It starts at ten and moves by ten, so it is a running
     * length from the first row, not a page index. It is mirrored in display_item_count, whose
     * text is what actually goes into each request.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button display_item_count;
    LinearLayout searchview;
    LinearLayout search_history;
    EditText search_text;
    ArrayList<LoginHistoryPOJO> array_login_history;
    ListView list_login_history;
    ImageView close;
    TextView no_data;
    /**
     * Rebuilt from scratch before each request, so no keys carry over between calls.
     */
    Map<String, String> params;
    LoginHistoryAdapter loginHistoryAdapter;
    AppController appController;
    /**
     * Request date in MM/dd/yyyy with zero-padded month and day, the form sent to the service; the
     * date shown on screen uses a different pattern.
     */
    String Current_Date;
    EditText select_date;
    SharedPreferences sharedpreferences;
    /**
     * Display date pattern read from preferences, defaulting to dd/MM/yyyy; it is only used to
     * format the date shown in select_date.
     */
    String shared_short_date;

    EditText searchView;
    DatePickerDialog picker;

    public LoginHistoryFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragement_login_history, container, false);

        Typeface header1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The cast works only if the application class is AppController; it supplies the date
        // conversion used by the picker.
        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));


        search = (FloatingActionButton) rootView.findViewById(R.id.fab_search);
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // The count button shows the current request length, and its text is read back as
        // displayLength in every request.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled by a successful initial load and
        // Prev by a successful Next fetch.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchview = (LinearLayout) rootView.findViewById(R.id.searchview);
        select_date = (EditText) rootView.findViewById(R.id.select_date);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only reveals the search bar; typing in it is what sends filtered requests.
                searchview.setVisibility(View.VISIBLE);
            }
        });

        search_text = (EditText) rootView.findViewById(R.id.search_text);


        close = (ImageView) rootView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchview.setVisibility(View.GONE);
                // Clearing the text fires the TextWatcher below, so closing the search bar also
                // sends a fresh request with an empty search key.
                search_text.setText("");
            }
        });

        no_data = (TextView) rootView.findViewById(R.id.no_data);

        search_history = (LinearLayout) rootView.findViewById(R.id.search_history);

        search_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field stays empty until a date is picked, so reloading needs a pick first.
                // The check only guards against an empty field; the date actually sent comes from
                // Current_Date.
                if (select_date.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please Enter Date", Toast.LENGTH_SHORT).show();
                } else {
                    // This reload ignores search_text and always sends an empty search key.
                    getCurrentDateLoginHistory();
                }

            }
        });

        list_login_history = (ListView) rootView.findViewById(R.id.list_login_history);

        final Calendar cldr = Calendar.getInstance();

        int day = cldr.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1 before formatting.
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);


        // Today's date as MM/dd/yyyy for the service request
        int monthpic=month + 1;

        String currentmm = ""+monthpic;
        String currentdd = ""+day;

        // Zero-pad to two digits. Month index 2 becomes 3 and then "03", and day 5 becomes "05",
        // so Current_Date reads 03/05 followed by the four-digit year.
        if (monthpic < 10) {
            currentmm = "0" + monthpic;
        }

        if (day < 10) {
            currentdd = "0" + day;
        }

        Current_Date = currentmm+"/"+currentdd+"/"+year;

        // Initial load for today with no filter; the total count stored by this call is what the
        // Next handler later pages against.
        getCurrentDateLoginHistory();

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);


                // Opens on today's date. The listener stores the chosen day in Current_Date but
                // does not fetch, so the search button must be pressed to load that day.
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Same zero-padding as the initial date, keeping Current_Date in
                                // MM/dd/yyyy whatever day is picked.
                                int mon=monthOfYear + 1;

                                String currentmm = ""+mon;
                                String currentdd = ""+dayOfMonth;

                                if (mon < 10) {
                                    currentmm = "0" + mon;
                                }

                                if (dayOfMonth < 10) {
                                    currentdd = "0" + dayOfMonth;
                                }

                                Current_Date = currentmm+"/"+currentdd+"/"+year;
                                // Only the displayed text is converted to the user's pattern;
                                // Current_Date keeps the request format.
                                select_date.setText(appController.ConvertDate(Current_Date, "MM/dd/yyyy", shared_short_date));
                            }
                        }, mYear, mMonth, mDay);
                // Caps the picker at the current moment so no future day can be chosen.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total written by the initial load. Next always compares against this key, not
                // the one its own fetch updates.
                String count1 = sharedpreferences.getString("Total_count_login_history","");

                // NUM_ITEMS_PAGE never drops below ten through these handlers, so this test passes
                // on every press.
                if(NUM_ITEMS_PAGE >= 10 ) {

                    int itemCount = Integer.valueOf(count1);

                    // Grows only while more rows exist than are shown. With a total of 25 and 10
                    // shown, 25 > 10 gives a request for 20, and the next press (25 > 20) asks for
                    // 30. The third press finds 25 > 30 false and disables Next.
                    if(itemCount > Integer.valueOf(display_item_count.getText().toString())) {

                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        params = new HashMap<String, String>();
                        // Each id defaults to 0 when it is not stored in preferences.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        // displayLength is the new, larger count, so the service returns the first
                        // N rows and the list is rebuilt from them rather than appended to.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current filter text and chosen date carry over, so paging stays
                        // within the filtered results for that day.
                        params.put("searchKey", search_text.getText().toString());
                        params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                        params.put("searchDate",Current_Date);

                        new PostCallWSTask(getActivity(),
                                params,
                                new GetJSONListener() {

                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                        try {
                                            // Extract JSON array from the response
                                            JSONObject jObj = new JSONObject(jsonFromNet);

                                            final JSONArray jsonArray = jObj.getJSONArray("LoginHistoryInformation");

                                            // Element 0 carries the status and message, and record
                                            // rows start at index 1, which is why the loop below
                                            // starts there.
                                            String status = jsonArray.getJSONObject(0).getString("StatusCode");

                                            // Status is compared as text, so only the exact string
                                            // 200 counts as success.
                                            if (status.equals("200")) {
                                                array_login_history = new ArrayList<>();
                                                for (int i=1;i < jsonArray.length();i++) {
                                                    JSONObject fineobj = jsonArray.getJSONObject(i);

                                                    LoginHistoryPOJO loginHistoryPOJO = new LoginHistoryPOJO();

                                                    loginHistoryPOJO.setDisplayLoginDate(fineobj.getString("LOGINDATE"));
                                                    loginHistoryPOJO.setDisplayLogoutDate(fineobj.getString("LOGOUTTIME"));
                                                    loginHistoryPOJO.setUserLocation(fineobj.getString("USERLOCATION"));
                                                    loginHistoryPOJO.setSourceIP(fineobj.getString("SOURCEIP"));
                                                    loginHistoryPOJO.setBrowser(fineobj.getString("BROWSER"));
                                                    loginHistoryPOJO.setPlatform(fineobj.getString("PLATFORM"));

                                                    array_login_history.add(loginHistoryPOJO);
                                                }

                                                // The total is read from the first record row and
                                                // stored under the UPDATED key that the Prev handler
                                                // reads.
                                                TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                                                SharedPreferences.Editor editor = sharedpreferences.edit();

                                                editor.putString("UPDATED_Total_count_login_history", TOTAL_LIST_ITEMS);

                                                editor.apply();
                                                editor.commit();

                                                // Once more rows have been shown, Prev can shrink
                                                // the list again.
                                                Prev.setEnabled(true);

                                                // A new adapter over a new list replaces the whole
                                                // display.
                                                loginHistoryAdapter = new LoginHistoryAdapter(getActivity(), array_login_history);
                                                list_login_history.setAdapter(loginHistoryAdapter);

                                            }

                                            else {
                                                // On any non-200 status the list stays as it was and
                                                // the service's message is shown.
                                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            // Parse failures, such as a missing key, are printed
                                            // and swallowed, leaving the screen unchanged.
                                            e.printStackTrace();
                                        }


                                    }
                                }

                        ).execute("https://erp-service.example/services/LoginHistoryService.asmx/GetLoginHistory");


                    }else {
                        // Reached when the total no longer exceeds the shown count; NUM_ITEMS_PAGE
                        // is left as it is here.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total stored by the last successful Next fetch.
                String count = sharedpreferences.getString("UPDATED_Total_count_login_history","");

                // At ten rows there is nothing to shrink, so the press does nothing.
                if(NUM_ITEMS_PAGE > 10) {

                    // The count is lowered and shown before the comparison. A 30-row view over a
                    // total of 25 becomes 20, and since 25 > 20 it refetches 20 rows.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    int itemCount = Integer.valueOf(count);

                    if(itemCount > Integer.valueOf(display_item_count.getText().toString())){

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());
                        params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                        params.put("searchDate",Current_Date);

                        new PostCallWSTask(getActivity(),
                                params,
                                new GetJSONListener() {

                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                        try {
                                            // Extract JSON array from the response
                                            JSONObject jObj = new JSONObject(jsonFromNet);

                                            final JSONArray jsonArray = jObj.getJSONArray("LoginHistoryInformation");

                                            String status = jsonArray.getJSONObject(0).getString("StatusCode");

                                            if (status.equals("200")) {
                                                array_login_history = new ArrayList<>();
                                                for (int i=1;i < jsonArray.length();i++) {
                                                    JSONObject fineobj = jsonArray.getJSONObject(i);

                                                    LoginHistoryPOJO loginHistoryPOJO = new LoginHistoryPOJO();

                                                    loginHistoryPOJO.setDisplayLoginDate(fineobj.getString("LOGINDATE"));
                                                    loginHistoryPOJO.setDisplayLogoutDate(fineobj.getString("LOGOUTTIME"));
                                                    loginHistoryPOJO.setUserLocation(fineobj.getString("USERLOCATION"));
                                                    loginHistoryPOJO.setSourceIP(fineobj.getString("SOURCEIP"));
                                                    loginHistoryPOJO.setBrowser(fineobj.getString("BROWSER"));
                                                    loginHistoryPOJO.setPlatform(fineobj.getString("PLATFORM"));

                                                    array_login_history.add(loginHistoryPOJO);
                                                }
                                                loginHistoryAdapter = new LoginHistoryAdapter(getActivity(), array_login_history);
                                                list_login_history.setAdapter(loginHistoryAdapter);

                                                // Shrinking always leaves room to grow again, so
                                                // Next is re-enabled and its text color reset.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));


                                            }

                                            else {
                                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                }

                        ).execute("https://erp-service.example/services/LoginHistoryService.asmx/GetLoginHistory");

                    }
                    else {
                        // Reached when the total does not exceed the lowered count; no request is
                        // sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                    }


                }

            }
        });

        // Every edit sends a request, one per keystroke, with the full current text as searchKey.
        search_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Uses the current row count, so filtering keeps the depth reached by paging.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", search_text.getText().toString());
                params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                params.put("searchDate",Current_Date);

                new PostCallWSTask(getActivity(),
                        params,
                        new GetJSONListener() {

                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    // Extract JSON array from the response
                                    JSONObject jObj = new JSONObject(jsonFromNet);

                                    final JSONArray jsonArray = jObj.getJSONArray("LoginHistoryInformation");

                                    String status = jsonArray.getJSONObject(0).getString("StatusCode");

                                    if (status.equals("200")) {
                                        // Unlike the paging handlers, the filter toggles the
                                        // empty-state view: the list on success, no_data on any
                                        // other status.
                                        no_data.setVisibility(View.GONE);
                                        list_login_history.setVisibility(View.VISIBLE);
                                        array_login_history = new ArrayList<>();
                                        for (int i=1;i < jsonArray.length();i++) {
                                            JSONObject fineobj = jsonArray.getJSONObject(i);

                                            LoginHistoryPOJO loginHistoryPOJO = new LoginHistoryPOJO();

                                            loginHistoryPOJO.setDisplayLoginDate(fineobj.getString("LOGINDATE"));
                                            loginHistoryPOJO.setDisplayLogoutDate(fineobj.getString("LOGOUTTIME"));
                                            loginHistoryPOJO.setUserLocation(fineobj.getString("USERLOCATION"));
                                            loginHistoryPOJO.setSourceIP(fineobj.getString("SOURCEIP"));
                                            loginHistoryPOJO.setBrowser(fineobj.getString("BROWSER"));
                                            loginHistoryPOJO.setPlatform(fineobj.getString("PLATFORM"));

                                            array_login_history.add(loginHistoryPOJO);
                                        }
                                        // Neither stored total nor the paging buttons are updated
                                        // here, so paging keeps comparing against counts from
                                        // earlier loads.
                                        loginHistoryAdapter = new LoginHistoryAdapter(getActivity(), array_login_history);
                                        list_login_history.setAdapter(loginHistoryAdapter);
                                    }

                                    else {
                                        no_data.setVisibility(View.VISIBLE);
                                        list_login_history.setVisibility(View.GONE);
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }

                ).execute("https://erp-service.example/services/LoginHistoryService.asmx/GetLoginHistory");

            }

        });

        return rootView;
    }

    /**
     * Loads the first rows for Current_Date with no search filter. On success it records the total
     * under Total_count_login_history and enables Next; on failure it shows no_data and disables
     * Next. It runs once on view creation and again from the search button.
     */
    private void getCurrentDateLoginHistory() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // Always empty here, even if search text has been typed.
        params.put("searchKey", "");
        params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("searchDate",Current_Date);

        new PostCallWSTask(getActivity(),
                params,
                new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            // Extract JSON array from the response
                            JSONObject jObj = new JSONObject(jsonFromNet);

                            final JSONArray jsonArray = jObj.getJSONArray("LoginHistoryInformation");

                            String status = jsonArray.getJSONObject(0).getString("StatusCode");

                            if (status.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_login_history.setVisibility(View.VISIBLE);
                                // Enabled before the rows are parsed, so Next is already available
                                // even when the parse then fails.
                                Next.setEnabled(true);
                                array_login_history = new ArrayList<>();
                                for (int i=1;i < jsonArray.length();i++) {
                                    JSONObject fineobj = jsonArray.getJSONObject(i);

                                    LoginHistoryPOJO loginHistoryPOJO = new LoginHistoryPOJO();

                                    loginHistoryPOJO.setDisplayLoginDate(fineobj.getString("LOGINDATE"));
                                    loginHistoryPOJO.setDisplayLogoutDate(fineobj.getString("LOGOUTTIME"));
                                    loginHistoryPOJO.setUserLocation(fineobj.getString("USERLOCATION"));
                                    loginHistoryPOJO.setSourceIP(fineobj.getString("SOURCEIP"));
                                    loginHistoryPOJO.setBrowser(fineobj.getString("BROWSER"));
                                    loginHistoryPOJO.setPlatform(fineobj.getString("PLATFORM"));

                                    array_login_history.add(loginHistoryPOJO);
                                }

                                // Guarded: with only the status element present the total becomes
                                // "0", and Next's first press then finds 0 > 10 false and disables
                                // itself.
                                TOTAL_LIST_ITEMS = jsonArray.length() > 1 ? jsonArray.getJSONObject(1).getString("TotalCount") : "0";

                                SharedPreferences.Editor editor = sharedpreferences.edit();

                                // This is the key read by the Next handler, separate from the one
                                // Next itself writes.
                                editor.putString("Total_count_login_history", TOTAL_LIST_ITEMS);

                                editor.apply();
                                editor.commit();

                                loginHistoryAdapter = new LoginHistoryAdapter(getActivity(), array_login_history);
                                list_login_history.setAdapter(loginHistoryAdapter);
                            }

                            else {
                                no_data.setVisibility(View.VISIBLE);
                                list_login_history.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A failed parse leaves the list, no_data and Next in whatever state
                            // the previous load set.
                            e.printStackTrace();
                        }


                    }
                }

        ).execute("https://erp-service.example/services/LoginHistoryService.asmx/GetLoginHistory");
    }

}
