/*
 * Shows the attendance rows of one lecture, chosen earlier and held on AppController, as a growing
 * list with a search box, Prev/Next buttons and a delete action. Each load builds a parameter map
 * from SharedPreferences login values and AppController selections. It posts that map through
 * PostCallWSTask to the student list service and turns the returned StudentAttendanceInformation
 * array into StudentAttendanceMainPOJO rows for StudentAttendanceMainAdapter. Paging does not
 * fetch separate pages; it raises or lowers the requested row count in steps of 10. onCreateView
 * reads the login flags before its final call to the initial load, which stores the total that
 * Next compares against.
 */
package com.brireto.educationerp.Fragement.Academics.AttendanceModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.AttendanceModule.StudentAttendanceMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AttendanceModule.StudentAttendanceMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields because the click, text and network callbacks created in onCreateView all
 * read and replace it, notably params, NUM_ITEMS_PAGE and the list views.
 */
public class SearchStudentAttendanceFragement extends Fragment {

    EditText search_text,searchView;
    FloatingActionButton search;
    StudentAttendanceMainAdapter studentAttendanceMainAdapter;
    ImageView close;
    LinearLayout  linear_detail,searchview;
    ListView list_student_attendance;
    /**
     * Rebuilt from scratch on every successful list response; each new adapter gets the newest
     * list rather than having rows appended.
     */
    ArrayList<StudentAttendanceMainPOJO> array_student_list;
    AppController appController;
    /**
     * Request map shared by every list load; each load assigns a fresh HashMap before filling it,
     * so keys from an earlier request are not carried over.
     */
    Map<String,String> params;
    /**
     * Login type read once from preferences; list requests compare it with "college" or "school"
     * to choose the labId they send.
     */
    String login_isType;
    SharedPreferences sharedpreferences;
    TextView no_data, login_author_name;
    LinearLayout backBtn,delete_attendance;

    Button Prev,Next;
    /**
     * Latest TotalCount from the status element of a list response; it is copied into preferences,
     * and the paging buttons read the total from there rather than from this field.
     */
    public String TOTAL_LIST_ITEMS;

    /**
     * Number of rows requested, not a page index: it starts at 10, Next adds 10 and Prev subtracts
     * 10, so the list grows to 20, 30 and so on rows counted from the top.
     */
    public int NUM_ITEMS_PAGE = 10;

    /**
     * Holds "true" or "false", the text form of the allow-division login flag, so the equals
     * checks below always pick one of their two divisionId branches.
     */
    String ISALLOWVISION;
    String Flag,isPractical;

    /**
     * Button used as a label that mirrors NUM_ITEMS_PAGE; its text, not the field, is what gets
     * sent as displayLength and compared with the stored totals.
     */
    Button display_item_count;

