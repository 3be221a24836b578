/*
 * Shows a paged, searchable list of student contacts fetched from a remote service with Volley
 * POST requests. onCreateView binds the views and calls getStudentContactList for the first load.
 * It then wires Next, Prev and the search box to send the same request with a larger or smaller
 * displayLength, or with the typed searchkey. Each response is an array whose entry 0 holds the
 * status; the later entries become StudentContactMainPOJO rows, and each successful parse replaces
 * the list adapter with a new one. The row count lives in NUM_ITEMS_PAGE and is mirrored in the
 * display_item_count text, which every request reads back as displayLength. The total row count is
 * kept in SharedPreferences under two keys: the first load writes the one Next reads, and Next
 * writes the one Prev reads.
 */
package com.brireto.educationerp.Fragement.Communication.TelephoneDiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.StudentContactMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.StudentContactMainAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all paging state in fields and in the view texts, so it lasts only as long as this
 * fragment instance; a recreated view starts again at 10 rows.
 */
public class SearchStudentContactFragement extends Fragment {
    Map<String, String> params;
    ArrayList<StudentContactMainPOJO> array_list_student;
    StudentContactMainAdapter studentContactMainAdapter;
    ListView student_contact_list;
    TextView search_batch,search_section,no_data, searchcoursename;
    LinearLayout backbtn,download,searchview;
    String course_name, course_id, batch_name, batch_id, section_id, section_name;
    FloatingActionButton search;
    ImageView close;
    EditText search_text;
    AppController appController;
    /**
     * The number of rows to request, not the size of one page. It starts at 10, and Next adds 10
     * while Prev subtracts 10, so the service is asked for rows 1 to N and the list always holds
     * every row up to N.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * The total row count as a string. Only the first load sets it, from the TotalCount field of
     * entry 1.
     */
    public String TOTAL_LIST_ITEMS;
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AcademicSpinnerAdapter academicSpinnerAdapter;

    /**
     * Backed by the EducationERP preference file. It supplies the login entity and branch ids for
     * every request and holds the two total-count keys that the paging buttons compare against.
     */
    SharedPreferences sharedpreferences;



