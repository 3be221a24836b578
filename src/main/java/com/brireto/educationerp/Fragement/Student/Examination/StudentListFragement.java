/*
 * Lets the user pick an academic year, exam, room category, hall number and exam time, then shows
 * the hall-allocated student list in the hall_allocation_frame container. The selections are held
 * on the shared AppController application object, not in the fragment. The academic year comes
 * from a spinner filled by a web-service call. The other four are picked in separate activities,
 * and onResume copies the names AppController then holds into the text fields. Opening an earlier
 * picker clears every later selection, so the chain stays consistent. The private loaders all read
 * one response shape: array entry 0 carries the status and later entries carry rows.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.ExamTimeTableListActivity;
import com.brireto.educationerp.Activity.HallArrangementExamNameActivity;
import com.brireto.educationerp.Activity.HallArrangementHallNoActivity;
import com.brireto.educationerp.Activity.HallArrangementRoomCatActivity;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Examination.ExamHallNoListPOJO;
import com.brireto.educationerp.POJO.Student.Examination.ExamNAmeListPOJO;
import com.brireto.educationerp.POJO.Student.Examination.ExamTimeListPOJO;
import com.brireto.educationerp.POJO.Student.Examination.RoomCategoryHallPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Student.Examination.ExamHallNoListAdapter;
import com.brireto.educationerp.adapter.Student.Examination.ExamNAmeListAdapter;
import com.brireto.educationerp.adapter.Student.Examination.ExamTimeListAdapter;
import com.brireto.educationerp.adapter.Student.Examination.RoomCategoryHallSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentListFragement extends Fragment
{
    /**
     * Application-wide object that holds the selection state shared between this fragment and the
     * picker activities it launches; every selection getter and setter here goes through it.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Shared by all loaders; each loader assigns a fresh map before posting, so a later call
     * replaces the reference rather than adding to an earlier call's map.
     */
    Map<String,String> params;
    Spinner academic_spinner,exam_name_spinner,exam_class_room_spinner,exam_hall_no_spinner,exam_time_spinner;
    /**
     * Backing list for academic_spinner. Index 0 is a placeholder row added after parsing, so a
     * spinner position is also the list index of that row.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    LinearLayout search_student_list;
    TextView error;
    ArrayList<ExamNAmeListPOJO> array_exam_list;
    ExamNAmeListAdapter examNAmeListAdapter;
    /**
     * Each field shows a name chosen in a picker activity; an empty field means nothing is chosen,
     * which is what the search button tests.
     */
    EditText exam_edittext,roomcategory_edittext,hallno_edittext,exam_time_edittext;
    ArrayList<RoomCategoryHallPojo> array_room_category;
    RoomCategoryHallSpinnerAdapter roomCategoryAdapter;
    ArrayList<ExamHallNoListPOJO> array_exam_hallno;
    ExamHallNoListAdapter examHallNoListAdapter;
    ArrayList<ExamTimeListPOJO> array_exam_time_list;
    ExamTimeListAdapter examTimeListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragement_student_list_fragement, container, false);
        // The cast only succeeds if the app's Application class is AppController; otherwise it
        // throws ClassCastException here.
        appController = (AppController)getActivity().getApplicationContext();
        // Private preferences file that supplies the login entity and branch ids every loader
        // sends.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset( getActivity().getAssets(), "fonts/fontawesome-webfont.ttf" );
        Typeface.createFromAsset( getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf" );
        Typeface.createFromAsset( getActivity().getAssets(), "fonts/Raleway-Regular.ttf" );
        academic_spinner = (Spinner)view.findViewById(R.id.academic_spinner);
        error = (TextView)view.findViewById(R.id.error);
        search_student_list = (LinearLayout)view.findViewById(R.id.search_student_list);
        // Fills academic_spinner from the academic-year service; see getAcademicYearList.
        getAcademicYearList();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position is stored even for 0, so the search check can reject the
                // placeholder. The ID and name are only updated for real rows: choosing row 2
                // stores that row's ID, but going back to row 0 leaves row 2's ID and name in
                // AppController while the position becomes 0.
                appController.setHall_arrangement_student_AcademicPos(position);
                if(position>0)
                {
                    appController.setHall_arrangement_student_AcademicID(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setHall_arrangement_student_AcademicNAme(array_academic_spinner_list.get(position).getYwc_academic_name());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        exam_edittext = (EditText)view.findViewById(R.id.exam_edittext);
        roomcategory_edittext= (EditText)view.findViewById(R.id.roomcategory_edittext);
        hallno_edittext = (EditText)view.findViewById(R.id.hallno_edittext);
        exam_time_edittext = (EditText)view.findViewById(R.id.exam_time_edittext);
        // Starts with empty fields each time the view is created, so no selection from an earlier
        // visit appears before onResume runs.
        exam_edittext.setText("");
        roomcategory_edittext.setText("");
        hallno_edittext.setText("");
        exam_time_edittext.setText("");
        // Clears the exam selection on view creation; onResume then finds null and keeps the field
        // empty until a new exam is picked.
        appController.setHall_arrangement_student_ExamNAmeID(null);
        appController.setHall_arrangement_student_ExamNAme(null);
        exam_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Room category, hall number and exam time all come after the exam in the chain,
                // so opening the exam picker clears them before the user chooses again.
                appController.setHall_arrangement_student_classroomID(null);
                appController.setHall_arrangement_student_classroomNAme(null);
                appController.setHall_arrangement_student_hallNoId(null);
                appController.setHall_arrangement_student_hallNoName(null);
                appController.setHall_arrangement_Student_examTimeNAme(null);
                // Stored on AppController where the launched activity can read it; the same
                // "StudentList" value is set for the room-category and hall-number flags further
                // down.
                appController.setHallArrExamNameFlag("StudentList");
                Intent intent = new Intent(getActivity(),HallArrangementExamNameActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept on the back stack once the
                // user leaves it, so returning lands back here and onResume refreshes the fields.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Clears the room-category selection on view creation. These resets sit between the
        // listener setups, but their order does not matter because the listeners only run later,
        // on a click.
        appController.setHall_arrangement_student_classroomID(null);
        appController.setHall_arrangement_student_classroomNAme(null);
        roomcategory_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the room-category picker clears the hall number and exam time, which
                // follow it, but keeps the exam choice.
                appController.setHall_arrangement_student_hallNoId(null);
                appController.setHall_arrangement_student_hallNoName(null);
                appController.setHall_arrangement_Student_examTimeNAme(null);
                appController.setHallArraRoomCategoryFlag("StudentList");
                Intent intent = new Intent(getActivity(),HallArrangementRoomCatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setHall_arrangement_student_hallNoId(null);
        appController.setHall_arrangement_student_hallNoName(null);
        hallno_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hall-number picker clears only the exam time, the one selection after it.
                appController.setHall_arrangement_Student_examTimeNAme(null);
                appController.setHallArrangementHallNoFLAg("StudentList");
                Intent intent = new Intent(getActivity(), HallArrangementHallNoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setHall_arrangement_Student_examTimeNAme(null);
        exam_time_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exam time is last in the chain, so nothing is cleared before its picker opens.
                Intent intent = new Intent(getActivity(), ExamTimeTableListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        search_student_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order and only the first failure is shown. For
                // example, with an academic year chosen but exam, room and hall fields all empty,
                // the message is "Select Exam Name". The academic check uses the stored spinner
                // position, while the others test the field text.
                if(appController.getHall_arrangement_student_AcademicPos()==0)
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Academic");
                }
                else if(exam_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Exam Name");
                }
                else if(roomcategory_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Room Category");
                }
                else if(hallno_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Hall no");
                }
                else if(exam_time_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Exam Time");
                }
                else
                {
                    // All five selections are present, so any earlier message is hidden before the
                    // list screen is shown.
                    error.setVisibility(View.GONE);
                    SearchHallAllocatedStudentListFragement searchHallAllocatedStudentListFragement = new SearchHallAllocatedStudentListFragement();
                    FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                    // Swaps the list fragment into the hall_allocation_frame container, which must
                    // exist in the hosting activity's layout.
                    fragmentManager.replace(R.id.hall_allocation_frame,searchHallAllocatedStudentListFragement);
                    // The transaction is not added to the back stack, so pressing back does not
                    // bring this form back. commit schedules the change rather than running it at
                    // once.
                    fragmentManager.commit();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again after each picker activity closes. A null name means the
        // selection was cleared, so the field is emptied; this keeps the field text matching
        // AppController.
        if(appController.getHall_arrangement_student_ExamNAme() != null)
        {
            exam_edittext.setText(appController.getHall_arrangement_student_ExamNAme());
        }
        else
        {
            exam_edittext.setText("");
        }
        if(appController.getHall_arrangement_student_classroomNAme() != null)
        {
            roomcategory_edittext.setText(appController.getHall_arrangement_student_classroomNAme());
        }
        else
        {
            roomcategory_edittext.setText("");
        }
        if(appController.getHall_arrangement_student_hallNoName() != null)
        {
            hallno_edittext.setText(appController.getHall_arrangement_student_hallNoName());
        }
        else
        {
            hallno_edittext.setText("");
        }
        if(appController.getHall_arrangement_Student_examTimeNAme() != null)
        {
            exam_time_edittext.setText(appController.getHall_arrangement_Student_examTimeNAme());
        }
        else
        {
            exam_time_edittext.setText("");
        }
    }

    /**
     * Posts entity, branch, academic year, exam and hall ids to the exam-time service and fills
     * exam_time_spinner with the returned times, behind a placeholder row.
     */
    private void getExamTimeSpinner()
    {
        params = new HashMap<String, String>();
        // A missing preference key falls back to 0, which is then sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // These ids come straight from AppController and are null when that step is not chosen;
        // HashMap accepts null values.
        params.put("academicyearId", appController.getHall_arrangement_student_AcademicID());
        params.put("examId", appController.getHall_arrangement_student_ExamNAmeID());
        params.put("hallId", appController.getHall_arrangement_student_hallNoId());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    // The rows are read from the array under "HallArrangementStudentInformation"
                    // in the top-level object.
                    JSONArray jsonArray_response = new JSONObject(response).getJSONArray("HallArrangementStudentInformation");
                    // The status is compared as the string "200". Any other code shows the
                    // server's DisplayMessage as a short toast and leaves the spinner as it was.
                    if (jsonArray_response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_exam_time_list = new ArrayList<>();
                        // Starts at 1 because entry 0 holds only the status. A status-only
                        // response gives an empty list, which still gets the placeholder.
                        for (int i = 1; i < jsonArray_response.length(); i++) {
                            JSONObject jsonObject_inner = jsonArray_response.getJSONObject(i);
                            ExamTimeListPOJO get_set = new ExamTimeListPOJO();
                            get_set.setDisplayTimeName(jsonObject_inner.getString("DISPLAYEXAMTIME"));
                            get_set.setTimetableDetailID(jsonObject_inner.getString("TIMETABLEDETAILID"));
                            array_exam_time_list.add(get_set);
                        }
                        // The placeholder goes in at index 0 after parsing. With 3 rows the list
                        // ends with 4 entries, and the row parsed from entry i sits at index i.
                        ExamTimeListPOJO get_set = new ExamTimeListPOJO();
                        get_set.setDisplayTimeName("--Select Exam Time--");
                        array_exam_time_list.add(0,get_set);
                        examTimeListAdapter = new ExamTimeListAdapter(getActivity(),array_exam_time_list);
                        exam_time_spinner.setAdapter(examTimeListAdapter);
                    } else {
                        String message = jsonArray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://campus-services.example/services/ManageHallArrangementStudentListService.asmx/FillExamTimeList");
    }

    /**
     * Posts entity, branch and the chosen room-category id, and fills exam_hall_no_spinner with
     * the halls returned.
     */
    private void getExamHallNoSpinnerData()
    {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Sends the room category chosen in the picker; it is null when none has been chosen.
        params.put("roomcategorymasterId",appController.getHall_arrangement_student_classroomID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray_response = new JSONObject(response).getJSONArray("HallArrangementStudentInformation");
                    if (jsonArray_response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_exam_hallno = new ArrayList<>();
                        for (int i = 1; i < jsonArray_response.length(); i++) {
                            JSONObject jsonObject_inner = jsonArray_response.getJSONObject(i);
                            ExamHallNoListPOJO get_set = new ExamHallNoListPOJO();
                            // ROOMMASTERID goes into hall_no and ROOMMASTERNAME into hall_name;
                            // the placeholder row sets only a name.
                            get_set.setHall_no(jsonObject_inner.getString("ROOMMASTERID"));
                            get_set.setHall_name(jsonObject_inner.getString("ROOMMASTERNAME"));
                            array_exam_hallno.add(get_set);
                        }
                        // Same status-then-rows handling as the exam-time loader: placeholder at
                        // index 0 so spinner positions match list indexes.
                        ExamHallNoListPOJO get_set = new ExamHallNoListPOJO();
                        get_set.setHall_name("--Select Hall No--");
                        array_exam_hallno.add(0,get_set);
                        examHallNoListAdapter = new ExamHallNoListAdapter(getActivity(),array_exam_hallno);
                        exam_hall_no_spinner.setAdapter(examHallNoListAdapter);
                    } else {
                        String message = jsonArray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse failures are only printed, so the hall spinner keeps any adapter it
                    // had before.
                    e.printStackTrace();
                }

            }
        }).execute("https://campus-services.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
    }

    /**
     * Posts entity and branch with a fixed room-category id and fills exam_class_room_spinner with
     * ROOMCATEGORYID and ROOMCATEGORYNAME pairs.
     */
    private void getRoomCategoryNameData()
    {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Sent as the fixed string "0", not taken from any selection.
        params.put("roomcategorymasterId","0");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray_response = new JSONObject(response).getJSONArray("HallArrangementStudentInformation");
                    if (jsonArray_response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_room_category = new ArrayList<>();
                        for (int i = 1; i < jsonArray_response.length(); i++) {
                            JSONObject jsonObject_inner = jsonArray_response.getJSONObject(i);
                            RoomCategoryHallPojo get_set = new RoomCategoryHallPojo();
                            get_set.setRoomCategoryID(jsonObject_inner.getString("ROOMCATEGORYID"));
                            get_set.setRoomCategoryName(jsonObject_inner.getString("ROOMCATEGORYNAME"));
                            array_room_category.add(get_set);
                        }
                        // The placeholder row has only a name. Code that reads the ID at position
                        // 0 gets whatever RoomCategoryHallPojo defaults to.
                        RoomCategoryHallPojo get_set = new RoomCategoryHallPojo();
                        get_set.setRoomCategoryName("--Select Room Category--");
                        array_room_category.add(0,get_set);
                        roomCategoryAdapter = new RoomCategoryHallSpinnerAdapter(getActivity(),array_room_category);
                        exam_class_room_spinner.setAdapter(roomCategoryAdapter);
                    } else {
                        String message = jsonArray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Errors are only logged; no toast is shown for an exception, only for a
                    // non-"200" status.
                    e.printStackTrace();
                }

            }
        }).execute("https://campus-services.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
    }

    /**
     * Needs only entity and branch. It fills exam_name_spinner with INTERNALEXAMID and EXAMNAME
     * pairs behind a "--Select Exam--" row.
     */
    private void getExamNAmeSpinnerData()
    {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray_response = new JSONObject(response).getJSONArray("HallArrangementStudentInformation");
                    if (jsonArray_response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // A new list is built on each successful call, so a repeat call replaces
                        // the rows instead of appending to them.
                        array_exam_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray_response.length(); i++) {
                            JSONObject jsonObject_inner = jsonArray_response.getJSONObject(i);
                            ExamNAmeListPOJO get_set = new ExamNAmeListPOJO();
                            get_set.setExamID(jsonObject_inner.getString("INTERNALEXAMID"));
                            get_set.setExamName(jsonObject_inner.getString("EXAMNAME"));
                            array_exam_list.add(get_set);
                        }
                        ExamNAmeListPOJO get_set = new ExamNAmeListPOJO();
                        get_set.setExamName("--Select Exam--");
                        array_exam_list.add(0,get_set);
                        examNAmeListAdapter = new ExamNAmeListAdapter(getActivity(),array_exam_list);
                        exam_name_spinner.setAdapter(examNAmeListAdapter);
                    } else {
                        String message = jsonArray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A malformed response is logged and leaves the exam spinner unchanged.
                    e.printStackTrace();
                }

            }
        }).execute("https://campus-services.example/services/ManageHallArrangementStudentListService.asmx/FillExamNameList");
    }

    /**
     * Loads academic years for the logged-in entity and branch. Unlike the other loaders, it reads
     * its rows from the "ManageOnlineExamInformation" key.
     */
    private void getAcademicYearList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {

                try {
                    JSONArray jsonArray_response = new JSONObject(response).getJSONArray("ManageOnlineExamInformation");
                    // Entry 0 carries the status; the data rows follow it
                    if (jsonArray_response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Replaced on each successful response. The listener on academic_spinner
                        // reads from this list, so the list and adapter must stay in step.
                        array_academic_spinner_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray_response.length(); i++) {
                            JSONObject jsonObject_inner = jsonArray_response.getJSONObject(i);
                            YWCAcademicSpinnerPOJO get_set = new YWCAcademicSpinnerPOJO();
                            get_set.setYwc_academic_id(jsonObject_inner.getString("ACADEMICID"));
                            get_set.setYwc_academic_name(jsonObject_inner.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(get_set);
                        }
                        YWCAcademicSpinnerPOJO get_set = new YWCAcademicSpinnerPOJO();
                        // This placeholder sits at position 0, the position the search check
                        // treats as "no academic year chosen".
                        get_set.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0,get_set);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(),array_academic_spinner_list);
                        // Setting the adapter can fire onItemSelected for position 0, which stores
                        // position 0 and leaves the saved ID and name as they were.
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        // A non-"200" status shows the server message; academic_spinner is left
                        // without new rows.
                        String message = jsonArray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-services.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");

    }


}
