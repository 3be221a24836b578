package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.brireto.educationerp.Fragement.Academics.Academics.ManageAssignmentFragement;
import com.brireto.educationerp.Fragement.ChangePasswordfragment;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.ManageInquiryTicketsTabFragement;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickEmpDocFragement;
import com.brireto.educationerp.Fragement.EmployeeModule.EmployeeClassNoteFragement;
import com.brireto.educationerp.Fragement.EmployeeModule.EmployeeViewExamTimeTAbleFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManagement.QuickMyAttendanceFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveApplicationTabFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveReportingTabFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.QuickSalarySlipFragement;
import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.MyTImeTableQuickTabFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.Fragement.SearchBookTabLayoutFragement;
import com.brireto.educationerp.Fragement.Student.Examination.GenerateMarksheetFragement;
import com.brireto.educationerp.POJO.MenuListPOJO;
import com.brireto.educationerp.RetroServices.AppController;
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

public class MainActivity extends AppCompatActivity {

    private LinearLayoutManager linearLayoutManager;


    static View  submenuheader,listfooter, listHeaderView;
    LayoutInflater inflater;
    static TextView toolbar_title;
    private DrawerLayout mDrawerLayout;
    ListView main_list_items, submenulistview;
     ImageView sideicon;
    Toolbar toolbar;
    TextView count_notification;
    ImageView dashboardbtn;
    RelativeLayout test_layout;

    public String[] navMenuTitles={"Academics","HR","Courses"};
    TextView error;
    LinearLayout Assignment_module;



    ArrayList<MenuListPOJO> arraylist;
    FontAwesomeTextview quickdata, notification_icon;
    TextView titleacademic;

    ProgressDialog mprogress;



    LinearLayout linear_change_pass, logout,liner_utility,ll_company;
    LinearLayout btn_feedback,btn_login_history;

    View customView;
    AlertDialog dialog;
    EditText edt_feedback;
    TextView txt_feedback;
    TextView txt_close;
    Map<String, String> params;
    Typeface typeface_semibold, typeface_regular;

    TextView menu_userName, rolename;
    ArrayList<String> quickDataArray;
    RecyclerView.LayoutManager mLayoutManager;


    LinearLayout Search_Books_admin,generate_marksheet,leave_application_quick,leave_reporting_quick, quick_timetable,
            event_management ,view_exam_timetable,quick_helpdesk,quick_my_atendance,quick_task_managemnt,quick_doc_list,national_holiday_quick;

    LinearLayout class_note_quick,viewProfile,salrySlip_quick;

    ActionBarDrawerToggle mDrawerToggle;


    GridView gridView;

    SharedPreferences sharedpreferences;
    CircleImageView menu_profile_iv;

