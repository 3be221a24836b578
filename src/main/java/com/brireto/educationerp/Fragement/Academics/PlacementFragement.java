/*
 * Shows the child entries of the "Placement" menu as a two-column grid and turns a tap on one of
 * them into a screen change. When the view is built, getChildMenuTitleList uses Volley to post the
 * logged-in user's session values from the "EducationERP" preferences to the child-menu service.
 * The response handler picks the "Placement" sub-menu out of the reply, maps each child to a
 * PlacementPOJO and binds the list through PlacementAdapter. The preferences field must be set in
 * onCreateView before the request is built, because both the breadcrumb title and the request
 * parameters read from it.
 */
package com.brireto.educationerp.Fragement.Academics;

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
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Academics.Placement.JobFragement;
import com.brireto.educationerp.Fragement.Academics.Placement.RecruiterFragement;
import com.brireto.educationerp.POJO.Academics.PlacementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.PlacementAdapter;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlacementFragement extends Fragment {
    AppController appcontroler;
    /**
     * Holds the "ChildMenu" array of the sub-menu titled "Placement"; it is assigned only inside
     * the response handler, so it stays null until a matching reply arrives.
     */
    JSONArray placementarray;
    TextView titleacademic;
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;
    ProgressDialog mprogress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragement_academic,container,false);

        // Opened first because the title text and every request parameter built later read from
        // these preferences.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface RS = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface RR=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        titleacademic=(TextView)view.findViewById(R.id.titleacademic);
        titleacademic.setTypeface(RS);

        // With first_menu_name stored as "X", the title becomes "Path : // X / Placement"; an
        // absent key gives an empty name.
        titleacademic.setText("Path : // "+ sharedpreferences.getString("first_menu_name","")+" / Placement");

        academic_list_item=(RecyclerView)view.findViewById(R.id.academic_itemlist);

        mprogress = new ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        //-------Dynamically Get First Menu Name from Shared Pref---------//
        getChildMenuTitleList();

        // The view is returned before the request completes; the grid is filled later, when Volley
        // delivers the reply on the main thread.
        return view;
    }

    /**
     * Builds and queues a POST to the child-menu service and returns at once; the grid is
     * populated only later, in onResponse.
     */
    private void getChildMenuTitleList() {
        // Read once and captured as final, so getParams, which Volley calls later, sends the menu
        // name read at this point.
        final String Menuname = sharedpreferences.getString("first_menu_name","");

        // A new request queue is created on each call, tied to the hosting activity's context.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest sr = new StringRequest(Request.Method.POST,"https://erp-service.example/services/MenuService.asmx/GetChildMenu", new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {

                try {
                    // The reply must be an object with a "MenuListInforamtion" array whose element
                    // 0 carries "StatusCode" and whose element 1 carries "Menu"; a missing key or
                    // index throws JSONException, which the catch below prints.
                    JSONObject root = new JSONObject(Response);
                    final JSONArray arr = root.getJSONArray("MenuListInforamtion");
                    // The status is compared as the string "200"; any other value leaves the grid
                    // empty and shows no message.
                    if(arr.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        JSONArray dvM = arr.getJSONObject(1).getJSONArray("Menu");
                        // Only the first entry of "Menu" is searched for sub-menus.
                        JSONObject dolistArray = dvM.getJSONObject(0);
                        JSONArray jsonArray=dolistArray.getJSONArray("SubMenu");

                        // Every sub-menu is scanned; if several are titled "Placement", the last
                        // one's children are kept.
                        for (int j=0;j<jsonArray.length();j++){
                            jsonArray.getJSONObject(j).getString("Title");
                            if (jsonArray.getJSONObject(j).getString("Title").equals("Placement")){
                                placementarray=jsonArray.getJSONObject(j).getJSONArray("ChildMenu");
                            }
                        }

                        final ArrayList<PlacementPOJO> data = new ArrayList<>();

                        // Each child needs both "Title" and "Icon"; one missing key throws, so no
                        // partial list is shown.
                        for(int i=0;i<placementarray.length();i++){
                            JSONObject jo= placementarray.getJSONObject(i);
                            PlacementPOJO pojo = new PlacementPOJO();
                            pojo.setItemtitle(jo.getString("Title"));
                            pojo.setItemicon(jo.getString("Icon"));
                            data.add(pojo);
                        }
                        PlacementAdapter adapter = new PlacementAdapter(getContext(),data);
                        // Two columns, so four children, for example, lay out as two rows of two.
                        GridLayoutManager glm = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                        academic_list_item.setLayoutManager(glm);
                        academic_list_item.setAdapter(adapter);

                        // A new touch listener is added on each successful reply; positions index
                        // into this reply's data list, which is the list the adapter shows.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(),
                                academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                String modulename=data.get(position).getItemtitle();
                                // Dispatch uses the displayed title, so the server must return
                                // exactly "Jobs" or "Recruiter"; any other title does nothing.
                                switch (modulename){

                                    case "Jobs":
                                        JobFragement jobfragement=new JobFragement();
                                        FragmentTransaction jobtransaction = getFragmentManager().beginTransaction();
                                        // Replaces whatever is in the activity's R.id.frame
                                        // container; the transaction is not added to the back
                                        // stack.
                                        jobtransaction.replace(R.id.frame,jobfragement);
                                        jobtransaction.commit();

                                        break;
                                    case "Recruiter":
                                        RecruiterFragement fragement=new RecruiterFragement();
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame,fragement);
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
                    // Parsing and binding failures are only printed; the user sees no error.
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // The reply can arrive after the fragment is detached, when getActivity returns
                // null; returning here avoids using a missing context.
                if (getActivity() == null) {
                    return;
                }
                // Connectivity failures get a fixed message; every other error shows the
                // VolleyError's own message.
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Numeric and boolean values are sent as strings, and missing keys fall back to
                // defaults: a user id that was never stored is posted as "0", and a missing flag
                // as "false".
                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username),""));
                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("menuName", Menuname);
                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

                return params;
            }
        };
        // Nothing is sent until the request is added to the queue.
        queue.add(sr);

    }
}
