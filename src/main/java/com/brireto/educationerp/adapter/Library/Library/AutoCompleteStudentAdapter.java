/*
 * Supplies rows for a holder-name autocomplete list, showing either the student name or the
 * employee name of each record. Which name is shown depends on the holder type currently stored in
 * AppController. That check runs per row inside getView, so after the holder type changes, a
 * refresh of the list switches which name appears.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.AutoCompleteStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class AutoCompleteStudentAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<AutoCompleteStudentPOJO> array_student_list;

    AppController appController;
    TextView textview;
    public AutoCompleteStudentAdapter(Context context,ArrayList<AutoCompleteStudentPOJO> array_student_list) {
        this.context=context;
        this.array_student_list = array_student_list;
    }

    @Override
    public int getCount() {
        return array_student_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the record; selection handling must index array_student_list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Inflates a new row on every call; convertView is not reused.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listview=inflater.inflate(R.layout.list_autocomplete_holdername,viewGroup,false);
        textview=(TextView)listview.findViewById(R.id.textview);

        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        textview.setTypeface(typeface_regular);

        // getIssue_book_holderType must be non-null. Any value other than "Student" or "Employee"
        // leaves the text at the layout's default.
        if(appController.getIssue_book_holderType().equals("Student")){
            textview.setText(array_student_list.get(i).getStudentName());
        }
        else if(appController.getIssue_book_holderType().equals("Employee")){
            textview.setText(array_student_list.get(i).getEmployeeNAme());
        }

        return listview;
    }


}
