/*
 * Backs a staff-facing list of job postings, with one row per job showing recruiter, title, start
 * and end dates, and vacancy, applied, selected and rejected counts. The edit icon stores the
 * row's job id in the "EducationERP" shared preferences and swaps EditJobTabLAyoutFragement into
 * the R.id.frame container. The delete icon opens a confirmation dialog, and confirming it posts
 * the entity, branch and job ids through the app-wide Volley queue. When the server answers with
 * status "200", JobFragement replaces the frame. The context must be an AppCompatActivity and its
 * application an AppController, because both are cast without checks.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.Placement.EditJobTabLAyoutFragement;
import com.brireto.educationerp.Fragement.Academics.Placement.JobFragement;
import com.brireto.educationerp.POJO.Academics.Placement.JobMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobMainAdapter extends BaseAdapter {

    /**
     * Used for inflation, for fonts, for the shared preferences and, when cast, for the support
     * fragment manager.
     */
    Context context;
    /**
     * These row view fields are reassigned on every getView call, so they refer only to the last
     * row built; the click handlers use the captured position instead.
     */
    TextView recruiter_name;
    TextView job_title;
    TextView startdate;
    TextView enddate;
    TextView no_vacancy;
    TextView no_apply;
    TextView no_selected;
    TextView no_rejected;

    /**
     * Static caption views in the row layout; they get the semibold font and no text.
     */
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    TextView t6;
    TextView t7;
    TextView t8;


    FontAwesomeTextview edit_job;
    FontAwesomeTextview delete_job;

    LayoutInflater inflater;
    AppController appController;
    /**
     * The adapter keeps the caller's list reference, so getCount and getView always read its
     * current contents.
     */
    ArrayList<JobMainPOJO> array_job_list;

    SharedPreferences sharedpreferences;
    /**
     * Read once in the constructor, with "dd/MM/yyyy" as the default when the key is absent; a
     * later change to the preference is not seen by this adapter.
     */
    String shared_short_date;

    public JobMainAdapter(Context context, ArrayList<JobMainPOJO> array_job_list) {

        this.context = context;
        this.array_job_list = array_job_list;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),
                "dd/MM/yyyy"));

    }


    @Override
    public int getCount() {
        return array_job_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the JobMainPOJO at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View listviewitem = inflater.inflate(R.layout.list_job_view, viewGroup, false);


        // All three typefaces are loaded from assets on each call; fonts and fonts_reg are also
        // reused by the delete dialog below.
        Typeface faicons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface fonts = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts_reg = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        // Throws ClassCastException if the application class is not AppController.
        appController = (AppController) context.getApplicationContext();

        recruiter_name = (TextView) listviewitem.findViewById(R.id.recruiter_name);
        job_title = (TextView) listviewitem.findViewById(R.id.job_title);
        startdate = (TextView) listviewitem.findViewById(R.id.startdate);
        enddate = (TextView) listviewitem.findViewById(R.id.enddate);
        no_vacancy = (TextView) listviewitem.findViewById(R.id.no_vacancy);
        no_apply = (TextView) listviewitem.findViewById(R.id.no_apply);
        no_selected = (TextView) listviewitem.findViewById(R.id.no_selected);
        no_rejected = (TextView) listviewitem.findViewById(R.id.no_rejected);


        recruiter_name.setTypeface(fonts_reg);
        job_title.setTypeface(fonts_reg);
        startdate.setTypeface(fonts_reg);
        enddate.setTypeface(fonts_reg);
        no_vacancy.setTypeface(fonts_reg);
        no_apply.setTypeface(fonts_reg);
        no_selected.setTypeface(fonts_reg);
        no_rejected.setTypeface(fonts_reg);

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
        t8 = (TextView) listviewitem.findViewById(R.id.t8);
        t8.setTypeface(fonts);


        edit_job = (FontAwesomeTextview) listviewitem.findViewById(R.id.edit_job);
        edit_job.setTypeface(faicons);
        delete_job = (FontAwesomeTextview) listviewitem.findViewById(R.id.delete_job);
        delete_job.setTypeface(faicons);

        recruiter_name.setText(array_job_list.get(i).getRecruiterName());
        job_title.setText(array_job_list.get(i).getJobTitle());
        // Stored dates are passed as "MM-dd-yyyy" strings together with the shared short pattern.
        // If ConvertDate reformats as its arguments suggest, "03-15-2024" would show as
        // "15/03/2024" under the default pattern.
        startdate.setText(appController.ConvertDate(array_job_list.get(i).getStartDate(), "MM-dd-yyyy", shared_short_date));
        enddate.setText(appController.ConvertDate(array_job_list.get(i).getEndDate(), "MM-dd-yyyy", shared_short_date));
        // The four count values go straight to setText, as the POJO returns them.
        no_vacancy.setText(array_job_list.get(i).getVacancy());
        no_apply.setText(array_job_list.get(i).getTotalApply());
        no_selected.setText(array_job_list.get(i).getJobSelected());
        no_rejected.setText(array_job_list.get(i).getJobRejected());


        edit_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The edit fragment is created without arguments, so the selected job id is handed
                // over only through the "edit_job_jobID" preference key.
                SharedPreferences.Editor sp = sharedpreferences.edit();
                sp.putString("edit_job_jobID", array_job_list.get(i).getJobId());
                sp.apply();
                // commit writes synchronously, so the id is stored before the fragment transaction
                // runs.
                sp.commit();
                EditJobTabLAyoutFragement fragobj = new EditJobTabLAyoutFragement();
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces whatever fragment currently sits in R.id.frame; the hosting activity
                // must contain that container.
                fragmentTransaction.replace(R.id.frame, fragobj);
                fragmentTransaction.commit();

            }
        });

        delete_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built from the root view's context rather than the adapter's
                // field.
                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent; the dialog supplies the container once setView is
                // applied.
                View mView = inflater.inflate(R.layout.delete_item_country, null);
                mBuilder.setView(mView);
                final AlertDialog dialog = mBuilder.create();
                dialog.show();
                final ImageView closepopup = (ImageView) mView.findViewById(R.id.closepopup);
                Button cancel = (Button) mView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) mView.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) mView.findViewById(R.id.title);
                TextView description = (TextView) mView.findViewById(R.id.description);
                cancel.setTypeface(fonts);
                okay_delete_item.setTypeface(fonts);
                title.setTypeface(fonts);
                description.setTypeface(fonts_reg);

                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                    }
                });

                // Only this button sends the delete request; the close icon and the cancel button
                // just dismiss the dialog.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Post params to be sent to the server
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageJobsService.asmx/DeleteJobData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            // The response must be an object holding the array
                                            // "ManageJobInformation", whose first element carries
                                            // StatusCode and DisplayMessage. A malformed body is
                                            // caught below and the dialog stays open.
                                            JSONObject jsonRootObject = new JSONObject(response);

                                            JSONArray jobInformation = jsonRootObject.getJSONArray("ManageJobInformation");
                                            // The status code is compared as the string "200". Any
                                            // other value shows the server's message and leaves
                                            // the dialog open.
                                            if (jobInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, jobInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The backing list still holds the deleted job at
                                                // this point; the row goes away only when the
                                                // replacement JobFragement is loaded.
                                                notifyDataSetChanged();
                                                JobFragement fragobj = new JobFragement();
                                                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragobj);
                                                fragmentTransaction.commit();


                                            } else {
                                                String displayMessage = jobInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },

                                // Create the error listener
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Show the error message to the user
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                    }
                                }
                        ) {

                            // Pass the parameters
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Built when Volley sends the request. The entity and branch ids
                                // are ints read from preferences, defaulting to 0, and are sent as
                                // decimal strings.
                                Map<String, String> params = new HashMap<String, String>();


                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // Uses the position captured when the row was built, so it indexes
                                // the list as it stands when the request is sent.
                                params.put("jobId", array_job_list.get(i).getJobId());


                                return params;
                            }
                        };


                        // The request goes through the AppController singleton's queue, and Volley
                        // delivers both listeners on the main thread.
                        AppController.getInstance().addToRequestQueue(postRequest);



                    }
                });


            }
        });


        // The freshly inflated row is returned, with its listeners bound to position i.
        return listviewitem;
    }
}
