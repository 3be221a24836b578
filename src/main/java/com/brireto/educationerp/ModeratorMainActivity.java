/*
 * Runs the moderator's home screen. It shows a navigation drawer whose list holds a profile
 * header, a main menu loaded from the server and a footer of account actions, plus a quick-menu
 * popup on the toolbar and a fragment container where each choice is displayed. All server calls
 * go through PostCallWSTask with a parameter map built from values in the "EducationERP"
 * preferences file, and each reply is a JSON array whose element 0 carries StatusCode and
 * DisplayMessage. onCreate starts four requests (quick menu, academic year, login check, main
 * menu) and wires the listeners. Choosing Administration swaps the same drawer list to a sub-menu,
 * and the back arrow or the Back key reloads the main menu.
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.POJO.Administration.AdministrationSubmenuList;
import com.brireto.educationerp.POJO.EmployeeMainMenuPOJO;
import com.brireto.educationerp.POJO.EmployeeSubMenuPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.AdministrationSubMenuList;
import com.brireto.educationerp.adapter.EmployeeSubMenuAdapter;
import com.brireto.educationerp.adapter.EmplyeeMainMEnuAdapter;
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
 * Keeps view references, request data and flags in fields because the anonymous listeners and
 * network callbacks below read and reassign them long after onCreate has returned.
 */
public class ModeratorMainActivity extends AppCompatActivity {
    /**
     * Assigned near the end of onCreate. The listeners registered earlier call closeDrawer on it
     * only when clicked, and no click can arrive before onCreate returns, so it is set by then.
     */
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;

    Handler handler = new Handler();
    ListView submenulistview;

    Typeface typeface_semibold, typeface_regular, typeface_bold;
    Toolbar toolbar;
    TextView toolbar_title;
    TextView menu_userName, menutitleheader;
    TextView rolename;
    SharedPreferences sharedpreferences;

    CircleImageView menu_profile_iv;

    /**
     * Each request method except IsUserLoginValidate rebuilds this as a new map before posting.
     * Reassigning the field does not alter a map already handed to an earlier task, because each
     * call creates a new object.
     */
    Map<String, String> params;

    /**
     * The drawer's ListView. submenulistview is found by the same id, so both fields name one
     * view, and the main menu and the sub-menu take turns as its adapter and item listener.
     */
    ListView mainListItems;

    LayoutInflater inflater;
    ProgressDialog mprogress;
    AppController appController;

    /**
     * Main-menu rows in adapter order. The item click handler indexes it with the list position
     * minus one, because the profile header occupies position 0.
     */
    ArrayList<EmployeeMainMenuPOJO> array_employee_list;
    ArrayList<EmployeeSubMenuPOJO> array_submenu_list;
    EmployeeMainMenuPOJO pojo;
    EmplyeeMainMEnuAdapter emplyeeMainMEnuAdapter;

    EmployeeSubMenuAdapter employeeSubMenuAdapter;
    EmployeeSubMenuPOJO employeeSubMenuPOJO;

    ImageView backtomain, dashboardbtn;
    View listHeaderView, listfooter;
    LinearLayout liner_utility;

    LinearLayout view_profile, quick_my_atendance, national_holiday_quick, leave_application_quick,
            salrySlip_quick, quick_task_managemnt;

    RecyclerView.LayoutManager mLayoutManager;

    View customView, submenuheader;
    AlertDialog dialog;
    EditText edt_feedback;
    TextView txt_feedback, txt_close;
    LinearLayout btn_feedback, btn_login_history;
    TextView error;

    LinearLayout ll_company;
    LinearLayout linear_change_pass;

    /**
     * Filled by the quickDataService callback with MENUNAME values and read when the quick-menu
     * grid is built. Each reply replaces it with a new list, which stays empty when the status is
     * not 200.
     */
    ArrayList<String> quickDataArray;
    FontAwesomeTextview quickdata;
    View quickview;
    LinearLayout logout;

    TextView footer_changepass, footer_logout;

    String childmenu_title;
    ImageView close;

