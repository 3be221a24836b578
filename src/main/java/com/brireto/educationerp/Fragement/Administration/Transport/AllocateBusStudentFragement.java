/*
 * Builds the form that allocates a bus route and pickup point to the students already selected in
 * the shared AppController, then posts that allocation to a web service. The route and pickup
 * point come from separate list activities that write their choice into AppController.
 * onCreateView clears those values first, and onResume copies any chosen names back into the
 * read-only fields. Date pickers keep an MM/dd/yyyy copy for the request while showing the user's
 * preferred format. On submit the fields are checked in order, the student IDs are joined with
 * "|", and a success reply returns to SearchManageBusAllocationFragement with the selection
 * cleared.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.PickupPointListActivity;
import com.brireto.educationerp.Activity.RouteNameListActivity;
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

public class AllocateBusStudentFragement extends Fragment {

    AppController appController;
    SharedPreferences sharedpreferences;
    LinearLayout create_bus_allocation_popup,backbtn;
    TextView error;
    EditText from_date,to_date,fees,route_name_edittext,pickup_point_edittext;
    DatePickerDialog picker;
    /**
     * The *_str fields hold the MM/dd/yyyy values sent to the server. shared_short_date is the
     * display pattern read from preferences, "dd/MM/yyyy" when none is stored.
     */
    String from_date_str,to_date_str,shared_short_date;

    /**
     * Reset to empty on each valid submit so IDs from an earlier attempt are not appended again.
     */
    String splitData = "";
    /**
     * Request body for the insert call, recreated on each valid submit.
     */
    Map<String, String> params;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.create_bus_allocation, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Used only for what the fields show; the values sent to the server stay in MM/dd/yyyy
        // whatever this pattern is.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));


        appController = (AppController) getActivity().getApplicationContext();

        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");

        backbtn = view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared student selection so it is not carried past this screen.
                appController.setManageBusselected_student(null);
                SearchManageBusAllocationFragement searchManageBusAllocationFragement = new SearchManageBusAllocationFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Replaces the content of the frame container without addToBackStack, so this form
                // is removed rather than kept behind the search screen.
                transaction.replace(R.id.frame, searchManageBusAllocationFragement);
                transaction.commit();
            }
        });
        route_name_edittext = view.findViewById(R.id.route_name_edittext);
        pickup_point_edittext = view.findViewById(R.id.pickup_point_edittext);
        // Both fields start blank; onResume fills them from AppController once a choice is made,
        // and submit validation treats empty text as nothing chosen.
        route_name_edittext.setText("");
        pickup_point_edittext.setText("");

        error = view.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        fees = view.findViewById(R.id.fees);
        create_bus_allocation_popup = view.findViewById(R.id.create_bus_allocation_popup);

        // Resets the route choice so a route picked on an earlier visit is neither shown by
        // onResume nor sent on submit.
        appController.setManagBusRouteSpinnerID(null);
        appController.setManageBusRouteSpinnerName(null);
        route_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the activity starts so it is already in place when
                // RouteNameListActivity opens. NO_HISTORY keeps that activity out of the back
                // stack once the user leaves it.
                appController.setRootNameFlag("AllocateBUsFromFragement");
                Intent i = new Intent(getActivity(),RouteNameListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // Same reset for the pickup point, paired with the name check in onResume.
        appController.setManageBusPickupSpinnerID(null);
        appController.setManageBusPickupSpinnerName(null);
        pickup_point_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setPickupPointFlag("AllocateBusFromFragement");
                Intent i = new Intent(getActivity(),PickupPointListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                final Calendar cldr = Calendar.getInstance();
                int daydate = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so one is added before
                                // formatting; e.g. monthOfYear 2 and dayOfMonth 5 become "03" and
                                // "05", giving "03/05/" followed by the year.
                                monthOfYear = monthOfYear + 1;

                                String month = monthOfYear + "";
                                String day = dayOfMonth + "";
                                    if (monthOfYear < 10) {
                                        month = "0" + monthOfYear;
                                    }
                                    if (dayOfMonth < 10) {
                                        day = "0" + dayOfMonth;
                                    }
                                // The MM/dd/yyyy string is kept for the request; only the field's
                                // text is converted to the display pattern through ConvertDate.
                                from_date_str = month + "/" + day + "/" + year;
                                from_date.setText(appController.ConvertDate(from_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, daydate);
                picker.show();
            }
        });
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int daydate = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same zero-based month shift and two-digit padding as the
                                // from-date picker.
                                monthOfYear = monthOfYear + 1;
                                String month = monthOfYear + "";
                                String day = dayOfMonth + "";
                                if (monthOfYear < 10) {
                                    month = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                }
                                // Kept in MM/dd/yyyy for validToDate, while the field shows the
                                // converted form.
                                to_date_str = month + "/" + day + "/" + year;
                                to_date.setText(appController.ConvertDate(to_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, daydate);
                picker.show();
            }
        });
        create_bus_allocation_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in field order and only the first missing value is reported. The date
                // checks read the shown text, which is set only together with the matching *_str
                // value.
                if(route_name_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Route");
                }else if(pickup_point_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Pickup Point");
                }else if(from_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("From date is required");
                }else if(to_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("To date is required");
                }else if(fees.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Fees is reqiored");
                }else{
                    error.setVisibility(View.GONE);
                    splitData = "";
                    // Each student ID is followed by "|", so IDs 12 and 15 give "12|15|". The
                    // running string is written to AppController on every pass, so after the loop
                    // it holds the full list.
                    if(appController.getManageBusselected_student() !=null && !appController.getManageBusselected_student().isEmpty() && !appController.getManageBusselected_student().equals("null")) {
                        for(int i=0;i<appController.getManageBusselected_student().size();i++){
                            splitData = splitData+appController.getManageBusselected_student().get(i)+"|";
                            Log.e("splitData",splitData);
                            appController.setInsertBusAllocationStudentList(splitData);
                        }
                    }
                    params = new HashMap<String, String>();
                    // Login IDs fall back to 0 when missing from preferences.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // Route and pickup IDs come from what the list activities stored in
                    // AppController, not from the text fields.
                    params.put("routeId", appController.getManagBusRouteSpinnerID());
                    params.put("academicId", appController.getManageBusAcademicID());
                    params.put("pickuppointId", appController.getManageBusPickupSpinnerID());
                    // Sent in MM/dd/yyyy, not in the display format shown in the fields.
                    params.put("validFromDate", from_date_str);
                    params.put("validToDate", to_date_str);
                    params.put("fess", fees.getText().toString());
                    // Drops the final "|" from the stored list, so "12|15|" is sent as "12|15".
                    // This needs the stored string to hold at least one character.
                    params.put("studentList", appController.getInsertBusAllocationStudentList().substring(0,(appController.getInsertBusAllocationStudentList().length()-1)));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                    // The listener receives the raw reply once the POST completes.
                    new PostCallWSTask(getActivity(),params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonStringResponse) throws JSONException {

                            try {
                                JSONObject jsnobject = new JSONObject(jsonStringResponse);

                                JSONArray jsonArray = jsnobject.getJSONArray("BusAllocationInformation");

                                // Only the first entry of BusAllocationInformation is read.
                                // StatusCode "200" counts as success; any other code shows the
                                // server's DisplayMessage and leaves the form open for another
                                // try.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    // Same cleanup and navigation as the back button, done only
                                    // after a successful save.
                                    appController.setManageBusselected_student(null);
                                    SearchManageBusAllocationFragement searchManageBusAllocationFragement = new SearchManageBusAllocationFragement();
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction transaction = fm.beginTransaction();
                                    transaction.replace(R.id.frame, searchManageBusAllocationFragement);
                                    transaction.commit();

                                } else {
                                    String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                // Any parse failure, such as a missing array or key, is only
                                // logged, so the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-host.example/services/ManageBusAllocationService.asmx/InsertUpdateBasAllocation");
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs when the user returns from either list activity. A null name means nothing has been
        // picked since the reset in onCreateView, so the field keeps its current text.
        if(appController.getManageBusRouteSpinnerName() !=null){
            route_name_edittext.setText(appController.getManageBusRouteSpinnerName());
        }
        if(appController.getManageBusPickupSpinnerName() !=null){
            pickup_point_edittext.setText(appController.getManageBusPickupSpinnerName());
        }


    }

}
