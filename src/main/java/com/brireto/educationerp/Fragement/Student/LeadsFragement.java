/*
 * Shows the child items of the "Leads" submenu as a two-column grid and opens the matching screen
 * when one is tapped. onCreateView reads the login preferences, sets the heading and the grid
 * layout, then calls getChildMenuTitleList. That method builds a request map from the same
 * preferences and hands it to PostCallWSTask. Its listener parses the reply into LeadsPOJO items,
 * binds them through LeadsAdapter and attaches a touch listener that swaps the R.id.frame
 * container to the screen named by the tapped title. The grid stays empty until a reply has been
 * parsed.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Student.Leads.ManageEnquiryFragement;
import com.brireto.educationerp.Fragement.Student.Leads.SourceTypeFragement;
import com.brireto.educationerp.POJO.Student.LeadsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.LeadsAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeadsFragement extends Fragment {

    TextView titleacademic;
    RecyclerView academic_list_item;
    /**
     * Set inside the reply listener from the ChildMenu array of the submenu titled "Leads"; it is
     * null until such a reply has been parsed.
     */
    JSONArray childemenuarray;
    /**
     * Opened in onCreateView; getChildMenuTitleList reads every request value from it, so it must
     * be assigned before that call.
     */
    SharedPreferences sharedpreferences;
    AppController appcontroler;
    ProgressDialog mprogress;
    /**
     * Replaced with a new map on each getChildMenuTitleList call and passed to the web service
     * task.
     */
    Map<String, String> params;
    /**
     * The framework re-creates fragments through this no-argument constructor, so all setup lives
     * in the lifecycle methods instead.
     */
    public LeadsFragement() {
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
        // "EducationERP" is the preferences file that all the login and menu keys below are read
        // from.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontbold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        titleacademic = view.findViewById(R.id.titleacademic);
        // The heading is the stored third-level menu name plus a suffix, e.g. "Admissions" gives
        // "Admissions - Leads"; with no stored name it reads " - Leads".
        titleacademic.setText(sharedpreferences.getString("third_menu_name", "") + " - Leads");

        academic_list_item = view.findViewById(R.id.academic_itemlist);
        // Two cells per row, so five child items fill three rows, the last holding one cell.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mLayoutManager);


        // Called last so that sharedpreferences and academic_list_item are both set before the
        // request is built and before its reply binds the adapter.
        getChildMenuTitleList();
        return view;
    }

    /**
     * Collects the login context stored at sign-in, asks the child menu service for the menu named
     * by third_menu_name, and turns the "Leads" entries of the reply into grid items.
     */
    private void getChildMenuTitleList() {
        String headermenuname = sharedpreferences.getString("third_menu_name", "");

        params = new HashMap<>();
        // Integer keys fall back to 0 and are sent as text, so a missing entity id goes out as
        // "0".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf( sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", headermenuname);
        // Boolean flags are sent as the strings "true" or "false", with "false" when the key was
        // never stored.
        params.put("isMultipleBranch", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        // The listener holds all parsing and binding, so none of it runs until the task delivers
        // the reply string.
        PostCallWSTask childMenuTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {

                    JSONObject responce = new JSONObject(json);
                    JSONArray responcemenu = responce.getJSONArray("MenuListInforamtion");
                    // The reply is expected as an array whose first object carries a StatusCode;
                    // any code other than the text "200" leaves the grid empty and shows nothing.
                    if (responcemenu.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The second object of the array holds the menu tree; only the first Menu
                        // entry and its SubMenu list are searched.
                        JSONObject jsonobject1 = responcemenu.getJSONObject(1);
                        JSONArray menu = jsonobject1.getJSONArray("Menu");
                        JSONObject menuobj = menu.getJSONObject(0);
                        JSONArray submenuarray = menuobj.getJSONArray("SubMenu");

                        // Each submenu titled "Leads" overwrites childemenuarray, so with
                        // duplicates the last one wins; e.g. titles [Student, Leads] match at i =
                        // 1.
                        for (int i = 0; i < submenuarray.length(); i++) {
                            JSONObject jsonObjectsubmenu = submenuarray.getJSONObject(i);
                            String titlesubmenu1 = jsonObjectsubmenu.getString("Title");
                            if (titlesubmenu1.equals("Leads")) {
                                childemenuarray = jsonObjectsubmenu.getJSONArray("ChildMenu");

                            }
                        }

                        // Kept final so the click listener below can look items up by position.
                        final ArrayList childmenutitle = new ArrayList<LeadsPOJO>();
                        // If no submenu matched, childemenuarray is still null on a first load,
                        // and the length call throws into the catch below.
                        for(int i = 0; i < childemenuarray.length(); i++) {
                            JSONObject jsonobject = childemenuarray.getJSONObject(i);
                            LeadsPOJO leadsPOJO= new LeadsPOJO();

                            leadsPOJO.setItemtitle(jsonobject.getString("Title"));
                            leadsPOJO.setItemicon(jsonobject.getString("Icon"));

                            childmenutitle.add(leadsPOJO);
                        }


                        LeadsAdapter adapter = new LeadsAdapter(getContext(), childmenutitle);
                        academic_list_item.setAdapter(adapter);

                        // The listener maps a tap on a grid cell to its adapter position and
                        // passes it to onClick.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                                academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // The position indexes childmenutitle, which is the same list the
                                // adapter shows, so cell and title line up.
                                String Modulename=  ((LeadsPOJO)childmenutitle.get(position)).getItemtitle() ;
                                // Matching is on the exact title text from the server; a title
                                // with different wording or case matches no case and the tap does
                                // nothing.
                                switch (Modulename) {
                                    case "Enquiry":
                                        ManageEnquiryFragement manageEnquiryFragement = new ManageEnquiryFragement();
                                        FragmentManager transaction10 = getFragmentManager();
                                        FragmentTransaction fragmentTransaction10 = transaction10.beginTransaction();
                                        // The new screen replaces whatever sits in the activity's
                                        // R.id.frame container; no back stack entry is added, so
                                        // Back does not return to this grid through this
                                        // transaction.
                                        fragmentTransaction10.replace(R.id.frame, manageEnquiryFragement);
                                        fragmentTransaction10.commit();
                                        break;
                                    case "Source Type":
                                        SourceTypeFragement sourceTypeFragement = new SourceTypeFragement();
                                        FragmentManager transaction7 = getFragmentManager();
                                        FragmentTransaction fragmentTransaction7 = transaction7.beginTransaction();
                                        fragmentTransaction7.replace(R.id.frame, sourceTypeFragement);
                                        fragmentTransaction7.commit();
                                        break;

                                }
                            }

                            // Long presses are accepted by the listener but have no action.
                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));



                    }
                } catch (Exception e) {

                    // A missing key, a wrong type or a short array in the reply all end here; the
                    // stack trace is printed and the grid keeps its previous state.
                    e.printStackTrace();
                }
            }
        });

        // Starts the task with the service address; the result arrives through the listener above,
        // after getChildMenuTitleList has already returned.
        childMenuTask.execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
