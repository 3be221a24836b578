/*
 * Shows the notices for one course, fetched from the GetAllNoticeData web service, and lets the
 * user grow, shrink or filter that list. The course is picked in AllCourseCreateHelpDeskActivity
 * and read back through AppController in onResume, which then calls getNoticeBoardData. The search
 * box, Next and Prev post the same five parameters to the same endpoint and differ only in
 * searchKey and displayLength. Paging never fetches a separate page: every request asks for the
 * first displayLength rows, and that number moves up or down by 10. The service's total row count
 * is kept in SharedPreferences, and Next and Prev read it back to decide whether to request more.
 */
package com.brireto.educationerp.Fragement.Communication.DashboardManagement;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Fragement.Communication.DashboardManageFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.NoticeDataPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.NoticeDataAdapter;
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
 * Every navigation from here replaces the content of R.id.frame in the host activity, and none of
 * the transactions is added to the back stack.
 */
public class DashboardNoticeFragement extends Fragment {

    EditText course_edittext;
    Button create_notice;
    AppController appController;
    SharedPreferences sharedpreferences;
    ListView list_notice_data;
    NoticeDataAdapter noticeDataAdapter;
    ArrayList<NoticeDataPOJO> array_notice_data;
    TextView no_data;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    ImageView back_arrow;
    Spinner spinner_course;
    FloatingActionButton search;
    Button Prev, Next;
    /**
     * Holds the number of rows currently requested, not a page size. It starts at 10, and Next and
     * Prev move it in steps of 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    EditText search_text;
    ImageView close;
    LinearLayout search_notice;
    EditText searchView;
    /**
     * This button's text mirrors NUM_ITEMS_PAGE and is the value every request sends as
     * displayLength, so both must change together.
     */
    Button display_item_count;
    /**
     * Holds the latest TOTALCOUNT string from the service, the same value that is written to the
     * "Total_count_dashboard_notice" preference.
     */
    public String TOTAL_LIST_ITEMS;
    LinearLayout searchview;


    /**
     * Shared by all four request paths and replaced with a new HashMap before each call, so no key
     * carries over from an earlier request.
     */
    Map<String, String> params;

