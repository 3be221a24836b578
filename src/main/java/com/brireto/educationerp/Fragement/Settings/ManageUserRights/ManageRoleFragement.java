/*
 * Shows the roles of the logged-in entity and branch in a ListView, fetched from a remote role
 * service, with Next/Prev paging and a live search box. Every request posts the same parameter
 * set: entity, branch and role ids from shared preferences, a displayLength taken from the counter
 * button's text, and a search key. Each callback parses a RoleInformation array whose first entry
 * holds the status and whose later entries are role rows, then builds a new adapter from them.
 * Paging grows or shrinks one window of rows in steps of 10 instead of fetching separate pages,
 * and NUM_ITEMS_PAGE is kept equal to the counter text. The first load stores the server's total
 * for Next, and Next's callback stores a second total that Prev reads.
 */
package com.brireto.educationerp.Fragement.Settings.ManageUserRights;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import com.brireto.educationerp.Fragement.Settings.ManageUserFragement;
import com.brireto.educationerp.POJO.Settings.ManageUserRights.ManageRoleMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageUserRights.ManageRoleMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageRoleFragement extends Fragment {

    /**
     * Both start disabled; a successful first load enables Next, and a successful Next response
     * enables Prev.
     */
    Button Prev, Next;
    EditText searchView;
    ImageView back_arrow;

    LinearLayout ll_title;
    /**
     * Used as a label for the number of rows requested; its text is parsed back for displayLength
     * and for the total comparisons, so it must always hold the same number as NUM_ITEMS_PAGE.
     */
    Button display_item_count;
    /**
     * Shared by every request path; each handler replaces it with a fresh map before posting.
     */
    Map<String, String> params;
    Button create_role;
    ManageRoleMainAdapter manageRoleMainAdapter;
    /**
     * The "EducationERP" preferences supply the login ids (0 when a key is absent) and cache the
     * totals under "Total_count_Managerole" and "UPDATED_Total_count_Managerole".
     */
    SharedPreferences sharedpreferences;
    TextView no_data;
    /**
     * Replaced with a new list on every successful response, never appended to, so the list always
     * shows exactly the rows of the latest reply.
     */
    ArrayList<ManageRoleMainPOJO> array_role_module;
    ListView list_manage_role;
    /**
     * Size of the requested window: starts at 10, Next adds 10, and Prev subtracts 10 only while
     * it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Latest TotalCount string from the server, read from the first role row of a paging or
     * initial-load response.
     */
    public String TOTAL_LIST_ITEMS;
    AppController appController;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragement_manage_role, container, false);
        // Semibold is applied to the paging buttons and counter, regular to the search field.
        Typeface rb_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface rb_reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The cast requires the running Application object to be an AppController.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        back_arrow = myView.findViewById(R.id.back_arrow);
        ll_title = myView.findViewById(R.id.ll_title);

        // Puts ManageUserFragement into R.id.frame in place of this fragment; no back stack entry
        // is added here.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ManageUserFragement manageUserFragement = new ManageUserFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, manageUserFragement);
                transaction.commit();
            }
        });
        searchView = myView.findViewById(R.id.searchView);
        Prev = myView.findViewById(R.id.btn_prev);
        Next = myView.findViewById(R.id.btn_next);
        display_item_count = myView.findViewById(R.id.display_item_count);
        // Must be set before getListofManageRoleData runs, because that request reads
        // displayLength from this text.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Paging stays off until the first response arrives, so the total that Next compares
        // against has been stored.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(rb_reg);
        Prev.setTypeface(rb_semibold);
        Next.setTypeface(rb_semibold);
        display_item_count.setTypeface(rb_semibold);

        no_data = myView.findViewById(R.id.no_data);
        list_manage_role = myView.findViewById(R.id.list_manage_role);

        create_role = myView.findViewById(R.id.create_role);

        // Opens the role creation screen in the same container, again without a back stack entry.
        create_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CreateManageRoleFragement createManageRoleFragement = new CreateManageRoleFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, createManageRoleFragement);
                transaction.commit();

            }
        });

        // Initial load of the first 10 roles; it runs after all views are bound because its
        // callback touches the list, title, no-data view and Next.
        getListofManageRoleData();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total written by the initial load, read again on each click.
                String   TOTAL_COUNT = sharedpreferences.getString("Total_count_Managerole", "");

                if (NUM_ITEMS_PAGE >= 10) {

                    // Fetch more only while the server reports more rows than are shown. Example
                    // with a total of 25: at 10, 25 > 10 so 20 is requested; at 20, 25 > 20 so 30
                    // is requested; at 30 the test fails and Next is disabled.
                    if (Integer.valueOf(TOTAL_COUNT) > Integer.valueOf(display_item_count.getText().toString())) {

                        // Counter and label advance before the request, so the displayLength sent
                        // below is the enlarged window.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("contextroleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // Sends the current search text so paging stays within the filtered
                        // results.
                        params.put("searchkey", searchView.getText().toString());

                        PostCallWSTask ws = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("RoleInformation");
                                    final JSONObject object = jsonArray.getJSONObject(0);
                                    final String StatusCode = object.getString("StatusCode");
                                    if (StatusCode.equals("200")) {

                                        // Index 0 is the status entry, so rows are read from index
                                        // 1 onward.
                                        array_role_module = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject json_data = jsonArray.getJSONObject(i);
                                            ManageRoleMainPOJO manageRoleMainPOJO = new ManageRoleMainPOJO();
                                            manageRoleMainPOJO.setRoleid(json_data.getString("ROLEID"));
                                            manageRoleMainPOJO.setRoleName(json_data.getString("NAME"));
                                            manageRoleMainPOJO.setDescription(json_data.getString("DESCRIPTION"));
                                            manageRoleMainPOJO.setIsGlobal(json_data.getString("ISGLOBAL"));

                                            array_role_module.add(manageRoleMainPOJO);

                                        }
                                        // TotalCount comes from the first role row; if the reply
                                        // held only the status entry, this read throws and the
                                        // catch only logs, so the list keeps its previous adapter.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        // Saved under a separate key that only Prev reads, leaving
                                        // the initial total for Next unchanged.
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_Managerole", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // A wider window now exists to shrink back from.
                                        Prev.setEnabled(true);

                                        manageRoleMainAdapter = new ManageRoleMainAdapter(getActivity(), array_role_module);
                                        list_manage_role.setAdapter(manageRoleMainAdapter);
                                        // Scrolls to the start of the newly added block: with 20
                                        // rows shown, position 10, the first row of the second
                                        // ten, is selected.
                                        list_manage_role.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    } else {

                                        // On a non-200 status, the server's DisplayMessage is
                                        // shown and the list is left as it was, unlike the initial
                                        // load and search, which switch to the no-data view.
                                        String message = object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // JSON parse errors and missing keys are only logged; nothing
                                    // on screen changes.
                                    e.printStackTrace();
                                }

                            }
                        });
                        ws.execute("https://erp-portal.example/services/ManageRoleService.asmx/GetAllRoleModuleList");
                    } else {
                        // The window already covers the total, so Next is disabled and greyed; a
                        // successful Prev response re-enables it and restores black text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Total saved by Next's callback.
                String   TOTAL_COUNT = sharedpreferences.getString("UPDATED_Total_count_Managerole", "");
                // The counter is lowered before the comparison, and only when it is above 10, so
                // one page is the minimum.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example with a total of 25: from 30 the counter drops to 20 and 25 > 20
                    // triggers a refetch of 20 rows; from 20 it drops to 10 and 10 rows are
                    // refetched.
                    if (Integer.valueOf(TOTAL_COUNT) > Integer.valueOf(display_item_count.getText().toString())){
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("contextroleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        // Parses the reply the same way as Next but does not update either stored
                        // total.
                        PostCallWSTask ws = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("RoleInformation");
                                    final JSONObject object = jsonArray.getJSONObject(0);
                                    final String StatusCode = object.getString("StatusCode");
                                    if (StatusCode.equals("200")) {


                                        array_role_module = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject json_data = jsonArray.getJSONObject(i);
                                            ManageRoleMainPOJO manageRoleMainPOJO = new ManageRoleMainPOJO();
                                            manageRoleMainPOJO.setRoleid(json_data.getString("ROLEID"));
                                            manageRoleMainPOJO.setRoleName(json_data.getString("NAME"));
                                            manageRoleMainPOJO.setDescription(json_data.getString("DESCRIPTION"));
                                            manageRoleMainPOJO.setIsGlobal(json_data.getString("ISGLOBAL"));

                                            array_role_module.add(manageRoleMainPOJO);

                                        }
                                        // The new adapter holds only the smaller window, so the
                                        // rows past it disappear from the list.
                                        manageRoleMainAdapter = new ManageRoleMainAdapter(getActivity(), array_role_module);
                                        list_manage_role.setAdapter(manageRoleMainAdapter);
                                        // Selects the first row of the last block shown: with 10
                                        // rows, position 0, the top of the list.
                                        list_manage_role.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After shrinking there are rows beyond the window again,
                                        // so Next is re-enabled and its text colour is reset from
                                        // grey to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        String message = object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        ws.execute("https://erp-portal.example/services/ManageRoleService.asmx/GetAllRoleModuleList");
                    } else {
                        // Reached when the total is not above the lowered count; Prev is disabled
                        // and greyed with the same colour Next uses.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Only afterTextChanged does any work; it runs after every edit, so each keystroke posts a
        // new request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("contextroleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // Keeps the current window size, so search results show as many rows as paging had
                // reached.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                PostCallWSTask ws = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("RoleInformation");
                            final JSONObject object = jsonArray.getJSONObject(0);
                            final String StatusCode = object.getString("StatusCode");
                            // Unlike paging, search switches between the list and the empty state:
                            // success shows the list and its title row.
                            if (StatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_manage_role.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);

                                array_role_module = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject json_data = jsonArray.getJSONObject(i);
                                    ManageRoleMainPOJO manageRoleMainPOJO = new ManageRoleMainPOJO();
                                    manageRoleMainPOJO.setRoleid(json_data.getString("ROLEID"));
                                    manageRoleMainPOJO.setRoleName(json_data.getString("NAME"));
                                    manageRoleMainPOJO.setDescription(json_data.getString("DESCRIPTION"));
                                    manageRoleMainPOJO.setIsGlobal(json_data.getString("ISGLOBAL"));

                                    array_role_module.add(manageRoleMainPOJO);

                                }
                                // Search leaves the stored totals and the paging buttons
                                // untouched.
                                manageRoleMainAdapter = new ManageRoleMainAdapter(getActivity(), array_role_module);
                                list_manage_role.setAdapter(manageRoleMainAdapter);

                            } else {
                                // On a non-200 status, the list and title row are hidden and
                                // no_data is shown along with the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                list_manage_role.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                String message = object.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                ws.execute("https://erp-portal.example/services/ManageRoleService.asmx/GetAllRoleModuleList");

            }
        });
        return myView;
    }

    /**
     * Initial load: requests a window sized by the counter text, fills the list, records the total
     * for Next, and sets Next and the empty state from the status.
     */
    private void getListofManageRoleData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("contextroleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // The search key is sent empty here, whatever text searchView already holds.
        params.put("searchkey", "");

        PostCallWSTask ws = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("RoleInformation");
                    // the first entry carries the status, the role rows follow it
                    final JSONObject object = jsonArray.getJSONObject(0);
                    final String StatusCode = object.getString("StatusCode");
                    // Only "200" counts as success; any other status takes the empty-state branch.
                    if (StatusCode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_manage_role.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);

                        array_role_module = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject json_data = jsonArray.getJSONObject(i);
                            ManageRoleMainPOJO manageRoleMainPOJO = new ManageRoleMainPOJO();
                            manageRoleMainPOJO.setRoleid(json_data.getString("ROLEID"));
                            manageRoleMainPOJO.setRoleName(json_data.getString("NAME"));
                            manageRoleMainPOJO.setDescription(json_data.getString("DESCRIPTION"));
                            manageRoleMainPOJO.setIsGlobal(json_data.getString("ISGLOBAL"));

                            array_role_module.add(manageRoleMainPOJO);

                        }

                        // Stored under the key that Next's click handler reads as its limit.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_Managerole", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Enabled only after the total is stored, so Next always has a number to
                        // compare against.
                        Next.setEnabled(true);

                        manageRoleMainAdapter = new ManageRoleMainAdapter(getActivity(), array_role_module);
                        list_manage_role.setAdapter(manageRoleMainAdapter);

                    } else {
                        // A failed status hides the list and title row and keeps Next off, so
                        // there is nothing to page.
                        no_data.setVisibility(View.VISIBLE);
                        list_manage_role.setVisibility(View.GONE); ll_title.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = object.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Posts the parameters to the role list service; the listener above receives the response
        // text.
        ws.execute("https://erp-portal.example/services/ManageRoleService.asmx/GetAllRoleModuleList");
    }
}
