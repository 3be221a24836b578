/*
 * Builds one editable row for each book copy, using the copy count held in AppController, and
 * collects the typed codes into a single string for the book being created. Each row holds a code
 * field, a green status icon and a red delete button. A BookCopyCodePOJO in array_copy_code
 * mirrors each row and is keyed by the field's view id. Text reaches the POJOs when a field loses
 * focus, and again for every remaining field on submit. Deleting a row drops its POJO and its view
 * and lowers Main_Selected_Size. Submit joins the stored codes as "code,0,Available" entries
 * separated by '|', saves that string, the row count and a "Second" create-book flag in
 * AppController, and closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brireto.educationerp.POJO.BookCopyCodePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookCodeDynamicActivity extends AppCompatActivity {
    String data = "";
    /**
     * Every code field built, in row order; the fields of deleted rows stay here, and submit skips
     * them because findEntry no longer finds their ids.
     */
    List<EditText> allEds = new ArrayList<EditText>();
    List<LinearLayout> allLinear = new ArrayList<>();
    List<ImageView> allDelete = new ArrayList<>();
    LinearLayout ll;
    /**
     * Starts as the copy count and drops by one on each delete, so it equals the number of rows
     * still shown.
     */
    int Main_Selected_Size;
    /**
     * View id of the field that last gained or lost focus; it stays 0 until any field changes
     * focus.
     */
    int id;
    ArrayList<String> empty_edit = new ArrayList<>();
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned on each loop pass, so after onCreate it refers to the last row's field.
     */
    EditText et;
    /**
     * Built up by submit and never reset before it, so it holds exactly one pass of entries
     * because the screen closes right after.
     */
    String Enter_data = "";
    AppController appController;

    LinearLayout backBtn;

    /**
     * Linear search that turns the view id into a string and compares it with each stored id, so
     * viewId 2 matches the entry with id "2"; returns null once that row has been deleted.
     */
    private static BookCopyCodePOJO findEntry(List<BookCopyCodePOJO> entries, int viewId) {
        String key = String.valueOf(viewId);
        for (BookCopyCodePOJO entry : entries) {
            if (key.equals(entry.getId())) {
                return entry;
            }
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_code_dynamic);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Typeface font_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        TextView titile = findViewById(R.id.title);
        titile.setTypeface(font_semibold);
        TextView books = findViewById(R.id.back);
        books.setTypeface(font_semibold);
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)
                getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        ScrollView sv = (ScrollView) findViewById(R.id.scrollview);
        ll = (LinearLayout) findViewById(R.id.linear_dynamic);

        final ArrayList<BookCopyCodePOJO> array_copy_code = new ArrayList<BookCopyCodePOJO>();

        // Integer.parseInt throws NumberFormatException if the stored count is not a whole number;
        // a count of zero or less builds no rows, leaving only submit, which then stores an empty
        // string.
        Main_Selected_Size = Integer.parseInt(appController.getLibraryBook_CopyId());
        for (int i = 0; i < Main_Selected_Size; i++) {
            BookCopyCodePOJO copyCodePOJO = new BookCopyCodePOJO();
            final LinearLayout ll_hori = new LinearLayout(this);
            ll_hori.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params_hori = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ll_hori.setLayoutParams(params_hori);
            allLinear.add(ll_hori);
            et = new EditText(this);
            allEds.add(et);
            et.setText("");
            // Weight 2, with no weight set on the two icons, lets the field take the row's spare
            // width.
            et.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
            et.setHint("Book Code");
            // Each code field's view id is its row index, and onFocusChange uses that id to find
            // the entry in array_copy_code whose stored id matches it.
            et.setTag(i);
            et.setId(i);
            et.setSingleLine(true);
            // The POJO id is the view id as text, and the title starts empty until focus loss or
            // submit fills it.
            copyCodePOJO.setId(String.valueOf(et.getId()));
            copyCodePOJO.setTitle(et.getText().toString());
            array_copy_code.add(copyCodePOJO);
            // Set on every pass to mark that no row has been deleted yet, which lets submit index
            // array_copy_code by position.
            appController.setEditGetDataDynamicFlag("First");
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs on both gaining and losing focus; when focus moves from field A to
                    // field B, A loses focus first, so id ends as B's id.
                    id = v.getId();

                    appController.setEdittextIdGetText(id);

                    // Store the entered code when the field loses focus
                    if (!hasFocus) {
                        Log.e("162  ", array_copy_code.size() + " ** " + id);
                        // Null when this row's entry was already removed by a delete, in which
                        // case the text is dropped.
                        BookCopyCodePOJO entry = findEntry(array_copy_code, id);
                        if (entry != null) {
                            entry.setTitle(((EditText) v).getText().toString());
                        }
                        Log.e("162  ", array_copy_code.size() + " ** " + id);
                    }
                }
            });


            ll_hori.addView(et);
            // Green status icon; it has no click listener and only marks the row.
            final ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.ic_available);
            LinearLayout.LayoutParams params_Image = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_Image.setMargins(0, 0, 5, 0);
            allDelete.add(img);
            img.setBackgroundColor(Color.parseColor("#34bf05"));
            img.setLayoutParams(params_Image);
            img.setTag(i);
            img.setId(i);
            img.setPadding(3, 2, 2, 3);
            ll_hori.addView(img);


            final ImageView btndelete = new ImageView(this);
            btndelete.setImageResource(R.drawable.ic_delete_white_24dp);
            LinearLayout.LayoutParams params_delete = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            allDelete.add(btndelete);
            btndelete.setLayoutParams(params_delete);
            btndelete.setTag(i);
            btndelete.setId(i + 1);
            btndelete.setBackgroundColor(Color.RED);
            btndelete.setPadding(3, 2, 2, 3);

            // Captured so that each row's delete handler knows its row's original index, which
            // equals the id stored in that row's POJO.
            final int index = i;
            btndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getId();

                    // A confirmation dialog is shown first; nothing is removed unless the yes
                    // button is pressed.
                    AlertDialog.Builder alert = new AlertDialog.Builder(BookCodeDynamicActivity.this);
                    LayoutInflater factory = (LayoutInflater)
                            getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    View deleteDialogView = factory.inflate(R.layout.delete_item_country, null);
                    alert.setView(deleteDialogView);


                    final AlertDialog dialog = alert.create();
                    dialog.show();


                    ImageView close = (ImageView) deleteDialogView.findViewById(R.id.closepopup);
                    Button cancel = (Button) deleteDialogView.findViewById(R.id.cancel);
                    Button yes = (Button) deleteDialogView.findViewById(R.id.okay_delete_item);



                    TextView titleName = (TextView) deleteDialogView.findViewById(R.id.title);
                    TextView description = (TextView) deleteDialogView.findViewById(R.id.description);


                    titleName.setTypeface(font_semibold);
                    description.setTypeface(font_regular);
                    cancel.setTypeface(font_semibold);
                    yes.setTypeface(font_semibold);

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });

                    // Removes the POJO, marks that a delete happened, closes the dialog and takes
                    // the whole row off the screen.
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            for (int i = 0; i < array_copy_code.size(); i++) {
                                // Matching uses the id saved in BookCopyCodePOJO, so the right
                                // entry is removed even after earlier rows were taken out.
                                if (index == Integer.parseInt(array_copy_code.get(i).getId())) {
                                    array_copy_code.remove(i);
                                    Log.e("Remove ", index + " ** " + array_copy_code.size());
                                    break;
                                }
                            }
                            // Switches submit to lookup by id, because after a removal the
                            // positions in array_copy_code no longer match the view ids.
                            appController.setEditGetDataDynamicFlag("Second");
                            dialog.dismiss();
                            ll.removeView(ll_hori);
                            // The count is lowered so the submit check (id + 1) ==
                            // Main_Selected_Size still points at the last row; with gaps left by
                            // deletes, submit finds each field's entry by its stored id.
                            Main_Selected_Size--;


                        }
                    });
                }


            });
            ll_hori.addView(btndelete);


            ll.addView(ll_hori);



        }


        // Added after all rows, so the button stays below the last row in ll.
        final Button submit = new Button(this);
        submit.setText("Submit");
        submit.setBackgroundColor(Color.parseColor("#303f9f"));
        submit.setTextColor(Color.parseColor("#FFFFFF"));
        submit.setWidth(100);
        submit.setBottom(10);
        submit.setTop(10);
        ll.addView(submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (appController.getEditGetDataDynamicFlag().equals("First")) {

                    // et always refers to the last-built field, so its text is copied in when its
                    // stored title is still empty; every remaining field is copied again below.
                    if ((id + 1) == Main_Selected_Size) {

                        // this is for edittext set
                        if (array_copy_code.get(id).getTitle().equals("")) {
                            // Example: three rows, no deletes, last focus on field 2: 2 + 1 == 3,
                            // so entry 2 takes et's text if its title is still blank.
                            array_copy_code.get(id).setTitle( et.getText().toString());
                        }

                    }
                } else if (appController.getEditGetDataDynamicFlag().equals("Second")) {

                    // Here id may point at a removed row or past the end of the list, so the entry
                    // is looked up by et's own id instead of by position.
                    if ((id + 1) == Main_Selected_Size) {

                        // this is for edittext set
                        BookCopyCodePOJO entry = findEntry(array_copy_code, et.getId());
                        if (entry != null && entry.getTitle().equals("")) {
                            entry.setTitle(et.getText().toString());
                        }

                    }


                }


                // Overwrites every remaining entry with its field's current text, so the final
                // codes match the screen even for a field that never lost focus.
                for (EditText field : allEds) {
                    BookCopyCodePOJO entry = findEntry(array_copy_code, field.getId());
                    if (entry != null) {
                        entry.setTitle(field.getText().toString());
                    }
                }

                // Counts the rows left after deletes; the remaining entries keep their creation
                // order because a removal leaves the others in place.
                int size = array_copy_code.size();
                String data[] = new String[size];

                for (int g = 0; g < size; g++) {
                    data[g] = array_copy_code.get(g).getTitle();

                }

                // Each entry is "code,0,Available", entries separated by '|'
                for (int k = 0; k < data.length; k++) {

                    // Example: codes "A1" and "A2" give "A1,0,Available|A2,0,Available|", and the
                    // trailing '|' is then cut below.
                    Enter_data = Enter_data + data[k] + ",0,Available" + "|";

                }

                Log.e("Enter_data", Enter_data);

                // The trailing '|' is dropped; if every row was deleted, Enter_data is empty and
                // is stored as it is.
                appController.setCreATEPAssBookCodeData(Enter_data.isEmpty() ? Enter_data : Enter_data.substring(0, Enter_data.length() - 1));

                // The number of remaining codes is stored alongside the joined string so the
                // caller knows how many entries it holds.
                appController.setOpenLinearLayoutValue(size);

                // Setting "Second" tells the creating screen that codes were submitted from here.
                appController.setCreatebookFlag("Second");

                finish();




            }


        });

    }




}
