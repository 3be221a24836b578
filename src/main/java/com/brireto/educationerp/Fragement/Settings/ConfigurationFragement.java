/*
 * Shows the configuration child menu as a two-column grid and opens the matching reference-data
 * screen when an entry is tapped. onCreate loads the shared preferences, and onCreateView builds
 * the heading and grid and then calls getChildMenuTitleList. That method posts the saved login
 * details and menu name to the menu service through PostCallWSTask. The reply's first SubMenu
 * supplies ChildMenu entries, which become ConfigurationPOJO items. The same list backs both the
 * adapter and the click handler, and a tap replaces the fragment in R.id.frame according to the
 * tapped title.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Settings.Configuration.CityFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.CountryFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.LanguageFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.LoanTypeFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.NationalityFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.StateFragement;
import com.brireto.educationerp.POJO.Settings.ConfigurationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ConfigurationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationFragement extends Fragment {

    /**
     * Assigned in onCreate, which runs before onCreateView, so the heading and the request can
     * both read it.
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
        // Uses the same preference file name as the login values read in getChildMenuTitleList;
        // with a different name every lookup would return its default.
        sharedpreferences = getActivity().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_academic, container, false);

        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) rootView.findViewById(R.id.titleacademic);
        // With eight_menu_name set to "Settings", the heading reads "Settings - Configuration"; an
        // absent key gives " - Configuration".
        titleacademic.setText(sharedpreferences.getString("eight_menu_name", "")+" - "+"Configuration");

        academic_list_item=(RecyclerView)rootView.findViewById(R.id.academic_itemlist);
        // Two columns, so entries are placed two per row in the order they appear in the list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(layoutManager);

        // The request is issued every time the view is created, and the grid stays empty until the
        // reply arrives.
        getChildMenuTitleList();

        return rootView;
    }

    /**
     * Collects the login state into params and posts it; parsing, list building and click wiring
     * all happen inside the completion callback.
     */
    private void getChildMenuTitleList() {
        String menuName = sharedpreferences.getString("eight_menu_name", "");
        params = new HashMap<>();
        // An absent int key becomes "0", an absent string "" and an absent boolean "false";
        // String.valueOf turns a stored true into "true".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // Same eight_menu_name value that labels the heading, so the heading text and the
        // requested menu always agree.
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

                    // Only a status of "200" in element 0 proceeds; any other status leaves the
                    // grid with no adapter and no tap handling.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Index 0 selects the first SubMenu of the first Menu entry. A missing key
                        // or an empty array throws, which lands in the catch below.
                        JSONArray menu = jsonArray.getJSONObject(1)
                                .getJSONArray("Menu").getJSONObject(0)
                                .getJSONArray("SubMenu").getJSONObject(0).getJSONArray("ChildMenu");

                        // Raw list, so onClick must cast each element. Positions line up with the
                        // grid because the adapter is built from this list in the same order.
                        ArrayList data = new ArrayList<>();
                        for (int i = 0; i < menu.length(); i++) {
                            JSONObject object = menu.getJSONObject(i);
                            ConfigurationPOJO current = new ConfigurationPOJO();
                            // A child lacking Title or Icon makes getString throw, which discards
                            // every entry, not only that child.
                            current.setItemtitle(object.getString("Title"));
                            current.setItemicon(object.getString("Icon"));
                            data.add(current);
                        }

                        ConfigurationAdapter adapter = new ConfigurationAdapter(getActivity(), data);
                        academic_list_item.setAdapter(adapter);

                        // Item taps are resolved by position against data, so the handler and the
                        // adapter must keep sharing this one list.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // Matching uses the exact title string; a title with no case, or
                                // with different casing or spacing, falls through and nothing
                                // happens.
                                String Tabname = ((ConfigurationPOJO) data.get(position)).getItemtitle();
                                switch (Tabname) {
                                    case "Country":
                                        CountryFragement countryfragement = new CountryFragement();
                                        // Each case declares its own transaction variable with a
                                        // distinct name, because all cases of a switch share one
                                        // scope and reusing a name would redeclare it.
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        // replace removes whatever fragment R.id.frame holds
                                        // before adding the country screen.
                                        transaction.replace(R.id.frame, countryfragement);
                                        transaction.commit();
                                        break;

                                    case "State/Province":
                                        StateFragement statefragement = new StateFragement();
                                        FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                                        transaction1.replace(R.id.frame, statefragement);
                                        transaction1.commit();
                                        break;

                                    case "City/Town":
                                        CityFragement cityfragement = new CityFragement();
                                        FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                                        transaction2.replace(R.id.frame, cityfragement);
                                        transaction2.commit();
                                        break;

                                    case "Languages":
                                        LanguageFragement languagefragement = new LanguageFragement();
                                        FragmentTransaction transaction3 = getFragmentManager().beginTransaction();
                                        transaction3.replace(R.id.frame, languagefragement);
                                        transaction3.commit();
                                        break;

                                    case "Nationality":
                                        NationalityFragement nationalityFragement = new NationalityFragement();
                                        FragmentTransaction transaction4 = getFragmentManager().beginTransaction();
                                        transaction4.replace(R.id.frame, nationalityFragement);
                                        transaction4.commit();
                                        break;

                                    // This title is recognised but only writes a log line; no
                                    // screen is opened.
                                    case "Institute":
                                        Log.e("case", "5");
                                        break;

                                    case "Loan Type":
                                        LoanTypeFragement loanfragement = new LoanTypeFragement();
                                        FragmentTransaction transaction5 = getFragmentManager().beginTransaction();
                                        transaction5.replace(R.id.frame, loanfragement);
                                        transaction5.commit();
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
                    // Any parse or index failure ends here with a printed stack trace, and the
                    // grid is left without entries.
                    e.printStackTrace();
                }
            }
        }).execute("https://eduportal.example/services/MenuService.asmx/GetChildMenu");
    }
}
