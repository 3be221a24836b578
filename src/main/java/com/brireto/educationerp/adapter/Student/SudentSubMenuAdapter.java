/*
 * Builds each student submenu row from scratch. getView inflates list_submenu_item, loads the
 * FontAwesome and Raleway SemiBold typefaces from assets, and fills the icon and title views from
 * the StudentSubMenuList at that position. For the titles Student, Examination, Admission and
 * Leads, the icon text is then replaced by a string resource, so those four rows show a fixed
 * glyph whatever icon the item carries. The row count comes from the list reference passed to the
 * constructor.
 */
package com.brireto.educationerp.adapter.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.StudentSubMenuList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

/**
 * Backs the drawer list of student submenu rows; each row shows a glyph icon and a title taken
 * from the item at its position.
 */
public class SudentSubMenuAdapter extends BaseAdapter {

    Context context;
    ArrayList<StudentSubMenuList> sliderpojo_arrayList;
    /**
     * The icon and title fields hold the views of the row most recently built; each getView call
     * overwrites them.
     */
    FontAwesomeTextview icon_sub_menu;
    TextView txt_sub_title;
    LayoutInflater inflater;

    public SudentSubMenuAdapter(Context context, ArrayList<StudentSubMenuList> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public int getCount() {
        // There is one row per list element, so an empty list gives an empty submenu.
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
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_submenu_item, parent, false);
        // FontAwesomeTextview already applies this same face in its constructor, so setting it
        // again here leaves the glyph font unchanged.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        icon_sub_menu = (FontAwesomeTextview) itemView.findViewById(R.id.sub_menu_icon);
        txt_sub_title = (TextView) itemView.findViewById(R.id.sub_menu_title);

        // The item's own icon text is set first; known titles get a fixed glyph below.
        icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
        icon_sub_menu.setTypeface(customFont);
        txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        txt_sub_title.setTypeface(font);
        // The comparisons are exact and case-sensitive, and the first match wins. A title such as
        // "student" or any other title keeps the icon set above.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Student")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_ST));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Examination")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_EXAM));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Admission")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_ADMISSION));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leads")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_LEADS));
        }

        // inflate was called with attachToRoot false, because the ListView attaches returned rows
        // itself.
        return itemView;
    }
}
