/*
 * Shows a form for adding one holiday (name, date and remarks) and posts it to the holiday
 * service; on success it returns to NationalHolidayFragement. Tapping the date field opens a date
 * picker. Each picked date is kept in two forms: `holiday_date_api` in MM/dd/yyyy for the request,
 * and the field's text in the user's short date pattern from shared preferences. Submitting checks
 * that the name and date are filled. It then builds the request from the login ids in preferences
 * and the academic year id held by AppController. Any response message is shown as a toast.
 */
package com.brireto.educationerp.Fragement.HR.ManageHoliday;

import android.app.DatePickerDialog;
import android.content.Context;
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
 * Form for a new national holiday in the active academic year that the holiday list stored in
 * AppController. The date is shown in the user's short date format and sent as MM/dd/yyyy.
 */
public class CreateHolidayFragement extends Fragment {

    LinearLayout backBtn, submit_btn_holiday;
    EditText holiday_name, holiday_date, remarks;
    TextView error;
    /**
     * `holiday_date_api` stays null until the picker sets it, so it always refers to the same day
     * as the displayed text. `shared_short_date` is the display pattern that ConvertDate uses when
     * formatting.
     */
    String holiday_date_api, shared_short_date;
    DatePickerDialog picker;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Rebuilt from scratch on every valid submit, so no values carry over from an earlier attempt.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_holiday, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Falls back to "dd/MM/yyyy" when the user has no short date preference stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        holiday_name = (EditText) view.findViewById(R.id.holiday_name);
        holiday_date = (EditText) view.findViewById(R.id.holiday_date);
        remarks = (EditText) view.findViewById(R.id.remarks);
        error = (TextView) view.findViewById(R.id.error);
        // The status switch belongs to the edit screen, which shares this layout.
        view.findViewById(R.id.status_linear).setVisibility(View.GONE);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Leaves without saving by replacing the contents of R.id.frame with the holiday list.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NationalHolidayFragement fragement = new NationalHolidayFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        holiday_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at today's date each time, not at a date picked earlier.
                final Calendar c = Calendar.getInstance();
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added and single digits are
                        // padded. For example, monthOfYear 2 and dayOfMonth 5 give m "03" and d
                        // "05".
                        String m = (monthOfYear + 1) + "";
                        String d = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            m = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + d;
                        }
                        // The request string is built first and the visible text is derived from
                        // it, so both forms always describe the same picked day.
                        holiday_date_api = m + "/" + d + "/" + year;
                        // ConvertDate parses the string with the MM/dd/yyyy pattern and re-formats
                        // it with the user's pattern for display.
                        holiday_date.setText(appController.ConvertDate(holiday_date_api, "MM/dd/yyyy", shared_short_date));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        });

        submit_btn_holiday = (LinearLayout) view.findViewById(R.id.submit_btn_holiday);
        submit_btn_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateHolidayApiCall();
            }
        });
        return view;
    }

    /**
     * Checks the name and then the date, reporting only the first empty field it finds; remarks
     * may be blank. The date check reads the visible text. That text is only filled by the picker,
     * so `holiday_date_api` is set whenever the check passes.
     */
    private void CreateHolidayApiCall() {
        if (holiday_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Holiday Name is Required");
        } else if (holiday_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Holiday Date is Required");
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            // The login ids are stored as ints and sent as strings. A missing key is sent as "0".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // A new holiday goes out with holidayId "0" and status Active.
            params.put("holidayId", "0");
            // The academic year comes from AppController, not from the form, so a holiday is
            // always created in the year held there.
            params.put("academicyearId", appController.getCurrent_AcademicId_NationalHoliday());
            params.put("holidayName", holiday_name.getText().toString());
            params.put("holidayDate", holiday_date_api);
            params.put("remarks", remarks.getText().toString());
            params.put("status", "Active");

            // Element 0 of HolidayInformation carries the status and message, and the message is
            // toasted whatever the status. Only StatusCode "200" navigates back to the list. Any
            // other code, or a parse error (printed to the log), leaves the form as it is so it
            // can be resubmitted.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray array = new JSONObject(jsonFromNet).getJSONArray("HolidayInformation");
                        Toast.makeText(getActivity(), array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                            NationalHolidayFragement fragement = new NationalHolidayFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ManageHolidayService.asmx/InsertUpdateHoliday");
        }
    }
}
