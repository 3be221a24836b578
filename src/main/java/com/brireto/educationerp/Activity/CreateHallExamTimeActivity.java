/*
 * Loads the exam times in two chained requests. onCreate first checks that AppController already
 * holds a batch and section. getCurrentExamID then stores the current internal exam id in
 * AppController, and only its success calls getExamTimeList, which reads that id back as a
 * parameter. The parsed rows live in array_exam_time: the tap listener flips their selected flags,
 * and the Done handler scans them. A previous visit's picks come back only through AppController's
 * timetable id list, which preselects the matching rows.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.CreateHAllExamTimeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.CreateHAllExamTimeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-select list of the exam times of the current exam for the batch and section chosen on the
 * create-hall-arrangement form. Done hands the chosen times and their time table detail ids back
 * through AppController, with the number of times offered.
 */
public class CreateHallExamTimeActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Request body of the latest call; each request method replaces it with a new map before
     * posting.
     */
    Map<String, String> params;
    RecyclerView recycler_exam_time;
    TextView no_data;
    LinearLayout done_btn;
    /**
     * Rows of the last successful response, in server order. RecyclerView positions index it
     * directly, and each row's selected flag is the only record of the user's picks until Done.
     */
    ArrayList<CreateHAllExamTimeSpinnerPOJO> array_exam_time;
    CreateHAllExamTimeSpinnerAdapter createHAllExamTimeSpinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hall_exam_time);
        // Login entity and branch ids are read from this preference file for every request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object holds the values the form screens exchange: this screen reads
        // batch, section and academic year from it and writes the chosen times back.
        appController = (AppController) getApplicationContext();

        no_data = (TextView) findViewById(R.id.no_data);
        recycler_exam_time = (RecyclerView) findViewById(R.id.recycler_exam_time);
        recycler_exam_time.setLayoutManager(new LinearLayoutManager(CreateHallExamTimeActivity.this, LinearLayoutManager.VERTICAL, false));
        done_btn = (LinearLayout) findViewById(R.id.done_btn);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler_exam_time.addOnItemTouchListener(new RecyclerItemClickListener(CreateHallExamTimeActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // A tap toggles the row; the adapter shows each row's selected flag.
                array_exam_time.get(position).setSelected(!array_exam_time.get(position).isSelected());
                // Rebinds all rows so the toggled row's flag is redrawn.
                createHAllExamTimeSpinnerAdapter.notifyDataSetChanged();
            }
        }));

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are filled in row order, so index i of the times matches index i of
                // the ids. For example, rows A, B and C with A and C ticked give times [A, C] and
                // ids [idA, idC].
                ArrayList<String> collection_exam_time = new ArrayList<>();
                ArrayList<String> collection_timetable_id = new ArrayList<>();
                // The list stays null unless getExamTimeList succeeded, for example when batch or
                // section were missing or the status was not 200. Both lists then stay empty and
                // the toast below is shown.
                if (array_exam_time != null) {
                    for (int i = 0; i < array_exam_time.size(); i++) {
                        if (array_exam_time.get(i).isSelected()) {
                            collection_exam_time.add(array_exam_time.get(i).getExamtime());
                            collection_timetable_id.add(array_exam_time.get(i).getTimetabledetailID());
                        }
                    }
                }
                // Done with nothing ticked keeps the screen open and leaves the stored arrangement
                // untouched.
                if (collection_exam_time.size() == 0) {
                    Toast.makeText(CreateHallExamTimeActivity.this, "Select at least One Exam Time", Toast.LENGTH_SHORT).show();
                } else {
                    // The new lists replace whatever was stored before, so unticking a previously
                    // chosen time drops it from the arrangement.
                    appController.setArrangement_examTime(collection_exam_time);
                    appController.setArrangement_timetableID(collection_timetable_id);
                    // This stores the count of times offered, not the count chosen: with 5 times
                    // and 2 ticked it stores 5.
                    appController.setTotalClassTime(array_exam_time.size());
                    finish();
                }
            }
        });

        // Without both ids no request is sent and the list stays empty.
        if (appController.getCreate_hall_batchID() != null && appController.getCreate_hall_sectionID() != null) {
            getCurrentExamID();
        } else {
            Toast.makeText(CreateHallExamTimeActivity.this, "First Select All Upper Fields", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The exam times belong to the current internal exam, so its id is fetched first.
     */
    private void getCurrentExamID() {
        // Only entity and branch are sent; getInt falls back to 0 when a login key is absent.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(CreateHallExamTimeActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResultString) throws JSONException {
                try {
                    // Index 0 of the array is the status record; on success the exam id is read
                    // from index 1.
                    JSONArray jsonResultArray = new JSONObject(jsonResultString).getJSONArray("PublishExamTimeTableInformation");
                    if (jsonResultArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The id must be stored before getExamTimeList runs, because that method
                        // reads it from AppController; calling it here is what orders the two
                        // requests.
                        appController.setActiveExamID(jsonResultArray.getJSONObject(1).getString("EXAMID"));
                        getExamTimeList();
                    } else {
                        String msg = jsonResultArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateHallExamTimeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing key or an array with fewer than two entries,
                    // are only logged; the list then stays empty with no message shown.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    private void getExamTimeList() {
        // Seven parameters are sent: login entity and branch, the academic year, exam, batch and
        // section from AppController, and an empty search key.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getCreateHallActiveAcademicId());
        params.put("examId", appController.getActiveExamID());
        params.put("batchId", appController.getCreate_hall_batchID());
        params.put("sectionId", appController.getCreate_hall_sectionID());
        params.put("searchKey", "");
        new PostCallWSTask(CreateHallExamTimeActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jObject = new JSONObject(jsonFromNet).getJSONArray("HallArrangementStudentInformation");
                    // Rows start at index 1, so a 200 response with no rows builds an empty list
                    // and shows an empty RecyclerView rather than the no-data text.
                    if (jObject.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_exam_time.setVisibility(View.VISIBLE);
                        // A fresh list per response, with the adapter rebuilt around it, so tap
                        // positions and adapter rows refer to the same objects.
                        array_exam_time = new ArrayList<>();
                        for (int i = 1; i < jObject.length(); i++) {
                            JSONObject row = jObject.getJSONObject(i);
                            CreateHAllExamTimeSpinnerPOJO pojo = new CreateHAllExamTimeSpinnerPOJO();
                            pojo.setExamtime(row.getString("DISPLAYEXAMTIME"));
                            pojo.setTimetabledetailID(row.getString("TIMETABLEDETAILID"));
                            // Times chosen on an earlier visit start ticked.
                            if (appController.getArrangement_timetableID() != null
                                    && appController.getArrangement_timetableID().contains(pojo.getTimetabledetailID())) {
                                pojo.setSelected(true);
                            }
                            array_exam_time.add(pojo);
                        }
                        createHAllExamTimeSpinnerAdapter = new CreateHAllExamTimeSpinnerAdapter(CreateHallExamTimeActivity.this, array_exam_time);
                        recycler_exam_time.setAdapter(createHAllExamTimeSpinnerAdapter);
                    } else {
                        // On a non-200 status array_exam_time keeps its previous value. Here that
                        // is null, since this request runs only once per screen.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_exam_time.setVisibility(View.GONE);
                        String message = jObject.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateHallExamTimeActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillExamTimeList");
    }
}
