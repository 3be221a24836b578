/*
 * Lists the fees categories for the academic year and batch already stored on the shared
 * AppController, then shows the details of the category the user picks. On creation it posts the
 * entity and branch ids from the "EducationERP" preferences, plus the stored academic year and
 * batch ids, to a web service. It fills the spinner with the returned categories behind a
 * placeholder row. Picking a real category stores its id, name and position on AppController,
 * shows the card and next button, and posts a second request whose first data row fills the text
 * fields. The back button clears the selected student and swaps in SearchAssignFeesFragement; the
 * next button swaps in PaymentStructureFragement.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Fees.FeesCategorySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FeesCategorySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignFeesStructureFragement extends Fragment {

    /**
     * Application-wide object that carries selections between fragments; this fragment reads the
     * academic year and batch ids from it and writes the category id, name, position and total
     * fees to it.
     */
    AppController appController;
    SharedPreferences sharedpreferences;

    LinearLayout backbtn;
    Spinner spinner_fees_category;
    /**
     * Index 0 holds a placeholder with no id, and server rows follow from index 1, so a spinner
     * position maps directly to the same list index.
     */
    ArrayList<FeesCategorySpinnerPOJO> array_category_list;
    FeesCategorySpinnerAdapter feesCategorySpinnerAdapter;
    CardView card_view;
    Button next_btn;

    /**
     * Target pattern for the three displayed dates, taken from preferences and defaulting to
     * "dd/MM/yyyy" when nothing is stored.
     */
    String shared_short_date;

    //fill category data
    TextView category_name, academic_year, course_name, batch_name, start_date, end_date, due_date, status,
             total_fees, advance_amount;

    //Webservice param
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_assign_fees_structure, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date  = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        /*backbtn*/
        backbtn = (LinearLayout)view.findViewById(R.id.backbtn);
        // The selected student pay fees id and fees are cleared and the tour guide flag is set
        // before the swap, so the next screen starts without a student selected.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //clear SELECTED Student id
                appController.setSelected_student_payfeesId(null);
                appController.setSelected_student_fees(null);
                appController.setAssignFeesTourGuideFlag("SecondTime");

                SearchAssignFeesFragement searchAssignFeesFragement = new SearchAssignFeesFragement();
                FragmentManager fragmentManager  = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, searchAssignFeesFragement);
                fragmentTransaction.commit();
            }
        });


        category_name = (TextView)view.findViewById(R.id.category_name);
        academic_year = (TextView)view.findViewById(R.id.academic_year);
        course_name = (TextView)view.findViewById(R.id.course_name);
        batch_name = (TextView)view.findViewById(R.id.batch_name);
        start_date = (TextView)view.findViewById(R.id.start_date);
        end_date  = (TextView)view.findViewById(R.id.end_date);
        due_date = (TextView)view.findViewById(R.id.due_date);
        status = (TextView)view.findViewById(R.id.status);
        total_fees = (TextView)view.findViewById(R.id.total_fees);
        spinner_fees_category = (Spinner)view.findViewById(R.id.spinner_fees_category);
        advance_amount = (TextView) view.findViewById(R.id.advance_amount);
        card_view = (CardView)view.findViewById(R.id.card_view);
        next_btn = (Button)view.findViewById(R.id.next_btn);

        // Only opens the next screen; the category data it needs is already on AppController,
        // stored by the selection listener and the detail request.
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentStructureFragement  PaymentStructureFragement= new PaymentStructureFragement();
                FragmentManager fragmentManager  = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, PaymentStructureFragement);
                fragmentTransaction.commit();
            }
        });




        //Fill Fees Category Webservice
        params = new HashMap<String, String>();
        // A missing login entity or branch id is sent as the string "0", because getInt falls back
        // to 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId", appController.getAssignFeesAcademicId());
        params.put("batchId", appController.getAssignFeesBatchId());

        // Both services answer with an "AssignFeeStudentInformation" array. Element 0 is a status
        // object holding StatusCode and DisplayMessage, and any further elements are data rows.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {


                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray array = jsonObj.getJSONArray("AssignFeeStudentInformation");

                    JSONObject statusobj = array.getJSONObject(0);
                    // StatusCode is compared as the string "200". Any other code shows
                    // DisplayMessage as a toast and leaves the spinner without an adapter.
                    if (statusobj.getString("StatusCode").equals("200")) {


                        array_category_list =  new ArrayList<FeesCategorySpinnerPOJO>();

                        //start from 1 index
                        for(int i=1;i< array.length();i++){

                            // The loop starts at 1 to skip the status object. For example, an
                            // array of three elements yields two categories.
                            JSONObject obj = array.getJSONObject(i);

                            FeesCategorySpinnerPOJO pojo = new FeesCategorySpinnerPOJO();

                            //set id
                            pojo.setFeesCategoryId(obj.getString("FEESCATEGORYID"));
                            //set name
                            pojo.setFeesCAtegoryName(obj.getString("CATEGORYNAME"));

                            array_category_list.add(pojo);

                        }


                        // The placeholder is inserted after the loop, which shifts the server rows
                        // to positions 1..n. Its category id is never set, so it must not be read
                        // as a real category.
                        FeesCategorySpinnerPOJO pojo = new FeesCategorySpinnerPOJO();
                        pojo.setFeesCAtegoryName("--Select Category--");
                        array_category_list.add(0, pojo);

                        //to set adapter to fees category spinner
                        feesCategorySpinnerAdapter = new FeesCategorySpinnerAdapter(getActivity(), array_category_list);
                        // Setting the adapter normally makes the spinner report position 0, which
                        // the listener below handles by hiding the card and the button.
                        spinner_fees_category.setAdapter(feesCategorySpinnerAdapter);


                    }else {
                        String displaymessage = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any failure, such as unparsable text, a missing key, or an empty array that
                    // makes getJSONObject(0) throw, is only printed, and the screen stays without
                    // categories.
                    e.printStackTrace();

                }
            }


        }).execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/FillFeesCategoryList");


        //to get spinner selected id and name
        spinner_fees_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The position is stored before the branch, so choosing the placeholder is remembered
            // too.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                //to remember perticular spinner last position
                appController.setFeesSpinnerCategoryPos(i);


                // Positions above 0 are real categories. The list is already filled at this point,
                // because the spinner gets its adapter only after the list is built.
                if(i>0) {

                    //to set feescategoryid for webserice parameter
                    appController.setFeesSpinnerCategoryId(array_category_list.get(i).getFeesCategoryId());
                    //to set fees name
                    appController.setFeesSpinnerCategoryName(array_category_list.get(i).getFeesCAtegoryName());

                    //set and get data api call + visibale
                    card_view.setVisibility(View.VISIBLE);
                    next_btn.setVisibility(View.VISIBLE);
                    // Each pick of a real category sends a fresh detail request, and each response
                    // overwrites the card fields.
                    GetFeesCAtegoryDataApiCall();
                }
                else if(i==0){
                    // Choosing the placeholder only hides the views. The category id and name
                    // stored by an earlier pick stay on AppController.
                    card_view.setVisibility(View.GONE);
                    next_btn.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });




        return view;
    }


    /**
     * Depends on AppController already holding the chosen category id, which onItemSelected sets
     * just before calling this method. It replaces the params field, so the map built for the
     * first request is discarded.
     */
    private void GetFeesCAtegoryDataApiCall(){
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("feescategoryId", appController.getFeesSpinnerCategoryId());

        Log.e("PAram ", appController.getFeesSpinnerCategoryId());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray array = jsonObj.getJSONArray("AssignFeeStudentInformation");

                    JSONObject statusobj = array.getJSONObject(0);
                    if (statusobj.getString("StatusCode").equals("200")) {

                        // Only element 1 is read, and any later rows are ignored. If the array
                        // holds only the status object, this line throws, the exception is caught
                        // below, and the card keeps its previous values.
                        String categoryName_str = array.getJSONObject(1).getString("CATEGORYNAME");
                        String academicall_str = array.getJSONObject(1).getString("ACADEMICNAME");
                        String course_str = array.getJSONObject(1).getString("COURSENAME");
                        String batch_str = array.getJSONObject(1).getString("BATCHNAME");
                        String start_str = array.getJSONObject(1).getString("DISPLAYSTARTDATE");
                        String end_str = array.getJSONObject(1).getString("DISPLAYENDDATE");
                        String due_str = array.getJSONObject(1).getString("DISPLAYDUEDATE");
                        String status_str = array.getJSONObject(1).getString("STATUS");
                        String total_fees_str = array.getJSONObject(1).getString("FEESTOTALAMOUNT");
                        String advance_amount_str = array.getJSONObject(1).getString("DOWNPAYMENTAMOUNT");


                        category_name.setText(categoryName_str);
                        academic_year.setText(academicall_str);
                        course_name.setText(course_str);
                        batch_name.setText(batch_str);
                        status.setText(status_str);
                        total_fees.setText(total_fees_str);
                        advance_amount.setText(advance_amount_str);



                        // The service sends dates in "MM/dd/yyyy" format. Each date is handed to
                        // ConvertDate together with the pattern from preferences, so the display
                        // order follows the user's setting.
                        start_date.setText(appController.ConvertDate(start_str, "MM/dd/yyyy", shared_short_date));
                        end_date.setText(appController.ConvertDate(end_str, "MM/dd/yyyy", shared_short_date));
                        due_date.setText(appController.ConvertDate(due_str, "MM/dd/yyyy", shared_short_date));

                        //to store total fees amount for the next fragement
                        appController.setTotalFeesAmount(total_fees_str);

                        // The match is exact and case-sensitive. Any other text, including
                        // "active" or an empty string, gets a red background.
                        if(status_str.equals("Active")){
                            status.setBackgroundColor(Color.parseColor("#5cb85c"));
                        }else{
                            status.setBackgroundColor(Color.RED);
                        }


                    }else{
                        String displaymessage = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // A parse or key failure here is only printed, so the card stays visible with
                    // whatever it showed before.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetFeesCategoryData");


    }

}
