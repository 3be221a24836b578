/*
 * Shows one student's hostel allocation screen and sends the chosen hostel and fee structure to
 * the server. onCreateView reads the selected student and class details from the shared
 * AppController and then takes one of two paths. If the student already has a hostel, it hides the
 * hostel spinner, loads that hostel's fee structures and fetches the current allocation to
 * preselect one. Otherwise it loads the hostel list, and picking a hostel calls
 * getFeesStructureList. Spinner listeners store positions and ids on AppController, and
 * AllocateHostelToSingleChild reads them back, checks that real entries are chosen and posts the
 * allocation.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFeesStructureAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every response handled here is a JSON array whose element 0 carries StatusCode and
 * DisplayMessage, with data records from index 1 onward.
 */
public class AllocateHostelToSingleStudentFragment extends Fragment {

    /**
     * Preferences file "EducationERP", from which the login entity, branch and employee ids and
     * the display settings are read.
     */
    SharedPreferences sharedpreferences;
    LinearLayout backBtn;
    /**
     * Request body for the most recent call; each request puts a new map into this field rather
     * than reusing the old one.
     */
    Map<String, String> params;
    /**
     * Hostel rows for the hostel spinner; index 0 is a placeholder with no id, so a spinner
     * position maps straight to a list index.
     */
    ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type;
    /**
     * Fee structures for the fee spinner, with the same placeholder at index 0; stays null until a
     * fee-list response has been parsed.
     */
    ArrayList<FillFeesStructurePOJO> array_fees_structure;
    FillHostelTypeSpinnerAdapter hostelTypeSpinnerAdapter;
    FillFeesStructureAdapter fillFeesStructureAdapter;
    /**
     * Application object cast to AppController; it carries the selected student's ids and names in
     * from the search screen, and holds the spinner choices that the allocate step reads.
     */
    AppController appController;

    /**
     * capacity_txt and allocation_txt double as storage: the allocate request sends their text as
     * totalcapacity and totalallocation.
     */
    TextView txt_section_name, student_id, student_name, academic_name, batch_name, section_name, fees_structure_name,
            amount_txt, structure_year, from_date, to_date, capacity_txt, allocation_txt, error,hostel_name_txt;

    Spinner hostel_spinner, fees_structure_spinner;

    /**
     * linear_feesdata is the fee detail panel, shown only once a fee structure is known;
     * linear_txt_hostel_name takes the place of the hostel spinner when the student already has a
     * hostel.
     */
    LinearLayout linear_studentdeatils, allocate_btn, linear_feesdata,linear_txt_hostel_name;

    /**
     * DYNAMICLABEL is the caption shown before the section name, and shared_short_date is the date
     * pattern used to display fee validity dates.
     */
    String pass_student_list, DYNAMICLABEL, shared_short_date;

    /**
     * Divider that belongs to the hostel spinner; it is hidden and shown together with the
     * spinner.
     */
    View spinner_hostel_view;

