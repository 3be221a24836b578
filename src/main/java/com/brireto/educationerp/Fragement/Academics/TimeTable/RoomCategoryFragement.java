/*
 * Shows a paged, searchable list of room categories fetched from a web service, plus a dialog for
 * adding a new category. Every list request posts to the same endpoint with login ids from shared
 * preferences and a displayLength taken from the display_item_count button's text. Each successful
 * list response rebuilds the whole adapter from the returned array, whose element 0 is a status
 * record. Paging grows or shrinks that length by 10: Next compares it with the total saved by the
 * full load, and Prev compares it with the total saved by the last Next response. Typing in the
 * search box sends a fresh request on every change, and a successful create reloads the list. The
 * category type picked in the dialog passes from the switch listener to the create request through
 * the application object.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.RoomCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.RoomCategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paging, list and dialog state live in fields so the anonymous listeners created in onCreateView
 * and their network callbacks can share it.
 */
public class RoomCategoryFragement extends Fragment {

    /**
     * Prev and Next start disabled in onCreateView. Next is enabled by a successful full load, and
     * Prev by a successful Next response.
     */
    Button Prev, Next, create_roomcategory;
    Switch simpleSwitch;
    /**
     * Number of rows requested. It changes only in steps of 10 starting from 10 and is copied into
     * display_item_count. That button's text, not this field, is what each request sends as
     * displayLength and what the paging checks compare.
     */
    public int NUM_ITEMS_PAGE = 10;
    ListView roomcategory_list;
    /**
     * Replaced by a new list on every successful list response and wrapped in a new adapter, so
     * rows are never appended to an existing list.
     */
    ArrayList<RoomCategoryMainPOJO> array_roomcategory_list;
    RoomCategoryAdapter roomCategoryAdapter;
    SharedPreferences sharedpreferences;
    TextView no_data, error;
    Button display_item_count;
    /**
     * TotalCount taken from the first row of the last successful full load. It is also saved under
     * "Total_count_roomcat" for Next to read.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * new_category_name, like error, close, simpleSwitch, dialog and customView, is reassigned
     * each time the create dialog opens, so the create callbacks act on the most recently opened
     * dialog.
     */
    EditText searchView, new_category_name;
    ImageView back_arrow,close;
    AlertDialog dialog;
    LinearLayout ll_title;
    /**
     * The application object also holds the category type chosen in the dialog, which is how the
     * switch listener hands it to the create request's parameters.
     */
    AppController appController;
    View customView;

    public RoomCategoryFragement() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This preferences file supplies the login entity, branch and user ids that every request
        // reads, and it stores the totals the paging buttons compare against.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_roomcategory, container, false);

