/*
 * Lets the user pick the divisions of a section while editing a question category. On start it
 * posts the entity, branch, academic, batch and section IDs to a division-list service and builds
 * one row per returned division. It then preselects the rows whose IDs appear in a comma-separated
 * list held by the application object. Row taps, the select-all box and search results all work on
 * array_sevision_list and the two parallel lists collection_ID and collection_NAme. Each change is
 * pushed to the application object through its setters, and the done button closes the screen only
 * when the stored ID list is non-empty.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionDivisionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.QuestionCategoryCreateAdapter;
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
 * Every listener is wired in onCreate; the two list fields persist across searches, so selections
 * made before filtering are still there after a new result set arrives.
 */
public class EditQCDivisionListActivity extends AppCompatActivity {

    LinearLayout done_btn, ll_selectall, linear_Search;
    RecyclerView recycler_div_list;
    EditText edt_search_by_name;
    TextView no_data;
    /**
     * A fresh map is built before each request, so the search call and the initial load never
     * share entries.
     */
    Map<String, String> params;
    /**
     * Rows currently on screen. Each successful response replaces it, and the tap listener and
     * select-all box read it by position. It is null until the first successful response.
     */
    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    AppController appController;
    SharedPreferences sharedpreferences;
    CheckBox CheckBox_All;
    /**
     * Chosen division IDs, kept alongside collection_NAme; taps and select-all add and remove
     * entries in both lists together. Both are created with the activity so they exist before any
     * response.
     */
    ArrayList<String> collection_ID = new ArrayList<>();
    ArrayList<String> collection_NAme = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qcdivision_list);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        ll_selectall = (LinearLayout) findViewById(R.id.ll_selectall);

        // Login IDs come from this private preferences file; getInt yields 0 for a missing key, so
        // the request then sends "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        // The application object supplies the academic, batch and section IDs and receives the
        // selected division IDs and names.
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) findViewById(R.id.no_data);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        recycler_div_list = (RecyclerView) findViewById(R.id.recycler_div_list);

        CheckBox_All = (CheckBox) findViewById(R.id.CheckBox_All);

        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);

        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title)).setTypeface(tf);
        ((TextView) findViewById(R.id.btn_title)).setTypeface(tf);

        // Select-all acts only on the rows currently listed, which after a search is the filtered
        // subset. Unchecking it therefore clears only those rows and leaves selections made under
        // other search terms.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < array_sevision_list.size(); i++) {
                        // Skip already selected divisions so they are not added twice
                        if (array_sevision_list.get(i).isSelected()) {
                            continue;
                        }
                        array_sevision_list.get(i).setSelected(true);
                        collection_ID.add(array_sevision_list.get(i).getDivisionId());
                        collection_NAme.add(array_sevision_list.get(i).getDivisionName());
                    }
                    // Both lists are handed to the application object once, after the loop, on
                    // each toggle.
                    appController.setUpdateQc_DivisionID(collection_ID);
                    appController.setUpdateQc_DivisionNAme(collection_NAme);
                } else {
                    for (int i = 0; i < array_sevision_list.size(); i++) {
                        array_sevision_list.get(i).setSelected(false);
                        // ArrayList.remove(Object) drops the first equal entry and does nothing if
                        // the ID is not in the list.
                        collection_ID.remove(array_sevision_list.get(i).getDivisionId());
                        collection_NAme.remove(array_sevision_list.get(i).getDivisionName());
                    }
                    appController.setUpdateQc_DivisionID(collection_ID);
                    appController.setUpdateQc_DivisionNAme(collection_NAme);
                }
            }
        });

        // Each edit of the search text sends a new request, so typing a three-letter term issues
        // three requests.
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
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getUpdateQcAcademicId());
                params.put("batchId", appController.getUpdateQcBatchID());
                params.put("sectionId", appController.getUpdateQcSectionId());
                // The term is read from the field itself, which holds the same text as s.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(EditQCDivisionListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject js = new JSONObject(response);
                            JSONArray jarr = js.getJSONArray("QuestionCategoryInformation");

                            // Element 0 of the array is a status record; only "200" means the
                            // remaining elements are division rows.
                            if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_div_list.setVisibility(View.VISIBLE);
                                ll_selectall.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.VISIBLE);

                                // The field is replaced, not cleared, so the item click listener
                                // added on the initial load reads the new filtered list by
                                // position. New rows start selected only when their ID is already
                                // in collection_ID.
                                array_sevision_list = new ArrayList<>();

                                // Starting at 1 skips the status record: an array of length 4
                                // yields 3 divisions.
                                for (int i = 1; i < jarr.length(); i++) {
                                    JSONObject jsonobject = jarr.getJSONObject(i);

                                    CreateQuestionDivisionPOJO _division = new CreateQuestionDivisionPOJO();
                                    _division.setDivisionId(jsonobject.getString("DIVISIONID"));
                                    _division.setDivisionName(jsonobject.getString("DIVISIONNAME"));
                                    _division.setSelected(collection_ID.contains(_division.getDivisionId()));

                                    array_sevision_list.add(_division);
                                }

                                // Records the row count of the latest list, filtered or not.
                                appController.setEditQcDivSize(array_sevision_list.size());

                                // A new adapter is built for every response instead of updating
                                // the existing one.
                                QuestionCategoryCreateAdapter _adapter = new QuestionCategoryCreateAdapter(EditQCDivisionListActivity.this, array_sevision_list);
                                recycler_div_list.setLayoutManager(new LinearLayoutManager(EditQCDivisionListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_div_list.setAdapter(_adapter);
                            } else {
                                // Any other status hides the list, select-all and done button and
                                // shows the server's DisplayMessage, while the search box stays
                                // visible so the term can be changed.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_div_list.setVisibility(View.GONE);
                                ll_selectall.setVisibility(View.GONE);
                                done_btn.setVisibility(View.GONE);

                                String msg = jarr.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(EditQCDivisionListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Malformed JSON, a missing key or an empty array lands here. The
                            // stack trace is printed and no message is shown to the user.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp.example/services/QuestionCategoryService.asmx/GetDivisionListBySectionId");
            }
        });

        // Initial load: the same request as the search but with an empty searchKey, which asks for
        // the section's full division list.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        params.put("academicId", appController.getUpdateQcAcademicId());
        params.put("batchId", appController.getUpdateQcBatchID());
        params.put("sectionId", appController.getUpdateQcSectionId());
        params.put("searchKey", "");

        new PostCallWSTask(EditQCDivisionListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject js = new JSONObject(response);
                    JSONArray jarr = js.getJSONArray("QuestionCategoryInformation");

                    if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_div_list.setVisibility(View.VISIBLE);
                        // This path changes only the list, no-data text and search bar visibility;
                        // select-all and the done button are toggled only by search responses.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_sevision_list = new ArrayList<>();

                        for (int i = 1; i < jarr.length(); i++) {
                            JSONObject jsonobject = jarr.getJSONObject(i);

                            CreateQuestionDivisionPOJO _division = new CreateQuestionDivisionPOJO();
                            _division.setDivisionId(jsonobject.getString("DIVISIONID"));
                            _division.setDivisionName(jsonobject.getString("DIVISIONNAME"));

                            array_sevision_list.add(_division);
                        }

                        // The initial count is the full, unfiltered division list.
                        appController.setEditQcDivSize(array_sevision_list.size());

                        // Preselect divisions already assigned to the category being edited
                        if (appController.getUpdateAddApiDIV() != null) {
                            // Example: a stored value "12,15" gives tokens "12" and "15", and the
                            // rows with those IDs start selected. Trimming both sides also lets
                            // "12, 15" match.
                            String[] arrayToken = appController.getUpdateAddApiDIV().split(",");

                            for (int i = 0; i < array_sevision_list.size(); i++) {
                                for (String aArrayToken : arrayToken) {
                                    if (aArrayToken.trim().equals(array_sevision_list.get(i).getDivisionId().trim())) {
                                        collection_ID.add(aArrayToken);
                                        array_sevision_list.get(i).setSelected(true);
                                        // The setter runs on every match, so the application
                                        // object holds the list as it grows.
                                        appController.setUpdateQc_DivisionID(collection_ID);
                                    }
                                }
                            }
                        }

                        // Names are preloaded the same way but only into collection_NAme; a row's
                        // selected flag comes from the ID match above.
                        if (appController.getUpdatedQcDivNAme() != null) {
                            String[] arrayToken1 = appController.getUpdatedQcDivNAme().split(",");

                            for (int i = 0; i < array_sevision_list.size(); i++) {
                                for (String aArrayToken : arrayToken1) {
                                    if (aArrayToken.trim().equals(array_sevision_list.get(i).getDivisionName().trim())) {
                                        collection_NAme.add(aArrayToken);
                                        appController.setUpdateQc_DivisionNAme(collection_NAme);
                                    }
                                }
                            }
                        }

                        // The adapter is created after preselection so the first drawing already
                        // shows the checked rows.
                        QuestionCategoryCreateAdapter _adapter = new QuestionCategoryCreateAdapter(EditQCDivisionListActivity.this, array_sevision_list);
                        recycler_div_list.setLayoutManager(new LinearLayoutManager(EditQCDivisionListActivity.this, LinearLayoutManager.VERTICAL, false));
                        recycler_div_list.setAdapter(_adapter);

                        // The touch listener is attached only here, once. Search responses only
                        // swap the adapter, and this listener reads whatever array_sevision_list
                        // holds at tap time.
                        recycler_div_list.addOnItemTouchListener(
                                new RecyclerItemClickListener(EditQCDivisionListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {
                                        // A tap toggles the row. A selected row loses its ID and
                                        // name from both lists, and an unselected row gains them.
                                        // Either way the application object receives the updated
                                        // lists.
                                        if (array_sevision_list.get(position).isSelected()) {
                                            array_sevision_list.get(position).setSelected(false);
                                            collection_ID.remove(array_sevision_list.get(position).getDivisionId());
                                            collection_NAme.remove(array_sevision_list.get(position).getDivisionName());
                                            Log.e("DivisionRemove", String.valueOf(collection_ID));
                                            appController.setUpdateQc_DivisionID(collection_ID);
                                            appController.setUpdateQc_DivisionNAme(collection_NAme);

                                        } else {
                                            array_sevision_list.get(position).setSelected(true);
                                            collection_ID.add(array_sevision_list.get(position).getDivisionId());
                                            collection_NAme.add(array_sevision_list.get(position).getDivisionName());
                                            appController.setUpdateQc_DivisionID(collection_ID);
                                            appController.setUpdateQc_DivisionNAme(collection_NAme);
                                            Log.e("DivisionAdd", String.valueOf(collection_ID));
                                        }

                                        // Setting a new adapter redraws every row with its current
                                        // selected flag.
                                        QuestionCategoryCreateAdapter _adapter = new QuestionCategoryCreateAdapter(EditQCDivisionListActivity.this, array_sevision_list);
                                        recycler_div_list.setLayoutManager(new LinearLayoutManager(EditQCDivisionListActivity.this, LinearLayoutManager.VERTICAL, false));
                                        recycler_div_list.setAdapter(_adapter);
                                    }
                                }));
                    } else {
                        // No divisions for the section: hide the list and search bar and show the
                        // server's message.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_div_list.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);

                        String msg = jarr.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(EditQCDivisionListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/QuestionCategoryService.asmx/GetDivisionListBySectionId");

        // The check reads the application object's stored ID list, not collection_ID; null and
        // empty are both refused with the same message.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appController.getUpdateQc_DivisionID() != null) {
                    if (appController.getUpdateQc_DivisionID().size() == 0) {
                        Toast.makeText(EditQCDivisionListActivity.this, "Select at lease one Division", Toast.LENGTH_SHORT).show();
                    } else {
                        // The screen closes while the selection stays in the application object.
                        finish();
                    }
                } else {
                    Toast.makeText(EditQCDivisionListActivity.this, "Select at lease one Division", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
