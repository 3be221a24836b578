/*
 * Shows the holiday-management menu entries as rows of the shared list_timetable_items layout in a
 * RecyclerView. The inner ViewHolder finds the title and icon views once per row and gives the
 * icon the fontawesome-webfont asset. onBindViewHolder writes each entry's title and icon text and
 * replaces the icon with the HR_NATIONAL_HOLIDAY string when the title is exactly "National
 * Holiday". The adapter reads the caller's list by reference for both the row count and the bound
 * data.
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

import com.brireto.educationerp.POJO.HR.ManageHolidayPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ManageHolidayAdapter extends RecyclerView.Adapter<ManageHolidayAdapter.ViewHolder> {

    private ArrayList<ManageHolidayPOJO> sliderpojo_arrayList;
    private Context context;




    public ManageHolidayAdapter(Context context, ArrayList<ManageHolidayPOJO> sliderpojo_arrayList) {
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
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The entry's own icon text stays for every title except the single label checked below.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        // Both typefaces are loaded from assets on each bind, not once per adapter.
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_normal= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setTypeface(font_semibold);

        // The comparison is exact and case-sensitive, and a null title throws NullPointerException
        // here.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("National Holiday")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_NATIONAL_HOLIDAY));
        }



    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list, so an empty list shows nothing.
        return sliderpojo_arrayList.size();
    }


    /**
     * Inner rather than static so that the constructor can use the adapter's context to load
     * fonts.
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
            // The layout's menu_icon must be a FontAwesomeTextview or this cast fails when the
            // holder is created.
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            icon_nav.setTypeface(font);
            icon_nav.setTypeface(font);

        }
    }
}
