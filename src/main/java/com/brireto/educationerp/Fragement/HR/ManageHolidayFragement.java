/*
 * Shows the child entries of the "Manage Holiday" menu as a two-column tile grid and opens the
 * national holiday screen when its tile is tapped. onCreateView sets up the header and grid from
 * the stored session, then getChildMenuTitleList posts the session values to the menu service. The
 * reply callback picks the "Manage Holiday" sub-menu, builds ManageHolidayPOJO items from its
 * children and attaches the adapter and a tap listener. A tap replaces the fragment in the host's
 * R.id.frame container according to the tile title.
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

import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.POJO.HR.ManageHolidayPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.ManageHolidayAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageHolidayFragement extends Fragment {
    AppController appcontroler;
    Map<String, String> params;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;

    TextView titleacademic;
    RecyclerView academic_list_item;
    /**
     * Receives the ChildMenu array of the "Manage Holiday" SubMenu entry inside the response
     * callback. It is read immediately afterwards to build the tiles.
     */
    JSONArray timetablearray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_academic, container, false);
        // Must be assigned before getChildMenuTitleList, which reads every request value from
        // these preferences.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        String fontPath = "fonts/Raleway-SemiBold.ttf";
        String fontPath1 = "fonts/Raleway-Regular.ttf";

        Typeface titlefont = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
        Typeface subtitlefont = Typeface.createFromAsset(getActivity().getAssets(), fontPath1);

        titleacademic = view.findViewById(R.id.titleacademic);
        // For example, a stored menu name of "HR" gives "HR - Manage Holiday".
        titleacademic.setText(sharedpreferences.getString("second_menu_name","") +" - Manage Holiday");


        academic_list_item = view.findViewById(R.id.academic_itemlist);
        // Tiles are laid out two per row. The adapter arrives only with the server reply.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(gridLayoutManager);
        getChildMenuTitleList();

        return view;
    }

    private void getChildMenuTitleList() {

        // Sent as menuName so the service returns the children of the parent menu the user came
        // from.
        String MenuName = sharedpreferences.getString("second_menu_name","");
        params = new HashMap<>();
        // Absent preference values become "0", "" or "false", so all thirteen keys are always
        // present in the request.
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
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray headerarray = root.getJSONArray("MenuListInforamtion");
                    String responsemessage = headerarray.getJSONObject(0).getString("StatusCode");
                    // Only a "200" status builds the grid. Any other value leaves it without an
                    // adapter.
                    if (responsemessage.equals("200")) {
                        //Access the array from header
                        JSONArray Itemarray = headerarray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");
                        // Searches the first Menu's SubMenu list for "Manage Holiday". A later
                        // entry with the same title overwrites an earlier one.
                        for (int i = 0; i < Itemarray.length(); i++) {
                            JSONObject object = Itemarray.getJSONObject(i);
                            object.getString("Title");
                            if (Itemarray.getJSONObject(i).getString("Title").equals("Manage Holiday")) {
                                timetablearray = Itemarray.getJSONObject(i).getJSONArray("ChildMenu");
                            }
                        }

                        //Build the items from the child menu
                        final ArrayList<ManageHolidayPOJO> array = new ArrayList<>();
                        // If nothing matched, timetablearray is unset and this loop throws. The
                        // error lands in the catch below and no tiles appear.
                        for (int j = 0; j < timetablearray.length(); j++) {
                            JSONObject object = timetablearray.getJSONObject(j);
                            ManageHolidayPOJO getterAndSetters = new ManageHolidayPOJO();
                            // A child missing Title or Icon makes getString throw, which drops the
                            // whole list.
                            getterAndSetters.setItemtitle(object.getString("Title"));
                            getterAndSetters.setItemicon(object.getString("Icon"));
                            array.add(getterAndSetters);
                        }

                        // The click handler reads titles from this same list, so adapter positions
                        // and list indexes agree.
                        ManageHolidayAdapter adapter = new ManageHolidayAdapter(getContext(), array);
                        academic_list_item.setAdapter(adapter);

                        academic_list_item.addOnItemTouchListener(new
                                RecyclerTouchListener(getActivity(), academic_list_item,
                                new RecyclerTouchListener.ClickListener() {

                                    @Override
                                    public void onClick(View view, final int position) {
                                        final String clickedItemValue = array.get(position).getItemtitle();
                                        // Only the exact title "National Holiday" opens a screen.
                                        // Any other tile title does nothing.
                                        switch (clickedItemValue) {
                                            case "National Holiday":
                                                NationalHolidayFragement fragement = new NationalHolidayFragement();
                                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                                // The new fragment replaces the current one in
                                                // R.id.frame without a back-stack entry.
                                                transaction.replace(R.id.frame, fragement);
                                                transaction.commit();
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                }));
                    }
                } catch (Exception e) {
                    // Errors are printed and swallowed, leaving the header with an empty grid.
                    e.printStackTrace();
                }
            }
        });
        // Uses the same child-menu endpoint as the leave screen. The reply reaches
        // onRemoteCallComplete above.
        myTask.execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
