/*
 * The profile screen fills its header once from the application object and then lets two tab
 * labels swap a fragment into student_profile_frame. Each tab click restyles both labels, so one
 * appears selected, and it commits a new fragment instance in place of the current one. The
 * academic fragment is added only when the activity starts without saved state. After that, the
 * fragment manager restores whichever fragment was showing.
 */
package com.brireto.educationerp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Student.Student.AcademicStudentProfileFragement;
import com.brireto.educationerp.Fragement.Student.Student.AddressStudentProfileFragement;
import com.brireto.educationerp.RetroServices.AppController;

/**
 * Shows a student's name and email, with two tabs that swap a fragment into student_profile_frame:
 * academic details and address. The name and email come from AppController; the tab fragments
 * load the record of the logged-in student (student or parent login) or of the student picked in
 * the student list.
 */
public class StudentProfileActivity extends AppCompatActivity {
    LinearLayout backBtn;
    TextView student_name, student_email, txt_academic, txt_address;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);
        // The cast needs the app's Application class to be AppController; any other application
        // class makes this line throw ClassCastException.
        appController = (AppController) getApplicationContext();

        backBtn = (LinearLayout) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        student_name = (TextView) findViewById(R.id.student_name);
        student_email = (TextView) findViewById(R.id.student_email);
        txt_academic = (TextView) findViewById(R.id.txt_academic);
        txt_address = (TextView) findViewById(R.id.txt_address);

        // Name and email are read once, when the activity is created; a later change in
        // AppController does not reach these views until the screen is opened again.
        student_name.setText(appController.getSelected_student_fullname());
        student_email.setText(appController.getSelected_student_email());

        //adding style to selected tab in student profile
        txt_academic.setTextColor(Color.WHITE);

        //adding academic fragment on first creation
        if (savedInstanceState == null) {
            // This runs only when savedInstanceState is null: on recreation the fragment manager
            // already restores the fragment it held, and replacing it here would drop that
            // restored instance.
            AcademicStudentProfileFragement academicFragment = new AcademicStudentProfileFragement();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.student_profile_frame, academicFragment);
            transaction.commit();
        }

        txt_academic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels are set on every click, so the pair stays consistent whichever tab
                // was selected before; #3F51B5 with white text marks the selected tab.
                txt_academic.setBackgroundColor(Color.parseColor("#3F51B5"));
                txt_address.setBackgroundColor(Color.TRANSPARENT);
                txt_academic.setTextColor(Color.WHITE);
                txt_address.setTextColor(Color.BLACK);

                // A new fragment replaces the frame's content even when the academic tab is
                // already showing, so a repeated click reloads it.
                AcademicStudentProfileFragement academicFragment = new AcademicStudentProfileFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.student_profile_frame, academicFragment);
                transaction.commit();
            }
        });

        txt_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the academic click: the address label takes the selected colours and
                // the academic label is reset to a transparent background with black text.
                txt_address.setBackgroundColor(Color.parseColor("#3F51B5"));
                txt_academic.setBackgroundColor(Color.TRANSPARENT);
                txt_address.setTextColor(Color.WHITE);
                txt_academic.setTextColor(Color.BLACK);

                AddressStudentProfileFragement addressFragment = new AddressStudentProfileFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.student_profile_frame, addressFragment);
                // commit() is asynchronous: the swap is applied on a later pass of the main
                // thread, not before this method returns.
                transaction.commit();
            }
        });
    }
}
