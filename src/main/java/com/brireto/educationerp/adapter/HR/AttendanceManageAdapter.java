/*
 * Feeds a RecyclerView with menu entries for the attendance area, each a title and an icon glyph
 * in a list_timetable_items row. The ViewHolder looks up the title, icon and container views once
 * per row and sets the icon font. onBindViewHolder writes the record's title and icon text into
 * them. It swaps the icon for a fixed string resource when the title is exactly Manage Attendance.
 */
package com.brireto.educationerp.adapter.HR;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.AttendanceManagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class AttendanceManageAdapter extends RecyclerView.Adapter<AttendanceManageAdapter.ViewHolder> {
    private ArrayList<AttendanceManagePOJO> sliderpojo_arrayList;
    private Context context;

    public AttendanceManageAdapter(Context context, ArrayList<AttendanceManagePOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public AttendanceManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, so the RecyclerView itself
        // adds the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_timetable_items, parent, false);
        return new AttendanceManageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AttendanceManageAdapter.ViewHolder viewHolder, int position) {
        viewHolder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The record's own icon text is set first, so a title with no match below keeps it.
        viewHolder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface activity_font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        viewHolder.menu_title.setTypeface(font);
        // The match is exact and case-sensitive, so a title differing only in case or spacing
        // keeps its record's icon.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Attendance")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_MANAGE_ATT));
        }
    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }


    /**
     * The ViewHolder is an inner class because it reads the adapter's context to load fonts, so it
     * can only be created through an adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;
        public ViewHolder(View view) {
            super(view);
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface font_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) view.findViewById(R.id.menu_title);
            icon_nav=(FontAwesomeTextview)view.findViewById(R.id.menu_icon);
            li=(LinearLayout) view.findViewById(R.id.linear2);
            // The icon view needs the FontAwesome face so the glyph codes in its text draw as
            // icons.
            icon_nav.setTypeface(font_icons);
            icon_nav.setTypeface(font_icons);
        }
    }
}
