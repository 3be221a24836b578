/*
 * Drives the drawer submenu as a BaseAdapter. getCount reads the size of the passed list. getView
 * inflates list_submenu_item anew for each position, sets the item's icon text in the glyph font,
 * then sets the title in Raleway semibold. Three known titles then overwrite that icon text with
 * string resources, so the icon must be written before the title checks run. getItem and getItemId
 * return the position.
 */
package com.brireto.educationerp.adapter.Document;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.DocumentSubmenuList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

/**
 * Backs the drawer's Document submenu rows; each row shows a glyph icon and a title taken from the
 * item at its position.
 */
public class DocumentSubMenuAdapter extends BaseAdapter {

    Context context;
    ArrayList<DocumentSubmenuList> sliderpojo_arrayList;

    /**
     * Each getView reassigns these views, so they refer only to the last row built, never to a
     * given position.
     */
    FontAwesomeTextview icon_sub_menu;
    TextView txt_sub_title;

    LayoutInflater inflater;

    public DocumentSubMenuAdapter(Context context, ArrayList<DocumentSubmenuList> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.list_submenu_item, parent, false);

        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        icon_sub_menu = (FontAwesomeTextview) itemView.findViewById(R.id.sub_menu_icon);
        txt_sub_title = (TextView) itemView.findViewById(R.id.sub_menu_title);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // The item's own icon text is written first so that titles outside the three matched below
        // still show an icon.
        icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
        icon_sub_menu.setTypeface(customFont);
        txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());

        txt_sub_title.setTypeface(font);
        // Known menu titles get a fixed icon glyph
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Certificate/Letters")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.DOCUMENT_CERTIFICATE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Documents")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.DOCUMENT_MANAGE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("File Sharing")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.DOCUMENT_FILE));
        }

        return itemView;
    }
}
