/*
 * Builds the seat rows for a new exam hall arrangement and submits them. The hall, batch, section,
 * exam, academic year and chosen timetable ids all come from AppController, set by the create
 * screen. Depending on a flag in AppController, the rows are either fetched from the service and
 * stored back into AppController, or taken from the stored list. Submitting takes AppController's
 * other arrangement list when it is set and the loaded rows otherwise, checks that every row has a
 * non-zero student count, encodes the rows into one delimited string, and on a 200 reply opens the
 * hall arrangement tabs.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.AddHallArrangementAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of a new hall arrangement: one seat row per exam time chosen on
 * CreateHallArrangementFragement, each taking a number of students, submitted as a new
 * arrangement. With the flag "First" the rows are loaded from the service; with "Second" (set by
 * the row adapter after a delete) the rows left in AppController are shown again.
 */
public class AddHallArrangementFragement extends Fragment {
    /**
     * Back returns to the create screen; submit posts the rows.
     */
    LinearLayout backBtn, submit_btn_hallarrangement;
    TextView hall_name, total_seat_text, no_data, error;
    ListView list_add_hall;
    /**
     * Rows shown and submitted; the same list object is stored in AppController after a fetch.
     */
    ArrayList<AddHAllArrangementPOJO> array_add_list;
    AddHallArrangementAdapter addHallArrangementAdapter;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_add_hall_arrangement, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateHallArrangementFragement fragement = new CreateHallArrangementFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        hall_name = (TextView) v.findViewById(R.id.hall_name);
        total_seat_text = (TextView) v.findViewById(R.id.total_seat_text);
        no_data = (TextView) v.findViewById(R.id.no_data);
        error = (TextView) v.findViewById(R.id.error);
        list_add_hall = (ListView) v.findViewById(R.id.list_add_hall);
        // The hall name comes from the create screen, not from the reply.
        hall_name.setText(appController.getCreate_hall_no_Name());

