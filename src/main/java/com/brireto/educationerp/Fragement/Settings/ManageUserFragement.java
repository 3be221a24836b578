/*
 * Shows the child entries of a sub-menu as a two-column grid, and opens the role screen when the
 * "Role & Assignment" tile is tapped. onCreateView inflates the layout, opens the saved login
 * values, sets the title and calls getChildMenuTitleList. That method posts the login values and
 * stored menu name to the GetChildMenu web method via PostCallWSTask. Its anonymous
 * GetJSONListener takes the third sub-menu entry's children from the reply, wraps each in a
 * ManageUserPOJO for ManageUserAdapter, and attaches a touch listener. That listener swaps
 * ManageRoleFragement into the R.id.frame container.
 */
package com.brireto.educationerp.Fragement.Settings;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Settings.ManageUserRights.ManageRoleFragement;
import com.brireto.educationerp.POJO.Settings.ManageUserPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageUserAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class ManageUserFragement extends Fragment {

    AppController appcontroler;
    ProgressDialog mprogress;
    /**
     * Request body, replaced with a new map each time getChildMenuTitleList runs.
     */
    Map<String, String> params;
    /**
     * Must be assigned in onCreateView before getChildMenuTitleList is called, because every
     * request value is read from it.
     */
    SharedPreferences sharedpreferences;
    /**
     * Stays without an adapter until a successful reply has been parsed.
     */
    RecyclerView academic_list_item;
    TextView titleacademic;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_academic, container, false);
        // The "EducationERP" file supplies both the title prefix and all login values sent below.
        sharedpreferences= getContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        Typeface font_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // A missing "eight_menu_name" falls back to "", giving the title " - Manage User Rights".
        titleacademic.setText(sharedpreferences.getString("eight_menu_name","")+" - Manage User Rights");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);
        // Span count 2 arranges the tiles in two columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(),2);
        academic_list_item.setLayoutManager(mGridLayoutManager);

        // The request is started here, but tiles appear only when the listener has parsed the
        // reply.
        getChildMenuTitleList();
        return view;
    }

    /**
     * Collects the login state into params, sets up the reply handler and then posts the request;
     * the handler is the only place the grid is filled.
     */
    private void getChildMenuTitleList() {

        String getEightTitle = sharedpreferences.getString("eight_menu_name","");

        params = new HashMap<String, String>();
        // Numeric IDs go out as decimal strings, so a missing key becomes "0".
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        // The menu name from preferences selects which menu's children the server returns.
        params.put("menuName",getEightTitle);
        // Flags go out as "true" or "false", and a missing flag defaults to "false".
        params.put("isMultipleBranch",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        GetJSONListener getJSONListener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                // Final because the click listener captures it and maps a tapped position back to
                // its title.
                final ArrayList<ManageUserPOJO> array = new ArrayList<>();

                try
                {
                    // The reply is read as an array: StatusCode is in element 0, Menu is in
                    // element 1.
                    JSONArray menuinformation = new JSONObject(jsonFromNet).getJSONArray("MenuListInforamtion");

                    String statuscode = menuinformation.getJSONObject(0).getString("StatusCode");

                    // On any status other than "200", nothing is shown and no touch listener is
                    // added.
                    if(statuscode.equals("200"))
                    {
                        JSONArray menuList = menuinformation.getJSONObject(1).getJSONArray("Menu");
                        JSONArray subMenu = menuList.getJSONObject(0).getJSONArray("SubMenu");
                        // Index 2 takes the third SubMenu entry of the first Menu element. A
                        // shorter SubMenu array makes getJSONObject throw, and the catch below
                        // prints the error.
                        JSONArray childMenu = subMenu.getJSONObject(2).getJSONArray("ChildMenu");

                        // If any child lacks Title or Icon, the loop throws before the adapter is
                        // created, so the grid stays empty instead of showing some of the tiles.
                        for (int i=0; i < childMenu.length(); i++)
                        {
                            JSONObject menuObj = childMenu.getJSONObject(i);
                            ManageUserPOJO userpojo = new ManageUserPOJO();

                            userpojo.setItemtitle(menuObj.getString("Title"));
                            userpojo.setItemicon(menuObj.getString("Icon"));

                            array.add(userpojo);
                        }

                        // The adapter gets the finished list, which is the same instance the click
                        // handler reads from.
                        ManageUserAdapter adapter = new ManageUserAdapter(ManageUserFragement.this.getContext(),array);
                        academic_list_item.setAdapter(adapter);

                        // Attached only on a successful parse, so a tap always refers to a list
                        // that exists.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(ManageUserFragement.this.getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {

                                // position is an index into array, which the adapter also
                                // displays, so it names the tapped tile.
                                final String selected_str = array.get(position).getItemtitle();

                                switch (selected_str)
                                {
                                    case "Role & Assignment":

                                        ManageRoleFragement manageRoleObj = new ManageRoleFragement();
                                        // getFragmentManager returns the manager that holds this
                                        // fragment, so the replacement happens in the same
                                        // container this fragment occupies.
                                        FragmentManager manageRoles = getFragmentManager();

                                        FragmentTransaction manageRolesTrans = manageRoles.beginTransaction();
                                        // replace removes whatever fragment currently fills
                                        // R.id.frame, including this one, and shows the role
                                        // screen there.
                                        manageRolesTrans.replace(R.id.frame,manageRoleObj);
                                        // No addToBackStack call precedes commit, so the Back
                                        // button does not bring this grid back.
                                        manageRolesTrans.commit();

                                        break;

                                    default:
                                        // Any other title returns without navigating.
                                        return;
                                }

                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }

                        }));

                    }

                }
                catch (Exception e) {

                    // Any parse or lookup failure is only printed; the grid keeps no adapter and
                    // no touch listener.
                    e.printStackTrace();
                }

            }
        };

        // Bundles the activity, request values and the reply handler; the handler is what turns
        // the server's text into tiles.
        PostCallWSTask postTask = new PostCallWSTask(getActivity(), params, getJSONListener);
        String url = "https://school-portal.example/services/MenuService.asmx/GetChildMenu";
        postTask.execute(url);

    }
}
