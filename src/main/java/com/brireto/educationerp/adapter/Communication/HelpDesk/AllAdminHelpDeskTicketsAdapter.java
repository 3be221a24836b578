/*
 * Builds ListView rows for help desk tickets, showing the subject, the creation time as received,
 * the comment, the status and the user name. The status background is red for "CLOSE" and green
 * for "OPEN". Every getView inflates a new row and rebinds the adapter's view fields to it.
 * Tapping a subject stores that ticket's id and status on AppController, then replaces the
 * activity's frame container with EditHelpDeskAllFragement.
 */
package com.brireto.educationerp.adapter.Communication.HelpDesk;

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

import com.brireto.educationerp.Fragement.Communication.HelpDesk.EditHelpDeskAllFragement;
import com.brireto.educationerp.POJO.Communication.HelpDesk.AllAdminHelpDeskTicketsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class AllAdminHelpDeskTicketsAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<AllAdminHelpDeskTicketsPOJO> array_helpdesk_tickets;
    /**
     * Reassigned on every getView call, so after a pass these fields point at the last row built.
     * The click listener reads its ticket from the list by position, not from these fields.
     */
    TextView subject_name, created_date, comment_txt, status_ticket, initial_user;
    TextView t1, t2, t3, t4, t5;

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    public AllAdminHelpDeskTicketsAdapter(Context context, ArrayList<AllAdminHelpDeskTicketsPOJO> array_helpdesk_tickets) {
        super();
        this.context = context;
        this.array_helpdesk_tickets = array_helpdesk_tickets;
    }

    @Override
    public int getCount() {
        return array_helpdesk_tickets.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, rather than the ticket record; callers must index
        // the list to get the record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView_recurring, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view handed in for reuse is ignored and a new row is inflated on every call.
        convertView_recurring = inflater.inflate(R.layout.list_my_all_tickets, viewGroup, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // font1 (semibold) goes on the labels t1 to t5 and font2 (regular) on the ticket values.
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) context.getApplicationContext();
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



        subject_name.setText(array_helpdesk_tickets.get(position).getSubjectName());
        // The creation time string is shown exactly as received, with no format conversion.
        created_date.setText(array_helpdesk_tickets.get(position).getCreatedDateTime());
        comment_txt.setText(array_helpdesk_tickets.get(position).getComment());
        status_ticket.setText(array_helpdesk_tickets.get(position).getStatus());
        // getStatus must be non-null. Any status other than "CLOSE" or "OPEN", for example
        // "PENDING", keeps the layout's default background.
        if(array_helpdesk_tickets.get(position).getStatus().equals("CLOSE")){
           status_ticket.setBackgroundColor(Color.RED);
        }else if(array_helpdesk_tickets.get(position).getStatus().equals("OPEN")){
            status_ticket.setBackgroundColor(Color.parseColor("#5cb85c"));
        }

        initial_user.setText(array_helpdesk_tickets.get(position).getUserName());

        subject_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is final so the listener can capture it; the record is read from
                // the list at click time.
                appController.setSelected_helpdeskTicketId(array_helpdesk_tickets.get(position).getTicketID());
                appController.setSelected_helpDeskStatus(array_helpdesk_tickets.get(position).getStatus());
                EditHelpDeskAllFragement editHelpDeskFragement = new EditHelpDeskAllFragement();
                // The cast requires the context to be an AppCompatActivity whose layout contains
                // R.id.frame. The transaction is not added to the back stack, so Back does not
                // return to this list.
                FragmentTransaction fm=((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                fm.replace(R.id.frame,editHelpDeskFragement);
                fm.commit();
            }
        });

        return convertView_recurring;
    }
}
