/*
 * Shows the class batches for the logged-in entity and branch, and lets the user add a batch,
 * search, and widen or narrow how many rows are loaded. Every list request posts entityId,
 * branchId, labcategoryId 0, displayLength and searchkey to one service method. Element 0 of each
 * ClassBatchCategoryInformation reply holds the status, and the later elements become rows for a
 * new adapter. Next and Prev share NUM_ITEMS_PAGE, the display_item_count text and two totals in
 * SharedPreferences: the initial load writes the total that Next reads, and a Next reply writes
 * the total that Prev reads.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClasBatchMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.ClassBatchMainAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Navigation from here replaces this fragment inside R.id.frame with another fragment, and those
 * transactions are not added to the back stack.
 */
public class ClassBatchFragement extends Fragment {

    /**
     * Fields for the create-batch popup and its inflated layout. Each click on create_batch
     * overwrites them, so the close and submit listeners always act on the most recently shown
     * dialog.
     */
    View customView;
    AlertDialog dialog;
    EditText searchView;
    /**
     * Each successful reply rebuilds this list rather than appending to it, so the adapter holds
     * exactly the rows of the latest reply.
     */
    ArrayList<ClasBatchMainPOJO> array_class_batch;
    ImageView back_arrow;
    Button create_batch;
    ListView list_batch;

    /**
     * The last TotalCount read from the first row of a list reply. The same value is copied into
     * SharedPreferences, and Next and Prev read it back from there.
     */
    public String TOTAL_LIST_ITEMS;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    ProgressDialog mprogress;
    /**
     * Every request shares this field. Each one assigns a new map before filling it, so building a
     * later request never alters the map an earlier request was given.
     */
    Map<String, String> params;
    AppController appController;

    ClassBatchMainAdapter classBatchMainAdapter;
    Button Prev,Next,display_item_count;
    SharedPreferences sharedpreferences;

