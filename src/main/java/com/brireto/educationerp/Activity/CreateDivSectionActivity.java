/*
 * Shows the sections of the batch chosen earlier for division creation, lets the user filter them
 * by name, and returns the picked section through AppController. onCreate wires the back button, a
 * search watcher and a list click handler, then loads the full list once, but only if
 * AppController already holds a batch ID. Each load builds one parameter map from login values in
 * SharedPreferences and selections in AppController and passes it to a PostCallWSTask, whose
 * listener parses the "GetSectionList" response and rebinds the list. Clicking a row stores its ID
 * and name in AppController and closes the screen.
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

public class CreateDivSectionActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    String current_academicName, current_academicID;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    ListView listView_section_list;

    TextView no_data;

    /**
     * Shared by the initial load and the search watcher; each request replaces it with a new map
     * rather than editing the previous one.
     */
    Map<String, String> params;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Backing list for the current adapter, replaced on every successful response; the item click
     * handler looks up rows in it by position, so it must match what the list view shows.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_div_section);
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login entity, branch, role and employee values are read from this preferences file when
        // each request is built.
        sharedpreferences = this.getApplicationContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);
        // The toolbar title comes from a stored label and falls back to an empty string when none
        // has been saved.
        String dynamicLabelText = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        TextView txt_toolbar = (TextView)findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(dynamicLabelText);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // An empty parity is replaced by "N" in AppController before it is sent, so later
                // readers of the parity also see "N".
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                // IDs stored as ints default to 0, so a missing login value is sent as the string
                // "0" rather than being left out.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSelectedAcademicID_createDiv());
                params.put("batchId", appController.getSelectedBatchID_createDiv());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Every edit fires a new request with the whole current text; typing "AB" sends
                // one request for "A" and then one for "AB".
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask sectionListTask = new PostCallWSTask(CreateDivSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray array_details = jsonObject.getJSONArray("GetSectionList");
                            // Element 0 of the array is a status header, not a section; it carries
                            // StatusCode and, on failure, DisplayMessage.
                            JSONObject header = array_details.getJSONObject(0);
                            String status = header.getString("StatusCode");
                            // The status is compared as a string, so a header holding "200" counts
                            // as success and any other value goes to the else branch.
                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                // Unlike the initial load, a search result leaves linear_Search as
                                // it is, so the search box stays on screen even when a query
                                // matches nothing.
                                listView_section_list.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();

                                // Rows start at index 1 to skip the header; a response of three
                                // elements yields two sections, and a header alone yields an empty
                                // list.
                                for (int i = 1; i < array_details.length(); i++) {

                                    JSONObject detail = array_details.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    sectionSpinnerPOJO.setSectionId(detail.getString("SECTIONID"));
                                    sectionSpinnerPOJO.setSectionName(detail.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(sectionSpinnerPOJO);
                                }

                                // A new adapter is bound on each success instead of updating the
                                // old one, so the view always reflects array_Section_Spinner.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(CreateDivSectionActivity.this,
                                        array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else {
                                // On a non-200 status the list is hidden, the server's
                                // DisplayMessage is toasted, and array_Section_Spinner keeps its
                                // earlier contents.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                String message = header.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as a missing key or a non-JSON body, is only
                            // logged and the screen keeps its previous state.
                            e.printStackTrace();
                        }
                    }
                });
                sectionListTask.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
            }
        });

        // The initial load needs a selected batch; without one, no request is sent and the search
        // bar is hidden.
        if (appController.getSelectedBatchID_createDiv() != null) {

            if (appController.getLoginUserParity().equals("")) {
                appController.setLoginUserParity("N");
            }

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSelectedAcademicID_createDiv());
            params.put("batchId", appController.getSelectedBatchID_createDiv());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // An empty search key fetches the unfiltered section list.
            params.put("searchKey", "");

            PostCallWSTask sectionListTask = new PostCallWSTask(CreateDivSectionActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray array_details = jsonObject.getJSONArray("GetSectionList");
                        JSONObject header = array_details.getJSONObject(0);
                        String status = header.getString("StatusCode");
                        if (status.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // The search bar becomes visible only after the first load succeeds.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();

                            for (int i = 1; i < array_details.length(); i++) {

                                JSONObject detail = array_details.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                sectionSpinnerPOJO.setSectionId(detail.getString("SECTIONID"));
                                sectionSpinnerPOJO.setSectionName(detail.getString("SECTIONNAME"));

                                array_Section_Spinner.add(sectionSpinnerPOJO);
                            }

                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(CreateDivSectionActivity.this,
                                    array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            // A failed initial load hides the search bar as well, so the user
                            // cannot search an empty batch.
                            linear_Search.setVisibility(View.GONE);
                            String message = header.getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sectionListTask.execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
        } else {
            linear_Search.setVisibility(View.GONE);
            // No request is made in this branch, so the list stays empty until the screen is
            // reopened with a batch selected.
            Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
        }

        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes straight into array_Section_Spinner, so the two
                // must describe the same rows.
                appController.setSelectedSectionId_createDiv(array_Section_Spinner.get(position).getSectionId());
                appController.setSelectedSectionName_createDiv(array_Section_Spinner.get(position).getSectionName());

                // Closing right after storing the choice means the calling screen reads the new
                // section from AppController when it resumes.
                finish();
            }
        });
    }
}
