/*
 * Runs a student's home screen. On start it checks the stored login with the server and fetches
 * the menu names twice, once for the quick-menu grid and once for the drawer rows. It also starts
 * a chain of requests (academic year, then current exam, then notification count), where each
 * stage starts the next only on status 200. The drawer's click handler maps a row position back
 * into array_student_menu and swaps the matching fragment into R.id.frame through replaceFrame,
 * setting AppController flags first where the target screen reads them. Every server reply has the
 * same shape: a JSON array whose element 0 carries StatusCode and DisplayMessage, with any data
 * rows after it.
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
import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.ChangePasswordfragment;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickStuDocFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.Fragement.Student.Examination.PublishExamFragement;
import com.brireto.educationerp.Fragement.Student.UniversityResultsFragement;
import com.brireto.educationerp.Fragement.StudentModule.QuickStuViewTestFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentAssignmentFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentClassNoteQuickFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentFeesFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentMyAttendanceFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentMyTimetableFragement;
import com.brireto.educationerp.POJO.ParentModule.ParentMenuPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.ParentModule.ParentMenuAdapter;
import com.brireto.educationerp.adapter.QuickDataAdapterStudent;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen for a student login. Like the parent's home it hosts the navigation drawer and a
 * quick-menu popup, and swaps the student's own screens (attendance, time table, fees,
 * assignments, class notes, online tests, exam time table, documents, holidays, events) into
 * R.id.frame. The ids those screens send (student, academic year, batch, section) were stored in
 * AppController at login.
 */
public class StudentMainActivity extends AppCompatActivity {
    TextView menu_userName, rolename, toolbar_title, count_notification;
    ListView mainListItems;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    Typeface typeface_semibold, typeface_regular;
    CircleImageView menu_profile_iv;
    LinearLayout logout, ll_company, stu_profile, class_note_quick, liner_utility, linear_change_pass, btn_login_history, btn_feedback;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    View customView, listHeaderView, listfooter;
    AlertDialog dialog;
    EditText edt_feedback;
    TextView txt_feedback, txt_close, error;
    /**
     * Request body shared by most calls. Each request assigns a fresh HashMap here, so a map
     * already handed to an earlier PostCallWSTask is not changed when the next request is built.
     */
    Map<String, String> params;
    AppController appController;
    Toolbar toolbar;
    /**
     * Grid names from quickDataService. It is null until the first reply arrives and is replaced
     * whole on every reply.
     */
    ArrayList<String> quickDataArray;
    /**
     * Drawer rows in display order, with Dashboard always at index 0. It is null until
     * quickDataServiceSideMenu gets a status 200, which the item click handler checks before
     * indexing.
     */
    ArrayList<ParentMenuPOJO> array_student_menu;
    /**
     * Filled by the academic-year and exam stages of the start-up chain and sent by
     * NotificationCount, so they hold values only after those two stages have succeeded.
     */
    String active_acdemicID, active_academicName, ExamID;
    /**
     * Badge container. NotificationCount makes it and count_notification visible for a positive
     * count, and nothing in this class hides them again.
     */
    RelativeLayout test_layout;
    FontAwesomeTextview notification_icon, quickdata;

