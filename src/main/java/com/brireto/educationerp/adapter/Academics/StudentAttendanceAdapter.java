/*
 * Turns StudentAttendancePJO items into attendance menu rows in a RecyclerView. Each row is
 * inflated from list_online_testitems, and the inner ViewHolder finds the title and icon views and
 * sets the icon view's Font Awesome typeface. onBindViewHolder writes the title in Raleway
 * SemiBold and an icon string. That string is the item's own, or a resource for "Student
 * Attendance", "Attendance Statistics" or "Lecture Attendance".
 */
package com.brireto.educationerp.adapter.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.StudentAttendancePJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class StudentAttendanceAdapter  extends RecyclerView.Adapter<StudentAttendanceAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, read by position on bind and sized by getItemCount.
     */
    private ArrayList<StudentAttendancePJO> sliderpojo_arrayList;

    public StudentAttendanceAdapter(Context context, ArrayList<StudentAttendancePJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public StudentAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself, while passing
        // parent still gives the row correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_online_testitems, parent, false);
        return new StudentAttendanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentAttendanceAdapter.ViewHolder holder, int position) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.menu_title.setTypeface(typeface);
        // The default icon is set first and on every bind, so unmatched titles keep it and
        // recycled rows do not carry an older icon.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        // Exact match only: "Lecture Attendance" selects academic_lecture_attendance, while a
        // trailing space would leave the default icon. The title must be non-null.
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Student Attendance")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_student_Attendance));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Attendance Statistics")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_student_Attendance_statics));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Lecture Attendance")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_lecture_attendance));
        }


    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return sliderpojo_arrayList.size();
    }

    /**
     * Non-static so the constructor can load the font through the adapter's context. The menu_icon
     * view must be a FontAwesomeTextview for the cast to succeed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            icon_nav.setTypeface(custom_font);
            icon_nav.setTypeface(custom_font);
        }
    }

}
