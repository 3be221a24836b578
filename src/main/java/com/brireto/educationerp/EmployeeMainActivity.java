/*
 * Drives the employee's main screen: toolbar, notification badge, quick-menu popup, and a
 * navigation drawer whose single ListView switches between the main menu and one sub-menu. Every
 * choice fills the same frame through replaceFrame. onCreate starts the quick-menu load, the
 * academic-year chain and the login check, wires the drawer header and footer, shows the dashboard
 * on first creation and loads the main menu last. Drawer state is isSubMenuOpen plus which header
 * is attached, and only getEmployeeChildMenuList and backToMainMenu change it. Server replies put
 * StatusCode and DisplayMessage in element 0, and AppController carries the academic year, exam
 * and screen flags that other screens read.
 */
package com.brireto.educationerp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.easydialog.EasyDialog;
import com.squareup.picasso.Picasso;
import com.brireto.educationerp.Fragement.Academics.AcademicsFragement;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.Fragement.Academics.PlacementFragement;
import com.brireto.educationerp.Fragement.Academics.StudentAttendance;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.Fragement.ChangePasswordfragment;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.Fragement.Document.CertificateFragement;
import com.brireto.educationerp.Fragement.Document.FileShareFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocumentFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManageFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManagement.QuickMyAttendanceFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveApplicationTabFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.ManageHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.QuickSalarySlipFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.Fragement.Student.AdmissionFragement;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.Fragement.Student.LeadsFragement;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.EmployeeMainMenuPOJO;
import com.brireto.educationerp.POJO.EmployeeSubMenuPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.EmployeeSubMenuAdapter;
import com.brireto.educationerp.adapter.EmplyeeMainMEnuAdapter;
import com.brireto.educationerp.adapter.QuickDataAdapter;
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
 * Home screen for the employee role. Its drawer lists the employee's main menus; a main menu opens
 * its sub-menu (Course Management, Leave Management, Examination, ...) in the same list, and a
 * sub-menu entry opens that module's screen. The quick-menu popup opens the employee's own HR
 * screens (profile, attendance, leave, salary slip, holidays, tasks) and, through its grid, the
 * class note, exam time table, leave reporting, time table and document screens.
 */
public class EmployeeMainActivity extends AppCompatActivity {
    /**
     * Filled by the academic year and exam replies and sent later with the notification count
     * request.
     */
    String active_acdemicID, active_academicName, ExamID;
    private DrawerLayout mDrawerLayout;
    /**
     * Ties the toolbar's navigation icon to the drawer.
     */
    ActionBarDrawerToggle mDrawerToggle;
    LinearLayout linear_change_pass, logout, liner_utility, ll_company, btn_feedback, btn_login_history;
    ListView mainListItems;
    /**
     * Inflated once and reused: the profile header, the footer, and the sub-menu header with its
     * back arrow; the drawer list swaps between the two headers.
     */
    View listHeaderView, listfooter, submenuheader;
    EmplyeeMainMEnuAdapter emplyeeMainMEnuAdapter;
    /**
     * Main menu rows; drawer position i maps to index i - 1 because the header takes position 0.
     */
    ArrayList<EmployeeMainMenuPOJO> array_employee_list;
    /**
     * Sub-menu rows, indexed the same way under the sub-menu header.
     */
    ArrayList<EmployeeSubMenuPOJO> array_submenu_list;
    EmployeeSubMenuAdapter employeeSubMenuAdapter;
    SharedPreferences sharedpreferences;
    /**
     * True while the drawer shows a sub-menu; onBackPressed and the header swap depend on it.
     */
    boolean isSubMenuOpen = false;
    Toolbar toolbar;

    FontAwesomeTextview notification_icon, quickdata;
    TextView count_notification;
    RelativeLayout test_layout;
    /**
     * Views of the most recently opened quick popup, looked up again on each open.
     */
    LinearLayout view_profile, quick_my_atendance, leave_application_quick, salrySlip_quick, national_holiday_quick, quick_task_managemnt;

