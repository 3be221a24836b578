/*
 * Shows a library book list that can be narrowed by category and search text and grown or shrunk
 * in steps of ten rows. Categories are fetched first, with an ALL entry placed ahead of them. A
 * spinner selection stores the category in AppController and reloads the list. Search edits, Next
 * and Prev post entity id, branch id, category id, display length and search key to one book-list
 * service and rebuild the adapter from the reply. The row count lives in NUM_ITEMS_PAGE and on the
 * count button, while the server totals pass between handlers through SharedPreferences.
 */
package com.brireto.educationerp.Fragement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Library.Library.BookCAtegorySpinnerPOJO;
import com.brireto.educationerp.POJO.Library.Library.SearchBookListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookCategorySpinnerAdapter;
import com.brireto.educationerp.adapter.Library.Library.SearchBookListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBookQuickMenuFragement extends Fragment {
    AppController appController;
    /**
     * Number of rows currently requested, not a page index: Next adds 10, and Prev subtracts 10
     * only while it is above 10, so it stays at 10 or more. Its value is mirrored on
     * display_item_count.
     */
    public int NUM_ITEMS_PAGE = 10;
    ListView list_search_book;
    Button Prev,Next;
    /**
     * Shows NUM_ITEMS_PAGE; its text, not the field, is what each request sends as displayLength
     * and what Next and Prev compare against the stored totals.
     */
    Button display_item_count;
    EditText searchView;
    Spinner book_category_spinner;
    /**
     * Request body, replaced with a new map before each service call.
     */
    Map<String, String> params;
    BookCategorySpinnerAdapter bookCategorySpinnerAdapter;
    TextView no_data,error;
    SharedPreferences sharedpreferences;
    /**
     * TotalCount string from the latest successful category load or Next reply; the handlers read
     * the copies saved in SharedPreferences rather than this field.
     */
    public  String TOTAL_LIST_ITEMS;
    /**
     * Spinner rows, where index 0 is the added ALL entry with no category id, so a spinner
     * position is used directly as an index into this list.
     */
    ArrayList<BookCAtegorySpinnerPOJO> array_book_category;
    /**
     * Rows of the latest book reply; each successful response replaces it with a new list and a
     * new adapter.
     */
    ArrayList<SearchBookListPOJO> array_search_bbok;
    SearchBookListAdapter searchBookListAdapter;

    public SearchBookQuickMenuFragement() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragement_search_book, container, false);
        // The chosen category id and name are kept on the application object, so the getters used
        // by every request read them from there.
        appController = (AppController) getActivity().getApplicationContext();
        // Source of the login entity id and branch id sent with every request (0 when absent), and
        // holder of the two total counts the paging buttons rely on.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        Prev = (Button) root.findViewById(R.id.btn_prev);
        Next = (Button) root.findViewById(R.id.btn_next);
        display_item_count = (Button) root.findViewById(R.id.display_item_count);

        // Both paging buttons start disabled; Next is enabled once a category load succeeds, and
        // Prev once a Next request succeeds.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView=(EditText)root.findViewById(R.id.searchView);
        no_data=(TextView) root.findViewById(R.id.no_data);
        book_category_spinner=(Spinner)root.findViewById(R.id.book_category_spinner);
        list_search_book=(ListView)root.findViewById(R.id.list_search_book);

        // A selection stores the category id and name in AppController before reloading, because
        // the reload and all later requests read the id from there.
        book_category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the ALL entry, which has no id of its own, so the id "0" is stored
                // in its place.
                if (position == 0) {
                    appController.setQuick_Option_BookCategoryId("0");
                    appController.setQuick_Option_BookCAtegoryNAme(array_book_category.get(position)
                            .getBookCategoryNAme());
                    // Reuses the current display length, so a category chosen after paging with
                    // Next keeps the larger row count.
                    getSearchBookGetListData();
                } else if (position > 0) {
                    appController.setQuick_Option_BookCategoryId(array_book_category.get(position)
                            .getBookCategoryID());
                    appController.setQuick_Option_BookCAtegoryNAme(array_book_category.get(position)
                            .getBookCategoryNAme());
                    getSearchBookGetListData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Asynchronous; the spinner stays empty, and no books are loaded, until this reply arrives
        // with status 200.
        getBookCategorySpinnerData();


        // Each step widens the requested display length by ten rows
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This count is written by getSearchBookGetListData. Until it has been written,
                // the "0" default means there is nothing more to show.
                String total_count_search_book = sharedpreferences.getString("Total_count_search_book", "0");

                // NUM_ITEMS_PAGE never drops below 10, so this check passes whenever the handler
                // runs.
                if(NUM_ITEMS_PAGE>=10){
                    // Grows the request only while the server total exceeds the rows shown.
                    // Example with a total of 25: at 10 it moves to 20, at 20 to 30, and at 30 the
                    // check fails, so Next is disabled and greyed.
                    if(Integer.valueOf(total_count_search_book)> Integer.valueOf(display_item_count.getText().toString())){
                        // The count and button text change before the request is sent, so they
                        // stay increased even if the reply fails.
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("categoryId", appController.getQuick_Option_BookCategoryId());
                        // Sends the whole enlarged length, so the reply replaces the list with all
                        // rows up to that count rather than appending the next ten.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject obj_main = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray_data = obj_main.getJSONArray("BookInformation");
                                    // Element 0 of BookInformation is a status record holding
                                    // StatusCode and, on failure, DisplayMessage; book rows follow
                                    // from index 1.
                                    String StatusCode = jsonarray_data.getJSONObject(0).getString("StatusCode");
                                    if (StatusCode.equals("200")) {
                                        array_search_bbok = new ArrayList<SearchBookListPOJO>();
                                        // Starts at 1 to skip the status record.
                                        for (int i = 1; i < jsonarray_data.length(); i++) {
                                            JSONObject obj = jsonarray_data.getJSONObject(i);
                                            SearchBookListPOJO searchBookListPOJO = new SearchBookListPOJO();
                                            searchBookListPOJO.setBookID(obj.getString("BOOKID"));
                                            searchBookListPOJO.setBookNAme(obj.getString("BOOKNAME"));
                                            searchBookListPOJO.setBookCategoryID(obj.getString("BOOKCATEGORYID"));
                                            searchBookListPOJO.setBookCategoryName(obj.getString("BOOKCATNAME"));
                                            searchBookListPOJO.setISBNNO(obj.getString("ISBNNO"));
                                            searchBookListPOJO.setAuthorName(obj.getString("AUTHOR"));
                                            searchBookListPOJO.setAvailable(obj.getString("Available"));
                                            array_search_bbok.add(searchBookListPOJO);
                                        }
                                        // The total is read from the first book row; if a 200
                                        // reply has no rows this lookup throws, and the catch
                                        // below leaves the previous list on screen.
                                        JSONObject obj_pagination = jsonarray_data.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = obj_pagination.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a different key from the one Next reads, so
                                        // Next keeps comparing against the total from the last
                                        // category load while Prev uses this one.
                                        editor.putString("UPDATED_Total_count_search_book", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a Next reply succeeds,
                                        // which is also when its total key is first written.
                                        Prev.setEnabled(true);
                                        //Set Adapter to Search Book Listview
                                        searchBookListAdapter = new SearchBookListAdapter(getActivity(), array_search_bbok);
                                        list_search_book.setAdapter(searchBookListAdapter);


                                    } else {
                                        // On a non-200 reply the length and button text have
                                        // already grown; only the server message is shown.
                                        String DisplayMessage = jsonarray_data.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Parse errors and missing fields are only printed; the list
                                    // and buttons keep their current state.
                                    e.printStackTrace();

                                }

                            }
                        });
                        task.execute("https://school-erp.example/services/ManageBookService.asmx/GetAllBookListForEmployeeStudent");
                    }else{
                        // Once disabled here, Next is re-enabled by a successful Prev reply, which
                        // also restores its black text, or by a successful category load, which
                        // leaves the colour as it is.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });



        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written by a successful Next reply; Prev is enabled only by that reply, so the
                // key has been written by the time this runs.
                String updated_total_count_search_book = sharedpreferences.getString("UPDATED_Total_count_search_book", "");

                // At 10 nothing happens and the button stays enabled; above 10 the length shrinks
                // by one step of ten.
                if(NUM_ITEMS_PAGE>10){
                    // Decremented before the check below, so the lower count stays even when no
                    // request is sent. Example with a total of 25: from 30 it drops to 20, 25 > 20
                    // holds, and 20 rows are fetched.
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Compares against the total saved by the last Next reply, not the one from
                    // the category load.
                    if(Integer.valueOf(updated_total_count_search_book)>Integer.valueOf(display_item_count.getText().toString())){


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("categoryId", appController.getQuick_Option_BookCategoryId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject obj_main = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray_data = obj_main.getJSONArray("BookInformation");
                                    String StatusCode = jsonarray_data.getJSONObject(0).getString("StatusCode");
                                    if (StatusCode.equals("200")) {

                                        array_search_bbok = new ArrayList<SearchBookListPOJO>();
                                        for (int i = 1; i < jsonarray_data.length(); i++) {
                                            JSONObject obj = jsonarray_data.getJSONObject(i);
                                            SearchBookListPOJO searchBookListPOJO = new SearchBookListPOJO();
                                            searchBookListPOJO.setBookID(obj.getString("BOOKID"));
                                            searchBookListPOJO.setBookNAme(obj.getString("BOOKNAME"));
                                            searchBookListPOJO.setBookCategoryID(obj.getString("BOOKCATEGORYID"));
                                            searchBookListPOJO.setBookCategoryName(obj.getString("BOOKCATNAME"));
                                            searchBookListPOJO.setISBNNO(obj.getString("ISBNNO"));
                                            searchBookListPOJO.setAuthorName(obj.getString("AUTHOR"));
                                            searchBookListPOJO.setAvailable(obj.getString("Available"));
                                            array_search_bbok.add(searchBookListPOJO);
                                        }


                                        //Set Adapter to Search Book Listview
                                        searchBookListAdapter = new SearchBookListAdapter(getActivity(), array_search_bbok);
                                        list_search_book.setAdapter(searchBookListAdapter);
                                        // A shorter list means more rows exist again, so Next is
                                        // re-enabled and its greyed text restored to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        // On a non-200 reply the length has already been reduced;
                                        // only the server message is shown.
                                        String DisplayMessage = jsonarray_data.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();


                                }

                            }
                        });
                        task.execute("https://school-erp.example/services/ManageBookService.asmx/GetAllBookListForEmployeeStudent");
                    }else{
                        // Reached when the stored total no longer exceeds the reduced length; the
                        // length and button text keep their reduced value.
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
                // Every edit sends one request using the current category and display length; its
                // reply does not touch the stored totals or the paging buttons.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("categoryId", appController.getQuick_Option_BookCategoryId());
                params.put("displayLength", display_item_count.getText().toString());
                // The typed text is sent as is, so clearing the box sends an empty key, the same
                // as the category load.
                params.put("searchKey", searchView.getText().toString());
                PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj_main = new JSONObject(jsonFromNet);
                            JSONArray jsonarray_data = obj_main.getJSONArray("BookInformation");
                            String StatusCode = jsonarray_data.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {
                                // Only this handler and the category load switch between the list
                                // and the no-data view; Next and Prev replies leave visibility as
                                // it was.
                                no_data.setVisibility(View.GONE);
                                list_search_book.setVisibility(View.VISIBLE);
                                array_search_bbok = new ArrayList<SearchBookListPOJO>();
                                for (int i = 1; i < jsonarray_data.length(); i++) {
                                    JSONObject obj = jsonarray_data.getJSONObject(i);
                                    SearchBookListPOJO searchBookListPOJO = new SearchBookListPOJO();
                                    searchBookListPOJO.setBookID(obj.getString("BOOKID"));
                                    searchBookListPOJO.setBookNAme(obj.getString("BOOKNAME"));
                                    searchBookListPOJO.setBookCategoryID(obj.getString("BOOKCATEGORYID"));
                                    searchBookListPOJO.setBookCategoryName(obj.getString("BOOKCATNAME"));
                                    searchBookListPOJO.setISBNNO(obj.getString("ISBNNO"));
                                    searchBookListPOJO.setAuthorName(obj.getString("AUTHOR"));
                                    searchBookListPOJO.setAvailable(obj.getString("Available"));
                                    array_search_bbok.add(searchBookListPOJO);
                                }

                                //Set Adapter to Search Book Listview
                                searchBookListAdapter = new SearchBookListAdapter(getActivity(), array_search_bbok);
                                list_search_book.setAdapter(searchBookListAdapter);
                            } else {
                                // A non-200 reply hides the list and shows the no-data view along
                                // with the server message.
                                no_data.setVisibility(View.VISIBLE);
                                list_search_book.setVisibility(View.GONE);
                                String DisplayMessage = jsonarray_data.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();


                        }

                    }
                });
                task.execute("https://school-erp.example/services/ManageBookService.asmx/GetAllBookListForEmployeeStudent");
            }
        });





        return root;
    }

    /**
     * Loads the list for the category stored in AppController and saves the server total that Next
     * compares against; the spinner listener calls it on each selection.
     */
    private void getSearchBookGetListData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("categoryId", appController.getQuick_Option_BookCategoryId());
        params.put("displayLength", display_item_count.getText().toString());
        // The typed search text is not sent, so changing category lists the whole category even
        // while the search box holds text.
        params.put("searchKey", "");
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj_main = new JSONObject(jsonFromNet);
                    JSONArray jsonarray_data = obj_main.getJSONArray("BookInformation");
                    String StatusCode = jsonarray_data.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_search_book.setVisibility(View.VISIBLE);
                        // Enables Next for the new category; its text colour is left as it was.
                        Next.setEnabled(true);
                        array_search_bbok = new ArrayList<SearchBookListPOJO>();
                        for (int i = 1; i < jsonarray_data.length(); i++) {
                            JSONObject obj = jsonarray_data.getJSONObject(i);
                            SearchBookListPOJO searchBookListPOJO = new SearchBookListPOJO();
                            searchBookListPOJO.setBookID(obj.getString("BOOKID"));
                            searchBookListPOJO.setBookNAme(obj.getString("BOOKNAME"));
                            searchBookListPOJO.setBookCategoryID(obj.getString("BOOKCATEGORYID"));
                            searchBookListPOJO.setBookCategoryName(obj.getString("BOOKCATNAME"));
                            searchBookListPOJO.setISBNNO(obj.getString("ISBNNO"));
                            searchBookListPOJO.setAuthorName(obj.getString("AUTHOR"));
                            searchBookListPOJO.setAvailable(obj.getString("Available"));
                            array_search_bbok.add(searchBookListPOJO);
                        }
                        // TotalCount comes from the first book row; with status 200 but no rows
                        // this throws after the list was made visible and Next enabled, and the
                        // catch leaves the previous adapter in place.
                        JSONObject obj_pagination = jsonarray_data.getJSONObject(1);
                        TOTAL_LIST_ITEMS = obj_pagination.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key Next reads before it widens the request.
                        editor.putString("Total_count_search_book", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        //Set Adapter to Search Book Listview
                        searchBookListAdapter = new SearchBookListAdapter(getActivity(), array_search_bbok);
                        list_search_book.setAdapter(searchBookListAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_search_book.setVisibility(View.GONE);
                        // With no books for the category, Next stays unusable; Prev is not changed
                        // here.
                        Next.setEnabled(false);

                        String DisplayMessage = jsonarray_data.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();


                }

            }
        });
        task.execute("https://school-erp.example/services/ManageBookService.asmx/GetAllBookListForEmployeeStudent");

    }

    /**
     * Fetches the categories from a separate service method whose reply uses the same
     * BookInformation layout, with a status record at index 0.
     */
    private void getBookCategorySpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // No categoryId or displayLength is sent for this call.
        params.put("searchKey", "");
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj_main = new JSONObject(jsonFromNet);
                    JSONArray jsonarray_data = obj_main.getJSONArray("BookInformation");
                    String StatusCode = jsonarray_data.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        array_book_category = new ArrayList<BookCAtegorySpinnerPOJO>();
                        for (int i = 1; i < jsonarray_data.length(); i++) {
                            JSONObject obj = jsonarray_data.getJSONObject(i);
                            BookCAtegorySpinnerPOJO bookCAtegorySpinnerPOJO = new BookCAtegorySpinnerPOJO();
                            bookCAtegorySpinnerPOJO.setBookCategoryID(obj.getString("BOOKCATID"));
                            bookCAtegorySpinnerPOJO.setBookCategoryNAme(obj.getString("BOOKCATNAME"));
                            array_book_category.add(bookCAtegorySpinnerPOJO);
                        }
                        // Inserted at index 0 after the loop, shifting the server categories down
                        // by one so they line up with spinner positions 1 and up; its id is left
                        // unset, which is why the listener substitutes "0".
                        BookCAtegorySpinnerPOJO bookCAtegorySpinnerPOJO = new BookCAtegorySpinnerPOJO();
                        bookCAtegorySpinnerPOJO.setBookCategoryNAme("ALL");
                        array_book_category.add(0, bookCAtegorySpinnerPOJO);

                        //Set Adapter to Book Category Spinner
                        bookCategorySpinnerAdapter = new BookCategorySpinnerAdapter(getActivity(), array_book_category);
                        // Setting the adapter makes the spinner report its initial selection,
                        // which starts the first book load through the listener above.
                        book_category_spinner.setAdapter(bookCategorySpinnerAdapter);

                    } else {
                        String DisplayMessage = jsonarray_data.getJSONObject(0).getString("DisplayMessage");
                        // Without a 200 reply the spinner gets no adapter, so no selection and no
                        // book load follow.
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();


                }

            }
        });
        task.execute("https://school-erp.example/services/ManageBookService.asmx/FillBookCategory");
    }

}
