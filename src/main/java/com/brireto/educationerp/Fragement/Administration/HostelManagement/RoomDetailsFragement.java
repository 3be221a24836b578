/*
 * Shows a searchable, pageable list of hostel rooms fetched from the GetAllRoomDetailList web
 * service, with buttons that lead to a room-creation screen or back to one of two hostel screens.
 * Every fetch goes through PostCallWSTask with the same four parameters: entity and branch ids
 * from SharedPreferences, a display length and a search key. Every reply is parsed the same way:
 * element 0 of HostelRoomInformation holds the status, and each later element becomes a
 * HostelRoomMainPOJO row given to a new HostelRoomMainAdapter. Paging does not use offsets: Next
 * and Prev raise or lower the display length by 10, fetch the whole list again and scroll to the
 * start of the last block of ten. Row totals are kept in SharedPreferences, and the button
 * handlers read them to decide whether another step is possible.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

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

import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelRoomMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelRoomMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDetailsFragement extends Fragment {

    ListView list_hostel_room;
    String RoleId;
    AlertDialog dialog;
    /**
     * Holds the last TotalCount read from a reply. The handlers never read this field back; they
     * read the copies written to SharedPreferences.
     */
    public String TOTAL_LIST_ITEMS;
    EditText searchView;
    TextView no_data;
    Button Prev, Next;
    /**
     * The number of rows currently requested, not a page size. It starts at 10 and moves in steps
     * of 10 (10, 20, 30). It must always equal display_item_count's text, because requests and the
     * Next check read the text, while the Prev check and the arithmetic use this field.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * display_item_count acts as a read-only label for the current display length. Handlers parse
     * its text back to an int, so it must only ever hold a number.
     */
    Button create_hosel_room,display_item_count;
    SharedPreferences sharedpreferences;
    /**
     * Each request builds a new map, so values from one call never carry over into the next.
     */
    Map<String,String> params;
    View customView;
    AppController appController;
    /**
     * A fresh list is made on each successful reply, because each reply carries the whole result
     * up to the display length, not just the new rows.
     */
    ArrayList<HostelRoomMainPOJO> array_hostel_room;
    TextView error;
    HostelRoomMainAdapter hostelRoomMainAdapter;
    ImageView close,back_arrow;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_hostel_room, container, false);
        // The login ids, the role and both stored row totals all live in this private preferences
        // file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface title = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView tv =(TextView)view.findViewById(R.id.title);
        tv.setTypeface(title);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontawesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);

        // set default page size and disable prev and next
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons stay disabled until a reply arrives. The initial load or a search enables
        // Next, and only a successful Next step enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(title);
        Next.setTypeface(title);
        display_item_count.setTypeface(title);
        no_data = (TextView)view. findViewById(R.id.no_data);
        create_hosel_room = (Button) view.findViewById(R.id.create_hosel_room);
        create_hosel_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment in the shared frame container. There is no addToBackStack
                // call, so the system back stack does not return here.
                CreateHostelRoomFragement next = new CreateHostelRoomFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, next);
                transaction.commit();
            }
        });

        // hide create button for role 15001
        RoleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
        // The role id is stored as an int and compared in its string form. A missing key reads as
        // 0, which leaves the create button visible.
        if (RoleId.equals("15001")) {
            create_hosel_room.setVisibility(View.GONE);
        } else {
            create_hosel_room.setVisibility(View.VISIBLE);
        }
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preference flag picks which screen the back arrow opens. A missing flag reads
                // as false and leads to HostelFragement.
                Boolean isFromModerator = sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag),false);
                if(isFromModerator){
                   ModeratorHostelFragement next = new ModeratorHostelFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(com.brireto.educationerp.R.id.frame, next);
                    transaction.commit();
                }else{
                    HostelFragement next = new HostelFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(com.brireto.educationerp.R.id.frame, next);
                    transaction.commit();
                }

            }
        });

        searchView = (EditText) view.findViewById(R.id.searchView);
        searchView.setTypeface(tf);
        list_hostel_room =(ListView)view. findViewById(R.id.list_hostel_room);

        // The first load is started before the Next, Prev and search listeners are attached. Its
        // reply enables Next and saves the total that the Next handler compares against.
        getRoomDetailData();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This total is written only by getRoomDetailData. Search replies never update it,
                // so after a search Next still compares against the unfiltered total, and it
                // defaults to 0 when no load has stored one.
                int value = Integer.valueOf(sharedpreferences.getString("Total_count_hostelRoom", "0"));
                int dispcount = Integer.valueOf(display_item_count.getText().toString());
                // Example with a total of 25. At a count of 10, the label becomes 20 and 20 rows
                // are requested. At 20, it becomes 30. At 30, 25 > 30 fails, so Next is turned off
                // instead of fetching.
                if (value > dispcount) {
                    // The field and the label are changed together, because the request below
                    // sends the label text.
                    NUM_ITEMS_PAGE += 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("displaylength", display_item_count.getText().toString());
                    params.put("searchKey", searchView.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String _content) throws JSONException {
                            try {
                                JSONObject jsonchildnode = new JSONObject(_content);
                                JSONArray jsonarray_message = jsonchildnode.getJSONArray("HostelRoomInformation");
                                // Element 0 is the status record and the rows start at index 1,
                                // which is why the loop below starts at 1.
                                JSONObject jsonobject_statuscode = jsonarray_message.getJSONObject(0);
                                String statuscode = jsonobject_statuscode.getString("StatusCode");
                                if (statuscode.equals("200")) {
                                    array_hostel_room = new ArrayList<HostelRoomMainPOJO>();
                                    // getString throws if any of these row keys is missing. The
                                    // catch then drops the whole reply, and because setAdapter
                                    // runs only after the loop, the list keeps its previous
                                    // adapter.
                                    for (int i = 1; i < jsonarray_message.length(); i++) {
                                        JSONObject jsonobject_data = jsonarray_message.getJSONObject(i);
                                        HostelRoomMainPOJO hostelRoomMainPOJO = new HostelRoomMainPOJO();
                                        hostelRoomMainPOJO.setHostelBlockId(jsonobject_data.getString("HOSTELBLOCKID"));
                                        hostelRoomMainPOJO.setHostelDetailId(jsonobject_data.getString("HOSTELDTLID"));
                                        hostelRoomMainPOJO.setHostelRoomId(jsonobject_data.getString("HOSTELROOMID"));
                                        hostelRoomMainPOJO.setRoomName(jsonobject_data.getString("ROOMNAME"));
                                        hostelRoomMainPOJO.setRoomAlias(jsonobject_data.getString("ROOMALIAS"));
                                        hostelRoomMainPOJO.setLocation(jsonobject_data.getString("LOCATION"));
                                        hostelRoomMainPOJO.setCapacity(jsonobject_data.getString("CAPACITY"));
                                        hostelRoomMainPOJO.setHostelStatus(jsonobject_data.getString("HOSTELSTATUSNAME"));
                                        hostelRoomMainPOJO.setHSBID(jsonobject_data.getString("HSBID"));

                                        hostelRoomMainPOJO.setMSBHID(jsonobject_data.getString("MSBHID"));
                                        hostelRoomMainPOJO.setBloackName(jsonobject_data.getString("BLOCKNAME"));
                                        hostelRoomMainPOJO.setHID(jsonobject_data.getString("HID"));
                                        hostelRoomMainPOJO.setHostelName(jsonobject_data.getString("HOSTELNAME"));
                                        hostelRoomMainPOJO.setStatusFlag(jsonobject_data.getString("STATUSFLAG"));
                                        array_hostel_room.add(hostelRoomMainPOJO);
                                    }
                                    // A new adapter is built for each reply rather than updating
                                    // the old one.
                                    hostelRoomMainAdapter = new HostelRoomMainAdapter(getActivity(),array_hostel_room);
                                    list_hostel_room.setAdapter(hostelRoomMainAdapter);
                                    // Scrolls to the first row of the block just added: with the
                                    // label at 20, the selection goes to row 10.
                                    list_hostel_room.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    // TotalCount is read from the first row, so it needs at least
                                    // one row. With none, the JSONException goes to the catch, and
                                    // the saved total and Prev stay unchanged.
                                    JSONObject jsonobject_data = jsonarray_message.getJSONObject(1);
                                    TOTAL_LIST_ITEMS = jsonobject_data.getString("TotalCount");
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    // Saved under a different key from the initial total. Only the
                                    // Prev handler reads this key.
                                    editor.putString("UPDATED_Total_count_hostelRoom", TOTAL_LIST_ITEMS);
                                    editor.apply();
                                    editor.commit();
                                    // Prev becomes usable only here, after a Next step has
                                    // succeeded. Its text colour is not reset here.
                                    Prev.setEnabled(true);
                                } else {
                                    // DisplayMessage is read only for replies whose status is not
                                    // 200.
                                    String displaymessage = jsonobject_statuscode.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parse and key errors are only logged. The screen keeps whatever
                                // it showed before the failing step.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/GetAllRoomDetailList");
                } else {
                    // When the total is not above the current count, every row has already been
                    // requested. Next is disabled and greyed, and a successful Prev fetch turns it
                    // back on.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total saved by the last successful Next reply. Prev is disabled until
                // such a reply, so this key has normally been written by then.
                String total_count = sharedpreferences.getString("UPDATED_Total_count_hostelRoom", "");
                // At the minimum count of 10, a Prev click does nothing at all.
                if (NUM_ITEMS_PAGE > 10) {
                    // The step back happens before the comparison, so the label drops even when no
                    // request follows.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    int displayCount = Integer.valueOf(total_count);
                    int dispcount = Integer.valueOf(display_item_count.getText().toString());

                    // Example with a total of 25 and a label of 30: the label drops to 20, 25 > 20
                    // holds, and 20 rows are fetched with the selection at row 10. With a total of
                    // 10, going from 20 to 10 fails 10 > 10, so Prev is disabled instead.
                    if (displayCount > dispcount) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displaylength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String _content) throws JSONException {
                                try {
                                    JSONObject jsonchildnode = new JSONObject(_content);
                                    JSONArray jsonarray_message = jsonchildnode.getJSONArray("HostelRoomInformation");
                                    JSONObject jsonobject_statuscode = jsonarray_message.getJSONObject(0);
                                    String statuscode = jsonobject_statuscode.getString("StatusCode");
                                    if (statuscode.equals("200")) {
                                        array_hostel_room = new ArrayList<HostelRoomMainPOJO>();
                                        for (int i = 1; i < jsonarray_message.length(); i++) {
                                            JSONObject jsonobject_data = jsonarray_message.getJSONObject(i);
                                            HostelRoomMainPOJO hostelRoomMainPOJO = new HostelRoomMainPOJO();
                                            hostelRoomMainPOJO.setHostelBlockId(jsonobject_data.getString("HOSTELBLOCKID"));
                                            hostelRoomMainPOJO.setHostelDetailId(jsonobject_data.getString("HOSTELDTLID"));
                                            hostelRoomMainPOJO.setHostelRoomId(jsonobject_data.getString("HOSTELROOMID"));
                                            hostelRoomMainPOJO.setRoomName(jsonobject_data.getString("ROOMNAME"));
                                            hostelRoomMainPOJO.setRoomAlias(jsonobject_data.getString("ROOMALIAS"));
                                            hostelRoomMainPOJO.setLocation(jsonobject_data.getString("LOCATION"));
                                            hostelRoomMainPOJO.setCapacity(jsonobject_data.getString("CAPACITY"));
                                            hostelRoomMainPOJO.setHostelStatus(jsonobject_data.getString("HOSTELSTATUSNAME"));
                                            hostelRoomMainPOJO.setHSBID(jsonobject_data.getString("HSBID"));

                                            hostelRoomMainPOJO.setMSBHID(jsonobject_data.getString("MSBHID"));
                                            hostelRoomMainPOJO.setBloackName(jsonobject_data.getString("BLOCKNAME"));
                                            hostelRoomMainPOJO.setHID(jsonobject_data.getString("HID"));
                                            hostelRoomMainPOJO.setHostelName(jsonobject_data.getString("HOSTELNAME"));
                                            hostelRoomMainPOJO.setStatusFlag(jsonobject_data.getString("STATUSFLAG"));
                                            array_hostel_room.add(hostelRoomMainPOJO);
                                        }

                                        hostelRoomMainAdapter = new HostelRoomMainAdapter(getActivity(),array_hostel_room);
                                        list_hostel_room.setAdapter(hostelRoomMainAdapter);
                                        // Same scroll rule as in Next: the selection goes to the
                                        // label value minus 10.
                                        list_hostel_room.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After shrinking there are rows beyond the list again, so
                                        // Next is re-enabled and its greyed text is set back to
                                        // black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String displaymessage = jsonobject_statuscode.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/GetAllRoomDetailList");
                    } else {
                        // Prev is disabled and greyed here. The Next handler later re-enables it
                        // without restoring this colour.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }

            }
        });


        // Every change to the search text sends its own request with the current display length,
        // so typing a word sends one request per character.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike Next and Prev, this request leaves the count, the stored totals and the
                // scroll position unchanged.
                params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("displaylength", display_item_count.getText().toString());
                    params.put("searchKey", searchView.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String _content) throws JSONException {
                            try {
                                JSONObject jsonchildnode = new JSONObject(_content);
                                JSONArray jsonarray_message = jsonchildnode.getJSONArray("HostelRoomInformation");
                                JSONObject jsonobject_statuscode = jsonarray_message.getJSONObject(0);
                                String statuscode = jsonobject_statuscode.getString("StatusCode");
                                if (statuscode.equals("200")) {
                                    // A successful search shows the list again and enables Next,
                                    // even though the Next check still uses the unfiltered total.
                                    no_data.setVisibility(View.GONE);
                                    list_hostel_room.setVisibility(View.VISIBLE);
                                    Next.setEnabled(true);
                                    array_hostel_room = new ArrayList<HostelRoomMainPOJO>();
                                    for (int i = 1; i < jsonarray_message.length(); i++) {
                                        JSONObject jsonobject_data = jsonarray_message.getJSONObject(i);
                                        HostelRoomMainPOJO hostelRoomMainPOJO = new HostelRoomMainPOJO();
                                        hostelRoomMainPOJO.setHostelBlockId(jsonobject_data.getString("HOSTELBLOCKID"));
                                        hostelRoomMainPOJO.setHostelDetailId(jsonobject_data.getString("HOSTELDTLID"));
                                        hostelRoomMainPOJO.setHostelRoomId(jsonobject_data.getString("HOSTELROOMID"));
                                        hostelRoomMainPOJO.setRoomName(jsonobject_data.getString("ROOMNAME"));
                                        hostelRoomMainPOJO.setRoomAlias(jsonobject_data.getString("ROOMALIAS"));
                                        hostelRoomMainPOJO.setLocation(jsonobject_data.getString("LOCATION"));
                                        hostelRoomMainPOJO.setCapacity(jsonobject_data.getString("CAPACITY"));
                                        hostelRoomMainPOJO.setHostelStatus(jsonobject_data.getString("HOSTELSTATUSNAME"));
                                        hostelRoomMainPOJO.setHSBID(jsonobject_data.getString("HSBID"));
                                        hostelRoomMainPOJO.setMSBHID(jsonobject_data.getString("MSBHID"));
                                        hostelRoomMainPOJO.setBloackName(jsonobject_data.getString("BLOCKNAME"));
                                        hostelRoomMainPOJO.setHID(jsonobject_data.getString("HID"));
                                        hostelRoomMainPOJO.setHostelName(jsonobject_data.getString("HOSTELNAME"));
                                        hostelRoomMainPOJO.setStatusFlag(jsonobject_data.getString("STATUSFLAG"));
                                        array_hostel_room.add(hostelRoomMainPOJO);
                                    }
                                    hostelRoomMainAdapter = new HostelRoomMainAdapter(getActivity(),array_hostel_room);
                                    list_hostel_room.setAdapter(hostelRoomMainAdapter);

                                } else {
                                    // A failed or empty search hides the list behind no_data and
                                    // disables Next until a later reply succeeds.
                                    no_data.setVisibility(View.VISIBLE);
                                    list_hostel_room.setVisibility(View.GONE);
                                    Next.setEnabled(false);
                                    String displaymessage = jsonobject_statuscode.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Errors here are only logged, so the list keeps its previous
                                // contents.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/GetAllRoomDetailList");

            }
        });
        return view;
    }
    /**
     * Runs the initial load: the same request the handlers send, but with the starting display
     * length and an empty search key. Its reply decides whether Next starts enabled and saves the
     * total that Next relies on.
     */
    private void getRoomDetailData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displaylength", display_item_count.getText().toString());
        // Sends an empty key regardless of what the search box holds.
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String _content) throws JSONException {
                try {
                    JSONObject jsonchildnode = new JSONObject(_content);
                    JSONArray jsonarray_message = jsonchildnode.getJSONArray("HostelRoomInformation");
                    JSONObject jsonobject_statuscode = jsonarray_message.getJSONObject(0);
                    String statuscode = jsonobject_statuscode.getString("StatusCode");
                    if (statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_hostel_room.setVisibility(View.VISIBLE);
                        // Next starts disabled in onCreateView and is switched on here once a
                        // successful reply arrives.
                        Next.setEnabled(true);
                        array_hostel_room = new ArrayList<HostelRoomMainPOJO>();
                        for (int i = 1; i < jsonarray_message.length(); i++) {
                            JSONObject jsonobject_data = jsonarray_message.getJSONObject(i);
                            HostelRoomMainPOJO hostelRoomMainPOJO = new HostelRoomMainPOJO();
                            hostelRoomMainPOJO.setHostelBlockId(jsonobject_data.getString("HOSTELBLOCKID"));
                            hostelRoomMainPOJO.setHostelDetailId(jsonobject_data.getString("HOSTELDTLID"));
                            hostelRoomMainPOJO.setHostelRoomId(jsonobject_data.getString("HOSTELROOMID"));
                            hostelRoomMainPOJO.setRoomName(jsonobject_data.getString("ROOMNAME"));
                            hostelRoomMainPOJO.setRoomAlias(jsonobject_data.getString("ROOMALIAS"));
                            hostelRoomMainPOJO.setLocation(jsonobject_data.getString("LOCATION"));
                            hostelRoomMainPOJO.setCapacity(jsonobject_data.getString("CAPACITY"));
                            hostelRoomMainPOJO.setHostelStatus(jsonobject_data.getString("HOSTELSTATUSNAME"));
                            hostelRoomMainPOJO.setHSBID(jsonobject_data.getString("HSBID"));
                            hostelRoomMainPOJO.setMSBHID(jsonobject_data.getString("MSBHID"));
                            hostelRoomMainPOJO.setBloackName(jsonobject_data.getString("BLOCKNAME"));
                            hostelRoomMainPOJO.setHID(jsonobject_data.getString("HID"));
                            hostelRoomMainPOJO.setHostelName(jsonobject_data.getString("HOSTELNAME"));
                            hostelRoomMainPOJO.setStatusFlag(jsonobject_data.getString("STATUSFLAG"));
                            array_hostel_room.add(hostelRoomMainPOJO);
                        }
                        hostelRoomMainAdapter = new HostelRoomMainAdapter(getActivity(),array_hostel_room);
                        list_hostel_room.setAdapter(hostelRoomMainAdapter);

                        // total items count
                        JSONObject jsonobject_data = jsonarray_message.getJSONObject(1);
                        // Like the Next reply, this needs at least one row. With none, the
                        // exception skips the save, and Next then reads the default of "0".
                        TOTAL_LIST_ITEMS = jsonobject_data.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Saved as a string; the Next handler parses it with Integer.valueOf.
                        editor.putString("Total_count_hostelRoom", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                    } else {
                        // On a non-200 status, the list is hidden behind no_data and Next stays
                        // off, so paging cannot start from an empty result.
                        no_data.setVisibility(View.VISIBLE);
                        list_hostel_room.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String displaymessage = jsonobject_statuscode.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure here leaves Next disabled and no total saved.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/GetAllRoomDetailList");

    }

}
