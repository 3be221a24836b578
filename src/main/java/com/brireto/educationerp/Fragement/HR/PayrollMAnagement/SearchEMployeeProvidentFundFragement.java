/*
 * Shows a pageable, searchable list of employees' provident fund records for the logged-in entity
 * and branch. On creation it first asks the salary-structure service for the current structure and
 * stores its ID on the AppController. Only then does it load the first page through
 * getProvidentFundListData. Next and Prev grow or shrink the requested displayLength in steps of
 * 10, and every edit of the search box reloads the list with the typed key. All four list requests
 * send the same filters, taken from SharedPreferences and from the AppController's course,
 * department, designation and category IDs. Each response is a JSON array whose element 0 carries
 * StatusCode and DisplayMessage and whose later elements are the records; the totals that the
 * paging buttons compare against are kept in SharedPreferences.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.ProvidentFundPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.ProvidentFundAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All screen state lives in these fields: the page size, the active structure ID and the shared
 * params map are read and overwritten by the click handlers, the text watcher and every network
 * callback.
 */
public class SearchEMployeeProvidentFundFragement extends Fragment {
    /**
     * Number of rows requested per load. It starts at 10, Next adds 10 and Prev subtracts 10 only
     * while it is above 10, so within this class it never drops below 10.
     */
    public  int NUM_ITEMS_PAGE =10 ;
Button Prev;
Button Next;
EditText searchView;
/**
 * Set from element 1 of the salary-structure response and null until that call succeeds. Every
 * list request sends it as currentsalarystructureId.
 */
String Active_SalaryStructureID;
String Active_SalaryStructureNAme;
AppController appController;
/**
 * Rebuilt from scratch by each successful list response; the adapter wraps the new list rather
 * than appending to the old one.
 */
ArrayList<ProvidentFundPOJO> array_provident_fund;
ProvidentFundAdapter providentFundAdapter;
/**
 * Shared request map, replaced with a fresh HashMap before each call so no key from a previous
 * request carries into the next.
 */
Map<String,String> params;
SharedPreferences sharedpreferences;
LinearLayout backbtn;
/**
 * Used only as a label. Its text mirrors NUM_ITEMS_PAGE, is sent as displayLength and is parsed
 * back to an int by the paging checks.
 */
Button display_item_count;
ListView list_employee_providentfund;
TextView no_data;
    /**
     * TotalCount from the latest initial or Next load, as a string. Each of those paths also saves
     * it to SharedPreferences, under a different key per path.
     */
    public String TOTAL_LIST_ITEMS;
    public SearchEMployeeProvidentFundFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_search_provident_fund, container,false);
        // The application object is cast to AppController, which supplies the provident fund
        // filter IDs and receives the active salary structure ID.
        appController=(AppController)getActivity().getApplicationContext();
        // The same preferences file holds the login entity and branch IDs and the saved list
        // totals.
        sharedpreferences= getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semi_bold =Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular =Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        searchView=(EditText)view.findViewById(R.id.searchView);
        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);
        display_item_count=(Button)view.findViewById(R.id.display_item_count);
        // Seeding the label with 10 makes the first displayLength sent equal to 10.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled only once the first page loads, and
        // Prev only after a Next load succeeds.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data=(TextView)view.findViewById(R.id.no_data);
        list_employee_providentfund=(ListView)view.findViewById(R.id.list_employee_providentfund);
        backbtn=(LinearLayout)view.findViewById(R.id.backbtn);
        // Going back swaps ProvidentFundFragement into R.id.frame and commits without adding this
        // transaction to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvidentFundFragement prev_fragement = new ProvidentFundFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, prev_fragement);
                ft.commit();
            }
        });

        // The structure lookup needs only entity and branch. getInt defaults to 0, so 0 is sent
        // when a login key is absent.
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        // The list load must wait for this callback because it needs Active_SalaryStructureID.
        // Calling getProvidentFundListData inside the success branch keeps that order.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonArrayObject) throws JSONException
            {
                // Parse JSON Object
                try
                {
                    JSONObject jsonObject = new JSONObject(jsonArrayObject);
                    JSONArray information_array = jsonObject.getJSONArray("SalaryStructureInformation");
                    // Element 0 is a status record rather than data, and its StatusCode is
                    // compared as the string "200".
                    String Success_Code = information_array.getJSONObject(0).getString("StatusCode");

                    if(Success_Code.equals("200"))
                    {
                        // Element 1 holds the current structure's ID and name.
                        Active_SalaryStructureID = information_array.getJSONObject(1).getString("SALARYSTRUCTUREID");
                        Active_SalaryStructureNAme = information_array.getJSONObject(1).getString("STRUCTURENAME");
                        // Storing the ID on the application-wide AppController keeps it after this
                        // fragment is gone.
                        appController.setActive_SalryStuructureId(Active_SalaryStructureID);
                        getProvidentFundListData();
                    }
                    else
                    {
                        // Any other status shows the server's DisplayMessage. The list is never
                        // loaded, so both paging buttons stay disabled.
                        Toast.makeText(getActivity(),information_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Malformed JSON, a missing key or an array too short for index 1 ends here.
                    // Only the stack trace is printed and nothing on screen changes.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");
        // Next widens the request by 10 rows and reloads, keeping the current search text and
        // filters.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the total saved by the initial load, not the UPDATED key that Next
                // itself writes. An empty string means no count has been stored yet.
                String Total_List_count = sharedpreferences.getString("Total_count_provident_fund", "");
                // Because NUM_ITEMS_PAGE never goes below 10 in this class, this guard passes on
                // every click.
                if ((NUM_ITEMS_PAGE >= 10)) {

                    // The isEmpty check keeps Integer.valueOf from parsing an empty string.
                    // Example: a saved total of 35 with the label at 10 passes, so 20 is
                    // requested. With the label at 40, 35 > 40 fails and the else branch runs.
                    if (!Total_List_count.isEmpty() && Integer.valueOf(Total_List_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The label is updated before the request is built, so the new size is
                        // what goes out as displayLength.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("courseId", appController.getProvident_Fund_CourseID());
                        params.put("departmentId", appController.getProvident_Fund_DepartmentID());
                        params.put("designationId", appController.getProvident_Fund_DesignationID());
                        params.put("categoryId", appController.getProvident_Fund_CategoryID());
                        // displayLength is the running total rather than a page offset: after two
                        // Next clicks it is 30.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonArrayObject) throws JSONException
                            {
                                // Parse JSON Object
                                try
                                {
                                    JSONObject jsonObject = new JSONObject(jsonArrayObject);
                                    JSONArray information_array = jsonObject.getJSONArray("ProvidentFundInformation");
                                    String Success_Code = information_array.getJSONObject(0).getString("StatusCode");

                                    if(Success_Code.equals("200"))
                                    {
                                        array_provident_fund = new ArrayList<ProvidentFundPOJO>();
                                        // The loop starts at 1 to skip the status record at index
                                        // 0.
                                        for(int i = 1; i < information_array.length(); i++)
                                        {
                                            JSONObject employee_details = information_array.getJSONObject(i);
                                            ProvidentFundPOJO providentFundPOJO = new ProvidentFundPOJO();

                                            providentFundPOJO.setEmployeeID(employee_details.getString("EMPLOYEEID"));
                                            providentFundPOJO.setEmployeeNo(employee_details.getString("EMPLOYEENO"));
                                            providentFundPOJO.setEmployeeFullNAme(employee_details.getString("FULLNAME"));
                                            providentFundPOJO.setPFID(employee_details.getString("PFID"));
                                            providentFundPOJO.setPFTYPE(employee_details.getString("PFTypeD"));
                                            providentFundPOJO.setEmployeeShare(employee_details.getString("EMPSHARE"));
                                            providentFundPOJO.setOraganizationShare(employee_details.getString("ORGSHARE"));
                                            array_provident_fund.add(providentFundPOJO);
                                        }

                                        // TotalCount is read from the first record. If a 200
                                        // response carries only the status element, this throws,
                                        // the catch runs, and the adapter and Prev stay as they
                                        // were.
                                        TOTAL_LIST_ITEMS = information_array.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // This is saved under the UPDATED key, which Prev's
                                        // handler reads.
                                        editor.putString("UPDATED_Total_count_provident_fund", TOTAL_LIST_ITEMS);
                                        // apply() queues an asynchronous write, and commit() then
                                        // writes the same value synchronously before the handler
                                        // continues.
                                        editor.apply();
                                        editor.commit();
                                        // A successful Next is the only path that enables Prev.
                                        Prev.setEnabled(true);
                                        providentFundAdapter= new ProvidentFundAdapter(getActivity(),array_provident_fund);
                                        list_employee_providentfund.setAdapter(providentFundAdapter);
                                        // This scrolls to where the newly added rows begin. With
                                        // the label at 20, the selection is position 10, the first
                                        // of the ten new rows.
                                        list_employee_providentfund.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    }
                                    else
                                    {
                                        Toast.makeText(getActivity(),information_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/GetEmployeeProvidentFundList");
                    }
                    else
                    {
                        // When the total is not above the current label, Next is disabled and its
                        // text greyed. Only a successful Prev load turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        // Prev narrows the request by 10 rows and reloads, but only while more than 10 are shown.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the total that a successful Next saved; the initial load does not
                // write this key.
                String Total_List_count = sharedpreferences.getString("UPDATED_Total_count_provident_fund", "");
                // At 10 nothing happens, so the size cannot go below one page of 10.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The count is decremented before the comparison. Example: at 30 the label
                    // becomes 20; with a saved total of 35, 35 > 20 holds and 20 rows are
                    // requested. With a total of 15, Prev is disabled instead.
                    if (Integer.valueOf(Total_List_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("courseId", appController.getProvident_Fund_CourseID());
                        params.put("departmentId", appController.getProvident_Fund_DepartmentID());
                        params.put("designationId", appController.getProvident_Fund_DesignationID());
                        params.put("categoryId", appController.getProvident_Fund_CategoryID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonArrayObject) throws JSONException
                            {
                                // Parse JSON Object
                                try
                                {
                                    JSONObject jsonObject = new JSONObject(jsonArrayObject);
                                    JSONArray information_array = jsonObject.getJSONArray("ProvidentFundInformation");
                                    String Success_Code = information_array.getJSONObject(0).getString("StatusCode");

                                    if(Success_Code.equals("200"))
                                    {
                                        array_provident_fund = new ArrayList<ProvidentFundPOJO>();
                                        // The loop starts at 1, so the status record at index 0 is
                                        // never turned into a row.
                                        for(int i = 1; i < information_array.length(); i++)
                                        {
                                            JSONObject employee_details = information_array.getJSONObject(i);
                                            ProvidentFundPOJO providentFundPOJO = new ProvidentFundPOJO();

                                            providentFundPOJO.setEmployeeID(employee_details.getString("EMPLOYEEID"));
                                            providentFundPOJO.setEmployeeNo(employee_details.getString("EMPLOYEENO"));
                                            providentFundPOJO.setEmployeeFullNAme(employee_details.getString("FULLNAME"));
                                            providentFundPOJO.setPFID(employee_details.getString("PFID"));
                                            providentFundPOJO.setPFTYPE(employee_details.getString("PFTypeD"));
                                            providentFundPOJO.setEmployeeShare(employee_details.getString("EMPSHARE"));
                                            providentFundPOJO.setOraganizationShare(employee_details.getString("ORGSHARE"));
                                            array_provident_fund.add(providentFundPOJO);
                                        }
                                        // Unlike Next, this path neither reads nor saves
                                        // TotalCount; the stored totals keep their last values.
                                        providentFundAdapter= new ProvidentFundAdapter(getActivity(),array_provident_fund);
                                        list_employee_providentfund.setAdapter(providentFundAdapter);
                                        // The selection uses the same offset rule as Next: a label
                                        // of 20 lands on position 10.
                                        list_employee_providentfund.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // This undoes the disabled, greyed state that Next sets
                                        // when the total is reached, restoring black text.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else
                                    {
                                        Toast.makeText(getActivity(),information_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/GetEmployeeProvidentFundList");
                    }
                    else
                    {
                        // When the total is not above the reduced label, Prev is disabled and
                        // greyed. The label keeps its decremented value even though no request is
                        // sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

        // Only afterTextChanged does work. The other two callbacks are required by TextWatcher and
        // left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed or deleted character, starts its own request.
                // Each completed response replaces the adapter, so the list shows whichever
                // response arrives last.
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("currentsalarystructureId", Active_SalaryStructureID);
                params.put("courseId", appController.getProvident_Fund_CourseID());
                params.put("departmentId", appController.getProvident_Fund_DepartmentID());
                params.put("designationId", appController.getProvident_Fund_DesignationID());
                params.put("categoryId", appController.getProvident_Fund_CategoryID());
                // The current label value is kept as displayLength, so a search returns as many
                // rows as the page size reached through paging.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonArrayObject) throws JSONException
                    {
                        // Parse JSON Object
                        try
                        {
                            JSONObject jsonObject = new JSONObject(jsonArrayObject);
                            JSONArray information_array = jsonObject.getJSONArray("ProvidentFundInformation");
                            String Success_Code = information_array.getJSONObject(0).getString("StatusCode");

                            if(Success_Code.equals("200"))
                            {
                                // A successful search restores the list view in case an earlier
                                // empty result had hidden it.
                                no_data.setVisibility(View.GONE);
                                list_employee_providentfund.setVisibility(View.VISIBLE);
                                array_provident_fund = new ArrayList<ProvidentFundPOJO>();
                                for(int i = 1; i < information_array.length(); i++)
                                {
                                    JSONObject employee_details = information_array.getJSONObject(i);
                                    ProvidentFundPOJO providentFundPOJO = new ProvidentFundPOJO();

                                    providentFundPOJO.setEmployeeID(employee_details.getString("EMPLOYEEID"));
                                    providentFundPOJO.setEmployeeNo(employee_details.getString("EMPLOYEENO"));
                                    providentFundPOJO.setEmployeeFullNAme(employee_details.getString("FULLNAME"));
                                    providentFundPOJO.setPFID(employee_details.getString("PFID"));
                                    providentFundPOJO.setPFTYPE(employee_details.getString("PFTypeD"));
                                    providentFundPOJO.setEmployeeShare(employee_details.getString("EMPSHARE"));
                                    providentFundPOJO.setOraganizationShare(employee_details.getString("ORGSHARE"));
                                    array_provident_fund.add(providentFundPOJO);
                                }
                                // Search results update neither the saved totals, the selection
                                // nor the paging buttons.
                                providentFundAdapter = new ProvidentFundAdapter(getActivity(), array_provident_fund);

                                list_employee_providentfund.setAdapter(providentFundAdapter);

                            }
                            else
                            {
                                // Any non-200 status hides the list, shows the no_data view and
                                // the server's DisplayMessage.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_providentfund.setVisibility(View.GONE);
                                Toast.makeText(getActivity(),information_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/GetEmployeeProvidentFundList");

            }
        });
        return view;
    }
    /**
     * Loads the first page with an empty search key. It is called only from the structure lookup's
     * success branch, after Active_SalaryStructureID has been set.
     */
    private void getProvidentFundListData() {
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("currentsalarystructureId",Active_SalaryStructureID);
        params.put("courseId", appController.getProvident_Fund_CourseID());
        params.put("departmentId", appController.getProvident_Fund_DepartmentID());
        params.put("designationId", appController.getProvident_Fund_DesignationID());
        params.put("categoryId", appController.getProvident_Fund_CategoryID());
        params.put("displayLength", display_item_count.getText().toString());
        // The initial load always sends an empty search key, whatever the search box holds.
        params.put("searchKey", "");

        // These log the outgoing parameters at error level, so they appear under the default log
        // filter.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("currentsalarystructureId",Active_SalaryStructureID);
        Log.e("courseId", appController.getProvident_Fund_CourseID());
        Log.e("departmentId", appController.getProvident_Fund_DepartmentID());
        Log.e("designationId", appController.getProvident_Fund_DesignationID());
        Log.e("categoryId", appController.getProvident_Fund_CategoryID());
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchKey", "");


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonArrayObject) throws JSONException
            {
                // Parse JSON Object
                try
                {
                    JSONObject jsonObject = new JSONObject(jsonArrayObject);
                    JSONArray information_array = jsonObject.getJSONArray("ProvidentFundInformation");
                    String Success_Code = information_array.getJSONObject(0).getString("StatusCode");
                    // The whole response is logged before the status is checked, so failures are
                    // visible in the log too.
                    Log.e("response providant ",jsonObject.toString());
                    if(Success_Code.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_employee_providentfund.setVisibility(View.VISIBLE);
                        // Next is enabled only after the first page loads successfully.
                        Next.setEnabled(true);
                        array_provident_fund = new ArrayList<ProvidentFundPOJO>();
                        // Records begin at index 1; index 0 is the status record checked above.
                        for(int i = 1; i < information_array.length(); i++)
                        {
                            JSONObject employee_details = information_array.getJSONObject(i);
                            ProvidentFundPOJO providentFundPOJO = new ProvidentFundPOJO();

                            providentFundPOJO.setEmployeeID(employee_details.getString("EMPLOYEEID"));
                            providentFundPOJO.setEmployeeNo(employee_details.getString("EMPLOYEENO"));
                            providentFundPOJO.setEmployeeFullNAme(employee_details.getString("FULLNAME"));
                            providentFundPOJO.setPFID(employee_details.getString("PFID"));
                            providentFundPOJO.setPFTYPE(employee_details.getString("PFTypeD"));
                            providentFundPOJO.setEmployeeShare(employee_details.getString("EMPSHARE"));
                            providentFundPOJO.setOraganizationShare(employee_details.getString("ORGSHARE"));
                            array_provident_fund.add(providentFundPOJO);
                        }

                        // This is saved under the key that Next's handler reads. If a 200 response
                        // has no records, the read throws and the catch runs before the adapter is
                        // set.
                        TOTAL_LIST_ITEMS = information_array.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_provident_fund", TOTAL_LIST_ITEMS);
                        // The count is written both asynchronously by apply() and synchronously by
                        // commit(), so it is stored before the adapter is built.
                        editor.apply();
                        editor.commit();


                        providentFundAdapter = new ProvidentFundAdapter(getActivity(), array_provident_fund);

                        list_employee_providentfund.setAdapter(providentFundAdapter);

                    }
                    else
                    {
                        // On failure the list is hidden and no_data shown, and Next is disabled so
                        // paging cannot start from an empty list.
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_providentfund.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        Toast.makeText(getActivity(),information_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // A parse error leaves the list empty and the paging buttons in their initial
                    // disabled state.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageProvidentFundService.asmx/GetEmployeeProvidentFundList");
    }

}
