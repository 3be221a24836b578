/*
 * Backs a list of cupboard shelves, where each row shows the shelf name, its cupboard, its
 * capacity and its details, along with edit and delete icons. Editing does no network work in this
 * adapter: it records the shelf id on the application object and swaps the R.id.frame container to
 * the shelf edit fragment. Deleting asks for confirmation and posts the shelf id with the
 * logged-in entity and branch ids through Volley. On a "200" status it replaces the container with
 * a new CupBoardShelfFragement.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Library.Library.CupBoardShelfFragement;
import com.brireto.educationerp.Fragement.Library.Library.EditCupBoardShelfFragement;
import com.brireto.educationerp.POJO.Library.Library.CupBoardShelfPOJO;
import com.brireto.educationerp.POJO.Library.Library.CupBoardSpinnerPOJO;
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
 * Rows are addressed by position into array_cupboard_shelf. The constructor stores the caller's
 * list reference without copying it.
 */
public class CupBoardShelfAdapter extends BaseAdapter {

    Context context;
    ArrayList<CupBoardShelfPOJO> array_cupboard_shelf;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so after a layout pass these point at the last row built.
     * The handlers rely on the captured position instead.
     */
    TextView cupboard_name, details, capacity, shelf_name;
    FontAwesomeTextview edit_shelf, delete_shelf;
    /**
     * t1 to t4 only receive the semi-bold face here. No text is set on them in this adapter.
     */
    TextView t1, t2, t3, t4;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    PostCallWSTask postcalltask;
    AppController appController;
    ArrayList<CupBoardSpinnerPOJO> array_cupboard_spinner;
    CupBoardSpinnerAdapter cupBoardSpinnerAdapter;

    public CupBoardShelfAdapter(Context context, ArrayList<CupBoardShelfPOJO> array_cupboard_shelf) {
        this.context = context;
        this.array_cupboard_shelf = array_cupboard_shelf;
    }

    @Override
    public int getCount() {
        // An empty list gives a count of 0, so no rows are built.
        return array_cupboard_shelf.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the CupBoardShelfPOJO.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_cupboard_shelf, parent, false);
        // The delete request reads its ids from this file. getInt defaults to 0, so an absent id
        // is sent as "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The edit handler uses this application object to pass the selected shelf id along.
        appController = (AppController) context.getApplicationContext();
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(semi_bold);
        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(semi_bold);
        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(semi_bold);
        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(semi_bold);

        shelf_name = (TextView) itemView.findViewById(R.id.shelf_name);
        cupboard_name = (TextView) itemView.findViewById(R.id.cupboard_name);
        capacity = (TextView) itemView.findViewById(R.id.capacity);
        details = (TextView) itemView.findViewById(R.id.details);

        shelf_name.setTypeface(regular);
        cupboard_name.setTypeface(regular);
        capacity.setTypeface(regular);
        details.setTypeface(regular);

        edit_shelf = (FontAwesomeTextview) itemView.findViewById(R.id.edit_shelf);
        delete_shelf = (FontAwesomeTextview) itemView.findViewById(R.id.delete_shelf);

        edit_shelf.setTypeface(face);
        delete_shelf.setTypeface(face);

        shelf_name.setText(array_cupboard_shelf.get(position).getShelfNAme());
        cupboard_name.setText(array_cupboard_shelf.get(position).getCupboardName());
        capacity.setText(array_cupboard_shelf.get(position).getCapacity());
        details.setText(array_cupboard_shelf.get(position).getShelfDetails());

        // The empty check runs after setText, so a shelf with details "" shows "Not Set" in red.
        // setTypeface(null, ITALIC) replaces the Raleway face applied above with the default
        // family in italic.
        if (details.getText().toString().equals("")) {
            details.setText("Not Set");
            details.setTextColor(Color.RED);
            details.setTypeface(null, Typeface.ITALIC);
        }

        edit_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The shelf id is stored before the edit fragment is created and committed, so the
                // value is already in place when the transaction runs.
                appController.setSelected_shelfId(array_cupboard_shelf.get(position).getShelfID());
                // The cast needs the adapter's context to be an AppCompatActivity. Here it is
                // outside any try block, so a failed cast is thrown from the click.
                android.support.v4.app.FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                EditCupBoardShelfFragement es = new EditCupBoardShelfFragement();
                ft.replace(R.id.frame, es);
                ft.commit();
            }
        });

        // for deleting
        delete_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog is built from the clicked view's root context. Close and cancel only
                // dismiss it, and only okay sends the delete.
                AlertDialog.Builder build = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflaterr = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialo = inflaterr.inflate(R.layout.delete_item_country, null);
                build.setView(dialo);
                final AlertDialog alertt = build.create();
                alertt.show();

                ImageView close = (ImageView) dialo.findViewById(R.id.closepopup);
                Button cancel = (Button) dialo.findViewById(R.id.cancel);
                Button okay = (Button) dialo.findViewById(R.id.okay_delete_item);
                TextView textt = (TextView) dialo.findViewById(R.id.title);
                textt.setTypeface(semi_bold);
                TextView description = (TextView) dialo.findViewById(R.id.description);
                description.setTypeface(regular);
                cancel.setTypeface(semi_bold);
                okay.setTypeface(semi_bold);


                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertt.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertt.dismiss();
                    }
                });

                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A Volley POST whose form body comes from the getParams override below.
                        StringRequest stringrequest = new StringRequest(Request.Method.POST, "https://erp.example/services/CupBoardShelfService.asmx/DeleteCupBoardShelfData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject jobj = new JSONObject(response);
                                    // Element 0 of CupBoardShelfInformation is read as the status
                                    // record, which carries StatusCode and DisplayMessage.
                                    JSONArray jarr = jobj.getJSONArray("CupBoardShelfInformation");

                                    if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        alertt.dismiss();
                                        Toast.makeText(context, jarr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // Redraws from the current list. The fragment replacement
                                        // that follows is what reloads the shelves.
                                        notifyDataSetChanged();
                                        android.support.v4.app.FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                                        CupBoardShelfFragement sf = new CupBoardShelfFragement();
                                        ft.replace(R.id.frame, sf);
                                        ft.commit();

                                    } else {
                                        // On a non-"200" status the dialog stays open and shows
                                        // the server's message.
                                        String message = jarr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Malformed JSON or missing keys are only logged, with no
                                    // feedback to the user.
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Transport or HTTP failures show Volley's message and leave the
                                // dialog open.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }) {

                            // Volley calls this while building the body, so the ids are read at
                            // send time. The shelf id comes from the final position captured for
                            // this row.
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> mapp = new HashMap<>();
                                mapp.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                mapp.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                mapp.put("shelfId", array_cupboard_shelf.get(position).getShelfID());
                                return mapp;
                            }
                        };
                        // Queued on the queue held by the AppController singleton, not through the
                        // appController field.
                        AppController.getInstance().addToRequestQueue(stringrequest);
                    }
                });
            }
        });

        return itemView;
    }
}
