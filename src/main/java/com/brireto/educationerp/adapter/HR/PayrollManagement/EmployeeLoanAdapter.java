/*
 * Shows one row per employee loan with the employee name, loan type, total amount, monthly
 * installment and start date, plus edit and delete icons. The edit icon stores the row's loan id
 * on the AppController and replaces the fragment in R.id.frame with the edit-loan fragment. The
 * delete icon opens a confirmation dialog; confirming posts the entity id, branch id and loan id
 * with Volley, and a StatusCode of 200 closes the dialog, shows the service message and replaces
 * the frame with a new loan list fragment, while any other code only shows the message. The
 * context must be an AppCompatActivity, because both fragment swaps cast it to one.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.EditEmployeeLoanFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.EmployeeLoanFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.EmployeeLoanPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmployeeLoanAdapter extends BaseAdapter {
    /**
     * Row view fields rewritten on each getView call; the click handlers do not read them but look
     * the entry up again by the captured position.
     */
    TextView t1, t2, t3, t4, t5;
    TextView employee_name, loan_type, total_amount, monthly_installment, start_date;
    Context context;
    LayoutInflater inflater;
    FontAwesomeTextview edit_loan, delete_loan;
    ArrayList<EmployeeLoanPOJO> array_employee_list;
    SharedPreferences sharedpreferences;
    /**
     * Pattern used to show loan start dates, read once in the constructor.
     */
    String shared_short_date;
    AppController appController;
    TextView error;
    Map<String, String> params;
    DatePickerDialog picker;

    public EmployeeLoanAdapter(Context context, ArrayList<EmployeeLoanPOJO> array_employee_list) {
        this.context = context;
        this.array_employee_list = array_employee_list;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read once, so a change to the stored short-date preference only affects adapters created
        // later; with no stored value the pattern dd/MM/yyyy is used.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the listeners below are attached to that row's
        // own icons.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_employee_loan, parent, false);


        ////// Initialize  FrountType
        final Typeface fontface_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // App Controller
        appController = (AppController) context.getApplicationContext();


        final Typeface fontface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fontface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        //// initialize components
        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(fontface_semibold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(fontface_semibold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(fontface_semibold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(fontface_semibold);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(fontface_semibold);

        employee_name = (TextView) view.findViewById(R.id.employee_name);
        loan_type = (TextView) view.findViewById(R.id.loan_type);
        total_amount = (TextView) view.findViewById(R.id.total_amount);
        monthly_installment = (TextView) view.findViewById(R.id.monthly_installment);
        start_date = (TextView) view.findViewById(R.id.start_date);
        employee_name.setTypeface(fontface_regular);
        loan_type.setTypeface(fontface_regular);
        total_amount.setTypeface(fontface_regular);
        monthly_installment.setTypeface(fontface_regular);
        start_date.setTypeface(fontface_regular);

        //// Set component
        employee_name.setText(array_employee_list.get(position).getEmployeeName());
        loan_type.setText(array_employee_list.get(position).getLoanTypeName());
        total_amount.setText(array_employee_list.get(position).getTotalAmount());
        monthly_installment.setText(array_employee_list.get(position).getMonthlyInstallment());
        // The service sends the start date in the dd-MMM-yyyy pattern (day, short month name,
        // year); ConvertDate rewrites it into the user's short display pattern before it is shown.
        start_date.setText(appController.ConvertDate(array_employee_list.get(position).getDisplayStartDate(), "dd-MMM-yyyy", shared_short_date));



        edit_loan = (FontAwesomeTextview) view.findViewById(R.id.edit_loan);
        edit_loan.setTypeface(fontface_icons);
        delete_loan = (FontAwesomeTextview) view.findViewById(R.id.delete_loan);
        delete_loan.setTypeface(fontface_icons);

        edit_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit fragment is created without arguments, so the selected loan id is
                // handed over only through this AppController setter, set before the transaction.
                appController.setSelected_employeeLoanId(array_employee_list.get(position).getEmployeeLoanID());

                // Casting throws ClassCastException unless the adapter was built with an
                // AppCompatActivity context.
                android.support.v4.app.FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment editEmployeeLoanFragement = new EditEmployeeLoanFragement();
                // replace drops whatever fragment is in R.id.frame; the transaction is committed
                // without adding it to the back stack.
                ft.replace(R.id.frame, editEmployeeLoanFragement);
                ft.commit();
            }
        });

        delete_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);


                // The dialog is shown before its buttons are wired; that works because dialogView
                // was inflated here and its children can be found at once.
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                final ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                // These locals shadow the t1 and t2 fields and refer to the dialog's title and
                // description views.
                TextView t1 = (TextView) dialogView.findViewById(R.id.title);
                TextView t2 = (TextView) dialogView.findViewById(R.id.description);
                cancel.setTypeface(fontface_semibold);
                okay_delete_item.setTypeface(fontface_semibold);
                t1.setTypeface(fontface_semibold);
                t2.setTypeface(fontface_regular);


                // Closing by this icon or by cancel only dismisses the dialog; no request is made.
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

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The request is a POST whose form body comes from getParams below.
                        String url = "https://erp-service.example/services/ManageEmployeeLoanService.asmx/DeleteEmployeeLoanData";

                        final StringRequest strReq = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {

                                        // The reply must be a JSON object whose
                                        // EmployeeLoanInformation array has a first element
                                        // carrying StatusCode and DisplayMessage; a parse error,
                                        // missing key or empty array is caught and only printed,
                                        // leaving the dialog open with no toast.
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            JSONArray jsonArray = obj.getJSONArray("EmployeeLoanInformation");

                                            String statuscode = jsonArray.getJSONObject(0).getString("StatusCode");
                                            // StatusCode is compared as text, so only the exact
                                            // string 200 counts as success.
                                            if (statuscode.equals("200")) {
                                                alertDialog.dismiss();
                                                String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                                // The backing list is not edited here; the screen
                                                // reflects the deletion through the new loan list
                                                // fragment that replaces the frame next.
                                                notifyDataSetChanged();
                                                android.support.v4.app.FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction ft = fm.beginTransaction();
                                                Fragment employeeLoanFragement = new EmployeeLoanFragement();
                                                ft.replace(R.id.frame, employeeLoanFragement);
                                                ft.commit();
                                            } else {
                                                String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failures show Volley's error message and leave
                                // the dialog open.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // A fresh map per request, separate from the params field.
                                Map<String, String> params = new HashMap<String, String>();


                                // Entity and branch ids are stored as ints in shared preferences
                                // and default to 0 when absent; each is sent as its decimal
                                // string, e.g. branch id 12 becomes "12".
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // position is captured from getView, and the list is read when
                                // Volley builds the body, so the id sent is that of the entry at
                                // that index at send time.
                                params.put("employeeloanid", array_employee_list.get(position).getEmployeeLoanID());
                                return params;
                            }
                        };

                        // The request joins the app-wide Volley queue; Volley delivers both
                        // callbacks on the main thread, which the toasts and the fragment
                        // transaction rely on.
                        AppController.getInstance().addToRequestQueue(strReq);
                    }
                });


            }
        });


        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
