/*
 * Shows a list of date formats fetched from the system settings web service and lets the user pick
 * one. onCreate posts an empty search key to load the full list, and every edit of the search box
 * posts the typed text to the same endpoint to reload it. Both callbacks parse the same response
 * shape, rebuild array_date_time and bind a new adapter over it. Tapping a row copies that row's
 * id and name into the shared AppController and closes the screen, so array_date_time must
 * describe the same rows as the adapter on screen.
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

import com.brireto.educationerp.POJO.Settings.Additional.DateTimeFormatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Additional.DateTimeFormateAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closing by the back button leaves AppController untouched; closing by a row tap stores the
 * chosen format there first.
 */
public class DateTimeActivity extends AppCompatActivity {

    ListView listView_date_time;
    TextView no_data;
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Request body for the latest call; every request builds a fresh map and replaces this field.
     */
    Map<String, String> params;
    DateTimeFormateAdapter dateTimeFormateAdapter;
    /**
     * Rows bound to the list, rebuilt from scratch on each successful response and read by
     * position in the item click handler.
     */
    ArrayList<DateTimeFormatePOJO> array_date_time;
    LinearLayout linear_Search;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time);

        final Typeface fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", getApplicationContext().MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        final Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        listView_date_time = findViewById(R.id.listView_date_time);
        linear_Search = findViewById(R.id.linear_Search);


        edt_search_by_name.setTypeface(fontSemiBold);
        no_data.setTypeface(fontSemiBold);


        ImageView btn_back = findViewById(R.id.btn_back);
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

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every change to the text, deletions included, so each keystroke sends
                // its own request carrying the full current text as searchKey.
                params = new HashMap<String, String>();
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask task = new PostCallWSTask(DateTimeActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArraySystemSettings = json.getJSONArray("SystemSettingsInformation");
                            // Element 0 is a status record, not a row; an empty array or a missing
                            // key makes these calls throw, and the catch below leaves the list as
                            // it was.
                            String strStatusCode = jsonArraySystemSettings.getJSONObject(0).getString("StatusCode");

                            // The status is compared as the text "200"; any other value is shown
                            // as no data along with the server's message.
                            if (strStatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_date_time.setVisibility(View.VISIBLE);
                                array_date_time = new ArrayList<>();
                                // Rows start at index 2, so elements 0 and 1 never become list
                                // items; for example, an array of length 5 gives rows from indices
                                // 2, 3 and 4, three items, and list position 0 maps to index 2.
                                for (int i = 2; i < jsonArraySystemSettings.length(); i++) {
                                    JSONObject jsonObject = jsonArraySystemSettings.getJSONObject(i);

                                    DateTimeFormatePOJO dateTimeFormatePOJO = new DateTimeFormatePOJO();
                                    dateTimeFormatePOJO.setDateFormateId(jsonObject.getString("DATEFORMATID"));
                                    dateTimeFormatePOJO.setDateFormateName(jsonObject.getString("DATEFORMATNAME"));
                                    array_date_time.add(dateTimeFormatePOJO);
                                }
                                // A new adapter is built over the new list instead of updating the
                                // old one, so the adapter and array_date_time hold the same rows
                                // once both lines have run.
                                dateTimeFormateAdapter = new DateTimeFormateAdapter(DateTimeActivity.this, array_date_time);
                                listView_date_time.setAdapter(dateTimeFormateAdapter);
                            } else {
                                // linear_Search is not hidden here, unlike in the initial load, so
                                // the user can still change the query after a search that finds
                                // nothing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_date_time.setVisibility(View.GONE);
                                String displayMessage = jsonArraySystemSettings.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Parse errors only print a stack trace; the user sees no message and
                            // the previous list stays on screen.
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://school-erp.example/services/ManageSystemSettingsService.asmx/FillDateFormatList");

            }
        });

        // Initial load with an empty searchKey, sent once per onCreate.
        params = new HashMap<>();
        params.put("searchKey", "");

        PostCallWSTask task = new PostCallWSTask(DateTimeActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArraySystemSettings = json.getJSONArray("SystemSettingsInformation");
                    String strStatusCode = jsonArraySystemSettings.getJSONObject(0).getString("StatusCode");

                    if (strStatusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_date_time.setVisibility(View.VISIBLE);
                        // The search bar appears only when the first load succeeds; a failed first
                        // load hides it below.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_date_time = new ArrayList<>();
                        for (int i = 2; i < jsonArraySystemSettings.length(); i++) {
                            JSONObject jsonObject = jsonArraySystemSettings.getJSONObject(i);

                            DateTimeFormatePOJO dateTimeFormatePOJO = new DateTimeFormatePOJO();
                            dateTimeFormatePOJO.setDateFormateId(jsonObject.getString("DATEFORMATID"));
                            dateTimeFormatePOJO.setDateFormateName(jsonObject.getString("DATEFORMATNAME"));
                            array_date_time.add(dateTimeFormatePOJO);
                        }
                        dateTimeFormateAdapter = new DateTimeFormateAdapter(DateTimeActivity.this, array_date_time);
                        listView_date_time.setAdapter(dateTimeFormateAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_date_time.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);
                        String displayMessage = jsonArraySystemSettings.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-erp.example/services/ManageSystemSettingsService.asmx/FillDateFormatList");

        listView_date_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes array_date_time directly, which works because the current
                // adapter was built from that same list.
                appController.setSelected_DateFormateId(array_date_time.get(position).getDateFormateId());
                appController.setSelected_DateFormateName(array_date_time.get(position).getDateFormateName());

                // Closes right after storing the choice; the id and name stay on the
                // application-wide AppController after this activity is gone.
                finish();

            }
        });
    }
}
