/*
 * Lists a branch's expense categories in a ListView, filters them by search text, grows or shrinks
 * the number of rows fetched in steps of ten, and adds new categories from a popup dialog. Every
 * fetch posts entity and branch ids from the "EducationERP" shared preferences, a display length
 * and a search key to a list service through PostCallWSTask. Each callback parses an
 * ExpenseCategoryInformation array whose entry 0 holds the status and whose later entries are
 * rows. The paging buttons share NUM_ITEMS_PAGE, the display_item_count text, and two total counts
 * kept in shared preferences: the first load writes one, and Next's responses write the other,
 * which Prev reads.
 */
package com.brireto.educationerp.Fragement.Administration.Accounts;

import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.AccountsFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.ExpenseCatPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Accounts.ExpenseCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View state and pagination counters live in instance fields that the click, text-change and
 * response callbacks all read and overwrite.
 */
public class ExpenseCategoryFragement extends Fragment {

    ImageView back_arrow;
    Button create_expense_category,create_bank_master,Prev,Next,display_item_count;
    ProgressDialog mprogress;
    /**
     * Request body for the most recent call; each request builds a new map, assigns it here, then
     * hands it to PostCallWSTask.
     */
    Map<String, String> params;
    /**
     * Rows of the latest successful list response; replaced, not appended, on every load, and
     * wrapped in a new ExpenseCategoryAdapter each time.
     */
    ArrayList<ExpenseCatPOJO> array_expense_cat;
    ListView expense_cat_list,bank_master_list;
    ExpenseCategoryAdapter expenseCategoryAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Create-category popup, kept in a field so the close button and the insert response callback
     * can both dismiss it.
     */
    AlertDialog dialog;
    View customView;
    TextView no_data;
    EditText searchView;
    LinearLayout ll_title;
    /**
     * Raw TotalCount string copied from entry 1 of the latest first-load or Next response.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested as displayLength; starts at 10, Next adds 10, and Prev subtracts 10
     * only while it is above 10, so it stays a multiple of ten no lower than 10. It is mirrored in
     * display_item_count's text, which the requests and the Next and Prev comparisons read.
     */
    public int NUM_ITEMS_PAGE=10;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";



