/*
 * Loads the child entries of the "Time Table" submenu from a remote menu service and shows them as
 * a two-column grid; tapping an entry swaps in the screen that matches its title. onCreateView
 * reads the "EducationERP" preferences, sets the path title, shows a loading dialog and then calls
 * getChildMenuTitleList, so both sharedpreferences and mprogress must be set before that call.
 * getChildMenuTitleList posts the stored login values as form fields. Its response callback picks
 * the "Time Table" submenu's "ChildMenu" array into timetablearray and turns each entry into a
 * TimeTablePOJO for the adapter. Both callbacks close the dialog that onCreateView opened.
 */
package com.brireto.educationerp.Fragement.Academics;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.brireto.educationerp.Fragement.Academics.TimeTable.AllocationClassBatchFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.ClassBatchFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.ClassTimingFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.RoomCategoryFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.RoomLabMasterFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.TimeTableFragmentView;
import com.brireto.educationerp.Fragement.Academics.TimeTable.WeekDaysFragement;
import com.brireto.educationerp.POJO.Academics.TimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AcademicTimetableAdapter;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeTableFragement extends Fragment {

    AppController appcontroler;
    TextView titleacademic;
    /**
     * Set only inside the response callback, to the "ChildMenu" array of the submenu titled "Time
     * Table"; it stays null until a status-200 response with such a submenu arrives.
     */
    JSONArray timetablearray;
    /**
     * Shared between onCreateView, which shows it, and the network callbacks, which hide or
     * dismiss it.
     */
    ProgressDialog mprogress;
    /**
     * Assigned in onCreateView before the request is built, because both the menu name and every
     * form field in getParams are read from it.
     */
    SharedPreferences sharedpreferences;
    RecyclerView academic_list_item;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay even though it does nothing.
     */
    public TimeTableFragement() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootview = inflater.inflate(R.layout.fragement_academic, container, false);

        // Missing keys fall back to the defaults passed at each read: "" for strings, 0 for ints
        // and false for booleans.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font_raway_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_raway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) rootview.findViewById(R.id.titleacademic);
        titleacademic.setTypeface(font_raway_bold);
        // With first_menu_name stored as "Academics" the title reads "Path : // Academics / Time
        // Table"; with the key missing it reads "Path : //  / Time Table".
        titleacademic.setText("Path : // " + sharedpreferences.getString("first_menu_name", "") + " / Time Table");

        academic_list_item = (RecyclerView) rootview.findViewById(R.id.academic_itemlist);

        // The dialog is shown before the request starts and is hidden on a status-200 response or
        // dismissed on another status, a request or a parse failure.
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        mprogress.show();

        // Called after the dialog is shown, so every path through the callbacks has a dialog to
        // hide or dismiss.
        getChildMenuTitleList();

        return rootview;

    }

    /**
     * Builds a POST request whose body comes from getParams, queues it, and leaves all further
     * work to the listener and error listener.
     */
    private void getChildMenuTitleList() {
        // Read once here and captured by the anonymous request class, which sends it as menuName
        // and logs it.
        String Menuname = sharedpreferences.getString("first_menu_name", "");
        // A new queue is created on each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        final String url = "https://erp-portal.example/services/MenuService.asmx/GetChildMenu";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {
                        // Any JSON or runtime failure while reading the response is printed, the
                        // loading dialog is dismissed and the user is shown a message.
                        try {
                            JSONObject jObjResponse = new JSONObject(Response);
                            Log.e("Timetable Res ", jObjResponse.toString() + " *** ");
                            // The key has to match the server's response text exactly, or
                            // getJSONArray throws and the catch shows the failure message.
                            JSONArray jsonArray = jObjResponse.getJSONArray("MenuListInforamtion");

                            // Only element 0 is checked for the status; any other code dismisses
                            // the dialog and leaves the list empty. Element 0 missing throws and is
                            // handled by the catch below.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // hide() only makes the dialog invisible, while the other branches
                                // call dismiss(), which removes it.
                                mprogress.hide();
                                // Assumes a fixed response layout: element 0 carries the status
                                // and element 1 carries the "Menu" array, whose first entry holds
                                // the submenus. A shorter response throws here and the catch
                                // shows a message, so the screen stays blank.
                                JSONObject menuobject = jsonArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0);
                                JSONArray submenuarray = menuobject.getJSONArray("SubMenu");
                                // Pick the child entries of the "Time Table" submenu
                                for (int i = 0; i < submenuarray.length(); i++) {
                                    JSONObject submenuobject = submenuarray.getJSONObject(i);
                                    String title = submenuobject.getString("Title");


                                    if (submenuarray.getJSONObject(i).getString("Title").equals("Time Table")) {

                                        timetablearray = submenuarray.getJSONObject(i).getJSONArray("ChildMenu");

                                    }
                                }


                                // Declared final because the click listener reads it, and grid
                                // position i is index i in this list.
                                final ArrayList<TimeTablePOJO> array = new ArrayList<TimeTablePOJO>();

                                for (int j = 0; j < timetablearray.length(); j++) {
                                    JSONObject childpbject = timetablearray.getJSONObject(j);
                                    TimeTablePOJO addchildmenu = new TimeTablePOJO();
                                    // Every child entry must have both "Title" and "Icon"; one
                                    // missing key throws and no grid is shown.
                                    addchildmenu.setItemtitle(childpbject.getString("Title"));

                                    addchildmenu.setItemicon(childpbject.getString("Icon"));
                                    array.add(addchildmenu);
                                }

                                AcademicTimetableAdapter adapter = new AcademicTimetableAdapter(getContext(), array);
                                // Two columns: seven entries fill four rows, with one cell in the
                                // last row.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);

                                academic_list_item.setLayoutManager(gridLayoutManager);
                                academic_list_item.setAdapter(adapter);

                                // Clicks are routed by the tapped position back into array, so the
                                // grid order must match the list order the adapter was given.
                                academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {

                                        // Dispatch goes by the displayed title text; a title
                                        // matching none of the cases does nothing on tap.
                                        switch (array.get(position).getItemtitle()) {

                                            case "Room Category":
                                                RoomCategoryFragement roomcategory = new RoomCategoryFragement();
                                                // The manager that holds this fragment replaces the
                                                // content of R.id.frame, so this grid is swapped
                                                // out; no back-stack entry is added, so Back does
                                                // not reverse the swap.
                                                FragmentTransaction transroomcategory = getFragmentManager().beginTransaction();
                                                transroomcategory.replace(R.id.frame, roomcategory);
                                                transroomcategory.commit();

                                                break;
                                            case "Room-Lab Master":

                                                RoomLabMasterFragement roomlabmaster = new RoomLabMasterFragement();
                                                FragmentTransaction transroomlabmaster = getFragmentManager().beginTransaction();
                                                transroomlabmaster.replace(R.id.frame, roomlabmaster);
                                                transroomlabmaster.commit();
                                                break;

                                            case "Class Batch":

                                                ClassBatchFragement classbatch = new ClassBatchFragement();
                                                FragmentTransaction transclassbatch = getFragmentManager().beginTransaction();
                                                transclassbatch.replace(R.id.frame, classbatch);
                                                transclassbatch.commit();
                                                break;

                                            case "Batch Allocation":

                                                AllocationClassBatchFragement allcationclassbatch = new AllocationClassBatchFragement();
                                                FragmentTransaction transclassbatchAllocationlclass = getFragmentManager().beginTransaction();
                                                transclassbatchAllocationlclass.replace(R.id.frame, allcationclassbatch);
                                                transclassbatchAllocationlclass.commit();
                                                break;


                                            case "Week Days":
                                                WeekDaysFragement weekdays = new WeekDaysFragement();
                                                FragmentTransaction weekdaysview = getFragmentManager().beginTransaction();
                                                weekdaysview.replace(R.id.frame, weekdays);
                                                weekdaysview.commit();
                                                break;

                                            case "Class Timing":
                                                ClassTimingFragement classtiming = new ClassTimingFragement();
                                                FragmentTransaction classtimingview = getFragmentManager().beginTransaction();
                                                classtimingview.replace(R.id.frame, classtiming);
                                                classtimingview.commit();
                                                break;

                                            case "Time Table":
                                                TimeTableFragmentView timetable = new TimeTableFragmentView();
                                                FragmentTransaction timetableview = getFragmentManager().beginTransaction();
                                                timetableview.replace(R.id.frame, timetable);
                                                timetableview.commit();
                                                break;
                                        }

                                    }

                                    // Long presses are accepted and ignored.
                                    @Override
                                    public void onLongClick(View view, int position) {

                                    }
                                }));
                            } else {
                                // For a status other than "200" the dialog closes without any
                                // message, and the list stays empty.
                                mprogress.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // The toast needs a context, so the dialog and the message are skipped
                            // when the fragment is no longer attached.
                            if (getActivity() != null) {
                                mprogress.dismiss();
                                Toast.makeText(getActivity().getApplicationContext(), "Unable to load the menu. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getActivity() is null if the fragment is detached before the reply arrives,
                // and then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                mprogress.dismiss();
                // Only connectivity failures get a fixed message; other failures, such as timeouts
                // or server errors, show whatever message the error carries.
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity().getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> param = new HashMap<String, String>();
                // getString on a resource id needs the fragment attached to resolve the preference
                // key names.
                param.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                param.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                param.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                param.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                param.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

                // Tells the service which top-level menu's children to return; the response is
                // then searched for its "Time Table" submenu.
                param.put("menuName", Menuname);
                param.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                param.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                param.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                param.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                param.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                param.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                param.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));


                // Each value is read from preferences again for logging instead of being taken
                // from param, so the log and the body agree only because nothing changes the
                // preferences in between.
                Log.e("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                Log.e("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                Log.e("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

                Log.e("menuName", Menuname);
                Log.e("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
                Log.e("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
                Log.e("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                Log.e("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
                Log.e("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
                Log.e("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
                Log.e("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));
                return param;
            }
        };

        // Queuing starts the request asynchronously; its result reaches the listeners above on the
        // main thread, where they can touch the dialog and the views.
        requestQueue.add(stringRequest);
    }
}
