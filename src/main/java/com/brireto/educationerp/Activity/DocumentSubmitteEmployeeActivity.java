/*
 * Lists document categories from the employee documents web service, scoped to the logged-in
 * entity and branch, and lets the user pick one. onCreate sends one request with an empty search
 * key to fill the list; after that, each edit of the search box sends another request with the
 * typed text. Every request carries entityId and branchId read from shared preferences, and every
 * successful response rebuilds array_document_category and binds a new adapter over it. Tapping a
 * row stores that category's id and name on AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Document.ManageDocs.DocumentCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.ManageDocs.DocumentCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The back button closes without storing anything, so AppController keeps whatever category was
 * set on it before.
 */
public class DocumentSubmitteEmployeeActivity extends AppCompatActivity {


    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_employee_doc;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    LinearLayout linear_search;
    DocumentCategoryAdapter documentCategoryAdapter;
    /**
     * Categories bound to the list view; replaced on each successful response and indexed by list
     * position when a row is tapped.
     */
    ArrayList<DocumentCategoryPOJO> array_document_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_submitte_employee);

        final Typeface fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        listView_employee_doc = findViewById(R.id.listView_employee_doc);
        // Preferences file from which the login entity and branch ids are read for every request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", getApplicationContext().MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        final Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = findViewById(R.id.linear_search);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);

        edt_search_by_name.setTypeface(fontSemiBold);
        no_data.setTypeface(fontSemiBold);


        ImageView btn_back = findViewById(R.id.btn_back);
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
                params = new HashMap<String, String>();
                // getInt falls back to 0 when no id is stored under the login key, so the request
                // then goes out with "0" rather than failing on the device.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The whole current text is sent, so clearing the box sends an empty searchKey,
                // the same body as the initial load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask task = new PostCallWSTask(DocumentSubmitteEmployeeActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArrayEmployeeDocuments = json.getJSONArray("EmployeeDocumentInformation");
                            // Element 0 holds the status and message; an empty array or a missing
                            // key throws and ends in the catch below with the list unchanged.
                            String strStatusCode = jsonArrayEmployeeDocuments.getJSONObject(0).getString("StatusCode");

                            if (strStatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_employee_doc.setVisibility(View.VISIBLE);
                                array_document_category = new ArrayList<>();
                                // Rows start at index 1, so only the status record at index 0 is
                                // skipped; for example, a length-4 array gives categories from
                                // indices 1, 2 and 3, and list position 0 maps to index 1.
                                for (int i = 1; i < jsonArrayEmployeeDocuments.length(); i++) {

                                    JSONObject jsonObject = jsonArrayEmployeeDocuments.getJSONObject(i);

                                    DocumentCategoryPOJO documentCategoryPOJO = new DocumentCategoryPOJO();
                                    documentCategoryPOJO.setDocumentCategoryID(jsonObject.getString("DOCUMENTCATEGORYID"));
                                    documentCategoryPOJO.setDocumentCategoryName(jsonObject.getString("CATEGORYNAME"));
                                    array_document_category.add(documentCategoryPOJO);
                                }
                                // Each response gets a fresh adapter over the new list, so the
                                // adapter and array_document_category describe the same rows once
                                // both lines have run.
                                documentCategoryAdapter = new DocumentCategoryAdapter(DocumentSubmitteEmployeeActivity.this, array_document_category);
                                listView_employee_doc.setAdapter(documentCategoryAdapter);
                            } else {
                                // The search bar is left visible after a failed search so the
                                // query can be changed; only the initial load hides it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_employee_doc.setVisibility(View.GONE);
                                String displayMessage = jsonArrayEmployeeDocuments.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(DocumentSubmitteEmployeeActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Errors are only logged; no toast is shown for a malformed response,
                            // and the earlier list remains.
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://school-erp.example/services/ManageEmployeeDocsService.asmx/GetDocumentCategoryList");

            }
        });

        // Initial request, sent once when the screen is created, to the same endpoint and with the
        // same ids as the search requests.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        PostCallWSTask task = new PostCallWSTask(DocumentSubmitteEmployeeActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArrayEmployeeDocuments = json.getJSONArray("EmployeeDocumentInformation");
                    String strStatusCode = jsonArrayEmployeeDocuments.getJSONObject(0).getString("StatusCode");

                    if (strStatusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_employee_doc.setVisibility(View.VISIBLE);
                        // The search bar is shown only after a successful first load; it stays
                        // hidden when the first response is not "200".
                        linear_search.setVisibility(View.VISIBLE);

                        array_document_category = new ArrayList<>();
                        for (int i = 1; i < jsonArrayEmployeeDocuments.length(); i++) {

                            JSONObject jsonObject = jsonArrayEmployeeDocuments.getJSONObject(i);

                            DocumentCategoryPOJO documentCategoryPOJO = new DocumentCategoryPOJO();
                            documentCategoryPOJO.setDocumentCategoryID(jsonObject.getString("DOCUMENTCATEGORYID"));
                            documentCategoryPOJO.setDocumentCategoryName(jsonObject.getString("CATEGORYNAME"));
                            array_document_category.add(documentCategoryPOJO);
                        }
                        documentCategoryAdapter = new DocumentCategoryAdapter(DocumentSubmitteEmployeeActivity.this, array_document_category);
                        listView_employee_doc.setAdapter(documentCategoryAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_employee_doc.setVisibility(View.GONE);
                        // Hiding the search bar after a failed first load leaves no way to search
                        // until the screen is opened again.
                        linear_search.setVisibility(View.GONE);
                        String displayMessage = jsonArrayEmployeeDocuments.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(DocumentSubmitteEmployeeActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-erp.example/services/ManageEmployeeDocsService.asmx/GetDocumentCategoryList");

        listView_employee_doc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into array_document_category, which lines
                // up with the adapter's rows because both were built from the same response.
                appController.setManageEmpSelectedDocumentCatID(array_document_category.get(position).getDocumentCategoryID());
                appController.setManageEmpSelectedDocumentCatName(array_document_category.get(position).getDocumentCategoryName());
                // Finishing right after storing the category ends the screen; the id and name
                // remain on the application-wide AppController.
                finish();
            }
        });
    }
}
