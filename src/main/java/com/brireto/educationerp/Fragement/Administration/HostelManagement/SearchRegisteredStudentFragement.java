/*
 * Shows a list of hostel-registered students fetched from a remote service, with a text filter and
 * Prev/Next buttons that change how many rows are requested. onCreateView binds the views, issues
 * the first request through getAllocatedRoomStudentList, and installs handlers that each rebuild
 * the shared params map from SharedPreferences login ids, AppController selections, the count
 * shown in display_item_count and the search text, then post it with PostCallWSTask. Every
 * response is a JSON array whose element 0 carries StatusCode and DisplayMessage and whose later
 * elements are student rows mapped into HostelRegisteredStudentMainPOJO objects. Total row counts
 * are kept in SharedPreferences so the Next and Prev handlers can compare them with the requested
 * count.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelRegisteredStudentMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.test.HostelRegistrationStudent_recycler_adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRegisteredStudentFragement extends Fragment
{
    View customView;
    RecyclerView list_student_allocated;
    HostelRegistrationStudent_recycler_adapter hostelRegisteredStudentMainAdapter;
    /**
     * Request body shared by all four request paths; each path replaces it with a fresh HashMap
     * before filling it, so a request carries no keys left over from another path.
     */
    Map<String, String> params;

    // arraylist for storing the fetched Data
    ArrayList<HostelRegisteredStudentMainPOJO> array_registered_student;
    /**
     * Application object cast in onCreateView; its getters supply the academic year, batch,
     * section and hostel ids sent with every request.
     */
    AppController appController;
    EditText searchView;
    AlertDialog dialog;
    LinearLayoutManager manager;

    LinearLayout backBtn;

    /**
     * Opened on the "EducationERP" file; supplies the login entity and branch ids and stores the
     * total counts written by the initial load and by the Next callback.
     */
    SharedPreferences sharedpreferences;
    /**
     * no_data is shown in place of the list when the initial load or a search returns a status
     * other than 200.
     */
    TextView no_data,error;
    /**
     * Holds TotalCount, as text, from element 1 of the latest successful initial-load or Next
     * response.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows asked for; starts at 10 and moves in steps of 10, so with 25 students Next
     * goes 10, 20, 30 and Prev steps back toward 10. It is mirrored in display_item_count, whose
     * text is what is actually sent as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * display_item_count is a button used as a label for the requested count; its text, not
     * NUM_ITEMS_PAGE, is parsed for the comparisons and for displayLength.
     */
    Button display_item_count,Prev,Next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragement_search_registered_students, container, false);

        // The cast requires the app's Application class to be AppController; any other class
        // throws ClassCastException here.
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        Prev = rootView.findViewById(R.id.btn_prev);
        Next =  rootView.findViewById(R.id.btn_next);
        display_item_count = rootView.findViewById(R.id.display_item_count);

        // Shows the initial count of 10 before the first request reads it back as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both buttons start disabled; Next is enabled by a successful initial load or search, and
        // Prev only by a successful Next response, which is also what writes the total Prev reads.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data= rootView.findViewById(R.id.no_data);

        backBtn=rootView.findViewById(R.id.backBtn);
        // Back replaces the content of R.id.frame with RegisteredStudentsFragement; the
        // transaction is not added to the back stack, so the system back button does not return to
        // this screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                RegisteredStudentsFragement registeredStudentsFragement = new RegisteredStudentsFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, registeredStudentsFragement);
                ft.commit();
            }
        });

        //EditText for searching the allocated student list
        searchView =rootView.findViewById(R.id.searchView);
        list_student_allocated = rootView.findViewById(R.id.list_student_allocated);
        // Keeps a running sum of vertical scroll deltas in mScrollY, which Display_Items passes as
        // an offset when it repositions the list.
        final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the user scrolls down, so scrolling down 300 pixels and back
                // up 100 leaves mScrollY at 200.
                mScrollY += dy;

            }
        };
        list_student_allocated.addOnScrollListener(mScrollListener);

        // Called after the list, no_data and the buttons are bound because its callback changes
        // all of them.
        getAllocatedRoomStudentList();
        // Next grows the requested count by 10 and re-fetches from the first row, so each response
        // holds every row up to the new count rather than a separate page.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Compares against the total stored by the initial load under this key, not the
                // one the Next callback writes, so the bound stays the count from the first
                // response; with nothing stored the default "0" fails the test below and disables
                // Next.
                String total_item = sharedpreferences.getString("Total_count_registerd_hostel_new","0");

                // NUM_ITEMS_PAGE starts at 10 and Prev only lowers it when it is above 10, so in
                // this class this test always passes.
                if(NUM_ITEMS_PAGE >= 10)
                {
                    // Worked case with a stored total of 25: at 10 the test passes and the count
                    // becomes 20; at 20 it passes and becomes 30; at 30 it fails and Next is
                    // disabled. The last request can therefore ask for more rows than exist.
                    if(Integer.valueOf(total_item)>Integer.valueOf(display_item_count.getText().toString()))
                    {
                        // The count is raised and displayed before params are built because
                        // displayLength is read back from display_item_count's text.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String,String>();
                        // Login ids are stored as ints and sent as strings; a missing key is sent
                        // as "0".
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                        params.put("academicyearId",appController.getRegisteredStudentAcademicId());
                        params.put("batchId",appController.getAssignFeesBatchId());
                        params.put("sectionId",appController.getAssignFeesSectionId());
                        params.put("hostelId",appController.getRegisteredStudentHostelSpinnerId());
                        params.put("displayLength",display_item_count.getText().toString());
                        // The current search text is kept, so growing the count applies to the
                        // filtered list.
                        params.put("searchKey",searchView.getText().toString());

                        // The listener receives the raw response body; the count and label changed
                        // above stay changed even if the request or parsing fails.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    // Element 0 of this array is the status record; student rows
                                    // start at index 1.
                                    JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentInformation");

                                    // A non-200 status shows the server's DisplayMessage and
                                    // leaves the list and buttons as they were on this path.
                                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                                    {

                                        JSONObject jo;
                                        // A new list each time; the previous one stays with the
                                        // old adapter until Display_Items installs a new adapter.
                                        array_registered_student=new ArrayList<HostelRegisteredStudentMainPOJO>();

                                        // Starts at 1 to skip the status element; getString throws
                                        // JSONException on any missing key, which the catch below
                                        // turns into a logged stack trace with the list left
                                        // unchanged.
                                        for(int i=1;i<jsonArray.length();i++)
                                        {
                                            jo = jsonArray.getJSONObject(i);

                                            HostelRegisteredStudentMainPOJO hostelRegisteredStudentMainPOJO = new HostelRegisteredStudentMainPOJO();
                                            hostelRegisteredStudentMainPOJO.setStudentNo(jo.getString("STUDENTNO"));
                                            hostelRegisteredStudentMainPOJO.setStudentName(jo.getString("NAME"));
                                            hostelRegisteredStudentMainPOJO.setGuardisnMobileNo(jo.getString("GUARDIANMOBILENO"));
                                            hostelRegisteredStudentMainPOJO.setEmail(jo.getString("EMAIL"));
                                            hostelRegisteredStudentMainPOJO.setHostelBlockID(jo.getString("HOSTELBLOCKID"));
                                            hostelRegisteredStudentMainPOJO.setHostelBlockName(jo.getString("BLOCKNAME"));
                                            hostelRegisteredStudentMainPOJO.setHostelRoomID(jo.getString("HOSTELROOMID"));
                                            hostelRegisteredStudentMainPOJO.setRoomName(jo.getString("ROOMNAME"));
                                            hostelRegisteredStudentMainPOJO.setStudentId(jo.getString("STUDENTID"));
                                            hostelRegisteredStudentMainPOJO.setHostelRegisterId(jo.getString("HOSTELREGIID"));
                                            hostelRegisteredStudentMainPOJO.setAcademicId(jo.getString("ACADEMICID"));
                                            hostelRegisteredStudentMainPOJO.setBatchId(jo.getString("BATCHID"));

                                            hostelRegisteredStudentMainPOJO.setSectionID(jo.getString("SECTIONID"));
                                            hostelRegisteredStudentMainPOJO.setHostelId(jo.getString("HOSTELID"));
                                            hostelRegisteredStudentMainPOJO.setFeesStructureId(jo.getString("FEESSTRUCTID"));
                                            hostelRegisteredStudentMainPOJO.setHostelFullName(jo.getString("FULLNAME"));
                                            hostelRegisteredStudentMainPOJO.setFees(jo.getString("FEES"));
                                            hostelRegisteredStudentMainPOJO.setRoomAllocationFlag(jo.getString("RoomAllocationFlag"));
                                            hostelRegisteredStudentMainPOJO.setTransferFlag(jo.getString("TransferFlag"));
                                            hostelRegisteredStudentMainPOJO.setLeaveRoomFlag(jo.getString("LeaveRoomFlag"));
                                            hostelRegisteredStudentMainPOJO.setAcademicName(jo.getString("ACADEMICNAME"));
                                            hostelRegisteredStudentMainPOJO.setBatchName(jo.getString("BATCHNAME"));
                                            hostelRegisteredStudentMainPOJO.setSectionNAme(jo.getString("SECTIONNAME"));

                                            array_registered_student.add(hostelRegisteredStudentMainPOJO);
                                        }

                                        // TotalCount is read from the first student row at index
                                        // 1; a 200 response with no rows throws here and the catch
                                        // skips the display update.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        // Stored under the UPDATED key, which only the Prev
                                        // handler reads; both apply() and commit() write it to the
                                        // preferences file.
                                        SharedPreferences.Editor editor_print = sharedpreferences.edit();
                                        editor_print.putString("UPDATED_Total_count_registerd_hostel_new",TOTAL_LIST_ITEMS);
                                        editor_print.apply();
                                        editor_print.commit();

                                        // Enabling Prev only here ensures the UPDATED key has been
                                        // written before Prev can first be clicked.
                                        Prev.setEnabled(true);
                                        Display_Items(array_registered_student);
                                    }
                                    else
                                    {
                                        String Display_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                                    }
                                }


                                catch (Exception e)
                                {
                                    // Any failure, from unparsable JSON to a missing field, ends
                                    // here with only a logged stack trace; the count already
                                    // advanced by this click is not rolled back.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/ManageHostelStudentService.asmx/GetAllAssignedHostelStudentList ");
                    }
                    else
                    {
                        // Reached once the requested count reaches or passes the stored total;
                        // Next is greyed and stays off until a successful Prev response or search
                        // turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Prev shrinks the requested count by 10 and re-fetches, stopping at the minimum of 10.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Reads the total written by the last successful Next response, which may differ
                // from the initial-load total Next compares against.
                String total_item = sharedpreferences.getString("UPDATED_Total_count_registerd_hostel_new","");
                // At a count of 10 the click does nothing, so the count never falls below one
                // block of ten.
                if (NUM_ITEMS_PAGE > 10)
                {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Checked after decrementing: with a stored total of 25 and a count of 30, the
                    // count becomes 20 and 25 > 20 sends a request for 20 rows; with a stored
                    // total of 15, the count still drops to 20 but the test fails and Prev is
                    // disabled without a request, though the label already shows 20.
                    if(Integer.valueOf(total_item)>Integer.valueOf(display_item_count.getText().toString()))
                    {
                        params = new HashMap<String,String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("academicyearId",appController.getRegisteredStudentAcademicId());
                        params.put("batchId",appController.getAssignFeesBatchId());
                        params.put("sectionId",appController.getAssignFeesSectionId());
                        params.put("hostelId",appController.getRegisteredStudentHostelSpinnerId());
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try
                                {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentInformation");

                                    // Same response layout as the Next path: status at index 0,
                                    // rows from index 1.
                                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                                    {

                                        JSONObject jo;
                                        array_registered_student=new ArrayList<HostelRegisteredStudentMainPOJO>();

                                        for(int i=1;i<jsonArray.length();i++)
                                        {
                                            jo = jsonArray.getJSONObject(i);

                                            HostelRegisteredStudentMainPOJO hostelRegisteredStudentMainPOJO = new HostelRegisteredStudentMainPOJO();
                                            hostelRegisteredStudentMainPOJO.setStudentNo(jo.getString("STUDENTNO"));
                                            hostelRegisteredStudentMainPOJO.setStudentName(jo.getString("NAME"));
                                            hostelRegisteredStudentMainPOJO.setGuardisnMobileNo(jo.getString("GUARDIANMOBILENO"));
                                            hostelRegisteredStudentMainPOJO.setEmail(jo.getString("EMAIL"));
                                            hostelRegisteredStudentMainPOJO.setHostelBlockID(jo.getString("HOSTELBLOCKID"));
                                            hostelRegisteredStudentMainPOJO.setHostelBlockName(jo.getString("BLOCKNAME"));
                                            hostelRegisteredStudentMainPOJO.setHostelRoomID(jo.getString("HOSTELROOMID"));
                                            hostelRegisteredStudentMainPOJO.setRoomName(jo.getString("ROOMNAME"));
                                            hostelRegisteredStudentMainPOJO.setStudentId(jo.getString("STUDENTID"));
                                            hostelRegisteredStudentMainPOJO.setHostelRegisterId(jo.getString("HOSTELREGIID"));
                                            hostelRegisteredStudentMainPOJO.setAcademicId(jo.getString("ACADEMICID"));
                                            hostelRegisteredStudentMainPOJO.setBatchId(jo.getString("BATCHID"));

                                            hostelRegisteredStudentMainPOJO.setSectionID(jo.getString("SECTIONID"));
                                            hostelRegisteredStudentMainPOJO.setHostelId(jo.getString("HOSTELID"));
                                            hostelRegisteredStudentMainPOJO.setFeesStructureId(jo.getString("FEESSTRUCTID"));
                                            hostelRegisteredStudentMainPOJO.setHostelFullName(jo.getString("FULLNAME"));
                                            hostelRegisteredStudentMainPOJO.setFees(jo.getString("FEES"));
                                            hostelRegisteredStudentMainPOJO.setRoomAllocationFlag(jo.getString("RoomAllocationFlag"));
                                            hostelRegisteredStudentMainPOJO.setTransferFlag(jo.getString("TransferFlag"));
                                            hostelRegisteredStudentMainPOJO.setLeaveRoomFlag(jo.getString("LeaveRoomFlag"));
                                            hostelRegisteredStudentMainPOJO.setAcademicName(jo.getString("ACADEMICNAME"));
                                            hostelRegisteredStudentMainPOJO.setBatchName(jo.getString("BATCHNAME"));
                                            hostelRegisteredStudentMainPOJO.setSectionNAme(jo.getString("SECTIONNAME"));

                                            array_registered_student.add(hostelRegisteredStudentMainPOJO);
                                        }

                                        // Unlike the Next path this stores no TotalCount, so both
                                        // stored totals keep their earlier values; Next is
                                        // re-enabled and its text colour restored, undoing the
                                        // greyed state set when Next passed the total.
                                        Display_Items(array_registered_student);
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else
                                    {
                                        String Display_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    // Parsing failures only log; the count already lowered by this
                                    // click stays lowered.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/ManageHostelStudentService.asmx/GetAllAssignedHostelStudentList ");
                    }
                    else
                    {
                        // Prev stays disabled until the next successful Next response enables it
                        // again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        //Re-query the server with the text typed in the search field
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // displayLength is the current display_item_count, so the filter applies to the
                // same number of rows as the paging state, and NUM_ITEMS_PAGE is left as it is.
                params = new HashMap<String,String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicyearId",appController.getRegisteredStudentAcademicId());
                params.put("batchId",appController.getAssignFeesBatchId());
                params.put("sectionId",appController.getAssignFeesSectionId());
                params.put("hostelId",appController.getRegisteredStudentHostelSpinnerId());
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchKey",searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentInformation");

                            // On 200 the list replaces no_data and Next is turned on, but no
                            // TotalCount is stored, so Next keeps comparing against the initial
                            // load's total.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                list_student_allocated.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                JSONObject jo;
                                array_registered_student=new ArrayList<HostelRegisteredStudentMainPOJO>();

                                for(int i=1;i<jsonArray.length();i++)
                                {
                                    jo = jsonArray.getJSONObject(i);

                                    HostelRegisteredStudentMainPOJO hostelRegisteredStudentMainPOJO = new HostelRegisteredStudentMainPOJO();
                                    hostelRegisteredStudentMainPOJO.setStudentNo(jo.getString("STUDENTNO"));
                                    hostelRegisteredStudentMainPOJO.setStudentName(jo.getString("NAME"));
                                    hostelRegisteredStudentMainPOJO.setGuardisnMobileNo(jo.getString("GUARDIANMOBILENO"));
                                    hostelRegisteredStudentMainPOJO.setEmail(jo.getString("EMAIL"));
                                    hostelRegisteredStudentMainPOJO.setHostelBlockID(jo.getString("HOSTELBLOCKID"));
                                    hostelRegisteredStudentMainPOJO.setHostelBlockName(jo.getString("BLOCKNAME"));
                                    hostelRegisteredStudentMainPOJO.setHostelRoomID(jo.getString("HOSTELROOMID"));
                                    hostelRegisteredStudentMainPOJO.setRoomName(jo.getString("ROOMNAME"));
                                    hostelRegisteredStudentMainPOJO.setStudentId(jo.getString("STUDENTID"));
                                    hostelRegisteredStudentMainPOJO.setHostelRegisterId(jo.getString("HOSTELREGIID"));
                                    hostelRegisteredStudentMainPOJO.setAcademicId(jo.getString("ACADEMICID"));
                                    hostelRegisteredStudentMainPOJO.setBatchId(jo.getString("BATCHID"));

                                    hostelRegisteredStudentMainPOJO.setSectionID(jo.getString("SECTIONID"));
                                    hostelRegisteredStudentMainPOJO.setHostelId(jo.getString("HOSTELID"));
                                    hostelRegisteredStudentMainPOJO.setFeesStructureId(jo.getString("FEESSTRUCTID"));
                                    hostelRegisteredStudentMainPOJO.setHostelFullName(jo.getString("FULLNAME"));
                                    hostelRegisteredStudentMainPOJO.setFees(jo.getString("FEES"));
                                    hostelRegisteredStudentMainPOJO.setRoomAllocationFlag(jo.getString("RoomAllocationFlag"));
                                    hostelRegisteredStudentMainPOJO.setTransferFlag(jo.getString("TransferFlag"));
                                    hostelRegisteredStudentMainPOJO.setLeaveRoomFlag(jo.getString("LeaveRoomFlag"));
                                    hostelRegisteredStudentMainPOJO.setAcademicName(jo.getString("ACADEMICNAME"));
                                    hostelRegisteredStudentMainPOJO.setBatchName(jo.getString("BATCHNAME"));
                                    hostelRegisteredStudentMainPOJO.setSectionNAme(jo.getString("SECTIONNAME"));

                                    array_registered_student.add(hostelRegisteredStudentMainPOJO);
                                }

                                // Builds a fresh layout manager and adapter directly rather than
                                // through Display_Items, so the filtered list is shown from its
                                // first row.
                                manager = new LinearLayoutManager(getActivity());
                                hostelRegisteredStudentMainAdapter = new HostelRegistrationStudent_recycler_adapter(getActivity(), array_registered_student);
                                list_student_allocated.setLayoutManager(manager);
                                list_student_allocated.setAdapter(hostelRegisteredStudentMainAdapter);
                            }
                            else
                            {
                                // On a non-200 status the list is hidden behind no_data and Next
                                // is disabled until a later successful search.
                                no_data.setVisibility(View.VISIBLE);
                                list_student_allocated.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                String Display_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        catch (Exception e)
                        {
                            // Only logs; the previous list and visibility states remain on screen.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp.example/services/ManageHostelStudentService.asmx/GetAllAssignedHostelStudentList ");
            }
        });

        return rootView;
    }

    //to fetch list of students who have been allocated rooms
    private void getAllocatedRoomStudentList()
    {
        // Same parameter set as the other paths, but searchKey is empty so the first load is
        // unfiltered, and displayLength is the initial 10 taken from display_item_count.
        params = new HashMap<String,String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId",appController.getRegisteredStudentAcademicId());
        params.put("batchId",appController.getAssignFeesBatchId());
        params.put("sectionId",appController.getAssignFeesSectionId());
        params.put("hostelId",appController.getRegisteredStudentHostelSpinnerId());
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchKey","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse regis stu ",jsonObject.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentInformation");

                    // Element 0 holds the status; on 200 the rows are mapped exactly as in the
                    // Next, Prev and search callbacks.
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_student_allocated.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);

                        JSONObject jo;
                        array_registered_student=new ArrayList<HostelRegisteredStudentMainPOJO>();

                        for(int i=1;i<jsonArray.length();i++)
                        {
                            jo = jsonArray.getJSONObject(i);

                            HostelRegisteredStudentMainPOJO hostelRegisteredStudentMainPOJO = new HostelRegisteredStudentMainPOJO();
                            hostelRegisteredStudentMainPOJO.setStudentNo(jo.getString("STUDENTNO"));
                            hostelRegisteredStudentMainPOJO.setStudentName(jo.getString("NAME"));
                            hostelRegisteredStudentMainPOJO.setGuardisnMobileNo(jo.getString("GUARDIANMOBILENO"));
                            hostelRegisteredStudentMainPOJO.setEmail(jo.getString("EMAIL"));
                            hostelRegisteredStudentMainPOJO.setHostelBlockID(jo.getString("HOSTELBLOCKID"));
                            hostelRegisteredStudentMainPOJO.setHostelBlockName(jo.getString("BLOCKNAME"));
                            hostelRegisteredStudentMainPOJO.setHostelRoomID(jo.getString("HOSTELROOMID"));
                            hostelRegisteredStudentMainPOJO.setRoomName(jo.getString("ROOMNAME"));
                            hostelRegisteredStudentMainPOJO.setStudentId(jo.getString("STUDENTID"));
                            hostelRegisteredStudentMainPOJO.setHostelRegisterId(jo.getString("HOSTELREGIID"));
                            hostelRegisteredStudentMainPOJO.setAcademicId(jo.getString("ACADEMICID"));
                            hostelRegisteredStudentMainPOJO.setBatchId(jo.getString("BATCHID"));

                            hostelRegisteredStudentMainPOJO.setSectionID(jo.getString("SECTIONID"));
                            hostelRegisteredStudentMainPOJO.setHostelId(jo.getString("HOSTELID"));
                            hostelRegisteredStudentMainPOJO.setFeesStructureId(jo.getString("FEESSTRUCTID"));
                            hostelRegisteredStudentMainPOJO.setHostelFullName(jo.getString("FULLNAME"));
                            hostelRegisteredStudentMainPOJO.setFees(jo.getString("FEES"));
                            hostelRegisteredStudentMainPOJO.setRoomAllocationFlag(jo.getString("RoomAllocationFlag"));
                            hostelRegisteredStudentMainPOJO.setTransferFlag(jo.getString("TransferFlag"));
                            hostelRegisteredStudentMainPOJO.setLeaveRoomFlag(jo.getString("LeaveRoomFlag"));
                            hostelRegisteredStudentMainPOJO.setAcademicName(jo.getString("ACADEMICNAME"));
                            hostelRegisteredStudentMainPOJO.setBatchName(jo.getString("BATCHNAME"));
                            hostelRegisteredStudentMainPOJO.setSectionNAme(jo.getString("SECTIONNAME"));

                            array_registered_student.add(hostelRegisteredStudentMainPOJO);
                        }

                        // Stored under the key the Next handler reads, so this first total bounds
                        // how far Next can grow the count.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor_print = sharedpreferences.edit();
                        editor_print.putString("Total_count_registerd_hostel_new",TOTAL_LIST_ITEMS);
                        editor_print.apply();
                        editor_print.commit();

                        // A new layout manager and adapter show the first block of rows from the
                        // top.
                        manager = new LinearLayoutManager(getActivity());
                        hostelRegisteredStudentMainAdapter = new HostelRegistrationStudent_recycler_adapter(getActivity(), array_registered_student);
                        list_student_allocated.setLayoutManager(manager);
                        list_student_allocated.setAdapter(hostelRegisteredStudentMainAdapter);

                    }
                    else {
                        // On failure the list is hidden, no_data shown and Next disabled, so
                        // paging cannot start without a successful load or search.
                        no_data.setVisibility(View.VISIBLE);
                        list_student_allocated.setVisibility(View.GONE);
                        Next.setEnabled(false);

                        String Display_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse error or missing field leaves the initial UI state, with both
                    // buttons disabled.
                    e.printStackTrace();
                }
            }

        }).execute("https://erp.example/services/ManageHostelStudentService.asmx/GetAllAssignedHostelStudentList");

    }

    /**
     * Net vertical scroll in pixels accumulated by the scroll listener since the view was created.
     */
    private int mScrollY;

    /**
     * Shows a list fetched by Next or Prev and positions it at the newest block of ten rows. It
     * builds a fresh layout manager and adapter, queues a scroll to the end with the mScrollY
     * offset, then queues a scroll to the count minus 10; on LinearLayoutManager a later
     * scrollToPosition replaces the pending position and drops the offset, so the row at count
     * minus 10 is the one brought into view. With a count of 20 that is position 10, the eleventh
     * row.
     */
    private void Display_Items(ArrayList<HostelRegisteredStudentMainPOJO> registeredStudentList)
    {
        manager = new LinearLayoutManager(getActivity());
        manager.findFirstVisibleItemPosition();
        hostelRegisteredStudentMainAdapter = new HostelRegistrationStudent_recycler_adapter(getActivity(), registeredStudentList);

        manager.scrollToPositionWithOffset(hostelRegisteredStudentMainAdapter.getItemCount(),mScrollY);
        list_student_allocated.setLayoutManager(manager);

        // With a count of 20 the range starts at 11 and spans the adapter's item count; the
        // adapter is not yet attached to the list at this point.
        hostelRegisteredStudentMainAdapter.notifyItemRangeChanged(Integer.valueOf(display_item_count.getText().toString())-9,hostelRegisteredStudentMainAdapter.getItemCount());
        manager.scrollToPosition(Integer.valueOf(display_item_count.getText().toString())-10);

        // Attaching the adapter last lets the pending scroll position take effect at the next
        // layout pass.
        list_student_allocated.setAdapter(hostelRegisteredStudentMainAdapter);
    }
}
