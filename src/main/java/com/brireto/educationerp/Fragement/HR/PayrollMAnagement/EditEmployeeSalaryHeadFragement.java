/*
 * Loads one employee's assigned salary heads into a form with ten earning rows and ten deduction
 * rows. The user can edit amounts, percentages and the head a percentage is taken of, and the
 * result is posted back. onCreateView binds the widgets and starts two POST requests: one fills
 * the list shared by the percentage-of spinners, the other (getDefaultDataByIDMethod) fills the
 * employee header and shows one row per matching salary head. Each edit or spinner pick rebuilds
 * that row's comma string and calls updated_string, which joins the shown rows into
 * pipe-terminated lists. UpdateSalaryHEadData compares those lists against the loaded row counts,
 * then submits them.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.AssignSalaryDetailPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.EditEmployeeSalaryPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.Spinner_Fixed_Value;
import com.brireto.educationerp.POJO.HR.PayrollManagement.Spinner_SalaryHeadPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.SpinerSalaryHeadAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields that the many anonymous listeners read and write. Slot N of each
 * group (E_llN, txtN, editN, spinnerN, and D_llN, d_txtN, d_editN for deductions) always belongs
 * to element N-1 of the loaded list.
 */
public class EditEmployeeSalaryHeadFragement extends Fragment {
    /**
     * Header labels for the employee, plus one label per earning slot (txtN) and per deduction
     * slot (d_txtN) that shows the salary head name.
     */
    TextView employee_no,
            employee_name,
            designation_name,
            salary_structure_name,
            offer_salary,
            txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,
            d_txt1,d_txt2,d_txt3,d_txt4,d_txt5,d_txt6,d_txt7,d_txt8,d_txt9,d_txt10
    ,error;
    /**
     * editN holds a fixed amount or a percentage, depending on which branch claimed the row.
     * d_editN only ever receives fixed deduction amounts.
     */
    EditText edit1,edit2,edit3,edit4,edit5,edit6,edit7,edit8,edit9,edit10,
            d_edit1,d_edit2,d_edit3,d_edit4,d_edit5,d_edit6,d_edit7,d_edit8,d_edit9,d_edit10;
    /**
     * spinnerN chooses the salary head a percentage earning is computed from, and all ten share
     * one adapter. The deduct_spnN spinners take part only in the visibility test inside
     * updated_string.
     */
    Spinner spinner1,spinner2,spinner3,spinner4,spinner5,
            spinner6,spinner7,spinner8,spinner9,spinner10,
            deduct_spn1,deduct_spn2,deduct_spn3,deduct_spn4,deduct_spn5,
            deduct_spn6,deduct_spn7,deduct_spn8,deduct_spn9,deduct_spn10;
    /**
     * E_llN and D_llN wrap each slot. Their visibility is the switch updated_string uses to decide
     * whether a slot contributes to the submitted lists.
     */
    LinearLayout backbtn,
            E_ll1,E_ll2,E_ll3,E_ll4,E_ll5,E_ll6,E_ll7,E_ll8,E_ll9,E_ll10,
            D_ll1,D_ll2,D_ll3,D_ll4,D_ll5,D_ll6,D_ll7,D_ll8,D_ll9,D_ll10,
            assign_salary_head_btn;
    /**
     * Request parameters. Each of the three POST calls assigns a new map here before filling it,
     * so one request's keys are not carried into the next.
     */
    Map<String, String> params;
    /**
     * Opened under the name "EducationERP". It supplies the entity, branch and user ids, each read
     * with getInt and defaulting to 0 when the key is absent.
     */
    SharedPreferences sharedpreferences;
    Typeface typeface_bold,typeface_regular;
    /**
     * The application object, cast from the application context. It carries the selected assign
     * id, the structure and designation ids read from the load response, and the ten percentage-of
     * ids, so these values live beyond this fragment.
     */
    AppController appController;
    ArrayList<AssignSalaryDetailPOJO> array_salary_detail_deduction;
    /**
     * Salary heads from the list request, with a "--Select" entry inserted at index 0. Spinner
     * positions index straight into this list.
     */
    ArrayList<Spinner_SalaryHeadPOJO> array_spinner_list;
    ArrayList<Spinner_Fixed_Value> spinner_fixed_values;
    /**
     * Earning and deduction rows from the assign response, in response order without the leading
     * status object. Slot N reads element N-1.
     */
    ArrayList<EditEmployeeSalaryPOJO> array_employee_salary,array_employee_deduction;
    /**
     * A single adapter instance is set on spinner1 through spinner10, so all ten spinners show the
     * same heads in the same positions.
     */
    SpinerSalaryHeadAdapter spinerSalaryHeadAdapter;
    /**
     * edit1Value mirrors the text of slot 1 when that slot is a fixed earning. editableTextviewN
     * caches slot N's percentage text so a spinner pick can rebuild the string without reading the
     * EditText.
     */
    String edit1Value,editableTextview1;
    String editableTextview2;
    String editableTextview3;
    String editableTextview4;
    String editableTextview5;
    String editableTextview6;
    String editableTextview7;
    String editableTextview8;
    String editableTextview9;
    String editableTextview10;
    /**
     * Active_SalaryStructureID is only declared here; the structure id this screen sends comes
     * from AppController instead.
     */
    String Active_SalaryStructureID;
    /**
     * Raw joined strings from updated_string, captured before the "null|" pieces are removed.
     */
    String Earning_fixed_string,Earning_var_string,Deduction_Fixed_string,Deduction_Var_String;
    /**
     * Earning_sb_fixed gathers the earningN strings of percentage rows, and Earning_sb_variable
     * gathers the EarningN strings of fixed rows. Deduction_sb_fixed gathers deductionN.
     */
    StringBuilder Earning_sb_fixed,Earning_sb_variable;
    StringBuilder Deduction_sb_fixed,Deduction_sb_variable;
    /**
     * Per-slot string for a fixed earning row, in the form "headId,amount,headType,0". It stays
     * null for any slot that did not load as a fixed row.
     */
    String Earning1,Earning2,Earning3,Earning4,Earning5,Earning6,Earning7,Earning8,Earning9,Earning10;
    String Deduct_Var1,Deduct_Var2,Deduct_Var3,Deduct_Var4,Deduct_Var5,Deduct_Var6,Deduct_Var7,Deduct_Var8,Deduct_Var9,Deduct_Var10;
    String Fixed_Var1,Fixed_Var2,Fixed_Var3,Fixed_Var4,Fixed_Var5,Fixed_Var6,Fixed_Var7,Fixed_Var8,Fixed_Var9,Fixed_Var10;
    String Fixed_Earning1,Fixed_Earning2,Fixed_Earning3,Fixed_Earning4,Fixed_Earning5,Fixed_Earning6,Fixed_Earning7,Fixed_Earning8,Fixed_Earning9,Fixed_Earning10;
    String Deduct_Fixed1,Deduct_Fixed2,Deduct_Fixed3,Deduct_Fixed4,Deduct_Fixed5,Deduct_Fixed6,Deduct_Fixed7,Deduct_Fixed8,Deduct_Fixed9,Deduct_Fixed10;
    /**
     * EmployeeDetail holds "EMPID,EMPNAME,OFFERSALARY" and is sent as employeeIdlist. It is
     * assigned only when the EmployeeInfo block reports 200.
     */
    String EmployeeDetail,latest_Earning_Fixed_string,latest_earning_variable_string,fixed_string;
    /**
     * updated_string stores its output here after stripping every "null|". UpdateSalaryHEadData
     * reads these fields, so they are null until updated_string has run once.
     */
    String remove_Earning_fixes,remove_Earning_var,remove_Deduction_fixed;
    /**
     * Per-slot string for a percentage earning row, in the form
     * "headId,percentage,headType,percentOfId". Only that row's text watcher and spinner callback
     * assign it.
     */
    String earning1,earning2,earning3,earning4,earning5,earning6,earning7,earning8,earning9,earning10;
    /**
     * Per-slot string for a fixed deduction row, in the form "headId,amount,headType,0". It is set
     * when the row loads and again on each non-empty edit.
     */
    String deduction1,deduction2,deduction3,deduction4,deduction5,deduction6,deduction7,deduction8,deduction9,deduction10;
    /**
     * Row counts checked before submit. Earning_array_size counts every earning row in the
     * response. Deduction_array_size counts only the deduction rows that received a slot.
     */
    int Earning_array_size,Deduction_array_size;
    String Updated_earning_string,Updated_Dedction_string;

