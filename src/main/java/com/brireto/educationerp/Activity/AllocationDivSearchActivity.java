/*
 * Lets the user pick a class division for the academic year, batch and section already stored in
 * the shared AppController, and returns the choice through that same AppController. On creation it
 * posts one request with an empty search key, but only when all three of those ids are non-null;
 * otherwise it only shows a prompt. Every edit of the search box posts the same request again with
 * the typed text as the key. Both responses refill array_div_list and the list adapter, and a tap
 * on a row writes that division's id and name back to AppController and closes the screen, so the
 * calling screen reads the result from there.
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllocationDivSearchActivity extends AppCompatActivity {
    /**
     * Application-wide object that carries in the academic year, batch and section ids chosen on
     * earlier screens, and carries out the division picked here.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    TextView no_data;
    ListView listView_div_list;
    /**
     * Rows of the latest 200 response, in list order; replaced on every success and read by the
     * item click handler, so position i here matches list position i.
     */
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    /**
     * Request body of the most recent call; rebuilt from scratch before each request rather than
     * edited in place.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_div_search);
        Typeface fonts_title = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity and branch ids are read from this preference file as ints; a missing key falls
        // back to 0 and is sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();
        Typeface fontBasic = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(fonts_title);
        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(fonts_title);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        listView_div_list = (ListView) findViewById(R.id.listView_div_list);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, deletions included, so each keystroke sends its own
                // request; clearing the box sends an empty key with the same parameters as the
                // first load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getAllocationDivAcademicId());
                params.put("batchId", appController.getAllocationDivBatchId());
                params.put("sectionId", appController.getAllocationDivSectionID());
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask postCallWSTask = new PostCallWSTask(AllocationDivSearchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {


                            JSONObject obj = new JSONObject(jsonFromNet);
                            // Element 0 of ClassDivisionInformation is a status record, not a
                            // division; the division rows follow from index 1.
                            JSONArray jsonarr = obj.getJSONArray("ClassDivisionInformation");
                            JSONObject status_obj = jsonarr.getJSONObject(0);
                            // The status is compared as the string "200"; any other value is
                            // treated as no data.
                            if (status_obj.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);

                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();
                                // Starts at 1 to skip the status record: an array of length 3
                                // yields two divisions, at list positions 0 and 1, taken from JSON
                                // indexes 1 and 2.
                                for (int i = 1; i < jsonarr.length(); i++) {
                                    JSONObject obj_array = jsonarr.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(obj_array.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(obj_array.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(obj_array.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                // A new adapter is built for each response instead of updating the
                                // old one, so the list shows exactly the latest result.
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(AllocationDivSearchActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                // Unlike the first load, a failed search leaves linear_Search
                                // visible so the key can still be changed.
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // The toast text is the server's DisplayMessage from the status
                                // record.
                                String msg = obj.getJSONArray("ClassDivisionInformation").getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(AllocationDivSearchActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse error, such as a missing key, is only logged; the views
                            // and the current list stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute("https://erp-services.example/services/ClassDivisionService.asmx/FillDivisionList");
            }
        });

        // The first load needs all three earlier selections; if any of the ids is null, the prompt
        // below is shown instead.
        if (appController.getAllocationDivAcademicId() != null && appController.getAllocationDivBatchId() != null && appController.getAllocationDivSectionID() != null) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId", appController.getAllocationDivAcademicId());
            params.put("batchId", appController.getAllocationDivBatchId());
            params.put("sectionId", appController.getAllocationDivSectionID());
            // The first load sends no search text.
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {


                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray jsonarr = obj.getJSONArray("ClassDivisionInformation");
                        JSONObject status_obj = jsonarr.getJSONObject(0);
                        if (status_obj.getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_div_list.setVisibility(View.VISIBLE);
                            // The search bar is shown only when the first load succeeds and is
                            // hidden when it fails, so search is offered only when divisions came
                            // back.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();
                            for (int i = 1; i < jsonarr.length(); i++) {
                                JSONObject obj_array = jsonarr.getJSONObject(i);
                                AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                allocationDivSpinnerPOJO.setDivID(obj_array.getString("DIVISIONID"));
                                allocationDivSpinnerPOJO.setDivName(obj_array.getString("DIVISIONNAME"));
                                allocationDivSpinnerPOJO.setDivAlias(obj_array.getString("DIVISIONALIAS"));
                                array_div_list.add(allocationDivSpinnerPOJO);
                            }
                            allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(AllocationDivSearchActivity.this, array_div_list);
                            listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_div_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String msg = obj.getJSONArray("ClassDivisionInformation").getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(AllocationDivSearchActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://erp-services.example/services/ClassDivisionService.asmx/FillDivisionList");
        } else {
            // No request is made on this path, and the list starts without an adapter.
            Toast.makeText(this, "First select previous fields", Toast.LENGTH_SHORT).show();
        }
        // Item position i indexes array_div_list directly, which matches because the current
        // adapter was built from that same list.
        listView_div_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the chosen id and name into AppController before finishing; the previous
                // screen picks them up from there.
                appController.setAlloctionDivSelectionID(array_div_list.get(i).getDivID());
                appController.setAllocationDivSelectionName(array_div_list.get(i).getDivName());
                finish();
            }
        });

    }
}
