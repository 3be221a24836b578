/*
 * Lets the user choose the floor to transfer a hostel student to. On creation, if AppController
 * already holds a transfer block id, it posts the entity, branch, block and hostel type ids to the
 * FillFloorList service and lists the floors it returns. Every edit to the search box posts the
 * same parameters again, with the typed text as searchKey, and rebuilds the list. Tapping a floor
 * writes its id and name into AppController and closes the screen. TransferHostelRoomActivity
 * later reads that floor name.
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

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFloorSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFloorSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferHostelFloorActivity extends AppCompatActivity {
    /**
     * Application-wide object that carries the transfer selections (block, hostel type, floor)
     * between screens. It is read here to build requests and written when a floor is tapped.
     */
    AppController appController;
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_floor;
    /**
     * Null until a response succeeds, then replaced by a fresh list on each success. Its index i
     * holds the floor from JSON element i+1.
     */
    ArrayList<FillFloorSpinnerPOJO> array_room_floor;
    FillFloorSpinnerAdapter fillFloorSpinnerAdapter;
    /**
     * Shared by both request paths, but each request assigns a new map, so an earlier request
     * never sees later values.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_hostel_floor);
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_floor = (ListView) findViewById(R.id.listView_floor);

        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);

        // Closing with the back button writes nothing to AppController, so any floor chosen
        // earlier stays selected.
        ImageView ivback = (ImageView) findViewById(R.id.btn_back);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Registered whether or not a block id exists. When none exists, only the search bar is
        // hidden.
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
                // getInt falls back to 0 when the login key is missing, so the service then
                // receives the string "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("hostelblockId", appController.getTransferBlockId());
                params.put("hosteltypeId", appController.getSelected_hostelId());
                // Sends the whole current text, not just the changed part. Clearing the box sends
                // "", the same searchKey as the initial load.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // A new request is created for every text change. Whichever callback runs replaces
                // the list and adapter with its own results.
                final PostCallWSTask post = new PostCallWSTask(TransferHostelFloorActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(response);
                            // Element 0 of this array is a status header (StatusCode,
                            // DisplayMessage). Only the elements after it describe floors.
                            JSONArray category = jsonRootObject.getJSONArray("HostelRoomInformation");
                            // The status is compared as a string, so a numeric 200 in the JSON
                            // would not match "200".
                            if (category.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_floor.setVisibility(View.VISIBLE);
                                array_room_floor = new ArrayList<>();
                                // Starts at 1 to skip the header. For example, an array of 4
                                // elements yields 3 floors, with JSON index 1 at list position 0.
                                for (int i = 1; i < category.length(); i++) {
                                    JSONObject jobject = category.getJSONObject(i);


                                    FillFloorSpinnerPOJO pojo = new FillFloorSpinnerPOJO();
                                    pojo.setFloorId(jobject.getString("FLOORID"));
                                    pojo.setFlorrName(jobject.getString("FLOORNAME"));
                                    array_room_floor.add(pojo);
                                }
                                // A new adapter is built over the new list rather than updating
                                // the old one, so the list view always shows array_room_floor's
                                // current contents.
                                fillFloorSpinnerAdapter = new FillFloorSpinnerAdapter(TransferHostelFloorActivity.this, array_room_floor);
                                listView_floor.setAdapter(fillFloorSpinnerAdapter);


                            } else {
                                // Unlike the failed initial load, this branch leaves the search
                                // bar visible, so the user can change the search text and try
                                // again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_floor.setVisibility(View.GONE);

                                String msg = category.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(TransferHostelFloorActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                post.execute("https://school-erp.example/services/ManageHostelRoomService.asmx/FillFloorList");
            }
        });
        // Floors are loaded only once a transfer block has been chosen on an earlier screen.
        if (appController.getTransferBlockId() != null) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hostelblockId", appController.getTransferBlockId());
            params.put("hosteltypeId", appController.getSelected_hostelId());
            params.put("searchKey", "");
            final PostCallWSTask post = new PostCallWSTask(TransferHostelFloorActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String response) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        JSONArray category = jsonRootObject.getJSONArray("HostelRoomInformation");
                        if (category.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_floor.setVisibility(View.VISIBLE);
                            // The search bar is shown only after the unfiltered load succeeds.
                            linear_search.setVisibility(View.VISIBLE);
                            array_room_floor = new ArrayList<>();
                            for (int i = 1; i < category.length(); i++) {
                                JSONObject jobject = category.getJSONObject(i);

                                FillFloorSpinnerPOJO pojo = new FillFloorSpinnerPOJO();
                                pojo.setFloorId(jobject.getString("FLOORID"));
                                pojo.setFlorrName(jobject.getString("FLOORNAME"));
                                array_room_floor.add(pojo);
                            }
                            fillFloorSpinnerAdapter = new FillFloorSpinnerAdapter(TransferHostelFloorActivity.this, array_room_floor);
                            listView_floor.setAdapter(fillFloorSpinnerAdapter);


                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_floor.setVisibility(View.GONE);
                            // A failed unfiltered load hides the search bar, since there is
                            // nothing to filter.
                            linear_search.setVisibility(View.GONE);
                            String msg = category.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(TransferHostelFloorActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            post.execute("https://school-erp.example/services/ManageHostelRoomService.asmx/FillFloorList");
        } else {
            // No request is sent, so the list stays empty and only the hint toast appears.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(this, "First Select Transfer Block", Toast.LENGTH_SHORT).show();

        }
        listView_floor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes array_room_floor, the same list the current adapter was built
                // from, so the stored id matches the tapped row.
                appController.setTransferFloorId(array_room_floor.get(position).getFloorId());
                appController.setTransferFloorName(array_room_floor.get(position).getFlorrName());
                // Closing returns to the caller with the floor id and name now in AppController.
                finish();
            }
        });
    }
}
