/*
 * Lets the user choose the room to transfer a hostel student to. It uses the block and floor
 * already chosen, with the floor name read from AppController as TransferHostelFloorActivity
 * stores it. On creation, if a floor name is present, it posts entity, branch, block id and floor
 * name to the FillRoomList service and lists the returned rooms. Each edit to the search box
 * repeats the request with the typed text as searchKey. Tapping a room stores its id and name in
 * AppController and closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillRoomSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FillRoomSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferHostelRoomActivity extends AppCompatActivity {
    /**
     * Shared application object. It supplies the block id and floor name set by earlier screens
     * and receives the chosen room.
     */
    AppController appController;
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_room;
    /**
     * Null until a response succeeds, then replaced on each success. Its index i holds the room
     * from JSON element i+1.
     */
    ArrayList<FillRoomSpinnerPOJO> array_room;
    FillRoomSpinnerAdapter fillRoomSpinnerAdapter;
    /**
     * Each request assigns a new map here, so concurrent requests do not share parameter values.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_hostel_room);
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_room = (ListView) findViewById(R.id.listView_room);

        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);


        ImageView ivback = (ImageView) findViewById(R.id.btn_back);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves AppController untouched, so an earlier room choice remains.
                finish();

            }
        });
        // Attached even when no floor is selected. In that case the search bar is just hidden.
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
                // A missing login key makes getInt return 0, which is sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("hostelblockId", appController.getTransferBlockId());
                // Rooms are filtered by floor name, not floor id, and no hostel type is sent,
                // unlike the floor request.
                params.put("floorname", appController.getTransferFloorName());
                // The full current text is sent. An emptied box sends "", the same as the initial
                // load.
                params.put("searchKey", edt_search_by_name.getText().toString());
                final PostCallWSTask post = new PostCallWSTask(TransferHostelRoomActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(response);
                            // The room list comes under "HostelStudentInformation". Element 0 is
                            // the status header holding StatusCode and DisplayMessage.
                            JSONArray category = jsonRootObject.getJSONArray("HostelStudentInformation");
                            // String comparison: the header's StatusCode must be the text "200".
                            if (category.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_room.setVisibility(View.VISIBLE);
                                array_room = new ArrayList<>();
                                // Skips the header at index 0. A response of 5 elements gives 4
                                // rooms, with list position 0 taken from JSON index 1.
                                for (int i = 1; i < category.length(); i++) {
                                    JSONObject jobject = category.getJSONObject(i);


                                    FillRoomSpinnerPOJO pojo = new FillRoomSpinnerPOJO();
                                    pojo.setHostelRoomId(jobject.getString("HOSTELROOMID"));
                                    pojo.setRoomName(jobject.getString("ROOMNAME"));
                                    array_room.add(pojo);
                                }
                                // Rebuilding the adapter over the new list keeps the visible rows
                                // and array_room in step, which the item click relies on.
                                fillRoomSpinnerAdapter = new FillRoomSpinnerAdapter(TransferHostelRoomActivity.this, array_room);
                                listView_room.setAdapter(fillRoomSpinnerAdapter);


                            } else {
                                // The search bar stays visible here so the user can change the
                                // filter. Only the unfiltered load hides it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_room.setVisibility(View.GONE);

                                String msg = category.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(TransferHostelRoomActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                post.execute("https://school-erp.example/services/ManageHostelStudentService.asmx/FillRoomList");
            }
        });
        // The floor name, not the block id, gates the load. Without a floor chosen in
        // TransferHostelFloorActivity no request is made.
        if (appController.getTransferFloorName() != null) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hostelblockId", appController.getTransferBlockId());
            params.put("floorname", appController.getTransferFloorName());
            params.put("searchKey", "");
            // Logs the four id values being sent, under the tag "param ".
            Log.e("param ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) + " ** " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)) + " *** " + appController.getTransferBlockId() + " ****" + appController.getTransferFloorName());
            final PostCallWSTask post = new PostCallWSTask(TransferHostelRoomActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String response) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        Log.e("response ",jsonRootObject.toString());
                        JSONArray category = jsonRootObject.getJSONArray("HostelStudentInformation");
                        if (category.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_room.setVisibility(View.VISIBLE);
                            // The search bar appears only after the unfiltered room list loads
                            // successfully.
                            linear_search.setVisibility(View.VISIBLE);
                            array_room = new ArrayList<>();
                            for (int i = 1; i < category.length(); i++) {
                                JSONObject jobject = category.getJSONObject(i);

                                FillRoomSpinnerPOJO pojo = new FillRoomSpinnerPOJO();
                                pojo.setHostelRoomId(jobject.getString("HOSTELROOMID"));
                                pojo.setRoomName(jobject.getString("ROOMNAME"));
                                array_room.add(pojo);
                            }
                            fillRoomSpinnerAdapter = new FillRoomSpinnerAdapter(TransferHostelRoomActivity.this, array_room);
                            listView_room.setAdapter(fillRoomSpinnerAdapter);


                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_room.setVisibility(View.GONE);
                            // With no rooms from the unfiltered load, the search bar is hidden as
                            // well as the list.
                            linear_search.setVisibility(View.GONE);
                            String msg = category.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(TransferHostelRoomActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            post.execute("https://school-erp.example/services/ManageHostelStudentService.asmx/FillRoomList");
        } else {
            // No floor chosen: nothing is requested and the list remains empty.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(this, "First Select Floor", Toast.LENGTH_SHORT).show();

        }
        listView_room.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps directly into array_room, because the adapter was built from that
                // same list.
                appController.setTransferRoomId(array_room.get(position).getHostelRoomId());
                appController.setTransferRoomName(array_room.get(position).getRoomName());
                // Returns to the caller with the room id and name now available from
                // AppController.
                finish();
            }
        });
    }
}
