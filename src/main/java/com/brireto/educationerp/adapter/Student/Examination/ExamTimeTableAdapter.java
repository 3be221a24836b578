/*
 * Builds the rows of a list of exam timetables, where each row shows an exam name and its start
 * and end dates, converted from dd/MM/yyyy into the short date pattern saved in shared
 * preferences. The edit control stores the row's timetable, batch and section IDs on the
 * application-wide AppController, then swaps EditExamTimeTableFragement into R.id.frame. The
 * delete control opens a confirmation dialog. Confirming sends a Volley form POST with entity,
 * branch, batch, section and timetable IDs, and its response picks between showing the search
 * fragment and showing the server's message. The context must be an AppCompatActivity hosting
 * R.id.frame, and the application must be an AppController.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Student.Examination.EditExamTimeTableFragement;
import com.brireto.educationerp.Fragement.Student.Examination.SearchExamTimeTableFragement;
import com.brireto.educationerp.POJO.Student.Examination.ExamTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamTimeTableAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    ArrayList<ExamTimeTablePOJO> array_exam_timetable;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    FontAwesomeTextview edit_exam_timetable, delete_exam_timetable;
    Map<String, String> params;
    TextView t1, t2, t3, exam_name, start_date, end_date, error;
    AppController appController;


    /**
     * Display pattern for both date columns, read once in the constructor, so a preference changed
     * later only shows up in a new adapter.
     */
    private String shared_short_date;

    public ExamTimeTableAdapter(Context context, ArrayList<ExamTimeTablePOJO> array_exam_timetable) {
        this.context = context;
        this.array_exam_timetable = array_exam_timetable;
        this.sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to dd/MM/yyyy when no pattern is stored, in which case ConvertDate is asked
        // to convert between identical patterns.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }


    @Override
    public int getCount() {
        return array_exam_timetable.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the ExamTimeTablePOJO, so callers needing the
        // record must index array_exam_timetable themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, e.g. row 2 has id 2, so ids are not tied to any
        // timetable.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call and the recycled view passed in is ignored. So the
        // t1…end_date and edit/delete fields always hold the views of the row built most recently.
        view = inflater.inflate(R.layout.list_exam_timetable, viewGroup, false);

        // Typefaces are loaded from assets on each call and kept final so the dialog listeners
        // below can use them.
        final Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        final Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // This cast throws ClassCastException unless the application class is AppController.
        appController = ((AppController) context.getApplicationContext());

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(semi_bold);

        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(semi_bold);

        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(semi_bold);

        exam_name = (TextView) view.findViewById(R.id.exam_name);
        start_date = (TextView) view.findViewById(R.id.start_date);
        end_date = (TextView) view.findViewById(R.id.end_date);

        exam_name.setTypeface(regular);
        start_date.setTypeface(regular);
        end_date.setTypeface(regular);

        edit_exam_timetable = (FontAwesomeTextview) view.findViewById(R.id.edit_exam_timetable);
        delete_exam_timetable = (FontAwesomeTextview) view.findViewById(R.id.delete_exam_timetable);


        exam_name.setText(array_exam_timetable.get(position).getExamNAme());
        // Dates arrive as dd/MM/yyyy strings and are shown in shared_short_date, e.g. with a
        // stored pattern of dd-MM-yyyy the slashes become dashes.
        start_date.setText(appController.ConvertDate(array_exam_timetable.get(position).getStartDate(), "dd/MM/yyyy", shared_short_date));
        end_date.setText(appController.ConvertDate(array_exam_timetable.get(position).getEndDate(), "dd/MM/yyyy", shared_short_date));


        edit_exam_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final, so each listener keeps its own row. The IDs are written
                // before the fragment is swapped in so they are already set when the new fragment
                // starts.
                appController.setSelected_exmatimetableID(array_exam_timetable.get(position).getTimetableID());
                appController.setSelected_exam_timetable_batchID(array_exam_timetable.get(position).getBatchID());
                appController.setSelected_exam_timetable_sectionID(array_exam_timetable.get(position).getSectionID());


                Fragment fragment = new EditExamTimeTableFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                // replace drops whatever is in R.id.frame, and with no addToBackStack call, Back
                // does not return to this list.
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });


        delete_exam_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the root view's context rather than the adapter's.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater layoutInflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The dialog layout is inflated with no parent and handed to the builder, so its
                // own buttons are looked up in dialog_view below.
                final View dialog_view = layoutInflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialog_view);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView closepopup = (ImageView) dialog_view.findViewById(R.id.closepopup);
                Button cancel = (Button) dialog_view.findViewById(R.id.cancel);
                Button okay = (Button) dialog_view.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) dialog_view.findViewById(R.id.title);
                TextView description = (TextView) dialog_view.findViewById(R.id.description);

                title.setTypeface(semi_bold);
                description.setTypeface(regular);
                cancel.setTypeface(semi_bold);
                okay.setTypeface(semi_bold);

                // The close icon and Cancel only dismiss the dialog and send no request.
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

                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new RequestQueue is made each time OK is pressed, and a second press
                        // sends a second delete while the dialog is open.
                        RequestQueue refreshRequestQueue = Volley.newRequestQueue(context);
                        StringRequest deleteRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageExamTimeTableService.asmx/DeleteExamTimeTable", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                    // Success means StatusCode "200" in the first element of the
                                    // ExamTimeTableInformation array. Any other code dismisses the
                                    // dialog and shows DisplayMessage instead.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                        // This redraws the rows from array_exam_timetable as it
                                        // stands, and then the search fragment replaces this list
                                        // in R.id.frame.
                                        notifyDataSetChanged();

                                        Fragment fragment = new SearchExamTimeTableFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragment);
                                        fragmentTransaction.commit();

                                    } else {
                                        dialog.dismiss();
                                        String exception = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, exception, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no network the user is told so and the dialog closes. For
                                // any other Volley error the dialog stays open and Volley's
                                // message is logged and shown.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();

                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // getInt returns 0 when the login keys were never stored, so "0"
                                // is sent for that ID.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // These three IDs come from the row whose delete control was
                                // pressed, captured through the final position.
                                params.put("batchId", array_exam_timetable.get(position).getBatchID());
                                params.put("sectionId", array_exam_timetable.get(position).getSectionID());
                                params.put("examtimetableId", array_exam_timetable.get(position).getTimetableID());

                                return params;
                            }
                        };

                        // Volley runs the request off the main thread and delivers both callbacks
                        // on the main thread, which lets them touch the dialog and fragments.
                        refreshRequestQueue.add(deleteRequest);
                    }
                });

            }
        });


        return view;
    }

}
