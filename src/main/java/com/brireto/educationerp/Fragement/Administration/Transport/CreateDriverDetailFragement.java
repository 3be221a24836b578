/*
 * Builds the form for creating a driver record from a driver picked in CreateDriverListActivity, a
 * licence number and a licence expiry date, and posts it to a driver-detail web service. The
 * picker activity hands its choice back through AppController, which onCreateView clears and
 * onResume reads to fill the driver field. The expiry date is shown in the user's preferred
 * pattern but kept in MM/dd/yyyy for the request. A successful reply, or the back button, replaces
 * this form with DriverDetailFragement in the frame container.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateDriverListActivity;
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

public class CreateDriverDetailFragement extends Fragment {

    SharedPreferences sharedpreferences;
    LinearLayout create_popup_driver,backBtn;
    EditText license_no,license_expirydate,driver_name_edittext;
    /**
     * license_expirydate_str holds the MM/dd/yyyy value sent to the server. shared_short_date is
     * the display pattern, "dd/MM/yyyy" if none is saved.
     */
    String license_expirydate_str,shared_short_date;
    DatePickerDialog picker;
    AppController appController;
    TextView error;

    /**
     * Request body, rebuilt on each valid submit.
     */
    Map<String, String> params;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.create_popup_driverdetail, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");

        TextView title_popup = view.findViewById(R.id.title_popup);
        // Only the title gets the semi-bold face; the input fields use the regular one.
        title_popup.setTypeface(ralewaySemiBold);
        backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverDetailFragement driverDetailFragement = new DriverDetailFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Replaces the frame content without addToBackStack, so this form is dropped
                // rather than kept behind the list.
                transaction.replace(R.id.frame, driverDetailFragement);
                transaction.commit();
            }
        });
        driver_name_edittext = view.findViewById(R.id.driver_name_edittext);
        // Starts empty, so the required-field check fails until a driver has been chosen and
        // onResume fills the name.
        driver_name_edittext.setText("");
        driver_name_edittext.setTypeface(ralewayRegular);
        license_expirydate = view.findViewById(R.id.license_expirydate);
        // Clears any earlier driver choice so a stale ID and name are neither shown by onResume
        // nor sent on submit.
        appController.setInsert_driverID(null);
        appController.setInsert_driverName(null);
        license_expirydate.setTypeface(ralewayRegular);
        driver_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before launching so it is in place when
                // CreateDriverListActivity opens. NO_HISTORY drops that activity from the back
                // stack once it is left.
                appController.setCreateDriverDetailListFlag("CreateDriver");
                Intent i = new Intent(getActivity(),CreateDriverListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        license_expirydate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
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

                                // The picker's month is zero-based; adding one and padding to two
                                // digits turns monthOfYear 0 and dayOfMonth 9 into "01/09/"
                                // followed by the year.
                                monthOfYear = monthOfYear + 1;

                                String month = monthOfYear + "";
                                String day = dayOfMonth + "";
                                if (monthOfYear < 10) {
                                    month = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                }
                                // The MM/dd/yyyy form is kept for the request, while the field
                                // shows the date converted to the preference pattern.
                                license_expirydate_str = month + "/" + day + "/" + year;
                                license_expirydate.setText(appController.ConvertDate(license_expirydate_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        license_no = view.findViewById(R.id.license_no);
        license_expirydate= view.findViewById(R.id.license_expirydate);
        error = view.findViewById(R.id.error);
        create_popup_driver = view.findViewById(R.id.create_popup_driver);
        license_no.setTypeface(ralewayRegular);
        create_popup_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field and show only that message. The date check
                // reads the field text, which is filled only together with license_expirydate_str.
                if(driver_name_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Driver Name is Required");
                }else if(license_no.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("License No is Required");
                }else if(license_expirydate.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Date is Required");
                }else{
                    error.setVisibility(View.GONE);
                    params = new HashMap<String, String>();
                    // Login IDs fall back to 0 when absent from preferences.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // driverId is always sent as "0" from this form.
                    params.put("driverId", "0");
                    // The drivername key carries the driver ID stored by the picker activity, not
                    // the name shown in the field.
                    params.put("drivername", appController.getInsert_driverID());
                    params.put("licenseNo", license_no.getText().toString());
                    // Sent in MM/dd/yyyy rather than in the display pattern.
                    params.put("licenseExpiryDate", license_expirydate_str);
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                    new PostCallWSTask(getActivity(),params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonStringResponse) throws JSONException {

                            try {
                                JSONObject jsnobject = new JSONObject(jsonStringResponse);

                                JSONArray jsonArray = jsnobject.getJSONArray("DriverDetailInformation");

                                // Only the first entry of DriverDetailInformation is read. "200"
                                // shows the message and returns to DriverDetailFragement; any
                                // other code shows the message and keeps the form open.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                    Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    DriverDetailFragement driverDetailFragement = new DriverDetailFragement();
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction transaction = fm.beginTransaction();
                                    transaction.replace(R.id.frame, driverDetailFragement);
                                    transaction.commit();
                                } else {
                                    Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // A malformed reply, such as one missing the array or a key, is
                                // only logged, so no message reaches the user.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-host.example/services/ManageDriverDetailService.asmx/InsertUpdateDriverMaster");

                }

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on return from CreateDriverListActivity. A null name means no driver has been
        // picked since the reset in onCreateView, so the field is left as it is.
        if(appController.getInsert_driverName() != null){
            driver_name_edittext.setText(appController.getInsert_driverName());
        }
    }
}
