/*
 * Builds spinner or list rows showing subject names from a list of CreateAssignSubjectPOJO.
 * getCount sizes the list from that array. getView inflates list_spinner_country for position i
 * and sets that subject's name in the Raleway regular font.
 */
package com.brireto.educationerp.adapter.Academics.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.Academics.CreateAssignSubjectPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CreateAssignSubjectAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so afterwards it refers to the row built last.
     */
    TextView spinner_item_academic;
    ArrayList<CreateAssignSubjectPOJO> array_subject_spinner;

    public CreateAssignSubjectAdapter(Context context, ArrayList<CreateAssignSubjectPOJO> array_subject_spinner) {

        this.context = context;
        this.array_subject_spinner = array_subject_spinner;
    }

    @Override
    public int getCount() {
        return array_subject_spinner.size();
    }

    /**
     * Returns the position itself rather than the POJO; callers that need the subject must index
     * array_subject_spinner with it.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view argument is ignored, so every call inflates a fresh row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View listViewItem = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        // Both faces are read from assets on each call, though only the regular one is used.
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_academic = (TextView) listViewItem.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_subject_spinner.get(i).getSubjectNAme());
        spinner_item_academic.setTypeface(typeface_regular);

        return listViewItem;
    }
}
