/*
 * Shows one row per hall arrangement record, with hall, exam time, supervisor, seat capacity and
 * allocated seats, and wires three icon actions on each row. Edit and supervisor allocation copy
 * the row's values into the shared AppController application object and then swap a new fragment
 * into R.id.frame, so those fragments read their input from that shared state rather than from
 * arguments. Delete opens a confirmation dialog and, on confirm, posts the row's identifiers with
 * Volley. A "200" status in the reply brings up a fresh search fragment in
 * R.id.hall_allocation_frame; any other status only shows the server's message.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Student.Examination.EditHallArrangementFragement;
import com.brireto.educationerp.Fragement.Student.Examination.SearchHallArrangementFragement;
import com.brireto.educationerp.Fragement.Student.Examination.SupervisorAllocationFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Examination.HallArrangementListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HallArrangementAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * These view fields are reassigned on every getView call, so they always point at the most
     * recently built row; click handlers therefore read their data through the captured position,
     * not through these fields.
     */
    TextView t1, t2,t3,t4, t5;
    TextView hall_no, exam_time, supervisor, total_seat, allocated_seat;
    FontAwesomeTextview edit_hall_arrangement, delete_hall_arrangement,supervisor_allocation;
    AppController appController;
    SharedPreferences sharedpreferences;
    ArrayList<HallArrangementListPOJO> array_hall_arrangement;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    Spinner course_spinner, employee_spinner;
    TextView error;
    String active_academicName, active_acdemicID;

    /**
     * Keeps a reference to the caller's list instead of a copy, so later changes to that list
     * appear after notifyDataSetChanged.
     */
    public HallArrangementAdapter(Context context, ArrayList<HallArrangementListPOJO> array_hall_arrangement) {

        this.context = context;
        this.array_hall_arrangement = array_hall_arrangement;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return array_hall_arrangement.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the index itself as a boxed Integer, not the record, so callers must index
        // array_hall_arrangement themselves.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is ignored, so each row gets
        // its own views and listeners bound to its own position.
        inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_hall_arrangement, parent, false);
        // The "EducationERP" preferences hold the login entity and branch IDs that the delete
        // request reads when it is sent.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The FontAwesome face makes the edit, delete and allocation views draw icon glyphs
        // instead of letters.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        final Typeface fontSemiBoldText = android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fontNormalText = android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(fontSemiBoldText);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(fontSemiBoldText);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(fontSemiBoldText);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(fontSemiBoldText);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(fontSemiBoldText);

        hall_no = (TextView) view.findViewById(R.id.hall_no);
        exam_time = (TextView) view.findViewById(R.id.exam_time);
        supervisor = (TextView) view.findViewById(R.id.supervisor);
        total_seat = (TextView) view.findViewById(R.id.total_seat);
        allocated_seat = (TextView) view.findViewById(R.id.allocated_seat);

        hall_no.setTypeface(fontNormalText);
        exam_time.setTypeface(fontNormalText);
        supervisor.setTypeface(fontNormalText);
        total_seat.setTypeface(fontNormalText);
        allocated_seat.setTypeface(fontNormalText);

        edit_hall_arrangement = (FontAwesomeTextview) view.findViewById(R.id.edit_hall_arrangement);
        edit_hall_arrangement.setTypeface(face);
        delete_hall_arrangement = (FontAwesomeTextview) view.findViewById(R.id.delete_hall_arrangement);
        delete_hall_arrangement.setTypeface(face);

        supervisor_allocation=(FontAwesomeTextview) view.findViewById(R.id.supervisor_allocation);
        supervisor_allocation.setTypeface(face);


        // Each getter's string goes straight to setText, so seat counts are shown exactly as the
        // record stores them.
        hall_no.setText(array_hall_arrangement.get(position).getHallName());
        exam_time.setText(array_hall_arrangement.get(position).getExamTIme());
        supervisor.setText(array_hall_arrangement.get(position).getSuperviserName());
        total_seat.setText(array_hall_arrangement.get(position).getSeatCapacity());
        allocated_seat.setText(array_hall_arrangement.get(position).getAllocatedSeat());


        // The test runs on the text already set, so both an empty supervisor name and the literal
        // string "null" become a red, bold italic "Not Set".
        if (supervisor.getText().toString().equals("") || supervisor.getText().toString().equals("null")) {
            {
                supervisor.setText("Not Set");
                supervisor.setTextColor(Color.RED);
                supervisor.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.BOLD);
            }
        }
        edit_hall_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID has to be stored before the replace, because EditHallArrangementFragement
                // is created without arguments and can only find the record through AppController.
                appController.setEditHAllArrangementID(array_hall_arrangement.get(position).getArrangementID());
                EditHallArrangementFragement edHA = new EditHallArrangementFragement();
                // This cast only works when the adapter was built with an AppCompatActivity as its
                // context; any other Context throws ClassCastException on click.
                android.support.v4.app.FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, edHA);
                fragmentTransaction.commit();
            }
        });

        supervisor_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven values come from the row that was clicked, so
                // SupervisorAllocationFragement opens already filled with that row's hall, exam
                // time, course and current supervisor.
                appController.setHallArrangementIdSelected(array_hall_arrangement.get(position).getArrangementID());
                appController.setExamTimeSelected(array_hall_arrangement.get(position).getExamTIme());
                appController.setHallNo(array_hall_arrangement.get(position).getHallName());
                appController.setSelectedCourseId(array_hall_arrangement.get(position).getCourseId());
                appController.setSelectedCourseName(array_hall_arrangement.get(position).getCourseName());
                appController.setSelectedEmployeeName(array_hall_arrangement.get(position).getSuperviserName());
                appController.setSelectedEmployeeId(array_hall_arrangement.get(position).getSupervisorID());
                SupervisorAllocationFragement saf = new SupervisorAllocationFragement();
                android.support.v4.app.FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, saf);
                ft.commit();
            }
        });

        delete_hall_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the row's root view context rather than the adapter's
                // context field.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflaterdelete = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflaterdelete.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);

                TextView textView = (TextView) dialogView.findViewById(R.id.title);
                textView.setTypeface(fontSemiBoldText);
                TextView descriptionView = (TextView) dialogView.findViewById(R.id.description);
                descriptionView.setTypeface(fontNormalText);
                okay_delete_item.setTypeface(fontSemiBoldText);
                cancel.setTypeface(fontSemiBoldText);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each confirmation builds its own Volley queue, which is then used for
                        // this single request.
                        RequestQueue queue = Volley.newRequestQueue(context);

                        StringRequest sr = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageHallArrangementStudentListService.asmx/DeleteHallArrangement", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The reply must be a JSON object whose
                                    // "HallArrangementStudentInformation" array has StatusCode and
                                    // DisplayMessage in its first element. A missing key or an
                                    // empty array throws, the catch below only prints the trace,
                                    // and the dialog stays open.
                                    JSONArray StatusCodearray = new JSONObject(response).getJSONArray("HallArrangementStudentInformation");
                                    if (StatusCodearray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        Toast.makeText(context, StatusCodearray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        ;
                                        notifyDataSetChanged();

                                        // The search fragment placed in hall_allocation_frame is
                                        // what reloads the list, so the removed arrangement
                                        // disappears from view.
                                        SearchHallArrangementFragement shf = new SearchHallArrangementFragement();
                                        android.support.v4.app.FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.hall_allocation_frame, shf);
                                        fragmentTransaction.commit();
                                    } else {
                                        dialog.dismiss();
                                        String not_inserted = StatusCodearray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, not_inserted, Toast.LENGTH_SHORT).show();
                                        ;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // With no network, a fixed message is shown and the dialog closes.
                                // If the network is up, Volley's message is logged and shown, and
                                // the dialog stays open so the user can try again.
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
                                // Volley builds these parameters when it sends the request, so
                                // they use the position captured when the row was bound. Entity
                                // and branch fall back to 0 if they are not stored.
                                Map<String, String> params = new HashMap<String, String>();

                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId",array_hall_arrangement.get(position).getAcademicID() );
                                params.put("examId", array_hall_arrangement.get(position).getExamID());
                                params.put("hallId", array_hall_arrangement.get(position).getHallID());
                                params.put("hallarengementId", array_hall_arrangement.get(position).getArrangementID());
                                return params;
                            }

                        };
                        // Nothing is sent until the request is added to the queue; its listeners
                        // then run later on the main thread.
                        queue.add(sr);
                    }
                });

            }
        });

        return view;
    }

}
