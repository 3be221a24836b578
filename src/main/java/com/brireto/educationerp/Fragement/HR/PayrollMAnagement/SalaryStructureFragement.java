/*
 * Shows a pageable, searchable list of salary structures fetched from a web service, and lets the
 * user create a new structure through a dialog. onCreateView wires the views, starts two
 * background requests (a calendar end date and the first rows of the list) and attaches the
 * handlers. Each request is a PostCallWSTask whose listener parses the JSON reply and updates the
 * widgets when it completes. Paging grows the requested displayLength in steps of ten and
 * refetches from the top, and the server's total count is kept in SharedPreferences between calls.
 * The create dialog takes the minimum dates for its pickers from displayEndDate and the chosen
 * start date, submits the new structure, and reloads the list on success.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.app.DatePickerDialog;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.SalaryStructurePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.SalaryStructureAdapter;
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
 * Each server reply handled here is a JSON object whose named array holds a status record at index
 * 0 (StatusCode, and DisplayMessage on failure), followed by data rows from index 1. This is why
 * the parsing loops start at 1. All the handlers share the params field and rebuild it before each
 * request.
 */
public class SalaryStructureFragement extends Fragment {

    /**
     * Rows from the most recent successful fetch. Each fetch replaces this list rather than
     * appending to it, and the adapter is recreated around the new list.
     */
    ArrayList<SalaryStructurePOJO> array_salary_structure;
    ListView list_salary_structure;
    SalaryStructureAdapter salaryStructureAdapter;
    /**
     * searchView's text is sent as searchkey by the paging and search requests. The other three
     * are found in the create dialog, so they are null until CreatSalaryStructure runs.
     */
    EditText searchView, new_structure_name, start_date, end_date;
    /**
     * Request body for the next PostCallWSTask. Every handler reassigns it before building its own
     * request, so it only ever holds the latest request's values.
     */
    Map<String, String> params;
    ImageView back_arrow, close;
    AlertDialog dialog;
    SharedPreferences sharedpreferences;
    /**
     * Root of the create dialog's layout, set by CreatSalaryStructure. The local of the same name
     * in onCreateView holds the fragment's own layout instead.
     */
    View customView;
    /**
     * display_item_count shows the cumulative number of rows requested. Its text, not
     * NUM_ITEMS_PAGE, is what gets parsed, compared and sent as displayLength.
     */
    Button create_salary_structure, Prev, Next, display_item_count;
    /**
     * Rows requested so far, moving in steps of ten. Next adds 10, and Prev subtracts 10 only when
     * the count is above 10, so it never drops below 10. The server is asked for the first
     * NUM_ITEMS_PAGE rows, not for a single page.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount from the last successful list or Next reply. It is also copied into
     * SharedPreferences, where the paging handlers read it.
     */
    public String TOTAL_LIST_ITEMS;
    TextView error, no_data;
    LinearLayout create_popup_structure;
    DatePickerDialog picker;
    /**
     * start_date_str and end_date_str keep the picked dates in MM/dd/yyyy, the form sent to the
     * server, while the EditTexts show them in the user's short pattern. displayEndDate is filled
     * by CalenderValidationDate, is split as MM/dd/yyyy, and sets the lower bound of the start
     * picker.
     */
    String start_date_str, end_date_str, validation_startDate, validation_EndDate, displayEndDate = "";
    AppController appController;
    /**
     * Pattern used to display the picked dates, read from preferences with dd/MM/yyyy as the
     * fallback.
     */
    String shared_short_date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View customView = inflater.inflate(R.layout.fragement_salarstructure_hr, container, false);

        // The application object is cast to AppController because both date pickers use its
        // ConvertDate.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(String.valueOf(getString(R.string.short_display_date)), "dd/MM/yyyy"));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Started before the views are found. Its reply only writes displayEndDate, which the
        // start date picker reads when tapped. Until that reply arrives displayEndDate stays
        // empty, and the picker falls back to today.
        CalenderValidationDate();

