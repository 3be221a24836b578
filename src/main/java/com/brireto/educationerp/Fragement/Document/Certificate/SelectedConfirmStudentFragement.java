/*
 * Shows the students picked on an earlier screen next to a list of certificate templates, and
 * posts the chosen template together with those students to the server. onCreateView wires the
 * views and issues two web-service calls: one fills the template spinner, the other fetches
 * details for the selected student IDs held by AppController and fills the list. Choosing a
 * spinner item records its position in AppController and its template ID in shared preferences.
 * The save button reads both back in InsertSendStudentData, which builds a pipe-separated ID
 * string and posts it with Volley. The back button puts the search screen back into the same
 * frame.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Document.Certificate.SelectedStudentPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertificateSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.ConfirmSelectedStudentListviewAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertificateSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectedConfirmStudentFragement extends Fragment {

    LinearLayout backbtn,save_certificate,ll_confirm_student;
    Spinner certificate_spinner;
    ListView confirm_student_list;
    TextView error;

    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Starts empty but is replaced by AppController's list before each use, in both the load path
     * and the save path.
     */
    ArrayList<String> selected_student_collection=new ArrayList<>();

    /**
     * Template rows behind the spinner. Index 0 is a placeholder with no template ID, so list
     * indices match spinner positions one to one.
     */
    ArrayList<StudentCertificateSpinnerPOJO>array_student_pojo;
    /**
     * Stays null until the student list call returns status 200. The save button checks it, so a
     * save tap does nothing before then.
     */
    ArrayList<SelectedStudentPOJO>array_selected_student;

    /**
     * Shared by both load methods. Each one assigns a new map before building its task, so
     * reassigning the field does not change the map already handed to the earlier task.
     */
    Map<String, String> params;
    StudentCertificateSpinnerAdapter studentCertificateSpinnerAdapter;
    ConfirmSelectedStudentListviewAdapter selectedStudentConfirmAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_confirm_student_certificate, container, false);

        Typeface font_ralewayBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ll_confirm_student=(LinearLayout)view.findViewById(R.id.ll_confirm_student);
        // This preferences file holds the login IDs that go into every request. It also holds the
        // template ID written by the spinner listener and read back when saving.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries state between screens: the selected student IDs, the
        // academic ID, the spinner position and the pipe-joined ID string.
        appController = (AppController) getActivity().getApplicationContext();

        backbtn=(LinearLayout)view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchStudentCertificateFragement searchStudentCertificateFragement = new SearchStudentCertificateFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction trans = fragmentManager.beginTransaction();
                // Replaces whatever is in R.id.frame with a fresh search screen. The transaction
                // is not added to the back stack.
                trans.replace(R.id.frame, searchStudentCertificateFragement);
                trans.commit();
            }
        });

        error=(TextView)view.findViewById(R.id.error);

        certificate_spinner=(Spinner)view.findViewById(R.id.certificate_spinner);
        save_certificate=(LinearLayout)view.findViewById(R.id.save_certificate);

        certificate_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is stored even when it is 0. Picking the placeholder again
                // therefore makes save show the error rather than reuse an earlier choice.
                appController.setStudentCertiSelectedPos(position);

                // Position 0 is the placeholder, which has no template ID. In that case the
                // previously stored ID is left in preferences.
                if(position>0) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // Spinner positions map straight onto array_student_pojo because the
                    // placeholder was inserted at index 0 of the same list given to the adapter.
                    editor.putString("selected_student_certificate_id", array_student_pojo.get(position).getTemplateID());
                    editor.apply();
                    editor.commit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        confirm_student_list =(ListView)view.findViewById(R.id.confirm_student_list);

        // Both requests are issued here. The spinner list and the student list are filled by
        // separate callbacks.
        getCertificateSpinnerList();
        getSearchStudentdataList();

        save_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against saving before the student details have loaded successfully.
                if(array_selected_student!=null) {

                    InsertSendStudentData();
                }
            }
        });



        return view;
    }

    private void getSearchStudentdataList() {

        selected_student_collection=appController.getStudentCertificationselectedId();

        // The IDs are sent comma-separated here, e.g. ["12","15"] becomes "12,15". This differs
        // from the pipe form used when saving.
        String StudentId=TextUtils.join(",",selected_student_collection);

        params = new HashMap<String, String>();
        // A missing login value falls back to 0 and is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("selectedStudentId", StudentId);
        params.put("academicId", appController.getStudentCerti_academicID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("Response ",jsonObject.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("SelectedStudentList");

                    // Element 0 of the array is a status header carrying StatusCode and
                    // DisplayMessage. Student rows start at index 1, which is why the loop begins
                    // at 1.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_selected_student=new ArrayList<SelectedStudentPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jobjt = jsonArray.getJSONObject(i);

                            SelectedStudentPOJO selectedStudentPOJO = new SelectedStudentPOJO();

                            // getString throws if a row lacks any of these keys. That aborts the
                            // parse into the catch below, and the list never gets an adapter.
                            selectedStudentPOJO.setStudentId(jobjt.getString("STUDENTID"));
                            selectedStudentPOJO.setStudentFirstName(jobjt.getString("FIRSTNAME"));
                            selectedStudentPOJO.setStudentMiddleName(jobjt.getString("MIDDLENAME"));
                            selectedStudentPOJO.setStudentLastName(jobjt.getString("LASTNAME"));
                            selectedStudentPOJO.setEmail(jobjt.getString("EMAIL"));
                            selectedStudentPOJO.setCourseId(jobjt.getString("COURSEID"));
                            selectedStudentPOJO.setCourseNAme(jobjt.getString("COURSENAME"));
                            selectedStudentPOJO.setBatchId(jobjt.getString("BATCHID"));
                            selectedStudentPOJO.setBatchName(jobjt.getString("BATCHNAME"));
                            selectedStudentPOJO.setActionStatus(jobjt.getString("ACTIONSTATUS"));

                            array_selected_student.add(selectedStudentPOJO);
                        }
                        selectedStudentConfirmAdapter=new ConfirmSelectedStudentListviewAdapter(getActivity(),array_selected_student);
                        confirm_student_list.setAdapter(selectedStudentConfirmAdapter);

                    }else {
                        // On a non-200 status the whole confirm section is hidden and the server's
                        // message is shown. array_selected_student stays null, so save does
                        // nothing.
                        ll_confirm_student.setVisibility(View.GONE);
                        String messagea = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),messagea,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/ManageStudentListForCertificateService.asmx/GetSelectedStudentList");
    }


    // Sends the selected students and the chosen certificate template to the server
    private void InsertSendStudentData() {

        // Position 0 means the placeholder is selected. Nothing is sent, and an inline error is
        // shown instead.
        if (appController.getStudentCertiSelectedPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Choose Certificate Data");
        } else {
            error.setVisibility(View.GONE);

            selected_student_collection=appController.getStudentCertificationselectedId();

            // Both branches leave a trailing pipe. One ID "12" gives "12|", while "12" and "15"
            // give "12|15|". An empty list takes the else branch and gives just "|".
            if(selected_student_collection.size()==1){

                StringBuilder sb = new StringBuilder();
                for (String s : selected_student_collection) {
                    sb.append(s+"|");
                }


                String sb1=sb+"";
                Log.e("size1sb", sb1);
                // Stored in AppController because getParams reads it from there when Volley builds
                // the request body.
                appController.setSendsave_studentID(sb1);

            }else {

                StringBuilder sb = new StringBuilder ();

                boolean first = true;
                for (String s : selected_student_collection) {
                    if (!first) {
                        sb.append("|");
                    }
                    sb.append(s);
                    first = false;
                }
                // Trailing separator is stripped again when the request parameters are built
                sb.append("|");

                Log.e("StringBuilder", sb+"");
                String sb1=sb+"";
                appController.setSendsave_studentID(sb1);
            }

            // Post the selection with Volley and show the server's message
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    "https://edu-portal.example/services/ManageStudentListForCertificateService.asmx/InsertSendStudentCertificate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        JSONArray jsonArray = jsonObject.getJSONArray("StudentCertificateInformation");

                        // Either status leads to the header's DisplayMessage being shown. No local
                        // state is changed after a save.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            String messagea = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),messagea,Toast.LENGTH_SHORT).show();
                        } else {
                            String messagea = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),messagea,Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley can deliver the error after the fragment has been detached, when
                    // getActivity() returns null. The toast is skipped in that case.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley calls getParams when it builds the body, so these values are read at
                    // send time rather than at click time.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("sendStudentId", "0");
                    // Drops the last character, which is the trailing pipe: "12|15|" becomes
                    // "12|15", and "|" becomes an empty string.
                    params.put("selectedStudentId", appController.getSendsave_studentID().substring(0, appController.getSendsave_studentID().length() - 1));
                    // Sends an empty string if no template ID was ever stored in preferences.
                    params.put("templeteId", sharedpreferences.getString("selected_student_certificate_id", ""));
                    params.put("academicId", appController.getStudentCerti_academicID());
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                    return params;
                }
            };
            AppController.getInstance().addToRequestQueue(strReq);
        }
    }

    // Method to Get Student Certificate Spinner data
    private void getCertificateSpinnerList() {

        // Only entity and branch are sent, so the template list does not depend on which students
        // were selected.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentCertificateInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_student_pojo=new ArrayList<StudentCertificateSpinnerPOJO>();
                        // Follows the same header convention: index 0 is status only, and
                        // templates start at index 1.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jobjt = jsonArray.getJSONObject(i);
                            StudentCertificateSpinnerPOJO studentCertificateSpinnerPOJO = new StudentCertificateSpinnerPOJO();

                            studentCertificateSpinnerPOJO.setTemplateID(jobjt.getString("TEMPLETEID"));
                            studentCertificateSpinnerPOJO.setTemplateName(jobjt.getString("TITLE"));
                            array_student_pojo.add(studentCertificateSpinnerPOJO);
                        }
                        // The placeholder is created after the loop and put at index 0, so the
                        // first spinner row prompts for a choice and carries no template ID.
                        StudentCertificateSpinnerPOJO studentCertificateSpinnerPOJO = new StudentCertificateSpinnerPOJO();
                        studentCertificateSpinnerPOJO.setTemplateName("--Select Certificate/Letters--");
                        array_student_pojo.add(0,studentCertificateSpinnerPOJO);
                        studentCertificateSpinnerAdapter=new StudentCertificateSpinnerAdapter(getActivity(),array_student_pojo);
                        certificate_spinner.setAdapter(studentCertificateSpinnerAdapter);
                    }else {
                        // On failure the spinner gets no adapter and array_student_pojo stays
                        // null. Save then keeps reporting that no certificate was chosen as long
                        // as the stored position is 0.
                        String messagea = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),messagea,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/ManageStudentListForCertificateService.asmx/GetCertificateListForStudent");
    }



}
