/*
 * Shows a list of academic courses, one row per CourseAcademicPOJO, and lets the user edit or
 * delete a course through pop-up dialogs backed by remote course services. getView fills each
 * row's text and status colour, then wires the edit and delete icons; a stored role id of 3 gets a
 * toast instead of a dialog. The edit dialog first fetches the course by id through PostCallWSTask
 * to prefill its fields, and its update button then posts the edited values on the Volley queue
 * from AppController; the delete dialog posts only the ids. Steps share state through adapter
 * fields (the dialog's EditTexts, the UG/PG value ug) and through AppController's course status
 * switch value. After a successful update or delete, the content of R.id.frame is replaced with a
 * new CourseAcademicFragement.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.brireto.educationerp.Fragement.Academics.CourseManagement.CourseAcademicFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseAcademicPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseAdapter over a list of courses; each row carries its own edit and delete handlers, which
 * capture the row position to find the course id sent to the services.
 */
public class CourseAcademicAdapter extends BaseAdapter {
    Context context;
    ArrayList<CourseAcademicPOJO> array_course_academics;
    LayoutInflater inflater;
    /**
     * These view fields are reassigned on every getView call, so they refer to the most recently
     * built row, not to any particular position.
     */
    TextView course_name, course_code, course_alias, course_status;
    /**
     * Set each time an edit dialog opens; the fetch callback and the update request both read
     * these fields, so they point at the latest opened dialog.
     */
    EditText new_course_name, new_course_code, new_course_alias;
    FontAwesomeTextview edit_ac, delete_ac;
    SharedPreferences sharedpreferences;
    TextView t1, t2, t3, t4, error;
    LinearLayout update_btn_course;
    AppController appController;
    /**
     * Parameter map for the prefill fetch only; the update and delete requests each build their
     * own map inside getParams.
     */
    Map<String, String> params;
    Switch simpleSwitch, simpleSwitch1;
    ImageView close;
    /**
     * Holds "ug" or "pg" for the ugpgtype parameter; only the UG switch listener and the fetch
     * response set it, so it keeps whatever value the last dialog left.
     */
    String ug;

    //Contructor
    public CourseAcademicAdapter(Context context, ArrayList<CourseAcademicPOJO> array_course_academics) {
        // The list is kept by reference, so changes the caller makes to it are seen on the next
        // getCount or getView.
        this.context = context;
        this.array_course_academics = array_course_academics;
    }

    @Override
    public int getCount() {
        // Row count follows the list size directly; an empty list gives an empty ListView.
        return array_course_academics.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own listeners tied to its position.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_course_academics, parent, false);
        // Login values (role, entity, branch, user ids and institution type) are read from this
        // preferences file; missing int keys fall back to 0.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //fonts
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        //TextView Code
        course_name = (TextView) view.findViewById(R.id.course_name);
        course_code = (TextView) view.findViewById(R.id.course_code);
        course_alias = (TextView) view.findViewById(R.id.course_alias);
        course_status = (TextView) view.findViewById(R.id.course_status);
        // Cast requires the application class to be AppController; it carries the status switch
        // value shared between the dialog and the update request.
        appController = (AppController) context.getApplicationContext();

