/*
 * Backs a list of issued library books, inflating one row per entry that shows the book, its
 * holder, the issue and due dates converted to a stored display pattern, and a coloured duration
 * badge. Two icon buttons in each row copy that row's identifiers and display values onto the
 * application-wide AppController and then replace the fragment shown in R.id.frame. The
 * return/renew icon always opens the return action screen. The fine icon opens the create-fine or
 * update-fine screen depending on whether the duration text contains "Left" or "Overdue". Both
 * click paths cast the context to AppCompatActivity, so the adapter must be built with such an
 * activity.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Library.Library.CreateLibraryFineFragement;
import com.brireto.educationerp.Fragement.Library.Library.ReturnBookActionFragement;
import com.brireto.educationerp.Fragement.Library.Library.UpdateLibraryFineFragement;
import com.brireto.educationerp.POJO.Library.Library.ReturnRenewPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class ReturnRenewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so the row count and row contents follow whatever list the caller passed
     * in.
     */
    ArrayList<ReturnRenewPOJO> array_return_renew;
    FontAwesomeTextview renew_revert_book,fine_book;
    /**
     * These view fields are overwritten by every getView call and so hold only the most recently
     * built row; the click listeners work from the captured position instead of these fields.
     */
    TextView book_name,book_type,isbn_no,holder_name,holder_type,issue_date,due_date,duration,t1,t2,t3,t4,t5,t6,t7,t8;
    AppController appController;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * shared_short_date is fixed at construction, while new_display is scratch space rebuilt for
     * each row.
     */
    String shared_short_date,new_display;


    public ReturnRenewAdapter(Context context,  ArrayList<ReturnRenewPOJO> array_return_renew) {
        this.context = context;
        this.array_return_renew = array_return_renew;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The display date pattern is read once, falling back to dd/MM/yyyy, so a later change to
        // that preference only takes effect in a newly built adapter.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),"dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_return_renew.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself instead of the ReturnRenewPOJO at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and the recycled view is ignored, which keeps the
        // view fields bound to the row being returned.
        view = inflater.inflate(R.layout.list_return_book, parent, false);

        // All three fonts are loaded from assets again for each row.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular=Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView)view.findViewById(R.id.t1);t1.setTypeface(font_bold);
        t2 = (TextView)view.findViewById(R.id.t2);t2.setTypeface(font_bold);
        t3 = (TextView)view.findViewById(R.id.t3);t3.setTypeface(font_bold);
        t4 = (TextView)view.findViewById(R.id.t4);t4.setTypeface(font_bold);
        t5 = (TextView)view.findViewById(R.id.t5);t5.setTypeface(font_bold);
        t6 = (TextView)view.findViewById(R.id.t6);t6.setTypeface(font_bold);
        t7 = (TextView)view.findViewById(R.id.t7);t7.setTypeface(font_bold);
        t8 = (TextView)view.findViewById(R.id.t8);t8.setTypeface(font_bold);


        book_name = (TextView)view.findViewById(R.id.book_name);
        book_type = (TextView)view.findViewById(R.id.book_type);
        isbn_no = (TextView)view.findViewById(R.id.isbn_no);
        holder_name = (TextView)view.findViewById(R.id.holder_name);
        holder_type = (TextView)view.findViewById(R.id.holder_type);
        issue_date = (TextView)view.findViewById(R.id.issue_date);
        due_date = (TextView)view.findViewById(R.id.due_date);
        duration = (TextView)view.findViewById(R.id.duration);

        book_name.setTypeface(font_regular);
        book_type.setTypeface(font_regular);
        isbn_no.setTypeface(font_regular);
        holder_name.setTypeface(font_regular);
        holder_type.setTypeface(font_regular);
        issue_date.setTypeface(font_regular);
        due_date.setTypeface(font_regular);
        duration.setTypeface(font_regular);

        book_name.setText(array_return_renew.get(position).getBookName());
        book_type.setText(array_return_renew.get(position).getBookCategoryName());
        isbn_no.setText(array_return_renew.get(position).getISBNNO());
        holder_name.setText(array_return_renew.get(position).getHolderName());
        holder_type.setText(array_return_renew.get(position).getEmployeeStatus());
        // Issue and due dates arrive month first and are reformatted into the stored pattern; with
        // the default dd/MM/yyyy this swaps the day and month fields.
        issue_date.setText(appController.ConvertDate(array_return_renew.get(position).getIssueDate(),"MM/dd/yyyy", shared_short_date));
        due_date.setText(appController.ConvertDate(array_return_renew.get(position).getDueDate(),"MM/dd/yyyy", shared_short_date));

        renew_revert_book = (FontAwesomeTextview)view.findViewById(R.id.renew_revert_book);renew_revert_book.setTypeface(font);
        renew_revert_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The issue id of the clicked row is stored before the fragment swap, because the
                // new screen is opened with no arguments.
                appController.setSelected_Return_Book_ID(array_return_renew.get(position).getBookIssueId());

                Fragment fr = null;
                fr = new ReturnBookActionFragement();
                // The transaction replaces whatever occupies R.id.frame and is not added to the
                // back stack, so pressing back does not undo it.
                FragmentTransaction transaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fr);
                transaction.commit();
            }
        });

        fine_book = (FontAwesomeTextview)view.findViewById(R.id.fine_book);fine_book.setTypeface(font);
        fine_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "Left" is tested first, so text containing both words takes the create-fine
                // path, and text containing neither makes the click do nothing.
                if(array_return_renew.get(position).getDisplayDuration().contains("Left"))
                {
                    Log.e("In if ","****");
                    // The create path sets its flag, then the book and copy ids, then the name,
                    // code and fine id used by the create-fine screen.
                    appController.setCreate_Fine_OpenFlag("Second");
                    appController.setFine_BookSpinner_ID(array_return_renew.get(position).getBookID());
                    appController.setCreate_fine_SecCodeID(array_return_renew.get(position).getSecBookID());


                    appController.setBook_REturn_FineBookName(array_return_renew.get(position).getBookName());
                    appController.setBook_Return_BookCode(array_return_renew.get(position).getBookCodeName());
                    // getSecBookID is stored twice, under both the create-fine code id and the
                    // return book code id.
                    appController.setBook_REturn_BookCodeID(array_return_renew.get(position).getSecBookID());
                    appController.setBook_Return_FineID(array_return_renew.get(position).getFineID());

                    Fragment fr = null;
                    fr = new CreateLibraryFineFragement();
                    FragmentTransaction transaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fr);
                    transaction.commit();
                }
                else if (array_return_renew.get(position).getDisplayDuration().contains("Overdue"))
                {
                    Log.e("In else if  ","****");

                    // The update path sets its own flag and ids, then copies the row's descriptive
                    // fields so the update screen can show them.
                    appController.setUpdate_Fine_Flag("Second");

                    appController.setSelected_update_BookID(array_return_renew.get(position).getBookID());
                    appController.setSelected_update_SecBookID(array_return_renew.get(position).getSecBookID());
                    appController.setSelected_update_FineId(array_return_renew.get(position).getFineID());

                    appController.setDefaultNoFIneBookName(array_return_renew.get(position).getBookName());
                    appController.setDefaultNoFineBookCode(array_return_renew.get(position).getBookCodeName());
                    appController.setDefaultNoFineHolderType(array_return_renew.get(position).getEmployeeStatus());
                    appController.setDefaultNoFineHolderName(array_return_renew.get(position).getHolderName());
                    // The issue and due dates are stored as they arrive, in the month-first form,
                    // and are not converted to the display pattern.
                    appController.setDefaultNoFineIssueDate(array_return_renew.get(position).getIssueDate());
                    appController.setDefaultNoFIneDueDate(array_return_renew.get(position).getDueDate());
                    appController.setDefaultNoFIneOverDuration(array_return_renew.get(position).getDisplayDuration());

                    appController.setSelected_update_issueBookID(array_return_renew.get(position).getBookIssueId());
                    Fragment fr = null;
                    fr = new UpdateLibraryFineFragement();
                    FragmentTransaction transaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fr);
                    transaction.commit();
                }

            }
        });

        // Braces are stripped for display, so "{5 Left}" becomes "5 Left".
        new_display = array_return_renew.get(position).getDisplayDuration().replace("{","").replace("}","");

        // Every hyphen is removed, not only a leading sign, so "{-3 Overdue}" becomes "3 Overdue".
        if(array_return_renew.get(position).getDisplayDuration().contains("-"))
        {
            new_display = array_return_renew.get(position).getDisplayDuration().replace("-","").replace("{","").replace("}","");
        }
        duration.setText(new_display);


        // Overdue rows get a red badge and rows with time left get a green one; any other text
        // keeps the layout's default background.
        if(array_return_renew.get(position).getDisplayDuration().contains("Overdue")){
            duration.setBackgroundColor(Color.RED);
        }

        else if ( array_return_renew.get(position).getDisplayDuration().contains("Left")){
            duration.setBackgroundColor(Color.parseColor("#5cb85c"));
        }


        // An empty ISBN is shown as a red italic "Not Set"; the compared value comes from the
        // POJO, not from the TextView.
        if(array_return_renew.get(position).getISBNNO().equals(""))
        {
            isbn_no.setText("Not Set");
            isbn_no.setTextColor(Color.RED);
            // Passing null as the typeface swaps Raleway for the default family in italic.
            isbn_no.setTypeface(null, Typeface.ITALIC);
        }
        return view;
    }
}
