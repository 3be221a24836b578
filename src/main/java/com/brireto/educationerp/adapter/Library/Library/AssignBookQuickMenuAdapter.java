/*
 * Binds a list of book-issue records to rows of R.layout.list_assign_book, inflating a fresh row
 * for each position. The constructor reads the short display-date pattern once from the
 * "EducationERP" shared preferences, falling back to dd/MM/yyyy. getView then uses that pattern
 * with AppController.ConvertDate to reformat the issue and due dates, which arrive as MM/dd/yyyy.
 * It also cleans up the duration text, colours it by its wording, and flags a blank ISBN as "Not
 * Set". The TextView fields are reassigned on every getView call, so between calls they only point
 * at the last row bound.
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

import com.brireto.educationerp.POJO.Library.Library.AssignBookQuickMenuPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class AssignBookQuickMenuAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Held as passed in, so getCount and getView always read the caller's current list contents.
     */
    ArrayList<AssignBookQuickMenuPOJO> array_assign_book;
    TextView t1, t2, t3, t4, t5, t6, t7, t8;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    TextView book_name, book_type, isbn_no, holder_name, holder_type, issue_date, due_date, duration, error;
    String new_display;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Target pattern for both date columns, fixed at construction; a preference change made later
     * is not seen by this adapter instance.
     */
    String shared_short_date;
    public AssignBookQuickMenuAdapter(Context context, ArrayList<AssignBookQuickMenuPOJO> array_assign_book) {
        this.context=context;
        this.array_assign_book = array_assign_book;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_assign_book.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the record, so callers get an Integer and must
        // index array_assign_book themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // convertView is ignored, so each call inflates a new row and reloads every typeface from
        // assets.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listview=inflater.inflate(R.layout.list_assign_book,viewGroup,false);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)listview.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2=(TextView)listview.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3=(TextView)listview.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);
        t4=(TextView)listview.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);
        t5=(TextView)listview.findViewById(R.id.t5);
        t5.setTypeface(typeface_semibold);
        t6=(TextView)listview.findViewById(R.id.t6);
        t6.setTypeface(typeface_semibold);
        t7=(TextView)listview.findViewById(R.id.t7);
        t7.setTypeface(typeface_semibold);
        t8=(TextView)listview.findViewById(R.id.t8);
        t8.setTypeface(typeface_semibold);

        book_name=(TextView)listview.findViewById(R.id.book_name);
        book_type=(TextView)listview.findViewById(R.id.book_type);
        isbn_no=(TextView)listview.findViewById(R.id.isbn_no);
        holder_name=(TextView)listview.findViewById(R.id.holder_name);
        holder_type=(TextView)listview.findViewById(R.id.holder_type);
        issue_date=(TextView)listview.findViewById(R.id.issue_date);
        due_date=(TextView)listview.findViewById(R.id.due_date);
        duration=(TextView)listview.findViewById(R.id.duration);
        book_name.setTypeface(typeface_regular);
       book_type.setTypeface(typeface_regular);
        isbn_no.setTypeface(typeface_regular);
        holder_name.setTypeface(typeface_regular);
        holder_type.setTypeface(typeface_regular);
        issue_date.setTypeface(typeface_regular);
        due_date.setTypeface(typeface_regular);
        duration.setTypeface(typeface_regular);

        // Issue and due dates are set raw here and then overwritten just below with the converted
        // form.
        book_name.setText(array_assign_book.get(i).getBookName());
        book_type.setText(array_assign_book.get(i).getBookType());
        isbn_no.setText(array_assign_book.get(i).getISBN_No());
        holder_name.setText(array_assign_book.get(i).getHolder_Name());
        holder_type.setText(array_assign_book.get(i).getHolder_Type());
        issue_date.setText(array_assign_book.get(i).getIssue_Date());
        due_date.setText(array_assign_book.get(i).getDue_Date());

        // Source strings must be month-first (MM/dd/yyyy); with the default pattern, a month-first
        // date comes out day-first.
        issue_date.setText(appController.ConvertDate(array_assign_book.get(i).getIssue_Date(), "MM/dd/yyyy", shared_short_date));
        due_date.setText(appController.ConvertDate(array_assign_book.get(i).getDue_Date(), "MM/dd/yyyy", shared_short_date));

        // Braces are always stripped. For example, "{5 Days Left }" displays as "5 Days Left ".
        new_display=array_assign_book.get(i).getDuration().replace("{","").replace("}","");

        // When a minus sign is present, every '-' is removed along with the braces. For example,
        // "{-2 Days Overdue}" becomes "2 Days Overdue". getDuration must be non-null.
        if(array_assign_book.get(i).getDuration().contains("-")){
            new_display=array_assign_book.get(i).getDuration().replace("-","").replace("{","").replace("}","");
        }
        duration.setText(new_display);

        // Tests the raw duration, not new_display. "Overdue" takes precedence, and "Left " needs
        // its trailing space to match. Any other text keeps the layout's default background.
        if(array_assign_book.get(i).getDuration().contains("Overdue")){
            duration.setBackgroundColor(Color.RED);
        }
        else if(array_assign_book.get(i).getDuration().contains("Left ")){
            duration.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        // getISBN_No must be non-null. An empty value is replaced by red italic "Not Set",
        // overriding the regular typeface set earlier.
        if(array_assign_book.get(i).getISBN_No().equals("")){
            isbn_no.setText("Not Set");
            isbn_no.setTextColor(Color.RED);
            isbn_no.setTypeface(null, Typeface.ITALIC);
        }
        return listview;
    }


}
