/*
 * Sends the typed user name to the forgot-password service and shows the DisplayMessage from the
 * first element of the response. Only a status of 200 returns to the login screen. The
 * back-to-login link opens the login screen at any time. Both ways of leaving start a new login
 * activity and finish this one.
 */
package com.brireto.educationerp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forgot-password screen opened from the login screen: the user types a user name and the server
 * sends a new password to that account's registered contact. The server's DisplayMessage is
 * shown either way; on success (or the back-to-login link) the login screen opens again.
 */
public class ForgotPasswordNewActivity extends AppCompatActivity {

    EditText edt_username;
    Button btn_submit;
    TextView txt_back_login;
    Typeface typeface_regular;
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_new);

        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        edt_username = (EditText) findViewById(R.id.edt_username);
        edt_username.setTypeface(typeface_regular);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setTypeface(typeface_regular);
        txt_back_login = (TextView) findViewById(R.id.txt_back_login);
        txt_back_login.setTypeface(typeface_regular);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPassword();
            }
        });

        txt_back_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after the start keeps this screen off the back stack.
                startActivity(new Intent(ForgotPasswordNewActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    private void forgotPassword() {
        String strName = edt_username.getText().toString();

        // TextUtils.isEmpty catches only a zero-length name, so a name of spaces alone is still
        // sent.
        if (TextUtils.isEmpty(strName)) {
            Toast.makeText(ForgotPasswordNewActivity.this, "Username can not be blank", Toast.LENGTH_SHORT).show();
        } else {
            params = new HashMap<String, String>();
            params.put("username", strName);

            new PostCallWSTask(ForgotPasswordNewActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jobj = new JSONObject(jsonFromNet);
                        // The service answers with a LoginInformation array whose first element
                        // holds StatusCode and DisplayMessage.
                        JSONArray ja = jobj.getJSONArray("LoginInformation");
                        JSONObject jo = ja.getJSONObject(0);
                        // The message is shown before the status check, so the user sees the
                        // server's reason for failure as well as for success.
                        Toast.makeText(ForgotPasswordNewActivity.this.getApplicationContext(), jo.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        // Any other status keeps the screen open so the name can be corrected and
                        // sent again.
                        if (jo.getString("StatusCode").equals("200")) {
                            startActivity(new Intent(ForgotPasswordNewActivity.this, LoginActivity.class));
                            finish();
                        }
                    } catch (Exception ex) {
                        // A malformed response is only logged, and no toast appears.
                        ex.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/LoginService.asmx/ForgotPassword");
        }
    }
}
