/*
 * Lists the class timings for the batch, section and optional division held in AppController,
 * pages through them, filters them by a search key, and adds new timings through a popup.
 * onCreateView wires every control, requests the active academic year into active_acdemicID, and
 * calls getClassTimingList, which posts to the timing list service and fills class_time_list
 * through SearchClassListAdapter. Paging grows or shrinks the displayLength sent to the service in
 * steps of 10, with display_item_count holding that length and SharedPreferences holding the total
 * the server reports. Each reply read here is a JSON array whose object at index 0 carries
 * StatusCode and DisplayMessage and whose later objects carry the data.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.TimeTable.LectureDataPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.SearchClassListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.SearchClassListAdapter;
import com.brireto.educationerp.adapter.Academics.TimeTable.SpinnerLectureAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchClassTimingListFragement extends Fragment{
    EditText search_text;
    ListView class_time_list;
    AppController appController;
    /**
     * ISTYPE is the stored login type string. AllowDiv is a stored boolean turned into the text
     * "true" or "false", and every request builder compares it with those two strings to choose
     * the divisionId it sends.
     */
    String ISTYPE,AllowDiv;
    PostCallWSTask postcalltask;
    /**
     * Holds the body for the PostCallWSTask calls. The academic year request fills it with entity
     * and branch ids, and each opening of the create popup replaces it with a new empty map before
     * the lecture request.
     */
    Map<String, String> params;
    /**
     * Replaced by a new list on every successful list, page or search reply, so the adapter built
     * from it only ever holds the rows of the latest reply.
     */
    ArrayList<SearchClassListPOJO> array_search_list;
    /**
     * Lecture rows for the popup spinner, in the same order as the spinner positions. The
     * selection listener indexes it by position, so it has to be filled before any position above
     * 0 is picked.
     */
    ArrayList<LectureDataPOJO> array_lecture;
    SearchClassListAdapter searchClassListAdapter;
    SpinnerLectureAdapter spinnerLectureAdapter;
    ImageView close;
    LinearLayout searchview;
    FloatingActionButton search;
    Button create_course,display_item_count;
    Button class_group,import_timing,backBtn;
    /**
     * Set only when the academic year reply is parsed. It stays null until then, and the insert
     * request sends it as academicId.
     */
    String active_acdemicID,active_academicName;
    SharedPreferences sharedpreferences;
    TextView courseName,batchName,sectionName,divisionName;
    Button Next,Prev;
    /**
     * Total row count text from the last full list load. It is also written to preferences under
     * "Total_count_classTime", which the Next handler reads.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * The number of rows currently requested. It starts at 10, Next adds 10, and Prev subtracts 10
     * only while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE =10;
    TextView no_data,error;
    /**
     * customView and dialog always point at the most recently opened create popup, so its close
     * and success handlers dismiss that popup.
     */
    View customView;
    AlertDialog dialog;
    Calendar calendar;
    /**
     * Shared by the start and end time pickers. Both fields are reset to the current hour and
     * minute each time a picker opens, so the picker always starts at the present time.
     */
    private int CalendarHour, CalendarMinute;
    /**
     * AM or PM suffix, overwritten by whichever time picker callback ran last.
     */
    String format;
    TimePickerDialog timepickerdialog;


    /**
     * Only defers to the base class; all view lookups and listeners are set up in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_classtiminglist, container, false);
        // The "EducationERP" preferences file is both the source of the login values and the store
        // for the totals and spinner picks written in this fragment.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        no_data = view.findViewById(R.id.no_data);

        Typeface custom_font_medium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        Log.e("in ","SearchClassTimingListFragement");




        import_timing = view.findViewById(R.id.import_timing);
        // Replaces the content of R.id.frame with ImportClassTimingFragement. No back-stack entry
        // is added, so this fragment is not kept underneath it.
        import_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImportClassTimingFragement importClassTimingFragement = new ImportClassTimingFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, importClassTimingFragement);
                ft.commit();
            }
        });





        searchview = view.findViewById(R.id.searchview);
        search = (FloatingActionButton) view.findViewById(R.id.fab_search);
        // Only reveals the search bar. The search itself runs from the text watcher on
        // search_text.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);

            }
        });
        search_text = view.findViewById(R.id.search_text);
        class_time_list = view.findViewById(R.id.class_time_list);



        close = view.findViewById(R.id.close);
        // Hides the search bar and clears the text. setText fires afterTextChanged, so closing
        // also sends a search with an empty key, which reloads the unfiltered list at the current
        // displayLength.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        create_course = view.findViewById(R.id.create_course);
        backBtn = view.findViewById(R.id.backBtn);
        // Replaces this fragment with ClassTimingFragement in the same frame, again without a
        // back-stack entry.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassTimingFragement classTimingFragement = new ClassTimingFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, classTimingFragement);
                ft.commit();
            }
        });
        class_group = view.findViewById(R.id.class_group);
        // Opens ClassGroupFragement in place of this fragment.
        class_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassGroupFragement classGroupFragement = new ClassGroupFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, classGroupFragement);
                ft.commit();
            }
        });
        courseName = view.findViewById(R.id.courseName);
        batchName = view.findViewById(R.id.batchName);
        sectionName = view.findViewById(R.id.sectionName);
        divisionName = view.findViewById(R.id.divisionName);
        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);
        // display_item_count both shows the page length and is the value sent as displayLength.
        // The Next handler compares the stored total against its text, not against NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // The application object carries the selected batch, section and division ids and names,
        // plus the popup's lecture position and break flag.
        appController = (AppController) getActivity().getApplicationContext();

        //initially disable the buttons
        Prev.setEnabled(false);
        // Next is enabled by a successful getClassTimingList reply. Prev is enabled only after a
        // successful Next reply.
        Next.setEnabled(false);

        String courseName_value = appController.getClassTimingCreateCourseName();
        String batchName_value = appController.getCLassTimingCreateBatchName();
        String sectionName_value = appController.getClassTimingCreateSectionName();
        String divisionName_value = appController.getClassTimingCreateDivName();

        // The arrows build a breadcrumb such as "course --> batch" and "section --> division".
        courseName.setText(courseName_value + " -->");
        batchName.setText(batchName_value);
        sectionName.setText(sectionName_value + " -->");


        // With no division name the label is hidden. Without braces, only the setText call belongs
        // to the else branch.
        if (divisionName_value==null){

            divisionName.setVisibility(View.GONE);
        }else
            divisionName.setText(divisionName_value);





        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype),""));
        // String.valueOf of a boolean is always "true" or "false", so the if/else-if chains in
        // every getParams below always put a divisionId.
        AllowDiv = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        params = new HashMap<>();
        // Missing entity or branch ids are read as 0 and sent as "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        // Runs asynchronously and independently of getClassTimingList, which is called right after
        // it without waiting. active_acdemicID is filled only when this reply arrives.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject responseObject = new JSONObject(jsonFromNet);
                    JSONArray main_array = responseObject.getJSONArray("AcademicYearList");
                    // The object at index 0 is the status record. On success, index 1 is taken as
                    // the active academic year. If the array has only the status object,
                    // getJSONObject(1) throws, the catch just prints the trace, and
                    // active_acdemicID stays null.
                    if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                        JSONObject obj = main_array.getJSONObject(1);
                        active_acdemicID = obj.getString("ACADEMICID");
                        active_academicName = obj.getString("ACADEMICNAME");


                    }else {
                        String msg = main_array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");


        // First load of the list, with displayLength taken from display_item_count, which is 10 at
        // this point.
        getClassTimingList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by getClassTimingList. The empty-string default would
                // make Integer.valueOf below throw, so this relies on a successful full load
                // having stored the count. Next stays disabled until such a load succeeds.
                String updated_total_count = sharedpreferences.getString("Total_count_classTime","");

                // NUM_ITEMS_PAGE starts at 10 and Prev never lowers it below 10, so this test
                // holds on every click.
                if(NUM_ITEMS_PAGE >= 10) {

                    // Example: with a total of 25 and 10 shown, 25 > 10 raises the length to 20.
                    // The next click gives 25 > 20, so the length becomes 30. On the click after
                    // that, 25 > 30 is false, so Next is disabled and greyed out instead of
                    // sending a request.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())){
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // The service returns the first displayLength rows, so each Next reloads a
                        // longer list rather than a separate page. getParams reads
                        // display_item_count when Volley builds the body, after the setText above,
                        // so the enlarged length is the one sent.
                        StringRequest strRequest = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/ClassTimingService.asmx/GetClassTimingList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject responseObject = new JSONObject(response);
                                            JSONArray main_array = responseObject.getJSONArray("ClassTimingInformation");
                                            if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                                                array_search_list = new ArrayList<>();
                                                // The loop starts at 1 to skip the status object at
                                                // index 0. Every later object becomes one row.
                                                for (int i =1;i<main_array.length();i++){
                                                    JSONObject obj = main_array.getJSONObject(i);
                                                    SearchClassListPOJO searchClassListPOJO = new SearchClassListPOJO();
                                                    searchClassListPOJO.setClassTimeId(obj.getString("CLASSTIMINGID"));
                                                    searchClassListPOJO.setClassTimeName(obj.getString("NAME"));
                                                    searchClassListPOJO.setStartTime(obj.getString("STARTTIME"));
                                                    searchClassListPOJO.setEndTime(obj.getString("ENDTIME"));
                                                    searchClassListPOJO.setIsBreak(obj.getString("ISBREAK"));
                                                    array_search_list.add(searchClassListPOJO);



                                                }
                                                searchClassListAdapter = new SearchClassListAdapter(getActivity(),array_search_list);
                                                class_time_list.setAdapter(searchClassListAdapter);

                                                // TotalCount is read from the first data row at
                                                // index 1. It is saved under
                                                // "updated_total_count_classTime", the key Prev
                                                // reads, while Next keeps reading
                                                // "Total_count_classTime".
                                                String total_list_count = main_array.getJSONObject(1).getString("TotalCount");
                                                SharedPreferences.Editor edit = sharedpreferences.edit();
                                                edit.putString("updated_total_count_classTime",total_list_count);
                                                edit.apply();
                                                edit.commit();

                                                // Going back becomes possible only once a longer
                                                // list has loaded.
                                                Prev.setEnabled(true);




                                            }else {
                                                String msg = main_array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                },


                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A NetworkError shows the no-data label but leaves the
                                        // current list visible. Other errors toast the Volley
                                        // message.
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {


                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> map = new HashMap<String, String>();

                                map.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                map.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                // Batch and section ids come from the selection held in
                                // AppController.
                                map.put("batchId",appController.getClassTimingCreateBatchId());
                                map.put("sectionId",appController.getClassTimingCreateSectionId());
                                //Allow Division
                                if (AllowDiv.equals("true")){
                                    map.put("divisionId",appController.getClassTimingCreateDivId());

                                }else if (AllowDiv.equals("false")){
                                    map.put("divisionId", "0");

                                }
                                // Paging always sends an empty searchkey and classtimingId "0", so
                                // any text in the search bar is ignored when Next loads more rows.
                                map.put("displayLength", display_item_count.getText().toString());
                                map.put("classtimingId","0");
                                map.put("searchkey","");



                                return map;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(strRequest);





                    }else {
                        // Once greyed out here, Next gets its black text back only from a
                        // successful Prev reply. getClassTimingList re-enables it but leaves the
                        // colour unchanged.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }


                }


            }
        });







        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by the last successful Next reply, which is also the only
                // thing that enables Prev.
                String updated_total_count = sharedpreferences.getString("updated_total_count_classTime","");

                // At 10, nothing happens: no request and no message. Example: at 30, the length
                // drops to 20 and the display is updated before the total is checked.
                if(NUM_ITEMS_PAGE > 10){
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                    // Example: with a total of 25 and the length reduced to 20, 25 > 20 sends a
                    // request for 20 rows. With a total of 20 and the length reduced to 20, no
                    // request is sent. The reduced length stays displayed, Prev is greyed out, and
                    // "End of Records" is shown.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())){


                        StringRequest strRequest = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/ClassTimingService.asmx/GetClassTimingList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject responseObject = new JSONObject(response);
                                            JSONArray main_array = responseObject.getJSONArray("ClassTimingInformation");
                                            if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                                                array_search_list = new ArrayList<>();
                                                for (int i =1;i<main_array.length();i++){
                                                    JSONObject obj = main_array.getJSONObject(i);
                                                    SearchClassListPOJO searchClassListPOJO = new SearchClassListPOJO();
                                                    searchClassListPOJO.setClassTimeId(obj.getString("CLASSTIMINGID"));
                                                    searchClassListPOJO.setClassTimeName(obj.getString("NAME"));
                                                    searchClassListPOJO.setStartTime(obj.getString("STARTTIME"));
                                                    searchClassListPOJO.setEndTime(obj.getString("ENDTIME"));
                                                    searchClassListPOJO.setIsBreak(obj.getString("ISBREAK"));
                                                    array_search_list.add(searchClassListPOJO);



                                                }
                                                searchClassListAdapter = new SearchClassListAdapter(getActivity(),array_search_list);
                                                class_time_list.setAdapter(searchClassListAdapter);
                                                // After a shorter list loads there are rows beyond
                                                // it again, so Next is re-enabled and its text
                                                // restored to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));




                                            }else {
                                                String msg = main_array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                },


                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Same error handling as the Next request.
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {


                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> map = new HashMap<String, String>();

                                map.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                map.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                map.put("batchId",appController.getClassTimingCreateBatchId());
                                map.put("sectionId",appController.getClassTimingCreateSectionId());
                                //Allow Division
                                if (AllowDiv.equals("true")){
                                    map.put("divisionId",appController.getClassTimingCreateDivId());

                                }else if (AllowDiv.equals("false")){
                                    map.put("divisionId", "0");

                                }
                                // Prev also sends an empty searchkey, so it returns to the
                                // unfiltered list.
                                map.put("displayLength", display_item_count.getText().toString());
                                map.put("classtimingId","0");
                                map.put("searchkey","");
                                return map;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(strRequest);






                    }
                    else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });



        //search the class timing
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                StringRequest strRequest = new StringRequest(Request.Method.POST,
                        "https://school-portal.example/services/ClassTimingService.asmx/GetClassTimingList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject responseObject = new JSONObject(response);
                                    JSONArray main_array = responseObject.getJSONArray("ClassTimingInformation");
                                    // A successful search shows the list and hides the no-data
                                    // label. A failed status hides the list instead. Searching
                                    // never touches the stored totals or the Next and Prev
                                    // buttons.
                                    if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                                        no_data.setVisibility(View.GONE);
                                        class_time_list.setVisibility(View.VISIBLE);
                                        array_search_list = new ArrayList<>();
                                        for (int i =1;i<main_array.length();i++){
                                            JSONObject obj = main_array.getJSONObject(i);
                                            SearchClassListPOJO searchClassListPOJO = new SearchClassListPOJO();
                                            searchClassListPOJO.setClassTimeId(obj.getString("CLASSTIMINGID"));
                                            searchClassListPOJO.setClassTimeName(obj.getString("NAME"));
                                            searchClassListPOJO.setStartTime(obj.getString("STARTTIME"));
                                            searchClassListPOJO.setEndTime(obj.getString("ENDTIME"));
                                            searchClassListPOJO.setIsBreak(obj.getString("ISBREAK"));
                                            array_search_list.add(searchClassListPOJO);



                                        }
                                        searchClassListAdapter = new SearchClassListAdapter(getActivity(),array_search_list);
                                        class_time_list.setAdapter(searchClassListAdapter);




                                    }else {
                                        no_data.setVisibility(View.VISIBLE);
                                        class_time_list.setVisibility(View.GONE);
                                        String msg = main_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        },


                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {


                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();

                        map.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        map.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        map.put("batchId",appController.getClassTimingCreateBatchId());
                        map.put("sectionId",appController.getClassTimingCreateSectionId());

                        //Allow Division
                        if (AllowDiv.equals("true")){
                            map.put("divisionId",appController.getClassTimingCreateDivId());

                        }else if (AllowDiv.equals("false")){
                            map.put("divisionId", "0");

                        }
                        // A search is limited to the current page length, so after paging it
                        // returns at most that many matches.
                        map.put("displayLength", display_item_count.getText().toString());
                        map.put("classtimingId","0");
                        // The key is read from the field when the request body is built, not
                        // captured when the text changed.
                        map.put("searchkey",search_text.getText().toString());





                        return map;
                    }
                };

                AppController.getInstance().addToRequestQueue(strRequest);


            }
        });



        // Each click inflates a new popup and overwrites customView, dialog and error. The nested
        // listeners below therefore work on the popup opened last.
        create_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = layoutInflater.inflate(R.layout.create_popup_classtiming,null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();

                // The error label stays hidden until a validation check below fails.
                error = customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                // This local close shadows the close field and dismisses only the popup.
                ImageView close = customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                final Spinner lectureName = customView.findViewById(R.id.lectureName);
                final EditText start_time = customView.findViewById(R.id.start_time);
                final EditText end_time = customView.findViewById(R.id.end_time);
                LinearLayout create_btn_classTime = customView.findViewById(R.id.create_btn_classTime);
                CheckBox checkbox = customView.findViewById(R.id.checkbox);
                // Reset on every open, so a ticked box from an earlier popup does not carry over.
                // The checkbox listener then sets "1" when ticked and "0" when cleared.
                appController.setIsBreak("0");
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b){
                            Log.e("checked","1");
                            appController.setIsBreak("1");
                        }else {
                            appController.setIsBreak("0");
                        }

                    }
                });


                 //Initialise the params
                params = new HashMap<>();

                // Fills the lecture spinner asynchronously. params was just replaced with an empty
                // map and is passed to this call as the request body.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject responseObject = new JSONObject(jsonFromNet);
                            JSONArray main_array = responseObject.getJSONArray("ClassTimingInformation");
                            if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                                array_lecture = new ArrayList<>();
                                // Rows start after the status object, so array_lecture index 0 is
                                // the first lecture returned.
                                for (int i = 1;i< main_array.length();i++){
                                    JSONObject obj = main_array.getJSONObject(i);
                                    LectureDataPOJO lectureDataPOJO = new LectureDataPOJO();
                                    lectureDataPOJO.setLectureId(obj.getString("LECTUREID"));
                                    lectureDataPOJO.setLectureName(obj.getString("LECTURENAME"));
                                    array_lecture.add(lectureDataPOJO);
                                }

                                spinnerLectureAdapter = new SpinnerLectureAdapter(getActivity(),array_lecture);
                                lectureName.setAdapter(spinnerLectureAdapter);


                            }else {
                                String msg = main_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ClassTimingService.asmx/GetLectureData");

                // The spinner position is stored in AppController for the create button to check.
                // Position 0 is treated as no choice: nothing is saved for it, and validation
                // rejects it.
                lectureName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        appController.setLecturespinnerPosition(position);
                        Log.e("pos", String.valueOf(appController.getLecturespinnerPosition()));
                        if (position > 0){
                            SharedPreferences.Editor edit = sharedpreferences.edit();
                            // The chosen lecture's id and name are saved in preferences. The
                            // insert sends only the name, as classTimeName, and the values remain
                            // stored after the popup closes.
                            edit.putString("spinner_class_ID", array_lecture.get(position).getLectureId());
                            edit.putString("spinner_class_Name", array_lecture.get(position).getLectureName());
                            edit.apply();
                            edit.commit();
                        }

                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Opens a 12-hour TimePickerDialog (the false argument) at the current time and
                // writes the picked time into start_time as text.
                start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("click ","on start ");
                        //set the time picker
                        calendar = Calendar.getInstance();
                        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                        CalendarMinute = calendar.get(Calendar.MINUTE);

                        timepickerdialog = new TimePickerDialog(getActivity(),
                                new TimePickerDialog.OnTimeSetListener() {

                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay,
                                                          int minute) {


                                        // The 24-hour value is turned into 12-hour text. 0:30
                                        // becomes "12:30AM", 12:15 becomes "12:15PM", 17:45
                                        // becomes "5:45PM", and 9:40 stays "9:40AM". The minute is
                                        // not zero-padded, so 17:05 becomes "5:5PM".
                                        if (hourOfDay == 0) {

                                            hourOfDay += 12;

                                            format = "AM";
                                        }
                                        else if (hourOfDay == 12) {

                                            format = "PM";

                                        }
                                        else if (hourOfDay > 12) {

                                            hourOfDay -= 12;

                                            format = "PM";

                                        }
                                        else {

                                            format = "AM";
                                        }

                                        // This text is sent unchanged as startTime by the insert
                                        // request.
                                        start_time.setText(hourOfDay + ":" + minute + format);
                                    }
                                }, CalendarHour, CalendarMinute, false);
                        timepickerdialog.show();

                    }
                });

                // Same picker and same 12-hour conversion as the start time, writing into
                // end_time.
                end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("click ","on end ");
                        //set the time picker
                        calendar = Calendar.getInstance();
                        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                        CalendarMinute = calendar.get(Calendar.MINUTE);

                        timepickerdialog = new TimePickerDialog(getActivity(),
                                new TimePickerDialog.OnTimeSetListener() {

                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay,
                                                          int minute) {


                                        if (hourOfDay == 0) {

                                            hourOfDay += 12;

                                            format = "AM";
                                        }
                                        else if (hourOfDay == 12) {

                                            format = "PM";

                                        }
                                        else if (hourOfDay > 12) {

                                            hourOfDay -= 12;

                                            format = "PM";

                                        }
                                        else {

                                            format = "AM";
                                        }

                                        // Sent unchanged as endTime. No comparison with the start
                                        // time is made in this code.
                                        end_time.setText(hourOfDay + ":" + minute + format);
                                    }
                                }, CalendarHour, CalendarMinute, false);
                        timepickerdialog.show();

                    }
                });



                create_btn_classTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checks run in order (lecture, start time, end time), and only the first
                        // failure is shown. Beyond these emptiness checks, the popup sends the
                        // values as they are.
                        if (appController.getLecturespinnerPosition() == 0) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Name is required");
                        } else if (start_time.getText().toString().equals("") ) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Start time is required");
                        } else if ( end_time.getText().toString().equals("") ) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("End time is required");
                        } else {

                            // Inserts a new timing, with classtimingId "0". On a 200 reply the
                            // popup closes, both time fields are cleared, and the list reloads
                            // through getClassTimingList. On any other status the popup stays open
                            // with the server message.
                            StringRequest strRequest = new StringRequest(Request.Method.POST,
                                    "https://school-portal.example/services/ClassTimingService.asmx/InsertUpdateClassTimingData",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject responseObject = new JSONObject(response);
                                                JSONArray main_array = responseObject.getJSONArray("ClassTimingInformation");
                                                if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                                                   dialog.dismiss();
                                                    Toast.makeText(getActivity(),main_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                    start_time.setText("");
                                                    end_time.setText("");

                                                    // The reload uses display_item_count, so after
                                                    // paging the refreshed list keeps the enlarged
                                                    // length.
                                                    getClassTimingList();

                                                }else {
                                                    Toast.makeText(getActivity(),main_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        }
                                    },


                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (error instanceof NetworkError) {
                                                Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                                // A network error here shows the no-data label on
                                                // the main screen behind the popup.
                                                no_data.setVisibility(View.VISIBLE);
                                            } else {
                                                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }) {


                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                    map.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                    map.put("classtimingId","0");
                                    map.put("batchId",appController.getClassTimingCreateBatchId());
                                    map.put("sectionId",appController.getClassTimingCreateSectionId());
                                    Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                    Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                    Log.e("classtimingId","0");
                                    Log.e("batchId",appController.getClassTimingCreateBatchId());
                                    Log.e("sectionId",appController.getClassTimingCreateSectionId());
                                    //Allow Division
                                    if (AllowDiv.equals("true")){
                                        map.put("divisionId",appController.getClassTimingCreateDivId());
                                        Log.e("divisionId",appController.getClassTimingCreateDivId());

                                    }else if (AllowDiv.equals("false")){
                                        map.put("divisionId", "0");
                                        Log.e("divisionId","0");

                                    }
                                    // Comes from the academic year reply. It is still null if that
                                    // request has not finished or failed to parse.
                                    map.put("academicId",active_acdemicID);
                                    // The lecture name saved by the spinner listener, with an
                                    // empty string if none was ever saved.
                                    map.put("classTimeName",sharedpreferences.getString("spinner_class_Name",""));
                                    map.put("startTime",start_time.getText().toString());
                                    map.put("endTime",end_time.getText().toString());
                                    // "0" or "1", set when the popup opened and updated by the
                                    // checkbox.
                                    map.put("isBreak",appController.getIsBreak());
                                    // The logged-in user id, or "0" if none is stored.
                                    map.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                                    Log.e("academicId",active_acdemicID);
                                    Log.e("classTimeName",sharedpreferences.getString("spinner_class_Name",""));
                                    Log.e("startTime",start_time.getText().toString());
                                    Log.e("endTime",end_time.getText().toString());
                                    Log.e("isBreak",appController.getIsBreak());
                                    Log.e("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                                    return map;
                                }
                            };

                            AppController.getInstance().addToRequestQueue(strRequest);


                        }

                    }
                });

            }
        });






        return view;
    }

    /**
     * Loads the unfiltered list at the current displayLength. It runs on first display and after
     * each successful insert. On success it shows the rows, enables Next, and stores TotalCount
     * under "Total_count_classTime" for the Next handler. On a failed status it hides the list and
     * disables Next.
     */
    private void getClassTimingList() {
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://school-portal.example/services/ClassTimingService.asmx/GetClassTimingList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseObject = new JSONObject(response);

                            Log.e("Class timing res ", responseObject.toString());
                            JSONArray main_array = responseObject.getJSONArray("ClassTimingInformation");
                           // Index 0 is the status object for this service as well.
                           if (main_array.getJSONObject(0).getString("StatusCode").equals("200")){
                               no_data.setVisibility(View.GONE);
                                class_time_list.setVisibility(View.VISIBLE);
                               // Next is enabled before the rows are parsed. A later parse failure
                               // leaves it enabled.
                               Next.setEnabled(true);
                                array_search_list = new ArrayList<>();
                                for (int i =1;i<main_array.length();i++){
                                    JSONObject obj = main_array.getJSONObject(i);
                                    SearchClassListPOJO searchClassListPOJO = new SearchClassListPOJO();
                                    searchClassListPOJO.setClassTimeId(obj.getString("CLASSTIMINGID"));
                                    searchClassListPOJO.setClassTimeName(obj.getString("NAME"));
                                    searchClassListPOJO.setStartTime(obj.getString("STARTTIME"));
                                    searchClassListPOJO.setEndTime(obj.getString("ENDTIME"));
                                    searchClassListPOJO.setIsBreak(obj.getString("ISBREAK"));
                                    array_search_list.add(searchClassListPOJO);



                                }
                                searchClassListAdapter = new SearchClassListAdapter(getActivity(),array_search_list);
                                class_time_list.setAdapter(searchClassListAdapter);

                                //Store the total list count
                                 TOTAL_LIST_ITEMS = main_array.getJSONObject(1).getString("TotalCount");
                                 SharedPreferences.Editor edit = sharedpreferences.edit();
                                 edit.putString("Total_count_classTime",TOTAL_LIST_ITEMS);
                                 edit.apply();
                                 edit.commit();
                                 // Parsed only for the log line below. A non-numeric total throws
                                 // here after it has already been stored, and the catch handles
                                 // it.
                                 int total_list_count = Integer.parseInt(TOTAL_LIST_ITEMS);
                                Log.e("list_items", String.valueOf(total_list_count));


                            }else {
                               no_data.setVisibility(View.VISIBLE);
                               class_time_list.setVisibility(View.GONE);
                               Next.setEnabled(false);
                                String msg = main_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                },


                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A NetworkError shows the no-data label without hiding the list. Other
                        // errors toast the Volley message.
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                map.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                map.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                map.put("batchId",appController.getClassTimingCreateBatchId());
                map.put("sectionId",appController.getClassTimingCreateSectionId());

                //Allow Division
                if (AllowDiv.equals("true")){
                    map.put("divisionId",appController.getClassTimingCreateDivId());

                }else if (AllowDiv.equals("false")){
                    map.put("divisionId", "0");

                }
                // The length is read from display_item_count when the body is built, so this
                // request follows any paging done earlier.
                map.put("displayLength", display_item_count.getText().toString());
                map.put("classtimingId","0");
                map.put("searchkey","");




                return map;
            }
        };

        // Queued on the shared Volley queue from AppController. Volley delivers the listener
        // callbacks on the main thread, which is why they update views directly.
        AppController.getInstance().addToRequestQueue(strRequest);

    }
}
