/*
 * Shows fee detail records as list rows, each with the head name, description and amount, plus
 * edit and delete icons whose visibility depends on a mode flag kept in the application object.
 * Tapping edit opens a dialog and sends two POST requests: one fills a spinner of fee heads, and
 * the other loads the record's current head, amount and description. Spinner choices are stored in
 * the application object, and the update button reads them back, checks the inputs and posts the
 * changed record. Tapping delete opens a confirmation dialog that posts the detail id. After a
 * successful update or delete, the container frame gets a new ViewFeesDetailFragement. Every
 * request sends entity and branch ids read from shared preferences, or 0 when a key is missing.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.Fees.ViewFeesDetailFragement;
import com.brireto.educationerp.POJO.Administration.Fees.FeesHeadSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.ViewFeesDetailPOJO;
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

public class ViewFeesStructurelAdapter extends BaseAdapter {

    /**
     * Activity context that creates the dialogs and preferences; the success handlers cast it to
     * AppCompatActivity, so the adapter must be built with such an activity or the fragment swap
     * throws ClassCastException.
     */
    Context context;
    /**
     * Records behind the rows; each listener reads its row's record by the position captured in
     * getView.
     */
    ArrayList<ViewFeesDetailPOJO> array_fees_detail;
    LayoutInflater inflater;
    /**
     * These row and dialog views are fields rather than locals, so each getView call or edit click
     * overwrites them, and listeners read whatever was bound last.
     */
    TextView fees_detail,fees_description,fees_amoount,error;
    FontAwesomeTextview edit_fees_cat,delete_fees_cat;
    LinearLayout linear_edit,linear_delete,update_popup_btn;
    SharedPreferences sharedpreferences;
    /**
     * Edit dialog held in a field; the close button and a successful update dismiss whichever
     * dialog this field holds when they run.
     */
    AlertDialog dialog;
    /**
     * Root of the most recently inflated edit dialog, from which the error label, spinner, inputs
     * and update button are looked up.
     */
    View customView;
    Spinner fees_detail_spinner;
    EditText amount,description_popup;

    /**
     * Replaced with a new map before each request; a task already built keeps the map it was
     * given, so later reassignment does not change its parameters.
     */
    Map<String, String> params;
    PostCallWSTask postcalltask;
    AppController appController;
    /**
     * Rebuilt when the fee head list arrives, with a placeholder at index 0, so spinner positions
     * and list indexes line up.
     */
    ArrayList<FeesHeadSpinnerPOJO> array_spinner_list;
    FeesHeadSpinnerAdapter feesHeadSpinnerAdapter;
    EditText searchView;

    /**
     * Keeps the caller's list reference itself, so getCount follows any later change the caller
     * makes to that list.
     */
    public ViewFeesStructurelAdapter(Context context, ArrayList<ViewFeesDetailPOJO> array_fees_detail) {
        this.context = context;
        this.array_fees_detail = array_fees_detail;
    }

    @Override
    public int getCount() {
        return array_fees_detail.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the record; code that needs the record has
        // to index array_fees_detail itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores convertView, so no state from a recycled
        // row carries over to another position.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_feesdetail, viewGroup, false);

        // Preference file that holds the login entity, branch and user ids used by every request
        // below.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fonts = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        // Semibold and regular faces are also captured by the delete dialog listener further down,
        // which styles its title, text and buttons with them.
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // Application-wide object that holds the mode flag and also carries edit state between the
        // spinner listener, the record loader and the update button.
        appController = (AppController) context.getApplicationContext();

        fees_detail = (TextView) view.findViewById(R.id.fees_detail);
        fees_description = (TextView) view.findViewById(R.id.fees_description);
        fees_amoount = (TextView) view.findViewById(R.id.fees_amoount);

        fees_detail.setTypeface(typeface_regular);
        fees_amoount.setTypeface(typeface_regular);
        fees_description.setTypeface(typeface_regular);

        fees_detail.setText(array_fees_detail.get(position).getFeesHeadName());

        // An empty description shows a red italic "Not Set" at size 10; the italic default face
        // replaces the regular face set just above.
        if(array_fees_detail.get(position).getDescription().equals("")){
            fees_description.setText("Not Set");
            fees_description.setTextColor(Color.RED);
            fees_description.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            fees_description.setTextSize(10);
        }else{
            fees_description.setText(array_fees_detail.get(position).getDescription());
        }

        fees_amoount.setText(array_fees_detail.get(position).getFeesAmount());

        edit_fees_cat = (FontAwesomeTextview) view.findViewById(R.id.edit_fees_cat);
        edit_fees_cat.setTypeface(fonts);

        delete_fees_cat = (FontAwesomeTextview) view.findViewById(R.id.delete_fees_cat);
        delete_fees_cat.setTypeface(fonts);

        linear_edit = (LinearLayout) view.findViewById(R.id.linear_edit);
        linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);

        // "FirstONE" shows both action areas and "StudentFeesView" hides them; any other flag
        // value leaves the visibility set in the row layout.
        if(appController.getFlag_FeesDetail().equals("FirstONE")){
            linear_edit.setVisibility(android.view.View.VISIBLE);
            linear_delete.setVisibility(android.view.View.VISIBLE);
        }
        else if(appController.getFlag_FeesDetail().equals("StudentFeesView")){
            linear_edit.setVisibility(android.view.View.GONE);
            linear_delete.setVisibility(android.view.View.GONE);
        }

        edit_fees_cat.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // Each tap builds a new dialog and overwrites the shared dialog fields, so only
                // the latest edit dialog is reachable through them.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.edit_popup_feesdetail, null);
                builder.setView(customView);

                dialog = builder.create();
                dialog.show();

                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        dialog.dismiss();
                    }
                });

                error = (TextView) customView.findViewById(R.id.error);
                fees_detail_spinner = (Spinner) customView.findViewById(R.id.fees_detail_spinner);
                amount = (EditText) customView.findViewById(R.id.amount);
                description_popup = (EditText) customView.findViewById(R.id.description_popup);
                update_popup_btn = (LinearLayout) customView.findViewById(R.id.update_popup_btn);

                // Parameters for the fee head list: only the login entity and branch ids.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        // Any parse failure, such as a missing key, is only printed, and the
                        // spinner stays without an adapter.
                        try {
                            JSONObject mainObject = new JSONObject(jsonFromNet);
                            JSONArray feesCategoryInformation = mainObject.getJSONArray("FeesCategoryInformation");
                            // Element 0 of the response array holds the status and message, and
                            // records start at element 1; every handler here follows this layout.
                            String StatusCode = feesCategoryInformation.getJSONObject(0).getString("StatusCode");

                            if(StatusCode.equals("200")){

                                // Example: a reply of three elements gives heads from elements 1
                                // and 2, then the placeholder is inserted at index 0, so spinner
                                // positions 1 and 2 match list indexes 1 and 2.
                                array_spinner_list = new ArrayList<FeesHeadSpinnerPOJO>();
                                for (int i = 1; i < feesCategoryInformation.length(); i++) {
                                    JSONObject jsonObject = feesCategoryInformation.getJSONObject(i);
                                    FeesHeadSpinnerPOJO spinnerpojo = new FeesHeadSpinnerPOJO();
                                    spinnerpojo.setFeesHeadId(jsonObject.getString("FEESHEADID"));
                                    spinnerpojo.setFeesHeadName(jsonObject.getString("FEESHEADNAME"));
                                    array_spinner_list.add(spinnerpojo);
                                }

                                // The placeholder is given no head id; only its label is set.
                                FeesHeadSpinnerPOJO spinnerpojo_default = new FeesHeadSpinnerPOJO();
                                spinnerpojo_default.setFeesHeadName("Select FeesHead *");
                                array_spinner_list.add(0,spinnerpojo_default);

                                feesHeadSpinnerAdapter = new FeesHeadSpinnerAdapter(context,array_spinner_list);
                                fees_detail_spinner.setAdapter(feesHeadSpinnerAdapter);

                            }else{
                                String DisplayMessage = feesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                });
                postcalltask.execute("https://erp-server.example/services/ManageFeesCategoryService.asmx/FillFeesHeadDetailList");

                fees_detail_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // The position is stored even for the placeholder, so the update button
                        // can tell that no real head was chosen when the value is 0.
                        appController.setUpdateFeesHeadSpinnerPos(i);

                        // Id and name are recorded only for real heads, because the placeholder
                        // has no id; choosing it afterwards leaves the last real head's id in
                        // place.
                        if(i>0){
                            appController.setUpdateFeesHeadSpinnerId(array_spinner_list.get(i).getFeesHeadId());
                            appController.setUpdateFeesHeadSpinnerName(array_spinner_list.get(i).getFeesHeadName());
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // New map for the second request, which adds the detail id of this row's record so
                // the server returns that single record.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("feesheaddetailId", array_fees_detail.get(position).getFeesDetailId());
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject mainObject = new JSONObject(jsonFromNet);
                            JSONArray feesCategoryInformation = mainObject.getJSONArray("FeesCategoryInformation");
                            String StatusCode = feesCategoryInformation.getJSONObject(0).getString("StatusCode");

                            if(StatusCode.equals("200")){

                                // The requested record is element 1; its FEESDETAILNAME,
                                // FEESAMOUNT and DESCRIPTION values prefill the dialog.
                                String feesdetailname = feesCategoryInformation.getJSONObject(1).getString("FEESDETAILNAME");
                                String feesamount = feesCategoryInformation.getJSONObject(1).getString("FEESAMOUNT");
                                String description = feesCategoryInformation.getJSONObject(1).getString("DESCRIPTION");

                                // Looks through the whole spinner list for the entry whose head id
                                // equals the FEESDETAILNAME value; if several match, the last
                                // match is the one selected.
                                for (int i = 0; i < array_spinner_list.size(); i++) {
                                    if(feesdetailname.equals(array_spinner_list.get(i).getFeesHeadId())){
                                        fees_detail_spinner.setSelection(i);
                                    }
                                }

                                amount.setText(feesamount);
                                description_popup.setText(description);
                                // Stores the loaded head id directly, so an update sent without
                                // touching the spinner still carries the record's current head.
                                appController.setUpdateFeesHeadSpinnerId(feesdetailname);

                            }else{
                                String DisplayMessage = feesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                });
                postcalltask.execute("https://erp-server.example/services/ManageFeesCategoryService.asmx/GetFeesHeadDetailById");

                update_popup_btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {

                        // Checks head, then amount, then description, and shows only the first
                        // failing message; amount and description count as missing only when
                        // exactly empty, so spaces pass.
                        int feespation = appController.getUpdateFeesHeadSpinnerPos();

                        if(feespation==0){
                            error.setVisibility(android.view.View.VISIBLE);
                            error.setText("Fees Detail is Required");
                        }else if(amount.getText().toString().equals("")){
                            error.setVisibility(android.view.View.VISIBLE);
                            error.setText("Amount is Required");
                        }else if(description_popup.getText().toString().equals("")){
                            error.setVisibility(android.view.View.VISIBLE);
                            error.setText("Description is Required");
                        }else{

                            // Hides any earlier error before sending, so a stale message does not
                            // stay on screen during the request.
                            error.setVisibility(android.view.View.GONE);

                            // The update sends the record's category and detail ids from the list,
                            // the head id from the application object, the typed amount and
                            // description, and the academic year and batch ids stored in the
                            // application object.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("feescategoryId", array_fees_detail.get(position).getFeesCAtegoryId());
                            params.put("feesheaddetailId", array_fees_detail.get(position).getFeesDetailId());
                            params.put("feesheadId", appController.getUpdateFeesHeadSpinnerId());
                            params.put("amount", amount.getText().toString());
                            params.put("description", description_popup.getText().toString());
                            params.put("academicyearId", appController.getUpdateFeesSelectedAcademicID());
                            params.put("batchId", appController.getUpdateFeesSelectedBatchID());
                            // The user id falls back to 0 like the other preference values when no
                            // login id is stored.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                    try {
                                        JSONObject mainObject = new JSONObject(jsonFromNet);
                                        JSONArray feesCategoryInformation = mainObject.getJSONArray("FeesCategoryInformation");
                                        String StatusCode = feesCategoryInformation.getJSONObject(0).getString("StatusCode");

                                        if(StatusCode.equals("200")){

                                            // On success the dialog closes, the server's message
                                            // is shown, the inputs are cleared and a new fees
                                            // detail fragment replaces the frame contents.
                                            dialog.dismiss();
                                            String DisplayMessage = feesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                            amount.setText("");
                                            description_popup.setText("");

                                            ViewFeesDetailFragement viewfeesFragement = new ViewFeesDetailFragement();
                                            FragmentTransaction vfragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            vfragmentTransaction.replace(R.id.frame, viewfeesFragement);
                                            vfragmentTransaction.commit();

                                        }else{
                                            // On failure the dialog stays open and the server's
                                            // message is shown, so the user can correct and
                                            // resend.
                                            String DisplayMessage = feesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                }

                            });
                            postcalltask.execute("https://erp-server.example/services/ManageFeesCategoryService.asmx/InsertUpdateFeesHeadDetails");

                        }
                    }
                });

            }
        });

        delete_fees_cat.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view1) {

                // The builder and inflater take the row's root view context rather than the
                // adapter's field.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                android.view.View customView1 = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(customView1);

                // A local final dialog, separate from the edit dialog field, so confirming a
                // delete never dismisses an open edit dialog.
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView closepopup = (ImageView) customView1.findViewById(R.id.closepopup);
                Button cancel = (Button) customView1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) customView1.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) customView1.findViewById(R.id.title);
                TextView description = (TextView) customView1.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);

                // The close icon and the cancel button both dismiss the dialog without sending any
                // request.
                closepopup.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {

                        // Delete needs only the entity and branch ids plus the detail id of the
                        // row that was tapped.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        params.put("feesheaddetailId", array_fees_detail.get(position).getFeesDetailId());

                        postcalltask = new PostCallWSTask(context,params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject mainObject = new JSONObject(jsonFromNet);
                                    JSONArray feesCategoryInformation = mainObject.getJSONArray("FeesCategoryInformation");
                                    String StatusCode = feesCategoryInformation.getJSONObject(0).getString("StatusCode");

                                    if(StatusCode.equals("200")){

                                        String DisplayMessage = feesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                        dialog.dismiss();
                                        // Redraws the rows from the list as it stands; the new
                                        // fragment committed next replaces the whole screen.
                                        notifyDataSetChanged();

                                        ViewFeesDetailFragement viewfeesFragement = new ViewFeesDetailFragement();
                                        FragmentTransaction vfragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                        vfragmentTransaction.replace(R.id.frame, viewfeesFragement);
                                        vfragmentTransaction.commit();

                                    }else{
                                        // On failure the confirmation dialog stays open, and the
                                        // server's message is shown as a toast.
                                        String DisplayMessage = feesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        postcalltask.execute("https://erp-server.example/services/ManageFeesCategoryService.asmx/DeleteFeesHeadDetail");
                    }
                });

            }
        });

        // Returns the new row with all listeners attached; nothing is cached for later calls.
        return view;
    }

}
