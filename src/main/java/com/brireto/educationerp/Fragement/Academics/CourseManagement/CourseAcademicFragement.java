/*
 * Shows a pageable, searchable list of academic courses fetched from a course web service, and
 * lets a permitted user add a course through a pop-up form. onCreateView wires every control, then
 * getCourseList loads the first set of rows. Next and Prev do not fetch a separate page: they
 * change how many rows are requested, so the list always holds the first N courses and scrolls to
 * the newest block of ten. The row count lives in NUM_ITEMS_PAGE and is mirrored as text on
 * display_item_count, which every list request sends as displayLength. Totals pass between the
 * handlers through shared preferences, and saving a course reloads the list through getCourseList.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseAcademicPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CourseAcademicAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseAcademicFragement extends Fragment {

    EditText searchView;
    LinearLayout create_btn_course;
    AlertDialog dialog;
    CourseAcademicAdapter courseAcademicAdapter;
    ArrayList<CourseAcademicPOJO> array_course_academics;
    ListView course_list;
    /**
     * Number of rows asked for in each list request. It starts at 10 and moves in steps of 10, and
     * the Prev guard keeps it from going below 10. It is kept in sync with the text of
     * display_item_count, which is the value the requests actually send.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount from the latest successful getCourseList reply, kept as the raw string. It is
     * also stored under "Total_count_course" for the Next handler.
     */
    public String TOTAL_LIST_ITEMS;
    Button create_course,display_item_count,Prev,Next;
    /**
     * Request parameters for the PostCallWSTask calls. The Next, search and create handlers each
     * replace it with a new map before building their task, so no values carry over between them.
     */
    Map<String,String> params;
    AppController appController;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;
    TextView no_data,error;
    View customView;
    ImageView back_arrow;
    EditText new_course_name,new_course_code,new_course_alias;
    LinearLayout ll_ug;
    Switch simpleSwitch,switch_ug;
    /**
     * ugpgtype value sent when a course is created, either "ug" or "pg". It is set when the pop-up
     * opens and updated afterwards by the switch_ug listener.
     */
    String ug="ug";
    /**
     * Institution type read from shared preferences each time the pop-up opens. Only the value
     * "college" shows the UG/PG switch.
     */
    String share_isType;

    /**
     * Adds nothing to the base class. All setup happens in onCreateView, where the inflated views
     * exist.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the screen, applies fonts, sets the initial button states, starts the first load, and
     * attaches the handlers for back, Next, Prev, search and create. State lives in fields rather
     * than locals so that the network callbacks, which run later, can still reach the views and
     * the current row count.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_academic_course, container, false);

        // Defining Share Preference
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        // Initialize fonts
        Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        // Both typefaces are loaded once here and captured by the create listener, which applies
        // them to each new pop-up.
        Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        TextView title=(TextView)view.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);

        // Initialize text fonts
        create_course=(Button)view.findViewById(R.id.create_course);
        create_course.setTypeface(typeface_semibold);
        course_list=(ListView)view.findViewById(R.id.course_list);
        searchView=(EditText)view.findViewById(R.id.searchView);
        searchView.setTypeface(typeface_semibold);
        Prev=(Button)view.findViewById(R.id.btn_prev);
        Prev.setTypeface(typeface_semibold);
        Next=(Button)view.findViewById(R.id.btn_next);
        Next.setTypeface(typeface_semibold);
        display_item_count=(Button) view.findViewById(R.id.display_item_count);
        display_item_count.setTypeface(typeface_semibold);
        // The counter starts at the initial page size, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Cast of the application object. The create pop-up uses it to hold the active/inactive
        // status between the switch listener and the submit click.
        appController = (AppController)getActivity().getApplicationContext();

        // Creating object of progess dialog
        mprogress = new ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        // Initialize Text View & ImageViews
        no_data=(TextView)view.findViewById(R.id.no_data);
        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);

        // onClick method to redirect to first screen
        back_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Redirecting to home screen (course)
                Fragment fragment = null;
                // Replaces the content of R.id.frame with a new CourseFragment. No addToBackStack
                // call is made, so this transaction is not recorded on the back stack.
                fragment = new CourseFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

            }
        });

        // disabling buttons Prev and Next
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // getting User Role id of logged In user
        String role_id=String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0));

        // Checking userRoleId
        if(role_id.equals("3"))
        {
            create_course.setVisibility(View.GONE);
        }
        else if(role_id.equals("2"))
        {
            create_course.setVisibility(View.VISIBLE);
        }

        // Calling method to get sourseList
        getCourseList();

        // onclick of Next button to get next records
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getting total_count of courses
                String total_list_items = sharedpreferences.getString("Total_count_course","0");

               // checking num_of_items in first page
                if(NUM_ITEMS_PAGE >=10)
                {
                    // checking total items to show
                    if( Integer.valueOf(total_list_items) > Integer.valueOf(display_item_count.getText().toString()))
                    {
                        // increasing the list of courses by 10
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // Post request to get next 10 entries
                        params = new HashMap<String, String>();
                        // Same parameters as the initial load, except that searchkey carries the
                        // current search text, so paging keeps any active filter.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", "0");
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        PostCallWSTask courseTask = new PostCallWSTask(getActivity(),
                                params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    // Reply shape used by every loader here: a
                                    // "CoursesInformation" array whose element 0 carries
                                    // StatusCode and DisplayMessage, and whose elements from index
                                    // 1 on are course rows. A status other than "200" shows
                                    // DisplayMessage instead of rows.
                                    JSONObject jsonobject = new JSONObject(response);
                                    JSONArray courses_list = jsonobject.getJSONArray("CoursesInformation");
                                    String status_code = courses_list.getJSONObject(0).getString("StatusCode");
                                    if (status_code.equals("200")) {

                                        Log.e("response", String.valueOf(courses_list));
                                        array_course_academics = new ArrayList<CourseAcademicPOJO>();
                                        // Starts at 1 because element 0 is the status entry, not a
                                        // course.
                                        for (int k = 1; k < courses_list.length(); k++) {
                                            JSONObject object = courses_list.getJSONObject(k);

                                            // getting values from response
                                            CourseAcademicPOJO pojo = new CourseAcademicPOJO();
                                            pojo.setCourse_id(object.getString("COURSEID"));
                                            pojo.setCourse_name(object.getString("COURSENAME"));
                                            pojo.setCourse_code(object.getString("COURSECODE"));
                                            pojo.setCourse_alias(object.getString("COURSEALIAS"));
                                            pojo.setCourse_status(object.getString("COURSESTATUS"));

                                            array_course_academics.add(pojo);
                                        }
                                        // A new adapter replaces the list contents with every row
                                        // up to the new count, not only the next ten.
                                        courseAcademicAdapter = new CourseAcademicAdapter(getActivity(),array_course_academics);
                                        course_list.setAdapter(courseAcademicAdapter);
                                        // Scrolls to the first row of the newest block of ten.
                                        // With a count of 20 this selects position 10, the
                                        // eleventh course.
                                        course_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // getting updated total course list
                                        String updated_total_count = courses_list.getJSONObject(1).getString("TotalCount");

                                        // saving updated total course list
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("updated_total_count_course",updated_total_count);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a Next request succeeds,
                                        // and by then "updated_total_count_course" has already
                                        // been written above.
                                        Prev.setEnabled(true);

                                    }
                                    else
                                    {
                                        String displayMessage = courses_list.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // getting response from calling function
                        courseTask.execute("https://campus-api.example/services/CoursesService.asmx/GetCoursesList");

                    }
                }
                else {
                    // disabling next button
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }





            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getting updated_total_count of courses
                String total_list_items = sharedpreferences.getString("updated_total_count_course","");

                // Subtracting 10 each time when user clicks on this button
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                    // checking total items to show
                    if( Integer.valueOf(total_list_items) > Integer.valueOf(display_item_count.getText().toString())) {
                        // Post request to get previous 10 entries
                        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                "https://campus-api.example/services/CoursesService.asmx/GetCoursesList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        // response
                                        try {
                                            JSONObject jsonobject = new JSONObject(response);
                                            JSONArray courses_list = jsonobject.getJSONArray("CoursesInformation");
                                            String status_code = courses_list.getJSONObject(0).getString("StatusCode");
                                            if (status_code.equals("200")) {

                                                Log.e("response", String.valueOf(courses_list));
                                                array_course_academics = new ArrayList<CourseAcademicPOJO>();
                                                for (int k = 1; k < courses_list.length(); k++) {
                                                    JSONObject object = courses_list.getJSONObject(k);

                                                    // getting values from response
                                                    CourseAcademicPOJO pojo = new CourseAcademicPOJO();

                                                    pojo.setCourse_id(object.getString("COURSEID"));
                                                    pojo.setCourse_name(object.getString("COURSENAME"));
                                                    pojo.setCourse_code(object.getString("COURSECODE"));
                                                    pojo.setCourse_alias(object.getString("COURSEALIAS"));
                                                    pojo.setCourse_status(object.getString("COURSESTATUS"));

                                                    array_course_academics.add(pojo);
                                                }
                                                courseAcademicAdapter = new CourseAcademicAdapter(getActivity(), array_course_academics);
                                                course_list.setAdapter(courseAcademicAdapter);
                                                // Same scrolling rule as Next: a count of 10 selects
                                                // position 0, the top of the list.
                                                course_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                                // After a step back there are rows beyond the
                                                // current count again, so Next is re-enabled and its
                                                // text set back to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            } else {
                                                String displayMessage = courses_list.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError erroResponse) {
                                        // Without a connection a fixed message is shown. Otherwise
                                        // the Volley error message is logged and shown.
                                        if (!Utilities
                                                .isNetworkAvailable(getActivity()))
                                            Toast.makeText(getActivity(),
                                                    "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        else {
                                            Log.e("error ",String.valueOf(erroResponse.getMessage()));
                                            Toast.makeText(getActivity(),
                                                    erroResponse.getMessage(),
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }) {
                            //adding parameters to send
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> parameters = new HashMap<String, String>();
                                parameters.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                parameters.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                parameters.put("courseId", "0");
                                parameters.put("displayLength", display_item_count.getText().toString());
                                parameters.put("searchkey", searchView.getText().toString());
                                return parameters;
                            }
                        };
                        // Queued on the request queue from AppController.getInstance. Volley
                        // delivers responses on the main thread by default, which lets the
                        // listeners above update views directly.
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                    else
                    {
                        // disabling prev button
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Search Method
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including each typed character and clearing the box, so
                // each keystroke sends its own request with the current count and text. Each reply
                // replaces the adapter as it arrives.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", "0");
                // The search keeps the current page size, so results are limited to
                // display_item_count rows.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                PostCallWSTask courseTask = new PostCallWSTask(getActivity(),
                        params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            JSONArray courses_list = jsonobject.getJSONArray("CoursesInformation");
                            String status_code = courses_list.getJSONObject(0).getString("StatusCode");
                            // No saved total is updated here, so Next keeps comparing against the
                            // total from the last getCourseList.
                            if (status_code.equals("200")) {

                                Log.e("response", String.valueOf(courses_list));
                                no_data.setVisibility(View.GONE);
                                course_list.setVisibility(View.VISIBLE);
                                // A successful search re-enables Next. A failed one disables it
                                // and shows the empty-state text instead of the list.
                                Next.setEnabled(true);
                                array_course_academics = new ArrayList<CourseAcademicPOJO>();
                                for (int k = 1; k < courses_list.length(); k++) {
                                    JSONObject object = courses_list.getJSONObject(k);

                                    // getting values from response
                                    CourseAcademicPOJO pojo = new CourseAcademicPOJO();
                                    pojo.setCourse_id(object.getString("COURSEID"));
                                    pojo.setCourse_name(object.getString("COURSENAME"));
                                    pojo.setCourse_code(object.getString("COURSECODE"));
                                    pojo.setCourse_alias(object.getString("COURSEALIAS"));
                                    pojo.setCourse_status(object.getString("COURSESTATUS"));

                                    array_course_academics.add(pojo);
                                }
                                courseAcademicAdapter = new CourseAcademicAdapter(getActivity(), array_course_academics);
                                course_list.setAdapter(courseAcademicAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                course_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String displayMessage = courses_list.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // getting response from calling function
                courseTask.execute("https://campus-api.example/services/CoursesService.asmx/GetCoursesList");
            }
        });

        // Creating New Course
        create_course.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Creating pop up to get new course details
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_courseacademics,null);
                builder.setView(customView);

                // create and show the alert dialog
                dialog = builder.create();
                dialog.show();
                create_btn_course=(LinearLayout)customView.findViewById(R.id.create_btn_course);
                error=(TextView)customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                TextView title_popup=(TextView)customView.findViewById(R.id.title_popup);
                TextView status=(TextView)customView.findViewById(R.id.status);
                TextView btn_title=(TextView)customView.findViewById(R.id.btn_title);

                // Changing Font styles
                btn_title.setTypeface(typeface_semibold);
                title_popup.setTypeface(typeface_semibold);
                status.setTypeface(typeface_semibold);

                new_course_name=(EditText)customView.findViewById(R.id.new_course_name);
                new_course_name.setTypeface(typeface_regular);
                new_course_code=(EditText)customView.findViewById(R.id.new_course_code);
                new_course_code.setTypeface(typeface_regular);
                new_course_alias=(EditText)customView.findViewById(R.id.new_course_alias);
                new_course_alias.setTypeface(typeface_regular);

                share_isType=sharedpreferences.getString(getString(R.string.key_login_istype),"");
                ll_ug=(LinearLayout)customView.findViewById(R.id.ll_ug);
                switch_ug=(Switch) customView.findViewById(R.id.switch_ug);
                simpleSwitch = (Switch) customView.findViewById(R.id.simpleSwitch);
                final ImageView close=(ImageView)customView.findViewById(R.id.close);


                // Checking Type

                Log.e("ISTYPE ", share_isType);
                // Only "college" offers the UG/PG choice, and ug follows the switch's initial
                // state in that case. Any other type forces "pg".
                if(share_isType.equals("college")) {
                    ll_ug.setVisibility(View.VISIBLE);
                    ug = switch_ug.isChecked() ? "ug" : "pg";
                }
                else {
                    ll_ug.setVisibility(View.GONE);
                    ug="pg";
                }

                // Dismissing discards the entered text, because the next click inflates a new
                // layout.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Setting initial Switch Status
                appController.setCourse_academics_switchStatus("1");

                simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stores "1" for active and "0" for inactive in the application object.
                        // The submit handler sends that value as status.
                        if (isChecked) {
                            Log.e("checked", "Active");
                            appController.setCourse_academics_switchStatus(String.valueOf(1));
                        } else {
                            Log.e("Unchecked", "INActive");
                            appController.setCourse_academics_switchStatus(String.valueOf(0));
                        }
                    }
                });

                switch_ug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Checked sends "ug" and unchecked sends "pg". The listener fires only on
                        // a change, so the initial switch state is applied to ug when the pop-up opens.
                        if (isChecked) {
                            ug="ug";
                        } else {
                            ug="pg";
                        }

                    }
                });



                // Method to create course
                create_btn_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // checking validations

                        // checking course name
                        if(new_course_name.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Course Name is required");
                        }

                        // checking course Code
                        else if(new_course_code.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Course Code is required");
                        }

                        // checking course alias
                        else if(new_course_alias.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Course Alias is required");
                        }

                        else {
                            // Creating course
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("courseId", "0");
                            params.put("courseName", new_course_name.getText().toString());
                            params.put("courseCode", new_course_code.getText().toString());
                            params.put("courseAlias", new_course_alias.getText().toString());
                            params.put("status", appController.getCourse_academics_switchStatus());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            params.put("ugpgtype", ug);

                            PostCallWSTask postCall = new PostCallWSTask(getActivity(),params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String response) throws JSONException {
                                    try {
                                        JSONObject jsonobject = new JSONObject(response);
                                            JSONArray courses_list = jsonobject.getJSONArray("CoursesInformation");
                                            String status_code = courses_list.getJSONObject(0).getString("StatusCode");
                                            // On success the dialog closes, the fields are cleared
                                            // and the list reloads. On failure the dialog stays
                                            // open with the entered values and shows the server's
                                            // message.
                                            if (status_code.equals("200")) {
                                                dialog.dismiss();
                                                String displayMessage = courses_list.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                                // Clears the fields of the dialog just dismissed;
                                                // the next pop-up inflates new ones anyway.
                                                new_course_name.setText("");
                                                new_course_code.setText("");
                                                new_course_alias.setText("");
                                                // Calling method to get course list
                                                getCourseList();

                                            } else {
                                                String displayMessage = courses_list.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                            }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // getting response form Post call o Ws
                            postCall.execute("https://campus-api.example/services/CoursesService.asmx/InsertUpdateCoursesData");
                        }

                    }
                });

            }
        });
        return view;
    }

    // method to get course list
    private void getCourseList()
    {
        // Shown before the request is queued and hidden in the listeners below.
        mprogress.show();
        // post request to get courses list
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://campus-api.example/services/CoursesService.asmx/GetCoursesList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            JSONArray courses_list=jsonobject.getJSONArray("CoursesInformation");
                            String status_code = courses_list.getJSONObject(0).getString("StatusCode");
                            if(status_code.equals("200"))
                            {

                                Log.e("response", String.valueOf(courses_list));
                                // The progress dialog is hidden in both status branches. The error
                                // listener below also hides it.
                                mprogress.hide();
                                no_data.setVisibility(View.GONE);
                                course_list.setVisibility(View.VISIBLE);
                                // Enables Next without checking the total; the Next handler makes
                                // that comparison itself against the stored total.
                                Next.setEnabled(true);
                                array_course_academics=new ArrayList<CourseAcademicPOJO>();
                                // loop through to get values of response
                                for(int k=1;k<courses_list.length();k++)
                                {
                                    JSONObject object = courses_list.getJSONObject(k);

                                    // getting values from response
                                    CourseAcademicPOJO pojo = new CourseAcademicPOJO();
                                    pojo.setCourse_id(object.getString("COURSEID"));
                                    pojo.setCourse_name(object.getString("COURSENAME"));
                                    pojo.setCourse_code(object.getString("COURSECODE"));
                                    pojo.setCourse_alias(object.getString("COURSEALIAS"));
                                    pojo.setCourse_status(object.getString("COURSESTATUS"));

                                    array_course_academics.add(pojo);
                                }
                                courseAcademicAdapter=new CourseAcademicAdapter(getActivity(),array_course_academics);
                                course_list.setAdapter(courseAcademicAdapter);

                                // getting total course list
                                TOTAL_LIST_ITEMS = courses_list.getJSONObject(1).getString("TotalCount");


                                // Saving course list items
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_course",TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                // displaying total course List count
                                Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));

                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                course_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                mprogress.hide();
                                String displayMessage = courses_list.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Failures are only printed to the log. The remaining steps of the
                            // branch are skipped.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        mprogress.hide();
                        // A NetworkError also shows the empty-state text. Other errors only show
                        // their message and leave the list as it was.
                        if(error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            //adding parameters
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Built when Volley creates the request body, so displayLength is whatever the
                // counter shows at that moment. searchkey is always empty here.
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                parameters.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                parameters.put("courseId", "0");
                parameters.put("displayLength",display_item_count.getText().toString());
                parameters.put("searchkey", "");
                return parameters;
            }
        };
        // The method returns right after queuing; the list changes only when one of the listeners
        // above runs.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
