/*
 * Renders each fee head as a list row with its name plus edit and delete icons, and runs the edit
 * and delete flows against a remote fee head service. Editing opens a popup that first fetches the
 * head by id to pre-fill the text box, then posts the new name when the update button is pressed.
 * Deleting opens a confirmation popup and posts the delete on confirm. Every request is built from
 * the entity, branch and (for updates) user ids kept in shared preferences. The JSON reply is read
 * from a "FeesHeadInformation" array whose first element carries "StatusCode" and
 * "DisplayMessage". On a "200" status, the dialog closes and a new FeesHeadFragement replaces the
 * content of R.id.frame.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.Fees.FeesHeadFragement;
import com.brireto.educationerp.POJO.Administration.Fees.FeesHeadPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeesHeadAdapter extends BaseAdapter {
    Context context;
    ArrayList<FeesHeadPOJO> array_fees_head;
    LayoutInflater inflater;
    TextView fees_head_name;
    FontAwesomeTextview edit_fees_head, delete_fees_head;
    SharedPreferences sharedpreferences;
    /**
     * Request body shared by every row and dialog; it is replaced with a new map just before each
     * request, so the map a task was built with is never refilled afterwards.
     */
    Map<String, String> params;
    PostCallWSTask postcalltask;
    /**
     * Points at the error label of whichever edit popup was opened most recently, since each edit
     * click reassigns it.
     */
    TextView error;
    TextView t1, t2, t3, t4, t5, t6, t7;

    public FeesHeadAdapter(Context context, ArrayList<FeesHeadPOJO> array_fees_head) {
        this.context = context;
        this.array_fees_head = array_fees_head;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // redraw.
        return array_fees_head.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the FeesHeadPOJO, so callers must index
        // array_fees_head themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call; the recycled view passed in is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view1 = inflater.inflate(R.layout.list_feeshead, viewGroup, false);


        // The login ids read below come from this same "EducationERP" file.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Typefaces are loaded from assets on each call; tf is only applied inside the delete
        // popup.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        fees_head_name = view1.findViewById(R.id.fees_head_name);
        fees_head_name.setTypeface(tf2);
        edit_fees_head = (FontAwesomeTextview) view1.findViewById(R.id.edit_fees_head);
        delete_fees_head = (FontAwesomeTextview) view1.findViewById(R.id.delete_fees_head);


        fees_head_name.setText(array_fees_head.get(i).getFeesHeadNAme());


        edit_fees_head.setTypeface(font);
        delete_fees_head.setTypeface(font);


        // The listeners capture the bound position i and read array_fees_head.get(i) when clicked,
        // so that entry must still exist at click time.
        edit_fees_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The popup is built on the context of the window that hosts the row.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(view1.getRootView().getContext());
                LayoutInflater layoutInflaterAndroid = (LayoutInflater) view1.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View updatePopupView = layoutInflaterAndroid.inflate(R.layout.update_popup_feeshead, null);

                mBuilder.setView(updatePopupView);

                final android.support.v7.app.AlertDialog alertDialog = mBuilder.create();
                alertDialog.show();

                error = updatePopupView.findViewById(R.id.error);
                ImageView close = updatePopupView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                final EditText new_fees_head = (EditText) updatePopupView.findViewById(R.id.new_fees_head);
                LinearLayout update_fees_head = (LinearLayout) updatePopupView.findViewById(R.id.update_fees_head);

                // A missing id in preferences falls back to 0 and is sent as the string "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("feesheadId", array_fees_head.get(i).getFeesHeadID());
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobjectmain = new JSONObject(jsonFromNet);
                            JSONArray jarraymain = jobjectmain.getJSONArray("FeesHeadInformation");
                            // Element 0 holds the status, and element 1 holds the record whose
                            // "FEESHEADNAME" pre-fills the box.
                            if (jarraymain.getJSONObject(0).getString("StatusCode").equals("200")) {
                                jarraymain.getJSONObject(1).getString("FEESHEADID");
                                String feesheadName = jarraymain.getJSONObject(1).getString("FEESHEADNAME");
                                new_fees_head.setText(feesheadName);
                            } else {
                                String displayMessage = jarraymain.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // The fetch starts right after the popup is shown, so the box stays empty until
                // the reply arrives; on a non-200 status, only a toast is shown and the box stays
                // empty.
                postcalltask.execute("https://erp-service.example/services/FeesHeadService.asmx/GetFeesHeadById");


                update_fees_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only an exactly empty string is rejected; a name of spaces passes and is
                        // sent as typed.
                        if (new_fees_head.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("SourceType is required");
                        } else {

                            // Unlike the fetch, the update also sends the edited name and the
                            // logged-in user id, again defaulting to "0" when absent.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("feeshead", new_fees_head.getText().toString());
                            params.put("feesheadId", array_fees_head.get(i).getFeesHeadID());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jobjectmain = new JSONObject(jsonFromNet);
                                        JSONArray jarraymain = jobjectmain.getJSONArray("FeesHeadInformation");
                                        if (jarraymain.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String displayMessage = jarraymain.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            alertDialog.dismiss();


                                            // The adapter redraws with its current list, then a
                                            // fresh FeesHeadFragement replaces the content of
                                            // R.id.frame.
                                            notifyDataSetChanged();

                                            FeesHeadFragement feesHeadFragement = new FeesHeadFragement();
                                            // The cast requires the adapter to be built with an
                                            // AppCompatActivity; otherwise the ClassCastException
                                            // is caught below and only its stack trace is printed,
                                            // after the toast and dismiss have already happened.
                                            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            ft.replace(R.id.frame, feesHeadFragement);
                                            ft.commit();


                                        } else {
                                            String displayMessage = jarraymain.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-service.example/services/FeesHeadService.asmx/InsertUpdateFeesHead");
                        }


                    }
                });


            }
        });


        // The delete flow asks for confirmation first; nothing is sent until the confirm button is
        // pressed.
        delete_fees_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder mBuilder = new AlertDialog.Builder(view1.getRootView().getContext());
                LayoutInflater layoutInflaterAndroid = (LayoutInflater) view1.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The confirmation popup reuses the delete_item_country layout; its title, text
                // and buttons get the Raleway faces loaded above.
                final View updatePopupView = layoutInflaterAndroid.inflate(R.layout.delete_item_country, null);
                mBuilder.setView(updatePopupView);
                final android.support.v7.app.AlertDialog alertDialog = mBuilder.create();
                alertDialog.show();

                ImageView closepopup = updatePopupView.findViewById(R.id.closepopup);
                Button cancel = updatePopupView.findViewById(R.id.cancel);
                Button okay_delete_item = updatePopupView.findViewById(R.id.okay_delete_item);

                TextView title = updatePopupView.findViewById(R.id.title);
                TextView description = updatePopupView.findViewById(R.id.description);
                title.setTypeface(tf);
                description.setTypeface(tf2);
                cancel.setTypeface(tf);
                okay_delete_item.setTypeface(tf);


                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        // Only the ids that locate the record are sent; no user id is included in
                        // a delete.
                        params.put("feesheadId", array_fees_head.get(i).getFeesHeadID());
                        new PostCallWSTask(context, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jobjectmain = new JSONObject(jsonFromNet);
                                    JSONArray jarraymain = jobjectmain.getJSONArray("FeesHeadInformation");
                                    if (jarraymain.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String displayMessage = jarraymain.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        alertDialog.dismiss();


                                        // On success, this takes the same path as an update:
                                        // toast, dismiss, redraw and then a fragment replace.
                                        notifyDataSetChanged();


                                        FeesHeadFragement feesHeadFragement = new FeesHeadFragement();
                                        FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        ft.replace(R.id.frame, feesHeadFragement);
                                        ft.commit();

                                    } else {
                                        String displayMessage = jarraymain.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/FeesHeadService.asmx/DeleteFeesHead");

                    }
                });


            }
        });


        return view1;
    }
}
