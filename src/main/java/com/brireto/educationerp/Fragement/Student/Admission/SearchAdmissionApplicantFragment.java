/*
 * Requests admission applicants with filters set elsewhere and reloads the list whenever the
 * search text or the requested row count changes. Every request reads the academic year, course,
 * batch and status from AppController, the row count from the count button's text, and the current
 * search text. Each successful reply rebuilds the list and adapter from scratch and stores the
 * total count, which decides whether Next stays enabled. Next and Prev only change NUM_ITEMS_PAGE
 * and its display before requesting again, so the count button's text and NUM_ITEMS_PAGE must be
 * kept equal. Typing in the search box sends a new request on every edit and keeps the current
 * count.
 */
package com.brireto.educationerp.Fragement.Student.Admission;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Admission.AdmissionApplicantsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Admission.AdmissionApplicantAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the admission applicants for the academic year, course, batch and status chosen on the
 * applicant search form (all read from AppController). The search box filters by name, and Next
 * and Prev grow or shrink the number of rows requested, as on the other list screens.
 */
public class SearchAdmissionApplicantFragment extends Fragment {

    SharedPreferences sharedpreferences;
    Map<String, String> params;
    ArrayList<AdmissionApplicantsPOJO> array_applicant_list;
    AdmissionApplicantAdapter admissionApplicantAdapter;
    ListView list_applicant;
    TextView no_data;
    AppController appController;
    EditText searchView;
    LinearLayout backBtn;
    Button Next, Prev;
    Button display_item_count;
    /**
     * Row count to request: starts at 10, moves in steps of 10 and never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Total count from the last successful reply, kept as a string; null until the first success.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_admission_applicant, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The request sends this button's text as displayLength, so it has to match
        // NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both stay disabled until a reply shows whether there are more rows.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);
        searchView = (EditText) view.findViewById(R.id.searchView);
        list_applicant = (ListView) view.findViewById(R.id.list_applicant);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdmissionApplicantsFragement fragement = new AdmissionApplicantsFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total was stored by the last successful load.
                if (TOTAL_LIST_ITEMS != null && Integer.valueOf(TOTAL_LIST_ITEMS) > NUM_ITEMS_PAGE) {
                    // With a total of 25: 10 becomes 20, and the reply keeps Next enabled because
                    // 25 > 20; the next click makes 30, and the reply disables Next because 25 >
                    // 30 is false.
                    NUM_ITEMS_PAGE += 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Prev.setEnabled(true);
                    getApplicantList(searchView.getText().toString());
                } else {
                    // Nothing more to show, so the button is turned off without sending a request.
                    Next.setEnabled(false);
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the count only while it is above 10; from 20 it becomes 10 and a new
                // request is sent.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Next.setEnabled(true);
                    getApplicantList(searchView.getText().toString());
                }
                // Checked after the decrement, so Prev turns off on the same click that reaches
                // 10.
                if (NUM_ITEMS_PAGE <= 10) {
                    Prev.setEnabled(false);
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, so each keystroke sends a request with the current
                // count.
                getApplicantList(searchView.getText().toString());
            }
        });

        // First load has no search text.
        getApplicantList("");
        return view;
    }

    /**
     * Element 0 of AdmissionInformation is the status; the applicants follow, and the first of
     * them carries the total count.
     */
    private void getApplicantList(String searchKey) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getSearchAdmissionApplicant_AcademicID());
        params.put("courseId", appController.getSearchAdmissionApplicant_CourseID());
        params.put("batchId", appController.getSearchAdmissionApplicant_BatchID());
        params.put("admissionStatus", appController.getSelected_status_AdmissionApplicant());
        // The count is taken from the button text rather than NUM_ITEMS_PAGE, so the two must
        // match.
        params.put("displayLength", display_item_count.getText().toString());
        // The key is lowercase searchkey; an empty value asks for all applicants.
        params.put("searchkey", searchKey);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("AdmissionInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_applicant.setVisibility(View.VISIBLE);
                        // A new list on every reply, so rows from an earlier search or count never
                        // remain.
                        array_applicant_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            AdmissionApplicantsPOJO pojo = new AdmissionApplicantsPOJO();
                            pojo.setAdmissionId(row.getString("ADMISSIONID"));
                            pojo.setAdmissionNO(row.getString("ADMISSIONNO"));
                            pojo.setStudentFullName(row.getString("FULLNAME"));
                            pojo.setGender(row.getString("GENDER"));
                            pojo.setDOB(row.getString("DOB"));
                            pojo.setEmail(row.getString("EMAIL"));
                            pojo.setMobileNO(row.getString("MOBILE"));
                            pojo.setAcademicId(row.getString("ACADEMICID"));
                            pojo.setAcademicName(row.getString("ACADEMICNAME"));
                            pojo.setCourseId(row.getString("COURSEID"));
                            pojo.setCourseName(row.getString("COURSENAME"));
                            pojo.setBatchId(row.getString("BATCHID"));
                            pojo.setBatchNAme(row.getString("BATCHNAME"));
                            pojo.setAdmissionStatus(row.getString("ADMISSIONSTATUS"));
                            array_applicant_list.add(pojo);
                        }
                        admissionApplicantAdapter = new AdmissionApplicantAdapter(getActivity(), array_applicant_list);
                        list_applicant.setAdapter(admissionApplicantAdapter);

                        // Read after the adapter is set, so the rows show even if this read fails;
                        // Next is enabled only when the total is larger than the rows requested.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        Next.setEnabled(Integer.valueOf(TOTAL_LIST_ITEMS) > NUM_ITEMS_PAGE);
                    } else {
                        // On a non-200 reply the list is hidden and Next is disabled, but the
                        // stored total and the count are kept.
                        no_data.setVisibility(View.VISIBLE);
                        list_applicant.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are printed and the screen keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageAdmissionService.asmx/GetAllStudentAdmissionList");
    }
}
