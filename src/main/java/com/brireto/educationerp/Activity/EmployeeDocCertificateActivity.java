/*
 * Shows a searchable list of certificate templates loaded from a web service and returns the one
 * the user taps. onCreate finds the views and sends a first request with an empty search key. It
 * also adds a text watcher that sends the same request with the typed text after every edit. Each
 * successful response rebuilds array_certificate_list and a new adapter over it, so list positions
 * and list entries stay aligned. Tapping a row stores that template's id and name in the shared
 * AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Document.Certificate.CertificateSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.CertificateSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeDocCertificateActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;

    EditText edt_search_by_name;
    TextView no_data;
    /**
     * Request parameters, rebuilt as a fresh map before every request so that a search never
     * carries keys from an earlier call.
     */
    Map<String, String> params;

    /**
     * Rows of the latest successful response. It stays null until one arrives, and the item click
     * handler reads it by position.
     */
    ArrayList<CertificateSpinnerPOJO> array_certificate_list;
    CertificateSpinnerAdapter certificateSpinnerAdapter;
    ListView listView_employee_doc;
    /**
     * Container of the search box, made visible only when the first unfiltered load succeeds.
     */
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_doc_certificate);

        Typeface font_semibold = Typeface.createFromAsset( getAssets(), "fonts/Raleway-SemiBold.ttf" );
        Typeface font_regular = Typeface.createFromAsset( getAssets(), "fonts/Raleway-Regular.ttf" );
        // The login ids are read from this file, and getInt falls back to 0 when a key is absent,
        // so the request then sends "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",MODE_PRIVATE);

        // The application object holds the selection this screen hands back.
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset( getAssets(), "fonts/fontawesome-webfont.ttf" );

        linear_search = (LinearLayout)findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_employee_doc = (ListView) findViewById(R.id.listView_employee_doc);

        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        // Back closes the screen without storing any selection.
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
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

            // Fires after every change to the text, deletions included, so each edit sends its own
            // request, and whichever response is handled last decides what the list shows.
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // The typed text is sent unchanged, and clearing the box sends an empty key, just
                // like the first load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(EmployeeDocCertificateActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = json.getJSONArray("EmployeeDocumentInformation");
                            // Element 0 of the array is a status record, not a data row, and only
                            // a StatusCode equal to the string "200" counts as success.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                no_data.setVisibility(View.GONE);
                                listView_employee_doc.setVisibility(View.VISIBLE);

                                array_certificate_list = new ArrayList<CertificateSpinnerPOJO>();
                                // Data rows start at index 1 because index 0 holds the status, so
                                // for example a four-element array yields three templates.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    CertificateSpinnerPOJO pojo = new CertificateSpinnerPOJO();
                                    pojo.setTemplateId(jsonObj.getString("TEMPLETEID"));
                                    pojo.setTemplateName(jsonObj.getString("TITLE"));

                                    array_certificate_list.add(pojo);
                                }

                                certificateSpinnerAdapter = new CertificateSpinnerAdapter(EmployeeDocCertificateActivity.this,array_certificate_list);
                                listView_employee_doc.setAdapter(certificateSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_employee_doc.setVisibility(View.GONE);

                                JSONObject jsonObj1 = jsonArray.getJSONObject(0);
                                // The DisplayMessage from the status record is shown as the reason
                                // for the empty result.
                                String msg = jsonObj1.getString("DisplayMessage");
                                Toast.makeText(EmployeeDocCertificateActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageEmployeeDocsService.asmx/GetCertificateList");
            }
        });


        // The first load uses the same endpoint and parameters as the search, with an empty search
        // key.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey", "");

        new PostCallWSTask(EmployeeDocCertificateActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("EmployeeDocumentInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        no_data.setVisibility(View.GONE);
                        listView_employee_doc.setVisibility(View.VISIBLE);
                        // The search bar appears only when this first load succeeds.
                        linear_search.setVisibility(View.VISIBLE);

                        array_certificate_list = new ArrayList<CertificateSpinnerPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            CertificateSpinnerPOJO pojo = new CertificateSpinnerPOJO();
                            pojo.setTemplateId(jsonObj.getString("TEMPLETEID"));
                            pojo.setTemplateName(jsonObj.getString("TITLE"));

                            array_certificate_list.add(pojo);
                        }

                        certificateSpinnerAdapter = new CertificateSpinnerAdapter(EmployeeDocCertificateActivity.this,array_certificate_list);
                        listView_employee_doc.setAdapter(certificateSpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_employee_doc.setVisibility(View.GONE);
                        // Hiding the search bar when the first load fails leaves no search box to
                        // type into against an empty result.
                        linear_search.setVisibility(View.GONE);

                        JSONObject jsonObj1 = jsonArray.getJSONObject(0);
                        String msg = jsonObj1.getString("DisplayMessage");
                        Toast.makeText(EmployeeDocCertificateActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeDocsService.asmx/GetCertificateList");

        // Position indexes array_certificate_list directly, which matches the visible rows because
        // the adapter was built from that same list.
        listView_employee_doc.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> av, View v, final int position, long id) {
                appController.setManageEmpSelectedCertificateID(array_certificate_list.get(position).getTemplateId());
                appController.setManageEMPSelectedCerrtificateNAme(array_certificate_list.get(position).getTemplateName());

                // The stored id and name are the only result this screen produces, and closing
                // returns to the previous screen.
                finish();
            }
        });
    }
}