        submit_btn_hallarrangement = (LinearLayout) v.findViewById(R.id.submit_btn_hallarrangement);
        submit_btn_hallarrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHallArrangementList();
            }
        });

        // The flag is compared constant-first, so a null flag, or "Second" with no stored list,
        // falls through to a fresh fetch.
        if ("Second".equals(appController.getAddHallArrangement_flag()) && appController.getAdd_hall_arrangement_array() != null) {
            array_add_list = appController.getAdd_hall_arrangement_array();
            showRows();
        } else {
            getHallArrangementRows();
        }
        return v;
    }

    private void showRows() {
        // An empty list shows the no-data text; the adapter is still set below, which clears any
        // rows shown before.
        if (array_add_list.size() == 0) {
            no_data.setVisibility(View.VISIBLE);
            list_add_hall.setVisibility(View.GONE);
        } else {
            no_data.setVisibility(View.GONE);
            list_add_hall.setVisibility(View.VISIBLE);
            // The total seat count is taken from the first row only.
            total_seat_text.setText(array_add_list.get(0).getTotalSeat());
        }
        addHallArrangementAdapter = new AddHallArrangementAdapter(getActivity(), array_add_list);
        list_add_hall.setAdapter(addHallArrangementAdapter);
    }

    /**
     * Asks for the seat rows of the chosen hall, batch, section and exam times; element 0 is the
     * status and the rows follow.
     */
    private void getHallArrangementRows() {
        // Ids are joined with a trailing comma: ids 4 and 7 give "4,7,", and no ids give an empty
        // string.
        String timetableIds = "";
        if (appController.getArrangement_timetableID() != null) {
            for (int i = 0; i < appController.getArrangement_timetableID().size(); i++) {
                timetableIds += appController.getArrangement_timetableID().get(i) + ",";
            }
        }
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getCreateHallActiveAcademicId());
        params.put("examId", appController.getActiveExamID());
        params.put("hallId", appController.getCreate_hall_no_ID());
        params.put("batchId", appController.getCreate_hall_batchID());
        params.put("sectionId", appController.getCreate_hall_sectionID());
        params.put("timetabledetailIdList", timetableIds);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 holds the status; each later element is one seat row.
                    JSONArray rows = new JSONObject(jsonFromNet).getJSONArray("HallArrangementStudentInformation");
                    if (rows.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_add_list = new ArrayList<AddHAllArrangementPOJO>();
                        // Starts at 1 to skip the status element.
                        for (int i = 1; i < rows.length(); i++) {
                            JSONObject json = rows.getJSONObject(i);
                            AddHAllArrangementPOJO pojo = new AddHAllArrangementPOJO();
                            pojo.setHallNo(json.getString("HALLNO"));
                            pojo.setBatchID(json.getString("BATCHID"));
                            pojo.setBAtchName(json.getString("BATCHNAME"));
                            pojo.setSectionID(json.getString("SECTIONID"));
                            pojo.setSectionNAme(json.getString("SECTIONNAME"));
                            pojo.setTotalStudent(json.getString("TOTALSTUDENT"));
                            pojo.setAllocatedStudent(json.getString("ALLOCATEDSTUDENT"));
                            pojo.setRemainingName(json.getString("REMAINSTUDENT"));
                            pojo.setTimetableDetaiID(json.getString("TIMETABLEDETAILID"));
                            pojo.setExamTIme(json.getString("EXAMTIME"));
                            pojo.setAvailableSeat(json.getString("AVALIABLESEAT"));
                            pojo.setTotalSeat(json.getString("TOTALSEAT"));
                            pojo.setNo_of_Student(json.getString("NOOFSTUDENT"));
                            pojo.setDeleteFlag(json.getString("DELETEFLAG"));
                            array_add_list.add(pojo);
                        }
                        // The row adapter deletes from this list and shows it again with "Second".
                        appController.setAdd_hall_arrangement_array(array_add_list);
                        // Clearing the other list makes AddHallArrangementList use these freshly
                        // loaded rows instead of a list left from earlier.
                        appController.setArray_hallarrangement(null);
                        showRows();
                    } else {
                        // On failure the stored lists in AppController are left as they were.
                        no_data.setVisibility(View.VISIBLE);
                        list_add_hall.setVisibility(View.GONE);
                        String display_message = rows.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageHallArrangementStudentListService.asmx/GetHallArrangementDetailList");
    }

    /**
     * Same checks and row format as the edit screen, for a new arrangement (ids "0").
     */
    private void AddHallArrangementList() {
        // AppController's arrangement list takes precedence when set; otherwise the rows shown
        // here are used.
        ArrayList<AddHAllArrangementPOJO> rows = appController.getArray_hallarrangement() != null
                ? appController.getArray_hallarrangement() : array_add_list;
        // With no rows nothing is sent; only a toast appears and the error text is not used.
        if (rows == null || rows.size() == 0) {
            Toast.makeText(getActivity(), "No of Student can not be zero", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            // The first row with a null, "0" or empty count stops submission and shows the error
            // text.
            if (rows.get(i).getNo_of_Student() == null || rows.get(i).getNo_of_Student().equals("0") || rows.get(i).getNo_of_Student().equals("")) {
                error.setVisibility(View.VISIBLE);
                error.setText("No of Student can not be zero");
                return;
            }
        }
        // All rows passed, so any earlier error is hidden.
        error.setVisibility(View.GONE);

        // One row: detailId|batchId|sectionId|allocated|studentNos|count|timetableDetailId|total|
        // available|remaining|examTime; rows are joined with '&'.
        String pass_Api_StringBuilder = "";
        // A row with batch 3, section 5, allocated 10, count 20, timetable 7, total 40, available
        // 30, remaining 30 and exam time 10:00 encodes as "0|3|5|10|0|20|7|40|30|30|10:00".
        for (int i = 0; i < rows.size(); i++) {
            // The separator goes before every row except the first, so the string has no leading
            // or trailing '&'.
            if (i > 0) {
                pass_Api_StringBuilder += "&";
            }
            pass_Api_StringBuilder += "0|" + rows.get(i).getBatchID() + "|" + rows.get(i).getSectionID() + "|"
                    + rows.get(i).getAllocatedStudent() + "|0|" + rows.get(i).getNo_of_Student() + "|"
                    + rows.get(i).getTimetableDetaiID() + "|" + rows.get(i).getTotalStudent() + "|"
                    + rows.get(i).getAvailableSeat() + "|" + rows.get(i).getRemainingName() + "|"
                    + rows.get(i).getExamTIme();
        }

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hallId", appController.getCreate_hall_no_ID());
        params.put("academicyearId", appController.getCreateHallActiveAcademicId());
        params.put("examId", appController.getActiveExamID());
        params.put("hallarengementId", "0");
        params.put("hallarengementdetailId", "0");
        // The logged-in user's id, 0 when missing, is sent with the insert.
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("hallarrengementlist", pass_Api_StringBuilder);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray return_array = new JSONObject(jsonFromNet).getJSONArray("HallArrangementStudentInformation");
                    // The message is shown whatever the status.
                    String display_message = return_array.getJSONObject(0).getString("DisplayMessage");
                    Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    // Only a 200 status moves on to the tab screen; otherwise the rows stay for
                    // another try.
                    if (return_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        HallArrangementTabLayoutFragement next = new HallArrangementTabLayoutFragement();
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.replace(R.id.frame, next);
                        ft.commit();
                    }
                } catch (Exception e) {
                    // Parse errors are printed and the user stays on this screen.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageHallArrangementStudentListService.asmx/InsertUpdateHallArrengementDetail");
    }
}
