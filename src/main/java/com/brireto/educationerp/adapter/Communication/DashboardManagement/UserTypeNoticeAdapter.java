/*
 * Shows each user type's name as a plain text row, as used by a spinner or list. getView inflates
 * a fresh row for each position and sets the name in the regular Raleway face; getItem and
 * getItemId both return the position itself.
 */
package com.brireto.educationerp.adapter.Communication.DashboardManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class UserTypeNoticeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;

    public UserTypeNoticeAdapter(Context context, ArrayList<UserTypeNoticePOJO> array_notice_usertype) {
        this.context = context;
        this.array_notice_usertype = array_notice_usertype;
    }

    @Override
    public int getCount() {
        // One row per entry in the list passed to the constructor.
        return array_notice_usertype.size();
    }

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
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call and convertView is ignored; the row reuses the
        // country spinner layout, and its TextView is the one filled here.
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface font_med = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_reg = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_notice_usertype.get(position).getUserTypeName());
        spinner_item_academic.setTypeface(font_reg);

        return itemView;
    }
}
