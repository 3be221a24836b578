/*
 * Shows a searchable list of room categories fetched from the room-master web service, and passes
 * the one the user taps back through the shared AppController. onCreate sends one request with an
 * empty search key to fill the list. Every edit of the search box sends the same request with the
 * box text. Both reply callbacks parse the reply the same way, rebuild array_spinner and attach a
 * new adapter. The reply's array puts a status object at index 0 and data rows after it. A status
 * other than "200" shows the no-data view and the server's message instead.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.TimeTable.RoomCategorySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.RoomCategorySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateRoomCategorySpinnerActivity extends AppCompatActivity {

    ListView list_Room_category;
    /**
     * Rows of the last successful reply, in list order. Each "200" reply replaces the whole list,
     * and the item-click handler reads it by clicked position.
     */
    ArrayList<RoomCategorySpinnerPOJO> array_spinner;
    RoomCategorySpinnerAdapter roomCategorySpinnerAdapter;

    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Request body for the initial load and for each search. A fresh map is built before each
     * request, so changing the field later does not alter a map an earlier task already holds.
     */
    Map<String, String> params;
    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_room_category_spinner);

        list_Room_category = (ListView) findViewById(R.id.list_Room_category);
        // Login data lives in this private preferences file, and the entity and branch ids for
        // every request are read from it.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        ImageView ic_back = (ImageView) findViewById(R.id.btn_back);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every finished edit sends a new request, including clearing the box. Clearing sends an
        // empty searchKey, which is the same request as the initial load.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                // Stored int ids are sent as text, and a missing key falls back to 0. An entity id
                // of 12 goes out as "12", and an absent one goes out as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Unlike the initial-load callback, this one never touches linear_Search. The
                // search box therefore stays on screen after a search that matches nothing, and
                // the user can change the text.
                PostCallWSTask task = new PostCallWSTask(CreateRoomCategorySpinnerActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject jsonObject = new JSONObject(jsonFromNet);

                            JSONArray jsonArray = jsonObject.getJSONArray("RoomMasterInformation");

                            // Index 0 must be the status object. An empty array, or a missing
                            // StatusCode, throws here and ends in the catch below.
                            JSONObject statusObj = jsonArray.getJSONObject(0);
                            String StatusCode = statusObj.getString("StatusCode");

                            if (StatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_Room_category.setVisibility(View.VISIBLE);
                                // For a reply array of length 4, elements 1 to 3 become list
                                // positions 0 to 2. A length of 1 gives an empty list that is
                                // still shown.
                                array_spinner = new ArrayList<>();

                                // element 0 holds the status, the rest are the rows
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);

                                    RoomCategorySpinnerPOJO roomCategorySpinnerPOJO = new RoomCategorySpinnerPOJO();
                                    roomCategorySpinnerPOJO.setRoomCategoryID(jsonObjectData.getString("ROOMCATEGORYID"));
                                    roomCategorySpinnerPOJO.setRoomCategoryName(jsonObjectData.getString("ROOMCATEGORYNAME"));
                                    array_spinner.add(roomCategorySpinnerPOJO);
                                }

                                // A new adapter is built over the new list instead of updating the
                                // old one, because array_spinner now refers to a different
                                // ArrayList object.
                                roomCategorySpinnerAdapter = new RoomCategorySpinnerAdapter(CreateRoomCategorySpinnerActivity.this, array_spinner);
                                list_Room_category.setAdapter(roomCategorySpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                list_Room_category.setVisibility(View.GONE);
                                // On a non-200 status the list is hidden, and the server's
                                // DisplayMessage is shown as a toast.
                                String StatusMessage = statusObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), StatusMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            // Any parse or missing-key error is only logged. The list, adapter and
                            // visibility stay as the previous reply left them.
                            e.printStackTrace();
                        }
                    }
                });

                task.execute("https://school-portal.example/services/RoomMasterService.asmx/GetRoomCategoryList");
            }
        });

        // The first load runs once at creation with an empty searchKey, so the server returns its
        // unfiltered list.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        PostCallWSTask task = new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonObject.getJSONArray("RoomMasterInformation");

                    JSONObject statusObj = jsonArray.getJSONObject(0);
                    String StatusCode = statusObj.getString("StatusCode");

                    if (StatusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_Room_category.setVisibility(View.VISIBLE);
                        // The search row is shown only after a successful first load.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_spinner = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObjectData = jsonArray.getJSONObject(i);

                            RoomCategorySpinnerPOJO roomCategorySpinnerPOJO = new RoomCategorySpinnerPOJO();
                            roomCategorySpinnerPOJO.setRoomCategoryID(jsonObjectData.getString("ROOMCATEGORYID"));
                            roomCategorySpinnerPOJO.setRoomCategoryName(jsonObjectData.getString("ROOMCATEGORYNAME"));
                            array_spinner.add(roomCategorySpinnerPOJO);
                        }

                        roomCategorySpinnerAdapter = new RoomCategorySpinnerAdapter(CreateRoomCategorySpinnerActivity.this, array_spinner);
                        list_Room_category.setAdapter(roomCategorySpinnerAdapter);

                    } else {

                        no_data.setVisibility(View.VISIBLE);
                        list_Room_category.setVisibility(View.GONE);
                        // A failed first load hides the search row as well, so the user sees only
                        // the no-data view and the message.
                        linear_Search.setVisibility(View.GONE);
                        String StatusMessage = statusObj.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), StatusMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        task.execute("https://school-portal.example/services/RoomMasterService.asmx/GetRoomCategoryList");

        list_Room_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position indexes array_spinner directly, which relies on the adapter
                // showing the rows in list order. The id and name are stored on the
                // application-wide AppController, so they remain available after this screen
                // closes.
                appController.setRoomCategorySpinnerId(array_spinner.get(position).getRoomCategoryID());
                appController.setRoomCategorySpinnerName(array_spinner.get(position).getRoomCategoryName());

                // Closing the screen right after storing the choice returns the user to the screen
                // that opened it.
                finish();
            }
        });
    }
}
