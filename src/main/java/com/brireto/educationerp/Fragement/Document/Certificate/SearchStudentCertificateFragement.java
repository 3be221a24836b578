/*
 * Shows the students of the class stored in AppController, lets the user tick any of them, and
 * hands the ticked ids to the confirm screen. onCreateView looks up the views, copies earlier
 * ticks in from AppController, wires the listeners and makes the first request. getStudentList
 * posts the class ids, the search text and the page size, then rebuilds the list from the reply.
 * The ticked ids live in collection_student_id, which every tap, select-all change and forward or
 * back move writes to AppController. Each loaded row takes its selected flag from that list, so
 * ticks survive paging and searching.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Document.Certificate.SearchStudentCertificateMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.SearchStudentCertificateMainAdapter;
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
 * Lists the students of the class chosen on StudentCertificateFragement with a checkbox each. The
 * chosen student ids are kept in AppController, where SelectedConfirmStudentFragement reads them.
 * Paging grows "displayLength" in steps of 10, like the other search lists.
 */
public class SearchStudentCertificateFragement extends Fragment {

    RecyclerView student_list;
    TextView academic_name, course_name, batch_name, section_name, tv_section, no_data;
    LinearLayout backbtn, next_btn, ll_selectall;
    EditText searchView;
    CheckBox CheckBox_All;
    Button Prev, Next, display_item_count;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    /**
     * Rows of the most recent successful load, or null until one arrives, which the select-all
     * listener checks first. Adapter position i is index i here, because every adapter is built
     * straight from this list.
     */
    ArrayList<SearchStudentCertificateMainPOJO> array_student_list;
    SearchStudentCertificateMainAdapter searchStudentCertificateMainAdapter;
    /**
     * Ids the user has ticked, kept across pages and searches. Each add is guarded by contains, so
     * an id appears at most once and a single remove unticks it.
     */
    ArrayList<String> collection_student_id = new ArrayList<>();
    /**
     * Rows requested per call, sent as displayLength. It starts at 10, changes only in steps of 10
     * and never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount text from the latest reply with rows; the same value is saved to shared
     * preferences for the Next button.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_student_certificate, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        academic_name = (TextView) view.findViewById(R.id.academic_name);
        course_name = (TextView) view.findViewById(R.id.course_name);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        section_name = (TextView) view.findViewById(R.id.section_name);
        tv_section = (TextView) view.findViewById(R.id.tv_section);
        no_data = (TextView) view.findViewById(R.id.no_data);
        student_list = (RecyclerView) view.findViewById(R.id.student_list);
        searchView = (EditText) view.findViewById(R.id.searchView);
        ll_selectall = (LinearLayout) view.findViewById(R.id.ll_selectall);
        CheckBox_All = (CheckBox) view.findViewById(R.id.CheckBox_All);
        searchView.setTypeface(regular);

        // The labels show the names chosen on the class screen; the matching ids are read from
        // AppController in getStudentList.
        academic_name.setText(appController.getStudentCerti_acdemicName());
        course_name.setText(appController.getStudentCerti_courseName());
        batch_name.setText(appController.getStudentCerti_batchName());
        section_name.setText(appController.getStudentCerti_sectionName());
        // The section caption comes from a label saved in shared preferences, followed by " : ". A
        // missing label leaves only " : ".
        tv_section.setText(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), "") + " : ");

        // Students chosen before (for example when coming back from the confirm screen) stay
        // chosen.
        if (appController.getStudentCertificationselectedId() != null) {
            collection_student_id.addAll(appController.getStudentCertificationselectedId());
        }

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new class search starts with nothing chosen.
                collection_student_id.clear();
                // Storing the emptied list means the next visit to this screen starts with no
                // ticks copied in.
                appController.setStudentCertificationselectedId(collection_student_id);
                StudentCertificateFragement fragement = new StudentCertificateFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        next_btn = (LinearLayout) view.findViewById(R.id.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no student ticked the screen stays put and only a toast is shown.
                if (collection_student_id.size() == 0) {
                    Toast.makeText(getActivity(), "Select atleast one Student", Toast.LENGTH_SHORT).show();
                } else {
                    // The confirm screen reads the ids from AppController, so they are stored
                    // before the fragment is replaced.
                    appController.setStudentCertificationselectedId(collection_student_id);
                    SelectedConfirmStudentFragement fragement = new SelectedConfirmStudentFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragement);
                    transaction.commit();
                }
            }
        });

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // getStudentList sends this text as displayLength, so it must be set before the first
        // request below.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled until a load succeeds and enables Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(bold);
        Next.setTypeface(bold);
        display_item_count.setTypeface(bold);

        // The first load uses an empty search key. It comes after every view the reply handler
        // changes has been looked up.
        getStudentList("");

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the saved total, or "0" before any load with rows, in which case Next just
                // disables itself. For example, with 32 matches: 32 > 10 gives 20, 32 > 20 gives
                // 30, 32 > 30 gives 40, and then 32 > 40 fails and greys out Next.
                String total_count = sharedpreferences.getString("Total_count_student_certificate", "0");
                if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Prev.setEnabled(true);
                    Prev.setTextColor(Color.parseColor("#000000"));
                    // The current search text is sent again, so the filter typed by the user
                    // survives paging.
                    getStudentList(searchView.getText().toString());
                } else {
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, at 40 each tap lowers the size to 30, 20 and then 10; at 10 the tap
                // only greys out Prev.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Next.setEnabled(true);
                    Next.setTextColor(Color.parseColor("#000000"));
                    // Reloads with the smaller size; ticks on rows that drop out of view remain in
                    // collection_student_id.
                    getStudentList(searchView.getText().toString());
                } else {
                    Prev.setEnabled(false);
                    Prev.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request with the full current text. Each reply rebuilds the
                // list, and the ticks come back from collection_student_id.
                getStudentList(searchView.getText().toString());
            }
        });

        // Ticking "all" chooses every listed student; unticking drops them again.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (array_student_list == null) {
                    return;
                }
                // Only the currently loaded rows change. Ids ticked in other searches or larger
                // pages are kept when unticking, unless those students are also listed now.
                for (int i = 0; i < array_student_list.size(); i++) {
                    String studentId = array_student_list.get(i).getStudentId();
                    if (isChecked) {
                        if (!collection_student_id.contains(studentId)) {
                            collection_student_id.add(studentId);
                        }
                    } else {
                        // remove(Object) takes out one match, which suffices since the same id is
                        // never added twice.
                        collection_student_id.remove(studentId);
                    }
                    array_student_list.get(i).setSelected(isChecked);
                }
                appController.setStudentCertificationselectedId(collection_student_id);
                // A new adapter redraws every row with its updated flag.
                searchStudentCertificateMainAdapter = new SearchStudentCertificateMainAdapter(getActivity(), array_student_list);
                student_list.setAdapter(searchStudentCertificateMainAdapter);
            }
        });

        student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each tap toggles the row and writes the changed id list straight to AppController.
        student_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // position can index array_student_list directly because the adapter on screen was
                // built from this same list.
                SearchStudentCertificateMainPOJO pojo = array_student_list.get(position);
                if (pojo.isSelected()) {
                    collection_student_id.remove(pojo.getStudentId());
                    pojo.setSelected(false);
                } else {
                    if (!collection_student_id.contains(pojo.getStudentId())) {
                        collection_student_id.add(pojo.getStudentId());
                    }
                    pojo.setSelected(true);
                }
                appController.setStudentCertificationselectedId(collection_student_id);
                // Only the tapped row is redrawn.
                searchStudentCertificateMainAdapter.notifyItemChanged(position);
            }
        }));

        return view;
    }

    /**
     * Loads the first displayLength students of the chosen class whose details match the search
     * key, and stores the total the paging buttons compare against.
     */
    private void getStudentList(String searchKey) {
        // A fresh map on each call keeps values from earlier requests out of this one.
        params = new HashMap<String, String>();
        // Entity and branch come from the login data in shared preferences; a missing key is sent
        // as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentCerti_academicID());
        params.put("courseId", appController.getStudentCerti_courseID());
        params.put("batchId", appController.getStudentCerti_batchId());
        params.put("sectionId", appController.getStudentCerti_sectionID());
        // Mirrors NUM_ITEMS_PAGE, so up to that many rows come back, always counted from the
        // first.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", searchKey);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentCertificateInformation");
                    // Element 0 carries the status; the student rows start at index 1.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // On success the list, the select-all row and the forward button are
                        // shown, and the empty-state text is hidden.
                        no_data.setVisibility(View.GONE);
                        student_list.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        next_btn.setVisibility(View.VISIBLE);
                        // Next is enabled after any successful load; its click handler then checks
                        // the saved total before loading more.
                        Next.setEnabled(true);

                        // A new list is built on each load, so no row from an earlier page or
                        // search lingers.
                        array_student_list = new ArrayList<SearchStudentCertificateMainPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SearchStudentCertificateMainPOJO pojo = new SearchStudentCertificateMainPOJO();
                            pojo.setStudentId(object.getString("STUDENTID"));
                            pojo.setStudentNo(object.getString("STUDENTNO"));
                            pojo.setStudentName(object.getString("STUDENTNAME"));
                            pojo.setGuardianMobNo(object.getString("GUARDIANMOBILENO"));
                            pojo.setCourseName(object.getString("COURSENAME"));
                            pojo.setBatchName(object.getString("BATCHNAME"));
                            pojo.setSectionName(object.getString("SECTIONNAME"));
                            pojo.setStudentStatus(object.getString("STUDENTSTATUS"));
                            // A student ticked before, for example on a 10-row page, comes back
                            // ticked when the reply is for 20 rows or for a new search.
                            pojo.setSelected(collection_student_id.contains(pojo.getStudentId()));
                            array_student_list.add(pojo);
                        }
                        searchStudentCertificateMainAdapter = new SearchStudentCertificateMainAdapter(getActivity(), array_student_list);
                        student_list.setAdapter(searchStudentCertificateMainAdapter);

                        // TotalCount sits on the first student row, so a reply with only the
                        // status element leaves the saved total unchanged.
                        if (jsonArray.length() > 1) {
                            TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("Total_count_student_certificate", TOTAL_LIST_ITEMS);
                            editor.apply();
                        }
                    } else {
                        // Any status other than 200 disables Next.
                        Next.setEnabled(false);
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        // Only this exact message switches to the empty state, hiding the list and
                        // its controls. Other messages are shown as a toast over the unchanged
                        // list.
                        if (DisplayMessage.equals("No data available in table")) {
                            no_data.setVisibility(View.VISIBLE);
                            student_list.setVisibility(View.GONE);
                            ll_selectall.setVisibility(View.GONE);
                            next_btn.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures, such as a row missing one of the keys above, are only
                    // printed. Any views the handler had already changed keep their new state.
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/ManageStudentListForCertificateService.asmx/GetStudentListForCertificate");
    }
}
