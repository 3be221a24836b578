/*
 * Builds editable rows for entering marks. Each row shows a student's number, name and total marks
 * beside an EditText for obtained marks. When that field loses focus, its text is written into the
 * row's GenerateMArksheetPojo and the whole list is stored on AppController. Other screens can
 * therefore read the latest entries there. Edits live only in the POJOs and are kept only once
 * focus leaves the field.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.GenerateMArksheetPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class GenerateMarksheetAdapter extends BaseAdapter {

    Context context;
    PostCallWSTask postcalltask;
    TextView error;
    ViewHolder vholder;
    SharedPreferences sharedpreferences;
    LayoutInflater inflater;
    View v;
    AppController appController;
    Map<String, String> params;
    /**
     * Row data, edited in place by the focus listener and shared with AppController by reference.
     */
    ArrayList<GenerateMArksheetPojo> array_generate_marksheet;


    public GenerateMarksheetAdapter(Context context, ArrayList<GenerateMArksheetPojo> array_generate_marksheet){
        this.context = context;
        this.array_generate_marksheet = array_generate_marksheet;
    }

    @Override
    public int getCount() {
        return array_generate_marksheet.size();
    }

    @Override
    public Object getItem(int i) {
        // The boxed position is returned, not the POJO, so callers must index
        // array_generate_marksheet.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view is assigned here but replaced at once by a fresh inflation, so rows
        // are never reused.
        v = view;
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent, the root layout's own layout parameters are not applied to the row.
        v = inflater.inflate(R.layout.list_generate_marksheet_list, null);
        vholder = new ViewHolder();

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = ((AppController)context.getApplicationContext());

        vholder.t1 = (TextView) v.findViewById(R.id.t1);
        vholder.t1.setTypeface(semi_bold);

        vholder.t2 = (TextView) v.findViewById(R.id.t2);
        vholder.t2.setTypeface(semi_bold);

        vholder.t3 = (TextView) v.findViewById(R.id.t3);
        vholder.t3.setTypeface(semi_bold);

        vholder.t4 = (TextView) v.findViewById(R.id.t4);
        vholder.t4.setTypeface(semi_bold);

        vholder.student_no = (TextView) v.findViewById(R.id.student_no);
        vholder.student_name = (TextView) v.findViewById(R.id.student_name);
        vholder.total_marks = (TextView) v.findViewById(R.id.total_marks);
        vholder.obtained_marks = (EditText) v.findViewById(R.id.obtained_marks);

        vholder.student_no.setTypeface(regular);
        vholder.student_name.setTypeface(regular);
        vholder.total_marks.setTypeface(regular);
        vholder.obtained_marks.setTypeface(regular);

        vholder.student_no.setText(array_generate_marksheet.get(position).getStudentNo());
        vholder.student_name.setText(array_generate_marksheet.get(position).getStudentName());
        vholder.total_marks.setText(array_generate_marksheet.get(position).getTotalMarks());

        // Obtained marks come from the POJO, so a rebuilt row shows whatever was saved the last
        // time its field lost focus.
        vholder.obtained_marks.setText(array_generate_marksheet.get(position).getObtainedMArks());

        // A total stored as the literal text "null" is shown blank instead of printing that word.
        if(array_generate_marksheet.get(position).getTotalMarks().equals("null")){
            vholder.total_marks.setText("");
        } else {
            vholder.total_marks.setText(array_generate_marksheet.get(position).getTotalMarks());
        }


        v.setTag(vholder);

        // The row index is stored as the view id so the focus listener can find the matching item
        vholder.obtained_marks.setId(position);
        vholder.obtained_marks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the loss of focus saves, and text typed while the field still has focus is
                // not yet in the POJO.
                if (!hasFocus) {
                    // The id set from position finds the row, e.g. the field in row 3 has id 3 and
                    // updates array_generate_marksheet.get(3).
                    final int position = v.getId();
                    final EditText Caption = (EditText) v;
                    array_generate_marksheet.get(position).setObtainedMArks(Caption.getText().toString());
                    // The same list reference is handed over on every save, so AppController sees
                    // later edits as well.
                    appController.setArray_generate_marks(array_generate_marksheet);
                }
            }
        });

        return v;
    }

    /**
     * Groups one row's views. A new holder is made on each getView call and set as the row's tag.
     */
    private class ViewHolder { FontAwesomeTextview delete_hall_arrangement, check_state; TextView student_no, student_name, total_marks, t1, t2, t3, t4; EditText obtained_marks; }

}
