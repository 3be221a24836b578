/*
 * Presents the search form for a class timetable: course, batch, a section field whose label comes
 * from preferences, and a division field that appears only when the login allows it. Each field
 * opens its own picker activity, the chosen names are held on the application's AppController, and
 * onResume copies them back into the fields. onCreateView first clears every selection on
 * AppController, and clicking a field clears the selections below it, so changing a course also
 * resets batch, section and division. The search button checks the fields in order and, once every
 * required one is filled, replaces the frame with SearchTimeTableFragment.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Activity.ClassTimingBatchActivity;
import com.brireto.educationerp.Activity.ClassTimingCourseActivity;
import com.brireto.educationerp.Activity.ClassTimingDivisionActivity;
import com.brireto.educationerp.Activity.ClassTimingSectionActivity;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class TimeTableFragmentView extends Fragment {

    ImageView back_arrow;
    /**
     * The user does not type into these fields: their text is cleared in onCreateView, set from
     * AppController in onResume, and read by the search check.
     */
    EditText course_edittext,batch_edittext,section_edittext,division_edittext;
    TextView error;
    LinearLayout search_class_timing;
    AppController appController;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    TextInputLayout txt_section_name;

    public TimeTableFragmentView () {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragement_timetable_view, container, false);
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences= getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);

        // Label for the section level, read from the "EducationERP" preferences; it is used in the
        // hint and in the section error message, so it is final for the click listener.
        final String DYNAMICLABEL= String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        txt_section_name=(TextInputLayout)view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeTableFragement classTimingFragement=new TimeTableFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, classTimingFragement);
                transaction.commit();
            }
        });

        course_edittext=(EditText)view.findViewById(R.id.course_edittext);
        batch_edittext=(EditText)view.findViewById(R.id.batch_edittext);
        section_edittext=(EditText)view.findViewById(R.id.section_edittext);
        division_edittext=(EditText)view.findViewById(R.id.division_edittext);
        // The stored boolean is turned into the string "true" or "false" and then compared; a
        // missing key reads as false.
        String divi= String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        if(divi.equals("true"))
        {
            division_edittext.setVisibility(View.VISIBLE);
        }
        else if(divi.equals("false"))
        {
            division_edittext.setVisibility(View.GONE);
            // With division hidden, stores division id "0" and name "null" under the class-timing
            // division keys so later reads find a value.
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("spinner_division_classTiming", "0");
            editor.putString("spinner_divisionName", "null");
            editor.apply();
            editor.commit();
        }

        search_class_timing=(LinearLayout)view.findViewById(R.id.search_class_timing);

        error=(TextView)view.findViewById(R.id.error);
        // Stays hidden until a search attempt finds a missing field.
        error.setVisibility(View.GONE);

        // Starting state: the text is empty and the course selection on AppController is cleared,
        // and because onResume runs after this, the field shows empty on first display.
        course_edittext.setText("");
        appController.setClassTimingCreateCourseId(null);
        appController.setClassTimingCreateCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new course makes the lower selections stale, so batch, section and division
                // are cleared before the course picker opens; the course itself is kept until it
                // is replaced.
                appController.setCLassTimingCreateBatchName(null);
                appController.setClassTimingCreateBatchId(null);
                appController.setClassTimingCreateSectionName(null);
                appController.setClassTimingCreateSectionId(null);
                appController.setClassTimingCreateDivName(null);
                appController.setClassTimingCreateDivId(null);
                Intent intent = new Intent(getActivity(), ClassTimingCourseActivity.class);
                // The picker is not kept in the history stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        batch_edittext.setText("");
        appController.setClassTimingCreateBatchId(null);
        appController.setCLassTimingCreateBatchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a new batch clears section and division but keeps the course.
                appController.setClassTimingCreateSectionName(null);
                appController.setClassTimingCreateSectionId(null);
                appController.setClassTimingCreateDivName(null);
                appController.setClassTimingCreateDivId(null);
                Intent intent = new Intent(getActivity(), ClassTimingBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setClassTimingCreateSectionId(null);
        appController.setClassTimingCreateSectionName(null);
        section_edittext.setText("");
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new section invalidates only the division.
                appController.setClassTimingCreateDivName(null);
                appController.setClassTimingCreateDivId(null);
                Intent intent = new Intent(getActivity(), ClassTimingSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        division_edittext.setText("");
        // Division is the lowest level, so nothing is cleared before its picker opens.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClassTimingDivisionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // All clears run before onResume, so their order among the fields does not change what is
        // shown.
        appController.setClassTimingCreateDivId(null);
        appController.setClassTimingCreateDivName(null);

        search_class_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first empty field, so only one message shows at a time; for
                // example, with course filled and both batch and section empty, the text reads
                // "Batch data required".
                if(course_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Course data required");
                }
                else if(batch_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch data required");
                }
                else if(section_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText(DYNAMICLABEL+" data required");
                }
                else if(division_edittext.getVisibility()==View.VISIBLE && division_edittext.getText().toString().equals(""))
                {
                    // Division counts only when it is visible, which follows the allowvision flag
                    // read in onCreateView.
                    error.setVisibility(View.VISIBLE);
                    error.setText("Division data required");
                }
                else
                {
                    // Every required field is filled, so the timetable pager is shown; the
                    // selection stays on AppController and the new fragment gets no arguments.
                    SearchTimeTableFragment timetableview=new SearchTimeTableFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, timetableview);
                    transaction.commit();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each field mirrors the matching name on AppController, and a null name empties it, so a
        // lower level cleared by a higher picker shows as empty on return.
        if(appController.getClassTimingCreateCourseName()!=null)
        {
            course_edittext.setText(appController.getClassTimingCreateCourseName());
        }
        else
        {
            course_edittext.setText("");
        }

        if(appController.getCLassTimingCreateBatchName()!=null)
        {
            batch_edittext.setText(appController.getCLassTimingCreateBatchName());
        }
        else
        {
            batch_edittext.setText("");
        }

        if(appController.getClassTimingCreateSectionName()!=null)
        {
            section_edittext.setText(appController.getClassTimingCreateSectionName());
        }
        else
        {
            section_edittext.setText("");
        }

        // Logs the division name at error level on every resume.
        Log.e("DIV ",appController.getClassTimingCreateDivName()+" ** ");
        if(appController.getClassTimingCreateDivName()!=null)
        {
            division_edittext.setText(appController.getClassTimingCreateDivName());
        }
        else
        {
            division_edittext.setText("");
        }

    }

}
