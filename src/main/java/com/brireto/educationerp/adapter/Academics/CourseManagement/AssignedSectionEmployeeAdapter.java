/*
 * Fills each list row with one section-allocation record: section name, employee name and
 * class-teacher value, plus a delete icon. Tapping the icon opens a confirmation dialog.
 * Confirming posts the record's ids, together with the entity and branch ids from the
 * "EducationERP" preferences, through the shared Volley queue. A "200" status in the first element
 * of the reply's SectionAllocationInformation array closes the dialog, shows the server message
 * and swaps SearchSectionAllocationFragement into R.id.frame. Any other status only shows the
 * message.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SearchSectionAllocationFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AssignedSectionEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter whose rows are rebuilt from scratch on every getView call. Because of that, the
 * view fields below always refer to the row built most recently, not to any particular position.
 */
public class AssignedSectionEmployeeAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing records indexed by position. getCount, row binding and the delete request's
     * parameters all read from this same list.
     */
    ArrayList<AssignedSectionEmployeePOJO> array_assigned_employee;
    LayoutInflater inflater;
    TextView section_name;
    TextView employee_name;
    TextView is_classteacher;
    FontAwesomeTextview delete_employee;

    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;

    /**
     * Caption views for the row. All three get the semibold face, but only t1 receives text, taken
     * from a stored preference.
     */
    TextView t1;
    TextView t2;
    TextView t3;
    /**
     * Keeps the caller's list reference without copying it, so the rows reflect whatever that list
     * holds when getView runs.
     */
    public AssignedSectionEmployeeAdapter(Context context, ArrayList<AssignedSectionEmployeePOJO> array_assigned_employee) {
        this.context = context;
        this.array_assigned_employee = array_assigned_employee;
    }

    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list shows no rows at all.
        return array_assigned_employee.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the record; for example, the fourth row yields the
        // Integer 3.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A recycled view is never reused. Each call inflates a new row and re-creates three
        // Typeface objects from assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Declared final so the delete listener can reach this row's root view to find the window
        // context for its dialog.
        final View rowView = inflater.inflate(R.layout.list_assigned_section, viewGroup, false);

        // This same preferences file later supplies the entity and branch ids when getParams runs.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Icon font for the delete glyph. It is also declared final so the inner listeners could
        // capture it.
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        section_name = (TextView) rowView.findViewById(R.id.section_name);
        employee_name = (TextView) rowView.findViewById(R.id.employee_name);
        is_classteacher = (TextView) rowView.findViewById(R.id.is_classteacher);

        section_name.setTypeface(typeface_regular);
        employee_name.setTypeface(typeface_regular);
        is_classteacher.setTypeface(typeface_regular);


        t1 = (TextView)rowView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2 = (TextView)rowView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3 = (TextView)rowView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        // Caption text comes from preferences under the key named by R.string.DYNAMICLABEL; an
        // absent key shows an empty caption.
        String dynamicLabel = sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), "");
        t1.setText(String.valueOf(dynamicLabel));

        delete_employee = (FontAwesomeTextview) rowView.findViewById(R.id.delete_employee);
        delete_employee.setTypeface(font);
        // The position must be below the list size; a larger value throws
        // IndexOutOfBoundsException from ArrayList.get.
        section_name.setText(array_assigned_employee.get(position).getSectionANme());
        employee_name.setText(array_assigned_employee.get(position).getEmployeeName());
        is_classteacher.setText(array_assigned_employee.get(position).getIsClassTeacherValue());

        // The listener captures the final position, so the confirm button later deletes the record
        // for the row that was tapped.
        delete_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder takes its context from the row's root view, meaning the window that
                // hosts the list, rather than from the adapter's stored context.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(rowView.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) rowView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the dialog supplies its own container once
                // setView is applied.
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                ImageView closepopup = (ImageView)dialogView.findViewById(R.id.closepopup);

                Button cancel = (Button)dialogView.findViewById(R.id.cancel);

                Button deletesecvtion = (Button)dialogView.findViewById(R.id.okay_delete_item);

                TextView title = (TextView)dialogView.findViewById(R.id.title);
                title.setTypeface(typeface_semibold);

                TextView description = (TextView)dialogView.findViewById(R.id.description);
                description.setTypeface(typeface_regular);

                cancel.setTypeface(typeface_semibold);

                deletesecvtion.setTypeface(typeface_semibold);

                // Both the close image and the cancel button only dismiss the dialog; neither
                // sends any request.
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

                deletesecvtion.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // A POST whose form body comes from the getParams override below; the
                        // listeners run when the reply or error arrives.
                        StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                                "https://erp-backend.example/services/ManageSectionAllocationService.asmx/DeleteSectionAssignedEmployee",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {



                                        try {

                                            // The reply must be a JSON object holding the array. A
                                            // parse failure, or an empty array, throws into the
                                            // catch below, which leaves the dialog open and shows
                                            // no message.
                                            JSONObject jsonArray = new JSONObject(response);
                                            JSONArray jsonArray1 = jsonArray.getJSONArray("SectionAllocationInformation");


                                            // Only the first array element is checked, and its
                                            // StatusCode is compared as the string "200", not as a
                                            // number.
                                            if

                                                    (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {


                                                alertDialog.dismiss();

                                                String msg = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                                // Redraws the rows from the list as it stands;
                                                // nothing in this adapter removes the deleted entry
                                                // from the list.
                                                AssignedSectionEmployeeAdapter.this.notifyDataSetChanged();


                                                SearchSectionAllocationFragement searchSectionAllocationFragement = new SearchSectionAllocationFragement();
                                                // The cast needs the constructor's context to be an
                                                // AppCompatActivity. Otherwise a ClassCastException
                                                // is thrown inside the try and only printed.
                                                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.replace(R.id.frame, searchSectionAllocationFragement);
                                                transaction.commit();
                                            } else {
                                                String msg = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }




                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                        // Failures are split by connectivity. With no network a
                                        // fixed long message is shown; otherwise Volley's own
                                        // error message is logged and shown.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        } else {
                                            // String.valueOf turns a null error message into the
                                            // text "null", so the log call always gets a string.
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // Ids are stored as ints and default to 0 when absent, so a
                                // missing login id is sent as the string "0".
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                params.put("batchId",array_assigned_employee.get(position).getBatchId());
                                params.put("sectionId",array_assigned_employee.get(position).getSectionID());
                                params.put("academicyearId",array_assigned_employee.get(position).getAcademicID());
                                params.put("allocatesectionId",array_assigned_employee.get(position).getSectionAllocationId());
                                params.put("employeeId",array_assigned_employee.get(position).getEmployeeId());
                                return params;
                            }
                        };
                        // Sent through the shared queue from AppController.getInstance(), not
                        // through the appController field set in getView.
                        AppController.getInstance().addToRequestQueue(stringRequest2);



                    }
                });
            }
        });

        return rowView;
    }
}
