/*
 * Shows a paged, searchable list of library books fetched from a remote book-list service, and
 * lets the user open book creation or go back to the library screen. onCreateView binds the views,
 * starts the first load through getManageBookList, and wires Next, Prev and the search box. Each
 * of them posts the same parameter set (entity and branch ids from shared preferences, book id 0,
 * a display length and a search key) and rebuilds the list adapter from the reply. Paging grows or
 * shrinks one shared row count, NUM_ITEMS_PAGE, in steps of 10 and re-requests that many rows. The
 * total row count passes between handlers through two shared-preference keys: the first load
 * writes the one Next reads, and Next's replies write the one Prev reads.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.POJO.Library.Library.ManageBookPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.ManageBookAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its navigation buttons swap other fragments into R.id.frame, replacing this one.
 */
public class ManageBooksFragement extends Fragment{
    Button create_book;
    ImageView back_arrow,close;
    EditText searchView;
    TextView no_data,error;
    ListView list_book;
    AppController appController;
    /**
     * A new map is built before every request, so assigning a fresh one here never alters the map
     * already handed to an earlier task.
     */
    Map<String, String> params;
    /**
     * Replaced by a fresh list on each successful reply, and a new adapter is then built from it
     * rather than updating the old one.
     */
    ArrayList<ManageBookPOJO> array_manage_book;
    ManageBookAdapter manageBookAdapter;
    /**
     * Row count to request. It starts at 10 and is changed only in steps of 10 by Next and Prev.
     * Prev lowers it only while it is above 10, so it never goes below 10. Its text copy on
     * display_item_count is what is sent as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * display_item_count is a button used as a label for the current row count.
     */
    Button Prev,Next,display_item_count;
    AlertDialog dialog;
    /**
     * The private "EducationERP" preferences file. It supplies the login entity and branch ids (0
     * when absent) and holds the two total-count keys that link the paging handlers.
     */
    SharedPreferences sharedpreferences;
    View customView;
    /**
     * Last TotalCount read from a reply; the handlers compare against the copy stored in
     * preferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragement_manage_books,container,false);
        // Both fonts are loaded from assets each time the view is created.
        Typeface font_style_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView header = (TextView)view.findViewById(R.id.title);
        header.setTypeface(font_style_semi_bold);
        // The application context is cast to AppController, whose create-book flag is set before
        // opening the create screen.
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        searchView = (EditText) view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The label text doubles as the displayLength parameter, so it must hold a plain integer
        // for the Integer.valueOf calls below.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A successful first load enables Next, and only a
        // successful Next reply enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView.setTypeface(raleway_regular);
        Prev.setTypeface(font_style_semi_bold);
        Next.setTypeface(font_style_semi_bold);
        display_item_count.setTypeface(font_style_semi_bold);
        create_book = (Button)view.findViewById(R.id.create_book);
        create_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set to "First" before CreateBookFragement replaces this fragment.
                // The transaction is not added to the back stack.
                appController.setCreatebookFlag("First");
                CreateBookFragement cb =new CreateBookFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, cb);
                transaction.commit();
            }
        });
        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to LibraryFragement by replacing the frame contents, again without a
                // back-stack entry.
                LibraryFragement lb =new LibraryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, lb);
                transaction.commit();
            }
        });
        no_data = (TextView)view.findViewById(R.id.no_data);
        list_book = (ListView)view.findViewById(R.id.list_book);
        // The first request is sent before the paging and search listeners are attached, using
        // display length 10 and an empty search key.
        getManageBookList();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total comes from the initial load. If none has been stored yet, the click
                // does nothing further.
                String prevCount = sharedpreferences.getString("Total_count_bookmanage","");
                if (prevCount.isEmpty()) {
                    return;
                }
                // NUM_ITEMS_PAGE never falls below 10, so this test passes on every click that
                // gets this far.
                if (NUM_ITEMS_PAGE >= 10) {
                    // x1 is the total from the first load and x2 is the rows now shown. With a
                    // total of 25, clicks go 10 to 20, then 20 to 30. On the next click 25 > 30
                    // fails, so Next is disabled.
                    int x1 = Integer.valueOf(prevCount);
                    int x2 = Integer.valueOf(display_item_count.getText().toString());
                    if (x1 > x2) {
                        // The count is raised before the request. The reply then holds all rows up
                        // to the new count, not only the next 10.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("bookId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging sends the search box text, so a typed filter is kept.
                        params.put("searchkey", searchView.getText().toString());
                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject resultobj = new JSONObject(response);
                                    JSONArray jsonArray = resultobj.getJSONArray("BookInformation");
                                    // Entry 0 holds StatusCode and DisplayMessage; the loop reads
                                    // book rows from index 1 onward.
                                    JSONObject obj = jsonArray.getJSONObject(0);
                                    if (obj.getString("StatusCode").equals("200")) {
                                        array_manage_book = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsnobject = jsonArray.getJSONObject(i);
                                            ManageBookPOJO manageBookPOJO = new ManageBookPOJO();
                                            manageBookPOJO.setAuthor(jsnobject.getString("AUTHOR"));
                                            manageBookPOJO.setBookID(jsnobject.getString("BOOKID"));
                                            manageBookPOJO.setBookName(jsnobject.getString("BOOKNAME"));
                                            manageBookPOJO.setBookCategoryID(jsnobject.getString("BOOKCATEGORYID"));
                                            manageBookPOJO.setSubTitle(jsnobject.getString("SUBTITLE"));
                                            manageBookPOJO.setISBN_No(jsnobject.getString("ISBNNO"));
                                            manageBookPOJO.setCupboardId(jsnobject.getString("CUPBOARDID"));
                                            manageBookPOJO.setCupboardShelfID(jsnobject.getString("CUPBOARDSHELFID"));
                                            manageBookPOJO.setCopy(jsnobject.getString("COPY"));
                                            manageBookPOJO.setCapacity(jsnobject.getString("CAPACITY"));
                                            manageBookPOJO.setCupboardNAme(jsnobject.getString("CUPBOARDNAME"));
                                            manageBookPOJO.setCupboardShelfName(jsnobject.getString("SHELFNAME"));
                                            manageBookPOJO.setVendorName(jsnobject.getString("VENDORNAME"));
                                            manageBookPOJO.setBookCAtegoryNAme(jsnobject.getString("BOOKCATNAME"));
                                            array_manage_book.add(manageBookPOJO);

                                        }
                                        // TotalCount is read from index 1, the first book row, not
                                        // from the status entry.
                                        JSONObject jsonObj = jsonArray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = jsonObj.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Written under the UPDATED key, which only Prev reads.
                                        // The key Next reads keeps the value from the first load.
                                        editor.putString("UPDATED_Total_count_bookmanage", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // This is the only place Prev is enabled, so the key Prev
                                        // parses has been written before Prev can be clicked.
                                        Prev.setEnabled(true);
                                        manageBookAdapter = new ManageBookAdapter(getActivity(), array_manage_book);
                                        list_book.setAdapter(manageBookAdapter);
                                        // Scrolls to the first row of the newly added block. With
                                        // a count of 20, the list jumps to position 10.
                                        list_book.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String message = obj.getString("DisplayMessage");
                                        // On a non-200 status the server's message is shown and
                                        // the list keeps its previous contents.
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception exception) {
                                    // Any JSON error aborts the whole update, including a missing
                                    // field in any single row, and the list stays as it was.
                                    exception.printStackTrace();
                                }
                            }
                        });
                        postCallWSTask.execute("https://school-portal.example/services/ManageBookService.asmx/GetAllBookList");
                    }
                        else{
                            // Reached once the shown count meets or passes the total. The light
                            // grey text stays until a successful Prev reply restores black.
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                        }

                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count before lowering, from which the new value is derived.
                int oldcount = NUM_ITEMS_PAGE;
                // Parsed below with Integer.valueOf; the key is written by Next's successful
                // replies.
                String prevCount = sharedpreferences.getString("UPDATED_Total_count_bookmanage","");
                // The count is lowered and shown before the total is compared, so it drops by 10
                // even when no request follows.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = oldcount - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    int x1 = Integer.valueOf(prevCount);
                    int x2 = Integer.valueOf(display_item_count.getText().toString());
                    // With a total of 25 and a count of 30, the count becomes 20. Since 25 > 20,
                    // 20 rows are requested, the list scrolls to position 10 and Next is
                    // re-enabled. When the total does not exceed the lowered count, nothing is
                    // requested and Prev is disabled.
                    if (x1 > x2) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("bookId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject resultobj = new JSONObject(response);
                                    JSONArray jsonArray = resultobj.getJSONArray("BookInformation");
                                    JSONObject obj = jsonArray.getJSONObject(0);
                                    if (obj.getString("StatusCode").equals("200")) {
                                        array_manage_book = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsnobject = jsonArray.getJSONObject(i);
                                            ManageBookPOJO manageBookPOJO = new ManageBookPOJO();
                                            manageBookPOJO.setAuthor(jsnobject.getString("AUTHOR"));
                                            manageBookPOJO.setBookID(jsnobject.getString("BOOKID"));
                                            manageBookPOJO.setBookName(jsnobject.getString("BOOKNAME"));
                                            manageBookPOJO.setBookCategoryID(jsnobject.getString("BOOKCATEGORYID"));
                                            manageBookPOJO.setSubTitle(jsnobject.getString("SUBTITLE"));
                                            manageBookPOJO.setISBN_No(jsnobject.getString("ISBNNO"));
                                            manageBookPOJO.setCupboardId(jsnobject.getString("CUPBOARDID"));
                                            manageBookPOJO.setCupboardShelfID(jsnobject.getString("CUPBOARDSHELFID"));
                                            manageBookPOJO.setCopy(jsnobject.getString("COPY"));
                                            manageBookPOJO.setCapacity(jsnobject.getString("CAPACITY"));
                                            manageBookPOJO.setCupboardNAme(jsnobject.getString("CUPBOARDNAME"));
                                            manageBookPOJO.setCupboardShelfName(jsnobject.getString("SHELFNAME"));
                                            manageBookPOJO.setVendorName(jsnobject.getString("VENDORNAME"));
                                            manageBookPOJO.setBookCAtegoryNAme(jsnobject.getString("BOOKCATNAME"));
                                            array_manage_book.add(manageBookPOJO);

                                        }
                                        // Unlike Next, this reply updates no total key.
                                        manageBookAdapter = new ManageBookAdapter(getActivity(), array_manage_book);
                                        list_book.setAdapter(manageBookAdapter);
                                        list_book.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Re-enables Next and restores black text, undoing the
                                        // greying from Next's end-of-list branch.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = obj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                        postCallWSTask.execute("https://school-portal.example/services/ManageBookService.asmx/GetAllBookList");
                    }
                        else{
                            Prev.setEnabled(false);
                            Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        }


                }

            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so each keystroke sends one request.
                // An emptied box sends the same empty search key as the first load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("bookId", "0");
                // Uses the current display length, so search results are capped at the row count
                // that paging has reached.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try{
                            JSONObject resultobj = new JSONObject(response);
                            JSONArray jsonArray = resultobj.getJSONArray("BookInformation");
                            JSONObject obj = jsonArray.getJSONObject(0);
                            if (obj.getString("StatusCode").equals("200")) {
                                // A match restores the list if an earlier search had hidden it
                                // behind no_data.
                                no_data.setVisibility(View.GONE);
                                list_book.setVisibility(View.VISIBLE);
                                array_manage_book  = new ArrayList<>();
                                for(int i=1;i<jsonArray.length(); i++){
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    ManageBookPOJO manageBookPOJO = new ManageBookPOJO();
                                    manageBookPOJO.setAuthor(jsnobject.getString("AUTHOR"));
                                    manageBookPOJO.setBookID(jsnobject.getString("BOOKID"));
                                    manageBookPOJO.setBookName(jsnobject.getString("BOOKNAME"));
                                    manageBookPOJO.setBookCategoryID(jsnobject.getString("BOOKCATEGORYID"));
                                    manageBookPOJO.setSubTitle(jsnobject.getString("SUBTITLE"));
                                    manageBookPOJO.setISBN_No(jsnobject.getString("ISBNNO"));
                                    manageBookPOJO.setCupboardId(jsnobject.getString("CUPBOARDID"));
                                    manageBookPOJO.setCupboardShelfID(jsnobject.getString("CUPBOARDSHELFID"));
                                    manageBookPOJO.setCopy(jsnobject.getString("COPY"));
                                    manageBookPOJO.setCapacity(jsnobject.getString("CAPACITY"));
                                    manageBookPOJO.setCupboardNAme(jsnobject.getString("CUPBOARDNAME"));
                                    manageBookPOJO.setCupboardShelfName(jsnobject.getString("SHELFNAME"));
                                    manageBookPOJO.setVendorName(jsnobject.getString("VENDORNAME"));
                                    manageBookPOJO.setBookCAtegoryNAme(jsnobject.getString("BOOKCATNAME"));
                                    array_manage_book.add(manageBookPOJO);

                                }
                                // A search reply changes neither the stored totals nor the paging
                                // buttons.
                                manageBookAdapter = new ManageBookAdapter(getActivity(), array_manage_book);
                                list_book.setAdapter(manageBookAdapter);
                            }
                            else {
                                // A non-200 reply hides the list, shows the no-data view and
                                // toasts the server message.
                                no_data.setVisibility(View.VISIBLE);
                                list_book.setVisibility(View.GONE);
                                String message = obj.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute("https://school-portal.example/services/ManageBookService.asmx/GetAllBookList");
            }
        });

        return view;
    }
    /**
     * Performs the initial load. It is the only writer of the total that Next compares against,
     * and it decides whether Next starts enabled.
     */
    private void getManageBookList(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("bookId", "0");
        params.put("displayLength", display_item_count.getText().toString());
        // No filter on the first load.
        params.put("searchkey", "");
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try{
                    JSONObject resultobj = new JSONObject(response);
                    JSONArray jsonArray = resultobj.getJSONArray("BookInformation");
                    // The first entry carries the status; book rows start at index 1
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (obj.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_book.setVisibility(View.VISIBLE);
                        // Next becomes usable once a first page has arrived.
                        Next.setEnabled(true);
                        array_manage_book  = new ArrayList<>();
                        for(int i=1;i<jsonArray.length(); i++){
                            JSONObject jsnobject = jsonArray.getJSONObject(i);
                            ManageBookPOJO manageBookPOJO = new ManageBookPOJO();
                            manageBookPOJO.setAuthor(jsnobject.getString("AUTHOR"));
                            manageBookPOJO.setBookID(jsnobject.getString("BOOKID"));
                            manageBookPOJO.setBookName(jsnobject.getString("BOOKNAME"));
                            manageBookPOJO.setBookCategoryID(jsnobject.getString("BOOKCATEGORYID"));
                            manageBookPOJO.setSubTitle(jsnobject.getString("SUBTITLE"));
                            manageBookPOJO.setISBN_No(jsnobject.getString("ISBNNO"));
                            manageBookPOJO.setCupboardId(jsnobject.getString("CUPBOARDID"));
                            manageBookPOJO.setCupboardShelfID(jsnobject.getString("CUPBOARDSHELFID"));
                            manageBookPOJO.setCopy(jsnobject.getString("COPY"));
                            manageBookPOJO.setCapacity(jsnobject.getString("CAPACITY"));
                            manageBookPOJO.setCupboardNAme(jsnobject.getString("CUPBOARDNAME"));
                            manageBookPOJO.setCupboardShelfName(jsnobject.getString("SHELFNAME"));
                            manageBookPOJO.setVendorName(jsnobject.getString("VENDORNAME"));
                            manageBookPOJO.setBookCAtegoryNAme(jsnobject.getString("BOOKCATNAME"));
                            array_manage_book.add(manageBookPOJO);

                        }
                        // The total is read from the first book row, as Next's handler does.
                        JSONObject jsonObj = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = jsonObj.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The key Next reads; Prev reads a different key.
                        editor.putString("Total_count_bookmanage", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        manageBookAdapter = new ManageBookAdapter(getActivity(), array_manage_book);
                        list_book.setAdapter(manageBookAdapter);
                    }
                    else {
                        no_data.setVisibility(View.VISIBLE);
                        list_book.setVisibility(View.GONE);
                        // A failed first load keeps paging off, since no total was stored for Next
                        // to compare against.
                        Next.setEnabled(false);
                        String message = obj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception exception){
                    // Parsing errors are only logged, so on a malformed reply the views keep their
                    // current state.
                    exception.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://school-portal.example/services/ManageBookService.asmx/GetAllBookList");
    }

}
