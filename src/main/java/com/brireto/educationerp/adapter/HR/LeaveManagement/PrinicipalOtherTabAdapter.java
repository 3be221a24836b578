/*
 * Binds each leave application in a list to a row that shows the leave date, employee, leave type,
 * start and end dates, day count, reason and status. Dates arrive as MM/dd/yyyy and are shown in
 * the short date pattern saved in SharedPreferences. The constructor reads that pattern once.
 * getView then builds a fresh row, fills and styles it, tints the status cell and passes the
 * status to the application-wide AppController. Tapping the row's view icon stores the
 * application's leave-app and duration IDs on AppController and swaps
 * ViewPrincipalReportingFragement into the activity's frame.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.LeaveManagement.ViewPrincipalReportingFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.PrinicpalOtherTabPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class PrinicipalOtherTabAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Rows are read by index in getView and in the click handler. Only the reference is stored, so
     * the caller's later changes to this list show up once the view redraws.
     */
    ArrayList<PrinicpalOtherTabPOJO> array_other_list;
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Target pattern passed to ConvertDate, read once in the constructor. It falls back to
     * dd/MM/yyyy when nothing is stored, and a change to the preference is not seen by an adapter
     * that already exists.
     */
    String shared_short_date;

    /**
     * These widget fields are reassigned on every getView call, so afterwards they point at the
     * most recently built row. The click handler reads its data by position, not from these
     * fields.
     */
    TextView leave_date;
    TextView employee_name;
    TextView leave_type;
    TextView start_date;
    TextView end_date;
    TextView days;
    TextView reason;
    TextView status_application;
    TextView leave_duration;
    FontAwesomeTextview view_leave_prinicipal;
    TextView t1,t2,t3,t4,t5,t6,t7,t8;
    TextView error;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";


    public PrinicipalOtherTabAdapter(Context context, ArrayList<PrinicpalOtherTabPOJO> array_other_list)
    {
        this.context = context;
        this.array_other_list = array_other_list;

        // The preference key is the value of a string resource, so the stored pattern is looked up
        // under whatever text that resource holds.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount()
    {
        // Row count comes straight from the backing list; an empty list yields no rows, and a null
        // list throws here.
        return array_other_list.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Hands back the position index itself, so getItem(n) returns an Integer equal to n rather
        // than the row's POJO.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is never reused, so each visible row
        // is built and bound from scratch.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_other_prinicipal, parent, false);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();

        leave_date = (TextView)itemView.findViewById(R.id.leave_date);
        employee_name = (TextView)itemView.findViewById(R.id.employee_name);
        leave_type = (TextView)itemView.findViewById(R.id.leave_type);
        start_date = (TextView)itemView.findViewById(R.id.start_date);
        end_date = (TextView)itemView.findViewById(R.id.end_date);
        days = (TextView)itemView.findViewById(R.id.days);
        reason = (TextView)itemView.findViewById(R.id.reason);
        status_application = (TextView)itemView.findViewById(R.id.status_application);
        view_leave_prinicipal = (FontAwesomeTextview)itemView.findViewById(R.id.view_leave_prinicipal);

        // The icon font lets the view button render a glyph from its text.
        view_leave_prinicipal.setTypeface(font);

        final Typeface typefaceSemibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t8 are the label cells of the row layout and get the semibold face, while the
        // value cells below get the regular face.
        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(typefaceSemibold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(typefaceSemibold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(typefaceSemibold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(typefaceSemibold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(typefaceSemibold);
        t6 = (TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(typefaceSemibold);
        t7 = (TextView)itemView.findViewById(R.id.t7);
        t7.setTypeface(typefaceSemibold);
        t8 = (TextView)itemView.findViewById(R.id.t8);
        t8.setTypeface(typefaceSemibold);


        // Each date is parsed as MM/dd/yyyy and re-emitted in shared_short_date. With the default
        // pattern, a month-first value is shown day-first with the same separators.
        leave_date.setText(appController.ConvertDate(array_other_list.get(position).getLeaveDate(),"MM/dd/yyyy",shared_short_date));
        employee_name.setText(array_other_list.get(position).getApplyLeaveEmployeeNAme());
        leave_type.setText(array_other_list.get(position).getLeaveTypeName());
        start_date.setText(appController.ConvertDate(array_other_list.get(position).getStartDate(),"MM/dd/yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_other_list.get(position).getEndDate(),"MM/dd/yyyy",shared_short_date));
        days.setText(array_other_list.get(position).getLeaveDays());
        reason.setText(array_other_list.get(position).getReason());
        status_application.setText(array_other_list.get(position).getLeaveStatus());

        leave_date.setTypeface(typefaceRegular);
        employee_name.setTypeface(typefaceRegular);
        leave_type.setTypeface(typefaceRegular);
        start_date.setTypeface(typefaceRegular);
        end_date.setTypeface(typefaceRegular);
        days.setTypeface(typefaceRegular);
        reason.setTypeface(typefaceRegular);
        status_application.setTypeface(typefaceRegular);

        // Called for every row as it is built, so after the list draws, the AppController flag
        // reflects the status of the last row bound.
        appController.setSelected_prinicpal_FlagAccordingToStatus(array_other_list.get(position).getLeaveStatus());

        // Only the exact strings Pending, Approved and Reject get a background colour. Any other
        // status, including different capitalisation, keeps the layout's default background.
        if(status_application.getText().equals("Pending"))
        {
            status_application.setBackgroundColor(Color.parseColor("#337ab7"));
        }
        else if(status_application.getText().toString().equals("Approved"))
        {
            status_application.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        else if(status_application.getText().toString().equals("Reject"))
        {
            status_application.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        // The listener captures the final position, so each icon acts on the row it was built for,
        // whatever the shared widget fields later point to.
        view_leave_prinicipal.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both IDs go onto the shared AppController before the fragment is created, so the
                // selection is passed through application-wide state rather than fragment
                // arguments.
                appController.setSelected_principal_LeaveAppId(array_other_list.get(position).getLeaveAppID());
                appController.setSelected_principal_LeaveDurationID(array_other_list.get(position).getLEaveDurationID());

                Fragment fragement = new ViewPrincipalReportingFragement();
                // Requires the adapter's context to be an AppCompatActivity; any other Context
                // throws ClassCastException when the icon is tapped.
                FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment R.id.frame holds. No addToBackStack call is
                // made, so this transaction is not recorded on the back stack.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        return itemView;
    }
}
