/*
 * Shows a paged, searchable list of employee categories fetched from a remote service, and lets
 * the user add a category through a popup dialog. onCreateView finds the views, loads the first
 * rows at once through getCategoryList, and attaches listeners for back navigation, creation,
 * Next/Prev paging and search. Each of these posts a parameter map with PostCallWSTask and
 * rebuilds the list adapter from the JSON reply. Paging grows or shrinks the number of rows
 * requested in steps of 10. That count is held in NUM_ITEMS_PAGE and mirrored in the
 * display_item_count button text, which is the value sent and compared. Total row counts pass
 * between handlers through SharedPreferences keys, and Next is first enabled only after
 * getCategoryList has stored one.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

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

import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.CategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.CategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every reply handled here is read as a JSON object whose CategoryInformation array holds a status
 * object at index 0, with StatusCode and DisplayMessage, followed by one object per category row
 * from index 1.
 */
public class CategoryFragement extends Fragment {

    ImageView back_arrow,close;
    Button create_category;
    AlertDialog dialog;
    EditText new_category_name,new_category_alias,searchView;
    LinearLayout create_category_popup,ll_title;

    ListView list_category;
    /**
     * Replaced by a new list on each successful list reply; rows are never appended to an earlier
     * list.
     */
    ArrayList<CategoryPOJO> array_category_list;
    CategoryAdapter categoryAdapter;
    /**
     * Shared by every request. A fresh map is assigned each time, so a map already handed to an
     * earlier task is not altered by a later request.
     */
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Layout of the create popup, inflated again on each click of the create button.
     */
    View customView;
    /**
     * TotalCount string from the latest reply handled by getCategoryList or Next; the Prev and
     * search handlers do not update it.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev,Next,display_item_count;
    /**
     * Number of rows requested from the service, not a page size. It starts at 10, Next adds 10,
     * and Prev subtracts 10 only while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE=10;
    TextView no_data,error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_category,container,false);
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController)getActivity().getApplicationContext();
        // Source of the entity, branch and user ids, read with a default of 0 when a key is
        // missing, and of the total counts passed between the paging handlers.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_awesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");


        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);
        display_item_count=(Button)view.findViewById(R.id.display_item_count);

        // This text is the value sent as displayLength and compared with the total count, so it
        // must stay equal to NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled by a successful getCategoryList or
        // Prev reply, and Prev only after a successful Next reply.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data=(TextView)view.findViewById(R.id.no_data);
        ll_title=(LinearLayout)view.findViewById(R.id.ll_title);
        searchView=(EditText)view.findViewById(R.id.searchView);
        create_category=(Button)view.findViewById(R.id.create_category) ;
        list_category=(ListView)view.findViewById(R.id.list_category);

        // Must run after sharedpreferences and display_item_count are set, since it reads both
        // while building its parameters. It must also follow the lookups of no_data,
        // list_category, ll_title and Next, which its reply handler uses.
        getCategoryList();

        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new EmployeeManageFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Swaps the activity's frame container to the employee management screen. No back
                // stack entry is added, so this fragment is replaced rather than kept.
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });


        create_category.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AlertDialog.Builder dialogbuilder=new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each click builds a new layout and dialog, overwriting dialog, customView and
                // the input field references, so the handlers below always act on the latest
                // popup.
                customView = inflater.inflate(R.layout.create_popup_category,null);

                dialogbuilder.setView(customView);
                dialog=dialogbuilder.create();
                dialog.show();

                close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                new_category_name=(EditText)customView.findViewById(R.id.new_category_name);
                new_category_alias=(EditText)customView.findViewById(R.id.new_category_alias);
                create_category_popup=(LinearLayout) customView.findViewById(R.id.create_category_popup);

                // Local and final so the anonymous handler can use it; it is the popup's own error
                // label, not the fragment's error field.
                final TextView error=(TextView)customView.findViewById(R.id.error);

                create_category_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The name is checked before the alias, so when both are empty only the
                        // name message shows.
                        if(new_category_name.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category name is required");

                        }
                        else if(new_category_alias.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is required");
                        }

                        else
                        {
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // categoryId is always sent as 0 from this dialog, alongside the typed
                            // name and alias.
                            params.put("categoryId", "0");
                            params.put("categoryName", new_category_name.getText().toString());
                            params.put("categoryAlias",new_category_alias.getText().toString());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            // The reply handler runs later. It refers to the dialog and field
                            // references, which point to whichever popup was opened last.
                            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject json = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray=json.getJSONArray("CategoryInformation");
                                        // Only StatusCode "200" in the status object counts as
                                        // success. Any other code shows the server's
                                        // DisplayMessage and leaves the dialog open with its
                                        // input.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            dialog.dismiss();

                                            String msg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();

                                            new_category_name.setText("");
                                            new_category_alias.setText("");

                                            // Reloads with the current displayLength and an empty
                                            // search key, which also rewrites the stored total and
                                            // re-enables Next.
                                            getCategoryList();

                                        } else {
                                            String msg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        // A reply that is not valid JSON or lacks an expected key
                                        // ends here, and only a stack trace is printed; the user
                                        // sees no message.
                                        e.printStackTrace();
                                    }

                                }
                            });

                            task.execute("https://erp-services.example/services/CategoryService.asmx/InsertUpdateCategory");
                        }
                    }
                });
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This total comes from the last getCategoryList reply, which is always requested
                // with an empty search key. Next compares against it even when the search box
                // holds text.
                String curr_item_count=sharedpreferences.getString("Total_count_category","");

                // NUM_ITEMS_PAGE never falls below 10, so this check always passes.
                if(NUM_ITEMS_PAGE >= 10){
                    // Compares the total with the rows currently requested. With a total of 25: at
                    // 10, 25 > 10 and 20 rows are requested; at 20, 25 > 20 and 30 rows are
                    // requested; at 30 the test fails and the else branch runs.
                    if(Integer.valueOf(curr_item_count) > Integer.valueOf(display_item_count.getText().toString())){
                        // Raised before the request is sent and whatever its outcome, so a failed
                        // reply leaves the button text 10 ahead of the rows shown.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent as well, so paging keeps the active
                        // filter.
                        params.put("searchkey",searchView.getText().toString());

                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject json = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray=json.getJSONArray("CategoryInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_category_list=new ArrayList<CategoryPOJO>();
                                        // Starts at 1 to skip the status object at index 0.
                                        for(int i=1;i < jsonArray.length();i++) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            CategoryPOJO c = new CategoryPOJO();

                                            c.setCategoryId(jsonObject.getString("CATEGORYID"));
                                            c.setCategoryAlias(jsonObject.getString("CATEGORYALIAS"));
                                            c.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                                            c.setIsGlobal(jsonObject.getString("ISGLOBAL"));

                                            array_category_list.add(c);

                                        }

                                        categoryAdapter = new CategoryAdapter(getActivity(), array_category_list);
                                        list_category.setAdapter(categoryAdapter);
                                        // Scrolls to the first row of the newly added block: with
                                        // 20 rows requested the selection is position 10.
                                        list_category.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // Read from the first category row at index 1. It is
                                        // stored under a different key from getCategoryList's, and
                                        // this key is the one Prev compares against.
                                        TOTAL_LIST_ITEMS=jsonArray.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor=sharedpreferences.edit();
                                        editor.putString("Updated_Total_count_category",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        // apply queues the write asynchronously, and commit then
                                        // writes the same edits synchronously.
                                        editor.commit();

                                        // Prev becomes usable only after a Next reply succeeds,
                                        // which also ensures the key Prev parses has been written.
                                        Prev.setEnabled(true);

                                    } else {


                                        String msg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        task.execute("https://erp-services.example/services/CategoryService.asmx/GetCategoryList");

                    }else{
                        // Reached when the total does not exceed the rows already requested, such
                        // as 25 rows with 30 requested. Next stays greyed and disabled until a
                        // successful Prev reply restores it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();

                    }


                }
            }
        });

        //click on Prev button

        Prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the total stored by the last successful Next reply, not the one from
                // getCategoryList.
                String curr_item_count=sharedpreferences.getString("Updated_Total_count_category","");

                // At 10 nothing happens at all: no request, no toast, and the button stays
                // enabled.
                if(NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Compared after the decrement. With a total of 25 and 30 requested, Prev
                    // lowers the count to 20 and sends a request for 20 rows, since 25 > 20; a
                    // second Prev lowers it to 10 and requests 10 rows.
                    if(Integer.valueOf(curr_item_count) > Integer.valueOf(display_item_count.getText().toString())){

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());



                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject json = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray=json.getJSONArray("CategoryInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_category_list=new ArrayList<CategoryPOJO>();
                                        for(int i=1;i < jsonArray.length();i++) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            CategoryPOJO c = new CategoryPOJO();

                                            c.setCategoryId(jsonObject.getString("CATEGORYID"));
                                            c.setCategoryAlias(jsonObject.getString("CATEGORYALIAS"));
                                            c.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                                            c.setIsGlobal(jsonObject.getString("ISGLOBAL"));

                                            array_category_list.add(c);

                                        }

                                        categoryAdapter = new CategoryAdapter(getActivity(), array_category_list);
                                        list_category.setAdapter(categoryAdapter);
                                        // Same rule as Next: with 10 rows requested the selection
                                        // is position 0, and with 20 it is position 10.
                                        list_category.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // Re-enables Next and restores the text colour that the
                                        // end-of-records branch greyed out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {


                                        String msg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();


                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        task.execute("https://erp-services.example/services/CategoryService.asmx/GetCategoryList");

                    }else{
                        // Reached when the stored total does not exceed the lowered count. The
                        // counter and button text stay lowered, but no request is sent, and the
                        // list keeps the rows it had.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }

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

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including clearing the box, so each keystroke sends its
                // own request.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Uses the current row count without resetting it. The search also leaves
                // NUM_ITEMS_PAGE and both stored totals unchanged, so Next still compares against
                // the unfiltered total.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey",searchView.getText().toString());



                PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jsonArray=json.getJSONArray("CategoryInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_category.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);

                                array_category_list=new ArrayList<CategoryPOJO>();
                                // Starts at 1 to skip the status object; a success reply holding
                                // only that object yields an empty list.
                                for(int i=1;i < jsonArray.length();i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    CategoryPOJO c = new CategoryPOJO();

                                    c.setCategoryId(jsonObject.getString("CATEGORYID"));
                                    c.setCategoryAlias(jsonObject.getString("CATEGORYALIAS"));
                                    c.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                                    c.setIsGlobal(jsonObject.getString("ISGLOBAL"));

                                    array_category_list.add(c);

                                }

                                // Unlike the paging replies, this one sets no selection and stores
                                // no total.
                                categoryAdapter = new CategoryAdapter(getActivity(), array_category_list);
                                list_category.setAdapter(categoryAdapter);


                            } else {

                                // A non-200 status hides the list and its header and shows the
                                // no-data text, but leaves both paging buttons as they were.
                                no_data.setVisibility(View.VISIBLE);
                                list_category.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);

                                String msg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                task.execute("https://erp-services.example/services/CategoryService.asmx/GetCategoryList");

            }
        });

        return view;
    }

    /**
     * Loads rows with no search filter. It runs when the view is created and again after a
     * category is created. On success it stores the total under Total_count_category and enables
     * Next; on failure it shows the no-data view and disables Next.
     */
    private void getCategoryList()
    {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Uses the current button text, so a reload after creating a category requests as many
        // rows as are currently counted, not a fixed 10.
        params.put("displayLength", display_item_count.getText().toString());
        // Always unfiltered, even when the search box holds text, so the reload after a create
        // ignores the current search.
        params.put("searchkey","");

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("CategoryInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_category.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);

                        array_category_list = new ArrayList<CategoryPOJO>();
                        // Index 0 is the status object, so rows are read from 1.
                        for (int i=1;i< jsonArray.length();i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            CategoryPOJO c = new CategoryPOJO();

                            c.setCategoryId(jsonObject.getString("CATEGORYID"));
                            c.setCategoryAlias(jsonObject.getString("CATEGORYALIAS"));
                            c.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                            c.setIsGlobal(jsonObject.getString("ISGLOBAL"));

                            array_category_list.add(c);

                        }

                        categoryAdapter = new CategoryAdapter(getActivity(), array_category_list);
                        list_category.setAdapter(categoryAdapter);

                        // Taken from the first category row at index 1. This is the value Next
                        // later parses as an integer and compares with the row count.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_category", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Enabled only after the total is written, so the key Next parses is set
                        // by the time Next can be clicked.
                        Next.setEnabled(true);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_category.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        // Only Next is disabled here; Prev keeps whatever state it had.
                        Next.setEnabled(false);

                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        task.execute("https://erp-services.example/services/CategoryService.asmx/GetCategoryList");
    }




}
