/*
 * Shows the lab categories returned by the student attendance service and lets the user pick one.
 * The chosen id and name are stored in AppController before the screen closes. onCreate sends an
 * unfiltered request, and each edit of the search box sends another with the typed text as
 * searchKey. Both callbacks rebuild array_spinner_classbatch from rows after the status header and
 * put a new adapter over it. A tapped position then indexes that same list.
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

import com.brireto.educationerp.POJO.Academics.AttendanceModule.LabClassBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AttendanceModule.LabClassBatchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabEdittextActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    ListView listView_lab;
    /**
     * Request body rebuilt as a new map before every call, so each request carries exactly
     * entityId, branchId and searchKey.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Categories from the latest successful response, in adapter order, so a clicked position maps
     * directly to an entry.
     */
    ArrayList<LabClassBatchSpinnerPOJO> array_spinner_classbatch;
    LabClassBatchSpinnerAdapter labClassBatchSpinnerAdapter;
    LinearLayout linear_Search;
    TextView no_data;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_edittext);
        final Typeface typeface_raleway = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Source of the login entity and branch ids sent with each request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_lab = (ListView) findViewById(R.id.listView_lab);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(typeface_raleway);
        no_data.setTypeface(typeface_raleway);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Searching happens only in afterTextChanged. Each edit, including clearing the box, posts
        // a request with the full current text.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                // A missing login id defaults to 0 and is sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(LabEdittextActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            // Element 0 is a status header with StatusCode and DisplayMessage;
                            // category rows begin at index 1.
                            JSONArray classInfoArray = obj.getJSONArray("StudentAttendanceInformation");

                            // Only the exact string "200" counts as success. Anything else shows
                            // the no-data view and the server's message.
                            if (classInfoArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_lab.setVisibility(View.VISIBLE);
                                array_spinner_classbatch = new ArrayList<>();
                                // Index 1 skips the header. For example, an array of length 3
                                // yields 2 categories, and a success array of length 1 yields an
                                // empty list.
                                for (int i = 1; i < classInfoArray.length(); i++) {
                                    JSONObject classObject = classInfoArray.getJSONObject(i);
                                    LabClassBatchSpinnerPOJO labClassBatchSpinnerPOJO = new LabClassBatchSpinnerPOJO();
                                    labClassBatchSpinnerPOJO.setLabCategoryId(classObject.getString("LABCATEGORYMASTERID"));
                                    labClassBatchSpinnerPOJO.setLabCategoryName(classObject.getString("LABCATEGORYNAME"));

                                    array_spinner_classbatch.add(labClassBatchSpinnerPOJO);
                                }
                                // A fresh adapter replaces the old one, so results from earlier
                                // searches do not remain in the list.
                                labClassBatchSpinnerAdapter = new LabClassBatchSpinnerAdapter(LabEdittextActivity.this, array_spinner_classbatch);
                                listView_lab.setAdapter(labClassBatchSpinnerAdapter);

                            } else {
                                // The search bar stays visible after a failed search so the query
                                // can be edited.
                                no_data.setVisibility(View.VISIBLE);
                                listView_lab.setVisibility(View.GONE);
                                String msgDisplay = classInfoArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(LabEdittextActivity.this, msgDisplay, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillClassBatchList");
            }
        });
        // Initial request with an empty searchKey, sent once when the screen is created.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");
        new PostCallWSTask(LabEdittextActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray classInfoArray = obj.getJSONArray("StudentAttendanceInformation");

                    if (classInfoArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_lab.setVisibility(View.VISIBLE);
                        // The search bar is shown only once the first load succeeds.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_spinner_classbatch = new ArrayList<>();

                        for (int i = 1; i < classInfoArray.length(); i++) {
                            JSONObject classObject = classInfoArray.getJSONObject(i);
                            LabClassBatchSpinnerPOJO labClassBatchSpinnerPOJO = new LabClassBatchSpinnerPOJO();
                            labClassBatchSpinnerPOJO.setLabCategoryId(classObject.getString("LABCATEGORYMASTERID"));
                            labClassBatchSpinnerPOJO.setLabCategoryName(classObject.getString("LABCATEGORYNAME"));

                            array_spinner_classbatch.add(labClassBatchSpinnerPOJO);
                        }

                        labClassBatchSpinnerAdapter = new LabClassBatchSpinnerAdapter(LabEdittextActivity.this, array_spinner_classbatch);
                        listView_lab.setAdapter(labClassBatchSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_lab.setVisibility(View.GONE);
                        // A failed first load also hides the search bar, leaving only the no-data
                        // text and the server's message.
                        linear_Search.setVisibility(View.GONE);
                        String msgDisplay = classInfoArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(LabEdittextActivity.this, msgDisplay, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillClassBatchList");


        listView_lab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Unlike a flag-driven picker, every tap writes to the same practical class batch
                // fields and then closes the screen.
                appController.setPracticalClassBatchSpinnerID(array_spinner_classbatch.get(i).getLabCategoryId());
                appController.setPracticalClassBatchSpinnerName(array_spinner_classbatch.get(i).getLabCategoryName());
                finish();

            }
        });
    }
}
