/*
 * Sets up a navigation drawer whose expandable list is filled from the menu service. onCreate
 * starts the asynchronous main-menu request, then adds the drawer header, sets an adapter over the
 * still-empty title list and wires the drawer toggle. When the reply arrives, getMainMenuItemList
 * replaces mExpandableListTitle, gives each title an empty child list in mExpandableListData and
 * calls addDrawerItems again, so the drawer is redrawn through a new adapter. Both menu requests
 * post the same login values read from the EducationERP preferences; the child-menu request also
 * names a menu.
 */
package com.brireto.educationerp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.POJO.MenuListPOJO;
import com.brireto.educationerp.POJO.SubMenuListPOJO;
import com.brireto.educationerp.adapter.CustomExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DemoDashboardActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    private ExpandableListView mExpandableListView;
    private String[] items;
    /**
     * Top-level entries in reply order; each new adapter receives this list together with
     * mExpandableListData.
     */
    private List<MenuListPOJO> mExpandableListTitle = new ArrayList<>();
    /**
     * Child items for each title, keyed by the title object itself; getMainMenuItemList adds an
     * entry per title but does not clear entries from earlier loads.
     */
    private Map<MenuListPOJO, List<SubMenuListPOJO>> mExpandableListData = new HashMap<>();
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private CustomExpandableListAdapter mExpandableListAdapter;
    /**
     * Title captured in onCreate and put back on the action bar when the drawer closes.
     */
    private String mActivityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both getParams overrides read their login values from this preferences file.
        sharedpreferences = getSharedPreferences("EducationERP", MODE_PRIVATE);

        //initializing the property
        mDrawerLayout= (DrawerLayout)findViewById(R.id.drawer_layout);
        mActivityTitle=getTitle().toString();

        mExpandableListView=(ExpandableListView)findViewById(R.id.expandablelistview);

        //method to add the items in the list
        getMainMenuItemList();

        // The menu request above only queues work, so everything below runs with an empty title
        // list. The header goes in before the first setAdapter call because older Android versions
        // throw when a header is added after an adapter is set.
        View listHeaderView = getLayoutInflater().inflate(R.layout.header_navigation_drawer, null, false);
        mExpandableListView.addHeaderView(listHeaderView);

        // Shows the empty list for now; the reply handler calls this again once titles are loaded.
        addDrawerItems();

        setupDrawer();

        // Enables the home button, whose clicks onOptionsItemSelected passes to the drawer toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    private void addDrawerItems() {

        // Builds a new adapter on each call over the current list and map objects.
        // getMainMenuItemList assigns a new list, so an older adapter would still point at the
        // previous one.
        mExpandableListAdapter=new CustomExpandableListAdapter(this,mExpandableListTitle,mExpandableListData);
        mExpandableListView.setAdapter(mExpandableListAdapter);


    }

    /**
     * Requests the children of the menu named in getParams and turns each entry of the first
     * menu's SubMenu array into a SubMenuListPOJO with its title and icon.
     */
    private void getChildMenuTitleList()
    {
        RequestQueue requestQueue1 = Volley.newRequestQueue(this);
        // Volley delivers onResponse and onErrorResponse on the main thread, so these handlers can
        // touch views and fields directly.
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://school-portal.example/services/MenuService.asmx/GetChildMenu", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray1 = object.getJSONArray("MenuListInforamtion");

                    // Element 0 holds StatusCode; element 1 holds Menu, whose first entry's
                    // SubMenu array lists the children.
                    if (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {

                        JSONArray title = jsonArray1.getJSONObject(1).getJSONArray("Menu");
                        JSONArray titlearray = title.getJSONObject(0).getJSONArray("SubMenu");

                        Log.e("submenuarray", String.valueOf(titlearray));

                        int length = titlearray.length();
                        for (int i = 0; i < length;i++)
                        {
                            JSONObject titleobject = titlearray.getJSONObject(i);

                            Log.e("ALLSUBTITLE", titleobject.getString("Title"));

                            SubMenuListPOJO childItem=new SubMenuListPOJO();
                            childItem.setItemtitle(titleobject.getString("Title"));
                            childItem.setItemicon(titleobject.getString("Icon"));

                            ((Map) mExpandableListData).put((MenuListPOJO) mExpandableListTitle,childItem);
                        }


                    }
                }
                catch (Exception e)
                {
                    // Parse failures are only printed, and a non-200 status falls through with no
                    // message.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures show Volley's error message as a toast.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls getParams when it builds the POST body, so the preference values are
            // read at that point and not when the request object is created. Missing keys are sent
            // as 0, an empty string or false, and booleans go out as the text true or false.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mMap = new HashMap<>();
                mMap.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                mMap.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                mMap.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                mMap.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                mMap.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // The only parameter this request sends beyond those of getMainMenuItemList.
                mMap.put("menuName","Academics");
                mMap.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                mMap.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                mMap.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                mMap.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                mMap.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                mMap.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                mMap.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                return mMap;
            }

        };

        requestQueue1.add(stringRequest1);


    }

    /**
     * Loads top-level drawer titles and icons. The list is replaced wholesale on success and handed
     * to a new adapter; on any failure it is left empty.
     */
    private void getMainMenuItemList()
    {

        // Posts the same login values as the child-menu request, without menuName; the reply uses
        // the same element 0 and element 1 layout.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/MenuService.asmx/GetSliderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject mainobject = new JSONObject(response);
                    JSONArray menulist_array = mainobject.getJSONArray("MenuListInforamtion");

                    // A non-"200" status leaves mExpandableListTitle empty, with no message to the
                    // user. Only network errors reach the toast in the error listener.
                    if (menulist_array.getJSONObject(0).getString("StatusCode").equals("200")) {

                        try {

                            JSONArray jsonArray = menulist_array.getJSONObject(1).getJSONArray("Menu");
                            int length = jsonArray.length();
                            // A fresh list is assigned instead of clearing the old one, so the
                            // adapter made in onCreate keeps the old empty list until
                            // addDrawerItems below builds a new one.
                            mExpandableListTitle = new ArrayList<>();
                            Log.e("SIZE", String.valueOf(length));
                            for (int i = 0; i < length;i++)
                            {

                                JSONObject object = jsonArray.getJSONObject(i);
                                // Re-parses the element's text into a separate JSONObject and
                                // reads the fields from it.
                                JSONObject Object1= new JSONObject(String.valueOf(object));
                                MenuListPOJO menuobject = new MenuListPOJO();
                                menuobject.setItemtitle(Object1.getString("Title"));
                                menuobject.setItemicon(Object1.getString("Icon"));

                                mExpandableListTitle.add(menuobject);
                                // Each title gets an empty child list, so the map holds a key for
                                // every group.
                                mExpandableListData.put(menuobject, new ArrayList<SubMenuListPOJO>());

                            }
                            // Runs once, after the loop. A failure partway through the loop skips
                            // it, and the drawer keeps its previous adapter.
                            addDrawerItems();

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mMap = new HashMap<>();
                mMap.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                mMap.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                mMap.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                mMap.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                mMap.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                mMap.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                mMap.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                mMap.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                mMap.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                mMap.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                mMap.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                mMap.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                return mMap;
            }

        };

        requestQueue.add(stringRequest);


    }

    /**
     * Builds the toggle that links the action-bar home icon to the drawer and keeps the title and
     * options menu in step with the drawer.
     */
    private void setupDrawer(){
        mDrawerToggle=new ActionBarDrawerToggle(this,mDrawerLayout,R.string.drawer_open,R.string.drawer_close){

            public void onDrawerOpened(View drawerView){

                super.onDrawerOpened(drawerView);
                // invalidateOptionsMenu makes the options menu rebuild for the new drawer state.
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view){
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mActivityTitle);
                invalidateOptionsMenu();
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState matches the indicator to whether the drawer is currently open or closed.
        mDrawerToggle.syncState();
    }

    /** The home icon's click goes to the toggle, which opens or closes the drawer. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
