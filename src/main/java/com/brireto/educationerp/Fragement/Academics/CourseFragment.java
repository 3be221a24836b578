/*
 * Shows the Course Management screen of the Academics area as a two-column grid of child menu
 * tiles, and opens the matching screen when a tile is tapped. onCreateView inflates the layout,
 * sets a breadcrumb title from the stored first menu name and calls getChildMenuTitleList, which
 * posts stored login values to the GetChildMenu service. The response callback picks the "Course
 * Management" entry out of the returned sub-menus and builds one ChildMenuListPOJO per child. It
 * binds them to the RecyclerView through CourseAdapter and attaches a click listener that swaps
 * the fragment in R.id.frame by tile title. The child menu array and request params are fields
 * shared between these steps.
 */
package com.brireto.educationerp.Fragement.Academics;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.CourseManagement.AcademicYearFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.BatchFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.ClassDivisionFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.CourseAcademicFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.ImportSubjectFragment;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SectionAllocationFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SectionFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SubjectAllocationFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SubjectMasterFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.YearWiseCourseFragement;
import com.brireto.educationerp.POJO.Academics.ChildMenuListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseFragment extends Fragment {

    RecyclerView academic_list_item;
    /**
     * Child menu entries of the "Course Management" sub-menu, set in the response callback; it
     * stays null until a response with a matching sub-menu arrives.
     */
    JSONArray childemenuarray;
    TextView titleacademic;
    /**
     * Form values sent with the menu request, rebuilt on every call of getChildMenuTitleList.
     */
    Map<String, String> params;
    ProgressDialog mprogress;
    /**
     * Application object taken from the activity's application context; the Year Wise Course click
     * resets values stored on it.
     */
    AppController appcontroler;
    SharedPreferences sharedpreferences;


    /**
     * Left empty because the framework re-creates fragments through a public no-argument
     * constructor.
     */
    public CourseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragement_academic, container, false);

        // Login details live in the private "EducationERP" preferences file; the same file is read
        // again when the request parameters are built.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        String roleID= String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        titleacademic.setTypeface(typeface);
        // The cast only succeeds when the app's Application class is AppController; otherwise a
        // ClassCastException is thrown while the view is created.
        appcontroler= (AppController)getActivity().getApplicationContext();
        String firstmenuttitle = sharedpreferences.getString("first_menu_name","");
        // Gives a breadcrumb such as "Path : // Academics / Course Management" when
        // first_menu_name holds "Academics"; an absent key leaves that segment empty.
        titleacademic.setText("Path : // " + firstmenuttitle + " / "+"Course Management");

        academic_list_item=(RecyclerView)view.findViewById(R.id.academic_itemlist);

        // Only starts the request; the view is returned before any tiles exist, and the grid stays
        // empty until the callback fills it.
        getChildMenuTitleList();


        return view;
    }

    /**
     * Builds the request from stored login values, posts it to the GetChildMenu endpoint and, in
     * the callback, turns the "Course Management" child menus into grid tiles with click
     * navigation. Called once per onCreateView.
     */
    private void getChildMenuTitleList() {

        String firstmenuttitle = sharedpreferences.getString("first_menu_name","");

        // Each value falls back to 0, "" or false when its key is missing, so the request is still
        // sent with those defaults, e.g. entityID "0". Integers and booleans go out as strings
        // such as "12" or "true".
        params = new HashMap<String, String>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // menuName is the top-level menu title also shown in the breadcrumb; the response is then
        // searched for the "Course Management" sub-menu under it.
        params.put("menuName",firstmenuttitle);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));


        // The listener receives the response body as a string; all parsing and view setup below
        // runs from it, after onCreateView has returned.
        new PostCallWSTask( getContext(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try
                {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray getArray = jsonObject.getJSONArray("MenuListInforamtion");
                    // The first element of MenuListInforamtion carries the status. getString turns
                    // a numeric 200 into "200" too, so the string comparison below works either
                    // way.
                    String statuscode = getArray.getJSONObject(0).getString("StatusCode");
                    Log.e("Course menu ",jsonObject.toString());

                    if (statuscode.equals("200")) {

                        // On success the menu tree sits at element 1: the first entry of its Menu
                        // array holds the SubMenu list. A missing key or index throws a
                        // JSONException, which the catch below absorbs.
                        JSONArray submenuarray= getArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");

                        // Scans every sub-menu for the title "Course Management". If several
                        // match, the last one wins. If none match, childemenuarray keeps its
                        // earlier value, null on a first load, so the next loop throws and no
                        // adapter is set.
                        for(int i=0;i<submenuarray.length();i++)
                        {
                            String title = submenuarray.getJSONObject(i).getString("Title");
                            if(submenuarray.getJSONObject(i).getString("Title").equals("Course Management")){
                                childemenuarray=  submenuarray.getJSONObject(i).getJSONArray("ChildMenu");
                            }
                        }


                        // Each child becomes a tile holding its Title and Icon strings; a child
                        // missing either key aborts the whole list through the catch.
                        final ArrayList<ChildMenuListPOJO> list = new ArrayList<>();
                        for (int i=0;i<childemenuarray.length();i++)
                        {
                            JSONObject getObject1= childemenuarray.getJSONObject(i);
                            ChildMenuListPOJO child=new ChildMenuListPOJO();
                            child.setItemtitle(getObject1.getString("Title"));
                            child.setItemicon(getObject1.getString("Icon"));
                            list.add(child);
                        }

                        CourseAdapter adapter=new CourseAdapter(getContext(),list);
                        // A span count of 2 lays tiles out in two columns; for example, five
                        // children fill three rows, with one tile in the last row.
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                        academic_list_item.setLayoutManager(mLayoutManager);
                        academic_list_item.setAdapter(adapter);

                        /*************************************************************************************************
                         Item Click
                         *************************************************************************************************/

                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            // Taps are routed by the tapped tile's title, not its position, so the
                            // order the service returns does not matter. A title with no case
                            // below, or differing in spelling or letter case, does nothing.
                            @Override
                            public void onClick(View view, int position) {
                                switch(list.get(position).getItemtitle())
                                {
                                    // Each case replaces whatever fragment is in R.id.frame with a
                                    // new screen and commits without addToBackStack, so this grid
                                    // is not kept on the fragment back stack.
                                    case "Academic Year":
                                        AcademicYearFragement fragementAY = new AcademicYearFragement();
                                        FragmentTransaction AcademicN1 = getFragmentManager().beginTransaction();
                                        AcademicN1.replace(R.id.frame, fragementAY);
                                        AcademicN1.commit();
                                        break;
                                    case "Course":
                                        CourseAcademicFragement fragementAcademics = new CourseAcademicFragement();
                                        FragmentTransaction AcademicN = getFragmentManager().beginTransaction();
                                            AcademicN.replace(R.id.frame,fragementAcademics);
                                        AcademicN.commit();
                                        break;
                                    case "Year Wise Course":
                                        // The year-wise course academic id and name held on the
                                        // application object are set to null before the screen is
                                        // created, so nothing stored there earlier is present when
                                        // it opens.
                                        appcontroler.setYWCAcademcId(null);
                                        appcontroler.setYWCAcademicName(null);

                                        YearWiseCourseFragement fragementYearWiseCourse = new YearWiseCourseFragement();
                                        FragmentTransaction yearWise = getFragmentManager().beginTransaction();
                                        yearWise.replace(R.id.frame,fragementYearWiseCourse);
                                        yearWise.commit();
                                        break;
                                    case "Batch":
                                        BatchFragement fragementBF= new BatchFragement();
                                        FragmentTransaction BatchN= getFragmentManager().beginTransaction();
                                        BatchN.replace(R.id.frame,fragementBF);
                                        BatchN.commit();
                                        break;
                                    case "Section":
                                        SectionFragement fragementSF= new SectionFragement();
                                        FragmentTransaction sectionn= getFragmentManager().beginTransaction();
                                        sectionn.replace(R.id.frame,fragementSF);
                                        sectionn.commit();
                                        break;
                                    case "Class Division":
                                        ClassDivisionFragement fragementCDF= new ClassDivisionFragement();
                                        FragmentTransaction fragementCDFN = getFragmentManager().beginTransaction();
                                        fragementCDFN.replace(R.id.frame,fragementCDF);
                                        fragementCDFN.commit();
                                        break;
                                    case "Subject Master":
                                        SubjectMasterFragement fragementSMF= new SubjectMasterFragement();
                                        FragmentTransaction fragementSMFN= getFragmentManager().beginTransaction();
                                        fragementSMFN.replace(R.id.frame,fragementSMF);
                                        fragementSMFN.commit();
                                        break;
                                    case "Import Subjects":
                                        ImportSubjectFragment fragemntIMS = new ImportSubjectFragment();
                                        FragmentTransaction importsubject = getFragmentManager().beginTransaction();
                                        importsubject.replace(R.id.frame,fragemntIMS);
                                        importsubject.commit();
                                        break;
                                    case "Section Allocation":
                                        SectionAllocationFragement fragementSAF= new SectionAllocationFragement();
                                        FragmentTransaction fragementSAN = getFragmentManager().beginTransaction();
                                        fragementSAN.replace(R.id.frame,fragementSAF);
                                        fragementSAN.commit();
                                        break;
                                    case "Subject Allocation":
                                        SubjectAllocationFragement fragmentSA = new SubjectAllocationFragement();
                                        FragmentTransaction subjectallocation = getFragmentManager().beginTransaction();
                                        subjectallocation.replace(R.id.frame,fragmentSA);
                                        subjectallocation.commit();
                                        break;
                                }

                            }

                            // Long presses are ignored.
                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));


                    } else {
                        // Any status other than "200" shows the server's DisplayMessage from the
                        // first element as a short toast.
                        String mesgg = getArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), mesgg, Toast.LENGTH_SHORT).show();
                    }



                }
                catch (Exception ex){
                    // Every exception from parsing or view setup is only printed, leaving the
                    // screen without tiles; this includes a missing key and a null child array.
                    ex.printStackTrace();
                }

            }
        }).execute("https://erp-server.example/services/MenuService.asmx/GetChildMenu");


    }


}
