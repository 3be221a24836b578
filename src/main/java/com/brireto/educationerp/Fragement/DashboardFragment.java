/*
 * Builds a dashboard screen with a scrolling message of the day, birthday, task and course lists,
 * staff and student totals, and a tabbed notice area whose tabs swap child fragments into one
 * container. onCreateView uses the stored role id to pick which tabs and cards are visible, then
 * sends one POST whose JSON reply fills every section. For the parent role it also loads the
 * parent's children. Choosing a child saves that child's ids to shared preferences and
 * AppController, then fetches its details. Most replies carry a status object at array index 0,
 * where "200" means success, with any data rows from index 1.
 */
package com.brireto.educationerp.Fragement;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Dashboard.EmployeeNoticeFragement;
import com.brireto.educationerp.Fragement.Dashboard.GeneralNoticeFragement;
import com.brireto.educationerp.Fragement.Dashboard.ParentNoticeFragement;
import com.brireto.educationerp.Fragement.Dashboard.StudentNoticeFragement;
import com.brireto.educationerp.POJO.Academics.ChildrenSpinnerPOJO;
import com.brireto.educationerp.POJO.Dashboard.DashboardBirthdayPOJO;
import com.brireto.educationerp.POJO.Dashboard.DashboardTaskPOJO;
import com.brireto.educationerp.POJO.Dashboard.DashoboardCourseWisePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Dashboard.DashboardBirthdayMainAdapter;
import com.brireto.educationerp.adapter.Dashboard.DashboardCourseListAdapter;
import com.brireto.educationerp.adapter.Dashboard.DashboardTaskAdapter;
import com.brireto.educationerp.adapter.ParentModule.ChildrenSpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the inflated views, the lists behind each ListView adapter and the last request map as
 * fields, because the request callbacks reach the screen only through these fields.
 */
public class DashboardFragment extends Fragment {

    CardView card_birthday,card_todayTask;
    FontAwesomeTextview task_no_data,message_ofDay,birthday_no_data;
    SharedPreferences sharedpreferences;
    TextView total_employee,total_students;
    ListView list_birthday,list_today_task,list_courses_available;
    ArrayList<DashboardTaskPOJO> array_task_list;
    ArrayList<DashboardBirthdayPOJO> array_dashboard_birthday;
    DashboardTaskAdapter dashboardTaskAdapter;
    DashboardBirthdayMainAdapter dashboardBirthdayMainAdapter;
    ArrayList<DashoboardCourseWisePOJO> array_course_list;
    DashboardCourseListAdapter dashboardCourseListAdapter;
    /**
     * role_id holds the login role as a decimal string, "0" when nothing is stored.
     * Selected_spinner_studentID is assigned only on the multi-child parent path, and it is read
     * only when the child list has two or more entries.
     */
    String role_id,selected_studentID,Selected_spinner_studentID;
    ProgressDialog mprogress;
    Spinner parent_student_spinner;
    /**
     * Each request method assigns a new map here instead of clearing the old one, so building a
     * later request never alters the map already given to an earlier PostCallWSTask.
     */
    Map<String, String> params;
    /**
     * Filled from the child-list reply. The spinner listener indexes into it by position, so it
     * must be the same list that backs the spinner's current adapter.
     */
    ArrayList<ChildrenSpinnerPOJO> array_children_list;
    ChildrenSpinnerAdapter childrenSpinnerAdapter;
    AppController appController;
    TextView student_notice,employee_notice,parent_notice ;
    private ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * childCount is the parent's child count as text, taken from AppController. oneStudentID
     * tracks the child most recently chosen, whether picked automatically for a single child or
     * taken from the spinner.
     */
    String childCount,oneStudentID;
    TextView marque,general_notice;

    /**
     * The framework recreates fragments through this no-argument constructor after configuration
     * changes or process restore, so any start-up data must come from arguments or stored state
     * rather than constructor parameters.
     */
    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The NewApi suppression covers setNestedScrollingEnabled on the three lists, a ListView call
     * that first appeared in API level 21.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself. Passing the container still lets the root's layout parameters
        // resolve against it.
        final View dashboardLayout = inflater.inflate(R.layout.fragement_dashboard, container, false);


        // The two Raleway faces are loaded once per view creation and shared by every heading,
        // notice tab and the marquee below.
        Typeface font_raleway_semiBold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface font_raleway_regular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        TextView t1 = (TextView)dashboardLayout.findViewById(R.id.t1);
        TextView t2 = (TextView)dashboardLayout.findViewById(R.id.t2);
        TextView t3 = (TextView)dashboardLayout.findViewById(R.id.t3);
        TextView t4 = (TextView)dashboardLayout.findViewById(R.id.t4);
        t1.setTypeface(font_raleway_semiBold);
        t2.setTypeface(font_raleway_semiBold);
        t3.setTypeface(font_raleway_semiBold);
        t4.setTypeface(font_raleway_semiBold);

