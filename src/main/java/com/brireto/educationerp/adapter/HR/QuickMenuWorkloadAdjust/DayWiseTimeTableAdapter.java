/*
 * Lists one day's timetable entries as rows showing timing, batch, section, subject, lab type and,
 * when a stored setting allows, the division. The caption t3 takes a label read from shared
 * preferences. Tapping a row's attendance icon copies that entry's class timing, lab, academic,
 * course, batch, section, division and subject IDs into the shared AppController. It then sets the
 * attendance flag to "manual" and replaces the content of R.id.frame with the day-wise attendance
 * fragment.
 */
package com.brireto.educationerp.adapter.HR.QuickMenuWorkloadAdjust;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.TakeAttendanceDayWiseFragement;
import com.brireto.educationerp.POJO.HR.QuickMenuTimeTable.DayWiseTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

/*
 *
 * Quick Menu
 *
 * */
public class DayWiseTimeTableAdapter extends BaseAdapter {

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    AppController appController;

    TextView t1,t2,t3,t4,t5,t6;
    TextView class_timing,batch_name,section_name,subject_name,type,div_name;
    TextView error;
    Map<String, String> params;
    /**
     * Held by reference; each click listener indexes it by its captured position at tap time, so
     * if the list changed in between, the tap resolves to whichever entry now sits there.
     */
    ArrayList<DayWiseTimeTablePOJO> array_timetable_list;
    FontAwesomeTextview take_attendance;
    LinearLayout ll_division;

    public DayWiseTimeTableAdapter(Context con, ArrayList<DayWiseTimeTablePOJO> array_timetable_list) {
        this.context = con;
        this.array_timetable_list = array_timetable_list;
    }

    @Override
    public int getCount() {
        return array_timetable_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_day_wise_timetable, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Read under the key named by the DYNAMICLABEL string resource, falling back to an empty
        // string.
        String dynamic_category = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));
        // The stored boolean becomes the text "true" or "false"; if the key is absent the value is
        // false, which hides the division row.
        String allowVision = String.valueOf(sharedpreferences.getBoolean(context.getResources().getString(R.string.key_login_allowvision),false));

        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        Typeface typeSmall = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typecase = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        ll_division=(LinearLayout)itemView.findViewById(R.id.ll_division);
        class_timing=(TextView)itemView.findViewById(R.id.class_timing);
        batch_name=(TextView)itemView.findViewById(R.id.batch_name);
        section_name=(TextView)itemView.findViewById(R.id.section_name);
        subject_name=(TextView)itemView.findViewById(R.id.subject_name);
        div_name=(TextView)itemView.findViewById(R.id.div_name);
        type=(TextView)itemView.findViewById(R.id.type);

        // Only the exact text "true" shows ll_division; anything else removes it from the layout.
        if (allowVision.equals("true")){
            ll_division.setVisibility(View.VISIBLE);
        }else {
            ll_division.setVisibility(View.GONE);
        }

        t1=(TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(typeSmall);

        t2=(TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(typeSmall);

        t3=(TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(typeSmall);

        t4=(TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(typeSmall);

        t5=(TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(typeSmall);

        t6=(TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(typeSmall);

        // The t3 caption is replaced with the stored label, so an empty label leaves it blank.
        t3.setText(dynamic_category);

        take_attendance=(FontAwesomeTextview)itemView.findViewById(R.id.take_attendance);
        // The attendance control is an icon glyph drawn with the FontAwesome font.
        take_attendance.setTypeface(iconFont);

        class_timing.setText(array_timetable_list.get(position).getClassTiming());
        batch_name.setText(array_timetable_list.get(position).getBatchName());
        section_name.setText(array_timetable_list.get(position).getSectionName());
        subject_name.setText(array_timetable_list.get(position).getSubjectName());
        type.setText(array_timetable_list.get(position).getLabType());

        // A division sent as the text "null" leaves div_name with the layout's default text.
        if(!array_timetable_list.get(position).getDivisionNAme().equals("null")) {
            div_name.setText(array_timetable_list.get(position).getDivisionNAme());
        }

        class_timing.setTypeface(typecase);
        batch_name.setTypeface(typecase);
        section_name.setTypeface(typecase);
        subject_name.setTypeface(typecase);
        div_name.setTypeface(typecase);
        type.setTypeface(typecase);

        // The listener captures the final position, so each tap reads the entry at that index in
        // array_timetable_list at the moment of the click.
        take_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All selection IDs and the "manual" flag are written to the app-wide
                // AppController before the fragment transaction is built, so they are already
                // stored when it runs.
                appController.setEmployeeClassTimingId(array_timetable_list.get(position).getClassTimeId());
                appController.setLabID(array_timetable_list.get(position).getLabId());
                appController.setAcademicId(array_timetable_list.get(position).getAcademicId());
                appController.setCourseId(array_timetable_list.get(position).getCourseId());
                appController.setBatchId(array_timetable_list.get(position).getBatchID());
                appController.setSectionID(array_timetable_list.get(position).getSectionID());
                appController.setDivId(array_timetable_list.get(position).getDivisionId());
                appController.setSubjectId(array_timetable_list.get(position).getSubjectId());
                appController.setTakeAttendanceFlag("manual");

                TakeAttendanceDayWiseFragement takeAttendanceFragement = new TakeAttendanceDayWiseFragement();
                // The cast requires the adapter's context to be an AppCompatActivity; any other
                // context throws ClassCastException on tap.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment sits in R.id.frame, and the transaction is not
                // added to the back stack.
                fragmentTransaction.replace(R.id.frame, takeAttendanceFragement);
                // commit schedules the change rather than running it at once, and throws
                // IllegalStateException if called after the activity has saved its state.
                fragmentTransaction.commit();

            }
        });

        return itemView;
    }

}
