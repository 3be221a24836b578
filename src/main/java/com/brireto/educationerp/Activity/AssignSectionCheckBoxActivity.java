/*
 * Lets the user tick any number of employees for a section allocation and hands the ticks back
 * through AppController instead of an activity result. onCreate binds the views and wires back,
 * select-all, row taps, search and done. It loads the list only when AppController already holds a
 * section id. getEmployeeList posts the login's entity and branch with the allocation's year,
 * batch, section and search key, then rebuilds the rows and the adapter from the reply. Every
 * change of a tick rewrites collection_Employee_ID and collection_NAme together and pushes both
 * lists at once, so the assign screen always sees the latest selection.
 */
package com.brireto.educationerp.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.UnAssignedSectionEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.UnAssignedSectionEmployeeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-select picker of the employees not yet assigned to the section chosen for section
 * allocation. Ticked ids and names are kept in two parallel lists and handed to AppController
 * after every change; the assign screen reads them in onResume.
 */
public class AssignSectionCheckBoxActivity extends AppCompatActivity {
    /**
     * Application object that supplies the year, batch and section for the request and receives
     * the picked ids, names and total count.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body of the latest load; getEmployeeList replaces it on every call.
     */
    Map<String, String> params;
    EditText edt_search_by_name;
    LinearLayout linear_Search, ll_selectall, done_btn;
    TextView no_data;
    CheckBox CheckBox_All;
    RecyclerView recycler_employee_list;
    /**
     * Rows of the latest reply only. It is replaced on every load, so after a search it holds just
     * the matching employees, and row positions index into it.
     */
    ArrayList<UnAssignedSectionEmployeePOJO> array_employee_list;
    UnAssignedSectionEmployeeAdapter unAssignedSectionEmployeeAdapter;
    /**
     * Ids ticked across all searches. Every add or remove here is paired with one on
     * collection_NAme, so an employee's id and name are added at the same index of the two lists.
     */
    ArrayList<String> collection_Employee_ID = new ArrayList<String>();
    /**
     * Names of the ticked employees, changed in the same steps as collection_Employee_ID.
     */
    ArrayList<String> collection_NAme = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qcemployee_list);

        // One typeface, loaded once and applied to the title, the button title, the search field
        // and the empty-list text.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Entity and branch ids for the request are read from these preferences; a missing key
        // gives 0.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        no_data = (TextView) findViewById(R.id.no_data);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        recycler_employee_list = (RecyclerView) findViewById(R.id.recycler_employee_list);
        CheckBox_All = (CheckBox) findViewById(R.id.CheckBox_All);
        ll_selectall = (LinearLayout) findViewById(R.id.ll_selectall);
        ((TextView) findViewById(R.id.title)).setTypeface(tf);
        ((TextView) findViewById(R.id.btn_title)).setTypeface(tf);
        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);

        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Select-all acts only on the rows currently listed. With a search active it ticks or
        // clears just the matches and leaves earlier picks from other searches untouched.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < array_employee_list.size(); i++) {
                    // The contains check stops a repeated select-all from adding an id twice; for
                    // example, with A already ticked and rows A and B listed, ticking all adds
                    // only B.
                    if (b && !collection_Employee_ID.contains(array_employee_list.get(i).getEmployeeId())) {
                        collection_Employee_ID.add(array_employee_list.get(i).getEmployeeId());
                        collection_NAme.add(array_employee_list.get(i).getEmployeeFullName());
                    } else if (!b) {
                        // Unticking removes each listed row's id and name; picks that are not in
                        // the current list stay.
                        collection_Employee_ID.remove(array_employee_list.get(i).getEmployeeId());
                        collection_NAme.remove(array_employee_list.get(i).getEmployeeFullName());
                    }
                    // The row flag is set to the box state whether or not the lists changed, so
                    // every listed row shows the same tick.
                    array_employee_list.get(i).setSelected(b);
                }
                // Every row's flag may have changed, so all rows are redrawn.
                unAssignedSectionEmployeeAdapter.notifyDataSetChanged();
                // Both lists are pushed after each select-all, so AppController never lags behind
                // the screen.
                appController.setEmployeeSectionAllocation(collection_Employee_ID);
                appController.setEmployeeNameSectionAllocation(collection_NAme);
            }
        });

        recycler_employee_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A tap on a row toggles that employee's tick.
        recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // The row's flag, not membership in the lists, decides whether this tap adds or
                // removes.
                if (array_employee_list.get(position).isSelected()) {
                    array_employee_list.get(position).setSelected(false);
                    collection_Employee_ID.remove(array_employee_list.get(position).getEmployeeId());
                    collection_NAme.remove(array_employee_list.get(position).getEmployeeFullName());
                } else {
                    array_employee_list.get(position).setSelected(true);
                    collection_Employee_ID.add(array_employee_list.get(position).getEmployeeId());
                    collection_NAme.add(array_employee_list.get(position).getEmployeeFullName());
                }
                appController.setEmployeeSectionAllocation(collection_Employee_ID);
                appController.setEmployeeNameSectionAllocation(collection_NAme);
                // Only the tapped row changed, so only it is redrawn.
                unAssignedSectionEmployeeAdapter.notifyItemChanged(position);
            }
        }));

        // Every edit, clearing the box included, reloads from the server with the whole text as
        // the search key; an empty key brings back the full list.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getEmployeeList(edt_search_by_name.getText().toString());
            }
        });

        // Without a chosen section there is nothing to query, so search and done are hidden and a
        // prompt is shown instead of a load.
        if (appController.getSectinAllocationSectionID() != null) {
            getEmployeeList("");
        } else {
            linear_Search.setVisibility(View.GONE);
            done_btn.setVisibility(View.GONE);
            Toast.makeText(this, "Please Select Section", Toast.LENGTH_SHORT).show();
        }

        // Done only closes, because every change was already pushed to AppController.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lists the employees that can still be assigned to the section; employees ticked before a
     * search stay ticked in its results.
     */
    private void getEmployeeList(final String searchKey) {
        params = new HashMap<>();
        // Entity and branch come from the login preferences and default to 0; year, batch and
        // section come from AppController.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getSectionAllocationAcademicId());
        params.put("batchid", appController.getSectionAllocationBAtchID());
        params.put("sectionId", appController.getSectinAllocationSectionID());
        params.put("searchKey", searchKey);
        new PostCallWSTask(AssignSectionCheckBoxActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 of the reply array carries StatusCode and DisplayMessage, and
                    // employee rows start at index 1.
                    JSONArray jsonarray = new JSONObject(jsonFromNet).getJSONArray("SectionAllocationInformation");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_employee_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        done_btn.setVisibility(View.VISIBLE);

                        // The rows are rebuilt from scratch; a reply of 4 elements gives 3
                        // employees.
                        array_employee_list = new ArrayList<>();
                        for (int i = 1; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            UnAssignedSectionEmployeePOJO pojo = new UnAssignedSectionEmployeePOJO();
                            pojo.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                            pojo.setEmployeeFullName(jsonobject.getString("FULLNAME"));
                            // Ticks carry over between searches because each row's flag is derived
                            // from the stored ids and not from the previous rows.
                            pojo.setSelected(collection_Employee_ID.contains(jsonobject.getString("EMPLOYEEID")));
                            array_employee_list.add(pojo);
                        }
                        // The assign screen shows "All Selected" when the picked count equals this.
                        if (searchKey.isEmpty()) {
                            appController.setTotalEMployeeSize(array_employee_list.size());
                        }
                        // A new adapter is built for each load because the row list object is
                        // replaced; the old adapter would still hold the previous list.
                        unAssignedSectionEmployeeAdapter = new UnAssignedSectionEmployeeAdapter(AssignSectionCheckBoxActivity.this, array_employee_list);
                        recycler_employee_list.setAdapter(unAssignedSectionEmployeeAdapter);
                    } else {
                        // Any other status hides the list, select-all and done and shows the
                        // server's message. The search box stays visible so the user can change
                        // the key.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_employee_list.setVisibility(View.GONE);
                        ll_selectall.setVisibility(View.GONE);
                        done_btn.setVisibility(View.GONE);
                        String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(AssignSectionCheckBoxActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse or lacks a key ends here and leaves the screen
                    // as it was.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageSectionAllocationService.asmx/GetUnAssignedSectionEmployeeList");
    }
}
