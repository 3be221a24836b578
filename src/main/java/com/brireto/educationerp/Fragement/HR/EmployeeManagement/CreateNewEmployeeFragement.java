/*
 * Builds and submits the form for creating a new employee record. Department, course, category,
 * designation and user role are chosen in separate picker activities. The ID and name of each
 * choice are held in the application-wide AppController, and onResume copies the names back into
 * the read-only-style text fields. The gender, status, manager and login switches also write their
 * state into AppController as they change. On submit, the field text, the stored IDs and the
 * switch values are checked and then joined with login details from shared preferences into one
 * POST request. A status of 200 swaps the form for the employee list. Two further helpers fetch
 * designation and course lists and place them behind a placeholder entry in a spinner adapter.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Activity.CreateEmployeeUserRoleActivity;
import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose own fields hold view references and the most recent request map, while every
 * picker choice and switch value lives in AppController so it survives the trip through the picker
 * activities and back.
 */
public class CreateNewEmployeeFragement extends Fragment {
    TextView error,tv_uniqNo;
    Spinner category_spinner,department_spinner,designation_spinner,user_role_spinner,course_spinner;
    EditText name_alias,mob_num,offer_salary,email_add,username,passowrd,confirm_pass,department_edittext,user_role_edittext,
            employee_no,surname,first_name,last_name,category_edittext,course_edittext,designation_editext,dob,
            edt_filepath_txt2,document_file_name2,edt_filepath_txt,document_file_name,edt_filepath_txt3,document_file_name3;
    /**
     * Date display pattern from preferences, read once in onCreateView with "dd/MM/yyyy" as the
     * fallback when the key is absent.
     */
    String shared_short_date;
    SharedPreferences sharedpreferences;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    AppController appController;
    /**
     * Parameters of whichever web request was built last; each request method assigns a fresh
     * HashMap instead of clearing this one, so an earlier request keeps its own map.
     */
    Map<String,String> params;
    Switch switch_allow_login,switch_manager,switch_gender,switch_status;
    LinearLayout first_sub_layout,backBtn,second_sub_layout,third_sub_layout2,create_btn_employee,first_main_layout,second_main_layout,third_main_layout,third_sub_layout,
            third_super_layout,update_btn_job;
    DatePickerDialog picker;
    /**
     * Copy of the key_login_autoincrement preference taken in onCreateView; when true the employee
     * number is generated on screen and the field is locked against editing.
     */
    boolean ISREGISTERAUTOINCREMENT;
    /**
     * Inflates the form, wires every listener and resets all shared picker state in AppController,
     * so a selection left from an earlier visit is neither shown nor sent; onResume runs after
     * this and fills the picker fields from that now-empty state.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_employee, container, false);
        final Typeface typesemibold = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeregular = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The "EducationERP" preferences carry the login context (entity, branch, user, role and
        // employee ids plus feature flags), and the request methods below read them again each
        // time they run.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        // The application object is cast to AppController, giving one process-wide store that this
        // fragment and the picker activities both read and write.
        appController= (AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(),"fonts/fontawesome-webfont.ttf");

        // A missing preference counts as false, which leaves the employee number to be typed by
        // hand.
        ISREGISTERAUTOINCREMENT = sharedpreferences.getBoolean(getString(R.string.key_login_autoincrement), false);

        tv_uniqNo=(TextView)view.findViewById(R.id.tv_uniqNo);

        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        // Replaces the content of R.id.frame with the management screen without adding to the back
        // stack, so whatever was typed into the form is dropped.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmployeeManageFragement fragment = new EmployeeManageFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        employee_no=(EditText)view.findViewById(R.id.employee_no);
        surname=(EditText)view.findViewById(R.id.surname);
        first_name=(EditText)view.findViewById(R.id.first_name);
        last_name=(EditText)view.findViewById(R.id.last_name);
        switch_gender=(Switch)view.findViewById(R.id.switch_gender);
        switch_status=(Switch)view.findViewById(R.id.switch_status);
        mob_num=(EditText)view.findViewById(R.id.mob_num);
        name_alias=(EditText)view.findViewById(R.id.name_alias);
        offer_salary=(EditText)view.findViewById(R.id.offer_salary);
        designation_editext=(EditText)view.findViewById(R.id.designation_editext);
        course_edittext=(EditText)view.findViewById(R.id.course_edittext);
        course_edittext.setText("");

        // create employee number automatically
        Calendar calander = Calendar.getInstance();
        int hour = calander.get(Calendar.HOUR_OF_DAY);
        int hour12hr = calander.get(Calendar.HOUR);      //12 hour format
        int min = calander.get(Calendar.MINUTE);
        int sec = calander.get(Calendar.SECOND);
        Random r = new Random();

        int Low = 100000;
        int High = 999999;
        // nextInt(High) yields 0 to 999998, and adding Low shifts that to 100000 to 1099998, so
        // Result has six or, rarely, seven digits.
        int Result = r.nextInt(High) + Low;

        Log.e("code",""+Result);
        // The number is generated only in auto-increment mode; otherwise the field stays editable
        // and tv_uniqNo keeps the visibility given by the layout.
        if (ISREGISTERAUTOINCREMENT){
            employee_no.setEnabled(false);
            // The parts are concatenated with no padding, so at 09:05 with Result 123456 the text
            // is "95123456", while at 14:30 with 654321 it is "1430654321"; the length therefore
            // varies with the time of day.
            employee_no.setText(""+hour+min+Result);
            tv_uniqNo.setVisibility(View.VISIBLE);
        }
        // Clearing the ID and the name together keeps onResume, which tests the name, in step with
        // the request, which sends the ID; the other picker pairs are reset the same way after
        // their listeners are set.
        appController.setCreate_Employee_DesignationNAme(null);
        appController.setCreate_Employee_DesignationID(null);
        // Course heads the chain of picks: choosing it first clears department, category, user
        // role, designation and course itself, so no selection made under an earlier course can
        // stay in AppController.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_Employee_DepartmentID(null);
                appController.setCreate_Employee_DepartmentName(null);

                appController.setCreate_Employee_CategoryId(null);
                appController.setCreate_Employee_CategoryNAme(null);

                appController.setCreate_Employee_UserRoleId(null);
                appController.setCreate_Employee_UserRoleName(null);

                appController.setCreate_Employee_DesignationNAme(null);
                appController.setCreate_Employee_DesignationID(null);

                appController.setCreate_Employee_CourseName(null);
                appController.setCreate_Employee_CourseID(null);

                // The caller flag is written to AppController before the launch, as each picker
                // listener below does with its own flag.
                appController.setEmployeeAllCourseFlag("CreateEmployee");
                Intent mIntent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the back stack once the user
                // leaves it; coming back to this screen runs onResume, which picks up the new
                // choice.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });
        appController.setCreate_Employee_CourseID(null);
        appController.setCreate_Employee_CourseName(null);

        department_edittext=(EditText)view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        // Picking a department clears category, user role and designation, but leaves the chosen
        // course in place.
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_Employee_CategoryId(null);
                appController.setCreate_Employee_CategoryNAme(null);

                appController.setCreate_Employee_UserRoleId(null);
                appController.setCreate_Employee_UserRoleName(null);

                appController.setCreate_Employee_DesignationNAme(null);
                appController.setCreate_Employee_DesignationID(null);


                appController.setEmployeeDepartmentFlag("CreateEmployee");
                Intent mIntent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });
        appController.setCreate_Employee_DepartmentID(null);
        appController.setCreate_Employee_DepartmentName(null);

        category_edittext=(EditText)view.findViewById(R.id.category_edittext);
        category_edittext.setText("");
        // Picking a category clears only the user role, so department, course and designation
        // survive.
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_Employee_UserRoleId(null);
                appController.setCreate_Employee_UserRoleName(null);

                appController.setEmployeeCategoryFlag("CreateEmployee");
                Intent mIntent = new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });
        appController.setCreate_Employee_CategoryId(null);
        appController.setCreate_Employee_CategoryNAme(null);

        // Picking a designation clears the category, which puts the user through the category
        // picker again afterwards.
        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_Employee_CategoryId(null);
                appController.setCreate_Employee_CategoryNAme(null);

                appController.setEmployeeDesignationFlag("CreateEmployee");
                Intent mIntent = new Intent(getActivity(), EmployeeDesignationActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });

        user_role_edittext=(EditText)view.findViewById(R.id.user_role_edittext);
        user_role_edittext.setText("");
        // Picking a user role clears nothing else, since no other pick depends on it.
        user_role_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeRoleIdFlag("CreateEmployee");
                Intent mIntent = new Intent(getActivity(), CreateEmployeeUserRoleActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });
        appController.setCreate_Employee_UserRoleId(null);
        appController.setCreate_Employee_UserRoleName(null);

        switch_manager=(Switch)view.findViewById(R.id.switch_manager);
        switch_allow_login=(Switch)view.findViewById(R.id.switch_allow_login);


        create_btn_employee=(LinearLayout)view.findViewById(R.id.create_btn_employee);
        // The button only starts validation; the request is sent only when every check in
        // CreateEmployeeApiCall passes.
        create_btn_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateEmployeeApiCall();
            }
        });
        first_main_layout=(LinearLayout)view.findViewById(R.id.first_main_layout);
        first_sub_layout=(LinearLayout)view.findViewById(R.id.first_sub_layout);
        second_main_layout=(LinearLayout)view.findViewById(R.id.second_main_layout);
        second_sub_layout=(LinearLayout)view.findViewById(R.id.second_sub_layout);
        third_main_layout=(LinearLayout)view.findViewById(R.id.third_main_layout);
        third_sub_layout=(LinearLayout)view.findViewById(R.id.third_sub_layout);
        third_super_layout=(LinearLayout)view.findViewById(R.id.third_super_layout);

        email_add=(EditText)view.findViewById(R.id.email_add);
        username=(EditText)view.findViewById(R.id.username);
        passowrd=(EditText)view.findViewById(R.id.passowrd);
        confirm_pass=(EditText)view.findViewById(R.id.confirm_pass);

        error=(TextView)view.findViewById(R.id.error);


        // Each section header toggles its body between VISIBLE and GONE; a body left INVISIBLE by
        // other code would not react to the tap.
        first_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(first_sub_layout.getVisibility()==View.VISIBLE){
                    first_sub_layout.setVisibility(View.GONE);
                }else if(first_sub_layout.getVisibility()==View.GONE){
                    first_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        second_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(second_sub_layout.getVisibility()==View.VISIBLE){
                    second_sub_layout.setVisibility(View.GONE);
                }else if(second_sub_layout.getVisibility()==View.GONE){
                    second_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        third_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(third_sub_layout.getVisibility()==View.VISIBLE){
                    third_sub_layout.setVisibility(View.GONE);
                }else if(third_sub_layout.getVisibility()==View.GONE){
                    third_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The default is stored before any listener exists, so a request sent without touching the
        // switch carries "male" whatever the switch's initial checked state is.
        appController.setCreate_Employee_GenderSwitch("male");
        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    appController.setCreate_Employee_GenderSwitch("male");
                }else{
                    appController.setCreate_Employee_GenderSwitch("female");
                }
            }
        });

        // A status switch that is never touched leaves "active" in the request.
        appController.setCreate_Employee_Status_Switch("active");
        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    appController.setCreate_Employee_Status_Switch("active");
                }else{
                    appController.setCreate_Employee_Status_Switch("inactive");
                }
            }
        });


        // Manager is stored as the string "false" or "true", because the request map holds only
        // strings.
        appController.setCreate_Employee_isManager_Switch("false");
        switch_manager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    appController.setCreate_Employee_isManager_Switch("true");
                }else{
                    appController.setCreate_Employee_isManager_Switch("false");
                }
            }
        });

        // The login switch also shows or hides third_super_layout, and both the validation and the
        // request branch on that layout's visibility rather than on the stored flag.
        appController.setCreate_Employee_isAllowedLogin_Switch("true");
        switch_allow_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    appController.setCreate_Employee_isAllowedLogin_Switch("true");
                    third_super_layout.setVisibility(View.VISIBLE);
                }else{
                    appController.setCreate_Employee_isAllowedLogin_Switch("false");
                    third_super_layout.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }
    /**
     * Runs after onCreateView and again on each return from a picker, writing each stored name
     * into its field, or blank when it is null. Validation reads the field text, so a choice
     * counts only once this method has shown it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getCreate_Employee_DesignationNAme()!=null){
            designation_editext.setText(appController.getCreate_Employee_DesignationNAme());
        }else{
            designation_editext.setText("");
        }
        if(appController.getCreate_Employee_CourseName()!=null){
            course_edittext.setText(appController.getCreate_Employee_CourseName());
        }else{
            course_edittext.setText("");
        }

        if(appController.getCreate_Employee_DepartmentName()!=null){
            department_edittext.setText(appController.getCreate_Employee_DepartmentName());
        }else{
            department_edittext.setText("");
        }

        if(appController.getCreate_Employee_CategoryNAme()!=null){
            category_edittext.setText(appController.getCreate_Employee_CategoryNAme());
        }else{
            category_edittext.setText("");
        }

        if(appController.getCreate_Employee_UserRoleName()!=null){
            user_role_edittext.setText(appController.getCreate_Employee_UserRoleName());
        }else{
            user_role_edittext.setText("");
        }
    }

    // Create Employee
    private void CreateEmployeeApiCall(){

        // The checks run in a fixed order and the first one that fails sets the single error
        // message and stops the chain; a field holding only spaces passes, because only the exact
        // empty string is rejected. Course is not checked, and the login fields are checked only
        // while the login section is visible, with the password match tested last.
        if(employee_no.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Employee Number");
        }else if(surname.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Surname");
        }else if(first_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter First Name");
        }else if(last_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Last Name");
        }else if(name_alias.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Name Alias");
        }else if(mob_num.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Mobile No");
        }else if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        }else if(designation_editext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Designation");
        }else if(category_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Category");
        }else if(offer_salary.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Salary is Required");
        }else if(user_role_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select User Role");
        }
        else if((third_super_layout.getVisibility()==View.VISIBLE)&&(email_add.getText().toString().equals(""))){
            error.setVisibility(View.VISIBLE);
            error.setText("Email Add is Required");
        }else if((third_super_layout.getVisibility()==View.VISIBLE)&&(username.getText().toString().equals(""))){
            error.setVisibility(View.VISIBLE);
            error.setText("User Name is Required");
        }else if((third_super_layout.getVisibility()==View.VISIBLE)&&(passowrd.getText().toString().equals(""))){
            error.setVisibility(View.VISIBLE);
            error.setText("Password is Required");
        }else if((third_super_layout.getVisibility()==View.VISIBLE)&&(confirm_pass.getText().toString().equals(""))){
            error.setVisibility(View.VISIBLE);
            error.setText("Confirm Pass is Required");
        }
        else if((third_super_layout.getVisibility()==View.VISIBLE)&&(!(confirm_pass.getText().toString().equals(passowrd.getText().toString())))) {
            error.setVisibility(View.VISIBLE);
            error.setText("Confirm Pass & pass must be same");
        }

        else{
            // The error is hidden only on this success path, so a message from an earlier failed
            // attempt stays visible until a submit passes every check.
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            // A missing entity or branch id in preferences is sent as "0".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // Read again from preferences under the same key as ISREGISTERAUTOINCREMENT rather
            // than from that field, so both reflect the stored value.
            params.put("isEmployeeNoautogenerate", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_autoincrement), false)));
            params.put("employeeNo", employee_no.getText().toString());
            params.put("surname", surname.getText().toString());
            params.put("firstname", first_name.getText().toString());
            params.put("lastname", last_name.getText().toString());
            params.put("gender", appController.getCreate_Employee_GenderSwitch());
            params.put("employeeStatus", appController.getCreate_Employee_Status_Switch());
            params.put("nameAlias", name_alias.getText().toString());
            params.put("mobileNo", mob_num.getText().toString());
            // Course ID comes from AppController and is null when no course was picked; HashMap
            // accepts null values, so the key is still added.
            params.put("courseId", appController.getCreate_Employee_CourseID());
            params.put("departmentId", appController.getCreate_Employee_DepartmentID());
            params.put("designationId", appController.getCreate_Employee_DesignationID());
            params.put("categoryId", appController.getCreate_Employee_CategoryId());
            params.put("offerSalary", offer_salary.getText().toString());
            params.put("userRoleId", appController.getCreate_Employee_UserRoleId());
            params.put("isManager", appController.getCreate_Employee_isManager_Switch());
            params.put("isEmployeeLogin", appController.getCreate_Employee_isAllowedLogin_Switch());

            // Each parameter is also written to the error log under its own key, making the
            // outgoing request visible in logcat.
            Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            Log.e("isEmployeeNoautogenerate", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_autoincrement), false)));
            Log.e("employeeNo", employee_no.getText().toString());
            Log.e("surname", surname.getText().toString());
            Log.e("firstname", first_name.getText().toString());
            Log.e("lastname", last_name.getText().toString());
            Log.e("gender", appController.getCreate_Employee_GenderSwitch());
            Log.e("employeeStatus", appController.getCreate_Employee_Status_Switch());
            Log.e("nameAlias", name_alias.getText().toString());
            Log.e("mobileNo", mob_num.getText().toString());
            Log.e("courseId", appController.getCreate_Employee_CourseID());
            Log.e("departmentId", appController.getCreate_Employee_DepartmentID());
            Log.e("designationId", appController.getCreate_Employee_DesignationID());
            Log.e("categoryId", appController.getCreate_Employee_CategoryId());
            Log.e("offerSalary", offer_salary.getText().toString());
            Log.e("userRoleId", appController.getCreate_Employee_UserRoleId());
            Log.e("isManager", appController.getCreate_Employee_isManager_Switch());
            Log.e("isEmployeeLogin", appController.getCreate_Employee_isAllowedLogin_Switch());

            // Real login details are sent only while the login section is visible.
            if(third_super_layout.getVisibility()==View.VISIBLE) {
                params.put("emailId", email_add.getText().toString());
                params.put("username", username.getText().toString());
                params.put("password", passowrd.getText().toString());
                params.put("confirmPassword", confirm_pass.getText().toString());

                Log.e("emailId", email_add.getText().toString());
                Log.e("username", username.getText().toString());
            }else{
                // With login turned off, all four login fields are sent as the placeholder string
                // "0".
                params.put("emailId", "0");
                params.put("username", "0");
                params.put("password", "0");
                params.put("confirmPassword", "0");

                Log.e("emailId","0");
                Log.e("username","0");
                Log.e("password","0");
                Log.e("confirmPassword", "0");
            }
            // The notification and employee-login flags and the user id come from the saved login,
            // with false and 0 used when a key is absent.
            params.put("isnotify", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isnotify), false)));
            params.put("isapplicationemplogin",  String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
            params.put("userId" ,String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

            Log.e("isnotify", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isnotify), false)));
            Log.e("isapplicationemplogin",  String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

            // The reply is expected to be an object holding an "EmployeeInformation" array whose
            // first element carries StatusCode and DisplayMessage. Any parse or lookup failure is
            // caught and printed, so the form stays as it was and the user sees no message.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject resultObject = new JSONObject(jsonFromNet);
                        JSONArray jobj = resultObject.getJSONArray("EmployeeInformation");
                        if (jobj.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jobj.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            // On status "200" the server's message is toasted and R.id.frame is
                            // replaced with the employee list, ending this form.
                            ManageEmployeeFragement fragment = new ManageEmployeeFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();
                        }else{
                            // Any other status shows the server's DisplayMessage and leaves every
                            // entry in place for another try.
                            String err = jobj.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageEmployeeService.asmx/InsertEmployeeDetail");

        }
    }

    // getting designation during employee creating
    private void getDesignationSpinnerData(){
        // Fetches the designations for the current entity and branch. Element 0 of the reply array
        // is the status record, so the data rows start at index 1.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject resultObject = new JSONObject(jsonFromNet);
                    JSONArray jobj = resultObject.getJSONArray("EmployeeCertificateInformation");
                    if (jobj.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_designation_list=new ArrayList<>();
                        // Starting at 1 skips the status record: a reply array of length 4 gives
                        // three designations, and the list holds four after the placeholder is
                        // added.
                        for(int i=1;i<jobj.length();i++) {
                            JSONObject jsonObject_model = jobj.getJSONObject(i);
                            EmployeeDesignationPOJO get_spinnerpojo=new EmployeeDesignationPOJO();
                            get_spinnerpojo.setDesignationID(jsonObject_model.getString("DESIGNATIONID"));
                            get_spinnerpojo.setDesignationName(jsonObject_model.getString("DESIGNATIONNAME"));

                            array_designation_list.add(get_spinnerpojo);
                        }
                        // The placeholder carries only a display name and no designation ID.
                        EmployeeDesignationPOJO get_spinnerpojo_1=new EmployeeDesignationPOJO();
                        get_spinnerpojo_1.setDesignationName("--Select Designation--");

                        // Inserting at index 0 shifts every fetched item up by one, so adapter
                        // position 0 is always the placeholder and position n is reply element n.
                        array_designation_list.add(0,get_spinnerpojo_1);

                        employeeDesignationAdapter=new EmployeeDesignationAdapter(getActivity(),array_designation_list);
                        designation_spinner.setAdapter(employeeDesignationAdapter);

                    }else{
                        String err = jobj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDesignationList");

    }
    // getting course spinner data for creating employee only
    private void getCourseSpinnerData(){
        // Fetches the courses for the logged-in user. Besides entity and branch it sends the role
        // id as a number string and the employee id as a stored string, with "" used when that
        // string is absent.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject resultObject = new JSONObject(jsonFromNet);
                    JSONArray jobj = resultObject.getJSONArray("EmployeeCertificateInformation");
                    if (jobj.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_course_spinner=new ArrayList<>();
                        // As in the designation request, element 0 holds the status, so course
                        // rows are read from index 1 onward.
                        for(int i=1;i<jobj.length();i++) {
                            JSONObject jsonObject_model = jobj.getJSONObject(i);
                            EmployeeCertificateCoursePOJO get_spinnerpojo=new EmployeeCertificateCoursePOJO();
                            get_spinnerpojo.setCourseID(jsonObject_model.getString("COURSEID"));
                            get_spinnerpojo.setCourseName(jsonObject_model.getString("COURSENAME"));

                            array_course_spinner.add(get_spinnerpojo);
                        }
                        EmployeeCertificateCoursePOJO get_spinnerpojo_1=new EmployeeCertificateCoursePOJO();
                        // The leading entry is labelled "All" and has no course ID, so choosing it
                        // leaves the course ID null.
                        get_spinnerpojo_1.setCourseName("All");

                        array_course_spinner.add(0,get_spinnerpojo_1);

                        employeeCertificateCourseAdapter=new EmployeeCertificateCourseAdapter(getActivity(),array_course_spinner);
                        // The spinner's adapter is replaced outright, so each successful reply
                        // discards the previous course list.
                        course_spinner.setAdapter(employeeCertificateCourseAdapter);
                    }else{
                        String err = jobj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageEmployeeListForCertificateService.asmx/GetCoursesListByActiveAcademicYear");

    }
}
