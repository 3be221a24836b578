/*
 * Builds an employee search screen with four text fields for course, department, category and
 * designation, each of which opens its own picker activity. The fragment reads the chosen names
 * back from fields on the AppController application object. onCreateView wires the listeners and
 * nulls every stored selection, so a newly created view starts blank. onResume copies any stored
 * names into the fields each time the screen shows. Searching needs a course and swaps the
 * fragment frame to a search fragment, while three helper methods post the login entity and branch
 * ids to web services and fill spinners from a status-row-then-data JSON reply.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCategoryPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmplyeeCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting activity's layout must have a container with id frame, because every navigation from
 * this screen replaces R.id.frame.
 */
public class ManageEmployeeFragement extends Fragment {

    /**
     * Targets for the server lists; the adapters built in the three loader methods are set on
     * these.
     */
    Spinner course_spinner, category_spinner, department_spinner, designation_spinner;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    ImageView back_arrow;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    ArrayList<EmployeeCategoryPOJO> array_category_list;
    EmplyeeCategoryAdapter emplyeeCategoryAdapter;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    /**
     * Display fields for the four picker selections. onResume refreshes their text from
     * AppController, and the search checks only course_edittext's text.
     */
    EditText   designation_editext, category_edittext, department_edittext, course_edittext;
    Button create_new_employee;
    TextView error;
    /**
     * Application-wide object that carries selection names and ids between this fragment and the
     * picker activities. It also holds the flag strings set to ManageEmployee before each picker
     * starts.
     */
    AppController appController;
    LinearLayout search_certificate, search_employee;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragement_manage_employee, container, false);
        Typeface tvfSemiBold;
        Typeface tvfRegular;
        tvfSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        tvfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast succeeds only if the app's Application class is AppController. The reference is
        // taken once here and reused by every listener and by onResume.
        appController = (AppController) getActivity().getApplicationContext();

        // The same preferences file supplies the role, entity and branch ids read later from the
        // login keys.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        Typeface tvfFontAwesome;
        tvfFontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        course_edittext = (EditText) rootView.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a course clears the department, category and designation selections. On
                // return, onResume shows those three fields empty unless the picker has set them
                // again.
                appController.setManage_employee_DepartmentName(null);
                appController.setManage_employee_DepartmentID(null);
                appController.setManage_employee_CategoryNAme(null);
                appController.setManage_employee_CategoryId(null);
                appController.setManage_employee_DesignationName(null);
                appController.setManage_employee_DesignationId(null);
                appController.setEmployeeAllCourseFlag("ManageEmployee");
                Intent newActivity = new Intent(getActivity(),CreateEmployeeCourseAllActivity.class);
                // NO_HISTORY keeps the picker out of the activity stack once the user leaves it,
                // so Back from a later screen does not reopen it.
                newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(newActivity);
            }
        });
        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This transaction adds no back-stack entry, so the system Back key does not
                // return here from the parent screen.
                EmployeeManageFragement fragemnet = new EmployeeManageFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragemnet);
                fragmentTransaction.commit();
            }
        });
        // Resetting the course during view creation means a recreated view starts with no course,
        // even if one was chosen earlier. The other three selections are reset the same way after
        // their listeners are set.
        appController.setManage_employee_CourseID(null);
        appController.setManage_employee_CourseName(null);

        department_edittext = (EditText) rootView.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A department change clears category and designation but keeps the chosen course.
                appController.setManage_employee_CategoryNAme(null);
                appController.setManage_employee_CategoryId(null);
                appController.setManage_employee_DesignationName(null);
                appController.setManage_employee_DesignationId(null);
                appController.setEmployeeDepartmentFlag("ManageEmployee");
                Intent newActivity = new Intent(getActivity(),CreateEmployeeDepartmentActivity.class);
                newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(newActivity);
            }
        });
        appController.setManage_employee_DepartmentID(null);
        appController.setManage_employee_DepartmentName(null);

        category_edittext = (EditText) rootView.findViewById(R.id.category_edittext);
        category_edittext.setText("");
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the category picker clears no other selection, unlike the other three
                // pickers.
                appController.setEmployeeCategoryFlag("ManageEmployee");
                Intent newActivity = new Intent(getActivity(),CreateEmployeeCategoryActivity.class);
                newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(newActivity);

            }
        });
        appController.setManage_employee_CategoryId(null);
        appController.setManage_employee_CategoryNAme(null);
        designation_editext = (EditText) rootView.findViewById(R.id.designation_editext);
        department_edittext.setText("");
        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the designation picker clears only the category selection; department
                // and course stay set.
                appController.setManage_employee_CategoryNAme(null);
                appController.setManage_employee_CategoryId(null);
                appController.setEmployeeDesignationFlag("ManageEmployee");
                Intent newActivity = new Intent(getActivity(),EmployeeDesignationActivity.class);
                newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(newActivity);
            }
        });
        appController.setManage_employee_DesignationId(null);
        appController.setManage_employee_DesignationName(null);
        error = (TextView) rootView.findViewById(R.id.error);
        String rolename = sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), "");
        // The role id is stored as an int and compared as text. A missing key yields 0, which
        // becomes "0" and leaves the button visible.
        String roleid = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        create_new_employee = (Button) rootView.findViewById(R.id.create_new_employee);
        // Role id 3 is not offered the create-employee button
        if (roleid.equals("3")) {
            create_new_employee.setVisibility(View.GONE);
        } else {
            create_new_employee.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the button is hidden; a GONE view receives no clicks,
        // so it only fires for other roles.
        create_new_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Swaps in the create form without a back-stack entry, like the other navigation
                // on this screen.
                CreateNewEmployeeFragement fragemnet = new CreateNewEmployeeFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragemnet);
                fragmentTransaction.commit();
            }
        });
        search_employee = (LinearLayout) rootView.findViewById(R.id.search_employee);
        search_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchEmployeeData();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on first display and again each time a picker activity closes, so this is
        // where picked names reach the fields. A null name is treated as no selection and clears
        // the field, so no text from an earlier visit remains.
        if (appController.getManage_employee_CourseName()!=null){
            course_edittext.setText(appController.getManage_employee_CourseName());
        }else {
            course_edittext.setText("");
        }

        if (appController.getManage_employee_DepartmentName()!=null){
            department_edittext.setText(appController.getManage_employee_DepartmentName());
        }else {
            department_edittext.setText("");
        }

        if (appController.getManage_employee_CategoryNAme()!=null){
            category_edittext.setText(appController.getManage_employee_CategoryNAme());
        }else {
            category_edittext.setText("");
        }

        if (appController.getManage_employee_DesignationName()!=null){
            designation_editext.setText(appController.getManage_employee_DesignationName());
        }else {
            designation_editext.setText("");
        }
    }
    /**
     * Only the course is mandatory: an empty course field shows the error and keeps this screen,
     * while department, category and designation may be blank. No arguments are attached to the
     * next fragment; the chosen ids remain in the AppController fields.
     */
    private void SearchEmployeeData() {
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }  else {
            error.setVisibility(View.GONE);
            SearchMAnageEmployeeFragement fragemnet = new SearchMAnageEmployeeFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragemnet);
            fragmentTransaction.commit();
        }
    }

    /**
     * Posts entityId and branchId to the category list service. On a successful reply it replaces
     * category_spinner's adapter with the parsed list. The list is built inside the listener
     * callback, not in this method's own body.
     */
    private void getCategorySpinnerData() {
        params = new HashMap<>();
        // A missing entity or branch id is sent as "0", because getInt falls back to that default.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray employee_certificate_info = obj.getJSONArray("EmployeeCertificateInformation");
                    // Element 0 of the reply array is a status record, not data. An empty array
                    // makes this call throw, and the catch below only logs it, so the spinner
                    // stays unchanged.
                    JSONObject status_code_check_object = employee_certificate_info.getJSONObject(0);
                    String status_code = status_code_check_object.getString("StatusCode");
                    if (status_code.equals("200")) {
                        array_category_list = new ArrayList<EmployeeCategoryPOJO>();
                        // Data rows start at index 1 to skip the status record; for example, a
                        // reply array of length 4 yields three categories.
                        for (int i = 1; i < employee_certificate_info.length(); i++) {
                            JSONObject category_object = employee_certificate_info.getJSONObject(i);
                            EmployeeCategoryPOJO category_pojo = new EmployeeCategoryPOJO();
                            category_pojo.setCategoryId(category_object.getString("CATEGORYID"));
                            category_pojo.setCategoryName(category_object.getString("CATEGORYNAME"));
                            array_category_list.add(category_pojo);
                        }
                        EmployeeCategoryPOJO category_pojo = new EmployeeCategoryPOJO();
                        category_pojo.setCategoryName("--Select Category--");
                        // The placeholder goes to position 0 after parsing, so three categories
                        // give the adapter four entries. No id is set on the entry at index 0.
                        array_category_list.add(0, category_pojo);
                        emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(getActivity(), array_category_list);
                        category_spinner.setAdapter(emplyeeCategoryAdapter);
                    } else {
                        // On any status other than "200", the server's DisplayMessage is shown and
                        // the spinner keeps whatever adapter it already had.
                        String display_message = employee_certificate_info.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        task.execute("https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
    }

    /**
     * Follows the same request and parsing pattern as getCategorySpinnerData, but calls the
     * designation list service and fills designation_spinner.
     */
    private void getDesignationSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray employee_certificate_info = obj.getJSONArray("EmployeeCertificateInformation");
                    JSONObject status_code_check_object = employee_certificate_info.getJSONObject(0);
                    String status_code = status_code_check_object.getString("StatusCode");
                    if (status_code.equals("200")) {
                        array_designation_list = new ArrayList<EmployeeDesignationPOJO>();
                        // Index 0 is the status record. For a reply of length 3, this reads two
                        // designations, and the placeholder is then added in front of them.
                        for (int i = 1; i < employee_certificate_info.length(); i++) {
                            JSONObject designation_object = employee_certificate_info.getJSONObject(i);
                            EmployeeDesignationPOJO designation_pojo = new EmployeeDesignationPOJO();
                            designation_pojo.setDesignationID(designation_object.getString("DESIGNATIONID"));
                            designation_pojo.setDesignationName(designation_object.getString("DESIGNATIONNAME"));
                            array_designation_list.add(designation_pojo);
                        }
                        EmployeeDesignationPOJO designation_pojo = new EmployeeDesignationPOJO();
                        designation_pojo.setDesignationName("--Select Designation--");
                        array_designation_list.add(0, designation_pojo);
                        employeeDesignationAdapter = new EmployeeDesignationAdapter(getActivity(), array_designation_list);
                        designation_spinner.setAdapter(employeeDesignationAdapter);
                    } else {
                        String display_message = employee_certificate_info.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Errors are only logged, so the user sees no message when a reply is
                    // malformed.
                    e.printStackTrace();
                }
            }

        });
        task.execute("https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDesignationList");
    }

    /**
     * Uses the same pattern for departments. A new params map is built for each call, and the
     * reply's first element decides success. department_spinner then gets the placeholder followed
     * by the rows from index 1 onward.
     */
    private void getDepartmentSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray employee_certificate_info = obj.getJSONArray("EmployeeCertificateInformation");
                    JSONObject status_code_check_object = employee_certificate_info.getJSONObject(0);
                    String status_code = status_code_check_object.getString("StatusCode");
                    if (status_code.equals("200")) {
                        array_department_list = new ArrayList<EmployeeDepartmentPOJO>();
                        for (int i = 1; i < employee_certificate_info.length(); i++) {
                            JSONObject department_object = employee_certificate_info.getJSONObject(i);
                            EmployeeDepartmentPOJO department_pojo = new EmployeeDepartmentPOJO();
                            department_pojo.setDepartmentID(department_object.getString("DEPARTMENTID"));
                            department_pojo.setDepartmentName(department_object.getString("DEPARTMENTNAME"));
                            array_department_list.add(department_pojo);
                        }
                        EmployeeDepartmentPOJO department_pojo = new EmployeeDepartmentPOJO();
                        department_pojo.setDepartmentName("--Select Department--");
                        // Inserting at 0 shifts every parsed department up by one, so spinner
                        // position n holds the department from reply index n. For example, reply
                        // index 2 ends at spinner position 2.
                        array_department_list.add(0, department_pojo);
                        employeeDepartmentAdapter = new EmployeeDepartmentAdapter(getActivity(), array_department_list);
                        department_spinner.setAdapter(employeeDepartmentAdapter);
                    } else {
                        String display_message = employee_certificate_info.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        task.execute("https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList");
    }

}
