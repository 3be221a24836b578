/*
 * Shows the employees assigned to a chosen section as a searchable list that grows and shrinks in
 * steps of ten rows. Each request posts the same set of fields to one service. These are the login
 * entity and branch from shared preferences, the academic year, batch and section held by the
 * AppController, the current page length and a search key. Every response handler rebuilds the
 * list from the same JSON layout. The first load stores the total count under one preference key
 * that Next checks, while a successful Next stores it under a second key that Prev checks. Typing
 * in the search box reloads with the current page length, and two buttons swap this screen for
 * other fragments.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.AssignedSectionEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AssignedSectionEmployeeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging state lives in NUM_ITEMS_PAGE and in the text of display_item_count, which are changed
 * together. Requests read the button text rather than the field, so the two must stay in step.
 */
public class SearchSectionAllocationFragement extends  Fragment{

    SharedPreferences sharedpreferences;
    EditText searchView;
    Button Prev, Next;
    /**
     * Number of rows currently requested. It starts at 10, goes up by 10 on each accepted Next and
     * down by 10 on each accepted Prev, so it stays a multiple of ten.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Text of the TotalCount value from the latest first-load or Next response, also copied into
     * shared preferences so the paging buttons can compare against it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Application object cast from the application context; it supplies the academic year, batch
     * and section IDs sent with every request.
     */
    AppController appController;
    /**
     * Shows the current page length, and its text is what every request sends as displayLengh.
     */
    Button display_item_count;
    ListView list_employee;
    /**
     * Rebuilt from scratch on every successful response and handed to a new adapter, so the list
     * never appends to old rows.
     */
    ArrayList<AssignedSectionEmployeePOJO> array_assigned_employee;
    TextView no_data;
    AssignedSectionEmployeeAdapter assignedSectionEmployeeAdapter;
    /**
     * Shared by all four request builders; each one assigns a fresh map before filling it.
     */
    Map<String, String> params;
    TextView txt_assign_section;
    LinearLayout assign_section;
    LinearLayout backbtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragement_search_section_allocation, container, false);


        // The application context is cast directly, so the app must be declared to use
        // AppController as its Application class or this throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();
        // Same preference file that holds the login entity and branch IDs and the two stored
        // totals used by the paging buttons.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Log.e("Dynamic label", String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), "")));
        Typeface MSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface MRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView=(EditText)rootView.findViewById(R.id.searchView);
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        //set the display count
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // Seeds the button text with 10 so the first request asks for ten rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled; the first successful load enables Next, and Prev is
        // enabled only after a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data=(TextView)rootView.findViewById(R.id.no_data);
        txt_assign_section=(TextView)rootView.findViewById(R.id.txt_assign_section);
        list_employee=(ListView)rootView.findViewById(R.id.list_employee);
        // The button label is fixed here in code, overriding whatever the layout holds.
        txt_assign_section.setText("Assign Teacher");
        assign_section=(LinearLayout)rootView.findViewById(R.id.assign_section);
        // Replaces the content of the frame container with the assignment screen; no back stack
        // entry is added, so this fragment is not kept for the back key.
        assign_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssignSectionEMployeeFragement secondFragment = new  AssignSectionEMployeeFragement();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

                fragmentTransaction.replace(R.id.frame, secondFragment);
                fragmentTransaction.commit();
            }
        });
        backbtn=(LinearLayout)rootView.findViewById(R.id.backbtn);
        // Returns to the section allocation screen by replacing the frame content, again without
        // adding a back stack entry.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SectionAllocationFragement secondFragment = new SectionAllocationFragement();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

                fragmentTransaction.replace(R.id.frame, secondFragment);
                fragmentTransaction.commit();
            }
        });

        // Fires the first request with an empty search key; its success enables Next and writes
        // the total that the Next handler depends on.
        getAssignedEmployeeList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Total saved by the first load; it stays empty until that load succeeds, and
                // while empty Next does nothing.
                String previous_total=sharedpreferences.getString("Search_Section_Allocation","");
                // With NUM_ITEMS_PAGE starting at 10 and never dropping below it, the size check
                // passes whenever a total has been stored.
                if (NUM_ITEMS_PAGE >= 10 && !previous_total.isEmpty()) {
                    int prev_inetger = Integer.valueOf(previous_total);
                    // Current page length as shown, read before the increment below.
                    int total_display_item_count = Integer.valueOf(display_item_count.getText().toString());
                    // load ten more items while the total exceeds what is shown
                    if (prev_inetger > total_display_item_count) {
                        // The field and the button text are updated before the request, so
                        // displayLengh below carries the new larger length.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getSectionAllocationAcademicId());
                        params.put("batchid", appController.getSectionAllocationBAtchID());
                        params.put("sectionId", appController.getSectinAllocationSectionID());
                        // The service is asked for the whole first N rows again rather than an
                        // offset page, so the list is replaced with a longer one.
                        params.put("displayLengh", display_item_count.getText().toString());
                        // Current search text is kept, so paging stays within the filtered
                        // results.
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                                            JSONArray jsonarray = jsonObject.getJSONArray("SectionAllocationInformation");
                                            // Element 0 of the array carries the status and
                                            // message; rows follow it.
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                                            String statueCode = jsonobject1.getString("StatusCode");
                                            // Status is compared as a string, so a numeric 200 in
                                            // the JSON would not match.
                                            if (statueCode.equals("200")) {

                                                array_assigned_employee = new ArrayList<AssignedSectionEmployeePOJO> ();
                                                // Starts at 1 to skip the status entry at index 0.
                                                for (int i = 1; i < jsonarray.length(); i++) {

                                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                                    AssignedSectionEmployeePOJO allocationEmployeePojo = new AssignedSectionEmployeePOJO();

                                                    // Each getString throws JSONException if the field
                                                    // is absent; the catch below then drops the whole
                                                    // response and leaves the old list on screen.
                                                    allocationEmployeePojo.setSectionAllocationId(jsonobject.getString("SECTIONALLOCATIONID"));
                                                    allocationEmployeePojo.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                                    allocationEmployeePojo.setIsClassTeacherValue(jsonobject.getString("ISCLASSTEACHERVALUE"));
                                                    allocationEmployeePojo.setAcademicID(jsonobject.getString("ACADEMICID"));
                                                    allocationEmployeePojo.setBatchId(jsonobject.getString("BATCHID"));
                                                    allocationEmployeePojo.setSectionID(jsonobject.getString("SECTIONID"));
                                                    allocationEmployeePojo.setSectionANme(jsonobject.getString("SECTIONNAME"));
                                                    allocationEmployeePojo.setEmployeeName(jsonobject.getString("FULLNAME"));


                                                    //Added the object in that Array
                                                    array_assigned_employee.add(allocationEmployeePojo);

                                                }


                                                // The total count is read from the first row entry,
                                                // so this needs at least one row; with none,
                                                // getJSONObject throws and the catch below leaves
                                                // the list unchanged.
                                                JSONObject jsonObject1 = jsonarray.getJSONObject(1);
                                                TOTAL_LIST_ITEMS = jsonObject1.getString("TotalCount");
                                                final SharedPreferences.Editor editor = sharedpreferences.edit();
                                                // Written under a separate key from the first load;
                                                // Prev reads this one while Next keeps reading the
                                                // original.
                                                editor.putString("UPDATED_Search_Section_Allocation", TOTAL_LIST_ITEMS);
                                                editor.apply();
                                                editor.commit();
                                                // A new adapter each time resets the list, so the
                                                // scroll position must be set again below.
                                                assignedSectionEmployeeAdapter = new AssignedSectionEmployeeAdapter(getActivity(), array_assigned_employee);
                                                list_employee.setAdapter(assignedSectionEmployeeAdapter);
                                                no_data.setVisibility(View.GONE);
                                                list_employee.setVisibility(View.VISIBLE);
                                                int i = Integer.valueOf(display_item_count.getText().toString());
                                                // Scrolls to the first of the newly added rows: for
                                                // a length of 20 it selects row 10.
                                                list_employee.setSelection(i - 10);
                                                // Having moved past the first ten rows, going back
                                                // becomes possible.
                                                Prev.setEnabled(true);
                                            } else {
                                                // On a non-200 status the page length has already
                                                // been raised, but the list keeps its old rows and
                                                // only the message is shown.
                                                String statueMessage = jsonobject1.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), statueMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/ManageSectionAllocationService.asmx/GetAssignedSectionEmployeeList");
                    } else {
                        // Reached when the stored total is not larger than the rows already shown,
                        // so there is nothing more to fetch.
                        Next.setEnabled(false);
                        // Greys the label to match the disabled state; the Prev handler restores
                        // it to black.
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Total saved by the last successful Next response.
                String previous_updated_total=sharedpreferences.getString("UPDATED_Search_Section_Allocation","");
                // At the first page of ten, Prev does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The length is lowered before the total check, so it stays lowered whichever
                    // branch runs below.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    int prev_updated_inetger = Integer.valueOf(previous_updated_total);
                    int total_display_item_count = Integer.valueOf(display_item_count.getText().toString());
                    // Example with a total of 25: shown 30 becomes 20 and 25 > 20 reloads with 20
                    // rows; from 20 it becomes 10 and 25 > 10 reloads with 10 rows.
                    if (prev_updated_inetger > total_display_item_count) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getSectionAllocationAcademicId());
                        params.put("batchid", appController.getSectionAllocationBAtchID());
                        params.put("sectionId", appController.getSectinAllocationSectionID());
                        // Carries the reduced length, so the service returns a shorter list than
                        // the one on screen.
                        params.put("displayLengh", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                                            JSONArray jsonarray = jsonObject.getJSONArray("SectionAllocationInformation");
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                                            String statueCode = jsonobject1.getString("StatusCode");
                                            if (statueCode.equals("200")) {

                                                array_assigned_employee = new ArrayList<AssignedSectionEmployeePOJO> ();
                                                for (int i = 1; i < jsonarray.length(); i++) {

                                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                                    AssignedSectionEmployeePOJO allocationEmployeePojo = new AssignedSectionEmployeePOJO();

                                                    allocationEmployeePojo.setSectionAllocationId(jsonobject.getString("SECTIONALLOCATIONID"));
                                                    allocationEmployeePojo.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                                    allocationEmployeePojo.setIsClassTeacherValue(jsonobject.getString("ISCLASSTEACHERVALUE"));
                                                    allocationEmployeePojo.setAcademicID(jsonobject.getString("ACADEMICID"));
                                                    allocationEmployeePojo.setBatchId(jsonobject.getString("BATCHID"));
                                                    allocationEmployeePojo.setSectionID(jsonobject.getString("SECTIONID"));
                                                    allocationEmployeePojo.setSectionANme(jsonobject.getString("SECTIONNAME"));
                                                    allocationEmployeePojo.setEmployeeName(jsonobject.getString("FULLNAME"));


                                                    //Added the object in that Array
                                                    array_assigned_employee.add(allocationEmployeePojo);

                                                }

                                                // Unlike the Next handler, this path writes no total
                                                // to preferences, so the value Prev compares against
                                                // stays the one from the last Next.
                                                assignedSectionEmployeeAdapter = new AssignedSectionEmployeeAdapter(getActivity(), array_assigned_employee);
                                                list_employee.setAdapter(assignedSectionEmployeeAdapter);
                                                int i = Integer.valueOf(display_item_count.getText().toString());
                                                // For a length of 20 this selects row 10, the start
                                                // of the last block of ten.
                                                list_employee.setSelection(i - 10);
                                                // After shrinking, more rows exist again, so Next is
                                                // re-enabled and its label colour restored from the
                                                // greyed state.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            } else {
                                                String statueMessage = jsonobject1.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), statueMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/ManageSectionAllocationService.asmx/GetAssignedSectionEmployeeList");
                    } else {
                        // Reached when the stored total is not larger than the new, smaller
                        // length.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Each edit of the search box sends its own request; only afterTextChanged is used, so
        // every keystroke, including deletions, triggers a reload.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId",appController.getSectionAllocationAcademicId() );
                params.put("batchid",appController.getSectionAllocationBAtchID() );
                params.put("sectionId", appController.getSectinAllocationSectionID());
                // Uses the current page length rather than resetting it, so a search after paging
                // still asks for that many rows.
                params.put("displayLengh", display_item_count.getText().toString());
                // Search text as typed; clearing the box sends an empty key like the first load.
                params.put("searchKey", searchView.getText().toString());


                new PostCallWSTask(getActivity(), params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray = jsonObject.getJSONArray("SectionAllocationInformation");
                                    JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                                    String status_code = jsonobject1.getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        list_employee.setVisibility(View.VISIBLE);
                                        // Next is enabled after a search whatever the result, but
                                        // the search path writes no total, so Next still compares
                                        // against the first-load value.
                                        Next.setEnabled(true);
                                        array_assigned_employee = new ArrayList<AssignedSectionEmployeePOJO>();
                                        for (int i = 1; i < jsonarray.length(); i++) {

                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            AssignedSectionEmployeePOJO allocationEmployeePojo = new AssignedSectionEmployeePOJO();

                                            allocationEmployeePojo.setSectionAllocationId(jsonobject.getString("SECTIONALLOCATIONID"));
                                            allocationEmployeePojo.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                            allocationEmployeePojo.setIsClassTeacherValue(jsonobject.getString("ISCLASSTEACHERVALUE"));
                                            allocationEmployeePojo.setAcademicID(jsonobject.getString("ACADEMICID"));
                                            allocationEmployeePojo.setBatchId(jsonobject.getString("BATCHID"));
                                            allocationEmployeePojo.setSectionID(jsonobject.getString("SECTIONID"));
                                            allocationEmployeePojo.setSectionANme(jsonobject.getString("SECTIONNAME"));
                                            allocationEmployeePojo.setEmployeeName(jsonobject.getString("FULLNAME"));


                                            //Added the object in that Array
                                            array_assigned_employee.add(allocationEmployeePojo);

                                        }

                                        // The total count is not read here, so TOTAL_LIST_ITEMS
                                        // keeps its earlier value after a search.
                                        assignedSectionEmployeeAdapter = new AssignedSectionEmployeeAdapter(getActivity(), array_assigned_employee);
                                        list_employee.setAdapter(assignedSectionEmployeeAdapter);
                                    } else {
                                        // A non-200 status swaps the list for the empty-state text
                                        // and shows the server's message.
                                        no_data.setVisibility(View.VISIBLE);
                                        list_employee.setVisibility(View.GONE);
                                        Next.setEnabled(true);
                                        String statueMessage = jsonobject1.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), statueMessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageSectionAllocationService.asmx/GetAssignedSectionEmployeeList");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        return  rootView;
    }

    /**
     * Loads the first page with no search key. On success it shows the list, enables Next and
     * stores the total count that the Next handler needs. On a non-200 status it shows the
     * empty-state text, disables Next and toasts the server's message.
     */
    private void getAssignedEmployeeList() {
        params = new HashMap<>();
        // Missing login IDs fall back to 0, which is sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId",appController.getSectionAllocationAcademicId() );
        params.put("batchid",appController.getSectionAllocationBAtchID() );
        params.put("sectionId", appController.getSectinAllocationSectionID());
        params.put("displayLengh", display_item_count.getText().toString());
        // An empty key asks for the unfiltered list.
        params.put("searchKey", "");


        new  PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jsonObject.getJSONArray("SectionAllocationInformation");
                            JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                            String statueCode = jsonobject1.getString("StatusCode");
                            if (statueCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_employee.setVisibility(View.VISIBLE);
                                // Enabled before the rows are parsed, so Next stays enabled even
                                // if parsing below throws.
                                Next.setEnabled(true);
                                array_assigned_employee = new ArrayList<AssignedSectionEmployeePOJO>();
                                for (int i = 1; i < jsonarray.length(); i++) {

                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    AssignedSectionEmployeePOJO allocationEmployeePojo = new AssignedSectionEmployeePOJO();

                                    allocationEmployeePojo.setSectionAllocationId(jsonobject.getString("SECTIONALLOCATIONID"));
                                    allocationEmployeePojo.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                    allocationEmployeePojo.setIsClassTeacherValue(jsonobject.getString("ISCLASSTEACHERVALUE"));
                                    allocationEmployeePojo.setAcademicID(jsonobject.getString("ACADEMICID"));
                                    allocationEmployeePojo.setBatchId(jsonobject.getString("BATCHID"));
                                    allocationEmployeePojo.setSectionID(jsonobject.getString("SECTIONID"));
                                    allocationEmployeePojo.setSectionANme(jsonobject.getString("SECTIONNAME"));
                                    allocationEmployeePojo.setEmployeeName(jsonobject.getString("FULLNAME"));


                                    //Added the object in that Array
                                    array_assigned_employee.add(allocationEmployeePojo);

                                }


                                // As in the Next handler, the total comes from the first row entry
                                // and needs at least one row to be present.
                                JSONObject jsonObject1 = jsonarray.getJSONObject(1);
                                TOTAL_LIST_ITEMS = jsonObject1.getString("TotalCount");
                                final SharedPreferences.Editor editor = sharedpreferences.edit();
                                // This is the key the Next handler reads; until it is written,
                                // Next does nothing.
                                editor.putString("Search_Section_Allocation", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();
                                assignedSectionEmployeeAdapter = new AssignedSectionEmployeeAdapter(getActivity(), array_assigned_employee);
                                list_employee.setAdapter(assignedSectionEmployeeAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_employee.setVisibility(View.GONE);
                                // Without a stored total there is nothing to page through, so Next
                                // stays off.
                                Next.setEnabled(false);
                                String statueMessage = jsonobject1.getString("DisplayMessage");
                                Toast.makeText(getActivity(), statueMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing field only prints the stack trace; the
                            // views keep whatever state was set before the exception.
                            e.printStackTrace();
                        }


                    }
                }).execute("https://erp-services.example/services/ManageSectionAllocationService.asmx/GetAssignedSectionEmployeeList");
    }
}
