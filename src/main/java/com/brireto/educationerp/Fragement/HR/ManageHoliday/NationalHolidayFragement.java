/*
 * Shows a paged, searchable list of holidays for the active academic year, with buttons to go back
 * to the holiday menu or open the create screen. On start, getActiveAcademicData fetches the
 * active year; its callback stores the year id and then calls getNationalHolidayListData. That
 * load stores the server's total count in shared preferences and enables Next. Next, Prev and the
 * search box each build a new params map and refetch the whole list with displayLength set to the
 * count shown on display_item_count. Each reply replaces the adapter, so the list always holds
 * rows 1..count rather than a single page.
 */
package com.brireto.educationerp.Fragement.HR.ManageHoliday;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.ManageHolidayFragement;
import com.brireto.educationerp.POJO.HR.ManageHoliday.NationalHolidayListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.ManageHoliday.NationalHolidayListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Fragment placed into R.id.frame. Its state is kept in fields shared by all listeners and async
 * callbacks, so each request reads whatever academic year, count and search text are current when
 * it is built.
 */
public class NationalHolidayFragement extends Fragment {

    /**
     * Name of the private preferences file that holds the login entity, branch and role ids, plus
     * the holiday totals that this fragment writes.
     */
    private static final String MY_PREFS_NAME = "EducationERP";
    /**
     * Endpoint that returns the academic year list. Index 1 of its reply is taken as the active
     * year.
     */
    private static final String COMPANY_ACTIVE_ACADEMIC_YEAR = "https://erp-services.example/services/CommonData.asmx/GetAcademicYearList";
    /**
     * Endpoint that returns holidays for an academic year, filtered by searchKey and limited to
     * displayLength rows. All four list requests in this class post to it.
     */
    private static final String COMPANY_NATIONAL_HOLIDAY = "https://erp-services.example/services/ManageHolidayService.asmx/GetAllHolidayList";

    ListView list_national_holiday;
    AppController appController;
    /**
     * Request parameters. The field is reassigned with a fresh map before every request, so an
     * in-flight task keeps the map it was given.
     */
    Map<String, String> params;
    /**
     * Set only after the academic year call succeeds. A list request built before then sends a
     * null academicyearId.
     */
    String active_acdemicID, active_academicName;
    /**
     * Rebuilt from scratch on every successful reply and handed to a new adapter; it is never
     * appended to.
     */
    ArrayList<NationalHolidayListPOJO> array_national_holiday;
    NationalHolidayListAdapter nationalHolidayListAdapter;
    View customView;
    AlertDialog dialog;
    /**
     * Number of rows requested: it starts at 10 and moves in steps of 10. The Prev handler only
     * subtracts while it is above 10, so within this class it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button Prev, Next, create_holiday, display_item_count;
    /**
     * TotalCount from the latest initial or Next reply. It is also copied into preferences,
     * because the button handlers read the total from there.
     */
    public String TOTAL_LIST_ITEMS;
    SharedPreferences sharedpreferences;
    /**
     * Role id read from preferences at view creation. It defaults to 0 when no login role is
     * stored.
     */
    int RoleId;
    EditText searchView;
    TextView no_data;


