/*
 * Lists the Fees entries of the current administration menu in a two-column grid. A tap swaps in
 * the screen for bank master, fees head, fees category, assign fees or student fees. onCreateView
 * sets up the view and the title from the stored menu name, then getChildMenuTitleList sends the
 * login values kept in shared preferences through PostCallWSTask. The reply listener finds the
 * submenu titled "Fees", turns each child entry into a FeesPOJO for FeesAdapter, and attaches a
 * tap listener that maps the tapped title to a fragment placed in the host's frame container. The
 * preferences, request parameters and fetched child menu live in fields that these steps share.
 */
package com.brireto.educationerp.Fragement.Administration;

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

import com.brireto.educationerp.Fragement.Administration.Fees.AssignFeesFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.BankMasterFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.FeesCategoryFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.FeesHeadFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.FeesModuleStudentFeesFragement;
import com.brireto.educationerp.POJO.Administration.FeesPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.FeesAdapter;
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

public class FeesFragement extends Fragment {

    RecyclerView academic_list_item;
    ProgressDialog mprogress;
    /**
     * Must be assigned in onCreateView before getChildMenuTitleList runs, since every request
     * parameter is read from it.
     */
    SharedPreferences sharedpreferences;
    AppController appcontroler;
    TextView titleacademic;
    /**
     * Rebuilt on every request, so the values reflect the preferences at the moment of the call.
     */
    Map<String,String> params;
    /**
     * Child menu of the "Fees" submenu from the latest reply; it is null until a reply contains
     * one.
     */
    JSONArray childemenuarray;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same grid layout id as AccountsFragement; only the title and the entries
        // differ.
        View v = inflater.inflate(R.layout.fragement_academic, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);


        Typeface custom_font_semibold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");

        titleacademic=(TextView)v.findViewById(R.id.titleacademic);
        // For a stored menu name of "Admin" this shows "Admin - Fees"; an absent name leaves just
        // " - Fees".
        titleacademic.setText(sharedpreferences.getString("sixth_menu_name","")+ " - Fees");
        academic_list_item = (RecyclerView) v.findViewById(R.id.academic_itemlist);
        // A span count of 2 puts two entries on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(layoutManager);

        // The recycler and its layout manager must already be set, because the reply listener
        // attaches the adapter to academic_list_item.
        getChildMenuTitleList();

