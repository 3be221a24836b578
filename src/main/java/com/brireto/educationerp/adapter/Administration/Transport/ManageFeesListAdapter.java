/*
 * Lists students' transport fee records and lets the user open the fee-taking screen for a record
 * or delete it. Each row shows the student, route, pickup point, validity dates, and payable and
 * paid amounts from a ManageFeesListPOJO. Taking fees stores the record's academic and bus
 * allocation IDs on the AppController, then swaps the frame to TakeFeesFragement. Deleting is
 * offered only for records with no payment. A confirmation dialog sends a POST to the bus-fees
 * delete service and, on status 200, swaps the frame to a new SearchManageFeesFragement.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Administration.Transport.SearchManageFeesFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.TakeFeesFragement;
import com.brireto.educationerp.POJO.Administration.Transport.ManageFeesListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageFeesListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<ManageFeesListPOJO> array_fees_student;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView student_name, route_name, pickup_point_name, valid_from, valid_to, payable_fees, paid_fees, error;
    FontAwesomeTextview take_fees, delete_fees;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    /**
     * Holds the pattern used to display dates. It is read once in the constructor and falls back
     * to dd/MM/yyyy when the preference is absent.
     */
    String shared_short_date;

    public ManageFeesListAdapter(Context context, ArrayList<ManageFeesListPOJO> array_fees_student) {
        this.context = context;
        this.array_fees_student = array_fees_student;
        // The EducationERP preferences file supplies the date pattern here. It also holds the
        // entity and branch IDs, stored under the login keys, that are sent with deletes.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_fees_student.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record. The click handlers below read records
        // straight from array_fees_student by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_managefees,
                parent, false);
        Typeface customFont_awesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The application object must be an AppController. It converts the dates and carries the
        // selected IDs to the fee-taking screen.
        appController = (AppController) context.getApplicationContext();
        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        student_name = (TextView) view.findViewById(R.id.student_name);
        route_name = (TextView) view.findViewById(R.id.route_name);
        pickup_point_name = (TextView) view.findViewById(R.id.pickup_point_name);
        valid_from = (TextView) view.findViewById(R.id.valid_from);
        valid_to = (TextView) view.findViewById(R.id.valid_to);
        payable_fees = (TextView) view.findViewById(R.id.payable_fees);
        paid_fees = (TextView) view.findViewById(R.id.paid_fees);
        take_fees = (FontAwesomeTextview) view.findViewById(R.id.take_fees);
        delete_fees = (FontAwesomeTextview) view.findViewById(R.id.delete_fees);

        take_fees.setTypeface(customFont_awesome);
        delete_fees.setTypeface(customFont_awesome);
        student_name.setText(array_fees_student.get(position).getStudentName());
        route_name.setText(array_fees_student.get(position).getRouteName());
        pickup_point_name.setText(array_fees_student.get(position).getPickupPointName());
        // Dates are read as dd-MMM-yyyy and reformatted with the stored display pattern. With the
        // default pattern, a dd-MMM-yyyy value is shown in dd/MM/yyyy form.
        valid_from.setText(appController.ConvertDate(array_fees_student.get(position).getFromDate(), "dd-MMM-yyyy", shared_short_date));
        valid_to.setText(appController.ConvertDate(array_fees_student.get(position).getToDate(), "dd-MMM-yyyy", shared_short_date));
        // Amounts are shown as the raw strings from the record, without any number formatting.
        payable_fees.setText(array_fees_student.get(position).getFees());
        paid_fees.setText(array_fees_student.get(position).getPaymentAmount());

        // Checked after setText, so it reads the text actually shown. Both an empty route and the
        // literal string null end up as a red "not set".
        if (route_name.getText().toString().equals("") || route_name.getText().toString().equals("null")) {
            route_name.setText("not set");
            route_name.setTextColor(Color.RED);
        }

        take_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both IDs are placed on the shared AppController before the fragment swap. Here
                // that is the only channel to TakeFeesFragement, since no arguments bundle is
                // passed.
                appController.setSelected_student_fees_academicID(array_fees_student.get(position).getAcademiCID());
                appController.setSelected_student_fees_busAllocationID(array_fees_student.get(position).getBusAllocatedID());

                TakeFeesFragement takeFeesFragement=new TakeFeesFragement();
                // Casts context to AppCompatActivity, so the adapter must be built with an
                // activity of that type. replace swaps the content of R.id.frame without adding a
                // back-stack entry.
                FragmentTransaction ft =((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, takeFeesFragement);
                ft.commit();

            }
        });

        delete_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Only records without a payment can be deleted
                if (array_fees_student.get(position).getPAymentID().equals("null")) {
                    // Reached only when the payment ID equals the string null, not a Java null.
                    // The dialog uses the clicked view's root context, and its layout is inflated
                    // without a parent so that setView supplies it.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    // Shown at once. The close icon and the cancel button only dismiss it, while
                    // OK starts the delete and leaves the dialog up until the server answers.
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    ImageView cancel = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel2 = (Button) dialogView.findViewById(R.id.cancel);
                    Button okay_delete = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(raleway_semibold);
                    description.setTypeface(raleway_regular);
                    cancel2.setTypeface(raleway_semibold);
                    okay_delete.setTypeface(raleway_semibold);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    cancel2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    okay_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            RequestQueue queue;
                            // Each confirmation builds its own Volley queue for this one POST.
                            // Volley delivers callbacks on the main thread, so they can touch
                            // views and commit fragment transactions directly.
                            queue = Volley.newRequestQueue(context);
                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/ManageBusFeesListService.asmx/DeleteBusAllocatedStudent",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                // Expects a JSON object whose BusFeesListInformation
                                                // array holds the outcome in its first element.
                                                // StatusCode is compared as the string 200. A parse
                                                // failure falls into the catch, which only prints
                                                // the trace and leaves the dialog open.
                                                JSONObject jsonObj = new JSONObject(response);
                                                final JSONArray array = jsonObj.getJSONArray("BusFeesListInformation");
                                                String status_code = array.getJSONObject(0).getString("StatusCode");

                                                if(status_code.equals("200")) {
                                                    String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                                    alertDialog.dismiss();
                                                    Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                                    // The list itself is not changed here. The refreshed
                                                    // data is shown by replacing the frame with a new
                                                    // SearchManageFeesFragement.
                                                    notifyDataSetChanged();

                                                    SearchManageFeesFragement searchManageFeesFragement=new SearchManageFeesFragement();
                                                    FragmentTransaction ft =((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    ft.replace(R.id.frame, searchManageFeesFragement);
                                                    ft.commit();

                                                }else{
                                                    // For any other status, the server's DisplayMessage
                                                    // is shown and the dialog stays open, so the user
                                                    // can retry or cancel.
                                                    String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }


                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // With no connection, the dialog is closed and a fixed
                                            // message is shown. With a connection, the Volley
                                            // message is logged and toasted and the dialog stays
                                            // open; String.valueOf logs a null message as the text
                                            // null.
                                            if (!Utilities.isNetworkAvailable(context)) {
                                                Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                                alertDialog.dismiss();
                                            } else {
                                                Log.e("error ", String.valueOf(error.getMessage()));
                                                String msg = error.getMessage();
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("academicId", array_fees_student.get(position).getAcademiCID());
                                    params.put("busallocationId", array_fees_student.get(position).getBusAllocatedID());


                                    return params;
                                }
                            };
                            queue.add(postRequest);


                        }
                    });
                } else {
                    // Records that already carry a payment ID never reach the server; only this
                    // toast appears.
                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                }


            }
        });

        return view;

    }
}