    AppController appController;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);


        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        // toolbar_title is static. Code outside this instance can change the title, and it is
        // looked up again below after the second setSupportActionBar call.
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);

        mprogress = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        mprogress.setCanceledOnTouchOutside(false);


        // The quick-data request starts before the rest of the views are looked up. The result is
        // used later, when the quick menu is opened.
        quickDataService();


        test_layout = (RelativeLayout) findViewById(R.id.test_layout);
        count_notification = (TextView) findViewById(R.id.count_notification);
        // The active academic year is requested right after the notification badge view is found.
        getActiveAcademicYearList();

        inflater = getLayoutInflater();
        appController = (AppController) getApplicationContext();

        submenulistview = (ListView) findViewById(R.id.navigationDrawer);

        appController = (AppController) getApplicationContext();



        // The header, footer and subheader are inflated with no parent. This lets them be passed
        // to addHeaderView and addFooterView later, which need views without a parent.
        listHeaderView = inflater.inflate(R.layout.header_navigation_drawer, null, false);
        listfooter = inflater.inflate(R.layout.footer_navigation, null, false);
        submenuheader = inflater.inflate(R.layout.subheader_navigation, null, false);



        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        toolbar_title.setTypeface(typeface);


        menu_profile_iv = (CircleImageView)listHeaderView.findViewById(R.id.menu_profile_iv);
        btn_login_history = (LinearLayout)listHeaderView.findViewById(R.id.btn_login_history);

        btn_login_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed first, then the login-history fragment replaces the main
                // frame.
                mDrawerLayout.closeDrawer(Gravity.START);
                Fragment fragment=new LoginHistoryFragement();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();




            }
        });

        String profileIMg = sharedpreferences.getString(getString(R.string.key_login_profileImag),"");
        // The stored image path has its first two characters dropped before being appended to the
        // host. For example, a stored value "abXYZ" becomes the host plus "XYZ". The stored value
        // therefore needs at least two characters. If the download fails, the default avatar
        // drawable is shown instead.
        Picasso.get().load("https://erp-school.example"+profileIMg.substring(2)).error(R.drawable.usemale).into(menu_profile_iv);







        // Tapping the avatar returns to the dashboard. The toolbar title is reset, because other
        // screens may have changed it.
        menu_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                /********DashBoard Fragement**************/
                toolbar_title.setText("DashBoard");
                Fragment fragment=new DashboardFragment();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();

                mDrawerLayout.closeDrawer(Gravity.START);

            }
        });



        appController = (AppController) getApplicationContext();
        btn_feedback = (LinearLayout) listHeaderView.findViewById(R.id.btn_feedback);

            btn_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The drawer is closed before the feedback popup is shown. A new popup view is
                    // built on each tap, so the error, field and button fields always refer to the
                    // visible dialog.
                    mDrawerLayout.closeDrawer(Gravity.START);
                AlertDialog.Builder alert  = new AlertDialog.Builder(MainActivity.this);

                LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.feedback_popup, null);
                alert.setView(customView);
                dialog = alert.create();
                dialog.show();
                error = (TextView) customView.findViewById(R.id.error);
                // The error label starts hidden. It is shown only when the field is empty on send.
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


                        // Only an exactly empty field is refused. Text made only of spaces passes
                        // this check and is sent.
                        if (edt_feedback.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Feedback is Required");
                        } else {
                            error.setVisibility(View.GONE);


                            // The numeric ids are stored as ints and sent as strings. A missing id
                            // is sent as "0", and a missing name as an empty string. A fresh map
                            // is built on every send, so values from an earlier attempt never
                            // carry over.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            params.put("branchId", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("feedback", edt_feedback.getText().toString());
                            params.put("userfullname", sharedpreferences.getString(getString(R.string.key_login_fullname),""));
                            params.put("entityName", sharedpreferences.getString(getString(R.string.key_login_entityname),""));
                            params.put("userId", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_userid),0)));





                            // The request runs through PostCallWSTask. Its result arrives in
                            // onRemoteCallComplete, which may run after the user has closed the
                            // dialog. The callback reads the dialog field, which a later feedback
                            // popup replaces.
                            new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonString) throws JSONException {

                                    try {
                                        JSONObject jResponce = new JSONObject(jsonString);
                                        JSONArray jsonArray_front_end_data = jResponce.getJSONArray("FeedbackInformation");
                                        String respnosCode = jsonArray_front_end_data.getJSONObject(0).getString("StatusCode");
                                        // StatusCode is compared as the string "200", not as a
                                        // number. Only the first element of FeedbackInformation is
                                        // read. The dialog closes only on success. On any other
                                        // code the server's DisplayMessage is shown and the dialog
                                        // stays open, so the user can retry. A JSON error is only
                                        // printed, and the dialog stays as it is.
                                        if(respnosCode.equals("200"))
                                        {

                                            String msg = jsonArray_front_end_data.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(MainActivity.this,msg,Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        }
                                        else
                                        {
                                            String msg = jsonArray_front_end_data.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(MainActivity.this,msg,Toast.LENGTH_SHORT).show();
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).execute("https://erp-school.example/services/FeedBackService.asmx/FeedbackSent");


                        }
                    }
                });


            }
        });






        // These typefaces must be loaded before the logout listener can run, because that dialog
        // uses them. IsUserLoginValidate is called after this point.
        typeface_semibold = Typeface.createFromAsset(getAssets(),"fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");
        IsUserLoginValidate();

        logout = (LinearLayout)listfooter.findViewById(R.id.logout);
        linear_change_pass = (LinearLayout)listfooter.findViewById(R.id.linear_change_pass);
        liner_utility = (LinearLayout)listfooter.findViewById(R.id.liner_utility);

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {


                Log.e("click ", "Logout");


                // The logout dialog is built from the clicked view's root context, not from
                // MainActivity.this. Its title, text and buttons are given the Raleway fonts
                // loaded above. For that reason, this listener must only be clicked after those
                // fonts are assigned.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view1 = inflater.inflate(R.layout.layout_logout,null);
                builder.setView(view1);
                final AlertDialog dialog = builder.create();
                dialog.show();
                ImageView close_popup = (ImageView)view1.findViewById(R.id.closepopup);
                Button cancel = (Button)view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button)view1.findViewById(R.id.okay_delete_item);
                TextView title = (TextView)view1.findViewById(R.id.title);
                TextView description = (TextView)view1.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);

                close_popup.setOnClickListener(new View.OnClickListener() {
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
                        // LogoutUser runs before the confirmation dialog is dismissed.
                        LogoutUser();
                        dialog.dismiss();
                    }
                });

            }
        });



        liner_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utility opens as a separate activity, so the current fragment stays in the frame
                // underneath.
                Intent intent = new Intent(MainActivity.this,UtilityActivity.class);
                startActivity(intent);
            }
        });

        ll_company =(LinearLayout)listfooter.findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company page opens in its own activity, WebViewForCompanyURL.
                Intent intent = new Intent(MainActivity.this,WebViewForCompanyURL.class);
                startActivity(intent);
            }
        });


        linear_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is closed before the change-password fragment replaces the frame.
                mDrawerLayout.closeDrawer(Gravity.START);
                Fragment fragment=new ChangePasswordfragment();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();
            }
        });


       // The toolbar is attached a second time here. The title view is looked up again at the
       // toolbar_title line below, so the static field points at this toolbar.
       toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);


        TextView history_text =(TextView)listHeaderView.findViewById(R.id.history_text);
        TextView text_feedback = (TextView)listHeaderView.findViewById(R.id.text_feedback);

        history_text.setTypeface(typeface);
        text_feedback.setTypeface(typeface);

        Typeface typeface_Regular = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");

        menu_userName = (TextView)listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setTypeface(typeface);
        // The name and role come from values saved at login. A missing value shows as an empty
        // line.
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname),""));


        rolename = (TextView)listHeaderView.findViewById(R.id.rolename);
        rolename.setTypeface(typeface);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME),""));

        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        dashboardbtn = (ImageView)listHeaderView.findViewById(R.id.dashboardPage);
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toolbar_title.setText("Dashboard");
                // The title is set to "Dashboard" here, while the avatar tap and the start-up path
                // use "DashBoard".
                mDrawerLayout.closeDrawer(Gravity.START);
                Fragment fragment=new DashboardFragment();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();




            }
        });
        titleacademic = (TextView) findViewById(R.id.titleacademic);



        arraylist = new ArrayList<>();
        // sideicon and arraylist are prepared here for use by the drawer menu code.
        sideicon = (ImageView) toolbar.findViewById(R.id.toolbaricon);


        notification_icon = (FontAwesomeTextview) findViewById(R.id.notification_icon);
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening notifications clears the quick-menu flag. Every quick-menu entry below
                // sets it to true. Fragments that read it through AppController can then tell
                // which path opened them.
                appController.setQuickMenuFlag(false);
                Fragment fragment=new Notification_fragment();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();



            }
        });


         quickdata = (FontAwesomeTextview) findViewById(R.id.quickdata);
         quickdata.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {

                mDrawerLayout.closeDrawer(Gravity.START);


                // A fresh quick-menu view is inflated on each tap. All the quick-entry fields
                // below are reassigned to views in this new popup. The handlers only ever act on
                // the currently open menu.
                final View quickview = inflater.inflate(R.layout.admin_quickmenu,null);

                final EasyDialog dialog = new EasyDialog(MainActivity.this);
                // The popup is anchored to the quickdata icon. It closes when the user touches
                // outside it. It does not fill the parent width, and the area around it stays
                // transparent.
                dialog.setLayout(quickview)
                        .setBackgroundColor(getResources().getColor(R.color.dark_orange))
                        .setLocationByAttachedView(quickdata)
                        .setGravity(1)
                        .setAnimationTranslationShow(0, 1000, -600, 100, -50, 50, 0)
                        .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                        .setAnimationTranslationDismiss(0, 500, -50, 800)
                        .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                        .setTouchOutsideDismiss(true)
                        .setMatchParent(false)
                        .setOutsideColor(getResources().getColor(android.R.color.transparent))
                        .show();


                        TextView t1 = (TextView)quickview.findViewById(R.id.t1);
                        TextView t2 = (TextView)quickview.findViewById(R.id.t2);
                        TextView t3 = (TextView)quickview.findViewById(R.id.t3);
                        TextView t4 = (TextView)quickview.findViewById(R.id.t4);
                        TextView t5 = (TextView)quickview.findViewById(R.id.t5);
                        TextView t6 = (TextView)quickview.findViewById(R.id.t6);
                        TextView t7 = (TextView)quickview.findViewById(R.id.t7);
                        TextView t8 = (TextView)quickview.findViewById(R.id.t8);
                        TextView t9 = (TextView)quickview.findViewById(R.id.t9);
                        TextView t10 = (TextView)quickview.findViewById(R.id.t10);
                        TextView t11 = (TextView)quickview.findViewById(R.id.t11);
                        TextView t12 = (TextView)quickview.findViewById(R.id.t12);
                        TextView t13 = (TextView)quickview.findViewById(R.id.t13);
                        TextView t14 = (TextView)quickview.findViewById(R.id.t14);
                        TextView t15 = (TextView)quickview.findViewById(R.id.t15);
                        TextView t16 = (TextView)quickview.findViewById(R.id.t16);


                        t1.setTypeface(typeface_Regular);
                        t2.setTypeface(typeface_Regular);
                        t3.setTypeface(typeface_Regular);
                        t4.setTypeface(typeface_Regular);
                        t5.setTypeface(typeface_Regular);
                        t6.setTypeface(typeface_Regular);
                        t7.setTypeface(typeface_Regular);
                        t8.setTypeface(typeface_Regular);
                        t9.setTypeface(typeface_Regular);
                        t10.setTypeface(typeface_Regular);
                        t11.setTypeface(typeface_Regular);
                        t12.setTypeface(typeface_Regular);
                        t13.setTypeface(typeface_Regular);
                        t14.setTypeface(typeface_Regular);
                        t15.setTypeface(typeface_Regular);
                        t16.setTypeface(typeface_Regular);

                        gridView = (GridView)quickview.findViewById(R.id.gridView1);


                        // The adapter gets quickDataArray as it is when the menu is opened. It
                        // also gets the popup view and the dialog, so grid items can close the
                        // menu themselves.
                        QuickDataAdapter quickDataAdapter = new QuickDataAdapter(MainActivity.this,quickDataArray,quickview,dialog);
                        gridView.setAdapter(quickDataAdapter);

                        viewProfile = (LinearLayout)quickview.findViewById(R.id.viewProfile);
                        viewProfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname),"0")));
                                appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name),"0")));
                                appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),"0")));
                                // The profile screen reads the employee name, designation and id
                                // from AppController, not from an intent. They must be set before
                                // startActivity. If a key is missing, the value becomes "0" rather
                                // than an empty string.
                                appController.setQuickMenuFlag(true);



                                Intent intent = new Intent(MainActivity.this,EmployeeProfileActivity.class);
                                startActivity(intent);
                            }
                        });



                        Assignment_module = (LinearLayout)quickview.findViewById(R.id.Assignment_module);
                        Assignment_module.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                appController.setQuickMenuFlag(true);

                                // The popup content is hidden as well as the dialog being
                                // dismissed. Some entries below only hide the content and do not
                                // call dismiss.
                                quickview.setVisibility(View.GONE);

                                Fragment fragment=new ManageAssignmentFragement();
                                FragmentManager fragmentManager=getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame,fragment);
                                fragmentTransaction.commit();



                            }
                        });



                generate_marksheet = (LinearLayout)quickview.findViewById(R.id.generate_marksheet);
                generate_marksheet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);



                        Fragment fragment=new GenerateMarksheetFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();



                    }
                });


                Search_Books_admin = (LinearLayout)quickview.findViewById(R.id.Search_Books_admin);
                Search_Books_admin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This entry changes the fragment without dismissing the dialog. Only the
                        // popup content is hidden.
                        appController.setQuickMenuFlag(true);

                        quickview.setVisibility(View.GONE);


                        Fragment fragment=new SearchBookTabLayoutFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();

                    }
                });



                        national_holiday_quick = (LinearLayout)quickview.findViewById(R.id.national_holiday_quick);
                        national_holiday_quick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                quickview.setVisibility(View.GONE);

                                appController.setQuickMenuFlag(true);


                                Fragment fragment=new NationalHolidayFragement();
                                FragmentManager fragmentManager=getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame,fragment);
                                fragmentTransaction.commit();



                            }
                        });

                leave_application_quick = (LinearLayout)quickview.findViewById(R.id.leave_application_quick);
                leave_application_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);

                        Fragment fragment=new QuickLeaveApplicationTabFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();



                    }
                });



                leave_reporting_quick = (LinearLayout)quickview.findViewById(R.id.leave_reporting_quick);
                leave_reporting_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);

                        Fragment fragment=new QuickLeaveReportingTabFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();



                    }
                });

                        quick_timetable = (LinearLayout)quickview.findViewById(R.id.quick_timetable);
                        quick_timetable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                appController.setQuickMenuFlag(true);
                                quickview.setVisibility(View.GONE);


                                Fragment fragment=new MyTImeTableQuickTabFragement();
                                FragmentManager fragmentManager=getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame,fragment);
                                fragmentTransaction.commit();






                            }
                        });


                event_management = (LinearLayout)quickview.findViewById(R.id.event_management);
                event_management.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);

                        Fragment fragment=new EventManagementFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();

                    }
                });


                view_exam_timetable = (LinearLayout)quickview.findViewById(R.id.view_exam_timetable);
                view_exam_timetable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The flag is set to true before the exam timetable fragment replaces the
                        // frame.
                        appController.setQuickMenuFlag(true);

                        appController.setQuickMenuFlag(true);

                        quickview.setVisibility(View.GONE);
                        /******************EMployee View ExamTime TABle*************/
                        Fragment fragment=new EmployeeViewExamTimeTAbleFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();






                    }
                });

                        salrySlip_quick = (LinearLayout)quickview.findViewById(R.id.salrySlip_quick);
                        salrySlip_quick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                quickview.setVisibility(View.GONE);
                                appController.setQuickMenuFlag(true);




                        Fragment fragment=new QuickSalarySlipFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();









                    }
                });


                class_note_quick = (LinearLayout)quickview.findViewById(R.id.class_note_quick);
                class_note_quick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);

                        Fragment fragment=new EmployeeClassNoteFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();




                    }
                });



                quick_helpdesk = (LinearLayout)quickview.findViewById(R.id.quick_helpdesk);
                quick_helpdesk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appController.setQuickMenuFlag(true);
                        quickview.setVisibility(View.GONE);




                        Fragment fragment=new ManageInquiryTicketsTabFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();





                    }
                });

                        quick_my_atendance = (LinearLayout)quickview.findViewById(R.id.quick_my_atendance);
                        quick_my_atendance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                appController.setQuickMenuFlag(true);
                                quickview.setVisibility(View.GONE);



                                Fragment fragment=new QuickMyAttendanceFragement();
                                FragmentManager fragmentManager=getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame,fragment);
                                fragmentTransaction.commit();




                            }
                        });


                 quick_task_managemnt = (LinearLayout)quickview.findViewById(R.id.quick_task_managemnt);
                        quick_task_managemnt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                quickview.setVisibility(View.GONE);
                                appController.setQuickMenuFlag(true);
                                // The task fragment is told it was opened from quick data. This is
                                // done through AppController, set before the transaction is
                                // committed.
                                appController.setTaskManagementFlag("quickData");



                                Fragment fragment=new DashboardTaskFragement();
                                FragmentManager fragmentManager=getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame,fragment);
                                fragmentTransaction.commit();



                            }
                        });

                quick_doc_list= (LinearLayout)quickview.findViewById(R.id.quick_doc_list);
                quick_doc_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // The same employee fields as the profile entry are copied into
                        // AppController. QuickEmpDocFragement is then shown for the logged-in
                        // user.
                        appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname),"0")));
                        appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name),"0")));
                        appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),"0")));






                        quickview.setVisibility(View.GONE);
                        appController.setQuickMenuFlag(true);




                        Fragment fragment=new QuickEmpDocFragement();
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame,fragment);
                        fragmentTransaction.commit();

                    }
                });





            }
        });


        // The drawer titles are taken from the string array resource. This overrides the inline
        // default array.
        navMenuTitles=getResources().getStringArray(R.array.nav_drawer_items);

        linearLayoutManager=new LinearLayoutManager(this);


        // This is the same ListView as submenulistview, looked up again by the same id.
        main_list_items = (ListView) findViewById(R.id.navigationDrawer);

        // The header and footer views are added to the drawer list here. The listeners inside them
        // were wired earlier from the same inflated views, so those instances must be the ones
        // added. Inflating them again would produce views with no listeners.
        main_list_items.addHeaderView(listHeaderView);
        main_list_items.addFooterView(listfooter);

            // The dashboard is added only on a fresh start. After the activity is recreated, the
            // FragmentManager restores whichever fragment was in R.id.frame. Replacing it again
            // would throw away that restored screen.
            if (savedInstanceState == null) {
                toolbar_title.setText("DashBoard");
                Fragment fragment = new DashboardFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }

            mLayoutManager = new LinearLayoutManager(this);


        // The drawer is looked up only here, near the end of onCreate. The click listeners
        // registered earlier still work because they read mDrawerLayout when clicked, not when
        // they are created. Moving a direct mDrawerLayout call above this line would hit a null
        // field.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        /**For Drawer Toggle**/
             mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,toolbar, R.string.drawer_open, R.string.drawer_close){
            // The options menu is rebuilt whenever the drawer opens or closes, so the action bar
            // items can follow the drawer state.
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
        // syncState is called after the listener is added, so the toolbar icon matches the
        // drawer's current open or closed state.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();


        // The main menu list is requested last, after the drawer, its header and its footer exist.
        getMainMenuItemList();

    }

}
