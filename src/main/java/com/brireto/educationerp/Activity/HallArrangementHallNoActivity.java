/*
 * Lets the user pick an exam hall from a list that the server filters by room category and by
 * search text. A mode flag read from the shared AppController decides which stored room-category
 * ID is sent and which pair of AppController fields receives the chosen hall's ID and name.
 * onCreate starts one load with an empty search key when the matching category ID is set, and
 * every edit of the search box starts a new load with the typed text. Each successful reply
 * rebuilds the list. Tapping a row writes the selection back to AppController and finishes, so the
 * calling screen reads the result from there.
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

import com.brireto.educationerp.POJO.Student.Examination.ExamHallNoListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ExamHallNoListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallArrangementHallNoActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    AppController appController;
    /**
     * Request parameters, rebuilt as a new map before every request; the initial load and the
     * search watcher both assign this field.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    ListView listView_hall_no;

    /**
     * Halls from the latest successful reply, in the same order as the adapter rows, so a tapped
     * position indexes this list directly.
     */
    ArrayList<ExamHallNoListPOJO> array_exam_hallno;
    ExamHallNoListAdapter examHallNoListAdapter;
    TextView no_data;
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_arrangement_hall_no);
        Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface face1 = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-Regular.ttf");
        // Holds the logged-in entity and branch IDs sent with every request; a missing key falls
        // back to 0, which is sent as the string "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The cast succeeds only when the application object is an AppController; all mode and
        // selection state used below lives there.
        appController = (AppController) getApplicationContext();
        final Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        linear_Search = findViewById(R.id.linear_Search);
        listView_hall_no = findViewById(R.id.listView_hall_no);


        // Only the search box and the empty-state text get the semibold face.
        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        ImageView btn_back = findViewById(R.id.btn_back);
        // Back closes the screen without writing any selection, so the caller's AppController hall
        // fields keep their previous values.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });



        // Only afterTextChanged does work, and it runs once per edit, so each keystroke starts its
        // own request, and each reply that reaches the 200 branch replaces the list.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // The three flag checks are separate ifs, so at most one matches; if the flag
                // matches none, roomcategorymasterId is left out. For example, flag "StudentList"
                // sends the student classroom ID as roomcategorymasterId.
                if (appController.getHallArrangementHallNoFLAg().equals("HallArrangementHallNO")) {
                    params.put("roomcategorymasterId", appController.getHall_arrangement_roomcatID());
                }
                if (appController.getHallArrangementHallNoFLAg().equals("CreateHallArrangement")) {
                    params.put("roomcategorymasterId", appController.getCreate_hall_roomcatID());

                }
                if (appController.getHallArrangementHallNoFLAg().equals("StudentList")) {
                    params.put("roomcategorymasterId", appController.getHall_arrangement_student_classroomID());
                }
                // The current box text is the filter; clearing the box sends "", the same key as
                // the initial load, which brings back the unfiltered list.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // The task receives the parameter map and this listener and is started by execute
                // with the service URL; onRemoteCallComplete receives the reply text.
                PostCallWSTask task = new PostCallWSTask(HallArrangementHallNoActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);

                            // The reply is expected to be an object whose
                            // HallArrangementStudentInformation array starts with a status record;
                            // an empty array makes getJSONObject(0) throw, and the catch below
                            // leaves the screen unchanged.
                            JSONArray jArray = jobj.getJSONArray("HallArrangementStudentInformation");
                            JSONObject getStatusCode = jArray.getJSONObject(0);

                            String DisplayMessage = "";
                            // The status code is compared as the string "200"; any other value,
                            // including a numeric 200 that reads back as a different string, takes
                            // the failure branch.
                            if (getStatusCode.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_hall_no.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                // A fresh list each time, so rows from earlier searches never pile
                                // up; a reply array of 4 entries yields 3 halls.
                                array_exam_hallno = new ArrayList<>();
                                // Entry 0 is the status record; hall rows follow it
                                for (int i = 1; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);
                                    ExamHallNoListPOJO hallNoItem = new ExamHallNoListPOJO();
                                    // ROOMMASTERID becomes the hall number and ROOMMASTERNAME the
                                    // hall name; a row without either key throws, and the catch
                                    // skips the adapter update.
                                    hallNoItem.setHall_no(object.getString("ROOMMASTERID"));
                                    hallNoItem.setHall_name(object.getString("ROOMMASTERNAME"));
                                    array_exam_hallno.add(hallNoItem);
                                }


                                // A new adapter is built for every reply instead of refreshing the
                                // old one, so the rows always match the list the click handler
                                // reads.
                                examHallNoListAdapter = new ExamHallNoListAdapter(HallArrangementHallNoActivity.this, array_exam_hallno);
                                listView_hall_no.setAdapter(examHallNoListAdapter);
                            } else {


                                // On a non-200 status the list is hidden but the search bar stays
                                // visible, so the user can edit or clear the search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_hall_no.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.VISIBLE);
                                // DisplayMessage is read from the same status record as StatusCode
                                // and shown as a short toast.
                                DisplayMessage = jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(HallArrangementHallNoActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse or key error is only printed; visibility and list contents
                            // stay as the previous reply left them.
                            e.printStackTrace();
                        }


                    }
                });


                // Every load in this screen, from search or initial, calls the same endpoint and
                // differs only in its parameters.
                task.execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
            }
        });

        // The initial load for the hall-arrangement mode uses the hall-arrangement room-category
        // ID; the two blocks below repeat the same flow for the other modes.
        if (appController.getHallArrangementHallNoFLAg().equals("HallArrangementHallNO")) {

            // With no category chosen, no request is sent; the search bar is hidden and the user
            // is told to select a room category first.
            if (appController.getHall_arrangement_roomcatID() != null) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("roomcategorymasterId", appController.getHall_arrangement_roomcatID());
                // An empty search key asks for every hall in the category.
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(HallArrangementHallNoActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);

                            // Same reply layout as the search path: status record at index 0,
                            // halls after it.
                            JSONArray jArray = jobj.getJSONArray("HallArrangementStudentInformation");
                            JSONObject getStatusCode = jArray.getJSONObject(0);

                            String DisplayMessage = "";
                            if (getStatusCode.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_hall_no.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_exam_hallno = new ArrayList<>();
                                // Entry 0 is the status record; hall rows follow it
                                for (int i = 1; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);
                                    ExamHallNoListPOJO hallNoItem = new ExamHallNoListPOJO();
                                    hallNoItem.setHall_no(object.getString("ROOMMASTERID"));
                                    hallNoItem.setHall_name(object.getString("ROOMMASTERNAME"));
                                    array_exam_hallno.add(hallNoItem);
                                }


                                examHallNoListAdapter = new ExamHallNoListAdapter(HallArrangementHallNoActivity.this, array_exam_hallno);
                                listView_hall_no.setAdapter(examHallNoListAdapter);
                            } else {


                                no_data.setVisibility(View.VISIBLE);
                                listView_hall_no.setVisibility(View.GONE);
                                // Unlike a failed search, a failed initial load hides the search
                                // bar, so the screen has to be reopened to try again.
                                linear_Search.setVisibility(View.GONE);
                                DisplayMessage = jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(HallArrangementHallNoActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A parse failure leaves the views in their layout-default state and
                            // shows no toast.
                            e.printStackTrace();
                        }


                    }
                });


                task.execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
            } else {
                // Hiding the search bar keeps the user from typing, so the watcher never sends a
                // request without a category here.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Room Category", Toast.LENGTH_SHORT).show();
            }

        }

        // Create-arrangement mode: same request and handling, but the category comes from the
        // create-hall room-category ID.
        if (appController.getHallArrangementHallNoFLAg().equals("CreateHallArrangement")) {

            if (appController.getCreate_hall_roomcatID() != null) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The create flow keeps its own category ID on AppController, separate from the
                // hall-arrangement one, so the two screens do not share a selection.
                params.put("roomcategorymasterId", appController.getCreate_hall_roomcatID());
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(HallArrangementHallNoActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);

                            JSONArray jArray = jobj.getJSONArray("HallArrangementStudentInformation");
                            JSONObject getStatusCode = jArray.getJSONObject(0);

                            String DisplayMessage = "";
                            // On 200 the list and search bar are shown and the list is rebuilt
                            // from entries after index 0.
                            if (getStatusCode.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_hall_no.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_exam_hallno = new ArrayList<>();
                                // Entry 0 is the status record; hall rows follow it
                                for (int i = 1; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);
                                    ExamHallNoListPOJO hallNoItem = new ExamHallNoListPOJO();
                                    hallNoItem.setHall_no(object.getString("ROOMMASTERID"));
                                    hallNoItem.setHall_name(object.getString("ROOMMASTERNAME"));
                                    array_exam_hallno.add(hallNoItem);
                                }


                                examHallNoListAdapter = new ExamHallNoListAdapter(HallArrangementHallNoActivity.this, array_exam_hallno);
                                listView_hall_no.setAdapter(examHallNoListAdapter);
                            } else {


                                no_data.setVisibility(View.VISIBLE);
                                listView_hall_no.setVisibility(View.GONE);
                                // A failed initial load hides the search bar here as well.
                                linear_Search.setVisibility(View.GONE);
                                DisplayMessage = jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(HallArrangementHallNoActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


                task.execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
            } else {
                // No create-hall category set: nothing is requested and the toast asks for a
                // category.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Room Category", Toast.LENGTH_SHORT).show();
            }

        }

        // Student-list mode sends the student classroom ID in the roomcategorymasterId parameter.
        if (appController.getHallArrangementHallNoFLAg().equals("StudentList")) {

            // This mode tests the classroom ID for null, so an unset classroom stops the load even
            // if a room category exists elsewhere.
            if (appController.getHall_arrangement_student_classroomID() != null) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The parameter name stays roomcategorymasterId even though the value is a
                // classroom ID; the server receives it under that key.
                params.put("roomcategorymasterId", appController.getHall_arrangement_student_classroomID());
                params.put("searchKey", "");

                PostCallWSTask task = new PostCallWSTask(HallArrangementHallNoActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);

                            JSONArray jArray = jobj.getJSONArray("HallArrangementStudentInformation");
                            JSONObject getStatusCode = jArray.getJSONObject(0);

                            String DisplayMessage = "";
                            // On 200 the list and search bar are shown and the list is rebuilt
                            // from entries after index 0.
                            if (getStatusCode.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_hall_no.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_exam_hallno = new ArrayList<>();
                                // Entry 0 is the status record; hall rows follow it
                                for (int i = 1; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);
                                    ExamHallNoListPOJO hallNoItem = new ExamHallNoListPOJO();
                                    hallNoItem.setHall_no(object.getString("ROOMMASTERID"));
                                    hallNoItem.setHall_name(object.getString("ROOMMASTERNAME"));
                                    array_exam_hallno.add(hallNoItem);
                                }


                                examHallNoListAdapter = new ExamHallNoListAdapter(HallArrangementHallNoActivity.this, array_exam_hallno);
                                listView_hall_no.setAdapter(examHallNoListAdapter);
                            } else {


                                no_data.setVisibility(View.VISIBLE);
                                listView_hall_no.setVisibility(View.GONE);
                                // A failed initial load hides the search bar in this mode too.
                                linear_Search.setVisibility(View.GONE);
                                DisplayMessage = jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(HallArrangementHallNoActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


                task.execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamHallNoList");
            } else {
                // Without a classroom ID, no request is sent and the search bar stays hidden.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Room Category", Toast.LENGTH_SHORT).show();
            }

        }


        // Rows exist only after a successful reply has set an adapter, so array_exam_hallno is
        // filled whenever a click can happen.
        listView_hall_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long cell) {


                // The flag read at click time picks which AppController pair receives the
                // selection; it is the same flag that chose the request's category ID.
                if (appController.getHallArrangementHallNoFLAg().equals("HallArrangementHallNO")) {
                    // For example, after a reply of a status record plus one hall with
                    // ROOMMASTERID "12" and ROOMMASTERNAME "Hall A", tapping row 0 stores "12" and
                    // "Hall A".
                    appController.setExam_hall_noID(array_exam_hallno.get(position).getHall_no());
                    appController.setExam_hall_noNAme(array_exam_hallno.get(position).getHall_name());
                    // Finishing returns to the caller, which reads the chosen hall from
                    // AppController.
                    finish();
                }
                if (appController.getHallArrangementHallNoFLAg().equals("CreateHallArrangement")) {
                    // The create flow stores its pick in its own pair of fields, so the
                    // hall-arrangement selection is left as it was.
                    appController.setCreate_hall_no_ID(array_exam_hallno.get(position).getHall_no());
                    appController.setCreate_hall_no_Name(array_exam_hallno.get(position).getHall_name());
                    finish();
                }
                if (appController.getHallArrangementHallNoFLAg().equals("StudentList")) {
                    // Student-list mode records the hall number and name in the student-list
                    // fields before closing.
                    appController.setHall_arrangement_student_hallNoId(array_exam_hallno.get(position).getHall_no());
                    appController.setHall_arrangement_student_hallNoName(array_exam_hallno.get(position).getHall_name());
                    finish();
                }
            }
        });


    }
}
