/*
 * Loads the hostel wardens for the logged-in entity and branch, shows them in a list, and closes
 * with a result code. The OK button returns 5000 or 5001 depending on the warden flag in
 * AppController, and the back button always returns 5000. Both returned Intents carry no extras.
 * apiCall runs once from onCreate; its response array holds a status record at element 0 followed
 * by one row per warden.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelWardenTypeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectHostelWarden extends AppCompatActivity {
    ListView listView_hostel_warden;
    TextView no_data;
    HostelWardenTypeAdapter hostelWardenType;
    /**
     * Rebuilt on each successful load and handed to the adapter; it holds employee ID and full
     * name per warden.
     */
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_warden;
    LinearLayout ll_done;
    ImageView img_back;

    AppController appController;
    TextView txt_ok;
    Map<String, String> params;

    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_warden);

        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();


        listView_hostel_warden = (ListView) findViewById(R.id.listView_hostel_warden);
        no_data = (TextView) findViewById(R.id.no_data);
        ll_done = (LinearLayout)findViewById(R.id.ll_done);

        img_back = (ImageView)findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns the same 5000 code that OK returns when the warden flag is 0.
                Intent returnIntent = new Intent();
                setResult(5000, returnIntent);
                finish();
            }
        });

        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setTypeface(raleway_semibold);

        txt_ok = (TextView)findViewById(R.id.txt_ok);
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 0 gives result 5000 and flag 1 gives 5001; any other value leaves the
                // activity open and sets no result.
                if (appController.getwardenFlag() == 0) {
                    Intent returnIntent = new Intent();
                    setResult(5000, returnIntent);
                    finish();
                }
                else if (appController.getwardenFlag() == 1) {
                    Intent returnIntent = new Intent();
                    setResult(5001, returnIntent);
                    finish();
                }

            }
        });



        // The list is requested once per creation of the activity; nothing here reloads it.
        apiCall();
    }

    /**
     * Posts entity and branch IDs read from preferences, defaulting to 0 when absent, and fills or
     * hides the list from the response.
     */
    private void apiCall() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(SelectHostelWarden.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jArray = jsonObj.getJSONArray("HostelDetailsInformation");

                    // Element 0 carries StatusCode and DisplayMessage rather than warden data.
                    JSONObject jObjectStatusCode = jArray.getJSONObject(0);
                    String statusCode = jObjectStatusCode.getString("StatusCode");

                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        // The OK button and its container appear only when wardens were returned.
                        txt_ok.setVisibility(View.VISIBLE);
                        ll_done.setVisibility(View.VISIBLE);
                        listView_hostel_warden.setVisibility(View.VISIBLE);

                        array_spinner_warden = new ArrayList<>();
                        // Starts at 1 to skip the status record; an array of length 3 gives two
                        // wardens.
                        for (int i = 1; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);
                            HostelTypeSpinnerPOJO emp_type_Spinner_POJO = new HostelTypeSpinnerPOJO();
                            emp_type_Spinner_POJO.setEmployeeId(jObject.getString("EMPLOYEEID"));
                            emp_type_Spinner_POJO.setFullName(jObject.getString("FULLNAME"));
                            array_spinner_warden.add(emp_type_Spinner_POJO);
                        }

                        hostelWardenType = new HostelWardenTypeAdapter(SelectHostelWarden.this, array_spinner_warden);
                        listView_hostel_warden.setAdapter(hostelWardenType);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        // On failure OK is hidden along with the list, so the back button is the
                        // only way to close.
                        txt_ok.setVisibility(View.GONE);
                        ll_done.setVisibility(View.GONE);
                        listView_hostel_warden.setVisibility(View.GONE);
                        String statusMsg = jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(SelectHostelWarden.this, statusMsg, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // A parse failure is only printed, so the views keep the visibility they had
                    // from the layout.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageHostelDetailsService.asmx/FillHostelWardenList");



    }
}
