/*
 * Edits the course attached to an existing year-wise course entry. onCreateView starts two
 * independent requests: one stores the current active academic year id, and the other loads the
 * course for AppController's selected course id into course_txt and copies its id and name into
 * AppController's change fields. Tapping the course field opens EditYearWiseCourseListActivity,
 * and onResume copies AppController's change_course_name back into the field. The update button
 * posts the ids held in AppController together with current_academicID, and on success it replaces
 * the frame with YearWiseCourseFragement.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.EditYearWiseCourseListActivity;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseListUpdatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditYearWiseFragement extends Fragment {

    EditText course_txt;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    TextView error,academic_year;
    ArrayList<CourseListUpdatePOJO> array_courseupdate_list;
    PostCallWSTask postcalltask;
    /**
     * Set only by the first request's success callback and sent as currentacademicid by the
     * update, so it is null until that response arrives.
     */
    String current_academicID,current_academicName;
    LinearLayout update_btn_course,backBtn;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_edit_yearwisecourse, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        course_txt=(EditText)view.findViewById(R.id.course_txt);
        academic_year=(TextView)view.findViewById(R.id.academic_year);
        // The year label comes from AppController, not from either response.
        academic_year.setText(appController.getSelectedAcademicName());
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YearWiseCourseFragement yearWiseCourseFragement = new YearWiseCourseFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, yearWiseCourseFragement);
                ft.commit();
            }
        });
        error=(TextView)view.findViewById(R.id.error);
        update_btn_course=(LinearLayout)view.findViewById(R.id.update_btn_course);
        update_btn_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateCourseApiCall();
            }
        });

        // The two requests below are started one after the other and are not chained, so their
        // callbacks may run in either order.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject yearwisecoursesInformation = new JSONObject(jsonFromNet);
                    // This response keeps its list under "ManageJobInformation", with the status
                    // in element 0 and the year in element 1.
                    JSONArray AcademicYearList_Array = yearwisecoursesInformation.getJSONArray("ManageJobInformation");
                    if(AcademicYearList_Array.getJSONObject(0).getString("StatusCode").equals("200")){
                        current_academicID=AcademicYearList_Array.getJSONObject(1).getString("ACADEMICID");
                        current_academicName=AcademicYearList_Array.getJSONObject(1).getString("ACADEMICNAME");
                    }else{
                        String displaymessage = AcademicYearList_Array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),displaymessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // Reassigning params does not change the map already handed to the first task, because
        // that task holds the earlier map object.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Selects which course to load, using the id kept in AppController.
        params.put("courseId", appController.getSelectedCourseIdEdit());
        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject yearwisecoursesInformation = new JSONObject(jsonFromNet);
                    JSONArray YearWiseCoursesInformation_Array = yearwisecoursesInformation.getJSONArray("YearWiseCoursesInformation");
                    if(YearWiseCoursesInformation_Array.getJSONObject(0).getString("StatusCode").equals("200")){
                      String  COURSEID=YearWiseCoursesInformation_Array.getJSONObject(1).getString("COURSEID");
                      String  COURSENAME=YearWiseCoursesInformation_Array.getJSONObject(1).getString("COURSENAME");
                      // Storing the loaded id means an update sends the current course unless the
                      // picker replaces it.
                      appController.setChange_course_id(COURSEID);
                      course_txt.setText(COURSENAME);
                      // The name is also stored, so onResume can restore it after the picker
                      // activity closes.
                      appController.setChange_course_name(COURSENAME);

                    }else{
                        String displaymessage = YearWiseCoursesInformation_Array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),displaymessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetCoursesById");

        course_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditYearWiseCourseListActivity.class);
                // With NO_HISTORY the picker activity is not kept in the task once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    private void UpdateCourseApiCall() {
        // The only check is for an empty field; the error text is shown and no request is sent.
        if (course_txt.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Field is required");
        } else {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The academic id, the affiliation id and the course id all come from AppController
            // rather than from this screen's responses.
            params.put("academicid", appController.getSelctedAcsdemicId());
            params.put("affCourseYrId",appController.getSelctedAffCourseId());
            params.put("courseId", appController.getChange_course_id());
            params.put("currentacademicid", current_academicID);
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject yearwisecoursesInformation = new JSONObject(jsonFromNet);
                        JSONArray YearWiseCoursesInformation_Array = yearwisecoursesInformation.getJSONArray("YearWiseCoursesInformation");
                        // On success the server message is shown and the year-wise list replaces
                        // this screen; on failure only the message is shown.
                        if(YearWiseCoursesInformation_Array.getJSONObject(0).getString("StatusCode").equals("200")){
                            String displaymessage = YearWiseCoursesInformation_Array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_LONG).show();
                            YearWiseCourseFragement yearWiseCourseFragement = new YearWiseCourseFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, yearWiseCourseFragement);
                            ft.commit();
                        }else{
                            String displaymessage = YearWiseCoursesInformation_Array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),displaymessage,Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/UpdateYearWiseCoursesData");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreateView, so any name already held in AppController
        // shows first, until the GetCoursesById response overwrites the field.
        if(appController.getChange_course_name()!=null){
            course_txt.setText(appController.getChange_course_name());
        }
    }
}
