/*
 * Shows a read-only list of students by ID and name, and while binding rows it also serializes the
 * whole attendance list into a public static string. The constructor stores the list in a static
 * field. onBindViewHolder fills one row's text and fonts, then calls buildAttendanceDetails, which
 * walks every entry, not only the bound one. Within this code, stu_attendance_details is assigned
 * only after at least one row has been bound.
 */
package com.brireto.educationerp.adapter.HR.AttendanceManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.TakeAttendanceDayPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class AbsentAttendanceQyickAdapter extends RecyclerView.Adapter<AbsentAttendanceQyickAdapter.ViewHolder> {
    Context context;
    private LayoutInflater inflater;
    /**
     * Static, so each new adapter replaces the list seen by all instances and by buildAttendanceDetails.
     */
    public static ArrayList<TakeAttendanceDayPOJO> array_daily_attendance;
    TakeAttendanceDayPOJO pojo;
    ArrayList<String> list_spinner;
    AppController appController;
    /**
     * Keeps its previous value when the list is null or empty, because buildAttendanceDetails only assigns
     * it for a non-empty list.
     */
    public static String stu_attendance_details;


    public AbsentAttendanceQyickAdapter(Context context, ArrayList<TakeAttendanceDayPOJO> array_daily_attendance) {


        inflater = LayoutInflater.from(context);
        // Assigned through the class name because the field is static; the parameter of the same
        // name would otherwise shadow it.
        AbsentAttendanceQyickAdapter.array_daily_attendance = array_daily_attendance;
        this.context = context;
    }

    @Override
    public AbsentAttendanceQyickAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_absent_student, parent, false);
        return new AbsentAttendanceQyickAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AbsentAttendanceQyickAdapter.ViewHolder holder, int position) {

        // pojo is an instance field overwritten on every bind, so after binding it holds only the
        // most recently bound row.
        pojo = array_daily_attendance.get(position);

        appController = (AppController) context.getApplicationContext();


        holder.student_no.setText(pojo.getStudentId());
        holder.student_name.setText(pojo.getStudentName());



        // Both typefaces are loaded from assets on every bind: semibold for the t1/t2 labels,
        // regular for the student values.
        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.t1.setTypeface(fontBold);
        holder.t2.setTypeface(fontBold);



        holder.student_no.setTypeface(font);
        holder.student_name.setTypeface(font);

        // Rebuilds the string from the entire list on each bind, so with N bound rows it runs N
        // times, each over all entries. The last run reflects the list as it stands at that
        // moment.
        buildAttendanceDetails();
    }


    @Override
    public int getItemCount() {
        // Needs a non-null list; the count comes from the static list set by the latest
        // constructor call.
        return array_daily_attendance.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView student_no, student_name;

       TextView t1, t2;

        public ViewHolder(View itemView) {
            super(itemView);


            student_no = (TextView) itemView.findViewById(R.id.student_no);
            student_name = (TextView) itemView.findViewById(R.id.student_name);




            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);

            // With recycling off, a holder is not handed to another position, so a row's views are
            // not reused for a different student.
            setIsRecyclable(false);
        }
    }


    // Builds "id,updateValue,absentPresent,remark|" for every student into stu_attendance_details.
    private static void buildAttendanceDetails() {

        StringBuilder stringBuilder = new StringBuilder();


        // Worked example: two students give "S1,u1,a1,r1|S2,u2,a2,r2|", with each value written as
        // its getter returns it. The last record also ends in "|".
        if (array_daily_attendance != null && array_daily_attendance.size() > 0) {
            for (int i = 0; i < array_daily_attendance.size(); i++) {
                stringBuilder.append(array_daily_attendance.get(i).getStudentId());
                stringBuilder.append(",");
                stringBuilder.append(array_daily_attendance.get(i).getCheckBoxUpdateValue());
                stringBuilder.append(",");
                stringBuilder.append(array_daily_attendance.get(i).getAbsentPresentCheckbox());
                stringBuilder.append(",");
                stringBuilder.append(array_daily_attendance.get(i).getAbsentremark());
                stringBuilder.append("|");
            }
            stu_attendance_details = stringBuilder.toString();
        }

    }
}
