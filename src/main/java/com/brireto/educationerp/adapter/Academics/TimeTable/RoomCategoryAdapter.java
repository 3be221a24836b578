/*
 * Renders room category rows and lets the user edit or delete a category through Volley POST
 * requests. Each getView inflates a new list_roomcategory row, shows the name and a readable type,
 * and wires an edit popup and a delete confirmation. The edit popup keeps the chosen type in the
 * AppController's switch value, which getParams reads when the request is sent, so that shared
 * value must be set before the update is posted. On status 200 both actions dismiss the dialog,
 * show the server's message and replace the R.id.frame fragment with a new RoomCategoryFragement;
 * other codes only show the message.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTable.RoomCategoryFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.RoomCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter for room categories; each row shows the category name and type, with an edit
 * popup and a delete action. Both reload the list screen after the server accepts the change.
 */
public class RoomCategoryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * Read by position when a row is drawn and again when a click's request is built.
     */
    ArrayList<RoomCategoryMainPOJO> array_roomcategory_list;
    /**
     * Assigned in getView rather than the constructor, so it is set before any row's handler can
     * run.
     */
    SharedPreferences sharedpreferences;
    /**
     * Taken from the application context, which must be an AppController; it carries the room
     * category type chosen in the edit popup.
     */
    AppController appController;
    /**
     * Shared across rows and overwritten by each getView, so they refer to the last row built.
     */
    TextView category_name, category_type, t1, t2;
    FontAwesomeTextview edit_roomcategory, delete_roomcategory;

    public RoomCategoryAdapter(Context context, ArrayList<RoomCategoryMainPOJO> array_roomcategory_list) {
        this.context = context;
        this.array_roomcategory_list = array_roomcategory_list;
    }

    @Override
    public int getCount() {
        return array_roomcategory_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_roomcategory, parent, false);
        final Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface icon_fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The preferences named EducationERP hold the login ids that both requests send.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) context.getApplicationContext();

        t1 = (TextView) convertView.findViewById(R.id.t1);
        t2 = (TextView) convertView.findViewById(R.id.t2);
        t1.setTypeface(semibold);
        t2.setTypeface(semibold);

        category_name = (TextView) convertView.findViewById(R.id.category_name);
        category_type = (TextView) convertView.findViewById(R.id.category_type);
        category_name.setText(array_roomcategory_list.get(position).getRoomCatNAme());
        // The create popup sends "0" for a class and "1" for a lab.
        String type = array_roomcategory_list.get(position).getCategoryType();
        // Codes map to words: "0" shows Class, "1" shows Lab, and any other value, for example
        // "Class" already in words, is shown as stored.
        if (type.equals("0")) {
            category_type.setText("Class");
        } else if (type.equals("1")) {
            category_type.setText("Lab");
        } else {
            category_type.setText(type);
        }
        category_name.setTypeface(regular);
        category_type.setTypeface(regular);

        edit_roomcategory = (FontAwesomeTextview) convertView.findViewById(R.id.edit_roomcategory);
        delete_roomcategory = (FontAwesomeTextview) convertView.findViewById(R.id.delete_roomcategory);
        edit_roomcategory.setTypeface(icon_fontawesome);
        delete_roomcategory.setTypeface(icon_fontawesome);

        // Handlers close over the row's position, so they act on the item at that index in the
        // list when clicked.
        edit_roomcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built on the root view's context, the window holding the list.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.update_popup_roomcategory, null);
                builder.setView(popupView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                final TextView error = (TextView) popupView.findViewById(R.id.error);
                // Hidden at first so a message only appears after a failed check.
                error.setVisibility(View.GONE);
                ImageView close = (ImageView) popupView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final EditText new_category_name = (EditText) popupView.findViewById(R.id.new_category_name);
                // Prefilled with the current name so an untouched field resubmits it unchanged.
                new_category_name.setText(array_roomcategory_list.get(position).getRoomCatNAme());
                // The switch's listener is attached before its state is set below, so setChecked
                // there updates the shared value whenever it changes the state.
                Switch simpleSwitch = (Switch) popupView.findViewById(R.id.simpleSwitch);

                // Same switch meaning as the create popup: checked is a class ("0"), unchecked a
                // lab ("1"). The value is kept in AppController and read when the update is sent.
                simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            appController.setSwitch_roomcategory_type("0");
                        } else {
                            appController.setSwitch_roomcategory_type("1");
                        }
                    }
                });
                // The current type may arrive as a code or as the word, so both "0" and "Class" in
                // any case count as a class; anything else, such as "1" or "Lab", counts as a lab.
                String current_type = array_roomcategory_list.get(position).getCategoryType();
                boolean is_class = current_type.equals("0") || current_type.equalsIgnoreCase("Class");
                // The shared value is set directly before setChecked because setChecked only calls
                // the listener when the checked state changes; if the switch already shows the
                // right state, no callback would run and a value left by an earlier popup would be
                // sent.
                appController.setSwitch_roomcategory_type(is_class ? "0" : "1");
                // Example: type "class" gives is_class true, the value "0" and a checked switch;
                // type "1" gives "1" and an unchecked switch.
                simpleSwitch.setChecked(is_class);

                LinearLayout update_btn_roomcat = (LinearLayout) popupView.findViewById(R.id.update_btn_roomcat);
                update_btn_roomcat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty name is rejected; the type always has a value from the
                        // switch, and a name made of spaces is accepted as is.
                        if (new_category_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category is Required");
                        } else {
                            // Volley posts the form built by getParams and calls back on the main
                            // thread, so the dialog and Toast can be touched directly.
                            StringRequest sr = new StringRequest(Request.Method.POST,
                                    "https://school-portal.example/services/RoomCategoryService.asmx/InsertUpdateRoomCategoryData",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                // Expects a RoomCategoryInformation array with at
                                                // least one object holding StatusCode and
                                                // DisplayMessage; anything else throws and is only
                                                // printed, leaving the popup open.
                                                JSONObject object1 = new JSONObject(response);
                                                JSONArray arr = object1.getJSONArray("RoomCategoryInformation");
                                                JSONObject json = arr.getJSONObject(0);
                                                // Status "200" closes the popup and rebuilds the
                                                // screen; the context is cast to AppCompatActivity,
                                                // so the adapter must be given an activity of that
                                                // type.
                                                if (json.getString("StatusCode").equals("200")) {
                                                    dialog.dismiss();
                                                    Toast.makeText(context, json.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    RoomCategoryFragement fragment = new RoomCategoryFragement();
                                                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.frame, fragment);
                                                    fragmentTransaction.commit();
                                                } else {
                                                    // Any other status keeps the popup open and shows
                                                    // the server's message so the name can be changed
                                                    // and resent.
                                                    Toast.makeText(context, json.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    // Built when Volley sends the request, from the field text and
                                    // switch value current then.
                                    Map<String, String> params = new HashMap<>();
                                    // Login ids default to 0 when the key is absent and go as
                                    // decimal strings.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    // The row's category id goes with the new name and type.
                                    params.put("roomcategoryId", array_roomcategory_list.get(position).getRoomCatID());
                                    params.put("categoryName", new_category_name.getText().toString());
                                    // Sends "0" for a class or "1" for a lab, as stored by the
                                    // switch listener or the prefill above.
                                    params.put("categoryType", appController.getSwitch_roomcategory_type());
                                    // The user id is sent only with the update, not with the
                                    // delete.
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                    return params;
                                }
                            };
                            // Queued on the app-wide Volley queue returned by
                            // AppController.getInstance().
                            AppController.getInstance().addToRequestQueue(sr);
                        }
                    }
                });
            }
        });

        delete_roomcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation uses the delete_item_country layout; the close icon and cancel
                // button only dismiss it.
                final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialog_layout = inflater.inflate(R.layout.delete_item_country, null);
                alertdialogbuilder.setView(dialog_layout);
                final AlertDialog dialog = alertdialogbuilder.create();
                dialog.show();

                ImageView closedialog = (ImageView) dialog_layout.findViewById(R.id.closepopup);
                final Button cancel = (Button) dialog_layout.findViewById(R.id.cancel);
                final Button deleteitem = (Button) dialog_layout.findViewById(R.id.okay_delete_item);
                TextView title_text = (TextView) dialog_layout.findViewById(R.id.title);
                TextView descrp_text = (TextView) dialog_layout.findViewById(R.id.description);
                // Fonts loaded at the top of getView are reused here, which is why they are final.
                title_text.setTypeface(semibold);
                descrp_text.setTypeface(regular);
                cancel.setTypeface(semibold);
                deleteitem.setTypeface(semibold);

                closedialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Nothing is sent until this button is pressed; closing or cancelling leaves the
                // category untouched.
                deleteitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/RoomCategoryService.asmx/DeleteRoomCategoryData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            // Same response handling as the update: status "200"
                                            // closes the dialog, shows the message and rebuilds
                                            // the screen, any other code only shows the message,
                                            // and a parse failure is printed.
                                            JSONObject object1 = new JSONObject(response);
                                            JSONArray arr = object1.getJSONArray("RoomCategoryInformation");
                                            JSONObject json = arr.getJSONObject(0);
                                            if (json.getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, json.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // reload the list screen after deletion
                                                RoomCategoryFragement fragment = new RoomCategoryFragement();
                                                // Swapping in a new fragment rebuilds the list
                                                // instead of removing the row from this adapter.
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragment);
                                                fragmentTransaction.commit();
                                            } else {
                                                Toast.makeText(context, json.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network and HTTP errors leave the dialog open with only a Toast.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Delete sends only the entity, branch and category ids, with no
                                // user id.
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("roomcategoryId", array_roomcategory_list.get(position).getRoomCatID());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(request);
                    }
                });
            }
        });
        // Returned with its handlers attached; each call builds a fresh row.
        return convertView;
    }
}