    /**
     * The number of rows requested. It starts at 10 and moves in steps of 10. Prev only lowers it
     * while it is above 10, so it never drops below 10. Requests send display_item_count's text as
     * displayLength, not this field directly.
     */
    public int NUM_ITEMS_PAGE = 10;
    TextView no_data;
    LinearLayout ll_title;
    FontAwesomeTextview batch_allocation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_class_batch, container, false);
        appController = ((AppController) getActivity().getApplicationContext());
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface iconFont = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ll_title = (LinearLayout)view.findViewById(R.id.ll_title);

        searchView=(EditText)view.findViewById(R.id.searchView);

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);

        // The button works as a counter. Its text starts at the page size, and Next and Prev
        // rewrite it every time they change NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both buttons stay off until a load succeeds. getClassBatchList turns Next on, and only a
        // successful Next reply turns Prev on. Prev therefore never reads its stored total before
        // a Next reply has written it in this screen.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the timetable screen into the same container. The transaction is committed
                // without addToBackStack.
                TimeTableFragement timeTableFragement = new TimeTableFragement();
                FragmentManager frag = getFragmentManager();
                FragmentTransaction fragmentTransaction = frag.beginTransaction();
                fragmentTransaction.replace(R.id.frame, timeTableFragement);
                fragmentTransaction.commit();

            }
        });
        no_data = (TextView)view.findViewById(R.id.no_data);
        create_batch = (Button)view.findViewById(R.id.create_batch);
        batch_allocation = (FontAwesomeTextview)view.findViewById(R.id.batch_allocation);
        batch_allocation.setTypeface(iconFont);
        list_batch = (ListView)view.findViewById(R.id.list_batch);

        batch_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the allocation screen in R.id.frame, the same way the back arrow opens the
                // timetable screen.
                AllocationClassBatchFragement allocationClassBatchFragement  = new AllocationClassBatchFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, allocationClassBatchFragement);
                fragmentTransaction.commit();
            }
        });

        // Loads the first window of display_item_count rows with an empty search key. Its success
        // path stores the total and enables Next.
        getClassBatchList();

        create_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // A new layout and dialog are built on every click. Field values left in the
                // previous popup are not carried over.
                customView = inflater.inflate(R.layout.create_popup_classbatch, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();

                ImageView close = (ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                final EditText batch_name = (EditText)customView.findViewById(R.id.batch_name);
                final EditText batch_alias = (EditText)customView.findViewById(R.id.batch_alias);
                final TextView error = (TextView) customView.findViewById(R.id.error);

                LinearLayout create_batch_popup = (LinearLayout)customView.findViewById(R.id.create_batch_popup);
                create_batch_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The name is checked before the alias, so when both are empty only the
                        // name error shows. The text is not trimmed, so a value of one space
                        // passes both checks.
                        if(batch_name.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Batch Name is Required");
                        }
                        else if(batch_alias.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is Required");
                        }
                        else
                        {
                            error.setVisibility(View.GONE);
                            // This request goes to the insert/update method with labcategoryId 0
                            // and carries name, alias and userId. It sends no displayLength or
                            // searchkey.
                            params = new HashMap<>();
                            // Login ids are stored as ints. A missing key falls back to 0, and
                            // that 0 is sent as the id.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("labcategoryId", "0");
                            params.put("labCategoryName", batch_name.getText().toString());
                            params.put("labAliasName", batch_alias.getText().toString() );
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                        JSONArray jsonarray = jsonResponse.getJSONArray("ClassBatchCategoryInformation");
                                        // Success means the string "200" in element 0. Any other
                                        // code only shows the server's message, leaving the dialog
                                        // open with the typed values still in place.
                                        if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200")){

                                            Toast.makeText(getActivity(),jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            batch_name.setText("");
                                            batch_alias.setText("");
                                            // The reload keeps the current display_item_count but
                                            // drops any search text, because getClassBatchList
                                            // always sends an empty search key. It also rewrites
                                            // the total that Next reads.
                                            getClassBatchList();
                                        }else {

                                            Toast.makeText(getActivity(),jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        // A reply that is not JSON, or that lacks these keys, is
                                        // only logged. The dialog and the list stay as they were.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/InsertUpdateClassBatchCategoryData");

                        }
                    }
                });

            }
        });
        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Next compares against the total saved by the initial load or by the reload after
                // a create. It does not use the total that a Next reply saves.
                String TOTAL = sharedpreferences.getString("Total_count_classBatch", "");
                if(NUM_ITEMS_PAGE >= 10) {
                    // The window grows only while the saved total exceeds the shown count. With a
                    // total of 25, the count goes from 10 to 20, then from 20 to 30. At 30 the
                    // check 25 > 30 fails, so Next is disabled and greyed.
                    if (Integer.valueOf(TOTAL) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter is raised before the request is built, so displayLength
                        // carries the new, larger count.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("labcategoryId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text goes with the request, so growing the window
                        // keeps the same filter.
                        params.put("searchkey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray = jsonResponse.getJSONArray("ClassBatchCategoryInformation");
                                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_class_batch = new ArrayList<>();
                                        // Rows start at index 1 because element 0 is the status.
                                        // The whole list is rebuilt, so it holds up to
                                        // displayLength rows, not just the next ten.
                                        for (int i = 1; i < jsonarray.length(); i++) {
                                            JSONObject jsonChildNode = jsonarray.getJSONObject(i);
                                            ClasBatchMainPOJO classBatchMainPOJO = new ClasBatchMainPOJO();
                                            classBatchMainPOJO.setLabCatMasterID(jsonChildNode.getString("LABCATEGORYMASTERID"));
                                            classBatchMainPOJO.setLabCatName(jsonChildNode.getString("LABCATEGORYNAME"));
                                            classBatchMainPOJO.setLabAliasName(jsonChildNode.getString("LABALIASNAME"));
                                            classBatchMainPOJO.setLabName(jsonChildNode.getString("LABNAME"));
                                            array_class_batch.add(classBatchMainPOJO);
                                        }

                                        // TotalCount comes from the first row, element 1. It is
                                        // saved under the key that Prev reads.
                                        TOTAL_LIST_ITEMS = jsonarray.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("Updated_Total_count_classBatch", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        classBatchMainAdapter = new ClassBatchMainAdapter(getActivity(),array_class_batch);
                                        list_batch.setAdapter(classBatchMainAdapter);
                                        // Scrolls to the first row of the newly added block. With
                                        // 20 rows shown, that is position 20 - 10 = 10.
                                        list_batch.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // Enabled only here, so the Updated_Total_count_classBatch
                                        // key has been written before Prev can run.
                                        Prev.setEnabled(true);

                                    } else {
                                        String StatusMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), StatusMsg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/GetClassBatchCategoryList");
                    } else {
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Prev uses the total saved by the last successful Next reply.
                String TOTAL = sharedpreferences.getString("Updated_Total_count_classBatch", "");
                // The counter is lowered before the total check. It stays lowered even when the
                // else branch below then disables Prev.
                if(NUM_ITEMS_PAGE > 10){
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // From 30 with a saved total of 25, the counter becomes 20 and 25 > 20 holds.
                    // The request then fetches 20 rows again and scrolls to position 10.
                    if(Integer.valueOf(TOTAL) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("labcategoryId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                    JSONArray jsonarray = jsonResponse.getJSONArray("ClassBatchCategoryInformation");
                                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_class_batch = new ArrayList<>();
                                        for (int i = 1; i < jsonarray.length(); i++) {
                                            JSONObject jsonChildNode = jsonarray.getJSONObject(i);
                                            ClasBatchMainPOJO classBatchMainPOJO = new ClasBatchMainPOJO();
                                            classBatchMainPOJO.setLabCatMasterID(jsonChildNode.getString("LABCATEGORYMASTERID"));
                                            classBatchMainPOJO.setLabCatName(jsonChildNode.getString("LABCATEGORYNAME"));
                                            classBatchMainPOJO.setLabAliasName(jsonChildNode.getString("LABALIASNAME"));
                                            classBatchMainPOJO.setLabName(jsonChildNode.getString("LABNAME"));
                                            array_class_batch.add(classBatchMainPOJO);
                                        }

                                        // This reply does not update either saved total.
                                        classBatchMainAdapter = new ClassBatchMainAdapter(getActivity(),array_class_batch);
                                        list_batch.setAdapter(classBatchMainAdapter);
                                        list_batch.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // Shrinking the window leaves room to grow again, so Next
                                        // is re-enabled and its text colour restored from the
                                        // greyed value Next set.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String StatusMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), StatusMsg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/GetClassBatchCategoryList");

                    } else {

                        // Reached when the saved total is not larger than the lowered count. Prev
                        // is greyed out, and Next is left as it was.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            // Runs after every edit, so each keystroke posts a request carrying the whole current
            // text and the current window size. Search replies save no total and never touch Next
            // or Prev. Those buttons keep comparing against totals from earlier requests.
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("labcategoryId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // Clearing the box sends an empty search key, the same filter the initial load
                // uses.
                params.put("searchkey",searchView.getText().toString());
                              new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonResponse = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jsonResponse.getJSONArray("ClassBatchCategoryInformation");
                            // A 200 reply shows the list and header again, even after an earlier
                            // non-200 reply had hidden them.
                            if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200")){

                                no_data.setVisibility(View.GONE);
                                list_batch.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                array_class_batch = new ArrayList<>();
                                // Index 0 is the status object, so the rows start at 1.
                                for (int i = 1; i< jsonarray.length(); i++) {
                                    JSONObject jsonChildNode = jsonarray.getJSONObject(i);
                                    ClasBatchMainPOJO classBatchMainPOJO = new ClasBatchMainPOJO();
                                    classBatchMainPOJO.setLabCatMasterID(jsonChildNode.getString("LABCATEGORYMASTERID"));
                                    classBatchMainPOJO.setLabCatName(jsonChildNode.getString("LABCATEGORYNAME"));
                                    classBatchMainPOJO.setLabAliasName(jsonChildNode.getString("LABALIASNAME"));
                                    classBatchMainPOJO.setLabName(jsonChildNode.getString("LABNAME"));
                                    array_class_batch.add(classBatchMainPOJO);
                                }

                                classBatchMainAdapter = new ClassBatchMainAdapter(getActivity(),array_class_batch);
                                list_batch.setAdapter(classBatchMainAdapter);

                            }else {
                                // A non-200 reply hides the list and header and shows no_data. The
                                // previous adapter stays attached to the hidden list.
                                no_data.setVisibility(View.VISIBLE);
                                list_batch.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                String StatusMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getActivity(), StatusMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/GetClassBatchCategoryList");
            }
            // Only afterTextChanged does any work; TextWatcher requires the other two callbacks.
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {}
        });

        return view;
    }

    /**
     * Fetches the first display_item_count rows with no search filter and resets the view to that
     * reply. It is called when the screen opens and after a batch is created. On success it saves
     * the total under the key Next reads and enables Next. On any other status it hides the list
     * and disables both paging buttons.
     */
    private void getClassBatchList(){

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("labcategoryId", "0");
        // Uses the counter's current text. After paging and then creating a batch, the reload
        // keeps the enlarged window.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    // first element holds the status, the batch rows follow it
                    JSONArray jsonarray = jsonResponse.getJSONArray("ClassBatchCategoryInformation");
                    if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200")){

                        no_data.setVisibility(View.GONE);
                        list_batch.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        array_class_batch = new ArrayList<>();
                        // Rows start after the status object at index 0.
                        for (int i = 1; i< jsonarray.length(); i++) {
                            JSONObject jsonChildNode = jsonarray.getJSONObject(i);
                            ClasBatchMainPOJO classBatchMainPOJO = new ClasBatchMainPOJO();
                            classBatchMainPOJO.setLabCatMasterID(jsonChildNode.getString("LABCATEGORYMASTERID"));
                            classBatchMainPOJO.setLabCatName(jsonChildNode.getString("LABCATEGORYNAME"));
                            classBatchMainPOJO.setLabAliasName(jsonChildNode.getString("LABALIASNAME"));
                            classBatchMainPOJO.setLabName(jsonChildNode.getString("LABNAME"));
                            array_class_batch.add(classBatchMainPOJO);
                        }

                        // Saved under Total_count_classBatch, the key the Next handler compares
                        // against.
                        TOTAL_LIST_ITEMS = jsonarray.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_classBatch", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled once the total is stored, even when every row already
                        // fits in the window. The click handler then disables it.
                        Next.setEnabled(true);

                        classBatchMainAdapter = new ClassBatchMainAdapter(getActivity(),array_class_batch);
                        list_batch.setAdapter(classBatchMainAdapter);

                    }else {
                        no_data.setVisibility(View.VISIBLE);
                        list_batch.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        // Both buttons go off, so no paging request follows a failed load until a
                        // later load succeeds.
                        Prev.setEnabled(false);
                        Next.setEnabled(false);
                        String StatusMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), StatusMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse errors are only logged. Visibility, the adapter and the button states
                    // keep whatever they held before this reply.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/GetClassBatchCategoryList");

    }
}
