/*
 * Shows a searchable list of banks fetched from a remote bank-list call and passes the tapped bank
 * back through the shared AppController. onCreate sends one request with an empty search key, and
 * every later edit of the search box sends another with the box's text. Both reply handlers read
 * the same reply layout, rebuild array_bank_list and set a new BankSpinnerAdapter on the list. The
 * click listener reads array_bank_list by position. Which AppController fields receive the bank
 * depends on the string returned by getCreateLibraryFineBankFlag.
 */
package com.brireto.educationerp;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Transport.BankSpinnerPOJO;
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

    /**
     * Container of the search box; only the initial load's reply shows or hides it.
     */
    LinearLayout linear_Search;
    EditText edt_search_by_name;
    ListView listView_bank;
    SharedPreferences sharedpreferences;
    TextView no_data;

    /**
     * Request body for the latest call; a new map is built before each request, so an earlier
     * task's map is never changed by a later search.
     */
    Map<String,String> params;
    /**
     * Banks from the most recent successful reply, in reply order; the item click handler indexes
     * it by list position, so it has to hold the same rows as the adapter.
     */
    ArrayList<BankSpinnerPOJO> array_bank_list;
    BankSpinnerAdapter bankSpinnerAdapter;
    String current_academicName, current_academicID;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_spinner_student_fees);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The Application object, cast so the click handler can store the chosen bank in
        // application-wide state read by other screens.
        appController = (AppController) getApplicationContext();
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search) ;
        no_data     = (TextView)findViewById(R.id.no_data);
        listView_bank = (ListView) findViewById(R.id.listView_bank);

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);


        // afterTextChanged fires after every edit, deletions included, so each change of the text
        // sends a new search; clearing the box sends an empty key, the same body as the initial
        // load.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {


                params = new HashMap<>();
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask task = new PostCallWSTask(BankSpinnerStudentFeesActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            // Element 0 of BusFeesListInformation carries StatusCode and, on
                            // failure, DisplayMessage; the bank rows come later in the same array.
                            JSONArray jsonarray = object.getJSONArray("BusFeesListInformation");
                            if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_bank.setVisibility(View.VISIBLE);
                                array_bank_list = new ArrayList<>();

                                // Starts at index 2, skipping the status element and the one after
                                // it. For example, a reply array of length 5 yields three banks
                                // from indices 2, 3 and 4, while a length of 2 or less yields an
                                // empty list that still counts as success.
                                for(int i=2;i<jsonarray.length();i++)
                                {
                                    JSONObject object_bank = jsonarray.getJSONObject(i);

                                    BankSpinnerPOJO bankSpinnerPOJO = new BankSpinnerPOJO();
                                    bankSpinnerPOJO.setBankID(object_bank.getString("BANKID"));
                                    bankSpinnerPOJO.setBankName(object_bank.getString("BANKNAME"));
                                    array_bank_list.add(bankSpinnerPOJO);

                                }

                                // A new adapter over the new list replaces the old one instead of
                                // updating it, so list positions match array_bank_list.
                                bankSpinnerAdapter = new BankSpinnerAdapter(BankSpinnerStudentFeesActivity.this, array_bank_list);
                                listView_bank.setAdapter(bankSpinnerAdapter);

                            }
                            else {
                                // Unlike the initial load, this branch does not hide the search
                                // container, so the query can still be edited after a search finds
                                // nothing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_bank.setVisibility(View.GONE);
                                String msg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(BankSpinnerStudentFeesActivity.this, msg, Toast.LENGTH_SHORT).show();

                            }

                        }
                        catch (Exception e)
                        {
                            // Malformed JSON, a missing key or a short array lands here; the views
                            // keep whatever state the steps before the failure left, and the user
                            // sees no message.
                            e.printStackTrace();
                        }

                    }
                });

                task.execute("https://school-portal.example/services/ManageBusFeesListService.asmx/GetBankList");

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });


        // Initial load, sent once per onCreate with an empty searchKey, before any text is typed.
        params = new HashMap<>();
        params.put("searchKey", "");

        PostCallWSTask task = new PostCallWSTask(BankSpinnerStudentFeesActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray jsonarray = object.getJSONArray("BusFeesListInformation");
                    // Same reply layout as the search reply; on success this handler also shows
                    // the search container.
                    if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        listView_bank.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        array_bank_list = new ArrayList<>();

                        for(int i=2;i<jsonarray.length();i++)
                        {
                            JSONObject object_bank = jsonarray.getJSONObject(i);

                            BankSpinnerPOJO bankSpinnerPOJO = new BankSpinnerPOJO();
                            bankSpinnerPOJO.setBankID(object_bank.getString("BANKID"));
                            bankSpinnerPOJO.setBankName(object_bank.getString("BANKNAME"));
                            array_bank_list.add(bankSpinnerPOJO);

                        }

                        bankSpinnerAdapter = new BankSpinnerAdapter(BankSpinnerStudentFeesActivity.this, array_bank_list);
                        listView_bank.setAdapter(bankSpinnerAdapter);

                    }
                    else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_bank.setVisibility(View.GONE);
                        // When the first load fails, the search container is hidden along with the
                        // list, leaving only the no_data view and the toast.
                        linear_Search.setVisibility(View.GONE);
                        String msg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(BankSpinnerStudentFeesActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        task.execute("https://school-portal.example/services/ManageBusFeesListService.asmx/GetBankList");


        // The flags are tested one after another; a match stores the bank ID and name in
        // AppController and calls finish(). A flag that matches none of the four strings leaves
        // the tap with no effect. The installment and lump-sum flags write the same student-fees
        // fields, while the create-library and update-library flags each write their own pair of
        // fields.
        listView_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                /* For Bank Selection for installment fees*/
                if(appController.getCreateLibraryFineBankFlag().equals("INstallmentFees")) {

                    appController.setStudentFeesBankSpinnerId(array_bank_list.get(position).getBankID());
                    appController.setStudentFeesBankSpinnerName(array_bank_list.get(position).getBankName());
                    finish();

                }

                if(appController.getCreateLibraryFineBankFlag().equals("LumpsumFees")) {

                    appController.setStudentFeesBankSpinnerId(array_bank_list.get(position).getBankID());
                    appController.setStudentFeesBankSpinnerName(array_bank_list.get(position).getBankName());
                    finish();

                }

                /* For Bank Selection while Creating Library*/
                if(appController.getCreateLibraryFineBankFlag().equals("CreateLibrary")) {

                    appController.setCreate_Fine_Bank_SpinnerID(array_bank_list.get(position).getBankID());
                    appController.setCreate_Fine_Bank_SpinnerName(array_bank_list.get(position).getBankName());
                    finish();

                }
                /* For Bank Selection while Updating Library*/
                if(appController.getCreateLibraryFineBankFlag().equals("UpdateLibrary")) {

                    appController.setUpdate_Bank_SpinnerID(array_bank_list.get(position).getBankID());
                    appController.setUpdate_Bank_SpinnerNAme(array_bank_list.get(position).getBankName());
                    finish();

                }

            }
        });

    }
}
