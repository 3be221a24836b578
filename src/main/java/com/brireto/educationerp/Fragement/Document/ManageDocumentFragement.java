/*
 * Builds the Manage Documents screen from a menu the server sends. onCreateView inflates the
 * shared academic layout, reads login data from the EducationERP preferences, sets the title,
 * prepares a two-column grid and calls getChildMenuTitleList. That method posts the profile to the
 * child-menu service through PostCallWSTask. The listener finds the Manage Documents sub-menu,
 * maps its ChildMenu entries to ManageDocumentPOJO items and shows them through ManageDocAdapter.
 * Tapping Document Category, Student Docs or Employee Docs replaces the frame container with the
 * matching ManageDocs fragment.
 */
package com.brireto.educationerp.Fragement.Document;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Document.ManageDocs.ManageDocumentCategoryFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.ManageEmployeeDocFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.ManageStudentDocFragement;
import com.brireto.educationerp.POJO.Document.ManageDocumentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.ManageDocAdapter;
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

public class ManageDocumentFragement extends Fragment {

    /**
     * ChildMenu array of the Manage Documents sub-menu. It is assigned in the response callback
     * and stays null when nothing matches.
     */
    JSONArray childemenuarray;
    /**
     * Form fields for the menu request, rebuilt on each call.
     */
    Map<String, String> params;
    AppController appcontroler;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;
    TextView titleacademic;
    RecyclerView academic_list_item;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_academic, container, false);

        Typeface tfsemibold = Typeface
                .createFromAsset(
                        getActivity().getAssets(),
                        "fonts/Raleway-SemiBold.ttf");


        Typeface tfnormal = Typeface
                .createFromAsset(
                        getActivity().getAssets(),
                        "fonts/Raleway-Regular.ttf");
        // Has to be set before getChildMenuTitleList, since the title and every request parameter
        // come from these preferences.
        sharedpreferences =  getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // A stored menu name of "Documents" gives "Documents - Manage Documents"; an absent key
        // gives " - Manage Documents".
        titleacademic.setText(sharedpreferences.getString("forth_menu_name","")+" - Manage Documents");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);
        // Span count 2 puts two tiles per row. The manager is attached before the response, so the
        // callback only sets the adapter.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mLayoutManager);


        // Fires the request asynchronously; the returned view has no tiles until the callback
        // runs.
        getChildMenuTitleList();


        return view;
    }

    private void getChildMenuTitleList() {
        // Sent as menuName so the service returns the children of the menu the user opened.
        String selected = sharedpreferences.getString("forth_menu_name","");
        params = new HashMap<String, String>();
        // Absent int keys default to 0 and are sent as "0"; absent strings go as empty text and
        // absent booleans as "false".
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("menuName",selected);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name),""));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject json = new JSONObject(result);
                    // Requires element 0 to carry StatusCode and element 1 to carry the Menu
                    // array. A different shape throws into the catch.
                    final JSONArray menuList = json.getJSONArray("MenuListInforamtion");

                    // Compared as text; anything but "200" leaves the list without an adapter.
                    if(menuList.getJSONObject(0).getString("StatusCode").equals("200"))
                    {

                        JSONArray menuList2 = menuList.getJSONObject(1).getJSONArray("Menu");

                        // Searches only the SubMenu list of the first Menu entry.
                        JSONArray menuList3 = menuList2.getJSONObject(0).getJSONArray("SubMenu");

                        // No break after a match, so a later sub-menu with the same title
                        // overrides an earlier one.
                        for(int i=0; i<menuList3.length(); i++){


                            String strSubMenuTitle = menuList3.getJSONObject(i).getString("Title");
                            if(menuList3.getJSONObject(i).getString("Title").equals("Manage Documents")){
                                childemenuarray = menuList3.getJSONObject(i).getJSONArray("ChildMenu");

                            }

                        }

                        // Kept in server order so the tapped grid position equals the list index
                        // used in onClick.
                        List<ManageDocumentPOJO> array = new ArrayList<ManageDocumentPOJO>();
                        for (int i = 0; i < childemenuarray.length(); i++)
                        {
                            JSONObject jsonObject = childemenuarray.getJSONObject(i);
                            ManageDocumentPOJO mPojo = new ManageDocumentPOJO();
                            mPojo.setItemtitle(jsonObject.getString("Title"));
                            mPojo.setItemicon(jsonObject.getString("Icon"));
                            array.add(mPojo);
                        }

                        ManageDocAdapter cadapter =  new ManageDocAdapter(getContext(),array);
                        academic_list_item.setAdapter(cadapter);

                        // RecyclerTouchListener reports the tapped position, used below as an
                        // index into array.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Fragment mFragment = null;

                                // Dispatches on the exact, case-sensitive title. An unlisted title
                                // leaves the current screen in place.
                                switch (array.get(position).getItemtitle()) {

                                    case "Document Category": {
                                        mFragment = new ManageDocumentCategoryFragement();
                                        // Swaps the fragment in R.id.frame; the transaction is not
                                        // added to the back stack.
                                        android.support.v4.app.FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frame, mFragment);
                                        mFragmentTransaction.commit();

                                        break;

                                    }
                                    case "Student Docs": {
                                        // Same replacement as above, opening the student documents
                                        // screen.
                                        mFragment = new ManageStudentDocFragement();
                                        android.support.v4.app.FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frame, mFragment);
                                        mFragmentTransaction.commit();
                                        break;
                                    }
                                    case "Employee Docs": {
                                        // Same replacement, opening the employee documents screen.
                                        mFragment = new ManageEmployeeDocFragement();
                                        android.support.v4.app.FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frame, mFragment);
                                        mFragmentTransaction.commit();
                                        break;
                                    }
                                }


                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }

                } catch (Exception e) {
                    // Parse errors and a null childemenuarray are printed and swallowed, and the
                    // grid stays empty under the title.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetChildMenu");

    }

}
