/*
 * Backs a student-facing list of job postings, with one row per job showing recruiter, title,
 * salary, dates, vacancies and the student's application status. A status whose text is "null" is
 * shown as "Not Apply" on one background colour, and any other status on another. The view icon
 * opens a dialog, posts the entity, branch, job and student ids through PostCallWSTask, and fills
 * the dialog from the response's second array element. The dialog's apply button appears only for
 * jobs not yet applied to. Applying posts a second request that also carries the user id and
 * interview date, and on status "200" it reloads Quick_stu_job_fragment into R.id.frame. The
 * fields dialog, error and params are shared across clicks and are overwritten each time a dialog
 * opens or a request is built.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Student.Student.Quick_stu_job_fragment;
import com.brireto.educationerp.POJO.Academics.Placement.JobMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobMainStuAdapter extends BaseAdapter {


    /**
     * Must be an AppCompatActivity, because the apply success path casts it to get the support
     * fragment manager.
     */
    Context context;
    /**
     * These row view fields are reassigned on every getView call and refer only to the most
     * recently built row.
     */
    TextView recruiter_name;
    TextView job_title;
    TextView salary;
    TextView startdate;
    TextView enddate;
    TextView no_vacancy;
    TextView status;

    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    TextView t6;
    TextView t7;
    TextView t8;

    FontAwesomeTextview view_job;

    LayoutInflater inflater;
    AppController appController;
    ArrayList<JobMainPOJO> array_job_list;

    SharedPreferences sharedpreferences;
    String shared_short_date;

    /**
     * Set each time a detail dialog opens; the apply handler hides error and dismisses dialog
     * through these fields, so both refer to the last dialog shown.
     */
    TextView error;
    AlertDialog dialog;

    /**
     * Replaced with a new map before the detail request and again before the apply request.
     */
    Map<String, String> params;

    public JobMainStuAdapter(Context context, ArrayList<JobMainPOJO> array_job_list) {

        this.context = context;
        this.array_job_list = array_job_list;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read once at construction, with "dd/MM/yyyy" as the default when the key is missing.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),
                "dd/MM/yyyy"));

    }


    @Override
    public int getCount() {
        return array_job_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the JobMainPOJO.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View listviewitem = inflater.inflate(R.layout.list_stu_job_view, viewGroup, false);


        Typeface faicons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface fonts = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts_reg = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        recruiter_name = (TextView) listviewitem.findViewById(R.id.recruiter_name);
        job_title = (TextView) listviewitem.findViewById(R.id.job_title);
        salary = (TextView) listviewitem.findViewById(R.id.salary);
        startdate = (TextView) listviewitem.findViewById(R.id.startdate);
        enddate = (TextView) listviewitem.findViewById(R.id.enddate);
        status = (TextView) listviewitem.findViewById(R.id.status);
        no_vacancy = (TextView) listviewitem.findViewById(R.id.no_vacancy);


        recruiter_name.setTypeface(fonts_reg);
        job_title.setTypeface(fonts_reg);
        salary.setTypeface(fonts_reg);
        startdate.setTypeface(fonts_reg);
        enddate.setTypeface(fonts_reg);
        no_vacancy.setTypeface(fonts_reg);
        status.setTypeface(fonts_reg);

        // Seven caption views get the semibold font; the t8 field is not looked up for this
        // layout.
        t1 = (TextView) listviewitem.findViewById(R.id.t1);
        t1.setTypeface(fonts);
        t2 = (TextView) listviewitem.findViewById(R.id.t2);
        t2.setTypeface(fonts);
        t3 = (TextView) listviewitem.findViewById(R.id.t3);
        t3.setTypeface(fonts);
        t4 = (TextView) listviewitem.findViewById(R.id.t4);
        t4.setTypeface(fonts);
        t5 = (TextView) listviewitem.findViewById(R.id.t5);
        t5.setTypeface(fonts);
        t6 = (TextView) listviewitem.findViewById(R.id.t6);
        t6.setTypeface(fonts);
        t7 = (TextView) listviewitem.findViewById(R.id.t7);
        t7.setTypeface(fonts);


        view_job = (FontAwesomeTextview) listviewitem.findViewById(R.id.view_job);
        view_job.setTypeface(faicons);

        // Throws ClassCastException if the application is not an AppController; it is needed for
        // date conversion here and in the detail callback.
        appController = (AppController) context.getApplicationContext();

        recruiter_name.setText(array_job_list.get(i).getRecruiterName());
        job_title.setText(array_job_list.get(i).getJobTitle());
        salary.setText(array_job_list.get(i).getSalary());
        // Dates arrive as "MM-dd-yyyy" strings and are reformatted with the shared short pattern.
        startdate.setText(appController.ConvertDate(array_job_list.get(i).getStartDate(), "MM-dd-yyyy", shared_short_date));
        enddate.setText(appController.ConvertDate(array_job_list.get(i).getEndDate(), "MM-dd-yyyy", shared_short_date));
        no_vacancy.setText(array_job_list.get(i).getVacancy());
        // The raw status text is set first and then replaced below when it means "not applied".
        status.setText(array_job_list.get(i).getStatus());

        // A status with the literal four-character text "null" marks a job the student has not
        // applied for. getStatus must not return a Java null, or equals throws
        // NullPointerException.
        if (array_job_list.get(i).getStatus().equals("null")) {
            status.setText("Not Apply");
            status.setBackgroundColor(Color.parseColor("#a94442"));
        } else {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }



        view_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stored in the shared dialog field so that the close buttons and the apply
                // handler can dismiss it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent and then attached through setView.
                View dialogView = inflater.inflate(R.layout.apply_job_student, null);
                builder.setView(dialogView);
                dialog = builder.create();
                dialog.show();
                error = (TextView) dialogView.findViewById(R.id.error);
                // The error view starts hidden and is hidden again when the student applies.
                error.setVisibility(View.GONE);

                ImageView close = (ImageView) dialogView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                final TextView txt_company = dialogView.findViewById(R.id.txt_company);
                final TextView txt_title = dialogView.findViewById(R.id.txt_title);
                final TextView txt_desc = dialogView.findViewById(R.id.txt_desc);
                final TextView txt_interview_date = dialogView.findViewById(R.id.txt_interview_date);
                final TextView txt_interview = dialogView.findViewById(R.id.txt_interview);


                final LinearLayout btn_close = (LinearLayout) dialogView.findViewById(R.id.btn_close);
                final LinearLayout btn_apply = (LinearLayout) dialogView.findViewById(R.id.btn_apply);

                // The detail request sends the entity and branch ids as ints defaulting to 0, and
                // the student id as a string defaulting to empty.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("jobId", array_job_list.get(i).getJobId());
                params.put("studentId", String.valueOf(sharedpreferences.getString(context.getResources().getString(R.string.STUDENTID), "")));

                // The request is posted to the URL given to execute, and the response body is
                // handed to onRemoteCallComplete.
                new PostCallWSTask(context, params,  new GetJSONListener() {
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject   jsonRootObject = new JSONObject(jsonFromNet);

                            // Element 0 carries the status and message, and element 1 carries the
                            // job record. If element 1 or one of its keys is missing, the
                            // JSONException is caught below and the dialog keeps its layout
                            // defaults.
                            JSONArray jobInformation = jsonRootObject.getJSONArray("ManageJobInformation");
                            if (jobInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                txt_company.setText(jobInformation.getJSONObject(1).getString("NAME"));
                                txt_title.setText(jobInformation.getJSONObject(1).getString("TITLE"));
                                txt_desc.setText(jobInformation.getJSONObject(1).getString("DESCRIPTION"));
                                // The interview date is reformatted from "MM-dd-yyyy" in the same
                                // way as the row's dates.
                                txt_interview_date.setText(appController.ConvertDate(jobInformation.getJSONObject(1).getString("INTERVIEWDATE"), "MM-dd-yyyy", shared_short_date));
                                txt_interview.setText(jobInformation.getJSONObject(1).getString("LOCATION"));


                            } else {
                                String displayMessage = jobInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetJobDetailByIdForStudent");














                // Closes the dialog only; nothing is sent to the server.
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Uses the same "null" status test as the row label, so a job already applied for
                // shows no apply button in this dialog.
                if (array_job_list.get(i).getStatus().equals("null")) {
                    btn_apply.setVisibility(View.VISIBLE);
                } else {
                    btn_apply.setVisibility(View.GONE);
                }

                btn_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is closed before the request is sent, so the outcome is
                        // reported only by toast.
                        error.setVisibility(View.GONE);
                        dialog.dismiss();

                        // Adds the user id (an int defaulting to 0) and the interview date taken
                        // from the row's POJO, not from the details just fetched.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        params.put("jobId", array_job_list.get(i).getJobId());
                        params.put("studentId", String.valueOf(sharedpreferences.getString(context.getResources().getString(R.string.STUDENTID), "")));
                        params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                        params.put("interviewDate", array_job_list.get(i).getInterViewDate());

                        new PostCallWSTask(context, params,  new GetJSONListener() {
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {

                                    JSONObject   jsonRootObject = new JSONObject(jsonFromNet);

                                    JSONArray jobInformation = jsonRootObject.getJSONArray("ManageJobInformation");
                                    // On success the frame is rebuilt with Quick_stu_job_fragment,
                                    // which is how the list shows the new status; the local list
                                    // is not updated here.
                                    if (jobInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        Toast.makeText(context, jobInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        Quick_stu_job_fragment fragobj = new Quick_stu_job_fragment();
                                        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();

                                    } else {
                                        // A non-"200" status shows the server's message; the
                                        // dialog is already closed and is not reopened.
                                        Toast.makeText(context, jobInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Parse failures are only printed, so the student sees no
                                    // feedback in that case.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageJobsService.asmx/ApplyJobForStudent");

                    }
                });
            }
        });


        // Returns the newly inflated row, with its listener bound to position i.
        return listviewitem;
    }
}
