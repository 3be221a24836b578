/*
 * Binds a list of ManageStorePOJO items into RecyclerView rows that each show a title and an icon
 * glyph. onCreateViewHolder inflates the shared list_academic_items row, and the ViewHolder finds
 * its views and applies the icon font to the glyph. onBindViewHolder sets the POJO's title and
 * icon, and replaces the icon with a string resource for one known title. Titles are drawn in the
 * regular face.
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

import com.brireto.educationerp.POJO.Settings.ManageStorePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ManageStoreAdapter extends RecyclerView.Adapter<ManageStoreAdapter.ViewHolder> {
    private ArrayList<ManageStorePOJO> sliderpojo_arrayList  ;
    private Context context;

    public ManageStoreAdapter(Context c, ArrayList<ManageStorePOJO> sliderpojoArrayList)
    {
        this.context=c;
        this.sliderpojo_arrayList =sliderpojoArrayList;

    }

    @Override
    public ManageStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);

        return new ManageStoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManageStoreAdapter.ViewHolder holder, final int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The POJO's icon text is shown for every row except the one matched below.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        Typeface bold= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        // Only the exact, case-sensitive title "Store Management" gets its icon from the
        // MANAGE_STORE resource; a null title throws here.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Store Management")){
            holder.icon_nav.setText(context.getResources().getString(R.string.MANAGE_STORE));
        }




        // Titles in this list use the regular face, not the semibold one also loaded above.
        holder.menu_title.setTypeface(regular);


    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * Each holder loads the icon font once when it is created, using the outer adapter's context,
     * so rebinding a recycled row does not reload it.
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
