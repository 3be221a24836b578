/*
 * Shows a class timetable as swipeable tabs, one page per weekday from Monday to Saturday, and
 * opens on the tab for today. onCreateView fills the FragmentsTabAdapter through setupFragments,
 * then reads the seven-day preference, and when that flag is set it rebuilds the pager from the
 * same adapter. The back arrow, hidden for role ids 4 and 5 read from the "EducationERP"
 * preferences, puts the selection form TimeTableFragmentView back into the frame container.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brireto.educationerp.Fragement.Academics.TimeTable.fragments.FridayFragment;
import com.brireto.educationerp.Fragement.Academics.TimeTable.fragments.MondayFragment;
import com.brireto.educationerp.Fragement.Academics.TimeTable.fragments.SaturdayFragment;
import com.brireto.educationerp.Fragement.Academics.TimeTable.fragments.ThursdayFragment;
import com.brireto.educationerp.Fragement.Academics.TimeTable.fragments.TuesdayFragment;
import com.brireto.educationerp.Fragement.Academics.TimeTable.fragments.WednesdayFragment;
import com.brireto.educationerp.POJO.StudentModule.StudentTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.FragmentsTabAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class SearchTimeTableFragment extends Fragment {
    private ViewPager viewPager;
    private FragmentsTabAdapter adapter;
    TabLayout tabLayout;
    /**
     * Key of a boolean in the app's default shared preferences, not in the "EducationERP" file; it
     * reads as false when absent.
     */
    public static final String KEY_SEVEN_DAYS_SETTING = "sevendays";
    ArrayList<StudentTimeTablePOJO> array_timetable_student;
    Map<String, String> params;
    ImageView back_arrow;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Loaded by setupSevenDaysPref, which must run before the check at the end of onCreateView.
     */
    private boolean switchSevenDays;

    public SearchTimeTableFragment () {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragement_timetable_view_search, container, false);

        // Built on the activity's fragment manager; the day pages are added to it later in
        // setupFragments.
        adapter = new FragmentsTabAdapter(getActivity().getSupportFragmentManager());
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        sharedpreferences= getActivity().getApplicationContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();
        // setupFragments needs viewPager and tabLayout assigned above, so it cannot move earlier.
        setupFragments();
        setupSevenDaysPref();

        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);

        if(sharedpreferences.getInt(getString(R.string.key_login_roleid).trim(),0)==4||sharedpreferences.getInt(getString(R.string.key_login_roleid).trim(),0)==5)
        {
            // No back navigation for roles 4 and 5
            back_arrow.setVisibility(View.GONE);
        }
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeTableFragmentView classTimingFragement=new TimeTableFragmentView();
                // The replace is committed without adding to the back stack, so system Back does
                // not return to this screen.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, classTimingFragement);
                transaction.commit();

            }
        });

        if (switchSevenDays) {
            changeFragments(true);
        }
        return view;
    }


    private void setupFragments() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        int dayOfTheWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        adapter.addFragment(new MondayFragment(), "Monday");
        adapter.addFragment(new TuesdayFragment(), "Tuesday");
        adapter.addFragment(new WednesdayFragment(), "Wednesday");
        adapter.addFragment(new ThursdayFragment(), "Thursday");
        adapter.addFragment(new FridayFragment(), "Friday");
        adapter.addFragment(new SaturdayFragment(), "Saturday");
        viewPager.setAdapter(adapter);
        // Maps the weekday to a page index: Monday (2) gives 0, Friday (6) gives 4, Saturday (7)
        // gives 5, and Sunday (1) is given 6.
        viewPager.setCurrentItem(dayOfTheWeek == 1 ? 6 : dayOfTheWeek - 2, true);
        // Runs after the adapter is set so the tabs take their titles from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Re-attaches the same adapter with its six pages, reselects today's tab using the same
     * mapping as setupFragments, and refreshes the tab strip.
     */
    private void changeFragments(boolean sevenDaysRadioButton) {
        int dayOfTheWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(dayOfTheWeek == 1 ? 6 : dayOfTheWeek - 2, true);
        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
    }

    private void setupSevenDaysPref() {
        // Reads from the activity's default shared preferences, which are separate from the
        // "EducationERP" file used for the role check.
        switchSevenDays = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(KEY_SEVEN_DAYS_SETTING, false);
    }
}
