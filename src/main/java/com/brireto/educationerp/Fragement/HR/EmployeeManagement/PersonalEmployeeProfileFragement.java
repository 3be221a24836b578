/*
 * Edits an employee's personal record: the record is loaded into text fields, picker fields and
 * switches, and is saved again after the checks pass. The course, department, designation,
 * category and role are kept as id and name pairs in AppController, and each switch writes a text
 * value there from its listener. The load fills these pairs, the pickers change them, onResume
 * shows the picked names, and the update sends the stored ids and switch values along with the
 * typed text. onCreateView clears only the picker pairs before loading; the switch values are not
 * cleared. A successful save replaces the tab with a new instance, which loads the record again.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Activity.CreateEmployeeUserRoleActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal tab of the employee profile: loads the employee's personal details and saves them
 * back. The course, department, designation, category and user-role pickers are the shared ones,
 * opened with the "EditPersonalEmployee" flag, and write into the Update_Employee fields of
 * AppController. As on the other tabs, the quick menu shows the logged-in employee.
 */
public class PersonalEmployeeProfileFragement extends Fragment {

    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * employee_no is a TextView and is only shown; the update never sends it.
     */
    TextView employee_no, error;
    EditText surname, first_name, last_name, name_alias, mob_num, email_add;
    EditText course_edittext, department_edittext, designation_editext, category_edittext, user_role_edittext;
    /**
     * The switches are never read directly when saving; the values sent are the strings their
     * listeners, or the load, put into AppController.
     */
    Switch switch_gender, switch_status, switch_manager, switch_allow_login, switch_attendance;
    LinearLayout update_employee_personal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_employee_personal_tab, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        employee_no = rootView.findViewById(R.id.employee_no);
        surname = rootView.findViewById(R.id.surname);
        first_name = rootView.findViewById(R.id.first_name);
        last_name = rootView.findViewById(R.id.last_name);
        name_alias = rootView.findViewById(R.id.name_alias);
        mob_num = rootView.findViewById(R.id.mob_num);
        email_add = rootView.findViewById(R.id.email_add);
        course_edittext = rootView.findViewById(R.id.course_edittext);
        department_edittext = rootView.findViewById(R.id.department_edittext);
        designation_editext = rootView.findViewById(R.id.designation_editext);
        category_edittext = rootView.findViewById(R.id.category_edittext);
        user_role_edittext = rootView.findViewById(R.id.user_role_edittext);
        switch_gender = rootView.findViewById(R.id.switch_gender);
        switch_status = rootView.findViewById(R.id.switch_status);
        switch_manager = rootView.findViewById(R.id.switch_manager);
        switch_allow_login = rootView.findViewById(R.id.switch_allow_login);
        switch_attendance = rootView.findViewById(R.id.switch_attendance);
        error = rootView.findViewById(R.id.error);

