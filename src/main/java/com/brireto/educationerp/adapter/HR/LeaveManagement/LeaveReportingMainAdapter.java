/*
 * Shows leave-reporting records as list rows and lets the user delete any row on the server.
 * getView inflates a fresh row, fills six value fields from the record at that position, and wires
 * a delete icon that opens a confirmation dialog. Confirming sends a Volley form POST carrying
 * entity and branch ids from shared preferences plus the row's reporting id. When the server
 * returns status "200", the code shows the server's message and swaps a new search fragment into
 * the frame. Each getView call overwrites the widget fields, so the click handlers use the
 * captured itemView and position instead of those fields.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.SearchLeaveReportingFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveReporingMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveReportingMainAdapter extends BaseAdapter {

       Context context;
       LayoutInflater inflater;
       private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

       /**
        * The caller's list, held by reference, so getCount and every row read its current contents
        * rather than a snapshot.
        */
       ArrayList<LeaveReporingMainPOJO> array_leave_reporting;

       /**
        * Assigned in getView and read later, at request time, inside getParams, so it must be set
        * before any delete can be confirmed.
        */
       SharedPreferences sharedpreferences;
       AppController appController;


       TextView t1,t2,t3,t4,t5,t6;
       TextView employee_no,employee_name,designation,mobile_no,manager_name,manager_designation;
       FontAwesomeTextview delete_reporting_leave;

       Map<String, String> params;

       TextView error;

    public LeaveReportingMainAdapter(Context context, ArrayList<LeaveReporingMainPOJO> array_leave_reporting) {
           this.context = context;
           this.array_leave_reporting = array_leave_reporting;
       }

       @Override
       public int getCount() {
           // Row count follows the list size live, so adding to or removing from the caller's list
           // changes what the ListView asks for on its next layout.
           return array_leave_reporting.size();
       }

       @Override
       public Object getItem(int position) {
           // Returns the position index itself, boxed as an Integer, not the record, so callers of
           // getItem must look up array_leave_reporting themselves.
           return position;
       }

       @Override
       public long getItemId(int position) {
           return position;
       }

       @Override
       public View getView(final int position, View convertView, ViewGroup parent) {

           inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           final View itemView = inflater.inflate(R.layout.list_leave_reporting, parent, false);

           sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
           Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
           // The cast requires the application object to be an AppController, or it throws
           // ClassCastException here.
           appController = (AppController) context.getApplicationContext();

           Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
           Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

           t1 = (TextView) itemView.findViewById(R.id.t1); t1.setTypeface(semibold);
           t2 = (TextView) itemView.findViewById(R.id.t2); t2.setTypeface(semibold);
           t3 = (TextView) itemView.findViewById(R.id.t3); t3.setTypeface(semibold);
           t4 = (TextView) itemView.findViewById(R.id.t4); t4.setTypeface(semibold);
           t5 = (TextView) itemView.findViewById(R.id.t5); t5.setTypeface(semibold);
           t6 = (TextView) itemView.findViewById(R.id.t6); t6.setTypeface(semibold);

           employee_no = (TextView) itemView.findViewById(R.id.employee_no);
           employee_name = (TextView) itemView.findViewById(R.id.employee_name);
           designation = (TextView) itemView.findViewById(R.id.designation);
           mobile_no = (TextView) itemView.findViewById(R.id.mobile_no);
           manager_name = (TextView) itemView.findViewById(R.id.manager_name);
           manager_designation = (TextView) itemView.findViewById(R.id.manager_designation);

           employee_no.setTypeface(regular);
           employee_name.setTypeface(regular);
           designation.setTypeface(regular);
           mobile_no.setTypeface(regular);
           manager_name.setTypeface(regular);
           manager_designation.setTypeface(regular);

           delete_reporting_leave = (FontAwesomeTextview) itemView.findViewById(R.id.delete_reporting_leave);

           // For row 3, every value comes from array_leave_reporting.get(3), so the list must
           // still hold at least position+1 items when this runs.
           employee_no.setText(array_leave_reporting.get(position).getEmployeeNo());
           employee_name.setText(array_leave_reporting.get(position).getEmployeeName());
           designation.setText(array_leave_reporting.get(position).getDesignationName());
           mobile_no.setText(array_leave_reporting.get(position).getMobileNo());
           manager_name.setText(array_leave_reporting.get(position).getReportingManagerName());
           manager_designation.setText(array_leave_reporting.get(position).getManagerDesignationNAme());

           // The listener captures position and itemView from this call; later getView calls
           // reassign the shared fields but not these captured values.
           delete_reporting_leave.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The dialog is built from the row's root view context instead of the adapter's
                   // stored context, so it is themed and attached through the window showing the
                   // list.
                   android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(itemView.getRootView().getContext());
                   LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                   // A null root is passed because the dialog supplies the parent once setView is
                   // applied.
                   View convertView = inflater.inflate(R.layout.delete_item_country, null);
                   alertDialogBuilder.setView(convertView);
                   final AlertDialog alertDialog = alertDialogBuilder.create();
                   alertDialog.show();

                   ImageView icon = (ImageView) convertView.findViewById(R.id.closepopup);
                   Button cancel = (Button) convertView.findViewById(R.id.cancel);
                   Button okay_delete_item = (Button) convertView.findViewById(R.id.okay_delete_item);
                   TextView title = (TextView) convertView.findViewById(R.id.title); title.setTypeface(semibold);
                   TextView desc = (TextView) convertView.findViewById(R.id.description); desc.setTypeface(regular);
                   cancel.setTypeface(semibold);
                   okay_delete_item.setTypeface(semibold);
                   // The close icon and Cancel only dismiss the dialog; no request is sent from
                   // either path.
                   icon.setOnClickListener(new View.OnClickListener() {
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

                   okay_delete_item.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // The request is built fresh on each confirm tap, so tapping OK twice
                           // queues two delete requests for the same reporting id.
                           StringRequest request = new StringRequest(Request.Method.POST,
                                   "https://erp-service.example/services/ManageLeaveReportService.asmx/DeleteLeaveReportAssignData",
                                   new Response.Listener<String>() {
                                       @Override
                                       public void onResponse(String response) {
                                           try {
                                               JSONObject jsonObject = new JSONObject(response);
                                               JSONArray jsonArray = jsonObject.getJSONArray("LeaveReportInformation");
                                               // The response must be an object whose
                                               // LeaveReportInformation array has a first element
                                               // with StatusCode. For example,
                                               // {"LeaveReportInformation":[{"StatusCode":"200","DisplayMessage":"Deleted"}]}
                                               // takes this branch, dismisses the dialog and toasts
                                               // "Deleted". An empty array or missing key throws
                                               // and lands in the catch below.
                                               if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                   alertDialog.dismiss();
                                                   Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                   notifyDataSetChanged();
                                                   // Reload the search screen so the deleted entry disappears
                                                   SearchLeaveReportingFragement searchLeaveReportingFragement = new SearchLeaveReportingFragement();
                                                   // This cast needs the adapter's context to be an
                                                   // AppCompatActivity hosting a container with id
                                                   // frame. A failed cast is caught below, after the
                                                   // toast has already shown.
                                                   FragmentTransaction fragmentTransaction = ((AppCompatActivity)context) .getSupportFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.frame, searchLeaveReportingFragement);
                                                    fragmentTransaction.commit();
                                               } else {
                                                   // Any non-"200" status leaves the dialog open and
                                                   // only shows the server's message, so the user can
                                                   // retry or cancel.
                                                   String strErrorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                   Toast.makeText(context, strErrorMessage, Toast.LENGTH_SHORT).show();
                                               }
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   },
                                   new Response.ErrorListener() {
                                       @Override
                                       public void onErrorResponse(VolleyError error) {
                                           // Volley failures are split by connectivity: with no
                                           // network a fixed message is shown, otherwise the
                                           // Volley message is logged and shown.
                                           if (!Utilities.isNetworkAvailable(context)) {
                                               Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                           } else {
                                               // String.valueOf turns a null Volley message into
                                               // the text "null" for the log call.
                                               Log.e("error ", String.valueOf(error.getMessage()));
                                               Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                           }
                                       }

                                   }
                           ) {
                               @Override
                               protected Map<String, String> getParams() throws AuthFailureError {
                                   Map<String, String> params = new HashMap<String, String>();
                                   params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                   params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                                   // The reporting id is read when the request is sent, not when
                                   // the row was drawn. If the list changed in between, position
                                   // may point at a different record or be out of range.
                                   params.put("reportingId", array_leave_reporting.get(position).getReportingID());
                                   return params;
                               }
                           };
                           // The request goes through the application's shared queue from
                           // AppController.getInstance(), not through the appController field set
                           // in getView.
                           AppController.getInstance().addToRequestQueue(request);
                       }
                   });
               }
           });
           // The returned view owns the listeners above; nothing else holds it, so a row dropped
           // by the ListView takes its handlers with it.
           return itemView;
       }


}
