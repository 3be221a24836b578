/*
 * Supplies rows for a dropdown list built from room category objects, each row showing that
 * object's room category name. The count is the list size, and getView builds a new row for each
 * position, fills its one text view and applies a regular typeface loaded from the app assets.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.RoomCategoryHallPojo;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class RoomCategoryHallSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<RoomCategoryHallPojo> array_room_category;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public RoomCategoryHallSpinnerAdapter(Context context, ArrayList<RoomCategoryHallPojo> array_room_category) {
        this.context = context;
        this.array_room_category = array_room_category;
    }

    @Override
    public int getCount() {
        return array_room_category.size();
    }

    /**
     * Returns the position as a boxed Integer, not the list element, so a caller that needs the
     * category object must index its own list.
     */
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

        // A new row is inflated on every call and convertView is ignored, so text from an earlier
        // row can never carry into this one.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_country);
        // The position must be below the list size reported by getCount, or get throws
        // IndexOutOfBoundsException.
        spinner_item_academic.setText(array_room_category.get(position).getRoomCategoryName());
        spinner_item_academic.setTypeface(font_regular);

        return itemView;
    }

}
