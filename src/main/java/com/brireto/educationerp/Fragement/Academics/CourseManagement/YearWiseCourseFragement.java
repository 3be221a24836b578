/*
 * Shows the courses of one academic year in a paged, searchable list that is loaded from a remote
 * service. On view creation it fetches the academic years into a spinner and reselects the year
 * kept in AppController. Choosing a real year calls getYearWiseCourseListview, which loads the
 * first page. Next and Prev raise or lower the requested row count in steps of 10 and reload, and
 * each edit of the search box reloads with the typed key. Every request posts the entity and
 * branch ids from the "EducationERP" preferences, and each response carries a status object at
 * index 0 followed by records. Totals pass between handlers through two preference keys,
 * "Total_count_yearwise" and "updated_total_count_yearwise".
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseListPOJO;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CourseListAdapter;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YearWiseCourseFragement extends Fragment {

    FloatingActionButton search;
    LinearLayout searchview;
    ImageView close;
    EditText search_text;
    Spinner academic_year_list;
    ListView year_course_list;
    /**
     * Reassigned to a fresh map before each request rather than cleared, so a map already handed
     * to an earlier PostCallWSTask is never changed by this class afterwards.
     */
    Map<String, String> params;
    /**
     * Spinner rows in display order, with the placeholder at index 0, so spinner positions index
     * this list directly in onItemSelected.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    /**
     * Replaced as a whole on every course response, and a new CourseListAdapter is built around
     * each new list.
     */
    ArrayList<CourseListPOJO> array_course_list;
    SharedPreferences sharedpreferences;
    AppController appController;
    ProgressDialog mprogress;
    TextView nodata;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    CourseListAdapter courseListAdapter;
    LinearLayout ll_title;
    /**
     * Number of rows to request. It starts at 10, moves in steps of 10 through Next and Prev, and
     * is mirrored into display_item_count, whose text is what requests actually send as
     * displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount from the last successful full load, kept as the raw string from the response.
     */
    public String TOTAL_LIST_ITEMS;
    Button Next, Prev;
    /**
     * Used as a label whose text holds the current row count; Next, Prev, search and full loads
     * parse or send that text.
     */
    Button display_item_count;
    Button create_course;
    ImageView back_arrow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_yearwise_course, container, false);

        search = v.findViewById(R.id.fab_search);
        searchview = v.findViewById(R.id.searchview);
        // Private preferences store that supplies the login entity and branch ids and hands totals
        // between the load handler and the paging handlers.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        ll_title = v.findViewById(R.id.ll_title);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        ((TextView) v.findViewById(R.id.title)).setTypeface(typeface);
        ((TextView) v.findViewById(R.id.academic_name)).setTypeface(typeface);
        ((TextView) v.findViewById(R.id.course_name)).setTypeface(typeface);
        create_course = v.findViewById(R.id.create_course);
        // Swaps this screen for the course creation form in the container R.id.frame, using
        // replace with no back stack entry.
        create_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("CourseId", "course");
                Fragment fragment = new CreateYearWiseCourseFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });
        close = v.findViewById(R.id.close);
        nodata = v.findViewById(R.id.textView2);
        search_text = v.findViewById(R.id.search_text);
        search_text.setTypeface(typeface);

        // Hides the search bar and empties the box; the emptying fires afterTextChanged, so when a
        // year is held the list reloads with an empty search key.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        // Application-wide holder of the chosen year id and name, read by paging and search and
        // used to reselect the year when this fragment is created again.
        appController = (AppController) getActivity().getApplicationContext();
        academic_year_list = v.findViewById(R.id.academic_year_list);
        year_course_list = v.findViewById(R.id.year_course_list);


        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // Starts the label at the initial row count of 10; paging and loading read this text back.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay off until a real year is chosen and getYearWiseCourseListview
        // turns them on.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(typeface);
        Next.setTypeface(typeface);
        display_item_count.setTypeface(typeface);
        back_arrow = v.findViewById(R.id.back_arrow);
        // Returns to CourseFragment in the same container, again by replace with no back stack
        // entry.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CourseFragment();
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                transaction1.replace(R.id.frame, fragment);
                transaction1.commit();
            }
        });


        // Shown only by getYearWiseCourseListview and hidden in either status branch of its
        // response.
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        // Year list request: entity and branch ids fall back to 0 when they are missing from
        // preferences, and academicid is fixed at "0".
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicid", "0");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // Every response used here holds its data in the YearWiseCoursesInformation
                    // array.
                    JSONArray jsonArray1 = obj.getJSONArray("YearWiseCoursesInformation");
                    // The first entry holds the status, the remaining entries are the records
                    JSONObject status = jsonArray1.getJSONObject(0);
                    String statuscode = status.getString("StatusCode");
                    // Only the exact string "200" counts as success; any other code shows the
                    // service's DisplayMessage, and the spinner then gets no adapter.
                    if (statuscode.equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        // Starts at 1 to skip the status object, so a response holding only the
                        // status yields a list with just the placeholder.
                        for (int i = 1; i < jsonArray1.length(); i++) {

                            JSONObject item = jsonArray1.getJSONObject(i);

                            YWCAcademicSpinnerPOJO academicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            academicSpinnerPOJO.setYwc_academic_id(item.getString("ACADEMICID"));
                            academicSpinnerPOJO.setYwc_academic_name(item.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(academicSpinnerPOJO);
                        }

                        // The placeholder is inserted at index 0 after the loop so real years
                        // start at position 1, and onItemSelected treats position 0 as no year
                        // chosen.
                        YWCAcademicSpinnerPOJO academicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                        academicSpinnerPOJO.setYwc_academic_name("Select Academic Year");
                        academicSpinnerPOJO.setYwc_academic_id("0");
                        array_academic_spinner_list.add(0, academicSpinnerPOJO);

                        //Loading Spinner
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_year_list.setAdapter(spinnerAcademicYWCAdapter);

                        //Select the previously chosen academic year in the spinner
                        Log.e("size array ", array_academic_spinner_list.size() + " ********");
                        Log.e("id ", appController.getYWCAcademcId() + " ** ");
                        // Skipped when AppController holds no id. The loop does not break, so if
                        // two rows share the id the later one is selected, and a stored "0"
                        // matches the placeholder.
                        if (appController.getYWCAcademcId() != null) {
                            for (int j = 0; j < array_academic_spinner_list.size(); j++) {
                                Log.e("first ", array_academic_spinner_list.get(j).getYwc_academic_id() + " * *" + appController.getYWCAcademcId());
                                if (array_academic_spinner_list.get(j).getYwc_academic_id().equals(appController.getYWCAcademcId())) {
                                    academic_year_list.setSelection(j);
                                }
                            }
                        }


                    } else {
                        String statusMsg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetAcademicyear");

        // Fires for every selection, including the placeholder. The chosen id and name go into
        // AppController, where paging and search read them, and the id also goes into preferences
        // under ywc_spinner_selected_academicID.
        academic_year_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("position", " " + array_academic_spinner_list.get(i).getYwc_academic_id());
                appController.setYWCAcademcId(array_academic_spinner_list.get(i).getYwc_academic_id());
                appController.setYWCAcademicName(array_academic_spinner_list.get(i).getYwc_academic_name());
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("ywc_spinner_selected_academicID", array_academic_spinner_list.get(i).getYwc_academic_id());
                editor.apply();
                editor.commit();
                // Position 0 is the placeholder: the list is hidden behind the no-data text and
                // paging is switched off, and no request is made.
                if (i == 0) {

                    nodata.setVisibility(View.VISIBLE);
                    year_course_list.setVisibility(View.GONE);
                    Next.setEnabled(false);
                    Prev.setEnabled(false);

                } else {
                    // A real year loads using the row count currently on the label. NUM_ITEMS_PAGE
                    // is not reset here, so after paging to 30 a newly chosen year also loads 30
                    // rows.
                    getYearWiseCourseListview();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Shows 10 more rows by requesting a larger count, not the next slice. Example with
        // TotalCount 25 and label 10: 25 > 10, so the label becomes 20, 20 rows are requested and
        // the list scrolls to row 10. A second press finds 25 > 20, giving 30 rows scrolled to 20.
        // A third press finds 25 > 30 false and disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written only by a successful full load, so an empty value means no total has
                // been stored under this key yet.
                String total_count = sharedpreferences.getString("Total_count_yearwise", "");
                if (total_count.equals("")) {
                    Toast.makeText(getActivity(), "No data Available", Toast.LENGTH_SHORT).show();
                } else {
                    if (NUM_ITEMS_PAGE >= 10) {

                        // Both strings go through Integer.valueOf here, outside any try, so a
                        // non-numeric value would throw NumberFormatException from the click
                        // handler.
                        int count = Integer.valueOf(total_count);
                        int limit = Integer.valueOf(display_item_count.getText().toString());
                        // Compares against the count before raising it, so Next stays usable while
                        // any row lies beyond the current page.
                        if (count > limit) {

                            NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // Takes the year from AppController and keeps the current search text,
                            // so paging stays within an active search.
                            params.put("academicid", appController.getYWCAcademcId());
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchkey", search_text.getText().toString());
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject obj = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray1 = obj.getJSONArray("YearWiseCoursesInformation");
                                        JSONObject status = jsonArray1.getJSONObject(0);
                                        String statuscode = status.getString("StatusCode");
                                        if (statuscode.equals("200")) {
                                            array_course_list = new ArrayList<>();
                                            for (int i = 1; i < jsonArray1.length(); i++) {

                                                JSONObject item = jsonArray1.getJSONObject(i);

                                                CourseListPOJO course = new CourseListPOJO();
                                                course.setAcademicId(item.getString("ACADEMICID"));
                                                course.setAcademicYear(item.getString("ACADEMICNAME"));
                                                course.setCourseId(item.getString("COURSEID"));
                                                course.setCourseName(item.getString("COURSENAME"));
                                                course.setAffyrcourseId(item.getString("AFFYEARCOURSEID"));
                                                array_course_list.add(course);
                                            }


                                            courseListAdapter = new CourseListAdapter(getActivity(), array_course_list);
                                            year_course_list.setAdapter(courseListAdapter);
                                            // Scrolls to the first newly added row, which is the
                                            // old row count: for a label of 20 that is position
                                            // 10.
                                            int position = Integer.valueOf(display_item_count.getText().toString()) - 10;
                                            year_course_list.setSelection(position);

                                            // TotalCount is read from the first record. If the
                                            // response has no record after the status, this
                                            // throws, and the throw is caught below after the list
                                            // has already been replaced and before Prev is
                                            // enabled.
                                            String total_count = jsonArray1.getJSONObject(1).getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            // Stored only under the key Prev reads;
                                            // Total_count_yearwise, which Next reads, keeps the
                                            // value from the full load.
                                            editor.putString("updated_total_count_yearwise", total_count);
                                            editor.apply();
                                            editor.commit();
                                            // At least 20 rows are now requested, so stepping back
                                            // becomes possible.
                                            Prev.setEnabled(true);

                                        } else {
                                            String statusMsg = status.getString("DisplayMessage");
                                            Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetYearWiseCoursesList");


                        } else {
                            // Reached once the total no longer exceeds the label. Next is disabled
                            // and its text recoloured until a successful Prev response or a full
                            // load enables it again.
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }
                }

            }
        });

        // Shows 10 fewer rows. Example with a stored total of 25 and label 30: the label drops to
        // 20, 25 > 20 holds, so 20 rows are requested and the list scrolls to row 10. With a total
        // of 8 and label 20: the label drops to 10, 8 > 10 fails, so there is no request, Prev is
        // disabled and an end-of-records toast appears.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the total saved by the last full load or by Next for the current year.
                String updated_total_count = sharedpreferences.getString("updated_total_count_yearwise", "");
                // Keeps the count from going below 10. At 10, or with no total yet, Prev does nothing.
                if (NUM_ITEMS_PAGE > 10 && !updated_total_count.equals("")) {
                    // Lowered before the comparison, so the check uses the new, smaller count, and
                    // the label stays lowered even when no request follows.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    int count = Integer.valueOf(updated_total_count);
                    int limit = Integer.valueOf(display_item_count.getText().toString());
                    if (count > limit) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicid", appController.getYWCAcademcId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray1 = obj.getJSONArray("YearWiseCoursesInformation");
                                    JSONObject status = jsonArray1.getJSONObject(0);
                                    String statuscode = status.getString("StatusCode");
                                    if (statuscode.equals("200")) {
                                        array_course_list = new ArrayList<>();
                                        for (int i = 1; i < jsonArray1.length(); i++) {

                                            JSONObject item = jsonArray1.getJSONObject(i);

                                            CourseListPOJO course = new CourseListPOJO();
                                            course.setAcademicId(item.getString("ACADEMICID"));
                                            course.setAcademicYear(item.getString("ACADEMICNAME"));
                                            course.setCourseId(item.getString("COURSEID"));
                                            course.setCourseName(item.getString("COURSENAME"));
                                            course.setAffyrcourseId(item.getString("AFFYEARCOURSEID"));
                                            array_course_list.add(course);
                                        }
                                        courseListAdapter = new CourseListAdapter(getActivity(), array_course_list);
                                        year_course_list.setAdapter(courseListAdapter);
                                        int position = Integer.valueOf(display_item_count.getText().toString()) - 10;
                                        year_course_list.setSelection(position);
                                        // The count is now below the total again, so Next is
                                        // re-enabled and its text colour restored after any
                                        // earlier disabling.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String statusMsg = status.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetYearWiseCoursesList");

                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });


        // Only afterTextChanged acts; the other two callbacks exist because TextWatcher requires
        // them.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("Academic year ", String.valueOf(appController.getYWCAcademcId()));

                // No request is made until AppController holds a year id, and the placeholder's
                // "0" counts as held. Each edit, including the clear done by the close button,
                // sends its own request.
                if (appController.getYWCAcademcId() != null) {
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicid", appController.getYWCAcademcId());
                    // Sends the current row count from the label together with the search key.
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchkey", search_text.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {

                                JSONObject obj = new JSONObject(jsonFromNet);
                                Log.e("Response", jsonFromNet);
                                JSONArray jsonArray1 = obj.getJSONArray("YearWiseCoursesInformation");
                                JSONObject status = jsonArray1.getJSONObject(0);
                                String statuscode = status.getString("StatusCode");
                                // Success shows the list and header, and any other status hides
                                // them behind the no-data text. Search never updates either stored
                                // total or the paging buttons.
                                if (statuscode.equals("200")) {
                                    nodata.setVisibility(View.GONE);
                                    year_course_list.setVisibility(View.VISIBLE);
                                    ll_title.setVisibility(View.VISIBLE);
                                    array_course_list = new ArrayList<>();
                                    for (int i = 1; i < jsonArray1.length(); i++) {

                                        JSONObject item = jsonArray1.getJSONObject(i);

                                        CourseListPOJO course = new CourseListPOJO();
                                        course.setAcademicId(item.getString("ACADEMICID"));
                                        course.setAcademicYear(item.getString("ACADEMICNAME"));
                                        course.setCourseId(item.getString("COURSEID"));
                                        course.setCourseName(item.getString("COURSENAME"));
                                        course.setAffyrcourseId(item.getString("AFFYEARCOURSEID"));
                                        array_course_list.add(course);
                                    }


                                    courseListAdapter = new CourseListAdapter(getActivity(), array_course_list);
                                    year_course_list.setAdapter(courseListAdapter);


                                } else {

                                    nodata.setVisibility(View.VISIBLE);
                                    year_course_list.setVisibility(View.GONE);
                                    ll_title.setVisibility(View.GONE);
                                    String statusMsg = status.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetYearWiseCoursesList");
                }
            }
        });


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Loads the first page for the year held in AppController. It sends an empty search key
     * whatever the search box holds, and on success stores the TotalCount under both preference
     * keys for Next and Prev.
     */
    public void getYearWiseCourseListview() {
        mprogress.show();
        nodata.setVisibility(View.GONE);
        year_course_list.setVisibility(View.VISIBLE);
        // Both buttons are enabled before the response arrives; Prev still does nothing until the
        // label exceeds 10.
        Next.setEnabled(true);
        Prev.setEnabled(true);
        // Clears the previous total first, so if this load fails Prev finds an empty value and
        // does nothing instead of comparing against another year's count.
        sharedpreferences.edit().remove("updated_total_count_yearwise").apply();
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicid", appController.getYWCAcademcId());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(jsonFromNet);
                    Log.e("Response", jsonFromNet);
                    JSONArray jsonArray = obj.getJSONArray("YearWiseCoursesInformation");
                    JSONObject status = jsonArray.getJSONObject(0);
                    String statuscode = status.getString("StatusCode");
                    if (statuscode.equals("200")) {
                        // The progress dialog is hidden in this branch and in the failure branch
                        // below.
                        ll_title.setVisibility(View.VISIBLE);
                        mprogress.hide();
                        nodata.setVisibility(View.GONE);
                        year_course_list.setVisibility(View.VISIBLE);
                        array_course_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject item = jsonArray.getJSONObject(i);

                            CourseListPOJO course = new CourseListPOJO();
                            course.setAcademicId(item.getString("ACADEMICID"));
                            course.setAcademicYear(item.getString("ACADEMICNAME"));
                            course.setCourseId(item.getString("COURSEID"));
                            course.setCourseName(item.getString("COURSENAME"));
                            course.setAffyrcourseId(item.getString("AFFYEARCOURSEID"));
                            array_course_list.add(course);
                        }


                        courseListAdapter = new CourseListAdapter(getActivity(), array_course_list);
                        year_course_list.setAdapter(courseListAdapter);

                        // TotalCount is taken from the first record at index 1. A success with no
                        // records throws here after the empty list is shown, and then neither key
                        // is updated.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_yearwise", TOTAL_LIST_ITEMS);
                        editor.putString("updated_total_count_yearwise", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();


                        Integer.parseInt(TOTAL_LIST_ITEMS);

                    } else {
                        // On a failed status the header and list are hidden and the no-data text
                        // is shown. Total_count_yearwise keeps its earlier value, while
                        // updated_total_count_yearwise stays cleared from the start of this load.
                        mprogress.hide();
                        ll_title.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                        year_course_list.setVisibility(View.GONE);

                        String statusMsg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetYearWiseCoursesList");


    }



}
