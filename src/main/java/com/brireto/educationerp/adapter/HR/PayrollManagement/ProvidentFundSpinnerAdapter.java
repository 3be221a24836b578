/*
 * Supplies the rows of a spinner that lists provident funds. The list passed in is held by
 * reference, and its size sets the row count. Each row is a newly inflated layout whose single
 * text view shows the fund name in the regular Raleway face.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.ProvidentFundSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ProvidentFundSpinnerAdapter extends BaseAdapter{

    Context context;
    ArrayList<ProvidentFundSpinnerPOJO> array_spinner_data;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public ProvidentFundSpinnerAdapter(Context context, ArrayList<ProvidentFundSpinnerPOJO> array_spinner_data) {
        this.context = context;
        this.array_spinner_data = array_spinner_data;
    }

    @Override
    public int getCount() {
        return array_spinner_data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the fund record at that position, so selection
        // handlers must index the list with it.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call inflates a new row; attachToRoot is false because
        // the spinner adds the row itself and parent only supplies layout parameters.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_createsectionbatch, parent,false);

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setText(array_spinner_data.get(position).getFundName());
        spinner_item_academic.setTypeface(font_regular);

        return itemView;
    }
}