        // The switch values are the same text values the create form sends.
        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked means "male"; the load compares GENDER with "male" ignoring case, so
                // "Male" from the service checks the switch.
                appController.setSet_Update_Employee_Personal_GenderSwitch(isChecked ? "male" : "female");
            }
        });
        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked means "active"; the load sets the switch from EMPLOYEESTATUS in the same
                // way.
                appController.setSet_Update_Employee_Personal_employeeStatus(isChecked ? "active" : "inactive");
            }
        });
        switch_manager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // This stores "true" or "false", which is the form the load compares ISMANAGER
                // against, ignoring case.
                appController.setUpdate_Employee_Peronal_IsMAnger(String.valueOf(isChecked));
            }
        });
        switch_allow_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                appController.setUpdate_Employee_Personal_AllowLogin(String.valueOf(isChecked));
            }
        });
        switch_attendance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                appController.setUpdate_Employee_Personal_IsAttendance(String.valueOf(isChecked));
            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the picker opens, so the shared activity can tell that
                // the edit form asked for it.
                appController.setEmployeeAllCourseFlag("EditPersonalEmployee");
                startPicker(CreateEmployeeCourseAllActivity.class);
            }
        });
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDepartmentFlag("EditPersonalEmployee");
                startPicker(CreateEmployeeDepartmentActivity.class);
            }
        });
        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDesignationFlag("EditPersonalEmployee");
                startPicker(EmployeeDesignationActivity.class);
            }
        });
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeCategoryFlag("EditPersonalEmployee");
                startPicker(CreateEmployeeCategoryActivity.class);
            }
        });
        user_role_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeRoleIdFlag("EditPersonalEmployee");
                startPicker(CreateEmployeeUserRoleActivity.class);
            }
        });

        update_employee_personal = rootView.findViewById(R.id.update_employee_personal);
        update_employee_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The employee id is worked out on each click, so it follows the quick-menu flag
                // as it stands at that moment.
                UpdateEmployeePersonalDataApiCall(getEmployeeId());
            }
        });

        // The picker fields are cleared and filled again from the loaded record.
        appController.setUpdate_Employee_PersonalProfile_CourseID(null);
        appController.setUpdate_EMployee_PersonalProfile_CourseNAme(null);
        appController.setUpdate_Employee_PersonalProfile_DepartmentID(null);
        appController.setUpdate_Employee_PersonalProfile_DepartmentName(null);
        appController.setUpdate_Employee_PersonalProfile_DesignationID(null);
        appController.setUpdate_Employee_PersonalProfile_DesignationNAme(null);
        appController.setUpdate_Employee_PersonalProfile_CategoryID(null);
        appController.setUpdate_Employee_PerosnalProfile_CategoryNAme(null);
        appController.setUpdate_Employee_Personal_UserRoleID(null);
        appController.setUpdate_Employee_PEronal_UserRoleNAme(null);
        // The load runs after the clearing, so the ids it returns replace the nulls; if the load
        // fails, the ids stay null.
        getPersonalDefaultData(getEmployeeId());

        return rootView;
    }

    /**
     * From the quick menu this is the logged-in employee's id from preferences, defaulting to "0";
     * otherwise it is the profile id held in AppController.
     */
    private String getEmployeeId() {
        if (appController.getQuickMenuFlag()) {
            return String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0"));
        }
        return appController.getEmployee_Profile_EmployeeID();
    }

    /**
     * NO_HISTORY keeps the picker out of the back stack, so closing it returns to this tab and
     * onResume shows the new name.
     */
    private void startPicker(Class<?> picker) {
        Intent intent = new Intent(getActivity(), picker);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null name keeps the loaded text until something is picked.
        if (appController.getUpdate_EMployee_PersonalProfile_CourseNAme() != null) {
            course_edittext.setText(appController.getUpdate_EMployee_PersonalProfile_CourseNAme());
        }
        if (appController.getUpdate_Employee_PersonalProfile_DepartmentName() != null) {
            department_edittext.setText(appController.getUpdate_Employee_PersonalProfile_DepartmentName());
        }
        if (appController.getUpdate_Employee_PersonalProfile_DesignationNAme() != null) {
            designation_editext.setText(appController.getUpdate_Employee_PersonalProfile_DesignationNAme());
        }
        if (appController.getUpdate_Employee_PerosnalProfile_CategoryNAme() != null) {
            category_edittext.setText(appController.getUpdate_Employee_PerosnalProfile_CategoryNAme());
        }
        if (appController.getUpdate_Employee_PEronal_UserRoleNAme() != null) {
            user_role_edittext.setText(appController.getUpdate_Employee_PEronal_UserRoleNAme());
        }
    }

    private void getPersonalDefaultData(String employeeId) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", employeeId);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray array = new JSONObject(result).getJSONArray("EmployeeInformation");
                    // Row 0 carries the status and message, and row 1 carries the record.
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject row = array.getJSONObject(1);
                        employee_no.setText(row.getString("EMPLOYEENO"));
                        surname.setText(row.getString("SURNAME"));
                        first_name.setText(row.getString("FIRSTNAME"));
                        last_name.setText(row.getString("LASTNAME"));
                        name_alias.setText(row.getString("NAMEALIAS"));
                        mob_num.setText(row.getString("MOBILE"));
                        email_add.setText(row.getString("EMAIL"));

                        // The loaded ids are stored so that a save sends them unchanged when the
                        // user picks nothing new.
                        appController.setUpdate_Employee_PersonalProfile_CourseID(row.getString("COURSEID"));
                        appController.setUpdate_EMployee_PersonalProfile_CourseNAme(row.getString("COURSENAME"));
                        appController.setUpdate_Employee_PersonalProfile_DepartmentID(row.getString("DEPARTMENTID"));
                        appController.setUpdate_Employee_PersonalProfile_DepartmentName(row.getString("DEPARTMENTNAME"));
                        appController.setUpdate_Employee_PersonalProfile_DesignationID(row.getString("DESIGNATIONID"));
                        appController.setUpdate_Employee_PersonalProfile_DesignationNAme(row.getString("DESIGNATIONNAME"));
                        appController.setUpdate_Employee_PersonalProfile_CategoryID(row.getString("CATEGORYID"));
                        appController.setUpdate_Employee_PerosnalProfile_CategoryNAme(row.getString("CATEGORYNAME"));
                        appController.setUpdate_Employee_Personal_UserRoleID(row.getString("USERROLEID"));
                        appController.setUpdate_Employee_PEronal_UserRoleNAme(row.getString("USERROLENAME"));
                        // The picker fields show the loaded names directly, because onResume may
                        // already have run while the names were still null.
                        course_edittext.setText(row.getString("COURSENAME"));
                        department_edittext.setText(row.getString("DEPARTMENTNAME"));
                        designation_editext.setText(row.getString("DESIGNATIONNAME"));
                        category_edittext.setText(row.getString("CATEGORYNAME"));
                        user_role_edittext.setText(row.getString("USERROLENAME"));

                        // The values are stored first, since setChecked calls a listener only on a
                        // change.
                        appController.setSet_Update_Employee_Personal_GenderSwitch(row.getString("GENDER"));
                        appController.setSet_Update_Employee_Personal_employeeStatus(row.getString("EMPLOYEESTATUS"));
                        appController.setUpdate_Employee_Peronal_IsMAnger(row.getString("ISMANAGER"));
                        appController.setUpdate_Employee_Personal_AllowLogin(row.getString("ISEMPLOYEELOGIN"));
                        appController.setUpdate_Employee_Personal_IsAttendance(row.getString("ISATTENDANCE"));
                        // For example, if GENDER is "MALE" and the switch is already checked, no
                        // listener runs and "MALE" is sent as stored; if the switch was unchecked,
                        // the listener replaces it with "male".
                        switch_gender.setChecked(row.getString("GENDER").equalsIgnoreCase("male"));
                        switch_status.setChecked(row.getString("EMPLOYEESTATUS").equalsIgnoreCase("active"));
                        // Only "true" in any letter case checks these three switches; any other
                        // text leaves them unchecked.
                        switch_manager.setChecked(row.getString("ISMANAGER").equalsIgnoreCase("true"));
                        switch_allow_login.setChecked(row.getString("ISEMPLOYEELOGIN").equalsIgnoreCase("true"));
                        switch_attendance.setChecked(row.getString("ISATTENDANCE").equalsIgnoreCase("true"));
                    } else {
                        // On any status other than 200, the service message is toasted, the picker
                        // ids stay null, and the switches keep their layout state.
                        String Message = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // If a key is missing, the fields set before it keep their values, and the ids
                    // and switch values after it are not stored.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-erp.example/services/ManageEmployeeService.asmx/GetEmployeePersonalInfo");
    }

    /**
     * Checks the fields in on-screen order and reports only the first empty one.
     */
    private void UpdateEmployeePersonalDataApiCall(String employeeId) {
        // The first empty field in this order is the only one reported; course, role, alias and
        // email are not checked. Department, designation and category are checked by their
        // displayed text, not by their ids.
        if (surname.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Surname");
        } else if (first_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter First Name");
        } else if (last_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Last Name");
        } else if (mob_num.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Mobile No");
        } else if (department_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        } else if (designation_editext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Designation");
        } else if (category_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Category");
        } else {
            // This hides a message left from an earlier attempt before the request is built.
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Unlike the load, the update also sends the logged-in user id, taken from preferences
            // with 0 as the default.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            params.put("employeeId", employeeId);
            params.put("surname", surname.getText().toString());
            params.put("firstname", first_name.getText().toString());
            params.put("lastname", last_name.getText().toString());
            // These switch values come from the last load or the last toggle; because onCreateView
            // does not clear them, they hold whatever AppController last had if the load never
            // completed.
            params.put("gender", appController.getSet_Update_Employee_Personal_GenderSwitch());
            params.put("employeeStatus", appController.getSet_Update_Employee_Personal_employeeStatus());
            params.put("nameAlias", name_alias.getText().toString());
            params.put("mobileNo", mob_num.getText().toString());
            params.put("emailId", email_add.getText().toString());
            // Each id is either the loaded one or the one a picker wrote since the load.
            params.put("courseId", appController.getUpdate_Employee_PersonalProfile_CourseID());
            params.put("departmentId", appController.getUpdate_Employee_PersonalProfile_DepartmentID());
            params.put("designationId", appController.getUpdate_Employee_PersonalProfile_DesignationID());
            params.put("categoryId", appController.getUpdate_Employee_PersonalProfile_CategoryID());
            params.put("userRoleId", appController.getUpdate_Employee_Personal_UserRoleID());
            params.put("isManager", appController.getUpdate_Employee_Peronal_IsMAnger());
            params.put("isEmployeeLogin", appController.getUpdate_Employee_Personal_AllowLogin());
            params.put("isAttendance", appController.getUpdate_Employee_Personal_IsAttendance());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONArray array = new JSONObject(result).getJSONArray("EmployeeInformation");
                        String Message = array.getJSONObject(0).getString("DisplayMessage");
                        // The service message is toasted for every status, and only "200" leads to
                        // the reload.
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // A fresh tab reloads the saved record.
                            Fragment fragment = new PersonalEmployeeProfileFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            // The new instance clears the picker pairs and loads the record again,
                            // so the tab shows what the service saved.
                            transaction.replace(R.id.employee_profile_frame, fragment);
                            transaction.commit();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).execute("https://campus-erp.example/services/ManageEmployeeService.asmx/UpdateEmployeePersonalDetail");
        }
    }
}
