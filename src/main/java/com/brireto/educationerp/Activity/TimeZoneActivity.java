/*
 * Shows a searchable list of time zones from the FillTimeZoneList service and records the one the
 * user picks. onCreate wires the views and sends one request with an empty searchKey. Every later
 * edit of the search box sends another request with the box's full text. Each response is read the
 * same way: element 0 of the SystemSettingsInformation array carries StatusCode and
 * DisplayMessage, and later elements are zone rows. Those rows become TimeZonePOJO entries in
 * array_timezone, backed by a fresh TImeZoneAdapter. A tapped row's zone id and name are stored on
 * the application's AppController before the screen closes.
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

import com.brireto.educationerp.POJO.Settings.Additional.TimeZonePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Additional.TImeZoneAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeZoneActivity extends AppCompatActivity {

    ListView listView_timezone_list;
    EditText edt_search_by_name;
    TextView no_data;
    /**
     * Reassigned on each 200 response just before a new adapter is built from it, so item
     * positions match the list the adapter was given.
     */
    ArrayList<TimeZonePOJO> array_timezone;
    TImeZoneAdapter tImeZoneAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Requests here carry only searchKey; unlike the document-category screen, no entity or branch
     * id is added.
     */
    Map<String, String> params;
    LinearLayout linear_search;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_zone);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds when AppController is the application class; the selected zone is
        // passed back through it.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_timezone_list = (ListView) findViewById(R.id.listView_timezone_list);

        edt_search_by_name.setTypeface(custom_font);
        no_data.setTypeface(custom_font);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Each change, including deleting down to an empty box, sends a fresh request with the
        // box's whole current text.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();


                // Clearing the box sends an empty searchKey, the same value the first load uses.
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask timeZoneListTask = new PostCallWSTask(TimeZoneActivity.this,
                        params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject object = new JSONObject(jsonFromNet);
                                    // A missing SystemSettingsInformation key or an empty array
                                    // throws here or on the next line. The catch below only prints
                                    // it, and the views keep their previous state.
                                    JSONArray jarray = object.getJSONArray("SystemSettingsInformation");

                                    JSONObject obtain_response_obj = jarray.getJSONObject(0);
                                    // Compared as text; org.json's getString turns a numeric 200
                                    // into "200", so either JSON form matches.
                                    if (obtain_response_obj.getString("StatusCode").equals("200")) {
                                        // Search responses leave linear_search alone, so the
                                        // search box stays usable after a search that returns no
                                        // zones.
                                        no_data.setVisibility(View.GONE);
                                        listView_timezone_list.setVisibility(View.VISIBLE);

                                        array_timezone = new ArrayList<TimeZonePOJO>();


                                        // Index 0 is the status object, so rows start at 1. A
                                        // 5-entry array gives 4 zones, and a status-only array
                                        // gives an empty list.
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject jsonobject = jarray.getJSONObject(i);

                                            TimeZonePOJO timeZonePOJO = new TimeZonePOJO();
                                            timeZonePOJO.setZoneId(jsonobject.getString("ZONEID"));
                                            timeZonePOJO.setZoneName(jsonobject.getString("ZONENAME"));

                                            array_timezone.add(timeZonePOJO);
                                        }

                                        // A new adapter replaces the old one because
                                        // array_timezone now refers to a newly built list.
                                        tImeZoneAdapter = new TImeZoneAdapter(TimeZoneActivity.this, array_timezone);
                                        listView_timezone_list.setAdapter(tImeZoneAdapter);


                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_timezone_list.setVisibility(View.GONE);

                                        // Reads the message from the same status object as
                                        // StatusCode. The toast uses the application context, so
                                        // it does not depend on this activity still being shown.
                                        String msg = jarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                timeZoneListTask.execute("https://erp-portal.example/services/ManageSystemSettingsService.asmx/FillTimeZoneList");

            }
        });


        params = new HashMap<>();


        // The first load sends an empty searchKey, matching what a cleared search box sends.
        params.put("searchKey", "");

        PostCallWSTask timeZoneListTask = new PostCallWSTask(TimeZoneActivity.this,
                params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jarray = object.getJSONArray("SystemSettingsInformation");

                            JSONObject obtain_response_obj = jarray.getJSONObject(0);
                            if (obtain_response_obj.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_timezone_list.setVisibility(View.VISIBLE);
                                // Only this initial callback toggles linear_search. A 200 reveals
                                // the search row, and any other status hides it along with the
                                // list.
                                linear_search.setVisibility(View.VISIBLE);

                                array_timezone = new ArrayList<TimeZonePOJO>();


                                for (int i = 1; i < jarray.length(); i++) {
                                    JSONObject jsonobject = jarray.getJSONObject(i);

                                    TimeZonePOJO timeZonePOJO = new TimeZonePOJO();
                                    timeZonePOJO.setZoneId(jsonobject.getString("ZONEID"));
                                    timeZonePOJO.setZoneName(jsonobject.getString("ZONENAME"));

                                    array_timezone.add(timeZonePOJO);
                                }

                                tImeZoneAdapter = new TImeZoneAdapter(TimeZoneActivity.this, array_timezone);
                                listView_timezone_list.setAdapter(tImeZoneAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_timezone_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String msg = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

        // Same endpoint as the search requests; only the searchKey value differs.
        timeZoneListTask.execute("https://erp-portal.example/services/ManageSystemSettingsService.asmx/FillTimeZoneList");


        listView_timezone_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // position indexes array_timezone, the list the current adapter was built from.
                // The id and name are kept on AppController, which outlives this activity.
                appController.setSelected_TImeZoneId(array_timezone.get(position).getZoneId());
                appController.setSelected_TimeZoneName(array_timezone.get(position).getZoneName());
                finish();


            }
        });

    }
}
