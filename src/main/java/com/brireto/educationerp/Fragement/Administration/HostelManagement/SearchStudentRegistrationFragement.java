/*
 * Lists students matching the hostel registration filters on AppController in a searchable
 * RecyclerView, grows or shrinks the list ten rows at a time, and lets staff allocate a hostel and
 * fees structure to several selected students or change one student's allocation. Each list
 * request posts the filters and reads a JSON array: element 0 carries StatusCode and
 * DisplayMessage, and later elements are student rows. Selection is a "true" or "false" string on
 * each row, shared through AppController's stored row list, which the adapter, the select-all box,
 * the allocation button and the dialog read or replace. Totals saved in SharedPreferences stop
 * Next and Prev.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelStudentRegMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFeesStructureAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

/**
 * Views and listeners are wired in onCreateView. Network replies arrive through GetJSONListener
 * callbacks that replace array_student_list and rebuild the adapter, so the list, adapter and
 * params fields may be swapped by whichever reply lands last.
 */
public class SearchStudentRegistrationFragement extends Fragment {
    /**
     * allocation_btn opens the bulk allocation dialog and is hidden for role 15001; backbtn
     * returns to the registration screen.
     */
    LinearLayout backbtn,allocation_btn;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * RoleId is the stored role integer turned into text. HostelFeesId is set only when a fees
     * structure is chosen in the allocation dialog, and that dialog's allocate button posts it.
     */
    String RoleId,EmployeeID,HostelFeesId;
    RecyclerView recycler_student_list;
    /**
     * Rows currently shown. Each successful list reply assigns a new list here, and the adapter
     * built from that reply holds the same object, so flag changes made through either are seen by
     * both.
     */
    ArrayList<HostelStudentRegMainPOJO> array_student_list;
    /**
     * Hostel spinner entries for the allocation dialog, with a placeholder at index 0; only a
     * successful hostel list reply replaces them.
     */
    ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type;
    FloatingActionButton search;
    EditText search_text;
    Button Prev,Next;
    ImageView close;
    LinearLayout searchview,ll_selectall;
    TextView no_data,error_msg;
    /**
     * Number of rows requested from the start of the list, shown in display_item_count. It starts
     * at 10, Next adds 10, and Prev subtracts 10 only while it is above 10, so nothing in this
     * class lowers it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    LinearLayoutManager manager;
    /**
     * Shared request map. Each call builds a fresh HashMap and assigns it here before handing it
     * to PostCallWSTask, so a later request replaces the field without touching the map an earlier
     * task already received.
     */
    Map<String, String> params;
    /**
     * Last TotalCount read from a list reply, as text. The first load saves it under
     * Total_count_student_registerhostel and Next saves it under the UPDATED key.
     */
    public String TOTAL_LIST_ITEMS;
    HostelStudentRegMainAdapter hostelStudentRegMainAdapter;
    Button display_item_count;
    /**
     * Running sum of every vertical scroll delta the list reports; Next and Prev pass it as the
     * offset when they rebuild the layout manager.
     */
    private int mScrollY;
    CheckBox CheckBox_All;
    /**
     * The open allocation dialog and its inflated view. Replies and the close icon dismiss through
     * this field, so opening a second dialog would point them at the newer one.
     */
    AlertDialog dialog;
    View customView;
    /**
     * Fees structures for the chosen hostel, with a placeholder at index 0; the fees spinner
     * listener reads it by position.
     */
    ArrayList<FillFeesStructurePOJO> array_fees_structure;
    /**
     * Count of stored rows flagged "true", recounted from zero on each allocation button press;
     * only a nonzero count opens the allocation dialog.
     */
    int sel_count = 0;
    //for multiple select
    ArrayList<String> collection_studentId = new ArrayList<>();
    ArrayList<String> collection_student_name= new ArrayList<>();
    ArrayList<String> collection_hostel_name= new ArrayList<>();
    ArrayList<String> collection_notAllocated= new ArrayList<>();
    ArrayList<String> collection_student_Gender = new ArrayList<>();
    /**
     * Entries have the form studentId,0,name,-10,gender, one per row that select-all covers. This
     * list and collection_studentId are pushed to AppController after each select-all change.
     */
    ArrayList<String> main_pass_studentList = new ArrayList<>();
    /**
     * Inflates the layout, applies fonts, hides allocation for one role, wires the back,
     * allocation, select-all, search and paging listeners, then starts the first list load. The
     * load is asynchronous, so Next and Prev start disabled and only the first successful reply
     * enables Next.
     */
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragement_search_student_registration, parent, false);
        // The adapter's ViewHolder opens the same "EducationERP" preferences file, so role,
        // entity, branch and user ids read there match the ones read here.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Both faces are loaded from assets on every onCreateView and applied to the headings,
        // paging buttons and search field below.
        Typeface Raleway_SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView t1 = (TextView) rootView.findViewById(R.id.t1);
        t1.setTypeface(Raleway_SemiBold);

        TextView t2 = (TextView) rootView.findViewById(R.id.t2);
        t2.setTypeface(Raleway_SemiBold);

        TextView t3 = (TextView) rootView.findViewById(R.id.t3);
        t3.setTypeface(Raleway_SemiBold);

        ll_selectall = (LinearLayout) rootView.findViewById(R.id.ll_selectall);
        backbtn = (LinearLayout) rootView.findViewById(R.id.backbtn);
        // Going back replaces this fragment in R.id.frame with a new StudentRegistrationFragement;
        // the transaction is not added to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentRegistrationFragement studentRegistrationFragement = new StudentRegistrationFragement();
                FragmentTransaction fragmentTransaction =
                        getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentRegistrationFragement);
                fragmentTransaction.commit();
            }
        });
        allocation_btn = (LinearLayout) rootView.findViewById(R.id.allocation_btn);
        // The role is stored as an int. A missing key gives 0, which becomes "0" and so keeps the
        // allocation button visible.
        RoleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
        EmployeeID = sharedpreferences.getString(getString(R.string.key_login_employeeid),"");
        // Only the exact role id 15001 hides bulk allocation; the adapter uses the same value to
        // refuse updates and deletes.
        if(RoleId.equals("15001"))
        {
            allocation_btn.setVisibility(View.GONE);
        }
        else {
            allocation_btn.setVisibility(View.VISIBLE);
        }
        // Checks the selection before opening the allocation dialog. It counts rows flagged "true"
        // in AppController's stored list and refuses if any selected student already has a hostel.
        // A null stored list leaves sel_count at 0 and shows the select prompt.
        allocation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //for multiple select
                sel_count = 0;
                boolean isAllocate = false;
                String studentName = "";
                String hostelName = "";
                ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array = appController.getStore_hostel_stu_reg_array();
                if(store_hostel_stu_reg_array!=null) {
                    for (int i = 0; i < store_hostel_stu_reg_array.size(); i++) {
                        // A row counts as selected only when its flag is the exact string "true";
                        // null or "false" is skipped.
                        if(appController.getStore_hostel_stu_reg_array().get(i).getSelected() !=null && appController.getStore_hostel_stu_reg_array().get(i).getSelected().equals("true"))
                        {
                            sel_count++;
                            Log.e("Hostel id ",store_hostel_stu_reg_array.get(i).getHostelId());
                            // A hostel id other than "0" marks the student as already allocated.
                            // Each match overwrites studentName and hostelName, so with two
                            // allocated students selected the message names the later one in list
                            // order.
                            if(!store_hostel_stu_reg_array.get(i).getHostelId().equals("0"))
                            {
                                isAllocate = true;
                                studentName = store_hostel_stu_reg_array.get(i).getStudentName();
                                hostelName = store_hostel_stu_reg_array.get(i).getHostelName();

                            }
                        }
                    }
                }
                Log.e("isAllocate ",isAllocate + " ** "+ studentName + " ** "+hostelName );
                // Allocation is checked before the count. Selecting one allocated and two free
                // students gives sel_count 3 but still shows the already-allocated message, and
                // the dialog does not open.
                if(isAllocate)
                {
                    String messge = studentName + " Has already allocated "+ hostelName +" Hostel";
                    Toast.makeText(getActivity(),messge,Toast.LENGTH_SHORT).show();
                }
                else {
                    if (sel_count == 0) {
                        Toast.makeText(getActivity(), "Select at least one Student..", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached only with at least one selected student and none already
                        // allocated, which the dialog's allocate step relies on.
                        AllocationMainBtnApiCall();
                    }
                }
            }
        });
        error_msg = (TextView) rootView.findViewById(R.id.error_msg);
        CheckBox_All = (CheckBox) rootView.findViewById(R.id.CheckBox_All);
        // Select-all marks every row of the current list and records it in the selection
        // collections, or clears both. It then saves the list to AppController and rebuilds the
        // adapter so each checkbox redraws from the new flags.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each checked pass walks the shown rows in order and appends id, name, hostel
                    // name and gender to the four collections, plus one combined entry to
                    // main_pass_studentList, so after one pass index k of each refers to the same
                    // student.
                    for (int j = 0; j < array_student_list.size(); j++) {
                        collection_studentId.add(array_student_list.get(j).getStudentId());
                        collection_student_name.add(array_student_list.get(j).getStudentName());
                        collection_hostel_name.add(array_student_list.get(j).getHostelName());
                        collection_student_Gender.add(array_student_list.get(j).getGender());
                        main_pass_studentList.add(array_student_list.get(j).getStudentId() + "," +
                                "0"
                                + "," + array_student_list.get(j).getStudentName() +
                                "," + "-10"
                                + "," + array_student_list.get(j).getGender()
                        );
                        array_student_list.get(j).setSelected("true");
                        // Any select-all change also sets the back flag to "SecondTime", which
                        // stops the adapter from showing its first-row tooltip.
                        appController.setHostelStudentListBackFlag("SecondTime");
                    }
                    // The same collection objects are pushed after both checking and unchecking,
                    // so AppController sees their current contents either way.
                    appController.setMain_pass_Student(main_pass_studentList);
                    appController.setSelected_Hostel_Id(collection_studentId);
                } else {
                    // ArrayList.remove(Object) drops the first equal element. Each row therefore
                    // removes one matching id, name, hostel name and gender, and two students with
                    // the same gender each remove one gender entry wherever it sits.
                    for (int j = 0; j < array_student_list.size(); j++) {
                        collection_studentId.remove(array_student_list.get(j).getStudentId());
                        collection_student_name.remove(array_student_list.get(j).getStudentName());
                        collection_hostel_name.remove(array_student_list.get(j).getHostelName());
                        collection_student_Gender.remove(array_student_list.get(j).getGender());
                        main_pass_studentList.remove(array_student_list.get(j).getStudentId() + "," +
                                "0"
                                + "," + array_student_list.get(j).getStudentName() +
                                "," + "-10"
                                + "," + array_student_list.get(j).getGender()
                        );
                        // Unchecking clears only the flags of rows now shown; the save below then
                        // replaces the stored rows with this list.
                        array_student_list.get(j).setSelected("false");
                        appController.setHostelStudentListBackFlag("SecondTime");
                    }
                    appController.setMain_pass_Student(main_pass_studentList);
                    appController.setSelected_Hostel_Id(collection_studentId);
                }
                // Saving the whole list replaces AppController's stored rows, so afterwards the
                // stored selection covers exactly the rows now shown.
                appController.setStore_hostel_stu_reg_array(array_student_list);
                // A new adapter and layout manager reset the scroll to the top. The adapter reads
                // the stored list saved just above when it binds each checkbox.
                hostelStudentRegMainAdapter = new HostelStudentRegMainAdapter(getActivity(), array_student_list, SearchStudentRegistrationFragement.this);
                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_student_list.setAdapter(hostelStudentRegMainAdapter);
            }
        });

        no_data = (TextView) rootView.findViewById(R.id.no_data);
        recycler_student_list = (RecyclerView) rootView.findViewById(R.id.recycler_student_list);

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // The count button's text is the request size itself. Every list request posts it as
        // displayLength, and Next and Prev parse it back as an integer.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchview = (LinearLayout) rootView.findViewById(R.id.searchview);
        search = (FloatingActionButton) rootView.findViewById(R.id.fab_search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the search bar fetches nothing; requests start only when the text
                // changes.
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText) rootView.findViewById(R.id.search_text);
        close = (ImageView) rootView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.GONE);
                // Clearing the text fires the watcher below at once, and that search posts the
                // count shown before it is set back to "10" on the next line. The label reset does
                // not change NUM_ITEMS_PAGE.
                search_text.setText("");
                display_item_count.setText("10");
            }
        });
        Prev.setTypeface(Raleway_SemiBold);
        Next.setTypeface(Raleway_SemiBold);
        display_item_count.setTypeface(Raleway_SemiBold);
        search_text.setTypeface(Raleway_Regular);
        // The first load runs with an empty search key and display length 10. Its reply fills the
        // list and saves Total_count_student_registerhostel, which Next compares against.
        getAllStudentListData();
        recycler_student_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;  // accumulated vertical scroll offset
            }

        });
        // Next asks for the list from the start with ten more rows, carries over the selection
        // flagged in AppController's stored list, and scrolls to where the new rows begin. With a
        // stored total of 25, count 10 becomes 20, then 30, and that reply holds 25 rows; at 30
        // the test 25 > 30 fails, so Next is disabled and greyed.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on every click, so a total saved by a later first load takes effect
                // without restarting the fragment.
                String ALL_STUDENT_TOTAL_Count = sharedpreferences.getString("Total_count_student_registerhostel", "0");
                // NUM_ITEMS_PAGE never falls below 10, so this test passes on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Both counts must parse as integers. The stored total defaults to "0" until
                    // getAllStudentListData has saved one, so Next then turns off.
                    if (Integer.valueOf(ALL_STUDENT_TOTAL_Count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request is sent, so the posted
                        // displayLength is the new, larger value.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        // Entity and branch ids are stored as ints; a missing key posts "0".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                        params.put("batchId",appController.getAssignFeesBatchId());
                        params.put("sectionId",appController.getAssignFeesSectionId());
                        params.put("genderText",appController.getHostelStudentRegGenderType());
                        params.put("displayLength",display_item_count.getText().toString());
                        // The current search text goes with the request, so growing the list keeps
                        // the filter the user typed.
                        params.put("searchKey",search_text.getText().toString());

                        // The reply replaces array_student_list only on StatusCode 200; any other
                        // status keeps the current list and shows DisplayMessage. Parse errors are
                        // caught and printed, leaving the view unchanged.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    // A reply that is not JSON, or lacks the
                                    // HostelStudentRegistrationInformation array, throws here and
                                    // is caught below.
                                    JSONObject object = new JSONObject(result);
                                    JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                                    JSONObject object1 = array.getJSONObject(0);
                                    if (object1.getString("StatusCode").equals("200"))
                                    {
                                        array_student_list = new ArrayList<HostelStudentRegMainPOJO>();

                                        // Index 0 of the reply is the status row, so student rows
                                        // are read from index 1. A key missing from any row
                                        // throws, and the catch below drops the whole reply.
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject object2 = array.getJSONObject(i);
                                            HostelStudentRegMainPOJO pojo = new HostelStudentRegMainPOJO();
                                            pojo.setStudentId(object2.getString("STUDENTID"));
                                            pojo.setStudentNo(object2.getString("STUDENTNO"));
                                            pojo.setStudentName(object2.getString("STUDENTNAME"));
                                            pojo.setHostelDetailId(object2.getString("HOSTELDTLID"));
                                            pojo.setGuardianMobileNo(object2.getString("GUARDIANMOBILENO"));
                                            pojo.setAcademicId(object2.getString("ACADEMICID"));
                                            pojo.setEmail(object2.getString("EMAIL"));
                                            pojo.setGender(object2.getString("GENDER"));
                                            pojo.setSectionId(object2.getString("SECTIONID"));
                                            pojo.setBatchId(object2.getString("BATCHID"));
                                            pojo.setSectionName(object2.getString("SECTIONNAME"));
                                            pojo.setHostelName(object2.getString("HOSTELNAME"));
                                            pojo.setHostelTypeName(object2.getString("HOSTELTYPENAME"));
                                            pojo.setCourseID(object2.getString("COURSEID"));
                                            pojo.setHostelRegID(object2.getString("HOSTELREGIID"));
                                            pojo.setHostelId(object2.getString("HOSTELID"));
                                            pojo.setFees(object2.getString("FEES"));
                                            pojo.setHOSTELREGISTEREDID(object2.getString("HOSTELREGISTEREDID"));
                                            pojo.setAllocationDeleteFlag(object2.getString("AllocationDeleteFlag"));
                                            array_student_list.add(pojo);
                                        }
                                        // TotalCount comes from the first student row, so a 200
                                        // reply with no rows throws here before the total is saved
                                        // or Prev is enabled.
                                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor Ed = sharedpreferences.edit();
                                        // Saved under the UPDATED key, which only Prev reads; Next
                                        // keeps comparing against the total saved by the first
                                        // load.
                                        Ed.putString("UPDATED_Total_count_student_registerhostel", TOTAL_LIST_ITEMS);
                                        Ed.apply();
                                        Ed.commit();
                                        // Prev becomes usable only here, after Next has loaded a
                                        // longer list and saved the total Prev needs.
                                        Prev.setEnabled(true);

                                        // Selection is carried over by student id. Row i is marked
                                        // selected only when the stored row of the same student is
                                        // flagged "true".
                                        for (int i = 0; i < array_student_list.size(); i++) {
                                            for (int j = 0; j < appController.getStore_hostel_stu_reg_array().size(); j++) {

                                                // Putting the "true" literal first lets a null
                                                // stored flag simply fail the test.
                                                if("true".equals(appController.getStore_hostel_stu_reg_array().get(j).getSelected()))
                                                {
                                                    if(array_student_list.get(i).getStudentId().equals(appController.getStore_hostel_stu_reg_array().get(j).getStudentId())) {
                                                        array_student_list.get(i).setSelected("true");
                                                    }
                                                }
                                            }
                                        }
                                        // The merged list replaces AppController's stored rows, so
                                        // selections of students absent from this reply are
                                        // dropped from the store.
                                        appController.setStore_hostel_stu_reg_array(array_student_list);
                                        manager = new LinearLayoutManager(getActivity());
                                        manager.findFirstVisibleItemPosition();

                                        hostelStudentRegMainAdapter = new HostelStudentRegMainAdapter(getActivity(), array_student_list, SearchStudentRegistrationFragement.this);
                                        manager.scrollToPositionWithOffset(hostelStudentRegMainAdapter.getItemCount(), mScrollY);

                                        recycler_student_list.setLayoutManager(manager);
                                        hostelStudentRegMainAdapter.notifyItemRangeChanged(Integer.valueOf(display_item_count.getText().toString())-9,hostelStudentRegMainAdapter.getItemCount());
                                        // Opens the list at the first row of the block just added.
                                        // With display count 20 the target is position 10, the
                                        // eleventh row.
                                        manager.scrollToPosition(Integer.valueOf(display_item_count.getText().toString())-10);
                                        recycler_student_list.setAdapter(hostelStudentRegMainAdapter);

                                    }
                                    else {
                                        // A non-200 status shows the server's DisplayMessage and
                                        // leaves the list, count label and buttons as they were.
                                        String message = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/GetAllStudentList");
                    } else {
                        // Once the saved total is no longer above the current count, nothing more
                        // can be loaded. Next is disabled and greyed until a search or Prev reply
                        // enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        // Prev asks for ten fewer rows and checks them against the total that Next's reply saved.
        // With that total at 25, count 30 becomes 20 and 25 > 20 requests 20 rows; 20 becomes 10
        // and 25 > 10 requests 10. At count 10 the outer test fails and nothing happens.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prev becomes clickable only at a Next reply, after that reply has saved this
                // key.
                String UPDATED_Total_count_student_registerhostel = sharedpreferences.getString("UPDATED_Total_count_student_registerhostel", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The count drops before the total check, so when the check fails the shown
                    // count is already 10 lower.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(UPDATED_Total_count_student_registerhostel) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                        params.put("batchId",appController.getAssignFeesBatchId());
                        params.put("sectionId",appController.getAssignFeesSectionId());
                        params.put("genderText",appController.getHostelStudentRegGenderType());
                        params.put("displayLength",display_item_count.getText().toString());
                        // Prev also keeps the current search text, so shrinking the list keeps the
                        // filter.
                        params.put("searchKey",search_text.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                                    JSONObject object1 = array.getJSONObject(0);
                                    if (object1.getString("StatusCode").equals("200"))
                                    {
                                        array_student_list = new ArrayList<HostelStudentRegMainPOJO>();

                                        // Same row parsing as Next and the first load: rows from
                                        // index 1, and a missing key in any row drops the whole
                                        // reply through the catch.
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject object2 = array.getJSONObject(i);
                                            HostelStudentRegMainPOJO pojo = new HostelStudentRegMainPOJO();
                                            pojo.setStudentId(object2.getString("STUDENTID"));
                                            pojo.setStudentNo(object2.getString("STUDENTNO"));
                                            pojo.setStudentName(object2.getString("STUDENTNAME"));
                                            pojo.setHostelDetailId(object2.getString("HOSTELDTLID"));
                                            pojo.setGuardianMobileNo(object2.getString("GUARDIANMOBILENO"));
                                            pojo.setAcademicId(object2.getString("ACADEMICID"));
                                            pojo.setEmail(object2.getString("EMAIL"));
                                            pojo.setGender(object2.getString("GENDER"));
                                            pojo.setSectionId(object2.getString("SECTIONID"));
                                            pojo.setBatchId(object2.getString("BATCHID"));
                                            pojo.setSectionName(object2.getString("SECTIONNAME"));
                                            pojo.setHostelName(object2.getString("HOSTELNAME"));
                                            pojo.setHostelTypeName(object2.getString("HOSTELTYPENAME"));
                                            pojo.setCourseID(object2.getString("COURSEID"));
                                            pojo.setHostelRegID(object2.getString("HOSTELREGIID"));
                                            pojo.setHostelId(object2.getString("HOSTELID"));
                                            pojo.setFees(object2.getString("FEES"));
                                            pojo.setHOSTELREGISTEREDID(object2.getString("HOSTELREGISTEREDID"));
                                            pojo.setAllocationDeleteFlag(object2.getString("AllocationDeleteFlag"));
                                            array_student_list.add(pojo);
                                        }

                                        // Unlike Next, this reply neither merges stored selections
                                        // nor saves a new total; the adapter still restores
                                        // checkboxes from the stored list by student id as it
                                        // binds.
                                        manager = new LinearLayoutManager(getActivity());
                                        hostelStudentRegMainAdapter = new HostelStudentRegMainAdapter(getActivity(), array_student_list,SearchStudentRegistrationFragement.this);
                                        manager.scrollToPositionWithOffset(hostelStudentRegMainAdapter.getItemCount(), mScrollY);
                                        recycler_student_list.setLayoutManager(manager);
                                        hostelStudentRegMainAdapter.notifyItemRangeChanged(Integer.valueOf(display_item_count.getText().toString())-9,hostelStudentRegMainAdapter.getItemCount());
                                        manager.scrollToPosition(Integer.valueOf(display_item_count.getText().toString())-10);
                                        recycler_student_list.setAdapter(hostelStudentRegMainAdapter);
                                        // With fewer rows than the total shown again, Next is
                                        // re-enabled and its text colour restored in case it had
                                        // been greyed.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else {
                                        String message = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/GetAllStudentList");
                    } else {
                        // Prev is disabled and greyed once the total is no longer above the
                        // lowered count; a later Next reply enables it again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        // Runs a fresh search after every edit. Earlier requests are not cancelled, so replies may
        // overlap; each successful one replaces the list, and the last to arrive is what stays on
        // screen.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search uses the same filters as the first load plus the typed key and the
                // current count.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                params.put("batchId",appController.getAssignFeesBatchId());
                params.put("sectionId",appController.getAssignFeesSectionId());
                params.put("genderText",appController.getHostelStudentRegGenderType());
                params.put("displayLength",display_item_count.getText().toString());
                // Read while the request is built, so it is the text as it stands after this edit.
                params.put("searchKey",search_text.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(result);
                            JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                            JSONObject object1 = array.getJSONObject(0);
                            if (object1.getString("StatusCode").equals("200"))
                            {
                                // A successful search brings back the list, the select-all row and
                                // Next, which a failed search or first load may have hidden or
                                // disabled.
                                no_data.setVisibility(View.GONE);
                                recycler_student_list.setVisibility(View.VISIBLE);
                                ll_selectall.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_student_list = new ArrayList<HostelStudentRegMainPOJO>();

                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject object2 = array.getJSONObject(i);
                                    HostelStudentRegMainPOJO pojo = new HostelStudentRegMainPOJO();
                                    pojo.setStudentId(object2.getString("STUDENTID"));
                                    pojo.setStudentNo(object2.getString("STUDENTNO"));
                                    pojo.setStudentName(object2.getString("STUDENTNAME"));
                                    pojo.setHostelDetailId(object2.getString("HOSTELDTLID"));
                                    pojo.setGuardianMobileNo(object2.getString("GUARDIANMOBILENO"));
                                    pojo.setAcademicId(object2.getString("ACADEMICID"));
                                    pojo.setEmail(object2.getString("EMAIL"));
                                    pojo.setGender(object2.getString("GENDER"));
                                    pojo.setSectionId(object2.getString("SECTIONID"));
                                    pojo.setBatchId(object2.getString("BATCHID"));
                                    pojo.setSectionName(object2.getString("SECTIONNAME"));
                                    pojo.setHostelName(object2.getString("HOSTELNAME"));
                                    pojo.setHostelTypeName(object2.getString("HOSTELTYPENAME"));
                                    pojo.setCourseID(object2.getString("COURSEID"));
                                    pojo.setHostelRegID(object2.getString("HOSTELREGIID"));
                                    pojo.setHostelId(object2.getString("HOSTELID"));
                                    pojo.setFees(object2.getString("FEES"));
                                    pojo.setHOSTELREGISTEREDID(object2.getString("HOSTELREGISTEREDID"));
                                    pojo.setAllocationDeleteFlag(object2.getString("AllocationDeleteFlag"));
                                    array_student_list.add(pojo);
                                }
                                // Search results change neither the saved totals nor
                                // AppController's stored list; checkbox state comes from the
                                // stored rows as the adapter binds.
                                hostelStudentRegMainAdapter = new HostelStudentRegMainAdapter(getActivity(), array_student_list, SearchStudentRegistrationFragement.this);
                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_student_list.setAdapter(hostelStudentRegMainAdapter);
                                Next.setEnabled(true);
                                Next.setTextColor(Color.parseColor("#000000"));

                            } else {

                                // Any non-200 reply hides the list and select-all row, shows the
                                // no-data text, disables Next, and then toasts the server's
                                // DisplayMessage.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_student_list.setVisibility(View.GONE);
                                ll_selectall.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/GetAllStudentList");
            }
        });
        return rootView;
    }

    /**
     * Opens the allocation dialog and drives it in steps. The hostel spinner loads at once;
     * picking a hostel loads capacity, current allocation and that hostel's fees structures;
     * picking a fees structure shows its details and sets HostelFeesId; the allocate button then
     * posts every selected stored row with those choices.
     */
    private void AllocationMainBtnApiCall() {
        // Built on the activity with only a custom view; every action in it comes from listeners
        // on views inside allocate_hostel_to_student_popup.
        final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customView = li.inflate(R.layout.allocate_hostel_to_student_popup, null);
        alertDialog.setView(customView);
        dialog = alertDialog.create();
        dialog.show();

        // These views are final locals so the asynchronous callbacks below can fill them once
        // their requests return.
        final Spinner spinner_hostel_name = (Spinner) customView.findViewById(R.id.spinner_hostel_name);
        final Spinner spinner_fees_structure= (Spinner) customView.findViewById(R.id.spinner_fees_structure);
        final TextView txt_total_capacity= (TextView) customView.findViewById(R.id.txt_total_capacity);
        final TextView txt_total_allocation= (TextView) customView.findViewById(R.id.txt_total_allocation);
        final TextView txt_fees_structure_name= (TextView) customView.findViewById(R.id.txt_fees_structure_name);
        final TextView txt_amount= (TextView) customView.findViewById(R.id.txt_amount);
        final TextView txt_fees_structure_year= (TextView) customView.findViewById(R.id.txt_fees_structure_year);
        final TextView txt_from_date= (TextView) customView.findViewById(R.id.txt_from_date);
        final TextView txt_to_date= (TextView) customView.findViewById(R.id.txt_to_date);
        LinearLayout ll_allocate_student = (LinearLayout)customView.findViewById(R.id.ll_allocate_student);


        //fill spinner hostel name
        params = new HashMap<String, String>();
        // The hostel list is narrowed only by entity and branch, with an empty search key.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray array = object.getJSONArray("HostelBlockInformation");
                    JSONObject object1 = array.getJSONObject(0);
                    if (object1.getString("StatusCode").equals("200"))
                    {
                        // Rows from index 1 become spinner entries, then a placeholder is inserted
                        // at index 0. Spinner position p therefore maps straight to
                        // array_hostel_type.get(p), and position 0 means nothing is chosen.
                        array_hostel_type= new ArrayList<FillHostelTypeSpinnerPOJO>();
                        for(int i=1;i<array.length();i++)
                        {
                            JSONObject jsonObject=array.getJSONObject(i);
                            FillHostelTypeSpinnerPOJO pojo = new FillHostelTypeSpinnerPOJO();
                            pojo.setHostelDetailId(jsonObject.getString("HOSTELDTLID"));
                            pojo.setHostelTypeName(jsonObject.getString("FULLNAME"));
                            array_hostel_type.add(pojo);
                        }
                        FillHostelTypeSpinnerPOJO pojo = new FillHostelTypeSpinnerPOJO();
                        pojo.setHostelTypeName(" -- Select Hostel Name -- ");
                        array_hostel_type.add(0, pojo);
                        FillHostelTypeSpinnerAdapter adapter=new FillHostelTypeSpinnerAdapter(getActivity(),array_hostel_type);
                        spinner_hostel_name.setAdapter(adapter);
                    }
                    else {

                        // On a non-200 status the spinner holds only the placeholder, so no hostel
                        // can be picked and no fees request follows. This list is local;
                        // array_hostel_type keeps whatever it held before.
                        ArrayList<FillHostelTypeSpinnerPOJO> list = new ArrayList<FillHostelTypeSpinnerPOJO>();
                        FillHostelTypeSpinnerPOJO pojo = new FillHostelTypeSpinnerPOJO();
                        pojo.setHostelTypeName(" -- Select Hostel Name -- ");
                        list.add(0, pojo);
                        FillHostelTypeSpinnerAdapter adapter=new FillHostelTypeSpinnerAdapter(getActivity(),list);
                        spinner_hostel_name.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/ManageHostelBlockService.asmx/FillHostelTypeList");

        // Position 0 is the placeholder, and choosing it resets the fees spinner to its own
        // placeholder without a request. A real choice saves the hostel id on AppController, where
        // the fees request and the allocate button read it.
        spinner_hostel_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    appController.setAssignHostelTypeId(array_hostel_type.get(position).getHostelDetailId());

                    //fill total allocated student
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // The fees request uses the hostel type just saved and the academic year from
                    // the list filters.
                    params.put("hosteltypeId",appController.getAssignHostelTypeId());
                    params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                    params.put("searchKey","");
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {
                            try {
                                JSONObject object = new JSONObject(result);
                                JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                                JSONObject object1 = array.getJSONObject(0);
                                if (object1.getString("StatusCode").equals("200")) {
                                    // Capacity and allocated count come from the status row
                                    // itself, not from a data row. They are shown and also saved
                                    // on AppController, because the allocate request posts them as
                                    // totalcapacity and totalallocation.
                                    appController.setCapacity_txt_fees(array.getJSONObject(0).getString("TOTALCAPACITY"));
                                    appController.setAllocation_txt_fees(array.getJSONObject(0).getString("ALLOCATEDSTUDENT"));
                                    txt_total_capacity.setText(array.getJSONObject(0).getString("TOTALCAPACITY"));
                                    txt_total_allocation.setText(array.getJSONObject(0).getString("ALLOCATEDSTUDENT"));

                                    //fill spinner fees structure name
                                    array_fees_structure = new ArrayList<FillFeesStructurePOJO>();
                                    // Same layout as the hostel spinner: data rows from index 1,
                                    // placeholder inserted at index 0, so spinner position p is
                                    // array_fees_structure.get(p).
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);
                                        FillFeesStructurePOJO pojo1 = new FillFeesStructurePOJO();
                                        pojo1.setFeesStructureId(jsonObject.getString("HOSTELFEESID"));
                                        pojo1.setFeesStructureName(jsonObject.getString("FEESSTRUCTURENAME"));
                                        pojo1.setAmount(jsonObject.getString("AMOUNT"));
                                        pojo1.setDisplayValidFromDate(jsonObject.getString("DISPLAYVALIDFROMDT"));
                                        pojo1.setDisplayValidToDate(jsonObject.getString("DISPLAYVALIDTODT"));
                                        pojo1.setHostelDetailId(jsonObject.getString("HOSTELDTLID"));
                                        pojo1.setAcademicName(jsonObject.getString("ACADEMICNAME"));
                                        array_fees_structure.add(pojo1);
                                    }

                                    FillFeesStructurePOJO pojo = new FillFeesStructurePOJO();
                                    pojo.setFeesStructureName(" -- Select Fees Structure -- ");
                                    array_fees_structure.add(0, pojo);
                                    FillFeesStructureAdapter adapter1 = new FillFeesStructureAdapter(getActivity(), array_fees_structure);
                                    spinner_fees_structure.setAdapter(adapter1);
                                } else {
                                    //fill spinner fees structure name
                                    ArrayList<FillFeesStructurePOJO> list1 = new ArrayList<FillFeesStructurePOJO>();
                                    // On a non-200 reply only the fees spinner is reset; the
                                    // capacity and allocation texts and the AppController values
                                    // keep their previous content.
                                    FillFeesStructurePOJO pojo1 = new FillFeesStructurePOJO();
                                    pojo1.setFeesStructureName(" -- Select Fees Structure -- ");
                                    list1.add(0, pojo1);
                                    FillFeesStructureAdapter adapter1 = new FillFeesStructureAdapter(getActivity(), list1);
                                    spinner_fees_structure.setAdapter(adapter1);

                                    // The server message shows after the reset, so the spinner is
                                    // already cleared when it appears.
                                    String message = array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/FillFeesStructureList");
                }
                else
                {
                    ArrayList<FillFeesStructurePOJO> list = new ArrayList<FillFeesStructurePOJO>();
                    FillFeesStructurePOJO pojo1 = new FillFeesStructurePOJO();
                    pojo1.setFeesStructureName(" -- Select Fees Structure -- ");
                    list.add(0, pojo1);
                    FillFeesStructureAdapter adapter1 = new FillFeesStructureAdapter(getActivity(), list);
                    spinner_fees_structure.setAdapter(adapter1);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Position 0 is the placeholder and does nothing, so HostelFeesId keeps any earlier
        // choice.
        spinner_fees_structure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position>0) {
                    // Kept in a field because the allocate button posts it as feesstructureId.
                    HostelFeesId=array_fees_structure.get(position).getFeesStructureId();
                    //fill selected fees structure details
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // The details request uses the hostel type saved by the hostel spinner, so
                    // they belong to the hostel picked last.
                    params.put("hosteltypeId", appController.getAssignHostelTypeId());
                    params.put("academicyearId", appController.getHostelStudentRegistrationAcademicId());
                    params.put("hostelfeesId", HostelFeesId);
                    // Unlike the other callbacks, parse errors are not caught here; a
                    // JSONException leaves onRemoteCallComplete, as its throws clause allows.
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {
                            JSONObject object = new JSONObject(result);
                            JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                            JSONObject object1 = array.getJSONObject(0);
                            if (object1.getString("StatusCode").equals("200")) {

                                array.getJSONObject(1).getString("HOSTELFEESID");
                                array.getJSONObject(1).getString("HOSTELDTLID");
                                String FEESSTRUCTURENAME = array.getJSONObject(1).getString("FEESSTRUCTURENAME");
                                String AMOUNT = array.getJSONObject(1).getString("AMOUNT");
                                String DISPLAYVALIDFROMDT = array.getJSONObject(1).getString("DISPLAYVALIDFROMDT");
                                String DISPLAYVALIDTODT = array.getJSONObject(1).getString("DISPLAYVALIDTODT");
                                array.getJSONObject(1).getString("HOSTELSTATUSNAME");
                                String ACADEMICNAME = array.getJSONObject(1).getString("ACADEMICNAME");
                                array.getJSONObject(1).getString("HOSTELNAME");
                                array.getJSONObject(1).getString("FULLNAME");

                                // Only the first data row is shown. On a non-200 status the detail
                                // texts keep their previous values.
                                txt_fees_structure_name.setText(FEESSTRUCTURENAME);
                                txt_amount.setText(AMOUNT);
                                txt_fees_structure_year.setText(ACADEMICNAME);
                                txt_from_date.setText(DISPLAYVALIDFROMDT);
                                txt_to_date.setText(DISPLAYVALIDTODT);


                            }

                        }
                    }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/GetFeesStructureDataById");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Builds a bar-separated list of the selected stored rows and posts it with the dialog
        // choices to AllocateHostelToStudentMultiple. A null or empty stored list shows the select
        // prompt instead.
        ll_allocate_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String student_list="";
                ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array = appController.getStore_hostel_stu_reg_array();
                if(store_hostel_stu_reg_array!=null && store_hostel_stu_reg_array.size()>0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < store_hostel_stu_reg_array.size(); i++) {
                        if(store_hostel_stu_reg_array.get(i).getSelected() !=null && store_hostel_stu_reg_array.get(i).getSelected().equals("true"))
                        {
                            // Each selected row becomes studentId,hostelId,name,hostelName,gender
                            // followed by a bar. Two selected rows with ids 12 and 13 and hostel
                            // id 0 give "12,0,N1,H1,G1|13,0,N2,H2,G2|".
                            builder.append(store_hostel_stu_reg_array.get(i).getStudentId() +","+ store_hostel_stu_reg_array.get(i).getHostelId() + "," +
                                    store_hostel_stu_reg_array.get(i).getStudentName()+ "," + store_hostel_stu_reg_array.get(i).getHostelName() +
                                    "," + store_hostel_stu_reg_array.get(i).getGender());
                            builder.append("|");
                        }
                    }
                    String studentList = builder.toString();
                    // Dropping the last character removes the trailing bar, which needs at least
                    // one selected row; the allocation button checked sel_count for that before
                    // opening this dialog.
                    student_list = studentList.substring(0, studentList.length() - 1);
                    // The list screen's filters (academic year, batch, section, gender) go along
                    // with the dialog choices.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                    params.put("batchId",appController.getAssignFeesBatchId());
                    params.put("sectionId",appController.getAssignFeesSectionId());
                    // This request names the field gender, while the list requests use genderText;
                    // both carry the same AppController value.
                    params.put("gender",appController.getHostelStudentRegGenderType());
                    // If no hostel or fees structure was picked in this dialog, these carry
                    // whatever AppController and HostelFeesId already held, which may be null.
                    params.put("hosteltypeId",appController.getAssignHostelTypeId());
                    params.put("feesstructureId",HostelFeesId);
                    params.put("employeeId",EmployeeID);
                    // studentIdList carries the full comma-separated records built above, not only
                    // the ids.
                    params.put("studentIdList",student_list);
                    params.put("totalcapacity",appController.getCapacity_txt_fees());
                    params.put("totalallocation",appController.getAllocation_txt_fees());

                    Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    Log.e("academicyearId",appController.getHostelStudentRegistrationAcademicId());
                    Log.e("batchId",appController.getAssignFeesBatchId());
                    Log.e("sectionId",appController.getAssignFeesSectionId());
                    Log.e("gender",appController.getHostelStudentRegGenderType());
                    Log.e("hosteltypeId",appController.getAssignHostelTypeId());
                    Log.e("feesstructureId",String.valueOf(HostelFeesId));
                    Log.e("employeeId",EmployeeID);
                    Log.e("studentIdList",student_list);
                    Log.e("totalcapacity",appController.getCapacity_txt_fees());
                    Log.e("totalallocation",appController.getAllocation_txt_fees());
                    // DisplayMessage is toasted whatever the status, and only StatusCode 200
                    // closes the dialog. The student list is not reloaded here, so hostel names on
                    // screen stay as loaded.
                    new PostCallWSTask(getActivity(), params,new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                JSONObject object = new JSONObject(result);
                                JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                                // The status row must hold both StatusCode and DisplayMessage; if
                                // either is missing, the exception leaves this callback, which has
                                // no catch.
                                String StatusCode=array.getJSONObject(0).getString("StatusCode");
                                String MessageCode=array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),MessageCode, Toast.LENGTH_SHORT).show();
                                if(StatusCode.equals("200"))
                                {
                                    dialog.dismiss();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/AllocateHostelToStudentMultiple");
                }
                else
                {
                    Toast.makeText(getActivity(),"Please select atleast one student", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This close icon is a local from the dialog layout; it shadows the fragment's search
        // close field and only dismisses the dialog.
        ImageView close = (ImageView) customView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads the list with an empty search key and the current count. On success it shows the list,
     * enables Next and saves TotalCount as Total_count_student_registerhostel for Next's check; on
     * any other status it shows the no-data text and the server message.
     */
    private void getAllStudentListData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
        params.put("batchId",appController.getAssignFeesBatchId());
        params.put("sectionId",appController.getAssignFeesSectionId());
        params.put("genderText",appController.getHostelStudentRegGenderType());
        // Uses the shown count, which is 10 when onCreateView calls this.
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                    JSONObject object1 = array.getJSONObject(0);
                    if (object1.getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        recycler_student_list.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_student_list = new ArrayList<HostelStudentRegMainPOJO>();

                        for (int i = 1; i < array.length(); i++) {
                            JSONObject object2 = array.getJSONObject(i);
                            HostelStudentRegMainPOJO pojo = new HostelStudentRegMainPOJO();
                            pojo.setStudentId(object2.getString("STUDENTID"));
                            pojo.setStudentNo(object2.getString("STUDENTNO"));
                            pojo.setStudentName(object2.getString("STUDENTNAME"));
                            pojo.setHostelDetailId(object2.getString("HOSTELDTLID"));
                            pojo.setGuardianMobileNo(object2.getString("GUARDIANMOBILENO"));
                            pojo.setAcademicId(object2.getString("ACADEMICID"));
                            pojo.setEmail(object2.getString("EMAIL"));
                            pojo.setGender(object2.getString("GENDER"));
                            pojo.setSectionId(object2.getString("SECTIONID"));
                            pojo.setBatchId(object2.getString("BATCHID"));
                            pojo.setSectionName(object2.getString("SECTIONNAME"));
                            pojo.setHostelName(object2.getString("HOSTELNAME"));
                            pojo.setHostelTypeName(object2.getString("HOSTELTYPENAME"));
                            pojo.setCourseID(object2.getString("COURSEID"));
                            pojo.setHostelRegID(object2.getString("HOSTELREGIID"));
                            pojo.setHostelId(object2.getString("HOSTELID"));
                            pojo.setFees(object2.getString("FEES"));
                            pojo.setHOSTELREGISTEREDID(object2.getString("HOSTELREGISTEREDID"));
                            pojo.setAllocationDeleteFlag(object2.getString("AllocationDeleteFlag"));
                            array_student_list.add(pojo);
                        }
                        // TotalCount is read from the first student row, so a 200 reply with no
                        // rows throws here after the visibility changes but before the adapter is
                        // set, and the catch only prints it.
                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor Ed = sharedpreferences.edit();
                        Ed.putString("Total_count_student_registerhostel", TOTAL_LIST_ITEMS);
                        Ed.apply();
                        Ed.commit();

                        // The adapter receives the same list object as the fragment field, so flag
                        // changes made by its checkboxes appear in array_student_list too.
                        hostelStudentRegMainAdapter = new HostelStudentRegMainAdapter(getActivity(), array_student_list,SearchStudentRegistrationFragement.this);
                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_student_list.setAdapter(hostelStudentRegMainAdapter);
                    }
                    else {

                        // With no successful first load the screen stays in the no-data state,
                        // Next stays disabled, and the select-all row is hidden.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.GONE);
                        ll_selectall.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/GetAllStudentList");

    }

    /**
     * Rows show the selection kept on AppController by student id, and they save every checkbox change
     * back there.
     */
    public class HostelStudentRegMainAdapter extends RecyclerView.Adapter<HostelStudentRegMainAdapter.ViewHolder> {
        private LayoutInflater inflater;
        private Context context;
        /**
         * The rows to show: the same object the fragment passed in, and the list each checkbox
         * change saves to AppController.
         */
        ArrayList<HostelStudentRegMainPOJO> array_student_list;
        HostelStudentRegMainPOJO pojo;
        AppController appController;
        /**
         * Assigned in each ViewHolder's constructor, so it is set before onBindViewHolder reads
         * it, because RecyclerView creates a holder before it binds one.
         */
        SharedPreferences sharedpreferences;
        /**
         * Role id as text, refreshed on every bind and read by the long-press handlers.
         */
        String RoleId;
        ArrayList<String> arraydata = new ArrayList<>();
        SearchStudentRegistrationFragement fragement;
        HostelStudentRegMainPOJO pojo1;


        /**
         * Sets only inflater, context, list and fragment; appController and sharedpreferences are
         * filled later by binding and holder creation.
         */
        public HostelStudentRegMainAdapter(Context recyclerFav, ArrayList<HostelStudentRegMainPOJO> array_student_list, SearchStudentRegistrationFragement fragement) {
            this.inflater = LayoutInflater.from(recyclerFav);
            this.context = recyclerFav;
            // Keeps the caller's list rather than a copy, so the fragment and the adapter change
            // the same row objects.
            this.array_student_list = array_student_list;
            this.fragement = fragement;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.list_student_hostel, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            pojo = array_student_list.get(position);
            appController = (AppController) context.getApplicationContext();
            // Resolved from context on each bind; the missing-key default 0 yields "0", which
            // passes the role checks below.
            RoleId = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));

            holder.student_no.setText(array_student_list.get(position).getStudentNo());
            holder.student_name.setText(array_student_list.get(position).getStudentName());
            holder.email_name.setText(array_student_list.get(position).getEmail());
            holder.guardian_mobileno.setText(array_student_list.get(position).getGuardianMobileNo());
            holder.hostel_name.setText(array_student_list.get(position).getHostelName());
            // Rows are numbered from 1 by position.
            holder.txt_no.setText(String.valueOf(position+1));

            // When the shown text is the word null, the field shows a red italic Not Set instead;
            // the hostel name follows the same rule below.
            if (holder.guardian_mobileno.getText().equals("null")) {
                holder.guardian_mobileno.setText("Not Set");
                holder.guardian_mobileno.setTextColor(Color.RED);
                holder.guardian_mobileno.setTypeface(null, Typeface.ITALIC);
            }
            if (holder.hostel_name.getText().equals("null")) {
                holder.hostel_name.setText("Not Set");
                holder.hostel_name.setTextColor(Color.RED);
                holder.hostel_name.setTypeface(null, Typeface.ITALIC);
            }
            // The stored selection is matched to this row by student id. A stored flag that is
            // null leaves the checkbox in its default state.
            if (appController.getStore_hostel_stu_reg_array() != null) {
                // Each stored row with a non-null flag and the same student id sets this checkbox
                // and this row's flag; when several stored rows match, the last one decides. With
                // no match both keep their current state.
                for (int j = 0; j < appController.getStore_hostel_stu_reg_array().size(); j++) {

                    if (appController.getStore_hostel_stu_reg_array().get(j).getSelected() != null) {
                        if (array_student_list.get(position).getStudentId().equals(appController.getStore_hostel_stu_reg_array().get(j).getStudentId())) {
                            if (appController.getStore_hostel_stu_reg_array().get(j).getSelected().equals("true"))
                            {
                                holder.checkbox_id.setChecked(true);
                                array_student_list.get(position).setSelected("true");
                            } else {
                                holder.checkbox_id.setChecked(false);
                                array_student_list.get(position).setSelected("false");
                            }
                        }
                    }
                }
            }

            //for multiple select click
            holder.checkbox_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked with the state the box already has does not notify again, so
                    // these calls cause no loop. Every change saves this adapter's whole list to
                    // AppController, replacing rows saved from any other list.
                    if (isChecked) {
                        holder.checkbox_id.setChecked(true);
                        array_student_list.get(position).setSelected("true");
                    } else {
                        holder.checkbox_id.setChecked(false);
                        array_student_list.get(position).setSelected("false");
                    }
                    appController.setStore_hostel_stu_reg_array(array_student_list);
                }
            });


            // The tooltip appears on row 0 only while the back flag is "FirstTime" and the role is
            // not 15001, pointing at the update icon.
            if (position == 0 && appController.getHostelStudentListBackFlag().equals("FirstTime")) {
                if(!RoleId.equals("15001")) {
                    holder.mTourGuideHandler.with(TourGuide.Technique.Click)
                            .setPointer(new Pointer())
                            .setToolTip(new ToolTip()
                                    .setTitle("Welcome!")
                                    .setDescription("Click Long Press to allocate from here"))
                            .setOverlay(new Overlay())
                            .playOn(holder.student_update);


                    // After 3000 ms the overlay is cleaned up and the flag set to "SecondTime", so
                    // later binds and later visits skip the tooltip.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // clean the UI.
                            holder.mTourGuideHandler.with(TourGuide.Technique.Click)
                                    .setPointer(new Pointer())
                                    .setOverlay(new Overlay())
                                    .cleanUp();
                            appController.setHostelStudentListBackFlag("SecondTime");
                        }
                    }, 3000L);
                }
            }

            // A long press on the update icon copies the row's registration, hostel, student,
            // academic, batch, section and hostel type values onto AppController, then replaces
            // this fragment with AllocateHostelToSingleStudentFragment. Role 15001 gets only a
            // refusal toast.
            holder.student_update.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (RoleId.equals("15001"))
                    {
                        Toast.makeText(context,"You have no Authority to Update this Record", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        appController.setHostelStudentListBackFlag("SecondTime");
                        // These AppController values are what the single-student allocation screen
                        // opened below works from.
                        appController.setSelected_student_hostelRegistrationID(array_student_list.get(position).getHostelRegID());
                        appController.setSelected_Hostel_Name(array_student_list.get(position).getHostelName());
                        appController.setSelected_StudentId(array_student_list.get(position).getStudentId());
                        appController.setSelected_AcademicId(array_student_list.get(position).getAcademicId());
                        appController.setSelected_BatchId(array_student_list.get(position).getBatchId());
                        appController.setSelected_SectionID(array_student_list.get(position).getSectionId());
                        appController.setSelected_HostelTypeId(array_student_list.get(position).getHostelDetailId());
                        appController.setSelected_StudentName(array_student_list.get(position).getStudentName());

                        AllocateHostelToSingleStudentFragment aFragment = new AllocateHostelToSingleStudentFragment();
                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, aFragment);
                        fragmentTransaction.commit();
                    }
                    // Returning true consumes the long press in every branch.
                    return true;
                }
            });
            holder.delete_update.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Deletion is refused for role 15001 and for rows whose AllocationDeleteFlag
                    // is "Disable"; otherwise a confirmation dialog opens, and only its OK button
                    // sends the request.
                    if (RoleId.equals("15001"))
                    {
                        Toast.makeText(context,"You have no Authority to Delete this Record", Toast.LENGTH_SHORT).show();
                    }
                    else if(array_student_list.get(position).getAllocationDeleteFlag().equals("Disable"))
                    {
                        Toast.makeText(context,"Hostel is not assigned for this student so you can not delete this record", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Each long press builds a fresh dialog held in a final local, so its own
                        // OK, cancel and close handlers dismiss it.
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View customView = li.inflate(R.layout.delete_item_country, null);

                        builder.setView(customView);
                        final android.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        ImageView close = (ImageView) customView.findViewById(R.id.closepopup);
                        Button cancel = (Button) customView.findViewById(R.id.cancel);
                        Button okay_delete_item = (Button) customView.findViewById(R.id.okay_delete_item);
                        // Fonts are loaded from assets again for each confirmation dialog.
                        Typeface Raleway_SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
                        Typeface Raleway_Regular1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

                        TextView title = (TextView) customView.findViewById(R.id.title);
                        title.setTypeface(Raleway_SemiBold);
                        TextView description = (TextView) customView.findViewById(R.id.description);
                        description.setTypeface(Raleway_Regular1);
                        cancel.setTypeface(Raleway_SemiBold);
                        okay_delete_item.setTypeface(Raleway_SemiBold);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Posts the row's registration id, student id, hostel type and registered
                        // id, with the user id, to DeleteAssignStudentHostelFeesData.
                        okay_delete_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                params = new HashMap<String, String>();
                                // The adapter's preferences come from the same file as the
                                // fragment's, so entity and branch match the list requests.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("hostelRegID",array_student_list.get(position).getHostelRegID());
                                params.put("studentId",array_student_list.get(position).getStudentId());
                                params.put("hosteltypeId",array_student_list.get(position).getHostelDetailId());
                                params.put("hostelregisteredid",array_student_list.get(position).getHOSTELREGISTEREDID());
                                // The user id, not the employee id, goes with the delete.
                                params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                                new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject object = new JSONObject(result);
                                            JSONArray array = object.getJSONArray("HostelStudentRegistrationInformation");
                                            JSONObject object1 = array.getJSONObject(0);
                                            // On 200 the dialog closes and a new instance of this
                                            // fragment replaces the current one. It reloads the
                                            // list from the start with count 10 and an empty
                                            // search.
                                            if (object1.getString("StatusCode").equals("200")) {
                                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                                HostelStudentRegMainAdapter.this.notifyDataSetChanged();
                                                SearchStudentRegistrationFragement aFragment = new SearchStudentRegistrationFragement();
                                                FragmentTransaction fragmentTransaction =
                                                        getFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, aFragment);
                                                fragmentTransaction.commit();
                                            } else {
                                                // Any other status shows DisplayMessage and leaves
                                                // the confirmation dialog open.
                                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-host.example/services/ManageHostelStudentRegistrationService.asmx/DeleteAssignStudentHostelFeesData");
                            }
                        });
                    }
                    return true;
                }
            });
        }
        @Override
        public int getItemCount() {
            // Size of the list given to this adapter; binding and the position-based lookups in
            // the listeners index into that same list.
            return array_student_list.size();
        }

        /**
         * Holds one row's views and its own TourGuide handler.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TourGuide mTourGuideHandler;
            TextView student_no,student_name,email_name,guardian_mobileno,hostel_name,batch_name,sectiion_name,txt_no;
            CheckBox checkbox_id;
            FontAwesomeTextview student_update,delete_update;

            public ViewHolder(View view) {
                super(view);
                // Each holder gets its own TourGuide bound to the activity, used only when the
                // holder is bound to row 0.
                mTourGuideHandler = TourGuide.init(getActivity());
                checkbox_id= (CheckBox) view.findViewById(R.id.checkbox_id);
                student_no=(TextView)view.findViewById(R.id.student_no);
                student_name=(TextView)view.findViewById(R.id.student_name);
                guardian_mobileno=(TextView)view.findViewById(R.id.guardian_mobileno);
                email_name=(TextView)view.findViewById(R.id.email_name);
                hostel_name=(TextView)view.findViewById(R.id.hostel_name);
                txt_no=(TextView)view.findViewById(R.id.txt_no);
                // The FontAwesome face is loaded from assets for every holder, and the update and
                // delete icons are drawn in it.
                Typeface font_awesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
                // This assignment fills the adapter's sharedpreferences field, which
                // onBindViewHolder needs for the role id.
                sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
                student_update=(FontAwesomeTextview)view.findViewById(R.id.student_update);
                student_update.setTypeface(font_awesome);
                delete_update=(FontAwesomeTextview)view.findViewById(R.id.delete_update);
                delete_update.setTypeface(font_awesome);
                // Holders are kept out of the recycled pool, so a holder is not reused for another
                // student's row, and the position its listeners captured stays that row's.
                setIsRecyclable(false);
            }
        }
    }
}
