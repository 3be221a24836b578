/*
 * Turns a list of student document records into rows showing student number, name, guardian
 * mobile, a submitted or not-submitted badge and a reformatted date. The constructor reads the
 * short display date pattern once from the EducationERP preferences, and getView passes it to
 * AppController's date conversion for each row.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.ManageDocs.SearchManageStudentDocMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchManageStudentDocMainAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<SearchManageStudentDocMainPOJO> array_student_doc;
    TextView student_no, name_student, guardian_mob, status, date_submission, spinner_item_academic;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Target pattern for the submission date; dd/MM/yyyy when no preference is stored.
     */
    String shared_short_date;


    public SearchManageStudentDocMainAdapter(Context context, ArrayList<SearchManageStudentDocMainPOJO> array_student_doc) {
        this.context = context;
        this.array_student_doc = array_student_doc;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_student_doc.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record, so callers of getItem receive an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so the shared view
        // fields below always point at the row being built.
        itemView = inflater.inflate(R.layout.list_search_student_docs, parent,
                false);

        Typeface face = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface calender = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();

        student_no=itemView.findViewById(R.id.student_no);
        name_student=itemView.findViewById(R.id.name_student);
        guardian_mob=itemView.findViewById(R.id.guardian_mob);
        status=itemView.findViewById(R.id.status);
        date_submission=itemView.findViewById(R.id.date_submission);


        student_no.setText(array_student_doc.get(position).getStudentNo());
        name_student.setText(array_student_doc.get(position).getStudentName());
        // The literal string null is treated like an absent value; in either case the guardian
        // field keeps its layout default.
        if ((array_student_doc.get(position).getGuardianMobileNo() != null) && (!array_student_doc.get(position).getGuardianMobileNo().equals("null"))){
            guardian_mob.setText(array_student_doc.get(position).getGuardianMobileNo());
        }


        // A template id of the string null marks the document as not submitted with a red badge;
        // any other value shows Submitted in green.
        if(array_student_doc.get(position).getTemplateID().equals("null")){
            status.setText("Not Submitted");
            status.setBackgroundColor(Color.RED);
        }
        else {
            status.setText("Submitted");
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }

        // Hands the record's date to AppController.ConvertDate with MM-dd-yyyy as the source
        // pattern and the stored short pattern as the target.
        date_submission.setText(appController.ConvertDate(array_student_doc.get(position).getDisplayDate(),"MM-dd-yyyy",shared_short_date));
        return itemView;
    }

}
