/*
 * Fills one list row per leave-history record, converting its dates from MM/dd/yyyy into the short
 * date pattern that the constructor reads once from shared preferences. Each status gets its own
 * background color, and the set-timetable button is shown or hidden by the record's flag. Clicking
 * that button first stores the record's apply ID, start date, end date and a "WorkLoad" flag on
 * the application's AppController, and only then swaps SetTimeTableForLEaveDayFragement into the
 * R.id.frame container. The click therefore needs the context to be an AppCompatActivity that
 * holds that container, and the application object must be an AppController.
 */
package com.brireto.educationerp.adapter.HR.QuickMenuWorkloadAdjust;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.LeaveManagement.SetTimeTableForLEaveDayFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class WorkLoadLeaveHistoryAdapter extends BaseAdapter {
    Context context;
    /**
     * These view fields are reassigned on every getView call, so they always point at the row
     * built most recently; nothing in this class reads them outside getView.
     */
    TextView t1,t2,t3,t4,t5,t6,t7,error;
    LayoutInflater inflater;
    AppController appController;
    SharedPreferences sharedpreferences;
    ArrayList<LeaveHistoryPOJO> array_leave_history;
    Map<String, String> params;
    TextView leave_date,leave_duration,leave_type,start_date,end_date,days,status_application,reason;
    FontAwesomeTextview set_timetable;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    LinearLayout ll_set_timetable;
    String shared_short_date;

    public WorkLoadLeaveHistoryAdapter(Context context, ArrayList<LeaveHistoryPOJO> array_leave_history){
        this.context = context;
        this.array_leave_history = array_leave_history;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // If the preference is missing, the pattern falls back to dd/MM/yyyy. It is read only
        // here, so a later change to the preference is not seen until a new adapter is built.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));


    }
    @Override
    public int getCount() {
        // The list is kept by reference rather than copied, so the row count follows whatever the
        // caller's list holds.
        return array_leave_history.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position boxed as an Integer, not the LeaveHistoryPOJO at that
        // position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater)context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // convertView is ignored, so every call inflates a new row and loads the three font assets
        // again.
        View itemView = inflater.inflate(R.layout.list_workadjust_leave_history, parent, false);
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(semibold);
        t6 = (TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(semibold);
        t7 = (TextView)itemView.findViewById(R.id.t7);
        t7.setTypeface(semibold);
        leave_date = (TextView)itemView.findViewById(R.id.leave_date);
        leave_duration = (TextView)itemView.findViewById(R.id.leave_duration);
        leave_type = (TextView)itemView.findViewById(R.id.leave_type);
        start_date = (TextView)itemView.findViewById(R.id.start_date);
        end_date = (TextView)itemView.findViewById(R.id.end_date);
        days = (TextView)itemView.findViewById(R.id.days);
        status_application = (TextView)itemView.findViewById(R.id.status_application);
        leave_date .setTypeface(regular);
        leave_duration .setTypeface(regular);
        leave_type .setTypeface(regular);
        start_date .setTypeface(regular);
        end_date .setTypeface(regular);
        days.setTypeface(regular);
        status_application.setTypeface(regular);

        leave_duration.setText(array_leave_history.get(position).getDurationNAme());
        leave_type.setText(array_leave_history.get(position).getLeaveTypeName());
        days.setText(array_leave_history.get(position).getLeaveDays());
        // The raw date is passed with MM/dd/yyyy as the input pattern and the preference pattern
        // as the output, and the start and end dates below are handled the same way.
        leave_date.setText(appController.ConvertDate(array_leave_history.get(position).getDisplayLEaveDate(),"MM/dd/yyyy",shared_short_date));

        start_date.setText(appController.ConvertDate(array_leave_history.get(position).getDisplyLEave_StartDate(),"MM/dd/yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_leave_history.get(position).getDisplayLeave_EndDate(),"MM/dd/yyyy",shared_short_date));
        Log.e("Start date ",array_leave_history.get(position).getDisplyLEave_StartDate());
        Log.e("End date ",array_leave_history.get(position).getDisplayLeave_EndDate());
        status_application.setText(array_leave_history.get(position).getLEaveStatus());
        // Matches are exact and case-sensitive, and a status outside these three keeps the
        // layout's default background.
        if(status_application.getText().equals("Pending")){
            status_application.setBackgroundColor(Color.parseColor("#337ab7"));
        }
        else if(status_application.getText().toString().equals("Approved")){
            status_application.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        else if(status_application.getText().toString().equals("Reject")){
            status_application.setBackgroundColor(Color.parseColor("#d9534f"));

        }

        set_timetable = (FontAwesomeTextview)itemView.findViewById(R.id.set_timetable);
        set_timetable.setTypeface(font1);
        ll_set_timetable = (LinearLayout)itemView.findViewById(R.id.ll_set_timetable);
        // Only the exact string "Disable" hides the button; any other value shows it, and a null
        // flag throws a NullPointerException here.
        if(array_leave_history.get(position).getSetTimetableFlag().equals("Disable")){
            ll_set_timetable.setVisibility(View.GONE);
        }
        else{
            ll_set_timetable.setVisibility(View.VISIBLE);
        }


        // The listener captures the final position, so a click always acts on the record this row
        // was built for.
        set_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These setters run before the fragment is created, so the values are already on
                // the shared AppController when the transaction shows it.
                appController.setMyTimeTable_Quick_Flag("WorkLoad");
                // The record's leave-apply ID is what goes into the selected-employee-ID setter.
                appController.setSetTimeTable_Selected_EMployeeID(array_leave_history.get(position).getLEaveApplyID());
                appController.setSetTimeTable_Selected_StartDate(array_leave_history.get(position).getDisplyLEave_StartDate());
                appController.setSetTimetable_Selected_EndDate(array_leave_history.get(position).getDisplayLeave_EndDate());
                SetTimeTableForLEaveDayFragement setTimeTableFragement = new SetTimeTableForLEaveDayFragement();
                // The cast throws a ClassCastException on click if the adapter was built with a
                // context that is not an AppCompatActivity.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager()
                        .beginTransaction();
                // replace removes whatever fragment sits in R.id.frame, and since the transaction
                // is not added to the back stack, Back does not undo it.
                fragmentTransaction.replace(R.id.frame, setTimeTableFragement);
                fragmentTransaction.commit();
            }
        });

        return itemView;
    }

    @Override
    public long getItemId(int position) {
        // The row ID is simply the position, which matches getItem.
        return position;
    }
}
