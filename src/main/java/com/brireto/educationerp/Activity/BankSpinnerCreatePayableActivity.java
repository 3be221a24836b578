/*
 * Shows a searchable list of banks and hands the one the user taps back through the shared
 * AppController. onCreate sets up the views and posts an empty search key to the bank-list service
 * to fill the list. It posts again on every edit of the search box, sending the box's current
 * text. Each reply carries a status object at index 0 and bank rows after it: a 200 status
 * rebuilds array_bank_list and a fresh adapter, and any other status swaps the list for the
 * no-data view and toasts the server's message. The item-click handler reads array_bank_list by
 * position, so it relies on the list and the adapter having been set together by the latest
 * successful reply.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Transport.BankSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.BankSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankSpinnerCreatePayableActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the most recent call; each call assigns a new map rather than editing the
     * one sent before it.
     */
    Map<String, String> params;
    BankSpinnerAdapter bankSpinnerAdapter;
    /**
     * Bank rows from the latest successful reply, replaced as a whole each time and read by
     * position in the click handler; it stays null until a 200 reply has been parsed.
     */
    ArrayList<BankSpinnerPOJO>array_bank_list;
    ListView listView_bank;
    String current_academicName  , current_academicID;
    AppController appController;
    TextView no_data;
    LinearLayout linear_Search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_spinner_create_payable);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_light = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        Context applicationContext = getApplicationContext();
        // The entity and branch ids sent with every request are read from this store; getInt falls
        // back to 0 when a key is absent, so the request then carries "0" for that id.
        sharedpreferences = applicationContext.getSharedPreferences("EducationERP",MODE_PRIVATE);
        // The cast succeeds only when the app's Application class is AppController; the click
        // handler stores the chosen bank on this object before finishing.
        appController = (AppController)getApplicationContext();
        Typeface iconsFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(typeface);
        no_data=(TextView)findViewById(R.id.no_data);
        no_data.setTypeface(typeface);
        listView_bank=(ListView)findViewById(R.id.listView_bank);

        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        //------------------------------------------------------Search bank name----------------------------------------
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            // Runs after every change to the box, deletions included, so each edit posts a new
            // request with the whole current text as searchKey; clearing the box posts an empty
            // key, the same request as the initial load.
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(BankSpinnerCreatePayableActivity.this, params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonobject = new JSONObject(jsonFromNet);
                                    JSONArray jsonobjArray = jsonobject.getJSONArray("PaybleInformation");
                                    // Both branches read index 0, so an empty PaybleInformation
                                    // array throws here and falls into the catch, leaving the
                                    // screen as it was.
                                    JSONObject metaObject = jsonobjArray.getJSONObject(0);
                                    String statusCode = metaObject.getString("StatusCode");
                                    // Worked example: an array of [status 200, bank A, bank B]
                                    // yields a two-item list, where adapter position 0 comes from
                                    // array index 1 and position 1 from index 2.
                                    if (statusCode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        listView_bank.setVisibility(View.VISIBLE);
                                        ArrayList<BankSpinnerPOJO> bankList = new ArrayList<BankSpinnerPOJO>();
                                        // Bank rows start at index 1. Index 0 is the status block.
                                        // With only the status, a 200 reply shows an empty list
                                        // rather than the no-data view.
                                        for (int i = 1; i < jsonobjArray.length(); i++) {
                                            JSONObject data = jsonobjArray.getJSONObject(i);
                                            BankSpinnerPOJO bankSpinnerPOJO1 = new BankSpinnerPOJO();
                                            bankSpinnerPOJO1.setBankID(data.getString("BANKID"));
                                            bankSpinnerPOJO1.setBankName(data.getString("BANKNAME"));
                                            bankList.add(bankSpinnerPOJO1);
                                        }
                                        // The list is built locally and assigned only after every
                                        // row has parsed, so a row missing BANKID or BANKNAME
                                        // throws before array_bank_list changes, and the field
                                        // stays in step with the adapter already on screen.
                                        array_bank_list = bankList;
                                        bankSpinnerAdapter = new BankSpinnerAdapter(BankSpinnerCreatePayableActivity.this, array_bank_list);
                                        listView_bank.setAdapter(bankSpinnerAdapter);

                                    } else {
                                        // Unlike the initial load, a failed search leaves the
                                        // search bar visible, so the user can keep editing the
                                        // key.
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_bank.setVisibility(View.GONE);
                                        // DisplayMessage sits in the same status object at index
                                        // 0; if it is missing, getString throws and the toast is
                                        // skipped, though the views have already switched.
                                        JSONObject dataObject = jsonobjArray.getJSONObject(0);
                                        String displayMessage = dataObject.getString("DisplayMessage");
                                        Toast.makeText(BankSpinnerCreatePayableActivity.this,displayMessage,Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    // Any parse error, such as a malformed reply or a missing key,
                                    // is only logged; no message is shown and the views keep
                                    // whatever state they had reached.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManagePaybleService.asmx/FillBankList");

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
//-------------------------------------------------list view of bank spinner with all values----------------------
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey","");
        new PostCallWSTask(BankSpinnerCreatePayableActivity.this, params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonobject = new JSONObject(jsonFromNet);
                            JSONArray jsonobjArray = jsonobject.getJSONArray("PaybleInformation");
                            JSONObject metaObject = jsonobjArray.getJSONObject(0);
                            String statusCode = metaObject.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_bank.setVisibility(View.VISIBLE);
                                // The search bar is shown only after a successful first load and
                                // hidden when that load fails, so a screen with no banks offers
                                // nothing to search.
                                linear_Search.setVisibility(View.VISIBLE);
                                array_bank_list = new ArrayList<BankSpinnerPOJO>();
                                // Same layout as the search reply: the status object at index 0,
                                // banks from index 1.
                                for (int i = 1; i < jsonobjArray.length(); i++) {
                                    JSONObject data = jsonobjArray.getJSONObject(i);
                                    BankSpinnerPOJO bankSpinnerPOJO = new BankSpinnerPOJO();
                                    bankSpinnerPOJO.setBankID(data.getString("BANKID"));
                                    bankSpinnerPOJO.setBankName(data.getString("BANKNAME"));
                                    array_bank_list.add(bankSpinnerPOJO);
                                }
                                bankSpinnerAdapter = new BankSpinnerAdapter(BankSpinnerCreatePayableActivity.this, array_bank_list);
                                listView_bank.setAdapter(bankSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_bank.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                JSONObject dataObject = jsonobjArray.getJSONObject(0);
                                String displayMessage = dataObject.getString("DisplayMessage");
                                Toast.makeText(BankSpinnerCreatePayableActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManagePaybleService.asmx/FillBankList");
//----------------------------------------------Set the bank spinner listview----------------------------------
        listView_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos is the tapped row's index in the adapter, which was built from
                // array_bank_list, so the same index picks the matching bank; the ID and name are
                // written before finish so they are already in place once this activity closes.
                appController.setCreatePayableBankId(array_bank_list.get(pos).getBankID());
                appController.setCreatePayableBankName(array_bank_list.get(pos).getBankName());
                finish();
            }
        });
    }
}
