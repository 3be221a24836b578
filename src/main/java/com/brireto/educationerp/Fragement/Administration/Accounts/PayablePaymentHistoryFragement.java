/*
 * Shows the payment history of the payee chosen on an earlier screen, whose id is read from the
 * shared AppController. When the view is created it posts the login entity and branch ids plus
 * that payee id to a web service. The callback parses a nested JSON reply and either fills the
 * ListView through PayableHistoryAdapter or shows the no-data view and a toast with the server
 * message. The back button swaps EditPayableFragement into the R.id.frame container.
 */
package com.brireto.educationerp.Fragement.Administration.Accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Accounts.PayableHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Accounts.PayableHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayablePaymentHistoryFragement extends Fragment {

    LinearLayout backBtn;
    ListView payment_history_list;
    TextView no_data;

    /**
     * Rebuilt from scratch on every successful reply, so rows never pile up across calls.
     */
    ArrayList<PayableHistoryPOJO> array_history_list;
    PayableHistoryAdapter payableHistoryAdapter;

    /**
     * Request body for the single web-service call; it is recreated each time
     * getPaymentHistoryList runs.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;

    AppController appController;

    public PayablePaymentHistoryFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this Fragment
        View rootView = inflater.inflate(R.layout.fragement_payment_history, container, false);

        // The "EducationERP" preferences hold the login entity and branch ids that
        // getPaymentHistoryList sends.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries state between screens, here the payee id selected before
        // this fragment was opened.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font_type_Raleway_SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_type_Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn=(LinearLayout)rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The transaction is not added to the back stack, so this screen is replaced
                // outright rather than kept underneath.
                android.support.v4.app.FragmentManager manager = getFragmentManager();
                FragmentTransaction transactions = manager.beginTransaction();
                EditPayableFragement editPayableFragement = new EditPayableFragement();
                transactions.replace(R.id.frame, editPayableFragement);
                transactions.commit();
            }
        });

        payment_history_list = (ListView) rootView.findViewById(R.id.payment_history_list);
        no_data = (TextView) rootView.findViewById(R.id.no_data);

        // Called after the list and no-data views are bound, because the response callback writes
        // to both of them.
        getPaymentHistoryList();

        return  rootView;

    }

    /**
     * Builds the request parameters, starts PostCallWSTask with them, and handles the reply in
     * onRemoteCallComplete.
     */
    private void getPaymentHistoryList() {

        params = new HashMap<String, String>();
        // A missing preference falls back to 0, which is sent as the string "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("payeeId",appController.getSelectedPayeeId());

        new PostCallWSTask(getActivity(), params,new GetJSONListener(){

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try{
                    JSONObject object = new JSONObject(jsonFromNet);

                    JSONObject jsonObject=object.getJSONObject("PaybleInformation");

                    // The reply wraps everything in "PaybleInformation"; its StatusCode is
                    // compared as the string "200", not as a number.
                    if(jsonObject.getString("StatusCode").equals("200"))
                    {
                        JSONArray array =jsonObject.getJSONArray("PayableHistoryInfo");
                        // Element 0 of PayableHistoryInfo is a status header rather than a record.
                        // An empty array makes getJSONObject(0) throw, and the catch below absorbs
                        // it.
                        if(array.getJSONObject(0).getString("StatusCode").equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            payment_history_list.setVisibility(View.VISIBLE);
                            array_history_list = new ArrayList<>();
                            // Records start at index 1, so an array of length 4 yields 3 rows. A
                            // header-only array gives an empty adapter with the list still
                            // visible.
                            for (int i = 1; i <array.length() ; i++)
                            {
                                JSONObject object1=array.getJSONObject(i);
                                PayableHistoryPOJO historyPOJO = new PayableHistoryPOJO();
                                historyPOJO.setExpPayId(object1.getString("EXPPAYID"));
                                historyPOJO.setPayeeId(object1.getString("PAYEEID"));
                                historyPOJO.setPaidAmount(object1.getString("PAIDAMOUNT"));
                                historyPOJO.setPaymentDate(object1.getString("PAYMENTDATE"));
                                historyPOJO.setPaymentMode(object1.getString("PAYMENTMODE"));
                                historyPOJO.setCheckNo(object1.getString("CHEQUENO"));
                                historyPOJO.setChequeDate(object1.getString("CHEQUEDATE"));
                                historyPOJO.setBankNAme(object1.getString("BANK_NAME"));

                                array_history_list.add(historyPOJO);
                            }
                            payableHistoryAdapter=new PayableHistoryAdapter(getActivity(),array_history_list);
                            payment_history_list.setAdapter(payableHistoryAdapter);
                        }else
                        {
                            // The inner status failed: hide the list and show the header's Message
                            // to the user.
                            no_data.setVisibility(View.VISIBLE);
                            payment_history_list.setVisibility(View.GONE);
                            String message = array.getJSONObject(0).getString("Message");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }else
                    {
                        // The outer status failed: only a toast is shown, and the list and no-data
                        // visibility are left as they were.
                        String DisplayMessage = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    // Any parse failure, such as a missing key, is only logged, and the screen
                    // keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-api.example/services/ManagePaybleService.asmx/GetPayableDataById");
    }

}
