/*
 * Shows one moderator affiliation for editing and posts the changed employee list back to the
 * server. onCreateView loads the record by the affiliation id held in the shared AppController and
 * fills the batch, section, division, subject and employee fields. Tapping the employee field
 * opens a multi-select activity, and onResume turns the names then held in AppController into a
 * count label. The update button joins the picked ids into a comma list, posts them with the exam,
 * year, batch, section and subject ids kept in AppController, and on success returns to the search
 * fragment. Entity, branch, user and the division flag come from the "EducationERP" preferences.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.EditMultiEmployeeCheckActivity;
import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.CreateModeratorEmployeeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditModeratorAffliationFragement extends Fragment {
    RecyclerView recycler_view_employee;
    ArrayList<EmployeeListPOJO> array_employee_list;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    LinearLayout division_linear;
    LinearLayout update_btn_affliation;
    /**
     * ISALLOWVISION is built with String.valueOf on a boolean preference, so it only ever holds
     * "true" or "false"; ISTYPE is filled from preferences but not read afterwards in this class.
     */
    String ISTYPE, ISALLOWVISION;
    TextView batch_name, section_name, division_name, subject_name, no_employee_data, error, txt_section_name;
    /**
     * Ids ticked in the employee list; a toggle adds or removes one entry, and remove drops only
     * the first match if an id was added twice.
     */
    ArrayList<String> collection_employee_update = new ArrayList<>();
    EditText employee_edittext;
    /**
     * EmployeeID keeps the EMPLOYEEID value of the loaded record, which the employee list later
     * splits on commas to pre-tick rows, so it may hold several ids.
     */
    String EmployeeNAme, EmployeeID, newEmployeeString, newDivString, DYNAMICLABEL, ExamID;
    LinearLayout backward;
    ImageView close;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up on this inflated root, so every findViewById below must run before
        // the listeners or network callbacks touch those fields.
        View view = inflater.inflate(R.layout.update_moderator_affliation, container, false);
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        // Going back builds a fresh search fragment in R.id.frame with no addToBackStack, so the
        // system back button will not return to this edit screen.
        backward = (LinearLayout) view.findViewById(R.id.backward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchModeratorAffliationFragement searchModeratorAffliationFragement = new SearchModeratorAffliationFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, searchModeratorAffliationFragement);
                ft.commit();
            }
        });

        batch_name = (TextView) view.findViewById(R.id.batch_name);
        section_name = (TextView) view.findViewById(R.id.section_name);
        division_name = (TextView) view.findViewById(R.id.division_name);
        subject_name = (TextView) view.findViewById(R.id.subject_name);
        division_linear = (LinearLayout) view.findViewById(R.id.division_linear);
        employee_edittext = (EditText) view.findViewById(R.id.employee_edittext);


        txt_section_name = (TextView) view.findViewById(R.id.txt_section_name);
        txt_section_name.setText(DYNAMICLABEL + ": ");

        // The field is used as a button: the picker activity is opened, and the result is read
        // back in onResume from AppController rather than from an activity result.
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i_select_emp = new Intent(getActivity(), EditMultiEmployeeCheckActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is dropped from the back stack once the
                // user leaves it, so returning here lands on this fragment and fires onResume.
                i_select_emp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i_select_emp);
            }
        });
        error = (TextView) view.findViewById(R.id.error);
        update_btn_affliation = (LinearLayout) view.findViewById(R.id.update_btn_affliation);

        update_btn_affliation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateAffliationDataCall();
            }
        });


        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        // Because the string comes from a boolean, exactly one branch runs: "true" shows the
        // division row, "false" hides it.
        if (ISALLOWVISION.equals("true")) {
            division_linear.setVisibility(View.VISIBLE);


        } else if (ISALLOWVISION.equals("false")) {
            division_linear.setVisibility(View.GONE);

        }

        // Runs after every view field is assigned, since its callback writes into the batch,
        // section, division, subject and employee views.
        getParticularItemByIdData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null name list means the picker has not stored a choice, so the text set by the record
        // load stays; an empty list means the choice was cleared, so the field is emptied.
        if (appController.getEditModEmployeeName() != null) {
            if (appController.getEditModEmployeeName().size() != 0) {
                Log.e("RESUME ", " emp size " + appController.getEditModEmployeeName().size());
                EmployeeNAme = "";
                for (int i = 0; i < appController.getEditModEmployeeName().size(); i++) {
                    EmployeeNAme += appController.getEditModEmployeeName().get(i) + ",";
                }

                // split drops trailing empty strings, so the trailing comma adds no entry: names
                // "A" and "B" build "A,B," and give a count of 2.
                int Count = EmployeeNAme.split(",").length;
                // When the picked count equals the total held in AppController the label reads
                // "All Selected"; otherwise 1 gives the singular text and any other count the
                // plural one.
                if(Count==appController.getEditEmployeeMOderatorSize()){
                    employee_edittext.setText("All Selected");
                }else{
                    if(Count==1){
                        employee_edittext.setText(String.valueOf(Count)+ " Employee Selected");
                    }else{
                        employee_edittext.setText(String.valueOf(Count)+ " Employees are Selected");
                    }

                }

            } else {
                EmployeeNAme = "";
                employee_edittext.setText("");
            }

        }
    }

    /**
     * Asks the server for the single affiliation by the id held in AppController, then shows its
     * fields and stores its employee id and name back into AppController for the picker to use.
     */
    private void getParticularItemByIdData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("moderatoraffiliationId", appController.getSelected_moderator_affliationID());

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {
                    JSONObject root = new JSONObject(json);
                    JSONArray data = root.getJSONArray("ModeratorAffiliationInformation");

                    // The reply array holds a status object at index 0 and the record at index 1;
                    // any parse error, such as a missing index 1 or key, is caught below and only
                    // printed, leaving the fields as they were.
                    JSONObject statusObj = data.getJSONObject(0);
                    String statuscode = statusObj.getString("StatusCode");
                    if (statuscode.equals("200")) {


                        String bathc_name = data.getJSONObject(1).getString("BATCHNAME");
                        String sec_name = data.getJSONObject(1).getString("SECTIONNAME");
                        String div_name = data.getJSONObject(1).getString("DIVISIONNAME");
                        String sub_Name = data.getJSONObject(1).getString("SUBJECTNAME");
                        EmployeeID = data.getJSONObject(1).getString("EMPLOYEEID");
                        String emp_name = data.getJSONObject(1).getString("EMPLOYEENAME");


                        // The employee field first shows the stored name or names; onResume later
                        // replaces this with a count once the picker has stored a selection.
                        employee_edittext.setText(emp_name);
                        batch_name.setText(bathc_name);
                        section_name.setText(sec_name);
                        division_name.setText(div_name);
                        subject_name.setText(sub_Name);
                        Log.e("Emp ID sel ", EmployeeID);
                        appController.setSelctedEmployeeID(EmployeeID);
                        Log.e("Emp ID gel ", appController.getSelctedEmployeeID());
                        appController.setSelectedEmployeeNameEditModerator(emp_name);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://school-portal.example/services/ManageModeratorAffiliationService.asmx/GetModeratorAffiliationById");
    }


    /**
     * Checks that a picked id list exists, builds the comma list, posts the full affiliation, and
     * on a 200 status shows the server message and goes back to search.
     */
    private void UpdateAffliationDataCall() {

        // Only null blocks the request; an empty but non-null id list goes on and sends an empty
        // employeeidList.
        if (appController.getEditModEmployeeId() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Employee");
        } else {
            error.setVisibility(View.GONE);


            // Each id gets a trailing comma. For example, ids 7 and 9 build "7,9,".
            newEmployeeString = "";
            // The stored value is reset before the loop so that, with no ids, AppController holds
            // "" rather than the list from an earlier update.
            appController.setUpdated_Pass_ModeratorEmployeeID(newEmployeeString);
            for (int i = 0; i < appController.getEditModEmployeeId().size(); i++) {
                newEmployeeString += appController.getEditModEmployeeId().get(i) + ",";
                // Writing inside the loop leaves AppController holding the complete string once
                // the last id is appended.
                appController.setUpdated_Pass_ModeratorEmployeeID(newEmployeeString);
            }

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("moderatoraffiliationId", appController.getSelected_moderator_affliationID());
            params.put("examId", appController.getSelected_moderator_ExamID());
            params.put("academicyearId", appController.getSelected_moderator_AcademicID());
            params.put("batchId", appController.getSelected_moderator_batchID());
            params.put("sectionId", appController.getSelected_moderator_SectionID());
            params.put("subjectId", appController.getSelected_moderator_SubjectID());
            // allowdivision is read fresh from preferences, so it matches ISALLOWVISION unless the
            // preference changes while this screen is open.
            params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
            // With divisions off the server gets "0" as the division list instead of the division
            // id held in AppController.
            if (ISALLOWVISION.equals("true")) {
                params.put("divisionIdList", appController.getSelected_moderator_DivisionID());
            } else if (ISALLOWVISION.equals("false")) {
                params.put("divisionIdList", "0");
            }

            // newEmployeeString starts empty on each update, so the joined ids are sent as built
            params.put("employeeidList", appController.getUpdated_Pass_ModeratorEmployeeID());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String json) throws JSONException {
                    try {
                        JSONObject root = new JSONObject(json);
                        JSONArray data = root.getJSONArray("ModeratorAffiliationInformation");

                        JSONObject statusObj = data.getJSONObject(0);
                        String statuscode = statusObj.getString("StatusCode");
                        // Success and failure both toast the DisplayMessage from the status
                        // object; only success replaces this fragment with the search screen.
                        if (statuscode.equals("200")) {
                            Toast.makeText(getActivity(), data.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            SearchModeratorAffliationFragement searchModeratorAffliationFragement = new SearchModeratorAffliationFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, searchModeratorAffliationFragement);
                            ft.commit();

                        } else {
                            String errors = data.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), errors, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://school-portal.example/services/ManageModeratorAffiliationService.asmx/InsertUpdateModeratorAffiliation");
        }
    }


    /**
     * Loads the employees of the batch, section and subject held in AppController into a tappable
     * list, pre-ticking those whose ids appear in EmployeeID.
     */
    private void getEmployeeDataApinner() {
        // fetches the employees for the selected batch, section and subject

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getSelected_moderator_batchID());
        params.put("sectionId", appController.getSelected_moderator_SectionID());
        params.put("subjectId", appController.getSelected_moderator_SubjectID());

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {
                    JSONObject root = new JSONObject(json);
                    // This reply is read from the QuestionCategoryInformation key, again with
                    // status at index 0 and rows from index 1.
                    JSONArray data = root.getJSONArray("QuestionCategoryInformation");

                    JSONObject statusObj = data.getJSONObject(0);
                    String statuscode = statusObj.getString("StatusCode");
                    if (statuscode.equals("200")) {

                        no_employee_data.setVisibility(View.GONE);
                        recycler_view_employee.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<>();
                        // Starting at 1 skips the status object, so a reply holding only a status
                        // gives an empty list.
                        for (int i = 1; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            EmployeeListPOJO employee_list_pojo = new EmployeeListPOJO();

                            employee_list_pojo.setEmployeeId(jsonObject.getString("EMPLOYEEID"));
                            employee_list_pojo.setEmployeeFullName(jsonObject.getString("FULLNAME"));

                            array_employee_list.add(employee_list_pojo);
                        }
                        // The pattern also trims spaces around each comma, e.g. "3, 5 ,8" gives
                        // "3", "5" and "8" to match against the row ids.
                        String[] elements = EmployeeID.split("\\s*,\\s*");

                        // Each row is checked against every stored id; a matching id is recorded
                        // and the row marked selected, and an id repeated in EmployeeID is
                        // recorded once per repeat.
                        for (int i = 0; i < array_employee_list.size(); i++) {

                            for (String tmp : elements) {
                                if (array_employee_list.get(i).getEmployeeId().equals(tmp)) {
                                    collection_employee_update.add(tmp);
                                    array_employee_list.get(i).setSelected(true);
                                }
                            }

                        }

                        final CreateModeratorEmployeeAdapter employee_adapter = new CreateModeratorEmployeeAdapter(getActivity(), array_employee_list);
                        recycler_view_employee.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view_employee.setAdapter(employee_adapter);

                        recycler_view_employee.addOnItemTouchListener
                                (new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {
                                        // Tapping flips the row's selected flag and keeps
                                        // collection_employee_update in step with it, removing the
                                        // id on deselect and adding it on select.
                                        if (array_employee_list.get(position).isSelected()) {
                                            collection_employee_update.remove(array_employee_list.get(position).getEmployeeId());
                                            array_employee_list.get(position).setSelected(false);
                                            Log.e("EMPRemove", String.valueOf(collection_employee_update));
                                        } else {
                                            collection_employee_update.add(array_employee_list.get(position).getEmployeeId());
                                            array_employee_list.get(position).setSelected(true);
                                            Log.e("EMPAdd", String.valueOf(collection_employee_update));
                                        }
                                    }
                                }));

                    } else {
                        String errors = data.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errors, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetEmployeeListBySubjectId");
    }
}
