/*
 * Lets a user choose a hostel and a block, fill in up to ten room rows (name, alias, floor,
 * capacity) and send them in one request that creates the rooms. Hostel and block are chosen in
 * separate list activities and read back from the shared AppController in onResume. onResume then
 * loads that pair's floor list into every row's spinner. The Add Room button's listener is
 * replaced step by step: each handler checks the last revealed row and shows the next, while the
 * close icons hide a row and rebind the button. Create gathers complete visible rows into one
 * pipe-separated string and posts it.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.HostelBLockListActivity;
import com.brireto.educationerp.Activity.HostelListActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFloorSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelBlockSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFloorSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelBlockSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state is split between this fragment's widgets and AppController. AppController holds the
 * hostel and block ids and names, and for each of the ten rows the chosen floor spinner position
 * and floor id. The validators and the create call read these back, so a row's floor choice exists
 * only in AppController, not in a field here.
 */
public class CreateHostelRoomFragement extends Fragment {

     // Get id of Outer Layout -------------
    ImageView close2,close3,close4,close5,close6,close7,close8,close9,close10;
    /**
     * Room name inputs for rows 1 to 10. An empty name stops a row both when Add Room moves to the
     * next row and when Create collects rows; this is the first field of each sent record.
     */
    EditText  room_name_1, room_name_2, room_name_3, room_name_4, room_name_5,
            room_name_6, room_name_7, room_name_8, room_name_9, room_name_10;
    /**
     * Alias inputs, one per row. Only emptiness is checked, and the alias is the second field of
     * the row's comma-separated record.
     */
    EditText alias1, alias2, alias3, alias4, alias5, alias6, alias7, alias8, alias9, alias10;
    /**
     * Capacity inputs, one per row. The text is sent exactly as typed and only its emptiness is
     * checked; it is the fourth field of the row record.
     */
    EditText capacity1, capacity2, capacity3, capacity4, capacity5,
            capacity6, capacity7, capacity8, capacity9, capacity10;
    /**
     * Add Room button. Its click listener is replaced as rows are revealed or closed, so what a
     * press does depends on which handler was bound last, not on any fixed rule.
     */
    Button add_room;
    /**
     * Shared error label. Besides showing messages, its visibility is the signal
     * CreateHostelRoomApiCall tests at the end to tell whether any visible row was incomplete.
     */
    TextView error;
    /**
     * Clickable area that starts CreateHostelRoomApiCall.
     */
    LinearLayout create_hostel_room;
    /**
     * Containers of rows 1 to 10. A row counts as part of the form only while its container is
     * VISIBLE, which both the Add Room handlers and the create call test.
     */
    LinearLayout linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,linear9,linear10;

    //Declaration of variable ----------------------
    boolean flag1 =false, flag2 =false, flag3 =false, flag4 =false,flag5 =false,
            flag6 =false,flag7 =false,flag8 =false,flag9 =false,flag10 =false;
    /**
     * Floor pickers, one per row. Each shows either the one-item placeholder adapter or, once the
     * floor list has loaded, the adapter shared by all ten rows.
     */
    Spinner location_spinner_1, location_spinner_2, location_spinner_3,
            location_spinner_4, location_spinner_5, location_spinner_6,
            location_spinner_7, location_spinner_8, location_spinner_9,
            location_spinner_10;
    Spinner hostel_spinner,block_spinner;
    /**
     * Hostel and block fields act as buttons: tapping one opens its picker activity, and onResume
     * writes the chosen name back into it.
     */
    EditText hostel_edittext,block_edittext;

    //Declaration of ArrayList---------------
    ArrayList <String> RoomDetailList = new ArrayList<>();
    ArrayList< FillHostelBlockSpinnerPOJO > array_hostel_block;
    ArrayList< FillHostelTypeSpinnerPOJO > array_hostel_type;
    /**
     * Floors fetched for the current hostel and block. A placeholder sits at index 0, so spinner
     * position p maps straight to element p. The list stays null until the first successful fetch.
     */
    ArrayList< FillFloorSpinnerPOJO > array_room_floor;

    //Declaration of Adapters----------------------
    FillHostelTypeSpinnerAdapter hostelTypeSpinnerAdapter;
    FillHostelBlockSpinnerAdapter fillHostelBlockSpinnerAdapter;
    /**
     * One adapter shared by all ten floor spinners, rebuilt on each successful floor fetch.
     */
    FillFloorSpinnerAdapter fillFloorSpinnerAdapter;

    //Declaration of other widgets------------------
    LinearLayout backBtn;
    /**
     * Session store holding the login entity, branch and employee ids sent with both requests.
     */
    SharedPreferences sharedpreferences;

