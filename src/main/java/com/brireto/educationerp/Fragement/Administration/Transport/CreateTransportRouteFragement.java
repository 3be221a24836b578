/*
 * Builds a form for creating a transport route: the user enters a route name, picks a vehicle and
 * a driver in separate list activities, and reveals up to ten pickup-point rows one at a time with
 * the add button. The vehicle and driver choices travel through the shared AppController.
 * onCreateView resets them to null, the text fields launch the list activities, and onResume
 * copies any chosen names back into the fields. Each press of the add button installs the listener
 * for the next step, so the button walks rows 1 to 10 like a small state machine, and the close
 * buttons rewind it. The create button checks the form, packs the non-empty pickup points into one
 * delimited string and posts everything to the route service, returning to the route management
 * screen when the status is 200.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateDriverListActivity;
import com.brireto.educationerp.Activity.VehicleListActivity;
import com.brireto.educationerp.POJO.Administration.Transport.DriverNameSpinnerPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.DriverSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every widget in a field because the add-button listeners are created later, inside other
 * listeners, and must reach rows and error text long after onCreateView has returned.
 */
public class CreateTransportRouteFragement extends Fragment {

    LinearLayout backBtn;

    /**
     * Tapping this layout submits the form through InsertRouteApicall; the request is only sent
     * once route name, driver and vehicle are all filled.
     */
    LinearLayout create_btn_route;
    /**
     * Request parameters, replaced by a new map on every submit that passes the checks, so no
     * value carries over from an earlier attempt.
     */
    Map<String,String> params;
    /**
     * Opened from the "EducationERP" preferences file; it supplies the entity, branch and user
     * ids, and each id falls back to 0 when its key is absent.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object that carries the picked vehicle and driver id and name between this
     * fragment and the two list activities it starts.
     */
    AppController appController;
    /**
     * Its click listener is replaced at each step, so what a press does depends on how many rows
     * have been revealed and which close button was used last.
     */
    Button add_route;

    /**
     * Row N of the pickup form: linearN is the container, closeN clears and hides it, and
     * pickup_point_N holds the point's name; rows are made visible only by the add-button chain.
     */
    LinearLayout linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,linear9,linear10;
    ImageView close1,close2,close3,close4,close5,close6,close7,close8,close9,close10;
    EditText pickup_point_1,pickup_point_2,pickup_point_3, pickup_point_4, pickup_point_5,pickup_point_6,pickup_point_7,pickup_point_8,pickup_point_9,pickup_point_10, new_route_name;
    /**
     * error shows the first failed check, and both it and no_data are hidden once the route name,
     * driver and vehicle are present.
     */
    TextView no_data, error;

    /**
     * Scratch lists refilled on each submit: first the non-empty pickup names, then the same names
     * turned into "0,<name>" entries.
     */
    ArrayList<String> pickup_name_list = new ArrayList<>();
    ArrayList<String> pickup_withID_list = new ArrayList<>();
    /**
     * Final pickupPointList value, for example "0,Gate|0,Market" when only two pickup fields hold
     * text.
     */
    String pass_pickup_add;

    /**
     * Set true when the add button reveals the matching row; the close listeners for rows 1 to 9
     * set their own flag back to false.
     */
    boolean flag1=false,flag2=false,flag3=false,flag4=false,flag5=false;
    boolean flag6=false,flag7=false,flag8=false,flag9=false,flag10=false;

    EditText vehicle_edittext, driver_edittext;
    Spinner vehicle_name;
    Spinner driver_name;
    ArrayList<DriverNameSpinnerPojo> array_driver_name;

