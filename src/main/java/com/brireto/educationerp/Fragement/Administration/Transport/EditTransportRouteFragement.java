/*
 * Edits one saved transport route. On creation it posts the route id kept in shared preferences to
 * the GetRouteDetailById service, fills the name, vehicle and driver fields and up to ten fixed
 * pickup rows, and records how many points came back in count. Each row pairs an editable point
 * name with an id TextView, and every delete and the final save read that id text, with "0"
 * marking a point the server does not hold yet. The add button reveals rows one at a time and will
 * not move past an empty visible row, while delete either clears a row on screen or asks
 * DeletePickupPointById to remove it and then rebuilds the fragment to reload. Vehicle and driver
 * ids and labels pass through AppController: they are written when details load, read back in
 * onResume and sent from there by UpdateTransportRouteApi, which posts every non-empty row as
 * id,name pairs to InsertUpdateRouteMaster.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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
import com.brireto.educationerp.POJO.Administration.Transport.DefaultRouteDataPOJO;
import com.brireto.educationerp.POJO.Administration.Transport.DriverNameSpinnerPojo;
import com.brireto.educationerp.POJO.Administration.Transport.VehicleDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.DriverSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.Transport.VehicleDetailSpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the ten pickup rows as separately numbered fields rather than a list, so a per-row change
 * (a new view, handler or setter) has to be repeated for each index from 1 to 10 to keep every row
 * working the same way.
 */
public class EditTransportRouteFragement extends Fragment {

    /**
     * linear1 to linear10 are the row containers, and their visibility is the only record of which
     * rows are in use: the add button and the getFlagNTrueData chain decide what to reveal or
     * validate by reading it. update_btn_route is a clickable layout, not a Button, and tapping it
     * starts the save.
     */
    LinearLayout backBtn, linear1, linear2, linear3, linear4, linear5, linear6, linear7, linear8, linear9, linear10, update_btn_route;
    /**
     * Trash icons, one per row. Each gets the Font Awesome face in onCreateView so its glyph text
     * renders, and each has its own click handler that opens a confirmation dialog before anything
     * is removed.
     */
    FontAwesomeTextview delete_1, delete_2, delete_3, delete_4, delete_5, delete_6, delete_7, delete_8, delete_9, delete_10;
    /**
     * vehicle_edittext and driver_edittext act as pickers: a tap opens a list activity, and save
     * requires only that their text is non-empty. pickup_point_N holds the name of row N, and a
     * row whose name is empty is left out of the list sent at save, whatever its visibility.
     */
    EditText new_route_name, vehicle_edittext, driver_edittext, pickup_point_1, pickup_point_2, pickup_point_3, pickup_point_4, pickup_point_5, pickup_point_6, pickup_point_7, pickup_point_8, pickup_point_9, pickup_point_10;
    Button add_route;
    AppController appController;
    /**
     * id_N carries the server id of row N as text, and "0" marks a row that exists only on screen.
     * no_data is hidden once a load succeeds with a count from 0 to 10. error is the single
     * message line shared by the validation in the add chain, the save checks and the local
     * deletes.
     */
    TextView no_data, error, id_1, id_2, id_3, id_4, id_5, id_6, id_7, id_8, id_9, id_10;
    Spinner vehicle_name, driver_name;
    VehicleDetailSpinnerAdapter vehicleDetailAdapter;
    DriverSpinnerAdapter driverSpinnerAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters. Each request builds a new map and assigns it here before handing it to
     * PostCallWSTask, so the field always points at the most recent request's map.
     */
    Map<String, String> params;
    /**
     * Header values taken from the load response. The vehicle and driver ids are also copied into
     * AppController, and save reads them from there, not from these fields. pass_pickup_add holds
     * the joined pickup list built at save.
     */
    String selected_route_name, selected_vehicleID, selected_driverID, selected_routeID, pass_pickup_add;
    /**
     * flag2 to flag10 are each set to true just before the check that reads them, in the add
     * handler and in the getFlagNTrueData chain, so those checks always pass and the flags never
     * block a step.
     */
    boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false, flag5 = false, flag6 = false, flag7 = false, flag8 = false, flag9 = false, flag10 = false;
    ArrayList<VehicleDetailPOJO> array_vehicle_spinner;
    ArrayList<DriverNameSpinnerPojo> array_driver_name;
    /**
     * Pickup points parsed from the load response in the order the server sent them; setFirstData
     * to setTenthData copy entry N-1 into row N.
     */
    ArrayList<DefaultRouteDataPOJO> array_default_data;
    /**
     * Rebuilt at each save from the rows with non-empty names, as "id,name" strings. The local
     * delete paths also clear it, but save clears it again before filling, so only the rows on
     * screen at save time count.
     */
    ArrayList<String> pickup_name_list = new ArrayList<>();
    ArrayList<String> pickup_withID_list = new ArrayList<>();
    /**
     * Number of pickup points the load returned. It stays 0 until the response arrives and is not
     * changed by adding or deleting rows, so the add button keeps branching on the loaded count
     * for the life of this fragment instance.
     */
    int count;


