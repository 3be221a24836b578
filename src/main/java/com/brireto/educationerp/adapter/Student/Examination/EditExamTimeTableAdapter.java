/*
 * Shows each subject of an exam timetable as a list row with its subject, converted exam date,
 * times and marks, plus an edit icon and a delete icon. A row whose delete flag equals "Disable"
 * gets dimmed icons, and clicking either icon only shows a toast. Edit copies the row's fields and
 * ids onto the shared AppController object and then swaps the activity's frame container to an
 * edit fragment. Delete asks for confirmation in a dialog, then posts the row's ids together with
 * the login entity and branch ids read from the "EducationERP" shared preferences. On a status
 * code of "200" it replaces the frame with a new timetable fragment.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.brireto.educationerp.Fragement.Student.Examination.EditEditTimeTableFragement;
import com.brireto.educationerp.Fragement.Student.Examination.EditExamTimeTableFragement;
import com.brireto.educationerp.POJO.Student.Examination.EditExamTimeTablePOJO;
import com.brireto.educationerp.POJO.Student.Examination.SubjectExamTimetablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row positions index straight into array_edit_timetable, which the constructor keeps by
 * reference, so the caller and this adapter share the same list.
 */
public class EditExamTimeTableAdapter extends BaseAdapter {
    ArrayList<EditExamTimeTablePOJO> array_edit_timetable;
    Context context;
    FontAwesomeTextview edit_exam_timetable_subjectdetail,delete_exam_timetable_subjectdetail;
    LayoutInflater inflater;
    /**
     * These view fields are assigned again on every getView call, so after a layout pass they
     * point at the last row inflated. The click handlers read row data through the captured
     * position instead.
     */
    TextView t1,t2,t3,t4,t5,t6,subject_name,exam_date,start_time,end_time,total_marks,passing_marks,error;
    SharedPreferences sharedpreferences;
    ArrayList<SubjectExamTimetablePOJO> array_subject_list;
    SubjectExamTimetableAdapter subjectExamTimetableAdapter;

    Map<String,String> params;
    Calendar calendar;
    DatePickerDialog picker;
    AppController appController;
    TimePickerDialog timepickerdialog;
    /**
     * Date display pattern, read once in the constructor and falling back to dd/MM/yyyy when the
     * preference is absent. A later change to the preference is not seen by an adapter that
     * already exists.
     */
    String shared_short_date;

    ArrayList<String> collection_examdate=new ArrayList<>();
    ArrayList<String> collection_startTime=new ArrayList<>();
    ArrayList<String> collection_endTime=new ArrayList<>();
    ArrayList<String> collection_total_marks=new ArrayList<>();
    ArrayList<String> collection_passing_marks=new ArrayList<>();

    private int CalendarHour,CalendarMinute;
    String format;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";



