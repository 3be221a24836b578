/*
 * Searches employees by the course, department, designation and category ids stored in
 * AppController, and collects email ids or mobile numbers for the send type chosen earlier. Each
 * search, page change or keystroke reposts the request with the current page size and search text,
 * then rebuilds the list and adapter from the reply. Row taps and the select-all checkbox go
 * through select and unselect. These keep two de-duplicated recipient lists and push them to
 * AppController after every change. The compose action opens the email or SMS screen only when the
 * list for the current type is non-empty. The server's total count is cached in shared preferences
 * and bounds the Next button.
 */
package com.brireto.educationerp.Fragement.Communication.Email;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Communication.Email.SearchEmployeeEmailMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.Email.SearchEmployeeEmailMainAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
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
 * Shows the employees matching the filters chosen on EmployeeEmaillistFragement and keeps the
 * chosen email ids or mobile numbers in AppController, where the compose screens read them.
 * Paging grows "displayLength" in steps of 10, like the student list.
 */
public class SearchEmployeeEmailFragement extends Fragment {
    RecyclerView employee_list;
    TextView type_send, no_data;
    /**
     * Icon-font buttons: back returns to the filter screen with the choice cleared, and compose
     * opens the send screen.
     */
    FontAwesomeTextview backbtn, compose_btn;
    FloatingActionButton search;
    EditText search_text;
    /**
     * Applies to the rows currently loaded, not to every match on the server.
     */
    CheckBox CheckBox_All;
    LinearLayout searchview, ll_selectall;
    ImageView close;
    /**
     * display_item_count is both the label and the source of the displayLength sent, so it must
     * stay equal to NUM_ITEMS_PAGE.
     */
    Button Prev, Next, display_item_count;
    SearchEmployeeEmailMainAdapter searchEmployeeEmailMainAdapter;
    AppController appController;
    ArrayList<SearchEmployeeEmailMainPOJO> array_employee_list;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Rows requested per load; it starts at 10, moves in steps of 10, and Prev never takes it
     * below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last total reported by the server; the copy in preferences is what Next compares against.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Chosen email ids; select never adds a value twice.
     */
    ArrayList<String> collecion_email_emailID = new ArrayList<>();
    /**
     * Chosen mobile numbers for SMS, with the same no-duplicate rule.
     */
    ArrayList<String> collection_sms_mobileNo = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_search_employee_email, container, false);
        // The same "EducationERP" preferences file holds both the login ids and the cached
        // employee total.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Both fonts are loaded from assets on each view creation; a missing asset file throws
        // here.
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) rootView.findViewById(R.id.no_data);
        ll_selectall = (LinearLayout) rootView.findViewById(R.id.ll_selectall);
        searchview = (LinearLayout) rootView.findViewById(R.id.searchview);
        search = (FloatingActionButton) rootView.findViewById(R.id.fab_search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        employee_list = (RecyclerView) rootView.findViewById(R.id.employee_list);
        type_send = (TextView) rootView.findViewById(R.id.type_send);
        CheckBox_All = (CheckBox) rootView.findViewById(R.id.CheckBox_All);
        search_text = (EditText) rootView.findViewById(R.id.search_text);
        close = (ImageView) rootView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; a successful load enables Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(bold);
        Next.setTypeface(bold);
        display_item_count.setTypeface(bold);

        backbtn = (FontAwesomeTextview) rootView.findViewById(R.id.backbtn);
        compose_btn = (FontAwesomeTextview) rootView.findViewById(R.id.compose_btn);
        backbtn.setTypeface(font);
        compose_btn.setTypeface(font);

        // The type chosen on the filter screen; the list adapter reads it back as
        // getSendtype_selected_employee and compares it with "Email" and "SMS".
        type_send.setText(appController.getEmployeeselectedType());
        appController.setSendtype_selected_employee(type_send.getText().toString());

        // Recipients chosen before (for example when coming back from a compose screen) stay
        // chosen.
        if (appController.getEmployee_sendEmailID() != null) {
            // Copies the stored choices into the local lists, so select and unselect add to and
            // remove from what was chosen before.
            collecion_email_emailID.addAll(appController.getEmployee_sendEmailID());
        }
        if (appController.getEmployee_send_mobile() != null) {
            collection_sms_mobileNo.addAll(appController.getEmployee_send_mobile());
        }

        compose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageOrEmailEmployee();
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts with nothing chosen.
                collecion_email_emailID.clear();
                collection_sms_mobileNo.clear();
                // The cleared lists are stored, not null, so the null checks above see empty lists
                // next time.
                appController.setEmployee_sendEmailID(collecion_email_emailID);
                appController.setEmployee_send_mobile(collection_sms_mobileNo);
                EmployeeEmaillistFragement fragement = new EmployeeEmaillistFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        // The first load uses no search text and the default page size of 10.
        getSearchEmployeeList("");

        // Rewrites every loaded row through select or unselect, then rebuilds the adapter so all
        // checkboxes redraw. Unchecking removes only the values of the loaded rows.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (array_employee_list == null) {
                    return;
                }
                for (int i = 0; i < array_employee_list.size(); i++) {
                    if (isChecked) {
                        select(array_employee_list.get(i));
                    } else {
                        unselect(array_employee_list.get(i));
                    }
                }
                searchEmployeeEmailMainAdapter = new SearchEmployeeEmailMainAdapter(getActivity(), array_employee_list);
                employee_list.setAdapter(searchEmployeeEmailMainAdapter);
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default of "0" means Next does nothing useful before the first total is
                // stored. For example, with a total of 25, Next moves the count from 10 to 20 and
                // then to 30. At 30, the check 25 > 30 fails, and Next disables itself.
                String total_count = sharedpreferences.getString("Total_count_employee_email", "0");
                // A non-numeric total or count text would make Integer.valueOf throw
                // NumberFormatException.
                if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Prev.setEnabled(true);
                    Prev.setTextColor(Color.parseColor("#000000"));
                    getSearchEmployeeList(search_text.getText().toString());
                } else {
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 10 the click only greys Prev out; above 10 it shrinks the page by one step
                // and re-enables Next.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Next.setEnabled(true);
                    Next.setTextColor(Color.parseColor("#000000"));
                    // Paging keeps the current search text, so filtered results stay filtered.
                    getSearchEmployeeList(search_text.getText().toString());
                } else {
                    Prev.setEnabled(false);
                    Prev.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear done by the close button, so each
                // keystroke posts a new request.
                getSearchEmployeeList(search_text.getText().toString());
            }
        });

        employee_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each tap toggles the row; the changed list goes straight to AppController.
        employee_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // Flags are toggled through select and unselect, so the recipient lists and
                // AppController stay in step with the checkboxes.
                if (array_employee_list.get(position).isSelected()) {
                    unselect(array_employee_list.get(position));
                } else {
                    select(array_employee_list.get(position));
                }
                // Only the tapped row is rebound.
                searchEmployeeEmailMainAdapter.notifyItemChanged(position);
            }
        }));

        return rootView;
    }

    /**
     * Adds the employee's email id or mobile number, by the current send type, to the chosen list.
     */
    private void select(SearchEmployeeEmailMainPOJO pojo) {
        // Any type other than "SMS", "Email" included, goes to the email list.
        if (type_send.getText().toString().equals("SMS")) {
            if (!collection_sms_mobileNo.contains(pojo.getMobileNo())) {
                collection_sms_mobileNo.add(pojo.getMobileNo());
            }
            appController.setEmployee_send_mobile(collection_sms_mobileNo);
        } else {
            if (!collecion_email_emailID.contains(pojo.getEmail())) {
                collecion_email_emailID.add(pojo.getEmail());
            }
            appController.setEmployee_sendEmailID(collecion_email_emailID);
        }
        // The row flag is set after the list update, so the adapter reads the new state at the
        // next bind.
        pojo.setSelected(true);
    }

    /**
     * Removes the employee's value from the list for the current type and stores the list again; a
     * value not in the list leaves it unchanged.
     */
    private void unselect(SearchEmployeeEmailMainPOJO pojo) {
        if (type_send.getText().toString().equals("SMS")) {
            // List.remove(Object) drops only the first equal entry; select keeps the lists free of
            // duplicates, so that entry is the only one.
            collection_sms_mobileNo.remove(pojo.getMobileNo());
            appController.setEmployee_send_mobile(collection_sms_mobileNo);
        } else {
            collecion_email_emailID.remove(pojo.getEmail());
            appController.setEmployee_sendEmailID(collecion_email_emailID);
        }
        pojo.setSelected(false);
    }

    /**
     * Goes to the compose screen only when at least one recipient is chosen for the current type.
     */
    private void sendMessageOrEmailEmployee() {
        // A send type other than "Email" or "SMS" makes the compose button do nothing.
        if (type_send.getText().toString().equals("Email")) {
            if (collecion_email_emailID.size() == 0) {
                Toast.makeText(getActivity(), "Select atlease one Employee", Toast.LENGTH_SHORT).show();
            } else {
                SendEmailEmployeeFragement f2 = new SendEmailEmployeeFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, f2);
                ft.commit();
            }
        } else if (type_send.getText().toString().equals("SMS")) {
            if (collection_sms_mobileNo.size() == 0) {
                Toast.makeText(getActivity(), "Select atlease one Employee", Toast.LENGTH_SHORT).show();
            } else {
                SendSMSEmployeeFragement f2 = new SendSMSEmployeeFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, f2);
                ft.commit();
            }
        }
    }

    /**
     * Loads the first displayLength matching employees and stores the total that Next compares
     * against.
     */
    private void getSearchEmployeeList(String searchKey) {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getEmployeeEmailCourseID());
        params.put("departmentId", appController.getEmployeeEmailDepartmentID());
        params.put("designationId", appController.getEmployeeEmailDesignationID());
        params.put("categoryId", appController.getEmployeeEmailCategoryID());
        // The count button's text is sent, so paging changes the request by changing that text.
        params.put("displayLength", display_item_count.getText().toString());
        // The key here is "searchkey" in lower case, as the request is sent.
        params.put("searchkey", searchKey);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject employee_list_object = new JSONObject(jsonFromNet);
                    JSONArray information = employee_list_object.getJSONArray("EmployeeEmailListInformation");
                    // Element 0 carries the status; the employees follow from index 1.
                    JSONObject status_object = information.getJSONObject(0);
                    // The status record is element 0, as in the other list services; any code
                    // other than "200" goes to the else branch.
                    if (status_object.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        employee_list.setVisibility(View.VISIBLE);
                        compose_btn.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        // Re-enabled on every successful load, even after it greyed itself out at
                        // the end of the list.
                        Next.setEnabled(true);

                        // A fresh list per load; chosen recipients survive in the two collections,
                        // not in these rows.
                        array_employee_list = new ArrayList<SearchEmployeeEmailMainPOJO>();
                        for (int i = 1; i < information.length(); i++) {
                            JSONObject object = information.getJSONObject(i);
                            SearchEmployeeEmailMainPOJO pojo = new SearchEmployeeEmailMainPOJO();
                            pojo.setEmployeeNo(object.getString("EMPLOYEENO"));
                            pojo.setEmployeeName(object.getString("EMPLOYEENAME"));
                            pojo.setEmail(object.getString("EMAIL"));
                            pojo.setDesignationName(object.getString("DESIGNATIONNAME"));
                            pojo.setCategoryName(object.getString("CATEGORYNAME"));
                            pojo.setMobileNo(object.getString("MOBILENO"));
                            array_employee_list.add(pojo);
                        }
                        searchEmployeeEmailMainAdapter = new SearchEmployeeEmailMainAdapter(getActivity(), array_employee_list);
                        employee_list.setAdapter(searchEmployeeEmailMainAdapter);

                        // TotalCount is read from the first employee row. When no row comes back,
                        // the stored total keeps its earlier value.
                        if (information.length() > 1) {
                            TOTAL_LIST_ITEMS = information.getJSONObject(1).getString("TotalCount");
                            SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
                            prefsEditor.putString("Total_count_employee_email", TOTAL_LIST_ITEMS);
                            // apply updates the in-memory preferences at once, so the next Next
                            // click already sees the new total.
                            prefsEditor.apply();
                        }
                    } else {
                        Next.setEnabled(false);
                        String DisplayMessage = status_object.getString("DisplayMessage");
                        // Only this exact message switches to the empty state; any other failure
                        // shows a toast and keeps the previous list on screen.
                        if (DisplayMessage.equals("No data available in table")) {
                            no_data.setVisibility(View.VISIBLE);
                            employee_list.setVisibility(View.GONE);
                            ll_selectall.setVisibility(View.GONE);
                            compose_btn.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; the views keep whatever the last successful
                    // load set.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeEmailListService.asmx/GetEmployeeEmailSmsList");
    }
}
