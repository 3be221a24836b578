package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.ManageAssignmentFragement;
import com.brireto.educationerp.Fragement.Academics.AcademicsFragement;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.Fragement.Academics.PlacementFragement;
import com.brireto.educationerp.Fragement.Academics.StudentAttendance;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.Fragement.Administration.AccountsFragement;
import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.CreateHostelDetailsFragment;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.UpdateHostelDetailsFragment;
import com.brireto.educationerp.Fragement.Administration.TransportFragement;
import com.brireto.educationerp.Fragement.ChangePasswordfragment;
import com.brireto.educationerp.Fragement.Communication.DashboardManageFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.Communication.EmailFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.ManageInquiryTicketsTabFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDeskFragement;
import com.brireto.educationerp.Fragement.Communication.TelephoneFragement;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.Fragement.Document.CertificateFragement;
import com.brireto.educationerp.Fragement.Document.FileShareFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickEmpDocFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocumentFragement;
import com.brireto.educationerp.Fragement.EmployeeModule.EmployeeClassNoteFragement;
import com.brireto.educationerp.Fragement.EmployeeModule.EmployeeViewExamTimeTAbleFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManageFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManagement.QuickMyAttendanceFragement;
import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveApplicationTabFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveReportingTabFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.ManageHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.QuickSalarySlipFragement;
import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.MyTImeTableQuickTabFragement;
import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.Fragement.LoginHistoryFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.Fragement.SearchBookTabLayoutFragement;
import com.brireto.educationerp.Fragement.Settings.AdditionalFragement;
import com.brireto.educationerp.Fragement.Settings.ConfigurationFragement;
import com.brireto.educationerp.Fragement.Settings.ManageAccountFragement;
import com.brireto.educationerp.Fragement.Settings.ManageStoreFragement;
import com.brireto.educationerp.Fragement.Settings.ManageUserFragement;
import com.brireto.educationerp.Fragement.Settings.ReportCenterFragement;
import com.brireto.educationerp.Fragement.Student.AdmissionFragement;
import com.brireto.educationerp.Fragement.Student.Examination.GenerateMarksheetFragement;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.Fragement.Student.LeadsFragement;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.Academic;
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
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelDetailAdapter;
import com.brireto.educationerp.adapter.Communication.CommunicationSubMenuAdapter;
import com.brireto.educationerp.adapter.Document.DocumentSubMenuAdapter;
import com.brireto.educationerp.adapter.ExpandableListAdapter;
import com.brireto.educationerp.adapter.HR.HRSubParent;
import com.brireto.educationerp.adapter.Library.LibrarySubMenuListAdapter;
import com.brireto.educationerp.adapter.MainNavigationDrawerAdapter;
import com.brireto.educationerp.adapter.NavigationMainAdapter;
import com.brireto.educationerp.adapter.QuickDataAdapter;
import com.brireto.educationerp.adapter.Settings.SettingsSubMenuListAdapter;
import com.brireto.educationerp.adapter.Student.SudentSubMenuAdapter;
import com.brireto.educationerp.adapter.SubChildNavigationAdapter;
import com.brireto.educationerp.adapter.SubParentNavigationAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.michael.easydialog.EasyDialog;
import com.squareup.picasso.Picasso;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Activity holding the drawer, tab and quick-link views plus the slider and flag state they share;
 * every field here is per instance except the static ones noted below.
 */