    LayoutInflater inflater;
    /**
     * customView holds the feedback popup and quickview the quick-menu popup.
     */
    View customView, quickview;
    AppController appController;
    /**
     * Holds the feedback dialog so its send callback can dismiss it; logoutDialog uses a local
     * dialog instead.
     */
    AlertDialog dialog;
    EditText edt_feedback;
    TextView txt_feedback, txt_close, error, menu_userName, rolename, toolbar_title, menutitleheader;
    ImageView backtomain, dashboardbtn;
    CircleImageView menu_profile_iv;
    /**
     * Menu names from quickDataService. It stays null until that reply arrives and is empty after
     * a non-200 reply.
     */
    ArrayList<String> quickDataArray;
    /**
     * Shared request map; each call replaces it with a new map before filling it, and no reply
     * reads it.
     */
    Map<String, String> params;
    Typeface typeface_regular, typeface_semibold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // All login values sent to the server are read from these preferences.
        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        inflater = getLayoutInflater();
        appController = (AppController) getApplicationContext();
        typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Badge container, made visible only when the notification count is above 0.
        test_layout = (RelativeLayout) findViewById(R.id.test_layout);
        count_notification = (TextView) findViewById(R.id.count_notification);
        notification_icon = (FontAwesomeTextview) findViewById(R.id.notification_icon);
        // The quick menu and the academic year chain (exam id, then notification count) start
        // here; their replies may arrive in any order.
        quickDataService();
        getActiveAcademicYearList();
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened from the toolbar, not the quick menu, so the flag is cleared first.
                appController.setQuickMenuFlag(false);
                toolbar_title.setText("Notification");
                replaceFrame(new Notification_fragment());
            }
        });

        // Inflated without a parent because the ListView adopts them as header and footer views.
        listHeaderView = inflater.inflate(R.layout.header_navigation_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);
        submenuheader = inflater.inflate(R.layout.subheader_navigation, null, false);
        // The main list and the sub-menu share the drawer list (id navigationDrawer). Header and
        // footer are attached before any adapter is set.
        mainListItems = (ListView) findViewById(R.id.navigationDrawer);
        mainListItems.addHeaderView(listHeaderView);
        mainListItems.addFooterView(listfooter);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface_semibold);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Opening or closing the drawer calls invalidateOptionsMenu so the options menu is rebuilt
        // for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Matches the toolbar icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();

        menu_profile_iv = (CircleImageView) listHeaderView.findViewById(R.id.menu_profile_iv);
        // Relative image path saved at login; empty when absent.
        String profileimg = sharedpreferences.getString(getString(R.string.key_login_profileImag), "");
        // strip the two-character prefix of the stored relative path
        if (profileimg.length() >= 2) {
            profileimg = profileimg.substring(2);
        }
        // Picasso loads the profile picture into the header and shows usemale if the load fails.
        Picasso.get().load("https://erp-portal.example" + profileimg).error(R.drawable.usemale).into(menu_profile_iv);
        // Tapping the picture returns to the dashboard.
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("DashBoard");
                replaceFrame(new DashboardFragment());
            }
        });

        // Footer entry that opens change password in the frame.
        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        linear_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("Change Password");
                replaceFrame(new ChangePasswordfragment());
            }
        });

        // Header entry that opens the login history in the frame.
        btn_login_history = (LinearLayout) listHeaderView.findViewById(R.id.btn_login_history);
        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("Login History");
                replaceFrame(new LoginHistoryFragement());
            }
        });

        // Header entry that closes the drawer and opens the feedback dialog.
        btn_feedback = (LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                feedbackDialog();
            }
        });

        // Toolbar icon that opens the quick-menu popup below itself.
        quickdata = (FontAwesomeTextview) findViewById(R.id.quickdata);
        quickdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // The popup is inflated anew on each tap, so the quick-entry fields below always
                // point at the current popup's views.
                quickview = inflater.inflate(R.layout.librarian_quickmenu, null);
                // A local dialog, captured by the popup's listeners; it is separate from the
                // dialog field used for feedback.
                final EasyDialog dialog = new EasyDialog(EmployeeMainActivity.this);
                dialog.setLayout(quickview).setBackgroundColor(getResources().getColor(R.color.dark_orange))
                        .setLocationByAttachedView(quickdata)
                        .setGravity(EasyDialog.GRAVITY_BOTTOM)
                        .setAnimationTranslationShow(EasyDialog.DIRECTION_X, 1000, -600, 100, -50, 50, 0)
                        .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                        .setAnimationTranslationDismiss(EasyDialog.DIRECTION_X, 500, -50, 800)
                        .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                        .setTouchOutsideDismiss(true)
                        .setMatchParent(false)
                        .setMarginLeftAndRight(30, 30)
                        .setOutsideColor(getResources().getColor(android.R.color.transparent))
                        .show();

                GridView grid = (GridView) quickview.findViewById(R.id.gridView1);
                // The grid shows the quick-menu names the server gave this employee; the admin's
                // grid adapter opens the matching screens.
                grid.setAdapter(new QuickDataAdapter(EmployeeMainActivity.this, quickDataArray, quickview, dialog));

                // Fixed HR shortcuts, looked up in the popup just inflated.
                view_profile = (LinearLayout) quickview.findViewById(R.id.view_profile);
                quick_my_atendance = (LinearLayout) quickview.findViewById(R.id.quick_my_atendance);
                leave_application_quick = (LinearLayout) quickview.findViewById(R.id.leave_application_quick);
                salrySlip_quick = (LinearLayout) quickview.findViewById(R.id.salrySlip_quick);
                national_holiday_quick = (LinearLayout) quickview.findViewById(R.id.national_holiday_quick);
                quick_task_managemnt = (LinearLayout) quickview.findViewById(R.id.quick_task_managemnt);

                quick_my_atendance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each shortcut goes through openQuickScreen, which dismisses the popup
                        // and marks the quick-menu flag.
                        openQuickScreen(dialog, "My Attendance", new QuickMyAttendanceFragement());
                    }
                });
                leave_application_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openQuickScreen(dialog, "Leave Application", new QuickLeaveApplicationTabFragement());
                    }
                });
                salrySlip_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openQuickScreen(dialog, "Salary Slip", new QuickSalarySlipFragement());
                    }
                });
                national_holiday_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openQuickScreen(dialog, "National Holiday", new NationalHolidayFragement());
                    }
                });
                quick_task_managemnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tells the task screen it was opened from the quick menu.
                        appController.setTaskManagementFlag("quickData");
                        openQuickScreen(dialog, "Task Management", new DashboardTaskFragement());
                    }
                });
                view_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the profile activity starts.
                        dialog.dismiss();
                        // The profile screen reads these from AppController; missing login keys
                        // give "0".
                        appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name), "0")));
                        appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                        // Tells the profile activity it was opened from the quick menu.
                        appController.setQuickMenuFlag(true);
                        Intent intent = new Intent(EmployeeMainActivity.this, EmployeeProfileActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // A non-200 answer from the server logs the user out.
        IsUserLoginValidate();
        // Footer entry that opens the company page screen.
        ll_company = (LinearLayout) listfooter.findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeMainActivity.this, WebViewForCompanyURL.class);
                startActivity(intent);
            }
        });
        // Footer entry that asks for confirmation before logging out.
        logout = (LinearLayout) listfooter.findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog();
            }
        });
        // Footer entry that opens the utility screen.
        liner_utility = (LinearLayout) listfooter.findViewById(R.id.liner_utility);
        liner_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeMainActivity.this, UtilityActivity.class);
                startActivity(intent);
            }
        });

        // Fills the header's name and role and binds its dashboard icon.
        getheaderDataBack();

        // The dashboard is added only on first creation; after recreation the fragment manager
        // restores whichever fragment was showing.
        if (savedInstanceState == null) {
            toolbar_title.setText("DashBoard");
            replaceFrame(new DashboardFragment());
        }

        // Title and back arrow of the sub-menu header, bound once here; the title is rewritten on
        // each sub-menu load.
        menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
        backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
        backtomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToMainMenu();
            }
        });
        // The main menu loads last, once the header and footer are attached and the click targets
        // bound.
        getMainMenuItemListEmployee();
    }

    private void replaceFrame(Fragment fragment) {
        // Every screen change is a single replace into the frame with no back stack, so back never
        // returns to an earlier module screen; it leaves the activity unless a sub-menu is
        // showing.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Opens a quick-menu screen: hides the popup, marks the screen as opened from the quick menu
     * (the drawer marks it false) and replaces the frame.
     */
    private void openQuickScreen(EasyDialog dialog, String title, Fragment fragment) {
        // The popup's content is hidden before the dialog is dismissed.
        quickview.setVisibility(View.GONE);
        dialog.dismiss();
        appController.setQuickMenuFlag(true);
        toolbar_title.setText(title);
        replaceFrame(fragment);
    }

    /**
     * Builds the feedback popup into the dialog field. Send checks for text, posts it with the
     * login's ids and names, and shows the server's message.
     */
    private void feedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeMainActivity.this);
        customView = inflater.inflate(R.layout.feedback_popup, null);
        builder.setView(customView);
        // Kept in the field because the send callback dismisses it after the reply.
        dialog = builder.create();
        dialog.show();

        error = (TextView) customView.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        edt_feedback = (EditText) customView.findViewById(R.id.edt_feedback);
        txt_close = (TextView) customView.findViewById(R.id.txt_close);
        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt_feedback = (TextView) customView.findViewById(R.id.txt_feedback);
        txt_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty box is rejected; text made of spaces is sent.
                if (edt_feedback.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Feedback is Required");
                } else {
                    error.setVisibility(View.GONE);
                    params = new HashMap<>();
                    // Ids default to 0 and names to empty when the login keys are missing.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("feedback", edt_feedback.getText().toString());
                    params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
                    params.put("entityName", sharedpreferences.getString(getString(R.string.key_login_entityname), ""));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("FeedbackInformation");
                                // The server's message is shown for any status.
                                Toast.makeText(EmployeeMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                // The dialog closes only on status 200, so the typed text
                                // survives a failed send.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    dialog.dismiss();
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

    /**
     * Shows the logout dialog; its button logs out on the server. Close and cancel dismiss it.
     */
    private AlertDialog logoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeMainActivity.this);
        // A new view per call, so every dialog has its own buttons and listeners.
        final View customView = inflater.inflate(R.layout.layout_logout, null);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        ImageView close = customView.findViewById(R.id.closepopup);
        Button cancel = customView.findViewById(R.id.cancel);
        Button okay_delete_item = customView.findViewById(R.id.okay_delete_item);
        ((TextView) customView.findViewById(R.id.title)).setTypeface(typeface_semibold);
        ((TextView) customView.findViewById(R.id.description)).setTypeface(typeface_regular);
        cancel.setTypeface(typeface_semibold);
        okay_delete_item.setTypeface(typeface_semibold);
        close.setOnClickListener(new View.OnClickListener() {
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
                // LogoutUser runs before the dismiss; its later reply decides whether the screen
                // closes.
                LogoutUser();
                dialog.dismiss();
            }
        });
        // Returned so noActiveAcademicYear can rewrite and lock the same dialog.
        return dialog;
    }

    /**
     * Fetches the names for the quick-menu grid.
     */
    public void quickDataService() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // Both the preference key and the stored value are trimmed; a missing value sends an empty
        // string.
        params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")).trim());
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeid", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "")));
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("QuickMenuInformation");
                    // Replaced before the status check, so a non-200 reply leaves the grid with no
                    // names.
                    quickDataArray = new ArrayList<>();
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // element 0 holds the status, menu names follow
                        for (int i = 1; i < jsonArray.length(); i++) {
                            quickDataArray.add(jsonArray.getJSONObject(i).getString("MENUNAME"));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetQuickMenuList");
    }

    @Override
    public void onBackPressed() {
        // The drawer goes back to the main menu when a sub-menu was showing.
        if (isSubMenuOpen) {
            backToMainMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reverses the sub-menu swap: clears the flag, puts the profile header back, removes the
     * sub-menu header, refills the header text, fetches the main menu again and shows the footer.
     */
    private void backToMainMenu() {
        isSubMenuOpen = false;
        mainListItems.addHeaderView(listHeaderView);
        mainListItems.removeHeaderView(submenuheader);
        getheaderDataBack();
        // The main menu is fetched from the server again, not rebuilt from array_employee_list.
        getMainMenuItemListEmployee();
        listfooter.setVisibility(View.VISIBLE);
    }

    /**
     * Keys both menu requests send. Missing ints give 0, booleans false and strings empty, and
     * these keys use entityID and branchID where other calls use entityId and branchId.
     */
    private void putMenuParams(Map<String, String> params) {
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
    }

    /**
     * Loads the top-level drawer menu. A tap stores the main menu's name under the preference key
     * its module screens read ("first_menu_name" for Academics, "second_menu_name" for HR, ...)
     * and loads its sub-menu.
     */
    private void getMainMenuItemListEmployee() {
        params = new HashMap<>();
        putMenuParams(params);

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("MenuListInforamtion");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 1 holds the Menu array; each entry gives a title and an icon.
                        JSONArray mainmenu_array = jsonArray.getJSONObject(1).getJSONArray("Menu");
                        array_employee_list = new ArrayList<EmployeeMainMenuPOJO>();
                        for (int k = 0; k < mainmenu_array.length(); k++) {
                            EmployeeMainMenuPOJO pojo = new EmployeeMainMenuPOJO();
                            pojo.setTitle(mainmenu_array.getJSONObject(k).getString("Title"));
                            pojo.setTitle_icon(mainmenu_array.getJSONObject(k).getString("Icon"));
                            array_employee_list.add(pojo);
                        }
                        emplyeeMainMEnuAdapter = new EmplyeeMainMEnuAdapter(EmployeeMainActivity.this, array_employee_list);
                        // The header added in onCreate stays at position 0 above these rows.
                        mainListItems.setAdapter(emplyeeMainMEnuAdapter);
                        // Replaces any sub-menu click listener left on the shared list.
                        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // position 0 is the list header
                                if (i == 0 || i > array_employee_list.size()) {
                                    // Also returns for the footer, one past the last item; for
                                    // example, 4 items put the footer at position 5.
                                    return;
                                }
                                String header_name = array_employee_list.get(i - 1).getTitle();
                                String menu_key = null;
                                // Only these four titles lead anywhere; any other title leaves the
                                // drawer as it is.
                                switch (header_name) {
                                    case "Academics":
                                        menu_key = "first_menu_name";
                                        break;
                                    case "HR":
                                        menu_key = "second_menu_name";
                                        break;
                                    case "Student":
                                        menu_key = "third_menu_name";
                                        break;
                                    case "Document":
                                        menu_key = "forth_menu_name";
                                        break;
                                }
                                if (menu_key != null) {
                                    toolbar_title.setText(header_name);
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString(menu_key, header_name);
                                    // commit writes synchronously, so the module screen can read
                                    // the name as soon as it opens.
                                    editor.commit();
                                    // The toolbar title and stored name are set before the
                                    // sub-menu reply arrives.
                                    getEmployeeChildMenuList(header_name);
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
     * Loads the sub-menu of the chosen main menu and shows it in the drawer list under a header
     * with a back arrow. A sub-menu entry opens its module screen, which loads its own tiles.
     */
    private void getEmployeeChildMenuList(final String menuName) {
        params = new HashMap<>();
        putMenuParams(params);
        // menuName is added after the shared keys and picks which sub-menu the server returns.
        params.put("menuName", menuName);

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("MenuListInforamtion");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Only the first Menu entry's SubMenu array is read.
                        JSONArray childMenuAray = jsonArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");
                        array_submenu_list = new ArrayList<EmployeeSubMenuPOJO>();
                        for (int m = 0; m < childMenuAray.length(); m++) {
                            EmployeeSubMenuPOJO employeeSubMenuPOJO = new EmployeeSubMenuPOJO();
                            employeeSubMenuPOJO.setSubMenuItemTitle(childMenuAray.getJSONObject(m).getString("Title"));
                            employeeSubMenuPOJO.setSubMenuItemIcon(childMenuAray.getJSONObject(m).getString("Icon"));
                            array_submenu_list.add(employeeSubMenuPOJO);
                        }

                        // Swaps the profile header for the sub-menu header and hides the footer;
                        // the back arrow and onBackPressed undo it.
                        if (!isSubMenuOpen) {
                            mainListItems.removeHeaderView(listHeaderView);
                            listfooter.setVisibility(View.GONE);
                            mainListItems.addHeaderView(submenuheader);
                            // Set here so a later sub-menu load skips the swap and never removes
                            // or adds headers a second time.
                            isSubMenuOpen = true;
                        }
                        // The header title follows the latest menu, even when the swap was
                        // skipped.
                        menutitleheader.setText(menuName);

                        employeeSubMenuAdapter = new EmployeeSubMenuAdapter(EmployeeMainActivity.this, array_submenu_list);
                        // The sub-menu replaces the main menu rows in the same list.
                        mainListItems.setAdapter(employeeSubMenuAdapter);
                        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Position 0 is the sub-menu header.
                                if (i == 0 || i > array_submenu_list.size()) {
                                    // Also skips positions past the last entry; with 3 entries
                                    // only positions 1 to 3 act.
                                    return;
                                }
                                Fragment fragment = null;
                                // Titles missing from this switch do nothing and leave the drawer
                                // open.
                                switch (array_submenu_list.get(i - 1).getSubMenuItemTitle()) {
                                    case "Course Management":
                                        fragment = new CourseFragment();
                                        break;
                                    case "Time Table":
                                        fragment = new TimeTableFragement();
                                        break;
                                    case "Placement":
                                        fragment = new PlacementFragement();
                                        break;
                                    case "Online Test":
                                        fragment = new OnlineTestFragement();
                                        break;
                                    case "Student Attendance":
                                        fragment = new StudentAttendance();
                                        break;
                                    case "Academics":
                                        fragment = new AcademicsFragement();
                                        break;
                                    case "Employee Management":
                                        fragment = new EmployeeManageFragement();
                                        break;
                                    case "Attendance Management":
                                        fragment = new AttendanceManageFragement();
                                        break;
                                    case "Leave Management":
                                        fragment = new LeaveManagementFragement();
                                        break;
                                    case "Manage Holiday":
                                        fragment = new ManageHolidayFragement();
                                        break;
                                    case "Payroll Management":
                                        fragment = new PayrolManageFragement();
                                        break;
                                    case "Student":
                                        fragment = new StudentFragement();
                                        break;
                                    case "Examination":
                                        fragment = new ExaminationFragement();
                                        break;
                                    case "Admission":
                                        fragment = new AdmissionFragement();
                                        break;
                                    case "Leads":
                                        fragment = new LeadsFragement();
                                        break;
                                    case "Certificate/Letters":
                                        fragment = new CertificateFragement();
                                        break;
                                    case "Manage Documents":
                                        fragment = new ManageDocumentFragement();
                                        break;
                                    case "File Sharing":
                                        fragment = new FileShareFragement();
                                        break;
                                }
                                if (fragment != null) {
                                    // Drawer screens clear the quick-menu flag that
                                    // openQuickScreen sets.
                                    appController.setQuickMenuFlag(false);
                                    // The toolbar shows the main menu's name, not the entry's
                                    // title.
                                    toolbar_title.setText(menuName);
                                    mDrawerLayout.closeDrawer(GravityCompat.START);
                                    replaceFrame(fragment);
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
     * Fills the drawer header with the stored login's name and role and binds its dashboard
     * button.
     */
    private void getheaderDataBack() {
        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        // Rebound on each call, so the icon's listener is replaced, not stacked.
        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("DashBoard");
                replaceFrame(new DashboardFragment());
            }
        });
    }

    /**
     * Checks the stored user name with the server; any status but 200 logs the user out.
     */
    public void IsUserLoginValidate() {
        // A local map, so this check never touches the shared params field.
        Map<String, String> params = new HashMap<>();
        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LoginInformation");
                    // Only a non-200 status logs out; a reply that fails to parse is caught and
                    // leaves the user signed in.
                    if (!jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(EmployeeMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        LogoutUser();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/LoginService.asmx/IsUserLoginValidate");
    }

    /**
     * Logs out on the server; on status 200 the stored login is cleared and the login screen
     * opens, otherwise the server's message is shown.
     */
    private void LogoutUser() {
        params = new HashMap<>();
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LoginInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(EmployeeMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // clear removes every stored login value, and isLogedIn is then written as
                        // "0" so the key exists after the clear.
                        editor.clear();
                        editor.putString(getString(R.string.isLogedIn), "0");
                        editor.commit();
                        // finish first, so back from the login screen does not return here
                        finish();
                        Intent i = new Intent(EmployeeMainActivity.this, LoginActivity.class);
                        startActivity(i);
                    } else {
                        // On failure the user stays on this screen with the server's message.
                        Toast.makeText(getApplicationContext(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/LoginService.asmx/Logout");
    }

    /**
     * Reads the active academic year into AppController and continues to the exam lookup; with
     * none active, a dialog leaves logout as the only way on.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Index 0 carries the status, so the active year is taken from index 1.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);
                        // The exam lookup starts only after the year is stored, because the
                        // notification request needs both.
                        getActiveExamID();
                    } else {
                        // No active year opens the blocking dialog.
                        noActiveAcademicYear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Reads the current internal exam, then asks for the notification count, which needs both the
     * exam and the academic year.
     */
    private void getActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("PublishExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Kept in a field for NotificationCount, which runs next. A non-200 reply
                        // stops the chain, and the badge stays hidden.
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(jsonArray.getJSONObject(1).getString("EXAMNAME"));
                        NotificationCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Fetches the total notification count for the badge; a count of 0 leaves the badge hidden.
     */
    private void NotificationCount() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // Employees send a fixed student id of "0".
        params.put("studentId", "0");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        // Both values come from the earlier replies in this chain.
        params.put("currentinternalexamId", ExamID);
        params.put("academicid", active_acdemicID);

        new PostCallWSTask(EmployeeMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("NotificationInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The count sits in the same element as the status.
                        String TOTAL_NOTOFICATION = jsonArray.getJSONObject(0).getString("TotalNotificationCount");
                        // A count that is not a number goes to the catch and leaves the badge
                        // hidden.
                        if (Integer.parseInt(TOTAL_NOTOFICATION) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(TOTAL_NOTOFICATION);
                        }
                    } else {
                        Toast.makeText(EmployeeMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/NotificationService.asmx/GetAllNotification");
    }

    /**
     * Blocking notice shown when no academic year is active. Its only exit logs the user out.
     */
    public void noActiveAcademicYear() {
        // Reuses the logout dialog, so its remaining button still logs out.
        AlertDialog dialog = logoutDialog();
        // Back and outside taps cannot dismiss it.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title)).setText("Academic Year");
        ((TextView) dialog.findViewById(R.id.description)).setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        // With close and cancel hidden, the logout button is the only control left.
        dialog.findViewById(R.id.closepopup).setVisibility(View.GONE);
        dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
    }
}