    /**
     * Inflates the layout, binds every view and handler, then starts the asynchronous detail
     * request. Handlers that depend on loaded data, such as the count branch of the add button and
     * the id texts read by delete, see default values if tapped before the response has filled
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_route, container, false);
        // Same preference file and mode as the rest of the app; entity, branch and user ids and the
        // route id come from here.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object is cast to AppController, which this fragment uses as shared
        // storage for the route's vehicle and driver and for the flags set before opening the list
        // activities.
        appController = (AppController) getActivity().getApplicationContext();
        // Font Awesome face for the trash icons. The two Raleway faces below style the
        // confirmation dialogs and are captured by the anonymous delete handlers for rows 2 to 10.
        Typeface fontFamily = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Back leaves without saving. The transaction replaces whatever is in R.id.frame with the
        // route list and is not added to the back stack, so unsaved edits and added rows are
        // dropped.
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment monthly = new ManageRouteFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, monthly);
                transaction.commit();
            }
        });

        // Save button. UpdateTransportRouteApi validates first, so a tap can end with only an
        // error message and no request.
        update_btn_route = (LinearLayout) view.findViewById(R.id.update_btn_route);
        update_btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateTransportRouteApi();
            }
        });

        vehicle_edittext = (EditText) view.findViewById(R.id.vehicle_edittext);
        driver_edittext = (EditText) view.findViewById(R.id.driver_edittext);

        vehicle_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on AppController before the activity starts, so it is already
                // set whenever the list screen runs. FLAG_ACTIVITY_NO_HISTORY keeps that list
                // activity out of the history stack once the user leaves it.
                appController.setVehicleListFlag("EditVehicle");
                Intent intent1 = new Intent(getActivity(), VehicleListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent1);
            }
        });

        driver_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the vehicle field: set the driver-list flag on AppController
                // first, then open the list activity without keeping it in history.
                appController.setCreateDriverDetailListFlag("EditTransport");
                Intent intent1 = new Intent(getActivity(), CreateDriverListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent1);
            }
        });

        // new_route_name is filled from ROUTENAME on load and must be non-empty at save. add_route
        // reveals the next pickup row.
        new_route_name = (EditText) view.findViewById(R.id.new_route_name);
        add_route = (Button) view.findViewById(R.id.add_route);
        no_data = (TextView) view.findViewById(R.id.textView2);
        error = (TextView) view.findViewById(R.id.error);

        // Rows are bound in order from 1 to 10. Each block takes the container, the delete icon
        // (given the icon font) and the name field with the same index; keeping the indexes
        // aligned matters because every handler touches only its own numbered views.
        linear1 = (LinearLayout) view.findViewById(R.id.linear1);
        delete_1 = (FontAwesomeTextview) view.findViewById(R.id.delete_1);
        delete_1.setTypeface(fontFamily);
        pickup_point_1 = (EditText) view.findViewById(R.id.pickup_point_1);

        linear2 = (LinearLayout) view.findViewById(R.id.linear2);
        delete_2 = (FontAwesomeTextview) view.findViewById(R.id.delete_2);
        delete_2.setTypeface(fontFamily);
        pickup_point_2 = (EditText) view.findViewById(R.id.pickup_point_2);

        linear3 = (LinearLayout) view.findViewById(R.id.linear3);
        delete_3 = (FontAwesomeTextview) view.findViewById(R.id.delete_3);
        delete_3.setTypeface(fontFamily);
        pickup_point_3 = (EditText) view.findViewById(R.id.pickup_point_3);

        linear4 = (LinearLayout) view.findViewById(R.id.linear4);
        delete_4 = (FontAwesomeTextview) view.findViewById(R.id.delete_4);
        delete_4.setTypeface(fontFamily);
        pickup_point_4 = (EditText) view.findViewById(R.id.pickup_point_4);

        linear5 = (LinearLayout) view.findViewById(R.id.linear5);
        delete_5 = (FontAwesomeTextview) view.findViewById(R.id.delete_5);
        delete_5.setTypeface(fontFamily);
        pickup_point_5 = (EditText) view.findViewById(R.id.pickup_point_5);

        linear6 = (LinearLayout) view.findViewById(R.id.linear6);
        delete_6 = (FontAwesomeTextview) view.findViewById(R.id.delete_6);
        delete_6.setTypeface(fontFamily);
        pickup_point_6 = (EditText) view.findViewById(R.id.pickup_point_6);

        linear7 = (LinearLayout) view.findViewById(R.id.linear7);
        delete_7 = (FontAwesomeTextview) view.findViewById(R.id.delete_7);
        delete_7.setTypeface(fontFamily);
        pickup_point_7 = (EditText) view.findViewById(R.id.pickup_point_7);

        linear8 = (LinearLayout) view.findViewById(R.id.linear8);
        delete_8 = (FontAwesomeTextview) view.findViewById(R.id.delete_8);
        delete_8.setTypeface(fontFamily);
        pickup_point_8 = (EditText) view.findViewById(R.id.pickup_point_8);

        linear9 = (LinearLayout) view.findViewById(R.id.linear9);
        delete_9 = (FontAwesomeTextview) view.findViewById(R.id.delete_9);
        delete_9.setTypeface(fontFamily);
        pickup_point_9 = (EditText) view.findViewById(R.id.pickup_point_9);

        linear10 = (LinearLayout) view.findViewById(R.id.linear10);
        delete_10 = (FontAwesomeTextview) view.findViewById(R.id.delete_10);
        delete_10.setTypeface(fontFamily);
        pickup_point_10 = (EditText) view.findViewById(R.id.pickup_point_10);

        // The ten id views are bound separately from the rows. setFirstData to setTenthData fill
        // them from the load response, and the delete handlers and save read them back as text.
        id_1 = (TextView) view.findViewById(R.id.id_1);
        id_2 = (TextView) view.findViewById(R.id.id_2);
        id_3 = (TextView) view.findViewById(R.id.id_3);
        id_4 = (TextView) view.findViewById(R.id.id_4);
        id_5 = (TextView) view.findViewById(R.id.id_5);
        id_6 = (TextView) view.findViewById(R.id.id_6);
        id_7 = (TextView) view.findViewById(R.id.id_7);
        id_8 = (TextView) view.findViewById(R.id.id_8);
        id_9 = (TextView) view.findViewById(R.id.id_9);
        id_10 = (TextView) view.findViewById(R.id.id_10);

        // Row 1's delete logic lives in getDeletePopUp, which reads id_1 itself at tap time.
        delete_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDeletePopUp();
            }
        });

        delete_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read when the icon is tapped, so whether the confirmation clears
                // locally or calls the server is fixed before the dialog opens. The value is also
                // logged under the pickUp2Id tag.
                String pickUp2Id = id_2.getText().toString();
                Log.e("pickUp2Id", pickUp2Id);
                // An id of "0" means the row is not saved on the server yet
                if (pickUp2Id.equals("0")) {
                    // The confirmation dialog uses the delete_item_country layout. It is created
                    // and shown first, and its close, cancel and confirm views are then looked up
                    // on the inflated dialogView and wired to the handlers below.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    // finalDialog is the same dialog as dialog, held in a final local so the
                    // anonymous listeners can dismiss it.
                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming on an unsaved row 2 hides any old message, sets the id
                            // back to "0", empties the name so save skips the row, and hides the
                            // container so the add button treats row 2 as free again; with count
                            // at 1, the next add tap shows row 2 once more.
                            error.setVisibility(View.GONE);
                            id_2.setText("0");
                            pickup_point_2.setText("");
                            linear2.setVisibility(View.GONE);
                            pickup_name_list.clear();
                            finalDialog.dismiss();
                            Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Server path for a saved row 2. The request carries the entity and
                            // branch ids from preferences, sent as "0" when absent, plus this
                            // row's id; the route id is not part of a delete request.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("pickuppointId", id_2.getText().toString());
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray results = jsonObject.getJSONArray("RouteInformation");

                                        // Success depends only on StatusCode equal to "200" in
                                        // entry 0. Any other code shows the server's
                                        // DisplayMessage and leaves the dialog open, so the user
                                        // can confirm again or cancel.
                                        if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            finalDialog.dismiss();

                                            // Instead of hiding the row, the fragment is replaced
                                            // with a new instance, which reloads the route from
                                            // the server so rows, ids and count match what
                                            // remains. Any unsaved edits and added rows on screen
                                            // are lost in the reload.
                                            Fragment monthly = new EditTransportRouteFragement();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, monthly);
                                            transaction.commit();

                                        } else {
                                            String message = results.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");
                        }
                    });

                }
            }
        });

        delete_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 3 follows the row 2 pattern: the id is read at tap time, "0" gives a local
                // clear, and any other value gives a server delete followed by a reload.
                String pickUp3Id = id_3.getText().toString();
                Log.e("pickUp3Id", pickUp3Id);

                if (pickUp3Id.equals("0")) {


                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Local clear for row 3. It resets the id before emptying the name;
                            // the order does not matter, since both are written before the dialog
                            // closes.
                            error.setVisibility(View.GONE);
                            id_3.setText("0");
                            pickup_point_3.setText("");
                            linear3.setVisibility(View.GONE);
                            pickup_name_list.clear();
                            finalDialog.dismiss();
                            Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Server delete of row 3 by its id. For example, with five loaded
                            // points, deleting saved row 3 and reloading leaves four points, so
                            // the new fragment fills rows 1 to 4 through setForthData and the old
                            // row 4 now sits in row 3.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("pickuppointId", id_3.getText().toString());
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray results = jsonObject.getJSONArray("RouteInformation");

                                        if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            finalDialog.dismiss();

                                            // On a 200, a fresh fragment reloads the route, so the
                                            // count held by the new instance reflects the delete.
                                            Fragment monthly = new EditTransportRouteFragement();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, monthly);
                                            transaction.commit();

                                        } else {
                                            String message = results.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");

                        }
                    });
                }
            }
        });

        delete_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4 uses the same two branches as rows 2 and 3, chosen by the id text at tap
                // time.
                String pickUp4Id = id_4.getText().toString();
                Log.e("pickUp4Id", pickUp4Id);
                if (pickUp4Id.equals("0")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Local clear for row 4. If rows 5 and up still hold names, they stay
                            // on screen and are still sent at save, so the saved list can skip a
                            // position without any gap in the request.
                            error.setVisibility(View.GONE);
                            pickup_point_4.setText("");
                            id_4.setText("0");
                            linear4.setVisibility(View.GONE);
                            pickup_name_list.clear();
                            finalDialog.dismiss();
                            Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Server delete of row 4; on a 200 the fragment rebuilds from the
                            // server, and otherwise the server message is shown and the dialog
                            // stays up.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("pickuppointId", id_4.getText().toString());
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray results = jsonObject.getJSONArray("RouteInformation");

                                        if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            finalDialog.dismiss();

                                            Fragment monthly = new EditTransportRouteFragement();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, monthly);
                                            transaction.commit();

                                        } else {
                                            String message = results.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");
                        }
                    });
                }
            }
        });

        delete_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 5 handler; the branch depends on whether id_5 reads "0" when the icon is
                // tapped.
                String pickUp5Id = id_5.getText().toString();
                Log.e("pickUp5Id", pickUp5Id);
                if (pickUp5Id.equals("0")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Local clear for row 5. With count at 4, hiding row 5 means the next
                            // add tap finds linear5 GONE and shows it again instead of validating
                            // it.
                            error.setVisibility(View.GONE);
                            pickup_point_5.setText("");
                            id_5.setText("0");
                            linear5.setVisibility(View.GONE);
                            pickup_name_list.clear();
                            finalDialog.dismiss();
                            Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Server delete of row 5 with the same parameters and response
                            // handling as the other saved-row deletes.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("pickuppointId", id_5.getText().toString());
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray results = jsonObject.getJSONArray("RouteInformation");

                                        if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            finalDialog.dismiss();

                                            Fragment monthly = new EditTransportRouteFragement();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, monthly);
                                            transaction.commit();

                                        } else {
                                            String message = results.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");
                        }
                    });
                }
            }
        });

        delete_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6 handler, the last row whose branch is chosen before the dialog opens.
                String pickUp6Id = id_6.getText().toString();
                Log.e("pickUp6Id", pickUp6Id);
                if (pickUp6Id.equals("0")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Local clear for row 6: empty name, id reset to "0", container
                            // hidden, and any old validation message removed.
                            error.setVisibility(View.GONE);
                            pickup_point_6.setText("");
                            id_6.setText("0");
                            linear6.setVisibility(View.GONE);
                            pickup_name_list.clear();
                            finalDialog.dismiss();
                            Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    btn_cancel_item.setTypeface(typeface_semibold);
                    btn_add_item.setTypeface(typeface_semibold);

                    final AlertDialog finalDialog = dialog;
                    close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                    btn_add_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Server delete of row 6. On success the reload replaces this
                            // fragment, so nothing on this screen has to be updated by hand.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("pickuppointId", id_6.getText().toString());
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray results = jsonObject.getJSONArray("RouteInformation");

                                        if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            finalDialog.dismiss();

                                            Fragment monthly = new EditTransportRouteFragement();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, monthly);
                                            transaction.commit();

                                        } else {
                                            String message = results.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");
                        }
                    });
                }
            }
        });

        // Rows 7 to 10 delete a saved point on the server; an unsaved row is cleared and hidden
        // locally.
        delete_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike rows 2 to 6, the dialog opens before the id is looked at; the choice
                // between local clear and server delete is made inside the confirm handler.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                btn_cancel_item.setTypeface(typeface_semibold);
                btn_add_item.setTypeface(typeface_semibold);

                final AlertDialog finalDialog = dialog;
                close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                });

                btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finalDialog.dismiss();
                    }
                });
                btn_add_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-"0" id goes to deleteSavedPickupPoint, which dismisses the dialog
                        // only after a 200. The return skips the local clear, so the row is not
                        // hidden before the server answers.
                        if (!id_7.getText().toString().equals("0")) {
                            deleteSavedPickupPoint(id_7.getText().toString(), finalDialog);
                            return;
                        }
                        // Unsaved row 7 is cleared on screen only: name emptied, id reset, row
                        // hidden, and the message line hidden.
                        error.setVisibility(View.GONE);
                        pickup_point_7.setText("");
                        id_7.setText("0");
                        pickup_name_list.clear();
                        linear7.setVisibility(View.GONE);
                        finalDialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Delete for row 8, same steps as row 7.
        delete_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                btn_cancel_item.setTypeface(typeface_semibold);
                btn_add_item.setTypeface(typeface_semibold);

                final AlertDialog finalDialog = dialog;
                close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                });

                btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finalDialog.dismiss();
                    }
                });
                btn_add_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same check as row 7: a saved id is sent to the server, and "0" falls
                        // through to the local clear.
                        if (!id_8.getText().toString().equals("0")) {
                            deleteSavedPickupPoint(id_8.getText().toString(), finalDialog);
                            return;
                        }
                        // Local clear for row 8; save later skips it because its name is empty.
                        error.setVisibility(View.GONE);
                        pickup_point_8.setText("");
                        id_8.setText("0");
                        pickup_name_list.clear();
                        linear8.setVisibility(View.GONE);
                        finalDialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Delete for row 9, same steps as row 7.
        delete_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                btn_cancel_item.setTypeface(typeface_semibold);
                btn_add_item.setTypeface(typeface_semibold);

                final AlertDialog finalDialog = dialog;
                close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                });

                btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finalDialog.dismiss();
                    }
                });
                btn_add_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row 9 confirm: a saved id goes to the server helper; otherwise the row
                        // is cleared here.
                        if (!id_9.getText().toString().equals("0")) {
                            deleteSavedPickupPoint(id_9.getText().toString(), finalDialog);
                            return;
                        }
                        // Local clear for row 9. The dialog is dismissed before the list is
                        // cleared, which does not change the result, since save rebuilds the list
                        // anyway.
                        error.setVisibility(View.GONE);
                        pickup_point_9.setText("");
                        id_9.setText("0");
                        linear9.setVisibility(View.GONE);
                        finalDialog.dismiss();
                        pickup_name_list.clear();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Delete for row 10, same steps as row 7.
        delete_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
                Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                btn_cancel_item.setTypeface(typeface_semibold);
                btn_add_item.setTypeface(typeface_semibold);

                final AlertDialog finalDialog = dialog;
                close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                });

                btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finalDialog.dismiss();
                    }
                });
                btn_add_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row 10 confirm, the same split on the id text as rows 7 to 9.
                        if (!id_10.getText().toString().equals("0")) {
                            deleteSavedPickupPoint(id_10.getText().toString(), finalDialog);
                            return;
                        }
                        // Local clear for row 10. With count at 9, the next add tap finds linear10
                        // GONE and shows it again.
                        error.setVisibility(View.GONE);
                        id_10.setText("0");
                        pickup_point_10.setText("");
                        pickup_name_list.clear();
                        linear10.setVisibility(View.GONE);
                        finalDialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        // The detail request sends the route id saved in preferences under edit_manage_RouteID; if
        // that key is absent, routeId goes out as an empty string.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("routeId", sharedpreferences.getString("edit_manage_RouteID", ""));

        // The response is handled asynchronously, after onCreateView has already returned the
        // view.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray results = jsonObject.getJSONArray("RouteInformation");
                    // Only a "200" in entry 0 fills the screen; any other code shows
                    // DisplayMessage, and the fields keep their layout defaults while count stays
                    // 0.
                    if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Entry 1 is the route header. A response holding only the status entry
                        // throws here and ends in the catch below with nothing filled.
                        selected_route_name = results.getJSONObject(1).getString("ROUTENAME");
                        selected_vehicleID = results.getJSONObject(1).getString("VEHICLEID");
                        selected_driverID = results.getJSONObject(1).getString("DRIVERID");
                        selected_routeID = results.getJSONObject(1).getString("ROUTEID");
                        String VEHICLENO = results.getJSONObject(1).getString("VEHICLENO");
                        String DRIVERNAME = results.getJSONObject(1).getString("DRIVERNAME");
                        new_route_name.setText(selected_route_name);

                        // Save sends the vehicle and driver ids held in AppController, so these
                        // calls give the request the loaded values unless a new pick replaces
                        // them.
                        appController.setUpdateRouteVehicleID(selected_vehicleID);
                        appController.setUpdateRouteDriverID(selected_driverID);

                        // The vehicle number and driver name shown in the picker fields are also
                        // stored in AppController, which onResume reads back. The second pair of
                        // setText calls below writes the same two values again.
                        vehicle_edittext.setText(VEHICLENO);
                        appController.setUpdateRouteVehicleNO(VEHICLENO);

                        driver_edittext.setText(DRIVERNAME);
                        appController.setUpdateRouteDriverName(DRIVERNAME);

                        vehicle_edittext.setText(VEHICLENO);
                        driver_edittext.setText(DRIVERNAME);

                        // Entries from index 2 on are the route's pickup points
                        array_default_data = new ArrayList<>();
                        // For example, a RouteInformation array of length 5 gives i = 2, 3 and 4,
                        // so three points are parsed, count becomes 3 and setThirdData fills rows
                        // 1 to 3. Each point must have PICKUPID and PICKUP_POINTNAME, or the catch
                        // below stops the load partway.
                        for (int i = 2; i < results.length(); i++) {
                            JSONObject surveyObj = results.getJSONObject(i);
                            DefaultRouteDataPOJO feedItem = new DefaultRouteDataPOJO();

                            feedItem.setPickUpId(surveyObj.getString("PICKUPID"));
                            feedItem.setPickupPoint(surveyObj.getString("PICKUP_POINTNAME"));
                            array_default_data.add(feedItem);
                        }

                        count = array_default_data.size();
                        Log.e("count", String.valueOf(count));
                        // With no points, row 1 is shown with its delete icon so the route can
                        // start a first point. no_data is hidden in each case from 0 to 10.
                        if (count == 0) {
                            no_data.setVisibility(View.GONE);
                            linear1.setVisibility(View.VISIBLE);
                            delete_1.setVisibility(View.VISIBLE);
                        }
                        // Because count never changes inside this block, exactly one of these
                        // branches runs for a count from 0 to 10. A count above 10 matches none of
                        // them, so no rows are filled and no_data keeps its layout state.
                        if (count == 1) {
                            no_data.setVisibility(View.GONE);
                            setFirstData();
                        }
                        if (count == 2) {
                            no_data.setVisibility(View.GONE);
                            setSecondData();
                        }
                        if (count == 3) {
                            no_data.setVisibility(View.GONE);
                            setThirdData();
                        }
                        if (count == 4) {
                            no_data.setVisibility(View.GONE);
                            setForthData();
                        }
                        if (count == 5) {
                            no_data.setVisibility(View.GONE);
                            setFifthData();
                        }
                        if (count == 6) {
                            no_data.setVisibility(View.GONE);
                            setSixthData();
                        }
                        if (count == 7) {
                            no_data.setVisibility(View.GONE);
                            setSeventhData();
                        }
                        if (count == 8) {
                            no_data.setVisibility(View.GONE);
                            setEighthData();
                        }
                        if (count == 9) {
                            no_data.setVisibility(View.GONE);
                            setNinthData();
                        }
                        if (count == 10) {
                            no_data.setVisibility(View.GONE);
                            setTenthData();
                        }
                    } else {
                        String message = results.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/GetRouteDetailById");


        // Branches on count, the number loaded, not on the rows visible now, so a route loaded
        // with N points always starts from row N+1. Before the load returns, count is 0 and the
        // first branch applies.
        add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no loaded points, the first tap shows row 1; later taps check that it is
                // filled and then go on from row 2 as when one point was loaded.
                if (count == 0) {
                    if (linear1.getVisibility() == View.VISIBLE) {

                        // An empty row 1 shows the message; a filled one clears it and moves on.
                        if (pickup_point_1.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("pickup point is required");
                        } else if (linear2.getVisibility() == View.GONE) {
                            error.setVisibility(View.GONE);
                            flag2 = true;
                            linear2.setVisibility(View.VISIBLE);
                        } else {
                            flag2 = true;
                            getFlag2TrueData();
                        }
                    } else {
                        // Row 1 hidden, for example after its local delete or a load that did not
                        // reach the count check: the tap shows row 1 again without validating
                        // anything.
                        linear1.setVisibility(View.VISIBLE);
                    }
                }
                if (count == 1) {
                    // flag2 is set before the check below, so the inner if (flag2) always passes,
                    // and a visible row 2 goes straight to getFlag2TrueData.
                    flag2 = true;
                    // Trace for count 1: the first tap shows row 2. The next tap validates row 2
                    // and, if it is filled, shows row 3 and at once reports that pickup point 3 is
                    // required, because the chain continues into the newly shown empty row.
                    if (linear2.getVisibility() == View.GONE) {
                        linear2.setVisibility(View.VISIBLE);

                    } else {
                        if (flag2) {
                            if (linear2.getVisibility() == View.VISIBLE) {
                                getFlag2TrueData();
                            }
                        }
                    }
                }
                if (count == 2) {
                    // Count 2: the first tap shows row 3, and later taps validate from row 3
                    // upward through getFlag3TrueData.
                    flag3 = true;
                    if (linear3.getVisibility() == View.GONE) {
                        linear3.setVisibility(View.VISIBLE);
                    } else {
                        if (flag3) {
                            if (linear3.getVisibility() == View.VISIBLE) {
                                getFlag3TrueData();
                            }
                        }
                    }
                }
                if (count == 3) {
                    // Count 3: row 4 is the first new row, and once visible it is validated by
                    // getFlag4TrueData.
                    flag4 = true;
                    if (linear4.getVisibility() == View.GONE) {
                        linear4.setVisibility(View.VISIBLE);
                    } else {
                        if (flag4) {
                            if (linear4.getVisibility() == View.VISIBLE) {
                                getFlag4TrueData();
                            }
                        }
                    }
                }

                if (count == 4) {
                    // Count 4: for example, tap one shows row 5; after "Stop A" is typed in it,
                    // tap two shows row 6 and sets the message that pickup point 6 is required.
                    flag5 = true;
                    if (linear5.getVisibility() == View.GONE) {
                        linear5.setVisibility(View.VISIBLE);
                    } else {
                        if (flag5) {
                            if (linear5.getVisibility() == View.VISIBLE) {
                                getFlag5TrueData();
                            }
                        }
                    }
                }
                if (count == 5) {
                    // Count 5: row 6 is the entry point, and the chain runs from getFlag6TrueData.
                    flag6 = true;
                    if (linear6.getVisibility() == View.GONE) {
                        linear6.setVisibility(View.VISIBLE);
                    } else {
                        if (flag6) {
                            if (linear6.getVisibility() == View.VISIBLE) {
                                getFlag6TrueData();
                            }
                        }
                    }
                }
                if (count == 6) {
                    // Count 6: row 7 is shown first, then validated on later taps.
                    flag7 = true;
                    if (linear7.getVisibility() == View.GONE) {
                        linear7.setVisibility(View.VISIBLE);
                    } else {
                        if (flag7) {
                            if (linear7.getVisibility() == View.VISIBLE) {
                                getFlag7TrueData();
                            }
                        }
                    }
                }
                if (count == 7) {
                    // Count 7: row 8 is the first new row.
                    flag8 = true;
                    if (linear8.getVisibility() == View.GONE) {
                        linear8.setVisibility(View.VISIBLE);
                    } else {
                        if (flag8) {
                            if (linear8.getVisibility() == View.VISIBLE) {
                                getFlag8TrueData();
                            }
                        }
                    }
                }
                if (count == 8) {
                    // Count 8: row 9 is the first new row; once filled, the next tap opens row 10
                    // and then asks for it.
                    flag9 = true;
                    if (linear9.getVisibility() == View.GONE) {
                        linear9.setVisibility(View.VISIBLE);
                    } else {
                        if (flag9) {
                            if (linear9.getVisibility() == View.VISIBLE) {
                                getFlag9TrueData();
                            }
                        }
                    }
                }
                if (count == 9) {
                    // Count 9: only row 10 remains. Once it is visible and filled,
                    // getFlag10TrueData shows the ten-point limit toast.
                    flag10 = true;
                    if (linear10.getVisibility() == View.GONE) {
                        linear10.setVisibility(View.VISIBLE);
                    } else {
                        if (flag10) {
                            if (linear10.getVisibility() == View.VISIBLE) {
                                getFlag10TrueData();
                            }
                        }
                    }
                }
                // All ten rows came from the server, so no row is revealed and only the toast
                // appears.
                if (count == 10) {
                    Toast.makeText(getActivity(), "You can add more then 10 Pickup points", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Runs each time the fragment returns to the foreground, including the return from a list
     * activity. Non-null values stored in AppController replace the picker field text; a null
     * leaves the field unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getUpdateRouteVehicleNO() != null) {
            vehicle_edittext.setText(appController.getUpdateRouteVehicleNO());
        }
        if (appController.getUpdateRouteDriverName() != null) {
            driver_edittext.setText(appController.getUpdateRouteDriverName());
        }
    }


    /**
     * Checks the route name, then the driver, then the vehicle, and shows only the first failure.
     * If all are present, it builds the pickup list from the rows and posts the whole route,
     * points included, to InsertUpdateRouteMaster.
     */
    private void UpdateTransportRouteApi() {
        // Only the empty string fails these checks; a value of spaces passes. The three tests run
        // in a fixed order, so with every field empty the message asks for the route name.
        if (new_route_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Route Name is Required");
        } else if (driver_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Driver Name");
        } else if (vehicle_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Vehicle No");
        } else {
            error.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            // The list is cleared before rebuilding, so it holds exactly the rows present at this
            // save.
            pickup_name_list.clear();
            // Rows are chosen by name text, not by visibility; a hidden row would be sent if it
            // still held text, and the local delete paths empty the text, which keeps hidden rows
            // out.
            if (!pickup_point_1.getText().toString().equals("")) {
                // Each entry is the row's id text, a comma, then its name, for example "12,Main
                // Gate" for a saved point or "0,Market" for one that is new. A comma inside a name
                // is sent as typed.
                pickup_name_list.add(id_1.getText().toString() + "," + pickup_point_1.getText().toString());
            }
            if (!pickup_point_2.getText().toString().equals("")) {
                pickup_name_list.add(id_2.getText().toString() + "," + pickup_point_2.getText().toString());
            }
            if (!pickup_point_3.getText().toString().equals("")) {
                pickup_name_list.add(id_3.getText().toString() + "," + pickup_point_3.getText().toString());
            }
            if (!pickup_point_4.getText().toString().equals("")) {
                pickup_name_list.add(id_4.getText().toString() + "," + pickup_point_4.getText().toString());
            }
            if (!pickup_point_5.getText().toString().equals("")) {
                pickup_name_list.add(id_5.getText().toString() + "," + pickup_point_5.getText().toString());
            }
            if (!pickup_point_6.getText().toString().equals("")) {
                pickup_name_list.add(id_6.getText().toString() + "," + pickup_point_6.getText().toString());
            }
            if (!pickup_point_7.getText().toString().equals("")) {
                pickup_name_list.add(id_7.getText().toString() + "," + pickup_point_7.getText().toString());
            }
            if (!pickup_point_8.getText().toString().equals("")) {
                pickup_name_list.add(id_8.getText().toString() + "," + pickup_point_8.getText().toString());
            }
            if (!pickup_point_9.getText().toString().equals("")) {
                pickup_name_list.add(id_9.getText().toString() + "," + pickup_point_9.getText().toString());
            }
            if (!pickup_point_10.getText().toString().equals("")) {
                pickup_name_list.add(id_10.getText().toString() + "," + pickup_point_10.getText().toString());
            }
            Log.e("pickup_name_list", String.valueOf(pickup_name_list));
            // Entries are joined with "|", so the two entries above become "12,Main
            // Gate|0,Market". A "|" typed inside a name is sent as typed.
            pass_pickup_add = TextUtils.join("|", pickup_name_list);
            Log.e("pass_pickup_add", pass_pickup_add);

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The same route id as the load, so this request targets the route that was opened.
            params.put("routeId", sharedpreferences.getString("edit_manage_RouteID", ""));
            params.put("routeName", new_route_name.getText().toString());
            // The vehicle and driver ids come from AppController, not from the text fields, so the
            // fields only prove a choice exists while the ids sent are whatever AppController
            // holds.
            params.put("vehicleId", appController.getUpdateRouteVehicleID());
            params.put("driverId", appController.getUpdateRouteDriverID());
            // The user id is read from preferences and sent as "0" when absent, like the entity
            // and branch ids.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // Both branches send an empty string when no row has a name, because joining an empty
            // list gives "".
            if (pickup_name_list.isEmpty()) {
                params.put("pickupPointList", "");
            } else {
                params.put("pickupPointList", pass_pickup_add);
            }
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray results = jsonObject.getJSONArray("RouteInformation");
                        // On a 200, the server message is shown and the screen goes back to the
                        // route list in R.id.frame.
                        if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            Fragment monthly = new ManageRouteFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, monthly);
                            transaction.commit();
                        } else {
                            // This one server message is replaced by a shorter text; every other
                            // failure shows the server's own DisplayMessage.
                            if (results.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")) {

                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/InsertUpdateRouteMaster");
        }
    }

