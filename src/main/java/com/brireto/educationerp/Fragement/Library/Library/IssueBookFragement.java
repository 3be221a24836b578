/*
 * Shows the library's available-book list in a screen that loads it from a remote service, grows
 * or shrinks it in steps of ten, and filters it by a search box. Every request posts the same four
 * parameters to one service URL through PostCallWSTask: entity and branch ids from login
 * preferences, a display length, and a search key. Every response is parsed the same way: element
 * 0 of the BookIssueInformation array holds the status, and the elements after it are book rows.
 * The initial load, Next, Prev and the search watcher share the params map, the book list, the
 * counter NUM_ITEMS_PAGE mirrored in display_item_count's label, and two total-count entries in
 * shared preferences. Next becomes enabled only after the initial load stores a total, and Prev
 * only after a Next response stores an updated total.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.brireto.educationerp.POJO.Library.Library.IssueBookListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.IssueBookListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueBookFragement extends Fragment {
    ListView list_book_issue;
    /**
     * Rebuilt from scratch on each successful response and handed to a new adapter, so the list
     * never accumulates rows across requests.
     */
    ArrayList<IssueBookListPOJO> array_issue_book;
    IssueBookListAdapter issueBookListAdapter;
    EditText searchView;
    ImageView back_arrow;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Shared by all four request builders; each one replaces it with a new map right before
     * posting, so a request never carries values left from another.
     */
    Map<String, String> params;
    /**
     * Number of rows requested, not a page index: Next adds 10 and Prev subtracts 10, so the
     * server is asked for the first N rows each time. It starts at 10 and never goes below that,
     * since Prev only subtracts when it is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount from the latest initial or Next response, kept as text because it is stored as a
     * string preference.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next, create_book, display_item_count;
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_issue_book, container, false);

        // The cast succeeds only when the running Application object is an AppController.
        appController = (AppController) getActivity().getApplicationContext();

        // Same preference file that holds the login ids read by every request and the total counts
        // written by the initial load and Next responses.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setTypeface(tf);

        searchView = (EditText) rootView.findViewById(R.id.searchView);

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // The label, not the field, is what every request sends as displayLength, so each change
        // to NUM_ITEMS_PAGE rewrites it to keep the two equal.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons start disabled so neither handler can parse a stored total before a
        // response has saved one.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(tf_regular);
        Prev.setTypeface(tf);
        Next.setTypeface(tf);
        display_item_count.setTypeface(tf);

        no_data = (TextView) rootView.findViewById(R.id.no_data);

        list_book_issue = (ListView) rootView.findViewById(R.id.list_book_issue);
        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);

        // Replaces this screen in R.id.frame with LibraryFragement; with no addToBackStack, the
        // system back button does not return here.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryFragement libraryFragement = new LibraryFragement();
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.replace(R.id.frame, libraryFragement);
                trans.commit();

            }
        });

        // Must run after display_item_count, no_data, list_book_issue and Next are bound, because
        // it reads the label to build the request and its callback writes to those views.
        getIssueBookListData();


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total saved by the initial load, not the updated total written by
                // later Next responses.
                String Total_count_ = sharedpreferences.getString("Total_count_issueBook", "");

                if (NUM_ITEMS_PAGE >= 10) {

                    // Compares the total against the rows shown before the increment. With a total
                    // of 25: at 10 the counter grows to 20, at 20 it grows to 30, and at 30 the
                    // check fails and Next is greyed out.
                    if (Integer.valueOf(Total_count_) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        // Login ids default to 0 when they are missing from preferences.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging sends the search box text, so a typed filter is kept.
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String objResponseData) throws JSONException {

                                try {
                                    JSONObject bookIssueInformationObject = new JSONObject(objResponseData);
                                    // Response layout shared by all four callbacks: index 0
                                    // carries StatusCode and DisplayMessage, and book rows start
                                    // at index 1.
                                    JSONArray bookIssueInformationarray = bookIssueInformationObject.getJSONArray("BookIssueInformation");

                                    JSONObject bookData_obj = bookIssueInformationarray.getJSONObject(0);

                                    String status_code = bookData_obj.getString("StatusCode");

                                    // StatusCode is compared as a string; any value other than
                                    // "200" shows the server's DisplayMessage and leaves the
                                    // current list in place.
                                    if (status_code.equals("200")) {
                                        array_issue_book = new ArrayList<>();
                                        // getString throws JSONException when a row lacks any of
                                        // these keys, which jumps to the catch and abandons the
                                        // whole update, so the list keeps its previous content.
                                        for (int i = 1; i < bookIssueInformationarray.length(); i++) {
                                            JSONObject bookObj = bookIssueInformationarray.getJSONObject(i);

                                            IssueBookListPOJO issueBookListPOJO = new IssueBookListPOJO();
                                            issueBookListPOJO.setBookID(bookObj.getString("BOOKID"));
                                            issueBookListPOJO.setBookName(bookObj.getString("BOOKNAME"));
                                            issueBookListPOJO.setBookCategoryId(bookObj.getString("BOOKCATEGORYID"));
                                            issueBookListPOJO.setSubTitle(bookObj.getString("SUBTITLE"));
                                            issueBookListPOJO.setBookCategoryName(bookObj.getString("BOOKCATNAME"));
                                            issueBookListPOJO.setISBNNO(bookObj.getString("ISBNNO"));
                                            issueBookListPOJO.setAuthorName(bookObj.getString("AUTHOR"));
                                            issueBookListPOJO.setAvailable(bookObj.getString("Available"));

                                            array_issue_book.add(issueBookListPOJO);

                                        }

                                        // TotalCount is read from the first book row at index 1,
                                        // so a success response with no rows throws here and the
                                        // new list is never shown.
                                        JSONObject totalCountobj = bookIssueInformationarray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = totalCountobj.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under a separate key that only Prev reads; the
                                        // initial total that Next compares against is left
                                        // unchanged.
                                        editor.putString("UPDATED_Total_count_issueBook", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // First point at which Prev becomes usable, since it needs
                                        // the updated total just saved.
                                        Prev.setEnabled(true);

                                        issueBookListAdapter = new IssueBookListAdapter(getActivity(), array_issue_book);
                                        list_book_issue.setAdapter(issueBookListAdapter);

                                        // Scrolls so the newest ten rows sit at the top: with 20
                                        // rows requested the selection is position 10.
                                        list_book_issue.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String message = bookData_obj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Failures are only logged; the counter keeps the value raised
                                    // before the request even though the list was not updated.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-host.example/services/ManageBookIssueService.asmx/GetAllAvailableBookList");

                    } else {
                        // Reached once the total no longer exceeds the rows shown; the counter is
                        // not raised in this branch, and only a Prev response turns Next back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Uses the total saved by the last successful Next response.
                String Total_count_ = sharedpreferences.getString("UPDATED_Total_count_issueBook", "");

                if (NUM_ITEMS_PAGE > 10) {
                    // The counter and label drop before the total check, so if that check fails
                    // the label shows the smaller value without a new request. From 30 rows with a
                    // total of 25, it drops to 20, and since 25 > 20 a request for 20 rows is
                    // sent.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(Total_count_) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String objResponseData) throws JSONException {

                                try {
                                    JSONObject bookIssueInformationObject = new JSONObject(objResponseData);
                                    JSONArray bookIssueInformationarray = bookIssueInformationObject.getJSONArray("BookIssueInformation");

                                    JSONObject bookData_obj = bookIssueInformationarray.getJSONObject(0);

                                    String status_code = bookData_obj.getString("StatusCode");

                                    if (status_code.equals("200")) {
                                        array_issue_book = new ArrayList<>();
                                        for (int i = 1; i < bookIssueInformationarray.length(); i++) {
                                            JSONObject bookObj = bookIssueInformationarray.getJSONObject(i);

                                            IssueBookListPOJO issueBookListPOJO = new IssueBookListPOJO();
                                            issueBookListPOJO.setBookID(bookObj.getString("BOOKID"));
                                            issueBookListPOJO.setBookName(bookObj.getString("BOOKNAME"));
                                            issueBookListPOJO.setBookCategoryId(bookObj.getString("BOOKCATEGORYID"));
                                            issueBookListPOJO.setSubTitle(bookObj.getString("SUBTITLE"));
                                            issueBookListPOJO.setBookCategoryName(bookObj.getString("BOOKCATNAME"));
                                            issueBookListPOJO.setISBNNO(bookObj.getString("ISBNNO"));
                                            issueBookListPOJO.setAuthorName(bookObj.getString("AUTHOR"));
                                            issueBookListPOJO.setAvailable(bookObj.getString("Available"));

                                            array_issue_book.add(issueBookListPOJO);

                                        }

                                        issueBookListAdapter = new IssueBookListAdapter(getActivity(), array_issue_book);
                                        list_book_issue.setAdapter(issueBookListAdapter);

                                        // Same scroll rule as Next: with 10 rows requested the
                                        // selection is position 0.
                                        list_book_issue.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Re-enables Next and restores the black text that Next's
                                        // own else branch greyed out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String message = bookData_obj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-host.example/services/ManageBookIssueService.asmx/GetAllAvailableBookList");

                    } else {
                        // Only a later successful Next response enables Prev again.
                        Prev.setEnabled(false);

                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Reload the list filtered by the search text
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so each keystroke posts a new request
                // using the current display length.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String objResponseData) throws JSONException {

                        try {
                            JSONObject bookIssueInformationObject = new JSONObject(objResponseData);
                            JSONArray bookIssueInformationarray = bookIssueInformationObject.getJSONArray("BookIssueInformation");

                            JSONObject bookData_obj = bookIssueInformationarray.getJSONObject(0);

                            String status_code = bookData_obj.getString("StatusCode");

                            // Unlike the paging callbacks, this one switches between the list and
                            // the no_data view, and it leaves NUM_ITEMS_PAGE, the stored totals
                            // and the button states untouched.
                            if (status_code.equals("200")) {


                                no_data.setVisibility(View.GONE);
                                list_book_issue.setVisibility(View.VISIBLE);
                                array_issue_book = new ArrayList<>();
                                for (int i = 1; i < bookIssueInformationarray.length(); i++) {
                                    JSONObject bookObj = bookIssueInformationarray.getJSONObject(i);

                                    IssueBookListPOJO issueBookListPOJO = new IssueBookListPOJO();
                                    issueBookListPOJO.setBookID(bookObj.getString("BOOKID"));
                                    issueBookListPOJO.setBookName(bookObj.getString("BOOKNAME"));
                                    issueBookListPOJO.setBookCategoryId(bookObj.getString("BOOKCATEGORYID"));
                                    issueBookListPOJO.setSubTitle(bookObj.getString("SUBTITLE"));
                                    issueBookListPOJO.setBookCategoryName(bookObj.getString("BOOKCATNAME"));
                                    issueBookListPOJO.setISBNNO(bookObj.getString("ISBNNO"));
                                    issueBookListPOJO.setAuthorName(bookObj.getString("AUTHOR"));
                                    issueBookListPOJO.setAvailable(bookObj.getString("Available"));

                                    array_issue_book.add(issueBookListPOJO);

                                }

                                issueBookListAdapter = new IssueBookListAdapter(getActivity(), array_issue_book);
                                list_book_issue.setAdapter(issueBookListAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_book_issue.setVisibility(View.GONE);
                                String message = bookData_obj.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }).execute("https://erp-host.example/services/ManageBookIssueService.asmx/GetAllAvailableBookList");
            }
        });

        return rootView;
    }

    /**
     * Loads the first display_item_count rows. On success it shows the list, saves the total that
     * Next compares against and enables Next. On a non-200 status it shows no_data, disables Next
     * and toasts the server message.
     */
    private void getIssueBookListData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // The search box is ignored here; the key sent is always empty.
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String objResponseData) throws JSONException {

                try {
                    JSONObject bookIssueInformationObject = new JSONObject(objResponseData);
                    JSONArray bookIssueInformationarray = bookIssueInformationObject.getJSONArray("BookIssueInformation");

                    JSONObject bookData_obj = bookIssueInformationarray.getJSONObject(0);

                    String status_code = bookData_obj.getString("StatusCode");

                    if (status_code.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_book_issue.setVisibility(View.VISIBLE);

                        array_issue_book = new ArrayList<>();
                        for (int i = 1; i < bookIssueInformationarray.length(); i++) {
                            JSONObject bookObj = bookIssueInformationarray.getJSONObject(i);

                            IssueBookListPOJO issueBookListPOJO = new IssueBookListPOJO();
                            issueBookListPOJO.setBookID(bookObj.getString("BOOKID"));
                            issueBookListPOJO.setBookName(bookObj.getString("BOOKNAME"));
                            issueBookListPOJO.setBookCategoryId(bookObj.getString("BOOKCATEGORYID"));
                            issueBookListPOJO.setSubTitle(bookObj.getString("SUBTITLE"));
                            issueBookListPOJO.setBookCategoryName(bookObj.getString("BOOKCATNAME"));
                            issueBookListPOJO.setISBNNO(bookObj.getString("ISBNNO"));
                            issueBookListPOJO.setAuthorName(bookObj.getString("AUTHOR"));
                            issueBookListPOJO.setAvailable(bookObj.getString("Available"));

                            array_issue_book.add(issueBookListPOJO);

                        }

                        // Read after the list is made visible but before the adapter is set, so a
                        // success response holding only the status element throws here, leaving
                        // the list shown without an adapter and Next disabled.
                        JSONObject totalCountobj = bookIssueInformationarray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = totalCountobj.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key Next reads; Prev reads the separate updated key written
                        // by Next responses.
                        editor.putString("Total_count_issueBook", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        Next.setEnabled(true);

                        issueBookListAdapter = new IssueBookListAdapter(getActivity(), array_issue_book);
                        list_book_issue.setAdapter(issueBookListAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_book_issue.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = bookData_obj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // If parsing fails before Next is enabled, it stays disabled and paging cannot
                    // start until onCreateView runs again, since only this method enables it at
                    // first.
                    e.printStackTrace();
                }


            }
        }).execute("https://erp-host.example/services/ManageBookIssueService.asmx/GetAllAvailableBookList");

    }
}
