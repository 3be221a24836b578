/*
 * Shows the child entries of one sub-menu as a two-column grid of tiles. onCreateView inflates the
 * layout, opens the saved login values, sets the title and then calls getChildMenuTitleList. That
 * method posts those values and the stored menu name to the GetChildMenu web method through
 * PostCallWSTask. The reply goes to an anonymous GetJSONListener, which walks the nested JSON to
 * the fifth sub-menu entry, turns each child into a ManageStorePOJO and hands the list to
 * ManageStoreAdapter. A touch listener attached in the same callback reads the tapped tile's title
 * and matches only "Store Management".
 */
package com.brireto.educationerp.Fragement.Settings;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.ManageStorePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageStoreAdapter;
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

public class ManageStoreFragement extends Fragment {

    AppController appcontroler;
    ProgressDialog mprogress;
    /**
     * Request body for the menu call, rebuilt from scratch on every getChildMenuTitleList call.
     */
    Map<String, String> params;
    /**
     * Opened in onCreateView before getChildMenuTitleList runs, and that method reads every
     * request value from it, so those two steps must stay in this order.
     */
    SharedPreferences sharedpreferences;
    /**
     * Receives its adapter only after a successful reply has been parsed; until then, or after a
     * failed reply, it shows nothing.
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
        // This preferences file holds both the menu name used in the title and the login values
        // sent with the request.
        sharedpreferences= getContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        Typeface font_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // With no stored "eight_menu_name", the default empty string leaves the title as just " -
        // Manage Store ".
        titleacademic.setText(sharedpreferences.getString("eight_menu_name","")+" - Manage Store ");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);
        // Span count 2 lays the tiles out in two columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(),2);
        academic_list_item.setLayoutManager(mGridLayoutManager);

        // Starts the request while the view is still being built; the grid fills in only when the
        // listener parses the reply.
        getChildMenuTitleList();
        return view;
    }

    /**
     * Builds the request from stored login values, defines how the reply fills the grid, then
     * starts the post.
     */
    private void getChildMenuTitleList() {

        String getEightTitle = sharedpreferences.getString("eight_menu_name","");

        params = new HashMap<String, String>();
        // Integer IDs are sent as decimal text, so a key that was never stored is sent as "0".
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        // The same stored name shown in the title tells the server which menu to return children
        // for.
        params.put("menuName",getEightTitle);
        // Boolean flags are sent as "true" or "false", and a flag that is not stored is sent as
        // "false".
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

                // Declared final so the click listener below can look titles up in the same list
                // the adapter shows.
                final ArrayList<ManageStorePOJO> array = new ArrayList<>();

                try
                {
                    // The expected reply holds an array: element 0 carries StatusCode, element 1
                    // carries Menu.
                    JSONArray menuinformation = new JSONObject(jsonFromNet).getJSONArray("MenuListInforamtion");

                    String statuscode = menuinformation.getJSONObject(0).getString("StatusCode");

                    // Any status other than "200" leaves the grid without an adapter and adds no
                    // touch listener.
                    if(statuscode.equals("200"))
                    {
                        JSONArray menuList = menuinformation.getJSONObject(1).getJSONArray("Menu");
                        JSONArray subMenu = menuList.getJSONObject(0).getJSONArray("SubMenu");
                        // Index 4 picks the fifth SubMenu entry of the first Menu element. If
                        // SubMenu has four or fewer entries, getJSONObject throws a JSONException,
                        // which the catch below prints.
                        JSONArray childMenu = subMenu.getJSONObject(4).getJSONArray("ChildMenu");

                        // A child without Title or Icon throws in the middle of the loop, so no
                        // adapter is set at all rather than a partial list.
                        for (int i=0; i < childMenu.length(); i++)
                        {
                            JSONObject menuObj = childMenu.getJSONObject(i);
                            ManageStorePOJO storePojo = new ManageStorePOJO();

                            storePojo.setItemtitle(menuObj.getString("Title"));
                            storePojo.setItemicon(menuObj.getString("Icon"));

                            array.add(storePojo);
                        }

                        ManageStoreAdapter adapter = new ManageStoreAdapter(ManageStoreFragement.this.getContext(),array);
                        academic_list_item.setAdapter(adapter);

                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(ManageStoreFragement.this.getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {

                                // position indexes array, which is the list the adapter was built
                                // from, so the title belongs to the tapped tile.
                                final String selected_str = array.get(position).getItemtitle();

                                switch (selected_str)
                                {
                                    case "Store Management":
                                        break;

                                    // Any title other than "Store Management" returns at once.
                                    default:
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

                    // Every parse failure is only printed; the grid stays as it was, with no
                    // adapter and no touch listener.
                    e.printStackTrace();
                }

            }
        };

        // The activity, the request values and the listener travel together; the listener is the
        // only code here that reads the reply.
        PostCallWSTask postTask = new PostCallWSTask(getActivity(), params, getJSONListener);
        String url = "https://school-portal.example/services/MenuService.asmx/GetChildMenu";
        postTask.execute(url);

    }
}