    /**
     * First link of the validation chain. If row 2 is visible and empty it reports that; otherwise
     * it shows row 3 and calls getFlag3TrueData, and each link does the same for the next row. The
     * chain therefore stops at the first visible empty row, or reaches getFlag10TrueData, and can
     * recurse up to nine calls deep.
     */
    private void getFlag2TrueData() {
        // A hidden row 2 counts as passing, so the chain moves on to row 3 even when row 2 was
        // deleted locally.
        if (linear2.getVisibility() == View.VISIBLE && pickup_point_2.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 2 is required");
        } else {
            error.setVisibility(View.GONE);
            linear3.setVisibility(View.VISIBLE);
            // flag3 is set just before it is tested, so the call below always runs.
            flag3 = true;
            if (flag3) {
                getFlag3TrueData();
            }
        }
    }

    /**
     * Row 3 link: report row 3 when it is visible and empty, otherwise show row 4 and move on. Row
     * 4 was just made visible here, so if it is empty the message now names row 4.
     */
    private void getFlag3TrueData() {
        if (linear3.getVisibility() == View.VISIBLE && pickup_point_3.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 3 is required");
        } else {
            error.setVisibility(View.GONE);
            linear4.setVisibility(View.VISIBLE);
            flag4 = true;
            if (flag4) {
                getFlag4TrueData();
            }
        }
    }

