/*
 * Lets a user send one SMS text to the student mobile numbers stored earlier on the application
 * object. onCreateView shows those numbers as one comma-separated line, with "null" pieces
 * replaced, and wires the back and send buttons. SendSMSStudent checks the list and the message,
 * then posts them with the login ids from shared preferences to the student SMS endpoint through
 * the app-wide Volley queue. The reply's DisplayMessage or a network error is shown in a toast.
 */
package com.brireto.educationerp.Fragement.Communication.Email;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendSMSStudentFragement extends Fragment {
LinearLayout backbtn;
TextView to_mobile,error;
EditText  message;
LinearLayout send_sms_btn;
SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    /**
     * Starts empty so that it always holds a list object; onCreateView replaces it with the list
     * from AppController, and SendSMSStudent checks its size before sending.
     */
    ArrayList<String> collection_prev_mobile = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_sms_student, container, false);
         // getParams reads the entity, branch and role ids from these preferences.
         sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)getActivity().getApplicationContext();
        Typeface semiboldstyle = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface substyle = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        //back button
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        // Replaces this screen with the student search screen in R.id.frame. The transaction is
        // not added to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchStudentEmailFragement fragement=new SearchStudentEmailFragement();
                FragmentTransaction transaction=getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame,fragement);
                transaction.commit();
            }
        });

        to_mobile=(TextView)view.findViewById(R.id.to_mobile);
        collection_prev_mobile=appController.getSend_studentMobileNo();
        // TextUtils.join writes a null element as the text "null", so ["111", null] joins to
        // "111,null".
        String GenderSItems = TextUtils.join(",", collection_prev_mobile);
        // Replaces every "null" substring with a comma, so "111,null,222" becomes "111,,,222". The
        // result is the text that getParams sends.
        String GenderSItemss=GenderSItems.replace("null", ",");
        to_mobile.setText(GenderSItemss);
        message=(EditText)view.findViewById(R.id.message);
        error=(TextView)view.findViewById(R.id.error);
        send_sms_btn=(LinearLayout)view.findViewById(R.id.send_sms_btn);
        // to limit the text
        message.setFilters(new InputFilter[] { new InputFilter.LengthFilter(160) });
        send_sms_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMSStudent();
            }
        });
        return view;
    }
    /**
     * The emptiness check is on the list, not on the shown text, so a list holding only nulls
     * still passes. A message that is not exactly empty, such as spaces alone, is sent.
     */
    private void SendSMSStudent() {
        if(collection_prev_mobile.size() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Mobile No is Required");
        }
        else if(message.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Message is Required");
        }
        else{
            error.setVisibility(View.GONE);
            // This endpoint is for students, but the reply is still read from the
            // EmployeeEmailListInformation key and the numbers are sent under employeeMobileNo.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://schoolportal.example/services/ManageStudentEmailListService.asmx/SendSms",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Skips the toast when the fragment has lost its activity before the
                            // reply came back.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                // Non-JSON text, a missing array or key, or an empty array throws
                                // here or below into the catch, which only logs, so the user sees
                                // nothing.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray EmployeeEmailList = jsonObject.getJSONArray("EmployeeEmailListInformation");
                                // Either way the user sees the server's DisplayMessage; the status
                                // only picks the branch.
                                if(EmployeeEmailList.getJSONObject(0).getString("StatusCode").equals("200")){
                                    String DisplayMessage = EmployeeEmailList.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    String DisplayMessage = EmployeeEmailList.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Only failures to reach the server get the fixed connectivity text; all other
                    // Volley errors show their own message.
                    if (error instanceof NetworkError){
                        Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                    params.put("employeeMobileNo", to_mobile.getText().toString());
                    params.put("msgContent", message.getText().toString());
                    return params;
                }
            };
            // Adds the request to the shared Volley queue and returns; the response and error
            // listeners run later.
            AppController.getInstance().addToRequestQueue(stringRequest);
        }
    }
}
