/*
 * Fills a ListView with leave-type summaries, one row per entry, showing the type name and its
 * total, available and consumed days. getCount reports the list size, and getView builds each row
 * from the entry at the requested position.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.CreateLeaveSummaryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateLeaveSummaryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    /**
     * Caller's list, kept by reference; its size is the row count.
     */
    ArrayList<CreateLeaveSummaryPOJO> array_summary_list;
    AppController appController;
    /**
     * Shared fields reassigned on every getView call; they point only at the row built most
     * recently.
     */
    TextView txt_leave_type, txt_total, txt_available, txt_consumed;

    public CreateLeaveSummaryAdapter(Context context, ArrayList<CreateLeaveSummaryPOJO> array_summary_list) {
        this.context = context;
        this.array_summary_list = array_summary_list;
    }

    @Override
    public int getCount() {
        return array_summary_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the summary entry, so callers wanting data must
        // index array_summary_list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        // The inflater is fetched and a new row inflated on every call; convertView is not reused,
        // so each row is built from scratch.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.list_create_leave, parent, false);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The semibold face is used for the leave type name and the regular face for the three day
        // counts; a missing asset makes createFromAsset throw.
        Typeface tf3 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf5 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) context.getApplicationContext();

        txt_leave_type = (TextView) view.findViewById(R.id.txt_leave_type);
        txt_total = (TextView) view.findViewById(R.id.txt_total);
        txt_available = (TextView) view.findViewById(R.id.txt_available);
        txt_consumed = (TextView) view.findViewById(R.id.txt_consumed);

        txt_leave_type.setTypeface(tf3);
        txt_total.setTypeface(tf5);
        txt_available.setTypeface(tf5);
        txt_consumed.setTypeface(tf5);

        // Entry i is read once per field; i comes from the ListView and stays below getCount.
        txt_leave_type.setText(array_summary_list.get(i).getLeaveTypeName());
        txt_total.setText(array_summary_list.get(i).getTotalDays());
        txt_available.setText(array_summary_list.get(i).getAvailableDays());
        txt_consumed.setText(array_summary_list.get(i).getConsumedDays());

        return view;
    }
}
