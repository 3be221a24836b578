/*
 * Runs the librarian's home screen. It has a navigation drawer filled from a menu web service, a
 * toolbar with a notification badge and a quick-menu popup, and a content frame whose fragment is
 * replaced by most taps. onCreate wires the views and listeners. It also starts the session check,
 * the quick-menu fetch and a chain of requests: academic year, then current exam, then
 * notification count, where each link runs only after the previous reply had status "200".
 * Requests read login data from the "EducationERP" preferences. The drawer switches between the
 * main menu and the Library submenu by swapping list headers and setting the isLibrarySliderOpen
 * flag.
 */
package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.easydialog.EasyDialog;
import com.squareup.picasso.Picasso;
import com.brireto.educationerp.Fragement.ChangePasswordfragment;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.Fragement.HR.AttendanceManagement.QuickMyAttendanceFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveApplicationTabFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.QuickSalarySlipFragement;
import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.POJO.EmployeeMainMenuPOJO;
import com.brireto.educationerp.POJO.EmployeeSubMenuPOJO;
import com.brireto.educationerp.POJO.Library.LibrarySubMenuList;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.EmployeeSubMenuAdapter;
import com.brireto.educationerp.adapter.EmplyeeMainMEnuAdapter;
import com.brireto.educationerp.adapter.Library.LibrarySubMenuListAdapter;
import com.brireto.educationerp.adapter.QuickDataAdapterLibrarian;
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
 * Views and dialogs are kept in fields because the anonymous listeners created in onCreate read
 * them when clicked, which is after onCreate has finished and every field it assigns is set.
 */
public class LibrarianMainActivity extends AppCompatActivity {
    /**
     * The academic year id and the exam id are written by getActiveAcademicYearList and
     * getActiveExamID. NotificationCount reads them and runs only after both requests succeeded,
     * so they hold the fetched values by then.
     */
    String active_acdemicID,active_academicName,ExamID;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    LinearLayout linear_change_pass,logout,liner_utility,ll_company,btn_feedback,btn_login_history;
    /**
     * This is the drawer list. In main mode it carries listHeaderView and listfooter. In Library
     * mode it carries submenuheader, with the footer hidden. Its adapter and click listener are
     * replaced on each mode change.
     */
    ListView mainListItems;
    View listHeaderView,listfooter,submenuheader;
    EmplyeeMainMEnuAdapter emplyeeMainMEnuAdapter;
    ProgressDialog mprogress;
    /**
     * Rebuilt on each successful main-menu reply. The main-menu click listener indexes into it
     * with the row position minus one, because the header occupies position 0.
     */
    ArrayList<EmployeeMainMenuPOJO> array_employee_list;
    EmployeeMainMenuPOJO pojo;
    SharedPreferences sharedpreferences;
    /**
     * Looked up with the same id as mainListItems, so both fields refer to one ListView. Setting
     * the Library adapter or click listener on it replaces the main menu's.
     */
    ListView submenulistview;
    ArrayList<EmployeeSubMenuPOJO> array_submenu_list;
    EmployeeSubMenuPOJO employeeSubMenuPOJO;
    EmployeeSubMenuAdapter employeeSubMenuAdapter;
    String childmenu_title;
    RecyclerView.LayoutManager mLayoutManager;
    Handler handler = new Handler();
    boolean isAcademicSliderOpen = false;
    boolean isHRSliderOpen= false;
    boolean isStudentSliderOpen= false;
    boolean isDocumentSliderOpen= false;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True while the drawer shows the Library submenu. getLibrarianChildMenuList sets it.
     * onBackPressed reads and clears it to decide whether the main menu must be rebuilt.
     */
    boolean isLibrarySliderOpen=false;
    Toolbar toolbar;

    FontAwesomeTextview notification_icon;
    TextView count_notification;
    RelativeLayout test_layout;

    FontAwesomeTextview quickdata;
    LinearLayout view_profile,quick_my_atendance,leave_application_quick
            ,salrySlip_quick,national_holiday_quick,quick_task_managemnt;

    LayoutInflater inflater;
    View customView,quickview;
    AppController appController;
    AlertDialog dialog;

    EditText edt_feedback;
    TextView txt_feedback,txt_close,error,menu_userName,rolename;
    TextView toolbar_title;
    TextView menutitleheader;
    ImageView backtomain;
    CircleImageView menu_profile_iv;
    /**
     * Quick-menu entry names from quickDataService. Stays null until a reply gets past its status
     * read, so opening the quick menu before then hands null to the grid adapter.
     */
    ArrayList<String> quickDataArray;

