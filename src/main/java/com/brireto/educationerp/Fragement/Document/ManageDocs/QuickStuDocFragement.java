/*
 * Lets a student pick a month, turns it into a first-to-last-day range, and lists that student's
 * documents sent within it. The calendar field's date picker writes the range text into the shared
 * AppController, and the search button reads it back and parses it into month-first from and to
 * dates held in fields. It then fetches the active academic year, and only when that succeeds does
 * it post the document query. Both responses are JSON arrays whose first element carries
 * StatusCode and DisplayMessage and whose later elements carry data. The list view and the no-data
 * label swap visibility by outcome, and the back button swaps this fragment for the dashboard.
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
import android.util.Log;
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
import com.brireto.educationerp.adapter.QuickManageStudentDocMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickStuDocFragement extends Fragment {

    SharedPreferences sharedpreferences;
    TextView search, date_selected;
    /**
     * Month-day-year strings built by the search handler, e.g. 01-01-2024 and 01-31-2024; apiCall
     * sends them as fromDate and toDate, so they must be set before getActiveAcademicYearList
     * runs.
     */
    String passed_from_date, passed_to_date;
    ListView search_employee_docs;
    ArrayList<SearchManageEmployeeDocMAinPOJO> array_emp_docs;
    QuickManageStudentDocMainAdapter searchManageStudentDocMainAdapter;
    public String TOTAL_LIST_ITEMS;
    public int NUM_ITEMS_PAGE = 10;
    TextView no_data, error;
    AppController appController;
    EditText calender_year;
    /**
     * Set from the second element of the academic year response and read by apiCall; it stays null
     * until that response succeeds.
     */
    String active_acdemicID;
    LinearLayout backbtn;
    /**
     * Parameters of the most recent request; each request method replaces the map with a new one
     * before building its task.
     */
    Map<String, String> params;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.quick_fragement_search_employeedocs, container, false);

        // Login entity and branch ids come from this preferences file; a missing key is sent as 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // AppController carries the selected range text from the picker handler to the search
        // handler.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        no_data = rootView.findViewById(R.id.no_data);
        // The no-data label shows and the list stays hidden until a search returns rows.
        no_data.setVisibility(View.VISIBLE);
        search = rootView.findViewById(R.id.search);
        backbtn = rootView.findViewById(R.id.backbtn);
        date_selected = rootView.findViewById(R.id.date_selected);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces whatever occupies the frame container with a new dashboard; the
                // transaction is not added to the back stack.
                fragmentTransaction.replace(R.id.frame, dashboardFragment);
                fragmentTransaction.commit();
            }
        });
        Typeface calender = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        calender_year = rootView.findViewById(R.id.calender_year);
        calender_year.setTypeface(calender);
        search_employee_docs = rootView.findViewById(R.id.search_employee_docs);
        search_employee_docs.setVisibility(View.GONE);

        calender_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date; Calendar.MONTH is zero-based, as the dialog
                // expects.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The dialog reports a zero-based month, so March arrives as 2 and becomes
                        // 3.
                        month = month + 1;

                        String month_text = "" + month;
                        String day_text = "" + day;


                        // Pads to two digits so the string comparisons below match, e.g. 3 becomes
                        // 03.
                        if (month < 10) {
                            month_text = "0" + month;
                        }
                        if (day < 10) {
                            day_text = "0" + day;
                        }

                        // Each branch records the month label and its last day; the labels must
                        // match those the search handler maps back to numbers (March, not Mar), or
                        // no month number is stored for that label.
                        if (month_text.equals("01")) {
                            appController.setCustomMonthText("Jan");
                            appController.setDayofMonthCustom("31");

                        } else if (month_text.equals("02")) {
                            appController.setCustomMonthText("Feb");


                            // Gregorian leap rule: 2024 gives 29, 1900 gives 28 because it divides
                            // by 100 but not 400, and 2000 gives 29.
                            if ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0))) {

                                appController.setDayofMonthCustom("29");
                            } else {
                                appController.setDayofMonthCustom("28");

                            }

                        } else if (month_text.equals("03")) {
                            appController.setCustomMonthText("March");
                            appController.setDayofMonthCustom("31");

                        } else if (month_text.equals("04")) {
                            appController.setCustomMonthText("April");
                            appController.setDayofMonthCustom("30");

                        } else if (month_text.equals("05")) {
                            appController.setCustomMonthText("May");
                            appController.setDayofMonthCustom("31");

                        } else if (month_text.equals("06")) {
                            appController.setCustomMonthText("June");
                            appController.setDayofMonthCustom("30");

                        } else if (month_text.equals("07")) {
                            appController.setCustomMonthText("July");
                            appController.setDayofMonthCustom("31");

                        } else if (month_text.equals("08")) {
                            appController.setCustomMonthText("Aug");
                            appController.setDayofMonthCustom("31");

                        } else if (month_text.equals("09")) {
                            appController.setCustomMonthText("Sep");
                            appController.setDayofMonthCustom("30");

                        } else if (month_text.equals("10")) {
                            appController.setCustomMonthText("Oct");
                            appController.setDayofMonthCustom("31");

                        } else if (month_text.equals("11")) {
                            appController.setCustomMonthText("Nov");
                            appController.setDayofMonthCustom("30");

                        } else if (month_text.equals("12")) {
                            appController.setCustomMonthText("Dec");
                            appController.setDayofMonthCustom("31");
                        }

                        // Only the picked month and year are used; picking Feb 14, 2024 yields Feb
                        // 01,2024 - Feb 29,2024 whatever the day.
                        calender_year.setText(appController.getCustomMonthText() + " 01" + "," + year + " - " + appController.getCustomMonthText() + " " + appController.getDayofMonthCustom() + "," + year);
                        // Saved in AppController so the search handler can read the same text
                        // back.
                        appController.setSelectedCalenderTextview(String.valueOf(calender_year.getText()));
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The range text saved by the picker; the label is updated before the null check,
                // so it is set even when no range exists.
                String Date_selected = appController.getSelectedCalenderTextview();

                date_selected.setText(Date_selected);
                if (Date_selected != null) {

                    // Range text looks like "Mon 01,yyyy - Mon dd,yyyy"
                    String[] from_date_first = Date_selected.split(" ");
                    // For Jan 01,2024 - Jan 31,2024, the space split gives Jan, 01,2024, -, Jan,
                    // 31,2024, so index 1 becomes 01-2024.
                    String from_date_second = from_date_first[1].replace(",", "-");

                    // Splitting on the hyphen leaves " Jan 31,2024"; its space split starts with
                    // an empty string, so index 2 is 31,2024, which becomes 31-2024.
                    String to_date_second = Date_selected.split("-")[1].split(" ")[2].replace(",", "-");

                    // Maps the from-month label back to a two-digit number; the to date reuses it
                    // because the picker always puts both ends in the same month.
                    if (from_date_first[0].equals("Jan")) {
                        appController.setSelectedDateRangePass("01");
                    } else if (from_date_first[0].equals("Feb")) {
                        appController.setSelectedDateRangePass("02");
                    } else if (from_date_first[0].equals("March")) {
                        appController.setSelectedDateRangePass("03");
                    } else if (from_date_first[0].equals("April")) {
                        appController.setSelectedDateRangePass("04");
                    } else if (from_date_first[0].equals("May")) {
                        appController.setSelectedDateRangePass("05");
                    } else if (from_date_first[0].equals("June")) {
                        appController.setSelectedDateRangePass("06");
                    } else if (from_date_first[0].equals("July")) {
                        appController.setSelectedDateRangePass("07");
                    } else if (from_date_first[0].equals("Aug")) {
                        appController.setSelectedDateRangePass("08");
                    } else if (from_date_first[0].equals("Sep")) {
                        appController.setSelectedDateRangePass("09");
                    } else if (from_date_first[0].equals("Oct")) {
                        appController.setSelectedDateRangePass("10");
                    } else if (from_date_first[0].equals("Nov")) {
                        appController.setSelectedDateRangePass("11");
                    } else if (from_date_first[0].equals("Dec")) {
                        appController.setSelectedDateRangePass("12");
                    }

                    // With the example above this gives 01-01-2024 and 01-31-2024, month first.
                    passed_from_date = appController.getSelectedDateRangePass() + "-" + from_date_second;

                    passed_to_date = appController.getSelectedDateRangePass() + "-" + to_date_second;

                    // Starts the two-step fetch; the document query runs only from the academic
                    // year callback.
                    getActiveAcademicYearList();
                } else {
                    Toast.makeText(appController, "Please Select Date Range First", Toast.LENGTH_SHORT).show();
                }


            }
        });

        return rootView;
    }
    /**
     * Posts the entity and branch ids to the academic year service. On StatusCode 200 it takes
     * ACADEMICID from element 1 and calls apiCall. A non-200 status shows DisplayMessage as a
     * toast. Any parse error, including an array with fewer than two elements, is caught and only
     * printed, so the list stays as it was.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject response_object = new JSONObject(jsonFromNet);
                    JSONArray academic_list = response_object.getJSONArray("AcademicYearList");
                    // Element 0 is the status record; the academic year itself is read from
                    // element 1 only.
                    if (String.valueOf(academic_list.getJSONObject(0).getString("StatusCode")).equals("200")) {
                        active_acdemicID = academic_list.getJSONObject(1).getString("ACADEMICID");

                        apiCall();
                    } else {
                        String status_message = academic_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), status_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }
    /**
     * Posts the ids, the active academic year, the logged-in student id and the from and to dates
     * to the student document service, then fills the list from the reply. Each row object's
     * template id, title, send date and academic, batch, course and section names go into one
     * item.
     */
    public void apiCall() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", active_acdemicID);
        params.put("studentId", appController.getLogin_studentID());
        params.put("fromDate", passed_from_date);
        params.put("toDate", passed_to_date);
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject output = new JSONObject(jsonFromNet);
                    Log.e("Response ", output.toString());
                    JSONArray employee_doc_list = output.getJSONArray("StudentDocumentInformation");

                    // Only a 200 status shows the list; any other status falls to the message
                    // check below.
                    if (String.valueOf(employee_doc_list.getJSONObject(0).getString("StatusCode")).equals("200")) {

                      no_data.setVisibility(View.GONE);
                      search_employee_docs.setVisibility(View.VISIBLE);



                        // A new list and adapter are built on each success, so earlier results are
                        // replaced rather than appended.
                        array_emp_docs = new ArrayList<>();

                        // Starts at 1 because element 0 holds the status, not a document.
                        for (int j = 1; j < employee_doc_list.length(); j++) {
                            JSONObject main_object = employee_doc_list.getJSONObject(j);

                            SearchManageEmployeeDocMAinPOJO searchManageEmployeeDocMAinPOJO = new SearchManageEmployeeDocMAinPOJO();

                            searchManageEmployeeDocMAinPOJO.setTemplateId(main_object.getString("TEMPLETEID"));
                            searchManageEmployeeDocMAinPOJO.setTITLE(main_object.getString("TITLE"));
                            searchManageEmployeeDocMAinPOJO.setDISPLAYSENDDATE(main_object.getString("DISPLAYSENDDATE"));

                            searchManageEmployeeDocMAinPOJO.setACADEMICNAME(main_object.getString("ACADEMICNAME"));
                            searchManageEmployeeDocMAinPOJO.setBATCHNAME(main_object.getString("BATCHNAME"));
                            searchManageEmployeeDocMAinPOJO.setCOURSENAME(main_object.getString("COURSENAME"));
                            searchManageEmployeeDocMAinPOJO.setSECTIONNAME(main_object.getString("SECTIONNAME"));
                            array_emp_docs.add(searchManageEmployeeDocMAinPOJO);
                        }
                        searchManageStudentDocMainAdapter = new QuickManageStudentDocMainAdapter(getActivity(), array_emp_docs);
                        search_employee_docs.setAdapter(searchManageStudentDocMainAdapter);

                    }
                    else {
                        String status_code = employee_doc_list.getJSONObject(0).getString("DisplayMessage");
                        // This exact message means an empty result and shows the no-data label;
                        // any other message appears as a toast and leaves the views unchanged.
                        if (status_code.equals("No data available in table"))
                        {
                            no_data.setVisibility(View.VISIBLE);
                            search_employee_docs.setVisibility(View.GONE);
                        }
                        else {
                            Toast.makeText(getActivity(), status_code, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Missing keys or malformed JSON end up here and are only printed, leaving the
                    // previous list on screen.
                    e.printStackTrace();
                }
            }
        });

        task.execute("https://school-portal.example/services/ManageStudentDocsService.asmx/GetDocumentListForStudent");
    }
}
