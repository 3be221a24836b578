/*
 * Lists the user's help desk tickets, one list_my_tickets row each. A row shows the subject, the
 * creation date reformatted for display, the comment, and the status with a colour for OPEN or
 * CLOSE. The display date pattern is read once in the constructor. Tapping the subject stores the
 * ticket's id and status on AppController and opens EditHelpDeskAllFragement in R.id.frame.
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
import com.brireto.educationerp.POJO.Communication.HelpDesk.AssignedTicketsMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class MyTicketsMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<AssignedTicketsMainPOJO> array_my_ticket;
    /**
     * These view fields are overwritten for every row, and only the final position is captured by
     * the click listener.
     */
    TextView created_date,comment_txt,status_ticket,t1,t2,t3,t4,subject_name,initial_user;
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Read once at construction; if no pattern is stored, the default "dd/MM/yyyy" is used. A
     * later change to the preference affects only adapters created after it.
     */
    String shared_long_date;
    public MyTicketsMainAdapter(Context context, ArrayList<AssignedTicketsMainPOJO> array_assigned_ticket) {
        this.context = context;
        this.array_my_ticket = array_assigned_ticket;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_long_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.long_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_my_ticket.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index, not the ticket object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view is ignored; each call inflates a new row.
        View item_view = inflater.inflate(R.layout.list_my_tickets, viewGroup, false);
        Typeface iconsFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1 = (TextView)item_view.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2 = (TextView)item_view.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3 = (TextView)item_view.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);
        t4 = (TextView)item_view.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);
        appController = (AppController) context.getApplicationContext();
        subject_name = (TextView)item_view.findViewById(R.id.subject_name);
        created_date = (TextView)item_view.findViewById(R.id.created_date );
        comment_txt = (TextView)item_view.findViewById(R.id.comment_txt);
        status_ticket = (TextView)item_view.findViewById(R.id.status_ticket);
        subject_name.setTypeface(typeface_regular);
        created_date.setTypeface(typeface_regular);
        comment_txt.setTypeface(typeface_regular);
        status_ticket.setTypeface(typeface_regular);
        subject_name.setText(array_my_ticket.get(position).getSubjectName());
        // The stored timestamp is passed to ConvertDate together with the source pattern
        // "dd/MM/yyyy hh:mm:ss" and the display pattern chosen in the constructor.
        created_date.setText(appController.ConvertDate(array_my_ticket.get(position).getCreatedDateime(),"dd/MM/yyyy hh:mm:ss", shared_long_date));
        comment_txt.setText(array_my_ticket.get(position).getComment());
        status_ticket.setText(array_my_ticket.get(position).getStatus());
        // The match is exact: "CLOSE" gives red and "OPEN" gives green. Any other value, such as
        // "Closed", keeps the layout's own background, and a null status would throw here.
        if(array_my_ticket.get(position).getStatus().equals("CLOSE")){
            status_ticket.setBackgroundColor(Color.RED);
        }else if(array_my_ticket.get(position).getStatus().equals("OPEN")){
            status_ticket.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        subject_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are placed on AppController before the edit fragment is created, so
                // they are already set when it is shown.
                appController.setSelected_helpdeskTicketId(array_my_ticket.get(position).getHelpDeskTicketId());
                appController.setSelected_helpDeskStatus(array_my_ticket.get(position).getStatus());
                EditHelpDeskAllFragement fragement = new EditHelpDeskAllFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                // The fragment in the frame is replaced without addToBackStack, so Back does not
                // return to this list.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        return item_view;
    }
}