    /**
     * Inflates the layout, wires the back, search, close, delete, paging and text listeners, reads
     * the login flags, and last starts the first list load; the listeners only run later, after
     * the views and flags they use have been set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_search_student_attendance,container,false);

        // AppController holds the lecture selection (date, year, course, batch, section, subject,
        // timing, division, lecture type, practical batch) that every request below sends.
        appController = (AppController) getActivity().getApplicationContext();
        // Same preferences file that holds the login ids and the two stored total counts used by
        // paging.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Flag = appController.getFlagLectureAttendance();
        backBtn = view.findViewById(R.id.backBtn);
        // Back returns to StudentAttendanceFragement by replacing whatever is in R.id.frame rather
        // than popping the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentAttendanceFragement studentAttendanceFragement = new StudentAttendanceFragement();

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, studentAttendanceFragement);
                ft.commit();
            }
        });

        // Fonts are loaded once here and captured by the delete listener, which applies them to
        // the dialog's title, description and buttons.
        final Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        searchview = view.findViewById(R.id.searchview);
        search = view.findViewById(R.id.fab_search);
        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);

        // The counter starts at 10, matching NUM_ITEMS_PAGE, and that text is sent as
        // displayLength on the first load.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons stay disabled until a list load succeeds: the initial load enables
        // Next, and a successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // The search button only reveals the search row; the search itself is driven by the
        // TextWatcher on search_text.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText) view.findViewById(R.id.search_text);
        close = (ImageView) view.findViewById(R.id.close);

        // Clearing the text here fires the TextWatcher below, so closing the search row also
        // reloads the list with an empty search key.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        // These must be read before getStudentAttendanceListApiCall runs at the end of this
        // method, because every request builder compares login_isType and ISALLOWVISION.
        login_isType = sharedpreferences.getString(getString(R.string.key_login_istype), "");
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        isPractical = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false));

        no_data =  view.findViewById(R.id.no_data);
        linear_detail =  view.findViewById(R.id.linear_detail);
        login_author_name = view.findViewById(R.id.login_author_name);
        delete_attendance = view.findViewById(R.id.delete_attendance);
        // Delete asks for confirmation in a custom dialog, then posts the current lecture
        // selection to the delete service through Volley.
        delete_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater layoutInflaterAndroid = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the view is handed to the AlertDialog, which
                // supplies its own container.
                View dialogView = layoutInflaterAndroid.inflate(R.layout.delete_item_country, null);
                alertDialog.setView(dialogView);

                // The dialog is created and shown before its child views are looked up; the close,
                // cancel and okay listeners all dismiss this same instance.
                final AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();

                ImageView closepopup = dialogView.findViewById(R.id.closepopup);
                Button btn_cancel = dialogView.findViewById(R.id.cancel);
                Button btn_okay = dialogView.findViewById(R.id.okay_delete_item);
                TextView title = dialogView.findViewById(R.id.title);
                TextView Description = dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                Description.setTypeface(typeface_regular);
                btn_cancel.setTypeface(typeface_semibold);
                btn_okay.setTypeface(typeface_semibold);

                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog1.dismiss();
                    }
                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog1.dismiss();
                    }
                });

                // Okay sends the delete; the dialog stays open until the service reports success,
                // so a failure message appears over it.
                btn_okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Volley delivers both handlers on the main thread, so they can show
                        // toasts and replace fragments directly.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                "https://erp-service.example/services/ManageStudentAttendanceService.asmx/DeleteStudentAttendance",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("StudentAttendanceInformation");

                                            // Only element 0 is read; it carries StatusCode and
                                            // DisplayMessage. With "200" the dialog closes and the
                                            // screen returns to StudentAttendanceFragement; any
                                            // other code only shows the message.
                                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                                            {
                                                alertDialog1.dismiss();
                                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                                StudentAttendanceFragement studentAttendanceFragement = new StudentAttendanceFragement();
                                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                                ft.replace(R.id.frame, studentAttendanceFragement);
                                                ft.commit();

                                            }
                                            else {
                                                String display_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), display_error, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // A body that is not JSON or lacks the expected keys
                                            // is only logged here, and the dialog stays open.
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                        // Network and HTTP failures show the Volley error's
                                        // message as a toast and leave the dialog open.
                                        Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();

                                    }
                                })
                        {
                            @Override
                            protected Map<String,String> getParams() throws AuthFailureError {
                                Map<String,String> params = new HashMap<String, String>();

                                // A missing entity or branch id falls back to 0 through getInt's
                                // default.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                                params.put("lectureDate", appController.getSelected_lectureDate());
                                params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                                params.put("courseId", appController.getStudentAttendanceCourseId());
                                params.put("batchId", appController.getStudentAttendanceBatchId());
                                params.put("sectionId", appController.getStudentAttendanceSectionId());
                                params.put("subjectId", appController.getStudentAttendanceSubjectId());
                                params.put("classtimingId", appController.getStudentAttendanceClassTimingId());
                                // Unlike the list requests, divisionId here is sent as stored on
                                // AppController, without checking the allow-division flag.
                                params.put("divisionId", appController.getStudentAttendanceDivisionId());

                                // labId is 0 for theory (T) lectures and the practical batch id
                                // for practical (P) ones; for any other lecture type no labId is
                                // sent.
                                if(appController.getLectureTypeSwitchValue().equals("T"))
                                {
                                    params.put("labId","0");
                                }else if(appController.getLectureTypeSwitchValue().equals("P"))
                                {
                                    params.put("labId", appController.getPracticalClassBatchSpinnerID());
                                }

                                return params;
                            }
                        };
                        // Queued on the app-wide Volley queue; the call returns at once and the
                        // handlers above run when the response arrives.
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });
            }
        });

        list_student_attendance = view.findViewById(R.id.list_student_attendance);

        // Next grows the requested row count by 10 and reloads from the top while the total stored
        // by the initial load is larger than the current count. Example: total 25 and count 10
        // give a request for 20, then one for 30; at 30 the check 25 > 30 fails, so Next is
        // disabled and greyed.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by getStudentAttendanceListApiCall; it must hold a number
                // for the Integer.valueOf comparison below.
                String total_count = sharedpreferences.getString("Total_count_student_attendance","");
                // Within this class NUM_ITEMS_PAGE starts at 10, and Prev only lowers it while it
                // is above 10.
                if(NUM_ITEMS_PAGE >= 10)
                {
                    // The total is compared with the counter label's text, which mirrors
                    // NUM_ITEMS_PAGE at this point.
                    if(Integer.valueOf(total_count)>Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;

                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // Same parameter set as the initial load, except that searchkey carries
                        // the current search text and displayLength carries the enlarged count.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("batchId", appController.getStudentAttendanceBatchId());
                        params.put("sectionId", appController.getStudentAttendanceSectionId());
                        // divisionId is the selected division only when the allow-division flag is
                        // on; otherwise it is 0.
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getStudentAttendanceDivisionId());
                        }else if(ISALLOWVISION.equals("false"))
                        {
                            params.put("divisionId", "0");
                        }
                        params.put("lectureDate", appController.getSelected_lectureDate());
                        params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                        params.put("subjectId", appController.getStudentAttendanceSubjectId());
                        params.put("classtimingId", appController.getStudentAttendanceClassTimingId());
                        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                        params.put("lectureType", appController.getLectureTypeSwitchValue());
                        params.put("courseId", appController.getStudentAttendanceCourseId());
                        // labId is -10 for college theory lectures, the practical batch id for
                        // college practical lectures and 0 for schools; no labId is sent for any
                        // other combination.
                        if (appController.getLectureTypeSwitchValue().equals("T") && login_isType.equals("college")) {
                            params.put("labId", "-10");
                        }
                        else if (appController.getLectureTypeSwitchValue().equals("P") && login_isType.equals("college")) {
                            params.put("labId", appController.getPracticalClassBatchSpinnerID());
                        }
                        else if(login_isType.equals("school"))
                        {
                            params.put("labId", "0");
                        }

                        // Paging sends the search box text, so a typed filter is kept.
                        params.put("searchkey", search_text.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());

                        // PostCallWSTask posts params to the list service and passes the raw
                        // response text to onRemoteCallComplete.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    // getJSONArray and getJSONObject(0) throw when the key is
                                    // missing or the array is empty; the catch below then logs the
                                    // error and leaves the list as it was.
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("StudentAttendanceInformation");

                                    // Element 0 of StudentAttendanceInformation is a status record
                                    // holding StatusCode, DisplayMessage and TotalCount; student
                                    // rows start at index 1, which is why the loop starts there.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        list_student_attendance.setVisibility(View.VISIBLE);
                                        linear_detail.setVisibility(View.VISIBLE);
                                        array_student_list = new ArrayList<StudentAttendanceMainPOJO>();
                                        // A "200" status with only the status element yields an
                                        // empty list and leaves the lecturer name unchanged.
                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            StudentAttendanceMainPOJO studentAttendanceMainPOJO = new StudentAttendanceMainPOJO();
                                            studentAttendanceMainPOJO.setStudentId(jsonObject1.getString("STUDENTID"));
                                            studentAttendanceMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                                            studentAttendanceMainPOJO.setStudentName(jsonObject1.getString("FULLNAME"));
                                            studentAttendanceMainPOJO.setDisplayAttendanceDate(jsonObject1.getString("DISPLAYATTENDANCEDATE"));
                                            studentAttendanceMainPOJO.setDateinMDYFormate(jsonObject1.getString("DISPLAYATTENDANCEDATEMMDDYYYY"));
                                            studentAttendanceMainPOJO.setAbsenTreamark(jsonObject1.getString("ABSENTREMARK"));
                                            studentAttendanceMainPOJO.setAttendanceRemark(jsonObject1.getString("PA"));
                                            studentAttendanceMainPOJO.setStudent_Att_MAsterId(jsonObject1.getString("STU_ATTE_MASTERID"));
                                            studentAttendanceMainPOJO.setDivisionID(jsonObject1.getString("DIVISIONID"));
                                            array_student_list.add(studentAttendanceMainPOJO);
                                            // The lecturer name comes from the first student row,
                                            // element 1; each pass sets it again with the same
                                            // value.
                                            login_author_name.setText(jsonArray.getJSONObject(1).getString("LECTURERNAME"));

                                        }

                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TotalCount");

                                        // This total is stored under a separate key that only Prev
                                        // reads; Next keeps comparing against the total from the
                                        // initial load. Both apply and commit write the same edit.
                                        SharedPreferences.Editor editor;
                                        editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_student_attendance", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // After one successful Next there is a smaller count to
                                        // return to, so Prev becomes usable.
                                        Prev.setEnabled(true);

                                        // A new adapter replaces the old one because the list was
                                        // rebuilt rather than extended.
                                        studentAttendanceMainAdapter = new StudentAttendanceMainAdapter(getActivity(), array_student_list);
                                        list_student_attendance.setAdapter(studentAttendanceMainAdapter);
                                        // Scrolls to the first newly added row: with a count of
                                        // 20, position 20 - 10 = 10 is the eleventh row.
                                        list_student_attendance.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    }
                                    else {
                                        // On a non-200 status the list and detail area are hidden
                                        // and the service message is shown; NUM_ITEMS_PAGE and the
                                        // counter keep their raised value.
                                        no_data.setVisibility(View.VISIBLE);
                                        list_student_attendance.setVisibility(View.GONE);
                                        linear_detail.setVisibility(View.GONE);
                                        String display_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_error, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ManageStudentAttendanceService.asmx/GetAllStudentList");
                    }
                    else
                    {
                        // Reached once the count equals or exceeds the total; Next is disabled and
                        // its text greyed until a successful Prev re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Prev lowers the count by 10 first, then reloads only if the total saved by the last
        // successful Next still exceeds the new count. Example: total 25 and count 30 give 20, and
        // 25 > 20 reloads; count 20 then gives 10, and 25 > 10 reloads at selection 0. At count 10
        // nothing happens.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needs the key written by a successful Next; Prev is only enabled after one.
                String total_count = sharedpreferences.getString("UPDATED_Total_count_student_attendance","");

                if(NUM_ITEMS_PAGE >10)
                {
                    // The decrement and label update happen before the total check, so when the
                    // check fails the counter already shows the lower count although the list is
                    // not reloaded.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(total_count)>Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("batchId", appController.getStudentAttendanceBatchId());
                        params.put("sectionId", appController.getStudentAttendanceSectionId());
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getStudentAttendanceDivisionId());
                        }else if(ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "0");
                        }
                        params.put("lectureDate", appController.getSelected_lectureDate());
                        params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                        params.put("subjectId", appController.getStudentAttendanceSubjectId());
                        params.put("classtimingId", appController.getStudentAttendanceClassTimingId());
                        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                        params.put("lectureType", appController.getLectureTypeSwitchValue());
                        params.put("courseId", appController.getStudentAttendanceCourseId());
                        if (appController.getLectureTypeSwitchValue().equals("T") && login_isType.equals("college")) {
                            params.put("labId", "-10");
                        }
                        else if (appController.getLectureTypeSwitchValue().equals("P") && login_isType.equals("college")) {
                            params.put("labId", appController.getPracticalClassBatchSpinnerID());
                        }
                        else if(login_isType.equals("school"))
                        {
                            params.put("labId", "0");
                        }

                        params.put("searchkey", search_text.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());

                        // Same request and parsing as Next, except that the total is not stored
                        // again and Next, rather than Prev, is re-enabled on success.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("StudentAttendanceInformation");

                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        list_student_attendance.setVisibility(View.VISIBLE);
                                        linear_detail.setVisibility(View.VISIBLE);
                                        array_student_list = new ArrayList<StudentAttendanceMainPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            StudentAttendanceMainPOJO studentAttendanceMainPOJO = new StudentAttendanceMainPOJO();
                                            studentAttendanceMainPOJO.setStudentId(jsonObject1.getString("STUDENTID"));
                                            studentAttendanceMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                                            studentAttendanceMainPOJO.setStudentName(jsonObject1.getString("FULLNAME"));
                                            studentAttendanceMainPOJO.setDisplayAttendanceDate(jsonObject1.getString("DISPLAYATTENDANCEDATE"));
                                            studentAttendanceMainPOJO.setDateinMDYFormate(jsonObject1.getString("DISPLAYATTENDANCEDATEMMDDYYYY"));
                                            studentAttendanceMainPOJO.setAbsenTreamark(jsonObject1.getString("ABSENTREMARK"));
                                            studentAttendanceMainPOJO.setAttendanceRemark(jsonObject1.getString("PA"));
                                            studentAttendanceMainPOJO.setStudent_Att_MAsterId(jsonObject1.getString("STU_ATTE_MASTERID"));
                                            studentAttendanceMainPOJO.setDivisionID(jsonObject1.getString("DIVISIONID"));
                                            array_student_list.add(studentAttendanceMainPOJO);
                                            login_author_name.setText(jsonArray.getJSONObject(1).getString("LECTURERNAME"));

                                        }
                                        studentAttendanceMainAdapter = new StudentAttendanceMainAdapter(getActivity(), array_student_list);
                                        list_student_attendance.setAdapter(studentAttendanceMainAdapter);
                                        // Same scroll rule as Next: with a count of 20 the list is
                                        // positioned at row 10.
                                        list_student_attendance.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // A successful Prev leaves room to grow again, so Next is
                                        // re-enabled and its text colour is restored from grey.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else {
                                        no_data.setVisibility(View.VISIBLE);
                                        list_student_attendance.setVisibility(View.GONE);
                                        linear_detail.setVisibility(View.GONE);
                                        String display_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_error, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ManageStudentAttendanceService.asmx/GetAllStudentList");
                    }
                    else
                    {
                        // Reached when the total no longer exceeds the lowered count; Prev is
                        // disabled and greyed until a later Next enables it.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Each text change, including every typed character and the clear done by the close
        // button, sends a new list request with the current text as searchkey and the current
        // count as displayLength.
        search_text.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("batchId", appController.getStudentAttendanceBatchId());
                params.put("sectionId", appController.getStudentAttendanceSectionId());

                // These Log.e calls print each request parameter to logcat at error level; they do
                // not change the request.
                Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                Log.e("batchId",appController.getStudentAttendanceBatchId());
                Log.e("sectionId",appController.getStudentAttendanceSectionId());

                if(ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getStudentAttendanceDivisionId());
                    Log.e("divisionId",appController.getStudentAttendanceDivisionId());
                }else if(ISALLOWVISION.equals("false"))
                {
                    params.put("divisionId", "0");
                    Log.e("divisionId","0");
                }
                params.put("lectureDate", appController.getSelected_lectureDate());
                params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                params.put("subjectId", appController.getStudentAttendanceSubjectId());
                params.put("classtimingId", appController.getStudentAttendanceClassTimingId());
                params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
                params.put("lectureType", appController.getLectureTypeSwitchValue());
                params.put("courseId", appController.getStudentAttendanceCourseId());

                Log.e("lectureDate",appController.getSelected_lectureDate());
                Log.e("academicyearId",appController.getStudentAttendanceAcademicId());
                Log.e("subjectId",appController.getStudentAttendanceSubjectId());
                Log.e("classtimingId",appController.getStudentAttendanceClassTimingId());
                Log.e("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
                Log.e("lectureType",appController.getLectureTypeSwitchValue());
                Log.e("courseId",appController.getStudentAttendanceCourseId());


                if(appController.getLectureTypeSwitchValue().equals("T") && login_isType.equals("college"))
                {
                    params.put("labId","-10");
                    Log.e("labId","-10");
                }
                else if(appController.getLectureTypeSwitchValue().equals("P") && login_isType.equals("college"))
                {
                    params.put("labId", appController.getPracticalClassBatchSpinnerID());
                    Log.e("labId",appController.getPracticalClassBatchSpinnerID());
                }
                else if(login_isType.equals("school"))
                {
                    params.put("labId", "0");
                    Log.e("labId","0");
                }

                params.put("searchkey", search_text.getText().toString());
                params.put("displayLength", display_item_count.getText().toString());

                Log.e("searchkey",search_text.getText().toString());
                Log.e("displayLength",display_item_count.getText().toString());
                // Same endpoint and response parsing as the initial load.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try
                        {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("StudentAttendanceInformation");

                            // Search results update only the list and no-data views; they leave
                            // linear_detail, the paging buttons and the stored totals unchanged.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                list_student_attendance.setVisibility(View.VISIBLE);
                                array_student_list = new ArrayList<StudentAttendanceMainPOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentAttendanceMainPOJO studentAttendanceMainPOJO = new StudentAttendanceMainPOJO();

                                    studentAttendanceMainPOJO.setStudentId(jsonObject1.getString("STUDENTID"));
                                    studentAttendanceMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                                    studentAttendanceMainPOJO.setStudentName(jsonObject1.getString("FULLNAME"));
                                    studentAttendanceMainPOJO.setDisplayAttendanceDate(jsonObject1.getString("DISPLAYATTENDANCEDATE"));
                                    studentAttendanceMainPOJO.setDateinMDYFormate(jsonObject1.getString("DISPLAYATTENDANCEDATEMMDDYYYY"));
                                    studentAttendanceMainPOJO.setAbsenTreamark(jsonObject1.getString("ABSENTREMARK"));
                                    studentAttendanceMainPOJO.setAttendanceRemark(jsonObject1.getString("PA"));
                                    studentAttendanceMainPOJO.setStudent_Att_MAsterId(jsonObject1.getString("STU_ATTE_MASTERID"));
                                    studentAttendanceMainPOJO.setDivisionID(jsonObject1.getString("DIVISIONID"));

                                    array_student_list.add(studentAttendanceMainPOJO);
                                    login_author_name.setText(jsonArray.getJSONObject(1).getString("LECTURERNAME"));

                                }

                                studentAttendanceMainAdapter = new StudentAttendanceMainAdapter(getActivity(), array_student_list);
                                // No setSelection here, so a search result shows from the top.
                                list_student_attendance.setAdapter(studentAttendanceMainAdapter);
                            }
                            else
                            {
                                // An empty or failed search hides the list and shows the service
                                // message.
                                no_data.setVisibility(View.VISIBLE);
                                list_student_attendance.setVisibility(View.GONE);

                                String display_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_error, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/ManageStudentAttendanceService.asmx/GetAllStudentList");

            }

            // Only afterTextChanged does any work; the other two callbacks exist because
            // TextWatcher requires them.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // The first load runs last so that the views, counter and login flags it reads are already
        // set.
        getStudentAttendanceListApiCall();

        return view;
    }

    /**
     * Initial load: requests the first displayLength rows with an empty search key, fills the
     * list, enables Next and stores TotalCount under the key Next reads. On a non-200 status it
     * hides the list and keeps Next disabled.
     */
    private void getStudentAttendanceListApiCall()
    {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getStudentAttendanceBatchId());
        params.put("sectionId", appController.getStudentAttendanceSectionId());
        if (ISALLOWVISION.equals("true")) {
            params.put("divisionId", appController.getStudentAttendanceDivisionId());
        }else if(ISALLOWVISION.equals("false"))
        {
            params.put("divisionId", "0");
        }
        params.put("lectureDate", appController.getSelected_lectureDate());
        params.put("academicyearId", appController.getStudentAttendanceAcademicId());
        params.put("subjectId", appController.getStudentAttendanceSubjectId());
        params.put("classtimingId", appController.getStudentAttendanceClassTimingId());
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("lectureType", appController.getLectureTypeSwitchValue());
        params.put("courseId", appController.getStudentAttendanceCourseId());
        if (appController.getLectureTypeSwitchValue().equals("T") && login_isType.equals("college")) {
            params.put("labId", "-10");
        }
        else if (appController.getLectureTypeSwitchValue().equals("P") && login_isType.equals("college")) {
            params.put("labId", appController.getPracticalClassBatchSpinnerID());
        }
        else if(login_isType.equals("school"))
        {
            params.put("labId", "0");
        }

