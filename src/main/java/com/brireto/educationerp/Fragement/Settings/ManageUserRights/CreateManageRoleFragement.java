/*
 * Android fragment for creating a user role: on creation it posts the login branch to a web
 * service, turns the returned module list into CreateManageRolePOJO rows and shows them in a
 * one-column RecyclerView. Submit checks the name, the description and the selection flags held on
 * the application-wide AppController. It then encodes each row's view, create and delete choices
 * into one string and posts it with the role details. Both a successful save and the back button
 * replace this fragment in the frame container with ManageRoleFragement.
 */
package com.brireto.educationerp.Fragement.Settings.ManageUserRights;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Settings.ManageUserRights.CreateManageRolePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageUserRights.CreateManageRoleRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateManageRoleFragement extends Fragment{

    RecyclerView recycler_list_role;
    EditText role_name, role_description;
    TextView error, no_data;
    StringBuilder sb;
    /**
     * Request parameters, rebuilt as a new map before each of the two service calls rather than
     * shared between them.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Filled only by a successful module-list response and read by SubmitBtnApiCall, so it stays
     * null until that load has succeeded.
     */
    ArrayList<CreateManageRolePOJO> array_role_list;
    CreateManageRoleRecyclerAdapter createManageRoleRecyclerAdapter;
    LinearLayout submit_btn, backBtn;
    AppController appController;
    /**
     * Per-row scratch values overwritten on each pass of the encoding loop in SubmitBtnApiCall.
     */
    String ChkView, ChkCreate, ChkDelete, updatedString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_role, container, false);


        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Login ids are read from this private preferences file; a missing key yields 0, which is
        // then sent as the id.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        // The cast requires the app's Application class to be AppController; that object carries
        // the selection flags checked on submit.
        appController = (AppController) getActivity().getApplicationContext();

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // The transaction is committed without addToBackStack, so this screen is swapped out
        // rather than stacked under the role list.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManageRoleFragement fragement = new ManageRoleFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        role_name = (EditText) view.findViewById(R.id.role_name);
        role_description = (EditText) view.findViewById(R.id.role_description);
        recycler_list_role = (RecyclerView) view.findViewById(R.id.recycler_list_role);
        error = (TextView) view.findViewById(R.id.error);

        submit_btn = (LinearLayout) view.findViewById(R.id.submit_btn);

        no_data = (TextView) view.findViewById(R.id.no_data);

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitBtnApiCall();
            }
        });

        // These values are read right after inflation, before the user can type, so the name and
        // description carry only the layout's initial text.
        params = new HashMap<>();
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleName", role_name.getText().toString());
        params.put("description", role_description.getText().toString());
        params.put("isGlobal", "true");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    // The response wraps everything in the ManageRoleInformation array: element 0
                    // carries StatusCode and DisplayMessage, element 1 carries the payload.
                    JSONArray aRootToInfo = jsonObj.getJSONArray("ManageRoleInformation");

                    if (aRootToInfo.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        recycler_list_role.setVisibility(View.VISIBLE);

                        JSONObject jData = aRootToInfo.getJSONObject(1);
                        JSONArray jsonArray = jData.getJSONArray("ModuleList");
                        array_role_list = new ArrayList<>();
                        // The loop starts at index 1, so the first ModuleList entry never becomes
                        // a row; a list of four entries gives three rows.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);

                            CreateManageRolePOJO createManageRolePOJO = new CreateManageRolePOJO();
                            createManageRolePOJO.setModuleNo(object.getString("ModuleNo"));
                            createManageRolePOJO.setModuleName(object.getString("ModuleName"));
                            createManageRolePOJO.setChkManager(object.getString("ChkManage"));
                            createManageRolePOJO.setChkCreate(object.getString("ChkCreate"));
                            createManageRolePOJO.setChkDelete(object.getString("ChkDelete"));
                            createManageRolePOJO.setGlobalEnabled(object.getString("GlobalEnabale"));
                            array_role_list.add(createManageRolePOJO);
                        }

                        // Resetting the shared flag means submit is refused until the flag is
                        // changed from "NotSelected" after this list is shown.
                        appController.setCheckedFlagSet("NotSelected");

                        createManageRoleRecyclerAdapter = new CreateManageRoleRecyclerAdapter(getActivity(), array_role_list);
                        // A GridLayoutManager with a span count of 1 lays the rows out as a plain
                        // vertical list.
                        recycler_list_role.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                        recycler_list_role.setAdapter(createManageRoleRecyclerAdapter);
                    } else {
                        // A non-200 status hides the list, shows the empty-state text and surfaces
                        // the server's message.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_list_role.setVisibility(View.GONE);

                        String DisplayMessage = aRootToInfo.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageRoleService.asmx/GetAllModuleList");


        return view;
    }

    private void SubmitBtnApiCall() {

        // Only a truly empty string is rejected; a name of spaces passes this check.
        if (role_name.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Role Name is Required");
        }
        else if (role_description.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Description is Required");
        }
        else if (appController.getCheckedFlagSet().equals("NotSelected")){

            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Action for this code");
        }
        else if (appController.getViewFlagSet().equals("Not") &&
                appController.getCreateFlagSet().equals("Not") &&
                appController.getDeleteFlagSet().equals("Not")){

            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Action for this code");
        }

        else {

            // A fresh builder per tap keeps earlier submissions from being appended to this one.
            sb = new StringBuilder();

            // Each module is encoded as "moduleNo#view#create#delete/"
            for (int i = 0; i < array_role_list.size(); i++) {

                String sModuleNo = (array_role_list.get(i).getModuleNo());

                // Each selection boolean comes from the row object and maps to "1" when set and
                // "0" otherwise.
                if (array_role_list.get(i).isIsviewSelected()){
                    ChkView = "1";
                }
                else {
                    ChkView = "0";
                }

                if (array_role_list.get(i).isCreateSelected()){
                    ChkCreate = "1";
                }
                else {
                    ChkCreate = "0";
                }

                if (array_role_list.get(i).isDeleteSelected()){
                    ChkDelete = "1";
                }
                else {
                    ChkDelete = "0";
                }

                // For module 3 with only view chosen this appends "3#1#0#0/"; rows keep list
                // order.
                updatedString = sModuleNo + "#" + ChkView + "#" + ChkCreate + "#" + ChkDelete + "/";
                sb.append(updatedString);
            }

            Log.e("String Builder :", sb.toString());

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("roleId", "0");
            params.put("roleName", role_name.getText().toString());
            params.put("roleDescription", role_description.getText().toString());
            // Dropping the last character removes the trailing slash, so "3#1#0#0/5#0#1#1/" is
            // sent as "3#1#0#0/5#0#1#1". This needs at least one row, since an empty builder makes
            // the end index -1 and substring throws.
            params.put("chkManageCraeteDelete", sb.substring(0,sb.length()-1));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                        JSONArray aRootToInfo = jsonObj.getJSONArray("ManageRoleInformation");

                        // Success reuses the server's DisplayMessage for the toast and then
                        // returns to the role list screen.
                        if (aRootToInfo.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), aRootToInfo.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            ManageRoleFragement manageRoleFragement = new ManageRoleFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, manageRoleFragement);
                            fragmentTransaction.commit();
                        }
                        else {

                            // This one exact server message is replaced with a shorter toast; any
                            // other failure message is shown as received.
                            if (aRootToInfo.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")){

                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                            }
                            else {

                                Toast.makeText(getActivity(), aRootToInfo.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            }
                        }


                    } catch (Exception e) {
                        // As in the load call, failures here are only printed, so the user stays
                        // on the form with no toast.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ManageRoleService.asmx/InsertUpdateRoleData");
        }
    }
}
