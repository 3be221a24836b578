/*
 * Shows a form for editing one transport driver. When the view is built it posts the entity,
 * branch and selected driver ids to a driver-detail service and fills the name, license number and
 * expiry fields from the reply. The expiry is kept in selected_license_exp_date as MM/dd/yyyy and
 * shown converted to the short display pattern read from shared preferences; the date picker both
 * reads and rewrites that field. Tapping the name opens a driver list activity, and onResume
 * copies back whatever name AppController then holds. Saving checks the three fields and posts
 * them to an insert-update service, returning to the driver detail screen on status 200.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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

/**
 * Lives in a container with id frame; both the back button and a successful save replace it there
 * with a new DriverDetailFragement.
 */
public class EditDriverDetailFragement extends Fragment {

    LinearLayout backBtn, update_popup_driver;
    EditText license_expirydate, license_no, driver_name_edittext;

    /**
     * selected_license_exp_date is handled as MM/dd/yyyy: ConvertDate is given that pattern, the
     * picker splits it month first, and the save sends it unchanged. shared_short_date is only the
     * pattern used for display.
     */
    String selected_license_exp_date, shared_short_date;

    /**
     * A new map is built before each request, so the load call and the save call never share
     * entries.
     */
    Map<String, String> params;

    DatePickerDialog picker;

    TextView error;
    /**
     * Carries the selected driver id into this screen, and the chosen driver id and name between
     * this screen and the driver list activity.
     */
    AppController appController;
    // initiating shared preferences object
    SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.update_popup_driverdetail, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Falls back to dd/MM/yyyy when no display pattern is stored under that key.
        final String shared_Date = sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy");
        shared_short_date = String.valueOf(shared_Date);
        Typeface titletypefaces = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaces = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title_text = rootView.findViewById(R.id.title_popup);
        title_text.setTypeface(titletypefaces);

