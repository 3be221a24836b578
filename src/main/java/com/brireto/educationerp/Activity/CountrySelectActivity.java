/*
 * Lets the user pick one country from a server-filtered list and hands the chosen name back
 * through the shared AppController. On creation it posts an empty search key to the
 * FillCountryList service, and every later edit of the search box posts the box's current text to
 * the same service. Both callbacks read the same reply shape: element 0 of
 * "SystemSettingsInformation" holds StatusCode and DisplayMessage, and the later elements hold
 * COUNTRYNAME rows. Each successful reply replaces array_country_list and the list adapter, and
 * the item click handler indexes that same list.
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

import com.brireto.educationerp.POJO.Student.Student.CountrySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Additional.CountryEditTextListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountrySelectActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    ListView listView_country_list;
    /**
     * Rows currently shown in the list; the item click handler reads from it by position, so it
     * must always be the same list given to the current adapter.
     */
    ArrayList<CountrySpinnerPOJO> array_country_list;
    CountryEditTextListAdapter countryEditTextListAdapter;
    /**
     * Request body for the most recent call; each request builds a fresh map here before posting.
     */
    Map<String, String> params;
    /**
     * Search row; it becomes visible only after the initial load succeeds.
     */
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_select);



        //Typeface
        Typeface raleway_semi_bold = Typeface.createFromAsset(getAssets(), "fonts/" + "Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/" + "Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Application-wide object that receives the chosen country name for the screen that opened
        // this one.
        appController = (AppController) getApplicationContext();
        Typeface font_awesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        listView_country_list = findViewById(R.id.listView_country_list);
        linear_Search = findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(raleway_semi_bold);
        no_data.setTypeface(raleway_semi_bold);

        ImageView btn_back = findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Closes without a selection, leaving whatever country name AppController already
                // held.
                finish();
            }
        });



        
        //Search
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                //Making the request
                params = new HashMap<String, String>();
                // Sends the whole current text on every edit, so typing "In" posts "I" and then
                // "In", and clearing the box posts "" again.
                params.put("searchKey",edt_search_by_name.getText().toString());
                PostCallWSTask task = new PostCallWSTask(CountrySelectActivity.this, params, new GetJSONListener()
                {
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject r_jsonobject = new JSONObject(jsonFromNet);
                            // The reply is a single array whose first element is a status record,
                            // not a country.
                            JSONArray r_response = r_jsonobject.getJSONArray("SystemSettingsInformation");

                            JSONObject error_obj = r_response.getJSONObject(0);
                            String status_code = error_obj.getString("StatusCode");

                            // The status is compared as the string "200"; any other value,
                            // including a numeric-looking variant, takes the error branch.
                            if(status_code.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_country_list.setVisibility(View.VISIBLE);

                                // Rows are collected in a local list and only assigned at the end,
                                // so if a row fails to parse the exception skips the swap and the
                                // old list and adapter stay in place together.
                                ArrayList<CountrySpinnerPOJO> new_country_list = new ArrayList<>();
                                // Starts at 1 to skip the status record; a reply holding only the
                                // status gives an empty, visible list.
                                for(int i=1;i<r_response.length();i++)
                                {
                                    JSONObject object = r_response.getJSONObject(i);
                                    CountrySpinnerPOJO fillCountrySpinnerPOJO = new CountrySpinnerPOJO();
                                    fillCountrySpinnerPOJO.setCountryNAme(object.getString("COUNTRYNAME"));
                                    new_country_list.add(fillCountrySpinnerPOJO);
                                }
                                array_country_list = new_country_list;
                                // A new adapter is built per reply instead of updating the old
                                // one, keeping adapter and array_country_list paired.
                                countryEditTextListAdapter = new CountryEditTextListAdapter(CountrySelectActivity.this, array_country_list);
                                listView_country_list.setAdapter(countryEditTextListAdapter);
                            }
                            else
                            {
                                // Unlike the initial load, the search row is left visible here, so
                                // the user can change the query after a no-match reply.
                                no_data.setVisibility(View.VISIBLE);
                                listView_country_list.setVisibility(View.GONE);


                                String display_msg = error_obj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), display_msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            // Parse or network-shape errors are only logged; the screen keeps
                            // whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://school-portal.example/services/ManageSystemSettingsService.asmx/FillCountryList");
            }
        });
        
        // Initial load with an empty search key, giving the list shown before any typing.
        params = new HashMap<String, String>();
        params.put("searchKey", "");

        PostCallWSTask task = new PostCallWSTask(CountrySelectActivity.this, params, new GetJSONListener()
        {
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {
                    JSONObject r_jsonobject = new JSONObject(jsonFromNet);
                    JSONArray r_response = r_jsonobject.getJSONArray("SystemSettingsInformation");

                    JSONObject error_obj = r_response.getJSONObject(0);
                    String status_code = error_obj.getString("StatusCode");

                    if(status_code.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        listView_country_list.setVisibility(View.VISIBLE);
                        // Reveals the search row only once there is data to search.
                        linear_Search.setVisibility(View.VISIBLE);

                        // Filled directly on the field, since no adapter exists yet that could be
                        // left out of step.
                        array_country_list = new ArrayList<>();
                        for(int i=1;i<r_response.length();i++)
                        {
                            JSONObject object = r_response.getJSONObject(i);
                            CountrySpinnerPOJO fillCountrySpinnerPOJO = new CountrySpinnerPOJO();
                            fillCountrySpinnerPOJO.setCountryNAme(object.getString("COUNTRYNAME"));
                            array_country_list.add(fillCountrySpinnerPOJO);
                        }
                        countryEditTextListAdapter = new CountryEditTextListAdapter(CountrySelectActivity.this, array_country_list);
                        listView_country_list.setAdapter(countryEditTextListAdapter);
                    }
                    else
                    {
                        no_data.setVisibility(View.VISIBLE);
                        listView_country_list.setVisibility(View.GONE);
                        // Hides search as well, so after a failed initial load the only way out is
                        // the back button.
                        linear_Search.setVisibility(View.GONE);


                        String display_msg = error_obj.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), display_msg, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/ManageSystemSettingsService.asmx/FillCountryList");

        listView_country_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i maps straight into array_country_list; the name goes through
                // AppController rather than an activity result, so the caller must read it when it
                // resumes.
                appController.setSelected_CountryName(array_country_list.get(i).getCountryNAme());
                finish();
            }
        });
    }
}
