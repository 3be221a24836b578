/*
 * Shows a two-tab payment screen, current payments and payment history, with the selected tab's
 * content hosted in a nested frame. An underline view and a red or gray label mark which tab is
 * active. Tab content lives in the child fragment manager, separate from the activity's main
 * frame. The back button leaves the whole screen by replacing the main frame with
 * TakeHostelFeesStudentFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class TabPaymentHistoryFragement extends Fragment {
    LinearLayout backbtn, payment_history;
    Button create_hall_allocation;
    View current_view, history_view;
    TextView current_txt, history_txt;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_tab_fees_history, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface titlefont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface contentfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backbtn = rootview.findViewById(R.id.backbtn);
        // Back replaces the activity-level frame rather than the nested one, so both tabs are
        // discarded together.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeHostelFeesStudentFragement takeHostelFeesStudentFragement = new TakeHostelFeesStudentFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame, takeHostelFeesStudentFragement);
                ft.commit();
            }
        });
        current_view = rootview.findViewById(R.id.current_view);
        current_txt = rootview.findViewById(R.id.current_txt);
        history_view = rootview.findViewById(R.id.history_view);
        history_txt = rootview.findViewById(R.id.history_txt);
        // The screen always opens on the current tab, with the history underline hidden.
        current_view.setVisibility(View.VISIBLE);
        history_view.setVisibility(View.GONE);
        current_txt.setTextColor(Color.RED);
        history_txt.setTextColor(Color.GRAY);


        // The child manager restores its fragments when the view is recreated, so a new current
        // tab is added only when frame_payment is empty. Otherwise a second copy would be stacked
        // on the restored one.
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentById(R.id.frame_payment) == null) {
            CurrentPaymentHistory currentPaymentHistory = new CurrentPaymentHistory();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frame_payment, currentPaymentHistory);
            ft.commit();
        }

        // Each tap replaces the content with a fresh instance. Tapping the tab that is already
        // active therefore rebuilds it rather than doing nothing.
        current_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_view.setVisibility(View.VISIBLE);
                history_view.setVisibility(View.GONE);
                current_txt.setTextColor(Color.RED);
                history_txt.setTextColor(Color.GRAY);

                CurrentPaymentHistory currentPaymentHistory = new CurrentPaymentHistory();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame_payment, currentPaymentHistory);
                ft.commit();
            }
        });
        // Mirrors the current tab handler, with the underline and colors swapped and
        // HistoryPaymentData placed in the nested frame.
        history_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_view.setVisibility(View.GONE);
                history_view.setVisibility(View.VISIBLE);
                current_txt.setTextColor(Color.GRAY);
                history_txt.setTextColor(Color.RED);
                HistoryPaymentData historyPaymentData = new HistoryPaymentData();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame_payment, historyPaymentData);
                ft.commit();
            }
        });
        return rootview;
    }
}
