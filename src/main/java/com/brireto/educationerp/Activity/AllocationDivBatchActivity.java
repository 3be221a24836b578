/*
 * Lets the user pick one batch for a course chosen earlier, optionally filtered by typed text, and
 * hands the pick back through the shared AppController before closing. The string from
 * getBatchAllocationFlag decides which academic and course ids are sent and which AppController
 * setters get the pick, so the caller must set that flag and its course id before starting this
 * screen. onCreate posts one request with an empty searchKey, and the TextWatcher posts again
 * after every edit. Each reply is a BatchList array: element 0 holds the status and the later
 * elements are batch rows, which refill array_batch_spinner and the list view.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chosen batch reaches the launching screen only through AppController setters followed by
 * finish(). No Intent result is set, so the caller has to read AppController when it comes back to
 * the front.
 */
public class AllocationDivBatchActivity extends AppCompatActivity {

    String current_academicID,current_academicName;
    /**
     * Opened in onCreate under the name "EducationERP" and only read here. It supplies the entity,
     * branch, role and employee ids that go into every request.
     */
    SharedPreferences sharedpreferences;

    /**
     * Its text becomes searchKey, but only in the afterTextChanged callback. The initial load in
     * onCreate never reads it and always sends an empty key.
     */
    EditText edt_search_by_name;
    /**
     * Shown, together with a toast of the server's DisplayMessage, when a reply's StatusCode is
     * not "200". The next successful reply hides it again.
     */
    TextView no_data;
    /**
     * Rows are bound by StudentCertiBAtchSpinnerAdapter over array_batch_spinner. The position of
     * a tapped row is used directly as an index into that list.
     */
    ListView listView_batch_list;
    /**
     * Null until the first successful reply, then replaced by a new list on each one. The adapter
     * is built over this same list, so list position p is element p here, which is row p + 1 of
     * the server's BatchList.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner=null;
    /**
     * Replaced, not updated, on every successful reply, so the list view shows the rows of the
     * latest reply that got as far as setAdapter.
     */
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter=null;

    /**
     * The Application instance, cast in onCreate. It holds the flag and the per-screen academic
     * and course ids read here, and it receives the batch id and name when a row is tapped.
     */
    AppController appController;
    /**
     * Made visible after a successful initial load, and hidden when the initial load fails or no
     * course is set. Search replies never change it, so the box stays usable after a search that
     * finds nothing.
     */
    LinearLayout linear_search;

    /**
     * A new HashMap is assigned before each request, initial or search, so keys from an earlier
     * request never carry over into the next one.
     */
    Map<String ,String > params;

