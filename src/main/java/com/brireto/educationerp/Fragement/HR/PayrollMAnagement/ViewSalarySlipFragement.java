/*
 * Shows one generated salary slip, using two network requests in a fixed order. When the view is
 * created, a POST sends the logged-in entity and branch IDs to fetch the current salary structure.
 * On a 200 status, the structure ID is stored in a field, and a second POST asks for the slip
 * whose ID the application object holds as selected for printing. The second reply fills the
 * employee and attendance text, builds earning and deduction list rows from pipe-separated detail
 * strings, and shows the net amount. Four header rows open and close their detail sections, and
 * the back button returns to the print screen.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.DeductionDataPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.EarningDataPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.DeductionDataAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.EarningDataAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewSalarySlipFragement extends Fragment {
    /**
     * Header rows that open and close detail sections, plus the title, divider and summary
     * containers that are made visible only when a detail list is actually built.
     */
    LinearLayout backbtn, employee_main_layout, employee_sub_layout, attendance_main_layout, attendance_sub_layout,
            linear_earning_gross,linear_deduction_extra, earning_main_layout, earning_sub_layout, deduction_main_layout, deduction_sub_layout,
            linear_earning_title, linear_deduction_title;
    TextView public_holiday, present, week_off, month_name, total_day, employee_name, designation_name, department_name,
            absent, leave, lwp, month_epf, income_tax, no_data_earning, no_data_deduction;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters for both calls; a new map replaces the previous one before each request
     * is sent.
     */
    Map<String, String> params;
    /**
     * Filled from the two replies: the structure ID from the first request is sent with the
     * second, and the four detail strings hold pipe-separated names and amounts.
     */
    String Active_SalaryStructureID,DeductionAmount,DeductionDetail,EarningDetail,EarningAmount;
    TextView epf_amount,gross_earning,gross_deduction,netpayable_text,salarystructure_Deduction_name;
    EarningDataAdapter earningDataAdapter;
    ArrayList<EarningDataPOJO> array_pojo_earning;
    ArrayList<DeductionDataPOJO> array_pojo_deduction;
    /**
     * Names and amounts split from the detail strings; rows are built only when each name list is
     * as long as its amount list, pairing entries by index.
     */
    ArrayList<String> earning_list;
    ArrayList<String> earning_amount_list;
    ArrayList<String> deduction_list;
    ArrayList<String> deduction_amount_list;
    ListView list_earning,list_deduction;
    View view_earning,view_deduction;
    DeductionDataAdapter deductionDataAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_view_salary_slip, container, false);
        // The application object carries state shared across screens; this class reads the
        // quick-menu flag and the selected slip ID from it.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface RalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen in the frame container with the print screen; no back-stack
                // entry is added.
                PrintSalarySlipFragement fragement = new PrintSalarySlipFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        // A true quick-menu flag hides the back button and is reset to false, so it affects one
        // opening only; a null flag leaves the button as the layout defines it.
        if (appController.getQuickMenuFlag() != null) {
            if (appController.getQuickMenuFlag()) {
                backbtn.setVisibility(View.GONE);
                appController.setQuickMenuFlag(false);
            } else {
                backbtn.setVisibility(View.VISIBLE);
            }
        }
        employee_main_layout=(LinearLayout)view. findViewById(R.id.employee_main_layout);
        employee_sub_layout=(LinearLayout)view. findViewById(R.id.employee_sub_layout);
        attendance_main_layout=(LinearLayout)view. findViewById(R.id.attendance_main_layout);
        attendance_sub_layout=(LinearLayout)view. findViewById(R.id.attendance_sub_layout);
        linear_earning_gross=(LinearLayout)view. findViewById(R.id.linear_earning_gross);
        linear_deduction_extra=(LinearLayout)view. findViewById(R.id.linear_deduction_extra);
        public_holiday=(TextView) view.findViewById(R.id.public_holiday);
        present=(TextView) view.findViewById(R.id.present);
        week_off=(TextView) view.findViewById(R.id.week_off);
        month_name=(TextView) view.findViewById(R.id.month_name);
        total_day=(TextView) view.findViewById(R.id.total_day);
        employee_name=(TextView) view.findViewById(R.id.employee_name);
        designation_name=(TextView) view.findViewById(R.id.designation_name);
        department_name=(TextView) view.findViewById(R.id.department_name);
        absent=(TextView) view.findViewById(R.id.absent);
        leave=(TextView) view.findViewById(R.id.leave);
        lwp=(TextView) view.findViewById(R.id.lwp);
        netpayable_text=(TextView) view.findViewById(R.id.netpayable_text);
        gross_earning=(TextView) view.findViewById(R.id.gross_earning);
        epf_amount=(TextView) view.findViewById(R.id.epf_amount);
        income_tax=(TextView) view.findViewById(R.id.income_tax);
        gross_deduction=(TextView) view.findViewById(R.id.gross_deduction);
        month_epf=(TextView) view.findViewById(R.id.month_epf);
        salarystructure_Deduction_name=(TextView)view. findViewById(R.id.salarystructure_Deduction_name);
        earning_main_layout=(LinearLayout)view. findViewById(R.id.earning_main_layout);
        earning_sub_layout=(LinearLayout) view.findViewById(R.id.earning_sub_layout);
        no_data_earning=(TextView) view.findViewById(R.id.no_data_earning);
        view_earning=view.findViewById(R.id.view_earning);
        view_deduction=view.findViewById(R.id.view_deduction);
        list_earning=(ListView) view.findViewById(R.id.list_earning);
        list_earning.setNestedScrollingEnabled(true);
        deduction_main_layout=(LinearLayout)view. findViewById(R.id.deduction_main_layout);
        deduction_sub_layout=(LinearLayout) view.findViewById(R.id.deduction_sub_layout);
        no_data_deduction=(TextView) view.findViewById(R.id.no_data_deduction);
        list_deduction=(ListView) view.findViewById(R.id.list_deduction);
        list_deduction.setNestedScrollingEnabled(true);
        linear_earning_title=(LinearLayout)view. findViewById(R.id.linear_earning_title);
        linear_deduction_title=(LinearLayout) view.findViewById(R.id.linear_deduction_title);
        // Each of the four header rows flips its sub-layout between VISIBLE and GONE; a sub-layout
        // that is INVISIBLE matches neither branch and stays as it is.
        employee_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (employee_sub_layout.getVisibility() == View.VISIBLE) {
                    employee_sub_layout.setVisibility(View.GONE);
                } else if (employee_sub_layout.getVisibility() == View.GONE) {
                    employee_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        attendance_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendance_sub_layout.getVisibility() == View.VISIBLE) {
                    attendance_sub_layout.setVisibility(View.GONE);
                } else if (attendance_sub_layout.getVisibility() == View.GONE) {
                    attendance_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        earning_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (earning_sub_layout.getVisibility() == View.VISIBLE) {
                    earning_sub_layout.setVisibility(View.GONE);
                } else if (earning_sub_layout.getVisibility() == View.GONE) {
                    earning_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        deduction_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deduction_sub_layout.getVisibility() == View.VISIBLE) {
                    deduction_sub_layout.setVisibility(View.GONE);
                } else if (deduction_sub_layout.getVisibility() == View.GONE) {
                    deduction_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // getInt falls back to 0 when a login key is missing, so "0" is sent as the ID rather than
        // failing before the request.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Runs when the POST completes; parsing expects an object whose array has a status entry
        // at index 0 and the data entry at index 1.
        PostCallWSTask request8 = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsArray = new JSONObject(jsonFromNet).getJSONArray("SalaryStructureInformation");
                    String statusMsg = jsArray.getJSONObject(0).getString("StatusCode");
                    if (statusMsg.equals("200")) {
                        // The structure ID must be stored before the slip request starts, because
                        // that request reads it from this field; the slip is therefore only
                        // requested after a 200 status.
                        Active_SalaryStructureID = jsArray.getJSONObject(1).getString("SALARYSTRUCTUREID");
                        getViewGeneratedSalrySlipData();
                    } else {
                        // On any other status, the server's message is shown as a short toast and
                        // no slip is requested.
                        String DisplayMessage = jsArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any JSON error, such as a missing key or index, is caught here and only
                    // printed, so the screen keeps its freshly inflated state.
                    e.printStackTrace();
                }
            }
        });
        // Starts the structure request; onCreateView returns the view straight away, and all
        // filling happens in the listener callbacks.
        request8.execute("https://school-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");
        return view;
    }
    /**
     * Sends the slip request and fills the screen from its reply. It replaces the params map built
     * for the first request, then adds the selected slip ID and the structure ID fetched earlier.
     * It is called only from the first listener, after a 200 status.
     */
    private void getViewGeneratedSalrySlipData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The slip ID is read from the application object; this screen never sets it.
        params.put("salaryslipId", appController.getSelected_print_salarySlipId());
        params.put("currentsalarystructureId", Active_SalaryStructureID);
        PostCallWSTask request10 = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsArray = new JSONObject(jsonFromNet).getJSONArray("SalarySlipInformation");
                    String statusMsg = jsArray.getJSONObject(0).getString("StatusCode");
                    if (statusMsg.equals("200")) {
                        // Every field is read from the data entry at index 1. All of these reads
                        // come before any text is set, so a missing key among them leaves every
                        // view unchanged.
                        String EMPNAME = jsArray.getJSONObject(1).getString("EMPNAME");
                        String DESIGNATIONNAME = jsArray.getJSONObject(1).getString("DESIGNATIONNAME");
                        String DEPARTMENTNAME = jsArray.getJSONObject(1).getString("DEPARTMENTNAME");
                        String TOTALDAYS = jsArray.getJSONObject(1).getString("TOTALDAYS");
                        String WEEKOFF = jsArray.getJSONObject(1).getString("WEEKOFF");
                        String PRESENT = jsArray.getJSONObject(1).getString("PRESENT");
                        String LEAVE = jsArray.getJSONObject(1).getString("LEAVE");
                        String PUBLICHOLIDAY = jsArray.getJSONObject(1).getString("PUBLICHOLIDAY");
                        String ABSENT = jsArray.getJSONObject(1).getString("ABSENT");
                        String MONTHYEAR = jsArray.getJSONObject(1).getString("MONTHYEAR");
                        String MONTHNAME = jsArray.getJSONObject(1).getString("MONTHNAME");
                        String SALARYSTRUCTURENAME = jsArray.getJSONObject(1).getString("SALARYSTRUCTURENAME");
                        EarningDetail = jsArray.getJSONObject(1).getString("EARNINGDETAIL");
                        EarningAmount = jsArray.getJSONObject(1).getString("EARNINGDETAILAMOUNT");
                        DeductionDetail = jsArray.getJSONObject(1).getString("DEDUCTIONDETAIL");
                        DeductionAmount = jsArray.getJSONObject(1).getString("DEDUCTIONDETAILAMOUNT");
                        employee_name.setText(EMPNAME);
                        designation_name.setText(DESIGNATIONNAME);
                        department_name.setText(DEPARTMENTNAME);
                        month_name.setText(MONTHYEAR);
                        total_day.setText(TOTALDAYS);
                        week_off.setText(WEEKOFF);
                        public_holiday.setText(PUBLICHOLIDAY);
                        present.setText(PRESENT);
                        absent.setText(ABSENT);
                        leave.setText(LEAVE);
                        lwp.setText(ABSENT);
                        // The label joins a fixed prefix with the month name; for example, "EPF-"
                        // plus "March" gives "EPF-March".
                        month_epf.setText("EPF-" + MONTHNAME);
                        salarystructure_Deduction_name.setText("Income Tax " + SALARYSTRUCTURENAME);
                        // The pipe is escaped because split takes a regex, in which a bare | would
                        // match the empty string. For example, "Basic|HRA" gives ["Basic", "HRA"];
                        // trailing empty pieces are dropped, and an empty string gives one empty
                        // entry. Each pass of the loop builds the same list from the whole array,
                        // so earning_list ends up holding every piece in order.
                        String[] parts_earning = EarningDetail.split("\\|");
                        for (int i = 0; i < parts_earning.length; i++) {
                            earning_list = new ArrayList<String>(Arrays.asList(parts_earning));
                        }
                        String[] parts_earning_amount = EarningAmount.split("\\|");
                        for (int i = 0; i < parts_earning_amount.length; i++) {
                            earning_amount_list = new ArrayList<String>(Arrays.asList(parts_earning_amount));
                        }
                        // Names and amounts pair by index: "Basic|HRA" with "1000|500" gives the
                        // rows Basic 1000 and HRA 500. If the counts differ, the earning list,
                        // title, divider and gross row are left untouched, and the no-data text is
                        // not hidden.
                        if(earning_list.size()==earning_amount_list.size()){
                            no_data_earning.setVisibility(View.GONE);
                            list_earning.setVisibility(View.VISIBLE);
                            linear_earning_title.setVisibility(View.VISIBLE);
                            view_earning.setVisibility(View.VISIBLE);
                            linear_earning_gross.setVisibility(View.VISIBLE);
                            // A new list is built for each reply, so rows from an earlier response
                            // are never appended to.
                            array_pojo_earning=new ArrayList<EarningDataPOJO>();
                            for (int j = 0; j < earning_list.size(); j++) {
                                ////////////////////add data in POJO//////////////
                                EarningDataPOJO earningDataPOJO = new EarningDataPOJO();
                                earningDataPOJO.setAmount(earning_amount_list.get(j));
                                earningDataPOJO.setTitle(earning_list.get(j));
                                array_pojo_earning.add(earningDataPOJO);
                            }
                            ///////// set data in list ///////////
                            earningDataAdapter = new EarningDataAdapter(getActivity(), array_pojo_earning);
                            // The adapter turns each pojo into a row; the gross earning figure is
                            // filled only in this matched-count case.
                            list_earning.setAdapter(earningDataAdapter);
                            String GROSSEARNING = jsArray.getJSONObject(1).getString("GROSSEARNING");
                            gross_earning.setText(GROSSEARNING);
                        }
                        // Deductions are split exactly like earnings, into their own name and
                        // amount lists.
                        String[] parts_deduction = DeductionDetail.split("\\|");
                        for (int i = 0; i < parts_deduction.length; i++) {
                            deduction_list = new ArrayList<String>(Arrays.asList(parts_deduction));
                        }
                        String[] parts_deduction_amount = DeductionAmount.split("\\|");
                        for (int i = 0; i < parts_deduction_amount.length; i++) {
                            deduction_amount_list = new ArrayList<String>(Arrays.asList(parts_deduction_amount));
                        }
                        // Uses the same index pairing as earnings; on a count mismatch, the
                        // deduction list stays unbuilt, and the EPF, income tax and total
                        // deduction figures are not filled.
                        if(deduction_list.size()==deduction_amount_list.size()){
                            no_data_deduction.setVisibility(View.GONE);
                            list_deduction.setVisibility(View.VISIBLE);
                            linear_deduction_title.setVisibility(View.VISIBLE);
                            view_deduction.setVisibility(View.VISIBLE);
                            linear_deduction_extra.setVisibility(View.VISIBLE);
                            array_pojo_deduction=new ArrayList<DeductionDataPOJO>();
                            for (int s = 0; s < deduction_list.size(); s++) {
                                ////////////////////add data in POJO//////////////
                                DeductionDataPOJO deductionDataPOJO = new DeductionDataPOJO();
                                deductionDataPOJO.setAmount_deduction(deduction_amount_list.get(s));
                                deductionDataPOJO.setTitle_deduction(deduction_list.get(s));
                                array_pojo_deduction.add(deductionDataPOJO);
                            }
                            ///////// set data in list ///////////
                            deductionDataAdapter = new DeductionDataAdapter(getActivity(), array_pojo_deduction);
                            list_deduction.setAdapter(deductionDataAdapter);
                            // The EPF, tax and total deduction amounts are taken straight from the
                            // reply, not summed from the list rows.
                            String PFAMOUNT = jsArray.getJSONObject(1).getString("PFAMOUNT");
                            epf_amount.setText(PFAMOUNT);
                            String TAXAMOUNT = jsArray.getJSONObject(1).getString("TAXAMOUNT");
                            income_tax.setText(TAXAMOUNT);
                            String TOTALGROSSDEDUCTION = jsArray.getJSONObject(1).getString("TOTALGROSSDEDUCTION");
                            gross_deduction.setText(TOTALGROSSDEDUCTION);
                        }
                        // The net payable line is set whatever happened with the two lists. The
                        // currency string resource is appended in brackets, so "25000" is shown as
                        // 25000 followed by that string in parentheses.
                        String GROSSSALARY = jsArray.getJSONObject(1).getString("GROSSSALARY");
                        netpayable_text.setText(GROSSSALARY+"("+getResources().getString(R.string.Rs)+")");
                    } else {
                        // A non-200 status shows the server's message and leaves the slip views as
                        // they were.
                        String DisplayMessage = jsArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Failures are printed and swallowed; once text setting has begun at the
                    // employee name, views set before the failing read keep their new text.
                    e.printStackTrace();
                }
            }
        });
        // Sends the slip request; the reply is handled by the listener above.
        request10.execute("https://school-portal.example/services/SalarySlipService.asmx/ViewGeneratedSalarySlip");
    }
}
