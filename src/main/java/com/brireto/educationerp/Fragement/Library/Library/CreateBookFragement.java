/*
 * Builds the form for adding a library book, checks it, and posts it to the book web service.
 * onCreateView wires up the fields and clears the selections held in the shared AppController. The
 * category, cupboard, shelf and vendor fields open picker activities when tapped. onResume copies
 * the names held in AppController back into those fields and re-selects the copy count.
 * CreateBookApiCall reads both the typed fields and the ids and positions stored in AppController,
 * so the resets in onCreateView decide what counts as not yet chosen.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.Activity.BookCodeDynamicActivity;
import com.brireto.educationerp.Activity.BookVendorActivity;
import com.brireto.educationerp.Activity.CreateBookCategoryActivity;
import com.brireto.educationerp.Activity.CupboardShelfActivity;
import com.brireto.educationerp.Activity.CupboardSpinnerActivity;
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
 * Picker screens are started with startActivity rather than for a result, so the form learns their
 * choices only by reading AppController in onResume.
 */
public class CreateBookFragement extends Fragment {
 LinearLayout backBtn,dynamically_bookcode,submit_btn;
    EditText name,sub_title, isbn_no, author,publisher, cupboard_shelf_txt,cupboard_txt,book_txt_category,book_vendor_txt,
            edition,book_cost,remarks;
    TextView error;
    /**
     * Copy-count choices: index 0 is the prompt and index n holds the string of n, for n from 1 to
     * 30, so a spinner position equals the copy count.
     */
    ArrayList<String> copy_items=new ArrayList<>();
    Spinner copy_spinner;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragement_create_book, container, false);
        // Holds the entity, branch and employee ids read when the request is built in
        // CreateBookApiCall.
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // AppController is the application object, so its stored selections outlive this fragment
        // and can be reached from the picker activities it starts.
        appController=(AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(),"fonts/fontawesome-webfont.ttf");
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView titletxt=(TextView)v.findViewById(R.id.title);
        TextView btn_title=(TextView)v.findViewById(R.id.btn_title);
        titletxt.setTypeface(face1);
        btn_title.setTypeface(face1);
        book_txt_category=(EditText)v.findViewById(R.id.book_txt_category);
        book_txt_category.setText("");
        book_txt_category.setTypeface(face);
        // Clears any category, cupboard, shelf, copy and vendor choice left from an earlier form;
        // a stored position of 0 is what the checks in CreateBookApiCall treat as not chosen.
        appController.setLibraryBookCategory_spinnerID("");
        appController.setLibraryBookCategory_spinnerNAme("");
        appController.setLibraryBookCategory_spinnerPos(0);
        appController.setLibraryCupboard_Spinner_Pos(0);
        appController.setLibraryCupboard_Shelf_Pos(0);
        appController.setLibrary_Book_CopyPos(0);
        appController.setLibraryBook_VenderPos(0);
        book_txt_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateBookCategoryActivity.class);
                // NO_HISTORY keeps the picker out of the back stack once the user leaves it; the
                // chosen category name is read back in onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this form with the book list in R.id.frame without adding it to the
                // back stack, so any unsent input is dropped.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ManageBooksFragement sampleFragment = new ManageBooksFragement();
                ft.replace(R.id.frame, sampleFragment);
                ft.commit();
            }
        });

        submit_btn=(LinearLayout)v.findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking and sending both happen in CreateBookApiCall; nothing is sent while a
                // required field is missing.
                CreateBookApiCall();
            }
        });
        name=(EditText)v.findViewById(R.id.name);
        sub_title=(EditText)v.findViewById(R.id.sub_title);
        isbn_no=(EditText)v.findViewById(R.id.isbn_no);
        author=(EditText)v.findViewById(R.id.author);
        edition=(EditText)v.findViewById(R.id.edition);
        publisher=(EditText)v.findViewById(R.id.publisher);
        book_cost=(EditText)v.findViewById(R.id.book_cost);
        remarks=(EditText)v.findViewById(R.id.remarks);
        cupboard_txt=(EditText)v.findViewById(R.id.cupboard_txt);
        cupboard_shelf_txt=(EditText)v.findViewById(R.id.cupboard_shelf_txt);
        dynamically_bookcode=(LinearLayout)v.findViewById(R.id.listview);

        name.setTypeface(face);
        sub_title.setTypeface(face);
        isbn_no.setTypeface(face);
        author.setTypeface(face);
        edition.setTypeface(face);
        publisher.setTypeface(face);
        book_cost.setTypeface(face);
        remarks.setTypeface(face);
        book_txt_category.setTypeface(face);
        cupboard_txt.setTypeface(face);
        cupboard_shelf_txt.setTypeface(face);


        cupboard_shelf_txt.setText("");
        cupboard_txt.setText("");
        // Cupboard and shelf names are cleared to null rather than to an empty string, so the null
        // checks in onResume leave these fields blank until AppController holds a name again.
        appController.setLibraryCupboard_Spinner_Id(null);
        appController.setLibraryCupboard_Spinner_Name(null);

        error=(TextView)v.findViewById(R.id.error);
        error.setTypeface(face);
        copy_spinner=(Spinner)v.findViewById(R.id.copy_spinner);

        cupboard_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CupboardSpinnerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        cupboard_shelf_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CupboardShelfActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setLibraryCupboard_Shelf_ID(null);
        appController.setLibraryCupboard_Shelf_NAme(null);
        book_vendor_txt=(EditText)v.findViewById(R.id.book_vendor_txt);
        book_vendor_txt.setText("");
        book_vendor_txt.setTypeface(face);
        book_vendor_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BookVendorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setLibraryBook_VendorID(null);
        appController.setLibraryBook_VendorNAme(null);
        // Fills the spinner before its listener is attached and before the open-layout value is
        // reset to 0, which is the value onResume treats as nothing to re-select.
        getCopySpinnerData();
        appController.setOpenLinearLayoutValue(0);
        copy_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored for every selection, including the prompt at 0, which the
                // copy check in CreateBookApiCall rejects.
                appController.setLibrary_Book_CopyPos(i);
                if(i>0){
                    // A real count opens the book-code screen; for example, choosing position 3
                    // stores the copy id "3", which is later sent as noofcopy, and then starts
                    // BookCodeDynamicActivity.
                    appController.setLibraryBook_CopyId(copy_items.get(i));
                    Intent intent = new Intent(getActivity(), BookCodeDynamicActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                }}
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs again after each picker activity closes; each field is overwritten only when
        // AppController holds a non-null name, so a name that is null leaves the field's current
        // text in place.
        if (appController.getLibraryBookCategory_spinnerNAme()!= null) {
            book_txt_category.setText(appController.getLibraryBookCategory_spinnerNAme());
        }
        if (appController.getLibraryCupboard_Spinner_Name()!= null) {
            cupboard_txt.setText(appController.getLibraryCupboard_Spinner_Name());
        }
        if (appController.getLibraryCupboard_Shelf_NAme()!= null) {
            cupboard_shelf_txt.setText(appController.getLibraryCupboard_Shelf_NAme());
        }
        if (appController.getLibraryBook_VendorNAme()!= null) {
            book_vendor_txt.setText(appController.getLibraryBook_VendorNAme());
        }
        // Re-selects the copy spinner from the open-layout value in AppController. The loop skips
        // the prompt at 0 and compares the number with each entry, so a value of 5 matches "5" at
        // position 5 and selects it. A value outside 1 to 30 selects nothing.
        if(appController.getOpenLinearLayoutValue()!=0){
        for (int i = 1; i < copy_items.size(); i++) {
            if(appController.getOpenLinearLayoutValue().equals(Integer.parseInt(copy_items.get(i)))){
                copy_spinner.setSelection(i);
            }
        }}
    }

    /**
     * Puts the prompt plus the counts 1 to 30 into copy_items and binds them to the spinner with
     * the platform's one-line list item layout.
     */
    private void getCopySpinnerData() {
        copy_items.add(0, "Select Copy *");
        for (int i = 1; i <= 30; i++) {
            copy_items.add(String.valueOf(i));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext()
                , android.R.layout.simple_list_item_1, copy_items);
        copy_spinner.setAdapter(dataAdapter);
    }
    /**
     * Checks the fields in a fixed order and shows only the first missing one in the error view;
     * only when every check passes does it hide the error and post the book. Typed fields just
     * have to be non-empty, so text made only of spaces passes. Picker choices are checked through
     * the positions stored in AppController rather than through the field text.
     */
    private void CreateBookApiCall() {
        if (name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Name is Required");
        }
        else if (sub_title.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("SubTitle is Required");
        }
        else if(appController.getLibraryBookCategory_spinnerPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Category");
        }
        else if(appController.getLibraryCupboard_Spinner_Pos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select CupBoard");
        }
        else if(appController.getLibraryCupboard_Shelf_Pos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select CupBoard Shelf");
        }
        else if(isbn_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter ISBN Number");
        }
        else if(author.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Author Name");
        }
        else if(edition.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Edition is Required");
        }
        else if(publisher.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Publisher is Required");
        }
        else if(book_cost.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Book Cost is Required");
        }
        else if(appController.getLibrary_Book_CopyPos()==0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Copy");
        }
        else if(appController.getLibraryBook_VenderPos()==0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Vendor");
        }
        else {
            // Hides any earlier error message before the request starts.
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            // When the login keys are absent, the entity and branch ids default to 0 and the
            // employee id defaults to an empty string.
            params.put("entityId",String .valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String .valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // A bookId of "0" is sent from this create form; the category, cupboard, shelf and
            // vendor ids and the copy count come from AppController, not from the text fields.
            params.put("bookId","0");
            params.put("bookName",name.getText().toString());
            params.put("bookcategoryId",appController.getLibraryBookCategory_spinnerID());
            params.put("subtitle",sub_title.getText().toString());
            params.put("isbnNo",isbn_no.getText().toString());
            params.put("authorName",author.getText().toString());
            params.put("cupboardId",appController.getLibraryCupboard_Spinner_Id());
            params.put("cupboardshelfId",appController.getLibraryCupboard_Shelf_ID());
            params.put("edition",edition.getText().toString());
            params.put("publisher",publisher.getText().toString());
            params.put("noofcopy",appController.getLibraryBook_CopyId());
            params.put("bookCost",book_cost.getText().toString());
            params.put("bookvenderId",appController.getLibraryBook_VendorID());
            params.put("remark",remarks.getText().toString());
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // The book codes are taken from AppController as a single string value.
            params.put("bookcodeList",appController.getCreATEPAssBookCodeData());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    // Expects a JSON object whose BookInformation array holds the status and the
                    // message in its first element.
                    JSONObject reader = null;
                    JSONArray jsonMainNode;
                    try {
                        reader = new JSONObject(jsonFromNet);
                        jsonMainNode = reader.getJSONArray("BookInformation");
                        // StatusCode is compared as a string, so only exactly "200" counts as
                        // success; the server's message is then shown and the form is replaced by
                        // the book list.
                        if(jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jsonMainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ManageBooksFragement sampleFragment = new ManageBooksFragement();
                            ft.replace(R.id.frame, sampleFragment);
                            ft.commit();
                        }
                        else{
                            // On any other status the server's message is shown and the form stays
                            // filled, so the user can correct it and send again.
                            Toast.makeText(getActivity(), jsonMainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Malformed JSON, a missing key or an empty array ends up here with only a
                        // stack trace, so the user sees no message.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManageBookService.asmx/InsertUpdateBookDetail");
        }
    }

}
