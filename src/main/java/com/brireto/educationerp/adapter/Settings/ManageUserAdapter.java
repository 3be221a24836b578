/*
 * Binds a list of ManageUserPOJO items into RecyclerView rows that each show a title and an icon
 * glyph. onCreateViewHolder inflates the shared list_academic_items row, and the ViewHolder finds
 * its views and applies the icon font to the glyph. onBindViewHolder writes the POJO's title and
 * icon, overrides the icon from a string resource for one known title, and draws titles in
 * semibold.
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

import com.brireto.educationerp.POJO.Settings.ManageUserPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ManageUserAdapter extends RecyclerView.Adapter<ManageUserAdapter.ViewHolder> {
    private ArrayList<ManageUserPOJO> sliderpojo_arrayList  ;
    private Context context;

    public ManageUserAdapter(Context c, ArrayList<ManageUserPOJO> sliderpojoArrayList)
    {
        this.context=c;
        this.sliderpojo_arrayList =sliderpojoArrayList;

    }

    @Override
    public ManageUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);

        return new ManageUserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManageUserAdapter.ViewHolder holder, final int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // This POJO icon is the default; the check below may replace it.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        Typeface bold= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
       // Only "Role & Assignment", with its ampersand, spaces and case exactly as written, gets
       // the ROLE resource. Any other title keeps the POJO icon, and a null title throws.
       if(sliderpojo_arrayList.get(position).getItemtitle().equals("Role & Assignment")){
           holder.icon_nav.setText(context.getResources().getString(R.string.ROLE));
       }



        // Titles in this list use the face loaded as semibold.
        holder.menu_title.setTypeface(bold);


    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * A non-static inner class that reads the adapter's context to load the icon font once for
     * each created row.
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
