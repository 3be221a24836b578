/*
 * Supplies spinner rows listing state names, one per StateSpinnerPOJO, each drawn from the
 * list_spinner_country layout in Raleway Regular. getItem returns the position rather than the
 * POJO, so callers must index array_state_list themselves to get the selected state.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.StateSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StateSpinnerAdapter extends BaseAdapter {

    Context context;
    ArrayList<StateSpinnerPOJO> array_state_list;
    TextView spinner_item_academic;
    LayoutInflater inflater;

    public StateSpinnerAdapter(Context context, ArrayList<StateSpinnerPOJO> array_state_list) {

        this.context = context;
        this.array_state_list = array_state_list;
    }


    @Override
    public int getCount() {
        return array_state_list.size();
    }

    @Override
    public Object getItem(int position) {
        // The returned Object is a boxed Integer equal to the position. For example, selecting the
        // third entry yields 2, not the state record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The passed-in convertView is ignored. A new row is inflated and fonts are reloaded on
        // every call, for both the closed spinner and each dropdown entry.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi  = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) vi.findViewById(R.id.spinner_item_country);
        // position ranges from 0 to getCount()-1, and the text comes straight from that entry's
        // state name.
        spinner_item_academic.setText(array_state_list.get(position).getStateName());
        spinner_item_academic.setTypeface(regular);

        return vi;
    }

}
