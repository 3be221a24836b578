/*
 * Lists fee setup screens in a RecyclerView, one row per FeesPOJO. The ViewHolder constructor runs
 * once per inflated list_academic_items row, locating the title and icon views and giving the icon
 * the FontAwesome font. onBindViewHolder runs for each shown position and sets Raleway SemiBold
 * and the item's title and icon. It then swaps in a string-resource icon for five known titles.
 */
package com.brireto.educationerp.adapter.Administration;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.FeesPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class FeesAdapter extends RecyclerView.Adapter<FeesAdapter.ViewHolder> {
    private Context context;
    private ArrayList<FeesPOJO> sliderpojo_arrayList;


    public FeesAdapter(Context context, ArrayList<FeesPOJO> sliderpojo_arrayList) {
        this.context=context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
    }

    @Override
    public FeesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and leaves attaching the row to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeesAdapter.ViewHolder holder, int position) {
        // Fonts are loaded from assets on each bind, so scrolling repeats the asset load for every
        // row shown.
        final Typeface txtMenuTitle= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface txtTitle= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // Set before the title checks so that a recycled holder is first reset to this item's icon
        // and only then possibly overridden.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        holder.menu_title.setTypeface(txtMenuTitle);
        // Matches are exact and case-sensitive: for "Assign Fees" the icon becomes ASSIGN_FEES,
        // and a title outside the five keeps getItemicon's text. A null title throws
        // NullPointerException.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Bank Master")){
            holder.icon_nav.setText(context.getResources().getString(R.string.FEES_BANK_MASTER));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Fees Head")){
            holder.icon_nav.setText(context.getResources().getString(R.string.FEES_HEAD));

        } else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Fees Category")){
            holder.icon_nav.setText(context.getResources().getString(R.string.FEES_CATEGORY));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Assign Fees")){
            holder.icon_nav.setText(context.getResources().getString(R.string.ASSIGN_FEES));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Student Fees")){
            holder.icon_nav.setText(context.getResources().getString(R.string.STUDENT_FEES));

        }





    }

    @Override
    public int getItemCount()
    {
        // Returns the size of the caller's list, which is held by reference, so changes to it need
        // a notify call to show.
        return sliderpojo_arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView menu_title;
        FontAwesomeTextview icon_nav;

        LinearLayout li;


        /**
         * Finds views once per row. The casts fail with ClassCastException if the layout's views
         * are of other types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            final Typeface txt_sub_title= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title  =       (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav    = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li          =           (LinearLayout)  itemView.findViewById(R.id.linear);



            icon_nav.setTypeface(iconFont);
            icon_nav.setTypeface(iconFont);

        }
    }
}
