/*
 * Shows a paged, searchable list of departments fetched from a remote web service, and lets the
 * user add a department through a pop-up dialog. The initial load, Next, Prev and search requests
 * each post entity and branch ids from shared preferences plus a display length taken from the
 * display_item_count button text. Each rebuilds the adapter from the "DepartmentInformation"
 * array, whose element 0 holds the status and message and whose later elements hold rows. Paging
 * grows or shrinks that requested length in steps of 10 rather than moving an offset, with
 * NUM_ITEMS_PAGE and the button text kept in step. The total row count is cached in preferences
 * under two keys: the initial load writes the one Next reads, and Next writes the one Prev reads.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.DepartmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.DepartmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentFragement extends Fragment {

    /**
     * Source of the login entity, branch and user ids sent with every request, and store for the
     * cached total counts that Next and Prev compare against.
     */
    SharedPreferences sharedpreferences;
    EditText searchView;
    /**
     * Shared by every request in this fragment; each request builds a fresh map and assigns it
     * here before posting.
     */
    Map<String, String> params;

    LinearLayout title_layout;
    /**
     * Last TotalCount string read from a list response, kept as text exactly as the service
     * returned it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows currently requested, starting at 10 and moved in steps of 10 by Next and
     * Prev. Requests read the button text rather than this field, so both must be updated
     * together.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Its text is the displayLength sent with every list request, so it must always hold a plain
     * integer.
     */
    Button display_item_count;
    Button Prev, Next;
    TextView no_data;
    /**
     * Bound only when the create dialog is opened; the validation messages are written here.
     */
    TextView error;
    //Api
    AppController appController;
    //List items
    ListView list_department;
    /**
     * Replaced by a new adapter on every successful list response rather than being updated in
     * place.
     */
    DepartmentAdapter departmentAdapter;
    //ArrayList
    ArrayList<DepartmentPOJO> array_department_list;
    Button create_department;
    //Pop up
    View customView;
    /**
     * Reassigned on each click of the create button; close and a successful insert dismiss
     * whichever dialog was created last.
     */
    AlertDialog dialog;
    //back arrow
    ImageView back_arrow;
    //pop up input
    EditText new_department_name;
    /**
     * Both pop-up inputs are fields so the insert callback can clear them after a successful save.
     */
    EditText new_department_alias;

    /**
     * Wires up paging, search, back navigation and the create dialog, and starts the first list
     * request before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_hr_department, container, false);
        Typeface Raleway_SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast requires the application object to be an AppController; any other application
        // class throws ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();
        // The login ids and cached totals read throughout this fragment all come from this private
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        //Total list count
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // Seeds the request length at "10" so the first request asks for one page.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled: the initial load's success enables Next, and Next's
        // success enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) v.findViewById(R.id.no_data);
        searchView = (EditText) v.findViewById(R.id.searchView);
        create_department = (Button) v.findViewById(R.id.create_department);
        list_department = (ListView) v.findViewById(R.id.list_department);
        title_layout = (LinearLayout) v.findViewById(R.id.title_layout);

        // Called only after display_item_count, no_data, title_layout and list_department are
        // bound, because this method reads the button text immediately and its callback updates
        // those views.
        getDepartmentList();
        //back arrow
        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation swaps the container R.id.frame to the employee management screen
                // without adding a back-stack entry.
                Fragment fragment = new EmployeeManageFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        create_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and view tree are inflated on every click, so the lookups below
                // always bind to the current pop-up.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_department, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();

                //cancel button
                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // These lookups overwrite the fields each time the dialog opens, so the create
                // handler reads the inputs of the dialog currently shown.
                error = (TextView) customView.findViewById(R.id.error);
                new_department_name = (EditText) customView.findViewById(R.id.new_department_name);
                new_department_alias = (EditText) customView.findViewById(R.id.new_department_alias);
                LinearLayout create = (LinearLayout) customView.findViewById(R.id.create_department);
                create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is checked before the alias, so only the first missing field is
                        // reported. Only an exact empty string fails; whitespace-only input
                        // passes.
                        if (new_department_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Department is required");
                        } else if (new_department_alias.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is required");
                        } else {
                            // Missing login ids default to 0 before being sent as strings.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),
                                    0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                                    0)));
                            // This dialog always sends a departmentId of "0" together with the new
                            // name and alias.
                            params.put("departmentId","0");
                            params.put("departmentName",new_department_name.getText().toString());
                            params.put("departmentAlias",new_department_alias.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),
                                    0)));

                            // The callback receives the raw response text; the insert result is
                            // read from element 0 of "DepartmentInformation".
                            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject j = new JSONObject(jsonFromNet);
                                        Log.e("insert department ", j.toString());
                                        JSONArray jsonArray = j.getJSONArray("DepartmentInformation");
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                                        String status = jsonObject.getString("StatusCode");
                                        // StatusCode is compared as the string "200"; any other
                                        // value only shows the server's DisplayMessage and leaves
                                        // the dialog open for correction.
                                        if (status.equals("200")) {
                                            // On success the dialog closes, the inputs are cleared
                                            // and the list is reloaded with the current display
                                            // length so the new department can appear.
                                            dialog.dismiss();
                                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            new_department_name.setText("");
                                            new_department_alias.setText("");
                                            getDepartmentList();
                                        } else {
                                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            String url = "https://erp.example/services/DepartmentService.asmx/InsertUpdateDepartment";
                            postCallWSTask.execute(url);
                        }
                    }
                });
            }
        });
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //displayed total count
                String Total_displayed_Count = sharedpreferences.getString("Total_count_department", "");
                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares the total with the current length: with a total of 25, length 10
                    // becomes 20, then 20 becomes 30, and at 30 the comparison 25 > 30 fails and
                    // paging ends.
                    if (Integer.valueOf(Total_displayed_Count) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),
                                0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                                0)));
                        // The enlarged length is sent, so the service returns every row up to that
                        // length rather than just the next ten.
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging requests keep any search text.
                        params.put("searchkey", searchView.getText().toString());

                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject j = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = j.getJSONArray("DepartmentInformation");
                                    JSONObject json;
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String status = jsonObject.getString("StatusCode");
                                    if (status.equals("200")) {
                                        // The loop starts at index 1 because element 0 is the
                                        // status object, not a department row.
                                        array_department_list = new ArrayList<DepartmentPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jArray = jsonArray.getJSONObject(i);
                                            DepartmentPOJO departmentPOJO = new DepartmentPOJO();
                                            departmentPOJO.setDepartmentID(jArray.getString("DEPARTMENTID"));
                                            departmentPOJO.setDepartmentNAme(jArray.getString("DEPARTMENTNAME"));
                                            departmentPOJO.setDepartmentAlias(jArray.getString("DEPARTMENTALIAS"));
                                            departmentPOJO.setIsGlobal(jArray.getString("ISGLOBAL"));
                                            array_department_list.add(departmentPOJO);
                                        }
                                        departmentAdapter = new DepartmentAdapter(getActivity(), array_department_list);
                                        list_department.setAdapter(departmentAdapter);
                                        // Scrolls to the first newly added row: with a length of
                                        // 20, position 10 is the first row of the new block.
                                        list_department.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // TotalCount is read from element 1, which is also the
                                        // first department row parsed above.
                                        json = jsonArray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = json.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate key that only Prev reads, so
                                        // Prev compares against the total seen by the latest Next.
                                        editor.putString("updated_Total_count_department", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a Next request has
                                        // succeeded, which is also when the key Prev reads gets
                                        // written.
                                        Prev.setEnabled(true);
                                    } else {
                                        String Response_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Response_Message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        String url = "https://erp.example/services/DepartmentService.asmx/GetDepartmentList";
                        postCallWSTask.execute(url);

                    } else {
                        // Once the total no longer exceeds the shown length, Next is disabled and
                        // its text dimmed; Prev's success handler restores both.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prev is enabled only from Next's success handler, which writes this key first.
                String Total_displayed_Count = sharedpreferences.getString("updated_Total_count_department", "");
                // The length is lowered before the check, so a click moves for example 30 to 20
                // even when no request follows.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // With a total of 25 and a new length of 20, 25 > 20 and 20 rows are
                    // requested. With a total of 15, the counter still drops to 20 but no rows are
                    // refetched and Prev is disabled.
                    if (Integer.valueOf(Total_displayed_Count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),
                                0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                                0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject j = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = j.getJSONArray("DepartmentInformation");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String status = jsonObject.getString("StatusCode");
                                    if (status.equals("200")) {
                                        array_department_list = new ArrayList<DepartmentPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jArray = jsonArray.getJSONObject(i);
                                            DepartmentPOJO departmentPOJO = new DepartmentPOJO();
                                            departmentPOJO.setDepartmentID(jArray.getString("DEPARTMENTID"));
                                            departmentPOJO.setDepartmentNAme(jArray.getString("DEPARTMENTNAME"));
                                            departmentPOJO.setDepartmentAlias(jArray.getString("DEPARTMENTALIAS"));
                                            departmentPOJO.setIsGlobal(jArray.getString("ISGLOBAL"));
                                            array_department_list.add(departmentPOJO);
                                        }
                                        departmentAdapter = new DepartmentAdapter(getActivity(), array_department_list);
                                        list_department.setAdapter(departmentAdapter);
                                        // Same scroll rule as Next: the list jumps to ten rows
                                        // before the end of the shorter result.
                                        list_department.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After shrinking, more rows remain beyond the shown
                                        // length, so Next is re-enabled and its text color
                                        // restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String Response_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Response_Message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        String url = "https://erp.example/services/DepartmentService.asmx/GetDepartmentList";
                        postCallWSTask.execute(url);
                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Every edit of the search box posts a new request with the current text; responses are
        // applied in whatever order their callbacks arrive.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search keeps the current display length and does not reset NUM_ITEMS_PAGE, the
                // paging buttons or the cached totals.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),
                        0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                        0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject j = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = j.getJSONArray("DepartmentInformation");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("StatusCode");
                            // A successful search restores the list and header if an earlier
                            // response had hidden them, but does not update any stored total.
                            if (status.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                title_layout.setVisibility(View.VISIBLE);
                                list_department.setVisibility(View.VISIBLE);
                                array_department_list = new ArrayList<DepartmentPOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jArray = jsonArray.getJSONObject(i);
                                    DepartmentPOJO departmentPOJO = new DepartmentPOJO();
                                    departmentPOJO.setDepartmentID(jArray.getString("DEPARTMENTID"));
                                    departmentPOJO.setDepartmentNAme(jArray.getString("DEPARTMENTNAME"));
                                    departmentPOJO.setDepartmentAlias(jArray.getString("DEPARTMENTALIAS"));
                                    departmentPOJO.setIsGlobal(jArray.getString("ISGLOBAL"));
                                    array_department_list.add(departmentPOJO);
                                }
                                departmentAdapter = new DepartmentAdapter(getActivity(), array_department_list);
                                list_department.setAdapter(departmentAdapter);
                            } else{
                                no_data.setVisibility(View.VISIBLE);
                                title_layout.setVisibility(View.GONE);
                                list_department.setVisibility(View.GONE);
                                String Response_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), Response_Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://erp.example/services/DepartmentService.asmx/GetDepartmentList";
                postCallWSTask.execute(url);
            }
        });

        return v;
    }
    /**
     * Loads the list at the current display length and caches its total for Next; called on
     * creation and after each successful insert.
     */
    private void getDepartmentList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),
                0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                0)));
        params.put("displayLength", display_item_count.getText().toString());
        // Sends an empty search key regardless of what is typed in the search box, so a reload
        // after an insert does not apply an active search filter.
        params.put("searchkey", "");
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject j = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = j.getJSONArray("DepartmentInformation");
                    JSONObject json;
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String status = jsonObject.getString("StatusCode");
                    if (status.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        title_layout.setVisibility(View.VISIBLE);
                        list_department.setVisibility(View.VISIBLE);
                        array_department_list = new ArrayList<DepartmentPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jArray = jsonArray.getJSONObject(i);
                            DepartmentPOJO departmentPOJO = new DepartmentPOJO();
                            departmentPOJO.setDepartmentID(jArray.getString("DEPARTMENTID"));
                            departmentPOJO.setDepartmentNAme(jArray.getString("DEPARTMENTNAME"));
                            departmentPOJO.setDepartmentAlias(jArray.getString("DEPARTMENTALIAS"));
                            departmentPOJO.setIsGlobal(jArray.getString("ISGLOBAL"));
                            array_department_list.add(departmentPOJO);
                        }
                        departmentAdapter = new DepartmentAdapter(getActivity(), array_department_list);
                        list_department.setAdapter(departmentAdapter);
                        // The total comes from element 1, the same object as the first parsed row,
                        // and is stored under the key that Next compares against.
                        json = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = json.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_department", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled on every successful load that stored a total, even
                        // when all rows already fit. The total check in Next then ends paging.
                        Next.setEnabled(true);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        title_layout.setVisibility(View.GONE);
                        list_department.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String Response_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Response_Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        String url = "https://erp.example/services/DepartmentService.asmx/GetDepartmentList";
        postCallWSTask.execute(url);
    }
}
