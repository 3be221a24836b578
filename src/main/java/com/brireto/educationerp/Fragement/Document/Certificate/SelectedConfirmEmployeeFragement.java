/*
 * Shows the employees picked on the previous screen, lets the user choose a certificate template
 * for them, and posts that allocation to the backend. On creation it fires two independent POST
 * calls: one fills the template spinner, the other loads details for the employee ids held by the
 * AppController and fills the list. A spinner choice is recorded in two places, its position in
 * AppController and the template id in SharedPreferences, and the save button reads both. Saving
 * is sent only after the employee list has loaded with status 200 and a position other than the
 * placeholder at 0 is chosen.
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
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Document.Certificate.CertificateSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.SearchEmployeeCertificateMainPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.SelectedEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.CertificateSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.ConfirmSelectedEmployeeListviewAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectedConfirmEmployeeFragement extends Fragment {

    /**
     * Header controls: backbtn returns to the search screen and save_certificate starts the
     * allocation request.
     */
    LinearLayout backbtn,save_certificate;

    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Shared by both loader methods, and each one assigns a fresh map before use. Each
     * PostCallWSTask is handed the map existing at construction, so the second reassignment in
     * onCreateView leaves the first task's map unchanged.
     */
    Map<String, String> params;
    Spinner certificate_spinner;
    CertificateSpinnerAdapter certificateSpinnerAdapter;

    ListView confirm_employee_list;

    ConfirmSelectedEmployeeListviewAdapter confirmSelectedEmployeeListviewAdapter;
    /**
     * After loading, index 0 holds a placeholder with no template id, so spinner position i maps
     * directly to list index i.
     */
    ArrayList<CertificateSpinnerPOJO> array_certificate_list;
    /**
     * Replaced by AppController's id list when the employee details are requested; the initial
     * empty list is never read.
     */
    ArrayList<String> collection = new ArrayList<String>();

    ArrayList<String> passed_employee_collection = new ArrayList<String>();
    TextView error;

    ArrayList<SearchEmployeeCertificateMainPOJO> array_emplyee_list;

    /**
     * Stays null until the employee list call answers with status 200; the save button checks this
     * before sending anything.
     */
    ArrayList<SelectedEmployeePOJO> array_selected_employee;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflater = inflater.inflate(R.layout.fragement_selected_employee_certificate, container, false);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        backbtn = viewInflater.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the search fragment back into the same container without adding a
                // back-stack entry, so this screen is rebuilt from scratch if reached again.
                Fragment fragment = new SearchEmployeeCertificateFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        certificate_spinner = viewInflater.findViewById(R.id.certificate_spinner);
        save_certificate = viewInflater.findViewById(R.id.save_certificate);
        error = viewInflater.findViewById(R.id.error);

        confirm_employee_list = viewInflater.findViewById(R.id.confirm_employee_list);
        // Both requests start together and may finish in either order. Neither depends on the
        // other's result.
        getCertificateSpinnerList();

        getSearchEmplyeeDataList();

        certificate_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored even for the placeholder at 0, so InsertSendEmployeedata
                // can tell that no real template is chosen.
                appController.setCertificatePos(i);
                // The placeholder is skipped because it has no template id. Any id saved by an
                // earlier choice stays in preferences, but saving is blocked by the position check
                // anyway.
                if (i > 0) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("selected_certificate_id", array_certificate_list.get(i).getTemplateId());
                    editor.apply();
                    editor.commit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        save_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (array_selected_employee != null) {
                    InsertSendEmployeedata();
                }
            }
        });
        return viewInflater;
    }

    /**
     * Validates the template choice, builds a pipe-separated id string from AppController's
     * allocation ids, stores it back in AppController, then posts it with the template id through
     * Volley.
     */
    private void InsertSendEmployeedata() {

        // Position 0 is the placeholder row added in getCertificateSpinnerList.
        if (appController.getCertificatePos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Choose Certificate data");
        } else {
            error.setVisibility(View.GONE);
            passed_employee_collection = appController.getEmployeeCertificateAllocationId();
            // A single id becomes "12|". Two ids run through the loop and trailing append:
            // ["12","34"] gives "12|34|".
            if (passed_employee_collection.size() == 1) {
                String sb = passed_employee_collection.get(0) + "|";
                Log.e("size1sb", sb);
                appController.setPassedEmployeeid(sb);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                String delimiter = "";
                for (String i : passed_employee_collection) {
                    stringBuilder.append(delimiter).append(i);
                    delimiter = "|";
                }
                // trailing separator, stripped again when the ids are sent
                stringBuilder.append("|");
                Log.e("StringBuilder", String.valueOf(stringBuilder));
                appController.setPassedEmployeeid(String.valueOf(stringBuilder));
            }
            StringRequest req = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/ManageEmployeeListForCertificateService.asmx/InsertSendEmployeeCertificate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONArray("EmployeeCertificateInformation");
                        // Element 0 of the response array carries the status code and message. The
                        // message is toasted whether or not the code is "200".
                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                            String status = array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();

                        } else {
                            String status = array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley can deliver the error after the fragment has been detached, when
                    // there is no activity to build a Toast with.
                    if (getActivity() == null) {
                        return;
                    }
                    // Connectivity failures get a fixed message; any other error shows Volley's
                    // own message text.
                    if (error instanceof NetworkError) {
                        Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("sendEmployeeId", "0");
                    // Drops the final pipe added above, so "12|34|" is sent as "12|34".
                    params.put("selectedEmployeeId", appController.getPassedEmployeeid().substring(0, appController.getPassedEmployeeid().length() - 1));
                    params.put("templeteId", sharedpreferences.getString("selected_certificate_id", ""));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    return params;
                }
            };
            AppController.getInstance().addToRequestQueue(req);
        }
    }


    /**
     * Requests details for the allocated employee ids, joined with commas (["12","34"] gives
     * "12,34"), and fills the confirmation ListView when the call returns.
     */
    private void getSearchEmplyeeDataList() {
        collection = appController.getEmployeeCertificateAllocationId();
        String joinedString = TextUtils.join(",", collection);
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("selectedEmployeeId", joinedString);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array = object.getJSONArray("SelectedEmployeeList");
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_selected_employee = new ArrayList<>();
                        // Index 0 is the status header, so employee rows start at 1. A status-200
                        // reply with only the header yields an empty, non-null list, which still
                        // enables saving.
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            SelectedEmployeePOJO selectedEmployeePOJO = new SelectedEmployeePOJO();
                            selectedEmployeePOJO.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                            selectedEmployeePOJO.setNAme(jsonObject.getString("FIRSTNAME"));
                            selectedEmployeePOJO.setEmail(jsonObject.getString("EMAIL"));
                            selectedEmployeePOJO.setDepartment(jsonObject.getString("DEPARTMENTNAME"));
                            selectedEmployeePOJO.setDesignation(jsonObject.getString("DESIGNATIONNAME"));
                            selectedEmployeePOJO.setCategory(jsonObject.getString("CATEGORYNAME"));
                            array_selected_employee.add(selectedEmployeePOJO);
                        }
                        // A new adapter is built for each reply rather than updating an existing
                        // one.
                        confirmSelectedEmployeeListviewAdapter = new ConfirmSelectedEmployeeListviewAdapter(getActivity(), array_selected_employee);
                        confirm_employee_list.setAdapter(confirmSelectedEmployeeListviewAdapter);
                    } else {
                        String status = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-backend.example/services/ManageEmployeeListForCertificateService.asmx/GetSelectedEmployeeList");
    }

    /**
     * Loads the certificate templates for the logged-in entity and branch, then binds them to the
     * spinner behind a placeholder entry.
     */
    private void getCertificateSpinnerList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array = object.getJSONArray("EmployeeCertificateInformation");
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_certificate_list = new ArrayList<>();
                        // JSON element i becomes list index i-1 here, then index i after the
                        // placeholder is inserted at 0. Spinner position i therefore refers to
                        // JSON row i.
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            CertificateSpinnerPOJO certificateSpinnerPOJO = new CertificateSpinnerPOJO();
                            certificateSpinnerPOJO.setTemplateId(jsonObject.getString("TEMPLETEID"));
                            certificateSpinnerPOJO.setTemplateName(jsonObject.getString("TITLE"));
                            array_certificate_list.add(certificateSpinnerPOJO);
                        }
                        // The placeholder is given only a name; its template id is never set.
                        CertificateSpinnerPOJO certificateSpinnerPOJO1 = new CertificateSpinnerPOJO();
                        certificateSpinnerPOJO1.setTemplateName("--Select Certificate/Letters--");
                        array_certificate_list.add(0, certificateSpinnerPOJO1);
                        certificateSpinnerAdapter = new CertificateSpinnerAdapter(getActivity(), array_certificate_list);
                        certificate_spinner.setAdapter(certificateSpinnerAdapter);
                    } else {
                        String status = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-backend.example/services/ManageEmployeeListForCertificateService.asmx/GetCertificateListForEmployee");
    }
}
