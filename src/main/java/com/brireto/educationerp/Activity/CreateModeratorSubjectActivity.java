/*
 * Shows a searchable subject list for the moderator-creation flow and writes the chosen subject
 * back into AppController. The list is scoped by the academic, batch and section ids that
 * AppController already holds. onCreate sends one request with an empty search key, and each edit
 * of the search box sends the same request with the typed text to GetSubjectList. Successful
 * responses replace array_subject_list and its adapter. Tapping a row copies that row's id and
 * name into AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.SubjectListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateModeratorSubjectActivity extends AppCompatActivity {
AppController appController;
SharedPreferences sharedpreferences;
    Map<String, String> params;
    TextView no_data;
    EditText edt_search_by_name;
    /**
     * Replaced by each successful response; row taps index into it, so it always matches the
     * adapter most recently set on list_subject.
     */
    ArrayList<SubjectListPOJO> array_subject_list;
    ListView list_subject;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_moderator_subject);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity and branch ids come from this preferences file; a missing key is sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object must be an AppController; it both supplies the academic, batch
        // and section scope and receives the selection.
        appController = (AppController) getApplicationContext();
        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without changing AppController, so any previous subject choice remains.
                finish();
            }
        });

        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        list_subject = findViewById(R.id.list_subject);
        linear_Search = findViewById(R.id.linear_Search);

        // Only the SemiBold face is applied, to the search box and the empty-state text.
        edt_search_by_name.setTypeface(custom_font);
        no_data.setTypeface(custom_font);

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every text change, so each keystroke sends a separate request with a
                // freshly built params map.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The scope ids are read from AppController at the moment of each request, so they
                // reflect whatever earlier screens stored before this one opened.
                params.put("academicId", appController.getCreateModeratorAcademicId());
                params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
                params.put("sectionId", appController.getCreate_moderator_SectionSpinnerID());
                // The full current text is sent; deleting all text sends an empty key, the same as
                // the initial load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CreateModeratorSubjectActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        JSONObject reader = null;
                        try {
                            reader = new JSONObject(jsonFromNet);
                            // The result array is keyed "QuestionCategoryInformation", and its
                            // entry 0 carries the status rather than a subject.
                            JSONArray getJSONArray = reader.getJSONArray("QuestionCategoryInformation");
                            String Statuscode = getJSONArray.getJSONObject(0).getString("StatusCode");

                            // Only the exact string "200" is treated as success; any other value
                            // shows the empty state and the server's message.
                            if (Statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_subject.setVisibility(View.VISIBLE);

                                // Rebuilt from scratch; for example, 6 array entries produce 5
                                // subjects, taken from indices 1 to 5.
                                array_subject_list = new ArrayList<>();
                                // entry 0 holds the status; subject rows follow
                                for (int r = 1; r < getJSONArray.length(); r++) {
                                    JSONObject obj = getJSONArray.getJSONObject(r);
                                    SubjectListPOJO subjectListPOJO = new SubjectListPOJO();
                                    subjectListPOJO.setSubjectId(obj.getString("SUBJECTID"));
                                    subjectListPOJO.setSubjectName(obj.getString("SUBJECTNAME"));
                                    array_subject_list.add(subjectListPOJO);
                                }
                                // A new adapter is set for every response instead of the previous
                                // one being refreshed.
                                SubjectListAdapter subjectListAdapter = new SubjectListAdapter(CreateModeratorSubjectActivity.this, array_subject_list);
                                list_subject.setAdapter(subjectListAdapter);

                            } else {
                                // A failed search keeps linear_Search visible so the user can edit
                                // the query and try again.
                                no_data.setVisibility(View.VISIBLE);
                                list_subject.setVisibility(View.GONE);
                                String displayMessage = getJSONArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateModeratorSubjectActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A malformed reply or missing field is only logged; the views keep
                            // whatever state they reached before the exception.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetSubjectList");
            }
        });


        // The initial load always sends an empty search key, independent of the search box
        // contents.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getCreateModeratorAcademicId());
        params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
        params.put("sectionId", appController.getCreate_moderator_SectionSpinnerID());
        params.put("searchKey", "");

        new PostCallWSTask(CreateModeratorSubjectActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject reader = null;
                try {
                    reader = new JSONObject(jsonFromNet);
                    JSONArray getJSONArray = reader.getJSONArray("QuestionCategoryInformation");
                    String Statuscode = getJSONArray.getJSONObject(0).getString("StatusCode");

                    if (Statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_subject.setVisibility(View.VISIBLE);
                        // The search row is shown only once the initial load succeeds.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_subject_list = new ArrayList<>();
                        // entry 0 holds the status; subject rows follow
                        for (int r = 1; r < getJSONArray.length(); r++) {
                            JSONObject obj = getJSONArray.getJSONObject(r);
                            SubjectListPOJO subjectListPOJO = new SubjectListPOJO();
                            subjectListPOJO.setSubjectId(obj.getString("SUBJECTID"));
                            subjectListPOJO.setSubjectName(obj.getString("SUBJECTNAME"));
                            array_subject_list.add(subjectListPOJO);
                        }
                        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(CreateModeratorSubjectActivity.this, array_subject_list);
                        list_subject.setAdapter(subjectListAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_subject.setVisibility(View.GONE);
                        // An initial failure hides the search row along with the list, leaving
                        // just the empty-state text.
                        linear_Search.setVisibility(View.GONE);
                        String displayMessage = getJSONArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateModeratorSubjectActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetSubjectList");

        list_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position maps into array_subject_list because the adapter was built from that
                // same list; the subject id and name are stored for the calling screen.
                appController.setCreate_moderator_SubjectID(array_subject_list.get(position).getSubjectId());
                appController.setCreate_moderator_SubjectName(array_subject_list.get(position).getSubjectName());
                // Finishing right after storing returns to the previous screen with the subject
                // selection already set.
                finish();
            }
        });
    }
}