public class MainActivity extends AppCompatActivity {

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    private java.util.List<Academic> academicList = new ArrayList<>();

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Parallel to navMenuTitles: index i of this array is the icon for title i, so both arrays
     * must keep the same length and order when an entry is added or removed.
     */
    public int[] navMenuIcons = new int[]{R.drawable.ic_arrow_back_black_18dp, R.drawable.ic_lock_black_18dp,
            R.drawable.ic_input_black_18dp};
    /**
     * Titles paired by position with navMenuIcons; the three entries here match the three icons
     * above.
     */
    public String[] navMenuTitles = new String[]{"Academics", "HR", "Courses"};
    LayoutInflater inflater;
    com.brireto.educationerp.adapter.MainNavigationDrawerAdapter mainadapter;
    private DrawerLayout mDrawerLayout;
    private LinearLayoutManager linearLayoutManager;
    ActionBarDrawerToggle mDrawerToggle;
    TextView marque, titleacademic, error, count_notification, menu_userName, rolename;
    TextView txt_close, txt_feedback;
    ImageView dashboardbtn, backtomain, sideicon, back_sub, close;
    Typeface typeface_regular, typeface_semibold;
    /**
     * Static views outlive this activity instance, so they keep a reference to the inflated layout
     * after the activity is destroyed and are shared by every instance.
     */
    static View listHeaderView, submenuheader, childheader, listfooter;
    TextView footer_changepass, footer_logout;
    TextView menutitleheader;
    /**
     * Static, so any code in the app can reach the toolbar title without a reference to this
     * activity, but it points at whichever instance set it last.
     */
    static TextView toolbar_title;
    Toolbar toolbar;
    LinearLayout liner_utility, logout, Assignment_module, linear_change_pass, ll_company;
    LinearLayout viewProfile, btn_feedback, btn_login_history;
    LinearLayout event_management, Search_Books_admin, national_holiday_quick, salrySlip_quick, leave_application_quick;
    LinearLayout leave_reporting_quick, class_note_quick, view_exam_timetable, quick_helpdesk, quick_task_managemnt;
    LinearLayout generate_marksheet, quick_my_atendance, quick_timetable, quick_doc_list;

    CircleImageView menu_profile_iv;
    EditText edt_feedback;
    ListView submenulistview;
    GridView gridView;
    ArrayList<MenuListPOJO> arraylist;
    ArrayList<MenuListPOJO> arrays;
    ArrayList<MenuListPOJO> saved_menu_array;
    AlertDialog dialog;
    MenuListPOJO pojo;

    String active_academicName, active_acdemicID;
    ExpandableListView list_expandable;
    SharedPreferences sharedpreferences;
    ProgressDialog mprogress;
    ExpandableListAdapter expandableListAdapter;
    SubParentNavigationAdapter subParentNavigationAdapter;
    HostelDetailAdapter hostelDetailAdapter;
    SubChildNavigationAdapter subChildNavigationAdapter;
    RelativeLayout test_layout;
    ListView sub_menu_items, main_list_items;

    RecyclerView.LayoutManager mLayoutManager;

    AppController appController;
    /**
     * Static strings shared across the app; a value set by one screen stays visible to others
     * until overwritten.
     */
    public static String newstrWardenId, update_wardenname;
    FontAwesomeTextview notification_icon, quickdata;
    ArrayList<String> quickDataArray;
    ArrayList<String> quickDataAdded;
    NavigationMainAdapter main_adapter;
    public static String locationid_str;
    String ExamID;
    View customView;
    /**
     * Shared by LogoutUser and quickDataService. Each call replaces it with a new map before its
     * request is posted.
     */
    Map<String, String> params;


    /**
     * Sixteen flags that all start false; the names carry no meaning, so each must be traced to
     * where it is set before reuse.
     */
    boolean b1 = false;
    boolean b2 = false;
    boolean b3 = false;
    boolean b4 = false;
    boolean b5 = false;
    boolean b6 = false;
    boolean b7 = false;
    boolean b8 = false;
    boolean b9 = false;
    boolean b10 = false;
    boolean b11 = false;
    boolean b12 = false;
    boolean b13 = false;
    boolean b14 = false;
    boolean b15 = false;
    boolean b16 = false;


    /**
     * Created on the thread that builds the activity, so posted work runs on that thread's looper.
     */
    Handler handler = new Handler();

    boolean isAcademicSliderOpen = false;
    /**
     * Starts false so the first back press can arm this flag instead of leaving at once.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean isHRSliderOpen = false;
    /**
     * Each slider flag starts false, meaning every drawer section begins closed.
     */
    boolean isStudentSliderOPen = false;
    boolean isDocumentSliderOpen = false;
    boolean isCommunicationSliderOpen = false;
    boolean isAdministrationSliderOpen = false;
    boolean isLibrarySliderOpen = false;
    boolean isSettingSliderOpen = false;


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
        // host. For example, a stored value "abXYZ" becomes the host plus "XYZ". A stored value
        // shorter than two characters loads nothing. If there is no path or the download fails,
        // the default avatar drawable is shown instead.
        if (profileIMg.length() >= 2) {
            Picasso.get().load("https://erp-school.example"+profileIMg.substring(2)).error(R.drawable.usemale).into(menu_profile_iv);
        } else {
            menu_profile_iv.setImageResource(R.drawable.usemale);
        }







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
                        .setGravity(EasyDialog.GRAVITY_BOTTOM)
                        .setAnimationTranslationShow(EasyDialog.DIRECTION_X, 1000, -600, 100, -50, 50, 0)
                        .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                        .setAnimationTranslationDismiss(EasyDialog.DIRECTION_X, 500, -50, 800)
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


