/*
 * Backs a notice list from a caller-owned list of GeneralNoticePOJO. getCount sizes the list from
 * it. getView builds each row from scratch: it inflates list_general_notice, loads two Raleway
 * faces from assets and fills the three text views from the notice at that position. getItem and
 * getItemId both return the position itself, so a caller that needs the notice must index the list
 * it passed in.
 */
package com.brireto.educationerp.adapter.Dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Dashboard.GeneralNoticePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Notice board rows of the dashboard's notice tabs (general, employee, student and parent): title,
 * display date and description of each notice.
 */
public class GeneralNoticeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<GeneralNoticePOJO> array_general_notice;
    /**
     * These row views are reassigned on every getView call, so they only ever point at the row
     * built most recently.
     */
    TextView notice_title, notice_date, notice_description;

    public GeneralNoticeAdapter(Context context, ArrayList<GeneralNoticePOJO> array_general_notice) {
        this.context = context;
        this.array_general_notice = array_general_notice;
    }

    @Override
    public int getCount() {
        return array_general_notice.size();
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
        // A fresh row is inflated on each call and convertView is ignored, so no text or face from
        // an earlier row carries over.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_general_notice, parent, false);
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        notice_title = (TextView) itemView.findViewById(R.id.notice_title);
        notice_date = (TextView) itemView.findViewById(R.id.notice_date);
        notice_description = (TextView) itemView.findViewById(R.id.notice_description);
        notice_title.setTypeface(font_semibold);
        notice_date.setTypeface(font_regular);
        notice_description.setTypeface(font_regular);

        notice_title.setText(array_general_notice.get(position).getTitle());
        notice_date.setText(array_general_notice.get(position).getNoticeDate());
        notice_description.setText(array_general_notice.get(position).getDescription());
        return itemView;
    }
}
