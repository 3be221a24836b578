/*
 * Shows a paged, searchable list of hostel types for the logged-in entity and branch, and lets
 * non-read-only users create new ones through a popup. Every request posts a parameter map through
 * PostCallWSTask and handles the JSON reply in an anonymous GetJSONListener: element 0 of the
 * "HostelTypeInformation" array holds StatusCode and DisplayMessage, and elements from index 1 on
 * are hostel-type rows. The initial load, the search watcher, and the Next and Prev buttons all
 * rebuild the whole adapter from the returned rows. They share the display length shown on
 * display_item_count and total counts kept in SharedPreferences, which decide when Next and Prev
 * may fetch.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelTypeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostelTypeFragement extends Fragment{

    AppController appController;
    ListView list_hostel_type;
    EditText searchView, name_hostel_type;
    /**
     * Shared request map that every request path replaces with a fresh HashMap just before
     * building its PostCallWSTask, so no request carries keys from an earlier one.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    HostelTypeAdapter hostelTypeAdapter;
    /**
     * Rebuilt from scratch on every successful list reply and handed to a new HostelTypeAdapter
     * each time, rather than being appended to.
     */
    ArrayList<HostelTypePOJO> array_hostel_list;
    Button create_hostel_type;
    /**
     * Reassigned each time the create button opens a popup, so the close and save handlers dismiss
     * the most recently shown dialog.
     */
    AlertDialog dialog;
    View customView;
    ImageView close, back_arrow;
    LinearLayout ll_title, create_popup_hostelType;
    TextView error, no_data;
    /**
     * Role id from preferences turned into a String; a missing key yields "0", which does not
     * match the read-only id and so leaves the create button visible.
     */
    String RoleId;
    Button Prev, Next, display_item_count;
    /**
     * Current display length, not a page index: it starts at 10 and moves in steps of 10, and the
     * server is asked for this many rows from the start of the list. For example, after two Next
     * clicks it is 30 and the list holds up to 30 rows.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Total row count as the server sent it in element 1 of the reply, kept as a String and copied
     * into SharedPreferences for the paging checks.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated first because every findViewById below reads from rootView,
        // and getHostelTypeListData later touches several of these views.
        View rootView = inflater.inflate(R.layout.fragement_hostel_type, container, false);

        // The same preferences file holds the login ids sent with every request, the
        // back-navigation flag and the cached total counts.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title = rootView.findViewById(R.id.title);
        title.setTypeface(raleway_semibold);
        TextView hostel_type = rootView.findViewById(R.id.hostel_type);
        hostel_type.setTypeface(raleway_semibold);
        TextView hostel_status = rootView.findViewById(R.id.hostel_status);
        hostel_status.setTypeface(raleway_semibold);
        ll_title=rootView.findViewById(R.id.ll_title);
        Prev = rootView.findViewById(R.id.btn_prev);
        Next = rootView.findViewById(R.id.btn_next);
        display_item_count = rootView.findViewById(R.id.display_item_count);
        // display_item_count doubles as the display length that list requests send as
        // displayLength, so it must match NUM_ITEMS_PAGE before the first load.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is turned on only when a list reply succeeds,
        // and Prev only after a successful Next fetch.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(raleway_semibold);
        Next.setTypeface(raleway_semibold);
        display_item_count.setTypeface(raleway_semibold);

        no_data=rootView.findViewById(R.id.no_data);
        searchView=rootView.findViewById(R.id.searchView);
        no_data.setTypeface(raleway_regular);
        searchView.setTypeface(raleway_regular);

        //Create Hostel Type
        create_hostel_type = rootView.findViewById(R.id.create_hostel_type);
        list_hostel_type=rootView.findViewById(R.id.list_hostel_type);

        // Role 15001 : Read Only, other roles : Insert/Update
        RoleId=String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // The create button is only hidden or shown here; the role check is not repeated inside
        // the click handler.
        if(RoleId.equals("15001"))
        {
            create_hostel_type.setVisibility(View.GONE);
        }
        else
        {
            create_hostel_type.setVisibility(View.VISIBLE);
        }

        //Back for main page
        back_arrow = rootView.findViewById(R.id.back_arrow);
        // Replaces this fragment in R.id.frame with one of two parent screens, chosen by a
        // preferences flag that the caller is expected to have set.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Back Press (if came from Moderator Hostel fragment then redirect in that else default hostel tab )
                if (sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag), false)) {

                    //Flag updation
                    SharedPreferences.Editor edit = sharedpreferences.edit();
                    // The flag is cleared before navigating, so a later visit that did not come
                    // from the moderator screen falls back to the default hostel screen.
                    edit.putBoolean(getString(R.string.FromMOderatorHostelFrag), false);
                    edit.commit();

                    // A new parent fragment is created on each press and the transaction replaces
                    // the frame's content without adding to the back stack.
                    ModeratorHostelFragement moderatorhostelfragement = new ModeratorHostelFragement();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.frame, moderatorhostelfragement);
                    ft.commit();
                } else {
                    HostelFragement hostelfragement = new HostelFragement();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.frame, hostelfragement);
                    ft.commit();
                }
            }
        });

        //Function call for Listing
        getHostelTypeListData();

        // Builds a new popup on every click; the views inside it are looked up after show() from
        // the freshly inflated customView and stored in fields.
        create_hostel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the AlertDialog supplies the container via
                // setView.
                customView = inflater1.inflate(R.layout.create_popup_hostel_type, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();

                TextView title_popup = customView.findViewById(R.id.title_popup);
                title_popup.setTypeface(raleway_semibold);

                // The error label starts hidden and is shown only when the save button finds an
                // empty name.
                error=customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                //close popup
                close = customView.findViewById(R.id.close);

                // Closing dismisses the dialog without clearing or saving anything typed.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Looked up from the new customView, so each popup has its own input field.
                name_hostel_type = customView.findViewById(R.id.name_hostel_type);
                name_hostel_type.setTypeface(raleway_regular);
                error.setTypeface(raleway_regular);

                //create hostel type
                create_popup_hostelType = customView.findViewById(R.id.create_popup_hostelType);
                // Validates the name, then posts an insert request; the popup stays open until the
                // server answers with status 200.
                create_popup_hostelType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only an exactly empty string is rejected; a name made only of spaces
                        // passes and is sent as typed.
                        if(name_hostel_type.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Hostel Type Name is Required");
                        }

                        else
                        {
                            // Hides any earlier error before the request so a stale message is not
                            // left on screen.
                            error.setVisibility(View.GONE);

                            // Entity, branch and user ids come from the login values in
                            // preferences, each defaulting to 0 when missing, and are sent as
                            // Strings.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // The hostel type id is always "0" and status always "1" here, since
                            // this popup only creates entries and never edits them.
                            params.put("hostelTypeId","0");
                            params.put("hostelType", name_hostel_type.getText().toString());
                            params.put("status", "1");
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            // The reply is handled in onRemoteCallComplete; the dialog, name field
                            // and list are touched only from this callback.
                            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        JSONArray userdetailsinfo = jsonObject.getJSONArray("HostelTypeInformation");

                                        // Only StatusCode "200" counts as success; any other code,
                                        // including "ERROR", just shows DisplayMessage and keeps
                                        // the popup open for another try.
                                        if (userdetailsinfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                                            // The dialog is dismissed before the list reloads, so
                                            // the refreshed list is what shows underneath.
                                            dialog.dismiss();

                                            //Clearing Entered Text as data been inserted successfully
                                            name_hostel_type.setText("");

                                            // Reloads with the current display length but an empty
                                            // search key, so any text in the search box is not
                                            // applied to the refreshed list.
                                            getHostelTypeListData();
                                        } else if (userdetailsinfo.getJSONObject(0).getString("StatusCode").equals("ERROR")) {
                                            String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Codes other than "200" and "ERROR" get the same
                                            // toast, so the user sees DisplayMessage whatever the
                                            // code.
                                            String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Any parse failure, such as a missing key or an empty
                                        // array, is caught and printed, leaving the popup and list
                                        // as they were.
                                        e.printStackTrace();
                                    }
                                }
                            });
                            String url = "https://erp.example/services/ManageHostelTypeService.asmx/InsertUpdateHostelType";
                            postCallWSTask.execute(url);
                        }
                    }
                });
            }
        });

        //Next Data load 10 by 10
        Next.setOnClickListener(new View.OnClickListener() {
            // Grows the display length by 10 and asks for that many rows, but only while the
            // cached total from the initial load or search is above the current length. With a
            // total of 25: at 10 it fetches 20, at 20 it fetches 30, and at 30 the check fails and
            // Next is disabled.
            @Override
            public void onClick(View v) {
                //Total no of items in list count > New display length for organization
                if(Integer.valueOf(sharedpreferences.getString("Total_count_hostelType","")) > Integer.valueOf(display_item_count.getText().toString())) {
                    // The length grows before the request, so the request and the later scroll
                    // both use the new value.
                    NUM_ITEMS_PAGE =  NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Sends the current search text so paging stays within the filtered results.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // displayLength is read back from the button text just set, which equals
                    // NUM_ITEMS_PAGE.
                    params.put("displayLength",display_item_count.getText().toString());
                    params.put("searchkey",searchView.getText().toString());

                    PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray userdetailsinfo = jsonObject.getJSONArray("HostelTypeInformation");
                                // Only a "200" reply replaces the list; otherwise the toast shows
                                // and the display length keeps its larger value.
                                if(userdetailsinfo.getJSONObject(0).getString("StatusCode").equals("200"))
                                {
                                    JSONObject hostel_detailsinfo;

                                    // The list is rebuilt from all returned rows, so the earlier
                                    // rows come back in this reply too.
                                    array_hostel_list = new ArrayList<HostelTypePOJO>();

                                    // Starts at 1 because element 0 is the status object, not a
                                    // row.
                                    for (int i = 1; i < userdetailsinfo.length(); i++)
                                    {
                                        hostel_detailsinfo = userdetailsinfo.getJSONObject(i);
                                        HostelTypePOJO hostel_type_pojo = new HostelTypePOJO();

                                        hostel_type_pojo.setHostelTypeID(hostel_detailsinfo.getString("HOSTELTYPEID"));
                                        hostel_type_pojo.setHostelTypeName(hostel_detailsinfo.getString("HOSTELTYPENAME"));
                                        hostel_type_pojo.setHostelStatus(hostel_detailsinfo.getString("HOSTELSTATUS"));
                                        hostel_type_pojo.setHostelStatusName(hostel_detailsinfo.getString("HOSTELSTATUSNAME"));
                                        hostel_type_pojo.setChangeStatusFlag(hostel_detailsinfo.getString("ChangeStatusFlag"));

                                        array_hostel_list.add(hostel_type_pojo);
                                    }
                                    hostelTypeAdapter = new HostelTypeAdapter(getActivity(), array_hostel_list);
                                    list_hostel_type.setAdapter(hostelTypeAdapter);
                                    // Scrolls to the first row of the newly added block: with a
                                    // length of 20 it selects position 10, the first of rows 11 to
                                    // 20.
                                    list_hostel_type.setSelection(Integer.valueOf(display_item_count.getText().toString())-10 );
                                    // TotalCount is read from element 1, the first row object, so
                                    // a reply whose array has only the status object throws here
                                    // and is caught below.
                                    TOTAL_LIST_ITEMS=userdetailsinfo.getJSONObject(1).getString("TotalCount");

                                    //Shared value : Total No of list items for the organization
                                    SharedPreferences.Editor edit=sharedpreferences.edit();
                                    // This is stored under a different key from the one the
                                    // initial load and the search write. Next keeps comparing
                                    // against that count, while Prev reads this updated count.
                                    edit.putString("UPDATED_Total_count_hostelType", TOTAL_LIST_ITEMS);
                                    edit.apply();
                                    edit.commit();

                                    // Prev becomes usable only once a Next fetch has succeeded.
                                    Prev.setEnabled(true);
                                }
                                else {
                                    String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    String url = "https://erp.example/services/ManageHostelTypeService.asmx/GetHostelTypeList";
                    postCallWSTask.execute(url);
                }
                else {
                    // Reached when the cached total is not above the current length; the button is
                    // disabled and its text recoloured.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        //Prev Data load 10 by 10
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the count that Next and the search write; with nothing stored this is
                // an empty string.
                String updated_total_count = sharedpreferences.getString("UPDATED_Total_count_hostelType","");

                // At a length of 10 the click does nothing, since 10 is the smallest display
                // length.
                if(NUM_ITEMS_PAGE > 10)
                {
                    // The length shrinks before the total check, so the check and the request use
                    // the reduced value.
                    NUM_ITEMS_PAGE =  NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    //Total no of items in list count > New display length for organization
                    if(Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {

                        // Same request as Next but with the smaller length, so the server returns
                        // fewer rows and the list shrinks back. For example, 30 becomes 20 and the
                        // list is rebuilt with 20 rows.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());

                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray userdetailsinfo = jsonObject.getJSONArray("HostelTypeInformation");

                                    if(userdetailsinfo.getJSONObject(0).getString("StatusCode").equals("200"))
                                    {
                                        JSONObject hostel_type_details_info;

                                        array_hostel_list = new ArrayList<HostelTypePOJO>();

                                        for (int i = 1; i < userdetailsinfo.length(); i++)
                                        {

                                            hostel_type_details_info = userdetailsinfo.getJSONObject(i);
                                            HostelTypePOJO hostel_type_pojo = new HostelTypePOJO();

                                            hostel_type_pojo.setHostelTypeID(hostel_type_details_info.getString("HOSTELTYPEID"));
                                            hostel_type_pojo.setHostelTypeName(hostel_type_details_info.getString("HOSTELTYPENAME"));
                                            hostel_type_pojo.setHostelStatus(hostel_type_details_info.getString("HOSTELSTATUS"));
                                            hostel_type_pojo.setHostelStatusName(hostel_type_details_info.getString("HOSTELSTATUSNAME"));
                                            hostel_type_pojo.setChangeStatusFlag(hostel_type_details_info.getString("ChangeStatusFlag"));

                                            array_hostel_list.add(hostel_type_pojo);
                                        }
                                        hostelTypeAdapter = new HostelTypeAdapter(getActivity(), array_hostel_list);
                                        list_hostel_type.setAdapter(hostelTypeAdapter);
                                        // Selects length minus 10, the first row of the last block
                                        // still shown: at a length of 20 that is position 10.
                                        list_hostel_type.setSelection(Integer.valueOf(display_item_count.getText().toString())-10 );

                                        // After going back there is again room to move forward, so
                                        // Next is re-enabled and its text colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else {
                                        String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        String url = "https://erp.example/services/ManageHostelTypeService.asmx/GetHostelTypeList";
                        postCallWSTask.execute(url);
                    }
                    else {
                        // Reached when the total is not above the reduced length; the length stays
                        // reduced even though no request is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        //Search value filter
        searchView.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit of the search box, so each keystroke sends its own list request
            // with the full current text.
            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Uses the current display length, which the search does not reset, so a search
                // after paging asks for as many rows as are currently shown.
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchkey",searchView.getText().toString());

                PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray userdetailsinfo = jsonObject.getJSONArray("HostelTypeInformation");
                            // Success shows the list and header and enables Next; failure hides
                            // them, shows the no-data view and disables Next.
                            if(userdetailsinfo.getJSONObject(0).getString("StatusCode").equals("200"))
                            {
                                // Restores the views that an earlier failed search or load may
                                // have hidden.
                                no_data.setVisibility(View.GONE);
                                list_hostel_type.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                JSONObject hostel_type_details_info;

                                array_hostel_list = new ArrayList<HostelTypePOJO>();

                                for (int i = 1; i < userdetailsinfo.length(); i++)
                                {
                                    hostel_type_details_info  = userdetailsinfo.getJSONObject(i);
                                    HostelTypePOJO hostel_type_pojo = new HostelTypePOJO();

                                    hostel_type_pojo.setHostelTypeID(hostel_type_details_info.getString("HOSTELTYPEID"));
                                    hostel_type_pojo.setHostelTypeName(hostel_type_details_info.getString("HOSTELTYPENAME"));
                                    hostel_type_pojo.setHostelStatus(hostel_type_details_info.getString("HOSTELSTATUS"));
                                    hostel_type_pojo.setHostelStatusName(hostel_type_details_info.getString("HOSTELSTATUSNAME"));
                                    hostel_type_pojo.setChangeStatusFlag(hostel_type_details_info.getString("ChangeStatusFlag"));

                                    array_hostel_list.add(hostel_type_pojo);
                                }
                                hostelTypeAdapter = new HostelTypeAdapter(getActivity(), array_hostel_list);
                                list_hostel_type.setAdapter(hostelTypeAdapter);
                                // The search total is stored under both keys so that Next and Prev
                                // compare against the count for the current search text.
                                TOTAL_LIST_ITEMS=userdetailsinfo.getJSONObject(1).getString("TotalCount");

                                //Shared value : Total No of list items for the current search
                                SharedPreferences.Editor edit=sharedpreferences.edit();
                                edit.putString("Total_count_hostelType", TOTAL_LIST_ITEMS);
                                edit.putString("UPDATED_Total_count_hostelType", TOTAL_LIST_ITEMS);
                                edit.apply();
                            }
                            else {
                                // A non-200 reply is treated as "nothing to show": the list,
                                // header and Next are hidden or disabled as well as the toast
                                // being shown.
                                no_data.setVisibility(View.VISIBLE);
                                list_hostel_type.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://erp.example/services/ManageHostelTypeService.asmx/GetHostelTypeList";
                postCallWSTask.execute(url);
            }
        });


        return rootView;
    }

    /**
     * Loads the list with the current display length and no search filter; called once from
     * onCreateView and again after a successful insert.
     */
    private void getHostelTypeListData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Reads displayLength from the button text, so this must run after display_item_count is
        // set in onCreateView.
        params.put("displayLength",display_item_count.getText().toString());
        // The empty search key means this load ignores whatever is in the search box.
        params.put("searchkey","");

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray userdetailsinfo = jsonObject.getJSONArray("HostelTypeInformation");
                    // Success shows the list and enables Next; failure shows the no-data view and
                    // disables Next, with the server's DisplayMessage as a toast.
                    if(userdetailsinfo.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_hostel_type.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        JSONObject hostel_detailsinfo;

                        array_hostel_list = new ArrayList<HostelTypePOJO>();

                        // Row objects start at index 1; index 0 carries only the status fields.
                        for (int i = 1; i < userdetailsinfo.length(); i++)
                        {

                            hostel_detailsinfo = userdetailsinfo.getJSONObject(i);
                            HostelTypePOJO hostel_pojo = new HostelTypePOJO();

                            hostel_pojo.setHostelTypeID(hostel_detailsinfo.getString("HOSTELTYPEID"));
                            hostel_pojo.setHostelTypeName(hostel_detailsinfo.getString("HOSTELTYPENAME"));
                            hostel_pojo.setHostelStatus(hostel_detailsinfo.getString("HOSTELSTATUS"));
                            hostel_pojo.setHostelStatusName(hostel_detailsinfo.getString("HOSTELSTATUSNAME"));
                            hostel_pojo.setChangeStatusFlag(hostel_detailsinfo.getString("ChangeStatusFlag"));

                            array_hostel_list.add(hostel_pojo);
                        }
                        hostelTypeAdapter = new HostelTypeAdapter(getActivity(), array_hostel_list);
                        list_hostel_type.setAdapter(hostelTypeAdapter);
                        // Taken from element 1 like the other paths, so this fails and is caught
                        // when the reply holds only the status object.
                        TOTAL_LIST_ITEMS=userdetailsinfo.getJSONObject(1).getString("TotalCount");

                        //Shared value : Total No of list items for the organization
                        SharedPreferences.Editor edit=sharedpreferences.edit();
                        // Only Total_count_hostelType is written here, the value that Next
                        // compares against; the count that Prev reads is left as it was.
                        edit.putString("Total_count_hostelType", TOTAL_LIST_ITEMS);
                        edit.apply();
                        edit.commit();
                    }
                    else {
                        // Hiding the list and header leaves only the no-data view, which the next
                        // successful load or search reverses.
                        no_data.setVisibility(View.VISIBLE);
                        list_hostel_type.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        // Next is disabled so paging cannot start from an empty or failed list.
                        Next.setEnabled(false);

                        String dialog_msg = userdetailsinfo.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), dialog_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception, including a reply without the expected array or keys, is
                    // printed and the views stay as they were before the call.
                    e.printStackTrace();
                }
            }
        });
        String url = "https://erp.example/services/ManageHostelTypeService.asmx/GetHostelTypeList";
        postCallWSTask.execute(url);
    }

}
