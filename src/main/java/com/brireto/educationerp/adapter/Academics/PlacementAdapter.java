/*
 * Adapts a list of PlacementPOJO items into placement menu rows for a RecyclerView. Rows reuse the
 * list_timetable_items layout, and the inner ViewHolder binds its title and icon views and applies
 * the Font Awesome typeface. Each bind sets the title in Raleway SemiBold and the icon text, which
 * is swapped for a string resource when the title is "Recruiter" or "Jobs".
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

import com.brireto.educationerp.POJO.Academics.PlacementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class PlacementAdapter  extends RecyclerView.Adapter<PlacementAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; its size sets the row count.
     */
    private ArrayList<PlacementPOJO> sliderpojo_arrayList;

    public PlacementAdapter(Context context, ArrayList<PlacementPOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public PlacementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout as the timetable menu, so it must hold menu_title, menu_icon and
        // linear2.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_timetable_items, parent, false);
        return new PlacementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlacementAdapter.ViewHolder holder, int position) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.menu_title.setTypeface(typeface);
        // The item's icon is the default for every title other than the two below, and rewriting
        // it on each bind clears whatever a recycled holder showed.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        // The match is case-sensitive, so "jobs" keeps the item's icon while "Jobs" gets
        // academic_placement_job.
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Recruiter")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_placement_recruit));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Jobs")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_placement_job));
        }


    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * It reads the outer adapter's context to load the font, hence a non-static inner class.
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
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            icon_nav.setTypeface(custom_font);
            icon_nav.setTypeface(custom_font);
        }
    }

}
