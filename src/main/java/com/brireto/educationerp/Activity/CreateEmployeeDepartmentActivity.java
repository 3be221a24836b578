/*
 * Lets the user pick one employee department and passes the choice back through the shared
 * AppController rather than an activity result. onCreate reads a mode flag from AppController.
 * Every recognised mode posts the stored entity and branch IDs with an empty search key to one
 * department-list service and fills the ListView from the reply. The ManageAttendance,
 * DailyAttendance, MonthlyAttendance and CreateLeaveAssign modes also put an "All" row first. Each
 * edit of the search field posts the typed text to the same service and replaces the list with
 * results that never carry that row. A tap writes the chosen ID and name into setters picked by
 * the mode, then finishes the activity.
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

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list field, the adapter and the searchResultsShown flag are the state shared between the
 * network callbacks and the item click listener. The callbacks overwrite them and the click
 * handler only reads them, so a tap resolves against whichever reply was applied last.
 */
public class CreateEmployeeDepartmentActivity extends AppCompatActivity{

    /**
     * Search input. Every edit of its text sends a new request whose searchKey is the field's full
     * current text, so typing "ad" one character at a time sends one request for "a" and then one
     * for "ad".
     */
    EditText edt_search_by_name;
    /**
     * Empty-state label. It is made visible, and the list hidden, whenever a reply's status entry
     * is not "200".
     */
    TextView no_data;
    /**
     * Private preferences file holding the login entity and branch IDs. getInt falls back to 0
     * when a key is missing, so the service then receives "0" for that ID.
     */
    SharedPreferences sharedpreferences;
    /**
     * Request parameters. A fresh map replaces this field before each request instead of the old
     * one being cleared, so a map already handed to an earlier task is not changed by a later
     * request.
     */
    Map<String, String > params;
    /**
     * Application object cast in onCreate. It supplies the mode flag that picks the branches below
     * and receives the selected department through mode-specific setters.
     */
    AppController appController;
    /**
     * Shows the departments. Its click listener maps a row position straight to an index of
     * array_department_list.
     */
    ListView listView_departmen_list;
    /**
     * Departments from the latest successful reply, in reply order, with the "All" row at index 0
     * in the four modes that add it. It stays null until a reply succeeds; until then the list
     * view has no adapter and so no rows to tap.
     */
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    /**
     * Starts false by Java's default and is set true only by the search callback, and nothing in
     * this class sets it back. After one successful search, the click handler therefore treats
     * position 0 as a real department even in the modes that otherwise read it as "All".
     */
    boolean searchResultsShown;
    /**
     * Rebuilt around each new list instead of being notified of changes. The view therefore always
     * holds an adapter wrapping the same list object the click handler indexes.
     */
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    /**
     * Container of the search field. The initial load shows it on success and hides it on failure
     * in every mode except ProvidentFund, while the search callback never changes it.
     */
    LinearLayout linear_Search;


