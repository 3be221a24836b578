/*
 * Shows a two-column grid of child menu entries under the heading stored as eight_menu_name, and
 * opens a settings screen when one is tapped. onCreateView reads the saved preferences, then
 * getChildMenuTitleList posts the login details and menu name to the menu service through
 * PostCallWSTask. The reply is walked down to the ChildMenu array of the fourth SubMenu, and each
 * child's Title and Icon become an AdditionalSettingPOJO. The resulting list feeds both the
 * adapter and the touch listener, and a tap swaps the fragment matching the tapped title into
 * R.id.frame.
 */
package com.brireto.educationerp.Fragement.Settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Settings.Additional.SystemSettingTabFragement;
import com.brireto.educationerp.POJO.Settings.AdditionalSettingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.AdditionalSettingAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdditionalFragement extends Fragment {

    /**
     * Loaded in onCreateView rather than onCreate, so it stays null until the view is built;
     * getChildMenuTitleList relies on it already being set.
     */
    SharedPreferences sharedpreferences;
    TextView titleacademic;
    RecyclerView academic_list_item;
    Map<String, String> params;
    ProgressDialog mprogress;
    AppController appcontroler;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_academic, container, false);

        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Must run before getChildMenuTitleList at the end of this method, because that method
        // reads every request value from these preferences.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        titleacademic = (TextView) rootView.findViewById(R.id.titleacademic);
        // If eight_menu_name holds "Settings", the heading reads "Settings - Additional"; if the
        // key is absent it falls back to "" and reads " - Additional".
        titleacademic.setText(sharedpreferences.getString("eight_menu_name", "") + " - " + "Additional");

        academic_list_item=(RecyclerView)rootView.findViewById(R.id.academic_itemlist);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(layoutManager);

        getChildMenuTitleList();
        return rootView;
    }

    /**
     * Builds the request from saved login values and starts the web call; the listener fills the
     * grid only when the reply has been parsed.
     */
    private void getChildMenuTitleList() {
        String menuName = sharedpreferences.getString("eight_menu_name", "");
        params = new HashMap<>();
        // A missing int key is sent as "0", a missing string as "" and a missing boolean as
        // "false"; for example, a stored role ID of 3 is sent as "3".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", menuName);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObj.getJSONArray("MenuListInforamtion");

                    // Element 0 carries the status; any value other than "200" leaves the grid
                    // without an adapter or click handling.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Takes the first Menu entry and the SubMenu at index 3. A reply with
                        // fewer than four SubMenu entries, or with any key missing, throws a
                        // JSONException that the catch below absorbs.
                        JSONArray menu = jsonArray.getJSONObject(1)
                                .getJSONArray("Menu").getJSONObject(0)
                                .getJSONArray("SubMenu").getJSONObject(3).getJSONArray("ChildMenu");

                        // This is a raw list, hence the cast in onClick. Its order follows the
                        // ChildMenu order and matches adapter positions, because the adapter is
                        // built from this same list.
                        ArrayList data = new ArrayList<>();
                        for (int i = 0; i < menu.length(); i++) {
                            JSONObject object = menu.getJSONObject(i);
                            AdditionalSettingPOJO current = new AdditionalSettingPOJO();
                            // getString throws when Title or Icon is absent, which abandons the
                            // whole list rather than skipping only that entry.
                            current.setItemtitle(object.getString("Title"));
                            current.setItemicon(object.getString("Icon"));
                            data.add(current);
                        }

                        AdditionalSettingAdapter adapter = new AdditionalSettingAdapter(getContext(), data);
                        academic_list_item.setAdapter(adapter);

                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // Dispatch matches the exact title text, so a title the service
                                // renames or spells differently matches no case and the tap does
                                // nothing.
                                String Tabname = ((AdditionalSettingPOJO) data.get(position)).getItemtitle();
                                    switch (Tabname) {
                                        case "System Settings":
                                            SystemSettingTabFragement system = new SystemSettingTabFragement();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            // Replaces whatever fragment R.id.frame currently
                                            // holds with the system settings screen.
                                            transaction.replace(R.id.frame, system);
                                            transaction.commit();
                                            break;
                                        case "Notification Setting":
                                            break;
                                    }
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));

                    }
                }
                catch (Exception e){
                    // Parsing and index failures end here with only a stack trace, leaving the
                    // grid empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://eduportal.example/services/MenuService.asmx/GetChildMenu");
    }
}