        searchView = view.findViewById(R.id.searchView);

        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ll_title = view.findViewById(R.id.ll_title);

        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);
        // The initial text "10" becomes the first request's displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        appController = (AppController) getActivity().getApplicationContext();

        // Both buttons stay off until a list response turns them on.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = view.findViewById(R.id.no_data);
        create_roomcategory = view.findViewById(R.id.create_roomcategory);
        roomcategory_list = view.findViewById(R.id.roomcategory_list);

        // Called only after the views its callbacks touch have been found. Volley delivers the
        // response later on the main thread.
        getRoomCategoryList();

        back_arrow = view.findViewById(R.id.back_arrow);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the time table screen into the frame container. The transaction is not
                // added to the back stack, so this fragment is replaced rather than kept
                // underneath.
                TimeTableFragement timeTableFragement = new TimeTableFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, timeTableFragement);
                ft.commit();




            }
        });


        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This is the total saved by getRoomCategoryList. Until a load has stored one it is
                // the "" default, which is treated as having no further rows.
                String totalItems_roomcat = sharedpreferences.getString("Total_count_roomcat", "");

                // Within this class the field starts at 10, moves only in steps of 10, and Prev
                // lowers it only from above 10, so this test passes whenever Next is pressed.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Grows the window only while the saved total exceeds the rows now requested.
                    // Example with a total of 25: 25 > 10 gives 20, 25 > 20 gives 30, then 25 > 30
                    // fails and the else branch greys Next.
                    if (!totalItems_roomcat.equals("") && Integer.valueOf(totalItems_roomcat) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Same endpoint as the full load. The server receives the enlarged
                    // displayLength, and the response replaces the whole list rather than adding a
                    // page.
                    String No_of_RoomCategories = "https://school-portal.example/services/RoomCategoryService.asmx/GetRoomCategoryList";

                    StringRequest sr = new StringRequest(Request.Method.POST, No_of_RoomCategories, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray room_categotyinfo_array = jsonObject.getJSONArray("RoomCategoryInformation");
                                // Element 0 of the array is a status record carrying StatusCode
                                // and DisplayMessage; category rows follow from index 1.
                                JSONObject object = room_categotyinfo_array.getJSONObject(0);
                                String statuscode = object.getString("StatusCode");
                                if (statuscode.equals("200")) {

                                    array_roomcategory_list = new ArrayList<>();

                                    // Starts at 1 so the status record is not turned into a row.
                                    for (int i = 1; i < room_categotyinfo_array.length(); i++) {
                                        JSONObject array = room_categotyinfo_array.getJSONObject(i);
                                        RoomCategoryMainPOJO roomCategoryList = new RoomCategoryMainPOJO();
                                        roomCategoryList.setRoomCatID(array.getString("ROOMCATEGORYID"));
                                        roomCategoryList.setRoomCatNAme(array.getString("ROOMCATEGORYNAME"));
                                        roomCategoryList.setCategoryType(array.getString("CATEGORYTYPE"));
                                        array_roomcategory_list.add(roomCategoryList);
                                    }

                                    roomCategoryAdapter = new RoomCategoryAdapter(getActivity(), array_roomcategory_list);
                                    roomcategory_list.setAdapter(roomCategoryAdapter);
                                    // Scrolls to the first row of the newly added block; with 20
                                    // rows requested this selects position 10.
                                    roomcategory_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    // TotalCount is read from the first category row. If there are
                                    // no rows, this getJSONObject(1) throws and the catch only
                                    // prints the trace, so the stored total stays as before while
                                    // the empty list is already on screen.
                                    JSONObject total_no_roomcategory = room_categotyinfo_array.getJSONObject(1);
                                    String updated_Total_count_Roomcategory = total_no_roomcategory.getString("TotalCount");

                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    // Saved under a different key from the full load's total: Prev
                                    // reads this one, while Next keeps reading
                                    // "Total_count_roomcat".
                                    editor.putString("updated_total_count_roomcategory", updated_Total_count_Roomcategory);

                                    editor.apply();
                                    editor.commit();

                                    // Prev is first enabled here, after this key has been written,
                                    // and Prev's parse of the key depends on that order.
                                    Prev.setEnabled(true);

                                } else {
                                    String message = object.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A response can arrive after the fragment is detached. With no
                            // activity there is no context for a toast, so the error is dropped.
                            if (getActivity() == null) {
                                return;
                            }

                            String message = null;
                            // Only a connection failure reveals the no-data view. Other errors
                            // just toast the Volley message, and the list keeps its current
                            // contents.
                            if (error instanceof NetworkError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                message = error.getMessage();
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }) {

                        protected Map<String, String> getParams() throws AuthFailureError {
                            // Login ids default to 0 when the preference is missing, and they are
                            // sent as strings like every other parameter.
                            int entity_id = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                            int branch_id = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(entity_id));
                            params.put("branchId", String.valueOf(branch_id));
                            params.put("roomcategoryId", "0");
                            params.put("displayLength", display_item_count.getText().toString());
                            // Paging sends the search box text, so a typed filter is kept.
                            params.put("searchkey", searchView.getText().toString());
                            return params;
                        }
                    };

                    AppController.getInstance().addToRequestQueue(sr);

                } else {
                    // Next stays disabled until a successful Prev response, or a full reload after
                    // a create, turns it back on; the grey text marks it as off.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
               }
            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total written by the last successful Next response, the only place in
                // this class that stores this key.
                final String Prev_total_items_roomcat = sharedpreferences.getString("updated_total_count_roomcategory", "");

                // At 10 rows nothing happens at all: no request, no toast, and Prev stays enabled.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the total check, so both the check and the
                    // request use the reduced size. Example with a total of 25 at 30 rows: 30
                    // becomes 20, 25 > 20 holds, and 20 rows are requested.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // The else branch runs only when the total saved by Next is no larger than the
                    // reduced count.
                    if (Integer.valueOf(Prev_total_items_roomcat) > Integer.valueOf(display_item_count.getText().toString())) {

                        String No_of_RoomCategories = "https://school-portal.example/services/RoomCategoryService.asmx/GetRoomCategoryList";

                        StringRequest sr = new StringRequest(Request.Method.POST, No_of_RoomCategories, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray room_categotyinfo_array = jsonObject.getJSONArray("RoomCategoryInformation");
                                    JSONObject object = room_categotyinfo_array.getJSONObject(0);
                                    String statuscode = object.getString("StatusCode");
                                    if (statuscode.equals("200")) {

                                        array_roomcategory_list = new ArrayList<>();

                                        for (int i = 1; i < room_categotyinfo_array.length(); i++) {
                                            JSONObject array = room_categotyinfo_array.getJSONObject(i);
                                            RoomCategoryMainPOJO roomCategoryList = new RoomCategoryMainPOJO();
                                            roomCategoryList.setRoomCatID(array.getString("ROOMCATEGORYID"));
                                            roomCategoryList.setRoomCatNAme(array.getString("ROOMCATEGORYNAME"));
                                            roomCategoryList.setCategoryType(array.getString("CATEGORYTYPE"));
                                            array_roomcategory_list.add(roomCategoryList);
                                        }

                                        roomCategoryAdapter = new RoomCategoryAdapter(getActivity(), array_roomcategory_list);
                                        roomcategory_list.setAdapter(roomCategoryAdapter);
                                        // Same positioning as in Next: with 10 rows requested this
                                        // selects position 0, the top of the list.
                                        roomcategory_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Shrinking the window re-enables Next, which may have
                                        // been greyed at the end of the list; the black text
                                        // undoes that grey.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String message = object.getString("DisplayMessage");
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

                                String message = null;
                                if (error instanceof NetworkError) {
                                    message = "Cannot connect to Internet...Please check your connection!";
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    message = error.getMessage();
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }) {

                            protected Map<String, String> getParams() throws AuthFailureError {
                                int entity_id = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                                int branch_id = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(entity_id));
                                params.put("branchId", String.valueOf(branch_id));
                                params.put("roomcategoryId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(sr);
                    } else {
                        // Greys Prev and reports the end of the list. The count has already been
                        // lowered above and is not restored.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });


        ////-------------Search RoomCategories------------------------

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every edit, including deletions and clearing the box, so each keystroke
                // sends its own request with the current displayLength.
                String Search_Roomcategories = "https://school-portal.example/services/RoomCategoryService.asmx/GetRoomCategoryList";

                StringRequest sr = new StringRequest(Request.Method.POST, Search_Roomcategories, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray room_categotyinfo_array = jsonObject.getJSONArray("RoomCategoryInformation");
                            JSONObject object = room_categotyinfo_array.getJSONObject(0);
                            String statuscode = object.getString("StatusCode");
                            if (statuscode.equals("200")) {

                                // Success restores the list and header that an earlier failed
                                // search may have hidden.
                                no_data.setVisibility(View.GONE);
                                roomcategory_list.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                array_roomcategory_list = new ArrayList<>();

                                for (int i = 1; i < room_categotyinfo_array.length(); i++) {
                                    JSONObject array = room_categotyinfo_array.getJSONObject(i);
                                    RoomCategoryMainPOJO roomCategoryList = new RoomCategoryMainPOJO();
                                    roomCategoryList.setRoomCatID(array.getString("ROOMCATEGORYID"));
                                    roomCategoryList.setRoomCatNAme(array.getString("ROOMCATEGORYNAME"));
                                    roomCategoryList.setCategoryType(array.getString("CATEGORYTYPE"));
                                    array_roomcategory_list.add(roomCategoryList);
                                }

                                // Search results replace the list, but no TotalCount is saved
                                // here. Next therefore still compares against the total from the
                                // last full load, which was sent with an empty searchkey.
                                roomCategoryAdapter = new RoomCategoryAdapter(getActivity(), array_roomcategory_list);
                                roomcategory_list.setAdapter(roomCategoryAdapter);

                            }
                            else {

                                // Any non-200 status hides the list and header and shows the
                                // no-data view, then toasts the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                roomcategory_list.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);

                                String message = object.getString("DisplayMessage");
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

                        String message = null;
                        if (error instanceof NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            message = error.getMessage();
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                }) {

                    protected Map<String, String> getParams() throws AuthFailureError {
                        int entity_id = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                        int branch_id = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(entity_id));
                        params.put("branchId", String.valueOf(branch_id));
                        params.put("roomcategoryId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        // Sends the box text exactly as typed, untrimmed.
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                };

                AppController.getInstance().addToRequestQueue(sr);

            }
        });


        ////------------Create New_Room Category------------------------

        create_roomcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The dialog layout is inflated fresh on every click, so each dialog gets new
                // views and new listeners.
                customView = inflater.inflate(R.layout.create_popup_roomcategory, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();

                error = (TextView) customView.findViewById(R.id.error);
                // Hidden until a create attempt is made with an empty name.
                error.setVisibility(View.GONE);

                close = (ImageView) customView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                    }
                });

                new_category_name = (EditText) customView.findViewById(R.id.new_category_name);
                simpleSwitch = (Switch) customView.findViewById(R.id.simpleSwitch);

                LinearLayout create_btn_roomcat = (LinearLayout) customView.findViewById(R.id.create_btn_roomcat);


                ////set default room_category type (LAB)
                appController.setSwitch_roomcategory_type("1");

                ///--------set/get Switch state Information-----
                simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Whichever branch runs, the value is stored in the application object and
                        // read only when the create request builds its parameters.
                        if(isChecked){Log.e("checkded","Class");
                           appController.setSwitch_roomcategory_type("0");///0 is for (CLASS)
                        }
                        else{Log.e("unchecked","Lab");
                           appController.setSwitch_roomcategory_type("1"); ///1 is for (LAB)
                        }
                    }
                });

                create_btn_roomcat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only an exactly empty string is rejected; a name made of spaces passes
                        // and is sent unchanged. Once shown, the error text stays visible on later
                        // attempts in the same dialog because nothing hides it again.
                        if (new_category_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category is Required");
                        } else {

                            String rooomcategory_save = "https://school-portal.example/services/RoomCategoryService.asmx/InsertUpdateRoomCategoryData";

                            StringRequest sr = new StringRequest(Request.Method.POST, rooomcategory_save, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray room_categotyinfo_array = jsonObject.getJSONArray("RoomCategoryInformation");
                                        JSONObject object = room_categotyinfo_array.getJSONObject(0);
                                        String statuscode = object.getString("StatusCode");
                                        if (statuscode.equals("200")) {
                                            // Only success closes the dialog. On a non-200 status
                                            // the dialog stays open with the typed name, so the
                                            // user can try again.
                                            dialog.dismiss();

                                            Toast.makeText(getActivity(), object.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            new_category_name.setText("");
                                            // Reloads with the current displayLength and an empty
                                            // searchkey. Any filter typed in the search box is no
                                            // longer applied to the shown list, although its text
                                            // remains.
                                            getRoomCategoryList();

                                        } else {
                                            Toast.makeText(getActivity(), object.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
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

                                    String message = null;
                                    if (error instanceof NetworkError) {
                                        message = "Cannot connect to Internet...Please check your connection!";
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        // This no_data view belongs to the list screen behind the
                                        // dialog, not to the dialog itself.
                                        no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        message = error.getMessage();
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }) {

                                protected Map<String, String> getParams() throws AuthFailureError {
                                    int entity_id = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                                    int branch_id = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(entity_id));
                                    params.put("branchId", String.valueOf(branch_id));
                                    params.put("roomcategoryId", "0");
                                    params.put("categoryName", new_category_name.getText().toString());
                                    // Whatever the switch listener last stored, or "1" if the
                                    // switch was not touched in this dialog.
                                    params.put("categoryType", appController.getSwitch_roomcategory_type());
                                    // The creating user's id, 0 if the preference is missing.
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                    return params;
                                }
                            };

                            AppController.getInstance().addToRequestQueue(sr);
                        }

                    }
                });
            }
        });
        return view;

    }




    /**
     * Full load, used at start and after a create. It requests the current displayLength with an
     * empty searchkey, shows or hides the list depending on the status, and saves the TotalCount
     * that Next compares against.
     */
    private void  getRoomCategoryList() {

        String No_of_RoomCategories = "https://school-portal.example/services/RoomCategoryService.asmx/GetRoomCategoryList";

        StringRequest sr = new StringRequest(Request.Method.POST, No_of_RoomCategories, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray room_categotyinfo_array = jsonObject.getJSONArray("RoomCategoryInformation");
                    JSONObject object = room_categotyinfo_array.getJSONObject(0);
                    String statuscode = object.getString("StatusCode");
                    if (statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        roomcategory_list.setVisibility(View.VISIBLE);
                        // Next is enabled before TotalCount is read below. If that read fails,
                        // Next is on while the saved total is unchanged, or still the empty
                        // default on a first load, which Next treats as having no further rows.
                        Next.setEnabled(true);
                        ll_title.setVisibility(View.VISIBLE);
                        array_roomcategory_list = new ArrayList<>();

                        for (int i = 1; i < room_categotyinfo_array.length(); i++) {
                            JSONObject array = room_categotyinfo_array.getJSONObject(i);
                            RoomCategoryMainPOJO roomCategoryList = new RoomCategoryMainPOJO();
                            roomCategoryList.setRoomCatID(array.getString("ROOMCATEGORYID"));
                            roomCategoryList.setRoomCatNAme(array.getString("ROOMCATEGORYNAME"));
                            roomCategoryList.setCategoryType(array.getString("CATEGORYTYPE"));
                            array_roomcategory_list.add(roomCategoryList);

                        }
                        roomCategoryAdapter = new RoomCategoryAdapter(getActivity(), array_roomcategory_list);
                        roomcategory_list.setAdapter(roomCategoryAdapter);

                        // Same first-row read as in Next: a successful response with no rows
                        // throws here, after the empty list is already shown.
                        JSONObject total_no_roomcategory = room_categotyinfo_array.getJSONObject(1);
                        TOTAL_LIST_ITEMS = total_no_roomcategory.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_roomcat", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        // Parsed only for the log. A non-numeric TotalCount throws here after it
                        // has already been saved.
                        int listdata = Integer.parseInt(TOTAL_LIST_ITEMS);
                        Log.e("list_items", String.valueOf(listdata));

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        roomcategory_list.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        // With nothing to show, Next is turned off while Prev is left as it was.
                        Next.setEnabled(false);
                        String message = object.getString("DisplayMessage");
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
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    message = error.getMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }

        }) {

            protected Map<String, String> getParams() throws AuthFailureError {
                int entity_id = sharedpreferences.getInt(getString(R.string.key_login_entityid), 0);
                int branch_id = sharedpreferences.getInt(getString(R.string.key_login_branchid), 0);
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(entity_id));
                params.put("branchId", String.valueOf(branch_id));
                params.put("roomcategoryId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // Always empty, whatever the search box holds, unlike the paging and search
                // requests.
                params.put("searchkey", "");
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(sr);

    }


}
