/*
 * Collects the search criteria for a student's own attendance: one academic detail picked from a
 * spinner, plus a start date and an end date picked from date dialogs. onCreateView first shows a
 * one-row placeholder spinner and then requests the student's academic details from the attendance
 * service. When those arrive, it swaps in a list whose index 0 is the same placeholder. Selections
 * and chosen dates are written into the shared AppController rather than kept here. Tapping search
 * checks those stored values and, if they are complete, replaces the content of R.id.frame with
 * SearchStudentMyAttendanceFragement.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.StudentModule.StudentAcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.StudentModule.StudentAcademicSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentMyAttendanceFragement extends Fragment
{
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    StudentAcademicSpinnerAdapter studentAcademicSpinnerAdapter;
    /**
     * Spinner rows from the service with the placeholder at index 0, so a spinner position indexes
     * this list directly; null until the academic list call succeeds.
     */
    ArrayList<StudentAcademicSpinnerPOJO> array_data;
    String shared_short_date;
    Spinner spinner_student_Academic;
    EditText start_date,end_date;
    TextView error;
    LinearLayout search_my_attendance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view= inflater.inflate(R.layout.fragement_student_myattendance, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date= String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        appController = ((AppController)(getActivity().getApplicationContext()));

        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface faBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface faReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_student_Academic=(Spinner)view.findViewById(R.id.spinner_student_Academic);
        start_date=(EditText)view.findViewById(R.id.start_date);
        end_date=(EditText)view.findViewById(R.id.end_date);
        error=(TextView)view.findViewById(R.id.error);
        search_my_attendance=(LinearLayout)view.findViewById(R.id.search_my_attendance);

        // The click is wired before the academic list loads; validation then depends on the
        // position stored by the spinner listener.
        search_my_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                SearchAttendanceDataCall();
            }
        });

        // Shown until the service responds, so the spinner has only position 0 and array_data is
        // not read before it exists.
        String[] spinnerArray = {"--Select Academic Detail--"};

        ArrayAdapter<String> adapter= new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_list_item_1, spinnerArray);

        spinner_student_Academic.setAdapter(adapter);

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Unlike the fees request, no academic year id is sent here.
        params.put("studentId", appController.getLogin_studentID());

        /* Academic Spinner List */
        new PostCallWSTask(getActivity(), params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {
                    JSONObject obj = new JSONObject(jsonFromNet);

                    // Status and data share one top-level array here: element 0 carries StatusCode
                    // and each later element holds one academic detail.
                    JSONArray array= obj.getJSONArray("StudentAttendanceInformation");

                    String status=array.getJSONObject(0).getString("StatusCode");

                    if (status.equals("200"))
                    {
                        array_data = new ArrayList<StudentAcademicSpinnerPOJO>();

                        // Starts at 1 to skip the status element, e.g. a four-element array yields
                        // three details.
                        for (int i = 1; i < array.length(); i++)
                        {
                            JSONObject jsonObject = array.getJSONObject(i);

                            StudentAcademicSpinnerPOJO adapterPOJO = new StudentAcademicSpinnerPOJO();

                            adapterPOJO.setAcademicDetail(jsonObject.getString("StudentAcademicDetails"));
                            array_data.add(adapterPOJO);
                        }

                        StudentAcademicSpinnerPOJO placeholderPOJO = new StudentAcademicSpinnerPOJO();
                        placeholderPOJO.setAcademicDetail("--Select Academic Detail--");
                        // Inserting at 0 after the loop shifts the server rows to positions 1 and
                        // up, matching the spinner positions so array_data.get(position) returns
                        // the chosen row.
                        array_data.add(0,placeholderPOJO);

                        studentAcademicSpinnerAdapter = new StudentAcademicSpinnerAdapter(getActivity(), array_data);
                        spinner_student_Academic.setAdapter(studentAcademicSpinnerAdapter);
                    }
                    else
                    {
                        // On a non-200 status the placeholder adapter set earlier stays in place,
                        // leaving the placeholder as the only choice.
                        String message=array.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/GetStudentAcademicDetailList");

        /* Spinner Click Listener */
        spinner_student_Academic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id)
            {
                // Stored for every selection, including 0, which SearchAttendanceDataCall treats
                // as nothing chosen.
                appController.setStudentAcademicAttencancePos(position);

                // Position 0 is the placeholder, so a name is stored only for real rows; picking
                // the placeholder again keeps the previously stored name.
                if (position > 0)
                {
                    appController.setAcademicAttendanceName(array_data.get(position).getAcademicDetail());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        start_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog opens on today's date.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
                            {
                                String day = dayOfMonth+"";
                                // DatePicker months are zero-based, hence the +1; month and day
                                // are zero-padded to two digits, e.g. monthOfYear 2 and dayOfMonth
                                // 5 give "03/05/" followed by the year.
                                String month = (monthOfYear + 1)+"";
                                if((monthOfYear + 1)<10)
                                {
                                    month = "0"+(monthOfYear + 1);
                                }

                                if(dayOfMonth<10)
                                {
                                    day = "0"+dayOfMonth;
                                }

                                // The MM/dd/yyyy form is kept in AppController for the search,
                                // while the field shows it converted to the user's display
                                // pattern.
                                appController.setSearchStudentLoginAttendnceStartDate(month + "/" + day + "/" + year);
                                start_date.setText(appController.ConvertDate(appController.getSearchStudentLoginAttendnceStartDate(),"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });

        end_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
                            {
                                // Same padding as the start date; the result goes into the
                                // end-date slot of AppController.
                                String day = dayOfMonth+"";
                                String month = (monthOfYear + 1)+"";
                                if((monthOfYear + 1)<10)
                                {
                                    month = "0"+(monthOfYear + 1);
                                }

                                if(dayOfMonth<10)
                                {
                                    day = "0"+dayOfMonth;
                                }

                                appController.setSearchStudentLoginAttendanceEndDate(month + "/" + day + "/" + year);
                                end_date.setText(appController.ConvertDate(appController.getSearchStudentLoginAttendanceEndDate(),"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });

        return view;
    }
    
     private void SearchAttendanceDataCall()
    {
        // Checks run in order and only the first failure is shown; the position is read from
        // AppController as set by the spinner listener.
        if(appController.getStudentAcademicAttencancePos()==0)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Student Academic");
        }
        else if(start_date.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Start Date is Required");
        }
        else if(end_date.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("End Date is Required");
        }
        else
        {
            error.setVisibility(View.GONE);

            // The new fragment gets no arguments; the chosen academic detail and dates reach it
            // only through the values stored in AppController.
            Fragment fragment = new SearchStudentMyAttendanceFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();
        }
    }
}
