/*
 * Shows a two-tab leave-application screen, where each tab is a text label with an underline view,
 * and the selected tab has red text and a visible underline while the other is gray with its
 * underline gone. The content of the selected tab is a child fragment in frame_leave_application.
 * On first creation the current-tab fragment is added there. On recreation the child fragment
 * restored by the system is kept, and the highlight is moved to the history tab if that is what
 * was restored. Each tab click sets the highlight and swaps in a fresh content fragment for that
 * tab.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class QuickLeaveApplicationTabFragement extends Fragment {

    AppController appController;

    SharedPreferences sharedpreferences;

    Map<String, String> params;

    View current_view,history_view;

    TextView current_tab,history_tab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_tab_leave_application,
                container, false);

        Typeface pFont_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface pFont_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The cast only works if the manifest's application class is AppController; any other
        // class throws ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();

        // Opens the same private "EducationERP" preferences file that
        // QuickLeaveReportingTabFragement reads its login values from.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);




        current_tab=(TextView) view.findViewById(R.id.current_tab);
        current_view=view.findViewById(R.id.current_view);
        history_tab=(TextView) view.findViewById(R.id.history_tab);
        history_view=view.findViewById(R.id.history_view);



        // The current tab starts selected, so the underline state here must match the fragment
        // added just below, unless a restored history fragment is found there.
        current_view.setVisibility(View.VISIBLE);
        history_view.setVisibility(View.GONE);
        current_tab.setTextColor(Color.RED);
        history_tab.setTextColor(Color.GRAY);

        // getChildFragmentManager keeps the tab fragments with this fragment, and it restores them
        // itself after rotation or a return from the back stack.
        FragmentManager fragmentManagercurrent = getChildFragmentManager();
        // After a rotation or a return from the back stack, this returns the child already placed
        // back in the frame; on a fresh creation it returns null.
        Fragment restoredFragement = fragmentManagercurrent.findFragmentById(R.id.frame_leave_application);
        // Adding only when nothing was restored matters because add does not remove what is
        // already in the container, so a restored child would end up stacked under a second one.
        if (restoredFragement == null) {
            CurrentLeaveApplicationFragement leaveApplicationFragement = new CurrentLeaveApplicationFragement();
            FragmentTransaction fragmentTransactioncurrent = fragmentManagercurrent.beginTransaction();
            fragmentTransactioncurrent.add(R.id.frame_leave_application, leaveApplicationFragement);
            fragmentTransactioncurrent.commit();
        } else if (restoredFragement instanceof HistoryLeaveApplicationFragement) {
            current_view.setVisibility(View.GONE);
            history_view.setVisibility(View.VISIBLE);
            current_tab.setTextColor(Color.GRAY);
            history_tab.setTextColor(Color.RED);
        }


        // The handler runs even when the current tab is already selected. replace then removes the
        // shown fragment and adds a new instance, so the current tab's content is rebuilt on every
        // tap.
        current_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                current_view.setVisibility(View.VISIBLE);
                history_view.setVisibility(View.GONE);
                current_tab.setTextColor(Color.RED);
                history_tab.setTextColor(Color.GRAY);

                CurrentLeaveApplicationFragement leaveApplicationFragement = new CurrentLeaveApplicationFragement();
                FragmentManager fragmentManagercurrent = getChildFragmentManager();
                FragmentTransaction fragmentTransactioncurrent = fragmentManagercurrent.beginTransaction();
                // The transaction is not added to the back stack, so Back leaves the whole screen
                // rather than returning to the previous tab. commit is asynchronous, so the new
                // child is attached on a later main-thread pass, not at this line.
                fragmentTransactioncurrent.replace(R.id.frame_leave_application, leaveApplicationFragement);
                fragmentTransactioncurrent.commit();
            }
        });

        // The history tab mirrors the current tab: it flips the highlight and replaces whatever
        // child is in the frame with a new HistoryLeaveApplicationFragement, again without a
        // back-stack entry.
        history_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                current_view.setVisibility(View.GONE);
                history_view.setVisibility(View.VISIBLE);
                current_tab.setTextColor(Color.GRAY);
                history_tab.setTextColor(Color.RED);

                HistoryLeaveApplicationFragement historyLeaveApplicationFragement = new HistoryLeaveApplicationFragement();
                FragmentManager fragmentManagerhistory = getChildFragmentManager();
                FragmentTransaction fragmentTransactionhistory = fragmentManagerhistory.beginTransaction();
                fragmentTransactionhistory.replace(R.id.frame_leave_application, historyLeaveApplicationFragement);
                fragmentTransactionhistory.commit();
            }
        });

        return view;
    }



}