    // The drawer lists these server menu names, in the server's order, with the icon at the same
    // index; other names are left out.
    static final List<String> menu_names = Arrays.asList("My Attendance", "My Timetable", "Fees", "Assignment",
            "Class Note", "Online Test", "View Exam Timetable", "National Holiday", "Event Management", "Document List", "University Result");
    /**
     * Parallel to menu_names: the icon for a name sits at the same index, so both lists must keep
     * the same length and order. For example, "Fees" is at index 2 in menu_names and takes
     * icon_name[2].
     */
    static final String[] icon_name = {"&#xf046;", "&#xf133;", "&#xf156;", "&#xf247;",
            "&#xf15c;", "&#xf108;", "&#xf073;", "&#xf073;", "&#xf024;", "&#xf0f6;", "&#xf19d;"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Holds the login values that every request reads. An int key that was never stored is
        // sent as 0, and a string key falls back to the default given at each call.
        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        inflater = getLayoutInflater();
        // The cast requires the application object to be an AppController; the screens opened here
        // share ids and flags through it.
        appController = (AppController) getApplicationContext();
        typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        test_layout = findViewById(R.id.test_layout);
        count_notification = findViewById(R.id.count_notification);
        notification_icon = findViewById(R.id.notification_icon);
        // toolbar_title is only assigned further down in onCreate. This listener runs on a tap, by
        // which time the field is set.
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setQuickMenuFlag(false);
                toolbar_title.setText("Notification");
                replaceFrame(new Notification_fragment());
            }
        });
        // Both views are inflated without a parent so they can be given to the ListView as header
        // and footer below.
        listHeaderView = inflater.inflate(R.layout.header_student_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);

        // Only a parsed non-200 reply acts on this check, by calling LogoutUser; otherwise
        // start-up goes on unaffected.
        IsUserLoginValidate();
        ll_company = listfooter.findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StudentMainActivity.this, WebViewForCompanyURL.class);
                startActivity(intent);
            }
        });
        logout = (LinearLayout) listfooter.findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog();
            }
        });
        liner_utility = (LinearLayout) listfooter.findViewById(R.id.liner_utility);
        liner_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentMainActivity.this, UtilityActivity.class);
                startActivity(intent);
            }
        });
        mainListItems = (ListView) findViewById(R.id.navigationDrawer);
        // The header must be added before an adapter is set; it makes menu rows start at 1.
        mainListItems.addHeaderView(listHeaderView);
        // The footer comes after the last menu row, at position size + 1. The item click handler
        // rejects that position, so footer taps reach only its own buttons.
        mainListItems.addFooterView(listfooter);
        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        linear_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("Change Password");
                replaceFrame(new ChangePasswordfragment());
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface_semibold);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(StudentMainActivity.this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuilds the options menu each time the drawer finishes opening or closing.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState sets the toolbar's drawer icon to match the drawer's current state; the
        // listener added above keeps it in step after that.
        mDrawerToggle.syncState();

        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        // Shows an empty name when no full name was stored at login.
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        // Set at login when a "Parent" role name logs in with the student role.
        rolename.setText(appController.getStudentRoleNAmeLoginCondition());

        menu_profile_iv = (CircleImageView) listHeaderView.findViewById(R.id.menu_profile_iv);
        String profileimg = sharedpreferences.getString(getString(R.string.key_login_profileImag), "");
        // strip the two-character prefix of the stored relative path
        if (profileimg.length() >= 2) {
            profileimg = profileimg.substring(2);
        }
        // If the image can't be loaded, the usemale drawable is shown instead.
        Picasso.get().load("https://campus-portal.example" + profileimg).error(R.drawable.usemale).into(menu_profile_iv);
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("Dashboard");
                replaceFrame(new DashboardFragment());
            }
        });
        btn_login_history = (LinearLayout) listHeaderView.findViewById(R.id.btn_login_history);
        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                toolbar_title.setText("Login History");
                replaceFrame(new LoginHistoryFragement());
            }
        });
        btn_feedback = (LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                feedbackDialog();
            }
        });

        quickdata = (FontAwesomeTextview) findViewById(R.id.quickdata);
        quickdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // The popup and its grid are built fresh on every tap, so the adapter receives
                // whatever quickDataArray holds at that moment, which is null if the menu reply
                // has not arrived yet.
                final View quickview = inflater.inflate(R.layout.parent_quickmenu, null);
                final EasyDialog dialog = new EasyDialog(StudentMainActivity.this);

                // The popup is placed below the quickdata icon; touching outside dismisses it, and
                // the area around it stays uncovered because the outside color is transparent.
                dialog.setLayout(quickview)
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
                GridView gridView = (GridView) quickview.findViewById(R.id.gridView1);
                gridView.setAdapter(new QuickDataAdapterStudent(StudentMainActivity.this, quickDataArray, quickview, dialog));
                stu_profile = (LinearLayout) quickview.findViewById(R.id.stu_profile);
                stu_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        dialog.dismiss();
                        // The profile screen shows the "selected student"; here that is the
                        // logged-in student. "0" is the fallback when a key is absent.
                        appController.setSelected_student_fullname(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        appController.setSelected_student_email(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_email), "0")));
                        // Screens opened from the quick menu set this flag to true; drawer and
                        // notification entries set it to false before opening theirs.
                        appController.setQuickMenuFlag(true);
                        Intent intent = new Intent(StudentMainActivity.this, StudentProfileActivity.class);
                        startActivity(intent);
                    }
                });
                class_note_quick = (LinearLayout) quickview.findViewById(R.id.class_note_quick);
                class_note_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        dialog.dismiss();
                        appController.setQuickMenuFlag(true);
                        toolbar_title.setText("Class Note");
                        replaceFrame(new StudentClassNoteQuickFragement());
                    }
                });
            }
        });

        // The academic year request chains to the exam id and then to the notification count.
        getActiveAcademicYearList();
        // Both calls hit the same menu service and differ only in userType: "S" for the grid and
        // "aa" for the drawer.
        quickDataService();
        quickDataServiceSideMenu();

        // On recreation the fragment manager restores the previous fragment.
        if (savedInstanceState == null) {
            toolbar_title.setText("Dashboard");
            replaceFrame(new DashboardFragment());
        }
        // This only installs the row listener. The rows arrive later through setAdapter, so
        // calling it after the requests above is enough.
        getStudentMenudata();
    }

    private void replaceFrame(Fragment fragment) {
        // commit schedules the replacement on the main thread; the old fragment is still attached
        // when this method returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    private void getStudentMenudata() {
        // Only the click listener is installed here; the rows come from quickDataServiceSideMenu.
        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int item_count, long l) {
                // position 0 is the list header view
                if (array_student_menu == null || item_count == 0 || item_count > array_student_menu.size()) {
                    return;
                }
                String menu_title = array_student_menu.get(item_count - 1).getTitle();
                Fragment fragment = null;
                // Matching is by title text, so a title must equal a case label exactly. A title
                // with no case leaves fragment null, and the tap is ignored with the drawer still
                // open.
                switch (menu_title) {
                    case "Dashboard":
                        fragment = new DashboardFragment();
                        break;
                    case "My Attendance":
                        fragment = new StudentMyAttendanceFragement();
                        break;
                    case "My Timetable":
                        fragment = new StudentMyTimetableFragement();
                        break;
                    case "Fees":
                        fragment = new StudentFeesFragement();
                        break;
                    case "Assignment":
                        fragment = new StudentAssignmentFragement();
                        break;
                    case "Class Note":
                        fragment = new StudentClassNoteQuickFragement();
                        break;
                    case "Online Test":
                        fragment = new QuickStuViewTestFragement();
                        break;
                    case "View Exam Timetable":
                        // PublishExamFragement reads this flag, so it is set before the fragment
                        // is created.
                        appController.setStudentFlag("quickData");
                        fragment = new PublishExamFragement();
                        break;
                    case "National Holiday":
                        fragment = new NationalHolidayFragement();
                        break;
                    case "Event Management":
                        // Set before the fragment is created, as with the flag for the exam time
                        // table entry above.
                        appController.setTaskManagementFlag("quickData");
                        fragment = new EventManagementFragement();
                        break;
                    case "Document List":
                        // The document screen reads the profile fields from AppController.
                        appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        // Like the full name, these two fall back to "0" when their keys were
                        // never stored.
                        appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name), "0")));
                        appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                        fragment = new QuickStuDocFragement();
                        break;
                    case "University Result":
                        fragment = new UniversityResultsFragement();
                        break;
                }
                // The flag, title, drawer and frame are touched only once a screen has been
                // chosen.
                if (fragment != null) {
                    appController.setQuickMenuFlag(false);
                    toolbar_title.setText(menu_title);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    replaceFrame(fragment);
                }
            }
        });
    }

    /**
     * Writes the menu-service body into params. The two callers differ only in userType, and each
     * call creates a new map.
     */
    private void putQuickMenuParams(String userType) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("userType", userType);
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // employeeid carries the logged-in student id from AppController, not a preference value.
        params.put("employeeid", appController.getLogin_studentID());
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
    }

    /**
     * Fetches the names for the quick-menu grid, leaving out book search and help desk as the
     * parent's home does.
     */
    public void quickDataService() {
        putQuickMenuParams("S");
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("QuickMenuInformation");
                    // The list is replaced before the status check, so a non-200 reply also leaves
                    // an empty list rather than the previous names.
                    quickDataArray = new ArrayList<>();
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 0 holds only the status, so names start at index 1. A 200 reply
                        // with no further elements gives an empty grid.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            String menu_name = jsonArray.getJSONObject(i).getString("MENUNAME");
                            if (!(menu_name.equals("Search Books") || menu_name.equals("Helpdesk"))) {
                                quickDataArray.add(menu_name);
                            }
                        }
                    } else {
                        Toast.makeText(StudentMainActivity.this.getApplicationContext(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/MenuService.asmx/GetQuickMenuList");
    }

    /**
     * Builds the drawer from the same menu service as the quick menu: Dashboard first, then each
     * known server menu name.
     */
    public void quickDataServiceSideMenu() {
        putQuickMenuParams("aa");
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("QuickMenuInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Unlike the grid, the drawer list is rebuilt only on status 200, so a
                        // failed reply keeps the rows already shown.
                        array_student_menu = new ArrayList<>();
                        ParentMenuPOJO pojo = new ParentMenuPOJO();
                        pojo.setTitle("Dashboard");
                        pojo.setIcons("&#xf015;");
                        array_student_menu.add(pojo);
                        // Example: names "Fees", "Library", "My Attendance" give the rows
                        // Dashboard, Fees, My Attendance. They keep the server's order, and
                        // Library is dropped because it is not in menu_names.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            String menu_name = jsonArray.getJSONObject(i).getString("MENUNAME");
                            int index = menu_names.indexOf(menu_name);
                            // A name the server sends twice is added twice.
                            if (index >= 0) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle(menu_name);
                                pojo1.setIcons(icon_name[index]);
                                array_student_menu.add(pojo1);
                            }
                        }
                        // A new adapter is built on each reply over the same list the click
                        // handler indexes, so positions stay aligned with the rows shown.
                        mainListItems.setAdapter(new ParentMenuAdapter(StudentMainActivity.this, array_student_menu));
                    } else {
                        Toast.makeText(StudentMainActivity.this.getApplicationContext(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/MenuService.asmx/GetQuickMenuList");
    }

    private void feedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(StudentMainActivity.this);
        // A new view and dialog are made on every call. The dialog field keeps only the newest
        // one, which the listeners below dismiss.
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
                // Only an empty box is refused; text made only of spaces is sent.
                if (edt_feedback.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Feedback is Required");
                } else {
                    error.setVisibility(View.GONE);
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("feedback", edt_feedback.getText().toString());
                    params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
                    params.put("entityName", sharedpreferences.getString(getString(R.string.key_login_entityname), ""));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("FeedbackInformation");
                                // The server's message is shown whether or not the status is 200.
                                Toast.makeText(StudentMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                // The dialog stays open on a non-200 reply so the user can resend.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://campus-portal.example/services/FeedBackService.asmx/FeedbackSent");
                }
            }
        });
    }

    /**
     * Shows the logout dialog; its button logs out on the server. Close and cancel dismiss it.
     */
    private AlertDialog logoutDialog() {
        // Returns the shown dialog so noActiveAcademicYear can reuse its layout and change its
        // text.
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        final View view = inflater.inflate(R.layout.layout_logout, null);
        dialogbuilder.setView(view);
        final AlertDialog dialog = dialogbuilder.create();
        // Showing before the lookups works here because the view was inflated by hand, not by the
        // dialog.
        dialog.show();
        ImageView closepopup = view.findViewById(R.id.closepopup);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button logout = (Button) view.findViewById(R.id.okay_delete_item);
        ((TextView) view.findViewById(R.id.title)).setTypeface(typeface_semibold);
        ((TextView) view.findViewById(R.id.description)).setTypeface(typeface_regular);
        cancel.setTypeface(typeface_semibold);
        logout.setTypeface(typeface_semibold);
        closepopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once without waiting for the reply. If logout fails, only a
                // toast appears and the user stays on this screen.
                LogoutUser();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Checks the stored user name with the server; any status but 200 logs the user out.
     */
    public void IsUserLoginValidate() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("LoginInformation");
                    // Only a parsed non-200 status logs the user out. A reply that fails to parse
                    // is printed, and the session continues.
                    if (!jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(StudentMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        LogoutUser();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/LoginService.asmx/IsUserLoginValidate");
    }

    /**
     * Logs out on the server; on status 200 the stored login is cleared and the login screen
     * opens, otherwise the server's message is shown.
     */
    private void LogoutUser() {
        params = new HashMap<>();
        // A user id that was never stored is sent as 0.
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("LoginInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(StudentMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // clear removes every stored login value, then the logged-out flag is
                        // written back as "0". commit writes synchronously, so the login screen
                        // started below sees the cleared state.
                        editor.clear();
                        editor.putString(getString(R.string.isLogedIn), "0");
                        editor.commit();
                        // This home screen is finished before the login screen starts, so it is
                        // not left behind it in the back stack.
                        finish();
                        Intent intent = new Intent(StudentMainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(StudentMainActivity.this.getApplicationContext(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/LoginService.asmx/Logout");
    }

    /**
     * Reads the active academic year into AppController and continues to the exam lookup; with
     * none active, a dialog leaves logout as the only way on.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("AcademicYearList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The active year comes from element 1, the first data row. A 200 reply
                        // with no data row throws here, the exception is printed below, and the
                        // chain stops before the exam lookup.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);
                        // The next stage starts only here, after the academic id has been stored,
                        // because NotificationCount later sends it.
                        getActiveExamID();
                    } else {
                        noActiveAcademicYear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    private void getActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("PublishExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The first data row gives the current exam. A non-200 reply ends the
                        // chain without a message, so the badge count is never fetched.
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(jsonArray.getJSONObject(1).getString("EXAMNAME"));
                        // Runs only after ExamID and active_acdemicID are both set, since the
                        // request below sends them.
                        NotificationCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Fetches the student's notification count for the badge; a count of 0 leaves it hidden.
     */
    private void NotificationCount() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("currentinternalexamId", ExamID);
        params.put("academicid", active_acdemicID);
        // The student id stored at login in AppController, the same value sent as employeeid to
        // the menu service.
        params.put("studentId", appController.getLogin_studentID());
        new PostCallWSTask(StudentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("NotificationInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The count is read from element 0 along with the status. Example: "3"
                        // shows the badge with 3; "0" changes nothing; text that is not a number
                        // throws and is only printed.
                        String TotalCount = jsonArray.getJSONObject(0).getString("TotalNotificationCount");
                        if (Integer.parseInt(TotalCount) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(TotalCount);
                        }
                    } else {
                        Toast.makeText(StudentMainActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/NotificationService.asmx/GetAllNotification");
    }

    /**
     * Blocking notice shown when no academic year is active. Its only exit logs the user out.
     */
    public void noActiveAcademicYear() {
        // logoutDialog has already shown the dialog, so its content exists and dialog.findViewById
        // finds the title, description and buttons.
        AlertDialog dialog = logoutDialog();
        // Stops the back key and outside taps from dismissing it; hiding close and cancel below
        // removes the other two ways out.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title)).setText("Academic Year");
        ((TextView) dialog.findViewById(R.id.description)).setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        dialog.findViewById(R.id.closepopup).setVisibility(View.GONE);
        dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
    }
}
