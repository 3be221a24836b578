/*
 * Supplies RecyclerView rows for transport screens, one per TransportPOJO. onCreateViewHolder
 * inflates list_academic_items, and the ViewHolder constructor locates the title and icon views
 * and applies the FontAwesome font to the icon. onBindViewHolder then sets the title font and text
 * and the icon text for each shown position. "Vehicle Details", "Driver Details", "Manage Route",
 * "Student Bus Allocation" and "Fees Collect" get their icons from string resources.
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

import com.brireto.educationerp.POJO.Administration.TransportPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class TransportAdapter extends RecyclerView.Adapter<TransportAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TransportPOJO> sliderpojo_arrayList;


    public TransportAdapter(Context context, ArrayList<TransportPOJO> sliderpojo_arrayList) {
        this.context=context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
    }

    @Override
    public TransportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransportAdapter.ViewHolder holder, int position) {
        // Fonts come from assets on each bind; the adapter does not cache them.
        final Typeface txt_sub_title= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface txt_sub_title_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setTypeface(txt_sub_title);
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The item's icon goes in first, so rows with other titles show it and the checks below
        // only overwrite it.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());

        // Matching is exact and case-sensitive: "Manage Route" sets MANAGE_ROUTE, while "Manage
        // route" leaves the item's icon. A null title throws NullPointerException.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Vehicle Details")){
            holder.icon_nav.setText(context.getResources().getString(R.string.TRANSPORT_VEHICLE_DETAILS));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Driver Details")){
            holder.icon_nav.setText(context.getResources().getString(R.string.TRANSPORT_DRIVER_DETAIL));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Route")){
            holder.icon_nav.setText(context.getResources().getString(R.string.MANAGE_ROUTE));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Student Bus Allocation")){
            holder.icon_nav.setText(context.getResources().getString(R.string.STUDENT_BUS));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Fees Collect")){
            holder.icon_nav.setText(context.getResources().getString(R.string.FEES_COLLECT));

        }




    }

    @Override
    public int getItemCount()
    {
        // Reads the constructor's list on each call, so the count follows the caller's edits once
        // they are notified.
        return sliderpojo_arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView menu_title;
        FontAwesomeTextview icon_nav;

        LinearLayout li;


        /**
         * Runs once per inflated row. The icon view gets its font here, while the title view gets
         * its font in onBindViewHolder.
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
