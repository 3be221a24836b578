/*
 * A notice-creation screen. It collects a title, a valid-to date, details, a user type from a
 * server-loaded spinner, optional courses and an active/inactive switch, then posts them to the
 * notice insert service. Selection state lives on the shared AppController: the user type
 * position, id and name, the course id and name lists, and the status string. onCreateView clears
 * the old course selection, wires the listeners and starts the user type request. onResume shows
 * course names read back from AppController after the course picker returns. CreateNoticeApiCall
 * validates the form, submits it, and on success switches the frame back to
 * DashboardNoticeFragement.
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
import android.util.Log;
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

import com.brireto.educationerp.Activity.CreateNoteEmployeeCheckBoxActivity;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.CourseNamePOJO;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.UserTypeNoticeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNoticeFragement  extends Fragment{
    LinearLayout backBtn;
    EditText title_name,valid_date,details;
    Spinner spinner_usertype;
    Switch  switch_status;
    LinearLayout create_btn_notice;
    DatePickerDialog picker;
    /**
     * Holds the chosen date as MM/dd/yyyy for the request body, while the valid_date field shows
     * the same date in the stored display format.
     */
    String valid_date_str;
    AppController appController;
    TextView error;
    UserTypeNoticeAdapter userTypeNoticeAdapter;
    /**
     * Index 0 is a placeholder entry with no id, so spinner positions map directly onto list
     * indexes.
     */
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    EditText multi_course;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    String shared_short_date,display_name="";
    ArrayList<CourseNamePOJO> display_cours=new ArrayList<>();
    /**
     * New_Update is the comma-joined course id string without its trailing comma; newString is the
     * accumulator it is cut from, seeded with a single space.
     */
    String New_Update,newString=" ";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_notice, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset( getActivity().getAssets(), "fonts/fontawesome-webfont.ttf" );
        // The display date pattern comes from preferences, falling back to dd/MM/yyyy when none is
        // stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
backBtn=view.findViewById(R.id.backBtn);
backBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {


        // Going back replaces this fragment in R.id.frame with the dashboard notice list rather
        // than popping a back stack entry.
        DashboardNoticeFragement dashboardNoticeFragement=new DashboardNoticeFragement();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, dashboardNoticeFragement);
        transaction.commit();

    }
});
        title_name=view.findViewById(R.id.title_name);
        valid_date=view.findViewById(R.id.valid_date);
        details=view.findViewById(R.id.details);
        spinner_usertype = view.findViewById(R.id.spinner_usertype);
        multi_course=view.findViewById(R.id.multi_course);
        // Course text and both AppController course lists are cleared on every view creation, so
        // onResume cannot show names left over from an earlier notice.
        multi_course.setText("");
                appController.setCreate_Note_EmployeeCourse(null);
        appController.setCreate_NoteEmployeeCourseName(null);
multi_course.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), CreateNoteEmployeeCheckBoxActivity.class);
        // With NO_HISTORY the picker activity is not kept in the task once the user leaves it, so
        // returning lands back on this fragment and triggers onResume.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

    }
});
        switch_status=view.findViewById(R.id.switch_status);
        error=view.findViewById(R.id.error);
        create_btn_notice=view.findViewById(R.id.create_btn_notice);

        create_btn_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CreateNoticeApiCall();
            }
        });
        valid_date.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        // The dialog opens on today's date, and setMinDate below blocks any earlier day.
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        // date picker dialog
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                // DatePicker months are zero-based, so one is added; both parts are then
                // zero-padded to two digits. For example, day 5 with monthOfYear 2 gives "03/05/"
                // followed by the year.
                int month=monthOfYear + 1;
                String formattedMonth = "" + month;
                String formattedDayOfMonth = "" + dayOfMonth;

                if(month < 10){

                    formattedMonth = "0" + month;
                }
                if(dayOfMonth < 10){

                    formattedDayOfMonth = "0" + dayOfMonth;
                }

                valid_date_str=formattedMonth + "/" + formattedDayOfMonth + "/" + year;
// The MM/dd/yyyy string is converted to the preferences pattern for display only; the request
// still uses valid_date_str.
valid_date.setText(appController.ConvertDate(valid_date_str,"MM/dd/yyyy",shared_short_date));

            }
        }, year, month, day);
        picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
        picker.show();
    }
});

        // The user type list request is posted with an empty parameter map.
        params = new HashMap<>();
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = object.getJSONArray("DashboardInformation");
                    // The first array element carries StatusCode and DisplayMessage, and the user
                    // type rows follow it. That is why the loop below starts at index 1.
                    JSONObject jsonObject=jsonArray.getJSONObject(0);

                    if (jsonObject.getString("StatusCode").equals("200")) {

                        array_notice_usertype = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject employeeListObj = jsonArray.getJSONObject(i);
                            UserTypeNoticePOJO userTypeNoticePOJO = new UserTypeNoticePOJO();
                            userTypeNoticePOJO.setUserTypeId(employeeListObj.getString("USERTYPEID"));
                            userTypeNoticePOJO.setUserTypeName(employeeListObj.getString("USERTYPENAME"));


                            array_notice_usertype.add(userTypeNoticePOJO);

                        }
                        // A nameless placeholder is inserted at index 0 after the loop, so spinner
                        // position 0 means nothing is chosen and CreateNoticeApiCall rejects it.
                        UserTypeNoticePOJO userTypeNoticePOJO = new UserTypeNoticePOJO();
                        userTypeNoticePOJO.setUserTypeName("Select UserType *");
                        array_notice_usertype.add(0, userTypeNoticePOJO);

                        userTypeNoticeAdapter = new UserTypeNoticeAdapter(getActivity(), array_notice_usertype);
                        spinner_usertype.setAdapter(userTypeNoticeAdapter);

                    }
                    else {
                              String  message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageDashboardDataService.asmx/GetUserTypeListForNotice");


        spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even when it is 0, because validation checks the position
                // rather than the id.
                appController.setNoticeDashboardUserTypePos(position);
                // Choosing the placeholder leaves the previously stored id and name untouched;
                // only real entries overwrite them.
                if (position>0) {
                    appController.setNoticeDashboardUserTypeId(array_notice_usertype.get(position).getUserTypeId());

                    appController.setNoticeDashboardUsertypeName(array_notice_usertype.get(position).getUserTypeName());

                    // A user type id of "0" takes no courses. The course field is hidden and its
                    // selection cleared, and the request later sends courseIds "0". Any other id
                    // shows the field, which validation then requires to be filled.
                    if (appController.getNoticeDashboardUserTypeId().equals("0")){
                        multi_course.setVisibility(View.GONE);
                        multi_course.setText("");
                        appController.setCreate_Note_EmployeeCourse(null);
                        appController.setCreate_NoteEmployeeCourseName(null);
                    }
                    else {
                        multi_course.setVisibility(View.VISIBLE);
                    }

                }
            }
         @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


