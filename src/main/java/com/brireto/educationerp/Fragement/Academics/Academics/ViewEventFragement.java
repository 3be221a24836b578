/*
 * Displays one event from the school ERP in read-only form fields, loading its details from web
 * services and hiding the fields that do not apply to its audience. onCreateView starts two
 * independent POST calls: one fetches the active academic year and one fetches the event selected
 * earlier, whose id is read from the shared AppController. The event callback stores the course,
 * section, department and academic ids in fields and, when needed, triggers getCourseList (a
 * Volley request) and getDepartmentData, which turn those ids into display names. Each service
 * replies with an array whose element 0 carries StatusCode and DisplayMessage and whose later
 * elements carry the data.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseAcademicPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.SectionMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEventFragement extends Fragment {
    EditText department_data;
    /**
     * Active academic year from the first request; it is compared with the event's academic id so
     * the year name is shown only when the event belongs to the current year.
     */
    String current_academicID,current_academicName;

    EditText course_data;TextInputLayout wrapper_course_data;
    EditText section_data,require_data;TextInputLayout wrapper_section_data;
    TextInputLayout wrapper_require_data,wrapper_department_data;

    EditText event_name,location_name,description;
    EditText start_date_time,end_date_time,academic_year;
    /**
     * Rebuilt as a fresh map before each PostCallWSTask instead of being cleared, so a map already
     * passed to an earlier task is not changed by the next request's puts.
     */
    Map<String,String> params;

    /**
     * Filled in the event-detail callback and read afterwards by getCourseList, getDepartmentData
     * and getSectionRecyclerData, so those lookups must run only after that callback has set them.
     */
    String Selected_SectionId,Selected_SectionName,Selected_StartTime,Selected_EndTime,Selected_shareWIth,Selected_AcadmemicId,Selected_CourseId,Selected_DepartmentId;

    LinearLayout backBtn;
    SharedPreferences sharedpreferences;

    AppController appController;

    /**
     * Display date pattern from preferences, used as the target format when the event's start and
     * end times are converted.
     */
    String shared_long_date;
    TextInputLayout wrapper_academic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_view_event_management,container,false);

        // The application object carries state between fragments, such as the selected event id
        // read below and the edit-event ids written in the detail callback.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Falls back to "dd/MM/yyyy" when no display-date preference has been stored.
        shared_long_date = String.valueOf(sharedpreferences.getString(getString(R.string.long_display_date), "dd/MM/yyyy"));

        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface roboRaleway_Semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface roboRaleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Read once here and applied as the section field's hint at the end of onCreateView.
        final String dynamicLabel = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the frame container back to the event list; nothing is added to the back
                // stack, so this view is simply replaced.
                EventManagementFragement Fragm = new EventManagementFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame, Fragm);
                ft.commit();
            }
        });

        Log.e("Event View "," *** ");

        //..............WRAPPERS USE DATA.............................
        wrapper_require_data = (TextInputLayout) view.findViewById(R.id.wrapper_require_data);
        wrapper_course_data = (TextInputLayout) view.findViewById(R.id.wrapper_course_data);
        wrapper_section_data = (TextInputLayout) view.findViewById(R.id.wrapper_section_data);
        wrapper_department_data= (TextInputLayout) view.findViewById(R.id.wrapper_department_data);

        //..............VIEW USE DATA.............................
        event_name = (EditText) view.findViewById(R.id.event_name);
        location_name = (EditText) view.findViewById(R.id.location_name);
        start_date_time =  (EditText) view.findViewById(R.id.start_date_time);
        end_date_time =  (EditText) view.findViewById(R.id.end_date_time);

        academic_year =  (EditText) view.findViewById(R.id.academic_year);
        require_data =  (EditText) view.findViewById(R.id.require_data);
        section_data =  (EditText) view.findViewById(R.id.section_data);
        department_data = (EditText) view.findViewById(R.id.department_data);

        wrapper_academic = (TextInputLayout) view.findViewById(R.id.wrapper_academic);


        event_name.setTypeface(roboRaleway_Regular);
        location_name.setTypeface(roboRaleway_Regular);
        start_date_time.setTypeface(roboRaleway_Regular);
        end_date_time.setTypeface(roboRaleway_Regular);
        academic_year.setTypeface(roboRaleway_Regular);
        require_data.setTypeface(roboRaleway_Regular);
        section_data.setTypeface(roboRaleway_Regular);
        department_data.setTypeface(roboRaleway_Regular);

        course_data = (EditText) view.findViewById(R.id.course_data);
        course_data.setTypeface(roboRaleway_Semibold);

        description = (EditText)view.findViewById(R.id.description);
        description.setTypeface(roboRaleway_Regular);

        // Entity and branch ids default to 0 when the login keys are missing from preferences.
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    // Element 0 holds the status, and element 1 holds the active year's ACADEMICID
                    // and ACADEMICNAME.
                    JSONArray jsonArray = jsonRootObject.getJSONArray("ManageJobInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String Status = jsonObject.getString("StatusCode");

                    if (Status.equals("200")) {

                        // The event-detail request may answer before or after this one, so both
                        // callbacks compare the two academic ids; whichever finishes second fills
                        // the year field once both values are known.
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        if(current_academicID.equals(Selected_AcadmemicId)){
                            academic_year.setText(current_academicName);
                        }

                    } else {
                        String message = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception je) {
                    je.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // The four audience labels an event can be shared with; SHAREWITHNAME from the server is
        // matched against these exactly.
        final List required_items = new ArrayList();
        required_items.add("All");
        required_items.add("Employee");
        required_items.add("Student");
        required_items.add("Parent");

        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The event id was stored in AppController by the screen that opened this fragment.
        params.put("eventId", appController.getSelected_EventId());

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("eventId", appController.getSelected_EventId());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    Log.e("Response ",jsonRootObject.toString());
                    JSONArray jsonArray = jsonRootObject.getJSONArray("EventInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String status = jsonObject.getString("StatusCode");

                    if (status.equals("200")) {

                        // Every detail value comes from element 1 of the EventInformation array.
                        String EVENTTITLE = jsonArray.getJSONObject(1).getString("TITLE");
                        String EVENTLOCATION = jsonArray.getJSONObject(1).getString("LOCATION");
                        Selected_StartTime = jsonArray.getJSONObject(1).getString("DISPLYSTARTDATE");
                        Selected_EndTime = jsonArray.getJSONObject(1).getString("DISPLYENDDATE");
                        String EVENTDESCRIPTION = jsonArray.getJSONObject(1).getString("DESCRIPTION");
                        Selected_AcadmemicId = jsonArray.getJSONObject(1).getString("ACADAMICID");
                        Selected_CourseId = jsonArray.getJSONObject(1).getString("COURSEID");
                        Selected_SectionId = jsonArray.getJSONObject(1).getString("SECTIONID");
                        Selected_DepartmentId = jsonArray.getJSONObject(1).getString("DEPARTMENTID");
                        Selected_SectionName = jsonArray.getJSONObject(1).getString("SECTIONNAME");
                        Selected_shareWIth =jsonArray.getJSONObject(1).getString("SHAREWITHNAME") ;

                        // Stored so that the later academic-year comparison and the section lookup
                        // can read them from AppController.
                        appController.setEditEventAcademicId(Selected_AcadmemicId);
                        appController.setEditEventDepartmentId(Selected_DepartmentId);

                        //..............VIEW USE DATA.............................
                        event_name.setText(EVENTTITLE);
                        location_name.setText(EVENTLOCATION);
                        // Times arrive in the "dd-MM-yyyy hh:mm a" pattern and are passed to
                        // ConvertDate together with the stored display pattern.
                        start_date_time.setText(appController.ConvertDate(Selected_StartTime, "dd-MM-yyyy hh:mm a", shared_long_date));
                        end_date_time.setText(appController.ConvertDate(Selected_EndTime,"dd-MM-yyyy hh:mm a",shared_long_date));
                        description.setText(EVENTDESCRIPTION);

                        // Sets the audience field only on an exact match, so a SHAREWITHNAME
                        // outside the four labels leaves the field empty.
                        for(int i=0;i<required_items.size();i++){
                            if(Selected_shareWIth.equals(required_items.get(i))){
                                require_data.setText(String.valueOf(required_items.get(i)));
                            }
                        }

                        // Android's org.json getString returns the text "null" for a JSON null, so
                        // absent ids are tested against that string rather than against Java null.
                        if(Selected_AcadmemicId.equals("null")){
                            wrapper_academic.setVisibility(View.GONE);
                        }

                        // The course names need a second request; with no course id the course
                        // field is hidden.
                        if(!Selected_CourseId.equals("null")){
                            getCourseList();
                        }else{
                            wrapper_course_data.setVisibility(View.GONE);
                        }

                        if(!Selected_SectionId.equals("null")){
                            section_data.setText(Selected_SectionName);
                        }else{
                            wrapper_section_data.setVisibility(View.GONE);
                        }

                       if(Selected_DepartmentId.equals("null")){
                            wrapper_department_data.setVisibility(View.GONE);
                        }


                        // Runs after the per-id checks above and overrides them, so for "Employee"
                        // the course and department fields become visible even if their ids were
                        // "null".
                        if(Selected_shareWIth.equals("All")){
                            wrapper_academic.setVisibility(View.GONE);
                            wrapper_course_data.setVisibility(View.GONE);
                            wrapper_section_data.setVisibility(View.GONE);
                            wrapper_department_data.setVisibility(View.GONE);
                        } else if(Selected_shareWIth.equals("Employee")){
                            wrapper_academic.setVisibility(View.GONE);
                            wrapper_course_data.setVisibility(View.VISIBLE);
                            wrapper_department_data.setVisibility(View.VISIBLE);
                            wrapper_section_data.setVisibility(View.GONE);
                            // Only the Employee audience resolves a department name; for the other
                            // audiences the department field stays hidden.
                            getDepartmentData();
                            appController.setEdit_EventCourseCallFlag("Employee");
                        }else if(Selected_shareWIth.equals("Student")){
                            wrapper_academic.setVisibility(View.VISIBLE);
                            wrapper_course_data.setVisibility(View.VISIBLE);
                            wrapper_section_data.setVisibility(View.VISIBLE);
                            wrapper_department_data.setVisibility(View.GONE);
                            appController.setEdit_EventCourseCallFlag("Student");
                        }else if(Selected_shareWIth.equals("Parent")){
                            wrapper_academic.setVisibility(View.VISIBLE);
                            wrapper_course_data.setVisibility(View.VISIBLE);
                            wrapper_section_data.setVisibility(View.VISIBLE);
                            wrapper_department_data.setVisibility(View.GONE);
                            appController.setEdit_EventCourseCallFlag("Student");
                        }

                        // Reads the academic id stored just above; if the active-year response has
                        // not arrived yet, current_academicID is still null, equals returns false,
                        // and the active-year callback fills the field instead.
                        if(appController.getEditEventAcademicId().equals(current_academicID)){
                            academic_year.setText(current_academicName);
                        }

                        // Records the audience label in AppController.
                        appController.setEditEventRequireSpinnerId(Selected_shareWIth);

                    } else {
                        // On a non-200 status, element 0's DisplayMessage is shown as a toast.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception je) {
                    je.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageEventService.asmx/GetEventDetailById");



        wrapper_section_data.setHint(dynamicLabel);

        return view;
    }


    /**
     * Fetches the section list for the event's academic year and courses, then shows the names of
     * the sections whose ids are in Selected_SectionId, one per line.
     */
    private void getSectionRecyclerData() {

        String finalCourseId = "";
        // Drops the last character of the course id list, so for example "3,5," is sent as "3,5";
        // the list must not be empty here.
        finalCourseId = Selected_CourseId.substring(0, Selected_CourseId.length() - 1);

        // A blank parity defaults to "N" and is saved back into AppController, so later reads see
        // the same value.
        if(appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getEditEventAcademicId());
        params.put("courseIdList", finalCourseId);
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException{

                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("BatchList");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String Status = jsonObject.getString("StatusCode");

                    String batch_name;

                    if (Status.equals("200")) {

                        // An empty section id list hides the section field instead of matching
                        // names.
                        if(!Selected_SectionId.equals("")) {


                            Selected_SectionId.trim();
                            String SelectedTeachers[] = Selected_SectionId.split(",");

                            batch_name = "";
                            // Rows start at index 1 because index 0 is the status entry; each row
                            // whose SECTIONID is in the comma-split selection appends its name
                            // plus a newline.
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jobj = jsonArray.getJSONObject(i);
                                SectionMultiSelectPOJO dto = new SectionMultiSelectPOJO();

                                String batch_id = jobj.getString("SECTIONID");
                                String batchName = jobj.getString("SECTIONNAME");

                                for (int j = 0; j < SelectedTeachers.length; j++) {
                                    if (SelectedTeachers[j].equals(batch_id)) {
                                        batch_name = batch_name + batchName + "\n";
                                    }
                                }
                                // Strips the trailing newline so the field ends with the last
                                // name, for example "A\nB\n" becomes "A\nB".
                                if (batch_name.endsWith("\n")) {
                                    batch_name = batch_name.substring(0, batch_name.length() - 1);
                                }
                                section_data.setText(batch_name);
                            }

                        }else{
                            wrapper_section_data.setVisibility(View.GONE);
                        }
                    } else {
                        wrapper_section_data.setVisibility(View.GONE);
                    }

                } catch (Exception je) {
                    je.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageEventService.asmx/GetBatchList");

    }


    private void getCourseList() {
        // Resolves the event's comma-separated course ids to names through a Volley POST whose
        // form fields come from getParams below; the response is handled on Volley's callback.
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://erp-services.example/services/CoursesService.asmx/GetCoursesList", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("CoursesInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String Status = jsonObject.getString("StatusCode");
                    String course_name;

                    if (Status.equals("200")) {

                        course_name ="";
                        // With an empty course id list the course field is hidden instead of
                        // filled.
                        if(!Selected_CourseId.equals("")) {

                           for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                               // For example, Selected_CourseId "3,7" against rows 3 Maths, 5 Art
                               // and 7 Physics builds "Maths\nPhysics\n", trimmed below to
                               // "Maths\nPhysics".
                               String[] SelectedCourseId = Selected_CourseId.split(",");

                                String course_id = null;
                                CourseAcademicPOJO dto = new CourseAcademicPOJO();

                                course_id = jobj.getString("COURSEID");
                                String courseName = jobj.getString("COURSENAME");

                                for (int j = 0; j < SelectedCourseId.length; j++) {
                                    if (SelectedCourseId[j].equals(course_id)) {
                                        course_name = course_name + jobj.getString("COURSENAME") + "\n";
                                    }
                                }

                            }
                            if (course_name.endsWith("\n")) {
                                course_name = course_name.substring(0, course_name.length() - 1);
                            }


                            course_data.setText(course_name);
                        }else{
                            wrapper_course_data.setVisibility(View.GONE);
                        }

                      } else {
                          // A non-200 status hides the course field and toasts the server's
                          // DisplayMessage.
                          wrapper_course_data.setVisibility(View.GONE);
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception je) {
                    je.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Connectivity failures get a fixed message; any other Volley error shows its own
                // message text.
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", Selected_CourseId);
                params.put("displayLength", "30");
                params.put("searchkey", "");
                return params;
            }
        };
         // Queued on the application-wide Volley queue.
         AppController.getInstance().addToRequestQueue(strReq);
    }


    /**
     * Loads every department for the entity and branch and writes the name whose DEPARTMENTID
     * equals the event's department id into the department field.
     */
    public void getDepartmentData() {

        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeDocumentInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String Status = jsonObject.getString("StatusCode");

                    if (Status.equals("200")) {

                        // Rows start at index 1 after the status entry; if no row matches, the
                        // field stays empty, and if several match, the last one wins.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jobj = jsonArray.getJSONObject(i);
                            EmployeeDepartmentPOJO dto = new EmployeeDepartmentPOJO();

                            String department_id = jobj.getString("DEPARTMENTID");
                            if (department_id.equals(Selected_DepartmentId)) {
                                department_data.setText(jobj.getString("DEPARTMENTNAME"));
                            }
                        }

                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception je) {
                    je.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDepartmentList");
    }


}
