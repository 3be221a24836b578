/*
 * Shows the "Transport" sub-menu as a two-column grid of tiles and opens the chosen transport
 * screen. onCreateView reads the stored session from the "EducationERP" preferences, titles the
 * page, and calls getChildMenuTitleList. That method posts the session to the child-menu service;
 * its callback locates the submenu titled "Transport", builds one TransportPOJO per child entry
 * for TransportAdapter, and maps tile taps by title to fragments swapped into R.id.frame. Unlike
 * the hostel screen, no moderator flag is written here.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Administration.Transport.DriverDetailFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.ManageBusAllocationFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.ManageFeesBusFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.ManageRouteFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.VehicleDetailFragement;
import com.brireto.educationerp.POJO.Administration.TransportPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.TransportAdapter;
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
 * Has no arguments or saved state; the tiles come entirely from the web reply.
 */
public class TransportFragement extends Fragment {



    /**
     * Left empty because the framework rebuilds fragments through it.
     */
    public TransportFragement() {
        // Required empty public constructor
    }

    TextView titleacademic;

    AppController appcontroler;
    /**
     * Grid of transport tiles, filled only after a successful reply.
     */
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;
    /**
     * Replaced with a fresh map on every request.
     */
    Map<String,String> params;

    ProgressDialog mprogress;
    /**
     * ChildMenu array of the matching "Transport" submenu. It is null until a reply contains that
     * title and keeps its last value afterwards.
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


        // Must run before getChildMenuTitleList, which reads every parameter from this field.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface green_color_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface green_color_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // For a stored name "Admin" the heading becomes "Admin - Transport".
        titleacademic.setText(sharedpreferences.getString("sixth_menu_name","")+" - Transport");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);


        // Two columns, so five transport tiles fill three rows with one tile in the last row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mGridLayoutManager);


        // Asynchronous, so the returned view first shows an empty grid.
        getChildMenuTitleList();



        return view;
    }

    /**
     * Sends the session to the child-menu service and, for a reply with status "200", lists the
     * Transport children and routes taps.
     */
    private void getChildMenuTitleList(){

        String wsdl = "https://erp-portal.example/services/MenuService.asmx/GetChildMenu";
        String selectedmenu = sharedpreferences.getString("sixth_menu_name", "");

        params = new HashMap<>();

        // Absent integer keys are sent as "0", absent strings as "", and absent flags as "false".
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // The selected top-level menu name tells the service which tree to return.
        params.put("menuName",selectedmenu);

        params.put("isMultipleBranch",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));

        // The callback receives the raw response body once execute(wsdl) below has run the post.
        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{

                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray informitionarray = object.getJSONArray("MenuListInforamtion");

                    // Any StatusCode other than the string "200" leaves the grid untouched.
                    if (informitionarray.getJSONObject(0).getString("StatusCode").equals("200")){
                        JSONArray menuarray = informitionarray.getJSONObject(1).getJSONArray("Menu");
                        // Only the first Menu element is examined for SubMenu entries.
                        JSONArray customchildmenuarray = menuarray.getJSONObject(0).getJSONArray("SubMenu");


                        // Every submenu is checked without stopping, so a later "Transport" entry
                        // overrides an earlier one.
                        for(int childmenucount = 0;childmenucount < customchildmenuarray.length();childmenucount++){
                            String menutitle = customchildmenuarray.getJSONObject(childmenucount).getString("Title");

                            // The title must equal "Transport" exactly, including case.
                            if(customchildmenuarray.getJSONObject(childmenucount).getString("Title").equals("Transport")){
                                childemenuarray = customchildmenuarray.getJSONObject(childmenucount).getJSONArray("ChildMenu");
                            }

                        }

                        // final lets the tap handler reach it, and its order matches the adapter's
                        // positions.
                        final ArrayList<TransportPOJO> array = new ArrayList<>();

                        // With no "Transport" submenu on a first reply, childemenuarray is null;
                        // the resulting exception is caught below.
                        for(int customcount = 0;customcount < childemenuarray.length();customcount++){

                            JSONObject customobject = childemenuarray.getJSONObject(customcount);

                            TransportPOJO transportPOJO = new TransportPOJO();

                            // A child without "Title" or "Icon" makes getString throw, which drops
                            // the whole list.
                            transportPOJO.setItemtitle(customobject.getString("Title"));
                            transportPOJO.setItemicon(customobject.getString("Icon"));

                            array.add(transportPOJO);

                        }

                        TransportAdapter transportAdapter = new TransportAdapter(getContext(),array);
                        academic_list_item.setAdapter(transportAdapter);


                        // Taps are resolved by position into the list built above; the third tile
                        // is array.get(2).
                        academic_list_item.addOnItemTouchListener(
                                new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                                    @Override
                                    public void onClick(View view, final int position) {

                                        // The title decides the screen. "Fees Collect", for
                                        // example, opens ManageFeesBusFragement, and unlisted
                                        // titles are ignored.
                                        switch (array.get(position).getItemtitle()){
                                            case "Vehicle Details":
                                                VehicleDetailFragement vehicledetails = new VehicleDetailFragement();
                                                android.support.v4.app.FragmentTransaction vehicledetailstransaction = getFragmentManager().beginTransaction();
                                                // Replaces the current fragment in R.id.frame
                                                // without a back-stack entry.
                                                vehicledetailstransaction.replace(R.id.frame, vehicledetails);
                                                vehicledetailstransaction.commit();
                                                break;
                                            case "Driver Details":

                                                DriverDetailFragement driverdetails = new DriverDetailFragement();
                                                android.support.v4.app.FragmentTransaction driverdetailstransaction = getFragmentManager().beginTransaction();
                                                driverdetailstransaction.replace(R.id.frame, driverdetails);
                                                driverdetailstransaction.commit();
                                                break;
                                            case "Manage Route":
                                                ManageRouteFragement manageroute = new ManageRouteFragement();
                                                android.support.v4.app.FragmentTransaction managerouteftransaction = getFragmentManager().beginTransaction();
                                                managerouteftransaction.replace(R.id.frame, manageroute);
                                                managerouteftransaction.commit();
                                                break;
                                            case "Student Bus Allocation":
                                                ManageBusAllocationFragement busallocation = new ManageBusAllocationFragement();
                                                android.support.v4.app.FragmentTransaction busallocationftransaction = getFragmentManager().beginTransaction();
                                                busallocationftransaction.replace(R.id.frame, busallocation);
                                                busallocationftransaction.commit();
                                                break;
                                            case "Fees Collect":
                                                ManageFeesBusFragement manageFeesBus = new ManageFeesBusFragement();
                                                android.support.v4.app.FragmentTransaction feescollectftransaction = getFragmentManager().beginTransaction();
                                                feescollectftransaction.replace(R.id.frame, manageFeesBus);
                                                feescollectftransaction.commit();
                                                break;
                                        }

                                    }

                                    // Long presses have no effect.
                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                })
                        );




                    }

                }catch (Exception e){
                    // Parse and lookup errors are only printed, and the grid simply stays empty.
                    e.printStackTrace();
                }
            }
        }).execute(wsdl);
    }

}
