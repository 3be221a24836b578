/*
 * Shows the "Hostel Management" sub-menu as a two-column grid of tiles and opens the chosen hostel
 * screen. onCreateView reads the login session from the "EducationERP" preferences, sets the
 * heading, clears a moderator flag and calls getChildMenuTitleList, which posts the session values
 * to the child-menu web service. The reply callback finds the submenu titled "Hostel Management",
 * turns each of its child entries into a HostelPOJO, binds them through HostelAdapter and attaches
 * a click listener that maps each tile title to a hostel fragment placed in the R.id.frame
 * container. The preferences field must be set before the request is built, because every request
 * parameter is read from it.
 */
package com.brireto.educationerp.Fragement.Administration;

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

import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelBlockFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelDetailFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelFeesStructureFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelTypeFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.RegisteredStudentsFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.RoomDetailsFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.StudentRegistrationFragement;
import com.brireto.educationerp.POJO.Administration.HostelPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelAdapter;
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

/**
 * Fragment with no arguments: all of its input comes from shared preferences and from the web
 * reply.
 */
public class HostelFragement extends Fragment {



    /**
     * The framework re-creates fragments through this no-argument constructor, so nothing can be
     * passed in here.
     */
    public HostelFragement() {
        // Required empty public constructor
    }

    /**
     * Heading above the grid, set once in onCreateView from the stored menu name.
     */
    TextView titleacademic;

    AppController appcontroler;
    /**
     * Grid of sub-menu tiles; it stays empty until the web reply has been parsed.
     */
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt on each call of getChildMenuTitleList, so values from an earlier request never leak
     * into a later one.
     */
    Map<String,String> params;

