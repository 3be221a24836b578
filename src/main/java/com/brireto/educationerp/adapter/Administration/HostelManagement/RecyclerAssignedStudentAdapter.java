/*
 * A RecyclerView adapter that lists students assigned to a room: student number, name, section and
 * course, with a check box. Views are looked up once per holder in ViewHolder. onBindViewHolder
 * fills them for each position from the list passed to the constructor. Each box's tick is read
 * from the item's isSelected flag. No listener is attached here, so tapping a box changes only the
 * widget and not the item.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.RoomAssignedStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class RecyclerAssignedStudentAdapter extends RecyclerView.Adapter<RecyclerAssignedStudentAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference, so items changed through the caller's list appear on the next bind.
     */
    ArrayList<RoomAssignedStudentPOJO> array_assigned_student;
    private Context context;
    RoomAssignedStudentPOJO pojo;
    AppController appController;
    SharedPreferences sharedpreferences;
    ArrayList<String> arraydata = new ArrayList<String>();

    public RecyclerAssignedStudentAdapter(Context context, ArrayList<RoomAssignedStudentPOJO> array_assigned_student ) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_assigned_student = array_assigned_student;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // list_student_recycler_transfer must contain every id looked up in ViewHolder, or those
        // fields stay null and binding throws.
        final View view = inflater.inflate(R.layout.list_student_recycler_transfer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // This field is overwritten on every bind, so it holds whichever item was bound most
        // recently, not a particular row's item.
        pojo = array_assigned_student.get(position);

        appController = (AppController) context.getApplicationContext();

        // Both typefaces are built from the asset files again on each bind; captions t1–t4 get
        // semibold and the four value fields regular.
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

      holder.student_no.setText(array_assigned_student.get(position).getStudentNo());
      holder.student_name.setText(array_assigned_student.get(position).getStudentName());
      holder.section_txt.setText(array_assigned_student.get(position).getSectionNAme());
      holder.course_txt.setText(array_assigned_student.get(position).getCourseName());


        holder.t1.setTypeface(font_semibold);
        holder.t2.setTypeface(font_semibold);
        holder.t4.setTypeface(font_semibold);
        holder.t3.setTypeface(font_semibold);

        holder.student_no.setTypeface(font_regular);
        holder.student_name.setTypeface(font_regular);
        holder.section_txt.setTypeface(font_regular);
        holder.course_txt.setTypeface(font_regular);

        // Both branches set the box explicitly, so a view that still shows a previous tick is
        // always reset to this item's flag.
        if(array_assigned_student.get(position).isSelected()){
            holder.checkbox_id.setChecked(true);
        }else {
            holder.checkbox_id.setChecked(false);
        }


    }


    @Override
    public int getItemCount() {
        // Row count is read live from the list, so callers must call a notify method after
        // changing it.
        return array_assigned_student.size();
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView hostel_name, batch_name,sectiion_name;
        FontAwesomeTextview student_update, delete_update;
        CheckBox checkbox_id;
        TextView student_no,student_name,section_txt,course_txt,t1,t2,t3,t4;
        public ViewHolder(View itemView) {
            super(itemView);

            checkbox_id = (CheckBox) itemView.findViewById(R.id.checkbox_id);
            student_no =(TextView)itemView.findViewById(R.id.student_no);
            student_name =(TextView)itemView.findViewById(R.id.student_name);
            section_txt =(TextView)itemView.findViewById(R.id.section_txt);
            course_txt =(TextView)itemView.findViewById(R.id.course_txt);
            t1 =(TextView)itemView.findViewById(R.id.t1);
            t2 =(TextView)itemView.findViewById(R.id.t2);
            t3 =(TextView)itemView.findViewById(R.id.t3);
            t4 =(TextView)itemView.findViewById(R.id.t4);

            // With recycling turned off, RecyclerView will not reuse this holder for another
            // position while the flag stays false.
            setIsRecyclable(false);

        }

    }


}
