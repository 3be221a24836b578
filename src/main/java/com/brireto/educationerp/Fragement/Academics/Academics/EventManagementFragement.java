/*
 * Shows a searchable, growing list of events from a web service, with back navigation to the
 * notification or academics screen and a create button for role id 2. On view creation it first
 * asks for the academic year list and keeps the first year record's id in active_acdemicID. It
 * then loads events through getAllEventListData, which is also called again by searching, by
 * returning from the course picker, and by Next/Prev. Paging does not fetch separate pages: it
 * raises or lowers the display length shown on display_item_count in steps of 10, and that text is
 * sent as displayLength. Login values come from shared preferences and AppController, and each
 * response's total count is saved back to preferences for the Next check.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Fragement.Academics.AcademicsFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.POJO.Academics.Academics.EventMangementPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.EventManagementAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that builds and fires both requests; the params field is replaced with a new map before
 * each request rather than reused.
 */
public class EventManagementFragement extends Fragment {
    EditText searchView;
    Button Prev, Next, display_item_count;
    // / Creating arraylist of EventMangementPOJO ..........
    ArrayList<EventMangementPOJO> array_event_management;
    EventManagementAdapter eventManagementAdapter;
    SharedPreferences sharedpreferences;
    ListView list_event;
    TextView no_data;
    /**
     * Holds the TOTALCOUNT string from the last successful event response, the same value saved
     * under "Total_count_event_manage".
     */
    public String TOTAL_LIST_ITEMS;
    AppController appController;
    ImageView back_arrow;
    Button create_event;
    /**
     * Stays null until the academic year request succeeds; getAllEventListData calls toString on
     * it, so callers check it for null and fetch the year first when it is missing.
     */
    String active_acdemicID;
    String active_academicName;
    // / parameter send for API hits
    Map<String, String> params;
    EditText course_edittext;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    Spinner course_spinner;

