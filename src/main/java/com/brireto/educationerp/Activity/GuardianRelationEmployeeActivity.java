/*
 * Shows a searchable list of relation names fetched from an employee web service and hands the
 * tapped name back through AppController. onCreate requests the full list with an empty searchKey,
 * and each edit of the search box repeats the request with the typed text. Each successful
 * response replaces array_relation and the adapter. Tapping a row stores that relation name in
 * AppController and finishes the activity, so the click handler relies on array_relation matching
 * the adapter currently on screen.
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

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.RelationSpinnePojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.RelationSpinnerAdaptr;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuardianRelationEmployeeActivity extends AppCompatActivity {
    TextView no_data;
    ListView listView_relation;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    /**
     * Only searchKey is sent to this service; no login ids are put into it.
     */
    Map<String,String>params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Replaced by every successful response; the click handler reads it by list position.
     */
    ArrayList<RelationSpinnePojo>array_relation;
    RelationSpinnerAdaptr relationSpinnerAdaptr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guardian_relation_employee);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the Application object to be an AppController, which the click handler
        // later writes the chosen relation into.
        appController=(AppController)getApplicationContext();
        Typeface type2 = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_relation=(ListView)findViewById(R.id.listView_relation);
        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(type);
        no_data.setTypeface(type);

        ImageView back = (ImageView)findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuardianRelationEmployeeActivity.this.finish();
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
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(GuardianRelationEmployeeActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try{
                            JSONObject jso = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jso.getJSONArray("EmployeeInformation");
                            // Element 0 of the array is the status header; any StatusCode other
                            // than "200" takes the failure branch and shows its DisplayMessage.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_relation.setVisibility(View.VISIBLE);
                                array_relation=new ArrayList<>();
                                // Relation rows begin at index 1: a 5-element array gives 4 names,
                                // and a header-only array leaves an empty but visible list.
                                for(int i=1;i<jsonArray.length();i++){
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    RelationSpinnePojo pojoRelation=new RelationSpinnePojo();
                                    pojoRelation.setRelationName(jsonObject.getString("RELATIONNAME"));
                                    array_relation.add(pojoRelation);
                                }
                                relationSpinnerAdaptr =new RelationSpinnerAdaptr(GuardianRelationEmployeeActivity.this,array_relation);
                                listView_relation.setAdapter(relationSpinnerAdaptr);
                            }else{
                                // The search row is not hidden here, so a search that finds
                                // nothing can still be edited.
                                no_data.setVisibility(View.VISIBLE);
                                listView_relation.setVisibility(View.GONE);
                                String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                // The toast uses the application context, so it does not depend on
                                // this activity still being open.
                                Toast.makeText(getApplicationContext(),Message,Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }


                }).execute("https://edu-portal.example/services/ManageEmployeeService.asmx/FillRelationList");
            }
        });
        // The initial request differs from the search one only in the empty searchKey and in also
        // toggling the search row.
        params = new HashMap<String, String>();
        params.put("searchKey", "");
        new PostCallWSTask(GuardianRelationEmployeeActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{
                    JSONObject jso = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jso.getJSONArray("EmployeeInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        no_data.setVisibility(View.GONE);
                        listView_relation.setVisibility(View.VISIBLE);
                        // The search row becomes visible only when this first load succeeds; on
                        // failure it is hidden, so no search can start.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_relation=new ArrayList<>();
                        for(int i=1;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            RelationSpinnePojo pojoRelation=new RelationSpinnePojo();
                            pojoRelation.setRelationName(jsonObject.getString("RELATIONNAME"));
                            array_relation.add(pojoRelation);
                        }
                        relationSpinnerAdaptr =new RelationSpinnerAdaptr(GuardianRelationEmployeeActivity.this,array_relation);
                        listView_relation.setAdapter(relationSpinnerAdaptr);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                        listView_relation.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);
                        String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),Message,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }


        }).execute("https://edu-portal.example/services/ManageEmployeeService.asmx/FillRelationList");
        listView_relation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the relation name is passed back, with no id; position indexes the same
                // list the current adapter was built from.
                appController.setUpdate_Employee_Guardian_RelationText(array_relation.get(position).getRelationName());
                GuardianRelationEmployeeActivity.this.finish();
            }
        });
    }
}
