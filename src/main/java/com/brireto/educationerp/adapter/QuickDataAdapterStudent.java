/*
 * Fills the quick-menu grid from a list of labels, each tile showing its label and a matching icon
 * glyph. A tap compares the label with fixed strings and sets any AppController state the target
 * screen reads. It then hides the quick view, dismisses the EasyDialog, sets the quick-menu flag
 * and replaces R.id.frame with the chosen fragment. Labels outside the known set draw with the
 * default icon and do nothing when tapped. Stored login data is read from the "EducationERP"
 * preferences only for the document list.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.easydialog.EasyDialog;
import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickStuDocFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.Student.Examination.PublishExamFragement;
import com.brireto.educationerp.Fragement.Student.UniversityResultsFragement;
import com.brireto.educationerp.Fragement.StudentModule.QuickStuViewTestFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentAssignmentFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentClassNoteQuickFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentFeesFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentMyAttendanceFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentMyTimetableFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

/**
 * Quick-menu grid of the student and parent homes. Each entry is keyed by its display text and
 * opens the student's own screen (attendance, time table, fees, assignments, class notes, online
 * tests, exam time table, documents, holidays, events) in R.id.frame; a tap hides the quick view
 * and dismisses the dialog.
 */
public class QuickDataAdapterStudent extends BaseAdapter {
    private Context context;
    ArrayList<String> gridValues;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * The quick-menu panel; a tap that opens a screen hides it.
     */
    View quickview;
    /**
     * Dismissed by the same tap; nothing here shows it again.
     */
    EasyDialog easyDialog;

    /**
     * The context must be an AppCompatActivity holding R.id.frame, because taps replace that
     * frame through its support fragment manager.
     */
    public QuickDataAdapterStudent(Context c, ArrayList<String> gridValues, View view, EasyDialog easyDialog) {
        this.context = c;
        this.gridValues = gridValues;
        this.quickview = view;
        // The preferences file is opened once per adapter and read only when "Document List" is
        // tapped.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) context.getApplicationContext();
        this.easyDialog = easyDialog;
    }

    @Override
    public int getCount() {
        return gridValues.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the label; the label itself lives in gridValues.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied, and
        // no convertView is reused.
        View gridView = vi.inflate(R.layout.quick_data_item, null);
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        final TextView textView = (TextView) gridView.findViewById(R.id.setting_title);
        FontAwesomeTextview faicon = (FontAwesomeTextview) gridView.findViewById(R.id.setting_icon);
        LinearLayout ll_item = (LinearLayout) gridView.findViewById(R.id.ll_item);
        textView.setText(gridValues.get(position));
        textView.setTypeface(font_regular);
        // Captured for the icon choice below; the click handler instead reads the TextView, which
        // holds the same label.
        final String group_name = gridValues.get(position);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label text as shown at click time; matching is exact and case-sensitive, so a
                // label that differs in case or spacing leaves fragment null.
                String menu_name = textView.getText().toString();
                Fragment fragment = null;
                if (menu_name.equals("My Attendance")) {
                    fragment = new StudentMyAttendanceFragement();
                } else if (menu_name.equals("My Timetable")) {
                    fragment = new StudentMyTimetableFragement();
                } else if (menu_name.equals("Fees")) {
                    fragment = new StudentFeesFragement();
                } else if (menu_name.equals("Assignment")) {
                    fragment = new StudentAssignmentFragement();
                } else if (menu_name.equals("Class Note")) {
                    fragment = new StudentClassNoteQuickFragement();
                } else if (menu_name.equals("Online Test")) {
                    fragment = new QuickStuViewTestFragement();
                } else if (menu_name.equals("View Exam Timetable")) {
                    // PublishExamFragement reads this flag to show the student's own time table.
                    appController.setStudentFlag("quickData");
                    fragment = new PublishExamFragement();
                } else if (menu_name.equals("National Holiday")) {
                    fragment = new NationalHolidayFragement();
                } else if (menu_name.equals("Event Management")) {
                    // Clears any course chosen earlier so the event screen does not start filtered
                    // by it.
                    appController.setEventManagementCourseId(null);
                    appController.setEventMnagementCourseName(null);
                    fragment = new EventManagementFragement();
                } else if (menu_name.equals("Document List")) {
                    // The document screen reads the profile fields, so they are filled from the
                    // stored login first; a missing preference is stored as "0".
                    appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_fullname), "0")));
                    appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_designation_name), "0")));
                    appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_employeeid), "0")));
                    fragment = new QuickStuDocFragement();
                } else if (menu_name.equals("University Result")) {
                    fragment = new UniversityResultsFragement();
                }
                // With no match nothing happens: the quick view and the dialog stay open and the
                // frame keeps its fragment.
                if (fragment != null) {
                    // The panel is hidden and the dialog closed before the swap, and the flag is
                    // set before the transaction runs, so the new fragment can already read it
                    // when it starts.
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    // replace without addToBackStack removes the previous fragment, and the back
                    // button does not bring it back through the fragment stack.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                }
            }
        });

        // Picks the icon glyph from the label; unknown labels keep the layout's default icon text.
        if (group_name.equals("My Attendance")) {
            faicon.setText(context.getResources().getString(R.string.my_attendance));
        } else if (group_name.equals("My Timetable")) {
            faicon.setText(context.getResources().getString(R.string.my_timetable));
        } else if (group_name.equals("Fees")) {
            faicon.setText(context.getResources().getString(R.string.STUDENT_FEES));
        } else if (group_name.equals("Assignment")) {
            faicon.setText(context.getResources().getString(R.string.assignment));
        } else if (group_name.equals("Class Note")) {
            faicon.setText(context.getResources().getString(R.string.class_note));
        } else if (group_name.equals("Online Test")) {
            faicon.setText(context.getResources().getString(R.string.academic_online));
        } else if (group_name.equals("View Exam Timetable")) {
            faicon.setText(context.getResources().getString(R.string.exam_timetable));
        } else if (group_name.equals("National Holiday")) {
            faicon.setText(context.getResources().getString(R.string.national_holiday));
        } else if (group_name.equals("Event Management")) {
            faicon.setText(context.getResources().getString(R.string.event_mgt));
        } else if (group_name.equals("Document List")) {
            faicon.setText(context.getResources().getString(R.string.doc_list));
        }
        return gridView;
    }
}