        backBtn = rootView.findViewById(R.id.backBtn);
        // Leaves without saving by swapping the detail screen back into the frame container.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriverDetailFragement driverDetailFragement = new DriverDetailFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame, driverDetailFragement);
                fragmentTransaction.commit();
            }
        });

        error = rootView.findViewById(R.id.error);
        license_expirydate = rootView.findViewById(R.id.license_expirydate);
        license_no = rootView.findViewById(R.id.license_no);
        driver_name_edittext = rootView.findViewById(R.id.driver_name_edittext);

        TextView button_txt = rootView.findViewById(R.id.btn_title);
        button_txt.setTypeface(titletypefaces);
        error.setTypeface(typefaces);
        license_expirydate.setTypeface(titletypefaces);
        license_no.setTypeface(titletypefaces);
        license_expirydate.setTypeface(typefaces);


        // The name is picked, not typed. A tap sets the EditDriver flag on AppController, then
        // opens the list activity with FLAG_ACTIVITY_NO_HISTORY so that activity is not kept on
        // the back stack once left.
        driver_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setCreateDriverDetailListFlag("EditDriver");
                Intent inst = new Intent(getActivity(), CreateDriverListActivity.class);
                inst.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(inst);
            }
        });

        update_popup_driver = rootView.findViewById(R.id.update_popup_driver);


        // load the selected driver's details
        params = new HashMap<>();
        // Entity or branch ids missing from preferences are sent as 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("driverId", appController.getSelected_DriverId());

        PostCallWSTask async = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    JSONArray driver_information = jsonResponse.getJSONArray("DriverDetailInformation");


                    // The reply array holds a status object at index 0 and, on success, the driver
                    // record at index 1.
                    if (driver_information.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // DRIVERNAME is stored in AppController as the driver id and EMPNAME as
                        // the shown name. That id is what the save later sends as drivername.
                        String Driver_id = driver_information.getJSONObject(1).getString("DRIVERNAME");
                        String License_no = driver_information.getJSONObject(1).getString("LICENSENO");
                        selected_license_exp_date = driver_information.getJSONObject(1).getString("DISPLAYLICENCEEXPDATE");
                        String Driver_Name = driver_information.getJSONObject(1).getString("EMPNAME");

                        appController.setUpdate_driverID(Driver_id);
                        appController.setUpdate_driver_Name(Driver_Name);

                        driver_name_edittext.setText(Driver_Name);

                        license_no.setText(License_no);
                        // The service value is read as MM/dd/yyyy and shown in the user's short
                        // pattern, while the raw value stays in selected_license_exp_date.
                        license_expirydate.setText(appController.ConvertDate(selected_license_exp_date, "MM/dd/yyyy", shared_short_date));

                    } else {
                        String message = driver_information.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        async.execute("https://erp-service.example/services/ManageDriverDetailService.asmx/GetDriverDetailById");

        license_expirydate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();

                // Splits the stored MM/dd/yyyy value so the picker opens on the current expiry.
                // For example, 04/09 gives month 4, which becomes Calendar index 3, and day 9.
                final String[] arrval = selected_license_exp_date.split("/");
                String sel_month = arrval[0];
                String sel_date = arrval[1];
                String sel_year = arrval[2];

                c.set(Calendar.YEAR, Integer.parseInt(sel_year));
                c.set(Calendar.MONTH, Integer.parseInt(sel_month) - 1);
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sel_date));

                // Reading the values back through the lenient Calendar rolls out-of-range input
                // over. For example, day 31 of a 30-day month becomes the 1st of the next month.
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);

                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String MonthDate = (monthOfYear + 1) + "";
                                String dayDate = dayOfMonth + "";
                                if (monthOfYear + 1 < 10) {
                                    MonthDate = "0" + (monthOfYear + 1);
                                }

                                if (dayOfMonth < 10) {
                                    dayDate = "0" + dayOfMonth;
                                }
                                // Overwrites the value the save will send and refreshes the shown
                                // text from it, so the two stay in step.
                                selected_license_exp_date = MonthDate + "/" + dayDate + "/" + year;
                                license_expirydate.setText(appController.ConvertDate(selected_license_exp_date, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });


        update_popup_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order and only the first empty field is reported. The expiry
                // check looks at the shown text, while the value sent is
                // selected_license_exp_date.
                if (driver_name_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Driver Name is Required");

                } else if (license_no.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("License No is Required");
                } else if (license_expirydate.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Date is Required");
                } else {
                    // Clears any message left over from an earlier failed attempt before posting.
                    error.setVisibility(View.GONE);

                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // driverId names the record being edited. drivername carries the id chosen
                    // from the list or loaded at start, not the shown name.
                    params.put("driverId", appController.getSelected_DriverId());
                    params.put("drivername", appController.getUpdate_driverID());
                    params.put("licenseNo", license_no.getText().toString());
                    params.put("licenseExpiryDate", selected_license_exp_date);
                    // A missing user id in preferences is sent as 0.
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                    PostCallWSTask asyncc = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                JSONArray driver_information = jsonResponse.getJSONArray("DriverDetailInformation");

                                // Only a 200 status leaves the screen. Any other status shows the
                                // service message and keeps the form open for another try.
                                if (driver_information.getJSONObject(0).getString("StatusCode").equals("200")) {

                                    String message = driver_information.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    DriverDetailFragement driverDetailFragement = new DriverDetailFragement();
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, driverDetailFragement);
                                    fragmentTransaction.commit();

                                } else {
                                    String message = driver_information.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    asyncc.execute("https://erp-service.example/services/ManageDriverDetailService.asmx/InsertUpdateDriverMaster");

                }
            }

        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again after returning from the list activity. A name set in
        // AppController then replaces the field text, while null leaves it as it was.
        if (appController.getUpdate_driver_Name() != null) {
            driver_name_edittext.setText(appController.getUpdate_driver_Name());
        }
    }
}
