/*
 * Shows a searchable list of recruiters fetched from a web service and hands the tapped recruiter
 * back to the caller through the shared AppController. onCreate posts one request with an empty
 * search key. Every change to the search box posts another request with the box's current text.
 * Both callbacks parse the same response shape, rebuild array_recruiter_spinner and set a fresh
 * adapter on the list. A tap reads a flag already stored in AppController to decide which pair of
 * recruiter fields to fill, then finishes the activity.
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

import com.brireto.educationerp.POJO.Academics.Placement.RecruiterSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.RecruiterSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecruiterListActivity extends AppCompatActivity {

    TextView no_data;
    LinearLayout linear_Search;
    RecruiterSpinnerAdapter recruiterSpinnerAdapter;
    /**
     * Rebuilt on each successful response; taps index into it by list position, which lines up
     * because the adapter is built from this same list.
     */
    ArrayList<RecruiterSpinnerPOJO> array_recruiter_spinner;

    EditText edt_search_by_name;
    ListView listView_recruiter_list;
    /**
     * Shared by the initial load and the search watcher; each request first replaces it with a new
     * map.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruiter_list);


        final Typeface font_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface font_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // The entity and branch ids sent with every request are read from this file, defaulting to
        // 0 when absent.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        // The application object carries the create/edit flag read in onItemClick and receives the
        // chosen recruiter's id and name.
        appController = (AppController)getApplicationContext();

        Typeface icon_font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_recruiter_list = (ListView)findViewById(R.id.listView_recruiter_list);

        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);


        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a tap leaves the AppController recruiter fields as they were.
                RecruiterListActivity.this.finish();
            }
        });

        // Searching happens on the server: every edit re-requests the list instead of filtering
        // the rows already loaded.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A new map rather than editing the one handed to the previous request.
                params = new HashMap<String, String>();
                // getInt falls back to 0 when the key is missing, so the request still goes out
                // with "0"; an id stored as 12 is sent as "12".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The whole current text is sent, not just the change; clearing the box sends "",
                // the same key the initial load uses.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Each edit starts its own request, so typing fast issues several, and the list
                // ends up showing whichever callback runs last.
                new PostCallWSTask(RecruiterListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            // Element 0 of this array is a status object carrying StatusCode and
                            // DisplayMessage; a missing key or an empty array throws and ends in
                            // the catch below.
                            JSONArray jsonArray = object.getJSONArray("ManageJobInformation");
                            JSONObject objectStatus = jsonArray.getJSONObject(0);
                            // StatusCode is compared as text, so only "200" counts as success.
                            if (objectStatus.getString("StatusCode").equals("200")) {


                                // Unlike the initial load, this branch leaves linear_Search alone,
                                // so the search box stays visible after a search that finds
                                // nothing and the user can keep typing.
                                no_data.setVisibility(View.GONE);
                                listView_recruiter_list.setVisibility(View.VISIBLE);

                                // A new list each time, so rows from the previous search are
                                // dropped, not appended; a response of three elements yields two
                                // rows, from elements 1 and 2.
                                array_recruiter_spinner = new ArrayList<>();

                                // element 0 holds the status, the records follow it
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject json_data = jsonArray.getJSONObject(i);
                                    RecruiterSpinnerPOJO recruiterSpinnerPOJO = new RecruiterSpinnerPOJO();
                                    recruiterSpinnerPOJO.setRecruiterID(json_data.getString("RECRUITERID"));
                                    recruiterSpinnerPOJO.setRecruiterName(json_data.getString("NAME"));

                                    array_recruiter_spinner.add(recruiterSpinnerPOJO);
                                }

                                // A new adapter is set instead of notifying the old one, because
                                // the list object it held has been replaced.
                                recruiterSpinnerAdapter = new RecruiterSpinnerAdapter(RecruiterListActivity.this,array_recruiter_spinner);
                                listView_recruiter_list.setAdapter(recruiterSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_recruiter_list.setVisibility(View.GONE);

                                // This is the same status object read above; its DisplayMessage
                                // becomes the toast text.
                                JSONObject json_data = jsonArray.getJSONObject(0);
                                String statuscode = json_data.getString("DisplayMessage");
                                Toast.makeText(RecruiterListActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged; the list and no_data keep whatever
                            // state the previous response left.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetRecruiterList");


            }
        });

        // Initial load, sent once per onCreate with an empty searchKey, the same value the watcher
        // sends for a cleared box.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        // Parses exactly as the watcher's callback does; the only difference is that it also shows
        // or hides linear_Search.
        new PostCallWSTask(RecruiterListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = object.getJSONArray("ManageJobInformation");
                    JSONObject objectStatus = jsonArray.getJSONObject(0);
                    if (objectStatus.getString("StatusCode").equals("200")) {


                        no_data.setVisibility(View.GONE);
                        listView_recruiter_list.setVisibility(View.VISIBLE);
                        // The search bar is revealed only after the first load succeeds.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_recruiter_spinner = new ArrayList<>();

                        // element 0 holds the status, the records follow it
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            RecruiterSpinnerPOJO recruiterSpinnerPOJO = new RecruiterSpinnerPOJO();
                            recruiterSpinnerPOJO.setRecruiterID(json_data.getString("RECRUITERID"));
                            recruiterSpinnerPOJO.setRecruiterName(json_data.getString("NAME"));

                            array_recruiter_spinner.add(recruiterSpinnerPOJO);
                        }

                        recruiterSpinnerAdapter = new RecruiterSpinnerAdapter(RecruiterListActivity.this,array_recruiter_spinner);
                        listView_recruiter_list.setAdapter(recruiterSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_recruiter_list.setVisibility(View.GONE);
                        // When the first load fails the search bar is hidden too, leaving only
                        // no_data and the toast.
                        linear_Search.setVisibility(View.GONE);

                        JSONObject json_data = jsonArray.getJSONObject(0);
                        String statuscode = json_data.getString("DisplayMessage");
                        Toast.makeText(RecruiterListActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetRecruiterList");


        // position indexes array_recruiter_spinner, which each successful callback pairs with the
        // adapter it sets.
        listView_recruiter_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The flag chooses which AppController fields receive the pick; "CreateJob" and
                // "EditJob" are the two values acted on.
                if (appController.getRecruiterCreateJobFlag().equals("CreateJob")) {

                    // The create-job pair of fields is filled, then the list screen closes.
                    appController.setSelected_Recruiter_ID(array_recruiter_spinner.get(position).getRecruiterID());
                    appController.setSelected_Recruiter_Name(array_recruiter_spinner.get(position).getRecruiterName());
                    RecruiterListActivity.this.finish();

                }

                // Checked on its own rather than as an else; any flag other than these two makes
                // the tap do nothing and the screen stays open.
                if (appController.getRecruiterCreateJobFlag().equals("EditJob")) {

                    appController.setEditJobRecruiterID(array_recruiter_spinner.get(position).getRecruiterID());
                    appController.setEditJobRecruiterName(array_recruiter_spinner.get(position).getRecruiterName());
                    RecruiterListActivity.this.finish();

                }


            }
        });
    }
}
