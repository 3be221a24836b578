/*
 * Shows a searchable list of exam grade categories fetched from a web service and lets the user
 * pick one. onCreate requests the full list with an empty searchKey, and each edit of the search
 * box repeats the same request with the typed text. On success, each callback rebuilds
 * array_spinner_examgrade and a fresh adapter from the response. Tapping a row checks the flag
 * held in AppController to decide where the chosen grade's id, name and maximum marks are stored,
 * then closes the screen. The list field is shared by the callbacks and the click handler, so it
 * must stay aligned with the adapter on screen for a tapped position to map to the right grade.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.ExamGradeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.ExamGradeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GradesystemListActivity extends AppCompatActivity {
    TextView no_data;
    ListView listView_grade_system;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    /**
     * Rebuilt before every request, by both the initial load and the search watcher, so each call
     * sends only the values put in just before it.
     */
    Map<String,String>params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Holds the rows of the last successful response; the click handler indexes it by list
     * position, so it must be the same list the current adapter was built from.
     */
    ArrayList<ExamGradeSpinnerPOJO>array_spinner_examgrade;
    ExamGradeSpinnerAdapter examGradeSpinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradesystem_list);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // The same preferences file supplies the login entity and branch ids for each request and
        // receives the grade chosen in the create flow.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds if the app's Application class is AppController; otherwise it
        // throws ClassCastException here.
        appController=(AppController)getApplicationContext();
        Typeface type2 = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_grade_system=(ListView)findViewById(R.id.listView_grade_system);

        edt_search_by_name.setTypeface(type);
        no_data.setTypeface(type);

        ImageView back = (ImageView)findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GradesystemListActivity.this.finish();
            }
        });
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<String, String>();
                // If no login id is stored, getInt falls back to 0, so the request carries the
                // string "0".
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("gradeCatID","0");
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(GradesystemListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try{
                            JSONObject jso = new JSONObject(jsonFromNet);
                           JSONArray jsonArray = jso.getJSONArray("ManageOnlineExamInformation");
                            // Element 0 of the array is a status header carrying StatusCode and
                            // DisplayMessage; only the exact string "200" counts as success.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_grade_system.setVisibility(View.VISIBLE);
                                array_spinner_examgrade=new ArrayList<>();
                                // Data rows start at index 1, after the header: a 4-element array
                                // yields 3 grades, and a header-only array yields an empty list
                                // with the list view still shown.
                                for(int i=1;i<jsonArray.length();i++){
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    ExamGradeSpinnerPOJO pojoGrade =new ExamGradeSpinnerPOJO();
                                    pojoGrade.setGradeId(jsonObject.getString("GRADECATID"));
                                    pojoGrade.setGradingNAme(jsonObject.getString("GRADINGNAME"));
                                    pojoGrade.setMaximumMArks(jsonObject.getString("MAXIMUMMARKS"));
                                    array_spinner_examgrade.add(pojoGrade);
                                }
                                examGradeSpinnerAdapter =new ExamGradeSpinnerAdapter(GradesystemListActivity.this, array_spinner_examgrade);
                                listView_grade_system.setAdapter(examGradeSpinnerAdapter);
                            }else{
                                // On failure the search row is left visible, unlike in the initial
                                // load, so the user can still change the text and search again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_grade_system.setVisibility(View.GONE);
                                String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(GradesystemListActivity.this,Message,Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }


                }).execute("https://edu-portal.example/services/ManageOnlineExamService.asmx/GetExamGradeCategory");
            }
        });
        // The initial load runs once per onCreate with an empty searchKey and the same entity,
        // branch and category values as the search requests.
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("gradeCatID","0");
        params.put("searchKey", "");
        new PostCallWSTask(GradesystemListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{
                    JSONObject jso = new JSONObject(jsonFromNet);
                   JSONArray jsonArray = jso.getJSONArray("ManageOnlineExamInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        no_data.setVisibility(View.GONE);
                        listView_grade_system.setVisibility(View.VISIBLE);
                        // The search row appears only after a successful initial load; if that
                        // load fails it stays hidden, so no search can be started.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_spinner_examgrade=new ArrayList<>();
                        for(int i=1;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            ExamGradeSpinnerPOJO pojoGrade =new ExamGradeSpinnerPOJO();
                            pojoGrade.setGradeId(jsonObject.getString("GRADECATID"));
                            pojoGrade.setGradingNAme(jsonObject.getString("GRADINGNAME"));
                            pojoGrade.setMaximumMArks(jsonObject.getString("MAXIMUMMARKS"));
                            array_spinner_examgrade.add(pojoGrade);
                        }
                        examGradeSpinnerAdapter =new ExamGradeSpinnerAdapter(GradesystemListActivity.this, array_spinner_examgrade);
                        listView_grade_system.setAdapter(examGradeSpinnerAdapter);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                        listView_grade_system.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);
                        String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(GradesystemListActivity.this,Message,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }


        }).execute("https://edu-portal.example/services/ManageOnlineExamService.asmx/GetExamGradeCategory");
        listView_grade_system.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Both flag checks are independent ifs: if the flag matches neither value, the tap
                // stores nothing and the screen stays open.
                if( appController.getOnineExamGradFlag().equals("CreateOnlineExam")) {
                    // In the create flow, the id goes both to AppController and to preferences,
                    // while the name and maximum marks go only to preferences.
                    appController.setCreateOnlineExamGradeId(array_spinner_examgrade.get(position).getGradeId());
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("spinner_createExam_GradeId", array_spinner_examgrade.get(position).getGradeId());
                    editor.putString("spinner_onlineExam_GradeName", array_spinner_examgrade.get(position).getGradingNAme());
                    editor.putString("spinner_onlineExam_maxmarks", array_spinner_examgrade.get(position).getMaximumMArks());
                    editor.apply();
                    editor.commit();
                    Log.e("Grade name",array_spinner_examgrade.get(position).getGradingNAme());

                    GradesystemListActivity.this.finish();
                }
                if( appController.getOnineExamGradFlag().equals("EditOnlineExam")) {
                    // In the edit flow, the id and name go to AppController and only the maximum
                    // marks go to preferences, under a key separate from the create flow's.
                    appController.setSelectedUpdateExamGradeID(array_spinner_examgrade.get(position).getGradeId());

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("spinner_editonlineExam_maxmarks", array_spinner_examgrade.get(position).getMaximumMArks());
                    editor.apply();
                    editor.commit();

                    appController.setSelectedUpdateExamGradeName(array_spinner_examgrade.get(position).getGradingNAme());

                    GradesystemListActivity.this.finish();
                }
            }
        });
    }
}
