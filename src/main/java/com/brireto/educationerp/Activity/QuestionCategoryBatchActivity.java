/*
 * Lets the user pick a batch from a list loaded from the batch list search service, for one of two
 * flows chosen by the application object's batch flag, "QuestionCategoryBatch" or
 * "OnlineExamBatch". On creation, if the flow's course is set, it posts the login ids from shared
 * preferences plus the flow's academic and course ids, with an empty search key. Each edit of the
 * search box posts the same request again with the typed text. Every response shares one layout:
 * element 0 of "BatchList" carries the status and the rest are batches. Tapping a row stores that
 * batch's id and name through the flow's setters on the application object, then closes the
 * screen.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCategoryBatchActivity extends AppCompatActivity {

    /**
     * Batches from the latest successful response, in list order; the item click handler reads a
     * row by its position here, so it must hold the same list the adapter shows.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_batch_list;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    /**
     * Request parameters, rebuilt as a new map before each request, by both the initial load and
     * every search edit.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    /**
     * Application-wide object whose getters supply the flow flag, user parity and academic and
     * course ids, and whose setters receive the chosen batch.
     */
    AppController appController;
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_category_batch);

        Typeface raleway_semibold = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-Regular.ttf");

        // Login ids are read from this private store; missing ints default to 0 and a missing
        // employee id to "".
        sharedpreferences=getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getApplicationContext();

        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_batch_list=(ListView)findViewById(R.id.listView_batch_list);
        linear_search=(LinearLayout)findViewById(R.id.linear_search);

        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);

        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);
        // Leaving by the back button finishes without setting any batch on the application object.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
        // Only afterTextChanged does work, so every edit, including deleting text, sends a new
        // request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Ints from preferences are sent as text, so an entity id that was never stored
                // goes out as "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Chooses the id pair by flag; if the flag matches neither value, academicId and
                // courseId are left out of the request.
                if(appController.getBatchOnlineTestFlag().equals("QuestionCategoryBatch")){
                    params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                    params.put("courseId", appController.getQuestionCategoryCourseId());
                }
                if(appController.getBatchOnlineTestFlag().equals("OnlineExamBatch")){
                    params.put("academicId", appController.getOnlineExamAcademicId());
                    params.put("courseId", appController.getOnlineExamCourseId());
                }
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Clearing the box sends "", the same search key the initial load uses.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Runs when PostCallWSTask delivers the response and redraws the list from it.
                GetJSONListener listener =new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String resultresponse) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(resultresponse);

                            JSONArray jArray = json.getJSONArray("BatchList");


                            // Element 0 holds StatusCode and, on failure, DisplayMessage, not a
                            // batch.
                            JSONObject object_data = jArray.getJSONObject(0);
                            String StatusCode = object_data.getString("StatusCode");

                            // The status is compared as the string "200", not as a number.
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // A new list replaces the old one rather than adding to it, so row
                                // positions match the latest response only.
                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();

                                // the first entry holds the status, batches follow it
                                for (int i = 1; i < jArray.length(); i++) {
                                    // For example, a BatchList of length 3 yields two batches,
                                    // taken from indexes 1 and 2.
                                    JSONObject jsonObject = jArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();

                                    pojo.setBatchID(jsonObject.getString("BATCHID"));
                                    pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                                    array_batch_spinner.add(pojo);
                                }

                                // A new adapter is set on every successful response, so the list
                                // redraws from scratch each time.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(QuestionCategoryBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            }
                            else{
                                // On a non-200 status the list is hidden and the server's
                                // DisplayMessage is shown. The search row is not touched on this
                                // path, so the user can keep typing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                final String StatusDescription= object_data.getString("DisplayMessage");
                                Toast.makeText(QuestionCategoryBatchActivity.this,StatusDescription,Toast.LENGTH_SHORT).show();

                            }




                        } catch (Exception e) {
                            // Bad JSON, a missing key or an empty BatchList ends up here. It is
                            // only printed, and the views keep their previous state.
                            e.printStackTrace();
                        }
                    }
                };

                String url = "https://erp-service.example/services/CommonData.asmx/GetBatchListSearch";
                // Posts the map to the URL; the result comes back through the listener above.
                new PostCallWSTask(QuestionCategoryBatchActivity.this, params, listener).execute(url);

                }
        });


         // The initial load runs once per creation and is chosen by flag; if the flag matches
         // neither value, no request is sent and no message appears.
         if(appController.getBatchOnlineTestFlag().equals("QuestionCategoryBatch")){
             // Without a selected course no request is sent; the search row is hidden and the user
             // is told to select a course.
             if(appController.getQuestionCategoryCourseId() != null) {
                 params = new HashMap<String, String>();
                 params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                 params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                 params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                 params.put("courseId", appController.getQuestionCategoryCourseId());
                 params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                 params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                 params.put("parityType", appController.getLoginUserParity());
                 // An empty search key asks the service for batches with no filter text.
                 params.put("searchKey", "");

                 GetJSONListener listener = new GetJSONListener() {
                     @Override
                     public void onRemoteCallComplete(String resultresponse) throws JSONException {
                         try {
                             JSONObject json = new JSONObject(resultresponse);

                             JSONArray jArray = json.getJSONArray("BatchList");


                             JSONObject object_data = jArray.getJSONObject(0);
                             String StatusCode = object_data.getString("StatusCode");

                             if (StatusCode.equals("200")) {
                                 no_data.setVisibility(View.GONE);
                                 listView_batch_list.setVisibility(View.VISIBLE);
                                 // Success shows the search row and failure hides it, so searching
                                 // is offered only after the first list has loaded.
                                 linear_search.setVisibility(View.VISIBLE);
                                 array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();

                                 for (int i = 1; i < jArray.length(); i++) {
                                     JSONObject jsonObject = jArray.getJSONObject(i);
                                     StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();

                                     pojo.setBatchID(jsonObject.getString("BATCHID"));
                                     pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                                     array_batch_spinner.add(pojo);
                                 }

                                 studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(QuestionCategoryBatchActivity.this, array_batch_spinner);
                                 listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                             } else {
                                 no_data.setVisibility(View.VISIBLE);
                                 listView_batch_list.setVisibility(View.GONE);
                                 linear_search.setVisibility(View.GONE);
                                 final String StatusDescription = object_data.getString("DisplayMessage");
                                 Toast.makeText(QuestionCategoryBatchActivity.this, StatusDescription, Toast.LENGTH_SHORT).show();

                             }


                         } catch (Exception e) {
                             // Parse failures are only printed here, leaving the search row at its
                             // layout default.
                             e.printStackTrace();
                         }
                     }
                 };

                 String url = "https://erp-service.example/services/CommonData.asmx/GetBatchListSearch";
                 new PostCallWSTask(QuestionCategoryBatchActivity.this, params, listener).execute(url);
             }
             else
             {
                 linear_search.setVisibility(View.GONE);
                 Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT).show();
             }
         }
         else if (appController.getBatchOnlineTestFlag().equals("OnlineExamBatch")){
             // This flow checks the course name for null before it sends the request, while the
             // request itself carries the course id.
             if(appController.getOnlineExamCourseName() != null) {
                 params = new HashMap<String, String>();
                 params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                 params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                 params.put("academicId", appController.getOnlineExamAcademicId());
                 params.put("courseId", appController.getOnlineExamCourseId());
                 params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                 params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                 params.put("parityType", appController.getLoginUserParity());
                 params.put("searchKey", "");

                 GetJSONListener listener = new GetJSONListener() {
                     @Override
                     public void onRemoteCallComplete(String resultresponse) throws JSONException {
                         try {
                             JSONObject json = new JSONObject(resultresponse);

                             JSONArray jArray = json.getJSONArray("BatchList");


                             JSONObject object_data = jArray.getJSONObject(0);
                             String StatusCode = object_data.getString("StatusCode");

                             if (StatusCode.equals("200")) {
                                 no_data.setVisibility(View.GONE);
                                 listView_batch_list.setVisibility(View.VISIBLE);
                                 // Shows the search row only once the online exam batches have
                                 // loaded.
                                 linear_search.setVisibility(View.VISIBLE);
                                 array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();

                                 for (int i = 1; i < jArray.length(); i++) {
                                     JSONObject jsonObject = jArray.getJSONObject(i);
                                     StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();

                                     pojo.setBatchID(jsonObject.getString("BATCHID"));
                                     pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                                     array_batch_spinner.add(pojo);
                                 }

                                 studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(QuestionCategoryBatchActivity.this, array_batch_spinner);
                                 listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                             } else {
                                 no_data.setVisibility(View.VISIBLE);
                                 listView_batch_list.setVisibility(View.GONE);
                                 // On failure the search row is hidden along with the list.
                                 linear_search.setVisibility(View.GONE);
                                 final String StatusDescription = object_data.getString("DisplayMessage");
                                 Toast.makeText(QuestionCategoryBatchActivity.this, StatusDescription, Toast.LENGTH_SHORT).show();

                             }


                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }
                 };

                 String url = "https://erp-service.example/services/CommonData.asmx/GetBatchListSearch";
                 // Sends the same service request as the question category branch, but with the
                 // online exam academic and course ids.
                 new PostCallWSTask(QuestionCategoryBatchActivity.this, params, listener).execute(url);
             }
             else {
                 linear_search.setVisibility(View.GONE);
                 Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT).show();
             }

         }


        // The row position indexes array_batch_spinner directly. For example, tapping row 0 picks
        // the batch that came from JSON index 1, because the loop skips the status element.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Writes the batch id and name through the question category setters, then closes;
                // the flag checked here must match the one used when the list was loaded.
                if(appController.getBatchOnlineTestFlag().equals("QuestionCategoryBatch")) {
                    appController.setQuestionCAtegoryBatchId(array_batch_spinner.get(position).getBatchID());
                    appController.setQuestionCAtegoryBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }
                else if (appController.getBatchOnlineTestFlag().equals("OnlineExamBatch")){
                    appController.setOnlineExamBatchId(array_batch_spinner.get(position).getBatchID());
                    appController.setOnlineExamBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

            }
        });
    }
}
