/*
 * Lists transport driver records in a ListView, fetched from the GetAllDriverMasterDetails web
 * service, and lets the user grow or shrink the fetched window ten rows at a time and filter it by
 * search text. Every request posts entityId and branchId from the "EducationERP" shared
 * preferences, plus displayLength taken from the display_item_count button's text and a search
 * string. Each response is an array whose first object holds StatusCode and DisplayMessage and
 * whose later objects are driver rows; these become DriverDetailPOJO items in a new
 * DriverDetailAdapter. The initial load stores a total row count that Next needs before it will
 * page, and Next stores a second count that Prev reads. The back arrow and create button swap the
 * R.id.frame container to other fragments.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.TransportFragement;
import com.brireto.educationerp.POJO.Administration.Transport.DriverDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.DriverDetailAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views and paging state that the click, text and web-service callbacks created in
 * onCreateView all read and change.
 */
public class DriverDetailFragement extends Fragment{

    ImageView back_arrow;

    ListView driver_details_list;

    SharedPreferences sharedpreferences;

    AlertDialog dialog;

    View customView;

    /**
     * Replaced with a new list by every successful response and handed to a fresh adapter each
     * time, so rows are never appended to an existing list.
     */
    ArrayList<DriverDetailPOJO> array_driver_details;

    AppController appController;

    DatePickerDialog picker;

    /**
     * Reassigned to a new map before every request, so each web-service task is given its own map
     * rather than one shared with an earlier call.
     */
    Map<String,String> params;

    EditText searchView;

    Button Prev,Next,display_item_count,create_driver;

    /**
     * TotalCount string from the latest initial-load or Next response; it is saved to preferences
     * right after it is read.
     */
    public String TOTAL_LIST_ITEMS;

