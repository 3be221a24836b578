/*
 * Shows the logged-in employee's exam timetable for the current academic year and current exam.
 * Three web calls run in a chain started from onCreateView: the academic-year lookup, on success,
 * starts the current-exam lookup, which, on success, starts the timetable request. Results pass
 * between steps through the fields active_acdemicID and Active_ExamID. Each response is a JSON
 * array whose first element carries the status and whose later elements carry the data.
 */
package com.brireto.educationerp.Fragement.EmployeeModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.EmployeeModule.EmployeeViewExamTImeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.EmployeeModule.EmployeeViewExamTimeTableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeViewExamTimeTAbleFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    ListView list_exam_timetable;

    ArrayList<EmployeeViewExamTImeTablePOJO> array_employee_timetable;
    EmployeeViewExamTimeTableAdapter employeeViewExamTimeTableAdapter;
    Map<String, String> params;
    /**
     * Filled by the first two calls in the chain and sent by the third; active_academicName is
     * stored but not read here.
     */
    String active_acdemicID,active_academicName,Active_ExamID;
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_employee_timetable, container, false);
        Typeface font_Bld = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_Reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        no_data= (TextView)v.findViewById(R.id.no_data);
        list_exam_timetable=(ListView)v.findViewById(R.id.list_exam_timetable);
        // Starts the chain; the list stays empty until the last of the three calls returns.
        getActiveAcademicID();

        return v;

    }

    private void getActiveAcademicID() {
        // params is rebuilt at each step, so every request gets its own fresh map.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObjectChild = new JSONObject(response);
                    JSONArray jsonArrayParent = jsonObjectChild.getJSONArray("AcademicYearList");
                    // On status "200" the record at index 1 is taken as the active academic year.
                    if (jsonArrayParent.getJSONObject(0).getString("StatusCode").equals("200")) {

                        active_acdemicID = jsonArrayParent.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArrayParent.getJSONObject(1).getString("ACADEMICNAME");
                        // The next lookup runs only from inside this success branch, so the exam
                        // id is never requested without an academic id.
                        getCurrentActiveExamID();



                    } else {
                        String message = jsonArrayParent.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");

    }

    private void getCurrentActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObjectChild = new JSONObject(response);
                    JSONArray jsonArrayParent = jsonObjectChild.getJSONArray("PublishExamTimeTableInformation");
                    // There is no else branch here, so on a non-200 status the chain stops with no
                    // message and the list is left unloaded.
                    if (jsonArrayParent.getJSONObject(0).getString("StatusCode").equals("200")) {

                        String examName = jsonArrayParent.getJSONObject(1).getString("EXAMNAME");

                         // Stored for the timetable request, which is started next from within
                         // this callback.
                         Active_ExamID = jsonArrayParent.getJSONObject(1).getString("EXAMID");
                        getEmplyeeExamTimeTableData();

                    }
                } catch (Exception e) {
                    e.printStackTrace( );
                }
            }
        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");

    }


    private void getEmplyeeExamTimeTableData()
    {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The employee id is stored as a string in preferences, unlike the entity and branch ids,
        // and defaults to "0".
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("academicId", active_acdemicID);
        params.put("examId", Active_ExamID);

        Log.e("PAraM ", Active_ExamID);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObjectChild = new JSONObject(response);
                    JSONArray jsonArrayParent = jsonObjectChild.getJSONArray("PublishExamTimeTableInformation");
                    if (jsonArrayParent.getJSONObject(0).getString("StatusCode").equals("200")) {


                        // On success the no-data view is hidden and the list shown, replacing the
                        // state set by any earlier failure.
                        no_data.setVisibility(View.GONE);
                        list_exam_timetable.setVisibility(View.VISIBLE);
                        array_employee_timetable = new ArrayList<>();
                        // Starting at 1 skips the status element, so an array of length 4 yields
                        // three timetable rows.
                        for (int i = 1; i < jsonArrayParent.length(); i++) {

                            JSONObject jsonObject = jsonArrayParent.getJSONObject(i);

                            EmployeeViewExamTImeTablePOJO pojo = new EmployeeViewExamTImeTablePOJO();
                            pojo.setHallNo(jsonObject.getString("HALLNO"));
                            pojo.setDisplayExamTIme(jsonObject.getString("DISPLAYEXAMTIME"));
                            pojo.setSubject(jsonObject.getString("Subject"));

                            array_employee_timetable.add(pojo);
                        }
                        // A new list and adapter are built for each successful response, replacing
                        // whatever the ListView showed before.
                        employeeViewExamTimeTableAdapter = new EmployeeViewExamTimeTableAdapter(getActivity(), array_employee_timetable);

                        list_exam_timetable.setAdapter(employeeViewExamTimeTableAdapter);



                    } else {
                        // On a non-200 status the no-data view replaces the list, and the server's
                        // DisplayMessage is shown as a toast.
                        no_data.setVisibility(View.VISIBLE);
                        list_exam_timetable.setVisibility(View.GONE);
                        String message = jsonArrayParent.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so the screen keeps its prior state.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetExamTimeTableForEmployee");

    }
}
