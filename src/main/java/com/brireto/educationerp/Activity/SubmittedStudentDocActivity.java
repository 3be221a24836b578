/*
 * Shows a searchable list of student document categories from the GetDocumentCategoryList service
 * and records the one the user taps. onCreate wires the views and then sends one request with an
 * empty searchKey. After that, every edit of the search box sends another request carrying the
 * box's full text. Both requests parse the response the same way: element 0 of the
 * StudentDocumentInformation array is a status object, and later elements are category rows. A 200
 * status rebuilds array_studentdoc_list and a fresh adapter together. Tapping a row copies that
 * row's id and name onto the application's AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Document.ManageDocs.StudentDocumentCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.ManageDocs.StudentDocCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmittedStudentDocActivity extends AppCompatActivity {

    ListView listView_submitted_doc;
    EditText edt_search_by_name;
    TextView no_data;
    /**
     * Reassigned on each 200 response, just before a new adapter is built from it, so item-click
     * positions refer to the list the adapter was given.
     */
    ArrayList<StudentDocumentCategoryPOJO> array_studentdoc_list;
    StudentDocCategoryAdapter studentDocCategoryAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Shared by the first load and every search. Each call builds a new map before filling it, so
     * keys from one request never carry into the next.
     */
    Map<String, String> params;
    LinearLayout linear_search;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_student_doc);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // The login entity and branch ids below are read from this store; a missing key reads as 0
        // and is sent as the text "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds when AppController is the application class. The chosen category
        // is handed back through this object.
        appController = ((AppController) getApplicationContext());
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_submitted_doc = (ListView) findViewById(R.id.listView_submitted_doc);

        edt_search_by_name.setTypeface(custom_font);
        no_data.setTypeface(custom_font);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every change, including deleting down to an empty box, sends a new request with the
        // whole current text rather than just the edit.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Reads the field rather than the editable argument; here both hold the same text.
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask documentCategoryListTask = new PostCallWSTask(SubmittedStudentDocActivity.this,
                        params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject object = new JSONObject(jsonFromNet);
                                    // A missing StudentDocumentInformation key or an empty array
                                    // throws here or on the next line. The catch below only prints
                                    // the error, leaving the list and no_data as they were.
                                    JSONArray jarray = object.getJSONArray("StudentDocumentInformation");

                                    JSONObject obtain_response_obj = jarray.getJSONObject(0);
                                    // StatusCode is compared as text. org.json's getString turns a
                                    // numeric 200 into "200", so either JSON form matches.
                                    if (obtain_response_obj.getString("StatusCode").equals("200")) {
                                        // Search results never change linear_search, so the search
                                        // row stays visible after a search that finds nothing and
                                        // the user can edit the query again.
                                        no_data.setVisibility(View.GONE);
                                        listView_submitted_doc.setVisibility(View.VISIBLE);

                                        array_studentdoc_list = new ArrayList<StudentDocumentCategoryPOJO>();


                                        // Starts at 1 because element 0 is the status object. An
                                        // array of 4 entries yields 3 categories, and an array
                                        // holding only the status gives an empty list view.
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject jsonobject = jarray.getJSONObject(i);

                                            StudentDocumentCategoryPOJO documentCategoryPOJO = new StudentDocumentCategoryPOJO();
                                            documentCategoryPOJO.setDocumentCategoryID(jsonobject.getString("DOCUMENTCATEGORYID"));
                                            documentCategoryPOJO.setCategoryNAme(jsonobject.getString("CATEGORYNAME"));

                                            array_studentdoc_list.add(documentCategoryPOJO);
                                        }

                                        // A new adapter is set instead of updating the old one,
                                        // because array_studentdoc_list now points to a freshly
                                        // built list.
                                        studentDocCategoryAdapter = new StudentDocCategoryAdapter(SubmittedStudentDocActivity.this, array_studentdoc_list);
                                        listView_submitted_doc.setAdapter(studentDocCategoryAdapter);


                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_submitted_doc.setVisibility(View.GONE);

                                        // DisplayMessage comes from the same status object as
                                        // StatusCode. If the key is absent, getString throws and
                                        // no toast appears, though the visibility changes above
                                        // have already happened.
                                        String msg = jarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(SubmittedStudentDocActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                // Same endpoint as the first load; only the searchKey value differs.
                documentCategoryListTask.execute("https://erp-portal.example/services/ManageStudentDocsService.asmx/GetDocumentCategoryList");

            }
        });


        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // An empty searchKey for the first load; each later search sends the same three keys with
        // the typed text.
        params.put("searchKey", "");

        PostCallWSTask documentCategoryListTask = new PostCallWSTask(SubmittedStudentDocActivity.this,
                params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jarray = object.getJSONArray("StudentDocumentInformation");

                            JSONObject obtain_response_obj = jarray.getJSONObject(0);
                            if (obtain_response_obj.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_submitted_doc.setVisibility(View.VISIBLE);
                                // Only this first-load callback toggles linear_search. A 200 shows
                                // the search row and any other status hides it, so no search box
                                // appears when the first fetch fails.
                                linear_search.setVisibility(View.VISIBLE);

                                array_studentdoc_list = new ArrayList<StudentDocumentCategoryPOJO>();


                                for (int i = 1; i < jarray.length(); i++) {
                                    JSONObject jsonobject = jarray.getJSONObject(i);

                                    StudentDocumentCategoryPOJO documentCategoryPOJO = new StudentDocumentCategoryPOJO();
                                    documentCategoryPOJO.setDocumentCategoryID(jsonobject.getString("DOCUMENTCATEGORYID"));
                                    documentCategoryPOJO.setCategoryNAme(jsonobject.getString("CATEGORYNAME"));

                                    array_studentdoc_list.add(documentCategoryPOJO);
                                }

                                studentDocCategoryAdapter = new StudentDocCategoryAdapter(SubmittedStudentDocActivity.this, array_studentdoc_list);
                                listView_submitted_doc.setAdapter(studentDocCategoryAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_submitted_doc.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String msg = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SubmittedStudentDocActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        documentCategoryListTask.execute("https://erp-portal.example/services/ManageStudentDocsService.asmx/GetDocumentCategoryList");


        // position comes from the adapter built on array_studentdoc_list, so it indexes that same
        // list.
        listView_submitted_doc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The id and name go to the application-wide AppController, which outlives this
                // activity, and finish() then closes the screen.
                appController.setDocumentcategorySelectedId(array_studentdoc_list.get(position).getDocumentCategoryID());
                appController.setDocumentCategorySelectedName(array_studentdoc_list.get(position).getCategoryNAme());
                finish();



            }
        });

    }
}
