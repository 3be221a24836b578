/*
 * Binds section items to checkbox rows in a RecyclerView. Each holder finds the checkbox and the
 * label in list_employee_checkbox, and each bind writes the section name and sets the checkbox
 * from the item's selected flag. The adapter only reads the flags, so the checked state shown is
 * whatever the list holds when a row is bound.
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

import com.brireto.educationerp.POJO.Academics.Placement.SectionRecyclerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Checkbox rows of the job section pickers. A row is checked when its item's selected flag is set;
 * the pickers toggle that flag and rebuild the adapter.
 */
public class SectionCreateJobRecyclerAdapter extends RecyclerView.Adapter<SectionCreateJobRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<SectionRecyclerPOJO> array_section_list;

    public SectionCreateJobRecyclerAdapter(Context context, ArrayList<SectionRecyclerPOJO> array_section_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_section_list = array_section_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is shared with other checkbox lists, so its label view id is course_name1
        // even though it holds a section name here.
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.section_name.setText(array_section_list.get(position).getSectionName());
        holder.section_name.setTypeface(regular);
        // Sets the checkbox on every bind, so a row reflects its own item's flag rather than a
        // state left over from an earlier item.
        holder.section_check.setChecked(array_section_list.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return array_section_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox section_check;
        TextView section_name;

        public ViewHolder(View itemView) {
            super(itemView);
            section_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            section_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Marks the holder as not recyclable, so RecyclerView will not hand this row view to
            // another position.
            setIsRecyclable(false);
        }
    }
}
