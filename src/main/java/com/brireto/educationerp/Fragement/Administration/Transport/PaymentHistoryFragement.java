/*
 * Shows the bus-fee payment history for the student bus allocation held in the shared
 * AppController. When the view is built it posts the logged-in entity and branch ids and that
 * allocation id to a web service. It then reads the reply as a JSON array whose first element
 * carries the status, and fills the ListView through a PaymentHistoryAdapter. On a non-200 status
 * it shows the no-data view and a toast with the server's message instead. The back button swaps
 * the take-fees screen into the frame container.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Transport.PaymentHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.PaymentHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryFragement extends Fragment {
    LinearLayout backBtn;
    Map<String, String> params;
    ListView payment_history_list;
    SharedPreferences sharedpreferences;
    AppController appController;

    ArrayList<PaymentHistoryPOJO> array_payment_history;
    TextView no_data;
    PaymentHistoryAdapter paymentHistoryAdapter;
    Button display_item_count;

    EditText searchView;
    public int NUM_ITEMS_PAGE=10;
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myFragmentView = inflater.inflate(R.layout.fragement_payment_history, container, false);
        // This preferences file supplies the login entity and branch ids read by
        // getPaymentHistoryList.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object must be an AppController; it holds the allocation id chosen on an
        // earlier screen.
        appController = (AppController) getActivity().getApplicationContext();


        Typeface Face_Type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Face_Type2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = (LinearLayout) myFragmentView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new TakeFeesFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The transaction is not added to the back stack, so the system back key cannot
                // undo this swap.
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        payment_history_list = (ListView) myFragmentView.findViewById(R.id.payment_history_list);

        no_data = (TextView) myFragmentView.findViewById(R.id.no_data);
        // The response callback touches no_data and payment_history_list, so both views must be
        // looked up before this call.
        getPaymentHistoryList();
        return myFragmentView;

    }

    private void getPaymentHistoryList(){
        params = new HashMap<String, String>();
        // A missing id defaults to 0 and is sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("busallocationId",appController.getSelected_student_fees_busAllocationID());
        // The listener receives the raw response text from the service call started with the
        // address below.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("BusFeesListInformation");
                    // If the key is absent or the array is empty, this throws and the catch block
                    // below is reached, leaving the screen unchanged.
                    String code = jsonArray.getJSONObject(0).getString("StatusCode");

                    // The status travels as a string, so it is compared as text.
                    if(code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        payment_history_list.setVisibility(View.VISIBLE);
                        // A fresh list is built for each response rather than appending to earlier
                        // rows.
                        array_payment_history = new ArrayList<PaymentHistoryPOJO>();

                        // the first element carries the status, payment rows follow it
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jobj = jsonArray.getJSONObject(i);
                            PaymentHistoryPOJO obj = new PaymentHistoryPOJO();

                            // Any missing key throws here and abandons the whole parse. By then
                            // the list is already visible but no new adapter has been set.
                            obj.setPaymentHistoryId(jobj.getString("PAYMENTHISTORYID"));
                            obj.setPaymentID(jobj.getString("PAYMENTID"));
                            obj.setPaymentMode(jobj.getString("PAYMENTMODE"));
                            obj.setChequeNo(jobj.getString("CHEQUENO"));
                            obj.setChequeDate(jobj.getString("CHEQUEDATE"));
                            obj.setBankName(jobj.getString("BANKMASTERNAME"));
                            obj.setBankBranch(jobj.getString("BANKBRANCH"));
                            obj.setAmount(jobj.getString("AMOUNT"));
                            obj.setDisplayPaymentDate(jobj.getString("DISPLAYPAYMENTDATE"));
                            obj.setDisplayChequeDate(jobj.getString("DISPLAYCHEQUEDATE"));
                            array_payment_history.add(obj);
                        }

                        // The adapter is attached only after every row has parsed.
                        paymentHistoryAdapter = new PaymentHistoryAdapter(getActivity(), array_payment_history);
                        payment_history_list.setAdapter(paymentHistoryAdapter);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                        payment_history_list.setVisibility(View.GONE);
                        // The error text comes from the same status element as StatusCode.
                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),
                                displayMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse failures, including the JSONException the method declares, are only
                    // printed here, and nothing is shown to the user.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageBusFeesListService.asmx/GetBusFeesPaymentHistoryDetailById");
    }
}
