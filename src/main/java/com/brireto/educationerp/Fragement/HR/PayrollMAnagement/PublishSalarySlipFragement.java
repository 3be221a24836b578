/*
 * Screen for listing published salary slips and publishing a new one, paged and searchable. On
 * creation it fetches the current salary structure ID, and only then loads the first page of
 * published slips, because every list request sends that ID. The create button opens a dialog that
 * loads year and month choices. The spinner listeners write the selection into the shared
 * AppController, and the publish button validates and posts it. Next, Prev and the search box all
 * call the same list service with a growing displayLength, and the total row count is passed
 * between handlers through SharedPreferences.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.FillMOnthPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.FillYearPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.PublishedSalaryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.FillMonthAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.FilleYearAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.PublishedSalaryAdapter;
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
 * Fragment whose whole setup runs in onCreateView: views, listeners and the first service calls
 * are all wired there, and every web call posts form parameters through PostCallWSTask and parses
 * the JSON in its callback.
 */
public class PublishSalarySlipFragement extends Fragment {

    /**
     * Root view of the publish dialog, re-inflated on each click of the create button so the
     * dialog's views are fresh each time.
     */
    View customView;
    SharedPreferences sharedpreferences;
    /**
     * Shared parameter map, reassigned to a new HashMap before each service call, so a call never
     * reuses an earlier request's keys.
     */
    Map<String, String> params;
    EditText searchView;
    /**
     * ID of the current salary structure, filled by the first service call in onCreateView; it
     * stays null until that call returns with status 200.
     */
    String Active_SalaryStructureID;
    Spinner year_spinner,month_spinner;
    /**
     * Total row count from the last list response, read from the first data row and written to
     * SharedPreferences for the paging buttons.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested from the server, starting at 10 and moved in steps of 10 by Next
     * and Prev; the list always shows rows 1..NUM_ITEMS_PAGE rather than a single page.
     */
    public int NUM_ITEMS_PAGE = 10;
    DatePickerDialog picker;
    /**
     * Date pattern the user prefers for display, read from preferences with dd/MM/yyyy as the
     * default.
     */
    String shared_short_date;
    EditText publish_date;
    /**
     * Publish date in the MM/dd/yyyy form sent to the server, kept apart from the EditText, which
     * shows the converted display form.
     */
    String publish_date_str;
    AlertDialog dialog;
    ArrayList<FillMOnthPOJO> array_month_list;
    ArrayList<FillYearPOJO> array_year_list;
    ArrayList<PublishedSalaryPOJO> array_publish_salary;
    FillMonthAdapter fillMonthAdapter;
    FilleYearAdapter filleYearAdapter;
    PublishedSalaryAdapter publisheddSalaryAdapter;
    TextView error,no_data;
    ImageView close;
    AppController appController;
    Button Prev, Next,create_publish_Slip;
    /**
     * Button that shows the current displayLength; its text is also read back as the value sent to
     * the server, so it must always hold a plain integer.
     */
    Button   display_item_count;
    ListView list_publish_Salary;

