/*
 * Binds a list of hostel records to rows that show the name, type and status, each with edit,
 * delete and status-toggle controls. getView fills one row from the record at its position and
 * attaches click handlers that capture that position. Status and delete each open a confirmation
 * dialog whose confirm button posts a form to a web service through the shared Volley queue, and
 * on a success code swaps the content frame to a new HostelDetailFragement. Edit swaps the frame
 * to UpdateHostelDetailsFragment with the record's id as an argument. Every action first checks
 * the role id read from shared preferences and refuses when it equals a fixed value.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelDetailFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.UpdateHostelDetailsFragment;
import com.brireto.educationerp.MainActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelDetailPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter whose rows act on records in the list passed to the first constructor; the context given
 * there must be an AppCompatActivity, because the click handlers cast it to reach the support
 * fragment manager.
 */
public class HostelDetailAdapter extends BaseAdapter
{
    Context context;
    /**
     * Role id as a string, refreshed on every getView call from shared preferences and read by all
     * click handlers when a user clicks.
     */
    String RoleId;
    LayoutInflater inflater;
    AppController appController;
    TextView error;String newstr="";
    PostCallWSTask postcalltask;
    HostelTypeSpinnerAdapter hostelTypeAdapter;
    HostelWardenTypeAdapter hostelWardenType;
    ArrayList<HostelDetailPOJO> array_hostel_detail;
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_hosteltype;ArrayList<HostelTypeSpinnerPOJO> array_spinner_warden;
    /**
     * Row widgets held as fields and overwritten by each getView call, so after binding they refer
     * to the most recently built row; handlers use locals captured per call.
     */
    TextView t1,t2,t3,hostel_name,hostel_type,hostel_detail_status;
    FontAwesomeTextview edit_hostel_detail,delete_hostel_detail;
    MainActivity mainActivity;
    Map<String, String> params;
    /**
     * Static, so it is shared by every adapter instance; setTextView writes into it.
     */
    public static EditText edt_wardenname;
    SharedPreferences sharedpreferences;

    /**
     * Keeps the context and the list itself; the caller's later changes to that list are what
     * getCount and getView see.
     */
    public HostelDetailAdapter(Context context, ArrayList<HostelDetailPOJO> array_hostel_detail)
    {

        this.context = context;
        this.array_hostel_detail = array_hostel_detail;


    }

    /**
     * Stores only the activity, leaving context and the record list unset, so getCount and getView
     * rely on the other constructor.
     */
    public HostelDetailAdapter(MainActivity mainActivity) {
        this.mainActivity=mainActivity;
    }