    /**
     * Builds the screen in a fixed order: views and the two input listeners first, then at most
     * one initial request chosen by the mode flag, then the item click listener. The anonymous
     * callbacks read the activity's fields when they run, so they see the views assigned earlier
     * in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise those lookups
        // return null.
        setContentView(R.layout.activity_create_employee_department);

        // Fonts are loaded from the app's assets folder. The semibold face is applied to the
        // search field and the empty-state label a few lines below.
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");

        // Opened through the application context in private mode. The entity and branch IDs for
        // every request are read from this file under keys held in string resources, so changing
        // those resources changes which stored values are sent.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",MODE_PRIVATE);
        // The cast requires the application class to be AppController; any other application class
        // makes it throw ClassCastException before the screen is usable.
        appController = (AppController) getApplicationContext();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        // The four views used by the callbacks and listeners are looked up once here and kept in
        // fields, so later code reuses them instead of searching the layout again.
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_departmen_list = (ListView) findViewById(R.id.listView_departmen_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);


        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);

        // Back closes the screen without calling any AppController setter, so the selection
        // already stored for the current mode stays as it was.
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Live search. Only afterTextChanged does any work; the other two callbacks exist because
        // the TextWatcher interface requires them.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every change, including deletions. Clearing the field sends an empty
                // searchKey, which is the same request the initial load sends, but this callback
                // adds no "All" row to the result.
                params = new HashMap<>();
                // The stored entity ID goes out as decimal text: a stored 12 becomes "12", and a
                // missing key becomes "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The key is read from the field rather than from the Editable argument; both hold
                // the same text at this point.
                params.put("searchKey",edt_search_by_name.getText().toString());

                // The task receives this activity, the parameter map and a listener. The service's
                // raw reply string comes back through onRemoteCallComplete, which parses it and
                // updates the views.
                PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                        params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String apiResponse) throws JSONException {
                        try {
                            // The reply must be a JSON object holding an
                            // "EmployeeCertificateInformation" array. A missing key or a body that
                            // is not JSON throws JSONException, which the catch below prints,
                            // leaving the screen unchanged.
                            JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                            // Success depends only on the status entry's StatusCode text equalling
                            // "200". An empty array makes getJSONObject(0) throw, so a reply with
                            // no entries at all also ends in the catch.
                            if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                                // On success the empty-state label is hidden and the list shown
                                // before the rows are built.
                                no_data.setVisibility(View.GONE);
                                listView_departmen_list.setVisibility(View.VISIBLE);

                                // A new list is built for each reply, so rows from an earlier
                                // search never mix into the new results.
                                array_department_list = new ArrayList<>();
                                // entry 0 carries the status, departments follow
                                for(int j=1; j<jsonArray_status.length(); j++){
                                    // Worked example: a reply array of length 4 holds the status
                                    // at index 0 and departments at indexes 1 to 3. That gives a
                                    // list of 3 rows, where row 0 is reply entry 1.
                                    JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                    EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                    // Both keys are required. getString throws if either is
                                    // missing from any entry, which aborts the whole reply in the
                                    // catch before the adapter is replaced, so the previously set
                                    // adapter stays in place.
                                    pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                    pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                    array_department_list.add(pojo);
                                }

                                // No "All" row is added on this path. The flag tells the click
                                // handler that position 0 here is a real department.
                                searchResultsShown = true;
                                // Adapter and field are assigned from the same list object, which
                                // keeps a clicked position and the list index in step.
                                employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                                listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                            }else {
                                // Failure shows the label and hides the list but leaves the search
                                // container visible, so the user can still change the search text
                                // and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_departmen_list.setVisibility(View.GONE);

                                // The message is read after the visibility change. If
                                // DisplayMessage is missing, the list is already hidden and only
                                // the toast is lost to the catch.
                                String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            // Every exception raised while parsing or updating views ends here and
                            // is only printed; nothing is shown to the user.
                            e.printStackTrace();
                        }
                    }
                });

                // Search uses the same service address as every initial load below and differs
                // from them only in its searchKey.
                String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
                // Starting the task sends the request with the map built above.
                ds.execute(receiveDepartmentURL);
            }
        });

        //CreateEmployee
        if (appController.getEmployeeDepartmentFlag().equals("CreateEmployee")){

            // The mode checks form one else-if chain, so at most one initial request is sent. A
            // flag matching none of them sends nothing, and the list stays empty until the user
            // types. CreateEmployee mode sends an empty searchKey, the same value the watcher
            // sends for a cleared field.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            // Each mode branch builds its own task and listener; the listener bodies differ only
            // in which views they show or hide and whether an "All" row is added.
            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        // Same reply shape as the search path: the status object comes first and
                        // department objects follow it.
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            // Unlike the search callback, success here also shows the search
                            // container, which failure hides, so the field appears together with
                            // the first successful list.
                            linear_Search.setVisibility(View.VISIBLE);


                            array_department_list = new ArrayList<>();
                            // The loop copies entries from index 1 onward, and this mode inserts
                            // no row ahead of them, so a tapped position n maps to reply entry
                            // n+1.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            // searchResultsShown stays false on this path. The CreateEmployee tap
                            // handler never reads it, so its value does not matter in this mode.
                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            // Failure hides both the list and the search container, so a failed
                            // first load leaves only the empty-state label and the back button.
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            // The toast text comes from the server's status entry, so the wording
                            // shown to the user is whatever the service returns.
                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        // Errors are printed only; the views keep the state they had when the
                        // exception was thrown.
                        e.printStackTrace();
                    }
                }
            });

            // Same service address as the search request; only the mode checked above decides how
            // the reply is shown and what a tap stores.
            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //Manage Emp
        else if (appController.getEmployeeDepartmentFlag().equals("ManageEmployee")){

            // ManageEmployee mode sends the same unfiltered request and builds the list exactly as
            // CreateEmployee does; only the AppController fields written on a tap differ.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        // The array key and the status rule are identical for all modes, so a
                        // change to the service's reply format has to be applied to every branch
                        // and to the search callback.
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            // Plain list without an "All" row, so row indexes start at the first
                            // department.
                            array_department_list = new ArrayList<>();
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Replacing the adapter discards any list shown before; no merge with
                            // earlier rows takes place.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            // Any StatusCode other than "200", for example "404", takes this path.
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            // The request is sent once per activity creation; rotating or recreating the screen
            // runs onCreate again and repeats it.
            ds.execute(receiveDepartmentURL);
        }
        //EditPersonalEmployee
        else if (appController.getEmployeeDepartmentFlag().equals("EditPersonalEmployee")){

            // EditPersonalEmployee mode: same unfiltered load and plain list; a tap writes the
            // UpdateEmployeePersonalProfile department setters.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        // Only the text "200" counts as success; any other status string falls
                        // into the else branch below.
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Departments are copied in reply order, so the list shows them in
                            // whatever order the service returns.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // From here on, taps in this mode resolve against this list until a
                            // search replaces it.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            // Failure hides the list and the search container together.
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //ManageAttendance
        else if (appController.getEmployeeDepartmentFlag().equals("ManageAttendance")){

            // ManageAttendance mode is the first of four that put an "All" row ahead of the
            // reply's departments. The row exists only on this initial load, never on search
            // results.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            // Search container shown on success, as in the plain modes.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // The loop still reads from reply index 1, so before the insertion
                            // below the list holds only real departments.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            // "All" entry at the top of the list
                            EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                            // The row gets only a display name. The click handler does not read
                            // this row's ID, storing "0" for position 0 instead.
                            pojo.setDepartmentName("All");

                            // Inserting at index 0 shifts every department up one place. With a
                            // reply of length 4 the list becomes All, entry 1, entry 2, entry 3,
                            // so tapped position 2 is reply entry 2.
                            array_department_list.add(0, pojo);

                            // The adapter receives the list with the "All" row already in place,
                            // so row 0 on screen is that row.
                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // On failure no "All" row is shown either, since the list itself is
                            // hidden.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //DailyAttendance
        else if (appController.getEmployeeDepartmentFlag().equals("DailyAttendance")){

            // DailyAttendance mode repeats the ManageAttendance load, including the "All" row;
            // only the setters used on a tap differ.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        // Same status check as the other modes; the "All" row is added only when
                        // it passes.
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Departments first, then the "All" row is inserted at index 0 below.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                            // The row displays "All", while the click handler stores the uppercase
                            // name "ALL" for it in this mode.
                            pojo.setDepartmentName("All");

                            // After this insert, list position n (n ≥ 1) holds reply entry n.
                            array_department_list.add(0, pojo);

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Tap handling for this list depends on searchResultsShown still being
                            // false for position 0 to mean "All".
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides the search container too, so the user cannot switch to
                            // searching after a failed first load.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //MonthlyAttendance
        else if (appController.getEmployeeDepartmentFlag().equals("MonthlyAttendance")){

            // MonthlyAttendance mode is the third to add the "All" row; a tap writes the monthly
            // attendance department fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Reply entries from index 1 become the department rows.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                            // Same display-only row as the other "All" modes.
                            pojo.setDepartmentName("All");

                            // Position 0 now holds the "All" row, and reply entry n sits at
                            // position n.
                            array_department_list.add(0, pojo);

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure path matches the other modes that toggle the search
                            // container.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //LeaveReporting
        else if (appController.getEmployeeDepartmentFlag().equals("LeaveReporting")){

            // LeaveReporting mode: plain list with no "All" row. Position 0 is the first
            // department, and the click handler stores it without any position check.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        // Status check on the first array entry, as everywhere else.
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                // The name shown in the row and the name later stored on a tap
                                // both come from DEPARTMENTNAME.
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Hides the search container on failure.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //AssignLeaveReporting
        else if (appController.getEmployeeDepartmentFlag().equals("AssignLeaveReporting")){

            // AssignLeaveReporting mode: plain list; a tap writes the Leave_Assign department
            // fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Index 0 is skipped because it is the status entry, not a department.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // The new adapter is tied to the list just built.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides the list and search container and shows the label.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        //Leave assign main
        else if (appController.getEmployeeDepartmentFlag().equals("LeaveAssignMAin")){

            // The flag is compared exactly and case-sensitively, including the mixed-case spelling
            // "LeaveAssignMAin", so the caller must store that exact value for this branch and its
            // tap block to run.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Plain list for this mode, without an "All" row.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter set; taps now read this list.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Search container hidden on failure.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        else if (appController.getEmployeeDepartmentFlag().equals("CreateLeaveAssign")){

            // CreateLeaveAssign mode is the fourth "All" mode. Unlike the attendance modes, its
            // click handler stores the row's own name "All" rather than "ALL" for position 0.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Departments copied before the "All" row is placed ahead of them.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                            // The row's name is read back on a tap in this mode, so changing this
                            // text changes the stored name too.
                            pojo.setDepartmentName("All");

                            // Shifts the departments so reply entry n is at position n.
                            array_department_list.add(0, pojo);

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure also hides the search container here.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        else if (appController.getEmployeeDepartmentFlag().equals("ProvidentFund")){

            // ProvidentFund mode is the one initial load that never touches the search container:
            // neither success nor failure changes its visibility, so it keeps whatever visibility
            // the layout gives it.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            // Only the empty-state label and the list are toggled on success.
                            listView_departmen_list.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            // Plain list, no "All" row; taps index it directly.
                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            // Failure hides only the list; the search container is left as it was.
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        else if (appController.getEmployeeDepartmentFlag().equals("TaxInvestment")){

            // TaxInvestment mode: plain list; a tap writes the Tax_Investment department fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        // Same status rule; non-"200" goes to the else branch.
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter set for this mode's list.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Search container hidden on failure.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }

        //EmployeeCertificate
        else if (appController.getEmployeeDepartmentFlag().equals("EmployeeCertificate")){

            // EmployeeCertificate mode: plain list loaded with an empty key; a tap writes the
            // certificate department fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Entries from index 1 become rows.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter and field now refer to the same list.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides the search container.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }

        //EmployeeManageDoc
        else if (appController.getEmployeeDepartmentFlag().equals("EmployeeManageDoc")){

            // EmployeeManageDoc mode: plain list; a tap writes the ManageEmpDocs department
            // setters.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Reply entries copied into a fresh list.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // The tap handler reads this list by position.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides list and search container.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }

        //EmployeeContactList
        else if (appController.getEmployeeDepartmentFlag().equals("EmployeeContactList")){

            // EmployeeContactList mode: plain list; a tap writes the search department spinner
            // fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Departments copied from index 1.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter replaced with one over the new list.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides the search container.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }
        else if (appController.getEmployeeDepartmentFlag().equals("EmployeeEmail")){

            // EmployeeEmail mode: plain list; a tap writes the EmployeeEmail department fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Reply entries become rows in order.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter set for the email mode.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Search container hidden on failure.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }

        else if (appController.getEmployeeDepartmentFlag().equals("AllocateBookIssueEmployee")){

            // AllocateBookIssueEmployee mode: plain list; a tap writes the issue_book department
            // fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Departments from index 1 onward.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter and list set together.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides the search container.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }

        else if (appController.getEmployeeDepartmentFlag().equals("EmployeeResetPassword")){

            // EmployeeResetPassword mode, the last branch of the chain: plain list; a tap writes
            // the reset-password department fields.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");

            PostCallWSTask ds = new PostCallWSTask(CreateEmployeeDepartmentActivity.this,
                    params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String apiResponse) throws JSONException {
                    try {
                        JSONArray jsonArray_status = new JSONObject(apiResponse).getJSONArray("EmployeeCertificateInformation");
                        if(jsonArray_status.getJSONObject(0).getString("StatusCode").equals("200")){
                            no_data.setVisibility(View.GONE);
                            listView_departmen_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_department_list = new ArrayList<>();
                            // Reply entries copied from index 1.
                            for(int j=1; j<jsonArray_status.length(); j++){
                                JSONObject jsonObject_status = jsonArray_status.getJSONObject(j);

                                EmployeeDepartmentPOJO pojo = new EmployeeDepartmentPOJO();
                                pojo.setDepartmentID(jsonObject_status.getString("DEPARTMENTID"));
                                pojo.setDepartmentName(jsonObject_status.getString("DEPARTMENTNAME"));

                                array_department_list.add(pojo);
                            }

                            employeeDepartmentAdapter = new EmployeeDepartmentAdapter(CreateEmployeeDepartmentActivity.this, array_department_list);

                            // Adapter over the new list.
                            listView_departmen_list.setAdapter(employeeDepartmentAdapter);

                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_departmen_list.setVisibility(View.GONE);
                            // Failure hides list and search container.
                            linear_Search.setVisibility(View.GONE);

                            String message = jsonArray_status.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            String receiveDepartmentURL = "https://erp-services.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList";
            ds.execute(receiveDepartmentURL);
        }

        // The tapped position is used directly as an index into array_department_list. A flag
        // matching none of the blocks below leaves the tap without effect and the screen open.
        listView_departmen_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The blocks are separate ifs, each re-reading the flag. finish() does not return
                // from this method, so evaluation continues through the remaining checks after a
                // match.
                if (appController.getEmployeeDepartmentFlag().equals("CreateEmployee")){
                    // ID and name are read from the same list entry, so the stored pair always
                    // describes one department.
                    appController.setCreate_Employee_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setCreate_Employee_DepartmentName(array_department_list.get(position).getDepartmentName());

                    // After finish() the picker closes; the stored values are how the choice
                    // reaches any other screen.
                    finish();
                }
                // ManageEmployee writes to its own pair of fields, so a choice here leaves the
                // CreateEmployee selection untouched.
                if (appController.getEmployeeDepartmentFlag().equals("ManageEmployee")){
                    appController.setManage_employee_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setManage_employee_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // The EditPersonalEmployee selection goes into the update-profile setters.
                if (appController.getEmployeeDepartmentFlag().equals("EditPersonalEmployee")){
                    appController.setUpdate_Employee_PersonalProfile_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setUpdate_Employee_PersonalProfile_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // Worked example without a search: tapping position 0 stores ID "0" and name
                // "ALL", while tapping position 2 stores reply entry 2. After a search the list
                // has no "All" row, so the first condition also catches position 0 and stores that
                // department.
                if (appController.getEmployeeDepartmentFlag().equals("ManageAttendance")){
                    // position 0 is the "All" entry unless search results are shown
                    if (position>0 || searchResultsShown){
                        // For a real department, the stored ID is the DEPARTMENTID text from the
                        // reply, unchanged.
                        appController.setAttendance_DepartmentID(array_department_list.get(position).getDepartmentID());
                        appController.setAttendance_DepartmentName(array_department_list.get(position).getDepartmentName());
                        finish();
                    }
                    else if (position==0){
                        // Reached only for position 0 with searchResultsShown false. Because list
                        // positions are not negative, the position==0 test merely restates that
                        // case.
                        appController.setAttendance_DepartmentID("0");
                        appController.setAttendance_DepartmentName("ALL");
                        finish();
                    }
                }
                // DailyAttendance applies the same position rule, storing into the daily
                // attendance spinner fields.
                if (appController.getEmployeeDepartmentFlag().equals("DailyAttendance")){
                    if (position>0 || searchResultsShown){
                        appController.setSpinner_DailyAttendanceDepartmentID(array_department_list.get(position).getDepartmentID());
                        appController.setSpinner_DailyAttendanceDepartmentName(array_department_list.get(position).getDepartmentName());
                        finish();
                    }
                    else if (position==0){
                        // The constant pair "0" and "ALL" stands for the "All" row.
                        appController.setSpinner_DailyAttendanceDepartmentID("0");
                        appController.setSpinner_DailyAttendanceDepartmentName("ALL");
                        finish();
                    }
                }
                // MonthlyAttendance uses the same rule for the monthly attendance fields.
                if (appController.getEmployeeDepartmentFlag().equals("MonthlyAttendance")){
                    if (position>0 || searchResultsShown){
                        appController.setMonthly_attendance_departmentID(array_department_list.get(position).getDepartmentID());
                        appController.setMonthly_attendance_departmentName(array_department_list.get(position).getDepartmentName());
                        finish();
                    }
                    else if (position==0){
                        // Position 0 stores the "0" and "ALL" constants.
                        appController.setMonthly_attendance_departmentID("0");
                        appController.setMonthly_attendance_departmentName("ALL");
                        finish();
                    }
                }
                // No position check: every row, including position 0, is a real department because
                // this mode adds no "All" row.
                if (appController.getEmployeeDepartmentFlag().equals("LeaveReporting")){
                    appController.setLeave_Reporting_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setLeave_Reporting_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // AssignLeaveReporting stores the tapped row as is.
                if (appController.getEmployeeDepartmentFlag().equals("AssignLeaveReporting")){
                    appController.setLeave_Assign_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setLeave_Assign_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // Runs only for the exact "LeaveAssignMAin" flag value.
                if (appController.getEmployeeDepartmentFlag().equals("LeaveAssignMAin")){
                    appController.setLeaveAssign_DepartmentId(array_department_list.get(position).getDepartmentID());
                    appController.setLeaveAssign_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // CreateLeaveAssign uses the same rule as the attendance modes for position 0.
                if (appController.getEmployeeDepartmentFlag().equals("CreateLeaveAssign")){
                    if (position>0 || searchResultsShown){
                        appController.setCreate_LEave_Assign_DepartmentId(array_department_list.get(position).getDepartmentID());
                        appController.setCreate_Leave_Assign_DepartmentName(array_department_list.get(position).getDepartmentName());
                        finish();
                    }
                    else if (position==0){
                        // The ID is the constant "0", but the name is read from the list row, so
                        // it stores "All" as displayed.
                        appController.setCreate_LEave_Assign_DepartmentId("0");
                        appController.setCreate_Leave_Assign_DepartmentName(array_department_list.get(position).getDepartmentName());
                        finish();
                    }
                }
                // ProvidentFund stores the tapped row directly.
                if (appController.getEmployeeDepartmentFlag().equals("ProvidentFund")){
                    appController.setProvident_Fund_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setProvident_Fund_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // TaxInvestment stores the tapped row directly.
                if (appController.getEmployeeDepartmentFlag().equals("TaxInvestment")){
                    appController.setTax_Investment_DepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setTax_Investment_DepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }

                // EmployeeCertificate stores the tapped row's ID and name.
                if (appController.getEmployeeDepartmentFlag().equals("EmployeeCertificate")){
                    appController.setEmployeeCertificateDepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setEmployeeCertificateDepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }

                // EmployeeManageDoc stores the tapped row's ID and name.
                if (appController.getEmployeeDepartmentFlag().equals("EmployeeManageDoc")){
                    appController.setManageEmpDocsSelectedDepartmrntID(array_department_list.get(position).getDepartmentID());
                    appController.setManageEmpDocsSelectedDepartmentNAme(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // EmployeeContactList writes the search department spinner name and ID from the
                // tapped row.
                if (appController.getEmployeeDepartmentFlag().equals("EmployeeContactList")){
                    appController.setSearch_department_spinnerName(array_department_list.get(position).getDepartmentName());
                    appController.setSearch_department_SpinnerID(array_department_list.get(position).getDepartmentID());
                    finish();
                }
                // EmployeeEmail stores the tapped row's ID and name.
                if (appController.getEmployeeDepartmentFlag().equals("EmployeeEmail")){
                    appController.setEmployeeEmailDepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setEmployeeEmailDepartmentNAme(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // AllocateBookIssueEmployee stores the tapped row's ID and name.
                if (appController.getEmployeeDepartmentFlag().equals("AllocateBookIssueEmployee")){
                    appController.setIssue_book_departmentId(array_department_list.get(position).getDepartmentID());
                    appController.setIssue_book_departmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
                // EmployeeResetPassword is the last block; a tap stores the row and closes the
                // screen.
                if (appController.getEmployeeDepartmentFlag().equals("EmployeeResetPassword")){
                    appController.setEmployeeResetPAssDepartmentID(array_department_list.get(position).getDepartmentID());
                    appController.setEmployeeResetPassDepartmentName(array_department_list.get(position).getDepartmentName());
                    finish();
                }
            }
        });
    }
}
