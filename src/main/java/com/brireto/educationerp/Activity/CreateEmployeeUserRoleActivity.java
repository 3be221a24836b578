/*
 * Lists user roles fetched from a remote role-list service and lets the user pick one, passing the
 * choice back through the shared AppController. onCreate posts one request with an empty search
 * key to fill the list, and each edit of the search box posts another request with the typed text.
 * Both callbacks parse the same reply layout and replace array_role_list and the adapter. A tap on
 * a row reads the role at that position from array_role_list, stores it in the AppController
 * fields chosen by getEmployeeRoleIdFlag, and closes the screen so the opening screen can read
 * them.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.RoleSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.RoleSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateEmployeeUserRoleActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_role;

    /**
     * Request body for the role-list call. It is rebuilt as a new map before each post, so every
     * request carries exactly entityId, branchId and searchKey.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Rows currently bound to listView_role. Each successful reply replaces the whole list, and
     * the click listener reads it by position, so it must be the same list the adapter was built
     * from.
     */
    ArrayList<RoleSpinnerPOJO> array_role_list;
    RoleSpinnerAdapter roleSpinnerAdapter;
    /**
     * Application-wide object that carries the chosen role back to the screen that opened this
     * one.
     */
    AppController appController;
    /**
     * Container of the search box. Only the initial load shows or hides it.
     */
    LinearLayout linear_Search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_employee_user_role);

        // The SemiBold face is applied to the search box and to the no-data label below.
        Typeface typefaceB = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // The entity and branch IDs are read from the EducationERP preferences; if a key is
        // missing, 0 is sent instead.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_role = (ListView) findViewById(R.id.listView_role);
        linear_Search=(LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(typefaceB);
        no_data.setTypeface(typefaceB);

        //back Button
        ImageView BacktFab = (ImageView) findViewById(R.id.btn_back);
        BacktFab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });


        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, posts a new request with the current text
                // as searchKey.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());


                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CreateEmployeeUserRoleActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        String displayMessage;
                        try {
                            // The reply is an object whose EmployeeInformation array holds a
                            // status row at index 0, with StatusCode and DisplayMessage; the rows
                            // from index 1 on are roles.
                            JSONObject jsonObject = new JSONObject(result);
                            Log.e("Response Role ", jsonObject.toString());
                            JSONArray jsonArray_EmployeeInformation = jsonObject.getJSONArray("EmployeeInformation");
                            if (jsonArray_EmployeeInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_role.setVisibility(View.VISIBLE);
                                array_role_list = new ArrayList<>();
                                // Starts at 1 to skip the status row, so an array of three entries
                                // yields two roles.
                                for (int i = 1; i < jsonArray_EmployeeInformation.length(); i++) {
                                    JSONObject jsonRoles = jsonArray_EmployeeInformation.getJSONObject(i);
                                    RoleSpinnerPOJO roleSpinnerPOJO = new RoleSpinnerPOJO();
                                    roleSpinnerPOJO.setRoleID(jsonRoles.getString("ROLEID"));
                                    roleSpinnerPOJO.setRoleNAme(jsonRoles.getString("NAME"));
                                    array_role_list.add(roleSpinnerPOJO);
                                }
                                // A new adapter is built over the fresh list, so positions in the
                                // ListView match indexes in array_role_list.
                                roleSpinnerAdapter = new RoleSpinnerAdapter(CreateEmployeeUserRoleActivity.this, array_role_list);
                                listView_role.setAdapter(roleSpinnerAdapter);
                            } else {
                                // Any status other than "200" hides the list and shows the
                                // server's DisplayMessage. Unlike the initial load, this path
                                // leaves the search box visible, so the user can change the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_role.setVisibility(View.GONE);
                                displayMessage = jsonArray_EmployeeInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageEmployeeService.asmx/FillUserRoleList");
            }
        });


        // Initial load, sent with an empty searchKey so no search filter is applied.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        new PostCallWSTask(CreateEmployeeUserRoleActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                String displayMessage;
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    JSONArray jsonArray_EmployeeInformation = jsonObject.getJSONArray("EmployeeInformation");
                    if (jsonArray_EmployeeInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_role.setVisibility(View.VISIBLE);
                        // A successful first load also reveals the search box.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_role_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray_EmployeeInformation.length(); i++) {
                            JSONObject jsonRoles = jsonArray_EmployeeInformation.getJSONObject(i);

                            final RoleSpinnerPOJO roleSpinnerPOJO = new RoleSpinnerPOJO();
                            roleSpinnerPOJO.setRoleID(jsonRoles.getString("ROLEID"));
                            roleSpinnerPOJO.setRoleNAme(jsonRoles.getString("NAME"));

                            array_role_list.add(roleSpinnerPOJO);
                        }
                        roleSpinnerAdapter = new RoleSpinnerAdapter(CreateEmployeeUserRoleActivity.this, array_role_list);
                        listView_role.setAdapter(roleSpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_role.setVisibility(View.GONE);
                        // A failed first load hides the search box as well, leaving only the
                        // no-data label and the toast.
                        linear_Search.setVisibility(View.GONE);
                        displayMessage = jsonArray_EmployeeInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageEmployeeService.asmx/FillUserRoleList");

        listView_role.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag set by the opening screen decides which AppController pair receives the
                // role ID and name. With any other flag value the tap does nothing and the screen
                // stays open.
                if (appController.getEmployeeRoleIdFlag().equals("CreateEmployee")) {
                    // position indexes array_role_list directly because the adapter was built from
                    // that same list.
                    appController.setCreate_Employee_UserRoleId(array_role_list.get(position).getRoleID());
                    appController.setCreate_Employee_UserRoleName(array_role_list.get(position).getRoleNAme());
                    finish();
                }
                // For an edit of personal details, the role goes into the update fields instead of
                // the create fields; finish then returns to that screen.
                if (appController.getEmployeeRoleIdFlag().equals("EditPersonalEmployee")) {
                    appController.setUpdate_Employee_Personal_UserRoleID(array_role_list.get(position).getRoleID());
                    appController.setUpdate_Employee_PEronal_UserRoleNAme(array_role_list.get(position).getRoleNAme());
                    finish();
                }
            }
        });
    }
}
