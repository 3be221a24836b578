/*
 * Lists the account-management child menu in a two-column grid, and tapping Student, Employee or
 * Parent opens the matching password reset screen. onCreate loads the shared preferences and
 * onCreateView sets the heading and grid before calling getChildMenuTitleList. That method posts
 * the saved login details with the menu name through PostCallWSTask. The reply's second SubMenu
 * supplies the ChildMenu entries, and each becomes a ManageAccountPOJO. One list feeds both the
 * adapter and the tap handler, which replaces the fragment in R.id.frame.
 */
package com.brireto.educationerp.Fragement.Settings;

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

import com.brireto.educationerp.Fragement.Settings.ManageAccount.EmployeeResetPasswordFragement;
import com.brireto.educationerp.Fragement.Settings.ManageAccount.ParentResetPAsswordFragement;
import com.brireto.educationerp.Fragement.Settings.ManageAccount.StudentResetPasswordFragement;
import com.brireto.educationerp.POJO.Settings.ManageAccountPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageAccountAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageAccountFragement extends Fragment {

    /**
     * Set in onCreate so it is ready before onCreateView reads the heading text and builds the
     * request.
     */
    SharedPreferences sharedpreferences;
    TextView titleacademic;
    RecyclerView academic_list_item;
    Map<String, String> params;
    ProgressDialog mprogress;
    AppController appcontroler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = getActivity().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        View rootView = inflater.inflate(R.layout.fragement_academic, container, false);

        titleacademic = (TextView) rootView.findViewById(R.id.titleacademic);
        // For an eight_menu_name of "Settings" the heading is "Settings - Manage Account"; an
        // absent key yields " - Manage Account".
        titleacademic.setText(sharedpreferences.getString("eight_menu_name", "")+" - "+"Manage Account");

        academic_list_item=(RecyclerView)rootView.findViewById(R.id.academic_itemlist);
        GridLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 2);
        // Two columns, so entries appear two per row in list order.
        academic_list_item.setLayoutManager(layoutmanager);

        // The request starts on each view creation, and the grid fills only after the reply is
        // parsed.
        getChildMenuTitleList();
        return rootView;
    }

    /**
     * Assembles the request from saved login values and posts it; everything that depends on the
     * reply happens inside the completion callback.
     */
    private void getChildMenuTitleList(){
        String menuName = sharedpreferences.getString("eight_menu_name", "");
        params = new HashMap<>();
        // Absent ints are sent as "0", absent strings as "" and absent booleans as "false"; for
        // example, a stored branch ID of 12 becomes "12".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", menuName);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObj.getJSONArray("MenuListInforamtion");

                    // A status other than "200" in element 0 skips the rest, leaving the grid
                    // without an adapter.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Index 1 selects the second SubMenu of the first Menu entry; a reply with
                        // only one SubMenu, or a missing key, throws and is caught below.
                        JSONArray menu = jsonArray.getJSONObject(1)
                                .getJSONArray("Menu").getJSONObject(0)
                                .getJSONArray("SubMenu").getJSONObject(1).getJSONArray("ChildMenu");

                        // Raw list, so onClick casts each element. Adapter positions match it
                        // because the adapter is built from this same list in the same order.
                        ArrayList data = new ArrayList<>();
                        for (int i = 0; i < menu.length(); i++) {
                            JSONObject object = menu.getJSONObject(i);
                            ManageAccountPOJO current = new ManageAccountPOJO();
                            // getString throws if Title or Icon is missing, dropping the whole
                            // list rather than only that entry.
                            current.setItemtitle(object.getString("Title"));
                            current.setItemicon(object.getString("Icon"));
                            data.add(current);
                        }

                        ManageAccountAdapter adapter = new ManageAccountAdapter(getActivity(), data);
                        academic_list_item.setAdapter(adapter);

                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // Dispatch uses the exact title text; any other title falls
                                // through every case and the tap does nothing.
                                String Tabname = ((ManageAccountPOJO) data.get(position)).getItemtitle();
                                switch (Tabname) {
                                    case "Student":
                                        StudentResetPasswordFragement student = new StudentResetPasswordFragement();
                                        // transaction is declared in this first case, and later
                                        // cases reuse it because switch cases share a scope. Each
                                        // case assigns it before use, so it never carries over
                                        // from an earlier tap.
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, student);
                                        transaction.commit();
                                        break;

                                    case "Employee":
                                        EmployeeResetPasswordFragement employee = new EmployeeResetPasswordFragement();
                                        // A fresh transaction is begun here; a committed
                                        // transaction cannot be reused.
                                        transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, employee);
                                        transaction.commit();
                                        break;

                                    case "Parent":
                                        ParentResetPAsswordFragement parent = new ParentResetPAsswordFragement();
                                        transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, parent);
                                        transaction.commit();
                                        break;
                                }
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));

                    }
                }
                catch (Exception e){
                    // Parsing and index failures stop here with a printed stack trace, leaving the
                    // grid empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://eduportal.example/services/MenuService.asmx/GetChildMenu");
    }
}