    //Create Object of AppController class -------------
    AppController appController;
    /**
     * Holds one row record at a time while CreateHostelRoomApiCall builds the list.
     */
    String RoomDetail;
    /**
     * Every row record joined with a pipe, sent as roomdetailList.
     */
    String pass_RoomDetail_List;
    // Hostel and block ids of the floor list currently in the spinners.
    String loadedFloorKey;
    //Globally Declare Variable  for API calling--------------
    Map <String,String> params;
    /**
     * Inflates the form, clears any hostel and block left in AppController and wires the pickers,
     * the ten rows, the close icons and both buttons. No network call happens here; the floor
     * fetch waits for onResume to see a chosen block.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.fragement_create_hostel_room,container,false);
        //all session Object codes----------------
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //Object of AppController class-------------------
        appController = ( AppController ) getActivity().getApplicationContext();

        // Semi-bold face for the titles, regular face for every input; both are loaded from the
        // app's font assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        //get Id of OuterLayout---------------------
        TextView title = (TextView) views.findViewById(R.id.title);
        title.setTypeface(font);
        TextView title2 = (TextView) views.findViewById(R.id.title2);
        title2.setTypeface(font);

        //Back button returns to the room details list -------------------
        backBtn = (LinearLayout) views.findViewById(R.id.backBtn);
        // Back replaces this fragment with RoomDetailsFragement in the same frame container, so
        // anything typed is dropped without being sent.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frags = new RoomDetailsFragement();
                FragmentManager manager1 = getFragmentManager();
                FragmentTransaction transaction1 = manager1.beginTransaction();
                transaction1.replace(R.id.frame, frags);
                transaction1.commit();
            }
        });

        hostel_edittext = ( EditText ) views.findViewById(R.id.hostel_edittext);
        block_edittext = ( EditText ) views.findViewById(R.id.block_edittext);
        hostel_edittext.setTypeface(font2);
        block_edittext.setTypeface(font2);
        // Both fields start empty on every view creation, matching the null ids set next, so
        // nothing from an earlier visit shows up here.
        hostel_edittext.setText("");
        block_edittext.setText("");
        // A null id is what AddRoomCall and CreateHostelRoomApiCall test to decide that no hostel
        // is chosen yet, which shows "Select Hostel".
        appController.setCreateRoomHostelSpinnerId(null);
        appController.setCreateRoomHostelSpinnerName(null);
        // Before opening the hostel list, this stores the tag CreateHostelRoom in AppController.
        // NO_HISTORY keeps the picker activity out of the back stack once the user leaves it.
        hostel_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setHostelListFlag("CreateHostelRoom");
                Intent intent = new Intent(getActivity(), HostelListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Block id and name also start null, so "Select Block" shows until a block is picked, and
        // onResume skips the floor fetch while the name is null.
        appController.setCreateRoomBlockSpinnerId(null);
        appController.setCreateRoomBlockSoinnerName(null);
        // Forgetting the last fetched key forces a floor fetch on the first onResume that finds a
        // block. This holds even if the same hostel and block ids are chosen again.
        loadedFloorKey = null;
        // The block picker opens with no tag set. The block id and name that AppController holds
        // when this fragment resumes drive the next floor fetch.
        block_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HostelBLockListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        //Get Id of widgets on Fragment-------------------

        add_room = (Button) views.findViewById(R.id.add_room);
        // First Add Room handler: it validates hostel, block and row 1 and reveals row 2.
        // getFlag2TrueData and the close handlers later replace it.
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRoomCall();
            }
        });
        error = (TextView) views.findViewById(R.id.error);
        create_hostel_room = (LinearLayout) views.findViewById(R.id.create_hostel_room);
        // Create does not depend on how far the Add Room chain got; it reads every visible row
        // directly.
        create_hostel_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateHostelRoomApiCall();
            }
        });

        linear1 = (LinearLayout) views.findViewById(R.id.linear1);// first layout is visible and other are GONE so,
                                                                // thats why linear1 layout id is only use
        linear2 = (LinearLayout) views.findViewById(R.id.linear2);
        linear3 = (LinearLayout) views.findViewById(R.id.linear3);
        linear4 = (LinearLayout) views.findViewById(R.id.linear4);
        linear5 = (LinearLayout) views.findViewById(R.id.linear5);
        linear6 = (LinearLayout) views.findViewById(R.id.linear6);
        linear7 = (LinearLayout) views.findViewById(R.id.linear7);
        linear8 = (LinearLayout) views.findViewById(R.id.linear8);
        linear9 = (LinearLayout) views.findViewById(R.id.linear9);
        linear10 = ( LinearLayout ) views.findViewById(R.id.linear10);
        // Close icons exist only for rows 2 to 10, so row 1 cannot be hidden from here.
        close2 = (ImageView) views.findViewById(R.id.close2);
        close3 = (ImageView) views.findViewById(R.id.close3);
        close4 = (ImageView) views.findViewById(R.id.close4);
        close5 = (ImageView) views.findViewById(R.id.close5);
        close6 = (ImageView) views.findViewById(R.id.close6);
        close7 = (ImageView) views.findViewById(R.id.close7);
        close8 = (ImageView) views.findViewById(R.id.close8);
        close9 = (ImageView) views.findViewById(R.id.close9);
        close10 = (ImageView) views.findViewById(R.id.close10);

        room_name_1 = (EditText) views.findViewById(R.id.room_name_1);
        room_name_2 = (EditText) views.findViewById(R.id.room_name_2);
        room_name_3 = (EditText) views.findViewById(R.id.room_name_3);
        room_name_4 = (EditText) views.findViewById(R.id.room_name_4);
        room_name_5 = (EditText) views.findViewById(R.id.room_name_5);
        room_name_6 = (EditText) views.findViewById(R.id.room_name_6);
        room_name_7 = (EditText) views.findViewById(R.id.room_name_7);
        room_name_8 = (EditText) views.findViewById(R.id.room_name_8);
        room_name_9 = (EditText) views.findViewById(R.id.room_name_9);
        room_name_10 = (EditText) views.findViewById(R.id.room_name_10);
        // Every row input uses the regular face, matching the hostel and block fields.
        room_name_1.setTypeface(font2);
        room_name_2.setTypeface(font2);
        room_name_3.setTypeface(font2);
        room_name_4.setTypeface(font2);
        room_name_5.setTypeface(font2);
        room_name_6.setTypeface(font2);
        room_name_7.setTypeface(font2);
        room_name_8.setTypeface(font2);
        room_name_9.setTypeface(font2);
        room_name_10.setTypeface(font2);

        alias1 = (EditText) views.findViewById(R.id.alias1);
        alias2 = (EditText) views.findViewById(R.id.alias2);
        alias3 = (EditText) views.findViewById(R.id.alias3);
        alias4 = (EditText) views.findViewById(R.id.alias4);
        alias5 = (EditText) views.findViewById(R.id.alias5);
        alias6 = (EditText) views.findViewById(R.id.alias6);
        alias7 = (EditText) views.findViewById(R.id.alias7);
        alias8 = (EditText) views.findViewById(R.id.alias8);
        alias9 = (EditText) views.findViewById(R.id.alias9);
        alias10 = (EditText) views.findViewById(R.id.alias10);
        alias1.setTypeface(font2);
        alias2.setTypeface(font2);
        alias3.setTypeface(font2);
        alias4.setTypeface(font2);
        alias5.setTypeface(font2);
        alias6.setTypeface(font2);
        alias7.setTypeface(font2);
        alias8.setTypeface(font2);
        alias9.setTypeface(font2);
        alias10.setTypeface(font2);


        location_spinner_1 = (Spinner) views.findViewById(R.id.location_spinner_1);
        location_spinner_2 = (Spinner) views.findViewById(R.id.location_spinner_2);
        location_spinner_3 = (Spinner) views.findViewById(R.id.location_spinner_3);
        location_spinner_4 = (Spinner) views.findViewById(R.id.location_spinner_4);
        location_spinner_5 = (Spinner) views.findViewById(R.id.location_spinner_5);
        location_spinner_6 = (Spinner) views.findViewById(R.id.location_spinner_6);
        location_spinner_7 = (Spinner) views.findViewById(R.id.location_spinner_7);
        location_spinner_8 = (Spinner) views.findViewById(R.id.location_spinner_8);
        location_spinner_9 = (Spinner) views.findViewById(R.id.location_spinner_9);
        location_spinner_10 = (Spinner) views.findViewById(R.id.location_spinner_10);

        capacity1 = (EditText) views.findViewById(R.id.capacity1);
        capacity2 = (EditText) views.findViewById(R.id.capacity2);
        capacity3 = (EditText) views.findViewById(R.id.capacity3);
        capacity4 = (EditText) views.findViewById(R.id.capacity4);
        capacity5 = (EditText) views.findViewById(R.id.capacity5);
        capacity6 = (EditText) views.findViewById(R.id.capacity6);
        capacity7 = (EditText) views.findViewById(R.id.capacity7);
        capacity8 = (EditText) views.findViewById(R.id.capacity8);
        capacity9 = (EditText) views.findViewById(R.id.capacity9);
        capacity10 = (EditText) views.findViewById(R.id.capacity10);
        capacity1.setTypeface(font2);
        capacity2.setTypeface(font2);
        capacity3.setTypeface(font2);
        capacity4.setTypeface(font2);
        capacity5.setTypeface(font2);
        capacity6.setTypeface(font2);
        capacity7.setTypeface(font2);
        capacity8.setTypeface(font2);
        capacity9.setTypeface(font2);
        capacity10.setTypeface(font2);

        //Static data for Spinner-------------
        String[] load_data=new String[] {
                "--Select Floor--"
        } ;
        // Until the floor list arrives, every spinner shows this single placeholder. The only
        // possible position is 0, so the listeners never call get on array_room_floor while it is
        // still null.
        ArrayAdapter<String> space=new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,load_data);
        // One placeholder adapter instance serves all ten spinners; getLocationSpinnerData later
        // swaps in the fetched one.
        location_spinner_1.setAdapter(space);
        location_spinner_2.setAdapter(space);
        location_spinner_3.setAdapter(space);
        location_spinner_4.setAdapter(space);
        location_spinner_5.setAdapter(space);
        location_spinner_6.setAdapter(space);
        location_spinner_7.setAdapter(space);
        location_spinner_8.setAdapter(space);
        location_spinner_9.setAdapter(space);
        location_spinner_10.setAdapter(space);

        //get data of Floor Spinner on Row-----------
        location_spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 1 stores every selected position in AppController, including 0, and the
            // validators treat 0 as no floor chosen. Only a positive position looks up an id,
            // since index 0 is the placeholder and has none. Example: with the list [placeholder,
            // Ground, First], picking position 2 stores First's FLOORID as row 1's floor id.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos1(position);
                // On position 0 no id is written, so an id from an earlier pick stays in
                // AppController. The create call only uses it when the stored position is
                // non-zero, though.
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId1(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 2 follows the same rule, writing to AppController's row-2 slots.
            // getFlag2TrueData and the row-2 block of the create call read these slots.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos2(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId2(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 3 writes its position and floor id to the row-3 slots, which getFlag3TrueData
            // and the create call check.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos3(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId3(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 4 keeps its floor choice in the row-4 slots; a position of 0 there fails both
            // the Add Room check and the create check.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos4(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId4(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 5's floor choice goes to the row-5 slots. Only a positive position fetches an id
            // from array_room_floor.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos5(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId5(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 6's floor choice goes to the row-6 slots, read by getFlag6TrueData and the
            // create call.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos6(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId6(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 7's floor choice goes to the row-7 slots; index 0 is again the placeholder with
            // no id.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos7(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId7(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 8's floor choice goes to the row-8 slots, read by getFlag8TrueData and the
            // create call.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos8(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId8(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 9's floor choice goes to the row-9 slots; positions map directly to
            // array_room_floor indexes.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos9(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId9(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        location_spinner_10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Row 10's floor choice goes to the row-10 slots, read by getFlag10TrueData and the
            // create call.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setCreatRoomFloorPos10(position);
                if(position > 0){
                    //Get id of selected floor --------
                    appController.setCreateRoomFloorId10(array_room_floor.get(position).getFloorId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


            // Closing a row clears and hides it; Add Room then shows that row again,
            // or the following row if it is already visible
            //------------------------------
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every field of row 2 and puts its spinner back on the placeholder, so
                // reopening the row starts empty.
                room_name_2.setText("");
                alias2.setText("");
                location_spinner_2.setSelection(0);
                capacity2.setText("");
                // Once hidden, row 2 is skipped by CreateHostelRoomApiCall, which only reads
                // visible rows.
                linear2.setVisibility(View.GONE);
                flag2 = false;
                if (flag2 == false){
                    // Rebinding Add Room replaces whatever validator was active. The next press
                    // shows row 2 again or, if row 2 is already showing, reveals row 3, and either
                    // way hands the button to that row's validator.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: rows 1 to 4 are showing, the user closes row 2, then
                            // presses Add Room. Row 2 is hidden, so it is shown again and
                            // getFlag2TrueData takes over the button.
                            if (linear2.getVisibility() == View.GONE){
                                linear2.setVisibility(View.VISIBLE);
                                flag2 = true;
                                if (flag2 == true){
                                    getFlag2TrueData();
                                }
                            }else
                            {
                                // Reached when row 2 is visible at the time of the press. Row 3 is
                                // revealed and getFlag3TrueData takes the button.
                                linear3.setVisibility(View.VISIBLE);
                                flag3 = true;
                                if (flag3 == true){
                                    getFlag3TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });
        //------------------------------
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing row 3 empties its name, alias and capacity and resets its floor spinner
                // to the placeholder.
                room_name_3.setText("");
                alias3.setText("");
                location_spinner_3.setSelection(0);
                capacity3.setText("");
                // Hidden row 3 drops out of the create call until it is shown again.
                linear3.setVisibility(View.GONE);
                flag3 = false;
                if (flag3 == false){
                    // The next Add Room press restores row 3 if it is hidden; otherwise it reveals
                    // row 4. The matching validator then owns the button.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: close row 3 while rows 1 to 5 show, then press Add Room.
                            // Row 3 reappears empty and its validator checks it on the following
                            // press.
                            if (linear3.getVisibility() == View.GONE){
                                linear3.setVisibility(View.VISIBLE);
                                flag3 = true;
                                if (flag3 == true){
                                    getFlag3TrueData();
                                }
                            }else
                            {
                                linear4.setVisibility(View.VISIBLE);
                                flag4 = true;
                                if (flag4 == true){
                                    getFlag4TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });
        //------------------------------
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4's inputs are emptied and its spinner returns to the placeholder before the
                // row is hidden.
                room_name_4.setText("");
                alias4.setText("");
                location_spinner_4.setSelection(0);
                capacity4.setText("");
                linear4.setVisibility(View.GONE);
                flag4 = false;
                if (flag4 == false){
                    // Add Room now shows row 4 again or, if it is visible, row 5. The chosen row's
                    // validator takes over the button.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linear4.getVisibility() == View.GONE){
                                linear4.setVisibility(View.VISIBLE);
                                flag4 = true;
                                if (flag4 == true){
                                    getFlag4TrueData();
                                }
                            }else
                            {
                                linear5.setVisibility(View.VISIBLE);
                                flag5 = true;
                                if (flag5 == true){
                                    getFlag5TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });
        //------------------------------
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 5 is cleared the same way; its hidden state keeps it out of the create
                // request.
                room_name_5.setText("");
                alias5.setText("");
                location_spinner_5.setSelection(0);
                capacity5.setText("");
                linear5.setVisibility(View.GONE);
                flag5 = false;
                if (flag5 == false){
                    // The next press revives row 5 when hidden, else reveals row 6, and binds that
                    // row's validator.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linear5.getVisibility() == View.GONE){
                                linear5.setVisibility(View.VISIBLE);
                                flag5 = true;
                                if (flag5 == true){
                                    getFlag5TrueData();
                                }
                            }else
                            {
                                linear6.setVisibility(View.VISIBLE);
                                flag6 = true;
                                if (flag6 == true){
                                    getFlag6TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6 loses its name, alias, floor choice and capacity, then is hidden.
                room_name_6.setText("");
                alias6.setText("");
                location_spinner_6.setSelection(0);
                capacity6.setText("");
                linear6.setVisibility(View.GONE);
                flag6 = false;
                if (flag6 == false){
                    // Add Room is rebound so the next press shows row 6 again, or row 7 if row 6
                    // is already visible.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linear6.getVisibility() == View.GONE){
                                linear6.setVisibility(View.VISIBLE);
                                flag6 = true;
                                if (flag6 == true){
                                    getFlag6TrueData();
                                }
                            }else
                            {
                                linear7.setVisibility(View.VISIBLE);
                                flag7 = true;
                                if (flag7 == true){
                                    getFlag7TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        close7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 7 is emptied and hidden; the create call will skip it.
                room_name_7.setText("");
                alias7.setText("");
                location_spinner_7.setSelection(0);
                capacity7.setText("");
                linear7.setVisibility(View.GONE);
                flag7 = false;
                if (flag7 == false){
                    // The next press brings back row 7 or, if it is visible, opens row 8, and that
                    // row's validator takes the button.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linear7.getVisibility() == View.GONE){
                                linear7.setVisibility(View.VISIBLE);
                                flag7 = true;
                                if (flag7 == true){
                                    getFlag7TrueData();
                                }
                            }else
                            {
                                linear8.setVisibility(View.VISIBLE);
                                flag8 = true;
                                if (flag8 == true){
                                    getFlag8TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        close8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 8 is emptied and hidden, with its spinner back on the placeholder.
                room_name_8.setText("");
                alias8.setText("");
                location_spinner_8.setSelection(0);
                capacity8.setText("");
                linear8.setVisibility(View.GONE);
                flag8 = false;
                if (flag8 == false){
                    // The next press shows row 8 again or reveals row 9, then binds the matching
                    // validator.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linear8.getVisibility() == View.GONE){
                                linear8.setVisibility(View.VISIBLE);
                                flag8 = true;
                                if (flag8 == true){
                                    getFlag8TrueData();
                                }
                            }else
                            {
                                linear9.setVisibility(View.VISIBLE);
                                flag9 = true;
                                if (flag9 == true){
                                    getFlag9TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });
        close9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 9 is emptied and hidden, dropping it from the create request.
                room_name_9.setText("");
                alias9.setText("");
                location_spinner_9.setSelection(0);
                capacity9.setText("");
                linear9.setVisibility(View.GONE);
                flag9 = false;
                if (flag9 == false){
                    // Add Room now restores row 9 or, when row 9 is visible, reveals row 10. Row
                    // 10's validator ends the chain with the limit message.
                    add_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linear9.getVisibility() == View.GONE){
                                linear9.setVisibility(View.VISIBLE);
                                flag9 = true;
                                if (flag9 == true){
                                    getFlag9TrueData();
                                }
                            }else
                            {
                                linear10.setVisibility(View.VISIBLE);
                                flag10 = true;
                                if (flag10 == true){
                                    getFlag10TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        close10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Last row: only clear and hide it, no following row to show
                room_name_10.setText("");
                alias10.setText("");
                location_spinner_10.setSelection(0);
                capacity10.setText("");
                // The Add Room listener is left as it was, so whichever validator was bound before
                // stays active.
                linear10.setVisibility(View.GONE);

            }
        });
        return views;
    }

    @Override
    public void onResume() {
        // Runs each time the fragment returns, including after a picker activity closes. It copies
        // the chosen names into the fields and decides whether a new floor list is needed.
        super.onResume();
        // A null name means nothing has been picked yet, so the field keeps its current text.
        if(appController.getCreateRoomHostelSpinnerName()!= null) {
            hostel_edittext.setText(appController.getCreateRoomHostelSpinnerName());
        }
        // The floor list depends on both hostel and block, so it is fetched only once a block name
        // is set. It is fetched again only when the hostel or block has changed.
        if(appController.getCreateRoomBlockSoinnerName()!= null) {
            block_edittext.setText(appController.getCreateRoomBlockSoinnerName());
            // Example: hostel id 3 and block id 5 give the key 3|5. Returning with the same pair
            // skips the request, while picking block 6 gives 3|6 and reloads the floors. A null id
            // appears as the text null in the key.
            String floorKey = appController.getCreateRoomHostelSpinnerId() + "|" + appController.getCreateRoomBlockSpinnerId();
            if (!floorKey.equals(loadedFloorKey)) {
                // The key is stored before the request returns, so another resume with the same
                // pair does not start a second fetch. The callback clears it again if the fetch
                // fails.
                loadedFloorKey = floorKey;
                getLocationSpinnerData();
            }
        }
    }

    /**
     * Posts the login entity and branch ids and the chosen hostel and block ids to the floor-list
     * service. On status 200 it rebuilds array_room_floor and the adapter shared by all ten
     * spinners. Any other status shows the server's message. Both failure paths clear
     * loadedFloorKey so the next onResume retries.
     */
    private void getLocationSpinnerData() {
        params = new HashMap < String, String >();
        // Missing session ids fall back to 0 and are sent as the string 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // Both ids come straight from AppController; onResume calls this only once a block name is
        // set.
        params.put("hosteltypeId", appController.getCreateRoomHostelSpinnerId());
        params.put("hostelblockId",appController.getCreateRoomBlockSpinnerId());
        // An empty search key asks for all floors, per the comment on this line.
        params.put("searchKey",""); // empty key lists all floors

        // PostCallWSTask runs the request and hands the raw response body to onRemoteCallComplete.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json_obj = new JSONObject(jsonFromNet);
                    //conform your TARGET on key of json from where JSONArray start on rest services header key, so get it
                    JSONArray json_arr = json_obj.getJSONArray("HostelRoomInformation");
                    //get status code from json array element
                    String status = json_arr.getJSONObject(0).getString("StatusCode");
                    // Element 0 of HostelRoomInformation is a status header, not a floor. Its
                    // StatusCode decides the branch, and floors are read from index 1.
                    if (status.equals("200")) {
                        // A fresh list each time keeps floors from another hostel or block from
                        // mixing in.
                        array_room_floor = new ArrayList<>();
                        JSONObject json_obj1;
                        // Example: a header plus two floors yields two entries here, then the
                        // placeholder makes three, at positions 0 to 2.
                        for (int i = 1; i < json_arr.length(); i++) {
                            json_obj1 = json_arr.getJSONObject(i);
                            FillFloorSpinnerPOJO pojo = new FillFloorSpinnerPOJO();
                            pojo.setFloorId(json_obj1.getString("FLOORID"));
                            pojo.setFlorrName(json_obj1.getString("FLOORNAME"));
                            array_room_floor.add(pojo);
                        }
                        // and set default spinner value starts at index 0 on array list
                        FillFloorSpinnerPOJO defaultFloor = new FillFloorSpinnerPOJO();
                        defaultFloor.setFlorrName("--Select Floor--");
                        // Inserting the placeholder at index 0 after the loop keeps spinner
                        // positions aligned with list indexes. The selection listeners rely on
                        // this when they call get(position).
                        array_room_floor.add(0, defaultFloor);

                        // One adapter feeds all ten spinners. A newly set adapter starts each
                        // spinner at position 0, the placeholder, so rows must pick their floor
                        // from the new list.
                        fillFloorSpinnerAdapter = new FillFloorSpinnerAdapter(getActivity(), array_room_floor);
                        location_spinner_1.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_2.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_3.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_4.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_5.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_6.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_7.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_8.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_9.setAdapter(fillFloorSpinnerAdapter);
                        location_spinner_10.setAdapter(fillFloorSpinnerAdapter);

                    } else {
                        // Clearing the key lets the same hostel and block be requested again on
                        // the next resume.
                        loadedFloorKey = null;
                        //if no floor found on back-end api, this message from error response code back-end api
                        String message = json_arr.getJSONObject(0).getString("DisplayMessage");
                        //when no data found , messages is display on Toast
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Parse failures, such as a missing key or an empty array, land here and also
                    // clear the key so a retry can happen.
                    loadedFloorKey = null;
                    e.printStackTrace();
                }
            }
        });
        String urlData = "https://school-portal.example/services/ManageHostelRoomService.asmx/FillFloorList";
        // The request runs asynchronously, and the spinners keep their current adapter until the
        // callback replaces it.
        task.execute(urlData);
    }

    /**
     * Bound to Add Room until row 2 is revealed. Checks run in a fixed order: hostel, block, then
     * row 1's name, alias, floor and capacity. Only the first failure is shown. When all checks
     * pass and row 2 is hidden, it shows row 2 and hands the button to getFlag2TrueData.
     */
    private void AddRoomCall() {
        if(appController.getCreateRoomHostelSpinnerId() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hostel");
        }else  if(appController.getCreateRoomBlockSpinnerId() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Block");
        }else  if((linear1.getVisibility()==View.VISIBLE)&&room_name_1.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Room Name is Required");
        }else
        if((linear1.getVisibility()==View.VISIBLE)&&alias1.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Alias is Required");
        }else
        if((linear1.getVisibility()==View.VISIBLE)&&appController.getCreatRoomFloorPos1()== 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Location");
        }else
        if((linear1.getVisibility()==View.VISIBLE)&&capacity1.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Capacity is Required");
        }
        else {
            // If row 2 is already visible, a valid press changes nothing here.
            if ((linear1.getVisibility() == View.VISIBLE) && (linear2.getVisibility() == View.GONE)) {
                // A passing press hides any message left from an earlier failed attempt.
                error.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);

                // flag marks the row as visible
                flag2 = true;
                if (flag2 == true) {
                    getFlag2TrueData();
                }
            }
        }
    }

    //Each method validates its row, then shows the next row and hands Add Room on to it------------------
    private void getFlag2TrueData() {
        // Only the binding happens now. The checks below run on the next press, using row 2's
        // fields and AppController's row-2 floor position.
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks go name, alias, floor, capacity. The first empty one sets the message and
                // the press stops there, leaving this handler bound.
                if (room_name_2.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias2.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos2()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity2.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                        // Row 2 is complete: hide the error, reveal row 3 and move the button to
                        // the row-3 validator.
                        error.setVisibility(View.GONE);
                    linear3.setVisibility(View.VISIBLE);
                    flag3 = true;
                    if (flag3 == true){
                        getFlag3TrueData();
                    }
            }
        }
      });
    }

    /**
     * Row 3's step in the chain. It is reached from row 2's validator or from the close handlers
     * of rows 2 and 3.
     */
    private void getFlag3TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_3.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias3.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos3()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity3.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    // Row 4 is revealed even if it had been closed before. Its fields were cleared
                    // when it was closed.
                    linear4.setVisibility(View.VISIBLE);
                    flag4 = true;
                    if (flag4 == true){
                        getFlag4TrueData();
                    }
                }
            }
        });
    }

    /**
     * Row 4's step: a press passes only when row 4 is complete, then row 5 appears and its
     * validator takes the button.
     */
    private void getFlag4TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_4.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias4.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos4()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity4.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    // Revealing row 5 here also brings back a row that a close icon hid earlier.
                    linear5.setVisibility(View.VISIBLE);
                    flag5 = true;
                    if (flag5 == true){
                        getFlag5TrueData();
                    }
                }
            }
        });
    }

    /**
     * Row 5's step: it validates row 5's fields and row-5 floor position, then reveals row 6.
     */
    private void getFlag5TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_5.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias5.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos5()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity5.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    linear6.setVisibility(View.VISIBLE);
                    flag6 = true;
                    if (flag6 == true){
                        getFlag6TrueData();
                    }
                }
            }
        });
    }

    /**
     * Row 6's step: it validates row 6, reveals row 7 and passes the button on.
     */
    private void getFlag6TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_6.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias6.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos6()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity6.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    linear7.setVisibility(View.VISIBLE);
                    flag7 = true;
                    if (flag7 == true){
                        getFlag7TrueData();
                    }
                }
            }
        });
    }

    /**
     * Row 7's step: it validates row 7, reveals row 8 and binds row 8's validator.
     */
    private void getFlag7TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_7.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias7.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos7()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity7.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    linear8.setVisibility(View.VISIBLE);
                    flag8 = true;
                    if (flag8 == true){
                        getFlag8TrueData();
                    }
                }
            }
        });
    }

    /**
     * Row 8's step: it validates row 8, reveals row 9 and binds row 9's validator.
     */
    private void getFlag8TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_8.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias8.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos8()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity8.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    linear9.setVisibility(View.VISIBLE);
                    flag9 = true;
                    if (flag9 == true){
                        getFlag9TrueData();
                    }
                }
            }
        });
    }

    /**
     * Row 9's step: it validates row 9, reveals row 10 and binds the final validator.
     */
    private void getFlag9TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_9.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias9.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos9()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity9.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    error.setVisibility(View.GONE);
                    linear10.setVisibility(View.VISIBLE);
                    flag10 = true;
                    if (flag10 == true){
                        getFlag10TrueData();
                    }
                }
            }
        });
    }

    /**
     * Last step of the chain. Row 10 is validated like the others, but a passing press only shows
     * a toast, since there is no eleventh row. The button stays bound to this handler until a
     * close icon rebinds it.
     */
    private void getFlag10TrueData() {
        add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_10.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }else
                if (alias10.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }else
                if (appController.getCreatRoomFloorPos10()== 0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Location");
                }else
                if (capacity10.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Capacity is Required");
                }else {
                    // A complete row 10 hides the error and then reports the ten-row limit.
                    error.setVisibility(View.GONE);
                    //1 to 10 layout completed
                    Toast.makeText(getActivity(), "You can not create more than 10 Rooms", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Create button: collect every complete visible row and send them to the API----------
    private void CreateHostelRoomApiCall() {
        // Starting from an empty list and a hidden error makes this press independent of earlier
        // ones. Old records are not resent, and the final error check reflects only this pass.
        RoomDetailList.clear();
        error.setVisibility(View.GONE);
        // Hostel and block are checked first and end the method, since every row record is sent
        // under them.
        if(appController.getCreateRoomHostelSpinnerId() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hostel");
            return;
        }
        if(appController.getCreateRoomBlockSpinnerId() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Block");
            return;
        }
        // Each visible row is handled on its own. An incomplete row shows the shared message,
        // which later blocks the send, and a complete row adds one record. Hidden rows are
        // skipped, so closed rows are never sent.
        if((linear1.getVisibility()==View.VISIBLE)){

            if(room_name_1.getText().toString().equals("") || alias1.getText().toString().equals("")||
            appController.getCreatRoomFloorPos1()== 0 || capacity1.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_1.getText().toString().equals("") || alias1.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos1()== 0 || capacity1.getText().toString().equals("")) {
            }else{
                    // Record order is name, alias, floor id, capacity, joined with commas.
                    // Example: A101, A1, floor id 7 and capacity 4 give A101,A1,7,4.
                    RoomDetail = room_name_1.getText().toString()+","+alias1.getText().toString()+","
                    +appController.getCreateRoomFloorId1() +","+ capacity1.getText().toString();
                    RoomDetailList.add(RoomDetail);
            }
        }
        // Rows 2 to 10 repeat the same test against their own fields and AppController slots, so
        // their records follow row order.
        if((linear2.getVisibility()==View.VISIBLE)){

            if(room_name_2.getText().toString().equals("") || alias2.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos2()== 0 || capacity2.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_2.getText().toString().equals("") || alias2.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos2()== 0 || capacity2.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_2.getText().toString()+","+alias2.getText().toString()+","
                        +appController.getCreateRoomFloorId2() +","+ capacity2.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear3.getVisibility()==View.VISIBLE)){

            if(room_name_3.getText().toString().equals("") || alias3.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos3()== 0 || capacity3.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_3.getText().toString().equals("") || alias3.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos3()== 0 || capacity3.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_3.getText().toString()+","+alias3.getText().toString()+","
                        +appController.getCreateRoomFloorId3() +","+ capacity3.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear4.getVisibility()==View.VISIBLE)){

            if(room_name_4.getText().toString().equals("") || alias4.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos4()== 0 || capacity4.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_4.getText().toString().equals("") || alias4.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos4()== 0 || capacity4.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_4.getText().toString()+","+alias4.getText().toString()+","
                        +appController.getCreateRoomFloorId4() +","+ capacity4.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear5.getVisibility()==View.VISIBLE)){

            if(room_name_5.getText().toString().equals("") || alias5.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos5()== 0 || capacity5.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_5.getText().toString().equals("") || alias5.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos5()== 0 || capacity5.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_5.getText().toString()+","+alias5.getText().toString()+","
                        +appController.getCreateRoomFloorId5() +","+ capacity5.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear6.getVisibility()==View.VISIBLE)){

            if(room_name_6.getText().toString().equals("") || alias6.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos6()== 0 || capacity6.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_6.getText().toString().equals("") || alias6.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos6()== 0 || capacity6.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_6.getText().toString()+","+alias6.getText().toString()+","
                        +appController.getCreateRoomFloorId6() +","+ capacity6.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear7.getVisibility()==View.VISIBLE)){

            if(room_name_7.getText().toString().equals("") || alias7.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos7()== 0 || capacity7.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_7.getText().toString().equals("") || alias7.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos7()== 0 || capacity7.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_7.getText().toString()+","+alias7.getText().toString()+","
                        +appController.getCreateRoomFloorId7() +","+ capacity7.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear8.getVisibility()==View.VISIBLE)){

            if(room_name_8.getText().toString().equals("") || alias8.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos8()== 0 || capacity8.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_8.getText().toString().equals("") || alias8.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos8()== 0 || capacity8.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_8.getText().toString()+","+alias8.getText().toString()+","
                        +appController.getCreateRoomFloorId8() +","+ capacity8.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear9.getVisibility()==View.VISIBLE)){

            if(room_name_9.getText().toString().equals("") || alias9.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos9()== 0 || capacity9.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_9.getText().toString().equals("") || alias9.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos9()== 0 || capacity9.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_9.getText().toString()+","+alias9.getText().toString()+","
                        +appController.getCreateRoomFloorId9() +","+ capacity9.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        if((linear10.getVisibility()==View.VISIBLE)){

            if(room_name_10.getText().toString().equals("") || alias10.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos10()== 0 || capacity10.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");
            }
            if(room_name_10.getText().toString().equals("") || alias10.getText().toString().equals("")||
                    appController.getCreatRoomFloorPos10()== 0 || capacity10.getText().toString().equals("")) {
            }else{
                RoomDetail = room_name_10.getText().toString()+","+alias10.getText().toString()+","
                        +appController.getCreateRoomFloorId10() +","+ capacity10.getText().toString();
                RoomDetailList.add(RoomDetail);
            }
        }
        // The request goes out only when at least one visible row is complete and no visible row
        // is incomplete, since an incomplete row shows the error text.
        if(RoomDetailList.size() != 0 && error.getVisibility() == View.GONE)
        {
            // Example: two complete rows, A101,A1,7,4 and A102,A2,7,3, join to
            // A101,A1,7,4|A102,A2,7,3.
            pass_RoomDetail_List = TextUtils.join("|", RoomDetailList);
            // The joined payload is logged at error level under the tag pass_detail.
            Log.e("pass_detail",pass_RoomDetail_List);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hosteltypeId", appController.getCreateRoomHostelSpinnerId());
            params.put("hostelblockId", appController.getCreateRoomBlockSpinnerId());
            // Employee id is read as a string and defaults to empty, unlike entity and branch,
            // which are ints defaulting to 0.
            params.put("employeeId",  sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("roomdetailList", pass_RoomDetail_List);

            // The response uses the same layout as the floor fetch: element 0 of
            // HostelRoomInformation carries the status and message.
            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json_obj = new JSONObject(jsonFromNet);
                        //conform your TARGET on key of json from where JSONArray start on rest services header key, so get it
                        JSONArray json_arr = json_obj.getJSONArray("HostelRoomInformation");
                        //get status code from json array element
                        String status = json_arr.getJSONObject(0).getString("StatusCode");
                        // Status 200 means the rooms were created: show the server message and
                        // return to the room list, discarding this form with the fragment.
                        if (status.equals("200")) {
                            String message = json_arr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            Fragment frags = new RoomDetailsFragement();
                            FragmentManager manager1 = getFragmentManager();
                            FragmentTransaction transaction1 = manager1.beginTransaction();
                            transaction1.replace(R.id.frame, frags);
                            transaction1.commit();
                        } else {
                            //if rooms could not be created, this message from error response code back-end api
                            String message = json_arr.getJSONObject(0).getString("DisplayMessage");
                            //error message is displayed on Toast
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        // Parse failures are only printed; no message is shown and the form stays
                        // as it was.
                        e.printStackTrace();
                    }
                }
            });
            String urlData = "https://school-portal.example/services/ManageHostelRoomService.asmx/InsertRoomDetail";
            // The request runs asynchronously, so the form stays on screen until the callback
            // replaces it.
            task.execute(urlData);
        }

    }
}