    /**
     * Current display length; starts at 10 and moves by 10, e.g. two Next taps with enough events
     * give 10, 20, 30.
     */
    public int NUM_ITEMS_PAGE = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_event_management,
                container, false);
        sharedpreferences = getContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // awesome ttf font
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Typeface ralewayTypeface = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Raleway-Regular.ttf");
        // init the custom font for the page//
        TextView tv_header = (TextView) view.findViewById(R.id.title);// header
        // text...................///
        tv_header.setTypeface(ralewayTypeface);
        searchView = (EditText) view.findViewById(R.id.searchView);// search
        // view edit text....///

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button's text mirrors NUM_ITEMS_PAGE and is the value actually sent as displayLength
        // and compared in the paging handlers.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both start disabled; a successful event load enables Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        course_edittext.setText("");

        // set the custome front
        course_edittext.setTypeface(raleway_regular);
        Prev.setTypeface(ralewayTypeface);
        Next.setTypeface(ralewayTypeface);
        display_item_count.setTypeface(ralewayTypeface);

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the shared AppController which screen opened the course picker, so the
                // picker's choice can be read back in onResume.
                appController.setAcademicFlagSelection("EventManagement");

                Intent intent = new Intent(getActivity(),
                        AllCourseCreateHelpDeskActivity.class);
                // NO_HISTORY keeps the picker activity off the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        // Defaults to "0" when no user type is stored; for "S" or "P" users the course picker is
        // hidden and search is shown.
        String userType = sharedpreferences.getString(getString(R.string.key_login_usertype), "0").trim();

        if (userType.equals("S") || userType.equals("P"))
        {
            course_edittext.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);// back
        // arrow//
        if (appController.getQuickMenuFlag() != null) {
            if (appController.getQuickMenuFlag()) {

                back_arrow.setVisibility(View.GONE);
            } else {

                back_arrow.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the quick menu check, so for roles 4 and 5 the notification flag decides the
        // back arrow's visibility instead.
        if (sharedpreferences.getInt(getString(R.string.key_login_roleid), 0) == 5
                || sharedpreferences.getInt(getString(R.string.key_login_roleid), 0) == 4)
        {
            if (appController.isNotification())
            {
                back_arrow.setVisibility(View.VISIBLE);
            }
            else
            {
                back_arrow.setVisibility(View.GONE);
            }
        }
        back_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The notification flag is cleared before leaving, so a later back press from this
                // screen goes to the academics screen.
                if (appController.isNotification()) {
                    appController.setNotification(false);
                    Notification_fragment fragment = new Notification_fragment();
                    FragmentTransaction fragmentTransaction = getFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                } else {
                    AcademicsFragement fragment = new AcademicsFragement();
                    FragmentTransaction fragmentTransaction = getFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                }
            }
        });
        create_event = (Button) view.findViewById(R.id.create_event);

        // The role id is turned into a string and compared with "2"; the same role makes
        // getAllEventListData send type "A".
        if (String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)).equals("2"))
        {
            create_event.setVisibility(View.VISIBLE);
        } else
            {
            create_event.setVisibility(View.GONE);
        }
        create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateEventFragement fragment = new CreateEventFragement();
                FragmentTransaction ft = getFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            }
        });


        no_data = (TextView) view.findViewById(R.id.no_data);// no data....................
        // ....///
        list_event = (ListView) view.findViewById(R.id.list_event);// list
        // used for get
        // the event list//
        getActiveAcademicData();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = sharedpreferences;
                // Reads the total saved by the last successful load; Integer.valueOf needs both
                // this string and the button text to be numeric.
                String staus = sp.getString("Total_count_event_manage", "");

                // Example with a total of 25: at 10, 25 > 10 so it becomes 20 and reloads; at 20
                // it becomes 30; at 30, 25 > 30 fails and Next is disabled and greyed.
                if (NUM_ITEMS_PAGE >= 10) {
                    if (Integer.valueOf(staus) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        getAllEventListData();
                    } else {
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }


            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = sharedpreferences;
                String staus = sp.getString("Updated_Total_count_event_manage", "");
                // Only shrinks while above 10, e.g. 30 becomes 20, then reloads only if the count
                // stored under "Updated_Total_count_event_manage" exceeds 20, otherwise Prev is
                // disabled.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(staus) > Integer.valueOf(display_item_count.getText().toString())) {
                        getAllEventListData();
                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // search view reloads the event list with the typed search key
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every text change reloads; before the academic id is known it fetches the year,
                // which itself goes on to load events.
                if (active_acdemicID != null) {
                    getAllEventListData();
                } else {
                    getActiveAcademicData();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("Course name ", appController.getEventMnagementCourseName() + " ** ");

        // Reloads only when AppController holds a course name, such as after returning from the
        // course picker, and shows that name in the course field.
        if ((appController.getEventMnagementCourseName() != null))
        {
            course_edittext.setText(appController.getEventMnagementCourseName());
            if (active_acdemicID != null) {
                getAllEventListData();
            } else {
                getActiveAcademicData();
            }
        }
    }

    // event list used for get the list from the API side
    private void getAllEventListData() {
        // Sends entity, branch, course, search text, display length, type, academic id and
        // user-type-dependent course, batch and department values, then rebuilds the list from the
        // reply.
        Log.e("param ", "Event");
        params = new HashMap<String, String>();
        params.put("entityId",
                String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",
                String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("entityid ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchid ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // No course chosen in AppController is sent as "0".
        if (appController.getEventManagementCourseId() == null) {

            params.put("courseId", "0");
            Log.e("courseId ", "0");

        } else {
            params.put("courseId", appController.getEventManagementCourseId());
            Log.e("courseId ", appController.getEventManagementCourseId());
        }
        String roleid = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // The whole search text is sent; an empty field sends an empty string.
        params.put("searchKey", searchView.getText().toString());
        params.put("displayLength", display_item_count.getText().toString());
        // Role 2 is always sent as type "A"; every other role sends its stored user type letter.
        if (roleid.equals("2")) {
            params.put("type", "A");
            Log.e("type ", "A");

        } else {
            params.put("type", sharedpreferences.getString(getString(R.string.key_login_usertype), "").trim());
            Log.e("type ", sharedpreferences.getString(getString(R.string.key_login_usertype), ""));

        }
        // Needs active_acdemicID to be set, which the callers ensure by checking it for null
        // first.
        params.put("academicId", active_acdemicID.toString());
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("academicId ", active_acdemicID);

        // "S" and "P" users send the student course and section with department "0"; "E" users
        // send the employee course, batch "0" and their department id; other user types send none
        // of these three keys.
        String userType = sharedpreferences.getString(getString(R.string.key_login_usertype), "0").trim();
        if (userType.equals("S") || userType.equals("P")) {
            params.put("secCourseId", sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0").trim());
            params.put("secBatchId", sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "0").trim());
            Log.e("secCourseId ", sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0").trim());
            Log.e("secBatchId", sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "0").trim());
            params.put("departmentId", "0");
        } else if (userType.equals("E")) {
            params.put("secCourseId", sharedpreferences.getString(getString(R.string.courseid), "0").trim());
            params.put("secBatchId", "0");
            params.put("departmentId",
                    String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_department_id), 0)));
            Log.e("secCourseId ", sharedpreferences.getString(getString(R.string.courseid), "0").trim());
            Log.e("secBatchId", "0");
            Log.e("departmentId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_department_id), 0)));

        }
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet)
                    throws JSONException {

                try {
                    JSONObject res = new JSONObject(jsonFromNet);

                    Log.e("response Event", res.toString());

                    JSONArray jsonArray = res
                            .getJSONArray("EventInformation");
                    // Element 0 is a status header holding StatusCode, TOTALCOUNT and
                    // DisplayMessage, so event records start at index 1; an array of length 4
                    // gives 3 events.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_event.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_event_management = new ArrayList<EventMangementPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject json = jsonArray.getJSONObject(i);
                            EventMangementPOJO pojo = new EventMangementPOJO();

                            pojo.setEventID(json.getString("EVENTID"));
                            pojo.setTitle(json.getString("TITLE"));
                            pojo.setSharewithId(json.getString("SHAREWITH"));
                            pojo.setShareWithName(json.getString("SHAREWITHNAME"));
                            pojo.setStartTime(json.getString("DISPLAYSTARTDATETIME"));
                            pojo.setEndTime(json.getString("DISPLAYENDDATETIME"));
                            pojo.setAcademicId(json.getString("ACADAMICID"));
                            pojo.setCourseId(json.getString("COURSEID"));
                            pojo.setSectionID(json.getString("SECTIONID"));
                            pojo.setDepartmentID(json.getString("DEPARTMENTID"));
                            pojo.setAcademicName(json.getString("ACADEMICNAME"));
                            // These two values are overwritten just below by COURSENAME and
                            // SECTIONNAME, so the POJO ends up holding the names.
                            pojo.setCourseName(json.getString("COURSEID"));
                            pojo.setSectionNAme(json.getString("SECTIONID"));
                            pojo.setDepartmentName(json.getString("DEPARTMENTNAME"));
                            pojo.setCourseName(json.getString("COURSENAME"));
                            pojo.setSectionNAme(json.getString("SECTIONNAME"));

                            array_event_management.add(pojo);

                        }
                        // Saved under the key the Next handler reads, so the next tap compares
                        // against the latest total.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_event_manage", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // A new adapter over a new list replaces the previous rows on each load.
                        eventManagementAdapter = new EventManagementAdapter(getActivity(), array_event_management);
                        list_event.setAdapter(eventManagementAdapter);
                        // Scrolls to the first row of the newest block of 10, e.g. a display
                        // length of 30 selects position 20 and 10 selects 0.
                        list_event.setSelection(Integer.parseInt(display_item_count.getText().toString()) - 10);
                    } else {// / if no data occur this condition is
                        // called...//
                        no_data.setVisibility(View.VISIBLE);
                        // On a non-200 status the list is hidden, Next is disabled and the
                        // server's DisplayMessage is shown as a toast.
                        list_event.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(EventManagementFragement.this.getActivity(), statusMsg,
                                Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception ex) {
                    // A parse error, a missing key or an empty array ends up here; the stack trace
                    // is printed and the screen keeps its previous state.
                    ex.printStackTrace();
                }

            }
        }).execute("https://systrackedu.example/services/ManageEventService.asmx/GetAllEventList");
    }

    /**
     * Posts entity and branch ids for the academic year list, whose element 0 is a status header
     * and element 1 the year used as active.
     */
    private void getActiveAcademicData() {
        params = new HashMap<String, String>();
        params.put("entityId",
                String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",
                String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet)
                    throws JSONException {

                try {
                    JSONObject res = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = res
                            .getJSONArray("AcademicYearList");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Takes the first record after the status header as the active academic
                        // year.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Also stored in AppController through its setter so other code can read
                        // the same id.
                        appController.setCurrent_AcademicId_NationalHoliday(active_acdemicID);
                        // Events are loaded only after the id is set, which keeps the academic id
                        // precondition of getAllEventListData.
                        getAllEventListData();
                    } else {
                        String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(EventManagementFragement.this.getActivity(), statusMsg,
                                Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception ex) {
                    // Any parse failure or missing key is printed and leaves active_acdemicID
                    // unchanged, so the next search or resume tries the year request again.
                    ex.printStackTrace();
                }

            }
        }).execute("https://systrackedu.example/services/CommonData.asmx/GetAcademicYearList");
    }

}
