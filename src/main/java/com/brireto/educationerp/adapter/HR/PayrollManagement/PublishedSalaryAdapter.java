/*
 * Turns a list of published-salary records into list rows showing year, month, publish date and
 * status. The user's short date pattern is read once from the "EducationERP" preferences in the
 * constructor and reused for every row. getView then inflates a new row, applies the Raleway faces
 * and fills the fields from the record at that position. It converts the publish date through the
 * application's AppController and tints the status cell when it reads Published.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.PublishedSalaryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class PublishedSalaryAdapter extends BaseAdapter {

    Context context;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    ArrayList<PublishedSalaryPOJO> array_publish_salary;
    LayoutInflater inflater;
    TextView t1,t2,t3,t4,year_txt,month_txt,publish_date,status_publish,error;
    AppController appController;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Target pattern for displayed dates; it falls back to dd/MM/yyyy when the preference key,
     * taken from a string resource, has no stored value.
     */
    private String shared_short_date;


    public PublishedSalaryAdapter(Context context, ArrayList<PublishedSalaryPOJO> array_publish_salary) {
        this.context = context;
        this.array_publish_salary = array_publish_salary;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_publish_salary.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the salary record.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_publish_salary, parent,false);

        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // The cast requires the application class to be AppController, otherwise it throws
        // ClassCastException.
        appController= (AppController) context.getApplicationContext();

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2=(TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3=(TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4=(TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);

        year_txt=(TextView)itemView.findViewById(R.id.year_txt);
        month_txt=(TextView)itemView.findViewById(R.id.month_txt);
        publish_date=(TextView)itemView.findViewById(R.id.publish_date);
        status_publish=(TextView)itemView.findViewById(R.id.status_publish);

        year_txt.setTypeface(font_regular);
        month_txt.setTypeface(font_regular);
        publish_date.setTypeface(font_regular);
        status_publish.setTypeface(font_regular);


        year_txt.setText(array_publish_salary.get(position).getSalaryYear());
        month_txt.setText(array_publish_salary.get(position).getSalaryMonth());
        status_publish.setText(array_publish_salary.get(position).getPublishStatus());
        // The stored date is handed over with month-first MM/dd/yyyy as the source pattern and the
        // user's stored pattern as the target, which is day-first dd/MM/yyyy by default.
        publish_date.setText(appController.ConvertDate(array_publish_salary.get(position).getPublishDate(), "MM/dd/yyyy" ,shared_short_date));

        // This is an exact, case-sensitive match on the status text just set. Any other status
        // keeps the layout's own background, which needs no reset because each row is newly
        // inflated.
        if (status_publish.getText().toString().equals("Published")){
            status_publish.setBackgroundColor(Color.parseColor("#5cb85c"));
        }

        return itemView;
    }
}
