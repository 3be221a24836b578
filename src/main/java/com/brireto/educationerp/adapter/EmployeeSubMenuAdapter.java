/*
 * Fills a list of employee submenu rows from EmployeeSubMenuPOJO entries, each row showing an
 * icon-font glyph and a title. Each getView call inflates a new row and sets the icon and title
 * from the entry. When the title equals one of a fixed set of names, it then replaces the icon
 * with the string resource for that name. The view fields hold only the widgets of the row built
 * last and are overwritten on each call.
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

import com.brireto.educationerp.POJO.EmployeeSubMenuPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class EmployeeSubMenuAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<EmployeeSubMenuPOJO> array_submenu_list;
    TextView txt_sub_title;
    int[] nav_employee_icons;
    String[] nav_employee_titles;
    FontAwesomeTextview icon_sub_menu;


    public EmployeeSubMenuAdapter(Context context, ArrayList<EmployeeSubMenuPOJO> sub_array_list) {
        this.context = context;
        // The list is kept as passed; its size and order drive getCount and getView.
        this.array_submenu_list = sub_array_list;
    }

    @Override
    public int getCount() {
        return array_submenu_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the entry; callers that need the POJO
        // must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView argument is not used, so every call inflates a fresh row and styling set
        // here never carries over between rows.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_submenu_item, parent, false);
        Typeface font_title_header = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // The glyph text only renders as a symbol once this icon font is set on the icon view.
        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        LinearLayout l1 = (LinearLayout) v.findViewById(R.id.linear1);

        icon_sub_menu = (FontAwesomeTextview) v.findViewById(R.id.sub_menu_icon);
        txt_sub_title = (TextView) v.findViewById(R.id.sub_menu_title);

        // The entry's own glyph, which stays when the title matches none of the names below.
        icon_sub_menu.setText(array_submenu_list.get(position).getSubMenuItemIcon());
        icon_sub_menu.setTypeface(fontawesome);

        txt_sub_title.setText(array_submenu_list.get(position).getSubMenuItemTitle());
        txt_sub_title.setTypeface(font_title_header);

        // Titles are matched exactly and case-sensitively, e.g. "Time Table" gets the
        // academic_timetable string while "time table" keeps the entry's own icon; only the first
        // matching branch runs.
        if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Course Management")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.academic_course));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Time Table")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.academic_timetable));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Placement")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.academic_placement));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Online Test")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.academic_online));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Student Attendance")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.academic_student));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Academics")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.academic_academics));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Employee Management")) {
            // From here HR titles map to the HR_ strings.
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_EMPLOYESS_MANAGE));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Attendance Management")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_ATTENDANCE_MANAGE));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Leave Management")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_LEAVE_MANAGE));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Manage Holiday")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_HOLIDAY));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Payroll Management")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.HR_PAYROLL));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Student")) {
            // Student-area titles map to the STUDENT_ strings.
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_ST));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Examination")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_EXAM));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Admission")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_ADMISSION));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Leads")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.STUDENT_LEADS));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Certificate/Letters")) {
            // Document-area titles map to the DOCUMENT_ strings; "Certificate/Letters" must
            // include the slash to match.
            icon_sub_menu.setText(context.getResources().getString(R.string.DOCUMENT_CERTIFICATE));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("Manage Documents")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.DOCUMENT_MANAGE));
        } else if (array_submenu_list.get(position).getSubMenuItemTitle().equals("File Sharing")) {
            icon_sub_menu.setText(context.getResources().getString(R.string.DOCUMENT_FILE));
        }


        // The row carries the resource glyph if a title matched, otherwise the entry's glyph.
        return v;
    }
}
