/*
 * Binds a list of leave application records to list rows: getView builds a row, applies fonts
 * loaded from assets, and fills its text from the record at that position. Three dates are
 * converted from "dd-MMM-yyyy" into the short display pattern that the constructor reads once from
 * shared preferences. The status label is colored by its text. The view icon stores the chosen
 * application's IDs and a flag on the application-wide AppController, then replaces the "frame"
 * container with ViewApplicationFragement.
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
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveApplicationManagerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class LeaveApplicationManagerAdapter extends BaseAdapter {
    Context context;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LayoutInflater inflater;
    AppController appController;
    ArrayList<LeaveApplicationManagerPOJO> array_leave_manager;
    SharedPreferences sharedpreferences;
    /**
     * Target pattern for every displayed date; falls back to "dd/MM/yyyy" when the preference key
     * is absent.
     */
    String shared_short_date;

    //settext
    TextView t1,t2,t3,t4,t5,t6,t7,t8;

    //text view
    TextView employee_name,leave_date,leave_duration,leave_type,start_date,end_date,days,status_application;

    //font awesome
    FontAwesomeTextview view_leave_application;

    //error
    TextView error;

    Map<String, String> params;

    /**
     * The adapter keeps the caller's list itself, so later changes to that list show after the
     * list view is notified.
     */
    public LeaveApplicationManagerAdapter(Context context, ArrayList<LeaveApplicationManagerPOJO> array_leave_manager) {
        this.context = context;
        this.array_leave_manager = array_leave_manager;
        sharedpreferences = context.getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // The preference key is itself a string resource, so the stored pattern is looked up under
        // whatever name R.string.short_display_date holds.
        shared_short_date = String.valueOf(sharedpreferences.getString((context.getString(R.string.short_display_date)),"dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        // Row count follows the list size; a null list would throw here.
        return array_leave_manager.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {

        // convertview is ignored, so every call inflates a new row and loads the three typefaces
        // again; the view fields are reassigned each time and refer only to the row built last.
        inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        View vi = inflater.inflate(R.layout.list_leave_application, parent, false);

        Typeface type_font_awesome = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");

        // The cast requires the application class to be AppController, and ConvertDate and the
        // selection setters below come from it.
        appController = (AppController) context.getApplicationContext();

        Typeface type_semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface type_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        //settext
        t1 = (TextView) vi.findViewById(R.id.t1);t1.setTypeface(type_semi_bold);
        t2 = (TextView) vi.findViewById(R.id.t2);t2.setTypeface(type_semi_bold);
        t3 = (TextView) vi.findViewById(R.id.t3);t3.setTypeface(type_semi_bold);
        t4 = (TextView) vi.findViewById(R.id.t4);t4.setTypeface(type_semi_bold);
        t5 = (TextView) vi.findViewById(R.id.t5);t5.setTypeface(type_semi_bold);
        t6 = (TextView) vi.findViewById(R.id.t6);t6.setTypeface(type_semi_bold);
        t7 = (TextView) vi.findViewById(R.id.t7);t7.setTypeface(type_semi_bold);
        t8 = (TextView) vi.findViewById(R.id.t8);t8.setTypeface(type_semi_bold);

        //textview
        leave_date = (TextView) vi.findViewById(R.id.leave_date);
        employee_name = (TextView) vi.findViewById(R.id.employee_name);
        leave_duration = (TextView) vi.findViewById(R.id.leave_duration);
        leave_type = (TextView) vi.findViewById(R.id.leave_type);
        start_date = (TextView) vi.findViewById(R.id.start_date);
        end_date = (TextView) vi.findViewById(R.id.end_date);
        days = (TextView) vi.findViewById(R.id.days);
        status_application = (TextView) vi.findViewById(R.id.status_application);

        //setfont
        leave_date.setTypeface(type_regular);
        employee_name.setTypeface(type_regular);
        leave_duration.setTypeface(type_regular);
        leave_type.setTypeface(type_regular);
        start_date.setTypeface(type_regular);
        end_date.setTypeface(type_regular);
        days.setTypeface(type_regular);
        status_application.setTypeface(type_regular);

        //view icon
        view_leave_application = (FontAwesomeTextview) vi.findViewById(R.id.view_leave_application);
        view_leave_application.setTypeface(type_font_awesome);

        //set values
        leave_date.setText(appController.ConvertDate(array_leave_manager.get(position).getDisplayLeaveDate(),"dd-MMM-yyyy",shared_short_date));
        employee_name.setText(array_leave_manager.get(position).getEmployeeName());
        leave_duration.setText(array_leave_manager.get(position).getDurationNAme());
        leave_type.setText(array_leave_manager.get(position).getLeaveTypeName());
        start_date.setText(appController.ConvertDate(array_leave_manager.get(position).getDisplayStartDate(),"dd-MMM-yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_leave_manager.get(position).getDisplayEndDate(),"dd-MMM-yyyy",shared_short_date));
        days.setText(array_leave_manager.get(position).getLeaveDays());
        status_application.setText(array_leave_manager.get(position).getLeaveStatus());

        //check status
        if (status_application.getText().equals("Pending")){
            status_application.setBackgroundColor(Color.parseColor("#337ab7"));
        }else if(status_application.getText().toString().equals("Approved")){
            status_application.setBackgroundColor(Color.parseColor("#5cb85c"));

        }else if (status_application.getText().toString().equals("Reject")){
            status_application.setBackgroundColor(Color.parseColor("#d9534f"));
        }


        // position is final so the listener reads the record this row was built for when the icon
        // is clicked.
        view_leave_application.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                appController.setSelected_View_Leave_ApplicationID(array_leave_manager.get(position).getLeaveApplicationID());
                appController.setSelected_View_Leave_DurationID(array_leave_manager.get(position).getLeaveDurationID());
                // Sets the quick-menu flag to "First" alongside the two IDs before the fragment is
                // created.
                appController.setLeaveApplication_Flag_From_Quickmenu("First");
                ViewApplicationFragement newFragment = new ViewApplicationFragement() ;
                // The context must be an AppCompatActivity, or this cast throws; the transaction
                // is not added to the back stack, so Back does not return to this list.
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });



        return vi;
    }
}
