/*
 * Shows the parent accounts of one course, batch and section in a list that can be paged and
 * filtered by a search box. The course, batch and section come from AppController. Every load
 * posts the same form to the GetParentList service and rebuilds the whole list from the
 * "ManageParentInformation" array: its first entry carries the status, and the later entries are
 * parent rows. onCreateView wires the views, starts the unfiltered initial load through
 * getSearchParentList, and installs the Next, Prev and search handlers, each of which sends its
 * own copy of that request. The row window size lives in NUM_ITEMS_PAGE and in the
 * display_item_count label. The total row count passes between loads through SharedPreferences:
 * the initial load stores it for Next, and Next stores it under a second key for Prev.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Settings.ManageAccount.ParentManageAccountMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageAccount.ParentManageAccountMAinAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchParentFragement extends Fragment {


    /**
     * Its text is sent as searchkey by the Next, Prev and search requests; the initial load sends
     * an empty key instead.
     */
    EditText searchView;
    /**
     * Replaced by a new adapter instance on every successful response rather than updated in
     * place.
     */
    ParentManageAccountMAinAdapter parentManageAccountMAinAdapter;
    /**
     * Rebuilt from scratch by each successful response, so it holds only the rows of the latest
     * load, never an accumulation across pages.
     */
    ArrayList<ParentManageAccountMainPOJO> array_parent_list;
    AppController appController;
    /**
     * The app-wide "EducationERP" preferences supply the section label and the entity and branch
     * ids sent with each request. They also hold the two stored total counts that Next and Prev
     * compare against.
     */
    SharedPreferences sharedpreferences;
    ProgressDialog mprogress;
    ListView parent_resetPass_list;
    TextView courseName, batchName, sectionName, no_data, tv_section;
    LinearLayout backBtn;
    Button Prev, Next;
    /**
     * Holds TotalCount as text from the last successful initial load or Next response; the paging
     * checks read the copies kept in SharedPreferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows currently requested. It starts at 10 and this fragment only moves it in steps
     * of 10. Prev lowers it only while it is above 10, so here it does not drop below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Its label mirrors NUM_ITEMS_PAGE. That label, not the field, is what every request sends as
     * displayLength and what the Next and Prev checks compare with the total.
     */
    Button display_item_count;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_parentmanageaccount, container, false);
        // The section caption is a configurable label kept in preferences rather than a fixed
        // string, so it is read before the header is filled.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        String dynamicLabel = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        Typeface fontFamily = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontFamily_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The AppController instance carries the selection made on the previous screen: the names
        // shown in the header and the ids that getParams sends with every request.
        appController = (AppController) getActivity().getApplicationContext();
        searchView = (EditText) view.findViewById(R.id.searchView);
        courseName = (TextView) view.findViewById(R.id.courseName);
        batchName = (TextView) view.findViewById(R.id.batchName);
        sectionName = (TextView) view.findViewById(R.id.sectionName);
        tv_section = (TextView) view.findViewById(R.id.tv_section);
        tv_section.setText(dynamicLabel + " : ");


        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Back swaps this fragment out of R.id.frame for a new ParentResetPAsswordFragement; no
        // back-stack entry is added, so it is a plain replacement.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ParentResetPAsswordFragement parentResetPAsswordFragement = new ParentResetPAsswordFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame, parentResetPAsswordFragement);
                ft.commit();
            }
        });

        no_data = (TextView) view.findViewById(R.id.no_data);
        String s_coursename = appController.getParentManageCourseNAme();
        String s_batchname = appController.getParentManageBatchNAme();
        String s_sectionname = appController.getParentMAnageSectionNAme();
        courseName.setText(s_coursename);
        batchName.setText(s_batchname);
        sectionName.setText(s_sectionname);
        parent_resetPass_list = (ListView) view.findViewById(R.id.parent_resetPass_list);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The label starts at 10 because the initial load sends this text as its displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A successful initial load enables Next, and a
        // successful Next response enables Prev, so each button's stored total exists before it
        // can be used.
        Prev.setEnabled(false);
        Next.setEnabled(false);


        // Runs before any handler is installed. Its success path stores
        // "Total_count_parentResetPAss", which the Next handler parses.
        getSearchParentList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the initial load. Next stays disabled until that
                // load's success callback, which also writes this value.
                String total_row=  sharedpreferences.getString("Total_count_parentResetPAss","");
                // Because NUM_ITEMS_PAGE starts at 10 and only changes in steps of 10 here, never
                // going below 10, this guard passes on every click within this code.
                if (NUM_ITEMS_PAGE>=10) {
                    // Widens only while rows remain beyond the shown count. With a total of 35 and
                    // 10 shown, the window grows to 20, then 30, then 40. At 40 the check 35 > 40
                    // fails, so the next click greys Next out.
                    if (Integer.valueOf(total_row) >  Integer.valueOf(display_item_count.getText().toString())){
                        // The label is updated before the request is queued, because getParams
                        // reads displayLength from this label when the body is built.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        StringRequest getParentList;
                        String URL_getParentList = "https://school-portal.example/services/ManageParentService.asmx/GetParentList";
                        getParentList = new StringRequest(Request.Method.POST, URL_getParentList, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Entry 0 of the array holds StatusCode, plus DisplayMessage
                                    // on failure; entries from 1 onward are parent rows.
                                    JSONArray response_array = new JSONObject(response).getJSONArray("ManageParentInformation");

                                    JSONObject response_object = response_array.getJSONObject(0);
                                    String statuscode = response_object.getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        // The server returns the whole widened window, not just
                                        // the next 10 rows, so the list is replaced rather than
                                        // appended to.
                                        array_parent_list = new ArrayList<>();


                                        // The loop starts at 1 to skip the status entry. Each
                                        // later entry maps its upper-case keys onto one POJO. If
                                        // any key is missing, getString throws, which aborts the
                                        // rest of this response in the catch below.
                                        for (int i = 1; i < response_array.length(); i++) {
                                            JSONObject jsonObject = response_array.getJSONObject(i);

                                            ParentManageAccountMainPOJO parentManageAccountMainPOJO = new ParentManageAccountMainPOJO();
                                            parentManageAccountMainPOJO.setStudentID(jsonObject.getString("STUDENTID"));
                                            parentManageAccountMainPOJO.setStudentNAme(jsonObject.getString("STUDENTNAME"));
                                            parentManageAccountMainPOJO.setStudentNo(jsonObject.getString("STUDENTNO"));
                                            parentManageAccountMainPOJO.setStudentStatus(jsonObject.getString("STUDENTSTUS"));
                                            parentManageAccountMainPOJO.setGuardianEmail(jsonObject.getString("GUARDIANEMAIL"));
                                            parentManageAccountMainPOJO.setGuardianMobileNO(jsonObject.getString("GUARDIANMOBILENO"));
                                            parentManageAccountMainPOJO.setGuardianNAme(jsonObject.getString("GARDIANFULLNAME"));
                                            parentManageAccountMainPOJO.setLoginDate(jsonObject.getString("LOGINDATE"));
                                            parentManageAccountMainPOJO.setParentuserID(jsonObject.getString("PARENTUSERID"));
                                            parentManageAccountMainPOJO.setUsername(jsonObject.getString("USERNAME"));

                                            array_parent_list.add(parentManageAccountMainPOJO);

                                        }
                                        parentManageAccountMAinAdapter = new ParentManageAccountMAinAdapter(getActivity(), array_parent_list);
                                        parent_resetPass_list.setAdapter(parentManageAccountMAinAdapter);
                                        // Scrolls to the first newly added row: for a window of 20
                                        // the selection is position 20 - 10 = 10.
                                        parent_resetPass_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        /*Getting Total count*/
                                        JSONObject response_object_count = response_array.getJSONObject(1);
                                        // TotalCount is read from the first row entry. If the
                                        // array holds no rows, getJSONObject(1) throws, the catch
                                        // swallows it, and neither the stored total nor Prev is
                                        // updated.
                                        TOTAL_LIST_ITEMS = response_object_count.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate key that only Prev reads, so
                                        // Prev compares against the total from the latest Next
                                        // response rather than the initial one.
                                        editor.putString("updated_Total_count_parentResetPAss", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a widening has succeeded.
                                        Prev.setEnabled(true);


                                    }

                                    else {
                                         // On a non-200 status the list and the window label are
                                         // left as they were; only the server's DisplayMessage is
                                         // shown.
                                         String error_msg = response_array.getJSONObject(0).getString("DisplayMessage");
                                         Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception exception) {
                                    // Any parse failure, including a missing key, is only logged,
                                    // so the list and buttons keep whatever state they had before
                                    // this response.
                                    exception.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Returns early when the fragment is no longer attached, since the
                                // toasts below need the activity as their context.
                                if (getActivity() == null) {
                                    return;
                                }
                                // A connectivity failure shows no_data but does not hide the list;
                                // other failures only toast Volley's message.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();

                                // Volley calls getParams when it builds the POST body, so every
                                // value here is read at send time. The entity and branch ids fall
                                // back to 0 when the login keys are absent from preferences.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getParentManageCurrentAcademicID());
                                params.put("coursesId", appController.getParentManageCourseID());
                                params.put("sectionId", appController.getParentManageSectionID());
                                params.put("batchId", appController.getParentMAnageBAtchID());
                                // This is the already widened label, so the server is asked for
                                // the whole enlarged window.
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());

                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(getParentList);


                    }
                    else{
                        // Reached when the shown count already covers the total. Next is disabled
                        // and greyed, and NUM_ITEMS_PAGE stays unchanged. A later Prev success
                        // restores it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }



            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prev reads the total written by the latest successful Next, not the one from the
                // initial load.
                String total_row=  sharedpreferences.getString("updated_Total_count_parentResetPAss","");
                // Shrinks only above 10; at a window of 10 a click does nothing.
                if (NUM_ITEMS_PAGE>10) {

                        // The window shrinks before the total check, so the label keeps the
                        // reduced count even when the else branch below ends paging.
                        NUM_ITEMS_PAGE -= 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // For example, with a total of 25 and a window of 20, the window shrinks to
                    // 10. Since 25 > 10, ten rows are fetched and the list scrolls to position 0.
                    if (Integer.valueOf(total_row) >  Integer.valueOf(display_item_count.getText().toString())) {

                        StringRequest getParentList;
                        String URL_getParentList = "https://school-portal.example/services/ManageParentService.asmx/GetParentList";
                        getParentList = new StringRequest(Request.Method.POST, URL_getParentList, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The response layout is the same as in Next: status at entry
                                    // 0, rows after it.
                                    JSONArray response_array = new JSONObject(response).getJSONArray("ManageParentInformation");

                                    JSONObject response_object = response_array.getJSONObject(0);
                                    String statuscode = response_object.getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        // Row parsing matches Next, but Prev stores no new total,
                                        // so later Prev clicks keep comparing against the count
                                        // from the last Next.
                                        array_parent_list = new ArrayList<>();


                                        for (int i = 1; i < response_array.length(); i++) {
                                            JSONObject jsonObject = response_array.getJSONObject(i);

                                            ParentManageAccountMainPOJO parentManageAccountMainPOJO = new ParentManageAccountMainPOJO();
                                            parentManageAccountMainPOJO.setStudentID(jsonObject.getString("STUDENTID"));
                                            parentManageAccountMainPOJO.setStudentNAme(jsonObject.getString("STUDENTNAME"));
                                            parentManageAccountMainPOJO.setStudentNo(jsonObject.getString("STUDENTNO"));
                                            parentManageAccountMainPOJO.setStudentStatus(jsonObject.getString("STUDENTSTUS"));
                                            parentManageAccountMainPOJO.setGuardianEmail(jsonObject.getString("GUARDIANEMAIL"));
                                            parentManageAccountMainPOJO.setGuardianMobileNO(jsonObject.getString("GUARDIANMOBILENO"));
                                            parentManageAccountMainPOJO.setGuardianNAme(jsonObject.getString("GARDIANFULLNAME"));
                                            parentManageAccountMainPOJO.setLoginDate(jsonObject.getString("LOGINDATE"));
                                            parentManageAccountMainPOJO.setParentuserID(jsonObject.getString("PARENTUSERID"));
                                            parentManageAccountMainPOJO.setUsername(jsonObject.getString("USERNAME"));

                                            array_parent_list.add(parentManageAccountMainPOJO);

                                        }
                                        parentManageAccountMAinAdapter = new ParentManageAccountMAinAdapter(getActivity(), array_parent_list);
                                        parent_resetPass_list.setAdapter(parentManageAccountMAinAdapter);
                                        // Scrolls to the start of the last 10-row block of the
                                        // shrunken window, for example position 0 for a window of
                                        // 10.
                                        parent_resetPass_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // Re-enables Next and restores its black text, undoing the
                                        // greying Next applied when it reached the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String error_msg = response_array.getJSONObject(0).getString("DisplayMessage");
                                        // A non-200 status only shows the server's message; the
                                        // label has already been reduced by this click.
                                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The same detachment guard and error handling as the other
                                // requests.
                                if (getActivity() == null) {
                                    return;
                                }
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();

                                // The request fields are identical to Next's, with displayLength
                                // now carrying the reduced window.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getParentManageCurrentAcademicID());
                                params.put("coursesId", appController.getParentManageCourseID());
                                params.put("sectionId", appController.getParentManageSectionID());
                                params.put("batchId", appController.getParentMAnageBAtchID());
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());

                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(getParentList);
                    }
                    else{
                        // Reached when the shrunken window is not below the stored total. Prev is
                        // disabled and greyed and an end-of-records toast appears; nothing is
                        // fetched, so the list still shows the earlier rows.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });

        // Only afterTextChanged does any work. Each edit, including deleting back to an empty box,
        // queues its own request, and whichever response arrives last fills the list.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                StringRequest getParentList;
                String URL_getParentList = "https://school-portal.example/services/ManageParentService.asmx/GetParentList";
                // A search keeps the current window size and sends the box text, so it filters
                // within the first displayLength rows the server returns.
                getParentList = new StringRequest(Request.Method.POST, URL_getParentList, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray response_array = new JSONObject(response).getJSONArray("ManageParentInformation");

                            JSONObject response_object = response_array.getJSONObject(0);
                            String statuscode = response_object.getString("StatusCode");

                            // Unlike the paging handlers, the search success path toggles no_data
                            // and list visibility. It leaves the paging buttons, the window label
                            // and both stored totals untouched.
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                parent_resetPass_list.setVisibility(View.VISIBLE);
                                array_parent_list = new ArrayList<>();


                                // The row mapping is the same as in the paging handlers; entry 0
                                // is the status.
                                for (int i = 1; i < response_array.length(); i++) {
                                    JSONObject jsonObject = response_array.getJSONObject(i);

                                    ParentManageAccountMainPOJO parentManageAccountMainPOJO = new ParentManageAccountMainPOJO();
                                    parentManageAccountMainPOJO.setStudentID(jsonObject.getString("STUDENTID"));
                                    parentManageAccountMainPOJO.setStudentNAme(jsonObject.getString("STUDENTNAME"));
                                    parentManageAccountMainPOJO.setStudentNo(jsonObject.getString("STUDENTNO"));
                                    parentManageAccountMainPOJO.setStudentStatus(jsonObject.getString("STUDENTSTUS"));
                                    parentManageAccountMainPOJO.setGuardianEmail(jsonObject.getString("GUARDIANEMAIL"));
                                    parentManageAccountMainPOJO.setGuardianMobileNO(jsonObject.getString("GUARDIANMOBILENO"));
                                    parentManageAccountMainPOJO.setGuardianNAme(jsonObject.getString("GARDIANFULLNAME"));
                                    parentManageAccountMainPOJO.setLoginDate(jsonObject.getString("LOGINDATE"));
                                    parentManageAccountMainPOJO.setParentuserID(jsonObject.getString("PARENTUSERID"));
                                    parentManageAccountMainPOJO.setUsername(jsonObject.getString("USERNAME"));

                                    array_parent_list.add(parentManageAccountMainPOJO);

                                }
                                parentManageAccountMAinAdapter = new ParentManageAccountMAinAdapter(getActivity(), array_parent_list);
                                parent_resetPass_list.setAdapter(parentManageAccountMAinAdapter);

                            } else {
                                // A non-200 status hides the list and shows no_data, so an empty
                                // search result replaces the list with the message view.
                                no_data.setVisibility(View.VISIBLE);
                                parent_resetPass_list.setVisibility(View.GONE);
                                String error_msg = response_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same detachment guard and error handling as the paging requests.
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();

                        // The search sends the same ids as the other requests, read from
                        // preferences and AppController at send time.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getParentManageCurrentAcademicID());
                        params.put("coursesId", appController.getParentManageCourseID());
                        params.put("sectionId", appController.getParentManageSectionID());
                        params.put("batchId", appController.getParentMAnageBAtchID());
                        params.put("displayLength", display_item_count.getText().toString());
                        // Like paging, the search sends the search box text; it keeps the
                        // current page size as the display length.
                        params.put("searchkey", searchView.getText().toString());

                        return params;
                    }
                };

                // Queued through the app-wide Volley queue held by AppController.
                AppController.getInstance().addToRequestQueue(getParentList);
            }
        });

        return view;
    }

    /**
     * Performs the initial, unfiltered load with the starting window. On success it shows the
     * list, enables Next, and stores the total under the key Next reads. On failure it hides the
     * list and keeps Next disabled.
     */
    private void getSearchParentList() {
        StringRequest getParentList;
        String URL_getParentList = "https://school-portal.example/services/ManageParentService.asmx/GetParentList";
        getParentList = new StringRequest(Request.Method.POST, URL_getParentList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Entry 0 carries the status; rows follow from entry 1.
                    JSONArray response_array = new JSONObject(response).getJSONArray("ManageParentInformation");

                    JSONObject response_object = response_array.getJSONObject(0);
                    String statuscode = response_object.getString("StatusCode");

                    if (statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        parent_resetPass_list.setVisibility(View.VISIBLE);

                        // Next is enabled as soon as the server reports success, before the rows
                        // are parsed.
                        Next.setEnabled(true);


                        array_parent_list = new ArrayList<>();


                        // Same row mapping as the other handlers; a missing key aborts the rest of
                        // the response.
                        for (int i = 1; i < response_array.length(); i++) {
                            JSONObject jsonObject = response_array.getJSONObject(i);

                            ParentManageAccountMainPOJO parentManageAccountMainPOJO = new ParentManageAccountMainPOJO();
                            parentManageAccountMainPOJO.setStudentID(jsonObject.getString("STUDENTID"));
                            parentManageAccountMainPOJO.setStudentNAme(jsonObject.getString("STUDENTNAME"));
                            parentManageAccountMainPOJO.setStudentNo(jsonObject.getString("STUDENTNO"));
                            parentManageAccountMainPOJO.setStudentStatus(jsonObject.getString("STUDENTSTUS"));
                            parentManageAccountMainPOJO.setGuardianEmail(jsonObject.getString("GUARDIANEMAIL"));
                            parentManageAccountMainPOJO.setGuardianMobileNO(jsonObject.getString("GUARDIANMOBILENO"));
                            parentManageAccountMainPOJO.setGuardianNAme(jsonObject.getString("GARDIANFULLNAME"));
                            parentManageAccountMainPOJO.setLoginDate(jsonObject.getString("LOGINDATE"));
                            parentManageAccountMainPOJO.setParentuserID(jsonObject.getString("PARENTUSERID"));
                            parentManageAccountMainPOJO.setUsername(jsonObject.getString("USERNAME"));

                            array_parent_list.add(parentManageAccountMainPOJO);

                        }
                        parentManageAccountMAinAdapter = new ParentManageAccountMAinAdapter(getActivity(), array_parent_list);
                        parent_resetPass_list.setAdapter(parentManageAccountMAinAdapter);

                        /*Getting Total count*/
                        JSONObject response_object_count = response_array.getJSONObject(1);
                        TOTAL_LIST_ITEMS = response_object_count.getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key the Next handler parses; Prev uses the separate key
                        // written by Next.
                        editor.putString("Total_count_parentResetPAss",TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                    } else {
                        // A failed initial load hides the list, shows no_data and keeps Next
                        // disabled, so paging cannot start.
                        no_data.setVisibility(View.VISIBLE);
                        parent_resetPass_list.setVisibility(View.GONE);
                         Next.setEnabled(false);
                        String error_msg = response_array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Skips the toasts once the fragment is detached from its activity.
                if (getActivity() == null) {
                    return;
                }
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // Same request fields as the paging and search requests, read when Volley builds
                // the body.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getParentManageCurrentAcademicID());
                params.put("coursesId", appController.getParentManageCourseID());
                params.put("sectionId", appController.getParentManageSectionID());
                params.put("batchId", appController.getParentMAnageBAtchID());
                params.put("displayLength", display_item_count.getText().toString());
                // The initial load ignores any text already in the search box and always requests
                // the unfiltered list.
                params.put("searchkey", "");

                return params;
            }
        };

        // The request runs asynchronously, so this method returns before any rows or totals are
        // set.
        AppController.getInstance().addToRequestQueue(getParentList);
    }
}
