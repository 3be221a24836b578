/*
 * Binds a list of enquiry records to list rows and wires each row's actions. getView inflates a
 * row, fills its labels from the record at that position and colors the status label by its text.
 * Tapping the name or the edit icon stores the record's enquiry id and followup status on the
 * application object, then swaps the main frame to a new EditEnquiryFragement. The delete icon
 * opens a confirmation dialog. Confirming posts the entity, branch and enquiry ids to a web
 * service, and a "200" status code swaps the frame to a new SearchEnquiryFragement.
 */
package com.brireto.educationerp.adapter.Student.Leads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.brireto.educationerp.Fragement.Student.Leads.EditEnquiryFragement;
import com.brireto.educationerp.Fragement.Student.Leads.SearchEnquiryFragement;
import com.brireto.educationerp.POJO.Student.Leads.EnquiryStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnquiryStudentListAdapter extends BaseAdapter{

    Context context;
    ArrayList<EnquiryStudentListPOJO> array_enquiry_list;
    LayoutInflater inflater;
    /**
     * Row widgets are fields, so each getView call overwrites them with the newest row. The click
     * handlers below reach row data through the captured position and the list, not through these
     * fields.
     */
    TextView student_name,course_name,batch_name,source_type,status,error,t1,t2,t3,t4,t5;
    /**
     * Rebuilt on every delete confirmation. It holds the form fields sent with the delete call.
     */
    Map<String, String> params;
    PostCallWSTask postcalltask;
    SharedPreferences sharedpreferences;
    FontAwesomeTextview delete_enquiry,edit_enquiry;
    AppController appController;

    /**
     * Keeps the caller's list reference, so getCount and every click handler see later changes
     * made to that same list.
     */
    public EnquiryStudentListAdapter(Context context, ArrayList<EnquiryStudentListPOJO> array_enquiry_list) {
        this.context = context;
        this.array_enquiry_list = array_enquiry_list;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return array_enquiry_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record. Code that needs the record must index
        // array_enquiry_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used, so nothing carries over
        // from an earlier row, including the status background color.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_enquiry,parent, false);

        // The entity and branch ids for the delete call are read from this file when the button is
        // pressed.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The icon font gives the delete and edit views their glyphs. The two Raleway faces are
        // captured final so the dialog code below can reuse them.
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);

        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);

        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        t4=(TextView)view.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);

        t5=(TextView)view.findViewById(R.id.t5);
        t5.setTypeface(typeface_semibold);

        student_name=(TextView)view.findViewById(R.id.student_name);
        course_name=(TextView)view.findViewById(R.id.course_name);
        batch_name=(TextView)view.findViewById(R.id.batch_name);
        source_type=(TextView)view.findViewById(R.id.source_type);
        status=(TextView)view.findViewById(R.id.status);
        student_name.setTypeface(typeface_regular);
        course_name.setTypeface(typeface_regular);
        batch_name.setTypeface(typeface_regular);
        source_type.setTypeface(typeface_regular);
        status.setTypeface(typeface_regular);

        delete_enquiry=(FontAwesomeTextview)view.findViewById(R.id.delete_enquiry);
        delete_enquiry.setTypeface(font);

        edit_enquiry=(FontAwesomeTextview)view.findViewById(R.id.edit_enquiry);
        edit_enquiry.setTypeface(font);

        student_name.setText(array_enquiry_list.get(position).getStudentName());

        course_name.setText(array_enquiry_list.get(position).getCourseName());

        batch_name.setText(array_enquiry_list.get(position).getBatchNAme());

        source_type.setText(array_enquiry_list.get(position).getSourceTpeName());

        status.setText(array_enquiry_list.get(position).getFollowupStatus());

        // Only these three status texts get a background color. Any other status keeps the
        // layout's own background.
        if (status.getText().equals("Followup")) {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status.getText().equals("Register")) {
            status.setBackgroundColor(Color.parseColor("#337ab7"));
        } else if (status.getText().toString().equals("Completed")){
            status.setBackgroundColor(Color.parseColor("#F1C40F"));
        }

        // Sets the enquiry id and followup status on the application-wide AppController before the
        // transaction. The new fragment is given no arguments, so those two values are all that
        // travels with it.
        student_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setSelected_student_enquiryID(array_enquiry_list.get(position).getEnquiryID());
                appController.setSelected_enquiry_followupStatus(array_enquiry_list.get(position).getFollowupStatus());
                EditEnquiryFragement fragment = new EditEnquiryFragement();
                // The cast requires the adapter's context to be an AppCompatActivity. Any other
                // Context, such as the application context, throws ClassCastException here.
                FragmentTransaction transectioncourse = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transectioncourse.replace(R.id.frame, fragment);
                transectioncourse.commit();

            }
        });

        // Has the same effect as tapping the student name.
        edit_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setSelected_student_enquiryID(array_enquiry_list.get(position).getEnquiryID());
                appController.setSelected_enquiry_followupStatus(array_enquiry_list.get(position).getFollowupStatus());
                EditEnquiryFragement fragment = new EditEnquiryFragement();
                FragmentTransaction transectioncourse = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transectioncourse.replace(R.id.frame, fragment);
                transectioncourse.commit();

            }
        });

        delete_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check reads the record's status, not the label. A record whose status is
                // exactly "Completed" only gets a toast, and no dialog or request follows.
                if (array_enquiry_list.get(position).getFollowupStatus().equals("Completed")){

                    Toast.makeText(context,"You can not Delete this Record",Toast.LENGTH_SHORT).show();
                }
                else {
                    // The dialog is built from the row's root-view context, so it opens over the
                    // window that shows the list.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater dialog_delete_layout = (LayoutInflater) view.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialog_delete = dialog_delete_layout.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialog_delete);
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    // A final copy lets the close, cancel and delete handlers, and the network
                    // callback, all dismiss the same dialog.
                    final AlertDialog finalAlertDialog = alertDialog;
                    ImageView close=(ImageView)dialog_delete.findViewById(R.id.closepopup);
                    Button cancel=(Button)dialog_delete.findViewById(R.id.cancel);
                    Button delete=(Button)dialog_delete.findViewById(R.id.okay_delete_item);

                    // Only fonts are applied here, so the title and description show whatever text
                    // the dialog layout defines.
                    TextView title=(TextView)dialog_delete.findViewById(R.id.title);
                    TextView description=(TextView)dialog_delete.findViewById(R.id.description);
                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);

                    cancel.setTypeface(typeface_semibold);
                    delete.setTypeface(typeface_semibold);

                    // Close and cancel both just dismiss the dialog without sending anything.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            finalAlertDialog.dismiss();

                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            finalAlertDialog.dismiss();
                        }
                    });

                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A fresh map is built on each tap. Entity and branch ids fall back to
                            // 0 when their login keys are absent, so they are sent as the string
                            // "0"; a stored entity id of 12 is sent as "12".
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("enquiryId", array_enquiry_list.get(position).getEnquiryID());
                            // The response must be a JSON object whose EnquiryInformation array
                            // has StatusCode and DisplayMessage in its first element. Non-JSON
                            // text, an empty array or a missing key throws, is caught below and
                            // only printed, and the dialog stays open.
                            PostCallWSTask deleteTask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                    try {

                                        JSONObject jobject = new JSONObject(jsonFromNet);
                                        final JSONArray studentdata = jobject.getJSONArray("EnquiryInformation");

                                        // Only the exact string "200" counts as success. The
                                        // adapter's list is not edited here, so
                                        // notifyDataSetChanged redraws the same records before the
                                        // frame is replaced with a new SearchEnquiryFragement.
                                        if (studentdata.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            Toast.makeText(context, studentdata.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            finalAlertDialog.dismiss();
                                            notifyDataSetChanged();
                                            SearchEnquiryFragement fragment = new SearchEnquiryFragement();
                                            FragmentTransaction transectioncourse = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            transectioncourse.replace(R.id.frame, fragment);
                                            transectioncourse.commit();

                                        } else {

                                            // Any other code shows the server's message and leaves
                                            // the dialog open, so the user can confirm again or
                                            // cancel.
                                            Toast.makeText(context, studentdata.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            });
                            // The task gets the context, params and listener above and is started
                            // with the delete endpoint address.
                            deleteTask.execute("https://erp.example/services/ManageEnquiryListService.asmx/DeleteEnquiry");

                        }
                    });
                }
            }
        });
        return view;
    }
}
