/*
 * Drives the parent's home screen: it checks the session, loads the parent's children, builds the
 * navigation drawer and the quick menu from server menu lists, and swaps fragments into the shared
 * frame container. Each network method assigns a new map to the shared params field and posts it
 * through PostCallWSTask. The listener then reads a JSON array where entry 0 holds StatusCode and
 * DisplayMessage and later entries hold the data rows. The child-list callback sets suserid and
 * oneStudentID and only after that starts the two menu requests, so those requests send the ids
 * set just before. A second chain runs academic year, then current exam, then notification count,
 * each started from the previous step's success branch.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.brireto.educationerp.Fragement.StudentModule.StudentAssignmentFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentClassNoteQuickFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentFeesFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentMyAttendanceFragement;
import com.brireto.educationerp.Fragement.StudentModule.StudentMyTimetableFragement;
import com.brireto.educationerp.POJO.Academics.ChildrenSpinnerPOJO;
import com.brireto.educationerp.POJO.ParentModule.ParentMenuPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.ParentModule.ChildrenSpinnerAdapter;
import com.brireto.educationerp.adapter.ParentModule.ParentMenuAdapter;
import com.brireto.educationerp.adapter.QuickDataAdapterStudent;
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
 * A drawer click is turned back into a title through array_parent_list, and the switch in
 * getParentMenudata decides the fragment from that title. The titles written in
 * quickDataServiceSideMenu and the case labels therefore have to stay identical, character for
 * character.
 */
public class ParentMainActivity extends AppCompatActivity {
    TextView menu_userName;
    TextView rolename;
    TextView menutitleheader;
    /**
     * The drawer list carries listHeaderView at position 0, then the adapter rows, then
     * listfooter. Every adapter row's click position is one higher than its index in
     * array_parent_list.
     */
    ListView mainListItems;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    RecyclerView.LayoutManager mLayoutManager;
    Typeface typeface_semibold, typeface_regular, typeface_bold;
    Handler handler = new Handler();
    CircleImageView menu_profile_iv;
    String menu_title;
    LinearLayout logout,ll_company;
    LayoutInflater inflater;
    ProgressDialog mprogress;
    LinearLayout stu_profile, class_note_quick, liner_utility, file_sharing, linear_change_pass, btn_login_history, btn_feedback;
    SharedPreferences sharedpreferences;
    boolean isAcademicSliderOpen = false;
    boolean isHRSliderOpen = false;
    boolean isStudentSliderOpen = false;
    boolean isDocumentSliderOpen = false;
    boolean doubleBackToExitPressedOnce = false;

    View customView, listHeaderView, listfooter;
    AlertDialog dialog;
    EditText edt_feedback;
    TextView txt_feedback, txt_close, error;
    /**
     * Shared by every request method in this class except IsUserLoginValidate, which builds its
     * own local map. Each method replaces it with a new HashMap before filling it, so values from
     * an earlier request are never carried into the next one.
     */
    Map<String, String> params;
    AppController appController;
    TextView count_notification;
    TextView toolbar_title;
    Toolbar toolbar;
    View view_multi_student, submenuheader;
    ListView submenulistview;
    /**
     * Menu names for the quick-menu grid, filled by the quickDataService callback. The field stays
     * null until that response has been parsed, and it is handed to the grid adapter each time the
     * quick menu is opened.
     */
    ArrayList<String> quickDataArray;
    /**
     * Built by the StudentListSpinner callback in server order. The spinner adapter is created
     * from this same list, so a spinner position is also a valid index here.
     */
    ArrayList<ChildrenSpinnerPOJO> array_children_list;
    /**
     * Drawer rows. Index 0 is always the locally added Dashboard row, and server-driven rows
     * follow in response order.
     */
    ArrayList<ParentMenuPOJO> array_parent_list;
    ParentMenuAdapter parentMenuAdapter;
    ChildrenSpinnerAdapter childrenSpinnerAdapter;
    /**
     * oneStudentID starts as the first child's id and is replaced when another child is picked in
     * the spinner. suserid is taken from the first child row of the child list and is sent as
     * "userid" by both menu requests.
     */
    String oneStudentID, suserid;
    String childCount;
    /**
     * Set by the academic-year and exam callbacks. NotificationCount sends both ids, and it is
     * only started after both have been assigned.
     */
    String active_acdemicID, active_academicName, ExamID;
    Spinner parent_student_spinner;
    RelativeLayout test_layout;
    FontAwesomeTextview notification_icon, quickdata;
    LinearLayout parent_student_layout;
    ImageView backtomain,close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the preferences are set up first because every request started below
        // reads login values such as entity, branch and user id from sharedpreferences.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // All login data read in this class comes from this private "EducationERP" preferences
        // file, and LogoutUser wipes the same file.
        sharedpreferences = this.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        inflater = getLayoutInflater();

