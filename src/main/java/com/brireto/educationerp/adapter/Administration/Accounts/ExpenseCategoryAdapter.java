/*
 * Renders each expense category as a list row showing its name with edit and delete icons, and
 * runs the server calls behind those icons. Editing opens a dialog, asks the service for the
 * category by id to fill its name field, then posts the changed name when the user confirms.
 * Deleting opens a confirmation dialog and posts the id through the app's Volley request queue.
 * Every request sends entity and branch ids read from the "EducationERP" shared preferences. Every
 * reply is read from an ExpenseCategoryInformation array whose first element carries StatusCode
 * and DisplayMessage. After a successful update or delete, the activity's frame is replaced with a
 * new ExpenseCategoryFragement so the list is rebuilt.
 */
package com.brireto.educationerp.adapter.Administration.Accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Administration.Accounts.ExpenseCategoryFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.ExpenseCatPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's ArrayList by reference, so rows reflect the list's contents at the time each
 * getView call runs.
 */
public class ExpenseCategoryAdapter extends BaseAdapter {
    Context context;
    ArrayList<ExpenseCatPOJO> array_expense_cat;

    LayoutInflater inflater;
    SharedPreferences sharedpreferences;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    AppController appController;

    TextView cat_name , error;
    FontAwesomeTextview edit_cat , delete_cat;

    /**
     * Request body shared by the edit dialog's calls; a new map is assigned before each request,
     * so the map already given to an earlier task is not altered.
     */
    Map<String ,String > params;

    public ExpenseCategoryAdapter(Context context, ArrayList<ExpenseCatPOJO> array_expense_cat) {
        this.context = context;
        this.array_expense_cat = array_expense_cat;
    }

