/*
 * Shows an edit form for one library book, fills it from the server and posts the edited record
 * back. onCreateView binds the form fields and click handlers, builds the copy-count spinner, then
 * calls getDefaultDataById, which requests the book whose id is held in the shared AppController.
 * The response fills both the text fields and the category, cupboard, shelf, vendor and copy
 * values on AppController. UpdateBookApiCall later validates the form, reads those AppController
 * values rather than the picker texts, posts them, and on a 200 status returns to
 * ManageBooksFragement.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.BookVendorActivity;
import com.brireto.educationerp.Activity.CreateBookCategoryActivity;
import com.brireto.educationerp.Activity.CupboardShelfActivity;
import com.brireto.educationerp.Activity.CupboardSpinnerActivity;
import com.brireto.educationerp.POJO.BookCopyCodePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment placed in the container R.id.frame; its navigation replaces or adds fragments in that
 * same container.
 */
public class EditBookFragement extends Fragment {

    SharedPreferences sharedpreferences;

    /**
     * Request parameters, rebuilt from scratch before each web call, so no keys from the load
     * request carry over into the update request.
     */
    Map<String, String> params;

    AppController appController;

    LinearLayout backBtn,submit_btn;

    EditText name, sub_title, isbn_no, author, edition, publisher, book_cost, remarks,cupboard_txt,cupboard_shelf_txt,book_vendor_txt;


    TextView error;

    EditText book_txt_category;

    TextView edit_book_manage;

    ArrayList<BookCopyCodePOJO> array_copy_code = new ArrayList<>();

    /**
     * Copy-count choices: index 0 is the placeholder and indices 1 to 30 hold "1" to "30", so each
     * number's index equals its value.
     */
    ArrayList<String> copy_items = new ArrayList<>();

    Spinner book_category_spinner,book_vendor_spinner,copy_spinner,cupboard_spinner,cupboard_shelf_spinner;

    LinearLayout dynamically_bookcode;