    /**
     * isAdministrationSliderOpen is true while the drawer shows the Administration sub-menu; Back
     * then returns to the main menu instead of counting toward exit. doubleBackToExitPressedOnce
     * marks a first Back press made within the last three seconds.
     */
    boolean isAcademicSliderOpen = false, isHRSliderOpen = false, isStudentSliderOpen = false,
            isDocumentSliderOpen = false, doubleBackToExitPressedOnce = false,
            isLibrarySliderOpen = false, isAdministrationSliderOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);


        // Must be read before quickDataService on the lines below, because every request method
        // builds its parameters from this preferences file.
        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        inflater = getLayoutInflater();
        appController = (AppController) getApplicationContext();
        // The header, footer and sub-menu header are inflated once and kept in fields. This lets
        // them be added to, removed from and re-added to the drawer list as the menu switches
        // between main and sub-menu.
        listHeaderView = inflater.inflate(R.layout.header_navigation_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);
        submenuheader = inflater.inflate(R.layout.subheader_navigation, null, false);

        // Started before the quick-data button is wired, so its reply can fill quickDataArray
        // ahead of the first tap. The grid uses whatever the field holds at the moment of the tap.
        quickDataService();

        // The semibold face is loaded twice. The local copy goes to the toolbar title, and the
        // field copy goes to the logout and academic-year popups.
        Typeface typeface = Typeface
                .createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_semibold = Typeface
                .createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface
                .createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");


        mainListItems = (ListView) findViewById(R.id.navigationDrawer);
        // The header and footer are added before any adapter is set; the adapter comes later from
        // the main-menu reply. With the header at position 0, menu rows start at position 1.
        mainListItems.addHeaderView(listHeaderView);
        mainListItems.addFooterView(listfooter);

        menu_profile_iv = (CircleImageView) listHeaderView.findViewById(R.id.menu_profile_iv);

        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        // Closes the drawer and shows the change-password fragment in the frame. replace drops
        // whatever fragment was there, and no back-stack entry is added, so Back goes to this
        // activity's own handling rather than to the previous fragment.
        linear_change_pass.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);

                ChangePasswordfragment changePasswordFragment = new ChangePasswordfragment();
                FragmentManager change_password_fragment = getSupportFragmentManager();
                FragmentTransaction change_password_fragmentTransaction = change_password_fragment.beginTransaction();
                change_password_fragmentTransaction.replace(R.id.frame, changePasswordFragment);
                change_password_fragmentTransaction.commit();
            }
        });
        btn_login_history = (LinearLayout) listHeaderView.findViewById(R.id.btn_login_history);

        // Same pattern as the change-password row: close the drawer, then replace the frame's
        // fragment with the login history, without a back-stack entry.
        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);

                LoginHistoryFragement loginHistoryFragement = new LoginHistoryFragement();
                FragmentManager login_h = getSupportFragmentManager();
                FragmentTransaction loghis = login_h.beginTransaction();
                loghis.replace(R.id.frame, loginHistoryFragement);
                loghis.commit();
            }
        });
        // Checks for an active academic year. A non-200 reply opens a popup whose only visible
        // button logs the user out.
        getActiveAcademicYearList();
        String logo_url = sharedpreferences.getString(getString(R.string.key_login_profileImag), "");
        // substring(2) drops the first two characters of the stored path before it is appended to
        // the host; a stored value shorter than two characters, including the empty default,
        // adds nothing to the host and the error image is shown.
        String newUrl = "https://school-portal.example" + (logo_url.length() >= 2 ? logo_url.substring(2) : "");
        // Picasso loads the image asynchronously into the round header view. It falls back to the
        // usemale drawable on any load failure, including the bare-host case described above.
        Picasso.get()
                .load(newUrl)
                .error(R.drawable.usemale)
                .into(menu_profile_iv);
        // Tapping the profile picture returns to the dashboard, the same way the dashboard icon
        // does. toolbar_title is assigned further down in onCreate, but that happens before any
        // tap can occur.
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar_title.setText("DashBoard");
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentManager dashboard_frag = getSupportFragmentManager();
                FragmentTransaction dashboard_fragmentTransaction = dashboard_frag.beginTransaction();
                dashboard_fragmentTransaction.replace(R.id.frame, dashboardFragment);
                dashboard_fragmentTransaction.commit();

                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });
        btn_feedback = (LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);
        btn_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);

                // A new dialog and view are inflated on every tap, and the fields customView,
                // dialog, error and edt_feedback are repointed to them. The inner listeners
                // therefore always act on the dialog currently on screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(ModeratorMainActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.feedback_popup, null);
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
                    public void onClick(View v) {
                        // Only an exactly empty text is refused. Text made of spaces alone passes
                        // and is sent as typed.
                        if (edt_feedback.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Feedback is Required");

                        } else {

                            error.setVisibility(View.GONE);
                            // Identity comes from preferences, with 0 for missing integers and an
                            // empty string for missing texts. A request still goes out after the
                            // keys have been removed, carrying those defaults.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("feedback", edt_feedback.getText().toString());
                            params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
                            params.put("entityName", sharedpreferences.getString(getString(R.string.key_login_entityname), ""));
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            // On status 200 the server's message is shown and the dialog closes.
                            // Otherwise the message is shown and the dialog stays open with the
                            // text kept, so the user can try again. A reply that is not the
                            // expected JSON is only printed.
                            new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject json2 = new JSONObject(jsonFromNet);
                                        JSONArray jarry = json2.getJSONArray("FeedbackInformation");
                                        JSONObject jobj = jarry.getJSONObject(0);
                                        String statuscode = jobj.getString("StatusCode");

                                        if (statuscode.equals("200")) {
                                            String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(ModeratorMainActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        } else {
                                            String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");

                                            Toast.makeText(ModeratorMainActivity.this, resultMsg, Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/FeedBackService.asmx/FeedbackSent");

                        }
                    }
                });
            }
        });
        // Same id as mainListItems, so this is the drawer list again, under the name the sub-menu
        // code uses.
        submenulistview = (ListView) findViewById(R.id.navigationDrawer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle below is attached to it.
        setSupportActionBar(toolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        quickdata = (FontAwesomeTextview) findViewById(R.id.quickdata);
        // Each tap inflates a fresh quick-menu layout and shows it in an EasyDialog anchored below
        // the button. It then finds the shortcut rows in that new layout and wires them. The
        // toolbar title is blanked when the popup opens and the drawer is closed.
        quickdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.START);
                toolbar_title.setText("");
                quickview = inflater.inflate(R.layout.librarian_quickmenu, null);

                EasyDialog easyDialog = new EasyDialog(ModeratorMainActivity.this);
                // Slides in along the X axis while fading from 0.3 to full opacity over 1000 ms,
                // and leaves over 500 ms. It closes on a touch outside, and the outside is left
                // transparent so the screen behind stays visible.
                easyDialog.setLayout(quickview)
                        .setBackgroundColor(getResources().getColor(R.color.dark_orange))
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

                view_profile = (LinearLayout) quickview.findViewById(R.id.view_profile);
                quick_my_atendance = (LinearLayout) quickview.findViewById(R.id.quick_my_atendance);
                leave_application_quick = (LinearLayout) quickview.findViewById(R.id.leave_application_quick);
                salrySlip_quick = (LinearLayout) quickview.findViewById(R.id.salrySlip_quick);
                national_holiday_quick = (LinearLayout) quickview.findViewById(R.id.national_holiday_quick);
                quick_task_managemnt = (LinearLayout) quickview.findViewById(R.id.quick_task_managemnt);

                GridView gv = (GridView) quickview.findViewById(R.id.gridView1);
                // The grid gets the title list, the popup layout and the dialog, so its own items
                // can act on the popup. It reads quickDataArray as it stands at this tap, which
                // may still be the value from before the reply arrived.
                gv.setAdapter(new QuickDataAdapterLibrarian(ModeratorMainActivity.this, quickDataArray, quickview, easyDialog));

                // Each shortcut hides the popup's layout, sets the application-wide quick-menu
                // flag to true and replaces the frame's fragment. None of them adds a back-stack
                // entry.
                quick_my_atendance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);

                        QuickMyAttendanceFragement quickmy_atend = new QuickMyAttendanceFragement();
                        FragmentManager attendanceFragmentManager = getSupportFragmentManager();
                        FragmentTransaction attendanceTransaction = attendanceFragmentManager.beginTransaction();
                        attendanceTransaction.replace(R.id.frame, quickmy_atend);
                        attendanceTransaction.commit();


                    }
                });
                leave_application_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appController.setQuickMenuFlag(true);

                        quickview.setVisibility(View.GONE);

                        QuickLeaveApplicationTabFragement applicationFragement = new QuickLeaveApplicationTabFragement();
                        FragmentManager leaveApplicationFragmentManager = getSupportFragmentManager();
                        FragmentTransaction leaveApplicationTransaction = leaveApplicationFragmentManager.beginTransaction();
                        leaveApplicationTransaction.replace(R.id.frame, applicationFragement);
                        leaveApplicationTransaction.commit();

                    }
                });

                salrySlip_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        QuickSalarySlipFragement quickSalarySlipFragement = new QuickSalarySlipFragement();
                        FragmentManager quicksalry = getSupportFragmentManager();
                        FragmentTransaction quickslry = quicksalry.beginTransaction();
                        quickslry.replace(R.id.frame, quickSalarySlipFragement);
                        quickslry.commit();
                    }
                });

                national_holiday_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);

                        NationalHolidayFragement quickNatioal = new NationalHolidayFragement();
                        FragmentManager quicknatinal = getSupportFragmentManager();
                        FragmentTransaction quicknatinal_fragmentTransaction = quicknatinal.beginTransaction();
                        quicknatinal_fragmentTransaction.replace(R.id.frame, quickNatioal);
                        quicknatinal_fragmentTransaction.commit();

                    }
                });
                quick_task_managemnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        // Besides the quick-menu flag, this shortcut also records quickData as the
                        // task-management source in AppController before the fragment is created.
                        appController.setTaskManagementFlag("quickData");
                        DashboardTaskFragement taskFragement = new DashboardTaskFragement();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame, taskFragement);
                        fragmentTransaction.commit();
                    }
                });

                view_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the logged-in name, designation and employee id into
                        // AppController, using "0" for any missing key. It then opens the profile
                        // as a separate activity instead of a fragment, so Back from there returns
                        // to this screen.
                        appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name), "0")));
                        appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));

                        appController.setQuickMenuFlag(true);

                        Intent intent = new Intent(ModeratorMainActivity.this, EmployeeProfileActivity.class);
                        startActivity(intent);


                    }
                });
            }
        });
        // Asks the server whether the stored user name still has a valid login. A non-200 reply
        // logs the user out and opens the login screen.
        IsUserLoginValidate();
        ll_company = (LinearLayout) listfooter.findViewById(R.id.ll_company);
        // Opens the company web page in its own activity, leaving the drawer as it was.
        ll_company.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ModeratorMainActivity.this, WebViewForCompanyURL.class);
                startActivity(in);

            }
        });
        logout = (LinearLayout) listfooter.findViewById(R.id.logout);
        // Asks for confirmation in a custom popup built from layout_logout. The close icon and
        // Cancel only dismiss it. OK starts the logout request and dismisses at once; the screen
        // changes only if the server later answers 200.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());

                LayoutInflater inflater_popup = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popup = inflater_popup.inflate(R.layout.layout_logout, null);
                dialogBuilder.setView(popup);

                final AlertDialog alertDialogPopup = dialogBuilder.create();
                alertDialogPopup.show();

                ImageView close_popup = (ImageView) popup.findViewById(R.id.closepopup);
                Button cancelbtn = (Button) popup.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) popup.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) popup.findViewById(R.id.title);
                title.setTypeface(typeface_semibold);
                TextView description = (TextView) popup.findViewById(R.id.description);
                description.setTypeface(typeface_regular);
                cancelbtn.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);

                close_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View x) {
                        alertDialogPopup.dismiss();
                    }
                });

                cancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View x) {
                        alertDialogPopup.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View x) {

                        LogoutUser();
                        alertDialogPopup.dismiss();
                    }
                });
            }


        });
        liner_utility = (LinearLayout) listfooter.findViewById(R.id.liner_utility);
        liner_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the utility screen as a separate activity; the drawer stays open behind
                // it.
                Intent intent = new Intent(ModeratorMainActivity.this, UtilityActivity.class);
                startActivity(intent);
            }
        });
        mLayoutManager = new LinearLayoutManager(this);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's menu icon. Opening or closing the drawer
        // invalidates the options menu so it is rebuilt for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }

        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Runs after the listener is added so the icon matches whether the drawer is currently
        // open or closed.
        mDrawerToggle.syncState();

        // The header shows the stored full name and role name, or empty text if they are absent.
        // getheaderDataBack writes the same values again after a return from the sub-menu.
        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));

        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        // The dashboard icon in the header closes the drawer and puts a fresh DashboardFragment in
        // the frame.
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toolbar_title.setText("Dashobard");
                mDrawerLayout.closeDrawer(Gravity.START);
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentManager dashboard_frag = getSupportFragmentManager();
                FragmentTransaction dashboard_fragmentTransaction = dashboard_frag.beginTransaction();
                dashboard_fragmentTransaction.replace(R.id.frame, dashboardFragment);
                dashboard_fragmentTransaction.commit();
            }
        });

        // Only on first creation. After a recreation the FragmentManager restores the fragment
        // that was showing, and adding the dashboard again would replace it.
        if (savedInstanceState == null) {
            toolbar_title.setText("DashBoard");
            DashboardFragment dashboardFragment = new DashboardFragment();
            FragmentManager dashboard_frag = getSupportFragmentManager();
            FragmentTransaction dashboard_fragmentTransaction = dashboard_frag.beginTransaction();
            dashboard_fragmentTransaction.replace(R.id.frame, dashboardFragment);
            dashboard_fragmentTransaction.commit();


        }
        // Looked up in submenuheader itself, which is not yet in the list. The back arrow here is
        // wired again each time the sub-menu loads.
        menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);

        backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
        backtomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the profile header back before taking the sub-menu header out. It then
                // resets the header fields and the sub-menu flag, reloads the main menu from the
                // server and shows the footer again.
                mainListItems.addHeaderView(listHeaderView);
                mainListItems.removeHeaderView(submenuheader);
                getheaderDataBack();
                getMainMenuItemListModerator();
                listfooter.setVisibility(View.VISIBLE);
            }
        });
        // Loaded last, after the headers, footer, toolbar and drawer are ready for the reply to
        // fill the list.
        getMainMenuItemListModerator();
    }

    /**
     * Requests the quick-menu titles for this user and role. The reply's QuickMenuInformation
     * array starts with a status object. On 200 each later element adds its MENUNAME; for example,
     * a four-element array gives three titles from elements 1 to 3. On another status the server's
     * message is shown as a toast.
     */
    public void quickDataService() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // Both the preference key and the stored user type are trimmed before sending.
        params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")).trim());
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeid", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "")));
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // The logged values are read again from preferences, so they match what was put into
        // params; the entity type is not logged.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        Log.e("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype), "")));
        Log.e("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("employeeid", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "")));


        new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json2 = new JSONObject(jsonFromNet);
                    Log.e("Response q ", json2.toString());
                    JSONArray jarry = json2.getJSONArray("QuickMenuInformation");
                    JSONObject jobj = jarry.getJSONObject(0);
                    String statuscode = jobj.getString("StatusCode");
                    int leavelist_length = jarry.length();
                    // Created before the status check, so a non-200 reply leaves an empty list
                    // rather than the titles from an earlier reply.
                    quickDataArray = new ArrayList<>();
                    if (statuscode.equals("200")) {
                        // element 0 holds the status, menu entries follow
                        for (int i = 1; i < leavelist_length; i++) {
                            JSONObject object = jarry.getJSONObject(i);
                            String title = object.getString("MENUNAME");
                            quickDataArray.add(title);
                        }
                    } else {
                        String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/MenuService.asmx/GetQuickMenuList");

    }

    /**
     * Requests the drawer's main menu with the user's ids, role and feature switches. Each boolean
     * is sent as the text true or false and defaults to false. On 200, element 1 of
     * MenuListInforamtion holds a Menu array of Title and Icon objects, and each becomes a row. A
     * fresh adapter and click listener replace the old ones; this runs again on every return from
     * the sub-menu.
     */
    private void getMainMenuItemListModerator() {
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

        new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json2 = new JSONObject(jsonFromNet);
                    JSONArray jarry = json2.getJSONArray("MenuListInforamtion");
                    JSONObject jobj = jarry.getJSONObject(0);
                    String statuscode = jobj.getString("StatusCode");
                    if (statuscode.equals("200")) {

                        JSONObject object = jarry.getJSONObject(1);
                        JSONArray jrArray = object.getJSONArray("Menu");
                        int arrayLenght = jrArray.length();
                        array_employee_list = new ArrayList<EmployeeMainMenuPOJO>();

                        for (int i = 0; i < arrayLenght; i++) {
                            JSONObject jrray = jrArray.getJSONObject(i);
                            JSONObject jsonObject = new JSONObject(String.valueOf(jrray));
                            String title = jsonObject.getString("Title");
                            String icon = jsonObject.getString("Icon");
                            pojo = new EmployeeMainMenuPOJO();
                            pojo.setTitle(title);
                            pojo.setTitle_icon(icon);
                            array_employee_list.add(pojo);
                        }

                        emplyeeMainMEnuAdapter = new EmplyeeMainMEnuAdapter(ModeratorMainActivity.this, array_employee_list);
                        mainListItems.setAdapter(emplyeeMainMEnuAdapter);

                        // Only the Administration title is acted on. Any other title matches no
                        // case and the tap does nothing.
                        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    // the list header takes position 0
                                    position = position - 1;
                                    // A tap on the header becomes -1 after the shift, and a tap on
                                    // the footer becomes one past the last row. Both make get
                                    // throw, and the catch below prints the error, so nothing else
                                    // happens.
                                    String menuName = array_employee_list.get(position).getTitle();
                                    switch (menuName) {

                                        case "Administration": {
                                            toolbar_title.setText("Administration");
                                            toolbar_title.setTypeface(typeface_bold);
                                            // The choice is kept in AppController, where
                                            // getModeratorChildMenuList reads it as menuName. It
                                            // is also saved under sixth_menu_name in preferences.
                                            appController.setModeratorSelectedMainMenu("Administration");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("sixth_menu_name", appController.getModeratorSelectedMainMenu());
                                            editor.apply();
                                            editor.commit();
                                            getModeratorChildMenuList();
                                        }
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
        }).execute("https://school-portal.example/services/MenuService.asmx/GetSliderList");

    }


    /**
     * Fetches the sub-menu for the main menu stored in AppController. It reads only the first Menu
     * entry's SubMenu array and turns each Title and Icon into a row. It then swaps the profile
     * header for the sub-menu header, hides the footer and shows the rows in the same drawer list.
     */
    private void getModeratorChildMenuList() {
        params = new HashMap<>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", appController.getModeratorSelectedMainMenu());
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
        new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json2 = new JSONObject(jsonFromNet);
                    JSONArray jarry = json2.getJSONArray("MenuListInforamtion");
                    JSONObject jobj = jarry.getJSONObject(0);
                    String statuscode = jobj.getString("StatusCode");
                    if (statuscode.equals("200")) {
                        JSONObject object = jarry.getJSONObject(1);
                        JSONArray jrArray = object.getJSONArray("Menu");
                        JSONObject jsonObject = jrArray.getJSONObject(0);
                        JSONArray jsonArray = jsonObject.getJSONArray("SubMenu");
                        int arrayLenght = jsonArray.length();
                        ArrayList<AdministrationSubmenuList> administrationSubmenuLists = new ArrayList<AdministrationSubmenuList>();

                        for (int i = 0; i < arrayLenght; i++) {
                            JSONObject adminobj = jsonArray.getJSONObject(i);
                            String adminname = adminobj.getString("Title");

                            AdministrationSubmenuList administrationSubmenuList = new AdministrationSubmenuList();
                            administrationSubmenuList.setItemtitle(adminobj.getString("Title"));
                            administrationSubmenuList.setItemicon(adminobj.getString("Icon"));
                            administrationSubmenuLists.add(administrationSubmenuList);
                        }

                        // The footer is hidden rather than removed, so it stays attached and comes
                        // back through setVisibility when the main menu returns.
                        mainListItems.removeHeaderView(listHeaderView);
                        listfooter.setVisibility(View.GONE);

                        // Set only after the reply is parsed, so Back still counts toward exit
                        // until the sub-menu is actually on screen.
                        isAdministrationSliderOpen = true;

                        mainListItems.addHeaderView(submenuheader);
                        // Looked up in submenuheader itself, so it is found before the list has
                        // laid out the header added just above.
                        menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
                        menutitleheader.setText(appController.getModeratorSelectedMainMenu());
                        backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                        backtomain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mainListItems.addHeaderView(listHeaderView);
                                mainListItems.removeHeaderView(submenuheader);
                                getheaderDataBack();
                                getMainMenuItemListModerator();
                                listfooter.setVisibility(View.VISIBLE);
                            }
                        });
                        AdministrationSubMenuList administrationSubMenuList = new AdministrationSubMenuList(ModeratorMainActivity.this, administrationSubmenuLists);
                        // Replaces the main-menu adapter on the shared ListView, and the listener
                        // below replaces the main-menu click handler.
                        submenulistview.setAdapter(administrationSubMenuList);
                        String selected_subMenuName = jsonArray.getJSONObject(0).getString("Title");
                        // The ChildMenu array of the first sub-menu entry is read and logged.
                        JSONArray jsonArray1 = jsonArray.getJSONObject(0).getJSONArray("ChildMenu");
                        Log.e("childemenuarray", String.valueOf(jsonArray1));

                        submenulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The sub-menu header sits at position 0, so position 1 is the
                                // first sub-menu row. Only that row acts: it closes the drawer,
                                // clears the quick-menu flag and opens ModeratorHostelFragement.
                                switch (position){
                                    case 1:
                                        mDrawerLayout.closeDrawer(Gravity.START);
                                        appController.setQuickMenuFlag(false);
                                        ModeratorHostelFragement hostelFragement = new ModeratorHostelFragement();
                                        FragmentManager hostelFragmentManager = getSupportFragmentManager();
                                        FragmentTransaction hostelTransaction = hostelFragmentManager.beginTransaction();
                                        hostelTransaction.replace(R.id.frame, hostelFragement);
                                        hostelTransaction.commit();

                                        break;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");

    }


    /**
     * Posts only the stored user name, in a local map, so the shared params field is left alone. A
     * 200 reply does nothing. Any other status shows the message, starts LogoutUser and opens
     * LoginActivity at once, without waiting for the logout reply.
     */
    public void IsUserLoginValidate() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));

        new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json2 = new JSONObject(jsonFromNet);
                    JSONArray jarry = json2.getJSONArray("LoginInformation");
                    JSONObject jobj = jarry.getJSONObject(0);
                    String statuscode = jobj.getString("StatusCode");
                    if (statuscode.equals("200")) {
                    } else {
                        String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ModeratorMainActivity.this, resultMsg, Toast.LENGTH_SHORT).show();

                        LogoutUser();

                        Intent intent = new Intent(ModeratorMainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/LoginService.asmx/IsUserLoginValidate");
    }


    /**
     * Sends the stored user id to the logout service. On 200 it shows the message, wipes the
     * preferences, closes this activity and opens LoginActivity. On another status it only shows
     * the message, and the user stays on this screen.
     */
    private void LogoutUser() {
        params = new HashMap<>();
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json2 = new JSONObject(jsonFromNet);
                    JSONArray jarry = json2.getJSONArray("LoginInformation");
                    JSONObject jobj = jarry.getJSONObject(0);
                    String statuscode = jobj.getString("StatusCode");
                    if (statuscode.equals("200")) {
                        String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ModeratorMainActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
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
                        // The Editor applies clear before its other edits on commit, whatever the
                        // call order. The file therefore ends up holding only isLogedIn set to
                        // "0".
                        editor.clear();
                        editor.commit();
                        // Finishing this screen means Back from the login screen does not return
                        // here.
                        finish();
                        Intent intent = new Intent(ModeratorMainActivity.this, LoginActivity.class);
                        startActivity(intent);


                    } else {
                        String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/LoginService.asmx/Logout");
    }


    /**
     * With the sub-menu flag set, Back reloads the main menu, refreshes the profile header fields
     * and shows the footer instead of leaving. Otherwise the first press sets
     * doubleBackToExitPressedOnce and shows a hint, and a second press within 3000 ms finishes the
     * activity. After that delay a posted task clears the flag, so a press at 3.5 s starts over.
     */
    @Override
    public void onBackPressed() {
        if (isAdministrationSliderOpen) {
            isAdministrationSliderOpen = false;
            Log.e("If ", " onBackPressed");
            getMainMenuItemListModerator();
            getheaderDataBack();
            listfooter.setVisibility(View.VISIBLE);
        } else {

            Log.e("else  ", " ***");
            if (doubleBackToExitPressedOnce) {
                Log.e("else if  ", " ***");
                finish();
                return;
            }

            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        }
    }

    /**
     * Refills the name and role in the profile header from preferences. It also wires the
     * dashboard icon again, which closes the drawer and puts DashboardFragment in the frame.
     */
    private void getheaderDataBack() {
        // Every way back to the main menu runs here, so the sub-menu is no longer open after it.
        isAdministrationSliderOpen = false;
        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));
        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                toolbar_title.setText("DashBoard");
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentManager dashboard_frag = getSupportFragmentManager();
                FragmentTransaction dashboard_fragmentTransaction = dashboard_frag.beginTransaction();
                dashboard_fragmentTransaction.replace(R.id.frame, dashboardFragment);
                dashboard_fragmentTransaction.commit();
            }
        });
    }


    /**
     * Builds a dialog of three masked fields in a vertical layout. Yes sends the current, new and
     * confirm values as typed, and the server's StatusCode decides the result; a 200 shows its
     * message and opens LoginActivity. The dialog is cancelled right after the request starts,
     * before any reply.
     */
    private void changePassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModeratorMainActivity.this);
        builder.setTitle("Change Password !!!");

        final EditText oldPassword = new EditText(ModeratorMainActivity.this);
        final EditText newPassword = new EditText(ModeratorMainActivity.this);
        final EditText confirmPassword = new EditText(ModeratorMainActivity.this);

        oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());


        oldPassword.setHint("Current Password *");
        newPassword.setHint("New Password *");
        confirmPassword.setHint("Confirm Password *");

        LinearLayout lay = new LinearLayout(ModeratorMainActivity.this);
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.addView(oldPassword);
        lay.addView(newPassword);
        lay.addView(confirmPassword);

        builder.setView(lay);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                params.put("currentPassword", oldPassword.getText().toString());
                params.put("newpassword", newPassword.getText().toString());
                params.put("confirmPassword", confirmPassword.getText().toString());
                // The preference key is trimmed, but unlike in quickDataService the stored value
                // is not.
                params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")));

                new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json2 = new JSONObject(jsonFromNet);

                            JSONArray jarry = json2.getJSONArray("LoginInformation");
                            JSONObject jobj = jarry.getJSONObject(0);
                            String statuscode = jobj.getString("StatusCode");
                            if (statuscode.equals("200")) {
                                String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(ModeratorMainActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ModeratorMainActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/LoginService.asmx/ChangePassword");
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        AlertDialog passwordDialog = builder.create();
        passwordDialog.show();
    }


    /**
     * Reuses the logout popup layout with academic-year text. The close icon and Cancel are
     * hidden, so OK, which logs the user out, is the only button shown.
     */
    public void noActiveAcademicYear() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ModeratorMainActivity.this);

        LayoutInflater inflater_popup = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup = inflater_popup.inflate(R.layout.layout_logout, null);
        dialogBuilder.setView(popup);
        final AlertDialog alertDialogPopup = dialogBuilder.create();
        alertDialogPopup.show();
        dialogBuilder.setCancelable(false);
        ImageView close_popup = (ImageView) popup.findViewById(R.id.closepopup);
        Button cancelbtn = (Button) popup.findViewById(R.id.cancel);
        Button okay_delete_item = (Button) popup.findViewById(R.id.okay_delete_item);

        TextView title = (TextView) popup.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        TextView description = (TextView) popup.findViewById(R.id.description);
        description.setTypeface(typeface_regular);
        cancelbtn.setTypeface(typeface_semibold);
        okay_delete_item.setTypeface(typeface_semibold);
        title.setText("Academic Year");
        description.setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        close_popup.setVisibility(View.GONE);
        cancelbtn.setVisibility(View.GONE);

        close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogPopup.dismiss();
            }
        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogPopup.dismiss();
            }
        });

        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutUser();
                alertDialogPopup.dismiss();
            }
        });

    }


    /**
     * Asks for the academic years of this entity and branch. On 200, the ACADEMICID of element 1,
     * the entry right after the status, is stored under the academic_year key with apply, which
     * writes in the background. Any other status opens the popup from noActiveAcademicYear.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();


        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(ModeratorMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json2 = new JSONObject(jsonFromNet);
                    JSONArray jarry = json2.getJSONArray("AcademicYearList");
                    JSONObject jobj = jarry.getJSONObject(0);
                    String statuscode = jobj.getString("StatusCode");
                    if (statuscode.equals("200")) {
                        String academic_id = jarry.getJSONObject(1).getString("ACADEMICID");
                        String academic_name = jarry.getJSONObject(1).getString("ACADEMICNAME");

                        SharedPreferences.Editor editor_ = sharedpreferences.edit();
                        editor_.putString(getResources().getString(R.string.academic_year), academic_id);
                        editor_.apply();

                    } else {
                        noActiveAcademicYear();
                        String resultMsg = jarry.getJSONObject(0).getString("DisplayMessage");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Adds nothing to the default behaviour. The menus are loaded in onCreate and on returns from
     * the sub-menu, not on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
