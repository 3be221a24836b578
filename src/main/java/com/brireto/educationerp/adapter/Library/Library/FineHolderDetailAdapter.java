/*
 * Lists the holders of issued books with holder type, name, issue date and due date, shown as the
 * strings supplied, with field labels in the semi-bold typeface. The duration cell is filled only
 * when the entry's display message contains a dash: the dashes and curly braces are stripped and
 * the cell turns red. Rows are never reused, so a row without a dash keeps the layout's own
 * duration text and background.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.FineHolderDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

/**
 * FineHolderDetailAdapter
 * Purpose  - List of fine holder details from their issue date
 */

public class FineHolderDetailAdapter  extends BaseAdapter{
    Context context;
    TextView holder_type,holder_name,issue_date,due_date,duration_list;
    LayoutInflater inflater;
    AppController appController;
    ArrayList<FineHolderDetailPOJO> array_holder_Detail;
    TextView t1,t2,t3,t4,t5;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Scratch string for the stripped duration, overwritten by each row that has a dash.
     */
    String replace_curley;
    public FineHolderDetailAdapter(Context context, ArrayList<FineHolderDetailPOJO> array_holder_Detail) {
        this.context = context;
        this.array_holder_Detail = array_holder_Detail;

    }
    @Override
    public int getCount() {
     // The row count follows the caller's list, which the adapter holds by reference.
     return array_holder_Detail.size();
    }
    @Override
    public Object getItem(int position) {
         return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated per call, and the preferences and typefaces are fetched again each
        // time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_fine, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_icon = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();
        //bold -semibold //regular
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        holder_type = (TextView)itemView.findViewById(R.id.holder_type);
        holder_name = (TextView)itemView.findViewById(R.id.holder_name);
        issue_date = (TextView)itemView.findViewById(R.id.issue_date);
        due_date = (TextView)itemView.findViewById(R.id.due_date);
        duration_list = (TextView)itemView.findViewById(R.id.duration);

        holder_type.setText(array_holder_Detail.get(position).getHolderType());
        holder_name.setText(array_holder_Detail.get(position).getHolderName());
        // Unlike the fine list, dates here are shown exactly as received, with no pattern
        // conversion.
        issue_date.setText(array_holder_Detail.get(position).getIssueDate());
        due_date.setText(array_holder_Detail.get(position).getDueDate());

        holder_type.setTypeface(regular);
        holder_name.setTypeface(regular);
        issue_date.setTypeface(regular);
        due_date.setTypeface(regular);
        duration_list.setTypeface(regular);
        //labels in semi bold
        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(semi_bold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(semi_bold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(semi_bold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(semi_bold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(semi_bold);

        //a duration containing "-" is shown in red, without the dash and braces
        String duration = array_holder_Detail.get(position).getDisplayErrorMsg();
            if(duration.contains("-")){
                // Each replace removes every occurrence, so a message of {-5} becomes 5; the order
                // of the three replacements does not change the result.
                replace_curley = duration.replace("-","");
                replace_curley = replace_curley.replace("{","");
                replace_curley = replace_curley.replace("}","");

                // Red marks only the rows whose message had a dash; the cell's text is whatever is
                // left after stripping, which is empty for a message such as {-}.
                duration_list.setBackgroundColor(Color.RED);
                duration_list.setText(replace_curley);
            }
        return itemView;
    }
}