    /**
     * Views are bound first because the back button, the watcher, the reply callbacks and the
     * click handler all use them. The watcher is registered before the initial request but fires
     * only on later edits, and the item listener is attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain btn_back, linear_search, edt_search_by_name, no_data and
        // listView_batch_list. findViewById returns null for a missing id, and the setTypeface or
        // setOnClickListener call that follows would then throw.
        setContentView(R.layout.activity_allocation_div_batch);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // createFromAsset reads the font from the APK assets folder. This semibold face is applied
        // to the search box and the no-data label below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_light = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Private preferences under the key "EducationERP". When a login value was never stored,
        // the integer ids fall back to 0 and the employee id to an empty string, and those
        // fallbacks are sent to the service as they are.
        sharedpreferences =getApplicationContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);

        // The cast works only when the manifest names AppController as the application class;
        // otherwise onCreate fails with a ClassCastException.
        appController = (AppController) getApplicationContext();

        Typeface mFont = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(custom_font);
        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(custom_font);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);

        // Going back only closes the screen. No AppController setter runs, so whatever batch id
        // and name the caller already held stay unchanged.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each edit of the search box, including a single typed or deleted character, sends a new
        // search request for the current flag. Nothing delays or cancels the requests already
        // started.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after the edit has been applied, so getText() below already includes the new
            // character when searchKey is built.
            @Override
            public void afterTextChanged(Editable editable) {

                // Rebuilt on every keystroke. entityId and branchId are turned from preference
                // ints into decimal strings; for example, a stored entity id of 7 is sent as "7".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                // For DivAllocation, academicId and courseId are added only when the shared course
                // id is non-null. With a null course id, both keys are simply left out of the map.
                if (appController.getBatchAllocationFlag().equals("DivAllocation")) {

                    if(appController.getSelectedCreateBAtchCourseId()!=null) {
                        params.put("academicId", appController.getAllocationDivAcademicId());
                        params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                    }
                }

                // BatchAllocation reads the same getSelectedCreateBAtchCourseId as DivAllocation,
                // but takes its academic id from getAllocationBatchAcademicID.
                if (appController.getBatchAllocationFlag().equals("BatchAllocation")) {

                    if(appController.getSelectedCreateBAtchCourseId()!=null) {
                        params.put("academicId", appController.getAllocationBatchAcademicID());
                        params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                    }
                }

                // From this flag on, each branch puts academicId and courseId without checking
                // either one for null. The initial load in onCreate instead sends no request when
                // the course getter returns null.
                if (appController.getBatchAllocationFlag().equals("ModeratorAffliation")) {

                    params.put("academicId", appController.getModerator_AcademicID());
                    params.put("courseId", appController.getModerator_CourseID());
                }

                // These are separate if statements, not else-if, but the flag is a single string,
                // so at most one matches. An unknown flag leaves only the common keys added below.
                if (appController.getBatchAllocationFlag().equals("CreateModerator")) {

                    params.put("academicId",appController.getCreateModeratorAcademicId());
                    params.put("courseId", appController.getCreate_moderator_CourseSpinnerID());
                }

                // equals compares exactly and is case-sensitive, so "GenerateMarksheeet" matches
                // only when the flag was set with this same spelling.
                if (appController.getBatchAllocationFlag().equals("GenerateMarksheeet")) {

                    params.put("academicId", appController.getActiveAcademicGenerateMarksheet());
                    params.put("courseId", appController.getGenerateMarksheetCourseID());
                }

                if (appController.getBatchAllocationFlag().equals("PublishMArksheet")) {

                    params.put("academicId", appController.getCurrentAcadmeicPublishMArksheet());
                    params.put("courseId", appController.getPublish_marksheet_courseID());
                }

                if (appController.getBatchAllocationFlag().equals("BroadSheet")) {

                    params.put("academicId", appController.getActiveBroadSheetAcademicID());
                    params.put("courseId", appController.getBroadsheet_courseId());
                }

                if (appController.getBatchAllocationFlag().equals("OnlineAdmission")) {

                    params.put("academicId", appController.getOnlineAdmissionCurrentAcademicID());
                    params.put("courseId", appController.getCourse_new_admissionID());
                }

                if (appController.getBatchAllocationFlag().equals("SearchApplicant")) {

                    params.put("academicId", appController.getSearchAdmissionApplicant_AcademicID());
                    params.put("courseId", appController.getSearchAdmissionApplicant_CourseID());
                }

                if (appController.getBatchAllocationFlag().equals("ManageEnquiry")) {

                    params.put("academicId", appController.getStudent_enquiry_AcademicID());
                    params.put("courseId", appController.getStudent_enquiry_CourseID());
                }

                if (appController.getBatchAllocationFlag().equals("CreateEnquiry")) {

                    params.put("academicId", appController.getCurrentActiveEnquiryAcademicID());
                    params.put("courseId", appController.getCreate_Enquiry_CourseID());

                }

                if (appController.getBatchAllocationFlag().equals("EditEnquiry")) {

                    params.put("academicId", appController.getEditEnquiryAcademicId());
                    params.put("courseId", appController.getUpdate_Enquiry_courseID());

                }

                if (appController.getBatchAllocationFlag().equals("StudentCerti")) {

                    params.put("academicId", appController.getStudentCerti_academicID());
                    params.put("courseId", appController.getStudentCerti_courseID());

                }

                if (appController.getBatchAllocationFlag().equals("ManageStudentDoc")) {

                    params.put("academicId",  appController.getSelectedEmployeeDocAcademicID());
                    params.put("courseId", appController.getSelectedEmployeeDocCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("StudentContact")) {

                    params.put("academicId",  appController.getStudentContactAcademicId());
                    params.put("courseId", appController.getStucentContactCourseId());

                }

                if (appController.getBatchAllocationFlag().equals("StudentEmailSMS")) {

                    params.put("academicId",  appController.getStudentemailAcademicID());
                    params.put("courseId", appController.getStudentemailCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("ManageBusAllocation")) {

                    params.put("academicId",  appController.getManageBusAcademicID());
                    params.put("courseId", appController.getManageBusCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("ManageFeesBus")) {

                    params.put("academicId",  appController.getBusFeesSelectedAcademicID());
                    params.put("courseId", appController.getBusFeesSelectedCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("AllocateBookIssue")) {

                    params.put("academicId",  appController.getAllocate_book_academicId());
                    params.put("courseId", appController.getIssue_book_studentCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("StudentResetPassword")) {

                    params.put("academicId", appController.getStudentResetPass_academicID());
                    params.put("courseId", appController.getStudentResetPass_courseID());

                }

                if (appController.getBatchAllocationFlag().equals("ParentResetPassword")) {

                    params.put("academicId", appController.getParentManageCurrentAcademicID());
                    params.put("courseId", appController.getParentManageCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("CreateQuestion")) {

                    params.put("academicId", appController.getCreateQuestionAcademicID());
                    params.put("courseId", appController.getCreateQuestionCategoryCourseID());

                }

                if (appController.getBatchAllocationFlag().equals("UPdateQuestion")) {

                    params.put("academicId", appController.getUpdateQcAcademicId());
                    params.put("courseId", appController.getUpdateQcCourseID());

                }

                // Added for every flag, after the flag-specific keys: the role id (0 when absent),
                // the employee id ("" when absent) and the parity string from AppController.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType", appController.getLoginUserParity());
                // The typed text is sent untrimmed. Clearing the box sends "", which is the same
                // searchKey the initial load used.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // onRemoteCallComplete receives the reply body as a String. It changes views
                // directly and reads none of the request parameters.
                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            // The body must be a JSON object holding a "BatchList" array. A body
                            // that is not JSON, or has no such key, throws here and goes to the
                            // catch, leaving the list as it was.
                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            // Element 0 is a status record, not a batch. An empty BatchList makes
                            // this call throw, and nothing on screen changes.
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // org.json's getString returns a numeric value as text, so a
                            // StatusCode of 200 or "200" both take the success path. A StatusCode
                            // of "201" or 404 goes to the else branch.
                            if(jobject.getString("StatusCode").equals("200")){

                                // Unlike the initial load, a search reply leaves linear_search
                                // alone, so the search box stays even when the status is not
                                // "200".
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);

                                // array_batch_spinner switches to the new list before any rows are
                                // added, and the adapter is swapped only after the loop finishes.
                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();

                                // Rows start at index 1 because index 0 is the status record. A
                                // BatchList of length 4 gives three batches, from indices 1, 2 and
                                // 3. A length of 1 gives an empty list, with no_data still hidden.
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO=new StudentCertiBatchSpinnerPOJO();

                                    // BATCHID and BATCHNAME are read as strings, so a numeric id
                                    // such as 15 is stored as "15". A row missing either key
                                    // throws JSONException and jumps to the catch before the
                                    // adapter below is replaced.
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }

                                // A new adapter is built over the new list and set on the list
                                // view, which then redraws with these rows in the server's order.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            }else {

                                // On a non-200 status, the list is swapped for the no-data label
                                // and a short toast shows DisplayMessage. If DisplayMessage is
                                // missing, the catch is reached after the views have already
                                // switched.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);

                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parsing or view error is only printed to the log. No message is
                            // shown, and view changes made before the failure remain.
                            e.printStackTrace();
                        }
                    }
                });
                // The same batch search service address is used for every request on this screen,
                // both the initial load and each search.
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }
        });

        // The initial load is one if/else-if chain on the flag, so only the first matching branch
        // runs. A flag that matches none sends nothing, and the views keep their layout defaults.
        if(appController.getBatchAllocationFlag().equals("DivAllocation")){


            // No request is sent until a course is chosen. A null getSelectedCreateBAtchCourseId
            // hides the search row and shows the "First Select Course" toast instead.
            if(appController.getSelectedCreateBAtchCourseId()!=null) {

                // Only the course id is checked above. academicId from getAllocationDivAcademicId
                // is put even when null, since HashMap accepts null values.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId", appController.getAllocationDivAcademicId());
                params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Uses the same keys as the search request, but searchKey is fixed to "", so the
                // first list comes from an unfiltered query key.
                params.put("searchKey", "");

                // This callback does the same as the search callback, except that it also toggles
                // linear_search. That is why the search row appears only after a successful first
                // load.
                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // StatusCode in element 0 decides the path. A "200" reply with nothing
                            // after element 0 still shows an empty list and the search row.
                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // Showing the search row here is what lets the user start
                                // filtering. It stays visible for the life of this screen unless a
                                // later initial load fails, and none happens after onCreate.
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                // When the initial load fails, the search row is hidden too, so no
                                // search can follow a failed first load.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The reply is handled by the callback above.
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");
            }else {

                // This path hides only linear_search. no_data and the list keep their layout
                // visibility, and the fixed toast uses the application context rather than the
                // activity.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("BatchAllocation")){

            // Reads the same course getter as DivAllocation, getSelectedCreateBAtchCourseId, so
            // both flows see whatever course id was last stored there.
            if(appController.getSelectedCreateBAtchCourseId()!=null) {


                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // academicId comes from getAllocationBatchAcademicID. This is the only request key
                // that differs from the DivAllocation branch.
                params.put("academicId", appController.getAllocationBatchAcademicID());
                params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            // Parsing and status handling are the same as in the DivAllocation
                            // branch. Only the setters used on tap, setAllocationBAtchID and
                            // setAllocationBatchName, set the two flows apart.
                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                // For example, a BatchList of [status, rowA, rowB] gives two
                                // items, with rowA at list position 0 and rowB at list position 1.
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {

                // A null course id here shows the same toast as every other flag, so the message
                // does not say which flow lacked a course.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("ModeratorAffliation")){

            // The request is guarded by getModerator_CourseID. getModerator_AcademicID is sent
            // without a check.
            if(appController.getModerator_CourseID()!=null) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // The moderator ids are read from AppController at this moment, so a value changed
                // later by another screen does not affect this request.
                params.put("academicId", appController.getModerator_AcademicID());
                params.put("courseId", appController.getModerator_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            // getJSONArray throws when "BatchList" exists but is not an array, for
                            // example a single object; the catch then leaves the list untouched.
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                // A rebuilt list can contain two rows with the same BATCHID. Both
                                // are shown, and tapping either one stores that same id.
                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                // DisplayMessage is read from element 0, the same status record
                                // whose StatusCode failed the check.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The reply is later handled entirely inside this branch's callback; nothing after
                // the chain waits for it.
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("CreateModerator")){

            // Guarded by getCreate_moderator_CourseSpinnerID, while getCreateModeratorAcademicId
            // supplies academicId.
            if(appController.getCreate_moderator_CourseSpinnerID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getCreateModeratorAcademicId());
                params.put("courseId", appController.getCreate_moderator_CourseSpinnerID());

                // The role and employee ids are read from preferences again for each request, so a
                // login change between requests is picked up.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            // A missing StatusCode key makes getString throw, so a reply without a
                            // status record changes nothing on screen.
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                // Once this adapter is set, a tap writes through
                                // setCreate_moderator_BatchSpinnerId and
                                // setCreate_moderator_BatchSpinnerName.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // Reached when CreateModerator has no course id. The toast tells the user to
                // choose a course first, and the empty screen stays open until back is pressed.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("GenerateMarksheeet")){

            // Guarded by getGenerateMarksheetCourseID. The academic id comes from
            // getActiveAcademicGenerateMarksheet.
            if(appController.getGenerateMarksheetCourseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                // academicId and courseId are the only values in this map that depend on the flag.
                // The other keys are the same for every branch.
                params.put("academicId",appController.getActiveAcademicGenerateMarksheet());
                params.put("courseId", appController.getGenerateMarksheetCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // The comparison uses String.equals, so a status with surrounding
                            // spaces such as " 200" counts as a failure.
                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                // After this, a tap stores the batch through
                                // setGenerateMArksheetBatchID and setGenerateMarksheetBatchNAme.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A null reply body also ends here, because constructing a JSONObject
                            // from null throws before any view is touched.
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("PublishMArksheet")){

            // Guarded by getPublish_marksheet_courseID, with getCurrentAcadmeicPublishMArksheet as
            // the academic id.
            if(appController.getPublish_marksheet_courseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getCurrentAcadmeicPublishMArksheet());
                params.put("courseId", appController.getPublish_marksheet_courseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The searchKey is empty here. Typing later re-sends this flag's academic and
                // course ids with the typed text.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                // Rows are added in the order the server sends them, and the list
                                // view shows them in that order.
                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap after this calls setPublish_marksheet_batchID and
                                // setPublish_marksheet_batchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // With no course id, the list is never given an adapter on this path, so taps
                // cannot reach the click handler until a search reply fills it.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("BroadSheet")){

            // Guarded by getBroadsheet_courseId. getActiveBroadSheetAcademicID supplies
            // academicId.
            if(appController.getBroadsheet_courseId()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getActiveBroadSheetAcademicID());
                params.put("courseId", appController.getBroadsheet_courseId());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Besides the two flag-specific ids, this request sends the common login keys and
                // parityType from getLoginUserParity.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // The search row is shown only on this success path, so a
                                // BroadSheet course whose first load fails offers no search.
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // After this, a tap stores the batch through setBroadsheet_batchID
                                // and setBroadsheet_batchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // Hides the search row without contacting the service.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("OnlineAdmission")){

            // OnlineAdmission is guarded by getCourse_new_admissionID, and its academic id comes
            // from getOnlineAdmissionCurrentAcademicID.
            if(appController.getCourse_new_admissionID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getOnlineAdmissionCurrentAcademicID());
                params.put("courseId", appController.getCourse_new_admissionID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The key names match those used by every other flag; only the values differ.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                // The loop runs batch_array.length() - 1 times. A one-element
                                // reply therefore adds nothing, yet still switches the list into
                                // view.
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap on this list writes through setBatch_new_admissionID and
                                // setBatch_new_AdmissionNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // A missing admission course id stops here with the generic course toast.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        } else if(appController.getBatchAllocationFlag().equals("SearchApplicant")){

            // Guarded by getSearchAdmissionApplicant_CourseID, paired with
            // getSearchAdmissionApplicant_AcademicID.
            if(appController.getSearchAdmissionApplicant_CourseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getSearchAdmissionApplicant_AcademicID());
                params.put("courseId", appController.getSearchAdmissionApplicant_CourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // As in every branch, the empty searchKey is sent here, and later typed text
                // replaces it.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // Only this string check separates success from failure. HTTP-level
                            // failure handling, if any, happens inside PostCallWSTask before this
                            // callback runs.
                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap here stores the batch through
                                // setSearchAdmissionApplicant_BatchID and
                                // setSearchAdmissionApplicant_BatchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // The applicant search flow shares this fallback: the search row is hidden and the
                // course toast is shown.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("ManageEnquiry")){

            // Guarded by getStudent_enquiry_CourseID; the academic id comes from
            // getStudent_enquiry_AcademicID.
            if(appController.getStudent_enquiry_CourseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getStudent_enquiry_AcademicID());
                params.put("courseId", appController.getStudent_enquiry_CourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Both the enquiry-managing and enquiry-creating flows build identical key sets
                // and differ only in which AppController ids fill academicId and courseId.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                // The old list is dropped, not cleared in place. The old adapter
                                // still refers to it until setAdapter runs below.
                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then calls setStudent_enquiry_BatchID and
                                // setStudent_enquiry_BatchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // No request is sent for an enquiry with no course chosen.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }
        } else if(appController.getBatchAllocationFlag().equals("CreateEnquiry")){

            // Guarded by getCreate_Enquiry_CourseID, paired with
            // getCurrentActiveEnquiryAcademicID.
            if(appController.getCreate_Enquiry_CourseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getCurrentActiveEnquiryAcademicID());
                params.put("courseId", appController.getCreate_Enquiry_CourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Typing later re-sends these same two enquiry ids with the typed searchKey.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // A failed status hides the list and search row together, and the
                            // toast text comes from the server, not from this app.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then writes through setCreate_Enquiry_BatchID and
                                // setCreate_Enquiry_BatchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // Hides the search row and shows the fixed toast.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }
        }
        else if(appController.getBatchAllocationFlag().equals("EditEnquiry")){

            // Guarded by getUpdate_Enquiry_courseID; academicId comes from
            // getEditEnquiryAcademicId.
            if(appController.getUpdate_Enquiry_courseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getEditEnquiryAcademicId());
                params.put("courseId", appController.getUpdate_Enquiry_courseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The edit flow sends the same keys as the create flow, but with its own academic
                // and course ids.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                // Each pass creates one StudentCertiBatchSpinnerPOJO holding only
                                // the id and name. Any other fields in a row are ignored.
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then stores the batch through setUpdate_Enquiry_batchID
                                // and setUpdate_Enquiry_batchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");


            }else {
                // The fallback for a missing edit course id is the same as for the other flags.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }


        } else if(appController.getBatchAllocationFlag().equals("StudentCerti")){

            // Guarded by getStudentCerti_courseID; getStudentCerti_academicID supplies academicId.
            if(appController.getStudentCerti_courseID()!=null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getStudentCerti_academicID());
                params.put("courseId", appController.getStudentCerti_courseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // This flag's ids also drive every search request typed on this screen while it is
                // active.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // The status record is read before any row, so a failure status makes
                            // the callback skip the loop entirely.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then calls setStudentCerti_batchId and
                                // setStudentCerti_batchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");


            }else {
                // Without a certificate course id, the screen shows only the toast and an empty
                // layout.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }


        }else if(appController.getBatchAllocationFlag().equals("ManageStudentDoc")) {

            // ManageStudentDoc reads the getSelectedEmployeeDoc course and academic getters as
            // they stand; the null check covers only the course id.
            if (appController.getSelectedEmployeeDocCourseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getSelectedEmployeeDocAcademicID());
                params.put("courseId", appController.getSelectedEmployeeDocCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The key set is the same as in the other branches, with this flag's two ids
                // filled in.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                // Row i of the reply becomes element i - 1 of the list. For
                                // example, BatchList index 3 ends up at list position 2.
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then writes through setSelectedEmployeeDocBatchID and
                                // setSelectedEmployeeDocBatchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // The same no-course fallback applies: the search row is hidden and the toast is
                // shown.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }
        }else if(appController.getBatchAllocationFlag().equals("StudentContact")) {

            // Guarded by getStucentContactCourseId; the academic id comes from
            // getStudentContactAcademicId.
            if (appController.getStucentContactCourseId() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getStudentContactAcademicId());
                params.put("courseId", appController.getStucentContactCourseId());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The searchKey is empty for this first contact-flow load.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // The success path shows the list and search row together and hides
                            // no_data in one step.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then stores the batch via setStucentContactBatchId and
                                // setStudentContactBatchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // No request is made when the contact flow has no course.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("StudentEmailSMS")) {

            // Guarded by getStudentemailCourseID, paired with getStudentemailAcademicID.
            if (appController.getStudentemailCourseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getStudentemailAcademicID());
                params.put("courseId", appController.getStudentemailCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The email/SMS flow sends the same keys as the others; only its two ids differ.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // Any value other than "200", including an empty string, is treated as
                            // a failure and shows DisplayMessage.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then writes through setStudentemailBatchID and
                                // setStudentemailBatchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // A missing email/SMS course id ends with the fixed toast and no network call.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("ManageBusAllocation")) {

            // Guarded by getManageBusCourseID, with getManageBusAcademicID as the academic id.
            if (appController.getManageBusCourseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getManageBusAcademicID());
                params.put("courseId", appController.getManageBusCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The first bus-allocation load, like every initial load, sends an empty
                // searchKey.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // Success is judged only by element 0; rows after it are trusted to
                            // carry BATCHID and BATCHNAME.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then calls setManageBusBatchID and setManageBusBatchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // The screen stays open with no rows when the bus flow has no course id.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("ManageFeesBus")) {

            // Guarded by getBusFeesSelectedCourseID; getBusFeesSelectedAcademicID supplies
            // academicId.
            if (appController.getBusFeesSelectedCourseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getBusFeesSelectedAcademicID());
                params.put("courseId", appController.getBusFeesSelectedCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Typed searches later reuse these two bus-fee ids with the typed key.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // On failure, the previously shown list is hidden but not cleared, and
                            // it reappears on the next successful reply only after being replaced.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then writes through setBusFeesSelectedBatchID and
                                // setBusFeesSelectedBatchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // With no bus-fee course id, only the toast appears.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("AllocateBookIssue")) {

            // Guarded by getIssue_book_studentCourseID; the academic id comes from
            // getAllocate_book_academicId.
            if (appController.getIssue_book_studentCourseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getAllocate_book_academicId());
                params.put("courseId", appController.getIssue_book_studentCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The book-issue request has the same keys as the others, with its own academic
                // and course values.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                // Every row index from 1 to length - 1 is visited once. No row is
                                // skipped or filtered on the client, since any filtering comes
                                // from searchKey on the server.
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then calls setIssue_book_studentBatchId and
                                // setIssue_book_studentBatchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // A missing book-issue course id shows the toast and hides the search row.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("StudentResetPassword")) {

            // Guarded by getStudentResetPass_courseID, paired with getStudentResetPass_academicID.
            if (appController.getStudentResetPass_courseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getStudentResetPass_academicID());
                params.put("courseId", appController.getStudentResetPass_courseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The first student-reset load sends an empty searchKey.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // A status check failing here hides the list, so a stale list from a
                            // previous reply is no longer tappable.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then stores the batch through setStudentResetPass_batchID
                                // and setStudentResetPAss_batchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // The student-reset flow shares the same no-course fallback.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("ParentResetPassword")) {

            // Guarded by getParentManageCourseID; getParentManageCurrentAcademicID supplies
            // academicId.
            if (appController.getParentManageCourseID() != null){

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("academicId",appController.getParentManageCurrentAcademicID());
                params.put("courseId", appController.getParentManageCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Later typing reuses these parent-management ids with the typed searchKey.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // The same two-way split applies: the "200" path fills the list, and
                            // any other status shows the server message.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then writes through setParentMAnageBAtchID and
                                // setParentManageBatchNAme.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else {
                // No parent-management request is sent without a course id.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Course",Toast.LENGTH_SHORT).show();
            }


        }else if(appController.getBatchAllocationFlag().equals("CreateQuestion")) {

            // Guarded by getCreateQuestionCategoryCourseID, with getCreateQuestionAcademicID as
            // the academic id.
            if (appController.getCreateQuestionCategoryCourseID() != null) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getCreateQuestionAcademicID());
                params.put("courseId", appController.getCreateQuestionCategoryCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Apart from the two ids, this map matches the one built by the other flags.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // A successful reply turns on the list and the search row, which then
                            // stay visible for the rest of this screen's life.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then calls setCreateQCBatchID and setCreateQCBatchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            } else {
                // A question category with no course gets the same toast as every other flow.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Course", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getBatchAllocationFlag().equals("UPdateQuestion")) {

            // Guarded by getUpdateQcCourseID; the academic id comes from getUpdateQcAcademicId.
            if (appController.getUpdateQcCourseID() != null) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getUpdateQcAcademicId());
                params.put("courseId", appController.getUpdateQcCourseID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // This is the last flag in the chain, and its request has the same shape as all
                // the others.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(AllocationDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray batch_array = jsonObj.getJSONArray("BatchList");
                            JSONObject jobject = batch_array.getJSONObject(0);

                            // Status handling is the same as the search callback, plus the
                            // linear_search toggle.
                            if (jobject.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < batch_array.length(); i++) {
                                    JSONObject dataobj = batch_array.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(dataobj.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(dataobj.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(AllocationDivBatchActivity.this, array_batch_spinner);
                                // A tap then writes through setUpdateQcBatchID and
                                // setUpdateQcBatchName.
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                jobject = batch_array.getJSONObject(0);
                                String str_message = jobject.getString("DisplayMessage");
                                Toast.makeText(AllocationDivBatchActivity.this, str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            } else {
                // The final fallback of the chain; any flag not listed above sends no request and
                // shows no toast.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Course", Toast.LENGTH_SHORT).show();
            }
        }

        // The tapped position is used as an index into array_batch_spinner, which the current
        // adapter wraps. Each branch copies that element's BatchID and BatchName into its flag's
        // AppController pair, then closes the screen.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // finish() does not return from onItemClick, so the later if checks still run.
                // They all test the same flag value, though, so none of them matches a second
                // time.
                if(appController.getBatchAllocationFlag().equals("DivAllocation")){
                    // The id is stored before the name. The caller receives both only after this
                    // activity finishes.
                    appController.setAllocationDivBatchId(array_batch_spinner.get(position).getBatchID());
                    appController.setAllocationDivBatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("BatchAllocation")){
                    // This flow shares its course getter with DivAllocation, but the pick goes to
                    // a separate batch id and name pair.
                    appController.setAllocationBAtchID(array_batch_spinner.get(position).getBatchID());
                    appController.setAllocationBatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("ModeratorAffliation")){
                    // For a tap at position 0, the moderator batch becomes the row that came from
                    // BatchList index 1.
                    appController.setModerator_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setModerator_BatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("CreateModerator")){
                    // The create-moderator pick goes to the BatchSpinner setters that match its
                    // CourseSpinner getter used in the request.
                    appController.setCreate_moderator_BatchSpinnerId(array_batch_spinner.get(position).getBatchID());
                    appController.setCreate_moderator_BatchSpinnerName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("GenerateMarksheeet")){
                    // The marksheet-generation pick is stored, and finish() returns to the
                    // previous screen.
                    appController.setGenerateMArksheetBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setGenerateMarksheetBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("PublishMArksheet")){
                    // The publish-marksheet pick is stored, and finish() closes this screen.
                    appController.setPublish_marksheet_batchID(array_batch_spinner.get(position).getBatchID());
                    appController.setPublish_marksheet_batchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("BroadSheet")){
                    // The broadsheet pick is stored, and this screen closes.
                    appController.setBroadsheet_batchID(array_batch_spinner.get(position).getBatchID());
                    appController.setBroadsheet_batchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("OnlineAdmission")){
                    // The online-admission pick is stored through the setBatch_new setters, and
                    // this screen closes.
                    appController.setBatch_new_admissionID(array_batch_spinner.get(position).getBatchID());
                    appController.setBatch_new_AdmissionNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("SearchApplicant")){
                    // The applicant-search pick is stored, and this screen closes.
                    appController.setSearchAdmissionApplicant_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setSearchAdmissionApplicant_BatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("ManageEnquiry")){
                    // The enquiry-management pick is stored, and this screen closes.
                    appController.setStudent_enquiry_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setStudent_enquiry_BatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("CreateEnquiry")){
                    // The create-enquiry pick is stored, and this screen closes.
                    appController.setCreate_Enquiry_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setCreate_Enquiry_BatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("EditEnquiry")){
                    // The edit-enquiry pick is stored through the Update_Enquiry setters, and this
                    // screen closes.
                    appController.setUpdate_Enquiry_batchID(array_batch_spinner.get(position).getBatchID());
                    appController.setUpdate_Enquiry_batchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("StudentCerti")){
                    // The certificate pick is stored, and this screen closes.
                    appController.setStudentCerti_batchId(array_batch_spinner.get(position).getBatchID());
                    appController.setStudentCerti_batchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }


                // The pick for ManageStudentDoc goes into the SelectedEmployeeDoc setters, the
                // same family as the getters used for its request.
                if(appController.getBatchAllocationFlag().equals("ManageStudentDoc")){
                    appController.setSelectedEmployeeDocBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setSelectedEmployeeDocBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                // The contact-flow pick is stored, and this screen closes.
                if(appController.getBatchAllocationFlag().equals("StudentContact")){
                    appController.setStucentContactBatchId(array_batch_spinner.get(position).getBatchID());
                    appController.setStudentContactBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("StudentEmailSMS")){
                    // The email/SMS pick is stored, and this screen closes.
                    appController.setStudentemailBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setStudentemailBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }
                if(appController.getBatchAllocationFlag().equals("ManageBusAllocation")){
                    // The bus-allocation pick is stored, and this screen closes.
                    appController.setManageBusBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setManageBusBatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }
                if(appController.getBatchAllocationFlag().equals("ManageFeesBus")){
                    // The bus-fee pick is stored, and this screen closes.
                    appController.setBusFeesSelectedBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setBusFeesSelectedBatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("AllocateBookIssue")){
                    // The book-issue pick is stored, and this screen closes.
                    appController.setIssue_book_studentBatchId(array_batch_spinner.get(position).getBatchID());
                    appController.setIssue_book_studentBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("StudentResetPassword")){
                    // The student-reset pick is stored, and this screen closes.
                    appController.setStudentResetPass_batchID(array_batch_spinner.get(position).getBatchID());
                    appController.setStudentResetPAss_batchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("ParentResetPassword")){
                    // The parent-management pick is stored, and this screen closes.
                    appController.setParentMAnageBAtchID(array_batch_spinner.get(position).getBatchID());
                    appController.setParentManageBatchNAme(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("CreateQuestion")){
                    // The create-question pick is stored through the CreateQC setters, and this
                    // screen closes.
                    appController.setCreateQCBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setCreateQCBatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }

                if(appController.getBatchAllocationFlag().equals("UPdateQuestion")){
                    // The last branch. With a flag not matched by any of these checks, a tap
                    // changes nothing and the screen stays open.
                    appController.setUpdateQcBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setUpdateQcBatchName(array_batch_spinner.get(position).getBatchName());
                    finish();
                }
            }
        });

    }

}
