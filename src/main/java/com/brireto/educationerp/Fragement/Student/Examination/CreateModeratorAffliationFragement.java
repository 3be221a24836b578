/*
 * Builds the screen that creates a moderator affiliation: the user picks course, batch, section,
 * optional divisions, subject and employees, and the selection is then posted to a web service.
 * Each field opens a separate picker activity, and the pickers hand their results back through
 * getters and setters on the shared AppController, which onResume reads to fill the fields.
 * onCreateView first clears those AppController slots and starts two asynchronous lookups that
 * fill ExamID and current_academicID, which the final submit sends. CreateAffliationApiCall
 * validates the fields in a fixed order, joins the chosen division and employee ids into comma
 * lists and posts them; a 200 reply returns to ModeratorAffliationFragement.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.CreateModeratorSubjectActivity;
import com.brireto.educationerp.Activity.MultiDivSelectionCheckActivity;
import com.brireto.educationerp.Activity.MultiEmployeeCheckActivity;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionDivisionPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Examination.CreateModeratorDivisionAdapter;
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

/**
 * Keeps all form state in instance fields because the web callbacks and onResume fill them after
 * onCreateView has returned, and the submit method reads them later still.
 */
public class CreateModeratorAffliationFragement extends Fragment
{
    LinearLayout backward,div_linear,create_btn_affliation;
    EditText course_edittext,batch_edittext,section_edittext,division_edittext,subject_edittext,employee_edittext;
    AppController appController;
    /**
     * Working strings: DivNAme and EmployeeNAme hold comma-joined selected names for the counts,
     * newDivString and newEmployeeString build the id lists sent on submit, ExamID and
     * current_academicID come from the startup web calls, and ISALLOWVISION is the saved division
     * flag as the text "true" or "false".
     */
    String DYNAMICLABEL, EmployeeNAme, DivNAme,newDivString,newEmployeeString,current_academicName,current_academicID,ISALLOWVISION,ISTYPE,ExamID;
    SharedPreferences sharedpreferences;
    ImageView close;
    TextView no_employee_data,no_devision_data,error;
    View div_view;
    RecyclerView recycler_view_employee,recycler_view_division;
    /**
     * Request parameters for the web calls; every shown call assigns a new HashMap here before
     * filling it, so values from one request are not carried into the next.
     */
    Map<String, String> params;
    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    ArrayList<EmployeeListPOJO> array_employee_list;
    TextInputLayout txt_section_name;