    /**
     * Inflates the layout, wires every listener and then starts the academic year request. The
     * list is filled later, from network callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_national_holiday, container, false);

        // Every request below reads entity and branch ids from this file. Missing keys fall back
        // to 0.
        sharedpreferences = getContext().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object is cast to AppController. It supplies the quick-menu flag and
        // receives the chosen academic year id.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);

        // The count label doubles as the request size. Every handler parses this text back into an
        // int, so it must always hold a plain number.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay disabled until a list load succeeds. This keeps Next from
        // reading a total that has not been stored yet.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView = (EditText) view.findViewById(R.id.searchView);
        no_data = (TextView) view.findViewById(R.id.no_data);

        ImageView backArrow = (ImageView) view.findViewById(R.id.back_arrow);
        // getQuickMenuFlag can return null. In that case neither branch runs and the arrow keeps
        // the visibility set in the layout.
        if (appController.getQuickMenuFlag() != null) {
            if (appController.getQuickMenuFlag()) {

                backArrow.setVisibility(View.GONE);
            } else {
                backArrow.setVisibility(View.VISIBLE);

            }
        }
        backArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Going back swaps this fragment for a new ManageHolidayFragement in the same
                // container. Nothing from this screen is passed along.
                ManageHolidayFragement Frag = new ManageHolidayFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, Frag);
                fragmentTransaction.commit();

            }
        });

        create_holiday = (Button) view.findViewById(R.id.create_holiday);
        create_holiday.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the create screen in the same frame. This list will be loaded again from
                // scratch when the user returns.
                CreateHolidayFragement frag = new CreateHolidayFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, frag);
                fragmentTransaction.commit();
            }
        });

        list_national_holiday = (ListView) view.findViewById(R.id.list_national_holiday);

        // Only role 2 may create holidays; role 4 also loses the back arrow
        RoleId = sharedpreferences.getInt(getString(R.string.key_login_roleid), 0);
        // Role ids not listed in this chain, including the default 0, leave the create button as
        // the layout defines it.
        if (RoleId == 2) {
            create_holiday.setVisibility(View.VISIBLE);

        } else if (RoleId == 3) {
            create_holiday.setVisibility(View.GONE);

        } else if (RoleId == 4) {
            backArrow.setVisibility(View.GONE);
            create_holiday.setVisibility(View.GONE);

        } else if (RoleId == 5) {
            create_holiday.setVisibility(View.GONE);

        } else if (RoleId == 15000) {
            create_holiday.setVisibility(View.GONE);

        } else if (RoleId == 15001) {
            create_holiday.setVisibility(View.GONE);

        } else if (RoleId == 15002) {
            create_holiday.setVisibility(View.GONE);
        }


        // Starts the load chain. The holiday list is requested only from this call's success
        // callback, because it needs active_acdemicID.
        getActiveAcademicData();


        // Next grows the requested length by 10 and refetches the list. For example, with a total
        // of 25: 10 becomes 20 (25 > 10), then 20 becomes 30 (25 > 20), and the next press finds
        // 25 > 30 false and disables the button.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total written by the initial list load. The key differs from the one the
                // Prev handler reads.
                String TotalItem = sharedpreferences.getString("Total_count_national_holiday", "");
                if (NUM_ITEMS_PAGE >= 10) {
                    // The comparison uses the count before it is increased. A further page is
                    // fetched only while the server reports more rows than are currently
                    // requested.
                    if (Integer.valueOf(TotalItem) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", active_acdemicID);
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent along, so paging keeps the active
                        // filter.
                        params.put("searchKey", searchView.getText().toString());


                        // The callback runs on the UI thread side of PostCallWSTask and touches
                        // views directly. It assumes the fragment is still attached when the reply
                        // arrives.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                                    // Reply layout: element 0 is a status object with StatusCode
                                    // and DisplayMessage, and the holiday rows start at element 1.
                                    JSONArray jsonArrayNationalHoliday = jsonObjectRoot.getJSONArray("HolidayInformation");
                                    JSONObject jsonObjectStatusNationalHoliday = jsonArrayNationalHoliday.getJSONObject(0);
                                    String Status = jsonObjectStatusNationalHoliday.getString("StatusCode");
                                    if (Status.equals("200")) {
                                        array_national_holiday = new ArrayList<NationalHolidayListPOJO>();
                                        // The loop starts at 1 to skip the status object at index
                                        // 0. With only the status entry, the list comes out empty.
                                        for (int i = 1; i < jsonArrayNationalHoliday.length(); i++) {
                                            JSONObject jsonObjectNationalHoliday = jsonArrayNationalHoliday.getJSONObject(i);
                                            final NationalHolidayListPOJO nationalHolidayListPOJO = new NationalHolidayListPOJO();
                                            nationalHolidayListPOJO.setHolidayId(jsonObjectNationalHoliday.getString("HOLIDAYID"));
                                            nationalHolidayListPOJO.setHolidayName(jsonObjectNationalHoliday.getString("HOLIDAYNAME"));
                                            nationalHolidayListPOJO.setRemarks(jsonObjectNationalHoliday.getString("REMARKS"));
                                            nationalHolidayListPOJO.setDiaplayHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEDDMMMYYYY"));
                                            nationalHolidayListPOJO.setHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEMMDDYYYY"));
                                            nationalHolidayListPOJO.setStatus(jsonObjectNationalHoliday.getString("DISPLAYSTATUS"));
                                            array_national_holiday.add(nationalHolidayListPOJO);

                                        }

                                        nationalHolidayListAdapter = new NationalHolidayListAdapter(getActivity(), array_national_holiday);
                                        list_national_holiday.setAdapter(nationalHolidayListAdapter);
                                        // Scrolls to the first row of the newly added block. For a
                                        // count of 20, that is position 10.
                                        list_national_holiday.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // TotalCount is read from the first holiday row at index
                                        // 1, not from the status object.
                                        JSONObject jsonObjectNationalHolidayCount = jsonArrayNationalHoliday.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = jsonObjectNationalHolidayCount.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under the key the Prev handler reads. Prev
                                        // therefore depends on Next having succeeded at least
                                        // once.
                                        editor.putString("UPDATED_Total_count_national_holiday",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev is only enabled after a successful Next, since only
                                        // then is the count above 10.
                                        Prev.setEnabled(true);


                                    } else {
                                        // When the status is not "200", the server's
                                        // DisplayMessage is shown and the list is left as it was.
                                        JSONObject jsonObjectStatusNationalHolidayError = jsonArrayNationalHoliday.getJSONObject(0);
                                        String errormessage = jsonObjectStatusNationalHolidayError.getString("DisplayMessage");
                                        Toast.makeText(getActivity().getApplicationContext(), errormessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Parse or network-shape errors are only printed. The list,
                                    // the count label and the buttons keep their current state,
                                    // even though the count label has already been increased.
                                    e.printStackTrace();
                                }
                            }
                        }).execute(COMPANY_NATIONAL_HOLIDAY);
                    }
                    else
                    {
                        // Reached when the total does not exceed the current count. The button is
                        // greyed out and stays disabled until Prev succeeds.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });


        // Prev shrinks the requested length by 10 and refetches the list. For example, with a
        // count of 30 and a stored total of 25: it goes to 20, 25 > 20 holds, and 20 rows are
        // requested.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total that the Next callback saved.
                String TotalItem = sharedpreferences.getString("UPDATED_Total_count_national_holiday", "");

                // Prev is only active above 10, so the smallest request stays at 10 rows.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // This check runs after the decrement, against the new count.
                    if (Integer.valueOf(TotalItem) > Integer.valueOf(display_item_count.getText().toString())) {


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", active_acdemicID);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());


                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                                    JSONArray jsonArrayNationalHoliday = jsonObjectRoot.getJSONArray("HolidayInformation");
                                    JSONObject jsonObjectStatusNationalHoliday = jsonArrayNationalHoliday.getJSONObject(0);
                                    String Status = jsonObjectStatusNationalHoliday.getString("StatusCode");
                                    if (Status.equals("200")) {
                                        array_national_holiday = new ArrayList<NationalHolidayListPOJO>();
                                        for (int i = 1; i < jsonArrayNationalHoliday.length(); i++) {
                                            JSONObject jsonObjectNationalHoliday = jsonArrayNationalHoliday.getJSONObject(i);
                                            final NationalHolidayListPOJO nationalHolidayListPOJO = new NationalHolidayListPOJO();
                                            nationalHolidayListPOJO.setHolidayId(jsonObjectNationalHoliday.getString("HOLIDAYID"));
                                            nationalHolidayListPOJO.setHolidayName(jsonObjectNationalHoliday.getString("HOLIDAYNAME"));
                                            nationalHolidayListPOJO.setRemarks(jsonObjectNationalHoliday.getString("REMARKS"));
                                            nationalHolidayListPOJO.setDiaplayHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEDDMMMYYYY"));
                                            nationalHolidayListPOJO.setHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEMMDDYYYY"));
                                            nationalHolidayListPOJO.setStatus(jsonObjectNationalHoliday.getString("DISPLAYSTATUS"));
                                            array_national_holiday.add(nationalHolidayListPOJO);

                                        }

                                        nationalHolidayListAdapter = new NationalHolidayListAdapter(getActivity(), array_national_holiday);
                                        list_national_holiday.setAdapter(nationalHolidayListAdapter);
                                        list_national_holiday.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Shrinking the count means there are rows beyond it
                                        // again, so Next is re-enabled and its text colour is
                                        // restored from the grey set on exhaustion.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        JSONObject jsonObjectStatusNationalHolidayError = jsonArrayNationalHoliday.getJSONObject(0);
                                        String errormessage = jsonObjectStatusNationalHolidayError.getString("DisplayMessage");
                                        Toast.makeText(getActivity().getApplicationContext(), errormessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute(COMPANY_NATIONAL_HOLIDAY);
                    }

                    else
                    {
                        // Greys out Prev when the stored total no longer exceeds the reduced
                        // count. The count label has already been decreased at this point.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });

        // Only afterTextChanged does any work. Each edit sends its own request, so replies to
        // quick typing can arrive in any order, and the last one to arrive wins.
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
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", active_acdemicID);
                // Search keeps the current page size rather than resetting it to 10. The paging
                // totals in preferences are not updated by search results.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                            JSONArray jsonArrayNationalHoliday = jsonObjectRoot.getJSONArray("HolidayInformation");
                            JSONObject jsonObjectStatusNationalHoliday = jsonArrayNationalHoliday.getJSONObject(0);
                            String Status = jsonObjectStatusNationalHoliday.getString("StatusCode");
                            if (Status.equals("200")) {
                                // A successful search restores the list, which a failed search or
                                // the initial load may have hidden behind the no-data view.
                                no_data.setVisibility(View.GONE);
                                list_national_holiday.setVisibility(View.VISIBLE);
                                array_national_holiday = new ArrayList<NationalHolidayListPOJO>();

                                for (int i = 1; i < jsonArrayNationalHoliday.length(); i++) {
                                    JSONObject jsonObjectNationalHoliday = jsonArrayNationalHoliday.getJSONObject(i);
                                    final NationalHolidayListPOJO nationalHolidayListPOJO = new NationalHolidayListPOJO();
                                    nationalHolidayListPOJO.setHolidayId(jsonObjectNationalHoliday.getString("HOLIDAYID"));
                                    nationalHolidayListPOJO.setHolidayName(jsonObjectNationalHoliday.getString("HOLIDAYNAME"));
                                    nationalHolidayListPOJO.setRemarks(jsonObjectNationalHoliday.getString("REMARKS"));
                                    nationalHolidayListPOJO.setDiaplayHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEDDMMMYYYY"));
                                    nationalHolidayListPOJO.setHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEMMDDYYYY"));
                                    nationalHolidayListPOJO.setStatus(jsonObjectNationalHoliday.getString("DISPLAYSTATUS"));

                                    array_national_holiday.add(nationalHolidayListPOJO);

                                }
                                nationalHolidayListAdapter = new NationalHolidayListAdapter(getActivity(), array_national_holiday);
                                list_national_holiday.setAdapter(nationalHolidayListAdapter);
                                // The same scroll-to-block rule as paging: with the count at 10,
                                // this selects position 0.
                                list_national_holiday.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                            } else {
                                // On a non-"200" status, the no-data view replaces the list and
                                // the server message is shown.
                                no_data.setVisibility(View.VISIBLE);
                                list_national_holiday.setVisibility(View.GONE);
                                JSONObject jsonObjectStatusNationalHolidayError = jsonArrayNationalHoliday.getJSONObject(0);
                                String errormessage = jsonObjectStatusNationalHolidayError.getString("DisplayMessage");
                                Toast.makeText(getActivity().getApplicationContext(), errormessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute(COMPANY_NATIONAL_HOLIDAY);

            }
        });


        return view;
    }

    /**
     * Posts entity and branch ids to the academic year endpoint. On success it records the year
     * and triggers the holiday list load, so the two requests always run in that order.
     */
    private void getActiveAcademicData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                    // Reply layout: AcademicYearList element 0 is the status, and element 1 is the
                    // year used as active.
                    JSONArray jsonArrayAcademicDate = jsonObjectRoot.getJSONArray("AcademicYearList");
                    JSONObject jsonObjectStatusAcademicDate = jsonArrayAcademicDate.getJSONObject(0);
                    String Status = jsonObjectStatusAcademicDate.getString("StatusCode");
                    if (Status.equals("200")) {
                        JSONObject jsonObjectAcademicDate = jsonArrayAcademicDate.getJSONObject(1);

                        active_acdemicID = jsonObjectAcademicDate.getString("ACADEMICID");
                        active_academicName = jsonObjectAcademicDate.getString("ACADEMICNAME");
                        // The year id is also stored on AppController under a key specific to this
                        // screen, so other screens can read it.
                        appController.setCurrent_AcademicId_NationalHoliday(active_acdemicID);

                        // Chained here so the list request carries a non-null academicyearId.
                        getNationalHolidayListData();

                    } else {
                        JSONObject jsonObjectStatusAcademicDateError = jsonArrayAcademicDate.getJSONObject(0);
                        String errormessage = jsonObjectStatusAcademicDateError.getString("DisplayMessage");
                        // On failure, the list is never requested. Next and Prev then stay
                        // disabled, as set in onCreateView.
                        Toast.makeText(getActivity(), errormessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(COMPANY_ACTIVE_ACADEMIC_YEAR);
    }


    /**
     * The first list load. It uses the current count label (10 on a fresh view) and an empty
     * search key. It also provides the stored total that Next depends on.
     */
    private void getNationalHolidayListData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", active_acdemicID);
        params.put("displayLength", display_item_count.getText().toString());
        // The empty key requests the list without a search filter, whatever the search box
        // currently holds.
        params.put("searchKey", "");


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                    JSONArray jsonArrayNationalHoliday = jsonObjectRoot.getJSONArray("HolidayInformation");
                    JSONObject jsonObjectStatusNationalHoliday = jsonArrayNationalHoliday.getJSONObject(0);
                    String Status = jsonObjectStatusNationalHoliday.getString("StatusCode");
                    if (Status.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_national_holiday.setVisibility(View.VISIBLE);
                        array_national_holiday = new ArrayList<NationalHolidayListPOJO>();
                        for (int i = 1; i < jsonArrayNationalHoliday.length(); i++) {
                            JSONObject jsonObjectNationalHoliday = jsonArrayNationalHoliday.getJSONObject(i);
                            final NationalHolidayListPOJO nationalHolidayListPOJO = new NationalHolidayListPOJO();
                            nationalHolidayListPOJO.setHolidayId(jsonObjectNationalHoliday.getString("HOLIDAYID"));
                            nationalHolidayListPOJO.setHolidayName(jsonObjectNationalHoliday.getString("HOLIDAYNAME"));
                            nationalHolidayListPOJO.setRemarks(jsonObjectNationalHoliday.getString("REMARKS"));
                            nationalHolidayListPOJO.setDiaplayHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEDDMMMYYYY"));
                            nationalHolidayListPOJO.setHolidayDate(jsonObjectNationalHoliday.getString("DISPLAYHOLIDAYDATEMMDDYYYY"));
                            nationalHolidayListPOJO.setStatus(jsonObjectNationalHoliday.getString("DISPLAYSTATUS"));
                            array_national_holiday.add(nationalHolidayListPOJO);

                        }


                        nationalHolidayListAdapter = new NationalHolidayListAdapter(getActivity(), array_national_holiday);
                        list_national_holiday.setAdapter(nationalHolidayListAdapter);
                        // With the initial count of 10, this selects position 0, the top of the
                        // list.
                        list_national_holiday.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                        // The total comes from the first holiday row. It is saved under the key
                        // the Next handler reads.
                        JSONObject jsonObjectNationalHolidayCount = jsonArrayNationalHoliday.getJSONObject(1);
                        TOTAL_LIST_ITEMS = jsonObjectNationalHolidayCount.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_national_holiday", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only once the total it needs has been stored.
                        Next.setEnabled(true);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_national_holiday.setVisibility(View.GONE);
                        // On failure, Next is disabled so it never reads a total that was not
                        // stored.
                        Next.setEnabled(false);
                        JSONObject jsonObjectStatusNationalHolidayError = jsonArrayNationalHoliday.getJSONObject(0);
                        String errormessage = jsonObjectStatusNationalHolidayError.getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), errormessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(COMPANY_NATIONAL_HOLIDAY);
    }
}