    /**
     * Row 4 link; for example, with rows 1 to 4 filled and row 5 new, a tap ends here by showing
     * row 5 and reporting it as required.
     */
    private void getFlag4TrueData() {
        if (linear4.getVisibility() == View.VISIBLE && pickup_point_4.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 4 is required");
        } else {
            error.setVisibility(View.GONE);
            linear5.setVisibility(View.VISIBLE);
            flag5 = true;
            if (flag5) {
                getFlag5TrueData();
            }
        }
    }

    /**
     * Row 5 link: show row 6 and hand over to the next link once row 5 is filled or hidden.
     */
    private void getFlag5TrueData() {
        if (linear5.getVisibility() == View.VISIBLE && pickup_point_5.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 5 is required");
        } else {
            error.setVisibility(View.GONE);
            linear6.setVisibility(View.VISIBLE);
            flag6 = true;
            if (flag6) {
                getFlag6TrueData();
            }
        }
    }

    /**
     * Row 6 link: validates row 6, then shows row 7.
     */
    private void getFlag6TrueData() {
        if (linear6.getVisibility() == View.VISIBLE && pickup_point_6.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 6 is required");
        } else {
            error.setVisibility(View.GONE);
            linear7.setVisibility(View.VISIBLE);
            flag7 = true;
            if (flag7) {
                getFlag7TrueData();
            }
        }

    }

