/*
 * Shows a paged, searchable list of employee loans filtered by a course picked from a spinner. On
 * view creation it requests the course list and prepends an "All" entry. The spinner's selection
 * stores the chosen course ID on the shared AppController and loads the loan list. Next and Prev
 * change the requested displayLength in steps of ten and reload, and the search box reloads on
 * every edit. All four loan requests parse the same reply shape, with StatusCode and
 * DisplayMessage in element 0 and loan rows after it, and the handlers pass the total row count to
 * each other through SharedPreferences.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.LeaveManagement.CreateEmployeeLoanFragement;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.EmployeeLoanPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.EmployeeLoanAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown in the activity's R.id.frame container; the create and back buttons replace that
 * container's content.
 */
public class EmployeeLoanFragement extends Fragment {

    /**
     * Search input whose text is sent as searchKey by the search, Next and Prev requests; the
     * close button clears it.
     */
    EditText search_text;
    /**
     * Last TotalCount read from a loan reply, kept as the server's string; the paging handlers
     * read the copy stored in SharedPreferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;
    FloatingActionButton search;
    /**
     * Row count mirrored into display_item_count, whose text is what every loan request sends as
     * displayLength; it starts at 10 and Next and Prev move it in steps of 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Application object that holds the selected course ID and name and the login parity type, so
     * these values outlive this fragment's views.
     */
    AppController appController;
    /**
     * Paging buttons plus a button used only as a label showing the current displayLength.
     */
    Button Prev, Next,display_item_count;
    SharedPreferences sharedpreferences;
    TextView no_data;
    ListView list_employee_loan;
    LinearLayout searchview;
    ImageView close;
    Spinner course_spinner;
    /**
     * Request parameters; each call replaces this with a fresh map, so no request carries keys
     * left from another endpoint, such as roleId from the course request.
     */
    Map<String, String> params;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    /**
     * Spinner data; index 0 is the synthetic "All" entry with no course ID, so a spinner position
     * maps directly onto an index of this list.
     */
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    /**
     * Rows of the latest successful loan reply; each load replaces the list and builds a new
     * adapter over it instead of appending.
     */
    ArrayList<EmployeeLoanPOJO> array_employee_list;
    EmployeeLoanAdapter employeeLoanAdapter;
    Button create_employee_loan;
    EditText searchView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_employee_loan, container, false);
        Typeface TF_Text_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface TF_Text_Normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The cast works only because the application class is AppController; the course selection
        // is kept there rather than in fields of this fragment.
        appController = (AppController) getActivity().getApplicationContext();
        // Every request reads entity, branch, role and employee IDs from this preferences file,
        // and the loan totals for paging are stored here too.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getActivity().MODE_PRIVATE);

        searchview = view.findViewById(R.id.searchview);
        search = (FloatingActionButton) view.findViewById(R.id.fab_search);
        // The search button only reveals the search panel; requests start once the text in
        // search_text changes.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = view.findViewById(R.id.search_text);
        searchView = view.findViewById(R.id.searchView);

        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);
        // The counter starts at 10, so the first load asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled only after a loan load succeeds, and
        // Prev only after a Next load succeeds.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        close = (ImageView) view.findViewById(R.id.close);
        // Hides the panel and clears the text; setText("") passes through the TextWatcher below,
        // so closing also sends a request with an empty searchKey and reloads the unfiltered list.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        no_data = view.findViewById(R.id.no_data);
        course_spinner = view.findViewById(R.id.course_spinner);
        list_employee_loan = view.findViewById(R.id.list_employee_loan);
        create_employee_loan = view.findViewById(R.id.create_employee_loan);

        // Swaps this screen for the loan creation form with replace, and the transaction is not
        // added to the back stack.
        create_employee_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateEmployeeLoanFragement nextFrag = new CreateEmployeeLoanFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, nextFrag);
                transaction.commit();
            }
        });

        ImageView back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // Returns to the payroll management screen with the same plain replace on R.id.frame.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayrolManageFragement nextFrag = new PayrolManageFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, nextFrag);
                transaction.commit();
            }
        });
        // The course request completes asynchronously, so the selection listener below is attached
        // before the adapter arrives and receives the spinner's initial selection of position 0,
        // which triggers the first loan load.
        getCourseByAcademicID();
        course_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real course: its ID and name are stored on AppController, where every loan
                // request reads courseId. With a list of [All, X, Y], picking position 1 stores
                // X's ID.
                if (position > 0) {
                    appController.setPayroll_Loan_EmployeeCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setPayroll_Loan_EmployeeCourseName(array_course_spinner.get(position).getCourseName());
                    getLoanApplyEmployeeList();
                } else if (position == 0) {
                    appController.setPayroll_Loan_EmployeeCourseID("0");
                    appController.setPayroll_Loan_EmployeeCourseName(array_course_spinner.get(position).getCourseName());
                    getLoanApplyEmployeeList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each Next click asks for 10 more rows, bounded by the total stored by
        // getLoanApplyEmployeeList under "Total_count_loan_employee_payroll".
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Total_Count = sharedpreferences.getString("Total_count_loan_employee_payroll", "");
                if (NUM_ITEMS_PAGE >= 10) {
                    // Worked example with a stored total of "25": at 10 shown, 25 > 10 so the
                    // count becomes 20; at 20, 25 > 20 so it becomes 30; at 30 the test fails and
                    // the else branch greys Next out.
                    if ((Integer.valueOf(Total_Count)) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // The reloaded request keeps the current course and search text and
                        // changes only displayLength.
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getPayroll_Loan_EmployeeCourseID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(),
                                params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonpObject = new JSONObject(jsonFromNet);
                                    JSONArray response = jsonpObject.getJSONArray("EmployeeLoanInformation");
                                    // Element 0 is a status record; only the string "200" counts
                                    // as success, and any other code shows the server's
                                    // DisplayMessage.
                                    if ((response.getJSONObject(0).getString("StatusCode")).equals("200")) {
                                        array_employee_list = new ArrayList<>();
                                        // The loop starts at 1 to skip the status element; every
                                        // row must have all ten keys, or getString throws and the
                                        // catch below abandons the whole load.
                                        for (int i = 1; i < response.length(); i++) {
                                            JSONObject object = response.getJSONObject(i);
                                            EmployeeLoanPOJO POJO = new EmployeeLoanPOJO();
                                            POJO.setEmployeeID(object.getString("EMPLOYEEID"));
                                            POJO.setEmployeeCourseID(object.getString("COURSEID"));
                                            POJO.setEmployeeLoanID(object.getString("EMPLOYEELOANID"));
                                            POJO.setEmployeeName(object.getString("FULLNAME"));
                                            POJO.setLoanTypeID(object.getString("LOANTYPEID"));
                                            POJO.setLoanTypeName(object.getString("LOANTYPE"));
                                            POJO.setDisplayStartDate(object.getString("DISPLAYSTARTDATE"));
                                            POJO.setTotalAmount(object.getString("DTOTALAMOUNT"));
                                            POJO.setMonthlyInstallment(object.getString("DMONTHLYINSTALLMENT"));
                                            POJO.setPeriod(object.getString("PERIOD"));

                                            array_employee_list.add(POJO);
                                        }
                                        // TotalCount is read from the first loan row with no
                                        // length check, so a success reply holding only the status
                                        // element throws here and is caught before the new adapter
                                        // is set.
                                        TOTAL_LIST_ITEMS = response.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate "Updated_" key that only Prev
                                        // reads; Next keeps comparing against the total saved by
                                        // the course load.
                                        editor.putString("Updated_Total_count_loan_employee_payroll", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable once a larger page has loaded.
                                        Prev.setEnabled(true);
                                        employeeLoanAdapter = new EmployeeLoanAdapter(getActivity(), array_employee_list);
                                        list_employee_loan.setAdapter(employeeLoanAdapter);
                                    } else {
                                        String respMessage = response.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), respMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Parse errors and missing keys are only printed; the list
                                    // keeps showing the previous rows.
                                    e.printStackTrace();
                                }
                            }
                        }
                        ).execute("https://school-portal.example/services/ManageEmployeeLoanService.asmx/GetAllEmployeeLoanList");
                    } else {
                        // Reached when the total no longer exceeds the shown count; Next is
                        // disabled and drawn in light grey until Prev re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Each Prev click shrinks displayLength by 10, bounded by the total saved by a successful
        // Next, so Prev works only after at least one Next load.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Total_Count = sharedpreferences.getString("Updated_Total_count_loan_employee_payroll", "");
                // The count never goes below 10, and it drops before the comparison below runs.
                // With 30 shown and a total of 25, the count becomes 20, 25 > 20 holds, and 20
                // rows are requested.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // If the total is not above the reduced count, for example a total of 15 after
                    // dropping from 30 to 20, no request is sent, yet the counter stays at 20.
                    if ((Integer.valueOf(Total_Count)) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getPayroll_Loan_EmployeeCourseID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(),
                                params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonpObject = new JSONObject(jsonFromNet);
                                    JSONArray response = jsonpObject.getJSONArray("EmployeeLoanInformation");
                                    if ((response.getJSONObject(0).getString("StatusCode")).equals("200")) {
                                        array_employee_list = new ArrayList<>();
                                        for (int i = 1; i < response.length(); i++) {
                                            JSONObject object = response.getJSONObject(i);
                                            EmployeeLoanPOJO POJO = new EmployeeLoanPOJO();
                                            POJO.setEmployeeID(object.getString("EMPLOYEEID"));
                                            POJO.setEmployeeCourseID(object.getString("COURSEID"));
                                            POJO.setEmployeeLoanID(object.getString("EMPLOYEELOANID"));
                                            POJO.setEmployeeName(object.getString("FULLNAME"));
                                            POJO.setLoanTypeID(object.getString("LOANTYPEID"));
                                            POJO.setLoanTypeName(object.getString("LOANTYPE"));
                                            POJO.setDisplayStartDate(object.getString("DISPLAYSTARTDATE"));
                                            POJO.setTotalAmount(object.getString("DTOTALAMOUNT"));
                                            POJO.setMonthlyInstallment(object.getString("DMONTHLYINSTALLMENT"));
                                            POJO.setPeriod(object.getString("PERIOD"));
                                            array_employee_list.add(POJO);
                                        }
                                        employeeLoanAdapter = new EmployeeLoanAdapter(getActivity(), array_employee_list);
                                        list_employee_loan.setAdapter(employeeLoanAdapter);
                                        // A smaller page leaves rows to page forward to, so Next
                                        // is enabled again and its grey text is turned back to
                                        // black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String respMessage = response.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), respMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        ).execute("https://school-portal.example/services/ManageEmployeeLoanService.asmx/GetAllEmployeeLoanList");
                    } else {
                        // Prev is greyed out in the same way as Next, but NUM_ITEMS_PAGE has
                        // already been reduced above.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Live search: only afterTextChanged does work, and the other two callbacks are required
        // by the interface.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getPayroll_Loan_EmployeeCourseID());
                // Sends the current page size, so a search after paging to 30 still asks for 30
                // rows.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", search_text.getText().toString());
                new PostCallWSTask(getActivity(),
                        params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonpObject = new JSONObject(jsonFromNet);
                            JSONArray response = jsonpObject.getJSONArray("EmployeeLoanInformation");
                            if ((response.getJSONObject(0).getString("StatusCode")).equals("200")) {
                                // Unlike the paging handlers, the search toggles the empty-state
                                // view, but it neither changes the paging buttons nor stores a
                                // total.
                                no_data.setVisibility(View.GONE);
                                list_employee_loan.setVisibility(View.VISIBLE);
                                array_employee_list = new ArrayList<>();
                                for (int i = 1; i < response.length(); i++) {
                                    JSONObject object = response.getJSONObject(i);
                                    EmployeeLoanPOJO POJO = new EmployeeLoanPOJO();
                                    POJO.setEmployeeID(object.getString("EMPLOYEEID"));
                                    POJO.setEmployeeCourseID(object.getString("COURSEID"));
                                    POJO.setEmployeeLoanID(object.getString("EMPLOYEELOANID"));
                                    POJO.setEmployeeName(object.getString("FULLNAME"));
                                    POJO.setLoanTypeID(object.getString("LOANTYPEID"));
                                    POJO.setLoanTypeName(object.getString("LOANTYPE"));
                                    POJO.setDisplayStartDate(object.getString("DISPLAYSTARTDATE"));
                                    POJO.setTotalAmount(object.getString("DTOTALAMOUNT"));
                                    POJO.setMonthlyInstallment(object.getString("DMONTHLYINSTALLMENT"));
                                    POJO.setPeriod(object.getString("PERIOD"));

                                    array_employee_list.add(POJO);
                                }
                                employeeLoanAdapter = new EmployeeLoanAdapter(getActivity(), array_employee_list);
                                list_employee_loan.setAdapter(employeeLoanAdapter);

                            } else {
                                // A non-200 reply, such as a search with no matches, hides the
                                // list and shows no_data together with the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_loan.setVisibility(View.GONE);
                                String respMessage = response.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), respMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                ).execute("https://school-portal.example/services/ManageEmployeeLoanService.asmx/GetAllEmployeeLoanList");
            }
        });
        return view;
    }

    /**
     * Loads the courses of the active academic year into the spinner; it also stores the login
     * parity type on AppController and sends it as isparitytype.
     */
    private void getCourseByAcademicID() {
        String LoginRoleID = sharedpreferences.getString(getString(R.string.key_login_parityType), "");
        // A missing value or the literal string "null" falls back to "N", both for the request and
        // on AppController.
        if (LoginRoleID.equals("") || LoginRoleID.equals("null")) {
            LoginRoleID = "N";
            appController.setLoginUserParity(LoginRoleID);
        } else {
            // Otherwise the stored preference is passed to AppController unchanged.
            appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
        }

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // Sends LoginRoleID, so the "N" default also reaches the server.
        params.put("isparitytype", LoginRoleID);

        // Writes the request values to the log at error level.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("isparitytype", LoginRoleID);

        new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonpObject;
                    jsonpObject = new JSONObject(jsonFromNet);
                    Log.e("response error ", jsonpObject.toString());
                    // This endpoint returns its rows under "EmployeeCertificateInformation", with
                    // the same layout of a status element first.
                    JSONArray response = jsonpObject.getJSONArray("EmployeeCertificateInformation");
                    if ((response.getJSONObject(0).getString("StatusCode")).equals("200")) {
                        array_course_spinner = new ArrayList<>();
                        // Each course row gives a COURSEID and a COURSENAME; the loop again starts
                        // at 1 to skip the status element.
                        for (int i = 1; i < response.length(); i++) {
                            JSONObject object = response.getJSONObject(i);
                            EmployeeCertificateCoursePOJO POJO = new EmployeeCertificateCoursePOJO();
                            POJO.setCourseID(object.getString("COURSEID"));
                            POJO.setCourseName(object.getString("COURSENAME"));
                            array_course_spinner.add(POJO);
                        }
                        // "All" is inserted at index 0 after the loop, which shifts every real
                        // course up by one, so spinner position 0 always means no course filter.
                        EmployeeCertificateCoursePOJO POJO = new EmployeeCertificateCoursePOJO();
                        POJO.setCourseName("All");
                        array_course_spinner.add(0, POJO);
                        employeeCertificateCourseAdapter = new EmployeeCertificateCourseAdapter(getActivity(), array_course_spinner);
                        // Attaching the adapter makes the spinner report position 0, which is what
                        // starts the first loan load.
                        course_spinner.setAdapter(employeeCertificateCourseAdapter);
                    } else {
                        // On a failure status no adapter is attached, so the selection listener
                        // never fires and no loan list is loaded.
                        String respMessage = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), respMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ).
                execute("https://school-portal.example/services/ManageEmployeeListForCertificateService.asmx/GetCoursesListByActiveAcademicYear");
    }

    /**
     * Loads the loan list for the course stored on AppController and records its total for the
     * Next handler; the spinner listener calls it on every selection.
     */
    private void getLoanApplyEmployeeList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getPayroll_Loan_EmployeeCourseID());
        // NUM_ITEMS_PAGE is not reset, so switching course after paging to 30 requests 30 rows for
        // the new course.
        params.put("displayLength", display_item_count.getText().toString());
        // The search key is always empty here, so picking a course ignores any text left in the
        // search box.
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonpObject = new JSONObject(jsonFromNet);
                    JSONArray response = jsonpObject.getJSONArray("EmployeeLoanInformation");
                    if ((response.getJSONObject(0).getString("StatusCode")).equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_employee_loan.setVisibility(View.VISIBLE);
                        // A successful load is what first makes Next usable.
                        Next.setEnabled(true);
                        array_employee_list = new ArrayList<>();
                        for (int i = 1; i < response.length(); i++) {
                            JSONObject object = response.getJSONObject(i);
                            EmployeeLoanPOJO POJO = new EmployeeLoanPOJO();
                            POJO.setEmployeeID(object.getString("EMPLOYEEID"));
                            POJO.setEmployeeCourseID(object.getString("COURSEID"));
                            POJO.setEmployeeLoanID(object.getString("EMPLOYEELOANID"));
                            POJO.setEmployeeName(object.getString("FULLNAME"));
                            POJO.setLoanTypeID(object.getString("LOANTYPEID"));
                            POJO.setLoanTypeName(object.getString("LOANTYPE"));
                            POJO.setDisplayStartDate(object.getString("DISPLAYSTARTDATE"));
                            POJO.setTotalAmount(object.getString("DTOTALAMOUNT"));
                            POJO.setMonthlyInstallment(object.getString("DMONTHLYINSTALLMENT"));
                            POJO.setPeriod(object.getString("PERIOD"));
                            array_employee_list.add(POJO);
                        }
                        // As in the Next handler, TotalCount comes from the first loan row. A
                        // response with only a status element means no rows, so the total is 0.
                        TOTAL_LIST_ITEMS = response.length() > 1 ? response.getJSONObject(1).getString("TotalCount") : "0";
                        // Saved under the key the Next handler reads; a course with a total of
                        // "25" lets Next step the count from 10 to 20 and then to 30.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_loan_employee_payroll", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        employeeLoanAdapter = new EmployeeLoanAdapter(getActivity(), array_employee_list);
                        list_employee_loan.setAdapter(employeeLoanAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_loan.setVisibility(View.GONE);
                        // With no rows Next is disabled, while Prev is left in its current state.
                        Next.setEnabled(false);
                        String respMessage = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), respMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Failures are only printed; the previous list, buttons and stored total stay
                    // as they were.
                    e.printStackTrace();
                }
            }
        }
        ).execute("https://school-portal.example/services/ManageEmployeeLoanService.asmx/GetAllEmployeeLoanList");
    }
}
