/*
 * Binds section records into checkbox rows of a RecyclerView, labelling each with its section and
 * batch names and ticking the box from the record's selected flag. Holders are marked
 * non-recyclable, and this adapter attaches no listener to the checkbox.
 */
package com.brireto.educationerp.adapter.Academics.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.SectionMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SectionMultiSelectAdapter extends RecyclerView.Adapter<SectionMultiSelectAdapter.ViewHolder>
{
    private LayoutInflater inflater;
    private Context context;
    ArrayList<SectionMultiSelectPOJO> array_section_spinner;
    AppController appController ;
    /**
     * Holds the most recently bound record and is overwritten on every bind.
     */
    SectionMultiSelectPOJO pojo;

    public SectionMultiSelectAdapter(Context context, ArrayList<SectionMultiSelectPOJO> array_section_spinner)
    {
        inflater = LayoutInflater.from(context);
        this.array_section_spinner = array_section_spinner;
        this.context = context;

    }

    @Override
    public SectionMultiSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionMultiSelectAdapter.ViewHolder holder, final int position)
    {
        pojo = array_section_spinner.get(position);
        appController = (AppController) context.getApplicationContext();

        Typeface font_semibold= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The label is the section name, a space, then the batch name; for example, "A" and
        // "Morning" give "A Morning".
        holder.course_name.setText(pojo.getSectionName()+" "+pojo.getBATCHNAME());
        holder.course_name.setTypeface(font_regular);

        // Both branches set the state explicitly, so the box always matches the record's flag.
        if (array_section_spinner.get(position).isSelected()) {
            holder.course_check.setChecked(true);
        } else {
            holder.course_check.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        return array_section_spinner.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox course_check;
        TextView course_name;
        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);

            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Each holder serves one position and is not returned to the pool, so checkbox state
            // never carries over to another row.
            setIsRecyclable(false);

        }

    }


}
