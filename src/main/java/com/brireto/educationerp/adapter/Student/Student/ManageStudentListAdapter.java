/*
 * Builds one list row per student from array_Student_list, filling number, name, guardian mobile,
 * course, batch, section and status, and colouring the status by its text. Each getView call reads
 * the section label and role id from the "EducationERP" shared preferences. When the role id is 2,
 * tapping the name stores that student on the AppController and opens StudentProfileActivity.
 * Tapping the status opens a dialog whose confirm button posts a Volley request to flip the status
 * between Active and InActive. On a 200 status code the dialog closes, the server message is
 * toasted, and the frame is replaced with a new SearchManageStudentFragement.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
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
import com.brireto.educationerp.Fragement.Student.Student.SearchManageStudentFragement;
import com.brireto.educationerp.POJO.Student.Student.ManageStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.StudentProfileActivity;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageStudentListAdapter extends BaseAdapter {
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LayoutInflater inflater;
    Context context;
    ArrayList<ManageStudentListPOJO> array_Student_list;
    TextView student_no,student_name,guardian_mobile,course_name,batch_name,section_name,status_student,error;
    AppController appController;
    Map<String, String> params ;
    SharedPreferences sharedpreferences;
    TextView t1,t2,t3,t4,t5,t6,t7;
    /**
     * Both fields are overwritten on every getView call. The click listeners read ROLEID when
     * tapped, so they see the value from the latest call. Every call reads the same preference
     * key, so that value is the same for all rows.
     */
    String ROLEID,DYNAMICLABEL;

    public ManageStudentListAdapter(Context context, ArrayList<ManageStudentListPOJO> array_Student_list){
        this.context = context;
        // The list reference is kept as given, so later changes to it show up after
        // notifyDataSetChanged.
        this.array_Student_list = array_Student_list;
    }

    @Override
    public int getCount() {
        // One row per list entry, so an empty list shows no rows.
        return array_Student_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as an Integer, not the student object. Callers that need the
        // student must index array_Student_list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row gets fresh views and fresh listeners.
        final View itemView = inflater.inflate(R.layout.list_manage_student,parent, false);

        sharedpreferences =context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        final Typeface typeface= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));

        t1 = (TextView) itemView.findViewById(R.id.t1); t1.setTypeface(typeface);
        t2 = (TextView) itemView.findViewById(R.id.t2); t2.setTypeface(typeface);
        t3 = (TextView) itemView.findViewById(R.id.t3); t3.setTypeface(typeface);
        t4 = (TextView) itemView.findViewById(R.id.t4); t4.setTypeface(typeface);
        t5 = (TextView) itemView.findViewById(R.id.t5); t5.setTypeface(typeface);
        t6 = (TextView) itemView.findViewById(R.id.t6); t6.setTypeface(typeface);
        t7 = (TextView) itemView.findViewById(R.id.t7); t7.setTypeface(typeface);

        // The t6 caption comes from the stored dynamic label plus a colon, e.g. "Section: " when
        // the stored label is "Section".
        t6.setText(DYNAMICLABEL+": ");


        Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();

        student_no = (TextView)itemView.findViewById(R.id.student_no);
        student_name = (TextView)itemView.findViewById(R.id.student_name);
        guardian_mobile = (TextView)itemView.findViewById(R.id.guardian_mobile);
        course_name = (TextView)itemView.findViewById(R.id.course_name);
        batch_name = (TextView)itemView.findViewById(R.id.batch_name);
        section_name = (TextView)itemView.findViewById(R.id.section_name);
        status_student = (TextView)itemView.findViewById(R.id.status_student);

        student_no.setTypeface(typeface1);
        student_name.setTypeface(typeface1);
        guardian_mobile.setTypeface(typeface1);
        course_name.setTypeface(typeface1);
        batch_name.setTypeface(typeface1);
        section_name.setTypeface(typeface1);
        status_student.setTypeface(typeface1);


          // The role id is stored as an int and turned into a String so it can be compared with
          // "2". A missing key gives "0", which fails every role check below.
          ROLEID = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));


        // Only role 2 gets the blue name, matching the click handler below that acts only for role
        // 2.
        if (ROLEID.equals("2")) {
            student_name.setTextColor(Color.parseColor("#5b9bd1"));
        }
        student_no.setText(array_Student_list.get(position).getStudentNO());
        student_name.setText(array_Student_list.get(position).getStudentName());

        // The listener is attached to every row, but it does nothing unless the role is 2 when the
        // name is tapped.
        student_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ROLEID.equals("2")) {

                    // The selected student's id, name and email are handed over through the
                    // AppController; the Intent itself carries no extras.
                    appController.setSelected_student_profileID(array_Student_list.get(position).getStudentID());
                    appController.setSelected_student_fullname(array_Student_list.get(position).getStudentName());
                    appController.setSelected_student_email(array_Student_list.get(position).getEmail());
                    Intent Intent = new Intent(context,StudentProfileActivity.class);
                    context.startActivity(Intent);
                }
            }
        });



        guardian_mobile.setText(array_Student_list.get(position).getGuardianMobileNo());
        course_name.setText(array_Student_list.get(position).getCourseNAme());
        batch_name.setText(array_Student_list.get(position).getBAtchNAme());
        section_name.setText(array_Student_list.get(position).getSectionNAme());
        status_student.setText(array_Student_list.get(position).getStudentStatus());

        // The colour is chosen by exact text match: "Active" is green and "In-Active" is red. Any
        // other value keeps the layout's background.
        if (status_student.getText().toString().equals("Active")) {
            status_student.setBackgroundColor(Color.parseColor("#5cb85c")); // green

        }
        else if  (status_student.getText().toString().equals("In-Active")) {
            status_student.setBackgroundColor(Color.parseColor("#ff0000")); // red
        }

        // An empty value or the literal text "null" is replaced by a red italic "Not Set". The
        // italic default typeface replaces the regular font applied earlier.
        if (guardian_mobile.getText().toString().equals("")||guardian_mobile.getText().toString().equals("null")||guardian_mobile.getText().toString().equals(null)){
            guardian_mobile.setText("Not Set");
            guardian_mobile.setTextColor(Color.parseColor("#ff0000")); // red
            guardian_mobile.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }


        // The status tap handler, and with it the status change request, is attached only for role
        // 2.
        if (ROLEID.equals("2")) {

           status_student.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog and its inflater come from the row's root view context, not from
                    // the adapter's stored context.
                    android.support.v7.app.AlertDialog.Builder dialogbuilder = new android.support.v7.app.AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater_success = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView_success = inflater_success.inflate(R.layout.status_change_exammaster, null);
                    dialogbuilder.setView(dialogView_success);

                    // The dialog is shown before its buttons are wired; the buttons already exist
                    // because the layout was inflated above.
                    final android.support.v7.app.AlertDialog successAlert = dialogbuilder.create();
                    successAlert.show();
                    final ImageView closePopup = (ImageView) dialogView_success.findViewById(R.id.closepopup);
                    final Button cancel = (Button) dialogView_success.findViewById(R.id.cancel);
                    final Button change_status = (Button) dialogView_success.findViewById(R.id.okay_change_status);
                    TextView title = (TextView) dialogView_success.findViewById(R.id.title);

                    // The status_change_exammaster layout is reused here, so its title is
                    // overwritten for this dialog.
                    title.setText("Update status");

                    // Closing the dialog only dismisses it; no request is sent.
                    closePopup.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            successAlert.dismiss();

                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            successAlert.dismiss();
                        }
                    });


                    // Each tap builds and queues a new POST request for this row's position.
                    change_status.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {

                            StringRequest statusChangeRequest = new StringRequest(Request.Method.POST,
                                    "https://erp-portal.example/services/ManageStudentListService.asmx/StudentStatusChange",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // The reply must be a JSON object holding a
                                                // StudentInformation array, and only its first
                                                // element is read. Non-JSON text, a missing key or
                                                // an empty array throws into the catch block: the
                                                // trace is printed, no toast is shown, and the
                                                // dialog stays open.
                                                JSONArray jsonarray = jsonObject.getJSONArray("StudentInformation");

                                                // StatusCode is compared as the string "200", not as
                                                // a number.
                                                if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                    successAlert.dismiss();
                                                    Toast.makeText(context,jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();

                                                    Fragment fragment = new SearchManageStudentFragement();
                                                    // The cast requires the adapter's context to be an
                                                    // AppCompatActivity. Any other context throws, and
                                                    // the exception is caught by the catch block below.
                                                    final FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    ft.replace(R.id.frame, fragment);
                                                    ft.commit();

                                                }
                                                else
                                                {
                                                    // When the server does not return 200, its message
                                                    // is toasted and the dialog stays open, so the user
                                                    // can retry or cancel.
                                                    String message = jsonarray.getJSONObject(0).getString("DisplayMessage");

                                                    Toast.makeText(context,message, Toast.LENGTH_SHORT).show();

                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // When there is no network a fixed message is shown.
                                            // Otherwise the Volley error message is logged, with
                                            // String.valueOf turning a null message into "null",
                                            // and then toasted.
                                            if (!Utilities.isNetworkAvailable(context)) {
                                                Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                            } else {
                                                Log.e("error ", String.valueOf(error.getMessage()));
                                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();

                                    // The entity and branch ids are stored as ints; a missing key
                                    // sends "0".
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("studentId", array_Student_list.get(position).getStudentID());

                                    // The status sent is the opposite of the current one. "Active"
                                    // sends "InActive" with no hyphen, and "In-Active" sends
                                    // "Active". Any other status adds no status parameter at all.
                                    if (array_Student_list.get(position).getStudentStatus().equals("Active"))
                                    {
                                        params.put("status","InActive");
                                    }

                                    else if (array_Student_list.get(position).getStudentStatus().equals("In-Active"))
                                    {
                                        params.put("status","Active");
                                    }

                                    return params;
                                }

                            };

                            // The request goes on the shared AppController queue; Volley delivers
                            // both callbacks on the main thread.
                            AppController.getInstance().addToRequestQueue(statusChangeRequest);
                        }
                    });

                }
            });



        }
        return itemView;
    }
}
