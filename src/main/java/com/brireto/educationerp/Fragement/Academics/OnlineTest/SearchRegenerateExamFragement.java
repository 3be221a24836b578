/*
 * Shows a paged, searchable list of students for the exam chosen elsewhere in the app, so that one
 * can be picked for regeneration. onCreateView binds the views, fixes the request size at 10 rows,
 * disables both paging buttons and calls getSearchStudentData, whose reply stores the total count
 * and enables Next. Next, Prev and the search box each post the same parameter set to one web
 * service, differing only in displayLength and searchkey. Every reply is a JSON array whose
 * element 0 carries StatusCode and DisplayMessage and whose later elements are student rows, which
 * replace the list's adapter.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.RegenerateExamStudentMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.RegenerateExamStudentMAinAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each fetch asks the server for the first N matching rows rather than one page at a time, so
 * paging works by growing or shrinking N and redrawing the whole list.
 */
public class SearchRegenerateExamFragement extends Fragment {

    TextView no_data;

    LinearLayout backbtn;

    ListView regenerate_exam_list;
    EditText searchview;


    /**
     * Rebuilt from scratch on every successful reply and handed to a fresh adapter, so no rows
     * carry over between requests.
     */
    ArrayList<RegenerateExamStudentMainPOJO> array_student_list;
    RegenerateExamStudentMAinAdapter regenerateExamStudentMAinAdapter;
    LinearLayout ll_title;


    String ISTYPE;
    TextView TestNAme, batchNAme, questionCategory, sectionName;
    ImageView close;



    /**
     * Shared request map that every fetch replaces with a new HashMap before filling it, so one
     * request never sees another's keys.
     */
    Map<String, String> params;
    /**
     * display_item_count is a Button used as a label: its text is the row count sent as
     * displayLength and is compared against the stored totals.
     */
    Button Next, Prev, display_item_count;


    /**
     * TotalCount from the most recent successful load or Next reply, kept as a string and also
     * written to SharedPreferences.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows currently requested, stepped by 10; Prev only subtracts while the value is
     * above 10, so within this class it stays at 10 or more.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Application object holding the test, question category, academic and section IDs that every
     * request sends.
     */
    AppController appController;
    /**
     * Private "EducationERP" preferences holding the login entity and branch IDs plus the two
     * total-count keys written by the replies.
     */
    SharedPreferences sharedpreferences;

