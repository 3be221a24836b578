/*
 * Shows a library fine history as a paged, searchable list filled from a web service. When the
 * view is built, getFineMainGetListData posts entityId, branchId, displayLength and an empty
 * searchKey, then turns the response into FineBookPOJO rows behind a FineBookAdapter. Next and
 * Prev change displayLength by 10 and request the whole list again from the first row, then scroll
 * to where the newest block of ten starts. Search requests use the current length. NUM_ITEMS_PAGE
 * and the display_item_count label change together. The total counts are saved in
 * SharedPreferences under "Total_count_fine" (written by the first load, read by Next) and
 * "UPDATED_Total_count_fine" (written by Next, read by Prev).
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.brireto.educationerp.POJO.Library.Library.FineBookPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.FineBookAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FineMainFragement extends Fragment {
    /**
     * Request parameters. Each load, page step and search replaces this map with a new one before
     * posting.
     */
    Map<String, String> params;
    ListView list_fine_book;
    TextView no_data;
    SharedPreferences sharedpreferences;
    EditText searchView;
    Button create_fine, display_item_count, Next, Prev, create_book;
    ImageView back_arrow;
    /**
     * Number of rows asked for in a request. It starts at 10 and moves in steps of 10. The label
     * display_item_count shows the same value, and the requests send the label's text as
     * displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount string from the latest first-load or Next response, also saved to
     * SharedPreferences.
     */
    public String TOTAL_LIST_ITEMS;
    AppController appController;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_fine_book, container, false);
        // Cast to the app's AppController so the create-fine click can set its open flag.
        appController=((AppController) getActivity().getApplicationContext());
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Both typefaces are loaded from the app's assets each time the view is created.
        Typeface titlefont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface medfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(titlefont);
        searchView = (EditText) view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Label starts at the initial page size, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay disabled until a response arrives: the first load enables Next,
        // and a successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView.setTypeface(medfont);
        Prev.setTypeface(titlefont);
        Next.setTypeface(titlefont);
        display_item_count.setTypeface(titlefont);
        no_data = (TextView) view.findViewById(R.id.no_data);
        no_data.setTypeface(medfont);
        create_fine = (Button) view.findViewById(R.id.create_fine);
        create_fine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the create-fine open flag on the AppController to "First" before the create
                // screen takes this fragment's place in R.id.frame.
                appController.setCreate_Fine_OpenFlag("First");
                CreateLibraryFineFragement createLibraryFineFragement = new CreateLibraryFineFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, createLibraryFineFragement);
                transaction.commit();
            }
        });
        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes to LibraryFragement by replacing the content of R.id.frame. It does
                // not pop the back stack.
                LibraryFragement libraryFragement = new LibraryFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, libraryFragement);
                transaction.commit();
            }
        });
        // The list must be looked up before the first load, because that load's callback fills it
        // and changes its visibility.
        list_fine_book = (ListView) view.findViewById(R.id.list_fine_book);
        // Starts the first asynchronous fetch. The listeners below are attached while it is still
        // running.
        getFineMainGetListData();
        //=============================Next Button==========================
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total saved by the first load. Next is only enabled once that load has written
                // this key.
                String Total_Items_Count = sharedpreferences.getString("Total_count_fine", "");
                // NUM_ITEMS_PAGE only changes in steps of 10 from 10, and Prev lowers it only
                // while it is above 10, so this guard holds whenever the value came from those
                // handlers.
                if(NUM_ITEMS_PAGE >=10){
                    int shownCount=Integer.valueOf(display_item_count.getText().toString());
                    int totalCount=Integer.valueOf(Total_Items_Count);
                    // Compares the count before the step. Example with a total of 25: at 10 it
                    // asks for 20, and at 20 it asks for 30. At 30 the check 25 > 30 fails, so
                    // Next is disabled.
                    if(totalCount>shownCount) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        // IDs default to 0 when the login keys are missing.
                        int entityId = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                        int branchId = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                        params.put("entityId", String.valueOf(entityId));
                        params.put("branchId", String.valueOf(branchId));
                        params.put("displayLength", display_item_count.getText().toString());
                        // Keeps any search text, so paging works inside the current search
                        // results.
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject nObject = new JSONObject(jsonFromNet);
                                    // Index 0 of this array holds the status (StatusCode or
                                    // DisplayMessage). Fine records start at index 1, which is why
                                    // the loop below starts at 1.
                                    JSONArray jsonArray = nObject.getJSONArray("BookIssueStatusInformation");
                                    String mStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (mStatusCode.equals("200")) {
                                        // A new list on each response. The rows are replaced, not
                                        // appended, because the request asks again from the first
                                        // row.
                                        array_fine_book = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject menu = jsonArray.getJSONObject(i);
                                            FineBookPOJO bookPOJO = new FineBookPOJO();
                                            bookPOJO.setFineID(menu.getString("FINEID"));
                                            bookPOJO.setBookIssuedID(menu.getString("BOOKISSUEID"));
                                            bookPOJO.setBookName(menu.getString("BOOKNAME"));
                                            bookPOJO.setBookType(menu.getString("BOOKCATNAME"));
                                            bookPOJO.setHOlderType(menu.getString("EMPTYPE"));
                                            bookPOJO.setHolderName(menu.getString("FULLNAME"));
                                            bookPOJO.setFineAmount(menu.getString("AMOUNT"));
                                            bookPOJO.setFineDate(menu.getString("DISPLAYFINEDATE"));
                                            bookPOJO.setBookID(menu.getString("BOOKID"));
                                            bookPOJO.setSecBookId(menu.getString("SECBOOKID"));
                                            array_fine_book.add(bookPOJO);
                                        }
                                        // TotalCount is read from element 1, the first fine record
                                        // after the status element.
                                        JSONObject totalcount = jsonArray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = totalcount.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under the key that the Prev handler reads when
                                        // deciding whether to go back a page.
                                        editor.putString("UPDATED_Total_count_fine", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only here, after Next has written
                                        // the updated total that Prev parses.
                                        Prev.setEnabled(true);
                                        fineBookAdapter = new FineBookAdapter(getActivity(), array_fine_book);
                                        list_fine_book.setAdapter(fineBookAdapter);
                                        // Scrolls to the first row of the block just added.
                                        // Example: a label of 20 selects row 10.
                                        list_fine_book.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String mstatus = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), mstatus, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/ManageBookIssueStatusService.asmx/GetAllFineHistoryData");
                    } else{
                        // No more rows to fetch: Next is disabled and its text greyed. The count
                        // and label are left unchanged.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        //===================================Prev Button
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total written by the last successful Next response. Prev can only be clicked
                // after one has arrived.
                String Updated_Total_count = sharedpreferences.getString("UPDATED_Total_count_fine", "");
                // At 10 nothing happens, so the page size never goes below 10.
                if(NUM_ITEMS_PAGE >10){
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Compared after the decrement. Example with a total of 25: 30 becomes 20, and
                    // 25 > 20 sends a request for 20 rows.
                    int shownCount=Integer.valueOf(display_item_count.getText().toString());
                    int totalCount=Integer.valueOf(Updated_Total_count);
                    if(totalCount>shownCount) {
                        params = new HashMap<String, String>();
                        int entityId = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                        int branchId = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                        params.put("entityId", String.valueOf(entityId));
                        params.put("branchId", String.valueOf(branchId));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject nObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = nObject.getJSONArray("BookIssueStatusInformation");
                                    String mStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (mStatusCode.equals("200")) {
                                        array_fine_book = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject menu = jsonArray.getJSONObject(i);
                                            FineBookPOJO bookPOJO = new FineBookPOJO();
                                            bookPOJO.setFineID(menu.getString("FINEID"));
                                            bookPOJO.setBookIssuedID(menu.getString("BOOKISSUEID"));
                                            bookPOJO.setBookName(menu.getString("BOOKNAME"));
                                            bookPOJO.setBookType(menu.getString("BOOKCATNAME"));
                                            bookPOJO.setHOlderType(menu.getString("EMPTYPE"));
                                            bookPOJO.setHolderName(menu.getString("FULLNAME"));
                                            bookPOJO.setFineAmount(menu.getString("AMOUNT"));
                                            bookPOJO.setFineDate(menu.getString("DISPLAYFINEDATE"));
                                            bookPOJO.setBookID(menu.getString("BOOKID"));
                                            bookPOJO.setSecBookId(menu.getString("SECBOOKID"));
                                            array_fine_book.add(bookPOJO);
                                        }
                                        // Re-shows the shorter list and scrolls to the start of
                                        // its last block. Example: a label of 20 selects row 10.
                                        fineBookAdapter = new FineBookAdapter(getActivity(), array_fine_book);
                                        list_fine_book.setAdapter(fineBookAdapter);
                                        list_fine_book.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After going back there are rows beyond the shown count
                                        // again, so Next is re-enabled and its black text
                                        // restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String mstatus = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), mstatus, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/ManageBookIssueStatusService.asmx/GetAllFineHistoryData");
                    }
                    else{
                        // The count and label have already been lowered by 10, but no request is
                        // sent. The list keeps its rows and Prev is disabled and greyed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Only afterTextChanged does any work. The other two callbacks are empty because the
        // TextWatcher interface requires them.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and posts a new request each time, with the same parameters
                // the paging handlers use.
                params = new HashMap<String, String>();
                int entityId = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                int branchId = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                params.put("entityId", String.valueOf(entityId));
                params.put("branchId", String.valueOf(branchId));
                // Searches keep the current page size. For example, with the label at 30, up to 30
                // matching rows are requested.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject nObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = nObject.getJSONArray("BookIssueStatusInformation");
                            String mStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            // A search updates only the rows and the empty-state views. It does
                            // not change the saved totals, the page size or the button states.
                            if (mStatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_fine_book.setVisibility(View.VISIBLE);
                                array_fine_book = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject menu = jsonArray.getJSONObject(i);
                                    FineBookPOJO bookPOJO = new FineBookPOJO();
                                    bookPOJO.setFineID(menu.getString("FINEID"));
                                    bookPOJO.setBookIssuedID(menu.getString("BOOKISSUEID"));
                                    bookPOJO.setBookName(menu.getString("BOOKNAME"));
                                    bookPOJO.setBookType(menu.getString("BOOKCATNAME"));
                                    bookPOJO.setHOlderType(menu.getString("EMPTYPE"));
                                    bookPOJO.setHolderName(menu.getString("FULLNAME"));
                                    bookPOJO.setFineAmount(menu.getString("AMOUNT"));
                                    bookPOJO.setFineDate(menu.getString("DISPLAYFINEDATE"));
                                    bookPOJO.setBookID(menu.getString("BOOKID"));
                                    bookPOJO.setSecBookId(menu.getString("SECBOOKID"));
                                    array_fine_book.add(bookPOJO);
                                }
                                fineBookAdapter = new FineBookAdapter(getActivity(), array_fine_book);
                                list_fine_book.setAdapter(fineBookAdapter);
                            } else {
                                // A non-200 status hides the list, shows the no-data text and
                                // toasts the server's DisplayMessage.
                                no_data.setVisibility(View.VISIBLE);
                                list_fine_book.setVisibility(View.GONE);
                                String mstatus = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), mstatus, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp.example/services/ManageBookIssueStatusService.asmx/GetAllFineHistoryData");
            }
        });
        return view;
    }
    /**
     * Rows from the most recent successful response. Every handler replaces this list and builds a
     * new adapter instead of changing the old one.
     */
    ArrayList<FineBookPOJO> array_fine_book;
    FineBookAdapter fineBookAdapter;
    /**
     * First load, called once from onCreateView. Its saved total and its enabling of Next are what
     * the paging handlers depend on.
     */
    private void getFineMainGetListData() {
        params = new HashMap<String, String>();
        int entityId = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
        int branchId = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
        params.put("entityId", String.valueOf(entityId));
        params.put("branchId", String.valueOf(branchId));
        params.put("displayLength", display_item_count.getText().toString());
        // The first load always asks without a search key, whatever is in the search box.
        params.put("searchKey", "");
        // Logs the IDs sent, at error level under the tag "PAram Fine history ".
        Log.e("PAram Fine history ", "entityID " + entityId + " branchId " + branchId);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject nObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = nObject.getJSONArray("BookIssueStatusInformation");
                    String mStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    // The status code is compared as the string "200", not as a number.
                    if (mStatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_fine_book.setVisibility(View.VISIBLE);
                        array_fine_book = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject menu = jsonArray.getJSONObject(i);
                            FineBookPOJO bookPOJO = new FineBookPOJO();
                            bookPOJO.setFineID(menu.getString("FINEID"));
                            bookPOJO.setBookIssuedID(menu.getString("BOOKISSUEID"));
                            bookPOJO.setBookName(menu.getString("BOOKNAME"));
                            bookPOJO.setBookType(menu.getString("BOOKCATNAME"));
                            bookPOJO.setHOlderType(menu.getString("EMPTYPE"));
                            bookPOJO.setHolderName(menu.getString("FULLNAME"));
                            bookPOJO.setFineAmount(menu.getString("AMOUNT"));
                            bookPOJO.setFineDate(menu.getString("DISPLAYFINEDATE"));
                            bookPOJO.setBookID(menu.getString("BOOKID"));
                            bookPOJO.setSecBookId(menu.getString("SECBOOKID"));
                            array_fine_book.add(bookPOJO);
                        }
                        // TotalCount comes from element 1, so if the array holds only the status
                        // element, this lookup throws and the catch leaves the adapter unset.
                        JSONObject totalcount = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = totalcount.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Saved under the key that the Next handler reads to decide whether more
                        // rows exist.
                        editor.putString("Total_count_fine", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only after a successful first load, so the total it
                        // parses has been saved by then.
                        Next.setEnabled(true);
                        fineBookAdapter = new FineBookAdapter(getActivity(), array_fine_book);
                        list_fine_book.setAdapter(fineBookAdapter);
                    }
                    else{
                        no_data.setVisibility(View.VISIBLE);
                        list_fine_book.setVisibility(View.GONE);
                        // On a failed first load Next stays disabled, so paging cannot start until
                        // a later load succeeds.
                        Next.setEnabled(false);
                        String mstatus = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), mstatus, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Failures are only printed, so the list area stays as laid out and no message
                    // is shown.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/ManageBookIssueStatusService.asmx/GetAllFineHistoryData");
    }
}
