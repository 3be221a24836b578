/*
 * Lists student attendance rows, each showing number, name, a reformatted date, a colour-coded
 * attendance code and the absence remark, with an edit icon per row. Tapping the icon opens a
 * dialog prefilled from that row, where the user picks Absent, Present or Leave and must enter a
 * remark for Absent or Leave. The picked type passes through the shared AppController and is then
 * posted, with login ids from shared preferences, to the attendance update web service. On a
 * success status the dialog closes and the attendance search fragment replaces the current screen,
 * which requires the context to be an AppCompatActivity.
 */
package com.brireto.educationerp.adapter.Academics.AttendanceModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.AttendanceModule.SearchStudentAttendanceFragement;
import com.brireto.educationerp.POJO.Academics.AttendanceModule.StudentAttendanceMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentAttendanceMainAdapter extends BaseAdapter {

    /**
     * Caller's list, read by position both for the row display and for the edit request.
     */
    ArrayList<StudentAttendanceMainPOJO> array_student_list;
    Context context;
    FontAwesomeTextview edit_student_attendance;
    LayoutInflater inflater;
    /**
     * Views of the most recently built row or the most recently opened dialog; each getView call
     * and each dialog opening overwrites them, so the click handlers below act on the dialog set
     * by the latest opening.
     */
    TextView student_no,t1,t2,t3,t4,t5,update_student,student_name,date,attendance,absent_remark,update_Attendance_Date,error;
    View customView;
    Spinner spinner_attendance_type;
    Map<String, String> params;
    ImageView close;
     EditText remark_absent;
     AlertDialog dialog;
    LinearLayout update_popup_attendance,linear_action_btn;
    AppController appController;
    String Flag;
    SharedPreferences sharedpreferences;
    String shared_short_date;
    public StudentAttendanceMainAdapter(Context context, ArrayList<StudentAttendanceMainPOJO> array_student_list){
        this.context=context;
        this.array_student_list=array_student_list;
        // Login ids and the user's preferred short date pattern come from this preferences file.
        // The pattern defaults to dd/MM/yyyy when unset and is read only once here, so a later
        // change to it needs a new adapter.
        sharedpreferences =context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date=String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_student_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated for every position and the passed view is not reused.
        view = inflater.inflate(R.layout.list_student_attendance, viewGroup, false);

        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(semibold);

        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(semibold);

        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(semibold);

        t4=(TextView)view.findViewById(R.id.t4);
        t4.setTypeface(semibold);


        t5=(TextView)view.findViewById(R.id.t5);
        t5.setTypeface(semibold);


        // The application object holds the date converter and the cross-screen selections
        // (attendance type, lecture type, practical batch) that the dialog reads and writes.
        appController = ((AppController) context.getApplicationContext());

        Flag = appController.getFlagLectureAttendance();

        linear_action_btn=(LinearLayout)view.findViewById(R.id.linear_action_btn);

        student_no=(TextView)view.findViewById(R.id.student_no);
        student_name=(TextView)view.findViewById(R.id.student_name);
        date=(TextView)view.findViewById(R.id.date);
        attendance=(TextView)view.findViewById(R.id.attendance);
        absent_remark=(TextView)view.findViewById(R.id.absent_remark);


        student_no.setTypeface(type);
        student_name.setTypeface(type);
        date.setTypeface(type);
        attendance.setTypeface(type);
        absent_remark.setTypeface(type);


        edit_student_attendance=(FontAwesomeTextview)view.findViewById(R.id.edit_student_attendance);
        edit_student_attendance.setTypeface(fontawesome);

        student_no.setText(array_student_list.get(position).getStudentNo());
        student_name.setText(array_student_list.get(position).getStudentName());

        date.setText(array_student_list.get(position).getDisplayAttendanceDate());

        // Overwrites the raw date set just above: the server value, expected as dd-MMM-yyyy, is
        // converted to the stored short display pattern.
        date.setText(appController.ConvertDate(array_student_list.get(position).getDisplayAttendanceDate(),"dd-MMM-yyyy",shared_short_date));

        attendance.setText(array_student_list.get(position).getAttendanceRemark());

        // Only P, L and A are coloured, P green and the other two red; any other code keeps the
        // layout's default background.
        if(attendance.getText().toString().equals("P")){
            attendance.setBackgroundColor(Color.parseColor("#5cb85c"));
        }else if(attendance.getText().toString().equals("L")){
            attendance.setBackgroundColor(Color.RED);
        }else if(attendance.getText().toString().equals("A")){
            attendance.setBackgroundColor(Color.RED);
        }

        // The remark arrives as the literal text null when none was recorded, and that case shows
        // Not Set in red italics instead.
        if(array_student_list.get(position).getAbsenTreamark().equals("null")){
            absent_remark.setText("Not Set");
            absent_remark.setTextColor(Color.RED);
            absent_remark.setTypeface(null,Typeface.ITALIC);
        }else {

            absent_remark.setText(array_student_list.get(position).getAbsenTreamark());
        }

        // The listener captures this row's position, so the dialog always edits the student whose
        // icon was tapped.
        edit_student_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent because AlertDialog supplies the window the view is
                // attached to.
                customView = inflater.inflate(R.layout.edit_popup_student_attendance, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();

                error=(TextView) customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });

                update_Attendance_Date=(TextView)customView.findViewById(R.id.update_Attendance_Date);
                update_student=(TextView)customView.findViewById(R.id.update_student);
                spinner_attendance_type=(Spinner)customView.findViewById(R.id.spinner_attendance_type);
                error=(TextView) customView.findViewById(R.id.error);
                update_popup_attendance=(LinearLayout) customView.findViewById(R.id.update_popup_attendance);


                // The dialog date is taken from the MM/dd/yyyy field and shown as dd/MM/yyyy,
                // whatever the user's short date preference.
                update_Attendance_Date.setText(appController.ConvertDate(array_student_list.get(position).getDateinMDYFormate(),"MM/dd/yyyy","dd/MM/yyyy"));

                update_student.setText(array_student_list.get(position).getStudentName());

                remark_absent=(EditText)customView.findViewById(R.id.remark_absent);

                // Prefills the remark box with the existing remark, leaving it blank when the
                // stored value is the text null.
                if(!array_student_list.get(position).getAbsenTreamark().equals("null")){

                    remark_absent.setText(array_student_list.get(position).getAbsenTreamark());
                }else {

                    remark_absent.setText("");
                }

                // Order matters: indexes 0, 1 and 2 are what the preselection below maps A, P and
                // L to.
                final List<String> spinner_data=new ArrayList<>();
                spinner_data.add("Absent");
                spinner_data.add("Present");
                spinner_data.add("Leave");

                ArrayAdapter<String> adp=new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,spinner_data);
                spinner_attendance_type.setAdapter(adp);
                spinner_attendance_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // The chosen label is stored in AppController and mapped to the lowercase
                        // value the service expects. The remark box is shown for Absent and Leave
                        // and hidden for Present, and that visibility later decides both
                        // validation and the absentremark value.
                        appController.setUpdate_StudentAtt_SpinnerName(spinner_data.get(i));
                        if(appController.getUpdate_StudentAtt_SpinnerName().equals("Absent")){
                            appController.setPass_Api_UpdateStAtt("absent");
                            remark_absent.setVisibility(View.VISIBLE);
                        }else  if(appController.getUpdate_StudentAtt_SpinnerName().equals("Present")){
                            appController.setPass_Api_UpdateStAtt("present");
                            remark_absent.setVisibility(View.GONE);
                        }else  if(appController.getUpdate_StudentAtt_SpinnerName().equals("Leave")){
                            appController.setPass_Api_UpdateStAtt("leave");
                            remark_absent.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Preselects the row's current status, after which the listener records the
                // matching API value and remark visibility. A code other than P, A or L leaves the
                // spinner on its first entry, Absent.
                if(array_student_list.get(position).getAttendanceRemark().equals("P")){

                    spinner_attendance_type.setSelection(1);

                }else if(array_student_list.get(position).getAttendanceRemark().equals("A")){

                    spinner_attendance_type.setSelection(0);
                }else if(array_student_list.get(position).getAttendanceRemark().equals("L")){

                    spinner_attendance_type.setSelection(2);
                }



                update_popup_attendance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A remark is required only while the box is visible, that is for Absent
                        // or Leave; a remark made only of spaces passes this check.
                        if(remark_absent.getVisibility()==View.VISIBLE && remark_absent.getText().toString().equals("")){

                            error.setVisibility(View.VISIBLE);
                            error.setText("Remark is Required");
                        }else {

                            error.setVisibility(View.GONE);

                            params = new HashMap<>();
                            // Entity, branch and user ids come from the login preferences and are
                            // sent as 0 when the key is missing.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt( context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt( context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("lectureDate", array_student_list.get(position).getDateinMDYFormate());
                            params.put("studentId", array_student_list.get(position).getStudentId());
                            // Taken from AppController, where the spinner listener last wrote it.
                            params.put("attendancetype", appController.getPass_Api_UpdateStAtt());

                            if(remark_absent.getVisibility()==View.VISIBLE){
                                params.put("absentremark",remark_absent.getText().toString() );
                            }else {

                                // Present hides the remark box, so 0 is sent in place of a remark.
                                params.put("absentremark","0" );
                            }


                            params.put("studentattmasterId", array_student_list.get(position).getStudent_Att_MAsterId());

                            // Theory lectures send labId 0 and practical lectures send the
                            // selected practical batch id; for any other switch value labId is
                            // left out of the request.
                            if(appController.getLectureTypeSwitchValue().equals("T")){

                                params.put("labId","0");
                            }else if(appController.getLectureTypeSwitchValue().equals("P")){

                                params.put("labId", appController.getPracticalClassBatchSpinnerID());
                            }

                            params.put("divisionId", array_student_list.get(position).getDivisionID());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));


                            // PostCallWSTask posts the parameters to the update service and hands
                            // the response text to this listener.
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                    try {



                                        JSONObject rootobject=new JSONObject(jsonFromNet);
                                        JSONArray jsonArray=rootobject.getJSONArray("StudentAttendanceInformation");

                                        // Only the first element of StudentAttendanceInformation
                                        // is checked, and StatusCode 200 counts as a successful
                                        // update.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {



                                            Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                            // Dismissed first so the dialog does not stay over the
                                            // replaced screen; the transaction is not added to the
                                            // back stack.
                                            dialog.dismiss();
                                            SearchStudentAttendanceFragement searchStudentAttendanceFragement = new SearchStudentAttendanceFragement();

                                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, searchStudentAttendanceFragement);
                                            fragmentTransaction.commit();

                                        }else {

                                            // On any other status the server's message is shown
                                            // and the dialog stays open, so the user can change
                                            // the entry and submit again.
                                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }catch (Exception e){
                                        // Malformed JSON or a missing key ends here with only a
                                        // stack trace; the dialog stays open and no message is
                                        // shown.
                                        e.printStackTrace();
                                    }
                                }

                            }).execute("https://erp-service.example/services/ManageStudentAttendanceService.asmx/UpdateStudentAttendance");
                        }

                    }
                });



            }
        });



        return view;
    }
}