    /**
     * Row 7 link: validates row 7, then shows row 8.
     */
    private void getFlag7TrueData() {
        if (linear7.getVisibility() == View.VISIBLE && pickup_point_7.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 7 is required");
        } else {
            error.setVisibility(View.GONE);
            linear8.setVisibility(View.VISIBLE);
            flag8 = true;
            if (flag8) {
                getFlag8TrueData();
            }
        }

    }

    /**
     * Row 8 link: validates row 8, then shows row 9.
     */
    private void getFlag8TrueData() {
        if (linear8.getVisibility() == View.VISIBLE && pickup_point_8.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 8 is required");
        } else {
            error.setVisibility(View.GONE);
            linear9.setVisibility(View.VISIBLE);
            flag9 = true;
            if (flag9) {
                getFlag9TrueData();
            }
        }

    }

    /**
     * Row 9 link: if it passes, row 10 is shown and getFlag10TrueData checks it.
     */
    private void getFlag9TrueData() {
        if (linear9.getVisibility() == View.VISIBLE && pickup_point_9.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 9 is required");
        } else {
            error.setVisibility(View.GONE);
            linear10.setVisibility(View.VISIBLE);
            flag10 = true;
            if (flag10) {
                getFlag10TrueData();
            }
        }

    }

    /**
     * End of the chain. There is no row 11, so a filled or hidden row 10 only hides the message
     * and shows the ten-point limit toast.
     */
    private void getFlag10TrueData() {
        if (linear10.getVisibility() == View.VISIBLE && pickup_point_10.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("pickup point 10 is required");
        } else {
            error.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "You can not create more than 10 pickup point", Toast.LENGTH_SHORT).show();


        }

    }

    /**
     * Fills all ten rows from the loaded points. It needs at least ten entries in
     * array_default_data, which the count check guarantees; each row gets both its name and its
     * server id, so deletes and save know the row is saved.
     */
    private void setTenthData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        linear5.setVisibility(View.VISIBLE);
        linear6.setVisibility(View.VISIBLE);
        linear7.setVisibility(View.VISIBLE);
        linear8.setVisibility(View.VISIBLE);
        linear9.setVisibility(View.VISIBLE);
        linear10.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        pickup_point_5.setText(array_default_data.get(4).getPickupPoint());
        pickup_point_6.setText(array_default_data.get(5).getPickupPoint());
        pickup_point_7.setText(array_default_data.get(6).getPickupPoint());
        pickup_point_8.setText(array_default_data.get(7).getPickupPoint());
        pickup_point_9.setText(array_default_data.get(8).getPickupPoint());
        pickup_point_10.setText(array_default_data.get(9).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
        id_5.setText(array_default_data.get(4).getPickUpId());
        id_6.setText(array_default_data.get(5).getPickUpId());
        id_7.setText(array_default_data.get(6).getPickUpId());
        id_8.setText(array_default_data.get(7).getPickUpId());
        id_9.setText(array_default_data.get(8).getPickUpId());
        id_10.setText(array_default_data.get(9).getPickUpId());
    }

    /**
     * Fills rows 1 to 9; row 10 keeps its layout state and stays free for the add button, which
     * with count 9 reveals it.
     */
    private void setNinthData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        linear5.setVisibility(View.VISIBLE);
        linear6.setVisibility(View.VISIBLE);
        linear7.setVisibility(View.VISIBLE);
        linear8.setVisibility(View.VISIBLE);
        linear9.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        pickup_point_5.setText(array_default_data.get(4).getPickupPoint());
        pickup_point_6.setText(array_default_data.get(5).getPickupPoint());
        pickup_point_7.setText(array_default_data.get(6).getPickupPoint());
        pickup_point_8.setText(array_default_data.get(7).getPickupPoint());
        pickup_point_9.setText(array_default_data.get(8).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
        id_5.setText(array_default_data.get(4).getPickUpId());
        id_6.setText(array_default_data.get(5).getPickUpId());
        id_7.setText(array_default_data.get(6).getPickUpId());
        id_8.setText(array_default_data.get(7).getPickUpId());
        id_9.setText(array_default_data.get(8).getPickUpId());
    }

    /**
     * Fills rows 1 to 8, leaving rows 9 and 10 to the add button.
     */
    private void setEighthData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        linear5.setVisibility(View.VISIBLE);
        linear6.setVisibility(View.VISIBLE);
        linear7.setVisibility(View.VISIBLE);
        linear8.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        pickup_point_5.setText(array_default_data.get(4).getPickupPoint());
        pickup_point_6.setText(array_default_data.get(5).getPickupPoint());
        pickup_point_7.setText(array_default_data.get(6).getPickupPoint());
        pickup_point_8.setText(array_default_data.get(7).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
        id_5.setText(array_default_data.get(4).getPickUpId());
        id_6.setText(array_default_data.get(5).getPickUpId());
        id_7.setText(array_default_data.get(6).getPickUpId());
        id_8.setText(array_default_data.get(7).getPickUpId());
    }

    /**
     * Fills rows 1 to 7 from entries 0 to 6.
     */
    private void setSeventhData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        linear5.setVisibility(View.VISIBLE);
        linear6.setVisibility(View.VISIBLE);
        linear7.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        pickup_point_5.setText(array_default_data.get(4).getPickupPoint());
        pickup_point_6.setText(array_default_data.get(5).getPickupPoint());
        pickup_point_7.setText(array_default_data.get(6).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
        id_5.setText(array_default_data.get(4).getPickUpId());
        id_6.setText(array_default_data.get(5).getPickUpId());
        id_7.setText(array_default_data.get(6).getPickUpId());
    }

    /**
     * Fills rows 1 to 6 from entries 0 to 5.
     */
    private void setSixthData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        linear5.setVisibility(View.VISIBLE);
        linear6.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        pickup_point_5.setText(array_default_data.get(4).getPickupPoint());
        pickup_point_6.setText(array_default_data.get(5).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
        id_5.setText(array_default_data.get(4).getPickUpId());
        id_6.setText(array_default_data.get(5).getPickUpId());
    }

    /**
     * Fills rows 1 to 5; called only when count is 5.
     */
    private void setFifthData() {

        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        linear5.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        pickup_point_5.setText(array_default_data.get(4).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
        id_5.setText(array_default_data.get(4).getPickUpId());
    }

    /**
     * Fills rows 1 to 4; called only when count is 4.
     */
    private void setForthData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        linear4.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        pickup_point_4.setText(array_default_data.get(3).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
        id_4.setText(array_default_data.get(3).getPickUpId());
    }

    /**
     * Fills rows 1 to 3; for example, entries with PICKUPID values "7", "9" and "15" put those ids
     * into id_1, id_2 and id_3.
     */
    private void setThirdData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        linear3.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        pickup_point_3.setText(array_default_data.get(2).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
        id_3.setText(array_default_data.get(2).getPickUpId());
    }

    /**
     * Fills rows 1 and 2 with their names and ids.
     */
    private void setSecondData() {
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.VISIBLE);
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());
        pickup_point_2.setText(array_default_data.get(1).getPickupPoint());
        id_1.setText(array_default_data.get(0).getPickUpId());
        id_2.setText(array_default_data.get(1).getPickUpId());
    }

    /**
     * Shows row 1 and fills its id and name from the single loaded point.
     */
    private void setFirstData() {

        linear1.setVisibility(View.VISIBLE);
        id_1.setText(array_default_data.get(0).getPickUpId());
        pickup_point_1.setText(array_default_data.get(0).getPickupPoint());

    }

    /**
     * Row 1 delete. Because this is a method rather than a closure inside onCreateView, it loads
     * the Raleway faces itself in each branch instead of using the ones created there.
     */
    private void getDeletePopUp() {
        String pickUp1Id = id_1.getText().toString();

        // An id of "0" means the row is not saved on the server yet, so it is only cleared locally
        if (pickUp1Id.equals("0")) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.delete_item_country, null);
            dialogBuilder.setView(dialogView);

            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
            Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
            Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
            Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
            TextView title = (TextView) dialogView.findViewById(R.id.title);
            TextView description = (TextView) dialogView.findViewById(R.id.description);

            title.setTypeface(typeface_semibold);
            description.setTypeface(typeface_regular);
            btn_cancel_item.setTypeface(typeface_semibold);
            btn_add_item.setTypeface(typeface_semibold);

            final AlertDialog finalDialog = dialog;
            close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });

            btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finalDialog.dismiss();
                }
            });
            btn_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming on an unsaved row 1 empties its name and hides it. Unlike rows 2
                    // to 10, it leaves id_1, the message line and pickup_name_list as they were;
                    // the empty name is enough for save to skip the row.
                    pickup_point_1.setText("");
                    linear1.setVisibility(View.GONE);
                    finalDialog.dismiss();
                    Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.delete_item_country, null);
            dialogBuilder.setView(dialogView);

            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();

            Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

            ImageView close_broadcast_message = (ImageView) dialogView.findViewById(R.id.closepopup);
            Button btn_cancel_item = (Button) dialogView.findViewById(R.id.cancel);
            Button btn_add_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

            TextView title = (TextView) dialogView.findViewById(R.id.title);
            TextView description = (TextView) dialogView.findViewById(R.id.description);

            title.setTypeface(typeface_semibold);
            description.setTypeface(typeface_regular);
            btn_cancel_item.setTypeface(typeface_semibold);
            btn_add_item.setTypeface(typeface_semibold);

            final AlertDialog finalDialog = dialog;
            close_broadcast_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });

            btn_cancel_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finalDialog.dismiss();
                }
            });
            btn_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved row 1: the id is read again at confirm time and sent with the entity
                    // and branch ids.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("pickuppointId", id_1.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonFromNet);
                                JSONArray results = jsonObject.getJSONArray("RouteInformation");

                                // A 200 shows the server message, closes the dialog and reloads
                                // through a new fragment; any other code keeps the dialog open
                                // with the server's message.
                                if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                                    Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    finalDialog.dismiss();

                                    Fragment monthly = new EditTransportRouteFragement();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame, monthly);
                                    transaction.commit();

                                } else {
                                    String message = results.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");
                }
            });
        }
    }

    /**
     * Server delete of one saved pickup point by its id, followed by a full reload on success.
     */
    private void deleteSavedPickupPoint(String pickupPointId, final AlertDialog finalDialog) {
        // Builds the same parameters as the row 2 to 6 server deletes from the id passed in.
        // finalDialog is dismissed only on a 200, so after a failure the confirmation stays up
        // beside the message.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("pickuppointId", pickupPointId);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray results = jsonObject.getJSONArray("RouteInformation");

                    if (results.getJSONObject(0).getString("StatusCode").equals("200")) {

                        Toast.makeText(getActivity(), results.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        finalDialog.dismiss();

                        // On success the fragment is replaced by a new one, which reloads the
                        // route with its updated point list and count.
                        Fragment monthly = new EditTransportRouteFragement();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, monthly);
                        transaction.commit();

                    } else {
                        // Failure: only the server message is shown, and the row and dialog stay
                        // as they were.
                        String message = results.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://api.campus-portal.example/services/ManageRouteService.asmx/DeletePickupPointById");
    }
}
