/*
 * Builds the Telephone Diary screen: a two-column grid of child menu entries from the menu web
 * service, where each tile opens an employee or student contact list. onCreateView inflates the
 * view and sets the title, the grid and a "Loading.." dialog, then calls getChildMenuTitleList.
 * That method shows the dialog and posts the saved user profile. From the reply it takes the
 * ChildMenu of the submenu titled "Telephone Diary" and binds it through TelephoneAdapter. Every
 * path out of the reply callback hides the dialog. A touch listener maps a tapped title to the
 * fragment that replaces this one in the frame container.
 */
package com.brireto.educationerp.Fragement.Communication;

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

import com.brireto.educationerp.Fragement.Communication.TelephoneDiary.EmployeeContactListFragement;
import com.brireto.educationerp.Fragement.Communication.TelephoneDiary.StudentContactListFragement;
import com.brireto.educationerp.POJO.Communication.TelephonePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelephoneFragement extends Fragment {
    TextView titleacademic;
    RecyclerView academic_list_item;
    AppController appcontroler;
    SharedPreferences sharedpreferences;
    /**
     * Set only in the reply callback, to the ChildMenu array of the last submenu titled "Telephone
     * Diary"; null until one arrives.
     */
    JSONArray childemenuarray;
    Map<String, String> params;
    ProgressDialog mprogress;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_academic, container, false);
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface Ralewaysemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Ralewayregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        titleacademic = (TextView) rootview.findViewById(R.id.titleacademic);
        // An unset "fifth_menu_name" yields the title " - Telephone Diary".
        titleacademic.setText(sharedpreferences.getString("fifth_menu_name", "") + " - " + "Telephone Diary");
        academic_list_item = (RecyclerView) rootview.findViewById(R.id.academic_itemlist);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        academic_list_item.setLayoutManager(layoutManager);
        // Created here, before getChildMenuTitleList, because that method shows it at once.
        mprogress = new ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        getChildMenuTitleList();
        return rootview;
    }
    private void getChildMenuTitleList() {
        // Shown before the request is built, and it stays up until the reply callback hides it.
        mprogress.show();
        String clickedmenu = sharedpreferences.getString("fifth_menu_name", "");
        params = new HashMap<String, String>();
        // Integer keys default to 0 and are sent as text, so a branch id of 3 goes out as "3".
        // Booleans below go out as "true" or "false", and string keys default to "".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", clickedmenu);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        // PostCallWSTask posts params to the service address and passes the reply body to
        // onRemoteCallComplete, the only place the grid gets filled.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    // Reply layout read here: index 0 holds StatusCode, and index 1 holds Menu,
                    // whose first entry lists SubMenu objects with a Title and a ChildMenu.
                    JSONArray jsonResponse = jsonObj.getJSONArray("MenuListInforamtion");
                    JSONObject jobjsonObject = jsonResponse.getJSONObject(0);
                    final String statuscode = jobjsonObject.getString("StatusCode");
                    // StatusCode is compared as a string. For any other value, and for any
                    // exception caught below, the grid stays empty and the dialog is hidden.
                    if (statuscode.equals("200")) {

                        // Only Menu[0] is examined; any further Menu entries are skipped.
                        JSONObject getmenuObj = jsonResponse.getJSONObject(1);
                        JSONArray geMenu = getmenuObj.getJSONArray("Menu");
                        JSONObject getfirstMenuobj = geMenu.getJSONObject(0);
                        JSONArray submenuarray = getfirstMenuobj.getJSONArray("SubMenu");

                        // If several submenus are titled "Telephone Diary", the last one wins. If
                        // none is, childemenuarray is still null on first load, so the loop below
                        // throws and control ends in the catch.
                        for (int k = 0; k < submenuarray.length(); k++) {
                            JSONObject jsonObject = submenuarray.getJSONObject(k);
                            String title = jsonObject.getString("Title");
                            if (title.equals("Telephone Diary")) {
                                childemenuarray = jsonObject.getJSONArray("ChildMenu");
                            }

                        }
                        // Raw list of TelephonePOJO in ChildMenu order, shared by the adapter and
                        // onClick, so a tapped position indexes the same entry.
                        final ArrayList array = new ArrayList();


                        for (int i = 0; i < childemenuarray.length(); i++) {
                            final JSONObject jsonObject = childemenuarray.getJSONObject(i);
                            TelephonePOJO telephonePOJO = new TelephonePOJO();
                            // A missing Title or Icon makes getString throw, which drops the whole
                            // list rather than one tile.
                            telephonePOJO.setItemtitle(jsonObject.getString("Title"));
                            telephonePOJO.setItemicon(jsonObject.getString("Icon"));
                            array.add(telephonePOJO);

                        }
                        // Hidden once every row is parsed and before binding; if binding then
                        // throws, the catch calls hide again.
                        mprogress.hide();
                        TelephoneAdapter adapter = new TelephoneAdapter(getContext(), array);
                        academic_list_item.setAdapter(adapter);
                        // Each tap reports the tile's adapter position; long presses are ignored.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {

                            @Override
                            public void onClick(View view, final int position) {
                                String itemtype = ((TelephonePOJO) array.get(position)).getItemtitle();
                                // Exact, case-sensitive title match; a child entry titled anything
                                // else gives a tile that does nothing when tapped.
                                switch (itemtype) {
                                    case "Employee Contact":
                                        Fragment TelephoneDiary = new EmployeeContactListFragement();
                                        FragmentManager fragmentmanagerTelephoneDiary = getFragmentManager();
                                        FragmentTransaction fragmentTransactionTelephoneDiary = fragmentmanagerTelephoneDiary.beginTransaction();
                                        // replace swaps this screen out of R.id.frame without a
                                        // back stack entry, so Back does not return here through
                                        // the fragment manager.
                                        fragmentTransactionTelephoneDiary.replace(R.id.frame, TelephoneDiary);
                                        fragmentTransactionTelephoneDiary.commit();
                                        break;
                                    case "Student Contact":
                                        Fragment StudentContact = new StudentContactListFragement();
                                        FragmentManager fragmentmanagerStudentContact = getFragmentManager();
                                        FragmentTransaction fragmentTransactionStudentContact = fragmentmanagerStudentContact.beginTransaction();
                                        fragmentTransactionStudentContact.replace(R.id.frame, StudentContact);
                                        fragmentTransactionStudentContact.commit();
                                        break;
                                }
                            }
                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));

                    } else {
                        mprogress.hide();
                    }
                } catch (Exception jsonex) {
                    mprogress.hide();
                    jsonex.printStackTrace();
                }
            }

        }).execute("https://erp-backend.example/services/MenuService.asmx/GetChildMenu");
    }

}
