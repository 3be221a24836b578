/*
 * Shows the employees matching the filters stored in AppController, lets the user tick any of
 * them, and passes the ticked ids on to the confirm screen. onCreateView looks up the views,
 * copies any earlier ticks in from AppController, wires the listeners and makes the first request.
 * getEmployeeList posts the filters, the search text and the page size, then rebuilds the list
 * from the reply. The ticked ids live in collection_employee_id and are written back to
 * AppController after every change. Each row's selected flag is rebuilt from that list on every
 * load, so ticks survive paging and searching.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Document.Certificate.SearchEmployeeCertificateMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.SearchEmployeeCertificateMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the employees matching the course, department, designation and category chosen on
 * EmployeeCertificateFragement, with a checkbox each. The chosen employee ids are kept in
 * AppController, where SelectedConfirmEmployeeFragement reads them.
 * Paging grows "displayLength" in steps of 10, like the other search lists.
 */
public class SearchEmployeeCertificateFragement extends Fragment {

    RecyclerView employee_list;
    TextView course_name, department_name, designation_name, category_name, no_data;
    LinearLayout backbtn, next_btn, ll_selectall;
    EditText searchView;
    CheckBox CheckBox_All;
    Button Prev, Next, display_item_count;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    /**
     * Rows of the most recent successful load, or null until one arrives, which is why the
     * select-all listener checks it first. Index i here equals adapter position i, because every
     * adapter is built straight from this list.
     */
    ArrayList<SearchEmployeeCertificateMainPOJO> array_employee_list;
    SearchEmployeeCertificateMainAdapter searchEmployeeCertificateMainAdapter;
    /**
     * Ids the user has ticked, across all pages and searches. The contains check before each add
     * keeps each id in here at most once, so a single remove is enough to untick it.
     */
    ArrayList<String> collection_employee_id = new ArrayList<>();
    /**
     * Rows asked for per request, sent as displayLength. It starts at 10 and moves in steps of 10.
     * It never goes below 10, because Prev only subtracts when the value is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount text from the latest reply that had rows. The same value is saved to shared
     * preferences, where the Next button reads it.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_employee_certificate, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        course_name = (TextView) view.findViewById(R.id.course_name);
        department_name = (TextView) view.findViewById(R.id.department_name);
        designation_name = (TextView) view.findViewById(R.id.designation_name);
        category_name = (TextView) view.findViewById(R.id.category_name);
        no_data = (TextView) view.findViewById(R.id.no_data);
        employee_list = (RecyclerView) view.findViewById(R.id.employee_list);
        searchView = (EditText) view.findViewById(R.id.searchView);
        ll_selectall = (LinearLayout) view.findViewById(R.id.ll_selectall);
        CheckBox_All = (CheckBox) view.findViewById(R.id.CheckBox_All);
        searchView.setTypeface(regular);

        // The labels show the names picked on the filter screen; the matching ids are read from
        // AppController separately in getEmployeeList.
        course_name.setText(appController.getEmployeeCertificateCourseName());
        department_name.setText(appController.getEmployeeCertificateDepartmentName());
        designation_name.setText(appController.getEmployeeCertificationDesignationNAme());
        category_name.setText(appController.getEmployeeCetificateCategoryName());

        // Employees chosen before (for example when coming back from the confirm screen) stay
        // chosen.
        if (appController.getEmployeeCertificateAllocationId() != null) {
            collection_employee_id.addAll(appController.getEmployeeCertificateAllocationId());
        }

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts with nothing chosen.
                collection_employee_id.clear();
                // Writing the emptied list back means the next visit to this screen copies in no
                // ids on entry.
                appController.setEmployeeCertificateAllocationId(collection_employee_id);
                EmployeeCertificateFragement fragement = new EmployeeCertificateFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        next_btn = (LinearLayout) view.findViewById(R.id.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked the screen stays put and only a toast is shown.
                if (collection_employee_id.size() == 0) {
                    Toast.makeText(getActivity(), "Select atleast one Employee", Toast.LENGTH_SHORT).show();
                } else {
                    // The confirm screen reads the ids from AppController, so they are stored
                    // before the fragment is replaced.
                    appController.setEmployeeCertificateAllocationId(collection_employee_id);
                    SelectedConfirmEmployeeFragement fragement = new SelectedConfirmEmployeeFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragement);
                    transaction.commit();
                }
            }
        });

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // This text is what getEmployeeList sends as displayLength, so it must be set before the
        // first request below.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; a successful load enables Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(bold);
        Next.setTypeface(bold);
        display_item_count.setTypeface(bold);

        // The first load uses an empty search key. It comes after every view the reply handler
        // touches has been looked up, because the handler changes their visibility.
        getEmployeeList("");

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the saved total, or "0" if none was saved yet; with "0", Next only
                // disables itself. For example, with 25 matches: 25 > 10, so the size grows to 20;
                // then 25 > 20 grows it to 30; then 25 > 30 fails and Next is greyed out.
                String total_count = sharedpreferences.getString("Total_count_employee_certificate", "0");
                if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Prev.setEnabled(true);
                    Prev.setTextColor(Color.parseColor("#000000"));
                    // The current search text is sent again, so paging keeps the filter the user
                    // typed.
                    getEmployeeList(searchView.getText().toString());
                } else {
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, at 30 one tap goes back to 20 and a second tap to 10; at 10 a tap
                // only greys out Prev.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Next.setEnabled(true);
                    Next.setTextColor(Color.parseColor("#000000"));
                    // Reloads with the smaller size and the same search text. Ticks on rows that
                    // drop out of view stay in collection_employee_id.
                    getEmployeeList(searchView.getText().toString());
                } else {
                    Prev.setEnabled(false);
                    Prev.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a new request with the whole current text and the current page
                // size. The reply replaces the list, and ticks are restored from
                // collection_employee_id.
                getEmployeeList(searchView.getText().toString());
            }
        });

        // Ticking "all" chooses every listed employee; unticking drops them again.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (array_employee_list == null) {
                    return;
                }
                // Only the rows loaded now are touched. Ids ticked on other pages or in other
                // searches stay in the collection after unticking, unless those employees are also
                // in the current list.
                for (int i = 0; i < array_employee_list.size(); i++) {
                    String employeeId = array_employee_list.get(i).getEmployeeID();
                    if (isChecked) {
                        if (!collection_employee_id.contains(employeeId)) {
                            collection_employee_id.add(employeeId);
                        }
                    } else {
                        // remove(Object) drops a single match, which is enough because ids are
                        // never added twice.
                        collection_employee_id.remove(employeeId);
                    }
                    array_employee_list.get(i).setSelected(isChecked);
                }
                appController.setEmployeeCertificateAllocationId(collection_employee_id);
                // A fresh adapter redraws every row with its new flag, rather than notifying row
                // by row.
                searchEmployeeCertificateMainAdapter = new SearchEmployeeCertificateMainAdapter(getActivity(), array_employee_list);
                employee_list.setAdapter(searchEmployeeCertificateMainAdapter);
            }
        });

        employee_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each tap toggles the row and writes the changed id list straight to AppController.
        employee_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // position can index array_employee_list directly because the current adapter was
                // built from that list.
                SearchEmployeeCertificateMainPOJO pojo = array_employee_list.get(position);
                if (pojo.isSelected()) {
                    collection_employee_id.remove(pojo.getEmployeeID());
                    pojo.setSelected(false);
                } else {
                    if (!collection_employee_id.contains(pojo.getEmployeeID())) {
                        collection_employee_id.add(pojo.getEmployeeID());
                    }
                    pojo.setSelected(true);
                }
                appController.setEmployeeCertificateAllocationId(collection_employee_id);
                // Only the tapped row is redrawn; the rest are unchanged.
                searchEmployeeCertificateMainAdapter.notifyItemChanged(position);
            }
        }));

        return view;
    }

    /**
     * Loads the first displayLength employees of the chosen filters whose details match the
     * search key, and stores the total the paging buttons compare against.
     */
    private void getEmployeeList(String searchKey) {
        // A new map is built on each call, so no value from an earlier request carries over.
        params = new HashMap<String, String>();
        // Entity and branch come from the login data in shared preferences; a missing key is sent
        // as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getEmployeeCertificateCourseId());
        params.put("departmentId", appController.getEmployeeCertificateDepartmentID());
        params.put("designationId", appController.getEmployeeCertificateDesignationID());
        params.put("categoryId", appController.getEmployeeCertificateCategoryID());
        // Mirrors NUM_ITEMS_PAGE, so the reply holds up to that many rows, all counted from the
        // first.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", searchKey);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("EmployeeCertificateInformation");
                    // Element 0 carries the status; the employee rows start at index 1.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // On success the list, the select-all row and the forward button are
                        // shown, and the empty-state text is hidden.
                        no_data.setVisibility(View.GONE);
                        employee_list.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        next_btn.setVisibility(View.VISIBLE);
                        // Next is enabled after every successful load; its click handler then
                        // decides against the saved total whether more rows exist.
                        Next.setEnabled(true);

                        // A new list is built on each load, so rows from a previous page or search
                        // never remain.
                        array_employee_list = new ArrayList<SearchEmployeeCertificateMainPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SearchEmployeeCertificateMainPOJO pojo = new SearchEmployeeCertificateMainPOJO();
                            pojo.setEmployeeID(object.getString("EMPLOYEEID"));
                            pojo.setEmployeeNo(object.getString("EMPLOYEENO"));
                            pojo.setEmployeeName(object.getString("EMPLOYEENAME"));
                            pojo.setEmail(object.getString("EMAIL"));
                            pojo.setDepartmentName(object.getString("DEPARTMENTNAME"));
                            pojo.setDesignationNAme(object.getString("DESIGNATIONNAME"));
                            pojo.setCategoryName(object.getString("CATEGORYNAME"));
                            // Rows whose id is already in the collection come back ticked. For
                            // example, an employee ticked while 10 rows showed is still ticked
                            // after paging to 20.
                            pojo.setSelected(collection_employee_id.contains(pojo.getEmployeeID()));
                            array_employee_list.add(pojo);
                        }
                        searchEmployeeCertificateMainAdapter = new SearchEmployeeCertificateMainAdapter(getActivity(), array_employee_list);
                        employee_list.setAdapter(searchEmployeeCertificateMainAdapter);

                        // TotalCount is read from the first employee row. A reply holding only the
                        // status element therefore keeps the previously saved total.
                        if (jsonArray.length() > 1) {
                            TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("Total_count_employee_certificate", TOTAL_LIST_ITEMS);
                            editor.apply();
                        }
                    } else {
                        // Any reply that is not 200 disables Next.
                        Next.setEnabled(false);
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        // This exact message means nothing matched, so the list and its controls
                        // are hidden and the empty-state text is shown. Any other message appears
                        // as a toast and the list is left as it was.
                        if (DisplayMessage.equals("No data available in table")) {
                            no_data.setVisibility(View.VISIBLE);
                            employee_list.setVisibility(View.GONE);
                            ll_selectall.setVisibility(View.GONE);
                            next_btn.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing key in one row, is only printed.
                    // Whatever the handler had already changed before the failure stays as it is.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-backend.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeListForCertificate");
    }
}