        // The search key is empty on this load, whatever text is already in the search box.
        params.put("searchkey", "");
        params.put("displayLength", display_item_count.getText().toString());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    // A missing StudentAttendanceInformation key or an empty array throws before
                    // the status check; the catch only logs it, so Next stays disabled.
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentAttendanceInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_student_attendance.setVisibility(View.VISIBLE);
                        // Next becomes usable only on success, just before the total it compares
                        // against is stored below.
                        Next.setEnabled(true);
                        linear_detail.setVisibility(View.VISIBLE);

                        array_student_list = new ArrayList<StudentAttendanceMainPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            StudentAttendanceMainPOJO studentAttendanceMainPOJO = new StudentAttendanceMainPOJO();
                            studentAttendanceMainPOJO.setStudentId(jsonObject1.getString("STUDENTID"));
                            studentAttendanceMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                            studentAttendanceMainPOJO.setStudentName(jsonObject1.getString("FULLNAME"));
                            studentAttendanceMainPOJO.setDisplayAttendanceDate(jsonObject1.getString("DISPLAYATTENDANCEDATE"));
                            studentAttendanceMainPOJO.setDateinMDYFormate(jsonObject1.getString("DISPLAYATTENDANCEDATEMMDDYYYY"));
                            studentAttendanceMainPOJO.setAbsenTreamark(jsonObject1.getString("ABSENTREMARK"));
                            studentAttendanceMainPOJO.setAttendanceRemark(jsonObject1.getString("PA"));
                            studentAttendanceMainPOJO.setStudent_Att_MAsterId(jsonObject1.getString("STU_ATTE_MASTERID"));
                            studentAttendanceMainPOJO.setDivisionID(jsonObject1.getString("DIVISIONID"));

                            array_student_list.add(studentAttendanceMainPOJO);
                            login_author_name.setText(jsonArray.getJSONObject(1).getString("LECTURERNAME"));

                        }

                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TotalCount");

                        // Stored under Total_count_student_attendance, the key Next compares its
                        // count with; apply and commit both write the same edit.
                        SharedPreferences.Editor editor;
                        editor = sharedpreferences.edit();
                        editor.putString("Total_count_student_attendance", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();


                        studentAttendanceMainAdapter = new StudentAttendanceMainAdapter(getActivity(), array_student_list);
                        list_student_attendance.setAdapter(studentAttendanceMainAdapter);
                    }
                    else {
                        no_data.setVisibility(View.VISIBLE);
                        list_student_attendance.setVisibility(View.GONE);
                        // With no valid total there is nothing to page through, so Next stays off.
                        Next.setEnabled(false);
                        linear_detail.setVisibility(View.GONE);
                        String display_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_error, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageStudentAttendanceService.asmx/GetAllStudentList");
    }
}
