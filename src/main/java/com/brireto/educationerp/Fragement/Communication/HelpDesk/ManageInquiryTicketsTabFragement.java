/*
 * Shows a help-desk ticket screen with up to three tabs (all, my and assigned tickets); which tabs
 * appear and which list loads first depend on the role id saved in shared preferences. The
 * selected tab has red text and a visible underline view, and the other tabs turn gray with their
 * underlines hidden. Each tab click swaps a new list fragment into the child frame tickets_frame.
 * The create button and the back arrow instead replace the outer frame with another fragment. The
 * back arrow appears only when the app controller's quick-menu flag is false.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Communication.HelpDeskFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class ManageInquiryTicketsTabFragement extends Fragment {

    TextView ticket_All,my_tickets,assigned_tickets;
    View all_view,my_tickets_view,assigned_tickets_view;
    AlertDialog dialog;
    Button create_ticket;
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    /**
     * Read once in onCreateView and 0 when nothing is stored. The value 0 matches none of the
     * handled roles 2, 3 and 4, so tab visibility stays as inflated and no list fragment is added.
     */
    int login_roleId;
    AppController appController;
    LinearLayout linear_all,linear_my_tickets,linear_assigned_tickets;
    ImageView back_arrow;

    public ManageInquiryTicketsTabFragement() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragement_tab_manage_inquiry, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object must be an AppController, or this cast throws ClassCastException.
        appController=(AppController)getActivity().getApplicationContext();

        // The role id is read from the private "EducationERP" preferences under a key taken from a
        // string resource, not a literal.
        sharedpreferences= getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        login_roleId=sharedpreferences.getInt(getString(R.string.key_login_roleid),0);

        ticket_All=(TextView)v.findViewById(R.id.ticket_All);
        my_tickets=(TextView)v.findViewById(R.id.my_tickets);
        assigned_tickets=(TextView)v.findViewById(R.id.assigned_tickets);

        linear_all=(LinearLayout)v.findViewById(R.id.linear_all);
        linear_my_tickets=(LinearLayout)v.findViewById(R.id.linear_my_tickets);
        linear_assigned_tickets=(LinearLayout)v.findViewById(R.id.linear_assigned_tickets);

        all_view=v.findViewById(R.id.all_view);
        my_tickets_view=v.findViewById(R.id.my_tickets_view);
        assigned_tickets_view=v.findViewById(R.id.assigned_tickets_view);

        create_ticket=(Button)v.findViewById(R.id.create_ticket);

        back_arrow=(ImageView)v.findViewById(R.id.back_arrow);

        // Hidden first, so a null quick-menu flag leaves the arrow hidden.
        back_arrow.setVisibility(View.GONE);

        // getQuickMenuFlag is compared with null before it is compared with true, because
        // comparing a null Boolean with true unboxes it and throws NullPointerException.
        if (appController.getQuickMenuFlag()!=null){
            if (appController.getQuickMenuFlag()==true ){
                back_arrow.setVisibility(View.GONE);
            }
            else {
                back_arrow.setVisibility(View.VISIBLE);
            }
        }





        // Uses the fragment manager that owns this fragment and its container R.id.frame, not the
        // child manager. This transaction is not added to the back stack, so system back does not
        // return to this screen through it.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                HelpDeskFragement someFragment = new HelpDeskFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, someFragment );
                transaction.commit();


            }
        });


        // Role 2 sees all three tabs and starts on All. Role 3 sees My and Assigned and starts on
        // My. Role 4 sees only My.
        if(login_roleId==2)
        {
            linear_all.setVisibility(View.VISIBLE);
            linear_my_tickets.setVisibility(View.VISIBLE);
            linear_assigned_tickets.setVisibility(View.VISIBLE);


            all_view.setVisibility(View.VISIBLE);
            // Red text marks the selected tab and gray marks the others; each tab's underline view
            // is shown only while that tab is selected.
            ticket_All.setTextColor(Color.RED);
            my_tickets.setTextColor(Color.GRAY);
            my_tickets_view.setVisibility(View.GONE);

            assigned_tickets.setTextColor(Color.GRAY);
            assigned_tickets_view.setVisibility(View.GONE);


            AllHelpDeskTicketsFragement fragement1=new AllHelpDeskTicketsFragement();
            // The child fragment manager keeps the ticket lists nested inside this fragment, so
            // they are removed along with it.
            android.support.v4.app.FragmentManager manager1=getChildFragmentManager();
            android.support.v4.app.FragmentTransaction transaction1=manager1.beginTransaction();
            // The first list is put in with replace, as is every tab click afterwards on
            // tickets_frame. That way the frame holds one ticket list at a time.
            transaction1.replace(R.id.tickets_frame, fragement1);
            transaction1.commit();

        }else if (login_roleId==3)
        {
            // The All tab is hidden for this role, so its click listener below can't be reached.
            linear_all.setVisibility(View.GONE);
            linear_my_tickets.setVisibility(View.VISIBLE);
            linear_assigned_tickets.setVisibility(View.VISIBLE);


            my_tickets.setTextColor(Color.RED);
            my_tickets_view.setVisibility(View.VISIBLE);
            assigned_tickets.setTextColor(Color.GRAY);
            assigned_tickets_view.setVisibility(View.GONE);

            MyTicketsFragement myTicketsFragement=new MyTicketsFragement();
            FragmentManager manager2=getChildFragmentManager();
            FragmentTransaction transaction2=manager2.beginTransaction();
            transaction2.replace(R.id.tickets_frame, myTicketsFragement);
            transaction2.commit();
        }else if(login_roleId==4)
        {
            // Only the My tab is shown. The assigned tab's colors are left as inflated because it
            // is hidden.
            linear_all.setVisibility(View.GONE);
            linear_my_tickets.setVisibility(View.VISIBLE);
            linear_assigned_tickets.setVisibility(View.GONE);

            my_tickets.setTextColor(Color.RED);
            my_tickets_view.setVisibility(View.VISIBLE);

            MyTicketsFragement myTicketsFragement=new MyTicketsFragement();
            FragmentManager manager2=getChildFragmentManager();
            FragmentTransaction transaction2=manager2.beginTransaction();
            transaction2.replace(R.id.tickets_frame, myTicketsFragement);
            transaction2.commit();
        }

        // Opens ticket creation by replacing the whole outer frame, the same way the back arrow
        // does.
        create_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CreateTicketFragement someFragment = new CreateTicketFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, someFragment );
                transaction.commit();



            }
        });

        // Each tab listener sets the state of all three tabs, not only its own. That keeps exactly
        // one tab marked whatever the order of clicks, including a tab hidden for the current
        // role.
        ticket_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                my_tickets.setTextColor(Color.GRAY);
                my_tickets_view.setVisibility(View.GONE);
                assigned_tickets.setTextColor(Color.GRAY);
                assigned_tickets_view.setVisibility(View.GONE);

                all_view.setVisibility(View.VISIBLE);
                ticket_All.setTextColor(Color.RED);


                // A new list fragment is made on every click, even when this tab is already
                // selected. The list is therefore rebuilt rather than reused.
                AllHelpDeskTicketsFragement fragement=new AllHelpDeskTicketsFragement();
                android.support.v4.app.FragmentManager manager=getChildFragmentManager();
                android.support.v4.app.FragmentTransaction transaction=manager.beginTransaction();
                transaction.replace(R.id.tickets_frame, fragement);
                transaction.commit();

            }
        });
        assigned_tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                all_view.setVisibility(View.GONE);
                ticket_All.setTextColor(Color.GRAY);

                my_tickets.setTextColor(Color.GRAY);
                my_tickets_view.setVisibility(View.GONE);

                assigned_tickets.setTextColor(Color.RED);
                assigned_tickets_view.setVisibility(View.VISIBLE);

                // Assigned tickets load here only when this tab is clicked; no role branch above
                // opens on this tab.
                AssignedTicketsFragement fragement=new AssignedTicketsFragement();
                FragmentManager manager=getChildFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                transaction.replace(R.id.tickets_frame, fragement);
                transaction.commit();
            }
        });


        my_tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                all_view.setVisibility(View.GONE);
                ticket_All.setTextColor(Color.GRAY);

                my_tickets.setTextColor(Color.RED);
                my_tickets_view.setVisibility(View.VISIBLE);

                assigned_tickets.setTextColor(Color.GRAY);
                assigned_tickets_view.setVisibility(View.GONE);

                // The fragment class here is the same one that roles 3 and 4 get as their first
                // list.
                MyTicketsFragement myTicketsFragement=new MyTicketsFragement();
                FragmentManager manager=getChildFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                transaction.replace(R.id.tickets_frame, myTicketsFragement);
                transaction.commit();
            }
        });


        // The listeners hold references to the view fields, which stay set for as long as this
        // inflated view is in use.
        return v;
    }
}
