/*
 * Loads one existing room or lab record into an edit form, lets the user change it, and saves it
 * back through a web service. When the view is built, the entity, branch and room master id from
 * shared preferences are posted to the lookup service, and the callback fills the text fields. The
 * room category is chosen in a separate picker activity. Its id and name pass between that
 * activity and this fragment through the application-wide AppController, which onResume reads.
 * Saving checks the fields in a fixed order, posts them to the insert/update service, and on
 * success replaces the frame with the room list fragment.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateRoomCategorySpinnerActivity;
import com.brireto.educationerp.POJO.Academics.TimeTable.RoomCategorySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.RoomCategorySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRoomLabMasterFragement extends Fragment {

    LinearLayout back;
    EditText room_category_edittext;
    SharedPreferences sharedpreferences;
    EditText new_room_name;

    EditText new_seat_capacity;
    EditText location;
    EditText alias;
    TextView error;
    LinearLayout create_btn_masterroom;

    /**
     * The application object shared with the category picker activity. It carries the selected
     * category id and name across that activity switch.
     */
    AppController appController;
    ArrayList<RoomCategorySpinnerPOJO> array_spinner;
    Spinner room_categoty;
    RoomCategorySpinnerAdapter roomCategorySpinnerAdapter;
    /**
     * Holds the lookup request first; the save handler assigns a new map to it later.
     */
    Map<String, String> params;

    public UpdateRoomLabMasterFragement() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragement_update_roommaster, container, false);

        // These preferences supply the login ids and the room master id under
        // "updated_masterRoomID", which must be stored before this fragment opens.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        back = (LinearLayout) v.findViewById(R.id.backBtn);

        appController = (AppController) getActivity().getApplicationContext();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in the frame container with the list fragment. No back
                // stack entry is added, so the system back button will not return to this form.
                Fragment fragment = new RoomLabMasterFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });

        room_category_edittext = (EditText) v.findViewById(R.id.room_category_edittext);
        room_category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), CreateRoomCategorySpinnerActivity.class);
                // With NO_HISTORY the picker is dropped from the task once the user leaves it. Its
                // choice comes back through AppController, not through an activity result.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        new_room_name = (EditText) v.findViewById(R.id.new_room_name);
        new_seat_capacity = (EditText) v.findViewById(R.id.new_seat_capacity);
        location = (EditText) v.findViewById(R.id.location);
        alias = (EditText) v.findViewById(R.id.alias);
        create_btn_masterroom = (LinearLayout) v.findViewById(R.id.create_btn_masterroom);


        error = (TextView) v.findViewById(R.id.error);


        params = new HashMap<>();
        // getInt returns 0 when the key is missing, so "0" is sent. A missing room id is sent as
        // an empty string.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roomMasterId", sharedpreferences.getString("updated_masterRoomID", ""));


        String serviceUrl = "https://school-portal.example/services/RoomMasterService.asmx/GetRoomMasterListById";
        // The form fields stay as laid out until this callback receives the response, so the user
        // can see empty fields for a moment.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Every response from this service is an array under "RoomMasterInformation".
                    // Element 0 always carries StatusCode, and DisplayMessage when there is a
                    // message to show.
                    JSONArray jsonArray = jsonObject.getJSONArray("RoomMasterInformation");
                    String status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                    // StatusCode is compared as text, so a numeric 200 works only if the server
                    // sends it in that exact spelling.
                    if (status_code.equals("200")) {
                        // Element 0 holds the status, element 1 the room record
                        String ROOMMASTERNAME = jsonArray.getJSONObject(1).getString("ROOMMASTERNAME");
                        jsonArray.getJSONObject(1).getString("ROOMMASTERID");
                        String ROOMCATEGORYID = jsonArray.getJSONObject(1).getString("ROOMCATEGORYID");
                        String ROOMCATEGORYNAME = jsonArray.getJSONObject(1).getString("ROOMCATEGORYNAME");
                        String SEATCAPACITY = jsonArray.getJSONObject(1).getString("SEATCAPACITY");
                        String LOCATION = jsonArray.getJSONObject(1).getString("LOCATION");
                        String ROOMALIASNAME = jsonArray.getJSONObject(1).getString("ROOMALIASNAME");

                        new_room_name.setText(ROOMMASTERNAME);
                        new_seat_capacity.setText(SEATCAPACITY);
                        location.setText(LOCATION);
                        alias.setText(ROOMALIASNAME);

                        // Seeds AppController with the stored category. A save without reopening
                        // the picker then still sends the record's current category id, and
                        // onResume shows its name.
                        appController.setSpinnerUpdateRoomCategorySpinner(ROOMCATEGORYID);
                        appController.setRoomCategorySpinnerId(ROOMCATEGORYID);
                        appController.setRoomCategorySpinnerName(ROOMCATEGORYNAME);
                        room_category_edittext.setText(ROOMCATEGORYNAME);

                    } else {
                        // On any non-200 status, the server's message is shown and the form fields
                        // are left unfilled.
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(serviceUrl);

        create_btn_masterroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field in this order is reported. For example, if both name
                // and location are empty, only "Room Name is Required" appears.
                if (new_room_name.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                } else if (room_category_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Category is Required");
                } else if (new_seat_capacity.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Seat capacity is Required");
                } else if (location.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Location is Required");
                } else if (alias.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                } else {

                    // A fresh map repeats the three lookup keys and adds the edited values, so the
                    // same room master id identifies the record being updated.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("roomMasterId", sharedpreferences.getString("updated_masterRoomID", ""));
                    params.put("roomName", new_room_name.getText().toString());
                    // The id comes from AppController, not from the edit text, which holds only
                    // the category name. It is the id set by the lookup or by the last pick in the
                    // picker activity.
                    params.put("categoryId", appController.getRoomCategorySpinnerId());
                    // Seat capacity is sent as typed. This code does no numeric check, and any
                    // rejection is left to the server.
                    params.put("seatCapacity", new_seat_capacity.getText().toString());
                    params.put("location", location.getText().toString());
                    params.put("roomAlias", alias.getText().toString());
                    // If no user id was stored at login, it is sent as "0".
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


                    String serviceUrl = "https://school-portal.example/services/RoomMasterService.asmx/InsertUpdateRoomMasterData";
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray jsonArray = jsonObject.getJSONArray("RoomMasterInformation");
                                String status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                                // Only a 200 status leaves the form. Any other status shows the
                                // message and keeps the user's edits in place.
                                if (status_code.equals("200")) {
                                    String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                    // Returns to the list in the same way as the back button, so
                                    // the list fragment is created fresh and can reflect the saved
                                    // change.
                                    Fragment fragment = new RoomLabMasterFragement();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame, fragment);
                                    transaction.commit();
                                } else {
                                    String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute(serviceUrl);
                }
            }
        });


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the category chosen in the category picker, if any
        if (appController.getRoomCategorySpinnerName() != null) {
            room_category_edittext.setText(appController.getRoomCategorySpinnerName());
        }

    }

}
