/*
 * Shows a paged, searchable list of hostel blocks loaded from a web service, and links to block
 * creation or back to a hostel screen. The initial load, the Next and Prev buttons and the search
 * box each post the same parameter set (entity, branch, row count, search text) to one service
 * endpoint. Each parses the same response shape: element 0 of "HostelBlockInformation" holds
 * StatusCode and DisplayMessage, and the remaining elements are block rows, the first of which
 * also carries TotalCount. Paging grows or shrinks the requested row count by 10, read back from
 * the display_item_count button text. Totals pass between handlers through two SharedPreferences
 * keys.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.HostleBloackMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelBlockMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view, listener and network callback is set up inside onCreateView; getHostelBlockData is
 * the only other method.
 */
public class HostelBlockFragement extends Fragment {
    Button create_hosel_block;
    ListView list_hostel_block;
    TextView no_data;
    AlertDialog dialog;
    View customView;
    /**
     * Rebuilt as a new map before every request, so no stale search text or row count carries over
     * between the four request paths.
     */
    Map<String, String> params;
    EditText searchView;
    /**
     * Replaced with a fresh list on every successful response, never appended to, so the adapter
     * always shows exactly the rows of the latest reply.
     */
    ArrayList<HostleBloackMainPOJO> array_hostel_block;
    HostelBlockMainAdapter hostelBlockMainAdapter;
    AppController appController;
    SharedPreferences sharedpreferences;
    ImageView back_arrow,close;
    Button Next, Prev, display_item_count;
    /**
     * Current number of rows requested, starting at 10 and moved only in steps of 10 by Next and
     * Prev; requests read the mirrored button text rather than this field.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Holds the TotalCount string from the most recent initial load or Next response; it is also
     * written to SharedPreferences for the button handlers.
     */
    public String TOTAL_LIST_ITEMS;
     TextView error;
    /**
     * Role id read as an int and turned into a string; a missing value becomes "0".
     */
    String RoleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_hostel_block, container, false);
        // The "EducationERP" preferences supply login entity, branch and role, plus the totals and
        // navigation flag this screen reads and writes.
        sharedpreferences =getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface face= Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face_raleway_Reguler= Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        final TextView title=(TextView)view.findViewById(R.id.title);
        title.setTypeface(face);
        appController =(AppController)getActivity().getApplicationContext();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // This text is the row count that every request sends as displayLength, and that Next and
        // Prev compare against the stored total.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons stay off until a response arrives; a successful initial load or search
        // re-enables Next, and the first successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(face);
        Next.setTypeface(face);
        display_item_count.setTypeface(face);
        no_data=(TextView)view.findViewById(R.id.no_data);
        create_hosel_block=(Button)view.findViewById(R.id.create_hosel_block);
        list_hostel_block=(ListView)view.findViewById(R.id.list_hostel_block);
        searchView=(EditText)view.findViewById(R.id.searchView);
        searchView.setTypeface(face_raleway_Reguler);
        // Swaps the create screen into R.id.frame; no addToBackStack is called, so this list is
        // not kept on the back stack.
        create_hosel_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateHostelBlockFragement createHostelBlockFragement =new CreateHostelBlockFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                transaction.replace(R.id.frame,createHostelBlockFragement );
                transaction.commit();
            }
        });
        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored flag picks the destination, so the back arrow returns to whichever
                // hostel screen set it; if the flag is missing it defaults to false and
                // HostelFragement is shown.
                boolean goto_moderator= sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag),false);

                if(goto_moderator){
                    ModeratorHostelFragement moderatorHostelFragement =new ModeratorHostelFragement();
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction=manager.beginTransaction();
                    transaction.replace(R.id.frame, moderatorHostelFragement);
                    transaction.commit();
                }else {
                    HostelFragement hostelFragement = new HostelFragement();
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.frame, hostelFragement);
                    transaction.commit();
                }
            }
        });


        //Check User role if crrteed
        RoleId=String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0));
        // Role 15001 cannot create blocks, so the button is removed from layout; any other role,
        // including the default "0", sees it.
        if(RoleId.equals("15001")){
            create_hosel_block.setVisibility(View.GONE);
        }else {
            create_hosel_block.setVisibility(View.VISIBLE);
        }

     // The first load must finish before Next is used. Next parses the "Total_count_hostelBlock"
     // value it saves, and treats a missing value as zero.
     getHostelBlockData();
        //Next and previous button click
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reads the total saved by getHostelBlockData, not the one Next itself saves, so
                // this limit does not change with later pages.
                String currentCount = sharedpreferences.getString("Total_count_hostelBlock", "");

                // An empty string means no successful initial load yet; mapping it to 0 makes the
                // comparison below fail, which turns Next off instead of parsing "".
                int temp = currentCount.isEmpty() ? 0 : Integer.valueOf(currentCount).intValue();

                // More rows exist than are shown. With a total of 25: 10 grows to 20, 20 grows to
                // 30, and at 30 the test 25 > 30 fails, so Next is disabled.
                if(temp > Integer.valueOf(display_item_count.getText().toString()).intValue()){
                    // Pages are cumulative: the next request asks for all rows up to the new
                    // count, not only the next 10.
                    NUM_ITEMS_PAGE  = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // Sent after the button text was updated, so the request already uses the
                    // enlarged count.
                    params.put("displayLength",display_item_count.getText().toString());
                    params.put("searchKey",searchView.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject res = new JSONObject(jsonFromNet);
                                // A missing array or a non-JSON body throws here and lands in the
                                // catch below, leaving the list as it was.
                                JSONArray array =res.getJSONArray("HostelBlockInformation");

                                // Element 0 is a status record, not a block; rows are read from
                                // index 1 onward.
                                JSONObject jsonObject = array.getJSONObject(0);

                                String success = jsonObject.getString("StatusCode");
                                // StatusCode is compared as a string, so only the exact text "200"
                                // counts as success.
                                if (success.equals("200")) {

                                    array_hostel_block = new ArrayList<HostleBloackMainPOJO>();
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject jsonObject1 = array.getJSONObject(i);

                                        HostleBloackMainPOJO pojo = new HostleBloackMainPOJO();
                                        pojo.setHostelBlockId(jsonObject1.getString("HOSTELBLOCKID"));
                                        pojo.setHostelDetailId(jsonObject1.getString("HOSTELDTLID"));
                                        pojo.setBlockName(jsonObject1.getString("BLOCKNAME"));
                                        pojo.setNoOFFloor(jsonObject1.getString("NOOFFLOOR"));
                                        pojo.setNoOfRoom(jsonObject1.getString("NOOFROOM"));
                                        pojo.setHostelStatus(jsonObject1.getString("HOSTELSTATUSNAME"));
                                        pojo.setHostelId(jsonObject1.getString("HID"));
                                        pojo.setHostelName(jsonObject1.getString("HOSTELNAME"));
                                        pojo.setStatusChangeFlag(jsonObject1.getString("StatusChangeFlag"));

                                        array_hostel_block.add(pojo);
                                    }
                                    hostelBlockMainAdapter = new HostelBlockMainAdapter(getActivity(), array_hostel_block);
                                    list_hostel_block.setAdapter(hostelBlockMainAdapter);
                                    // Scrolls to the first newly added row: with 20 rows
                                    // requested, position 20 - 10 = 10 is the first row past the
                                    // previous page.
                                    list_hostel_block.setSelection(Integer.valueOf(display_item_count.getText().toString()).intValue() - 10);

                                    // TotalCount sits on the first data row; a success reply with
                                    // no rows throws here, after the adapter is already set, so
                                    // the list updates but no total is saved.
                                    TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");

                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    // Stored under a separate key that only Prev reads, leaving
                                    // the initial total for Next untouched.
                                    editor.putString("UPDATED_Total_count_hostelBlock", TOTAL_LIST_ITEMS);
                                    editor.apply();
                                    editor.commit();


                                    // Prev becomes usable only once a larger page has loaded
                                    // successfully.
                                    Prev.setEnabled(true);


                                } else {
                                    // On a failed status only the server's message is shown;
                                    // NUM_ITEMS_PAGE and the button text have already grown even
                                    // though no new rows were loaded.
                                    String message = jsonObject.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).execute("https://erp-service.example/services/ManageHostelBlockService.asmx/GetAllHostelBlockDetail");
                }else{
                    // Reached when the stored total is not above the current count; the grey text
                    // marks the button as spent until Prev or search turns it back on.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));

                }

            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the total saved by the most recent successful Next response.
                String currentCount = sharedpreferences.getString("UPDATED_Total_count_hostelBlock", "");
                // Never drops below a single page of 10; at 10 the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Parsed only after the count is reduced; this key is written only by a
                    // successful Next response.
                    int temp = Integer.valueOf(currentCount).intValue();
                    // With a total of 25 and the count stepping from 30 down to 20, 25 > 20 holds,
                    // so 20 rows are requested again.
                    if(temp > Integer.valueOf(display_item_count.getText().toString()).intValue()){

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());
                        // Same request and parsing as Next, but the row count has shrunk, so the
                        // reply holds the smaller cumulative list.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject res = new JSONObject(jsonFromNet);
                                    JSONArray array =res.getJSONArray("HostelBlockInformation");

                                    JSONObject jsonObject = array.getJSONObject(0);

                                    String success = jsonObject.getString("StatusCode");
                                    if (success.equals("200")) {

                                        array_hostel_block = new ArrayList<HostleBloackMainPOJO>();
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject jsonObject1 = array.getJSONObject(i);

                                            HostleBloackMainPOJO pojo = new HostleBloackMainPOJO();
                                            pojo.setHostelBlockId(jsonObject1.getString("HOSTELBLOCKID"));
                                            pojo.setHostelDetailId(jsonObject1.getString("HOSTELDTLID"));
                                            pojo.setBlockName(jsonObject1.getString("BLOCKNAME"));
                                            pojo.setNoOFFloor(jsonObject1.getString("NOOFFLOOR"));
                                            pojo.setNoOfRoom(jsonObject1.getString("NOOFROOM"));
                                            pojo.setHostelStatus(jsonObject1.getString("HOSTELSTATUSNAME"));
                                            pojo.setHostelId(jsonObject1.getString("HID"));
                                            pojo.setHostelName(jsonObject1.getString("HOSTELNAME"));
                                            pojo.setStatusChangeFlag(jsonObject1.getString("StatusChangeFlag"));

                                            array_hostel_block.add(pojo);
                                        }
                                        hostelBlockMainAdapter = new HostelBlockMainAdapter(getActivity(), array_hostel_block);
                                        list_hostel_block.setAdapter(hostelBlockMainAdapter);
                                        // Selects the first row of the last page still shown; for
                                        // 20 rows that is position 10.
                                        list_hostel_block.setSelection(Integer.valueOf(display_item_count.getText().toString()).intValue() - 10);

                                        // After moving back there is again a later page, so Next
                                        // is re-enabled and its grey text restored to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));





                                    } else {
                                        String message = jsonObject.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ManageHostelBlockService.asmx/GetAllHostelBlockDetail");

                    }else{
                        // The count has already been lowered by 10 before this branch, so the
                        // button text shows the reduced value even though no request is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }


                }

            }
        });
        // Only afterTextChanged does work; each single edit sends a new request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reloads using the current row count and the box text; it does not reset
            // NUM_ITEMS_PAGE, and it saves no TotalCount, so the stored totals still reflect
            // unfiltered loads.
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength",display_item_count.getText().toString());
                // Read from the view rather than from s, the same text the paging requests send,
                // so Next and Prev keep the active filter.
                params.put("searchKey",searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject res = new JSONObject(jsonFromNet);
                            JSONArray array =res.getJSONArray("HostelBlockInformation");

                            JSONObject jsonObject = array.getJSONObject(0);

                            String success = jsonObject.getString("StatusCode");
                            // Success swaps the empty-state label for the list; failure below does
                            // the reverse, so exactly one of the two is visible after each reply.
                            if (success.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_hostel_block.setVisibility(View.VISIBLE);
                                // A new result set may have more rows, so Next is turned back on
                                // whatever state paging left it in.
                                Next.setEnabled(true);
                                array_hostel_block = new ArrayList<HostleBloackMainPOJO>();
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject jsonObject1 = array.getJSONObject(i);

                                    HostleBloackMainPOJO pojo = new HostleBloackMainPOJO();
                                    pojo.setHostelBlockId(jsonObject1.getString("HOSTELBLOCKID"));
                                    pojo.setHostelDetailId(jsonObject1.getString("HOSTELDTLID"));
                                    pojo.setBlockName(jsonObject1.getString("BLOCKNAME"));
                                    pojo.setNoOFFloor(jsonObject1.getString("NOOFFLOOR"));
                                    pojo.setNoOfRoom(jsonObject1.getString("NOOFROOM"));
                                    pojo.setHostelStatus(jsonObject1.getString("HOSTELSTATUSNAME"));
                                    pojo.setHostelId(jsonObject1.getString("HID"));
                                    pojo.setHostelName(jsonObject1.getString("HOSTELNAME"));
                                    pojo.setStatusChangeFlag(jsonObject1.getString("StatusChangeFlag"));

                                    array_hostel_block.add(pojo);
                                }
                                hostelBlockMainAdapter = new HostelBlockMainAdapter(getActivity(), array_hostel_block);
                                // No setSelection here, so the list starts at its top after a
                                // search.
                                list_hostel_block.setAdapter(hostelBlockMainAdapter);


                            } else {
                                // A failed search hides the list and disables Next, so paging
                                // cannot run against an empty result.
                                no_data.setVisibility(View.VISIBLE);
                                list_hostel_block.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String message = jsonObject.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://erp-service.example/services/ManageHostelBlockService.asmx/GetAllHostelBlockDetail");
            }
        });
        return  view;
    }

    /**
     * Runs once from onCreateView and is the only writer of "Total_count_hostelBlock", which the
     * Next handler depends on.
     */
    private  void getHostelBlockData(){
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength",display_item_count.getText().toString());
        // The first load always sends an empty searchKey, whereas the other requests send whatever
        // the search box holds.
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject res = new JSONObject(jsonFromNet);
                    JSONArray array =res.getJSONArray("HostelBlockInformation");

                    JSONObject jsonObject = array.getJSONObject(0);

                    String success = jsonObject.getString("StatusCode");
                    if (success.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_hostel_block.setVisibility(View.VISIBLE);
                        // Enabled only after a success reply, so a failed first load leaves both
                        // paging buttons disabled.
                        Next.setEnabled(true);

                        array_hostel_block = new ArrayList<HostleBloackMainPOJO>();
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject1 = array.getJSONObject(i);

                            HostleBloackMainPOJO pojo = new HostleBloackMainPOJO();
                            pojo.setHostelBlockId(jsonObject1.getString("HOSTELBLOCKID"));
                            pojo.setHostelDetailId(jsonObject1.getString("HOSTELDTLID"));
                            pojo.setBlockName(jsonObject1.getString("BLOCKNAME"));
                            pojo.setNoOFFloor(jsonObject1.getString("NOOFFLOOR"));
                            pojo.setNoOfRoom(jsonObject1.getString("NOOFROOM"));
                            pojo.setHostelStatus(jsonObject1.getString("HOSTELSTATUSNAME"));
                            pojo.setHostelId(jsonObject1.getString("HID"));
                            pojo.setHostelName(jsonObject1.getString("HOSTELNAME"));
                            pojo.setStatusChangeFlag(jsonObject1.getString("StatusChangeFlag"));

                            array_hostel_block.add(pojo);
                        }
                        hostelBlockMainAdapter = new HostelBlockMainAdapter(getActivity(), array_hostel_block);
                        list_hostel_block.setAdapter(hostelBlockMainAdapter);

                        // Read after the adapter is set; if the reply has only the status record,
                        // this throws, the list is already shown, and the key stays empty so Next
                        // treats the total as 0.
                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Written under the key that Next reads; Prev reads a different key that
                        // only Next writes.
                        editor.putString("Total_count_hostelBlock", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();



                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_hostel_block.setVisibility(View.GONE);
                        // With no data Next stays off, matching the disabled state set before this
                        // load started.
                        Next.setEnabled(false);
                        String message = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                    // Any parse or missing-key error ends up here and is only printed; no message
                    // reaches the user and the views keep their previous state.
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageHostelBlockService.asmx/GetAllHostelBlockDetail");

    }
}
