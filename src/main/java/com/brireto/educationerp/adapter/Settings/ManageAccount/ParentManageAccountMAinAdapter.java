/*
 * Renders a list of ParentManageAccountMainPOJO records as rows of student number, student name,
 * guardian name, guardian mobile, guardian email, last login and status. An empty guardian email
 * shows as red italic "Not Set", and a login date of "null" shows as plain "Not Set"; any other
 * date is reformatted through AppController.ConvertDate. The reset key opens a confirmation
 * dialog, and confirming POSTs the stored entity and branch ids, a fixed user type "P" and the
 * row's student id, student name and guardian email. When the response holds StatusCode "200",
 * R.id.frame is replaced with a new SearchParentFragement; otherwise the server message is
 * toasted. Network failures get their own message.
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
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Settings.ManageAccount.SearchParentFragement;
import com.brireto.educationerp.POJO.Settings.ManageAccount.ParentManageAccountMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParentManageAccountMAinAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * These are shared across rows and reassigned on every getView call; the click listeners read
     * the captured position and list, not these fields.
     */
    TextView student_no,student_name,guardian_name,mobile_no,email,login_time,status,t1,t2,t3,t4,t5,t6,t7;
    FontAwesomeTextview reset_key;
    ArrayList<ParentManageAccountMainPOJO>array_parent_list;
    /**
     * Set during getView and read by getParams only when the confirm button triggers a request.
     */
    SharedPreferences sharedpreferences;

    AppController appController;

    public ParentManageAccountMAinAdapter(Context context, ArrayList<ParentManageAccountMainPOJO> array_parent_list) {
        this.array_parent_list = array_parent_list;
        this.context = context;
        // The cast requires the application to be an AppController, whose ConvertDate reformats
        // login times.
        appController = (AppController) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return array_parent_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Hands back the position, not the parent record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated for every call and the recycled view is not reused.
        inflater= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view=inflater.inflate(R.layout.list_parent_resetpass,viewGroup,false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The icon font is applied only to reset_key, so its glyph text renders as an icon.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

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

        student_no=(TextView)view.findViewById(R.id.student_no);
        student_name=(TextView)view.findViewById(R.id.student_name);
        guardian_name=(TextView)view.findViewById(R.id.guardian_name);
        mobile_no=(TextView)view.findViewById(R.id.mobile_no);
        email=(TextView)view.findViewById(R.id.email);
        login_time=(TextView)view.findViewById(R.id.login_time);
        status=(TextView)view.findViewById(R.id.status);

        student_no.setTypeface(custom_font_regular);
        student_name.setTypeface(custom_font_regular);
        guardian_name.setTypeface(custom_font_regular);
        mobile_no.setTypeface(custom_font_regular);
        email.setTypeface(custom_font_regular);
        login_time.setTypeface(custom_font_regular);
        status.setTypeface(custom_font_regular);

        reset_key=(FontAwesomeTextview)view.findViewById(R.id.reset_key);

        reset_key.setTypeface(custom_font);
        // These texts are set unconditionally and then corrected by the email, login and status
        // checks below, so the checks must keep this order.
        student_no.setText(array_parent_list.get(position).getStudentNo());
        student_name.setText(array_parent_list.get(position).getStudentNAme());
        guardian_name.setText(array_parent_list.get(position).getGuardianNAme());
        mobile_no.setText(array_parent_list.get(position).getGuardianMobileNO());
        email.setText(array_parent_list.get(position).getGuardianEmail());
        login_time.setText(array_parent_list.get(position).getLoginDate());status.setText(array_parent_list.get(position).getStudentStatus());

        // Writes the guardian email, with a trailing marker, to the log at error level for every
        // row drawn.
        Log.e("Email",array_parent_list.get(position).getGuardianEmail()+" ** ");

        // Only an empty email counts as unset; the text "null" is shown as-is, unlike the login
        // date check below. A real Java null throws here.
        if((array_parent_list.get(position).getGuardianEmail()).equals("")){
            email.setText("Not Set");
            email.setTextColor(Color.RED);
            email.setTypeface(null, Typeface.ITALIC);
        }

        // A missing login shows "Not Set" but keeps the regular face and default color, unlike the
        // red italic used for email.
        if((array_parent_list.get(position).getLoginDate()).equals("null")){
            login_time.setText("Not Set");
        }
        else{
            // Reformats a month-name-first timestamp into a numeric day-month-year form, keeping
            // the 12-hour clock and AM/PM marker.
            login_time.setText(appController.ConvertDate((array_parent_list.get(position).getLoginDate()),"MMM dd yyyy hh:mm:ss aa","dd-MM-yyyy hh:mm:ss aa"));
        }

        // Tests the text already placed in the status view rather than the record. Exactly
        // "Active" gets one background, and everything else is Color.RED.
        if((status.getText().equals("Active")))
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        else
            status.setBackgroundColor(Color.RED);

        // position is final, so the dialog and its request act on this row's record.
        reset_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService((view.getRootView().getContext().LAYOUT_INFLATER_SERVICE));
                // Inflated without a parent, so the dialog provides the layout parameters.
                View dialogView = inflater.inflate(R.layout.reset_pass_student, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                ImageView closepopup=(ImageView)dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button)dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button)dialogView.findViewById(R.id.okay_delete_item);

                // The close icon and cancel both just dismiss the dialog, and no request is made.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                        // A fresh RequestQueue is built on every confirm tap.
                        RequestQueue requestQueue = Volley.newRequestQueue(context);
                        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://erp-portal.example/services/ManageParentService.asmx/ParentResetPassword", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response);
                                    // Reads StatusCode and DisplayMessage from element 0 of the
                                    // ManageParentInformation array; a missing key or bad JSON
                                    // lands in the catch and leaves the dialog open.
                                    JSONArray information = jsonObject.getJSONArray("ManageParentInformation");
                                    JSONObject jsonobject = information.getJSONObject(0);
                                    String statusCode=jsonobject.getString("StatusCode");

                                    // "200" is compared as a string. On success the dialog closes,
                                    // the message is toasted, and the screen is swapped for a new
                                    // search fragment.
                                    if (statusCode.equals("200")) {
                                        alertDialog.dismiss();
                                        Toast.makeText(context, information.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();
                                        Fragment fragment = new SearchParentFragement();
                                        // context must be an AppCompatActivity; a failed cast is
                                        // caught and only printed, after the success toast has
                                        // already appeared.
                                        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, fragment);
                                        transaction.commit();
                                    }

                                    else {String displayMessage=information.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {e.printStackTrace();}
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // NetworkError covers failed connections and shows a fixed
                                // connectivity message, while other Volley errors show their own
                                // message; either way the dialog stays open.
                                if (error instanceof NetworkError) {
                                    Toast.makeText((context), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                }
                                else
                                    Toast.makeText((context), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        })

                        {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // Ids are read as ints with a default of 0, so a missing login
                                // sends "0" for entityId and branchId.
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // The user type is always "P" here, whereas the name and email
                                // sent come from the tapped row's student and guardian fields.
                                params.put("userType","P");
                                params.put("studentId",array_parent_list.get(position).getStudentID());
                                params.put("name",array_parent_list.get(position).getStudentNAme());
                                params.put("email",array_parent_list.get(position).getGuardianEmail());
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
