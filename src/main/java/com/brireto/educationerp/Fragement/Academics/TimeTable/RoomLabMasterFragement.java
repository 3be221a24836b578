/*
 * Shows a paged, searchable list of room and lab records fetched by POST from a remote service,
 * and can switch to the timetable screen or a creation screen. When the view is created it queues
 * a first request for 10 rows. That request's success saves the reported total in shared
 * preferences and enables Next. Next and Prev raise or lower the requested row count by 10 and
 * reload the whole list for the new count, while each edit to the search field asks for rows
 * matching the text. The count is kept both in NUM_ITEMS_PAGE and in the display_item_count button
 * text, and every request sends, and every comparison reads, the text copy.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.RoomLabMasterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.RoomLabMasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every handler parses the same response shape: element 0 of the RoomMasterInformation array is a
 * status record with StatusCode and DisplayMessage, and rows start at element 1, which also
 * carries TotalCount.
 */
public class RoomLabMasterFragement extends Fragment {

    TextView no_data;
    Button Prev, Next;
    /**
     * Size of the requested window. It starts at 10 and moves only in steps of 10. Prev lowers it
     * only while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE=10;


    /**
     * Replaced by a new list on every successful response, so it holds exactly the rows of the
     * latest response rather than adding to earlier ones.
     */
    ArrayList<RoomLabMasterPOJO> array_roomlab_master;
    RoomLabMasterAdapter roomLabMasterAdapter;
    ListView room_master_list;
    EditText searchView;
    Button display_item_count, create_roomlabmaster;
    ImageView back_arrow;
    AppController appController;
    /**
     * TotalCount string from the first load, which is also saved under Total_count_roommaster for
     * the Next handler.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Preferences file "EducationERP", read here for the login entity and branch ids and written
     * with the two totals that Next and Prev compare against.
     */
    SharedPreferences sharedpreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragement_roomlabmaster,container,false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface faceBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface faceGrey = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView = (EditText) v.findViewById(R.id.searchView);
        create_roomlabmaster= (Button) v.findViewById(R.id.create_roomlabmaster);


