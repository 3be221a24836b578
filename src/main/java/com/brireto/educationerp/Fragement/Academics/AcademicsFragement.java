/*
 * Fetches the signed-in user's child menu from a web service and shows the entries of its
 * "Academics" submenu as a two-column grid whose taps open the matching screen. onCreateView reads
 * the shared preferences, shows a progress dialog and starts a POST whose form fields come from
 * login values in those same preferences. The response listener walks MenuListInforamtion, builds
 * AcademicsPOJO items, attaches the adapter and a touch listener, and hides the dialog. The error
 * listener hides the dialog and shows a toast. The preferences, progress dialog, grid and
 * AppController fields must be set before the request starts, because the callbacks and getParams
 * read them.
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
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.ManageAssignmentFragement;
import com.brireto.educationerp.POJO.Academics.AcademicsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AcademicsAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcademicsFragement extends Fragment {
    RecyclerView academic_list_item;
    ProgressDialog mprogress;
    FontAwesomeTextview titleacademic;
    SharedPreferences sharedpreferences;
    /**
     * Set by the response listener to the ChildMenu array that feeds the grid.
     */
    JSONArray academicsarray;
    /**
     * Application object cast from the activity's application context; the Event Management tap
     * writes course values into it before switching screens.
     */
    AppController appcontroler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_academic, container, false);
        // first_menu_name and the login keys read later in getParams all come from this
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appcontroler = (AppController) getActivity().getApplicationContext();
        Typeface booksemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface bookregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (FontAwesomeTextview) v.findViewById(R.id.titleacademic);
        // Example: a stored first_menu_name of Staff gives the heading "Path : // Staff /
        // Academics", and an absent key gives "Path : //  / Academics".
        titleacademic.setText("Path : // " + sharedpreferences.getString("first_menu_name", "") + " / Academics");
        academic_list_item = (RecyclerView) v.findViewById(R.id.academic_itemlist);
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        // The dialog is hidden once a response or an error arrives.
        mprogress.show();
        // Called only after the dialog is shown and the views and preferences are assigned,
        // because the request's callbacks read those fields.
        getChildMenuTitleList();
        return v;
    }

    private void getChildMenuTitleList() {
        // Read once and captured as a final local so the anonymous getParams override below can
        // use it.
        final String Menuname = sharedpreferences.getString("first_menu_name", "");
        // A new queue is built on each call. Volley delivers both listeners on the main thread, so
        // the view updates inside them are allowed.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/MenuService.asmx/GetChildMenu",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mprogress.hide();
                        try {
                            // The expected shape is an object whose MenuListInforamtion array
                            // holds a status object at index 0 and the menu tree at index 1. A
                            // missing key or index throws a JSONException into the catch below.
                            JSONObject json = new JSONObject(response);
                            JSONArray jsonArray = json.getJSONArray("MenuListInforamtion");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            // Any other status leaves the grid empty and shows no message, because
                            // there is no else branch.
                            if (statusCode.equals("200")) {
                                mprogress.hide();
                                JSONArray jsonMenu = jsonArray.getJSONObject(1).getJSONArray("Menu");
                                // Only the first entry of Menu is searched for submenus.
                                JSONArray jsonSubMenu = jsonMenu.getJSONObject(0).getJSONArray("SubMenu");
                                for (int i = 0; i < jsonSubMenu.length(); i++) {
                                    String Title = jsonSubMenu.getJSONObject(i).getString("Title");
                                    // If several submenus are titled "Academics", the last one
                                    // wins. If none is, academicsarray stays null and the loop
                                    // below throws, leaving an empty grid.
                                    if (Title.equals("Academics")) {
                                        academicsarray = jsonSubMenu.getJSONObject(i).getJSONArray("ChildMenu");
                                    }
                                }
                                // Final so the click listener can map a tapped position back to
                                // its title. Positions match because the adapter is built from
                                // this same list, in this order.
                                final ArrayList<AcademicsPOJO> filter_category_lists = new ArrayList<>();

                                for (int j = 0; j < academicsarray.length(); j++) {
                                    JSONObject childMenuObject = academicsarray.getJSONObject(j);
                                    AcademicsPOJO academicsPOJO = new AcademicsPOJO();
                                    academicsPOJO.setItemtitle(childMenuObject.getString("Title"));
                                    academicsPOJO.setItemicon(childMenuObject.getString("Icon"));
                                    filter_category_lists.add(academicsPOJO);
                                }
                                AcademicsAdapter academicsAdapter = new AcademicsAdapter(getContext(), filter_category_lists);

                                // Two columns: for example, five child entries fill three rows,
                                // and the last row has one cell.
                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                                academic_list_item.setLayoutManager(layoutManager);
                                academic_list_item.setAdapter(academicsAdapter);

                                academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), academic_list_item, new RecyclerTouchListener.ClickListener() {

                                    @Override
                                    public void onClick(View view, int position) {

                                        // Dispatch uses the exact title text, so a child whose
                                        // Title matches neither case does nothing when tapped.
                                        switch (filter_category_lists.get(position).getItemtitle()) {

                                            case "Event Management":
                                                // Clears the course name and sets the course id to
                                                // "0" in AppController before the event screen is
                                                // shown.
                                                appcontroler.setEventMnagementCourseName(null);
                                                appcontroler.setEventManagementCourseId("0");
                                                EventManagementFragement eventManagementFragement = new EventManagementFragement();
                                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                                // Replaces the content of the activity-level frame
                                                // container, not a container inside this fragment.
                                                transaction.replace(R.id.frame,eventManagementFragement);
                                                transaction.commit();
                                                break;

                                            case "Assignment":
                                                ManageAssignmentFragement manageAssignmentFragement = new ManageAssignmentFragement();
                                                FragmentTransaction transactionAssignment = getFragmentManager().beginTransaction();
                                                transactionAssignment.replace(R.id.frame,manageAssignmentFragement);
                                                transactionAssignment.commit();
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                }));

                            }

                        } catch (Exception e) {
                            // Parse errors and null errors end here and are only printed; the
                            // dialog was already hidden at the top of onResponse.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mprogress.hide();
                // Guards the toasts below, because getActivity() returns null once the fragment is
                // detached.
                if (getActivity() == null) {
                    return;
                }
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else {
                    // Failures other than network errors, such as server errors or timeouts, show
                    // Volley's message as it is.
                    Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("menuName", Menuname);
                // Boolean settings are sent as the text "true" or "false".
                params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                return params;
            }
        };
        // The request runs asynchronously, so this method returns before either listener fires.
        queue.add(stringRequest);
    }
}
