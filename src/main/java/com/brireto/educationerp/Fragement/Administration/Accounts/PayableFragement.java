/*
 * Shows a paged, searchable list of payable records for the logged-in entity and branch, fetched
 * from a remote GetAllPayableDetails endpoint through PostCallWSTask. onCreateView binds the views
 * and wires the navigation, paging and search handlers, then calls getAllPAyableDetails for the
 * first page and the summary totals. Every request posts the same four fields: entityId and
 * branchId from shared preferences, displayLength from the count button text, and searchKey. Every
 * callback parses a PaybleInformation array whose element 0 carries the status and whose later
 * elements become PayablePOJO rows for a fresh PayableAdapter. Paging grows or shrinks the
 * requested length in steps of 10, checked against total counts that the callbacks store in shared
 * preferences.
 */
package com.brireto.educationerp.Fragement.Administration.Accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.AccountsFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.PayablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Accounts.PayableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is shared across the click and text listeners. NUM_ITEMS_PAGE and the
 * display_item_count text together hold the current request length. search_text holds the current
 * filter. params is rebuilt for each request.
 */
public class PayableFragement extends Fragment {
    TextView total_paid,total_due_amouont,total_payable,no_data;
    SharedPreferences sharedpreferences;
    AppController appController;
    Button create_payable,Prev,Next,display_item_count;
    /**
     * Holds the last TotalCount string read from a successful response. It is written to shared
     * preferences so the paging handlers can compare against it.
     */
    public String TOTAL_LIST_ITEMS;
    ArrayList<PayablePOJO> array_payable_list;
    ListView list_payable_detail;
    PayableAdapter payableAdapter;
    /**
     * This is the number of records requested, not a page size. It starts at 10 and moves in steps
     * of 10. The Next and Prev handlers change it and mirror it into the display_item_count text,
     * which is what actually gets posted as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    ImageView back_arrow,close;
    View customView;
    EditText search_text;
    AlertDialog dialog;
    /**
     * Replaced with a new map before each request. A request therefore sends only the values
     * captured when its handler ran.
     */
    Map<String, String> params;
    LinearLayout searchview;
    FloatingActionButton search;
    TextView error;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up below; a missing one makes the later
        // setTypeface or setOnClickListener call fail.
        View view = inflater.inflate(R.layout.fragement_payable_account, container, false);
        appController = (AppController)getActivity().getApplicationContext();
        // The same preferences file supplies the login entity and branch ids and stores the total
        // counts used by paging.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The fonts are loaded from assets on each view creation and applied only to titles,
        // buttons, the totals and the search field.
        Typeface fontAwesomeFont  = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface raleway_semiBold  = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular  = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView tv_Title = (TextView)view.findViewById(R.id.title);
        tv_Title.setTypeface(raleway_semiBold);

        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button)view.findViewById(R.id.btn_next);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // The count button starts at 10, matching NUM_ITEMS_PAGE. Its text is parsed as an integer
        // by the paging handlers, so it must stay numeric.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay disabled until a response arrives. The initial load or a search
        // enables Next; a Next step enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(raleway_semiBold);
        Next.setTypeface(raleway_semiBold);
        display_item_count.setTypeface(raleway_semiBold);

        no_data = (TextView)view.findViewById(R.id.no_data);
        searchview = (LinearLayout)view.findViewById(R.id.searchview);
        search = (FloatingActionButton)view.findViewById(R.id.fab_search);
        // The search button only reveals the search row; requests are sent by the text watcher as
        // the text changes.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText)view.findViewById(R.id.search_text);
        close = (ImageView)view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                // Clearing the text fires the text watcher at once. That request is built with the
                // count button text as it stands before the next line resets it.
                search_text.setText("");
                // Only the button text is reset to 10. NUM_ITEMS_PAGE keeps its current value, and
                // the Next and Prev handlers start from that field.
                display_item_count.setText("10");
            }
        });
        search_text.setTypeface(raleway_regular);

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        // Back replaces this fragment in R.id.frame with AccountsFragement. The transaction is
        // committed without adding it to the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountsFragement accountsFragement = new AccountsFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, accountsFragement);
                transaction.commit();
            }
        });

        create_payable = (Button)view.findViewById(R.id.create_payable);
        // Opens the creation screen in the same container, replacing this list.
        create_payable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreatePaybleFragement createPaybleFragement = new CreatePaybleFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, createPaybleFragement);
                transaction.commit();
            }
        });

        total_payable = (TextView)view.findViewById(R.id.total_payable);
        total_paid = (TextView)view.findViewById(R.id.total_paid);
        total_due_amouont = (TextView)view.findViewById(R.id.total_due_amouont);

        total_payable.setTypeface(raleway_semiBold);
        total_paid.setTypeface(raleway_semiBold);
        total_due_amouont.setTypeface(raleway_regular);

        list_payable_detail = (ListView)view.findViewById(R.id.list_payable_detail);
        // Lets the list scroll inside a scrolling parent.
        list_payable_detail.setNestedScrollingEnabled(true);

        // The first fetch runs after every view it touches is bound, because its callback writes
        // to the totals, the list, no_data and Next.
        getAllPAyableDetails();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total saved by the initial load decides whether more records exist. "0" is
                // the fallback when no load has succeeded yet, and then the comparison below
                // fails.
                String total_count = sharedpreferences.getString("Total_count_Payable", "0");
                // NUM_ITEMS_PAGE never drops below 10 through these handlers, so this check passes
                // whenever the field holds its usual values.
                if(NUM_ITEMS_PAGE >= 10) {
                    // Compares the total with the count button text, not the field. Example: total
                    // 25 with count 10 gives 20, then 30; at 30 the comparison 25 > 30 fails and
                    // Next is disabled and greyed.
                    if(Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count rises by 10 and the whole list is fetched again with the
                        // larger displayLength, so the response holds every record up to the new
                        // count, not only the next 10.
                        NUM_ITEMS_PAGE  =  NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        //****************** POST VALUES ****************************//
                        params = new HashMap<String, String>();
                        // A missing id defaults to 0 and is sent as "0".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is kept, so paging stays inside the filtered
                        // results.
                        params.put("searchKey",search_text.getText().toString());
                        //****************** POST METHOD CALL *********************************//
                        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonpayable = new JSONObject(jsonFromNet);
                                    JSONArray array = jsonpayable.getJSONArray("PaybleInformation");
                                    // Element 0 is a status object with StatusCode and
                                    // DisplayMessage; records start at index 1.
                                    JSONObject jsonstatCode = array.getJSONObject(0);
                                    String statusCode = jsonstatCode.getString("StatusCode");
                                    // StatusCode is compared as a string. Any value other than
                                    // "200" only shows DisplayMessage and leaves the current list
                                    // in place.
                                    if(statusCode.equals("200")){
                                        array_payable_list = new ArrayList<>();
                                        // The loop starts at 1 to skip the status object. Each
                                        // record must contain all twelve keys, or getString throws
                                        // and the catch below drops the whole response.
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            PayablePOJO payablePOJO = new PayablePOJO();
                                            payablePOJO.setPayeeId(jsonObject.getString("PAYEEID"));
                                            payablePOJO.setPayeeName(jsonObject.getString("PAYEENAME"));
                                            payablePOJO.setExpCateID(jsonObject.getString("EXP_CATEGORYID"));
                                            payablePOJO.setPrimaryDate(jsonObject.getString("DISPLAYPRIMARYDATE"));
                                            payablePOJO.setLastDate(jsonObject.getString("DISPLAYLASTDATE"));
                                            payablePOJO.setTotalAMount(jsonObject.getString("TOTALAMOUNT"));
                                            payablePOJO.setPaymentType(jsonObject.getString("PAYMENTTYPE"));
                                            payablePOJO.setPayAmount(jsonObject.getString("PAYAMOUNT"));
                                            payablePOJO.setStatus(jsonObject.getString("STATUS"));
                                            payablePOJO.setExpCateName(jsonObject.getString("EXP_CATEGORYNAME"));
                                            payablePOJO.setDueAmount(jsonObject.getString("DUEAMOUNT"));
                                            payablePOJO.setDeleteFlag(jsonObject.getString("DELETEFLAG"));

                                            array_payable_list.add(payablePOJO);
                                        }
                                        // TotalCount is read from the first record at index 1, not
                                        // from the status object. It is saved under a separate key
                                        // that the Prev handler reads.
                                        JSONObject jsonObject = array.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = jsonObject.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_Payable", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev is enabled once a larger list has been shown,
                                        // because there is now a smaller count to go back to.
                                        Prev.setEnabled(true);
                                        payableAdapter = new PayableAdapter(getActivity(), array_payable_list);
                                        list_payable_detail.setAdapter(payableAdapter);
                                        // Scrolls to the first row of the newly added block.
                                        // Example: count 20 gives position 10, the eleventh row.
                                        list_payable_detail.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                    } else {
                                        String message = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Any parse or key error is only printed. The list, buttons
                                    // and count text keep their state, while the count has already
                                    // been increased before the request.
                                    e.printStackTrace();
                                }
                            }

                        }).execute("https://school-api.example/services/ManagePaybleService.asmx/GetAllPayableDetails");
                    }else {
                        // Disabling alone does not change the colour, so the text is greyed as
                        // well; Prev restores black when it re-enables Next.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by a Next response. Prev is enabled only after such a
                // response, so the key has been written by the time Prev can be clicked.
                String total_count = sharedpreferences.getString("UPDATED_Total_count_Payable", "");
                // At 10 nothing happens, so the count never goes below 10.
                if(NUM_ITEMS_PAGE > 10) {
                    // The count drops by 10 before the request. Example: 30 becomes 20, and the
                    // list is fetched with displayLength 20.
                    NUM_ITEMS_PAGE  =  NUM_ITEMS_PAGE-10;display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // A fetch follows only if the total is still above the lowered count. Example:
                    // total 25 at count 20 fetches 20 rows; otherwise Prev is disabled and greyed,
                    // and the count stays lowered.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        //****************** POST VALUES ****************************//
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());
                        //****************** POST METHOD CALL *********************************//
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonpayable = new JSONObject(jsonFromNet);
                                    JSONArray array = jsonpayable.getJSONArray("PaybleInformation");
                                    JSONObject jsonstatCode = array.getJSONObject(0);
                                    String statusCode = jsonstatCode.getString("StatusCode");
                                    if(statusCode.equals("200")){
                                        array_payable_list = new ArrayList<>();
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            PayablePOJO payablePOJO = new PayablePOJO();
                                            payablePOJO.setPayeeId(jsonObject.getString("PAYEEID"));
                                            payablePOJO.setPayeeName(jsonObject.getString("PAYEENAME"));
                                            payablePOJO.setExpCateID(jsonObject.getString("EXP_CATEGORYID"));
                                            payablePOJO.setPrimaryDate(jsonObject.getString("DISPLAYPRIMARYDATE"));
                                            payablePOJO.setLastDate(jsonObject.getString("DISPLAYLASTDATE"));
                                            payablePOJO.setTotalAMount(jsonObject.getString("TOTALAMOUNT"));
                                            payablePOJO.setPaymentType(jsonObject.getString("PAYMENTTYPE"));
                                            payablePOJO.setPayAmount(jsonObject.getString("PAYAMOUNT"));
                                            payablePOJO.setStatus(jsonObject.getString("STATUS"));
                                            payablePOJO.setExpCateName(jsonObject.getString("EXP_CATEGORYNAME"));
                                            payablePOJO.setDueAmount(jsonObject.getString("DUEAMOUNT"));
                                            payablePOJO.setDeleteFlag(jsonObject.getString("DELETEFLAG"));

                                            array_payable_list.add(payablePOJO);

                                        }
                                        payableAdapter = new PayableAdapter(getActivity(), array_payable_list);
                                        list_payable_detail.setAdapter(payableAdapter);
                                        // Keeps the view at the start of the last block of 10.
                                        // Example: count 20 selects position 10.
                                        list_payable_detail.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // After stepping back there are more records ahead, so
                                        // Next is re-enabled and its colour restored from the grey
                                        // set when it was disabled.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }).execute("https://school-api.example/services/ManagePaybleService.asmx/GetAllPayableDetails");
                    }else {
                        // Prev stays greyed until a later Next response enables it again. Enabling
                        // does not restore its colour.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Only afterTextChanged acts. Each edit, including clearing the field, sends a new request
        // with the current text as searchKey.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int curs) {


            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(final Editable editable) {
                //****************** POST VALUES ****************************//
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("displayLength", display_item_count.getText().toString());
                // Each keystroke starts its own request. With several in flight, the list shows
                // whichever callback runs last.
                params.put("searchKey", search_text.getText().toString());
                //****************** POST METHOD CALL *********************************//
                new PostCallWSTask(getActivity(), params,new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonpayable = new JSONObject(jsonFromNet);
                            JSONArray array = jsonpayable.getJSONArray("PaybleInformation");
                            JSONObject jsonstatCode = array.getJSONObject(0);
                            String statusCode = jsonstatCode.getString("StatusCode");
                            // A successful search shows the list and enables Next. Unlike the
                            // initial load, it leaves the totals and the stored TotalCount as they
                            // were.
                            if(statusCode.equals("200")){
                                no_data.setVisibility(View.GONE);
                                list_payable_detail.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_payable_list = new ArrayList<>();
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    PayablePOJO payablePOJO = new PayablePOJO();
                                    payablePOJO.setPayeeId(jsonObject.getString("PAYEEID"));
                                    payablePOJO.setPayeeName(jsonObject.getString("PAYEENAME"));
                                    payablePOJO.setExpCateID(jsonObject.getString("EXP_CATEGORYID"));
                                    payablePOJO.setPrimaryDate(jsonObject.getString("DISPLAYPRIMARYDATE"));
                                    payablePOJO.setLastDate(jsonObject.getString("DISPLAYLASTDATE"));
                                    payablePOJO.setTotalAMount(jsonObject.getString("TOTALAMOUNT"));
                                    payablePOJO.setPaymentType(jsonObject.getString("PAYMENTTYPE"));
                                    payablePOJO.setPayAmount(jsonObject.getString("PAYAMOUNT"));
                                    payablePOJO.setStatus(jsonObject.getString("STATUS"));
                                    payablePOJO.setExpCateName(jsonObject.getString("EXP_CATEGORYNAME"));
                                    payablePOJO.setDueAmount(jsonObject.getString("DUEAMOUNT"));
                                    payablePOJO.setDeleteFlag(jsonObject.getString("DELETEFLAG"));

                                    array_payable_list.add(payablePOJO);

                                }
                                // A new adapter replaces the old one, so the list shows only the
                                // rows in this response.
                                payableAdapter = new PayableAdapter(getActivity(), array_payable_list);
                                list_payable_detail.setAdapter(payableAdapter);
                            } else {
                                // Any non-200 status, such as a search with no match, swaps the
                                // list for the no_data view and disables Next before showing the
                                // server message.
                                no_data.setVisibility(View.VISIBLE);
                                list_payable_detail.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).execute("https://school-api.example/services/ManagePaybleService.asmx/GetAllPayableDetails");
            }
        });
        return view;
    }

    /**
     * Runs once from onCreateView. It fetches the first block at the count button's length (10)
     * with an empty search key, fills the summary totals and stores the total record count that
     * the Next handler checks.
     */
    private void getAllPAyableDetails() {
        //****************** POST VALUES ****************************//
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("displayLength", display_item_count.getText().toString());
        // An empty key asks for the unfiltered list, whatever is in the search field.
        params.put("searchKey","");
        //****************** POST METHOD CALL *********************************//
        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonpayable = new JSONObject(jsonFromNet);
                    JSONArray array = jsonpayable.getJSONArray("PaybleInformation");
                    JSONObject jsonstatCode = array.getJSONObject(0);
                    String statusCode = jsonstatCode.getString("StatusCode");
                    if(statusCode.equals("200")){
                        no_data.setVisibility(View.GONE);
                        list_payable_detail.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        // On this call the status object also carries the overall totals. They are
                        // shown as returned strings, with no formatting or arithmetic.
                        total_payable.setText(array.getJSONObject(0).getString("TOTALAMOUNT"));
                        total_paid.setText(array.getJSONObject(0).getString("TOTALPAIDAMOUNT"));
                        total_due_amouont.setText(array.getJSONObject(0).getString("TOTALDUEAMOUNT"));
                        array_payable_list = new ArrayList<>();
                        // The loop starts at 1 to skip the status object at index 0. A response
                        // holding only that object yields an empty list.
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            PayablePOJO payablePOJO = new PayablePOJO();
                            payablePOJO.setPayeeId(jsonObject.getString("PAYEEID"));
                            payablePOJO.setPayeeName(jsonObject.getString("PAYEENAME"));
                            payablePOJO.setExpCateID(jsonObject.getString("EXP_CATEGORYID"));
                            payablePOJO.setPrimaryDate(jsonObject.getString("DISPLAYPRIMARYDATE"));
                            payablePOJO.setLastDate(jsonObject.getString("DISPLAYLASTDATE"));
                            payablePOJO.setTotalAMount(jsonObject.getString("TOTALAMOUNT"));
                            payablePOJO.setPaymentType(jsonObject.getString("PAYMENTTYPE"));
                            payablePOJO.setPayAmount(jsonObject.getString("PAYAMOUNT"));
                            payablePOJO.setStatus(jsonObject.getString("STATUS"));
                            payablePOJO.setExpCateName(jsonObject.getString("EXP_CATEGORYNAME"));
                            payablePOJO.setDueAmount(jsonObject.getString("DUEAMOUNT"));
                            payablePOJO.setDeleteFlag(jsonObject.getString("DELETEFLAG"));
                            array_payable_list.add(payablePOJO);
                        }
                        // TotalCount comes from the first record. When no records follow the
                        // status object, getJSONObject(1) throws, the catch prints it, and the
                        // adapter is never set.
                        JSONObject jsonObject = array.getJSONObject(1);
                        TOTAL_LIST_ITEMS = jsonObject.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key feeds the Next handler. The Prev handler reads the separate key
                        // written by Next responses.
                        editor.putString("Total_count_Payable", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // The adapter is set only after the count is stored, so Next finds a total
                        // once rows are visible.
                        payableAdapter = new PayableAdapter(getActivity(), array_payable_list);
                        list_payable_detail.setAdapter(payableAdapter);
                    } else {
                        // A non-200 status hides the list, shows no_data and keeps Next disabled,
                        // so paging cannot start from an empty screen.
                        no_data.setVisibility(View.VISIBLE);
                        list_payable_detail.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A malformed response leaves the screen as first inflated: no totals, no rows
                    // and both paging buttons disabled.
                    e.printStackTrace();
                }
            }

        }).execute("https://school-api.example/services/ManagePaybleService.asmx/GetAllPayableDetails");
    }

    /**
     * Sets the list's height to the sum of its rows so it can sit fully expanded inside a
     * scrolling parent. Each row is measured at the list's current width, and a divider is added
     * between rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the height is left unchanged.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The list's width is wrapped in UNSPECIFIED mode. Each row is measured with no width
        // limit, and that mode also sets the first row's layout width below.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convertView, so one view can be reused
            // for every position and measured in turn.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                // Only the first row gets explicit layout params, so measure can run on an
                // inflated row that has none yet. Later positions reuse that view.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Height is the rows plus one divider between each pair. Example: three rows of 100 px
        // with 2 px dividers give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
