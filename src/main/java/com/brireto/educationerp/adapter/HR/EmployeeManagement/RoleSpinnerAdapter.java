/*
 * Feeds role names from a list of RoleSpinnerPOJO items to a spinner, with one row per list entry.
 * getCount reports the list size, while getItem and getItemId both return the position, so callers
 * look up the selected role in their own list. getView inflates a new list_spinner_country row on
 * each call and shows the entry's role name in the regular Raleway font.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.RoleSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class RoleSpinnerAdapter extends BaseAdapter
{

    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;
    /**
     * The list is held by reference; its size bounds the positions passed to getView.
     */
    ArrayList<RoleSpinnerPOJO> array_role_list;

    public RoleSpinnerAdapter(Context context,ArrayList<RoleSpinnerPOJO> array_role_list)
    {
        this.context = context;
        this.array_role_list=array_role_list;
    }

    @Override
    public int getCount() {
        return array_role_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * convertView is ignored; each call inflates a new row and reloads both fonts from assets.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View gridView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        Typeface tf= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The row reuses the country spinner layout, so the text view is found by its
        // spinner_item_country id.
        spinner_item_academic=(TextView) gridView.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_role_list.get(i).getRoleNAme());
        spinner_item_academic.setTypeface(tf_regular);

        return gridView;
    }
}