    Button  Prev, Next;
    /**
     * Its text mirrors NUM_ITEMS_PAGE. Every request sends it as displayLength, and the paging
     * code parses it back with Integer.valueOf, so it must always hold a plain integer.
     */
    Button display_item_count;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_search_student_contact, container, false);
        Typeface tyface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tyface_reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Must be set before getStudentContactList runs and before any click is handled, because
        // every getParams reads the login ids from it.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Cast to the app's own Application subclass. Its course, batch and section getters supply
        // the filter ids sent with every request.
        appController = (AppController) getActivity().getApplicationContext();

        searchview = rootview.findViewById(R.id.searchview);
        search = rootview.findViewById(R.id.fab_search);
        // Only reveals the search panel. No request is sent until the text changes.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        search_text = rootview.findViewById(R.id.search_text);

        close = rootview.findViewById(R.id.close);
        // Calling setText("") fires afterTextChanged. Closing the panel therefore also sends a
        // request with an empty searchkey and reloads the unfiltered list at the current
        // displayLength.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        no_data = rootview.findViewById(R.id.no_data);

        Prev = (Button) rootview.findViewById(R.id.btn_prev);
        Next = (Button) rootview.findViewById(R.id.btn_next);
        display_item_count = (Button) rootview.findViewById(R.id.display_item_count);
        // Shows the starting count of 10, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Starts disabled because there is no smaller count to step back to. A successful Next
        // response enables it.
        Prev.setEnabled(false);

        backbtn = rootview.findViewById(R.id.backbtn);
        // Replaces this fragment in R.id.frame with StudentContactListFragement. The transaction
        // is not added to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentContactListFragement studentContactListFragement = new StudentContactListFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentContactListFragement);
                fragmentTransaction.commit();

            }
        });

        student_contact_list = rootview.findViewById(R.id.student_contact_list);

        // Runs once for each view creation. The request reads display_item_count, whose text was
        // set above.
        getStudentContactList();




        Next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // This total comes from the first load. It stays empty until that response is
                // stored, and until then the click returns without doing anything.
                String total_count = sharedpreferences.getString("Total_count_search_student_contact","");
                if (total_count.isEmpty()) {
                    return;
                }

                // Holds whenever the count is at least 10. The count starts at 10 and Prev never
                // steps it below 10.
                if (NUM_ITEMS_PAGE>=10)
                {

                    int num = Integer.valueOf(total_count);
                    int display_item = Integer.valueOf(display_item_count.getText().toString());

                    // Compares the total with the count shown before the step. For example, with a
                    // total of 25: at 10 the count goes to 20; at 20 it goes to 30, which returns
                    // at most 25 rows; at 30 Next is disabled and greyed.
                    if (num > display_item)
                    {
                        NUM_ITEMS_PAGE+=10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // Same endpoint and parameters as the first load, but displayLength is now
                        // the larger count.
                        final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/StudentContactListService.asmx/GetStudentContactList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("StudentContactInformation");

                                            JSONObject statuscode = jsonArray.getJSONObject(0);

                                            if (statuscode.getString("StatusCode").equals("200")) {
                                                // A fresh list replaces the old one. The request
                                                // asks for rows from the start up to displayLength,
                                                // so the earlier rows arrive again with the new
                                                // block.
                                                array_list_student = new ArrayList<StudentContactMainPOJO>();

                                                // Starts at 1 to skip the status entry at index 0.
                                                for (int i = 1; i < jsonArray.length(); i++) {

                                                    JSONObject student_json = jsonArray.getJSONObject(i);
                                                    StudentContactMainPOJO studentContactMainPOJO = new StudentContactMainPOJO();

                                                    studentContactMainPOJO.setStudentId(student_json.getString("STUDENTID"));
                                                    studentContactMainPOJO.setStudentNo(student_json.getString("STUDENTNO"));
                                                    studentContactMainPOJO.setStudentName(student_json.getString("STUDENTNAME"));
                                                    studentContactMainPOJO.setEmail(student_json.getString("EMAIL"));
                                                    studentContactMainPOJO.setGuardianMOb(student_json.getString("GUARDIANMOBILENO"));
                                                    studentContactMainPOJO.setStatus(student_json.getString("STUDENTSTATUS"));

                                                    array_list_student.add(studentContactMainPOJO);
                                                }
                                                studentContactMainAdapter = new StudentContactMainAdapter(getActivity(), array_list_student);
                                                student_contact_list.setAdapter(studentContactMainAdapter);

                                                // Scrolls to the first row of the newly added block.
                                                // With a count of 20, selection 10 is the eleventh
                                                // row.
                                                student_contact_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);


                                                // TotalCount is read from entry 1, the same object
                                                // that was parsed as the first student row above.
                                                JSONObject Total_count = jsonArray.getJSONObject(1);

                                                String TOTAL_LIST_ITEMS_UPDATED_SC = Total_count.getString("TotalCount");

                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                // Stored under the key Prev reads, not the one Next
                                                // reads. Next keeps comparing against the total from
                                                // the first load.
                                                editor.putString("updated_total_count_studentcontact", TOTAL_LIST_ITEMS_UPDATED_SC);
                                                editor.apply();
                                                editor.commit();

                                                // The count is now above 10, so there is a smaller
                                                // count to step back to.
                                                Prev.setEnabled(true);
                                            } else {
                                                String statusMessage = statuscode.getString("DisplayMessage");
                                                Toast.makeText(getActivity().getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            // Any JSON failure, such as a missing key, is only
                                            // printed. The list stays as it was, while the count
                                            // button keeps the number it was stepped to before the
                                            // request.
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Returns when the fragment is no longer attached, since the
                                // toasts need the Activity's context.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Only connectivity failures reveal the no_data view. Any other
                                // error just shows Volley's message.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // Login ids are stored as ints. A missing key gives 0, which is
                                // sent as "0".
                                int entityid = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                                String entity_id = String.valueOf(entityid);
                                int branchid = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                                String branch_id = String.valueOf(branchid);

                                params.put("entityId", entity_id);
                                params.put("branchId", branch_id);
                                params.put("courseId", appController.getStucentContactCourseId());
                                params.put("batchId", appController.getStucentContactBatchId());
                                params.put("sectionId", appController.getStudentContactSectionID());
                                params.put("displayLength", display_item_count.getText().toString());
                                // Paging sends the search text, so the typed filter is kept.
                                params.put("searchkey", search_text.getText().toString());


                                return params;
                            }
                        };


                        AppController.getInstance().addToRequestQueue(stringRequest);

                    } else {
                        // Disabled and greyed once the total no longer exceeds the count. A
                        // successful Prev response re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }

            }

        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the total that a Next response saved, not the first load's key.
                String total_count = sharedpreferences.getString("updated_total_count_studentcontact","");

                // Steps down only while the count is above 10. At 10 the click does nothing at
                // all.
                if (NUM_ITEMS_PAGE>10)
                {
                    // Decrements before the total check, unlike Next. With a total of 25 at 30,
                    // the count becomes 20 and 25 > 20 sends a request for 20 rows. With a total
                    // of 15 at 30, it becomes 20, 15 > 20 fails, and the else branch runs with the
                    // count already at 20.
                    NUM_ITEMS_PAGE-=10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Parses the total a Next response stored. That key holds a value once a Next
                    // response has succeeded.
                    int num = Integer.valueOf(total_count);
                    int display_item = Integer.valueOf(display_item_count.getText().toString());

                    if (num>display_item)
                    {

                        final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/StudentContactListService.asmx/GetStudentContactList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("StudentContactInformation");

                                            JSONObject statuscode = jsonArray.getJSONObject(0);

                                            if (statuscode.getString("StatusCode").equals("200")) {
                                                array_list_student = new ArrayList<StudentContactMainPOJO>();

                                                for (int i = 1; i < jsonArray.length(); i++) {

                                                    JSONObject student_json = jsonArray.getJSONObject(i);
                                                    StudentContactMainPOJO studentContactMainPOJO = new StudentContactMainPOJO();

                                                    studentContactMainPOJO.setStudentId(student_json.getString("STUDENTID"));
                                                    studentContactMainPOJO.setStudentNo(student_json.getString("STUDENTNO"));
                                                    studentContactMainPOJO.setStudentName(student_json.getString("STUDENTNAME"));
                                                    studentContactMainPOJO.setEmail(student_json.getString("EMAIL"));
                                                    studentContactMainPOJO.setGuardianMOb(student_json.getString("GUARDIANMOBILENO"));
                                                    studentContactMainPOJO.setStatus(student_json.getString("STUDENTSTATUS"));

                                                    array_list_student.add(studentContactMainPOJO);
                                                }
                                                studentContactMainAdapter = new StudentContactMainAdapter(getActivity(), array_list_student);
                                                student_contact_list.setAdapter(studentContactMainAdapter);
                                                // Same selection rule as Next. With a count of 20 it
                                                // lands on row index 10, the start of the last block
                                                // still shown.
                                                student_contact_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                                // Re-enables Next and restores its black text,
                                                // undoing the greyed state Next sets when it reaches
                                                // the total.
                                                Next.setEnabled(true);

                                                Next.setTextColor(Color.parseColor("#000000"));


                                            } else {
                                                String statusMessage = statuscode.getString("DisplayMessage");
                                                Toast.makeText(getActivity().getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                int entityid = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                                String entity_id = String.valueOf(entityid);
                                int branchid = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                                String branch_id = String.valueOf(branchid);

                                params.put("entityId", entity_id);
                                params.put("branchId", branch_id);
                                params.put("courseId", appController.getStucentContactCourseId());
                                params.put("batchId", appController.getStucentContactBatchId());
                                params.put("sectionId", appController.getStudentContactSectionID());
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", search_text.getText().toString());


                                return params;
                            }
                        };


                        AppController.getInstance().addToRequestQueue(stringRequest);

                    }

                    else {
                        // Prev is disabled and greyed with an end-of-records toast. Only a
                        // successful Next response enables it again.
                        Prev.setEnabled(false);

                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }

                }

            }


        });

        // Every edit sends one request, whether a typed or deleted character or the clear from the
        // close button. Each response replaces the list in the order it arrives.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Uses the current displayLength, so a search returns up to that many matching
                // rows. The paging totals in preferences are not updated here.
                final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/StudentContactListService.asmx/GetStudentContactList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("StudentContactInformation");
                                    JSONObject statuscode = jsonArray.getJSONObject(0);
                                    if (statuscode.getString("StatusCode").equals("200")) {
                                        // A successful search restores the list that an earlier
                                        // failed search may have hidden.
                                        no_data.setVisibility(View.GONE);
                                        student_contact_list.setVisibility(View.VISIBLE);

                                        array_list_student = new ArrayList<StudentContactMainPOJO>();

                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            JSONObject student_json = jsonArray.getJSONObject(i);
                                            StudentContactMainPOJO studentContactMainPOJO = new StudentContactMainPOJO();

                                            studentContactMainPOJO.setStudentId(student_json.getString("STUDENTID"));
                                            studentContactMainPOJO.setStudentNo(student_json.getString("STUDENTNO"));
                                            studentContactMainPOJO.setStudentName(student_json.getString("STUDENTNAME"));
                                            studentContactMainPOJO.setEmail(student_json.getString("EMAIL"));
                                            studentContactMainPOJO.setGuardianMOb(student_json.getString("GUARDIANMOBILENO"));
                                            studentContactMainPOJO.setStatus(student_json.getString("STUDENTSTATUS"));

                                            array_list_student.add(studentContactMainPOJO);
                                        }
                                        studentContactMainAdapter = new StudentContactMainAdapter(getActivity(), array_list_student);
                                        student_contact_list.setAdapter(studentContactMainAdapter);
                                    }
                                    else {
                                        // A non-200 status hides the list, shows no_data and
                                        // toasts the service's DisplayMessage.
                                        no_data.setVisibility(View.VISIBLE);
                                        student_contact_list.setVisibility(View.GONE);

                                        String statusMessage = statuscode.getString("DisplayMessage");
                                        Toast.makeText(getActivity().getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        int entityid = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                        String entity_id = String.valueOf(entityid);
                        int branchid = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                        String branch_id = String.valueOf(branchid);

                        params.put("entityId", entity_id);
                        params.put("branchId", branch_id);
                        params.put("courseId", appController.getStucentContactCourseId());
                        params.put("batchId", appController.getStucentContactBatchId());
                        params.put("sectionId", appController.getStudentContactSectionID());
                        params.put("displayLength", display_item_count.getText().toString());
                        // Sends the full current text, so an empty box asks for the unfiltered
                        // list.
                        params.put("searchkey", search_text.getText().toString());

                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });

        return rootview;
    }

    /**
     * The first load, sent with an empty searchkey. Its success stores the total that Next
     * compares against.
     */
    private void getStudentContactList()
    {

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/StudentContactListService.asmx/GetStudentContactList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("StudentContactInformation");

                            // entry 0 carries the status, the student rows follow it
                            JSONObject statuscode = jsonArray.getJSONObject(0);
                            if (statuscode.getString("StatusCode").equals("200")) {
                                // Replaces any list built earlier. A later search or paging
                                // response builds its own list in the same way.
                                array_list_student = new ArrayList<StudentContactMainPOJO>();


                                // Entries from index 1 onward are student rows. A status-only
                                // array leaves the list empty.
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject student_json = jsonArray.getJSONObject(i);
                                    StudentContactMainPOJO studentContactMainPOJO = new StudentContactMainPOJO();

                                    studentContactMainPOJO.setStudentId(student_json.getString("STUDENTID"));
                                    studentContactMainPOJO.setStudentNo(student_json.getString("STUDENTNO"));
                                    studentContactMainPOJO.setStudentName(student_json.getString("STUDENTNAME"));
                                    studentContactMainPOJO.setEmail(student_json.getString("EMAIL"));
                                    studentContactMainPOJO.setGuardianMOb(student_json.getString("GUARDIANMOBILENO"));
                                    studentContactMainPOJO.setStatus(student_json.getString("STUDENTSTATUS"));

                                    array_list_student.add(studentContactMainPOJO);
                                }
                                studentContactMainAdapter = new StudentContactMainAdapter(getActivity(), array_list_student);
                                student_contact_list.setAdapter(studentContactMainAdapter);


                                JSONObject TOtal_count = jsonArray.getJSONObject(1);


                                // Kept in the field and in preferences, under the key the Next
                                // handler reads.
                                TOTAL_LIST_ITEMS = TOtal_count.getString("TotalCount");
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_search_student_contact",TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                // Integer.parseInt throws on a non-numeric total, and the catch
                                // below prints the exception. By then the preference has already
                                // been written.
                                Log.e("list_items",String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));


                            } else {
                                // A non-200 first load only toasts the message. Unlike a failed
                                // search, it leaves the list and no_data visibility unchanged.
                                String statusMessage = statuscode.getString("DisplayMessage");
                                Toast.makeText(getActivity().getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                int entityid = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                String entity_id = String.valueOf(entityid);
                int branchid = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                String branch_id = String.valueOf(branchid);

                params.put("entityId", entity_id);
                params.put("branchId", branch_id);
                params.put("courseId", appController.getStucentContactCourseId());
                params.put("batchId", appController.getStucentContactBatchId());
                params.put("sectionId", appController.getStudentContactSectionID());
                params.put("displayLength", display_item_count.getText().toString());
                // Always sends an empty searchkey, whatever is typed in the box at send time.
                params.put("searchkey", "");


                return params;
            }
        };
        // Queued on the shared Volley queue. The response arrives asynchronously after
        // onCreateView has already returned the view.
        AppController.getInstance().addToRequestQueue(stringRequest);





    }

}
