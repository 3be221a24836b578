/*
 * Builds ListView rows for a library sub-menu from LibrarySubMenuList records, showing each
 * record's title in Raleway SemiBold and its icon glyph in Font Awesome. getView inflates a new
 * list_submenu_item row on every call and ignores convertView. The icon text comes from the record
 * first and is then replaced by a string resource when the title matches one of seven fixed
 * labels.
 */
package com.brireto.educationerp.adapter.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.LibrarySubMenuList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class LibrarySubMenuListAdapter extends BaseAdapter
{
        Context context;
        TextView   txt_sub_title;

        LayoutInflater inflater;
        int[] nav_employee_icons;
        String[] nav_employee_titles;
        ImageView img_sub_menu;
        FontAwesomeTextview icon_sub_menu;
        AppController appcontroler;
        SharedPreferences sharedpreferences;
        /**
         * The caller's list is kept by reference, and getCount and getView both index into it
         * directly.
         */
        ArrayList<LibrarySubMenuList> sliderpojo_arrayList;
        public LibrarySubMenuListAdapter(Context context, ArrayList<LibrarySubMenuList> sliderpojo_arrayList) {

        this.context = context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
        }
@Override
public int getCount() {
        return sliderpojo_arrayList.size();
        }

@Override
public Object getItem(int position) {
        // This returns the position itself, boxed as an Integer, rather than the record.
        return position;
        }


@Override
public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater)context
        .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.list_submenu_item, parent, false);
        // All four typefaces are loaded from assets on every call, once for each row built.
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface font2 = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        LinearLayout li=(LinearLayout) itemView.findViewById(R.id.linear1);

        icon_sub_menu = (FontAwesomeTextview) itemView.findViewById(R.id.sub_menu_icon);
        txt_sub_title = (TextView)itemView.findViewById(R.id.sub_menu_title);
        txt_sub_title.setTypeface(semibold);
        // The record's icon is set first, so it stays when the title matches none of the checks
        // below.
        icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
        icon_sub_menu.setTypeface(font);

        txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // font2 is loaded from the same SemiBold asset as semibold, so this second call leaves the
        // title in the same face.
        txt_sub_title.setTypeface(font2);

        // This check is a standalone if, separate from the chain below. Because "Library" equals
        // none of the later titles, the chain changes nothing for it, so at most one replacement
        // ever applies to a row.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Library")) {
                icon_sub_menu.setText(context.getResources().getString(R.string.LIBRARY));
        }
                // The matches are exact and case-sensitive, and a null title throws a
                // NullPointerException at the first comparison.
                if (sliderpojo_arrayList.get(position).getItemtitle().equals("Configuration")) {
                        icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_CONFIGURATION));
                }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Account")) {
                icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_MANAGE_ACCOUNT));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Manage User Rights")) {
                icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_MANAGE_USER));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Additional")) {
                icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_ADDITIONAL));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Store")) {
                icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_MANAGE_STORE));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Reports Center")) {
                icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_REPORT_CENTER));
        }

        // The new row is returned without any click handling; that is left to whatever owns the
        // ListView.
        return itemView;
        }



@Override
public long getItemId(int position) {
        // The item ID equals the position, matching getItem.
        return position;
        }

        }
