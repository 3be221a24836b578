/*
 * Shows a hostel list fetched from the hostel block service and returns the tapped hostel's id and
 * name through AppController fields picked by its hostel list flag. onCreate binds the views and
 * posts an unfiltered request. After that, every edit of the search box posts another request with
 * the typed text as searchKey. Both callbacks parse the response the same way into
 * array_hostel_type and build a new adapter over it. A list position from a tap therefore indexes
 * straight into that list. The tap handler copies the chosen pair into AppController and closes
 * the screen.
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

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostelListActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    ListView listView_hostel_name;
    /**
     * Request body handed to PostCallWSTask. It is rebuilt as a new map before each call, so the
     * initial load and every search send only the three keys set just before them.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Rows of the latest successful response, in the same order the adapter shows them. The click
     * handler relies on a list position matching an index here.
     */
    ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type;
    FillHostelTypeSpinnerAdapter hostelTypeSpinnerAdapter;
    LinearLayout linear_search;
    AppController appController;
    TextView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_list);
        final Typeface typeface_raleway = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // The login entity and branch ids sent with every request are read from this private
        // preferences store.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        listView_hostel_name = (ListView) findViewById(R.id.listView_hostel_name);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);

        edt_search_by_name.setTypeface(typeface_raleway);
        no_data.setTypeface(typeface_raleway);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only afterTextChanged does any work. Every edit, including deleting the text back to
        // empty, sends a new request carrying the whole current text.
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
                // If a login id is missing, getInt falls back to 0, which is sent as the string
                // "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(HostelListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);

                            // Element 0 of this array is a status header holding StatusCode and
                            // DisplayMessage; the hostel rows start at index 1.
                            JSONArray hostelInfoArray = obj.getJSONArray("HostelBlockInformation");
                            // StatusCode is compared as the string "200". Any other value takes
                            // the no-data branch.
                            if (hostelInfoArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_hostel_name.setVisibility(View.VISIBLE);
                                array_hostel_type = new ArrayList<>();
                                // The loop starts at 1 to skip the header. For example, an array
                                // of length 4 gives 3 hostels, while a "200" array of length 1
                                // shows an empty list.
                                for (int i = 1; i < hostelInfoArray.length(); i++) {
                                    JSONObject hostelObject = hostelInfoArray.getJSONObject(i);

                                    FillHostelTypeSpinnerPOJO fillHostelTypeSpinnerPOJO = new FillHostelTypeSpinnerPOJO();
                                    fillHostelTypeSpinnerPOJO.setHostelDetailId(hostelObject.getString("HOSTELDTLID"));
                                    fillHostelTypeSpinnerPOJO.setHostelTypeName(hostelObject.getString("FULLNAME"));

                                    array_hostel_type.add(fillHostelTypeSpinnerPOJO);

                                }

                                // A new adapter replaces the previous one, so the list shows
                                // exactly this response's rows and no earlier results.
                                hostelTypeSpinnerAdapter = new FillHostelTypeSpinnerAdapter(HostelListActivity.this, array_hostel_type);
                                listView_hostel_name.setAdapter(hostelTypeSpinnerAdapter);

                            } else {

                                // Unlike a failed first load, a failed search leaves the search
                                // bar visible so the user can change the query and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_hostel_name.setVisibility(View.GONE);
                                String msgDisplay = hostelInfoArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(HostelListActivity.this, msgDisplay, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageHostelBlockService.asmx/FillHostelTypeList");


            }
        });

        // First load, sent once on creation with an empty searchKey so the server returns the
        // unfiltered list.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");
        new PostCallWSTask(HostelListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray classInfoArray = obj.getJSONArray("HostelBlockInformation");

                    if (classInfoArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_hostel_name.setVisibility(View.VISIBLE);
                        // The search bar is made visible here, so it appears only after a
                        // successful first load.
                        linear_search.setVisibility(View.VISIBLE);
                        array_hostel_type = new ArrayList<>();

                        for (int i = 1; i < classInfoArray.length(); i++) {
                            JSONObject classObject = classInfoArray.getJSONObject(i);

                            FillHostelTypeSpinnerPOJO fillHostelTypeSpinnerPOJO = new FillHostelTypeSpinnerPOJO();
                            fillHostelTypeSpinnerPOJO.setHostelDetailId(classObject.getString("HOSTELDTLID"));
                            fillHostelTypeSpinnerPOJO.setHostelTypeName(classObject.getString("FULLNAME"));

                            array_hostel_type.add(fillHostelTypeSpinnerPOJO);

                        }

                        hostelTypeSpinnerAdapter = new FillHostelTypeSpinnerAdapter(HostelListActivity.this, array_hostel_type);
                        listView_hostel_name.setAdapter(hostelTypeSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_hostel_name.setVisibility(View.GONE);
                        // When the first load fails, the search bar is hidden as well as the list,
                        // leaving only the no-data text and the server's message.
                        linear_search.setVisibility(View.GONE);
                        String msgDisplay = classInfoArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(HostelListActivity.this, msgDisplay, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageHostelBlockService.asmx/FillHostelTypeList");


        listView_hostel_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The flag decides which pair of AppController fields receives the selection. If
                // it matches none of the six literals, the tap does nothing and the screen stays
                // open.
                if (appController.getHostelListFlag().equals("CreateHostelBlock")) {
                    appController.setCreateBloackHostelDetailId(array_hostel_type.get(i).getHostelDetailId());
                    appController.setCreateBlockHostelName(array_hostel_type.get(i).getHostelTypeName());
                    // finish() does not return from this method, so the later checks still run.
                    // Because the six literals differ, an unchanged flag matches at most one
                    // branch.
                    finish();
                }
                if (appController.getHostelListFlag().equals("CreateHostelRoom")) {
                    appController.setCreateRoomHostelSpinnerId(array_hostel_type.get(i).getHostelDetailId());
                    appController.setCreateRoomHostelSpinnerName(array_hostel_type.get(i).getHostelTypeName());
                    finish();
                }
                if (appController.getHostelListFlag().equals("CreateHostelFees")) {
                    appController.setHostelListSpinner_FeesId(array_hostel_type.get(i).getHostelDetailId());
                    appController.setHostelListSpinner_FessName(array_hostel_type.get(i).getHostelTypeName());
                    finish();
                }
                if (appController.getHostelListFlag().equals("EditHostelFees")) {
                    appController.setUpdateHostelSpinner_FeesID(array_hostel_type.get(i).getHostelDetailId());
                    appController.setUpdateHostelSpinner_FeesName(array_hostel_type.get(i).getHostelTypeName());
                    finish();
                }
                if (appController.getHostelListFlag().equals("AllocationHostel")) {
                    appController.setAssignHostelTypeId(array_hostel_type.get(i).getHostelDetailId());
                    appController.setAssignHostelTypeName(array_hostel_type.get(i).getHostelTypeName());
                    finish();
                }
                if (appController.getHostelListFlag().equals("RegisteredStudentHostel")){
                    appController.setRegisteredStudentHostelSpinnerId(array_hostel_type.get(i).getHostelDetailId());
                    appController.setRegisteredStudentHostelSpinnerName(array_hostel_type.get(i).getHostelTypeName());
                    finish();
                }

            }
        });
    }
}
