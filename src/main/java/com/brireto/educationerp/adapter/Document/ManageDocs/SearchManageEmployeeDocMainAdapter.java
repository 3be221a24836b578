/*
 * Turns a list of employee document records into list-view rows, inflating one new row per
 * position. The constructor reads the short display-date pattern from the app's shared preferences
 * once. getView then fills each row's captions and values from the record at that position. It
 * marks the row Submitted or Not Submitted from the record's template id. It also rewrites the
 * submission date into that pattern through the application's AppController.
 */
package com.brireto.educationerp.adapter.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.ManageDocs.SearchManageEmployeeDocMAinPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchManageEmployeeDocMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;
    ArrayList<SearchManageEmployeeDocMAinPOJO> array_emp_docs;
    AppController appController;
    TextView t1,t2,t3,t4,t5,t6;
    TextView employee_no,name_employee,department,email,status,date_submission;
    String shared_short_date;
    public SearchManageEmployeeDocMainAdapter(Context c, ArrayList<SearchManageEmployeeDocMAinPOJO> SearchDocEmpList){
        context =c;
        array_emp_docs=SearchDocEmpList;
        sharedpreferences = context.getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        // The preference key is itself a string resource, and rows use dd/MM/yyyy when nothing is
        // stored under it. The pattern is read only here, so a later change to the setting shows
        // only in a newly built adapter.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),"dd/MM/yyyy"));

    }
    @Override
    public int getCount() {
        return array_emp_docs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the record, so callers that want the record must read it
        // from their own list at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never filled in, so no values
        // carry over from an earlier row.
        View itemview=inflater.inflate(R.layout.list_search_employee_docs, parent,false);
        Typeface font_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // The application object is cast to AppController, so the app must run with that
        // Application class or the cast throws.
        appController = (AppController)context.getApplicationContext();
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // t1 to t6 are the row's caption labels and take the semibold face, while the six value
        // fields below take the regular face.
        t1=(TextView)itemview.findViewById(R.id.t1);
        t1.setTypeface(font);
        t2=(TextView)itemview.findViewById(R.id.t2);
        t2.setTypeface(font);
        t3=(TextView)itemview.findViewById(R.id.t3);
        t3.setTypeface(font);
        t4=(TextView)itemview.findViewById(R.id.t4);
        t4.setTypeface(font);
        t5=(TextView)itemview.findViewById(R.id.t5);
        t5.setTypeface(font);
        t6=(TextView)itemview.findViewById(R.id.t6);
        t6.setTypeface(font);

        employee_no=(TextView)itemview.findViewById(R.id.employee_no);
        name_employee=(TextView)itemview.findViewById(R.id.name_employee);
        department=(TextView)itemview.findViewById(R.id.department);
        email=(TextView)itemview.findViewById(R.id.email);
        status=(TextView)itemview.findViewById(R.id.status);
        date_submission=(TextView)itemview.findViewById(R.id.date_submission);

        employee_no.setTypeface(font1);
        name_employee.setTypeface(font1);
        department.setTypeface(font1);
        email.setTypeface(font1);
        status.setTypeface(font1);
        date_submission.setTypeface(font1);
        // Every field comes from the record at this position, which getCount keeps within the list
        // size.
        employee_no.setText(array_emp_docs.get(position).getEmployeeNo());
        name_employee.setText(array_emp_docs.get(position).getEmployeeName());
        department.setText(array_emp_docs.get(position).getDepartment());
        email.setText(array_emp_docs.get(position).getEmail());
        // a template id of the text "null" means no document has been submitted
        if((array_emp_docs.get(position).getTemplateId()).equals("null")){
            status.setText("Not Submitted");
            status.setBackgroundColor(Color.RED);
        }else {
            // Any template id other than the text null counts as submitted and gets a fixed
            // background color parsed from a hex string.
            status.setText("Submitted");
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }

        // Dates arrive in MM-dd-yyyy form and are rewritten into the stored pattern; with the
        // default setting, month-day-year with dashes becomes day/month/year with slashes.
        date_submission.setText(appController.ConvertDate(array_emp_docs.get(position).getSubmissionDate(),"MM-dd-yyyy",shared_short_date));
        return itemview;
    }
}
