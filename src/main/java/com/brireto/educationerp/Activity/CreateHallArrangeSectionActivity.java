/*
 * Lets the user pick a class section from a server list for one of two flows, chosen by the flag
 * stored in AppController: "CreateHallArrangement" or "PublishExam". On create it posts to
 * GetSectionList with that flow's batch id and an empty search key, then fills the ListView. Each
 * edit in the search box posts again with the typed text. Element 0 of the response array holds
 * the status, and the later elements are sections. Tapping a row writes the section id and name
 * into the flow's AppController fields and closes the screen, so the calling screen reads the
 * choice from there.
 */
package com.brireto.educationerp.Activity;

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

public class CreateHallArrangeSectionActivity extends AppCompatActivity {

    /**
     * Login values (entity, branch, role, employee) are read from here for every request, with 0
     * or "" as defaults when a key is absent.
     */
    SharedPreferences sharedpreferences;
    String current_academicID, current_academicName;
    AppController appController;
    /**
     * Shared by the initial load and the search listener; each request builds a fresh map into
     * this field before posting it.
     */
    Map<String, String> params;
    /**
     * Stays null until the first successful response, then is replaced whole on each success; item
     * clicks index into it by position, so it must always be the list handed to the current
     * adapter.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    ListView listView_section_list;
    LinearLayout linear_Search;
    EditText edt_search_by_name;
    /**
     * Rebuilt around the new list on every successful response rather than updated in place.
     */
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    TextView no_data;

