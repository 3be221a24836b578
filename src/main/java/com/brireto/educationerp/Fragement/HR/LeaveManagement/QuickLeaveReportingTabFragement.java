/*
 * Shows the leave-reporting screen with a "reporting" tab, which is always selectable, and an
 * "other" tab whose controls are shown only for some users. Which user sees them depends on the
 * designation ID and second-factor flag stored in the "EducationERP" preferences. The reporting
 * tab shows LeaveReportingQuickFragement and the other tab shows PrinicipalOtherTabFragement, and
 * both are swapped into frame_leave_reporting through the child fragment manager. onCreateView
 * always selects the reporting tab and replaces the frame's content, so after a rotation the
 * screen comes back on the reporting tab even if "other" was selected. The reporting-tab click
 * handler repeats the same designation-based setup as onCreateView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class QuickLeaveReportingTabFragement extends Fragment {

    AppController appController;

    SharedPreferences sharedpreferences;

    Map<String, String> params;

    View reporting_view,other_view;

    TextView reporting_tab,other_tab;

    String Login_DesignationID;

    LinearLayout other_linear;

    Boolean issecondfactor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_tab_leave_reporting,
                container, false);

        Typeface pFont_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface pFont_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // When the key is missing, the flag defaults to false. With designation "2", that default
        // hides other_linear below.
        issecondfactor = sharedpreferences.getBoolean(getString(R.string.issecondfactor), false);

        reporting_tab=(TextView) view.findViewById(R.id.reporting_tab);
        reporting_view=view.findViewById(R.id.reporting_view);

        other_tab=(TextView) view.findViewById(R.id.other_tab);
        other_view=view.findViewById(R.id.other_view);
        other_linear=(LinearLayout) view.findViewById(R.id.other_linear);

        // A missing designation gives "", which is not "2", so such a user takes the else branch
        // and the other controls are hidden.
        Login_DesignationID = sharedpreferences.getString(getString(R.string.key_login_designation), "");

        // With designation "2" and issecondfactor true, other_linear stays visible. With "2" and
        // false, it is made visible and then set to GONE just below. Any other designation hides
        // it in the else branch.
        if (Login_DesignationID.equals("2"))
        {
            // other_view is made visible here and then set to GONE a few lines later, so on this
            // path it ends up hidden and only the reporting underline shows.
            other_linear.setVisibility(View.VISIBLE);
            other_tab.setVisibility(View.VISIBLE);
            other_view.setVisibility(View.VISIBLE);

            if (!issecondfactor)
            {
                other_linear.setVisibility(View.GONE);
            }

            reporting_view.setVisibility(View.VISIBLE);
            other_view.setVisibility(View.GONE);
            reporting_tab.setTextColor(Color.RED);
            other_tab.setTextColor(Color.GRAY);

            // replace is used rather than add, so when the view is recreated it drops any child
            // fragment the system restored into the frame and always shows a new reporting
            // fragment.
            LeaveReportingQuickFragement currentleaveReportingFragement=new LeaveReportingQuickFragement();
            FragmentManager fragmentManager1 = getChildFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.replace(R.id.frame_leave_reporting,currentleaveReportingFragement);
            fragmentTransaction1.commit();
        }
        else
            {
            // Only the reporting tab's text colour is set on this path; other_tab keeps whatever
            // colour the layout gives it.
            other_linear.setVisibility(View.GONE);
            reporting_view.setVisibility(View.VISIBLE);
            reporting_tab.setTextColor(Color.RED);

            LeaveReportingQuickFragement currentleaveReportingFragement=new LeaveReportingQuickFragement();
            FragmentManager fragmentManager1 = getChildFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.replace(R.id.frame_leave_reporting,currentleaveReportingFragement);
            fragmentTransaction1.commit();
        }


        // The designation and second-factor values checked here were read once in onCreateView, so
        // a preference change made later takes effect only when the view is created again.
        reporting_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Login_DesignationID.equals("2"))
                {
                    other_linear.setVisibility(View.VISIBLE);
                    other_tab.setVisibility(View.VISIBLE);
                    other_view.setVisibility(View.VISIBLE);

                    if (!issecondfactor)
                    {
                        other_linear.setVisibility(View.GONE);
                    }

                    reporting_view.setVisibility(View.VISIBLE);
                    other_view.setVisibility(View.GONE);
                    reporting_tab.setTextColor(Color.RED);
                    other_tab.setTextColor(Color.GRAY);

                    // A tap on an already selected reporting tab still replaces the fragment, so
                    // its content is rebuilt from a new instance each time.
                    LeaveReportingQuickFragement currentleaveReportingFragement=new LeaveReportingQuickFragement();
                    FragmentManager fragmentManager1 = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                    fragmentTransaction1.replace(R.id.frame_leave_reporting,currentleaveReportingFragement);
                    fragmentTransaction1.commit();
                }
                else
                    {
                    other_linear.setVisibility(View.GONE);
                    reporting_view.setVisibility(View.VISIBLE);
                    reporting_tab.setTextColor(Color.RED);

                    LeaveReportingQuickFragement currentleaveReportingFragement=new LeaveReportingQuickFragement();
                    FragmentManager fragmentManager1 = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                    fragmentTransaction1.replace(R.id.frame_leave_reporting,currentleaveReportingFragement);
                    fragmentTransaction1.commit();
                }

            }
        });

        // The designation and the second-factor flag are not checked again here. The handler
        // always switches the highlight to "other" and shows a new PrinicipalOtherTabFragement
        // whenever other_tab receives a click.
        other_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reporting_view.setVisibility(View.GONE);
                other_view.setVisibility(View.VISIBLE);
                reporting_tab.setTextColor(Color.GRAY);
                other_tab.setTextColor(Color.RED);

                PrinicipalOtherTabFragement principalOtherTabFragement =
                        new PrinicipalOtherTabFragement();
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                // Like the other tab switches, this replace is committed without a back-stack
                // entry, so Back does not return to the reporting tab.
                fragmentTransaction.replace(R.id.frame_leave_reporting,
                        principalOtherTabFragement);
                fragmentTransaction.commit();
            }
        });

        return view;
    }
}
