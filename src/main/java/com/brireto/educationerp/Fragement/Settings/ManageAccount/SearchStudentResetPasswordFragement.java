/*
 * Shows a pageable, searchable list of students for one academic year, course, batch and section,
 * all fetched from the same GetStudentList POST service. The header names and the four filter IDs
 * come from the shared AppController, while the entity and branch IDs come from the "EducationERP"
 * preferences. getStudentList loads the first block when the view is created and stores the
 * server's total in preferences. Next and Prev then resend the request with a larger or smaller
 * displayLength, and each edit in the search box resends it with the typed text. Every reply is an
 * array whose element 0 carries the status and whose later elements are student rows, and each
 * success replaces the whole adapter.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

import android.app.ProgressDialog;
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Settings.ManageAccount.StudentResetPassMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageAccount.StudentResetPassMainAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paging state is held twice, in NUM_ITEMS_PAGE and in the text of display_item_count. Every
 * handler updates both together, but every request reads displayLength from the button text, not
 * from the field.
 */
public class SearchStudentResetPasswordFragement extends Fragment {
    StudentResetPassMainAdapter studentResetPassMainAdapter;
    /**
     * Number of rows currently requested. It starts at 10, Next adds 10 and Prev subtracts 10 only
     * while it is above 10, so within this class it stays a multiple of 10 and never drops below
     * 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;
    AppController appController;
    EditText searchView;
    LinearLayout backBtn;
    ListView student_resetPass_list;
    /**
     * Replaced with a new list by each successful reply, so it holds only the rows of the latest
     * reply, never an accumulation of earlier blocks.
     */
    ArrayList<StudentResetPassMainPOJO> array_student_resetPass;
    TextView AcademicName,courseName,batchName,sectionName,no_data,tv_section;
    Button Prev, Next, display_item_count ;
    /**
     * Holds the TotalCount from the latest initial or Next reply. Both handlers write it, but the
     * click handlers read the copies kept in preferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;

    /**
     * Wires up the view and fires the first load. Prev and Next start disabled, and only the reply
     * handlers enable them, each one right after it stores the total that the matching click
     * handler parses.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_studentmanageaccount, container, false);

        // The same preferences file holds the entity and branch IDs sent with every request, the
        // section caption, and the two total counts that the paging handlers read back.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        // Caption for the section label, falling back to an empty string when the key was never
        // stored; it is shown with " : " appended.
        String Dymay_caption = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        Log.e("In ", "SearchStudentResetPasswordFragement ");

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Cast to AppController so that its getters can supply the header names here and the four
        // filter IDs in every request's parameters.
        appController = (AppController) getActivity().getApplicationContext();
        searchView = (EditText) v.findViewById(R.id.searchView);
        AcademicName = (TextView) v.findViewById(R.id.AcademicName);
        courseName = (TextView) v.findViewById(R.id.courseName);
        batchName = (TextView) v.findViewById(R.id.batchName);
        sectionName = (TextView) v.findViewById(R.id.sectionName);
        no_data=(TextView) v.findViewById(R.id.no_data);
        tv_section=(TextView) v.findViewById(R.id.tv_section);

        /*Dynamic label set*/
        tv_section.setText(Dymay_caption+" : ");

        student_resetPass_list = (ListView) v.findViewById(R.id.student_resetPass_list);

