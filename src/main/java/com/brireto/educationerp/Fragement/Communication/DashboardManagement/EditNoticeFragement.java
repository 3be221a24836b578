/*
 * Loads one existing notice into an edit form, lets the user change it, and posts the result back
 * to the dashboard service. On view creation two requests start: one fills the user-type spinner,
 * and the other fetches the notice by the ID held in the shared AppController and copies its
 * fields into the form. Selections made in the form (user type, its spinner position, status, and
 * course IDs and names) are stored on AppController rather than in this class, so the
 * course-picker activity and the update request read the same state. onResume rebuilds the course
 * text from that shared state when the picker returns. UpdateBtnApiCall validates the form, builds
 * the request from the views and AppController, and on success replaces this fragment with the
 * notice dashboard.
 */
package com.brireto.educationerp.Fragement.Communication.DashboardManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.EditNoteEmployeeCheckBoxActivity;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.CourseNamePOJO;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.UserTypeNoticeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditNoticeFragement extends Fragment {

    LinearLayout backBtn;
    EditText title_name, valid_date, details, multi_course;
    Spinner spinner_usertype;
    LinearLayout update_btn_notice;
    Switch switch_status;
    SharedPreferences sharedpreferences;
    TextView error;
    AppController appController;
    /**
     * Reassigned to a fresh map before each request, so each request's parameters stay separate.
     */
    Map<String, String> params;
    UserTypeNoticeAdapter userTypeNoticeAdapter;
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    DatePickerDialog picker;
    /**
     * Raw values from the notice-detail response; Selected_NoticeDate is also rewritten by the
     * date picker and is what the update sends, always in MM/dd/yyyy form.
     */
    String shared_short_date, Selected_NoticeID, Selected_Title, Selected_NoticeDate, Selected_Dscription,
            Selected_UserType, Selected_NoticeStatus, Selected_CourseID, Selected_CorseName;
    /**
     * Comma-joined course names rebuilt in onResume for display in multi_course.
     */
    String display_name = "";
    ArrayList<String> selected_courseIDSave = new ArrayList<>();
    ArrayList<CourseNamePOJO> display_cours = new ArrayList<>();
    /**
     * newString starts as a single space and is rebuilt with the same leading space, so the
     * comma-joined course IDs in New_Update keep it.
     */
    String newString =" ",New_Update;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragement_views = inflater.inflate(R.layout.fragement_update_notice, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Display pattern for dates, falling back to dd/MM/yyyy when the preference has never been
        // stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        backBtn = fragement_views.findViewById(R.id.backBtn);

        // Goes back by replacing this fragment in R.id.frame with the notice dashboard, without
        // adding to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashboardNoticeFragement dashboardNoticeFragement=new DashboardNoticeFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,dashboardNoticeFragement);
                fragmentTransaction.commit();

            }
        });

        title_name = fragement_views.findViewById(R.id.title_name);
        valid_date = fragement_views.findViewById(R.id.valid_date);
        details = fragement_views.findViewById(R.id.details);
        spinner_usertype = fragement_views.findViewById(R.id.spinner_usertype);
        multi_course = fragement_views.findViewById(R.id.multi_course);
        update_btn_notice = fragement_views.findViewById(R.id.update_btn_notice);
        switch_status = fragement_views.findViewById(R.id.switch_status);
        error = fragement_views.findViewById(R.id.error);

        update_btn_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateBtnApiCall();
            }
        });

        multi_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox activity is expected to write the chosen courses into
                // AppController; onResume then shows them. FLAG_ACTIVITY_NO_HISTORY keeps that
                // activity off the stack once the user leaves it.
                Intent mIntent = new Intent(getActivity(), EditNoteEmployeeCheckBoxActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });

        params = new HashMap<>();

        // Sends an empty parameter map, so the user-type list does not depend on entity, branch or
        // notice.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String pResult) throws JSONException {
                try {

                    JSONObject object = new JSONObject(pResult);
                    JSONArray jsonArray0 = object.getJSONArray("DashboardInformation");

                    // Row 0 of DashboardInformation is always the status row; every later row is
                    // data.
                    if (jsonArray0.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_notice_usertype = new ArrayList<>();

                        // Starts at 1 to skip the status row. Server row i lands at list index i-1
                        // and, after the placeholder is inserted at index 0, at index i, which
                        // matches the spinner position.
                        for (int i = 1; i < jsonArray0.length(); i++) {

                            JSONObject jsonObject = jsonArray0.getJSONObject(i);

                            UserTypeNoticePOJO noticePOJO = new UserTypeNoticePOJO();

                            noticePOJO.setUserTypeId(jsonObject.getString("USERTYPEID"));
                            noticePOJO.setUserTypeName(jsonObject.getString("USERTYPENAME"));

                            array_notice_usertype.add(noticePOJO);
                        }

                        // The placeholder has no user-type ID. Position 0 therefore means "nothing
                        // chosen", which the selection listener and validation both rely on.
                        UserTypeNoticePOJO pojo = new UserTypeNoticePOJO();
                        pojo.setUserTypeName("Select UserType *");
                        array_notice_usertype.add(0, pojo);

                        userTypeNoticeAdapter = new UserTypeNoticeAdapter(getActivity(), array_notice_usertype);
                        spinner_usertype.setAdapter(userTypeNoticeAdapter);

                    } else {
                        String result = jsonArray0.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/GetUserTypeListForNotice");


        spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position is stored even for the placeholder, so UpdateBtnApiCall can reject
                // position 0.
                appController.setEditNoticeUserTypePOs(position);
                // Guarded because the placeholder at position 0 has no ID to read.
                if (position > 0) {
                    appController.setEditNoticeUserTypeId(array_notice_usertype.get(position).getUserTypeId());
                    appController.setEditNoticeUserTypeName(array_notice_usertype.get(position).getUserTypeName());
                    // User type "0" takes no courses: the course field is hidden and the shared
                    // course lists are set to null, which also makes onResume leave the field text
                    // alone.
                    if (appController.getEditNoticeUserTypeId().equals("0")) {
                        multi_course.setVisibility(View.GONE);
                        appController.setDefault_courseID(null);
                        appController.setDefault_courseName(null);
                    } else {
                        multi_course.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        params = new HashMap<>();
        // Missing login values fall back to 0 and are sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The notice to edit is chosen elsewhere and passed in through AppController.
        params.put("noticeId", appController.getSelectedNoticeID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String pResult) throws JSONException {

                try {

                    JSONObject object = new JSONObject(pResult);
                    JSONArray jsonArray0 = object.getJSONArray("DashboardInformation");
                    if (jsonArray0.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // The single notice record is row 1, after the status row.
                        Selected_NoticeID = jsonArray0.getJSONObject(1).getString("NOTICEID");
                        Selected_Title = jsonArray0.getJSONObject(1).getString("TITLE");
                        Selected_NoticeDate = jsonArray0.getJSONObject(1).getString("DISPLAYNOTICEDATE");
                        Selected_Dscription = jsonArray0.getJSONObject(1).getString("DESCRIPTION");
                        Selected_UserType = jsonArray0.getJSONObject(1).getString("USERTYPE");
                        Selected_NoticeStatus = jsonArray0.getJSONObject(1).getString("NOTICESTATUS");
                        Selected_CourseID = jsonArray0.getJSONObject(1).getString("COURSEID");
                        Selected_CorseName = jsonArray0.getJSONObject(1).getString("COURSENAME");


                        title_name.setText(Selected_Title);
                        // The server date is read as MM/dd/yyyy and shown in the user's short
                        // format. Selected_NoticeDate itself stays in the server format for the
                        // update request.
                        valid_date.setText(appController.ConvertDate(Selected_NoticeDate,"MM/dd/yyyy",shared_short_date));
                        details.setText(Selected_Dscription);
                        multi_course.setText(Selected_CorseName);
                        // Seeds the shared user-type ID so an update that never touches the
                        // spinner still sends the original type.
                        appController.setEditNoticeUserTypeId(Selected_UserType);

                        // The list searched here is filled only by the user-type response. Picking
                        // the matching position also fires the spinner listener, which re-stores
                        // the ID and sets course visibility.
                        for (int i = 0; i < array_notice_usertype.size(); i++)
                        {
                            if (Selected_UserType.equals(array_notice_usertype.get(i).getUserTypeId()))
                            {
                                spinner_usertype.setSelection(i);
                            }
                        }

                        // Splitting on commas turns, for example, "4,9" into ["4","9"], and the
                        // names are split the same way. The names list is what onResume shows.
                        ArrayList<String> courseIdList = new ArrayList<String>(Arrays.asList(Selected_CourseID.split(",")));
                        ArrayList<String> courseNameList = new ArrayList<String>(Arrays.asList(Selected_CorseName.split(",")));

                        appController.setDefault_courseID(courseIdList);
                        appController.setDefault_courseName(courseNameList);

                        // Server labels "Active" and "In-Active" become "active" and "inactive",
                        // the values the update sends. Any other label leaves the switch and the
                        // shared status unchanged.
                        if (Selected_NoticeStatus.equals("Active"))
                        {
                            appController.setEditNoticeSwitchStatus("active");
                            switch_status.setChecked(true);
                        }
                        else if (Selected_NoticeStatus.equals("In-Active"))
                        {
                            appController.setEditNoticeSwitchStatus("inactive");
                            switch_status.setChecked(false);
                        }

                        // A notice without courses comes back with the literal text "null", which
                        // hides the course field. Otherwise the split IDs are copied into
                        // selected_courseIDSave, and that list replaces the default course IDs set
                        // above.
                        if (!Selected_CourseID.equals("null")) {
                            multi_course.setVisibility(View.VISIBLE);
                            String[] courseIDARray = Selected_CourseID.split("\\,");
                            for (int i = 0; i < courseIDARray.length; i++) {
                                selected_courseIDSave.add(courseIDARray[i]);
                            }
                            appController.setDefault_courseID(selected_courseIDSave);
                        }else {
                            multi_course.setVisibility(View.GONE);
                        }



                    } else {
                        String result = jsonArray0.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/GetNoticeDetailById");

        // Keeps the shared status in step with the switch, so the update sends whatever the switch
        // shows.
        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appController.setEditNoticeSwitchStatus("active");
                    switch_status.setChecked(true);
                } else {
                    appController.setEditNoticeSwitchStatus("inactive");
                    switch_status.setChecked(false);
                }
            }
        });


        valid_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Today's date. It is the fallback start date and the picker's lower bound.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                // stored notice date is MM/dd/yyyy
                Calendar cal3 = Calendar.getInstance();
                // With no loaded date, today is built as month/day/year with a 1-based month,
                // matching the MM/dd/yyyy order the split below expects.
                String  dateStr = Selected_NoticeDate;
                if (dateStr == null) dateStr = (month + 1) + "/" + day + "/" + year;
                // Parts are read as month, day and year. For "03/15/…", the month index is 3-1=2
                // and the day is 15.
                String[] parts = dateStr.split("/");
                String month_apiResponse = parts[0];
                String date_apiResponse = parts[1];
                String year_api = parts[2];

                cal3.set(Calendar.YEAR, Integer.parseInt(year_api));
                cal3.set(Calendar.MONTH, Integer.parseInt(month_apiResponse) - 1);
                cal3.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date_apiResponse) );

                // These values open the dialog on the notice's current date rather than today.
                int day_set_default = cal3.get(Calendar.DAY_OF_MONTH);
                int month_set_default = cal3.get(Calendar.MONTH);
                int year_set_default = cal3.get(Calendar.YEAR);

                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year_now,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based, so monthOfYear 2 with day 5
                                // becomes "03" and "05". The zero padding gives the stored date
                                // the fixed MM/dd/yyyy width.
                                String month_str = monthOfYear+1+"";
                                if(month_str.length() == 1)		month_str = "0" + month_str;
                                String day_str = dayOfMonth+"";
                                if(day_str.length() == 1)		day_str = "0" + day_str;
                                // Replaces the date the update sends. Only the displayed copy is
                                // reformatted.
                                Selected_NoticeDate = month_str + "/" + day_str + "/" + year_now;
                                valid_date.setText(appController.ConvertDate(Selected_NoticeDate,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year_set_default, month_set_default, day_set_default);

                // Days before today cannot be picked, though the dialog may open on an earlier
                // stored date.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });


        return fragement_views;
    }


    @Override
    public void onResume() {
        super.onResume();

        // A null list (no courses, or user type "0") leaves the field's current text untouched.
        if (appController.getDefault_courseName() != null) {
            // Reset so names from an earlier resume are not appended twice.
            display_name = "";

            if (appController.getDefault_courseName().size() != 0) {

                for (int i = 0; i < appController.getDefault_courseName().size(); i++) {

                    // Each name gets a trailing comma, so ["Math","Art"] builds "Math,Art," before
                    // trimming.
                    display_name += (appController.getDefault_courseName().get(i)) + ",";
                    multi_course.setText(display_name);
                }
            }else {
                multi_course.setText("");
            }

            // Drops the final comma, giving "Math,Art". An empty list leaves an empty string.
            if (display_name.endsWith(",")) {
                display_name = display_name.substring(0, display_name.length() - 1);
            }

            multi_course.setText(display_name);
        }
    }

    /**
     * Checks run in a fixed order, and only the first failing one is reported. The request is sent
     * only when every check passes.
     */
    private void UpdateBtnApiCall() {

        // Blank means exactly empty; text of only spaces passes.
        if (title_name.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Title is Required");
        }
        else if(valid_date.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Date is Required");
        }

        else if(details.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Detail is Required");
        }
        else if(appController.getEditNoticeUserTypePOs() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("User Type is Required");
        }
        else if(multi_course.getVisibility() == View.VISIBLE && (appController.getDefault_courseID() == null || appController.getDefault_courseID().size() == 0))
        {
            Toast.makeText(getActivity(), "Select Atleast one course", Toast.LENGTH_SHORT).show();
        }else {

            // Clears any earlier validation message before sending.
            error.setVisibility(View.GONE);

            if (appController.getCreate_Note_EmployeeCourse() != null) {

                newString = " ";
                // Joins the shared course IDs with a trailing comma after the leading space:
                // ["4","9"] becomes " 4,9,". The shared edit-notice value is updated on each pass,
                // so after the loop it holds the full string.
                for (int h = 0; h < appController.getDefault_courseID().size(); h++) {
                    newString += (appController.getDefault_courseID().get(h)) + ",";
                    appController.setPAsss_ApiEditNoticeData(newString);
                }

                // Cuts the last character, so " 4,9," becomes " 4,9". New_Update keeps its
                // previous value when this block is skipped.
                New_Update = appController.getPAsss_ApiEditNoticeData().substring(0, appController.getPAsss_ApiEditNoticeData().length() - 1);
            }

            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("noticeId", appController.getSelectedNoticeID());
            params.put("noticetitle", title_name.getText().toString());
            // Sends the MM/dd/yyyy value, not the reformatted text shown in valid_date.
            params.put("noticevalidto", Selected_NoticeDate);
            params.put("noticedetails", details.getText().toString());
            params.put("usertypeId", appController.getEditNoticeUserTypeId());
            params.put("status", appController.getEditNoticeSwitchStatus());
            // Course IDs become "0" when the shared notice-dashboard user-type ID is null, empty
            // or the text "null". Otherwise the joined IDs are sent.
            if (appController.getNoticeDashboardUserTypeId() == null || appController.getNoticeDashboardUserTypeId().isEmpty() || appController.getNoticeDashboardUserTypeId().equals("null")) {
                params.put("courseIds", "0");
            } else {
                params.put("courseIds", New_Update);
            }

            // Records which logged-in user made the change, defaulting to "0" when the preference
            // is missing.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String pResult) throws JSONException {
                    try {

                        JSONObject object = new JSONObject(pResult);
                        JSONArray jsonArray0 = object.getJSONArray("DashboardInformation");
                        // On status 200 the server message is shown and the dashboard replaces
                        // this fragment. Any other status shows the server's message and leaves
                        // the form open for another try.
                        if (jsonArray0.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), jsonArray0.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            DashboardNoticeFragement dashboardNoticeFragement=new DashboardNoticeFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame,dashboardNoticeFragement);
                            fragmentTransaction.commit();

                        } else {
                            String result = jsonArray0.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/InsertUpdateNoticeDetail");
        }

    }

}
