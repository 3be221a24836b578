/*
 * Edits an existing hostel fees structure, using the create form's layout. It builds the view,
 * clears the hostel choice held in AppController and loads the structure by its id. The load fills
 * the visible fields and also keeps values the form does not let the user change: the academic
 * year id, the status and the dates in MM/dd/yyyy. A hostel picked in HostelListActivity comes
 * back through AppController and is shown in onResume. Dates come from pickDate.
 * UpdateHostelFeesApiCall checks the fields, posts the update and returns to the fees list on
 * StatusCode "200".
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.HostelListActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the hostel fees structure chosen in the list (its id is held in AppController) on the
 * create form's layout. The hostel picker is opened with the "EditHostelFees" flag and writes the
 * UpdateHostelSpinner fields of AppController. The structure keeps its status.
 */
public class EditHostelFeesStrFragement extends Fragment {

    TextView error, academic_name;
    LinearLayout backBtn, create_hostel_fees1;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * A new dialog is created on each date click and replaces the previous one here.
     */
    DatePickerDialog picker;
    EditText hostel_edittext, fees_structure, amount, valid_from_date, valid_to_date;
    Map<String, String> params;
    /**
     * The _str fields hold the dates as sent to the server (MM/dd/yyyy), separate from the text
     * shown in the user's format. academicYearId and status are set only by the load and are sent
     * back unchanged.
     */
    String academicYearId, status, valid_from_date_str, valid_to_date_str, shared_short_date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_create_hostel_fees, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Falls back to dd/MM/yyyy when the user has no short date format saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        error = (TextView) rootview.findViewById(R.id.error);
        academic_name = (TextView) rootview.findViewById(R.id.academic_name);
        fees_structure = (EditText) rootview.findViewById(R.id.fees_structure);
        amount = (EditText) rootview.findViewById(R.id.amount);
        valid_from_date = (EditText) rootview.findViewById(R.id.valid_from_date);
        valid_to_date = (EditText) rootview.findViewById(R.id.valid_to_date);
        hostel_edittext = (EditText) rootview.findViewById(R.id.hostel_edittext);

