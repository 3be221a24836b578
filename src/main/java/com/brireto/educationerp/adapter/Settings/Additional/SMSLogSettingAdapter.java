/*
 * Lists SMS log entries. For each SMSLogSettingPOJO, getView fills a list_sms_log row with the
 * mobile number, message content and message date as stored strings, all in regular Raleway.
 * getCount and the rows come straight from the list given to the constructor, so row order is list
 * order.
 */
package com.brireto.educationerp.adapter.Settings.Additional;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Additional.SMSLogSettingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class SMSLogSettingAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView mobile_no, message_content, message_date;
    SharedPreferences sharedpreferences;
    ArrayList<SMSLogSettingPOJO> array_sms_log;
    Map<String, String> params;
    DatePickerDialog picker;
    AppController appController;

    public SMSLogSettingAdapter(Context context, ArrayList<SMSLogSettingPOJO> array_sms_log) {
        this.context = context;
        this.array_sms_log = array_sms_log;
    }

    @Override
    public int getCount() {
        return array_sms_log.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the index, not the log entry; callers index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so layout parameters declared on the row's root element are
        // not resolved against the ListView parent.
        View view = inflater.inflate(R.layout.list_sms_log, null);
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        mobile_no = (TextView) view.findViewById(R.id.mobile_no);
        message_content = (TextView) view.findViewById(R.id.message_content);
        message_date = (TextView) view.findViewById(R.id.message_date);

        mobile_no.setText(array_sms_log.get(position).getMobileNo());
        message_content.setText(array_sms_log.get(position).getMessageContent());
        // The date text is shown exactly as the POJO holds it, with no parsing or reformatting
        // here, so its format is whatever the source supplied.
        message_date.setText(array_sms_log.get(position).getMessageDate());

        mobile_no.setTypeface(regular);
        message_content.setTypeface(regular);
        message_date.setTypeface(regular);

        return view;
    }
}
