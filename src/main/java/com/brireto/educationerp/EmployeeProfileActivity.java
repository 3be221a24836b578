/*
 * Shows an employee's profile header above a four-tab area, swapping each tab's fragment into one
 * shared container. The name and designation come from AppController. The photo is fetched by
 * apiCall, which posts an employee id to the personal-info service; on status "200" it stores the
 * returned profile path in AppController and loads it with Picasso. The id is the logged-in
 * employee's when AppController's quick-menu flag is set, and otherwise the profile id already
 * stored in AppController. Each tab click recolours all four labels and replaces the container's
 * fragment.
 */
package com.brireto.educationerp;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.AddressEmployeeProfileFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.EmployeeOtherInfoTabFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.GuardianEmployeeFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.PersonalEmployeeProfileFragement;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeProfileActivity extends AppCompatActivity {
    LinearLayout backBtn;
    /**
     * The four tab labels. Exactly one is drawn with a blue background and white text after any
     * tab click.
     */
    TextView employee_designation, employee_name, other_info_tab, txt_academic, txt_personal, txt_address, txt_guardians;
    ImageView user_image;
    AppController appController;
    /**
     * Built freshly inside apiCall for the single profile request.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_profile);
        // The cast requires the application object to be an AppController; otherwise it throws
        // ClassCastException.
        appController = (AppController) getApplicationContext();

        Typeface typeFaceSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");


        backBtn = (LinearLayout) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        user_image = (ImageView) findViewById(R.id.user_image);
        employee_name = (TextView) findViewById(R.id.employee_name);
        employee_designation = (TextView) findViewById(R.id.employee_designation);

        // Supplies the entity and branch ids for the request, and the logged-in employee id in
        // quick-menu mode.
        sharedpreferences = getSharedPreferences("EducationERP", MODE_PRIVATE);

        txt_personal = (TextView) findViewById(R.id.txt_personal);
        txt_guardians = (TextView) findViewById(R.id.txt_guardians);
        txt_address = (TextView) findViewById(R.id.txt_address);
        other_info_tab = (TextView) findViewById(R.id.other_info_tab);

        //adding style to selected tab in employee profile
        txt_personal.setTextColor(Color.WHITE);


        // These values are read from AppController as they are at creation; apiCall does not
        // change them.
        employee_name.setText(appController.getEmployee_Profile_FullNAme());
        employee_designation.setText(appController.getEmployee_Profile_DesignationNAme());

        //adding personal fragment on first creation
        if (savedInstanceState == null) {
            PersonalEmployeeProfileFragement personalEmployeeProfileFragement = new PersonalEmployeeProfileFragement();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.employee_profile_frame, personalEmployeeProfileFragement);
            transaction.commit();
        }

        if (appController.getQuickMenuFlag()) {
            // In quick-menu mode the profile shown is the logged-in user's own, with "0" sent if
            // no id is stored.
            apiCall(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));

        } else {

            // Outside quick-menu mode the id comes from AppController rather than from
            // preferences.
            apiCall(appController.getEmployee_Profile_EmployeeID());

        }

        txt_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //setting style to selected tab in employee profile
                txt_personal.setBackgroundColor(Color.parseColor("#3F51B5"));
                txt_guardians.setBackgroundColor(Color.TRANSPARENT);
                txt_address.setBackgroundColor(Color.TRANSPARENT);
                other_info_tab.setBackgroundColor(Color.TRANSPARENT);
                txt_personal.setTextColor(Color.WHITE);
                txt_guardians.setTextColor(Color.BLACK);
                txt_address.setTextColor(Color.BLACK);
                other_info_tab.setTextColor(Color.BLACK);

                // A new fragment instance is made on each click, and replace removes whichever
                // fragment was in the container.
                PersonalEmployeeProfileFragement personalEmployeeProfileFragement = new PersonalEmployeeProfileFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.employee_profile_frame, personalEmployeeProfileFragement);
                transaction.commit();
            }
        });

        txt_guardians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //setting style to selected tab in employee profile
                txt_guardians.setBackgroundColor(Color.parseColor("#3F51B5"));
                txt_personal.setBackgroundColor(Color.TRANSPARENT);
                txt_address.setBackgroundColor(Color.TRANSPARENT);
                other_info_tab.setBackgroundColor(Color.TRANSPARENT);
                txt_personal.setTextColor(Color.BLACK);
                txt_address.setTextColor(Color.BLACK);
                other_info_tab.setTextColor(Color.BLACK);

                txt_guardians.setTextColor(Color.WHITE);

                // Same pattern for the guardian tab: restyle all labels, then replace the
                // container content.
                GuardianEmployeeFragement guardianFragment = new GuardianEmployeeFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.employee_profile_frame, guardianFragment);
                transaction.commit();
            }
        });

        txt_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //setting style to selected tab in employee profile
                txt_address.setBackgroundColor(Color.parseColor("#3F51B5"));
                txt_personal.setBackgroundColor(Color.TRANSPARENT);
                txt_guardians.setBackgroundColor(Color.TRANSPARENT);
                other_info_tab.setBackgroundColor(Color.TRANSPARENT);
                txt_personal.setTextColor(Color.BLACK);
                txt_address.setTextColor(Color.WHITE);
                other_info_tab.setTextColor(Color.BLACK);
                txt_guardians.setTextColor(Color.BLACK);


                // The address tab follows the same restyle-then-replace order.
                AddressEmployeeProfileFragement adressEmployeeProfileFragement = new AddressEmployeeProfileFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.employee_profile_frame, adressEmployeeProfileFragement);
                transaction.commit();
            }
        });


        other_info_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //setting style to selected tab in employee profile
                other_info_tab.setBackgroundColor(Color.parseColor("#3F51B5"));
                txt_personal.setBackgroundColor(Color.TRANSPARENT);
                txt_guardians.setBackgroundColor(Color.TRANSPARENT);
                txt_address.setBackgroundColor(Color.TRANSPARENT);
                txt_personal.setTextColor(Color.BLACK);
                txt_address.setTextColor(Color.BLACK);
                other_info_tab.setTextColor(Color.WHITE);
                txt_guardians.setTextColor(Color.BLACK);


                // The other-info tab swaps in its own fragment in the same container.
                EmployeeOtherInfoTabFragement employeeOtherInfoTabFragement = new EmployeeOtherInfoTabFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.employee_profile_frame, employeeOtherInfoTabFragement);
                transaction.commit();
            }
        });

    }

    /**
     * Only updates the profile photo. Name and designation are not refreshed from this response.
     */
    private void apiCall(String employeeId) {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", employeeId);

        new PostCallWSTask(EmployeeProfileActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // This service wraps its result in "EmployeeInformation" rather than the leave
                    // service's array name.
                    String JSONArrayString = "EmployeeInformation";
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArrayObjet = jsonObj.getJSONArray(JSONArrayString);

                    // Element 0 is the status header, and element 1 is the employee record.
                    JSONObject jsonObject1 = jsonArrayObjet.getJSONObject(0);
                    String StatusCode = jsonObject1.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        // Throws when the array holds only the header; the catch below swallows
                        // that.
                        JSONObject jsonObject = jsonArrayObjet.getJSONObject(1);
                        String create_personal_profileUrl = jsonObject.getString("PROFILEURLSTR");

                        //storing profile image url
                        appController.setEmployeeProfilePersonal(create_personal_profileUrl);

                        if (appController.getEmployeeProfilePersonal() != null) {
                            String logoUrl_new = appController.getEmployeeProfilePersonal();
                            String base_url = "https://campus-erp.example";
                            // substring(2) drops the first two characters of the stored path
                            // before the base is prepended. For example, "xy/photos/1.jpg" becomes
                            // the base followed by "/photos/1.jpg". If the load fails, the default
                            // usemale drawable is shown.
                            Picasso.get().load(base_url + logoUrl_new.substring(2)).error(R.drawable.usemale).into(user_image);

                        }
                    } else {
                        // On a non-"200" status the server's DisplayMessage is toasted, and the
                        // image keeps its layout default.
                        JSONObject jsonObject = jsonArrayObjet.getJSONObject(0);
                        String MsgFromServer = jsonObject.getString("DisplayMessage");
                        Toast.makeText(EmployeeProfileActivity.this, MsgFromServer, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse error, or a path shorter than two characters, ends up here and is
                    // only logged.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-erp.example/services/ManageEmployeeService.asmx/GetEmployeePersonalInfo");
    }
}
