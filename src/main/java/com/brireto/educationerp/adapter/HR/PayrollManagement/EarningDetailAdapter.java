/*
 * Lists the salary heads of an earning breakdown, one row per entry, each showing the head name
 * and its fixed amount. getView inflates the earning-fund row layout fresh on every call, sets the
 * regular Raleway face on both text views and then fills them from the entry at the given
 * position. getCount follows the list size and getItemId returns the position.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.EarningDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class EarningDetailAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView head_name, amount;
    /**
     * Kept by reference from the constructor; getCount and getView both read it, so it must not be
     * null.
     */
    ArrayList<EarningDetailPOJO> array_earning_array;
    /*Declare WebService*/
    PostCallWSTask postcalltask;
    Map<String, String> params;
    EditText new_department_name, new_department_alias;
    SharedPreferences sharedpreferences;
    TextView error;


    ///Constructor
    public EarningDetailAdapter(Context context, ArrayList<EarningDetailPOJO> array_earning_array) {
        this.context = context;
        this.array_earning_array = array_earning_array;
    }

    @Override
    public int getCount() {
        return array_earning_array.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so anything reading items through the adapter gets no
        // entry back and has to use the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_earning_fund, parent, false);


        /*initialize Shared Preference*/
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        ////// Initialize  FrountType
        Typeface fontface_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface fontface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        head_name = (TextView) view.findViewById(R.id.head_name);
        amount = (TextView) view.findViewById(R.id.amount);

        head_name.setTypeface(fontface_regular);
        amount.setTypeface(fontface_regular);

        // The amount shown is the entry's fixed amount string as it stands; nothing is computed or
        // formatted here.
        head_name.setText(array_earning_array.get(position).getSalaryHeadName());
        amount.setText(array_earning_array.get(position).getFixedAmount());

        return view;
    }
}
