/*
 * Feeds an admission-year spinner, one row per AdmissionYearPOJO in the given list, each showing
 * that entry's admission year name. The spinner sizes itself with getCount and asks getView for
 * each position. getView inflates a new row on every call, ignores the recycled view, and applies
 * the regular typeface to the row's only text view.
 */
package com.brireto.educationerp.adapter.Student.Admission;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Admission.AdmissionYearPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class AdmissionYearAdapter extends BaseAdapter {
    TextView spinner_item_academic;
    LayoutInflater inflater;
    Context context;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list are read on
     * the next getCount or getView call.
     */
    ArrayList<AdmissionYearPOJO> array_admission_year;
    public AdmissionYearAdapter(Context context, ArrayList<AdmissionYearPOJO> array_admission_year) {
        this.context = context;
        this.array_admission_year = array_admission_year;
    }

    @Override
    public int getCount() {
        return array_admission_year.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself instead of the POJO, so getItem(3) yields the Integer 3; the
        // entry is only reachable through the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflater.inflate(R.layout.list_spinner_country,parent,false);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic =(TextView) rowView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_admission_year.get(i).getAdmissionYearName());
        spinner_item_academic.setTypeface(typeface_regular);
        return rowView;
    }
}
