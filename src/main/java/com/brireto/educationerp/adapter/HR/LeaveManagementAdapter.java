/*
 * Shows the leave-management menu entries as rows of the list_timetable_items layout in a
 * RecyclerView. onCreateViewHolder inflates a row, and the inner ViewHolder finds the title and
 * icon views and gives the icon the fontawesome-webfont asset. onBindViewHolder writes each
 * entry's title and icon text, then swaps the icon for a string resource when the title matches
 * one of five fixed labels. The adapter keeps a reference to the caller's list, so the row count
 * and the bound data follow whatever that list holds when the RecyclerView asks.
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

import com.brireto.educationerp.POJO.HR.LeaveManagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class LeaveManagementAdapter extends RecyclerView.Adapter<LeaveManagementAdapter.ViewHolder> {

    private ArrayList<LeaveManagePOJO> sliderpojo_arrayList;
    private Context context;




    /**
     * Stores the caller's list reference directly, so later changes to that list show up only
     * after the RecyclerView is notified and rebinds.
     */
    public LeaveManagementAdapter(Context context, ArrayList<LeaveManagePOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_timetable_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The entry's own icon text is the default and stays when no label below matches.
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        // Both typefaces are loaded from assets again on every bind.
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_normal= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setTypeface(font_semibold);

        // Matching is exact and case-sensitive on the title text, so "Leave Type" gets the
        // HR_LEAVE_TYPE string but "leave type" keeps the entry's own icon; a null title throws
        // NullPointerException at this equals call.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leave Type")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_LEAVE_TYPE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leave Duration")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_LEAVE_DURATION));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leave Reporting")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_LEAVE_REPORTING));
        }

        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leave Assign")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_LEAVE_ASSIGN));
        }


        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leave Application")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_LEAVE_APPLICATION));
        }



    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is never called.
        return sliderpojo_arrayList.size();
    }


    /**
     * Declared as an inner class so that its constructor can read the adapter's context to load
     * fonts from assets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        LinearLayout li;

        FontAwesomeTextview icon_nav;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            // The menu_icon view in the layout must be a FontAwesomeTextview, or this cast throws
            // ClassCastException when a row is created.
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            // The icon font is set once per holder, so every icon string bound later is drawn with
            // it.
            icon_nav.setTypeface(font);
            icon_nav.setTypeface(font);

        }
    }
}
