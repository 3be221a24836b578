/*
 * Shows one section's divisions as a checklist where several can be ticked, and keeps the chosen
 * division ids and names in the application-wide AppController. onCreate reads the entity and
 * branch ids from shared preferences and the academic, batch and section ids from AppController.
 * It posts them to the division-list service and builds rows from the reply, re-ticking ids that
 * AppController already held. Row taps and the select-all box change collection_div and
 * collection_div_name, and each such change is written back to AppController. Each edit of the
 * search field reloads the shown rows, so the done and back buttons only need to close the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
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
import com.brireto.educationerp.adapter.Student.Examination.CreateModeratorDivisionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiDivSelectionCheckActivity extends AppCompatActivity {
    RecyclerView recycler_div_list;
    LinearLayout done_btn_employee;
    EditText edt_search_by_name;
    /**
     * Rows currently shown. Each successful reply, from the first load or from a search, replaces
     * this with new objects, so after a search it may hold only the matching divisions.
     */
    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    /**
     * Request body map, rebuilt before every call, with entityId, branchId, academicId, batchId,
     * sectionId and searchKey.
     */
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView no_data;
    String current_academicID, current_academicName;


    LinearLayout linear_Search;

    /**
     * Selected division ids in the order they were chosen. Removal goes by value and drops only
     * the first equal entry.
     */
    ArrayList<String> collection_div = new ArrayList<>();
    /**
     * Selected names kept beside collection_div but added and removed by name text, so two
     * divisions with the same name share entries and removing one drops whichever equal name comes
     * first.
     */
    ArrayList<String> collection_div_name = new ArrayList<>();

    LinearLayout ll_selectall;
    CheckBox checkbox_selectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_div_selection_check);
        Typeface font_bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login entity and branch ids come from this private preferences file. A missing key
        // yields 0, which is sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface tf_font_awesome = Typeface.createFromAsset(this.getAssets(),
                "fonts" + "/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        no_data = (TextView) findViewById(R.id.no_data);
        checkbox_selectAll = (CheckBox) findViewById(R.id.checkbox_selectAll);
        ll_selectall = (LinearLayout) findViewById(R.id.ll_selectall);
        // Both lists start empty on each creation. Only the restore step in the first reply and
        // later taps or select-all changes fill them.
        collection_div = new ArrayList<>();
        collection_div_name = new ArrayList<>();

        recycler_div_list = (RecyclerView) findViewById(R.id.recycler_div_list);
        done_btn_employee = (LinearLayout) findViewById(R.id.done_btn_employee);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        /*Select/DeSelect ALl Checkbox functionality*/

        if (appController.getCreate_moderator_DivData() != null) {
            // Ticks select-all on open when the stored selection is non-empty and its size equals
            // the list size saved at an earlier load, e.g. 5 stored ids against a saved size of 5.
            // It runs before the listener below is attached, so it changes no rows. A null or
            // empty stored list leaves the box unticked.
            if (appController.getCreate_moderator_DivData().size() != 0) {
                if (appController.getCreate_moderator_DivData().size() == appController.getCreateModeratorDivSize()) {
                    checkbox_selectAll.setChecked(true);
                }
            }
        }

        // Acts on whatever array_sevision_list holds at the time, which after a search is only the
        // matching rows. Ticking it appends the id and name of every row whose id is not already
        // present. Unticking calls remove(Object) once per row, and that removes only the
        // first equal entry.
        checkbox_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only ids absent from collection_div are appended, together with their names, so
                // ticking twice adds nothing. Every shown row is flagged selected either way.
                if (b) {
                    for (int i = 0; i < array_sevision_list.size(); i++) {
                        if (!collection_div.contains(array_sevision_list.get(i).getDivisionId())) {
                            collection_div.add(array_sevision_list.get(i).getDivisionId());
                            collection_div_name.add(array_sevision_list.get(i).getDivisionName());
                        }
                        array_sevision_list.get(i).setSelected(true);
                    }
                    appController.setCreate_moderator_DivData(collection_div);
                    appController.setCreate_moderator_divname(collection_div_name);
                } else {
                    for (int i = 0; i < array_sevision_list.size(); i++) {
                        array_sevision_list.get(i).setSelected(false);
                        collection_div.remove(array_sevision_list.get(i).getDivisionId());
                        collection_div_name.remove(array_sevision_list.get(i).getDivisionName());
                    }
                    appController.setCreate_moderator_DivData(collection_div);
                    appController.setCreate_moderator_divname(collection_div_name);
                }
                // A fresh adapter and layout manager are set after each change so the rows redraw
                // from their updated selected flags.
                CreateModeratorDivisionAdapter divisionAdapter = new CreateModeratorDivisionAdapter(MultiDivSelectionCheckActivity.this, array_sevision_list);
                recycler_div_list.setLayoutManager(new LinearLayoutManager(MultiDivSelectionCheckActivity.this, LinearLayoutManager.VERTICAL, false));
                recycler_div_list.setAdapter(divisionAdapter);
            }
        });
        edt_search_by_name.setTypeface(font_bold);
        no_data.setTypeface(font_bold);
        ((TextView) findViewById(R.id.title)).setTypeface(font_bold);
        ((TextView) findViewById(R.id.btn_title)).setTypeface(font_bold);

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit of the search box and posts a new request with the current
                // text as searchKey. An empty box sends an empty key, as the first load does.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId",appController.getCreateModeratorAcademicId());
                params.put("batchId",appController.getCreate_moderator_BatchSpinnerId());
                params.put("sectionId",appController.getCreate_moderator_SectionSpinnerID());
                params.put("searchKey", edt_search_by_name.getText().toString());
                // The callback replaces array_sevision_list, so whichever reply is handled last
                // decides the rows on screen.
                new PostCallWSTask(MultiDivSelectionCheckActivity.this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);
                            // Element 0 of QuestionCategoryInformation carries StatusCode and
                            // DisplayMessage, and divisions start at index 1, so an array of
                            // length 4 gives 3 rows.
                            JSONArray ArrayListValue = jobj.getJSONArray("QuestionCategoryInformation");
                            JSONObject jsonObject1 = ArrayListValue.getJSONObject(0);
                            if (jsonObject1.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_div_list.setVisibility(View.VISIBLE);
                                // Replaces the list with new objects whose selected flag follows
                                // the current selection. The item click listener reads this field, so click
                                // positions index the list that is currently shown.
                                array_sevision_list = new ArrayList<>();
                                for (int i = 1; i < ArrayListValue.length(); i++) {

                                    JSONObject c = ArrayListValue.getJSONObject(i);
                                    CreateQuestionDivisionPOJO createQuestionDivisionPOJO = new CreateQuestionDivisionPOJO();
                                    createQuestionDivisionPOJO.setDivisionId(c.getString("DIVISIONID"));
                                    createQuestionDivisionPOJO.setDivisionName(c.getString("DIVISIONNAME"));
                                    // Ticks a row when its id is already in collection_div, so
                                    // choices made before the search carry over to the matching
                                    // rows.
                                    createQuestionDivisionPOJO.setSelected(collection_div.contains(c.getString("DIVISIONID")));
                                    array_sevision_list.add(createQuestionDivisionPOJO);
                                }
                                CreateModeratorDivisionAdapter divisionAdapter = new CreateModeratorDivisionAdapter(MultiDivSelectionCheckActivity.this, array_sevision_list);
                                recycler_div_list.setLayoutManager(new LinearLayoutManager(MultiDivSelectionCheckActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_div_list.setAdapter(divisionAdapter);
                            } else {

                                // A non-200 search reply hides the list and shows no_data. The
                                // search bar, select-all row and done button keep their current
                                // visibility.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_div_list.setVisibility(View.GONE);
                                String DisplayMessage = ArrayListValue.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(MultiDivSelectionCheckActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse or view error is only printed and nothing is shown to the
                            // user; views changed before the error stay as they are.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-services.example/services/QuestionCategoryService.asmx/GetDivisionListBySectionId");

            }
        });
        //Get Division List
        params = new HashMap();
        // First load uses the same endpoint and fields as the search but with an empty searchKey.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId",appController.getCreateModeratorAcademicId());
        params.put("batchId",appController.getCreate_moderator_BatchSpinnerId());
        params.put("sectionId",appController.getCreate_moderator_SectionSpinnerID());
        params.put("searchKey", "");
        new PostCallWSTask(MultiDivSelectionCheckActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jobj = new JSONObject(jsonFromNet);
                    Log.e("REsponse ", jobj.toString());
                    JSONArray ArrayListValue = jobj.getJSONArray("QuestionCategoryInformation");
                    JSONObject jsonObject1 = ArrayListValue.getJSONObject(0);
                    // StatusCode is compared as the string "200"; any other value takes the
                    // empty-state branch below.
                    if (jsonObject1.getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        // Only this first reply reveals the select-all row and search bar; the
                        // search reply toggles just the list and no_data.
                        ll_selectall.setVisibility(View.VISIBLE);
                        recycler_div_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);

                        // Rows are built here without selected flags; the restore step below sets
                        // them.
                        array_sevision_list = new ArrayList<>();
                        for (int i = 1; i < ArrayListValue.length(); i++) {

                            JSONObject c = ArrayListValue.getJSONObject(i);
                            CreateQuestionDivisionPOJO createQuestionDivisionPOJO = new CreateQuestionDivisionPOJO();
                            createQuestionDivisionPOJO.setDivisionId(c.getString("DIVISIONID"));
                            createQuestionDivisionPOJO.setDivisionName(c.getString("DIVISIONNAME"));
                            array_sevision_list.add(createQuestionDivisionPOJO);
                        }

                        // This full-list size is what a later opening compares against to pre-tick
                        // select-all.
                        appController.setCreateModeratorDivSize(array_sevision_list.size());
/*Restore previously selected divisions*/
                        if (appController.getCreate_moderator_DivData() != null) {
                            // For each row, every stored id equal to its id is appended to
                            // collection_div and the row is ticked. A stored id listed twice is
                            // copied twice. Stored ids that match no row are not copied, and
                            // AppController keeps its old list until a tap or select-all writes
                            // collection_div back.
                            if (appController.getCreate_moderator_DivData().size() != 0) {
                                for (int i = 0; i < array_sevision_list.size(); i++) {
                                    for (int j = 0; j < appController.getCreate_moderator_DivData().size(); j++) {
                                        if (appController.getCreate_moderator_DivData().get(j).equals(array_sevision_list.get(i).getDivisionId())) {
                                            collection_div.add(appController.getCreate_moderator_DivData().get(j));
                                            array_sevision_list.get(i).setSelected(true);
                                        }
                                    }

                                    // Names are matched separately by text, so a stored name equal
                                    // to several rows' names is appended once for each such row.
                                    if (appController.getCreate_moderator_divname() != null) {
                                        for (int j = 0; j < appController.getCreate_moderator_divname().size(); j++) {
                                            if (appController.getCreate_moderator_divname().get(j).equals(array_sevision_list.get(i).getDivisionName())) {
                                                collection_div_name.add(appController.getCreate_moderator_divname().get(j));
                                            }

                                        }
                                    }
                                }
                            }
                        }

                        CreateModeratorDivisionAdapter divisionAdapter = new CreateModeratorDivisionAdapter(MultiDivSelectionCheckActivity.this, array_sevision_list);
                        recycler_div_list.setLayoutManager(new LinearLayoutManager(MultiDivSelectionCheckActivity.this, LinearLayoutManager.VERTICAL, false));
                        recycler_div_list.setAdapter(divisionAdapter);

                        // The tap listener is attached only here, in the first reply, so this
                        // single listener serves every later search result as well.
                        recycler_div_list.addOnItemTouchListener(
                                new RecyclerItemClickListener(MultiDivSelectionCheckActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {

                                        // Chooses by the row's selected flag, not by list
                                        // membership. A ticked row has its first equal id and name
                                        // removed, while an unticked one has them appended, e.g.
                                        // tapping an unticked row with id "7" appends "7". Both
                                        // lists are then stored in AppController.
                                        if (array_sevision_list.get(position).isSelected()) {
                                            collection_div.remove(array_sevision_list.get(position).getDivisionId());
                                            collection_div_name.remove(array_sevision_list.get(position).getDivisionName());
                                            array_sevision_list.get(position).setSelected(false);
                                            appController.setCreate_moderator_DivData(collection_div);
                                            appController.setCreate_moderator_divname(collection_div_name);
                                            Log.e("Div_Remove", String.valueOf(collection_div));
                                        } else {
                                            collection_div.add(array_sevision_list.get(position).getDivisionId());
                                            collection_div_name.add(array_sevision_list.get(position).getDivisionName());
                                            array_sevision_list.get(position).setSelected(true);
                                            appController.setCreate_moderator_DivData(collection_div);
                                            appController.setCreate_moderator_divname(collection_div_name);
                                            Log.e("Div_Add", String.valueOf(collection_div));
                                        }
                                        CreateModeratorDivisionAdapter divisionAdapter = new CreateModeratorDivisionAdapter(MultiDivSelectionCheckActivity.this, array_sevision_list);
                                        recycler_div_list.setLayoutManager(new LinearLayoutManager(MultiDivSelectionCheckActivity.this, LinearLayoutManager.VERTICAL, false));
                                        recycler_div_list.setAdapter(divisionAdapter);
                                    }
                                })
                        );
                    } else {

                        // With no divisions, the select-all row, done button and search bar are
                        // hidden, leaving back as the only way out, and DisplayMessage from
                        // element 0 is shown as a toast.
                        ll_selectall.setVisibility(View.GONE);
                        done_btn_employee.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        recycler_div_list.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);

                        String DisplayMessage = ArrayListValue.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(MultiDivSelectionCheckActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-services.example/services/QuestionCategoryService.asmx/GetDivisionListBySectionId");
        // Closes without returning a result, because each tap or select-all change has already
        // stored the chosen ids and names in AppController.
        done_btn_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
