/*
 * Shows one fees category's summary and its fee detail lines, and lets the user add a fee-head
 * detail through a popup. onCreateView binds the views, wires the collapse toggles and a back
 * action, then calls getViewFeesDetailData, which posts entity, branch, category and academic-year
 * ids and fills the summary and the list from the reply. The add button opens a dialog that loads
 * fee heads into a spinner, records the chosen position, id and name in the shared AppController,
 * validates the inputs, posts an insert and reloads the screen on success. The category and
 * academic-year ids come from AppController, and batchId is set only by a successful load, so the
 * insert relies on that earlier load.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Fees.FeesHeadSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.ViewFeesDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FeesHeadSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.Fees.ViewFeesDetailAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewFeesDetailFragement extends Fragment {

    /**
     * Each main layout acts as a tappable header that shows or hides its sub layout;
     * create_popup_btn belongs to the popup, not to the fragment layout.
     */
    LinearLayout backbtn, category_main_layout, create_popup_btn, category_sub_layout,detail_main_layout,detail_sub_layout;
    /**
     * Summary fields are filled from the second entry of FeesCategoryData, and no_data is shown
     * when FeesDetailData reports a status other than 200.
     */
    TextView category_name, payment_amount, batch_name, academic_year_txt, due_date, start_date, end_date,
            status, description, created_user, created_time, updated_user, updated_time , no_data;
    SharedPreferences sharedpreferences;
    /**
     * A single shared map; every request replaces it with a fresh HashMap before filling it, so
     * one call's keys never carry into the next.
     */
    Map<String, String> params;
    AppController appController;
    ListView list_fees_detail;
    /**
     * Rebuilt from scratch on each successful load, never appended to.
     */
    ArrayList<ViewFeesDetailPOJO> array_fees_detail;
    ViewFeesDetailAdapter viewFeesDetailAdapter;
    /**
     * Belongs to the popup and is rebound each time the dialog opens, so validation messages go to
     * the dialog currently shown.
     */
    TextView error;
    /**
     * Display pattern taken from preferences, falling back to dd/MM/yyyy; used as the target
     * pattern when server dates are converted.
     */
    String shared_short_date;

    /**
     * Batch id of the shown category, written only when the category section of the load succeeds;
     * it is null until then and is sent with every insert.
     */
    String batchId;

    /*POP up Start*/
    AlertDialog dialog;
    /**
     * These popup views are reassigned whenever the dialog opens, so the listeners always act on
     * the newest dialog.
     */
    View customView;
    EditText description_popup ,amount;

    /**
     * Index 0 holds a placeholder with no id; server fee heads start at index 1, matching spinner
     * positions.
     */
    ArrayList<FeesHeadSpinnerPOJO> array_spinner_list;
    FeesHeadSpinnerAdapter feesHeadSpinnerAdapter;
    Spinner fees_detail_spinner;

    Button add_detail;


    /*POP up End*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_view_fees_detail, container, false);

        // The cast requires the application class to be AppController; it also holds the selection
        // state shared with other screens.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        //back button
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever sits in R.id.frame with the category list; no back-stack entry
                // is added, so the system back key does not return here.
                FeesCategoryFragement feesCategoryFragement = new FeesCategoryFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, feesCategoryFragement);
                transaction.commit();
            }
        });

        //Initialize view
        add_detail = (Button) view.findViewById(R.id.add_detail);
        category_main_layout = (LinearLayout) view.findViewById(R.id.category_main_layout);
        category_sub_layout = (LinearLayout) view.findViewById(R.id.category_sub_layout);

        category_name = (TextView) view.findViewById(R.id.category_name);
        payment_amount = (TextView) view.findViewById(R.id.payment_amount);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        academic_year_txt = (TextView) view.findViewById(R.id.academic_year_txt);
        start_date = (TextView) view.findViewById(R.id.start_date);
        end_date = (TextView) view.findViewById(R.id.end_date);
        due_date = (TextView) view.findViewById(R.id.due_date);
        status = (TextView) view.findViewById(R.id.status);
        description = (TextView) view.findViewById(R.id.description);
        created_time = (TextView) view.findViewById(R.id.created_time);
        created_user = (TextView) view.findViewById(R.id.created_user);
        updated_time = (TextView) view.findViewById(R.id.updated_time);
        updated_user = (TextView) view.findViewById(R.id.updated_user);
        no_data = (TextView) view.findViewById(R.id.no_data);
        detail_main_layout = (LinearLayout) view.findViewById(R.id.detail_main_layout);
        detail_sub_layout = (LinearLayout) view.findViewById(R.id.detail_sub_layout);

        list_fees_detail = (ListView) view.findViewById(R.id.list_fees_detail);
        list_fees_detail.setNestedScrollingEnabled(true);

        //toggle view
        category_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only VISIBLE and GONE are switched; a sub layout set to INVISIBLE is left
                // unchanged by a tap.
                if (category_sub_layout.getVisibility() == View.VISIBLE) {
                    category_sub_layout.setVisibility(View.GONE);
                } else if (category_sub_layout.getVisibility() == View.GONE) {
                    category_sub_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        //toggle view
        detail_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail_sub_layout.getVisibility() == View.VISIBLE) {
                    detail_sub_layout.setVisibility(View.GONE);
                } else if (detail_sub_layout.getVisibility() == View.GONE) {
                    detail_sub_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        // Called after all summary and list views are bound, because the async callback writes
        // straight into them.
        getViewFeesDetailData();

        add_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null root, so the dialog supplies the layout parameters; a new
                // view is built on every open.
                customView = inflater.inflate(R.layout.create_popup_feesdetail, null);
                alert.setView(customView);
                dialog = alert.create();
                dialog.show();

                ImageView cancel_button = (ImageView) customView.findViewById(R.id.close);
                cancel_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                error = (TextView) customView.findViewById(R.id.error);


                fees_detail_spinner = (Spinner) customView.findViewById(R.id.fees_detail_spinner);
                amount = (EditText) customView.findViewById(R.id.amount);
                description_popup = (EditText) customView.findViewById(R.id.description_popup);
                create_popup_btn = (LinearLayout) customView.findViewById(R.id.create_popup_btn);
                // Resetting the shared position to 0 makes the create check fail until a real head
                // is picked in this dialog, even if an earlier dialog left a selection behind.
                appController.setFeesHeadSpinnerPos(0);
                /*Spinner API call*/
                params = new HashMap<>();
                // A missing preference yields id 0 rather than failing.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // Runs asynchronously; the spinner has no adapter until this reply arrives, so it
                // stays empty if the call fails.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("FeesCategoryInformation");
                            // The first array element is a status header; only when its StatusCode
                            // is "200" are the following elements read as fee heads.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                array_spinner_list = new ArrayList<FeesHeadSpinnerPOJO>();
                                // Starts at 1 to skip the status header.
                                for (int i = 1; i < (jsonArray.length()); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    FeesHeadSpinnerPOJO pojo = new FeesHeadSpinnerPOJO();
                                    pojo.setFeesHeadId(object.getString("FEESHEADID"));
                                    pojo.setFeesHeadName(object.getString("FEESHEADNAME"));
                                    array_spinner_list.add(pojo);
                                }

                                // The placeholder goes to position 0, shifting real heads up by
                                // one, e.g. a reply of [header, A, B] becomes [placeholder, A, B],
                                // so spinner position 2 picks B.
                                FeesHeadSpinnerPOJO pojo = new FeesHeadSpinnerPOJO();
                                pojo.setFeesHeadName("Select FeesHead *");
                                array_spinner_list.add(0, pojo);

                                feesHeadSpinnerAdapter = new FeesHeadSpinnerAdapter(getActivity(), array_spinner_list);
                                fees_detail_spinner.setAdapter(feesHeadSpinnerAdapter);

                            } else {
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/FillFeesHeadDetailList");

                fees_detail_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // The position is kept in AppController, and the create handler reads it
                        // back from there instead of asking the spinner.
                        appController.setFeesHeadSpinnerPos(i);

                        // The placeholder carries no id, so id and name change only for real
                        // heads; an older id may linger, but position 0 already blocks submission.
                        if (i > 0) {
                            appController.setFeesHeadSpinnerID(array_spinner_list.get(i).getFeesHeadId());
                            appController.setFeesHeadSpinnerName(array_spinner_list.get(i).getFeesHeadName());
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


                create_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks run in order head, amount, description, and only the first
                        // failure is shown; amount and description are tested against the empty
                        // string only, so spaces alone pass.
                        if (appController.getFeesHeadSpinnerPos() ==0) {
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
                            /*Insert/UpdateAPI CALL*/
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("feescategoryId", appController.getSelected_view_FeesCategoryId());
                            // The popup always sends 0 here, never the id of an existing detail.
                            params.put("feesheaddetailId", "0");
                            params.put("feesheadId", appController.getFeesHeadSpinnerID());
                            params.put("amount", amount.getText().toString());
                            params.put("description", description_popup.getText().toString());
                            params.put("academicyearId", appController.getSelected_view_AcademicFeesId());
                            // Taken from the most recent load; it is null if no category row has
                            // been read yet.
                            params.put("batchId", batchId);

                            // Falls back to 0 when no user id is stored.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonObject.getJSONArray("FeesCategoryInformation");
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            // The dialog closes only on a 200 status; on any other
                                            // status it stays open with the entered values and
                                            // shows the server message.
                                            dialog.dismiss();
                                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                                            amount.setText("");
                                            description_popup.setText("");
                                            // Reloads the whole screen so the new line appears;
                                            // the list and its adapter are rebuilt, not patched.
                                            getViewFeesDetailData();

                                        } else {
                                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/InsertUpdateFeesHeadDetails");
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Expects a FeesCategoryInformation object with its own StatusCode, a FeesCategoryData array
     * (header then one category row) and a FeesDetailData array (header then detail rows); each
     * section is checked separately.
     */
    private void getViewFeesDetailData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("feescategoryId", appController.getSelected_view_FeesCategoryId());
        params.put("academicyearId", appController.getSelected_view_AcademicFeesId());

        // A one-element array lets the anonymous callback assign the flag, which is later handed
        // to the list adapter as well.
        final String[] flag = new String[1];

        Log.e("PAram ", appController.getSelected_view_FeesCategoryId());

        // The reply is handled in this callback, which updates the views once the request
        // completes.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONObject jsonObject = object.getJSONObject("FeesCategoryInformation");
                    // When the outer status is not 200, neither section is read and only
                    // DisplayMessage is toasted.
                    if (jsonObject.getString("StatusCode").equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("FeesCategoryData");
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // Only the exact text "SHOW" reveals the add button; any other value
                            // hides it.
                            flag[0] = jsonArray.getJSONObject(0).getString("HideShowAddDetailBtnFlag");

                            if(flag[0].equals("SHOW")){
                                add_detail.setVisibility(View.VISIBLE);
                            }else{
                                add_detail.setVisibility(View.GONE);
                            }
                            // The category row must sit at index 1; if it or any key is missing,
                            // the exception jumps to the catch below and the detail list is
                            // skipped too.
                            String category_name_data = jsonArray.getJSONObject(1).getString("CATEGORYNAME");
                            String amount = jsonArray.getJSONObject(1).getString("DOWNPAYMENTAMOUNT");
                            String batch = jsonArray.getJSONObject(1).getString("BATCHNAME");
                            String academic = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                            String start_date_display = jsonArray.getJSONObject(1).getString("DISPLAYSTARTDATE");
                            String end_date_display = jsonArray.getJSONObject(1).getString("DISPLAYENDDATE");
                            String due_date_display = jsonArray.getJSONObject(1).getString("DISPLAYDUEDATE");
                            String active_or_not = jsonArray.getJSONObject(1).getString("STATUS");
                            String description_display = jsonArray.getJSONObject(1).getString("DESCRIPTION");
                            String created_at = jsonArray.getJSONObject(1).getString("DISPLAYCREATEDDATE");
                            String created_user_name = jsonArray.getJSONObject(1).getString("CREATEDUSER");
                            String updated_at = jsonArray.getJSONObject(1).getString("DISPLAYUPDATEDATE");
                            String updated_user_name = jsonArray.getJSONObject(1).getString("UPDATEDUSER");

                            // Kept in the field so a later insert can send it; the same value is
                            // read again below for AppController.
                            batchId = jsonArray.getJSONObject(1).getString("BATCHID");

                            String academicid = jsonArray.getJSONObject(1).getString("ACADEMICID");
                            String batchid = jsonArray.getJSONObject(1).getString("BATCHID");

                            // Academic and batch ids of the shown category are published to
                            // AppController.
                            appController.setUpdateFeesSelectedAcademicID(academicid);
                            appController.setUpdateFeesSelectedBatchID(batchid);

                            category_name.setText(category_name_data);
                            payment_amount.setText(amount);
                            batch_name.setText(batch);
                            academic_year_txt.setText(academic);
                            // Passes MM/dd/yyyy as the source pattern and the stored display
                            // pattern as the target for each displayed date.
                            start_date.setText(appController.ConvertDate(start_date_display, "MM/dd/yyyy", shared_short_date));
                            end_date.setText(appController.ConvertDate(end_date_display, "MM/dd/yyyy", shared_short_date));
                            due_date.setText(appController.ConvertDate(due_date_display, "MM/dd/yyyy", shared_short_date));
                            status.setText(active_or_not);
                            description.setText(description_display);
                            created_user.setText(created_user_name);
                            created_time.setText(appController.ConvertDate(created_at, "MM/dd/yyyy", shared_short_date));
                            // org.json returns the text "null" for a JSON null, so both checks are
                            // needed; when skipped, the views keep their earlier text, and the
                            // update time is shown as received.
                            if(updated_at != null && !updated_at.equals("null")){
                                updated_time.setText(updated_at);
                            }
                            if( updated_user_name != null && !updated_user_name.equals("null")){
                                updated_user.setText(updated_user_name);
                            }



                            // Green only for the exact text "Active"; every other status gets red.
                            if (active_or_not.equals("Active")) {
                                status.setBackgroundColor(Color.parseColor("#5cb85c"));
                            } else {
                                status.setBackgroundColor(Color.RED);
                            }

                        } else {
                            // This section reads its message from "Message", while the outer
                            // failure reads "DisplayMessage".
                            String message = jsonArray.getJSONObject(0).getString("Message");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                        // The detail section is read whenever the outer status is 200, even if the
                        // category section reported a failure.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("FeesDetailData");
                        if (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            list_fees_detail.setVisibility(View.VISIBLE);
                            array_fees_detail = new ArrayList<ViewFeesDetailPOJO>();
                            // The shared flag is set again on every successful detail load, before
                            // the adapter is built.
                            appController.setFlag_FeesDetail("FirstONE");
                            // Rows start after the header; if only the header is present, the list
                            // is shown empty and no_data stays hidden.
                            for (int i = 1; i < (jsonArray1.length()); i++) {
                                JSONObject object1 = jsonArray1.getJSONObject(i);
                                ViewFeesDetailPOJO viewFeesDetailPOJO = new ViewFeesDetailPOJO();
                                viewFeesDetailPOJO.setDescription(object1.getString("DESCRIPTION"));
                                viewFeesDetailPOJO.setFeesCAtegoryId(object1.getString("FEESCATEGORYID"));
                                viewFeesDetailPOJO.setFeesDetailId(object1.getString("FEESDETAILID"));
                                viewFeesDetailPOJO.setFeesDetailNAme(object1.getString("FEESDETAILNAME"));
                                viewFeesDetailPOJO.setFeesAmount(object1.getString("FEESAMOUNT"));
                                viewFeesDetailPOJO.setFeesHeadName(object1.getString("FEESHEADNAME"));

                                array_fees_detail.add(viewFeesDetailPOJO);
                            }

                            // The adapter gets the same show or hide flag as the add button; it is
                            // null if the category section did not succeed.
                            viewFeesDetailAdapter = new ViewFeesDetailAdapter(getActivity(), array_fees_detail, flag[0]);
                            list_fees_detail.setAdapter(viewFeesDetailAdapter);

                        } else {
                            // A non-200 detail status swaps the list for the no-data message.
                            no_data.setVisibility(View.VISIBLE);
                            list_fees_detail.setVisibility(View.GONE);
                            String message = jsonArray1.getJSONObject(0).getString("Message");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        String message = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/ViewFeesCategoryDataById");
    }

}
