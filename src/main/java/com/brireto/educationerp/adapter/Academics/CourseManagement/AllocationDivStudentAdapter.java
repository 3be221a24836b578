/*
 * Binds student-to-division allocation records to checkbox rows in a RecyclerView and handles each
 * row's update and delete actions. onBindViewHolder fills the labels, sets the checkbox from the
 * app-wide allocation flag and each record's selected state, and attaches click listeners. Update
 * stores the student's ID in the shared preferences and swaps in the division update screen.
 * Delete asks for confirmation, posts the allocation's identifiers with Volley, and on success
 * returns to the allocation search screen. The shared preferences field is assigned by the
 * ViewHolder constructor, so it is set before any listener can run.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SearchAllocationDivFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.UpdateStudentDivisionFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllocationDivStudentAdapter extends RecyclerView.Adapter<AllocationDivStudentAdapter.ViewHolder> {

    /**
     * Holds the record of the row bound most recently; it is overwritten on each bind, which is
     * why the listeners read the list by position instead.
     */
    AllocationDivStudentPOJO pojo;

    AppController appController;

    SharedPreferences sharedpreferences;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Backing list kept by reference; the bind step writes each record's selected state back into
     * it.
     */
    ArrayList<AllocationDivStudentPOJO> array_student_list;
    /**
     * Collects student IDs of rows found in the selected division while binding in Second mode;
     * this class only ever adds to it.
     */
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> array_mobile = new ArrayList<String>();
    public AllocationDivStudentAdapter(Context context, ArrayList<AllocationDivStudentPOJO> array_student_list) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.array_student_list=array_student_list;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_student_divallocation_checkbox, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        pojo=array_student_list.get(position);
        appController=(AppController)context.getApplicationContext();

        Typeface semibold= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        viewHolder.t1.setTypeface(semibold);
        viewHolder.t2.setTypeface(semibold);
        viewHolder.t3.setTypeface(semibold);
        viewHolder.t4.setTypeface(semibold);
        viewHolder.t5.setTypeface(semibold);

        // Values are shown as received; placeholders for missing ones are applied after the
        // checkbox logic below.
        viewHolder.student_no.setText(pojo.getStudentNo());
        viewHolder.student_name.setText(pojo.getStudentName());
        viewHolder.guardian_mobileno.setText(pojo.getGuardianMobileNo());
        viewHolder.email.setText(pojo.getEmail());
        viewHolder.div_name.setText(pojo.getDivisionName());

        viewHolder.student_no.setTypeface(regular);
        viewHolder.student_name.setTypeface(regular);
        viewHolder.guardian_mobileno.setTypeface(regular);
        viewHolder.email.setTypeface(regular);
        viewHolder.div_name.setTypeface(regular);

        // In Second mode the record's current division decides the checkbox: with selected
        // division 7, only rows whose division id is 7 are checked, marked selected and added to
        // arraydata, and all others are unchecked and unselected. Any other flag value leaves each
        // record's selected state as it was.
        if (appController.getAllocationFlag().equals("Second")) {
            if (array_student_list.get(position)
                    .getDivisionId().equals(appController.getAlloctionDivSelectionID())) {

                viewHolder.checkbox_id.setChecked(true);
                array_student_list.get(position).setSelected(true);


                arraydata.add(array_student_list.get(position).getStudentID());

            } else {
                viewHolder.checkbox_id.setChecked(false);
                array_student_list.get(position).setSelected(false);
            }
        }

        // The checkbox always ends up matching the record's selected flag, which in Second mode
        // was just set above.
        if (array_student_list.get(position).isSelected() ) {

            viewHolder.checkbox_id.setChecked(true);
        } else {
            viewHolder.checkbox_id.setChecked(false);
        }

        // A bound value of the four-letter text null is replaced by Not Set in red; passing a null
        // typeface with ITALIC switches this label to the default family in italic, replacing the
        // Raleway font set above.
        if(viewHolder.guardian_mobileno.getText().equals("null")){
            viewHolder.guardian_mobileno.setText("Not Set");
            viewHolder.guardian_mobileno.setTextColor(Color.RED);
            viewHolder.guardian_mobileno.setTypeface(null, Typeface.ITALIC);

        }

        // The same placeholder treatment for a missing division name.
        if(viewHolder.div_name.getText().equals("null")){
            viewHolder.div_name.setText("Not Set");
            viewHolder.div_name.setTextColor(Color.RED);
            viewHolder.div_name.setTypeface(null,Typeface.ITALIC);
        }

        viewHolder.update_division.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Update goes ahead only when the record's delete flag is Enable; Disable shows a
                // toast, and any other value does nothing.
                if(array_student_list.get(position).getAllocationDeleteFlag().equals("Disable"))
                {
                    Toast.makeText(context,"You can not update division for this student",Toast.LENGTH_SHORT).show();
                }
                else if(array_student_list.get(position).getAllocationDeleteFlag().equals("Enable"))
                {
                    // commit writes synchronously, so the student ID is stored before the fragment
                    // replacement below.
                    SharedPreferences.Editor editor=sharedpreferences.edit();
                    editor.putString("selected_studentId_updatediv", array_student_list.get(position).getStudentID());
                    editor.commit();
                    editor.apply();

                    //redirect
                    UpdateStudentDivisionFragement updateStudentDivisionFragement=new UpdateStudentDivisionFragement();
                    // The context must be an AppCompatActivity whose layout holds R.id.frame, or
                    // the cast or the replace fails.
                    FragmentTransaction transaction=((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame,updateStudentDivisionFragement);
                    transaction.commit();
                }


            }
        });
        viewHolder.delete_division.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Delete uses the same gate: Disable shows a toast, Enable opens a confirmation,
                // and any other value does nothing.
                if(array_student_list.get(position).getAllocationDeleteFlag().equals("Disable"))
                {
                    Toast.makeText(context, "You can not delete this student", Toast.LENGTH_SHORT).show();
                }
                else if(array_student_list.get(position).getAllocationDeleteFlag().equals("Enable")) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());

                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    // Shown before its buttons are wired; the close icon and cancel only dismiss
                    // it, leaving the allocation untouched.
                    dialog.show();

                    ImageView dialog_close = (ImageView) dialogView.findViewById(R.id.closepopup);

                    Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                    Button ok_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);
                    title.setTypeface(semibold);
                    description.setTypeface(regular);
                    cancel.setTypeface(semibold);
                    ok_delete_item.setTypeface(semibold);

                    dialog_close.setOnClickListener(new View.OnClickListener() {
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

                    ok_delete_item.setOnClickListener(new View.OnClickListener() {

                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View view) {

                            // Parameters come from getParams below and are sent as a form POST;
                            // Volley delivers the response on the main thread.
                            StringRequest postReq = new StringRequest(StringRequest.Method.POST, "https://erp-portal.example/services/ClassDivisionService.asmx/DeleteStudentDivisionAllocationData",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                // Expects a JSON object whose
                                                // ClassDivisionInformation array holds the result in
                                                // its first element; a missing key or empty array
                                                // throws, and the exception is only printed, leaving
                                                // the dialog open.
                                                JSONObject jsonObject = new JSONObject(response);
                                                JSONArray jsonArray = jsonObject.getJSONArray("ClassDivisionInformation");
                                                String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                                // Only StatusCode 200 counts as success: the dialog
                                                // closes, the server message is shown, the list is
                                                // notified, and the search screen replaces the
                                                // current one.
                                                if (statusCode.equals("200")) {

                                                    dialog.dismiss();
                                                    String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, statusMessage, Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();

                                                    SearchAllocationDivFragement deletefragement = new SearchAllocationDivFragement();

                                                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, deletefragement);
                                                    transaction.commit();

                                                } else {
                                                    // Any other status keeps the dialog open and shows
                                                    // the server's DisplayMessage.
                                                    String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, statusMessage, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // When offline a generic long toast is shown; otherwise the
                                    // Volley error message is logged and shown, with
                                    // String.valueOf turning a null message into the text null for
                                    // the log.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    } else {
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {

                                    // Entity and branch IDs come from the login preferences and
                                    // are sent as 0 when the key is absent; the other values
                                    // identify the allocation to remove and are read from the
                                    // record at the captured position.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    params.put("batchId",array_student_list.get(position).getBatchId());
                                    params.put("sectionId",array_student_list.get(position).getSectionId());
                                    params.put("divisionId",array_student_list.get(position).getDivisionId());
                                    params.put("academicyearId",array_student_list.get(position).getAcademicId());
                                    params.put("divisionallocationId",array_student_list.get(position).getDivisionallocationId());
                                    params.put("studentId",array_student_list.get(position).getStudentID());
                                    return params;
                                }
                            };
                            // Queued on the app-wide request queue, so the request runs after this
                            // click handler returns.
                            AppController.getInstance().addToRequestQueue(postReq);
                        }
                    });

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return array_student_list.size();
    }

    /**
     * An inner class so it can reach the adapter's context; its constructor also assigns the
     * adapter's sharedpreferences field, which the update and delete listeners read.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox checkbox_id;
        TextView t1,t2,t3,t4,t5,student_no,student_name,guardian_mobileno,email,div_name;
        FontAwesomeTextview update_division,delete_division;

        public ViewHolder(View itemView) {
            super(itemView);

            t1=(TextView)itemView.findViewById(R.id.t1);
            t2=(TextView)itemView.findViewById(R.id.t2);
            t3=(TextView)itemView.findViewById(R.id.t3);
            t4=(TextView)itemView.findViewById(R.id.t4);
            t5=(TextView)itemView.findViewById(R.id.t5);

            checkbox_id=(CheckBox) itemView.findViewById(R.id.checkbox_id);

            student_no=(TextView)itemView.findViewById(R.id.student_no);
            student_name=(TextView)itemView.findViewById(R.id.student_name);
            guardian_mobileno=(TextView)itemView.findViewById(R.id.guardian_mobileno);
            email=(TextView)itemView.findViewById(R.id.email);
            div_name=(TextView)itemView.findViewById(R.id.div_name);

            // The icon font, applied to the update and delete glyph views.
            Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");

            sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

            update_division =(FontAwesomeTextview) itemView.findViewById(R.id.update_division);
            delete_division =(FontAwesomeTextview) itemView.findViewById(R.id.delete_division);

            update_division.setTypeface(font);
            delete_division.setTypeface(font);

            // Turning recycling off gives each row its own holder and listeners, so a holder is
            // never rebound to another position's record.
            setIsRecyclable(false);
        }
    }
}
