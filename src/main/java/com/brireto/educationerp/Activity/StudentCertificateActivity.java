/*
 * Lists certificate templates for the logged-in entity and branch and lets the user pick one. On
 * creation it posts an empty searchKey to the certificate list service. Each later edit of the
 * search box posts the same request with the typed text, and every reply with status 200 rebuilds
 * the list from the rows after the status element. Tapping a row stores the template id and title
 * in the AppController and closes the screen, handing the choice back through that shared
 * application object.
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

import com.brireto.educationerp.POJO.Document.ManageDocs.StudentCertificatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.ManageDocs.StudentListCertificateAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentCertificateActivity extends AppCompatActivity {

    ListView listView_certificate;
    /**
     * Templates from the most recent successful reply, in server order; the click listener looks
     * rows up here by position, so it must match the adapter's current data.
     */
    ArrayList<StudentCertificatePOJO> array_student_certificate;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Reused by both the initial and the search requests; each one assigns a new map before
     * building its PostCallWSTask.
     */
    Map<String, String> params;
    StudentListCertificateAdapter studentListCertificateAdapter;
    EditText edt_search_by_name;
    /**
     * Shown only after the initial load succeeds and hidden if that load fails.
     */
    LinearLayout linear_search;

    TextView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_certificate);

        // Only the SemiBold face is applied, to the search field and the empty-state text.
        Typeface font_heading = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Entity and branch ids come from this file with a default of 0, which is then sent as
        // "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);

        edt_search_by_name.setTypeface(font_heading);
        no_data.setTypeface(font_heading);

        listView_certificate = (ListView) findViewById(R.id.listView_certificate);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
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

            // Fires on every change to the text, including clearing it, and posts a fresh request
            // whose searchKey is the current text; clearing the box sends "" and so reloads the
            // full list.
            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask postCallWSTask = new PostCallWSTask(StudentCertificateActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(json);
                            // Element 0 of this array holds StatusCode and DisplayMessage, and the
                            // template rows follow from index 1.
                            JSONArray jsonArray = jsonObject.getJSONArray("StudentDocumentInformation");
                            JSONObject jsonObjectError = jsonArray.getJSONObject(0);
                            String statusCode = jsonObjectError.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_certificate.setVisibility(View.VISIBLE);

                                array_student_certificate = new ArrayList<>();
                                // Starting at 1 skips the status element, so a reply of length 3
                                // gives two templates.
                                for (int i = 1;
                                     i < jsonArray.length();
                                     i++) {

                                    JSONObject jsonObject_template = jsonArray.getJSONObject(i);
                                    StudentCertificatePOJO studentCertificatePOJO = new StudentCertificatePOJO();
                                    // The server field is spelled TEMPLETEID; the key must match
                                    // that spelling exactly or getString throws and the whole
                                    // reply is dropped by the catch below.
                                    studentCertificatePOJO.setTemplateID(jsonObject_template.getString("TEMPLETEID"));
                                    studentCertificatePOJO.setTitle(jsonObject_template.getString("TITLE"));

                                    array_student_certificate.add(studentCertificatePOJO);
                                }
                                // A fresh adapter per reply keeps array_student_certificate and
                                // the displayed rows in step for the click handler.
                                studentListCertificateAdapter = new StudentListCertificateAdapter(StudentCertificateActivity.this, array_student_certificate);
                                listView_certificate.setAdapter(studentListCertificateAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_certificate.setVisibility(View.GONE);
                                String displaymessgae = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentCertificateActivity.this, displaymessgae, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute("https://school-erp.example/services/ManageStudentDocsService.asmx/GetCertificateList");
            }
        });

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The initial load sends an empty searchKey, the same request that clearing the search box
        // produces.
        params.put("searchKey", "");
        PostCallWSTask postCallWSTask = new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentDocumentInformation");
                    JSONObject jsonObjectError = jsonArray.getJSONObject(0);
                    String statusCode = jsonObjectError.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_certificate.setVisibility(View.VISIBLE);
                        // The search bar appears only once this first load succeeds.
                        linear_search.setVisibility(View.VISIBLE);
                        array_student_certificate = new ArrayList<>();
                        for (int i = 1;
                             i < jsonArray.length();
                             i++) {

                            JSONObject jsonObject_template = jsonArray.getJSONObject(i);
                            StudentCertificatePOJO studentCertificatePOJO = new StudentCertificatePOJO();
                            studentCertificatePOJO.setTemplateID(jsonObject_template.getString("TEMPLETEID"));
                            studentCertificatePOJO.setTitle(jsonObject_template.getString("TITLE"));

                            array_student_certificate.add(studentCertificatePOJO);
                        }
                        studentListCertificateAdapter = new StudentListCertificateAdapter(StudentCertificateActivity.this, array_student_certificate);
                        listView_certificate.setAdapter(studentListCertificateAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_certificate.setVisibility(View.GONE);
                        // When the first load fails, the search bar is hidden along with the list,
                        // leaving only the empty-state text and the toast.
                        linear_search.setVisibility(View.GONE);
                        String displaymessgae = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(StudentCertificateActivity.this, displaymessgae, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // Sent after the text watcher is attached, so the watcher handles only the user's later
        // edits.
        postCallWSTask.execute("https://school-erp.example/services/ManageStudentDocsService.asmx/GetCertificateList");

        listView_certificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes array_student_certificate directly, which matches the row
                // order the adapter received.
                appController.setManageStudentdocumentCertiID(array_student_certificate.get(position).getTemplateID());
                appController.setManageStudentdocumentCertiName(array_student_certificate.get(position).getTitle());
                finish();

            }
        });
    }
}
