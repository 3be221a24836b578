/*
 * Shows the students allocated to one exam hall as a searchable list that grows or shrinks ten
 * rows at a time, loaded by POST from a remote service. Each request uses the login entity and
 * branch ids from shared preferences, the academic year, exam, hall and exam time held on the
 * application object, the shown row count as displayLength and a search key. A response holds a
 * status object first; on "200" its rows replace the list through a new adapter, otherwise its
 * DisplayMessage is toasted. The initial load and each Next load store the total row count in
 * shared preferences, and the Next and Prev handlers compare that stored total with the shown
 * count before requesting.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.StudentHallAllocatedPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.StudentHallAllocatedAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds its whole view in onCreateView, where it also starts the first load, and keeps all paging
 * state in its fields and in shared preferences.
 */
public class SearchHallAllocatedStudentListFragement extends Fragment {
    /**
     * Paging buttons. Both start disabled. The initial load enables Next, and Prev is enabled only
     * after a Next load succeeds.
     */
    Button Prev, Next;
    EditText searchView;
    ListView list_student_list;
    LinearLayout backBtn;
    TextView no_data;
    /**
     * The adapter and the list it wraps are replaced by every successful response, never updated
     * in place.
     */
    StudentHallAllocatedAdapter studentHallAllocatedAdapter;
    ArrayList<StudentHallAllocatedPOJO> student_list;

