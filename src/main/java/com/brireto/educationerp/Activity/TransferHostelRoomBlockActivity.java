/*
 * Shows a searchable list of the blocks in the hostel already chosen in AppController, loaded from
 * a web service, and hands the tapped block back through AppController before closing. On create
 * it posts the login entity and branch ids from shared preferences, the hostel id and an empty
 * search key. After that, each edit in the search box posts the same request with the typed text
 * as the key. Both responses use one format: element 0 of the HostelStudentInformation array
 * carries StatusCode and DisplayMessage, and each later element is one block row. Each successful
 * response rebuilds array_hostel_block and the adapter together, and the click handler reads the
 * tapped row from that list.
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

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelBlockSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelBlockSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferHostelRoomBlockActivity extends AppCompatActivity {

    /**
     * Preferences file named "EducationERP". The login entity and branch ids are read from it as
     * ints, and a missing key becomes the string "0" in the request.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application-wide object shared between screens. It supplies the selected hostel id and
     * receives the chosen block's id and name.
     */
    AppController appController;
    EditText edt_search_by_name;
    LinearLayout linear_search;
    TextView no_data;
    ListView listView_block_list;
    /**
     * Rows from the most recently delivered successful response. The adapter is built over this
     * same list, so a list position in the click handler maps directly to an index here.
     */
    ArrayList<FillHostelBlockSpinnerPOJO> array_hostel_block;
    FillHostelBlockSpinnerAdapter fillHostelBlockSpinnerAdapter;
    /**
     * Shared by the initial load and the search watcher; each of them assigns a new map before
     * filling it.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_hostel_room_block);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_block_list = (ListView) findViewById(R.id.listView_block_list);


        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        // Only afterTextChanged does any work; the other two callbacks are empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends its own request, so typing "AB" posts searchKey "A" and then
                // "AB". Each successful reply replaces the list on screen.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("hostelId", appController.getSelected_hostelId());
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask hostelBlockListTask = new PostCallWSTask(TransferHostelRoomBlockActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = obj.getJSONArray("HostelStudentInformation");

                            // Row 0 is a status header compared as the string "200". If the array
                            // is empty, getJSONObject(0) throws, the catch below handles it, and
                            // the screen keeps its previous state.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_block_list.setVisibility(View.VISIBLE);

                                array_hostel_block = new ArrayList<FillHostelBlockSpinnerPOJO>();

                                // Starts at 1 to skip the header row, so a 4-element array yields
                                // 3 blocks.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj1 = jsonArray.getJSONObject(i);
                                    FillHostelBlockSpinnerPOJO fillHostelBlockSpinnerPOJO = new FillHostelBlockSpinnerPOJO();
                                    fillHostelBlockSpinnerPOJO.setHostelBlockId(obj1.getString("HOSTELBLOCKID"));
                                    fillHostelBlockSpinnerPOJO.setHostelBlockName(obj1.getString("BLOCKNAME"));
                                    array_hostel_block.add(fillHostelBlockSpinnerPOJO);
                                }
                                fillHostelBlockSpinnerAdapter = new FillHostelBlockSpinnerAdapter(TransferHostelRoomBlockActivity.this, array_hostel_block);
                                listView_block_list.setAdapter(fillHostelBlockSpinnerAdapter);

                            } else {
                                // linear_search is not hidden in this branch, so the search box
                                // stays on screen after a search that returns no blocks.
                                no_data.setVisibility(View.VISIBLE);
                                listView_block_list.setVisibility(View.GONE);
                                String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(TransferHostelRoomBlockActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A missing key or malformed body is only printed, and the visible
                            // list is left as it was.
                            e.printStackTrace();
                        }
                    }
                });
                // Posts to the same block-list endpoint that the initial load uses.
                hostelBlockListTask.execute("https://campus-portal.example/services/ManageHostelStudentService.asmx/FillHostelBlockList");
            }
        });


        // Initial load, run once per onCreate with an empty search key.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelId", appController.getSelected_hostelId());
        params.put("searchKey", "");

        PostCallWSTask hostelBlockListTask = new PostCallWSTask(TransferHostelRoomBlockActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // Logs the whole parsed response before it is read.
                    Log.e(" REsponse  ", obj.toString());
                    JSONArray jsonArray = obj.getJSONArray("HostelStudentInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_block_list.setVisibility(View.VISIBLE);
                        // This is the only place the search row is shown. It is hidden again on a
                        // non-200 initial reply, so the search box only appears once the first
                        // load succeeds.
                        linear_search.setVisibility(View.VISIBLE);

                        array_hostel_block = new ArrayList<FillHostelBlockSpinnerPOJO>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject obj1 = jsonArray.getJSONObject(i);
                            FillHostelBlockSpinnerPOJO fillHostelBlockSpinnerPOJO = new FillHostelBlockSpinnerPOJO();
                            fillHostelBlockSpinnerPOJO.setHostelBlockId(obj1.getString("HOSTELBLOCKID"));
                            fillHostelBlockSpinnerPOJO.setHostelBlockName(obj1.getString("BLOCKNAME"));
                            array_hostel_block.add(fillHostelBlockSpinnerPOJO);
                        }
                        fillHostelBlockSpinnerAdapter = new FillHostelBlockSpinnerAdapter(TransferHostelRoomBlockActivity.this, array_hostel_block);
                        listView_block_list.setAdapter(fillHostelBlockSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_block_list.setVisibility(View.GONE);
                        // Hides the search row because the first load returned no blocks.
                        linear_search.setVisibility(View.GONE);
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(TransferHostelRoomBlockActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        hostelBlockListTask.execute("https://campus-portal.example/services/ManageHostelStudentService.asmx/FillHostelBlockList");


        // Saves the tapped block's id and name in AppController and closes the screen, so the
        // caller reads the choice from there when it resumes. The position indexes
        // array_hostel_block, which matches the adapter currently on the list.
        listView_block_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                appController.setTransferBlockId(array_hostel_block.get(position).getHostelBlockId());
                appController.setTransferBloackName(array_hostel_block.get(position).getHostelBlockName());
                finish();
            }
        });
    }
}
