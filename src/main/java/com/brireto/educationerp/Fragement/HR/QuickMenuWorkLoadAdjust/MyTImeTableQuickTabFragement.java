/*
 * Shows a two-tab screen in which tapping a tab header swaps which of two child fragments fills
 * one shared frame and highlights the chosen tab. onCreateView inflates the layout, gets the
 * application object and a private preferences store, and wires up the two tab headers and their
 * indicator views. On a fresh start it shows the day-wise child. Each tab click colors the active
 * header red and the other gray, shows only the matching indicator, and commits a replace with a
 * new child instance.
 */
package com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class MyTImeTableQuickTabFragement extends Fragment {
    LinearLayout other_linear;
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;

    String Login_DesignationID;

    TextView day_wise_tab,work_load_tab,section_wise_tab;
    View day_wise_view,work_load_view,section_wise_view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it a second time.
        View rootView = inflater.inflate(R.layout.fragement_tab_my_timetable, container, false);
        // The cast only succeeds when the app's Application class is AppController; any other
        // class makes it throw ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font_semi = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        day_wise_tab=(TextView)rootView.findViewById(R.id.day_wise_tab);
        work_load_tab=(TextView)rootView.findViewById(R.id.work_load_tab);

        day_wise_view=rootView.findViewById(R.id.day_wise_view);
        work_load_view=rootView.findViewById(R.id.work_load_view);
        // This runs only on first creation. On recreation the child fragment manager restores the
        // child it last committed, and replacing it here would throw that restored child away.
        if (savedInstanceState == null) {
                day_wise_view.setVisibility(View.VISIBLE);
                work_load_view.setVisibility(View.GONE);
                work_load_tab.setTextColor(Color.GRAY);
                day_wise_tab.setTextColor(Color.RED);

            DayWiseQuickTimetableFragement dayWiseQuickTimetableFragement = new DayWiseQuickTimetableFragement();
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace() puts the child in frame_my_timetable through getChildFragmentManager(),
            // so the child's lifetime is tied to this fragment.
            fragmentTransaction.replace(R.id.frame_my_timetable, dayWiseQuickTimetableFragement);
            fragmentTransaction.commit();
        }

        // Clicking the tab that is already active still builds a new instance and replaces the
        // current one, so the child is recreated and loses its state.
        day_wise_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day_wise_view.setVisibility(View.VISIBLE);
                work_load_view.setVisibility(View.GONE);
                work_load_tab.setTextColor(Color.GRAY);
                day_wise_tab.setTextColor(Color.RED);
                DayWiseQuickTimetableFragement dayWiseQuickTimetableFragement = new DayWiseQuickTimetableFragement();
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_my_timetable, dayWiseQuickTimetableFragement);
                fragmentTransaction.commit();

            }
        });

        // This mirrors the day-wise handler with the indicators and colors reversed. Because both
        // handlers replace into frame_my_timetable, only one child occupies that frame at a time.
        work_load_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                day_wise_view.setVisibility(View.GONE);
                work_load_view.setVisibility(View.VISIBLE);
                work_load_tab.setTextColor(Color.RED);
                day_wise_tab.setTextColor(Color.GRAY);

                WorkLoadAdjustFragement workLoadAdjustFragement = new WorkLoadAdjustFragement();
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_my_timetable, workLoadAdjustFragement);
                fragmentTransaction.commit();
            }
        });

        return  rootView;
    }
}
