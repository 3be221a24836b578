/*
 * Lists the sections for the logged-in student's course and batch, loaded from a web service, with
 * a search box, and stores the tapped section's id and name in AppController before closing. The
 * toolbar title comes from the DYNAMICLABEL preference. The initial load runs only when
 * AppController holds a non-null batch id; otherwise the search row is hidden and a toast asks for
 * a batch first. Each later edit in the search box re-posts with the typed key. Replies carry a
 * SectionListInformation array whose element 0 holds the status and message and whose later
 * elements are section rows.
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

public class UniversityResultSectionActivity extends AppCompatActivity {
    /**
     * Preferences file named "EducationERP". It holds the login entity and branch ids and the
     * toolbar label.
     */
    SharedPreferences sharedpreferences;
    /**
     * Shared application object. It supplies the course and batch ids and receives the selected
     * section through its allocation-division setters.
     */
    AppController appController;
    EditText edt_search_by_name;
    ListView listView_section_list;
    /**
     * Rows from the most recently delivered successful response, indexed by list position in the
     * click handler.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    TextView no_data;
    LinearLayout linear_search;
    /**
     * Reassigned to a new map before each request.
     */
    Map<String, String> params;
    String current_academicID,current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the allocation-division section layout, which supplies the search row, list,
        // placeholder and toolbar ids looked up below.
        setContentView(R.layout.activity_allocation_div_section);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search=(LinearLayout)findViewById(R.id.linear_search);

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(typeface);
        no_data=(TextView)findViewById(R.id.no_data);
        no_data.setTypeface(typeface);

        listView_section_list=(ListView)findViewById(R.id.listView_section_list);

        // Title text saved under DYNAMICLABEL. When nothing was saved, the default "" leaves the
        // toolbar blank.
        String dynamiclabel_section=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        TextView txt_toolbar=(TextView)findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(dynamiclabel_section);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged acts; the other two callbacks are empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before each search, an empty parity value in AppController is set to "N". The
                // value itself is not added to this request's parameters.
                if(appController.getLoginUserParity().equals(""))
                {
                    appController.setLoginUserParity("N");
                }

                // Every edit sends a new request carrying the current text as searchKey. The batch
                // id is taken as it stands, without the null check that guards the initial load.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getLogin_student_courseId());
                params.put("batchId", appController.getStudent_login_BatchID());
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask sectionListTask = new PostCallWSTask(UniversityResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = obj.getJSONArray("SectionListInformation");

                            // Row 0 is the status header and "200" is compared as text. An empty
                            // array throws here, and the catch below handles it.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // A successful search shows the search row again, in case it was
                                // hidden earlier.
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();

                                // Starts at 1 to skip the header, so a reply with 5 elements
                                // produces 4 sections.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(obj1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(obj1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(UniversityResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else
                            {
                                // This branch leaves the search row visible, so the user can
                                // change the key after a search that returns nothing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);

                                String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                // Shows the server's DisplayMessage through the application
                                // context.
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse and missing-key errors are only printed, and the screen keeps
                            // its last state.
                            e.printStackTrace();
                        }
                    }
                });
                // Uses the same endpoint as the initial load.
                sectionListTask.execute("https://campus-portal.example/services/ViewUniversityResultService.asmx/GetSectionListForStudent");

            }
        });


       // Only a null batch id skips the load; an empty string still sends the request.
       if(appController.getStudent_login_BatchID() != null){
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("courseId", appController.getLogin_student_courseId());
            params.put("batchId", appController.getStudent_login_BatchID());
            params.put("searchKey", "");

            // Initial request with an empty search key.
            PostCallWSTask sectionListTask = new PostCallWSTask(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = obj.getJSONArray("SectionListInformation");

                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // The search row is shown only after the section list loads
                            // successfully.
                            linear_search.setVisibility(View.VISIBLE);

                            array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();

                            // Skips the header at index 0; the remaining rows become sections in
                            // server order.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject obj1 = jsonArray.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                studentCertiSectionSpinnerPOJO.setSectionId(obj1.getString("SECTIONID"));
                                studentCertiSectionSpinnerPOJO.setSectionName(obj1.getString("SECTIONNAME"));
                                array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                            }
                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(UniversityResultSectionActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                        } else
                        {
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            // When the first load fails, the search row is hidden, unlike a failed
                            // search.
                            linear_search.setVisibility(View.GONE);

                            String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sectionListTask.execute("https://campus-portal.example/services/ViewUniversityResultService.asmx/GetSectionListForStudent");
        }
        else {
            // No request is sent, and the list is left without an adapter, so it has no rows to
            // tap.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
        }



        // Saves the tapped section's id and name through AppController's allocation-division
        // setters and closes the screen. The position indexes array_Section_Spinner, which is the
        // list the current adapter was built from.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                appController.setAllocationDivSectionID(array_Section_Spinner.get(position).getSectionId());
                appController.setAllocationDivSectionNAme(array_Section_Spinner.get(position).getSectionName());

                finish();

            }
        });

    }
}
