/*
 * Shows the class timings of one weekday as a tickable list and lets the user save the ticked
 * timings as a class group, or clear that day's group, through web-service calls. onCreateView
 * wires the views and asks for the active academic year; only when that call succeeds is the day
 * spinner filled, and each day selection reloads the timings for that day. The ticked timing ids
 * live in collection_classTimingID, which seeds from the server's check flags and changes with
 * each row click; the create call joins them into its request. Batch, section, division and
 * selected-day values come from the application object, and every request reads them from there.
 * After a successful create or delete, the fragment replaces itself with a new instance, so the
 * whole load chain runs again.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassGroupListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.ClassGroupRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassGroupFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    LinearLayout backBtn, create,Delete,ll_create_clear;
    TextView no_data,error;
    ProgressDialog mprogress;
    Button Next,Prev;
    public String TOTAL_LIST_ITEMS;
    public int NUM_ITEMS_PAGE = 10;
    Map<String, String> params;
    Spinner days_spinner;
    ArrayList<String> days_list = new ArrayList<String>();
    /**
     * ISALLOWVISION holds the text of a boolean, so it is always "true" or "false", and each
     * request uses it to pick between the stored division id and "0". active_acdemicID is set by
     * the academic-year call and is sent by the list request.
     */
    String ISTYPE,ISALLOWVISION,active_academicName,active_acdemicID;
    RecyclerView recycler_lecture_list;
    /**
     * Rows for the currently selected day, built from the server response; it is cleared on each
     * day change before the new request is sent.
     */
    ArrayList<ClassGroupListPOJO> array_lect_list = new ArrayList<ClassGroupListPOJO>();
    ClassGroupRecyclerAdapter classGroupRecyclerAdapter;
    RecyclerItemClickListener itemClickListener;
    EditText search_text;
    FloatingActionButton search;
    LinearLayout searchview;
    /**
     * Ids of the ticked rows, kept in the order they were ticked; collection_startTime is updated
     * alongside it with the matching start times.
     */
    ArrayList<String> collection_classTimingID = new ArrayList<>();
    ArrayList<String> collection_startTime = new ArrayList<>();
    Button display_item_count;
    ImageView   close;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_class_group, container, false);

        // Login data (entity, branch, user ids and flags) is read from this preferences file; a
        // missing int key reads as 0, and that value is still sent.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        no_data = (TextView) view.findViewById(R.id.no_data);

        //Fonts
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        //Progress Bar
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        //LoggedIn User Data
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back swaps this fragment out of R.id.frame for the class-timing search list,
                // without adding to the back stack.
                SearchClassTimingListFragement searchClassTimingListFragement = new SearchClassTimingListFragement();
                FragmentTransaction manager = getFragmentManager().beginTransaction();
                manager.replace(R.id.frame, searchClassTimingListFragement);
                manager.commit();
            }
        });

        days_spinner = (Spinner) view.findViewById(R.id.days_spinner);
        error = (TextView) view.findViewById(R.id.error);
        recycler_lecture_list = (RecyclerView) view.findViewById(R.id.recycler_lecture_list);
        create = (LinearLayout) view.findViewById(R.id.create);
        Delete = (LinearLayout)view.findViewById(R.id.Delete);
        ll_create_clear = (LinearLayout)view.findViewById(R.id.ll_create_clear);

        //Get Active Academic ID and Name
        getActiveAcademicYearList();

        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create call checks collection_classTimingID itself, so an empty selection
                // shows an error instead of sending a request.
                CreateClassGroupApiCall();
            }
        });

        Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                //for Delete Dialog Box
                AlertDialog.Builder alertDialog_Delete = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.clear_class_timing, null);
                alertDialog_Delete.setView(dialogView);
                final AlertDialog dialog_Delete = alertDialog_Delete.create();
                dialog_Delete.show();
                ImageView close = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_Delete.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_Delete.dismiss();

                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Volley POST with form fields from getParams; the reply's
                        // ClassTimingInformation array carries the status and message in its first
                        // element.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/ClassTimingService.asmx/DeleteClassGroupData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonRootObject = new JSONObject(response);
                                            JSONArray classTimingArray = jsonRootObject.getJSONArray("ClassTimingInformation");
                                            // Only StatusCode "200" counts as success; any other
                                            // code shows the server's DisplayMessage and leaves
                                            // the dialog open.
                                            if (classTimingArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                //dialog_Delete Box dismiss
                                                dialog_Delete.dismiss();
                                                Toast.makeText(getActivity(), classTimingArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The page reloads by replacing itself with a new
                                                // instance, which repeats the academic-year and list
                                                // calls and starts again on the first day in the
                                                // spinner.
                                                ClassGroupFragement classGroupFragement = new ClassGroupFragement();
                                                FragmentTransaction manager = getFragmentManager().beginTransaction();
                                                manager.replace(R.id.frame, classGroupFragement);
                                                manager.commit();
                                            } else {
                                                String DisplayMessage = classTimingArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failures surface only as a toast with Volley's
                                // message; the dialog stays open.
                                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            //adding parameters to the request
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Built each time Volley asks for the body, so it sends the values
                                // that are current when the request runs, not when the dialog
                                // opened.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("batchId", appController.getClassTimingCreateBatchId());
                                params.put("sectionId", appController.getClassTimingCreateSectionId());
                                // Same division rule as the other requests: the stored division id
                                // when division is allowed, otherwise "0".
                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId", appController.getClassTimingCreateDivId());
                                } else if (ISALLOWVISION.equals("false")) {
                                    params.put("divisionId", "0");
                                }
                                // The day comes from the application object, so the day shown in
                                // the spinner is the one whose group is cleared.
                                params.put("weekDayName", appController.getClass_group_selecteddayNAme());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });
            }
        });
        return view;
    }

    //Get Active Academic ID and Name
    private void getActiveAcademicYearList() {
        // The shared params field is replaced with a new map, so a later request never sends this
        // call's keys.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String serverResponse) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(serverResponse);
                    // Element 0 carries the status; element 1 is read as the active academic year,
                    // and any further elements are ignored.
                    JSONArray jsonArray = jsonRootObject.getJSONArray("AcademicYearList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // The spinner is filled only here, after active_acdemicID is set, so the
                        // list request never runs without an academic id from this call.
                        getDaysSpinnerData();

                    } else {
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
    }

    //Create Class Group Api
    private void CreateClassGroupApiCall() {
        // With nothing ticked, the error line is shown and no request is sent; a later successful
        // attempt hides it again.
        if (collection_classTimingID.isEmpty()) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select atleast one class timing");
        } else {
            error.setVisibility(View.GONE);
            // Example: ticked ids ["5","7"] give chk_classTimingValue "5,7" and classTimingID
            // "5-7"; the request sends them as "5,7," and "5-7-" with a trailing separator added.
            String chk_classTimingValue = TextUtils.join(",", collection_classTimingID);
            Log.e("chkclasstimingValue",chk_classTimingValue);
            String classTimingID= TextUtils.join("-", collection_classTimingID);
            Log.e("classTimingID",classTimingID);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("batchId", appController.getClassTimingCreateBatchId());
            // The academic id here is read from the application object, not from active_acdemicID,
            // which only the list request uses.
            params.put("academicId", appController.getClassTimingActiveAcademicID());
            params.put("sectionId", appController.getClassTimingCreateSectionId());
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("batchId", appController.getClassTimingCreateBatchId());
            Log.e("academicId", appController.getClassTimingActiveAcademicID());
            Log.e("sectionId", appController.getClassTimingCreateSectionId());
            if (ISALLOWVISION.equals("true")) {
                params.put("divisionId", appController.getClassTimingCreateDivId());
                Log.e("divisionId", appController.getClassTimingCreateDivId());
            } else if (ISALLOWVISION.equals("false")) {
                params.put("divisionId", "0");
                Log.e("divisionId","0");
            }
            // Sent under the key "weekdayName", whereas the delete request sends "weekDayName".
            params.put("weekdayName", appController.getClass_group_selecteddayNAme());
            params.put("chkclasstimingValue", chk_classTimingValue+",");
            params.put("classTimingID",classTimingID+"-");
            // Every group created here is sent with isBreak "No" and chkLectureType "1", whatever
            // the ticked rows' own break flags are.
            params.put("isBreak", "No");
            params.put("chkLectureType", "1");
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            Log.e("weekdayName", appController.getClass_group_selecteddayNAme());
            Log.e("chkclasstimingValue", chk_classTimingValue);
            Log.e("classTimingID",classTimingID);
            Log.e("isBreak","No");
            Log.e("chkLectureType","1");
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String serverResponse) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(serverResponse);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("ClassTimingInformation");
                        // On success, the reload below brings back the day list with the server's
                        // check flags, so the ticks shown then are the ones the server stored.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            ClassGroupFragement classGroupFragement = new ClassGroupFragement();
                            FragmentTransaction manager = getFragmentManager().beginTransaction();
                            manager.replace(R.id.frame, classGroupFragement);
                            manager.commit();

                        } else {
                            String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ClassTimingService.asmx/CreateClassGroup");
        }
    }

    //Get Days Spinner Data
    private void getDaysSpinnerData() {
        // Fixed list of six days, Monday to Saturday, appended to the field; this method runs once
        // for each successful academic-year response.
        days_list.add("Monday");
        days_list.add("Tuesday");
        days_list.add("Wednesday");
        days_list.add("Thursday");
        days_list.add("Friday");
        days_list.add("Saturday");
        //to add list to spinner
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, days_list);
        days_spinner.setAdapter(arrayAdapter);
        // The first day is stored before any selection event, so the application object already
        // holds a day when the list request and delete first run.
        appController.setClass_group_selecteddayNAme(days_list.get(0));

        //For Default selection of first position
        days_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ticks and rows from the previous day are dropped before the new day's request,
                // so a create never mixes timings from two days.
                appController.setClass_group_selecteddayNAme(null);
                collection_classTimingID.clear();
                collection_startTime.clear();
                array_lect_list.clear();
                // Each branch stores the day at that position and reloads; positions 0 to 5 cover
                // all six entries, so any other position does nothing.
                if (position == 0) {
                    appController.setClass_group_selecteddayNAme(days_list.get(position));
                    getCheckBoxCheckDetailClassApi();
                } else if (position == 1) {
                    appController.setClass_group_selecteddayNAme(days_list.get(position));
                    getCheckBoxCheckDetailClassApi();
                } else if (position == 2) {
                    appController.setClass_group_selecteddayNAme(days_list.get(position));
                    getCheckBoxCheckDetailClassApi();

                } else if (position == 3) {
                    appController.setClass_group_selecteddayNAme(days_list.get(position));
                    getCheckBoxCheckDetailClassApi();
                } else if (position == 4) {
                    appController.setClass_group_selecteddayNAme(days_list.get(position));
                    getCheckBoxCheckDetailClassApi();
                } else if (position == 5) {
                    appController.setClass_group_selecteddayNAme(days_list.get(position));
                    getCheckBoxCheckDetailClassApi();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //for listing the list
    private void getCheckBoxCheckDetailClassApi() {
        // The progress dialog is hidden in both status branches of the reply.
        mprogress.show();
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getClassTimingCreateBatchId());
        // Uses the id from the academic-year call; it is set before the spinner exists, so it is
        // present here.
        params.put("academicId", active_acdemicID);
        params.put("sectionId", appController.getClassTimingCreateSectionId());
        if (ISALLOWVISION.equals("true")) {
            params.put("divisionId", appController.getClassTimingCreateDivId());
        } else if (ISALLOWVISION.equals("false")) {
            params.put("divisionId", "0");
        }
        // The day name set by the spinner listener just before this call selects which weekday's
        // timings are returned.
        params.put("weekdayName", appController.getClass_group_selecteddayNAme());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String serverResponse) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(serverResponse);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("ClassTimingInformation");
                    // Element 0 holds the status and the two button flags; the timing rows follow
                    // from element 1.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_lecture_list.setVisibility(View.VISIBLE);
                        mprogress.hide();
                        // Only the exact text "true" shows a button; any other value, such as
                        // "false" or "True", hides it.
                        String displayCreateFlag = jsonArray.getJSONObject(0).getString("DisplayCreateFlag");
                        String displayDeleteFlag = jsonArray.getJSONObject(0).getString("DisplayDeleteFlag");
                        if(displayCreateFlag.equals("true"))
                        {
                            create.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            create.setVisibility(View.GONE);
                        }
                        if(displayDeleteFlag.equals("true"))
                        {
                            Delete.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            Delete.setVisibility(View.GONE);
                        }

                        // The row holding both buttons is hidden only when both are gone, and
                        // shown again when either is visible.
                        if(Delete.getVisibility()==View.GONE && create.getVisibility()==View.GONE)
                        {
                            ll_create_clear.setVisibility(View.GONE);
                        }
                        else
                        {
                            ll_create_clear.setVisibility(View.VISIBLE);
                        }

                        // Starts at 1 because element 0 is the status record, not a timing; with
                        // only the status element the list stays empty.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            ClassGroupListPOJO classGroupListPOJO = new ClassGroupListPOJO();
                            classGroupListPOJO.setClassTimeId(json_data.getString("CLASSTIMINGID"));
                            classGroupListPOJO.setClassTimeName(json_data.getString("NAME"));
                            classGroupListPOJO.setStartTime(json_data.getString("STARTTIME"));
                            classGroupListPOJO.setEndTime(json_data.getString("ENDTIME"));
                            classGroupListPOJO.setIsBreak(json_data.getString("ISBREAK"));
                            classGroupListPOJO.setCheckboxFlag(json_data.getString("Checkboxcheckflag"));
                            array_lect_list.add(classGroupListPOJO);
                        }
                        //for adding adapter values for checked true
                        for (int i = 0; i < array_lect_list.size(); i++) {
                            if (array_lect_list.get(i).getCheckboxFlag().equals("true")) {
                                collection_classTimingID.add(array_lect_list.get(i).getClassTimeId());
                                collection_startTime.add(array_lect_list.get(i).getStartTime());
                                array_lect_list.get(i).setChecked(true);
                            }
                        }
                        //to set linearlayout manager in recyclerview
                        classGroupRecyclerAdapter = new ClassGroupRecyclerAdapter(getActivity(), array_lect_list);
                        recycler_lecture_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_lecture_list.setAdapter(classGroupRecyclerAdapter);
                        //only one click listener at a time, otherwise each click toggles the item several times
                        if (itemClickListener != null) {
                            recycler_lecture_list.removeOnItemTouchListener(itemClickListener);
                        }
                        //for storing select_time for multiple checkbox data
                        itemClickListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {
                                // A click toggles the row: an unticked row adds its id and start
                                // time and becomes checked; a ticked row is removed from both
                                // lists and unchecked.
                                if (!array_lect_list.get(position).isChecked()) {
                                    collection_classTimingID.add(array_lect_list.get(position).getClassTimeId());
                                    collection_startTime.add(array_lect_list.get(position).getStartTime());
                                    array_lect_list.get(position).setChecked(true);
                                    // The adapter is rebuilt over the same list so the row redraws
                                    // with its new tick state.
                                    classGroupRecyclerAdapter = new ClassGroupRecyclerAdapter(getActivity(), array_lect_list);
                                    recycler_lecture_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    recycler_lecture_list.setAdapter(classGroupRecyclerAdapter);
                                } else if (array_lect_list.get(position).isChecked()) {
                                    // ArrayList.remove(Object) drops the first equal string, so if
                                    // two ticked rows share a start time, only one start-time
                                    // entry goes.
                                    collection_classTimingID.remove(array_lect_list.get(position).getClassTimeId());
                                    collection_startTime.remove(array_lect_list.get(position).getStartTime());
                                    array_lect_list.get(position).setChecked(false);
                                    classGroupRecyclerAdapter = new ClassGroupRecyclerAdapter(getActivity(), array_lect_list);
                                    recycler_lecture_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    recycler_lecture_list.setAdapter(classGroupRecyclerAdapter);
                                }
                                // The application object receives the collection itself after each
                                // click, so it sees later changes to the same list.
                                appController.setClassGroup_classTimingID(collection_classTimingID);
                            }
                        });
                        recycler_lecture_list.addOnItemTouchListener(itemClickListener);
                    } else {
                        // On a non-200 status the progress dialog is hidden and the server's
                        // message shown; the buttons and button row keep their previous
                        // visibility.
                        mprogress.hide();
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ClassTimingService.asmx/CheckBoxCheckDetailForClassGroup");
    }

}
