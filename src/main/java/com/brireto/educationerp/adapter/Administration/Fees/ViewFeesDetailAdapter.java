/*
 * Fills each row of a fees-detail list from ViewFeesDetailPOJO items and gives every row an edit
 * action and a delete action, both backed by POST calls to the fees-category web service. getView
 * builds the row and then installs the click handlers. An edit click opens a popup and starts two
 * calls: one fills the fees-head spinner, and the other loads the row's saved values. Submitting
 * the popup posts an insert/update. A delete click asks for confirmation in a dialog and then
 * posts a delete. When either write returns status 200, the fragment in R.id.frame is replaced
 * with a new ViewFeesDetailFragement. The chosen spinner entry, and the academic year and batch
 * ids, are passed through the app-wide AppController.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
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

/**
 * Row widgets and popup widgets live in instance fields, not locals. Each getView call and each
 * edit click overwrites them. A callback reads the field when it runs, so it sees the most
 * recently bound row or the most recently opened popup.
 */
public class ViewFeesDetailAdapter extends BaseAdapter {

    Context context;
    /**
     * "SHOW" enables edit and delete with their icons at full opacity. Any other value dims the
     * icons to half opacity and makes a click show a refusal toast.
     */
    String btn_flag;
    TextView fees_detail, fees_description, fees_amoount;
    FontAwesomeTextview edit_fees_cat, delete_fees_cat;

    /**
     * The backing rows. getCount reports the list's size and getView reads rows by position. The
     * constructor stores this reference as given.
     */
    ArrayList<ViewFeesDetailPOJO> array_fees_detail;
    LayoutInflater inflater;
    View customView;
    AlertDialog dialog;
    SharedPreferences sharedpreferences;
    /**
     * A fresh map is built just before each POST, and each PostCallWSTask is created with that
     * map.
     */
    Map<String, String> params;
    PostCallWSTask postcalltask;

    TextView error;
    LinearLayout linear_edit, linear_delete;
    Spinner fees_detail_spinner;
    EditText amount, description_popup;
    LinearLayout update_popup_btn;

    /**
     * Spinner rows for the edit popup. Index 0 is the "Select FeesHead *" hint and the server rows
     * follow from index 1.
     */
    ArrayList<FeesHeadSpinnerPOJO> array_spinner_list;
    FeesHeadSpinnerAdapter feesHeadSpinnerAdapter;

    EditText searchView;


    AppController appController;

    /**
     * The context must be an AppCompatActivity, because the update and delete success paths cast
     * it to reach the support fragment manager.
     */
    public ViewFeesDetailAdapter(Context context, ArrayList<ViewFeesDetailPOJO> array_fees_detail, String btn_flag) {
        this.context = context;
        this.array_fees_detail = array_fees_detail;
        this.btn_flag = btn_flag;
    }

