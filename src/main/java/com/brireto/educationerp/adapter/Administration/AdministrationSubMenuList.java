/*
 * Builds rows for an adapter-backed list of administration submenu entries, one per
 * AdministrationSubmenuList item. getView inflates list_submenu_item, sets the entry's icon in the
 * FontAwesome font and its title in Raleway SemiBold. For the titles "Fees", "Accounts",
 * "Transport" and "Hostel Management" it replaces the icon text with a string resource. getCount
 * reads the list passed to the constructor, while getItem and getItemId both return the position.
 */
package com.brireto.educationerp.adapter.Administration;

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

import com.brireto.educationerp.POJO.Administration.AdministrationSubmenuList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class AdministrationSubMenuList extends BaseAdapter {

    String[] nav_employee_titles;
    int[] nav_employee_icons;
    Context context;
    LayoutInflater inflater;
    ArrayList<AdministrationSubmenuList> sliderpojo_arrayList;
    /**
     * These are reassigned on each getView call, so they point at the views of the row built last,
     * not at any particular row.
     */
    FontAwesomeTextview icon_sub_menu;
    TextView txt_sub_title;
    ImageView img_sub_menu;

    AppController appcontroler;

    SharedPreferences sharedpreferences;


    public AdministrationSubMenuList(Context context,ArrayList<AdministrationSubmenuList> sliderpojo_arrayList) {
        this.context=context;
        this.sliderpojo_arrayList= sliderpojo_arrayList;
    }

    @Override
    public int getCount() {
        return sliderpojo_arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the list element, so callers that want the item must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row and does not read convertView, so no view state carries
        // over between positions.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_submenu_item, parent, false);

        final Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface txt_sub_titlebold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        LinearLayout lay                =   (LinearLayout) rowView.findViewById(R.id.linear1);
        icon_sub_menu   =   (FontAwesomeTextview) rowView.findViewById(R.id.sub_menu_icon);
        txt_sub_title   =   (TextView) rowView       .findViewById(R.id.sub_menu_title);

                // The item's icon is written first so the title checks below can override it.
                icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
                icon_sub_menu.setTypeface(iconFont);
                txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
                txt_sub_title.setTypeface(txt_sub_titlebold);
                txt_sub_title.setTypeface(myfont);

        // Comparison is exact and case-sensitive: "Hostel Management" yields HOSTEl, while
        // "Hostel" keeps the item's own icon. A null title throws NullPointerException.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Fees")){
            icon_sub_menu.setText(context.getResources().getString(R.string.FEES));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Accounts")){
            icon_sub_menu.setText(context.getResources().getString(R.string.ACCOUNTS));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Transport")){
            icon_sub_menu.setText(context.getResources().getString(R.string.TRANSPORT));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Hostel Management")){
            icon_sub_menu.setText(context.getResources().getString(R.string.HOSTEl));
        }

        return rowView;
    }
}
