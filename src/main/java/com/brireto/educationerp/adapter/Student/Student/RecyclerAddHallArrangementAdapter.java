/*
 * Shows a list of hall-arrangement entries for an exam, one row per AddHAllArrangementPOJO, using
 * the list_add_hall_arrangement layout. The ViewHolder looks up the views once when a row is
 * created, and onBindViewHolder fills them from the item at that position. Field labels t1 to t7
 * get Raleway SemiBold and the data values get Raleway Regular. The delete icon gets the
 * FontAwesome font so its glyph renders. Rows are marked non-recyclable, so every row keeps its
 * own views and does not pick up another row's text.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class RecyclerAddHallArrangementAdapter extends RecyclerView.Adapter<RecyclerAddHallArrangementAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is kept by reference, not copied. If the caller adds or removes entries,
     * the change shows up through getItemCount and onBindViewHolder once the adapter is notified.
     */
    ArrayList<AddHAllArrangementPOJO> array_add_list;
    /**
     * Overwritten on every bind with the item being bound, so it only ever holds the most recently
     * bound row.
     */
    AddHAllArrangementPOJO pojo;
    AppController appController;


    public RecyclerAddHallArrangementAdapter(Context context, ArrayList<AddHAllArrangementPOJO> array_hall_arrangement_list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_add_list = array_hall_arrangement_list;
    }

    @Override
    public RecyclerAddHallArrangementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        // Passing the parent still lets the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.list_add_hall_arrangement, parent, false);
        return new RecyclerAddHallArrangementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerAddHallArrangementAdapter.ViewHolder holder, final int position) {
        pojo = array_add_list.get(position);
        // The cast requires the application object to be an AppController, otherwise a
        // ClassCastException is thrown. It is re-read on every bind.
        appController = (AppController) context.getApplicationContext();
        // Both typefaces are loaded from assets again on every bind and are not cached.
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t7 are the static caption views. Only these seven are styled here.
        holder.t1.setTypeface(semibold);
        holder.t2.setTypeface(semibold);
        holder.t3.setTypeface(semibold);
        holder.t4.setTypeface(semibold);
        holder.t5.setTypeface(semibold);
        holder.t6.setTypeface(semibold);
        holder.t7.setTypeface(semibold);

        // Each value is read from the item at this position with its own get call, so the item
        // must not change between these lines.
        holder.batch_name.setText(array_add_list.get(position).getBAtchName());
        holder.section.setText(array_add_list.get(position).getSectionNAme());
        holder.exam_time.setText(array_add_list.get(position).getExamTIme());
        holder.available_seat.setText(array_add_list.get(position).getAvailableSeat());
        holder.total_student.setText(array_add_list.get(position).getTotalStudent());
        holder.allocated_student.setText(array_add_list.get(position).getAllocatedStudent());
        holder.remainig_student.setText(array_add_list.get(position).getRemainingName());
        // The EditText is prefilled from the item on every bind. Text typed into it is not written
        // back to the item by this adapter.
        holder.no_students.setText(array_add_list.get(position).getNo_of_Student());

        holder.batch_name.setTypeface(regular);
        holder.section.setTypeface(regular);
        holder.exam_time.setTypeface(regular);
        holder.available_seat.setTypeface(regular);
        holder.total_student.setTypeface(regular);
        holder.allocated_student.setTypeface(regular);
        holder.remainig_student.setTypeface(regular);
        holder.no_students.setTypeface(regular);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows. A null list throws here.
        return array_add_list.size();
    }

    /**
     * This is an inner (non-static) class so it can use the outer adapter's context to load the
     * icon font.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView t1,t2,t3,t4,t5,t6,t7,t8;
        TextView batch_name,section,exam_time,available_seat,total_student,allocated_student,remainig_student;
        EditText no_students;
        FontAwesomeTextview delete_hall_arrangement;


        public ViewHolder(View itemView) {
            super(itemView);

            t1 = (TextView)itemView.findViewById(R.id.t1);
            t2 = (TextView)itemView.findViewById(R.id.t2);
            t3 = (TextView)itemView.findViewById(R.id.t3);
            t4 = (TextView)itemView.findViewById(R.id.t4);
            t5 = (TextView)itemView.findViewById(R.id.t5);
            t6 = (TextView)itemView.findViewById(R.id.t6);
            t7 = (TextView)itemView.findViewById(R.id.t7);


            batch_name = (TextView)itemView.findViewById(R.id.batch_name);
            section = (TextView)itemView.findViewById(R.id.section);
            exam_time = (TextView)itemView.findViewById(R.id.exam_time);
            available_seat = (TextView)itemView.findViewById(R.id.available_seat);
            total_student = (TextView)itemView.findViewById(R.id.total_student);
            allocated_student = (TextView)itemView.findViewById(R.id.allocated_student);
            remainig_student = (TextView)itemView.findViewById(R.id.remainig_student);

            // The icon font is loaded once per holder, and with recycling off that means once per
            // created row.
            Typeface icon2 = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

            no_students = (EditText)itemView.findViewById(R.id.no_students);


            delete_hall_arrangement = (FontAwesomeTextview) itemView.findViewById(R.id.delete_hall_arrangement);
            delete_hall_arrangement.setTypeface(icon2);

            // With recycling disabled, RecyclerView never returns this holder to the pool. Rows
            // that scroll back in are created again through onCreateViewHolder, so an EditText's
            // typed value cannot appear in another row.
            setIsRecyclable(false);
        }
    }
}
