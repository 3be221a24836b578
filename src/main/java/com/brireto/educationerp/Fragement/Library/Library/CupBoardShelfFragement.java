/*
 * Shows the library's cupboard shelves as a list that grows ten rows at a time and can be
 * searched, fetching each view from a remote shelf-list web service. onCreateView binds the views,
 * starts the first load through getCupBoardShelfData, then wires Next, Prev and the search box;
 * all four paths post the same parameter map and rebuild the list adapter from the
 * "CupBoardShelfInformation" array. Paging enlarges the requested row count instead of moving an
 * offset, and that count lives in both NUM_ITEMS_PAGE and the text of display_item_count, which is
 * what requests send. Two totals in SharedPreferences tie the steps together: the first load
 * writes the one Next checks, and Next writes the one Prev checks. Prev therefore stays disabled
 * until a Next load has succeeded.
 */
package com.brireto.educationerp.Fragement.Library.Library;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.POJO.Library.Library.CupBoardShelfPOJO;
import com.brireto.educationerp.POJO.Library.Library.CupBoardSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.CupBoardShelfAdapter;
import com.brireto.educationerp.adapter.Library.Library.CupBoardSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CupBoardShelfFragement extends Fragment {

   ArrayList<CupBoardSpinnerPOJO> array_cupboard_spinner;
   CupBoardSpinnerAdapter cupBoardSpinnerAdapter;
   CupBoardShelfAdapter cupBoardShelfAdapter;
   ListView cupboard_shelf_list;
   ArrayList<CupBoardShelfPOJO> array_cupboard_shelf;
    TextView error,no_data;
    View customView;
    Button create_shelf,display_item_count;
    ImageView close,back_arrow;
    AlertDialog dialog;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt from scratch before each request, so the last request's values never carry over into
     * the next one.
     */
    Map<String, String> params;
    AppController appController;
    ProgressDialog mprogress;
    EditText searchView;
    Button Prev, Next;

    /**
     * Total row count the server reports, taken from the first shelf row of the most recent first
     * load or Next load.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows to request. It starts at 10 and moves in steps of 10, and Prev never lowers
     * it below 10. Requests read it back from display_item_count's text, so the two must change
     * together.
     */
    public int NUM_ITEMS_PAGE = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragement_cupboard_shelf, container, false);
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title = (TextView) v.findViewById(R.id.title);
        title.setTypeface(face1);
        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        searchView = (EditText) v.findViewById(R.id.searchView);

        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The button's text is the live row count that every request sends as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start off. A successful first load turns Next on, and only a
        // successful Next load turns Prev on.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(face2);
        Prev.setTypeface(face1);
        Next.setTypeface(face1);
        display_item_count.setTypeface(face1);

        no_data = (TextView) v.findViewById(R.id.no_data);
        create_shelf = (Button) v.findViewById(R.id.create_shelf);
        cupboard_shelf_list = (ListView) v.findViewById(R.id.cupboard_shelf_list);
        // Runs after no_data, the list and Next are bound, because its response callback updates
        // all three.
        getCupBoardShelfData();

        create_shelf.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Clears the cupboard selection kept in the application object, setting the id to
                // "0" and the name to empty, before opening the create screen.
                appController.setSelected_cupboardID("0");
                appController.setSelected_cupboardNAme("");
                Fragment fragment = new CreateCupBoardShelfFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new LibraryFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        Next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // This total is written only by the first load in getCupBoardShelfData. Until
                // then it reads "0", so Next turns off.
                String total_count = sharedpreferences.getString("Total_count_cupboardShelf","0");
                if(NUM_ITEMS_PAGE >= 10){
                // Requests more only while the server total exceeds the rows already asked for.
                // With a total of 25, clicks go 10 → 20 → 30; at 30 the check 25 > 30 fails and
                // Next turns off.
                if(Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())){
                // The count is raised and shown before the request is sent, so a failed response
                // still leaves the larger number on the button.
                NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                params = new HashMap();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("shelfId", "0");
                // The whole enlarged count is sent because the adapter below is rebuilt from this
                // one response, not appended to.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jObject.getJSONArray("CupBoardShelfInformation");
                                    String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (statuscode.equals("200")) {
                                        // A new list replaces the previous one, so the adapter
                                        // shows exactly what this response returned.
                                        array_cupboard_shelf = new ArrayList<CupBoardShelfPOJO>();
                                        // Index 0 of the array is the status entry, so shelf rows
                                        // start at 1.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject shelfObject = jsonArray.getJSONObject(i);

                                            CupBoardShelfPOJO item = new CupBoardShelfPOJO();

                                            item.setCupboardID(shelfObject.getString("CAPBOARDID"));
                                            item.setCupboardName(shelfObject.getString("CUPBOARDNAME"));
                                            item.setShelfID(shelfObject.getString("SHELFID"));
                                            item.setShelfNAme(shelfObject.getString("SHELFNAME"));
                                            item.setShelfDetails(shelfObject.getString("SHELFDETAILS"));
                                            item.setCapacity(shelfObject.getString("CAPACITY"));

                                            array_cupboard_shelf.add(item);
                                        }

                                        // TotalCount is read from the first shelf row. A 200 reply
                                        // with no rows makes getJSONObject(1) throw, and the catch
                                        // below leaves the list as it was.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under the key Prev reads. The first-load total in
                                        // "Total_count_cupboardShelf" is left unchanged, and Next
                                        // keeps comparing against it.
                                        editor.putString("Updated_Total_count_cupboardShelf", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // A larger set is now loaded, so there is something to
                                        // step back from.
                                        Prev.setEnabled(true);

                                        cupBoardShelfAdapter = new CupBoardShelfAdapter(getActivity(), array_cupboard_shelf);
                                        cupboard_shelf_list.setAdapter(cupBoardShelfAdapter);
                                        // Scrolls to the first row of the block just added. At a
                                        // count of 20 that is position 10.
                                        cupboard_shelf_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    }else{
                                        // On any non-200 status, entry 0 carries the text shown to
                                        // the user, and the list is not touched.
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),displayMessage,Toast.LENGTH_SHORT).show();
                                    }

                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                wsTask.execute("https://school-portal.example/services/CupBoardShelfService.asmx/GetCupBoardShelfList");
                }else{
                        // The total is already covered by the current count, so Next is disabled
                        // and drawn in light grey.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // This total is written only by a successful Next load. Until one has happened,
                // Prev stays disabled and this handler does not run.
                String total_count = sharedpreferences.getString("Updated_Total_count_cupboardShelf","");

                // Keeps the count at 10 or more, so a click at 10 does nothing.
                if(NUM_ITEMS_PAGE > 10) {
                    // Going back from 30 gives 20, and that is the count sent below.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Compared against the count after it was lowered. With a total of 25 and a
                    // new count of 20, 25 > 20 holds and 20 rows are fetched.
                    if(Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("shelfId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jObject = new JSONObject(jsonFromNet);
                                            JSONArray jsonArray = jObject.getJSONArray("CupBoardShelfInformation");
                                            String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");
                                            if (statuscode.equals("200")) {
                                                // Holds only the smaller set, so rows beyond the new
                                                // count drop out of the list.
                                                array_cupboard_shelf = new ArrayList<CupBoardShelfPOJO>();
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject shelfObject = jsonArray.getJSONObject(i);

                                                    CupBoardShelfPOJO item = new CupBoardShelfPOJO();

                                                    item.setCupboardID(shelfObject.getString("CAPBOARDID"));
                                                    item.setCupboardName(shelfObject.getString("CUPBOARDNAME"));
                                                    item.setShelfID(shelfObject.getString("SHELFID"));
                                                    item.setShelfNAme(shelfObject.getString("SHELFNAME"));
                                                    item.setShelfDetails(shelfObject.getString("SHELFDETAILS"));
                                                    item.setCapacity(shelfObject.getString("CAPACITY"));

                                                    array_cupboard_shelf.add(item);
                                                }

                                                cupBoardShelfAdapter = new CupBoardShelfAdapter(getActivity(), array_cupboard_shelf);
                                                cupboard_shelf_list.setAdapter(cupBoardShelfAdapter);
                                                // Keeps the view near the end of the shrunken list.
                                                // A count of 20 selects position 10, and a count of
                                                // 10 selects position 0.
                                                cupboard_shelf_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                                // After shrinking there are rows beyond the count
                                                // again, so Next is re-enabled and its grey colour
                                                // is reset to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));

                                            }else{
                                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),displayMessage,Toast.LENGTH_SHORT).show();
                                            }

                                        }catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                        wsTask.execute("https://school-portal.example/services/CupBoardShelfService.asmx/GetCupBoardShelfList");
                    }else{
                        // When the total does not exceed the lowered count, Prev is disabled and
                        // greyed out. NUM_ITEMS_PAGE and the button text keep the value already
                        // lowered above.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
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
                // Fires a request after every edit, one per keystroke, using the typed text as
                // searchkey and the current row count as displayLength.
                params = new HashMap();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("shelfId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jObject.getJSONArray("CupBoardShelfInformation");
                                    String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (statuscode.equals("200")) {
                                        // A match brings the list back into view in case an
                                        // earlier search had hidden it behind no_data.
                                        no_data.setVisibility(View.GONE);
                                        cupboard_shelf_list.setVisibility(View.VISIBLE);
                                        // Next is switched on in both branches of a search,
                                        // whatever the result. Neither saved total is updated
                                        // here, so Next and Prev still compare against the values
                                        // from earlier loads.
                                        Next.setEnabled(true);
                                        array_cupboard_shelf = new ArrayList<CupBoardShelfPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject shelfObject = jsonArray.getJSONObject(i);

                                            CupBoardShelfPOJO item = new CupBoardShelfPOJO();

                                            item.setCupboardID(shelfObject.getString("CAPBOARDID"));
                                            item.setCupboardName(shelfObject.getString("CUPBOARDNAME"));
                                            item.setShelfID(shelfObject.getString("SHELFID"));
                                            item.setShelfNAme(shelfObject.getString("SHELFNAME"));
                                            item.setShelfDetails(shelfObject.getString("SHELFDETAILS"));
                                            item.setCapacity(shelfObject.getString("CAPACITY"));

                                            array_cupboard_shelf.add(item);
                                        }

                                        cupBoardShelfAdapter = new CupBoardShelfAdapter(getActivity(), array_cupboard_shelf);
                                        // No scroll position is set, so search results show from
                                        // the top.
                                        cupboard_shelf_list.setAdapter(cupBoardShelfAdapter);


                                    }else{
                                        // A non-200 search result hides the list and shows the
                                        // no_data view together with the server's message.
                                        no_data.setVisibility(View.VISIBLE);
                                        cupboard_shelf_list.setVisibility(View.GONE);
                                        Next.setEnabled(true);
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),displayMessage,Toast.LENGTH_SHORT).show();
                                    }

                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                wsTask.execute("https://school-portal.example/services/CupBoardShelfService.asmx/GetCupBoardShelfList");

            }
        });

        return v;
    }

    /**
     * First load, run once from onCreateView. It sends the starting count of 10 with an empty
     * search key.
     */
    private void getCupBoardShelfData(){
        // entityId and branchId come from the login values in SharedPreferences. When a key is
        // absent the request sends 0.
        params = new HashMap();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("shelfId","0");
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchkey","");

        PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObject.getJSONArray("CupBoardShelfInformation");
                            String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statuscode.equals("200")) {
                                // Success shows the list and hides no_data, which undoes any empty
                                // state shown before.
                                no_data.setVisibility(View.GONE);
                                cupboard_shelf_list.setVisibility(View.VISIBLE);
                                // Enabling Next here is the only way Next becomes usable before
                                // any search or Prev action.
                                Next.setEnabled(true);
                                array_cupboard_shelf = new ArrayList<CupBoardShelfPOJO>();
                                // entry 0 carries the status, the shelf rows follow it
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject shelfObject = jsonArray.getJSONObject(i);

                                    CupBoardShelfPOJO item = new CupBoardShelfPOJO();

                                    item.setCupboardID(shelfObject.getString("CAPBOARDID"));
                                    item.setCupboardName(shelfObject.getString("CUPBOARDNAME"));
                                    item.setShelfID(shelfObject.getString("SHELFID"));
                                    item.setShelfNAme(shelfObject.getString("SHELFNAME"));
                                    item.setShelfDetails(shelfObject.getString("SHELFDETAILS"));
                                    item.setCapacity(shelfObject.getString("CAPACITY"));

                                    array_cupboard_shelf.add(item);
                                }

                                // As in the Next handler, the total comes from entry 1, so a 200
                                // reply with no rows throws before the adapter is set.
                                TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Written under the key the Next handler checks. If it is never
                                // written, Next reads "0" and turns itself off on the first click.
                                editor.putString("Total_count_cupboardShelf", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                // The adapter is built after the total is saved, so any exception
                                // thrown above leaves the list empty.
                                cupBoardShelfAdapter = new CupBoardShelfAdapter(getActivity(), array_cupboard_shelf);
                                cupboard_shelf_list.setAdapter(cupBoardShelfAdapter);

                            }else{
                                // A failed first load shows only no_data, and with Next off the
                                // screen stays that way until a search succeeds.
                                no_data.setVisibility(View.VISIBLE);
                                cupboard_shelf_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displayMessage,Toast.LENGTH_SHORT).show();
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        // Parameters go in the constructor and the endpoint in execute. The listener above runs
        // once the reply arrives, after onCreateView has already returned the view.
        wsTask.execute("https://school-portal.example/services/CupBoardShelfService.asmx/GetCupBoardShelfList");

    }

}
