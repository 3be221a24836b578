/*
 * Runs the first step of creating an exam hall arrangement, where the user chooses a room
 * category, hall, course, batch, section and exam times. Each choice is made in a separate picker
 * activity opened from a text field. Choices pass through the shared AppController: a click
 * handler first clears the selections that depend on the one being changed, tags the request with
 * "CreateHallArrangement" and starts the picker. When the fragment comes back to the front,
 * onResume copies whatever names AppController then holds into the fields. onCreateView resets all
 * of these shared selections, and AddHallArrangementData checks the fields in a fixed order before
 * moving on to AddHallArrangementFragement.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateHallArrangeBatchActivity;
import com.brireto.educationerp.Activity.CreateHallArrangeCourseActivity;
import com.brireto.educationerp.Activity.CreateHallArrangeSectionActivity;
import com.brireto.educationerp.Activity.CreateHallExamTimeActivity;
import com.brireto.educationerp.Activity.HallArrangementHallNoActivity;
import com.brireto.educationerp.Activity.HallArrangementRoomCatActivity;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Examination.CreateHAllExamTimeSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Examination.ExamHallNoListPOJO;
import com.brireto.educationerp.POJO.Student.Examination.ExamNAmeListPOJO;
import com.brireto.educationerp.POJO.Student.Examination.ExamTimeListPOJO;
import com.brireto.educationerp.POJO.Student.Examination.RoomCategoryHallPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Examination.CreateHAllExamTimeSpinnerAdapter;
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

/**
 * Fragment that collects hall-arrangement criteria; the values the user picks are kept in
 * AppController, so these fields mostly hold views and per-request working data.
 */
