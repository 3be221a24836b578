/*
 * Shows a paged, searchable list of sections for one academic year taken from the server, with
 * links to the course screen and the create-section screen. Loading runs in a fixed order: the
 * academic-year request fills active_acdemicID, and only its success starts the first section
 * request. Every section request posts the same form fields, taking displayLength from the counter
 * button's text. Next and Prev therefore grow or shrink that count by ten and reload the whole
 * list, rather than fetching a separate page. Totals returned by the server are kept in
 * SharedPreferences, one key for the first load and another for paged loads, and the paging
 * buttons read them back to decide when to stop.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.SectionMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SectionMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields shared by all click and network callbacks. NUM_ITEMS_PAGE and the text of
 * display_item_count move together in steps of ten. array_section_list and sectionMainAdapter are
 * replaced whole on each successful reply, and active_acdemicID is written once the academic-year
 * reply arrives. Every section reply is parsed the same way: a SectionInformation array whose
 * element 0 holds StatusCode and DisplayMessage and whose later elements are section rows.
 */
public class SectionFragement extends Fragment {

    EditText searchView;
    TextView Title, no_data;
    Button create_section, Prev, Next, display_item_count;
    ListView section_list;
    /**
     * Holds the TotalCount text from the first successful section load. It is also written to
     * SharedPreferences under Total_count_section, and that stored copy is the one Next reads.
     */
    public String TOTAL_LIST_ITEMS;
    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    /**
     * Form fields for the academic-year request only; each section request builds its own map in
     * getParams.
     */
    Map<String, String> params;
    /**
     * Set from the academic-year reply and sent as academicId in every section request; until that
     * reply is handled the ID is still null.
     */
    String active_acdemicID, active_academicName;
    /**
     * Running number of rows requested, starting at 10 and moved by 10 at a time. It mirrors the
     * counter button, whose text is what the requests actually send.
     */
    public int NUM_ITEMS_PAGE = 10;
    SectionMainAdapter sectionMainAdapter;
    /**
     * Rebuilt from scratch on every successful reply, so the list never mixes rows from two
     * responses.
     */
    ArrayList<SectionMainPOJO> array_section_list;
    AppController appController;

