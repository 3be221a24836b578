/*
 * Shows a searchable list of class batches for the user to pick one, then records the choice and
 * closes. On creation it reads the academic year, batch, section and division ids stored on
 * AppController by earlier screens, plus entity and branch ids from SharedPreferences, and posts
 * them to a web service. If any of the first three ids is null, no request is sent and the search
 * row is hidden. Each edit of the search box posts the same parameters again with the typed text
 * as searchKey, and the reply replaces the list. Tapping a row copies that row's id and name back
 * onto AppController and finishes the activity.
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

import com.brireto.educationerp.POJO.Academics.TimeTable.AllocationBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.AllocationBatchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllocateClassBatchActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    ListView listView_class_batch;
    /**
     * Request parameters, rebuilt from scratch before every call, both the initial load and each
     * search, so no value carries over between requests.
     */
    Map<String, String> params;
    AllocationBatchSpinnerAdapter allocationBatchSpinnerAdapter;
    /**
     * Rows behind the current adapter, replaced on every successful reply; the item click listener
     * indexes into it by position, so it must stay the same list the adapter was built from.
     */
    ArrayList<AllocationBatchSpinnerPOJO> array_class_batch;
    //  Data Members
    SharedPreferences sharedpreferences;
    /**
     * Application-wide object shared across screens: it supplies the ids chosen earlier and
     * receives the class batch picked here.
     */
    AppController appController;
    TextView no_data;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocate_class_batch);


        // Font
        Typeface type3 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type2 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Shared Preferences
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = ((AppController) getApplicationContext());

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //perform click here
                finish();


            }
        });

        // Setting Fonts
        // Class Batch Parameters
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(type3);
        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(type3);
        listView_class_batch = (ListView) findViewById(R.id.listView_class_batch);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);


        // Search Event
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 7 Parameters
                params = new HashMap<>();
                // getInt returns 0 when the key is absent, so a missing login value is sent as "0"
                // rather than omitted.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getAllocationBatchAcademicID());
                params.put("batchId", appController.getAllocationBAtchID());
                params.put("sectionId", appController.getAllocationBatchSectionId());
                // Division is only sent when the allow-vision flag is true; otherwise "0" is sent.
                // This matches the initial load, which tests the same flag through its string
                // form.
                params.put("divisionId", sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false) ? appController.getAllocationBatchDivID() : "0");
                // An empty box sends "", the same searchKey the initial load uses.
                params.put("searchKey", edt_search_by_name.getText().toString());


                new PostCallWSTask(AllocateClassBatchActivity.this,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet)  throws JSONException {
                        try {
                            JSONObject ClassBatchObj = new JSONObject(jsonFromNet);
                            // StatusCode

                            JSONArray ClassBatchCatInfo = ClassBatchObj.getJSONArray("ClassBatchCategoryInformation");


                            // Element 0 of the array is a status header holding StatusCode and
                            // DisplayMessage, not a data row; only "200" counts as success.
                            if(ClassBatchCatInfo.getJSONObject(0).getString("StatusCode").equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_class_batch.setVisibility(View.VISIBLE);

                                array_class_batch = new ArrayList<>();

                                // Starts at 1 to skip the header. For example, a reply array of
                                // length 3 yields two rows, from indexes 1 and 2.
                                for (int i = 1; i < ClassBatchCatInfo.length(); i++) {
                                    JSONObject activity = ClassBatchCatInfo.getJSONObject(i);

                                    AllocationBatchSpinnerPOJO allocationBatchSpinnerPOJO = new AllocationBatchSpinnerPOJO();
                                    allocationBatchSpinnerPOJO.setClassBAtchID(activity.getString("LABCATEGORYMASTERID"));
                                    allocationBatchSpinnerPOJO.setClassBatchName(activity.getString("LABCATEGORYNAME"));

                                    array_class_batch.add(allocationBatchSpinnerPOJO);

                                }

                                // A fresh adapter is built on each reply rather than updating the
                                // old one, so the list always matches array_class_batch.
                                allocationBatchSpinnerAdapter = new AllocationBatchSpinnerAdapter(AllocateClassBatchActivity.this,array_class_batch);
                                listView_class_batch.setAdapter(allocationBatchSpinnerAdapter);

                            }else {
                                // On a failed search only the list is hidden; linear_Search stays
                                // visible so the user can change the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_class_batch.setVisibility(View.GONE);
                                String msg = ClassBatchCatInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(AllocateClassBatchActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }


                        } catch (final Exception e) {
                            e.printStackTrace();
                        }


                    }

                }).execute("https://school-portal.example/services/ClassBatchCategoryService.asmx/GetClassBatchList");

            }
        });


        // Logs whether each id from AppController is set, as "true"/"false" values in order:
        // academic year, batch, section, division.
        Log.e("data ",(appController.getAllocationBatchAcademicID()!=null)+" ** "
                +(appController.getAllocationBAtchID()!=null)+" **"+(appController.getAllocationBatchSectionId()!=null)+" ** "+
                (appController.getAllocationBatchDivID()!=null));

        // The boolean flag turned into "true" or "false" for the string comparison below;
        // getBoolean falls back to false when the key is missing.
        String allowVision=String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));




        // Only academic year, batch and section are required here; a null division id does not
        // block the load.
        if (appController.getAllocationBatchAcademicID()!=null&&appController.getAllocationBAtchID()!=null&&appController.getAllocationBatchSectionId()!=null){
            //  7 Parameters Will pass;
            // EntityID

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId", appController.getAllocationBatchAcademicID());
            params.put("batchId", appController.getAllocationBAtchID());
            params.put("sectionId", appController.getAllocationBatchSectionId());
            if(allowVision.equals("true")){
                params.put("divisionId", appController.getAllocationBatchDivID());
            }else{
                params.put("divisionId","0");
            }

            // No filter on the first load.
            params.put("searchKey", "");



            new PostCallWSTask(AllocateClassBatchActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try{
                        JSONObject ClassBatchObj = new JSONObject(jsonFromNet);
                        // StatusCode

                        JSONArray ClassBatchCatInfo = ClassBatchObj.getJSONArray("ClassBatchCategoryInformation");


                        if(ClassBatchCatInfo.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_class_batch.setVisibility(View.VISIBLE);
                            // The search row is shown only after the first load succeeds, so
                            // searching is possible only once a list has loaded.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_class_batch=new ArrayList<>();

                            // Same header-skipping parse as the search reply: rows start at index
                            // 1.
                            for (int i = 1; i < ClassBatchCatInfo.length(); i++) {
                                JSONObject activity = ClassBatchCatInfo.getJSONObject(i);

                                AllocationBatchSpinnerPOJO allocationBatchSpinnerPOJO = new AllocationBatchSpinnerPOJO();
                                allocationBatchSpinnerPOJO.setClassBAtchID(activity.getString("LABCATEGORYMASTERID"));
                                allocationBatchSpinnerPOJO.setClassBatchName(activity.getString("LABCATEGORYNAME"));

                                array_class_batch.add(allocationBatchSpinnerPOJO);

                            }

                            allocationBatchSpinnerAdapter=new AllocationBatchSpinnerAdapter(AllocateClassBatchActivity.this,array_class_batch);
                            listView_class_batch.setAdapter(allocationBatchSpinnerAdapter);

                        }else {
                            // On a failed initial load both the list and the search row are hidden
                            // and the server's DisplayMessage is shown.
                            no_data.setVisibility(View.VISIBLE);
                            listView_class_batch.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String msg=ClassBatchCatInfo.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(AllocateClassBatchActivity.this,msg, Toast.LENGTH_SHORT).show();
                        }


                    }catch (final Exception e){
                        e.printStackTrace();
                    }



                }
            }).execute("https://school-portal.example/services/ClassBatchCategoryService.asmx/GetClassBatchList");


        }else {
            // Reached when an earlier selection is missing; no request is sent and the list stays
            // empty.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(AllocateClassBatchActivity.this,"Please Select Previous All fields", Toast.LENGTH_SHORT).show();

        }

        // Position maps straight into array_class_batch, because the adapter was built from that
        // same list.
        listView_class_batch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                appController.setAllocationClassBatchID(array_class_batch.get(position).getClassBAtchID());
                appController.setAllocationClassBatchName(array_class_batch.get(position).getClassBatchName());
                // Closes right after storing the choice; the picked id and name stay on
                // AppController for whatever screen runs next.
                finish();
            }
        });
    }
}
