/*
 * Lists the students of one section so the user can pick who gets an email or an SMS, using the
 * send type and section stored in the AppController. Every load posts the same parameters to one
 * list service. The reply array holds a status object at index 0 and student rows from index 1. A
 * "200" status replaces array_student_list and rebuilds the adapter; any other status shows either
 * the empty view or the server's message. The chosen email IDs or guardian numbers sit in two
 * lists that taps, select-all and the back button mirror into the AppController. Paging changes
 * only the page size, in steps of ten, and checks it against totals saved in SharedPreferences.
 */
package com.brireto.educationerp.Fragement.Communication.Email;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Communication.Email.SearchStudentEmailSmsMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.Email.SearchStudentEmailSMSMainAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchStudentEmailFragement extends Fragment {
    RecyclerView recycler_student_list;
    TextView section_name, type_send, batch_name, no_data, courseName;
    FontAwesomeTextview backbtn, compose_btn;
    FloatingActionButton search;
    EditText search_text;
    CheckBox CheckBox_All;
    LinearLayout searchview, ll_selectall;
    ImageView close;
    /**
     * display_item_count is a button whose text is the page size, and every request sends that
     * text as displayLength, so it must always hold a whole number.
     */
    Button Prev, Next, display_item_count;
    /**
     * Rebuilt on each successful load and each select-all toggle rather than notified, so it
     * always wraps the list currently held in array_student_list.
     */
    SearchStudentEmailSMSMainAdapter searchStudentEmailSMSMainAdapter;
    /**
     * Application object that holds state shared with the neighbouring fragments: section, course,
     * batch and academic-year IDs, the send type and the chosen recipients.
     */
    AppController appController;
    /**
     * Stays null until the first successful reply arrives. Each later successful load replaces it
     * with a new list, and the selection flags live on its items, so a reload drops the flags
     * shown on screen.
     */
    ArrayList<SearchStudentEmailSmsMainPOJO> array_student_list;
    SharedPreferences sharedpreferences;
    /**
     * Page size sent as displayLength. It starts at 10, Next adds 10 and Prev subtracts 10 only
     * while it is above 10, so within this class it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Filled by the first load from the TotalCount field of element 1, which is the same object as
     * the first student row. A copy is saved in SharedPreferences for Next to read.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * The chosen email IDs and mobile numbers. Select-all adds only the rows not already chosen,
     * as List.remove drops only the first match and a value added twice would stay after one
     * removal.
     */
    ArrayList<String> collecion_email_emailID = new ArrayList<>();
    ArrayList<String> collection_sms_mobileNo = new ArrayList<>();

    /**
     * Inflates the layout, binds the views and shows the section name and send type held in the
     * AppController. It then queues the first, unfiltered list request and attaches the listeners.
     * Volley delivers the reply on the main thread only after this method has returned, so every
     * listener is in place before any reply is handled.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragement_search_student_email, container, false);
        // This preferences file supplies the login entity and branch IDs for every request. It
        // also stores the two total counts that the paging buttons compare against.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        no_data = (TextView) rootView.findViewById(R.id.no_data);

        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ll_selectall = (LinearLayout) rootView.findViewById(R.id.ll_selectall);
        searchview = (LinearLayout) rootView.findViewById(R.id.searchview);
        // The floating button only shows the search bar. The search itself runs from the text
        // watcher attached to search_text.
        search = (FloatingActionButton) rootView.findViewById(R.id.fab_search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        recycler_student_list = (RecyclerView) rootView.findViewById(R.id.student_list);
        section_name = (TextView) rootView.findViewById(R.id.section_name);
        type_send = (TextView) rootView.findViewById(R.id.type_send);
        CheckBox_All = (CheckBox) rootView.findViewById(R.id.CheckBox_All);
        search_text = (EditText) rootView.findViewById(R.id.search_text);
        // Closing hides the search bar and clears the text. Clearing fires afterTextChanged, so
        // closing also reloads the list with an empty search key.
        close = (ImageView) rootView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // The label starts equal to NUM_ITEMS_PAGE. Both paging buttons stay disabled until a load
        // succeeds: the first load enables Next, and only a successful Next reply enables Prev.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // Icon font for the back and compose glyphs.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        backbtn = (FontAwesomeTextview) rootView.findViewById(R.id.backbtn);
        compose_btn = (FontAwesomeTextview) rootView.findViewById(R.id.compose_btn);
        backbtn.setTypeface(font);
        compose_btn.setTypeface(font);

        String sectionName = appController.getStudentemailSectionName();
        section_name.setText(sectionName);

        String sendType = appController.getStudentselectedSendType();
        type_send.setText(sendType);
        // The send type is written back from the TextView's text. Every branch in this class
        // compares that same text with "SMS" or "Email".
        appController.setSelected_sendtype(type_send.getText().toString());

        compose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageOrEmailStudent();
            }
        });
        // Empties both selection lists and stores the empty lists in the AppController before
        // leaving. Because of this, the restore step in getSearchStudentList finds nothing on the
        // next visit.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collecion_email_emailID.clear();
                collection_sms_mobileNo.clear();
                appController.setSend_studentEmailID(collecion_email_emailID);
                appController.setSend_studentMobileNo(collection_sms_mobileNo);
                StudentEmailSMSFragement f2 = new StudentEmailSMSFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frame, f2);
                ft.commit();
            }
        });

        // Initial load. It must run before any paging, because Next reads the total this load
        // saves.
        getSearchStudentList();

        // Select-all works only on the rows currently loaded. Here any send type other than "SMS"
        // is treated as email, while sendMessageOrEmailStudent checks for "Email" explicitly.
        // Example: three SMS rows where row 2's number is already chosen. Checking adds the
        // numbers of rows 1 and 3, giving three entries, and marks all three rows selected.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (type_send.getText().toString().equals("SMS")) {
                        for (int i = 0; i < array_student_list.size(); i++) {
                            if (!collection_sms_mobileNo.contains(array_student_list.get(i).getGuardianMobileNo())) {
                                collection_sms_mobileNo.add(array_student_list.get(i).getGuardianMobileNo());
                            }
                            array_student_list.get(i).setSelected(true);

                        }
                        appController.setSend_studentMobileNo(collection_sms_mobileNo);
                    } else {
                        for (int i = 0; i < array_student_list.size(); i++) {
                            if (!collecion_email_emailID.contains(array_student_list.get(i).getEmail())) {
                                collecion_email_emailID.add(array_student_list.get(i).getEmail());
                            }
                            array_student_list.get(i).setSelected(true);
                        }
                        appController.setSend_studentEmailID(collecion_email_emailID);
                    }

                } else {
                    // Unchecking removes one occurrence of each loaded row's value and clears its
                    // flag. Values chosen from rows that are not loaded now, such as those
                    // restored from the AppController, stay in the list.
                    if (type_send.getText().toString().equals("SMS")) {
                        for (int i = 0; i < array_student_list.size(); i++) {
                            collection_sms_mobileNo.remove(array_student_list.get(i).getGuardianMobileNo());
                            array_student_list.get(i).setSelected(false);
                        }
                        appController.setSend_studentMobileNo(collection_sms_mobileNo);
                    } else {
                        for (int i = 0; i < array_student_list.size(); i++) {
                            collecion_email_emailID.remove(array_student_list.get(i).getEmail());
                            array_student_list.get(i).setSelected(false);
                        }
                        appController.setSend_studentEmailID(collecion_email_emailID);
                    }


                }
                // A new adapter over the same list makes the RecyclerView rebind every row, so the
                // changed flags are shown.
                searchStudentEmailSMSMainAdapter = new SearchStudentEmailSMSMainAdapter(getActivity(), array_student_list);
                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                recycler_student_list.setAdapter(searchStudentEmailSMSMainAdapter);

            }
        });
        // Next grows the requested length instead of moving an offset; the request carries no
        // start position. It compares against the total saved by the first, unfiltered load, even
        // when a search key is set.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str1 = sharedpreferences.getString("Total_count_student_email", "");
                // Always true within this class, because NUM_ITEMS_PAGE never falls below 10.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Example: saved total 25, label 10. Since 25 > 10, the page size becomes 20
                    // and the request asks for 20. The next click finds 25 > 20 and asks for 30.
                    // The click after that finds 25 > 30 false, so Next is disabled and recoloured
                    // without a request. The label can therefore exceed the total by up to 9.
                    if (Integer.valueOf(str1) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        final StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageStudentEmailListService.asmx/GetStudentEmailSmsList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject student_list = new JSONObject(response);
                                            JSONArray studentEmailListInformation = student_list.getJSONArray("StudentEmailListInformation");
                                            JSONObject studentobject = studentEmailListInformation.getJSONObject(0);

                                            String studentEmailListInformationStatusCode = studentobject.getString("StatusCode");

                                            if (studentEmailListInformationStatusCode.equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                recycler_student_list.setVisibility(View.VISIBLE);

                                                // The new rows are not re-marked from the selection
                                                // lists here, unlike in the first load, although the
                                                // chosen values stay in those lists.
                                                array_student_list = new ArrayList<SearchStudentEmailSmsMainPOJO>();
                                                for (int i = 1; i < studentEmailListInformation.length(); i++) {

                                                    JSONObject student_informationobject = studentEmailListInformation.getJSONObject(i);
                                                    SearchStudentEmailSmsMainPOJO searchStudentEmailSmsMainPOJO = new SearchStudentEmailSmsMainPOJO();
                                                    searchStudentEmailSmsMainPOJO.setStudentID(student_informationobject.getString("STUDENTID"));
                                                    searchStudentEmailSmsMainPOJO.setStudentNo(student_informationobject.getString("STUDENTNO"));
                                                    searchStudentEmailSmsMainPOJO.setStudentName(student_informationobject.getString("STUDENTNAME"));
                                                    searchStudentEmailSmsMainPOJO.setEmail(student_informationobject.getString("EMAIL"));
                                                    searchStudentEmailSmsMainPOJO.setGuardianMobileNo(student_informationobject.getString("GUARDIANMOBILENO"));
                                                    searchStudentEmailSmsMainPOJO.setStudentStatus(student_informationobject.getString("STUDENTSTATUS"));

                                                    array_student_list.add(searchStudentEmailSmsMainPOJO);

                                                }
                                                searchStudentEmailSMSMainAdapter = new SearchStudentEmailSMSMainAdapter(getActivity(), array_student_list);
                                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                                recycler_student_list.setAdapter(searchStudentEmailSMSMainAdapter);

                                                // Element 1 is read again, this time for the total
                                                // that Prev compares against. It is saved under a
                                                // separate key, so the first load's total stays
                                                // unchanged.
                                                JSONObject studentobject_count = studentEmailListInformation.getJSONObject(1);
                                                String TOTAL_LIST_ITEMS = studentobject_count.getString("TotalCount");

                                                SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
                                                prefsEditor.putString("updated_total_count_student_email", TOTAL_LIST_ITEMS);
                                                prefsEditor.apply();
                                                prefsEditor.commit();

                                                // Prev only becomes usable after a Next reply
                                                // succeeds, so Prev always has an updated total to
                                                // read.
                                                Prev.setEnabled(true);
                                            } else {

                                                // Only this exact server message switches to the
                                                // empty view. Any other message is shown as a toast
                                                // and the current list stays on screen.
                                                String DisplayMessage = studentobject.getString("DisplayMessage");
                                                if (DisplayMessage.equals("No data available in table")) {
                                                    no_data.setVisibility(View.VISIBLE);
                                                    recycler_student_list.setVisibility(View.GONE);
                                                } else {
                                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network failure shows the empty-data text but leaves the
                                // list's visibility unchanged. Other errors toast Volley's
                                // message, which can be null.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);

                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            // Volley calls this when it builds the request body, not when the
                            // request is created. That is why displayLength already carries the
                            // size set just above. The entity and branch IDs fall back to 0 when
                            // login has not stored them.
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> parameters = new HashMap<String, String>();
                                parameters.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                parameters.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                parameters.put("academicYearId", appController.getStudentemailAcademicID());
                                parameters.put("couseId", appController.getStudentemailCourseID());
                                parameters.put("batchId", appController.getStudentemailBatchID());
                                parameters.put("sectionId", appController.getStudentemailSectionID());
                                parameters.put("displayLength", display_item_count.getText().toString());
                                parameters.put("searchkey", search_text.getText().toString());

                                return parameters;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(request);
                    } else {
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });


        // Prev first lowers the size by 10 and then checks the updated total saved by Next.
        // Example: total 25, label 30. The label becomes 20, 25 > 20 holds, so 20 rows are
        // requested. With total 8 and label 20, the label becomes 10, 8 > 10 fails, and Prev is
        // disabled with a toast but nothing is reloaded.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str1 = sharedpreferences.getString("updated_total_count_student_email", "");
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if ((Integer.valueOf(str1)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        final StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageStudentEmailListService.asmx/GetStudentEmailSmsList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject student_list = new JSONObject(response);
                                            JSONArray studentEmailListInformation = student_list.getJSONArray("StudentEmailListInformation");
                                            JSONObject studentobject = studentEmailListInformation.getJSONObject(0);

                                            String studentEmailListInformationStatusCode = studentobject.getString("StatusCode");

                                            if (studentEmailListInformationStatusCode.equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                recycler_student_list.setVisibility(View.VISIBLE);

                                                array_student_list = new ArrayList<SearchStudentEmailSmsMainPOJO>();
                                                for (int i = 1; i < studentEmailListInformation.length(); i++) {

                                                    JSONObject student_informationobject = studentEmailListInformation.getJSONObject(i);
                                                    SearchStudentEmailSmsMainPOJO searchStudentEmailSmsMainPOJO = new SearchStudentEmailSmsMainPOJO();
                                                    searchStudentEmailSmsMainPOJO.setStudentID(student_informationobject.getString("STUDENTID"));
                                                    searchStudentEmailSmsMainPOJO.setStudentNo(student_informationobject.getString("STUDENTNO"));
                                                    searchStudentEmailSmsMainPOJO.setStudentName(student_informationobject.getString("STUDENTNAME"));
                                                    searchStudentEmailSmsMainPOJO.setEmail(student_informationobject.getString("EMAIL"));
                                                    searchStudentEmailSmsMainPOJO.setGuardianMobileNo(student_informationobject.getString("GUARDIANMOBILENO"));
                                                    searchStudentEmailSmsMainPOJO.setStudentStatus(student_informationobject.getString("STUDENTSTATUS"));

                                                    array_student_list.add(searchStudentEmailSmsMainPOJO);

                                                }searchStudentEmailSMSMainAdapter = new SearchStudentEmailSMSMainAdapter(getActivity(), array_student_list);
                                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                                recycler_student_list.setAdapter(searchStudentEmailSMSMainAdapter);
                                                // Undoes the disabled state and colour that Next
                                                // sets when it runs past the total, since the
                                                // smaller page leaves more rows to reach.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));


                                            } else {

                                                String DisplayMessage = studentobject.getString("DisplayMessage");
                                                if (DisplayMessage.equals("No data available in table")) {
                                                    no_data.setVisibility(View.VISIBLE);
                                                    recycler_student_list.setVisibility(View.GONE);
                                                } else {
                                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);

                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> parameters = new HashMap<String, String>();
                                parameters.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                parameters.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                parameters.put("academicYearId", appController.getStudentemailAcademicID());
                                parameters.put("couseId", appController.getStudentemailCourseID());
                                parameters.put("batchId", appController.getStudentemailBatchID());
                                parameters.put("sectionId", appController.getStudentemailSectionID());
                                parameters.put("displayLength", display_item_count.getText().toString());
                                parameters.put("searchkey", search_text.getText().toString());

                                return parameters;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(request);
                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();


                    }
                }

            }
        });

        // Every change to the search text posts its own request with the current page size,
        // including the clear done by the close button. The two empty callbacks are required by
        // TextWatcher.
        search_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageStudentEmailListService.asmx/GetStudentEmailSmsList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject student_list = new JSONObject(response);
                                    JSONArray studentEmailListInformation = student_list.getJSONArray("StudentEmailListInformation");
                                    JSONObject studentobject = studentEmailListInformation.getJSONObject(0);

                                    String studentEmailListInformationStatusCode = studentobject.getString("StatusCode");

                                    // A successful search shows select-all again, because an
                                    // earlier empty search result may have hidden it. The paging
                                    // buttons and saved totals are not touched here.
                                    if (studentEmailListInformationStatusCode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        recycler_student_list.setVisibility(View.VISIBLE);
                                        ll_selectall.setVisibility(View.VISIBLE);

                                        array_student_list = new ArrayList<SearchStudentEmailSmsMainPOJO>();
                                        for (int i = 1; i < studentEmailListInformation.length(); i++) {

                                            JSONObject student_informationobject = studentEmailListInformation.getJSONObject(i);
                                            SearchStudentEmailSmsMainPOJO searchStudentEmailSmsMainPOJO = new SearchStudentEmailSmsMainPOJO();
                                            searchStudentEmailSmsMainPOJO.setStudentID(student_informationobject.getString("STUDENTID"));
                                            searchStudentEmailSmsMainPOJO.setStudentNo(student_informationobject.getString("STUDENTNO"));
                                            searchStudentEmailSmsMainPOJO.setStudentName(student_informationobject.getString("STUDENTNAME"));
                                            searchStudentEmailSmsMainPOJO.setEmail(student_informationobject.getString("EMAIL"));
                                            searchStudentEmailSmsMainPOJO.setGuardianMobileNo(student_informationobject.getString("GUARDIANMOBILENO"));
                                            searchStudentEmailSmsMainPOJO.setStudentStatus(student_informationobject.getString("STUDENTSTATUS"));

                                            array_student_list.add(searchStudentEmailSmsMainPOJO);

                                        }
                                        searchStudentEmailSMSMainAdapter = new SearchStudentEmailSMSMainAdapter(getActivity(), array_student_list);
                                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                        recycler_student_list.setAdapter(searchStudentEmailSMSMainAdapter);

                                    } else {

                                        String DisplayMessage = studentobject.getString("DisplayMessage");
                                        // An empty search result hides the list and select-all,
                                        // but the compose button keeps its current visibility.
                                        if (DisplayMessage.equals("No data available in table")) {
                                            no_data.setVisibility(View.VISIBLE);
                                            recycler_student_list.setVisibility(View.GONE);
                                            ll_selectall.setVisibility(View.GONE);

                                        } else {
                                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);

                        } else {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> parameters = new HashMap<String, String>();
                        parameters.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        parameters.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        parameters.put("academicYearId", appController.getStudentemailAcademicID());
                        parameters.put("couseId", appController.getStudentemailCourseID());
                        parameters.put("batchId", appController.getStudentemailBatchID());
                        parameters.put("sectionId", appController.getStudentemailSectionID());
                        parameters.put("displayLength", display_item_count.getText().toString());
                        // The typed text; paging requests send it too.
                        parameters.put("searchkey", search_text.getText().toString());

                        return parameters;
                    }
                };
                AppController.getInstance().addToRequestQueue(request);

            }
        });
        return rootView;
    }

    /**
     * Moves on only when the list for the current send type holds at least one value. Send-type
     * text other than "Email" or "SMS" does nothing. The lists are not handed to the new fragment;
     * the selection handlers have already stored them in the AppController.
     */
    private void sendMessageOrEmailStudent() {

        if (type_send.getText().toString().equals("Email")) {
            if (collecion_email_emailID.size() == 0) {
                Toast.makeText(getActivity(), "Select atlease one Student", Toast.LENGTH_SHORT).show();
            } else {
                // Logs the chosen addresses at error level before leaving.
                Log.e("NextEmail", String.valueOf(collecion_email_emailID));
                SendEmailStudentFragement f2 = new SendEmailStudentFragement();

                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frame, f2);
                ft.commit();
            }

        } else if (type_send.getText().toString().equals("SMS")) {
            if (collection_sms_mobileNo.size() == 0) {
                Toast.makeText(getActivity(), "Select atlease one Student", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("NextSMS", String.valueOf(collection_sms_mobileNo));
                SendSMSStudentFragement f2 = new SendSMSStudentFragement();

                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frame, f2);
                ft.commit();

            }

        }

    }

    /**
     * First load of the screen. It always sends an empty search key and the current page size,
     * which is 10 on a fresh view. On success it enables Next, shows compose and select-all, saves
     * the total, builds the adapter, restores the earlier selection and attaches the tap handler.
     * Any other status disables Next.
     */
    private void getSearchStudentList() {
        final StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageStudentEmailListService.asmx/GetStudentEmailSmsList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject student_list = new JSONObject(response);
                            JSONArray studentEmailListInformation = student_list.getJSONArray("StudentEmailListInformation");
                            // element 0 carries the status; the students follow from index 1
                            JSONObject studentobject = studentEmailListInformation.getJSONObject(0);

                            String studentEmailListInformationStatusCode = studentobject.getString("StatusCode");

                            if (studentEmailListInformationStatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_student_list.setVisibility(View.VISIBLE);
                                // Next is enabled before the rows are parsed, so a later parse
                                // failure leaves Next enabled.
                                Next.setEnabled(true);
                                compose_btn.setVisibility(View.VISIBLE);
                                ll_selectall.setVisibility(View.VISIBLE);

                                // A fresh list, so the rows from any earlier reply are dropped.
                                array_student_list = new ArrayList<SearchStudentEmailSmsMainPOJO>();
                                for (int i = 1; i < studentEmailListInformation.length(); i++) {

                                    JSONObject student_informationobject = studentEmailListInformation.getJSONObject(i);
                                    SearchStudentEmailSmsMainPOJO searchStudentEmailSmsMainPOJO = new SearchStudentEmailSmsMainPOJO();
                                    searchStudentEmailSmsMainPOJO.setStudentID(student_informationobject.getString("STUDENTID"));
                                    searchStudentEmailSmsMainPOJO.setStudentNo(student_informationobject.getString("STUDENTNO"));
                                    searchStudentEmailSmsMainPOJO.setStudentName(student_informationobject.getString("STUDENTNAME"));
                                    searchStudentEmailSmsMainPOJO.setEmail(student_informationobject.getString("EMAIL"));
                                    searchStudentEmailSmsMainPOJO.setGuardianMobileNo(student_informationobject.getString("GUARDIANMOBILENO"));
                                    searchStudentEmailSmsMainPOJO.setStudentStatus(student_informationobject.getString("STUDENTSTATUS"));

                                    array_student_list.add(searchStudentEmailSmsMainPOJO);

                                }
                                // With a 200 reply that has no rows, this call throws. The catch
                                // then prints the error, and the adapter, restore and tap-handler
                                // steps are skipped.
                                JSONObject studentobject_count = studentEmailListInformation.getJSONObject(1);
                                TOTAL_LIST_ITEMS = studentobject_count.getString("TotalCount");

                                SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
                                // The first load's total goes under its own key, which Next reads.
                                // Prev uses the key that Next writes.
                                prefsEditor.putString("Total_count_student_email", TOTAL_LIST_ITEMS);
                                prefsEditor.apply();
                                prefsEditor.commit();

                                searchStudentEmailSMSMainAdapter = new SearchStudentEmailSMSMainAdapter(getActivity(), array_student_list);
                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                recycler_student_list.setAdapter(searchStudentEmailSMSMainAdapter);

                                // restore the selection kept in the app controller
                                if (type_send.getText().toString().equals("SMS")) {

                                    // Each stored number is copied into the local list, which is
                                    // empty on a new instance. Then every loaded row whose
                                    // guardian number appears in that list is marked selected.
                                    // Rows are matched by value, so two students sharing a number
                                    // are both marked.
                                    if (appController.getSend_studentMobileNo() != null) {
                                        for (int i = 0; i < appController.getSend_studentMobileNo().size(); i++) {
                                            collection_sms_mobileNo.add(appController.getSend_studentMobileNo().get(i));
                                        }
                                        for (int i = 0; i < array_student_list.size(); i++) {
                                            if (collection_sms_mobileNo.contains(array_student_list.get(i).getGuardianMobileNo()))
                                                array_student_list.get(i).setSelected(true);
                                        }

                                    }

                                } else {
                                    // Same restore for email IDs, matching each row's email
                                    // against the copied list.
                                    if (appController.getSend_studentEmailID() != null) {

                                        for (int i = 0; i < appController.getSend_studentEmailID().size(); i++) {
                                            collecion_email_emailID.add(appController.getSend_studentEmailID().get(i));

                                        }

                                        for (int i = 0; i < array_student_list.size(); i++) {
                                            if (collecion_email_emailID.contains(array_student_list.get(i).getEmail()))
                                                array_student_list.get(i).setSelected(true);

                                        }

                                    }
                                }
                                // Attached once per view, because this method runs once from
                                // onCreateView. It reads the array_student_list field at tap time,
                                // so taps index into whichever list the latest paging or search
                                // reply installed.
                                recycler_student_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {
                                        // A tap toggles one row. A selected row has one occurrence
                                        // of its value removed. An unselected row has its value
                                        // appended without the contains check that select-all
                                        // uses. The list is then stored back in the AppController.
                                        if (array_student_list.get(position).isSelected()) {
                                            if (type_send.getText().toString().equals("SMS")) {
                                                collection_sms_mobileNo.remove(array_student_list.get(position).getGuardianMobileNo());
                                                array_student_list.get(position).setSelected(false);
                                                appController.setSend_studentMobileNo(collection_sms_mobileNo);
                                                Log.e("sms_remove_student", String.valueOf(appController.getSend_studentMobileNo()));
                                            } else {
                                                collecion_email_emailID.remove(array_student_list.get(position).getEmail());
                                                array_student_list.get(position).setSelected(false);
                                                appController.setSend_studentEmailID(collecion_email_emailID);
                                                Log.e("email_remove_student", String.valueOf(appController.getSend_studentEmailID()));
                                            }


                                        } else {

                                            if (type_send.getText().toString().equals("SMS")) {
                                                collection_sms_mobileNo.add(array_student_list.get(position).getGuardianMobileNo());
                                                array_student_list.get(position).setSelected(true);
                                                appController.setSend_studentMobileNo(collection_sms_mobileNo);
                                                Log.e("sms_add_student", String.valueOf(appController.getSend_studentMobileNo()));

                                            } else {
                                                collecion_email_emailID.add(array_student_list.get(position).getEmail());
                                                array_student_list.get(position).setSelected(true);
                                                appController.setSend_studentEmailID(collecion_email_emailID);
                                                Log.e("email_add_student", String.valueOf(appController.getSend_studentEmailID()));
                                            }

                                        }

                                    }}));
                            } else {
                                // Any non-200 status disables Next. Only the "No data" message
                                // also hides the list, select-all and the compose button; other
                                // messages are shown as a toast.
                                Next.setEnabled(false);
                                String DisplayMessage = studentobject.getString("DisplayMessage");
                                if (DisplayMessage.equals("No data available in table")) {
                                    no_data.setVisibility(View.VISIBLE);
                                    recycler_student_list.setVisibility(View.GONE);
                                    ll_selectall.setVisibility(View.GONE);
                                    compose_btn.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                parameters.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                parameters.put("academicYearId", appController.getStudentemailAcademicID());
                parameters.put("couseId", appController.getStudentemailCourseID());
                parameters.put("batchId", appController.getStudentemailBatchID());
                parameters.put("sectionId", appController.getStudentemailSectionID());
                parameters.put("displayLength", display_item_count.getText().toString());
                // The first load ignores any text already in the search box; only the text watcher
                // sends a search key.
                parameters.put("searchkey", "");

                return parameters;
            }
        };

        // Queued on the shared Volley queue held by the AppController singleton. The reply is
        // handled later on the main thread.
        AppController.getInstance().addToRequestQueue(request);
    }
}
