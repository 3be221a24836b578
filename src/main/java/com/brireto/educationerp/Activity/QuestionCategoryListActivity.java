/*
 * Shows a searchable list of question categories loaded from a web service, and passes the tapped
 * category back through the shared application object. When the screen is created, it sends the
 * login ids read from shared preferences with an empty search key. Every edit of the search box
 * repeats that request with the box's current text. Each reply is parsed the same way: element 0
 * of the "ExamQuestionInformation" array holds the status, and any further elements become list
 * rows. On a tap, a flag stored in the application object picks which setters receive the
 * category's id and name, and then the screen closes.
 */
package com.brireto.educationerp.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionCategorySpineerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.QuestionCategorySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCategoryListActivity extends AppCompatActivity {

    /**
     * Opened as the private "EducationERP" file; it is read only for the login ids sent with each
     * request.
     */
    SharedPreferences sharedpreferences;

    EditText edt_search_by_name;
    ListView listView_quesion_category;
    TextView no_data;
    /**
     * The application object: it is read to learn which caller opened this list, and it receives
     * the chosen category.
     */
    AppController appController;
    /**
     * Search bar container; only the initial load shows or hides it, and search replies leave it
     * as it is.
     */
    LinearLayout linear_Search;


    /**
     * Rows currently on screen. Each successful reply replaces this list, and taps index into it
     * by position, so it must stay the same list the current adapter was built from.
     */
    ArrayList<QuestionCategorySpineerPOJO> array_spinner_qc;
    QuestionCategorySpinnerAdapter questionCategorySpinnerAdapter;

    /**
     * A new map is built before every request, so the initial load and each search send only their
     * own entries.
     */
    Map<String, String> params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_category_list);

        // Only this face is applied to views, namely the search box and the no-data label.
        final Typeface type_Raleway_SemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().
                getSharedPreferences("EducationERP", MODE_PRIVATE);

        // The cast throws ClassCastException unless the application object is an AppController.
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_quesion_category = (ListView) findViewById(R.id.listView_quesion_category);

        edt_search_by_name.setTypeface(type_Raleway_SemiBold);
        no_data.setTypeface(type_Raleway_SemiBold);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back closes the screen without storing a selection, so values the caller already holds
        // in the application object stay unchanged.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Search asks the server again instead of filtering the rows already loaded.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires after each change, deletions included, so typing three characters sends three
            // requests, and each reply rebuilds the list.
            @Override
            public void afterTextChanged(Editable s) {

                final String Url_questionCategory_List = "https://erp-service.example/services/ManageQuestionService.asmx/GetQuestionCategoryList";

                params = new HashMap<String, String>();
                // Missing int ids are sent as "0", and a missing employee id is sent as an empty
                // string.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // The whole current text is sent, so clearing the box sends "" exactly as the
                // initial load does.
                params.put("searchKey", edt_search_by_name.getText().toString());
                PostCallWSTask questionCategoryListTask = new PostCallWSTask(QuestionCategoryListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            // Element 0 is a status record, not a category row.
                            JSONArray jsonArray = jsonObject.getJSONArray("ExamQuestionInformation");

                            String responseStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                            // The status is compared as text, so only the exact string "200"
                            // counts as success.
                            if (responseStatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_quesion_category.setVisibility(View.VISIBLE);

                                array_spinner_qc = new ArrayList<QuestionCategorySpineerPOJO>();

                                // Starts at 1 to skip the status record. For example, an array of
                                // length 4 yields 3 rows, and an array holding only the status
                                // yields an empty but visible list.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    QuestionCategorySpineerPOJO questionCategorySpineerPOJO = new QuestionCategorySpineerPOJO();

                                    questionCategorySpineerPOJO.setExamquecatId(jsonObject1.getString("EXAMQUECATID"));
                                    questionCategorySpineerPOJO.setQuecatFullName(jsonObject1.getString("QUECATFULLNAME"));
                                    // getInt throws if the value is not numeric; the catch below
                                    // then leaves the earlier list and adapter on screen.
                                    questionCategorySpineerPOJO.setISEXAMOPENCATEGORY(jsonObject1.getInt("ISEXAMOPENCATEGORY"));

                                    array_spinner_qc.add(questionCategorySpineerPOJO);
                                }

                                // A new adapter is created per reply rather than updating the old
                                // one, so the list shows exactly the rows just parsed.
                                questionCategorySpinnerAdapter = new QuestionCategorySpinnerAdapter(QuestionCategoryListActivity.this, array_spinner_qc);

                                listView_quesion_category.setAdapter(questionCategorySpinnerAdapter);


                            } else {
                                // On a non-200 status the list is hidden, while array_spinner_qc
                                // keeps its previous rows, and the server's DisplayMessage from
                                // element 0 is shown as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                listView_quesion_category.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(QuestionCategoryListActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Any parse or missing-key error is only printed, and the views keep
                            // whatever state they had.
                            e.printStackTrace();
                        }
                    }
                });
                questionCategoryListTask.execute(Url_questionCategory_List);

            }
        });


        // Initial load: this runs once per onCreate, before any typing, with an empty search key.
        final String Url_questionCategory_List = "https://erp-service.example/services/ManageQuestionService.asmx/GetQuestionCategoryList";

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("searchKey", "");
        PostCallWSTask questionCategoryListTask = new PostCallWSTask(QuestionCategoryListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The whole reply is logged at error level under the tag "Response qq ".
                    Log.e("Response qq ", jsonObject.toString());


                    JSONArray jsonArray = jsonObject.getJSONArray("ExamQuestionInformation");

                    String responseStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (responseStatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_quesion_category.setVisibility(View.VISIBLE);
                        // Unlike search replies, the first reply also decides whether the search
                        // bar is shown: it is visible after status "200" and hidden otherwise.
                        linear_Search.setVisibility(View.VISIBLE);


                        array_spinner_qc = new ArrayList<QuestionCategorySpineerPOJO>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            QuestionCategorySpineerPOJO questionCategorySpineerPOJO = new QuestionCategorySpineerPOJO();

                            questionCategorySpineerPOJO.setExamquecatId(jsonObject1.getString("EXAMQUECATID"));
                            questionCategorySpineerPOJO.setQuecatFullName(jsonObject1.getString("QUECATFULLNAME"));
                            questionCategorySpineerPOJO.setISEXAMOPENCATEGORY(jsonObject1.getInt("ISEXAMOPENCATEGORY"));

                            array_spinner_qc.add(questionCategorySpineerPOJO);
                        }

                        questionCategorySpinnerAdapter = new QuestionCategorySpinnerAdapter(QuestionCategoryListActivity.this, array_spinner_qc);

                        listView_quesion_category.setAdapter(questionCategorySpinnerAdapter);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_quesion_category.setVisibility(View.GONE);
                        // Hiding the search bar here means a failed first load leaves no way to
                        // search on this screen.
                        linear_Search.setVisibility(View.GONE);
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(QuestionCategoryListActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        questionCategoryListTask.execute(Url_questionCategory_List);


        // The tap position indexes array_spinner_qc, which holds the same rows the current adapter
        // was built from.
        listView_quesion_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Each flag value is tested in turn, and a match writes its own pair of fields. If
                // no value matches, nothing is stored and the screen stays open.
                if (appController.getQuestionCategoRYFlag().equals("MainQuestionBank")) {
                    // "MainQuestionBank" stores the selection through the SelectedQuestionCategory
                    // setters.
                    appController.setSelectedQuestionCategoryId(array_spinner_qc.get(position).getExamquecatId());
                    appController.setSelectedQuestionCAtegoryName(array_spinner_qc.get(position).getQuecatFullName());
                    finish();
                }


                // "Create" stores through separate setters, so the selection does not overwrite
                // the one kept for the main bank.
                if (appController.getQuestionCategoRYFlag().equals("Create")) {
                    appController.setCreateQuestionCategoryId(array_spinner_qc.get(position).getExamquecatId());
                    appController.setCreateQuestionCAtegoryName(array_spinner_qc.get(position).getQuecatFullName());
                    finish();
                }

                if (appController.getQuestionCategoRYFlag().equals("CreateONlineExam")) {
                    // For online exam creation, the open-category value is also stored, because
                    // only these two flags pass ISEXAMOPENCATEGORY on.
                    appController.setCreateOnlineExamQuestionCatId(array_spinner_qc.get(position).getExamquecatId());
                    appController.setCreateOnlineExamQuestionCatName(array_spinner_qc.get(position).getQuecatFullName());
                    appController.setIsExamOpenCategory(array_spinner_qc.get(position).getISEXAMOPENCATEGORY());

                    finish();
                }

                if (appController.getQuestionCategoRYFlag().equals("EditONlineExam")) {
                    // For editing, the id and name go to the update setters, but the open-category
                    // value goes to the same setter that creation uses.
                    appController.setSelectedUpdateExamCAtId(array_spinner_qc.get(position).getExamquecatId());
                    appController.setSelectedUpdateExamCatName(array_spinner_qc.get(position).getQuecatFullName());
                    appController.setIsExamOpenCategory(array_spinner_qc.get(position).getISEXAMOPENCATEGORY());
                    // Closing returns to the previous screen, which can then read the stored
                    // selection from the application object.
                    finish();
                }


            }
        });
    }

}
