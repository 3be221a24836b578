/*
 * Shows the children of the "Student Attendance" menu as a two-column grid and sends taps on them
 * to attendance screens. onCreateView reads the "EducationERP" preferences and the application's
 * AppController, then getChildMenuTitleList stores the session values in the params field and
 * posts them through PostCallWSTask. The task's listener parses the reply, maps each child to a
 * StudentAttendancePJO and binds the list with StudentAttendanceAdapter. Both attendance-entry
 * choices open the same StudentAttendanceFragement and differ only by the flag set on
 * AppController just before the transaction commits.
 */
package com.brireto.educationerp.Fragement.Academics;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Academics.AttendanceModule.AttendanceStatisticFragement;
import com.brireto.educationerp.Fragement.Academics.AttendanceModule.StudentAttendanceFragement;
import com.brireto.educationerp.POJO.Academics.StudentAttendancePJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.StudentAttendanceAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentAttendance extends Fragment {
    AppController appcontroler;
    TextView titleacademic;
    JSONArray attendancearray;
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;
    ProgressDialog mprogress;
    /**
     * Request body for the menu call; it is rebuilt on each getChildMenuTitleList call and handed
     * to PostCallWSTask.
     */
    Map<String, String> params;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragement_academic,container,false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface RS = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface RR=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        titleacademic=(TextView)view.findViewById(R.id.titleacademic);
        titleacademic.setTypeface(RS);

        // The application object cast to AppController; the click handler uses it to record which
        // attendance mode was chosen.
        appcontroler = (AppController) getActivity().getApplicationContext();

        titleacademic.setText("Path : // "+ sharedpreferences.getString("first_menu_name","") +" / Student Attendance");

        academic_list_item=(RecyclerView)view.findViewById(R.id.academic_itemlist);

        //-------Dynamically Get First Menu Name from Shared Pref---------//
        getChildMenuTitleList();
        // Returned while the menu request is still outstanding; the grid stays empty until
        // onRemoteCallComplete runs.
        return view;
    }

    private void getChildMenuTitleList() {
        // Sent as "menuName" and shown in the title; it is an empty string if the key was never
        // stored.
        String Menuname = sharedpreferences.getString("first_menu_name","");
        int rollid=sharedpreferences.getInt(getString(R.string.key_login_roleid),0);
        params = new HashMap<>();
        // Integers default to 0 and booleans to false when absent, and each is posted as a string,
        // for example "0" or "false".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("menuName", Menuname);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        // The task receives the context, parameters and callback here; the endpoint is passed to
        // execute below, which starts the call.
        new PostCallWSTask(getContext(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject root = new JSONObject(result);
                    final JSONArray arr = root.getJSONArray("MenuListInforamtion");
                    // A grid is built only when the first element carries the status string "200";
                    // any other value shows nothing.
                    if(arr.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        // Element 1 of the reply holds the menu tree, and only the first "Menu"
                        // entry's "SubMenu" list is searched.
                        JSONArray dvM = arr.getJSONObject(1).getJSONArray("Menu");
                        JSONObject dolistArray = dvM.getJSONObject(0);
                        JSONArray jsonArray=dolistArray.getJSONArray("SubMenu");

                        // Every sub-menu is checked, so a later entry titled "Student Attendance"
                        // replaces an earlier match.
                        for (int j=0;j<jsonArray.length();j++){
                            jsonArray.getJSONObject(j).getString("Title");
                            if (jsonArray.getJSONObject(j).getString("Title").equals("Student Attendance")){
                                attendancearray=jsonArray.getJSONObject(j).getJSONArray("ChildMenu");
                            }
                        }
                        // Final so the click listener below can look up a title by the tapped
                        // position; it is the same list the adapter displays.
                        final ArrayList<StudentAttendancePJO> data = new ArrayList<>();

                        // If no "Student Attendance" sub-menu exists, attendancearray is null here
                        // and the exception is swallowed by the catch below.
                        for(int i=0;i<attendancearray.length();i++){
                            // Each child needs both "Title" and "Icon"; a missing key throws, and
                            // the catch drops the whole list.
                            JSONObject jo= attendancearray.getJSONObject(i);
                            StudentAttendancePJO pojo = new StudentAttendancePJO();
                            pojo.setItemtitle(jo.getString("Title"));
                            pojo.setItemicon(jo.getString("Icon"));
                            data.add(pojo);
                        }
                        StudentAttendanceAdapter adapter = new StudentAttendanceAdapter(getContext(),data);
                        // Span count 2, so three children, for example, fill one full row and half
                        // of a second.
                        GridLayoutManager glm = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                        academic_list_item.setLayoutManager(glm);
                        academic_list_item.setAdapter(adapter);

                        // Registered again on every successful reply.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(),
                                academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                String modulename=data.get(position).getItemtitle();
                                // Matches exact titles from the server; a title that matches no
                                // case does nothing.
                                switch (modulename){

                                    case "Student Attendance":
                                        // The "Student" mode is stored on AppController before the
                                        // new fragment is created and committed.
                                        appcontroler.setFlagLectureAttendance("Student");
                                        StudentAttendanceFragement f1 = new StudentAttendanceFragement();
                                        FragmentTransaction f1transaction = getFragmentManager().beginTransaction();
                                        f1transaction.replace(R.id.frame, f1);
                                        f1transaction.commit();
                                        break;
                                    // Opens the statistics screen without changing the attendance
                                    // flag, so the flag keeps whatever value was last set.
                                    case "Attendance Statistics":
                                        AttendanceStatisticFragement sf= new AttendanceStatisticFragement();
                                        FragmentTransaction sftransaction = getFragmentManager().beginTransaction();
                                        sftransaction.replace(R.id.frame, sf);
                                        sftransaction.commit();
                                        break;

                                    case "Lecture Attendance":
                                        // Opens the same screen as the "Student Attendance" case;
                                        // only the "Lecture" flag tells the two apart.
                                        appcontroler.setFlagLectureAttendance("Lecture");
                                        StudentAttendanceFragement lf1 = new StudentAttendanceFragement();
                                        FragmentTransaction lf1transaction = getFragmentManager().beginTransaction();
                                        lf1transaction.replace(R.id.frame, lf1);
                                        lf1transaction.commit();
                                        break;

                                }

                            }

                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));
                    }

                } catch (Exception e) {
                    // Any failure while parsing or binding, including JSONException, is printed
                    // and otherwise ignored.
                    e.printStackTrace();

                }

            }
        }).execute("https://erp-service.example/services/MenuService.asmx/GetChildMenu");

    }


}
