/*
 * Lists the employees for the batch, section and subject chosen on the create form, read from
 * AppController, and lets the user tick any number of them. A POST call in onCreate fills the
 * list. Employees already in AppController's create-moderator id list start ticked. Row taps and
 * the select-all box each keep two parallel lists of ids and full names and hand both to
 * AppController after every change. Back and done both just finish(), because nothing is held only
 * on this screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.CreateModeratorEmployeeAdapter;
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
 * Screen for choosing several moderator employees of the subject chosen on the create
 * moderator-affiliation form. Like the division picker, every toggle is written straight into
 * AppController, so done only needs to finish().
 */
public class MultiEmployeeCheckActivity extends AppCompatActivity {
    RecyclerView recycler_employee_list;
    LinearLayout done_btn_employee, ll_selectall;
    CheckBox checkbox_selectAll;
    /**
     * Null until a successful response; the select-all listener returns early in that case,
     * because the box can be toggled before loading ends.
     */
    ArrayList<EmployeeListPOJO> array_employee_list;
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView no_data;
    /**
     * Filled in step with collection_employee_name: ticks add an id and its name together, and
     * unticks remove both by value.
     */
    ArrayList<String> collection_employee = new ArrayList<>();
    ArrayList<String> collection_employee_name = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_employee_check);
        Typeface font_bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        no_data = (TextView) findViewById(R.id.no_data);
        checkbox_selectAll = (CheckBox) findViewById(R.id.checkbox_selectAll);
        ll_selectall = (LinearLayout) findViewById(R.id.ll_selectall);
        recycler_employee_list = (RecyclerView) findViewById(R.id.recycler_employee_list);
        recycler_employee_list.setLayoutManager(new LinearLayoutManager(MultiEmployeeCheckActivity.this, LinearLayoutManager.VERTICAL, false));
        done_btn_employee = (LinearLayout) findViewById(R.id.done_btn_employee);
        no_data.setTypeface(font_bold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        checkbox_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (array_employee_list == null) {
                    return;
                }
                // Rebuilt instead of patched, so checking gives every loaded employee once and
                // unchecking leaves both lists empty, whatever was tapped before.
                collection_employee = new ArrayList<>();
                collection_employee_name = new ArrayList<>();
                for (int i = 0; i < array_employee_list.size(); i++) {
                    array_employee_list.get(i).setSelected(b);
                    if (b) {
                        collection_employee.add(array_employee_list.get(i).getEmployeeId());
                        collection_employee_name.add(array_employee_list.get(i).getEmployeeFullName());
                    }
                }
                // Both lists are handed to AppController after every select-all change, which is
                // why done needs no save step.
                appController.setCreate_moderator_EmployeeData(collection_employee);
                appController.setCreate_moderator_EmployeeName(collection_employee_name);
                // A new adapter makes every row redraw from its updated selected flag.
                recycler_employee_list.setAdapter(new CreateModeratorEmployeeAdapter(MultiEmployeeCheckActivity.this, array_employee_list));
            }
        });

        recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(MultiEmployeeCheckActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // A tap flips the row and stores both lists at once.
                if (array_employee_list.get(position).isSelected()) {
                    // remove(Object) drops the first entry equal to this id, the one added when
                    // the row was ticked.
                    collection_employee.remove(array_employee_list.get(position).getEmployeeId());
                    collection_employee_name.remove(array_employee_list.get(position).getEmployeeFullName());
                    array_employee_list.get(position).setSelected(false);
                } else {
                    collection_employee.add(array_employee_list.get(position).getEmployeeId());
                    collection_employee_name.add(array_employee_list.get(position).getEmployeeFullName());
                    array_employee_list.get(position).setSelected(true);
                }
                appController.setCreate_moderator_EmployeeData(collection_employee);
                appController.setCreate_moderator_EmployeeName(collection_employee_name);
                recycler_employee_list.setAdapter(new CreateModeratorEmployeeAdapter(MultiEmployeeCheckActivity.this, array_employee_list));
            }
        }));

        done_btn_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        params = new HashMap<>();
        // Entity and branch come from the login preferences and default to 0 when missing; all
        // values are sent as strings.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
        params.put("sectionId", appController.getCreate_moderator_SectionSpinnerID());
        params.put("subjectId", appController.getCreate_moderator_SubjectID());
        new PostCallWSTask(MultiEmployeeCheckActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 carries only StatusCode and DisplayMessage, and employees start at
                    // index 1. For example, an array of length 3 yields two employees.
                    JSONArray data = new JSONObject(jsonFromNet).getJSONArray("QuestionCategoryInformation");
                    if (data.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        recycler_employee_list.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<>();
                        // Starts at 1 to skip the status element.
                        for (int i = 1; i < data.length(); i++) {
                            EmployeeListPOJO pojo = new EmployeeListPOJO();
                            pojo.setEmployeeId(data.getJSONObject(i).getString("EMPLOYEEID"));
                            pojo.setEmployeeFullName(data.getJSONObject(i).getString("FULLNAME"));
                            array_employee_list.add(pojo);
                        }
                        // The form shows "All Selected" when the chosen count equals this size.
                        appController.setCreateModeratorEmployeeSize(array_employee_list.size());
                        // Employees chosen on an earlier visit start ticked.
                        ArrayList<String> saved = appController.getCreate_moderator_EmployeeData();
                        for (int i = 0; i < array_employee_list.size(); i++) {
                            // On a first visit the stored list is null and nothing starts ticked.
                            // Saved ids that match no loaded employee are simply not shown.
                            if (saved != null && saved.contains(array_employee_list.get(i).getEmployeeId())) {
                                collection_employee.add(array_employee_list.get(i).getEmployeeId());
                                collection_employee_name.add(array_employee_list.get(i).getEmployeeFullName());
                                array_employee_list.get(i).setSelected(true);
                            }
                        }
                        // The restored ticks are not written back here, so AppController keeps its
                        // earlier list until the first toggle.
                        recycler_employee_list.setAdapter(new CreateModeratorEmployeeAdapter(MultiEmployeeCheckActivity.this, array_employee_list));
                    } else {
                        ll_selectall.setVisibility(View.GONE);
                        // Done is hidden with the list, so on failure the user leaves through
                        // back.
                        done_btn_employee.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        recycler_employee_list.setVisibility(View.GONE);
                        String DisplayMessage = data.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(MultiEmployeeCheckActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // JSON or key errors are only logged, and the views keep their current
                    // visibility.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-services.example/services/QuestionCategoryService.asmx/GetEmployeeListBySubjectId");
    }
}
