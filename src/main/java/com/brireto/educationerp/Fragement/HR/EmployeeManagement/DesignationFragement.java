/*
 * Shows a searchable list of designations fetched from a web service, loaded in growing pages, and
 * lets the user add a designation through a dialog. Every request builds the shared params map
 * from the login ids stored in shared preferences and posts it with PostCallWSTask. The reply's
 * "DesignationInformation" array carries StatusCode and DisplayMessage in element 0 and data rows
 * from element 1 on. Those rows become DesignationPOJO objects shown through a new
 * DesignationAdapter. NUM_ITEMS_PAGE, mirrored in display_item_count, is sent as displayLength, so
 * Next and Prev reload a longer or shorter list rather than an offset page. getDesignationList
 * must store the total count before Next can work.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.EmployeeManageFragement;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.DesignationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.DesignationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DesignationFragement extends Fragment {

    ImageView back_arrow;
    ListView list_designation;
    DesignationAdapter designationAdapter;
    ArrayList<DesignationPOJO> array_designation;
    Button create_designation;
    EditText new_designation_name,new_designation_alias;
    TextView error,no_data;
    /**
     * Inflated again on each create click; the dialog's handlers reach the current dialog and its
     * fields through this and the fields below.
     */
    View customView;
    AlertDialog dialog;
    AppController appController;
    /**
     * Shared by all requests and rebuilt before each one, so a map is never reused between calls.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    EditText searchView;
    Button Prev,Next,display_item_count;
    /**
     * Number of rows requested; starts at 10 and moves in steps of 10, and its text on
     * display_item_count is the value actually sent.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TotalCount read from a reply; it is also saved to shared preferences for the paging
     * buttons.
     */
    public String TOTAL_LIST_ITEMS;
    LinearLayout ll_title;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_hr_designation, container, false);
        Typeface fonts_type_rajeway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts_type_rajeway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_type_ttf_and = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        ll_title=(LinearLayout)view.findViewById(R.id.ll_title);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // The button label holds the current page length, and every request reads displayLength
        // back from this text.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay off until a load succeeds: getDesignationList enables Next, and
        // Next's own reply enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView = (EditText)view.findViewById(R.id.searchView);
        create_designation = (Button)view.findViewById(R.id.create_designation);
        list_designation = (ListView)view.findViewById(R.id.list_designation);
        no_data=(TextView)view.findViewById(R.id.no_data);
        // getDesignationList reads display_item_count now, and its reply touches no_data,
        // list_designation, ll_title and Next, all bound above; calling it earlier would leave
        // them null.
        getDesignationList();
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever is in R.id.frame with the employee management screen; nothing
                // is added to the back stack.
                EmployeeManageFragement fragement = new EmployeeManageFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        /**
         * Create Designation
         */

        create_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog and view are built on every click, so the error, name and alias
                // fields always point at the dialog now showing.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_designation, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();
                ImageView close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                error=(TextView)customView.findViewById(R.id.error);
                new_designation_name=(EditText) customView.findViewById(R.id.new_designation_name);
                new_designation_alias=(EditText) customView.findViewById(R.id.new_designation_alias);
                LinearLayout create=(LinearLayout)customView.findViewById(R.id.create_designation);
                create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name is checked before the alias, so with both empty only
                        // "Designation is required". Once shown, the error stays visible until the
                        // dialog closes.
                        if (new_designation_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Designation is required");
                        }  else if (new_designation_alias.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is required");
                        }else {
                            params = new HashMap<String, String>();
                            // Each id is read as an int with 0 as the fallback when the key is
                            // absent, then sent as text.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("designationId","0");
                            params.put("designationName", new_designation_name.getText().toString());
                            params.put("designationAlias", new_designation_alias.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {
                                    try {
                                        JSONObject response = new JSONObject(result);
                                        JSONArray employeeinformation = response.getJSONArray("DesignationInformation");
                                        String resultflag = employeeinformation.getJSONObject(0).getString("StatusCode");
                                        // Only the exact string "200" counts as success; any other
                                        // code shows the server's DisplayMessage and leaves the
                                        // dialog open for another try.
                                        if (resultflag.equals("200")) {
                                            dialog.dismiss();
                                            String errorMessage = employeeinformation.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                            // The fields are cleared after a successful save, and
                                            // then the list reloads with an empty search and the
                                            // current page length. NUM_ITEMS_PAGE is not reset.
                                            new_designation_name.setText("");
                                            new_designation_alias.setText("");
                                            getDesignationList();
                                        } else {
                                            String errorMessage = employeeinformation.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // A malformed reply or missing key ends up here, so the
                                        // user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/DesignationService.asmx/InsertUpdateDesignation");
                        }
                    }
                });
            }
        });
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the total stored by getDesignationList for the unfiltered list, not a
                // count for the current search.
                String total_count  = sharedpreferences.getString("Total_count_designation","");
                if(NUM_ITEMS_PAGE>=10) {
                    // total_count comes from "Total_count_designation", written only by
                    // getDesignationList(), which enables Next once it has stored it.
                    if (Integer.valueOf(total_count).intValue() > Integer.valueOf(display_item_count.getText().toString()).intValue()) {
                        // Example: with a total of 25 and 10 shown, 25 > 10 gives 20 and a request
                        // for 20 rows. The next tap gives 30. Then 25 > 30 fails, and the else
                        // branch turns Next off.
                        NUM_ITEMS_PAGE = (NUM_ITEMS_PAGE + 10);
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // Taken from the label that was just updated, so the request asks for the
                        // new, larger length.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject response = new JSONObject(result);
                                    JSONArray employeeinformation = response.getJSONArray("DesignationInformation");
                                    String resultflag = employeeinformation.getJSONObject(0).getString("StatusCode");
                                    if (resultflag.equals("200")) {
                                        array_designation = new ArrayList<>();
                                        // The loop starts at 1 because element 0 is the status
                                        // object, not a designation.
                                        for (int i = 1; i < employeeinformation.length(); i++) {
                                            JSONObject jsonObject = employeeinformation.getJSONObject(i);
                                            DesignationPOJO mData = new DesignationPOJO();
                                            mData.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                            mData.setDesignationAlias(jsonObject.getString("DESIGNATIONALIAS"));
                                            mData.setDesignationNAme(jsonObject.getString("DESIGNATIONNAME"));
                                            mData.setIsGlobal(jsonObject.getString("ISGLOBAL"));
                                            array_designation.add(mData);
                                        }
                                        designationAdapter = new DesignationAdapter(getActivity(), array_designation);
                                        list_designation.setAdapter(designationAdapter);
                                        // Scrolls to the first row of the block just added. At
                                        // length 20 the selection is 20 − 10 = 10, the eleventh
                                        // row.
                                        list_designation.setSelection(Integer.valueOf(display_item_count.getText().toString()).intValue() - 10);
                                        // TotalCount is read from element 1, the first data row,
                                        // so a successful reply must hold at least one row or this
                                        // throws into the catch below.
                                        TOTAL_LIST_ITEMS = employeeinformation.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor edit = sharedpreferences.edit();
                                        // Saved under a second key that only Prev reads, so Prev
                                        // compares against the count from the latest Next load.
                                        edit.putString("updated_Total_count_designation", TOTAL_LIST_ITEMS);
                                        edit.apply();
                                        edit.commit();
                                        // This is the only place that enables Prev, so Prev
                                        // becomes usable only after a Next load has stored its
                                        // total.
                                        Prev.setEnabled(true);
                                    } else {
                                        String errorMessage = employeeinformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/DesignationService.asmx/GetDesignationList");

                    } else {
                        // Greys out and disables Next at the end. Prev's successful reply turns it
                        // back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written by Next's reply, the same callback that enables Prev.
                String  updated_total_count  = sharedpreferences.getString("updated_Total_count_designation","");
                if(NUM_ITEMS_PAGE>10) {
                    // The length shrinks before the check, so the total is compared with the new,
                    // smaller value. Example: 30 becomes 20, and a total of 25 > 20 triggers a
                    // request for 20 rows.
                    NUM_ITEMS_PAGE = (NUM_ITEMS_PAGE - 10);
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // When the total is not above the reduced length, no request is sent. The
                    // label and NUM_ITEMS_PAGE still keep the reduced value, and Prev is greyed
                    // out.
                    if (Integer.valueOf(updated_total_count).intValue() > Integer.valueOf(display_item_count.getText().toString()).intValue()) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject response = new JSONObject(result);
                                    JSONArray employeeinformation = response.getJSONArray("DesignationInformation");
                                    String resultflag = employeeinformation.getJSONObject(0).getString("StatusCode");
                                    if (resultflag.equals("200")) {
                                        array_designation = new ArrayList<>();
                                        for (int i = 1; i < employeeinformation.length(); i++) {
                                            JSONObject jsonObject = employeeinformation.getJSONObject(i);
                                            DesignationPOJO mData = new DesignationPOJO();
                                            mData.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                            mData.setDesignationAlias(jsonObject.getString("DESIGNATIONALIAS"));
                                            mData.setDesignationNAme(jsonObject.getString("DESIGNATIONNAME"));
                                            mData.setIsGlobal(jsonObject.getString("ISGLOBAL"));
                                            array_designation.add(mData);
                                        }
                                        designationAdapter = new DesignationAdapter(getActivity(), array_designation);
                                        list_designation.setAdapter(designationAdapter);
                                        // Keeps the view at the start of the last block of ten,
                                        // matching what Next does.
                                        list_designation.setSelection(Integer.valueOf(display_item_count.getText().toString()).intValue() - 10);
                                        // Undoes the grey, disabled state that Next sets at the
                                        // end of the records, since a shorter list again has rows
                                        // to add.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String errorMessage = employeeinformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/DesignationService.asmx/GetDesignationList");

                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, deletions included, sends one request with the current page length
                // and the field's full text.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject response = new JSONObject(result);
                            JSONArray employeeinformation = response.getJSONArray("DesignationInformation");
                            String resultflag = employeeinformation.getJSONObject(0).getString("StatusCode");
                            // A search reply rebuilds the list but leaves the stored totals and
                            // the paging buttons as they were.
                            if (resultflag.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_designation.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                array_designation = new ArrayList<>();
                                for (int i = 1; i < employeeinformation.length(); i++) {
                                    JSONObject jsonObject = employeeinformation.getJSONObject(i);
                                    DesignationPOJO mData = new DesignationPOJO();
                                    mData.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                    mData.setDesignationAlias(jsonObject.getString("DESIGNATIONALIAS"));
                                    mData.setDesignationNAme(jsonObject.getString("DESIGNATIONNAME"));
                                    mData.setIsGlobal(jsonObject.getString("ISGLOBAL"));
                                    array_designation.add(mData);
                                }
                                designationAdapter = new DesignationAdapter(getActivity(), array_designation);
                                list_designation.setAdapter(designationAdapter);

                            } else {
                                // A non-200 reply, which may simply mean no matches, hides the
                                // list and header and shows the empty-state view along with the
                                // server's message.
                                no_data.setVisibility(View.VISIBLE);
                                list_designation.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                String errorMessage = employeeinformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/DesignationService.asmx/GetDesignationList");
            }
        });
        return view;
    }
    /**
     * Get Designation List
     */
    private void getDesignationList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // The search text is ignored here, so a load after creating a designation shows the
        // unfiltered list even while a search term is typed.
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject response = new JSONObject(result);
                    JSONArray employeeinformation = response.getJSONArray("DesignationInformation");
                    String resultflag = employeeinformation.getJSONObject(0).getString("StatusCode");
                    if (resultflag.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_designation.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        array_designation = new ArrayList<>();
                        // Element 0 holds only the status, so rows are copied from index 1 to the
                        // end.
                        for (int i = 1; i < employeeinformation.length(); i++) {
                            JSONObject jsonObject = employeeinformation.getJSONObject(i);
                            DesignationPOJO mData = new DesignationPOJO();
                            mData.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                            mData.setDesignationAlias(jsonObject.getString("DESIGNATIONALIAS"));
                            mData.setDesignationNAme(jsonObject.getString("DESIGNATIONNAME"));
                            mData.setIsGlobal(jsonObject.getString("ISGLOBAL"));
                            array_designation.add(mData);
                        }
                        designationAdapter = new DesignationAdapter(getActivity(), array_designation);
                        list_designation.setAdapter(designationAdapter);
                        // Read from element 1, the first data row, which the service returns with
                        // a TotalCount alongside the designation fields.
                        TOTAL_LIST_ITEMS = employeeinformation.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor edit = sharedpreferences.edit();
                        edit.putString("Total_count_designation", TOTAL_LIST_ITEMS);
                        // Both calls write the same edit: apply writes asynchronously and commit
                        // writes synchronously.
                        edit.apply();
                        edit.commit();
                        // Next is turned on only once "Total_count_designation", which its
                        // handler needs, is stored.
                        Next.setEnabled(true);

                    } else {
                        // On failure the empty-state view replaces the list and header, and Next
                        // is turned off so its handler never reads a missing total.
                        no_data.setVisibility(View.VISIBLE);
                        list_designation.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String errorMessage = employeeinformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so the screen keeps whatever visibility it
                    // had before this request.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/DesignationService.asmx/GetDesignationList");
    }
}