    public EditExamTimeTableAdapter(Context context, ArrayList<EditExamTimeTablePOJO> array_edit_timetable) {
        this.context = context;
        this.array_edit_timetable = array_edit_timetable;
        // The preference file name is fixed, but the key for the date pattern comes from a string
        // resource, so the stored entry depends on R.string.short_display_date.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        // The row count follows the backing list size directly, so the list view only sees
        // additions or removals after notifyDataSetChanged.
        return array_edit_timetable.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the POJO, so callers must index
        // array_edit_timetable themselves to reach row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the view passed in is overwritten, so each row
        // gets its own listeners bound to its own final position.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_edit_exam_timetable, parent, false);
        // The Font Awesome typeface is applied only to the two icon views, so their text renders
        // as edit and delete glyphs.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // The application object supplies ConvertDate and holds the edit selection that the edit
        // click stores before switching fragments.
        appController=(AppController)context.getApplicationContext() ;

        // Raleway fonts
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");


        // t1 to t6 are the bold labels. The value views below use the regular Raleway face.
        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(font_bold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(font_bold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(font_bold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(font_bold);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(font_bold);
        t6= (TextView) view.findViewById(R.id.t6);
        t6.setTypeface(font_bold);



        subject_name=(TextView)view.findViewById(R.id.subject_name);
        exam_date=(TextView)view.findViewById(R.id.exam_date);
        start_time=(TextView)view.findViewById(R.id.start_time);
        end_time=(TextView)view.findViewById(R.id.end_time);
        total_marks=(TextView)view.findViewById(R.id.total_marks);
        passing_marks=(TextView)view.findViewById(R.id.passing_marks);
        subject_name.setTypeface(font_regular);
        exam_date.setTypeface(font_regular);
        start_time.setTypeface(font_regular);
        end_time.setTypeface(font_regular);
        total_marks.setTypeface(font_regular);
        passing_marks.setTypeface(font_regular);
        TextView error = (TextView) view.findViewById(R.id.error);
        edit_exam_timetable_subjectdetail=(FontAwesomeTextview)view.findViewById(R.id.edit_exam_timetable_subjectdetail);
        edit_exam_timetable_subjectdetail.setTypeface(font);
        delete_exam_timetable_subjectdetail=(FontAwesomeTextview)view.findViewById(R.id.delete_exam_timetable_subjectdetail);
        delete_exam_timetable_subjectdetail.setTypeface(font);

        // The stored exam date is parsed with the fixed MM/dd/yyyy pattern and shown in the
        // display pattern from preferences. The other fields are shown exactly as stored.
        exam_date.setText(appController.ConvertDate(array_edit_timetable.get(position).getExamDate(),
                "MM/dd/yyyy",shared_short_date));
        start_time.setText(array_edit_timetable.get(position).getStartTime());
        end_time.setText(array_edit_timetable.get(position).getEndTIme());
        total_marks.setText(array_edit_timetable.get(position).getTotalMArks());
        passing_marks.setText(array_edit_timetable.get(position).getPassingMarks());
        subject_name.setText(array_edit_timetable.get(position).getSubjectName());


        // The flag is compared exactly and case-sensitively with "Disable", and a null flag would
        // throw a NullPointerException here. Setting alpha to 0.3 only dims the icons and does not
        // disable them, which is why both click handlers check the flag again.
        if (array_edit_timetable.get(position).getDeleteFlag().equals("Disable")){
            edit_exam_timetable_subjectdetail.setAlpha(0.3f);
            delete_exam_timetable_subjectdetail.setAlpha(0.3f);
        }else {
            edit_exam_timetable_subjectdetail.setAlpha(1.0f);
            delete_exam_timetable_subjectdetail.setAlpha(1.0f);
        }


        edit_exam_timetable_subjectdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the flag is "Disable", the edit stays blocked and no data is stored or
                // navigated to. The toast ties this lock to a hall being allocated for the
                // subject.
                if (array_edit_timetable.get(position).getDeleteFlag().equals("Disable")){
                    Toast.makeText(context, "You can not Update this data because hall is allocated for this subject", Toast.LENGTH_SHORT).show();
                }else {
                    String SUbjectID=array_edit_timetable.get(position).getSubjectID();
                    String SUbjectNAme=array_edit_timetable.get(position).getSubjectName();
                    String ExamDate=array_edit_timetable.get(position).getExamDate();
                    String ExamStartTIme=array_edit_timetable.get(position).getStartTime();
                    String ExamEndTime=array_edit_timetable.get(position).getEndTIme();
                    String TotalMarks=array_edit_timetable.get(position).getTotalMArks();
                    String PassingMArks=array_edit_timetable.get(position).getPassingMarks();


                    // Every displayed field, plus the academic year, batch, section, exam and
                    // timetable ids of the row, is set on the application object before the swap.
                    // The new fragment is built with no arguments, so this object is its only link
                    // to the selected row.
                    appController.setSubject_SelectedID(SUbjectID);
                    appController.setSubject_SelectedName(SUbjectNAme);
                    appController.setEditTimeTableExamDate(ExamDate);
                    appController.setEditTimeTableExamStartTime(ExamStartTIme);
                    appController.setEditTimeTableExamEndTime(ExamEndTime);
                    appController.setEditTimeTableExamTotalMarks(TotalMarks);
                    appController.setEditTimeTableExamPassingMarks(PassingMArks);
                    appController.setEditTimeAcademicYearId(array_edit_timetable.get(position).getAcademicID());
                    appController.setEditTimeBatchId(array_edit_timetable.get(position).getBAtchID());
                    appController.setEditTimeSectionID(array_edit_timetable.get(position).getSectionID());

                    appController.setExamSelectTimeTableId(array_edit_timetable.get(position).getTimetableID());
                    appController.setExamSelectExamId(array_edit_timetable.get(position).getExamID());
                    appController.setTimeTAbleDetailIdRow(array_edit_timetable.get(position).getTimetableDetailID());
                    // The cast requires the adapter's context to be an AppCompatActivity, or it
                    // throws ClassCastException. The replace is not added to the back stack.
                    Fragment curFragment = new EditEditTimeTableFragement();
                    FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.frame, curFragment);
                    transaction.commit();
                }
            }
        });

