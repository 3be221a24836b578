/*
 * Feeds a RecyclerView with the employee-management menu, each entry a title and an icon glyph in
 * a list_academic_items row. The ViewHolder finds the title, icon and container once per row and
 * gives the icon the FontAwesome face. onBindViewHolder sets the title and the record's icon text.
 * It then replaces the icon with a fixed string resource for six known titles.
 */
package com.brireto.educationerp.adapter.HR;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.EmployeeManagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class EmployeeManageAdapter extends RecyclerView.Adapter<EmployeeManageAdapter.ViewHolder> {
    private ArrayList<EmployeeManagePOJO> sliderpojo_arrayList;
    private Context context;

    public EmployeeManageAdapter(Context context, ArrayList<EmployeeManagePOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public EmployeeManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView controls when the row joins
        // the list.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_academic_items, parent, false);
        return new EmployeeManageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EmployeeManageAdapter.ViewHolder viewHolder, int position) {
        viewHolder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The record's icon is written before the title checks, so any title outside the six below
        // keeps this icon.
        viewHolder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface activity_font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        viewHolder.menu_title.setTypeface(font);
        // Titles are compared exactly and in order, and the first match wins; for example, a
        // record titled Category ends with the HR_EMPLOYEE_CATEGORY string as its icon whatever
        // its own icon text was.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Department")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYEE_DAPARTMENT));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Designation")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYESS_DESIGNATION));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Category")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYEE_CATEGORY));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Add Employee")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYEE_ADD));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Manage Employee")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYEE_MANAGE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Import Employee")) {
            viewHolder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYEE_IMPORT));
        }
    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }


    /**
     * Inner class so its constructor can reach the adapter's context for the font assets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;
        public ViewHolder(View view) {
            super(view);
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface font_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) view.findViewById(R.id.menu_title);
            icon_nav=(FontAwesomeTextview)view.findViewById(R.id.menu_icon);
            // The container here has id linear, while the attendance adapter's row uses linear2,
            // so the two holders expect different layouts.
            li=(LinearLayout) view.findViewById(R.id.linear);
            icon_nav.setTypeface(font_icons);
            icon_nav.setTypeface(font_icons);
        }
    }
}