        // Entity, branch, user and role ids are read from the private "EducationERP" preferences
        // by integer keys. A key that was never stored reads as 0, so that value turns into "0" in
        // every request built below.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Casts the application object to AppController, which carries cross-screen state such as
        // the parent's child count and the chosen student's ids. The cast throws
        // ClassCastException unless the application class is AppController.
        appController = (AppController)getActivity().getApplicationContext();

        // Message of day icon uses the FontAwesome font
        message_ofDay=(FontAwesomeTextview)dashboardLayout.findViewById(R.id.message_ofDay);
        Typeface font_awesome = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(),"fonts/fontawesome-webfont.ttf");
        message_ofDay.setTypeface(font_awesome);
        card_birthday = (CardView)dashboardLayout.findViewById(R.id.card_birthday);
        card_todayTask = (CardView)dashboardLayout.findViewById(R.id.card_todayTask);
        total_students = (TextView)dashboardLayout.findViewById(R.id.total_students);
        list_birthday = (ListView)dashboardLayout.findViewById(R.id.list_birthday);
        list_birthday.setNestedScrollingEnabled(true);
        list_today_task = (ListView)dashboardLayout.findViewById(R.id.list_today_task);
        list_today_task.setNestedScrollingEnabled(true);
        list_courses_available = (ListView)dashboardLayout.findViewById(R.id.list_courses_available);
        list_courses_available.setNestedScrollingEnabled(true);
        total_employee = (TextView)dashboardLayout.findViewById(R.id.total_employee);
        total_students = (TextView)dashboardLayout.findViewById(R.id.total_students);
        task_no_data = (FontAwesomeTextview)dashboardLayout.findViewById(R.id.task_no_data);
        birthday_no_data = (FontAwesomeTextview)dashboardLayout.findViewById(R.id.birthday_no_data);
        marque = (TextView)dashboardLayout.findViewById(R.id.MarqueeText);
        // A TextView with marquee ellipsizing scrolls only while it is selected or focused.
        // Selecting it here starts the message-of-day scroll without taking focus.
        marque.setSelected(true);
        marque.setTypeface(font_raleway_regular);
        // Notice layout change
        general_notice = (TextView)dashboardLayout.findViewById(R.id.general_notice);
        // The general tab starts highlighted with the same grey the click handlers use, matching
        // GeneralNoticeFragement being loaded into the notice frame further down.
        general_notice.setVisibility(View.VISIBLE);
        general_notice.setBackgroundColor(Color.parseColor("#d0d0d0"));
        general_notice.setTypeface(font_raleway_regular);

        TextView course_name = (TextView)dashboardLayout.findViewById(R.id.course_name);
        TextView no_student = (TextView)dashboardLayout.findViewById(R.id.no_student);
        course_name.setTypeface(font_raleway_semiBold);
        no_student.setTypeface(font_raleway_semiBold);

        student_notice = (TextView)dashboardLayout.findViewById(R.id.student_notice);
        employee_notice = (TextView)dashboardLayout.findViewById(R.id.employee_notice);
        parent_notice = (TextView)dashboardLayout.findViewById(R.id.parent_notice);
        employee_notice.setTypeface(font_raleway_regular);
        parent_notice.setTypeface(font_raleway_regular);
        student_notice.setTypeface(font_raleway_regular);
        parent_student_spinner=(Spinner)dashboardLayout.findViewById(R.id.parent_student_spinner);
        // Check Role_id for dashboard notice
        role_id = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0));
        if(role_id.equals("2")){ // Admin
            student_notice.setVisibility(View.VISIBLE);
            employee_notice.setVisibility(View.VISIBLE);
            parent_notice.setVisibility(View.VISIBLE);
        }else

        if(role_id.equals("3")){// Faculty
            student_notice.setVisibility(View.GONE);
            employee_notice.setVisibility(View.VISIBLE);
            parent_notice.setVisibility(View.GONE);
        } else
        if(role_id.equals("4")){  // Student
            student_notice.setVisibility(View.VISIBLE);
            employee_notice.setVisibility(View.GONE);
            parent_notice.setVisibility(View.GONE);
        }else
        if(role_id.equals("5")){ // Parent
            parent_notice.setVisibility(View.VISIBLE);
            student_notice.setVisibility(View.GONE);
            employee_notice.setVisibility(View.GONE);
            // Parents never see the birthday and task cards, although getAllDashboardData still
            // fills the lists inside them.
            card_birthday.setVisibility(View.GONE);
            card_todayTask.setVisibility(View.GONE);

            // The count arrives as text. The literal "null" and the empty string both mean no
            // count, and they skip the child-list request entirely. Any other value must be a
            // decimal integer, since parseInt throws NumberFormatException otherwise and that
            // exception would leave onCreateView.
            childCount = appController.getParentLoginChildCount();
            if(!(childCount.equals("null") || childCount.equals(""))) {
                int count = Integer.parseInt(childCount);
                // With a count of 1 the spinner stays hidden and StudentListSpinner picks the only
                // child itself. With 2 or more the spinner is shown, and the previously chosen
                // child id is read back so the spinner can return to it. A count of 0 or below
                // takes neither branch but still requests the list.
                if (count == 1){
                    parent_student_spinner.setVisibility(View.GONE);
                    appController.setFlagMultiChild("Single");
                }else if (count >= 2){
                    parent_student_spinner.setVisibility(View.VISIBLE);
                    appController.setFlagMultiChild("Multi");
                    Selected_spinner_studentID = appController.getParent_dashboard_selected_studentID();
                }
                // Runs only after the flag and the remembered selection are set, because the reply
                // handler reads Selected_spinner_studentID.
                StudentListSpinner();
            }
        }

        // Load Default Fragement In Beginning
        GeneralNoticeFragement fragement = new GeneralNoticeFragement();
        // getChildFragmentManager nests the notice fragments under this fragment, so they are
        // created, saved and destroyed with it. replace removes whatever fragment frame_notice
        // already holds before adding the new one.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.frame_notice,fragement);
        ft.commit();

        // Onclick General Notice
        general_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one tab carries the #d0d0d0 highlight at a time. The clicked tab is
                // painted, and setBackgroundResource(0) strips any background from the other
                // three, including one the layout may have set.
                general_notice.setBackgroundColor(Color.parseColor("#d0d0d0"));
                student_notice.setBackgroundResource(0);
                employee_notice.setBackgroundResource(0);
                parent_notice.setBackgroundResource(0);
                // Pass fragement
                GeneralNoticeFragement fragement = new GeneralNoticeFragement();
                // A new GeneralNoticeFragement is built on every click, so tapping the active tab
                // again still replaces it and reloads its content from scratch.
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.frame_notice,fragement);
                ft.commit();

            }
        });
        // Onclick Employee Notice
        employee_notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same highlight-then-replace sequence as the general tab, here
                        // showing EmployeeNoticeFragement. The tab can only be tapped where the
                        // role check above, or the layout default, left it visible.
                        employee_notice.setBackgroundColor(Color.parseColor("#d0d0d0"));
                        general_notice.setBackgroundResource(0);
                        student_notice.setBackgroundResource(0);
                        parent_notice.setBackgroundResource(0);
                        // Pass fragement
                        EmployeeNoticeFragement fragement = new EmployeeNoticeFragement();
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_notice,fragement);
                        ft.commit();
                    }
                });
        // Onclick Parent Notice
        parent_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the parent tab and swaps in ParentNoticeFragement. For role 5 this is
                // the only role tab left visible by the check above.
                parent_notice.setBackgroundColor(Color.parseColor("#d0d0d0"));
                general_notice.setBackgroundResource(0);
                student_notice.setBackgroundResource(0);
                employee_notice.setBackgroundResource(0);
                // Pass fragement
                ParentNoticeFragement fragement = new ParentNoticeFragement();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.frame_notice,fragement);
                ft.commit();
            }
        });
        // Onclick Student Notice
        student_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                general_notice.setBackgroundResource(0);
                // The background calls run in a different order here than in the other handlers,
                // but the end state is the same: only the student tab is grey before
                // StudentNoticeFragement replaces the frame.
                student_notice.setBackgroundColor(Color.parseColor("#d0d0d0"));
                employee_notice.setBackgroundResource(0);
                parent_notice.setBackgroundResource(0);
                // Pass fragement
                StudentNoticeFragement fragement = new StudentNoticeFragement();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.frame_notice,fragement);
                ft.commit();
            }
        });
        // get List of All Data at At Time
        getAllDashboardData();

        return dashboardLayout;
    }

    // Get All Dashboard Data
    private void getAllDashboardData() {
        Log.e("In ","getAllDashboardData ");
        // The body carries entity, branch and role ids plus the user id. All of them are re-read
        // from preferences at call time, so the values in force then are the ones sent.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        // Pass Section Id According to Role Id
        if(String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2") ||
          String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("3")||
          String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("5")||
          String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("15002"))
        {
            params.put("sectionId", "0");
        } else
        if(String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("4"))
        {
            // Student passes own section id
            params.put("sectionId", appController.getStudent_login_sectionID());
        }

        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        // PostCallWSTask posts these params and passes the raw reply text to onRemoteCallComplete.
        // The handler below parses that text and writes into this fragment's views and list
        // fields.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Unlike the single-purpose endpoints further down, this reply's
                    // DashBoardInformation is a JSON object. Its own StatusCode gates everything,
                    // and each section is a separate array inside it.
                    JSONObject loginObj = new JSONObject(jsonFromNet);
                    JSONObject DashboardInformation = loginObj.getJSONObject("DashBoardInformation");
                    String StatusCode_getFeesCollectDtls = DashboardInformation.getString("StatusCode");
                    if (StatusCode_getFeesCollectDtls.equals("200")) {
                        // Sections are read in a fixed order: message of day, birthdays, tasks,
                        // counts, then courses. A missing key or an empty array throws inside this
                        // try block, so every section after the failing one keeps its previous
                        // contents.
                        JSONArray MesageOfDay = DashboardInformation.getJSONArray("MesageOfDay");
                        String StatusCode = MesageOfDay.getJSONObject(0).getString("StatusCode");
                        // A non-200 message status leaves the marquee text unchanged. The message
                        // read in the else branch is not shown anywhere.
                        if (StatusCode.equals("200")) {
                            String DisplayMessage = MesageOfDay.getJSONObject(0).getString("DisplayMessage");
                            marque.setText(DisplayMessage);
                        } else {
                            String DisplayMessage = MesageOfDay.getJSONObject(0).getString("DisplayMessage");
                        }


                        // Parsing of Birthday List
                        JSONArray BirthDayList = DashboardInformation.getJSONArray("BirthDayList");
                        // Birthday rows begin at index 1 because index 0 holds only the status.
                        // With a length of 4 the loop reads rows 1, 2 and 3, giving three entries.
                        // A length of 1 yields an empty list, which is still bound to a new
                        // adapter.
                        String StatusCodeBirthDayList = BirthDayList.getJSONObject(0).getString("StatusCode");
                        if(StatusCodeBirthDayList.equals("200")){
                            birthday_no_data.setVisibility(View.GONE);
                            list_birthday.setVisibility(View.VISIBLE);
                            // A fresh list and adapter are built on each successful reply, so rows
                            // from an earlier load are never mixed with new ones.
                            array_dashboard_birthday = new ArrayList<>();

                            for(int i=1;i<BirthDayList.length();i++){
                                JSONObject obj = BirthDayList.getJSONObject(i);
                                DashboardBirthdayPOJO pojo = new DashboardBirthdayPOJO();

                                // The designation comes from the DSNAME key in this combined
                                // reply, while getBirthdayList reads DESIGNATIONNAME from its own
                                // endpoint. JSON key lookup is case- and spelling-exact.
                                String designationname = obj.getString("DSNAME");
                                String fullname = obj.getString("FULLNAME");
                                String birthdate = obj.getString("DISPLAYDOB");

                                pojo.setDesignationName(designationname);
                                pojo.setFullname(fullname);
                                pojo.setBirthdate(birthdate);
                                array_dashboard_birthday.add(pojo);
                            }

                            // Bind to Parent Adapter
                            dashboardBirthdayMainAdapter = new DashboardBirthdayMainAdapter(getActivity(),array_dashboard_birthday);
                            list_birthday.setAdapter(dashboardBirthdayMainAdapter);

                        }else{
                            // Any non-200 birthday status shows the placeholder and hides the
                            // list. The server message is read but not displayed.
                            String displayMessage = BirthDayList.getJSONObject(0).getString("Message");
                            birthday_no_data.setVisibility(View.VISIBLE);
                            list_birthday.setVisibility(View.GONE);
                        }

                        // Parsing of Task List
                        JSONArray TaskListData = DashboardInformation.getJSONArray("TaskListData");
                        // Task rows follow the same header-then-rows layout, each carrying id,
                        // title, status and description as strings.
                        String StatusCodeTaskListData = TaskListData.getJSONObject(0).getString("StatusCode");
                        if(StatusCodeTaskListData.equals("200")){
                            task_no_data.setVisibility(View.GONE);
                            list_today_task.setVisibility(View.VISIBLE);
                            array_task_list = new ArrayList<>();

                            for(int i=1;i<TaskListData.length();i++){
                                JSONObject obj = TaskListData.getJSONObject(i);
                                DashboardTaskPOJO pojo = new DashboardTaskPOJO();

                                String taskID = obj.getString("TASKID");
                                String taskTitle = obj.getString("TASKTITLE");
                                String taskStatus = obj.getString("TASKSTATUS");
                                String taskDesc = obj.getString("TASKDESC");

                                pojo.setTaskID(taskID);
                                pojo.setTaskTitle(taskTitle);
                                pojo.setTaskStatus(taskStatus);
                                pojo.setTaskDesc(taskDesc);

                                array_task_list.add(pojo);
                            }

                            // Bind to Parent Adapter
                            dashboardTaskAdapter = new DashboardTaskAdapter(getActivity(),array_task_list);
                            list_today_task.setAdapter(dashboardTaskAdapter);

                        }else{
                            String displayMessage = TaskListData.getJSONObject(0).getString("Message");
                            // Only the exact text "No data available in table" switches to the
                            // placeholder. Any other failure message is toasted, and the list and
                            // placeholder keep their current visibility.
                            if(displayMessage.equals("No data available in table")){
                                task_no_data.setVisibility(View.VISIBLE);
                                list_today_task.setVisibility(View.GONE);
                            }else{
                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        }

                        // Parse of Total Employee & Student
                        JSONArray EmployeeStudentCount = DashboardInformation.getJSONArray("EmployeeStudentCount");
                        // Both totals sit in the header object at index 0 rather than in separate
                        // rows, and they are shown exactly as the server sends them. A non-200
                        // status shows "0" for both.
                        String StatusCodeEmployeeStudentCount = EmployeeStudentCount.getJSONObject(0).getString("StatusCode");
                        if(StatusCodeEmployeeStudentCount.equals("200")){
                            String EmployeeData = EmployeeStudentCount.getJSONObject(0).getString("EmployeeData");
                            total_employee.setText(EmployeeData);
                            String StudentData = EmployeeStudentCount.getJSONObject(0).getString("StudentData");
                            total_students.setText(StudentData);
                        }else{
                            String displayMessage = EmployeeStudentCount.getJSONObject(0).getString("DisplayMessage");
                            total_employee.setText("0");
                            total_students.setText("0");
                        }

                        // Parse Get Courses Availables
                        JSONArray CourseList = DashboardInformation.getJSONArray("CourseList");
                        // Course rows carry COURSENAME and STUDENTCNT. On a non-200 status the
                        // message is toasted and the list keeps any adapter it already had.
                        String StatusCodeCourseList = CourseList.getJSONObject(0).getString("StatusCode");
                        if(StatusCodeCourseList.equals("200")){
                            array_course_list = new ArrayList<>();

                            for(int i=1;i<CourseList.length();i++){
                                JSONObject obj = CourseList.getJSONObject(i);
                                DashoboardCourseWisePOJO pojo = new DashoboardCourseWisePOJO();
                                String CourseName = obj.getString("COURSENAME");
                                String NoOfCount = obj.getString("STUDENTCNT");
                                pojo.setCourseName(CourseName);
                                pojo.setNoOfCount(NoOfCount);
                                array_course_list.add(pojo);
                            }
                            // Bind to Parent Adapter
                            dashboardCourseListAdapter = new DashboardCourseListAdapter(getActivity(),array_course_list);
                            list_courses_available.setAdapter(dashboardCourseListAdapter);

                        }else{
                            String displayMessage = CourseList.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // An outer status other than "200" skips every section and only toasts the
                        // top-level DisplayMessage.
                        String displayMessage = DashboardInformation.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception, including a JSONException from a missing key, ends up here.
                    // Only its stack trace is printed, so the screen shows no error.
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/DashBoardService.asmx/GetAllDashboardData");

    }

    // Student List Spinner
    private void StudentListSpinner() {
        // Requests the logged-in parent's children, keyed by the user id stored at login, and
        // binds them to the spinner. The item listener below is attached right after the request
        // is started, independent of when the reply arrives.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("parentUserId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject loginObj = new JSONObject(jsonFromNet);
                    Log.e("Student list res ", loginObj.toString());
                    JSONArray StudentInformation = loginObj.getJSONArray("StudentInformation");
                    String StatusCodee = StudentInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCodee.equals("200")) {
                        array_children_list = new ArrayList<>();
                        // Each child row yields the student id and name parts as strings, and the
                        // course and section ids as ints. getInt throws unless those fields hold
                        // numbers or numeric strings, and that aborts the whole list through the
                        // catch below.
                        for(int i=1; i<StudentInformation.length(); i++ ){
                            JSONObject obj = StudentInformation.getJSONObject(i);
                            ChildrenSpinnerPOJO pojo = new ChildrenSpinnerPOJO();
                            String studentID = obj.getString("STUDENTID");
                            String firstName = obj.getString("FIRSTNAME");
                            String lastName = obj.getString("LASTNAME");
                            String middleName = obj.getString("MIDDLENAME");
                            int course_id = obj.getInt("COURSEID");
                            int section_id = obj.getInt("SECTIONID");

                            pojo.setStudentID(studentID);
                            pojo.setFirstName(firstName);
                            pojo.setLastName(lastName);
                            pojo.setMiddleName(middleName);
                            pojo.setCourseId(course_id);
                            pojo.setSectionId(section_id);

                            array_children_list.add(pojo);
                        }

                        // With exactly one child there is nothing to choose, so that child is
                        // taken at once. Its id goes into AppController, its section and course
                        // ids go into preferences, and its full details are fetched.
                        if (array_children_list.size() == 1){
                            oneStudentID = array_children_list.get(0).getStudentID();

                            SharedPreferences.Editor mEditor = sharedpreferences.edit();

                            appController.setLogin_studentID(oneStudentID);
                            // Concatenating with "" turns the int ids into decimal text, so
                            // section 7 is stored as "7", because these keys are written with
                            // putString.
                            mEditor.putString(getString(R.string.STUDENTSECTIONIDID), "" +array_children_list.get(0).getSectionId() );
                            mEditor.putString(getString(R.string.STUDENTCOURSEID), "" + array_children_list.get(0).getCourseId());
                            Log.e("One Student ", array_children_list.get(0).getSectionId()+" ** "+array_children_list.get(0).getCourseId());
                            mEditor.apply();
                            mEditor.commit();
                            getStudentDataFromParentID(oneStudentID);
                        }

                        // The adapter is set for every list size, so even a hidden single-child
                        // spinner holds its one entry.
                        childrenSpinnerAdapter = new ChildrenSpinnerAdapter(getActivity(),array_children_list);
                        parent_student_spinner.setAdapter(childrenSpinnerAdapter);
                        if( array_children_list.size() >= 2  ){
                            if((! Selected_spinner_studentID.equals(null)) || (! Selected_spinner_studentID.equals("")) || (! Selected_spinner_studentID.equals("null"))) {
                                // Moves the spinner to the remembered child. For children with ids
                                // "11" and "12" and a stored id of "12", the loop calls
                                // setSelection(1). When no id matches, the spinner stays on its
                                // first entry.
                                for (int j = 0; j < array_children_list.size(); j++) {
                                    if (Selected_spinner_studentID.equals(array_children_list.get(j).getStudentID())) {
                                        parent_student_spinner.setSelection(j);
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-200 status toasts the server message and leaves the spinner with
                        // whatever adapter it had before.
                        String displayMessage = StudentInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/LoginService.asmx/FillStudentList");

        // Runs when a child is picked, including the spinner's own report of its initial position
        // after the adapter is set. It stores the child's id in AppController, writes the child's
        // section and course ids to preferences, remembers the child for the next dashboard load,
        // and fetches its details.
        parent_student_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes array_children_list, which works because the list and the
                // spinner's adapter are replaced together in the reply handler above.
                appController.setSelected_mutichildStudentID(array_children_list.get(position).getStudentID());
                oneStudentID = array_children_list.get(position).getStudentID();
                SharedPreferences.Editor mEditor = sharedpreferences.edit();
                appController.setLogin_studentID(oneStudentID);
                mEditor.putString(getString(R.string.STUDENTSECTIONIDID), "" +array_children_list.get(position).getSectionId() );
                mEditor.putString(getString(R.string.STUDENTCOURSEID), "" + array_children_list.get(position).getCourseId());
                Log.e("Section id ",array_children_list.get(position).getSectionId()+"  "+array_children_list.get(position).getCourseId());
                mEditor.apply();
                mEditor.commit();
                // For pass studentID  using selected dashboard spinner
                appController.setParent_dashboard_selected_studentID(oneStudentID);
                // Passes the id just stored as the selected multi-child id, which equals
                // oneStudentID at this point.
                getStudentDataFromParentID(appController.getSelected_mutichildStudentID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fetches one child's detailed record and copies its ids and names into AppController. This
     * replaces the login student id set by the caller with the server's STUDENTID. Only the first
     * data row, at index 1, is read, so a 200 reply with no row there throws and is swallowed by
     * the catch.
     */
    private void getStudentDataFromParentID(String oneStudentID) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("parentUserId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("studentId", oneStudentID);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject loginObj = new JSONObject(jsonFromNet);
                    JSONArray StudentInformation = loginObj.getJSONArray("StudentInformation");
                    String StatusCode_getFeesCollectDtls = StudentInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCode_getFeesCollectDtls.equals("200")) {
                        // Get All Student Details
                        String STUDENTID = StudentInformation.getJSONObject(1).getString("STUDENTID");
                        String STUDENTNO = StudentInformation.getJSONObject(1).getString("STUDENTNO");
                        String DOB = StudentInformation.getJSONObject(1).getString("DOB");
                        String EMAIL = StudentInformation.getJSONObject(1).getString("EMAIL");
                        String MOBILE = StudentInformation.getJSONObject(1).getString("MOBILE");
                        String STUDENTNAME = StudentInformation.getJSONObject(1).getString("STUDENTNAME");
                        String ACADEMICID = StudentInformation.getJSONObject(1).getString("ACADEMICID");
                        String ACADEMICNAME = StudentInformation.getJSONObject(1).getString("ACADEMICNAME");
                        String COURSEID = StudentInformation.getJSONObject(1).getString("COURSEID");
                        String COURSENAME = StudentInformation.getJSONObject(1).getString("COURSENAME");
                        String BATCHID = StudentInformation.getJSONObject(1).getString("BATCHID");
                        String BATCHNAME = StudentInformation.getJSONObject(1).getString("BATCHNAME");
                        String SECTIONID = StudentInformation.getJSONObject(1).getString("SECTIONID");
                        String SECTIONNAME = StudentInformation.getJSONObject(1).getString("SECTIONNAME");
                        // Capture Division Id And DivisionName

                        String DIVISIONID = StudentInformation.getJSONObject(1).getString("DIVISIONID");
                        String DIVISIONNAME = StudentInformation.getJSONObject(1).getString("DIVISIONNAME");
                        // Every field is read before the first setter runs. A missing key in the
                        // row therefore throws before AppController is touched, instead of leaving
                        // it half updated.
                        appController.setStudent_login_DivisionNAme(DIVISIONNAME);

                        appController.setLogin_studentID(STUDENTID);
                        appController.setLogin_parent_student_no(STUDENTNO);
                        appController.setAssignmentModule_studentName(STUDENTNAME);
                        appController.setStudent_login_AcademicID(ACADEMICID);
                        appController.setLogin_student_courseId(COURSEID);
                        appController.setStudent_login_BatchID(BATCHID);
                        appController.setStudent_login_sectionID(SECTIONID);
                        appController.setStdent_login_DivisionId(DIVISIONID);
                    }else {
                        String displayMessage = StudentInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/LoginService.asmx/GetStudentDataByParentId");


    }

    // Get Total Students
    private void getTotalStudents() {
        // Requests the student total for the stored entity and branch, then shows the STUDENTDATA
        // field of row 1 in total_students. Here DashBoardInformation is an array, not the object
        // used by the combined call.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("sectionId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject loginObj = new JSONObject(jsonFromNet);
                    JSONArray StudentInformation = loginObj.getJSONArray("DashBoardInformation");
                    String StatusCode_getFeesCollectDtls = StudentInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCode_getFeesCollectDtls.equals("200")) {
                        String StudentData = StudentInformation.getJSONObject(1).getString("STUDENTDATA");
                        total_students.setText(StudentData);

                    }else {
                        String displayMessage = StudentInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/DashBoardService.asmx/GetTotalStudent");


    }

    // Get Courses Availables
    private void getCoursesAvailable() {
        // Requests per-course student counts with sectionId "0" and rebuilds the course list from
        // row 1 onward. The count key here is StudentCnt, which differs in case from the combined
        // reply's STUDENTCNT.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("sectionId", "0");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject loginObj = new JSONObject(jsonFromNet);
                    JSONArray DashBoardInformation = loginObj.getJSONArray("DashBoardInformation");
                    String StatusCode = DashBoardInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {

                        // A new list and adapter replace the old ones on each successful reply.
                        array_course_list = new ArrayList<>();

                        for(int i=1;i<DashBoardInformation.length();i++){
                            JSONObject obj = DashBoardInformation.getJSONObject(i);
                            DashoboardCourseWisePOJO pojo = new DashoboardCourseWisePOJO();
                            String CourseName = obj.getString("COURSENAME");
                            String NoOfCount = obj.getString("StudentCnt");
                            pojo.setCourseName(CourseName);
                            pojo.setNoOfCount(NoOfCount);
                            array_course_list.add(pojo);
                        }
                        // Bind to Parent Adapter
                        dashboardCourseListAdapter = new DashboardCourseListAdapter(getActivity(),array_course_list);
                        list_courses_available.setAdapter(dashboardCourseListAdapter);
                    }else {
                        String displayMessage = DashBoardInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/DashBoardService.asmx/GetCourseWiseList");

    }

    // Get Task Api Working Through Volley
    private void getTaskList() {

        // Sends the task request through Volley instead of PostCallWSTask. Volley delivers
        // onResponse and onErrorResponse on the main thread, so both can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/DashBoardService.asmx/GetTaskList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject loginObj = new JSONObject(response);
                            JSONArray DashBoardInformation = loginObj.getJSONArray("DashBoardInformation");
                            String StatusCode = DashBoardInformation.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {

                                task_no_data.setVisibility(View.GONE);
                                list_today_task.setVisibility(View.VISIBLE);
                                array_task_list = new ArrayList<>();

                                for(int i=1;i<DashBoardInformation.length();i++){
                                    JSONObject obj = DashBoardInformation.getJSONObject(i);
                                    DashboardTaskPOJO pojo = new DashboardTaskPOJO();

                                    String taskID = obj.getString("TASKID");
                                    String taskTitle = obj.getString("TASKTITLE");
                                    String taskStatus = obj.getString("TASKSTATUS");
                                    String taskDesc = obj.getString("TASKDESC");

                                    pojo.setTaskID(taskID);
                                    pojo.setTaskTitle(taskTitle);
                                    pojo.setTaskStatus(taskStatus);
                                    pojo.setTaskDesc(taskDesc);

                                    array_task_list.add(pojo);
                                }

                                // Bind to Parent Adapter
                                dashboardTaskAdapter = new DashboardTaskAdapter(getActivity(),array_task_list);
                                list_today_task.setAdapter(dashboardTaskAdapter);

                            }else{
                                String displayMessage = DashBoardInformation.getJSONObject(0).getString("DisplayMessage");
                                // This endpoint signals an empty day with "No Task Today..", not
                                // the combined reply's "No data available in table". Only that
                                // exact string shows the placeholder; anything else is toasted.
                                if(displayMessage.equals("No Task Today..")){
                                    task_no_data.setVisibility(View.VISIBLE);
                                    list_today_task.setVisibility(View.GONE);
                                }else{
                                    Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures arrive here instead of onResponse and are
                        // shown as a toast of the error's message.
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<>();
                parms.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                parms.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                parms.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                return parms;
            }
        };
        // The request does nothing until it is added to the queue supplied by
        // AppController.getInstance().
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    // Get Birthday List Api Working Volley
    private void getBirthdayList() {

        // Loads birthdays on their own through Volley, with rows from index 1 as in the combined
        // reply, but the designation comes from the DESIGNATIONNAME key.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/DashBoardService.asmx/GetBirthDayList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject loginObj = new JSONObject(response);
                            JSONArray DashBoardInformation = loginObj.getJSONArray("DashBoardInformation");
                            String StatusCode = DashBoardInformation.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {
                                birthday_no_data.setVisibility(View.GONE);
                                list_birthday.setVisibility(View.VISIBLE);
                                // Each success rebuilds both the list and its adapter, so stale
                                // rows from a previous load never remain.
                                array_dashboard_birthday = new ArrayList<>();

                                for(int i=1;i<DashBoardInformation.length();i++){
                                    JSONObject obj = DashBoardInformation.getJSONObject(i);
                                    DashboardBirthdayPOJO pojo = new DashboardBirthdayPOJO();

                                    String designationname = obj.getString("DESIGNATIONNAME");
                                    String fullname = obj.getString("FULLNAME");
                                    String birthdate = obj.getString("DISPLAYDOB");

                                    pojo.setDesignationName(designationname);
                                    pojo.setFullname(fullname);
                                    pojo.setBirthdate(birthdate);

                                    array_dashboard_birthday.add(pojo);
                                }

                                // Bind to Parent Adapter
                                dashboardBirthdayMainAdapter = new DashboardBirthdayMainAdapter(getActivity(),array_dashboard_birthday);
                                list_birthday.setAdapter(dashboardBirthdayMainAdapter);

                            }else{
                               // Any non-200 status hides the list and shows the placeholder. The
                               // DisplayMessage is read but not shown.
                               String displayMessage = DashBoardInformation.getJSONObject(0).getString("DisplayMessage");
                                birthday_no_data.setVisibility(View.VISIBLE);
                                list_birthday.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<>();
                // The body sends entity, branch and role ids with a fixed sectionId of "0", read
                // when Volley builds the body.
                parms.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                parms.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                parms.put("sectionId", "0");
                parms.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                return parms;
            }
        };
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    //Pass Method For Marquee Of MessageofDay
    private void getMessageOfDayList() {
        // Fetches only the message of the day for the stored entity, branch and role. On "200" the
        // header object's own DisplayMessage becomes the marquee text; any other status toasts
        // that message instead and leaves the marquee unchanged.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject loginObj = new JSONObject(jsonFromNet);
                    JSONArray DashBoardInformation = loginObj.getJSONArray("DashBoardInformation");
                    String StatusCode = DashBoardInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        String DisplayMessage = DashBoardInformation.getJSONObject(0).getString("DisplayMessage");
                        marque.setText(DisplayMessage);

                    }else {
                        String displayMessage = DashBoardInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/DashBoardService.asmx/GetMessageofDayList");


    }
}