    /**
     * Shared request map. Most request methods assign a fresh HashMap here before filling it, so a
     * request built later replaces the field's map while an earlier task keeps the reference it
     * was given.
     */
    Map<String, String> params;

    ImageView close,dashboardbtn;
   TextView footer_logout,footer_changepass;
    /**
     * typeface_semibold and typeface_regular are loaded in onCreate and applied to the logout and
     * no-academic-year dialogs.
     */
    Typeface typeface_bold,typeface_regular,typeface_semibold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Login data read in this activity comes from this private preferences file. A missing int
        // key yields 0 and a missing string yields "", and those defaults are what the requests
        // then send.
        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        inflater = getLayoutInflater();
        // The application object holds values shared with other screens: the quick-menu flag, the
        // selected menu name, the active academic year and exam, and profile fields.
        appController=(AppController)getApplicationContext();
        test_layout=(RelativeLayout)findViewById(R.id.test_layout);
        count_notification =(TextView)findViewById(R.id.count_notification);
        notification_icon = (FontAwesomeTextview)findViewById(R.id.notification_icon);
        // These requests start before the drawer and toolbar are set up. The badge views their
        // callbacks update are looked up just above.
        quickDataService();

        getActiveAcademicYearList();
        // Opens the notification list in the content frame. No back-stack entry is added here or
        // in the other fragment swaps of this file, so Back does not bring the replaced fragment
        // back.
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Notification_fragment notification_fragment=new Notification_fragment();
                FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, notification_fragment);
                fragmentTransaction.commit();
            }
        });

        // The header, footer and submenu header are inflated without a parent so they can be
        // attached to and detached from the drawer ListView as the menu mode changes.
        listHeaderView = inflater.inflate(R.layout.header_navigation_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);
        submenuheader = inflater.inflate(R.layout.subheader_navigation, null, false);
        // typeface and typeface_semibold load the same font file. typeface is used only for the
        // toolbar title.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        mainListItems = (ListView) findViewById(R.id.navigationDrawer);
        // Each header row shifts adapter positions by one. This is why the item click listeners
        // below subtract 1 or compare the position with 1.
        mainListItems.addHeaderView(listHeaderView);
        mainListItems.addFooterView(listfooter);
        menu_profile_iv = (CircleImageView) listHeaderView.findViewById(R.id.menu_profile_iv);

        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        linear_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDrawerLayout is assigned further down in onCreate. The listener reads the field
                // only when clicked, so it is set by then.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                ChangePasswordfragment changePasswordfragment=new ChangePasswordfragment();
                FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, changePasswordfragment);
                fragmentTransaction.commit();
            }
        });

        btn_login_history =(LinearLayout) listHeaderView.findViewById(R.id.btn_login_history);
        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                LoginHistoryFragement loginHistoryFragement=new LoginHistoryFragement();
                FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, loginHistoryFragement);
                fragmentTransaction.commit();
            }
        });

        // The relative image path saved at login. It is trimmed below and appended to the portal
        // host to form the avatar address.
        String profileimg = sharedpreferences.getString(getString(R.string.key_login_profileImag), "");
        // strip the two-character prefix of the stored relative path
        if (profileimg.length() >= 2) {
            profileimg = profileimg.substring(2);
        }

        // A value shorter than two characters, including the empty default, is appended unchanged.
        // If the load fails, Picasso shows the usemale drawable instead.
        Picasso.get().load("https://erp-portal.example" + profileimg).error(R.drawable.usemale).into(menu_profile_iv);

        // Tapping the avatar does the same as the dashboard button in the header: it titles the
        // toolbar, shows DashboardFragment and closes the drawer.
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toolbar_title.setText("DashBoard");
                DashboardFragment dashboardFragment=new DashboardFragment();
                FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, dashboardFragment);
                fragmentTransaction.commit();

                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        btn_feedback =(LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a new popup and overwrites the customView, dialog, error and
                // edt_feedback fields. The nested listeners read those fields when clicked, so
                // they act on the newest popup.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                AlertDialog.Builder builder=new AlertDialog.Builder(LibrarianMainActivity.this);
                LayoutInflater inflaterr =(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView =inflaterr.inflate(R.layout.feedback_popup,null);
                builder.setView(customView);

                dialog=builder.create();

                dialog.show();

                error =(TextView) customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                edt_feedback =(EditText)customView.findViewById(R.id.edt_feedback);

                txt_close =(TextView) customView.findViewById(R.id.txt_close);
                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                txt_feedback =(TextView) customView.findViewById(R.id.txt_feedback);
                txt_feedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exact empty string is rejected. Feedback made only of spaces
                        // passes and is sent.
                        if(edt_feedback.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Feedback is Required");
                        }else {
                            error.setVisibility(View.GONE);
                            // The int identifiers are sent as decimal text, so a missing entity,
                            // branch or user id is sent as "0".
                            params = new HashMap<>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("feedback", edt_feedback.getText().toString());
                            params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
                            params.put("entityName",sharedpreferences.getString(getString(R.string.key_login_entityname),""));
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                            // The reply must hold a FeedbackInformation array whose element 0
                            // carries StatusCode and DisplayMessage. The popup closes only on
                            // "200". Any other status shows the server message and keeps the popup
                            // open for another try.
                            new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject jsonObject = new JSONObject(jsonFromNet);

                                        JSONArray jsonArray = jsonObject.getJSONArray("FeedbackInformation");
                                        String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                                        if (statusCode.equals("200")) {

                                            Toast.makeText(LibrarianMainActivity.this,
                                                    jsonArray.getJSONObject(0).getString("DisplayMessage"),
                                                    Toast.LENGTH_SHORT).show();

                                            dialog.dismiss();
                                        }else{
                                            String errorMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(LibrarianMainActivity.this,
                                                    errorMessage,
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        // Malformed JSON or a missing key ends here with only a
                                        // stack trace. The user sees no message and the popup
                                        // stays open.
                                        e.printStackTrace();
                                    }
                                }

                            }).execute("https://erp-portal.example/services/FeedBackService.asmx/FeedbackSent");
                        }

                    }
                });
            }
        });

        // Same view id as mainListItems, so this is the drawer list again, not a separate view.
        submenulistview = (ListView) findViewById(R.id.navigationDrawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which the drawer toggle below needs in order to
        // place its icon.
        setSupportActionBar(toolbar);
        toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        quickdata = (FontAwesomeTextview)findViewById(R.id.quickdata);
        // Opens the quick-menu popup anchored under the quickdata icon, after closing the drawer
        // and clearing the toolbar title.
        quickdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("");
                quickview = inflater.inflate(R.layout.librarian_quickmenu, null);
                // This local EasyDialog shadows the dialog field. Inside this listener, dialog is
                // the popup handed to the grid adapter, not the feedback dialog.
                final EasyDialog dialog = new EasyDialog(LibrarianMainActivity.this);
                // The popup fades in from 0.3 to full opacity and fades out to 0 on dismissal. A
                // touch outside closes it, and the area around it stays transparent.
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

                GridView grid = (GridView)quickview.findViewById(R.id.gridView1);
                // The grid lists the names in quickDataArray. The adapter also receives the popup
                // view and the EasyDialog so it can act on them.
                grid.setAdapter(new QuickDataAdapterLibrarian(LibrarianMainActivity.this,quickDataArray, quickview,dialog));

                // These rows are looked up in the newly inflated popup each time the icon is
                // tapped, so every opening binds fresh listeners to its own rows.
                view_profile = (LinearLayout)quickview.findViewById(R.id.view_profile);
                quick_my_atendance = (LinearLayout)quickview.findViewById(R.id.quick_my_atendance);
                leave_application_quick = (LinearLayout)quickview.findViewById(R.id.leave_application_quick);
                salrySlip_quick = (LinearLayout)quickview.findViewById(R.id.salrySlip_quick);
                national_holiday_quick = (LinearLayout)quickview.findViewById(R.id.national_holiday_quick);
                quick_task_managemnt = (LinearLayout)quickview.findViewById(R.id.quick_task_managemnt);

                // Each quick entry hides the popup's content view instead of dismissing the
                // EasyDialog. It then sets the quick-menu flag on appController to true and
                // replaces the content frame. The Library submenu entry sets the same flag to
                // false, so appController keeps the value of whichever path ran last.
                quick_my_atendance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);

                        appController.setQuickMenuFlag(true);

                        QuickMyAttendanceFragement fragement=new QuickMyAttendanceFragement();
                        FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragement);
                        fragmentTransaction.commit();
                    }
                });

                // Here the flag is set before hiding the view. The order makes no difference,
                // because both run before the fragment swap is committed.
                leave_application_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        appController.setQuickMenuFlag(true);
                        quickview.setVisibility(View.GONE);
                        QuickLeaveApplicationTabFragement quickLeaveApplicationFragement=new QuickLeaveApplicationTabFragement();
                        FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, quickLeaveApplicationFragement);
                        fragmentTransaction.commit();
                    }
                });

                salrySlip_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appController.setQuickMenuFlag(true);
                        quickview.setVisibility(View.GONE);
                        QuickSalarySlipFragement salarySlipFragement=new QuickSalarySlipFragement();
                        FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, salarySlipFragement);
                        fragmentTransaction.commit();
                    }
                });

                national_holiday_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);

                        appController.setQuickMenuFlag(true);
                        NationalHolidayFragement nationalHolidayFragement=new NationalHolidayFragement();
                        FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, nationalHolidayFragement);
                        fragmentTransaction.commit();
                    }
                });

                // Task management also stores "quickData" as the task-management flag on
                // appController before showing DashboardTaskFragement.
                quick_task_managemnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);

                        appController.setQuickMenuFlag(true);
                        appController.setTaskManagementFlag("quickData");

                        DashboardTaskFragement dashboardTaskFragement=new DashboardTaskFragement();
                        FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, dashboardTaskFragement);
                        fragmentTransaction.commit();
                    }
                });

                // Copies the name, designation and employee id from preferences into
                // appController, each defaulting to "0" when missing. It then starts
                // EmployeeProfileActivity instead of swapping a fragment.
                view_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name), "0")));
                        appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                        appController.setQuickMenuFlag(true);
                        // Sets the same flag twice in a row; the second call leaves the value
                        // true.
                        appController.setQuickMenuFlag(true);

                        Intent intent=new Intent(LibrarianMainActivity.this,EmployeeProfileActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        // Asks the login service whether the stored username still has a valid session. A non-200
        // reply logs the user out and opens LoginActivity.
        IsUserLoginValidate();
        // The company and utility rows in the footer start separate activities instead of
        // replacing the content fragment.
        ll_company = (LinearLayout)listfooter.findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LibrarianMainActivity.this,WebViewForCompanyURL.class);
                startActivity(intent);
            }
        });
        logout = (LinearLayout) listfooter.findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The logout confirmation is built from the clicked view's root context. Its local
                // customView and dialog shadow the fields of the same names.
                AlertDialog.Builder builder=new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater=(LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View customView =inflater.inflate(R.layout.layout_logout,null);
                builder.setView(customView);

                final AlertDialog dialog= builder.create();
                dialog.show();

                ImageView close =customView.findViewById(R.id.closepopup);
                Button cancel=customView.findViewById(R.id.cancel);
                Button okay_delete_item = customView.findViewById(R.id.okay_delete_item);
                TextView title =customView.findViewById(R.id.title);
                TextView description =customView.findViewById(R.id.description);
                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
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

                // Only the confirm button calls LogoutUser; the close icon and cancel button just
                // dismiss. The dialog closes right after the logout request is started, and what
                // happens next depends on that request's reply.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogoutUser();
                        dialog.dismiss();
                    }
                });
            }
        });

        liner_utility = (LinearLayout)listfooter.findViewById(R.id.liner_utility);
        liner_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LibrarianMainActivity.this,UtilityActivity.class);
                startActivity(intent);
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation icon to the drawer. Opening or closing the drawer
        // invalidates the options menu so it is rebuilt for the new state.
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
        // Matches the toggle icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();

        // The header shows the stored full name and role name, or empty text when they are
        // missing. getheaderDataBack repeats this when the header is reattached.
        menu_userName = (TextView)listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));

        rolename =(TextView)listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));

        dashboardbtn = (ImageView)listHeaderView.findViewById(R.id.dashboardPage);
        // Same result as the avatar tap, but with a different title text.
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar_title.setText("Dashobard");
                mDrawerLayout.closeDrawer(GravityCompat.START);
                DashboardFragment dashboardFragment=new DashboardFragment();
                FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, dashboardFragment);
                fragmentTransaction.commit();
            }
        });

        // On recreation the fragment manager restores the fragment that was showing, so the
        // dashboard and its title are set only on first creation.
        if(savedInstanceState==null) {
            toolbar_title.setText("DashBoard");
            DashboardFragment dashboardFragment=new DashboardFragment();
            FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, dashboardFragment);
            fragmentTransaction.commit();
        }

        menutitleheader = (TextView)submenuheader.findViewById(R.id.titlemain);
        backtomain =(ImageView)submenuheader.findViewById(R.id.backtomainmenu);
        // The back arrow in the submenu header puts the drawer back into main mode. It reattaches
        // the main header, drops the submenu header, refills the header texts, fetches the main
        // menu again and shows the footer. getLibrarianChildMenuList binds the same steps again.
        backtomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainListItems.addHeaderView(listHeaderView);
                mainListItems.removeHeaderView(submenuheader);
                getheaderDataBack();
                getMainMenuItemListLibrarian();
                listfooter.setVisibility(View.VISIBLE);
            }
        });
        // First main-menu fetch. Until it answers, the drawer list holds only the header and the
        // footer.
        getMainMenuItemListLibrarian();
    }

    /**
     * Posts the login identifiers to the quick-menu service and rebuilds quickDataArray from the
     * reply. Element 0 is the status record; each later element carries one MENUNAME.
     */
    public void quickDataService(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // The inner trim applies to the preference key name and the outer one to the stored value,
        // so a value such as " Staff " is sent as "Staff".
        params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")).trim());
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeid", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "")));
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        Log.e("userType", sharedpreferences.getString(getString(R.string.key_login_usertype), ""));
        Log.e("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("employeeid",String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "")));

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("Response q ",jsonObject.toString());
                    // The reply array holds the status in element 0 and the entries after it.
                    JSONArray jsonArray = jsonObject.getJSONArray("QuickMenuInformation");

                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    int apisize = jsonArray.length();

                    // The list is replaced before the status check, so a non-200 reply leaves an
                    // empty list rather than the earlier names.
                    quickDataArray = new ArrayList<>();

                    if (statusCode.equals("200")) {

                        // Starts at 1 to skip the status record. A reply of length 4 yields three
                        // names from elements 1 to 3, and a reply holding only the status record
                        // yields an empty list.
                        for (int i = 1; i < apisize; i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            quickDataArray.add(jsonObject1.getString("MENUNAME"));
                        }
                    }else{
                        // A non-200 reply shows the server's DisplayMessage and the list stays
                        // empty.
                        String errorMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),
                                errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-portal.example/services/MenuService.asmx/GetQuickMenuList");
    }

    @Override
    public void onBackPressed() {
        // The default Back handling runs first. Then, if the Library submenu is showing, the flag
        // is cleared and the drawer returns to main mode with the same steps as the submenu back
        // arrow.
        super.onBackPressed();
        if (isLibrarySliderOpen) {
            isLibrarySliderOpen = false;
            getMainMenuItemListLibrarian();
            getheaderDataBack();
            mainListItems.addHeaderView(listHeaderView);
            mainListItems.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the main drawer menu for the current role and login flags, then installs it with its
     * click handler. Of the menu rows, only one titled "Library" is acted on.
     */
    private void getMainMenuItemListLibrarian() {

        params=new HashMap<>();

        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        // Boolean preferences are sent as "true" or "false"; a missing one is sent as "false".
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet){
                try{
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // Element 0 of MenuListInforamtion carries the status and element 1 the Menu
                    // array. A non-200 reply leaves the drawer as it was, with no message.
                    JSONArray jsonArray = jsonObject.getJSONArray("MenuListInforamtion");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {
                        JSONArray mainmenu_array = jsonArray.getJSONObject(1).getJSONArray("Menu");
                        int size_mainmenu=mainmenu_array.length();
                        array_employee_list=new ArrayList<EmployeeMainMenuPOJO>();
                        for(int k = 0;k <size_mainmenu ; k++) {
                            JSONObject object1 = mainmenu_array.getJSONObject(k);
                            // Each menu object is converted to text and parsed again, giving a
                            // separate JSONObject with the same Title and Icon.
                            String object1_string = String.valueOf(object1);
                            JSONObject object2 = new JSONObject(object1_string);
                            pojo =  new EmployeeMainMenuPOJO();
                            pojo.setTitle(object2.getString("Title"));
                            pojo.setTitle_icon(object2.getString("Icon"));
                            array_employee_list.add(pojo);
                        }

                        // Binding a new adapter replaces whatever the shared ListView showed
                        // before, including the Library submenu rows.
                        emplyeeMainMEnuAdapter = new EmplyeeMainMEnuAdapter(LibrarianMainActivity.this,array_employee_list);
                        mainListItems.setAdapter(emplyeeMainMEnuAdapter);

                        // Registered again on every successful fetch, replacing any listener the
                        // Library submenu put on this same ListView.
                        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try{
                                    // Tapping the first menu row gives i = 1 and reads index 0.
                                    // Tapping the header gives index -1, and tapping the footer
                                    // gives an index past the end. Both throw, the catch below
                                    // handles it, and nothing happens.
                                    String header_name =array_employee_list.get(i-1).getTitle();

                                    // Titles other than "Library" fall through with no action. A
                                    // null title makes the switch throw, which is also caught
                                    // below.
                                    switch (header_name) {
                                        case "Library":
                                            toolbar_title.setText("Library");

                                            toolbar_title.setTypeface(typeface_bold);
                                            appController.setLibrarianSelectedMainMenu("Library");

                                            // The selected menu name is kept in appController,
                                            // where getLibrarianChildMenuList reads it as
                                            // menuName. It is also saved in preferences under
                                            // "seventh_menu_name".
                                            SharedPreferences.Editor editorcv = sharedpreferences.edit();
                                            editorcv.putString("seventh_menu_name", appController.getLibrarianSelectedMainMenu());
                                            editorcv.apply();
                                            editorcv.commit();

                                            getLibrarianChildMenuList();
                                            break;
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetSliderList");
    }

    /**
     * Fetches the submenu of the menu name held in appController and switches the drawer into
     * submenu mode. The rows come from the SubMenu array of the first Menu entry.
     */
    private void getLibrarianChildMenuList() {

        params = new HashMap<>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // menuName is whatever the main-menu click stored last. Here that can only be "Library",
        // the sole case that calls this method.
        params.put("menuName", appController.getLibrarianSelectedMainMenu());
        params.put("isMultipleBranch",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("MenuListInforamtion");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {

                        // Only the first Menu entry is read. Its SubMenu array supplies the rows;
                        // an empty array gives an empty list.
                        JSONArray childMenuAray = jsonArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");

                        int size_childmenu = childMenuAray.length();

                        ArrayList<LibrarySubMenuList> mArrayListLibrarianAdatpter = new ArrayList<LibrarySubMenuList>();

                        for (int m = 0; m < size_childmenu; m++) {
                            JSONObject object1 = childMenuAray.getJSONObject(m);
                            String object1_string = String.valueOf(object1);
                            JSONObject object2 = new JSONObject(object1_string);
                            LibrarySubMenuList mArrayListLibrarianPOJO =  new LibrarySubMenuList();
                            String title = object2.getString("Title");
                            mArrayListLibrarianPOJO.setItemtitle(object2.getString("Title"));
                            mArrayListLibrarianPOJO.setItemicon(object2.getString("Icon"));
                            mArrayListLibrarianAdatpter.add(mArrayListLibrarianPOJO);
                        }

                        // The main header is removed and the footer hidden before the submenu
                        // header is added. The footer stays attached, so it still counts as the
                        // last row, and submenuheader becomes the only header, at position 0.
                        mainListItems.removeHeaderView(listHeaderView);
                        listfooter.setVisibility(View.GONE);
                        // Lets onBackPressed know it must restore main mode.
                        isLibrarySliderOpen=true;
                        mainListItems.addHeaderView(submenuheader);

                        // The submenu header is looked up and rebound each time, overwriting the
                        // back-arrow listener set in onCreate with one doing the same steps.
                        menutitleheader=(TextView)submenuheader.findViewById(R.id.titlemain);
                        menutitleheader.setText("Library");

                        backtomain =(ImageView)submenuheader.findViewById(R.id.backtomainmenu);
                        backtomain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mainListItems.addHeaderView(listHeaderView);
                                mainListItems.removeHeaderView(submenuheader);
                                getheaderDataBack();
                                getMainMenuItemListLibrarian();
                                listfooter.setVisibility(View.VISIBLE);
                            }
                        });

                        LibrarySubMenuListAdapter mLibrarianAdapter = new LibrarySubMenuListAdapter(LibrarianMainActivity.this, mArrayListLibrarianAdatpter);
                        // Replaces the main-menu adapter, since submenulistview is the same
                        // ListView.
                        submenulistview.setAdapter(mLibrarianAdapter);

                        // These read the first SubMenu entry's Title and ChildMenu array before
                        // the click listener is attached. If SubMenu is empty or its first entry
                        // has no ChildMenu, the lookup throws, the catch below handles it, and the
                        // list keeps the main menu's click listener.
                        String childMenu_string = jsonArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu").getJSONObject(0).getString("Title");

                        JSONArray childemenuarray = jsonArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu").getJSONObject(0).getJSONArray("ChildMenu");

                        Log.e("childemenuarray",childemenuarray+"");

                        submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                // With submenuheader at position 0, i == 1 is the first submenu
                                // row. Only that row acts: it opens LibraryFragement with the
                                // quick-menu flag set to false. Every other row does nothing.
                                if(i==1){
                                    mDrawerLayout.closeDrawer(GravityCompat.START);
                                    appController.setQuickMenuFlag(false);
                                    LibraryFragement libraryFragement=new LibraryFragement();
                                    FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, libraryFragement);
                                    fragmentTransaction.commit();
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
     * Refills the main header's name and role from preferences and rebinds its dashboard button.
     * It is called whenever that header is reattached after submenu mode.
     */
    private void getheaderDataBack()
    {

        menu_userName = (TextView)listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename =(TextView)listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        dashboardbtn = (ImageView)listHeaderView.findViewById(R.id.dashboardPage);
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("DashBoard");
                DashboardFragment dashboardFragment=new DashboardFragment();
                FragmentTransaction fragmentTransaction   = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, dashboardFragment);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Uses its own local map, so the shared params field is left untouched. The reply's
     * LoginInformation element 0 carries the status, and "200" needs no action.
     */
    public void IsUserLoginValidate(){
        Map<String, String> params = new HashMap<>();

        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonObject.getJSONArray("LoginInformation");

                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (statusCode.equals("200")) {

                    }else{
                        String errorMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(LibrarianMainActivity.this,
                                errorMessage,
                                Toast.LENGTH_SHORT).show();

                        // LogoutUser sends its own request, and its reply handling also opens
                        // LoginActivity on status "200". This line starts the login screen
                        // regardless of that outcome.
                        LogoutUser();
                        Intent intent=new Intent(LibrarianMainActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-portal.example/services/LoginService.asmx/IsUserLoginValidate");
    }

    /**
     * Sends the user id to the logout service. Only on "200" does it wipe the preferences, finish
     * this activity and open LoginActivity. On any other status it shows the server message and
     * changes nothing.
     */
    private void LogoutUser() {
        params = new HashMap<>();

        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet){
                try{
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("LoginInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {

                        Toast.makeText(LibrarianMainActivity.this,
                                jsonArray.getJSONObject(0).getString("DisplayMessage"),
                                Toast.LENGTH_SHORT).show();

                        SharedPreferences.Editor editor=sharedpreferences.edit();
                        // clear() follows the removes, and an editor applies clear before any puts
                        // when committing, whatever the call order. After commit, the file holds
                        // only the isLogedIn value "0".
                        editor.putString(getString(R.string.isLogedIn),"0" );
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

                        // Finishing takes this screen off the task, so Back from the login screen
                        // does not return here.
                        finish();
                        Intent i=new Intent(LibrarianMainActivity.this,LoginActivity.class);
                        startActivity(i);

                    } else {

                        // A failed logout keeps the stored login data, so the user stays on this
                        // screen with a valid local session.
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-portal.example/services/LoginService.asmx/Logout");
    }

    /**
     * Builds a three-field password dialog in code. "Yes" posts the current, new and confirm
     * values along with the login identifiers. A "200" reply shows the server message and opens
     * LoginActivity; any other status only shows the message.
     */
    private void changePassword() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Change Password !!!");

        final EditText oldPass = new EditText(this);
        final EditText newPass = new EditText(this);
        final EditText confirmPass = new EditText(this);

        oldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        oldPass.setHint("Current Password *");
        newPass.setHint("New Password *");
        confirmPass.setHint("Confirm Password *");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(oldPass);
        layout.addView(newPass);
        layout.addView(confirmPass);

        alertDialogBuilder.setView(layout);
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        params = new HashMap<>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("username",  String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                        params.put("currentPassword", oldPass.getText().toString());
                        params.put("newpassword", newPass.getText().toString());
                        params.put("confirmPassword", confirmPass.getText().toString());
                        // The key name is trimmed but the value is not, unlike the userType sent
                        // by quickDataService.
                        params.put("userType",  String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")));

                        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                                    JSONArray jsonArray = jsonObject.getJSONArray("LoginInformation");
                                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                                    if (statusCode.equals("200")) {

                                        Toast.makeText(LibrarianMainActivity.this,
                                                jsonArray.getJSONObject(0).getString("DisplayMessage"),
                                                Toast.LENGTH_SHORT).show();
                                        Intent intent=new Intent(LibrarianMainActivity.this,LoginActivity.class);
                                        startActivity(intent);

                                    }else{
                                        String errorMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getApplicationContext(),
                                                errorMessage,
                                                Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }).execute("https://erp-portal.example/services/LoginService.asmx/ChangePassword");

                        // The field values were read into the map above, so cancelling the dialog
                        // right after starting the request does not change what is sent.
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();

        alert.show();
    }

    /**
     * First link of the startup chain. On "200" it stores the academic year from element 1 in the
     * fields and appController, then moves on to getActiveExamID. Any other status opens the
     * blocking no-academic-year dialog.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonObject.getJSONArray("AcademicYearList");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (statusCode.equals("200")) {

                        // Element 1 is the first record after the status record. Only that record
                        // is read, so it is taken as the active year.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);

                        // getActiveExamID is called only from here, so the exam and notification
                        // requests start only after an academic year was found.
                        getActiveExamID();

                    }else{
                        noActiveAcademicYear();
                        String errorMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Reads EXAMNAME and EXAMID from element 1 of the reply. On "200" it stores them and calls
     * NotificationCount. Any other status ends the chain with no message, and the badge is not
     * updated.
     */
    private void getActiveExamID() {
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("PublishExamTimeTableInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {

                        String ExamNAme = jsonArray.getJSONObject(1).getString("EXAMNAME");
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");

                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(ExamNAme);

                        NotificationCount();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Sends the login identifiers plus the exam and academic ids saved by the two previous steps.
     * studentId is fixed at "0" and employeeId defaults to "0" when missing.
     */
    private void NotificationCount(){

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("studentId", "0");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("employeeId",String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        // ExamID and active_acdemicID come from the fields set by the previous two replies. They
        // are still null only if this method runs without that chain having succeeded.
        params.put("currentinternalexamId",ExamID);
        params.put("academicid", active_acdemicID);

        Log.e("PAram ","***********");

        new PostCallWSTask(LibrarianMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("NotificationInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    Log.e("Get notification","REsaponse "+jsonObject.toString());
                    if (statusCode.equals("200")) {

                        // The total is read from the status record itself (element 0), not from a
                        // later element.
                        String TOTAL_NOTOFICATION = jsonArray.getJSONObject(0).getString("TotalNotificationCount");

                        Log.e("TOTAL_NOTOFICATION", TOTAL_NOTOFICATION);

                        // The badge is shown only for a count above zero. A count of "0" leaves
                        // the badge as it was, and a non-numeric value throws
                        // NumberFormatException, which is caught below.
                        if (Integer.parseInt(TOTAL_NOTOFICATION) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(TOTAL_NOTOFICATION);
                        }
                    } else {
                        String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(LibrarianMainActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/NotificationService.asmx/GetAllNotification");
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reuses the logout layout as a blocking notice about the missing academic year. Back and
     * outside touches cannot cancel it, and the close icon and cancel button are hidden. The only
     * way out is the confirm button, which calls LogoutUser.
     */
    public void noActiveAcademicYear(){

        AlertDialog.Builder builder=new AlertDialog.Builder(LibrarianMainActivity.this);
        LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView =inflater.inflate(R.layout.layout_logout,null);
        builder.setView(customView);

        final AlertDialog dialog= builder.create();
        dialog.show();
        // Set after show, but it still applies to the open dialog from then on.
        dialog.setCancelable(false);

        ImageView close =customView.findViewById(R.id.closepopup);
        Button cancel=customView.findViewById(R.id.cancel);
        Button okay_delete_item = customView.findViewById(R.id.okay_delete_item);
        TextView title =customView.findViewById(R.id.title);
        TextView description =customView.findViewById(R.id.description);
        title.setTypeface(typeface_semibold);
        description.setTypeface(typeface_regular);
        cancel.setTypeface(typeface_semibold);
        okay_delete_item.setTypeface(typeface_semibold);

        // The title and description replace the layout's logout wording; the confirm button keeps
        // its label from the layout.
        title.setText("Academic Year");
        description.setText("There is no Active Academic Year Please Active Academic Year From WebSite..");

        close.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);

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
                LogoutUser();
                dialog.dismiss();
            }
        });

    }
}
