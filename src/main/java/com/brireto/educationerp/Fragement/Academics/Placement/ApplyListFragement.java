/*
 * Shows the students who applied for one placement job and lets the user schedule an interview for
 * a chosen set of them. The job, entity and branch ids come from the "EducationERP" preferences,
 * and getApplyListData posts them and fills the list and its adapter from the reply. Ids ticked
 * through the select-all box are kept in collection_student and stored in the application-wide
 * AppController, and the schedule dialog reads them back before it opens. The dialog's date picker
 * sets api_interview_date. The schedule button posts that date with the comma-joined ids, then
 * clears the selection and reloads the list on success.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.Placement.ApplyListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.ApplyListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplyListFragement extends Fragment {
    TextView no_data,error;
    /**
     * api_interview_date holds the chosen date as MM-dd-yyyy for the server and stays empty until
     * a date is picked; shared_short_date is the user's display pattern, "dd/MM/yyyy" when none is
     * stored.
     */
    String api_interview_date="",shared_short_date;
    ListView apply_list;
    EditText interview_date;
    Map<String, String> params;
    AlertDialog dialog;
    ImageView close;
    LinearLayout schedule_btn,ll_selectall,ll_error;
    CheckBox CheckBox_All;
    ApplyListAdapter applyListAdapter;
    DatePickerDialog picker;
    /**
     * Rows from the last load that got a "200" reply; null before that, and replaced by a new list
     * on every such reload.
     */
    ArrayList<ApplyListPOJO> array_apply_list;
    AppController appController;
    View customView;
    SharedPreferences sharedpreferences;
    /**
     * Student ids ticked through the select-all box; it is stored in AppController and replaced by
     * AppController's list when scheduling starts.
     */
    ArrayList<String> collection_student=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_apply_list, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read once here, so a changed display pattern applies only when the view is built again.
        shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        // The application object is cast to AppController, which carries the checked ids and the
        // joined id string between the select-all box, the dialog and the request.
        appController=(AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
         apply_list=(ListView)v.findViewById(R.id.apply_list);
         error=(TextView)v.findViewById(R.id.error);
         schedule_btn=(LinearLayout)v.findViewById(R.id.schedule_btn);
         no_data=(TextView)v.findViewById(R.id.no_data);
         ll_selectall=(LinearLayout)v.findViewById(R.id.ll_selectall);
         CheckBox_All=(CheckBox)v.findViewById(R.id.CheckBox_All);
         ll_error=(LinearLayout)v.findViewById(R.id.ll_error);
         // The empty-state text shows until a load gets a "200" reply, which hides it.
         no_data.setVisibility(View.VISIBLE);
         CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                 // array_apply_list and applyListAdapter are set only after a successful load,
                 // so toggling this box before then changes nothing.
                 if (array_apply_list == null || applyListAdapter == null) {
                     return;
                 }
                 // Checking adds each row's id and marks each row selected; unchecking removes
                 // each row's id and clears the flags; either way the list is then stored back in
                 // AppController.
                 if ( ischecked ) {
                    for (int i=0 ; i<array_apply_list.size(); i++){
                        collection_student.add(array_apply_list.get(i).getStudentID());
                        array_apply_list.get(i).setisSelected(true);
                    }
                    appController.setChecked_studentID(collection_student);
                 } else {
                     for (int i=0 ; i<array_apply_list.size(); i++){
                         collection_student.remove(array_apply_list.get(i).getStudentID());
                         array_apply_list.get(i).setisSelected(false);
                     }
                     appController.setChecked_studentID(collection_student);
                 }
                 // Redraws the rows so their selection marks follow the box.
                 applyListAdapter.notifyDataSetChanged();
             }
         });

        // The first load starts as soon as the view is built; Volley delivers the reply later on
        // the main thread, so the box and button can be used before the list is filled.
        getApplyListData();
        schedule_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScheduleInterviewForStudent();
            }
        });
         return v;
    }

    private void ScheduleInterviewForStudent(){
         // The ids come from AppController rather than the local field, so the check sees whatever
         // was last stored there.
         collection_student=appController.getChecked_studentID();
         // With no ids a toast asks for a selection and no dialog opens.
         if (collection_student.size()==0){
             Toast.makeText(getActivity(),"Please select student",Toast.LENGTH_SHORT).show();
         }else {
             final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
             LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             // A fresh dialog view is inflated on each press and the dialog and interview_date
             // fields are pointed at it, so the handlers act on the last dialog opened.
             customView = layoutInflater.inflate(R.layout.create_popup_schedulejob, null);
             builder.setView(customView);
             dialog = builder.create();
             dialog.show();
             close = (ImageView) customView.findViewById(R.id.close);
             close.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     dialog.dismiss();
                 }
             });

             interview_date = (EditText) customView.findViewById(R.id.interview_date);
             // This error view belongs to the dialog and, inside these handlers, takes the place
             // of the fragment's error field of the same name.
             final TextView error= (TextView) customView.findViewById(R.id.error);
             error.setVisibility(View.GONE);
             // Both error views start hidden each time the dialog opens.
             ll_error.setVisibility(View.GONE);
             final LinearLayout schedule_job = (LinearLayout) customView.findViewById(R.id.schedule_job);
             schedule_job.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // An empty date field blocks the request and shows a message instead.
                     if (interview_date.getText().toString().equals("")) {
                         ll_error.setVisibility(View.VISIBLE);
                         error.setVisibility(View.VISIBLE);
                         error.setText("interview date is required");
                     } else {
                         // One id is sent with a trailing comma, e.g. "12" becomes "12,"; several
                         // are joined with commas and no trailing one, e.g. "12" and "15" become
                         // "12,15".
                         if (collection_student.size()==1){
                             String sb=collection_student.get(0)+",";
                         Log.e("size1sb",sb);
                             appController.setApplyStudentCheckedListEditJOb(sb);
                         }else {
                             StringBuilder sb = new StringBuilder();
                             String prefix = "";
                             for (String str : collection_student) {
                                 sb.append(prefix);
                                 prefix = ",";
                                 sb.append(str);
                             }
                             Log.e("StringBuilder", String.valueOf(sb));
                             appController.setApplyStudentCheckedListEditJOb(String.valueOf(sb));
                         }

                         // The POST goes through the shared Volley queue; the listener reads the
                         // reply's ScheduleInterviewInformation array, whose first entry carries
                         // StatusCode and DisplayMessage.
                         StringRequest strRequest = new StringRequest(Request.Method.POST, "https://campus-erp.example/services/ManageJobsService.asmx/ScheduleInterview",
                                 new Response.Listener<String>() {
                                     @Override
                                     public void onResponse(String response) {
                                         try {
                                             JSONObject json = new JSONObject(response);
                                             JSONArray jArray = json.getJSONArray("ScheduleInterviewInformation");
                                             String statuscode = jArray.getJSONObject(0).getString("StatusCode");
                                             // Any code other than "200" shows the server's
                                             // message and leaves the dialog open with the
                                             // selection kept.
                                             if (statuscode.equals("200")) {
                                                 String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                                 Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                                 dialog.dismiss();
                                                 // On success the dialog closes, the select-all box
                                                 // and the id list are cleared, and the list is
                                                 // fetched again.
                                                 collection_student.clear();
                                                 appController.setChecked_studentID(collection_student);
                                                 CheckBox_All.setChecked(false);
                                                 getApplyListData();
                                             } else {
                                                 String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                                 Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();

                                         }
                                     }
                                 }, new Response.ErrorListener() {
                             @Override
                             public void onErrorResponse(VolleyError error) {
                                 // Network and server errors show Volley's message in a toast; the
                                 // dialog stays open.
                                 Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                             }
                         }) {
                             @Override
                             protected Map<String, String> getParams() throws AuthFailureError {
                                 Map<String, String> params = new HashMap<String, String>();
                                 params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                 params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                 // jobId is the job stored under "edit_job_jobID"; the entity and
                                 // branch ids fall back to 0 and the job to an empty string when
                                 // nothing is stored.
                                 params.put("jobId",sharedpreferences.getString("edit_job_jobID", ""));
                                 params.put("selectedstudentsId",appController.getApplyStudentCheckedListEditJOb());
                                 params.put("interviewDate",api_interview_date);

                                 Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                 Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                 Log.e("jobId",sharedpreferences.getString("edit_job_jobID", ""));
                                 Log.e("selectedstudentsId",appController.getApplyStudentCheckedListEditJOb());
                                 Log.e("interviewDate",api_interview_date);
                                 Log.e("PAram ", "******");
                                 return params;
                             }
                         };
                         AppController.getInstance().addToRequestQueue(strRequest);
                     }
                 }
             });

             interview_date.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The picker opens on today's date.
                     final Calendar cldr = Calendar.getInstance();
                     int day = cldr.get(Calendar.DAY_OF_MONTH);
                     int month = cldr.get(Calendar.MONTH);
                     int year = cldr.get(Calendar.YEAR);
                     cldr.get(Calendar.HOUR_OF_DAY);
                     cldr.get(Calendar.MINUTE);
                     picker = new DatePickerDialog(getActivity(),
                             new DatePickerDialog.OnDateSetListener() {
                                 @Override
                                 public void onDateSet(DatePicker view, int year,
                                                       int monthOfYear, int dayOfMonth) {
                                     final String strMonth, strDate;
                                     // DatePicker months count from 0, so one is added before
                                     // padding; picking March 5 gives 2, then 3, so the string
                                     // starts "03-05-" followed by the year.
                                     monthOfYear = monthOfYear + 1;
                                     if (monthOfYear < 10)
                                         strMonth = "0" + monthOfYear;
                                     else
                                         strMonth = monthOfYear + "";
                                     if (dayOfMonth < 10)
                                         strDate = "0" + dayOfMonth;
                                     else
                                         strDate = dayOfMonth + "";

                                     // Display Selected date in textbox
                                     api_interview_date = strMonth + "-" + strDate + "-" + year;
                                     // The field shows the date in the user's pattern while the
                                     // MM-dd-yyyy form stays in api_interview_date for the
                                     // request.
                                     interview_date.setText(appController.ConvertDate(api_interview_date, "MM-dd-yyyy", shared_short_date));
                                 }
                             }, year, month, day);

                     picker.show();
                 }
             });

         }
    }

    /**
     * Posts the entity, branch and job ids and rebuilds the list from the ManageJobInformation
     * array of the reply.
     */
    private void getApplyListData() {

        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://campus-erp.example/services/ManageJobsService.asmx/GetAppliedStudentList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // Entry 0 carries the status and message; student rows start at entry
                            // 1.
                            JSONArray jArray = json.getJSONArray("ManageJobInformation");
                            String statuscode = jArray.getJSONObject(0).getString("StatusCode");
                            if (statuscode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                apply_list.setVisibility(View.VISIBLE);
                                // A new list replaces the old one, so a reload never adds to
                                // earlier rows; a missing key in any row throws and skips the
                                // adapter swap below.
                                array_apply_list=new ArrayList<>();

                                for(int i=1;i<jArray.length();i++){
                                    JSONObject JO=jArray.getJSONObject(i);
                                    ApplyListPOJO applyListPOJO = new ApplyListPOJO();
                                    applyListPOJO.setAppplyId(JO.getString("APPLYID"));
                                    applyListPOJO.setJobId(JO.getString("JOBID"));
                                    applyListPOJO.setStudentID(JO.getString("STUDENTID"));
                                    applyListPOJO.setStudentNumber(JO.getString("STUDENTNO"));
                                    applyListPOJO.setStudentName(JO.getString("FULLNAME"));
                                    applyListPOJO.setApplyDate(JO.getString("APPLYDATE"));
                                    applyListPOJO.setGuardianMobileNo(JO.getString("GUARDIANMOBILENO"));
                                    applyListPOJO.setJobStatus(JO.getString("JOBSTATUS"));
                                    array_apply_list.add(applyListPOJO);
                                }
                                // The adapter gets a callback that reloads the whole list whenever
                                // a row reports a change.
                                applyListAdapter = new ApplyListAdapter(getActivity(),array_apply_list,
                                        new ApplyListAdapter.ApplyInterface() {
                                    @Override
                                    public void onRowChanged() {
                                        getApplyListData();
                                    }
                                });
                                apply_list.setAdapter(applyListAdapter);

                            } else if (statuscode.equals("500")) {
                                // Code "500" is treated as no data: the list, the select-all row
                                // and the schedule button are hidden and the empty text is shown.
                                no_data.setVisibility(View.VISIBLE);
                                apply_list.setVisibility(View.GONE);
                                ll_selectall.setVisibility(View.GONE);
                                schedule_btn.setVisibility(View.GONE);


                            } else {
                                // Any other code keeps the current view and only shows the
                                // server's message.
                                String display_msg=jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),display_msg,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Load failures show Volley's message and leave the previous state on screen.
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("jobId",sharedpreferences.getString("edit_job_jobID", ""));

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strRequest);
    }


}
