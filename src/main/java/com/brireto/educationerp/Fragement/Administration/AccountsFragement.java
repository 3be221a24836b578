/*
 * Shows the Accounts entries of the current administration menu as a two-column grid and opens the
 * matching screen when an entry is tapped. onCreateView inflates the layout, sets the title from
 * the stored menu name and then calls getChildMenuTitleList. That method builds the login
 * parameters from shared preferences and posts them through PostCallWSTask. Its listener parses
 * the reply, picks the child menu of the submenu titled "Accounts", fills the adapter and adds a
 * tap listener that swaps a fragment into the host's frame container. The preferences, parameters
 * and fetched child menu live in fields that these steps share.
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

import com.brireto.educationerp.Fragement.Administration.Accounts.ExpenseCategoryFragement;
import com.brireto.educationerp.Fragement.Administration.Accounts.PayableFragement;
import com.brireto.educationerp.POJO.Administration.AccountsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.AccountsAdapter;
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

public class AccountsFragement extends Fragment {

    RecyclerView academic_list_item;
    ProgressDialog mprogress;
    /**
     * Assigned in onCreateView before getChildMenuTitleList runs, because every request parameter
     * and the title are read from it.
     */
    SharedPreferences sharedpreferences;
    AppController appcontroler;
    TextView titleacademic;
    Map<String,String> params;
    /**
     * Child entries of the "Accounts" submenu, set by the response listener; it is null until a
     * reply contains a matching submenu.
     */
    JSONArray childemenuarray;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_academic, container, false);
        // The private "EducationERP" preferences file supplies the menu name and every login value
        // sent with the request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);


        Typeface custom_font_semibold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");

        titleacademic=(TextView)v.findViewById(R.id.titleacademic);
        // With a stored menu name of "Admin" the title reads "Admin - Accounts"; with none stored
        // it reads " - Accounts".
        titleacademic.setText(sharedpreferences.getString("sixth_menu_name","")+ " - Accounts");
        academic_list_item = (RecyclerView) v.findViewById(R.id.academic_itemlist);
        // Two columns, so entries fill the grid in pairs, row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(layoutManager);

        // Runs after the RecyclerView and its layout manager exist, because the response listener
        // sets the adapter on that field. It runs again each time the view is recreated.
        getChildMenuTitleList();

        return v;
    }

    private void getChildMenuTitleList() {

        final String menuName  = sharedpreferences.getString("sixth_menu_name","");

        params = new HashMap<>();
        // A missing integer key is sent as "0" and a missing string as empty text; the booleans
        // below become "true" or "false".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        // The same stored menu name used in the title tells the service which menu's children to
        // return.
        params.put("menuName", menuName);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        // The request built from params goes to the child-menu service, and the listener receives
        // the reply text as a string.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // The reply must hold an array whose element 0 carries StatusCode and whose
                    // element 1 carries the Menu array. Any StatusCode other than the text "200"
                    // leaves the grid unfilled.
                    JSONArray mMenuListInforamtion = jsonObject.getJSONArray("MenuListInforamtion");
                        if (mMenuListInforamtion.getJSONObject(0).getString("StatusCode").equals("200")){

                            JSONArray menuarray = mMenuListInforamtion.getJSONObject(1).getJSONArray("Menu");

                            // Only the first Menu entry is searched for submenus.
                            JSONObject menuitem = menuarray.getJSONObject(0);

                            JSONArray submenuarray = menuitem.getJSONArray("SubMenu");

                            for (int i =0;i<submenuarray.length();i++){
                                JSONObject childitem = submenuarray.getJSONObject(i);
                                String Title = childitem.getString("Title");

                                // If several submenus are titled "Accounts", the last one wins; if
                                // none is, childemenuarray keeps its earlier value.
                                if (childitem.getString("Title").equals("Accounts")){
                                    childemenuarray = childitem.getJSONArray("ChildMenu");
                                }
                            }

                            final ArrayList<AccountsPOJO> mlist = new ArrayList<>();
                            // With no match on a first load, childemenuarray is null here, so
                            // length() throws. The exception is caught below and nothing is shown.
                            for (int j = 0;j<childemenuarray.length();j++){

                                JSONObject childitem = childemenuarray.getJSONObject(j);
                                AccountsPOJO accountsPOJO = new AccountsPOJO();
                                accountsPOJO.setItemtitle(childitem.getString("Title"));
                                accountsPOJO.setItemicon(childitem.getString("Icon"));
                                mlist.add(accountsPOJO);
                            }

                            // The list is complete before the adapter is created, so each grid
                            // position maps to the entry at the same index in mlist.
                            AccountsAdapter adapter = new AccountsAdapter(getContext(), mlist);
                            academic_list_item.setAdapter(adapter);

                            // RecyclerTouchListener reports the tapped position to onClick, which
                            // looks up the title at that index.
                            academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                                @Override
                                public void onClick(View view, final int position) {

                                    // Titles are matched exactly, case included. For example, a
                                    // child titled "Payable" opens PayableFragement, while any
                                    // unlisted title is ignored.
                                    switch (mlist.get(position).getItemtitle()){
                                        case "Exp. Category":
                                            ExpenseCategoryFragement expensecategoryfragement = new ExpenseCategoryFragement();
                                            FragmentManager categoryfragmentmanager = getFragmentManager();
                                            FragmentTransaction categoryfragmentTransaction = categoryfragmentmanager.beginTransaction();
                                            // Replaces whatever fragment sits in the host's
                                            // R.id.frame container; the transaction is not added
                                            // to the back stack.
                                            categoryfragmentTransaction.replace(R.id.frame, expensecategoryfragement);
                                            categoryfragmentTransaction.commit();
                                            break;

                                        case "Payable":
                                            PayableFragement payablefragement = new PayableFragement();
                                            FragmentManager payablefragmentmanager = getFragmentManager();
                                            FragmentTransaction payablefragmentTransaction = payablefragmentmanager.beginTransaction();
                                            payablefragmentTransaction.replace(R.id.frame, payablefragement);
                                            payablefragmentTransaction.commit();
                                            break;

                                    }

                                }

                                // Long presses do nothing.
                                @Override
                                public void onLongClick(View view, int position) {
                                }
                            }));


                        }



                }catch (Exception e){
                    // Any parse failure, missing key or bad index ends here: the trace is printed
                    // and the grid stays as it was.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
