/*
 * Adapter that shows one text row per LoadBalanceSubjectPOJO, holding the subject name from the
 * list given at construction. Its row count is the list size.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.LoadBalanceSubjectPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class LoadBalanceSubjectAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    ArrayList<LoadBalanceSubjectPOJO> array_subject_balance;


    /**
     * Stores the caller's list reference, so the adapter reads whatever that list holds at each
     * call.
     */
    public LoadBalanceSubjectAdapter(Context context, ArrayList<LoadBalanceSubjectPOJO> array_subject_balance) {
        this.context = context;
        this.array_subject_balance = array_subject_balance;
    }


    @Override
    public int getCount() {
        return array_subject_balance.size();
    }

    @Override
    public Object getItem(int i) {
        // Both getItem and getItemId return the position itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a fresh list_spinner_country row on every call and sets its text to the subject
     * name at that position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        spinner_item_country = (TextView)view.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_subject_balance.get(position).getSubjectName());

        return view;
    }
}
