/*
 * Shows the employee contacts returned by a POST web service in a list, filtered by course,
 * department and designation IDs held in AppController and optionally by typed search text.
 * onCreateView binds the views and handlers, then starts the first request through
 * getEmployeeCOntactList. After that, Next and Prev grow or shrink a running item count in steps
 * of 10 and request that many rows again, and each edit of the search box sends a fresh request.
 * The count is kept both in NUM_ITEMS_PAGE and in the display_item_count button text, and every
 * request sends the button text as displayLength. Server totals pass between handlers through
 * SharedPreferences: the first load writes a key that Next reads, and Next writes a second key
 * that Prev reads.
 */
package com.brireto.educationerp.Fragement.Communication.TelephoneDiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.SearchEmployeeContactMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.SearchEmployeeContactMainAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchEmployeeContactFragement extends Fragment {

    EditText search_text;
    ImageView close;
    FloatingActionButton search;
    LinearLayout searchview;
    Button Prev,Next,display_item_count;
    ListView employee_contact_list;
    /**
     * Rows of the latest successful response. Each handler replaces this list and builds a new
     * adapter instead of appending, so the list shows exactly what the last request returned.
     */
    ArrayList<SearchEmployeeContactMainPOJO> array_list_main;
    SearchEmployeeContactMainAdapter searchEmployeeContactMainAdapter;
    TextView no_data,searchcoursename,search_department,search_designation;
    /**
     * Opened under the name EducationERP. It supplies the login entity and branch IDs for every
     * request and carries the total counts between the first load, the Next handler and the Prev
     * handler.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object cast from the activity's application context. Its three spinner getters
     * supply the course, department and designation filters whenever a request's parameters are
     * built.
     */
    AppController appController;
    LinearLayout download,backbtn,department_id,designation_id;
    /**
     * Total count string from the first successful load, also copied into SharedPreferences under
     * Total_count_search_employee_contact.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Running number of rows requested, not the size of one page. It starts at 10, Next adds 10,
     * and Prev subtracts 10 only while the value is above 10, so it takes the values 10, 20, 30
     * and so on and never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    Map<String, String> params;
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragement_search_employee_contact,container,false);
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        no_data = (TextView) view.findViewById(R.id.no_data);
        searchview = (LinearLayout) view.findViewById(R.id.searchview);
        search = (FloatingActionButton) view.findViewById(R.id.fab_search);
        // Tapping the floating button only reveals the search bar; no request is sent until the
        // text changes.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        search_text = (EditText)view.findViewById(R.id.search_text);

        close = (ImageView)view.findViewById(R.id.close);
        // Hiding the bar also clears the text. Because setText fires the TextWatcher registered
        // below, this sends a new request with an empty search key and restores the unfiltered
        // list at the current count.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button)view.findViewById(R.id.btn_next);

        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // The button text mirrors NUM_ITEMS_PAGE and is later read both for displayLength and for
        // the scroll position, so the field and the text must always be changed together.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // disable buttons at start
        Prev.setEnabled(false);
        // Next is turned on only by a successful first load, after that load has written the total
        // it compares against. Prev is turned on only after a Next page has loaded.
        Next.setEnabled(false);

        employee_contact_list = (ListView) view.findViewById(R.id.employee_contact_list);

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        // Leaves the search screen by replacing whatever fragment sits in the R.id.frame container
        // with EmployeeContactListFragement; this transaction adds nothing to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmployeeContactListFragement employeeContactListFragement = new EmployeeContactListFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft =fm.beginTransaction();
                ft.replace(R.id.frame,employeeContactListFragement);
                ft.commit();
            }
        });

        // Started only after the list, buttons and no_data view are bound, because its callbacks
        // write to all of them.
        getEmployeeCOntactList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Total written by the first load, compared with the count now on the button to
                // decide whether more rows exist.
                String total_count = sharedpreferences.getString("Total_count_search_employee_contact","");

                // This test always passes, because NUM_ITEMS_PAGE starts at 10 and Prev never
                // lowers it below 10.
                if(NUM_ITEMS_PAGE >= 10){
                    // Example with a total of 25: at 10 shown, 25 > 10, so the count becomes 20.
                    // At 20, 25 > 20, so it becomes 30 and the request returns all 25 rows. At 30
                    // the test fails and the else branch greys Next out.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())){
                        // The count is raised and written to the button before the request is
                        // queued, because getParams reads displayLength from the button text.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // Asks for the whole list up to the new count again, not only the next 10
                        // rows.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/EmployeeContactService.asmx/GetEmployeeContactList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray employee_contact_array = jsonObject.getJSONArray("EmployeeContactInformation");
                                            // Element 0 holds StatusCode and DisplayMessage, and
                                            // contact rows start at index 1, which is why the loop
                                            // below begins at 1.
                                            JSONObject status = employee_contact_array.getJSONObject(0);
                                            if (status.getString("StatusCode").equals("200")) {
                                                array_list_main = new ArrayList<>();
                                                for(int i=1; i<employee_contact_array.length(); i++){

                                                    JSONObject obj = employee_contact_array.getJSONObject(i);

                                                    SearchEmployeeContactMainPOJO searchEmployeeContactMainPOJO = new SearchEmployeeContactMainPOJO();
                                                    searchEmployeeContactMainPOJO.setEmployeeID(obj.getString("EMPLOYEEID"));
                                                    searchEmployeeContactMainPOJO.setEmployeeNo(obj.getString("EMPLOYEENO"));
                                                    searchEmployeeContactMainPOJO.setEmployeeName(obj.getString("FULLNAME"));
                                                    searchEmployeeContactMainPOJO.setDepartment(obj.getString("DEPARTMENTNAME"));
                                                    searchEmployeeContactMainPOJO.setDesignation(obj.getString("DESIGNATIONNAME"));
                                                    searchEmployeeContactMainPOJO.setEmail(obj.getString("EMAIL"));
                                                    searchEmployeeContactMainPOJO.setMobile(obj.getString("MOBILE"));

                                                    array_list_main.add(searchEmployeeContactMainPOJO);
                                                }

                                                // Setting a new adapter on every response resets the
                                                // list to its first row; the setSelection call below
                                                // then moves it.
                                                searchEmployeeContactMainAdapter = new SearchEmployeeContactMainAdapter(getActivity(),array_list_main);
                                                employee_contact_list.setAdapter(searchEmployeeContactMainAdapter);

                                                // scroll to the first item of the newly loaded page
                                                employee_contact_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                                // TotalCount is read from the first contact row at
                                                // index 1. If the status is 200 but no rows came
                                                // back, this throws and the catch below handles it,
                                                // leaving Prev disabled while the list shows
                                                // nothing.
                                                JSONObject tot_count_obj = employee_contact_array.getJSONObject(1);
                                                String updated_total_count = tot_count_obj.getString("TotalCount");

                                                // Stored under a second key that only the Prev
                                                // handler reads, so Prev compares against the total
                                                // seen on the most recent Next page.
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.putString("updated_total_count_employeecontact", updated_total_count);
                                                editor.apply();
                                                editor.commit();

                                                // Prev becomes usable only after a page beyond the
                                                // first has loaded.
                                                Prev.setEnabled(true);
                                            }else{
                                                String message = employee_contact_array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Returns early once the fragment is detached, because the
                                        // Toast below needs getActivity as its context and the
                                        // response can arrive after the user has left.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // A connection failure shows no_data over the current
                                        // list; any other error shows Volley's own message.
                                        if( error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        }else{
                                            Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // Entity and branch IDs come from the login stored in preferences
                                // and default to 0 when the key is absent.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                                // These values are read when Volley asks for the request body, not
                                // when the request object is created.
                                params.put("couseId", appController.getSearch_course_SpinnerID());
                                params.put("departmentId", appController.getSearch_department_SpinnerID());
                                params.put("designationId", appController.getSearch_designation_SpinnerID());
                                // displayLength is the running count from the button, for example
                                // 20 after one Next tap.
                                params.put("displayLength", display_item_count.getText().toString());
                                // Paging sends the search text, so it pages through the same
                                // filtered list.
                                params.put("searchkey", search_text.getText().toString());
                                return params;
                            }
                        };
                        // Queued on the application-wide Volley queue. Volley delivers responses
                        // on the main thread, which is why the listeners can change views
                        // directly.
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }else {
                        // Reached when the stored total is not above the count shown, for example
                        // 25 against 30. Next is greyed out and stays off until a Prev page or a
                        // new first load enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Total saved by the last successful Next response. In this view, Prev can only be
                // tapped after such a response.
                String updated_total_count = sharedpreferences.getString("updated_total_count_employeecontact","");

                // At 10 the count is already at its floor, so the tap does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // will decrement the number displayed and the positions/items displayed
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Unlike Next, the count is lowered before this check. With a total of 25,
                    // going back from 30 gives 20, and 25 > 20, so 20 rows are requested. Going
                    // back again gives 10, and 25 > 10, so 10 rows are requested.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())){
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/EmployeeContactService.asmx/GetEmployeeContactList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray employee_contact_array = jsonObject.getJSONArray("EmployeeContactInformation");
                                            JSONObject status = employee_contact_array.getJSONObject(0);
                                            if (status.getString("StatusCode").equals("200")) {
                                                array_list_main = new ArrayList<>();
                                                for(int i=1; i<employee_contact_array.length(); i++){

                                                    JSONObject obj = employee_contact_array.getJSONObject(i);

                                                    SearchEmployeeContactMainPOJO searchEmployeeContactMainPOJO = new SearchEmployeeContactMainPOJO();
                                                    searchEmployeeContactMainPOJO.setEmployeeID(obj.getString("EMPLOYEEID"));
                                                    searchEmployeeContactMainPOJO.setEmployeeNo(obj.getString("EMPLOYEENO"));
                                                    searchEmployeeContactMainPOJO.setEmployeeName(obj.getString("FULLNAME"));
                                                    searchEmployeeContactMainPOJO.setDepartment(obj.getString("DEPARTMENTNAME"));
                                                    searchEmployeeContactMainPOJO.setDesignation(obj.getString("DESIGNATIONNAME"));
                                                    searchEmployeeContactMainPOJO.setEmail(obj.getString("EMAIL"));
                                                    searchEmployeeContactMainPOJO.setMobile(obj.getString("MOBILE"));

                                                    array_list_main.add(searchEmployeeContactMainPOJO);

                                                }

                                                searchEmployeeContactMainAdapter = new SearchEmployeeContactMainAdapter(getActivity(),array_list_main);
                                                employee_contact_list.setAdapter(searchEmployeeContactMainAdapter);

                                                // scroll to the first item of the current page
                                                employee_contact_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                                // Stepping back means a later page exists again, so
                                                // Next is re-enabled and its text colour is restored
                                                // from the grey set when it was turned off.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            }else{
                                                String message = employee_contact_array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        if( error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        }else{
                                            Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                                params.put("couseId", appController.getSearch_course_SpinnerID());
                                params.put("departmentId", appController.getSearch_department_SpinnerID());
                                params.put("designationId", appController.getSearch_designation_SpinnerID());
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", search_text.getText().toString());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                    else {
                        // Example: with a total of 15, the count drops from 30 to 20. Since 15 >
                        // 20 fails, no request is sent and Prev is greyed. The button now shows 20
                        // while the list still holds the rows from the last load.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Every edit sends its own request, including each typed character and the clear from the
        // close button. Nothing here cancels an earlier request, so responses are applied in
        // whatever order they arrive.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the count currently on the button as displayLength, so a search made after
                // paging asks for that many matching rows rather than 10.
                final StringRequest stringRequest = new StringRequest(Request.Method.POST,"https://erp-host.example/services/EmployeeContactService.asmx/GetEmployeeContactList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray employee_contact_array = jsonObject.getJSONArray("EmployeeContactInformation");
                                    JSONObject status = employee_contact_array.getJSONObject(0);
                                    // Unlike the paging handlers, this path switches between the
                                    // list and no_data based on the status. It does not update the
                                    // stored totals or the Prev and Next buttons.
                                    if (status.getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        employee_contact_list.setVisibility(View.VISIBLE);

                                        array_list_main = new ArrayList<>();
                                        for(int i=1; i<employee_contact_array.length(); i++){

                                            JSONObject obj = employee_contact_array.getJSONObject(i);

                                            SearchEmployeeContactMainPOJO searchEmployeeContactMainPOJO = new SearchEmployeeContactMainPOJO();
                                            searchEmployeeContactMainPOJO.setEmployeeID(obj.getString("EMPLOYEEID"));
                                            searchEmployeeContactMainPOJO.setEmployeeNo(obj.getString("EMPLOYEENO"));
                                            searchEmployeeContactMainPOJO.setEmployeeName(obj.getString("FULLNAME"));
                                            searchEmployeeContactMainPOJO.setDepartment(obj.getString("DEPARTMENTNAME"));
                                            searchEmployeeContactMainPOJO.setDesignation(obj.getString("DESIGNATIONNAME"));
                                            searchEmployeeContactMainPOJO.setEmail(obj.getString("EMAIL"));
                                            searchEmployeeContactMainPOJO.setMobile(obj.getString("MOBILE"));

                                            array_list_main.add(searchEmployeeContactMainPOJO);
                                        }

                                        searchEmployeeContactMainAdapter = new SearchEmployeeContactMainAdapter(getActivity(),array_list_main);
                                        employee_contact_list.setAdapter(searchEmployeeContactMainAdapter);

                                    }else {
                                        // A non-200 status hides the list and shows no_data
                                        // together with the server's DisplayMessage.
                                        no_data.setVisibility(View.VISIBLE);
                                        employee_contact_list.setVisibility(View.GONE);
                                        String message = employee_contact_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if( error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                }else{
                                    Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("couseId", appController.getSearch_course_SpinnerID());
                        params.put("departmentId", appController.getSearch_department_SpinnerID());
                        params.put("designationId", appController.getSearch_designation_SpinnerID());
                        params.put("displayLength", display_item_count.getText().toString());
                        // The initial load sends an empty key; search and paging send the typed
                        // text.
                        params.put("searchkey", search_text.getText().toString());
                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });

        return view;
    }

    /**
     * Sends the first request with an empty search key and the starting count of 10, then shows
     * the returned rows. On success it records TotalCount in TOTAL_LIST_ITEMS and in preferences
     * before enabling Next. Any error disables Next, and a network error also swaps the list for
     * no_data.
     */
    private void getEmployeeCOntactList() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/EmployeeContactService.asmx/GetEmployeeContactList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray employee_contact_array = jsonObject.getJSONArray("EmployeeContactInformation");
                            JSONObject status = employee_contact_array.getJSONObject(0);
                            if (status.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                employee_contact_list.setVisibility(View.VISIBLE);


                                array_list_main = new ArrayList<>();
                                for(int i=1; i<employee_contact_array.length(); i++){

                                    JSONObject obj = employee_contact_array.getJSONObject(i);

                                    SearchEmployeeContactMainPOJO searchEmployeeContactMainPOJO = new SearchEmployeeContactMainPOJO();
                                    searchEmployeeContactMainPOJO.setEmployeeID(obj.getString("EMPLOYEEID"));
                                    searchEmployeeContactMainPOJO.setEmployeeNo(obj.getString("EMPLOYEENO"));
                                    searchEmployeeContactMainPOJO.setEmployeeName(obj.getString("FULLNAME"));
                                    searchEmployeeContactMainPOJO.setDepartment(obj.getString("DEPARTMENTNAME"));
                                    searchEmployeeContactMainPOJO.setDesignation(obj.getString("DESIGNATIONNAME"));
                                    searchEmployeeContactMainPOJO.setEmail(obj.getString("EMAIL"));
                                    searchEmployeeContactMainPOJO.setMobile(obj.getString("MOBILE"));

                                    array_list_main.add(searchEmployeeContactMainPOJO);
                                }

                                searchEmployeeContactMainAdapter = new SearchEmployeeContactMainAdapter(getActivity(),array_list_main);
                                employee_contact_list.setAdapter(searchEmployeeContactMainAdapter);

                                // As in the paging handlers, the total comes from the row at index
                                // 1, so this line is reached only when at least one contact came
                                // back. With none, the exception is caught below and Next stays
                                // disabled.
                                JSONObject tot_count_obj = employee_contact_array.getJSONObject(1);
                                TOTAL_LIST_ITEMS = tot_count_obj.getString("TotalCount");
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_search_employee_contact", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                // Because parseInt runs here, a non-numeric total throws inside
                                // the try before Next is enabled below.
                                Log.e("list_items",String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));

                                // Next becomes usable only once a first page and its total have
                                // loaded; it starts disabled in onCreateView.
                                Next.setEnabled(true);

                            }else{
                                String message = employee_contact_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Next is disabled before the attachment check so the button is switched
                        // off even when no message can be shown.
                        Next.setEnabled(false);
                        if (getActivity() == null) {
                            return;
                        }

                        if( error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                            employee_contact_list.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("couseId", appController.getSearch_course_SpinnerID());
                params.put("departmentId", appController.getSearch_department_SpinnerID());
                params.put("designationId", appController.getSearch_designation_SpinnerID());
                params.put("displayLength", display_item_count.getText().toString());
                // The first load always sends an empty key, whatever is already typed in the
                // search box.
                params.put("searchkey", "");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
