/*
 * Runs the accountant's home screen: a toolbar, a drawer whose single ListView shows either the
 * server-supplied main menu or the Administration submenu, and a frame (R.id.frame) in which each
 * menu or quick-menu choice replaces the current fragment. At start, onCreate fires a chain of
 * requests: active academic year, then current internal exam, then notification count. Each
 * request is started from the previous reply, so NotificationCount can send the IDs stored by the
 * two before it. The drawer switches between its two states by swapping list headers, footer
 * visibility and adapter on that one ListView, and isAdministrationSliderOpen records which state
 * is showing so the back key can return to the main menu. Each server call builds a fresh params
 * map from login values in the "EducationERP" preferences and posts it through PostCallWSTask; the
 * reply's array carries StatusCode and DisplayMessage in its first element.
 */
package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.easydialog.EasyDialog;
import com.squareup.picasso.Picasso;
import com.brireto.educationerp.Fragement.Administration.AccountsFragement;
import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.Fragement.HR.AttendanceManagement.QuickMyAttendanceFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveApplicationTabFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.QuickSalarySlipFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.POJO.Administration.AdministrationSubmenuList;
import com.brireto.educationerp.POJO.EmployeeMainMenuPOJO;
import com.brireto.educationerp.POJO.EmployeeSubMenuPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.AdministrationSubMenuList;
import com.brireto.educationerp.adapter.EmployeeSubMenuAdapter;
import com.brireto.educationerp.adapter.EmplyeeMainMEnuAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the drawer, the toolbar title and the fragment frame. Its fields are shared
 * between onCreate, the click listeners and the reply callbacks, so a listener set up in onCreate
 * sees whatever value the latest callback stored.
 */
