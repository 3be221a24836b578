/*
 * Shows student certificates as single-line spinner rows, inflating a new row for each position
 * and labelling it with that certificate's title.
 */
package com.brireto.educationerp.adapter.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.ManageDocs.StudentCertificatePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentListCertificateAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;
    ArrayList<StudentCertificatePOJO> array_student_certificate;
    public StudentListCertificateAdapter(Context c, ArrayList<StudentCertificatePOJO> CertificateList){
        context =c;
        array_student_certificate=CertificateList;
    }
    @Override
    public int getCount() {
        return array_student_certificate.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position rather than the certificate, so a selection is matched to the
        // list by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same country spinner row layout as the category spinner, so both spinners look
        // alike.
        View itemview=inflater.inflate(R.layout.list_spinner_country, parent,false);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic=(TextView)itemview.findViewById(R.id.spinner_item_country);
        // The text is the certificate's title in the regular face; getCount bounds positions to
        // the list size, so get(position) stays in range.
        spinner_item_academic.setText(array_student_certificate.get(position).getTitle());
        spinner_item_academic.setTypeface(font1);
        return itemview;
    }
}