    @Override
    public int getCount() {
        // Row count equals the list size; an empty list gives no rows.
        return array_hostel_detail.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the HostelDetailPOJO at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when records are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {

        // A new row view is inflated on every call and convertView is not reused, so each row gets
        // fresh listeners bound to its own position.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_hostel_detail,parent,false);
        // Preferences under this name supply the role, entity and branch ids used here and in the
        // request parameters.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface face = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();
        Typeface semibold= android.graphics.Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular= android.graphics.Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        t1=view.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2=view.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3=view.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        hostel_name=view.findViewById(R.id.hostel_name);
        hostel_type=view.findViewById(R.id.hostel_type);
        hostel_detail_status=view.findViewById(R.id.hostel_detail_status);
        edit_hostel_detail=view.findViewById(R.id.edit_hostel_detail);
        delete_hostel_detail=view.findViewById(R.id.delete_hostel_detail);
        edit_hostel_detail.setTypeface(face);
        delete_hostel_detail.setTypeface(face);
        // The role id is stored as an int; a missing key yields 0, which becomes "0" and takes the
        // allowed path in every check below.
        RoleId=String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid),0));

        hostel_name.setTypeface(regular);
        hostel_type.setTypeface(regular);
        hostel_detail_status.setTypeface(regular);
        hostel_name.setText(array_hostel_detail.get(position).getHostelName());
        hostel_type.setText(array_hostel_detail.get(position).getHostelTypeName());
        hostel_detail_status.setText(array_hostel_detail.get(position).getHostelStatusName());
        // Status text is matched exactly and case-sensitively, so only "Active" and "InActive"
        // change the background; any other text keeps the layout's default.
        if(hostel_detail_status.getText().equals("Active"))
        {
            // Parses a fixed hex color for active records.
            hostel_detail_status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        if(hostel_detail_status.getText().equals("InActive"))
        {
            hostel_detail_status.setBackgroundColor(Color.RED);
        }
        // Rows for the restricted role show the edit and delete icons at half opacity; the click
        // handlers still run but only show a refusal toast.
        if(RoleId.equals("15001"))
        {
            edit_hostel_detail.setAlpha(0.5f);delete_hostel_detail.setAlpha(0.5f);
        }
        else
        {
            edit_hostel_detail.setAlpha(1f);delete_hostel_detail.setAlpha(1f);
        }
        // Tapping the status label toggles the record's status on the server after confirmation.
        hostel_detail_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(RoleId.equals("15001")) {
                    Toast.makeText(context, "You have no Authority to Change Status", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Only "Enable" opens the dialog and only "Disable" shows a refusal; any other
                    // flag value, including a different case, makes the tap do nothing.
                    if (array_hostel_detail.get(position).getDeleteFlag().equals("Enable")) {
                        // The builder uses the root view's context so the dialog is tied to the
                        // hosting window rather than the adapter's context.
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                        LayoutInflater layoutInflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = layoutInflater.inflate(R.layout.status_change_exammaster, null);
                        builder.setView(popupView);
                        // The dialog is final so the button handlers and the response callback
                        // below can dismiss it.
                        final AlertDialog dialog = builder.create();
                        dialog.show();

                        ImageView closepopup = (ImageView) popupView.findViewById(R.id.closepopup);
                        Button cancel = (Button) popupView.findViewById(R.id.cancel);
                        Button okay_change_status = (Button) popupView.findViewById(R.id.okay_change_status);
                        TextView title = (TextView) popupView.findViewById(R.id.title);
                        TextView description = (TextView) popupView.findViewById(R.id.txt);
                        title.setTypeface(semibold);
                        description.setTypeface(regular);
                        cancel.setTypeface(semibold);
                        okay_change_status.setTypeface(semibold);

                        closepopup.setOnClickListener(new View.OnClickListener() {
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
                        okay_change_status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Volley calls the response listener on the main thread, which
                                // allows the toasts and fragment transaction below without
                                // switching threads.
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/ManageHostelDetailsService.asmx/ChangeStatusHostelDetail", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // Expects an object with an array under this key whose
                                            // first element holds StatusCode and DisplayMessage; a
                                            // missing key or an empty array throws and is caught
                                            // below.
                                            JSONArray jsonArray = jsonObject.getJSONArray("HostelTypeInformation");
                                            // StatusCode is compared as the string "200"; any
                                            // other value shows the server's message and leaves
                                            // the dialog open.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The backing list is not modified here, so this
                                                // redraws the same data; the fragment replacement
                                                // below rebuilds the screen instead.
                                                notifyDataSetChanged();
                                                HostelDetailFragement hostelDetailFragement = new HostelDetailFragement();
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                // Replaces whatever is in the frame container with a
                                                // new list fragment; the transaction is not added to
                                                // the back stack.
                                                fragmentTransaction.replace(R.id.frame, hostelDetailFragement);
                                                fragmentTransaction.commit();
                                            } else {
                                                String message_error = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                                Toast.makeText(context, message_error, Toast.LENGTH_SHORT).show();
                                            }


                                        } catch (Exception e) {
                                            // Parse failures are only printed, so the user sees no
                                            // message and the dialog stays open.
                                            e.printStackTrace();
                                        }


                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network and HTTP errors show Volley's message text,
                                        // which the dialog does not dismiss.
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {

                                        Map<String, String> params = new HashMap<String, String>();

                                        // Missing entity or branch ids are sent as "0", since the
                                        // int default is 0 before conversion to a string.
                                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                        params.put("hosteldetailId", array_hostel_detail.get(position).getHostelID());

                                        // send the opposite of the current status
                                        if (array_hostel_detail.get(position).getStatus().equals("false")) {
                                            // The key is spelled "stutus", so the spelling must
                                            // stay matched to what the service reads.
                                            params.put("stutus", "1");
                                        } else {
                                            if (array_hostel_detail.get(position).getStatus().equals("true")) {
                                                params.put("stutus", "0");
                                            }
                                        }
                                        return params;
                                    }
                                };
                                // Requests go through the application-wide queue singleton rather
                                // than the appController field set in getView.
                                AppController.getInstance().addToRequestQueue(stringRequest);
                            }
                        });

                    } else if (array_hostel_detail.get(position).getDeleteFlag().equals("Disable")) {
                        Toast.makeText(context, "You can not Change status of this Record", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Edit is refused for the restricted role; otherwise it opens the update screen for this
        // record.
        edit_hostel_detail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if(RoleId.equals("15001")) {
                    Toast.makeText(context, "You have no Authority to Edit This Data", Toast.LENGTH_SHORT).show();
                }
                else {
                    UpdateHostelDetailsFragment updateHostelDetailsFragment = new UpdateHostelDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The update fragment receives the record id under the "hosteldetailId" key,
                    // the same name used in the service parameters.
                    bundle.putString("hosteldetailId", array_hostel_detail.get(position).getHostelID());
                    updateHostelDetailsFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, updateHostelDetailsFragment);
                    fragmentTransaction.commit();
                }
            }
        });


        // Delete follows the same pattern as the status toggle: role check, then the delete flag,
        // then a confirmation dialog that posts to the delete service.
        delete_hostel_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (RoleId.equals("15001")) {
                    Toast.makeText(context, "You have no Authority to Delete This Data", Toast.LENGTH_SHORT).show();
                } else
                {
                    // As with status, only the exact flags "Enable" and "Disable" are handled;
                    // other values make the tap do nothing.
                    if (array_hostel_detail.get(position).getDeleteFlag().equals("Enable")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                        LayoutInflater layoutInflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Reuses a generic delete confirmation layout; its description TextView
                        // has the id "description", unlike the "txt" id in the status layout.
                        View popupView = layoutInflater.inflate(R.layout.delete_item_country, null);
                        builder.setView(popupView);
                        final AlertDialog dialog = builder.create();
                        dialog.show();

                        ImageView closepopup = (ImageView) popupView.findViewById(R.id.closepopup);
                        Button cancel = (Button) popupView.findViewById(R.id.cancel);
                        Button okay_delete_item = (Button) popupView.findViewById(R.id.okay_delete_item);
                        TextView title = (TextView) popupView.findViewById(R.id.title);
                        TextView description = (TextView) popupView.findViewById(R.id.description);
                        title.setTypeface(semibold);
                        description.setTypeface(regular);
                        cancel.setTypeface(semibold);
                        okay_delete_item.setTypeface(semibold);

                        closepopup.setOnClickListener(new View.OnClickListener() {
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
                        okay_delete_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/ManageHostelDetailsService.asmx/DeleteHostelDetail", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // The delete service's result array sits under a
                                            // different key than the status service's, so each
                                            // parser must use its own name.
                                            JSONArray jsonArray = jsonObject.getJSONArray("HostelDetailsInformation");
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // As above, the local list still holds the deleted
                                                // record; the screen is refreshed by replacing the
                                                // fragment, not by removing the item here.
                                                notifyDataSetChanged();
                                                HostelDetailFragement hostelDetailFragement = new HostelDetailFragement();
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, hostelDetailFragement);
                                                fragmentTransaction.commit();
                                            } else {
                                                String message_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message_error, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Uses the application context for the error toast, while
                                        // the other toasts use the adapter's context.
                                        Toast.makeText(context.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                        // Only entity, branch and record id are sent; the record's
                                        // status plays no part in delete.
                                        params.put("hosteldetailId", array_hostel_detail.get(position).getHostelID());
                                        return params;
                                    }
                                };
                                AppController.getInstance().addToRequestQueue(stringRequest);
                            }
                        });
                    } else if (array_hostel_detail.get(position).getDeleteFlag().equals("Disable")) {
                        Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return view;
    }
    /**
     * Empty body, so any result delivered here has no effect.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    /**
     * Copies text into the shared static warden-name field; a null argument is ignored, while an
     * empty string still clears the field.
     */
    public void setTextView(String strEditText)
    {
        if(strEditText!=null)
        {
            edt_wardenname.setText(strEditText);
        }

    }
}
