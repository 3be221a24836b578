/*
 * Shows employees who have leave assigned, one row each with employee number, name, mobile,
 * designation and leave duration name, plus view and delete icons. Every getView call also posts
 * the login entity and branch IDs to a leave duration service and keeps the current duration's ID,
 * name and year count in adapter fields. The view icon stores the row's assign ID, duration ID and
 * year count on AppController, then shows ViewLeaveAssignedFragement. The delete icon opens a
 * confirmation dialog. Confirming sends a Volley POST with the row's IDs and, on a 200 status,
 * replaces the frame with a new SearchLeaveAssignedFragement.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.SearchLeaveAssignedFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.ViewLeaveAssignedFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.SearchLeaveAssignedListPOJO;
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

public class SearchLeaveAssignedListAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Backing rows, read by index both when binding and when a click or delete request runs later.
     */
    ArrayList<SearchLeaveAssignedListPOJO> array_assigned_employee;
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;

    TextView t1,t2,t3,t4,t5;
    /**
     * Filled asynchronously by the duration lookup in getView. Each row's lookup overwrites them,
     * so they hold whichever response was handled last.
     */
    String Current_LeaveDurationID,Current_DurationName,Current_YearCount;
    TextView employee_no;
    TextView employee_name;
    TextView mobile_no;
    TextView designation;
    TextView assign_leave_duration;
    FontAwesomeTextview view_leave_assigned;
    FontAwesomeTextview delete_assigned_leave;
    TextView error;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    public SearchLeaveAssignedListAdapter(Context context, ArrayList<SearchLeaveAssignedListPOJO> array_assigned_employee)
    {
        this.context = context;
        this.array_assigned_employee = array_assigned_employee;
    }

    @Override
    public int getCount()
    {
        return array_assigned_employee.size();
    }

    @Override
    public Object getItem(int position)
    {
        // The index itself is returned as the item, not the SearchLeaveAssignedListPOJO.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is not reused; itemView is final
        // because the delete dialog uses its root view.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.list_leave_assign, parent, false);
        // Reassigned on every getView call; the delete request's getParams later reads this field
        // when Volley builds the request body.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();

        final Typeface typefaceSemibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        employee_no = (TextView)itemView.findViewById(R.id.employee_no);
        employee_name = (TextView)itemView.findViewById(R.id.employee_name);
        mobile_no = (TextView)itemView.findViewById(R.id.mobile_no);
        designation = (TextView)itemView.findViewById(R.id.designation);
        assign_leave_duration = (TextView)itemView.findViewById(R.id.assign_leave_duration);
        view_leave_assigned = (FontAwesomeTextview)itemView.findViewById(R.id.view_leave_assigned);
        delete_assigned_leave = (FontAwesomeTextview)itemView.findViewById(R.id.delete_assigned_leave);

        view_leave_assigned.setTypeface(font);
        delete_assigned_leave.setTypeface(font);

        employee_no.setText(array_assigned_employee.get(position).getEmployeeNo());
        employee_name.setText(array_assigned_employee.get(position).getEmployeeName());
        mobile_no.setText(array_assigned_employee.get(position).getMobileNo());
        designation.setText(array_assigned_employee.get(position).getDesignationNAme());
        assign_leave_duration.setText(array_assigned_employee.get(position).getDurationName());

        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(typefaceSemibold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(typefaceSemibold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(typefaceSemibold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(typefaceSemibold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(typefaceSemibold);

        employee_no.setTypeface(typefaceRegular);
        employee_name.setTypeface(typefaceRegular);
        mobile_no.setTypeface(typefaceRegular);
        designation.setTypeface(typefaceRegular);
        assign_leave_duration.setTypeface(typefaceRegular);

        // Login IDs default to 0 when nothing is stored and are sent as decimal strings. For
        // example, a stored int 12 is sent as "12".
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

        // The lookup runs once per getView call, so each time the list builds or rebuilds rows the
        // request is sent again. The listener runs only when the task reports its result.
        new PostCallWSTask(context, params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String resultJson) throws JSONException {
                try
                {
                    JSONObject jObj = new JSONObject(resultJson);
                    // The response is expected to hold a LeaveDurationInformation array. Element 0
                    // carries StatusCode and DisplayMessage, and element 1 carries the current
                    // duration fields.
                    JSONArray leaveDurationInformation = jObj.getJSONArray("LeaveDurationInformation");

                    // The status is compared as the string "200". Element 0 with StatusCode "200"
                    // leads to reading element 1; any other code shows element 0's DisplayMessage
                    // as a toast.
                    if (leaveDurationInformation.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        Current_LeaveDurationID = leaveDurationInformation.getJSONObject(1).getString("LEAVEDURATIONID");
                        Current_DurationName = leaveDurationInformation.getJSONObject(1).getString("DURATIONNAME");
                        Current_YearCount = leaveDurationInformation.getJSONObject(1).getString("YEARCOUNT");
                    }
                    else
                    {
                        String DisplayMessage = leaveDurationInformation.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e)
                {
                    // A missing key, a short array or malformed JSON lands here. The stack trace
                    // is printed and the Current_ fields keep their previous values.
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-services.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");

        // Uses the captured position, so each view icon opens the assignment of its own row.
        view_leave_assigned.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Assign ID, duration ID and year count go onto the application-wide AppController
                // before the fragment is replaced, passing the selection through shared state.
                appController.setSelected_View_AssignedId(array_assigned_employee.get(position).getAssignID());
                appController.setSelected_VIew_DurationID(array_assigned_employee.get(position).getLeaveDurationID());
                appController.setSelected_Employee_YearCount(array_assigned_employee.get(position).getYearCount());

                Fragment fragement = new ViewLeaveAssignedFragement();
                // The cast requires the adapter's context to be an AppCompatActivity; otherwise
                // the tap throws ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        // Delete runs in two steps: this tap only builds and shows a confirmation dialog, and
        // nothing is sent until its okay button is pressed.
        delete_assigned_leave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is built from the row's root view context. Its layout is inflated
                // with a null parent because the dialog supplies its own container.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                final ImageView closepopup = (ImageView)dialogView.findViewById(R.id.closepopup);

                final Button cancel = (Button)dialogView.findViewById(R.id.cancel);
                final Button okay_delete_item = (Button)dialogView.findViewById(R.id.okay_delete_item);

                TextView title = (TextView)dialogView.findViewById(R.id.title);
                TextView description = (TextView)dialogView.findViewById(R.id.description);

                title.setTypeface(typefaceSemibold);
                description.setTypeface(typefaceRegular);

                cancel.setTypeface(typefaceSemibold);
                okay_delete_item.setTypeface(typefaceSemibold);

                // The close icon and the cancel button both just dismiss the dialog, so no request
                // is made.
                closepopup.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The POST goes to the leave assign delete service. Volley calls
                        // onResponse or onErrorResponse on the main thread, so toasts and fragment
                        // transactions run there.
                        StringRequest strReq = new StringRequest(Request.Method.POST, "https://edu-services.example/services/ManageLeaveAssignService.asmx/DeleteLeaveAssignDataById",new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response)
                            {
                                try
                                {
                                    JSONObject postapprovalobj = new JSONObject(response);
                                    // The server reply must contain a LeaveAssignInformation array
                                    // whose first element holds StatusCode and DisplayMessage;
                                    // anything else throws and is caught below.
                                    JSONArray postapprovalarray = postapprovalobj.getJSONArray("LeaveAssignInformation");
                                    if (postapprovalarray.getJSONObject(0).getString("StatusCode").equals("200"))
                                    {
                                        // On success the dialog closes and the server's message is
                                        // shown. notifyDataSetChanged redraws from the same list,
                                        // which is not altered here; the new
                                        // SearchLeaveAssignedFragement then takes over the frame.
                                        dialog.dismiss();

                                        String Message = postapprovalarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();

                                        notifyDataSetChanged();
                                        Fragment fragement = new SearchLeaveAssignedFragement();
                                        FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragement);
                                        fragmentTransaction.commit();
                                    }
                                    else
                                    {
                                        // On a non-200 status the dialog stays open and only the
                                        // server's message is shown.
                                        String DisplayMessage = postapprovalarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    // On a parse failure the error is printed and the dialog is
                                    // left open with no message to the user.
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // The network check chooses the message. With no connection a
                                // fixed long toast appears; otherwise Volley's own error message
                                // is logged and shown.
                                boolean status = Utilities.isNetworkAvailable(context);
                                if(!status)
                                {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                }
                                else
                                {
                                    // String.valueOf turns a null error message into the text
                                    // null, so the log call always gets a string.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError
                            {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("leaveassignId",array_assigned_employee.get(position).getAssignID());
                                params.put("leavedurationId",array_assigned_employee.get(position).getLeaveDurationID());
                                params.put("employeeId",array_assigned_employee.get(position).getEmpId());
                                return params;
                            }

                        };
                        // The request goes onto the shared queue held by the AppController
                        // singleton rather than a queue owned by this adapter.
                        AppController.getInstance().addToRequestQueue(strReq);
                    }
                });
            }
        });

        return itemView;
    }
}