    /*
     * Drawer activity that swaps the navigation list between the main menu and one sub-menu at a time.
     * At most one of the slider flags below is set, because onBackPressed clears only the first one it
     * finds.
     */

    @Override
    public void onBackPressed() {

        Log.e(" In  ", "onBackPressed ***");
        // Back closes an open sub-menu before it can ever count toward exiting. Each branch clears
        // its flag, reloads the main menu behind the progress dialog, and puts back the user
        // header in place of the sub-menu header.
        if (isAcademicSliderOpen) {
            isAcademicSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            // The user header is added again, then the sub-menu header is removed. Keep both calls
            // paired so the list never shows neither header or both.
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e(" If ", "First ***");

        } else if (isHRSliderOpen) {
            isHRSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "second ***");
        } else if (isStudentSliderOPen) {
            isStudentSliderOPen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);

        } else if (isDocumentSliderOpen) {
            isDocumentSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "fourth ***");
        } else if (isCommunicationSliderOpen) {
            isCommunicationSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "fifth ***");
        } else if (isAdministrationSliderOpen) {
            isAdministrationSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "sixth ***");
        } else if (isLibrarySliderOpen) {
            isLibrarySliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "seven ***");
        } else if (isSettingSliderOpen) {
            isSettingSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "eight ***");
        } else {
            Log.e("else  ", " ***");
            // A second Back inside the 3000 ms window finishes the activity. The first one only
            // arms the flag and shows the toast.
            if (doubleBackToExitPressedOnce) {
                Log.e("else if  ", " ***");
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 3000 ms, so two presses further apart than that never exit.
            // The Handler is bound to the main looper because onBackPressed runs on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);

        }

    }

    /**
     * Asks the server whether the stored username still has a valid session. An empty username is
     * sent when none is stored. Any status other than "200" logs the user out and opens the login
     * screen.
     */
    public void IsUserLoginValidate() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username),
                "")));


        new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("LoginInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    // On "200" nothing happens, and the current screen stays.
                    if (statusCode.equals("200")) {

                    } else {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(MainActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        // LogoutUser only posts an asynchronous call. LoginActivity starts here at
                        // once, before the logout result arrives.
                        LogoutUser();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/LoginService.asmx/IsUserLoginValidate");
    }

    /**
     * Tells the server to end the session for the stored user id, where 0 means no id is stored.
     * Local login data is wiped only when the server answers "200". Otherwise the message is shown
     * and all data is kept.
     */
    private void LogoutUser() {

        //Logout Service
        params = new HashMap<>();
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("LoginInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (statusCode.equals("200")) {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(MainActivity.this, displayMessage, Toast.LENGTH_SHORT).show();


                        // The single removes are followed by clear(), which empties the whole
                        // preference file anyway. That includes the "0" just written for
                        // isLogedIn, because clear() is applied before the puts when the editor
                        // commits.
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
                        editor.remove("MainSliderMenu");


                        editor.remove("AcademicChildMEnu");
                        editor.remove("HRChildMEnu");
                        editor.remove("STUDENTChildMEnu");
                        editor.remove("DOCUMENTChildMEnu");
                        editor.remove("COMMUNICATIONChildMEnu");
                        editor.remove("ADMINISTRATIONChildMEnu");
                        editor.remove("LIBRARYChildMEnu");
                        editor.remove("SETTINGChildMEnu");

                        editor.remove("active_academic_id");
                        editor.remove("active_academic_name");


                        editor.clear();
                        // Synchronous commit, so the prefs are empty before LoginActivity starts
                        // and reads them.
                        editor.commit();

                        // Calling finish() before startActivity keeps this activity out of the
                        // back stack behind the login screen.
                        finish();


                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/LoginService.asmx/Logout");
    }

    /**
     * Loads the quick-menu names for the stored user context. Missing ints go out as "0" and
     * missing strings as "".
     */
    public void quickDataService() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // Only the resource string is trimmed before the lookup. The stored value is trimmed again
        // after it is read.
        params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype)
                .trim(), "")).trim());
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeid", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),
                "")));
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));


        new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject json = new JSONObject(jsonFromNet);
                    Log.e("Response q ", json.toString());


                    JSONArray jsonArray = json.getJSONArray("QuickMenuInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    int count = jsonArray.length();
                    // The list is replaced on every response, even a failed one. A non-200 or
                    // unparsable reply leaves it empty or as it was, never null after a parsed
                    // reply.
                    quickDataArray = new ArrayList<>();
                    if (statusCode.equals("200")) {
                        JSONObject quicObject = null;
                        // index 0 holds the status entry, menu items follow it
                        for (int i = 1; i < count; i++) {
                            quicObject = jsonArray.getJSONObject(i);

                            quickDataArray.add(quicObject.getString("MENUNAME"));
                        }


                    } else {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/MenuService.asmx/GetQuickMenuList");
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Re-binds the user name, role and dashboard button on the shared header view after returning
     * from a sub-menu. The values come from prefs, and each is "" when missing.
     */
    private void getheaderDataBack() {
        //updating user name on menu
        // Every way back to the main menu runs here, so no sub-menu is open after it.
        isAcademicSliderOpen = isHRSliderOpen = isStudentSliderOPen = isDocumentSliderOpen = false;
        isCommunicationSliderOpen = isAdministrationSliderOpen = isLibrarySliderOpen = isSettingSliderOpen = false;

        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));

        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        // The listener is replaced on every call, so repeated returns from sub-menus never stack
        // handlers.
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed first, so the fragment swap is not hidden behind the open
                // drawer.
                mDrawerLayout.closeDrawer(Gravity.START);
                toolbar_title.setText("Dashboard");
                DashboardFragment dFragment1 = new DashboardFragment();
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                // Showing New Home Page
                fragmentManager1.beginTransaction().replace(R.id.frame, dFragment1).commit();
            }
        });
    }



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
                                                        StudentAttendance studentAttendanceFragement = new StudentAttendance();
                                                        FragmentTransaction ref = getSupportFragmentManager().beginTransaction();
                                                        ref.replace(R.id.frame, studentAttendanceFragement);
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
                                                                    StudentAttendance studentAttendanceFragement = new StudentAttendance();
                                                                    FragmentTransaction ref = getSupportFragmentManager().beginTransaction();
                                                                    ref.replace(R.id.frame, studentAttendanceFragement);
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
                                    // Looked up in submenuheader itself, so it is found before the
                                    // list has laid out the header added just above.
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                    ExaminationFragement examinationFragement = new ExaminationFragement();
                                                    FragmentTransaction examinationTransaction = getSupportFragmentManager().beginTransaction();
                                                    examinationTransaction.replace(R.id.frame, examinationFragement);
                                                    examinationTransaction.commit();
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
                                                    FragmentTransaction leadsTransaction = getSupportFragmentManager().beginTransaction();
                                                    leadsTransaction.replace(R.id.frame, leadsFragement);
                                                    leadsTransaction.commit();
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                                ExaminationFragement examinationFragement = new ExaminationFragement();
                                                                FragmentTransaction examinationTransaction = getSupportFragmentManager().beginTransaction();
                                                                examinationTransaction.replace(R.id.frame, examinationFragement);
                                                                examinationTransaction.commit();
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
                                                                FragmentTransaction leadsTransaction = getSupportFragmentManager().beginTransaction();
                                                                leadsTransaction.replace(R.id.frame, leadsFragement);
                                                                leadsTransaction.commit();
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
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
                                    menutitleheader.setText(sharedpreferences.getString("forth_menu_name", ""));

                                    backtomain = (ImageView) submenuheader.findViewById(R.id.backtomainmenu);
                                    // This back handler makes listfooter visible again, like the
                                    // others, after returning from the Document submenu on the
                                    // cached path.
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                    menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                                            StudentAttendance studentAttendanceFragement = new StudentAttendance();
                                                                            FragmentTransaction ref = getSupportFragmentManager().beginTransaction();
                                                                            ref.replace(R.id.frame, studentAttendanceFragement);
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                                            ExaminationFragement examinationFragement = new ExaminationFragement();
                                                                            FragmentTransaction examinationTransaction = getSupportFragmentManager().beginTransaction();
                                                                            examinationTransaction.replace(R.id.frame, examinationFragement);
                                                                            examinationTransaction.commit();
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
                                                                            FragmentTransaction leadsTransaction = getSupportFragmentManager().beginTransaction();
                                                                            leadsTransaction.replace(R.id.frame, leadsFragement);
                                                                            leadsTransaction.commit();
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
                                                            menutitleheader = (TextView) submenuheader.findViewById(R.id.titlemain);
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
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new adapter is built on every result and the result is forwarded to it before this
        // activity reacts to the same codes.
        hostelDetailAdapter = new HostelDetailAdapter(MainActivity.this);
        hostelDetailAdapter.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must match, so 5000 is the create-hostel warden picker and 5001
        // the update-hostel one; any other pairing falls through.
        if (requestCode == 5000 && resultCode == 5000) {

            StringBuilder builder = new StringBuilder();
            StringBuilder builder_new = new StringBuilder();
            if (appController.getArraylist_wardenlist() != null && appController.getArraylist_wardenlist().size() > 0) {
                for (int i = 0; i < appController.getArraylist_wardenlist().size(); i++) {
                    builder.append(appController.getArraylist_wardenlist().get(i));
                    builder.append(",");
                }

                if (appController.getArraylist_wardenlist_name() != null && appController.getArraylist_wardenlist_name().size() > 0) {
                    for (int i = 0; i < appController.getArraylist_wardenlist_name().size(); i++) {
                        builder_new.append(appController.getArraylist_wardenlist_name().get(i));
                        builder_new.append(",");
                    }
                } else {
                    newstrWardenId = "";
                }
                // The ids are joined with a comma after each one, then the last character is cut
                // off, e.g. ["3","7"] gives "3,7," and then "3,7".
                String final_newstrWardenId = builder.toString();
                newstrWardenId = final_newstrWardenId.substring(0, final_newstrWardenId.length() - 1);
                // The names are joined the same way, so update_wardenname lines up with
                // newstrWardenId position by position.
                String final_newstrWardenName = builder_new.toString();
                update_wardenname = final_newstrWardenName.substring(0, final_newstrWardenName.length() - 1);
                // The joined names are handed to a fresh create fragment; update_wardenname and
                // newstrWardenId are static, so any instance reads the same values.
                new CreateHostelDetailsFragment().setTextView(update_wardenname);
            } else {
                // With no wardens picked, the id string is reset to empty rather than keeping an
                // earlier choice.
                newstrWardenId = "";
            }
        } else if (requestCode == 5001 && resultCode == 5001) {
            StringBuilder builder = new StringBuilder();
            StringBuilder builder_new = new StringBuilder();
            if (appController.getArraylist_wardenlist() != null && appController.getArraylist_wardenlist().size() > 0) {
                for (int i = 0; i < appController.getArraylist_wardenlist().size(); i++) {
                    builder.append(appController.getArraylist_wardenlist().get(i));
                    builder.append(",");
                }

                if (appController.getArraylist_wardenlist_name() != null && appController.getArraylist_wardenlist_name().size() > 0) {
                    for (int i = 0; i < appController.getArraylist_wardenlist_name().size(); i++) {
                        builder_new.append(appController.getArraylist_wardenlist_name().get(i));
                        builder_new.append(",");
                    }
                } else {
                    newstrWardenId = "";
                }
                // Same join as the create branch: ids then names, each with its trailing comma
                // removed.
                String final_newstrWardenId = builder.toString();
                newstrWardenId = final_newstrWardenId.substring(0, final_newstrWardenId.length() - 1);
                String final_newstrWardenName = builder_new.toString();
                update_wardenname = final_newstrWardenName.substring(0, final_newstrWardenName.length() - 1);
                // A fresh update fragment gets the joined names; the static fields carry them to
                // other instances.
                new UpdateHostelDetailsFragment().setTextView(update_wardenname);
            } else {
                // With no wardens picked, the id string is reset to empty.
                newstrWardenId = "";
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri src = data.getData();
            String src_path = src.getPath();
            File f = new File(src_path);
            String src_file = f.toString();
            Log.d("src is ", src_file);//printing the source path

            String fname = null;
            // The file name shown is the last path segment of the uri, not of the File built from
            // it.
            fname = src.getLastPathSegment();// extracting the last path segment from the uri i.e the filename in this case
            Log.d("FileName is ", fname);

            Toast.makeText(appController, fname, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * First of three chained calls: academic year, then current exam, then notification count.
     * Each starts the next only on status "200", because the count call needs both ids set by the
     * earlier two.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<String, String>();
        // Missing login values are sent as 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {



            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject acadamic_jsonObject = new JSONObject(jsonFromNet);
                    Log.e("acadamic res ", acadamic_jsonObject.toString());
                    JSONArray jsonArrayacdmaic = acadamic_jsonObject.getJSONArray("AcademicYearList");
                    // The service puts its status in element 0 and the data record in element 1,
                    // so element 1 is read only after "200".
                    String acadamic_status = jsonArrayacdmaic.getJSONObject(0).getString("StatusCode");
                    if (acadamic_status.equals("200")) {
                        active_acdemicID = jsonArrayacdmaic.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArrayacdmaic.getJSONObject(1).getString("ACADEMICNAME");
                        // The ids are also stored on the shared AppController so other screens can
                        // read the active year.
                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);

                        getActiveExamID();
                    } else {

                        // Any status other than "200" blocks the user with a dialog whose only
                        // action logs out.
                        noActiveAcademicYear();
                        String Dmessage = jsonArrayacdmaic.getJSONObject(0).getString("DisplayMessage");




                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/CommonData.asmx/GetAcademicYearList");
    }
    /**
     * Runs only after an active academic year was found.
     */
    private void getActiveExamID() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject acadamic_jsonObject = new JSONObject(jsonFromNet);
                    // Same layout as the year call: status in element 0, exam record in element 1.
                    JSONArray jsonArrayacdmaic = acadamic_jsonObject.getJSONArray("PublishExamTimeTableInformation");
                    String acadamic_status = jsonArrayacdmaic.getJSONObject(0).getString("StatusCode");
                    if (acadamic_status.equals("200")) {
                        String EXAMNAME = jsonArrayacdmaic.getJSONObject(1).getString("EXAMNAME");
                        ExamID = jsonArrayacdmaic.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(EXAMNAME);

                        // The count call runs only when an exam id was returned; otherwise the
                        // badge never appears.
                        NotificationCount();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }
    /**
     * Sends every login value plus the exam and year ids from the earlier calls; studentId is
     * always "0" here.
     */
    private void NotificationCount() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("studentId", "0");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // employeeId is stored as a string, unlike the other ids, so its default is "0".
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        // ExamID and active_acdemicID must already be set, which the call order ensures.
        params.put("currentinternalexamId", ExamID);
        params.put("academicid", active_acdemicID);
        Log.e("PAram ", "***********");
        PostCallWSTask postCallWSTask = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject getAllNotication_resObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArrayNotification = getAllNotication_resObj.getJSONArray("NotificationInformation");
                    String getAllNotication_resObj_status = jsonArrayNotification.getJSONObject(0).getString("StatusCode");
                    Log.e("Get notification", "REsaponse " + getAllNotication_resObj.toString());
                    if (getAllNotication_resObj_status.equals("200")) {
                        // The count sits in element 0 beside the status, not in element 1.
                        String Totalnotification_Count = jsonArrayNotification.getJSONObject(0).getString("TotalNotificationCount");
                        Log.e("TOTAL_NOTOFICATION", Totalnotification_Count);
                        // The badge is only shown, never hidden here; a count of 0 leaves it as it
                        // was.
                        if (Integer.parseInt(Totalnotification_Count) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(Totalnotification_Count);
                        }

                    } else {
                        String getAllNotification_DMessage = jsonArrayNotification.getJSONObject(0).getString("DisplayMessage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/NotificationService.asmx/GetAllNotification");
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
    /**
     * Reuses the logout layout: the close icon and the button with id cancel are hidden, leaving
     * only the button with id okay_delete_item.
     */
    public void noActiveAcademicYear()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.layout_logout, null);
        alertDialog.setView(convertView);
        AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        dialog.show();
        final ImageView close_imageView = (ImageView) convertView.findViewById(R.id.closepopup);
        final Button okay_delete_item = (Button) convertView.findViewById(R.id.cancel);
        final Button cancel_delete_item = (Button) convertView.findViewById(R.id.okay_delete_item);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        TextView description = (TextView) convertView.findViewById(R.id.description);
        description.setTypeface(typeface_regular);
        okay_delete_item.setTypeface(typeface_semibold);
        cancel_delete_item.setTypeface(typeface_semibold);
        // The title and message are set in code, so the layout's own text is replaced.
        title.setText("Academic Year");
        description.setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        close_imageView.setVisibility(View.GONE);
        okay_delete_item.setVisibility(View.GONE);
        close_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The visible button both logs the user out and closes the dialog; there is no other way
        // to continue.
        cancel_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogoutUser();

                dialog.dismiss();
            }
        });

    }
}
