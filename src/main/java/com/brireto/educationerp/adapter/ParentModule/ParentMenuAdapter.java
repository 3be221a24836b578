/*
 * Feeds a menu list in which each row shows a title and an icon glyph, both read from the
 * ParentMenuPOJO at that position. getView inflates a new row on every call, fills the title, and
 * turns the item's hex entity string into one character for the glyph view. The list passed to the
 * constructor is kept by reference, so its current size drives getCount.
 */
package com.brireto.educationerp.adapter.ParentModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.ParentModule.ParentMenuPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ParentMenuAdapter extends BaseAdapter {
    LayoutInflater inflater;

    private Context context;

    ArrayList<ParentMenuPOJO> menuItems_student;

    public ParentMenuAdapter(Context c, ArrayList<ParentMenuPOJO> navigationItems) {

        this.context = c;
        this.menuItems_student = navigationItems;
    }

    @Override
    public int getCount() {
        return menuItems_student.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the menu item, so callers that need the POJO must index the
        // list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        convertView=inflater.inflate(R.layout.student_list_item,parent,false);
        Typeface semibold=Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface icons=Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        LinearLayout li=(LinearLayout)convertView.findViewById(R.id.linear);
        Typeface bold= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        txt_nav_title=(TextView)convertView.findViewById(R.id.menu_title);
        txt_nav_title.setTypeface(bold);
        icon_nav=(FontAwesomeTextview)convertView.findViewById(R.id.menu_icon);

        txt_nav_title.setText(menuItems_student.get(position).getTitle());
        // This later setTypeface call replaces the one made right after the lookup, so the title
        // ends up in the face loaded as semibold.
        txt_nav_title.setTypeface(semibold);

        // Strips the entity wrapper so only hex digits remain, for example "&#xf015;" becomes
        // "f015", which parses to 61461 and casts to the char U+F015. A null icon, or anything
        // that is not hex after stripping, throws at parse time.
        String hexValue=menuItems_student.get(position).getIcons().replace("&#x","").replace(";","");
        long value= Long.parseLong(hexValue,16);
        // The cast to char keeps only the low 16 bits, so the parsed value comes through unchanged
        // only up to FFFF; for example f015 stays U+F015.
        icon_nav.setText(""+(char)value);

        return convertView;
    }

    /**
     * These row views are reassigned on each getView call, so between calls they point only at the
     * most recently built row.
     */
    TextView txt_nav_title;
    FontAwesomeTextview icon_nav;
}
