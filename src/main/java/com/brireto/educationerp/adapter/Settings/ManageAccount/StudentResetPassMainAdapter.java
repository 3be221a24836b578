/*
 * For each student, getView inflates list_student_resetpass, styles fourteen text views, fills the
 * account details, flags unset fields, and wires the key icon to a confirm dialog. Confirming
 * posts a form request built from the shared-preference entity and branch ids plus the student's
 * id, name and email. On StatusCode "200" the dialog closes, the server message is toasted and the
 * frame is replaced by a new search fragment; other codes toast the message and leave the dialog
 * open.
 */
package com.brireto.educationerp.adapter.Settings.ManageAccount;

import android.content.Context;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Settings.ManageAccount.SearchStudentResetPasswordFragement;
import com.brireto.educationerp.POJO.Settings.ManageAccount.StudentResetPassMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter for student accounts; each row shows the account details and offers a password
 * reset that posts to the server and then returns to the student search screen.
 */
public class StudentResetPassMainAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    TextView student_no,student_name,user_name,mobile_no,email,login_time,status,t1,t2,t3,t4,t5,t6,t7;
    FontAwesomeTextview reset_key;
    ArrayList<StudentResetPassMainPOJO> array_student_list;
    /**
     * Re-read on every getView; the confirm handler later reads it for the entity and branch ids.
     */
    SharedPreferences sharedpreferences;

    AppController appController;

    public StudentResetPassMainAdapter(Context context, ArrayList<StudentResetPassMainPOJO> array_student_list) {
        this.context = context;
        this.array_student_list = array_student_list;
        // The application context is cast once here; ConvertDate on it formats the last login time
        // below.
        appController = (AppController) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return array_student_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the POJO; rows read array_student_list directly by position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The incoming view is replaced by a fresh inflation, so the click listener set below
        // belongs only to this new row.
        view =inflater.inflate(R.layout.list_student_resetpass, viewGroup, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        student_no=(TextView)view.findViewById(R.id.student_no);
        student_name=(TextView)view.findViewById(R.id.student_name);
        user_name=(TextView)view.findViewById(R.id.user_name);
        mobile_no=(TextView)view.findViewById(R.id.mobile_no);
        email=(TextView)view.findViewById(R.id.email);
        login_time=(TextView)view.findViewById(R.id.login_time);
        status=(TextView)view.findViewById(R.id.status);

        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semibold);
        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semibold);
        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(custom_font_semibold);
        t4=(TextView)view.findViewById(R.id.t4);
        t4.setTypeface(custom_font_semibold);
        t5=(TextView)view.findViewById(R.id.t5);
        t5.setTypeface(custom_font_semibold);
        t6=(TextView)view.findViewById(R.id.t6);
        t6.setTypeface(custom_font_semibold);
        t7=(TextView)view.findViewById(R.id.t7);
        t7.setTypeface(custom_font_semibold);

        student_no.setTypeface(custom_font_regular);
        student_name.setTypeface(custom_font_regular);
        user_name.setTypeface(custom_font_regular);
        mobile_no.setTypeface(custom_font_regular);
        email.setTypeface(custom_font_regular);
        login_time.setTypeface(custom_font_regular);
        status.setTypeface(custom_font_regular);

        reset_key=(FontAwesomeTextview)view.findViewById(R.id.reset_key);

        student_no.setText(array_student_list.get(position).getStudentNo());
        student_name.setText(array_student_list.get(position).getStudentName());


        /*
        * Values arrive as the string "null" when unset; those are shown as "Not Set"
        **/
        user_name.setText(array_student_list.get(position).getUsername());
        mobile_no.setText(array_student_list.get(position).getGuardianMobileNo());
        email.setText(array_student_list.get(position).getEmail());
        status.setText(array_student_list.get(position).getStudentStatus());
        // equals is called on the value itself, so a real null here throws, and only the literal
        // text "null" takes this branch. The setText above has already run, and this block
        // overwrites its result.
        if((array_student_list.get(position).getUsername()).equals("null"))
        {
            user_name.setText("Not Set");
            user_name.setTextColor(Color.RED);
            // setTypeface(null, ITALIC) selects the default family in italic, so this view loses
            // the Raleway face it was given above.
            user_name.setTypeface(null, Typeface.ITALIC);
        }

        if((array_student_list.get(position).getGuardianMobileNo()).equals("null"))
        {
            mobile_no.setText("Not Set");
            mobile_no.setTextColor(Color.RED);
            mobile_no.setTypeface(null, Typeface.ITALIC);
        }

        // Only a login date other than "null" reaches ConvertDate, which receives the pattern MMM
        // dd yyyy hh:mm:ss aa first and dd-MM-yyyy hh:mm:ss aa second.
        if((array_student_list.get(position).getLoginDate()).equals("null")){
            login_time.setText("Not Set");
            login_time.setTextColor(Color.RED);
            login_time.setTypeface(null, Typeface.ITALIC);
        }
        else{
            login_time.setText(appController.ConvertDate((array_student_list.get(position).getLoginDate()),"MMM dd yyyy hh:mm:ss aa","dd-MM-yyyy hh:mm:ss aa"));
        }

        // This is an exact, case-sensitive match: only "Active" gets the first color, and every
        // other status, including "active" or "null", gets the second.
        if((array_student_list.get(position).getStudentStatus()).equals("Active"))
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        else
            status.setBackgroundColor(Color.parseColor("#a94442"));

        reset_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built on the root view's context, that of the window hosting the
                // row, rather than on the adapter's stored context.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService((view.getRootView().getContext().LAYOUT_INFLATER_SERVICE));
                // Inflated with a null parent, because the dialog supplies its own container once
                // setView is applied.
                View dialogView = inflater.inflate(R.layout.reset_pass_student, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();


                // These views live in dialogView, which exists from the moment it is inflated, so
                // looking them up after show() still finds them.
                ImageView closepopup=(ImageView)dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button)dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button)dialogView.findViewById(R.id.okay_delete_item);

                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both the close icon and the cancel button only dismiss the dialog; no
                        // request is sent.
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
                    public void onClick(View view) {
                        // A new RequestQueue is created on each confirm tap, built from the
                        // adapter's context.
                        RequestQueue requestQueue = Volley.newRequestQueue(context);
                        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/StudentResetPasswordService.asmx/StudentResetPassword", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response);
                                    JSONArray information = jsonObject.getJSONArray("StudentResetPasswordInformation");
                                    JSONObject jsonobject = information.getJSONObject(0);
                                    String statusCode=jsonobject.getString("StatusCode");

                                    // StatusCode is compared as a string taken from the first
                                    // element of StudentResetPasswordInformation; an empty array
                                    // or missing key throws and is caught below, leaving the
                                    // dialog open with no message.
                                    if (statusCode.equals("200")) {
                                        alertDialog.dismiss();
                                        Toast.makeText(context, information.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // notifyDataSetChanged runs just before the fragment
                                        // replace; this adapter does not itself change the list.
                                        notifyDataSetChanged();
                                        Fragment fragment = new SearchStudentResetPasswordFragement();
                                        // The cast requires the adapter's context to be an
                                        // AppCompatActivity. The replace swaps R.id.frame's
                                        // content for a fresh search screen, and commit()
                                        // schedules it rather than running it at once. A failure
                                        // here lands in the catch below after the dialog has
                                        // already closed and the toast has shown.
                                        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame,  fragment);
                                        transaction.commit();
                                    } else {
                                        String displayMessage=information.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network and HTTP failures land here. The dialog is not
                                // dismissed, so the user can tap confirm again or cancel.
                                Toast.makeText((context), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // An id missing from the preferences falls back to 0 and is sent
                                // as the string "0".
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // Student accounts always go as user type "S", as the parent
                                // adapter sends "P".
                                params.put("userType","S");
                                // position is the final parameter of getView, so these values come
                                // from the row whose key was tapped and are read when the request
                                // is built, not when the dialog opened.
                                params.put("studentId",array_student_list.get(position).getStudentID());
                                params.put("studentName",array_student_list.get(position).getStudentName());
                                params.put("studentEmail",array_student_list.get(position).getEmail());
                                return params;
                            }};
                        requestQueue.add(jsonObjectRequest);
                    }
                });
            }
        });
        return view;
    }
}