        //Setting given Data
        course_name.setText(array_course_academics.get(position).getCourse_name());
        course_name.setTypeface(font2);
        course_code.setText(array_course_academics.get(position).getCourse_code());
        course_code.setTypeface(font2);
        course_alias.setText(array_course_academics.get(position).getCourse_alias());
        course_alias.setTypeface(font2);
        course_status.setText(array_course_academics.get(position).getCourse_status());
        course_status.setTypeface(font2);
        // Colour is chosen by exact text: "In-Active" and "Active" get their colours, and any
        // other status keeps the layout's default background.
        if (course_status.getText().equals("In-Active")) {
            course_status.setBackgroundColor(context.getResources().getColor(R.color.in_active));
        }
        if (course_status.getText().equals("Active")) {
            course_status.setBackgroundColor(context.getResources().getColor(R.color.active));
        }
        edit_ac = (FontAwesomeTextview) view.findViewById(R.id.edit_ac);
        edit_ac.setTypeface(font);
        delete_ac = (FontAwesomeTextview) view.findViewById(R.id.delete_ac);
        delete_ac.setTypeface(font);
        // Role id is read once per row and turned into a string; a missing key gives "0", which is
        // treated like any role other than 3.
        final String ROLEID = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));
        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(font1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(font1);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(font1);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(font1);
        // Role 3 only dims the icons here; the click handlers check the role again and refuse the
        // action with a toast.
        if (ROLEID.equals("3")) {
            edit_ac.setAlpha((float) 0.5);
            delete_ac.setAlpha((float) 0.5);
        } else {
            edit_ac.setAlpha((float) 1);
            delete_ac.setAlpha((float) 1);
        }
        edit_ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ROLEID.equals("3")) {
                    Toast.makeText(context, "You have No authority " + "to edit this data", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is built from the clicked view's root context rather than the
                    // adapter context, so it attaches to the window showing the list.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.update_popup_courseacademics, null);
                    builder.setView(popupView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    error = (TextView) popupView.findViewById(R.id.error);
                    new_course_name = (EditText) popupView.findViewById(R.id.new_course_name);
                    new_course_name.setTypeface(font2);
                    new_course_code = (EditText) popupView.findViewById(R.id.new_course_code);
                    new_course_code.setTypeface(font2);
                    new_course_alias = (EditText) popupView.findViewById(R.id.new_course_alias);
                    new_course_alias.setTypeface(font2);
                    // Institution type defaults to an empty string, which hides the UG/PG row just
                    // like any value other than "college".
                    String istype = sharedpreferences.getString(context.getString(R.string.key_login_istype), "");
                    LinearLayout ll_ug = (LinearLayout) popupView.findViewById(R.id.ll_ug);
                    final Switch switch_ug = (Switch) popupView.findViewById(R.id.switch_ug);
                    Log.e("ISTYPE ", istype);
                    if (istype.equals("college")) {
                        ll_ug.setVisibility(View.VISIBLE);
                    } else {
                        ll_ug.setVisibility(View.GONE);
                    }
                    TextView layer_title = (TextView) popupView.findViewById(R.id.title_popup);
                    layer_title.setTypeface(font1);
                    TextView status = (TextView) popupView.findViewById(R.id.status);
                    status.setTypeface(font1);
                    // Checked means "ug", unchecked means "pg"; the value goes straight into the
                    // ug field, which the update request sends as ugpgtype.
                    switch_ug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                ug = "ug";
                            } else {
                                ug = "pg";
                            }
                        }
                    });
                    TextView btn_title = (TextView) popupView.findViewById(R.id.btn_title);
                    btn_title.setTypeface(font1);
                    // The active/inactive switch does not post anything itself; its state is
                    // stored in AppController and read back when the update request builds its
                    // parameters.
                    simpleSwitch = (Switch) popupView.findViewById(R.id.simpleSwitch);
                    close = (ImageView) popupView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Stores "1" when checked and "0" when unchecked; the fetch response also sets
                    // this value, so it stays in step with the switch after prefill.
                    simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                Log.e("checked", "Active");
                                appController.setCourse_academics_update_switch(String.valueOf(1));
                            } else {
                                Log.e("Unchecked", "INActive");
                                appController.setCourse_academics_update_switch(String.valueOf(0));
                            }
                        }
                    });


                    //Putting request parameter
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    params.put("courseId", array_course_academics.get(position).getCourse_id());
                    Log.e("PARAM ", (String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)) + " ** "
                            + String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)) + " ** "
                            + array_course_academics.get(position).getCourse_id()));
                    // The listener runs when the fetch completes and fills the already shown
                    // dialog, so the fields are empty until the response arrives.
                    PostCallWSTask task = new PostCallWSTask(context, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonString) throws JSONException {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                // Expected response: a CoursesInformation array whose element 0
                                // holds StatusCode and DisplayMessage and, on success, element 1
                                // holds the course record.
                                JSONArray coursedataJson = jsonObject.getJSONArray("CoursesInformation");
                                String status = coursedataJson.getJSONObject(0).getString("StatusCode");
                                if (status.equals("200")) {
                                    String course_name = coursedataJson.getJSONObject(1).getString("COURSENAME");
                                    String course_code = coursedataJson.getJSONObject(1).getString("COURSECODE");
                                    String course_alias = coursedataJson.getJSONObject(1).getString("COURSEALIAS");
                                    String course_status = coursedataJson.getJSONObject(1).getString("COURSESTATUS");
                                    // UGPGTYPE true checks the UG switch and sets ug to "ug";
                                    // false unchecks it and sets "pg". Setting ug directly as well
                                    // keeps the value right even if setChecked does not change the
                                    // switch state.
                                    Boolean istype = coursedataJson.getJSONObject(1).getBoolean("UGPGTYPE");
                                    if (istype) {
                                        switch_ug.setChecked(true);
                                        ug = "ug";
                                    } else {
                                        switch_ug.setChecked(false);
                                        ug = "pg";
                                    }
                                    new_course_name.setText(course_name);

                                    new_course_code.setText(course_code);

                                    new_course_alias.setText(course_alias);

                                    // COURSESTATUS is compared as the text "true" or "false"; for
                                    // example "true" checks the switch and stores "1". Any other
                                    // text leaves both the switch and the stored value as they
                                    // were.
                                    if (course_status.equals("false")) {
                                        simpleSwitch.setChecked(false);
                                        appController.setCourse_academics_update_switch(String.valueOf(0));
                                    }
                                    if (course_status.equals("true")) {
                                        simpleSwitch.setChecked(true);
                                        appController.setCourse_academics_update_switch(String.valueOf(1));
                                    }
                                } else {
                                    // Any non-200 status shows the server's DisplayMessage and
                                    // leaves the dialog fields unfilled.
                                    String message = coursedataJson.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parse errors, such as a missing element 1 or key, are only
                                // printed; the dialog stays open with whatever was filled before
                                // the failure.
                                e.printStackTrace();
                            }
                        }
                    });
                    // Runs the fetch in the background; the update button below is wired at once,
                    // so it can be pressed before the prefill has arrived.
                    task.execute("https://erp-services.example/services/CoursesService.asmx/GetCoursesById");

                    update_btn_course = (LinearLayout) popupView.findViewById(R.id.update_btn_course);
                    update_btn_course.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks run in order name, code, alias and only the first empty field
                            // is reported; for example, an empty code with an empty alias shows
                            // "Course Code is required". The error text is not cleared when a
                            // later attempt passes.
                            if (new_course_name.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Course Name is required");
                            } else if (new_course_code.getText().toString().equals("")){
                                error.setVisibility(View.VISIBLE);
                                error.setText("Course Code is required");
                            } else if(new_course_alias.getText().toString().equals("")){
                                error.setVisibility(View.VISIBLE);
                                error.setText("Course Alias is required");
                            } else {
                                Log.e("switchStatus", appController.getCourse_academics_update_switch() + "");
                                // The update is a form POST through Volley; the body comes from
                                // getParams, which Volley calls when it sends the request.
                                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                        "https://erp-services.example/services/CoursesService.asmx/InsertUpdateCoursesData",
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String ResponseData) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(ResponseData);
                                                    JSONArray jsonArray = jsonObject.getJSONArray("CoursesInformation");
                                                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                                                    // On status 200 the dialog closes, the server
                                                    // message is shown and the list screen is rebuilt.
                                                    if (status.equals("200")) {
                                                        dialog.dismiss();
                                                        Toast.makeText(context, jsonArray.getJSONObject(0).
                                                                getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                        CourseAcademicAdapter.this.notifyDataSetChanged();
                                                        // Swapping in a new fragment is how the list is
                                                        // refreshed after an update; the context must be an
                                                        // AppCompatActivity for this cast to succeed.
                                                        CourseAcademicFragement fragement = new CourseAcademicFragement();
                                                        FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager()
                                                                .beginTransaction();
                                                        ft.replace(R.id.frame, fragement);
                                                        ft.commit();
                                                    } else {
                                                        // On a non-200 status the dialog stays open so the
                                                        // user can correct the values and press update
                                                        // again.
                                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // With no network the user gets a connection toast and the
                                        // dialog closes; otherwise Volley's error message is shown
                                        // and the dialog stays open for a retry.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, " +
                                                            "please Check Network Connection!",
                                                    Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                        } else {
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        // Built at send time, so the values typed into the dialog
                                        // fields at that moment are what the server receives.
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                        params.put("courseId", array_course_academics.get(position).getCourse_id());
                                        params.put("courseName", new_course_name.getText().toString());
                                        params.put("courseCode", new_course_code.getText().toString());
                                        params.put("courseAlias", new_course_alias.getText().toString());
                                        // Status comes from the value stored by the switch or the
                                        // prefill ("1" or "0"), not from reading the switch
                                        // directly.
                                        params.put("status", appController.getCourse_academics_update_switch());
                                        params.put("userId", String.valueOf(
                                                sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                        // ugpgtype is sent even when the UG/PG row is hidden for
                                        // non-college users; it then carries whatever value ug
                                        // last held.
                                        params.put("ugpgtype",ug);
                                        return params;
                                    }
                                };

                                // Requests go on the shared AppController queue, so the response
                                // runs on the main thread and can touch the dialog and views.
                                AppController.getInstance().addToRequestQueue(stringRequest);
                            }
                        }
                    });
                }
            }
        });
        // Delete goes through a confirmation dialog; nothing is posted until the confirm button is
        // pressed.
        delete_ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ROLEID.equals("3")) {
                    Toast.makeText(context, "You have No authority " + "to Delete this data", Toast.LENGTH_SHORT).show();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(popupView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    //Close delete popup
                    ImageView closepopup = (ImageView) popupView.findViewById(R.id.closepopup);
                    Button cancel = (Button) popupView.findViewById(R.id.cancel);
                    Button delete_item = (Button) popupView.findViewById(R.id.okay_delete_item);

                    //setting font
                    TextView title = (TextView) popupView.findViewById(R.id.title);
                    title.setTypeface(font1);
                    TextView tv_description = (TextView) popupView.findViewById(R.id.description);
                    tv_description.setTypeface(font2);
                    cancel.setTypeface(font1);
                    delete_item.setTypeface(font1);
                    // Close icon and cancel button both just dismiss the dialog without sending a
                    // request.
                    closepopup.setOnClickListener(new View.OnClickListener() {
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
                    delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming posts the delete; only the ids are sent, built in
                            // getParams below.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                    "https://erp-services.example/services/CoursesService.asmx/DeleteCoursesData",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String ResponseData) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(ResponseData);
                                                JSONArray jsonArray = jsonObject.getJSONArray("CoursesInformation");
                                                String status = jsonArray.getJSONObject(0).getString("StatusCode");
                                                // Success mirrors the update path: dismiss, show the
                                                // server message, then replace R.id.frame with a new
                                                // CourseAcademicFragement to reload the list.
                                                if (status.equals("200")) {
                                                    dialog.dismiss();
                                                    Toast.makeText(context, jsonArray.getJSONObject(0).
                                                            getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    CourseAcademicAdapter.this.notifyDataSetChanged();
                                                    CourseAcademicFragement fragement = new CourseAcademicFragement();
                                                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager()
                                                            .beginTransaction();
                                                    ft.replace(R.id.frame, fragement);
                                                    ft.commit();
                                                } else {
                                                    // Failure keeps the confirmation dialog open and
                                                    // shows the server's DisplayMessage.
                                                    String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Same error handling as the update request: a network loss
                                    // closes the dialog, and any other Volley error is shown while
                                    // the dialog stays open.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, " +
                                                        "please Check Network Connection!",
                                                Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                    } else {
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    // Entity and branch ids come from the login preferences (0 if
                                    // missing); the course id comes from this row's position in
                                    // the list.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("courseId", array_course_academics.get(position).getCourse_id());
                                    return params;
                                }
                            };
                            AppController.getInstance().addToRequestQueue(stringRequest);
                        }
                    });
                }
            }
        });
        // The returned row carries its own handlers, since it is never reused through convertView.
        return view;
    }
}
