/*
 * Adapts SubMenuListPOJO entries as the groups of an expandable list and shows each group's title
 * in bold. setInflater must be called before the list draws any group, because getGroupView reads
 * the stored activity to get an inflater. getChildrenCount reports zero for every group, so the
 * list never asks for child rows and only group rows appear.
 */
package com.brireto.educationerp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.ChildMenuListPOJO;
import com.brireto.educationerp.POJO.SubMenuListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ExpandableListAdapter  extends BaseExpandableListAdapter{
    /**
     * groupItem orders the groups; tempChild is never assigned in this class.
     */
    public ArrayList<SubMenuListPOJO> groupItem, tempChild;
    /**
     * Kept as passed in; no method here reads it.
     */
    public ArrayList<ChildMenuListPOJO> Childtem;
    public LayoutInflater minflater;
    public Activity activity;

    /**
     * The inflater and Activity are not set here; setInflater supplies them.
     */
    public ExpandableListAdapter(ArrayList<SubMenuListPOJO> grList, ArrayList<ChildMenuListPOJO> childItem) {
        groupItem = grList;
        this.Childtem = childItem;
    }

    /**
     * Stores the Activity whose system service getGroupView uses; until this runs, activity is
     * null.
     */
    public void setInflater(LayoutInflater mInflater, Activity act) {
        this.minflater = mInflater;
        activity = act;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children for every group, so expanding a group adds no rows.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {

        // Positions index groupItem directly, e.g. position 0 is its first entry.
        return groupItem.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupItem.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group entry is a SubMenuListPOJO; its title is shown.
        String group_title=((SubMenuListPOJO)getGroup(groupPosition)).getItemtitle();
        if(convertView==null){
            // The inflater comes from the stored Activity, not from minflater.
            LayoutInflater layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=layoutInflater.inflate(R.layout.list_submenu_item,null);
        }
        TextView textView=(TextView)convertView.findViewById(R.id.sub_menu_title);
        // A null family with BOLD keeps the default typeface in its bold style, and it is set on
        // every call so recycled rows stay bold.
        textView.setTypeface(null,Typeface.BOLD);
        textView.setText(group_title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child_title=(String)getChild(groupPosition,childPosition);
        if(convertView==null){
            LayoutInflater layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=layoutInflater.inflate(R.layout.list_childmenu_item,null);
        }
        TextView textView=(TextView)convertView.findViewById(R.id.child_menu_title);
        textView.setText(child_title);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
