/*
 * Lets the user pick a cupboard from a server-side list and hands the pick back through the shared
 * AppController before closing. On creation it posts the logged-in entity and branch ids with an
 * empty search key, then fills the ListView from the JSON reply. Every later edit of the search
 * box posts the same request with the typed text, and the reply replaces the list. A tapped row is
 * written to one of two AppController field pairs, chosen by the AppController's cupboard-shelf
 * flag, and the screen finishes.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Library.Library.CupBoardSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.CupBoardSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCupBoardShlelfActivity extends AppCompatActivity {

    LinearLayout linear_Search;
    EditText edt_search_by_name;
    /**
     * Rows parsed from the latest successful reply. The adapter is built on this same list, so a
     * ListView position indexes it directly in the click handler.
     */
    ArrayList<CupBoardSpinnerPOJO> array_cupboard_spinner;
    CupBoardSpinnerAdapter cupBoardSpinnerAdapter;
    ListView listView_cupboard_shelf;
    TextView no_data;


    /**
     * Reassigned with a new map before every request, both on the first load and on each search
     * edit.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cup_board_shlelf);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // The login entity, branch and other ids are read from this store for each request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The application object doubles as shared state: the calling screen's flag is read from
        // it and the chosen cupboard is written into it.
        appController = (AppController) getApplicationContext();

        // Font Awesome
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_cupboard_shelf = (ListView) findViewById(R.id.listView_cupboard_shelf);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work. Each change posts a new request carrying the whole
        // current text, so typing three letters sends three requests.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                // getInt falls back to 0, so a missing login key is sent as the string "0" rather
                // than leaving the parameter out.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CreateCupBoardShlelfActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonStringResult) throws JSONException {
                        try {

                            JSONObject jsonRootObject = new JSONObject(jsonStringResult);

                            // Element 0 of this array is a status header holding StatusCode and
                            // DisplayMessage. The data rows follow it from index 1.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("CupBoardShelfInformation");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            if (jsonObject.getString("StatusCode").equals("200")) {


                                // Unlike the first load, a search reply never touches
                                // linear_Search, so the search box stays visible even when nothing
                                // matches and the user can edit the text again.
                                no_data.setVisibility(View.GONE);
                                listView_cupboard_shelf.setVisibility(View.VISIBLE);

                                array_cupboard_spinner = new ArrayList<CupBoardSpinnerPOJO>();
                                // Starting at 1 skips the status header. For example, an array of
                                // length 4 yields three cupboards from indices 1 to 3.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    CupBoardSpinnerPOJO cpr = new CupBoardSpinnerPOJO();

                                    cpr.setCupboardID(jsonObject.getString("CUPBOARDID"));
                                    cpr.setCupboardNAme(jsonObject.getString("CUPBOARDNAME"));

                                    array_cupboard_spinner.add(cpr);

                                }

                                // A fresh adapter is set on every reply instead of updating the
                                // old one, keeping the adapter and array_cupboard_spinner on the
                                // same list.
                                cupBoardSpinnerAdapter = new CupBoardSpinnerAdapter(CreateCupBoardShlelfActivity.this, array_cupboard_spinner);
                                listView_cupboard_shelf.setAdapter(cupBoardSpinnerAdapter);


                            } else {
                                // A non-200 status hides the list and shows the server's own
                                // DisplayMessage text as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                listView_cupboard_shelf.setVisibility(View.GONE);
                                String display_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateCupBoardShlelfActivity.this, display_msg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CupBoardShelfService.asmx/GetCupBoardList");


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // First load: an empty searchKey asks the service for the unfiltered list.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");


        new PostCallWSTask(CreateCupBoardShlelfActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonStringResult) throws JSONException {
                try {

                    JSONObject jsonRootObject = new JSONObject(jsonStringResult);

                    JSONArray jsonArray = jsonRootObject.getJSONArray("CupBoardShelfInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    if (jsonObject.getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_cupboard_shelf.setVisibility(View.VISIBLE);
                        // The search box is made visible only after a successful first load, so a
                        // user cannot search a list that failed to load.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_cupboard_spinner = new ArrayList<CupBoardSpinnerPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            CupBoardSpinnerPOJO cpr = new CupBoardSpinnerPOJO();

                            cpr.setCupboardID(jsonObject.getString("CUPBOARDID"));
                            cpr.setCupboardNAme(jsonObject.getString("CUPBOARDNAME"));

                            array_cupboard_spinner.add(cpr);

                        }

                        cupBoardSpinnerAdapter = new CupBoardSpinnerAdapter(CreateCupBoardShlelfActivity.this, array_cupboard_spinner);
                        listView_cupboard_shelf.setAdapter(cupBoardSpinnerAdapter);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_cupboard_shelf.setVisibility(View.GONE);
                        // On a failed first load the search box is hidden as well as the list,
                        // leaving only the no-data text.
                        linear_Search.setVisibility(View.GONE);
                        String display_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateCupBoardShlelfActivity.this, display_msg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/CupBoardShelfService.asmx/GetCupBoardList");


        // Returns the choice through AppController fields instead of an activity result, so the
        // calling screen has to read those fields after this one closes.
        listView_cupboard_shelf.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The flag set by the caller decides which field pair receives the pick. If the
                // flag matches neither value, the tap stores nothing and the screen stays open.
                if (appController.getCupboardShelfFlag().equals("CreateCupboardShelf")) {

                    appController.setSelected_cupboardID(array_cupboard_spinner.get(position).getCupboardID());
                    appController.setSelected_cupboardNAme(array_cupboard_spinner.get(position).getCupboardNAme());
                    finish();

                }


                // The edit path writes to the separate "updated" fields, so a create selection
                // held in AppController is not overwritten.
                if (appController.getCupboardShelfFlag().equals("EditCupboardShelf")) {
                    appController.setUpdated_cupboardID(array_cupboard_spinner.get(position).getCupboardID());
                    appController.setUpdated_cupboardName(array_cupboard_spinner.get(position).getCupboardNAme());
                    finish();
                }

            }


        });

    }

}