    /**
     * Rows requested, mirrored into display_item_count's text. It starts at 10; Next adds 10 and
     * Prev subtracts 10 only while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;

    DriverDetailAdapter driverDetailAdapter;

    TextView no_data;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragement_driver_detail,container,false);

        appController = (AppController) getActivity().getApplicationContext();

        // Supplies the login entity and branch ids for every request and holds the two total-count
        // keys that the paging buttons compare against.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");

        Typeface regularFont = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        TextView main_heading_txt = (TextView) v.findViewById(R.id.title);
        main_heading_txt.setTypeface(titleFont);

        searchView = (EditText) v.findViewById(R.id.searchView) ;
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // Requests send, and Next compares against, this button text rather than the field, so the
        // field and the text must be changed together.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A 200 response enables Next, and Prev is enabled
        // only by a successful Next response.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(regularFont);
        Prev.setTypeface(titleFont);
        Next.setTypeface(titleFont);
        display_item_count.setTypeface(titleFont);


        no_data = (TextView) v.findViewById(R.id.no_data);

        create_driver = (Button) v.findViewById(R.id.create_driver);
        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);

        // Replaces whatever occupies R.id.frame with the transport fragment; the transaction is
        // committed without addToBackStack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment someFragment = new TransportFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, someFragment );
                transaction.commit();
            }
        });

        // Opens the driver creation fragment in the same R.id.frame container, also without adding
        // to the back stack.
        create_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment someFragment = new CreateDriverDetailFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, someFragment );
                transaction.commit();
            }
        });

        driver_details_list = (ListView) v.findViewById(R.id.driver_details_list);

        // Sends the first request with an empty search; its 200 callback writes
        // Total_count_driverDetail, which Next requires before it will page.
        getDriverDetailList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Total written by the initial load; it stays empty until that load gets a 200
                // response.
                String Avctual_count = sharedpreferences.getString("Total_count_driverDetail","");

                // With no stored total there is nothing to compare against, so Next does nothing.
                if (Avctual_count.isEmpty()){
                    return;
                }

                // NUM_ITEMS_PAGE never goes below 10, so this test always passes.
                if (NUM_ITEMS_PAGE >= 10){

                    // The window grows only while the initial total exceeds the count now shown.
                    // Example: with total 25, a count of 10 becomes 20 and then 30; at 30 the test
                    // 25 > 30 fails, so Next is disabled and greyed.
                    if (Integer.valueOf(Avctual_count) > Integer.valueOf(display_item_count.getText().toString()) ){
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        // The whole enlarged count is sent, not an offset; the list is rebuilt
                        // from the response and then scrolled to the newest rows.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text goes with the paging request too.
                        params.put("search",searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {

                                try {
                                    JSONObject driverdetail_JSONObj = new JSONObject(result);

                                    // A missing array or key throws here; the catch below swallows
                                    // it and leaves the list as it was.
                                    JSONArray driverdetail_obj = driverdetail_JSONObj.getJSONArray("DriverDetailInformation");

                                    // Element 0 is always read as the status object, on success
                                    // and failure alike.
                                    String statusCode = driverdetail_obj.getJSONObject(0).getString("StatusCode");

                                    if(statusCode.equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        driver_details_list.setVisibility(View.VISIBLE);
                                        Next.setEnabled(true);

                                        array_driver_details = new ArrayList<DriverDetailPOJO>();

                                        // Starts at 1 to skip the status object at index 0; each
                                        // later element becomes one row.
                                        for (int i = 1; i < driverdetail_obj.length(); i++) {

                                            JSONObject driverDetail_data_obj = driverdetail_obj.getJSONObject(i);

                                            DriverDetailPOJO pojo = new DriverDetailPOJO();

                                            pojo.setDriverID(driverDetail_data_obj.getString("DRIVERID"));

                                            pojo.setDriverName(driverDetail_data_obj.getString("EMPNAME"));

                                            pojo.setLicenseNo(driverDetail_data_obj.getString("LICENSENO"));

                                            pojo.setLicenseExpiryDate(driverDetail_data_obj.getString("DISPLAYLICENCEEXPDATE"));

                                            array_driver_details.add(pojo);
                                        }

                                        // TotalCount is read from element 1, the first driver row.
                                        // A 200 response with no rows throws here after the list
                                        // is shown and Next is enabled, but before the adapter is
                                        // replaced.
                                        JSONObject TotalCount_obj = driverdetail_obj.getJSONObject(1);

                                        TOTAL_LIST_ITEMS = TotalCount_obj.getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();

                                        // Stored under the updated key, which Prev reads; Next
                                        // itself keeps comparing against the initial total.
                                        editor.putString("Updated_Total_count_driverDetail", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable only here, once the window has grown
                                        // past 10.
                                        Prev.setEnabled(true);

                                        driverDetailAdapter = new DriverDetailAdapter(getActivity(),array_driver_details);
                                        driver_details_list.setAdapter(driverDetailAdapter);
                                        // Scrolls to the first of the ten newest rows; with a
                                        // count of 20 the selection is position 10.
                                        driver_details_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    }else {
                                        // On a non-200 status the list is hidden and the status
                                        // object's DisplayMessage is shown. Next is disabled, but
                                        // its text colour is left as it was.
                                        no_data.setVisibility(View.VISIBLE);
                                        driver_details_list.setVisibility(View.GONE);
                                        Next.setEnabled(false);

                                        JSONObject dataobj = driverdetail_obj.getJSONObject(0);
                                        String DisplayMessage = dataobj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }

                                }catch (Exception e){
                                    // Any parse, key or number error is only logged, so the views
                                    // keep whatever state was set before the failure.
                                    e.printStackTrace();
                                }
                            }


                        }).execute("https://erp-api.example/services/ManageDriverDetailService.asmx/GetAllDriverMasterDetails");

                    }else {
                        // Reached when the total is not above the current count. Any later 200
                        // response enables Next again, but only a successful Prev request resets
                        // the grey text colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Total saved by the last successful Next response.
                String Avctual_Updated_count = sharedpreferences.getString("Updated_Total_count_driverDetail","");

                // At the base size of 10 Prev does nothing.
                if (NUM_ITEMS_PAGE > 10){

                    // The count is lowered before the check below, so it stays lowered even when
                    // no request is made.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Example: with updated total 25, a count of 30 lowered to 20 gives 25 > 20,
                    // so 20 rows are requested and the list scrolls to position 10.
                    if (Integer.valueOf(Avctual_Updated_count) > Integer.valueOf(display_item_count.getText().toString()) ){

                        params = new HashMap<>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("search",searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {

                                try {
                                    // Same response layout as the Next callback: status at index
                                    // 0, driver rows after it. Unlike Next, this callback stores
                                    // no new total.
                                    JSONObject driverdetail_JSONObj = new JSONObject(result);

                                    JSONArray driverdetail_obj = driverdetail_JSONObj.getJSONArray("DriverDetailInformation");

                                    String statusCode = driverdetail_obj.getJSONObject(0).getString("StatusCode");

                                    if(statusCode.equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        driver_details_list.setVisibility(View.VISIBLE);
                                        Next.setEnabled(true);

                                        array_driver_details = new ArrayList<DriverDetailPOJO>();

                                        // Skips index 0, the status object, exactly as in the
                                        // other callbacks.
                                        for (int i = 1; i < driverdetail_obj.length(); i++) {

                                            JSONObject driverDetail_data_obj = driverdetail_obj.getJSONObject(i);

                                            DriverDetailPOJO pojo = new DriverDetailPOJO();

                                            pojo.setDriverID(driverDetail_data_obj.getString("DRIVERID"));

                                            pojo.setDriverName(driverDetail_data_obj.getString("EMPNAME"));

                                            pojo.setLicenseNo(driverDetail_data_obj.getString("LICENSENO"));

                                            pojo.setLicenseExpiryDate(driverDetail_data_obj.getString("DISPLAYLICENCEEXPDATE"));

                                            array_driver_details.add(pojo);
                                        }

                                        driverDetailAdapter = new DriverDetailAdapter(getActivity(),array_driver_details);
                                        driver_details_list.setAdapter(driverDetailAdapter);
                                        // Scrolls to the start of the last ten requested rows;
                                        // with a count of 10 this is position 0.
                                        driver_details_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Undoes the disabled, grey state that Next sets when it
                                        // reaches the end of the records.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    }else {
                                        no_data.setVisibility(View.VISIBLE);
                                        driver_details_list.setVisibility(View.GONE);
                                        Next.setEnabled(false);

                                        JSONObject dataobj = driverdetail_obj.getJSONObject(0);
                                        String DisplayMessage = dataobj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }


                        }).execute("https://erp-api.example/services/ManageDriverDetailService.asmx/GetAllDriverMasterDetails");

                    }else {

                        // Reached when the stored total is not above the lowered count, e.g. total
                        // 8 with count 20 lowered to 10. A later successful Next enables Prev
                        // again, but its grey colour stays.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Only afterTextChanged does work; the other two callbacks are left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit of the search box, so each keystroke sends its own request
                // with the current count and text.
                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("search",searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject driverdetail_JSONObj = new JSONObject(result);

                            JSONArray driverdetail_obj = driverdetail_JSONObj.getJSONArray("DriverDetailInformation");

                            String statusCode = driverdetail_obj.getJSONObject(0).getString("StatusCode");

                            // A non-200 reply, such as a search that matches nothing, hides the
                            // list and shows the server's message.
                            if(statusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                driver_details_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                array_driver_details = new ArrayList<DriverDetailPOJO>();

                                for (int i = 1; i < driverdetail_obj.length(); i++) {

                                    JSONObject driverDetail_data_obj = driverdetail_obj.getJSONObject(i);

                                    DriverDetailPOJO pojo = new DriverDetailPOJO();

                                    pojo.setDriverID(driverDetail_data_obj.getString("DRIVERID"));

                                    pojo.setDriverName(driverDetail_data_obj.getString("EMPNAME"));

                                    pojo.setLicenseNo(driverDetail_data_obj.getString("LICENSENO"));

                                    pojo.setLicenseExpiryDate(driverDetail_data_obj.getString("DISPLAYLICENCEEXPDATE"));

                                    array_driver_details.add(pojo);
                                }


                                driverDetailAdapter = new DriverDetailAdapter(getActivity(),array_driver_details);
                                // Search results reuse the current count but neither store a new
                                // total nor move the selection, so the paging keys keep the values
                                // from the last load or Next.
                                driver_details_list.setAdapter(driverDetailAdapter);

                            }else {
                                no_data.setVisibility(View.VISIBLE);
                                driver_details_list.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                JSONObject dataobj = driverdetail_obj.getJSONObject(0);
                                String DisplayMessage = dataobj.getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }


                }).execute("https://erp-api.example/services/ManageDriverDetailService.asmx/GetAllDriverMasterDetails");

            }
        });

        return  v;
    }

    /**
     * Loads the rows for the current count with no search filter. It runs once from onCreateView
     * after every view it touches is bound.
     */
    private void getDriverDetailList() {

        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("displayLength", display_item_count.getText().toString());
        // Always empty here, even if the search box already has text.
        params.put("search","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject driverdetail_JSONObj = new JSONObject(result);

                    JSONArray driverdetail_obj = driverdetail_JSONObj.getJSONArray("DriverDetailInformation");

                    String statusCode = driverdetail_obj.getJSONObject(0).getString("StatusCode");

                    // A 200 status also enables Next, the first point at which paging forward is
                    // possible.
                    if(statusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        driver_details_list.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);

                        array_driver_details = new ArrayList<DriverDetailPOJO>();

                        for (int i = 1; i < driverdetail_obj.length(); i++) {

                            JSONObject driverDetail_data_obj = driverdetail_obj.getJSONObject(i);

                            DriverDetailPOJO pojo = new DriverDetailPOJO();

                            pojo.setDriverID(driverDetail_data_obj.getString("DRIVERID"));

                            pojo.setDriverName(driverDetail_data_obj.getString("EMPNAME"));

                            pojo.setLicenseNo(driverDetail_data_obj.getString("LICENSENO"));

                            pojo.setLicenseExpiryDate(driverDetail_data_obj.getString("DISPLAYLICENCEEXPDATE"));

                            array_driver_details.add(pojo);
                        }

                        // As in Next, the total comes from element 1, the first driver row, so a
                        // 200 response with no rows throws here and no total is stored.
                        JSONObject TotalCount_obj = driverdetail_obj.getJSONObject(1);

                        TOTAL_LIST_ITEMS = TotalCount_obj.getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();

                        // Stored under the key Next checks before it will page; Prev reads the
                        // other key, written only by Next.
                        editor.putString("Total_count_driverDetail", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        // Set after the total is stored, so the list is shown only when both the
                        // rows and the total were read without error.
                        driverDetailAdapter = new DriverDetailAdapter(getActivity(),array_driver_details);
                        driver_details_list.setAdapter(driverDetailAdapter);

                    }else {
                        no_data.setVisibility(View.VISIBLE);
                        driver_details_list.setVisibility(View.GONE);
                        Next.setEnabled(false);

                        JSONObject dataobj = driverdetail_obj.getJSONObject(0);
                        String DisplayMessage = dataobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        }).execute("https://erp-api.example/services/ManageDriverDetailService.asmx/GetAllDriverMasterDetails");
    }
}
