/*
 * Picks the employees of a question category from the employees of its subject, with search,
 * select-all and a done button that will not close with no picks. onCreate loads only when
 * AppController holds batch, section and subject ids. getEmployeeList sends those ids with the
 * search key. On the first good reply it seeds the picks from the category's stored
 * comma-separated employee ids. On every reply each row's tick is derived from the picks. The
 * preselected flag makes the seeding a one-time step, so a later search cannot re-tick an employee
 * the user cleared.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.QuestionCategoryEmployeeAdapter;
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
 * Edit screen for choosing the employees of a question category. The employees the category
 * already has are ticked on the first load; picks are kept in two parallel lists, IDs and names,
 * and pushed to AppController after every change so the update screen reads the current
 * selection.
 */
public class EditQCEmployeeListActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    LinearLayout linear_Search, ll_selectall, done_btn;
    SharedPreferences sharedpreferences;
    TextView no_data;
    /**
     * Supplies the batch, section, subject and saved employee ids, and receives the picked ids,
     * names and list size.
     */
    AppController appController;
    /**
     * Request body of the latest load, replaced on every call.
     */
    Map<String, String> params;
    RecyclerView recycler_employee_list;
    /**
     * Rows of the latest reply, replaced on every load; row positions and select-all work on this
     * list.
     */
    ArrayList<EmployeeListPOJO> array_employee_list;
    QuestionCategoryEmployeeAdapter questionCategoryEmployeeAdapter;
    /**
     * Ids picked across all searches. Adds and removes are paired with collection_NAme, so an id
     * and its name enter the two lists at the same index.
     */
    ArrayList<String> collection_Employee_ID = new ArrayList<String>();
    /**
     * Names of the picked employees, changed in the same steps as collection_Employee_ID.
     */
    ArrayList<String> collection_NAme = new ArrayList<String>();
    CheckBox CheckBox_All;
    /**
     * Set on the first good reply so the saved employees are seeded once per screen instance.
     */
    boolean preselected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qcemployee_list);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Entity and branch ids for the request are read from these preferences and default to 0.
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

        // Select-all acts only on the listed rows, so with a search active it changes just the
        // matches and leaves other picks alone.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < array_employee_list.size(); i++) {
                    // The contains check keeps a repeated select-all, or an employee already
                    // seeded, from being added twice.
                    if (b && !collection_Employee_ID.contains(array_employee_list.get(i).getEmployeeId())) {
                        collection_Employee_ID.add(array_employee_list.get(i).getEmployeeId());
                        collection_NAme.add(array_employee_list.get(i).getEmployeeFullName());
                    } else if (!b) {
                        // Unticking removes the listed rows' ids and names; picks outside the
                        // current list stay.
                        collection_Employee_ID.remove(array_employee_list.get(i).getEmployeeId());
                        collection_NAme.remove(array_employee_list.get(i).getEmployeeFullName());
                    }
                    array_employee_list.get(i).setSelected(b);
                }
                // All rows may have changed, so the whole list is redrawn before the picks are
                // pushed.
                questionCategoryEmployeeAdapter.notifyDataSetChanged();
                appController.setUpdateQc_EmployeeId(collection_Employee_ID);
                appController.setUpdateQc_EmployeeName(collection_NAme);
            }
        });

        recycler_employee_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A tap on a row toggles that employee's pick and pushes both lists at once.
        recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // The row's flag, which the loader set from the picks, decides whether this tap
                // adds or removes.
                if (array_employee_list.get(position).isSelected()) {
                    array_employee_list.get(position).setSelected(false);
                    collection_Employee_ID.remove(array_employee_list.get(position).getEmployeeId());
                    collection_NAme.remove(array_employee_list.get(position).getEmployeeFullName());
                } else {
                    array_employee_list.get(position).setSelected(true);
                    collection_Employee_ID.add(array_employee_list.get(position).getEmployeeId());
                    collection_NAme.add(array_employee_list.get(position).getEmployeeFullName());
                }
                appController.setUpdateQc_EmployeeId(collection_Employee_ID);
                appController.setUpdateQc_EmployeeName(collection_NAme);
                // Only the tapped row changed, so only it is redrawn.
                questionCategoryEmployeeAdapter.notifyItemChanged(position);
            }
        }));

        // Each edit reloads from the server with the full text as the search key; clearing the box
        // reloads every employee of the subject.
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

        // The request needs all three ids. If any is null, search, done and select-all are hidden
        // and a prompt is shown instead of a load.
        if (appController.getUpdateQcBatchID() != null && appController.getUpdateQcSectionId() != null && appController.getUpdateQcSubjectId() != null) {
            getEmployeeList("");
        } else {
            linear_Search.setVisibility(View.GONE);
            done_btn.setVisibility(View.GONE);
            ll_selectall.setVisibility(View.GONE);
            Toast.makeText(this, "First Fill All Above Fields", Toast.LENGTH_SHORT).show();
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done reads the picks back from AppController. Null or an empty list keeps the
                // screen open with a prompt, while the back arrow leaves without this check.
                if (appController.getUpdateQc_EmployeeId() == null || appController.getUpdateQc_EmployeeId().size() == 0) {
                    Toast.makeText(EditQCEmployeeListActivity.this, "Select at lease one Employee", Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Lists the employees of the category's subject. On the first successful load the employees
     * the category was saved with (ids from the loaded category) are ticked; later loads keep the
     * current picks ticked.
     */
    private void getEmployeeList(String searchKey) {
        // Entity and branch come from the login preferences; batch, section and subject come from
        // the category being edited.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getUpdateQcBatchID());
        params.put("sectionId", appController.getUpdateQcSectionId());
        params.put("subjectId", appController.getUpdateQcSubjectId());
        params.put("searchKey", searchKey);
        new PostCallWSTask(EditQCEmployeeListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // Element 0 carries StatusCode and DisplayMessage, and employees start at
                    // index 1.
                    JSONArray jarry = new JSONObject(result).getJSONArray("QuestionCategoryInformation");
                    if (jarry.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        done_btn.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        recycler_employee_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);

                        array_employee_list = new ArrayList<>();
                        for (int i = 1; i < jarry.length(); i++) {
                            JSONObject object = jarry.getJSONObject(i);
                            EmployeeListPOJO pojo = new EmployeeListPOJO();
                            pojo.setEmployeeId(object.getString("EMPLOYEEID"));
                            pojo.setEmployeeFullName(object.getString("FULLNAME"));
                            // Rows are added unticked here; their ticks are set only after the
                            // seeding below.
                            array_employee_list.add(pojo);
                        }

                        // Only the first successful reply seeds the picks, and it seeds only from
                        // the employees that reply lists.
                        if (!preselected) {
                            preselected = true;
                            // Null means no stored list, and the picks then start empty.
                            if (appController.getUpdateAddApiEMP() != null) {
                                // Each comma-separated token is trimmed and compared with a
                                // trimmed row id; for example, "12, 15" picks the rows whose ids
                                // are 12 and 15.
                                for (String token : appController.getUpdateAddApiEMP().split(",")) {
                                    for (int i = 0; i < array_employee_list.size(); i++) {
                                        if (token.trim().equals(array_employee_list.get(i).getEmployeeId().trim())
                                                && !collection_Employee_ID.contains(array_employee_list.get(i).getEmployeeId())) {
                                            collection_Employee_ID.add(array_employee_list.get(i).getEmployeeId());
                                            collection_NAme.add(array_employee_list.get(i).getEmployeeFullName());
                                        }
                                    }
                                }
                                // The picks are pushed only when seeding ran, so the update screen
                                // holds the saved employees even if the user changes nothing.
                                appController.setUpdateQc_EmployeeId(collection_Employee_ID);
                                appController.setUpdateQc_EmployeeName(collection_NAme);
                            }
                        }
                        // Ticks on every load come from the picks, so choices made before a search
                        // stay ticked in its results.
                        for (int i = 0; i < array_employee_list.size(); i++) {
                            array_employee_list.get(i).setSelected(collection_Employee_ID.contains(array_employee_list.get(i).getEmployeeId()));
                        }

                        // Set on every load, searches included, so after a search it is the number
                        // of matching employees.
                        appController.setUpdateQcEmployeeSize(array_employee_list.size());
                        // A new adapter binds the newly built row list.
                        questionCategoryEmployeeAdapter = new QuestionCategoryEmployeeAdapter(EditQCEmployeeListActivity.this, array_employee_list);
                        recycler_employee_list.setAdapter(questionCategoryEmployeeAdapter);
                    } else {
                        // Any other status hides the list, select-all and done and shows the
                        // server's message; the search box stays so the key can be changed.
                        no_data.setVisibility(View.VISIBLE);
                        done_btn.setVisibility(View.GONE);
                        ll_selectall.setVisibility(View.GONE);
                        recycler_employee_list.setVisibility(View.GONE);
                        String message = jarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(EditQCEmployeeListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse or lacks a key ends here and leaves the screen
                    // unchanged.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/QuestionCategoryService.asmx/GetEmployeeListBySubjectId");
    }
}
