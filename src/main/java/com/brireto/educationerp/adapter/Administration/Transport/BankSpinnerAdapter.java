/*
 * Adapts a list of banks for a spinner, showing each bank's name in the list_spinner_country row
 * layout in the regular typeface.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Transport.BankSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class BankSpinnerAdapter extends BaseAdapter {
    Context context;
    /**
     * Read live by getCount and getView; changes need notifyDataSetChanged to show.
     */
    ArrayList<BankSpinnerPOJO> array_bank_list;
    LayoutInflater inflater;

    TextView spinner_item_country;

    public BankSpinnerAdapter(Context contex , ArrayList<BankSpinnerPOJO> array_bank_list){
        this.context=contex;
        this.array_bank_list=array_bank_list;
    }
    @Override
    public int getCount() {
        return array_bank_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Hands back the index, not the bank object; the selected bank has to be fetched from the
        // list by position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        // A new row is inflated on each call and convertView is not reused.
        View view = inflater.inflate(R.layout.list_spinner_country , parent , false);

        Typeface font_semibold= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);
        // The name comes from the item at the requested position, so the spinner's selected
        // position maps straight back to this list.
        spinner_item_country.setText(array_bank_list.get(position).getBankName());
        spinner_item_country.setTypeface(font_regular);

        return view;
    }
}
