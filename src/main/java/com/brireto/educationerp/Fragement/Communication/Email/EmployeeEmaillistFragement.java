/*
 * Runs the screen where a user picks a message type and four employee filters (course, department,
 * designation, category) before going on to an employee search. Each filter field opens its own
 * picker activity; the screen and the pickers exchange the chosen values through setters and
 * getters on the shared AppController. onCreateView clears those stored values and wires the click
 * handlers, and onResume copies any chosen names back into the fields. The search button checks
 * that all four fields are filled and then swaps in SearchEmployeeEmailFragement. Four helper
 * methods post the login IDs from SharedPreferences to web services and load the replies into
 * spinner adapters.
 */
package com.brireto.educationerp.Fragement.Communication.Email;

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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.Communication.EmailFragement;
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
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown in the host activity's R.id.frame container; it moves to other screens by
 * replacing the contents of that container.
 */
public class EmployeeEmaillistFragement extends Fragment {
    /**
     * Application object cast to AppController; it holds the picked filter IDs and names and the
     * selected message type, so its values outlive this fragment.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the web service helpers; each helper builds a fresh map here before
     * posting.
     */
    Map<String, String> params;
    /**
     * type_spinner offers Email or SMS; the other four spinners are the targets that the loader
     * methods fill.
     */
    Spinner type_spinner,course_spinner,department_spinner,designation_spinner,category_spinner;
    /**
     * Lists built from a service reply, each with a placeholder entry inserted at index 0 ahead of
     * the server rows.
     */
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    ArrayList<EmployeeCategoryPOJO > array_category_list;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    EmplyeeCategoryAdapter emplyeeCategoryAdapter;
    ImageView back_arrow;
    /**
     * Filter fields that act as buttons: a click opens a picker activity, and onResume writes the
     * picked name back in.
     */
    EditText course_edittext,department_edittext,designation_edittext,category_edittext;
    /**
     * Error label shown while a required filter is empty and hidden once all four are filled.
     */
    TextView error;
    LinearLayout search_employee_email;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragement_employee_email,container,false);
        // Raleway SemiBold styles the title and button text; Raleway Regular styles the four
        // filter fields.
        Typeface myfont1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface myfont2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        ((FontAwesomeTextview)rootview.findViewById(R.id.title)).setTypeface(myfont1);
        ((TextView)rootview.findViewById(R.id.btn_title)).setTypeface(myfont1);
        // The cast works only when the app's Application class is AppController; otherwise it
        // throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();
        // Private preferences file from which the loader methods read the logged-in entity,
        // branch, role and employee IDs.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        type_spinner=(Spinner)rootview.findViewById(R.id.type_spinner);
        error=(TextView)rootview.findViewById(R.id.error);
        search_employee_email=(LinearLayout)rootview.findViewById(R.id.search_employee_email);
        course_edittext=(EditText) rootview.findViewById(R.id.course_edittext);
        department_edittext=(EditText) rootview.findViewById(R.id.department_edittext);
        designation_edittext=(EditText) rootview.findViewById(R.id.designation_edittext);
        category_edittext=(EditText) rootview.findViewById(R.id.category_edittext);
        course_edittext.setTypeface(myfont2);
        department_edittext.setTypeface(myfont2);
        designation_edittext.setTypeface(myfont2);
        category_edittext.setTypeface(myfont2);
        // Each time the view is rebuilt the fields start empty, so search validation fails until
        // the user picks all four filters again.
        course_edittext.setText("");
        department_edittext.setText("");
        designation_edittext.setText("");
        category_edittext.setText("");
        back_arrow=(ImageView)rootview.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replace call is not added to the back stack, so the system Back button will
                // not return to this screen after going back to the email menu.
                EmailFragement nextFrag= new EmailFragement();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame, nextFrag)
                        .commit();

            }
        });
        // Clearing the stored course here, before onResume runs, stops a course picked on an
        // earlier visit from reappearing in the field.
        appController.setEmployeeEmailCourseID(null);
        appController.setEmployeeEmailCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag tells the shared picker activity to store its result in the
                // EmployeeEmail course slots that onResume reads.
                appController.setAcademicFlagSelection("EmployeeEmail");
                Intent intent = new Intent(getActivity(), AllCourseCreateHelpDeskActivity.class);
                // With NO_HISTORY the picker leaves the back stack as soon as the user moves away
                // from it, and this fragment's onResume then shows the pick.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The department slots are cleared for the same reason as the course slots, so onResume
        // has nothing stale to copy.
        appController.setEmployeeEmailDepartmentID(null);
        appController.setEmployeeEmailDepartmentNAme(null);
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this screen as the caller so the department picker writes to the
                // EmployeeEmail department ID and name.
                appController.setEmployeeDepartmentFlag("EmployeeEmail");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The designation slots are reset before the picker can fill them.
        appController.setEmployeeEmailDesignationID(null);
        appController.setEmployeeEmailDesignationName(null);
        designation_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this screen as the caller so the designation picker writes to the
                // EmployeeEmail designation slots.
                appController.setEmployeeDesignationFlag("EmployeeEmail");
                Intent intent = new Intent(getActivity(), EmployeeDesignationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The category slots are reset before the picker can fill them.
        appController.setEmployeeEmailCategoryID(null);
        appController.setEmployeeEmailCategoryName(null);
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this screen as the caller so the category picker writes to the
                // EmployeeEmail category slots.
                appController.setEmployeeCategoryFlag("EmployeeEmail");
                Intent intent = new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        String[] typeArray = new String[] { "--Select Type--"};
        ArrayAdapter<String> ad2 = new
                ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, typeArray);
        type_spinner.setAdapter(ad2);
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("Email");
        spinnerArray.add("SMS");
        ArrayAdapter<String> ad = new
                ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, spinnerArray);
        // The adapter on screen lists "Email" at position 0 and "SMS" at position 1, the order the
        // listener below relies on.
        type_spinner.setAdapter(ad);
        // A Spinner reports its first selection once it is laid out, so the stored type becomes
        // "Email" even if the user never touches it.
        type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // position 0 is "Email", anything after it is "SMS"
                if(position>0){
                    Log.e("seconddata","selected");
                    appController.setEmployeeselectedType("SMS");
                }
                else {
                    Log.e("firstdata","first");
                    appController.setEmployeeselectedType("Email");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The search button only validates the fields and changes screens; the filter values
        // themselves are passed on through AppController.
        search_employee_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEmployeeEmailData();
            }
        });

        return rootview;
    }

    /**
     * Runs after the user comes back from any picker. A field is overwritten only when its stored
     * name is non-null, so a picker that stored nothing leaves the field unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getEmployeeEmailCourseName()!=null){
            course_edittext.setText(appController.getEmployeeEmailCourseName());
        }
        if(appController.getEmployeeEmailDepartmentNAme()!=null){
            department_edittext.setText(appController.getEmployeeEmailDepartmentNAme());
        }
        if(appController.getEmployeeEmailDesignationName()!=null){
            designation_edittext.setText(appController.getEmployeeEmailDesignationName());
        }
        if(appController.getEmployeeEmailCategoryName()!=null){
            category_edittext.setText(appController.getEmployeeEmailCategoryName());
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first missing one. For example, with a
     * course picked and the department empty, the label reads "Department is required" and the
     * later two fields are not checked.
     */
    private void searchEmployeeEmailData() {
        // Only the empty string fails the check; text made only of spaces counts as filled.
        if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }
        else if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Department is required");
        }
        else if(designation_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Designation is required");
        }
        else if(category_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Category is required");
        }
        else {
            // The label is hidden before leaving so it is not left showing an earlier message.
            error.setVisibility(View.GONE);
            // Like the back arrow, this replace is not added to the back stack.
            SearchEmployeeEmailFragement nextFrag= new SearchEmployeeEmailFragement();
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame, nextFrag)
                    .commit();
        }
    }

    /**
     * Posts the login scope to the course service and loads the active academic year's courses
     * into course_spinner, with an "All" entry first.
     */
    private void getCourseByAcademicID() {
        params = new HashMap<>();
        // A missing preference falls back to 0 (or "" for employeeId), so the request is still
        // sent with those default values.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // The listener runs with the raw reply text once the call finishes, and all parsing and UI
        // updates happen inside it.
        new PostCallWSTask(getActivity(),params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj=new JSONObject(jsonFromNet);
                            JSONArray jarray=jobj.getJSONArray("EmployeeCertificateInformation");
                            // The reply array's element 0 is a status header holding StatusCode
                            // and DisplayMessage; the data rows follow it.
                            String statuscode=jarray.getJSONObject(0).getString("StatusCode");
                            // The status is compared as the string "200"; any other value shows
                            // the server's DisplayMessage in a toast.
                            if(statuscode.equals("200")){
                                array_course_spinner=new ArrayList<EmployeeCertificateCoursePOJO>();
                                // Starts at 1 to skip the header. A reply array of length 4, for
                                // example, gives 3 courses here.
                                for (int i=1;i<jarray.length();i++){
                                    JSONObject object=jarray.getJSONObject(i);
                                    EmployeeCertificateCoursePOJO employeeCertificateCoursePOJO=new EmployeeCertificateCoursePOJO();
                                    employeeCertificateCoursePOJO.setCourseID(object.getString("COURSEID"));
                                    employeeCertificateCoursePOJO.setCourseName(object.getString("COURSENAME"));
                                    array_course_spinner.add(employeeCertificateCoursePOJO);
                                }
                                // The "All" entry has no course ID and sits at index 0. With 3
                                // server rows the adapter holds 4 items, and a server row's
                                // position is its JSON index.
                                EmployeeCertificateCoursePOJO employeeCertificateCoursePOJO=new EmployeeCertificateCoursePOJO();
                                employeeCertificateCoursePOJO.setCourseName("All");
                                array_course_spinner.add(0,employeeCertificateCoursePOJO);
                                // A new adapter is built on each reply, so a later call replaces
                                // the earlier list instead of adding to it.
                                employeeCertificateCourseAdapter=new EmployeeCertificateCourseAdapter(getActivity(),array_course_spinner);
                                course_spinner.setAdapter(employeeCertificateCourseAdapter);
                            }
                            else{
                                // On a non-200 status, DisplayMessage is read from the same header
                                // object at index 0.
                                String displayMsg=jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {e.printStackTrace();}
                    }
                }).execute("https://erp-host.example/services/ManageEmployeeListForCertificateService.asmx/GetCoursesListByActiveAcademicYear");
    }
    /**
     * Posts only entity and branch IDs and fills department_spinner with a "--Select Department--"
     * placeholder ahead of the server departments.
     */
    private void getDepartmentSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj=new JSONObject(jsonFromNet);
                            JSONArray jarray=jobj.getJSONArray("EmployeeCertificateInformation");
                            String statuscode=jarray.getJSONObject(0).getString("StatusCode");
                            if(statuscode.equals("200")){
                                array_department_list=new ArrayList<EmployeeDepartmentPOJO>();
                                // Rows from index 1 onward become departments; each must have
                                // DEPARTMENTID and DEPARTMENTNAME, or getString throws and the
                                // catch leaves the spinner unchanged.
                                for (int i=1;i<jarray.length();i++){
                                    JSONObject object=jarray.getJSONObject(i);
                                    EmployeeDepartmentPOJO employeeDepartmentPOJO = new EmployeeDepartmentPOJO();
                                    employeeDepartmentPOJO.setDepartmentID(object.getString("DEPARTMENTID"));
                                    employeeDepartmentPOJO.setDepartmentName(object.getString("DEPARTMENTNAME"));
                                    array_department_list.add(employeeDepartmentPOJO);
                                }
                                // The placeholder has a name but no ID, so position 0 marks that
                                // no department is chosen.
                                EmployeeDepartmentPOJO employeeDepartmentPOJO = new EmployeeDepartmentPOJO();
                                employeeDepartmentPOJO.setDepartmentName("--Select Department--");
                                array_department_list.add(0,employeeDepartmentPOJO);
                                employeeDepartmentAdapter=new EmployeeDepartmentAdapter(getActivity(),array_department_list);
                                department_spinner.setAdapter(employeeDepartmentAdapter);
                            }
                            else{
                                String displayMsg=jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {e.printStackTrace();}
                    }
                }).execute("https://erp-host.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList");
    }
    /**
     * Same request and reply layout as the department loader, but for designations and
     * designation_spinner.
     */
    private void getDesignationSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj=new JSONObject(jsonFromNet);
                            JSONArray jarray=jobj.getJSONArray("EmployeeCertificateInformation");
                            String statuscode=jarray.getJSONObject(0).getString("StatusCode");
                            if(statuscode.equals("200")){
                                array_designation_list=new ArrayList<EmployeeDesignationPOJO>();
                                for (int i=1;i<jarray.length();i++){
                                    JSONObject object=jarray.getJSONObject(i);
                                    EmployeeDesignationPOJO employeeDesignationPOJO = new EmployeeDesignationPOJO();
                                    employeeDesignationPOJO.setDesignationID(object.getString("DESIGNATIONID"));
                                    employeeDesignationPOJO.setDesignationName(object.getString("DESIGNATIONNAME"));
                                    array_designation_list.add(employeeDesignationPOJO);
                                }
                                // The unselected placeholder is inserted at index 0, after the
                                // loop has added the server rows.
                                EmployeeDesignationPOJO employeeDesignationPOJO = new EmployeeDesignationPOJO();
                                employeeDesignationPOJO.setDesignationName("--Select Designation--");
                                array_designation_list.add(0,employeeDesignationPOJO);
                                employeeDesignationAdapter=new EmployeeDesignationAdapter(getActivity(),array_designation_list);
                                designation_spinner.setAdapter(employeeDesignationAdapter);
                            }
                            else{
                                String displayMsg=jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {e.printStackTrace();}
                    }
                }).execute("https://erp-host.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDesignationList");
    }
    /**
     * Same request and reply layout as the department loader, but for employee categories and
     * category_spinner.
     */
    private void getCategorySpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj=new JSONObject(jsonFromNet);
                            JSONArray jarray=jobj.getJSONArray("EmployeeCertificateInformation");
                            String statuscode=jarray.getJSONObject(0).getString("StatusCode");
                            if(statuscode.equals("200")){
                                array_category_list=new ArrayList<EmployeeCategoryPOJO>();
                                // Each row must have CATEGORYID and CATEGORYNAME. Any JSON error,
                                // including a reply without the EmployeeCertificateInformation
                                // array, lands in the catch and is only printed.
                                for (int i=1;i<jarray.length();i++){
                                    JSONObject object=jarray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(object.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(object.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                // Position 0 holds the "--Select Category--" placeholder, so
                                // server categories start at position 1.
                                EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                employeeCategoryPOJO.setCategoryName("--Select Category--");
                                array_category_list.add(0,employeeCategoryPOJO);
                                emplyeeCategoryAdapter=new EmplyeeCategoryAdapter(getActivity(),array_category_list);
                                category_spinner.setAdapter(emplyeeCategoryAdapter);
                            }
                            else{
                                // The server's message text is shown as is in a short toast.
                                String displayMsg=jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {e.printStackTrace();}
                    }
                }).execute("https://erp-host.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
    }
}
