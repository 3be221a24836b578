/*
 * Shows a paged, searchable list of salary heads fetched from a remote service, and lets the user
 * add a new head through a dialog. Every request goes through PostCallWSTask with a parameter map
 * that carries the entity and branch ids from shared preferences. Each list callback parses the
 * "SalaryHeadInformation" array into SalaryHeadPOJO rows and hands them to a new
 * SalaryHeadAdapter. The row count shown in display_item_count is the paging state: Next and Prev
 * move it by 10 and request that many rows again, checking it against total counts that the
 * callbacks save to shared preferences. The create dialog records its spinner choices on the
 * shared AppController, validates them on submit, posts the head and, on success, reloads the list
 * through getSalaryHeadList.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.SalaryHeadPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.SalaryHeadAdapter;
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
 * Fragment for the salary-head list screen. All its state lives in the fields below, which the
 * click handlers and network callbacks read and overwrite as they run.
 */
public class SalaryHeadFragement extends Fragment {

    /**
     * TotalCount value from the first row of the latest successful getSalaryHeadList or Next
     * response. The same string is also written to shared preferences, which is where the paging
     * buttons read it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows currently requested. It starts at 10, Next adds 10, and Prev subtracts 10 but
     * never goes below 10. Its value is mirrored into display_item_count, and the requests read
     * that text rather than this field.
     */
    public int NUM_ITEMS_PAGE=10;

    /**
     * Application object, used here to hold the create dialog's spinner choices between the
     * listener calls and the submit click.
     */
    AppController appController;
    Button display_item_count;
    ImageView back_arrow,close;
    Button create_salary_head,Prev,Next;
    /**
     * Rows of the latest list response. Each parse builds a new list instead of appending, so the
     * adapter always shows exactly the rows of one response.
     */
    ArrayList<SalaryHeadPOJO> array_salary_head;
    TextView error;
    EditText head_name1,salary_alias,searchView;
    EditText order_no;

    /**
     * Request parameters shared by every call; each request builds a new map and assigns it here
     * just before creating its task.
     */
    Map<String, String> params ;
    SharedPreferences sharedpreferences;
    /**
     * Spinners of the create dialog. They are rebound to the newest dialog's views each time one
     * opens.
     */
    Spinner salary_head,salary_category,salary_type_2,salary_type_1;
    AlertDialog dialog;
    View customView;
    LinearLayout create_salary_head_popup;

    ListView list_salary_head;
    SalaryHeadAdapter salaryHeadAdapter;
    TextView no_data;

    /**
     * Wrapper around the custom head-name field. Its visibility tells the submit handler whether a
     * typed name is required and whether that name replaces the chosen header.
     */
    TextInputLayout head_salary_name;

