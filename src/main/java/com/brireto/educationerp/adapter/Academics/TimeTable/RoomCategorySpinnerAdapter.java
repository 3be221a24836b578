/*
 * Turns a list of room category objects into spinner rows, building one row per position from the
 * list_spinner_country layout. Each row's text is the category name, drawn in a font loaded from
 * assets.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.RoomCategorySpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the room category name of each RoomCategorySpinnerPOJO, using the
 * list_spinner_country row.
 */
public class RoomCategorySpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<RoomCategorySpinnerPOJO> array_room_category;
    /**
     * Reassigned on every getView call, so it only ever refers to the most recently built row.
     */
    TextView spinner_item_category;
    LayoutInflater inflater;

    public RoomCategorySpinnerAdapter(Context context, ArrayList<RoomCategorySpinnerPOJO> array_room_category) {
        this.context = context;
        this.array_room_category = array_room_category;
    }

    @Override
    public int getCount() {
        return array_room_category.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the category object, so a caller must index
        // array_room_category itself to get the selected category.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row and reloads the font from
        // assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_category = (TextView) rowView.findViewById(R.id.spinner_item_country);
        spinner_item_category.setText(array_room_category.get(position).getRoomCategoryName());
        spinner_item_category.setTypeface(regular);
        return rowView;
    }
}
