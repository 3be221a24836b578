/*
 * Supplies hostel type names to a spinner or similar list, one text row per element of the given
 * list, using the Raleway regular face. It keeps no selection state; callers map a chosen position
 * back to the list themselves.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class HostelTypeSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_hosteltype;
    LayoutInflater inflater;
    /**
     * Overwritten on each getView call; only the returned row's own TextView matters.
     */
    TextView spinner_item_country;

    public HostelTypeSpinnerAdapter(Context context, ArrayList<HostelTypeSpinnerPOJO> array_spinner_hosteltype) {
        this.context = context;
        this.array_spinner_hosteltype = array_spinner_hosteltype;
    }
    @Override
    public int getCount() {
        return array_spinner_hosteltype.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the HostelTypeSpinnerPOJO; callers read the record from
        // the list by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated every call, reusing the country spinner row layout.
        View itemView=inflater.inflate(R.layout.list_spinner_country,parent,false);
        // The semibold face is loaded but never applied; only the regular face is set on the text.
        Typeface semibold_face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular_face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country=(TextView)itemView.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_spinner_hosteltype.get(position).getHostelTypeName());
        spinner_item_country.setTypeface(regular_face);
        return itemView;
    }
}