    public SearchRegenerateExamFragement() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_search_regenerateexam, container, false);
        // Preferences and the application object must be assigned before getSearchStudentData runs
        // at the end of this method, because it reads both.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fonttoolbar = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontsRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));

        ll_title = view.findViewById(R.id.ll_title);
        searchview = view.findViewById(R.id.searchView);
        backbtn = view.findViewById(R.id.backbtn);
        // Back replaces the content of R.id.frame with ReGenerateExamFragement; no addToBackStack
        // call is made, so the system back key does not return here.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReGenerateExamFragement fragmentClass = new ReGenerateExamFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragmentClass);
                fragmentTransaction.commit();
            }
        });
        regenerate_exam_list = view.findViewById(R.id.regenerate_exam_list);
        no_data = view.findViewById(R.id.no_data);




        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);

        // The button text mirrors NUM_ITEMS_PAGE, and it is this text, not the field, that the
        // requests and count checks read.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled only after the first load stores a
        // total, and Prev only after a Next reply stores the updated total, so each handler finds
        // its key already written.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        // Initial load with an empty search key and 10 rows.
        getSearchStudentData();

        // Next loads ten more rows while the stored total exceeds the rows shown
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by getSearchStudentData, not the one saved by Next's own
                // replies.
                String total_item_count =  sharedpreferences.getString("Total_count_regenrateexam", "");


                // Compares the total with the rows now requested, before the increase. Example
                // with a total of 25: at 10 it rises to 20, at 20 it rises to 30, and at 30 the
                // check fails and Next is disabled.
                if(NUM_ITEMS_PAGE >= 10) {
                    if(Integer.valueOf(total_item_count)>Integer.valueOf(display_item_count.getText().toString())) {



                        // The counter and its label are raised before the request is sent, so
                        // displayLength already carries the new size.
                        NUM_ITEMS_PAGE += 10;

                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // Same parameters as the initial load; login IDs fall back to 0 when
                        // absent from preferences.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("examId", appController.getRegenerateExamTestID());
                        params.put("examCatId", appController.getRegenerateExamQuestionCAtegoryID());
                        params.put("academicId",appController.getRegenerateExamAcademicID());
                        params.put("sectionId", appController.getRegerateExamSectionID());

                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging keeps whatever search text is in the box, so a filtered list
                        // stays filtered as it grows.
                        params.put("searchkey",searchview.getText().toString());

                        // The listener runs when the web service call returns with its raw
                        // response string.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    JSONArray json_responce2 = jsonObject.getJSONArray("ReGenerateExamInformation");
                                    // Only StatusCode "200" in element 0 counts as success; any
                                    // other code falls through to its DisplayMessage.
                                    if (json_responce2.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        regenerate_exam_list.setVisibility(View.VISIBLE);

                                        // Rows are read from index 1 onward, matching the layout
                                        // in which element 0 is the status record.
                                        array_student_list = new ArrayList<>();
                                        for (int i = 1; i < json_responce2.length(); i++) {
                                            JSONObject jsonObject1 = json_responce2.getJSONObject(i);
                                            RegenerateExamStudentMainPOJO regenerateExamStudentMainPOJO = new RegenerateExamStudentMainPOJO();


                                            regenerateExamStudentMainPOJO.setStudentID(jsonObject1.getString("STUDENTID"));
                                            regenerateExamStudentMainPOJO.setStudentNAme(jsonObject1.getString("NAME"));
                                            regenerateExamStudentMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                                            regenerateExamStudentMainPOJO.setExamCatID(jsonObject1.getString("EXAMCATID"));
                                            regenerateExamStudentMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                                            regenerateExamStudentMainPOJO.setONlineExamID(jsonObject1.getString("ONLINEEXAMID"));
                                            regenerateExamStudentMainPOJO.setISCOMPLETED(jsonObject1.getInt("ISCOMPLETED"));


                                            array_student_list.add(regenerateExamStudentMainPOJO);
                                        }


                                        // A new adapter is set instead of updating the old one,
                                        // which also puts the list back at its first row.
                                        regenerateExamStudentMAinAdapter = new RegenerateExamStudentMAinAdapter(getActivity(), array_student_list);
                                        regenerate_exam_list.setAdapter(regenerateExamStudentMAinAdapter);


                                        // TotalCount is taken from the first student row at index
                                        // 1.
                                        TOTAL_LIST_ITEMS = json_responce2.getJSONObject(1).getString("TotalCount");


                                        // Stored under a separate key that only the Prev handler
                                        // reads.
                                        final SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("updated_Total_count_regenrateexam", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Once the list has grown past 10, Prev becomes usable.
                                        Prev.setEnabled(true);

                                    } else{

                                        String responce = json_responce2.getJSONObject(0).getString("DisplayMessage");
                                        // The server's empty-result message is matched word for
                                        // word to show the no-data view; any other message is
                                        // shown as a toast.
                                        if (responce.equals("No data available in table")){
                                            no_data.setVisibility(View.VISIBLE);
                                            regenerate_exam_list.setVisibility(View.GONE);

                                        }else {
                                            Toast.makeText(getActivity(), responce, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception in parsing, including a missing field in one
                                    // row, ends the handler after printing the stack trace,
                                    // leaving the views as the earlier steps set them.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ReGenerateExamService.asmx/GetCurrentExamDataForStudent");

                    }else {
                        // When the total no longer exceeds the rows shown, Next is disabled and
                        // greyed, and no request is sent.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });


        // Prev shrinks the shown rows by ten and reloads
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total written by the last successful Next reply.
                String total_item_count =  sharedpreferences.getString("updated_Total_count_regenrateexam", "");
                // At the 10-row minimum a Prev click does nothing at all, neither a request nor a
                // toast.
                if(NUM_ITEMS_PAGE> 10) {
                    // The counter and label drop before the comparison, so the check uses the
                    // reduced size. Example with a total of 25 at 30 rows: it drops to 20, 25 > 20
                    // holds, and 20 rows are requested.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;

                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // When the total no longer exceeds the reduced size, the counter stays
                    // lowered, but the else branch shows no reload.
                    if(Integer.valueOf(total_item_count)>Integer.valueOf(display_item_count.getText().toString())) {


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("examId", appController.getRegenerateExamTestID());
                        params.put("examCatId", appController.getRegenerateExamQuestionCAtegoryID());
                        params.put("academicId",appController.getRegenerateExamAcademicID());
                        params.put("sectionId", appController.getRegerateExamSectionID());

                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey",searchview.getText().toString());

                        // Handles the reply the same way as Next, except that it saves no total
                        // and does not touch Prev.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    JSONArray json_responce2 = jsonObject.getJSONArray("ReGenerateExamInformation");
                                    if (json_responce2.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        regenerate_exam_list.setVisibility(View.VISIBLE);

                                        array_student_list = new ArrayList<>();
                                        for (int i = 1; i < json_responce2.length(); i++) {
                                            JSONObject jsonObject1 = json_responce2.getJSONObject(i);
                                            RegenerateExamStudentMainPOJO regenerateExamStudentMainPOJO = new RegenerateExamStudentMainPOJO();


                                            regenerateExamStudentMainPOJO.setStudentID(jsonObject1.getString("STUDENTID"));
                                            regenerateExamStudentMainPOJO.setStudentNAme(jsonObject1.getString("NAME"));
                                            regenerateExamStudentMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                                            regenerateExamStudentMainPOJO.setExamCatID(jsonObject1.getString("EXAMCATID"));
                                            regenerateExamStudentMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                                            regenerateExamStudentMainPOJO.setONlineExamID(jsonObject1.getString("ONLINEEXAMID"));
                                            regenerateExamStudentMainPOJO.setISCOMPLETED(jsonObject1.getInt("ISCOMPLETED"));


                                            array_student_list.add(regenerateExamStudentMainPOJO);
                                        }


                                        // The list is replaced with the smaller result before Next
                                        // is enabled again.
                                        regenerateExamStudentMAinAdapter = new RegenerateExamStudentMAinAdapter(getActivity(), array_student_list);
                                        regenerate_exam_list.setAdapter(regenerateExamStudentMAinAdapter);
                                        // Next is re-enabled and restored to black text after
                                        // shrinking, because the list may once more be smaller
                                        // than the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else{

                                        String responce = json_responce2.getJSONObject(0).getString("DisplayMessage");
                                        if (responce.equals("No data available in table")){
                                            no_data.setVisibility(View.VISIBLE);
                                            regenerate_exam_list.setVisibility(View.GONE);

                                        }else {
                                            Toast.makeText(getActivity(), responce, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ReGenerateExamService.asmx/GetCurrentExamDataForStudent");
                    }else {
                        // Prev is disabled and greyed and a toast marks the end; neither the list
                        // nor the requested size is reloaded here.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit to the search box, including each typed or deleted character, sends a
                // new request.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("examId", appController.getRegenerateExamTestID());
                params.put("examCatId", appController.getRegenerateExamQuestionCAtegoryID());
                params.put("academicId",appController.getRegenerateExamAcademicID());
                params.put("sectionId", appController.getRegerateExamSectionID());

                // The search uses the current page size, so a list grown with Next is searched at
                // that length.
                params.put("displayLength", display_item_count.getText().toString());

                params.put("searchkey",searchview.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray json_responce2 = jsonObject.getJSONArray("ReGenerateExamInformation");
                            if (json_responce2.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                regenerate_exam_list.setVisibility(View.VISIBLE);
                                // Unlike the paging replies, search and the initial load also
                                // toggle the header row along with the list.
                                ll_title.setVisibility(View.VISIBLE);

                                array_student_list = new ArrayList<>();
                                for (int i = 1; i < json_responce2.length(); i++) {
                                    JSONObject jsonObject1 = json_responce2.getJSONObject(i);
                                    RegenerateExamStudentMainPOJO regenerateExamStudentMainPOJO = new RegenerateExamStudentMainPOJO();


                                    regenerateExamStudentMainPOJO.setStudentID(jsonObject1.getString("STUDENTID"));
                                    regenerateExamStudentMainPOJO.setStudentNAme(jsonObject1.getString("NAME"));
                                    regenerateExamStudentMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                                    regenerateExamStudentMainPOJO.setExamCatID(jsonObject1.getString("EXAMCATID"));
                                    regenerateExamStudentMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                                    regenerateExamStudentMainPOJO.setONlineExamID(jsonObject1.getString("ONLINEEXAMID"));
                                    regenerateExamStudentMainPOJO.setISCOMPLETED(jsonObject1.getInt("ISCOMPLETED"));


                                    array_student_list.add(regenerateExamStudentMainPOJO);
                                }
                                regenerateExamStudentMAinAdapter = new RegenerateExamStudentMAinAdapter(getActivity(), array_student_list);
                                regenerate_exam_list.setAdapter(regenerateExamStudentMAinAdapter);


                            } else{
                                // The search reply stores no total count and changes neither
                                // paging button, so paging still compares against the totals saved
                                // earlier.
                                String responce = json_responce2.getJSONObject(0).getString("DisplayMessage");
                                if (responce.equals("No data available in table")){
                                    no_data.setVisibility(View.VISIBLE);
                                    regenerate_exam_list.setVisibility(View.GONE);
                                    ll_title.setVisibility(View.GONE);

                                }else {
                                    Toast.makeText(getActivity(), responce, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ReGenerateExamService.asmx/GetCurrentExamDataForStudent");

            }
        });
        return view;
    }


    /**
     * Builds the unfiltered first request, fills the list from the reply and saves the total count
     * that enables Next.
     */
    private void getSearchStudentData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("examId", appController.getRegenerateExamTestID());
        params.put("examCatId", appController.getRegenerateExamQuestionCAtegoryID());
        params.put("academicId",appController.getRegenerateExamAcademicID());
        params.put("sectionId", appController.getRegerateExamSectionID());

        params.put("displayLength", display_item_count.getText().toString());
        // The initial load always sends an empty key, whatever the search box holds.
        params.put("searchkey","");







        // Logs each request parameter under its own tag before the call is made.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("examId", appController.getRegenerateExamTestID());
        Log.e("examCatId", appController.getRegenerateExamQuestionCAtegoryID());
        Log.e("academicId",appController.getRegenerateExamAcademicID());
        Log.e("sectionId", appController.getRegerateExamSectionID());

        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchkey","");
        // The callback runs after the service replies; until then both paging buttons stay
        // disabled.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Regenerate exam ", jsonObject.toString());
                    JSONArray json_responce2 = jsonObject.getJSONArray("ReGenerateExamInformation");
                    // Status "200" fills the list; any other status leaves Next disabled and shows
                    // either the no-data view or the server's message.
                    if (json_responce2.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        regenerate_exam_list.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        array_student_list = new ArrayList<>();
                        // element 0 holds the status, the students follow from index 1
                        for (int i = 1; i < json_responce2.length(); i++) {
                            JSONObject jsonObject1 = json_responce2.getJSONObject(i);
                            RegenerateExamStudentMainPOJO regenerateExamStudentMainPOJO = new RegenerateExamStudentMainPOJO();


                            regenerateExamStudentMainPOJO.setStudentID(jsonObject1.getString("STUDENTID"));
                            regenerateExamStudentMainPOJO.setStudentNAme(jsonObject1.getString("NAME"));
                            regenerateExamStudentMainPOJO.setStudentNo(jsonObject1.getString("STUDENTNO"));
                            regenerateExamStudentMainPOJO.setExamCatID(jsonObject1.getString("EXAMCATID"));
                            regenerateExamStudentMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                            regenerateExamStudentMainPOJO.setONlineExamID(jsonObject1.getString("ONLINEEXAMID"));
                            regenerateExamStudentMainPOJO.setISCOMPLETED(jsonObject1.getInt("ISCOMPLETED"));


                            array_student_list.add(regenerateExamStudentMainPOJO);
                        }


                        // The total is saved under the key Next reads, before Next is enabled, so
                        // Next never finds the empty default.
                        TOTAL_LIST_ITEMS = json_responce2.getJSONObject(1).getString("TotalCount");


                        final SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_regenrateexam", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next becomes usable only after the total has been written.
                        Next.setEnabled(true);

                        // The adapter is set last, after the total has been read and saved.
                        regenerateExamStudentMAinAdapter = new RegenerateExamStudentMAinAdapter(getActivity(), array_student_list);
                        regenerate_exam_list.setAdapter(regenerateExamStudentMAinAdapter);

                    } else{
                        // A failed or empty load keeps Next off, so paging cannot start without a
                        // stored total.
                        Next.setEnabled(false);
                        String responce = json_responce2.getJSONObject(0).getString("DisplayMessage");
                        if (responce.equals("No data available in table")){
                            no_data.setVisibility(View.VISIBLE);
                            regenerate_exam_list.setVisibility(View.GONE);
                            ll_title.setVisibility(View.GONE);

                        }else {
                            Toast.makeText(getActivity(), responce, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures are only printed; the buttons then keep their earlier
                    // states.
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/ReGenerateExamService.asmx/GetCurrentExamDataForStudent");

    }
}
