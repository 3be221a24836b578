/*
 * Shows a searchable list of library book assignments, loaded from a remote book service and paged
 * by growing or shrinking how many rows are requested. Each request, whether from the initial
 * load, Next, Prev or the search box, builds the same parameter map. That map holds entity,
 * branch, role-based user role and id, display length and search key, and is posted through
 * PostCallWSTask. Each callback reads the "BookInformation" array, whose element 0 carries
 * StatusCode and whose later elements are rows, and replaces the list adapter. The initial load
 * stores the total count that Next reads, and Next's callback stores a second total that Prev
 * reads, so Next must succeed before Prev works.
 */
package com.brireto.educationerp.Fragement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Library.Library.AssignBookQuickMenuPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.AssignBookQuickMenuAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignBookQuickMenuFragement extends Fragment {

    /**
     * Requested row count; starts at 10 and moves in steps of 10. Each change is copied into
     * display_item_count's text, and requests send that text as displayLength.
     */
    public  int NUM_ITEMS_PAGE = 10;
    /**
     * Preferences file "EducationERP", holding the login ids read for every request and the total
     * counts shared between the paging handlers.
     */
    SharedPreferences sharedpreferences;
    AppController appController;
    EditText searchView;
    Button display_item_count,Next,Prev;
    /**
     * Login role read once in onCreateView, defaulting to 0; only 2, 3 and 4 add the userrolId and
     * empstuId parameters, so other values send neither.
     */
    int RoleId;
    TextView no_data,error;
    ListView list_assign_book;
    /**
     * Request parameters; every call replaces this field with a fresh map before filling it.
     */
    Map<String, String> params;
    /**
     * Rows of the last successful response; each callback builds a new list rather than appending,
     * so the adapter always holds the full requested length.
     */
    ArrayList<AssignBookQuickMenuPOJO> array_assign_book;
    AssignBookQuickMenuAdapter assignBookQuickMenuAdapter;
    /**
     * TotalCount string taken from element 1 of the last initial-load or Next response.
     */
    public String TOTAL_LIST_ITEMS;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_assign_book, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count =(Button) view.findViewById(R.id.display_item_count);
        // The counter shows "10" at creation; this text, not NUM_ITEMS_PAGE, is what each request
        // sends as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);
        list_assign_book =(ListView) view.findViewById(R.id.list_assign_book);
        // Read before any request is built, since every parameter map branches on it.
        RoleId= sharedpreferences.getInt(getString(R.string.key_login_roleid),0);
        searchView = (EditText)view.findViewById(R.id.searchView);

        // Runs after the views and RoleId are assigned, because it reads display_item_count and
        // RoleId and its callback writes to no_data, the list and Next.
        getAssignBookDataApiGet();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Total written by the initial load's callback under this key.
                String Total_count= sharedpreferences.getString("Total_count_Assign_book","");

                if(NUM_ITEMS_PAGE>=10){

                    // Example: total 25 with counter 10 grows the length to 20 and fetches; at 20
                    // it grows to 30; at 30, 25 > 30 is false, so Next is disabled and greyed
                    // instead.
                    if (Integer.valueOf(Total_count) > Integer.valueOf(display_item_count.getText().toString())){

                        // Paging asks for the first N rows again rather than an offset, so the
                        // list shows all rows up to the new length.
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                                0)));

                        // Role 2 sends user role "3" with the employee id from preferences; roles
                        // 3 and 4 send their own role with ids from AppController.
                        if (RoleId == 2) {
                            params.put("userrolId", "3");
                            params.put("empstuId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        } else if (RoleId == 3) {
                            params.put("userrolId", String.valueOf(RoleId));
                            params.put("empstuId", appController.getLogin_employeeID());
                        } else if(RoleId == 4 ) {
                            params.put("userrolId", String.valueOf(RoleId));
                            params.put("empstuId", appController.getLogin_studentID());
                        }
                        // Read after the counter was updated above, so the request carries the new
                        // length.
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    // Element 0 is the status object; data rows start at index 1.
                                    JSONArray Jarray = new JSONObject(jsonFromNet).getJSONArray("BookInformation");

                                    JSONObject jsonobject_check = Jarray.getJSONObject(0);
                                    String status_code = jsonobject_check.getString("StatusCode");

                                    if (status_code.equals("200")) {


                                        array_assign_book = new ArrayList<>();

                                        // Starting at 1 skips the status object, so row count is
                                        // array length minus one.
                                        for (int i = 1; i < Jarray.length(); i++) {
                                            JSONObject jsonObject = Jarray.getJSONObject(i);
                                            AssignBookQuickMenuPOJO assignBookQuickMenuPOJO = new AssignBookQuickMenuPOJO();
                                            assignBookQuickMenuPOJO.setBookName(jsonObject.getString("BOOKNAME"));
                                            assignBookQuickMenuPOJO.setBookType(jsonObject.getString("BOOKCATNAME"));
                                            assignBookQuickMenuPOJO.setISBN_No(jsonObject.getString("ISBNNO"));
                                            assignBookQuickMenuPOJO.setHolder_Name(jsonObject.getString("FULLNAME"));
                                            assignBookQuickMenuPOJO.setHolder_Type(jsonObject.getString("EMPLOYEESTATUS"));
                                            assignBookQuickMenuPOJO.setIssue_Date(jsonObject.getString("DISPLAYISSUEDATE"));
                                            assignBookQuickMenuPOJO.setDue_Date(jsonObject.getString("DISPLAYDUEDATE"));
                                            assignBookQuickMenuPOJO.setDuration(jsonObject.getString("DISPLAYERROMSG"));

                                            array_assign_book.add(assignBookQuickMenuPOJO);

                                        }
                                        assignBookQuickMenuAdapter = new AssignBookQuickMenuAdapter(getActivity(), array_assign_book);
                                        list_assign_book.setAdapter(assignBookQuickMenuAdapter);
                                        // Scrolls to the first of the newly added ten rows: with
                                        // counter 20 the selection lands on index 10.
                                        list_assign_book.setSelection(Integer.parseInt(display_item_count.getText().toString())-10);


                                        // TotalCount is read from element 1, the first data row,
                                        // not from the status object.
                                        JSONObject jsonobject_four= Jarray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS=jsonobject_four.getString("TotalCount");

                                        // Saved under a separate key that Prev reads; the
                                        // initial-load key is left as is, so Next keeps comparing
                                        // against the first total.
                                        final SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_Assign_book", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable once a longer page has loaded.
                                        Prev.setEnabled(true);


                                    } else {
                                        // Non-200 responses show the status object's
                                        // DisplayMessage; the list and counter keep their current
                                        // state.
                                        String error = jsonobject_check.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    // Parse errors and missing keys are only printed, leaving the
                                    // list as it was.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageBookService.asmx/GetAssignedBookListById");

                    }else {

                        // Reached once the counter has reached or passed the total; Next stays
                        // disabled until a successful Prev re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }

            }


        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the total stored by Next's callback, not the initial-load key.
                String Total_count= sharedpreferences.getString("UPDATED_Total_count_Assign_book","");

                // Only above 10, so the length never drops below 10.
                if(NUM_ITEMS_PAGE>10){

                    // Decremented before the check, so the check uses the reduced length: total 25
                    // with counter 30 becomes 20, and 25 > 20 fetches 20 rows.
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // The reduced length has already been applied to NUM_ITEMS_PAGE and the
                    // counter, whichever branch runs.
                    if (Integer.valueOf(Total_count) > Integer.valueOf(display_item_count.getText().toString())){

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                                0)));

                        if (RoleId == 2) {
                            params.put("userrolId", "3");
                            params.put("empstuId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        } else if (RoleId == 3) {
                            params.put("userrolId", String.valueOf(RoleId));
                            params.put("empstuId", appController.getLogin_employeeID());
                        } else if(RoleId == 4 ) {
                            params.put("userrolId", String.valueOf(RoleId));
                            params.put("empstuId", appController.getLogin_studentID());
                        }
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONArray Jarray = new JSONObject(jsonFromNet).getJSONArray("BookInformation");

                                    JSONObject jsonobject_check = Jarray.getJSONObject(0);
                                    String status_code = jsonobject_check.getString("StatusCode");

                                    if (status_code.equals("200")) {


                                        array_assign_book = new ArrayList<>();

                                        for (int i = 1; i < Jarray.length(); i++) {
                                            JSONObject jsonObject = Jarray.getJSONObject(i);
                                            AssignBookQuickMenuPOJO assignBookQuickMenuPOJO = new AssignBookQuickMenuPOJO();
                                            assignBookQuickMenuPOJO.setBookName(jsonObject.getString("BOOKNAME"));
                                            assignBookQuickMenuPOJO.setBookType(jsonObject.getString("BOOKCATNAME"));
                                            assignBookQuickMenuPOJO.setISBN_No(jsonObject.getString("ISBNNO"));
                                            assignBookQuickMenuPOJO.setHolder_Name(jsonObject.getString("FULLNAME"));
                                            assignBookQuickMenuPOJO.setHolder_Type(jsonObject.getString("EMPLOYEESTATUS"));
                                            assignBookQuickMenuPOJO.setIssue_Date(jsonObject.getString("DISPLAYISSUEDATE"));
                                            assignBookQuickMenuPOJO.setDue_Date(jsonObject.getString("DISPLAYDUEDATE"));
                                            assignBookQuickMenuPOJO.setDuration(jsonObject.getString("DISPLAYERROMSG"));

                                            array_assign_book.add(assignBookQuickMenuPOJO);

                                        }
                                        assignBookQuickMenuAdapter = new AssignBookQuickMenuAdapter(getActivity(), array_assign_book);
                                        list_assign_book.setAdapter(assignBookQuickMenuAdapter);
                                        // With counter 20 after stepping back, the selection lands
                                        // on index 10, the start of the last block of ten.
                                        list_assign_book.setSelection(Integer.parseInt(display_item_count.getText().toString())-10);

                                        // The length is now below the total, so Next is enabled
                                        // again and its colour restored from the grey set when it
                                        // was disabled.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else {
                                        String error = jsonobject_check.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageBookService.asmx/GetAssignedBookListById");


                    }else{

                        // The total does not exceed the reduced length, so no request is sent; the
                        // counter still shows the reduced value.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }


        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs after every edit, so each keystroke posts a request with the whole current
                // text as searchKey.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                        0)));

                if (RoleId == 2) {
                    params.put("userrolId", "3");
                    params.put("empstuId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                } else if (RoleId == 3) {
                    params.put("userrolId", String.valueOf(RoleId));
                    params.put("empstuId", appController.getLogin_employeeID());
                } else if(RoleId == 4 ) {
                    params.put("userrolId", String.valueOf(RoleId));
                    params.put("empstuId", appController.getLogin_studentID());
                }
                // Searches keep the current page length instead of resetting to 10.
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchKey",searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONArray Jarray = new JSONObject(jsonFromNet).getJSONArray("BookInformation");

                            JSONObject jsonobject_check = Jarray.getJSONObject(0);
                            String status_code = jsonobject_check.getString("StatusCode");

                            if (status_code.equals("200")) {

                                // Restores the list after an earlier non-200 response had hidden
                                // it.
                                no_data.setVisibility(View.GONE);
                                list_assign_book.setVisibility(View.VISIBLE);

                                array_assign_book = new ArrayList<>();

                                for (int i = 1; i < Jarray.length(); i++) {
                                    JSONObject jsonObject = Jarray.getJSONObject(i);
                                    AssignBookQuickMenuPOJO assignBookQuickMenuPOJO = new AssignBookQuickMenuPOJO();
                                    assignBookQuickMenuPOJO.setBookName(jsonObject.getString("BOOKNAME"));
                                    assignBookQuickMenuPOJO.setBookType(jsonObject.getString("BOOKCATNAME"));
                                    assignBookQuickMenuPOJO.setISBN_No(jsonObject.getString("ISBNNO"));
                                    assignBookQuickMenuPOJO.setHolder_Name(jsonObject.getString("FULLNAME"));
                                    assignBookQuickMenuPOJO.setHolder_Type(jsonObject.getString("EMPLOYEESTATUS"));
                                    assignBookQuickMenuPOJO.setIssue_Date(jsonObject.getString("DISPLAYISSUEDATE"));
                                    assignBookQuickMenuPOJO.setDue_Date(jsonObject.getString("DISPLAYDUEDATE"));
                                    assignBookQuickMenuPOJO.setDuration(jsonObject.getString("DISPLAYERROMSG"));

                                    array_assign_book.add(assignBookQuickMenuPOJO);

                                }
                                assignBookQuickMenuAdapter = new AssignBookQuickMenuAdapter(getActivity(), array_assign_book);
                                list_assign_book.setAdapter(assignBookQuickMenuAdapter);
                                // With counter 10 this selects index 0, the top of the results.
                                list_assign_book.setSelection(Integer.parseInt(display_item_count.getText().toString())-10);

                            } else {

                                // Non-200 hides the list, shows no_data and toasts the message;
                                // the paging buttons are left unchanged.
                                no_data.setVisibility(View.VISIBLE);
                                list_assign_book.setVisibility(View.GONE);

                                String error = jsonobject_check.getString("DisplayMessage");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Errors are printed only, so the previous results stay on screen.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-host.example/services/ManageBookService.asmx/GetAssignedBookListById");


            }
        });

        return view;
    }

    /**
     * Initial load: builds the same parameters as the other calls, with an empty search key and
     * the counter's starting length of 10, then fills the list and stores the total Next depends
     * on.
     */
    private void getAssignBookDataApiGet(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),
                0)));

        if (RoleId == 2) {
            params.put("userrolId", "3");
            params.put("empstuId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        } else if (RoleId == 3) {
            params.put("userrolId", String.valueOf(RoleId));
            params.put("empstuId", appController.getLogin_employeeID());
        } else if(RoleId == 4 ) {
            params.put("userrolId", String.valueOf(RoleId));
            params.put("empstuId", appController.getLogin_studentID());
        }
        params.put("displayLength",display_item_count.getText().toString());
        // Empty search key so the first page is unfiltered.
        params.put("searchKey","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray Jarray = new JSONObject(jsonFromNet).getJSONArray("BookInformation");

                    JSONObject jsonobject_check = Jarray.getJSONObject(0);
                    String status_code = jsonobject_check.getString("StatusCode");

                    if (status_code.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_assign_book.setVisibility(View.VISIBLE);

                        array_assign_book = new ArrayList<>();

                        for (int i = 1; i < Jarray.length(); i++) {
                            JSONObject jsonObject = Jarray.getJSONObject(i);
                            AssignBookQuickMenuPOJO assignBookQuickMenuPOJO = new AssignBookQuickMenuPOJO();
                            assignBookQuickMenuPOJO.setBookName(jsonObject.getString("BOOKNAME"));
                            assignBookQuickMenuPOJO.setBookType(jsonObject.getString("BOOKCATNAME"));
                            assignBookQuickMenuPOJO.setISBN_No(jsonObject.getString("ISBNNO"));
                            assignBookQuickMenuPOJO.setHolder_Name(jsonObject.getString("FULLNAME"));
                            assignBookQuickMenuPOJO.setHolder_Type(jsonObject.getString("EMPLOYEESTATUS"));
                            assignBookQuickMenuPOJO.setIssue_Date(jsonObject.getString("DISPLAYISSUEDATE"));
                            assignBookQuickMenuPOJO.setDue_Date(jsonObject.getString("DISPLAYDUEDATE"));
                            assignBookQuickMenuPOJO.setDuration(jsonObject.getString("DISPLAYERROMSG"));

                            array_assign_book.add(assignBookQuickMenuPOJO);

                        }
                        assignBookQuickMenuAdapter = new AssignBookQuickMenuAdapter(getActivity(), array_assign_book);
                        list_assign_book.setAdapter(assignBookQuickMenuAdapter);
                        // With counter 10 the selection is index 0.
                        list_assign_book.setSelection(Integer.parseInt(display_item_count.getText().toString())-10);


                        // As in Next's handler, TotalCount comes from element 1, the first data
                        // row.
                        JSONObject jsonobject_four= Jarray.getJSONObject(1);
                        TOTAL_LIST_ITEMS=jsonobject_four.getString("TotalCount");


                        final SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key is what Next's click handler compares the counter against.
                        editor.putString("Total_count_Assign_book", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only after the total has been stored, so paging cannot
                        // start without it.
                        Next.setEnabled(true);

                    } else {

                        no_data.setVisibility(View.VISIBLE);
                        list_assign_book.setVisibility(View.GONE);
                        // Keeps Next disabled when the first load fails, since no total has been
                        // stored to page against.
                        Next.setEnabled(false);

                        String error = jsonobject_check.getString("DisplayMessage");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // A failure before Next is enabled leaves both paging buttons disabled.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/ManageBookService.asmx/GetAssignedBookListById");

    }


}
