/*
 * Feeds a spinner with certificate templates. Each row is a freshly inflated list_spinner_country
 * layout whose single text view shows the template name at that position, in Raleway Regular
 * loaded from the app assets. The row count comes from the list passed to the constructor, which
 * is kept by reference, so a caller that edits that list must call notifyDataSetChanged to redraw.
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

import com.brireto.educationerp.POJO.Document.Certificate.CertificateSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CertificateSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<CertificateSpinnerPOJO> array_certificate_list;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;

    public CertificateSpinnerAdapter(Context applicationContext, ArrayList<CertificateSpinnerPOJO> array_certificate_list) {
        this.context = applicationContext;
        this.array_certificate_list = array_certificate_list;
    }

    @Override
    public int getCount() {
        return array_certificate_list.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself, not the template object. A
        // selection listener that calls getItemAtPosition therefore gets an Integer index, which
        // it must look up in the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The field is overwritten on every getView call, so it only ever points at the text view
        // of the row built last.
        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_certificate_list.get(position).getTemplateName());
        spinner_item_academic.setTypeface(raleway_regular);
        return view;
    }
}