    TextView NoData;
    DriverSpinnerAdapter driverSpinnerAdapter;
    /**
     * Inflates the form, applies the fonts, resets the shared vehicle and driver selection and
     * wires every listener; all ten rows and close buttons are looked up before the view is
     * returned, so no listener can run against an unset field.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragement_create_route,container,false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast needs the application class to be AppController; any other application type
        // throws ClassCastException here.
        appController = (AppController)getActivity().getApplicationContext();
        // Both typefaces are loaded from the app's assets on each view creation and then applied
        // to the titles and input fields below.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView text=(TextView) view.findViewById(R.id.title);
        text.setTypeface(tf);
        TextView text2 = (TextView)view.findViewById(R.id.title2);
        text2.setTypeface(tf);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation swaps the frame container to the route list without adding to
                // the back stack, so everything typed on this form is discarded.
                Fragment fragement = new ManageRouteFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();


            }

        });


        vehicle_edittext = (EditText)view.findViewById(R.id.vehicle_edittext);
        driver_edittext = (EditText)view.findViewById(R.id.driver_edittext);
        vehicle_edittext.setTypeface(tf_regular);
        driver_edittext.setTypeface(tf_regular);
        // Clearing the fields and the AppController values together means onResume cannot show a
        // vehicle or driver that was picked for an earlier route.
        vehicle_edittext.setText("");
        driver_edittext.setText("");
        appController.setCreateRouteVehicleID(null);
        appController.setCreteRouteVehicleName(null);
        vehicle_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks which screen opened the vehicle list; it is set before the activity starts
                // so the value is in place when that screen runs.
                appController.setVehicleListFlag("CreateVehicle");
                Intent i = new Intent(getActivity(), VehicleListActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the list activity is not kept in the back stack
                // once the user leaves it, so the flow comes back to this form.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });

        // Same reset for the driver, so a driver chosen earlier does not reappear when this
        // fragment resumes.
        appController.setCreateRouteDriverID(null);
        appController.setCreateRouteDriverName(null);
        driver_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this screen as the one that opened the driver list, in the same way as the
                // vehicle flag above.
                appController.setCreateDriverDetailListFlag("CreateTransport");
                Intent i = new Intent(getActivity(), CreateDriverListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });

        new_route_name = (EditText)view.findViewById(R.id.new_route_name);
        add_route = (Button)view.findViewById(R.id.add_route);
        no_data = (TextView)view.findViewById(R.id.textView2);
        error = (TextView)view.findViewById(R.id.error);
        // The first press goes to addLinearLayout, which checks the main fields and then replaces
        // this listener with the row-by-row chain.
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addLinearLayout();

            }
        });

        new_route_name.setTypeface(tf_regular);
        no_data.setTypeface(tf_regular);
        error.setTypeface(tf_regular);

        // Rows 1 to 10 are wired identically; only their index changes.
        linear1 = (LinearLayout)view.findViewById(R.id.linear1);
        close1 = (ImageView)view.findViewById(R.id.close1);
        pickup_point_1 =(EditText)view.findViewById(R.id.pickup_point_1);
        pickup_point_1.setTypeface(tf_regular);

        linear2= (LinearLayout)view.findViewById(R.id.linear2);
        close2= (ImageView)view.findViewById(R.id.close2);
        pickup_point_2 = (EditText)view.findViewById(R.id.pickup_point_2);
        pickup_point_2.setTypeface(tf_regular);

        linear3 = (LinearLayout)view.findViewById(R.id.linear3);
        close3 = (ImageView)view.findViewById(R.id.close3);
        pickup_point_3 = (EditText)view.findViewById(R.id.pickup_point_3);
        pickup_point_3.setTypeface(tf_regular);

        linear4 = (LinearLayout)view.findViewById(R.id.linear4);
        close4 = (ImageView)view.findViewById(R.id.close4);
        pickup_point_4 = (EditText)view.findViewById(R.id.pickup_point_4);
        pickup_point_4.setTypeface(tf_regular);

        linear5 = (LinearLayout)view.findViewById(R.id.linear5);
        close5 = (ImageView)view.findViewById(R.id.close5);
        pickup_point_5 = (EditText)view.findViewById(R.id.pickup_point_5);
        pickup_point_5.setTypeface(tf_regular);

        linear6= (LinearLayout)view.findViewById(R.id.linear6);
        close6 = (ImageView)view.findViewById(R.id.close6);
        pickup_point_6 = (EditText)view.findViewById(R.id.pickup_point_6);
        pickup_point_6.setTypeface(tf_regular);

        linear7= (LinearLayout)view.findViewById(R.id.linear7);
        close7= (ImageView)view.findViewById(R.id.close7);
        pickup_point_7= (EditText)view.findViewById(R.id.pickup_point_7);
        pickup_point_7.setTypeface(tf_regular);

        linear8= (LinearLayout)view.findViewById(R.id.linear8);
        close8= (ImageView)view.findViewById(R.id.close8);
        pickup_point_8= (EditText)view.findViewById(R.id.pickup_point_8);
        pickup_point_8.setTypeface(tf_regular);

        linear9= (LinearLayout)view.findViewById(R.id.linear9);
        close9= (ImageView)view.findViewById(R.id.close9);
        pickup_point_9= (EditText)view.findViewById(R.id.pickup_point_9);
        pickup_point_9.setTypeface(tf_regular);

        linear10= (LinearLayout)view.findViewById(R.id.linear10);
        close10= (ImageView)view.findViewById(R.id.close10);
        pickup_point_10= (EditText)view.findViewById(R.id.pickup_point_10);
        pickup_point_10.setTypeface(tf_regular);

        create_btn_route=(LinearLayout)view.findViewById(R.id.create_btn_route);
        create_btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission runs its own checks, so it can be pressed at any point in the
                // add-button chain, even with no pickup rows shown.
                InsertRouteApicall();
            }
        });


        // Clears and hides row 1, then rebinds add so that the next press shows row 2 and
        // continues the chain from row 2's check; this listener does not show row 1 again.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_1.setText("");
                linear1.setVisibility(View.GONE);
                flag1 = false;
                if(!flag1){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            linear2.setVisibility(View.VISIBLE);
                            flag2 = true;
                            if(flag2==true){
                                getFlag2TrueData();
                            }

                        }
                    });
                }
            }
        });

        // Close listeners 2 to 9 follow one pattern: the rebound add handler re-shows the closed
        // row while it is hidden and resumes the chain at that row, otherwise it reveals the
        // following row. For example, closing row 4 while rows 1 to 6 show makes the next add
        // press show row 4 again, and the presses after that step through rows 5 and 6, checking
        // one field each, before row 7 appears.
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text before hiding the row matters at submit time, when all ten
                // fields are read and empty ones are dropped.
                pickup_point_2.setText("");
                linear2.setVisibility(View.GONE);
                flag2 = false;
                if(!flag2){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear2.getVisibility()==View.GONE){
                                linear2.setVisibility(View.VISIBLE);
                                flag2 = true;
                                if(flag2==true){
                                    getFlag2TrueData();
                                }

                            }else{
                                linear3.setVisibility(View.VISIBLE);
                                flag3 = true;
                                if(flag3==true){
                                    getFlag3TrueData();
                                }
                            }
                        }
                    });
                }

            }
        });

        // Row 3 version: resumes at getFlag3TrueData, or reveals row 4 and continues from there.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_3.setText("");
                linear3.setVisibility(View.GONE);
                flag3 = false;
                if(!flag3){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear3.getVisibility()==View.GONE){
                                linear3.setVisibility(View.VISIBLE);
                                flag3 = true;
                                if(flag3==true){
                                    getFlag3TrueData();
                                }

                            }else{
                                linear4.setVisibility(View.VISIBLE);
                                flag4 = true;
                                if(flag4==true){
                                    getFlag4TrueData();
                                }
                            }

                        }
                    });
                }

            }
        });

        // Row 4 version: resumes at getFlag4TrueData, or reveals row 5 and continues from there.
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_4.setText("");
                linear4.setVisibility(View.GONE);
                flag4 = false;
                if(!flag4){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(linear4.getVisibility()==View.GONE){
                                linear4.setVisibility(View.VISIBLE);
                                flag4 = true;
                                if(flag4==true){
                                    getFlag4TrueData();
                                }

                            }else{
                                linear5.setVisibility(View.VISIBLE);
                                flag5 = true;
                                if(flag5==true){
                                    getFlag5TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        // Row 5 version: resumes at getFlag5TrueData, or reveals row 6 and continues from there.
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_5.setText("");
                linear5.setVisibility(View.GONE);
                flag5 = false;
                if(!flag5){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear5.getVisibility()==View.GONE){
                                linear5.setVisibility(View.VISIBLE);
                                flag5 = true;
                                if(flag5==true){
                                    getFlag5TrueData();
                                }

                            }else{
                                linear6.setVisibility(View.VISIBLE);
                                flag6 = true;
                                if(flag6==true){
                                    getFlag6TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        // Row 6 version: resumes at getFlag6TrueData, or reveals row 7 and continues from there.
        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_6.setText("");
                linear6.setVisibility(View.GONE);
                flag6 = false;
                if(!flag6){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear6.getVisibility()==View.GONE){
                                linear6.setVisibility(View.VISIBLE);
                                flag6 = true;
                                if(flag6==true){
                                    getFlag6TrueData();
                                }

                            }else{
                                linear7.setVisibility(View.VISIBLE);
                                flag7 = true;
                                if(flag7==true){
                                    getFlag7TrueData();
                                }
                            }
                        }
                    });
                }
            }
        });

        // Row 7 version: resumes at getFlag7TrueData, or reveals row 8 and continues from there.
        close7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_7.setText("");
                linear7.setVisibility(View.GONE);
                flag7 = false;
                if(!flag7){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear7.getVisibility()==View.GONE){
                                linear7.setVisibility(View.VISIBLE);
                                flag7 = true;
                                if(flag7==true){
                                    getFlag7TrueData();
                                }

                            }else{
                                linear8.setVisibility(View.VISIBLE);
                                flag8 = true;
                                if(flag8==true){
                                    getFlag8TrueData();
                                }
                            }
                        }
                    });
                }

            }
        });

        // Row 8 version: resumes at getFlag8TrueData, or reveals row 9 and continues from there.
        close8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_8.setText("");
                linear8.setVisibility(View.GONE);
                flag8 = false;
                if(!flag8){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear8.getVisibility()==View.GONE){
                                linear8.setVisibility(View.VISIBLE);
                                flag8 = true;
                                if(flag8==true){
                                    getFlag8TrueData();
                                }

                            }else{
                                linear9.setVisibility(View.VISIBLE);
                                flag9 = true;
                                if(flag9==true){
                                    getFlag9TrueData();
                                }
                            }

                        }
                    });
                }
            }
        });

        // Row 9 version: resumes at getFlag9TrueData, or reveals row 10 and continues from there.
        close9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_9.setText("");
                linear9.setVisibility(View.GONE);
                flag9 = false;
                if(!flag9){
                    add_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linear9.getVisibility()==View.GONE){
                                linear9.setVisibility(View.VISIBLE);
                                flag9 = true;
                                if(flag9==true){
                                    getFlag9TrueData();
                                }

                            }else{
                                linear10.setVisibility(View.VISIBLE);
                                flag10 = true;
                                if(flag10==true){
                                    getFlag10TrueData();
                                }
                            }
                        }
                    });
                }

            }
        });

        // Clears and hides row 10 without rebinding the add button, so whichever listener is
        // current stays in effect.
        close10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickup_point_10.setText("");
                linear10.setVisibility(View.GONE);
            }
        });


        return view;
    }

    /**
     * Checks route name, driver and vehicle in that order and shows only the first failure; pickup
     * points are optional, and an empty set is sent as an empty string.
     */
    private void InsertRouteApicall() {
        if(new_route_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Route Name is Required");
        }
        else if(driver_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Driver Name");
        }
        else if(vehicle_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Vehicle No");
        }
        else {
            no_data.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            // Both lists are fields, so they are cleared first; otherwise a second tap would
            // append to the entries from the first one.
            pickup_name_list.clear();
            pickup_withID_list.clear();
            // All ten fields are read whether their rows show or not; a closed row's text was
            // emptied by its close button, so it is removed just below.
            pickup_name_list.add(0,pickup_point_1.getText().toString());
            pickup_name_list.add(1,pickup_point_2.getText().toString());
            pickup_name_list.add(2,pickup_point_3.getText().toString());
            pickup_name_list.add(3,pickup_point_4.getText().toString());
            pickup_name_list.add(4,pickup_point_5.getText().toString());
            pickup_name_list.add(5,pickup_point_6.getText().toString());
            pickup_name_list.add(6,pickup_point_7.getText().toString());
            pickup_name_list.add(7,pickup_point_8.getText().toString());
            pickup_name_list.add(8,pickup_point_9.getText().toString());
            pickup_name_list.add(9,pickup_point_10.getText().toString());
            // Removes every null and empty entry while keeping order, so gaps disappear: "Gate",
            // "", "Market" and seven empties become "Gate", "Market". Text made only of spaces is
            // not equal to "" and stays in the list.
            pickup_name_list.removeAll(Arrays.asList(new String[]{null, ""}));
            Log.e("pickup_name_list", String.valueOf(pickup_name_list));
            // Each pickup point is sent as "0,<name>", entries separated by '|'
            for (int i = 0; i < pickup_name_list.size(); i++){
                String text = "0"+","+pickup_name_list.get(i);
                pickup_withID_list.add(text);
            }
            Log.e("pickup_withID_list", String.valueOf(pickup_withID_list));
            // Joining with '|' gives "0,Gate|0,Market" for the example above, and an empty string
            // when no name is left.
            pass_pickup_add = TextUtils.join("|",pickup_withID_list);
            Log.e("pass_pickup_add",pass_pickup_add);

            params = new HashMap<String, String>();
            // Each id is stored as an int under a string-resource key and sent as text; a missing
            // key sends "0".
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // routeId is the constant "0" for every request made from this screen.
            params.put("routeId", "0");
            params.put("routeName", new_route_name.getText().toString());
            // The ids come from AppController, not from the text fields; the field checks above
            // only prove that a name is displayed.
            params.put("vehicleId", appController.getCreateRouteVehicleID());
            params.put("driverId", appController.getCreateRouteDriverID());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            // Both branches give the same result when nothing is filled, since joining an empty
            // list already yields an empty string.
            if(pickup_name_list.isEmpty()){
                params.put("pickupPointList","");
            }else{
                params.put("pickupPointList", pass_pickup_add);
            }

            // The listener receives the raw response text; the parameter map is handed over as
            // built above.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        // Expects an object holding a RouteInformation array and reads only
                        // element 0; the status is compared as the string "200", not as a number.
                        JSONObject json = new JSONObject(jsonFromNet);
                        JSONArray RouteInformation = json.getJSONArray("RouteInformation");
                        JSONObject RouteInformation_jsonObj = RouteInformation.getJSONObject(0);
                        if(RouteInformation_jsonObj.getString("StatusCode").equals("200")){
                            Toast.makeText(getActivity(), RouteInformation_jsonObj.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            // On success the frame is replaced with the route list, again without
                            // a back-stack entry, so Back does not return to the submitted form.
                            Fragment fragement = new ManageRouteFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, fragement);
                            transaction.commit();
                        }
                        else if (RouteInformation_jsonObj.getString("DisplayMessage").equals("Please check the form data.Please try again."))
                        {
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Toast.makeText(getActivity(), RouteInformation_jsonObj.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // A parse error, a missing key or an empty RouteInformation array all end
                        // here and are only printed, so the user sees no toast.
                        ex.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageRouteService.asmx/InsertUpdateRouteMaster");
        }
    }



    /**
     * First step of the add-button chain: it repeats the route, driver and vehicle checks, and
     * only when all three pass does it show row 1 and rebind add so that row 2 appears once pickup
     * point 1 is filled.
     */
    private void addLinearLayout() {
        if(new_route_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Route Name is Required");
        }
        else if(driver_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Driver Name");
        }
        else if(vehicle_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Vehicle No");
        }
        else {
            // Hiding the error here clears a message left by an earlier failed check as soon as
            // the main fields are complete.
            no_data.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            linear1.setVisibility(View.VISIBLE);
            flag1 = true;
            if(flag1==true){
                // From here on, each press is handled by whichever listener the previous press
                // installed, and each listener validates only the last revealed row.
                add_route.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row stays put and the error names the empty point; pressing again
                        // after typing advances the chain.
                        if(pickup_point_1.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("pickup point 1 is required");

                        }else{
                            error.setVisibility(View.GONE);
                            linear2.setVisibility(View.VISIBLE);
                            flag2 = true;
                            if(flag2==true){
                                getFlag2TrueData();
                            }
                        }

                    }
                });
            }else{
                linear2.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Installs the handler for the next add press: it refuses to advance while pickup point 2 is
     * empty, otherwise it shows row 3 and installs the row 3 handler in its place.
     */
    private void getFlag2TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_2.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 2 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear3.setVisibility(View.VISIBLE);
                    flag3 = true;
                    if(flag3==true){
                        getFlag3TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 3 step: needs pickup point 3, then reveals row 4 and installs getFlag4TrueData.
     */
    private void getFlag3TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_3.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 3 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear4.setVisibility(View.VISIBLE);
                    flag4 = true;
                    if(flag4==true){
                        getFlag4TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 4 step: needs pickup point 4, then reveals row 5 and installs getFlag5TrueData.
     */
    private void getFlag4TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_4.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 4 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear5.setVisibility(View.VISIBLE);
                    flag5 = true;
                    if(flag5==true){
                        getFlag5TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 5 step: needs pickup point 5, then reveals row 6 and installs getFlag6TrueData.
     */
    private void getFlag5TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_5.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 5 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear6.setVisibility(View.VISIBLE);
                    flag6 = true;
                    if(flag6==true){
                        getFlag6TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 6 step: needs pickup point 6, then reveals row 7 and installs getFlag7TrueData.
     */
    private void getFlag6TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_6.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 6 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear7.setVisibility(View.VISIBLE);
                    flag7 = true;
                    if(flag7==true){
                        getFlag7TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 7 step: needs pickup point 7, then reveals row 8 and installs getFlag8TrueData.
     */
    private void getFlag7TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_7.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 7 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear8.setVisibility(View.VISIBLE);
                    flag8 = true;
                    if(flag8==true){
                        getFlag8TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 8 step: needs pickup point 8, then reveals row 9 and installs getFlag9TrueData.
     */
    private void getFlag8TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_8.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 8 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear9.setVisibility(View.VISIBLE);
                    flag9 = true;
                    if(flag9==true){
                        getFlag9TrueData();
                    }

                }

            }
        });
    }

    /**
     * Row 9 step: needs pickup point 9, then reveals row 10 and installs getFlag10TrueData.
     */
    private void getFlag9TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_9.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 9 is required");
                }else{
                    error.setVisibility(View.GONE);
                    linear10.setVisibility(View.VISIBLE);
                    flag10 = true;
                    if(flag10==true){
                        getFlag10TrueData();
                    }

                }

            }
        });
    }

    /**
     * Last step: a filled point 10 only produces the limit toast, and this handler does not
     * replace itself, so later presses repeat the same check and toast.
     */
    private void getFlag10TrueData() {
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickup_point_10.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("pickup point 10 is required");
                }else{
                    error.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "You can not create more than 10 pickup point", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Runs when the fragment first shows and again when the host activity comes back to the front
     * after a list activity; only non-null names are copied, so a selection that was never made
     * leaves its field unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getCreteRouteVehicleName()!=null){
            vehicle_edittext.setText(appController.getCreteRouteVehicleName());
        }

        // The driver name is handled separately, so a vehicle can be shown while the driver field
        // is still empty, and the submit check reports that.
        if(appController.getCreateRouteDriverName()!=null){
            driver_edittext.setText(appController.getCreateRouteDriverName());
        }
    }
}