        room_master_list = (ListView) v.findViewById(R.id.room_master_list);



        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);

        display_item_count = (Button) v.findViewById(R.id.display_item_count);

        // Seeds the count button with 10. Every request reads displayLength from this text, and
        // Next and Prev parse it for their comparisons.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        appController = (AppController)getActivity().getApplicationContext();

        // Both paging buttons start disabled. Next is turned on only by a successful load and Prev
        // only by a successful Next load. This order ensures the preference each handler parses
        // has been written before it can be clicked.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) v.findViewById(R.id.no_data);

        // Must come after the preferences and the count button are set, because the request's
        // getParams reads both.
        getRoomMasterList();

        back_arrow= (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in R.id.frame with a new timetable screen; no back-stack
                // entry is added, so this fragment is simply dropped.
                TimeTableFragement fragobj= new TimeTableFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragobj);
                fragmentTransaction.commit();
            }
        });


        create_roomlabmaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in the creation screen the same way, with no back-stack entry.
                CreateRoomLabMasterFragement createroom_frg = new CreateRoomLabMasterFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, createroom_frg);
                fragmentTransaction.commit();
            }
        });

        // Grows the window by 10 and reloads. For example, with a total of 25: the first click
        // goes from 10 to 20 and loads 20 rows, the second goes to 30 and loads 30. The third
        // finds 25 not greater than 30 and disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Total_count_roommaster is written only by the first load's success path, which
                // enables Next only after writing it.
                String total_count = sharedpreferences.getString("Total_count_roommaster", "");

                // Because of the 10-step moves and Prev's above-10 guard, NUM_ITEMS_PAGE is always
                // at least 10, so this test holds on every click.
                if(NUM_ITEMS_PAGE>=10) {
                    // Compares the total stored by the first load with the count currently shown.
                    // Integer.valueOf throws on a non-numeric string, which is why Next stays
                    // disabled until the total is stored.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request is queued, so getParams, which
                        // Volley calls when it builds the body, sends the new value.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        // Asks for as many rows as the new count, so the response, and the list
                        // built from it, covers all rows up to the count, not only the ten added.
                        StringRequest roomMasterRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/RoomMasterService.asmx/GetRoomMasterList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jObj = new JSONObject(response);


                                            // getJSONArray throws if the key is absent or not an
                                            // array; the catch below then only prints the trace,
                                            // and the list and buttons keep their previous state.
                                            JSONArray m_jArry = jObj.getJSONArray("RoomMasterInformation");

                                            // Any status other than "200" shows the server's
                                            // DisplayMessage and leaves the list as it was. The
                                            // count already raised above is not rolled back.
                                            String StatusCode = m_jArry.getJSONObject(0).getString("StatusCode");
                                            if (StatusCode.equals("200")) {

                                                array_roomlab_master = new ArrayList<RoomLabMasterPOJO>();

                                                // Starts at 1 to skip the status record. A missing
                                                // key in any row throws JSONException, so one bad
                                                // row drops the whole response through the catch.
                                                for (int i = 1; i < m_jArry.length(); i++) {
                                                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                                                    RoomLabMasterPOJO room_data = new RoomLabMasterPOJO();
                                                    room_data.setRoomMAsterName(jo_inside.getString("ROOMMASTERNAME"));
                                                    room_data.setRoomMasterId(jo_inside.getString("ROOMMASTERID"));
                                                    room_data.setRoomCategoryID(jo_inside.getString("ROOMCATEGORYID"));
                                                    room_data.setRoomCategoryName(jo_inside.getString("ROOMCATEGORYNAME"));
                                                    room_data.setSeatCapacity(jo_inside.getString("SEATCAPACITY"));
                                                    room_data.setLocation(jo_inside.getString("LOCATION"));
                                                    room_data.setRoomAliasName(jo_inside.getString("ROOMALIASNAME"));
                                                    room_data.setCategoryType(jo_inside.getString("CATEGORYTYPE"));

                                                    array_roomlab_master.add(room_data);
                                                }


                                                roomLabMasterAdapter = new RoomLabMasterAdapter(getActivity(), array_roomlab_master);
                                                room_master_list.setAdapter(roomLabMasterAdapter);

                                                // Scrolls to the first row of the newly added block.
                                                // With a count of 20 the selection is row 10, the
                                                // eleventh row, just past the previous window.
                                                room_master_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                                // TotalCount is taken from the first data row. If a
                                                // "200" response has no rows this throws after the
                                                // list has already been replaced, and Prev stays
                                                // disabled.
                                                String updated_count = m_jArry.getJSONObject(1).getString("TotalCount");

                                                SharedPreferences.Editor edit = sharedpreferences.edit();
                                                // Kept apart from Total_count_roommaster; Prev
                                                // compares against this copy, so it sees the total
                                                // as of the latest Next load rather than the first
                                                // load.
                                                edit.putString("updated_total_count_roommaster", updated_count);
                                                edit.apply();
                                                edit.commit();


                                                // Enabled only after the write above, so the Prev
                                                // handler can always parse the value it reads.
                                                Prev.setEnabled(true);
                                            }else{
                                                String message = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A response can arrive after the fragment has left its activity.
                                // getActivity is then null and there is no context for a Toast, so
                                // the handler returns.
                                if (getActivity() == null) {
                                    return;
                                }
                                // NetworkError is Volley's class for connection failures. The
                                // no_data view is shown, but the list is not hidden, and the
                                // raised count stays as it is.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other Volley error, for example a timeout or a server
                                    // error status, is shown using the error's own message.
                                    String errorMessage =error.getMessage();
                                    Toast.makeText(getActivity(),errorMessage, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> MyData = new HashMap<String, String>();
                                MyData.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0))); //Add the data you'd like to send to the server.
                                MyData.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0))); //Add the data you'd like to send to the server.
                                MyData.put("roomMasterId", "0"); //Add the data you'd like to send to the server.
                                // Sends the button text rather than NUM_ITEMS_PAGE; the handlers
                                // keep the two equal.
                                MyData.put("displayLength", display_item_count.getText().toString()); //Add the data you'd like to send to the server.
                                MyData.put("searchkey", ""); //Add the data you'd like to send to the server.
                                return MyData;
                            }
                        };
                        // Goes through the shared singleton queue, which runs the request in the
                        // background and calls one of the two listeners above on completion.
                        AppController.getInstance().addToRequestQueue(roomMasterRequest);


                    } else {
                        // Reached when the total is not greater than the shown count. The count is
                        // not raised, and Next stays greyed and disabled until a successful Prev
                        // load turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

        // Shrinks the window by 10 and reloads. For example, with a total of 25 and a count of 30:
        // the first click goes to 20 and loads 20 rows, and the next goes to 10 and loads 10 rows.
        // At 10, further clicks do nothing.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Reads the total saved by the latest successful Next load; Prev can only be
                // enabled after that write.
                String total_count = sharedpreferences.getString("updated_total_count_roommaster", "");

                // At a count of 10 the click does nothing: no request is sent and neither button
                // changes.
                if(NUM_ITEMS_PAGE>10) {
                    // Lowered before the total check. In the else branch the button shows the
                    // reduced count even though no reload happens.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Reloads only while the stored total still exceeds the reduced count. With a
                    // total of 25, a count of 20 or 10 passes.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {

                        StringRequest roomMasterRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/RoomMasterService.asmx/GetRoomMasterList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jObj = new JSONObject(response);


                                            JSONArray m_jArry = jObj.getJSONArray("RoomMasterInformation");

                                            String StatusCode = m_jArry.getJSONObject(0).getString("StatusCode");
                                            if (StatusCode.equals("200")) {

                                                array_roomlab_master = new ArrayList<RoomLabMasterPOJO>();

                                                for (int i = 1; i < m_jArry.length(); i++) {
                                                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                                                    RoomLabMasterPOJO room_data = new RoomLabMasterPOJO();
                                                    room_data.setRoomMAsterName(jo_inside.getString("ROOMMASTERNAME"));
                                                    room_data.setRoomMasterId(jo_inside.getString("ROOMMASTERID"));
                                                    room_data.setRoomCategoryID(jo_inside.getString("ROOMCATEGORYID"));
                                                    room_data.setRoomCategoryName(jo_inside.getString("ROOMCATEGORYNAME"));
                                                    room_data.setSeatCapacity(jo_inside.getString("SEATCAPACITY"));
                                                    room_data.setLocation(jo_inside.getString("LOCATION"));
                                                    room_data.setRoomAliasName(jo_inside.getString("ROOMALIASNAME"));
                                                    room_data.setCategoryType(jo_inside.getString("CATEGORYTYPE"));

                                                    array_roomlab_master.add(room_data);
                                                }


                                                roomLabMasterAdapter = new RoomLabMasterAdapter(getActivity(), array_roomlab_master);
                                                room_master_list.setAdapter(roomLabMasterAdapter);

                                                // After shrinking, the selection lands on the start
                                                // of the last block of ten. A count of 10 gives row
                                                // 0, the top of the list.
                                                room_master_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);


                                                // Turns Next back on and restores its black text,
                                                // undoing the greying applied when Next reached the
                                                // end.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            }else{
                                                String message = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    String errorMessage =error.getMessage();
                                    Toast.makeText(getActivity(),errorMessage, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> MyData = new HashMap<String, String>();
                                MyData.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0))); //Add the data you'd like to send to the server.
                                MyData.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0))); //Add the data you'd like to send to the server.
                                MyData.put("roomMasterId", "0"); //Add the data you'd like to send to the server.
                                MyData.put("displayLength", display_item_count.getText().toString()); //Add the data you'd like to send to the server.
                                MyData.put("searchkey", ""); //Add the data you'd like to send to the server.
                                return MyData;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(roomMasterRequest);


                    } else {
                        // Reached only if the stored total no longer exceeds the reduced count.
                        // The count stays lowered, Prev is greyed, and the end-of-records message
                        // appears.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Only afterTextChanged does anything. It fires on every edit, including deleting all of
        // the text.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit queues its own request with the current text and count. Paging buttons
                // and stored totals are not touched, so Next and Prev keep comparing against
                // totals from unfiltered loads.
                StringRequest roomMasterRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/RoomMasterService.asmx/GetRoomMasterList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);


                                    JSONArray m_jArry = jObj.getJSONArray("RoomMasterInformation");

                                    String StatusCode = m_jArry.getJSONObject(0).getString("StatusCode");
                                    // Unlike the paging handlers, search switches visibility. A
                                    // non-200 status hides the list and shows no_data, and a later
                                    // success reverses that.
                                    if (StatusCode.equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        room_master_list.setVisibility(View.VISIBLE);
                                        array_roomlab_master = new ArrayList<RoomLabMasterPOJO>();

                                        for (int i = 1; i < m_jArry.length(); i++) {
                                            JSONObject jo_inside = m_jArry.getJSONObject(i);
                                            RoomLabMasterPOJO room_data = new RoomLabMasterPOJO();
                                            room_data.setRoomMAsterName(jo_inside.getString("ROOMMASTERNAME"));
                                            room_data.setRoomMasterId(jo_inside.getString("ROOMMASTERID"));
                                            room_data.setRoomCategoryID(jo_inside.getString("ROOMCATEGORYID"));
                                            room_data.setRoomCategoryName(jo_inside.getString("ROOMCATEGORYNAME"));
                                            room_data.setSeatCapacity(jo_inside.getString("SEATCAPACITY"));
                                            room_data.setLocation(jo_inside.getString("LOCATION"));
                                            room_data.setRoomAliasName(jo_inside.getString("ROOMALIASNAME"));
                                            room_data.setCategoryType(jo_inside.getString("CATEGORYTYPE"));

                                            array_roomlab_master.add(room_data);
                                        }


                                        // Replaces the list with only the matching rows. No
                                        // selection is set, so the list shows from the top.
                                        roomLabMasterAdapter = new RoomLabMasterAdapter(getActivity(), array_roomlab_master);
                                        room_master_list.setAdapter(roomLabMasterAdapter);

                                    }else{
                                        no_data.setVisibility(View.VISIBLE);
                                        room_master_list.setVisibility(View.GONE);
                                        String message = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            String errorMessage =error.getMessage();
                            Toast.makeText(getActivity(),errorMessage, Toast.LENGTH_SHORT).show();
                        }

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> MyData = new HashMap<String, String>();
                        MyData.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0))); //Add the data you'd like to send to the server.
                        MyData.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0))); //Add the data you'd like to send to the server.
                        MyData.put("roomMasterId", "0"); //Add the data you'd like to send to the server.
                        MyData.put("displayLength", display_item_count.getText().toString()); //Add the data you'd like to send to the server.
                        // The only request that sends the field's text. An empty field sends an
                        // empty key, the same as the other requests.
                        MyData.put("searchkey", searchView.getText().toString()); //Add the data you'd like to send to the server.
                        return MyData;
                    }
                };
                AppController.getInstance().addToRequestQueue(roomMasterRequest);


            }
        });

        return  v;
    }

    /**
     * First load, called once from onCreateView. It is the only writer of Total_count_roommaster
     * and, apart from a successful Prev load, the only code that enables Next.
     */
    private void getRoomMasterList() {
        StringRequest roomMasterRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/RoomMasterService.asmx/GetRoomMasterList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);

                            // Same response shape as the paging handlers: a status record first,
                            // then rows.
                            JSONArray m_jArry = jObj.getJSONArray("RoomMasterInformation");

                            String StatusCode = m_jArry.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {
                                // Unlike the paging handlers, the first load sets visibility on
                                // both outcomes, which undoes a no_data view left by an earlier
                                // error.
                                no_data.setVisibility(View.GONE);
                                room_master_list.setVisibility(View.VISIBLE);
                                array_roomlab_master = new ArrayList<RoomLabMasterPOJO>();

                                for (int i = 1; i < m_jArry.length(); i++) {
                                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                                    RoomLabMasterPOJO room_data = new RoomLabMasterPOJO();
                                    room_data.setRoomMAsterName(jo_inside.getString("ROOMMASTERNAME"));
                                    room_data.setRoomMasterId(jo_inside.getString("ROOMMASTERID"));
                                    room_data.setRoomCategoryID(jo_inside.getString("ROOMCATEGORYID"));
                                    room_data.setRoomCategoryName(jo_inside.getString("ROOMCATEGORYNAME"));
                                    room_data.setSeatCapacity(jo_inside.getString("SEATCAPACITY"));
                                    room_data.setLocation(jo_inside.getString("LOCATION"));
                                    room_data.setRoomAliasName(jo_inside.getString("ROOMALIASNAME"));
                                    room_data.setCategoryType(jo_inside.getString("CATEGORYTYPE"));

                                    array_roomlab_master.add(room_data);
                                }


                                roomLabMasterAdapter = new RoomLabMasterAdapter(getActivity(), array_roomlab_master);
                                room_master_list.setAdapter(roomLabMasterAdapter);

                                // TotalCount is read from the first data row. With no rows this
                                // throws, and the catch leaves Next disabled, so Next's handler
                                // never parses an unset total.
                                TOTAL_LIST_ITEMS=m_jArry.getJSONObject(1).getString("TotalCount");

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_roommaster", TOTAL_LIST_ITEMS);
                                // apply updates the in-memory preferences before returning, so the
                                // Next handler's getString sees the new total right away.
                                editor.apply();
                                editor.commit();
                                // Next is enabled once the first load has stored the total, even
                                // when the total fits in one window; the total check in its click
                                // handler is what stops paging past the end.
                                Next.setEnabled(true);


                                // Integer.parseInt throws NumberFormatException if TotalCount is
                                // not a decimal integer. The catch below takes it, but by then
                                // Next is already enabled.
                                Log.e("list_items" ,String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));

                            }else{
                                no_data.setVisibility(View.VISIBLE);
                                room_master_list.setVisibility(View.GONE);
                                // Next stays disabled for a non-200 status, and Prev was never
                                // enabled, so both paging buttons are off while no_data is shown.
                                Next.setEnabled(false);

                                String message = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The first load can also finish after the fragment is detached; the null check
                // stops the Toast and view updates in that case.
                if (getActivity() == null) {
                    return;
                }
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    String errorMessage =error.getMessage();
                    Toast.makeText(getActivity(),errorMessage, Toast.LENGTH_SHORT).show();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0))); //Add the data you'd like to send to the server.
                MyData.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0))); //Add the data you'd like to send to the server.
                MyData.put("roomMasterId", "0"); //Add the data you'd like to send to the server.
                // On the first load this sends "10", the seed text set before the request was
                // queued.
                MyData.put("displayLength", display_item_count.getText().toString()); //Add the data you'd like to send to the server.
                MyData.put("searchkey", ""); //Add the data you'd like to send to the server.
                return MyData;
            }
        };
        AppController.getInstance().addToRequestQueue(roomMasterRequest);

    }

}//class ends
