/*
 * RecyclerView adapter for a navigation drawer with one header row at position 0 followed by one
 * row per title. getItemViewType picks the header type for position 0 and the item type elsewhere,
 * and onCreateViewHolder inflates the matching layout. Each ViewHolder stores the views it finds
 * in static fields, so those fields point at the views of the holder created last.
 * onBindViewHolder only reads the holder's id.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireto.educationerp.R;

public class MainNavigationDrawerAdapter extends RecyclerView.Adapter<MainNavigationDrawerAdapter.ViewHolder> {

    private String mNavTitles[];
    private int mIcons[];

    /**
     * TYPE_FOOTER is never returned by getItemViewType, so only header and item holders are
     * created.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * These are static, so all adapter instances and holders share them, and each new holder
     * overwrites them.
     */
    public static ImageView imageView, imageView1;
    public static TextView textView;
    public static TextView headername;
    public static ImageView arrow;
    View v;

    Context context;
    ViewHolder vhItem;

    public MainNavigationDrawerAdapter(String Titles[], int Icons[], Context ctx) { // Constructor with titles and icons parameter

        mNavTitles = Titles;
        mIcons = Icons;
        context = ctx;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Item rows use the drawer item layout; the created holder is also kept in vhItem.
        if (viewType == TYPE_ITEM) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_drawer, parent, false); //Inflating the layout

            vhItem = new ViewHolder(v, viewType, context); //Creating ViewHolder and passing the object of type view

            return vhItem; // Returning the created object

        } else if (viewType == TYPE_HEADER) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_navigation_drawer, parent, false); //Inflating the layout

            return new ViewHolder(v, viewType, context); //returning the object created
        }
        // Reached only for a view type other than header or item, which getItemViewType does not
        // produce.
        return null;


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int holderId = holder.Holderid;

    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, e.g. 5 titles give 6 rows, with positions 1 to 5 as
        // items; the icon array length plays no part in the count.
        return mNavTitles.length + 1; // the number of items in the list will be +1 the titles including the header view.
    }


    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }


    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 1 for item holders and 0 for header holders, matching the view types.
         */
        int Holderid; 
        Context contxt;

        public ViewHolder(View itemView, int ViewType, Context c) {
            super(itemView);

            contxt = c;
            // Makes every row clickable, the header included.
            itemView.setClickable(true);
            if (ViewType == TYPE_ITEM) {
                textView = (TextView) itemView.findViewById(R.id.menu_title);
                imageView = (ImageView) itemView.findViewById(R.id.menu_icon);
                Holderid = 1;
            } else if (ViewType == TYPE_HEADER) {
                headername = (TextView) itemView.findViewById(R.id.menu_userName);
                imageView1 = (ImageView) itemView.findViewById(R.id.menu_profile_iv);
                Holderid = 0;
            }
        }
    }

}
