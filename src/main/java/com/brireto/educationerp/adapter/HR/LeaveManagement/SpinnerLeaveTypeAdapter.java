/*
 * Supplies a spinner with one row per leave type, showing each type's name. getCount follows the
 * size of the list, and getView inflates a fresh row and fills its single text view from the entry
 * at the given position.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.SpinnerLeaveTypePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SpinnerLeaveTypeAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor assigns this list as given, so the spinner shows later edits to it once the
     * adapter is notified.
     */
    ArrayList<SpinnerLeaveTypePOJO> array_spinner_leavetype;
    LayoutInflater inflater;

    TextView spinner_item_country;
    public SpinnerLeaveTypeAdapter(Context context, ArrayList<SpinnerLeaveTypePOJO> array_spinner_leavetype)
    {

        this.context=context;
        this.array_spinner_leavetype=array_spinner_leavetype;
    }

    @Override
    public int getCount() {

        return array_spinner_leavetype.size();

    }

    @Override
    public Object getItem(int position) {

        // Returns the boxed position rather than the list entry, so getItem(2) yields the Integer
        // 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not consulted. Both typefaces are
        // loaded from assets each time, and only the regular face is applied.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v=inflater.inflate(R.layout.list_spinner_country,parent,false);
        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_country=(TextView)v.findViewById(R.id.spinner_item_country);

        spinner_item_country.setText(array_spinner_leavetype.get(position).getLeaveTypeName());
        spinner_item_country.setTypeface(custom_font_regular);


        return v;
    }


}
