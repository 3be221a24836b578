/*
 * Builds the payroll management menu screen from the server rather than from fixed items. It posts
 * the logged-in user's saved session values to the child menu service. It takes the "Payroll
 * Management" entry's child items from the reply and shows them as a two-column grid of titled
 * icons. A tap on a tile matches its title text and replaces the content of R.id.frame with the
 * matching payroll fragment. Everything after the request happens in the callback, so the grid is
 * empty until the response has been parsed.
 */
package com.brireto.educationerp.Fragement.HR;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.AssignSalaryHeadFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.EmployeeLoanFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.EmployeeSalaryHeadFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.PrintSalarySlipFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.ProvidentFundFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.PublishSalarySlipFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalaryHeadFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalarySlipFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalaryStructureFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.TaxInvestmentFragement;
import com.brireto.educationerp.POJO.HR.PaymentMAnagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PaymentManageAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayrolManageFragement extends Fragment
{

    AppController appcontroler;
    /**
     * Holds the ChildMenu array of the submenu titled "Payroll Management" from the latest reply;
     * it is assigned only when a match is found.
     */
    JSONArray timetablearray;
    ProgressDialog mprogress;
    /**
     * Request parameters, rebuilt on every call to getChildMenuTitleList.
     */
    Map<String,String> params;
    TextView titleacademic;
    RecyclerView academic_list_item;
    SharedPreferences sharedpreferences;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_academic, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface custom_font_bold = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");



        titleacademic = (TextView)view.findViewById(R.id.titleacademic);

        // The heading is the stored second-level menu name plus a fixed suffix; with nothing
        // stored it reads " - Payroll Management".
        String second_menu_name = sharedpreferences.getString("second_menu_name","");
        titleacademic.setText(second_menu_name+" - Payroll Management");


        academic_list_item = (RecyclerView)view.findViewById(R.id.academic_itemlist);
        // Two tiles per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(mLayoutManager);


        // Starts the asynchronous menu request; the view is returned before any tiles exist.
        getChildMenuTitleList();



        return view;
    }




    private void getChildMenuTitleList()
    {
        // Sent as menuName so the service returns children of the second-level menu the user came
        // from.
        String second_menu_name = sharedpreferences.getString("second_menu_name","");

        // Missing preferences fall back to 0, "" or false, which are sent as "0", "" and "false".
        params = new HashMap<String, String>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName", second_menu_name);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));

        // PostCallWSTask posts params to the URL passed to execute and passes the raw reply string
        // to onRemoteCallComplete.
        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {
                    JSONObject parentObject = new JSONObject(json);
                    // The reply is read as an array: element 0 carries StatusCode and element 1
                    // carries the Menu array.
                    JSONArray Menuarray = parentObject.getJSONArray("MenuListInforamtion");

                    JSONObject statuscode = Menuarray.getJSONObject(0);
                    String status = statuscode.getString("StatusCode");
                    // Any status other than "200" skips building, so the grid stays as it was.
                    if (status.equals("200")) {
                        JSONObject objarray = Menuarray.getJSONObject(1);
                        JSONArray submenu = objarray.getJSONArray("Menu");
                        // Only the first Menu entry is searched for submenus.
                        JSONObject firstsubmenu = submenu.getJSONObject(0);
                        JSONArray secondsubmenu = firstsubmenu.getJSONArray("SubMenu");


                        // Scans every submenu without stopping; if more than one is titled
                        // "Payroll Management", the last one's ChildMenu is kept.
                        for (int i = 0; i < secondsubmenu.length(); i++)
                        {
                            JSONObject object1 = secondsubmenu.getJSONObject(i);
                            String title = object1.getString("Title");

                            if(title.equals("Payroll Management"))
                            {
                                timetablearray = object1.getJSONArray("ChildMenu");
                            }
                        }
                        ArrayList<PaymentMAnagePOJO> array = new ArrayList<>();

                        // Each child item becomes one tile with its Title and Icon, in reply
                        // order. Adapter position j therefore matches array index j, and the click
                        // handler relies on that.
                        for (int j = 0; j < timetablearray.length(); j++) {
                            JSONObject object1 = timetablearray.getJSONObject(j);

                            PaymentMAnagePOJO pojo = new PaymentMAnagePOJO();

                            pojo.setItemtitle(object1.getString("Title"));
                            pojo.setItemicon(object1.getString("Icon"));
                            array.add(pojo);
                        }

                        final PaymentManageAdapter adapter = new PaymentManageAdapter(getContext(), array);
                        academic_list_item.setAdapter(adapter);
                        // The touch listener reports the tapped adapter position, which is used to
                        // read back that tile's title.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, final int position)
                            {
                                String menutitle = array.get(position).getItemtitle();

                                // Dispatches on the exact, case-sensitive title text from the
                                // server. A title with no case does nothing. For example, a tile
                                // titled "Tax Investment" opens TaxInvestmentFragement. Each
                                // branch replaces R.id.frame without adding to the back stack.
                                switch (menutitle)
                                {
                                    // Each case below follows the same pattern: build the target
                                    // fragment, then begin, replace and commit a transaction.
                                    case "Salary Head":

                                        SalaryHeadFragement  salaryHeadFragement = new SalaryHeadFragement();
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, salaryHeadFragement);
                                        transaction.commit();

                                        break;


                                    case "Salary Structure":
                                        SalaryStructureFragement salaryStructureFragement = new SalaryStructureFragement();
                                        FragmentTransaction salarytransaction = getFragmentManager().beginTransaction();
                                        salarytransaction.replace(R.id.frame, salaryStructureFragement);
                                        salarytransaction.commit();

                                        break;


                                    case "Assign Salary Heads":
                                        AssignSalaryHeadFragement assignSalaryHeadFragement = new AssignSalaryHeadFragement();
                                        FragmentTransaction assignSalaryFragement = getFragmentManager().beginTransaction();
                                        assignSalaryFragement.replace(R.id.frame, assignSalaryHeadFragement);
                                        assignSalaryFragement.commit();

                                        break;


                                    case "Employee Salary Heads":

                                        EmployeeSalaryHeadFragement employeeSalaryHeadFragement = new EmployeeSalaryHeadFragement();
                                        FragmentTransaction employeeSalaryFragement = getFragmentManager().beginTransaction();
                                        employeeSalaryFragement.replace(R.id.frame, employeeSalaryHeadFragement);
                                        employeeSalaryFragement.commit();

                                        break;


                                    case "Provident Fund":
                                        ProvidentFundFragement providentFundFragement = new ProvidentFundFragement();
                                        FragmentTransaction providentSalaryFragement = getFragmentManager().beginTransaction();
                                        providentSalaryFragement.replace(R.id.frame, providentFundFragement);
                                        providentSalaryFragement.commit();

                                        break;


                                    case "Tax Investment":
                                        TaxInvestmentFragement taxInvestmentFragement = new TaxInvestmentFragement();
                                        FragmentTransaction taxSalaryFragement = getFragmentManager().beginTransaction();
                                        taxSalaryFragement.replace(R.id.frame, taxInvestmentFragement);
                                        taxSalaryFragement.commit();

                                        break;

                                    case "Employee Loan":
                                        EmployeeLoanFragement employeeLoanFragement = new EmployeeLoanFragement();
                                        FragmentTransaction employeeLoanSalaryFragement = getFragmentManager().beginTransaction();
                                        employeeLoanSalaryFragement.replace(R.id.frame, employeeLoanFragement);
                                        employeeLoanSalaryFragement.commit();

                                        break;


                                    case "Salary Slip":
                                        SalarySlipFragement salarySlipFragement = new SalarySlipFragement();
                                        FragmentTransaction salarySlipSalaryFragement = getFragmentManager().beginTransaction();
                                        salarySlipSalaryFragement.replace(R.id.frame, salarySlipFragement);
                                        salarySlipSalaryFragement.commit();

                                        break;


                                    case "Print Salary Slip":
                                        PrintSalarySlipFragement printSalarySlipFragement = new PrintSalarySlipFragement();
                                        FragmentTransaction printSalarySlipSalaryFragement = getFragmentManager().beginTransaction();
                                        printSalarySlipSalaryFragement.replace(R.id.frame, printSalarySlipFragement);
                                        printSalarySlipSalaryFragement.commit();

                                        break;

                                    case "Publish Salary Slip":

                                        PublishSalarySlipFragement publishSalarySlipFragement = new PublishSalarySlipFragement();
                                        FragmentTransaction publishSalarySlipSalaryFragement = getFragmentManager().beginTransaction();
                                        publishSalarySlipSalaryFragement.replace(R.id.frame, publishSalarySlipFragement);
                                        publishSalarySlipSalaryFragement.commit();

                                        break;


                                }
                            }

                            // Long presses are ignored.
                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                }
                catch (Exception e)
                {
                    // A missing key, a too-short array or any other exception during parsing or
                    // setup is only printed. The grid keeps its previous state.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/MenuService.asmx/GetChildMenu");
    }
}