    /**
     * Book id taken from the load response and sent as bookId on update; it stays null until a
     * load succeeds.
     */
    String Selected_BookId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_book, container, false);

        // Private "EducationERP" preferences supply the login entity, branch and employee ids for
        // both requests.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The application object doubles as shared state: the ids and names for category,
        // cupboard, shelf, vendor and copy are read and written here instead of kept in this
        // fragment.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font_btn = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        book_txt_category = (EditText) view.findViewById(R.id.book_txt_category);
        book_txt_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(getActivity(), CreateBookCategoryActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the category screen is not kept on the back stack
                // once the user leaves it.
                I.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(I);
            }
        });

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the container content removes this form; edits that were not submitted
                // are discarded.
                ManageBooksFragement fragment = new ManageBooksFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        submit_btn = (LinearLayout) view.findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation happens inside UpdateBookApiCall, so each tap re-checks every field
                // before anything is sent.
                UpdateBookApiCall();
            }
        });

        edit_book_manage = (TextView) view.findViewById(R.id.edit_book_manage);
        edit_book_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditBookCopyItemsFragementtt fragment = new EditBookCopyItemsFragementtt();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // add rather than replace, so the copy-items fragment is stacked on top and this
                // form stays in the container beneath it.
                fragmentTransaction.add(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        name = (EditText) view.findViewById(R.id.name);
        sub_title = (EditText) view.findViewById(R.id.sub_title);
        isbn_no = (EditText) view.findViewById(R.id.isbn_no);
        author = (EditText) view.findViewById(R.id.author);
        edition = (EditText) view.findViewById(R.id.edition);
        publisher = (EditText) view.findViewById(R.id.publisher);
        book_cost = (EditText) view.findViewById(R.id.book_cost);
        remarks = (EditText) view.findViewById(R.id.remarks);
        dynamically_bookcode = (LinearLayout) view.findViewById(R.id.listview);

        cupboard_txt = (EditText)view.findViewById(R.id.cupboard_txt);
        // Clearing the cupboard text and AppController ids drops any choice left over from an
        // earlier screen; the load response sets them again, and if it fails the update stops at
        // "Select CupBoard".
        cupboard_txt.setText("");
        appController.setLibraryCupboard_Spinner_Id(null);
        appController.setLibraryCupboard_Spinner_Name(null);

        error = (TextView) view.findViewById(R.id.error);


        copy_spinner = (Spinner) view.findViewById(R.id.copy_spinner);

        cupboard_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(getActivity(), CupboardSpinnerActivity.class);
                I.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(I);
            }
        });

        cupboard_shelf_txt = (EditText)view.findViewById(R.id.cupboard_shelf_txt);
        cupboard_shelf_txt.setText("");
        cupboard_shelf_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(getActivity(), CupboardShelfActivity.class);
                I.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(I);
            }
        });

        book_vendor_txt =(EditText)view.findViewById(R.id.book_vendor_txt);
        book_vendor_txt.setText("");
        book_vendor_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(getActivity(), BookVendorActivity.class);
                I.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(I);
            }
        });

        copy_items.add(0, "--Select Copy--");
        // Appends "1" to "30" after the placeholder; with 1 based values each string lands at the
        // index equal to its number, e.g. "12" at index 12.
        for (int i = 1; i <= 30; i++) {
            copy_items.add(String.valueOf(i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, copy_items);
        copy_spinner.setAdapter(adapter);
        copy_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it changes nothing in AppController.
                if (position > 0) {

                    // Stores the chosen copy count as text in both copy ids, e.g. position 5
                    // stores "5"; a non-null update copy id also makes a later load keep the
                    // selection instead of rebuilding the book codes.
                    appController.setFlag_update_spinner_value(1);
                    appController.setLibraryBook_CopyId(copy_items.get(position));
                    appController.setUpdate_LibraryBook_CopyId(copy_items.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after all views exist, because the response handler writes into every field bound
        // above.
        getDefaultDataById();

        return view;
    }

    /**
     * Loads one book by the AppController selected book id and copies its data into the form and
     * AppController; it fails quietly apart from a toast on a non-200 status or a printed stack
     * trace.
     */
    private void getDefaultDataById() {
        params = new HashMap<String, String>();
        // A missing login entity or branch id is sent as "0" because 0 is the default of getInt.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookId", appController.getSelectedBookId());
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                String BookCode_Data = "";
                try {
                    JSONArray Book_Array = null;
                    // Expected layout of BookInformation: element 0 carries StatusCode and
                    // DisplayMessage, element 1 the book record, and elements 2 onward one entry
                    // per book code.
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Book_Array = jsonObject.getJSONArray("BookInformation");
                    // StatusCode is compared as the string "200", so a numeric 200 from the server
                    // still matches because getString converts it.
                    String StatusCode = Book_Array.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        // getJSONObject(1) throws if the array holds only the status entry; the
                        // catch below then leaves the form as it was.
                        Selected_BookId = Book_Array.getJSONObject(1).getString("BOOKID");
                        String Book_Name = Book_Array.getJSONObject(1).getString("BOOKNAME");
                        String subJect = Book_Array.getJSONObject(1).getString("SUBTITLE");
                        String categoryid = Book_Array.getJSONObject(1).getString("BOOKCATEGORYID");
                        String categoryname = Book_Array.getJSONObject(1).getString("BOOKCATNAME");
                        String isbnno = Book_Array.getJSONObject(1).getString("ISBNNO");
                        String author = Book_Array.getJSONObject(1).getString("AUTHOR");
                        String cupboardid = Book_Array.getJSONObject(1).getString("CUPBOARDID");
                        String cupboardshelfid = Book_Array.getJSONObject(1).getString("CUPBOARDSHELFID");
                        String edition = Book_Array.getJSONObject(1).getString("EDITION");
                        String publisher = Book_Array.getJSONObject(1).getString("PUBLISHER");
                        String book_cost = Book_Array.getJSONObject(1).getString("BOOKCOST");
                        String book_vendor_id = Book_Array.getJSONObject(1).getString("BOOKVENDORID");
                        String copy = Book_Array.getJSONObject(1).getString("COPY");
                        String remarks = Book_Array.getJSONObject(1).getString("REMARKS");
                        String cupboardName = Book_Array.getJSONObject(1).getString("CUPBOARDNAME");
                        String shelfName = Book_Array.getJSONObject(1).getString("SHELFNAME");
                        String vendorId = Book_Array.getJSONObject(1).getString("BOOKVENDORID");
                        String vendorName = Book_Array.getJSONObject(1).getString("VENDORNAME");
                        String copyno = Book_Array.getJSONObject(1).getString("COPY");

                        name.setText(Book_Name);
                        sub_title.setText(subJect);
                        book_txt_category.setText(categoryname);
                        cupboard_txt.setText(cupboardName);
                        cupboard_shelf_txt.setText(shelfName);
                        isbn_no.setText(isbnno);
                        EditBookFragement.this.author.setText(author);
                        EditBookFragement.this.edition.setText(edition);
                        EditBookFragement.this.publisher.setText(publisher);
                        EditBookFragement.this.book_cost.setText(book_cost);
                        book_vendor_txt.setText(vendorName);
                        EditBookFragement.this.remarks.setText(remarks);

                        // These AppController values, not the visible texts, are what the
                        // validation checks and what the update sends.
                        appController.setLibraryBookCategory_spinnerID(categoryid);
                        appController.setLibraryBookCategory_spinnerNAme(categoryname);
                        appController.setLibraryCupboard_Spinner_Id(cupboardid);
                        appController.setLibraryCupboard_Spinner_Name(cupboardName);
                        appController.setLibraryCupboard_Shelf_ID(cupboardshelfid);
                        appController.setLibraryCupboard_Shelf_NAme(shelfName);
                        appController.setLibraryBook_VendorID(vendorId);
                        appController.setLibraryBook_VendorNAme(vendorName);
                        // Copy count as the server returned it, kept as text such as "3".
                        appController.setEditBookCodeId(copyno);


                        String Book_Id = Book_Array.getJSONObject(1).getString("BOOKID");

                        array_copy_code = new ArrayList<BookCopyCodePOJO>();

                        // A null update copy id means no copy count has been picked since the last
                        // load, so the book codes are rebuilt from this response; otherwise the
                        // stored code string is left untouched.
                        if (appController.getUpdate_LibraryBook_CopyId() == null) {
                            // Book codes are sent back as "SECCODEID,BOOKID,BOOKCODE,BOOKSTATUS|" entries
                            for (int i = 2; i < Book_Array.length(); i++) {
                                // Each entry is appended with a trailing bar, e.g. SECCODEID 7,
                                // BOOKID 3, BOOKCODE "B1" and BOOKSTATUS true give "7,3,B1,true|";
                                // getBoolean throws if the status is not a boolean or its text
                                // form.
                                BookCode_Data = BookCode_Data + Book_Array.getJSONObject(i).getString("SECCODEID") + "," + Book_Array.getJSONObject(i).getString("BOOKID") + ","+ Book_Array.getJSONObject(i).getString("BOOKCODE") + "," + Book_Array.getJSONObject(i).getBoolean("BOOKSTATUS") + "|";
                            }

                            // Sent unchanged as bookcodeList by UpdateBookApiCall; a book with no
                            // code entries stores the empty string.
                            appController.setUpdatePAssBookCodeData(BookCode_Data);

                            // Finds the spinner index whose text equals the server copy count;
                            // because index equals value, "3" matches index 3 and the spinner is
                            // set to position 3.
                            for (int i = 0; i < copy_items.size(); i++) {
                                if (copyno.equals(copy_items.get(i))) {
                                    appController.setLibraryBook_CopyId(String.valueOf(i));
                                    appController.setUpdate_LibraryBook_CopyId(null);
                                    // A count outside "1" to "30" matches nothing, so the spinner
                                    // stays on the placeholder and the copy id is left unchanged.
                                    copy_spinner.setSelection(Integer.parseInt(appController.getLibraryBook_CopyId()));
                                }
                            }

                        } else {
                            for (int i = 0; i < copy_items.size(); i++) {
                                if (copyno.equals(copy_items.get(i))) {
                                    appController.setLibraryBook_CopyId(String.valueOf(i));
                                    // Here the position comes from the copy count the user picked
                                    // earlier, which equals its index, so a picked "8" re-selects
                                    // position 8 even if the server count differs.
                                    copy_spinner.setSelection(Integer.parseInt(appController.getUpdate_LibraryBook_CopyId()));
                                }
                            }

                        }

                    } else {
                        // The server message is shown and the form keeps its earlier contents.
                        Toast.makeText(getActivity(), Book_Array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse or missing-key failure ends the handler here, so fields set before
                    // the failure keep their new values.
                    e.printStackTrace();
                }
            }

        });
        task.execute("https://erp-backend.example/services/ManageBookService.asmx/GetBookDetailsById");
    }

    /**
     * Checks the form top to bottom and shows only the first missing item in the error view; when
     * all checks pass it posts the full record and the book code string.
     */
    private void UpdateBookApiCall() {

        // Falls back to the stored edit copy value when no copy count has been picked on this
        // form.
        if(appController.getUpdate_LibraryBook_CopyId() ==null){
            appController.setUpdate_LibraryBook_CopyId(String.valueOf(appController.getEdit_LibraryBookCopy()));
        }

        // Checks are chained with else-if, so at most one message is shown per tap and later
        // fields are not checked until earlier ones pass.
        if (name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Name is Required");
        } else if (sub_title.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("SubTitle is Required");
        }else if(appController.getLibraryBookCategory_spinnerID() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Category");
        }else if (appController.getLibraryCupboard_Spinner_Id() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select CupBoard");
        } else if (appController.getLibraryCupboard_Shelf_ID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select CupBoard Shelf");
        } else if (isbn_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter ISBN Number");
        } else if (author.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Author Name");
        } else if (edition.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Edition is Required");
        } else if (publisher.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Publisher is Required");
        } else if (book_cost.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Book Cost is Required");
        }else if (String.valueOf(appController.getEdit_LibraryBookCopy()) == null || String.valueOf(appController.getUpdate_LibraryBook_CopyId()) == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Copy");
        } else if (appController.getLibraryBook_VendorID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Vendor");
        } else {
            // Hides any message left by an earlier failed attempt before the request is sent.
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Uses the id from the load response rather than the AppController selected book id,
            // so an update before the load finishes sends null.
            params.put("bookId", Selected_BookId);
            params.put("bookName", name.getText().toString());
            params.put("bookcategoryId", appController.getLibraryBookCategory_spinnerID());
            params.put("subtitle", sub_title.getText().toString());
            params.put("isbnNo", isbn_no.getText().toString());
            params.put("authorName", author.getText().toString());
            params.put("cupboardId", appController.getLibraryCupboard_Spinner_Id());
            params.put("cupboardshelfId", appController.getLibraryCupboard_Shelf_ID());
            params.put("edition", edition.getText().toString());
            params.put("publisher", publisher.getText().toString());
            // The copy count comes from the update copy id, which the spinner or the fallback
            // above has set.
            params.put("noofcopy", String.valueOf(appController.getUpdate_LibraryBook_CopyId()));
            params.put("bookCost", book_cost.getText().toString());
            params.put("bookvenderId", appController.getLibraryBook_VendorID());
            params.put("remark", remarks.getText().toString());
            // An employee id missing from preferences is sent as the empty string.
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // The code string built during the load, in the bar-separated format shown there.
            params.put("bookcodeList", appController.getUpdatePAssBookCodeData());
            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray Book_Array = null;
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        Book_Array = jsonObject.getJSONArray("BookInformation");
                        String StatusCode = Book_Array.getJSONObject(0).getString("StatusCode");
                        // Same response shape as the load: element 0 holds the status and the
                        // message to display.
                        if (StatusCode.equals("200")) {

                            Toast.makeText(getActivity(), Book_Array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            // Success leaves this form and shows the book list in the same
                            // container.
                            ManageBooksFragement fragment = new ManageBooksFragement();
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();

                        } else {
                            // On failure the form stays open with its edits so the user can retry.
                            Toast.makeText(getActivity(), Book_Array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://erp-backend.example/services/ManageBookService.asmx/InsertUpdateBookDetail");
        }

    }
}