    /**
     * Builds the view, binds all widgets, starts the hostel-list request and then sets the mode
     * from whether the student already has a hostel; all server work is asynchronous, so the
     * screen fills in as responses arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_allocate_single_hostel, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController = (AppController) getActivity()
                .getApplicationContext();


        // Falls back to "dd/MM/yyyy" when no short display pattern has been saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        txt_section_name = (TextView) rootView.findViewById(R.id.txt_section_name);
        // Appends ": " so the label reads as a caption for the section value beside it.
        txt_section_name.setText(DYNAMICLABEL + ": ");

        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        // Back sets the shared back flag to "SecondTime" and then swaps the search fragment into
        // the same R.id.frame container this fragment uses.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setHostelStudentListBackFlag("SecondTime");


                Fragment fragment = new SearchStudentRegistrationFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

            }
        });


        linear_studentdeatils = (LinearLayout) rootView.findViewById(R.id.linear_studentdeatils);


        student_id = (TextView) rootView.findViewById(R.id.student_id);

        student_name = (TextView) rootView.findViewById(R.id.student_name);
        academic_name = (TextView) rootView.findViewById(R.id.academic_name);
        batch_name = (TextView) rootView.findViewById(R.id.batch_name);
        section_name = (TextView) rootView.findViewById(R.id.section_name);


        linear_txt_hostel_name = (LinearLayout) rootView.findViewById(R.id.linear_txt_hostel_name);
        hostel_name_txt = (TextView) rootView.findViewById(R.id.hostel_name_txt);

        hostel_spinner = (Spinner) rootView.findViewById(R.id.hostel_spinner);

        fees_structure_spinner = (Spinner) rootView.findViewById(R.id.fees_structure_spinner);

        linear_feesdata = (LinearLayout) rootView.findViewById(R.id.linear_feesdata);

        spinner_hostel_view = rootView.findViewById(R.id.spinner_hostel_view);
        capacity_txt = (TextView) rootView.findViewById(R.id.capacity_txt);
        allocation_txt = (TextView) rootView.findViewById(R.id.allocation_txt);
        fees_structure_name = (TextView) rootView.findViewById(R.id.fees_structure_name);
        amount_txt = (TextView) rootView.findViewById(R.id.amount_txt);
        structure_year = (TextView) rootView.findViewById(R.id.structure_year);
        from_date = (TextView) rootView.findViewById(R.id.from_date);

        to_date = (TextView) rootView.findViewById(R.id.to_date);
        error = (TextView) rootView.findViewById(R.id.error);

        allocate_btn = (LinearLayout) rootView.findViewById(R.id.allocate_btn);
        allocate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation and sending happen in AllocateHostelToSingleChild, which reads the
                // choices from AppController rather than from the spinners.
                AllocateHostelToSingleChild();
            }
        });


        params = new HashMap<String, String>();
        // Missing login ids default to 0 and are sent as the text "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey", "");


        // Requests the hostel list in every mode, even when the spinner will be hidden because the
        // student already has a hostel.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("HostelBlockInformation");


                    // Only status "200" fills the spinner; any other status shows the server's
                    // DisplayMessage and leaves the spinner without an adapter.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // first element holds the status, records start at index 1
                        array_hostel_type = new ArrayList<FillHostelTypeSpinnerPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject obj = jsonArray.getJSONObject(i);

                            FillHostelTypeSpinnerPOJO pojo = new FillHostelTypeSpinnerPOJO();
                            pojo.setHostelDetailId(obj.getString("HOSTELDTLID"));
                            pojo.setHostelTypeName(obj.getString("FULLNAME"));

                            array_hostel_type.add(pojo);

                        }

                        // The placeholder goes in after parsing, at index 0. For a response
                        // [status, H1, H2] the list becomes [placeholder, H1, H2], so spinner
                        // position 2 is H2, matching its response index.
                        FillHostelTypeSpinnerPOJO temppojo = new FillHostelTypeSpinnerPOJO();
                        temppojo.setHostelTypeName("--Select Hostel--");
                        array_hostel_type.add(0, temppojo);


                        hostelTypeSpinnerAdapter = new FillHostelTypeSpinnerAdapter(getActivity(), array_hostel_type);
                        hostel_spinner.setAdapter(hostelTypeSpinnerAdapter);


                    } else {
                        String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://school.example/services/ManageHostelBlockService.asmx/FillHostelTypeList");

        // The position is saved even for the placeholder, because the allocate check treats a
        // saved position of 0 as "no hostel chosen".
        hostel_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setSingle_hostel_spinnerHostelTypePos(position);
                // The placeholder has no hostel id, so only real rows store an id and trigger a
                // fee fetch.
                if (position > 0) {
                    appController.setSingle_hostel_spinnerHostelTypeId(array_hostel_type.get(position).getHostelDetailId());
                    appController.setSingle_hostel_spinnerHostelTypeName(array_hostel_type.get(position).getHostelTypeName());

                    // Each new hostel choice refetches its fee structures and replaces the fee
                    // spinner's adapter, which sends that spinner back to its placeholder.
                    getFeesStructureList();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Until a hostel's fees load, the fee spinner holds only this prompt, so its selection
        // stays at position 0 and allocation is blocked.
        String[] item = new String[]{"--Select Fees Structure--"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_list_item_1, item);

        fees_structure_spinner.setAdapter(adapter);


//getting data from previous screen

        academic_name.setText(appController.getHostelStudentRegistrationAcademicName());
        batch_name.setText(appController.getAssignFeesBatchName());
        section_name.setText(appController.getAssignFeesSectionName());


        // The student detail block is always shown here; both modes fill it from the ids and names
        // set on the previous screen.
        linear_studentdeatils.setVisibility(View.VISIBLE);

        student_id.setText(appController.getSelected_StudentId());
        student_name.setText(appController.getSelected_StudentName());

        Log.e("student id ", appController.getSelected_StudentId());
        Log.e("student name ", appController.getSelected_StudentName());


        //if student itself have any registered Hostel then no need to selct between diff type of Hostel, as the fees structure that will be only suited for the particullar Hostel Type

        if (!appController.getSelected_Hostel_Name().equals("null")) {
            linear_studentdeatils.setVisibility(View.VISIBLE);
            linear_txt_hostel_name.setVisibility(View.VISIBLE);
            hostel_spinner.setVisibility(View.GONE);
            spinner_hostel_view.setVisibility(View.GONE);
            // Copies the student's existing hostel type into the slot the spinner would fill, so
            // the fee fetch below and the allocate request both send it as hosteltypeId.
            appController.setSingle_hostel_spinnerHostelTypeId(appController.getSelected_HostelTypeId());

            student_id.setText(appController.getSelected_StudentId());
            student_name.setText(appController.getSelected_StudentName());
            hostel_name_txt.setText(appController.getSelected_Hostel_Name());


            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

            params.put("hosteltypeId", appController.getSingle_hostel_spinnerHostelTypeId());
            params.put("academicyearId", appController.getSelected_AcademicId());
            params.put("searchKey", "");


            // Same parsing as getFeesStructureList, except that this version also shows the fee
            // panel as soon as the list arrives.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentRegistrationInformation");


                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {


                            linear_feesdata.setVisibility(View.VISIBLE);

                            // Capacity and allocated count come from the status element 0, not
                            // from a record, and are later sent back by the allocate request.
                            capacity_txt.setText(jsonArray.getJSONObject(0).getString("TOTALCAPACITY"));
                            allocation_txt.setText(jsonArray.getJSONObject(0).getString("ALLOCATEDSTUDENT"));


                            array_fees_structure = new ArrayList<FillFeesStructurePOJO>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject obj = jsonArray.getJSONObject(i);

                                FillFeesStructurePOJO pojo = new FillFeesStructurePOJO();
                                pojo.setFeesStructureId(obj.getString("HOSTELFEESID"));
                                pojo.setFeesStructureName(obj.getString("FEESSTRUCTURENAME"));

                                pojo.setAmount(obj.getString("AMOUNT"));
                                pojo.setDisplayValidFromDate(obj.getString("DISPLAYVALIDFROMDT"));
                                pojo.setDisplayValidToDate(obj.getString("DISPLAYVALIDTODT"));
                                pojo.setHostelDetailId((obj.getString("HOSTELDTLID")));
                                pojo.setAcademicName(obj.getString("ACADEMICNAME"));

                                array_fees_structure.add(pojo);

                            }

                            FillFeesStructurePOJO temppojo = new FillFeesStructurePOJO();
                            temppojo.setFeesStructureName("--Select Fees Structure--");
                            array_fees_structure.add(0, temppojo);


                            fillFeesStructureAdapter = new FillFeesStructureAdapter(getActivity(), array_fees_structure);
                            fees_structure_spinner.setAdapter(fillFeesStructureAdapter);



                        } else {
                            String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }).execute("https://school.example/services/ManageHostelStudentRegistrationService.asmx/FillFeesStructureList");



            // load the student's current allocation to preselect its fees structure
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

            params.put("studentId", appController.getSelected_StudentId());
            params.put("academicyearId", appController.getSelected_AcademicId());
            params.put("hosteltypeId", appController.getSingle_hostel_spinnerHostelTypeId());


            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentRegistrationInformation");


                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {


                            // Index 1 holds the student's single current allocation record; its
                            // fee structure id is stored at once, so allocating without touching
                            // the spinner still sends it.
                            String temp_edit_hostel_fees_structure_id = jsonArray.getJSONObject(1).getString("FEESSTRUCTID");
                            appController.setSingle_hostel_feesSpinnerId(temp_edit_hostel_fees_structure_id);

                            // Matches the stored id against every entry; the placeholder has no id
                            // and never matches. With list [placeholder, F7, F9] and id F9,
                            // selection moves to position 2.
                            for (int i = 0; i < array_fees_structure.size(); i++) {
                                if (temp_edit_hostel_fees_structure_id.equals(array_fees_structure.get(i).getFeesStructureId())) {
                                    fees_structure_spinner.setSelection(i);
                                }
                            }


                            // Fills the fee panel straight from the allocation record, so the
                            // details appear even before the spinner's own selection callback
                            // runs.
                            fees_structure_name.setText(jsonArray.getJSONObject(1).getString("FEESSTRUCTURENAME"));
                            amount_txt.setText(jsonArray.getJSONObject(1).getString("AMOUNT"));

                            structure_year.setText(jsonArray.getJSONObject(1).getString("ACADEMICNAME"));


                            // Validity dates arrive month-first; ConvertDate gets that pattern and
                            // the user's display pattern.
                            from_date.setText(appController.ConvertDate(jsonArray.getJSONObject(1).getString("DISPLAYVALIDFROMDT"), "MM/dd/yyyy", shared_short_date));
                            to_date.setText(appController.ConvertDate(jsonArray.getJSONObject(1).getString("DISPLAYVALIDTODT"), "MM/dd/yyyy", shared_short_date));



                        } else {
                            String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }).execute("https://school.example/services/ManageHostelStudentRegistrationService.asmx/GetStudentHostelAllocationDetailByID");

        } else {
            // New allocation: the hostel must be chosen from the spinner, and the fee panel stays
            // hidden until a fee structure is picked.
            linear_txt_hostel_name.setVisibility(View.GONE);
            hostel_spinner.setVisibility(View.VISIBLE);
            spinner_hostel_view.setVisibility(View.VISIBLE);
            linear_feesdata.setVisibility(View.GONE);

        }


        // Like the hostel spinner, the position is always saved, and the allocate step rejects a
        // saved position of 0.
        fees_structure_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setSingle_hostel_feesSpinnerPos(position);
                if (position > 0) {

                    // The stored id is what the allocate request sends as feesstructureId;
                    // preselection in the existing-hostel path reaches this same code through
                    // setSelection.
                    appController.setSingle_hostel_feesSpinnerId(array_fees_structure.get(position).getFeesStructureId());
                    appController.setSingle_hostel_feesSpinnerName(array_fees_structure.get(position).getFeesStructureName());


                    linear_feesdata.setVisibility(View.VISIBLE);

                    for (int i = 0; i < array_fees_structure.size(); i++) {
                        if (appController.getSingle_hostel_feesSpinnerId().equals(array_fees_structure.get(position).getFeesStructureId())) {

                            // The panel text comes from the entry at the selected position, with
                            // dates converted the same way as for the current allocation.
                            fees_structure_name.setText(array_fees_structure.get(position).getFeesStructureName());
                            amount_txt.setText(array_fees_structure.get(position).getAmount());
                            structure_year.setText(array_fees_structure.get(position).getAcademicName());

                            from_date.setText(appController.ConvertDate(array_fees_structure.get(position).getDisplayValidFromDate(), "MM/dd/yyyy", shared_short_date));
                            to_date.setText(appController.ConvertDate(array_fees_structure.get(position).getDisplayValidToDate(), "MM/dd/yyyy", shared_short_date));
                        }
                    }


                } else if (position == 0) {

                    // Choosing the placeholder hides the details but leaves the previously stored
                    // fee id on AppController; only the saved position 0 blocks allocation.
                    linear_feesdata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        return rootView;
    }


    /**
     * The visibility of the hostel spinner doubles as the mode flag set in onCreateView: visible
     * means a new allocation, gone means the student already has a hostel.
     */
    private void AllocateHostelToSingleChild() {
        if (hostel_spinner.getVisibility() == View.VISIBLE) {
            // The hostel is checked before the fee structure, so only one message shows at a time,
            // and the hostel message wins when both are missing.
            if (appController.getSingle_hostel_spinnerHostelTypePos() == 0) {
                error.setVisibility(View.VISIBLE);
                error.setText("Select Hostel Name");
            } else if (appController.getSingle_hostel_feesSpinnerPos() == 0) {
                error.setVisibility(View.VISIBLE);
                error.setText("Select Fees Structure");
            } else {
                error.setVisibility(View.GONE);
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("hostelregistrationId", appController.getSelected_student_hostelRegistrationID());//For Updation
                params.put("studentId", appController.getSelected_StudentId());
                params.put("academicyearId", appController.getSelected_AcademicId());
                params.put("batchId", appController.getSelected_BatchId());
                params.put("sectionId", appController.getSelected_SectionID());
                params.put("hosteltypeId", appController.getSingle_hostel_spinnerHostelTypeId());
                params.put("feesstructureId", appController.getSingle_hostel_feesSpinnerId());
                // Employee id is read as a string preference with "" as the default, unlike the
                // integer entity and branch ids.
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Sends the capacity and allocated counts as currently shown, so they reflect the
                // last fee-list response.
                params.put("totalcapacity", capacity_txt.getText().toString());//For Updation
                params.put("totalallocation", allocation_txt.getText().toString());//For Updation


                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentRegistrationInformation");


                            // On success the server's message is shown and the screen returns to
                            // student search; on failure the message is shown and the user stays
                            // here to retry.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                Fragment fragment = new SearchStudentRegistrationFragement();
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame, fragment);
                                fragmentTransaction.commit();

                            } else {
                                String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).execute("https://school.example/services/ManageHostelStudentRegistrationService.asmx/AllocateUpdateHostelToStudentSingle");

            }
        } else {
            // The hostel type is fixed from the student's record in this mode, so only the fee
            // structure needs checking.
            if (appController.getSingle_hostel_feesSpinnerPos() == 0) {
                error.setVisibility(View.VISIBLE);
                error.setText("Select Fees Structure");
            } else {
                error.setVisibility(View.GONE);
                // The body is built exactly as in the spinner mode, with hosteltypeId taken from
                // the value copied in onCreateView.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                params.put("hostelregistrationId", appController.getSelected_student_hostelRegistrationID());
                params.put("studentId", appController.getSelected_StudentId());
                params.put("academicyearId", appController.getSelected_AcademicId());
                params.put("batchId", appController.getSelected_BatchId());
                params.put("sectionId", appController.getSelected_SectionID());
                params.put("hosteltypeId", appController.getSingle_hostel_spinnerHostelTypeId());
                params.put("feesstructureId", appController.getSingle_hostel_feesSpinnerId());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("totalcapacity", capacity_txt.getText().toString());
                params.put("totalallocation", allocation_txt.getText().toString());


                // Same endpoint and response handling as the spinner mode; the server tells the
                // two cases apart only by the values sent.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentRegistrationInformation");


                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                Fragment fragment = new SearchStudentRegistrationFragement();
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame, fragment);
                                fragmentTransaction.commit();

                            } else {
                                String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).execute("https://school.example/services/ManageHostelStudentRegistrationService.asmx/AllocateUpdateHostelToStudentSingle");


            }
        }

    }


    /**
     * Loads the fee structures for the hostel type stored on AppController and the selected
     * academic year, and rebuilds the fee spinner. It is called only after a real hostel is
     * chosen, so the type id is set.
     */
    private void getFeesStructureList() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("hosteltypeId", appController.getSingle_hostel_spinnerHostelTypeId());
        params.put("academicyearId", appController.getSelected_AcademicId());
        params.put("searchKey", "");


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("HostelStudentRegistrationInformation");


                    // Element 0 carries the capacity and allocated count along with the status, so
                    // these texts are updated only on status "200".
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {


                        capacity_txt.setText(jsonArray.getJSONObject(0).getString("TOTALCAPACITY"));
                        allocation_txt.setText(jsonArray.getJSONObject(0).getString("ALLOCATEDSTUDENT"));


                        // Replaces the whole list, so any earlier positions are invalid after
                        // this; the new adapter resets the spinner, which reports the placeholder
                        // again.
                        array_fees_structure = new ArrayList<FillFeesStructurePOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject obj = jsonArray.getJSONObject(i);

                            FillFeesStructurePOJO pojo = new FillFeesStructurePOJO();
                            pojo.setFeesStructureId(obj.getString("HOSTELFEESID"));
                            pojo.setFeesStructureName(obj.getString("FEESSTRUCTURENAME"));

                            pojo.setAmount(obj.getString("AMOUNT"));
                            pojo.setDisplayValidFromDate(obj.getString("DISPLAYVALIDFROMDT"));
                            pojo.setDisplayValidToDate(obj.getString("DISPLAYVALIDTODT"));
                            pojo.setHostelDetailId((obj.getString("HOSTELDTLID")));
                            pojo.setAcademicName(obj.getString("ACADEMICNAME"));

                            array_fees_structure.add(pojo);

                        }

                        // Same layout as the hostel list: placeholder at index 0, records from 1,
                        // so a spinner position equals its response index.
                        FillFeesStructurePOJO temppojo = new FillFeesStructurePOJO();
                        temppojo.setFeesStructureName("--Select Fees Structure--");
                        array_fees_structure.add(0, temppojo);


                        fillFeesStructureAdapter = new FillFeesStructureAdapter(getActivity(), array_fees_structure);
                        fees_structure_spinner.setAdapter(fillFeesStructureAdapter);

                    } else {
                        // A failure status keeps the previous fee list and adapter, so the spinner
                        // may still show another hostel's structures.
                        String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://school.example/services/ManageHostelStudentRegistrationService.asmx/FillFeesStructureList");
    }

}
