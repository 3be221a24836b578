/*
 * Loads one hostel block's record into an edit form and sends the edited values back to the
 * server. When the view is created, it fetches the block using the id held by the shared
 * AppController, then fills the text fields and the status switch. The update button checks the
 * three text fields and posts them, together with the two ids saved from the fetch, so an update
 * relies on that fetch having filled them. The switch state is copied into AppController, and the
 * update reads the status from there. A successful update and the back button both swap the frame
 * container back to HostelBlockFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditHostelBlockFragement extends Fragment {
    LinearLayout backBtn;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView hostel_name,error;
    EditText block_name,no_floor,no_room;
    Switch Switch_hostel;
    LinearLayout update_hostelblock,update_btn_fees;
    /**
     * Block id and detail id taken from element 1 of the fetch response; the update request sends
     * them back.
     */
    String selected_HostelBlockId;
    String selected_Hostel_DetailId;
    /**
     * Shared map that each request method replaces with a fresh HashMap before filling it.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_hostel_block, container, false);

        // The cast only succeeds if the application object is an AppController; the selected-block
        // id and the switch status are read from it and written to it.
        appController = (AppController) getActivity().getApplicationContext();

        // Login entity, branch and employee ids are read from this preferences file to build both
        // requests.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ((TextView) view.findViewById(R.id.title)).setTypeface(SemiBold);
        ((TextView) view.findViewById(R.id.t1)).setTypeface(SemiBold);
        ((TextView) view.findViewById(R.id.t2)).setTypeface(SemiBold);


        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back discards any unsaved edits and shows the block list again in the same
                // frame container.
                HostelBlockFragement hostelBlockFragement = new HostelBlockFragement();
                android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, hostelBlockFragement);
                transaction.commit();
            }
        });

        hostel_name=view.findViewById(R.id.hostel_name);
        block_name=view.findViewById(R.id.block_name);
        no_floor=view.findViewById(R.id.no_floor);
        no_room=view.findViewById(R.id.no_room);
        Switch_hostel=view.findViewById(R.id.Switch_hostel);
        error=view.findViewById(R.id.error);


        update_hostelblock=view.findViewById(R.id.update_hostelblock);


        hostel_name.setTypeface(SemiBold);
        block_name.setTypeface(Regular);
        no_floor.setTypeface(Regular);
        no_room.setTypeface(Regular);
        error.setTypeface(Regular);


        ((TextView) view.findViewById(R.id.btn_title)).setTypeface(SemiBold);

        update_hostelblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateHostelBlock();
            }
        });

        // Keeps AppController's status string ("active" or "inactive") in step with the switch,
        // because the update request reads the status from there and not from the switch.
        Switch_hostel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdateHostelBlockSwitchStatus("active");
                } else {
                    appController.setUpdateHostelBlockSwitchStatus("inactive");
                }
            }
        });

        // Starts the fetch each time the view is built, so reopening the screen reloads the block
        // from the server.
        getParticularDataById();
        return view;
    }

    private void getParticularDataById() {
        params = new HashMap<String, String>();
        // A missing preference key falls back to 0, which is then sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelblockId", appController.getSelectedHostelBlockId());

        new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    // The response is expected to be an object with a "HostelBlockInformation"
                    // array; a missing key or element throws and ends in the catch below.
                    JSONObject reader = new JSONObject(jsonFromNet);
                    JSONArray veh_Data = reader.getJSONArray("HostelBlockInformation");

                    // element 0 carries the status, element 1 the block record
                    if(veh_Data.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        // Element 1 holds the block record; these ids are kept in fields for the
                        // later update.
                        selected_HostelBlockId=veh_Data.getJSONObject(1).getString("HOSTELBLOCKID");
                        selected_Hostel_DetailId=veh_Data.getJSONObject(1).getString("HOSTELDTLID");

                        String BLOCKNAME=veh_Data.getJSONObject(1).getString("BLOCKNAME");
                        String NOOFFLOOR=veh_Data.getJSONObject(1).getString("NOOFFLOOR");
                        String NOOFROOM=veh_Data.getJSONObject(1).getString("NOOFROOM");
                        String HOSTELSTATUSNAME=veh_Data.getJSONObject(1).getString("HOSTELSTATUSNAME");
                        String DISPLAYHOSTELNAME=veh_Data.getJSONObject(1).getString("DISPLAYHOSTELNAME");
                        veh_Data.getJSONObject(1).getString("STATUSFLAG");

                        hostel_name.setText(DISPLAYHOSTELNAME);
                        block_name.setText(BLOCKNAME);
                        no_floor.setText(NOOFFLOOR);
                        no_room.setText(NOOFROOM);

                        // Only the exact, case-sensitive text "Active" checks the switch; any
                        // other value, such as "active", leaves it off. setChecked can also fire
                        // the listener, which writes the same value.
                        if(HOSTELSTATUSNAME.equals("Active"))
                        {
                            Switch_hostel.setChecked(true);
                            appController.setUpdateHostelBlockSwitchStatus("active");
                        }else {
                            Switch_hostel.setChecked(false);
                            appController.setUpdateHostelBlockSwitchStatus("inactive");
                        }

                        // Editing the status is allowed only when the controller's flag is exactly
                        // "Enable"; otherwise the switch shows the loaded status but is locked.
                        if(appController.getStatusChangeFlag().equals("Enable"))
                        {
                            Switch_hostel.setEnabled(true);
                        }else {
                            Switch_hostel.setEnabled(false);
                        }
                    }
                    else
                    {
                        // On a non-200 status the fields stay empty and the server's message is
                        // shown.
                        String mgs=veh_Data.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),mgs,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parsing or UI error is only logged, so the form stays as it was and
                    // nothing is shown to the user.
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-host.example/services/ManageHostelBlockService.asmx/GetHostelDetailById");
    }

    private void UpdateHostelBlock() {
         // Fields are checked in a fixed order and only the first empty one is reported. For
         // example, with the block name filled and both counts empty, the message is "No of Floor
         // is Required". Only the empty string fails, so a value of a single space passes.
         if(block_name.getText().toString().equals(""))
         {
             error.setVisibility(View.VISIBLE);
             error.setText("Block name is Required");
         }else if(no_floor.getText().toString().equals(""))
         {
             error.setVisibility(View.VISIBLE);
             error.setText("No of Floor is Required");
         }else if(no_room.getText().toString().equals(""))
         {
             error.setVisibility(View.VISIBLE);
             error.setText("No of Room is Required");
         }else
         {
             // Hides any message left over from an earlier failed check before the request is
             // sent.
             error.setVisibility(View.GONE);

             params = new HashMap<String, String>();
             params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
             params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
             params.put("hostelblockId", selected_HostelBlockId);
             // The detail id saved from the fetch goes out under the "hostelTypeId" key.
             params.put("hostelTypeId", selected_Hostel_DetailId);
             // A missing employee id is sent as an empty string.
             params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
             params.put("blockName", block_name.getText().toString());
             params.put("nooffloors", no_floor.getText().toString());
             params.put("noofrooms", no_room.getText().toString());
             // Sends "active" or "inactive", as last set by the fetch or by the switch listener.
             params.put("status", appController.getUpdateHostelBlockSwitchStatus());

             new PostCallWSTask(getActivity(),
                     params, new GetJSONListener() {

                 @Override
                 public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                     try {
                         JSONObject reader = new JSONObject(jsonFromNet);
                         JSONArray veh_Data = reader.getJSONArray("HostelBlockInformation");

                         // On success the server's message is shown and the screen returns to the
                         // block list.
                         if(veh_Data.getJSONObject(0).getString("StatusCode").equals("200"))
                         {
                             String mgs=veh_Data.getJSONObject(0).getString("DisplayMessage");
                             Toast.makeText(getActivity(),mgs,Toast.LENGTH_SHORT).show();

                             HostelBlockFragement hostelBlockFragement = new HostelBlockFragement();
                             android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                             transaction.replace(R.id.frame, hostelBlockFragement);
                             transaction.commit();
                         }
                         else
                         {
                             // On failure the form stays open with its edits kept, so the user can
                             // change the values and try again.
                             String mgs=veh_Data.getJSONObject(0).getString("DisplayMessage");
                             Toast.makeText(getActivity(),mgs,Toast.LENGTH_SHORT).show();
                         }
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             }).execute("https://erp-host.example/services/ManageHostelBlockService.asmx/UpdateHostelDetailInfo");
         }
    }

}