        delete_exam_timetable_subjectdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exact match on "Disable" as the edit handler. A blocked row never opens the
                // dialog or sends a request.
                if (array_edit_timetable.get(position).getDeleteFlag().equals("Disable")){
                    Toast.makeText(context, "You can not delete this data because hall is allocated for this subject", Toast.LENGTH_SHORT).show();
                }else {

                // The dialog builder and inflater take the clicked view's root context rather than
                // the adapter's context.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The confirmation layout is inflated with no parent because the AlertDialog
                // supplies its own container through setView.
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                // The dialog is shown first and its buttons are wired afterwards. This still works
                // because the buttons are only looked up in dialogView, which already exists.
                alertDialog.show();

                ImageView closepopup;
                Button cancel,okaydelete;
                TextView title,description;

                closepopup = dialogView.findViewById(R.id.closepopup);
                cancel = dialogView.findViewById(R.id.cancel);
                okaydelete = dialogView.findViewById(R.id.okay_delete_item);

                title=dialogView.findViewById(R.id.title);
                description=dialogView.findViewById(R.id.description);


                title.setTypeface(font_bold);
                description.setTypeface(font_regular);
                cancel.setTypeface(font_bold);
                okaydelete.setTypeface(font_bold);



                // The close icon and the cancel button both just dismiss the dialog and send
                // nothing.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });
                okaydelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each confirm click builds a new Volley queue from the adapter's context
                        // and adds one POST to it. Volley delivers the listener callbacks on the
                        // main thread, so the toasts and the fragment swap below run there.
                        RequestQueue requestQueue = Volley.newRequestQueue(context);
                        StringRequest objectRequest = new StringRequest(Request.Method.POST,
                                "https://erp-services.example/services/ManageExamTimeTableService.asmx/DeleteTimeTableSubjectDetail",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                            // The reply must be a JSON object whose
                                            // "ExamTimeTableInformation" array holds, at index 0,
                                            // a "StatusCode" and a "DisplayMessage". The status is
                                            // compared as the string "200", not as a number.
                                            String code = jsonArray.getJSONObject(0).getString("StatusCode");


                                            // On success the backing list is not changed, so
                                            // notifyDataSetChanged alone would still draw the
                                            // deleted row. The row only disappears because a new
                                            // timetable fragment replaces the frame right after.
                                            if (code.equals("200")) {
                                                alertDialog.dismiss();
                                                String display_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, display_Message, Toast.LENGTH_SHORT).show();
                                                notifyDataSetChanged();
                                                Fragment curFragment = new EditExamTimeTableFragement();
                                                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction transaction = fm.beginTransaction();
                                                transaction.replace(R.id.frame, curFragment);
                                                transaction.commit();

                                            }
                                            else {
                                                // For any other status code the dialog closes and
                                                // the server's message is shown, while the list and
                                                // the current fragment stay as they are.
                                                alertDialog.dismiss();
                                                String jMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, jMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            // Malformed JSON, an empty array or a missing key
                                            // lands here. The exception is only printed, so the
                                            // dialog stays open and no toast appears.
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // When the device has no network, a fixed message is shown in
                                // place of Volley's. Otherwise Volley's message is logged through
                                // String.valueOf, so a null message logs as "null", and the same
                                // message is also shown in a toast.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();

                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError
                            {
                                // Volley calls getParams when it builds the request body, so the
                                // row values are read at send time through the captured position.
                                // The entity and branch ids become "0" when no login id is stored
                                // under their resource keys.
                                Map<String,String>params=new HashMap<String,String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                params.put("batchId",array_edit_timetable.get(position).getBAtchID());
                                params.put("sectionId",array_edit_timetable.get(position).getSectionID());
                                params.put("timetableId",array_edit_timetable.get(position).getTimetableID());
                                params.put("timetabledetailId",array_edit_timetable.get(position).getTimetableDetailID());
                                return params;
                            }
                        };
                        // Adding the request to the queue starts it asynchronously, and the result
                        // arrives only through the two listeners above.
                        requestQueue.add(objectRequest);
                    }
                });
                }
            }
        });
        // The newly inflated row is returned with its six values and both click listeners already
        // set.
        return view;
    }
}
