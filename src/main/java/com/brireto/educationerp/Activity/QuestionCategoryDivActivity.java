/*
 * Shows a searchable list of class divisions fetched from a division-list web service and records
 * the one the user taps. A mode flag on the shared AppController picks which academic year, batch
 * and section IDs are sent: the online-exam set or the question-category set. An initial
 * unfiltered request runs from onCreate for two of the modes, and every edit in the search box
 * sends a new request with the typed text as searchKey. Each successful response rebuilds
 * array_div_list and a fresh adapter over it. A tap indexes that same list, writes the chosen
 * division's ID and name back to AppController for the current mode, and closes the screen.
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen keeps no state of its own across launches; everything it reads or writes about the
 * current selection goes through the application-wide AppController.
 */
public class QuestionCategoryDivActivity extends AppCompatActivity {
    /**
     * Application object cast from getApplicationContext(), used both for the mode flag that
     * steers every branch below and as the place the chosen division is stored.
     */
    AppController appController;
    TextView no_data;
    EditText edt_search_by_name;
    /**
     * Request body shared by the initial load and the search watcher; each of them assigns a new
     * map before filling it, so entries from one request never carry into the next.
     */
    Map<String, String> params;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    /**
     * Replaced on every response whose status is 200 and never cleared on failure, so after a
     * failed search the click handler still indexes the last successful list.
     */
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    ListView listView_div_list;
    /**
     * Login store holding the entity and branch IDs; getInt defaults to 0, so a missing key is
     * sent as the string "0".
     */
    SharedPreferences sharedpreferences;
    /**
     * Container of the search box; the initial loads hide it when no divisions are returned or no
     * section is selected, while the search watcher never changes it.
     */
    LinearLayout search_linear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_category_div);

        Typeface fontFamily_bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Read by name from the application context, so the login values seen here are the ones
        // shared with the rest of the app.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The cast holds only if the manifest names AppController as the application class;
        // otherwise this line throws ClassCastException before any view is set up.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        search_linear = (LinearLayout) findViewById(R.id.search_linear);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_div_list= (ListView) findViewById(R.id.listView_div_list);

        edt_search_by_name.setTypeface(fontFamily_bold);
        no_data.setTypeface(fontFamily_bold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);


        // Back arrow just finishes the activity, leaving any division values already held in
        // AppController unchanged.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs a full server query after every edit, including deletions, so clearing the box to
        // an empty string requests the unfiltered list again.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                // Entity and branch come from login preferences and are converted to strings
                // because the request body is a string-to-string map.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // getDivOnlineTestFlag() must be non-null here, since equals is called on it; if
                // it matches none of the three names, academicyearId is simply left out of the
                // request.
                if(appController.getDivOnlineTestFlag().equals("QuestionCategorySection")){
                    params.put("academicyearId", appController.getQuestionCAtegoryAcvademicId());
                }
                else if(appController.getDivOnlineTestFlag().equals("OnlineExamDiv")){
                    params.put("academicyearId", appController.getOnlineExamAcademicId());
                }
                else if(appController.getDivOnlineTestFlag().equals("QuestionCategoryDiv")){
                    params.put("academicyearId", appController.getQuestionCAtegoryAcvademicId());
                }

                // Any flag other than "OnlineExamDiv" takes the question-category batch and
                // section, e.g. "QuestionCategorySection" sends getQuestionCAtegoryBatchId() and
                // getQuestionCategorySectionId().
                if(appController.getDivOnlineTestFlag().equals("OnlineExamDiv")){
                    params.put("batchId", appController.getOnlineExamBatchId());
                    params.put("sectionId", appController.getOnlineExamSectionID());
                }
                else{
                    params.put("batchId", appController.getQuestionCAtegoryBatchId());
                    params.put("sectionId", appController.getQuestionCategorySectionId());
                }
                // The raw text is sent as typed, with no trimming, so leading or trailing spaces
                // reach the server unchanged.
                params.put("searchKey",edt_search_by_name.getText().toString());
                // fetch the division list filtered by the search text
                PostCallWSTask task = new PostCallWSTask(QuestionCategoryDivActivity.this, params,new GetJSONListener() {
                    // Parses the reply as an object whose "ClassDivisionInformation" array puts a
                    // status record first; an empty array makes getJSONObject(0) throw, and the
                    // catch below then leaves the screen as it was.
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray array_all = obj.getJSONArray("ClassDivisionInformation");
                            // StatusCode is read as a string, so a numeric 200 in the reply would
                            // need getString to convert it for the match below to succeed.
                            String statusocde = array_all.getJSONObject(0).getString("StatusCode");

                            if(statusocde.equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);

                                // A new list is built instead of clearing the old one, so the
                                // click handler and adapter switch to the new results together
                                // when the adapter is set.
                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();

                                // entry 0 holds the status, divisions start at 1
                                for (int i = 1; i < array_all.length(); i++) {
                                    // Each row must carry DIVISIONID, DIVISIONNAME and
                                    // DIVISIONALIAS; a missing key makes getString throw and stops
                                    // the loop, leaving the previous adapter on screen.
                                    JSONObject firsttObj = array_all.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();

                                    allocationDivSpinnerPOJO.setDivID(firsttObj.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(firsttObj.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(firsttObj.getString("DIVISIONALIAS"));

                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }

                                // A new adapter is created on each response, so list positions in
                                // onItemClick always line up with array_div_list.
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(QuestionCategoryDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            }
                            else{
                                // On any non-200 status the list is hidden and the server's own
                                // DisplayMessage is shown as a toast, e.g. a reply with StatusCode
                                // "404" shows whatever text that record carries.
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                String displaymsg = array_all.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),displaymsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            // Parse and lookup errors are only logged; the visible list, the
                            // no-data label and array_div_list keep their previous state.
                            e.printStackTrace();
                        }
                    }
                });

                // The request is handed to PostCallWSTask, which reports the reply back through
                // the listener above.
                task.execute("https://edu-portal.example/services/ClassDivisionService.asmx/FillDivisionList");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The initial load runs only for "QuestionCategoryDiv" and "OnlineExamDiv"; with
        // "QuestionCategorySection" or any other flag the list stays empty until the user types.
        if(appController.getDivOnlineTestFlag().equals("QuestionCategoryDiv")){

            // A null section ID means no section was chosen beforehand, so no request is sent and
            // the user is told to select one first.
            if(appController.getQuestionCategorySectionId() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getQuestionCAtegoryAcvademicId());
                params.put("batchId", appController.getQuestionCAtegoryBatchId());
                params.put("sectionId", appController.getQuestionCategorySectionId());
                // Empty searchKey asks for every division under the chosen section, as opposed to
                // the typed filter sent by the watcher.
                params.put("searchKey","");
                // fetch the full division list
                PostCallWSTask task = new PostCallWSTask(QuestionCategoryDivActivity.this, params,new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray array_all = obj.getJSONArray("ClassDivisionInformation");
                            String statusocde = array_all.getJSONObject(0).getString("StatusCode");

                            if(statusocde.equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                // Unlike the search path, the initial load also shows the search
                                // box on success and hides it on failure, so filtering is offered
                                // only when there is data to filter.
                                search_linear.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();

                                for (int i = 1; i < array_all.length(); i++) {
                                    JSONObject firsttObj = array_all.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();

                                    allocationDivSpinnerPOJO.setDivID(firsttObj.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(firsttObj.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(firsttObj.getString("DIVISIONALIAS"));

                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }

                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(QuestionCategoryDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            }
                            else{
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                search_linear.setVisibility(View.GONE);
                                String displaymsg = array_all.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),displaymsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                task.execute("https://edu-portal.example/services/ClassDivisionService.asmx/FillDivisionList");
            }
            else{

                // With no section the search box is hidden too, so the watcher cannot fire a
                // request built from a null section ID.
                search_linear.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Section",Toast.LENGTH_SHORT).show();
            }
        }else if(appController.getDivOnlineTestFlag().equals("OnlineExamDiv")){

            // This mode checks the section name for null, while the request below sends
            // getOnlineExamSectionID(), so both need to be set together by the previous screen.
            if(appController.getOnlineExamSectionNAme() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getOnlineExamAcademicId());
                params.put("batchId", appController.getOnlineExamBatchId());
                params.put("sectionId", appController.getOnlineExamSectionID());
                // Same parameter set as the question-category load, but every ID comes from the
                // online-exam getters.
                params.put("searchKey","");
                // fetch the full division list
                PostCallWSTask task = new PostCallWSTask(QuestionCategoryDivActivity.this, params,new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray array_all = obj.getJSONArray("ClassDivisionInformation");
                            String statusocde = array_all.getJSONObject(0).getString("StatusCode");

                            if(statusocde.equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                search_linear.setVisibility(View.VISIBLE);

                                array_div_list = new ArrayList<AllocationDivSpinnerPOJO>();

                                for (int i = 1; i < array_all.length(); i++) {
                                    JSONObject firsttObj = array_all.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();

                                    allocationDivSpinnerPOJO.setDivID(firsttObj.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(firsttObj.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(firsttObj.getString("DIVISIONALIAS"));

                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }

                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(QuestionCategoryDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            }
                            else{
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // On a non-200 reply this mode hides the search box as well,
                                // matching the question-category load above.
                                search_linear.setVisibility(View.GONE);
                                String displaymsg = array_all.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),displaymsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                task.execute("https://edu-portal.example/services/ClassDivisionService.asmx/FillDivisionList");
            }
            else{

                // Same "First Select Section" message as the question-category branch.
                search_linear.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Section",Toast.LENGTH_SHORT).show();
            }
        }

        // position indexes array_div_list directly, which is valid because the adapter shown was
        // built from that same list.
        listView_div_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // "QuestionCategorySection" and "QuestionCategoryDiv" both write to the
                // question-category division fields; "OnlineExamDiv" writes the online-exam ones.
                if(appController.getDivOnlineTestFlag().equals("QuestionCategorySection")){
                    appController.setQuestionCAtegoryDivID(array_div_list.get(position).getDivID());
                    appController.setQuestionCAtegoryDivName(array_div_list.get(position).getDivName());
                    finish();
                }
                else if(appController.getDivOnlineTestFlag().equals("OnlineExamDiv")){

                    appController.setOnlineExamDivID(array_div_list.get(position).getDivID());
                    appController.setOnlineExamDivNAme(array_div_list.get(position).getDivName());
                    finish();

                }
                else if(appController.getDivOnlineTestFlag().equals("QuestionCategoryDiv")) {
                    // For a flag matching none of the three names nothing is stored and finish()
                    // is not called, so the tap leaves the screen open.
                    appController.setQuestionCAtegoryDivID(array_div_list.get(position).getDivID());
                    appController.setQuestionCAtegoryDivName(array_div_list.get(position).getDivName());
                    finish();
                }
            }
        });
    }
}