        searchView = (EditText) customView.findViewById(R.id.searchView);
        Prev = (Button) customView.findViewById(R.id.btn_prev);
        Next = (Button) customView.findViewById(R.id.btn_next);
        display_item_count = (Button) customView.findViewById(R.id.display_item_count);
        // Seeds the count label with 10, which the first list request sends as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        //defaultly set false
        Prev.setEnabled(false);
        // Next is turned on by getSalaryStructureDataList once a list arrives, and turned off
        // again when that loader gets a non-200 status.
        Next.setEnabled(false);
        no_data = (TextView) customView.findViewById(R.id.no_data);

        list_salary_structure = (ListView) customView.findViewById(R.id.list_salary_structure);

        create_salary_structure = (Button) customView.findViewById(R.id.create_salary_structure);
        create_salary_structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatSalaryStructure();
            }
        });
        back_arrow = (ImageView) customView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this screen swaps the payroll management fragment into R.id.frame. The
                // transaction is not added to the back stack.
                PayrolManageFragement payrolManageFragement = new PayrolManageFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, payrolManageFragement);
                fragmentTransaction.commit();
            }
        });
        // Loads the first NUM_ITEMS_PAGE rows with an empty search key. This call also stores the
        // total count that Next compares against.
        getSalaryStructureDataList();

        Next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Total saved under this key by
                                        // getSalaryStructureDataList. The comparison below parses
                                        // it, so this path needs a number stored there by an
                                        // earlier successful load.
                                        String str = sharedpreferences.getString("Total_count_salarystructure", "");
                                        if (NUM_ITEMS_PAGE >= 10) {
                                            // Fetches more only while the total exceeds the rows
                                            // already requested. With a total of 25, the count
                                            // goes from 10 to 20, then from 20 to 30. At 30 the
                                            // test 25 > 30 fails, so Next is disabled and greyed.
                                            if (Integer.valueOf(str) > Integer.valueOf(display_item_count.getText().toString())) {
                                                // The count grows before the request, so
                                                // displayLength asks for the larger set, for example
                                                // 20 instead of 10.
                                                NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                                                display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                                                params = new HashMap<>();
                                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                                params.put("displayLength", display_item_count.getText().toString());
                                                params.put("searchkey", searchView.getText().toString());
                                                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                                    @Override
                                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                                        try {
                                                            JSONObject responseObject = new JSONObject(jsonFromNet);
                                                            JSONArray data_array = responseObject.getJSONArray("SalaryStructureInformation");
                                                            JSONObject data_array1 = data_array.getJSONObject(0);
                                                            String StatusCode = data_array1.getString("StatusCode");

                                                            if (StatusCode.equals("200")) {
                                                                array_salary_structure = new ArrayList<SalaryStructurePOJO>();
                                                                // Rows start at index 1 because index 0 is the
                                                                // status record.
                                                                for (int i = 1; i < data_array.length(); i++) {
                                                                    JSONObject data_object = data_array.getJSONObject(i);
                                                                    SalaryStructurePOJO salaryStructurePOJO = new SalaryStructurePOJO();
                                                                    salaryStructurePOJO.setSalaryStructureID(data_object.getString("SALARYSTRUCTUREID"));
                                                                    salaryStructurePOJO.setSalaryStuructureName(data_object.getString("STRUCTURENAME"));
                                                                    salaryStructurePOJO.setDisplayStartDate(data_object.getString("DISPLAYSTARTDATE"));
                                                                    salaryStructurePOJO.setDisplatEndDate(data_object.getString("DISPLAYENDDATE"));
                                                                    salaryStructurePOJO.setStatus(data_object.getString("STATUS"));
                                                                    array_salary_structure.add(salaryStructurePOJO);
                                                                }
                                                                // TotalCount is read from the first data row. It is
                                                                // written to a separate key,
                                                                // UPDATED_Total_count_salarystructure, which is the
                                                                // key Prev reads.
                                                                JSONObject data_jsonobj = data_array.getJSONObject(1);
                                                                TOTAL_LIST_ITEMS = data_jsonobj.getString("TotalCount");
                                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                                editor.putString("UPDATED_Total_count_salarystructure", TOTAL_LIST_ITEMS);
                                                                editor.apply();
                                                                editor.commit();
                                                                // After moving forward there is something to go back
                                                                // to, so Prev is enabled.
                                                                Prev.setEnabled(true);
                                                                salaryStructureAdapter = new SalaryStructureAdapter(getActivity(), array_salary_structure);
                                                                list_salary_structure.setAdapter(salaryStructureAdapter);
                                                                // The list holds every requested row from the top,
                                                                // so this scrolls to the first row of the newly
                                                                // added block. With 20 requested it selects position
                                                                // 10.
                                                                list_salary_structure.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                                            } else {
                                                                JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                                                                String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (Exception ex) {
                                                            // Any parsing error, including a reply without the
                                                            // expected array or keys, is only printed, and the
                                                            // list keeps its previous contents.
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetAllSalaryStructureList");
                                            } else {
                                                // Reached when the stored total is no longer above
                                                // the requested count. Prev re-enables Next after it
                                                // steps back successfully.
                                                Next.setEnabled(false);
                                                Next.setTextColor(Color.parseColor("#e9e9e9"));
                                            }
                                        }
                                    }
                                }
        );

        Prev.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reads the total saved by a successful Next reply. Prev
                                        // acts only when the count is above 10, which only a Next
                                        // click produces.
                                        String str = sharedpreferences.getString("UPDATED_Total_count_salarystructure", "");
                                        // At 10 nothing happens. Above 10 the count drops by 10
                                        // before the request, so 30 becomes 20.
                                        if (NUM_ITEMS_PAGE > 10) {
                                            NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                                            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                                            // Refetches only if the total still exceeds the
                                            // reduced count. With a total of 25 and a new count of
                                            // 20 it reloads. Otherwise Prev is disabled and greyed
                                            // and an end-of-records message is shown.
                                            if (Integer.valueOf(str) > Integer.valueOf(display_item_count.getText().toString())) {
                                                params = new HashMap<>();
                                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                                params.put("displayLength", display_item_count.getText().toString());
                                                params.put("searchkey", searchView.getText().toString());
                                                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                                    @Override
                                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                                        try {
                                                            JSONObject responseObject = new JSONObject(jsonFromNet);
                                                            JSONArray data_array = responseObject.getJSONArray("SalaryStructureInformation");
                                                            JSONObject data_array1 = data_array.getJSONObject(0);
                                                            String StatusCode = data_array1.getString("StatusCode");

                                                            if (StatusCode.equals("200")) {
                                                                array_salary_structure = new ArrayList<SalaryStructurePOJO>();
                                                                for (int i = 1; i < data_array.length(); i++) {
                                                                    JSONObject data_object = data_array.getJSONObject(i);
                                                                    SalaryStructurePOJO salaryStructurePOJO = new SalaryStructurePOJO();
                                                                    salaryStructurePOJO.setSalaryStructureID(data_object.getString("SALARYSTRUCTUREID"));
                                                                    salaryStructurePOJO.setSalaryStuructureName(data_object.getString("STRUCTURENAME"));
                                                                    salaryStructurePOJO.setDisplayStartDate(data_object.getString("DISPLAYSTARTDATE"));
                                                                    salaryStructurePOJO.setDisplatEndDate(data_object.getString("DISPLAYENDDATE"));
                                                                    salaryStructurePOJO.setStatus(data_object.getString("STATUS"));
                                                                    array_salary_structure.add(salaryStructurePOJO);
                                                                }
                                                                salaryStructureAdapter = new SalaryStructureAdapter(getActivity(), array_salary_structure);
                                                                list_salary_structure.setAdapter(salaryStructureAdapter);
                                                                // Same scroll rule as Next: with 20 requested,
                                                                // position 10 is selected.
                                                                list_salary_structure.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                                                // After stepping back there are rows ahead again, so
                                                                // Next is re-enabled and its text colour restored
                                                                // from grey to black.
                                                                Next.setEnabled(true);
                                                                Next.setTextColor(Color.parseColor("#000000"));
                                                            } else {
                                                                JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                                                                String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetAllSalaryStructureList");
                                            } else {
                                                Prev.setEnabled(false);
                                                Prev.setTextColor(Color.parseColor("#e9e9e9"));
                                                Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
        );

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change, so each keystroke starts its own request with the
                // current search key and the current displayLength. Each reply rebuilds the list
                // when it arrives.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject responseObject = new JSONObject(jsonFromNet);
                            JSONArray data_array = responseObject.getJSONArray("SalaryStructureInformation");
                            JSONObject data_array1 = data_array.getJSONObject(0);
                            String StatusCode = data_array1.getString("StatusCode");

                            // A match shows the list and hides the empty label. The paging buttons
                            // and the stored totals are left as they were.
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_salary_structure.setVisibility(View.VISIBLE);
                                array_salary_structure = new ArrayList<SalaryStructurePOJO>();
                                for (int i = 1; i < data_array.length(); i++) {
                                    JSONObject data_object = data_array.getJSONObject(i);
                                    SalaryStructurePOJO salaryStructurePOJO = new SalaryStructurePOJO();
                                    salaryStructurePOJO.setSalaryStructureID(data_object.getString("SALARYSTRUCTUREID"));
                                    salaryStructurePOJO.setSalaryStuructureName(data_object.getString("STRUCTURENAME"));
                                    salaryStructurePOJO.setDisplayStartDate(data_object.getString("DISPLAYSTARTDATE"));
                                    salaryStructurePOJO.setDisplatEndDate(data_object.getString("DISPLAYENDDATE"));
                                    salaryStructurePOJO.setStatus(data_object.getString("STATUS"));
                                    array_salary_structure.add(salaryStructurePOJO);
                                }
                                salaryStructureAdapter = new SalaryStructureAdapter(getActivity(), array_salary_structure);
                                list_salary_structure.setAdapter(salaryStructureAdapter);
                            } else {
                                // With no match, the list is hidden, the no_data label is shown
                                // and the server's message is toasted.
                                no_data.setVisibility(View.VISIBLE);
                                list_salary_structure.setVisibility(View.GONE);
                                JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                                String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetAllSalaryStructureList");
            }
        });

        return customView;
    }

    /**
     * Builds and shows the create dialog, then wires its widgets. The dialog view goes into the
     * customView field, and the nested handlers reach its widgets through the fields assigned
     * below.
     */
    private void CreatSalaryStructure() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customView = inflater.inflate(R.layout.create_popup_salarystructure, null);
        builder.setView(customView);
        dialog = builder.create();
        dialog.show();

        error = (TextView) customView.findViewById(R.id.error);
        // Hidden until one of the validation checks below fails.
        error.setVisibility(View.GONE);

        close = (ImageView) customView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        new_structure_name = (EditText) customView.findViewById(R.id.new_structure_name);

        start_date = (EditText) customView.findViewById(R.id.start_date);
        end_date = (EditText) customView.findViewById(R.id.end_date);
        create_popup_structure = (LinearLayout) customView.findViewById(R.id.create_popup_structure);


        // Each time the dialog opens, the start date validation values are requested using only
        // the entity and branch ids.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject responseObject = new JSONObject(jsonFromNet);
                    JSONArray data_array = responseObject.getJSONArray("SalaryStructureInformation");
                    JSONObject data_array1 = data_array.getJSONObject(0);
                    String StatusCode = data_array1.getString("StatusCode");

                    if (StatusCode.equals("200")) {

                        // Index 1 is the data row. Its STARTDATE and DISPLAYENDDATE are stored in
                        // validation_startDate and validation_EndDate and written to the log.
                        JSONObject object = data_array.getJSONObject(1);
                        validation_startDate = object.getString("STARTDATE");
                        validation_EndDate = object.getString("DISPLAYENDDATE");
                        Log.e("Start date ", validation_startDate + "-");
                        Log.e("End date *", validation_EndDate);

                    } else {
                        JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                        String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/StartDateValidationForSalaryHead");


        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cldr becomes both the picker's initial date and its minimum selectable date.
                final Calendar cldr = Calendar.getInstance();
                int day = 0, month = 0, year = 0;
                // Earliest selectable start date is the day after the calendar end date (MM/dd/yyyy)
                if (displayEndDate != null && !displayEndDate.isEmpty()) {
                    // displayEndDate is split as month/day/year, so index 0 is the month and index
                    // 1 the day.
                    String[] separated = displayEndDate.split("/");
                    String mm = separated[0];
                    String dd = separated[1];
                    String yy = separated[2];

                    int val_year = Integer.parseInt(yy);
                    // Calendar months are zero-based, hence the minus one.
                    int val_month = Integer.parseInt(mm) - 1;
                    // Adding one day can go past the end of the month. The default lenient
                    // Calendar rolls it over when the fields are read back, so day 31 of a 31-day
                    // month plus one becomes day 1 of the next month, and the year advances after
                    // December.
                    int val_day = Integer.parseInt(dd) + 1;
                    cldr.set(Calendar.YEAR, val_year);
                    cldr.set(Calendar.MONTH, val_month);
                    cldr.set(Calendar.DATE, val_day);
                    // Reading the fields back normalises the rolled-over date into the day, month
                    // and year the picker takes.
                    day = cldr.get(Calendar.DATE);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                } else {
                    // When no end date has been loaded, today is both the initial date and the
                    // minimum date.
                    day = cldr.get(Calendar.DATE);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                }
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String mm = "";
                                String dd = "";
                                // The picker's month is zero-based, so it is incremented before
                                // formatting.
                                monthOfYear++;
                                mm += monthOfYear;
                                dd += dayOfMonth;

                                // Pads single digits to two: month index 2 and day 5 give mm 03
                                // and dd 05.
                                if (monthOfYear < 10) {
                                    mm = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    dd = "0" + dayOfMonth;
                                }

                                // This MM/dd/yyyy string is what gets sent as startDate, and it is
                                // what the end picker parses.
                                start_date_str = mm + "/" + dd + "/" + year;
                                // The field shows the same date converted by
                                // AppController.ConvertDate into the user's short pattern.
                                start_date.setText(appController.ConvertDate(start_date_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);
                // Dates before cldr cannot be picked; cldr is the day after displayEndDate, or
                // today when none has been loaded.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());

                picker.show();
            }
        });

        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = 0, month = 0, year = 0;
                // End date can't precede the chosen start date
                if (!start_date.getText().toString().isEmpty()) {
                    String[] separated = start_date_str.split("/");
                    String dd = separated[1];
                    String mm = separated[0];
                    String yy = separated[2];

                    int val_year = Integer.parseInt(yy);
                    int val_month = Integer.parseInt(mm) - 1;
                    // Unlike the start picker, no day is added here, so the end date may equal the
                    // start date.
                    int val_day = Integer.parseInt(dd);
                    cldr.set(Calendar.YEAR, val_year);
                    cldr.set(Calendar.MONTH, val_month);
                    cldr.set(Calendar.DATE, val_day);
                    day = cldr.get(Calendar.DATE);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                } else {
                    day = cldr.get(Calendar.DATE);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                }
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String mm = "";
                                String dd = "";
                                monthOfYear++;
                                mm += monthOfYear;
                                dd += dayOfMonth;

                                if (monthOfYear < 10) {
                                    mm = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    dd = "0" + dayOfMonth;
                                }

                                // Sent unchanged as endDate when the structure is created.
                                end_date_str = mm + "/" + dd + "/" + year;
                                end_date.setText(appController.ConvertDate(end_date_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);
                // Bounds the end picker at the picked start date, or at today when no start date
                // has been picked.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        create_popup_structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, start date, end date, and only the first empty
                // field is reported. Each check is an exact comparison with the empty string, so
                // text of spaces alone passes.
                if (new_structure_name.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Structure Name is Required");
                } else if (start_date.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Start Date is Required");
                } else if (end_date.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("End Date is Required");
                } else {
                    error.setVisibility(View.GONE);
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // salaryStructureId 0 and status true are fixed values for every structure
                    // created from this dialog.
                    params.put("salaryStructureId", "0");
                    params.put("salarystructureName", new_structure_name.getText().toString());
                    // The MM/dd/yyyy strings are sent, not the text shown in the fields.
                    params.put("startDate", start_date_str);
                    params.put("endDate", end_date_str);
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("status", "true");
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject responseObject = new JSONObject(jsonFromNet);
                                JSONArray data_array = responseObject.getJSONArray("SalaryStructureInformation");
                                JSONObject data_array1 = data_array.getJSONObject(0);
                                String StatusCode = data_array1.getString("StatusCode");

                                if (StatusCode.equals("200")) {

                                    JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                                    String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    // On success the dialog closes, its fields are cleared, and
                                    // the list is reloaded with the current displayLength and an
                                    // empty search key, so the new structure can appear.
                                    dialog.dismiss();
                                    new_structure_name.setText("");
                                    start_date.setText("");
                                    end_date.setText("");
                                    getSalaryStructureDataList();

                                } else {
                                    // On failure the dialog stays open with the inputs kept, and
                                    // the server's message is toasted.
                                    JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                                    String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/InsertUpdateSalaryStructure");
                }
            }
        });
    }

    /**
     * Fetches rows up to the current count shown in display_item_count, with no search key, and
     * rebuilds the list. It runs when the view is created and after a successful create.
     */
    private void getSalaryStructureDataList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject responseObject = new JSONObject(jsonFromNet);
                    JSONArray data_array = responseObject.getJSONArray("SalaryStructureInformation");
                    JSONObject data_array1 = data_array.getJSONObject(0);
                    String StatusCode = data_array1.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_salary_structure.setVisibility(View.VISIBLE);
                        // A non-empty result enables Next. The Next handler then decides whether
                        // more rows exist by comparing against the stored total.
                        Next.setEnabled(true);
                        array_salary_structure = new ArrayList<SalaryStructurePOJO>();
                        for (int i = 1; i < data_array.length(); i++) {
                            JSONObject data_object = data_array.getJSONObject(i);
                            SalaryStructurePOJO salaryStructurePOJO = new SalaryStructurePOJO();
                            salaryStructurePOJO.setSalaryStructureID(data_object.getString("SALARYSTRUCTUREID"));
                            salaryStructurePOJO.setSalaryStuructureName(data_object.getString("STRUCTURENAME"));
                            salaryStructurePOJO.setDisplayStartDate(data_object.getString("DISPLAYSTARTDATE"));
                            salaryStructurePOJO.setDisplatEndDate(data_object.getString("DISPLAYENDDATE"));
                            salaryStructurePOJO.setStatus(data_object.getString("STATUS"));
                            // Only this loader sets the delete and status change flags; the paging
                            // and search handlers don't set these two fields on the rows they
                            // build.
                            salaryStructurePOJO.setDeleteFlag(data_object.getString("DELETEFLAG"));
                            salaryStructurePOJO.setStatusChangeFlag(data_object.getString("STATUSCHANGEFLAG"));
                            array_salary_structure.add(salaryStructurePOJO);
                        }
                        JSONObject data_jsonobj = data_array.getJSONObject(1);
                        TOTAL_LIST_ITEMS = data_jsonobj.getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Stored under the key Next reads. Next writes its own total to
                        // UPDATED_Total_count_salarystructure.
                        editor.putString("Total_count_salarystructure", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        salaryStructureAdapter = new SalaryStructureAdapter(getActivity(), array_salary_structure);
                        list_salary_structure.setAdapter(salaryStructureAdapter);
                    } else {
                        // A non-200 reply shows the empty label, hides the list and turns Next
                        // off.
                        no_data.setVisibility(View.VISIBLE);
                        list_salary_structure.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                        String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetAllSalaryStructureList");
    }

    /**
     * Requests the calendar end date for the entity and branch, and stores it in displayEndDate
     * for the start date picker.
     */
    private void CalenderValidationDate() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject responseObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse cal  ", responseObject.toString());
                    // This reply's array is named LeaveDurationInformation rather than
                    // SalaryStructureInformation, but it keeps the same layout of a status record
                    // followed by data rows.
                    JSONArray data_array = responseObject.getJSONArray("LeaveDurationInformation");
                    JSONObject data_array1 = data_array.getJSONObject(0);
                    String StatusCode = data_array1.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        JSONObject object = data_array.getJSONObject(1);
                        // Expected in MM/dd/yyyy, because the start picker splits it that way.
                        displayEndDate = object.getString("DISPLAYENDDATE");
                        Log.e("EndDate  ", displayEndDate);

                    } else {
                        JSONObject data_array1jsonobj = data_array.getJSONObject(0);
                        String DisplayMessage = data_array1jsonobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/manageSalaryStructureservice.asmx/GetCalenderValidationDate");
    }
}
