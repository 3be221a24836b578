/*
 * Lists the HR sub-menu sections as rows, each with an icon glyph and a title, for use in a list
 * view. Each getView call inflates a new list_submenu_item row. It gives the icon the FontAwesome
 * face and the title a semibold face, and fills both from the record at that position. For five
 * known section titles it then replaces the icon with a fixed string resource.
 */
package com.brireto.educationerp.adapter.HR;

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

import com.brireto.educationerp.POJO.HR.HRSubMenuList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class HRSubParent extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    FontAwesomeTextview icon_sub_menu;
    SharedPreferences sharedpreferences;
    AppController appcontroler;
    ArrayList<HRSubMenuList> sliderpojo_arrayList;
    TextView txt_sub_title;
    String[] nav_employee_titles;
    int[] nav_employee_icons;
    ImageView img_sub_menu;
    public HRSubParent(Context c, ArrayList<HRSubMenuList> sliderlist) {
        context = c;
        sliderpojo_arrayList = sliderlist;

    }

    @Override
    public int getCount() {
        return sliderpojo_arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the menu record, so a click handler must read its own
        // list by index to learn which section was chosen.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so nothing is kept from earlier rows.
        View itemview = inflater.inflate(R.layout.list_submenu_item, parent, false);
        Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface f2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface f3 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        LinearLayout rl=(LinearLayout)itemview.findViewById(R.id.linear1);
        icon_sub_menu = (FontAwesomeTextview)itemview.findViewById(R.id.sub_menu_icon);
        txt_sub_title = (TextView)itemview.findViewById(R.id.sub_menu_title);
        txt_sub_title.setTypeface(tf1);
        // The record's icon is set first and only replaced below, so an unrecognised title still
        // shows its own icon.
        icon_sub_menu.setText(sliderpojo_arrayList.get(position).getItemicon());
        icon_sub_menu.setTypeface(font_icons);
        txt_sub_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // Setting the title face a second time leaves the later face in effect; both faces load
        // the same semibold file.
        txt_sub_title.setTypeface(f3);
        // Only exact titles match; for example, Payroll Management gets the HR_PAYROLL icon, while
        // a section titled Payroll keeps its record's icon.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Employee Management")){
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_EMPLOYESS_MANAGE));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Attendance Management")){
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_ATTENDANCE_MANAGE));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Leave Management")){
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_LEAVE_MANAGE));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Holiday")){
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_HOLIDAY));
        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Payroll Management")){
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_PAYROLL));
        }
        return itemview;
    }
}
