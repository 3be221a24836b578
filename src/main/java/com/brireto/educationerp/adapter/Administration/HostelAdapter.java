/*
 * Shows hostel management screens as RecyclerView rows built from HostelPOJO items. Each row comes
 * from list_academic_items. The ViewHolder constructor binds the row's title and icon views and
 * sets the icon view's FontAwesome font once. onBindViewHolder fills the title in Raleway SemiBold
 * and the icon text for the bound position. Seven titles, from "Hostel Type" to "Registered
 * Students", take their icon from a string resource instead of the item's own.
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

import com.brireto.educationerp.POJO.Administration.HostelPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class HostelAdapter extends RecyclerView.Adapter<HostelAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HostelPOJO> sliderpojo_arrayList;


    public HostelAdapter(Context context, ArrayList<HostelPOJO> sliderpojo_arrayList) {
        this.context=context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
    }

    @Override
    public HostelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; the RecyclerView adds it when it lays out.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HostelAdapter.ViewHolder holder, int position) {
        final Typeface txt_sub_title= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface txt_sub_title_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The title typeface is set on each bind, since the holder constructor sets only the icon
        // view's font.
        holder.menu_title.setTypeface(txt_sub_title);
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // Written before the checks below so each bind starts from this item's icon. Without it, a
        // recycled holder could keep a previous row's override.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());

        // Checks run top to bottom and stop at the first exact, case-sensitive match: "Room
        // Details" gives ROOM_DETAl, while "Room details" keeps the item's icon. A null title
        // throws NullPointerException.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Hostel Type")){
            holder.icon_nav.setText(context.getResources().getString(R.string.HOSTEL_TYPE));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Hostel Detail")){
            holder.icon_nav.setText(context.getResources().getString(R.string.HOSTEL_DETAIL));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Hostel Blocks")){
            holder.icon_nav.setText(context.getResources().getString(R.string.HOSTEL_BLOCK));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Room Details")){
            holder.icon_nav.setText(context.getResources().getString(R.string.ROOM_DETAl));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Fees Structure")){
            holder.icon_nav.setText(context.getResources().getString(R.string.FEES_STRUCTURE));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Student Registration")){
            holder.icon_nav.setText(context.getResources().getString(R.string.STUDENT_REGISTRATION));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Registered Students")){
            holder.icon_nav.setText(context.getResources().getString(R.string.REGISTERED_STD));
        }






    }

    @Override
    public int getItemCount()
    {
        // Counts the list passed in. The adapter keeps the same list object, so the caller's later
        // edits change this count.
        return sliderpojo_arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView menu_title;
        FontAwesomeTextview icon_nav;

        LinearLayout li;


        /**
         * The inner class reads the adapter's context to load the icon font. The casts require the
         * layout's view types to match.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            final Typeface titleFont= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title  =       (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav    = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li          =           (LinearLayout)  itemView.findViewById(R.id.linear);



            icon_nav.setTypeface(iconFont);
            icon_nav.setTypeface(iconFont);

        }
    }
}