    Spinner course_spinner,batch_spinner,section_spinner,subject_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    ArrayList<SubjectListPOJO> array_subject_list;
    /**
     * Ids of the divisions and employees toggled in the recycler lists; each toggle writes the
     * whole list back to AppController so the submit step sees the current selection.
     */
    ArrayList<String> collection_div,collection_employee;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public CreateModeratorAffliationFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.create_moderator_affliation, container, false);
        Typeface RalewayBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // The saved label text is used only in the section field hint below; a missing key gives
        // the default passed here.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(this.getString(R.string.DYNAMICLABEL), ""));
        collection_div = new ArrayList<>();
        collection_employee = new ArrayList<>();

        error = (TextView) view.findViewById(R.id.error);
        backward = (LinearLayout) view.findViewById(R.id.backward);
        // Back replaces whatever is in R.id.frame with a fresh list fragment; no back stack entry
        // is added, so this form is discarded, not kept.
        backward.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ModeratorAffliationFragement cv = new ModeratorAffliationFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, cv);
                ft.commit();
            }
        });

        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        division_edittext = (EditText) view.findViewById(R.id.division_edittext);
        subject_edittext = (EditText) view.findViewById(R.id.subject_edittext);
        employee_edittext = (EditText) view.findViewById(R.id.employee_edittext);
        txt_section_name = (TextInputLayout)view.findViewById(R.id.txt_section_name);
        // The section field's hint uses the saved label so the word shown matches the rest of the
        // app, with a trailing star to mark it required.
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // getBoolean returns a primitive boolean, so String.valueOf yields exactly "true" or
        // "false" and one of the two branches below always runs; with no saved value the default
        // false hides the division field.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        if(ISALLOWVISION.equals("true"))
        {
            division_edittext.setVisibility(View.VISIBLE);
        }
        else if(ISALLOWVISION.equals("false"))
        {
            division_edittext.setVisibility(View.GONE);
        }
        // Fields start empty; onResume refills them only from non-null AppController slots, so
        // these texts stay blank until a picker returns a value.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");
        subject_edittext.setText("");
        employee_edittext.setText("");

        // AppController outlives this fragment, so selections picked on an earlier visit would
        // otherwise reappear in onResume and be submitted; each pair of slots is cleared before
        // its field's click listener is set up.
        appController.setCreate_moderator_EmployeeName(null);
        appController.setCreate_moderator_EmployeeData(null);
        appController.setCreate_moderator_CourseSpinnerID(null);
        appController.setCreate_moderator_CourseSpinnerName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores a caller marker on the shared AppController before the picker starts,
                // since the picker is launched with no extras and the marker is the only thing
                // this screen passes to it.
                appController.setCreateBatchSectionCourseFlag("CreateModerator");
                Intent i = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept in the activity stack once
                // left, so finishing it returns here and onResume runs to copy the chosen value
                // into the field.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // Batch id and name are cleared; the batch id is later sent as batchId in every request
        // that needs it.
        appController.setCreate_moderator_BatchSpinnerId(null);
        appController.setCreate_moderator_BatchSpinnerName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setBatchAllocationFlag("CreateModerator");
                Intent i = new Intent(getActivity(), AllocationDivBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // Section id and name are cleared; the section id is sent as sectionId on submit and in
        // the list lookups.
        appController.setCreate_moderator_SectionSpinnerID(null);
        appController.setCreate_moderator_SectionSpinnerName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setSectionAllocationFlag("CreateModerator");
                Intent i = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });


        // Division ids and names are cleared; a null division id list is what the submit check
        // treats as no division chosen.
        appController.setCreate_moderator_DivData(null);
        appController.setCreate_moderator_divname(null);
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The division picker gets a different marker text from the other pickers; the
                // value is passed as written.
                appController.setDivAllocationFlag("CreateModeratorAffliation");
                Intent i = new Intent(getActivity(), MultiDivSelectionCheckActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // Subject id and name are cleared; only the subject name drives the field text and its
        // emptiness check on submit.
        appController.setCreate_moderator_SubjectID(null);
        appController.setCreate_moderator_SubjectName(null);
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CreateModeratorSubjectActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // The employee picker gets no marker call; its results come back through the employee name
        // and employee data slots cleared earlier.
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MultiEmployeeCheckActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        create_btn_affliation = (LinearLayout)view.findViewById(R.id.create_btn_affliation);
        create_btn_affliation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and request building happens in CreateAffliationApiCall, so
                // tapping with missing fields only shows an error text.
                CreateAffliationApiCall();
            }
        });

        // Looks up the current internal exam; the reply array carries status in element 0 and the
        // exam row in element 1, and only EXAMID is kept for the submit request.
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("PublishExamTimeTableInformation");
                    // Only a "200" status reads element 1; any other status leaves ExamID as it
                    // was, which is null on a fresh fragment.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        String ExamName = jsonArray.getJSONObject(1).getString("EXAMNAME");
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");
                    }
                }
                catch (Exception e) {
                    // Parse failures, such as a missing key or an array shorter than two, are only
                    // printed; the screen stays usable but ExamID stays unset.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
        // Starts the academic year lookup; both requests run independently, so their replies can
        // arrive in either order and neither waits on the other.
        getActiveAcademicData();

        return view;
    }

    @Override
    public void onResume() {
        // Runs when the fragment first shows and again each time a picker activity closes, so this
        // is where values picked elsewhere reach the visible fields.
        super.onResume();
        if(appController.getCreate_moderator_CourseSpinnerName() != null)
        {
            course_edittext.setText(appController.getCreate_moderator_CourseSpinnerName());
        }
        if(appController.getCreate_moderator_BatchSpinnerName() != null)
        {
            batch_edittext.setText(appController.getCreate_moderator_BatchSpinnerName());
        }
        if(appController.getCreate_moderator_SectionSpinnerName() != null)
        {
            section_edittext.setText(appController.getCreate_moderator_SectionSpinnerName());
        }
        if(appController.getCreate_moderator_divname() != null)
        {
            // An empty name list clears the field and DivNAme instead of keeping a stale count
            // from an earlier pick.
            if(appController.getCreate_moderator_divname().size() != 0) {
                DivNAme = "";
                for (int i = 0; i < appController.getCreate_moderator_divname().size(); i++) {
                    // Joins the names with a trailing comma; for names A and B the loop gives "A,"
                    // then "A,B,".
                    DivNAme = DivNAme + appController.getCreate_moderator_divname().get(i) + ",";
                }
                // String.split drops trailing empty strings, so "A,B," splits into 2 parts and the
                // count equals the number of names.
                int division = DivNAme.split(",").length;
                // When the count equals the total division count stored on AppController the field
                // reads "All Selected"; otherwise two of five gives "2 Div Selected".
                if (division == appController.getCreateModeratorDivSize()) {
                     division_edittext.setText("All Selected");
                } else {
                        division_edittext.setText(String.valueOf(division) + " Div Selected");
                }
        }
            else
        {
            division_edittext.setText("");
            DivNAme = "";
        }
        }
        if(appController.getCreate_moderator_SubjectName() != null)
        {
            subject_edittext.setText(appController.getCreate_moderator_SubjectName());
        }
        if(appController.getCreate_moderator_EmployeeName() != null)
        {
            // An empty employee name list clears the field and EmployeeNAme, the same rule as the
            // division block above.
            if(appController.getCreate_moderator_EmployeeName().size() != 0) {
                EmployeeNAme = "";
                for (int i = 0; i < appController.getCreate_moderator_EmployeeName().size(); i++) {
                    EmployeeNAme = EmployeeNAme + appController.getCreate_moderator_EmployeeName().get(i) + ",";
                }
                // Counted the same way as divisions; a match with the stored total shows "All
                // Selected", one shows "1 Employee Selected", and three of five shows "3 Employees
                // are Selected".
                int SelectedEmployee = EmployeeNAme.split(",").length;
                if (SelectedEmployee == appController.getCreateModeratorEmployeeSize()) {
                    employee_edittext.setText("All Selected");
                } else if (SelectedEmployee == 1) {
                    employee_edittext.setText(String.valueOf(SelectedEmployee) + " Employee Selected");
                } else {
                    employee_edittext.setText(String.valueOf(SelectedEmployee) + " Employees are Selected");
                }
            }
            else
            {
                employee_edittext.setText("");
                EmployeeNAme = "";
            }
        }
    }



    /**
     * Fetches employees for the chosen batch, section and subject and shows them in
     * recycler_view_employee; element 0 of the reply carries the status and each later element
     * becomes one EmployeeListPOJO.
     */
    private void getEmployeeSpinnerData()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_branchid), 0)));
        // The batch, section and subject ids are read from AppController, where the pickers left
        // them, so their picks must already be made.
        params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
        params.put("sectionId", appController.getCreate_moderator_SectionSpinnerID());
        params.put("subjectId", appController.getCreate_moderator_SubjectID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("QuestionCategoryInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_employee_data.setVisibility(View.GONE);
                        recycler_view_employee.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<>();
                        // Starts at index 1 because index 0 is the status object, not an employee
                        // row.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            EmployeeListPOJO employeeListPOJO = new EmployeeListPOJO();
                            employeeListPOJO.setEmployeeId(jsonObj.getString("EMPLOYEEID"));
                            employeeListPOJO.setEmployeeFullName(jsonObj.getString("FULLNAME"));
                            array_employee_list.add(employeeListPOJO);
                        }
                        CreateModeratorEmployeeAdapter adapter = new CreateModeratorEmployeeAdapter(CreateModeratorAffliationFragement.this.getActivity(), array_employee_list);
                        recycler_view_employee.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view_employee.setAdapter(adapter);
                        recycler_view_employee.addOnItemTouchListener(new RecyclerItemClickListener(CreateModeratorAffliationFragement.this.getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            // A tap toggles the row: a selected employee is unmarked and its id
                            // removed from collection_employee, an unselected one is marked and
                            // its id appended, and the updated list is written to AppController
                            // each time.
                            @Override public void onItemClick(View view, int position) throws JSONException {
                                if(array_employee_list.get(position).isSelected())
                                {
                                    array_employee_list.get(position).setSelected(false);
                                    // ArrayList.remove(Object) removes only the first equal id
                                    // string, matching the single add made when that row was
                                    // selected.
                                    collection_employee.remove(array_employee_list.get(position).getEmployeeId());
                                    appController.setCreate_moderator_EmployeeData(collection_employee);
                                    Log.e("employeeRemove", String.valueOf(collection_employee));
                                }
                                else
                                {
                                    array_employee_list.get(position).setSelected(true);
                                    collection_employee.add(array_employee_list.get(position).getEmployeeId());
                                    appController.setCreate_moderator_EmployeeData(collection_employee);
                                    Log.e("employeeAdd", String.valueOf(collection_employee));
                                }
                                // A new adapter is built over the same list so the rows redraw
                                // with the changed selected flags.
                                CreateModeratorEmployeeAdapter adapter = new CreateModeratorEmployeeAdapter(CreateModeratorAffliationFragement.this.getActivity(), array_employee_list);
                                recycler_view_employee.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_view_employee.setAdapter(adapter);

                            }
                        }));
                    }
                    else
                        {
                            // For any non-200 status the server's DisplayMessage is shown as a
                            // toast and the list is left unchanged.
                            String ErrorMsg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(CreateModeratorAffliationFragement.this.getActivity(),ErrorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/QuestionCategoryService.asmx/GetEmployeeListBySubjectId");
    }

    /**
     * Fetches divisions for the chosen batch and section in the current academic year and lists
     * them in recycler_view_division, using the same reply layout as the employee lookup.
     */
    private void getDivisionRecyclerData()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_branchid), 0)));
        // current_academicID is set by getActiveAcademicData's reply, so this request carries
        // whatever that field holds when it is sent.
        params.put("academicId",current_academicID);
        params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
        params.put("sectionId", appController.getCreate_moderator_SectionSpinnerID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("QuestionCategoryInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_devision_data.setVisibility(View.GONE);
                        recycler_view_division.setVisibility(View.VISIBLE);
                        array_sevision_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            CreateQuestionDivisionPOJO createQuestionDivisionPOJO = new CreateQuestionDivisionPOJO();
                            createQuestionDivisionPOJO.setDivisionId(jsonObj.getString("DIVISIONID"));
                            createQuestionDivisionPOJO.setDivisionName(jsonObj.getString("DIVISIONNAME"));
                            array_sevision_list.add(createQuestionDivisionPOJO);
                        }
                        CreateModeratorDivisionAdapter adapter = new CreateModeratorDivisionAdapter(CreateModeratorAffliationFragement.this.getActivity(), array_sevision_list);
                        recycler_view_division.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view_division.setAdapter(adapter);
                        recycler_view_division.addOnItemTouchListener(new RecyclerItemClickListener(CreateModeratorAffliationFragement.this.getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) throws JSONException {
                            // A tap toggles the division: its id is removed from or appended to
                            // collection_div, the row's flag is flipped, and the whole list is
                            // pushed to AppController for the submit step.
                            if(array_sevision_list.get(position).isSelected())
                            {
                                collection_div.remove(array_sevision_list.get(position).getDivisionId());
                                array_sevision_list.get(position).setSelected(false);
                                appController.setCreate_moderator_DivData(collection_div);
                                Log.e("Div_Remove", String.valueOf(collection_div));
                            }
                            else
                                {
                                    collection_div.add(array_sevision_list.get(position).getDivisionId());
                                    array_sevision_list.get(position).setSelected(true);
                                    appController.setCreate_moderator_DivData(collection_div);
                                    Log.e("Div_Add", String.valueOf(collection_div));
                                }
                                // Rebuilding the adapter redraws the rows with their new selected
                                // state.
                                CreateModeratorDivisionAdapter adapter = new CreateModeratorDivisionAdapter(CreateModeratorAffliationFragement.this.getActivity(), array_sevision_list);
                                recycler_view_division.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_view_division.setAdapter(adapter);
                            }
                        }));
                    }
                    else
                        {
                            // A non-200 reply shows the server message and leaves the division
                            // list as it was.
                            String ErrorMsg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(CreateModeratorAffliationFragement.this.getActivity(),ErrorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/QuestionCategoryService.asmx/GetDivisionListBySectionId");
    }


    /**
     * Looks up the active academic year; element 1 of the reply holds its id and name, and the id
     * is kept both here and on AppController.
     */
    private void getActiveAcademicData()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("ManageJobInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        // Submit sends current_academicID as academicyearId, so it stays null
                        // until this reply has been parsed.
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        appController.setCreateModeratorAcademicId(current_academicID);
                    }
                    else {
                            // On any non-200 status the server's message is shown and the academic
                            // fields keep their previous values.
                            String ErrorMsg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(CreateModeratorAffliationFragement.this.getActivity(),ErrorMsg, Toast.LENGTH_SHORT).show();

                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }


    /**
     * Checks the form in a fixed order and shows only the first problem in the error view; the
     * request is built and sent only when every check passes.
     */
    private void CreateAffliationApiCall()
    {
        // Course, batch, section and subject are checked by their field text, which onResume fills
        // only after a picker has returned a name.
        if (course_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if (batch_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if (section_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Section");
        }
        else if ((division_edittext.getVisibility() == View.VISIBLE) && (appController.getCreate_moderator_DivData() == null))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Division");
        }
        else if (subject_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Subject");
        }
        else if (appController.getCreate_moderator_EmployeeData() == null)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Employee");
        }
        else
        {
            error.setVisibility(View.GONE);
            // Both strings start as null, so Java concatenation puts the text "null" first: ids 5
            // and 7 give "null5," then "null5,7,"; the substring(4) calls further down cut those
            // four characters, leaving "5,7,".
            newDivString = null;
            newEmployeeString = null;
            if(appController.getCreate_moderator_DivData() != null) {
                for (int j = 0; j < appController.getCreate_moderator_DivData().size(); j++) {
                    newDivString = newDivString + appController.getCreate_moderator_DivData().get(j) + ",";
                    // The joined list is stored on AppController after each append; only the value
                    // left after the last pass is read when the request is built.
                    appController.setCreate_AffliationPAssDiv(newDivString);
                }
            }

            // The employee id list is known to be non-null here because the null case stopped at
            // the check above.
            for (int i = 0; i < appController.getCreate_moderator_EmployeeData().size(); i++)
            {
                newEmployeeString = newEmployeeString+ appController.getCreate_moderator_EmployeeData().get(i) + ",";
                appController.setCreate_AfflicationPassEmployee(newEmployeeString);
            }

            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_branchid), 0)));
            // The affiliation id is sent as the fixed text "0" on every submit from this screen.
            params.put("moderatoraffiliationId","0");
            // ExamID and current_academicID come from the two lookups started in onCreateView and
            // are null if those replies have not yet been parsed.
            params.put("examId", ExamID);
            params.put("academicyearId", current_academicID);
            params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
            params.put("sectionId", appController.getCreate_moderator_SectionSpinnerID());
            params.put("subjectId", appController.getCreate_moderator_SubjectID());
            // allowdivision is read again from preferences as a string, so it matches
            // ISALLOWVISION.
            params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(CreateModeratorAffliationFragement.this.getString(R.string.key_login_allowvision), false)));
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_branchid), 0)));
            Log.e("moderatoraffiliationId","0");
            Log.e("examId", ExamID);
            Log.e("academicyearId", current_academicID);
            Log.e("batchId", appController.getCreate_moderator_BatchSpinnerId());
            Log.e("sectionId", appController.getCreate_moderator_SectionSpinnerID());
            Log.e("subjectId", appController.getCreate_moderator_SubjectID());
            Log.e("allowdivision",String.valueOf(sharedpreferences.getBoolean(CreateModeratorAffliationFragement.this.getString(R.string.key_login_allowvision), false)));
            // With divisions allowed, the joined id list minus its leading "null" is sent; with
            // divisions off the list is the single text "0".
            if(ISALLOWVISION.equals("true"))
            {
                params.put("divisionIdList", appController.getCreate_AffliationPAssDiv().substring(4));
                Log.e("divisionIdList", appController.getCreate_AffliationPAssDiv().substring(4));
            }
            else if(ISALLOWVISION.equals("false"))
            {
                params.put("divisionIdList", "0");
                Log.e("divisionIdList", "0");
            }
            // The employee ids go the same way, so ids 3 and 9 are sent as "3,9," with the
            // trailing comma kept.
            params.put("employeeidList", appController.getCreate_AfflicationPassEmployee().substring(4));
            // userId comes from the saved login data, defaulting to 0 when the key is absent.
            params.put("userId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_userid), 0)));
            Log.e("employeeidList", appController.getCreate_AfflicationPassEmployee().substring(4));
            Log.e("userId", String.valueOf(sharedpreferences.getInt(CreateModeratorAffliationFragement.this.getString(R.string.key_login_userid), 0)));
            new PostCallWSTask(getActivity(),params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject.getJSONArray("ModeratorAffiliationInformation");
                        // Only status "200" counts as success: the server message is shown and the
                        // list fragment replaces this form.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                        {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            ModeratorAffliationFragement cv = new ModeratorAffliationFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, cv);
                            ft.commit();
                        }
                        else if (jsonArray.getJSONObject(0).getString("StatusCode").equals("404"))
                        {
                            String ErrorMsg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),ErrorMsg, Toast.LENGTH_SHORT).show();
                        }
                        else {
                            String ErrorMsg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),ErrorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e) {
                        // A reply that cannot be parsed is only printed; no message is shown and
                        // the form stays as it was.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ManageModeratorAffiliationService.asmx/InsertUpdateModeratorAffiliation");
        }
    }
}
