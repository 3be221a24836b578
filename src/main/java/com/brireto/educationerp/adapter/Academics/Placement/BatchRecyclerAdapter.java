/*
 * A RecyclerView adapter over BatchRecyclerPOJO items. Each row shows the batch name and a
 * checkbox whose state is copied from the item's isSelected flag at bind time. The adapter
 * attaches no listener to the checkbox, so the item flag is the source of truth when a row is
 * bound.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.Placement.BatchRecyclerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Checkbox rows of the job batch pickers. A row is checked when its item's selected flag is set;
 * the pickers toggle that flag and rebuild the adapter.
 */
public class BatchRecyclerAdapter extends RecyclerView.Adapter<BatchRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<BatchRecyclerPOJO> array_batch_list;

    public BatchRecyclerAdapter(Context context, ArrayList<BatchRecyclerPOJO> array_batch_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_batch_list = array_batch_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the employee checkbox row, whose label id is course_name1.
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The font is loaded from assets on every bind, not once per adapter.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.batch_name.setText(array_batch_list.get(position).getBatchName());
        holder.batch_name.setTypeface(regular);
        // The checkbox shows the flag only as it was when the row was bound; a tap changes the box
        // until the row is bound again, and the flag stays unchanged.
        holder.batch_check.setChecked(array_batch_list.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // Counts the list passed in, which the adapter reads directly rather than copying.
        return array_batch_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox batch_check;
        TextView batch_name;

        public ViewHolder(View itemView) {
            super(itemView);
            batch_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            batch_name = (TextView) itemView.findViewById(R.id.course_name1);
            // A non-recyclable holder is not handed to another position, so one row's checkbox
            // state cannot appear on a different batch while scrolling.
            setIsRecyclable(false);
        }
    }
}
