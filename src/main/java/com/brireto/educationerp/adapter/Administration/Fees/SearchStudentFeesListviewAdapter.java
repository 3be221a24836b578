/*
 * Binds each AssignFeesStudentListPOJO to a list_fees_student row showing student number, name,
 * course, batch, section and guardian mobile. A fee category id of "0" marks the row "Not
 * Assigned" on a yellow background with a half-transparent view icon; any other value marks it
 * "Assigned" on blue. Tapping the view icon on an assigned row writes the student's academic id,
 * student id, assign id and fee category id, plus the back-button flag "ListView", into the shared
 * AppController application object. It then replaces R.id.frame with a new
 * ViewFeesStructureFragement. Rows marked not assigned only show a toast.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.Fees.ViewFeesStructureFragement;
import com.brireto.educationerp.POJO.Administration.Fees.AssignFeesStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class SearchStudentFeesListviewAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    FontAwesomeTextview view_fees,assign_fees;
    TextView t1,t2,t3,t4,t5,t6,t7;
    TextView student_no,student_name,guardian_mobileno,course_name,batch_name,section_name,error;
    AppController appController;
    SharedPreferences sharedpreferences;
    String DYNAMICLABEL;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    Map<String, String> params;
    ArrayList<AssignFeesStudentListPOJO> array_student_list;
    public SearchStudentFeesListviewAdapter(Context context, ArrayList<AssignFeesStudentListPOJO> array_student_list){
        this.context=context;
        this.array_student_list=array_student_list;
    }
    @Override
    public int getCount() {
        return array_student_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the POJO; callers index array_student_list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view1, ViewGroup viewGroup) {
        // The recycled view1 is ignored, so every call inflates a new row, loads all three
        // typefaces and reads the preferences again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_fees_student, viewGroup, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface fonticon = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();
        final Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The label is read per row and defaults to empty, so t6 shows " Name:" when nothing is
        // stored. A stored value X gives "X Name:".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL),""));
        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView) itemView.findViewById(R.id.t5);
        t5.setTypeface(semibold);
        t6 = (TextView) itemView.findViewById(R.id.t6);
        t6.setTypeface(semibold);
        t7 = (TextView) itemView.findViewById(R.id.t7);
        t7.setTypeface(semibold);
        t6.setText(DYNAMICLABEL+" Name:");
        student_no=(TextView)itemView.findViewById(R.id.student_no);
        student_name=(TextView)itemView.findViewById(R.id.student_name);
        guardian_mobileno=(TextView)itemView.findViewById(R.id.guardian_mobileno);
        course_name=(TextView)itemView.findViewById(R.id.course_name);
        batch_name=(TextView)itemView.findViewById(R.id.batch_name);
        section_name=(TextView)itemView.findViewById(R.id.section_name);
        final TextView assignment_name=(TextView)itemView.findViewById(R.id.assignment_name);
        student_no.setTypeface(regular);
        student_name.setTypeface(regular);
        guardian_mobileno.setTypeface(regular);
        batch_name.setTypeface(regular);
        section_name.setTypeface(regular);
        course_name.setTypeface(regular);
        assignment_name.setTypeface(regular);
        view_fees=(FontAwesomeTextview)itemView.findViewById(R.id.view_fees);
        view_fees.setTypeface(fonticon);

        student_no.setText(array_student_list.get(position).getStudentNo());
        student_name.setText(array_student_list.get(position).getStudentName());
        course_name.setText(array_student_list.get(position).getCourseName());
        batch_name.setText(array_student_list.get(position).getBatchName());
        section_name.setText(array_student_list.get(position).getSectionName());
        // The string "0" is the only value treated as not assigned; the half alpha on the icon
        // signals that tapping it will not open the fees view.
        if(array_student_list.get(position).getCompareFeesCAtegotyID().equals("0"))
        {
            assignment_name.setText("Not Assigned");
            assignment_name.setBackgroundColor(Color.parseColor("#F1C40F"));
            view_fees.setAlpha(.5f);
        }else{
            assignment_name.setText("Assigned");
            assignment_name.setBackgroundColor(Color.BLUE);
            view_fees.setAlpha(1.0f);
        }

        // An empty guardian number is shown as "Not Set" in red italics. The italic default
        // typeface replaces the regular face set earlier for this view.
        if(array_student_list.get(position).getGuardianMobileNo().equals(""))
        {
            guardian_mobileno.setText("Not Set");
            guardian_mobileno.setTextColor(Color.RED);
            guardian_mobileno.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }else{
            guardian_mobileno.setText(array_student_list.get(position).getGuardianMobileNo());
        }

        view_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Log.e("name ",assignment_name.getText().toString());
                // The decision reads the text shown in assignment_name rather than the POJO, so it
                // depends on the exact "Assigned" string set in the binding branch above.
                if(assignment_name.getText().toString().equals("Assigned"))
                {
                    // All selection values are written to the application object before the
                    // transaction is committed, so they are already in place when the new fragment
                    // starts.
                    appController.setBackbtnViewFeesFlag("ListView");
                    appController.setSelected_student_AcademicId(array_student_list.get(position).getAcademicId());
                    appController.setSelected_student_Id(array_student_list.get(position).getStudentId());
                    appController.setSelected_student_assignId(array_student_list.get(position).getAssignId());
                    appController.setSelected_student_feescategoryId(array_student_list.get(position).getCompareFeesCAtegotyID());

                    ViewFeesStructureFragement fragment1 = new ViewFeesStructureFragement();
                    // The cast requires the adapter's context to be an AppCompatActivity whose
                    // layout contains R.id.frame.
                    FragmentTransaction ftt = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                    ftt.replace(R.id.frame,fragment1);
                    ftt.commit();
                }else{
                    Toast.makeText(context, "You can not view this Student Fees", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return itemView;
    }
}