    @Override
    public int getCount() {
        return array_expense_cat.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the ExpenseCatPOJO; callers wanting the category must
        // index array_expense_cat themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a row slot rather than a category and
        // shifts when items are added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row gets its own listeners bound to its final position.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_expense_cat, viewGroup, false);


        // Login ids are stored here as ints; getInt falls back to 0, so a missing entity id is
        // sent as "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface  typeface_icon = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // Assumes the application object is an AppController; any other type throws
        // ClassCastException.
        appController = (AppController) context.getApplicationContext();

        cat_name =(TextView) itemView.findViewById(R.id.cat_name);

        edit_cat = (FontAwesomeTextview) itemView.findViewById(R.id.edit_cat);
        delete_cat = (FontAwesomeTextview) itemView.findViewById(R.id.delete_cat);


        cat_name.setTypeface(typeface_semibold);

        edit_cat.setTypeface(typeface_icon);
        delete_cat.setTypeface(typeface_icon);



        // Only the name is bound to the row; the category id is read later from the same position
        // when an icon is tapped.
        cat_name.setText(array_expense_cat.get(position).getExpenseCatName());


        edit_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the dialog on the context of the tapped view's root, not on the adapter's
                // context.
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater dialogInlater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogview = dialogInlater.inflate(R.layout.update_expense_cat, null);
                dialogbuilder.setView(dialogview);
                final AlertDialog alertDialog = dialogbuilder.create();

                // This local EditText shadows the cat_name field, so both callbacks below read and
                // write the dialog's input, not the row label.
                final EditText cat_name = (EditText) dialogview.findViewById(R.id.cat_name);

                TextView error = (TextView) dialogview.findViewById(R.id.error);

                // The dialog is shown before the lookup request starts, so the name field appears
                // empty until the reply fills it.
                alertDialog.show();

                ImageView closepopup = (ImageView) dialogview.findViewById(R.id.close);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                LinearLayout update_cat_popup = (LinearLayout) dialogview.findViewById(R.id.update_cat_popup);




                // Lookup request: entity id, branch id and the category id taken from this row's
                // POJO.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                // The lookup uses the key expcategoryId, while the update and delete calls send
                // expenseCategoryId.
                params.put("expcategoryId", array_expense_cat.get(position).getExpenseCatID());
                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(result);

                            JSONArray jsonArray = jsonRootObject.getJSONArray("ExpenseCategoryInformation");


                            // StatusCode is compared as the string "200"; on success, the second
                            // array element holds the category record.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                jsonArray.getJSONObject(1).getString("EXP_CATEGORYID");
                                String EXP_CATEGORYNAME_json = jsonArray.getJSONObject(1).getString("EXP_CATEGORYNAME");

                                 // Puts the stored name into the input so the user edits the
                                 // current value.
                                 cat_name.setText(EXP_CATEGORYNAME_json);

                            } else {
                                String message_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, message_error, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse failure, such as a missing key or a non-JSON reply, is
                            // only printed, and the input stays empty.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/GetExpenseCategoryById");



                update_cat_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only an exactly empty string is rejected; a name made only of spaces
                        // passes and is sent.
                        if (cat_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category Name is Required");
                        }
                        else {
                            error.setVisibility(View.GONE);

                            // Update request: the same category id plus the typed name and the
                            // user id, so the service knows which record to change and who changed
                            // it.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                            params.put("expenseCategoryId", array_expense_cat.get(position).getExpenseCatID());
                            params.put("expenseCategoryName", cat_name.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_userid)), 0)));
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {
                                    try {
                                        JSONObject jsonRootObject = new JSONObject(result);

                                        JSONArray jsonArray = jsonRootObject.getJSONArray("ExpenseCategoryInformation");
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            // The dialog is dismissed only on success; on failure
                                            // it stays open with the typed name so the user can
                                            // retry.
                                            alertDialog.dismiss();
                                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                            // Reloads the list by swapping a new fragment into
                                            // R.id.frame; this needs the adapter's context to be
                                            // an AppCompatActivity.
                                            ExpenseCategoryFragement expenseCategoryFragement = new ExpenseCategoryFragement();

                                            FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(R.id.frame,expenseCategoryFragement);
                                            fragmentTransaction.commit();

                                        } else {

                                            String message_error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, message_error, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-erp.example/services/ExpenseCategoryService.asmx/InsertUpdateExpenseCategory");

                        }

                    }
                });





            }
        });


        delete_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete flow uses a separate confirmation dialog; nothing is sent until
                // okay_delete_item is tapped.
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater dialogInlater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Reuses the generic delete_item_country layout, whose close icon has the id
                // closepopup rather than close.
                View dialogview = dialogInlater.inflate(R.layout.delete_item_country, null);
                dialogbuilder.setView(dialogview);
                final AlertDialog alertDialog = dialogbuilder.create();



                alertDialog.show();

                ImageView closepopup = (ImageView) dialogview.findViewById(R.id.closepopup);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });


                Button cancel = (Button) dialogview.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                Button okay_delete_item = (Button) dialogview.findViewById(R.id.okay_delete_item);


                TextView title = (TextView) dialogview.findViewById(R.id.title);
                TextView description = (TextView) dialogview.findViewById(R.id.description);


                // These typefaces are the locals created in getView, captured by the listener.
                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);


                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unlike the edit flow, deletion posts through a Volley StringRequest
                        // added to AppController's queue.
                        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                                "https://school-erp.example/services/ExpenseCategoryService.asmx/DeleteExpenseCategoryData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(response);

                                    JSONArray jsonArray = jsonRootObject.getJSONArray("ExpenseCategoryInformation");


                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        alertDialog.dismiss();
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        // Called before the list is rebuilt; the list itself is
                                        // not changed here, so the fragment replacement below is
                                        // what drops the deleted row.
                                        notifyDataSetChanged();

                                        ExpenseCategoryFragement expenseCategoryFragement = new ExpenseCategoryFragement();

                                        FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame,expenseCategoryFragement);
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

                                // When the device is offline, the user sees a connection message
                                // and the dialog closes; otherwise the dialog stays open for
                                // another try.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    alertDialog.dismiss();
                                } else {
                                    // String.valueOf lets a null error message be logged as
                                    // "null"; the toast receives the raw message.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Posting parameters to WebService
                                Map<String, String> parameters = new HashMap<String, String>();
                                // Volley calls getParams when it builds the request body, so these
                                // ids are read from preferences at send time, not at tap time.
                                parameters.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                                parameters.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                                // The id comes from the position captured when this row was built,
                                // so it names the category shown on the tapped row.
                                parameters.put("expenseCategoryId", array_expense_cat.get(position).getExpenseCatID());
                                return parameters;
                            }
                        };

                        //Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq);

                    }
                });



            }
        });



        return itemView;
    }
}
