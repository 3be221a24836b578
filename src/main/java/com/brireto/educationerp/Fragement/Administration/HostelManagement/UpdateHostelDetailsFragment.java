/*
 * Loads, shows and saves one hostel record for editing. Unless the stored role id is "15001",
 * onCreateView wires the form and sends two POST requests through PostCallWSTask: FillHostelType
 * builds the hostel type spinner, and GetHostelDetailById fills the name, address, warden, type
 * and status fields. Clicking the save layout checks the form and posts it to
 * InsertUpdateHostelDetail. On success it replaces the frame with HostelDetailFragement.
 * Selections and status are shared through AppController setters and getters, and through static
 * fields on MainActivity and the static edt_wardenname. The detail callback searches
 * array_spinner_hosteltype, which only the type callback creates, so that list must exist before
 * the detail response is handled.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.SelectHostelWarden;
import com.brireto.educationerp.MainActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelDetailPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelDetailAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelTypeSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelWardenTypeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateHostelDetailsFragment extends Fragment {

    /**
     * Holds the "EducationERP" preferences, from which role, entity, branch and user ids are read
     * as ints that default to 0.
     */
    SharedPreferences sharedpreferences;
    /**
     * Id of the hostel being edited, taken from the "hosteldetailId" argument and sent with both
     * the detail request and the save request.
     */
    String hosteldetailId;
    Button create_hosel_detail;
    HostelDetailAdapter hostelDetailAdapter;
    ListView list_hostel_detail;

    TextView error, no_data;
    private String RoleId;
    /**
     * Hostel types for the spinner, with a placeholder at index 0 so list positions match spinner
     * positions.
     */
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_hosteltype;
    HostelTypeSpinnerAdapter hostelTypeAdapter;
    /**
     * Request parameters; a fresh map is assigned before each of the three requests.
     */
    Map<String, String> params;

    ArrayList<HostelDetailPOJO> array_hostel_detail;

     HostelWardenTypeAdapter  hostelWardenType;
    /**
     * Static so that setTextView, and code holding only the class, can write the warden names
     * shown on the form.
     */
    public   static  EditText edt_wardenname;
    ImageView close;

    /**
     * Application object that carries the selected type, spinner position, switch status and
     * warden list across callbacks and screens.
     */
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.update_hostel_detail, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The int role id becomes a string for comparison, for example 15001 becomes "15001"; a
        // missing key gives "0".
        RoleId = String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_roleid), 0));

        close = (ImageView) v.findViewById(R.id.close);

        // Without arguments hosteldetailId stays null, and that null is what gets put into the
        // request parameters.
        if (getArguments() != null) {
            hosteldetailId = getArguments().getString("hosteldetailId");
        }

        // Close replaces the content of R.id.frame with the list fragment, and no back stack entry
        // is added.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HostelDetailFragement updateHostel_fragment = new HostelDetailFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, updateHostel_fragment);
                transaction.commit();
            }
        });

        // Role "15001" only gets a toast, but the close button above is already wired and the
        // inflated view is still returned, with no form listeners and no requests.
        if (RoleId.equals("15001")) {
            Toast.makeText(getActivity(), "You have no Authority to Edit This Data", Toast.LENGTH_SHORT).show();
        } else {

            error = (TextView) v.findViewById(R.id.error);
            final EditText update_name = (EditText) v.findViewById(R.id.update_name);
            final Spinner update_hostel_type = (Spinner) v.findViewById(R.id.update_hostel_type);
            final EditText update_address = (EditText) v.findViewById(R.id.update_address);
           final    Switch Switch_hostel=(Switch)v.findViewById(R.id.Switch_hostel);
           edt_wardenname=(EditText) v.findViewById(R.id.edt_wardenname);
            LinearLayout update_popup_hosteldetail = (LinearLayout) v.findViewById(R.id.update_popup_hosteldetail);
            // setChecked calls made by the detail callback also fire this listener when the state
            // changes, and they write the same value the callback stores next.
            Switch_hostel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A checked switch is sent as status "0", unchecked as "1"
                    if (isChecked) {


                        appController.setHostelDetail_Switch("0");
                    } else {
                        appController.setHostelDetail_Switch("1");

                    }
                }
            });


            // The warden picker is started through the activity with request code 5001, so its
            // result is delivered to the activity rather than to this fragment.
            edt_wardenname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appController.setwardenFlag(1);
                    Intent i = new Intent(getActivity(), SelectHostelWarden.class);
                    getActivity().startActivityForResult(i,5001);
                }
            });
            // Entity and branch ids are sent as strings; a user without them sends "0".
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_branchid), 0)));
            PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params,
                    new GetJSONListener() {
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {


                                JSONObject jobj = new JSONObject(jsonFromNet);
                                // Each response is an array whose element 0 carries StatusCode and
                                // DisplayMessage and whose later elements carry data rows.
                                JSONArray m_jArry = jobj.getJSONArray("HostelDetailsInformation");
                                String Code = m_jArry.getJSONObject(0).getString("StatusCode");
                                if (Code.equals("200")) {
                                    array_spinner_hosteltype = new ArrayList<HostelTypeSpinnerPOJO>();

                                    // The loop starts at 1 to skip the status element at index 0.
                                    for (int i = 1; i < m_jArry.length(); i++) {

                                        JSONObject jsonObject = m_jArry.getJSONObject(i);
                                        HostelTypeSpinnerPOJO hostelTypeSpinnerPOJO = new HostelTypeSpinnerPOJO();

                                        hostelTypeSpinnerPOJO.setHostelTypeID(jsonObject.getString("HOSTELTYPEID"));
                                        hostelTypeSpinnerPOJO.setHostelTypeName(jsonObject.getString("HOSTELTYPENAME"));

                                        array_spinner_hosteltype.add(hostelTypeSpinnerPOJO);
                                    }

                                    // The placeholder has only a name, and inserting it at 0
                                    // shifts the real types up by one. For example, a status
                                    // element plus 3 types gives a list of 4 with the types at
                                    // positions 1 to 3.
                                    HostelTypeSpinnerPOJO hostelTypeSpinnerPOJO = new HostelTypeSpinnerPOJO();
                                    hostelTypeSpinnerPOJO.setHostelTypeName("Select Hostel Type *");
                                    array_spinner_hosteltype.add(0, hostelTypeSpinnerPOJO);
                                    hostelTypeAdapter = new HostelTypeSpinnerAdapter(getActivity(), array_spinner_hosteltype);
                                    update_hostel_type.setAdapter(hostelTypeAdapter);

                                } else {
                                    String DisplayMessage = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // Any parse error is only logged, so the spinner stays without an
                                // adapter and no message is shown.
                                e.printStackTrace();
                            }

                        }
                    }
            );
            wsTask.execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/FillHostelType");

            update_hostel_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position is always stored so the save check can reject 0. The id and
                    // name are updated only for real types, which leaves the previous id in place
                    // when the placeholder is selected.
                    appController.setUpdateHostelType_POs(position);
                    if (position > 0) {
                        appController.setSelected_updateHostelTypeID(array_spinner_hosteltype.get(position).getHostelTypeID());
                        appController.setSelected_updateHostelTypeName(array_spinner_hosteltype.get(position).getHostelTypeName());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Prefills from MainActivity.update_wardenname; when the detail response arrives,
            // EMPLOYEENAMES overwrites this.
            edt_wardenname.setText(MainActivity.update_wardenname);

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_branchid), 0)));
            // Same entity and branch ids as before, plus the record id that selects the hostel to
            // load.
            params.put("hosteldetailId", hosteldetailId);
            PostCallWSTask wsTask1 = new PostCallWSTask(getActivity(), params,
                    new GetJSONListener() {
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {


                                JSONObject jobj = new JSONObject(jsonFromNet);
                                JSONArray m_jArry = jobj.getJSONArray("HostelDetailsInformation");
                                String Code = m_jArry.getJSONObject(0).getString("StatusCode");
                                if (Code.equals("200")) {

                                    // Only the data row at index 1 is read; any further rows are
                                    // ignored.
                                    String HOSTELDTLID = m_jArry.getJSONObject(1).getString("HOSTELDTLID");
                                    String HOSTELNAME_ = m_jArry.getJSONObject(1).getString("HOSTELNAME");
                                    String HOSTELTYPEID = m_jArry.getJSONObject(1).getString("HOSTELTYPEID");
                                    String ADDRESS = m_jArry.getJSONObject(1).getString("ADDRESS");
                                    String STATUS_ = m_jArry.getJSONObject(1).getString("STATUS");
                                    String HOSTELSTATUSNAME = m_jArry.getJSONObject(1).getString("HOSTELSTATUSNAME");
                                    String EMPLOYEEIDS = m_jArry.getJSONObject(1).getString("EMPLOYEEIDS");
                                    String EMPLOYEENAMES = m_jArry.getJSONObject(1).getString("EMPLOYEENAMES");
                                    String DeleteFlag = m_jArry.getJSONObject(1).getString("DeleteFlag");




                                    String FULLNAME = m_jArry.getJSONObject(1).getString("FULLNAME");
                                    update_name.setText(HOSTELNAME_);
                                    update_address.setText(ADDRESS);
                                    edt_wardenname.setText(EMPLOYEENAMES);
                                    // The loaded type id is stored directly, so a save without
                                    // touching the spinner still sends it.
                                    appController.setSelected_updateHostelTypeID(HOSTELTYPEID);

                                    // "Disable" also locks the switch; otherwise both branches do
                                    // the same mapping. STATUS "false" makes the switch checked
                                    // with status "0", and "true" makes it unchecked with status
                                    // "1". Any other DeleteFlag or STATUS value leaves the switch
                                    // and the stored status as they were.
                                    if(DeleteFlag.equals("Disable")){
                                        Switch_hostel.setEnabled(false);
                                        if (STATUS_.equals("false")) {
                                            Switch_hostel.setChecked(true);
                                            appController.setHostelDetail_Switch("0");
                                        }
                                        if (STATUS_.equals("true")) {
                                            Switch_hostel.setChecked(false);
                                            appController.setHostelDetail_Switch("1");

                                        }
                                    }
                                    else if(DeleteFlag.equals("Enable")){
                                        if (STATUS_.equals("false")) {
                                            Switch_hostel.setChecked(true);
                                            appController.setHostelDetail_Switch("0");
                                        }
                                        if (STATUS_.equals("true")) {
                                            Switch_hostel.setChecked(false);
                                            appController.setHostelDetail_Switch("1");

                                        }
                                    }
                                    // Linear search without a break, so the last matching position
                                    // wins. The placeholder has no id and never matches.
                                    // setSelection fires onItemSelected, which records the
                                    // position the save check needs.
                                    for (int i = 0; i < array_spinner_hosteltype.size(); i++) {
                                        if (HOSTELTYPEID.equals(array_spinner_hosteltype.get(i).getHostelTypeID())) {
                                            update_hostel_type.setSelection(i);
                                        }
                                    }


                                } else {
                                    String DisplayMessage = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
            );
            wsTask1.execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/GetHostelDetailById");

            // Saving first joins the warden ids kept by AppController into
            // MainActivity.newstrWardenId, then validates the form, then posts it.
            update_popup_hosteldetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final StringBuilder builder = new StringBuilder();
                    if (appController.getArraylist_wardenlist()!=null)
                    {
                        if(appController.getArraylist_wardenlist().size() > 0){

                            for (int i = 0; i < appController.getArraylist_wardenlist().size(); i++) {
                                builder.append(appController.getArraylist_wardenlist().get(i)).append(",");
                            }

                            String str = builder.toString();

                            // Drops the trailing comma; for example, wardens 12 and 15 build
                            // "12,15," and become "12,15". A null or empty list gives "".
                            MainActivity.newstrWardenId = str.substring(0, str.length() - 1);

                        }
                        else
                        {
                            MainActivity.newstrWardenId = "";

                        }
                    }else
                    {
                        MainActivity.newstrWardenId = "";

                    }
                    // The checks run in order and only the first failure is shown. They compare
                    // with the exact empty string, so whitespace-only input passes.
                    if (update_name.getText().toString().equals(""))
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Name is Required");
                    }
                    else if (update_address.getText().toString().equals(""))
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Address is Required");
                    }
                    else if (appController.getUpdateHostelType_POs() == 0)
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Select Hostel Type");
                    }
                    else {
                        // The error text is hidden only once all three checks pass.
                        error.setVisibility(View.GONE);
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_branchid), 0)));
                        // The same record id is sent back so that the edited hostel is the one
                        // saved.
                        params.put("hosteldetailId",hosteldetailId );
                        params.put("hosteldetail", update_name.getText().toString());
                        params.put("hosteladdress", update_address.getText().toString());
                        // This is either the id restored from the detail response or the id from
                        // the latest real spinner selection.
                        params.put("hosteltypeId",appController.getSelected_updateHostelTypeID() );
                        // Holds "0" or "1" as set by the switch listener or the detail callback,
                        // inverted from the switch's checked state.
                        params.put("status", appController.getHostelDetail_Switch());
                        // The saving user's id comes from preferences, "0" if absent.
                        params.put("userId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_userid), 0)));
                        // The comma-separated warden ids built above, or "" when there are none.
                        params.put("hostedwardenList", MainActivity.newstrWardenId);
                        PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                        try {


                                            JSONObject jobj = new JSONObject(jsonFromNet);
                                            JSONArray m_jArry = jobj.getJSONArray("HostelDetailsInformation");
                                            String Code = m_jArry.getJSONObject(0).getString("StatusCode");
                                            // On success the server's message is shown and the
                                            // list fragment replaces this one, through the
                                            // activity's support fragment manager.
                                            if (Code.equals("200")) {
                                                String DisplayMessage = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                                HostelDetailFragement updateHostel_fragment = new HostelDetailFragement();
                                                FragmentTransaction transaction = ((AppCompatActivity)getActivity()).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, updateHostel_fragment);
                                                transaction.commit();

                                            } else {
                                                // On a non-200 code the form stays open and the
                                                // server's DisplayMessage is shown.
                                                String DisplayMessage = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            // Parse failures are only logged, so the user sees
                                            // neither a message nor navigation.
                                            e.printStackTrace();
                                        }

                                    }
                                }
                        );
                        wsTask.execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/InsertUpdateHostelDetail");
                    }

                }
            });
        }


        return v;
    }
    /**
     * Writes the given text into the shared warden field; a null id leaves the field unchanged.
     */
    public  void  setTextView( String id)
    {   if (id!=null){
        edt_wardenname.setText(id);
    }
}
}
