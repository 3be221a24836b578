/*
 * Backs an editable list of hall-arrangement rows. Each row shows batch, section, exam time, seat
 * counts and student counts from an EditHAllArrangementPOJO, plus an editable student-count field.
 * When that field loses focus, its text is written back into the same list, and the list is handed
 * to AppController so other screens share these objects. The delete icon opens a confirm dialog,
 * and okay sends a Volley POST built from the row's ids, the login ids in SharedPreferences and
 * the hall, exam and academic-year ids held by AppController. A "200" status replaces the
 * hall-arrangement tab fragment so the list is rebuilt.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.EditText;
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
import com.brireto.educationerp.Fragement.Student.Examination.HallArrangementTabLayoutFragement;
import com.brireto.educationerp.POJO.Student.Examination.EditHAllArrangementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter whose rows are inflated once and then reused, so per-row state is rebound on every
 * getView call rather than captured at inflation.
 */
public class EditHallArrangementAdapter extends BaseAdapter {

    /**
     * The row view being built or rebound by the current getView call, shared across calls.
     */
    View v;
    LayoutInflater inflater;
    Context context;
    /**
     * Holder of the row being bound; it is replaced by a new holder on inflation or read back from
     * the recycled view's tag.
     */
    ViewHolder vholder;
    ArrayList<EditHAllArrangementPOJO> array_edit_hallarrangement;
    TextView error;
    PostCallWSTask postcalltask;
    Map<String,String>params;
    /**
     * Assigned only when a row is inflated, so requests built from a later dialog read whichever
     * instance the latest inflation stored.
     */
    SharedPreferences sharedpreferences;
    /**
     * Also assigned only on inflation. Rebinding a recycled row therefore relies on an earlier
     * inflation having set it.
     */
    AppController appController;


    /**
     * Keeps the caller's list object itself, so setNo_of_Student edits made here are seen by
     * whoever passed the list in.
     */
    public EditHallArrangementAdapter(Context context, ArrayList<EditHAllArrangementPOJO> array_edit_hallarrangement) {
        this.context=context;
        this.array_edit_hallarrangement=array_edit_hallarrangement;
    }