// The status starts as "inactive" and only changes when the switch fires its listener.
appController.setCreateNoticeSttaus("inactive");
        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()

        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {

                    appController.setCreateNoticeSttaus("active");
                } else {

                    appController.setCreateNoticeSttaus("inactive");
                }
            }
        });



        return  view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The display text is rebuilt from scratch each time, so names keep a trailing comma. For
        // example, names A and B show as "A,B,".
        if (appController.getCreate_NoteEmployeeCourseName() != null) {
            display_name = "";
            for (int i = 0; i < appController.getCreate_NoteEmployeeCourseName().size(); i++) {
                display_name = display_name + appController.getCreate_NoteEmployeeCourseName().get(i) + ",";
                multi_course.setText(display_name);

            }
        }

    }

    /**
     * Checks run in a fixed order and only the first failure is reported; nothing is sent unless
     * all pass. The course check applies only while the course field is visible.
     */
    private void CreateNoticeApiCall() {
        if(title_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Title is Required");
        }
        else if(valid_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Date is Required");
        }
        else if(details.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Detail is Required");
        }


        else if (appController.getNoticeDashboardUserTypePos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("User Type is Required");
        }
        else if(multi_course.getVisibility()==View.VISIBLE && multi_course.getText().toString().equals("")){

            // A missing course is reported by toast, not in the error label used by the other
            // checks.
            Toast.makeText(getActivity(), "Select Atleast one course", Toast.LENGTH_SHORT).show();

        }

        else{
            error.setVisibility(View.GONE);

            // Course ids are joined with commas after the leading space, and the running string is
            // stored on AppController on each pass. For ids 3 and 7 this builds " 3,7,", and the
            // substring below drops the last comma to give " 3,7", which is trimmed when sent.
            if (appController.getCreate_Note_EmployeeCourse() != null) {
                newString = " ";
                for (int i = 0; i < appController.getCreate_Note_EmployeeCourse().size(); i++) {
                    newString = newString + appController.getCreate_Note_EmployeeCourse().get(i) + ",";
                    appController.setPassCourse_CreateNoteAPI(newString);
                }

                New_Update = appController.getPassCourse_CreateNoteAPI().substring(0,
                        appController.getPassCourse_CreateNoteAPI().length()-1
                );
            }

            params = new HashMap<>();
            // Entity, branch and user ids come from the login values in preferences, each
            // defaulting to 0 when absent.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("noticeId", "0");
            params.put("noticetitle", title_name.getText().toString());
            // The server gets the MM/dd/yyyy string from the date dialog, not the formatted text
            // in the field.
            params.put("noticevalidto", valid_date_str);
            params.put("noticedetails", details.getText().toString().trim());
            // The id and status are trimmed before sending, and both come from AppController
            // rather than the views.
            params.put("usertypeId", appController.getNoticeDashboardUserTypeId().trim());
            params.put("status", appController.getCreateNoticeSttaus().trim());
            Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("noticeId","0");
            Log.e("noticetitle",title_name.getText().toString());
            Log.e("noticevalidto",valid_date_str);
            Log.e("noticedetails",details.getText().toString());
            Log.e("usertypeId",appController.getNoticeDashboardUserTypeId());
            Log.e("status",appController.getCreateNoticeSttaus());
            // The courseIds choice mirrors the spinner rule: user type "0" sends "0", any other
            // sends the joined id list.
            if (appController.getNoticeDashboardUserTypeId().equals("0")){
                params.put("courseIds", "0");
                Log.e("courseIds","0");

            }
            else {
                params.put("courseIds", New_Update.trim());
                Log.e("courseIds",New_Update.trim());

            }
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            Log.e("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));



            // On StatusCode "200" the server's message is shown and the screen returns to the
            // dashboard list; otherwise only the message is shown and the form stays filled. Parse
            // errors are printed and leave the screen unchanged.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject1.getJSONArray("DashboardInformation");
                        JSONObject object = jsonArray.getJSONObject(0);

                        if (object.getString("StatusCode").equals("200")) {
                                    Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            DashboardNoticeFragement dashboardNoticeFragement=new DashboardNoticeFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, dashboardNoticeFragement);
                            transaction.commit();

                        } else {

                            String  message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageDashboardDataService.asmx/InsertUpdateNoticeDetail");



           }
   }
}
