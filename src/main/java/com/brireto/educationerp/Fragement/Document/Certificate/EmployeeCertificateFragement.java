/*
 * Collects four filters (course, department, designation and category) for an employee certificate
 * search and opens the result screen once all four are filled. Each text field opens a picker
 * activity when tapped. The picker's choice passes through id/name pairs held on the shared
 * AppController, and onResume copies the names back into the fields. Tapping a field clears the
 * selections that come after it in the chain course, department, designation, category, so the
 * later fields must be picked again. Three helper methods POST the logged-in entity and branch ids
 * to a web service and fill a spinner from the JSON reply, with a placeholder row at index 0.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.Document.CertificateFragement;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeCertificateFragement extends Fragment{

    /**
     * Request parameters for the spinner loaders; each loader replaces this map, so it only ever
     * holds the most recent request's entityId and branchId.
     */
    Map<String, String> params;
    FontAwesomeTextview title;
    ImageView back_arrow;
    /**
     * Preferences file that stores the login entity and branch ids read by the spinner loaders.
     */
    SharedPreferences sharedpreferences;
    LinearLayout search_certificate;
    TextView error;
    Spinner category_spinner,department_spinner,designation_spinner,course_spinner;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    EmplyeeCategoryAdapter emplyeeCategoryAdapter;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    /**
     * Spinner data lists; each is rebuilt from scratch on a successful load, and index 0 always
     * holds the placeholder entry rather than a server row.
     */
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    ArrayList<EmployeeCategoryPOJO> array_category_list;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EditText category_edittext,course_edittext,department_edittext,designation_editext;
    /**
     * Application-wide holder for the selected ids and names; the picker activities and this
     * fragment communicate only through it.
     */
    AppController appController;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragement_employee_certificate, container, false);
        Typeface tf_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast assumes the manifest declares AppController as the Application class; otherwise
        // this throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        title = (FontAwesomeTextview) view.findViewById(R.id.title);
        title.setTypeface(typeface);
        error = (TextView) view.findViewById(R.id.error);
        search_certificate = (LinearLayout) view.findViewById(R.id.search_certificate);
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // Back navigation replaces the current fragment in R.id.frame instead of popping the back
        // stack, so the certificate menu is rebuilt fresh each time.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new CertificateFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();

            }
        });



        //course
        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        // Each field and its stored id/name are reset when the view is created, so a new visit
        // starts with no filters even if AppController still holds old picks.
        course_edittext.setText("");
        appController.setEmployeeCertificateCourseId(null);
        appController.setEmployeeCertificateCourseName(null);
        // Picking a course invalidates every later choice, so department, category and designation
        // are cleared before the picker opens; onResume then shows those fields as empty.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeCertificateDepartmentName(null);
                appController.setEmployeeCertificateDepartmentID(null);
                appController.setEmployeeCetificateCategoryName(null);
                appController.setEmployeeCertificateCategoryID(null);
                appController.setEmployeeCertificationDesignationNAme(null);
                appController.setEmployeeCertificateDesignationID(null);
                // Tags the shared course picker with the calling screen before it starts, since
                // the same activity is launched from more than one place.
                appController.setEmployeeAllCourseFlag("EmployeeCertificate");
                Intent intent=new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // NO_HISTORY keeps the picker out of the back stack once the user leaves it, so
                // Back from here does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });





        //department
        department_edittext = (EditText)view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        appController.setEmployeeCertificateDepartmentID(null);
        appController.setEmployeeCertificateDepartmentName(null);
        // A new department clears designation and category, which come after it in the chain; the
        // course choice is kept.
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeCetificateCategoryName(null);
                appController.setEmployeeCertificateCategoryID(null);
                appController.setEmployeeCertificationDesignationNAme(null);
                appController.setEmployeeCertificateDesignationID(null);
                appController.setEmployeeDepartmentFlag("EmployeeCertificate");
                Intent intent=new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });



        //category
        category_edittext = (EditText)view.findViewById(R.id.category_edittext);
        category_edittext.setText("");
        appController.setEmployeeCertificateCategoryID(null);
        appController.setEmployeeCetificateCategoryName(null);
        // Category is last in the chain, so choosing it clears nothing else.
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeCategoryFlag("EmployeeCertificate");
                Intent intent=new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });



        //Designation
        designation_editext = (EditText)view.findViewById(R.id.designation_editext);
        designation_editext.setText("");
        appController.setEmployeeCertificateDesignationID(null);
        appController.setEmployeeCertificationDesignationNAme(null);
        // A new designation clears only the category. Course and department stay as chosen.
        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeCetificateCategoryName(null);
                appController.setEmployeeCertificateCategoryID(null);
                appController.setEmployeeDesignationFlag("EmployeeCertificate");
                Intent intent=new Intent(getActivity(), EmployeeDesignationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        search_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCertificateData();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null name means nothing is selected or it was cleared by an earlier field's click; the
        // field is then blanked so it cannot show a stale value.
        if(appController.getEmployeeCertificateCourseName() != null){
            course_edittext.setText(appController.getEmployeeCertificateCourseName());
        }
        else{
            course_edittext.setText("");
        }
        if(appController.getEmployeeCertificateDepartmentName() != null){
            department_edittext.setText(appController.getEmployeeCertificateDepartmentName());
        }
        else{
            department_edittext.setText("");
        }
        if(appController.getEmployeeCetificateCategoryName() != null){
            category_edittext.setText(appController.getEmployeeCetificateCategoryName());
        }
        else{
            category_edittext.setText("");
        }
        if(appController.getEmployeeCertificationDesignationNAme() != null){
            designation_editext.setText(appController.getEmployeeCertificationDesignationNAme());
        }else{
            designation_editext.setText("");
        }



    }

    /**
     * Fields are checked in the order course, department, designation, category, and only the
     * first empty one is reported. For example, with course filled but department and category
     * empty, the message is "Department is required".
     */
    private void searchCertificateData() {
        // Emptiness is judged by the field text, which onResume sets from the stored names. The
        // stored ids are not checked here.
        if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }else if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Department is required");
        }else if(designation_editext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Designation is required");
        }
        else if(category_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Category is required");
        }
        else {
            error.setVisibility(View.GONE);
            Fragment fragment = new SearchEmployeeCertificateFragement();
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frame, fragment);
            transaction.commit();
        }

    }


    /**
     * Loads employee categories into category_spinner. The reply's
     * "EmployeeCertificateInformation" array holds a status object at index 0 and data rows after
     * it.
     */
    private void getCategorySpinnerData() {
        params = new HashMap<>();
        // Missing preference values default to 0, so the request then sends "0" for that id.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The listener runs once the POST finishes. It must use the list and spinner fields
        // because the method itself returns nothing.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray arr = jsonObject.getJSONArray("EmployeeCertificateInformation");
                    // Element 0 is the status record, not a category. A reply with an empty array
                    // throws here, and the catch below swallows it.
                    JSONObject status = arr.getJSONObject(0);

                    String statuscode = status.getString("StatusCode");
                    // Only the string "200" counts as success. Any other code shows the server's
                    // DisplayMessage as a toast and leaves the spinner unchanged.
                    if(statuscode.equals("200")){
                        array_category_list = new ArrayList<EmployeeCategoryPOJO>();

                        // Starts at 1 to skip the status record. A reply with three elements gives
                        // two categories.
                        for(int i=1; i<arr.length(); i++) {
                            JSONObject objarr = arr.getJSONObject(i);

                            EmployeeCategoryPOJO p = new EmployeeCategoryPOJO();
                            p.setCategoryId(objarr.getString("CATEGORYID"));
                            p.setCategoryName(objarr.getString("CATEGORYNAME"));


                            array_category_list.add(p);
                        }
                        // The placeholder has a name but no id and is inserted at position 0. The
                        // three-element reply above therefore gives three spinner rows, and
                        // selecting the first row means nothing is chosen.
                        EmployeeCategoryPOJO q = new EmployeeCategoryPOJO();
                        q.setCategoryName("--Select Category--");
                        array_category_list.add(0,q);

                        emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(getActivity(), array_category_list);
                        category_spinner.setAdapter(emplyeeCategoryAdapter);

                    }else{
                        String statusmsg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
        task.execute(new String[]{"https://erp.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList"});
    }

    /**
     * Same request and reply shape as the category loader, but it reads DESIGNATIONID and
     * DESIGNATIONNAME rows into designation_spinner.
     */
    private void getDesignationSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray arr = jsonObject.getJSONArray("EmployeeCertificateInformation");
                    // Index 0 is the status record, so an empty array fails here and is caught
                    // below.
                    JSONObject status = arr.getJSONObject(0);

                    String statuscode = status.getString("StatusCode");
                    if(statuscode.equals("200")){
                        array_designation_list = new ArrayList<EmployeeDesignationPOJO>();

                        // Skips the status record; N array elements give N-1 designations before
                        // the placeholder is added.
                        for(int i=1; i<arr.length(); i++) {
                            JSONObject objarr = arr.getJSONObject(i);

                            EmployeeDesignationPOJO p = new EmployeeDesignationPOJO();
                            p.setDesignationID(objarr.getString("DESIGNATIONID"));
                            p.setDesignationName(objarr.getString("DESIGNATIONNAME"));


                            array_designation_list.add(p);
                        }
                        // The placeholder row gets only a name, so its id stays at the POJO's
                        // default and must not be sent as a real designation.
                        EmployeeDesignationPOJO q = new EmployeeDesignationPOJO();
                        q.setDesignationName("--Select Designation--");
                        array_designation_list.add(0,q);

                        employeeDesignationAdapter = new EmployeeDesignationAdapter(getActivity(), array_designation_list);
                        designation_spinner.setAdapter(employeeDesignationAdapter);

                    }else{
                        // On a non-200 status the server's own message is shown, and the earlier
                        // list and adapter stay in place.
                        String statusmsg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
        task.execute(new String[]{"https://erp.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDesignationList"});
    }

    /**
     * Mirrors the other two loaders for departments, reading DEPARTMENTID and DEPARTMENTNAME rows
     * into department_spinner.
     */
    private void getDepartmentSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray arr = jsonObject.getJSONArray("EmployeeCertificateInformation");
                    JSONObject status = arr.getJSONObject(0);

                    String statuscode = status.getString("StatusCode");
                    // The list is rebuilt only on success. A failed call leaves
                    // array_department_list as it was, which may be null if no load has succeeded
                    // yet.
                    if(statuscode.equals("200")){
                        array_department_list = new ArrayList<EmployeeDepartmentPOJO>();

                        // Rows start after the status record at index 0.
                        for(int i=1; i<arr.length(); i++) {
                            JSONObject objarr = arr.getJSONObject(i);

                            EmployeeDepartmentPOJO p = new EmployeeDepartmentPOJO();
                            p.setDepartmentID(objarr.getString("DEPARTMENTID"));
                            p.setDepartmentName(objarr.getString("DEPARTMENTNAME"));


                            array_department_list.add(p);
                        }
                        // Placed at position 0 after the loop, so server rows move down by one.
                        // Server row i appears at spinner position i, because the array index and
                        // the list position differ by the skipped status record and the added
                        // placeholder.
                        EmployeeDepartmentPOJO q = new EmployeeDepartmentPOJO();
                        q.setDepartmentName("--Select Department--");
                        array_department_list.add(0,q);

                        employeeDepartmentAdapter = new EmployeeDepartmentAdapter(getActivity(), array_department_list);
                        department_spinner.setAdapter(employeeDepartmentAdapter);

                    }else{
                        String statusmsg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
        task.execute(new String[]{"https://erp.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList"});
    }


}