    ProgressDialog mprogress;
    /**
     * Holds the ChildMenu array picked out of the reply. Being a field, it keeps its value between
     * calls and is null before the first match.
     */
    JSONArray childemenuarray;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_academic, container, false);


        // Every session value used below comes from this private preferences file. It must be read
        // here, before getChildMenuTitleList runs, because that method uses this field.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface green_color_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface green_color_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // If the stored name is "Admin" the heading reads "Admin - Hostel"; a missing key gives
        // just " - Hostel".
        titleacademic.setText(sharedpreferences.getString("sixth_menu_name","")+" - Hostel");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);


        // Two tiles per row, so seven entries fill four rows with a single tile in the last one.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mGridLayoutManager);

        Log.e("In ","HostelFragement ");

        // Starts the request and returns at once, so the view below is returned before any tiles
        // exist.
        getChildMenuTitleList();


        // Writes false under the FromMOderatorHostelFrag key every time this view is built, so the
        // flag is always cleared while this menu is showing.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        boolean getmoderatorstatus = false;
        editor.putBoolean(getString(R.string.FromMOderatorHostelFrag), getmoderatorstatus);
        editor.apply();
        editor.commit();
        return view;
    }

    /**
     * Builds the session parameters, posts them to the child-menu service, and on a good reply
     * fills the grid and wires tile clicks.
     */
    private void getChildMenuTitleList(){

        String wsdl = "https://erp-portal.example/services/MenuService.asmx/GetChildMenu";
        String selectedmenu = sharedpreferences.getString("sixth_menu_name", "");

        params = new HashMap<>();

        // Integer values go out as decimal strings, and a missing key is sent as "0". The boolean
        // flags below go out as "true" or "false".
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // menuName is the same stored value used in the heading; the service uses it to choose the
        // menu tree it returns.
        params.put("menuName",selectedmenu);

        params.put("isMultipleBranch",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        // PostCallWSTask posts params to the URL given to execute at the end and hands the
        // response body to this callback.
        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{

                    JSONObject object = new JSONObject(jsonFromNet);
                    // The reply must hold a "MenuListInforamtion" array whose element 0 carries
                    // StatusCode and whose element 1 carries Menu. The key spelling has to match
                    // the reply exactly.
                    JSONArray informitionarray = object.getJSONArray("MenuListInforamtion");

                    // StatusCode is compared as the string "200". Any other code skips everything
                    // below, leaving the grid empty with no message.
                    if (informitionarray.getJSONObject(0).getString("StatusCode").equals("200")){
                        JSONArray menuarray = informitionarray.getJSONObject(1).getJSONArray("Menu");
                        // Only the first Menu entry's SubMenu list is searched.
                        JSONArray customchildmenuarray = menuarray.getJSONObject(0).getJSONArray("SubMenu");


                        // The loop does not stop at a match, so if several submenus share the
                        // title, the last one wins.
                        for(int childmenucount = 0;childmenucount < customchildmenuarray.length();childmenucount++){
                            String menutitle = customchildmenuarray.getJSONObject(childmenucount).getString("Title");

                            // Exact, case-sensitive title match.
                            if(customchildmenuarray.getJSONObject(childmenucount).getString("Title").equals("Hostel Management")){
                                childemenuarray = customchildmenuarray.getJSONObject(childmenucount).getJSONArray("ChildMenu");
                            }

                        }

                        // Declared final so the click listener can read it. Adapter position i
                        // corresponds to array.get(i).
                        final ArrayList<HostelPOJO> array = new ArrayList<>();

                        // If no submenu matched, childemenuarray is still null on a first call.
                        // The NullPointerException this raises is caught at the bottom, and the
                        // grid stays empty.
                        for(int customcount = 0;customcount < childemenuarray.length();customcount++){

                            JSONObject customobject = childemenuarray.getJSONObject(customcount);

                            HostelPOJO hostelPOJO = new HostelPOJO();

                            // getString throws JSONException when Title or Icon is missing, which
                            // abandons the whole list rather than skipping that one entry.
                            hostelPOJO.setItemtitle(customobject.getString("Title"));
                            hostelPOJO.setItemicon(customobject.getString("Icon"));

                            array.add(hostelPOJO);

                        }

                        HostelAdapter hostelAdapter = new HostelAdapter(getContext(),array);
                        academic_list_item.setAdapter(hostelAdapter);


                        // The listener turns a tap at a grid position into the matching list
                        // entry. For example, a tap on the fourth tile reads array.get(3).
                        academic_list_item.addOnItemTouchListener(
                                new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                                    @Override
                                    public void onClick(View view, final int position) {

                                        // Routes by the displayed title. "Room Details", for
                                        // instance, opens RoomDetailsFragement, and a title with
                                        // no case here does nothing.
                                        switch (array.get(position).getItemtitle()){
                                            case "Hostel Type":
                                                HostelTypeFragement hostletypefragement = new HostelTypeFragement();
                                                android.support.v4.app.FragmentTransaction hosteltypeftransaction = getFragmentManager().beginTransaction();
                                                // replace swaps out whatever fragment is in
                                                // R.id.frame. No back-stack entry is added, so the
                                                // fragment back stack cannot bring this grid back.
                                                hosteltypeftransaction.replace(R.id.frame, hostletypefragement);
                                                hosteltypeftransaction.commit();
                                                break;
                                            case "Hostel Detail":
                                                HostelDetailFragement hosteldetailfragement = new HostelDetailFragement();
                                                android.support.v4.app.FragmentTransaction hosteldetailftransaction = getFragmentManager().beginTransaction();
                                                hosteldetailftransaction.replace(R.id.frame, hosteldetailfragement);
                                                hosteldetailftransaction.commit();
                                                break;
                                            case "Hostel Blocks":
                                                HostelBlockFragement hostelblock = new HostelBlockFragement();
                                                android.support.v4.app.FragmentTransaction hostelblocktransaction = getFragmentManager().beginTransaction();
                                                hostelblocktransaction.replace(R.id.frame, hostelblock);
                                                hostelblocktransaction.commit();
                                                break;
                                            case "Room Details":
                                                RoomDetailsFragement roomdetails = new RoomDetailsFragement();
                                                android.support.v4.app.FragmentTransaction roomdetailstransaction = getFragmentManager().beginTransaction();
                                                roomdetailstransaction.replace(R.id.frame, roomdetails);
                                                roomdetailstransaction.commit();
                                                break;
                                            case "Fees Structure":
                                                HostelFeesStructureFragement hostelfeesstructure = new HostelFeesStructureFragement();
                                                android.support.v4.app.FragmentTransaction hostelfeesstructuretransaction = getFragmentManager().beginTransaction();
                                                hostelfeesstructuretransaction.replace(R.id.frame, hostelfeesstructure);
                                                hostelfeesstructuretransaction.commit();
                                                break;
                                            case "Student Registration":
                                                StudentRegistrationFragement studentregistration = new StudentRegistrationFragement();
                                                android.support.v4.app.FragmentTransaction studentregistrationtransaction = getFragmentManager().beginTransaction();
                                                studentregistrationtransaction.replace(R.id.frame, studentregistration);
                                                studentregistrationtransaction.commit();
                                                break;
                                            case "Registered Students":
                                                RegisteredStudentsFragement registeredstudent = new RegisteredStudentsFragement();
                                                android.support.v4.app.FragmentTransaction registeredstudenttransaction = getFragmentManager().beginTransaction();
                                                registeredstudenttransaction.replace(R.id.frame, registeredstudent);
                                                registeredstudenttransaction.commit();
                                                break;
                                        }

                                    }

                                    // A long press is ignored.
                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                })
                        );




                    }

                }catch (Exception e){
                    // Every parse or lookup failure above ends here and is only printed, so the
                    // screen shows no tiles.
                    e.printStackTrace();
                }
            }
        }).execute(wsdl);
    }

}
