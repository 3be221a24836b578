/*
 * Lets the user pick a subject from a server-fetched list, for one of four flows chosen by the
 * mode string from AppController's getSubjectFlagCrateEdit: "CreateAssignment", "EditAssignment",
 * "CreateQuestion" or "UPdateQuestion". onCreate reads the batch, section and academic ids that
 * earlier screens stored in AppController, adds login values from SharedPreferences, and posts
 * them through PostCallWSTask; the reply fills the ListView. Every edit of the search box repeats
 * that request with the typed text as the search key. Tapping a row writes that subject's id and
 * name into the AppController fields of the current mode and closes the screen, so the calling
 * screen reads the choice from shared AppController state.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Academics.Academics.CreateAssignSubjectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.CreateAssignSubjectAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chosen subject leaves this screen only through AppController setters; the screen closes with
 * finish() and never calls setResult, so callers must read AppController rather than an activity
 * result.
 */
public class CreateAssignmentSubjectActivity extends AppCompatActivity
{

    /**
     * Shows one row per subject parsed from the latest successful reply; it is hidden whenever the
     * server reports a status other than "200".
     */
    ListView list_subject;
    /**
     * Rebuilt as a new HashMap before every request, so keys from an earlier request, such as
     * employeeId from the employee endpoint, never leak into the next post even though the field
     * is shared by all branches.
     */
    Map<String, String> params;

