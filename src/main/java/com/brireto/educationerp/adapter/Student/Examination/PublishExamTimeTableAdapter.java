/*
 * Binds each published exam timetable to a list row showing the exam, batch, section and three
 * dates, with the section caption taken from preferences. Dates are passed through
 * AppController.ConvertDate using the short display pattern stored in preferences. A timetable
 * icon, and a marksheet icon that is visible only for some rows, each copy the row's exam details
 * into the shared AppController. Each then replaces R.id.frame with either the timetable view or
 * the marksheet view. The context must be an AppCompatActivity for those transactions.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Student.Examination.ViewExamTimeTAbleFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ViewMarksheetFragement;
import com.brireto.educationerp.POJO.Student.Examination.PublishExamTimeTAblePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class PublishExamTimeTableAdapter extends BaseAdapter {

    Context context;
    /**
     * Backs every row; getView reads it by position, and the click handlers read it again when
     * tapped.
     */
    ArrayList<PublishExamTimeTAblePOJO> array_publish_exam;
    SharedPreferences sharedpreferences;
    LayoutInflater inflater;
    TextView exam_name, batch_name, section_name, publish_date, start_date, end_date;
    TextView t1, t2, t3, t4, t5, t6;
    FontAwesomeTextview view_timetable, view_marksheet;
    AppController appController;
    Map<String, String> params;
    TextView error;
    View view1;
    /**
     * Both are refreshed from preferences on every getView call.
     */
    String DYNAMICLABEL, shared_short_date;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    public PublishExamTimeTableAdapter(Context context, ArrayList<PublishExamTimeTAblePOJO> array_publish_exam) {
        this.context = context;
        this.array_publish_exam = array_publish_exam;
    }

    @Override
    public int getCount() {
        return array_publish_exam.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so each row's listeners are bound
     * to its own position. The view fields end up referring to the most recently built row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //setting the  view of the xml
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getting the views of the xml
        final View view = inflater.inflate(R.layout.list_publish_exam_timetable, parent, false);

        //initialising the shared preferences
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Display pattern for dates, defaulting to dd/MM/yyyy when the preference was never saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        Typeface custom_font_semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        //setting type faces

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semi_bold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semi_bold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(custom_font_semi_bold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(custom_font_semi_bold);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(custom_font_semi_bold);
        t6 = (TextView) view.findViewById(R.id.t6);
        t6.setTypeface(custom_font_semi_bold);
        // The caption for t3 is stored in preferences. If nothing is saved, t3 shows only the ": "
        // separator.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL),""));
        t3.setText(DYNAMICLABEL +": ");

        exam_name = (TextView) view.findViewById(R.id.exam_name);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        section_name = (TextView) view.findViewById(R.id.section_name);
        publish_date = (TextView) view.findViewById(R.id.publish_date);
        start_date = (TextView) view.findViewById(R.id.start_date);
        end_date = (TextView) view.findViewById(R.id.end_date);
        //setting fonts
        exam_name.setTypeface(custom_font);
        batch_name.setTypeface(custom_font);
        section_name.setTypeface(custom_font);
        publish_date.setTypeface(custom_font);
        start_date.setTypeface(custom_font);
        end_date.setTypeface(custom_font);

        exam_name.setText(array_publish_exam.get(position).getExamNAme());
        batch_name.setText(array_publish_exam.get(position).getBatchNAme());
        section_name.setText(array_publish_exam.get(position).getSectionNAme());
        // Each date is passed with dd/MM/yyyy as its source pattern and the preference pattern as
        // its target. When the preference is unset, both patterns are the same.
        publish_date.setText(appController.ConvertDate(array_publish_exam.get(position).getPublishDate(), "dd/MM/yyyy", shared_short_date));
        start_date.setText(appController.ConvertDate(array_publish_exam.get(position).getStartDate(), "dd/MM/yyyy", shared_short_date));
        end_date.setText(appController.ConvertDate(array_publish_exam.get(position).getEndDate(), "dd/MM/yyyy", shared_short_date));

        view_timetable = (FontAwesomeTextview) view.findViewById(R.id.view_timetable);
        view_timetable.setTypeface(font);
        view_marksheet = (FontAwesomeTextview) view.findViewById(R.id.view_marksheet);
        view_marksheet.setTypeface(font);
        // view1 is shown and hidden together with the marksheet icon in every branch below.
        view1 = view.findViewById(R.id.view1);

        // A null student flag, or any value other than "quickData", hides the marksheet icon at
        // this point.
        if (appController.getStudentFlag() != null) {
            if (appController.getStudentFlag().equals("quickData") ) {
                view_marksheet.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            } else {
                view_marksheet.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
        } else {
            view_marksheet.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }



        // This check runs after the flag check and sets visibility in both of its branches, so
        // this per-row value decides what is finally shown. "0" hides the icon and any other value
        // shows it. A null value from getISVIEWMARKSHEET would throw NullPointerException.
        if (array_publish_exam.get(position).getISVIEWMARKSHEET().equals("0")){
            view_marksheet.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }else {
            view_marksheet.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);

        }


        view_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Eight exam details are stored before the fragment swap, so the shared state
                // describes this row when the timetable view is shown.
                appController.setView_selected_Exam_ExamName(array_publish_exam.get(position).getExamNAme());
                appController.setView_selected_Exam_startDate(array_publish_exam.get(position).getStartDate());
                appController.setView_Selected_Exam_endDate(array_publish_exam.get(position).getEndDate());
                appController.setView_Selected_Exam_batchID(array_publish_exam.get(position).getBAtchID());
                appController.setView_Selected_Exam_batchname(array_publish_exam.get(position).getBatchNAme());
                appController.setView_Selected_Exam_sectionId(array_publish_exam.get(position).getSectionID());
                appController.setView_Selected_Exam_sectionName(array_publish_exam.get(position).getSectionNAme());
                appController.setView_Selcted_Exam_TimetableID(array_publish_exam.get(position).getTimeTableID());

                ViewExamTimeTAbleFragement fragement = new ViewExamTimeTAbleFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context)
                        .getSupportFragmentManager().beginTransaction();
                // Replaces the current fragment without adding it to the back stack.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        view_marksheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same eight values as the timetable click are stored, but the marksheet
                // fragment is shown instead.
                appController.setView_selected_Exam_ExamName(array_publish_exam.get(position).getExamNAme());
                appController.setView_selected_Exam_startDate(array_publish_exam.get(position).getStartDate());
                appController.setView_Selected_Exam_endDate(array_publish_exam.get(position).getEndDate());
                appController.setView_Selected_Exam_batchID(array_publish_exam.get(position).getBAtchID());
                appController.setView_Selected_Exam_batchname(array_publish_exam.get(position).getBatchNAme());
                appController.setView_Selected_Exam_sectionId(array_publish_exam.get(position).getSectionID());
                appController.setView_Selected_Exam_sectionName(array_publish_exam.get(position).getSectionNAme());
                appController.setView_Selcted_Exam_TimetableID(array_publish_exam.get(position).getTimeTableID());


                ViewMarksheetFragement fragement = new ViewMarksheetFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context)
                        .getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });


        return view;
    }
}
