/*
 * Shows a change-password form, checks its three password fields, then posts them with the stored
 * entity id, branch id and username to a remote service through PostCallWSTask. The JSON reply
 * arrives in a GetJSONListener callback. A "200" status shows the server's message and opens
 * LoginActivity. Any other status shows the server's message and leaves the user on the form. The
 * support action bar is hidden in onResume and shown again in onStop.
 */
package com.brireto.educationerp.Fragement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.LoginActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordfragment extends Fragment {

    LinearLayout btn_change_pass;
    String shared_userFullname, shared_usertype,shared_username, shared_userId, shared_entityId;
    TextView tvText;
    /**
     * Assigned in onCreateView and read again inside the click listener, so the ids and username
     * sent are whatever is stored at the moment the button is pressed.
     */
    SharedPreferences sharedpreferences;

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_change_password, viewGroup, false);
        sharedpreferences = getActivity().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        ((ImageView) inflate.findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starts LoginActivity as a new activity instead of popping this fragment off the
                // back stack.
                ChangePasswordfragment.this.startActivity(new Intent(ChangePasswordfragment.this.getActivity(), LoginActivity.class));
            }
        });
        final EditText edt_curr_pwd = (EditText) inflate.findViewById(R.id.edt_curr_pwd);
        final EditText edt_new_pwd= (EditText) inflate.findViewById(R.id.edt_new_pwd);
        final EditText edt_conf_pwd= (EditText) inflate.findViewById(R.id.edt_conf_pwd);
        btn_change_pass=(LinearLayout) inflate.findViewById(R.id.btn_change_pass);

        btn_change_pass.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in order and only the first empty field gets a toast. They test the
                // raw text, so a whitespace-only entry passes these checks.
                if (edt_curr_pwd.getText().toString().equals("")) {
                    Toast.makeText(ChangePasswordfragment.this.getActivity(), "Please enter Current Password", Toast.LENGTH_SHORT).show();
                }
                else if (edt_new_pwd.getText().toString().equals("")) {
                    Toast.makeText(ChangePasswordfragment.this.getActivity(), "Please enter New Password", Toast.LENGTH_SHORT).show();
                }
                else if (edt_conf_pwd.getText().toString().equals("")) {
                    Toast.makeText(ChangePasswordfragment.this.getActivity(), "Please enter Confirm Password", Toast.LENGTH_SHORT).show();
                } else if(edt_new_pwd.getText().toString().trim().equals(edt_conf_pwd.getText().toString().trim())){
                    Map<String, String> map = new HashMap<>();
                    // A missing entity id or branch id is sent as "0", and a missing username is
                    // sent as an empty string.
                    map.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    map.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    map.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                    map.put("currentPassword", edt_curr_pwd.getText().toString());
                    map.put("newpassword", edt_new_pwd.getText().toString());
                    map.put("confirmPassword", edt_conf_pwd.getText().toString());

                    // Logs the same stored values that go into the request, plus the user type,
                    // which is logged but not sent.
                    Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    Log.e("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                    Log.e("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")));

                    // The request runs asynchronously. The map becomes the POST parameters and the
                    // reply string is handled in onRemoteCallComplete.
                    new PostCallWSTask(getActivity(), map, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonObj = new JSONObject(jsonFromNet);
                                // Only the first element of the "LoginInformation" array is read,
                                // for both the status and the message.
                                JSONArray jsonarray = jsonObj.getJSONArray("LoginInformation");
                                // The status is compared as the string "200", so a reply that does
                                // not carry "200" as that text falls to the failure branch.
                                if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    Toast.makeText(getActivity(), jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    Intent in = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(in);
                                } else{
                                    String str = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // A malformed reply, a missing key or an empty array ends here.
                                // The stack trace is printed and no toast is shown.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-service.example/services/LoginService.asmx/ChangePassword");

                }else{
                    // Reached only when all three fields are non-empty but the trimmed new and
                    // confirm passwords differ. No request is sent.
                    Toast.makeText(getActivity(), "New password and Confirm password does not match.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return inflate;
    }

    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}
