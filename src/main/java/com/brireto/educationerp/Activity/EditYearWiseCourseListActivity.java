/*
 * Loads the year-wise courses for the logged-in entity and branch from the course service, and
 * lets the user pick one course, which is stored in AppController before the screen closes. The
 * request runs once in onCreate. Its reply fills array_courseupdate_list, which the ListView
 * adapter shows and the item click handler reads, so a tapped position indexes the same list the
 * user sees. A failure reply shows the server's message instead of the list.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseListUpdatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerCourseUpdateListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditYearWiseCourseListActivity extends AppCompatActivity {
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * The rows in display order, assigned only after a successful reply, so position i in the
     * ListView is index i here.
     */
    ArrayList<CourseListUpdatePOJO> array_courseupdate_list;

    TextView no_data;
    EditText edt_search_by_name;
    ListView listView_course_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_year_wise_course_list);

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController = (AppController) getApplicationContext();

        //Icon Assets
        Typeface iconsTypeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list = (ListView) findViewById(R.id.listView_course_list);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        no_data.setTypeface(type);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Entity and branch ids come from login preferences and default to 0 when absent; courseId
        // is sent as "0".
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("courseId","0");

        // The reply is expected to hold an array under YearWiseCoursesInformation, where element 0
        // is the status object and the later elements are course rows.
        new PostCallWSTask(EditYearWiseCourseListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
            try {
                JSONObject jsonObj = new JSONObject(jsonFromNet);

                // Getting JSON Array node
                JSONArray jsonArray = jsonObj.getJSONArray("YearWiseCoursesInformation");

                //getting status code
                JSONObject jsonObject_statusCode=jsonArray.getJSONObject(0);
                String StatusCode=jsonObject_statusCode.getString("StatusCode");

                if(StatusCode.equals("200")) {

                    no_data.setVisibility(View.GONE);
                    listView_course_list.setVisibility(View.VISIBLE);

                    array_courseupdate_list = new ArrayList<>();

                    // Starting at 1 skips the status object; an array of length 3, for example,
                    // yields 2 courses.
                    for (int i = 1; i < jsonArray.length(); i++) {

                        JSONObject json_data = jsonArray.getJSONObject(i);

                        CourseListUpdatePOJO body = new CourseListUpdatePOJO();
                        body.setCourseid(json_data.getString("COURSEID"));
                        body.setCoursename(json_data.getString("COURSENAME"));
                        array_courseupdate_list.add(body);
                    }

                    // The adapter is built once from the finished list, since the request is never
                    // repeated on this screen.
                    SpinnerCourseUpdateListAdapter spinnerCourseUpdateListAdapter = new SpinnerCourseUpdateListAdapter(EditYearWiseCourseListActivity.this, array_courseupdate_list);
                    listView_course_list.setAdapter(spinnerCourseUpdateListAdapter);

                }else {

                    // Any status other than "200" hides the list and shows DisplayMessage from
                    // element 0.
                    no_data.setVisibility(View.VISIBLE);
                    listView_course_list.setVisibility(View.GONE);

                    JSONObject jsonObject_message=jsonArray.getJSONObject(0);
                    String message=jsonObject_message.getString("DisplayMessage");
                    Toast.makeText(EditYearWiseCourseListActivity.this,message,Toast.LENGTH_SHORT).show();

                }

            }catch (Exception e){
                // Parse failures are printed only; the list stays empty and no message is shown.
                e.printStackTrace();
            }
            }
        }).execute("https://erp.example/services/YearWiseCoursesService.asmx/GetCoursesById");


        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The choice goes back only through AppController, not through an activity result,
                // and finish follows straight after storing the course id and name.
                appController.setChange_course_id(array_courseupdate_list.get(i).getCourseid());
                appController.setChange_course_name(array_courseupdate_list.get(i).getCoursename());
                finish();

            }
        });



    }
}
