/*
 * Shows the child entries of the "Leave Management" menu as a two-column grid of tiles, and opens
 * the matching leave screen when a tile is tapped. onCreateView inflates the layout, reads the
 * saved session from shared preferences, sets the header and then calls getChildMenuTitleList.
 * That method sends the session values to the menu web service. Its callback finds the "Leave
 * Management" sub-menu in the JSON reply, turns each child into a LeaveManagePOJO and attaches the
 * adapter and a tap listener. A tap swaps the fragment in the host's R.id.frame container by the
 * tile's title.
 */
package com.brireto.educationerp.Fragement.HR;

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

import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveApplicationFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveAssignFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveDurationFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveReportingFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveTypeFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagementAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveManagementFragement extends Fragment {
    AppController appcontroler;
    Map<String, String> params;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;

    TextView titleacademic;
    RecyclerView academic_list_item;
    /**
     * Holds the ChildMenu array of the matching SubMenu entry. It is written only inside the
     * response callback and read right after the search loop there.
     */
    JSONArray timetablearray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_academic, container, false);
        // The "EducationERP" preferences file holds the login session. It must be set before
        // getChildMenuTitleList runs, because every request parameter is read from it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        String fontPath = "fonts/Raleway-SemiBold.ttf";
        String fontPath1 = "fonts/Raleway-Regular.ttf";

        Typeface titlefont = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
        Typeface subtitlefont = Typeface.createFromAsset(getActivity().getAssets(), fontPath1);

        titleacademic = view.findViewById(R.id.titleacademic);
        // The header is the stored second-level menu name plus a fixed suffix. For example, a
        // stored "HR" shows "HR - Leave Management", and a missing value shows " - Leave
        // Management".
        titleacademic.setText(sharedpreferences.getString("second_menu_name","") +" - Leave Management");


        academic_list_item = view.findViewById(R.id.academic_itemlist);
        // Two tiles per row. The grid stays empty until the web service replies and an adapter is
        // attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(gridLayoutManager);
        // This is called only after the RecyclerView and its layout manager exist, because the
        // callback sets the adapter on academic_list_item.
        getChildMenuTitleList();

        return view;
    }

    private void getChildMenuTitleList() {

        // The same stored menu name used in the header is sent as menuName, so the service returns
        // the child menus under that parent.
        String MenuName = sharedpreferences.getString("second_menu_name","");
        params = new HashMap<>();
        // Missing preferences fall back to defaults: ints send "0", strings send "" and booleans
        // send "false". The request therefore always carries all thirteen keys.
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", MenuName);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        // Create PostCallWSTask and send a string referencing the URL of the web service...
        PostCallWSTask myTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Expected shape:
                    // {"MenuListInforamtion":[{"StatusCode":"200"},{"Menu":[{"SubMenu":[{"Title":"Leave
                    // Management","ChildMenu":[{"Title":"Leave Type","Icon":"..."}]}]}]}]}.
                    // Element 0 carries the status and element 1 carries the menu tree.
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray headerarray = root.getJSONArray("MenuListInforamtion");
                    String responsemessage = headerarray.getJSONObject(0).getString("StatusCode");
                    // Any status other than "200" skips everything below, so no adapter or tap
                    // listener is attached.
                    if (responsemessage.equals("200")) {
                        //Access the array from header
                        JSONArray Itemarray = headerarray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");
                        // Scans every SubMenu entry of the first Menu. If several are titled
                        // "Leave Management", the last one wins, because each match overwrites
                        // timetablearray.
                        for (int i = 0; i < Itemarray.length(); i++) {
                            JSONObject object = Itemarray.getJSONObject(i);
                            object.getString("Title");
                            if (Itemarray.getJSONObject(i).getString("Title").equals("Leave Management")) {
                                timetablearray = Itemarray.getJSONObject(i).getJSONArray("ChildMenu");
                            }
                        }

                        //Build the items from the child menu
                        final ArrayList<LeaveManagePOJO> array = new ArrayList<>();
                        // If no entry matched, timetablearray is still unset here and length()
                        // throws. The catch below prints the error and the grid stays empty.
                        for (int j = 0; j < timetablearray.length(); j++) {
                            JSONObject object = timetablearray.getJSONObject(j);
                            LeaveManagePOJO getterAndSetters = new LeaveManagePOJO();
                            // Each child must have both Title and Icon, or getString throws and
                            // the whole list is dropped. Title is later the key for navigation.
                            getterAndSetters.setItemtitle(object.getString("Title"));
                            getterAndSetters.setItemicon(object.getString("Icon"));
                            array.add(getterAndSetters);
                        }

                        // The adapter and the click handler share the same list, so a tapped
                        // position maps straight to the item it shows.
                        LeaveManagementAdapter adapter = new LeaveManagementAdapter(getContext(), array);
                        academic_list_item.setAdapter(adapter);

                        academic_list_item.addOnItemTouchListener(new
                                RecyclerTouchListener(getActivity(), academic_list_item,
                                new RecyclerTouchListener.ClickListener() {

                                    @Override
                                    public void onClick(View view, final int position) {
                                        // The position reported by the touch listener indexes the
                                        // list built above. For example, tapping the third tile
                                        // reads array.get(2).
                                        final String clickedItemValue = array.get(position).getItemtitle();
                                        // Matching is exact and case-sensitive on the title the
                                        // server sent. A title not listed here does nothing when
                                        // tapped.
                                        switch (clickedItemValue) {
                                            case "Leave Type":
                                                LeaveTypeFragement fragment = new LeaveTypeFragement();
                                                // Replaces whatever fragment sits in R.id.frame. The
                                                // transaction is not added to the back stack, so
                                                // Back does not return to this grid.
                                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, fragment);
                                                transaction.commit();
                                                break;
                                            case "Leave Duration":
                                                LeaveDurationFragement fragement1 = new LeaveDurationFragement();
                                                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                                                transaction1.replace(R.id.frame, fragement1);
                                                transaction1.commit();
                                                break;
                                            case "Leave Reporting":
                                                LeaveReportingFragement fragement2 = new LeaveReportingFragement();
                                                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                                                transaction2.replace(R.id.frame, fragement2);
                                                transaction2.commit();
                                                break;
                                            case "Leave Assign":
                                                LeaveAssignFragement fragement3 = new LeaveAssignFragement();
                                                FragmentTransaction transaction3 = getFragmentManager().beginTransaction();
                                                transaction3.replace(R.id.frame, fragement3);
                                                transaction3.commit();
                                                break;
                                            case "Leave Application":
                                                LeaveApplicationFragement fragement4 = new LeaveApplicationFragement();
                                                FragmentTransaction transaction4 = getFragmentManager().beginTransaction();
                                                transaction4.replace(R.id.frame, fragement4);
                                                transaction4.commit();
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                }));
                    }
                } catch (Exception e) {
                    // Any parsing or runtime error in the callback is printed and swallowed. The
                    // screen keeps its header with no tiles.
                    e.printStackTrace();
                }
            }
        });
        // Starts the request to the child-menu endpoint with the parameters above. The reply
        // reaches onRemoteCallComplete.
        myTask.execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
