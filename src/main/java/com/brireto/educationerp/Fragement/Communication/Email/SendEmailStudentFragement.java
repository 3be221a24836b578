/*
 * Composes one email to the students picked on the search screen and posts it as form parameters.
 * onCreateView takes the chosen addresses from the shared AppController, shows them comma-joined,
 * and wires the back and send buttons. SendEmailStudent checks the three inputs in order, then
 * queues a Volley POST. Its parameters combine login ids from SharedPreferences with the address
 * text, subject and message. The reply handlers toast the server's or Volley's message and do
 * nothing once the fragment has no activity.
 */
package com.brireto.educationerp.Fragement.Communication.Email;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

/**
 * Screen for composing one email to the student addresses picked on the student search screen and
 * posting it to the student SendEmail service.
 */
public class SendEmailStudentFragement extends Fragment {
    LinearLayout backbtn;
    TextView to_email, error;
    EditText subject, message;
    LinearLayout send_email_btn;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Starts empty and is replaced in onCreateView by the list held on AppController, so
     * validation sees whatever the search screen left there.
     */
    ArrayList<String> collection_prev_email = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_email_student, container, false);
        // getParams reads the login ids from these preferences when Volley builds the request
        // body.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back swaps in a new search screen in the same frame container, so the subject
                // and message typed here are not kept.
                SearchStudentEmailFragement fragement = new SearchStudentEmailFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        to_email = (TextView) view.findViewById(R.id.to_email);
        // Filled by the student search screen through the application object.
        collection_prev_email = appController.getSend_studentEmailID();
        // Two picked addresses "a" and "b" show as "a,b". This joined text, not the list, is what
        // getParams later sends as studentEmailId.
        to_email.setText(TextUtils.join(",", collection_prev_email));
        subject = (EditText) view.findViewById(R.id.subject);
        message = (EditText) view.findViewById(R.id.message);
        error = (TextView) view.findViewById(R.id.error);
        send_email_btn = (LinearLayout) view.findViewById(R.id.send_email_btn);
        send_email_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendEmailStudent();
            }
        });
        return view;
    }

    private void SendEmailStudent() {
        // The checks run in a fixed order and stop at the first failure, so only one message
        // shows. An empty recipient list wins over an empty subject or message. Subject and
        // message count as empty only when they are exactly "", so a lone space passes.
        if (collection_prev_email.size() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Email Id is Required");
        } else if (subject.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Subject is Required");
        } else if (message.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Message is Required");
        } else {
            // Clears a message left by an earlier failed attempt before the request is queued.
            error.setVisibility(View.GONE);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://schoolportal.example/services/ManageStudentEmailListService.asmx/SendEmail",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The reply can arrive after the user has navigated away. With no
                            // activity there is no context for the Toast, so the reply is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray StudentEmailList = jsonObject.getJSONArray("StudentEmailListInformation");
                                // Both outcomes show the server's DisplayMessage.
                                String DisplayMessage = StudentEmailList.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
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
                    // NetworkError covers a failed connection. Any other failure, such as an HTTP
                    // error status, shows Volley's own message text.
                    if (error instanceof NetworkError) {
                        Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    params.put("studentEmailId", to_email.getText().toString());
                    params.put("subject", subject.getText().toString());
                    params.put("msgContent", message.getText().toString());
                    return params;
                }
            };
            // The send button stays enabled, so each tap queues another request.
            AppController.getInstance().addToRequestQueue(stringRequest);
        }
    }
}