    /**
     * Views and listeners are set up first, then the initial section request is sent for whichever
     * flow the AppController flag names; nothing is fetched if the flag matches neither flow.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hall_arrange_section);


        // typeRegular is built from the SemiBold file, and it is the face applied to the search
        // box and the no-data text.
        Typeface typeRegular = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface typeMedium = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Regular.ttf");


        // ListView
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);

        // Private preferences file holding the login ids that each request sends.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        // The cast requires the app's Application class to be AppController; it carries the flow
        // flag, batch ids and picked section across screens.
        appController = (AppController) getApplicationContext();

        Typeface Icon = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        // Layout's
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        // All Edittext Field
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);

        // TextView
        no_data = (TextView) findViewById(R.id.no_data);
        // set font style

        edt_search_by_name.setTypeface(typeRegular);


        no_data.setTypeface(typeRegular);

        // Toolbar title comes from preferences and is blank when the DYNAMICLABEL key was never
        // stored.
        String dynamiclable = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        TextView text = (TextView) findViewById(R.id.txt_toolbar);
        text.setText(dynamiclable);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Leaving this way writes no section into AppController, so the caller keeps
                // whatever values it had before.
                finish();
            }
        });

        // =============================  Search of Section  Start =================================

        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            // Runs after every change to the box, including deletions, so each keystroke sends a
            // full request carrying the whole current text.
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // Both flows send the same academic id getter and differ only in which batch id
                // they send; if the flag matches neither flow, academicId and batchId are left out
                // of the request.
                if (appController.getSectionHAllArrangFlag().equals("CreateHallArrangement")) {
                    params.put("academicId", appController.getCreateHallActiveAcademicId());
                    params.put("batchId", appController.getCreate_hall_batchID());
                }


                if (appController.getSectionHAllArrangFlag().equals("PublishExam")) {
                    params.put("academicId", appController.getCreateHallActiveAcademicId());
                    params.put("batchId", appController.getPublish_examTimetable_batchID());
                }


                // By the time a user types, the initial load has already replaced an empty parity
                // with "N", so searches normally send "N" or the stored value.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", edt_search_by_name.getText().toString());

                // The callback parses the reply and redraws the list; it is the only place the
                // list or the no-data view changes after a search.
                PostCallWSTask callWS = new PostCallWSTask(CreateHallArrangeSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject res = new JSONObject(jsonFromNet);
                            // Example reply
                            // {"GetSectionList":[{"StatusCode":"200"},{"SECTIONID":"5","SECTIONNAME":"A"}]}
                            // yields one row with id "5" and name "A".
                            JSONArray jsonArray = res.getJSONArray("GetSectionList");
                            JSONObject res1 = jsonArray.getJSONObject(0);
                            String statusCode = res1.getString("StatusCode");

                            // Status is compared as text, so only the exact string "200" counts as
                            // success.
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);


                                array_Section_Spinner = new ArrayList<>();

                                // Starts at 1 because element 0 is the status object, not a
                                // section; a success reply with only the status object gives an
                                // empty list.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectDetails = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObjectDetails.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObjectDetails.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);

                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(CreateHallArrangeSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else {

                                // The search row is left visible on a failed search so the user
                                // can change the query, unlike the initial load, which hides it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Same endpoint as the initial load, differing only in the searchKey sent.
                callWS.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");


            }

            // Unused; only afterTextChanged drives the search.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // =============================  Search of Section  End =================================


        if (appController.getSectionHAllArrangFlag().equals("CreateHallArrangement")) {

            // Only a null batch id is rejected; an empty string still goes to the server.
            if (appController.getCreate_hall_batchID() != null) {
                // Writing "N" into AppController makes the default stick for later searches and
                // for other screens that read the parity.
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreateHallActiveAcademicId());
                params.put("batchId", appController.getCreate_hall_batchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // An empty search key asks for every section of the batch.
                params.put("searchKey", "");


                PostCallWSTask callWS = new PostCallWSTask(CreateHallArrangeSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject res = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = res.getJSONArray("GetSectionList");
                            JSONObject res1 = jsonArray.getJSONObject(0);
                            String statusCode = res1.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // The search row is shown only once sections have loaded, and it
                                // is hidden again on failure or when no batch is set.
                                linear_Search.setVisibility(View.VISIBLE);


                                array_Section_Spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectDetails = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObjectDetails.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObjectDetails.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);

                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(CreateHallArrangeSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                // Same object read as res1; DisplayMessage must be present there,
                                // or the catch below swallows the error and no toast appears.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                callWS.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
            } else {
                // With no batch, no request is sent; the list keeps its layout default and the
                // search row is hidden, so nothing can be searched until a batch is picked on the
                // earlier screen.
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_Search.setVisibility(View.GONE);
            }

        }


        else if (appController.getSectionHAllArrangFlag().equals("PublishExam")) {

            // Same flow as the hall arrangement branch, but it is gated on and sends the
            // publish-exam batch id while still using the create-hall academic id.
            if (appController.getPublish_examTimetable_batchID() != null) {
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreateHallActiveAcademicId());
                params.put("batchId", appController.getPublish_examTimetable_batchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Empty key again loads the full list; later typing reuses this flow's batch id
                // through the flag check in the search listener.
                params.put("searchKey", "");


                PostCallWSTask callWS = new PostCallWSTask(CreateHallArrangeSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject res = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = res.getJSONArray("GetSectionList");
                            JSONObject res1 = jsonArray.getJSONObject(0);
                            String statusCode = res1.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);


                                array_Section_Spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectDetails = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObjectDetails.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObjectDetails.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);

                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(CreateHallArrangeSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                callWS.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_Search.setVisibility(View.GONE);
            }

        }

        // ========================================= Section List on item click Event ===============

        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                if (appController.getSectionHAllArrangFlag().equals("CreateHallArrangement")) {

                    // Id and name are stored together so the caller can both send the id and show
                    // the name.
                    appController.setCreate_hall_sectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setCreate_hall_sectionNAme(array_Section_Spinner.get(position).getSectionName());

                    // Finishing hands control back to the caller, which must read the section from
                    // AppController since no result intent is set.
                    CreateHallArrangeSectionActivity.this.finish();
                }

                if (appController.getSectionHAllArrangFlag().equals("PublishExam")) {

                    // The publish-exam fields are kept separate from the create-hall ones, so
                    // picking a section in one flow leaves the other flow's choice untouched.
                    appController.setPublish_examTimetable_sectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setPublish_examTimetable_sectionNAme(array_Section_Spinner.get(position).getSectionName());

                    CreateHallArrangeSectionActivity.this.finish();
                }

            }
        });

        // ========================================= Section List on item click Event END ===============
    }
}
