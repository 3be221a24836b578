/*
 * Loads the employees for a batch, section and subject held in the shared AppController and shows
 * them in a selectable list. It also keeps the picked employee IDs and names in that controller.
 * onCreate wires every listener and, when all three IDs are set, posts a first query with an empty
 * search key. Each edit to the search box posts the same query again with the typed text and
 * replaces the list. Row taps and the select-all box toggle each row's selected flag, update two
 * lists of IDs and names, and write both back to the controller after every change, so the done
 * and back buttons only need to close the screen.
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
import android.util.Log;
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

public class CreateQCEmployeeListActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    LinearLayout linear_Search,ll_selectall;
    LinearLayout done_btn;
    SharedPreferences sharedpreferences;
    TextView no_data;

    AppController appController;
    /**
     * Request body, built as a new map for every call; the first load and each search share this
     * field.
     */
    Map<String, String> params;
    RecyclerView recycler_employee_list;
    /**
     * Rows currently shown: null until the first successful reply and replaced by each later
     * reply, so the listeners read it through this field at the moment they run rather than
     * holding an older list.
     */
    ArrayList<EmployeeListPOJO> array_employee_list;
    QuestionCategoryEmployeeAdapter questionCategoryEmployeeAdapter;
    /**
     * Selected employee IDs, with their names in collection_NAme; the two are added and removed in
     * pairs, and an ID is added only when it is not already present, so this list holds no
     * duplicates.
     */
    ArrayList<String> collection_Employee_ID = new ArrayList<String>();
    ArrayList<String> collection_NAme = new ArrayList<String>();
    CheckBox CheckBox_All;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qcemployee_list);

        // Only tf is applied to any view: it is set on the title, the button title, the search box
        // and the empty-state text below.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // The login entity and branch IDs are read from this file for every request; a missing key
        // is sent as 0.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The application object carries the batch, section and subject chosen earlier, and it
        // receives the selection and the list size from this screen.
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) findViewById(R.id.no_data);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        recycler_employee_list = (RecyclerView) findViewById(R.id.recycler_employee_list);
        CheckBox_All = (CheckBox) findViewById(R.id.CheckBox_All);
        ll_selectall = (LinearLayout) findViewById(R.id.ll_selectall);
        // Select-all acts only on the rows currently shown, which after a search are just the
        // matches.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Example: if the IDs already hold "7" from a tap, checking the box adds the
                    // other rows' IDs but does not add "7" a second time.
                    for(int i =0 ; i<array_employee_list.size(); i++){
                        array_employee_list.get(i).setSelected(true);

                        // skip entries already picked one by one
                        if (!collection_Employee_ID.contains(array_employee_list.get(i).getEmployeeId())) {
                            collection_Employee_ID.add(array_employee_list.get(i).getEmployeeId());
                            collection_NAme.add(array_employee_list.get(i).getEmployeeFullName());
                        }
                    }
                    questionCategoryEmployeeAdapter.notifyDataSetChanged();
                    appController.setEmployee_createID(collection_Employee_ID);
                    appController.setEmployee_createName(collection_NAme);
                } else {
                    for(int i =0 ; i<array_employee_list.size(); i++){
                        array_employee_list.get(i).setSelected(false);

                        // remove(Object) drops the first equal entry and leaves the list unchanged
                        // when the value is absent.
                        collection_Employee_ID.remove(array_employee_list.get(i).getEmployeeId());
                        collection_NAme.remove(array_employee_list.get(i).getEmployeeFullName());
                    }
                    questionCategoryEmployeeAdapter.notifyDataSetChanged();
                    appController.setEmployee_createID(collection_Employee_ID);
                    appController.setEmployee_createName(collection_NAme);
                }

            }
        });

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

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With any of the three IDs missing there is nothing to query, so typing has no
                // effect.
                if ((appController.getCreateQCBatchID() == null) || (appController.getCreateQcSectionID() == null) || (appController.getCreateQcSubjectID() == null)) {
                    return;
                }
                // This is the same request as the first load but carries the typed text, and a new
                // request is sent after every edit to the box.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // These are checked above, as in the initial load.
                params.put("batchId", appController.getCreateQCBatchID());
                params.put("sectionId", appController.getCreateQcSectionID());
                params.put("subjectId", appController.getCreateQcSubjectID());
                // The text is read once so that the callback below tests the same key that was
                // sent, even if the box changes while the request runs.
                final String searchKey = edt_search_by_name.getText().toString();
                params.put("searchKey", searchKey);

                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("batchId", appController.getCreateQCBatchID());
                Log.e("sectionId", appController.getCreateQcSectionID());
                Log.e("subjectId", appController.getCreateQcSubjectID());
                Log.e("searchKey", edt_search_by_name.getText().toString());


                // The reply text reaches onRemoteCallComplete, which parses it and rebuilds the
                // list.
                new PostCallWSTask(CreateQCEmployeeListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(result);
                            Log.e("Response 158 ", json.toString());

                            // In the reply layout, element 0 of QuestionCategoryInformation holds
                            // StatusCode and DisplayMessage, and the employees start at index 1.
                            // An empty array makes getJSONObject(0) throw, and the catch below
                            // absorbs it.
                            JSONArray jarry = json.getJSONArray("QuestionCategoryInformation");
                            JSONObject jobject = jarry.getJSONObject(0);
                            String Code = jobject.getString("StatusCode");
                            if (Code.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                done_btn.setVisibility(View.VISIBLE);
                                ll_selectall.setVisibility(View.VISIBLE);
                                recycler_employee_list.setVisibility(View.VISIBLE);

                                array_employee_list = new ArrayList<>();
                                // The loop starts at 1 to skip the status element; for example, an
                                // array of length 4 gives 3 employees.
                                for (int i = 1; i < jarry.length(); i++) {
                                    JSONObject object = jarry.getJSONObject(i);
                                    EmployeeListPOJO pojo = new EmployeeListPOJO();
                                    pojo.setEmployeeId(object.getString("EMPLOYEEID"));
                                    pojo.setEmployeeFullName(object.getString("FULLNAME"));
                                    array_employee_list.add(pojo);
                                }

                                // Stores how many employees the reply held; only an empty
                                // searchKey gives the whole list.
                                if (searchKey.isEmpty()) {
                                    appController.setCreateQcEmployeeSize(array_employee_list.size());
                                }
                                Log.e("adapter ", "set ***********");
                                // A fresh adapter is built over the new list. The tap listener
                                // added during the first load keeps working because it reads
                                // array_employee_list when a row is tapped.
                                questionCategoryEmployeeAdapter = new QuestionCategoryEmployeeAdapter(CreateQCEmployeeListActivity.this, array_employee_list);

                                recycler_employee_list.setLayoutManager(new LinearLayoutManager(CreateQCEmployeeListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_employee_list.setAdapter(questionCategoryEmployeeAdapter);

                            } else {
                                // A failed search hides the list, the select-all row and the done
                                // button but leaves the search box visible, so another key can be
                                // tried.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_employee_list.setVisibility(View.GONE);
                                done_btn.setVisibility(View.GONE);
                                ll_selectall.setVisibility(View.GONE);
                                String message = jarry.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateQCEmployeeListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Malformed JSON or a missing key ends up here, and the screen keeps
                            // showing whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp.example/services/QuestionCategoryService.asmx/GetEmployeeListBySubjectId");

            }
        });



        // Logs which of the three IDs are set before deciding whether to load.
        Log.e("check ",
                (appController.getCreateQCBatchID() != null) + " &&"+
                        (appController.getCreateQcSectionID() != null) +" &&&"+
                        (appController.getCreateQcSubjectID() != null));
        // The first load runs once, from onCreate, and only when batch, section and subject are
        // all known.
        if((appController.getCreateQCBatchID() != null) && (appController.getCreateQcSectionID() != null) && (appController.getCreateQcSubjectID() != null)){
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("batchId", appController.getCreateQCBatchID());
            params.put("sectionId", appController.getCreateQcSectionID());
            params.put("subjectId", appController.getCreateQcSubjectID());
            // An empty key asks for the whole list, which is why the size stored below needs no
            // check.
            params.put("searchKey", "");
            new PostCallWSTask(CreateQCEmployeeListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(result);
                        JSONArray jarry = json.getJSONArray("QuestionCategoryInformation");
                        JSONObject jobject = jarry.getJSONObject(0);
                        String Code = jobject.getString("StatusCode");
                        if (Code.equals("200")) {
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
                                array_employee_list.add(pojo);
                            }

                            // The size is stored unconditionally here because this request always
                            // uses the empty key.
                            appController.setCreateQcEmployeeSize(array_employee_list.size());
                            questionCategoryEmployeeAdapter = new QuestionCategoryEmployeeAdapter(CreateQCEmployeeListActivity.this, array_employee_list);

                            recycler_employee_list.setLayoutManager(new LinearLayoutManager(CreateQCEmployeeListActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_employee_list.setAdapter(questionCategoryEmployeeAdapter);

                            // The tap listener is registered only here, so rows become tappable
                            // only after a successful first load, and later searches never add a
                            // second listener.
                            recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(CreateQCEmployeeListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) throws JSONException {

                                    // A selected row is cleared and its ID and name are removed;
                                    // otherwise the row is marked and its pair is added. Both
                                    // branches write the lists back to the controller.
                                    if (array_employee_list.get(position).isSelected()) {
                                        array_employee_list.get(position).setSelected(false);
                                        collection_Employee_ID.remove(array_employee_list.get(position).getEmployeeId());
                                        collection_NAme.remove(array_employee_list.get(position).getEmployeeFullName());
                                        appController.setEmployee_createID(collection_Employee_ID);
                                        appController.setEmployee_createName(collection_NAme);
                                        Log.e("EmployeeRemove", String.valueOf(collection_Employee_ID));
                                    } else {
                                        array_employee_list.get(position).setSelected(true);
                                        // As in select-all, skip entries already picked, since
                                        // rows from a search start unselected.
                                        if (!collection_Employee_ID.contains(array_employee_list.get(position).getEmployeeId())) {
                                            collection_Employee_ID.add(array_employee_list.get(position).getEmployeeId());
                                            collection_NAme.add(array_employee_list.get(position).getEmployeeFullName());
                                        }
                                        appController.setEmployee_createID(collection_Employee_ID);
                                        appController.setEmployee_createName(collection_NAme);
                                        Log.e("EmployeeAdd", String.valueOf(collection_Employee_ID));
                                    }
                                    // The adapter and layout manager are rebuilt so that the
                                    // tapped row is drawn with its new selected state.
                                    questionCategoryEmployeeAdapter = new QuestionCategoryEmployeeAdapter(CreateQCEmployeeListActivity.this, array_employee_list);
                                    recycler_employee_list.setLayoutManager(new LinearLayoutManager(CreateQCEmployeeListActivity.this, LinearLayoutManager.VERTICAL, false));
                                    recycler_employee_list.setAdapter(questionCategoryEmployeeAdapter);

                                }
                            }));

                        } else {
                            // On a failed first load the search box is hidden as well, leaving
                            // only the empty-state text and the toast.
                            no_data.setVisibility(View.VISIBLE);
                            done_btn.setVisibility(View.GONE);
                            ll_selectall.setVisibility(View.GONE);
                            recycler_employee_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String message = jarry.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(CreateQCEmployeeListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp.example/services/QuestionCategoryService.asmx/GetEmployeeListBySubjectId");

        }
        else {
            // Shown when the earlier fields were not all filled; the screen stays open with
            // nothing loaded, and without the select-all row.
            ll_selectall.setVisibility(View.GONE);
            Toast.makeText(this, "First Fill All Above Fields", Toast.LENGTH_SHORT).show();
        }


        // Done only closes the screen, since every selection was already written to appController
        // as it changed.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
