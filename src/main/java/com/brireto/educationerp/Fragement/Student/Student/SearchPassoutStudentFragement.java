/*
 * Lists passout students fetched from a remote list service, filtered by admission year, course
 * and batch from AppController and by entity and branch ids from SharedPreferences. Every request
 * sends the same seven parameters through PostCallWSTask. Every reply is parsed the same way:
 * element 0 of PassoutStudentInformation holds StatusCode and DisplayMessage, and later elements
 * are student rows. Paging grows or shrinks displayLength by ten instead of moving an offset, so
 * each reply replaces the whole list. The first load stores the total for Next, Next stores it
 * again for Prev, and each search edit refetches at the current length.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.brireto.educationerp.POJO.Student.Student.PassoutStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.PassoutStudentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPassoutStudentFragement extends Fragment{
    AppController appController;
    ListView list_passout_student;
    TextView no_data;
    EditText searchView;
    PassoutStudentAdapter passoutStudentAdapter;
    /**
     * Rows from the latest successful reply; every handler builds a new list and a new adapter
     * rather than appending to the current one.
     */
    ArrayList<PassoutStudentPOJO> array_passout_student;
    /**
     * Request parameters, replaced by a new map before each call; the first load, Next, Prev and
     * search all fill the same seven keys.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;


    LinearLayout backBtn;
    /**
     * TotalCount string read from element 1 of a reply; in this class it is only written and then
     * copied into preferences.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev;
    Button Next;
    /**
     * Rows requested, moved in steps of ten; it starts at 10 and Prev lowers it only while it is
     * above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Used as a label; its text, set from NUM_ITEMS_PAGE after each change, is the value sent as
     * displayLength and compared with the stored totals.
     */
    Button display_item_count;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_passout_student, container, false);
        // This preferences file supplies the login entity and branch ids, and it holds the two
        // total-count keys that the pager reads.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object holds the admission year, course and batch chosen before this
        // screen; every request reads them from here.
        appController = ((AppController) getActivity().getApplicationContext());

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);

        // This must run before getPAssoutStudentListData, because that call sends this text as
        // displayLength, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both start disabled. The first load enables Next only after it has stored a total, and
        // Prev is enabled only after Next has fetched a larger page.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        // view references
        list_passout_student = (ListView) view.findViewById(R.id.list_passout_student);
        searchView = (EditText) view.findViewById(R.id.searchView);
        no_data = (TextView) view.findViewById(R.id.no_data);
        backBtn= (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassoutStudentFragement paasoutStudent = new PassoutStudentFragement();
                // The new fragment replaces whatever is in R.id.frame, and the transaction is not
                // added to the back stack.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, paasoutStudent);
                transaction.commit();
            }
        });
        // The first request is issued before the Next, Prev and search listeners are attached.
        getPAssoutStudentListData();


        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The total saved by the first load; Next never reads the key that it writes
                // itself.
                final String Total = sharedpreferences.getString("Total_count_passout", "");
                // NUM_ITEMS_PAGE never falls below 10, so this branch runs on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // The comparison uses the length before the increment. With a total of 35: 10,
                    // 20 and 30 each pass and lead to 20, 30 and 40 rows; at 40 the test 35 > 40
                    // fails and the else branch disables Next.
                    if (Integer.valueOf( Total ) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("admissionyear", appController.getPassout_student_AdmissionID());
                        params.put("courseId", appController.getPassout_student_CourseID());
                        params.put("batchId", appController.getPassout_student_BatchID());
                        // Sends the new, larger length, so the service returns every row from the
                        // start up to that count.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent as well, so paging keeps any filter
                        // typed in the search box.
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String s) throws JSONException {
                                try {
                                    JSONObject jsonObj = new JSONObject(s);
                                    JSONArray jsonArray = jsonObj.getJSONArray("PassoutStudentInformation");
                                    // A status other than "200" leaves the list, the count and
                                    // Prev as they were and only shows the server's message.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_passout_student = new ArrayList<>();
                                        // Starts at 1 because element 0 carries only the status
                                        // fields.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);

                                            PassoutStudentPOJO pojo = new PassoutStudentPOJO();

                                            pojo.setStudentNo(object.getString("STUDENTNO"));
                                            pojo.setStudentName(object.getString("STUDENTNAME"));
                                            pojo.setGuardianMobileNo(object.getString("DISPLAYZEROGUARDIANMOBILENO"));
                                            pojo.setGender(object.getString("GENDER"));
                                            pojo.setGRNO(object.getString("DISPLAYZEROGRNO"));
                                            pojo.setEmailID(object.getString("EMAIL"));
                                            pojo.setAddress(object.getString("DISPLAYZEROADDRESS"));
                                            pojo.setCourseID(object.getString("COURSEID"));
                                            pojo.setAcademicID(object.getString("ACADEMICID"));
                                            pojo.setAdmissionYear(object.getString("ADMISSIONYEAR"));
                                            pojo.setStatus(object.getString("STATUS"));

                                            array_passout_student.add(pojo);
                                        }
                                        passoutStudentAdapter = new PassoutStudentAdapter(getActivity(), array_passout_student);
                                        list_passout_student.setAdapter(passoutStudentAdapter);
                                        // Scrolls to the first of the ten newly added rows. For
                                        // example, at 30 rows the selection is position 20.
                                        list_passout_student.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Element 1, the first student row, also carries
                                        // TotalCount.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Prev reads this key. The first-load key stays unchanged,
                                        // so Next keeps comparing against the original total.
                                        editor.putString("UPDATED_Total_count_passout", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a page larger than the
                                        // first has loaded.
                                        Prev.setEnabled(true);
                                    } else {
                                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/PassoutStudentService.asmx/GetAllPassoutStudentList");
                    } else {
                        // The end is reached. Next is greyed and stays disabled until a successful
                        // Prev fetch re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The total stored by Next's last successful fetch.
                final String Total = sharedpreferences.getString("UPDATED_Total_count_passout", "");
                // At 10 rows the click does nothing, because there is no smaller page.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the total check, so it drops even when no
                    // request follows. From 30 with a total of 35 it becomes 20, 35 > 20 passes,
                    // and 20 rows are fetched.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // When the total does not exceed the lowered count, no request is sent and the
                    // else branch disables Prev.
                    if ((Integer.valueOf(Total)) > (Integer.valueOf(display_item_count.getText().toString()))){
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("admissionyear", appController.getPassout_student_AdmissionID());
                        params.put("courseId", appController.getPassout_student_CourseID());
                        params.put("batchId", appController.getPassout_student_BatchID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String s) throws JSONException {
                                try {

                                    JSONObject jsonObj = new JSONObject(s);
                                    JSONArray jsonArray = jsonObj.getJSONArray("PassoutStudentInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_passout_student = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);

                                            PassoutStudentPOJO pojo = new PassoutStudentPOJO();

                                            pojo.setStudentNo(object.getString("STUDENTNO"));
                                            pojo.setStudentName(object.getString("STUDENTNAME"));
                                            pojo.setGuardianMobileNo(object.getString("DISPLAYZEROGUARDIANMOBILENO"));
                                            pojo.setGender(object.getString("GENDER"));
                                            pojo.setGRNO(object.getString("DISPLAYZEROGRNO"));
                                            pojo.setEmailID(object.getString("EMAIL"));
                                            pojo.setAddress(object.getString("DISPLAYZEROADDRESS"));
                                            pojo.setCourseID(object.getString("COURSEID"));
                                            pojo.setAcademicID(object.getString("ACADEMICID"));
                                            pojo.setAdmissionYear(object.getString("ADMISSIONYEAR"));
                                            pojo.setStatus(object.getString("STATUS"));

                                            array_passout_student.add(pojo);
                                        }
                                        passoutStudentAdapter = new PassoutStudentAdapter(getActivity(), array_passout_student);
                                        list_passout_student.setAdapter(passoutStudentAdapter);

                                        // As in Next, the list lands on the last ten rows of the
                                        // page. For example, with 20 rows the selection is
                                        // position 10.
                                        list_passout_student.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // A smaller page leaves rows beyond it, so Next is enabled
                                        // again and its black text is restored after Next greyed
                                        // it at the end.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/PassoutStudentService.asmx/GetAllPassoutStudentList");
                    } else {
                        // Prev is greyed and disabled. The list keeps its rows although
                        // display_item_count has already been lowered.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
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
            public void afterTextChanged(Editable et) {
                // Runs after every edit, so each keystroke sends its own request, using the
                // current page length.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("admissionyear", appController.getPassout_student_AdmissionID());
                params.put("courseId", appController.getPassout_student_CourseID());
                params.put("batchId", appController.getPassout_student_BatchID());
                params.put("displayLength", display_item_count.getText().toString());
                // Clearing the field sends an empty searchkey, the same value the first load sends.
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String s) throws JSONException {
                        try {

                            JSONObject jsonObj = new JSONObject(s);
                            JSONArray jsonArray = jsonObj.getJSONArray("PassoutStudentInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // A successful search restores the list if an earlier empty result
                                // had hidden it.
                                no_data.setVisibility(View.GONE);
                                list_passout_student.setVisibility(View.VISIBLE);
                                array_passout_student = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    PassoutStudentPOJO pojo = new PassoutStudentPOJO();

                                    pojo.setStudentNo(object.getString("STUDENTNO"));
                                    pojo.setStudentName(object.getString("STUDENTNAME"));
                                    pojo.setGuardianMobileNo(object.getString("DISPLAYZEROGUARDIANMOBILENO"));
                                    pojo.setGender(object.getString("GENDER"));
                                    pojo.setGRNO(object.getString("DISPLAYZEROGRNO"));
                                    pojo.setEmailID(object.getString("EMAIL"));
                                    pojo.setAddress(object.getString("DISPLAYZEROADDRESS"));
                                    pojo.setCourseID(object.getString("COURSEID"));
                                    pojo.setAcademicID(object.getString("ACADEMICID"));
                                    pojo.setAdmissionYear(object.getString("ADMISSIONYEAR"));
                                    pojo.setStatus(object.getString("STATUS"));

                                    array_passout_student.add(pojo);
                                }

                                passoutStudentAdapter = new PassoutStudentAdapter(getActivity(), array_passout_student);
                                // A search updates neither total key and does not change whether
                                // Next or Prev is enabled.
                                list_passout_student.setAdapter(passoutStudentAdapter);
                            } else {
                                // On a failed status the list is hidden and the no-data text is
                                // shown until a later successful search.
                                no_data.setVisibility(View.VISIBLE);
                                list_passout_student.setVisibility(View.GONE);
                                String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/PassoutStudentService.asmx/GetAllPassoutStudentList");
            }
        });

        return view;
    }
    /**
     * Loads the first page without a search key and records the total that enables Next. It is
     * called once from onCreateView, after display_item_count has been set to 10.
     */
    private void getPAssoutStudentListData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("admissionyear", appController.getPassout_student_AdmissionID());
        params.put("courseId", appController.getPassout_student_CourseID());
        params.put("batchId", appController.getPassout_student_BatchID());
        params.put("displayLength", display_item_count.getText().toString());
        // The first load always sends an empty key, whatever the search box holds.
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {

                    JSONObject jsonObj = new JSONObject(s);
                    JSONArray jsonArray = jsonObj.getJSONArray("PassoutStudentInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_passout_student.setVisibility(View.VISIBLE);
                        array_passout_student = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            PassoutStudentPOJO pojo = new PassoutStudentPOJO();

                            pojo.setStudentNo(object.getString("STUDENTNO"));
                            pojo.setStudentName(object.getString("STUDENTNAME"));
                            pojo.setGuardianMobileNo(object.getString("DISPLAYZEROGUARDIANMOBILENO"));
                            pojo.setGender(object.getString("GENDER"));
                            pojo.setGRNO(object.getString("DISPLAYZEROGRNO"));
                            pojo.setEmailID(object.getString("EMAIL"));
                            pojo.setAddress(object.getString("DISPLAYZEROADDRESS"));
                            pojo.setCourseID(object.getString("COURSEID"));
                            pojo.setAcademicID(object.getString("ACADEMICID"));
                            pojo.setAdmissionYear(object.getString("ADMISSIONYEAR"));
                            pojo.setStatus(object.getString("STATUS"));
                            array_passout_student.add(pojo);
                        }
                        passoutStudentAdapter = new PassoutStudentAdapter(getActivity(), array_passout_student);
                        list_passout_student.setAdapter(passoutStudentAdapter);
                        // A reply that holds only the status element has no row to carry
                        // TotalCount, so the total is stored as "0".
                        TOTAL_LIST_ITEMS = jsonArray.length() > 1 ? jsonArray.getJSONObject(1).getString("TotalCount") : "0";
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Next reads this key.
                        editor.putString("Total_count_passout", TOTAL_LIST_ITEMS);

                        editor.apply();
                        editor.commit();
                        // Next becomes usable only once the total has been stored, because both
                        // buttons start disabled.
                        Next.setEnabled(true);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_passout_student.setVisibility(View.GONE);
                        // After a failed status Next stays disabled. Its total key is not written,
                        // and the Next handler reads that key.
                        Next.setEnabled(false);
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/PassoutStudentService.asmx/GetAllPassoutStudentList");
    }
}
