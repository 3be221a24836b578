/*
 * Shows the child items of the "Student" submenu as a two-column grid and opens one of five
 * student screens when a cell is tapped. onCreateView sets the heading from the stored menu name,
 * prepares the grid and calls getChildMenuTitleList. That method sends the stored login context
 * through PostCallWSTask. Its listener logs and parses the reply, picks the "Student" submenu,
 * builds StudentPOJO items for StudentAdapter and wires taps to fragment replacements in
 * R.id.frame. The work depends on sharedpreferences and academic_list_item being set first, so the
 * request is issued at the end of onCreateView.
 */
package com.brireto.educationerp.Fragement.Student;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Student.Student.AdmissionCategoryFragement;
import com.brireto.educationerp.Fragement.Student.Student.CreateNewStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.ManageStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.PassoutStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.PromoteStudentFragement;
import com.brireto.educationerp.POJO.Student.StudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.StudentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentFragement extends Fragment {

    TextView titleacademic;
    RecyclerView academic_list_item;
    /**
     * Filled from the ChildMenu array of the submenu titled "Student" once a reply with that
     * submenu has been parsed; null before that.
     */
    JSONArray childemenuarray;
    /**
     * Assigned in onCreateView from the "EducationERP" preferences file and read by every request
     * parameter below.
     */
    SharedPreferences sharedpreferences;
    AppController appcontroler;
    ProgressDialog mprogress;
    /**
     * A fresh map per request, handed to the web service task together with the reply listener.
     */
    Map<String, String> params;
    /**
     * The framework needs this no-argument constructor to re-create the fragment, so nothing is
     * passed in here.
     */
    public StudentFragement() {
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
        View view = inflater.inflate(R.layout.fragement_academic, container, false);

        titleacademic = view.findViewById(R.id.titleacademic);
        // The same preferences file holds both the login keys and the current menu names used for
        // the heading and the request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontbold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The stored menu name plus a fixed suffix, e.g. "Admissions" becomes "Admissions -
        // Student"; an absent name leaves " - Student".
        titleacademic.setText(sharedpreferences.getString("third_menu_name", "") + " - Student");

        academic_list_item = view.findViewById(R.id.academic_itemlist);
        // Two columns, so five child items are laid out as rows of 2, 2 and 1.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mLayoutManager);


        // Placed after the field assignments because the request and its reply use both the
        // preferences and the list view.
        getChildMenuTitleList();
        return view;
    }

    /**
     * Builds the request from the login values stored at sign-in, posts it to the child menu
     * service and, once the reply comes back, lists the "Student" child entries in the grid.
     */
    private void getChildMenuTitleList() {
        String headermenuname = sharedpreferences.getString("third_menu_name", "");
        String roleidval = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        params = new HashMap<>();
        // Integer ids are read with a default of 0 and converted to text, so an unset branch id is
        // sent as "0".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // String values default to the empty string when the key is absent.
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // The menu name tells the service which third-level menu's children to return; it is the
        // same value shown in the heading.
        params.put("menuName", headermenuname);
        // Flags are sent as "true" or "false", defaulting to "false" for keys never stored.
        params.put("isMultipleBranch", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        // Everything after the request happens inside this callback, so the grid is bound only
        // once the reply string is delivered.
        PostCallWSTask childMenuTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {

                    JSONObject responce = new JSONObject(json);
                    // Writes the whole parsed reply to the log at error level, which helps compare
                    // the live menu tree against the titles the switch below expects.
                    Log.e("Response student ", responce.toString());
                    JSONArray responcemenu = responce.getJSONArray("MenuListInforamtion");
                    // The first object of MenuListInforamtion carries the status; only the exact
                    // text "200" lets parsing continue, any other value leaves the grid empty.
                    if (responcemenu.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The second object holds the menu tree; the search is limited to the
                        // SubMenu list of the first Menu entry.
                        JSONObject jsonobject1 = responcemenu.getJSONObject(1);
                        JSONArray menu = jsonobject1.getJSONArray("Menu");
                        JSONObject menuobj = menu.getJSONObject(0);
                        JSONArray submenuarray = menuobj.getJSONArray("SubMenu");

                        // Every submenu titled "Student" overwrites childemenuarray, so if several
                        // match, the last one's children are shown.
                        for (int i = 0; i < submenuarray.length(); i++) {
                            JSONObject jsonObjectsubmenu = submenuarray.getJSONObject(i);
                            String titlesubmenu1 = jsonObjectsubmenu.getString("Title");
                            if (titlesubmenu1.equals("Student")) {
                                childemenuarray = jsonObjectsubmenu.getJSONArray("ChildMenu");

                            }
                        }

                        // Declared final so the anonymous click listener can read it when a cell
                        // is tapped.
                        final ArrayList childmenutitle = new ArrayList<StudentPOJO>();
                        // Without a "Student" submenu on a first load childemenuarray is null, the
                        // length call throws, and the catch below handles it.
                        for(int i = 0; i < childemenuarray.length(); i++) {
                            JSONObject jsonobject = childemenuarray.getJSONObject(i);
                            StudentPOJO studentPOJO= new StudentPOJO();

                            // Title and Icon are both required per child entry; a missing key
                            // throws and stops the whole list from being bound.
                            studentPOJO.setItemtitle(jsonobject.getString("Title"));
                            studentPOJO.setItemicon(jsonobject.getString("Icon"));

                            childmenutitle.add(studentPOJO);
                        }


                        StudentAdapter adapter = new StudentAdapter(getContext(), childmenutitle);
                        academic_list_item.setAdapter(adapter);

                        // Translates a tap on a grid cell into its adapter position and calls
                        // onClick with it.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                                academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // The position indexes the same list the adapter displays, so the
                                // title read here is the one shown on the tapped cell.
                                String Modulename=  ((StudentPOJO)childmenutitle.get(position)).getItemtitle() ;
                                // Exact, case-sensitive title match; server titles outside these
                                // five cases are shown in the grid but a tap on them does nothing.
                                switch (Modulename) {
                                    case "Add Student":
                                        CreateNewStudentFragement createnewstudent = new CreateNewStudentFragement();
                                        FragmentManager transaction3 = getFragmentManager();
                                        FragmentTransaction fragmentTransaction3 = transaction3.beginTransaction();
                                        // Each case swaps the activity's R.id.frame container to a
                                        // new fragment instance; none of the five transactions is
                                        // added to the back stack.
                                        fragmentTransaction3.replace(R.id.frame, createnewstudent);
                                        fragmentTransaction3.commit();
                                        break;
                                    case "Manage Student":
                                        ManageStudentFragement managestudent = new ManageStudentFragement();
                                        FragmentManager transaction5 = getFragmentManager();
                                        FragmentTransaction fragmentTransaction5 = transaction5.beginTransaction();
                                        fragmentTransaction5.replace(R.id.frame, managestudent);
                                        fragmentTransaction5.commit();
                                        break;

                                    // Same replacement pattern as above, only the target fragment
                                    // differs.
                                    case "Admission Category":
                                        AdmissionCategoryFragement admissioncategory = new AdmissionCategoryFragement();
                                        FragmentManager fs = getFragmentManager();
                                        FragmentTransaction f = fs.beginTransaction();
                                        f.replace(R.id.frame, admissioncategory);
                                        f.commit();
                                        break;

                                    case "Promote Student":
                                        PromoteStudentFragement promotestudent = new PromoteStudentFragement();
                                        FragmentManager fs1 = getFragmentManager();
                                        FragmentTransaction f1 = fs1.beginTransaction();
                                        f1.replace(R.id.frame, promotestudent);
                                        f1.commit();
                                        break;

                                    case "Passout Student List":
                                        PassoutStudentFragement passout = new PassoutStudentFragement();
                                        FragmentManager passoutf = getFragmentManager();
                                        FragmentTransaction passoutft = passoutf.beginTransaction();
                                        passoutft.replace(R.id.frame, passout);
                                        passoutft.commit();
                                        break;

                                }
                            }

                            // Long presses reach the listener but trigger nothing.
                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));



                    }
                } catch (Exception e) {

                    // Malformed or unexpected replies, including a missing key or too few array
                    // entries, land here; the trace is printed and the grid stays as it was.
                    e.printStackTrace();
                }
            }
        });

        // Launches the request; this method returns at once and the listener above runs when the
        // reply is ready.
        childMenuTask.execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
