/*
 * Lists expense categories fetched from the payable web service and lets the user pick one.
 * onCreate sends one unfiltered request with an empty searchKey, and each edit of the search box
 * sends another request carrying the typed text. Both reply handlers read the same reply shape and
 * rebuild the list and its adapter from scratch. The latest parsed list stays in
 * array_expense_category, and the item click handler reads it by position. A pick is handed back
 * through AppController fields rather than through an activity result, and then the screen closes.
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

import com.brireto.educationerp.POJO.Administration.Accounts.FillExpenseCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Accounts.FillExpenseCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayableCategoryActivity extends AppCompatActivity {

    /**
     * Opened under the name EducationERP in onCreate and read only for the login entity and branch
     * ids that every request sends.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application-wide object that carries the create-payable flag into this screen and the chosen
     * category id and name out of it.
     */
    AppController appController;
    /**
     * Rows of the latest successful reply; each reply with status "200" replaces the whole list
     * rather than adding to it.
     */
    ArrayList<FillExpenseCategoryPOJO> array_expense_category;
    FillExpenseCategoryAdapter fillExpenseCategoryAdapter;
    /**
     * Request body of the latest call; a fresh map is assigned before each request rather than the
     * old one being changed.
     */
    Map<String, String> params;

    EditText edt_search_by_name;
    LinearLayout linear_search;
    TextView no_data;
    ListView listView_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payable_category);

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface font = Typeface.createFromAsset(PayableCategoryActivity.this.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular_editext = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_category = (ListView) findViewById(R.id.listView_category);

        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every change to the search text, deletions included, so each keystroke
            // posts its own request and the list shows whichever reply is handled last.
            @Override
            public void afterTextChanged(Editable s) {
                //SearchingData...
                params = new HashMap<>();
                // Both ids come from the login values in preferences; a missing key falls back to
                // 0 and is sent as the string "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(PayableCategoryActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            // In the reply, element 0 of PaybleInformation holds StatusCode and
                            // DisplayMessage, and the category rows start at index 1. An empty
                            // array makes getJSONObject(0) throw; the catch below only logs this,
                            // so the list keeps showing what it showed before.
                            JSONArray category_information = jsonObj.getJSONArray("PaybleInformation");
                            JSONObject first_data_Object = category_information.getJSONObject(0);
                            String statusCode = first_data_Object.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category.setVisibility(View.VISIBLE);
                                array_expense_category = new ArrayList<>();
                                // Starting at 1 skips the status element: an array of length 4
                                // gives 3 categories, and a length of 1 gives an empty list that
                                // is still made visible.
                                for (int i = 1; i < category_information.length(); i++) {
                                    JSONObject first_Object = category_information.getJSONObject(i);
                                    FillExpenseCategoryPOJO fillExpenseCategoryPOJO = new FillExpenseCategoryPOJO();

                                    fillExpenseCategoryPOJO.setExpCategoryId(first_Object.getString("EXP_CATEGORYID"));
                                    fillExpenseCategoryPOJO.setExpCategoryName(first_Object.getString("EXP_CATEGORYNAME"));
                                    array_expense_category.add(fillExpenseCategoryPOJO);
                                }
                                fillExpenseCategoryAdapter = new FillExpenseCategoryAdapter(PayableCategoryActivity.this, array_expense_category);
                                listView_category.setAdapter(fillExpenseCategoryAdapter);
                            } else {
                                // Any status other than "200" hides the list and shows the
                                // server's message. Unlike the first load, this keeps the search
                                // row visible, so the user can change the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_category.setVisibility(View.GONE);
                                String display_message = first_data_Object.getString("DisplayMessage");
                                Toast.makeText(PayableCategoryActivity.this, display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // JSON errors, missing keys and anything thrown while updating the
                            // views are only logged; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManagePaybleService.asmx/FillExapenseCategoryList");
            }
        });

        //GetExpenseCategoryList...
        params = new HashMap<>();
        // The first load uses the same ids as a search, but with an empty searchKey, to request
        // the unfiltered list.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        new PostCallWSTask(PayableCategoryActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray category_information = jsonObj.getJSONArray("PaybleInformation");
                    JSONObject first_data_Object = category_information.getJSONObject(0);
                    String statusCode = first_data_Object.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_category.setVisibility(View.VISIBLE);
                        // The search row appears only after the first load succeeds, so a first
                        // load that fails or is refused offers no search at all.
                        linear_search.setVisibility(View.VISIBLE);
                        array_expense_category = new ArrayList<>();
                        for (int i = 1; i < category_information.length(); i++) {
                            JSONObject first_Object = category_information.getJSONObject(i);
                            FillExpenseCategoryPOJO fillExpenseCategoryPOJO = new FillExpenseCategoryPOJO();

                            fillExpenseCategoryPOJO.setExpCategoryId(first_Object.getString("EXP_CATEGORYID"));
                            fillExpenseCategoryPOJO.setExpCategoryName(first_Object.getString("EXP_CATEGORYNAME"));
                            array_expense_category.add(fillExpenseCategoryPOJO);
                        }
                        fillExpenseCategoryAdapter = new FillExpenseCategoryAdapter(PayableCategoryActivity.this, array_expense_category);
                        listView_category.setAdapter(fillExpenseCategoryAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_category.setVisibility(View.GONE);
                        linear_search.setVisibility(View.GONE);
                        String display_message = first_data_Object.getString("DisplayMessage");
                        Toast.makeText(PayableCategoryActivity.this, display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManagePaybleService.asmx/FillExapenseCategoryList");

        // A tap counts only when the AppController flag reads CreatePayable; with any other flag
        // the list is browse-only and the screen stays open.
        listView_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Only when opened for creating a payable
                if (appController.getPayableAccountCreateFlag().equals("CreatePayable")) {
                    // The tap position indexes array_expense_category, the same list the current
                    // adapter was built from, so row and record match.
                    appController.setExpenseCategorySpinnerId(array_expense_category.get(position).getExpCategoryId());
                    appController.setExpenseCategorySpinnerName(array_expense_category.get(position).getExpCategoryName());
                    finish();
                }
            }
        });
    }
}
