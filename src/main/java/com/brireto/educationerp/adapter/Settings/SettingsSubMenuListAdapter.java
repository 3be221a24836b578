/*
 * Backs a ListView of settings sub-menu entries. getView inflates list_submenu_item and sets the
 * title in SemiBold Raleway and the icon in the FontAwesome font. The icon text first comes from
 * the POJO's getItemicon and is then replaced by a string resource when the title matches one of
 * six known settings names; any other title keeps the POJO's icon. Row count and content come
 * straight from the list passed to the constructor.
 */
package com.brireto.educationerp.adapter.Settings;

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

import com.brireto.educationerp.POJO.Settings.SettingsSubMenuList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class SettingsSubMenuListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SettingsSubMenuList> sliderpojo_arrayList;
    FontAwesomeTextview icon_sub_menu;
    TextView txt_sub_title;

    SharedPreferences sharedpreferences;
    AppController appcontroler;
    String[] nav_employee_titles;
    int[] nav_employee_icons;
    ImageView img_sub_menu;

    /**
     * The list is stored, not copied, so changes made by the caller appear once the list is
     * redrawn.
     */
    public SettingsSubMenuListAdapter(Context context, ArrayList<SettingsSubMenuList> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public int getCount() {
        return sliderpojo_arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index, not the SettingsSubMenuList entry, so click handlers read the entry
        // from the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call builds a new row and loads three fonts; the row gets the parent's layout
        // parameters but is left for the ListView to attach.
        View view=inflater.inflate(R.layout.list_submenu_item,viewGroup,false);
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font=Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        LinearLayout line_bg=(LinearLayout)view.findViewById(R.id.linear1);
        icon_sub_menu=(FontAwesomeTextview)view.findViewById(R.id.sub_menu_icon);
        txt_sub_title=(TextView)view.findViewById(R.id.sub_menu_title);
        txt_sub_title.setTypeface(semi_bold);
        icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
        // The FontAwesome typeface makes the icon string render as a glyph; the matching below
        // only swaps that string and keeps this typeface.
        icon_sub_menu.setTypeface(font);


        txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        txt_sub_title.setTypeface(semi_bold);

        // Exact, case-sensitive comparison: "Manage Account" maps to SETTING_MANAGE_ACCOUNT, while
        // "Manage account" keeps the POJO icon. A null title throws before any branch runs.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Configuration")){
            icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_CONFIGURATION));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Account")){
            icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_MANAGE_ACCOUNT));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Manage User Rights")){
            icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_MANAGE_USER));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Additional")){
            icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_ADDITIONAL));
        } else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Store")){
            icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_MANAGE_STORE));
        } else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Reports Center")){
            icon_sub_menu.setText(context.getResources().getString(R.string.SETTING_REPORT_CENTER));
        }

        return view;
    }
}