        backBtn = (LinearLayout) rootview.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HostelFeesStructureFragement hostelFeesStructureFragement = new HostelFeesStructureFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, hostelFeesStructureFragement);
                fragmentTransaction.commit();
            }
        });

        // Clearing these makes the "Select Hostel" check fail until the load succeeds or a hostel
        // is picked.
        appController.setUpdateHostelSpinner_FeesID(null);
        appController.setUpdateHostelSpinner_FeesName(null);
        hostel_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setHostelListFlag("EditHostelFees");
                Intent i_hostel = new Intent(getActivity(), HostelListActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY, the hostel list is dropped from the back stack
                // once the user leaves it.
                i_hostel.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // This is a plain start with no result; the choice comes back through the
                // UpdateHostelSpinner fields and is shown in onResume.
                startActivity(i_hostel);
            }
        });

        valid_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(true);
            }
        });
        valid_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(false);
            }
        });

        create_hostel_fees1 = (LinearLayout) rootview.findViewById(R.id.create_hostel_fees1);
        create_hostel_fees1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateHostelFeesApiCall();
            }
        });

        // The listeners are set before the load starts, but the fields stay empty until the reply
        // arrives.
        getHostelFeesStructure();
        return rootview;
    }

    /**
     * The picked date is kept as MM/dd/yyyy and shown in the user's short date format.
     */
    private void pickDate(final boolean from) {
        final Calendar cldr = Calendar.getInstance();
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear counts from 0, so 1 is added and single digits are padded. For
                // example, monthOfYear 2 and dayOfMonth 5 give "03" and "05".
                String month_of_year = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
                String date_of_month = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
                String date = month_of_year + "/" + date_of_month + "/" + year;
                if (from) {
                    valid_from_date_str = date;
                    valid_from_date.setText(appController.ConvertDate(date, "MM/dd/yyyy", shared_short_date));
                } else {
                    valid_to_date_str = date;
                    valid_to_date.setText(appController.ConvertDate(date, "MM/dd/yyyy", shared_short_date));
                }
            }
        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, when the name is still null from the clearing in
        // onCreateView, so nothing changes until a hostel has been picked.
        if (appController.getUpdateHostelSpinner_FeesName() != null) {
            hostel_edittext.setText(appController.getUpdateHostelSpinner_FeesName());
        }
    }

    private void getHostelFeesStructure() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The id of the structure chosen on the list screen.
        params.put("hostelfeesId", appController.getSelected_hostelFeesID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String json) throws JSONException {
                try {
                    JSONArray ja = new JSONObject(json).getJSONArray("HostelFeesStrucureInformation");
                    if (ja.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 0 is the status row, and the one record is element 1.
                        JSONObject row = ja.getJSONObject(1);
                        appController.setUpdateHostelSpinner_FeesID(row.getString("HOSTELDTLID"));
                        appController.setUpdateHostelSpinner_FeesName(row.getString("HOSTELNAME"));
                        hostel_edittext.setText(row.getString("HOSTELNAME"));
                        fees_structure.setText(row.getString("FEESSTRUCTURENAME"));
                        amount.setText(row.getString("AMOUNT"));
                        academicYearId = row.getString("ACADEMICYEAR");
                        academic_name.setText(row.getString("ACADEMICNAME"));
                        // The raw strings are kept for sending back, and they are read as
                        // MM/dd/yyyy to produce the displayed text.
                        valid_from_date_str = row.getString("DISPLAYVALIDFROMDT");
                        valid_to_date_str = row.getString("DISPLAYVALIDTODT");
                        valid_from_date.setText(appController.ConvertDate(valid_from_date_str, "MM/dd/yyyy", shared_short_date));
                        valid_to_date.setText(appController.ConvertDate(valid_to_date_str, "MM/dd/yyyy", shared_short_date));
                        // FEESSTATUS "true" is status "1" and "false" is "0", as the list's
                        // status change sends them.
                        status = row.getString("FEESSTATUS").equals("true") ? "1" : "0";
                    } else {
                        Toast.makeText(getActivity(), ja.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelFeesStructureService.asmx/GetHostelFeesStructureById");
    }

    /**
     * Same checks and request as the create screen, with the structure's own id.
     */
    private void UpdateHostelFeesApiCall() {
        // The hostel id is null until the load fills it or the list picker sets it.
        if (appController.getUpdateHostelSpinner_FeesID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hostel");
        } else if (fees_structure.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Fees Structure Name is Required");
        } else if (amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Amount is Required");
        } else if (valid_from_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("From Date is Required");
        } else if (valid_to_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("To Date is Required");
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hostelfeesId", appController.getSelected_hostelFeesID());
            // Sends the hostel from the load unless the user has picked another one since.
            params.put("hostelDtlId", appController.getUpdateHostelSpinner_FeesID());
            params.put("feesStructureName", fees_structure.getText().toString());
            params.put("amount", amount.getText().toString());
            params.put("academicYearId", academicYearId);
            params.put("validFromDate", valid_from_date_str);
            params.put("validToDate", valid_to_date_str);
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // status is still null if the load did not succeed; in that case it is sent as "0".
            params.put("status", status == null ? "0" : status);
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                public void onRemoteCallComplete(String json) throws JSONException {
                    try {
                        JSONArray ja = new JSONObject(json).getJSONArray("HostelFeesStrucureInformation");
                        // The server message is shown for both outcomes; only StatusCode "200"
                        // returns to the fees list.
                        Toast.makeText(getActivity(), ja.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (ja.getJSONObject(0).getString("StatusCode").equals("200")) {
                            HostelFeesStructureFragement hostelFeesStructureFragement = new HostelFeesStructureFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, hostelFeesStructureFragement);
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageHostelFeesStructureService.asmx/InsertUpdateFeesStructure");
        }
    }
}
