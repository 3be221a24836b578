/*
 * Shows each imported-subject record as a list row and lets the user delete one through a
 * confirmation dialog that posts to a remote service. getView inflates a fresh row for every
 * position, applies fonts, fills four value views from the record at that position and wires the
 * delete icon. Confirming sends a Volley POST whose form fields come from shared preferences
 * (entity and branch ids) and from the same record. A "200" status in the first element of the
 * "ImportSubjectInformation" array closes the dialog, shows the server message and swaps the
 * search fragment into the frame container; any other outcome only shows a toast or logs. The
 * nested listeners capture the position i and read the record again when they run.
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
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SearchImportSubjectFragement;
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
 * The row views below are fields, but each getView call overwrites them, so they only ever point
 * at the row built last; the listeners use local finals and the position instead.
 */
public class ImportSubjectAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    FontAwesomeTextview delete_employee;
    TextView t1, t2, t3, t4;

    TextView section_name, employee_name, is_classteacher, sub_alias;
    /**
     * Stored as given, not copied: getCount follows its current size, and the record is read by
     * position both when the row is drawn and later when a delete is confirmed.
     */
    ArrayList<AssignedSectionEmployeePOJO> array_assigned_employee;
    SharedPreferences sharedpreferences;

    AppController appController;
    Map<String, String> params;

    public ImportSubjectAdapter(Context context, ArrayList<AssignedSectionEmployeePOJO> array_assigned_employee) {
        this.context = context;
        this.array_assigned_employee = array_assigned_employee;
    }

    @Override
    public int getCount() {
        return array_assigned_employee.size();
    }

    /**
     * Returns the boxed position, not the record, so a caller that needs the data must index the
     * list itself.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }
    /**
     * The position doubles as the id, so ids shift whenever rows before an item are added or
     * removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The passed-in view is never reused; every call inflates a new row, so each row carries
        // its own click listeners bound to its own position.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.list_imported_subject, viewGroup,
                false);


        // The same preferences file is read later in getParams for the entity and branch ids sent
        // with the delete.
        sharedpreferences =  context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();

        // Both typefaces are final so the dialog listener can reuse them without loading them
        // again.
        final Typeface typeface_semibold_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        section_name = (TextView)gridView. findViewById(R.id.section_name);
        employee_name = (TextView)gridView. findViewById(R.id.employee_name);
        is_classteacher = (TextView)gridView. findViewById(R.id.is_classteacher);
        sub_alias = (TextView)gridView. findViewById(R.id.sub_alias);

        section_name.setTypeface(typeface_regular_raleway);
        employee_name.setTypeface(typeface_regular_raleway);
        is_classteacher.setTypeface(typeface_regular_raleway);
        sub_alias.setTypeface(typeface_regular_raleway);

        // The label views get the semibold face and the value views above get the regular one.
        t1 = (TextView)gridView. findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold_raleway);
        t2 = (TextView)gridView. findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold_raleway);
        t3 = (TextView)gridView. findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold_raleway);
        t4 = (TextView)gridView. findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold_raleway);

        delete_employee = (FontAwesomeTextview)gridView. findViewById(R.id.delete_employee);
        delete_employee.setTypeface(font);

        // Which getter feeds which view: employee_name shows the batch id and is_classteacher
        // shows the section id, whatever the view ids say.
        section_name.setText(array_assigned_employee.get(i).getSectionANme());
        employee_name.setText(array_assigned_employee.get(i).getBatchId());
        is_classteacher.setText(array_assigned_employee.get(i).getSectionID());
        sub_alias.setText(array_assigned_employee.get(i).getSUBJECTALIAS());



        delete_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the row's root context and reuses the generic
                // delete-confirmation layout that the section adapter also uses.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(gridView.getRootView().getContext());
                // Inflated with a null parent because the dialog supplies its own container once
                // setView is called.
                View dialogView = ((LayoutInflater)gridView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.delete_item_country, null);
                mBuilder.setView(dialogView);
                // Final so the close, cancel and confirm listeners can all dismiss the same
                // dialog.
                final AlertDialog dialog = mBuilder.create();
                dialog.show();

                ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold_raleway);
                description.setTypeface(typeface_regular_raleway);
                cancel.setTypeface(typeface_semibold_raleway);
                okay_delete_item.setTypeface(typeface_semibold_raleway);

                // Closing or cancelling only dismisses; no request is sent.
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

                // The dialog stays open while the request runs and is dismissed only on a "200"
                // status.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A POST StringRequest: Volley encodes the map from getParams as the form
                        // body.
                        StringRequest deleteRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/ManageImportSubjectService.asmx/DeleteImportedSubject" ,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            // Any parse error, missing key or empty array lands in
                                            // the catch below, which only prints the stack trace,
                                            // so the dialog stays open and no toast appears.
                                            JSONObject js_object = new JSONObject(response);

                                            JSONArray importSubjectInformation = js_object.getJSONArray("ImportSubjectInformation");

                                            // The status is compared as a string; for example, a
                                            // first element of
                                            // {"StatusCode":"200","DisplayMessage":"Deleted"}
                                            // takes this branch and toasts "Deleted".
                                            if(importSubjectInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                                dialog.dismiss();
                                                Toast.makeText(context,importSubjectInformation.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                // The backing list is not changed here, so this only
                                                // redraws the same rows; the fragment replace below
                                                // rebuilds the screen.
                                                notifyDataSetChanged();


                                                SearchImportSubjectFragement fragement = new SearchImportSubjectFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity; otherwise it throws inside the
                                                // try, after the toast has already shown.
                                                AppCompatActivity activity = (AppCompatActivity)context ;
                                                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                                // Replaces whatever fragment occupies the frame
                                                // container, discarding this list's host screen.
                                                fragmentTransaction.replace(R.id.frame, fragement);
                                                fragmentTransaction.commit();


                                            }
                                            else {
                                                // On a non-200 status the server's message is shown
                                                // and the dialog stays open so the user can retry or
                                                // cancel.
                                                String error_msg = importSubjectInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A transport failure with no connectivity gets a fixed message;
                                // otherwise the Volley error's own message is logged and shown.
                                if(!Utilities.isNetworkAvailable(context)){
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                }
                                else {
                                    // String.valueOf lets a null error message log as "null"
                                    // rather than fail.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    String error_msg = error.getMessage();
                                    Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                                }
                            }} ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();

                                // Ids are stored as ints under keys taken from string resources; a
                                // missing key yields 0, which is sent as "0".
                                params.put("entityId",String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId",String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                // These four values come from the clicked record; note that
                                // subjectId is filled from the record's section id getter.
                                params.put("academicId",array_assigned_employee.get(i).getACADEMICID());
                                params.put("batchId",array_assigned_employee.get(i).getBATCHID());
                                params.put("importsubjectId",array_assigned_employee.get(i).getIMPORTSUBJECTID());
                                params.put("subjectId",array_assigned_employee.get(i).getSECTIONID());


                                return params;
                            }
                        };

                        // Queued on the app-wide Volley queue through the singleton; its listeners
                        // run on the main thread, which lets them show toasts and commit
                        // fragments.
                        AppController.getInstance().addToRequestQueue(deleteRequest);

                    }
                });

            }
        });





        return gridView;
    }


}