public class CreateHallArrangementFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Spinner references; only academic_spinner is looked up in onCreateView, while
     * section_spinner is the one getSectionSpinnerData fills.
     */
    Spinner academic_spinner,room_cat_spinner,hall_no_spinner,course_spinner,
            batch_spinner,section_spinner,exam_name_spinner;
    LinearLayout backBtn,add_hall_arrangement;
    TextView error,no_examtime_data;
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    /**
     * DYNAMICLABEL is the display word used for "section" throughout this screen, read from shared
     * preferences and placed into the section hint and its error message.
     */
    String active_acdemicID,active_academicName, DYNAMICLABEL;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    Map<String, String> params;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<CreateHAllExamTimeSpinnerPOJO> array_exam_time;
    ArrayList<ExamHallNoListPOJO> array_exam_hallno;
    ArrayList<RoomCategoryHallPojo> array_room_category;
    ArrayList<ExamNAmeListPOJO> array_exam_list;
    /**
     * ClassTIme is rebuilt in onResume as the selected exam times joined with a trailing comma
     * after each entry.
     */
    String Active_ExamID,Active_examNAme,ClassTIme;
    RecyclerView recycler_view_exam_time;
    ArrayList<String> collection_time_table_id=new ArrayList<>();
    /**
     * The list handed to AppController as the exam-time selection whenever the course, batch or
     * section picker is opened.
     */
    ArrayList<String> collection_exam_time;
    RoomCategoryHallSpinnerAdapter roomCategoryAdapter;
    CreateHAllExamTimeSpinnerAdapter createHAllExamTimeSpinnerAdapter;
    TextInputLayout txt_section_name;
    ExamNAmeListAdapter examNAmeListAdapter;
    EditText roomcategory_edittext,hall_no_ediitext,course_edittext,batch_edittext,section_edittext,exam_time_edittext;
    ArrayList<ExamTimeListPOJO> array_exam_time_list;
    ExamTimeListAdapter examTimeListAdapter;
    LinearLayout exam_time_linear;
    ExamHallNoListAdapter examHallNoListAdapter;

    /**
     * Builds the form, wires one click handler per field, and clears every shared selection so a
     * new visit starts blank instead of showing values left over from an earlier arrangement.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_hall_arrangement,container,false);
        appController=(AppController)getActivity().getApplicationContext();
        // The "EducationERP" preferences file supplies DYNAMICLABEL here and the login ids used in
        // the section request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        academic_spinner=(Spinner)view.findViewById(R.id.academic_spinner);
        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        // Going back replaces the fragment in R.id.frame with the tab layout fragment; no
        // back-stack entry is added, so this form is simply dropped.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragement = new HallArrangementTabLayoutFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();

            }
        });
        error=(TextView)view.findViewById(R.id.error);

        add_hall_arrangement=(LinearLayout)view.findViewById(R.id.add_hall_arrangement);
        // The add button only validates and navigates; nothing is sent to a server from this
        // screen.
        add_hall_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHallArrangementData();
            }
        });

        roomcategory_edittext=(EditText)view.findViewById(R.id.roomcategory_edittext);
        hall_no_ediitext=(EditText)view.findViewById(R.id.hall_no_ediitext);
        course_edittext=(EditText)view.findViewById(R.id.course_edittext);
        batch_edittext=(EditText)view.findViewById(R.id.batch_edittext);
        section_edittext=(EditText)view.findViewById(R.id.section_edittext);
        exam_time_edittext=(EditText)view.findViewById(R.id.exam_time_edittext);
        txt_section_name=(TextInputLayout)view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL +" *");
        // Fields are blanked and the shared ids nulled together, because onResume treats a null
        // name in AppController as "not chosen" and shows an empty field.
        roomcategory_edittext.setText("");
        hall_no_ediitext.setText("");
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        exam_time_edittext.setText("");
        appController.setCreate_hall_roomcatID(null);
        appController.setCreate_hall_roomcatName(null);
         // Choosing a room category again clears the stored hall number first, so a hall picked
         // under an earlier category cannot stay attached to the new one.
         roomcategory_edittext.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 appController.setHallArraRoomCategoryFlag("CreateHallArrangement");
                 appController.setCreate_hall_no_ID(null);
                 appController.setCreate_hall_no_Name(null);
                 Intent in=new Intent(getActivity(),HallArrangementRoomCatActivity.class);
                 // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                 // user leaves it, so Back from here does not reopen the picker.
                 in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                 startActivity(in);
             }
         });
        appController.setCreate_hall_no_ID(null);
        appController.setCreate_hall_no_Name(null);
        hall_no_ediitext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The "CreateHallArrangement" tag is stored in AppController before the picker
                  // starts, so the shared hall-number picker can see which screen opened it.
                  appController.setHallArrangementHallNoFLAg("CreateHallArrangement");
                Intent in=new Intent(getActivity(),HallArrangementHallNoActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        appController.setCreate_hall_courseID(null);
        appController.setCreate_hall_courseName(null);
        // Picking a course clears both batch and section and resets the exam-time selection,
        // because those choices sit below the course.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_hall_batchName(null);
                appController.setCreate_hall_batchID(null);
                appController.setCreate_hall_sectionNAme(null);
                appController.setCreate_hall_sectionID(null);
                appController.setArrangement_examTime(collection_exam_time);
                appController.setCourseHallArrangementFlag("CreateHallArrangement");
                Intent in=new Intent(getActivity(),CreateHallArrangeCourseActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        appController.setCreate_hall_batchID(null);
        appController.setCreate_hall_batchName(null);
        // Picking a batch clears only the section and resets the exam-time selection; the course
        // stays as it is.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_hall_sectionNAme(null);
                appController.setCreate_hall_sectionID(null);
                appController.setArrangement_examTime(collection_exam_time);
                appController.setBatchHallArrangementFlag("CreateHallArrangement");
                Intent in=new Intent(getActivity(),CreateHallArrangeBatchActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        appController.setCreate_hall_sectionID(null);
        appController.setCreate_hall_sectionNAme(null);
        // Section is the lowest level, so nothing else is cleared before its picker opens.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setArrangement_examTime(collection_exam_time);
                appController.setSectionHAllArrangFlag("CreateHallArrangement");
                Intent in=new Intent(getActivity(),CreateHallArrangeSectionActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });
        // Both the exam-time list and its timetable ids start out null; onResume shows an empty
        // exam-time field until the picker stores a non-empty list.
        appController.setArrangement_examTime(null);
        appController.setArrangement_timetableID(null);
        exam_time_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreateHallExamTimeFlag("CreateHallArrangement");
                Intent in=new Intent(getActivity(),CreateHallExamTimeActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        return view;
    }

    /**
     * Runs each time the fragment returns from a picker and mirrors AppController into the text
     * fields; the field text is what AddHallArrangementData later checks for emptiness.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getCreate_hall_roomcatName() != null){
            roomcategory_edittext.setText(appController.getCreate_hall_roomcatName());
        }else {
            roomcategory_edittext.setText("");
        }
        if (appController.getCreate_hall_no_Name() != null){
            hall_no_ediitext.setText(appController.getCreate_hall_no_Name());
        }else {
            hall_no_ediitext.setText("");
        }
        if (appController.getCreate_hall_courseName() != null){
            course_edittext.setText(appController.getCreate_hall_courseName());
        }else {
            course_edittext.setText("");
        }
        if (appController.getCreate_hall_batchName() != null){
            batch_edittext.setText(appController.getCreate_hall_batchName());
        }else {
            batch_edittext.setText("");
        }
        if (appController.getCreate_hall_sectionNAme() != null){
            section_edittext.setText(appController.getCreate_hall_sectionNAme());
        }else {
            section_edittext.setText("");
        }
        // The exam-time field shows a count instead of the names: a null or empty list gives a
        // blank field and resets ClassTIme.
        if (appController.getArrangement_examTime()!= null) {
            if (appController.getArrangement_examTime().size()!=0){
                ClassTIme="";
                for(int i=0;i<appController.getArrangement_examTime().size();i++){
                    ClassTIme=ClassTIme+appController.getArrangement_examTime().get(i)+",";
                }
                // split drops trailing empty strings, so the final comma adds nothing to the
                // count. For example, two entries give "a,b,", which splits to 2; if
                // getTotalClassTime() is also 2 the field reads "All Selected", otherwise "2 Exam
                // Time Selected".
                int length = ClassTIme.split(",").length;
                if (length==appController.getTotalClassTime()){
                    exam_time_edittext.setText("All Selected");
                }else {
                    exam_time_edittext.setText(String.valueOf(length)+" Exam Time Selected");
                }
            }else {
                exam_time_edittext.setText("");
                ClassTIme="";

            }
        }
        else
        {
            exam_time_edittext.setText("");
            ClassTIme="";

        }
    }
    /**
     * Checks the fields in order: room category, hall, batch, section, then exam times. The first
     * empty one wins, so only one error shows at a time. The course field is not checked here.
     * Exam time is checked against the AppController list itself instead of the field text.
     */
    private void AddHallArrangementData(){
        if (roomcategory_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Room Category");
        }else if (hall_no_ediitext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hall");
        }else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL );
        }else if (appController.getArrangement_examTime() == null || appController.getArrangement_examTime().size() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Exam Time");
        }
        else
        {
            // On success the error line is hidden and the add flag is set to "First" before
            // AddHallArrangementFragement replaces this fragment in R.id.frame.
            error.setVisibility(View.GONE);
            appController.setAddHallArrangement_flag("First");
            Fragment fragement = new AddHallArrangementFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragement);
            fragmentTransaction.commit();
        }

    }
    /**
     * Requests the section list for the chosen batch and fills section_spinner from the reply; it
     * runs asynchronously and changes nothing until the callback fires.
     */
    private void getSectionSpinnerData() {

        // An empty login parity is replaced by "N" in AppController itself, so the default also
        // holds for later requests.
        if (appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }
        params = new HashMap<String, String>();
        // Missing entity, branch and role ids are sent as "0", and a missing employee id as an
        // empty string, instead of being left out of the request.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId",active_acdemicID);
        // The batch id comes from the batch picker's stored value, so the section list follows
        // whatever batch was last chosen.
        params.put("batchId",appController.getCreate_hall_batchID());
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType",appController.getLoginUserParity());
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));

        // PostCallWSTask posts the params map and hands the raw response text to
        // onRemoteCallComplete.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try
                {
                    JSONObject resultObj = new JSONObject(result);
                    // The reply is one JSON array named GetSectionList: element 0 carries
                    // StatusCode and DisplayMessage, and elements from index 1 on are the section
                    // rows.
                    JSONArray rootArray = resultObj.getJSONArray("GetSectionList");
                    JSONObject object1 = rootArray.getJSONObject(0);
                    String StatusCode=object1.getString("StatusCode");

                    if (StatusCode.equals("200"))
                    {
                        array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                        // The loop starts at 1 to skip the status element; a 200 reply with only
                        // that element yields a spinner holding just the placeholder.
                        for (int i=1;i<rootArray.length();i++){
                            JSONObject obj=rootArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                            String SectionId=obj.getString("SECTIONID");
                            String SectionName=obj.getString("SECTIONNAME");
                            studentCertiSectionSpinnerPOJO.setSectionId(SectionId);
                            studentCertiSectionSpinnerPOJO.setSectionName(SectionName);
                            array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                        }
                        // A placeholder with a name but no id goes at position 0, so the spinner
                        // opens on "--Select Section--" and the real sections start at position 1.
                        StudentCertiSectionSpinnerPOJO studentCertificateSectionSpinnerPOJO1=new StudentCertiSectionSpinnerPOJO();
                        String SelectTxt="--Select Section--";
                        studentCertificateSectionSpinnerPOJO1.setSectionName(SelectTxt);
                        array_Section_Spinner.add(0,studentCertificateSectionSpinnerPOJO1);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(),array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);
                    }
                    else {
                        // Any status other than "200" shows the server's DisplayMessage as a toast
                        // and leaves the spinner's earlier contents as they were.
                        String DisplayMgs=object1.getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMgs,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
    }
}
