/*
 * Shows the child entries of the Employee Management menu as a two-column grid of tiles, and
 * routes each tapped tile to its screen by title. onCreateView reads the shared preferences, sets
 * the title and the grid, then calls getChildMenuTitleList. That method posts the saved login
 * values to the child-menu web service. Its response listener turns each child entry into an
 * EmployeeManagePOJO, fills EmployeeManageAdapter and attaches a tap listener. The listener maps
 * five titles to five screens, and each one replaces the contents of the frame container.
 */
package com.brireto.educationerp.Fragement.HR;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.EmployeeManagement.CategoryFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.CreateNewEmployeeFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.DepartmentFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.DesignationFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.ManageEmployeeFragement;
import com.brireto.educationerp.POJO.HR.EmployeeManagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManageAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its view references and request state in fields, because the asynchronous response
 * listener fills the grid after onCreateView has set it up.
 */
public class EmployeeManageFragement extends Fragment {
    TextView titleacademic;
    SharedPreferences sharedpreferences;
    /**
     * The ChildMenu array of the submenu titled Employee Management. It is set and read inside the
     * response listener.
     */
    JSONArray childemenuarray;
    /**
     * Request body for the child-menu call, built from stored login values on each call.
     */
    Map<String, String> params;
    AppController appcontroler;
    ProgressDialog mprogress;
    /**
     * Grid of menu tiles. It has a two-column layout manager from onCreateView and gets its
     * adapter only when the service answers.
     */
    RecyclerView academic_list_item;

    public EmployeeManageFragement() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment

        final View myview = inflater.inflate(R.layout.fragement_academic, container, false);
        // Must be set before getChildMenuTitleList, which reads every parameter from this
        // preferences file.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface rl_regular_textfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) myview.findViewById(R.id.titleacademic);
        // The title joins the stored second-level menu name with a fixed suffix. For example,
        // stored HR gives "HR - Employee Management"; an absent key leaves just " - Employee
        // Management".
        titleacademic.setText(sharedpreferences.getString("second_menu_name", "") + " - Employee Management");

        academic_list_item = (RecyclerView) myview.findViewById(R.id.academic_itemlist);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mLayoutManager);

        // Runs after the grid has its layout manager, so the listener only has to set the adapter.
        getChildMenuTitleList();
        return myview;
    }

    private void getChildMenuTitleList() {
        // The stored menu name doubles as the title text and the menuName parameter, tying the
        // request to the menu the user opened.
        String menuid = sharedpreferences.getString("second_menu_name", "");
        String roleid = String.valueOf(sharedpreferences.getInt(getString(R.string. key_login_roleid), 0));
        params = new HashMap<>();
        // Each missing login value falls back to 0, empty text or false and is sent as text. For
        // example, an unset branch id is sent as "0" and an unset flag as "false".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string. key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string. key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string. key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string. key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string. key_login_roleid), 0)));
        params.put("menuName", menuid);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string. key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string. key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string. key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string. key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string. key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string. key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string. key_login_designation_name), ""));
        // Sends params to the GetChildMenu endpoint; the listener below handles the raw response
        // text.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("MenuListInforamtion");
                    // Element 0 of MenuListInforamtion carries the status, and element 1 carries
                    // Menu. The status is compared as a string, so only exactly "200" builds the
                    // tiles; any other code leaves the grid unfilled.
                    String Status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (Status_code.equals("200")) {
                        JSONArray jsonArray1 = jsonArray.getJSONObject(1).getJSONArray("Menu");
                        // Only the first Menu entry is read; its SubMenu array is searched for the
                        // Employee Management entry.
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                        JSONArray submenuarray = jsonObject1.getJSONArray("SubMenu");

                        // The loop does not break on a match, so when two submenus have this
                        // title, the ChildMenu of the last one is used.
                        for (int i = 0; i < submenuarray.length(); i++) {
                            String submenu_name = submenuarray.getJSONObject(i).getString("Title");
                            if (submenu_name.equals("Employee Management")) {
                                childemenuarray = submenuarray.getJSONObject(i).getJSONArray("ChildMenu");
                            }
                        }
                        // Final so the tap listener can index into this list with the adapter
                        // position of the tapped tile.
                        final ArrayList<EmployeeManagePOJO> array = new ArrayList<>();

                        // Each child entry must have both Title and Icon. If either is missing,
                        // getString throws and the catch below drops the whole list.
                        for (int i = 0; i < childemenuarray.length(); i++) {
                            JSONObject jsonObject2 = childemenuarray.getJSONObject(i);
                            EmployeeManagePOJO employeeManagePOJO = new EmployeeManagePOJO();
                            employeeManagePOJO.setItemtitle(jsonObject2.getString("Title"));
                            employeeManagePOJO.setItemicon(jsonObject2.getString("Icon"));
                            array.add(employeeManagePOJO);
                        }
                        EmployeeManageAdapter employeeManageAdapter = new EmployeeManageAdapter(getContext(), array);
                        academic_list_item.setAdapter(employeeManageAdapter);
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                EmployeeManagePOJO employeeManagePOJO = array.get(position);
                                String itemtitle=employeeManagePOJO.getItemtitle();

                                // A switch on a String compares with equals, so a title must match
                                // exactly, including case and spaces. A title with no matching
                                // case, such as a new menu entry, does nothing on tap.
                                switch (itemtitle){
                                    case "Manage Employee":
                                        ManageEmployeeFragement manageEmployeeFragement=new ManageEmployeeFragement();
                                        FragmentTransaction manageemployeetransaction=getFragmentManager().beginTransaction();
                                        // Each case builds a fresh fragment and its own
                                        // transaction, replaces the frame container of the host
                                        // activity and commits without adding to the back stack.
                                        manageemployeetransaction.replace(R.id.frame,manageEmployeeFragement);
                                        manageemployeetransaction.commit();
                                        break;
                                    // Add Employee opens the new-employee form in the same frame
                                    // container.
                                    case "Add Employee":
                                        CreateNewEmployeeFragement createNewEmployeeFragement=new CreateNewEmployeeFragement();
                                        FragmentTransaction addemployeetransaction=getFragmentManager().beginTransaction();
                                        addemployeetransaction.replace(R.id.frame,createNewEmployeeFragement);
                                        addemployeetransaction.commit();
                                        break;
                                    // Designation opens its screen the same way, in place of this
                                    // grid.
                                    case "Designation":
                                        DesignationFragement designationFragement=new DesignationFragement();
                                        FragmentTransaction transaction=getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame,designationFragement);
                                        transaction.commit();
                                        break;
                                    // Department replaces the grid with the department screen.
                                    case "Department":
                                        DepartmentFragement departmentFragement=new DepartmentFragement();
                                        FragmentTransaction depttransaction=getFragmentManager().beginTransaction();
                                        depttransaction.replace(R.id.frame,departmentFragement);
                                        depttransaction.commit();

                                        break;
                                    // Category replaces the grid with the category screen.
                                    case "Category":
                                        CategoryFragement categoryFragement=new CategoryFragement();
                                        FragmentTransaction categorytransaction=getFragmentManager().beginTransaction();
                                        categorytransaction.replace(R.id.frame,categoryFragement);
                                        categorytransaction.commit();
                                        break;
                                }
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }

                } catch (Exception e) {
                    // Any parse failure, such as a missing key or an index past the end of an
                    // array, is printed and swallowed, leaving the grid as it was.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
