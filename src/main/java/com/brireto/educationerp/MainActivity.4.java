package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Academics.AcademicsFragement;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.Fragement.Academics.PlacementFragement;
import com.brireto.educationerp.Fragement.Academics.StudentAttendance;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.Fragement.Administration.AccountsFragement;
import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Administration.TransportFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManageFragement;
import com.brireto.educationerp.Fragement.Communication.EmailFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDeskFragement;
import com.brireto.educationerp.Fragement.Communication.TelephoneFragement;
import com.brireto.educationerp.Fragement.Document.CertificateFragement;
import com.brireto.educationerp.Fragement.Document.FileShareFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocumentFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManageFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.Fragement.HR.ManageHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.Fragement.Settings.AdditionalFragement;
import com.brireto.educationerp.Fragement.Settings.ConfigurationFragement;
import com.brireto.educationerp.Fragement.Settings.ManageAccountFragement;
import com.brireto.educationerp.Fragement.Settings.ManageStoreFragement;
import com.brireto.educationerp.Fragement.Settings.ManageUserFragement;
import com.brireto.educationerp.Fragement.Settings.ReportCenterFragement;
import com.brireto.educationerp.Fragement.Student.AdmissionFragement;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.Fragement.Student.LeadsFragement;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.Administration.AdministrationSubmenuList;
import com.brireto.educationerp.POJO.Communication.CommunicationSubmenuList;
import com.brireto.educationerp.POJO.Document.DocumentSubmenuList;
import com.brireto.educationerp.POJO.HR.HRSubMenuList;
import com.brireto.educationerp.POJO.Library.LibrarySubMenuList;
import com.brireto.educationerp.POJO.MenuListPOJO;
import com.brireto.educationerp.POJO.Settings.SettingsSubMenuList;
import com.brireto.educationerp.POJO.Student.StudentSubMenuList;
import com.brireto.educationerp.POJO.SubMenuListPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.AdministrationSubMenuList;
import com.brireto.educationerp.adapter.Communication.CommunicationSubMenuAdapter;
import com.brireto.educationerp.adapter.Document.DocumentSubMenuAdapter;
import com.brireto.educationerp.adapter.HR.HRSubParent;
import com.brireto.educationerp.adapter.Library.LibrarySubMenuListAdapter;
import com.brireto.educationerp.adapter.NavigationMainAdapter;
import com.brireto.educationerp.adapter.Settings.SettingsSubMenuListAdapter;
import com.brireto.educationerp.adapter.Student.SudentSubMenuAdapter;
import com.brireto.educationerp.adapter.SubParentNavigationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    ArrayList<MenuListPOJO> saved_menu_array;
    static View listHeaderView, listfooter;
    private DrawerLayout mDrawerLayout;
    ListView main_list_items, submenulistview;

    ArrayList<MenuListPOJO> arrays;
    NavigationMainAdapter main_adapter;
    ProgressDialog mprogress;
    SubParentNavigationAdapter subParentNavigationAdapter;
    static View submenuheader;
    Map<String, String> params;
    ImageView backtomain;

    MenuListPOJO pojo;
    SharedPreferences sharedpreferences;
    android.os.Handler handler = new Handler();
    static TextView toolbar_title;
    TextView menutitleheader, menu_userName, rolename;
    AppController appController;
    boolean isAcademicSliderOpen = false;
    boolean isHRSliderOpen = false;
    boolean isStudentSliderOPen = false;
    boolean isDocumentSliderOpen = false;
    boolean isCommunicationSliderOpen = false;
    boolean isAdministrationSliderOpen = false;
    boolean isLibrarySliderOpen = false;
    boolean isSettingSliderOpen = false;


    private void getMainMenuItemList() {
        // Role and full name come from login data in preferences. An empty string is shown if
        // either key is missing.
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));


        // Closes the progress dialog 1000 ms after this method starts, whichever branch runs. On
        // the network branch the menu may still be loading when the dialog closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mprogress.dismiss();
            }
        }, 1000);

        // the main menu is cached after the first slider request
        String Saved_MainJSONArray = sharedpreferences.getString("MainSliderMenu", "");
        // The cache is absent on first use, and also when the stored string is empty, in which
        // case the else branch fetches GetSliderList.
        Log.e("main json array ", Saved_MainJSONArray + "**********");
        // A non-empty cached menu means no GetSliderList request is made. The drawer is rebuilt
        // from the stored Title and Icon fields, and each submenu is then read from its own cache
        // key or fetched.
        if (Saved_MainJSONArray != null && !Saved_MainJSONArray.equals("")) {

            try {
                JSONArray array = new JSONArray(Saved_MainJSONArray);
                Log.e("manu ", array.toString());
                saved_menu_array = new ArrayList<MenuListPOJO>();
                for (int i = 0; i < array.length(); i++) {
                    pojo = new MenuListPOJO();
                    pojo.setItemicon(array.getJSONObject(i).getString("Icon"));
                    pojo.setItemtitle(array.getJSONObject(i).getString("Title"));
                    saved_menu_array.add(pojo);
                }

                main_adapter = new NavigationMainAdapter(MainActivity.this, saved_menu_array);
                main_list_items.setAdapter(main_adapter);

                main_list_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View clickedView, final int position, long rowId) {


                        // The drawer list carries a header view at position 0, so a click at
                        // position N maps to menu entry N - 1. For example, position 3 is the
                        // third menu entry at index 2. Only positions 1 to 8 are handled, and
                        // clicks on any other position do nothing.
                        if (position == 1) {

                            mprogress.show();

                            if (Saved_MainJSONArray != null && !Saved_MainJSONArray.equals("")) {
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Stores the title so the toolbar, the submenu header and the
                                // GetChildMenu "menuName" parameter all read the same value back
                                // from preferences.
                                editor.putString("first_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                                // apply() updates the in-memory preferences immediately, so the
                                // getString below already sees the new title. commit() then also
                                // writes it to disk synchronously.
                                editor.apply();
                                editor.commit();
                                toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));


                                // use the cached child menu when present, otherwise fetch it
                                String child_json_array = sharedpreferences.getString("AcademicChildMEnu", "");
                                Log.e("InChild", "SavedDataChild");
                                Log.e("Academics_childArray**", child_json_array);


                                // Presence of AcademicChildMEnu selects the cached path. It is
                                // written only by the network path of the main menu.
                                if (child_json_array != null && !child_json_array.equals("")) {
                                    try {
                                        JSONArray save_child_array = new JSONArray(child_json_array);
                                        final ArrayList<SubMenuListPOJO> array_save_submenu = new ArrayList<SubMenuListPOJO>();
                                        for (int i = 0; i < save_child_array.length(); i++) {

                                            SubMenuListPOJO submenupojo = new SubMenuListPOJO();
                                            submenupojo.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                            submenupojo.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                            array_save_submenu.add(submenupojo);

                                        }
                                        // The main header is removed before the submenu header is
                                        // added. This keeps exactly one header at position 0,
                                        // which the position - 1 mapping in the submenu listener
                                        // depends on.
                                        main_list_items.removeHeaderView(listHeaderView);
                                        listfooter.setVisibility(View.GONE);

                                        // The dialog is dismissed after a fixed 1000 ms delay
                                        // rather than when the list is drawn. A slower render
                                        // still shows the dialog as closed after one second.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);
                                            }
                                        }, 1000);
                                        isAcademicSliderOpen = true;
                                        // submenuheader is a static view shared by every submenu
                                        // branch. It is added to main_list_items here and removed
                                        // again only by the back button.
                                        main_list_items.addHeaderView(submenuheader);
                                        menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
                                        menutitleheader.setText(sharedpreferences.getString("first_menu_name", ""));
                                        backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                        subParentNavigationAdapter = new SubParentNavigationAdapter(MainActivity.this, array_save_submenu);
                                        submenulistview.setAdapter(subParentNavigationAdapter);
                                        // Going back re-adds the main header, drops the submenu
                                        // header, restores the header texts and rebuilds the main
                                        // menu. Because MainSliderMenu is cached by then, the
                                        // rebuild does not hit the network.
                                        backtomain.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mprogress.show();
                                                main_list_items.addHeaderView(listHeaderView);
                                                main_list_items.removeHeaderView(submenuheader);
                                                getheaderDataBack();
                                                getMainMenuItemList();
                                                listfooter.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                // the header row takes position 0
                                                int posi = position;
                                                if (posi != 0) {
                                                    posi = posi - 1;
                                                }

                                                // The posi adjustment assumes the submenu list has
                                                // exactly one header. If the list is empty, get(0)
                                                // throws IndexOutOfBoundsException, and nothing in
                                                // this listener catches it.
                                                String subTitle = array_save_submenu.get(posi).getItemtitle();
                                                switch (subTitle) {
                                                    case "Course Management":
                                                        Log.e("Course ", "Menu ");
                                                        appController.setQuickMenuFlag(false);
                                                        toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                        mDrawerLayout.closeDrawer(Gravity.START);
                                                        CourseFragment courseFragment = new CourseFragment();
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.frame, courseFragment);
                                                        fragmentTransaction.commit();
                                                        break;
                                                    case "Time Table":
                                                        Log.e("Time table ", "menu ");
                                                        toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                        appController.setQuickMenuFlag(false);
                                                        mDrawerLayout.closeDrawer(Gravity.START);
                                                        TimeTableFragement timetablefragement = new TimeTableFragement();
                                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                        transaction.replace(R.id.frame, timetablefragement);
                                                        transaction.commit();
                                                        break;
                                                    case "Placement":
                                                        Log.e("Placement ", "menu ");
                                                        toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                        appController.setQuickMenuFlag(false);
                                                        mDrawerLayout.closeDrawer(Gravity.START);
                                                        PlacementFragement placefragement = new PlacementFragement();
                                                        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                                                        tran.replace(R.id.frame, placefragement);
                                                        tran.commit();
                                                        break;
                                                    case "Online Test":
                                                        Log.e("Onlene ", "menu ");
                                                        toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                        appController.setQuickMenuFlag(false);
                                                        mDrawerLayout.closeDrawer(Gravity.START);
                                                        OnlineTestFragement online = new OnlineTestFragement();
                                                        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                        f.replace(R.id.frame, online);
                                                        f.commit();
                                                        break;
                                                    case "Student Attendance":
                                                        Log.e("Student attendance ", "menu");
                                                        toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                        appController.setQuickMenuFlag(false);
                                                        mDrawerLayout.closeDrawer(Gravity.START);
                                                        StudentAttendance studentthath = new StudentAttendance();
                                                        FragmentTransaction ref = getSupportFragmentManager().beginTransaction();
                                                        ref.replace(R.id.frame, studentthath);
                                                        ref.commit();

                                                        break;
                                                    case "Academics":
                                                        Log.e("academics ", "menu ");
                                                        toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                        appController.setQuickMenuFlag(false);
                                                        mDrawerLayout.closeDrawer(Gravity.START);
                                                        AcademicsFragement academicsFragement = new AcademicsFragement();
                                                        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                                                        fr.replace(R.id.frame, academicsFragement);
                                                        fr.commit();
                                                        break;
                                                }
                                            }
                                        });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String Menuname = sharedpreferences.getString("first_menu_name", "");
                                    // A new Volley queue is created on every click, not shared
                                    // with other requests.
                                    RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
                                    Log.e("MENU 1527 ", "FIRST menu name");
                                    // Position 1 uses a Volley StringRequest, while positions 2 to
                                    // 8 go through PostCallWSTask. Both post the same fields to
                                    // the same GetChildMenu URL.
                                    StringRequest request = new StringRequest(Request.Method.POST, "https://edu-menu.example/services/MenuService.asmx/GetChildMenu", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String s) {

                                            try {
                                                JSONObject res = new JSONObject(s);
                                                Log.e("First menu response ", res.toString() + " ** "
                                                );
                                                JSONArray first_menu_array = res.getJSONArray("MenuListInforamtion");
                                                // Expected response shape: MenuListInforamtion[0]
                                                // holds StatusCode and
                                                // MenuListInforamtion[1].Menu[0].SubMenu holds the
                                                // child items. Any other StatusCode falls through
                                                // silently, so no submenu is shown.
                                                if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    // A missing key or a short array throws
                                                    // JSONException here. It is caught by the catch
                                                    // (Exception) below and only printed.
                                                    JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                    JSONObject object = child.getJSONObject(0);
                                                    JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                    int datasize = childemenuarray.length();
                                                    final ArrayList<SubMenuListPOJO> submenuarrays = new ArrayList<SubMenuListPOJO>();
                                                    for (int i = 0; i < datasize; i++) {
                                                        JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                        String title = subMenuobject.getString("Title");
                                                        SubMenuListPOJO items = new SubMenuListPOJO();
                                                        items.setItemtitle(subMenuobject.getString("Title"));
                                                        items.setItemicon(subMenuobject.getString("Icon"));
                                                        submenuarrays.add(items);
                                                    }
                                                    main_list_items.removeHeaderView(listHeaderView);
                                                    listfooter.setVisibility(View.GONE);
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);
                                                        }
                                                    }, 1000);
                                                    isAcademicSliderOpen = true;
                                                    main_list_items.addHeaderView(submenuheader);
                                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
                                                    menutitleheader.setText(sharedpreferences.getString("first_menu_name", ""));
                                                    subParentNavigationAdapter = new SubParentNavigationAdapter(MainActivity.this, submenuarrays);
                                                    submenulistview.setAdapter(subParentNavigationAdapter);
                                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                            Log.e("Position index ", position + " ** ");
                                                            int posi = position;
                                                            if (posi != 0) {
                                                                posi = posi - 1;
                                                            }

                                                            String subTitle = submenuarrays.get(posi).getItemtitle();
                                                            switch (subTitle) {
                                                                case "Course Management":

                                                                    toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                                    CourseFragment courseFragment = new CourseFragment();
                                                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                                    fragmentTransaction.replace(R.id.frame, courseFragment);
                                                                    fragmentTransaction.commit();
                                                                    break;
                                                                case "Time Table":
                                                                    toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                                    TimeTableFragement timetablefragement = new TimeTableFragement();
                                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                    transaction.replace(R.id.frame, timetablefragement);
                                                                    transaction.commit();
                                                                    break;
                                                                case "Placement":

                                                                    toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                                    PlacementFragement placefragement = new PlacementFragement();
                                                                    FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                                                                    tran.replace(R.id.frame, placefragement);
                                                                    tran.commit();
                                                                    break;
                                                                case "Online Test":

                                                                    toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                                    OnlineTestFragement online = new OnlineTestFragement();
                                                                    FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                                    f.replace(R.id.frame, online);
                                                                    f.commit();
                                                                    break;
                                                                case "Student Attendance":

                                                                    toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                                    StudentAttendance studentthath = new StudentAttendance();
                                                                    FragmentTransaction ref = getSupportFragmentManager().beginTransaction();
                                                                    ref.replace(R.id.frame, studentthath);
                                                                    ref.commit();

                                                                    break;
                                                                case "Academics":
                                                                    toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                                    AcademicsFragement academicsFragement = new AcademicsFragement();
                                                                    FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                                                                    fr.replace(R.id.frame, academicsFragement);
                                                                    fr.commit();
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {
                                            // Only NetworkError gets the fixed connection message.
                                            // Other errors show getMessage(), which can be null
                                            // for some Volley errors, giving an empty toast.
                                            if (volleyError instanceof NetworkError) {
                                                Toast.makeText(MainActivity.this, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(MainActivity.this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String, String>();
                                            // Integer login fields default to 0 and booleans to
                                            // false when the key is absent. The server receives
                                            // these defaults rather than an omitted field.
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            return params;
                                        }
                                    };

                                    queue.add(request);
                                    // The back button is wired before the response arrives. It
                                    // then applies to the submenu header as soon as that header is
                                    // added in onResponse.
                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mprogress.show();
                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });


                                }


                            }

                        }

                        if (position == 2) {
                            mprogress.show();

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("second_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();


                            toolbar_title.setText(sharedpreferences.getString("second_menu_name", ""));
                            // Empty or missing cache means the child menu is fetched with
                            // PostCallWSTask. Any other stored value is parsed as a JSON array,
                            // and a parse failure is only logged.
                            String child_json_array = sharedpreferences.getString("HRChildMEnu", "");
                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    final ArrayList<HRSubMenuList> array_save_hrsubmenu = new ArrayList<HRSubMenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        HRSubMenuList hrSubMenulist = new HRSubMenuList();
                                        hrSubMenulist.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        hrSubMenulist.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        array_save_hrsubmenu.add(hrSubMenulist);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    // On the cached path the dialog is dismissed immediately,
                                    // unlike the 1000 ms delay used for the first menu.
                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isHRSliderOpen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    // Looks up titlemain from the activity's view tree rather than
                                    // from submenuheader. This works only while the header is
                                    // attached, which the addHeaderView call just above ensures.
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("second_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();
                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    HRSubParent hrAdapter = new HRSubParent(MainActivity.this, array_save_hrsubmenu);
                                    submenulistview.setAdapter(hrAdapter);
                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                            int posi = position;
                                            // position and posi are interchangeable here. Row 0
                                            // and row 1 both resolve to entry 0.
                                            if (position != 0) {
                                                posi = position - 1;
                                            }
                                            Log.e("pos 1780 ", array_save_hrsubmenu.get(posi).getItemtitle() + "**");
                                            String subTitle = array_save_hrsubmenu.get(posi).getItemtitle();
                                            switch (subTitle) {
                                                case "Employee Management":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    EmployeeManageFragement employee = new EmployeeManageFragement();
                                                    FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                                                    tran.replace(R.id.frame, employee);
                                                    tran.commit();
                                                    break;
                                                case "Attendance Management":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    AttendanceManageFragement manageFragement = new AttendanceManageFragement();
                                                    FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                    transaction1.replace(R.id.frame, manageFragement);
                                                    transaction1.commit();
                                                    break;
                                                case "Leave Management":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    LeaveManagementFragement leaveManagement = new LeaveManagementFragement();
                                                    FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                    f.replace(R.id.frame, leaveManagement);
                                                    f.commit();
                                                    break;
                                                case "Manage Holiday":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ManageHolidayFragement holidayFragement = new ManageHolidayFragement();
                                                    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                                                    fm.replace(R.id.frame, holidayFragement);
                                                    fm.commit();
                                                    break;
                                                case "Payroll Management":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    PayrolManageFragement manageFragement1 = new PayrolManageFragement();
                                                    FragmentTransaction tran1 = getSupportFragmentManager().beginTransaction();
                                                    tran1.replace(R.id.frame, manageFragement1);
                                                    tran1.commit();
                                                    break;
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {
                                String Menuname = sharedpreferences.getString("second_menu_name", "");

                                Log.e("MENU 1835 ", "second menu name");

                                // Assigns the shared params field. A second click before this
                                // request is sent replaces the map the field points to, but this
                                // task keeps the reference it was given.
                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                // The listener runs with the raw response body. Parsing and the
                                // list update happen inside it, and any exception is caught and
                                // printed.
                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {

                                        try {
                                            JSONObject payLoad_Object = new JSONObject(result);
                                            JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();
                                                final ArrayList<HRSubMenuList> submenuarrays = new ArrayList<HRSubMenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    HRSubMenuList items = new HRSubMenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);

                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isHRSliderOpen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("second_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();
                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                HRSubParent hrAdapter = new HRSubParent(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(hrAdapter);

                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                        int posi = position;
                                                        if (position != 0) {
                                                            posi = position - 1;
                                                        }

                                                        Log.e("Line 1918 ", submenuarrays.get(posi).getItemtitle());
                                                        String subTitle = submenuarrays.get(posi).getItemtitle();
                                                        switch (subTitle) {
                                                            case "Employee Management":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                EmployeeManageFragement employee = new EmployeeManageFragement();
                                                                FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                                                                tran.replace(R.id.frame, employee);
                                                                tran.commit();
                                                                break;
                                                            case "Attendance Management":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                AttendanceManageFragement manageFragement = new AttendanceManageFragement();
                                                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                transaction1.replace(R.id.frame, manageFragement);
                                                                transaction1.commit();
                                                                break;
                                                            case "Leave Management":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                LeaveManagementFragement leaveManagement = new LeaveManagementFragement();
                                                                FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                                f.replace(R.id.frame, leaveManagement);
                                                                f.commit();
                                                                break;
                                                            case "Manage Holiday":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ManageHolidayFragement holidayFragement = new ManageHolidayFragement();
                                                                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                                                                fm.replace(R.id.frame, holidayFragement);
                                                                fm.commit();
                                                                break;
                                                            case "Payroll Management":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                PayrolManageFragement manageFragement1 = new PayrolManageFragement();
                                                                FragmentTransaction tran1 = getSupportFragmentManager().beginTransaction();
                                                                tran1.replace(R.id.frame, manageFragement1);
                                                                tran1.commit();
                                                                break;
                                                        }
                                                    }
                                                });

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });
                                // The URL is passed at execute time, and the params map built
                                // above is the request body.
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");
                            }


                        }

                        if (position == 3) {


                            mprogress.show();
                            // The editor is final only so inner classes could capture it, and it
                            // is used only before the callback.
                            final SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("third_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();

                            toolbar_title.setText(sharedpreferences.getString("third_menu_name", ""));

                            String child_json_array = sharedpreferences.getString("STUDENTChildMEnu", "");

                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    final ArrayList<StudentSubMenuList> array_save_studentsubmenu = new ArrayList<StudentSubMenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        StudentSubMenuList ss = new StudentSubMenuList();
                                        ss.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        ss.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        array_save_studentsubmenu.add(ss);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isStudentSliderOPen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("third_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();

                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    SudentSubMenuAdapter adapter = new SudentSubMenuAdapter(MainActivity.this, array_save_studentsubmenu);
                                    submenulistview.setAdapter(adapter);
                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                            String subtitle;
                                            int posiid = position;
                                            // Header row offset, as in the other submenu
                                            // listeners.
                                            if (position != 0) {
                                                posiid = position - 1;

                                            }
                                            subtitle = array_save_studentsubmenu.get(posiid).getItemtitle();

                                            switch (subtitle) {
                                                case "Student":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    StudentFragement studentFragement = new StudentFragement();
                                                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                    transaction2.replace(R.id.frame, studentFragement);
                                                    transaction2.commit();
                                                    break;
                                                case "Examination":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ExaminationFragement examThath = new ExaminationFragement();
                                                    FragmentTransaction ty = getSupportFragmentManager().beginTransaction();
                                                    ty.replace(R.id.frame, examThath);
                                                    ty.commit();
                                                    break;
                                                case "Admission":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    AdmissionFragement admin = new AdmissionFragement();
                                                    FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                    f.replace(R.id.frame, admin);
                                                    f.commit();
                                                    break;
                                                case "Leads":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    LeadsFragement leadsFragement = new LeadsFragement();
                                                    FragmentTransaction ag = getSupportFragmentManager().beginTransaction();
                                                    ag.replace(R.id.frame, leadsFragement);
                                                    ag.commit();
                                                    break;
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String Menuname = sharedpreferences.getString("third_menu_name", "");
                                Log.e("MENU 2091", " Third menu name ");

                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject responseObject = new JSONObject(result);
                                            Log.e("MainActivity ", "PAram " + responseObject.toString());
                                            JSONArray first_menu_array = responseObject.getJSONArray("MenuListInforamtion");
                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();


                                                final ArrayList<StudentSubMenuList> submenuarrays = new ArrayList<StudentSubMenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    StudentSubMenuList items = new StudentSubMenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);
                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isStudentSliderOPen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("third_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();

                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                SudentSubMenuAdapter adapter = new SudentSubMenuAdapter(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(adapter);
                                                // Reads ChildMenu from the first SubMenu entry. If
                                                // SubMenu is empty, or its first entry has no
                                                // ChildMenu, this throws before the click listener
                                                // below is set. In that case the list shows items
                                                // but does nothing on click.
                                                JSONObject object1 = childemenuarray.getJSONObject(0);
                                                String title1 = object1.getString("Title");
                                                JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                Log.e("childemenuarray", String.valueOf(childemenuarray_sub));
                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {


                                                        String subtitle;
                                                        int posiid = position;
                                                        if (position != 0) {
                                                            posiid = position - 1;

                                                        }
                                                        subtitle = submenuarrays.get(posiid).getItemtitle();

                                                        switch (subtitle) {
                                                            case "Student":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                StudentFragement studentFragement = new StudentFragement();
                                                                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                transaction2.replace(R.id.frame, studentFragement);
                                                                transaction2.commit();
                                                                break;
                                                            case "Examination":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ExaminationFragement examThath = new ExaminationFragement();
                                                                FragmentTransaction ty = getSupportFragmentManager().beginTransaction();
                                                                ty.replace(R.id.frame, examThath);
                                                                ty.commit();
                                                                break;
                                                            case "Admission":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                AdmissionFragement admin = new AdmissionFragement();
                                                                FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                                f.replace(R.id.frame, admin);
                                                                f.commit();
                                                                break;
                                                            case "Leads":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                LeadsFragement leadsFragement = new LeadsFragement();
                                                                FragmentTransaction ag = getSupportFragmentManager().beginTransaction();
                                                                ag.replace(R.id.frame, leadsFragement);
                                                                ag.commit();
                                                                break;
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");

                            }


                        }
                        if (position == 4) {

                            mprogress.show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("forth_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();

                            toolbar_title.setText(sharedpreferences.getString("forth_menu_name", ""));

                            String child_json_array = sharedpreferences.getString("DOCUMENTChildMEnu", "");
                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    ArrayList<DocumentSubmenuList> saved_submenu_array = new ArrayList<DocumentSubmenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        DocumentSubmenuList ds = new DocumentSubmenuList();
                                        ds.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        ds.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        saved_submenu_array.add(ds);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isDocumentSliderOpen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("forth_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    // This back handler does not make listfooter visible again,
                                    // unlike the others. The footer stays hidden after returning
                                    // from the Document submenu on the cached path.
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();
                                            getheaderDataBack();
                                            getMainMenuItemList();
                                        }
                                    });
                                    DocumentSubMenuAdapter adapter = new DocumentSubMenuAdapter(MainActivity.this, saved_submenu_array);
                                    submenulistview.setAdapter(adapter);
                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {
                                            String subtitle;
                                            int posid = position;
                                            if (position != 0) {
                                                posid = position - 1;

                                            }
                                            subtitle = saved_submenu_array.get(posid).getItemtitle();

                                            switch (subtitle) {
                                                case "Certificate/Letters":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    CertificateFragement certificate = new CertificateFragement();
                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, certificate);
                                                    transaction.commit();
                                                    break;
                                                case "Manage Documents":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ManageDocumentFragement manageDocumentFragement = new ManageDocumentFragement();
                                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.frame, manageDocumentFragement);
                                                    fragmentTransaction.commit();
                                                    break;
                                                case "File Sharing":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    FileShareFragement fileShare = new FileShareFragement();
                                                    FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                    transaction1.replace(R.id.frame, fileShare);
                                                    transaction1.commit();
                                                    break;
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {

                                String Menuname = sharedpreferences.getString("forth_menu_name", "");
                                Log.e("MENU 2338 ", "forth_menu_name");
                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject payLoad_Object = new JSONObject(result);
                                            JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");
                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();
                                                final ArrayList<DocumentSubmenuList> submenuarrays = new ArrayList<DocumentSubmenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    DocumentSubmenuList items = new DocumentSubmenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);

                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isDocumentSliderOpen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("forth_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();

                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                DocumentSubMenuAdapter adapter = new DocumentSubMenuAdapter(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(adapter);

                                                // Same first-entry ChildMenu read as in the other
                                                // fetch branches. An exception here skips attaching
                                                // the submenu click listener.
                                                JSONObject object1 = childemenuarray.getJSONObject(0);
                                                String title = object1.getString("Title");
                                                JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");

                                                Log.e("childemenuarray", String.valueOf(childemenuarray_sub));
                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {
                                                        String subtitle;

                                                        int posid = position;
                                                        if (position != 0) {
                                                            posid = position - 1;

                                                        }
                                                        subtitle = submenuarrays.get(posid).getItemtitle();

                                                        switch (subtitle) {
                                                            case "Certificate/Letters":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                CertificateFragement certificate = new CertificateFragement();
                                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                transaction.replace(R.id.frame, certificate);
                                                                transaction.commit();
                                                                break;
                                                            case "Manage Documents":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ManageDocumentFragement manageDocumentFragement = new ManageDocumentFragement();
                                                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                                fragmentTransaction.replace(R.id.frame, manageDocumentFragement);
                                                                fragmentTransaction.commit();
                                                                break;
                                                            case "File Sharing":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                FileShareFragement fileShare = new FileShareFragement();
                                                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                transaction1.replace(R.id.frame, fileShare);
                                                                transaction1.commit();
                                                                break;
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");
                            }

                        }
                        if (position == 5) {

                            mprogress.show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("fifth_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();

                            toolbar_title.setText(sharedpreferences.getString("fifth_menu_name", ""));

                            String child_json_array = sharedpreferences.getString("COMMUNICATIONChildMEnu", "");
                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    ArrayList<CommunicationSubmenuList> saves_submenu_array = new ArrayList<CommunicationSubmenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        CommunicationSubmenuList com = new CommunicationSubmenuList();
                                        com.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        com.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        saves_submenu_array.add(com);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isCommunicationSliderOpen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("fifth_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();
                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    CommunicationSubMenuAdapter adapter = new CommunicationSubMenuAdapter(MainActivity.this, saves_submenu_array);
                                    submenulistview.setAdapter(adapter);
                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                            String subtitle;
                                            int posid = position;
                                            if (position != 0) {
                                                posid = position - 1;

                                            }
                                            subtitle = saves_submenu_array.get(posid).getItemtitle();
                                            switch (subtitle) {
                                                case "Telephone Diary":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    TelephoneFragement telephoneFragement = new TelephoneFragement();
                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, telephoneFragement);
                                                    transaction.commit();
                                                    break;
                                                case "Dashboard Management":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    DashboardManageFragement dashboardManageFragement = new DashboardManageFragement();
                                                    FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                    transaction1.replace(R.id.frame, dashboardManageFragement);
                                                    transaction1.commit();
                                                    break;
                                                case "Email Id/SMS":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    EmailFragement emailFragement = new EmailFragement();
                                                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                    transaction2.replace(R.id.frame, emailFragement);
                                                    transaction2.commit();
                                                    break;
                                                case "Helpdesk":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    HelpDeskFragement helpDeskFragement = new HelpDeskFragement();
                                                    FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                    transaction3.replace(R.id.frame, helpDeskFragement);
                                                    transaction3.commit();
                                                    break;
                                            }
                                        }
                                    });

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String Menuname = sharedpreferences.getString("fifth_menu_name", "");
                                Log.e("MENU 2585 ", "fifth_menu_name");
                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

                                Log.e("PAram ", "**********" + sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject payLoad_Object = new JSONObject(result);
                                            Log.e("Fifth menu ", payLoad_Object.toString());
                                            JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");
                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();
                                                final ArrayList<CommunicationSubmenuList> submenuarrays = new ArrayList<CommunicationSubmenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    CommunicationSubmenuList items = new CommunicationSubmenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);

                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isCommunicationSliderOpen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("fifth_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();

                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                CommunicationSubMenuAdapter adapter = new CommunicationSubMenuAdapter(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(adapter);
                                                // If the first SubMenu entry lacks ChildMenu, the
                                                // listener below is never attached.
                                                JSONObject object1 = childemenuarray.getJSONObject(0);
                                                String title = object1.getString("Title");
                                                JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {
                                                        String subtitle;

                                                        int posid = position;
                                                        if (position != 0) {
                                                            posid = position - 1;

                                                        }
                                                        subtitle = submenuarrays.get(posid).getItemtitle();
                                                        switch (subtitle) {
                                                            case "Telephone Diary":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                TelephoneFragement telephoneFragement = new TelephoneFragement();
                                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                transaction.replace(R.id.frame, telephoneFragement);
                                                                transaction.commit();
                                                                break;
                                                            case "Dashboard Management":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                DashboardManageFragement dashboardManageFragement = new DashboardManageFragement();
                                                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                transaction1.replace(R.id.frame, dashboardManageFragement);
                                                                transaction1.commit();
                                                                break;
                                                            case "Email Id/SMS":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                EmailFragement emailFragement = new EmailFragement();
                                                                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                transaction2.replace(R.id.frame, emailFragement);
                                                                transaction2.commit();
                                                                break;
                                                            case "Helpdesk":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                HelpDeskFragement helpDeskFragement = new HelpDeskFragement();
                                                                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                                transaction3.replace(R.id.frame, helpDeskFragement);
                                                                transaction3.commit();
                                                                break;
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");

                            }

                        }
                        if (position == 6) {

                            mprogress.show();

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("sixth_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();

                            toolbar_title.setText(sharedpreferences.getString("sixth_menu_name", ""));

                            String child_json_array = sharedpreferences.getString("ADMINISTRATIONChildMEnu", "");

                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    final ArrayList<AdministrationSubmenuList> saved_submenu_array = new ArrayList<AdministrationSubmenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        AdministrationSubmenuList as = new AdministrationSubmenuList();
                                        as.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        as.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        saved_submenu_array.add(as);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isAdministrationSliderOpen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("sixth_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();
                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    AdministrationSubMenuList administrationAdapter = new AdministrationSubMenuList(MainActivity.this, saved_submenu_array);
                                    submenulistview.setAdapter(administrationAdapter);
                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                            int posid = position;
                                            // Header row offset, as in the other submenu
                                            // listeners.
                                            if (position != 0) {
                                                posid = posid - 1;
                                            }
                                            String subtitle = saved_submenu_array.get(posid).getItemtitle();
                                            switch (subtitle) {
                                                case "Fees":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    FeesFragement feesFragement = new FeesFragement();
                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, feesFragement);
                                                    transaction.commit();
                                                    break;
                                                case "Accounts":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    AccountsFragement accountsFragement = new AccountsFragement();
                                                    FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                    transaction1.replace(R.id.frame, accountsFragement);
                                                    transaction1.commit();
                                                    break;
                                                case "Transport":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    TransportFragement transportFragement = new TransportFragement();
                                                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                    transaction2.replace(R.id.frame, transportFragement);
                                                    transaction2.commit();
                                                    break;
                                                case "Hostel Management":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    HostelFragement hostelFragement = new HostelFragement();
                                                    FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                    transaction3.replace(R.id.frame, hostelFragement);
                                                    transaction3.commit();
                                                    break;
                                            }
                                        }
                                    });

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String Menuname = sharedpreferences.getString("sixth_menu_name", "");
                                Log.e("MENu 2869", "SIX");
                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject payLoad_Object = new JSONObject(result);
                                            JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");
                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();
                                                final ArrayList<AdministrationSubmenuList> submenuarrays = new ArrayList<AdministrationSubmenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    AdministrationSubmenuList items = new AdministrationSubmenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);

                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isAdministrationSliderOpen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("sixth_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();

                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                AdministrationSubMenuList administrationAdapter = new AdministrationSubMenuList(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(administrationAdapter);

                                                // If the first SubMenu entry lacks ChildMenu, the
                                                // listener below is never attached.
                                                JSONObject object1 = childemenuarray.getJSONObject(0);
                                                String title = object1.getString("Title");
                                                JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                Log.e("childemenuarray", String.valueOf(childemenuarray_sub));
                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                        int posid = position;
                                                        if (position != 0) {
                                                            posid = posid - 1;
                                                        }
                                                        String subtitle = submenuarrays.get(posid).getItemtitle();
                                                        switch (subtitle) {
                                                            case "Fees":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                FeesFragement feesFragement = new FeesFragement();
                                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                transaction.replace(R.id.frame, feesFragement);
                                                                transaction.commit();
                                                                break;
                                                            case "Accounts":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                AccountsFragement accountsFragement = new AccountsFragement();
                                                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                transaction1.replace(R.id.frame, accountsFragement);
                                                                transaction1.commit();
                                                                break;
                                                            case "Transport":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                TransportFragement transportFragement = new TransportFragement();
                                                                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                transaction2.replace(R.id.frame, transportFragement);
                                                                transaction2.commit();
                                                                break;
                                                            case "Hostel Management":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                HostelFragement hostelFragement = new HostelFragement();
                                                                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                                transaction3.replace(R.id.frame, hostelFragement);
                                                                transaction3.commit();
                                                                break;
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");
                            }

                        }
                        if (position == 7) {


                            mprogress.show();

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("seventh_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();

                            toolbar_title.setText(sharedpreferences.getString("seventh_menu_name", ""));

                            // The Library branch handles only the "Library" title. Every other
                            // entry in this submenu is inert.
                            String child_json_array = sharedpreferences.getString("LIBRARYChildMEnu", "");

                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    ArrayList<LibrarySubMenuList> saved_submenu_array = new ArrayList<LibrarySubMenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        LibrarySubMenuList ls = new LibrarySubMenuList();
                                        ls.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        ls.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        saved_submenu_array.add(ls);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isLibrarySliderOpen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("seventh_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();

                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    LibrarySubMenuListAdapter adapter = new LibrarySubMenuListAdapter(MainActivity.this, saved_submenu_array);
                                    submenulistview.setAdapter(adapter);

                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {


                                            int posid = position;
                                            if (position != 0) {
                                                posid = posid - 1;
                                            }
                                            String subtitle = saved_submenu_array.get(posid).getItemtitle();
                                            switch (subtitle) {
                                                case "Library":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    LibraryFragement libraryFragement = new LibraryFragement();
                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, libraryFragement);
                                                    transaction.commit();
                                                    break;

                                            }

                                        }
                                    });


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String Menuname = sharedpreferences.getString("seventh_menu_name", "");
                                Log.e("MENU  3130 ", "SEVEN");
                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                // This queue is created but nothing is added to it. The request
                                // itself goes through PostCallWSTask below.
                                RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject payLoad_Object = new JSONObject(result);
                                            JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");
                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();
                                                final ArrayList<LibrarySubMenuList> submenuarrays = new ArrayList<LibrarySubMenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    LibrarySubMenuList items = new LibrarySubMenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);

                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isLibrarySliderOpen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("seventh_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();

                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                LibrarySubMenuListAdapter adapter = new LibrarySubMenuListAdapter(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(adapter);

                                                // If the first SubMenu entry lacks ChildMenu, the
                                                // listener below is never attached.
                                                JSONObject object1 = childemenuarray.getJSONObject(0);
                                                String title = object1.getString("Title");
                                                JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                Log.e("childemenuarray 3212", String.valueOf(childemenuarray_sub));
                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                        int posid = position;
                                                        if (position != 0) {
                                                            posid = posid - 1;
                                                        }
                                                        String subtitle = submenuarrays.get(posid).getItemtitle();
                                                        switch (subtitle) {
                                                            case "Library":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                LibraryFragement libraryFragement = new LibraryFragement();
                                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                transaction.replace(R.id.frame, libraryFragement);
                                                                transaction.commit();
                                                                break;

                                                        }

                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");
                            }

                        }
                        if (position == 8) {

                            mprogress.show();

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("eight_menu_name", saved_menu_array.get(position - 1).getItemtitle());
                            editor.apply();
                            editor.commit();

                            toolbar_title.setText(sharedpreferences.getString("eight_menu_name", ""));

                            String child_json_array = sharedpreferences.getString("SETTINGChildMEnu", "");

                            Log.e("InChild", "SavedDataChild");
                            if (child_json_array != null && !child_json_array.equals("")) {
                                try {
                                    JSONArray save_child_array = new JSONArray(child_json_array);
                                    ArrayList<SettingsSubMenuList> saved_submenu_array = new ArrayList<SettingsSubMenuList>();
                                    for (int i = 0; i < save_child_array.length(); i++) {

                                        SettingsSubMenuList st = new SettingsSubMenuList();
                                        st.setItemtitle(save_child_array.getJSONObject(i).getString("Title"));
                                        st.setItemicon(save_child_array.getJSONObject(i).getString("Icon"));
                                        saved_submenu_array.add(st);

                                    }
                                    main_list_items.removeHeaderView(listHeaderView);
                                    listfooter.setVisibility(View.GONE);

                                    mprogress.dismiss();
                                    mprogress.setCanceledOnTouchOutside(false);

                                    isSettingSliderOpen = true;
                                    main_list_items.addHeaderView(submenuheader);
                                    menutitleheader = (TextView) findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("eight_menu_name", ""));
                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    backtomain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            main_list_items.addHeaderView(listHeaderView);
                                            main_list_items.removeHeaderView(submenuheader);
                                            mprogress.show();

                                            getheaderDataBack();
                                            getMainMenuItemList();
                                            listfooter.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    SettingsSubMenuListAdapter adapter = new SettingsSubMenuListAdapter(MainActivity.this, saved_submenu_array);
                                    submenulistview.setAdapter(adapter);
                                    submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {


                                            String subtitles = null;
                                            int posid = position;
                                            // Header row offset, as in the other submenu
                                            // listeners.
                                            if (posid != 0) {
                                                posid = posid - 1;
                                            }
                                            subtitles = saved_submenu_array.get(posid).getItemtitle();
                                            switch (subtitles) {
                                                case "Configuration":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ConfigurationFragement configurationFragement = new ConfigurationFragement();
                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, configurationFragement);
                                                    transaction.commit();
                                                    break;
                                                case "Manage Account":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ManageAccountFragement manageAccountFragement = new ManageAccountFragement();
                                                    FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                    transaction1.replace(R.id.frame, manageAccountFragement);
                                                    transaction1.commit();
                                                    break;
                                                case "Manage User Rights":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ManageUserFragement manageUserFragement = new ManageUserFragement();
                                                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                    transaction2.replace(R.id.frame, manageUserFragement);
                                                    transaction2.commit();
                                                    break;
                                                case "Additional":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    AdditionalFragement additionalFragement = new AdditionalFragement();
                                                    FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                    transaction3.replace(R.id.frame, additionalFragement);
                                                    transaction3.commit();
                                                    break;
                                                case "Manage Store":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ManageStoreFragement manageStoreFragement = new ManageStoreFragement();
                                                    FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                                                    transaction4.replace(R.id.frame, manageStoreFragement);
                                                    transaction4.commit();
                                                    break;
                                                case "Reports Center":
                                                    mDrawerLayout.closeDrawer(Gravity.START);
                                                    ReportCenterFragement reportCenterFragement = new ReportCenterFragement();
                                                    FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                                                    transaction5.replace(R.id.frame, reportCenterFragement);
                                                    transaction5.commit();
                                                    break;
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String Menuname = sharedpreferences.getString("eight_menu_name", "");
                                Log.e("MENU 3380", "EIGHT");
                                params = new HashMap<String, String>();
                                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("menuName", Menuname);
                                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String result) throws JSONException {
                                        try {
                                            JSONObject payLoad_Object = new JSONObject(result);
                                            Log.e("Eight Response 2 ", payLoad_Object.toString());
                                            JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");
                                            if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                JSONObject object = child.getJSONObject(0);
                                                JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                int datasize = childemenuarray.length();
                                                final ArrayList<SettingsSubMenuList> submenuarrays = new ArrayList<SettingsSubMenuList>();
                                                for (int i = 0; i < datasize; i++) {
                                                    JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                    String title = subMenuobject.getString("Title");
                                                    SettingsSubMenuList items = new SettingsSubMenuList();
                                                    items.setItemtitle(subMenuobject.getString("Title"));
                                                    items.setItemicon(subMenuobject.getString("Icon"));
                                                    submenuarrays.add(items);

                                                }
                                                main_list_items.removeHeaderView(listHeaderView);
                                                listfooter.setVisibility(View.GONE);

                                                mprogress.dismiss();
                                                mprogress.setCanceledOnTouchOutside(false);

                                                isSettingSliderOpen = true;
                                                main_list_items.addHeaderView(submenuheader);
                                                menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                menutitleheader.setText(sharedpreferences.getString("eight_menu_name", ""));
                                                backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                backtomain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        main_list_items.addHeaderView(listHeaderView);
                                                        main_list_items.removeHeaderView(submenuheader);
                                                        mprogress.show();

                                                        getheaderDataBack();
                                                        getMainMenuItemList();
                                                        listfooter.setVisibility(View.VISIBLE);


                                                    }
                                                });
                                                SettingsSubMenuListAdapter adapter = new SettingsSubMenuListAdapter(MainActivity.this, submenuarrays);
                                                submenulistview.setAdapter(adapter);

                                                // If the first SubMenu entry lacks ChildMenu, the
                                                // listener below is never attached.
                                                JSONObject object1 = childemenuarray.getJSONObject(0);
                                                String title = object1.getString("Title");
                                                JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");

                                                submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {


                                                        String subtitles = null;
                                                        int posid = position;
                                                        if (posid != 0) {
                                                            posid = posid - 1;
                                                        }
                                                        subtitles = submenuarrays.get(posid).getItemtitle();
                                                        switch (subtitles) {
                                                            case "Configuration":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ConfigurationFragement configurationFragement = new ConfigurationFragement();
                                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                transaction.replace(R.id.frame, configurationFragement);
                                                                transaction.commit();
                                                                break;
                                                            case "Manage Account":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ManageAccountFragement manageAccountFragement = new ManageAccountFragement();
                                                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                transaction1.replace(R.id.frame, manageAccountFragement);
                                                                transaction1.commit();
                                                                break;
                                                            case "Manage User Rights":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ManageUserFragement manageUserFragement = new ManageUserFragement();
                                                                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                transaction2.replace(R.id.frame, manageUserFragement);
                                                                transaction2.commit();
                                                                break;
                                                            case "Additional":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                AdditionalFragement additionalFragement = new AdditionalFragement();
                                                                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                                transaction3.replace(R.id.frame, additionalFragement);
                                                                transaction3.commit();
                                                                break;
                                                            case "Manage Store":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ManageStoreFragement manageStoreFragement = new ManageStoreFragement();
                                                                FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                                                                transaction4.replace(R.id.frame, manageStoreFragement);
                                                                transaction4.commit();
                                                                break;
                                                            case "Reports Center":
                                                                mDrawerLayout.closeDrawer(Gravity.START);
                                                                ReportCenterFragement reportCenterFragement = new ReportCenterFragement();
                                                                FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                                                                transaction5.replace(R.id.frame, reportCenterFragement);
                                                                transaction5.commit();
                                                                break;
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");

                            }


                        }

                    }
                });



            } catch (JSONException e) {
                // A corrupt cached MainSliderMenu string ends here. The drawer keeps whatever
                // adapter it had, and no network fetch is tried.
                e.printStackTrace();
            }


        } else {
            Log.e("ApiCall *********", " GetSliderList");
            RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
            StringRequest request = new StringRequest(Request.Method.POST, "https://edu-menu.example/services/MenuService.asmx/GetSliderList", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        Log.e("res slider ", s.toString());
                        JSONObject res = new JSONObject(s);

                        Log.e("slider res", res.toString() + "*********");

                        JSONArray response = res.getJSONArray("MenuListInforamtion");
                        // A non-200 status skips the menu build and shows DisplayMessage from the
                        // first array element instead.
                        if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                            try {
                                JSONArray menu_array = response.getJSONObject(1).getJSONArray("Menu");
                                int menu_array_length = menu_array.length();
                                // Both arrays and the cached saved_menu_array hold the entries the
                                // position - 1 lookup indexes. This branch uses arrays.
                                arrays = new ArrayList<MenuListPOJO>();
                                for (int i = 0; i < menu_array_length; i++) {
                                    JSONObject object = menu_array.getJSONObject(i);
                                    // Each menu object is serialised and re-parsed into a separate
                                    // JSONObject. Only Icon and Title are read from it.
                                    String json = String.valueOf(object);
                                    JSONObject o = new JSONObject(json);
                                    pojo = new MenuListPOJO();
                                    pojo.setItemicon(o.getString("Icon"));
                                    pojo.setItemtitle(o.getString("Title"));
                                    arrays.add(pojo);
                                }

                                main_adapter = new NavigationMainAdapter(MainActivity.this, arrays);
                                main_list_items.setAdapter(main_adapter);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Stores the whole Menu array as a JSON string. Its presence
                                // decides which branch getMainMenuItemList takes on the next call,
                                // including the call made by every back-to-main button.
                                editor.putString("MainSliderMenu", String.valueOf(menu_array));
                                editor.apply();
                                editor.commit();

                                main_list_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, final View clickedView, final int position, long rowId) {
                                        // Same mapping as the cached path: position N is menu
                                        // entry N - 1, because position 0 is the header.
                                        if (position == 1) {
                                            mprogress.show();
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("first_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();
                                            Log.e("ApiCall_Child", "ApiCall_Child");
                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));

                                            Log.e("MENU ", "FIRST");
                                            final String Menuname = sharedpreferences.getString("first_menu_name", "");

                                            RequestQueue queue = Volley.newRequestQueue(MainActivity.this);

                                            StringRequest request = new StringRequest(Request.Method.POST, "https://edu-menu.example/services/MenuService.asmx/GetChildMenu", new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String s) {

                                                    try {

                                                        JSONObject res = new JSONObject(s);
                                                        JSONArray menu_array = res.getJSONArray("MenuListInforamtion");

                                                        if (menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            // Not final, unlike in the other branches. It is
                                                            // still captured because it is effectively final,
                                                            // which Java allows.
                                                            ArrayList<SubMenuListPOJO> submenuarrays = new ArrayList<SubMenuListPOJO>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                SubMenuListPOJO items = new SubMenuListPOJO();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);
                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            // Here the dismissal waits 2000 ms, twice the delay
                                                            // used on the cached path.
                                                            handler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    mprogress.dismiss();
                                                                    mprogress.setCanceledOnTouchOutside(false);

                                                                }
                                                            }, 2000);

                                                            isAcademicSliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("first_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    mprogress.show();

                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            subParentNavigationAdapter = new SubParentNavigationAdapter(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(subParentNavigationAdapter);


                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // This is the only place the Academics child menu is
                                                            // cached, and it only runs on the path where the
                                                            // main menu was fetched from the network. Once
                                                            // stored, later clicks on position 1 take the cached
                                                            // branch instead of calling GetChildMenu.
                                                            edit.putString("AcademicChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            edit.commit();


                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {
                                                                    int posi = position;
                                                                    if (position != 0) {
                                                                        posi = position - 1;

                                                                    }

                                                                    // Submenu titles must match these case labels
                                                                    // exactly, including case and spacing. A title from
                                                                    // the server that matches no label leaves the drawer
                                                                    // open and the fragment unchanged.
                                                                    String subTitle = submenuarrays.get(posi).getItemtitle();
                                                                    switch (subTitle) {
                                                                        case "Course Management":


                                                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            CourseFragment courseFragment = new CourseFragment();
                                                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                            transaction.replace(R.id.frame, courseFragment);
                                                                            transaction.commit();
                                                                            break;
                                                                        case "Time Table":

                                                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            TimeTableFragement timetablefragement1 = new TimeTableFragement();
                                                                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                            transaction1.replace(R.id.frame, timetablefragement1);
                                                                            transaction1.commit();
                                                                            break;
                                                                        case "Placement":

                                                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            PlacementFragement placefragement = new PlacementFragement();
                                                                            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                                                                            tran.replace(R.id.frame, placefragement);
                                                                            tran.commit();
                                                                            break;
                                                                        case "Online Test":

                                                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            OnlineTestFragement online = new OnlineTestFragement();
                                                                            FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                                            f.replace(R.id.frame, online);
                                                                            f.commit();
                                                                            break;
                                                                        case "Student Attendance":

                                                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            StudentAttendance studentthath = new StudentAttendance();
                                                                            FragmentTransaction ref = getSupportFragmentManager().beginTransaction();
                                                                            ref.replace(R.id.frame, studentthath);
                                                                            ref.commit();

                                                                            break;
                                                                        case "Academics":

                                                                            toolbar_title.setText(sharedpreferences.getString("first_menu_name", ""));
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            AcademicsFragement academicsFragement = new AcademicsFragement();
                                                                            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                                                                            fr.replace(R.id.frame, academicsFragement);
                                                                            fr.commit();
                                                                            break;
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError volleyError) {
                                                    if (volleyError instanceof NetworkError) {
                                                        Toast.makeText(MainActivity.this, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(MainActivity.this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                                    params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                                    params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                                    params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                                    params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                                    params.put("menuName", Menuname);
                                                    params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                                    params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                                    params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                                    params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                                    params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                                    params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                                    params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

                                                    return params;
                                                }
                                            };
                                            queue.add(request);

                                        }
                                        if (position == 2) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("second_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("second_menu_name", ""));
                                            String Menuname = sharedpreferences.getString("second_menu_name", "");
                                            Log.e("MENU ", "Second");


                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {
                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<HRSubMenuList> submenuarrays = new ArrayList<HRSubMenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                HRSubMenuList items = new HRSubMenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);

                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isHRSliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("second_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            HRSubParent hrAdapter = new HRSubParent(MainActivity.this, submenuarrays);

                                                            submenulistview.setAdapter(hrAdapter);
                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the raw SubMenu array under "HRChildMEnu".
                                                            // The cached branch for position 2 rebuilds the list
                                                            // from this string and reads only Title and Icon
                                                            // from each entry.
                                                            edit.putString("HRChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            edit.commit();


                                                            // This read runs after the cache write above. A
                                                            // missing ChildMenu therefore still leaves
                                                            // HRChildMEnu stored, but skips the click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");

                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");

                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                                    int posi = position;
                                                                    if (position != 0) {
                                                                        posi = position - 1;
                                                                    }

                                                                    Log.e("pos 1780 ", submenuarrays.get(posi).getItemtitle() + "**");
                                                                    String subTitle = submenuarrays.get(posi).getItemtitle();
                                                                    switch (subTitle) {
                                                                        case "Employee Management":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            EmployeeManageFragement employee = new EmployeeManageFragement();
                                                                            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                                                                            tran.replace(R.id.frame, employee);
                                                                            tran.commit();
                                                                            break;
                                                                        case "Attendance Management":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            AttendanceManageFragement manageFragement = new AttendanceManageFragement();
                                                                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                            transaction1.replace(R.id.frame, manageFragement);
                                                                            transaction1.commit();
                                                                            break;
                                                                        case "Leave Management":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            LeaveManagementFragement leaveManagement = new LeaveManagementFragement();
                                                                            FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                                            f.replace(R.id.frame, leaveManagement);
                                                                            f.commit();
                                                                            break;
                                                                        case "Manage Holiday":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ManageHolidayFragement holidayFragement = new ManageHolidayFragement();
                                                                            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                                                                            fm.replace(R.id.frame, holidayFragement);
                                                                            fm.commit();
                                                                            break;
                                                                        case "Payroll Management":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            PayrolManageFragement manageFragement1 = new PayrolManageFragement();
                                                                            FragmentTransaction tran1 = getSupportFragmentManager().beginTransaction();
                                                                            tran1.replace(R.id.frame, manageFragement1);
                                                                            tran1.commit();
                                                                            break;
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");


                                        }
                                        if (position == 3) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("third_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("third_menu_name", ""));

                                            String Menuname = sharedpreferences.getString("third_menu_name", "");
                                            Log.e("MENU ", "THIRD");
                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {

                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<StudentSubMenuList> submenuarrays = new ArrayList<StudentSubMenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                StudentSubMenuList items = new StudentSubMenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);
                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isStudentSliderOPen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("third_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            SudentSubMenuAdapter adapter = new SudentSubMenuAdapter(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(adapter);


                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the SubMenu array under "STUDENTChildMEnu",
                                                            // which the cached branch for position 3 reads back.
                                                            edit.putString("STUDENTChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            edit.commit();
                                                            // This runs after the cache write, so a failure here
                                                            // keeps the cached submenu but leaves this list
                                                            // without a click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");
                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                            Log.e("childemenuarray", String.valueOf(childemenuarray_sub));
                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {


                                                                    String subtitle;
                                                                    int posiid = position;
                                                                    if (position != 0) {
                                                                        posiid = position - 1;

                                                                    }
                                                                    subtitle = submenuarrays.get(posiid).getItemtitle();

                                                                    switch (subtitle) {
                                                                        case "Student":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            StudentFragement studentFragement = new StudentFragement();
                                                                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                            transaction2.replace(R.id.frame, studentFragement);
                                                                            transaction2.commit();
                                                                            break;
                                                                        case "Examination":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ExaminationFragement examThath = new ExaminationFragement();
                                                                            FragmentTransaction ty = getSupportFragmentManager().beginTransaction();
                                                                            ty.replace(R.id.frame, examThath);
                                                                            ty.commit();
                                                                            break;
                                                                        case "Admission":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            AdmissionFragement admin = new AdmissionFragement();
                                                                            FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                                                                            f.replace(R.id.frame, admin);
                                                                            f.commit();
                                                                            break;
                                                                        case "Leads":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            LeadsFragement leadsFragement = new LeadsFragement();
                                                                            FragmentTransaction ag = getSupportFragmentManager().beginTransaction();
                                                                            ag.replace(R.id.frame, leadsFragement);
                                                                            ag.commit();
                                                                            break;
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");


                                        }
                                        if (position == 4) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("forth_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("forth_menu_name", ""));
                                            String Menuname = sharedpreferences.getString("forth_menu_name", "");
                                            Log.e("MENU ", "Fourth");

                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {
                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<DocumentSubmenuList> submenuarrays = new ArrayList<DocumentSubmenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                DocumentSubmenuList items = new DocumentSubmenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);

                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isDocumentSliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("forth_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });

                                                            DocumentSubMenuAdapter adapter = new DocumentSubMenuAdapter(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(adapter);

                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the SubMenu array under
                                                            // "DOCUMENTChildMEnu", which the cached branch for
                                                            // position 4 reads back.
                                                            edit.putString("DOCUMENTChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            edit.commit();
                                                            // This runs after the cache write, so a failure here
                                                            // keeps the cached submenu but leaves this list
                                                            // without a click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");
                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                            Log.e("childemenuarray", String.valueOf(childemenuarray_sub));

                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                                    String subtitle;
                                                                    int posid = position;
                                                                    if (position != 0) {
                                                                        posid = position - 1;

                                                                    }
                                                                    subtitle = submenuarrays.get(posid).getItemtitle();

                                                                    switch (subtitle) {
                                                                        case "Certificate/Letters":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            CertificateFragement certificate = new CertificateFragement();
                                                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                            transaction.replace(R.id.frame, certificate);
                                                                            transaction.commit();
                                                                            break;
                                                                        case "Manage Documents":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ManageDocumentFragement manageDocumentFragement = new ManageDocumentFragement();
                                                                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                                            fragmentTransaction.replace(R.id.frame, manageDocumentFragement);
                                                                            fragmentTransaction.commit();
                                                                            break;
                                                                        case "File Sharing":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            FileShareFragement fileShare = new FileShareFragement();
                                                                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                            transaction1.replace(R.id.frame, fileShare);
                                                                            transaction1.commit();
                                                                            break;
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");
                                        }
                                        if (position == 5) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("fifth_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("fifth_menu_name", ""));
                                            String Menuname = sharedpreferences.getString("fifth_menu_name", "");
                                            Log.e("MENU ", "FIFTH");
                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {
                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<CommunicationSubmenuList> submenuarrays = new ArrayList<CommunicationSubmenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                CommunicationSubmenuList items = new CommunicationSubmenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);

                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isCommunicationSliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("fifth_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });

                                                            CommunicationSubMenuAdapter adapter = new CommunicationSubMenuAdapter(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(adapter);
                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the SubMenu array under
                                                            // "COMMUNICATIONChildMEnu". Only apply() is called
                                                            // here, so the write reaches disk asynchronously,
                                                            // but the in-memory value is visible at once.
                                                            edit.putString("COMMUNICATIONChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            // This runs after the cache write, so a failure here
                                                            // keeps the cached submenu but leaves this list
                                                            // without a click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");
                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                                    String subtitle;
                                                                    int posid = position;
                                                                    if (position != 0) {
                                                                        posid = position - 1;

                                                                    }
                                                                    subtitle = submenuarrays.get(posid).getItemtitle();
                                                                    switch (subtitle) {
                                                                        case "Telephone Diary":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            TelephoneFragement telephoneFragement = new TelephoneFragement();
                                                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                            transaction.replace(R.id.frame, telephoneFragement);
                                                                            transaction.commit();
                                                                            break;
                                                                        case "Dashboard Management":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            DashboardManageFragement dashboardManageFragement = new DashboardManageFragement();
                                                                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                            transaction1.replace(R.id.frame, dashboardManageFragement);
                                                                            transaction1.commit();
                                                                            break;
                                                                        case "Email Id/SMS":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            EmailFragement emailFragement = new EmailFragement();
                                                                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                            transaction2.replace(R.id.frame, emailFragement);
                                                                            transaction2.commit();
                                                                            break;
                                                                        case "Helpdesk":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            HelpDeskFragement helpDeskFragement = new HelpDeskFragement();
                                                                            FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                                            transaction3.replace(R.id.frame, helpDeskFragement);
                                                                            transaction3.commit();
                                                                            break;
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");


                                        }
                                        if (position == 6) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("sixth_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("sixth_menu_name", ""));
                                            String Menuname = sharedpreferences.getString("sixth_menu_name", "");
                                            Log.e("MENU ", "SIX");
                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {
                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<AdministrationSubmenuList> submenuarrays = new ArrayList<AdministrationSubmenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                AdministrationSubmenuList items = new AdministrationSubmenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);

                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isAdministrationSliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("sixth_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            AdministrationSubMenuList administrationAdapter = new AdministrationSubMenuList(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(administrationAdapter);
                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the SubMenu array under
                                                            // "ADMINISTRATIONChildMEnu" for the cached branch of
                                                            // position 6.
                                                            edit.putString("ADMINISTRATIONChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            // This runs after the cache write, so a failure here
                                                            // keeps the cached submenu but leaves this list
                                                            // without a click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");
                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                            Log.e("childemenuarray", String.valueOf(childemenuarray_sub));

                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                                    int posid = position;
                                                                    if (position != 0) {
                                                                        posid = posid - 1;
                                                                    }
                                                                    String subtitle = submenuarrays.get(posid).getItemtitle();
                                                                    switch (subtitle) {
                                                                        case "Fees":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            FeesFragement feesFragement = new FeesFragement();
                                                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                            transaction.replace(R.id.frame, feesFragement);
                                                                            transaction.commit();
                                                                            break;
                                                                        case "Accounts":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            AccountsFragement accountsFragement = new AccountsFragement();
                                                                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                            transaction1.replace(R.id.frame, accountsFragement);
                                                                            transaction1.commit();
                                                                            break;
                                                                        case "Transport":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            TransportFragement transportFragement = new TransportFragement();
                                                                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                            transaction2.replace(R.id.frame, transportFragement);
                                                                            transaction2.commit();
                                                                            break;
                                                                        case "Hostel Management":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            HostelFragement hostelFragement = new HostelFragement();
                                                                            FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                                            transaction3.replace(R.id.frame, hostelFragement);
                                                                            transaction3.commit();
                                                                            break;
                                                                    }


                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }


                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");


                                        }
                                        if (position == 7) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("seventh_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("seventh_menu_name", ""));
                                            String Menuname = sharedpreferences.getString("seventh_menu_name", "");
                                            Log.e("MENU ", "SEVEN");
                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {
                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        Log.e("Seven Response ", payLoad_Object.toString());
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<LibrarySubMenuList> submenuarrays = new ArrayList<LibrarySubMenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                LibrarySubMenuList items = new LibrarySubMenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                Log.e("Icons 1", subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);
                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isLibrarySliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("seventh_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });

                                                            LibrarySubMenuListAdapter adapter = new LibrarySubMenuListAdapter(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(adapter);

                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the SubMenu array under "LIBRARYChildMEnu"
                                                            // for the cached branch of position 7.
                                                            edit.putString("LIBRARYChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();
                                                            // This runs after the cache write, so a failure here
                                                            // keeps the cached submenu but leaves this list
                                                            // without a click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");
                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");
                                                            Log.e("childemenuarray", String.valueOf(childemenuarray_sub));

                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {

                                                                    int posid = position;
                                                                    if (position != 0) {
                                                                        posid = posid - 1;
                                                                    }
                                                                    String subtitle = submenuarrays.get(posid).getItemtitle();
                                                                    switch (subtitle) {
                                                                        case "Library":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            LibraryFragement libraryFragement = new LibraryFragement();
                                                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                            transaction.replace(R.id.frame, libraryFragement);
                                                                            transaction.commit();
                                                                            break;

                                                                    }

                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");


                                        }
                                        if (position == 8) {
                                            mprogress.show();

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("eight_menu_name", arrays.get(position - 1).getItemtitle());
                                            editor.apply();
                                            editor.commit();

                                            toolbar_title.setText(sharedpreferences.getString("eight_menu_name", ""));
                                            String Menuname = sharedpreferences.getString("eight_menu_name", "");
                                            Log.e("MENU ", "EIGHT");
                                            params = new HashMap<String, String>();
                                            params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                            params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                            params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                                            params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                            params.put("menuName", Menuname);
                                            params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                                            params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                                            params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                            params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                                            params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                                            params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                                            params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                                            PostCallWSTask post = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                                @Override
                                                public void onRemoteCallComplete(String result) throws JSONException {
                                                    try {
                                                        JSONObject payLoad_Object = new JSONObject(result);
                                                        Log.e("Eight Response 1 ", payLoad_Object.toString());
                                                        JSONArray first_menu_array = payLoad_Object.getJSONArray("MenuListInforamtion");

                                                        if (first_menu_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                            JSONArray child = first_menu_array.getJSONObject(1).getJSONArray("Menu");
                                                            JSONObject object = child.getJSONObject(0);
                                                            JSONArray childemenuarray = object.getJSONArray("SubMenu");
                                                            int datasize = childemenuarray.length();
                                                            final ArrayList<SettingsSubMenuList> submenuarrays = new ArrayList<SettingsSubMenuList>();
                                                            for (int i = 0; i < datasize; i++) {
                                                                JSONObject subMenuobject = childemenuarray.getJSONObject(i);
                                                                String title = subMenuobject.getString("Title");
                                                                SettingsSubMenuList items = new SettingsSubMenuList();
                                                                items.setItemtitle(subMenuobject.getString("Title"));
                                                                items.setItemicon(subMenuobject.getString("Icon"));
                                                                Log.e("Icons 2", subMenuobject.getString("Icon"));
                                                                submenuarrays.add(items);

                                                            }
                                                            main_list_items.removeHeaderView(listHeaderView);
                                                            listfooter.setVisibility(View.GONE);

                                                            mprogress.dismiss();
                                                            mprogress.setCanceledOnTouchOutside(false);

                                                            isSettingSliderOpen = true;
                                                            main_list_items.addHeaderView(submenuheader);
                                                            menutitleheader = (TextView) findViewById(R.id.titlemain);
                                                            menutitleheader.setText(sharedpreferences.getString("eight_menu_name", ""));
                                                            backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                                            backtomain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    main_list_items.addHeaderView(listHeaderView);
                                                                    main_list_items.removeHeaderView(submenuheader);
                                                                    mprogress.show();
                                                                    getheaderDataBack();
                                                                    getMainMenuItemList();
                                                                    listfooter.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            SettingsSubMenuListAdapter adapter = new SettingsSubMenuListAdapter(MainActivity.this, submenuarrays);
                                                            submenulistview.setAdapter(adapter);

                                                            SharedPreferences.Editor edit = sharedpreferences.edit();
                                                            // Caches the SubMenu array under "SETTINGChildMEnu"
                                                            // for the cached branch of position 8.
                                                            edit.putString("SETTINGChildMEnu", String.valueOf(childemenuarray));
                                                            edit.apply();

                                                            // This runs after the cache write, so a failure here
                                                            // keeps the cached submenu but leaves this list
                                                            // without a click listener.
                                                            JSONObject object1 = childemenuarray.getJSONObject(0);
                                                            String title1 = object1.getString("Title");
                                                            JSONArray childemenuarray_sub = object1.getJSONArray("ChildMenu");

                                                            submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View clickedView, int position, long rowId) {


                                                                    String subtitles = null;
                                                                    int posid = position;
                                                                    if (posid != 0) {
                                                                        posid = posid - 1;
                                                                    }
                                                                    subtitles = submenuarrays.get(posid).getItemtitle();
                                                                    switch (subtitles) {
                                                                        case "Configuration":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ConfigurationFragement configurationFragement = new ConfigurationFragement();
                                                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                                            transaction.replace(R.id.frame, configurationFragement);
                                                                            transaction.commit();
                                                                            break;
                                                                        case "Manage Account":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ManageAccountFragement manageAccountFragement = new ManageAccountFragement();
                                                                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                                                            transaction1.replace(R.id.frame, manageAccountFragement);
                                                                            transaction1.commit();
                                                                            break;
                                                                        case "Manage User Rights":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ManageUserFragement manageUserFragement = new ManageUserFragement();
                                                                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                                                            transaction2.replace(R.id.frame, manageUserFragement);
                                                                            transaction2.commit();
                                                                            break;
                                                                        case "Additional":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            AdditionalFragement additionalFragement = new AdditionalFragement();
                                                                            FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                                                                            transaction3.replace(R.id.frame, additionalFragement);
                                                                            transaction3.commit();
                                                                            break;
                                                                        case "Manage Store":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ManageStoreFragement manageStoreFragement = new ManageStoreFragement();
                                                                            FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                                                                            transaction4.replace(R.id.frame, manageStoreFragement);
                                                                            transaction4.commit();
                                                                            break;
                                                                        case "Reports Center":
                                                                            mDrawerLayout.closeDrawer(Gravity.START);
                                                                            ReportCenterFragement reportCenterFragement = new ReportCenterFragement();
                                                                            FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                                                                            transaction5.replace(R.id.frame, reportCenterFragement);
                                                                            transaction5.commit();
                                                                            break;
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            post.execute("https://edu-menu.example/services/MenuService.asmx/GetChildMenu");


                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The first MenuListInforamtion element carries DisplayMessage when
                            // StatusCode is not "200". That text is shown as is.
                            String statusMessage = response.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A NetworkError gets a fixed connection message. Any other failure, including
                    // the timeout set below, shows the Volley message.
                    if (volleyError instanceof NetworkError) {
                        Toast.makeText(MainActivity.this, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        Log.e("Slider Error 1", String.valueOf(volleyError.getMessage()));
                    } else {
                        Log.e("Slider Error ", volleyError.getMessage() + "*******");
                        Toast.makeText(MainActivity.this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    // GetSliderList receives the same login fields as GetChildMenu, except
                    // menuName, because no menu has been chosen yet.
                    params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                    params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                    params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                    params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                    params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                    params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                    params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                    params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                    // Each value is read from preferences again for logging. The logged values are
                    // the same ones placed in params above.
                    Log.e("Slider ", "PARAm ");
                    Log.e("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    Log.e("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    Log.e("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    Log.e("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                    Log.e("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    Log.e("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                    Log.e("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                    Log.e("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                    Log.e("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                    Log.e("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                    Log.e("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                    Log.e("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                    return params;
                }
            };
            // no retries, 30 second timeout
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
            queue.add(request);
        }


    }
}
