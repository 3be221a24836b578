/*
 * Shows a searchable list of leave types fetched from a remote service, grows or shrinks that list
 * in steps of ten rows, and lets the user create a new leave type through a dialog. Every request
 * posts the entity and branch ids read from shared preferences. List requests also send a display
 * length taken from the display_item_count button text. Each response holds a status record at
 * element 0 and leave-type rows after it. Row totals pass between handlers through two preference
 * keys: the initial load writes one that Next reads, and Next writes the other that Prev reads.
 * The gender picked in the dialog is held on the AppController application object until the create
 * request reads it.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveTypeMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.LeaveTypeMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and request state are fields so that the anonymous listeners built in onCreateView and the
 * callbacks in getLeaveTypeList can all reach them after onCreateView returns.
 */
public class LeaveTypeFragement extends Fragment {

    SharedPreferences sharedpreferences;
    EditText searchView;
    ListView leave_list;
    /**
     * Each request assigns a new HashMap here instead of clearing the old one, so the map already
     * handed to an earlier PostCallWSTask is not changed by a later request.
     */
    Map<String, String> params;
    ImageView back_arrow;
    TextView no_data;
    Button create_leave;
    /**
     * Replaced by a new list on every successful load, and a new adapter is built around it each
     * time instead of the old adapter being updated.
     */
    ArrayList<LeaveTypeMainPOJO> array_leave_type;
    LeaveTypeMainAdapter leaveTypeMainAdapter;
    ImageView close;
    View customView;
    AlertDialog dialog;
    LinearLayout create_btn_leave;
    Spinner gender_spinner;
    TextView error;
    AppController appController;

