/*
 * Lets the user pick a month and lists the employee documents a web service returns for that
 * month. Picking a date turns it into a range string from the first to the last day of that month,
 * which is stored on the shared AppController. The search handler reads that string back and
 * parses it into month-day-year from and to dates. apiCall then posts those dates, with ids from
 * shared preferences, through PostCallWSTask. The JSON reply either fills the ListView through
 * QuickManageEmployeeDocMainAdapter or shows the no-data label or a toast.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.POJO.Document.ManageDocs.SearchManageEmployeeDocMAinPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.QuickManageEmployeeDocMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickEmpDocFragement extends Fragment {
    TextView no_data;
    public int NUM_ITEMS_PAGE = 10;
    public String TOTAL_LIST_ITEMS;
    ListView search_employee_docs;
    EditText calender_year;
    TextView error;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt from scratch on each successful response, so an earlier search's rows never carry
     * over.
     */
    ArrayList<SearchManageEmployeeDocMAinPOJO> array_emp_docs;
    QuickManageEmployeeDocMainAdapter searchManageEmployeeDocMainAdapter;
    AppController appController;
    /**
     * calender_year_str holds the short-label range handed to AppController; passed_from_date and
     * passed_to_date are set by the search handler just before apiCall reads them.
     */
    String calender_year_str, passed_from_date, passed_to_date;
    LinearLayout backbtn;
    TextView search, date_selected;

    /**
     * A new map is built on every apiCall, so each request carries only the current ids and dates.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.quick_fragement_search_employeedocs, container, false);
        // apiCall later reads the login entity, branch and employee ids from this preferences
        // file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        // The no-data label starts visible and the list hidden; only a reply with status "200"
        // swaps them.
        no_data.setVisibility(View.VISIBLE);

        search = (TextView) rootView.findViewById(R.id.search);
        backbtn = (LinearLayout) rootView.findViewById(R.id.backbtn);
        date_selected = (TextView) rootView.findViewById(R.id.date_selected);

        // When the quick-menu flag is set the back button is hidden, so the dashboard is reached
        // some other way.
        if (appController.getQuickMenuFlag()) {
            backbtn.setVisibility(View.GONE);
        }

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever is in R.id.frame with the dashboard; the transaction is not
                // added to the back stack.
                Fragment fragement = new DashboardFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.replace(R.id.frame, fragement);
                tx.commit();
            }
        });

        Typeface font_aws = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf");

        calender_year = (EditText) rootView.findViewById(R.id.calender_year);
        calender_year.setTypeface(font_aws);

        search_employee_docs = (ListView) rootView.findViewById(R.id.search_employee_docs);
        search_employee_docs.setVisibility(View.GONE);

        calender_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so adding one gives 1 to 12 for the
                        // string keys below.
                        month = month + 1;
                        String month_key = month + "";
                        String day_key = dayOfMonth + "";

                        // Zero-padding lets the key match "01" to "09" in the chain below.
                        if (month < 10) {
                            month_key = "0" + month;
                        }
                        if (dayOfMonth < 10) {
                            day_key = "0" + dayOfMonth;
                        }

                        String month_name = "";
                        if (month_key.equals("01")) {
                            month_name = "January";
                            // Each branch stores two values: a month label that the search handler
                            // later parses, and the month's last day. For March to July that label
                            // is the full month name, and the search handler matches it in that
                            // form.
                            appController.setCustomMonthText("Jan");
                            appController.setDayofMonthCustom("31");
                        } else if (month_key.equals("02")) {
                            appController.setCustomMonthText("Feb");
                            month_name = "February";
                            // Gregorian leap-year rule: 2024 and 2000 give 29 days, while 1900 and
                            // 2023 give 28.
                            if ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0))) {
                                appController.setDayofMonthCustom("29");
                            } else {
                                appController.setDayofMonthCustom("28");
                                appController.setDayofMonthCustom("28");
                            }
                        } else if (month_key.equals("03")) {
                            month_name = "March";
                            appController.setCustomMonthText("March");
                            appController.setDayofMonthCustom("31");
                        } else if (month_key.equals("04")) {
                            month_name = "April";
                            appController.setCustomMonthText("April");
                            appController.setDayofMonthCustom("30");
                        } else if (month_key.equals("05")) {
                            month_name = "May";
                            appController.setCustomMonthText("May");
                            appController.setDayofMonthCustom("31");
                        } else if (month_key.equals("06")) {
                            month_name = "June";
                            appController.setCustomMonthText("June");
                            appController.setDayofMonthCustom("30");
                        } else if (month_key.equals("07")) {
                            month_name = "July";
                            appController.setCustomMonthText("July");
                            appController.setDayofMonthCustom("31");
                        } else if (month_key.equals("08")) {
                            month_name = "August";
                            appController.setCustomMonthText("Aug");
                            appController.setDayofMonthCustom("31");
                        } else if (month_key.equals("09")) {
                            month_name = "September";
                            appController.setCustomMonthText("Sep");
                            appController.setDayofMonthCustom("30");
                        } else if (month_key.equals("10")) {
                            month_name = "October";
                            appController.setCustomMonthText("Oct");
                            appController.setDayofMonthCustom("31");
                        } else if (month_key.equals("11")) {
                            month_name = "November";
                            appController.setCustomMonthText("Nov");
                            appController.setDayofMonthCustom("30");
                        } else if (month_key.equals("12")) {
                            month_name = "December";
                            appController.setCustomMonthText("Dec");
                            appController.setDayofMonthCustom("31");
                        }

                        // Example: picking a day in February 2023 yields "Feb 01,2023 - Feb
                        // 28,2023". The search handler depends on this exact spacing, comma and
                        // dash layout.
                        calender_year_str = appController.getCustomMonthText() + " 01," + year + " - " + appController.getCustomMonthText() + " " + appController.getDayofMonthCustom() + "," + year;

                        // The visible field uses the full month name, such as "February 01,2023 -
                        // February 28,2023", while the stored copy keeps the short label.
                        calender_year.setText(month_name + " 01," + year + " - " + month_name + " " + appController.getDayofMonthCustom() + "," + year);

                        // Hands the range to the search click through AppController rather than
                        // through the EditText.
                        appController.setSelectedCalenderTextview(String.valueOf(calender_year_str));
                    }
                }, year, month, day);
                datePicker.show();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedCalenderTextview = appController.getSelectedCalenderTextview();
                // Shows the stored range as-is before it is checked for null.
                date_selected.setText(selectedCalenderTextview);
                // With no stored range, only a toast appears and no request is sent.
                if (selectedCalenderTextview != null) {
                    // For "Feb 01,2023 - Feb 28,2023", splitting on spaces gives ["Feb",
                    // "01,2023", "-", "Feb", "28,2023"], so from_date becomes "01-2023".
                    String[] parts = selectedCalenderTextview.split(" ");
                    String from_date = parts[1].replace(",", "-");
                    // Splitting on the dash gives " Feb 28,2023" as the second piece. Splitting
                    // that on spaces starts with an empty string, which is why index 2 holds
                    // "28,2023"; the result becomes "28-2023".
                    String[] to_date_parts = selectedCalenderTextview.split("-");
                    String to_date_split = to_date_parts[1].split(" ")[2].replace(",", "-");

                    // Maps the month label back to a two-digit month. The labels must match those
                    // set in onDateSet; an unmatched label leaves whatever value AppController
                    // already holds.
                    if (parts[0].equals("Jan")) {
                        appController.setSelectedDateRangePass("01");
                    } else if (parts[0].equals("Feb")) {
                        appController.setSelectedDateRangePass("02");
                    } else if (parts[0].equals("March")) {
                        appController.setSelectedDateRangePass("03");
                    } else if (parts[0].equals("April")) {
                        appController.setSelectedDateRangePass("04");
                    } else if (parts[0].equals("May")) {
                        appController.setSelectedDateRangePass("05");
                    } else if (parts[0].equals("June")) {
                        appController.setSelectedDateRangePass("06");
                    } else if (parts[0].equals("July")) {
                        appController.setSelectedDateRangePass("07");
                    } else if (parts[0].equals("Aug")) {
                        appController.setSelectedDateRangePass("08");
                    } else if (parts[0].equals("Sep")) {
                        appController.setSelectedDateRangePass("09");
                    } else if (parts[0].equals("Oct")) {
                        appController.setSelectedDateRangePass("10");
                    } else if (parts[0].equals("Nov")) {
                        appController.setSelectedDateRangePass("11");
                    } else if (parts[0].equals("Dec")) {
                        appController.setSelectedDateRangePass("12");
                    }

                    // Continuing the example, this gives "02-01-2023" and "02-28-2023"
                    // (month-day-year).
                    passed_from_date = appController.getSelectedDateRangePass() + "-" + from_date;
                    passed_to_date = appController.getSelectedDateRangePass() + "-" + to_date_split;

                    apiCall();
                } else {
                    Toast.makeText(appController, "Please Select Date Range First", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    public void apiCall() {
        params = new HashMap<String, String>();
        // Missing preference keys fall back to 0 for the entity and branch ids and "0" for the
        // employee id, so the request is still sent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("fromDate", passed_from_date);
        params.put("toDate", passed_to_date);

        // The listener receives the service's reply as text and parses it here.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject resp = new JSONObject(jsonFromNet);
                    // The first array element is a status record carrying StatusCode and
                    // DisplayMessage; document rows follow it.
                    JSONArray details_list = resp.getJSONArray("EmployeeDocumentInformation");
                    if (details_list.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        search_employee_docs.setVisibility(View.VISIBLE);

                        array_emp_docs = new ArrayList<>();
                        // Starts at 1 to skip the status record. A reply holding only that record
                        // produces an empty adapter but still shows the list.
                        for (int i = 1; i < details_list.length(); i++) {
                            JSONObject obj = details_list.getJSONObject(i);
                            SearchManageEmployeeDocMAinPOJO searchManageEmployeeDocMAinPOJO = new SearchManageEmployeeDocMAinPOJO();
                            // Keys are read exactly as the service spells them, including
                            // TEMPLETEID. A missing key throws and ends parsing before the adapter
                            // is set.
                            searchManageEmployeeDocMAinPOJO.setTemplateId(obj.getString("TEMPLETEID"));
                            searchManageEmployeeDocMAinPOJO.setTITLE(obj.getString("TITLE"));
                            searchManageEmployeeDocMAinPOJO.setDISPLAYSENDDATE(obj.getString("DISPLAYSENDDATE"));
                            array_emp_docs.add(searchManageEmployeeDocMAinPOJO);
                        }
                        searchManageEmployeeDocMainAdapter = new QuickManageEmployeeDocMainAdapter(getActivity(), array_emp_docs);
                        search_employee_docs.setAdapter(searchManageEmployeeDocMainAdapter);
                    } else {
                        // error display
                        String error = details_list.getJSONObject(0).getString("DisplayMessage");
                        // This particular message means an empty result, so the no-data label is
                        // shown instead of a toast; any other message is shown to the user.
                        if (error.equals("No data available in table")) {
                            no_data.setVisibility(View.VISIBLE);
                            search_employee_docs.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    // Malformed JSON, an empty array or a missing key ends up here. The exception
                    // is only printed, and the screen keeps its previous state.
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageEmployeeDocsService.asmx/GetDocumentListForEmployee");
    }
}