    public SectionFragement() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_section, container, false);
        // The stored totals and the login entity and branch IDs all come from this one private
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // A missing label leaves the title as "View List of " with nothing after it.
        String final_label = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(tf);
        searchView = (EditText) view.findViewById(R.id.searchView);
        searchView.setTypeface(tf);
        create_section = (Button) view.findViewById(R.id.create_section);
        create_section.setTypeface(tf);
        section_list = (ListView) view.findViewById(R.id.section_list);
        title.setText("View List of " + final_label);

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The counter's text is parsed both as the displayLength sent to the server and in the
        // paging comparisons, so it must stay a plain number.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        display_item_count.setTypeface(tf);
        appController = (AppController) getActivity().getApplicationContext();
        // Both paging buttons start disabled: Next is enabled by the first successful load or a
        // search, and Prev only by a successful Next request.
        Prev.setEnabled(false);
        Prev.setTypeface(tf);
        Next.setEnabled(false);
        Next.setTypeface(tf);
        no_data = (TextView) view.findViewById(R.id.no_data);
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);

        // The transaction is committed without addToBackStack, so the system back key does not
        // return to this list after leaving it.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseFragment courseFragment = new CourseFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, courseFragment);
                ft.commit();
            }
        });

        // Like the back arrow, this replaces the fragment in R.id.frame without adding to the back
        // stack.
        create_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateSectionFragement sectionFragement = new CreateSectionFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, sectionFragement);
                ft.commit();
            }
        });

        // Starts the chained load. The replies are handled on the main thread after onCreateView
        // has returned, so the listeners set below are already attached by then.
        getActiveAcademicID();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This total is stored by getSectionList on the first successful load. If nothing
                // has been stored yet, the empty default leaves Next disabled below.
                String TOTAL_LIST_COUNT = sharedpreferences.getString("Total_count_section", "");

                // Next compares the stored total with the counter before adding ten. With a total
                // of 25: at counter 10, 25 > 10, so the counter becomes 20 and the list reloads.
                // At 20, 25 > 20, so it becomes 30 and reloads. At 30 the test fails, and Next is
                // disabled and greyed.
                if (NUM_ITEMS_PAGE >= 10) {
                    if (!TOTAL_LIST_COUNT.isEmpty() && Integer.valueOf(TOTAL_LIST_COUNT) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // The request asks for the new running count, so the reply replaces the
                        // whole list rather than appending to it.
                        StringRequest sr = new StringRequest(Request.Method.POST, "https://school-erp.example/services/SectionService.asmx/GetSectionList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    JSONArray jArr = jObj.getJSONArray("SectionInformation");
                                    JSONObject json_status = jArr.getJSONObject(0);
                                    String status_code = json_status.getString("StatusCode");

                                    // Only the exact string "200" counts as success; any other
                                    // code shows the server's DisplayMessage instead.
                                    if (status_code.equals("200")) {
                                        array_section_list = new ArrayList<SectionMainPOJO>();
                                        // Element 0 is the status object, so rows start at index
                                        // 1. A missing key in any row throws into the catch before
                                        // the adapter is swapped, leaving the previous list on
                                        // screen.
                                        for (int i = 1; i < jArr.length(); i++) {
                                            JSONObject jObj_section = jArr.getJSONObject(i);
                                            SectionMainPOJO sectionMainPOJO = new SectionMainPOJO();
                                            sectionMainPOJO.setSection_id(jObj_section.getString("SECTIONID"));
                                            sectionMainPOJO.setSection_name(jObj_section.getString("SECTIONNAME"));
                                            sectionMainPOJO.setCourse_id(jObj_section.getString("COURSEID"));
                                            sectionMainPOJO.setCourse_name(jObj_section.getString("COURSENAME"));
                                            sectionMainPOJO.setBatch_id(jObj_section.getString("BATCHID"));
                                            sectionMainPOJO.setBatch_name(jObj_section.getString("BATCHNAME"));
                                            sectionMainPOJO.setIntake(jObj_section.getString("INTAKE"));
                                            sectionMainPOJO.setParity_type(jObj_section.getString("PARITYTYPE"));
                                            sectionMainPOJO.setIsOddEven(jObj_section.getString("ISODDEVEN"));
                                            sectionMainPOJO.setSMS_Status(jObj_section.getString("SECTIONSMSEMAILSTATUS"));
                                            sectionMainPOJO.setAcademicId(jObj_section.getString("ACADEMICID"));
                                            array_section_list.add(sectionMainPOJO);
                                        }

                                        sectionMainAdapter = new SectionMainAdapter(getActivity(), array_section_list);
                                        section_list.setAdapter(sectionMainAdapter);
                                        // Scrolls to the position just past the previous count.
                                        // For example, counter 20 gives position 10.
                                        int displayLength = Integer.valueOf(display_item_count.getText().toString()) - 10;
                                        section_list.setSelection(displayLength);

                                        // TotalCount is read from index 1, the same object that
                                        // was just parsed as the first section row. It is stored
                                        // under updated_total_count_section, which only Prev
                                        // reads.
                                        JSONObject totalCount = jArr.getJSONObject(1);
                                        String updatedTotalCount = totalCount.getString("TotalCount");

                                        // apply() updates the in-memory preferences and queues the
                                        // disk write; commit() then writes synchronously on the
                                        // main thread.
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("updated_total_count_section", updatedTotalCount);
                                        editor.apply();
                                        editor.commit();

                                        // This is the only place Prev gets enabled, and it runs
                                        // after the updated total is stored, so Prev's later parse
                                        // of that key finds a value.
                                        Prev.setEnabled(true);

                                    } else {
                                        // On a non-200 reply the counter keeps the value it was
                                        // raised to before the request; nothing rolls it back.
                                        String DisplayMessage = json_status.getString("DisplayMessage");

                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The reply can arrive after the fragment is detached.
                                // getActivity() is then null and there is no context for a Toast,
                                // so the callback returns.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Only a NetworkError shows the no-data text, and the list's
                                // visibility is left unchanged behind it. Other errors show the
                                // error's own message.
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
                                // Entity and branch IDs are read as ints; a missing key sends "0".
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("sectionId", "0");
                                params.put("academicId", active_acdemicID);
                                params.put("displayLength", display_item_count.getText().toString());
                                // Paging sends the text typed in the search box, so the paged list
                                // keeps the filter.
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(sr);
                    } else {
                        // Once disabled here, Next is enabled again only by a successful Prev, the
                        // initial load or a successful search.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prev reads the total stored by a successful Next, not the one Next compares
                // against. Since Prev is enabled only after that key is written, the key holds a
                // value by the time Prev can be clicked.
                String TOTAL_LIST_COUNT = sharedpreferences.getString("updated_total_count_section", "");
                // Prev lowers the counter first and then compares. With a total of 25 and the
                // counter at 30: it becomes 20, and 25 > 20 reloads; then it becomes 10, and 25 >
                // 10 reloads. At 10 the outer test fails and the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // When the stored total no longer exceeds the lowered counter, the counter
                    // keeps its lowered value but no reload is sent.
                    if (Integer.valueOf(TOTAL_LIST_COUNT) > Integer.valueOf(display_item_count.getText().toString())) {

                        StringRequest sr = new StringRequest(Request.Method.POST, "https://school-erp.example/services/SectionService.asmx/GetSectionList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    JSONArray jArr = jObj.getJSONArray("SectionInformation");
                                    JSONObject json_status = jArr.getJSONObject(0);
                                    String status_code = json_status.getString("StatusCode");

                                    if (status_code.equals("200")) {
                                        array_section_list = new ArrayList<SectionMainPOJO>();
                                        for (int i = 1; i < jArr.length(); i++) {
                                            JSONObject jObj_section = jArr.getJSONObject(i);
                                            SectionMainPOJO sectionMainPOJO = new SectionMainPOJO();
                                            sectionMainPOJO.setSection_id(jObj_section.getString("SECTIONID"));
                                            sectionMainPOJO.setSection_name(jObj_section.getString("SECTIONNAME"));
                                            sectionMainPOJO.setCourse_id(jObj_section.getString("COURSEID"));
                                            sectionMainPOJO.setCourse_name(jObj_section.getString("COURSENAME"));
                                            sectionMainPOJO.setBatch_id(jObj_section.getString("BATCHID"));
                                            sectionMainPOJO.setBatch_name(jObj_section.getString("BATCHNAME"));
                                            sectionMainPOJO.setIntake(jObj_section.getString("INTAKE"));
                                            sectionMainPOJO.setParity_type(jObj_section.getString("PARITYTYPE"));
                                            sectionMainPOJO.setIsOddEven(jObj_section.getString("ISODDEVEN"));
                                            sectionMainPOJO.setSMS_Status(jObj_section.getString("SECTIONSMSEMAILSTATUS"));
                                            sectionMainPOJO.setAcademicId(jObj_section.getString("ACADEMICID"));
                                            array_section_list.add(sectionMainPOJO);
                                        }

                                        sectionMainAdapter = new SectionMainAdapter(getActivity(), array_section_list);
                                        section_list.setAdapter(sectionMainAdapter);
                                        // Same scroll rule as Next: counter 10 gives position 0,
                                        // the top of the list.
                                        int displayLength = Integer.valueOf(display_item_count.getText().toString()) - 10;
                                        section_list.setSelection(displayLength);
                                        // Only this path resets Next's text to black. The initial
                                        // load and search paths enable Next without touching its
                                        // colour.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String DisplayMessage = json_status.getString("DisplayMessage");

                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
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
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("sectionId", "0");
                                params.put("academicId", active_acdemicID);
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(sr);

                    } else {
                        // After this, Prev comes back only through a later successful Next.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Every edit of the search box sends a full request at once, with no delay. Typing several
        // characters sends several requests, and whichever reply is handled last fills the list.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The current counter is sent unchanged as displayLength. The reply moves neither
                // the counter nor the scroll position.
                StringRequest sr = new StringRequest(Request.Method.POST, "https://school-erp.example/services/SectionService.asmx/GetSectionList", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jArr = jObj.getJSONArray("SectionInformation");
                            JSONObject json_status = jArr.getJSONObject(0);
                            String status_code = json_status.getString("StatusCode");

                            if (status_code.equals("200")) {
                                // Shows the list again in case an earlier failed search or load
                                // hid it.
                                no_data.setVisibility(View.GONE);
                                section_list.setVisibility(View.VISIBLE);
                                // A successful search re-enables Next but does not update either
                                // stored total, so paging afterwards still compares against
                                // earlier totals.
                                Next.setEnabled(true);
                                array_section_list = new ArrayList<SectionMainPOJO>();
                                for (int i = 1; i < jArr.length(); i++) {
                                    JSONObject jObj_section = jArr.getJSONObject(i);
                                    SectionMainPOJO sectionMainPOJO = new SectionMainPOJO();
                                    sectionMainPOJO.setSection_id(jObj_section.getString("SECTIONID"));
                                    sectionMainPOJO.setSection_name(jObj_section.getString("SECTIONNAME"));
                                    sectionMainPOJO.setCourse_id(jObj_section.getString("COURSEID"));
                                    sectionMainPOJO.setCourse_name(jObj_section.getString("COURSENAME"));
                                    sectionMainPOJO.setBatch_id(jObj_section.getString("BATCHID"));
                                    sectionMainPOJO.setBatch_name(jObj_section.getString("BATCHNAME"));
                                    sectionMainPOJO.setIntake(jObj_section.getString("INTAKE"));
                                    sectionMainPOJO.setParity_type(jObj_section.getString("PARITYTYPE"));
                                    sectionMainPOJO.setIsOddEven(jObj_section.getString("ISODDEVEN"));
                                    sectionMainPOJO.setSMS_Status(jObj_section.getString("SECTIONSMSEMAILSTATUS"));
                                    sectionMainPOJO.setAcademicId(jObj_section.getString("ACADEMICID"));
                                    array_section_list.add(sectionMainPOJO);
                                }

                                sectionMainAdapter = new SectionMainAdapter(getActivity(), array_section_list);
                                section_list.setAdapter(sectionMainAdapter);

                            } else {
                                // A non-200 search reply hides the list. Only a successful search
                                // or the initial load makes it visible again; paging replies set a
                                // new adapter but do not change visibility.
                                no_data.setVisibility(View.VISIBLE);
                                section_list.setVisibility(View.GONE);
                                String DisplayMessage = json_status.getString("DisplayMessage");

                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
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
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("sectionId", "0");
                        params.put("academicId", active_acdemicID);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(sr);
            }
        });

        return view;
    }

    /**
     * Posts the entity and branch IDs to the academic-year service. On StatusCode 200 it takes the
     * entry at index 1, the first after the status object, as the year to list, then calls
     * getSectionList. On any other status, or if parsing throws, no section request is made, so
     * the list gets no adapter and both paging buttons stay disabled.
     */
    private void getActiveAcademicID() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jArr = jObj.getJSONArray("AcademicYearList");
                            JSONObject json_status = jArr.getJSONObject(0);
                            String status_code = json_status.getString("StatusCode");

                            if (status_code.equals("200")) {

                                // Only index 1 is read; any further year entries in the array are
                                // ignored.
                                JSONObject jObj_section = jArr.getJSONObject(1);
                                active_acdemicID = jObj_section.getString("ACADEMICID");
                                active_academicName = jObj_section.getString("ACADEMICNAME");

                                // Chaining the call here means active_acdemicID is already set
                                // when the first section request builds its parameters.
                                getSectionList();

                            } else {
                                String DisplayMessage = json_status.getString("DisplayMessage");

                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");

    }

    /**
     * Loads the first view of the list with an empty search key and the current counter. It shows
     * or hides the list depending on the status and records the total that Next later compares
     * against. In this file it is called only from the academic-year callback.
     */
    private void getSectionList() {

        StringRequest sr = new StringRequest(Request.Method.POST, "https://school-erp.example/services/SectionService.asmx/GetSectionList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    Log.e("REsponse ", jObj.toString());
                    JSONArray jArr = jObj.getJSONArray("SectionInformation");
                    JSONObject json_status = jArr.getJSONObject(0);
                    String status_code = json_status.getString("StatusCode");

                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        section_list.setVisibility(View.VISIBLE);
                        // Next is enabled before the rows are parsed, so it stays enabled even if
                        // parsing then throws.
                        Next.setEnabled(true);
                        array_section_list = new ArrayList<SectionMainPOJO>();
                        for (int i = 1; i < jArr.length(); i++) {
                            JSONObject jObj_section = jArr.getJSONObject(i);
                            SectionMainPOJO sectionMainPOJO = new SectionMainPOJO();
                            sectionMainPOJO.setSection_id(jObj_section.getString("SECTIONID"));
                            sectionMainPOJO.setSection_name(jObj_section.getString("SECTIONNAME"));
                            sectionMainPOJO.setCourse_id(jObj_section.getString("COURSEID"));
                            sectionMainPOJO.setCourse_name(jObj_section.getString("COURSENAME"));
                            sectionMainPOJO.setBatch_id(jObj_section.getString("BATCHID"));
                            sectionMainPOJO.setBatch_name(jObj_section.getString("BATCHNAME"));
                            sectionMainPOJO.setIntake(jObj_section.getString("INTAKE"));
                            sectionMainPOJO.setParity_type(jObj_section.getString("PARITYTYPE"));
                            sectionMainPOJO.setIsOddEven(jObj_section.getString("ISODDEVEN"));
                            sectionMainPOJO.setSMS_Status(jObj_section.getString("SECTIONSMSEMAILSTATUS"));
                            sectionMainPOJO.setAcademicId(jObj_section.getString("ACADEMICID"));
                            array_section_list.add(sectionMainPOJO);
                        }

                        sectionMainAdapter = new SectionMainAdapter(getActivity(), array_section_list);
                        section_list.setAdapter(sectionMainAdapter);

                        // If the array holds only the status object, the loop adds nothing and an
                        // empty adapter is set. This read then throws into the catch, so
                        // Total_count_section keeps its earlier value. If no value was ever
                        // stored, the empty default makes Next disable itself when clicked.
                        JSONObject totalCount = jArr.getJSONObject(1);
                        TOTAL_LIST_ITEMS = totalCount.getString("TotalCount");

                        // Unlike TOTAL_LIST_ITEMS, this stored copy is read back on every Next
                        // click.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_section", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        // parseInt throws on a non-numeric total. The catch then runs after the
                        // value has already been stored.
                        Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        section_list.setVisibility(View.GONE);
                        // A non-200 first load disables Next; a later successful search can enable
                        // it again.
                        Next.setEnabled(false);
                        String DisplayMessage = json_status.getString("DisplayMessage");

                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same detached-fragment guard as the paging and search requests.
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
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("sectionId", "0");
                params.put("academicId", active_acdemicID);
                params.put("displayLength", display_item_count.getText().toString());
                // The first load always sends an empty search key, whatever the search box holds
                // at that moment.
                params.put("searchkey", "");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(sr);
    }

}