    //  Pagination
    Button Prev, Next, display_item_count;
    /**
     * A row count, not a page index: it starts at 10 and changes by ten per click. For example,
     * after two Next clicks it is 30 and the service is asked for 30 rows.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * The total row count as the service returns it, read from the first data row's TotalCount and
     * kept as a string for shared preferences.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_leavetype, container, false);
        // The application context is cast to AppController, which carries the gender code chosen
        // in the create dialog over to the create request.
        appController = (AppController) getActivity().getApplicationContext();
        // The "EducationERP" preferences file provides the login entity, branch and user ids, and
        // it also stores the row totals that the paging handlers compare against.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface tf_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        create_leave = view.findViewById(R.id.create_leave);
        searchView = view.findViewById(R.id.searchView);

        //  PAGINATION
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button text also serves as the displayLength request value, and the paging handlers
        // parse it with Integer.valueOf, so it must always hold a plain integer.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled. getLeaveTypeList enables Next after its first
        // successful load, and a successful Next response enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back by replacing the R.id.frame container with a new
                // LeaveManagementFragement instead of popping the back stack.
                LeaveManagementFragement le = new LeaveManagementFragement();
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, le);
                ft.commit();
            }
        });

        no_data = view.findViewById(R.id.no_data);
        leave_list = view.findViewById(R.id.leave_list);
        // The first load uses an empty search key and the default display length of 10. Its result
        // arrives later in a callback, after the listeners below have been attached.
        getLeaveTypeList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by getLeaveTypeList, not the "Updated_" key that this
                // handler writes for Prev.
                String oldTotalCount = sharedpreferences.getString("Total_count_leaveType", "");
                // With the shown handlers the count starts at 10 and Prev only subtracts when it
                // is above 10, so this check passes on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // More rows exist only if the stored total is above the current count. Total
                    // 25 with count 20 grows the count to 30 and fetches. Total 25 with count 30
                    // disables Next instead.
                    if (Integer.valueOf(oldTotalCount) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The request asks for every row up to the new count, not just the next
                        // ten, and the whole list is rebuilt from that response.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging sends the search box text, so a typed filter is kept.
                        params.put("searchkey", searchView.getText().toString());

                        // Posts params to the URL passed to execute, then hands the raw response
                        // text to onRemoteCallComplete, where it is parsed as JSON.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject j = new JSONObject(result);
                                    JSONArray jArr = j.getJSONArray("LeaveTypeInformation");
                                    // Element 0 carries only StatusCode and DisplayMessage, which
                                    // is why the row loop starts at index 1.
                                    if (jArr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_leave_type = new ArrayList<LeaveTypeMainPOJO>();
                                        for (int q = 1; q < jArr.length(); q++) {
                                            JSONObject jsonObject_list = jArr.getJSONObject(q);
                                            LeaveTypeMainPOJO leaveTypeMainPOJO = new LeaveTypeMainPOJO();
                                            leaveTypeMainPOJO.setLeaveTypeID(jsonObject_list.getString("LEAVETYPEID"));
                                            leaveTypeMainPOJO.setLeaveTypeDetail(jsonObject_list.getString("LEAVETYPEDETAIL"));
                                            leaveTypeMainPOJO.setLeaveTypeName(jsonObject_list.getString("LEAVETYPENAME"));
                                            leaveTypeMainPOJO.setGender(jsonObject_list.getString("GENDER"));

                                            array_leave_type.add(leaveTypeMainPOJO);

                                        }

                                        // The total is read from element 1, the first leave-type
                                        // row, rather than from the status record.
                                        TOTAL_LIST_ITEMS = jArr.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under a separate key that Prev reads, so Prev
                                        // compares against the total from the latest Next
                                        // response, while Next keeps comparing against the initial
                                        // load's total.
                                        editor.putString("Updated_Total_count_leaveType", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        Prev.setEnabled(true);
                                        leaveTypeMainAdapter = new LeaveTypeMainAdapter(getActivity(), array_leave_type);
                                        leave_list.setAdapter(leaveTypeMainAdapter);
                                        // Scrolls so the first of the ten newly added rows sits at
                                        // the top. With a count of 30 the selection is row 20.
                                        leave_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    } else {
                                        String msg = jArr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/LeaveTypeService.asmx/GetLeaveTypeList");
                    } else {
                        // When no further rows remain, Next is disabled and its text grayed. Only
                        // a successful Prev response enables it again and restores the black text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }


            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This key is written only by a successful Next response, and in the shown code
                // that same response is what enables Prev.
                String oldTotalCount = sharedpreferences.getString("Updated_Total_count_leaveType","");
                // At the minimum count of 10 a Prev click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the comparison below, so the smaller value is
                    // both tested and sent. For example, 30 becomes 20, and with a total of 25 the
                    // service is asked for 20 rows.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // If the total is not above the reduced count, no request is made: Prev is
                    // disabled and grayed, and a toast is shown. The count and button text stay at
                    // the reduced value.
                    if (Integer.valueOf(oldTotalCount) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject j = new JSONObject(result);
                                    JSONArray jArr = j.getJSONArray("LeaveTypeInformation");
                                    if (jArr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_leave_type = new ArrayList<LeaveTypeMainPOJO>();
                                        for (int q = 1; q < jArr.length(); q++) {
                                            JSONObject jsonObject_list = jArr.getJSONObject(q);
                                            LeaveTypeMainPOJO leaveTypeMainPOJO = new LeaveTypeMainPOJO();
                                            leaveTypeMainPOJO.setLeaveTypeID(jsonObject_list.getString("LEAVETYPEID"));
                                            leaveTypeMainPOJO.setLeaveTypeDetail(jsonObject_list.getString("LEAVETYPEDETAIL"));
                                            leaveTypeMainPOJO.setLeaveTypeName(jsonObject_list.getString("LEAVETYPENAME"));
                                            leaveTypeMainPOJO.setGender(jsonObject_list.getString("GENDER"));

                                            array_leave_type.add(leaveTypeMainPOJO);

                                        }

                                        leaveTypeMainAdapter = new LeaveTypeMainAdapter(getActivity(), array_leave_type);
                                        leave_list.setAdapter(leaveTypeMainAdapter);
                                        // Keeps the same offset rule as Next. With a count of 20
                                        // the list scrolls to row 10.
                                        leave_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Re-enables Next and restores black text, since Next may
                                        // have been disabled and grayed when it reached the end.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        String msg = jArr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/LeaveTypeService.asmx/GetLeaveTypeList");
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
            public void afterTextChanged(final Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                // Logs each request value at error level for every keystroke.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("displayLength", display_item_count.getText().toString());
                Log.e("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject j = new JSONObject(result);
                            JSONArray jArr = j.getJSONArray("LeaveTypeInformation");
                            // Unlike getLeaveTypeList, a search result does not update the stored
                            // totals or the enabled state of the paging buttons.
                            if (jArr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                leave_list.setVisibility(View.VISIBLE);

                                array_leave_type = new ArrayList<LeaveTypeMainPOJO>();
                                for (int q = 1; q < jArr.length(); q++) {
                                    JSONObject jsonObject_list = jArr.getJSONObject(q);
                                    LeaveTypeMainPOJO leaveTypeMainPOJO = new LeaveTypeMainPOJO();
                                    leaveTypeMainPOJO.setLeaveTypeID(jsonObject_list.getString("LEAVETYPEID"));
                                    leaveTypeMainPOJO.setLeaveTypeDetail(jsonObject_list.getString("LEAVETYPEDETAIL"));
                                    leaveTypeMainPOJO.setLeaveTypeName(jsonObject_list.getString("LEAVETYPENAME"));
                                    leaveTypeMainPOJO.setGender(jsonObject_list.getString("GENDER"));
                                    array_leave_type.add(leaveTypeMainPOJO);

                                }
                                leaveTypeMainAdapter = new LeaveTypeMainAdapter(getActivity(), array_leave_type);
                                leave_list.setAdapter(leaveTypeMainAdapter);
                            } else {
                                // A non-200 status hides the list and shows the no_data view along
                                // with the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                leave_list.setVisibility(View.GONE);
                                String msg = jArr.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/LeaveTypeService.asmx/GetLeaveTypeList");
            }
        });


        create_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The dialog layout is inflated fresh on each click, with a null root because the
                // dialog supplies the parent. Fields, error text and spinner therefore start empty
                // each time.
                customView = inflater.inflate(R.layout.create_popup_leavetype, null);
                builder.setView(customView);
                // Kept in a field so the close button and the create callback can dismiss it.
                dialog = builder.create();
                dialog.show();
                error = customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                close = customView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final EditText leave_name = customView.findViewById(R.id.leave_name);
                final EditText leave_details = customView.findViewById(R.id.leave_details);
                create_btn_leave = customView.findViewById(R.id.create_btn_leave);
                gender_spinner = customView.findViewById(R.id.gender_spinner);
                // The spinner positions 0, 1 and 2 are mapped in onItemSelected to the codes
                // "All", "M" and "F".
                List<String> spinnerList = new ArrayList<>();
                spinnerList.add("All");
                spinnerList.add("Male");
                spinnerList.add("Female");
                ArrayAdapter<String> dataAdapterState = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, spinnerList);
                gender_spinner.setAdapter(dataAdapterState);

                gender_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (i == 0) {
                            Log.e("0", "0");
                            // The chosen code is written to AppController instead of a local
                            // variable, and the create click later reads it from there.
                            appController.setCreate_leave_genderAll("All");
                        } else if (i == 1) {
                            Log.e("1", "1");
                            appController.setCreate_leave_genderAll("M");
                        } else {
                            Log.e("2", "2");
                            appController.setCreate_leave_genderAll("F");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


                create_btn_leave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the name is required. An empty details field is still sent as an
                        // empty string.
                        if (leave_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Leave Name is Required");
                        } else {
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // Every submission from this dialog sends a leaveTypeId of "0" to the
                            // InsertUpdateLeaveType endpoint.
                            params.put("leaveTypeId", "0");
                            params.put("leaveTypeName", leave_name.getText().toString());
                            params.put("leaveTypeDetail", leave_details.getText().toString());
                            // Sends whatever gender code the spinner listener last stored on
                            // AppController.
                            params.put("gender", appController.getCreate_leave_genderAll());
                            // The user id comes from preferences and defaults to 0 when no value
                            // is stored.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {
                                    try {
                                        JSONObject j = new JSONObject(result);
                                        JSONArray jArr = j.getJSONArray("LeaveTypeInformation");
                                        if (jArr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String status = jArr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                                            // On success the dialog closes, the fields are
                                            // cleared, and the list reloads through
                                            // getLeaveTypeList. That reload uses an empty search
                                            // key whatever is in the search box.
                                            dialog.dismiss();
                                            leave_name.setText("");
                                            leave_details.setText("");
                                            getLeaveTypeList();
                                        } else {

                                            String msg = jArr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/LeaveTypeService.asmx/InsertUpdateLeaveType");
                        }
                    }
                });

            }
        });


        return view;
    }

    /**
     * Loads the list with an empty search key and the current display length. On success it stores
     * the total under "Total_count_leaveType", enables Next and replaces the adapter. On a non-200
     * status it shows no_data, hides the list and disables Next.
     */
    private void getLeaveTypeList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject j = new JSONObject(result);
                    JSONArray jArr = j.getJSONArray("LeaveTypeInformation");
                    if (jArr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        leave_list.setVisibility(View.VISIBLE);

                        array_leave_type = new ArrayList<LeaveTypeMainPOJO>();
                        for (int q = 1; q < jArr.length(); q++) {
                            JSONObject jsonObject_list = jArr.getJSONObject(q);
                            LeaveTypeMainPOJO leaveTypeMainPOJO = new LeaveTypeMainPOJO();
                            leaveTypeMainPOJO.setLeaveTypeID(jsonObject_list.getString("LEAVETYPEID"));
                            leaveTypeMainPOJO.setLeaveTypeDetail(jsonObject_list.getString("LEAVETYPEDETAIL"));
                            leaveTypeMainPOJO.setLeaveTypeName(jsonObject_list.getString("LEAVETYPENAME"));
                            leaveTypeMainPOJO.setGender(jsonObject_list.getString("GENDER"));
                            array_leave_type.add(leaveTypeMainPOJO);

                        }
                        // Read from element 1, the first leave-type row, because element 0 holds
                        // only the status.
                        TOTAL_LIST_ITEMS = jArr.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_leaveType", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only once the total is stored.
                        Next.setEnabled(true);

                        leaveTypeMainAdapter = new LeaveTypeMainAdapter(getActivity(), array_leave_type);
                        leave_list.setAdapter(leaveTypeMainAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        leave_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String msg = jArr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/LeaveTypeService.asmx/GetLeaveTypeList");
    }


    //    block special characters while typing
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSet.contains(("" + source))) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                return "";
            }
            return null;
        }
    };

}
