/*
 * Binds a list of current leave applications into rows, one inflated view per row. Each row shows
 * formatted dates, a status label coloured by its text, and view, edit and delete icon controls.
 * Each getView call also starts an asynchronous academic-year lookup, whose result fills
 * active_acdemicID. The delete confirmation later reads that value when Volley asks for the
 * request parameters. Row data and selections are passed onward through the shared AppController,
 * and the content of R.id.frame is replaced by the view or edit fragment.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.CurrentLeaveApplicationFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.EditLeaveApplicationFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.ViewApplicationFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.CurrentLeaveApplicationPOJO;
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
 * List adapter for the current-application screen, backed directly by the caller's list.
 */
public class CurrentLeaveApplicationAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Stored by reference, so changes the caller makes to this list show up on the next getCount
     * or getView.
     */
    ArrayList<CurrentLeaveApplicationPOJO> array_leave_current;
    /**
     * Instance fields rather than locals, so each getView call re-points them at the newest row;
     * the click listeners work from position and itemView, not from these fields.
     */
    TextView leave_date, leave_duration, leave_type, start_date, end_date, days, status_application, error,
            t1, t2, t3, t4, t5, t6, t7, employee_name;
    FontAwesomeTextview view_leave_application, edit_leave_application, delete_leave_application;
    SharedPreferences sharedpreferences;
    /**
     * Filled only by a successful academic-year response and stays null until one arrives; the
     * delete request sends active_acdemicID as academicyearId.
     */
    String active_acdemicID, active_academicName;
    AppController appController;
    /**
     * Body of the academic-year lookup, rebuilt for every row.
     */
    Map<String, String> params;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * Keeps the context and the list; the inflater is created later, inside getView.
     */
    public CurrentLeaveApplicationAdapter(Context context, ArrayList<CurrentLeaveApplicationPOJO> array_leave_current) {
        this.context = context;
        this.array_leave_current = array_leave_current;
    }

    @Override
    public int getCount() {
        // Row count follows the backing list; an empty list shows no rows.
        return array_leave_current.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index itself, not the row's data object, so callers of getItem get
        // an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a complete row for the given position, wires its three action controls, and fires the
     * academic-year request.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call and convertView is never reused, so each row owns
        // its views and listeners.
        final View itemView = inflater.inflate(R.layout.list_current_leave_application, parent, false);

        // Holds the login entity, branch and odd/even settings read here and in the delete
        // request.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // for text font
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");

        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t7 are the row's fixed labels, set in the semibold face; the value fields below
        // use the regular face.
        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);

        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);

        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);

        t5 = (TextView) itemView.findViewById(R.id.t5);
        t5.setTypeface(typeface_semibold);

        t6 = (TextView) itemView.findViewById(R.id.t6);
        t6.setTypeface(typeface_semibold);

        t7 = (TextView) itemView.findViewById(R.id.t7);
        t7.setTypeface(typeface_semibold);

        // for icon font
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // Requires the application object to be an AppController, or this cast throws.
        appController = (AppController) context.getApplicationContext();

        leave_date = (TextView) itemView.findViewById(R.id.leave_date);
        leave_duration = (TextView) itemView.findViewById(R.id.leave_duration);
        leave_type = (TextView) itemView.findViewById(R.id.leave_type);
        start_date = (TextView) itemView.findViewById(R.id.start_date);
        end_date = (TextView) itemView.findViewById(R.id.end_date);
        days = (TextView) itemView.findViewById(R.id.days);
        status_application = (TextView) itemView.findViewById(R.id.status_application);

        leave_date.setTypeface(typeface_regular);
        leave_duration.setTypeface(typeface_regular);
        leave_type.setTypeface(typeface_regular);
        start_date.setTypeface(typeface_regular);
        end_date.setTypeface(typeface_regular);
        days.setTypeface(typeface_regular);
        status_application.setTypeface(typeface_regular);

        view_leave_application = (FontAwesomeTextview) itemView.findViewById(R.id.view_leave_application);
        view_leave_application.setTypeface(typeface);

        edit_leave_application = (FontAwesomeTextview) itemView.findViewById(R.id.edit_leave_application);
        edit_leave_application.setTypeface(typeface);

        delete_leave_application = (FontAwesomeTextview) itemView.findViewById(R.id.delete_leave_application);
        delete_leave_application.setTypeface(typeface);

        // Duration, type, day count and status are shown exactly as the data object returns them.
        leave_duration.setText(array_leave_current.get(position).getDurationName());
        leave_type.setText(array_leave_current.get(position).getLeaveTypeName());
        days.setText(array_leave_current.get(position).getLeaveDays());
        status_application.setText(array_leave_current.get(position).getLeaveStatus());
        // ConvertDate is given the stored pattern MM/dd/yyyy and the display pattern dd-MMM-yyyy
        // for the leave, start and end dates.
        leave_date.setText(appController.ConvertDate(array_leave_current.get(position).getLeaveDate(), "MM/dd/yyyy", "dd-MMM-yyyy"));
        start_date.setText(appController.ConvertDate(array_leave_current.get(position).getStartDate(), "MM/dd/yyyy", "dd-MMM-yyyy"));
        end_date.setText(appController.ConvertDate(array_leave_current.get(position).getEndDate(), "MM/dd/yyyy", "dd-MMM-yyyy"));

        // Only the exact texts Pending, Approved and Reject get a background colour; any other
        // status keeps the layout's default.
        if (status_application.getText().equals("Pending")) {
            status_application.setBackgroundColor(Color.parseColor("#337ab7"));
        } else if (status_application.getText().toString().equals("Approved")) {
            status_application.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status_application.getText().toString().equals("Reject")) {
            status_application.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        params = new HashMap<String, String>();
        // A missing preference makes getInt return 0, so the body then carries "0" for entityId or
        // branchId.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
        // Runs asynchronously, so getView returns before the callback sets the academic year.
        new PostCallWSTask(context, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jobj = new JSONObject(jsonFromNet);
                    JSONArray jDetailArray = jobj.getJSONArray("AcademicYearList");
                    // Element 0 of AcademicYearList carries the status; on "200", element 1
                    // carries the active year. For example,
                    // [{"StatusCode":"200"},{"ACADEMICID":"5",...}] sets active_acdemicID to "5".
                    String status_code = jDetailArray.getJSONObject(0).getString("StatusCode");

                    if (status_code.equals("200")) {

                        active_acdemicID = jDetailArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jDetailArray.getJSONObject(1).getString("ACADEMICNAME");
                    } else {

                        // Any non-200 code shows the server's DisplayMessage and leaves the
                        // academic-year fields unchanged.
                        String status_message = jDetailArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(context, status_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Malformed JSON or a missing element ends up here, and the fields keep their
                    // earlier values.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");

        // Stores the row's application and duration IDs on AppController, then swaps the view
        // fragment into R.id.frame.
        view_leave_application.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                appController.setSelected_View_Leave_ApplicationID(array_leave_current.get(position).getLEaveAppID());
                appController.setSelected_View_Leave_DurationID(array_leave_current.get(position).getLEaveDurationID());

                // Marks how the view screen was reached, as the literal "Quickmenu".
                appController.setLeaveApplication_Flag_From_Quickmenu("Quickmenu");

                ViewApplicationFragement mfragement = new ViewApplicationFragement();
                // Requires the adapter's context to be an AppCompatActivity; any other context
                // throws ClassCastException on click.
                FragmentTransaction mFragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.replace(R.id.frame, mfragement);
                mFragmentTransaction.commit();
            }
        });

        edit_leave_application.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Editing proceeds only when the row's edit flag is exactly "ENABLE"; every other
                // value, including an empty one, falls to the toast.
                if (array_leave_current.get(position).getEditFlag().equals("ENABLE")) {

                    // Copies all the row's editable fields onto AppController before the edit
                    // fragment is created and committed.
                    appController.setEdit_LEave_Selected_DurationID(array_leave_current.get(position).getLEaveDurationID());
                    appController.setEdit_Leave_Selected_EmployeeID(array_leave_current.get(position).getEmployeeID());
                    appController.setEdit_Leave_Selected_AppID(array_leave_current.get(position).getLEaveAppID());
                    appController.setEdit_LEave_Selected_TypeId(array_leave_current.get(position).getLEaveTypeID());
                    appController.setEdit_LEave_Selected_StartDate(array_leave_current.get(position).getStartDate());

                    appController.setEdit_Leave_Selected_EndDate(array_leave_current.get(position).getEndDate());
                    appController.setEdit_LEave_Selected_Reason(array_leave_current.get(position).getReason());

                    appController.setEdit_LEave_Selected_FirstHalfDay(array_leave_current.get(position).getFirstHalfDay());
                    appController.setEdit_LEave_Selected_SecondHalfDay(array_leave_current.get(position).getSecondHalfDay());
                    appController.setEdit_LEave_Selected_FirstSession(array_leave_current.get(position).getFirstSession());

                    appController.setEdit_Leave_Selected_SecondSession(array_leave_current.get(position).getSecondSession());
                    appController.setEdit_Leave_Selected_LeaveTypeName(array_leave_current.get(position).getLeaveTypeName());

                    EditLeaveApplicationFragement mfragement = new EditLeaveApplicationFragement();
                    FragmentTransaction mFragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.replace(R.id.frame, mfragement);
                    mFragmentTransaction.commit();
                }

                else {
                    Toast.makeText(context, "You can not Edit this Leave", Toast.LENGTH_SHORT).show();
                }
            }
        });

        delete_leave_application.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                // Deletion uses the same "ENABLE" test, on the delete flag.
                if (array_leave_current.get(position).getDeleteFlag().equals("ENABLE")) {
                    // The dialog is built from the row's root view context, and the confirm,
                    // cancel and close controls come from the inflated delete layout.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    // set font family
                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    cancel.setTypeface(typeface_semibold);
                    okay_delete_item.setTypeface(typeface_semibold);

                    // Both the close image and cancel only dismiss the dialog, sending nothing.
                    closepopup.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            alertDialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    // Confirming sends a Volley POST; the dialog stays open until a 200 response
                    // dismisses it.
                    okay_delete_item.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // An empty stored parity is replaced with "N" first, so paritytype is
                            // never sent empty.
                            if (appController.getLoginUserParity().equals("")) {
                                String user_parity = "N";
                                appController.setLoginUserParity(user_parity);
                            }

                            StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                                    "https://erp-portal.example/services/ManageLeaveApplicationService.asmx/DeleteEmployeeLeave", new Response.Listener<String>() {

                                @Override
                                public void onResponse(String jsonString) {

                                    try {
                                        JSONObject jobj = new JSONObject(jsonString);
                                        JSONArray jDetailArray = jobj.getJSONArray("LeaveApplicationInformation");
                                        // The response has the same shape as the lookup: element 0
                                        // of LeaveApplicationInformation holds StatusCode and
                                        // DisplayMessage.
                                        String status_code = jDetailArray.getJSONObject(0).getString("StatusCode");

                                        if (status_code.equals("200")) {

                                            alertDialog.dismiss();
                                            String status_message = jDetailArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, status_message, Toast.LENGTH_SHORT).show();

                                            // notifyDataSetChanged alone leaves the deleted row in
                                            // the list, since nothing removes it from
                                            // array_leave_current.
                                            notifyDataSetChanged();
                                            CurrentLeaveApplicationFragement mfragement = new CurrentLeaveApplicationFragement();
                                            // Requires a fragment in R.id.frame; its child manager
                                            // puts a new CurrentLeaveApplicationFragement into
                                            // frame_leave_application.
                                            FragmentTransaction mFragmentTransaction =
                                                    ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().beginTransaction();
                                            mFragmentTransaction.replace(R.id.frame_leave_application, mfragement);
                                            mFragmentTransaction.commit();

                                        } else {
                                            // Non-200 codes show the message and leave the dialog
                                            // open, so the user can retry or cancel.
                                            String status_message = jDetailArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, status_message, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        // Parse failures are only printed, so the dialog stays
                                        // open and no message is shown.
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // Offline gives a long connection toast; otherwise the Volley
                                    // message is logged and shown, and String.valueOf keeps a null
                                    // message from breaking the log call.
                                    if (!(Utilities.isNetworkAvailable(context))) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!",
                                                Toast.LENGTH_LONG).show();

                                    } else {
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {

                                    // Volley calls this when it builds the request body, so the
                                    // row values and active_acdemicID are read at send time, not
                                    // when the dialog opened.
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),
                                            0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),
                                            0)));
                                    params.put("leaveapplyId", array_leave_current.get(position).getLEaveAppID());
                                    params.put("leavestartdate", array_leave_current.get(position).getStartDate());
                                    params.put("leaveenddate", array_leave_current.get(position).getEndDate());
                                    params.put("employeeId", array_leave_current.get(position).getEmployeeID());
                                    params.put("academicyearId", active_acdemicID);
                                    // Defaults to an empty string when the odd/even login
                                    // preference is absent.
                                    params.put("isenableoddeven", sharedpreferences.getString(context.getResources().getString(R.string.key_login_isOddEven), ""));
                                    params.put("paritytype", appController.getLoginUserParity());

                                    return params;
                                }
                            };
                            // Queued on the app-wide Volley queue, which delivers the listeners on
                            // the main thread.
                            AppController.getInstance().addToRequestQueue(jsObjRequest);
                        }
                    });

                } else {
                    // Shown for any delete flag other than "ENABLE"; no dialog opens.
                    Toast.makeText(context, "You can not Delete this Leave", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The returned view holds every listener created above for this position.
        return itemView;
    }
}