public class AccountantMainActivity extends AppCompatActivity {
    /**
     * Feedback dialog and its inflated view. Both are reassigned each time the feedback entry is
     * tapped, so the listeners inside act on the most recently opened dialog.
     */
    AlertDialog dialog;
    View customView;
    View quickview;
    ImageView dashboardbtn;
    TextView txt_feedback, txt_close, error;
    EditText edt_feedback;
    SharedPreferences sharedpreferences;
    LinearLayout btn_feedback, btn_login_history;
    /**
     * Request body for the current server call. Each request method assigns a new HashMap here
     * before filling it, so a request that is already running keeps the map it was given and is
     * not changed by a later call.
     */
    Map<String, String> params;
    CircleImageView menu_profile_iv;
    /**
     * active_acdemicID and ExamID are filled by the academic-year and exam replies and then sent
     * by NotificationCount. They stay null until those replies arrive with StatusCode "200".
     */
    String active_acdemicID, active_academicName, ExamID;
    TextView menu_userName, rolename, toolbar_title, count_notification;
    RecyclerView.LayoutManager mLayoutManager;
    Handler handler = new Handler();
    LayoutInflater inflater;
    /**
     * isAdministrationSliderOpen is true while the drawer shows the Administration submenu.
     * getAccountantChildMenuList sets it, and getheaderDataBack and onBackPressed clear it.
     */
    boolean isAcademicSliderOpen = false, isHRSliderOpen = false, isStudentSliderOpen = false, isDocumentSliderOpen = false, doubleBackToExitPressedOnce = false, isLibrarySliderOpen = false, isAdministrationSliderOpen = false;
    private DrawerLayout mDrawerLayout;
    Toolbar toolbar;
    Typeface typeface_bold, typeface_regular, typeface_semibold;
    AppController appController;
    ProgressDialog mprogress;
    ActionBarDrawerToggle mDrawerToggle;
    FontAwesomeTextview quickdata, notification_icon;
    RelativeLayout test_layout;
    TextView menutitleheader;
    String childmenu_title;
    LinearLayout linear_change_pass, logout, salrySlip_quick, view_profile, quick_my_atendance, national_holiday_quick, quick_task_managemnt, leave_application_quick;
    View listHeaderView, listfooter, submenuheader;
    /**
     * Both names refer to the same drawer ListView, because both are looked up with
     * R.id.navigationDrawer. The main menu and the submenu are therefore two adapters and header
     * sets on one list, not two lists.
     */
    ListView mainListItems, submenulistview;
    ImageView backtomain, close;
    EmployeeMainMenuPOJO pojo;
    TextView footer_logout, footer_changepass;
    /**
     * Main-menu rows in adapter order, rebuilt on each main-menu load. The click handler maps a
     * list position to an entry here by subtracting one for the header row.
     */
    ArrayList<EmployeeMainMenuPOJO> array_employee_list;
    ArrayList<EmployeeSubMenuPOJO> array_submenu_list;
    EmplyeeMainMEnuAdapter emplyeeMainMEnuAdapter;
    EmployeeSubMenuAdapter employeeSubMenuAdapter;
    EmployeeSubMenuPOJO employeeSubMenuPOJO;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters. The views that the reply callbacks touch (test_layout,
        // count_notification) are looked up before the academic-year chain starts at
        // getActiveAcademicYearList. The main menu is requested last, after the drawer views and
        // listeners it relies on exist.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);
        // Private preferences file that holds the login values. Almost every request and header
        // label below reads from it, and logout clears it.
        sharedpreferences = getSharedPreferences("EducationERP", MODE_PRIVATE);
        inflater = getLayoutInflater();
        // The application object holds app-wide state such as the active academic year, the active
        // exam, the selected menu and the quick-menu flag. Fragments opened from here can read
        // that state after this activity stores it.
        appController = (AppController) getApplicationContext();
        test_layout = (RelativeLayout) findViewById(R.id.test_layout);
        count_notification = (TextView) findViewById(R.id.count_notification);
        // Starts the academic year, then exam, then notification-count chain. Each later step runs
        // only when the step before it answers with StatusCode "200".
        getActiveAcademicYearList();
        notification_icon = (FontAwesomeTextview) findViewById(R.id.notification_icon);
        // The bell icon opens the notification fragment in the main frame. toolbar_title is
        // assigned further down in onCreate, but click events are delivered only after onCreate
        // returns, so the field is set by the time this runs.
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar_title.setText("Notification");
                Notification_fragment notification_fragment = new Notification_fragment();
                FragmentManager manager_FragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                transaction.replace(R.id.frame, notification_fragment);
                transaction.commit();
            }
        });

        // Three views are inflated without a parent. listHeaderView and submenuheader take turns
        // as the drawer list's header, and listfooter holds the change-password and logout rows.
        listHeaderView = inflater.inflate(R.layout.header_navigation_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);
        submenuheader = inflater.inflate(R.layout.subheader_navigation, null, false);

        // The local semibold typeface is used only for the toolbar title. The two fields below are
        // used by the no-academic-year dialog.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        mainListItems = (ListView) findViewById(R.id.navigationDrawer);
        // The header and footer are attached before any adapter is set on the list; the main-menu
        // adapter is attached only later, in the reply callback.
        mainListItems.addHeaderView(listHeaderView);
        mainListItems.addFooterView(listfooter);


        menu_profile_iv = (CircleImageView) listHeaderView.findViewById(R.id.menu_profile_iv);
        // footer view Id Declair
        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        // The change-password row opens a dialog and leaves the drawer open behind it.
        linear_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
        btn_login_history = (LinearLayout) listHeaderView.findViewById(R.id.btn_login_history);
        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                LoginHistoryFragement login_history_fragement = new LoginHistoryFragement();
                FragmentManager manager_FragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                transaction.replace(R.id.frame, login_history_fragement);
                transaction.commit();
            }
        });
        // Relative profile image path saved at login; it is empty when no path was stored.
        String p_image = sharedpreferences.getString(getString(R.string.key_login_profileImag), "");

        // stored path starts with a two-character prefix that is dropped
        String image_uri = "https://erp-portal.example" + (p_image.length() >= 2 ? p_image.substring(2) : "");
        // If the load fails, Picasso shows the usemale drawable in the drawer header instead.
        Picasso.get().load(image_uri).error(R.drawable.usemale).into(menu_profile_iv);


        // Tapping the profile picture returns to the dashboard fragment and closes the drawer, the
        // same as the dashboard button in the header.
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar_title.setText("DashBoard");
                DashboardFragment dashboard_fragment = new DashboardFragment();
                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.frame, dashboard_fragment);
                mFragmentTransaction.commit();
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        btn_feedback = (LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);
        // Feedback flow: the dialog opens with the error label hidden, and the send action posts
        // the text together with entity, branch, user and name values from preferences. The dialog
        // closes only on a StatusCode "200" reply, so after a failure the text stays in place for
        // another try.
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                AlertDialog.Builder builder = new AlertDialog.Builder(AccountantMainActivity.this);
                LayoutInflater layoutinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                customView = layoutinflater.inflate(R.layout.feedback_popup, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();
                error = (TextView) customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                edt_feedback = (EditText) customView.findViewById(R.id.edt_feedback);
                txt_close = (TextView) customView.findViewById(R.id.txt_close);
                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                txt_feedback = (TextView) customView.findViewById(R.id.txt_feedback);
                txt_feedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exactly empty field is rejected. Text made of spaces passes and
                        // is sent as written.
                        if (edt_feedback.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Feedback is Required");

                        } else {
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            // Missing integer preferences are sent as "0" and missing strings as
                            // empty text, so the request still goes out after preferences have
                            // been cleared.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("feedback", edt_feedback.getText().toString());
                            params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
                            params.put("entityName", sharedpreferences.getString(getString(R.string.key_login_entityname), ""));
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {

                                    try {
                                        JSONObject object = new JSONObject(result);
                                        // The reply carries a FeedbackInformation array. Its first
                                        // element holds StatusCode and DisplayMessage, and the
                                        // message is shown as a toast whether or not the status is
                                        // "200".
                                        JSONArray jsonArray = object.getJSONArray("FeedbackInformation");

                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            Toast.makeText(AccountantMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        } else {
                                            Toast.makeText(AccountantMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-portal.example/services/FeedBackService.asmx/FeedbackSent");
                        }
                    }
                });
            }
        });
        // Same ListView as mainListItems. Setting an adapter or item listener through either name
        // replaces the one set through the other.
        submenulistview = (ListView) findViewById(R.id.navigationDrawer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the drawer toggle built below can draw its menu
        // icon in it.
        setSupportActionBar(toolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        quickdata = (FontAwesomeTextview) findViewById(R.id.quickdata);


        // Quick menu: each tap inflates a fresh librarian_quickmenu view, shows it in an
        // EasyDialog anchored under the quickdata icon, and then wires its rows. Every row hides
        // that view, sets the app-wide quick-menu flag to true, and then either swaps a fragment
        // into the frame or starts the profile activity.
        quickdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);

                // The title is blanked while the popup is open. The chosen entry sets its own
                // title.
                toolbar_title.setText("");
                quickview = inflater.inflate(R.layout.librarian_quickmenu, null);
                // Slides in along X over 1000 ms through the listed offsets while fading from 0.3
                // to 1.0 alpha, and slides out over 500 ms while fading to 0. A touch outside
                // dismisses it.
                new EasyDialog(AccountantMainActivity.this)
                        .setLayout(quickview)
                        .setBackgroundColor(getResources().getColor(R.color.dark_orange))
                        .setLocationByAttachedView(quickdata)
                        .setGravity(EasyDialog.GRAVITY_BOTTOM)
                        .setAnimationTranslationShow(EasyDialog.DIRECTION_X, 1000, -600f, 100f, -50f, 50f, 0f)
                        .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                        .setAnimationTranslationDismiss(EasyDialog.DIRECTION_X, 500, -50f, 800f)
                        .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                        .setTouchOutsideDismiss(true)
                        .setMatchParent(false)
                        .setMarginLeftAndRight(30, 30)
                        .setOutsideColor(getResources().getColor(android.R.color.transparent))
                        .show();

                // These lookups run after show(), on the view just handed to the dialog. Each tap
                // therefore wires the rows of the popup instance that is currently on screen.
                view_profile = (LinearLayout) quickview.findViewById(R.id.view_profile);
                quick_my_atendance = (LinearLayout) quickview.findViewById(R.id.quick_my_atendance);
                leave_application_quick = (LinearLayout) quickview.findViewById(R.id.leave_application_quick);
                salrySlip_quick = (LinearLayout) quickview.findViewById(R.id.salrySlip_quick);
                national_holiday_quick = (LinearLayout) quickview.findViewById(R.id.national_holiday_quick);
                quick_task_managemnt = (LinearLayout) quickview.findViewById(R.id.quick_task_managemnt);

                quick_my_atendance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hiding the popup's content view comes first, so the popup no longer
                        // covers the screen when the fragment appears.
                        quickview.setVisibility(View.GONE);
                        // The flag is true for all six quick-menu entries and false for the
                        // drawer's Fees and Accounts entries, which lets shared state tell the two
                        // entry paths apart.
                        appController.setQuickMenuFlag(true);
                        toolbar_title.setText("My Attendance");
                        QuickMyAttendanceFragement quickMyAttendanceFragement = new QuickMyAttendanceFragement();
                        FragmentManager manager_FragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                        transaction.replace(R.id.frame, quickMyAttendanceFragement);
                        transaction.commit();
                    }
                });
                leave_application_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appController.setQuickMenuFlag(true);
                        quickview.setVisibility(View.GONE);
                        toolbar_title.setText("Leave Application");
                        QuickLeaveApplicationTabFragement quickLeaveApplicationTabFragement = new QuickLeaveApplicationTabFragement();
                        FragmentManager manager_FragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                        transaction.replace(R.id.frame, quickLeaveApplicationTabFragement);
                        transaction.commit();
                    }
                });
                salrySlip_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        toolbar_title.setText("Salary Slip");
                        QuickSalarySlipFragement quickSalarySlipFragement = new QuickSalarySlipFragement();
                        FragmentManager manager_FragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                        transaction.replace(R.id.frame, quickSalarySlipFragement);
                        transaction.commit();
                    }
                });
                national_holiday_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        toolbar_title.setText("National Holiday");
                        NationalHolidayFragement nationalHolidayFragement = new NationalHolidayFragement();
                        FragmentManager manager_FragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                        transaction.replace(R.id.frame, nationalHolidayFragement);
                        transaction.commit();
                    }
                });
                quick_task_managemnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        toolbar_title.setText("Task management");
                        // Besides the quick-menu flag, the task screen is given the "quickData"
                        // marker through the application object before the fragment is created.
                        appController.setTaskManagementFlag("quickData");
                        DashboardTaskFragement dashboardTaskFragement = new DashboardTaskFragement();
                        FragmentManager manager_FragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager_FragmentManager.beginTransaction();
                        transaction.replace(R.id.frame, dashboardTaskFragement);
                        transaction.commit();
                    }
                });
                view_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the name, designation and employee ID from preferences into the
                        // application object before the profile activity starts. A missing value
                        // is copied as the text "0".
                        appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name), "0")));
                        appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        Intent profile_intent = new Intent(AccountantMainActivity.this, EmployeeProfileActivity.class);
                        startActivity(profile_intent);
                    }
                });
            }
        });
        logout = (LinearLayout) listfooter.findViewById(R.id.logout);
        // Logout asks the server first; preferences are cleared only after a StatusCode "200"
        // reply.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutUser();
            }
        });
        mLayoutManager = new LinearLayoutManager(this);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle links the toolbar's menu icon to the drawer. On both open and close it calls
        // invalidateOptionsMenu so the options menu is rebuilt for the new drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };

        // The listener has to be registered before syncState so that the icon matches the drawer's
        // actual open or closed state.
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        mDrawerToggle.syncState();

        // Fills the main header with the stored full name and role. getheaderDataBack repeats
        // these steps when the drawer returns from the submenu.
        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));

        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        // The header's dashboard button closes the drawer and puts a new DashboardFragment in the
        // frame. getheaderDataBack sets an equivalent listener again.
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar_title.setText("Dashobard");
                mDrawerLayout.closeDrawer(GravityCompat.START);
                DashboardFragment dashboard_fragment = new DashboardFragment();
                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.frame, dashboard_fragment);
                mFragmentTransaction.commit();
            }
        });

        // Only a fresh start adds the dashboard. After recreation, the fragment manager restores
        // the fragment that was in the frame, so adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            toolbar_title.setText("DashBoard");
            DashboardFragment dashboard_fragment = new DashboardFragment();
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.frame, dashboard_fragment);
            mFragmentTransaction.commit();
        }
        menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
        backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
        // Back arrow in the submenu header. The main header is added before the submenu header is
        // removed, which leaves exactly one header, the main one, at position 0. The main menu is
        // then reloaded and the footer shown again. getAccountantChildMenuList sets this listener
        // again each time the submenu opens.
        backtomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainListItems.addHeaderView(listHeaderView);
                mainListItems.removeHeaderView(submenuheader);
                getheaderDataBack();
                getMainMenuItemListAccountant();
                listfooter.setVisibility(View.VISIBLE);
            }

        });
        // Loads the main menu into the drawer. The rows appear only once the reply arrives.
        getMainMenuItemListAccountant();
    }

    /**
     * Sends only the user ID. On a "200" reply it empties preferences, closes this activity and
     * opens LoginActivity. Any other status shows the server's message and keeps the user signed
     * in here.
     */
    private void LogoutUser() {
        params = new HashMap<>();
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("LoginInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(AccountantMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();


                        // At commit the editor performs clear() before its other edits, whatever
                        // order they were called in. The file therefore ends up holding only
                        // isLogedIn set to "0", and the listed removals have nothing left to
                        // remove.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(getString(R.string.isLogedIn), "0");
                        editor.remove(getString(R.string.key_login_username));
                        editor.remove(getString(R.string.key_login_userid));
                        editor.remove(getString(R.string.key_login_entityid));
                        editor.remove(getString(R.string.key_login_branchid));
                        editor.remove(getString(R.string.key_login_roleid));
                        editor.remove(getString(R.string.key_login_iselective));
                        editor.remove(getString(R.string.KEY_LOGIN_ROLENAME));
                        editor.remove(getString(R.string.key_login_ispractical));
                        editor.remove(getString(R.string.key_login_ismultiplebranch));
                        editor.remove(getString(R.string.key_login_allowvision));
                        editor.remove(getString(R.string.key_login_isemployeelogin));
                        editor.remove(getString(R.string.key_login_isstudentlogin));
                        editor.remove(getString(R.string.key_login_fullname));
                        editor.remove(getString(R.string.key_total_days));
                        editor.remove(getString(R.string.key_login_parityType));
                        editor.remove(getString(R.string.key_login_employeeid));
                        editor.remove(getString(R.string.key_login_usertype));
                        editor.clear();
                        editor.commit();
                        // finish() only marks the activity to close, so the login activity started
                        // on the next lines still launches from this context.
                        finish();
                        Intent intent = new Intent(AccountantMainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), display_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/LoginService.asmx/Logout");
    }

    /**
     * When the Administration submenu is showing, the back key goes back to the main menu instead
     * of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // The drawer is reset to the main menu if the Administration submenu was showing;
        // otherwise the default back handling runs.
        if (isAdministrationSliderOpen) {
            isAdministrationSliderOpen = false;
            getMainMenuItemListAccountant();
            getheaderDataBack();
            listfooter.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests the main drawer menu with the user's IDs and feature switches from preferences.
     * Booleans are sent as "true" or "false", and missing values default to 0, empty text or
     * false. On "200" it rebuilds array_employee_list from MenuListInforamtion[1].Menu, using each
     * entry's Title and Icon, and installs a new adapter and click handler on the drawer list.
     */
    private void getMainMenuItemListAccountant() {
        params = new HashMap<>();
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


        new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("MenuListInforamtion");
                    // Any other status leaves the previous adapter and click handler in place.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONArray libraray_array = jsonArray.getJSONObject(1).getJSONArray("Menu");
                        int length = libraray_array.length();
                        array_employee_list = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            JSONObject libraryarray_obj = libraray_array.getJSONObject(i);
                            JSONObject sidermenuobj = new JSONObject(String.valueOf(libraryarray_obj));
                            pojo = new EmployeeMainMenuPOJO();
                            pojo.setTitle(sidermenuobj.getString("Title"));
                            pojo.setTitle_icon(sidermenuobj.getString("Icon"));
                            array_employee_list.add(pojo);

                        }
                        emplyeeMainMEnuAdapter = new EmplyeeMainMEnuAdapter(AccountantMainActivity.this, array_employee_list);
                        mainListItems.setAdapter(emplyeeMainMEnuAdapter);
                        // Rows are matched by their title text. For example, with the header at 0
                        // and Administration as the first menu entry, a tap at position 1 reads
                        // index 0, finds "Administration", and loads its child menu. Titles with
                        // no matching case leave the key at -1, so nothing happens.
                        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long aLong) {
                                try {
                                    // position 0 is the list header
                                    String item_name = array_employee_list.get(position - 1).getTitle();
                                    // A tap on the header or footer row gives an index outside
                                    // array_employee_list. The resulting exception is caught
                                    // below, so such taps do nothing.
                                    int selected_item_key = -1;
                                    switch (item_name) {
                                        case "Administration":
                                            selected_item_key = 0;
                                            break;
                                    }
                                    switch (selected_item_key) {
                                        case 0:
                                            toolbar_title.setText("Administration");
                                            toolbar_title.setTypeface(typeface_bold);
                                            // The selected menu name is kept in the application
                                            // object, where getAccountantChildMenuList reads it as
                                            // menuName, and it is also saved under the
                                            // "sixth_menu_name" preference.
                                            appController.setAccountantSelectedMainMenu("Administration");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("sixth_menu_name", appController.getAccountantSelectedMainMenu());
                                            editor.apply();
                                            editor.commit();
                                            getAccountantChildMenuList();
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetSliderList");
    }

    /**
     * Requests the children of the selected main menu, using the same fields as the main-menu call
     * plus menuName. On "200" the drawer switches to submenu mode: the main header is swapped for
     * submenuheader, the footer is hidden, the submenu adapter is installed, and a position-based
     * click handler opens the Fees or Accounts fragment.
     */
    private void getAccountantChildMenuList() {
        params = new HashMap<>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", appController.getAccountantSelectedMainMenu());
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("MenuListInforamtion");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The children are read from the first Menu entry of the second reply
                        // element. The reply is expected to hold the selected menu as its only or
                        // first entry.
                        JSONArray submenu_array = jsonArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");
                        int length = submenu_array.length();
                        String childtitle = "";
                        ArrayList<AdministrationSubmenuList> array_administration = new ArrayList<>();
                        for (int i = 0; i < length; i++) {

                            JSONObject administration_obj = submenu_array.getJSONObject(i);
                            childtitle = administration_obj.getString("Title");
                            AdministrationSubmenuList submenuItem = new AdministrationSubmenuList();
                            submenuItem.setItemtitle(administration_obj.getString("Title"));
                            submenuItem.setItemicon(administration_obj.getString("Icon"));
                            array_administration.add(submenuItem);
                        }

                        mainListItems.removeHeaderView(listHeaderView);
                        // The footer stays attached but hidden, so it still takes the row position
                        // after the last submenu item.
                        listfooter.setVisibility(View.GONE);
                        // Set before any step below that can throw, so the back key returns to the
                        // main menu even if the later lookups fail.
                        isAdministrationSliderOpen = true;
                        mainListItems.addHeaderView(submenuheader);
                        // Looked up through submenuheader, since the header just added may not
                        // yet be laid out in the ListView.
                        menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
                        menutitleheader.setText(appController.getAccountantSelectedMainMenu());
                        backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                        backtomain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mainListItems.addHeaderView(listHeaderView);
                                mainListItems.removeHeaderView(submenuheader);
                                getheaderDataBack();
                                getMainMenuItemListAccountant();
                                listfooter.setVisibility(View.VISIBLE);
                            }
                        });
                        AdministrationSubMenuList sublistadapter = new AdministrationSubMenuList(AccountantMainActivity.this, array_administration);
                        // Replaces the main-menu adapter on the shared ListView. From here on,
                        // positions refer to submenu rows, with the submenu header at 0.
                        submenulistview.setAdapter(sublistadapter);
                        String firstChildTitle = submenu_array.getJSONObject(0).getString("Title");
                        // If the first submenu entry is missing or has no ChildMenu array, this
                        // throws. The click handler below is then never attached, and the list
                        // keeps its previous handler.
                        JSONArray childarray = submenu_array.getJSONObject(0).getJSONArray("ChildMenu");
                        Log.e("childemenuarray", String.valueOf(childarray));
                        submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // Rows are matched by position, not title. For example, with
                                // SubMenu [Fees, Accounts], the header is at 0, Fees at 1 and
                                // Accounts at 2. If the server changed the order, the other
                                // fragment would open. Positions 0 and beyond 2, including the
                                // hidden footer, match no case.
                                switch (position) {
                                    case 1:
                                        // Fees Button Clicked
                                        appController.setQuickMenuFlag(false);
                                        mDrawerLayout.closeDrawer(GravityCompat.START);
                                        toolbar_title.setText("Fees");
                                        FeesFragement feesFragement = new FeesFragement();
                                        FragmentManager mFragmentManager = getSupportFragmentManager();
                                        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                                        mFragmentTransaction.replace(R.id.frame, feesFragement);
                                        mFragmentTransaction.commit();
                                        break;
                                    case 2:
                                        // Accounts Button Clicked
                                        toolbar_title.setText("Accounts");
                                        appController.setQuickMenuFlag(false);
                                        mDrawerLayout.closeDrawer(GravityCompat.START);
                                        AccountsFragement accounts_fragement = new AccountsFragement();
                                        FragmentManager accountFragment_manager = getSupportFragmentManager();
                                        FragmentTransaction accounttransaction = accountFragment_manager.beginTransaction();
                                        accounttransaction.replace(R.id.frame, accounts_fragement);
                                        accounttransaction.commit();
                                        break;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetChildMenu");
    }

    /**
     * Restores the main header's labels and dashboard listener from preferences. Both ways back to
     * the main menu (the back arrow and the back key) call it together with
     * getMainMenuItemListAccountant.
     */
    private void getheaderDataBack() {
        // Every way back to the main menu runs here, so the submenu is no longer open after it.
        isAdministrationSliderOpen = false;
        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));

        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("DashBoard");

                DashboardFragment dashboard_fragment = new DashboardFragment();
                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.frame, dashboard_fragment);
                mFragmentTransaction.commit();
            }
        });

    }

    /**
     * Shows a dialog with three masked fields built in code. "Yes" posts all three values together
     * with the stored entity, branch, username and user type. Nothing is compared on the device:
     * whether the new and confirm values match, and whether the current password is right, is left
     * to the server's reply.
     */
    private void changePassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AccountantMainActivity.this);
        builder.setTitle("Change Password !!!");
        final EditText oldPass = new EditText(AccountantMainActivity.this);
        final EditText newPass = new EditText(AccountantMainActivity.this);
        final EditText confirmPass = new EditText(AccountantMainActivity.this);
        oldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        oldPass.setHint("Old Password *");
        newPass.setHint("New Password *");
        confirmPass.setHint("Confirm Password *");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(oldPass);
        layout.addView(newPass);
        layout.addView(confirmPass);
        builder.setView(layout);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                params.put("currentPassword", oldPass.getText().toString());
                params.put("newpassword", newPass.getText().toString());
                params.put("confirmPassword", confirmPass.getText().toString());
                // trim() is applied to the preference key string, not to the stored value.
                params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")));
                new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject object = new JSONObject(result);
                            JSONArray jsonArray = object.getJSONArray("LoginInformation");

                            // On "200" the server's message is shown and the login screen is
                            // opened. This activity is not finished and preferences are not
                            // changed here.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                Toast.makeText(AccountantMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(AccountantMainActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), display_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/LoginService.asmx/ChangePassword");

                // The dialog closes as soon as the request starts. The reply's toast appears
                // later, through the activity and application contexts.
                dialog.cancel();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * First step of the start-up chain. It stores the academic ID and name from
     * AcademicYearList[1] in fields and in the application object, then asks for the current exam.
     * Any other status opens the dialog that leads only to logout.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("AcademicYearList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);
                        // Started from inside this reply, so the exam request and the notification
                        // request after it run only after the academic year is known.
                        getActiveExamID();
                    } else {
                        noActiveAcademicYear();
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Second step of the chain. It stores EXAMNAME and EXAMID from the second reply element and
     * then requests the notification count. A status other than "200" ends the chain, so no count
     * is fetched.
     */
    private void getActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("PublishExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        String active_exam_name = jsonArray.getJSONObject(1).getString("EXAMNAME");
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(active_exam_name);
                        NotificationCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Last step of the chain. It sends the user, role and employee IDs with the exam and academic
     * IDs stored by the two earlier steps; studentId is fixed at "0" for this screen. The count is
     * read from the same first element that carries StatusCode.
     */
    private void NotificationCount() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("studentId", "0");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("currentinternalexamId", ExamID);
        params.put("academicid", active_acdemicID);
        Log.e("PAram ", "***********");
        new PostCallWSTask(AccountantMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("NotificationInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        String count = jsonArray.getJSONObject(0).getString("TotalNotificationCount");
                        Log.e("TOTAL_NOTOFICATION", count);
                        // A count such as "3" shows the badge with the text 3. A count of 0 or
                        // less leaves the badge as it was. Non-numeric text makes parseInt throw,
                        // which is caught below.
                        if (Integer.parseInt(count) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(count);
                        }
                    } else {
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/NotificationService.asmx/GetAllNotification");
    }

    /**
     * Nothing is reloaded on resume. The menu, academic year and notification count are fetched
     * only in onCreate, or when the user navigates the drawer.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shown when the server reports no active academic year. The close icon and cancel button are
     * hidden, so the only visible action is the OK button, which logs the user out. The typeface
     * fields used here were set in onCreate before the request that leads here was started.
     */
    public void noActiveAcademicYear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialog_layout = inflater.inflate(R.layout.layout_logout, null);
        builder.setView(dialog_layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        builder.setCancelable(false);
        ImageView imageView_close = (ImageView) dialog_layout.findViewById(R.id.closepopup);
        Button cancel = (Button) dialog_layout.findViewById(R.id.cancel);
        Button okay_delete_item = (Button) dialog_layout.findViewById(R.id.okay_delete_item);
        TextView title = (TextView) dialog_layout.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        TextView description = (TextView) dialog_layout.findViewById(R.id.description);
        description.setTypeface(typeface_regular);
        cancel.setTypeface(typeface_semibold);
        okay_delete_item.setTypeface(typeface_semibold);
        title.setText("Academic Year");
        description.setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        imageView_close.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout clears preferences and opens the login screen only on a "200" reply. The
                // dialog is dismissed right away in either case.
                LogoutUser();
                dialog.dismiss();
            }
        });
    }
}
