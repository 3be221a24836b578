/*
 * Shows the hostel menu for the moderator role as a two-column grid, and opens the matching hostel
 * screen when an entry is tapped. onCreateView inflates the layout, sets the title from stored
 * preferences, prepares the grid and calls getChildMenuTitleList. That method posts the stored
 * login values and the selected main menu to a remote menu service. When the JSON reply carries
 * status code "200", each child menu title and icon becomes a HostelPOJO shown through
 * HostelAdapter, and a touch listener maps each title to a fragment that replaces the content of
 * the frame container.
 */
package com.brireto.educationerp.Fragement.Library.Library;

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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are set in onCreateView before getChildMenuTitleList runs, and that method reads
 * sharedpreferences and appController, so the call order there matters.
 */
public class ModeratorHostelFragement extends Fragment {
    /**
     * Cast from the application context in onCreateView; it supplies the main menu name sent as
     * menuName.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the menu call, rebuilt from scratch on every getChildMenuTitleList call.
     */
    Map<String, String> params;
    TextView titleacademic;
    ProgressDialog mprogress;
    /**
     * Grid of child menu entries; its adapter is attached only after a successful reply, so until
     * then the grid stays empty.
     */
    RecyclerView academic_list_item;
    AppController appcontroler;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragement_academic, viewGroup, false);
        // Every login value read in getChildMenuTitleList comes from this private preferences
        // file, so it must hold the stored login values for the request to carry real ids.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only works when the application class is AppController; any other class throws
        // ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();
        Log.e("in ","ModeratorHostelFragement");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        Log.e("in ","ModeratorHostelFragement");

        titleacademic= view.findViewById(R.id.titleacademic);
        // The title is the stored sixth menu name followed by " - Hostel"; if that key is missing,
        // the empty default leaves only the suffix.
        titleacademic.setText(sharedpreferences.getString("sixth_menu_name","")+" - Hostel");
        academic_list_item= view.findViewById(R.id.academic_itemlist);
        // A span count of 2 lays the adapter items out two per row, filling rows left to right.
        RecyclerView.LayoutManager mLayoutManager= new GridLayoutManager(getActivity(),2);
        academic_list_item.setLayoutManager(mLayoutManager);
        // This only starts the request; the reply is handled later in the listener, so the grid is
        // filled after onCreateView has returned the view.
        getChildMenuTitleList();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Stores true under the key named by this string resource, so code reading the same
        // preferences can tell this screen was opened.
        editor.putBoolean(getString(R.string.FromMOderatorHostelFrag), true);
        editor.apply();
        editor.commit();
        Log.e("FromMOderatorFrag ",sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag),false)+"");

        return view;
    }
    /**
     * Each value is sent as a string: ints default to 0 and become for example "0", booleans
     * default to false and become "true" or "false", and missing strings are sent empty.
     */
    private void getChildMenuTitleList(){
        params=new HashMap<>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // The menu name comes from the application object rather than from preferences, so it
        // reflects the main menu chosen while the app is running.
        params.put("menuName",appController.getModeratorSelectedMainMenu());
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name),""));
        Log.e("PAram ","****");

        // The listener receives the raw response text; all parsing and every UI change happen
        // inside it, not in this method.
        PostCallWSTask postCallWSTask=  new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{
                    JSONObject moderator_Menu =  new JSONObject(jsonFromNet.toString());

                    // The expected reply is a MenuListInforamtion array whose element 0 holds
                    // StatusCode and whose element 1 holds Menu[0].SubMenu[0].ChildMenu; a missing
                    // key or index throws and ends in the catch below.
                    JSONArray statuscodearray=  moderator_Menu.getJSONArray("MenuListInforamtion");
                    JSONObject messagearray=  statuscodearray.getJSONObject(0);
                    String statuscode =  messagearray.getString("StatusCode");

                    // The status is compared as a string; any value other than "200" leaves the
                    // grid empty and shows no message.
                    if(statuscode.equals("200")){
                        // Only the first Menu entry and its first SubMenu are read; any further
                        // entries in those arrays are ignored.
                        JSONArray submenu =  statuscodearray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");
                        JSONObject childmenuarray = submenu.getJSONObject(0);
                        JSONArray titlearraylsit= childmenuarray.getJSONArray("ChildMenu");
                        // Declared final so the click listener can read it; item i here is item i
                        // in the adapter, which lets a tapped grid position index this list
                        // directly.
                        final ArrayList<HostelPOJO> itemnamerray = new ArrayList<>();
                        // An empty ChildMenu array gives an empty list, and the grid then shows no
                        // entries.
                        for(int i= 0; i<titlearraylsit.length(); i++){
                            JSONObject title=  titlearraylsit.getJSONObject(i);
                            HostelPOJO hostelPOJO= new HostelPOJO();
                            hostelPOJO.setItemtitle(title.getString("Title"));
                            hostelPOJO.setItemicon(title.getString("Icon"));
                            itemnamerray.add(hostelPOJO);
                        }

                        // The adapter receives the same list object the click handler indexes,
                        // which keeps positions in step.
                        HostelAdapter hostelAdapter= new HostelAdapter(getContext(),itemnamerray);
                        academic_list_item.setAdapter(hostelAdapter);
                        // Touches are detected by RecyclerTouchListener on the whole grid and
                        // reported with the adapter position of the touched child.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // The stored title, not the icon, decides the destination screen.
                                String menuName=  itemnamerray.get(position).getItemtitle().toString();
                                // A string switch uses equals, so a title must match one case
                                // exactly, including case and spacing; any other title does
                                // nothing.
                                switch (menuName){
                                    case "Hostel Type":
                                        HostelTypeFragement hostelTypeFragement= new HostelTypeFragement();
                                        // replace removes whatever fragment is in R.id.frame, this
                                        // one included, and the transaction is not added to the
                                        // back stack.
                                        FragmentTransaction transaction= getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame,hostelTypeFragement);
                                        transaction.commit();
                                        break;
                                    case "Hostel Detail":
                                        HostelDetailFragement hostelDetailFragement= new HostelDetailFragement();
                                        FragmentTransaction transaction1= getFragmentManager().beginTransaction();
                                        transaction1.replace(R.id.frame,hostelDetailFragement);
                                        transaction1.commit();
                                        break;
                                    case "Hostel Blocks":
                                        HostelBlockFragement hostelBlockFragement= new HostelBlockFragement();
                                        FragmentTransaction transaction2= getFragmentManager().beginTransaction();
                                        transaction2.replace(R.id.frame,hostelBlockFragement);
                                        transaction2.commit();
                                        break;
                                    case "Room Details":
                                        RoomDetailsFragement roomDetailsFragement= new RoomDetailsFragement();
                                        FragmentTransaction transaction3= getFragmentManager().beginTransaction();
                                        transaction3.replace(R.id.frame,roomDetailsFragement);
                                        transaction3.commit();
                                        break;
                                    case "Fees Structure":
                                        HostelFeesStructureFragement hostelFeesStructureFragement= new HostelFeesStructureFragement();
                                        FragmentTransaction transaction4= getFragmentManager().beginTransaction();
                                        transaction4.replace(R.id.frame,hostelFeesStructureFragement);
                                        transaction4.commit();
                                        break;
                                    case "Student Registration":
                                        StudentRegistrationFragement studentRegistrationFragement= new StudentRegistrationFragement();
                                        FragmentTransaction transaction5= getFragmentManager().beginTransaction();
                                        transaction5.replace(R.id.frame,studentRegistrationFragement);
                                        transaction5.commit();
                                        break;
                                    case "Registered Students":
                                        RegisteredStudentsFragement registeredStudentsFragement= new RegisteredStudentsFragement();
                                        FragmentTransaction transaction6= getFragmentManager().beginTransaction();
                                        transaction6.replace(R.id.frame,registeredStudentsFragement);
                                        transaction6.commit();
                                        break;
                                }

                            }

                            // Long presses are received but trigger no action.
                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                }
                catch(Exception e){e.printStackTrace();}
            }
        });
        // The request is started here with the params built above; the reply is handled by the
        // listener passed to the constructor.
        postCallWSTask.execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");

    }
}
