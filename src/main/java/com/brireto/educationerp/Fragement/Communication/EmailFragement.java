/*
 * Shows the child entries of the "Email Id/SMS" submenu in a two-column grid and opens the
 * employee or student mail screen for the tapped entry. onCreateView sets the title, grid and
 * progress dialog, then calls getChildMenuTitleList. That method posts the stored login values to
 * the menu service. The reply listener picks the matching submenu, builds EmailPOJO items for
 * EmailAdapter and attaches a touch listener that swaps the fragment in R.id.frame by item title.
 * The fields let the listener reach the dialog, the grid and the chosen child array.
 */
package com.brireto.educationerp.Fragement.Communication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Communication.Email.EmployeeEmaillistFragement;
import com.brireto.educationerp.Fragement.Communication.Email.StudentEmailSMSFragement;
import com.brireto.educationerp.POJO.Communication.EmailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.EmailAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailFragement extends Fragment {

    TextView titleacademic;
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;
    android.app.ProgressDialog mprogress;
    /**
     * Replaced with a new map on each request; all values are strings.
     */
    Map<String, String> params;
    /**
     * Set by the submenu search; when two SubMenu entries have the matching title, the later one
     * is kept.
     */
    JSONArray childemenuarray;
    /**
     * Declared but only read through the field; nothing in this class sets values on it.
     */
    AppController appcontroler;

    public EmailFragement() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_academic, container, false);

        // Private preferences file that also holds the login values sent with the request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic= (TextView)view.findViewById(R.id.titleacademic);

        // The stored menu name is joined with a fixed suffix; when the key is absent the text
        // begins with " - ".
        titleacademic.setText(sharedpreferences.getString("fifth_menu_name","")+" - Email Id/SMS");

        academic_list_item=(RecyclerView)view.findViewById(R.id.academic_itemlist);
        // Two columns: for example, the two expected children share one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(gridLayoutManager);

        // Created before getChildMenuTitleList, which calls show on it at once.
        mprogress = new android.app.ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        // Runs only after the grid and dialog exist, because the reply handler uses both.
        getChildMenuTitleList();

        return view;
    }

    private void getChildMenuTitleList() {
        // The dialog is closed when the reply is handled, whether it succeeds or fails.
        mprogress.show();
        // Reads fifth_menu_name and sends it as menuName below.
        String sixmenuname = sharedpreferences.getString("fifth_menu_name","");

        params = new HashMap<String, String>();
        // Ints default to 0 and booleans to false when a key is missing, sent as the text "0" or
        // "false".
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("menuName",sixmenuname);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch),false)));
        params.put("IsElectiveEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective),false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        params.put("IsPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("IsAllowedEmployeeLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin),false)));
        params.put("IsAllowedStudentLogIn",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name),""));


        PostCallWSTask manageuserlogin = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // The reply must be a JSON object whose MenuListInforamtion array carries the
                    // status first and the menu tree second; otherwise a JSONException is thrown
                    // and caught below.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray MenuListInforamtion = jsonObject.getJSONArray("MenuListInforamtion");
                    JSONObject jsonObject_status = MenuListInforamtion.getJSONObject(0);
                    String getStatuscode = jsonObject_status.getString("StatusCode");

                    // The status is compared as the string "200"; any other value just closes the
                    // dialog and shows nothing.
                    if (getStatuscode.equals("200")) {

                        JSONObject jsonObject_menu = MenuListInforamtion.getJSONObject(1);
                        JSONArray getMenu = jsonObject_menu.getJSONArray("Menu");

                        // Only the first entry of Menu is searched.
                        JSONObject jsonObject_desc = getMenu.getJSONObject(0);

                        JSONArray getSubmenu = jsonObject_desc.getJSONArray("SubMenu");

                        for (int i = 0; i < getSubmenu.length(); i++) {
                            JSONObject jobj = getSubmenu.getJSONObject(i);
                            String title = jobj.getString("Title");

                            // Exact, case-sensitive match on the submenu title.
                            if (title.equals("Email Id/SMS")) {
                                childemenuarray = jobj.getJSONArray("ChildMenu");
                            }
                        }

                        // Final so the click listener can index it; the adapter gets the same
                        // list, keeping positions aligned.
                        final ArrayList<EmailPOJO> email_list = new ArrayList<>();
                        for(int i=0;i< childemenuarray.length();i++)
                        {
                            JSONObject jobj_child = childemenuarray.getJSONObject(i);

                            EmailPOJO emailPOJO = new EmailPOJO();

                            emailPOJO.setItemtitle(jobj_child.getString("Title"));
                            // Each child must have Title and Icon, or the whole list fails to
                            // load.
                            emailPOJO.setItemicon(jobj_child.getString("Icon"));

                            email_list.add(emailPOJO);
                        }

                        mprogress.hide();
                        EmailAdapter adapter=new EmailAdapter(getContext(),email_list);
                        academic_list_item.setAdapter(adapter);

                        // RecyclerTouchListener turns a touch into the position of the item under
                        // it.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                // The target screen is chosen by title text; a title not named in
                                // the cases opens nothing.
                                String clickeditem = email_list.get(position).getItemtitle();
                                switch (clickeditem)
                                {
                                    case "Employee Email/SMS":

                                        EmployeeEmaillistFragement employeeEmaillistFragement = new EmployeeEmaillistFragement();
                                        FragmentManager fmm1 = getFragmentManager();
                                        FragmentTransaction ftt1 = fmm1.beginTransaction();
                                        // Replaces the content of R.id.frame without adding the
                                        // transaction to the back stack.
                                        ftt1.replace(R.id.frame, employeeEmaillistFragement);
                                        ftt1.commit();

                                        break;
                                    case "Student Email/SMS":

                                        StudentEmailSMSFragement studentemailFragement = new StudentEmailSMSFragement();
                                        FragmentManager fmm5 = getFragmentManager();
                                        FragmentTransaction ftt5 = fmm5.beginTransaction();
                                        ftt5.replace(R.id.frame, studentemailFragement);
                                        ftt5.commit();

                                        break;
                                }

                            }

                            // Long presses have no action.
                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));
                    } else {
                        mprogress.hide();
                    }
                }catch (Exception e)
                {
                    // Any exception from parsing or list building is printed and the dialog
                    // closed, so the grid stays empty.
                    e.printStackTrace();
                    mprogress.hide();
                }
            }

        });
        // Sends the request with the params map; the reply string arrives in onRemoteCallComplete.
        manageuserlogin.execute("https://erp-service.example/services/MenuService.asmx/GetChildMenu");
    }
}