    @Override
    public int getCount() {
        return array_edit_hallarrangement.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the POJO, so callers must index
        // array_edit_hallarrangement themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        v = convertView;
        // A null convertView means a fresh row: inflate it, find its views, set fonts and attach
        // the delete listener once; otherwise reuse the holder stored in the tag.
        if (convertView == null) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            v = inflater.inflate(R.layout.list_edit_hall_list, null);
            vholder = new ViewHolder();

            // These typefaces are locals captured by the dialog listener below, so each inflated
            // row keeps its own loaded instances.
            Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
            sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
            Typeface typeface_icon = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            appController=(AppController) context.getApplicationContext();

            vholder.batch_name = (TextView) v.findViewById(R.id.batch_name);
            vholder. section = (TextView)v .findViewById(R.id.section);
            vholder. exam_time = (TextView)v .findViewById(R.id.exam_time);
            vholder. available_seat = (TextView)v .findViewById(R.id.available_seat);
            vholder. total_student= (TextView)v .findViewById(R.id.total_student);
            vholder. allocated_student= (TextView)v .findViewById(R.id.allocated_student);
            vholder. remainig_student= (TextView)v .findViewById(R.id.remainig_student);
            vholder. no_students= (EditText)v .findViewById(R.id.no_students);
            vholder. delete_hall_arrangement= (FontAwesomeTextview) v. findViewById(R.id.delete_hall_arrangement);


            vholder. delete_hall_arrangement.setTypeface(typeface_icon);
            vholder.batch_name.setTypeface(typeface_regular);
            vholder. section.setTypeface(typeface_regular);
            vholder. exam_time.setTypeface(typeface_regular);
            vholder. available_seat.setTypeface(typeface_regular);
            vholder. total_student.setTypeface(typeface_regular);
            vholder.allocated_student.setTypeface(typeface_regular);
            vholder. remainig_student.setTypeface(typeface_regular);
            vholder. no_students.setTypeface(typeface_regular);

            vholder. t1= (TextView) v.findViewById(R.id.t1);
            vholder.t1.setTypeface(typeface_semibold);

            vholder.t2= (TextView) v.findViewById(R.id.t2);
            vholder.t2.setTypeface(typeface_semibold);

            vholder.t3= (TextView) v.findViewById(R.id.t3);
            vholder.t3.setTypeface(typeface_semibold);

            vholder.t4= (TextView) v.findViewById(R.id.t4);
            vholder.t4.setTypeface(typeface_semibold);

            vholder.t5= (TextView) v.findViewById(R.id.t5);
            vholder.t5.setTypeface(typeface_semibold);

            vholder.t6= (TextView) v.findViewById(R.id.t6);
            vholder.t6.setTypeface(typeface_semibold);

            vholder.t7= (TextView) v.findViewById(R.id.t7);
            vholder.t7.setTypeface(typeface_semibold);

            vholder.t8= (TextView) v.findViewById(R.id.t8);
            vholder.t8.setTypeface(typeface_semibold);



            //TO DELETE HALL ARRANGEMENT ID ON CLICK OF DELET ICON

            vholder. delete_hall_arrangement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the row index from the icon's tag rather than the inflation-time
                    // position, because this listener stays on a recycled view that later shows
                    // other rows.
                    final int row = (Integer) v.getTag();
                    // Builds the confirm dialog from the root view's context and shows it before
                    // wiring its buttons, which works because the layout is already inflated.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.delete_item_country,null);
                    alertDialogBuilder.setView(layout);
                    final AlertDialog alertDialog=alertDialogBuilder.create();
                    alertDialog.show();

                    ImageView close=(ImageView)layout.findViewById(R.id.closepopup);
                    Button cancel= (Button) layout.findViewById(R.id.cancel);
                    Button okay= (Button) layout.findViewById(R.id.okay_delete_item);

                    TextView title= (TextView) layout.findViewById(R.id.title);
                    TextView description= (TextView) layout.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    cancel.setTypeface(typeface_semibold);
                    okay.setTypeface(typeface_semibold);



                     close.setOnClickListener(new View.OnClickListener() {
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


                    okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The request body comes from getParams below, which Volley calls when
                            // it sends the request, so the ids are read at send time for the
                            // tagged row.
                            final StringRequest sr = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/DeleteHallArrengementDetail", new Response.Listener<String>()
                            {
                                @Override
                                public void onResponse(String response)
                                {
                                    try {
                                        JSONObject jsonobj=new JSONObject(response);
                                        // Expects an object whose
                                        // HallArrangementStudentInformation array carries
                                        // StatusCode and DisplayMessage in element 0, with the
                                        // status compared as the string "200".
                                        JSONArray obj=jsonobj.getJSONArray("HallArrangementStudentInformation");
                                        if(obj.getJSONObject(0).getString("StatusCode").equals("200")){
                                            alertDialog.dismiss();
                                            String message=obj.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,message, Toast.LENGTH_SHORT).show();

                                            // On success the whole tab fragment is replaced in
                                            // R.id.frame, so the list reloads instead of removing
                                            // the row locally. This needs context to be an
                                            // AppCompatActivity, or the cast throws into the catch
                                            // below.
                                            HallArrangementTabLayoutFragement hall_frag=new HallArrangementTabLayoutFragement();
                                         FragmentTransaction fragmentTransaction= ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame,hall_frag);
                                            fragmentTransaction.commit();
                                        }
                                        else {
                                            // Any other status closes the dialog and shows the
                                            // server's message but keeps the current list
                                            // unchanged.
                                            alertDialog.dismiss();
                                            String message=obj.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // A malformed response or missing key only prints the
                                        // stack trace, and the dialog stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener()
                            {
                                @Override
                                public void onErrorResponse(VolleyError error)
                                {
                                    // With no network, a long toast is shown and the dialog
                                    // closes. Otherwise the message is logged through
                                    // String.valueOf, which tolerates a null message, and the
                                    // dialog stays open for a retry.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        alertDialog.dismiss();
                                    }
                                    else {
                                        Log.e("error ",String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })


                            {


                                @Override
                                protected Map<String,String> getParams() throws AuthFailureError {

                                    // Sent as form fields. Entity and branch ids fall back to 0
                                    // when the login keys are absent from preferences, and the
                                    // other ids come from the tagged row and from AppController.
                                    Map<String,String> params=new HashMap<String, String>();
                                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    params.put("hallarrengementId",appController.getEditHall_ArrangementId());
                                    params.put("hallarrengementdetailId",array_edit_hallarrangement.get(row).getArrangement_detailID());
                                    params.put("batchId",array_edit_hallarrangement.get(row).getBatchID());
                                    params.put("sectionId",array_edit_hallarrangement.get(row).getSectionID());
                                    params.put("examId",appController.getEditHAll_ExamID());
                                    params.put("academicyearId",appController.getEditHAll_AcademicYeraID());
                                    return params;
                                }
                            };

                            // A new request queue is created for each delete confirmation.
                            RequestQueue rq = Volley.newRequestQueue(context);
                            rq.add(sr);


                        }
                    });

                }
            });


