/*
 * Binds each published marksheet record to a list row showing the exam, batch and section names
 * and the publish date. The section caption and the date display pattern are read from shared
 * preferences on every getView call. The date goes through AppController.ConvertDate from
 * dd/MM/yyyy to that pattern. The rows have no click handling.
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

import com.brireto.educationerp.POJO.Student.Examination.PublishMarksheetPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class PublishMarksheetAdapter extends BaseAdapter {

    Context context;
    /**
     * Backs every row; getCount reports its size and getView indexes it by position, so it must
     * not be null.
     */
    ArrayList<PublishMarksheetPOJO> array_publish_marksheet;
    SharedPreferences sharedpreferences;
    LayoutInflater inflater;
    TextView exam_name, batch_name, section_name, publish_date;
    TextView t1, t2,t3,t4;
    AppController appController;
    Map<String, String> params;
    TextView error;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    public PublishMarksheetAdapter(Context context, ArrayList<PublishMarksheetPOJO> array_publish_marksheet) {
        this.context = context;
        this.array_publish_marksheet = array_publish_marksheet;
    }

    @Override
    public int getCount() {
        return array_publish_marksheet.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on each call without reusing convertView. The TextView fields end up
     * holding the most recently built row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //setting the  view of the xml
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getting the views of the xml
        final View view = inflater.inflate(R.layout.list_publish_marksheet, parent, false);

        //initialising the shared preferences
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Caption for t3, empty if the preference was never saved.
        String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));
        // Target pattern for the publish date, defaulting to dd/MM/yyyy, which matches the source
        // pattern passed to ConvertDate.
        String shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface custom_font_semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Requires the application class to be AppController, or the cast throws.
        appController = (AppController) context.getApplicationContext();
        exam_name = (TextView) view.findViewById(R.id.exam_name);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        section_name = (TextView) view.findViewById(R.id.section_name);
        publish_date = (TextView) view.findViewById(R.id.publish_date);

        exam_name.setText(array_publish_marksheet.get(position).getExamNAme());
        batch_name.setText(array_publish_marksheet.get(position).getBatchName());
        section_name.setText(array_publish_marksheet.get(position).getSectionNAme());
        // Passes the raw publish date with dd/MM/yyyy as its source pattern and the preference
        // pattern as its target.
        publish_date.setText(appController.ConvertDate(array_publish_marksheet.get(position).getPublishDate(), "dd/MM/yyyy", shared_short_date));
        exam_name.setTypeface(custom_font);
        batch_name.setTypeface(custom_font);
        section_name.setTypeface(custom_font);
        publish_date.setTypeface(custom_font);

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semi_bold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semi_bold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(custom_font_semi_bold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(custom_font_semi_bold);
        // Unlike the timetable list, the caption is followed by a bare colon with no trailing
        // space.
        t3.setText(DYNAMICLABEL +  ":");


        return view;
    }
}
