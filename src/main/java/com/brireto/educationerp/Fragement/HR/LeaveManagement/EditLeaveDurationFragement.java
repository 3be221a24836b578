/*
 * Loads an existing leave duration into the create-duration layout, lets the user change it and
 * posts it back as an update. Loading is chained: getLeaveTypeSpinnerData fills the ten spinners,
 * and only then does getLeaveDurationData fill the name, dates and rows, because it matches each
 * row's type id against the loaded types. Four parallel per-row arrays share the index 0..ROWS-1:
 * views, spinner_pos and detail_id. count marks how many leading rows are shown and therefore
 * validated and sent. Dates are held twice: day-first in the fields and month-first in
 * start_date_api and end_date_api, which are the values submitted.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.EditLeaveDurationPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.LeaveTypeSpinnerAdapter;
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
 * Edits the leave duration chosen in the duration list (its id is held in AppController) on the
 * create form's layout: the name, the two dates and up to ten rows pairing a leave type with a
 * number of days. Rows loaded from the server keep their detail id; rows added here go out with
 * detail id 0, as on the create screen.
 */
public class EditLeaveDurationFragement extends Fragment {

    /**
     * Sizes every per-row array and must match the ten entries in each id table in onCreateView.
     */
    static final int ROWS = 10;
    LinearLayout backBtn, submit_btn_duration;
    EditText duration_name, start_date, end_date;
    Button add_leave_duration;
    TextView error;
    LinearLayout[] linear = new LinearLayout[ROWS];
    Spinner[] spinner_leave_type = new Spinner[ROWS];
    EditText[] leave_days = new EditText[ROWS];
    /**
     * The spinner index chosen in each row; 0 is the placeholder and counts as no leave type.
     */
    int[] spinner_pos = new int[ROWS];
    /**
     * The server's detail id for each loaded row, or "0" for a row added or cleared on this
     * screen.
     */
    String[] detail_id = new String[ROWS];
    ArrayList<LeaveTypeSpinnerPOJO> array_leave_spinner;
    ArrayList<EditLeaveDurationPOJO> array_duration_detail;
    SharedPreferences sharedpreferences;
    AppController appController;
    DatePickerDialog picker;
    Map<String, String> params;
    /**
     * Month-first values sent to the server; null until loaded or picked.
     */
    String start_date_api, end_date_api;
    /**
     * Rows 0..count-1 are visible. It starts at 1 because only the first row is shown before
     * loading.
     */
    int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the create screen's layout; the import controls are hidden below and the
        // add-row area is shown.
        final View view = inflater.inflate(R.layout.fragement_create_leave_duration, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new LeaveDurationFragement();
                FragmentTransaction viewFragmentTransaction = getFragmentManager().beginTransaction();
                viewFragmentTransaction.replace(R.id.frame, fragment);
                viewFragmentTransaction.commit();
            }
        });

        duration_name = (EditText) view.findViewById(R.id.duration_name);
        start_date = (EditText) view.findViewById(R.id.start_date);
        end_date = (EditText) view.findViewById(R.id.end_date);
        error = (TextView) view.findViewById(R.id.error);
        // Importing belongs to the create screen only.
        ((CheckBox) view.findViewById(R.id.checked_import)).setVisibility(View.GONE);
        view.findViewById(R.id.import_btn_duration).setVisibility(View.GONE);
        view.findViewById(R.id.add_new_duration_linear).setVisibility(View.VISIBLE);

        int[] linearIds = {R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4, R.id.linear5,
                R.id.linear6, R.id.linear7, R.id.linear8, R.id.linear9, R.id.linear10};
        int[] spinnerIds = {R.id.spinner_leave_type_1, R.id.spinner_leave_type_2, R.id.spinner_leave_type_3,
                R.id.spinner_leave_type_4, R.id.spinner_leave_type_5, R.id.spinner_leave_type_6,
                R.id.spinner_leave_type_7, R.id.spinner_leave_type_8, R.id.spinner_leave_type_9,
                R.id.spinner_leave_type_10};
        int[] daysIds = {R.id.leave_days_1, R.id.leave_days_2, R.id.leave_days_3, R.id.leave_days_4,
                R.id.leave_days_5, R.id.leave_days_6, R.id.leave_days_7, R.id.leave_days_8,
                R.id.leave_days_9, R.id.leave_days_10};
        int[] deleteIds = {R.id.delete_duration_1, R.id.delete_duration_2, R.id.delete_duration_3,
                R.id.delete_duration_4, R.id.delete_duration_5, R.id.delete_duration_6,
                R.id.delete_duration_7, R.id.delete_duration_8, R.id.delete_duration_9,
                R.id.delete_duration_10};
        // Row i binds the i-th entry of each id table, so the four tables must list their rows in
        // the same order.
        for (int i = 0; i < ROWS; i++) {
            // A final copy of i, so each listener refers to its own row.
            final int row = i;
            linear[i] = (LinearLayout) view.findViewById(linearIds[i]);
            spinner_leave_type[i] = (Spinner) view.findViewById(spinnerIds[i]);
            leave_days[i] = (EditText) view.findViewById(daysIds[i]);
            detail_id[i] = "0";
            linear[i].setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            spinner_leave_type[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Keeps spinner_pos in step with every selection change, including the
                    // setSelection calls made when rows are loaded or cleared.
                    spinner_pos[row] = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            view.findViewById(deleteIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the last shown row is removed, and row 1 always stays.
                    if (row == 0) {
                        Toast.makeText(getActivity(), "You can not delete first record", Toast.LENGTH_SHORT).show();
                    } else if (row == count - 1) {
                        linear[row].setVisibility(View.GONE);
                        leave_days[row].setText("");
                        // Clearing the row means a later add shows it empty. The selection
                        // listener sets spinner_pos back to 0.
                        spinner_leave_type[row].setSelection(0);
                        // If the row is shown again, it is sent as a new detail rather than an
                        // update of the removed one.
                        detail_id[row] = "0";
                        count--;
                    }
                }
            });
        }

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });

        add_leave_duration = (Button) view.findViewById(R.id.add_leave_duration);
        add_leave_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row is shown only when the last one is filled.
                if (leave_days[count - 1].getText().toString().equals("") || spinner_pos[count - 1] == 0) {
                    Toast.makeText(getActivity(), "Please fill All fields", Toast.LENGTH_SHORT).show();
                } else if (count < ROWS) {
                    linear[count].setVisibility(View.VISIBLE);
                    count++;
                }
            }
        });

        submit_btn_duration = (LinearLayout) view.findViewById(R.id.submit_btn_duration);
        submit_btn_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitBtnApiCall();
            }
        });

        getLeaveTypeSpinnerData();
        return view;
    }

    /**
     * The field shows dd/MM/yyyy and the API value is MM/dd/yyyy, as on the create screen.
     */
    private void pickDate(final boolean isStart) {
        // Opens on today unless an earlier value for this field exists.
        final Calendar c = Calendar.getInstance();
        String api = isStart ? start_date_api : end_date_api;
        // The stored value is month/day/year, so part 0 is the month, reduced by one for
        // Calendar's zero-based months (for example "03" becomes 2), and part 1 is the day.
        if (api != null && api.split("/").length == 3) {
            String[] mDate = api.split("/");
            c.set(Integer.parseInt(mDate[2]), Integer.parseInt(mDate[0]) - 1, Integer.parseInt(mDate[1]));
        }
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Pads the month and day to two digits; for example, day 5 becomes "05" in both
                // formats.
                String mon = "" + (monthOfYear + 1), dt = "" + (dayOfMonth);
                if ((monthOfYear + 1) < 10) {
                    mon = "0" + (monthOfYear + 1);
                }
                if (dayOfMonth < 10) {
                    dt = "0" + (dayOfMonth);
                }
                if (isStart) {
                    start_date.setText(dt + "/" + mon + "/" + year);
                    start_date_api = mon + "/" + dt + "/" + year;
                } else {
                    end_date.setText(dt + "/" + mon + "/" + year);
                    end_date_api = mon + "/" + dt + "/" + year;
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /**
     * Swaps the first two slash-separated parts, turning month-first into day-first. A value
     * without exactly three parts is shown as received.
     */
    private String displayDate(String apiDate) {
        String[] mDate = apiDate.split("/");
        if (mDate.length != 3) {
            return apiDate;
        }
        return mDate[1] + "/" + mDate[0] + "/" + mDate[2];
    }

    /**
     * The leave types are loaded first, so the loaded rows can select theirs.
     */
    private void getLeaveTypeSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 is the status; the leave types start at element 1.
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LeaveDurationInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_leave_spinner = new ArrayList<>();
                        // The placeholder has no id and sits at index 0, so each spinner index
                        // equals its position in array_leave_spinner, and index 0 means nothing is
                        // chosen.
                        LeaveTypeSpinnerPOJO placeholder = new LeaveTypeSpinnerPOJO();
                        placeholder.setLeaveTypeName("--Select Leave Type--");
                        array_leave_spinner.add(placeholder);
                        for (int i = 1; i < jsonArray.length(); i++) {
                            LeaveTypeSpinnerPOJO leaveTypeSpinnerPOJO = new LeaveTypeSpinnerPOJO();
                            leaveTypeSpinnerPOJO.setLeaveTypeID(jsonArray.getJSONObject(i).getString("LEAVETYPEID"));
                            leaveTypeSpinnerPOJO.setLeaveTypeName(jsonArray.getJSONObject(i).getString("LEAVETYPENAME"));
                            array_leave_spinner.add(leaveTypeSpinnerPOJO);
                        }
                        LeaveTypeSpinnerAdapter leaveTypeSpinnerAdapter = new LeaveTypeSpinnerAdapter(getActivity(), array_leave_spinner);
                        // All ten spinners share one adapter over the same list.
                        for (int i = 0; i < ROWS; i++) {
                            spinner_leave_type[i].setAdapter(leaveTypeSpinnerAdapter);
                        }
                        // Started only after the spinners have their adapter, so the loaded rows
                        // can be matched to a type.
                        getLeaveDurationData();
                    } else {
                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageLeaveDurationService.asmx/FillLeaveTypeList");
    }

    /**
     * Element 0 is the status; every further element is one leave-type row of the duration and
     * carries the duration's name and dates as well.
     */
    private void getLeaveDurationData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("leavedurationId", appController.getSelected_LeaveDurationID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LeaveDurationInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The name and both dates come from the first row only; every row carries
                        // the same values.
                        JSONObject first = jsonArray.getJSONObject(1);
                        duration_name.setText(first.getString("DURATIONNAME"));
                        // The loaded dates are kept as received and treated as month-first, both
                        // for display and for submitting unchanged.
                        start_date_api = first.getString("DISPLAYSTARTDATE");
                        end_date_api = first.getString("DISPLAYENDDATE");
                        start_date.setText(displayDate(start_date_api));
                        end_date.setText(displayDate(end_date_api));

                        array_duration_detail = new ArrayList<>();
                        // At most ROWS rows are loaded. A response of length 13 fills rows from
                        // elements 1..10 and drops the rest.
                        for (int i = 1; i < jsonArray.length() && i <= ROWS; i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            EditLeaveDurationPOJO pojo = new EditLeaveDurationPOJO();
                            pojo.setLeaveDurationID(row.getString("LEAVEDURATIONID"));
                            pojo.setDurationNAme(row.getString("DURATIONNAME"));
                            pojo.setLeaveDurDetailID(row.getString("LEAVEDURDETAILID"));
                            pojo.setLeaveDays(row.getString("LEAVEDAYS"));
                            pojo.setLeaveTypeID(row.getString("LEAVETYPEID"));
                            array_duration_detail.add(pojo);
                        }
                        for (int i = 0; i < array_duration_detail.size(); i++) {
                            linear[i].setVisibility(View.VISIBLE);
                            leave_days[i].setText(array_duration_detail.get(i).getLeaveDays());
                            detail_id[i] = array_duration_detail.get(i).getLeaveDurDetailID();
                            // Starts at 1 to skip the placeholder. If no type id matches, the row
                            // stays at 0 and submit rejects it until a type is picked.
                            for (int j = 1; j < array_leave_spinner.size(); j++) {
                                if (array_leave_spinner.get(j).getLeaveTypeID().equals(array_duration_detail.get(i).getLeaveTypeID())) {
                                    spinner_leave_type[i].setSelection(j);
                                    // Set directly as well, so spinner_pos holds the loaded type
                                    // without depending on the selection listener.
                                    spinner_pos[i] = j;
                                }
                            }
                        }
                        // Keeps at least one row counted when the duration came back with no
                        // detail rows.
                        count = Math.max(1, array_duration_detail.size());
                    } else {
                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageLeaveDurationService.asmx/GetLeaveDurationDataById");
    }

    /**
     * Same checks and row format (name,days,detailId,leaveTypeId joined with "|") as the create
     * screen.
     */
    private void SubmitBtnApiCall() {
        // The header fields are checked in order, and only the first missing one is reported.
        if (duration_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Duration Name is Required");
            return;
        } else if (start_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Start Date is Required");
            return;
        } else if (end_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("End Date is Required");
            return;
        }
        String list = "";
        // Only visible rows are checked and sent, so a hidden row's leftover values never go out.
        for (int i = 0; i < count; i++) {
            if (leave_days[i].getText().toString().equals("") || spinner_pos[i] == 0) {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
                return;
            }
            if (i > 0) {
                list += "|";
            }
            LeaveTypeSpinnerPOJO type = array_leave_spinner.get(spinner_pos[i]);
            // A loaded row of Sick with 5 days, detail 17 and type 2 becomes "Sick,5,17,2". A row
            // added here of Casual with 3 days and type 4 joins as "|Casual,3,0,4".
            list += type.getLeaveTypeName() + "," + leave_days[i].getText().toString() + "," + detail_id[i] + "," + type.getLeaveTypeID();
        }
        error.setVisibility(View.GONE);

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Sends the loaded duration's id, so the server updates that duration instead of creating
        // one.
        params.put("leavedurationId", appController.getSelected_LeaveDurationID());
        params.put("leavedurationName", duration_name.getText().toString());
        // Sends the month-first values, whether loaded or picked, not the day-first text shown in
        // the fields.
        params.put("leavestartdate", start_date_api);
        params.put("leaveenddate", end_date_api);
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("leavetypeNameList", list);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LeaveDurationInformation");
                    // A 200 status returns to the duration list; any other status only shows the
                    // message and keeps the form.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        Fragment fragment = new LeaveDurationFragement();
                        FragmentTransaction viewFragmentTransaction = getFragmentManager().beginTransaction();
                        viewFragmentTransaction.replace(R.id.frame, fragment);
                        viewFragmentTransaction.commit();
                    } else {
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageLeaveDurationService.asmx/InsertUpdateLeaveDurationData");
    }
}