            // Stores the holder so a recycled view can skip the findViewById calls above.
            v.setTag(vholder);
        }
        else{
            vholder=(ViewHolder) v.getTag();
        }
        // Re-tagged on every bind so the shared delete listener resolves the row currently shown,
        // e.g. a view first built for row 0 and now showing row 7 deletes row 7.
        vholder.delete_hall_arrangement.setTag(position);
            vholder.batch_name.setText(array_edit_hallarrangement.get(position).getBAtchName());
            vholder.section.setText(array_edit_hallarrangement.get(position).getSectionNAme());
            vholder.exam_time.setText(array_edit_hallarrangement.get(position).getExamTIme());
            vholder.available_seat.setText(array_edit_hallarrangement.get(position).getAvailableSeat());
            vholder.total_student.setText(array_edit_hallarrangement.get(position).getTotalStudent());
            vholder.allocated_student.setText(array_edit_hallarrangement.get(position).getAllocatedStudent());
            vholder.remainig_student.setText(array_edit_hallarrangement.get(position).getRemainingName());
            vholder.no_students.setText(array_edit_hallarrangement.get(position).getNo_of_Student());
            // Hands the list to AppController on every bind, so it holds the latest edits after
            // scrolling.
            appController.setArray_edit_hallarrangement(array_edit_hallarrangement);


            // "hide" disables the count field and "show" enables it. Any other flag leaves a
            // recycled field in whatever enabled state its previous row set.
            if (array_edit_hallarrangement.get(position).getENABLEFLAG().equals("hide")) {

                vholder.no_students.setEnabled(false);
            } else if (array_edit_hallarrangement.get(position).getENABLEFLAG().equals("show")) {

                vholder.no_students.setEnabled(true);

              }



            // Overwrites the EditText's id with the row index so the focus listener can recover
            // the row. After this, lookups by R.id.no_students on this row no longer match, which
            // is why the holder is used.
            vholder.no_students.setId(position);
            vholder. no_students.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Saves only when focus leaves the field, so typed text is not stored until
                    // the user moves elsewhere.
                    if(!hasFocus )
                    {
                        // the view id holds the row position
                        int getPosition=v.getId();
                        EditText et= (EditText)v;
                        // The POJO takes the text unconditionally, including "0" or an empty
                        // string.
                        array_edit_hallarrangement.get(getPosition).setNo_of_Student(et.getText().toString());

                        // The list is re-sent to AppController only for a value other than "0" or
                        // empty. For example, "25" triggers the call and "0" does not, though the
                        // POJO already holds either value.
                        if(!array_edit_hallarrangement.get(getPosition).getNo_of_Student().equals("0") && !array_edit_hallarrangement.get(getPosition).getNo_of_Student().equals("")) {
                            appController.setArray_edit_hallarrangement(array_edit_hallarrangement);
                        }


                    }
                }
            });


        return v;
    }
    /**
     * Caches one row's views found at inflation. The delete icon also carries the row index as its
     * tag.
     */
    private class ViewHolder {
        TextView batch_name,section,exam_time,available_seat,total_student,allocated_student,remainig_student,t1,t2,t3,t4,t5,t6,t7,t8;
        EditText no_students;
        FontAwesomeTextview delete_hall_arrangement,check_state;

    }
}
