/*
 * Renders one card per past leave application, showing employee name, leave type, day count,
 * reason, a colour-coded status and three dates. Dates are output in the user's short-date
 * pattern, read once in the constructor from the "EducationERP" preferences with "dd/MM/yyyy" as
 * the fallback. The single icon button stores the row's application and duration IDs plus a
 * "History" origin flag on the shared AppController. It then swaps ViewApplicationFragement into
 * R.id.frame. That fragment is created without arguments, so it relies on the shared state set
 * just before.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.LeaveManagement.ViewApplicationFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class LEaveHistoryAdapter extends BaseAdapter {
    Context context;
    /**
     * These view fields are reassigned on every getView call and end up pointing at the last card
     * built. The click listener reads through position instead.
     */
    TextView employee_name, leave_type, start_date, end_date, days, reason, status_application, error,leave_date,leave_duration;
    TextView t1,t2,t3,t4,t5,t6,t7,t8;
    SharedPreferences sharedpreferences;
    AppController appController;
    LayoutInflater inflater;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    FontAwesomeTextview view_leave_history;
    Map<String, String> params;
    ArrayList<LeaveHistoryPOJO> array_leave_history;

    /**
     * Holds the output date pattern for all rows. It is fixed when the adapter is built, so a
     * later preference change takes effect only in a new adapter.
     */
    String shared_short_date;
    public LEaveHistoryAdapter(Context context, ArrayList<LeaveHistoryPOJO> array_leave_history) {
        this.context = context;
        this.array_leave_history = array_leave_history;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The preference key is the text of the short_display_date string resource, not a literal.
        // When the key is absent, "dd/MM/yyyy" is used.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_leave_history.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns the position rather than the LeaveHistoryPOJO at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new card is inflated for each call because convertView is not reused.
        View itemView = inflater.inflate(R.layout.list_leave_history, parent, false);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // The application object must be an AppController, or this cast throws ClassCastException.
        appController = (AppController) context.getApplicationContext();

        leave_date=(TextView)itemView.findViewById(R.id.leave_date);
        employee_name = (TextView) itemView.findViewById(R.id.employee_name);

        // Initialize default fonts
        Typeface myFont_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface myFont_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t8 take the semibold face, while the data fields further down take the regular
        // one.
        t1=(TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(myFont_semibold);
        t2=(TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(myFont_semibold);
        t3=(TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(myFont_semibold);
        t4=(TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(myFont_semibold);
        t5=(TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(myFont_semibold);
        t6=(TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(myFont_semibold);
        t7=(TextView)itemView.findViewById(R.id.t7);
        t7.setTypeface(myFont_semibold);
        t8=(TextView)itemView.findViewById(R.id.t8);
        t8.setTypeface(myFont_semibold);

        leave_type = (TextView) itemView.findViewById(R.id.leave_type);
        start_date = (TextView) itemView.findViewById(R.id.start_date);
        end_date = (TextView) itemView.findViewById(R.id.end_date);
        days = (TextView) itemView.findViewById(R.id.days);
        reason = (TextView) itemView.findViewById(R.id.reason);
        status_application = (TextView) itemView.findViewById(R.id.status_application);

        leave_type.setTypeface(myFont_regular);
        start_date.setTypeface(myFont_regular);
        end_date.setTypeface(myFont_regular);
        days.setTypeface(myFont_regular);
        reason.setTypeface(myFont_regular);
        status_application.setTypeface(myFont_regular);
        leave_date.setTypeface(myFont_regular);
        employee_name.setTypeface(myFont_regular);

        view_leave_history = (FontAwesomeTextview) itemView.findViewById(R.id.view_leave_history);
        view_leave_history.setTypeface(font);

        employee_name.setText(array_leave_history.get(position).getEmployeeName());
        leave_type.setText(array_leave_history.get(position).getLeaveTypeName());
        days.setText(array_leave_history.get(position).getLeaveDays());
        reason.setText(array_leave_history.get(position).getReason());
        // All three dates are read with the input pattern MM/dd/yyyy and written with
        // shared_short_date, so one preference controls the format of every date column.
        leave_date.setText(appController.ConvertDate(array_leave_history.get(position).getDisplayLEaveDate(), "MM/dd/yyyy",shared_short_date));
        start_date.setText(appController.ConvertDate(array_leave_history.get(position).getDisplyLEave_StartDate(), "MM/dd/yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_leave_history.get(position).getDisplayLeave_EndDate(), "MM/dd/yyyy",shared_short_date));

        status_application.setText(array_leave_history.get(position).getLEaveStatus());

        // The colours match the reporting list exactly: "Pending" is blue, "Approved" green and
        // "Reject" red, and any other text keeps the default background. No button is disabled
        // here for rejected rows.
        if (status_application.getText().equals("Pending")) {
            status_application.setBackgroundColor(Color.parseColor("#337ab7"));
        } else if (status_application.getText().toString().equals("Approved")) {
            status_application.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status_application.getText().toString().equals("Reject")) {
            status_application.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        view_leave_history.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The application ID and duration ID of the clicked row go to AppController,
                // because the fragment opened below receives no arguments.
                appController.setSelected_View_Leave_ApplicationID(array_leave_history.get(position).getLeaveApplicationID());
                appController.setSelected_View_Leave_DurationID(array_leave_history.get(position).getLEaveDurationID());

                // "History" tells the shared state which screen opened the application view. It is
                // written before the fragment is committed.
                appController.setLeaveApplication_Flag_From_Quickmenu("History");

                ViewApplicationFragement fragment = new ViewApplicationFragement();
                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                // The replace is committed without addToBackStack, so no back-stack entry is
                // recorded for this navigation.
                ft.commit();
            }
        });

        return itemView;
    }
}
