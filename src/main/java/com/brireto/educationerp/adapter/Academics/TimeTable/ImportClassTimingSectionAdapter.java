package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.ImportClassTimingSectionList;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Checkbox rows of the import class timing screen: one section per row, named with its batch. The
 * checkbox follows the item's selected flag, which the screen sets on a tap or on select-all.
 */
public class ImportClassTimingSectionAdapter extends RecyclerView.Adapter<ImportClassTimingSectionAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<ImportClassTimingSectionList> array_import_section;
    /**
     * Batch of the class timing being imported into; shown for rows that carry no batch name.
     */
    String batch_name;

    public ImportClassTimingSectionAdapter(Context context, ArrayList<ImportClassTimingSectionList> array_import_section, String batch_name) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_import_section = array_import_section;
        this.batch_name = batch_name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_createyearwisecourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The font is loaded from assets on every bind.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        ImportClassTimingSectionList section = array_import_section.get(position);
        // Only null falls back to the screen's batch. An empty batch name is kept and renders as "
        // - A" for a section named "A".
        String batch = section.getBATCHNAME() != null ? section.getBATCHNAME() : batch_name;
        holder.section_name.setText(batch + " - " + section.getSectionName());
        holder.section_name.setTypeface(regular);
        // The checkbox has no listener here; the screen must set the selected flag and rebind for
        // a tap to show.
        holder.section_check.setChecked(section.isSelected());
    }

    @Override
    public int getItemCount() {
        return array_import_section.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox section_check;
        TextView section_name;

        public ViewHolder(View itemView) {
            super(itemView);
            section_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            section_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Holders are never recycled, so one row's checked state cannot appear on another.
            setIsRecyclable(false);
        }
    }
}
