/*
 * Builds read-only rows for passed-out students showing number, name, guardian mobile, gender, GR
 * number, email and address. The captions t1 to t7 use the semi-bold font and the values use the
 * regular font. For the mobile, GR number and address fields, an empty value or "0" is shown as a
 * red italic "Not set". Email, gender, number and name are shown exactly as given. No listeners or
 * network calls are set up here.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.PassoutStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class PassoutStudentAdapter extends BaseAdapter {
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LayoutInflater inflater;
    Context context;
    ArrayList<PassoutStudentPOJO> array_passout_student;
    /**
     * These view fields are reassigned on every getView call, so they only ever refer to the row
     * most recently built.
     */
    TextView student_no,student_name,guardian_mobile_no,gender,gr_no
            ,email_id,address,error ,t1,t2,t3,t4,t5,t6,t7;
    AppController appController;
    Map<String, String> params ;
    SharedPreferences sharedpreferences;

    public PassoutStudentAdapter(Context context, ArrayList<PassoutStudentPOJO> array_passout_student){
        this.context = context;
        this.array_passout_student = array_passout_student;
    }

    @Override
    public int getCount() {
        return array_passout_student.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the student object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewgroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; the recycled view argument is not used.
        View itemView = inflater.inflate(R.layout.list_passout_student,viewgroup, false);

        sharedpreferences =context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontAwesomeFont=Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        Typeface typeface= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemView.findViewById(R.id.t1)  ; t1.setTypeface(typeface);
        t2 = (TextView) itemView.findViewById(R.id.t2)  ; t2.setTypeface(typeface);
        t3 = (TextView) itemView.findViewById(R.id.t3)  ; t3.setTypeface(typeface);
        t4 = (TextView) itemView.findViewById(R.id.t4)  ; t4.setTypeface(typeface);
        t5 = (TextView) itemView.findViewById(R.id.t5)  ; t5.setTypeface(typeface);
        t6 = (TextView) itemView.findViewById(R.id.t6)  ; t6.setTypeface(typeface);
        t7 = (TextView) itemView.findViewById(R.id.t7)  ; t7.setTypeface(typeface);

        student_no = (TextView) itemView.findViewById(R.id.student_no);
        student_name = (TextView)itemView.findViewById(R.id.student_name);
        guardian_mobile_no = (TextView)itemView.findViewById(R.id.guardian_mobile_no);
        gender = (TextView)itemView.findViewById(R.id.gender);
        gr_no = (TextView)itemView.findViewById(R.id.gr_no);
        email_id = (TextView)itemView.findViewById(R.id.email_id);
        address = (TextView)itemView.findViewById(R.id.address);


        student_no.setTypeface(typeface1);
        student_name.setTypeface(typeface1);
        guardian_mobile_no.setTypeface(typeface1);
        gender.setTypeface(typeface1);
        gr_no.setTypeface(typeface1);
        email_id.setTypeface(typeface1);
        address.setTypeface(typeface1);

        student_no.setText(array_passout_student.get(i).getStudentNo());
        student_name.setText(array_passout_student.get(i).getStudentName());
        guardian_mobile_no.setText(array_passout_student.get(i).getGuardianMobileNo());
        gender.setText(array_passout_student.get(i).getGender());
        gr_no.setText(array_passout_student.get(i).getGRNO());
        email_id.setText(array_passout_student.get(i).getEmailID());
        address.setText(array_passout_student.get(i).getAddress());


        // The check runs on the text after setText, so a guardian mobile of "0" becomes "Not set",
        // while "9876" is left unchanged.
        if (guardian_mobile_no.getText().toString().equals("")||guardian_mobile_no.getText().toString().equals("0"))
        {
            guardian_mobile_no.setText("Not set");
            // Typeface.NORMAL is applied to an italic default typeface, so the Raleway font set
            // above is replaced.
            guardian_mobile_no.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC),Typeface.NORMAL);
            guardian_mobile_no.setTextColor(Color.parseColor("#ff0000")); // red
        }
        // The GR number follows the same rule as the mobile: empty or "0" is treated as not set.
        if (gr_no.getText().toString().equals("")||gr_no.getText().toString().equals("0"))
        {
            gr_no.setText("Not set");
            gr_no.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC),Typeface.NORMAL);
            gr_no.setTextColor(Color.parseColor("#ff0000")); // red
        }
        // The address follows the same rule, so an address of "0" also shows "Not set".
        if (address.getText().toString().equals("")||address.getText().toString().equals("0"))
        {
            address.setText("Not set");
            address.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC),Typeface.NORMAL);
            address.setTextColor(Color.parseColor("#ff0000")); // red
        }

        return itemView;
    }
}