    public PublishSalarySlipFragement() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, wires every listener and starts the salary structure request, whose
     * callback loads the first list page; the view is returned before any network result arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragement_publish_salaryslip, container, false);

        // Entity, branch and user IDs for every request, plus the paging totals, all live in this
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The key for the display date pattern comes from a string resource; if nothing is stored,
        // dates display as dd/MM/yyyy.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        // AppController is the application object; it holds the date converter and the spinner
        // selections shared between this fragment's listeners.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Paging buttons start disabled; GetPublishSalarySlipData enables Next once the first page
        // loads with status 200.
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count=(Button)rootView.findViewById(R.id.display_item_count);

        // Seeds the count button with 10 so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        list_publish_Salary=(ListView)rootView.findViewById(R.id.list_publish_Salary);
        searchView=(EditText)rootView.findViewById(R.id.searchView);
        no_data=(TextView)rootView.findViewById(R.id.no_data);

        // Back arrow replaces the content frame with the payroll management fragment instead of
        // popping the back stack.
        ImageView back_arrow=(ImageView)rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayrolManageFragement payrolManageFragement = new PayrolManageFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, payrolManageFragement);
                fragmentTransaction.commit();
            }
        });

        // Create button builds the publish dialog, starts the year and month requests and wires
        // validation, all anew on every click.
        create_publish_Slip=(Button)rootView.findViewById(R.id.create_publish_Slip);
        create_publish_Slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the AlertDialog supplies the container.
                customView = inflater.inflate(R.layout.create_popup_publish_salary, null);
                alert.setView(customView);
                dialog = alert.create();
                dialog.show();

                // Validation message is hidden until the publish button finds a missing field.
                error=(TextView)customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    } });

                 // Spinners are bound to adapters only after their service calls return, so they
                 // stay empty until then.
                 year_spinner=(Spinner)customView.findViewById(R.id.year_spinner);
                 month_spinner=(Spinner)customView.findViewById(R.id.month_spinner);
                publish_date=(EditText)customView.findViewById(R.id.publish_date);

                LinearLayout publish_popup_btn=(LinearLayout)customView.findViewById(R.id.publish_popup_btn);

                // Tapping the date field opens a date picker that starts on today's date.
                publish_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, and DatePickerDialog expects it that way,
                        // so it is passed through unchanged.
                        int cday = c.get(Calendar.DAY_OF_MONTH);
                        int cmonth = c.get(Calendar.MONTH);
                        int cyear = c.get(Calendar.YEAR);
                        picker = new DatePickerDialog(getActivity(),
                                new DatePickerDialog.OnDateSetListener() {


                                    // Builds the server date string from the picked values and
                                    // shows a converted copy in the field.
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // monthOfYear is zero-based, so 1 is added; for example
                                        // monthOfYear 1 and dayOfMonth 5 become "02" and "05"
                                        // after the zero padding below.
                                        String month = "" + (monthOfYear + 1);
                                        String day = "" + dayOfMonth;

                                        // Single-digit month and day get a leading zero so the
                                        // string always matches MM/dd/yyyy exactly.
                                        if ((monthOfYear + 1) < 10) {

                                            month = "0" + (monthOfYear + 1);
                                        }
                                        if (dayOfMonth < 10) {

                                            day = "0" + dayOfMonth;
                                        }

                                        // Display Selected date in TextView
                                        publish_date_str = month + "/"
                                                + day + "/" + year;
                                        // Converts from MM/dd/yyyy into the user's short display
                                        // pattern; publish_date_str keeps the server form for the
                                        // request.
                                        publish_date.setText(appController.ConvertDate(publish_date_str, "MM/dd/yyyy", shared_short_date));
                                    }

                                }, cyear, cmonth, cday);
                        picker.show();

                    }
                });

                // Year list request is scoped by entity, branch and the current salary structure
                // ID.
                params=new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Holds null if the dialog opens before the structure request has returned.
                params.put("currentsalarystructureId",Active_SalaryStructureID);

                // In every response here, element 0 of the array carries StatusCode and
                // DisplayMessage, and data rows start at index 1.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonobj = new JSONObject(jsonFromNet);
                            JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                            String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                            if (StatusCode.equals("200")) {


                                    // Loop starts at 1 to skip the status element; each row
                                    // supplies one year string.
                                    array_year_list = new ArrayList<>();

                                    // set value
                                    for (int i = 1; i < mainObj.length(); i++) {

                                        JSONObject jobs = mainObj.getJSONObject(i);
                                        FillYearPOJO fillYearPOJO = new FillYearPOJO();

                                        fillYearPOJO.setSalaryYear(jobs.getString("SALARYYEAR"));
                                        array_year_list.add(fillYearPOJO);


                                    }
                                // A placeholder entry is inserted at position 0, so spinner
                                // position 0 always means no year was chosen, and the publish
                                // check relies on that.
                                FillYearPOJO fillYearPOJO = new FillYearPOJO();
                                fillYearPOJO.setSalaryYear("Select Year *");

                                array_year_list.add(0,fillYearPOJO);

                                // Adapter is rebuilt from the new list on every response.
                                filleYearAdapter = new FilleYearAdapter(getActivity(), array_year_list);
                                year_spinner.setAdapter(filleYearAdapter);


                            } else {
                                String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/SalarySlipService.asmx/FillYearList");

                // Month list request sends no parameters at all.
                params=new HashMap<String, String>();

                // Month rows carry a name and an ID; no placeholder is added here, so the list is
                // shown just as the server sends it.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonobj = new JSONObject(jsonFromNet);
                            JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                            String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                            if (StatusCode.equals("200")) {


                                // Fresh list on each response, so the month spinner's positions
                                // match array_month_list one for one.
                                array_month_list = new ArrayList<>();

                                // set value
                                for (int i = 1; i < mainObj.length(); i++) {

                                    JSONObject jobs = mainObj.getJSONObject(i);
                                    FillMOnthPOJO fillMonthPOJO = new FillMOnthPOJO();

                                    fillMonthPOJO.setMonthName(jobs.getString("MONTHNAME"));
                                    fillMonthPOJO.setMonthId(jobs.getString("MONTHID"));

                                    array_month_list.add(fillMonthPOJO);


                                }

                                // Binding the adapter makes the spinner fire onItemSelected for
                                // position 0, which records the first month in AppController.
                                fillMonthAdapter = new FillMonthAdapter(getActivity(), array_month_list);
                                month_spinner.setAdapter(fillMonthAdapter);


                            } else {
                                String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/SalarySlipService.asmx/FillMonthList");

                // Records the chosen year position in AppController; the year value is stored only
                // for real entries, since position 0 is the placeholder.
                year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        appController.setFillYearPos(position);

                        // Position 0 leaves the earlier stored year unchanged, but the publish
                        // check looks at the position first, so a stale year is not sent.
                        if(position>0) {
                            appController.setFillYearId(array_year_list.get(position).getSalaryYear());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });



                // Every month selection, including the first automatic one, copies the month's ID
                // and name into AppController.
                month_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The position indexes array_month_list directly, because the month
                        // adapter was built from that same list without a placeholder.
                        appController.setFillMonthID(array_month_list.get(position).getMonthId());
                        appController.setFillMOnthName(array_month_list.get(position).getMonthName());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                // Checks year, month and date in that order and shows only the first missing
                // field; when all three are present it posts the publish request.
                publish_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Position 0 is the Select Year placeholder inserted above.
                        if(appController.getFillYearPos()==0)
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Year is Required");
                        }
                        else if(appController.getFillMonthID().equals("0"))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Month is Required");
                        }
                        else if(publish_date.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Date is Required");
                        }
                        else
                        {
                            // Hides any earlier validation message before sending.
                            error.setVisibility(View.GONE);

                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // Month and year come from AppController, where the spinner listeners
                            // stored them, not from the spinners themselves.
                            params.put("month", appController.getFillMonthID());
                            params.put("year", appController.getFillYearId());
                            params.put("currentsalarystructureId", Active_SalaryStructureID);
                            // Sends the MM/dd/yyyy string, not the displayed text, so the server
                            // always receives one fixed format.
                            params.put("publishDate", publish_date_str);
                            // The user ID is included, unlike the list requests, so the publish is
                            // tied to the logged-in user.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject jsonobj = new JSONObject(jsonFromNet);
                                        JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                                        String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                                        if (StatusCode.equals("200")) {
                                            String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), StatusMessage, Toast.LENGTH_SHORT).show();

                                            // On success the dialog closes and the list is
                                            // reloaded from the first request shape, so the new
                                            // slip shows up.
                                            dialog.dismiss();

                                            // Clears the date field, which is part of the
                                            // dismissed dialog; the next click inflates a new one
                                            // anyway.
                                            publish_date.setText("");

                                            // Reload sends an empty searchKey and the current
                                            // displayLength, so any search text typed earlier is
                                            // not applied.
                                            GetPublishSalarySlipData();


                                        } else {
                                            String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), StatusMessage, Toast.LENGTH_SHORT).show();

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-portal.example/services/SalarySlipService.asmx/PublishSalarySlipDetail");

                        }

                    }
                });


            }
        });

        // First request on screen creation fetches the current salary structure, which all later
        // list and publish requests depend on.
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                    // This service answers under SalaryStructureInformation, not
                    // SalarySlipInformation.
                    JSONArray mainObj = jsonobj.getJSONArray("SalaryStructureInformation");

                    String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                    if (StatusCode.equals("200")) {

                        // The structure ID is read from the first data row, index 1, right after
                        // the status element.
                        Active_SalaryStructureID = mainObj.getJSONObject(1).getString("SALARYSTRUCTUREID");

                        // The list is loaded only here, after the ID is known, so the first list
                        // request never sends a null structure ID.
                        GetPublishSalarySlipData();

                    } else {
                        // On a non-200 status only the message is shown; the list is never
                        // requested and stays empty.
                        String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");

        // Next grows the requested row count by 10 while the stored total is larger than the
        // current count, then reloads the whole list.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total stored by GetPublishSalarySlipData, with "0" when nothing is stored, in
                // which case the button is disabled on the first click.
                String total_count = sharedpreferences.getString("Total_count_publish_salary", "0");
                if (NUM_ITEMS_PAGE >= 10) {
                    // Example: total 25 and count 10 gives a request for 20 rows; then 25 > 20
                    // gives 30; then 25 > 30 fails and Next is disabled.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count changes before the request, so the button text and
                        // displayLength already hold the new value when it is sent.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params=new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("currentsalarystructureId",Active_SalaryStructureID);
                        params.put("searchKey",searchView.getText().toString());
                        // displayLength is read back from the button text just updated, so the
                        // server returns rows 1..N, not only the new ten.
                        params.put("displayLength",display_item_count.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                                    JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                                    String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                                    if(StatusCode.equals("200"))
                                    {

                                        // The whole list is replaced with the bigger result set
                                        // rather than appended to.
                                        array_publish_salary = new ArrayList<>();

                                        // set value
                                        for (int i = 1; i < mainObj.length(); i++) {

                                            JSONObject jobs = mainObj.getJSONObject(i);
                                            PublishedSalaryPOJO publishedSalaryPOJO = new PublishedSalaryPOJO();

                                            publishedSalaryPOJO.setSalaryMonth(jobs.getString("SALARYMONTH"));
                                            publishedSalaryPOJO.setSalaryYear(jobs.getString("SALARYYEAR"));
                                            publishedSalaryPOJO.setPublishDate(jobs.getString("DISPLAYPUBLISHDATE"));
                                            publishedSalaryPOJO.setPublishStatus(jobs.getString("PUBLISHSTATUS"));

                                            array_publish_salary.add(publishedSalaryPOJO);


                                        }
                                        publisheddSalaryAdapter = new PublishedSalaryAdapter(getActivity(), array_publish_salary);
                                        list_publish_Salary.setAdapter(publisheddSalaryAdapter);

                                        // Scrolls to the first row of the newly added block; for
                                        // example a count of 20 selects position 10.
                                        list_publish_Salary.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // TotalCount is read from the first data row, so the
                                        // response must hold at least one row or this throws and
                                        // is caught below.
                                        TOTAL_LIST_ITEMS = mainObj.getJSONObject(1).getString("TotalCount");


                                        // Stored under a separate key that Prev reads, leaving the
                                        // key written by the initial load in place.
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_publish_salary", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // After a successful step forward there is always an
                                        // earlier page, so Prev is enabled.
                                        Prev.setEnabled(true);


                                    }
                                    else
                                    {
                                        String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllPublishSalarySlipList");

                    } else {
                        // Once all rows are loaded, Next is disabled and its text color changed;
                        // Prev's callback restores both.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Prev shrinks the requested count by 10 and reloads, as long as more than 10 rows are
        // shown.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total stored by the Next callback; the default is an empty string,
                // which Integer.valueOf cannot parse.
                String total_count = sharedpreferences.getString("UPDATED_Total_count_publish_salary", "");

                // At 10 rows nothing happens, because the count never goes below the starting page
                // size.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count drops before the check, so the comparison below uses the smaller
                    // value; for example 30 becomes 20.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // With total 25 and new count 20 the list reloads with 20 rows; if the total
                    // is not larger, Prev is disabled without a reload.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {

                        params=new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("currentsalarystructureId",Active_SalaryStructureID);
                        params.put("searchKey",searchView.getText().toString());
                        params.put("displayLength",display_item_count.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                                    JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                                    String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                                    if(StatusCode.equals("200"))
                                    {

                                        array_publish_salary = new ArrayList<>();

                                        // set value
                                        for (int i = 1; i < mainObj.length(); i++) {

                                            JSONObject jobs = mainObj.getJSONObject(i);
                                            PublishedSalaryPOJO publishedSalaryPOJO = new PublishedSalaryPOJO();

                                            publishedSalaryPOJO.setSalaryMonth(jobs.getString("SALARYMONTH"));
                                            publishedSalaryPOJO.setSalaryYear(jobs.getString("SALARYYEAR"));
                                            publishedSalaryPOJO.setPublishDate(jobs.getString("DISPLAYPUBLISHDATE"));
                                            publishedSalaryPOJO.setPublishStatus(jobs.getString("PUBLISHSTATUS"));

                                            array_publish_salary.add(publishedSalaryPOJO);


                                        }
                                        publisheddSalaryAdapter = new PublishedSalaryAdapter(getActivity(), array_publish_salary);
                                        list_publish_Salary.setAdapter(publisheddSalaryAdapter);

                                        // Same scroll rule as Next: a count of 20 selects position
                                        // 10, the start of the last block of ten.
                                        list_publish_Salary.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // Moving back means more rows remain ahead, so Next is
                                        // re-enabled and its text color restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    }
                                    else
                                    {
                                        String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllPublishSalarySlipList");

                    } else {
                        // Prev is disabled and its text color changed once the shrunk count
                        // reaches or passes the total.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Each edit of the search text sends a new list request; only afterTextChanged does any
        // work.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke starts its own request, and the callbacks replace the list in
                // whatever order they return.
                params=new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("currentsalarystructureId",Active_SalaryStructureID);
                params.put("searchKey",searchView.getText().toString());
                // Keeps the current page size, so a search returns up to the same number of rows
                // that is shown now.
                params.put("displayLength",display_item_count.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonobj = new JSONObject(jsonFromNet);
                            JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                            String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");
                            // Unlike the paging handlers, search switches between the list and the
                            // no-data view, and it does not update the stored total or the paging
                            // buttons.
                            if(StatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_publish_Salary.setVisibility(View.VISIBLE);
                                array_publish_salary = new ArrayList<>();

                                // set value
                                for (int i = 1; i < mainObj.length(); i++) {

                                    JSONObject jobs = mainObj.getJSONObject(i);
                                    PublishedSalaryPOJO publishedSalaryPOJO = new PublishedSalaryPOJO();

                                    publishedSalaryPOJO.setSalaryMonth(jobs.getString("SALARYMONTH"));
                                    publishedSalaryPOJO.setSalaryYear(jobs.getString("SALARYYEAR"));
                                    publishedSalaryPOJO.setPublishDate(jobs.getString("DISPLAYPUBLISHDATE"));
                                    publishedSalaryPOJO.setPublishStatus(jobs.getString("PUBLISHSTATUS"));

                                    array_publish_salary.add(publishedSalaryPOJO);


                                }
                                publisheddSalaryAdapter = new PublishedSalaryAdapter(getActivity(), array_publish_salary);
                                list_publish_Salary.setAdapter(publisheddSalaryAdapter);


                            }
                            else
                            {
                                // A non-200 status, for example when no rows match, hides the list
                                // and shows the no-data text.
                                no_data.setVisibility(View.VISIBLE);
                                list_publish_Salary.setVisibility(View.GONE);
                                String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllPublishSalarySlipList");

            }
        });

        // The view is returned at once; all data arrives later through the callbacks set up above.
        return rootView;
    }
    /**
     * Loads the list with an empty search key and the current displayLength, stores the total for
     * Next, and toggles the list, no-data view and Next button by status.
     */
    private void GetPublishSalarySlipData() {
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("currentsalarystructureId",Active_SalaryStructureID);
        // An empty search key, so this call always lists all slips for the current structure,
        // whatever is typed in the search box.
        params.put("searchKey","");
        // Uses the count on the button, so after paging the reload keeps the rows already shown.
        params.put("displayLength",display_item_count.getText().toString());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                    JSONArray mainObj = jsonobj.getJSONArray("SalarySlipInformation");

                    String StatusCode = mainObj.getJSONObject(0).getString("StatusCode");

                    // Status 200 shows the list and enables Next; any other status hides it and
                    // disables Next.
                    if(StatusCode.equals("200"))
                    {

                        no_data.setVisibility(View.GONE);
                        list_publish_Salary.setVisibility(View.VISIBLE);
                        // Next is enabled before the total is known; its click handler then
                        // compares against the total stored below.
                        Next.setEnabled(true);
                        array_publish_salary = new ArrayList<>();

                        // set value
                        for (int i = 1; i < mainObj.length(); i++) {

                            JSONObject jobs = mainObj.getJSONObject(i);
                            PublishedSalaryPOJO publishedSalaryPOJO = new PublishedSalaryPOJO();

                            publishedSalaryPOJO.setSalaryMonth(jobs.getString("SALARYMONTH"));
                            publishedSalaryPOJO.setSalaryYear(jobs.getString("SALARYYEAR"));
                            publishedSalaryPOJO.setPublishDate(jobs.getString("DISPLAYPUBLISHDATE"));
                            publishedSalaryPOJO.setPublishStatus(jobs.getString("PUBLISHSTATUS"));

                            array_publish_salary.add(publishedSalaryPOJO);


                        }
                        // A new adapter replaces the old one, so the list shows exactly this
                        // response's rows.
                        publisheddSalaryAdapter = new PublishedSalaryAdapter(getActivity(), array_publish_salary);
                        list_publish_Salary.setAdapter(publisheddSalaryAdapter);


                        // Total comes from the first data row, the same spot as in the Next
                        // callback.
                        TOTAL_LIST_ITEMS = mainObj.getJSONObject(1).getString("TotalCount");


                        // Stored under the key that the Next handler reads; the Prev handler reads
                        // the other key, written by Next.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_publish_salary", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();


                    }
                    else
                    {
                        no_data.setVisibility(View.VISIBLE);
                        list_publish_Salary.setVisibility(View.GONE);
                        // With no data there is nothing to page through, so Next is disabled here.
                        Next.setEnabled(false);
                        String StatusMessage = mainObj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusMessage,Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllPublishSalarySlipList");

    }
}
