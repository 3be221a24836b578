/*
 * Loads and lists the current hostel fee payments for a student whose ids are read from
 * AppController. The request is sent once when the view is created. The outer
 * HostelStudentInformation object carries a status, and its CurrentFeesDetail array uses element 0
 * for a second status and the following elements for payment records. Each record becomes a
 * CurrentHostelFeesMainPOJO shown through CurrentHostelFeesMainAdapter, while no_data is shown
 * when that inner status is "500".
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.CurrentHostelFeesMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.CurrentHostelFeesMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentPaymentHistory extends Fragment {

    TextView no_data;
    ListView current_payment_list;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    CurrentHostelFeesMainAdapter currentHostelFeesMainAdapter;
    /**
     * Rebuilt from scratch on each successful response and handed to a new adapter.
     */
    ArrayList<CurrentHostelFeesMainPOJO> array_current_payment;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragement_current_payment_history, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        no_data = (TextView) rootview.findViewById(R.id.no_data);
        current_payment_list = (ListView) rootview.findViewById(R.id.current_payment_list);

        GetDataTakeStudentHostelFees();

        return rootview;
    }

    private void GetDataTakeStudentHostelFees() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Student, registration, hostel and academic year ids are read from AppController at
        // request time and sent as given, including null.
        params.put("studentId", appController.getSelected_studentId());
        params.put("hostelregId", appController.getSelected_hostelRegId());
        params.put("hostelId", appController.getSelected_hostelId());
        params.put("academicyearId", appController.getSelected_academicId());

        String server_url = "https://school-portal.example/services/ManageHostelStudentService.asmx/GetDataForTakeStudentHostelFees";

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String json) throws JSONException {

                try {

                    JSONObject jb = new JSONObject(json);
                    JSONObject jb_datatext = jb.getJSONObject("HostelStudentInformation");
                    // Outer status of the whole response. A non-"200" value toasts DisplayMessage
                    // from this same object and leaves the list untouched.
                    String status_code = jb_datatext.getString("StatusCode");
                    if (status_code.equals("200")) {
                        JSONArray ja_currentFees = jb_datatext.getJSONArray("CurrentFeesDetail");
                        // Inner status of the fee list, stored in element 0 of CurrentFeesDetail.
                        String statuscode = ja_currentFees.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            current_payment_list.setVisibility(View.VISIBLE);
                            array_current_payment = new ArrayList<>();
                            // Starts at 1 to skip the status entry. An array of length 4, for
                            // example, yields 3 payment rows, and length 1 yields an empty list.
                            for (int i = 1; i < ja_currentFees.length(); i++) {
                                JSONObject jo = ja_currentFees.getJSONObject(i);
                                CurrentHostelFeesMainPOJO pojo = new CurrentHostelFeesMainPOJO();
                                pojo.setReceiptId(jo.getString("RECEIPTID"));
                                pojo.setFeesTakenDate(jo.getString("DISPLAYFEESTAKENDATE"));
                                pojo.setPaymentMode(jo.getString("PAYMENTMODE"));
                                pojo.setChequeNo(jo.getString("CHEQUENO"));
                                pojo.setChequeDate(jo.getString("CHEQUEDATE"));
                                pojo.setBankName(jo.getString("BANKNAME"));
                                pojo.setBankBranch(jo.getString("BANKBRANCH"));
                                pojo.setAmount(jo.getString("AMOUNT"));
                                pojo.setPayStatus(jo.getString("PAYSTATUS"));
                                pojo.setHostelREgid(jo.getString("HOSTELREGID"));
                                pojo.setAcademicId(jo.getString("ACADEMICID"));
                                pojo.setAccountNo(jo.getString("ACCOUNTNUMBER"));
                                pojo.setLoginEmployeeId(jo.getString("EMPLOYEEID"));
                                pojo.setEmployeeLoginName(jo.getString("NAME"));
                                // getString throws when any key is missing, which jumps to the
                                // catch before setAdapter, so a single incomplete record leaves
                                // the list showing its earlier state.
                                array_current_payment.add(pojo);
                            }
                            currentHostelFeesMainAdapter = new CurrentHostelFeesMainAdapter(getActivity(), array_current_payment);
                            current_payment_list.setAdapter(currentHostelFeesMainAdapter);

                        } else if (statuscode.equals("500")) {
                            no_data.setVisibility(View.VISIBLE);
                            current_payment_list.setVisibility(View.GONE);
                            String display_msg = ja_currentFees.getJSONObject(0).getString("Message");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        String display_msg = jb_datatext.getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // JSON errors are printed only; the views keep their layout defaults or
                    // earlier content.
                    e.printStackTrace();
                }
            }

        });
        postCallWSTask.execute(server_url);

    }
}