    /**
     * Shared by all four request builders. Each one assigns a fresh map before its call, so a
     * request already handed the previous map keeps that object.
     */
    Map<String, String> params;
    /**
     * Row count being asked for. It starts at 10 and moves in steps of 10, rising on Next and
     * falling on Prev only while above 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount as text, read from response entry 1 and copied into shared preferences for the
     * Next handler.
     */
    public String TOTAL_LIST_ITEMS;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Used as a label showing NUM_ITEMS_PAGE. Its text, not the field, is what requests send as
     * displayLength and what the paging checks parse.
     */
    Button display_item_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_search_hall_student_list, container, false);
        // The "EducationERP" preferences file supplies the login ids and holds the stored total
        // that the loads write and the paging handlers read.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Application object holding the academic year, exam, hall and exam time values that every
        // request sends.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface fontawesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Must be set before getHallAllocatedStudentList runs, because that call reads this text
        // as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both stay off until a load succeeds.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView = (EditText) view.findViewById(R.id.searchView);
        no_data = (TextView) view.findViewById(R.id.no_data);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);


        list_student_list = (ListView) view.findViewById(R.id.list_student_list);


        // Swaps this screen for StudentListFragement in hall_allocation_frame. The transaction is
        // not added to the back stack, so the system back key does not reverse it.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentListFragement fragement = new StudentListFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.hall_allocation_frame, fragement);
                ft.commit();
            }
        });

        // Sends the first request with an empty search key and the starting count of 10.
        getHallAllocatedStudentList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored total is "0" until a successful load has written it.
                String count = sharedpreferences.getString("Total_count_HallArrangement_student_list", "0");
                if (NUM_ITEMS_PAGE >= 10) {
                    // More rows exist only when the stored total exceeds the shown count. For
                    // example, a total of 35 with 10 shown moves to 20 and sends displayLength 20.
                    // A total of 10 with 10 shown greys out Next instead.
                    if (Integer.valueOf(count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request, so the request carries the
                        // larger value. No start offset is sent, and the response replaces the
                        // whole list rather than adding to it.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        // Either id falls back to 0 when it was never stored at login.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
                        params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
                        params.put("hallId", appController.getHall_arrangement_student_hallNoId());
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging sends the typed text, so it pages through the searched list.
                        params.put("searchkey", searchView.getText().toString());
                        params.put("datetime", appController.getHall_arrangement_Student_examTimeNAme());

                        // The listener below receives the response body for this request only; the
                        // map built above is its whole request.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    // A body that is not a JSON object with a
                                    // HallArrangementStudentInformation array throws into the
                                    // catch below.
                                    JSONObject jsonobject_array = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray_student_list = jsonobject_array.getJSONArray("HallArrangementStudentInformation");
                                    JSONObject REsponsecodejsonobject = jsonarray_student_list.getJSONObject(0);
                                    String response_status_code = REsponsecodejsonobject.getString("StatusCode");
                                    // Only the exact string "200" counts as success. Any other
                                    // code toasts the DisplayMessage from the same entry 0.
                                    if (response_status_code.equals("200")) {
                                        student_list = new ArrayList<StudentHallAllocatedPOJO>();
                                        // Starting at 1 skips the status entry, and each later
                                        // entry becomes one row, in response order.
                                        for (int i = 1; i < jsonarray_student_list.length(); i++) {
                                            JSONObject studentObject = jsonarray_student_list.getJSONObject(i);
                                            StudentHallAllocatedPOJO student_list_pojo = new StudentHallAllocatedPOJO();
                                            student_list_pojo.setStudentNO(studentObject.getString("STUDENTNO"));
                                            student_list_pojo.setStudentID(studentObject.getString("STUDENTID"));
                                            student_list_pojo.setBAtchName(studentObject.getString("BATCHNAME"));
                                            student_list_pojo.setStudentName(studentObject.getString("STUDENTNAME"));
                                            student_list_pojo.setSectionName(studentObject.getString("SECTIONNAME"));
                                            student_list.add(student_list_pojo);
                                        }
                                        // Building a new adapter each time keeps the list exactly
                                        // equal to the latest response.
                                        studentHallAllocatedAdapter = new StudentHallAllocatedAdapter(getActivity(), student_list);
                                        list_student_list.setAdapter(studentHallAllocatedAdapter);
                                        // Scrolls to where the newly added ten begin. With 20
                                        // shown it selects position 10, the first row past the
                                        // previous page.
                                        list_student_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // TotalCount is read from entry 1, the same object parsed
                                        // above as the first student row. If the response has only
                                        // the status entry, this throws after the list is already
                                        // set, and Prev stays off.
                                        JSONObject totalCountObject = jsonarray_student_list.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = totalCountObject.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Refreshes the total that the next Next click compares
                                        // against.
                                        editor.putString("Total_count_HallArrangement_student_list", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only here. The initial load leaves
                                        // it off.
                                        Prev.setEnabled(true);
                                    } else {
                                        JSONObject jsonObject1 = jsonarray_student_list.getJSONObject(0);
                                        String displayMessage = "";
                                        displayMessage = jsonObject1.getString("DisplayMessage");
                                        // The toast shows whatever message the service returned
                                        // with the failing status.
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocatedStudentListDetails");
                    } else {
                        // Reached when the total does not exceed the shown count. Next stays
                        // disabled and grey until a Prev load or a new initial load turns it back
                        // on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = sharedpreferences.getString("Total_count_HallArrangement_student_list", "");
                // Prev acts only above 10, so the count never drops below one page. For example,
                // 30 becomes 20 and sends displayLength 20.
                if (NUM_ITEMS_PAGE > 10) {
                    // Unlike Next, the count and label drop before the total check, so they change
                    // even when the else branch then disables Prev.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Compares the stored total with the lowered count. With a total of 35 and 20
                    // now shown, a request is sent.
                    if (Integer.valueOf(count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
                        params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
                        params.put("hallId", appController.getHall_arrangement_student_hallNoId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        params.put("datetime", appController.getHall_arrangement_Student_examTimeNAme());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonobject_array = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray_student_list = jsonobject_array.getJSONArray("HallArrangementStudentInformation");
                                    JSONObject REsponsecodejsonobject = jsonarray_student_list.getJSONObject(0);
                                    String response_status_code = REsponsecodejsonobject.getString("StatusCode");
                                    if (response_status_code.equals("200")) {
                                        // Each successful Prev load rebuilds the list from
                                        // scratch, just as the other loads do.
                                        student_list = new ArrayList<StudentHallAllocatedPOJO>();
                                        for (int i = 1; i < jsonarray_student_list.length(); i++) {
                                            JSONObject studentObject = jsonarray_student_list.getJSONObject(i);
                                            StudentHallAllocatedPOJO student_list_pojo = new StudentHallAllocatedPOJO();
                                            student_list_pojo.setStudentNO(studentObject.getString("STUDENTNO"));
                                            student_list_pojo.setStudentID(studentObject.getString("STUDENTID"));
                                            student_list_pojo.setBAtchName(studentObject.getString("BATCHNAME"));
                                            student_list_pojo.setStudentName(studentObject.getString("STUDENTNAME"));
                                            student_list_pojo.setSectionName(studentObject.getString("SECTIONNAME"));
                                            student_list.add(student_list_pojo);
                                        }
                                        // This path leaves the stored total unchanged. It stays as
                                        // written by the last initial or Next load.
                                        studentHallAllocatedAdapter = new StudentHallAllocatedAdapter(getActivity(), student_list);
                                        list_student_list.setAdapter(studentHallAllocatedAdapter);
                                        // Selects the first of the last ten rows kept. With 10
                                        // shown it lands on position 0, and with 20 on position
                                        // 10.
                                        list_student_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // A shorter list means more rows exist again, so Next is
                                        // re-enabled and its grey text reset to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        JSONObject jsonObject1 = jsonarray_student_list.getJSONObject(0);
                                        String displayMessage = "";
                                        displayMessage = jsonObject1.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocatedStudentListDetails");
                    } else {
                        // Reached when the total no longer exceeds the lowered count. Prev is
                        // disabled and greyed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Every edit sends its own request. Responses are handled independently, so the list shows
        // whichever response's callback runs last.
        searchView.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged acts. The other two methods exist because TextWatcher requires
            // them.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
                params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
                params.put("hallId", appController.getHall_arrangement_student_hallNoId());
                // Keeps the current count, so a search asks for as many rows as are shown now and
                // leaves the paging state as it is.
                params.put("displayLength", display_item_count.getText().toString());
                // Here the typed text is sent as the search key, as the paging requests do.
                params.put("searchkey", searchView.getText().toString());
                params.put("datetime", appController.getHall_arrangement_Student_examTimeNAme());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonobject_array = new JSONObject(jsonFromNet);
                            JSONArray jsonarray_student_list = jsonobject_array.getJSONArray("HallArrangementStudentInformation");
                            JSONObject REsponsecodejsonobject = jsonarray_student_list.getJSONObject(0);
                            String response_status_code = REsponsecodejsonobject.getString("StatusCode");
                            // A match hides the empty-state text and shows the list. Unlike the
                            // initial and Next loads, no total is stored and neither paging button
                            // changes.
                            if (response_status_code.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_student_list.setVisibility(View.VISIBLE);
                                student_list = new ArrayList<StudentHallAllocatedPOJO>();
                                for (int i = 1; i < jsonarray_student_list.length(); i++) {
                                    JSONObject studentObject = jsonarray_student_list.getJSONObject(i);
                                    StudentHallAllocatedPOJO student_list_pojo = new StudentHallAllocatedPOJO();
                                    student_list_pojo.setStudentNO(studentObject.getString("STUDENTNO"));
                                    student_list_pojo.setStudentID(studentObject.getString("STUDENTID"));
                                    student_list_pojo.setBAtchName(studentObject.getString("BATCHNAME"));
                                    student_list_pojo.setStudentName(studentObject.getString("STUDENTNAME"));
                                    student_list_pojo.setSectionName(studentObject.getString("SECTIONNAME"));
                                    student_list.add(student_list_pojo);
                                }
                                studentHallAllocatedAdapter = new StudentHallAllocatedAdapter(getActivity(), student_list);
                                list_student_list.setAdapter(studentHallAllocatedAdapter);
                            } else {
                                // A non-200 status swaps the list for the no_data view and also
                                // toasts the service message.
                                no_data.setVisibility(View.VISIBLE);
                                list_student_list.setVisibility(View.GONE);
                                JSONObject jsonObject1 = jsonarray_student_list.getJSONObject(0);
                                String displayMessage = "";
                                displayMessage = jsonObject1.getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Errors are only logged, so the previous list or empty state stays
                            // visible.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocatedStudentListDetails");
            }
        });


        return view;
    }

    /**
     * Initial load. On success it shows the list, enables Next and stores the total. On a non-200
     * status it shows no_data, disables Next and toasts the message.
     */
    private void getHallAllocatedStudentList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
        params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
        params.put("hallId", appController.getHall_arrangement_student_hallNoId());
        params.put("displayLength", display_item_count.getText().toString());
        // Always an empty key here, whatever searchView holds at the time.
        params.put("searchkey", "");
        params.put("datetime", appController.getHall_arrangement_Student_examTimeNAme());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonobject_array = new JSONObject(jsonFromNet);
                    JSONArray jsonarray_student_list = jsonobject_array.getJSONArray("HallArrangementStudentInformation");
                    // Entry 0 holds the status; the student rows follow it
                    JSONObject REsponsecodejsonobject = jsonarray_student_list.getJSONObject(0);
                    String response_status_code = REsponsecodejsonobject.getString("StatusCode");
                    if (response_status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_student_list.setVisibility(View.VISIBLE);
                        // Next is enabled before the rows are parsed, so it stays on even if
                        // parsing throws later.
                        Next.setEnabled(true);
                        student_list = new ArrayList<StudentHallAllocatedPOJO>();
                        for (int i = 1; i < jsonarray_student_list.length(); i++) {
                            JSONObject studentObject = jsonarray_student_list.getJSONObject(i);
                            StudentHallAllocatedPOJO student_list_pojo = new StudentHallAllocatedPOJO();
                            student_list_pojo.setStudentNO(studentObject.getString("STUDENTNO"));
                            student_list_pojo.setStudentID(studentObject.getString("STUDENTID"));
                            student_list_pojo.setBAtchName(studentObject.getString("BATCHNAME"));
                            student_list_pojo.setStudentName(studentObject.getString("STUDENTNAME"));
                            student_list_pojo.setSectionName(studentObject.getString("SECTIONNAME"));
                            student_list.add(student_list_pojo);
                        }
                        studentHallAllocatedAdapter = new StudentHallAllocatedAdapter(getActivity(), student_list);
                        list_student_list.setAdapter(studentHallAllocatedAdapter);
                        // As in the Next handler, the total comes from entry 1, the first student
                        // row. A response with only the status entry throws here after the list is
                        // shown, and no total is stored.
                        JSONObject totalCountObject = jsonarray_student_list.getJSONObject(1);
                        TOTAL_LIST_ITEMS = totalCountObject.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_HallArrangement_student_list", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_student_list.setVisibility(View.GONE);
                        // With Next off and Prev never enabled by this path, paging stays
                        // unavailable after a failed initial load.
                        Next.setEnabled(false);
                        JSONObject jsonObject1 = jsonarray_student_list.getJSONObject(0);
                        String displayMessage = "";
                        displayMessage = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Only logged. The visibility changes and the Next state already applied above
                    // stay as they are.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocatedStudentListDetails");
    }

}
