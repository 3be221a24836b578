/*
 * Shows the exam-hall room categories for the logged-in entity and branch in a list, lets the user
 * narrow them by typing, and passes the chosen one on through the shared AppController. onCreate
 * sends one unfiltered request straight away, and every edit of the search box sends another with
 * the typed text. Both replies are parsed the same way into array_room_category and a fresh
 * adapter. The item-click handler reads that same list by position, so stored IDs match the rows
 * only while the list and adapter are replaced together. A flag held in AppController decides
 * which of its fields receive the choice.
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

import com.brireto.educationerp.POJO.Student.Examination.RoomCategoryHallPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.RoomCategoryHallSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallArrangementRoomCatActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    EditText edt_search_by_name;
    ListView listView_room_category;
    TextView no_data;
    RoomCategoryHallSpinnerAdapter roomCategoryAdapter;
    /**
     * Rebuilt on every successful reply; the click handler indexes it with the list position, so
     * it must be the list the current adapter was built from.
     */
    ArrayList<RoomCategoryHallPojo> array_room_category;
    /**
     * Shared by the startup request and every search request, but each builds a new map first, so
     * a map already handed to an earlier task is not altered.
     */
    Map<String, String> params;
    /**
     * Search row, revealed only after the startup request succeeds and hidden when that request
     * reports a non-200 status.
     */
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_arrangement_room_cat);

        Typeface typefaceSemibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login entity and branch IDs are read from this file; getInt falls back to 0, so a
        // missing key is sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object is where the selected category is written before finish() closes
        // this screen.
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data =(TextView)findViewById(R.id.no_data);
        linear_Search=(LinearLayout) findViewById(R.id.linear_Search);
        listView_room_category = (ListView) findViewById(R.id.listView_room_category);


        edt_search_by_name.setTypeface(typefaceSemibold);
        no_data.setTypeface(typefaceSemibold);

       ImageView btn_back=(ImageView)findViewById(R.id.btn_back);

        // Closes the screen without writing any selection.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new request is built on every edit, so typing "A1" sends two requests, one
                // with searchKey "A" and one with "A1"; clearing the box sends an empty searchKey,
                // the same as the startup request.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));

                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("roomcategorymasterId", "0");
                params.put("searchKey", edt_search_by_name.getText().toString());

            // The listener gets the raw response text; any failure while parsing it, such as a
            // missing key or an empty array, is caught below and only printed, leaving the list as
            // it was.
            PostCallWSTask task = new PostCallWSTask(HallArrangementRoomCatActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jObject = new JSONObject(jsonFromNet);
                        // The reply is expected as an object whose array under this key holds a
                        // status record at entry 0, followed by one record per room category.
                        JSONArray jarray = jObject.getJSONArray("HallArrangementStudentInformation");

                        JSONObject jsonObject1 = jarray.getJSONObject(0);
                        String status_code = jsonObject1.getString("StatusCode");
                        // The status is compared as text, so only the exact string "200" counts as
                        // success.
                        if (status_code.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_room_category.setVisibility(View.VISIBLE);

                            // For an array of length 3 the loop below adds entries 1 and 2, which
                            // become list positions 0 and 1; an array holding only the status
                            // record gives an empty list.
                            array_room_category = new ArrayList<RoomCategoryHallPojo>();

                            // entry 0 holds the status, the data starts at entry 1
                            for (int i = 1; i < jarray.length(); i++) {
                                JSONObject jObject1 = jarray.getJSONObject(i);
                                RoomCategoryHallPojo roomCatData = new RoomCategoryHallPojo();

                                roomCatData.setRoomCategoryID(jObject1.getString("ROOMCATEGORYID"));
                                roomCatData.setRoomCategoryName(jObject1.getString("ROOMCATEGORYNAME"));

                                array_room_category.add(roomCatData);
                            }
                            roomCategoryAdapter = new RoomCategoryHallSpinnerAdapter(HallArrangementRoomCatActivity.this, array_room_category);
                            listView_room_category.setAdapter(roomCategoryAdapter);
                        } else {
                            // On a non-200 status during a search the search row stays visible,
                            // unlike at startup, so the query can still be changed; the server's
                            // DisplayMessage is shown as a toast.
                            no_data.setVisibility(View.VISIBLE);
                            listView_room_category.setVisibility(View.GONE);
                            String error_msg = jsonObject1.getString("DisplayMessage");
                            Toast.makeText(HallArrangementRoomCatActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://erp.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
            }
        });
        /* Call web service */

        params = new HashMap<>();
        // Same parameters as a search request, but with an empty searchKey, matching what a
        // cleared search box sends.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));

        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roomcategorymasterId", "0");
        params.put("searchKey", "");


        PostCallWSTask task = new PostCallWSTask(HallArrangementRoomCatActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    JSONArray jarray = jObject.getJSONArray("HallArrangementStudentInformation");

                    JSONObject jsonObject = jarray.getJSONObject(0);
                    String status_code = jsonObject.getString("StatusCode");
                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_room_category.setVisibility(View.VISIBLE);
                        // The search row is revealed only here, once the first load has succeeded.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_room_category = new ArrayList<RoomCategoryHallPojo>();

                        // entry 0 holds the status, the data starts at entry 1
                        for (int i = 1; i < jarray.length(); i++) {
                            JSONObject jObject1 = jarray.getJSONObject(i);
                            RoomCategoryHallPojo roomCatData = new RoomCategoryHallPojo();

                            roomCatData.setRoomCategoryID(jObject1.getString("ROOMCATEGORYID"));
                            roomCatData.setRoomCategoryName(jObject1.getString("ROOMCATEGORYNAME"));

                            array_room_category.add(roomCatData);
                        }
                        roomCategoryAdapter = new RoomCategoryHallSpinnerAdapter(HallArrangementRoomCatActivity.this, array_room_category);
                        listView_room_category.setAdapter(roomCategoryAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_room_category.setVisibility(View.GONE);
                        // A failed first load hides the search row as well, leaving only the
                        // no-data message.
                        linear_Search.setVisibility(View.GONE);
                        String error_msg = jsonObject.getString("DisplayMessage");
                        Toast.makeText(HallArrangementRoomCatActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");

        // position indexes array_room_category directly, which lines up with the adapter rows
        // because both come from the same parse.
        listView_room_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The three flag checks are independent but compare against distinct strings, so
                // at most one branch runs; a flag matching none of them writes nothing and leaves
                // the screen open.
                if (appController.getHallArraRoomCategoryFlag().equals("HallArrangementRoomCat")) {

                        appController.setHall_arrangement_roomcatID(array_room_category.get(position).getRoomCategoryID());
                        appController.setHall_arrangement_roomcatName(array_room_category.get(position).getRoomCategoryName());
                        finish();
                }
                // For this flag the same ID and name go into the create_hall fields instead.
                if (appController.getHallArraRoomCategoryFlag().equals("CreateHallArrangement")) {

                    appController.setCreate_hall_roomcatID(array_room_category.get(position).getRoomCategoryID());
                    appController.setCreate_hall_roomcatName(array_room_category.get(position).getRoomCategoryName());
                    finish();
                }
                // For the StudentList flag the category is stored in the classroom ID and name
                // fields.
                if (appController.getHallArraRoomCategoryFlag().equals("StudentList")) {

                    appController.setHall_arrangement_student_classroomID(array_room_category.get(position).getRoomCategoryID());
                    appController.setHall_arrangement_student_classroomNAme(array_room_category.get(position).getRoomCategoryName());
                    finish();
                }

            }
        });

    }
}
