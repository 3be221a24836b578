/*
 * Shows admission applicants in a list, one row per entry, and gives each row a settings icon
 * whose menu can update, approve, delete, disapprove or move an admission to waiting, depending on
 * its current status. getView fills the row's labels and colours the status label. It also posts
 * the stored entity and branch ids to the academic-year service, so the active academic id is
 * known. A tap on the icon opens a menu only when the applicant's academic id equals that fetched
 * id. Menu choices store the admission id in the shared AppController, then either swap a fragment
 * into R.id.frame or open a confirmation dialog whose confirm button posts a Volley request that
 * reads that id back.
 */
package com.brireto.educationerp.adapter.Student.Admission;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Student.Admission.AdmissionApplicantsFragement;
import com.brireto.educationerp.Fragement.Student.Admission.ApproveStudentAdmissionFragement;
import com.brireto.educationerp.Fragement.Student.Admission.UpdateStudentAdmissionFragement;
import com.brireto.educationerp.POJO.Student.Admission.AdmissionApplicantsPOJO;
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
 * Adapter over the list passed to the constructor; it keeps that list reference, so later changes
 * to the same list appear after notifyDataSetChanged.
 */
public class AdmissionApplicantAdapter extends BaseAdapter {
    Context context;
    /**
     * These widget fields always point at the most recently built row, because every getView call
     * reassigns them; nothing outside getView should assume they belong to a particular position.
     */
    TextView registration_no, student_name, course_name, batch_name, email_id, status, t1, t2, t3, t4, t5, t6, error;
    FontAwesomeTextview setting_status;
    LayoutInflater inflater;
    ArrayList<AdmissionApplicantsPOJO> array_applicant_list;
    /**
     * Assigned in getView and read again inside the dialogs' getParams, which only works because a
     * dialog can only be opened from a row that getView has already built.
     */
    SharedPreferences sharedpreferences;
    PostCallWSTask postcalltask;
    /**
     * Rebuilt on every getView call and handed to that call's academic-year task.
     */
    Map<String, String> params;
    /**
     * Application object used as a shared holder: menu handlers write the selected admission id
     * and status into it, and the dialog requests and opened fragments read them back from there.
     */
    AppController appController;
    /**
     * Filled from the academic-year reply; both are null until a successful reply arrives, and
     * each later reply overwrites them for all rows.
     */
    String active_academicName, active_acdemicID;

    /**
     * The context must be an AppCompatActivity, because menu handlers and dialog callbacks cast it
     * to open fragments. Its application context must be an AppController, because getView casts
     * it.
     */
    public AdmissionApplicantAdapter(Context c, ArrayList<AdmissionApplicantsPOJO> l) {
        context = c;
        array_applicant_list=l;
    }

