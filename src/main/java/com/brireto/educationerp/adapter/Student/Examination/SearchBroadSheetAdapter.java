/*
 * Row count and row text both come from the string list passed to the constructor. That list is
 * kept by reference, so changes the caller makes to it are seen on later getCount and getView
 * calls. getView inflates a fresh search row, loads shared preferences, typefaces and the
 * application object, then sets only the row's text.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter for broadsheet search rows, one row per string in the list, each row showing its string.
 */
public class SearchBroadSheetAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    /**
     * The empty list set here is replaced by the constructor argument, so the count is always that
     * argument's size, and a null argument makes getCount throw.
     */
    ArrayList<String> array_object_save = new ArrayList<>();
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    TextView error,textview;
    String first;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;

    public SearchBroadSheetAdapter(Context context, ArrayList<String> array_object_save) {
        this.context = context;
        this.array_object_save = array_object_save;
    }

    @Override
    public int getCount() {
        return array_object_save.size();
    }

    /**
     * Hands back the position as a boxed Integer rather than the string, so callers must look the
     * string up in their own list.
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
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row instead of reusing the passed-in view, so every row starts
        // from the layout's defaults.
        View itemView = inflater.inflate(R.layout.list_search_broadsheet, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface fontawesome_webfont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        //Base Application
        appController = (AppController)context.getApplicationContext();

        // The view is looked up and given the row's string.
        textview = (TextView)itemView.findViewById(R.id.textview);
        // A position outside the list throws IndexOutOfBoundsException. getCount returns the same
        // list's size, which keeps requested positions in range.
        textview.setText(array_object_save.get(position));

        return itemView;
    }
}
