/*
 * Lists courses as checkboxes and keeps the ids of the ticked ones in arraydata, passing that list
 * to AppController.setCheckedCourseID after every change. When a row is bound, each
 * CreateYearWiseCourseListPOJO's selected flag decides the box's state. Ticking or clearing the
 * box writes back to that flag and to arraydata. Holders are marked non-recyclable, so a holder is
 * not handed to another position.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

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

import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateYearWiseCourseListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateYWCCheckListAdapter extends RecyclerView.Adapter<CreateYWCCheckListAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds whichever entry was bound last; the listeners read array_create_list by position
     * instead of using it.
     */
    CreateYearWiseCourseListPOJO pojo;
    ArrayList<CreateYearWiseCourseListPOJO> array_create_list;
    /**
     * Holds each checked id once: binding a selected row adds its id only if it is missing.
     */
    ArrayList<String> arraydata = new ArrayList<String>();
    private LayoutInflater inflater;
    AppController appController;

    public CreateYWCCheckListAdapter(Context context, ArrayList<CreateYearWiseCourseListPOJO> array_create_list) {
        this.inflater = LayoutInflater.from(context);
        this.array_create_list=array_create_list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_createyearwisecourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Typeface type= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface type1= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        pojo = array_create_list.get(position);
        holder.course_name.setText(pojo.getCreate_list_coursename());
        // The application object is cast, so the app's Application class must be AppController.
        appController =(AppController)context.getApplicationContext();
        holder.course_name.setTypeface(type1);
        // Binding also changes state: a selected row adds its id when it is bound, unless the id
        // is already in the list held by AppController.
        if (array_create_list.get(position).getSelected()) {
            // setChecked runs before the listener below is attached, so restoring the box on a
            // fresh holder does not trigger the add or remove path.
            holder.course_check.setChecked(true);
            if (!arraydata.contains(array_create_list.get(position).getCreate_list_courseId()))
                arraydata.add(array_create_list.get(position).getCreate_list_courseId());
            appController.setCheckedCourseID(arraydata);
            Log.e("Add",String.valueOf(arraydata));
        }
        else
        {
            holder.course_check.setChecked(false);
            // ArrayList.remove drops only the first equal id and does nothing when the id is
            // absent, so binding an unselected row that was never ticked leaves the list as it
            // was.
            arraydata.remove(array_create_list.get(position).getCreate_list_courseId());
            appController.setCheckedCourseID(arraydata);
            Log.e("Remove",String.valueOf(arraydata));
        }


        // The listener captures the bound position: ticking marks that entry selected and appends
        // its id, while clearing unmarks it and removes one copy. For example, ticking ids "3"
        // then "7" gives [3, 7], and clearing "3" leaves [7], with each step passed on to
        // AppController.
        holder.course_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {

                if(status){
                    array_create_list.get(position).setSelected(true);
                    arraydata.add(array_create_list.get(position).getCreate_list_courseId());
                    appController.setCheckedCourseID(arraydata);
                    Log.e("Add",String.valueOf(arraydata));
                }else{
                    array_create_list.get(position).setSelected(false);
                    arraydata.remove(array_create_list.get(position).getCreate_list_courseId());
                    appController.setCheckedCourseID(arraydata);
                    Log.e("Remove",String.valueOf(arraydata));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows array_create_list, kept by reference from the constructor.
        return array_create_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox course_check;
        TextView course_name;

        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name=(TextView)itemView.findViewById(R.id.course_name1);
            // Without recycling, each holder keeps the checkbox state and listener of the one
            // position it was bound to.
            setIsRecyclable(false);
        }

    }
}
