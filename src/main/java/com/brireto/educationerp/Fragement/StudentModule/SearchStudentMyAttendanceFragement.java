/*
 * Loads and shows the logged-in student's theory and practical attendance for the search dates
 * held in AppController. onCreateView binds the views and wires the back button and the two
 * collapsible section headers. It then calls getStudentAttendanceForStudent, which posts login ids
 * and filters to the attendance web service. The callback fills the two ListViews from the
 * response, or shows a "no data" label or a toast. In each returned attendance array, element 0 is
 * a status object and the subject rows start at index 1.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.StudentModule.StudentPracticalAttendancePOJO;
import com.brireto.educationerp.POJO.StudentModule.StudentTheoryAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AttendanceModule.StudentTheoryAttendanceAdapter;
import com.brireto.educationerp.adapter.StudentModule.StudentPracticalAttendanceAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchStudentMyAttendanceFragement  extends Fragment
{
    /**
     * Application-wide object, read here for the student's academic, batch, section, division and
     * student ids and the search start and end dates.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Replaced by a new map on every request, so no parameters carry over from an earlier call.
     */
    Map<String,String> params;
    LinearLayout backbtn;

    TextView no_data_theory,no_data_practical;
    ListView list_theory,list_practical;
    LinearLayout practical_main_layout,theory_main_layout,practical_sub_layout,theory_sub_layout;
    StudentPracticalAttendanceAdapter studentPracticalAttendanceAdapter;
    StudentTheoryAttendanceAdapter studentTheoryAttendanceAdapter;
    /**
     * Each list is rebuilt on every successful response, and its adapter is recreated over it,
     * rather than appending to the old rows.
     */
    ArrayList<StudentTheoryAttendancePOJO> array_theory_attendance;
    ArrayList<StudentPracticalAttendancePOJO> array_practical_attendance;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v1=inflater.inflate(R.layout.fragement_search_student_att,container,false);
        Typeface raleway_semibold_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        // Same "EducationERP" preferences file the login ids and the division and practical flags
        // are read from in getStudentAttendanceForStudent.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        backbtn = (LinearLayout)v1.findViewById(R.id.backbtn);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back swaps the whole frame container for a fresh StudentMyAttendanceFragement.
                // The transaction is not added to the back stack, so the system back key will not
                // return here.
                StudentMyAttendanceFragement studentMyAttendanceFragement = new StudentMyAttendanceFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, studentMyAttendanceFragement);
                transaction.commit();
            }
        });

        no_data_theory = (TextView)v1.findViewById(R.id.no_data_theory);
        no_data_practical = (TextView)v1.findViewById(R.id.no_data_practical);
        theory_main_layout = (LinearLayout)v1.findViewById(R.id.theory_main_layout);
        theory_sub_layout = (LinearLayout)v1.findViewById(R.id.theory_sub_layout);
        list_theory = (ListView)v1.findViewById(R.id.list_theory);
        // Lets the list take part in nested scrolling with a parent that supports it, since both
        // lists sit inside collapsible sections of one screen.
        list_theory.setNestedScrollingEnabled(true);
        practical_main_layout = (LinearLayout)v1.findViewById(R.id.practical_main_layout);
        practical_sub_layout = (LinearLayout)v1.findViewById(R.id.practical_sub_layout);
        list_practical = (ListView)v1.findViewById(R.id.list_practical);
        list_practical.setNestedScrollingEnabled(true);


        // Tapping a section header flips its body between VISIBLE and GONE. GONE also frees the
        // layout space, so the other section moves up.
        theory_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(theory_sub_layout.getVisibility()==View.VISIBLE)
                {
                    theory_sub_layout.setVisibility(View.GONE);
                }
                else
                {
                    theory_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        practical_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(practical_sub_layout.getVisibility()==View.VISIBLE)
                {
                    practical_sub_layout.setVisibility(View.GONE);
                }
                else
                {
                    practical_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The request runs asynchronously, so the view is returned first and the lists fill in
        // when onRemoteCallComplete runs.
        getStudentAttendanceForStudent();
        return v1;

    }

    /**
     * Builds the request from two sources: entity and branch ids plus feature flags come from
     * SharedPreferences, while the student-specific ids and date range come from AppController.
     * Every value is sent as a string.
     */
    private void getStudentAttendanceForStudent()

    {
        params = new HashMap<>();
        // A missing preference falls back to 0 and is sent as the text "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("studentacademicId",appController.getStudent_login_AcademicID());
        params.put("academicyearId",appController.getStudent_login_AcademicID());
        params.put("batchId",appController.getStudent_login_BatchID());
        params.put("sectionId",appController.getStudent_login_sectionID());
        params.put("divisionId",appController.getStdent_login_DivisionId());
        params.put("fromDate",appController.getSearchStudentLoginAttendnceStartDate());
        params.put("toDate",appController.getSearchStudentLoginAttendanceEndDate());
        params.put("studentId",appController.getLogin_studentID());
        // Booleans go out as "true" or "false". A missing flag defaults to false.
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("ispracticalenable",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));


        Log.e("PAram ","**********");
        // Logs the same values put into params, at error level, so they show in logcat under
        // default filters.
        Log.e("entityId ",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0))+"   branchId "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0))+
                "   studentacademicId "+appController.getStudent_login_AcademicID()+
                "   batchId "+appController.getStudent_login_BatchID()+"   sectionId "+appController.getStudent_login_sectionID()+
                "  divisionId "+appController.getStdent_login_DivisionId()+"   fromDate "+appController.getSearchStudentLoginAttendnceStartDate()+"   toDate "+appController.getSearchStudentLoginAttendanceEndDate()+
                "   studentId "+appController.getLogin_studentID()+"   allowdivision "+String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false))+
                "   ispracticalenable "+String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        //ManageStudentAttendanceService.asmx/GetStudentAttendanceForStudent
        new PostCallWSTask(getActivity(),params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String resp) throws JSONException
            {

                // Any parse problem, such as a missing key or an empty array, lands in the catch
                // below. Views already updated stay as they are, and later sections are skipped.
                try {
                    JSONObject obj = new JSONObject(resp);
                    Log.e("REsponse stu attendance",obj.toString());

                    JSONObject std_attendance_info_obj = obj.getJSONObject("StudentAttendanceInformation");
                    // Status codes are compared as strings, so the server must send "200" exactly.
                    if(std_attendance_info_obj.getString("StatusCode").equals("200"))
                    {
                        JSONArray theory_attendance_array = std_attendance_info_obj.getJSONArray("StudentTheoryAttendance");
                        // Element 0 of the array is a status object, not an attendance row.
                        JSONObject theory_status_obj = theory_attendance_array.getJSONObject(0);
                        if(theory_status_obj.getString("StatusCode").equals("200"))
                        {
                            no_data_theory.setVisibility(View.GONE);
                            list_theory.setVisibility(View.VISIBLE);
                            array_theory_attendance = new ArrayList<>();
                            // The loop starts at 1 to skip the status object. For example, an
                            // array of length 4 gives three subject rows, at i = 1, 2 and 3.
                            for(int i=1;i<theory_attendance_array.length();i++)
                            {
                                JSONObject theory_attendance_obj = theory_attendance_array.getJSONObject(i);
                                StudentTheoryAttendancePOJO studentTheoryAttendancePOJO = new StudentTheoryAttendancePOJO();
                                studentTheoryAttendancePOJO.setSubject(theory_attendance_obj.getString("Subject"));
                                studentTheoryAttendancePOJO.setTotal(theory_attendance_obj.getString("Total"));
                                studentTheoryAttendancePOJO.setPercentage(theory_attendance_obj.getString("Percentage"));
                                studentTheoryAttendancePOJO.setPresent(theory_attendance_obj.getString("Present"));
                                // The absent-or-leave count is stored under the literal key "A/L".
                                studentTheoryAttendancePOJO.setAL(theory_attendance_obj.getString("A/L"));

                                array_theory_attendance.add(studentTheoryAttendancePOJO);
                            }
                            // A new adapter is made over the freshly built list each time rather
                            // than notifying an existing one.
                            studentTheoryAttendanceAdapter = new StudentTheoryAttendanceAdapter(getActivity(), array_theory_attendance);
                            list_theory.setAdapter(studentTheoryAttendanceAdapter);

                        }
                        else
                        {
                            // When the theory status is not "200", the label replaces the list.
                            // The server message is read but not displayed.
                            no_data_theory.setVisibility(View.VISIBLE);
                            list_theory.setVisibility(View.GONE);
                            String theory_att_msg = theory_status_obj.getString("Message");
                        }


                        // The practical section is handled independently of the theory outcome. It
                        // is reached only if theory parsing did not throw.
                        JSONArray practical_attendance_array = std_attendance_info_obj.getJSONArray("StudentPracticalAttendance");
                        JSONObject practical_status_obj = practical_attendance_array.getJSONObject(0);
                        if(practical_status_obj.getString("StatusCode").equals("200"))
                        {
                            no_data_practical.setVisibility(View.GONE);
                            list_practical.setVisibility(View.VISIBLE);
                            array_practical_attendance = new ArrayList<>();
                            // Same layout as the theory array: element 0 holds the status and the
                            // rows start at index 1.
                            for(int i=1;i<practical_attendance_array.length();i++)
                            {
                                JSONObject organized_obj = practical_attendance_array.getJSONObject(i);
                                StudentPracticalAttendancePOJO studentPracticalAttendancePOJO = new StudentPracticalAttendancePOJO();

                                studentPracticalAttendancePOJO.setSubject(organized_obj.getString("Subject"));
                                studentPracticalAttendancePOJO.setTotal(organized_obj.getString("Total"));
                                studentPracticalAttendancePOJO.setPercentage(organized_obj.getString("Percentage"));
                                studentPracticalAttendancePOJO.setPresent(organized_obj.getString("Present"));
                                studentPracticalAttendancePOJO.setAL(organized_obj.getString("A/L"));

                                array_practical_attendance.add(studentPracticalAttendancePOJO);
                            }
                            studentPracticalAttendanceAdapter = new StudentPracticalAttendanceAdapter(getActivity(), array_practical_attendance);
                            list_practical.setAdapter(studentPracticalAttendanceAdapter);

                        }
                        else
                        {
                            // A non-"200" practical status shows the no-data label and hides the
                            // list. The message is read but not displayed.
                            no_data_practical.setVisibility(View.VISIBLE);
                            list_practical.setVisibility(View.GONE);
                            String theory_att_msg = practical_status_obj.getString("Message");
                        }


                    }
                    else
                    {
                        // A top-level failure shows only a toast and leaves both lists and labels
                        // as they were before the call.
                        String msg = std_attendance_info_obj.getString("Message");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

                    }

                }
                catch (Exception e)
                {
                    // Exceptions are printed and swallowed, so the user sees no error when a
                    // response cannot be parsed.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-backend.example/services/ManageStudentAttendanceService.asmx/GetStudentAttendanceForStudent");

    }
}
