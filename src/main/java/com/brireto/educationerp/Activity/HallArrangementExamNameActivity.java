/*
 * Lets the user pick an exam from a searchable list and hands the chosen exam's id and name back
 * through the shared AppController before closing. On creation it posts the logged-in entity and
 * branch ids with an empty search key to a web service, and each edit of the search box repeats
 * that post with the typed text. Both responses are parsed the same way: the first element of the
 * returned array carries a status code, and only "200" fills the list from the remaining elements.
 * Which AppController fields a tap writes depends on the value of getHallArrExamNameFlag().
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

import com.brireto.educationerp.POJO.Student.Examination.ExamNAmeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ExamNAmeListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallArrangementExamNameActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_Search;
    ListView listView_exam_name;

    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Rebuilt from scratch before every request, so no key from an earlier search carries over
     * into the next one.
     */
    Map<String, String> params;
    /**
     * Replaced on every successful response, and the item click handler indexes into it, so tap
     * positions line up with the adapter that was set last.
     */
    ArrayList<ExamNAmeListPOJO> array_exam_list;
    ExamNAmeListAdapter examNAmeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_arrangement_exam_name);

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font4 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        listView_exam_name = (ListView) findViewById(R.id.listView_exam_name);

        edt_search_by_name.setTypeface(font3);
        no_data.setTypeface(font3);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HallArrangementExamNameActivity.this.finish();
            }
        });

        // Only afterTextChanged does work; every single edit sends its own request, and each
        // response that arrives rebuilds the list.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<String, String>();
                // A missing stored id falls back to 0 and is sent as the string "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The whole current text is sent, so clearing the box sends "" and asks for the
                // same list as the initial load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(HallArrangementExamNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject response = new JSONObject(jsonFromNet);
                            JSONArray jArray = response.getJSONArray("HallArrangementStudentInformation");

                            // Element 0 is a status record rather than an exam, which is why the
                            // loop below starts at 1.
                            JSONObject json = jArray.getJSONObject(0);
                            String code = json.getString("StatusCode");

                            // Compared as a string; any other value, such as "404", takes the
                            // no-data branch and shows the server's DisplayMessage.
                            if (code.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_exam_name.setVisibility(View.VISIBLE);

                                array_exam_list = new ArrayList<ExamNAmeListPOJO>();

                                // For an array of length 4, indexes 1 to 3 become three exams; an
                                // array holding only the status record yields an empty list.
                                for (int i = 1; i < jArray.length(); i++) {

                                    JSONObject jSon = jArray.getJSONObject(i);

                                    ExamNAmeListPOJO examNAmeListPOJO = new ExamNAmeListPOJO();
                                    examNAmeListPOJO.setExamID(jSon.getString("INTERNALEXAMID"));
                                    examNAmeListPOJO.setExamName(jSon.getString("EXAMNAME"));
                                    array_exam_list.add(examNAmeListPOJO);
                                }

                                examNAmeListAdapter = new ExamNAmeListAdapter(HallArrangementExamNameActivity.this, array_exam_list);
                                listView_exam_name.setAdapter(examNAmeListAdapter);

                            } else {
                                // The search row is left visible here, unlike the failed initial
                                // load, so the user can keep editing the query after a search
                                // finds nothing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_exam_name.setVisibility(View.GONE);

                                String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(HallArrangementExamNameActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            // Any failure, including a missing key or an empty array at index 0,
                            // is only printed, and the list keeps whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/FillExamNameList");
            }
        });

        // Initial load: the same request as the search handler with an empty searchKey, sent once
        // when the screen is created.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        new PostCallWSTask(HallArrangementExamNameActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject response = new JSONObject(jsonFromNet);
                    JSONArray jArray = response.getJSONArray("HallArrangementStudentInformation");

                    JSONObject json = jArray.getJSONObject(0);
                    String code = json.getString("StatusCode");

                    if (code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_exam_name.setVisibility(View.VISIBLE);
                        // The search row becomes visible only when this first load succeeds.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_exam_list = new ArrayList<ExamNAmeListPOJO>();

                        for (int i = 1; i < jArray.length(); i++) {

                            JSONObject jSon = jArray.getJSONObject(i);

                            ExamNAmeListPOJO examNAmeListPOJO = new ExamNAmeListPOJO();
                            examNAmeListPOJO.setExamID(jSon.getString("INTERNALEXAMID"));
                            examNAmeListPOJO.setExamName(jSon.getString("EXAMNAME"));
                            array_exam_list.add(examNAmeListPOJO);
                        }

                        examNAmeListAdapter = new ExamNAmeListAdapter(HallArrangementExamNameActivity.this, array_exam_list);
                        listView_exam_name.setAdapter(examNAmeListAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_exam_name.setVisibility(View.GONE);
                        // A failed first load hides the search row, so the user cannot search from
                        // an empty screen.
                        linear_Search.setVisibility(View.GONE);

                        String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(HallArrangementExamNameActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/FillExamNameList");

        listView_exam_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Two separate checks on the same flag; a value matching neither leaves the screen
                // open, and the tap has no effect.
                if (appController.getHallArrExamNameFlag().equals("ExamHallArrangement")) {
                    // Stores the choice in the ExamHallArrangement pair of fields, which the next
                    // screen can read from the application object after finish().
                    appController.setExam_name_ID(array_exam_list.get(position).getExamID());
                    appController.setExam_name_NAme(array_exam_list.get(position).getExamName());
                    HallArrangementExamNameActivity.this.finish();
                }

                if (appController.getHallArrExamNameFlag().equals("StudentList")) {
                    // The StudentList path writes a different pair of AppController fields, so
                    // each caller reads back only its own selection.
                    appController.setHall_arrangement_student_ExamNAmeID(array_exam_list.get(position).getExamID());
                    appController.setHall_arrangement_student_ExamNAme(array_exam_list.get(position).getExamName());

                    HallArrangementExamNameActivity.this.finish();

                }
            }
        });
    }
}
