/*
 * Supplies an adapter-backed list with one row per deduction entry, each showing that entry's
 * title and amount in the regular Raleway face. getView inflates a new row from the earning-data
 * row layout on every call and reads the entry at the given position; getCount follows the list
 * size. getItem and getItemId both return the position itself rather than the entry.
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

import com.brireto.educationerp.POJO.HR.PayrollManagement.DeductionDataPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class DeductionDataAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Reassigned on each getView call, so these always refer to the views of the most recently
     * built row.
     */
    TextView title, amount;
    ArrayList<DeductionDataPOJO> array_pojo_deduction;

    /*Declare WebService*/
    PostCallWSTask postcalltask;
    Map<String, String> params;
    EditText new_department_name, new_department_alias;
    SharedPreferences sharedpreferences;
    TextView error;


    ///Constructor
    public DeductionDataAdapter(Context context, ArrayList<DeductionDataPOJO> array_pojo_deduction) {
        this.context = context;
        this.array_pojo_deduction = array_pojo_deduction;
    }

    @Override
    public int getCount() {
        return array_pojo_deduction.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers get an Integer index back, not a DeductionDataPOJO, and must look the entry up
        // in the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup parent) {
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

        // Text comes from the deduction-specific getters; a position outside the list throws
        // IndexOutOfBoundsException from get.
        title.setText(array_pojo_deduction.get(pos).getTitle_deduction());
        amount.setText(array_pojo_deduction.get(pos).getAmount_deduction());

        title.setTypeface(fontface_regular);
        amount.setTypeface(fontface_regular);

        return view;
    }
}
