/*
 * Lists the courses not yet tied to the active academic year, lets the user tick some of them, and
 * posts the ticked ones as new year-wise course entries. onCreateView wires up the views and calls
 * getActiveAcademicID. That request's success callback stores the year id and name, and only then
 * calls getUnaffliatedCourses, so the list request always carries an academic id. The course list
 * is rebuilt into array_create_list and bound to a CreateYWCCheckListAdapter, and the select-all
 * box rewrites every item's selected flag. The create button reads the checked ids from the shared
 * AppController, joins them with "@" and posts them with the year fields; on success, as with the
 * back button, it replaces the frame with YearWiseCourseFragement.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateYearWiseCourseListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CreateYWCCheckListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateYearWiseCourseFragement extends Fragment {

    EditText searchView;
    TextView academic_year_create,no_data;
    SharedPreferences sharedpreferences;
    /**
     * Shared by all three requests; each method assigns a fresh map before filling it, so a task
     * already started keeps its own map object.
     */
    Map<String, String> params;
    RecyclerView recycler_view;
    /**
     * Stays null until the first successful course-list response, and the select-all listener
     * iterates over it.
     */
    ArrayList<CreateYearWiseCourseListPOJO> array_create_list;
    CreateYWCCheckListAdapter createYWCCheckListAdapter;
    LinearLayout create_btn, backBtn;
    /**
     * Filled only by the academic-year callback and sent unchanged by AssignnewCourse, so they are
     * null if that request has not succeeded.
     */
    String active_acdemicID, active_academicName;
    CheckBox checkboxAll;
    AppController appController;
    ArrayList<String> checked_items;
    String append;
    /**
     * Shown just before the course-list request and hidden in both of its status branches.
     */
    ProgressDialog mprogress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_createyearwisecourse, container, false);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // The login entity, branch and user ids are read from this private preferences file as
        // ints, and each defaults to 0 when its key is absent.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YearWiseCourseFragement yearWiseCourseFragement = new YearWiseCourseFragement();
                // The transaction is committed without addToBackStack, so this screen is not kept
                // in the fragment back stack.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, yearWiseCourseFragement);
                ft.commit();
            }
        });
        academic_year_create = (TextView) view.findViewById(R.id.academic_year_create);
        searchView=(EditText)view.findViewById(R.id.searchView);
        checkboxAll = (CheckBox) view.findViewById(R.id.checkboxAll);
        no_data=(TextView)view.findViewById(R.id.no_data);
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        appController=(AppController) getActivity().getApplicationContext();
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        create_btn = (LinearLayout) view.findViewById(R.id.create_btn);
        create_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignnewCourse();
            }
        });
        // Starts the asynchronous request chain: academic year first, then the unaffiliated
        // courses.
        getActiveAcademicID();
        // On a newly created fragment the list is still null here because the requests have not
        // returned, so select-all stays hidden until the list callback makes it visible.
        if (array_create_list == null) {
            checkboxAll.setVisibility(View.GONE);
        } else {
            checkboxAll.setVisibility(View.VISIBLE);
        }
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Sets the same flag on every item, so toggling off clears any boxes ticked one by
                // one.
                if (isChecked) {
                    for (int i = 0; i < array_create_list.size(); i++) {
                        array_create_list.get(i).setSelected(true);
                    }
                } else {
                    for (int i = 0; i < array_create_list.size(); i++) {
                        array_create_list.get(i).setSelected(false);
                    }
                }
                // A new adapter is built and attached instead of notifying the old one, so the
                // rows redraw from the updated flags.
                createYWCCheckListAdapter = new CreateYWCCheckListAdapter(getActivity(), array_create_list);
                recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_view.setAdapter(createYWCCheckListAdapter);
            }

        });
        return view;
    }

    private void getActiveAcademicID(){
        params = new HashMap<>();
        // A missing key is sent as "0" because of the getInt default.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject yearwisecoursesInformation = new JSONObject(jsonFromNet);
                    // The response array holds status fields in element 0 and data from element 1
                    // on; only element 1 is read, so the first year row is taken as the active
                    // year.
                    JSONArray AcademicYearList_Array = yearwisecoursesInformation.getJSONArray("AcademicYearList");
                    if(AcademicYearList_Array.getJSONObject(0).getString("StatusCode").equals("200")){
                        active_acdemicID=AcademicYearList_Array.getJSONObject(1).getString("ACADEMICID");
                        active_academicName=AcademicYearList_Array.getJSONObject(1).getString("ACADEMICNAME");
                        academic_year_create.setText(active_academicName);
                        // Called only here, after active_acdemicID is set, so the list request has
                        // the academic id it needs.
                        getUnaffliatedCourses();
                    }else{
                        String displaymessage = AcademicYearList_Array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),displaymessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    private void AssignnewCourse(){
        Log.e("chekvgcvk", String.valueOf(appController.getCheckedCourseID()));
        try {
            // The checked-id list comes from the application-wide AppController, so this fragment
            // and the code that fills that list share the same object.
            checked_items = appController.getCheckedCourseID();
            // A null list stops the request with a toast; a non-null but empty list falls through
            // to the join branch and is sent as an empty string.
            if(appController.getCheckedCourseID()==null){
                Toast.makeText(getActivity(), "Select atleast one course", Toast.LENGTH_SHORT).show();
            }else {
                // Selected course ids are sent as one "@"-separated string
                if (checked_items.size() == 1){
                    // A single id gets a trailing "@", e.g. ["12"] becomes "12@", while the loop
                    // below adds none: ["12","15","20"] becomes "12@15@20".
                    String value = checked_items.get(0);
                    String stringbuilder = value;
                    stringbuilder = stringbuilder + "@";
                    Log.e("size1sb",stringbuilder);
                    appController.setAddedCheckedItems(stringbuilder);
                }else {
                    StringBuilder sb = new StringBuilder();
                    // The flag keeps the "@" out of the string before the first id and puts one
                    // before each later id.
                    boolean useDelimiter = false;
                    for (String s : checked_items) {
                        sb.append(useDelimiter ? "@" : "");
                        sb.append(s);
                        useDelimiter = true;
                    }
                    Log.e("StringBuilder", String.valueOf(sb));
                    appController.setAddedCheckedItems(String.valueOf(sb));
                }
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The active year is sent both as academicid and as currentacademicid.
                params.put("academicid",active_acdemicID);
                // This value is fixed at "0" here, whereas the edit screen sends the id it has
                // stored.
                params.put("affCourseYrId","0");
                params.put("academicYearName",active_academicName);
                // Reads back the joined string that was just stored in AppController, so it
                // matches what was logged above.
                params.put("chkcourse", appController.getAddedCheckedItems());
                params.put("currentacademicid",active_acdemicID);
                params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject yearwisecoursesInformation = new JSONObject(jsonFromNet);
                            JSONArray YearWiseCoursesInformation_Array = yearwisecoursesInformation.getJSONArray("YearWiseCoursesInformation");
                            // A 200 status shows the server message and returns to the year-wise
                            // course list; any other status only shows the message and leaves this
                            // screen as it is.
                            if(YearWiseCoursesInformation_Array.getJSONObject(0).getString("StatusCode").equals("200")){
                                String displaymessage = YearWiseCoursesInformation_Array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                YearWiseCourseFragement yearWiseCourseFragement = new YearWiseCourseFragement();
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.replace(R.id.frame, yearWiseCourseFragement);
                                ft.commit();
                            }else{
                                String displaymessage = YearWiseCoursesInformation_Array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displaymessage,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/InsertYearWiseCoursesData");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getUnaffliatedCourses(){
        mprogress.show();
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Set by the academic-year callback before this method is called.
        params.put("academicid",active_acdemicID);
        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject yearwisecoursesInformation = new JSONObject(jsonFromNet);
                    JSONArray YearWiseCoursesInformation_Array = yearwisecoursesInformation.getJSONArray("YearWiseCoursesInformation");
                    if(YearWiseCoursesInformation_Array.getJSONObject(0).getString("StatusCode").equals("200")){
                        no_data.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.VISIBLE);
                        checkboxAll.setVisibility(View.VISIBLE);
                        mprogress.hide();
                        // The list is replaced rather than appended to, so a repeat call does not
                        // duplicate rows.
                        array_create_list = new ArrayList<>();
                        // The loop starts at 1 because element 0 holds only StatusCode and
                        // DisplayMessage.
                        for (int i = 1; i < YearWiseCoursesInformation_Array.length(); i++) {
                            JSONObject courseObject = YearWiseCoursesInformation_Array.getJSONObject(i);
                            CreateYearWiseCourseListPOJO createYearWiseCourseListPOJO = new CreateYearWiseCourseListPOJO();
                            createYearWiseCourseListPOJO.setCreate_list_courseId(courseObject.getString("COURSEID"));
                            createYearWiseCourseListPOJO.setCreate_list_coursename(courseObject.getString("COURSENAME"));
                            array_create_list.add(createYearWiseCourseListPOJO);
                        }
                        createYWCCheckListAdapter = new CreateYWCCheckListAdapter(getActivity(), array_create_list);
                        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view.setAdapter(createYWCCheckListAdapter);

                    }else{
                        mprogress.hide();
                        // The create button is hidden along with the list, and nothing in this
                        // fragment shows it again.
                        create_btn.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                        checkboxAll.setVisibility(View.GONE);
                        String displaymessage = YearWiseCoursesInformation_Array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),displaymessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetUnAffiliatedCoursesList");
    }
}
