/*
 * Shows loan types as list rows and lets the user edit or delete each one through pop-up dialogs
 * that call a remote service. getView builds each row from the LoanTypeMainPOJO list and attaches
 * an edit handler and a delete handler. The edit handler opens a dialog, asks PostCallWSTask for
 * the stored values to fill it, then sends the changed values through the shared Volley queue. The
 * delete handler asks for confirmation before it sends its own request. Both write paths read
 * entity, branch and user ids from SharedPreferences and, on a status of "200", replace the
 * fragment in R.id.frame with a new LoanTypeFragement.
 */
package com.brireto.educationerp.adapter.Settings.Configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Settings.Configuration.LoanTypeFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.LoanTypeMainPOJO;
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

public class LoanTypeAdapter extends BaseAdapter {
    /**
     * Views of the edit dialog; each edit click reassigns them, so the filter, the fetch callback
     * and the update handler all read whichever edit dialog was opened most recently.
     */
    EditText loanType,loanDetail;
    /**
     * Body of the fetch request that fills the edit dialog; rebuilt on every edit click with
     * entity id, branch id and loan id.
     */
    Map<String, String> params;
    ImageView close;
    /**
     * Row views, reassigned on each getView call, so after a list pass they hold the last row
     * built; the click handlers never read them.
     */
    TextView loantype, loandetail,error;
    FontAwesomeTextview edit_loantype, delete_loantype;
    LinearLayout update_loan_btn;
    TextView t1,t2;
    /**
     * Set in getView before any handler is attached, so every request built later can read the
     * login ids from it.
     */
    SharedPreferences sharedpreferences;
    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so getCount and getView see changes the caller
     * makes to that same list.
     */
    ArrayList<LoanTypeMainPOJO> array_loantype;

    /**
     * Symbols and the digits 0 to 9 that the loan type filter refuses; letters and spaces are not
     * in the set and pass.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    // Rejects input that matches one of the blocked characters in the loan type field
    private InputFilter filter = new InputFilter() {

        // A chunk holding any character found in the set, typed or pasted, is dropped and the
        // error label is shown.
        // Returning null keeps the input unchanged.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int i = start; source != null && i < end; i++) {
                // indexOf returns -1 for a character outside the set; for a typed "a" the loop
                // runs once and finds nothing, for "7" it stops at the first check.
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    // The empty string replaces the whole source range, so pasting "Car 2" loses
                    // "Car " as well as the digit.
                    return "";
                }
            }
            // Nothing in the filter hides the error label again, so it stays visible after later
            // valid input in the same dialog.
            return null;
        }
    };

    /**
     * Only stores the inputs; inflater, preferences and fonts are fetched later in getView because
     * they need the context at draw time.
     */
    public LoanTypeAdapter(Context context, ArrayList<LoanTypeMainPOJO> array_loantype) {
        this.context = context;
        this.array_loantype = array_loantype;
        }

        @Override
        public int getCount() {
        // An empty list gives zero rows and getView is never called.
        return array_loantype.size();
        }

        @Override
        public Object getItem(int position) {
        // Returns the boxed position, not the POJO, so code that needs row data must index
        // array_loantype itself as getView does.
        return position;
        }

        @Override
        public long getItemId(int position) {
        return position;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view passed in is ignored, so
            // nothing carries over from a previous row.
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_loantype,parent,false);
            sharedpreferences = context.getSharedPreferences("EducationERP", context.MODE_PRIVATE);
            // The three typefaces are loaded from assets per row; the delete dialog reuses the two
            // Raleway ones through the closure.
            Typeface fontawsome = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
            Typeface ralewayfont = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
            Typeface ralewayfont_regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");


            t1 = (TextView) view.findViewById(R.id.t1);
            t1.setTypeface(ralewayfont);
            t2 = (TextView) view.findViewById(R.id.t2);
            t2.setTypeface(ralewayfont);
            loantype = (TextView) view.findViewById(R.id.loantype);
            loandetail = (TextView) view.findViewById(R.id.loandetail);

            loantype.setTypeface(ralewayfont_regular);
            loandetail.setTypeface(ralewayfont_regular);

            loantype.setText(array_loantype.get(pos).getLoantype_name());
            loandetail.setText(array_loantype.get(pos).getLoandetail());

            // An empty detail string is replaced by "Not Set" in red; for example a loan type with
            // detail "" shows its name and a red "Not Set".
            if (loandetail.getText().toString().equals("")){
                loandetail.setText("Not Set");
                loandetail.setTextColor(Color.RED);
            }

            edit_loantype = (FontAwesomeTextview) view.findViewById(R.id.edit_loantype);
            edit_loantype.setTypeface(fontawsome);
            delete_loantype = (FontAwesomeTextview) view.findViewById(R.id.delete_loantype);
            delete_loantype.setTypeface(fontawsome);

            edit_loantype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The builder takes the root view's context rather than the adapter's context.
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // This view shadows getView's view parameter inside the handler, so lookups
                    // below search the dialog layout, not the row.
                    final View view = layoutInflater.inflate(R.layout.update_popup_loantype, null);
                    mBuilder.setView(view);
                    final AlertDialog dialog = mBuilder.create();
                    dialog.show();
                    error=(TextView) view.findViewById(R.id.error);
                    update_loan_btn=(LinearLayout)view.findViewById(R.id.update_loan_btn);
                    loanType=(EditText)view.findViewById(R.id.loantype);
                    // Only the loan type field gets the filter; the detail field accepts digits
                    // and symbols.
                    loanType.setFilters(new InputFilter[]{filter});
                    loanDetail=(EditText)view.findViewById(R.id.loandetail);
                    close=(ImageView)view.findViewById(R.id.close);

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    params = new HashMap<>();

