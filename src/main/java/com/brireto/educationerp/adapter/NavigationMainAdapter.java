/*
 * Supplies the rows of a navigation drawer list from a list of MenuListPOJO entries, one row per
 * entry. getCount reports the list size. getView inflates a row and sets the entry's icon text in
 * the Font Awesome typeface and its title in a Raleway semi-bold face. For eight known titles it
 * then replaces the icon text with a string resource. getItem and getItemId both return the
 * position itself, so callers get an index rather than the entry.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.MenuListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class NavigationMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String[] nav_employee_titles;
    FontAwesomeTextview icon_nav;
    TextView txt_nav_title;
    /**
     * Assigned directly in the constructor, so the adapter reads the caller's list; entries the
     * caller adds show up on the next redraw after the list view is told the data changed.
     */
    ArrayList<MenuListPOJO> sliderpojo_arrayList;
    int[] nav_employee_icons;
    ImageView arrow;


    public NavigationMainAdapter(Context context,ArrayList<MenuListPOJO>sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
    }

    @Override
    public int getCount() {
        // One row per list entry; an empty list gives an empty drawer, and a null list throws a
        // NullPointerException here.
        return sliderpojo_arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the MenuListPOJO; a caller that needs the entry must
        // index sliderpojo_arrayList with this value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_item_navigation_drawer, parent, false);

        // Both typefaces are loaded from the app's assets on every call, so the files must exist
        // under assets/fonts; otherwise createFromAsset throws while the row is being built.
        Typeface font_semi = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Fontawsome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        LinearLayout gridrowitem = (LinearLayout) itemView.findViewById(R.id.linear);
        icon_nav=(FontAwesomeTextview)itemView.findViewById(R.id.menu_icon);
        txt_nav_title = (TextView) itemView.findViewById(R.id.menu_title);

        // The entry's own icon text is set first, so any title not matched below keeps this value.
        icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        icon_nav.setTypeface(Fontawsome);
        txt_nav_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        txt_nav_title.setTypeface(font_semi);

        // Titles are compared exactly and case-sensitively; for example "Academics" gets
        // academic_icon, while "academics" keeps the icon from getItemicon. A null title throws
        // here.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Academics")){
            icon_nav.setText(context.getResources().getString(R.string.academic_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("HR")){
            icon_nav.setText(context.getResources().getString(R.string.hr_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Student")){
            icon_nav.setText(context.getResources().getString(R.string.student_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Document")){
            icon_nav.setText(context.getResources().getString(R.string.document_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Communication")){
            icon_nav.setText(context.getResources().getString(R.string.communication_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Administration")){
            icon_nav.setText(context.getResources().getString(R.string.administration_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Library")){
            icon_nav.setText(context.getResources().getString(R.string.library_icon));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Settings")){
            icon_nav.setText(context.getResources().getString(R.string.setting_icon));
        }
        return itemView;
    }
}
