/*
 * Shows a searchable list of per-student attendance statistics, with paging, fetched from a remote
 * attendance service; each row holds student number, name, total lectures, present lectures and
 * average. The initial load, Next, Prev and every search edit each build a fresh parameter map
 * from AppController selections and login values in shared preferences, then post it through
 * PostCallWSTask. Each response is a JSON array whose element 0 is a status header and whose later
 * elements are rows. Paging changes how many rows are requested: NUM_ITEMS_PAGE moves in steps of
 * 10 and its displayed text is sent as displayLength. The server total is stored under one key by
 * the initial load and read by Next, and under another key by Next and read by Prev.
 */
package com.brireto.educationerp.Fragement.Academics.AttendanceModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.AttendanceModule.StudentAttendanceStatisticsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds all its state in onCreateView and keeps it in the fields below, which the anonymous
 * click, text and response listeners read and overwrite.
 */
public class SearchAttendanceStatisticsFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView login_author_name;
    LinearLayout delete_attendance,linear_detail,backBtn;
    /**
     * ISALLOWVISION and isPractical hold the stored login booleans as the strings "true" or
     * "false", while login_isType holds the raw stored type string, with "" when absent.
     */
    String login_isType,isPractical,ISALLOWVISION;
    LinearLayout searchview;
    FloatingActionButton search;
    ImageView close;
    TextView no_data;
    /**
     * Shared by every request. It is replaced with a new map just before each post, so a later
     * request never sees an earlier request's entries.
     */
    Map<String,String>params;
    /**
     * The number of rows currently requested, not a page index. It starts at 10, Next adds 10 and
     * Prev subtracts 10, and Prev never takes it below 10. The value is mirrored on
     * display_item_count, and that text is what gets sent as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * The last TotalCount read from a response header. It is written by the initial load and by
     * Next, never by Prev or search.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Rebuilt as a new list on every successful response and handed to a new adapter, so rows from
     * earlier requests are never merged in.
     */
    ArrayList<StudentAttendanceStatisticsPOJO> array_statistics_list;
    EditText search_text;
    ListView list_student_attendance;
    Button Prev,Next;
    Button display_item_count;
    StudentAttendanceStatisticsAdapter studentAttendanceStatisticsAdapter;
    EditText searchView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragement_search_attendance_stastics,container,false);
        appController = (AppController)getActivity().getApplicationContext();
        // Every login value and both stored totals live in this one private preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        searchView = (EditText) v.findViewById(R.id.searchView);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button)v.findViewById(R.id.display_item_count) ;
        // The button shows the request size; the first request reads its text, so it must hold
        // "10" before getSearchAttendanceStatistics runs.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; only a successful initial load enables Next, and
        // only a successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
       backBtn  = (LinearLayout)v.findViewById(R.id.backBtn);
       // Back swaps this fragment out of the R.id.frame container for
       // AttendanceStatisticFragement. The transaction is never added to the back stack.
       backBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               AttendanceStatisticFragement attendanceStatisticFragement = new AttendanceStatisticFragement();
               FragmentManager fragmentManager = getFragmentManager();
               FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
               fragmentTransaction.replace(R.id.frame,attendanceStatisticFragement);
               fragmentTransaction.commit();

           }
       });
        login_isType = sharedpreferences.getString(getString(R.string.key_login_istype), "");
        // String.valueOf on a boolean yields only "true" or "false", so the two-way checks on
        // ISALLOWVISION below always put a divisionId.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        isPractical =  String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false));
        no_data = (TextView)v.findViewById(R.id.no_data);
        list_student_attendance = (ListView)v.findViewById(R.id.list_student_attendance)  ;
       // Runs after the views and ISALLOWVISION are set, since the request reads ISALLOWVISION and
       // display_item_count; calling it earlier would dereference a null string.
       getSearchAttendanceStatistics();
       Next.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // This key is written only by the initial load. If that load never succeeded the
               // default is "", and Integer.valueOf below would throw NumberFormatException; Next
               // stays disabled in that case, though.
               String totalCount = sharedpreferences.getString("Total_count_attendance_stastics", "");
               // NUM_ITEMS_PAGE never drops below 10, so this check always passes, and the real
               // decision is the total-versus-shown comparison.
               if (NUM_ITEMS_PAGE >= 10) {
                   // A worked trace with a total of 25: shown 10 becomes a request for 20; shown
                   // 20 becomes a request for 30; at shown 30, 25 > 30 fails and Next greys itself
                   // out.
                   if (Integer.valueOf(totalCount) > Integer.valueOf(display_item_count.getText().toString())) {
                       // The count is raised and shown before the request is sent, so
                       // displayLength below carries the new, larger size even if the request
                       // later fails.
                       NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                       display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                       // Same parameters as the initial load, except that searchKey carries
                       // whatever is typed in the search box, so Next pages within the current
                       // search.
                       params = new HashMap<>();
                       params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                       params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                       params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                       params.put("batchId", appController.getStudentAttendanceBatchId());
                       params.put("sectionId", appController.getStudentAttendanceSectionId());
                       if (ISALLOWVISION.equals("true")) {
                           params.put("divisionId", appController.getStudentAttendanceDivisionId());
                       }
                       else if (ISALLOWVISION.equals("false")) {
                           params.put("divisionId", "0");
                       }
                       params.put("subjectId", appController.getStudentAttendanceSubjectId());
                       params.put("lectureType",appController.getSwitchLectureTypeStatistics());
                       params.put("fromDate", appController.getAttendanceStatsticsFromDate());
                       params.put("toDate", appController.getAttendanceStatsticsToDate());
                       params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                       params.put("ispracticalenablecontext",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                       // Read back from the button text just set, so it equals NUM_ITEMS_PAGE.
                       params.put("displayLength",display_item_count.getText().toString());
                       params.put("searchKey",searchView.getText().toString());
                       new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                           @Override
                           public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                               try {
                                   // Response layout, as all four handlers read it: the array
                                   // named StudentAttendanceInformation, whose element 0 carries
                                   // StatusCode, TotalCount and DisplayMessage, and whose elements
                                   // from 1 on are student rows.
                                   JSONObject obj = new JSONObject(jsonFromNet);
                                   JSONArray jsonArray = obj.getJSONArray("StudentAttendanceInformation");
                                   JSONObject jsonObject = jsonArray.getJSONObject(0);
                                   String statusCode = jsonObject.getString("StatusCode");
                                   // StatusCode is compared as the string "200"; any other value
                                   // shows the server's DisplayMessage and keeps the list as it
                                   // was.
                                   if (statusCode.equals("200")) {
                                       array_statistics_list = new ArrayList<>();
                                       // Starts at 1 to skip the header element; a header-only
                                       // response yields an empty list.
                                       for (int i = 1; i < jsonArray.length(); i++) {
                                           jsonObject = jsonArray.getJSONObject(i);
                                           StudentAttendanceStatisticsPOJO pojo = new StudentAttendanceStatisticsPOJO();
                                           pojo.setStudentNo(jsonObject.getString("StudentNo"));
                                           pojo.setStudentName(jsonObject.getString("StudentName"));
                                           pojo.setTotalLecture(jsonObject.getString("TotalLecture"));
                                           pojo.setPresentLecture(jsonObject.getString("PresentLecture"));
                                           pojo.setAverage(jsonObject.getString("Average"));
                                           array_statistics_list.add(pojo);
                                       }
                                       // This is the total for the current search text, which may
                                       // differ from the unfiltered total the initial load stored.
                                       TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TotalCount");
                                       SharedPreferences sharedPreferences = SearchAttendanceStatisticsFragement.this.sharedpreferences;
                                       SharedPreferences.Editor edit = sharedPreferences.edit();
                                       // Stored under a separate key that only Prev reads, so Prev
                                       // compares against the total from the latest Next response.
                                       edit.putString("UPDATED_Total_count_attendance_stastics", TOTAL_LIST_ITEMS);
                                       edit.apply();
                                       edit.commit();
                                       // Prev becomes usable only here, because before any
                                       // successful Next the key Prev reads has not been written.
                                       Prev.setEnabled(true);
                                       studentAttendanceStatisticsAdapter = new StudentAttendanceStatisticsAdapter(getActivity(), array_statistics_list);
                                       list_student_attendance.setAdapter(studentAttendanceStatisticsAdapter);
                                   } else {
                                       String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                       Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                   }
                               } catch (Exception e) {
                                   // Any parse failure, missing key or non-numeric value ends up
                                   // here and is only printed; the list, buttons and stored totals
                                   // stay as they were.
                                   e.printStackTrace();
                               }
                           }
                       }).execute(new String[]{"https://erp-services.example/services/ManageStudentAttendanceService.asmx/GetStudentSubjectWiseAttendanceStatistics"});
                   } else {
                       // Reached when the shown count already covers the total. The button is
                       // disabled and greyed; only a successful Prev re-enables it and restores
                       // black text.
                       Next.setEnabled(false);
                       Next.setTextColor(Color.parseColor("#e9e9e9"));
                   }
               }
           }
       });

      Prev.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // A local copy read from the key that Next writes, and it hides the field of the
              // same name. It holds "" until a Next response succeeds, which is why Prev starts
              // disabled.
              final String TOTAL_LIST_ITEMS = sharedpreferences.getString("UPDATED_Total_count_attendance_stastics", "");
             // At 10 nothing happens, because the else below belongs to the inner total check, not
             // to this one.
             if (NUM_ITEMS_PAGE > 10) {
                  // The count drops before the check, so when the check fails the display still
                  // shows the lowered number, even though no request is sent.
                  NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                  display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                  // Trace with a total of 25 and shown 30: Prev lowers it to 20; 25 > 20 holds, so
                  // 20 rows are requested. If the total were 15 and shown 20: it drops to 10 and
                  // 15 > 10 holds, so a request goes out.
                  if (Integer.valueOf(TOTAL_LIST_ITEMS) > Integer.valueOf(display_item_count.getText().toString())) {
                  params = new HashMap<>();
                  params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                  params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                  params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                  params.put("batchId", appController.getStudentAttendanceBatchId());
                  params.put("sectionId", appController.getStudentAttendanceSectionId());
                  // Unlike Next and the initial load, this branch picks divisionId from the login
                  // type. Only "school" or "college" add a divisionId; any other type sends the
                  // request without one.
                  if (login_isType.equals("school")) {
                      params.put("divisionId", "0");
                  } else if (login_isType.equals("college")) {
                      params.put("divisionId", appController.getStudentAttendanceDivisionId());
                  }
                  params.put("subjectId", appController.getStudentAttendanceSubjectId());
                  params.put("lectureType", appController.getSwitchLectureTypeStatistics());
                  params.put("fromDate", appController.getAttendanceStatsticsFromDate());
                  params.put("toDate", appController.getAttendanceStatsticsToDate());
                  params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                  params.put("ispracticalenablecontext", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                  // Carries the lowered count, so the server returns fewer rows than before and
                  // the list shrinks.
                  params.put("displayLength",display_item_count.getText().toString());
                  params.put("searchKey",searchView.getText().toString());
                  new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                      @Override
                      public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                          try {
                              JSONObject obj = new JSONObject(jsonFromNet);
                              JSONArray jsonArray = obj.getJSONArray("StudentAttendanceInformation");
                              JSONObject jsonObject = jsonArray.getJSONObject(0);
                              String statusCode = jsonObject.getString("StatusCode");
                              if (statusCode.equals("200")) {
                                  array_statistics_list = new ArrayList<>();
                                  for (int i = 1; i < jsonArray.length(); i++) {
                                      jsonObject = jsonArray.getJSONObject(i);
                                      StudentAttendanceStatisticsPOJO pojo = new StudentAttendanceStatisticsPOJO();
                                      pojo.setStudentNo(jsonObject.getString("StudentNo"));
                                      pojo.setStudentName(jsonObject.getString("StudentName"));
                                      pojo.setTotalLecture(jsonObject.getString("TotalLecture"));
                                      pojo.setPresentLecture(jsonObject.getString("PresentLecture"));
                                      pojo.setAverage(jsonObject.getString("Average"));
                                      array_statistics_list.add(pojo);
                                  }
                                  // Prev does not store a new total; the UPDATED key keeps the
                                  // value from the last successful Next.
                                  studentAttendanceStatisticsAdapter = new StudentAttendanceStatisticsAdapter(getActivity(), array_statistics_list);
                                  list_student_attendance.setAdapter(studentAttendanceStatisticsAdapter);
                                  // After a successful step back there are more rows to show
                                  // again, so Next is re-enabled and its black text restored.
                                  Next.setEnabled(true);
                                  Next.setTextColor(Color.parseColor("#000000"));
                              } else {
                                  String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                  Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                              }
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  }).execute(new String[]{"https://erp-services.example/services/ManageStudentAttendanceService.asmx/GetStudentSubjectWiseAttendanceStatistics"});
              } else {
                  // The total no longer exceeds the lowered count, so Prev disables and greys
                  // itself without sending a request.
                  Prev.setEnabled(false);
                  Prev.setTextColor(Color.parseColor("#e9e9e9"));

              }
          }
      }
      });
        // Posts a new request after every single edit, including deletions back to an empty box,
        // so typing several letters sends several requests. Responses are applied in whatever
        // order they arrive.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Built like the Prev request, with the division chosen by login_isType, and keeps
                // the currently shown request size as displayLength.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getStudentAttendanceAcademicId());
                params.put("batchId", appController.getStudentAttendanceBatchId());
                params.put("sectionId", appController.getStudentAttendanceSectionId());
                if (login_isType.equals("school")) {
                    params.put("divisionId", "0");
                } else if (login_isType.equals("college")) {
                    params.put("divisionId", appController.getStudentAttendanceDivisionId());
                }
                params.put("subjectId", appController.getStudentAttendanceSubjectId());
                params.put("lectureType", appController.getSwitchLectureTypeStatistics());
                params.put("fromDate", appController.getAttendanceStatsticsFromDate());
                params.put("toDate", appController.getAttendanceStatsticsToDate());
                params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                params.put("ispracticalenablecontext", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                // Search keeps the current page size, so after paging to 30 a search asks for up
                // to 30 matches.
                params.put("displayLength", display_item_count.getText().toString());
                // Taken from the box rather than from the Editable passed in, so both hold the
                // same text at this point.
                params.put("searchKey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = obj.getJSONArray("StudentAttendanceInformation");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String statusCode = jsonObject.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                // Unlike the paging handlers, search toggles the empty-state view,
                                // so a search that fails and is then corrected brings the list
                                // back.
                                no_data.setVisibility(View.GONE);
                                list_student_attendance.setVisibility(View.VISIBLE);
                                array_statistics_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    StudentAttendanceStatisticsPOJO pojo = new StudentAttendanceStatisticsPOJO();
                                    pojo.setStudentNo(jsonObject.getString("StudentNo"));
                                    pojo.setStudentName(jsonObject.getString("StudentName"));
                                    pojo.setTotalLecture(jsonObject.getString("TotalLecture"));
                                    pojo.setPresentLecture(jsonObject.getString("PresentLecture"));
                                    pojo.setAverage(jsonObject.getString("Average"));
                                    array_statistics_list.add(pojo);
                                }
                                // Search leaves both stored totals and the enabled state of Prev
                                // and Next untouched, so later paging still compares against
                                // totals from earlier requests.
                                studentAttendanceStatisticsAdapter = new StudentAttendanceStatisticsAdapter(getActivity(), array_statistics_list);
                                list_student_attendance.setAdapter(studentAttendanceStatisticsAdapter);

                            } else {
                                // A non-200 search hides the list and shows the no-data text,
                                // along with the server message as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                list_student_attendance.setVisibility(View.GONE);
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute(new String[]{"https://erp-services.example/services/ManageStudentAttendanceService.asmx/GetStudentSubjectWiseAttendanceStatistics"});

            }
        });
        return  v;
    }
    /**
     * Makes the first, unfiltered request for the selections held in AppController, then fills the
     * list and records the total that Next later reads. It is called once from onCreateView.
     */
    private void getSearchAttendanceStatistics() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getStudentAttendanceAcademicId());
        params.put("batchId", appController.getStudentAttendanceBatchId());
        params.put("sectionId", appController.getStudentAttendanceSectionId());
        // Here the division follows the allow-division setting, unlike Prev and search, which
        // follow login_isType.
        if (ISALLOWVISION.equals("true")) {
            params.put("divisionId", appController.getStudentAttendanceDivisionId());
        }
        else if (ISALLOWVISION.equals("false")) {
            params.put("divisionId", "0");
            Log.e("Divi ","0");
        }
        params.put("subjectId", appController.getStudentAttendanceSubjectId());
        params.put("lectureType",appController.getSwitchLectureTypeStatistics());
        params.put("fromDate", appController.getAttendanceStatsticsFromDate());
        params.put("toDate", appController.getAttendanceStatsticsToDate());
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("ispracticalenablecontext",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("displayLength",display_item_count.getText().toString());
        // The initial load is always unfiltered, whatever the search box already holds.
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = obj.getJSONArray("StudentAttendanceInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject.getString("StatusCode");
                    // On success the empty-state view is hidden and the list shown, so this
                    // handler and the search handler are the only ones that touch visibility.
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_student_attendance.setVisibility(View.VISIBLE);
                        array_statistics_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            StudentAttendanceStatisticsPOJO pojo = new StudentAttendanceStatisticsPOJO();
                            // This response's rows are read with the same keys as the other
                            // three requests to the same endpoint.
                            pojo.setStudentNo(jsonObject.getString("StudentNo"));
                            pojo.setStudentName(jsonObject.getString("StudentName"));
                            pojo.setTotalLecture(jsonObject.getString("TotalLecture"));
                            pojo.setPresentLecture(jsonObject.getString("PresentLecture"));
                            pojo.setAverage(jsonObject.getString("Average"));
                            array_statistics_list.add(pojo);

                        }
                        // Comes from the header element 0, not from the number of parsed rows.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TotalCount");
                        SharedPreferences sharedPreferences = SearchAttendanceStatisticsFragement.this.sharedpreferences;
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Written under the key that Next reads; Prev uses a different key that
                        // this load never writes.
                        edit.putString("Total_count_attendance_stastics", TOTAL_LIST_ITEMS);
                        edit.apply();
                        edit.commit();
                        // Next is enabled only after the rows are parsed and the total is stored.
                        Next.setEnabled(true);
                        studentAttendanceStatisticsAdapter = new StudentAttendanceStatisticsAdapter(getActivity(), array_statistics_list);
                        list_student_attendance.setAdapter(studentAttendanceStatisticsAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_student_attendance.setVisibility(View.GONE);
                        // With a failed first load there is no total to compare against, so Next
                        // stays disabled and Prev cannot become enabled.
                        Next.setEnabled(false);
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A malformed response leaves both buttons disabled and the list empty,
                    // because nothing above it has run yet.
                    e.printStackTrace();
                }
            }
        }).execute(new String[]{"https://erp-services.example/services/ManageStudentAttendanceService.asmx/GetStudentSubjectWiseAttendanceStatistics"});

    }
}
