/*
 * Backs a list widget with one row per earning entry, using the same row layout as the deduction
 * list and filling its title and amount views. Each getView call inflates a fresh row, applies the
 * regular Raleway face to both text views and then copies the entry's title and amount into them.
 * The row count is the list size, and both getItem and getItemId answer with the position.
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

import com.brireto.educationerp.POJO.HR.PayrollManagement.EarningDataPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class EarningDataAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Shared fields rewritten by every getView call; they hold only the last built row's views.
     */
    TextView title, amount;
    ArrayList<EarningDataPOJO> array_pojo_earning;

    /*Declare WebService*/
    PostCallWSTask postcalltask;
    Map<String, String> params;
    EditText new_department_name, new_department_alias;
    SharedPreferences sharedpreferences;
    TextView error;


    ///Constructor
    public EarningDataAdapter(Context context, ArrayList<EarningDataPOJO> array_pojo_earning) {
        this.context = context;
        // The list is stored by reference, so the count and rows follow whatever the caller has in
        // it when the widget next asks.
        this.array_pojo_earning = array_pojo_earning;
    }

    @Override
    public int getCount() {
        return array_pojo_earning.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_earning_data, parent, false);


        /*initialize Shared Preference*/
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        ////// Initialize  FrountType
        Typeface fontface_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface fontface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        title = (TextView) view.findViewById(R.id.title);
        amount = (TextView) view.findViewById(R.id.amount);

        title.setTypeface(fontface_regular);
        amount.setTypeface(fontface_regular);


        // The entry at position supplies both strings; with an empty list getCount is 0 and no row
        // is requested.
        title.setText(array_pojo_earning.get(position).getTitle());
        amount.setText(array_pojo_earning.get(position).getAmount());

        return view;
    }
}
