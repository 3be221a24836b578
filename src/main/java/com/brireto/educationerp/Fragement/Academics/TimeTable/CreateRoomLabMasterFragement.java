/*
 * Lets the user create a room or lab from a name, a category chosen in a separate picker activity,
 * a seat capacity, a location and an alias. The category pick comes back through the
 * application-wide AppController and is shown in its field by onResume. On submit the fields are
 * checked in order, then a parameter map is built from the form, the category id and the entity,
 * branch and user ids stored at login. The map is posted with PostCallWSTask. A JSON status of
 * "200" shows the server message and returns to the room list; any other status only shows the
 * message.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateRoomLabMasterFragement extends Fragment{

    LinearLayout back;
    EditText new_room_name, alias, location, new_seat_capacity;
    LinearLayout create_btn_masterroom;
    Spinner room_categoty;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    EditText room_category_edittext;
    TextView error;
    AppController appController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_createroommaster, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //create font
        Typeface RalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");

        back = (LinearLayout)view.findViewById(R.id.backBtn);
        // The application object carries the category id and name chosen in the picker activity
        // back to this form.
        appController = (AppController)getActivity().getApplicationContext();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //redirect page to RoomLabMasterFragement
                RoomLabMasterFragement newFragement = new RoomLabMasterFragement();
                FragmentManager fragmentManager =  getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, newFragement);
                // Replaces the container without adding to the back stack, so the unsaved form is
                // dropped.
                fragmentTransaction.commit();
            }
        });
        new_room_name = (EditText)view.findViewById(R.id.new_room_name);
        new_seat_capacity = (EditText)view.findViewById(R.id.new_seat_capacity);
        location = (EditText)view.findViewById(R.id.location);
        alias = (EditText)view.findViewById(R.id.alias);
        create_btn_masterroom = (LinearLayout)view.findViewById(R.id.create_btn_masterroom);
        error = (TextView)view.findViewById(R.id.error);

        //room category spinner data
        room_category_edittext = (EditText)view.findViewById(R.id.room_category_edittext);
        room_category_edittext.setText("");
        // Clearing the stored category at view creation keeps a pick from an earlier visit out of
        // the new form.
        appController.setRoomCategorySpinnerId(null);
        appController.setRoomCategorySpinnerName(null);
        room_category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateRoomCategorySpinnerActivity.class);
                // NO_HISTORY keeps the picker activity out of the task once it is left.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Checks run in order and only the first empty field is reported; with name filled but
        // category empty the text is "Select Room Category". Empty means exactly "", so a field
        // holding only spaces passes.
        create_btn_masterroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new_room_name.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Room Name is Required");
                }
                else if(room_category_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Room Category");
                }
                else if(new_seat_capacity.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Seat capacity is Required");
                }
                else if(location.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Location is Required");
                }
                else if(alias.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Alias is Required");
                }
                else{

                    //for create room
                    params=new HashMap<String, String>();
                    // Missing login ids fall back to 0 and are sent as the text "0".
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // The room id is always the fixed text "0" here, so this form never sends an
                    // existing room's id.
                    params.put("roomMasterId", "0");
                    params.put("roomName", new_room_name.getText().toString());
                    // The id stored next to the category name; validation only checks the
                    // displayed name, which onResume fills from the same stored pick.
                    params.put("categoryId", appController.getRoomCategorySpinnerId());
                    // Seat capacity is sent exactly as typed; nothing here checks that it is a
                    // number.
                    params.put("seatCapacity", new_seat_capacity.getText().toString());
                    params.put("location", location.getText().toString());
                    params.put("roomAlias", alias.getText().toString());
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                    // The callback gets the raw response body and expects an object whose
                    // "RoomMasterInformation" array has StatusCode and DisplayMessage in its first
                    // element.
                    PostCallWSTask call=new PostCallWSTask(getActivity(),params,new GetJSONListener()
                    {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject roomMasterInformation = new JSONObject(jsonFromNet);
                                JSONArray dataArray =  roomMasterInformation.getJSONArray("RoomMasterInformation");
                                // Only the first element is read; an empty array throws and ends
                                // up in the catch below.
                                JSONObject roomMasterinfo = dataArray.getJSONObject(0);
                                String statuscode = roomMasterinfo.getString("StatusCode");

                                // The status is compared as text, so a numeric 200 in the JSON
                                // matches as well, because getString turns it into "200".
                                if(statuscode.equals("200")){
                                    String displaymessage = roomMasterinfo.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                    //redirect page to RoomLabMasterFragement
                                    RoomLabMasterFragement newFragement = new RoomLabMasterFragement();
                                    FragmentManager fragmentManager =  getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, newFragement);
                                    fragmentTransaction.commit();

                                }
                                else{
                                    String displaymessage = roomMasterinfo.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                }

                            }
                            catch(Exception e){
                                // A malformed response or a missing key is only printed; no
                                // message is shown and the form stays open.
                                e.printStackTrace();
                            }
                        }
                    });

                    //URL for create room
                    call.execute("https://school-portal.example/services/RoomMasterService.asmx/InsertUpdateRoomMasterData");

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the class-timing form, a null name leaves the field as it is, relying on
        // onCreateView having blanked it.
        if(appController.getRoomCategorySpinnerName() != null){
            room_category_edittext.setText(appController.getRoomCategorySpinnerName());
        }
    }
}
