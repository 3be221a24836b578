/*
 * Builds one list row per issuable book: it inflates the row layout, applies the Raleway fonts to
 * labels and values and the icon font to the allocate button, and fills the values from the
 * IssueBookListPOJO at that position. Tapping the allocate icon copies that book's name, author,
 * available copies and ID into the application-wide AppController. It then replaces whatever is in
 * the frame container with a new AllocateBookIssueFragement. The adapter keeps no per-row state of
 * its own beyond the list, so every row is rebuilt from the list entry at its position.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Library.Library.AllocateBookIssueFragement;
import com.brireto.educationerp.POJO.Library.Library.IssueBookListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class IssueBookListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    FontAwesomeTextview allocate_book;
    ArrayList<IssueBookListPOJO> array_issue_book;

    TextView book_name,book_category,author,isbn_no,available_book;
    TextView t1,t2,t3,t4,t5;

    /**
     * Keeps the caller's list reference rather than a copy, so getCount reflects later changes to
     * that list once the adapter is told to redraw.
     */
    public IssueBookListAdapter(Context context,ArrayList<IssueBookListPOJO> array_issue_book) {
        this.context = context;
        this.array_issue_book = array_issue_book;
    }

    @Override
    public int getCount() {
        return array_issue_book.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // list without being added to it, which the list does itself.
        view = inflater.inflate(R.layout.list_issue_book, viewGroup, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(semibold);

        appController = (AppController) context.getApplicationContext();
        book_name = (TextView) view.findViewById(R.id.book_name);
        book_category = (TextView) view.findViewById(R.id.book_category);
        author = (TextView) view.findViewById(R.id.author);
        isbn_no = (TextView) view.findViewById(R.id.isbn_no);
        available_book = (TextView) view.findViewById(R.id.available_book);

        book_name.setTypeface(regular);
        book_category.setTypeface(regular);
        author.setTypeface(regular);
        isbn_no.setTypeface(regular);
        available_book.setTypeface(regular);

        allocate_book = (FontAwesomeTextview) view.findViewById(R.id.allocate_book);
        allocate_book.setTypeface(font);

        book_name.setText(array_issue_book.get(position).getBookName());
        book_category.setText(array_issue_book.get(position).getBookCategoryName());
        author.setText(array_issue_book.get(position).getAuthorName());
        isbn_no.setText(array_issue_book.get(position).getISBNNO());
        available_book.setText(array_issue_book.get(position).getAvailable());

        // Empty author or ISBN values are replaced by a red italic placeholder; for example an
        // author of "" displays as "Not Set". setTypeface(null, ITALIC) swaps the Raleway face set
        // above for the default family in italic.
        if (author.getText().toString().equals("")){
            author.setText("Not Set");
            author.setTypeface(null,Typeface.ITALIC);
            author.setTextColor(Color.RED);
        }
        if (isbn_no.getText().toString().equals("")){
            isbn_no.setText("Not Set");
            isbn_no.setTypeface(null,Typeface.ITALIC);
            isbn_no.setTextColor(Color.RED);
        }

        // The listener captures the final position, so each row's allocate icon acts on its own
        // book even though the view fields are reassigned on every getView call.
        allocate_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new fragment is created without arguments, so the selected book is passed
                // through AppController, and these setters must run before the replace below.
                appController.setSelected_available_bookName(array_issue_book.get(position).getBookName());
                appController.setSelected_available_authorName(array_issue_book.get(position).getAuthorName());
                appController.setSelected_available_Copies(array_issue_book.get(position).getAvailable());
                appController.setSelected_available_bookId(array_issue_book.get(position).getBookID());

                Log.e("Clicked ","Allocate book ");
                AllocateBookIssueFragement fragement = new AllocateBookIssueFragement();
                // The adapter's context must be an AppCompatActivity; any other context makes this
                // cast throw ClassCastException on click.
                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        return view;
    }
}
