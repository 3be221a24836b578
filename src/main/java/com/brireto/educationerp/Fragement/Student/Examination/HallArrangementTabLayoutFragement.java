/*
 * Hosts the hall arrangement screen with two tabs, hall arrangement and student list, that share
 * one inner container. On creation it marks the hall tab active and adds a hall arrangement
 * fragment to that container. Each tab click recolours the labels, swaps which underline view is
 * visible, and replaces the container with a new instance of that tab's fragment. The create
 * button and the back arrow instead replace the content of R.id.frame, with the create screen and
 * the examination screen respectively.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class HallArrangementTabLayoutFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;

    Map<String, String> params;
    Button create_hall_allocation;
    ImageView back_arrow;
    View hall_view,student_view;
    TextView hall_arrangement,student_list;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_tab_hall_arrangement, container, false);
        Typeface myfontSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface myfontregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences =  this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        create_hall_allocation = view.findViewById(R.id.create_hall_allocation);
        create_hall_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateHallArrangementFragement fragement = new CreateHallArrangementFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // This targets R.id.frame, not the inner tab container, so the create screen takes
                // over that whole frame rather than one tab.
                transaction.replace(R.id.frame,fragement);
                transaction.commit();
            }
        });

        hall_view = view.findViewById(R.id.hall_view);
        student_list = view.findViewById(R.id.student_list);
        student_view = view.findViewById(R.id.student_view);
        hall_arrangement = view.findViewById(R.id.hall_arrangement);
        // The initial state (red label, visible underline) matches the hall tab, which is the
        // fragment added just below.
        hall_view.setVisibility(View.VISIBLE);
        student_view.setVisibility(View.GONE);
        hall_arrangement.setTextColor(Color.RED);
        student_list.setTextColor(Color.GRAY);
        HallArrangementFragement hallArrangementFragement = new HallArrangementFragement();
        FragmentManager fragmentManager = getFragmentManager();
        // commit only schedules the transaction, so by the time it runs, hall_allocation_frame
        // from the layout inflated above is attached.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add is used because the inner container is empty when this view is first built.
        transaction.add(R.id.hall_allocation_frame,hallArrangementFragement);
        transaction.commit();

        back_arrow= view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExaminationFragement fragement = new ExaminationFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Going back replaces the content of R.id.frame with a new examination screen
                // instead of popping the back stack.
                transaction.replace(R.id.frame,fragement);
                transaction.commit();
            }
        });

        hall_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Red marks the active tab and gray the inactive one. The underline views follow
                // the same switch.
                hall_arrangement.setTextColor(Color.RED);
                student_list.setTextColor(Color.GRAY);
                hall_view.setVisibility(View.VISIBLE);
                student_view.setVisibility(View.GONE);


                // A new instance is created on each click, so its onCreateView runs again and
                // clears the stored exam, room category and hall number names.
                HallArrangementFragement hallArrangementFragement = new HallArrangementFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.hall_allocation_frame,hallArrangementFragement);
                transaction.commit();
            }
        });

        student_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hall_arrangement.setTextColor(Color.GRAY);
                student_list.setTextColor(Color.RED);
                hall_view.setVisibility(View.GONE);
                student_view.setVisibility(View.VISIBLE);

                // The student list replaces whatever fragment currently fills the inner container,
                // including a search result shown there by the hall tab.
                StudentListFragement studentListFragement = new StudentListFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.hall_allocation_frame,studentListFragement);
                transaction.commit();
            }
        });





        return view;
    }

}
