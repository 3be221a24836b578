/*
 * Builds ListView rows for tickets from an assigned-tickets list, showing the user, subject, a
 * reformatted creation time, the comment and a status coloured red for "CLOSE" or green for
 * "OPEN". The constructor reads the display date pattern from shared preferences once, and each
 * getView passes it to AppController.ConvertDate. A user name that arrives as the text "null" is
 * shown as "Not Set" in red italic. Tapping a subject stores the ticket id and status on
 * AppController and swaps EditHelpDeskAllFragement into the frame container.
 */
package com.brireto.educationerp.adapter.Communication.HelpDesk;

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

import com.brireto.educationerp.Fragement.Communication.HelpDesk.EditHelpDeskAllFragement;
import com.brireto.educationerp.POJO.Communication.HelpDesk.AssignedTicketsMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class AssignedTicketMainAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<AssignedTicketsMainPOJO> array_assigned_ticket;
    TextView subject_name, created_date, comment_txt, status_ticket, initial_user;
    TextView t1, t2, t3, t4, t5;
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    String shared_long_date;

    public AssignedTicketMainAdapter(Context context, ArrayList<AssignedTicketsMainPOJO> array_assigned_ticket) {
        super();
        this.context = context;
        this.array_assigned_ticket = array_assigned_ticket;

        sharedpreferences=context.getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        // Read once, so a changed preference only affects adapters built afterwards. The key is
        // the text of the long_display_date string resource, and "dd/MM/yyyy" is used when no
        // value is stored.
        shared_long_date=String.valueOf(sharedpreferences.getString(context.getString(R.string.long_display_date),"dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_assigned_ticket.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, boxed, not the ticket record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView_recurring, ViewGroup view) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view argument is ignored; every call inflates a new row and rebinds the
        // adapter's view fields to it.
        convertView_recurring = inflater.inflate(R.layout.list_assigned_tickets, view, false);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        // font1 (semibold) styles the labels t1 to t5 and font2 (regular) styles the values; the
        // fontawesome face is loaded but not applied here.
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        initial_user = (TextView) convertView_recurring.findViewById(R.id.initial_user);
        subject_name = (TextView) convertView_recurring.findViewById(R.id.subject_name);
        created_date = (TextView) convertView_recurring.findViewById(R.id.created_date);
        comment_txt = (TextView) convertView_recurring.findViewById(R.id.comment_txt);
        status_ticket = (TextView) convertView_recurring.findViewById(R.id.status_ticket);

        initial_user.setTypeface(font2);
        subject_name.setTypeface(font2);
        created_date.setTypeface(font2);
        comment_txt.setTypeface(font2);
        status_ticket.setTypeface(font2);

        t1 = (TextView) convertView_recurring.findViewById(R.id.t1);
        t1.setTypeface(font1);
        t2 = (TextView) convertView_recurring.findViewById(R.id.t2);
        t2.setTypeface(font1);
        t3 = (TextView) convertView_recurring.findViewById(R.id.t3);
        t3.setTypeface(font1);
        t4 = (TextView) convertView_recurring.findViewById(R.id.t4);
        t4.setTypeface(font1);
        t5 = (TextView) convertView_recurring.findViewById(R.id.t5);
        t5.setTypeface(font1);


        initial_user.setText(array_assigned_ticket.get(position).getUserFullName());
        subject_name.setText(array_assigned_ticket.get(position).getSubjectName());

        // ConvertDate receives the raw creation time, the pattern "dd/MM/yyyy hh:mm:ss" and the
        // stored display pattern, and its result becomes the shown date.
        created_date.setText(appController.ConvertDate(array_assigned_ticket.get(position).getCreatedDateime(),
                "dd/MM/yyyy hh:mm:ss",shared_long_date));

        comment_txt.setText(array_assigned_ticket.get(position).getComment());
        status_ticket.setText(array_assigned_ticket.get(position).getStatus());

        // getStatus must be non-null; other status values leave the default background.
        if (array_assigned_ticket.get(position).getStatus().equals("CLOSE")) {
            status_ticket.setBackgroundColor(Color.RED);
        } else if (array_assigned_ticket.get(position).getStatus().equals("OPEN")) {
            status_ticket.setBackgroundColor(Color.parseColor("#5cb85c"));
        }


        // The name is compared after being set, and getUserFullName must be non-null.
        // defaultFromStyle replaces the Raleway face with the system italic face for this row.
        if(array_assigned_ticket.get(position).getUserFullName().equals("null")){
            initial_user.setText("Not Set");
            initial_user.setTextColor(Color.RED);
            initial_user.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }


        subject_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket id comes from getHelpDeskTicketId but fills the same AppController
                // slots as the all-tickets list, so the edit screen receives its input the same
                // way from either list.
                appController.setSelected_helpdeskTicketId(array_assigned_ticket.get(position).getHelpDeskTicketId());
                appController.setSelected_helpDeskStatus(array_assigned_ticket.get(position).getStatus());
                Fragment fragment_search;
                FragmentManager fragmentManager;
                FragmentTransaction fragmentTransaction;
                fragment_search = new EditHelpDeskAllFragement();
                // The cast requires an AppCompatActivity with R.id.frame in its layout. Without
                // addToBackStack, Back does not return to this list.
                fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment_search);
                fragmentTransaction.commit();
            }
        });

        return convertView_recurring;
    }
}
