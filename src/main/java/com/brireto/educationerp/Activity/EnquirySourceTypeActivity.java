/*
 * Shows a searchable list of enquiry source types fetched from a web service and hands the chosen
 * one back through the shared AppController. onCreate loads the full list once with an empty
 * search key. Every edit of the search field re-posts the same request with the typed text. Both
 * callbacks parse the same response shape and rebuild array_source_type and its adapter. A row tap
 * reads AppController's source-type flag to decide which pair of AppController fields receives the
 * chosen ID and name, then closes the screen.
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

import com.brireto.educationerp.POJO.Student.Leads.SourcTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Leads.SourceTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnquirySourceTypeActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_source_type;
    SourceTypeSpinnerAdapter sourceTypeSpinnerAdapter;
    /**
     * Rebuilt before each request, so a search never carries keys from an earlier one; it holds
     * entityId, branchId and searchKey as strings.
     */
    Map<String, String> params;
    /**
     * Rows currently bound to the list. Every successful response replaces the whole list, and a
     * tap reads it by list position, so it must stay the same list the adapter was built from.
     */
    ArrayList<SourcTypeSpinnerPOJO> array_source_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_source_type);
        Typeface font_bold = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Regular.ttf");
        // Login IDs are read from this preferences file on each request rather than cached, so
        // every call uses whatever is stored at that moment.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object acts as a shared store: the caller sets the source-type flag
        // here, and this screen writes the selection back here.
        appController = (AppController) getApplicationContext();
        Typeface font_fontawesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        //Initialize
        linear_search = findViewById(R.id.linear_search);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(font_bold);
        no_data = findViewById(R.id.no_data);
        listView_source_type = findViewById(R.id.listView_source_type);
        no_data.setTypeface(font_bold);

        ImageView btn_back = findViewById(R.id.btn_back);
        //Functionality for back button
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so clearing the field posts an
                // empty searchKey and, like the first load, asks for the unfiltered list.
                params = new HashMap<>();
                // getInt falls back to 0, so with no stored login entity the request carries
                // entityId "0"; branchId below behaves the same way.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(EnquirySourceTypeActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            // Element 0 of the EnquiryInformation array is a status header
                            // carrying StatusCode and DisplayMessage; the data rows follow it.
                            JSONArray jObject = obj.getJSONArray("EnquiryInformation");
                            // StatusCode is compared as the string "200". Any other value shows
                            // the message branch, and a missing key throws into the catch below.
                            if (jObject.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_source_type.setVisibility(View.VISIBLE);

                                array_source_type = new ArrayList<>();
                                // Starts at 1 to skip the header: an array of length 4 yields 3
                                // source types, and list position 2 maps back to array element 3.
                                for (int i = 1; i < jObject.length(); i++) {
                                    obj = jObject.getJSONObject(i);
                                    SourcTypeSpinnerPOJO sourcePojo = new SourcTypeSpinnerPOJO();
                                    sourcePojo.setSourceTypeID(obj.getString("SOURCETYPEID"));
                                    sourcePojo.setSourceTypeName(obj.getString("SOURCETYPE"));
                                    array_source_type.add(sourcePojo);
                                }
                                sourceTypeSpinnerAdapter = new SourceTypeSpinnerAdapter(EnquirySourceTypeActivity.this, array_source_type);
                                listView_source_type.setAdapter(sourceTypeSpinnerAdapter);
                            } else {
                                // The search bar is not hidden when a query finds nothing, so the
                                // user can still change the text.
                                no_data.setVisibility(View.VISIBLE);
                                listView_source_type.setVisibility(View.GONE);
                                String message = jObject.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(EnquirySourceTypeActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing field is only logged, so the screen
                            // keeps whatever it showed before the failed response.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageEnquiryListService.asmx/FillSourceTypeList");
            }
        });
        // Initial load: the same request as the watcher sends, but with an empty searchKey, issued
        // after the watcher is attached.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");
        new PostCallWSTask(EnquirySourceTypeActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray jObject = obj.getJSONArray("EnquiryInformation");
                    if (jObject.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_source_type.setVisibility(View.VISIBLE);
                        // The search bar is shown only once the first load succeeds and hidden
                        // when it does not, so searching is offered only when source types were
                        // returned.
                        linear_search.setVisibility(View.VISIBLE);
                        array_source_type = new ArrayList<>();
                        for (int i = 1; i < jObject.length(); i++) {
                            obj = jObject.getJSONObject(i);
                            SourcTypeSpinnerPOJO sourcePojo = new SourcTypeSpinnerPOJO();
                            sourcePojo.setSourceTypeID(obj.getString("SOURCETYPEID"));
                            sourcePojo.setSourceTypeName(obj.getString("SOURCETYPE"));
                            array_source_type.add(sourcePojo);
                        }
                        sourceTypeSpinnerAdapter = new SourceTypeSpinnerAdapter(EnquirySourceTypeActivity.this, array_source_type);
                        listView_source_type.setAdapter(sourceTypeSpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_source_type.setVisibility(View.GONE);
                        linear_search.setVisibility(View.GONE);
                        String message = jObject.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(EnquirySourceTypeActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEnquiryListService.asmx/FillSourceTypeList");

    listView_source_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The three flag values are checked independently; a flag matching none of them leaves
            // AppController unchanged and the screen open.
            if (appController.getEnquirySourceTypeFlag().equals("ManageEnquiry")) {
                // ID and name come from the same row, so the stored pair always describes one
                // source type.
                appController.setStudent_Enquiry_SourceID(array_source_type.get(position).getSourceTypeID());
                appController.setStudent_Enquiry_SourceName(array_source_type.get(position).getSourceTypeName());
                finish();
            }
            if (appController.getEnquirySourceTypeFlag().equals("CreateEnquiry")) {
                appController.setCreate_Enquiry_sourceID(array_source_type.get(position).getSourceTypeID());
                appController.setCreate_Enquiry_sourceNAme(array_source_type.get(position).getSourceTypeName());
                finish();
            }
            if (appController.getEnquirySourceTypeFlag().equals("EditEnquiry")) {
                appController.setUpdate_Enquiry_sourceTypeID(array_source_type.get(position).getSourceTypeID());
                appController.setUpdate_Enquiry_sourceTypeNAme(array_source_type.get(position).getSourceTypeName());
                finish();
            }

        }
    });
}
}
