/*
 * Binds a list of employee records to rows of an employee-management list and lets users whose
 * stored role id is 2 open an employee's profile or change the employee's status. getView inflates
 * a new row on each call, fills it from the row's ManageEMployeeListPOJO, colours the status by
 * its text, and attaches click handlers that keep the row's position. A profile click stores the
 * chosen employee's name, designation and id on the application-wide AppController and then starts
 * EmployeeProfileActivity. A status click opens a confirmation dialog whose OK button posts a
 * Volley request through AppController's queue. A reply with StatusCode "200" replaces the
 * fragment in R.id.frame with a new SearchMAnageEmployeeFragement.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.EmployeeProfileActivity;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.SearchMAnageEmployeeFragement;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.ManageEMployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageEmployeeListAdapter extends BaseAdapter {

    Context context;
    /**
     * The header labels t1 to t7 and the value views are fields rather than locals, so each
     * getView call overwrites them with the views of the row it is building; the click handlers
     * read the backing list by position, not these fields.
     */
    TextView t1,t2,t3,t4,t5,t6,t7,email,department_name;
    TextView employee_no,employee_name,mobile_no,designation_name,status_employee;
    TextView error;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LayoutInflater inflater;
    /**
     * The role id is read again on every getView call and kept as a string; an unset role becomes
     * "0", which enables neither the profile link nor the status change.
     */
    String ROLEID;
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;


    /**
     * The backing list is held by reference; its size drives getCount, and positions index into it
     * both while binding and later from the click handlers and request parameters.
     */
    ArrayList<ManageEMployeeListPOJO> array_manage_employee;

    public ManageEmployeeListAdapter(Context context,ArrayList<ManageEMployeeListPOJO> array_manage_employee) {
        this.context = context;
        this.array_manage_employee = array_manage_employee;


    }

    @Override
    public int getCount() {

        return array_manage_employee.size();
    }

    /**
     * Returns the position itself as a boxed Integer, not the POJO, so callers must index
     * array_manage_employee themselves.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The convertView argument is ignored: a new row is inflated and the fonts are loaded from
     * assets on every call, so nothing such as a status background carries over from a recycled
     * row.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View gridView = inflater.inflate(R.layout.list_manage_employee, viewGroup, false);


        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController= (AppController) context.getApplicationContext();

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular=Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // getInt falls back to 0 when no role is stored, which becomes the string "0" here.
        ROLEID= String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid),0));

        employee_no=(TextView)gridView.findViewById(R.id.employee_no);

        employee_name=(TextView)gridView.findViewById(R.id.employee_name);

        mobile_no=(TextView)gridView.findViewById(R.id.mobile_no);

        email=(TextView)gridView.findViewById(R.id.email);

        department_name=(TextView)gridView.findViewById(R.id.department_name);

        designation_name =(TextView)gridView.findViewById(R.id.designation_name);

        status_employee=(TextView)gridView.findViewById(R.id.status_employee);

        t1=(TextView)gridView.findViewById(R.id.t1);
        t1.setTypeface(tf);

        t2=(TextView)gridView.findViewById(R.id.t2);
        t2.setTypeface(tf);

        t3=(TextView)gridView.findViewById(R.id.t3);
        t3.setTypeface(tf);

        t4=(TextView)gridView.findViewById(R.id.t4);
        t4.setTypeface(tf);

        t5=(TextView)gridView.findViewById(R.id.t5);
        t5.setTypeface(tf);

        t6=(TextView)gridView.findViewById(R.id.t6);
        t6.setTypeface(tf);

        t7=(TextView)gridView.findViewById(R.id.t7);
        t7.setTypeface(tf);

        employee_no.setTypeface(tf_regular);
        employee_name.setTypeface(tf_regular);
        mobile_no.setTypeface(tf_regular);
        email.setTypeface(tf_regular);
        department_name.setTypeface(tf_regular);
        designation_name.setTypeface(tf_regular);
        status_employee.setTypeface(tf_regular);

        employee_no.setText(array_manage_employee.get(position).getEmployeeNo());

        employee_name.setText(array_manage_employee.get(position).getEmployeeName());

        mobile_no.setText(array_manage_employee.get(position).getMobileNo());

        email.setText(array_manage_employee.get(position).getEmailID());

        department_name.setText(array_manage_employee.get(position).getDepartmentNAme());

        designation_name.setText(array_manage_employee.get(position).getDesignationNAme());

        status_employee.setText(array_manage_employee.get(position).getEmployeeStatus());


        // Only the exact strings "Active" and "In-Active" set a background; any other status text,
        // including an empty one, keeps the layout's default.
        if (status_employee.getText().toString().equals("Active"))
        {
            status_employee.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        else if (status_employee.getText().toString().equals("In-Active"))
        {
            status_employee.setBackgroundColor(Color.RED);
        }

        // The outer test excludes role "3", but the inner one admits only "2", so every other role
        // keeps the default number colour; the click handler below applies the same test.
        if (!ROLEID.equals("3"))
        {
            if (ROLEID.equals("2"))
            {
                employee_no.setTextColor(Color.parseColor("#5b9bd1"));
            }
        }

        // The listener is attached for every role but acts only for role 2; position is final, so
        // the handler reads the row it was built for even after later getView calls.
        employee_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ROLEID.equals("3"))
                {
                    if (ROLEID.equals("2"))
                    {
                        // The selected employee's details are placed on the shared AppController
                        // before the activity starts, together with setQuickMenuFlag(false).
                        appController.setEmployee_Profile_FullNAme(array_manage_employee.get(position).getEmployeeName());
                        appController.setEmployee_Profile_DesignationNAme(array_manage_employee.get(position).getDesignationNAme());
                        appController.setEmployee_Profile_EmployeeID(array_manage_employee.get(position).getEmployeeID());
                        appController.setQuickMenuFlag(false);
                        Intent intent=new Intent(context,EmployeeProfileActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Status clicks are wired only for role 2, so tapping the status does nothing for other
        // roles.
        if (ROLEID.equals("2"))
        {
            status_employee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog takes its context from the clicked view's root rather than the
                    // adapter's context field, so it is built against the window that shows the
                    // row.
                    AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(view.getRootView().getContext());
                    final View dialogview = ((LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.status_change_exammaster, null);
                    dialogBuilder.setView(dialogview);
                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();

                    ImageView closepopup=(ImageView)dialogview.findViewById(R.id.closepopup);
                    Button cancel=(Button)dialogview.findViewById(R.id.cancel);
                    Button okay_change_status=(Button)dialogview.findViewById(R.id.okay_change_status);

                    // Close and cancel only dismiss the dialog; neither sends a request.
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

                    // Each tap builds and queues a new request; the dialog stays open until a
                    // "200" reply dismisses it, so further taps in the meantime send the request
                    // again.
                    okay_change_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                    "https://school-portal.example/services/ManageEmployeeService.asmx/EmployeeStatusChange",
                                    (String response) -> {
                                        try {
                                            // The reply must be a JSON object holding an
                                            // "EmployeeInformation" array, and only the first
                                            // element's StatusCode and DisplayMessage are read;
                                            // for example
                                            // {"EmployeeInformation":[{"StatusCode":"200","DisplayMessage":"Done"}]}
                                            // takes the success branch.
                                            JSONObject obj = new JSONObject(response);

                                            JSONArray jsonArray=obj.getJSONArray("EmployeeInformation");

                                            String StatusCode= jsonArray.getJSONObject(0).getString("StatusCode");
                                            // The status code is compared as a string, and
                                            // getString turns a numeric 200 into "200" as well.
                                            if (StatusCode.equals("200"))
                                            {
                                                dialog.dismiss();
                                                Toast.makeText(context,jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                // This redraws this adapter's rows from its list,
                                                // which this code has not changed; the fragment
                                                // replacement that follows swaps in a new
                                                // SearchMAnageEmployeeFragement.
                                                notifyDataSetChanged();
                                                Fragment fragment = new SearchMAnageEmployeeFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity; if it is not, the
                                                // ClassCastException is caught below after the toast
                                                // has already shown.
                                                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                ft.replace(R.id.frame, fragment);
                                                ft.commit();
                                            }
                                            else
                                            {
                                                // On any code other than "200", only the server's
                                                // message is shown and the dialog stays open for
                                                // another try.
                                                String DisplayMessage= jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context,DisplayMessage,Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception ex) {
                                            // A parse failure, such as a missing or empty array,
                                            // is only printed; no toast appears and the dialog
                                            // stays open.
                                            ex.printStackTrace();
                                        }
                                    }, (VolleyError volleyError) -> {
                                // Network and HTTP errors show the error's message, and the dialog
                                // stays open.
                                Toast.makeText(context,volleyError.getMessage(),Toast.LENGTH_SHORT).show();
                            })
                            {
                                // Volley calls getParams when it builds the form-encoded POST
                                // body, so the values are read at send time. entityId and branchId
                                // come from preferences and are "0" when unset. changeStatus
                                // carries the row's current status text, for example "Active"; the
                                // request names no target status.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    // This local map shadows the params field, which stays
                                    // unassigned.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    params.put("employeeId",array_manage_employee.get(position).getEmployeeID());
                                    params.put("changeStatus",array_manage_employee.get(position).getEmployeeStatus());
                                    return params;
                                }
                            };
                            // The request is queued on the app-wide AppController queue, and
                            // Volley delivers the response and error callbacks on the main thread.
                            AppController.getInstance().addToRequestQueue(stringRequest);
                        }
                    });

                }
            });
        }


        return gridView;
    }
}
