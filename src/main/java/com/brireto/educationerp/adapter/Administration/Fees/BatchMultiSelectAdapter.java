/*
 * Binds a list of batch records to checkbox rows in a RecyclerView, showing each batch name and
 * setting the box from the record's selected flag. Holders are created from one shared inflater
 * and bound by position. Selection state flows one way here, from the record to the checkbox.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Fees.BatchMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class BatchMultiSelectAdapter extends RecyclerView.Adapter<BatchMultiSelectAdapter.ViewHolder> {
    private Context context;
    ArrayList<BatchMultiSelectPOJO> array_multi_batch;
    /**
     * Holds the record bound most recently; each onBindViewHolder call overwrites it.
     */
    BatchMultiSelectPOJO pojo;
    AppController appController;
    private LayoutInflater inflater;

    public BatchMultiSelectAdapter(Context context, ArrayList<BatchMultiSelectPOJO> array_multi_batch) {
        inflater = LayoutInflater.from(context);
        this.array_multi_batch = array_multi_batch;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        pojo = array_multi_batch.get(position);
        appController = (AppController) context.getApplicationContext();
        // Both typefaces are loaded from assets on every bind; only the semibold one is applied.
        Typeface typefacesemibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        holder.course_name.setText(pojo.getBatchName());
        holder.course_name.setTypeface(typefacesemibold);
        // The box is set in both branches, so its checked state always comes from isSelected and
        // not from an earlier bind.
        if (array_multi_batch.get(position).isSelected()) {
            holder.course_check.setChecked(true);
        } else {
            holder.course_check.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return array_multi_batch.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox course_check;
        TextView course_name;


        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // setIsRecyclable(false) stops RecyclerView from reusing this holder for another
            // position, so each holder stays with the row it was bound to.
            setIsRecyclable(false);

        }
    }

}