        return v;
    }

    private void getChildMenuTitleList() {


        // Read once and sent as menuName; it names the menu whose children the service returns.
        final String menuName  = sharedpreferences.getString("sixth_menu_name","");

        params = new HashMap<>();
        // Each integer login value is converted to text, and an absent key yields "0". For
        // example, a branch id that was never stored is sent as branchID=0.
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("menuName", menuName);
        // Feature flags are sent as "true" or "false", and an absent flag defaults to "false".
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        // Posts the parameters to the child-menu service; the anonymous listener parses the reply
        // text and builds the grid from it.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // Element 0 of MenuListInforamtion carries the status. Only the text "200"
                    // lets the handler go on to read element 1.
                    JSONArray mMenuListInforamtion = jsonObject.getJSONArray("MenuListInforamtion");
                        if (mMenuListInforamtion.getJSONObject(0).getString("StatusCode").equals("200")){

                            JSONArray menuarray = mMenuListInforamtion.getJSONObject(1).getJSONArray("Menu");

                            // Only the first Menu entry is searched; any further entries are
                            // ignored.
                            JSONObject menuitem = menuarray.getJSONObject(0);

                            JSONArray submenuarray = menuitem.getJSONArray("SubMenu");

                            for (int i =0;i<submenuarray.length();i++){
                                JSONObject childitem = submenuarray.getJSONObject(i);
                                String Title = childitem.getString("Title");

                                // A later submenu with the same title overwrites an earlier match.
                                // With no match, childemenuarray keeps what it held before.
                                if (childitem.getString("Title").equals("Fees")){
                                    childemenuarray = childitem.getJSONArray("ChildMenu");
                                }
                            }

                            final ArrayList<FeesPOJO> mlist = new ArrayList<>();
                            // If childemenuarray is still null, length() throws and the catch
                            // below ends the handler before any adapter is set.
                            for (int j = 0;j<childemenuarray.length();j++){

                                JSONObject childitem = childemenuarray.getJSONObject(j);
                                // Every child needs both Title and Icon; one missing key aborts
                                // the whole list through the catch.
                                FeesPOJO feesPOJO = new FeesPOJO();
                                feesPOJO.setItemtitle(childitem.getString("Title"));
                                feesPOJO.setItemicon(childitem.getString("Icon"));
                                mlist.add(feesPOJO);
                            }

                            // Positions in the adapter match indexes in mlist, which the tap
                            // listener relies on to find the tapped title.
                            FeesAdapter adapter = new FeesAdapter(getContext(), mlist);
                            academic_list_item.setAdapter(adapter);

                            // RecyclerTouchListener reports the tapped position to onClick.
                            academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                                @Override
                                public void onClick(View view, final int position) {

                                    // The title, not the position, decides which screen opens, so
                                    // a different order of entries in the reply does not change
                                    // the mapping.
                                    String title = mlist.get(position).getItemtitle();

                                    // Titles must match exactly. For example, "Fees Head" opens
                                    // FeesHeadFragement, but "Fees head" falls through and nothing
                                    // happens.
                                    switch (title){

                                        case "Bank Master":
                                            BankMasterFragement bankmasterfragement = new BankMasterFragement();
                                            FragmentManager bankmasterfragementmanager = getFragmentManager();
                                            FragmentTransaction bankmasterfragmentTransaction = bankmasterfragementmanager.beginTransaction();
                                            // Each branch replaces the fragment in the host's
                                            // R.id.frame container with a new instance and commits
                                            // without adding to the back stack.
                                            bankmasterfragmentTransaction.replace(R.id.frame, bankmasterfragement);
                                            bankmasterfragmentTransaction.commit();
                                            break;

                                        case "Fees Head":
                                            FeesHeadFragement feesheadfragement = new FeesHeadFragement();
                                            FragmentManager feesheadmanager = getFragmentManager();
                                            FragmentTransaction feesheadfragmentTransaction = feesheadmanager.beginTransaction();
                                            feesheadfragmentTransaction.replace(R.id.frame, feesheadfragement);
                                            feesheadfragmentTransaction.commit();
                                            break;

                                        case "Fees Category":
                                            FeesCategoryFragement feescategoryfragement = new FeesCategoryFragement();
                                            FragmentManager feescategorymanager = getFragmentManager();
                                            FragmentTransaction feescategoryfragmentTransaction = feescategorymanager.beginTransaction();
                                            feescategoryfragmentTransaction.replace(R.id.frame, feescategoryfragement);
                                            feescategoryfragmentTransaction.commit();
                                            break;

                                        case "Assign Fees":
                                            AssignFeesFragement assignfeesfragement = new AssignFeesFragement();
                                            FragmentManager assignfeesmanager = getFragmentManager();
                                            FragmentTransaction assignfeesfragmentTransaction = assignfeesmanager.beginTransaction();
                                            assignfeesfragmentTransaction.replace(R.id.frame, assignfeesfragement);
                                            assignfeesfragmentTransaction.commit();
                                            break;

                                        case "Student Fees":
                                            FeesModuleStudentFeesFragement studentfeesfragement = new FeesModuleStudentFeesFragement();
                                            FragmentManager studentfeesmanager = getFragmentManager();
                                            FragmentTransaction studentfeesfragmentTransaction = studentfeesmanager.beginTransaction();
                                            studentfeesfragmentTransaction.replace(R.id.frame, studentfeesfragement);
                                            studentfeesfragmentTransaction.commit();
                                            break;
                                    }
                                }

                                // Long presses are accepted but do nothing.
                                @Override
                                public void onLongClick(View view, int position) {
                                }
                            }));


                        }



                }catch (Exception e){
                    // Malformed JSON, missing keys, bad indexes and a null child menu all end
                    // here; the trace is printed and the grid stays as before.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetChildMenu");

    }
}
