/*
 * Binds a list of ManageAccountPOJO items into RecyclerView rows that each show a title and an
 * icon glyph. onCreateViewHolder inflates the shared list_academic_items row, and the ViewHolder
 * finds the views and gives the glyph the icon font. onBindViewHolder fills the title and icon
 * from the POJO, swaps the icon for a string resource when the title is one of three known account
 * kinds, and draws the title in semibold.
 */
package com.brireto.educationerp.adapter.Settings;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.ManageAccountPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ManageAccountAdapter extends RecyclerView.Adapter<ManageAccountAdapter.ViewHolder> {
    private ArrayList<ManageAccountPOJO> sliderpojo_arrayList  ;
    private Context context;

    public ManageAccountAdapter(Context c, ArrayList<ManageAccountPOJO> sliderpojoArrayList)
    {
        this.context=c;
        this.sliderpojo_arrayList =sliderpojoArrayList;

    }

    @Override
    public ManageAccountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);

        return new ManageAccountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManageAccountAdapter.ViewHolder holder, final int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The POJO's icon stays only when none of the titles checked below match.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        Typeface bold= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        // Student, Employee and Parent each map to the resource of the same name. Matching is
        // exact, so "student" or a title with a trailing space keeps the POJO icon, and a null
        // title throws here.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Student")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.Student));
        }
        else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Employee")){
            holder.icon_nav.setText(context.getResources().getString(R.string.Employee));
        }
        else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Parent")){
            holder.icon_nav.setText(context.getResources().getString(R.string.Parent));
        }



        // Titles in this list use the face loaded as semibold.
        holder.menu_title.setTypeface(bold);


    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * A non-static inner class that reads the adapter's context field to load the icon font for
     * its glyph view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        LinearLayout li;
        FontAwesomeTextview icon_nav;
        public ViewHolder(View itemView) {
            super(itemView);
            Typeface bold= Typeface.createFromAsset(context.getAssets(),
                    "fonts/Raleway-SemiBold.ttf");
            Typeface icons= Typeface.createFromAsset(context.getAssets(),
                    "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView)itemView.findViewById(R.id.menu_title);
            icon_nav=(FontAwesomeTextview)itemView.findViewById(R.id.menu_icon);
            li=(LinearLayout)itemView.findViewById(R.id.linear);
            icon_nav.setTypeface(icons);

            icon_nav.setTypeface(icons);



        }


    }

}