    @Override
    public int getCount() {
        // Row count is the list size, so the list must not be null.
        return array_applicant_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the applicant object; code that
        // needs the data should index array_applicant_list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, so ids change whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The recycled view argument is ignored: every call inflates a new row, loads three
        // typefaces from assets and reads the shared preferences again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemview;
        itemview = inflater.inflate(R.layout.list_admission_applicant, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Throws a ClassCastException unless the application class is AppController.
        appController = (AppController) context.getApplicationContext();
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font3 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The t1 to t6 labels only get the semibold typeface; their text comes from the layout.
        t1 = (TextView) itemview.findViewById(R.id.t1);
        t1.setTypeface(font2);
        t2 = (TextView) itemview.findViewById(R.id.t2);
        t2.setTypeface(font2);
        t3 = (TextView) itemview.findViewById(R.id.t3);
        t3.setTypeface(font2);
        t4 = (TextView) itemview.findViewById(R.id.t4);
        t4.setTypeface(font2);
        t5 = (TextView) itemview.findViewById(R.id.t5);
        t5.setTypeface(font2);
        t6 = (TextView) itemview.findViewById(R.id.t6);
        t6.setTypeface(font2);
        registration_no = (TextView) itemview.findViewById(R.id.registration_no);
        student_name = (TextView) itemview.findViewById(R.id.student_name);
        course_name = (TextView) itemview.findViewById(R.id.course_name);
        batch_name = (TextView) itemview.findViewById(R.id.batch_name);
        email_id = (TextView) itemview.findViewById(R.id.email_id);
        status = (TextView) itemview.findViewById(R.id.status);
        registration_no.setTypeface(font3);
        student_name.setTypeface(font3);
        course_name.setTypeface(font3);
        batch_name.setTypeface(font3);
        email_id.setTypeface(font3);
        status.setTypeface(font3);
        setting_status = (FontAwesomeTextview) itemview.findViewById(R.id.setting_status);
        setting_status.setTypeface(font);

        // Each label reads from the applicant at this position, which the list view keeps between
        // 0 and getCount() - 1.
        registration_no.setText(array_applicant_list.get(position).getAdmissionNO());
        student_name.setText(array_applicant_list.get(position).getStudentFullName());
        course_name.setText(array_applicant_list.get(position).getCourseName());
        batch_name.setText(array_applicant_list.get(position).getBatchNAme());
        email_id.setText(array_applicant_list.get(position).getEmail());
        status.setText(array_applicant_list.get(position).getAdmissionStatus());

        // The colour is picked by an exact, case-sensitive match on the displayed status. For
        // example, "approved" in lower case matches none of the four branches and keeps the
        // layout's default background.
        if (status.getText().toString().equals("Disapproved")) {
            status.setBackgroundColor(Color.parseColor("#d9534f"));
        } else if (status.getText().toString().equals("Approved")) {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status.getText().toString().equals("Pending")) {
            status.setBackgroundColor(Color.parseColor("#337ab7"));
        } else if (status.getText().toString().equals("Waiting")) {
            status.setBackgroundColor(Color.parseColor("#F1C40F"));
        }
        // A missing preference key falls back to 0, so the service would receive "0" for that id.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
        // The reply is expected to be a JSON object holding an AcademicYearList array. Element 0
        // carries StatusCode and DisplayMessage, and element 1 carries the active year's
        // ACADEMICID and ACADEMICNAME.
        postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String list) throws JSONException {
                try {
                    JSONObject js = new JSONObject(list);
                    JSONArray jsonArray = js.getJSONArray("AcademicYearList");
                    // StatusCode is compared as the string "200". A success reply with only one
                    // element throws on index 1; the catch below handles that and leaves the
                    // active fields unchanged.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                    } else {
                        // On any other status the server's own message is shown and the active
                        // year fields keep their previous values.
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are printed and swallowed, so the row still works but
                    // active_acdemicID may stay null, which blocks every menu.
                    e.printStackTrace();
                }
            }
        });
        // One request is started per built row, so showing twenty rows sends twenty requests, and
        // whichever reply is handled last sets the shared active fields.
        postcalltask.execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");

        setting_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // If no reply has set active_acdemicID yet, it is null and equals returns false,
                // so the tap falls through to the "not current Active Academic" toast instead of a
                // menu.
                if (array_applicant_list.get(position).getAcademicId().equals(active_acdemicID)) {
                    // Status decides the menu resource. Disapproved rows get Update, Delete and
                    // Approved handling; Waiting adds Disapproved; Pending adds Waiting as well.
                    // Approved rows get only a toast, and any other status value does nothing on
                    // tap.
                    if (array_applicant_list.get(position).getAdmissionStatus().equals("Disapproved")) {
                        PopupMenu popup = new PopupMenu(context, view);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.disapproved, popup.getMenu());
                        popup.show();

                        // The listener is attached right after show(); it still applies because
                        // items can only be clicked after the popup is visible.
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                // Dispatch uses the visible item title, so each title in the menu
                                // resource must equal a case label exactly; a title with no
                                // matching case is ignored silently.
                                String title = String.valueOf(item.getTitle());
                                Log.e("Title", title);
                                switch (title) {
                                    case "Update":

                                        // The update fragment is created without arguments, so the
                                        // id stored in AppController is the only value this
                                        // handler passes toward it.
                                        appController.setSelected_student_admissionID(array_applicant_list.get(position).getAdmissionId());

                                        UpdateStudentAdmissionFragement fragobj = new UpdateStudentAdmissionFragement();
                                        FragmentTransaction fragmentTransaction =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        // replace swaps out whatever is in R.id.frame and adds no
                                        // back-stack entry, so the back button does not return to
                                        // this list through this transaction.
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();
                                        break;
                                    case "Delete":
                                        // The id and status must be stored before DeleteAdmission
                                        // runs, because the delete request's getParams reads both
                                        // back from AppController when Volley builds the body.
                                        appController.setDelete_Admission_ID(array_applicant_list.get(position).getAdmissionId());
                                        appController.setSelected_Admission_Status(array_applicant_list.get(position).getAdmissionStatus());
                                        DeleteAdmission();
                                        break;
                                    // The menu title "Approved" opens the approve screen; the
                                    // admission id goes through its own AppController field,
                                    // separate from the update and delete fields.
                                    case "Approved":
                                        appController.setSelected_AdmissionId_forApprove(array_applicant_list.get(position).getAdmissionId());
                                        ApproveStudentAdmissionFragement fragobj1 = new ApproveStudentAdmissionFragement();
                                        FragmentTransaction fragmentTransaction1 =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction1.replace(R.id.frame, fragobj1);
                                        fragmentTransaction1.commit();
                                        break;
                                }
                                // Every item click returns false.
                                return false;
                            }
                        });
                    } else if (array_applicant_list.get(position).getAdmissionStatus().equals("Approved")) {
                        // Approved admissions are read-only here: no menu is shown, only this
                        // message.
                        Toast.makeText(context, "This is Approved Student data, You can not modify it", Toast.LENGTH_SHORT).show();

                    } else if (array_applicant_list.get(position).getAdmissionStatus().equals("Waiting")) {

                        // Same handlers as the Disapproved menu plus a Disapproved item, since a
                        // waiting admission can still be rejected.
                        PopupMenu popup = new PopupMenu(context, view);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.waiting, popup.getMenu());
                        popup.show();

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                String title = String.valueOf(item.getTitle());
                                switch (title) {
                                    case "Update":
                                        // Same flow as in the Disapproved menu: the id is stored
                                        // first, then the update fragment replaces the frame.
                                        appController.setSelected_student_admissionID(array_applicant_list.get(position).getAdmissionId());

                                        UpdateStudentAdmissionFragement fragobj = new UpdateStudentAdmissionFragement();
                                        FragmentTransaction fragmentTransaction =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();
                                        break;
                                    case "Delete":
                                        appController.setDelete_Admission_ID(array_applicant_list.get(position).getAdmissionId());
                                        appController.setSelected_Admission_Status(array_applicant_list.get(position).getAdmissionStatus());
                                        DeleteAdmission();
                                        break;
                                    case "Approved":
                                        appController.setSelected_AdmissionId_forApprove(array_applicant_list.get(position).getAdmissionId());
                                        ApproveStudentAdmissionFragement fragobj1 = new ApproveStudentAdmissionFragement();
                                        FragmentTransaction fragmentTransaction1 =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction1.replace(R.id.frame, fragobj1);
                                        fragmentTransaction1.commit();
                                        break;
                                    case "Disapproved":
                                        // The disapprove id has its own AppController field, which
                                        // DisapproveAdmission's getParams reads when the request
                                        // is sent.
                                        appController.setDisapprove_admissionID(array_applicant_list.get(position).getAdmissionId());
                                        DisapproveAdmission();
                                        break;
                                }
                                return false;
                            }
                        });
                    } else if (array_applicant_list.get(position).getAdmissionStatus().equals("Pending")) {
                        // The Pending menu handles the most titles: everything the Waiting menu
                        // handles plus Waiting.
                        PopupMenu popup = new PopupMenu(context, view);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.pending, popup.getMenu());
                        popup.show();

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                String title = String.valueOf(item.getTitle());
                                switch (title) {
                                    case "Update":
                                        appController.setSelected_student_admissionID(array_applicant_list.get(position).getAdmissionId());

                                        UpdateStudentAdmissionFragement fragobj = new UpdateStudentAdmissionFragement();
                                        FragmentTransaction fragmentTransaction =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();
                                        break;
                                    case "Delete":
                                        appController.setDelete_Admission_ID(array_applicant_list.get(position).getAdmissionId());
                                        appController.setSelected_Admission_Status(array_applicant_list.get(position).getAdmissionStatus());
                                        DeleteAdmission();
                                        break;
                                    case "Approved":
                                        appController.setSelected_AdmissionId_forApprove(array_applicant_list.get(position).getAdmissionId());
                                        ApproveStudentAdmissionFragement fragobj1 = new ApproveStudentAdmissionFragement();
                                        FragmentTransaction fragmentTransaction1 =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction1.replace(R.id.frame, fragobj1);
                                        fragmentTransaction1.commit();
                                        break;
                                    case "Disapproved":
                                        appController.setDisapprove_admissionID(array_applicant_list.get(position).getAdmissionId());
                                        DisapproveAdmission();
                                        break;
                                    case "Waiting":
                                        // Stores the id for WaitingAdmission, whose request reads
                                        // it back through getWaiting_admissionID.
                                        appController.setWaiting_admissionID(array_applicant_list.get(position).getAdmissionId());
                                        WaitingAdmission();
                                        break;
                                }
                                return false;
                            }
                        });
                    }
                }else{
                    // Shown both when the row's academic year differs from the active one and when
                    // the active id has not been loaded yet.
                    Toast.makeText(context, "This is not current Active Academic data so you can not modify it", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return itemview;
    }

    /**
     * Opens a confirmation dialog; nothing is sent until the confirm button is pressed, and the
     * close icon and cancel button only dismiss it. The admission id sent is whatever
     * getWaiting_admissionID holds when Volley asks for the parameters.
     */
    private void WaitingAdmission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View layout = inflater.inflate(R.layout.waiting_admission, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final ImageView close_dialog = (ImageView) layout.findViewById(R.id.closepopup);
        Button cancel_admission = (Button) layout.findViewById(R.id.cancel);
        // The confirm button uses the okay_delete_item id in all three dialog layouts used by this
        // class.
        Button waiting_admission_now = (Button) layout.findViewById(R.id.okay_delete_item);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        waiting_admission_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each confirm tap builds and queues a new POST. The dialog stays open until a
                // success reply arrives, so tapping again before then sends the request again.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://school-erp.example/services/ManageAdmissionService.asmx/WaitingStudentAdmission",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("AdmissionInformation");
                                    // On success the dialog closes, the server message is shown,
                                    // the rows are redrawn from the unchanged list, and a fresh
                                    // applicants fragment replaces the frame. On any other status
                                    // the dialog stays open and only the message is shown.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();

                                        AdmissionApplicantsFragement fragobj = new AdmissionApplicantsFragement();
                                        FragmentTransaction fragmentTransaction =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();

                                    } else {
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A malformed reply is printed and ignored; the dialog stays
                                    // open with no message.
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Checks connectivity first so that offline failures get a fixed
                                // hint; otherwise the Volley message is logged, with
                                // String.valueOf turning a null message into "null", and then
                                // shown.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        params.put("admissionId", appController.getWaiting_admissionID());
                        // The user id falls back to 0 like the other ids when the key is absent.
                        params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                        return params;
                    }
                };
                //Singleton Class for Servercall
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });
    }

    /**
     * Same dialog-then-request flow as WaitingAdmission, with its own layout and the disapprove
     * service; the admission id comes from getDisapprove_admissionID.
     */
    private void DisapproveAdmission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.disapprove_admission, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final ImageView close_dialog = (ImageView) layout.findViewById(R.id.closepopup);
        Button cancel_admission = (Button) layout.findViewById(R.id.cancel);
        Button disapprove_admission_now = (Button) layout.findViewById(R.id.okay_delete_item);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        disapprove_admission_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sent only from the confirm button; the close and cancel buttons above never
                // contact the server.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://school-erp.example/services/ManageAdmissionService.asmx/DisapproveStudentAdmission",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("AdmissionInformation");
                                    // Success and failure handling match WaitingAdmission: on
                                    // success the dialog closes and a fresh applicants fragment
                                    // replaces the frame, otherwise the dialog stays open.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();

                                        AdmissionApplicantsFragement fragobj = new AdmissionApplicantsFragement();
                                        FragmentTransaction fragmentTransaction =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();

                                    } else {
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        // Reads the id stored by the Disapproved menu handler at the moment Volley
                        // builds the body.
                        params.put("admissionId", appController.getDisapprove_admissionID());
                        params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                        return params;
                    }
                };
                //Singleton Class for Servercall
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });
    }//end of method DisapproveAdmission

    /**
     * Same confirmation flow as the other two dialogs, using a shared delete layout; unlike them,
     * it also applies the semibold and regular typefaces to the dialog's title, description and
     * buttons.
     */
    private void DeleteAdmission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.delete_item_country, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final ImageView close_dialog = (ImageView) layout.findViewById(R.id.closepopup);
        Button cancel_delete_item = (Button) layout.findViewById(R.id.cancel);
        Button delete_item_now = (Button) layout.findViewById(R.id.okay_delete_item);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) layout.findViewById(R.id.title);
        TextView description = (TextView) layout.findViewById(R.id.description);
        title.setTypeface(font);
        description.setTypeface(font1);
        cancel_delete_item.setTypeface(font);
        delete_item_now.setTypeface(font);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        delete_item_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sent only after the user confirms; the reply is checked the same way as in the
                // other two dialogs.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://school-erp.example/services/ManageAdmissionService.asmx/DeleteStudentAdmission",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("AdmissionInformation");
                                    // A non-"200" status keeps the dialog open and shows the
                                    // server's message, so the user can retry or cancel.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();

                                        AdmissionApplicantsFragement fragobj = new AdmissionApplicantsFragement();
                                        FragmentTransaction fragmentTransaction =
                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();

                                    } else {
                                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Unlike the waiting and disapprove requests, this body carries
                        // admissionStatus and no userId.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        params.put("admissionId", appController.getDelete_Admission_ID());
                        // The status stored alongside the id in the menu handler, so the service
                        // receives the same status the row showed when Delete was chosen.
                        params.put("admissionStatus", appController.getSelected_Admission_Status());
                        return params;
                    }
                };
                //Singleton Class for Servercall
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });
    }

}
