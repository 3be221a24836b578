package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the name of each fees structure.
 */
public class FillFeesStructureAdapter extends BaseAdapter {
    TextView spinner_item_country;
    LayoutInflater inflater;
    Context context;
    ArrayList<FillFeesStructurePOJO> array_fees_structure;

    public FillFeesStructureAdapter(Context context, ArrayList<FillFeesStructurePOJO> array_fees_structure) {
        this.context = context;
        this.array_fees_structure = array_fees_structure;
    }

    @Override
    public int getCount() {
        return array_fees_structure.size();
    }

    /**
     * Returns the position rather than the POJO. Callers must index array_fees_structure
     * themselves to get the selected structure.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The same layout serves both the closed spinner and its dropdown, because getDropDownView
     * falls back to getView.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_fees_structure.get(position).getFeesStructureName());
        spinner_item_country.setTypeface(Regular);

        return view;
    }
}
