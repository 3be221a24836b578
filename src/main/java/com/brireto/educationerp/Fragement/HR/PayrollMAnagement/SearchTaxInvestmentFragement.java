/*
 * Shows a paged, searchable list of employees' tax investment records and lets the user open one
 * of them. Creating the view first asks the salary structure service for the current structure,
 * and only a good reply starts the first list request, because every list request sends that
 * structure's id. The initial load, the Next and Prev buttons and the search box all post the same
 * filter set to the same list service, and each one rebuilds the list from scratch. Paging works
 * by raising or lowering the requested row count in steps of ten, and that count is shown on
 * display_item_count. Totals pass between handlers through SharedPreferences: the initial load
 * stores the total that Next reads, and Next stores the total that Prev reads.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.TaxInvestmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.TaxInvestmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The course, department, designation and category filters are read from AppController and never
 * set in this class. The chosen employee is passed on to the next screen through AppController as
 * well.
 */
public class SearchTaxInvestmentFragement extends Fragment
{
    /**
     * Holds the request body of the latest call. Each call builds a fresh map and assigns it here,
     * so reassigning the field does not alter a map already passed to an earlier task.
     */
    Map<String, String> params;
    /**
     * Both values are filled from element 1 of the salary structure reply. The id is sent as
     * currentsalarystructureId on every list request and stays null until that reply arrives.
     */
    String Active_SalaryStructureID,Active_SalaryStructureNAme;
    SharedPreferences sharedpreferences;
    /**
     * Holds the last TotalCount string read from a list reply. The buttons compare against the
     * copies kept in SharedPreferences, not against this field.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next, display_item_count;
    TaxInvestmentAdapter taxInvestmentAdapter;
    EditText searchView;
    /**
     * Holds the rows of the list shown now, and each successful reply replaces it whole. The item
     * click handler indexes into it by list position, which lines up because each adapter is built
     * from this same list.
     */
    ArrayList<TaxInvestmentPOJO> array_tax_investment;
    ListView list_employee_taxinvestment;
    AppController appController;
    TextView no_data;
    LinearLayout backbtn;
    /**
     * Holds the number of rows requested so far. It starts at 10 and moves only in steps of 10,
     * and Prev never lowers it below 10. The text of display_item_count mirrors it, and that text,
     * not this field, is what gets sent as displayLength and compared with totals.
     */
    public int NUM_ITEMS_PAGE = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_tax_investment, container, false);

        // The application object is the source of the tax investment filters and the place where
        // the selected employee is stored.
        appController = (AppController) getActivity().getApplicationContext();
        // The login entity and branch ids are read from here as ints, defaulting to 0, and the two
        // total counts are kept here as strings.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView = view.findViewById(R.id.searchView);
        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);

        // The screen starts at 10 rows. Both paging buttons stay off until a load succeeds, so
        // Next cannot run before its stored total exists.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = view.findViewById(R.id.no_data);
        backbtn = view.findViewById(R.id.backbtn);
        // Back returns to TaxInvestmentFragement by replacing whatever is in the shared frame
        // container.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaxInvestmentFragement fragement = new TaxInvestmentFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        list_employee_taxinvestment = view.findViewById(R.id.list_employee_taxinvestment);
        // A tap on an employee opens that employee's tax investment view, which reads the
        // employee from AppController.
        list_employee_taxinvestment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position indexes array_tax_investment of the reply currently shown. Five
                // fields of that row are copied into AppController before the screen switch.
                appController.setSelected_EmployeeNo(array_tax_investment.get(position).getEmployeeNo());
                appController.setSelected_EmployeeName(array_tax_investment.get(position).getEmployeeName());
                appController.setSelected_EmployeeEmail(array_tax_investment.get(position).getEmail());
                appController.setSelected_EmployeeMobile(array_tax_investment.get(position).getMobile());
                appController.setSelected_EmployeeDOB(array_tax_investment.get(position).getDOB());
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new ViewTaxInvestmentFragement());
                transaction.commit();
            }
        });


        // The salary structure request needs only entity and branch. In its reply, element 0
        // carries StatusCode and DisplayMessage, and element 1 carries the active structure.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonMainNode = jsonObject.getJSONArray("SalaryStructureInformation");
                    // If the reply has no element 1, getJSONObject(1) throws, the catch prints the
                    // error, and the list is never requested.
                    if (jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Active_SalaryStructureID = jsonMainNode.getJSONObject(1).getString("SALARYSTRUCTUREID");
                        Active_SalaryStructureNAme = jsonMainNode.getJSONObject(1).getString("STRUCTURENAME");
                        // The list request is chained inside this reply because it needs
                        // Active_SalaryStructureID, which is set only on the line above.
                        getTaxInvestmentEmployeeList();

                    } else {
                        String DisplayMessage = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");



        //------------------------------------------------------------------------------------
        //////////////    Next button of pagination
        //-------------------------------------------------------------------------------------

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total stored by the initial load under "Total_count_tax_investment",
                // which enables Next only once it has stored it.
                String upadted_total_count=sharedpreferences.getString("Total_count_tax_investment", "");
                // NUM_ITEMS_PAGE never drops below 10 in the handlers shown, so this test passes.
                // The gate that matters is the total comparison below it.
                if (NUM_ITEMS_PAGE >= 10) {

                // The request grows only while the stored total exceeds the count shown. With a
                // total of 25, the count goes from 10 to 20 and then from 20 to 30; at 30 the test
                // fails, so Next is disabled and greyed. Integer.valueOf throws on the empty
                // default, which is why Next stays disabled until the initial load has stored a
                // total.
                if ((Integer.valueOf(upadted_total_count)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                    // The count is raised before the request, so the new value goes out as
                    // displayLength, and the whole list is rebuilt from that single reply.
                    NUM_ITEMS_PAGE+=10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                    // The request uses the same filter set as the initial load, plus the new count
                    // and whatever is typed in the search box, so paging stays within the current
                    // search text.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("currentsalarystructureId", Active_SalaryStructureID);
                    params.put("courseId", appController.getTax_Investment_CourseID());
                    params.put("departmentId", appController.getTax_Investment_DepartmentID());
                    params.put("designationId", appController.getTax_Investment_DesignationID());
                    params.put("categoryId", appController.getTax_Investment_CategoryID());
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchKey", searchView.getText().toString());

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {

                                JSONObject jsonObject = new JSONObject(jsonFromNet);
                                JSONArray jsonMainNode = jsonObject.getJSONArray("TaxInvestmentInformation");
                                if (jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {


                                    // Row 0 holds StatusCode, so data rows start at index 1. The
                                    // previous list is dropped, not appended to.
                                    array_tax_investment = new ArrayList<>();

                                    for (int i = 1; i < jsonMainNode.length(); i++) {
                                        JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                                        TaxInvestmentPOJO taxInvestmentPOJO = new TaxInvestmentPOJO();

                                        taxInvestmentPOJO.setEmployeeId(jsonChildNode.getString("EMPLOYEEID"));
                                        taxInvestmentPOJO.setEmployeeNo(jsonChildNode.getString("EMPLOYEENO"));
                                        taxInvestmentPOJO.setEmployeeName(jsonChildNode.getString("FULLNAME"));
                                        taxInvestmentPOJO.setTaxType(jsonChildNode.getString("TEXTTYPE"));
                                        taxInvestmentPOJO.setStatus(jsonChildNode.getString("STATUS"));
                                        taxInvestmentPOJO.setEmail(jsonChildNode.getString("EMAIL"));
                                        taxInvestmentPOJO.setDOB(jsonChildNode.getString("DOB"));
                                        taxInvestmentPOJO.setMobile(jsonChildNode.getString("MOBILE"));
                                        taxInvestmentPOJO.setGender(jsonChildNode.getString("TYPE"));

                                        array_tax_investment.add(taxInvestmentPOJO);
                                    }

                                    TOTAL_LIST_ITEMS=jsonMainNode.getJSONObject(1).getString("TotalCount");
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    // The total is stored under a separate key that only Prev
                                    // reads, so Prev compares against the total from the latest
                                    // Next reply rather than the initial one.
                                    editor.putString("UPDATED_Total_count_tax_investment", TOTAL_LIST_ITEMS);
                                    editor.apply();
                                    editor.commit();
                                    // Prev becomes usable only after a Next reply has stored that
                                    // key, so its Integer.valueOf does not meet the empty default.
                                    Prev.setEnabled(true);

                                    taxInvestmentAdapter = new TaxInvestmentAdapter(getActivity(), array_tax_investment);
                                    list_employee_taxinvestment.setAdapter(taxInvestmentAdapter);
                                    // This scrolls to the first row of the block just added. For
                                    // example, with 20 rows requested the selection is index 10,
                                    // and with 30 it is index 20.
                                    list_employee_taxinvestment.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                } else {
                                    String DisplayMessage = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/ManageTaxInvestmentForEmployeeService.asmx/GetAllTaxInvestMentList");


                } else {
                    // This branch runs when the stored total is not above the count shown. The
                    // count stays as it was and no request is made.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }  }



            }
        });

        //------------------------------------------------------------------------------------
        //////////////    Previous button of pagination
        //-------------------------------------------------------------------------------------

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the total from the latest Next reply, not from the initial load.
                String upadted_total_count=sharedpreferences.getString("UPDATED_Total_count_tax_investment", "");
                // This keeps the count at 10 or more; at 10 the click does nothing at all.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count drops before the comparison and the request. With a total of 25
                    // and 30 requested, the count goes from 30 to 20; since 25 > 20, 20 rows are
                    // fetched and the list scrolls to index 10. The next click fetches 10 rows and
                    // scrolls to index 0.
                    NUM_ITEMS_PAGE-=10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if ((Integer.valueOf(upadted_total_count)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("courseId",appController.getTax_Investment_CourseID());
                        params.put("departmentId", appController.getTax_Investment_DepartmentID());
                        params.put("designationId", appController.getTax_Investment_DesignationID());
                        params.put("categoryId", appController.getTax_Investment_CategoryID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonMainNode = jsonObject.getJSONArray("TaxInvestmentInformation");
                                    if (jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {


                                        array_tax_investment = new ArrayList<>();

                                        for (int i = 1; i < jsonMainNode.length(); i++) {
                                            JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                                            TaxInvestmentPOJO taxInvestmentPOJO = new TaxInvestmentPOJO();

                                            taxInvestmentPOJO.setEmployeeId(jsonChildNode.getString("EMPLOYEEID"));
                                            taxInvestmentPOJO.setEmployeeNo(jsonChildNode.getString("EMPLOYEENO"));
                                            taxInvestmentPOJO.setEmployeeName(jsonChildNode.getString("FULLNAME"));
                                            taxInvestmentPOJO.setTaxType(jsonChildNode.getString("TEXTTYPE"));
                                            taxInvestmentPOJO.setStatus(jsonChildNode.getString("STATUS"));
                                            taxInvestmentPOJO.setEmail(jsonChildNode.getString("EMAIL"));
                                            taxInvestmentPOJO.setDOB(jsonChildNode.getString("DOB"));
                                            taxInvestmentPOJO.setMobile(jsonChildNode.getString("MOBILE"));
                                            taxInvestmentPOJO.setGender(jsonChildNode.getString("TYPE"));


                                            array_tax_investment.add(taxInvestmentPOJO);
                                        }


                                        taxInvestmentAdapter = new TaxInvestmentAdapter(getActivity(), array_tax_investment);
                                        list_employee_taxinvestment.setAdapter(taxInvestmentAdapter);
                                        list_employee_taxinvestment.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After a reload that ends below the total, Next can move
                                        // forward again, so it is re-enabled and its grey text is
                                        // set back to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String DisplayMessage = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/ManageTaxInvestmentForEmployeeService.asmx/GetAllTaxInvestMentList");

                    } else {
                        // The count has already been lowered here, so display_item_count shows the
                        // smaller value even though no rows were fetched again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                    }

                }
            }
        });
        //------------------------------------------------------------------------------------
        //////////////    Employee search function
        //-------------------------------------------------------------------------------------
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This fires on every edit, including each typed character and clearing the box, and
            // each edit starts its own list request.
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // This value is still null if the user types before the salary structure reply
                // arrives.
                params.put("currentsalarystructureId", Active_SalaryStructureID);
                params.put("courseId",appController.getTax_Investment_CourseID());
                params.put("departmentId", appController.getTax_Investment_DepartmentID());
                params.put("designationId", appController.getTax_Investment_DesignationID());
                params.put("categoryId", appController.getTax_Investment_CategoryID());
                // The search sends the current row count as displayLength along with the typed
                // key, so it keeps the page size that paging has reached.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonMainNode = jsonObject.getJSONArray("TaxInvestmentInformation");
                            // Unlike the paging replies, this one toggles no_data and the list's
                            // visibility. It neither stores a total nor changes the paging
                            // buttons, so Next and Prev keep comparing against totals stored by
                            // earlier loads.
                            if (jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_employee_taxinvestment.setVisibility(View.VISIBLE);

                                array_tax_investment = new ArrayList<>();

                                for (int i = 1; i < jsonMainNode.length(); i++) {
                                    JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                                    TaxInvestmentPOJO taxInvestmentPOJO = new TaxInvestmentPOJO();

                                    taxInvestmentPOJO.setEmployeeId(jsonChildNode.getString("EMPLOYEEID"));
                                    taxInvestmentPOJO.setEmployeeNo(jsonChildNode.getString("EMPLOYEENO"));
                                    taxInvestmentPOJO.setEmployeeName(jsonChildNode.getString("FULLNAME"));
                                    taxInvestmentPOJO.setTaxType(jsonChildNode.getString("TEXTTYPE"));
                                    taxInvestmentPOJO.setStatus(jsonChildNode.getString("STATUS"));
                                    taxInvestmentPOJO.setEmail(jsonChildNode.getString("EMAIL"));
                                    taxInvestmentPOJO.setDOB(jsonChildNode.getString("DOB"));
                                    taxInvestmentPOJO.setMobile(jsonChildNode.getString("MOBILE"));
                                    taxInvestmentPOJO.setGender(jsonChildNode.getString("TYPE"));

                                    array_tax_investment.add(taxInvestmentPOJO);
                                }

                                taxInvestmentAdapter = new TaxInvestmentAdapter(getActivity(), array_tax_investment);
                                list_employee_taxinvestment.setAdapter(taxInvestmentAdapter);


                            } else {
                                // A non-200 reply hides the list behind no_data and shows the
                                // server's DisplayMessage. The old array_tax_investment stays in
                                // place.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_taxinvestment.setVisibility(View.GONE);

                                String DisplayMessage = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageTaxInvestmentForEmployeeService.asmx/GetAllTaxInvestMentList");
            }
        });

        return view;
    }


    //------------------------------------------------------------------------------------
    //////////// ALL EMPLOYEE LIST API
    //-------------------------------------------------------------------------------------

    private void getTaxInvestmentEmployeeList() {
        // This loads the first list with an empty searchKey and runs only from the salary
        // structure reply, so Active_SalaryStructureID is already set. displayLength is 10 at this
        // point, since both paging buttons are still disabled.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("currentsalarystructureId", Active_SalaryStructureID);
        params.put("courseId",appController.getTax_Investment_CourseID());
        params.put("departmentId", appController.getTax_Investment_DepartmentID());
        params.put("designationId", appController.getTax_Investment_DesignationID());
        params.put("categoryId", appController.getTax_Investment_CategoryID());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse tax ",jsonObject.toString());
                    JSONArray jsonMainNode = jsonObject.getJSONArray("TaxInvestmentInformation");
                    // Row 0 is the status, and rows 1 onward are employees.
                    if (jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_employee_taxinvestment.setVisibility(View.VISIBLE);

                        array_tax_investment = new ArrayList<>();

                        for (int i = 1; i < jsonMainNode.length(); i++) {
                            JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                            TaxInvestmentPOJO taxInvestmentPOJO = new TaxInvestmentPOJO();

                            taxInvestmentPOJO.setEmployeeId(jsonChildNode.getString("EMPLOYEEID"));
                            taxInvestmentPOJO.setEmployeeNo(jsonChildNode.getString("EMPLOYEENO"));
                            taxInvestmentPOJO.setEmployeeName(jsonChildNode.getString("FULLNAME"));
                            taxInvestmentPOJO.setTaxType(jsonChildNode.getString("TEXTTYPE"));
                            taxInvestmentPOJO.setStatus(jsonChildNode.getString("STATUS"));
                            taxInvestmentPOJO.setEmail(jsonChildNode.getString("EMAIL"));
                            taxInvestmentPOJO.setDOB(jsonChildNode.getString("DOB"));
                            taxInvestmentPOJO.setMobile(jsonChildNode.getString("MOBILE"));
                            taxInvestmentPOJO.setGender(jsonChildNode.getString("TYPE"));



                            array_tax_investment.add(taxInvestmentPOJO);
                        }
                        // The total comes from the first data row. On a 200 reply with no rows
                        // this line throws after the empty list has been assigned, so the catch
                        // leaves the old adapter on screen, stores nothing, and Next stays off.
                        TOTAL_LIST_ITEMS=jsonMainNode.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key Next reads. It is kept apart from the key that Next
                        // writes for Prev.
                        editor.putString("Total_count_tax_investment", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Paging forward is allowed only once the total has been stored.
                        Next.setEnabled(true);

                        taxInvestmentAdapter = new TaxInvestmentAdapter(getActivity(), array_tax_investment);
                        list_employee_taxinvestment.setAdapter(taxInvestmentAdapter);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_taxinvestment.setVisibility(View.GONE);
                        // Next is turned off again so that a failed reload leaves no paging
                        // against a missing or outdated total.
                        Next.setEnabled(false);
                        String DisplayMessage = jsonMainNode.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageTaxInvestmentForEmployeeService.asmx/GetAllTaxInvestMentList");

    }

}
