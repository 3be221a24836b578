/*
 * Lets the user pick a section for either the question-category screen or the online-exam screen,
 * and stores the choice in the shared AppController. The mode comes from AppController's section
 * flag, which also supplies the academic and batch ids for the request. In onCreate, once a batch
 * is set, the activity posts an empty search to the GetSectionList endpoint and fills the list
 * from the reply. Each change to the search box posts the same request again with the typed text.
 * Tapping a row writes that section's id and name back to AppController for the current mode and
 * closes the activity.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCategorySectionActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Rows from the most recent reply with status 200. Every such reply replaces this list, and
     * the item click handler indexes into it by position. It stays null until the first successful
     * reply arrives.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_section_list;
    LinearLayout search_linear;
    /**
     * Request body for the current call. Each request builds a new map and assigns it here, so
     * only the latest request's values are kept.
     */
    Map<String, String> params;
    String current_academicID,current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_category_section);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values for entity, branch, role and employee are read from this store every time a
        // request is built. Missing integer keys fall back to 0, so the body then carries "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name =(EditText)findViewById(R.id.edt_search_by_name);
        search_linear =(LinearLayout) findViewById(R.id.search_linear);

        no_data =(TextView)findViewById(R.id.no_data);
        listView_section_list=(ListView)findViewById(R.id.listView_section_list);
        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        // Toolbar title comes from the stored DYNAMICLABEL and is empty when that key was never
        // saved.
        String dynamic_label= String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(dynamic_label);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        // Every edit to the search box fires a new request. Each reply builds a new adapter, so
        // the list shows whichever reply's callback runs last.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty parity is changed to "N" in AppController itself before it is sent as
                // parityType. Later requests and other screens then read "N" as well.
                if(appController.getLoginUserParity().equals(""))
                {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));


                // academicId depends on the mode flag. If the flag matches neither mode, the key
                // is left out of the body.
                if(appController.getSectionOnlineTestFlag().equals("QuestionCategorySection")){
                    params.put("academicId",appController.getQuestionCAtegoryAcvademicId());

                }
                else if(appController.getSectionOnlineTestFlag().equals("OnlineExamSection")){
                    params.put("academicId",appController.getOnlineExamAcademicId());

                }

                // batchId uses the online-exam id only in online-exam mode. In every other mode it
                // uses the question-category id, even when the flag matches neither value.
                params.put("batchId",appController.getSectionOnlineTestFlag().equals("OnlineExamSection") ? appController.getOnlineExamBatchId() : appController.getQuestionCAtegoryBatchId());
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("parityType",appController.getLoginUserParity());
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                // Sends the current box text, so clearing the box sends an empty key, the same as
                // the first load in onCreate.
                params.put("searchKey",edt_search_by_name.getText().toString());



                // The search callback never changes search_linear. This keeps the search row
                // visible even when a search returns no sections.
                PostCallWSTask task = new PostCallWSTask(QuestionCategorySectionActivity.this, params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {

                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    // The reply's GetSectionList array uses element 0 as a header
                                    // holding StatusCode, plus DisplayMessage on failure. Section
                                    // rows follow from index 1.
                                    JSONArray jArray = obj.getJSONArray("GetSectionList");

                                    /****************Check Status code is 200 or not********************/


                                    JSONObject jsonObject = jArray.getJSONObject(0);
                                    String statuscode = jsonObject.getString("StatusCode");

                                    // The status code is compared as a string, so a numeric 200 in
                                    // the JSON fails getString only if it is absent. Any other
                                    // value takes the no-data branch.
                                    if (statuscode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        listView_section_list.setVisibility(View.VISIBLE);

                                        array_Section_Spinner = new ArrayList<>();
                                        // Starting at 1 skips the header. For example, a
                                        // three-element array yields two sections, taken from
                                        // elements 1 and 2. A header-only array gives an empty
                                        // list but still shows the list view.
                                        for (int j = 1; j < jArray.length(); j++) {
                                            JSONObject json_data = jArray.getJSONObject(j);

                                            StudentCertiSectionSpinnerPOJO pojo=new StudentCertiSectionSpinnerPOJO();

                                            pojo.setSectionId(json_data.getString("SECTIONID"));
                                            pojo.setSectionName(json_data.getString("SECTIONNAME"));
                                            array_Section_Spinner.add(pojo);

                                        }

                                        // A new adapter is built on every success rather than
                                        // updating the old one, which would still reference the
                                        // replaced list.
                                        studentCertiSectionSpinnerAdapter =new StudentCertiSectionSpinnerAdapter(QuestionCategorySectionActivity.this,array_Section_Spinner);
                                        listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                    } else {
                                        // A failure hides the list and shows the server's
                                        // DisplayMessage. array_Section_Spinner keeps its earlier
                                        // rows, but the hidden list can't be tapped.
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_section_list.setVisibility(View.GONE);


                                        JSONObject get_displayMsg = jArray.getJSONObject(0);
                                        String DisplayMessage = get_displayMsg.getString("DisplayMessage");

                                        Toast.makeText(QuestionCategorySectionActivity.this, DisplayMessage,Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    // Missing keys, non-JSON text or an empty array end up here.
                                    // The exception is printed and the screen stays as it was
                                    // before the reply.
                                    e.printStackTrace();
                                }

                            }
                        });
                // All three requests in this activity post to this one endpoint. Only the
                // parameters and the visibility handling differ.
                task.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
            }
        });

        // The first load runs only for the two known flags. Any other flag leaves the list empty
        // until the user types in the search box.
        if(appController.getSectionOnlineTestFlag().equals("QuestionCategorySection")) {
            // Question-category mode checks the batch id for null. Online-exam mode checks the
            // batch name instead.
            if(appController.getQuestionCAtegoryBatchId()!=null){
                if(appController.getLoginUserParity().equals(""))
                {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId",appController.getQuestionCAtegoryAcvademicId());
                params.put("batchId",appController.getQuestionCAtegoryBatchId());
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("parityType",appController.getLoginUserParity());
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                // An empty search key asks for the full section list of the batch.
                params.put("searchKey","");


                PostCallWSTask task = new PostCallWSTask(QuestionCategorySectionActivity.this, params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    JSONArray jArray = obj.getJSONArray("GetSectionList");


                                    /****************Check Status code is 200 or not********************/


                                    JSONObject jsonObject = jArray.getJSONObject(0);
                                    String statuscode = jsonObject.getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        listView_section_list.setVisibility(View.VISIBLE);
                                        // Unlike the search callback, the first-load callbacks
                                        // also control search_linear. The search row appears only
                                        // after the first load succeeds.
                                        search_linear.setVisibility(View.VISIBLE);

                                        array_Section_Spinner = new ArrayList<>();
                                        for (int j = 1; j < jArray.length(); j++) {
                                            JSONObject json_data = jArray.getJSONObject(j);

                                            StudentCertiSectionSpinnerPOJO pojo=new StudentCertiSectionSpinnerPOJO();

                                            pojo.setSectionId(json_data.getString("SECTIONID"));
                                            pojo.setSectionName(json_data.getString("SECTIONNAME"));
                                            array_Section_Spinner.add(pojo);

                                        }

                                        studentCertiSectionSpinnerAdapter =new StudentCertiSectionSpinnerAdapter(QuestionCategorySectionActivity.this,array_Section_Spinner);
                                        listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                    } else {

                                        no_data.setVisibility(View.VISIBLE);
                                        listView_section_list.setVisibility(View.GONE);
                                        // A failed first load hides the search row as well as the
                                        // list. The user then has no way to retry from this
                                        // screen.
                                        search_linear.setVisibility(View.GONE);

                                        JSONObject get_displayMsg = jArray.getJSONObject(0);
                                        String DisplayMessage = get_displayMsg.getString("DisplayMessage");

                                        Toast.makeText(QuestionCategorySectionActivity.this, DisplayMessage,Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                task.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
            }
            else{
                // Without a batch no request is sent, so the list and no_data keep their layout
                // defaults. The only sign is a toast asking the user to choose a batch.
                search_linear.setVisibility(View.GONE);

                Toast.makeText(QuestionCategorySectionActivity.this, "Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }
        else if(appController.getSectionOnlineTestFlag().equals("OnlineExamSection")){
            // Online-exam mode checks that the batch name is set, but the request below sends the
            // batch id from getOnlineExamBatchId.
            if(appController.getOnlineExamBatchNAme()!=null){
                if(appController.getLoginUserParity().equals(""))
                {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId",appController.getOnlineExamAcademicId());
                params.put("batchId",appController.getOnlineExamBatchId());
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("parityType",appController.getLoginUserParity());
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                // The empty key makes this first load the same as a search with a cleared box in
                // online-exam mode.
                params.put("searchKey","");


                PostCallWSTask task = new PostCallWSTask(QuestionCategorySectionActivity.this, params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    JSONArray jArray = obj.getJSONArray("GetSectionList");


                                    /****************Check Status code is 200 or not********************/


                                    JSONObject jsonObject = jArray.getJSONObject(0);
                                    String statuscode = jsonObject.getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        listView_section_list.setVisibility(View.VISIBLE);
                                        search_linear.setVisibility(View.VISIBLE);

                                        array_Section_Spinner = new ArrayList<>();
                                        for (int j = 1; j < jArray.length(); j++) {
                                            JSONObject json_data = jArray.getJSONObject(j);

                                            StudentCertiSectionSpinnerPOJO pojo=new StudentCertiSectionSpinnerPOJO();

                                            pojo.setSectionId(json_data.getString("SECTIONID"));
                                            pojo.setSectionName(json_data.getString("SECTIONNAME"));
                                            array_Section_Spinner.add(pojo);

                                        }

                                        studentCertiSectionSpinnerAdapter =new StudentCertiSectionSpinnerAdapter(QuestionCategorySectionActivity.this,array_Section_Spinner);
                                        listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                    } else {

                                        no_data.setVisibility(View.VISIBLE);
                                        listView_section_list.setVisibility(View.GONE);
                                        search_linear.setVisibility(View.GONE);

                                        JSONObject get_displayMsg = jArray.getJSONObject(0);
                                        String DisplayMessage = get_displayMsg.getString("DisplayMessage");

                                        Toast.makeText(QuestionCategorySectionActivity.this, DisplayMessage,Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                task.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
            }
            else{
                search_linear.setVisibility(View.GONE);

                Toast.makeText(QuestionCategorySectionActivity.this, "Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }

        // The mode flag is read again when the user taps, not stored at creation. Whatever
        // AppController holds at tap time decides which fields receive the choice.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(appController.getSectionOnlineTestFlag().equals("QuestionCategorySection")) {

                // position maps directly to array_Section_Spinner because the adapter was built
                // from that same list. A later reply replaces both at once.
                appController.setQuestionCategorySectionId(array_Section_Spinner.get(position).getSectionId());
                appController.setQuestionCAtegorySectionNAme(array_Section_Spinner.get(position).getSectionName());
                    // finish() is called only after the id and name are stored, so the screen that
                    // opened this one can read the choice from AppController. With an unknown flag
                    // a tap stores nothing and the activity stays open.
                    finish();
                }
                else if(appController.getSectionOnlineTestFlag().equals("OnlineExamSection")) {

                    // Online-exam mode stores into its own id and name fields, separate from the
                    // question-category fields, so each screen keeps its own selection.
                    appController.setOnlineExamSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setOnlineExamSectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }

            }
        });
    }
}
