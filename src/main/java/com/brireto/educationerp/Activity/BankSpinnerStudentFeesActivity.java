/*
 * Lets the user pick a bank from a searchable list and stores the choice in one of several
 * AppController slots, chosen by a flag read at tap time. onCreate loads the full list by posting
 * an empty searchKey to the bus-fees bank service. The text watcher posts again after each edit
 * with the box's current text. Replies hold a status object at index 0 and banks after it: a 200
 * status rebuilds array_bank_list with a new adapter, and anything else shows the no-data view and
 * toasts DisplayMessage. Taps read array_bank_list at the tapped position, then branch on
 * getCreateLibraryFineBankFlag to decide which pair of AppController setters receives the bank ID
 * and name.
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

public class BankSpinnerStudentFeesActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the latest call; each call assigns a fresh map holding only searchKey.
     */
    Map<String, String> params;
    BankSpinnerAdapter bankSpinnerAdapter;
    /**
     * Banks from the latest 200 reply, replaced as a whole each time; the click handler indexes
     * into it, so it must match the adapter currently set on listView_bank.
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
        setContentView(R.layout.activity_bank_spinner_student_fees );
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_light = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        Context applicationContext = getApplicationContext();
        sharedpreferences = applicationContext.getSharedPreferences("EducationERP",MODE_PRIVATE);
        // The cast succeeds only when the app's Application class is AppController; the click
        // handler writes the chosen bank onto this object.
        appController = (AppController)getApplicationContext();
        Typeface iconsFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_bank=(ListView)findViewById(R.id.listView_bank);
        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);
        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            // Fires after every change, deletions included, so each edit posts a new request with
            // the full current text; unlike the create-payable screen, no entity or branch id is
            // sent, only searchKey.
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(BankSpinnerStudentFeesActivity.this, params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonobject = new JSONObject(jsonFromNet);
                                    // Rows come under BusFeesListInformation; an empty array makes
                                    // the getJSONObject(0) call below throw, which the catch only
                                    // logs.
                                    JSONArray jsonobjArray = jsonobject.getJSONArray("BusFeesListInformation");
                                    JSONObject metaObject = jsonobjArray.getJSONObject(0);
                                    String statusCode = metaObject.getString("StatusCode");
                                    // Worked example: [status 200, bank A] gives a one-item list;
                                    // tapping position 0 selects bank A, which came from array
                                    // index 1.
                                    if (statusCode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        listView_bank.setVisibility(View.VISIBLE);
                                        array_bank_list = new ArrayList<BankSpinnerPOJO>();
                                        // Bank rows start at index 1, after the status object.
                                        for (int i = 1; i < jsonobjArray.length(); i++) {
                                            JSONObject data = jsonobjArray.getJSONObject(i);
                                            BankSpinnerPOJO bankSpinnerPOJO1 = new BankSpinnerPOJO();
                                            bankSpinnerPOJO1.setBankID(data.getString("BANKID"));
                                            bankSpinnerPOJO1.setBankName(data.getString("BANKNAME"));
                                            array_bank_list.add(bankSpinnerPOJO1);
                                        }
                                        bankSpinnerAdapter = new BankSpinnerAdapter(BankSpinnerStudentFeesActivity.this, array_bank_list);
                                        listView_bank.setAdapter(bankSpinnerAdapter);

                                    } else {
                                        // A failed search keeps linear_Search visible, unlike a
                                        // failed initial load, so the box stays on screen for
                                        // further edits.
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_bank.setVisibility(View.GONE);
                                        // The message is read from the same status object at index
                                        // 0; if DisplayMessage is missing, getString throws after
                                        // the views have already switched, and no toast appears.
                                        JSONObject dataObject = jsonobjArray.getJSONObject(0);
                                        String displayMessage = dataObject.getString("DisplayMessage");
                                        Toast.makeText(BankSpinnerStudentFeesActivity.this,displayMessage,Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    // Parse failures, including a row missing BANKID or BANKNAME,
                                    // are only logged; the views keep whatever state they reached
                                    // before the throw.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageBusFeesListService.asmx/GetBankList");

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Initial load: an empty searchKey requests every bank from the same service the search
        // uses.
        params = new HashMap<String, String>();
        params.put("searchKey","");
        new PostCallWSTask(BankSpinnerStudentFeesActivity.this, params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonobject = new JSONObject(jsonFromNet);
                            JSONArray jsonobjArray = jsonobject.getJSONArray("BusFeesListInformation");
                            JSONObject metaObject = jsonobjArray.getJSONObject(0);
                            String statusCode = metaObject.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_bank.setVisibility(View.VISIBLE);
                                // Only the first load controls the search bar: a success shows it,
                                // a failure hides it so there is nothing to search.
                                linear_Search.setVisibility(View.VISIBLE);
                                array_bank_list = new ArrayList<BankSpinnerPOJO>();
                                for (int i = 1; i < jsonobjArray.length(); i++) {
                                    JSONObject data = jsonobjArray.getJSONObject(i);
                                    BankSpinnerPOJO bankSpinnerPOJO = new BankSpinnerPOJO();
                                    bankSpinnerPOJO.setBankID(data.getString("BANKID"));
                                    bankSpinnerPOJO.setBankName(data.getString("BANKNAME"));
                                    array_bank_list.add(bankSpinnerPOJO);
                                }
                                bankSpinnerAdapter = new BankSpinnerAdapter(BankSpinnerStudentFeesActivity.this, array_bank_list);
                                listView_bank.setAdapter(bankSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_bank.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                JSONObject dataObject = jsonobjArray.getJSONObject(0);
                                String displayMessage = dataObject.getString("DisplayMessage");
                                Toast.makeText(BankSpinnerStudentFeesActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageBusFeesListService.asmx/GetBankList");
        listView_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The flag is compared case-sensitively against five literal values.
                // INstallmentFees, LumpsumFees and payfee all store into the student-fees fields,
                // while CreateLibrary and UpdateLibrary each have their own pair. A flag matching
                // none stores nothing and leaves this screen open.
                if(appController.getCreateLibraryFineBankFlag().equals("INstallmentFees")) {
                    appController.setStudentFeesBankSpinnerId(array_bank_list.get(pos).getBankID());
                    appController.setStudentFeesBankSpinnerName(array_bank_list.get(pos).getBankName());
                    // finish does not end this method, so the later checks still run; each
                    // compares the flag with a different literal, so once one has matched the rest
                    // do not.
                    finish();
                }
                // Library-fine creation keeps its bank choice apart from the student-fees slots,
                // so picking here does not overwrite a fees selection.
                if(appController.getCreateLibraryFineBankFlag().equals("CreateLibrary")){
                    appController.setCreate_Fine_Bank_SpinnerID(array_bank_list.get(pos).getBankID());
                    appController.setCreate_Fine_Bank_SpinnerName(array_bank_list.get(pos).getBankName());
                    finish();
                }
                // Update flow: the choice goes to the update slots, leaving the create-fine
                // selection untouched.
                if(appController.getCreateLibraryFineBankFlag().equals("UpdateLibrary")){
                    appController.setUpdate_Bank_SpinnerID(array_bank_list.get(pos).getBankID());
                    appController.setUpdate_Bank_SpinnerNAme(array_bank_list.get(pos).getBankName());
                    finish();
                }
                // Lump-sum fees share the student-fees slots with the installment branch above, so
                // whichever was picked last is the value held there.
                if(appController.getCreateLibraryFineBankFlag().equals("LumpsumFees")){
                    appController.setStudentFeesBankSpinnerId(array_bank_list.get(pos).getBankID());
                    appController.setStudentFeesBankSpinnerName(array_bank_list.get(pos).getBankName());
                    finish();
                }
                // payfee also writes the student-fees slots; the three fee flags differ only in
                // which screen set the flag, not in where the bank is stored.
                if(appController.getCreateLibraryFineBankFlag().equals("payfee")){
                    appController.setStudentFeesBankSpinnerId(array_bank_list.get(pos).getBankID());
                    appController.setStudentFeesBankSpinnerName(array_bank_list.get(pos).getBankName());
                    finish();
                }
            }
        });
    }
}
