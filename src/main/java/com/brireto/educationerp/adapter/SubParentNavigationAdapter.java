/*
 * Builds each sub-menu row by inflating list_submenu_item afresh. It writes the SubMenuListPOJO's
 * icon text into a FontAwesome view and its title into a Raleway SemiBold view. No title gets a
 * replacement glyph, so each row shows exactly what its item holds. SubChildNavigationAdapter
 * reuses this class unchanged.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.SubMenuListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

/**
 * Drawer rows of the sub-menu shown under a main menu entry: the entry's FontAwesome icon and its
 * title. Position 0 of the drawer list is its header, so row i here is list position i + 1.
 */
public class SubParentNavigationAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SubMenuListPOJO> sliderpojo_arrayList;
    /**
     * The icon and title fields point at the views of the latest row built; each getView call
     * replaces them.
     */
    FontAwesomeTextview icon_sub_menu;
    TextView txt_sub_title;

    public SubParentNavigationAdapter(Context context, ArrayList<SubMenuListPOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public int getCount() {
        // The count follows the caller's list, so an empty list shows no sub-menu rows.
        return sliderpojo_arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call without reading convertView, so no earlier row's
        // text or typeface carries over.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_submenu_item, parent, false);
        Typeface font_semi = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        icon_sub_menu = (FontAwesomeTextview) itemView.findViewById(R.id.sub_menu_icon);
        txt_sub_title = (TextView) itemView.findViewById(R.id.sub_menu_title);
        // The icon text is drawn as glyph characters only because the FontAwesome typeface is set
        // on the view.
        icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
        icon_sub_menu.setTypeface(fontawesome);
        txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        txt_sub_title.setTypeface(font_semi);
        return itemView;
    }
}
