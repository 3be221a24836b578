/*
 * Shows one employee's provident fund setup and lets the user assign or update it. When the view
 * is created it starts two server requests. The first, in getEmployeeProvidentFundById, loads the
 * employee's details, earnings, deductions and any saved fund; the second fills the fund type
 * spinner. The two responses meet in PFTYPEID and array_spinner_data, and whichever arrives second
 * selects the employee's stored fund type in the spinner. The spinner writes the chosen type into
 * the shared AppController, and AssignProvidentFundApiCall reads it there, together with the share
 * fields and the basic salary, posts the assignment and returns to the search screen.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.EarningDetailPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.ProvidentFundSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.EarningDetailAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.ProvidentFundSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEnquiryProvidentFundFragement extends Fragment{

    LinearLayout backbtn;

    /**
     * Login entity, branch and user ids are read from here as ints; a missing key yields 0, which
     * is then sent as "0".
     */
    SharedPreferences sharedpreferences;
    TextView  employee_no,txt_emploayee_name,txt_email,mobile_txt,salary_offer_txt,no_data_earning,no_data_dedution,no_data_deduction;
    EarningDetailAdapter earningDetailAdapter;
    /**
     * Holds the earning rows first and is later replaced by the deduction rows, so the basic
     * salary must be read from it before the deductions are parsed.
     */
    ArrayList<EarningDetailPOJO> array_earning_array;

    /**
     * Stays null until a fund type response with status 200 arrives; a spinner position is the
     * same number as an index into this list.
     */
    ArrayList<ProvidentFundSpinnerPOJO> array_spinner_data;
    ProvidentFundSpinnerAdapter providentFundSpinnerAdapter;
    /**
     * Reassigned to a fresh map before each request, so a request already started keeps the map
     * object it was given.
     */
    Map<String, String>params;
    ListView list_earning,list_deduction;
    LinearLayout earning_main_layout,earning_sub_layout,deduction_main_layout,deduction_sub_layout,assign_provident_fund,linear_earning_title,linear_deduction_title;
    EditText employee_share,organization_share;
    Spinner spinner_provident_type;
    TextView error;
    View view_deduction,view_earning;
     /**
      * Set from the detail response only when its earnings status is 200;
      * AssignProvidentFundApiCall sends all three.
      */
     String PFID,PFTYPEID,EMployeeBAsicSalary;
     /**
      * Application-wide state shared with other screens: the selected employee, that employee's
      * PFID, the active salary structure and the fund type last picked in the spinner.
      */
     AppController appController;

    /**
     * Stays true until the spinner listener has matched PFTYPEID; if PFTYPEID is still null when
     * the first selection event fires, it stays true.
     */
    boolean isFirst=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_view_provident_fund,container,false);
        // The cast only works when the app's Application class is AppController; otherwise it
        // throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface type_app_subtitle = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface type_app_txt = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        backbtn=(LinearLayout)view.findViewById(R.id.backbtn);
        // Replaces this screen in the frame container with a new search fragment; the transaction
        // is not added to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchEMployeeProvidentFundFragement addproviderfrag = new SearchEMployeeProvidentFundFragement();
                FragmentManager fragmentManager =getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, addproviderfrag);
                fragmentTransaction.commit();
            }
        });

        employee_no=(TextView)view.findViewById(R.id.employee_no) ;
        txt_emploayee_name=(TextView)view.findViewById(R.id.txt_emploayee_name) ;
        txt_email=(TextView)view.findViewById(R.id.txt_email) ;
        mobile_txt=(TextView)view.findViewById(R.id.mobile_txt) ;
        salary_offer_txt=(TextView)view.findViewById(R.id.salary_offer_txt) ;
        earning_main_layout=(LinearLayout)view.findViewById(R.id.earning_main_layout) ;
        earning_sub_layout=(LinearLayout)view.findViewById(R.id.earning_sub_layout) ;
        no_data_earning=(TextView)view.findViewById(R.id.no_data_earning);
        view_earning=view.findViewById(R.id.view_earning) ;
        view_deduction=view.findViewById(R.id.view_deduction);

        list_earning=(ListView)view.findViewById(R.id.list_earning);
        list_earning.setNestedScrollingEnabled(true);
        deduction_main_layout=(LinearLayout)view.findViewById(R.id.deduction_main_layout) ;
        deduction_sub_layout=(LinearLayout)view.findViewById(R.id.deduction_sub_layout) ;
        no_data_deduction=(TextView)view.findViewById(R.id.no_data_deduction);
        list_deduction=(ListView)view.findViewById(R.id.list_deduction);
        list_deduction.setNestedScrollingEnabled(true);
        spinner_provident_type=(Spinner)view.findViewById(R.id. spinner_provident_type);
        employee_share=(EditText)view.findViewById(R.id. employee_share);
        organization_share=(EditText)view.findViewById(R.id.organization_share);
        linear_earning_title=(LinearLayout)view.findViewById(R.id.linear_earning_title);
        linear_deduction_title=(LinearLayout)view.findViewById(R.id.linear_deduction_title);

        error=(TextView)view.findViewById(R.id.error);

        assign_provident_fund=(LinearLayout)view.findViewById(R.id.assign_provident_fund);
        // Taps run the empty-field check in AssignProvidentFundApiCall before anything is posted.
        assign_provident_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssignProvidentFundApiCall();
            }
        });

        // Only VISIBLE and GONE are toggled; a sub layout that is INVISIBLE is left as it is.
        earning_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (earning_sub_layout.getVisibility() == View.VISIBLE) {
                    earning_sub_layout.setVisibility(View.GONE);

                } else if (earning_sub_layout.getVisibility() == View.GONE) {
                    earning_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle as the earnings section, for the deduction rows.
        deduction_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deduction_sub_layout.getVisibility() == View.VISIBLE) {
                    deduction_sub_layout.setVisibility(View.GONE);

                } else if (deduction_sub_layout.getVisibility() == View.GONE) {
                    deduction_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The detail request starts before the fund type request, and neither waits for the other,
        // so the fund type selection is handled in both callbacks.
        getEmployeeProvidentFundById();

        // An empty map is sent as the body of the fund type list request.
        params = new HashMap<String, String>();
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // Here ProvidentFundInformation is an array whose element 0 holds StatusCode.
                    JSONArray jArray1 = obj.getJSONArray("ProvidentFundInformation");
                    JSONObject JsonObj = jArray1.getJSONObject(0);
                    String status = JsonObj.getString("StatusCode");
                    if (status.equals("200")) {
                        array_spinner_data = new ArrayList<ProvidentFundSpinnerPOJO>();
                        // element 0 carries the status, data rows start at index 1
                        for (int i = 1; i <jArray1.length(); i++) {

                            JSONObject jsonObject = jArray1.getJSONObject(i);
                            ProvidentFundSpinnerPOJO providentFundSpinnerPOJO = new ProvidentFundSpinnerPOJO();
                            providentFundSpinnerPOJO.setFundID(jsonObject.getString("PROVIDENTFUNDID"));
                            providentFundSpinnerPOJO.setFundName(jsonObject.getString("PROVIDENTFUNDNAME"));
                            array_spinner_data.add(providentFundSpinnerPOJO);
                        }

                        // The adapter gets the list in index order, which is what lets the
                        // listener below use position to index array_spinner_data.
                        providentFundSpinnerAdapter = new ProvidentFundSpinnerAdapter( getActivity(),  array_spinner_data);
                        spinner_provident_type.setAdapter(providentFundSpinnerAdapter);

                    } else {
                        // On a non-200 status no adapter is set, so the spinner reports no
                        // selection and array_spinner_data keeps its previous value, null on first
                        // load.
                        String msg = JsonObj.getString("DisplayMessage");
                        // Setting the message on the toast
                        Toast.makeText(getActivity(), msg,
                                Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Any missing key or malformed JSON ends the callback here, leaving the
                    // spinner unfilled.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/FillProvidentFundTypeList");


         // Android normally reports the first item as selected once an adapter is set; that first
         // event is what the isFirst branch uses to move to the stored type.
         spinner_provident_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> adapterView, View v, int position, long l) {
                 Log.e("SElection ","On Item ");
                 // on the first selection, jump to the employee's stored fund type
                 if (isFirst){

                     // If the detail response has not arrived yet, PFTYPEID is null and nothing is
                     // looked up here; the detail callback then does the selection itself.
                     if ( PFTYPEID!=null) {
                         for (int i=0;i<array_spinner_data.size();i++){
                             Log.e("ff ",PFTYPEID +" ** " +array_spinner_data.get(i).getFundID());
                             if (PFTYPEID.equals(array_spinner_data.get(i).getFundID())){

                                 isFirst=false;

                                 // The matching row's index is passed as the spinner position.
                                 // isFirst is cleared first, so the selection event this call
                                 // triggers skips the lookup loop.
                                 spinner_provident_type.setSelection(i);
                             }

                         }

                     }

                 }
                 // The hints say that position 0 takes rupee amounts and every other position
                 // takes percentages; for example position 2 shows "Employee Share ( % )". Only
                 // the hint changes, and the typed value is sent as entered.
                 if (position==0){
                     employee_share.setHint("Employee Share (₹)");
                     organization_share.setHint("Organization Share (₹)");
                 }else {
                     organization_share.setHint("Organization Share ( % )");
                     employee_share.setHint("Employee Share ( % )");
                 }

                 // The assign request reads this id back through getFundSpinnerId, so it sends
                 // whatever type the spinner reported last.
                 appController.setFundSpinnerId(array_spinner_data.get(position).getFundID());
                 appController.setFundSpinnerNAme(array_spinner_data.get(position).getFundName());

             }

             @Override
             public void onNothingSelected(AdapterView<?> adapterView) {

             }
         });

        return view;
    }

    private void getEmployeeProvidentFundById() {

        params = new HashMap<String, String>();
        // The request carries login ids from preferences and the salary structure and employee
        // chosen on an earlier screen, all taken from AppController.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("currentsalarystructureId",appController.getActive_SalryStuructureId());
        params.put("employeeId",appController.getSelected_Fund_EmployeeID());
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("currentsalarystructureId",appController.getActive_SalryStuructureId());
        Log.e("employeeId",appController.getSelected_Fund_EmployeeID());
        // The stored PFID can be the literal text "null". It is sent as "0" in that case and
        // passed through otherwise, so "null" becomes pfId "0".
        if (appController.getSelected_Fund_PFID().equals("null")){
            params.put("pfId","0");
            Log.e("pfId","0");

        }
        else {
            params.put("pfId",appController.getSelected_Fund_PFID());
            Log.e("pfId",appController.getSelected_Fund_PFID());

        }
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // Here ProvidentFundInformation is an object with its own StatusCode and three
                    // arrays (EmployeeInfo, EmployeeEarnings, EmployeeDeduction), each starting
                    // with a status element.
                    JSONObject ProvidentFundInformation=obj.getJSONObject("ProvidentFundInformation");
                    String status = ProvidentFundInformation.getString("StatusCode");
                    if (status.equals("200")) {

                        JSONArray EmployeeInfo=ProvidentFundInformation.getJSONArray("EmployeeInfo");

                        // Element 0 of EmployeeInfo is a status and element 1 is the one employee
                        // record.
                        JSONObject Status=EmployeeInfo.getJSONObject(0);
                        String sta=Status.getString("StatusCode");

                        if (sta.equals("200")) {

                            String EMPLOYEENO = EmployeeInfo.getJSONObject(1).getString("EMPLOYEENO");
                            String FULLNAME = EmployeeInfo.getJSONObject(1).getString("FULLNAME");
                            String EMAIL = EmployeeInfo.getJSONObject(1).getString("EMAIL");
                            String MOBILE = EmployeeInfo.getJSONObject(1).getString("MOBILE");
                            String OFFERSALARY = EmployeeInfo.getJSONObject(1).getString("OFFERSALARY");

                            employee_no.setText(EMPLOYEENO);
                            txt_emploayee_name.setText(FULLNAME);
                            txt_email.setText(EMAIL);
                            mobile_txt.setText(MOBILE);
                            salary_offer_txt.setText(OFFERSALARY);
                        }


                        // The earnings status decides whether the assign button is shown and
                        // whether PFID, PFTYPEID, the shares and the basic salary are read. The
                        // assign button is therefore visible only after those values were set from
                        // this response.
                        JSONArray EmployeeEarnings=ProvidentFundInformation.getJSONArray("EmployeeEarnings");
                        JSONObject Satatus=EmployeeEarnings.getJSONObject(0);
                        String Status_Code=Satatus.getString("StatusCode");
                        if (Status_Code.equals("200")) {
                            no_data_earning.setVisibility(View.GONE);
                            list_earning.setVisibility(View.VISIBLE);
                            linear_earning_title.setVisibility(View.VISIBLE);
                            view_earning.setVisibility(View.VISIBLE);
                            assign_provident_fund.setVisibility(View.VISIBLE);
                            // Fund id and type come from the employee record at EmployeeInfo
                            // element 1, not from the earnings array.
                            PFID=EmployeeInfo.getJSONObject(1).getString("PFID");
                            PFTYPEID=EmployeeInfo.getJSONObject(1).getString("PFTYPE");

                            // The server sends a missing value as the literal text "null". It is
                            // mapped to "0" so the fund type lookup and the assign request get a
                            // number.
                            if (PFID.equals("null")){
                                PFID="0";
                            }

                            if (PFTYPEID.equals("null")){
                                PFTYPEID="0";
                            }

                            // A share sent as "null" leaves its field empty, so the user must type
                            // a value before the assign check passes.
                            String EMPSHARE = EmployeeInfo.getJSONObject(1).getString("EMPSHARE");
                            String ORGSHARE = EmployeeInfo.getJSONObject(1).getString("ORGSHARE");
                            if (!EMPSHARE.equals("null")){
                                employee_share.setText(EMPSHARE);
                            }
                            if (!ORGSHARE.equals("null")){
                                organization_share.setText(ORGSHARE);
                            }
                            Log.e("PFTYpeID",PFTYPEID);
                            // If the fund types arrived first, the row holding PFTYPE is selected
                            // here; otherwise the spinner listener selects it once they arrive.
                            if (array_spinner_data != null) {
                                // The loop does not stop at a match, so if several rows share the
                                // id, the last one ends up selected.
                                for (int i = 0; i < array_spinner_data.size(); i++) {
                                    if (PFTYPEID.equals(array_spinner_data.get(i).getFundID())) {
                                        spinner_provident_type.setSelection(i);
                                    }
                                }
                            }

                            array_earning_array = new ArrayList<EarningDetailPOJO>();
                            // Data rows start at index 1 after the status element; for example, a
                            // length of 3 gives rows 1 and 2, and a length of 1 gives an empty
                            // list.
                            for (int i = 1; i < EmployeeEarnings.length(); i++) {

                                JSONObject jsonObject = EmployeeEarnings.getJSONObject(i);
                                EarningDetailPOJO earningDetailPOJO = new EarningDetailPOJO();
                                earningDetailPOJO.setSalaryHeadName(jsonObject.getString("SALARYHEADNAME"));
                                earningDetailPOJO.setFixedAmount(jsonObject.getString("FIXEDAMOUNT"));
                                array_earning_array.add(earningDetailPOJO);
                            }
                            earningDetailAdapter = new EarningDetailAdapter(getActivity(), array_earning_array);
                            list_earning.setAdapter(earningDetailAdapter);

                            // The match on "Basic" is exact and case-sensitive, and a later match
                            // overwrites an earlier one. If no head matches, EMployeeBAsicSalary
                            // keeps its previous value, which is null on first load, and that
                            // value is sent on assign.
                            for (int i=0;i<array_earning_array.size();i++){
                                if (array_earning_array.get(i).getSalaryHeadName().equals("Basic")){
                                    EMployeeBAsicSalary=array_earning_array.get(i).getFixedAmount();
                                }
                            }

                        } else {

                            // Hiding the assign button here means an assignment cannot be posted
                            // without PFID and the basic salary from this response.
                            no_data_earning.setVisibility(View.VISIBLE);
                            list_earning.setVisibility(View.GONE);
                            linear_earning_title.setVisibility(View.GONE);
                            view_earning.setVisibility(View.GONE);
                            assign_provident_fund.setVisibility(View.GONE);

                            // On this failure the text is read from "Message", not
                            // "DisplayMessage".
                            String msg = EmployeeEarnings.getJSONObject(0).getString("Message");
                            // Setting the message on the toast
                            Toast.makeText(getActivity(), msg,
                                    Toast.LENGTH_SHORT).show();

                        }

                        // Deductions are handled whatever the earnings status was.
                        JSONArray EmployeeDeduction=ProvidentFundInformation.getJSONArray("EmployeeDeduction");
                        JSONObject StatusDeduction=EmployeeDeduction.getJSONObject(0);
                        String Status_Deduction=StatusDeduction.getString("StatusCode");
                        if (Status_Deduction.equals("200")) {
                            no_data_deduction.setVisibility(View.GONE);
                            list_deduction.setVisibility(View.VISIBLE);
                            linear_deduction_title.setVisibility(View.VISIBLE);
                            view_deduction.setVisibility(View.VISIBLE);

                            // The list and adapter fields are reused for deductions; list_earning
                            // keeps the adapter it already has, so the earnings shown do not
                            // change.
                            array_earning_array = new ArrayList<EarningDetailPOJO>();
                            for (int i = 1; i < EmployeeDeduction.length(); i++) {

                                JSONObject jsonObject = EmployeeDeduction.getJSONObject(i);
                                EarningDetailPOJO earningDetailPOJO = new EarningDetailPOJO();
                                earningDetailPOJO.setSalaryHeadName(jsonObject.getString("SALARYHEADNAME"));
                                earningDetailPOJO.setFixedAmount(jsonObject.getString("FIXEDAMOUNT"));
                                array_earning_array.add(earningDetailPOJO);
                            }
                            earningDetailAdapter = new EarningDetailAdapter(getActivity(), array_earning_array);
                            list_deduction.setAdapter(earningDetailAdapter);

                        } else {

                            // With no deductions, only the no-data text is shown; the assign
                            // button is not affected.
                            no_data_deduction.setVisibility(View.VISIBLE);
                            list_deduction.setVisibility(View.GONE);
                            linear_deduction_title.setVisibility(View.GONE);
                            view_deduction.setVisibility(View.GONE);


                            String msg = EmployeeDeduction.getJSONObject(0).getString("Message");
                            // Setting the message on the toast
                            Toast.makeText(getActivity(), msg,
                                    Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        // A non-200 top status leaves every view and field unchanged apart from
                        // the toast.
                        String msg = ProvidentFundInformation.getString("DisplayMessage");
                        // Setting the message on the toast
                        Toast.makeText(getActivity(), msg,
                                Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // A missing key or row stops the remaining updates, and views already filled
                    // keep their new values.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/GetEmployeeProvidentFundById");


    }

    private void AssignProvidentFundApiCall() {

        // Only empty text is rejected, and the employee share is checked first, so its message
        // wins when both fields are empty. Text made only of spaces passes the check.
        if (employee_share.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Employee Share Amount");

        }
        else if (organization_share.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Organization Share Amount");

        }

        else {
            error.setVisibility(View.GONE);

            params = new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("currentsalarystructureId",appController.getActive_SalryStuructureId());
            params.put("employeeId",appController.getSelected_Fund_EmployeeID());
            // PFID is "0" when the server reported none, as set in the detail callback.
            params.put("pfId",PFID);
            // This is the fund type the spinner last reported, not a value read from the spinner
            // at this moment.
            params.put("pfTypeId",appController.getFundSpinnerId());
            params.put("employeeShare",employee_share.getText().toString());
            params.put("orgShare",organization_share.getText().toString());

            // The basic salary found among the earning rows, or null if no "Basic" head was seen.
            params.put("employeebasicSalary",EMployeeBAsicSalary);
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject obj = new JSONObject(jsonFromNet);
                        // The response is an array, and element 0 holds both StatusCode and
                        // DisplayMessage.
                        JSONArray jArray1 = obj.getJSONArray("ProvidentFundInformation");
                        JSONObject JsonObj = jArray1.getJSONObject(0);
                        String status = JsonObj.getString("StatusCode");
                        if (status.equals("200")) {



                                String msg = jArray1.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();


                            // After a successful assignment this goes back to the search screen in
                            // the same way as the back button.
                            SearchEMployeeProvidentFundFragement addproviderfrag = new SearchEMployeeProvidentFundFragement();
                            FragmentManager fragmentManager =getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, addproviderfrag);
                            fragmentTransaction.commit();

                        } else {
                            // On failure the screen stays open with the entered shares, so the
                            // user can correct them and tap assign again.
                            String msg = JsonObj.getString("DisplayMessage");
                            // Setting the message on the toast
                            Toast.makeText(getActivity(), msg,
                                    Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // A malformed response is only logged; the user gets no toast and stays on
                        // this screen.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/AssignProvidentFundToEmployee");

        }

    }


}