        // The application object holds state shared across screens: active academic year and exam,
        // selected student ids and quick-menu flags. The fragments opened here read that state.
        appController = (AppController) getApplicationContext();
        typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Both requests start before the views below are looked up. Their callbacks touch
        // test_layout, count_notification, parent_student_spinner and mainListItems, so they rely
        // on the responses being handled after onCreate has assigned those fields.
        getActiveAcademicYearList();
        StudentListSpinner();

        test_layout = findViewById(R.id.test_layout);
        count_notification = findViewById(R.id.count_notification);
        notification_icon = findViewById(R.id.notification_icon);
        // The bell icon clears the quick-menu flag, retitles the toolbar and replaces whatever
        // fragment is in the frame with the notification list.
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setQuickMenuFlag(false);
                toolbar_title.setText("Notification");
                Notification_fragment notification_fragment = new Notification_fragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, notification_fragment);
                transaction.commit();
            }
        });
        // The header and footer are inflated without a parent and attached to the drawer list
        // further down. Their buttons are therefore found through these view references, not
        // through the activity's findViewById.
        listHeaderView = inflater.inflate(R.layout.header_student_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);

        // Session check: if the server does not answer 200 for the stored user name, the callback
        // logs the user out and opens the login screen.
        IsUserLoginValidate();
        ll_company = listfooter.findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParentMainActivity.this, WebViewForCompanyURL.class);
                startActivity(intent);
            }
        });
        logout = (LinearLayout) listfooter.findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the clicked view's root context. Its buttons are styled
                // with the same fonts as the rest of the drawer.
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater dialoginflator = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = dialoginflator.inflate(R.layout.layout_logout, null);
                dialogbuilder.setView(view);
                final AlertDialog dialog = dialogbuilder.create();
                dialog.show();
                ImageView closepopup=view.findViewById(R.id.closepopup);
                Button cancel = (Button) view.findViewById(R.id.cancel);
                Button logout = (Button) view.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) view.findViewById(R.id.title);
                title.setTypeface(typeface_semibold);
                TextView description = (TextView) view.findViewById(R.id.description);
                description.setTypeface(typeface_regular);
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
                // Confirming only sends the logout request. Preferences are cleared and this
                // screen is finished later, inside LogoutUser's callback, and only when the server
                // answers 200.
                logout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogoutUser();
                        dialog.dismiss();
                    }
                });
            }
        });
        // Opens UtilityActivity on top of this screen without finishing it, so Back returns here.
        liner_utility = (LinearLayout) listfooter.findViewById(R.id.liner_utility);
        liner_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParentMainActivity.this, UtilityActivity.class);
                startActivity(intent);
            }
        });
        mainListItems = (ListView) findViewById(R.id.navigationDrawer);
        // The header and footer are added here, before any adapter is set;
        // quickDataServiceSideMenu sets the adapter later. That order is why header and footer
        // always frame the menu rows.
        mainListItems.addHeaderView(listHeaderView);
        mainListItems.addFooterView(listfooter);
        linear_change_pass = (LinearLayout) listfooter.findViewById(R.id.linear_change_pass);
        linear_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed first so the change-password fragment is visible as soon as
                // the transaction commits.
                mDrawerLayout.closeDrawer(Gravity.START);
                ChangePasswordfragment changePasswordfragment = new ChangePasswordfragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, changePasswordfragment);
                transaction.commit();
            }
        });
        childCount = appController.getParentLoginChildCount();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar has to be the support action bar before the drawer toggle is created, so the
        // toggle can put its indicator on this toolbar.
        setSupportActionBar(toolbar);

        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface_bold);

        mLayoutManager = new LinearLayoutManager(this);


        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The toggle ties the drawer to the toolbar's navigation button. Opening or closing the
        // drawer calls invalidateOptionsMenu so the options menu is rebuilt for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(ParentMainActivity.this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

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
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState makes the indicator match the drawer's current open or closed state. It is
        // needed after the toggle has been added as a listener.
        mDrawerToggle.syncState();
        // The progress dialog uses the app's alert style and cannot be dismissed by touching
        // outside it.
        mprogress = new ProgressDialog(ParentMainActivity.this, R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        mprogress.setCanceledOnTouchOutside(false);

        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        // Header name comes from the stored full name, shown as an empty string if none is stored;
        // the role text comes from the application object.
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(appController.getParentRoleNameLoginCondition());

        menu_profile_iv = (CircleImageView) listHeaderView.findViewById(R.id.menu_profile_iv);
        parent_student_spinner = (Spinner) findViewById(R.id.parent_student_spinner);

        String url = sharedpreferences.getString(getString(R.string.key_login_profileImag), "");

        // The stored path has its first two characters cut off before it is appended to the host.
        // A stored value shorter than two characters adds nothing to the host.
        // The error image is used when loading fails.
        Picasso.get()
                .load("https://campus-portal.example" + (url.length() >= 2 ? url.substring(2) : ""))
                .error(R.drawable.usemale)             // in case of error
                .into(menu_profile_iv);
        // Tapping the header avatar puts the dashboard back in the frame and closes the drawer.
        // The toolbar title is left as it was.
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardFragment fragment = new DashboardFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });
        btn_login_history = (LinearLayout) listHeaderView.findViewById(R.id.btn_login_history);
        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                LoginHistoryFragement fragement = new LoginHistoryFragement();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });
        // The feedback dialog keeps dialog, customView, error and edt_feedback in fields, so the
        // nested send listener can reach them after this click handler has returned.
        btn_feedback = (LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                AlertDialog.Builder feedbackDialogBuilder = new AlertDialog.Builder(ParentMainActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.feedback_popup, null);
                feedbackDialogBuilder.setView(customView);

                dialog = feedbackDialogBuilder.create();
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
                        // Only an exactly empty text is rejected. A value made only of spaces,
                        // such as "  ", passes this check and is sent as the feedback.
                        if (edt_feedback.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Feedback is Required");

                        } else {
                            error.setVisibility(View.GONE);
                            // Ids come from preferences and default to 0 when missing. The full
                            // name and entity name default to an empty string.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("feedback", edt_feedback.getText().toString());
                            params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
                            params.put("entityName", sharedpreferences.getString(getString(R.string.key_login_entityname), ""));
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            // On 200 the server's message is shown and the dialog closes. On any
                            // other status the message is shown and the dialog stays open, so the
                            // user can edit and send again.
                            new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject objects = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = objects.getJSONArray("FeedbackInformation");
                                        String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                        if (statusCode.equals("200")) {
                                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(ParentMainActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();


                                        } else {
                                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(ParentMainActivity.this, displayMessage, Toast.LENGTH_SHORT).show();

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
        });

        // The quick-menu icon closes the drawer and opens a popup anchored just below the icon.
        // The popup slides in sideways and fades, and a touch outside dismisses it.
        quickdata = (FontAwesomeTextview) findViewById(R.id.quickdata);
        quickdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                final View quickview = inflater.inflate(R.layout.parent_quickmenu, null);
                final EasyDialog dialog = new EasyDialog(ParentMainActivity.this);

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
                // The grid receives quickDataArray as it stands at the moment of the tap. That is
                // null if the quick-menu response has not been parsed yet, and an empty list if
                // the server answered without 200.
                gridView.setAdapter(new QuickDataAdapterStudent(ParentMainActivity.this, quickDataArray, quickview, dialog));
                stu_profile = (LinearLayout) quickview.findViewById(R.id.stu_profile);
                stu_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These tiles hide the popup's content view rather than calling dismiss on
                        // the dialog. The quick-menu flag is set true before the new screen is
                        // started.
                        quickview.setVisibility(View.GONE);
                        // Missing preference values become the text "0" here, not an empty string.
                        appController.setSelected_student_fullname(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                        appController.setSelected_student_email(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_email), "0")));
                        appController.setQuickMenuFlag(true);
                        Intent intent = new Intent(ParentMainActivity.this, StudentProfileActivity.class);
                        startActivity(intent);
                    }
                });

                class_note_quick = (LinearLayout) quickview.findViewById(R.id.class_note_quick);
                class_note_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);
                        toolbar_title.setText("Class Note");
                        StudentClassNoteQuickFragement fragement = new StudentClassNoteQuickFragement();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, fragement);
                        transaction.commit();

                    }
                });


            }
        });

        // Only on a fresh start. After recreation the fragment manager restores the fragment that
        // was showing, and replacing it here would throw that state away.
        if (savedInstanceState == null) {
            toolbar_title.setText("Dashboard");
            toolbar_title.setTypeface(typeface_bold);

            DashboardFragment fragment = new DashboardFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragment);
            transaction.commit();

        }
        // Only installs the drawer click listener. The rows themselves arrive later from
        // quickDataServiceSideMenu.
        getParentMenudata();

        // Android reports a selection once when the adapter is first set, so the dashboard is
        // reloaded once when the child list arrives and again on each later pick. Each selection
        // sets the multi-child flag to "Second" before the dashboard fragment is created.
        parent_student_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes array_children_list directly because the spinner
                // adapter was built from that list.
                oneStudentID = array_children_list.get(position).getStudentID();
                appController.setDashboardParentMultiChildConditionFlag("Second");
                toolbar_title.setText("DashBoard");
                DashboardFragment fragment = new DashboardFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Asks the server for the parent's children. The callback fills the spinner and then starts
     * the menu requests that need a student and user id.
     */
    private void StudentListSpinner() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("parentUserId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonArray;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("StudentInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status.equals("200")) {

                        SharedPreferences.Editor editor = sharedpreferences.edit();

                        array_children_list = new ArrayList<>();

                        // entry 0 carries the status, the children follow from index 1
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            ChildrenSpinnerPOJO pojo = new ChildrenSpinnerPOJO();
                            pojo.setStudentID(jo.getString("STUDENTID"));
                            pojo.setFirstName(jo.getString("FIRSTNAME"));
                            pojo.setLastName(jo.getString("LASTNAME"));
                            pojo.setMiddleName(jo.getString("MIDDLENAME"));
                            // The user id and academic id are read from entry 1 on every pass, so
                            // they always belong to the first child. With three children the array
                            // has length 4 and the loop runs i = 1 to 3, and each pass reads the
                            // same entry 1.
                            suserid = jsonArray.getJSONObject(1).getString("USERID");
                            editor.putString(getResources().getString(R.string.academic_year), jsonArray.getJSONObject(1).getString("ACADEMICID"));
                            array_children_list.add(pojo);
                        }
                        // With no child rows, only the status entry is present, so get(0) throws.
                        // The catch below then swallows it, and neither the menus nor the spinner
                        // adapter are set up.
                        oneStudentID = array_children_list.get(0).getStudentID();
                        // Detailed student data is fetched here only when the parent has exactly
                        // one child.
                        if (array_children_list.size() == 1) {
                            oneStudentID = array_children_list.get(0).getStudentID();
                            getStudentDataFromParentID();
                        }
                        // Both menu requests start here, right after suserid and oneStudentID are
                        // assigned, because each sends those two values.
                        quickDataService();
                        quickDataServiceSideMenu();
                        // Setting the adapter triggers the spinner's initial selection of position
                        // 0, which reloads the dashboard.
                        childrenSpinnerAdapter = new ChildrenSpinnerAdapter(ParentMainActivity.this, array_children_list);
                        parent_student_spinner.setAdapter(childrenSpinnerAdapter);


                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://campus-portal.example/services/LoginService.asmx/FillStudentList");
    }

    /**
     * Fetches details for oneStudentID and copies its ids into the application object, where the
     * student fragments read them.
     */
    private void getStudentDataFromParentID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("parentUserId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("studentId", oneStudentID);
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonArray;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("StudentInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status.equals("200")) {

                        // org.json getString throws when a key is missing. A response row without
                        // any one of these keys therefore stops before any AppController setter
                        // runs, and the exception is only printed.
                        String studentid = jsonArray.getJSONObject(1).getString("STUDENTID");
                        String dob = jsonArray.getJSONObject(1).getString("DOB");
                        String email = jsonArray.getJSONObject(1).getString("EMAIL");
                        String contact = jsonArray.getJSONObject(1).getString("MOBILE");
                        String studentname = jsonArray.getJSONObject(1).getString("STUDENTNAME");
                        String academicId = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        String academicname = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        String courseId = jsonArray.getJSONObject(1).getString("COURSEID");
                        String coursename = jsonArray.getJSONObject(1).getString("COURSENAME");
                        String batchId = jsonArray.getJSONObject(1).getString("BATCHID");
                        String batchname = jsonArray.getJSONObject(1).getString("BATCHNAME");
                        String sectionid = jsonArray.getJSONObject(1).getString("SECTIONID");
                        String sectionname = jsonArray.getJSONObject(1).getString("SECTIONNAME");

                        // Of the fields read above, these five ids are stored: student, academic
                        // year, batch, section and course. NotificationCount later sends the
                        // stored student id.
                        appController.setLogin_studentID(studentid);
                        appController.setStudent_login_AcademicID(academicId);
                        appController.setStudent_login_BatchID(batchId);
                        appController.setStudent_login_sectionID(sectionid);
                        appController.setLogin_student_courseId(courseId);


                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/LoginService.asmx/GetStudentDataByParentId");
    }


    /**
     * Uses a local map, not the shared params field, and sends only the stored user name.
     */
    public void IsUserLoginValidate() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonArray;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("LoginInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    // Any status other than 200 shows the server message, sends a logout request
                    // and opens the login screen at once, without waiting for the logout answer.
                    if (status.equals("200")) {
                        //Do Nothing
                    } else {
                        //Logout User
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogoutUser();
                        Intent intent = new Intent(ParentMainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/LoginService.asmx/IsUserLoginValidate");

    }

    /**
     * Sends the stored user id. The local session data is wiped only after the server confirms
     * with 200.
     */
    private void LogoutUser() {
        params = new HashMap<>();
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonArray;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("LoginInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status.equals("200")) {


                        String success = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this, success, Toast.LENGTH_SHORT).show();
                        // SharedPreferences applies clear() before the other edits when the editor
                        // commits, whatever order they were called in. After commit the file
                        // therefore holds only isLogedIn = "0", and every removed key is gone as
                        // well.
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
                        editor.remove(getString(R.string.key_login_parentchildcount));
                        editor.clear();
                        editor.commit();
                        // This screen is finished before the login screen is started, so it is no
                        // longer in the back stack and Back from login will not return here.
                        finish();
                        Intent intent = new Intent(ParentMainActivity.this, LoginActivity.class);
                        startActivity(intent);

                    } else {
                        // On a non-200 answer only the message is shown. Preferences stay as they
                        // were and the user remains on this screen.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/LoginService.asmx/Logout");
    }

    /**
     * Builds the drawer rows. It sends the same ids as quickDataService, differing only in the
     * userType value, and then translates each returned menu name into a drawer title and icon.
     */
    public void quickDataServiceSideMenu() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The user id comes from the first child row, and "employeeid" carries the selected
        // student id; the userType and role values are fixed strings.
        params.put("userid", suserid);
        params.put("userType", "aa");
        params.put("roleID", "4");
        params.put("employeeid", oneStudentID);
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("userid", suserid + " ** ");
        Log.e("userType", "aa");
        Log.e("roleID", "4");
        Log.e("employeeid", oneStudentID);
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonarray_quick_data;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Response q1 ", jsonObject.toString());

                    jsonarray_quick_data = jsonObject.getJSONArray("QuickMenuInformation");
                    String status = jsonarray_quick_data.getJSONObject(0).getString("StatusCode");
                    int arrayLength = jsonarray_quick_data.length();
                    array_parent_list = new ArrayList<>();

                    // Icon markup strings. Index 0 goes with the Dashboard row and each menu kind
                    // below uses its own index into this array.
                    String[] icon_name = {"&#xf015;", "&#xf046;", "&#xf133;", "&#xf156;", "&#xf247;",
                            "&#xf0f6;", "&#xf073;", "&#xf024;", "&#xf073;"};

                    // Dashboard is added before the status check, so it is present whatever the
                    // server answers. It only becomes visible if the adapter is set on the 200
                    // path.
                    ParentMenuPOJO pojo = new ParentMenuPOJO();
                    pojo.setTitle("Dashboard");
                    pojo.setIcons(icon_name[0]);
                    array_parent_list.add(pojo);
                    if (status.equals("200")) {
                        // Entry 0 is the status row, so menu names start at index 1. Names not
                        // listed below are skipped. A name returned twice produces two identical
                        // drawer rows.
                        for (int i = 1; i < arrayLength; i++) {
                            JSONObject jo = jsonarray_quick_data.getJSONObject(i);

                            // Three names are renamed for the drawer: "My Attendance" becomes
                            // "Student Attendance", "My Timetable" becomes "Student Timetable" and
                            // "Assignment" becomes "Student Assignment". The switch cases match
                            // these new titles.
                            if (jo.getString("MENUNAME").equals("My Attendance")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle("Student Attendance");
                                pojo1.setIcons(icon_name[1]);
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("My Timetable")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle("Student Timetable");
                                pojo1.setIcons(icon_name[2]);
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("Fees")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle(jo.getString("MENUNAME"));
                                pojo1.setIcons(icon_name[3]);
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("Assignment")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle("Student Assignment");
                                pojo1.setIcons(icon_name[4]);
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("Document List")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle(jo.getString("MENUNAME"));
                                pojo1.setIcons(icon_name[5]);
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("National Holiday")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle(jo.getString("MENUNAME"));
                                pojo1.setIcons(icon_name[6]);
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("Event Management")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle(jo.getString("MENUNAME"));
                                pojo1.setIcons(icon_name[7]);
                                Log.e("7 ", icon_name[7] + " ** ");
                                array_parent_list.add(pojo1);
                            }
                            if (jo.getString("MENUNAME").equals("View Exam Timetable")) {
                                ParentMenuPOJO pojo1 = new ParentMenuPOJO();
                                pojo1.setTitle(jo.getString("MENUNAME"));
                                pojo1.setIcons(icon_name[8]);
                                Log.e("8 ", icon_name[8] + " ** ");
                                array_parent_list.add(pojo1);
                            }
                        }
                        // The adapter is created from the same list the click listener reads, so
                        // row positions and list indexes stay in step. On a non-200 answer no
                        // adapter is set and the drawer shows only its header and footer.
                        parentMenuAdapter = new ParentMenuAdapter(ParentMainActivity.this, array_parent_list);
                        mainListItems.setAdapter(parentMenuAdapter);
                    } else {
                        String message = jsonarray_quick_data.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/MenuService.asmx/GetQuickMenuList");
    }

    /**
     * The click listener is installed once in onCreate. It reads array_parent_list at click time,
     * so it uses whichever list the latest side-menu response built.
     */
    private void getParentMenudata() {
        mainListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int item_count, long l) {
                try {
                    // position 0 is the list header view
                    menu_title = array_parent_list.get(item_count - 1).getTitle();
                    // Switching on a String uses equals, so the case must match the stored title
                    // exactly. For example "Student Assignment" opens the assignment fragment
                    // while the toolbar shows just "Assignment".
                    switch (menu_title) {

                        case "Dashboard":
                            mDrawerLayout.closeDrawer(Gravity.START);
                            appController.setQuickMenuFlag(false);
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Dashboard");
                            toolbar_title.setTypeface(typeface_bold);
                            DashboardFragment fragment = new DashboardFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, fragment);
                            transaction.commit();
                            break;
                        case "Student Attendance":
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Student Attendance");
                            toolbar_title.setTypeface(typeface_bold);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            StudentMyAttendanceFragement fragement = new StudentMyAttendanceFragement();
                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                            transaction2.replace(R.id.frame, fragement);
                            transaction2.commit();
                            break;
                        case "Student Timetable":
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Student Timetable");
                            toolbar_title.setTypeface(typeface_bold);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            StudentMyTimetableFragement fragement2 = new StudentMyTimetableFragement();
                            FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                            transaction3.replace(R.id.frame, fragement2);
                            transaction3.commit();
                            break;
                        case "Fees":
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Fees");
                            toolbar_title.setTypeface(typeface_bold);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            StudentFeesFragement fragement3 = new StudentFeesFragement();
                            FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                            transaction4.replace(R.id.frame, fragement3);
                            transaction4.commit();
                            break;
                        case "Student Assignment":
                            mDrawerLayout.closeDrawer(Gravity.START);
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Assignment");
                            toolbar_title.setTypeface(typeface_bold);
                            StudentAssignmentFragement fragement4 = new StudentAssignmentFragement();
                            FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                            transaction5.replace(R.id.frame, fragement4);
                            transaction5.commit();
                            break;
                        // The student flag is set to "quickData" before the exam fragment is
                        // created, so the fragment sees it when it starts.
                        case "View Exam Timetable":
                            mDrawerLayout.closeDrawer(Gravity.START);
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("View Exam Timetable");
                            toolbar_title.setTypeface(typeface_bold);
                            appController.setStudentFlag("quickData");
                            PublishExamFragement fragement7 = new PublishExamFragement();
                            FragmentTransaction transaction7 = getSupportFragmentManager().beginTransaction();
                            transaction7.replace(R.id.frame, fragement7);
                            transaction7.commit();
                            break;
                        // This entry sets the quick-menu flag to false and then to true, so it
                        // ends true, unlike the other drawer entries, which leave it false.
                        case "National Holiday":
                            appController.setQuickMenuFlag(false);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            toolbar_title.setText("National Holiday");
                            toolbar_title.setTypeface(typeface_bold);
                            appController.setQuickMenuFlag(true);
                            NationalHolidayFragement fragement9 = new NationalHolidayFragement();
                            FragmentTransaction transaction9 = getSupportFragmentManager().beginTransaction();
                            transaction9.replace(R.id.frame, fragement9);
                            transaction9.commit();
                            break;
                        // Before the document fragment opens, the employee profile name,
                        // designation and id are copied from preferences into the application
                        // object. Missing values become "0".
                        case "Document List":
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Document List");
                            toolbar_title.setTypeface(typeface_bold);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname), "0")));
                            appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name), "0")));
                            appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                            QuickStuDocFragement fragement10 = new QuickStuDocFragement();
                            FragmentTransaction transaction10 = getSupportFragmentManager().beginTransaction();
                            transaction10.replace(R.id.frame, fragement10);
                            transaction10.commit();
                            break;
                        // The task-management flag is set to "quickData" before the event fragment
                        // is created.
                        case "Event Management":
                            appController.setQuickMenuFlag(false);
                            toolbar_title.setText("Event Management");
                            toolbar_title.setTypeface(typeface_bold);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            appController.setTaskManagementFlag("quickData");
                            EventManagementFragement fragement13 = new EventManagementFragement();
                            FragmentTransaction transaction13 = getSupportFragmentManager().beginTransaction();
                            transaction13.replace(R.id.frame, fragement13);
                            transaction13.commit();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills quickDataArray with the server's menu names for the quick-menu grid. It sends userType
     * "S" with the same entity, branch, user and student ids as the side menu.
     */
    public void quickDataService() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", suserid);
        params.put("userType", "S");
        params.put("roleID", "4");
        params.put("employeeid", oneStudentID);
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        Log.e("Quick data ", " **** ");
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("userid", suserid);
        Log.e("userType", sharedpreferences.getString(getString(R.string.key_login_usertype), ""));
        Log.e("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("employeeid", oneStudentID);
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Response q ", jsonObject.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("QuickMenuInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    int arrayLength = jsonArray.length();
                    // The list is created before the status check. A non-200 answer leaves it
                    // empty, not null, and the grid then shows no tiles.
                    quickDataArray = new ArrayList<>();
                    if (status.equals("200")) {
                        for (int i = 1; i < arrayLength; i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            // "Search Books" and "Helpdesk" are left out. Every other name from
                            // index 1 onward is kept in server order, duplicates included.
                            if (jo.getString("MENUNAME").equals("Search Books") ||
                                    jo.getString("MENUNAME").equals("Helpdesk")) {
                            } else {
                                quickDataArray.add(jo.getString("MENUNAME"));
                            }
                        }
                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://campus-portal.example/services/MenuService.asmx/GetQuickMenuList");
    }

    /**
     * Builds a three-field password dialog in code. All fields mask their input and are stacked
     * vertically in a LinearLayout.
     */
    private void changePassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Password !!!");
        final EditText oldPass = new EditText(this);
        final EditText newPass = new EditText(this);
        final EditText confirmPass = new EditText(this);
        oldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        oldPass.setHint("Current Password *");
        newPass.setHint("New Password *");
        confirmPass.setHint("Confirm Password *");
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(oldPass);
        ll.addView(newPass);
        ll.addView(confirmPass);
        builder.setView(ll);
        // Yes sends the username, user type and all three password texts as typed. The dialog is
        // cancelled as soon as the request starts, and on a 200 answer the login screen opens.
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
                params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(), "")));

                new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray jsonArray = jsonObject.getJSONArray("LoginInformation");
                            String status = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (status.equals("200")) {
                                String success = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(ParentMainActivity.this, success, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ParentMainActivity.this, LoginActivity.class);
                                startActivity(intent);

                            } else {
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(ParentMainActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/LoginService.asmx/ChangePassword");
                dialog.cancel();
            }

        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Create AlertDialog:
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads the academic year list and treats the first data row, entry 1, as the active year. Its
     * id and name go to the application object, and then the exam lookup starts.
     */
    private void getActiveAcademicYearList(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonArray;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("AcademicYearList");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status.equals("200")) {
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        sharedpreferences.edit().putString(ParentMainActivity.this.getResources().getString(R.string.academic_year), active_acdemicID);
                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);
                        // The exam lookup starts only after the active year id is assigned,
                        // because NotificationCount, which follows it, sends that id.
                        getActiveExamID();
                    } else {
                        // Without a 200 answer, a dialog is shown whose only remaining button logs
                        // the user out.
                        noActiveAcademicYear();
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Reads the first data row as the current internal exam. Its id and name are stored in the
     * application object.
     */
    private void getActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(ParentMainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                JSONArray jsonArray;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonArray = jsonObject.getJSONArray("PublishExamTimeTableInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status.equals("200")) {
                        String ExamName = jsonArray.getJSONObject(1).getString("EXAMNAME");
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(ExamName);

                        // The notification count is requested only after a 200 here. Any other
                        // status ends the chain silently and the badge is never updated.
                        NotificationCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }


    /**
     * Sends the login ids, the allow-division flag read as a boolean, and the exam and academic
     * ids from the previous two steps.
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
        // The student id is set in this class only by getStudentDataFromParentID, which runs for
        // single-child parents. Otherwise "0" is sent.
        if (appController.getLogin_studentID() != null) {
            params.put("studentId", appController.getLogin_studentID());
        } else {
            params.put("studentId", "0");
        }
        new PostCallWSTask(ParentMainActivity.this, params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject objects = new JSONObject(response);
                    JSONArray jsonArray = objects.getJSONArray("NotificationInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");

                    Log.e("Get notification", "REsaponse " + objects.toString());
                    if (status.equals("200")) {
                        String TotalCount = jsonArray.getJSONObject(0).getString("TotalNotificationCount");
                        Log.e("TOTAL_NOTOFICATION", TotalCount);
                        // The count is read from the status row itself, entry 0. A text such as
                        // "3" shows the badge with "3". A count of 0 leaves the badge as the
                        // layout defines it, and non-numeric text throws and is swallowed by the
                        // catch below.
                        if (Integer.parseInt(TotalCount) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(TotalCount);
                        }

                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ParentMainActivity.this, message, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).execute("https://campus-portal.example/services/NotificationService.asmx/GetAllNotification");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Reuses the logout confirmation layout with new title and text. The close icon and cancel
     * button are hidden, so the only visible action is the confirm button, which logs out.
     */
    public void noActiveAcademicYear() {
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        LayoutInflater dialoginflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = dialoginflator.inflate(R.layout.layout_logout, null);
        dialogbuilder.setView(view);
        final AlertDialog dialog = dialogbuilder.create();
        dialog.show();
        dialogbuilder.setCancelable(false);
        ImageView closepopup = (ImageView) view.findViewById(R.id.closepopup);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button logout = (Button) view.findViewById(R.id.okay_delete_item);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        TextView description = (TextView) view.findViewById(R.id.description);
        description.setTypeface(typeface_regular);
        cancel.setTypeface(typeface_semibold);
        logout.setTypeface(typeface_semibold);
        title.setText("Academic Year");
        description.setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        closepopup.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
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
        // The confirm button starts the logout request and closes the dialog. Returning to the
        // login screen happens in LogoutUser's callback, only on a 200 answer.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutUser();
                dialog.dismiss();
            }
        });
    }

}
