/*
 * Shows one row per subject allocation (batch, employee and subject names) and lets the user
 * delete a row after confirming in a dialog. getView builds every row and wires a delete icon that
 * opens the dialog; confirming sends a Volley POST carrying the row's ids plus the entity and
 * branch ids kept in shared preferences. On a "200" status the dialog closes, the server message
 * is toasted and the content frame is replaced by a new SearchSubjectAllocationFragement; other
 * statuses only toast the message. The context must be an AppCompatActivity for that swap.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SearchSubjectAllocationFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.SubjectAllocationMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectAllocationMAinAdapter extends BaseAdapter {


    /**
     * The view fields below are reassigned on every getView call, so they point at the most
     * recently built row; the click handlers use the captured row view and position instead.
     */
    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    TextView semiboldTextOne, semiboldTextTwo, semiboldTextThree;
    TextView batch_name;
    TextView employee_name;
    TextView subject;
    FontAwesomeTextview delete_employee;
    ArrayList<SubjectAllocationMainPOJO> array_subject_list;
    AppController appController;
    Map<String, String> params;

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up after
     * notifyDataSetChanged.
     */
    public SubjectAllocationMAinAdapter(Context context, ArrayList<SubjectAllocationMainPOJO> array_subject_list) {
        this.context = context;
        this.array_subject_list = array_subject_list;
    }

    @Override
    public int getCount() {
        // Row count follows the list size; an empty list gives no rows.
        return array_subject_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position as an Integer rather than the list element, so callers of
        // getItem get an index back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view argument is ignored; the
        // typefaces are also reloaded from assets each time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.list_assigned_subject, parent, false);
        // These preferences are read later, inside getParams, for the entity and branch ids sent
        // with a delete.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The cast requires the application class to be AppController.
        appController = (AppController) context.getApplicationContext();
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");

        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        semiboldTextOne = (TextView) vi.findViewById(R.id.t1);
        semiboldTextOne.setTypeface(semi_bold);
        semiboldTextTwo = (TextView) vi.findViewById(R.id.t2);
        semiboldTextTwo.setTypeface(semi_bold);
        semiboldTextThree = (TextView) vi.findViewById(R.id.t3);
        semiboldTextThree.setTypeface(semi_bold);

        batch_name = (TextView) vi.findViewById(R.id.batch_name);
        employee_name = (TextView) vi.findViewById(R.id.employee_name);
        subject = (TextView) vi.findViewById(R.id.subject);
        delete_employee = (FontAwesomeTextview) vi.findViewById(R.id.delete_employee);
        delete_employee.setTypeface(font);

        // Text comes from the element at this position; the same position is captured by the
        // delete request below.
        batch_name.setText(array_subject_list.get(position).getBatchNAme());
        employee_name.setText(array_subject_list.get(position).getEmployeeName());
        subject.setText(array_subject_list.get(position).getSubjectNAme());

        batch_name.setTypeface(regular);
        employee_name.setTypeface(regular);
        subject.setTypeface(regular);

        delete_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the row's root-view context, and its custom layout is
                // inflated with no parent because the dialog supplies its own container.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(vi.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) vi.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                final ImageView btnClose = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button btnK = (Button) dialogView.findViewById(R.id.cancel);
                Button btnK_del = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);
                btnK.setTypeface(semi_bold);
                btnK_del.setTypeface(semi_bold);
                title.setTypeface(semi_bold);
                description.setTypeface(regular);
                // The close icon and the cancel button only dismiss the dialog; no request is
                // sent.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                btnK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();

                    }
                });


                // The request is created and queued only when the confirm button is tapped, so
                // each tap queues a separate POST.
                btnK_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes this allocation on the server, then reloads the search screen
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageSubjectAllocationService.asmx/DeleteAllocatedSubject",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {

                                            // Expects a body like
                                            // {"SubjectAllocationInformation":[{"StatusCode":"200","DisplayMessage":"Deleted"}]};
                                            // only the first array element is read, and the status
                                            // is compared as the string "200".
                                            JSONObject obj = new JSONObject(response);
                                            JSONArray subjectAllocationInformation = obj.getJSONArray("SubjectAllocationInformation");
                                            if ((subjectAllocationInformation.getJSONObject(0).getString("StatusCode")).equals("200")) {
                                                alertDialog.dismiss();
                                                String sucess_msg = subjectAllocationInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, sucess_msg, Toast.LENGTH_SHORT).show();
                                                // This redraws from the unchanged list; the visible
                                                // refresh comes from the fragment replacement that
                                                // follows.
                                                notifyDataSetChanged();
                                                android.support.v4.app.FragmentManager fragmentManager;
                                                FragmentTransaction ft;
                                                // If the context is not an AppCompatActivity the
                                                // cast throws, which the catch below absorbs after
                                                // the toast has already been shown.
                                                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                ft = fragmentManager.beginTransaction();
                                                SearchSubjectAllocationFragement fragment = new SearchSubjectAllocationFragement();
                                                ft.replace(R.id.frame, fragment);
                                                ft.commit();
                                            } else {
                                                // A non-200 status toasts the server's message and
                                                // leaves the dialog open so the user can retry or
                                                // cancel.
                                                String alert = subjectAllocationInformation.getJSONObject(0).getString("DisplayMessage");

                                                Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (Exception e) {
                                            // Invalid JSON, a missing key or an empty array
                                            // (getJSONObject(0) throws) all end here, only logged,
                                            // with the dialog still open.
                                            e.printStackTrace();

                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // With no network the dialog is dismissed with a long
                                        // toast; any other Volley error is logged and toasted
                                        // while the dialog stays open.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            {


                                                Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                                alertDialog.dismiss();
                                            }
                                        } else {
                                            // String.valueOf turns a null error message into the
                                            // text "null" in the log.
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
                                params.put("subjectallocateId", array_subject_list.get(position).getSubjectAllocationId());
                                params.put("employeeId", array_subject_list.get(position).getEmployeeId());
                                params.put("batchId", array_subject_list.get(position).getBatchId());
                                params.put("subjectId", array_subject_list.get(position).getSubjectId());
                                return params;
                            }
                        };

                        // Queued on the shared AppController queue; Volley delivers both listeners
                        // on the main thread, so the toasts and the fragment transaction run
                        // there.
                        AppController.getInstance().addToRequestQueue(postRequest);

                    }
                });
            }
        });


        // The returned row is the freshly inflated view, never the recycled one.
        return vi;
    }
}
