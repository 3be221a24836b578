/*
 * Shows a paged, searchable list of file categories, lets the user add a category through a popup,
 * and returns to FileShareFragement from the back arrow. Each load posts the login entity and
 * branch ids plus a requested row count to a list service and rebuilds the ListView adapter from
 * the reply. Paging changes the row count by ten and reloads. The running count lives in
 * NUM_ITEMS_PAGE and the display_item_count button, and the server totals are kept in shared
 * preferences under two keys. Next reads one of those keys and Prev reads the other, and the Prev
 * key is written only by a successful Next load.
 */
package com.brireto.educationerp.Fragement.Document.FileSharing;

import android.app.Activity;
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

import com.brireto.educationerp.Fragement.Document.FileShareFragement;
import com.brireto.educationerp.POJO.Document.FileSharing.FileCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.FileSharing.FileCategoryMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileCategoryFragement extends Fragment {
    ImageView back_arrow;
    AppController appController;
    View customView;
    AlertDialog dialog;
    EditText searchView;
    /**
     * Request parameters shared by every call in this fragment; each action replaces the map with
     * a new one before posting, so no request reuses entries from an earlier one.
     */
    Map<String,String>params;
    Button create_file_category,Prev,Next;
    ListView list_file_upload;
    /**
     * Rebuilt from scratch by each successful list response and handed to a new adapter, so the
     * list never keeps rows from a previous load.
     */
    ArrayList<FileCategoryMainPOJO>array_file_category;
    FileCategoryMainAdapter fileCategoryMainAdapter;
    /**
     * Holds the last TotalCount string read from a reply; the value the buttons compare against is
     * the copy saved in shared preferences.
     */
    public String TOTAL_LIST_ITEMS;
    SharedPreferences sharedpreferences;
    TextView no_data;
    ProgressDialog mprogress;
    Button display_item_count;
    /**
     * Number of rows requested per load, starting at ten and moved in steps of ten by Next and
     * Prev; display_item_count shows it and its text is what gets sent as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FileCategoryFragement(){}
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_file_category, container, false);

        appController = (AppController)getActivity().getApplicationContext();
        // The login entity, branch and user ids are read from this preferences file as ints with a
        // default of 0, and the saved totals are stored here too.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface txt_custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title_txt = (TextView) rootView.findViewById(R.id.title);
        title_txt.setTypeface(custom_font);

        searchView = (EditText)rootView.findViewById(R.id.searchView);
        searchView.setTypeface(txt_custom_font);

        Prev = (Button)rootView.findViewById(R.id.btn_prev);
        Prev.setTypeface(custom_font);

        Next = (Button) rootView.findViewById(R.id.btn_next);
        Next.setTypeface(custom_font);

        display_item_count = (Button)rootView.findViewById(R.id.display_item_count);
        // Seeds the row count shown to the user; the first load reads this text, so it must be set
        // before getFileCategoryListData runs.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        display_item_count.setTypeface(txt_custom_font);

        // Both buttons start disabled. getFileCategoryListData enables Next once a "200" load has
        // stored the total, and a successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView)rootView.findViewById(R.id.no_data);





        create_file_category = (Button)rootView.findViewById(R.id.create_file_category);
        list_file_upload = (ListView)rootView.findViewById(R.id.list_file_upload);


        // Starts the first load with an empty search key; its reply decides whether the list or
        // the no_data message is shown and whether Next becomes usable.
        getFileCategoryListData();
        back_arrow = (ImageView)rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in R.id.frame with a new file-share screen; no back-stack
                // entry is added, so the system back button does not return here.
                Fragment frag = new FileShareFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame ,frag);
                transaction.commit();
            }
        });
        create_file_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and layout are inflated on every tap, and dialog and customView are
                // overwritten, so the listeners below always refer to the popup currently shown.
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                customView = inflater.inflate(R.layout.create_popup_filecategory, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();
                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final EditText cat_name = (EditText) customView.findViewById(R.id.cat_name);
                final TextView error = (TextView) customView.findViewById(R.id.error);
                LinearLayout create_cat_popup = (LinearLayout) customView.findViewById(R.id.create_cat_popup);

                create_cat_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty name is rejected; a name of spaces passes and is
                        // sent as typed.
                        if(cat_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category Name is Required");
                        }
                        else{
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            // Missing login ids are sent as "0" because getInt falls back to 0.
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("filecategoryId","0");
                            params.put("filecategoryname",cat_name.getText().toString());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        // parsing json object
                                        JSONObject jsonResponse = new JSONObject(jsonFromNet);

                                        JSONArray jsonResponseFilterVAlues = jsonResponse.getJSONArray("FileCategoryInformation");
                                        // Entry 0 of FileCategoryInformation carries StatusCode
                                        // and DisplayMessage; the message is shown whether or not
                                        // the insert succeeded.
                                        if (jsonResponseFilterVAlues.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            Toast.makeText(getActivity(),jsonResponseFilterVAlues.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            cat_name.setText("");
                                            // After a successful insert the list is reloaded with
                                            // the current row count and an empty search key, which
                                            // also refreshes the saved total and re-enables Next.
                                            getFileCategoryListData();

                                        }
                                        else{
                                            Toast.makeText(getActivity(),jsonResponseFilterVAlues.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception ex) {
                                        // Any parse failure, including a reply without
                                        // FileCategoryInformation, only prints the stack trace;
                                        // the popup stays open and no message is shown.
                                        ex.printStackTrace();
                                    }
                                }
                            }).execute("https://school-services.example/services/ManageFileCategoryService.asmx/InsertUpdateFileCategoryDate");
                        }
                    }
                });

            }
        });
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by getFileCategoryListData; the empty default would make
                // Integer.valueOf below throw, which is why this handler relies on Next being
                // enabled only after that value exists.
                String Total_item_count_value = sharedpreferences.getString("Total_count_FileCat","");
                // Within this class NUM_ITEMS_PAGE starts at 10 and Prev lowers it only while it
                // is above 10, so here it is never below 10 and this check passes.
                if(NUM_ITEMS_PAGE >=10){
                    // Paging here only grows the window: each tap asks the server for the first
                    // NUM_ITEMS_PAGE rows, with no offset. For example, 10 rows become a request
                    // for 20 while the stored total is greater than the 10 now shown. Next is
                    // enabled only after "Total_count_FileCat" has been stored.
                    if(Integer.valueOf(Total_item_count_value)>Integer.valueOf(display_item_count.getText().toString())) {

                        // The count grows before the request is built, so the posted displayLength
                        // is already the larger value; the search text is sent too, so paging
                        // keeps the current filter.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                    JSONArray jsonResponseFilterVAlues = jsonResponse.getJSONArray("FileCategoryInformation");
                                    if (jsonResponseFilterVAlues.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_file_category = new ArrayList<>();
                                        // Category rows start at index 1 because index 0 is the
                                        // status entry.
                                        for (int i = 1; i < jsonResponseFilterVAlues.length(); i++) {
                                            JSONObject jObject = jsonResponseFilterVAlues.getJSONObject(i);
                                            FileCategoryMainPOJO po = new FileCategoryMainPOJO();
                                            po.setFileCategoryId(jObject.getString("FILEUPLOADCATEGORYID"));
                                            po.setFileCategoryName(jObject.getString("UPLOADCATEGORYNAME"));
                                            array_file_category.add(po);
                                        }
                                        /* GET TOTAL VALUE */
                                        TOTAL_LIST_ITEMS = (jsonResponseFilterVAlues.getJSONObject(1).getString("TotalCount"));
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under a separate key that only the Prev handler
                                        // reads, so Prev compares against the total from the
                                        // latest Next load.
                                        editor.putString("UPDATED_Total_count_FileCat", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a Next load succeeds,
                                        // since only then is the key it reads present.
                                        Prev.setEnabled(true);


                                        fileCategoryMainAdapter = new FileCategoryMainAdapter(
                                                getActivity(), // Context
                                                array_file_category
                                        );
                                        list_file_upload.setAdapter(fileCategoryMainAdapter);
                                        // Scrolls to the first row of the newest block of ten; for
                                        // a count of 20 this selects position 10, the first newly
                                        // loaded row.
                                        list_file_upload.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                    }
                                    else{
                                        String error = jsonResponseFilterVAlues.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://school-services.example/services/ManageFileCategoryService.asmx/GetAllFileCategoryList");
                    }
                    else{
                        // Reached when the saved total is not above the shown count, for example a
                        // total of 10 with 10 shown; the button is greyed out until a Prev load or
                        // a fresh list load enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the total saved by the last successful Next load, not the one from the
                // initial load.
                String Total_item_count_value_new=sharedpreferences.getString("UPDATED_Total_count_FileCat","");
                // The count is lowered before the comparison, so it stays lowered even when the
                // check below fails and no request is made; for example 20 becomes 10 and a total
                // of 25 then requests 10 rows.
                if(NUM_ITEMS_PAGE > 10){
                    NUM_ITEMS_PAGE -=10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // With a saved total of 8 and the count now 10, no request is sent and Prev is
                    // greyed out instead.
                    if(Integer.valueOf(Total_item_count_value_new)>Integer.valueOf(display_item_count.getText().toString())) {


                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                    JSONArray jsonResponseFilterVAlues = jsonResponse.getJSONArray("FileCategoryInformation");
                                    if (jsonResponseFilterVAlues.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_file_category = new ArrayList<>();
                                        for (int i = 1; i < jsonResponseFilterVAlues.length(); i++) {
                                            JSONObject jObject = jsonResponseFilterVAlues.getJSONObject(i);
                                            FileCategoryMainPOJO po = new FileCategoryMainPOJO();
                                            po.setFileCategoryId(jObject.getString("FILEUPLOADCATEGORYID"));
                                            po.setFileCategoryName(jObject.getString("UPLOADCATEGORYNAME"));
                                            array_file_category.add(po);
                                        }
                                        fileCategoryMainAdapter = new FileCategoryMainAdapter(
                                                getActivity(), // Context
                                                array_file_category
                                        );
                                        list_file_upload.setAdapter(fileCategoryMainAdapter);
                                        list_file_upload.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // Shrinking the window leaves rows beyond it on the
                                        // server, so Next is re-enabled and restored to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    }
                                    else{
                                        String error = jsonResponseFilterVAlues.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://school-services.example/services/ManageFileCategoryService.asmx/GetAllFileCategoryList");
                    }
                    else{
                        // Greys out Prev; only a later successful Next load enables it again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each keystroke and clearing the field, posts a new search
                // with the current row count, and the list shows whichever reply arrives and is
                // handled last.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey",searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // parsing json object
                            JSONObject jsonResponse = new JSONObject(jsonFromNet);

                            JSONArray jsonResponseFilterVAlues = jsonResponse.getJSONArray("FileCategoryInformation");
                            if (jsonResponseFilterVAlues.getJSONObject(0).getString("StatusCode").equals("200")) {
                                array_file_category = new ArrayList<>();
                                for (int i = 1; i < jsonResponseFilterVAlues.length(); i++) {
                                    JSONObject jObject = jsonResponseFilterVAlues.getJSONObject(i);
                                    FileCategoryMainPOJO po = new FileCategoryMainPOJO();
                                    po.setFileCategoryId(jObject.getString("FILEUPLOADCATEGORYID"));
                                    po.setFileCategoryName(jObject.getString("UPLOADCATEGORYNAME"));
                                    array_file_category.add(po);
                                }
                                fileCategoryMainAdapter = new FileCategoryMainAdapter(
                                        getActivity(), // Context
                                        array_file_category
                                );
                                // A search reply replaces the list but does not update the saved
                                // totals, the paging buttons or the no_data message, so those
                                // still reflect the last unfiltered or paged load.
                                list_file_upload.setAdapter(fileCategoryMainAdapter);
                            }
                            else{
                                String error = jsonResponseFilterVAlues.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://school-services.example/services/ManageFileCategoryService.asmx/GetAllFileCategoryList");
            }
        });
        return rootView;
    }
    /**
     * Loads the first page without a filter; it is the only place that writes Total_count_FileCat,
     * shows or hides no_data, and enables Next, and it runs on creation and after each successful
     * insert.
     */
    private void getFileCategoryListData() {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("displayLength",display_item_count.getText().toString());
        // The search box text is ignored here, so reloading after an insert shows unfiltered
        // results even if a search is typed.
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // parsing json object
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);

                    JSONArray jsonResponseFilterVAlues = jsonResponse.getJSONArray("FileCategoryInformation");
                    if (jsonResponseFilterVAlues.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The list and no_data view are toggled before parsing the rows, so if
                        // reading TotalCount throws, the list stays visible with its previous
                        // adapter.
                        no_data.setVisibility(View.GONE);
                        list_file_upload.setVisibility(View.VISIBLE);
                        // entry 0 carries the status, categories follow it
                        array_file_category = new ArrayList<>();
                        for (int i = 1; i < jsonResponseFilterVAlues.length(); i++) {
                            JSONObject jObject = jsonResponseFilterVAlues.getJSONObject(i);
                            FileCategoryMainPOJO po = new FileCategoryMainPOJO();
                            po.setFileCategoryId(jObject.getString("FILEUPLOADCATEGORYID"));
                            po.setFileCategoryName(jObject.getString("UPLOADCATEGORYNAME"));
                            array_file_category.add(po);
                        }
                        /* GET TOTAL VALUE */
                        TOTAL_LIST_ITEMS =(jsonResponseFilterVAlues.getJSONObject(1).getString("TotalCount"));
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_FileCat",TOTAL_LIST_ITEMS);
                        // apply queues the write and commit then writes it synchronously, so the
                        // value is persisted before this callback goes on.
                        editor.apply();
                        editor.commit();
                        // Next is enabled on every successful load even if the total fits in one
                        // page; its own handler then greys it out on the first tap.
                        Next.setEnabled(true);





                        fileCategoryMainAdapter = new FileCategoryMainAdapter(
                                getActivity(), // Context
                                array_file_category
                        );
                        list_file_upload.setAdapter(fileCategoryMainAdapter);

                    }
                    else{
                        // A non-200 status swaps the list for the no_data message, disables Next
                        // and shows the server's DisplayMessage as a toast.
                        no_data.setVisibility(View.VISIBLE);
                        list_file_upload.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String error = jsonResponseFilterVAlues.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-services.example/services/ManageFileCategoryService.asmx/GetAllFileCategoryList");
    }
}
