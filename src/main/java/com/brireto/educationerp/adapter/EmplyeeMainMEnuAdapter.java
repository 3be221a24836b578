/*
 * Fills the employee main-menu list from EmployeeMainMenuPOJO entries, each row showing an
 * icon-font glyph and a title. getView inflates a new navigation-drawer row per call, sets the
 * title and the entry's glyph, then swaps in a string-resource glyph when the title is one of six
 * known section names. The view fields refer only to the row built last.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.EmployeeMainMenuPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class EmplyeeMainMEnuAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<EmployeeMainMenuPOJO> array_employee_list;
    TextView txt_nav_title;
    int[] nav_employee_icons;
    String[] nav_employee_titles;
    FontAwesomeTextview icon_nav;


    public EmplyeeMainMEnuAdapter(Context context, ArrayList<EmployeeMainMenuPOJO> array_employee_list) {
        this.context = context;
        this.array_employee_list = array_employee_list;
    }

    @Override
    public int getCount() {
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields the position as an Integer rather than the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on each call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_item_navigation_drawer, parent, false);
        // Only the icon font is applied to a view below; the other faces are created on each call
        // but set on nothing.
        Typeface font_title_header = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font_title = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_title_time = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        LinearLayout l1 = (LinearLayout) v.findViewById(R.id.linear);

        icon_nav = (FontAwesomeTextview) v.findViewById(R.id.menu_icon);

        txt_nav_title = (TextView) v.findViewById(R.id.menu_title);

        txt_nav_title.setText(array_employee_list.get(position).getTitle());
        // The entry's glyph, which stays if no title below matches.
        icon_nav.setText(array_employee_list.get(position).getTitle_icon());
        icon_nav.setTypeface(fontawesome);


        // Exact, case-sensitive title match, e.g. "HR" shows hr_icon while "Hr" keeps the entry's
        // glyph.
        if (array_employee_list.get(position).getTitle().equals("Academics")) {
            icon_nav.setText(context.getResources().getString(R.string.academic_icon));
        } else if (array_employee_list.get(position).getTitle().equals("HR")) {
            icon_nav.setText(context.getResources().getString(R.string.hr_icon));
        } else if (array_employee_list.get(position).getTitle().equals("Student")) {
            icon_nav.setText(context.getResources().getString(R.string.student_icon));
        } else if (array_employee_list.get(position).getTitle().equals("Document")) {
            icon_nav.setText(context.getResources().getString(R.string.document_icon));
        } else if (array_employee_list.get(position).getTitle().equals("Library")) {
            icon_nav.setText(context.getResources().getString(R.string.library_icon));
        } else if (array_employee_list.get(position).getTitle().equals("Administration")) {
            icon_nav.setText(context.getResources().getString(R.string.administration_icon));
        }
        return v;
    }
}