    /**
     * Finds and styles the views, starts the first list load, then wires the back arrow, create
     * dialog, Next, Prev and search listeners; every view the load's callback touches is looked up
     * before getExpenseCategoryList runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragement_exp_category, container, false);
        appController = (AppController) getActivity().getApplicationContext();

        // Login ids come from this preferences file with 0 as the default, and the total-count
        // keys used for paging are written to it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        ll_title=(LinearLayout)v.findViewById(R.id.ll_title);

        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ((TextView)v.findViewById(R.id.cat_name)).setTypeface(raleway_semibold);
        ((TextView)v.findViewById(R.id.title)).setTypeface(raleway_semibold);
        searchView=(EditText)v.findViewById(R.id.searchView);
        Prev=(Button)v.findViewById(R.id.btn_prev);
        Next=(Button)v.findViewById(R.id.btn_next);
        display_item_count=(Button)v.findViewById(R.id.display_item_count);
        // The display length sent with every list request is read back from this text, so it must
        // be set before the first load below.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Paging starts off; a successful load enables Next, and Prev is enabled only after a Next
        // response has saved the count that Prev reads.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data=(TextView)v.findViewById(R.id.no_data);
        create_expense_category=(Button)v.findViewById(R.id.create_expense_category);
        Prev.setTypeface(raleway_semibold);
        Next.setTypeface(raleway_semibold);
        display_item_count.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_regular);
        searchView.setTypeface(raleway_regular);
        expense_cat_list=(ListView)v.findViewById(R.id.expense_cat_list);


        // Fetches the first NUM_ITEMS_PAGE rows with an empty search key.
        getExpenseCategoryList();


        back_arrow=(ImageView)v.findViewById(R.id.back_arrow);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = null;

                fragment = new AccountsFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // Swaps the accounts screen into R.id.frame; there is no addToBackStack call, so
                // this fragment is replaced outright.
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        create_expense_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A fresh popup view is inflated on each tap, so its fields start empty and the
                // listeners below bind to this instance.
                customView = inflater.inflate(R.layout.create_popup_expensecat , null);

                alertDialog.setView(customView);
                // Each tap creates a new dialog and stores it in the shared field, so the close
                // button and the response callback dismiss this latest one.
                dialog = alertDialog.create();
                dialog.show();
                ImageView close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    dialog.dismiss();
                    }
                });

                final EditText cat_name = (EditText) customView.findViewById(R.id.cat_name);
                final TextView error=(TextView) customView.findViewById(R.id.error);
                LinearLayout create_cat_popup=(LinearLayout)customView.findViewById(R.id.create_cat_popup);

                create_cat_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only an exactly empty name is rejected; a name made of spaces passes and
                        // is sent as typed.
                        if(cat_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category Name is Required");
                        }else {
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            // Entity, branch and user ids come from the login preferences; a
                            // missing key is sent as 0.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("expenseCategoryId", "0");
                            params.put("expenseCategoryName", cat_name.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String json) throws JSONException {
                                    try {
                                        JSONObject responseObject = new JSONObject(json);
                                        JSONArray jarray = responseObject.getJSONArray("ExpenseCategoryInformation");
                                        JSONObject obj_satus = jarray.getJSONObject(0);
                                        String Status = obj_satus.getString("StatusCode");

                                        // On 200 the dialog closes and the list reloads; any other
                                        // status only toasts the server's DisplayMessage and
                                        // leaves the dialog open for another try.
                                        if (Status.equals("200"))
                                        {
                                            Toast.makeText(getActivity(),jarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            cat_name.setText("");
                                            // The reload sends an empty search key with the
                                            // current display length and rewrites
                                            // Total_count_expenseCat, while the search box keeps
                                            // whatever text it had.
                                            getExpenseCategoryList();




                                        }
                                        else
                                        {
                                            Toast.makeText(getActivity(),jarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // Parse failures, such as a missing
                                        // ExpenseCategoryInformation array or status entry, are
                                        // only printed, and the dialog stays as it is.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/InsertUpdateExpenseCategory");
                        }

                    }
                });


            }
        });


        // Widens the page by ten rows while the first load's total exceeds the rows shown.
        // Example: a total of 25 with 10 shown asks for 20, then 30; at 30, 25 is not greater, so
        // Next is disabled.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key written by getExpenseCategoryList. Before that first response is saved,
                // the default "" is treated as no more rows.
                String  Total_count =sharedpreferences.getString("Total_count_expenseCat", "");

                if(NUM_ITEMS_PAGE<10){

                }else{
                    // Both sides are parsed as integers; the count compared is the label text,
                    // which always equals NUM_ITEMS_PAGE.
                    if(!Total_count.equals("") && Integer.valueOf(Total_count)>Integer.valueOf(display_item_count.getText().toString())){

                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The whole list is rebuilt from this one response, so displayLength
                        // carries the full new count rather than just ten more.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent, so paging follows the filtered list.
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String json) throws JSONException {
                                try {
                                    JSONObject responseObject = new JSONObject(json);
                                    JSONArray jarray = responseObject.getJSONArray("ExpenseCategoryInformation");
                                    JSONObject obj_satus = jarray.getJSONObject(0);
                                    String Status = obj_satus.getString("StatusCode");

                                    if (Status.equals("200")) {

                                        array_expense_cat = new ArrayList<ExpenseCatPOJO>();
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject obj_array = jarray.getJSONObject(i);

                                            ExpenseCatPOJO expenseCatogery = new ExpenseCatPOJO();
                                            expenseCatogery.setExpenseCatID(obj_array.getString("EXP_CATEGORYID"));
                                            expenseCatogery.setExpenseCatName(obj_array.getString("EXP_CATEGORYNAME"));

                                            array_expense_cat.add(expenseCatogery);
                                        }

                                        // TotalCount is read from entry 1, the first row; a 200
                                        // response with no rows makes this getJSONObject throw,
                                        // and the catch only prints it, so the list is not
                                        // rebuilt.
                                        TOTAL_LIST_ITEMS = jarray.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under a key separate from the first load's total;
                                        // Prev reads only this one.
                                        editor.putString("Updated_Total_count_expenseCat", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Enabled only after the write above, which guarantees
                                        // Prev finds its key when it parses it.
                                        Prev.setEnabled(true);

                                            expenseCategoryAdapter = new ExpenseCategoryAdapter(getActivity(), array_expense_cat);
                                            expense_cat_list.setAdapter(expenseCategoryAdapter);
                                            // Scrolls to the first newly added row: with 20 rows
                                            // shown, selection 20 - 10 = 10 is the eleventh row.
                                            expense_cat_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    } else {
                                        String str_message = jarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), str_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/GetExpenseCategoryList");
                    }else{
                            // Reached once the total no longer exceeds the rows shown, or before
                            // any total is saved; the first-load and search callbacks re-enable
                            // Next without restoring its colour, while Prev's success restores
                            // both.
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Narrows the page by ten rows and reloads. Example: 30 shown with an updated total of 25
        // drops to 20; since 25 > 20, 20 rows are fetched and the list scrolls to row 10.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read without an empty check because Prev is first enabled only after Next's
                // response has stored this key.
                String  Total_count =sharedpreferences.getString("Updated_Total_count_expenseCat", "");
                if(NUM_ITEMS_PAGE > 10)
                {
                    // The count and label drop before the total is checked, so in the else branch
                    // below they stay lowered even though no reload happens.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if(Integer.valueOf(Total_count)>Integer.valueOf(display_item_count.getText().toString())){
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());


                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String json) throws JSONException {
                                try {
                                    JSONObject responseObject = new JSONObject(json);
                                    JSONArray jarray = responseObject.getJSONArray("ExpenseCategoryInformation");
                                    JSONObject obj_satus = jarray.getJSONObject(0);
                                    String Status = obj_satus.getString("StatusCode");

                                    if (Status.equals("200")) {

                                        array_expense_cat = new ArrayList<ExpenseCatPOJO>();
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject obj_array = jarray.getJSONObject(i);

                                            ExpenseCatPOJO expenseCatogery = new ExpenseCatPOJO();
                                            expenseCatogery.setExpenseCatID(obj_array.getString("EXP_CATEGORYID"));
                                            expenseCatogery.setExpenseCatName(obj_array.getString("EXP_CATEGORYNAME"));

                                            array_expense_cat.add(expenseCatogery);
                                        }

                                        expenseCategoryAdapter = new ExpenseCategoryAdapter(getActivity(), array_expense_cat);
                                        expense_cat_list.setAdapter(expenseCategoryAdapter);
                                        // With 10 rows left, selection 10 - 10 = 0 keeps the view
                                        // at the top.
                                        expense_cat_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // Rows remain beyond the shown count, so Next is
                                        // re-enabled and its text colour set back.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else {
                                        String str_message = jarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), str_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/GetExpenseCategoryList");
                    }else{
                        // Prev is switched off and given the same colour as a disabled Next; a
                        // later Next success enables it again but leaves this colour.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!", Toast.LENGTH_SHORT).show();
                    }
            }else
                {
            }
        }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit posts a new search with the current display length; these responses do
            // not update the paging totals in preferences, so Next and Prev still compare against
            // counts from earlier loads.
            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {
                        try {
                            JSONObject responseObject = new JSONObject(json);
                            JSONArray jarray = responseObject.getJSONArray("ExpenseCategoryInformation");
                            JSONObject obj_satus = jarray.getJSONObject(0);
                            String Status = obj_satus.getString("StatusCode");

                            if (Status.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                expense_cat_list.setVisibility(View.VISIBLE);
                                // A matching search re-enables Next; an unmatched one hides the
                                // list and title and shows no_data instead.
                                Next.setEnabled(true);
                                ll_title.setVisibility(View.VISIBLE);

                                array_expense_cat = new ArrayList<ExpenseCatPOJO>();
                                for (int i = 1; i < jarray.length(); i++) {
                                    JSONObject obj_array = jarray.getJSONObject(i);

                                    ExpenseCatPOJO expenseCatogery = new ExpenseCatPOJO();
                                    expenseCatogery.setExpenseCatID(obj_array.getString("EXP_CATEGORYID"));
                                    expenseCatogery.setExpenseCatName(obj_array.getString("EXP_CATEGORYNAME"));

                                    array_expense_cat.add(expenseCatogery);
                                }
                                expenseCategoryAdapter = new ExpenseCategoryAdapter(getActivity(), array_expense_cat);
                                expense_cat_list.setAdapter(expenseCategoryAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                expense_cat_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                ll_title.setVisibility(View.GONE);
                                String str_message = jarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), str_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/GetExpenseCategoryList");

            }
        });

        return v;

    }


    /**
     * Loads the first display_item_count rows with no search key and stores the service's
     * TotalCount under Total_count_expenseCat, the value Next compares against. Called at view
     * creation and after a category is created.
     */
    private void getExpenseCategoryList(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {
                    JSONObject responseObject = new JSONObject(json);
                    JSONArray jarray = responseObject.getJSONArray("ExpenseCategoryInformation");
                    // Entry 0 carries the status; the category rows follow it
                    JSONObject obj_satus = jarray.getJSONObject(0);
                    String Status = obj_satus.getString("StatusCode");

                    // A non-200 status is treated as no data: the list and title are hidden,
                    // no_data is shown, Next is disabled, and the server's DisplayMessage is
                    // toasted.
                    if (Status.equals("200")) {
                        ll_title.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        expense_cat_list.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_expense_cat = new ArrayList<ExpenseCatPOJO>();
                        // Starts at 1 to skip the status entry; each row must carry both
                        // EXP_CATEGORYID and EXP_CATEGORYNAME, or getString throws and the load
                        // ends in the catch.
                        for (int i = 1; i < jarray.length(); i++) {
                            JSONObject obj_array = jarray.getJSONObject(i);

                            ExpenseCatPOJO expenseCatogery = new ExpenseCatPOJO();
                            expenseCatogery.setExpenseCatID(obj_array.getString("EXP_CATEGORYID"));
                            expenseCatogery.setExpenseCatName(obj_array.getString("EXP_CATEGORYNAME"));

                            array_expense_cat.add(expenseCatogery);
                        }
                        // Taken from the first row; with no rows this throws, and the adapter is
                        // left unset even though the list was already made visible.
                        TOTAL_LIST_ITEMS=jarray.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Next reads this key; apply queues the write, and commit then writes it
                        // synchronously, so it is stored before the callback returns.
                        editor.putString("Total_count_expenseCat", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        // A new adapter is built on each load rather than updating the old one's
                        // data.
                        expenseCategoryAdapter = new ExpenseCategoryAdapter(getActivity(), array_expense_cat);
                        expense_cat_list.setAdapter(expenseCategoryAdapter);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        expense_cat_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        ll_title.setVisibility(View.GONE);
                        String str_message = jarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), str_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse or view error is only printed; the views keep whatever state the
                    // earlier steps in the try already set.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/GetExpenseCategoryList");

    }
}
