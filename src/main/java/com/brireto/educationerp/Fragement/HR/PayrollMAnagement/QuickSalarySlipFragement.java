/*
 * Shows the signed-in employee's published salary slips by making two chained POST calls. When the
 * view is created, it asks the server for the current salary structure, using the entity and
 * branch ids from shared preferences. Only on a 200 status does it store that structure's id and
 * start the second call for the slips. That call rebuilds the shared params field, then either
 * fills the list through the adapter or shows the no-data view with the server's message. Both
 * responses put a status record at index 0, ahead of the data records.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.QuickSalarySlipPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.QuickSalarySlipAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickSalarySlipFragement extends Fragment {


    ListView list_quick_salryslip;
    ArrayList<QuickSalarySlipPOJO> array_quick_list;

    AppController appController;

    //Shared Preference
    SharedPreferences sharedpreferences;
    //Post Params
   Map<String, String> params;

    TextView no_data;
    /**
     * Filled from record 1 of the first response, and always set before GetSalarySlipViewData
     * runs, because that call is only made right after the assignment.
     */
    String Active_SalaryStructureID;
    String empID;
    public String TOTAL_LIST_ITEMS;
    /**
     * Read once in onCreateView. A value of 3 makes the slip request take the employee id from
     * AppController instead of from preferences.
     */
    int RoleId;
    // Number of items to be shown in list
    public int NUM_ITEMS_PAGE = 10;
    Button display_item_count;

    AlertDialog dialog;

    QuickSalarySlipAdapter quickSalarySlipAdapter;
    EditText searchView;
    Button Prev;
    Button Next;
    View customView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("In ", "QuickSalary slip ");
        View view = inflater.inflate(R.layout.fragement_quick_salary_slip,container,false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        //Fonts
        Typeface mFontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface mRalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface mRalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        //Getting id
        no_data = (TextView) view.findViewById(R.id.no_data);

        list_quick_salryslip = (ListView) view.findViewById(R.id.list_quick_salryslip);


        //Getting Shared preference data
        RoleId = sharedpreferences.getInt(getString(R.string.key_login_roleid), 0);

        //Inserting parameters to send server
        params=new HashMap<>();
        // Missing ids are sent as the string "0" rather than being left out.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The listener runs only after the request finishes, so the view returned below appears
        // with an empty list until the response arrives.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray info = object.getJSONArray("SalaryStructureInformation");

                    //Checking Json data has something to display or not
                    if (info.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Expects the structure at record 1. If the response holds only the status
                        // record, this throws and the slip request is never made.
                        Active_SalaryStructureID=info.getJSONObject(1).getString("SALARYSTRUCTUREID");


                        GetSalarySlipViewData();
                    }
                    else
                    {
                        String DisplayMessage = info.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse failure leaves the screen unchanged, with no message to the user.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");
        return view;
    }

    private void GetSalarySlipViewData() {
        // Replaces the map from the first call so that it carries only the four keys this service
        // reads.
        params=new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // For example, RoleId 3 sends the id kept in AppController, while any other role sends the
        // stored login employee id.
        if (RoleId==3) {
            params.put("employeeId", appController.getLogin_employeeID());
        }
        else {
        // Sends an empty string if no employee id was stored.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
    }
    params.put("currentsalarystructureId",Active_SalaryStructureID);

        //Calling webservice
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
        @Override
        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
            try {
                JSONObject object = new JSONObject(jsonFromNet);
                JSONArray info = object.getJSONArray("SalarySlipInformation");

                //Checking Json data has something to display or not
                if (info.getJSONObject(0).getString("StatusCode").equals("200"))
                {
                    no_data.setVisibility(View.GONE);
                    list_quick_salryslip.setVisibility(View.VISIBLE);
                    // A fresh list on each response, so a repeat call replaces the rows instead of
                    // appending to them.
                    array_quick_list=new ArrayList<>();

                    //First Message contains Status of code so we are starting with main
                    for (int k = 1; k < info.length(); k++) {
                        JSONObject jsonObject = info.getJSONObject(k);

                        QuickSalarySlipPOJO quickSalarySlipPOJO = new QuickSalarySlipPOJO();
                        // getString throws if any of these keys is absent. The whole list is then
                        // dropped before the adapter is set, and no_data has already been hidden.
                        quickSalarySlipPOJO.setSalaryMonth(jsonObject.getString("SALARYMONTH"));
                        quickSalarySlipPOJO.setSalaryYear(jsonObject.getString("SALARYYEAR"));
                        quickSalarySlipPOJO.setPublishDate(jsonObject.getString("DISPLAYPUBLISHDATE"));
                        quickSalarySlipPOJO.setSalaryId(jsonObject.getString("SALARYID"));
                        quickSalarySlipPOJO.setGrossSalary(jsonObject.getString("GROSSSALARY"));

                        array_quick_list.add(quickSalarySlipPOJO);
                    }
                    //Setting adapter
                    quickSalarySlipAdapter = new QuickSalarySlipAdapter(getActivity(), array_quick_list);
                    list_quick_salryslip.setAdapter(quickSalarySlipAdapter);

                }
                else
                {
                    // A non-200 status swaps the list for the no-data view and shows the server's
                    // DisplayMessage.
                    no_data.setVisibility(View.VISIBLE);
                    list_quick_salryslip.setVisibility(View.GONE);
                    String DisplayMessage = info.getJSONObject(0).getString("DisplayMessage");
                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllPublishedSalarySlipListForEmployee");
}
}
