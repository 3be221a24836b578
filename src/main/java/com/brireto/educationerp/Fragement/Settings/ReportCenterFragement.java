/*
 * Shows the child entries of one sub-menu as a two-column grid of report tiles. onCreateView
 * inflates the shared layout, opens the saved login values, sets the title and calls
 * getChildMenuTitleList. That method posts the login values and stored menu name to the
 * GetChildMenu web method through PostCallWSTask. In the anonymous GetJSONListener, the sixth
 * sub-menu entry's children become ReportCenterPOJO items for ReportCenterAdapter, and a touch
 * listener is attached. That listener compares the tapped title against a fixed set of report
 * names, and every one of them leads to no further step.
 */
package com.brireto.educationerp.Fragement.Settings;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.ReportCenterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ReportCenterAdapter;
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

import static android.content.Context.MODE_PRIVATE;

public class ReportCenterFragement extends Fragment {

    AppController appcontroler;
    ProgressDialog mprogress;
    /**
     * Request body; getChildMenuTitleList builds a fresh map into it on each call.
     */
    Map<String, String> params;
    /**
     * Set in onCreateView ahead of the request, since getChildMenuTitleList reads every value it
     * sends from here.
     */
    SharedPreferences sharedpreferences;
    /**
     * Gets an adapter only after the reply is parsed successfully, so it is blank before that and
     * after any failure.
     */
    RecyclerView academic_list_item;
    TextView titleacademic;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_academic, container, false);
        // The "EducationERP" preferences file provides the title prefix and the login values for
        // the request.
        sharedpreferences= getContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        Typeface font_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // When "eight_menu_name" is absent, the empty default makes the title " - Reports center".
        titleacademic.setText(sharedpreferences.getString("eight_menu_name","")+" - Reports center");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);
        // Two spans, so the report tiles are laid out in two columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(),2);
        academic_list_item.setLayoutManager(mGridLayoutManager);

        // Starts the request during view creation; the tiles are added later by the reply handler.
        getChildMenuTitleList();
        return view;
    }

    /**
     * Fills params from stored login state, defines how the reply becomes tiles, then posts to the
     * menu service.
     */
    private void getChildMenuTitleList() {

        String getEightTitle = sharedpreferences.getString("eight_menu_name","");

        params = new HashMap<String, String>();
        // IDs are stored as ints and sent as text; an absent key sends "0".
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        // The stored menu name tells the server whose child menu to return.
        params.put("menuName",getEightTitle);
        // Each flag is sent as "true" or "false", with "false" used when it was never stored.
        params.put("isMultipleBranch",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        GetJSONListener getJSONListener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                // Final so the click listener can resolve a tapped position to its title in this
                // same list.
                final ArrayList<ReportCenterPOJO> array = new ArrayList<>();

                try
                {
                    // The reply must contain an array whose element 0 holds StatusCode and whose
                    // element 1 holds Menu.
                    JSONArray menuinformation = new JSONObject(jsonFromNet).getJSONArray("MenuListInforamtion");

                    String statuscode = menuinformation.getJSONObject(0).getString("StatusCode");

                    // If the status is not "200", the grid gets no adapter and no click handling.
                    if(statuscode.equals("200"))
                    {
                        JSONArray menuList = menuinformation.getJSONObject(1).getJSONArray("Menu");
                        JSONArray subMenu = menuList.getJSONObject(0).getJSONArray("SubMenu");
                        // Index 5 selects the sixth SubMenu entry under the first Menu element.
                        // With five or fewer entries, getJSONObject throws a JSONException and the
                        // catch below prints it.
                        JSONArray childMenu = subMenu.getJSONObject(5).getJSONArray("ChildMenu");

                        // A child without Title or Icon throws inside the loop, so no adapter is
                        // created and no tiles are shown at all.
                        for (int i=0; i < childMenu.length(); i++)
                        {
                            JSONObject menuObj = childMenu.getJSONObject(i);
                            ReportCenterPOJO reportPojo = new ReportCenterPOJO();

                            reportPojo.setItemtitle(menuObj.getString("Title"));
                            reportPojo.setItemicon(menuObj.getString("Icon"));

                            array.add(reportPojo);
                        }

                        // Built only after the loop completes, from the same list the click
                        // handler indexes.
                        ReportCenterAdapter adapter = new ReportCenterAdapter(ReportCenterFragement.this.getContext(),array);
                        academic_list_item.setAdapter(adapter);

                        // Attached together with the adapter, and only after a successful parse.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(ReportCenterFragement.this.getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {

                                // position comes from the grid and indexes the adapter's own list,
                                // so it names the tapped tile.
                                final String selected_str = array.get(position).getItemtitle();

                                // Case labels must equal the server's Title strings exactly; a
                                // title that differs by any character goes to default.
                                switch (selected_str)
                                {
                                    case "Student":
                                        break;

                                    case "Employee":
                                        break;

                                    case "Leave":
                                        break;

                                    case "PayRoll Report":
                                        break;

                                    case "Transport;":
                                        break;

                                    case "Fees":
                                        break;

                                    case "Hostel Report":
                                        break;

                                    default:
                                        // Titles outside the listed cases return at once.
                                        return;
                                }

                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }

                        }));

                    }

                }
                catch (Exception e) {

                    // Failures are only printed; the grid remains without an adapter or touch
                    // listener.
                    e.printStackTrace();
                }

            }
        };

        // The activity, request values and reply handler go in together; only the handler works
        // with the response text.
        PostCallWSTask postTask = new PostCallWSTask(getActivity(), params, getJSONListener);
        String url = "https://school-portal.example/services/MenuService.asmx/GetChildMenu";
        postTask.execute(url);

    }
}
