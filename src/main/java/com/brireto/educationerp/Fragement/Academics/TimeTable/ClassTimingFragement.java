/*
 * Builds a search form where the user picks course, batch, section and, when allowed, division,
 * each through its own picker activity, then opens the class-timing list. Picks are passed back
 * through the application-wide AppController: onCreateView blanks those values and wires the click
 * handlers, and onResume copies the stored names into the text fields each time the fragment
 * becomes visible again. Picking an earlier field clears some later picks so they must be chosen
 * again. Division visibility comes from a login flag in SharedPreferences. The search button
 * checks the fields in order before replacing the container.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.ClassTimingBatchActivity;
import com.brireto.educationerp.Activity.ClassTimingCourseActivity;
import com.brireto.educationerp.Activity.ClassTimingDivisionActivity;
import com.brireto.educationerp.Activity.ClassTimingSectionActivity;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingDivisionSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class ClassTimingFragement extends Fragment {

    ImageView back_arrow;
    String active_acdemicID, active_academicName;
    Spinner course_spinner, batch_spinner, section_spinner, division_spinner;
    Map<String, String> params;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    ArrayList<ClassTimingDivisionSpinnerPOJO> array_devision_list;
    SharedPreferences sharedpreferences;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext;
    LinearLayout search_class_timing;

    AppController appController;
    TextInputLayout txt_section_name;
    TextView error;
    View view_div;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_class_timing, container, false);

        // The application object holds the picked ids and names shared with the picker activities;
        // onResume reads the names back from it.
        appController = (AppController)getActivity().getApplicationContext();

        // Same private preferences file that the room-creation form reads login ids from.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        //get the dynamic section label from shared preferences
        String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        //create font
        Typeface RalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");

        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        division_edittext = (EditText) view.findViewById(R.id.division_edittext);
        txt_section_name = (TextInputLayout)view.findViewById(R.id.txt_section_name);
        // The section field's hint uses the stored label, so a label of "Class" gives "Select
        // Class *".
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //redirect page to TimeTableFragement
                TimeTableFragement newFragement = new TimeTableFragement();
                FragmentManager fragmentManager =  getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces whatever is in R.id.frame without adding to the back stack, so this
                // form is discarded rather than kept behind the timetable screen.
                fragmentTransaction.replace(R.id.frame, newFragement);
                fragmentTransaction.commit();
            }
        });

        //to allow edit the division or not get data from login and chech true or false, if true set visible
        String allowvision = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        // The stored boolean is turned into the text "true" or "false" (false when the key is
        // missing), so exactly one of the two branches runs.
        if(allowvision.equals("true")){
            division_edittext.setVisibility(View.VISIBLE);
        }
        else if(allowvision.equals("false")){
            division_edittext.setVisibility(View.GONE);
            // With division hidden, a division id of "0" and a name of the literal text "null",
            // not a Java null, are stored in preferences in its place.
            SharedPreferences.Editor editor7 = sharedpreferences.edit();
            editor7.putString("spinner_division_classTiming","0");
            editor7.putString("spinner_divisionName","null");
            editor7.apply();
            editor7.commit();
        }

        //search button
        search_class_timing = (LinearLayout)view.findViewById(R.id.search_class_timing);
        error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        //course data open
        course_edittext.setText("");
        // Clearing the stored course at view creation stops a pick from an earlier visit
        // reappearing when onResume runs right after.
        appController.setClassTimingCreateCourseId(null);
        appController.setClassTimingCreateCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course clears the stored batch and section, so onResume blanks those
                // fields on return; the division pick is left as it was.
                appController.setCLassTimingCreateBatchName(null);
                appController.setClassTimingCreateBatchId(null);
                appController.setClassTimingCreateSectionName(null);
                appController.setClassTimingCreateSectionId(null);
                Intent intent = new Intent(getActivity(),ClassTimingCourseActivity.class);
                // With NO_HISTORY the picker activity is not kept in the task once the user leaves
                // it, so going back does not reopen it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //batch open
        batch_edittext.setText("");
        appController.setClassTimingCreateBatchId(null);
        appController.setCLassTimingCreateBatchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new batch clears only the stored section; course and division stay.
                appController.setClassTimingCreateSectionName(null);
                appController.setClassTimingCreateSectionId(null);
                Intent intent = new Intent(getActivity(),ClassTimingBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //section open
        appController.setClassTimingCreateSectionId(null);
        appController.setClassTimingCreateSectionName(null);
        section_edittext.setText("");
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new section clears the stored division, so that field is blank on return.
                appController.setClassTimingCreateDivId(null);
                appController.setClassTimingCreateDivName(null);
                Intent intent = new Intent(getActivity(),ClassTimingSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //division open
        division_edittext.setText("");
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ClassTimingDivisionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // The division reset also runs before the first onResume, so all four fields start empty.
        appController.setClassTimingCreateDivId(null);
        appController.setClassTimingCreateDivName(null);

        // Fields are checked in order and only the first empty one is reported; for example, with
        // course and batch both empty the message is "Course data required". The message is not
        // hidden again when a later check passes.
        search_class_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check whether course, batch, section and (if visible) division are empty
               if(course_edittext.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Course data required");
               }
               else if(batch_edittext.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Batch data required");
               }
               else if(section_edittext.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   // The message uses the same dynamic label as the hint, for example "Class data
                   // required".
                   error.setText(DYNAMICLABEL+" data required");
               }
               else if(division_edittext.getVisibility() == View.VISIBLE && division_edittext.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Division data required");
               }
               else{
                   //redirect page to SearchClassTimingListFragement
                   SearchClassTimingListFragement newFragement = new SearchClassTimingListFragement();
                   FragmentManager fragmentManager =  getFragmentManager();
                   FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                   fragmentTransaction.replace(R.id.frame, newFragement);
                   fragmentTransaction.commit();
               }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
            // onResume runs each time a picker activity closes; every field is set from its stored
            // name or blanked when that name is null, which is how the clears done in the click
            // handlers show up as empty fields.
            if (appController.getClassTimingCreateCourseName() != null) {
                course_edittext.setText(appController.getClassTimingCreateCourseName());
            } else {
                course_edittext.setText("");
            }

            if (appController.getCLassTimingCreateBatchName() != null) {
                batch_edittext.setText(appController.getCLassTimingCreateBatchName());
            } else {
                batch_edittext.setText("");
            }

            if (appController.getClassTimingCreateSectionName() != null) {
                section_edittext.setText(appController.getClassTimingCreateSectionName());
            } else {
                section_edittext.setText("");
            }

            if (appController.getClassTimingCreateDivName() != null) {
                division_edittext.setText(appController.getClassTimingCreateDivName());
            } else {
                division_edittext.setText("");
            }
    }
}
