/*
 * Shows a list of issued library books fetched from a remote web service, and lets the user grow
 * or shrink that list and filter it by a search key. Every fetch posts an entity id, a branch id,
 * a display length and a search key through PostCallWSTask, then rebuilds the whole list from the
 * response. In each response, array entry 0 holds the status and the later entries are book rows.
 * The only paging value sent is displayLength, so Next and Prev change how many rows are asked
 * for, not which rows. The first load saves the reported total in shared preferences for Next to
 * compare against, and each successful Next saves a second total that Prev reads.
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
import com.brireto.educationerp.POJO.Library.Library.ReturnRenewPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.ReturnRenewAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnRenewFragement extends Fragment {
    AppController appController;
    EditText searchView;
    Button Next,Prev;
    /**
     * Rows from the latest successful response. A new list is built for every response and handed
     * to a new adapter, so rows are never appended across requests.
     */
    ArrayList<ReturnRenewPOJO> array_return_renew;
    ListView list_renew_book;
    TextView no_data;
    Button create_book;
    /**
     * Request body for the latest call. It is reassigned to a new map before each request, so no
     * keys from a previous call carry over.
     */
    Map<String, String> params;
    /**
     * Last TotalCount read from a response, kept as the server's string. It is set by the first
     * load and by Next, never by search or Prev.
     */
    public String TOTAL_LIST_ITEMS ;
    /**
     * Number of rows requested. It starts at 10, and Next and Prev move it in steps of ten while
     * keeping it equal to the text of display_item_count.
     */
    public int NUM_ITEMS_PAGE = 10;
    ReturnRenewAdapter returnRenewAdapter;
    /**
     * Button used as a label for the current row count. Its text, not NUM_ITEMS_PAGE, is what gets
     * parsed for comparisons and sent as displayLength.
     */
    Button display_item_count;
    ImageView back_arrow;
    /**
     * Holds the login entity and branch ids plus the two saved totals that tie the first load,
     * Next and Prev together.
     */
    SharedPreferences sharedpreferences;
    /**
     * Builds the view, wires the back arrow, paging buttons and search box, and starts the first
     * fetch. Next is turned on by a successful first load, search or Prev. Prev is turned on only
     * by a successful Next.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_return_renew_book, container, false);
        appController = (AppController)getActivity().getApplicationContext();
        // The ids and both saved totals used below are all read from this one private preferences
        // file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeFaceRaleway_SemiBold=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeFaceRaleway_Regular=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView tv=(TextView)v.findViewById(R.id.title);
        tv.setTypeface(typeFaceRaleway_SemiBold);

        // Search View
        searchView = (EditText)v.findViewById(R.id.searchView);
        Prev = (Button)v.findViewById(R.id.btn_prev);
        Next = (Button)v.findViewById(R.id.btn_next);
        display_item_count = (Button)v.findViewById(R.id.display_item_count);
        // The label starts at 10, so the first request asks for ten rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay off until a response arrives; the callbacks below decide when
        // each is re-enabled.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView.setTypeface(typeFaceRaleway_Regular);
        Prev.setTypeface(typeFaceRaleway_SemiBold);
        Next.setTypeface(typeFaceRaleway_SemiBold);
        display_item_count.setTypeface(typeFaceRaleway_SemiBold);
        no_data = (TextView)v.findViewById(R.id.no_data);
        list_renew_book = (ListView)v.findViewById(R.id.list_renew_book);
        back_arrow = (ImageView)v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Puts LibraryFragement into the frame container. The transaction is not added to
                // the back stack.
                LibraryFragement newFragment = new LibraryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });
        // The request is asynchronous, so its callback may run after the listeners below are
        // attached. It uses only views already assigned above.
        getReturnRenewBookData();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This holds the count saved by the first load. If that load failed or has not
                // finished, it is "0" and Next turns off.
                String Total_Count = sharedpreferences.getString("Total_count_return_renew", "0");
                // NUM_ITEMS_PAGE starts at 10 and Prev never lowers it below 10, so this test
                // holds on every click.
                if (NUM_ITEMS_PAGE >= 10){
                    // Compares the saved total with the count shown before this click. Example:
                    // with a total of 25 and a label of 10, 25 > 10, so the label becomes 20 and
                    // 20 rows are asked for. From 20 it becomes 30. From 30 the test fails and
                    // Next is turned off.
                    if((Integer.valueOf(Total_Count).intValue())> (Integer.valueOf(display_item_count.getText().toString()).intValue())){
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        // The current search text is sent too, so paging keeps the active filter.
                        params.put("searchKey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    // Entry 0 of this array holds StatusCode and DisplayMessage;
                                    // entries from 1 on are the book rows.
                                    JSONArray array = object.getJSONArray("BookIssueStatusInformation");
                                    JSONObject status_code = array.getJSONObject(0);
                                    String status_code_title = status_code.getString("StatusCode");
                                    // The status is compared as a string, so only the exact text
                                    // 200 counts as success.
                                    if (status_code_title.equals("200")){
                                        array_return_renew=new ArrayList<>();
                                        // Starts at 1 to skip the status entry at index 0.
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            ReturnRenewPOJO returnRenewPOJO=new ReturnRenewPOJO();
                                            // Every key is read with getString, which throws
                                            // JSONException if the key is absent. That ends the
                                            // callback in the catch below, with the previous list
                                            // left on screen.
                                            returnRenewPOJO.setBookIssueId(jsonObject.getString("BOOKISSUEID"));
                                            returnRenewPOJO.setBookID(jsonObject.getString("BOOKID"));returnRenewPOJO.setSecBookID(jsonObject.getString("SECBOOKID"));
                                            returnRenewPOJO.setHolderType(jsonObject.getString("HOLDERTYPE"));returnRenewPOJO.setHolderId(jsonObject.getString("HOLDERID"));
                                            returnRenewPOJO.setEmployeeStatus(jsonObject.getString("EMPLOYEESTATUS"));returnRenewPOJO.setHolderName(jsonObject.getString("FULLNAME"));
                                            returnRenewPOJO.setIssueDate(jsonObject.getString("DISPLAYISSUEDATE"));returnRenewPOJO.setDueDate(jsonObject.getString("DISPLAYDUEDATE"));
                                            returnRenewPOJO.setBookName(jsonObject.getString("BOOKNAME"));returnRenewPOJO.setISBNNO(jsonObject.getString("ISBNNO"));
                                            returnRenewPOJO.setAuthor(jsonObject.getString("AUTHOR"));returnRenewPOJO.setBookCategoryName(jsonObject.getString("BOOKCATNAME"));
                                            returnRenewPOJO.setDayDiff(jsonObject.getString("DAYDIFF"));returnRenewPOJO.setDisplayDuration(jsonObject.getString("DISPLAYERROMSG"));
                                            returnRenewPOJO.setBookCodeName(jsonObject.getString("BOOKCODE"));returnRenewPOJO.setFineID(jsonObject.getString("FINEID"));
                                            array_return_renew.add(returnRenewPOJO);
                                        }
                                        // Updated total count
                                        JSONObject status_code1 = array.getJSONObject(1);
                                        // TotalCount is read from the first book row, not from the
                                        // status entry. If a successful response carries no rows,
                                        // getJSONObject(1) throws, and neither the save nor the
                                        // adapter update happens.
                                        TOTAL_LIST_ITEMS = status_code1.getString("TotalCount");
                                        SharedPreferences.Editor editor1 = sharedpreferences.edit();
                                        // Stored under its own key, which Prev reads. Next itself
                                        // keeps comparing against the total saved by the first
                                        // load.
                                        editor1.putString("UPDATED_Total_count_return_renew", TOTAL_LIST_ITEMS);
                                        // apply queues the write and commit writes it at once;
                                        // both store the same value.
                                        editor1.apply();
                                        editor1.commit();
                                        // Enable the previous button
                                        Prev.setEnabled(true);
                                        //Add adapter
                                        returnRenewAdapter = new ReturnRenewAdapter(getActivity(),array_return_renew);
                                        list_renew_book.setAdapter(returnRenewAdapter);
                                    }
                                    else {
                                        // For any other status, the server's DisplayMessage is
                                        // toasted and the current list and buttons stay as they
                                        // were.
                                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                }catch (Exception e){
                                    // Failures are only logged. The label has already been raised
                                    // by this click, so it can show a larger count than the rows
                                    // on screen.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/GetAllIssuedBookList");
                    }
                    else {
                        // Reached once the saved total is no larger than the label. A successful
                        // Prev, search or first load enables Next again, but only Prev restores
                        // its dark text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by the last successful Next. Prev is enabled only after
                // such a success, and that callback writes this key before enabling it.
                String Total_Count = sharedpreferences.getString("UPDATED_Total_count_return_renew", "");
                // At 10 nothing happens, so the label never drops below ten.
                if (NUM_ITEMS_PAGE > 10){
                    // The label is lowered before the test below, so it stays lowered even when no
                    // request is sent.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example: with a total of 25 and a label of 30, the label drops to 20, and 25
                    // > 20 fetches 20 rows. From 20 it drops to 10, and 25 > 10 fetches 10 rows.
                    if(Integer.valueOf(Total_Count).intValue() > Integer.valueOf(display_item_count.getText().toString()).intValue()){
                        params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    JSONArray array = object.getJSONArray("BookIssueStatusInformation");
                                    JSONObject status_code = array.getJSONObject(0);
                                    String status_code_title = status_code.getString("StatusCode");
                                    if (status_code_title.equals("200")){
                                        // Same parsing as Next, but no total is read or saved
                                        // here, so both saved totals stay unchanged.
                                        array_return_renew=new ArrayList<>();
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            ReturnRenewPOJO returnRenewPOJO=new ReturnRenewPOJO();
                                            returnRenewPOJO.setBookIssueId(jsonObject.getString("BOOKISSUEID"));
                                            returnRenewPOJO.setBookID(jsonObject.getString("BOOKID"));returnRenewPOJO.setSecBookID(jsonObject.getString("SECBOOKID"));
                                            returnRenewPOJO.setHolderType(jsonObject.getString("HOLDERTYPE"));returnRenewPOJO.setHolderId(jsonObject.getString("HOLDERID"));
                                            returnRenewPOJO.setEmployeeStatus(jsonObject.getString("EMPLOYEESTATUS"));returnRenewPOJO.setHolderName(jsonObject.getString("FULLNAME"));
                                            returnRenewPOJO.setIssueDate(jsonObject.getString("DISPLAYISSUEDATE"));returnRenewPOJO.setDueDate(jsonObject.getString("DISPLAYDUEDATE"));
                                            returnRenewPOJO.setBookName(jsonObject.getString("BOOKNAME"));returnRenewPOJO.setISBNNO(jsonObject.getString("ISBNNO"));
                                            returnRenewPOJO.setAuthor(jsonObject.getString("AUTHOR"));returnRenewPOJO.setBookCategoryName(jsonObject.getString("BOOKCATNAME"));
                                            returnRenewPOJO.setDayDiff(jsonObject.getString("DAYDIFF"));returnRenewPOJO.setDisplayDuration(jsonObject.getString("DISPLAYERROMSG"));
                                            returnRenewPOJO.setBookCodeName(jsonObject.getString("BOOKCODE"));returnRenewPOJO.setFineID(jsonObject.getString("FINEID"));
                                            array_return_renew.add(returnRenewPOJO);
                                        }
                                        //Add adapter
                                        returnRenewAdapter = new ReturnRenewAdapter(getActivity(),array_return_renew);
                                        list_renew_book.setAdapter(returnRenewAdapter);
                                        // Re-enables Next and restores the dark text that Next's
                                        // stop branch grayed out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else {
                                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/GetAllIssuedBookList");
                    }
                    else{
                        // Reached when the saved total is not above the lowered count. Example: a
                        // saved total of 20 with the label lowered from 30 to 20. Prev stays off
                        // until the next successful Next.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Sends a new request on every edit, deletions included, using the label's current count.
        // Each response replaces the list when it arrives, so the one that arrives last is what
        // stays shown.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // post data
                params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("displayLength",display_item_count.getText().toString());
                // Clearing the box sends an empty search key, the same key the first load sends.
                params.put("searchKey",searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray array = object.getJSONArray("BookIssueStatusInformation");
                            JSONObject status_code = array.getJSONObject(0);
                            String status_code_title = status_code.getString("StatusCode");
                            if (status_code_title.equals("200")){
                                // Success shows the list and re-enables Next, but no total is
                                // saved. Next and Prev keep comparing against totals from earlier
                                // unfiltered or paged loads.
                                no_data.setVisibility(View.GONE);
                                list_renew_book.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_return_renew=new ArrayList<>();
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    ReturnRenewPOJO returnRenewPOJO=new ReturnRenewPOJO();
                                    returnRenewPOJO.setBookIssueId(jsonObject.getString("BOOKISSUEID"));
                                    returnRenewPOJO.setBookID(jsonObject.getString("BOOKID"));returnRenewPOJO.setSecBookID(jsonObject.getString("SECBOOKID"));
                                    returnRenewPOJO.setHolderType(jsonObject.getString("HOLDERTYPE"));returnRenewPOJO.setHolderId(jsonObject.getString("HOLDERID"));
                                    returnRenewPOJO.setEmployeeStatus(jsonObject.getString("EMPLOYEESTATUS"));returnRenewPOJO.setHolderName(jsonObject.getString("FULLNAME"));
                                    returnRenewPOJO.setIssueDate(jsonObject.getString("DISPLAYISSUEDATE"));returnRenewPOJO.setDueDate(jsonObject.getString("DISPLAYDUEDATE"));
                                    returnRenewPOJO.setBookName(jsonObject.getString("BOOKNAME"));returnRenewPOJO.setISBNNO(jsonObject.getString("ISBNNO"));
                                    returnRenewPOJO.setAuthor(jsonObject.getString("AUTHOR"));returnRenewPOJO.setBookCategoryName(jsonObject.getString("BOOKCATNAME"));
                                    returnRenewPOJO.setDayDiff(jsonObject.getString("DAYDIFF"));returnRenewPOJO.setDisplayDuration(jsonObject.getString("DISPLAYERROMSG"));
                                    returnRenewPOJO.setBookCodeName(jsonObject.getString("BOOKCODE"));returnRenewPOJO.setFineID(jsonObject.getString("FINEID"));
                                    array_return_renew.add(returnRenewPOJO);
                                }
                                //Add adapter
                                returnRenewAdapter = new ReturnRenewAdapter(getActivity(),array_return_renew);
                                list_renew_book.setAdapter(returnRenewAdapter);
                            }
                            else {
                                // On failure the no_data text replaces the list and Next is turned
                                // off. Prev and the label are left as they were.
                                no_data.setVisibility(View.VISIBLE);
                                list_renew_book.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String msg = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/GetAllIssuedBookList");
            }
        });
        return v;
    }
    /**
     * Fetches the first rows with an empty search key and the label's starting count of 10. Its
     * success branch is the only place that writes Total_count_return_renew, which Next needs
     * before it can grow the list.
     */
    private void getReturnRenewBookData() {
        // post data
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array = object.getJSONArray("BookIssueStatusInformation");
                    JSONObject status_code = array.getJSONObject(0);
                    String status_code_title = status_code.getString("StatusCode");
                    if (status_code_title.equals("200")){
                        no_data.setVisibility(View.GONE);
                        list_renew_book.setVisibility(View.VISIBLE);
                        // Next is enabled before the rows are parsed, so it stays on even if
                        // parsing below throws.
                        Next.setEnabled(true);
                        array_return_renew=new ArrayList<>();
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            ReturnRenewPOJO returnRenewPOJO=new ReturnRenewPOJO();
                            returnRenewPOJO.setBookIssueId(jsonObject.getString("BOOKISSUEID"));
                            returnRenewPOJO.setBookID(jsonObject.getString("BOOKID"));returnRenewPOJO.setSecBookID(jsonObject.getString("SECBOOKID"));
                            returnRenewPOJO.setHolderType(jsonObject.getString("HOLDERTYPE"));returnRenewPOJO.setHolderId(jsonObject.getString("HOLDERID"));
                            returnRenewPOJO.setEmployeeStatus(jsonObject.getString("EMPLOYEESTATUS"));returnRenewPOJO.setHolderName(jsonObject.getString("FULLNAME"));
                            returnRenewPOJO.setIssueDate(jsonObject.getString("DISPLAYISSUEDATE"));returnRenewPOJO.setDueDate(jsonObject.getString("DISPLAYDUEDATE"));
                            returnRenewPOJO.setBookName(jsonObject.getString("BOOKNAME"));returnRenewPOJO.setISBNNO(jsonObject.getString("ISBNNO"));
                            returnRenewPOJO.setAuthor(jsonObject.getString("AUTHOR"));returnRenewPOJO.setBookCategoryName(jsonObject.getString("BOOKCATNAME"));
                            returnRenewPOJO.setDayDiff(jsonObject.getString("DAYDIFF"));returnRenewPOJO.setDisplayDuration(jsonObject.getString("DISPLAYERROMSG"));
                            returnRenewPOJO.setBookCodeName(jsonObject.getString("BOOKCODE"));
                            returnRenewPOJO.setFineID(jsonObject.getString("FINEID"));
                            array_return_renew.add(returnRenewPOJO);
                        }
                        // As in Next, TotalCount comes from the first book row. A success response
                        // with no rows throws here, skipping both the save and the adapter update.
                        JSONObject status_code1 = array.getJSONObject(1);
                        TOTAL_LIST_ITEMS = status_code1.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Next reads this key with a default of 0. Until a value is stored, its
                        // comparison fails and Next turns itself off.
                        editor.putString("Total_count_return_renew", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        //Add adapter
                        returnRenewAdapter = new ReturnRenewAdapter(getActivity(),array_return_renew);
                        list_renew_book.setAdapter(returnRenewAdapter);
                    }
                    else {
                        // A failed first load shows the no_data text in place of the list and
                        // keeps Next off, so paging cannot start until a search succeeds.
                        no_data.setVisibility(View.VISIBLE);
                        list_renew_book.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Parse failures are only logged. The views keep whatever visibility and
                    // button state was set before the exception.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/GetAllIssuedBookList");
    }
}
