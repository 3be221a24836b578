/*
 * Builds the Certificate/Letters screen from a menu the server sends. onCreateView inflates the
 * shared academic layout, reads the stored login profile from the EducationERP preferences, sets
 * the title and calls getChildMenuTitleList. That method posts the profile to the child-menu
 * service through PostCallWSTask. The listener finds the sub-menu titled Certificate/Letters,
 * turns each ChildMenu entry into a CertificatePOJO and shows the entries in a two-column grid.
 * Tapping a tile swaps the matching certificate fragment into the activity's frame container. The
 * grid and its tap handling exist only after the response arrives.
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

import com.brireto.educationerp.Fragement.Document.Certificate.EmployeeCertificateFragement;
import com.brireto.educationerp.Fragement.Document.Certificate.ManageCertificateFragement;
import com.brireto.educationerp.Fragement.Document.Certificate.StudentCertificateFragement;
import com.brireto.educationerp.POJO.Document.CertificatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.CertificateAdapter;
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

public class CertificateFragement extends Fragment {

    /**
     * Holds the ChildMenu array of the matching sub-menu. It is assigned inside the response
     * callback and read right after the search loop, so it stays null when no sub-menu title
     * matches.
     */
    JSONArray childemenuarray;
    /**
     * Form fields sent with the menu request; a fresh map is built on every call to
     * getChildMenuTitleList.
     */
    Map<String, String> params;
    AppController appcontroler;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;
    TextView titleacademic;
    /**
     * Grid of child-menu tiles. Its layout manager and adapter are attached only in the response
     * callback, so it stays empty until the server answers.
     */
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
        // Must be assigned before getChildMenuTitleList runs, because the title and every request
        // parameter are read from these preferences.
        sharedpreferences =  getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // If forth_menu_name holds "Documents", the title reads "Documents - Certificate". If the
        // key is absent, it reads " - Certificate".
        titleacademic.setText(sharedpreferences.getString("forth_menu_name","")+" - Certificate");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);

        // Starts the request and returns at once; onCreateView hands back the view before any
        // tiles exist, and the callback fills the grid later.
        getChildMenuTitleList();


        return view;
    }

    private void getChildMenuTitleList() {
        // Stored menu name, sent as menuName so the service returns the children of that menu.
        String selected = sharedpreferences.getString("forth_menu_name","");
        params = new HashMap<String, String>();
        // Missing int keys fall back to 0 and go out as "0", missing strings as empty text, and
        // missing booleans as "false"; every value is turned into a String because params maps
        // String to String.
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
                    // Expected shape: a MenuListInforamtion array whose element 0 carries
                    // StatusCode and whose element 1 carries a Menu array. A missing key or index
                    // throws and lands in the catch below.
                    JSONObject json = new JSONObject(result);
                    final JSONArray menuList = json.getJSONArray("MenuListInforamtion");

                    // The status is compared as the text "200". Any other code leaves the grid
                    // without an adapter.
                    if(menuList.getJSONObject(0).getString("StatusCode").equals("200"))
                    {

                        JSONArray menuList2 = menuList.getJSONObject(1).getJSONArray("Menu");

                        // Only the SubMenu list of the first Menu entry is searched.
                        JSONArray menuList3 = menuList2.getJSONObject(0).getJSONArray("SubMenu");

                        // The loop does not stop at a match, so when two sub-menus share the
                        // title, the later one's ChildMenu wins.
                        for(int i=0; i<menuList3.length(); i++){


                            String strSubMenuTitle = menuList3.getJSONObject(i).getString("Title");
                            if(menuList3.getJSONObject(i).getString("Title").equals("Certificate/Letters")){
                                childemenuarray = menuList3.getJSONObject(i).getJSONArray("ChildMenu");

                            }

                        }

                        // Keeps the server's order, so a tile's grid position equals its index in
                        // this list; onClick depends on that to find the tapped entry.
                        List<CertificatePOJO> array = new ArrayList<CertificatePOJO>();
                        for (int i = 0; i < childemenuarray.length(); i++)
                        {
                            JSONObject jsonObject = childemenuarray.getJSONObject(i);
                            CertificatePOJO mPojo = new CertificatePOJO();
                            mPojo.setItemtitle(jsonObject.getString("Title"));
                            mPojo.setItemicon(jsonObject.getString("Icon"));
                            array.add(mPojo);
                        }

                        CertificateAdapter cadapter =  new CertificateAdapter(getContext(),array);
                        // Span count 2 lays the tiles out two per row.
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                        academic_list_item.setLayoutManager(mLayoutManager);
                        academic_list_item.setAdapter(cadapter);

                        // RecyclerTouchListener reports each tap with the position in the grid,
                        // which onClick uses as an index into array.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Fragment mFragment = null;

                                // Matches on the exact, case-sensitive title text from the server.
                                // A title not listed here leaves the current screen unchanged.
                                switch (array.get(position).getItemtitle()) {

                                    case "Manage Certificate/Letter": {
                                        mFragment = new ManageCertificateFragement();
                                        // Replaces whatever fragment occupies R.id.frame. No
                                        // back-stack entry is added for this transaction.
                                        android.support.v4.app.FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frame, mFragment);
                                        mFragmentTransaction.commit();

                                        break;

                                    }
                                    case "Student Certificate/Letter": {
                                        mFragment = new StudentCertificateFragement();
                                        android.support.v4.app.FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frame, mFragment);
                                        mFragmentTransaction.commit();
                                        break;
                                    }
                                    case "Employee Certificate/Letter": {
                                        mFragment = new EmployeeCertificateFragement();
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
                    // Any parse or lookup failure, including a null childemenuarray when no
                    // sub-menu matched, is printed and swallowed, and the grid stays empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/MenuService.asmx/GetChildMenu");

    }

}
