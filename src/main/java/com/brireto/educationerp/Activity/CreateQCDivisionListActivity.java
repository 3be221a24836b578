/*
 * Fetches divisions through getDivisionList, which runs once on open and again after every edit of
 * the search box, each time replacing array_division_list and its adapter. The user's choices are
 * held in collection_ID and collection_NAme rather than in the rows, so they outlast searches:
 * each new result ticks the rows whose id is already in collection_ID. Row taps and the select-all
 * box both update the two lists and pass them on at once. Done therefore only checks that
 * AppController holds at least one id before closing.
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
 * Create screen for choosing which divisions a new question category covers. The chosen IDs and
 * names are kept in two parallel lists and published to AppController after every change, where
 * the create question category screen reads them.
 */
public class CreateQCDivisionListActivity extends AppCompatActivity {

    LinearLayout done_btn, ll_selectall, linear_Search;
    RecyclerView recycler_div_list;
    EditText edt_search_by_name;
    TextView no_data;
    Map<String, String> params;
    ArrayList<CreateQuestionDivisionPOJO> array_division_list;
    QuestionCategoryCreateAdapter questionCategoryCreateAdapter;
    AppController appController;
    SharedPreferences sharedpreferences;
    CheckBox CheckBox_All;
    /**
     * Parallel lists of chosen division ids and names; each add or remove touches both together.
     * They start empty on each open, so this screen pre-ticks nothing from an earlier visit.
     */
    ArrayList<String> collection_ID = new ArrayList<>();
    ArrayList<String> collection_NAme = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qcdivision_list);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        ll_selectall = (LinearLayout) findViewById(R.id.ll_selectall);
        no_data = (TextView) findViewById(R.id.no_data);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        recycler_div_list = (RecyclerView) findViewById(R.id.recycler_div_list);
        CheckBox_All = (CheckBox) findViewById(R.id.CheckBox_All);
        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);
        ((TextView) findViewById(R.id.title)).setTypeface(tf);
        ((TextView) findViewById(R.id.btn_title)).setTypeface(tf);

        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds only rows not yet selected, so no id is added twice; unchecking
                // removes every visible row's id and name. For example, rows A, B and C with B
                // ticked become lists [B, A, C] when the box is checked. Only rows of the current
                // search result are touched; picks hidden by a search stay in the lists.
                for (int i = 0; i < array_division_list.size(); i++) {
                    if (isChecked && !array_division_list.get(i).isSelected()) {
                        collection_ID.add(array_division_list.get(i).getDivisionId());
                        collection_NAme.add(array_division_list.get(i).getDivisionName());
                    } else if (!isChecked) {
                        collection_ID.remove(array_division_list.get(i).getDivisionId());
                        collection_NAme.remove(array_division_list.get(i).getDivisionName());
                    }
                    // The flag is set after the list update because the test above reads the old
                    // flag.
                    array_division_list.get(i).setSelected(isChecked);
                }
                // Stored after every change, so AppController already holds the picks even when
                // the user leaves by the back button instead of Done.
                appController.setDiv_createID(collection_ID);
                appController.setDiv_createName(collection_NAme);
                questionCategoryCreateAdapter.notifyDataSetChanged();
            }
        });

        recycler_div_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_div_list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // A tap toggles the row and adds or removes its id and name as a pair, keeping the
                // two lists aligned.
                if (array_division_list.get(position).isSelected()) {
                    array_division_list.get(position).setSelected(false);
                    collection_ID.remove(array_division_list.get(position).getDivisionId());
                    collection_NAme.remove(array_division_list.get(position).getDivisionName());
                } else {
                    array_division_list.get(position).setSelected(true);
                    collection_ID.add(array_division_list.get(position).getDivisionId());
                    collection_NAme.add(array_division_list.get(position).getDivisionName());
                }
                appController.setDiv_createID(collection_ID);
                appController.setDiv_createName(collection_NAme);
                // Only the tapped row is rebound.
                questionCategoryCreateAdapter.notifyItemChanged(position);
            }
        }));

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing the box, sends a new request with the
                // whole current text; clearing sends the same empty key used on open.
                getDivisionList(edt_search_by_name.getText().toString());
            }
        });

        // Without batch and section no request is sent, and search and Done are hidden, so the
        // screen offers nothing to select.
        if (appController.getCreateQCBatchID() != null && appController.getCreateQcSectionID() != null) {
            getDivisionList("");
        } else {
            linear_Search.setVisibility(View.GONE);
            done_btn.setVisibility(View.GONE);
            Toast.makeText(this, "First Fill All Above Fields", Toast.LENGTH_SHORT).show();
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads AppController rather than collection_ID, so the check sees exactly what
                // the question category screen will read.
                if (appController.getDiv_createID() == null || appController.getDiv_createID().size() == 0) {
                    Toast.makeText(CreateQCDivisionListActivity.this, "Select at lease one Division", Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Lists the divisions of the chosen batch and section; divisions picked before a search stay
     * ticked in its results.
     */
    private void getDivisionList(String searchKey) {
        // The academic year, batch and section come from AppController, and entity and branch come
        // from the login preferences, defaulting to 0 when absent.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getCreateQuestionAcademicID());
        params.put("batchId", appController.getCreateQCBatchID());
        params.put("sectionId", appController.getCreateQcSectionID());
        params.put("searchKey", searchKey);

        new PostCallWSTask(CreateQCDivisionListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jarr = new JSONObject(response).getJSONArray("QuestionCategoryInformation");
                    if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_div_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        done_btn.setVisibility(View.VISIBLE);

                        // The list is rebuilt for each response. Because the flags come from
                        // collection_ID, a division ticked before a search shows as ticked again
                        // when it reappears.
                        array_division_list = new ArrayList<>();
                        for (int i = 1; i < jarr.length(); i++) {
                            JSONObject jsonobject = jarr.getJSONObject(i);
                            CreateQuestionDivisionPOJO division = new CreateQuestionDivisionPOJO();
                            division.setDivisionId(jsonobject.getString("DIVISIONID"));
                            division.setDivisionName(jsonobject.getString("DIVISIONNAME"));
                            division.setSelected(collection_ID.contains(jsonobject.getString("DIVISIONID")));
                            array_division_list.add(division);
                        }
                        // After a search this is the filtered count, not the total number of
                        // divisions.
                        appController.setCreateQcDivSize(array_division_list.size());

                        // A new adapter for each response, so tap positions always index the list
                        // just built.
                        questionCategoryCreateAdapter = new QuestionCategoryCreateAdapter(CreateQCDivisionListActivity.this, array_division_list);
                        recycler_div_list.setAdapter(questionCategoryCreateAdapter);
                    } else {
                        // On a non-200 status the search bar stays visible so the user can change
                        // the text and try again.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_div_list.setVisibility(View.GONE);
                        ll_selectall.setVisibility(View.GONE);
                        done_btn.setVisibility(View.GONE);
                        String msg = jarr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateQCDivisionListActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and the screen keeps its previous state.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/QuestionCategoryService.asmx/GetDivisionListBySectionId");
    }
}