    @Override
    public int getCount() {
        return array_fees_detail.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed index itself, not the ViewFeesDetailPOJO stored at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and does not reuse convertView. The widget fields below
        // therefore always refer to the row just built.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.list_feesdetail, parent, false);

        // Supplies the logged-in entity, branch and user ids. A missing key falls back to 0, which
        // is then sent as "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The Font Awesome face draws the edit and delete glyphs. The two Raleway faces are also
        // captured by the delete dialog further down.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface Tftitle_text_header = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Tfdescp_text = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) context.getApplicationContext();

        fees_detail = (TextView) vi.findViewById(R.id.fees_detail);
        fees_description = (TextView) vi.findViewById(R.id.fees_description);
        fees_amoount = (TextView) vi.findViewById(R.id.fees_amoount);

        fees_detail.setTypeface(Tfdescp_text);
        fees_amoount.setTypeface(Tfdescp_text);
        fees_description.setTypeface(Tfdescp_text);

        fees_detail.setText(array_fees_detail.get(position).getFeesHeadName());

        // An empty description shows a red italic "Not Set" placeholder at size 10 instead of
        // blank text.
        if(array_fees_detail.get(position).getDescription().equals("")){
            fees_description.setText("Not Set");
            fees_description.setTextColor(Color.RED);
            fees_description.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            fees_description.setTextSize(10f);
        }else {
            fees_description.setText(array_fees_detail.get(position).getDescription());
        }

        fees_amoount.setText(array_fees_detail.get(position).getFeesAmount());


        edit_fees_cat = (FontAwesomeTextview) vi.findViewById(R.id.edit_fees_cat);
        edit_fees_cat.setTypeface(mTypeface);

        delete_fees_cat = (FontAwesomeTextview) vi.findViewById(R.id.delete_fees_cat);
        delete_fees_cat.setTypeface(mTypeface);


        linear_edit = (LinearLayout) vi.findViewById(R.id.linear_edit);
        linear_delete = (LinearLayout) vi.findViewById(R.id.linear_delete);


        // The edit and delete containers are shown in "FirstONE" mode and hidden in
        // "StudentFeesView" mode. Any other flag leaves the layout's default visibility.
        if (appController.getFlag_FeesDetail().equals("FirstONE")) {
            linear_edit.setVisibility(View.VISIBLE);
            linear_delete.setVisibility(View.VISIBLE);
        } else if (appController.getFlag_FeesDetail().equals("StudentFeesView")) {
            linear_edit.setVisibility(View.GONE);
            linear_delete.setVisibility(View.GONE);
        }

        // Opacity only signals whether the actions are available. Each click handler checks
        // btn_flag again before doing anything.
        if (btn_flag.equals("SHOW")) {
            edit_fees_cat.setAlpha((float) 1);
            delete_fees_cat.setAlpha((float) 1);
        } else {
            edit_fees_cat.setAlpha((float) 0.5);
            delete_fees_cat.setAlpha((float) 0.5);
        }


        edit_fees_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btn_flag.equals("SHOW")) {
                    // The dialog and popup widgets are stored in fields. The close handler, the
                    // update button and the network callbacks all act on the popup opened by the
                    // latest edit click.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    customView = inflater.inflate(R.layout.edit_popup_feesdetail, null);
                    builder.setView(customView);
                    dialog = builder.create();
                    dialog.show();

                    ImageView close = (ImageView) customView.findViewById(R.id.close);

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    error = (TextView) customView.findViewById(R.id.error);
                    fees_detail_spinner = (Spinner) customView.findViewById(R.id.fees_detail_spinner);
                    amount = (EditText) customView.findViewById(R.id.amount);
                    description_popup = (EditText) customView.findViewById(R.id.description_popup);
                    update_popup_btn = (LinearLayout) customView.findViewById(R.id.update_popup_btn);

                    // First call: fetches the fees-head list for the logged-in entity and branch
                    // to fill the spinner.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));

                    postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = jsonRootObject.getJSONArray("FeesCategoryInformation");
                                // Entry 0 of FeesCategoryInformation is a status record. Any code
                                // other than "200" shows its DisplayMessage as a toast instead.
                                // Parse errors are caught and only printed, so the spinner stays
                                // without an adapter.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                    // entry 0 holds the status, data rows follow it
                                    array_spinner_list = new ArrayList<>();
                                    for (int i = 1; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        FeesHeadSpinnerPOJO feesHeadSpinnerPOJO = new FeesHeadSpinnerPOJO();

                                        feesHeadSpinnerPOJO.setFeesHeadId(jsonObject.getString("FEESHEADID"));
                                        feesHeadSpinnerPOJO.setFeesHeadName(jsonObject.getString("FEESHEADNAME"));

                                        array_spinner_list.add(feesHeadSpinnerPOJO);
                                    }

                                    // hint item shown at spinner position 0
                                    FeesHeadSpinnerPOJO feesHeadSpinnerPOJO2 = new FeesHeadSpinnerPOJO();
                                    feesHeadSpinnerPOJO2.setFeesHeadName("Select FeesHead *");
                                    // Inserting the hint at the front shifts every server row up
                                    // by one. For example, heads with FEESHEADID "7" and "9" land
                                    // at indices 1 and 2 with the hint at 0, so a spinner position
                                    // always equals the list index.
                                    array_spinner_list.add(0, feesHeadSpinnerPOJO2);

                                    feesHeadSpinnerAdapter = new FeesHeadSpinnerAdapter(context, array_spinner_list);
                                    fees_detail_spinner.setAdapter(feesHeadSpinnerAdapter);

                                } else {
                                    String loginResult = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, loginResult, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception er) {
                                er.printStackTrace();
                            }

                        }
                    });
                    postcalltask.execute("https://erp-service.example/services/ManageFeesCategoryService.asmx/FillFeesHeadDetailList");

                    // The selection is stored in AppController, not in the adapter, and the update
                    // button reads it back from there.
                    fees_detail_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                            // The position is stored for every selection, but the id and name only
                            // for a real head (pos > 0). Picking the hint therefore keeps the last
                            // stored id, while the update check still rejects position 0.
                            appController.setUpdateFeesHeadSpinnerPos(pos);

                            if (pos > 0) {
                                appController.setUpdateFeesHeadSpinnerId(array_spinner_list.get(pos).getFeesHeadId());
                                appController.setUpdateFeesHeadSpinnerName(array_spinner_list.get(pos).getFeesHeadName());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Second call: loads the clicked row's saved values by its fees-detail id so
                    // the popup can be prefilled.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                    params.put("feesheaddetailId", array_fees_detail.get(position).getFeesDetailId());

                    postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = jsonRootObject.getJSONArray("FeesCategoryInformation");
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    String FEESDETAILNAME = jsonArray.getJSONObject(1).getString("FEESDETAILNAME");
                                    String FEESAMOUNT = jsonArray.getJSONObject(1).getString("FEESAMOUNT");
                                    String DESCRIPTION = jsonArray.getJSONObject(1).getString("DESCRIPTION");

                                    // Compares FEESDETAILNAME with each spinner id. The list read
                                    // here is the one the first callback fills, so a row is
                                    // preselected only if that response was handled first.
                                    // Otherwise the loop sees whatever list a previous popup left
                                    // behind. If the field is still null, the exception is caught
                                    // and printed.
                                    for (int i = 0; i < array_spinner_list.size(); i++) {
                                        if (FEESDETAILNAME.equals(array_spinner_list.get(i).getFeesHeadId())) {
                                            fees_detail_spinner.setSelection(i);
                                        }
                                    }
                                    amount.setText(FEESAMOUNT);
                                    description_popup.setText(DESCRIPTION);
                                    // Stores the loaded id directly. An untouched popup then
                                    // submits the row's saved head even if no selection event has
                                    // fired.
                                    appController.setUpdateFeesHeadSpinnerId(FEESDETAILNAME);
                                } else {
                                    String loginResult = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, loginResult, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception er) {
                                er.printStackTrace();
                            }

                        }
                    });
                    postcalltask.execute("https://erp-service.example/services/ManageFeesCategoryService.asmx/GetFeesHeadDetailById");

                    update_popup_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Checks run in order and report only the first failure: fees head,
                            // then amount, then description. Position 0 is the hint entry.
                            if (appController.getUpdateFeesHeadSpinnerPos() == 0) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Fees Detail is Required");

                            } else if (amount.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Amount is Required");

                            } else if (description_popup.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Description is Required");

                            } else {
                                error.setVisibility(View.GONE);

                                params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                                // The category and detail ids come from the clicked row and the
                                // head id from the stored spinner choice. The academic year and
                                // batch ids are read from AppController as they stand when the
                                // button is pressed.
                                params.put("feescategoryId", array_fees_detail.get(position).getFeesCAtegoryId());
                                params.put("feesheaddetailId", array_fees_detail.get(position).getFeesDetailId());
                                params.put("feesheadId", appController.getUpdateFeesHeadSpinnerId());
                                params.put("amount", amount.getText().toString());
                                params.put("description", description_popup.getText().toString());
                                params.put("academicyearId", appController.getUpdateFeesSelectedAcademicID());
                                params.put("batchId", appController.getUpdateFeesSelectedBatchID());
                                params.put("userId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_userid)), 0)));

                                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {

                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                            JSONArray jsonArray = jsonRootObject.getJSONArray("FeesCategoryInformation");
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                // On success the popup closes, its fields are
                                                // cleared, and the hosting fragment is replaced with
                                                // a new ViewFeesDetailFragement so the list view is
                                                // rebuilt.
                                                dialog.dismiss();
                                                String loginResult = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, loginResult, Toast.LENGTH_SHORT).show();

                                                amount.setText("");
                                                description_popup.setText("");

                                                ViewFeesDetailFragement viewFeesDetailFragement = new ViewFeesDetailFragement();
                                                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.replace(R.id.frame, viewFeesDetailFragement);
                                                transaction.commit();
                                            } else {
                                                String loginResult = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, loginResult, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception er) {
                                            er.printStackTrace();
                                        }

                                    }
                                });
                                // A non-200 status shows the server message and leaves the popup
                                // open so the entry can be corrected and submitted again.
                                postcalltask.execute("https://erp-service.example/services/ManageFeesCategoryService.asmx/InsertUpdateFeesHeadDetails");
                            }
                        }
                    });
                } else {
                    Toast.makeText(context, "You can not edit this record", Toast.LENGTH_SHORT).show();
                }

            }
        });


        delete_fees_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_flag.equals("SHOW")) {

                    // The delete dialog is built from the row's root view context and held in a
                    // final local. Each confirmation therefore dismisses its own dialog, unlike
                    // the edit popup, which shares a field.
                    AlertDialog.Builder builder = new AlertDialog.Builder(vi.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) vi.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customView = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(customView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView closepopup = (ImageView) customView.findViewById(R.id.closepopup);
                    Button cancel = (Button) customView.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) customView.findViewById(R.id.okay_delete_item);

                    TextView title = (TextView) customView.findViewById(R.id.title);
                    TextView description = (TextView) customView.findViewById(R.id.description);

                    // Reuses the Raleway faces that getView loaded for this row.
                    title.setTypeface(Tftitle_text_header);
                    description.setTypeface(Tfdescp_text);
                    cancel.setTypeface(Tftitle_text_header);
                    okay_delete_item.setTypeface(Tftitle_text_header);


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
                            // Deletes by the clicked row's fees-detail id within the logged-in
                            // entity and branch.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)), 0)));
                            params.put("feesheaddetailId", array_fees_detail.get(position).getFeesDetailId());

                            postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {

                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonRootObject.getJSONArray("FeesCategoryInformation");
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            String loginResult = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, loginResult, Toast.LENGTH_SHORT).show();

                                            dialog.dismiss();
                                            // notifyDataSetChanged redraws from array_fees_detail,
                                            // which this code has not changed. It is the fragment
                                            // replacement below that rebuilds the screen with a
                                            // new ViewFeesDetailFragement instance.
                                            notifyDataSetChanged();
                                            ViewFeesDetailFragement viewFeesDetailFragement = new ViewFeesDetailFragement();
                                            FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.replace(R.id.frame, viewFeesDetailFragement);
                                            transaction.commit();

                                        } else {
                                            String loginResult = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, loginResult, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception er) {
                                        er.printStackTrace();
                                    }

                                }
                            });
                            postcalltask.execute("https://erp-service.example/services/ManageFeesCategoryService.asmx/DeleteFeesHeadDetail");
                        }
                    });
                } else {
                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Returns the new row. Every handler captured position, so each action works on this row's
        // item even though the shared widget fields move on.
        return vi;
    }

}
