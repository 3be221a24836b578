/*
 * Edits a single hostel room. It loads the room by the id held in AppController, then uses the
 * room's hostel and block ids to load their floor list. The floor spinner is then set to the
 * room's stored location. The placeholder at list index 0 and floor_pos keep each spinner position
 * matched to an index in array_room_floor. The update checks the fields, sends the chosen floor's
 * id and returns to RoomDetailsFragement on StatusCode "200".
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFloorSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFloorSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one room of the room list (its id and status flag are held in AppController): name,
 * alias, floor and capacity, as one row of the create screen. A room whose status flag is
 * "Disable" keeps its capacity.
 */
public class EditRoomDetailFragement extends Fragment {

    LinearLayout backBtn, update_hostel_room;
    TextView hostel_name, block_name, error;
    EditText room_name, alias, capacity;
    Spinner location_spinner;
    /**
     * Index 0 is the "--Select Floor--" placeholder, which has no id, so spinner positions and
     * list indices match.
     */
    ArrayList<FillFloorSpinnerPOJO> array_room_floor;
    /**
     * 0 means no floor is chosen, and the update refuses to send in that case.
     */
    int floor_pos = 0;
    /**
     * The LOCATION value from the room record; it is matched against the floor rows once they
     * arrive.
     */
    String selected_location;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_hostel_room, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves without saving and puts the room list back in the shared frame.
                Fragment frags = new RoomDetailsFragement();
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                transaction1.replace(R.id.frame, frags);
                transaction1.commit();
            }
        });

        hostel_name = (TextView) view.findViewById(R.id.hostel_name);
        block_name = (TextView) view.findViewById(R.id.block_name);
        room_name = (EditText) view.findViewById(R.id.room_name);
        alias = (EditText) view.findViewById(R.id.alias);
        capacity = (EditText) view.findViewById(R.id.capacity);
        location_spinner = (Spinner) view.findViewById(R.id.location_spinner);
        error = (TextView) view.findViewById(R.id.error);
        // Calling equals on the constant does not throw when no flag is set; in that case the
        // capacity field stays editable.
        if ("Disable".equals(appController.getHostelRoomStatusFlag())) {
            capacity.setEnabled(false);
        }

        location_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Setting the adapter and calling setSelection can also call this listener, which
                // keeps floor_pos in step with the spinner.
                floor_pos = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        update_hostel_room = (LinearLayout) view.findViewById(R.id.update_hostel_room);
        update_hostel_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateHostelRoomApiCall();
            }
        });

        // The floor list is requested only from inside this reply, because it needs the room's
        // hostel and block ids.
        getRoomDetail();
        return view;
    }

    /**
     * Loads the room; its floor list is then requested for the room's hostel and block.
     */
    private void getRoomDetail() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelroomId", appController.getSelected_RoomID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray json_arr = new JSONObject(jsonFromNet).getJSONArray("HostelRoomInformation");
                    if (json_arr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 0 is the status row, and the room itself is element 1.
                        JSONObject row = json_arr.getJSONObject(1);
                        hostel_name.setText(row.getString("HOSTELNAME"));
                        block_name.setText(row.getString("BLOCKNAME"));
                        room_name.setText(row.getString("ROOMNAME"));
                        alias.setText(row.getString("ROOMALIAS"));
                        capacity.setText(row.getString("CAPACITY"));
                        selected_location = row.getString("LOCATION");
                        // The room's HOSTELDTLID is sent to the floor service under the key
                        // "hosteltypeId".
                        getLocationSpinnerData(row.getString("HOSTELDTLID"), row.getString("HOSTELBLOCKID"));
                    } else {
                        Toast.makeText(getActivity(), json_arr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/GetRoomDetailById");
    }

    private void getLocationSpinnerData(String hostelId, String blockId) {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hosteltypeId", hostelId);
        params.put("hostelblockId", blockId);
        // An empty search key is sent with the hostel and block ids.
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray json_arr = new JSONObject(jsonFromNet).getJSONArray("HostelRoomInformation");
                    if (json_arr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_room_floor = new ArrayList<>();
                        FillFloorSpinnerPOJO defaultFloor = new FillFloorSpinnerPOJO();
                        defaultFloor.setFlorrName("--Select Floor--");
                        array_room_floor.add(defaultFloor);
                        // Stays 0 if no floor matches, so the placeholder is shown and the update
                        // is blocked until the user picks a floor. If more than one floor matches,
                        // the last one wins.
                        int selected = 0;
                        for (int i = 1; i < json_arr.length(); i++) {
                            FillFloorSpinnerPOJO pojo = new FillFloorSpinnerPOJO();
                            pojo.setFloorId(json_arr.getJSONObject(i).getString("FLOORID"));
                            pojo.setFlorrName(json_arr.getJSONObject(i).getString("FLOORNAME"));
                            array_room_floor.add(pojo);
                            // The room's LOCATION may hold the floor's id or its name.
                            if (pojo.getFloorId().equals(selected_location) || pojo.getFlorrName().equals(selected_location)) {
                                // A match on reply element 2 happens after the placeholder and two
                                // floors have been added, so the size is 3 and the index is 2.
                                selected = array_room_floor.size() - 1;
                            }
                        }
                        location_spinner.setAdapter(new FillFloorSpinnerAdapter(getActivity(), array_room_floor));
                        location_spinner.setSelection(selected);
                        // Set directly as well, so the stored position is correct even if the
                        // selection callback has not run yet.
                        floor_pos = selected;
                    } else {
                        // If the floors fail to load, no adapter is set and floor_pos stays 0, so
                        // the update can only report "Select Location".
                        Toast.makeText(getActivity(), json_arr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/FillFloorList");
    }

    private void UpdateHostelRoomApiCall() {
        if (room_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Room Name is Required");
        } else if (alias.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Alias is Required");
        } else if (floor_pos == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Location");
        } else if (capacity.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Capacity is Required");
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("hostelroomId", appController.getSelected_RoomID());
            params.put("roomName", room_name.getText().toString());
            params.put("roomAlias", alias.getText().toString());
            // floor_pos is used directly as an index because the list and the spinner both have
            // the placeholder at position 0.
            params.put("floorId", array_room_floor.get(floor_pos).getFloorId());
            params.put("capacity", capacity.getText().toString());
            // The employee id is read as a string with "" as the default, unlike the ids that are
            // stored as ints.
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray json_arr = new JSONObject(jsonFromNet).getJSONArray("HostelRoomInformation");
                        // The server message is shown whether the update succeeded or failed; only
                        // StatusCode "200" goes back to the room list.
                        Toast.makeText(getActivity(), json_arr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (json_arr.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Fragment frags = new RoomDetailsFragement();
                            FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                            transaction1.replace(R.id.frame, frags);
                            transaction1.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageHostelRoomService.asmx/UpdateRoomDetail");
        }
    }
}
