/*
 * Supplies rows for a certificate template drop-down, where each position shows the template name
 * of the matching list item in the regular font. A new row is inflated on every getView call, and
 * the view passed in is ignored. getItem and getItemId return the position itself, so callers
 * fetch the chosen template from the list at that index.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertificateSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentCertificateSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<StudentCertificateSpinnerPOJO> array_student_pojo;
SharedPreferences sharedpreferences;
    public StudentCertificateSpinnerAdapter (Context context, ArrayList<StudentCertificateSpinnerPOJO> array_student_pojo){
        this.context= context;
        this.array_student_pojo=array_student_pojo;
    }


    @Override
    public int getCount() {
        return array_student_pojo.size();
    }

    @Override
    public Object getItem(int i) {
        // The position is returned boxed, not the template object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Overwritten by each getView call, so it only refers to the last row created.
     */
    TextView spinner_item_academic;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_country);
        // The text is set before the font. Both apply to the same view, so the order does not
        // change what is shown.
        spinner_item_academic.setText(array_student_pojo.get(position).getTemplateName());
        spinner_item_academic.setTypeface(typefaceregular);



        return itemView;
    }

}
