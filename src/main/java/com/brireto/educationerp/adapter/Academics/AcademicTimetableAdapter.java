/*
 * Feeds a RecyclerView with timetable menu rows, one for each TimeTablePOJO in the list handed to
 * the constructor. onCreateViewHolder inflates list_timetable_items, and the inner ViewHolder
 * looks up the title and icon views and gives the icon view the fontawesome-webfont typeface.
 * onBindViewHolder then writes the item's title in Raleway SemiBold and picks the icon text. That
 * text is the item's own icon, replaced by a string resource when the title matches one of seven
 * fixed titles.
 */
package com.brireto.educationerp.adapter.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class AcademicTimetableAdapter  extends RecyclerView.Adapter<AcademicTimetableAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. The caller's later edits show up once the adapter is
     * notified, and both getItemCount and onBindViewHolder index straight into it.
     */
    private ArrayList<TimeTablePOJO> sliderpojo_arrayList;

    public AcademicTimetableAdapter(Context context, ArrayList<TimeTablePOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public AcademicTimetableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params come from the RecyclerView, and
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_timetable_items, parent, false);
        return new AcademicTimetableAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AcademicTimetableAdapter.ViewHolder holder, int position) {
        // Both Raleway faces are loaded from the app's assets on every bind, and each path must
        // exist there or createFromAsset fails.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.menu_title.setTypeface(typeface);
        // The item's own icon is set first so any title not matched below keeps it, and so a
        // recycled holder never shows the icon of the row it displayed before.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());

        // Titles are compared exactly and case-sensitively, and getItemtitle must not return null
        // since equals is called on it. For example, a title of "Week Days" takes the
        // TIMETABLE_WEEK string, while "week days" falls through and keeps the item's icon.
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Room Category")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_ROOM));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Room-Lab Master")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_LAB));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Class Batch")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_CLASSBATCH));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Batch Allocation")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_BATCH_ALLOCATION));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Week Days")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_WEEK));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Class Timing")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_CLASS));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Time Table")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.TIMETABLE_TABLE));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so an empty list shows no rows.
        return sliderpojo_arrayList.size();
    }

    /**
     * This is a non-static inner class so its constructor can read the adapter's context to load
     * the font asset.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            // The layout must hold a menu_icon view of type FontAwesomeTextview, or this cast
            // throws ClassCastException. A missing id gives null, and the setTypeface call below
            // then fails.
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            // The icon view is drawn in the Font Awesome typeface, so the text set in
            // onBindViewHolder is rendered as glyphs of that font.
            icon_nav.setTypeface(custom_font);
            icon_nav.setTypeface(custom_font);
        }
    }

}
