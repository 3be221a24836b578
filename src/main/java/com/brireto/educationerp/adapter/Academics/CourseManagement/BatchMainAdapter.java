/*
 * Binds each batch record to a list row showing course name, batch name, alias, start date and end
 * date, with edit and delete icons. Edit stores the batch id in the "EducationERP" preferences,
 * then replaces R.id.frame with UpdateBAtchFragement. Delete opens a confirmation dialog.
 * Confirming posts the batch and academic ids with the stored entity and branch ids through the
 * shared Volley queue. A "200" status in the first element of the BatchInformation array closes
 * the dialog, shows the server message and reloads BatchFragement; any other status only shows the
 * message.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.BatchFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.UpdateBAtchFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.BatchMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every getView call inflates a fresh row. The view fields below therefore hold the most recently
 * built row, and the listeners rely on the captured position rather than on these fields.
 */
public class BatchMainAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    /**
     * Records indexed by row position. Display, edit and delete all read the same entry through
     * the captured index.
     */
    ArrayList<BatchMainPOJO> array_batch_list;
    TextView course_name;
    TextView batch_name;
    TextView batch_alias;
    TextView start_date;
    TextView end_date;
    FontAwesomeTextview edit_batch;
    FontAwesomeTextview delete_batch;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Semibold caption views t1 to t5. They get only a typeface here; their text comes from the
     * layout.
     */
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    /**
     * Stores the caller's list by reference, so later changes to that list appear the next time
     * rows are drawn.
     */
    public BatchMainAdapter(Context context, ArrayList<BatchMainPOJO> array_batch_list) {
        this.context = context;
        this.array_batch_list = array_batch_list;
    }

    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return array_batch_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed index rather than the BatchMainPOJO; for example, position 2 yields
        // Integer 2.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled view is never reused, so every call inflates and styles a new row and loads
        // three typefaces from assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_batch, viewGroup, false);
        // This same preferences file holds the login ids read in getParams and receives
        // updated_batchID from the edit action.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        course_name = (TextView)rowView.findViewById(R.id.course_name);
        batch_name = (TextView)rowView.findViewById(R.id.batch_name);
        batch_alias = (TextView)rowView.findViewById(R.id.batch_alias);
        start_date = (TextView)rowView.findViewById(R.id.start_date);
        end_date = (TextView)rowView.findViewById(R.id.end_date);

        // The index must be below the list size, or ArrayList.get throws
        // IndexOutOfBoundsException.
        course_name.setText(array_batch_list.get(i).getCourse_name());
        course_name.setTypeface(typeface_regular);
        batch_name.setText(array_batch_list.get(i).getBatch_name());
        batch_name.setTypeface(typeface_regular);
        batch_alias.setText(array_batch_list.get(i).getBatch_alias());
        batch_alias.setTypeface(typeface_regular);
        start_date.setText(array_batch_list.get(i).getStart_date());
        start_date.setTypeface(typeface_regular);
        end_date.setText(array_batch_list.get(i).getEnd_date());
        end_date.setTypeface(typeface_regular);

        edit_batch = (FontAwesomeTextview)rowView.findViewById(R.id.edit_batch);
        delete_batch = (FontAwesomeTextview)rowView.findViewById(R.id.delete_batch);

        // The icon font renders the edit and delete glyphs.
        edit_batch.setTypeface(font);
        delete_batch.setTypeface(font);

        t1 = (TextView)rowView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2 = (TextView)rowView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3 = (TextView)rowView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);
        t4 = (TextView)rowView.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);
        t5 = (TextView)rowView.findViewById(R.id.t5);
        t5.setTypeface(typeface_semibold);

        edit_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is taken from the record at the captured index, so each row's edit button
                // targets its own batch.
                String bid = array_batch_list.get(i).getBatch_id();

                Log.e("batchid",bid);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("updated_batchID", bid);
                // commit writes synchronously, so the id is stored before the fragment transaction
                // below begins; apply then queues the same edit again asynchronously.
                editor.commit();
                editor.apply();

                UpdateBAtchFragement updatebatch = new UpdateBAtchFragement();
                // The context must be an AppCompatActivity. Here the cast sits outside any try, so
                // another context type raises ClassCastException on the click.
                FragmentManager manager = ((AppCompatActivity)context).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, updatebatch);
                transaction.commit();


            }
        });
        delete_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the tapped delete icon, and its root view supplies the window context for
                // the dialog.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent; the dialog provides the container once setView is
                // applied.
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                ImageView closepopup = (ImageView)dialogView.findViewById(R.id.closepopup);

                Button cancel = (Button)dialogView.findViewById(R.id.cancel);

                Button deletesecvtion = (Button)dialogView.findViewById(R.id.okay_delete_item);

                TextView title = (TextView)dialogView.findViewById(R.id.title);
                title.setTypeface(typeface_semibold);

                TextView description = (TextView)dialogView.findViewById(R.id.description);
                description.setTypeface(typeface_regular);

                cancel.setTypeface(typeface_semibold);

                deletesecvtion.setTypeface(typeface_semibold);

                // The close image and the cancel button only dismiss the dialog, and no request is
                // made.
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

                deletesecvtion.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A POST whose form fields come from the getParams override below; its
                        // listeners run once the reply or error arrives.
                        StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                                "https://erp-backend.example/services/BatchService.asmx/DeleteBatchMasterData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {



                                        try {

                                            // The reply must be a JSON object containing the
                                            // array. Malformed JSON, a missing key or an empty
                                            // array throws into the catch, leaving the dialog open
                                            // with no message.
                                            JSONObject jsonArray = new JSONObject(response);
                                            JSONArray jsonArray1 = jsonArray.getJSONArray("BatchInformation");


                                            // Only the first element's StatusCode is checked, as
                                            // the exact string "200".
                                            if

                                                    (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {


                                                alertDialog.dismiss();

                                                String msg = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                                // Asks the list to redraw from the current list
                                                // contents; this adapter does not remove the entry
                                                // itself.
                                                BatchMainAdapter.this.notifyDataSetChanged();


                                                BatchFragement batchFragement = new BatchFragement();
                                                // The cast is inside the try, so a context that is
                                                // not an AppCompatActivity ends in the catch and is
                                                // only printed.
                                                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.replace(R.id.frame, batchFragement);
                                                transaction.commit();
                                            } else {

                                                String msg = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }



                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                        // With no connectivity a fixed long message appears.
                                        // Otherwise the Volley message is logged (String.valueOf
                                        // turns null into "null") and shown.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        } else {
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String>    params = new HashMap<String, String>();
                                // Stored ints default to 0, so a missing entity or branch id goes
                                // out as the string "0".
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                // These two keys are sent in lower case, unlike the camel-case
                                // entityId and branchId above.
                                params.put("batchid",array_batch_list.get(i).getBatch_id());
                                params.put("academicid",array_batch_list.get(i).getAcademic_id());
                                return params;
                            }
                        };
                        // Queued on the singleton returned by AppController.getInstance(); the
                        // appController field is not used for this call.
                        AppController.getInstance().addToRequestQueue(stringRequest2);



                    }
                });
            }
        });

        return rowView;
    }
}