    /**
     * Inflates the layout, binds every widget, wires the back and submit actions and starts both
     * load requests. The view is returned at once, before either response has arrived, so the
     * slots fill in later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_employee_salary, container, false);
        // Every request made by this fragment reads the entity and branch ids from this
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the application class to be AppController. Any other application class
        // makes this line throw ClassCastException before any view is bound.
        appController = (AppController) (getActivity()).getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backbtn = (LinearLayout)view.findViewById(R.id.backbtn);
        // Going back replaces this fragment inside R.id.frame with a new search fragment. Nothing
        // entered on this screen is carried over.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchEmployeeSalaryHeadFragement editEmployeeSalaryHeadFragement = new SearchEmployeeSalaryHeadFragement();
                // commit() schedules the replace; the FragmentManager carries it out on its next
                // pass over pending transactions, not within this click.
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, editEmployeeSalaryHeadFragement);
                fragmentTransaction.commit();
            }
        });
        employee_no = (TextView)view.findViewById(R.id.employee_no);
        employee_name = (TextView)view.findViewById(R.id.employee_name);
        designation_name = (TextView)view.findViewById(R.id.designation_name);
        salary_structure_name = (TextView)view.findViewById(R.id.salary_structure_name);
        offer_salary = (TextView)view.findViewById(R.id.offer_salary);
        // Earning slot containers. The load callback sets one VISIBLE only when a row it claims
        // sits at that slot's index.
        E_ll1 = (LinearLayout)view.findViewById(R.id.E_ll1);
        E_ll2 = (LinearLayout)view.findViewById(R.id.E_ll2);
        E_ll3 = (LinearLayout)view.findViewById(R.id.E_ll3);
        E_ll4 = (LinearLayout)view.findViewById(R.id.E_ll4);
        E_ll5 = (LinearLayout)view.findViewById(R.id.E_ll5);
        E_ll6 = (LinearLayout)view.findViewById(R.id.E_ll6);
        E_ll7 = (LinearLayout)view.findViewById(R.id.E_ll7);
        E_ll8 = (LinearLayout)view.findViewById(R.id.E_ll8);
        E_ll9 = (LinearLayout)view.findViewById(R.id.E_ll9);
        E_ll10 = (LinearLayout)view.findViewById(R.id.E_ll10);
        // Deduction slot containers. They are shown only for rows with HEADTYPE "0" and
        // HEADCATEGORY "1".
        D_ll1 = (LinearLayout)view.findViewById(R.id.D_ll1);
        D_ll2 = (LinearLayout)view.findViewById(R.id.D_ll2);
        D_ll3 = (LinearLayout)view.findViewById(R.id.D_ll3);
        D_ll4 = (LinearLayout)view.findViewById(R.id.D_ll4);
        D_ll5 = (LinearLayout)view.findViewById(R.id.D_ll5);
        D_ll6 = (LinearLayout)view.findViewById(R.id.D_ll6);
        D_ll7 = (LinearLayout)view.findViewById(R.id.D_ll7);
        D_ll8 = (LinearLayout)view.findViewById(R.id.D_ll8);
        D_ll9 = (LinearLayout)view.findViewById(R.id.D_ll9);
        D_ll10 = (LinearLayout)view.findViewById(R.id.D_ll10);
        // Earning labels. Each receives SALARYHEADNAME from the row claimed by its slot.
        txt1 = (TextView)view.findViewById(R.id.txt1);
        txt2 = (TextView)view.findViewById(R.id.txt2);
        txt3 = (TextView)view.findViewById(R.id.txt3);
        txt4 = (TextView)view.findViewById(R.id.txt4);
        txt5 = (TextView)view.findViewById(R.id.txt5);
        txt6 = (TextView)view.findViewById(R.id.txt6);
        txt7 = (TextView)view.findViewById(R.id.txt7);
        txt8 = (TextView)view.findViewById(R.id.txt8);
        txt9 = (TextView)view.findViewById(R.id.txt9);
        txt10 = (TextView)view.findViewById(R.id.txt10);
        // Deduction labels, filled from the deduction rows in the same index-to-slot way.
        d_txt1 = (TextView)view.findViewById(R.id.d_txt1);
        d_txt2 = (TextView)view.findViewById(R.id.d_txt2);
        d_txt3 = (TextView)view.findViewById(R.id.d_txt3);
        d_txt4 = (TextView)view.findViewById(R.id.d_txt4);
        d_txt5 = (TextView)view.findViewById(R.id.d_txt5);
        d_txt6 = (TextView)view.findViewById(R.id.d_txt6);
        d_txt7 = (TextView)view.findViewById(R.id.d_txt7);
        d_txt8 = (TextView)view.findViewById(R.id.d_txt8);
        d_txt9 = (TextView)view.findViewById(R.id.d_txt9);
        d_txt10 = (TextView)view.findViewById(R.id.d_txt10);
        // Earning inputs. A fixed row loads FIXEDAMOUNT here, a percentage row loads PERCENTAGE.
        edit1 = (EditText)view.findViewById(R.id.edit1);
        edit2 = (EditText)view.findViewById(R.id.edit2);
        edit3 = (EditText)view.findViewById(R.id.edit3);
        edit4 = (EditText)view.findViewById(R.id.edit4);
        edit5 = (EditText)view.findViewById(R.id.edit5);
        edit6 = (EditText)view.findViewById(R.id.edit6);
        edit7 = (EditText)view.findViewById(R.id.edit7);
        edit8 = (EditText)view.findViewById(R.id.edit8);
        edit9 = (EditText)view.findViewById(R.id.edit9);
        edit10 = (EditText)view.findViewById(R.id.edit10);
        // Percentage-of spinners. The list callback gives them all one adapter, and the load
        // callback shows a spinner only for a percentage row.
        spinner1 = (Spinner)view.findViewById(R.id.spinner1);
        spinner2 = (Spinner)view.findViewById(R.id.spinner2);
        spinner3 = (Spinner)view.findViewById(R.id.spinner3);
        spinner4 = (Spinner)view.findViewById(R.id.spinner4);
        spinner5 = (Spinner)view.findViewById(R.id.spinner5);
        spinner6 = (Spinner)view.findViewById(R.id.spinner6);
        spinner7 = (Spinner)view.findViewById(R.id.spinner7);
        spinner8 = (Spinner)view.findViewById(R.id.spinner8);
        spinner9 = (Spinner)view.findViewById(R.id.spinner9);
        spinner10 = (Spinner)view.findViewById(R.id.spinner10);
        // Deduction inputs. Every deduction slot that gets shown loads FIXEDAMOUNT here.
        d_edit1 = (EditText)view.findViewById(R.id.d_edit1);
        d_edit2 = (EditText)view.findViewById(R.id.d_edit2);
        d_edit3 = (EditText)view.findViewById(R.id.d_edit3);
        d_edit4 = (EditText)view.findViewById(R.id.d_edit4);
        d_edit5 = (EditText)view.findViewById(R.id.d_edit5);
        d_edit6 = (EditText)view.findViewById(R.id.d_edit6);
        d_edit7 = (EditText)view.findViewById(R.id.d_edit7);
        d_edit8 = (EditText)view.findViewById(R.id.d_edit8);
        d_edit9 = (EditText)view.findViewById(R.id.d_edit9);
        d_edit10 = (EditText)view.findViewById(R.id.d_edit10);
        // Deduction spinners. updated_string checks their visibility next to D_llN.
        deduct_spn1 = (Spinner)view.findViewById(R.id.deduct_spn1);
        deduct_spn2 = (Spinner)view.findViewById(R.id.deduct_spn2);
        deduct_spn3 = (Spinner)view.findViewById(R.id.deduct_spn3);
        deduct_spn4 = (Spinner)view.findViewById(R.id.deduct_spn4);
        deduct_spn5 = (Spinner)view.findViewById(R.id.deduct_spn5);
        deduct_spn6 = (Spinner)view.findViewById(R.id.deduct_spn6);
        deduct_spn7 = (Spinner)view.findViewById(R.id.deduct_spn7);
        deduct_spn8 = (Spinner)view.findViewById(R.id.deduct_spn8);
        deduct_spn9 = (Spinner)view.findViewById(R.id.deduct_spn9);
        deduct_spn10 = (Spinner)view.findViewById(R.id.deduct_spn10);
        error = (TextView)view.findViewById(R.id.error);
        //button
        assign_salary_head_btn = (LinearLayout)view.findViewById(R.id.assign_salary_head_btn);
        // Submit goes through UpdateSalaryHEadData, which reads only the strings prepared by
        // updated_string, never the EditTexts directly.
        assign_salary_head_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 UpdateSalaryHEadData();
            }
        });
        //Make Web Request For getting Salary Head List
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The listener runs when the POST completes. Any parse failure is caught and printed, and
        // the spinners then keep no adapter.
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // Element 0 of the "CountryInformation" array is a status object carrying
                    // StatusCode and DisplayMessage. The salary heads start at element 1.
                    JSONArray jsonArray = jsonObject.getJSONArray("CountryInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    //Check Condition for getting Proper Response
                    if (jsonObject1.getString("StatusCode").equals("200")) {
                        // A fresh list is built for each response, so handling another response
                        // replaces the entries instead of appending to them.
                        array_spinner_list = new ArrayList<Spinner_SalaryHeadPOJO>();
                        // The loop starts at 1 to skip the status object. A status-only array
                        // leaves the list with just the placeholder added below.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            Spinner_SalaryHeadPOJO spinner_salaryHeadPOJO = new Spinner_SalaryHeadPOJO();
                            spinner_salaryHeadPOJO.setSalaryHeadId(json.getString("SALARYHEADID"));
                            spinner_salaryHeadPOJO.setSalaryHeadName(json.getString("SALARYHEADNAME"));
                            array_spinner_list.add(spinner_salaryHeadPOJO);
                        }
                        // The placeholder is created with only a name and inserted at index 0
                        // after the loop, which moves every head up one place. Spinner position p
                        // therefore matches element p of this same list, e.g. the first head from
                        // the response sits at position 1.
                        Spinner_SalaryHeadPOJO spinner_salaryHeadPOJO = new Spinner_SalaryHeadPOJO();
                        spinner_salaryHeadPOJO.setSalaryHeadName("--Select");
                        array_spinner_list.add(0, spinner_salaryHeadPOJO);
                        // The adapter is built over array_spinner_list itself. The spinner
                        // callbacks in getDefaultDataByIDMethod look up positions in that field,
                        // so both must refer to the same list.
                        spinerSalaryHeadAdapter = new SpinerSalaryHeadAdapter(getActivity(), array_spinner_list);
                        spinner1.setAdapter(spinerSalaryHeadAdapter);
                        spinner2.setAdapter(spinerSalaryHeadAdapter);
                        spinner3.setAdapter(spinerSalaryHeadAdapter);
                        spinner4.setAdapter(spinerSalaryHeadAdapter);
                        spinner5.setAdapter(spinerSalaryHeadAdapter);
                        spinner6.setAdapter(spinerSalaryHeadAdapter);
                        spinner7.setAdapter(spinerSalaryHeadAdapter);
                        spinner8.setAdapter(spinerSalaryHeadAdapter);
                        spinner9.setAdapter(spinerSalaryHeadAdapter);
                        spinner10.setAdapter(spinerSalaryHeadAdapter);
                    } else {
                        // A non-200 status shows the server's DisplayMessage from the status
                        // object, and the spinners get no adapter.
                        String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The list request is started here, and the assign request below starts without waiting
        // for it.
        postCallWSTask.execute("https://erp-host.example/services/AssignSalaryHeadService.asmx/FillSalaryHeadListddl");

         //Make Web Request For getting Assigned Salary Head By Assign ID
        getDefaultDataByIDMethod();
        return view;
    }

    /**
     * Requests the employee's assigned salary heads by assign id and fills the header labels. It
     * shows and wires one slot per matching earning or deduction row, then calls updated_string so
     * the submit strings exist before any edit. The outer status gates everything; the employee,
     * earning and deduction blocks are each checked on their own.
     */
    private void getDefaultDataByIDMethod() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The assign id is read from AppController and sent again unchanged when the user submits.
        params.put("assignId",appController.getSelected_Employee_AssignID());
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // Here the top-level value is an object, not an array. It holds its own
                    // StatusCode plus the EmployeeInfo, EarningSalaryHeadList and
                    // DeductionSalaryHeadList arrays.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("AssignSalaryHeadInformation");
                    if (jsonObject1.getString("StatusCode").equals("200")) {
                    // EmployeeInfo follows the same layout as the other arrays: a status object at
                    // element 0 and the employee at element 1.
                    JSONArray array_employee_information = jsonObject1.getJSONArray("EmployeeInfo");
                    JSONObject jsonObject_employee_information = array_employee_information.getJSONObject(0);
                    if (jsonObject_employee_information.getString("StatusCode").equals("200")) {
                            // Every employee field comes from element 1. A missing key throws
                            // JSONException, and the outer catch then skips the earning and
                            // deduction parsing as well.
                            String ASSIGNID = array_employee_information.getJSONObject(1).getString("EMPLOYEENO");
                            String EMPNAME = array_employee_information.getJSONObject(1).getString("EMPNAME");
                            String DESIGNATIONNAME = array_employee_information.getJSONObject(1).getString("DESIGNATIONNAME");
                            String STRUCTURENAME = array_employee_information.getJSONObject(1).getString("STRUCTURENAME");
                            String offersalary = array_employee_information.getJSONObject(1).getString("OFFERSALARY");
                            //Set Employee Information
                            employee_no.setText(ASSIGNID);
                            employee_name.setText(EMPNAME);
                            designation_name.setText(DESIGNATIONNAME);
                            salary_structure_name.setText(STRUCTURENAME);
                            offer_salary.setText(offersalary);
                            // The structure and designation ids are stored on AppController
                            // because UpdateSalaryHEadData sends them as currentsalarystructureId
                            // and designationId.
                            appController.setSelected_currentsalaryStructureID(array_employee_information.getJSONObject(1).getString("SALARYSTRUCTUREID"));
                            appController.setSelected_designationID(array_employee_information.getJSONObject(1).getString("DESIGNATIONID"));
                            // Comma-joined employee summary; e.g. EMPID 57, EMPNAME "Asha Rao" and
                            // OFFERSALARY 30000 give "57,Asha Rao,30000".
                            EmployeeDetail = array_employee_information.getJSONObject(1).getString("EMPID")+","+EMPNAME+","+offersalary;
                        } //Check Employee Information Condition
                        //Get Earning Head List
                    JSONArray array_EarningHeadList = jsonObject1.getJSONArray("EarningSalaryHeadList");
                    JSONObject json = array_EarningHeadList.getJSONObject(0);
                    //Check Condition for Earning Head List Json Response
                    if (json.getString("StatusCode").equals("200")) {
                        // A new list per response, so the slot indices below always count from
                        // this response's first row.
                        array_employee_salary = new ArrayList<EditEmployeeSalaryPOJO>();
                        //GEt All Joson Object
                        Earning_array_size=array_EarningHeadList.length()-1;

                        // Each row becomes one POJO holding all nine fields as strings. No numeric
                        // parsing happens here, so amounts travel to the server as the text it
                        // sent.
                        for (int i = 1; i < array_EarningHeadList.length(); i++) {
                            // Get All Detail From Json Object List
                            JSONObject Earningobject = array_EarningHeadList.getJSONObject(i);
                            EditEmployeeSalaryPOJO editEmployeeSalaryPOJO = new EditEmployeeSalaryPOJO();
                            editEmployeeSalaryPOJO.setAssignId(Earningobject.getString("ASSIGNID"));
                            editEmployeeSalaryPOJO.setPercentage(Earningobject.getString("PERCENTAGE"));
                            editEmployeeSalaryPOJO.setPercentageOf(Earningobject.getString("PERCENTAGEOF"));
                            editEmployeeSalaryPOJO.setSalaryheadID(Earningobject.getString("SALARYHEADID"));
                            editEmployeeSalaryPOJO.setSalaryHeadCategory(Earningobject.getString("HEADCATEGORY"));
                            editEmployeeSalaryPOJO.setSalaryHEadName(Earningobject.getString("SALARYHEADNAME"));
                            editEmployeeSalaryPOJO.setHeadType(Earningobject.getString("HEADTYPE"));
                            editEmployeeSalaryPOJO.setOffersalary(Earningobject.getString("OFFERSALARY"));
                            editEmployeeSalaryPOJO.setFixedAmount(Earningobject.getString("FIXEDAMOUNT"));
                            array_employee_salary.add(editEmployeeSalaryPOJO);
                        }
                        // The slot comes from the row's list index i, not from a count of matched
                        // rows. A row at index 3 fills slot 4 even if rows 0 to 2 matched neither
                        // branch, and those earlier slots then stay hidden.
                        for (int i=0;i<array_employee_salary.size();i++){
                            // A row whose category is null matches neither branch and gets no
                            // slot.
                            if (array_employee_salary.get(i).getSalaryHeadCategory()!=null){
                            // HEADTYPE "0" with HEADCATEGORY "0" marks a fixed earning: the
                            // EditText holds FIXEDAMOUNT and the string ends in a percent-of id of
                            // "0". For these rows, indices beyond 9 match no branch and are
                            // dropped without a message.
                            if (array_employee_salary.get(i).getHeadType().equals("0") &&
                                    array_employee_salary.get(i).getSalaryHeadCategory().equals("0")){
                                if (i==0){
                                    // Shows slot 1 without its spinner. From here on,
                                    // updated_string includes the slot.
                                    E_ll1.setVisibility(View.VISIBLE);
                                    txt1.setText(array_employee_salary.get(0).getSalaryHEadName());
                                    // setText runs before the watcher is attached, so loading the
                                    // amount does not fire afterTextChanged or call
                                    // updated_string.
                                    edit1.setText(array_employee_salary.get(0).getFixedAmount());
                                    edit1Value = edit1.getText().toString();
                                    // Built at load time so that an untouched row is still
                                    // submitted. For example, head 12 with amount 5000 gives
                                    // "12,5000,0,0".
                                    Earning1 = array_employee_salary.get(0).getSalaryheadID()+","+edit1Value+","+array_employee_salary.get(0).getHeadType()+",0";
                                    // The watcher reads array_employee_salary at index 0 each time
                                    // the text changes, so it always describes whatever row that
                                    // field holds at that moment.
                                    edit1.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }
                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            // Clearing the box only shows a warning and leaves
                                            // Earning1 as it was, so updated_string keeps using
                                            // the last non-empty amount.
                                            if (!editable.toString().equals("")) {
                                                edit1Value = editable.toString();
                                                // Typing 6000 over 5000 for head 12 gives
                                                // "12,6000,0,0", and the joined lists are rebuilt at
                                                // once.
                                                Earning1 = array_employee_salary.get(0).getSalaryheadID()+","+edit1Value+","+array_employee_salary.get(0).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==1){
                                    // The row at index 1 fills slot 2. The pattern matches slot 1,
                                    // but the loaded text is read straight from edit2 rather than
                                    // kept in a separate field.
                                    E_ll2.setVisibility(View.VISIBLE);
                                    txt2.setText(array_employee_salary.get(1).getSalaryHEadName());
                                    edit2.setText(array_employee_salary.get(1).getFixedAmount());
                                    // The string is ready before the user touches the row, so an
                                    // unchanged second row still counts toward Earning_array_size
                                    // at submit.
                                    Earning2 = array_employee_salary.get(1).getSalaryheadID()+","+edit2.getText().toString()+","+array_employee_salary.get(1).getHeadType()+",0";
                                    edit2.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            // An empty edit keeps the previous Earning2 and only
                                            // shows a toast; every non-empty text, even a
                                            // non-numeric one, replaces the amount field of the
                                            // string.
                                            if (!editable.toString().equals("")) {
                                                Earning2 = array_employee_salary.get(1).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(1).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==2){
                                    // The row at index 2 fills slot 3. If that row were a
                                    // percentage row, the later else-if would show the same slot
                                    // with its spinner instead, so one slot never holds both
                                    // kinds.
                                    E_ll3.setVisibility(View.VISIBLE);
                                    txt3.setText(array_employee_salary.get(2).getSalaryHEadName());
                                    edit3.setText(array_employee_salary.get(2).getFixedAmount());
                                    // The amount is taken from the EditText just after setText, so
                                    // it equals FIXEDAMOUNT exactly as the server sent it.
                                    Earning3 = array_employee_salary.get(2).getSalaryheadID()+","+edit3.getText().toString()+","+array_employee_salary.get(2).getHeadType()+",0";
                                    edit3.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning3 = array_employee_salary.get(2).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(2).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==3){
                                    // Slot 4 keeps its load-time amount until a non-empty edit
                                    // replaces it, so an untouched fourth row submits the server's
                                    // FIXEDAMOUNT.
                                    E_ll4.setVisibility(View.VISIBLE);
                                    txt4.setText(array_employee_salary.get(3).getSalaryHEadName());
                                    edit4.setText(array_employee_salary.get(3).getFixedAmount());
                                    Earning4 = array_employee_salary.get(3).getSalaryheadID()+","+edit4.getText().toString()+","+array_employee_salary.get(3).getHeadType()+",0";
                                    edit4.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                // The rebuilt string drops the old amount entirely;
                                                // "30,250,0,0" edited to 300 becomes "30,300,0,0".
                                                Earning4 = array_employee_salary.get(3).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(3).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==4){
                                    // Slot 5. FIXEDAMOUNT is shown verbatim, so a value such as
                                    // "5000.00" is submitted unchanged unless the user edits it.
                                    E_ll5.setVisibility(View.VISIBLE);
                                    txt5.setText(array_employee_salary.get(4).getSalaryHEadName());
                                    edit5.setText(array_employee_salary.get(4).getFixedAmount());
                                    Earning5 = array_employee_salary.get(4).getSalaryheadID()+","+edit5.getText().toString()+","+array_employee_salary.get(4).getHeadType()+",0";
                                    edit5.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning5 = array_employee_salary.get(4).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(4).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==5){
                                    // Slot 6. Its string always carries this row's own HEADTYPE,
                                    // which on this branch is "0".
                                    E_ll6.setVisibility(View.VISIBLE);
                                    txt6.setText(array_employee_salary.get(5).getSalaryHEadName());
                                    edit6.setText(array_employee_salary.get(5).getFixedAmount());
                                    Earning6 = array_employee_salary.get(5).getSalaryheadID()+","+edit6.getText().toString()+","+array_employee_salary.get(5).getHeadType()+",0";
                                    edit6.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning6 = array_employee_salary.get(5).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(5).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==6){
                                    // Slot 7 of the fixed branch. Rows are claimed in response
                                    // order, so the server's row order decides the on-screen
                                    // order.
                                    E_ll7.setVisibility(View.VISIBLE);
                                    txt7.setText(array_employee_salary.get(6).getSalaryHEadName());
                                    edit7.setText(array_employee_salary.get(6).getFixedAmount());
                                    Earning7 = array_employee_salary.get(6).getSalaryheadID()+","+edit7.getText().toString()+","+array_employee_salary.get(6).getHeadType()+",0";
                                    edit7.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning7 = array_employee_salary.get(6).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(6).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==7){
                                    // Slot 8. The watcher is attached once for each load of this
                                    // view, so one keystroke produces one rebuild.
                                    E_ll8.setVisibility(View.VISIBLE);
                                    txt8.setText(array_employee_salary.get(7).getSalaryHEadName());
                                    edit8.setText(array_employee_salary.get(7).getFixedAmount());
                                    Earning8 = array_employee_salary.get(7).getSalaryheadID()+","+edit8.getText().toString()+","+array_employee_salary.get(7).getHeadType()+",0";
                                    edit8.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning8 = array_employee_salary.get(7).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(7).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==8){
                                    // Slot 9. Like the others, it is shown only for a fixed row
                                    // sitting exactly at index 8.
                                    E_ll9.setVisibility(View.VISIBLE);
                                    txt9.setText(array_employee_salary.get(8).getSalaryHEadName());
                                    edit9.setText(array_employee_salary.get(8).getFixedAmount());
                                    Earning9 = array_employee_salary.get(8).getSalaryheadID()+","+edit9.getText().toString()+","+array_employee_salary.get(8).getHeadType()+",0";
                                    edit9.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning9 = array_employee_salary.get(8).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(8).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }else if (i==9){
                                    // Slot 10, the last fixed slot. A fixed row at index 10 or
                                    // later gets no slot, although it still counts in
                                    // Earning_array_size.
                                    E_ll10.setVisibility(View.VISIBLE);
                                    txt10.setText(array_employee_salary.get(9).getSalaryHEadName());
                                    edit10.setText(array_employee_salary.get(9).getFixedAmount());
                                    // The final fixed slot builds its string the same way; the
                                    // trailing ",0" stands in the percent-of position that fixed
                                    // rows leave empty of a head.
                                    Earning10 = array_employee_salary.get(9).getSalaryheadID()+","+edit10.getText().toString()+","+array_employee_salary.get(9).getHeadType()+",0";
                                    edit10.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                Earning10 = array_employee_salary.get(9).getSalaryheadID()+","+editable
                                                        .toString()+","+array_employee_salary.get(9).getHeadType()+",0";
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }else if (array_employee_salary.get(i).getHeadType().equals("1") &&
                                    array_employee_salary.get(i).getSalaryHeadCategory().equals("0") ){
                                if (i==0){
                                    E_ll1.setVisibility(View.VISIBLE);
                                    // Unlike fixed rows, the spinner is made visible here as well.
                                    // Either the row or the spinner being visible is enough for
                                    // updated_string to include the slot.
                                    spinner1.setVisibility(View.VISIBLE);
                                    txt1.setText(array_employee_salary.get(0).getSalaryHEadName());
                                    edit1.setText(array_employee_salary.get(0).getPercentage());
                                    // Cached so the spinner callback can rebuild earning1 with the
                                    // loaded percentage before the user has typed anything.
                                    editableTextview1 = array_employee_salary.get(0).getPercentage();
                                    edit1.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                // Editing the percentage updates the cached value
                                                // and rebuilds earning1 with the current spinner pick.
                                                editableTextview1 = editable.toString();
                                                // For example, head 14 at 40 percent of head 12
                                                // gives "14,40,1,12". The percent-of id is read back
                                                // from AppController, not from the spinner.
                                                earning1 = array_employee_salary.get(0).getSalaryheadID()+","+editableTextview1+","+array_employee_salary.get(0).getHeadType()+","+appController.getVariableSpinnerId1();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(0).getPercentageOf().equals("")) {
                                        // PERCENTAGEOF is compared as a string with each head id
                                        // in the list. The loop has no break, so if two heads
                                        // share an id the later position wins. With no match, the
                                        // spinner stays where it is and AppController keeps
                                        // whatever id it already held.
                                        String percentageOf = array_employee_salary.get(0).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                // Position j here is also position j in the spinner,
                                                // because the adapter is built over the same list.
                                                spinner1.setSelection(j);
                                                // Stored on AppController so the text watcher can
                                                // fetch it through getVariableSpinnerId1 when the
                                                // percentage is edited.
                                                appController.setVariableSpinnerId1(percentageOf);
                                            }
                                        }
                                    }
                                    // Rebuilds earning1 whenever the pick changes. If the user
                                    // never edits the percentage, this listener is the only place
                                    // earning1 gets assigned.
                                    spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // Position 0 is the "--Select" placeholder, which is
                                            // sent as percent-of id "0".
                                            if (i == 0) {
                                                appController.setVariableSpinnerId1("0");
                                                earning1 = array_employee_salary.get(0).getSalaryheadID()+","+editableTextview1+","+array_employee_salary.get(0).getHeadType()+","+appController.getVariableSpinnerId1();
                                                updated_string();
                                            }else if(i>0){
                                                // Any other position maps straight to that element's
                                                // id; position 3 sends the id of the third head from
                                                // the response.
                                                appController.setVariableSpinnerId1(array_spinner_list.get(i).getSalaryHeadId());
                                                earning1 = array_employee_salary.get(0).getSalaryheadID()+","+editableTextview1+","+array_employee_salary.get(0).getHeadType()+","+appController.getVariableSpinnerId1();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if (i==1){
                                    // The row at index 1 fills slot 2 of the percentage branch.
                                    // This slot uses the getVariableSpinnerID2 and
                                    // setVariableSpinnerID2 accessors, so each slot stores its own
                                    // percent-of id.
                                    E_ll2.setVisibility(View.VISIBLE);
                                    spinner2.setVisibility(View.VISIBLE);
                                    txt2.setText(array_employee_salary.get(1).getSalaryHEadName());
                                    edit2.setText(array_employee_salary.get(1).getPercentage());
                                    // Holds the loaded percentage until the first edit, so an
                                    // early spinner pick builds earning2 from the server value.
                                    editableTextview2 = array_employee_salary.get(1).getPercentage();
                                    edit2.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview2 = editable.toString();
                                                // The string takes its percent-of id from
                                                // AppController at edit time, so the latest pick in
                                                // spinner2 is always the one used.
                                                earning2 = array_employee_salary.get(1).getSalaryheadID()+","+editableTextview2+","+array_employee_salary.get(1).getHeadType()+","+appController.getVariableSpinnerID2();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(1).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(1).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                // The selection and the stored id both point to the
                                                // saved head, keeping what the spinner shows and
                                                // what the string sends in step.
                                                spinner2.setSelection(j);
                                                appController.setVariableSpinnerID2(percentageOf);
                                            }
                                        }
                                    }
                                    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                // Choosing the placeholder clears the stored pick to
                                                // "0" before earning2 is rebuilt, so the string
                                                // never keeps a stale head id.
                                                appController.setVariableSpinnerID2("0");
                                                earning2 = array_employee_salary.get(1).getSalaryheadID()+","+editableTextview2+","+array_employee_salary.get(1).getHeadType()+","+appController.getVariableSpinnerID2();
                                                updated_string();
                                            }else if(i>0){
                                                appController.setVariableSpinnerID2(array_spinner_list.get(i).getSalaryHeadId());
                                                earning2 = array_employee_salary.get(1).getSalaryheadID()+","+editableTextview2+","+array_employee_salary.get(1).getHeadType()+","+appController.getVariableSpinnerID2();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==2){
                                    // Slot 3 of the percentage branch, backed by
                                    // getVariableSpinnerID3. A spinner pick here changes only
                                    // earning3.
                                    E_ll3.setVisibility(View.VISIBLE);
                                    spinner3.setVisibility(View.VISIBLE);
                                    txt3.setText(array_employee_salary.get(2).getSalaryHEadName());
                                    edit3.setText(array_employee_salary.get(2).getPercentage());
                                    // The cache starts from PERCENTAGE exactly as sent, e.g.
                                    // "12.5", and is replaced only by non-empty edits.
                                    editableTextview3 = array_employee_salary.get(2).getPercentage();
                                    edit3.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                // An empty percentage keeps the previous
                                                // editableTextview3 and earning3, so an old value
                                                // can still be submitted after the box is cleared.
                                                editableTextview3 = editable.toString();
                                                earning3 = array_employee_salary.get(2).getSalaryheadID()+","+editableTextview3+","+array_employee_salary.get(2).getHeadType()+","+appController.getVariableSpinnerID3();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(2).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(2).getPercentageOf();
                                        // The search walks the whole list, including the
                                        // placeholder at index 0, comparing each head id with
                                        // PERCENTAGEOF.
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner3.setSelection(j);
                                                appController.setVariableSpinnerID3(percentageOf);
                                            }
                                        }
                                    }
                                    spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID3("0");
                                                earning3 = array_employee_salary.get(2).getSalaryheadID()+","+editableTextview3+","+array_employee_salary.get(2).getHeadType()+","+appController.getVariableSpinnerID3();
                                                updated_string();
                                            }else if(i>0){
                                                appController.setVariableSpinnerID3(array_spinner_list.get(i).getSalaryHeadId());
                                                earning3 = array_employee_salary.get(2).getSalaryheadID()+","+editableTextview3+","+array_employee_salary.get(2).getHeadType()+","+appController.getVariableSpinnerID3();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==3){
                                    // Slot 4 of the percentage branch. Its id lives in
                                    // AppController under the ID4 accessors and is still there
                                    // after this fragment goes away.
                                    E_ll4.setVisibility(View.VISIBLE);
                                    spinner4.setVisibility(View.VISIBLE);
                                    txt4.setText(array_employee_salary.get(3).getSalaryHEadName());
                                    edit4.setText(array_employee_salary.get(3).getPercentage());
                                    editableTextview4 = array_employee_salary.get(3).getPercentage();
                                    edit4.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview4 = editable.toString();
                                                // The edited percentage is combined with whatever id
                                                // AppController holds for slot 4, e.g. head 16 at 10
                                                // percent of head 12 gives "16,10,1,12".
                                                earning4 = array_employee_salary.get(3).getSalaryheadID()+","+editableTextview4+","+array_employee_salary.get(3).getHeadType()+","+appController.getVariableSpinnerID4();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(3).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(3).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner4.setSelection(j);
                                                appController.setVariableSpinnerID4(percentageOf);
                                            }
                                        }
                                    }
                                    spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        // position i counts from the placeholder, so i == 1 is the
                                        // first real head and i == 0 always means no head.
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID4("0");
                                                earning4 = array_employee_salary.get(3).getSalaryheadID()+","+editableTextview4+","+array_employee_salary.get(3).getHeadType()+","+appController.getVariableSpinnerID4();
                                                updated_string();
                                            }else if(i>0){
                                                appController.setVariableSpinnerID4(array_spinner_list.get(i).getSalaryHeadId());
                                                earning4 = array_employee_salary.get(3).getSalaryheadID()+","+editableTextview4+","+array_employee_salary.get(3).getHeadType()+","+appController.getVariableSpinnerID4();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==4){
                                    // Slot 5 of the percentage branch. Its earning5 string stays
                                    // null until either the watcher or this slot's spinner
                                    // callback runs.
                                    E_ll5.setVisibility(View.VISIBLE);
                                    spinner5.setVisibility(View.VISIBLE);
                                    txt5.setText(array_employee_salary.get(4).getSalaryHEadName());
                                    edit5.setText(array_employee_salary.get(4).getPercentage());
                                    editableTextview5 = array_employee_salary.get(4).getPercentage();
                                    edit5.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview5 = editable.toString();
                                                // The same field order as every other slot: head id,
                                                // percentage, HEADTYPE, percent-of id.
                                                earning5 = array_employee_salary.get(4).getSalaryheadID()+","+editableTextview5+","+array_employee_salary.get(4).getHeadType()+","+appController.getVariableSpinnerID5();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(4).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(4).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                // The spinner is moved to the saved head before its
                                                // listener is attached.
                                                spinner5.setSelection(j);
                                                appController.setVariableSpinnerID5(percentageOf);
                                            }
                                        }
                                    }
                                    spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID5("0");
                                                earning5 = array_employee_salary.get(4).getSalaryheadID()+","+editableTextview5+","+array_employee_salary.get(4).getHeadType()+","+appController.getVariableSpinnerID5();
                                                updated_string();
                                            }else if(i>0){
                                                appController.setVariableSpinnerID5(array_spinner_list.get(i).getSalaryHeadId());
                                                earning5 = array_employee_salary.get(4).getSalaryheadID()+","+editableTextview5+","+array_employee_salary.get(4).getHeadType()+","+appController.getVariableSpinnerID5();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==5){
                                    // Slot 6 of the percentage branch, backed by
                                    // getVariableSpinnerID6.
                                    E_ll6.setVisibility(View.VISIBLE);
                                    spinner6.setVisibility(View.VISIBLE);
                                    txt6.setText(array_employee_salary.get(5).getSalaryHEadName());
                                    edit6.setText(array_employee_salary.get(5).getPercentage());
                                    editableTextview6 = array_employee_salary.get(5).getPercentage();
                                    edit6.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview6 = editable.toString();
                                                // The rebuild reads array_employee_salary at index 5
                                                // when the edit happens, so the head id and HEADTYPE
                                                // come from the current list.
                                                earning6 = array_employee_salary.get(5).getSalaryheadID()+","+editableTextview6+","+array_employee_salary.get(5).getHeadType()+","+appController.getVariableSpinnerID6();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(5).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(5).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner6.setSelection(j);
                                                appController.setVariableSpinnerID6(percentageOf);
                                            }
                                        }
                                    }
                                    // Picking the same head again produces the same earning6
                                    // string, so repeated callbacks change nothing in the output.
                                    spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID6("0");
                                                earning6 = array_employee_salary.get(5).getSalaryheadID()+","+editableTextview6+","+array_employee_salary.get(5).getHeadType()+","+appController.getVariableSpinnerID6();
                                                updated_string();
                                            }else if(i>0){
                                                appController.setVariableSpinnerID6(array_spinner_list.get(i).getSalaryHeadId());
                                                earning6 = array_employee_salary.get(5).getSalaryheadID()+","+editableTextview6+","+array_employee_salary.get(5).getHeadType()+","+appController.getVariableSpinnerID6();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==6){
                                    // Slot 7 of the percentage branch, using the ID7 accessors and
                                    // the editableTextview7 cache.
                                    E_ll7.setVisibility(View.VISIBLE);
                                    spinner7.setVisibility(View.VISIBLE);
                                    txt7.setText(array_employee_salary.get(6).getSalaryHEadName());
                                    edit7.setText(array_employee_salary.get(6).getPercentage());
                                    editableTextview7 = array_employee_salary.get(6).getPercentage();
                                    edit7.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview7 = editable.toString();
                                                // Head 17 at 25 percent of head 12 becomes
                                                // "17,25,1,12" before updated_string rejoins every
                                                // slot.
                                                earning7 = array_employee_salary.get(6).getSalaryheadID()+","+editableTextview7+","+array_employee_salary.get(6).getHeadType()+","+appController.getVariableSpinnerID7();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(6).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(6).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner7.setSelection(j);
                                                appController.setVariableSpinnerID7(percentageOf);
                                            }
                                        }
                                    }
                                    spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID7("0");
                                                earning7 = array_employee_salary.get(6).getSalaryheadID()+","+editableTextview7+","+array_employee_salary.get(6).getHeadType()+","+appController.getVariableSpinnerID7();
                                                updated_string();
                                            }else if(i>0){
                                                // The looked-up id comes from array_spinner_list at
                                                // the chosen position, not from the adapter, so both
                                                // must keep the same order.
                                                appController.setVariableSpinnerID7(array_spinner_list.get(i).getSalaryHeadId());
                                                earning7 = array_employee_salary.get(6).getSalaryheadID()+","+editableTextview7+","+array_employee_salary.get(6).getHeadType()+","+appController.getVariableSpinnerID7();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==7){
                                    // Slot 8 of the percentage branch, using the ID8 accessors.
                                    E_ll8.setVisibility(View.VISIBLE);
                                    spinner8.setVisibility(View.VISIBLE);
                                    txt8.setText(array_employee_salary.get(7).getSalaryHEadName());
                                    edit8.setText(array_employee_salary.get(7).getPercentage());
                                    editableTextview8 = array_employee_salary.get(7).getPercentage();
                                    edit8.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview8 = editable.toString();
                                                // The percentage text is sent as typed, with no
                                                // range or number check before it goes into
                                                // earning8.
                                                earning8 = array_employee_salary.get(7).getSalaryheadID()+","+editableTextview8+","+array_employee_salary.get(7).getHeadType()+","+appController.getVariableSpinnerID8();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(7).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(7).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner8.setSelection(j);
                                                appController.setVariableSpinnerID8(percentageOf);
                                            }
                                        }
                                    }
                                    spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID8("0");
                                                // Selecting "--Select" sends percent-of "0" along
                                                // with the cached percentage, e.g. "18,5,1,0".
                                                earning8 = array_employee_salary.get(7).getSalaryheadID()+","+editableTextview8+","+array_employee_salary.get(7).getHeadType()+","+appController.getVariableSpinnerID8();
                                                updated_string();
                                            }else if(i>0){
                                                appController.setVariableSpinnerID8(array_spinner_list.get(i).getSalaryHeadId());
                                                earning8 = array_employee_salary.get(7).getSalaryheadID()+","+editableTextview8+","+array_employee_salary.get(7).getHeadType()+","+appController.getVariableSpinnerID8();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==8){
                                    // Slot 9 of the percentage branch, using the ID9 accessors.
                                    E_ll9.setVisibility(View.VISIBLE);
                                    spinner9.setVisibility(View.VISIBLE);
                                    txt9.setText(array_employee_salary.get(8).getSalaryHEadName());
                                    edit9.setText(array_employee_salary.get(8).getPercentage());
                                    editableTextview9 = array_employee_salary.get(8).getPercentage();
                                    edit9.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }
                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview9 = editable.toString();
                                                // Edits in slot 9 affect only earning9; the other
                                                // slots' strings are untouched until updated_string
                                                // joins them again.
                                                earning9 = array_employee_salary.get(8).getSalaryheadID()+","+editableTextview9+","+array_employee_salary.get(8).getHeadType()+","+appController.getVariableSpinnerID9();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(8).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(8).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner9.setSelection(j);
                                                appController.setVariableSpinnerID9(percentageOf);
                                            }
                                        }
                                    }
                                    spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID9("0");
                                                earning9 = array_employee_salary.get(8).getSalaryheadID()+","+editableTextview9+","+array_employee_salary.get(8).getHeadType()+","+appController.getVariableSpinnerID9();
                                                updated_string();
                                            }else if(i>0){
                                                // The stored id for slot 9 is overwritten on every
                                                // non-placeholder pick, so only the latest choice
                                                // survives.
                                                appController.setVariableSpinnerID9(array_spinner_list.get(i).getSalaryHeadId());
                                                earning9 = array_employee_salary.get(8).getSalaryheadID()+","+editableTextview9+","+array_employee_salary.get(8).getHeadType()+","+appController.getVariableSpinnerID9();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if(i==9){
                                    // Slot 10, the last percentage slot, using the ID10 accessors.
                                    E_ll10.setVisibility(View.VISIBLE);
                                    spinner10.setVisibility(View.VISIBLE);
                                    txt10.setText(array_employee_salary.get(9).getSalaryHEadName());
                                    edit10.setText(array_employee_salary.get(9).getPercentage());
                                    editableTextview10 = array_employee_salary.get(9).getPercentage();
                                    edit10.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!editable.toString().equals("")) {
                                                editableTextview10 = editable.toString();
                                                // This rebuild feeds the tenth and final percentage
                                                // entry of Earning_sb_fixed in updated_string.
                                                earning10 = array_employee_salary.get(9).getSalaryheadID()+","+editableTextview10+","+array_employee_salary.get(9).getHeadType()+","+appController.getVariableSpinnerID10();
                                                updated_string();
                                            }else {
                                                Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //select the saved percentage-of head
                                    if (!array_employee_salary.get(9).getPercentageOf().equals("")) {
                                        String percentageOf = array_employee_salary.get(9).getPercentageOf();
                                        for (int j = 0; j < array_spinner_list.size(); j++) {
                                            if (percentageOf.equals(array_spinner_list.get(j).getSalaryHeadId())) {
                                                spinner10.setSelection(j);
                                                appController.setVariableSpinnerID10(percentageOf);
                                            }
                                        }
                                    }
                                    spinner10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            if (i == 0) {
                                                appController.setVariableSpinnerID10("0");
                                                earning10 = array_employee_salary.get(9).getSalaryheadID()+","+editableTextview10+","+array_employee_salary.get(9).getHeadType()+","+appController.getVariableSpinnerID10();
                                                updated_string();
                                            }else if(i>0){
                                                // Later positions map the same way; the highest
                                                // position is the last head in the response.
                                                appController.setVariableSpinnerID10(array_spinner_list.get(i).getSalaryHeadId());
                                                earning10 = array_employee_salary.get(9).getSalaryheadID()+","+editableTextview10+","+array_employee_salary.get(9).getHeadType()+","+appController.getVariableSpinnerID10();
                                                updated_string();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }else if (i==10){
                                    Toast.makeText(getActivity(),"You can not set more than 10 Earning Details",Toast.LENGTH_SHORT).show();
                                }
                            }
                            }
                        }} else {
                        // A non-200 earning status shows its message, and the deduction parsing
                        // below still runs.
                        String error = array_EarningHeadList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                        /*----------Earning List End -------------*/
                    /*----------Deduction Salary List Start -------------*/
                        JSONArray array_DeductionHeadList = jsonObject1.getJSONArray("DeductionSalaryHeadList");
                        JSONObject j = array_DeductionHeadList.getJSONObject(0);
                        //Check Condition for Deduction Head List Json Response
                        if (j.getString("StatusCode").equals("200")) {
                            // A new deduction list per response, with slot N again reading element
                            // N-1.
                            array_employee_deduction = new ArrayList<EditEmployeeSalaryPOJO>();
                            //GEt All Joson Object
                            Deduction_array_size = array_DeductionHeadList.length()-1;
                            // The same nine fields are read as for earnings. A missing key aborts
                            // the rest of the load through the outer catch.
                            for (int i = 1; i < array_DeductionHeadList.length(); i++) {
                                // Get All Detail From Json Object List
                                JSONObject Dobject = array_DeductionHeadList.getJSONObject(i);
                                EditEmployeeSalaryPOJO editEmployeeSalaryPOJO = new EditEmployeeSalaryPOJO();
                                editEmployeeSalaryPOJO.setAssignId(Dobject.getString("ASSIGNID"));
                                editEmployeeSalaryPOJO.setPercentage(Dobject.getString("PERCENTAGE"));
                                editEmployeeSalaryPOJO.setPercentageOf(Dobject.getString("PERCENTAGEOF"));
                                editEmployeeSalaryPOJO.setSalaryheadID(Dobject.getString("SALARYHEADID"));
                                editEmployeeSalaryPOJO.setSalaryHeadCategory(Dobject.getString("HEADCATEGORY"));
                                editEmployeeSalaryPOJO.setSalaryHEadName(Dobject.getString("SALARYHEADNAME"));
                                editEmployeeSalaryPOJO.setHeadType(Dobject.getString("HEADTYPE"));
                                editEmployeeSalaryPOJO.setOffersalary(Dobject.getString("OFFERSALARY"));
                                editEmployeeSalaryPOJO.setFixedAmount(Dobject.getString("FIXEDAMOUNT"));
                                array_employee_deduction.add(editEmployeeSalaryPOJO);
                            }
                            for (int i=0; i<array_employee_deduction.size(); i++){
                                // Only HEADTYPE "0" with HEADCATEGORY "1" rows get a deduction
                                // slot. Other deduction heads are taken off
                                // Deduction_array_size.
                                if (array_employee_deduction.get(i).getHeadType().equals("0") && array_employee_deduction.get(i).getSalaryHeadCategory().equals("1")){
                                    if (i==0){
                                        // The row at index 0 fills deduction slot 1, which has no
                                        // spinner.
                                        D_ll1.setVisibility(View.VISIBLE);
                                        d_txt1.setText(array_employee_deduction.get(0).getSalaryHEadName());
                                        d_edit1.setText(array_employee_deduction.get(0).getFixedAmount());
                                        // Built from the loaded amount so an untouched row still
                                        // submits. Head 21 with 1800 gives "21,1800,0,0".
                                        deduction1 = array_employee_deduction.get(0).getSalaryheadID()+","+d_edit1.getText().toString()+","+array_employee_deduction.get(0).getHeadType()+",0";
                                        d_edit1.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                // An empty edit keeps the previous deduction1 and
                                                // only shows a toast.
                                                if (!editable.toString().equals("")) {
                                                    deduction1 = array_employee_deduction.get(0).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(0).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==1){
                                        // Deduction slot 2. Like earnings, the slot follows the
                                        // row's index, not the number of rows matched so far.
                                        D_ll2.setVisibility(View.VISIBLE);
                                        d_txt2.setText(array_employee_deduction.get(1).getSalaryHEadName());
                                        d_edit2.setText(array_employee_deduction.get(1).getFixedAmount());
                                        deduction2 = array_employee_deduction.get(1).getSalaryheadID()+","+d_edit2.getText().toString()+","+array_employee_deduction.get(1).getHeadType()+",0";
                                        d_edit2.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    // Typing 2000 over 1800 for head 22 gives
                                                    // "22,2000,0,0".
                                                    deduction2 = array_employee_deduction.get(1).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(1).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==2){
                                        // Deduction slot 3. setText comes before the watcher, so
                                        // loading the amount triggers no rebuild.
                                        D_ll3.setVisibility(View.VISIBLE);
                                        d_txt3.setText(array_employee_deduction.get(2).getSalaryHEadName());
                                        d_edit3.setText(array_employee_deduction.get(2).getFixedAmount());
                                        deduction3 = array_employee_deduction.get(2).getSalaryheadID()+","+d_edit3.getText().toString()+","+array_employee_deduction.get(2).getHeadType()+",0";
                                        d_edit3.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction3 = array_employee_deduction.get(2).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(2).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==3){
                                        // Deduction slot 4. Each deduction string ends in a
                                        // percent-of of "0" because deductions have no percentage
                                        // branch here.
                                        D_ll4.setVisibility(View.VISIBLE);
                                        d_txt4.setText(array_employee_deduction.get(3).getSalaryHEadName());
                                        d_edit4.setText(array_employee_deduction.get(3).getFixedAmount());
                                        deduction4 = array_employee_deduction.get(3).getSalaryheadID()+","+d_edit4.getText().toString()+","+array_employee_deduction.get(3).getHeadType()+",0";
                                        d_edit4.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction4 = array_employee_deduction.get(3).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(3).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==4){
                                        // Deduction slot 5. FIXEDAMOUNT is submitted as the server
                                        // sent it unless the user edits it.
                                        D_ll5.setVisibility(View.VISIBLE);
                                        d_txt5.setText(array_employee_deduction.get(4).getSalaryHEadName());
                                        d_edit5.setText(array_employee_deduction.get(4).getFixedAmount());
                                        deduction5 = array_employee_deduction.get(4).getSalaryheadID()+","+d_edit5.getText().toString()+","+array_employee_deduction.get(4).getHeadType()+",0";
                                        d_edit5.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction5 = array_employee_deduction.get(4).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(4).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==5){
                                        // Deduction slot 6, read from element 5 at load and again
                                        // on every edit.
                                        D_ll6.setVisibility(View.VISIBLE);
                                        d_txt6.setText(array_employee_deduction.get(5).getSalaryHEadName());
                                        d_edit6.setText(array_employee_deduction.get(5).getFixedAmount());
                                        deduction6 = array_employee_deduction.get(5).getSalaryheadID()+","+d_edit6.getText().toString()+","+array_employee_deduction.get(5).getHeadType()+",0";
                                        d_edit6.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction6 = array_employee_deduction.get(5).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(5).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==6){
                                        // Deduction slot 7. Each keystroke that leaves text in the
                                        // box rebuilds every joined list.
                                        D_ll7.setVisibility(View.VISIBLE);
                                        d_txt7.setText(array_employee_deduction.get(6).getSalaryHEadName());
                                        d_edit7.setText(array_employee_deduction.get(6).getFixedAmount());
                                        deduction7 = array_employee_deduction.get(6).getSalaryheadID()+","+d_edit7.getText().toString()+","+array_employee_deduction.get(6).getHeadType()+",0";
                                        d_edit7.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction7 = array_employee_deduction.get(6).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(6).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==7){
                                        // Deduction slot 8. It reaches updated_string only once
                                        // D_ll8 has been shown here.
                                        D_ll8.setVisibility(View.VISIBLE);
                                        d_txt8.setText(array_employee_deduction.get(7).getSalaryHEadName());
                                        d_edit8.setText(array_employee_deduction.get(7).getFixedAmount());
                                        deduction8 = array_employee_deduction.get(7).getSalaryheadID()+","+d_edit8.getText().toString()+","+array_employee_deduction.get(7).getHeadType()+",0";
                                        d_edit8.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction8 = array_employee_deduction.get(7).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(7).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==8){
                                        // Deduction slot 9. The watcher reads
                                        // array_employee_deduction at index 8 when the edit
                                        // happens.
                                        D_ll9.setVisibility(View.VISIBLE);
                                        d_txt9.setText(array_employee_deduction.get(8).getSalaryHEadName());
                                        d_edit9.setText(array_employee_deduction.get(8).getFixedAmount());
                                        deduction9 = array_employee_deduction.get(8).getSalaryheadID()+","+d_edit9.getText().toString()+","+array_employee_deduction.get(8).getHeadType()+",0";
                                        d_edit9.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction9 = array_employee_deduction.get(8).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(8).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }else if (i==9){
                                        // Deduction slot 10, the last one. A matching row at index
                                        // 10 or later gets no slot and no message, yet is not
                                        // subtracted from Deduction_array_size.
                                        D_ll10.setVisibility(View.VISIBLE);
                                        d_txt10.setText(array_employee_deduction.get(9).getSalaryHEadName());
                                        d_edit10.setText(array_employee_deduction.get(9).getFixedAmount());
                                        deduction10 = array_employee_deduction.get(9).getSalaryheadID()+","+d_edit10.getText().toString()+","+array_employee_deduction.get(9).getHeadType()+",0";
                                        d_edit10.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (!editable.toString().equals("")) {
                                                    deduction10 = array_employee_deduction.get(9).getSalaryheadID()+","+editable
                                                            .toString()+","+array_employee_deduction.get(9).getHeadType()+",0";
                                                    updated_string();
                                                }else {
                                                    Toast.makeText(getActivity(),"Amount Field is Required",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // A row that gets no slot still occupies its index, so the
                                    // slot at that position stays hidden and later rows keep their
                                    // own positions.
                                    Deduction_array_size--;
                                }
                            }
                            // Builds every submit string once loading is done, so submitting
                            // without any edit still sends the loaded values. This call is reached
                            // only when the deduction status is 200.
                            updated_string();
                        } else {
                            // A non-200 deduction status shows its message, and the closing
                            // updated_string call above is skipped.
                            String error = array_DeductionHeadList.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        }
                       /*----------Deduction List End -------------*/
                    }else {
                        // Reached when the outer AssignSalaryHeadInformation status is not 200; no
                        // slot is shown and no size is set.
                        String error = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }





                } catch (Exception e) {
                    // Any JSONException or runtime failure during parsing lands here. Slots set up
                    // before the failure stay shown and wired.
                    e.printStackTrace();
                }
        }
        });
        // The assign request; its callback carries out all of the slot setup above.
        postCallWSTask.execute("https://erp-host.example/services/AssignSalaryHeadService.asmx/GetAssignedSalaryHeadEmployeeById");
    }

    /**
     * Rebuilds the submit strings from scratch on each call, so the order of edits does not
     * matter. Earning slots are walked 1 to 10, then deduction slots 1 to 10, and each included
     * slot appends its string followed by a "|".
     */
    public void updated_string(){
        // Fresh builders each call, so rebuilding on every keystroke never stacks up duplicate
        // entries.
        Earning_sb_variable = new StringBuilder();
        Earning_sb_fixed = new StringBuilder();
        Deduction_sb_fixed = new StringBuilder();
        Deduction_sb_variable = new StringBuilder();
        // A row hidden by the layout adds nothing. A shown row whose string field was never
        // assigned appends "null|", which is stripped below.
        if (E_ll1.getVisibility()==View.VISIBLE || spinner1.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning1);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning1);
            Earning_sb_variable.append("|");
        }
        // Every earning slot appends to both builders, because a slot sets at most one of earningN
        // and EarningN; the unset one contributes "null|".
        if (E_ll2.getVisibility()==View.VISIBLE || spinner2.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning2);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning2);
            Earning_sb_variable.append("|");
        }
        if (E_ll3.getVisibility()==View.VISIBLE || spinner3.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning3);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning3);
            Earning_sb_variable.append("|");
        }
        if (E_ll4.getVisibility()==View.VISIBLE || spinner4.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning4);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning4);
            Earning_sb_variable.append("|");
        }
        // Slot 5 follows the same rule. Its output position stays fixed by slot number, not by
        // when it was last edited.
        if (E_ll5.getVisibility()==View.VISIBLE || spinner5.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning5);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning5);
            Earning_sb_variable.append("|");
        }
        if (E_ll6.getVisibility()==View.VISIBLE || spinner6.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning6);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning6);
            Earning_sb_variable.append("|");
        }
        if (E_ll7.getVisibility()==View.VISIBLE || spinner7.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning7);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning7);
            Earning_sb_variable.append("|");
        }
        if (E_ll8.getVisibility()==View.VISIBLE || spinner8.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning8);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning8);
            Earning_sb_variable.append("|");
        }
        if (E_ll9.getVisibility()==View.VISIBLE || spinner9.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning9);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning9);
            Earning_sb_variable.append("|");
        }
        // Slot 10 is the last earning slot, so earning strings never contain more than ten
        // entries.
        if (E_ll10.getVisibility()==View.VISIBLE || spinner10.getVisibility()==View.VISIBLE){
            Earning_sb_fixed.append(earning10);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Earning10);
            Earning_sb_variable.append("|");
        }
        // Deductions fill only Deduction_sb_fixed; there is no variable deduction string to
        // append.
        if (D_ll1.getVisibility()==View.VISIBLE || deduct_spn1.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction1);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll2.getVisibility()==View.VISIBLE || deduct_spn2.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction2);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll3.getVisibility()==View.VISIBLE || deduct_spn3.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction3);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll4.getVisibility()==View.VISIBLE || deduct_spn4.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction4);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll5.getVisibility()==View.VISIBLE || deduct_spn5.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction5);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll6.getVisibility()==View.VISIBLE || deduct_spn6.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction6);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll7.getVisibility()==View.VISIBLE || deduct_spn7.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction7);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll8.getVisibility()==View.VISIBLE || deduct_spn8.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction8);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll9.getVisibility()==View.VISIBLE || deduct_spn9.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction9);
            Deduction_sb_fixed.append("|");
        }
        if (D_ll10.getVisibility()==View.VISIBLE || deduct_spn10.getVisibility()==View.VISIBLE){
            Deduction_sb_fixed.append(deduction10);
            Deduction_sb_fixed.append("|");
        }
        // Builder contents captured before cleanup, with "null|" pieces still in place.
        Earning_fixed_string = Earning_sb_fixed.toString();
        Earning_var_string = Earning_sb_variable.toString();
        Deduction_Fixed_string = Deduction_sb_fixed.toString();
        Deduction_Var_String = Deduction_sb_variable.toString();
        // Strips every "null|", so "null|14,40,1,12|" becomes "14,40,1,12|". The trailing "|" is
        // kept and removed only at submit.
        remove_Earning_fixes = Earning_fixed_string.replace("null|","");
        remove_Earning_var = Earning_var_string.replace("null|","");
        remove_Deduction_fixed = Deduction_Fixed_string.replace("null|","");
        // Logged at error level on every rebuild, which means on every keystroke and spinner pick.
        Log.e("Earning_fixed_string",remove_Earning_fixes);
        Log.e("Earning_var_string",remove_Earning_var);
        Log.e("Deduction_Fixed_string",remove_Deduction_fixed);

    }

    /**
     * Checks that every loaded row produced a string, then submits. It needs updated_string to
     * have run first, since it concatenates and calls replace on the remove_ fields.
     */
    public void UpdateSalaryHEadData(){
        // Percentage rows come first, then fixed rows, whatever their slot order: "14,40,1,12|"
        // plus "12,5000,0,0|" gives "14,40,1,12|12,5000,0,0|".
        String EarningString = remove_Earning_fixes+remove_Earning_var;
        String removeNull_string = EarningString.replace("null|","");
        String DeductionString = remove_Deduction_fixed.replace("null|","");
        // String.split drops trailing empty strings, so "a|b|" counts 2. An empty string still
        // yields one element, so m is 1 when no earnings were collected.
        int m =removeNull_string.split("\\|").length;
        // An empty deduction string is mapped to 0, so an employee without fixed deductions passes
        // when Deduction_array_size is 0.
        int n =DeductionString.isEmpty() ? 0 : DeductionString.split("\\|").length;
        // For example, three earning rows loaded but only two strings present gives m = 2, so the
        // warning is shown and nothing is sent.
        if (m!=Earning_array_size){
            Toast.makeText(getActivity(),"Please Enter all Earning amount",Toast.LENGTH_SHORT).show();
        }else if (n!=Deduction_array_size){
            Toast.makeText(getActivity(),"Please Enter all Deduction amount",Toast.LENGTH_SHORT).show();
        }else {
            Log.e("ok","ok");
            Log.e("EarningString",removeNull_string);
            Log.e("deductionString",DeductionString);
            // Drops the final "|", so "14,40,1,12|12,5000,0,0|" becomes "14,40,1,12|12,5000,0,0".
            String remove_last_colon_earning = removeNull_string.substring(0,removeNull_string.length()-1);
            // The empty case is handled separately because substring(0, -1) would throw
            // StringIndexOutOfBoundsException.
            String remove_last_colon_deduction = DeductionString.isEmpty() ? "" : DeductionString.substring(0,DeductionString.length()-1);

            params = new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The assign, structure and designation ids all come from AppController; the load
            // response stored the last two.
            params.put("assignId", appController.getSelected_Employee_AssignID());
            params.put("currentsalarystructureId", appController.getSelected_currentsalaryStructureID());
            params.put("designationId", appController.getSelected_designationID());
            // Holds the comma string built at load time, or null when the EmployeeInfo block did
            // not report 200.
            params.put("employeeIdlist", EmployeeDetail);
            params.put("earningSalaryHeadList", remove_last_colon_earning);
            params.put("deductionSalaryHeadList", remove_last_colon_deduction);
            // userId defaults to 0 when the key is absent, as entityId and branchId do.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {


                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        // The submit response keeps an array under AssignSalaryHeadInformation,
                        // whereas the load response holds an object under the same key.
                        JSONArray jsonInnerobject = jsonObject.getJSONArray("AssignSalaryHeadInformation");
                        JSONObject jsonObject_success = jsonInnerobject.getJSONObject(0);
                        // On 200 the message is shown and the screen returns to the search
                        // fragment, discarding this one and its entries.
                        if (jsonObject_success.getString("StatusCode").equals("200")){
                            String Message = jsonInnerobject.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),Message,Toast.LENGTH_SHORT).show();
                            SearchEmployeeSalaryHeadFragement editEmployeeSalaryHeadFragement = new SearchEmployeeSalaryHeadFragement();
                            android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager()
                                    .beginTransaction();
                            fragmentTransaction.replace(R.id.frame, editEmployeeSalaryHeadFragement);
                            fragmentTransaction.commit();

                        }else {
                            // Any other status shows the server's message and leaves the form as
                            // it is, so the user can adjust it and tap again.
                            String Message = jsonInnerobject.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),Message,Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        // A parse failure here is only printed. The user sees neither a message
                        // nor a screen change.
                        e.printStackTrace();
                    }

                }
            });
            // Starts the submit POST; the form stays active, and each further tap sends another
            // request.
            postCallWSTask.execute("https://erp-host.example/services/AssignSalaryHeadService.asmx/AssignSalaryHeadToEmployee");
        }
    }

}