    /**
     * Opened on the private "EducationERP" file. It supplies entityId, branchId, the role id and
     * the employee id for requests; a missing int key is sent as "0" and a missing employee id as
     * an empty string.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application-wide object shared with the screens that open this one. It carries the mode flag
     * and the ids this screen needs as input, and it receives the selected subject id and name as
     * output.
     */
    AppController appController;
    /**
     * Backing list for both the adapter and the row click handler. It is null until the first
     * successful reply and is replaced, not appended to, on each later success, so row position i
     * in onItemClick refers to element i of the list the adapter was built from.
     */
    ArrayList<CreateAssignSubjectPOJO> array_subject_spinner;
    /**
     * Search box whose text becomes the searchKey or searchkey parameter; every change to its text
     * triggers a fresh request through the TextWatcher registered in onCreate.
     */
    EditText edt_search_by_name;
    /**
     * Message view shown in place of the list whenever a reply carries a non-200 StatusCode.
     */
    TextView no_data;
    /**
     * Container of the search box. It is hidden when required ids are missing and after a failed
     * first load, which leaves the user no way to type a search until the screen is reopened.
     */
    LinearLayout linear_Search;
    /**
     * Created anew on every successful reply instead of being updated in place, so the ListView
     * always shows exactly the list that array_subject_spinner then holds.
     */
    CreateAssignSubjectAdapter createAssignSubjectAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_assignment_subject);

        // Only this SemiBold face is kept and applied, to the search box and to the no-data
        // message, below.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Must be opened before any params map is built, because every request reads entityId and
        // branchId from it.
        sharedpreferences = getApplicationContext().getSharedPreferences
                ("EducationERP", MODE_PRIVATE);
        // The cast only succeeds if the manifest names AppController as the application class;
        // otherwise it throws ClassCastException as the screen starts.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");//set font icon

        // Views are bound before the TextWatcher and the initial load below, because both read the
        // search text and change the visibility of these views.
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        no_data = (TextView)findViewById(R.id.no_data);
        list_subject = (ListView)findViewById(R.id.list_subject);
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        //textview font

        edt_search_by_name.setTypeface(font);
        no_data.setTypeface(font);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back only closes the screen. It writes nothing to AppController, so any subject id and
        // name stored earlier for the current mode stay as they were.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Every edit of the search box, including clearing it, starts a new request with the
        // current text. Typing "math" sends four posts, and each successful callback replaces the
        // adapter, so whichever one runs last decides what the list shows.
        edt_search_by_name.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The flag must be non-null, since equals is called on it directly. The comparison
                // is case-sensitive, so the update-question mode matches only the exact spelling
                // "UPdateQuestion". Any value other than the four handled strings makes typing
                // send nothing.
                if (appController.getSubjectFlagCrateEdit().equals("CreateQuestion"))
                {
                    // All three create-side question ids must be set. If any is null, no request
                    // is sent; the search bar is hidden and a prompt is shown instead.
                    if ((appController.getCreateQuestionAcademicID() != null)&&
                            (appController.getCreateQCBatchID() != null)&&
                            (appController.getCreateQcSectionID() != null))
                    {
                        // entityId and branchId are stored as ints and sent as text. A stored 12
                        // is posted as "12", and an absent key is posted as "0" because of the
                        // default passed to getInt.
                        params = new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getCreateQuestionAcademicID());
                        params.put("batchId", appController.getCreateQCBatchID());
                        params.put("sectionId", appController.getCreateQcSectionID());
                        // The question-category service receives the camel-case key searchKey,
                        // while the assignment-service requests further down send lowercase
                        // searchkey; keep each spelling with its own endpoint.
                        params.put("searchKey", edt_search_by_name.getText().toString());

                        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        Log.e("academicyearId", appController.getCreateQuestionAcademicID());
                        Log.e("batchId", appController.getCreateQCBatchID());
                        Log.e("sectionId", appController.getCreateQcSectionID());
                        Log.e("searchKey", edt_search_by_name.getText().toString());


                        // The URL is given to execute, and the reply text arrives as jsonFromNet
                        // in onRemoteCallComplete. Because the callback changes views directly, it
                        // has to run on the UI thread.
                        new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                        {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    // The reply must be an object whose
                                    // QuestionCategoryInformation array holds a status record at
                                    // index 0 with StatusCode and, on failure, DisplayMessage.
                                    // After it comes one record per subject with SUBJECTID and
                                    // SUBJECTNAME.
                                    JSONObject mainObject = new JSONObject(jsonFromNet);
                                    Log.e("Response ", mainObject.toString());
                                    JSONArray jsonArray_info = mainObject.getJSONArray("QuestionCategoryInformation");
                                    // Index 0 is always treated as the status record. An empty
                                    // array throws at this point, and the catch below swallows the
                                    // error, so the screen stays as it was.
                                    JSONObject object_status = jsonArray_info.getJSONObject(0);
                                    String statusCode = object_status.getString("StatusCode");

                                    // StatusCode is compared as the string "200". Any other value,
                                    // such as "404" or "500", takes the failure branch and shows
                                    // the server's message.
                                    if (statusCode.equals("200"))
                                    {
                                        no_data.setVisibility(View.GONE);
                                        list_subject.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.VISIBLE);

                                        // A fresh list replaces the previous one, so successive
                                        // searches never pile up rows from earlier replies.
                                        array_subject_spinner = new ArrayList<>();
                                        // The loop starts at 1 to skip the status record. An array
                                        // of length 4 yields 3 subjects, and a successful reply of
                                        // length 1 yields an empty list that is still shown as
                                        // visible.
                                        for(int i=1; i<jsonArray_info.length(); i++)
                                        {
                                            JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                            CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                            subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                            subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                            array_subject_spinner.add(subjectPOJO);
                                        }
                                        // The adapter gets the same list object that onItemClick
                                        // indexes, which keeps row positions and list indices in
                                        // step.
                                        createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                        list_subject.setAdapter(createAssignSubjectAdapter);

                                    }
                                    else
                                    {
                                        // On a non-200 status the list is hidden and the server's
                                        // DisplayMessage is shown as a short toast. In the
                                        // watcher's callbacks the search bar stays visible, so the
                                        // user can change the query and try again.
                                        no_data.setVisibility(View.VISIBLE);
                                        list_subject.setVisibility(View.GONE);
                                        // Reads index 0 a second time; this is the same status
                                        // record already held in object_status.
                                        JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                        String DisplayMessage = jsonObject.getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    // A JSONException, such as a subject record without
                                    // SUBJECTNAME or a reply that is not JSON, is only printed to
                                    // the log, and the user sees no message.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetSubjectList");

                    }
                    else
                    {
                        // No request is sent while any id is missing. The toast asks the user to
                        // complete the selections made on the calling screen.
                        linear_Search.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
                    }


                }

                else  if (appController.getSubjectFlagCrateEdit().equals("UPdateQuestion"))
                {
                    // Same flow as CreateQuestion, but it reads the update-side question ids, so
                    // the caller must set those before opening this screen.
                    if ((appController.getUpdateQcAcademicId() != null)&&
                            (appController.getUpdateQcBatchID() != null)&&
                            (appController.getUpdateQcSectionId() != null))
                    {
                        params = new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getUpdateQcAcademicId());
                        params.put("batchId", appController.getUpdateQcBatchID());
                        params.put("sectionId", appController.getUpdateQcSectionId());
                        params.put("searchKey", edt_search_by_name.getText().toString());

                        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        Log.e("academicyearId", appController.getUpdateQcAcademicId());
                        Log.e("batchId", appController.getUpdateQcBatchID());
                        Log.e("sectionId", appController.getUpdateQcSectionId());
                        Log.e("searchKey", edt_search_by_name.getText().toString());


                        // Posts to the same question-category endpoint as the create branch; only
                        // the ids taken from AppController differ.
                        new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                        {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    JSONObject mainObject = new JSONObject(jsonFromNet);
                                    Log.e("Response ", mainObject.toString());
                                    JSONArray jsonArray_info = mainObject.getJSONArray("QuestionCategoryInformation");
                                    JSONObject object_status = jsonArray_info.getJSONObject(0);
                                    String statusCode = object_status.getString("StatusCode");

                                    // The success and failure handling matches the create-question
                                    // callback line for line, so any change to reply parsing has
                                    // to be repeated in every copy of this callback in this file.
                                    if (statusCode.equals("200"))
                                    {
                                        no_data.setVisibility(View.GONE);
                                        list_subject.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.VISIBLE);

                                        array_subject_spinner = new ArrayList<>();
                                        for(int i=1; i<jsonArray_info.length(); i++)
                                        {
                                            JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                            CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                            subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                            subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                            array_subject_spinner.add(subjectPOJO);
                                        }
                                        createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                        list_subject.setAdapter(createAssignSubjectAdapter);

                                    }
                                    else
                                    {
                                        no_data.setVisibility(View.VISIBLE);
                                        list_subject.setVisibility(View.GONE);
                                        JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                        String DisplayMessage = jsonObject.getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetSubjectList");

                    }
                    else
                    {
                        linear_Search.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
                    }

                }
                else if (appController.getSubjectFlagCrateEdit().equals("CreateAssignment"))
                {
                    // Assignment creation needs the batch, current academic year and section ids
                    // from the create-assignment fields before any subject list can be fetched.
                    if ((appController.getCreateAssignmentBatchID() != null)&&
                            (appController.getCreateAssignmentCurrentAcademicId() != null)&&
                            (appController.getCreateAssignmentSectionID() != null))
                    {
                        String url;
                        // The role id is read as an int and compared as text. A stored 2 becomes
                        // "2" and selects the general endpoint; any other role, including the
                        // default 0 when the key is absent, selects the employee-specific
                        // endpoint.
                        if (String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)).equals("2"))
                        {
                            url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchId";

                            params = new HashMap<String, String>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                            params.put("batchId", appController.getCreateAssignmentBatchID());
                            params.put("sectionId", appController.getCreateAssignmentSectionID());
                            params.put("searchkey", edt_search_by_name.getText().toString());
                        }
                        else
                        {
                            // The employee variant adds employeeId from preferences, posted as an
                            // empty string when that key was never stored, together with the same
                            // ids and search text as the general variant.
                            url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchIdForEmployee";
                            params = new HashMap<String, String>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                            params.put("batchId", appController.getCreateAssignmentBatchID());
                            params.put("sectionId", appController.getCreateAssignmentSectionID());
                            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                            params.put("searchkey", edt_search_by_name.getText().toString());
                        }

                        // Assignment replies use the AssignmentInformation array with the same
                        // layout as the question replies: status record at index 0, subjects from
                        // index 1 onward.
                        new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                        {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    JSONObject mainObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray_info = mainObject.getJSONArray("AssignmentInformation");
                                    JSONObject object_status = jsonArray_info.getJSONObject(0);
                                    String statusCode = object_status.getString("StatusCode");

                                    // As with the question callbacks, only the exact text "200"
                                    // counts as success; anything else hides the list and shows
                                    // the DisplayMessage from index 0.
                                    if (statusCode.equals("200"))
                                    {
                                        no_data.setVisibility(View.GONE);
                                        list_subject.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.VISIBLE);

                                        array_subject_spinner = new ArrayList<>();
                                        for(int i=1; i<jsonArray_info.length(); i++)
                                        {
                                            JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                            CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                            subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                            subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                            array_subject_spinner.add(subjectPOJO);
                                        }
                                        createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                        list_subject.setAdapter(createAssignSubjectAdapter);

                                    }
                                    else
                                    {
                                        // The search bar is left visible on failure here, unlike
                                        // in the initial-load callbacks, so the user can keep
                                        // editing the query.
                                        no_data.setVisibility(View.VISIBLE);
                                        list_subject.setVisibility(View.GONE);
                                        JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                        String DisplayMessage = jsonObject.getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }).execute(url);

                    }
                    else
                    {
                        // Hiding the search bar here also hides the text box, so no further search
                        // can be typed until the screen is reopened with the ids filled in.
                        linear_Search.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
                    }

                }
                else if (appController.getSubjectFlagCrateEdit().equals("EditAssignment"))
                {
                    // In EditAssignment mode the check and the parameters below both read the
                    // update-side ids.
                    if ((appController.getUpdateAssignBatchID() != null)&&
                            (appController.getEditAssignmentCUrrentAcademicId() != null)&&
                            (appController.getUpdateAssignSectionID() != null))
                    {
                        String url;
                        // Role selection repeats the create-assignment rule: "2" picks the general
                        // endpoint, and any other value picks the employee endpoint with
                        // employeeId added.
                        if (String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)).equals("2"))
                        {
                            url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchId";

                            params = new HashMap<String, String>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", appController.getUpdateAssignAcedemicId());
                            params.put("batchId", appController.getUpdateAssignBatchID());
                            params.put("sectionId", appController.getUpdateAssignDivID());
                            params.put("searchkey", edt_search_by_name.getText().toString());
                        }
                        else
                        {
                            url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchIdForEmployee";
                            params = new HashMap<String, String>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", appController.getUpdateAssignAcedemicId());
                            params.put("batchId", appController.getUpdateAssignBatchID());
                            params.put("sectionId", appController.getUpdateAssignDivID());
                            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                            params.put("searchkey", edt_search_by_name.getText().toString());
                        }

                        // The body matches the create-assignment callback, reading
                        // AssignmentInformation and skipping index 0 when it builds subjects.
                        new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                        {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    JSONObject mainObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray_info = mainObject.getJSONArray("AssignmentInformation");
                                    JSONObject object_status = jsonArray_info.getJSONObject(0);
                                    String statusCode = object_status.getString("StatusCode");

                                    if (statusCode.equals("200"))
                                    {
                                        no_data.setVisibility(View.GONE);
                                        list_subject.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.VISIBLE);

                                        array_subject_spinner = new ArrayList<>();
                                        // Subjects are again taken from index 1 upward; a reply
                                        // holding only the status record leaves the list visible
                                        // but empty.
                                        for(int i=1; i<jsonArray_info.length(); i++)
                                        {
                                            JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                            CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                            subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                            subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                            array_subject_spinner.add(subjectPOJO);
                                        }
                                        createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                        list_subject.setAdapter(createAssignSubjectAdapter);

                                    }
                                    else
                                    {
                                        no_data.setVisibility(View.VISIBLE);
                                        list_subject.setVisibility(View.GONE);
                                        JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                        String DisplayMessage = jsonObject.getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }).execute(url);

                    }
                    else
                    {
                        // Same missing-id handling as the other modes: a short prompt, no request,
                        // and the search bar removed.
                        linear_Search.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // The initial load runs once while the screen is being created, using whatever the search
        // box holds then, which is normally empty. It handles the same four flags as the watcher,
        // checked in a different order, and does nothing for any other value.
        if (appController.getSubjectFlagCrateEdit().equals("CreateAssignment"))
        {
            // Same create-assignment id check as in the watcher. A null id skips the first load
            // entirely, so the list never appears.
            if ((appController.getCreateAssignmentBatchID() != null)&&
                    (appController.getCreateAssignmentCurrentAcademicId() != null)&&
                    (appController.getCreateAssignmentSectionID() != null))
            {
                String url;
                // Role-based endpoint choice as in the watcher: the text "2" uses the general
                // service, and every other role goes to the employee service with employeeId.
                if (String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)).equals("2"))
                {
                    url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchId";

                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                    params.put("batchId", appController.getCreateAssignmentBatchID());
                    params.put("sectionId", appController.getCreateAssignmentSectionID());
                    params.put("searchkey", edt_search_by_name.getText().toString());
                }
                else
                {
                    url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchIdForEmployee";
                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                    params.put("batchId", appController.getCreateAssignmentBatchID());
                    params.put("sectionId", appController.getCreateAssignmentSectionID());
                    params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                    params.put("searchkey", edt_search_by_name.getText().toString());
                }

                        // Initial-load callback. Unlike the watcher's callbacks, it also hides the
                        // search bar when the status is not 200.
                        new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                        {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    JSONObject mainObject = new JSONObject(jsonFromNet);
                                    // The first load reads the same AssignmentInformation layout
                                    // as later searches, so both have to change together if the
                                    // server format changes.
                                    JSONArray jsonArray_info = mainObject.getJSONArray("AssignmentInformation");
                                    JSONObject object_status = jsonArray_info.getJSONObject(0);
                                    String statusCode = object_status.getString("StatusCode");

                                    if (statusCode.equals("200"))
                                    {
                                        no_data.setVisibility(View.GONE);
                                        list_subject.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.VISIBLE);

                                        array_subject_spinner = new ArrayList<>();
                                        for(int i=1; i<jsonArray_info.length(); i++)
                                        {
                                            JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                            CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                            subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                            subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                            array_subject_spinner.add(subjectPOJO);
                                        }
                                        createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                        list_subject.setAdapter(createAssignSubjectAdapter);

                                    }
                                    else
                                    {
                                        no_data.setVisibility(View.VISIBLE);
                                        list_subject.setVisibility(View.GONE);
                                        // After a failed first load the search bar is gone, so the
                                        // user cannot search and can only leave with the back
                                        // button.
                                        linear_Search.setVisibility(View.GONE);
                                        JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                        String DisplayMessage = jsonObject.getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }).execute(url);

            }
            else
            {
                // Without the create-assignment ids the screen shows only the prompt. Neither the
                // list nor the search bar is visible, so back is the only useful action.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
            }

        }
        else if (appController.getSubjectFlagCrateEdit().equals("EditAssignment"))
        {
            if ((appController.getUpdateAssignBatchID() != null)&&
                    (appController.getEditAssignmentCUrrentAcademicId() != null)&&
                    (appController.getUpdateAssignSectionID() != null))
            {
                String url;
                // Edit-assignment first load: a role "2" user gets the general endpoint, and any
                // other role gets the employee endpoint with employeeId added.
                if (String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)).equals("2"))
                {
                    url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchId";

                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", appController.getUpdateAssignAcedemicId());
                    params.put("batchId", appController.getUpdateAssignBatchID());
                    params.put("sectionId", appController.getUpdateAssignDivID());
                    params.put("searchkey", edt_search_by_name.getText().toString());
                }
                else
                {
                    url = "https://school-portal.example/services/ManageAssignmentService.asmx/GetSubjectListByBatchIdForEmployee";
                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", appController.getUpdateAssignAcedemicId());
                    params.put("batchId", appController.getUpdateAssignBatchID());
                    params.put("sectionId", appController.getUpdateAssignDivID());
                    params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                    params.put("searchkey", edt_search_by_name.getText().toString());
                }


                // Same first-load callback as create-assignment: fill the list on "200", otherwise
                // hide both the list and the search bar and show the server message.
                new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject mainObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray_info = mainObject.getJSONArray("AssignmentInformation");
                            JSONObject object_status = jsonArray_info.getJSONObject(0);
                            String statusCode = object_status.getString("StatusCode");

                            if (statusCode.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                list_subject.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_subject_spinner = new ArrayList<>();
                                // Index 0 is skipped because it holds the status record rather
                                // than a subject.
                                for(int i=1; i<jsonArray_info.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                    CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                    subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                    subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                    array_subject_spinner.add(subjectPOJO);
                                }
                                createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                list_subject.setAdapter(createAssignSubjectAdapter);

                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                list_subject.setVisibility(View.GONE);
                                // As in the other first-load callbacks, a failed status removes
                                // the search bar, so searching is not offered after an initial
                                // failure.
                                linear_Search.setVisibility(View.GONE);
                                JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                String DisplayMessage = jsonObject.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute(url);

            }
            else
            {
                // Missing edit-assignment ids stop the first load and leave the screen showing
                // only the prompt.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
            }

        }
        else if (appController.getSubjectFlagCrateEdit().equals("CreateQuestion"))
        {
            // Question creation also requires all three create-side question ids before the first
            // request is sent.
            if ((appController.getCreateQuestionAcademicID() != null)&&
                    (appController.getCreateQCBatchID() != null)&&
                    (appController.getCreateQcSectionID() != null))
            {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreateQuestionAcademicID());
                params.put("batchId", appController.getCreateQCBatchID());
                params.put("sectionId", appController.getCreateQcSectionID());
                // The first create-question request always sends an empty searchKey, so the list
                // starts unfiltered regardless of the box's contents. The update branch below
                // sends the box text instead.
                params.put("searchKey", "");

                Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicyearId", appController.getCreateQuestionAcademicID());
                Log.e("batchId", appController.getCreateQCBatchID());
                Log.e("sectionId", appController.getCreateQcSectionID());
                // The employee id held in AppController is logged here, but it is not one of the
                // params posted to the question-category service.
                Log.e("employeeId", appController.getLogin_employeeID()+ " ** ");
                Log.e("searchKey", "");


                // The first create-question load posts to the question-category endpoint and
                // parses QuestionCategoryInformation, the same layout the watcher's question
                // callbacks expect.
                new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject mainObject = new JSONObject(jsonFromNet);
                            Log.e("Response ", mainObject.toString());
                            JSONArray jsonArray_info = mainObject.getJSONArray("QuestionCategoryInformation");
                            JSONObject object_status = jsonArray_info.getJSONObject(0);
                            String statusCode = object_status.getString("StatusCode");

                            if (statusCode.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                list_subject.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_subject_spinner = new ArrayList<>();
                                // The loop from index 1 turns each remaining record into a subject
                                // with its SUBJECTID and SUBJECTNAME strings.
                                for(int i=1; i<jsonArray_info.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                    CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                    subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                    subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                    array_subject_spinner.add(subjectPOJO);
                                }
                                createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                list_subject.setAdapter(createAssignSubjectAdapter);

                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                list_subject.setVisibility(View.GONE);
                                // The first-load failure hides the search bar here too, unlike the
                                // watcher's question callbacks.
                                linear_Search.setVisibility(View.GONE);
                                JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                String DisplayMessage = jsonObject.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetSubjectList");

            }
            else
            {
                // Missing create-side question ids stop the first load; the prompt is shown and
                // the search bar is hidden.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
            }
        }
        else if (appController.getSubjectFlagCrateEdit().equals("UPdateQuestion"))
        {
            Log.e("Update ", " CAtegoryyyyyyyyyyyyy ");
            // Update-question first load needs the update-side question ids; without them nothing
            // is requested.
            if ((appController.getUpdateQcAcademicId() != null)&&
                    (appController.getUpdateQcBatchID() != null)&&
                    (appController.getUpdateQcSectionId() != null))
            {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getUpdateQcAcademicId());
                params.put("batchId", appController.getUpdateQcBatchID());
                params.put("sectionId", appController.getUpdateQcSectionId());
                // The box text is read at creation time, when it is normally empty, so this first
                // request usually matches the create branch's unfiltered one.
                params.put("searchKey", edt_search_by_name.getText().toString());

                Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId", appController.getUpdateQcAcademicId());
                Log.e("batchId", appController.getUpdateQcBatchID());
                Log.e("sectionId", appController.getUpdateQcSectionId());
                Log.e("searchKey", edt_search_by_name.getText().toString());


                // The update-question first load uses the same endpoint and reply layout as
                // create-question; only the source of the ids differs.
                new PostCallWSTask(CreateAssignmentSubjectActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject mainObject = new JSONObject(jsonFromNet);
                            Log.e("update Response ", mainObject.toString() + "**");
                            JSONArray jsonArray_info = mainObject.getJSONArray("QuestionCategoryInformation");
                            JSONObject object_status = jsonArray_info.getJSONObject(0);
                            String statusCode = object_status.getString("StatusCode");

                            if (statusCode.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                list_subject.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_subject_spinner = new ArrayList<>();
                                // Subjects start at index 1; index 0 has already been read for
                                // StatusCode.
                                for(int i=1; i<jsonArray_info.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray_info.getJSONObject(i);
                                    CreateAssignSubjectPOJO subjectPOJO =new CreateAssignSubjectPOJO();
                                    subjectPOJO.setSubjectID(jsonObject.getString("SUBJECTID"));
                                    subjectPOJO.setSubjectNAme(jsonObject.getString("SUBJECTNAME"));

                                    array_subject_spinner.add(subjectPOJO);
                                }
                                createAssignSubjectAdapter = new CreateAssignSubjectAdapter(CreateAssignmentSubjectActivity.this, array_subject_spinner);
                                list_subject.setAdapter(createAssignSubjectAdapter);

                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                list_subject.setVisibility(View.GONE);
                                // A failed first update load hides the search bar along with the
                                // list, so only the toast and the no-data message remain.
                                linear_Search.setVisibility(View.GONE);
                                JSONObject jsonObject = jsonArray_info.getJSONObject(0);
                                String DisplayMessage = jsonObject.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetSubjectList");

            }
            else
            {
                // Without the update-side question ids, the screen shows only the prompt after
                // opening.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Please Fill All the Above Fields",Toast.LENGTH_SHORT).show();
            }
        }


        // A row tap copies the tapped subject into the AppController fields of the active mode and
        // closes the screen. With an unrecognised flag the tap changes nothing and the screen
        // stays open.
        list_subject.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                if (appController.getSubjectFlagCrateEdit().equals("CreateAssignment"))
                {
                    // i is the tapped row position. It is valid in array_subject_spinner because
                    // the adapter on screen was built from that exact list.
                    appController.setCreateAssignmentSubjectID(array_subject_spinner.get(i).getSubjectID());
                    appController.setCreateAssignmentSubjectNAME(array_subject_spinner.get(i).getSubjectNAme());
                    finish();
                }
                else if (appController.getSubjectFlagCrateEdit().equals("EditAssignment"))
                {
                    // Edit mode writes only the update-assignment subject fields, leaving the
                    // create-assignment subject fields as they were.
                    appController.setUpdateAssignSubID(array_subject_spinner.get(i).getSubjectID());
                    appController.setUpdateAssignSubNAme(array_subject_spinner.get(i).getSubjectNAme());
                    finish();
                }
                else if (appController.getSubjectFlagCrateEdit().equals("CreateQuestion"))
                {
                    // Question creation stores the subject in the create-question fields, which
                    // the calling screen is expected to read when it resumes.
                    appController.setCreateQcSubjectID(array_subject_spinner.get(i).getSubjectID());
                    appController.setCreateQcSubjectName(array_subject_spinner.get(i).getSubjectNAme());
                    finish();
                }
                else if (appController.getSubjectFlagCrateEdit().equals("UPdateQuestion"))
                {
                    // Update-question mode writes the update-question subject id and name, then
                    // closes like the other modes.
                    appController.setUpdateQcSubjectId(array_subject_spinner.get(i).getSubjectID());
                    appController.setUpdateQcSubjectName(array_subject_spinner.get(i).getSubjectNAme());
                    finish();
                }
            }
        });
    }
}
