/*
 * Builds one spinner row per warden, showing the full name beside a check box, and keeps the
 * user's picks in two parallel lists: one of employee ids and one of full names. Each check or
 * uncheck updates both lists and a running count. After every change it hands the lists and the
 * count to the application-wide AppController, so other screens can read the current selection.
 * When a row is redrawn, its box state comes from whether that warden's id is in the id list. That
 * lets a selection survive scrolling even though every row is newly inflated.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class HostelWardenTypeAdapter extends BaseAdapter {

    Context context;
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_hostelwarden;
    LayoutInflater inflater;

    TextView warden_name;
    CheckBox checkbox;
    AppController appController;

    //Array List for Add Warden List

    ArrayList<String> select_wardenlist = new ArrayList<>();
    /**
     * Both lists live as long as this adapter, and each change passes these same list objects to
     * AppController, so one selection set is kept for the adapter's lifetime.
     */
    ArrayList<String> select_wardenname = new ArrayList<>();
    /**
     * Starts at zero for each new adapter and moves by exactly one per check event, so it matches
     * the size of the id list only while every check and uncheck comes through the listener below.
     */
    int selectedCount=0;
    public HostelWardenTypeAdapter(Context contex ,  ArrayList<HostelTypeSpinnerPOJO> array_spinner_hostelwarden){
        this.context=contex;
        this.array_spinner_hostelwarden=array_spinner_hostelwarden;
    }
    @Override
    public int getCount() {
        return array_spinner_hostelwarden.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the row index boxed as an Integer, not the warden object, so callers must look
        // the POJO up in the array themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The inflater is fetched again on every call and kept in a field, which therefore always
        // holds the one used most recently.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // with a fresh box that has no listener yet.
        final View view = inflater.inflate(R.layout.list_spinner_warden , parent , false);

        appController = (AppController) context.getApplicationContext();

        Typeface font_semibold= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        warden_name = (TextView) view.findViewById(R.id.warden_name);
        warden_name.setText(array_spinner_hostelwarden.get(position).getFullName());
        warden_name.setTypeface(font_regular);

        checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        // Matching is by employee id with List.contains, i.e. equals(); names play no part in
        // restoring the tick.
        checkbox.setChecked(select_wardenlist.contains(array_spinner_hostelwarden.get(position).getEmployeeId()));
        // The listener is attached after the box's initial state is set, so that state fires no
        // event and changes no counts.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Id and name are appended together, so index i of one list corresponds to
                    // index i of the other as long as they are only changed here.
                    select_wardenlist.add(array_spinner_hostelwarden.get(position).getEmployeeId());
                    select_wardenname.add(array_spinner_hostelwarden.get(position).getFullName());

                    appController.setArraylist_wardenlist_name(select_wardenname);
                    appController.setArraylist_wardenlist(select_wardenlist);

                    //Counting the total number of selected warden
                    selectedCount++;
                    appController.setwardencnt(selectedCount);

                }
                else{
                    // List.remove(Object) drops the first equal entry; ids and names are each
                    // removed by value, not by a shared index.
                    select_wardenlist.remove(array_spinner_hostelwarden.get(position).getEmployeeId());
                    select_wardenname.remove(array_spinner_hostelwarden.get(position).getFullName());

                    appController.setArraylist_wardenlist_name(select_wardenname);
                    appController.setArraylist_wardenlist(select_wardenlist);

                    //Counting the total number of selected warden
                    selectedCount--;
                    // Example: ticking two wardens raises the count to 1 then 2; unticking the
                    // first drops it to 1, and AppController receives 1.
                    appController.setwardencnt(selectedCount);
                }
            }
        });

        return view;
    }
}
