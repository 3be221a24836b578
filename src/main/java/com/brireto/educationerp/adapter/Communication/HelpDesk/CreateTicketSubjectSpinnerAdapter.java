/*
 * Feeds a spinner with the subject names from the given list, one list_spinner_country text row
 * per item. getCount follows the list size. getItem and getItemId both return the position index
 * rather than the POJO, so callers look up the chosen subject in the list themselves.
 */
package com.brireto.educationerp.adapter.Communication.HelpDesk;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.HelpDesk.CreateTicketSubjectSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CreateTicketSubjectSpinnerAdapter extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    ArrayList<CreateTicketSubjectSpinnerPOJO> array_subject_list;
    TextView spinner_item_academic;
    public CreateTicketSubjectSpinnerAdapter(Context context, ArrayList<CreateTicketSubjectSpinnerPOJO> array_subject_list) {
        this.context = context;
        this.array_subject_list = array_subject_list;
    }

    @Override
    public int getCount() {
        return array_subject_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the subject: getItem(2) gives 2.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is never used, so every call inflates a fresh row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item_view = inflater.inflate(R.layout.list_spinner_country,viewGroup , false);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // This field is reassigned on each getView call and only refers to the row built last.
        spinner_item_academic = (TextView)item_view.findViewById(R.id.spinner_item_country);
        // The same position indexes the list that getCount sizes, so positions 0 to size-1 are
        // always in range.
        spinner_item_academic.setText(array_subject_list.get(position).getSubjectName());
        spinner_item_academic.setTypeface(typeface_regular);
        return item_view;
    }
}
