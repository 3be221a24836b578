/*
 * Lists the hostel blocks of a hostel type chosen earlier, lets the user filter them by name, and
 * stores the picked block's ID and name in the shared AppController before closing. The
 * hostel-type ID is read from AppController. onCreate sends the initial unfiltered request only
 * when that ID is set; otherwise a toast asks for a hostel first. Each edit of the search box
 * sends a new request with the typed text, and every successful reply replaces array_hostel_block
 * and the adapter together. The click handler reads array_hostel_block by position, so it relies
 * on that list matching the rows shown.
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

public class HostelBLockListActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Search row, made visible only after the initial request succeeds and hidden again if that
     * request fails.
     */
    LinearLayout linear_search;
    TextView no_data;
    /**
     * Replaced on each successful reply and null until the first one arrives.
     */
    ArrayList<FillHostelBlockSpinnerPOJO> array_hostel_block;
    /**
     * Rebuilt before each request, so a map already passed to an earlier task keeps its own
     * values.
     */
    Map<String, String> params;
    FillHostelBlockSpinnerAdapter fillHostelBlockSpinnerAdapter;
    ListView listView_hostel_block;
    EditText edt_search_by_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_block_list);

        Typeface typefaceSemibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Entity and branch IDs come from here; a missing key is read as 0 and sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_hostel_block=(ListView)findViewById(R.id.listView_hostel_block);

	    edt_search_by_name.setTypeface(typefaceSemibold);
        no_data.setTypeface(typefaceSemibold);

        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);

        // Closes the screen without storing a block.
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

                    // Every edit builds a fresh map and request, so deleting the last character
                    // sends an empty searchKey, the same as the initial load.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // The hostel-type ID is read again at each edit, so it reflects the value
                    // AppController holds at that moment.
                    params.put("hosteltypeId",appController.getCreateRoomHostelSpinnerId());
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    // The listener gets the response text; parse failures are caught and printed,
                    // leaving the current list unchanged.
                    PostCallWSTask task = new PostCallWSTask(HostelBLockListActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {
                                JSONObject jObject = new JSONObject(jsonFromNet);
                                // The array under this key starts with a status record, followed
                                // by one record per block.
                                JSONArray jarray = jObject.getJSONArray("HostelRoomInformation");

                                JSONObject jsonObject = jarray.getJSONObject(0);
                                String status_code = jsonObject.getString("StatusCode");
                                // Only the exact text "200" counts as success; any other status
                                // shows the server's DisplayMessage.
                                if (status_code.equals("200")) {

                                    no_data.setVisibility(View.GONE);
                                    listView_hostel_block.setVisibility(View.VISIBLE);

                                    // With an array of length 4 the loop below adds entries 1 to 3
                                    // as list positions 0 to 2; a status-only array gives an empty
                                    // list.
                                    array_hostel_block = new ArrayList<FillHostelBlockSpinnerPOJO>();

                                    for (int i = 1; i < jarray.length(); i++) {// entry 0 holds the status
                                        JSONObject jObject1 = jarray.getJSONObject(i);
                                        FillHostelBlockSpinnerPOJO filHosBlockSpnpojo = new FillHostelBlockSpinnerPOJO();

                                        filHosBlockSpnpojo.setHostelBlockId(jObject1.getString("HOSTELBLOCKID"));
                                        filHosBlockSpnpojo.setHostelBlockName(jObject1.getString("BLOCKNAME"));


                                        array_hostel_block.add(filHosBlockSpnpojo);
                                    }
                                    fillHostelBlockSpinnerAdapter = new FillHostelBlockSpinnerAdapter(HostelBLockListActivity.this, array_hostel_block);
                                    listView_hostel_block.setAdapter(fillHostelBlockSpinnerAdapter);
                                } else {
                                    // A failed search keeps the search row visible, unlike a
                                    // failed initial load, so the filter can be edited again.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_hostel_block.setVisibility(View.GONE);
                                    String error_msg = jsonObject.getString("DisplayMessage");
                                    Toast.makeText(HostelBLockListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    task.execute("https://erp.example/services/ManageHostelRoomService.asmx/FillHostelBlockList");
            }
        });

        // Without a selected hostel type no request is sent, so the list and search row keep the
        // visibility the layout gives them and array_hostel_block stays null.
        if (appController.getCreateRoomHostelSpinnerId() != null) {/*Call REST Service*/

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hosteltypeId",appController.getCreateRoomHostelSpinnerId());
            // Empty searchKey, the same value a cleared search box sends.
            params.put("searchKey","");

            PostCallWSTask task = new PostCallWSTask(HostelBLockListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jObject = new JSONObject(jsonFromNet);
                        JSONArray jarray = jObject.getJSONArray("HostelRoomInformation");

                        JSONObject jsonObject = jarray.getJSONObject(0);
                        String status_code = jsonObject.getString("StatusCode");
                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_hostel_block.setVisibility(View.VISIBLE);
                            // The search row is shown only once this first load succeeds.
                            linear_search.setVisibility(View.VISIBLE);

                            array_hostel_block = new ArrayList<FillHostelBlockSpinnerPOJO>();

                            for (int i = 1; i < jarray.length(); i++) {// entry 0 holds the status
                                JSONObject jObject1 = jarray.getJSONObject(i);
                                FillHostelBlockSpinnerPOJO filHosBlockSpnpojo = new FillHostelBlockSpinnerPOJO();

                                filHosBlockSpnpojo.setHostelBlockId(jObject1.getString("HOSTELBLOCKID"));
                                filHosBlockSpnpojo.setHostelBlockName(jObject1.getString("BLOCKNAME"));


                                array_hostel_block.add(filHosBlockSpnpojo);
                            }
                            fillHostelBlockSpinnerAdapter = new FillHostelBlockSpinnerAdapter(HostelBLockListActivity.this, array_hostel_block);
                            listView_hostel_block.setAdapter(fillHostelBlockSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_hostel_block.setVisibility(View.GONE);
                            // A failed initial load hides the search row too, leaving only the
                            // no-data message.
                            linear_search.setVisibility(View.GONE);
                            String error_msg = jsonObject.getString("DisplayMessage");
                            Toast.makeText(HostelBLockListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://erp.example/services/ManageHostelRoomService.asmx/FillHostelBlockList");
        }else {
            Toast.makeText(this, "First Select Hostel", Toast.LENGTH_SHORT).show();
        }

        // The tapped position indexes array_hostel_block directly, which lines up with the adapter
        // because both come from the same parsed list.
        listView_hostel_block.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen block is written to AppController before finish() closes the screen.
                appController.setCreateRoomBlockSpinnerId(array_hostel_block.get(position).getHostelBlockId());
                appController.setCreateRoomBlockSoinnerName(array_hostel_block.get(position).getHostelBlockName());
                finish();
            }
        });

    }

}
