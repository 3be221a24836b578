/*
 * Loads one role's module permissions from a web service and lets the user edit the role's name,
 * description and per-module view, create and delete flags before posting them back. onCreateView
 * reads the selected role's id, name, description and global flag from the AppController
 * application object and posts them with the branch id from shared preferences. It fills
 * array_role_list from the response and hands that list to UpdateManageRoleRecyclerAdapter.
 * SubmitEditRoleManagement later reads the same list and encodes it into one delimited string for
 * the update call. Both a successful update and the back button replace this fragment in
 * R.id.frame with ManageRoleFragement.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.Fragement.Settings.ManageUserRights.ManageRoleFragement;
import com.brireto.educationerp.POJO.Settings.ManageUserRights.CreateManageRolePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageUserRights.UpdateManageRoleRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditRoleManagementFragement extends Fragment {

    LinearLayout backBtn,submit_btn;
    EditText role_name,role_description;
    RecyclerView recycler_list_role;
    /**
     * Module rows built from the load response. The load callback, the adapter and
     * SubmitEditRoleManagement all share this list, and it stays null until a load with status
     * "200" completes.
     */
    ArrayList<CreateManageRolePOJO> array_role_list;
    TextView error,no_data;
    UpdateManageRoleRecyclerAdapter updateManageRoleRecyclerAdapter;
    /**
     * The load call and the submit call each assign a fresh HashMap here instead of reusing the
     * earlier one.
     */
    Map<String, String> params;
    /**
     * Per-module scratch values used while the submit string is built; after the loop they hold
     * only the last module's values.
     */
    String updatedString,ChkView,ChkCreate,ChkDelete;
    /**
     * Accumulates the encoded permission string on each submit; it is recreated at the start of
     * every submit.
     */
    StringBuilder sb;
    SharedPreferences sharedpreferences;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.fragement_edit_role, viewGroup, false);

        // The same "EducationERP" preferences file supplies the login branch and entity ids, read
        // as ints that default to 0 when absent.
        sharedpreferences = getContext().getSharedPreferences(
                "EducationERP", getContext().MODE_PRIVATE);
        // The role being edited comes from the application object's getSelectedEdit* values rather
        // than from fragment arguments.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface rTypeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        //Set the toolbar content......
        backBtn = (LinearLayout)rootView.findViewById(R.id.backBtn);
        backBtn = (LinearLayout)rootView.findViewById(R.id.backBtn);
        // Back replaces the current fragment without addToBackStack, so no back-stack entry is
        // recorded.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Navigate back to ManageRoleFragement
                ManageRoleFragement manageRoleFragement = new ManageRoleFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, manageRoleFragement);
                transaction.commit();
            }
        });

        role_name=(EditText) rootView.findViewById(R.id.role_name);
        role_description=(EditText) rootView.findViewById(R.id.role_description);
        recycler_list_role=(RecyclerView)rootView.findViewById(R.id.recycler_list_role);
        error=(TextView)rootView.findViewById(R.id.error);
        submit_btn=(LinearLayout)rootView.findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitEditRoleManagement();
            }
        });
        no_data=(TextView)rootView.findViewById(R.id.no_data);



        // The load request sends the role's stored name, description and global flag along with
        // its id and branch.
        params = new HashMap<String, String>();
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("roleId", appController.getSelectedEditROleId());
        params.put("roleName",appController.getSelectedEditRoleName());
        params.put("description",appController.getSelectedEditDescription());
        // isGlobal travels as a string and is later compared with exactly "true".
        params.put("isGlobal",appController.getSelectedEditIsGlobal());



        // The callback receives the response text and parses it as JSON.
        PostCallWSTask getModuleList=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject(jsonFromNet);
                    // The expected response has a ManageRoleInformation array: element 0 carries
                    // StatusCode and DisplayMessage, and element 1 carries ModuleList.
                    JSONArray jsonArray = jsonObject.getJSONArray("ManageRoleInformation");
                    JSONObject jsonObject_status = jsonArray.getJSONObject(0);


                    String StatusCode=jsonObject_status.getString("StatusCode");

                    // Any status other than the string "200" shows no_data together with the
                    // server's DisplayMessage.
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_list_role.setVisibility(View.VISIBLE);
                        role_name.setText(appController.getSelectedEditRoleName());
                        role_description.setText(appController.getSelectedEditDescription());


                        JSONArray jsonDetails =jsonArray.getJSONObject(1).getJSONArray("ModuleList");
                        array_role_list=new ArrayList<CreateManageRolePOJO>();
                        // ChkManage, ChkCreate and ChkDelete are stored as the raw strings from
                        // the response, and GlobalEnabale is read under that exact key.
                        for(int i=1;i<jsonDetails.length();i++) {
                            JSONObject singleObject = jsonDetails.getJSONObject(i);
                            CreateManageRolePOJO createManageRolePOJO=new CreateManageRolePOJO();
                            createManageRolePOJO.setModuleNo(singleObject.getString("ModuleNo"));
                            createManageRolePOJO.setModuleName(singleObject.getString("ModuleName"));
                            createManageRolePOJO.setChkManager(singleObject.getString("ChkManage"));
                            createManageRolePOJO.setChkCreate(singleObject.getString("ChkCreate"));
                            createManageRolePOJO.setChkDelete(singleObject.getString("ChkDelete"));
                            createManageRolePOJO.setGlobalEnabled(singleObject.getString("GlobalEnabale"));

                            array_role_list.add(createManageRolePOJO);

                        }

                        // Turns the flag strings into booleans. Only an exact "0" means
                        // unselected, so "1" or any other value means selected. ChkManage drives
                        // the view flag.
                        for(int i=0;i<array_role_list.size();i++){
                            if(array_role_list.get(i).getChkManager().equals("0")){
                                array_role_list.get(i).setIsviewSelected(false);
                            }
                            else{
                                array_role_list.get(i).setIsviewSelected(true);
                            }
                            if(array_role_list.get(i).getChkCreate().equals("0")){
                                array_role_list.get(i).setCreateSelected(false);
                            }
                            else{
                                array_role_list.get(i).setCreateSelected(true);
                            }

                            if(array_role_list.get(i).getChkDelete().equals("0")){
                                array_role_list.get(i).setDeleteSelected(false);
                            }
                            else{
                                array_role_list.get(i).setDeleteSelected(true);
                            }
                        }

                        // A global role hides the submit button. Any isGlobal value other than
                        // "true", including "True", leaves it visible.
                        if(appController.getSelectedEditIsGlobal().equals("true")){
                            submit_btn.setVisibility(View.GONE);
                        }
                        else{
                            submit_btn.setVisibility(View.VISIBLE);
                        }

                        updateManageRoleRecyclerAdapter=new UpdateManageRoleRecyclerAdapter(getActivity(),array_role_list);
                        // A span count of 1 lays the rows out as a single column.
                        recycler_list_role.setLayoutManager(new GridLayoutManager(getActivity(),1));
                        recycler_list_role.setAdapter(updateManageRoleRecyclerAdapter);

                    }
                    else {
                        no_data.setVisibility(View.VISIBLE);
                        recycler_list_role.setVisibility(View.GONE);

                        String sttausMsg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), sttausMsg, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
        getModuleList.execute("https://school-portal.example/services/ManageRoleService.asmx/GetAllModuleList");




        return rootView;
    }

    /**
     * Checks the name and then the description, showing only the first empty one in error;
     * otherwise it encodes the permissions and posts the update.
     */
    private void SubmitEditRoleManagement() {
        // Only an exactly empty field fails; a value of spaces passes.
        if(role_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Role Name is Required");

        }
        else if(role_description.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Description is Required");

        }
        else {
            sb = new StringBuilder();
            // Each module becomes "ModuleNo#view#create#delete/" with flags of 1 or 0. For
            // example, module 3 with only view and module 5 with all three give
            // "3#1#0#0/5#1#1#1/", and the trailing slash is cut below.
            for (int i = 0; i < array_role_list.size(); i++) {



                String ModuleNo = array_role_list.get(i).getModuleNo();
                if (array_role_list.get(i).isIsviewSelected() == true) {
                    ChkView = "1";

                } else {
                    ChkView = "0";

                }
                if (array_role_list.get(i).isCreateSelected() == true) {
                    ChkCreate = "1";
                } else {
                    ChkCreate = "0";
                }

                if (array_role_list.get(i).isDeleteSelected() == true) {
                    ChkDelete = "1";
                } else {
                    ChkDelete = "0";
                }

                updatedString = ModuleNo + "#" + ChkView + "#" + ChkCreate + "#" + ChkDelete + "/";
                sb.append(updatedString);

            }

            Log.e("String Builder :", sb.toString());

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The role id stays the one that was loaded, while the name and description come from
            // the edited fields.
            params.put("roleId", appController.getSelectedEditROleId());
            params.put("roleName", role_name.getText().toString());
            params.put("roleDescription", role_description.getText().toString());
            // Drops the trailing "/" left by the loop. If array_role_list is empty, sb has length
            // 0 and an empty string is sent.
            params.put("chkManageCraeteDelete", sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");

            PostCallWSTask postApply = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject.getJSONArray("ManageRoleInformation");
                        String status = jsonArray.getJSONObject(0).getString("StatusCode");

                        // On "200" the server message is toasted and the user returns to the role
                        // list.
                        if (status.equals("200")) {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            //Navigate back to ManageRoleFragement
                            ManageRoleFragement manageRoleFragement = new ManageRoleFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, manageRoleFragement);
                            transaction.commit();


                        } else if (jsonArray.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")) {
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            postApply.execute("https://school-portal.example/services/ManageRoleService.asmx/InsertUpdateRoleData");

        }
    }
}
