/*
 * Lists sections as rows with a checkbox and keeps the ids of the checked sections in arraydata.
 * Each change pushes that list and an allow flag into the application-wide AppController.
 * onBindViewHolder restores the checkbox from arraydata before attaching the row's listener, so
 * recycled rows show the right state, and the listener also marks the row's record as selected or
 * not.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SectionRecyclerAdapter extends RecyclerView.Adapter<SectionRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_create_list;
    /**
     * Overwritten on every bind, so by the time a box is tapped it may point at a later row; the
     * listener therefore reads array_create_list by position instead.
     */
    ClassTimingSectionSpinnerPOJO pojo;
    AppController appController;
    /**
     * Holds the checked section ids in the order they were checked; it starts empty, so every box
     * starts unchecked.
     */
    ArrayList<String> arraydata = new ArrayList<>();

    public SectionRecyclerAdapter(Context context, ArrayList<ClassTimingSectionSpinnerPOJO> array) {
        this.inflater = LayoutInflater.from(context);
        this.array_create_list = array;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_createyearwisecourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        pojo = array_create_list.get(position);

        myViewHolder.course_name.setText(pojo.getSectionName());

        myViewHolder.course_name.setTypeface(regular);

        // The application context must be an AppController, otherwise this cast throws.
        appController = (AppController) context.getApplicationContext();


        // The earlier listener is cleared and the checkbox is reset from arraydata before the
        // listener for this row is set.
        myViewHolder.course_check.setOnCheckedChangeListener(null);
        myViewHolder.course_check.setChecked(arraydata.contains(pojo.getSectionId()));
        myViewHolder.course_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b == true) {
                    // The allow flag is "0" only when no row stays checked.
                    appController.setImportClassAllowDiv("1");
                    array_create_list.get(position).setSelected(true);
                    // Each id is kept at most once.
                    if (!arraydata.contains(array_create_list.get(position).getSectionId())) {
                        arraydata.add(array_create_list.get(position).getSectionId());
                    }

                    Log.e("arrayData", String.valueOf(arraydata));
                    appController.setCheckedImportClassId(arraydata);

                } else {
                    array_create_list.get(position).setSelected(false);
                    // remove(Object) drops the matching id string and does nothing if the id is
                    // absent; for ["S1","S2"], unchecking S1 leaves ["S2"] and the flag stays "1".
                    arraydata.remove(array_create_list.get(position).getSectionId());
                    appController.setImportClassAllowDiv(arraydata.isEmpty() ? "0" : "1");
                    appController.setCheckedImportClassId(arraydata);

                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView course_name;
        CheckBox course_check;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return array_create_list.size();
    }
}
