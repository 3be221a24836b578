/*
 * Backs an expandable list whose groups are MenuListPOJO entries and whose children are the
 * SubMenuListPOJO lists mapped to each group. Group positions index the list. Each child lookup
 * first finds the group object at that position, then uses it as the map key to reach the child
 * list. Row views come from one inflater fetched in the constructor and are reused when the list
 * hands back a convertView, so each call refreshes only the title text.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.MenuListPOJO;
import com.brireto.educationerp.POJO.SubMenuListPOJO;
import com.brireto.educationerp.R;

import java.util.List;
import java.util.Map;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Its order fixes the group positions shown in the list.
     */
    private List<MenuListPOJO> GroupName;
    /**
     * Must hold a list for every group object in GroupName; a missing key makes get return null
     * and the child methods then throw.
     */
    private Map<MenuListPOJO, List<SubMenuListPOJO>> ChildName;
    private LayoutInflater layoutInflater;


    public CustomExpandableListAdapter(Context context, List<MenuListPOJO> name, Map<MenuListPOJO, List<SubMenuListPOJO>> c_name) {
        this.context = context;
        this.GroupName = name;
        this.ChildName = c_name;
        // The inflater is fetched once here and shared by both view methods, so the Context must
        // already be usable at construction.
        layoutInflater=(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two-step lookup, e.g. group 2, child 1 resolves GroupName.get(2), then takes element 1
        // of the list mapped to that group.
        List<SubMenuListPOJO> detailList = ChildName.get(GroupName.get(groupPosition));
        return detailList.get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions, unique only within one group; hasStableIds returns false
        // to match.
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child is a SubMenuListPOJO; its title is the label.
        final String ChildName = ((SubMenuListPOJO) getChild(groupPosition, childPosition)).getItemtitle();
        // A recycled row already has the submenu layout, so only its text is replaced below.
        if(convertView==null){
            convertView=layoutInflater.inflate(R.layout.list_submenu_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.sub_menu_title);
        textView.setText(ChildName);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same key lookup as getChild, and the size of the mapped list is the count, e.g.
        // a list of 3 entries gives 3 child rows.
        List<SubMenuListPOJO> detailChild = ChildName.get(GroupName.get(groupPosition));
        return detailChild.size();
    }



    @Override
    public Object getGroup(int groupPosition) {
        return GroupName.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return GroupName.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group object is a MenuListPOJO; its title is shown.
        String listTitle = ((MenuListPOJO) getGroup(groupPosition)).getItemtitle();
        if(convertView==null){
            convertView=layoutInflater.inflate(R.layout.list_item_navigation_drawer, null);
        }

        // A Typeface is loaded from the asset on every call, recycled rows included; only the
        // semibold face is applied below.
        Typeface font_title = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_title_time = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        TextView listTitleTextView = (TextView) convertView.findViewById(R.id.menu_title);
        listTitleTextView.setTypeface(font_title);
        listTitleTextView.setText(listTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions, which shift when the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
