/*
 * Turns a list of quick salary-slip summaries into rows showing year, month and gross amount, each
 * with an icon that opens the full slip. A tap records the row's salary id on the AppController
 * application object and then swaps ViewSalarySlipFragement into the activity's frame container.
 * The id is therefore set on shared state before the new screen is committed. The adapter keeps no
 * per-row state of its own: every getView call inflates a new row and binds a click handler for
 * that position.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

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

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.ViewSalarySlipFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.QuickSalarySlipPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class QuickSalarySlipAdapter extends BaseAdapter {

    Context context;
    ArrayList<QuickSalarySlipPOJO> array_quick_list;
    LayoutInflater inflater;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    TextView t1,t2,t3,year_txt,month_txt,amount_txt,error;
    FontAwesomeTextview view_salary_slip;
    AppController appController;
    Map<String, String> params;
    SharedPreferences sharedpreferences;


    public QuickSalarySlipAdapter(Context context, ArrayList<QuickSalarySlipPOJO> array_quick_list) {
        this.context = context;
        this.array_quick_list = array_quick_list;
    }

    @Override
    public int getCount() {
        return array_quick_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the summary object.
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
        View itemView = inflater.inflate(R.layout.list_quick_salary, parent,false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController= (AppController) context.getApplicationContext();

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2=(TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3=(TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);

        year_txt=(TextView)itemView.findViewById(R.id.year_txt);
        month_txt=(TextView)itemView.findViewById(R.id.month_txt);
        amount_txt=(TextView)itemView.findViewById(R.id.amount_txt);

        year_txt.setTypeface(font_regular);
        month_txt.setTypeface(font_regular);
        amount_txt.setTypeface(font_regular);

        year_txt.setText(array_quick_list.get(position).getSalaryYear());
        month_txt.setText(array_quick_list.get(position).getSalaryMonth());
        // The amount column shows the gross salary string as supplied, with no formatting or
        // currency applied here.
        amount_txt.setText(array_quick_list.get(position).getGrossSalary());

        view_salary_slip=(FontAwesomeTextview)itemView.findViewById(R.id.view_salary_slip);
        // The FontAwesome face makes the view draw its text as an icon glyph.
        view_salary_slip.setTypeface(fontAwesomeFont);

        // position is final, so the listener captures this row's index. The record is looked up
        // again at click time, so if the list changes after binding, the tap uses whatever record
        // is then at that index.
        view_salary_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setSelected_print_salarySlipId(array_quick_list.get(position).getSalaryId());

                ViewSalarySlipFragement fragement = new ViewSalarySlipFragement();
                // Requires context to be an AppCompatActivity, otherwise the cast throws
                // ClassCastException when the icon is tapped.
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                // No addToBackStack call comes before the commit, so back navigation does not
                // restore the replaced screen through this transaction.
                transaction.commit();
              }
        });

        return itemView;
    }
}
