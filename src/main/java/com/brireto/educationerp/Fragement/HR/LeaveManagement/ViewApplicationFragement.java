/*
 * Shows the details of one leave application to a manager, including HOD and principal status and
 * remarks. onCreateView reads the date display pattern and the second-approval setting from
 * SharedPreferences, hides the principal section when that setting is off, binds the text views,
 * and then calls getViewDefaultDataByID. That method posts the application and duration ids stored
 * in AppController. On a "200" status it fills the views from the second entry of the reply and
 * styles each status by its value. The back button picks its destination from a flag also kept in
 * AppController.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewApplicationFragement extends Fragment {
    TextView employee_name, leave_date, leave_type, start_Date, end_Date, days, reason, status_hod, remarks_hod, staus_principal, remarks_principal,no_data;
    LinearLayout backBtn;
    LinearLayout ll_principal;
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Raw values copied from the reply and kept as fields, so the status checks after the setText
     * calls can compare against them.
     */
    String shared_short_date,selected_employee_name,selected_leave_date,selected_leaveType,selected_start_date,selected_end_date,selected_days
            ,selected_reason,selected_hod_status,selected_hod_remark,selected_principal_status,selected_principal_remark;
    /**
     * When false, the principal status and remarks block is hidden; its views are still filled
     * from the reply.
     */
    boolean issecondfactor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_view_leave_application, container, false);
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Target pattern for displayed dates, "dd/MM/yyyy" when the preference is missing.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        issecondfactor = sharedpreferences.getBoolean(getString(R.string.issecondfactor), false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        ll_principal = (LinearLayout) view.findViewById(R.id.ll_principal);

        // GONE, unlike INVISIBLE, also removes the block's space from the layout.
        if(!issecondfactor){
            ll_principal.setVisibility(View.GONE);

        }

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "First" returns to the search screen; "Quickmenu" and "History" both open the
                // quick leave-application tab. The checks are independent ifs, but the flag can
                // equal only one string, and any other value leaves the click with no effect.
                if (appController.getLeaveApplication_Flag_From_Quickmenu().equals("First")) {
                    SearchLeaveApllicationFragement searchLeaveApllicationFragement = new SearchLeaveApllicationFragement();
                    android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, searchLeaveApllicationFragement);
                    transaction.commit();
                }
                if (appController.getLeaveApplication_Flag_From_Quickmenu().equals("Quickmenu")) {
                    QuickLeaveApplicationTabFragement quickLeaveApplicationTabFragement = new QuickLeaveApplicationTabFragement();
                    android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, quickLeaveApplicationTabFragement);
                    transaction.commit();
                }
                if (appController.getLeaveApplication_Flag_From_Quickmenu().equals("History")) {
                    QuickLeaveApplicationTabFragement quickLeaveApplicationTabFragement = new QuickLeaveApplicationTabFragement();
                    android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, quickLeaveApplicationTabFragement);
                    transaction.commit();
                }
            }
        });


        employee_name = (TextView) view.findViewById(R.id.employee_name);
        leave_date = (TextView) view.findViewById(R.id.leave_date);
        leave_type = (TextView) view.findViewById(R.id.leave_type);
        start_Date = (TextView) view.findViewById(R.id.start_Date);
        end_Date = (TextView) view.findViewById(R.id.end_Date);
        days = (TextView) view.findViewById(R.id.days);
        reason = (TextView) view.findViewById(R.id.reason);
        status_hod = (TextView) view.findViewById(R.id.status_hod);
        remarks_hod = (TextView) view.findViewById(R.id.remarks_hod);
        staus_principal = (TextView) view.findViewById(R.id.staus_principal);
        remarks_principal = (TextView) view.findViewById(R.id.remarks_principal);


        // The callback writes into every text view bound above, so binding must finish before this
        // call.
        getViewDefaultDataByID();
        return view;
    }

    /**
     * Requests the application selected earlier, identified by the application id and duration id
     * held in AppController. Entity and branch ids default to 0 when they are not stored.
     */
    private void getViewDefaultDataByID() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("leaveApplicationId", appController.getSelected_View_Leave_ApplicationID());
        params.put("leavedurationId",appController.getSelected_View_Leave_DurationID());
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonarry = jsonObj.getJSONArray("LeaveApplicationInformation");
                    // Entry 0 holds the status; only entry 1 is read as the application record,
                    // and any further entries are ignored.
                    if (jsonarry.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // A missing entry 1 or a missing key throws into the catch below. The
                        // catch only prints the trace, so the views keep their layout contents.
                        selected_employee_name=jsonarry.getJSONObject(1).getString("EMPNAME");
                        selected_leave_date=jsonarry.getJSONObject(1).getString("DISPLAYLEAVEDATE");
                        selected_leaveType=jsonarry.getJSONObject(1).getString("LEAVETYPENAME");
                        selected_start_date=jsonarry.getJSONObject(1).getString("DISPLAYSTARTDATE");
                        selected_end_date=jsonarry.getJSONObject(1).getString("DISPLAYENDDATE");
                        selected_days=jsonarry.getJSONObject(1).getString("LEAVEDAYS");
                        selected_reason=jsonarry.getJSONObject(1).getString("REASON");
                        selected_hod_status=jsonarry.getJSONObject(1).getString("STATUS");
                        selected_hod_remark=jsonarry.getJSONObject(1).getString("REMARKS");
                        selected_principal_status=jsonarry.getJSONObject(1).getString("STATUS1");
                        selected_principal_remark=jsonarry.getJSONObject(1).getString("REMARKS1");





                        employee_name.setText(selected_employee_name);
                        leave_type.setText(selected_leaveType);
                        days.setText(selected_days);
                        reason.setText(selected_reason);
                        // Dates arrive in "MM/dd/yyyy" and ConvertDate rewrites them into the
                        // stored pattern. With the default pattern, a value in month/day/year
                        // order is shown in day/month/year order.
                        leave_date.setText(appController.ConvertDate(selected_leave_date,"MM/dd/yyyy",shared_short_date));
                        start_Date.setText(appController.ConvertDate(selected_start_date,"MM/dd/yyyy",shared_short_date));
                        end_Date.setText(appController.ConvertDate(selected_end_date,"MM/dd/yyyy",shared_short_date));
                        status_hod.setText(selected_hod_status);
                        remarks_hod.setText(selected_hod_remark);
                        staus_principal.setText(selected_principal_status);
                        remarks_principal.setText(selected_principal_remark);

                        // Each recognised status ("Approved", "Pending", "Reject") gets its own
                        // background color on its status view. Any other value keeps the layout's
                        // background.
                        if(selected_hod_status.equals("Approved"))
                        {
                            status_hod.setBackgroundColor(Color.parseColor("#5cb85c"));
                        }
                        if(selected_principal_status.equals("Approved"))
                        {
                            staus_principal.setBackgroundColor(Color.parseColor("#5cb85c"));
                        }
                        if(selected_hod_status.equals("Pending"))
                        {
                            status_hod.setBackgroundColor(Color.parseColor("#337ab7"));
                        }
                        if(selected_principal_status.equals("Pending"))
                        {
                            staus_principal.setBackgroundColor(Color.parseColor("#337ab7"));
                        }
                        if(selected_hod_status.equals("Reject"))
                        {
                            status_hod.setBackgroundColor(Color.parseColor("#d9534f"));
                        }
                        if(selected_principal_status.equals("Reject"))
                        {
                            staus_principal.setBackgroundColor(Color.parseColor("#d9534f"));
                        }
                        // A JSON null comes back from getString as the text "null", so these
                        // checks catch unset values. A value equals at most one string, so they
                        // never overlap the color rules above.
                        if(selected_hod_status.equals("null"))
                        {
                            // Replaces the raw value with a red italic placeholder; passing null
                            // as the typeface keeps the default family and changes only the style.
                            status_hod.setText("Not Set");
                            status_hod.setTextColor(Color.RED);
                            status_hod.setTypeface(null, Typeface.ITALIC);
                        }
                        if(selected_hod_remark.equals("null"))
                        {
                            remarks_hod.setText("Not Set");
                            remarks_hod.setTextColor(Color.RED);
                            remarks_hod.setTypeface(null, Typeface.ITALIC);
                        }
                        if(selected_principal_status.equals("null"))
                        {
                            staus_principal.setText("Not Set");
                            staus_principal.setTextColor(Color.RED);
                            staus_principal.setTypeface(null, Typeface.ITALIC);
                        }

                        if(selected_principal_remark.equals("null"))
                        {
                            remarks_principal.setText("Not Set");
                            remarks_principal.setTextColor(Color.RED);
                            remarks_principal.setTypeface(null, Typeface.ITALIC);
                        }

                    }
                    else {
                        // A non-"200" status only toasts the DisplayMessage from entry 0; the
                        // views keep their layout contents.
                        String msg = jsonarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
        // Sends the request; the listener above runs with the reply text once it arrives.
        task.execute("https://erp-portal.example/services/ManageLeaveApplicationService.asmx/ViewLeaveApplicationDataByIdForManager");
    }
}