    /**
     * Inflates the screen, binds the views, starts the first list load and wires the back, create,
     * paging and search handlers. Everything after the load call is listener setup that runs
     * later, on user action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragement_salaryhead_hr,container,false);

        appController=(AppController)getActivity().getApplicationContext();
        // This private preferences file holds the login ids sent with every request and the two
        // total counts that the paging handlers compare against.
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);searchView=(EditText)view.findViewById(R.id.searchView);
        Prev=(Button)view.findViewById(R.id.btn_prev);Next=(Button)view.findViewById(R.id.btn_next);
        display_item_count=(Button)view.findViewById(R.id.display_item_count);
        // The count text must be set before getSalaryHeadList runs below, because that call sends
        // this text as displayLength; with the starting value of 10, the first load requests 10
        // rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A successful first load enables Next, and only a
        // successful Next response enables Prev.
        Prev.setEnabled(false);Next.setEnabled(false);
        no_data=(TextView)view.findViewById(R.id.no_data);
        create_salary_head=(Button)view.findViewById(R.id.create_salary_head);
        list_salary_head=(ListView)view.findViewById(R.id.list_salary_head);
        // Runs before the listeners are attached, but the views its callback touches (Next,
        // no_data, list_salary_head) are already bound above.
        getSalaryHeadList();

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this screen with the payroll fragment in the frame container; the
                // transaction is not added to the back stack.
                PayrolManageFragement payrollfrag=new PayrolManageFragement();
                FragmentTransaction trans=getFragmentManager().beginTransaction();
                trans.replace(R.id.frame,payrollfrag);
                trans.commit();
            }
        });
        create_salary_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a fresh dialog from the popup layout and rebinds every dialog
                // field to its new views, so the handlers below always act on the dialog just
                // opened.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_salaryhead, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();

                close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                salary_head=(Spinner)customView.findViewById(R.id.salary_head);salary_category=(Spinner)customView.findViewById(R.id.salary_category);
                salary_type_2=(Spinner)customView.findViewById(R.id.salary_type_2);salary_type_1=(Spinner)customView.findViewById(R.id.salary_type_1);
                order_no=(EditText)customView.findViewById(R.id.order_no);
                error=(TextView)customView.findViewById(R.id.error);salary_alias=(EditText)customView.findViewById(R.id.salary_alias);
                create_salary_head_popup=(LinearLayout)customView.findViewById(R.id.create_salary_head_popup);
                head_salary_name=(TextInputLayout)customView.findViewById(R.id.head_salary_name);
                head_name1=(EditText)customView.findViewById(R.id.head_name1);


                // The order of this list must match the switch in the salary_head listener: Basic
                // is position 1 and the create-your-own entry is position 9. Position 0 is a
                // prompt with no case, so choosing it stores nothing.
                List<String> list = new ArrayList<>();
                list.add("Select Header *");
                list.add("Basic");
                list.add("H.R.A");
                list.add("Conveyance");
                list.add("Medical");
                list.add("L.T.A");
                list.add("C.E.A");
                list.add("SPL.Allowance");
                list.add("Professional Tax");
                list.add("+ Create Head");

                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, list);

                salary_head.setAdapter(adapter);
                // Category list with the prompt at 0, Earning at 1 and Deductions at 2, matching
                // the cases of the category listener.
                List<String> list2 = new ArrayList<>();
                list2.add("Select Category *");
                list2.add("Earning");
                list2.add("Deductions");

                ArrayAdapter adapter2 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, list2);

                salary_category.setAdapter(adapter2);
                // Type list shown for earnings, with Fixed at 1 and Variable at 2.
                List<String> list3 = new ArrayList<>();
                list3.add("Select Type *");
                list3.add("Fixed");
                list3.add("Variable");

                ArrayAdapter adapter3 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, list3);

                salary_type_2.setAdapter(adapter3);
                // Type list shown for deductions, offering only Fixed at 1.
                List<String> list4 = new ArrayList<>();
                list4.add("Select Type *");
                list4.add("Fixed");

                ArrayAdapter adapter4 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, list4);

                salary_type_1.setAdapter(adapter4);

                // Selections are stored on the application object, not on this dialog. They are
                // cleared each time a new dialog opens, so the null checks in the submit handler
                // catch any value not picked in this dialog.
                appController.setInsertSalaryHeaderNAme(null);
                appController.setInsertSalaryCategoryName(null);
                appController.setInsertSalaryTypeName(null);
                appController.setInsertSalaryType1Name(null);
                // Stores the picked header name on appController and shows the head-name field
                // only for the last entry. Picking the prompt again falls through the switch and
                // leaves the earlier choice stored.
                salary_head.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position){
                            case 1:
                                appController.setInsertSalaryHeaderNAme("Basic");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 2:
                                appController.setInsertSalaryHeaderNAme("H.R.A");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 3:
                                appController.setInsertSalaryHeaderNAme("Conveyance");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 4:
                                appController.setInsertSalaryHeaderNAme("Medical");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 5:
                                appController.setInsertSalaryHeaderNAme("L.T.A");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 6:
                                appController.setInsertSalaryHeaderNAme("C.E.A");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 7:
                                appController.setInsertSalaryHeaderNAme("SPL.Allowance");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 8:
                                appController.setInsertSalaryHeaderNAme("Professional Tax");
                                head_salary_name.setVisibility(View.GONE);
                                break;
                            case 9:
                                // The prompt text itself is stored so the submit check sees a
                                // non-null header; the typed name replaces it at submit time.
                                appController.setInsertSalaryHeaderNAme("+ Create Head");
                                head_salary_name.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // Earning shows the two-option type spinner and hides the Fixed-only one, and
                // Deductions does the reverse. A value already stored for the now hidden spinner
                // stays, but the submit handler reads only the spinner that is visible.
                salary_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position){
                            case 1:
                                appController.setInsertSalaryCategoryName("Earning");
                                salary_type_2.setVisibility(View.VISIBLE);
                                salary_type_1.setVisibility(View.GONE);
                                break;
                            case 2:
                                appController.setInsertSalaryCategoryName("Deductions");
                                salary_type_2.setVisibility(View.GONE);
                                salary_type_1.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                salary_type_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position){
                            case 1:
                                appController.setInsertSalaryTypeName("Fixed");
                                break;
                            case 2:
                                appController.setInsertSalaryTypeName("Variable");
                                break;
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // Deductions allow only Fixed, so one case covers every real choice; the prompt at
                // 0 stores nothing.
                salary_type_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position){
                            case 1:
                                appController.setInsertSalaryType1Name("Fixed");
                                break;
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                // The checks run in a fixed order and only the first failing one is shown in the
                // error view. The request is sent only when every check passes.
                create_salary_head_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(appController.getInsertSalaryHeaderNAme()==null)
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Select Salary Header");
                        }
                        else if(appController.getInsertSalaryCategoryName()==null)
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Select Salary Category");
                        }  else if(salary_type_2.getVisibility()==View.VISIBLE && appController.getInsertSalaryTypeName()==null)
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Select Salary Type");
                    }
                     else if(salary_type_1.getVisibility()==View.VISIBLE && appController.getInsertSalaryType1Name()==null)
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Select Salary Type");
                    }
                     else if(order_no.getText().toString().equals(""))
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Order No is Required");
                    }
                     else if(head_salary_name.getVisibility()==View.VISIBLE && head_name1.getText().toString().equals(""))
                    {
                        error.setVisibility(View.VISIBLE);
                        error.setText("Head name is Required");
                    }
                     else{
                        error.setVisibility(View.GONE);
                        // Builds the insert request. salaryHeadId is always sent as "0" from this
                        // dialog.
                        params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("salaryHeadId","0");
                        // For the custom entry, the typed name overwrites the stored prompt text
                        // before it is sent. Otherwise the stored list label is sent unchanged.
                        if(head_salary_name.getVisibility()==View.VISIBLE)
                        {
                            final String headname=head_name1.getText().toString();
                            appController.setInsertSalaryHeaderNAme(headname);
                            params.put("salaryHeadName",appController.getInsertSalaryHeaderNAme());
                        }
                        else {
                            params.put("salaryHeadName",appController.getInsertSalaryHeaderNAme());
                        }
                        params.put("salaryHeadAlias",salary_alias.getText().toString());
                        // Earning is sent as headCategoryId 0 and Deductions as 1; these two
                        // labels are the only values the category listener ever stores.
                        if(appController.getInsertSalaryCategoryName().equals("Earning")){
                            params.put("headCategoryId","0");
                        }
                        else if(appController.getInsertSalaryCategoryName().equals("Deductions")){
                            params.put("headCategoryId","1");
                        }
                        // headTypeId follows the visible type spinner: for earnings, Fixed gives 0
                        // and Variable gives 1, and for deductions Fixed gives 0. Visibility is
                        // tested first, so the stored value of a hidden spinner is never read.
                        if(salary_type_2.getVisibility()==View.VISIBLE && appController.getInsertSalaryTypeName().equals("Fixed")){
                            params.put("headTypeId","0");
                        }
                        else if(salary_type_2.getVisibility()==View.VISIBLE && appController.getInsertSalaryTypeName().equals("Variable"))
                        {
                            params.put("headTypeId","1");
                        }
                        else if(salary_type_1.getVisibility()==View.VISIBLE && appController.getInsertSalaryType1Name().equals("Fixed")){
                            params.put("headTypeId","0");
                        }
                        params.put("orderNo",order_no.getText().toString());
                        // The user id falls back to 0 when the preference is missing, as the
                        // entity and branch ids do.
                        params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                JSONObject jsnobject = null;
                                try {
                                    jsnobject = new JSONObject(jsonFromNet);
                                    JSONArray jsonlist =jsnobject.getJSONArray("SalaryHeadInformation");

                                    // Entry 0 of the response array carries StatusCode and
                                    // DisplayMessage. "200" counts as success; any other code only
                                    // shows the message and leaves the dialog open.
                                    if (jsonlist.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        final String msg=jsonlist.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                        // On success the dialog closes, the order and alias fields
                                        // are cleared, and the list is reloaded with the current
                                        // count, so the new head appears without a manual refresh.
                                        dialog.dismiss();
                                        order_no.setText("");salary_alias.setText("");
                                        getSalaryHeadList();
                                    }
                                    else{
                                        final String msg=jsonlist.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Sends the map to the insert-or-update service; the reply arrives in the
                        // listener above.
                        postCallWSTask.execute("https://erp-services.example/services/SalaryHeadService.asmx/InsertUpdateSalaryHead");

                    }
                    }
                });
            }
        });

        // Grows the page by 10 rows and fetches that many again, as long as the total saved by the
        // last getSalaryHeadList response is above the current count. Example: with a total of 25
        // and a count of 20, it requests 30 rows; the next click finds that 25 is not above 30 and
        // disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the key written by getSalaryHeadList, not the one this handler's own
                // callback writes.
                String last_count=sharedpreferences.getString("Total_count_salaryHead","");
                if(NUM_ITEMS_PAGE>=10) {
                    if (Integer.valueOf(last_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The new count is sent as displayLength together with the current search
                        // text, so paging keeps any filter typed in the search box.
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());

                        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                JSONObject jsnobject = null;
                                try {
                                    jsnobject = new JSONObject(jsonFromNet);
                                    JSONArray jsonlist =jsnobject.getJSONArray("SalaryHeadInformation");

                                    if (jsonlist.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_salary_head=new ArrayList<>();

                                        for(int i = 1; i<jsonlist.length(); i++)
                                        {
                                            JSONObject jsonObject=jsonlist.getJSONObject(i);

                                            SalaryHeadPOJO salaryHeadPOJO = new SalaryHeadPOJO();
                                            salaryHeadPOJO.setSalaryHeadID(jsonObject.getString("SALARYHEADID"));
                                            salaryHeadPOJO.setSalryHeadName(jsonObject.getString("SALARYHEADNAME"));
                                            salaryHeadPOJO.setHeadAlias(jsonObject.getString("HEADALIAS"));
                                            salaryHeadPOJO.setHeadCategoryID(jsonObject.getString("HEADCATEGORY"));
                                            salaryHeadPOJO.setHeadCategoryName(jsonObject.getString("HEADCAT"));
                                            salaryHeadPOJO.setHeadTypeID(jsonObject.getString("HEADTYPE"));
                                            salaryHeadPOJO.setHeadTypeName(jsonObject.getString("SALHEADTYPE"));
                                            salaryHeadPOJO.setOrderNo(jsonObject.getString("ORDERNO"));
                                            array_salary_head.add(salaryHeadPOJO);
                                        }
                                        // This total is saved under a separate key that only Prev
                                        // reads.
                                        TOTAL_LIST_ITEMS = jsonlist.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor=sharedpreferences.edit();
                                        editor.putString("UPdated_Total_count_salaryHead", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // A successful Next response is the only place that
                                        // enables Prev.
                                        Prev.setEnabled(true);

                                        salaryHeadAdapter = new SalaryHeadAdapter(getActivity(),array_salary_head);
                                        list_salary_head.setAdapter(salaryHeadAdapter);
                                        // Scrolls to the first row of the newly added block; for
                                        // example, when the count becomes 20 the list is
                                        // positioned at row 10.
                                        list_salary_head.setSelection( Integer.valueOf(display_item_count.getText().toString())-10);
                                    }
                                    else{
                                        final String msg=jsonlist.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        postCallWSTask.execute("https://erp-services.example/services/SalaryHeadService.asmx/GetSalaryHeadList");
                    }
                    else {
                        // Next is disabled and its text recolored; a successful Prev response
                        // enables it again.
                        Next.setEnabled(false);Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Shrinks the page by 10 rows and fetches again if the total saved by Next's last response
        // is still above the new count; otherwise it disables Prev and shows an end-of-records
        // message. The count drops before the comparison in both branches. Example: with a count
        // of 30 and a total of 25, the count drops to 20, and since 25 is above 20, 20 rows are
        // requested.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String last_count=sharedpreferences.getString("UPdated_Total_count_salaryHead","");
                // At 10 rows nothing happens, so the count never drops below its starting value.
                if (NUM_ITEMS_PAGE>10)
                {
                    NUM_ITEMS_PAGE-= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if( Integer.valueOf(last_count)>Integer.valueOf(display_item_count.getText().toString())){
                        params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());

                        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                JSONObject jsnobject = null;
                                try {
                                    jsnobject = new JSONObject(jsonFromNet);
                                    JSONArray jsonlist =jsnobject.getJSONArray("SalaryHeadInformation");

                                    if (jsonlist.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_salary_head=new ArrayList<>();

                                        for(int i = 1; i<jsonlist.length(); i++)
                                        {
                                            JSONObject jsonObject=jsonlist.getJSONObject(i);

                                            SalaryHeadPOJO salaryHeadPOJO = new SalaryHeadPOJO();
                                            salaryHeadPOJO.setSalaryHeadID(jsonObject.getString("SALARYHEADID"));
                                            salaryHeadPOJO.setSalryHeadName(jsonObject.getString("SALARYHEADNAME"));
                                            salaryHeadPOJO.setHeadAlias(jsonObject.getString("HEADALIAS"));
                                            salaryHeadPOJO.setHeadCategoryID(jsonObject.getString("HEADCATEGORY"));
                                            salaryHeadPOJO.setHeadCategoryName(jsonObject.getString("HEADCAT"));
                                            salaryHeadPOJO.setHeadTypeID(jsonObject.getString("HEADTYPE"));
                                            salaryHeadPOJO.setHeadTypeName(jsonObject.getString("SALHEADTYPE"));
                                            salaryHeadPOJO.setOrderNo(jsonObject.getString("ORDERNO"));
                                            array_salary_head.add(salaryHeadPOJO);
                                        }
                                        salaryHeadAdapter = new SalaryHeadAdapter(getActivity(),array_salary_head);
                                        list_salary_head.setAdapter(salaryHeadAdapter);
                                        // As in Next, the list is positioned at the count minus
                                        // 10, e.g. row 10 when 20 rows are requested.
                                        list_salary_head.setSelection( Integer.valueOf(display_item_count.getText().toString())-10);
                                        // After stepping back from a larger page, Next is enabled
                                        // again and its text color restored.
                                        Next.setEnabled(true);Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else{
                                        final String msg=jsonlist.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        postCallWSTask.execute("https://erp-services.example/services/SalaryHeadService.asmx/GetSalaryHeadList");
                    }
                    else{
                        Prev.setEnabled(false);Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Every edit of the search box sends a new list request with the full text and the current
        // count. The reply replaces the list but does not update the saved totals or the paging
        // buttons.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchkey",searchView.getText().toString());

                PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        JSONObject jsnobject = null;
                        try {
                            jsnobject = new JSONObject(jsonFromNet);
                            JSONArray jsonlist =jsnobject.getJSONArray("SalaryHeadInformation");

                            // Unlike the paging replies, a non-200 reply here also swaps the list
                            // for the no-data view, besides showing the message.
                            if (jsonlist.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_salary_head.setVisibility(View.VISIBLE);
                                array_salary_head=new ArrayList<>();

                                for(int i = 1; i<jsonlist.length(); i++)
                                {
                                    JSONObject jsonObject=jsonlist.getJSONObject(i);

                                    SalaryHeadPOJO salaryHeadPOJO = new SalaryHeadPOJO();
                                    salaryHeadPOJO.setSalaryHeadID(jsonObject.getString("SALARYHEADID"));
                                    salaryHeadPOJO.setSalryHeadName(jsonObject.getString("SALARYHEADNAME"));
                                    salaryHeadPOJO.setHeadAlias(jsonObject.getString("HEADALIAS"));
                                    salaryHeadPOJO.setHeadCategoryID(jsonObject.getString("HEADCATEGORY"));
                                    salaryHeadPOJO.setHeadCategoryName(jsonObject.getString("HEADCAT"));
                                    salaryHeadPOJO.setHeadTypeID(jsonObject.getString("HEADTYPE"));
                                    salaryHeadPOJO.setHeadTypeName(jsonObject.getString("SALHEADTYPE"));
                                    salaryHeadPOJO.setOrderNo(jsonObject.getString("ORDERNO"));
                                    array_salary_head.add(salaryHeadPOJO);
                                }
                                salaryHeadAdapter = new SalaryHeadAdapter(getActivity(),array_salary_head);
                                list_salary_head.setAdapter(salaryHeadAdapter);
                            }
                            else{
                                no_data.setVisibility(View.VISIBLE);
                                list_salary_head.setVisibility(View.GONE);
                                final String msg=jsonlist.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute("https://erp-services.example/services/SalaryHeadService.asmx/GetSalaryHeadList");

            }
        });
        return view;
    }

    /**
     * Loads the list using the displayed count and an empty search key, so any text in the search
     * box is ignored. It runs on start and after a head is created, and the total it saves and the
     * Next state it sets drive the Next handler.
     */
    private void getSalaryHeadList()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchkey","");

        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject jsnobject = null;
                try {
                    jsnobject = new JSONObject(jsonFromNet);
                    JSONArray jsonlist =jsnobject.getJSONArray("SalaryHeadInformation");

                    if (jsonlist.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_salary_head.setVisibility(View.VISIBLE);
                        array_salary_head=new ArrayList<>();

                        // entry 0 carries the status, the rows start at 1
                        for(int i = 1; i<jsonlist.length(); i++)
                        {
                            JSONObject jsonObject=jsonlist.getJSONObject(i);

                            SalaryHeadPOJO salaryHeadPOJO = new SalaryHeadPOJO();
                            salaryHeadPOJO.setSalaryHeadID(jsonObject.getString("SALARYHEADID"));
                            salaryHeadPOJO.setSalryHeadName(jsonObject.getString("SALARYHEADNAME"));
                            salaryHeadPOJO.setHeadAlias(jsonObject.getString("HEADALIAS"));
                            salaryHeadPOJO.setHeadCategoryID(jsonObject.getString("HEADCATEGORY"));
                            salaryHeadPOJO.setHeadCategoryName(jsonObject.getString("HEADCAT"));
                            salaryHeadPOJO.setHeadTypeID(jsonObject.getString("HEADTYPE"));
                            salaryHeadPOJO.setHeadTypeName(jsonObject.getString("SALHEADTYPE"));
                            salaryHeadPOJO.setOrderNo(jsonObject.getString("ORDERNO"));
                            array_salary_head.add(salaryHeadPOJO);
                        }

                        // TotalCount is read from the first data row. If the reply has no rows,
                        // this lookup throws, and the catch below ends the callback before Next is
                        // enabled or the adapter is replaced.
                        TOTAL_LIST_ITEMS = jsonlist.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor=sharedpreferences.edit();
                        // Saved under the key that the Next handler compares against.
                        editor.putString("Total_count_salaryHead", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Enabling Next here is what makes paging possible; this load leaves Prev
                        // as it was.
                        Next.setEnabled(true);

                        salaryHeadAdapter = new SalaryHeadAdapter(getActivity(),array_salary_head);
                        list_salary_head.setAdapter(salaryHeadAdapter);
                    }
                    else{
                        // A non-200 reply shows the no-data view and disables Next, so paging
                        // cannot start from a failed load.
                        no_data.setVisibility(View.VISIBLE);
                        list_salary_head.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        final String msg=jsonlist.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Posts to the list service; the result arrives in the listener above.
        postCallWSTask.execute("https://erp-services.example/services/SalaryHeadService.asmx/GetSalaryHeadList");
    }
}
