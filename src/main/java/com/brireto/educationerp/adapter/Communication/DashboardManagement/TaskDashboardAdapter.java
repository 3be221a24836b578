/*
 * Shows the logged-in branch's dashboard tasks as list rows and lets the user edit or delete each
 * one through popups. Each call to getView builds a fresh row from array_task_list, converts the
 * task's MM/dd/yyyy date into the display pattern stored in preferences, and colours its status.
 * The edit popup first posts GetTaskDetailById to fill its fields, then keeps the raw date and the
 * chosen status for a later InsertUpdateTaskDetail post. The delete popup sends DeleteTaskData
 * through the shared Volley queue. After a successful save or delete, the dashboard fragment is
 * replaced with a new instance so the list is rebuilt.
 */
package com.brireto.educationerp.adapter.Communication.DashboardManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.TaskDashboardPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDashboardAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<TaskDashboardPOJO> array_task_list;
    /**
     * These view fields are reassigned on every getView call, so they point at the most recently
     * built row; the click listeners find their task through the position captured in getView, not
     * through these fields.
     */
    TextView t1, t2, t3, t4, error, title_text, description, date, status;
    FontAwesomeTextview edit_task, delete_task;
    Map<String, String> params;
    AppController appController;
    LinearLayout update_popup_btn;
    ImageView close;
    /**
     * The edit popup's view, dialog and inputs live in fields that each newly opened popup
     * overwrites; the popup's listeners and server callbacks read these fields, so they act on
     * whichever edit popup was opened last.
     */
    View customView;
    AlertDialog dialog;
    EditText task_title, task_Date;
    Switch switch_status;
    EditText description_update;
    /**
     * Holds the task date in raw MM/dd/yyyy form, as returned by the detail call or picked in the
     * date dialog; the picker parses it and the update request sends it as taskDate, while the
     * text box only shows the converted form.
     */
    String selected_date;
    DatePickerDialog picker;
    SharedPreferences sharedpreferences; //Used to get the display date format
    /**
     * Display pattern for dates, read once at construction; each ConvertDate call here turns the
     * server's MM/dd/yyyy text into this pattern.
     */
    String shared_short_date;

    public TaskDashboardAdapter(Context context, ArrayList<TaskDashboardPOJO> array_task_list) {
        this.context = context;
        this.array_task_list = array_task_list;
        // The pattern comes from the EducationERP preference file under the key named by the
        // short_display_date string resource, and falls back to dd/MM/yyyy when that key is
        // absent.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        // One row per task in the backing list.
        return array_task_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index boxed as an Integer, not the task object; code that needs the
        // task must index array_task_list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row view is inflated on every call and convertView is not reused, so the fields
        // set below always refer to this fresh row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_task_dashboard, parent, false);
        // Typefaces are loaded from the app's assets on every call; fontAwesome draws the edit and
        // delete icon glyphs, and the two Raleway faces style the labels and values.
        Typeface fontAwesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t4 only receive the semibold face; their text comes from the layout.
        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);

        title_text = (TextView) itemView.findViewById(R.id.title_text);
        description = (TextView) itemView.findViewById(R.id.description);
        date = (TextView) itemView.findViewById(R.id.date);
        status = (TextView) itemView.findViewById(R.id.status);

        title_text.setTypeface(font_regular);
        description.setTypeface(font_regular);
        date.setTypeface(font_regular);
        status.setTypeface(font_regular);

        title_text.setText(array_task_list.get(position).getTAskTitle());
        description.setText(array_task_list.get(position).getDescription());
        date.setText(array_task_list.get(position).getDisplayTaskDate());
        status.setText(array_task_list.get(position).getTaskStatus());
        // Replaces the date text set two lines above with the same value reformatted from
        // MM/dd/yyyy into the user's display pattern, so with the default pattern month-first text
        // becomes day-first.
        date.setText(appController.ConvertDate(array_task_list.get(position).getDisplayTaskDate(), "MM/dd/yyyy", shared_short_date));


        edit_task = (FontAwesomeTextview) itemView.findViewById(R.id.edit_task);
        delete_task = (FontAwesomeTextview) itemView.findViewById(R.id.delete_task);
        edit_task.setTypeface(fontAwesome);
        delete_task.setTypeface(fontAwesome);

        // The colour depends on the exact server text: Pending is red, Completed is the green
        // #5cb85c, and any other value, including a different letter case, keeps the layout's
        // default background.
        if (status.getText().toString().equals("Pending")) {
            status.setBackgroundColor(Color.RED);
        } else if (status.getText().toString().equals("Completed"))
            status.setBackgroundColor(Color.parseColor("#5cb85c"));

        //change control according to editdeleteflag
        if (array_task_list.get(position).getEditDeleteFlag().equals("Disable")) {
            // A Disable flag only dims both icons to half opacity; they stay clickable, and each
            // click handler checks the flag again and shows a refusal toast instead of opening a
            // popup.
            edit_task.setAlpha(0.5f);
            delete_task.setAlpha(0.5f);
        } else {
            edit_task.setAlpha(1.0f);
            delete_task.setAlpha(1.0f);
        }


        // Edit opens a popup, loads the task's current values from the server into it, and wires
        // the date picker and the update button; the position captured from getView ties every
        // nested callback to this row's task.
        edit_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (array_task_list.get(position).getEditDeleteFlag().equals("Disable")) {
                    Toast.makeText(context, "You can not Edit This Record", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The popup view is inflated without a parent because the dialog becomes its
                    // container; both are stored in fields that the nested listeners read.
                    customView = inflater.inflate(R.layout.update_popup_task, null);
                    builder.setView(customView);
                    dialog = builder.create();
                    dialog.show();

                    error = (TextView) customView.findViewById(R.id.error);
                    error.setVisibility(View.GONE);
                    close = (ImageView) customView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    update_popup_btn = (LinearLayout) customView.findViewById(R.id.update_popup_btn);
                    task_title = (EditText) customView.findViewById(R.id.task_title);
                    task_Date = (EditText) customView.findViewById(R.id.task_Date);
                    description_update = (EditText) customView.findViewById(R.id.description);
                    switch_status = (Switch) customView.findViewById(R.id.switch_status);

                    // The listener copies the switch state into AppController as completed or
                    // pending, and the update request sends that value as status; the setChecked
                    // calls repeat the current state, which a CompoundButton does not report
                    // again, so they cause no loop.
                    switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b == true) {
                                appController.setEdit_TAskStatusSwitch("completed");
                                switch_status.setChecked(true);
                            } else {
                                appController.setEdit_TAskStatusSwitch("pending");
                                switch_status.setChecked(false);
                            }
                        }
                    });

                    // Detail request keys: entity and branch ids come from the login values in
                    // preferences and are sent as 0 when missing, plus this row's task id.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                    params.put("taskId", array_task_list.get(position).getTaskId());
                    new PostCallWSTask(context, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                // The response wraps a TaskInformation array: its first object
                                // holds StatusCode and DisplayMessage, and its second holds the
                                // task's fields; if the second object is missing, the read throws
                                // and is caught below, leaving the popup fields empty.
                                JSONObject jsonObject = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = jsonObject.getJSONArray("TaskInformation");
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    jsonArray.getJSONObject(1).getString("TASKID");
                                    String task_title_value = jsonArray.getJSONObject(1).getString("TASKTITLE");
                                    String task_description = jsonArray.getJSONObject(1).getString("TASKDESC");
                                    // The raw date is kept in selected_date, which makes the date
                                    // picker usable; only the converted copy goes into the text
                                    // box.
                                    selected_date = jsonArray.getJSONObject(1).getString("DISPLAYTASKDATE");
                                    String task_Status = jsonArray.getJSONObject(1).getString("TASKSTATUS");

                                    task_title.setText(task_title_value);
                                    task_Date.setText(appController.ConvertDate(selected_date, "MM/dd/yyyy", shared_short_date));
                                    description_update.setText(task_description);

                                    // Loading the status also sets the stored switch value, so an
                                    // update that never touches the switch resends the current
                                    // status; a status other than Pending or Completed leaves both
                                    // the switch and the stored value as they were.
                                    if (task_Status.equals("Pending")) {
                                        appController.setEdit_TAskStatusSwitch("pending");
                                        switch_status.setChecked(false);
                                    } else if (task_Status.equals("Completed")) {
                                        appController.setEdit_TAskStatusSwitch("completed");
                                        switch_status.setChecked(true);
                                    }
                                } else {
                                    String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parse and view errors are only printed; the popup stays open
                                // with whatever fields were already filled.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-erp.example/services/ManageTaskService.asmx/GetTaskDetailById");

                    task_Date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // minDate is taken at tap time and later set as the picker's lower
                            // bound, so days before today cannot be chosen.
                            Calendar minDate = Calendar.getInstance();
                            Calendar cal = Calendar.getInstance();
                            // selected_date is split as month/day/year, so it must already hold an
                            // "MM/dd/yyyy" string; it is only set once the detail call succeeds,
                            // so a tap before that response arrives, while it is still null, is
                            // ignored.
                            if (selected_date == null) {
                                return;
                            }
                            // Splitting on slashes gives month, day and year in that order, so
                            // selected_date must have three numeric parts or the split and parse
                            // throw; Calendar months are zero-based, so a month text of 03 is
                            // stored as 2.
                            String[] displayDate = selected_date.split("/");
                            String month = displayDate[0];
                            String day = displayDate[1];
                            int year = Integer.parseInt(displayDate[2]);
                            cal.set(Calendar.YEAR, year);
                            cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

                            // Reading the fields back gives the values the picker opens on, with
                            // the month already zero-based as DatePickerDialog expects.
                            int day_1 = cal.get(cal.DAY_OF_MONTH);
                            int month_1 = cal.get(cal.MONTH);
                            int year_1 = cal.get(cal.YEAR);

                            picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    String month_1, day_1;
                                    // The picker reports a zero-based month, so one is added back,
                                    // and single-digit months and days are zero-padded: month
                                    // index 0 and day 5 become 01 and 05, which keeps
                                    // selected_date in MM/dd/yyyy form.
                                    int mn = month + 1;
                                    month_1 = "" + mn;
                                    day_1 = "" + day;

                                    if (mn < 10) {
                                        month_1 = "0" + mn;
                                    }
                                    if (day < 10) {
                                        day_1 = "0" + day;
                                    }

                                    selected_date = month_1 + "/" + day_1 + "/" + year;
                                    task_Date.setText(appController.ConvertDate(selected_date, "MM/dd/yyyy", shared_short_date));
                                }
                            }, year_1, month_1, day_1);
                            picker.getDatePicker().setMinDate(minDate.getTimeInMillis());
                            picker.show();
                        }
                    });

                    update_popup_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            error.setVisibility(View.GONE);
                            // The update request is rebuilt from the popup's current text, the raw
                            // selected_date, the status last stored by the switch or the detail
                            // load, and the logged-in user id; the tasktile key is sent exactly as
                            // spelled.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                            params.put("taskId", array_task_list.get(position).getTaskId());
                            params.put("tasktile", task_title.getText().toString());
                            params.put("taskdescription", description_update.getText().toString());
                            params.put("taskDate", selected_date);
                            params.put("status", appController.getEdit_TAskStatusSwitch());
                            params.put("userId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_userid)), 0)));

                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonObject.getJSONArray("TaskInformation");
                                        // On status 200 the server message is shown, the popup
                                        // closes and the task list reloads; any other status only
                                        // shows the message and keeps the popup open for another
                                        // try.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            //Start Again Fragment
                                            DashboardTaskFragement dashboardTaskFragement = new DashboardTaskFragement();
                                            // Reloading replaces whatever R.id.frame holds with a
                                            // new DashboardTaskFragement; the cast requires the
                                            // adapter's context to be an AppCompatActivity, and
                                            // any other context throws inside the try, where the
                                            // error is only printed.
                                            FragmentManager fragmentManager_MyInfo = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction_my_info = fragmentManager_MyInfo.beginTransaction();
                                            fragmentTransaction_my_info.replace(R.id.frame, dashboardTaskFragement);
                                            fragmentTransaction_my_info.commit();
                                        } else {
                                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-erp.example/services/ManageTaskService.asmx/InsertUpdateTaskDetail");
                        }
                    });

                }
            }
        });

        // Delete asks for confirmation in a separate popup whose views are local, so it does not
        // touch the edit popup's fields.
        delete_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                if (array_task_list.get(position).getEditDeleteFlag().equals("Disable")) {
                    Toast.makeText(context, "You can not Delete This Record", Toast.LENGTH_SHORT).show();
                } else {
                    // The builder uses the context of the row's root view rather than the
                    // adapter's context; the dialog is final so the nested callbacks can dismiss
                    // it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customView = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(customView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView closepopup = (ImageView) customView.findViewById(R.id.closepopup);
                    Button cancel = (Button) customView.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) customView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) customView.findViewById(R.id.title);
                    TextView description = (TextView) customView.findViewById(R.id.description);

                    title.setTypeface(font_semibold);
                    description.setTypeface(font_regular);
                    cancel.setTypeface(font_semibold);
                    okay_delete_item.setTypeface(font_semibold);

                    closepopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // Confirming sends a form-encoded POST through Volley, whose body comes from
                    // getParams below.
                    okay_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            StringRequest deletetask = new StringRequest(Request.Method.POST, "https://school-erp.example/services/ManageTaskService.asmx/DeleteTaskData",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String responseData) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(responseData);
                                                JSONArray jsonArray = jsonObject.getJSONArray("TaskInformation");
                                                // The response has the same TaskInformation shape as
                                                // the edit calls: success closes the popup, shows
                                                // the message and reloads the fragment; otherwise
                                                // only the message is shown and the popup stays
                                                // open.
                                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    dialog.dismiss();
                                                    String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();

                                                    //Start Again Fragment
                                                    DashboardTaskFragement dashboardTaskFragement = new DashboardTaskFragement();
                                                    FragmentManager fragmentManager_MyInfo = ((AppCompatActivity) context).getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction_my_info = fragmentManager_MyInfo.beginTransaction();
                                                    fragmentTransaction_my_info.replace(R.id.frame, dashboardTaskFragement);
                                                    fragmentTransaction_my_info.commit();


                                                } else {
                                                    String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On a failed request the network check decides the reaction:
                                    // with no connection a long toast appears and the popup
                                    // closes; otherwise the Volley message is logged and shown and
                                    // the popup stays open.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                    } else {
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    // Volley calls getParams when it builds the request body, so
                                    // the ids are read from preferences at that moment, each sent
                                    // as 0 if missing.
                                    HashMap<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                                    params.put("taskId", array_task_list.get(position).getTaskId());
                                    return params;
                                }
                            };
                            // The request joins the application-wide queue held by AppController,
                            // and Volley delivers both callbacks on the main thread.
                            AppController.getInstance().addToRequestQueue(deletetask);
                        }
                    });
                }
            }
        });
        // The fully wired row is returned; nothing is cached, so the next call for this position
        // builds it again.
        return itemView;
    }
}
