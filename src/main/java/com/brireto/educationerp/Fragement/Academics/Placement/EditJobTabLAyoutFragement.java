/*
 * Shows a tabbed screen for editing a placement job: a back control, three text tabs, and a child
 * container, frame_update, that holds one child fragment at a time. onCreateView inflates the
 * layout and sends the back control to JobFragement in the host's frame container. It then loads
 * EditJobFragement into frame_update and gives each tab a listener that puts a new instance of its
 * fragment into that container. No transaction is added to the back stack, so the fragment that is
 * replaced is removed rather than kept for return.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class EditJobTabLAyoutFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView Update_Job, apply_list, schedule_list;
    LinearLayout backBtn;
    Map<String, String> params;



    public EditJobTabLAyoutFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_edit_job_tab, container, false);
        // Opens the private preferences file named "EducationERP", the same name the recruiter
        // edit screen reads login ids from.
        sharedpreferences = getContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);

        // The cast requires the application object to be an AppController; any other application
        // class throws ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through getFragmentManager(), the manager that owns this fragment, and
                // replaces R.id.frame, the container this screen itself sits in. This screen is
                // swapped out for a new JobFragement, and with no back stack entry the system back
                // key does not return here.
                Fragment fragment2;
                fragment2 = new JobFragement();
                FragmentManager fragmentManager1 = getFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.frame, fragment2);
                fragmentTransaction1.commit();

            }
        });


        Log.e("In ", " EditJobTabLAyoutFragement");

        Update_Job = (TextView)view.findViewById(R.id.Update_Job);
        // Shows the edit form by default. This runs on every onCreateView, so the Update_Job tab
        // is the starting tab each time the view is rebuilt. It uses replace, so a restored child
        // fragment in frame_update is swapped out rather than stacked.
        Fragment fragment2 = new EditJobFragement();

        // Goes through getChildFragmentManager(), because the transaction targets frame_update,
        // which lives inside this fragment's own layout.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_update, fragment2);
        fragmentTransaction.commit();

        // The three tab listeners run the same child transaction on frame_update and differ only
        // in the fragment class. Tapping the tab that is already showing builds a fresh instance
        // and replaces the current one.
        Update_Job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment2 = new EditJobFragement();

                FragmentManager fragmentManager = getChildFragmentManager();

                FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();

                fragmentTransaction1.replace(R.id.frame_update, fragment2);
                fragmentTransaction1.commit();

            }
        });

        // Switches frame_update to ApplyListFragement through the child manager, like the other
        // tabs.
        apply_list = (TextView)view.findViewById(R.id.apply_list);
        apply_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment2 = new ApplyListFragement();

                FragmentManager fragmentManager = getChildFragmentManager();

                FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();

                fragmentTransaction1.replace(R.id.frame_update, fragment2);
                fragmentTransaction1.commit();

            }
        });

        // Switches frame_update to ScheduleListFragement, the third of the three tab targets.
        schedule_list = (TextView)view.findViewById(R.id.schedule_list);
        schedule_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment2 = new ScheduleListFragement();

                FragmentManager fragmentManager = getChildFragmentManager();

                FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();

                fragmentTransaction1.replace(R.id.frame_update, fragment2);
                fragmentTransaction1.commit();

            }
        });
        // Returns at once, before the child transaction committed above has necessarily run.
        return view;
    }

}
