/*
 * Shows a pageable, searchable list of tasks from the GetAllTaskList service, and lets the user
 * create a task through a popup that posts to InsertUpdateTaskDetail. Every request is built in
 * the shared params map from login ids stored in the "EducationERP" preferences. Each reply is a
 * TaskInformation array: its first element holds StatusCode, DisplayMessage and TOTALCOUNT, and
 * the task rows follow from index 1. Paging does not move an offset; it grows or shrinks the
 * requested displayLength in steps of 10 and compares it with total counts that earlier loads
 * saved to preferences. A successful create calls getListOfTaskData again so the list is
 * refreshed.
 */
package com.brireto.educationerp.Fragement.Communication.DashboardManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Communication.DashboardManageFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.TaskDashboardPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.TaskDashboardAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardTaskFragement extends Fragment {
    ListView list_task;
    /**
     * Number of rows currently requested. It reaches the server as displayLength through the text
     * of display_item_count, starts at 10, and Next and Prev move it by 10 at a time.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TOTALCOUNT string the server reported; the paging checks read the copies saved in
     * preferences rather than this field.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Holds the requested row count as text. Requests and the scroll position both parse this
     * text, so it must always show a plain integer.
     */
    Button display_item_count;
    /**
     * Rebuilt from scratch on every successful reply rather than appended to, then handed to a new
     * adapter.
     */
    ArrayList<TaskDashboardPOJO> array_task_list;
    TextView no_data;
    /**
     * Shared by every request path; each path assigns a fresh map before filling it instead of
     * clearing the previous one.
     */
    Map<String, String> params;
    TaskDashboardAdapter taskDashboardAdapter;
    EditText searchView;
    Button Prev, Next, create_task;
    SharedPreferences sharedpreferences;
    LinearLayout create_popup_btn;
    /**
     * Popup inputs; they are looked up again each time the popup opens, so they point at the
     * latest dialog's views.
     */
    EditText task_title, description, task_Date;
    ImageView close;
    Switch switch_status;
    AlertDialog dialog;
    /**
     * Inflated view of the current create popup, replaced on every open.
     */
    View customView;
    DatePickerDialog picker;
    /**
     * Single message line that all three popup validation checks share.
     */
    TextView error;
    /**
     * Date pattern the user sees, read from preferences with "dd/MM/yyyy" as the default.
     */
    String shared_short_date;
    /**
     * Set only by the date picker callback, in MM/dd/yyyy form, and sent to the server as
     * taskDate.
     */
    String task_Date_str;

    AppController appController;
    ImageView back_arrow;

    public DashboardTaskFragement() {
        // Required empty public constructor
    }

    /**
     * Builds the view, wires every listener and starts the first load. The listeners share the
     * fields above, so paging, search and create each read whatever count and search text are on
     * screen at the moment they fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_task_dashboard, container, false);
        Typeface custom_font_semibold = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        //   ==========================================APP Shared Preference ===========================================
        appController = (AppController) getActivity().getApplicationContext();
        // Every request takes its login ids from this preferences file; a missing id is sent as
        // "0".
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read once per view creation, so a change to the stored pattern only shows after the
        // fragment is rebuilt.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        //   ==========================================APP Shared Preference End ===========================================
        searchView = view.findViewById(R.id.searchView);
        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);
        // Seeds the count text before any request is made, because getListOfTaskData reads
        // displayLength from it.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled only by a successful load, and Prev
        // only after a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = view.findViewById(R.id.no_data);
        create_task = view.findViewById(R.id.create_task);
        list_task = view.findViewById(R.id.list_task);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(custom_font_semibold);
        Prev.setTypeface(custom_font_semibold);
        Next.setTypeface(custom_font_semibold);
        display_item_count.setTypeface(custom_font_semibold);
        // The first load below must run after these lookups, because its callback touches no_data,
        // list_task and Next.
        no_data.setTypeface(custom_font_regular);

        /**
         * Calling Data From Server
         */
        getListOfTaskData();

        /**
         * On Back Caller
         */
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // When the AppController flag is "quickData" the back arrow is hidden, so this screen
        // offers no route back to the management fragment.
        if (appController.getTaskManagementFlag().equals("quickData")) {
            back_arrow.setVisibility(View.GONE);
        } else {
            back_arrow.setVisibility(View.VISIBLE);
        }
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the contents of the container with id frame with a new management
                // fragment, without adding the transaction to the back stack.
                Fragment fragment = new DashboardManageFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });


        /***********************************
         * Pagination FUnctionality
         ************************************************************************/
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total that getListOfTaskData saved under
                // "Total_count_dashbboard_task", while Prev reads the "UPDATED_" key that this
                // handler's own reply saves. The value must be numeric for the parse below, which
                // holds once a first load has succeeded.
                String Updated_TOTAL_LIST_ITEMS = sharedpreferences.getString("Total_count_dashbboard_task", "");

                if (NUM_ITEMS_PAGE >= 10) {
                    // The request only grows while the server reports more rows than are
                    // requested. Example: with a total of 25, clicks go from 10 to 20 to 30, since
                    // 25 > 20 still passes; the next click fails 25 > 30 and greys Next out
                    // instead.
                    if (Integer.valueOf(Updated_TOTAL_LIST_ITEMS) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request so that displayLength carries the
                        // new size; if the reply fails, the text still shows the larger number.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("searchKey", searchView.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());
                        // Same request body as the first load, except that searchKey keeps the
                        // current search text, so paging stays inside the filtered result.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonObject) throws JSONException {
                                try {
                                    JSONObject json = new JSONObject(jsonObject);
                                    JSONArray jsonArray = json.getJSONArray("TaskInformation");
                                    // Element 0 is a status header, not a task; rows are read only
                                    // when its StatusCode is "200".
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        JSONObject jsonObject1;
                                        array_task_list = new ArrayList<>();
                                        // Starts at 1 to skip the header. A row missing any of the
                                        // six keys makes getString throw, and then nothing from
                                        // this reply reaches the list.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            jsonObject1 = jsonArray.getJSONObject(i);
                                            TaskDashboardPOJO taskDashboardPOJO = new TaskDashboardPOJO();
                                            taskDashboardPOJO.setTaskId(jsonObject1.getString("TASKID"));
                                            taskDashboardPOJO.setTAskTitle(jsonObject1.getString("TASKTITLE"));
                                            taskDashboardPOJO.setDescription(jsonObject1.getString("TASKDESC"));
                                            taskDashboardPOJO.setDisplayTaskDate(jsonObject1.getString("DISPLAYTASKDATE"));
                                            taskDashboardPOJO.setTaskStatus(jsonObject1.getString("TASKSTATUS"));
                                            taskDashboardPOJO.setEditDeleteFlag(jsonObject1.getString("EDITDELETEFLAG"));
                                            array_task_list.add(taskDashboardPOJO);
                                        }
                                        // Saved under the "UPDATED_" key that Prev compares
                                        // against.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_dashbboard_task", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only once a larger page has actually
                                        // loaded.
                                        Prev.setEnabled(true);
                                        taskDashboardAdapter = new TaskDashboardAdapter(getActivity(), array_task_list);
                                        list_task.setAdapter(taskDashboardAdapter);
                                        // Scrolls to the first row of the newest block of 10.
                                        // Example: with 30 requested the selection lands on index
                                        // 20, and the rows seen before stay above it.
                                        list_task.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageTaskService.asmx/GetAllTaskList");
                    } else {
                        // Reached once the saved total no longer exceeds the requested count; Next
                        // stays disabled until Prev or a fresh first load enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Updated_TOTAL_LIST_ITEMS = sharedpreferences.getString("UPDATED_Total_count_dashbboard_task", "");

                // At 10 rows there is nothing smaller to shrink to, so the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // Unlike in Next, the count is lowered before the total check. Example: with a
                    // total of 25 at 30 rows, Prev drops to 20, 25 > 20 passes and 20 rows reload;
                    // from 20 it drops to 10, and 10 rows load.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // If the saved total does not exceed the lowered count, nothing is reloaded
                    // and Prev is greyed out, although the displayed count has already been
                    // lowered.
                    if (Integer.valueOf(Updated_TOTAL_LIST_ITEMS) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("searchKey", searchView.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonObject) throws JSONException {
                                try {
                                    JSONObject json = new JSONObject(jsonObject);
                                    JSONArray jsonArray = json.getJSONArray("TaskInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        JSONObject jsonObject1;
                                        array_task_list = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            jsonObject1 = jsonArray.getJSONObject(i);
                                            TaskDashboardPOJO taskDashboardPOJO = new TaskDashboardPOJO();
                                            taskDashboardPOJO.setTaskId(jsonObject1.getString("TASKID"));
                                            taskDashboardPOJO.setTAskTitle(jsonObject1.getString("TASKTITLE"));
                                            taskDashboardPOJO.setDescription(jsonObject1.getString("TASKDESC"));
                                            taskDashboardPOJO.setDisplayTaskDate(jsonObject1.getString("DISPLAYTASKDATE"));
                                            taskDashboardPOJO.setTaskStatus(jsonObject1.getString("TASKSTATUS"));
                                            taskDashboardPOJO.setEditDeleteFlag(jsonObject1.getString("EDITDELETEFLAG"));
                                            array_task_list.add(taskDashboardPOJO);
                                        }

                                        taskDashboardAdapter = new TaskDashboardAdapter(getActivity(), array_task_list);
                                        list_task.setAdapter(taskDashboardAdapter);
                                        // As in Next, the selection jumps to the count minus 10;
                                        // at 10 rows that is index 0.
                                        list_task.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After shrinking, rows exist beyond the current count
                                        // again, so Next is re-enabled and its text returns to
                                        // black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageTaskService.asmx/GetAllTaskList");
                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        /**********************
         * Search Functionality
         ********************************************************************/

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires after every edit, including each single typed or deleted character, and sends
            // one request per edit with the current count as displayLength.
            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // An empty search box sends an empty key, the same request the first load makes.
                params.put("searchKey", searchView.getText().toString());
                params.put("displayLength", display_item_count.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonObject) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonObject);
                            JSONArray jsonArray = json.getJSONArray("TaskInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // Unlike paging, search toggles the empty-state text, because a
                                // filter can leave no matching rows.
                                no_data.setVisibility(View.GONE);
                                list_task.setVisibility(View.VISIBLE);
                                JSONObject jsonObject1;
                                array_task_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    jsonObject1 = jsonArray.getJSONObject(i);
                                    TaskDashboardPOJO taskDashboardPOJO = new TaskDashboardPOJO();
                                    taskDashboardPOJO.setTaskId(jsonObject1.getString("TASKID"));
                                    taskDashboardPOJO.setTAskTitle(jsonObject1.getString("TASKTITLE"));
                                    taskDashboardPOJO.setDescription(jsonObject1.getString("TASKDESC"));
                                    taskDashboardPOJO.setDisplayTaskDate(jsonObject1.getString("DISPLAYTASKDATE"));
                                    taskDashboardPOJO.setTaskStatus(jsonObject1.getString("TASKSTATUS"));
                                    taskDashboardPOJO.setEditDeleteFlag(jsonObject1.getString("EDITDELETEFLAG"));
                                    array_task_list.add(taskDashboardPOJO);
                                }
                                // Search saves no total, so the paging buttons keep comparing
                                // against totals saved by earlier loads.
                                taskDashboardAdapter = new TaskDashboardAdapter(getActivity(), array_task_list);
                                list_task.setAdapter(taskDashboardAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_task.setVisibility(View.GONE);
                                String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageTaskService.asmx/GetAllTaskList");
            }
        });

        /*****************
         * ALERT CREATE POPUP
         ****************************************************/
        create_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new popup view is inflated on every click, so the inputs below start empty
                // each time.
                customView = inflater.inflate(R.layout.create_popup_task, null);
                alertDialog.setView(customView);
                dialog = alertDialog.create();
                dialog.show();
                error = customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                close = customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // These lookups must use customView, not the fragment's view, because the inputs
                // live only in the popup layout.
                task_title = customView.findViewById(R.id.task_title);
                task_Date = customView.findViewById(R.id.task_Date);
                description = customView.findViewById(R.id.description);
                switch_status = customView.findViewById(R.id.switch_status);
                create_popup_btn = customView.findViewById(R.id.create_popup_btn);
                task_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         * DATE Picker PIcker
                         */
                        final Calendar cldr = Calendar.getInstance();
                        // The picker opens on today's date.
                        int day = cldr.get(Calendar.DAY_OF_MONTH);
                        int month = cldr.get(Calendar.MONTH);
                        int year = cldr.get(Calendar.YEAR);
                        picker = new DatePickerDialog(getActivity(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                          int dayOfMonth) {
                                        // DatePicker months are zero-based, so one is added before
                                        // formatting.
                                        monthOfYear = monthOfYear + 1;
                                        String dd = "" + dayOfMonth;
                                        String mm = "" + monthOfYear;
                                        // Pads month and day to two digits. Example: day 5 of
                                        // month index 2 becomes "03/05/" followed by the year.
                                        if (monthOfYear < 10) {
                                            mm = "0" + monthOfYear;
                                        }
                                        if (dayOfMonth < 10) {
                                            dd = "0" + dayOfMonth;
                                        }
                                        task_Date_str = mm + "/" + dd + "/" + year;
                                        // Shows the date in the user's pattern through
                                        // AppController.ConvertDate, while task_Date_str keeps the
                                        // MM/dd/yyyy text for the request.
                                        task_Date.setText(appController.ConvertDate(task_Date_str, "MM/dd/yyyy", shared_short_date));
                                    }
                                }, year, month, day);
                        // Days before today cannot be picked, so a task created through this
                        // picker cannot carry a past date.
                        picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                        picker.show();
                    }
                });


                /**
                 * Create Task Status SWITCH
                 */
                appController.setCreate_Task_StatusSwitch("pending");
                // The status is kept in AppController and is set to "pending" just above each time
                // the popup opens, so an untouched switch sends "pending".
                switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            appController.setCreate_Task_StatusSwitch("completed");
                            // Setting a switch to the state it already has does not notify its
                            // listener again, so these calls do not loop.
                            switch_status.setChecked(true);
                        } else {
                            appController.setCreate_Task_StatusSwitch("pending");
                            switch_status.setChecked(false);
                        }
                    }
                });

                /**
                 * CREATE BUTTON
                 */
                create_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in the order title, date, description, and only the first
                        // failing one is shown. Whitespace-only text passes, because each check
                        // compares against an exact empty string.
                        if (task_title.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Title is Required");
                        } else if (task_Date.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Date is Required");
                        } else if (description.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Description is Required");
                        } else {
                            /**
                             * Server Create Logic here
                             */
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // Every request from this popup sends taskId "0".
                            params.put("taskId", "0");
                            params.put("tasktile", task_title.getText().toString());
                            params.put("taskdescription", description.getText().toString());
                            // Sends the server-format date from the picker, not the displayed text
                            // in task_Date.
                            params.put("taskDate", task_Date_str);
                            // Whatever the switch last set, or "pending" if it was never touched.
                            params.put("status", appController.getCreate_Task_StatusSwitch());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonObject) throws JSONException {
                                    try {
                                        JSONObject json = new JSONObject(jsonObject);
                                        JSONArray jsonArray = json.getJSONArray("TaskInformation");
                                        // Same header layout as the list replies; DisplayMessage
                                        // is shown on success and on failure alike.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                            // Only a success closes the dialog; on failure the
                                            // dialog and its inputs stay open for another try.
                                            dialog.dismiss();
                                            task_title.setText("");
                                            description.setText("");
                                            // Reloads with the current count and an empty search
                                            // key, regardless of any text still in the search box.
                                            getListOfTaskData();
                                        } else {
                                            String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // A reply that cannot be parsed only prints the stack
                                        // trace, and the dialog stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ManageTaskService.asmx/InsertUpdateTaskDetail");
                        }
                    }
                });
            }
        });


        return view;
    }

    /**
     * Getting All Task Data from Server
     */
    private void getListOfTaskData() {
        // Loads the list with an empty search key and the count on screen; it is used for the
        // first load and after each create. On success it resets the total that Next compares
        // against; on a non-200 status it shows the empty state and disables Next.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("searchKey", "");
        params.put("displayLength", display_item_count.getText().toString());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonObject) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonObject);
                    JSONArray jsonArray = json.getJSONArray("TaskInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_task.setVisibility(View.VISIBLE);
                        // Enabling Next here is what lets paging start; Prev is left as it is.
                        Next.setEnabled(true);
                        JSONObject jsonObject1;
                        array_task_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject1 = jsonArray.getJSONObject(i);
                            TaskDashboardPOJO taskDashboardPOJO = new TaskDashboardPOJO();
                            taskDashboardPOJO.setTaskId(jsonObject1.getString("TASKID"));
                            taskDashboardPOJO.setTAskTitle(jsonObject1.getString("TASKTITLE"));
                            taskDashboardPOJO.setDescription(jsonObject1.getString("TASKDESC"));
                            taskDashboardPOJO.setDisplayTaskDate(jsonObject1.getString("DISPLAYTASKDATE"));
                            taskDashboardPOJO.setTaskStatus(jsonObject1.getString("TASKSTATUS"));
                            taskDashboardPOJO.setEditDeleteFlag(jsonObject1.getString("EDITDELETEFLAG"));
                            array_task_list.add(taskDashboardPOJO);
                        }
                        // Saved under "Total_count_dashbboard_task", the key Next reads. Prev
                        // reads a separate key that is written only after a Next load.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_dashbboard_task", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        taskDashboardAdapter = new TaskDashboardAdapter(getActivity(), array_task_list);
                        list_task.setAdapter(taskDashboardAdapter);
                    } else {
                        // The empty-state text replaces the list, so an earlier list is hidden
                        // rather than left on screen.
                        no_data.setVisibility(View.VISIBLE);
                        list_task.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse or missing-key failure only prints the stack trace, leaving the
                    // list and buttons as they were.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageTaskService.asmx/GetAllTaskList");

    }


}
