/*
 * Lets the user pick an exam question category from a searchable list supplied by the server, and
 * hands the choice back through the shared AppController. onCreate reads a mode string from
 * AppController. For the two recognised modes it posts the entity and branch IDs with an empty
 * search key. Each later edit of the search box posts the same IDs with the typed text. Every
 * successful response replaces array_question_category and sets a new adapter over it, and the
 * item click handler indexes that list by position. A click stores the category ID and name in the
 * AppController fields for the current mode and finishes the activity.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultQuestionCAtegoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultQuestionCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views, the parsed category rows and the request parameters that onCreate shares with
 * its anonymous listeners and network callbacks.
 */
public class StudentResultQuestionCAtegoryActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_question_category;
    LinearLayout linear_search;
    AppController appController;
    /**
     * Null until the first successful response, then rebuilt from scratch by each one; the click
     * handler reads it by position, so it must be the same list the current adapter displays.
     */
    ArrayList<StudentResultQuestionCAtegoryPOJO> array_question_category;
    StudentResultQuestionCategoryAdapter studentResultQuestionCategoryAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Assigned a fresh map before each request rather than cleared, so this class never modifies a
     * map it has already handed to an earlier PostCallWSTask.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result_question_category);

        Typeface font_SemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font__Regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity and branch IDs come from this private preferences file; getInt falls back to 0,
        // so a missing ID is sent to the server as the string "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object serves as shared state here: it carries the mode flag into this
        // screen and the chosen category out of it.
        appController = (AppController) getApplicationContext();
        Typeface font_icon = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_question_category = (ListView) findViewById(R.id.listView_question_category);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        edt_search_by_name.setTypeface(font_SemiBold);
        no_data.setTypeface(font_SemiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back closes the screen without writing any selection, so the AppController category
        // fields keep whatever values they held before.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each change to the search text, including every typed or deleted character, starts a
        // separate request; this listener is attached whatever the mode flag holds, so typing
        // fetches categories even when the initial load was skipped.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The raw box content is sent as searchKey; clearing the box sends an empty key,
                // the same value the initial unfiltered load uses.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // On status 200 the list is rebuilt; on any other status the list is hidden and
                // the server's DisplayMessage is toasted. This path never changes linear_search,
                // so the search bar stays visible after a search with no results and the user can
                // keep editing the query.
                new PostCallWSTask(StudentResultQuestionCAtegoryActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject parentObjects = new JSONObject(jsonFromNet);
                            // Element 0 of ViewResultsInformation is a status header with
                            // StatusCode and DisplayMessage, not a category; if the array is
                            // empty, getJSONObject(0) throws and the catch below leaves the screen
                            // unchanged.
                            JSONArray parentArray = parentObjects.getJSONArray("ViewResultsInformation");

                            JSONObject finalObject = parentArray.getJSONObject(0);
                            String statusCode = finalObject.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_question_category.setVisibility(View.VISIBLE);

                                array_question_category = new ArrayList<>();
                                // Rows start at index 1 to skip the header. For example, an array
                                // of 4 elements yields the categories at indices 1, 2 and 3, so 3
                                // list items. An array holding only the header yields an empty
                                // list while the list view is still made visible.
                                for (int i = 1; i < parentArray.length(); i++) {
                                    JSONObject finalJsonObject = parentArray.getJSONObject(i);
                                    StudentResultQuestionCAtegoryPOJO pojo = new StudentResultQuestionCAtegoryPOJO();
                                    pojo.setExamQuestionCAtegoryID(finalJsonObject.getString("EXAMQUECATID"));
                                    pojo.setExamQuestionCategoryNAme(finalJsonObject.getString("QUECATFULLNAME"));

                                    array_question_category.add(pojo);
                                }

                                // A new adapter is built over the new list, so the rows on screen
                                // and the positions the click handler looks up come from the same
                                // ArrayList.
                                studentResultQuestionCategoryAdapter = new StudentResultQuestionCategoryAdapter(StudentResultQuestionCAtegoryActivity.this, array_question_category);
                                listView_question_category.setAdapter(studentResultQuestionCategoryAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_question_category.setVisibility(View.GONE);
                                String statusMessage = finalObject.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any JSON failure, such as a row missing EXAMQUECATID, is only
                            // printed; no adapter is set on that path, so the previously set
                            // adapter, if any, stays on screen.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ViewResultsService.asmx/GetQuestionCategoryList");
            }
        });

        // The initial unfiltered load runs only for these two mode strings. Any other value skips
        // it, so no adapter is set until the user types in the search box.
        if (appController.getExamQuestionCategoryFlag().equals("StudentResult")) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // An empty searchKey requests the unfiltered category list.
            params.put("searchKey", "");

            new PostCallWSTask(StudentResultQuestionCAtegoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject parentObjects = new JSONObject(jsonFromNet);
                        JSONArray parentArray = parentObjects.getJSONArray("ViewResultsInformation");

                        JSONObject finalObject = parentArray.getJSONObject(0);
                        String statusCode = finalObject.getString("StatusCode");

                        if (statusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_question_category.setVisibility(View.VISIBLE);
                            // Only the initial load shows or hides linear_search: it becomes
                            // visible when the first request succeeds and is hidden when the
                            // server returns any other status.
                            linear_search.setVisibility(View.VISIBLE);

                            array_question_category = new ArrayList<>();
                            for (int i = 1; i < parentArray.length(); i++) {
                                JSONObject finalJsonObject = parentArray.getJSONObject(i);
                                StudentResultQuestionCAtegoryPOJO pojo = new StudentResultQuestionCAtegoryPOJO();
                                pojo.setExamQuestionCAtegoryID(finalJsonObject.getString("EXAMQUECATID"));
                                pojo.setExamQuestionCategoryNAme(finalJsonObject.getString("QUECATFULLNAME"));

                                array_question_category.add(pojo);
                            }

                            studentResultQuestionCategoryAdapter = new StudentResultQuestionCategoryAdapter(StudentResultQuestionCAtegoryActivity.this, array_question_category);
                            listView_question_category.setAdapter(studentResultQuestionCategoryAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_question_category.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);

                            String statusMessage = finalObject.getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ViewResultsService.asmx/GetQuestionCategoryList");
        } else if (appController.getExamQuestionCategoryFlag().equals("RegenrateExam")) {
            // This branch sends the same parameters to the same endpoint and parses the reply
            // exactly as the StudentResult branch does; the two modes differ only in which
            // AppController fields the click handler writes.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey", "");

            new PostCallWSTask(StudentResultQuestionCAtegoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject parentObjects = new JSONObject(jsonFromNet);
                        JSONArray parentArray = parentObjects.getJSONArray("ViewResultsInformation");

                        JSONObject finalObject = parentArray.getJSONObject(0);
                        String statusCode = finalObject.getString("StatusCode");

                        if (statusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_question_category.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);

                            array_question_category = new ArrayList<>();
                            for (int i = 1; i < parentArray.length(); i++) {
                                JSONObject finalJsonObject = parentArray.getJSONObject(i);
                                StudentResultQuestionCAtegoryPOJO pojo = new StudentResultQuestionCAtegoryPOJO();
                                pojo.setExamQuestionCAtegoryID(finalJsonObject.getString("EXAMQUECATID"));
                                pojo.setExamQuestionCategoryNAme(finalJsonObject.getString("QUECATFULLNAME"));

                                array_question_category.add(pojo);
                            }

                            studentResultQuestionCategoryAdapter = new StudentResultQuestionCategoryAdapter(StudentResultQuestionCAtegoryActivity.this, array_question_category);
                            listView_question_category.setAdapter(studentResultQuestionCategoryAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_question_category.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);

                            String statusMessage = finalObject.getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ViewResultsService.asmx/GetQuestionCategoryList");
        }

        // The flag is read again at click time, and the matching pair of AppController fields is
        // written; for any other flag value a click does nothing and the activity stays open.
        listView_question_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                if (appController.getExamQuestionCategoryFlag().equals("StudentResult")) {
                    // position indexes array_question_category directly, which relies on the
                    // displayed adapter having been built over that same list.
                    appController.setStudentResult_questionCatID(array_question_category.get(position).getExamQuestionCAtegoryID());
                    appController.setStudentResult_questionCatName(array_question_category.get(position).getExamQuestionCategoryNAme());

                    // No result Intent is set; the selection reaches other screens only through
                    // the AppController fields written above.
                    finish();
                } else if (appController.getExamQuestionCategoryFlag().equals("RegenrateExam")) {
                    appController.setRegenerateExamQuestionCAtegoryID(array_question_category.get(position).getExamQuestionCAtegoryID());
                    appController.setRegenerateExamQuestionCategoryNAme(array_question_category.get(position).getExamQuestionCategoryNAme());

                    finish();
                }
            }
        });
    }
}