        backBtn=(LinearLayout) v.findViewById(R.id.backBtn);
        // Goes back by replacing whatever is in R.id.frame with a new
        // StudentResetPasswordFragement; the transaction is committed without being added to the
        // back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentResetPasswordFragement studentResetPasswordFragement=new StudentResetPasswordFragement();
                android.support.v4.app.FragmentManager manager = getFragmentManager();
                FragmentTransaction fragmentTransaction_create = manager.beginTransaction();
                fragmentTransaction_create.replace(R.id.frame, studentResetPasswordFragement);
                fragmentTransaction_create.commit();
            }
        });

        // These are display names only; the matching IDs for the same selections are read from
        // AppController inside each getParams.
        String Receive1=appController.getStudentResetPass_AcademicNAme();
        String Receive2=appController.getStudentResetPass_courseNAme();
        String Receive3=appController.getStudentResetPAss_batchNAme();
        String Receive4=appController.getStudentResetPass_sectionNAme();

        AcademicName.setText(Receive1);
        courseName.setText(Receive2);
        batchName.setText(Receive3);
        sectionName.setText(Receive4);

        // Paging buttons
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The button text is the page size the server sees, because every getParams reads
        // displayLength from it when the request is sent.
        display_item_count.setText("" + NUM_ITEMS_PAGE);
        // Prev is enabled only by a successful Next reply, right after that reply stores the
        // updated total which the Prev handler parses with Integer.valueOf.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // Runs each time the view is created; it sends an empty search key and the starting length
        // of 10.
        getStudentList();

        // Next Button
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This count is written only by getStudentList, which enables Next only once it
                // has stored it.
                String Total_count = sharedpreferences.getString("Total_count_studentResetPAss", "");
                // Within this class the count never falls below 10, so this guard does not block a
                // tap.
                if (NUM_ITEMS_PAGE >= 10) {

                    // Compares the total from the initial load, which sent an empty search key,
                    // against the length shown now. Search replies and later Next replies do not
                    // refresh this value, because the Next reply writes a different key.
                    if (Integer.valueOf(Total_count) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        // The field and the button text are advanced before the request is queued,
                        // so getParams sends the new length. They stay advanced whatever the reply
                        // turns out to be.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText("" + NUM_ITEMS_PAGE);



                        // Same request as getStudentList, except that searchkey carries the
                        // current search text, so paging keeps the filter.
                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://erp-service.example/services/StudentResetPasswordService.asmx/GetStudentList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String jsonObj) {
                                        try {
                                            JSONObject outerObject = new JSONObject(jsonObj);
                                            // Element 0 is the status object and elements 1 onward
                                            // are student rows, which is why the loop below starts
                                            // at 1.
                                            JSONArray data = outerObject.getJSONArray("StudentResetPasswordInformation");
                                         /*-----------------------------------------Status------------------------------------------------*/
                                            JSONObject jsonStatus = data.getJSONObject(0);
                                            String Status = jsonStatus.getString("StatusCode");

                                            // StatusCode is compared as a string. Any other value
                                            // shows the server's DisplayMessage and leaves the
                                            // adapter and the Prev button as they were.
                                            if (Status.equals("200")) {

                                                /*-----------------------------------------Student List----------------------*/
                                                array_student_resetPass = new ArrayList();
                                                // Each row must carry all eight keys. getString
                                                // throws on a missing key, the catch below swallows
                                                // the error, and the adapter is not replaced.
                                                for (int i = 1; i < data.length(); i++) {
                                                    JSONObject jo_inside = data.getJSONObject(i);

                                                    String studentID = jo_inside.getString("STUDENTID");
                                                    String studentNo = jo_inside.getString("STUDENTNO");
                                                    String studentName = jo_inside.getString("STUDENTNAME");
                                                    String email = jo_inside.getString("EMAIL");
                                                    String guardianMobileNo = jo_inside.getString("GUARDIANMOBILENO");
                                                    String username = jo_inside.getString("USERNAME");
                                                    String loginDate = jo_inside.getString("LOGINDATE");
                                                    String studentStatus = jo_inside.getString("STUDENTSTATUS");


                                                    StudentResetPassMainPOJO studentResetPassMainPOJO = new StudentResetPassMainPOJO();
                                                    studentResetPassMainPOJO.setStudentID(studentID);
                                                    studentResetPassMainPOJO.setStudentNo(studentNo);
                                                    studentResetPassMainPOJO.setStudentName(studentName);
                                                    studentResetPassMainPOJO.setEmail(email);
                                                    studentResetPassMainPOJO.setGuardianMobileNo(guardianMobileNo);
                                                    studentResetPassMainPOJO.setUsername(username);
                                                    studentResetPassMainPOJO.setLoginDate(loginDate);
                                                    studentResetPassMainPOJO.setStudentStatus(studentStatus);



                                                    array_student_resetPass.add(studentResetPassMainPOJO);
                                                }

                                                /*-----------------------------------------Student List----------------------*/
                                                studentResetPassMainAdapter = new StudentResetPassMainAdapter(getActivity(), array_student_resetPass);

                                                student_resetPass_list.setAdapter(studentResetPassMainAdapter);
                                                // Scrolls to the first row of the newly added block,
                                                // so a length of 20 selects position 10 and a length
                                                // of 30 selects position 20.
                                                student_resetPass_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                                // The total is read from element 1, which is also
                                                // the first student row parsed in the loop. A reply
                                                // with no student rows throws here after the empty
                                                // adapter is already set, so Prev is not enabled.
                                                JSONObject jsonTotalCount = data.getJSONObject(1);
                                                TOTAL_LIST_ITEMS = jsonTotalCount.getString("TotalCount");

                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                // Stored under a separate key from the initial
                                                // load's total; only the Prev handler reads it.
                                                editor.putString("updated_Total_count_studentResetPAss", TOTAL_LIST_ITEMS);
                                                editor.apply();
                                                editor.commit();

                                                // Prev is enabled only here, after the updated total
                                                // it depends on has been stored.
                                                Prev.setEnabled(true);

                                            } else {
                                                /*-----------------------------------------Status------------------------------------------------*/
                                                String Msg = jsonStatus.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), Msg, Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception e) {
                                            // Any JSON error ends up here and leaves the view in
                                            // whatever state the handler had reached, including
                                            // the length that was already advanced.
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Volley can deliver a reply after the fragment is
                                        // detached, and returning early avoids building a Toast
                                        // with a null context.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // Only a NetworkError shows no_data, and the list is left
                                        // visible underneath it; other errors just show Volley's
                                        // message in a Toast.
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {
                            // Volley calls this when it sends the request, so the IDs, the length
                            // and the search text are read as they are at that moment, not when
                            // the request was built.
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();

                                // Entity and branch are stored as ints, default to 0 when absent,
                                // and are sent as decimal strings.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getStudentResetPass_academicID());
                                params.put("coursesId", appController.getStudentResetPass_courseID());
                                params.put("batchId", appController.getStudentResetPass_batchID());
                                params.put("sectionId", appController.getStudentResetPass_sectionID());
                                params.put("displayLength", display_item_count.getText().toString());
                                // The search text is sent as typed, so a filter entered before
                                // paging still applies to the longer list.
                                params.put("searchkey", searchView.getText().toString());

                                return params;
                            }

                        };

                        // Queued on the app-wide Volley queue; the reply listeners run later,
                        // after this click handler has returned.
                        AppController.getInstance().addToRequestQueue(request);
                    }
                    else{
                        // Reached when the initial total is not above the current length. Next is
                        // greyed out and stays disabled until a successful Prev reply enables it
                        // again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

        // Prev Button
        Prev.setOnClickListener(new View.OnClickListener() {
            // Shrinks the requested length by 10 and fetches again. Continuing the total-25
            // example from 30: Prev gives 20 (25 > 20, fetch and select row 10), then 10 (25 > 10,
            // fetch and select row 0). At 10 the outer guard skips the tap entirely.
            @Override
            public void onClick(View v) {

                // Written only by a successful Next reply, which is also the only code that
                // enables Prev, so the value has been stored before this runs.
                String Updated_Total_count = sharedpreferences.getString("updated_Total_count_studentResetPAss", "");

                // At the minimum length of 10 the tap does nothing, and Prev is not disabled in
                // that case.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    // The count is lowered before the comparison, so the else branch below also
                    // leaves the display showing the smaller value.
                    display_item_count.setText("" + NUM_ITEMS_PAGE);

                    // Compares against the updated total from the last Next reply rather than the
                    // initial one.
                    if ((Integer.valueOf(Updated_Total_count)) > (Integer.valueOf(display_item_count.getText().toString()))) {


                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://erp-service.example/services/StudentResetPasswordService.asmx/GetStudentList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String jsonObj) {
                                        try {
                                            JSONObject outerObject = new JSONObject(jsonObj);
                                            // The reply is parsed exactly as in the Next handler,
                                            // but this success path does not read or store any
                                            // total.
                                            JSONArray data = outerObject.getJSONArray("StudentResetPasswordInformation");
                                         /*-----------------------------------------Status------------------------------------------------*/
                                            JSONObject jsonStatus = data.getJSONObject(0);
                                            String Status = jsonStatus.getString("StatusCode");

                                            if (Status.equals("200")) {

                                                /*-----------------------------------------Student List----------------------*/
                                                array_student_resetPass = new ArrayList();

                                                // Rows start at index 1 because element 0 is the
                                                // status object.
                                                for (int i = 1; i < data.length(); i++) {
                                                    JSONObject jo_inside = data.getJSONObject(i);

                                                    String studentID = jo_inside.getString("STUDENTID");
                                                    String studentNo = jo_inside.getString("STUDENTNO");
                                                    String studentName = jo_inside.getString("STUDENTNAME");
                                                    String email = jo_inside.getString("EMAIL");
                                                    String guardianMobileNo = jo_inside.getString("GUARDIANMOBILENO");
                                                    String username = jo_inside.getString("USERNAME");
                                                    String loginDate = jo_inside.getString("LOGINDATE");
                                                    String studentStatus = jo_inside.getString("STUDENTSTATUS");


                                                    StudentResetPassMainPOJO studentResetPassMainPOJO = new StudentResetPassMainPOJO();
                                                    studentResetPassMainPOJO.setStudentID(studentID);
                                                    studentResetPassMainPOJO.setStudentNo(studentNo);
                                                    studentResetPassMainPOJO.setStudentName(studentName);
                                                    studentResetPassMainPOJO.setEmail(email);
                                                    studentResetPassMainPOJO.setGuardianMobileNo(guardianMobileNo);
                                                    studentResetPassMainPOJO.setUsername(username);
                                                    studentResetPassMainPOJO.setLoginDate(loginDate);
                                                    studentResetPassMainPOJO.setStudentStatus(studentStatus);


                                                    array_student_resetPass.add(studentResetPassMainPOJO);
                                                }

                                                /*-----------------------------------------Student List----------------------*/
                                                studentResetPassMainAdapter = new StudentResetPassMainAdapter(getActivity(), array_student_resetPass);

                                                student_resetPass_list.setAdapter(studentResetPassMainAdapter);
                                                // Selects the start of the last block of the shorter
                                                // list; at a length of 10 this is position 0.
                                                student_resetPass_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                                // Enables Next again and restores its text colour,
                                                // undoing the greyed-out state that the Next handler
                                                // sets when the total runs out.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));

                                            } else {
                                                /*-----------------------------------------Status------------------------------------------------*/
                                                String Msg = jsonStatus.getString("DisplayMessage");
                                                // A non-200 reply leaves the adapter as it was,
                                                // although the count was already lowered.
                                                Toast.makeText(getActivity(), Msg, Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception e) {
                                            // JSON errors are only logged, and the lowered count
                                            // stays in place.
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            // no_data is shown on network failure, but the list
                                            // keeps its current rows and visibility.
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();

                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getStudentResetPass_academicID());
                                params.put("coursesId", appController.getStudentResetPass_courseID());
                                params.put("batchId", appController.getStudentResetPass_batchID());
                                params.put("sectionId", appController.getStudentResetPass_sectionID());
                                // Sends the lowered length, since the button text was updated
                                // before queuing.
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());

                                return params;
                            }

                        };

                        AppController.getInstance().addToRequestQueue(request);
                    }else{
                        // Taken when the updated total no longer exceeds the lowered length. Prev
                        // is greyed out and a Toast is shown, and only another successful Next
                        // reply enables Prev again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });

        // call search method
        searchView.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work; the other two callbacks are required by
            // TextWatcher and are left empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Fires on every edit, including deleting back to an empty box. No earlier request
                // is cancelled, so several replies may arrive, and the last one handled decides
                // the list.
                StringRequest request = new StringRequest(Request.Method.POST,
                        "https://erp-service.example/services/StudentResetPasswordService.asmx/GetStudentList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonObj) {
                                try {
                                    JSONObject outerObject = new JSONObject(jsonObj);
                                    // Same reply layout as the paging requests: status in element
                                    // 0, rows after it.
                                    JSONArray data = outerObject.getJSONArray("StudentResetPasswordInformation");

                                 /*-----------------------------------------Status------------------------------------------------*/
                                    JSONObject jsonStatus = data.getJSONObject(0);
                                    String Status = jsonStatus.getString("StatusCode");

                                    // A success here neither reads nor stores the total, and it
                                    // does not touch Prev, Next or the scroll position.
                                    if (Status.equals("200")) {

                                        /*-----------------------------------------Student List----------------------*/

                                        array_student_resetPass = new ArrayList();
                                        // Shows the list again in case an earlier reply with no
                                        // match had hidden it.
                                        no_data.setVisibility(View.GONE);
                                        student_resetPass_list.setVisibility(View.VISIBLE);

                                        // With only the status element present the loop adds
                                        // nothing, and an empty adapter is set.
                                        for (int i = 1; i < data.length(); i++) {
                                            JSONObject jo_inside = data.getJSONObject(i);

                                            String studentID = jo_inside.getString("STUDENTID");
                                            String studentNo = jo_inside.getString("STUDENTNO");
                                            String studentName = jo_inside.getString("STUDENTNAME");
                                            String email = jo_inside.getString("EMAIL");
                                            String guardianMobileNo = jo_inside.getString("GUARDIANMOBILENO");
                                            String username = jo_inside.getString("USERNAME");
                                            String loginDate = jo_inside.getString("LOGINDATE");
                                            String studentStatus = jo_inside.getString("STUDENTSTATUS");


                                            StudentResetPassMainPOJO studentResetPassMainPOJO = new StudentResetPassMainPOJO();
                                            studentResetPassMainPOJO.setStudentID(studentID);
                                            studentResetPassMainPOJO.setStudentNo(studentNo);
                                            studentResetPassMainPOJO.setStudentName(studentName);
                                            studentResetPassMainPOJO.setEmail(email);
                                            studentResetPassMainPOJO.setGuardianMobileNo(guardianMobileNo);
                                            studentResetPassMainPOJO.setUsername(username);
                                            studentResetPassMainPOJO.setLoginDate(loginDate);
                                            studentResetPassMainPOJO.setStudentStatus(studentStatus);




                                            array_student_resetPass.add(studentResetPassMainPOJO);
                                        }

                                        /*-----------------------------------------Student List----------------------*/

                                        studentResetPassMainAdapter = new StudentResetPassMainAdapter(getActivity(), array_student_resetPass);

                                        student_resetPass_list.setAdapter(studentResetPassMainAdapter);

                                    } else {
                                        // A non-200 status hides the list and shows no_data; the
                                        // next successful reply reverses this.
                                        no_data.setVisibility(View.VISIBLE);
                                        student_resetPass_list.setVisibility(View.GONE);
                                        /*-----------------------------------------Status------------------------------------------------*/
                                        String Msg = jsonStatus.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Msg, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    // A missing key on any row lands here, and the previous
                                    // adapter stays on screen.
                                    e.printStackTrace();
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                ) {
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getStudentResetPass_academicID());
                        params.put("coursesId", appController.getStudentResetPass_courseID());
                        params.put("batchId", appController.getStudentResetPass_batchID());
                        params.put("sectionId", appController.getStudentResetPass_sectionID());
                        // Search keeps the current page length, so after paging to 30 rows a
                        // filtered reply also asks for 30.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        return params;
                    }

                };

                // Each keystroke adds its own request to the shared queue.
                AppController.getInstance().addToRequestQueue(request);
            }
        });


        return v;
    }

    /**
     * Initial load. It requests the first block with an empty search key and, on success, stores
     * the total under the key that the Next handler reads, then enables Next.
     */
    private void getStudentList(){
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://erp-service.example/services/StudentResetPasswordService.asmx/GetStudentList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonObj) {
                        try {
                            JSONObject outerObject = new JSONObject(jsonObj);
                            // Expects the same layout as every other reply: element 0 is the
                            // status and elements 1 onward are student rows.
                            JSONArray data = outerObject.getJSONArray("StudentResetPasswordInformation");
                      /*-----------------------------------------Status------------------------------------------------*/
                            JSONObject jsonStatus = data.getJSONObject(0);
                            String Status = jsonStatus.getString("StatusCode");

                            if (Status.equals("200")) {

                                // Makes the list visible and hides no_data, reversing the failure
                                // state set by the else branch.
                                no_data.setVisibility(View.GONE);
                                student_resetPass_list.setVisibility(View.VISIBLE);
                                /*-----------------------------------------Student List----------------------*/
                                array_student_resetPass = new ArrayList();
                                // Rows start at index 1 because element 0 is the status; a missing
                                // key on any row throws before the adapter is set.
                                for (int i = 1; i < data.length(); i++) {
                                    JSONObject jo_inside = data.getJSONObject(i);

                                    String studentID = jo_inside.getString("STUDENTID");
                                    String studentNo = jo_inside.getString("STUDENTNO");
                                    String studentName = jo_inside.getString("STUDENTNAME");
                                    String email = jo_inside.getString("EMAIL");
                                    String guardianMobileNo = jo_inside.getString("GUARDIANMOBILENO");
                                    String username = jo_inside.getString("USERNAME");
                                    String loginDate = jo_inside.getString("LOGINDATE");
                                    String studentStatus = jo_inside.getString("STUDENTSTATUS");


                                    StudentResetPassMainPOJO studentResetPassMainPOJO = new StudentResetPassMainPOJO();
                                    studentResetPassMainPOJO.setStudentID(studentID);
                                    studentResetPassMainPOJO.setStudentNo(studentNo);
                                    studentResetPassMainPOJO.setStudentName(studentName);
                                    studentResetPassMainPOJO.setEmail(email);
                                    studentResetPassMainPOJO.setGuardianMobileNo(guardianMobileNo);
                                    studentResetPassMainPOJO.setUsername(username);
                                    studentResetPassMainPOJO.setLoginDate(loginDate);
                                    studentResetPassMainPOJO.setStudentStatus(studentStatus);



                                    array_student_resetPass.add(studentResetPassMainPOJO);
                                }

                                /*-----------------------------------------Student List----------------------*/
                                studentResetPassMainAdapter = new StudentResetPassMainAdapter(getActivity(), array_student_resetPass);

                                student_resetPass_list.setAdapter(studentResetPassMainAdapter);

                                // Read after the list is built. If element 1 is missing, the
                                // exception skips the store, and Next stays disabled.
                                JSONObject jsonTotalCount = data.getJSONObject(1);
                                // The total sits on element 1, the first student row parsed above,
                                // so the server must put TotalCount on that row.
                                TOTAL_LIST_ITEMS = jsonTotalCount.getString("TotalCount");

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // This is the key the Next handler reads. The Next reply writes a
                                // different key, so this value stays the total of the initial load
                                // until getStudentList succeeds again.
                                editor.putString("Total_count_studentResetPAss", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();
                                // Next is enabled only once the total has been stored, even when
                                // the total fits in one block. The Next handler then disables it
                                // on the first tap.
                                Next.setEnabled(true);


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                student_resetPass_list.setVisibility(View.GONE);
                                // Next stays disabled on a non-200 reply, so paging cannot begin
                                // without a fresh total.
                                Next.setEnabled(false);
                                /*-----------------------------------------Status------------------------------------------------*/
                                String Msg = jsonStatus.getString("DisplayMessage");
                                // The server's DisplayMessage explains the empty state that
                                // no_data now shows.
                                Toast.makeText(getActivity(), Msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same detach check as the other handlers. On network failure no_data is
                        // shown, but the list's visibility is left as it was.
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            // Matches the paging and search parameters except searchkey, which is fixed to an
            // empty string here rather than read from the search box.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getStudentResetPass_academicID());
                params.put("coursesId", appController.getStudentResetPass_courseID());
                params.put("batchId", appController.getStudentResetPass_batchID());
                params.put("sectionId", appController.getStudentResetPass_sectionID());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", "");

                return params;
            }

        };

        // Queued once per view creation; the reply decides whether Next becomes usable.
        AppController.getInstance().addToRequestQueue(request);

    }
}
