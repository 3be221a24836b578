package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brireto.educationerp.POJO.Academic;
import com.brireto.educationerp.POJO.MenuListPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelDetailAdapter;
import com.brireto.educationerp.adapter.ExpandableListAdapter;
import com.brireto.educationerp.adapter.MainNavigationDrawerAdapter;
import com.brireto.educationerp.adapter.NavigationMainAdapter;
import com.brireto.educationerp.adapter.SubChildNavigationAdapter;
import com.brireto.educationerp.adapter.SubParentNavigationAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity holding the drawer, tab and quick-link views plus the slider and flag state they share;
 * every field here is per instance except the static ones noted below.
 */
public class MainActivity extends AppCompatActivity {

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    private java.util.List<Academic> movieList = new ArrayList<>();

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

}
