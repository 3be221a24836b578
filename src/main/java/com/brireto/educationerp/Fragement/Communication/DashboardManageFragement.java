/*
 * Shows the child entries of the "Dashboard Management" submenu as a two-column grid and opens a
 * matching screen when one is tapped. onCreateView reads the title from shared preferences, sets
 * up the grid and progress dialog, then calls getChildMenuTitleList. That method posts the stored
 * login values to the menu service and hands the JSON reply to a listener. The listener finds the
 * submenu by title, turns each child into a DashboardManage item for DashboardManageAdapter, and
 * attaches a touch listener that maps item titles to the fragment placed in R.id.frame. The
 * dialog, the grid and childemenuarray are fields so the listener can reach them.
 */
package com.brireto.educationerp.Fragement.Communication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardNoticeFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.MessageofDayFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManage;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManageAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardManageFragement extends Fragment {

    TextView titleacademic;
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;
    android.app.ProgressDialog mprogress;
    /**
     * Rebuilt on every call to getChildMenuTitleList; every value is sent as a string, including
     * numbers and booleans.
     */
    Map<String, String> params;
    /**
     * Holds the ChildMenu array of the matching SubMenu entry; the search loop keeps overwriting
     * it, so if two entries share the title the later one wins.
     */
    JSONArray childemenuarray;
    /**
     * The application object cast to AppController; click handling writes values into it before
     * opening the Notice and Task screens.
     */
    AppController appcontroler;

    public DashboardManageFragement() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_academic, container, false);

        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Same private preferences file the login keys are read from in getChildMenuTitleList.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        titleacademic= (TextView)view.findViewById(R.id.titleacademic);
        appcontroler = (AppController) getActivity().getApplicationContext();

        // If fifth_menu_name is missing, the default is an empty string, so the title starts with
        // " - ".
        titleacademic.setText(sharedpreferences.getString("fifth_menu_name","")+" - Dashboard Management");

        academic_list_item=(RecyclerView)view.findViewById(R.id.academic_itemlist);
        // Two columns, so for example five children fill three rows, with the last row half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(gridLayoutManager);

        // The dialog must exist before getChildMenuTitleList runs, because that method shows it
        // right away.
        mprogress = new android.app.ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        // Called last, after the grid and dialog fields are set, since the reply listener uses
        // both.
        getChildMenuTitleList();

        return view;
    }

    private void getChildMenuTitleList() {
        // The dialog is hidden once the reply has been handled, whether it succeeded, returned a
        // non-200 status or failed to parse.
        mprogress.show();

        // The same stored menu name used in the title is sent as menuName.
        String sixmenuname = sharedpreferences.getString("fifth_menu_name","");

        params = new HashMap<String, String>();
        // Missing int keys fall back to 0 and missing booleans to false, so an absent entity id is
        // sent as "0" and an absent flag as "false".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("menuName",sixmenuname);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        PostCallWSTask manageuserlogin = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // Expected shape: an object whose MenuListInforamtion array has the status at
                    // index 0 and the menu tree at index 1; a missing key or index throws
                    // JSONException, which the catch below handles.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray MenuListInforamtion = jsonObject.getJSONArray("MenuListInforamtion");
                    JSONObject jsonObject_status = MenuListInforamtion.getJSONObject(0);
                    String getStatuscode = jsonObject_status.getString("StatusCode");

                    // The status is compared as the string "200". Any other value only hides the
                    // dialog, so the list stays empty.
                    if (getStatuscode.equals("200")) {

                        JSONObject jsonObject_menu = MenuListInforamtion.getJSONObject(1);
                        JSONArray getMenu = jsonObject_menu.getJSONArray("Menu");

                        // Only the first Menu entry is searched for submenus.
                        JSONObject jsonObject_desc = getMenu.getJSONObject(0);

                        JSONArray getSubmenu = jsonObject_desc.getJSONArray("SubMenu");

                        for (int i = 0; i < getSubmenu.length(); i++) {
                            JSONObject jobj = getSubmenu.getJSONObject(i);
                            String title = jobj.getString("Title");

                            // Exact, case-sensitive title match; a submenu with any other spelling
                            // is not picked.
                            if (title.equals("Dashboard Management")) {
                                childemenuarray = jobj.getJSONArray("ChildMenu");
                            }
                        }

                        // Declared final so the click listener can read it; the same list goes to
                        // the adapter, so a clicked position indexes the matching item.
                        final ArrayList<DashboardManage> dashboard_list = new ArrayList<>();
                        for(int i=0;i< childemenuarray.length();i++)
                        {
                            JSONObject jobj_child = childemenuarray.getJSONObject(i);

                            DashboardManage dashboardManage = new DashboardManage();

                            dashboardManage.setItemtitle(jobj_child.getString("Title"));
                            // Each child needs both Title and Icon; a missing key throws and stops
                            // the whole list from being shown.
                            dashboardManage.setItemicon(jobj_child.getString("Icon"));

                            dashboard_list.add(dashboardManage);
                        }

                        mprogress.hide();

                        DashboardManageAdapter adapter=new DashboardManageAdapter(getContext(),dashboard_list);
                        academic_list_item.setAdapter(adapter);

                        // Taps are handled through RecyclerTouchListener, which reports the
                        // adapter position of the touched item.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                // The screen is chosen by the item's title text, so a title not
                                // listed in the cases does nothing when tapped.
                                String clickeditem = dashboard_list.get(position).getItemtitle();
                                switch (clickeditem)
                                {
                                    case "Message of the day":

                                        MessageofDayFragement messageofDayFragement = new MessageofDayFragement();
                                        FragmentManager fmm1 = getFragmentManager();
                                        FragmentTransaction ftt1 = fmm1.beginTransaction();
                                        // Replaces whatever is in R.id.frame; the transaction is
                                        // not added to the back stack.
                                        ftt1.replace(R.id.frame, messageofDayFragement);
                                        ftt1.commit();

                                        break;
                                    case "Notice":

                                        // Clears the course id and name held in AppController
                                        // before opening the notice screen.
                                        appcontroler.setNoticeBoardCourseId(null);
                                        appcontroler.setNoticeBoardCourseName(null);

                                        DashboardNoticeFragement dashboardNoticeFragement = new DashboardNoticeFragement();
                                        FragmentManager fmm2 = getFragmentManager();
                                        FragmentTransaction ftt2 = fmm2.beginTransaction();
                                        ftt2.replace(R.id.frame, dashboardNoticeFragement);
                                        ftt2.commit();

                                        break;
                                    case "Task":

                                        // Sets the task flag to "dashboard" in AppController
                                        // before opening the task screen.
                                        appcontroler.setTaskManagementFlag("dashboard");

                                        DashboardTaskFragement dashboardTaskFragement = new DashboardTaskFragement();
                                        FragmentManager fmm3 = getFragmentManager();
                                        FragmentTransaction ftt3 = fmm3.beginTransaction();
                                        ftt3.replace(R.id.frame, dashboardTaskFragement);
                                        ftt3.commit();

                                        break;
                                }

                            }

                            // Long presses are ignored.
                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));
                    } else {
                        mprogress.hide();
                    }
                }catch (Exception e)
                {
                    // Any failure while parsing or building the list is printed and the dialog
                    // closed, leaving the grid empty.
                    e.printStackTrace();
                    mprogress.hide();
                }
            }

        });
        // Starts the POST with the params built above; the listener runs with the reply text.
        manageuserlogin.execute("https://erp-service.example/services/MenuService.asmx/GetChildMenu");
    }
}