                    // getInt falls back to 0 when the key is absent, so a missing login id is sent
                    // as the string "0".
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                    params.put("loanId", array_loantype.get(pos).getLoantype_id());
                    // The dialog is already showing before this call, so its fields stay as laid
                    // out until the reply fills them.
                    new PostCallWSTask(context,params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray mainObj = obj.getJSONArray("LoanInformation");
                                // The reply is an object whose "LoanInformation" array carries
                                // status and message in element 0 and, on success, LOANTYPE and
                                // LOANDETAIL in element 1.
                                if (mainObj.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    String loantype = mainObj.getJSONObject(1).getString("LOANTYPE");
                                    String loandetail = mainObj.getJSONObject(1).getString("LOANDETAIL");
                                    loanDetail.setText(loandetail);
                                    loanType.setText(loantype);
                                } else {
                                    String msg = mainObj.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any parse failure, including a missing element 1, is only
                                // printed, leaving the dialog fields as they were.
                                e.printStackTrace();
                            }

                        }
                    }).execute("https://school-portal.example/services/LoanTypeService.asmx/GetLoanListById");

                    update_loan_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only an empty loan type blocks the request; an empty detail is sent
                            // as is.
                            if(loanType.getText().toString().equals("")) {

                                error.setVisibility(View.VISIBLE);
                                error.setText("Field Required");
                            }
                            else {
                                StringRequest strREq = new StringRequest(Request.Method.POST, "https://school-portal.example/services/LoanTypeService.asmx/InsertUpdateLoan", new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            JSONArray mainObj = obj.getJSONArray("LoanInformation");
                                            if (mainObj.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, mainObj.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // After the toast, the adapter refreshes and the
                                                // fragment in R.id.frame is replaced; the cast needs
                                                // context to be an AppCompatActivity, or it throws
                                                // ClassCastException.
                                                LoanTypeAdapter.this.notifyDataSetChanged();
                                                Fragment fragement = new LoanTypeFragement();
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragement);
                                                fragmentTransaction.commit();
                                            } else {
                                                Toast.makeText(context, mainObj.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A NetworkError gets a fixed connection message; any
                                        // other error shows the Volley message, and the dialog
                                        // stays open in both cases so the user can retry.
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {

                                    // Volley calls this when it builds the request body, so the
                                    // field texts are read at send time; the name is trimmed but
                                    // the detail is not.
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> MyData = new HashMap<String, String>();
                                        MyData.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                        MyData.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                        // pos is the final position captured when the row was
                                        // built, so the update targets the same loan id as the
                                        // fetch that filled the dialog.
                                        MyData.put("loanId", array_loantype.get(pos).getLoantype_id());
                                        MyData.put("loanname",loanType.getText().toString().trim());
                                        MyData.put("loanDetail",loanDetail.getText().toString());
                                        MyData.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                                        return MyData;
                                    }
                                };

                                // Queued on the app-wide Volley queue; the click handler returns
                                // at once and the listeners above run when the reply comes.
                                AppController.getInstance().addToRequestQueue(strREq);
                            }
                        }
                    });
                }
            });

            delete_loantype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                    final LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Every view of the confirmation dialog is held in a local variable, so the
                    // delete flow does not touch the shared edit-dialog fields.
                    final View view = layoutInflater.inflate(R.layout.delete_item_country, null);
                    mBuilder.setView(view);
                    final AlertDialog dialog = mBuilder.create();
                    dialog.show();
                    ImageView closepopup = (ImageView) view.findViewById(R.id.closepopup);
                    Button cancel_delete_item = (Button) view.findViewById(R.id.cancel);
                    final Button okay_delete_item = (Button) view.findViewById(R.id.okay_delete_item);

                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setTypeface(ralewayfont);
                    TextView description = (TextView) view.findViewById(R.id.description);
                    description.setTypeface(ralewayfont_regular);
                    cancel_delete_item.setTypeface(ralewayfont);
                    okay_delete_item.setTypeface(ralewayfont);


                    closepopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    cancel_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    okay_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The delete request is built only when the user confirms; closing or
                            // cancelling dismisses the dialog without contacting the service.
                            StringRequest strReq = new StringRequest(Request.Method.POST, "https://school-portal.example/services/LoanTypeService.asmx/DeleteLoanMasterData", new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject obj = new JSONObject(response);
                                        JSONArray mainObj = obj.getJSONArray("LoanInformation");
                                        // Same reply shape as the update: status and message sit
                                        // in element 0 of "LoanInformation", and only "200" closes
                                        // the dialog and reloads the fragment.
                                        if (mainObj.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            dialog.dismiss();
                                            Toast.makeText(context, mainObj.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            LoanTypeAdapter.this.notifyDataSetChanged();
                                            Fragment fragement = new LoanTypeFragement();
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, fragement);
                                            fragmentTransaction.commit();
                                        } else {
                                            String msg = mainObj.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // When Utilities.isNetworkAvailable reports false the dialog
                                    // is closed; otherwise it stays open after the message is
                                    // shown.
                                    if(!Utilities.isNetworkAvailable(context))
                                    {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                    }
                                    else {
                                        // String.valueOf turns a null Volley message into the text
                                        // "null" so the log call gets a string.
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {

                                // The delete body carries only entity id, branch id and loan id,
                                // without the user id the update sends.
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> MyData = new HashMap<String, String>();
                                    MyData.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    MyData.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    MyData.put("loanId", array_loantype.get(pos).getLoantype_id());
                                    return MyData;
                                }
                            };
                            AppController.getInstance().addToRequestQueue(strReq);
                        }
                    });
                }
            });
            // The row returned is the fresh one inflated above, with both click handlers already
            // attached.
            return view;
        }
    }
