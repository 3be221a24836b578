/*
 * Backs a list of cupboards in which each row shows a cupboard's name and details, with an edit
 * icon and a delete icon. Edit opens a dialog and fills it by posting the cupboard id with the
 * logged-in entity and branch ids. On submit it checks the two fields and posts the changed
 * values. Delete asks for confirmation and then sends a Volley POST. Both write paths read their
 * ids from the "EducationERP" shared preferences and expect a JSON array whose element 0 carries
 * StatusCode and DisplayMessage. On "200" they replace the R.id.frame container with a new
 * CupBoardFragement.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Library.Library.CupBoardFragement;
import com.brireto.educationerp.POJO.Library.Library.CupBoardPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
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
 * Rows are addressed by position into array_cupboard_list. The constructor keeps the caller's list
 * reference and does not copy it, so changes the caller makes to that list show up after
 * notifyDataSetChanged.
 */
public class CupBoardAdapter extends BaseAdapter {

    Context context;
    ArrayList<CupBoardPOJO> array_cupboard_list;
    LayoutInflater inflater;
    /**
     * cupboard_name and details are reassigned on every getView call, so after a layout pass they
     * point at the last row built. The click handlers work from the final position captured for
     * each row, not from these fields.
     */
    TextView cupboard_name, details,error;
    FontAwesomeTextview edit_cupboard, delete_cupboard;
    /**
     * Assigned in getView before any listener is attached, so every click handler below finds it
     * set.
     */
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt as a new HashMap before each web-service call instead of being cleared and refilled.
     */
    Map<String, String> params;
    AppController appController;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            if (source != null && blockCharacterSet.contains(("" + source))) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                return "";
            }
            return null;
        }
    };

    public CupBoardAdapter(Context context, ArrayList<CupBoardPOJO> array_cupboard_list) {
        this.context = context;
        this.array_cupboard_list = array_cupboard_list;
    }

    @Override
    public int getCount() {
        // An empty list yields a count of 0, so no row is ever requested.
        return array_cupboard_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CupBoardPOJO. Code that needs the item must index
        // array_cupboard_list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_cup_board, parent, false);
        // Every request below reads its login ids from this file. getInt falls back to 0 when a
        // key is absent, so a missing entity id is sent as the string "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The Font Awesome face draws the edit and delete glyphs. The two Raleway faces style the
        // text, and the dialog handlers below capture them as effectively final locals.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) context.getApplicationContext();

        cupboard_name = (TextView) itemView.findViewById(R.id.cupboard_name);
        details = (TextView) itemView.findViewById(R.id.details);

        cupboard_name.setTypeface(semi_bold);
        details.setTypeface(regular);

        edit_cupboard = (FontAwesomeTextview) itemView.findViewById(R.id.edit_cupboard);
        delete_cupboard = (FontAwesomeTextview) itemView.findViewById(R.id.delete_cupboard);

        edit_cupboard.setTypeface(face);
        delete_cupboard.setTypeface(face);

        // position is guaranteed to be below getCount(), so indexing the list directly stays in
        // range.
        cupboard_name.setText(array_cupboard_list.get(position).getCupboardNAme());
        details.setText(array_cupboard_list.get(position).getCupboardDetails());

        edit_cupboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog is built from the clicked view's root context. Its child views are
                // looked up after show(), which works because the content view was inflated and
                // set before create().
                AlertDialog.Builder build = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflaterr = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialo = inflaterr.inflate(R.layout.update_cupboard, null);
                build.setView(dialo);
                final AlertDialog alertt = build.create();
                alertt.show();

                TextView title_text = (TextView) dialo.findViewById(R.id.title_popup);
                title_text.setTypeface(semi_bold);
                ImageView close = (ImageView) dialo.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertt.dismiss();
                    }
                });

                // These locals shadow the adapter's row fields of the same name. Because the
                // callbacks below capture them as final, each open dialog reads and writes only
                // its own inputs.
                final EditText cupboard_name =(EditText)dialo.findViewById(R.id.cupboard_name);
                final EditText cupboard_details =(EditText)dialo.findViewById(R.id.cupboard_details);
                final TextView error =(TextView)dialo.findViewById(R.id.error);
                LinearLayout update_cupboard = (LinearLayout)dialo.findViewById(R.id.update_cupboard);

                cupboard_name.setTypeface(regular);
                cupboard_details.setTypeface(regular);
                error.setTypeface(regular);

                // load the current cupboard values into the dialog
                params = new HashMap<>();
                // This first request loads the stored values for the tapped cupboard. Login ids
                // are stored as ints and sent as strings, so a stored entity id of 12 goes out as
                // "12".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                // The key here is spelled cupboardId, while the update below sends cupBoardId.
                // Keys are case-sensitive, so keep each spelling unchanged when editing.
                params.put("cupboardId", array_cupboard_list.get(position).getCupboardID());
                PostCallWSTask task = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);
                            // Expected shape is
                            // {"CupBoardInformation":[{"StatusCode":"200",...},{"CUPBOARDNAME":"A","DETAILS":"B"}]}:
                            // element 0 is the status and element 1 is the record.
                            JSONArray jarr = jobj.getJSONArray("CupBoardInformation");
                            // Element 1 is read only when the status is "200". A "200" reply that
                            // has no element 1 throws here, the catch swallows it, and the fields
                            // stay as they were.
                            if(jarr.getJSONObject(0).getString("StatusCode").equals("200")){
                                String cupboardname = jarr.getJSONObject(1).getString("CUPBOARDNAME");
                                String cupboarddetails = jarr.getJSONObject(1).getString("DETAILS");

                                cupboard_name.setText(cupboardname);
                                cupboard_details.setText(cupboarddetails);
                            }
                            else
                            {
                                // On any other status, the server's DisplayMessage is shown and
                                // the inputs are left untouched.
                                String message = jarr.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Malformed JSON and missing keys are only logged. The dialog stays
                            // open with whatever text the fields already hold.
                            e.printStackTrace();
                        }

                    }
                });
                // Posts the lookup. The listener above is the only place that fills the two fields
                // from the reply.
                task.execute("https://erp.example/services/CupBoardService.asmx/GetGetCupBoardById");

                update_cupboard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The checks run in order, so with both fields empty only the name message
                        // shows. A value made only of spaces is not equal to "" and passes.
                        if(cupboard_name.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Cupboard name is required");
                        }
                        else if(cupboard_details.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Details field is required");
                        }
                        else {

                            // Hides any message left from an earlier failed check before the
                            // request is built.
                            error.setVisibility(View.GONE);
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            // The id comes from the row whose edit icon was tapped, through the
                            // final position captured in getView.
                            params.put("cupBoardId", array_cupboard_list.get(position).getCupboardID());
                            params.put("cupBoardName", cupboard_name.getText().toString());
                            params.put("details", cupboard_details.getText().toString());
                            // userId is read from the same preferences as the other login ids and
                            // also defaults to "0" when absent.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            PostCallWSTask task = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jobj = new JSONObject(jsonFromNet);
                                        JSONArray jarr = jobj.getJSONArray("CupBoardInformation");

                                        // Only a "200" status closes the dialog. Any other status
                                        // leaves it open so the user can correct the fields and
                                        // submit again.
                                        if(jarr.getJSONObject(0).getString("StatusCode").equals("200"))
                                        {
                                            alertt.dismiss();
                                            Toast.makeText(context, jarr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            // Swapping in a new CupBoardFragement is what reloads
                                            // the list. The cast needs the adapter's context to be
                                            // an AppCompatActivity, and because the cast sits
                                            // inside the try, a failure here is only logged after
                                            // the toast has shown.
                                            android.support.v4.app.FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                            android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                                            CupBoardFragement sf  = new CupBoardFragement();
                                            ft.replace(R.id.frame, sf);
                                            ft.commit();
                                        }
                                        else
                                        {
                                            Toast.makeText(context, jarr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            // Runs only once both fields are non-empty. Each tap on update builds
                            // and posts a new task.
                            task.execute("https://erp.example/services/CupBoardService.asmx/InsertUpdateCupBoard");
                        }
                    }
                });
            }
        });

        // for deleting


        delete_cupboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uses a shared confirmation layout. Close and cancel only dismiss it, and nothing
                // is sent until okay is tapped.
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
                        // Unlike the edit path, this goes straight through Volley. The form body
                        // comes from the getParams override below.
                        StringRequest stringrequest = new StringRequest(Request.Method.POST, "https://erp.example/services/CupBoardService.asmx/DeleteBookCategoryData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject jobj = new JSONObject(response);
                                    JSONArray jarr = jobj.getJSONArray("BookCategoryInformation");

                                    // Element 0 of the array is read as the status record, the
                                    // same layout the edit path uses.
                                    if(jarr.getJSONObject(0).getString("StatusCode").equals("200"))
                                    {
                                        alertt.dismiss();
                                        Toast.makeText(context, jarr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // Redraws rows from the current list. The fragment
                                        // replacement that follows is what reloads the data.
                                        notifyDataSetChanged();
                                        android.support.v4.app.FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                                        CupBoardFragement sf  = new CupBoardFragement();
                                        ft.replace(R.id.frame, sf);
                                        ft.commit();
                                    }
                                    else
                                    {
                                        // On a non-"200" status the dialog stays open and shows
                                        // the server's message.
                                        String message = jarr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failures only show Volley's message. The dialog
                                // stays open.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }) {

                            // Volley calls this while building the request body, so the preference
                            // ids are read at send time. The cupboard id comes from the final
                            // position captured for this row.
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> mapp = new HashMap<>();
                                mapp.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                mapp.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                mapp.put("cupboardId", array_cupboard_list.get(position).getCupboardID());
                                return mapp;
                            }
                        };
                        // The request goes on the queue held by the AppController singleton, not
                        // through the appController field set in getView.
                        AppController.getInstance().addToRequestQueue(stringrequest);
                    }
                });
            }
        });

        return itemView;
    }
}
