/*
 * Shows the students for a selected exam, batch, section and subject with their marks, and lets
 * the user submit or delete that marksheet through three web service calls. onCreateView wires the
 * buttons and starts the list request in getSearchMArksheetData, whose response fills
 * array_generate_marksheet and the adapter. The selection IDs come from the shared AppController,
 * while entity, branch, user and employee IDs come from the "EducationERP" shared preferences.
 * Submitting reads a separate marks list held by AppController and sends it only when every row
 * has obtained marks, then reloads by replacing this fragment with a new instance. Deleting clears
 * that shared list and reloads the list in place.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Student.Examination.GenerateMArksheetPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.GenerateMarksheetAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchGenerateMArksheetFragement extends Fragment {

    /**
     * Application object that carries the academic year, exam, batch, section, division and
     * subject IDs used by every request, plus the list of marks that submit reads.
     */
    AppController appController;
    /**
     * ISALLOWVISION holds the text "true" or "false" made by String.valueOf on a boolean
     * preference, so one of the two division branches always runs; the last four strings are
     * filled from the first row of the shared marks list just before a submit.
     */
    String ISTYPE,ISALLOWVISION,marksheet_id,marksheetDetaiID,employeeID,TotalMArks;
    /**
     * Request parameters, replaced with a new map by each load or submit before being handed to
     * PostCallWSTask.
     */
    Map<String,String> params;
    /**
     * Rows parsed from the last successful student-list response; null until then, and its first
     * element supplies the marksheet ID for deletion.
     */
    ArrayList<GenerateMArksheetPojo> array_generate_marksheet;
    GenerateMarksheetAdapter generateMarksheetAdapter;
    ListView list_admission_students;
    SharedPreferences sharedpreferences;
    TextView employee_name,error,no_data;
    /**
     * Parallel lists built at submit time: position i in the ID list and in the marks list belong
     * to the same student, in the order of the shared marks list.
     */
    ArrayList<String> collection_studentId = new ArrayList<>();
    ArrayList<String> collection_studentmarks = new ArrayList<>();

    LinearLayout submit_btn_generatemarksheet,backBtn,delete_marks;

    public SearchGenerateMArksheetFragement() {
        // Required empty public constructor
    }


    /**
     * Binds the views and buttons, reads the login flags, then starts the list request; the
     * request is asynchronous, so the list, buttons and no-data text change only when its response
     * arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_search_marksheet, container, false);
        // Same preference file that holds the login data; every request reads its entity, branch,
        // user and employee IDs from here.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        appController=(AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset( getActivity().getAssets(), "fonts/fontawesome-webfont.ttf" );
        backBtn=(LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the content frame with the selection screen; no back-stack entry is
                // added, so this screen is not kept.
                GenerateMarksheetFragement generateMarksheetFragement = new GenerateMarksheetFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, generateMarksheetFragement);
                transaction.commit();
            }
        });

        delete_marks=(LinearLayout) view.findViewById(R.id.delete_marks);
        delete_marks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens a confirmation dialog; nothing is deleted until its confirm button is
                // pressed.
                DeleteMArksApiCall();
            }
        });

        submit_btn_generatemarksheet=(LinearLayout) view.findViewById(R.id.submit_btn_generatemarksheet);
        submit_btn_generatemarksheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation and the network call both happen inside; an incomplete marks list
                // only shows an error.
                SubmitGenerateMArksheetData();
            }
        });

        employee_name=(TextView) view.findViewById(R.id.employee_name);
        // Shows an empty name when none was stored at login.
        employee_name.setText(sharedpreferences.getString(getString(R.string.key_login_fullname),""));

        error=(TextView) view.findViewById(R.id.error);

        no_data=(TextView) view.findViewById(R.id.no_data);
        list_admission_students=(ListView) view.findViewById(R.id.list_admission_students);
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype),""));
        // Converting the boolean to text lets the request code compare strings; a missing key
        // yields "false".
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        getSearchMArksheetData();
        return view;
    }

    /**
     * Builds a custom-layout dialog whose close icon and cancel button only dismiss it, while the
     * confirm button posts a Volley request that deletes the marksheet identified by the first
     * loaded row.
     */
    private void DeleteMArksApiCall() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertView= inflater.inflate(R.layout.delete_marks_marksheet, null);
        builder.setView(alertView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        ImageView closepopup_img = alertView.findViewById(R.id.closepopup);
        Button cancel = alertView.findViewById(R.id.cancel);
        Button okay_delete_item = alertView.findViewById(R.id.okay_delete_item);

        closepopup_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volley calls getParams when it builds the body, so the marksheet ID is read from
                // array_generate_marksheet at send time, not when the dialog opened.
                StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/GenerateMarksheetService.asmx/DeleteStudentMarksheetData",
                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject obj = new JSONObject(response);
                                    JSONArray jsonArray = obj.getJSONArray("GenerateMarksheetInformation");
                                    // The service answers with an array whose first object is a
                                    // status record; only a StatusCode of "200" is treated as
                                    // success.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        // On success the dialog closes, the server message is
                                        // shown, the list is reloaded, and the shared marks list
                                        // is set to null so a submit before new marks exist ends
                                        // in the "Obtained marks is Required" toast.
                                        dialog.dismiss();

                                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        getSearchMArksheetData();
                                        appController.setArray_generate_marks(null);
                                    } else {

                                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Parse errors, such as a missing array or status object, are
                                    // only logged and the dialog stays open.
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failures show Volley's message and leave the
                                // dialog open so the user can press confirm again.
                                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                ){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError
                    {
                        Map<String, String>  params = new HashMap<String, String>();
                        // Missing IDs are sent as "0" because getInt defaults to zero.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("marksheetId",array_generate_marksheet.get(0).getMArksheetId());

                        return params;
                    }

                };

                AppController.getInstance().addToRequestQueue(postRequest);
            }
        });
    }

    /**
     * Posts the current selection to GetStudentList and rebuilds the list from the response; it
     * runs when the view is created and after a successful delete.
     */
    private void getSearchMArksheetData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId", appController.getActive_Marksheet_generateAcademicID());
        params.put("examId", appController.getActive_genartae_marksheet_examID());
        params.put("batchId", appController.getGenerateMArksheetBatchID());
        params.put("sectionId", appController.getGenerateMArksheetSectionID());
        // With the division flag on, the chosen division is sent; otherwise the fixed value "-10"
        // is sent, unlike the "0" the submit path uses.
        if (ISALLOWVISION.equals("true")) {

            params.put("divisionId", appController.getGenerateMArksheetDivisionID());
        } else if (ISALLOWVISION.equals("false")) {
            params.put("divisionId","-10");
        }


        params.put("subjectId", appController.getGenerateMarksheetSubjectID());
        Log.e("PAram ", "****");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
           @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject childJSONObject = new JSONObject(jsonFromNet);
                    Log.e("GetStudentList ", "Response " + childJSONObject.toString());
                    JSONArray jsonArray=childJSONObject.getJSONArray("GenerateMarksheetInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        // Success shows the list and both action buttons before the rows are
                        // parsed.
                        submit_btn_generatemarksheet.setVisibility(View.VISIBLE);
                        delete_marks.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        list_admission_students.setVisibility(View.VISIBLE);

                        array_generate_marksheet = new ArrayList<>();
                        // Index 0 is the status record, so student rows start at 1; for a response
                        // of the status plus three students, i runs 1 to 3 and three rows are
                        // added.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            GenerateMArksheetPojo generateMArksheetPojo = new GenerateMArksheetPojo();
                            generateMArksheetPojo.setStudentID(row.getString("STUDENTID"));
                            generateMArksheetPojo.setStudentNo(row.getString("STUDENTNO"));
                            generateMArksheetPojo.setStudentName(row.getString("STUDENTNAME"));
                            generateMArksheetPojo.setTotalMarks(row.getString("TOTALMARKS"));
                            generateMArksheetPojo.setObtainedMArks(row.getString("OBTAINMARKS"));
                            generateMArksheetPojo.setMArksheetId(row.getString("MARKSHEETID"));
                            generateMArksheetPojo.setMArksheetDetailID(row.getString("MARKSHEETDETAILID"));

                            array_generate_marksheet.add(generateMArksheetPojo);
                        }

                        // A new adapter is created on every load, replacing the previous one.
                        generateMarksheetAdapter = new GenerateMarksheetAdapter(getActivity(), array_generate_marksheet);
                        list_admission_students.setAdapter(generateMarksheetAdapter);

                        // The delete button is hidden when the first row has no obtained marks and
                        // shown otherwise; only that row is checked.
                        if (array_generate_marksheet.get(0).getObtainedMArks().equals("")){
                            delete_marks.setVisibility(View.GONE);
                        }else {
                            delete_marks.setVisibility(View.VISIBLE);
                        }
                    }else {

                        // Any non-200 status hides the list, both action buttons and the employee
                        // name, and shows the no-data text with the server's message.
                        no_data.setVisibility(View.VISIBLE);
                        delete_marks.setVisibility(View.GONE);
                        submit_btn_generatemarksheet.setVisibility(View.GONE);
                        list_admission_students.setVisibility(View.GONE);
                        employee_name.setVisibility(View.GONE);

                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                    // A parse failure leaves the views as they were before the call.
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/GenerateMarksheetService.asmx/GetStudentList");
    }


    /**
     * Validates and sends the marks list held by AppController rather than
     * array_generate_marksheet; a null list ends with a toast and no request.
     */
    private void SubmitGenerateMArksheetData() {

        ArrayList<GenerateMArksheetPojo> array_generate_marks = appController.getArray_generate_marks();

        if (array_generate_marks != null) {

            // The button colour changes once a shared marks list exists, before validation runs.
            submit_btn_generatemarksheet.setBackgroundColor(Color.parseColor("#2f949d"));

            ArrayList<String> arrListObtainedMArks = new ArrayList<>();

            // Counts rows whose obtained marks are non-empty; with four students and one blank
            // entry the count is 3, not 4, and the request is skipped.
            for (int i = 0; i < array_generate_marks.size(); i++) {

                if (!array_generate_marks.get(i).getObtainedMArks().equals("") && !array_generate_marks.get(i).getObtainedMArks().equals(null)) {
                    arrListObtainedMArks.add(array_generate_marks.get(i).getObtainedMArks());
                }
            }


            // Submission needs every row filled; partial input shows the inline error instead.
            if (arrListObtainedMArks.size() == array_generate_marks.size()) {

                // Rebuild the submitted lists so a repeated submit does not send duplicates
                collection_studentId.clear();
                collection_studentmarks.clear();

                for (int i = 0; i < array_generate_marks.size(); i++) {

                    String studentId= array_generate_marks.get(i).getStudentID();
                    collection_studentId.add(studentId);

                    String obtained_marks = array_generate_marks.get(i).getObtainedMArks();
                    collection_studentmarks.add(obtained_marks);

                    Log.e("collection_studentId", String.valueOf(collection_studentId));
                    Log.e("collection_studentmarks", String.valueOf(collection_studentmarks));

                    // The marksheet, detail, employee and total-marks values are always taken from
                    // the first row, reassigned to the same value on each pass, and used for the
                    // whole class.
                    marksheet_id = array_generate_marks.get(0).getMArksheetId();
                    marksheetDetaiID = array_generate_marks.get(0).getMArksheetDetailID();
                    employeeID= array_generate_marks.get(0).getEmployeeid();
                    TotalMArks = array_generate_marks.get(0).getTotalMarks();
                }


                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("marksheetId",marksheet_id);
                params.put("marksheetdetailId",marksheetDetaiID);
                params.put("academicyearId", appController.getActive_Marksheet_generateAcademicID());
                params.put("examId", appController.getActive_genartae_marksheet_examID());
                params.put("batchId", appController.getGenerateMArksheetBatchID());
                params.put("sectionId", appController.getGenerateMArksheetSectionID());


                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                Log.e("marksheetId",marksheet_id);
                Log.e("marksheetdetailId",marksheetDetaiID);
                Log.e("academicyearId", appController.getActive_Marksheet_generateAcademicID());
                Log.e("examId", appController.getActive_genartae_marksheet_examID());
                Log.e("batchId", appController.getGenerateMArksheetBatchID());
                Log.e("sectionId", appController.getGenerateMArksheetSectionID());


                // In the no-division case the submit sends "0", whereas the load request sends
                // "-10".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getGenerateMArksheetDivisionID());

                    Log.e("divisionId", appController.getGenerateMArksheetDivisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId","0");

                    Log.e("divisionId","0");
                }

                params.put("subjectId", appController.getGenerateMarksheetSubjectID());
                params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                // employeeId in the request comes from preferences, not from the row value read
                // into employeeID above.
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));


                // ArrayList.toString gives "[12, 15]"; stripping the brackets sends "12, 15", a
                // comma-and-space separated list whose order matches studentmarksList.
                params.put("studentIdList", collection_studentId.toString().replace("[","").replace("]",""));
                params.put("studentmarksList", collection_studentmarks.toString().replace("[","").replace("]",""));
                // Total marks are the first row's value, sent once for all students.
                params.put("totalmark",TotalMArks);

                Log.e("subjectId", appController.getGenerateMarksheetSubjectID());
                Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                Log.e("studentIdList", collection_studentId.toString().replace("[","").replace("]",""));
                Log.e("studentmarksList", collection_studentmarks.toString().replace("[","").replace("]",""));
                Log.e("totalmark",TotalMArks);
                Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));


                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject childJSONObject = new JSONObject(jsonFromNet);

                            JSONArray jsonArray = childJSONObject.getJSONArray("GenerateMarksheetInformation");

                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                // On success the fragment replaces itself with a new instance,
                                // whose onCreateView reloads the list from the server.
                                SearchGenerateMArksheetFragement  searchGenerateMArksheetFragement = new SearchGenerateMArksheetFragement();
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame, searchGenerateMArksheetFragement);
                                transaction.commit();
                            } else {

                                String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/GenerateMarksheetService.asmx/InsertUpdateStudentMarksheetDetail");



                // These run right after the request is started, not after its reply, so the inline
                // error clears even if the server later rejects the data.
                error.setVisibility(View.GONE);
                error.setText("");
            } else {

                error.setVisibility(View.VISIBLE);
                // The message stays visible until a later submit passes validation.
                error.setText("Obtained marks is Required");

            }

        } else {
            // Reached when AppController holds no marks list, for example right after a successful
            // delete.
            Toast.makeText(getActivity(), "Obtained marks is Required", Toast.LENGTH_SHORT).show();
        }

    }
}
