/*
 * getView inflates list_notification fresh for each position and writes that notification's
 * message in Raleway regular, and getCount follows the list's size. getItem and getItemId return
 * the position, so a tap handler has to look the notification up in the same list it gave this
 * adapter.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.NotificationPojo;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * One row per notification, showing its message. The tap on a row is handled by the list's
 * owner, which routes by the notification's application path.
 */
public class NotificationAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<NotificationPojo> array_notification;
    /**
     * Each getView overwrites this field, so it refers to the last row built, not to any
     * particular position.
     */
    TextView notification_message;

    public NotificationAdapter(Context context, ArrayList<NotificationPojo> array_notification) {
        this.context = context;
        this.array_notification = array_notification;
    }

    @Override
    public int getCount() {
        return array_notification.size();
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
        // A new row is inflated per call and convertView is ignored, so every row starts from the
        // layout's defaults.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_notification, parent, false);
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        notification_message = (TextView) v.findViewById(R.id.notification_message);
        notification_message.setTypeface(font_regular);
        // A null message shows as empty text, since TextView treats null as "".
        notification_message.setText(array_notification.get(position).getNOTIFICATIONMESSAGE());
        return v;
    }
}
