/*
 * Loads one hall arrangement, shows it for editing and submits the edited rows back.
 * getDefaultDataBYID posts the entity, branch, arrangement, exam and academic ids, and reads a
 * reply object with an overall StatusCode and two arrays. In "MainDetails", element 0 is a status
 * row and element 1 holds the hall, batch, section, time and id values. In
 * "HallArrengementdatalist", element 0 is a status row followed by per-batch rows bound to
 * EditHallArrangementAdapter. The header ids are kept both in fields and on AppController. On
 * submit, EditHallArrangementList checks the list held by AppController, joins the rows into one
 * string and posts it with those ids to an insert/update service, returning to the tab layout on
 * success.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.EditHAllArrangementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.EditHallArrangementAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditHallArrangementFragement extends Fragment {
    LinearLayout backBtn, submit_btn_hallarrangement;
    TextView hall_name, batch_name, section_name, exam_time, total_seat_text, no_data, error;
    ArrayList<EditHAllArrangementPOJO> array_edit_hallarrangement;
    EditHallArrangementAdapter editHallArrangementAdapter;
    ListView list_admission_students;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Holds the '&'-joined row strings for one submit. It is reset to empty before each join so
     * earlier submits never leak in.
     */
    String pass_Api_StringBuilder = "", pass_hallArrangement_Api;

    /**
     * These ids come from the MainDetails header row and stay null until a load has succeeded with
     * a 200 main status. The submit request sends whatever they hold at that moment.
     */
    String selected_hall_ID, selected_AcademicID, selected_ExamId, selected_arrangement_id, selected_arrangement_detailID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_edit_hall_arrangement, container, false);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        // Back swaps in the tab layout without adding this screen to the back stack, the same as a
        // successful submit does.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HallArrangementTabLayoutFragement next = new HallArrangementTabLayoutFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, next);
                ft.commit();
            }
        });

        hall_name = (TextView) v.findViewById(R.id.hall_name);
        batch_name = (TextView) v.findViewById(R.id.batch_name);
        section_name = (TextView) v.findViewById(R.id.section_name);
        exam_time = (TextView) v.findViewById(R.id.exam_time);
        total_seat_text = (TextView) v.findViewById(R.id.total_seat_text);

        error = (TextView) v.findViewById(R.id.error);

        no_data = (TextView) v.findViewById(R.id.no_data);

        submit_btn_hallarrangement = (LinearLayout) v.findViewById(R.id.submit_btn_hallarrangement);
        // Submitting reads the edited rows from AppController, not from the views directly.
        submit_btn_hallarrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditHallArrangementList();
            }
        });

        list_admission_students = (ListView) v.findViewById(R.id.list_admission_students);

        // Loading starts as soon as the view is created. Its result arrives later on the listener,
        // so fields read at submit depend on that load having finished.
        getDefaultDataBYID();
        return v;
    }


    /**
     * Fetches the arrangement header and its per-batch rows. It fills the header texts, the submit
     * ids, the AppController edit ids and the list adapter.
     */
    private void getDefaultDataBYID() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // All three request ids are read from AppController, so they must be set before this
        // fragment is shown.
        params.put("hallarengementId", appController.getEditHAllArrangementID());
        params.put("currentExamId", appController.getExam_name_ID());
        params.put("currentAcademicId", appController.getHall_arrangement_academicID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // In this reply the top level is an object holding the two arrays. The update
                    // reply further down is an array instead.
                    JSONObject jsonobject = obj.getJSONObject("HallArrangementStudentInformation");
                    String status_code = jsonobject.getString("StatusCode");

                    // The outer status gates both arrays. When it is not "200", only the top-level
                    // DisplayMessage is shown and nothing else changes.
                    if (status_code.equals("200")) {

                        JSONArray main_details = jsonobject.getJSONArray("MainDetails");
                        // MainDetails follows the same pattern as the list: a status row at index
                        // 0 and the data row at index 1.
                        String main_status_code = main_details.getJSONObject(0).getString("StatusCode");

                        if (main_status_code.equals("200")) {
                            String hall_name_string = main_details.getJSONObject(1).getString("HALLNAME");
                            String batch_id = main_details.getJSONObject(1).getString("BATCHID");
                            String batch_name_string = main_details.getJSONObject(1).getString("BATCHNAME");
                            String section_id = main_details.getJSONObject(1).getString("SECTIONID");
                            String section_name_string = main_details.getJSONObject(1).getString("SECTIONNAME");
                            String exam_time_string = main_details.getJSONObject(1).getString("DISPLAYEXAMTIME");

                            // These five ids are kept in fields because the submit request sends
                            // them back unchanged.
                            selected_hall_ID = main_details.getJSONObject(1).getString("HALLID");
                            selected_AcademicID = main_details.getJSONObject(1).getString("ACADEMICID");
                            selected_ExamId = main_details.getJSONObject(1).getString("EXAMID");
                            selected_arrangement_id = main_details.getJSONObject(1).getString("ARRANGEMENTID");
                            selected_arrangement_detailID = main_details.getJSONObject(1).getString("ARRANGEMENTDETAILID");

                            String toatal_seat = main_details.getJSONObject(1).getString("TOTALSEAT");

                            total_seat_text.setText(toatal_seat);

                            // Only the arrangement, exam and academic ids are shared through
                            // AppController. The hall and detail ids stay in this fragment.
                            appController.setEditHall_ArrangementId(selected_arrangement_id);
                            appController.setEditHAll_ExamID(selected_ExamId);
                            appController.setEditHAll_AcademicYeraID(selected_AcademicID);

                            hall_name.setText(hall_name_string);
                            batch_name.setText(batch_name_string);
                            section_name.setText(section_name_string);
                            exam_time.setText(exam_time_string);
                        }


                        // The list array is read even when the MainDetails status is not 200. In
                        // that case the rows can show while the header stays blank.
                        JSONArray hallArrangementArray = jsonobject.getJSONArray("HallArrengementdatalist");
                        String hall_status_code = hallArrangementArray.getJSONObject(0).getString("StatusCode");

                        if (hall_status_code.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            list_admission_students.setVisibility(View.VISIBLE);
                            array_edit_hallarrangement = new ArrayList<EditHAllArrangementPOJO>();
                            // The index starts at 1 to skip the status row. Each row's string
                            // fields are copied one-to-one into a POJO.
                            for (int i = 1; i < hallArrangementArray.length(); i++) {
                                JSONObject json = hallArrangementArray.getJSONObject(i);
                                EditHAllArrangementPOJO pojo = new EditHAllArrangementPOJO();
                                pojo.setBatchID(json.getString("BATCHID"));
                                pojo.setHallNo(json.getString("HALLNO"));
                                pojo.setBAtchName(json.getString("BATCHNAME"));
                                pojo.setSectionID(json.getString("SECTIONID"));
                                pojo.setSectionNAme(json.getString("SECTIONNAME"));
                                pojo.setTotalStudent(json.getString("TOTALSTUDENT"));
                                pojo.setAllocatedStudent(json.getString("ALLOCATEDSTUDENT"));
                                pojo.setRemainingName(json.getString("REMAINSTUDENT"));
                                pojo.setTimetableDetaiID(json.getString("TIMETABLEDETAILID"));
                                pojo.setExamTIme(json.getString("EXAMTIME"));
                                pojo.setAvailableSeat(json.getString("AVALIABLESEAT"));
                                pojo.setNo_of_Student(json.getString("NOOFSTUDENT"));
                                pojo.setArrangement_detailID(json.getString("ARRANGEMENTDETAILID"));
                                pojo.setStudentNos(json.getString("STUDENTNOS"));
                                pojo.setENABLEFLAG(json.getString("ENABLEFLAG"));
                                array_edit_hallarrangement.add(pojo);
                            }
                            // A fresh adapter over a new list replaces any earlier one on every
                            // successful load.
                            editHallArrangementAdapter = new EditHallArrangementAdapter(getActivity(), array_edit_hallarrangement);
                            list_admission_students.setAdapter(editHallArrangementAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            list_admission_students.setVisibility(View.GONE);
                            // When there are no rows, the server message is shown as a toast and
                            // the empty-state text replaces the list.
                            String display_message = hallArrangementArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String display_message = jsonobject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure or missing key stops here and leaves any views already
                    // updated unchanged.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageHallArrangementStudentListService.asmx/GetHallAllocationDetailById");
    }

    /**
     * Checks that every edited row has a non-zero student count. It then serialises the rows,
     * posts them with the stored ids and navigates back on a 200 reply.
     */
    private void EditHallArrangementList() {
        // A null list from AppController means no edited rows are held there, and the method only
        // shows a toast.
        ArrayList<EditHAllArrangementPOJO> get_array_edit_hallarrangement = appController.getArray_edit_hallarrangement();
        if (get_array_edit_hallarrangement != null) {

            // Counts are compared as strings, so only exactly "0" and "" are rejected. For counts
            // "5", "0" and "2", two values are kept, which does not match the three rows, and the
            // error text is shown.
            ArrayList<String> nonZeroCounts = new ArrayList<>();
            for (int i = 0; i < get_array_edit_hallarrangement.size(); i++) {
                if (!get_array_edit_hallarrangement.get(i).getNo_of_Student().equals("0") && !get_array_edit_hallarrangement.get(i).getNo_of_Student().equals("")) {
                    nonZeroCounts.add(get_array_edit_hallarrangement.get(i).getNo_of_Student());
                }
            }

            ArrayList<String> pass_values = new ArrayList<>();

            // Every row must pass the check. An empty list gives 0 == 0, passes, and sends an
            // empty row string.
            if (nonZeroCounts.size() == get_array_edit_hallarrangement.size()) {
                for (int i = 0; i < get_array_edit_hallarrangement.size(); i++) {
                    // Each row string is built from the fragment's own loaded list at the same
                    // index as the AppController list. The two lists must therefore have the same
                    // order and at least the same length. The eleven fields are joined with '|' in
                    // the fixed order the service reads.
                    pass_hallArrangement_Api = array_edit_hallarrangement.get(i).getArrangement_detailID() + "|" +
                            array_edit_hallarrangement.get(i).getBatchID() + "|" +
                            array_edit_hallarrangement.get(i).getSectionID() + "|" +
                            array_edit_hallarrangement.get(i).getAllocatedStudent() + "|" +
                            array_edit_hallarrangement.get(i).getStudentNos() + "|" +
                            array_edit_hallarrangement.get(i).getNo_of_Student() + "|" +
                            array_edit_hallarrangement.get(i).getTimetableDetaiID() + "|" +
                            array_edit_hallarrangement.get(i).getTotalStudent() + "|" +
                            array_edit_hallarrangement.get(i).getAvailableSeat() + "|" +
                            array_edit_hallarrangement.get(i).getRemainingName() + "|" +
                            array_edit_hallarrangement.get(i).getExamTIme();

                    pass_values.add(pass_hallArrangement_Api);
                    Log.e("edit_pass_hall", pass_hallArrangement_Api);
                }
                // Each row string is followed by '&', so rows "a" and "b" become "a&b&" before the
                // last character is trimmed below.
                pass_Api_StringBuilder = "";
                for (int i = 0; i < pass_values.size(); i++) {
                    pass_Api_StringBuilder += pass_values.get(i) + "&";
                    Log.e("pass_Api_StringBuilder", pass_Api_StringBuilder);
                }

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("hallId", selected_hall_ID);
                params.put("academicyearId", selected_AcademicID);
                params.put("examId", selected_ExamId);
                params.put("hallarengementId", selected_arrangement_id);
                params.put("hallarengementdetailId", selected_arrangement_detailID);
                params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                // The single trailing '&' is removed, turning "a&b&" into "a&b". The isEmpty check
                // avoids a substring(0, -1) call when there were no rows.
                params.put("hallarrengementlist", pass_Api_StringBuilder.isEmpty() ? "" : pass_Api_StringBuilder.substring(0, pass_Api_StringBuilder.length() - 1));

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            // The update reply is an array whose element 0 carries both StatusCode
                            // and DisplayMessage.
                            JSONArray return_array = obj.getJSONArray("HallArrangementStudentInformation");
                            String update_time_table_edit_status_code = return_array.getJSONObject(0).getString("StatusCode");
                            // The server message is shown in both branches. Only a 200 status also
                            // leaves this screen.
                            if (update_time_table_edit_status_code.equals("200")) {
                                String display_message = return_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();

                                HallArrangementTabLayoutFragement next = new HallArrangementTabLayoutFragement();
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.replace(R.id.frame, next);
                                ft.commit();
                            } else {
                                String display_message = return_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageHallArrangementStudentListService.asmx/InsertUpdateHallArrengementDetail");
            } else {
                // The inline error text is used when rows exist but at least one count is zero or
                // blank.
                error.setVisibility(View.VISIBLE);
                error.setText("No of Student can not be zero");
            }
        } else {
            // The same wording is reused when AppController holds no edited list at all.
            Toast.makeText(getActivity(), "No of Student can not be zero", Toast.LENGTH_SHORT).show();
        }
    }
}
