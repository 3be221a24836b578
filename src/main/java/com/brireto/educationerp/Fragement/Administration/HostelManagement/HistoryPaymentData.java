/*
 * Fetches the selected student's earlier hostel fee structures from the hostel fee web service and
 * shows them in a list, or shows the no-data text when the service answers with failure code 500.
 * The view is built first, then one POST request starts; the rest of the work happens when the
 * response comes back. The response is parsed into HistoryPAymentPOJO rows, and a
 * HistoryPaymentAdapter is built over them. Login ids come from the "EducationERP" preferences,
 * and the student, registration, hostel and academic year ids come from the selections held in
 * AppController.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HistoryPAymentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HistoryPaymentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * History tab of the hostel fee payment screen: lists the fee structures the student selected in
 * AppController had before, with their validity period. It shares the current tab's layout (a list
 * and a no-data text).
 */
public class HistoryPaymentData extends Fragment {

    TextView no_data;
    ListView history_payment_list;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    HistoryPaymentAdapter historyPaymentAdapter;
    ArrayList<HistoryPAymentPOJO> array_history_payment;

    /**
     * Starts the request on every view creation, so returning to this tab fetches again; the list
     * stays empty until the asynchronous response arrives.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_current_payment_history, container, false);

        // Only entity and branch ids are read from these preferences, and only inside
        // GetHistoryHostelFees.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast needs the app's application class to be AppController, or a ClassCastException
        // is thrown here.
        appController = (AppController) getActivity().getApplicationContext();

        no_data = (TextView) rootview.findViewById(R.id.no_data);
        history_payment_list = (ListView) rootview.findViewById(R.id.current_payment_list);

        GetHistoryHostelFees();

        return rootview;
    }

    /**
     * Sends six ids and fills the list from the HistoryFeesDetail array of the reply; nothing is
     * returned, as all results go straight to the views.
     */
    private void GetHistoryHostelFees() {
        params = new HashMap<>();
        // getInt falls back to 0 when no login id is stored, so the request then carries "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getSelected_studentId());
        params.put("hostelregId", appController.getSelected_hostelRegId());
        params.put("hostelId", appController.getSelected_hostelId());
        params.put("academicyearId", appController.getSelected_academicId());

        String server_url = "https://school-portal.example/services/ManageHostelStudentService.asmx/GetDataForTakeStudentHostelFees";

        // The listener runs once with the raw response body; all view updates happen inside it.
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String json) throws JSONException {

                try {

                    JSONObject jb = new JSONObject(json);
                    // The reply is an object holding HostelStudentInformation, which carries its
                    // own StatusCode, a DisplayMessage and the HistoryFeesDetail array.
                    JSONObject jb_datatext = jb.getJSONObject("HostelStudentInformation");
                    String status_code = jb_datatext.getString("StatusCode");
                    // The outer code says whether the call worked; the inner code in element 0 of
                    // the array says whether history exists.
                    if (status_code.equals("200")) {
                        // Like CurrentFeesDetail, element 0 of HistoryFeesDetail is the status
                        // record and the rows follow it.
                        JSONArray ja_historyFees = jb_datatext.getJSONArray("HistoryFeesDetail");
                        String statuscode = ja_historyFees.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            history_payment_list.setVisibility(View.VISIBLE);
                            // A fresh list on each response. The loop starts at 1 to skip the
                            // status record, so a 3-element array gives 2 rows, and a 1-element
                            // array gives an empty but visible list.
                            array_history_payment = new ArrayList<>();
                            for (int i = 1; i < ja_historyFees.length(); i++) {
                                JSONObject jo = ja_historyFees.getJSONObject(i);
                                HistoryPAymentPOJO pojo = new HistoryPAymentPOJO();
                                pojo.setHostelRegId(jo.getString("HOSTELREGID"));
                                pojo.setStudentId(jo.getString("STUDENTID"));
                                pojo.setHostelID(jo.getString("HOSTELID"));
                                pojo.setHostelDetailID(jo.getString("HOSTELDETAILID"));
                                pojo.setFeesStructureName(jo.getString("FEESSTRUCTURENAME"));
                                pojo.setValidFromdate(jo.getString("DISPLAYVALIDFROMDT"));
                                pojo.setValidToDate(jo.getString("DISPLAYVALIDTODT"));
                                array_history_payment.add(pojo);
                            }
                            historyPaymentAdapter = new HistoryPaymentAdapter(getActivity(), array_history_payment);
                            history_payment_list.setAdapter(historyPaymentAdapter);

                        } else if (statuscode.equals("500")) {
                            // Only "500" switches to the no-data text; any other inner code leaves
                            // the views as they were inflated.
                            no_data.setVisibility(View.VISIBLE);
                            history_payment_list.setVisibility(View.GONE);
                            String display_msg = ja_historyFees.getJSONObject(0).getString("Message");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // An outer code other than "200" only shows the toast and leaves both
                        // views untouched.
                        String display_msg = jb_datatext.getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A missing key or an empty array makes getJSONObject or getString throw, and
                    // the error is only printed, so the screen keeps its inflated state.
                    e.printStackTrace();
                }
            }

        });
        postCallWSTask.execute(server_url);

    }
}