    public DashboardNoticeFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragement_dashboard_notice, container, false);
        // The semi-bold face is applied to the paging buttons and the row-count label below.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface t1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object carries the selected course id and name between the course picker
        // activity and this fragment.
        appController = (AppController) getActivity().getApplicationContext();
        // This preference file supplies the login entity and branch ids and stores the total
        // notice count between requests.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the frame without adding to the back stack, so this screen is not
                // restored by the system back key.
                DashboardManageFragement dashboardManageFragement = new DashboardManageFragement();
                FragmentTransaction fr = getFragmentManager().beginTransaction();
                fr.replace(R.id.frame, dashboardManageFragement);
                fr.commit();
            }
        });

        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        // Starts empty. onResume fills it once AppController holds a course name.
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag tells the shared picker activity which screen asked for a course.
                // FLAG_ACTIVITY_NO_HISTORY stops the picker being kept in the task once the user
                // leaves it, and the choice is picked up here in onResume.
                appController.setAcademicFlagSelection("DashboardNotice");
                Intent noticeBoard = new Intent(getActivity(), AllCourseCreateHelpDeskActivity.class);
                noticeBoard.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(noticeBoard);
            }
        });

        create_notice = (Button) v.findViewById(R.id.create_notice);
        create_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateNoticeFragement createNoticeFragement = new CreateNoticeFragement();
                FragmentTransaction fr = getFragmentManager().beginTransaction();
                fr.replace(R.id.frame, createNoticeFragement);
                fr.commit();
            }
        });

        no_data = (TextView) v.findViewById(R.id.no_data);
        list_notice_data = (ListView) v.findViewById(R.id.list_notice_data);
        search = (FloatingActionButton) v.findViewById(R.id.fab_search);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The label starts at the first block of 10 rows, matching NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

            /* paging buttons start disabled */
        Prev.setEnabled(false);
        Next.setEnabled(false);

        Prev.setTypeface(typeface);
        Next.setTypeface(typeface);
        display_item_count.setTypeface(typeface);

        searchview = (LinearLayout) v.findViewById(R.id.searchview);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the search bar. Filtering happens in the text watcher as the user
                // types.
                searchview.setVisibility(View.VISIBLE);
            }
        });

        search_text = (EditText) v.findViewById(R.id.search_text);
        close = (ImageView) v.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged, which reloads the list with an empty
                // search key, so closing the bar also removes the filter.
                search_text.setText("");
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The total stored by the last successful load. It is parsed as an integer before
                // comparing.
                final String TOTAL_LENGTH = sharedpreferences.getString("Total_count_dashboard_notice", "");
                if (NUM_ITEMS_PAGE < 10) {
                } else if (Integer.valueOf(TOTAL_LENGTH) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE += 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    params = new HashMap<>();
                    // The entity and branch ids default to 0 when the login keys are absent.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("courseId", appController.getNoticeBoardCourseId());
                    // Sends the current search text so that growing the list keeps the active
                    // filter.
                    params.put("searchKey", search_text.getText().toString());
                    params.put("displayLength", display_item_count.getText().toString());

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject reader = new JSONObject(jsonFromNet);
                                // Element 0 of DashboardInformation is a status record holding
                                // StatusCode, TOTALCOUNT and DisplayMessage. The notice rows
                                // follow it.
                                JSONArray dashboardInformation = reader.getJSONArray("DashboardInformation");
                                JSONObject c_object = dashboardInformation.getJSONObject(0);
                                String StatusCode=c_object.getString("StatusCode");
                                if (StatusCode.equals("200")){
                                    array_notice_data = new ArrayList<>();
                                    // Starts at 1 to skip the status record at index 0.
                                    for (int i = 1; i < dashboardInformation.length(); i++) {
                                        JSONObject c = dashboardInformation.getJSONObject(i);
                                        NoticeDataPOJO pojo = new NoticeDataPOJO();
                                        pojo.setNoticeId(c.getString("NOTICEID"));
                                        pojo.setTitle(c.getString("TITLE"));
                                        pojo.setDescription(c.getString("DESCRIPTION"));
                                        pojo.setUserTypeId(c.getString("USERTYPE"));
                                        pojo.setNoticeStatus(c.getString("NOTICESTATUS"));
                                        pojo.setValidDate(c.getString("DISPLAYNOTICEDATE"));
                                        array_notice_data.add(pojo);
                                    }
                                    JSONObject c = dashboardInformation.getJSONObject(0);
                                    TOTAL_LIST_ITEMS = c.getString("TOTALCOUNT");
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    // Next and Prev read this stored count, so it must be
                                    // refreshed whenever a load changes the total. The Next path,
                                    // getNoticeBoardData and search results write it.
                                    editor.putString("Total_count_dashboard_notice", TOTAL_LIST_ITEMS); // Storing string
                                    editor.apply();
                                    editor.commit();

                                    // Prev becomes usable only after the list has grown at least
                                    // once.
                                    Prev.setEnabled(true);
                                    // A new adapter is built over the whole returned list, since
                                    // each response contains every row from the start up to
                                    // displayLength.
                                    noticeDataAdapter = new NoticeDataAdapter(getActivity(), array_notice_data);
                                    list_notice_data.setAdapter(noticeDataAdapter);
                                    // Scrolls to the first newly added row. With a label of 20,
                                    // position 10 is selected, which is the 11th notice and the
                                    // first one the previous request did not return.
                                    list_notice_data.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                }else {
                                    // On a non-200 status the service's message is shown and the
                                    // list, label and buttons keep their state, although the label
                                    // has already been raised.
                                    JSONObject c_object_msg = dashboardInformation.getJSONObject(0);
                                    String StatusMsg=c_object_msg.getString("DisplayMessage");
                                    Toast.makeText(getActivity(),StatusMsg,Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // A malformed or failed response is only printed, so the screen
                                // keeps whatever it showed before.
                                e.printStackTrace();
                            }
                        }
                    }
                    ).execute("https://erp-host.example/services/ManageDashboardDataService.asmx/GetAllNoticeData");
                } else {
                    // No more rows to request. The button is disabled and its text greyed.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String TOTAL_LENGTH = sharedpreferences.getString("Total_count_dashboard_notice", "");
                // At the first block of 10 the press does nothing at all.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The count is lowered before the comparison. Example: label 30 and total 25
                    // gives 20, and 25 > 20, so 20 rows are requested. With total 8 and label 20
                    // the label drops to 10, 8 > 10 fails, no request is sent, and Prev is
                    // disabled.
                    if (Integer.valueOf(TOTAL_LENGTH) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId",appController.getNoticeBoardCourseId());
                        params.put("searchKey", search_text.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject reader = new JSONObject(jsonFromNet);
                                    JSONArray dashboardInformation = reader.getJSONArray("DashboardInformation");
                                    JSONObject c_object = dashboardInformation.getJSONObject(0);
                                    String StatusCode=c_object.getString("StatusCode");
                                    if (StatusCode.equals("200")){
                                        array_notice_data = new ArrayList<>();
                                        for (int i = 1; i < dashboardInformation.length(); i++) {
                                            JSONObject c = dashboardInformation.getJSONObject(i);
                                            NoticeDataPOJO pojo = new NoticeDataPOJO();
                                            pojo.setNoticeId(c.getString("NOTICEID"));
                                            pojo.setTitle(c.getString("TITLE"));
                                            pojo.setDescription(c.getString("DESCRIPTION"));
                                            pojo.setUserTypeId(c.getString("USERTYPE"));
                                            pojo.setNoticeStatus(c.getString("NOTICESTATUS"));
                                            pojo.setValidDate(c.getString("DISPLAYNOTICEDATE"));
                                            array_notice_data.add(pojo);
                                        }
                                        // Unlike the Next path, this branch leaves the stored
                                        // total and TOTAL_LIST_ITEMS untouched.
                                        noticeDataAdapter = new NoticeDataAdapter(getActivity(), array_notice_data);
                                        list_notice_data.setAdapter(noticeDataAdapter);
                                        // Keeps the list positioned at the start of the last block
                                        // still requested. For label 20 that is position 10.
                                        list_notice_data.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Shrinking the list means Next can request more again, so
                                        // it is re-enabled and its text colour is restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    }else {
                                        JSONObject c_object_msg = dashboardInformation.getJSONObject(0);
                                        String StatusMsg=c_object_msg.getString("DisplayMessage");
                                        Toast.makeText(getActivity(),StatusMsg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageDashboardDataService.asmx/GetAllNoticeData");
                    } else {
                        Prev.setEnabled(false);
                        // Greys the text in the same way as the disabled Next button.
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A course must have been chosen first. Without one, only a toast is shown.
                if (appController.getNoticeBoardCourseName()!=null){
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("courseId",appController.getNoticeBoardCourseId());
                    params.put("searchKey", search_text.getText().toString());
                    // Uses the current row count, so a search returns as many rows as the list was
                    // already showing.
                    params.put("displayLength", display_item_count.getText().toString());

                    // Logs each outgoing parameter at error level before the request is sent.
                    Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    Log.e("courseId",appController.getNoticeBoardCourseId());
                    Log.e("searchKey", search_text.getText().toString());
                    Log.e("displayLength", display_item_count.getText().toString());

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject reader = new JSONObject(jsonFromNet);
                                JSONArray dashboardInformation = reader.getJSONArray("DashboardInformation");
                                JSONObject c_object = dashboardInformation.getJSONObject(0);
                                String StatusCode=c_object.getString("StatusCode");

                                if (StatusCode.equals("200")) {
                                    // Reverses whatever an earlier empty result hid or disabled.
                                    no_data.setVisibility(View.GONE);
                                    list_notice_data.setVisibility(View.VISIBLE);
                                    Next.setEnabled(true);
                                    array_notice_data = new ArrayList<>();
                                    for (int i = 1; i < dashboardInformation.length(); i++) {
                                        JSONObject c = dashboardInformation.getJSONObject(i);
                                        NoticeDataPOJO pojo = new NoticeDataPOJO();
                                        pojo.setNoticeId(c.getString("NOTICEID"));
                                        pojo.setTitle(c.getString("TITLE"));
                                        pojo.setDescription(c.getString("DESCRIPTION"));
                                        pojo.setUserTypeId(c.getString("USERTYPE"));
                                        pojo.setNoticeStatus(c.getString("NOTICESTATUS"));
                                        pojo.setValidDate(c.getString("DISPLAYNOTICEDATE"));
                                        array_notice_data.add(pojo);
                                    }
                                    noticeDataAdapter = new NoticeDataAdapter(getActivity(), array_notice_data);
                                    // Reads the total from the status record at index 0 and stores
                                    // it, so that Next and Prev compare against the filtered
                                    // count.
                                    TOTAL_LIST_ITEMS = c_object.getString("TOTALCOUNT");
                                    sharedpreferences.edit().putString("Total_count_dashboard_notice", TOTAL_LIST_ITEMS).apply();
                                    list_notice_data.setAdapter(noticeDataAdapter);
                                } else {
                                    // A non-200 status is treated as an empty result: the no-data
                                    // text replaces the list and Next is disabled.
                                    no_data.setVisibility(View.VISIBLE);
                                    list_notice_data.setVisibility(View.GONE);
                                    Next.setEnabled(false);
                                    JSONObject c_object_msg = dashboardInformation.getJSONObject(0);
                                    String StatusMsg=c_object_msg.getString("DisplayMessage");
                                    Toast.makeText(getActivity(),StatusMsg,Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-host.example/services/ManageDashboardDataService.asmx/GetAllNoticeData");
                } else {
                    // Shown on every edit until a course has been picked.
                    Toast.makeText(getActivity(), "Select Course", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while a course is set, including the return from the picker, so the
        // list is reloaded each time the fragment comes back.
        if (appController.getNoticeBoardCourseName()!=null){
            course_edittext.setText(appController.getNoticeBoardCourseName());
            getNoticeBoardData();
        }
    }

    /**
     * Loads the unfiltered list for the selected course, using the current row count as
     * displayLength.
     */
    private void getNoticeBoardData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId",appController.getNoticeBoardCourseId());
        // The search key is always empty here, even when the search box still contains text.
        params.put("searchKey", "");
        params.put("displayLength", display_item_count.getText().toString());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject reader = new JSONObject(jsonFromNet);
                    JSONArray dashboardInformation = reader.getJSONArray("DashboardInformation");
                    JSONObject c_object = dashboardInformation.getJSONObject(0);
                    String StatusCode=c_object.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_notice_data.setVisibility(View.VISIBLE);
                        // A successful load makes Next usable. Prev stays as it was until Next
                        // succeeds.
                        Next.setEnabled(true);

                        array_notice_data = new ArrayList<>();
                        for (int i = 1; i < dashboardInformation.length(); i++) {
                            JSONObject c = dashboardInformation.getJSONObject(i);
                            NoticeDataPOJO pojo = new NoticeDataPOJO();
                            pojo.setNoticeId(c.getString("NOTICEID"));
                            pojo.setTitle(c.getString("TITLE"));
                            pojo.setDescription(c.getString("DESCRIPTION"));
                            pojo.setUserTypeId(c.getString("USERTYPE"));
                            pojo.setNoticeStatus(c.getString("NOTICESTATUS"));
                            pojo.setValidDate(c.getString("DISPLAYNOTICEDATE"));
                            array_notice_data.add(pojo);
                        }

                        JSONObject c = dashboardInformation.getJSONObject(0);
                        // Reads the total from the same status record at index 0 that carried
                        // StatusCode.
                        TOTAL_LIST_ITEMS = c.getString("TOTALCOUNT");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_dashboard_notice", TOTAL_LIST_ITEMS); // Storing string
                        editor.apply();
                        editor.commit();

                        // A new adapter replaces the old one, so the list shows only this
                        // response's rows.
                        noticeDataAdapter = new NoticeDataAdapter(getActivity(), array_notice_data);
                        list_notice_data.setAdapter(noticeDataAdapter);
                    } else {
                        // A non-200 status hides the list, shows the no-data text and disables
                        // Next before the service's message is displayed.
                        no_data.setVisibility(View.VISIBLE);
                        list_notice_data.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        JSONObject c_object_msg = dashboardInformation.getJSONObject(0);
                        String StatusMsg=c_object_msg.getString("DisplayMessage");
                        Toast.makeText(getActivity(),StatusMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/ManageDashboardDataService.asmx/GetAllNoticeData");
    }
}
