/*
 * Supplies spinner entries that show each vehicle's number from a VehicleDetailPOJO list in the
 * Raleway regular font, using the list_spinner_country row layout. getView inflates a new row on
 * each call and ignores convertView. BaseAdapter's default getDropDownView delegates to getView,
 * so the open drop-down shows the same rows.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Transport.VehicleDetailPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class VehicleDetailSpinnerAdapter  extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<VehicleDetailPOJO> array_vehicle_spinner;
    TextView spinner_item_country;


    public VehicleDetailSpinnerAdapter(Context context, ArrayList<VehicleDetailPOJO> aray1) {
        this.context = context;
        this.array_vehicle_spinner  = aray1;
    }

    @Override
    public int getCount() {
        return array_vehicle_spinner.size();
    }

    /**
     * Returns the position rather than the POJO, so a caller that needs the selected vehicle must
     * index its own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface normal_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView)itemView.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_vehicle_spinner.get(position).getVehicleNo());
        spinner_item_country.setTypeface(normal_regular);



        return itemView;
    }



}
