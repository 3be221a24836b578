/*
 * Shows a pageable, searchable list of exam question categories, fetched with Volley POST requests
 * to one web-service endpoint. onCreateView binds the views and reads login flags from the
 * "EducationERP" preferences. It then starts the first load through getQuestionCategoryList and
 * wires the Next, Prev, search box and back controls. Every request sends the same filters: entity
 * and branch ids from preferences, academic, batch, section and division ids from AppController,
 * the count shown on display_item_count, and a search key. Each successful response rebuilds
 * array_question_list and the adapter from scratch, and paging depends on NUM_ITEMS_PAGE, the
 * display button's text and two totals saved in preferences.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.QuestionCategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchQuestionCategoryFragement extends Fragment {


    LinearLayout backbtn;
    /**
     * Application object cast from the activity's application context. It supplies the academic,
     * batch, section and division ids that every getParams in this class sends.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    ProgressDialog mprogress;
    EditText searchView;
    TextView AcademicName,batchName,sectionName,divisionName,no_data;
    /**
     * ISALLOWVISION comes from String.valueOf on a boolean, so it is always "true" or "false".
     * That means exactly one of the divisionId branches in each getParams runs.
     */
    String ISALLOWVISION,ISTYPE;
    ListView question_category_list;
    /**
     * Number of rows asked for per load. It starts at 10 and moves in steps of 10: Next raises it
     * and Prev lowers it, but Prev never takes it below 10. Requests and comparisons read its text
     * copy on display_item_count, not this field.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Replaced by a new list on every successful response. Element 0 of the JSON array is the
     * status row, so the list holds one item fewer than the array.
     */
    ArrayList<QuestionCategoryMainPOJO> array_question_list;
    QuestionCategoryAdapter questionCategoryAdapter;
    Button Next,Prev;
    /**
     * TotalCount string taken from the first load. It is also saved under
     * "Total_count_questionCategory", which is the key the Next handler reads.
     */
    public String TOTAL_LIST_ITEMS;
    Button display_item_count;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragement_search_questioncategory, container, false);

        // Private preference file that holds the login ids and flags read below. It also holds the
        // two totals this fragment writes for paging.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application class must be AppController, or this cast throws ClassCastException.
        appController = (AppController)getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Only getQuestionCategoryList shows this dialog; the paging and search requests run
        // without it.
        mprogress = new ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        searchView = (EditText)view.findViewById(R.id.searchView);

        AcademicName = (TextView)view.findViewById(R.id.AcademicName);
        batchName = (TextView)view.findViewById(R.id.batchName);
        sectionName = (TextView)view.findViewById(R.id.sectionName);
        divisionName = (TextView)view.findViewById(R.id.divisionName);
        backbtn = (LinearLayout)view.findViewById(R.id.backbtn);
        // Replaces the contents of R.id.frame with a new QuestionCategoryFragement. No back-stack
        // entry is added here, so this transaction gives no system-back route back to this screen.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                QuestionCategoryFragement questionCategoryFragement = new QuestionCategoryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, questionCategoryFragement);
                transaction.commit();
            }
        });

        no_data = (TextView)view.findViewById(R.id.no_data);
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // A missing flag reads as false, so such a user sends divisionId "-10" instead of the
        // AppController division id.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));


        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button)view.findViewById(R.id.btn_next);

        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // The button text starts as "10". Every request sends this text as displayLength, and both
        // paging handlers parse it, so it must stay in step with NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both buttons start disabled. A successful first load enables Next, and Prev is enabled
        // only by a successful Next load.
        Prev.setEnabled(false);
        Next.setEnabled(false);


        question_category_list = (ListView)view.findViewById(R.id.question_category_list);

        // Called after mprogress, no_data, the list view and the buttons are assigned. The method
        // shows the dialog at once, and its callbacks update those views.
        getQuestionCategoryList();


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Written only when the first load succeeds, and Next stays disabled until then.
                // The value is parsed with Integer.valueOf below.
                String Total_Count_Values = sharedpreferences.getString("Total_count_questionCategory","");


                // In this file NUM_ITEMS_PAGE changes only by steps of 10 and Prev stops it at 10,
                // so this guard holds in these flows.
                if(NUM_ITEMS_PAGE >= 10) {

                    int list_items = Integer.valueOf(Total_Count_Values);

                    // Compares the server total with the count before raising it. Example with a
                    // total of 25: count 10 becomes 20 and 20 rows are requested; count 20 becomes
                    // 30 and 30 rows are requested; at count 30 the check 25 > 30 fails, so Next
                    // greys out without a request.
                    if (list_items > Integer.valueOf(display_item_count.getText().toString())) {

                        // The count is raised before the request is queued. Volley calls getParams
                        // when it builds the body, and that method reads display_item_count, so
                        // the new count is what gets sent.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/QuestionCategoryService.asmx/GetExamQuestionCategoryList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {

                                    JSONObject object = new JSONObject(response);
                                    // Element 0 carries StatusCode and, on a failure,
                                    // DisplayMessage. The category rows start at index 1.
                                    JSONArray question_category_lists = object.getJSONArray("QuestionCategoryInformation");
                                    JSONObject status = question_category_lists.getJSONObject(0);
                                    String status_code = status.getString("StatusCode");
                                    if (status_code.equals("200")) {

                                        array_question_list = new ArrayList<>();

                                        // The loop starts at 1 to skip the status element.
                                        // getString throws on a missing key; the catch below then
                                        // swallows it, and the adapter is not replaced, so the old
                                        // rows stay on screen.
                                        for (int i = 1; i < question_category_lists.length(); i++) {

                                            JSONObject categoryObject = question_category_lists.getJSONObject(i);

                                            QuestionCategoryMainPOJO mainPOJO = new QuestionCategoryMainPOJO();
                                            mainPOJO.setExamQueID(categoryObject.getString("EXAMQUECATID"));
                                            mainPOJO.setQuestName(categoryObject.getString("QUESTIONCATNAME"));
                                            mainPOJO.setDescription(categoryObject.getString("DESCRIPTION"));
                                            mainPOJO.setDivision(categoryObject.getString("DIVISION"));
                                            mainPOJO.setStatusName(categoryObject.getString("STATUSNAME"));
                                            mainPOJO.setSubjectId(categoryObject.getString("Id"));
                                            mainPOJO.setSubjectName(categoryObject.getString("SUBJECTNAME"));
                                            array_question_list.add(mainPOJO);

                                        }

                                        questionCategoryAdapter = new QuestionCategoryAdapter(getActivity(), array_question_list);
                                        question_category_list.setAdapter(questionCategoryAdapter);
                                        // Scrolls to the first row of the block just added. With a
                                        // count of 20 the selection is 20 - 10 = 10, the eleventh
                                        // row.
                                        question_category_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // TotalCount is read from index 1, the first category row,
                                        // not from the status element. If a 200 response has no
                                        // rows, this throws after the adapter is already set, and
                                        // the catch swallows it.
                                        JSONObject Totalcount = question_category_lists.getJSONObject(1);
                                        String Total_Count = Totalcount.getString("TotalCount");

                                        SharedPreferences.Editor edits = sharedpreferences.edit();
                                        // Saved under a different key from the first load's total.
                                        // Prev reads only this key, so Prev depends on a Next load
                                        // having succeeded, which is also the only step that
                                        // enables Prev.
                                        edits.putString("updated_total_count_questionCat", Total_Count);
                                        edits.apply();
                                        edits.commit();

                                        Prev.setEnabled(true);


                                    }
                                    else{

                                        String display_message = question_category_lists.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {

                                    e.printStackTrace();

                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // A detached fragment has no activity, and the Toast below needs a
                                // context. Returning early skips every UI change.
                                if (getActivity() == null) {
                                    return;
                                }

                                if (volleyError instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    // no_data becomes visible, but the list keeps its previous
                                    // rows and stays visible as well.
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            }

                        }) {


                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                final Map<String, String> params = new HashMap<>();

                                // getInt falls back to 0 when the id is absent, so the request
                                // still goes out, with "0" as the id.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                                params.put("batchId",appController.getQuestionCAtegoryBatchId());
                                params.put("sectionId",appController.getQuestionCategorySectionId());
                                params.put("displayLength",display_item_count.getText().toString());
                                params.put("examQuestionCategoryID","0");
                                // "true" sends the division chosen in AppController. "false" sends
                                // "-10". No other value can occur, for the reason given at the
                                // field.
                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId", appController.getQuestionCAtegoryDivID());
                                } else if (ISALLOWVISION.equals("false")) {
                                    params.put("divisionId", "-10");
                                }
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(stringRequest);

                    } else {
                        // Reached when the saved total is not greater than the current count. The
                        // text stays grey until a successful Prev load turns it black again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reads the total saved by the last successful Next load, not the total from the
                // first load.
                String Total_Count_Values = sharedpreferences.getString("updated_total_count_questionCat", "");

                // At a count of 10 a click does nothing: no request is sent and no message is
                // shown.
                if (NUM_ITEMS_PAGE > 10) {

                    // The count is lowered before the comparison, so the shown number changes even
                    // when the else branch sends no request. Example with a total of 25: count 30
                    // becomes 20, 25 > 20 holds, and 20 rows are requested; the next click gives
                    // 10 and requests 10 rows; after that the guard above stops further clicks.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    int list_items = Integer.valueOf(Total_Count_Values);

                    // Compares the saved total with the count that was just lowered.
                    if (list_items > Integer.valueOf(display_item_count.getText().toString())) {

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/QuestionCategoryService.asmx/GetExamQuestionCategoryList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {

                                    JSONObject object = new JSONObject(response);
                                    JSONArray question_category_lists = object.getJSONArray("QuestionCategoryInformation");
                                    JSONObject status = question_category_lists.getJSONObject(0);
                                    String status_code = status.getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        array_question_list = new ArrayList<>();

                                        for (int i = 1; i < question_category_lists.length(); i++) {

                                            JSONObject categoryObject = question_category_lists.getJSONObject(i);

                                            QuestionCategoryMainPOJO mainPOJO = new QuestionCategoryMainPOJO();
                                            mainPOJO.setExamQueID(categoryObject.getString("EXAMQUECATID"));
                                            mainPOJO.setQuestName(categoryObject.getString("QUESTIONCATNAME"));
                                            mainPOJO.setDescription(categoryObject.getString("DESCRIPTION"));
                                            mainPOJO.setDivision(categoryObject.getString("DIVISION"));
                                            mainPOJO.setStatusName(categoryObject.getString("STATUSNAME"));
                                            mainPOJO.setSubjectId(categoryObject.getString("Id"));
                                            mainPOJO.setSubjectName(categoryObject.getString("SUBJECTNAME"));
                                            array_question_list.add(mainPOJO);

                                        }

                                        questionCategoryAdapter = new QuestionCategoryAdapter(getActivity(), array_question_list);
                                        question_category_list.setAdapter(questionCategoryAdapter);
                                        // Uses the same offset as Next. After dropping to 20 the
                                        // list scrolls to row 10, the start of the last remaining
                                        // block.
                                        question_category_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // After stepping back there are rows beyond the current
                                        // count again, so Next is re-enabled and its grey text is
                                        // set back to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    }
                                    else{

                                        String display_message = question_category_lists.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {

                                    e.printStackTrace();

                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                if (getActivity() == null) {
                                    return;
                                }

                                if (volleyError instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            }

                        }) {


                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                final Map<String, String> params = new HashMap<>();

                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                                params.put("batchId",appController.getQuestionCAtegoryBatchId());
                                params.put("sectionId",appController.getQuestionCategorySectionId());
                                params.put("displayLength",display_item_count.getText().toString());
                                params.put("examQuestionCategoryID","0");
                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId",appController.getQuestionCAtegoryDivID());
                                } else if (ISALLOWVISION.equals("false")) {
                                    params.put("divisionId", "-10");
                                }
                                params.put("searchkey", searchView.getText().toString());


                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(stringRequest);

                    } else {
                        // Runs only when the saved total is not above the lowered count. Prev is
                        // then disabled and greyed, and nothing in this file turns its colour
                        // back.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();

                    }
                }
            }


            });


        // Of the three watcher methods, only afterTextChanged acts; it runs after every change to
        // the search box.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit, including each keystroke, queues its own request. Nothing here
                // cancels an earlier request, so whichever response arrives last sets the list.
                StringRequest secondRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/QuestionCategoryService.asmx/GetExamQuestionCategoryList", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray question_category_lists = object.getJSONArray("QuestionCategoryInformation");
                            JSONObject status = question_category_lists.getJSONObject(0);
                            String status_code = status.getString("StatusCode");
                            if (status_code.equals("200")) {
                                // Unlike the paging handlers, a search switches no_data and the
                                // list's visibility. It leaves the paging buttons, NUM_ITEMS_PAGE
                                // and the saved totals unchanged.
                                no_data.setVisibility(View.GONE);
                                question_category_list.setVisibility(View.VISIBLE);

                                array_question_list = new ArrayList<>();

                                for (int i = 1; i < question_category_lists.length(); i++) {

                                    JSONObject categoryObject = question_category_lists.getJSONObject(i);

                                    QuestionCategoryMainPOJO mainPOJO = new QuestionCategoryMainPOJO();
                                    mainPOJO.setExamQueID(categoryObject.getString("EXAMQUECATID"));
                                    mainPOJO.setQuestName(categoryObject.getString("QUESTIONCATNAME"));
                                    mainPOJO.setDescription(categoryObject.getString("DESCRIPTION"));
                                    mainPOJO.setDivision(categoryObject.getString("DIVISION"));
                                    mainPOJO.setStatusName(categoryObject.getString("STATUSNAME"));
                                    mainPOJO.setSubjectId(categoryObject.getString("Id"));
                                    mainPOJO.setSubjectName(categoryObject.getString("SUBJECTNAME"));
                                    array_question_list.add(mainPOJO);

                                }

                                // No setSelection is called here, so search results are shown from
                                // the top of the list.
                                questionCategoryAdapter = new QuestionCategoryAdapter(getActivity(), array_question_list);
                                question_category_list.setAdapter(questionCategoryAdapter);
                            } else {
                                // A non-200 status hides the list and shows no_data with the
                                // server's DisplayMessage. The next successful search makes the
                                // list visible again.
                                no_data.setVisibility(View.VISIBLE);
                                question_category_list.setVisibility(View.GONE);
                                String display_message = question_category_lists.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (getActivity() == null) {
                            return;
                        }

                        if (volleyError instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {

                            Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }) {


                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        final Map<String, String> params = new HashMap<>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                        params.put("batchId",appController.getQuestionCAtegoryBatchId());
                        params.put("sectionId",appController.getQuestionCategorySectionId());
                        // Sends the current page count, the same value the pager would send at
                        // this point.
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("examQuestionCategoryID","0");
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getQuestionCAtegoryDivID());
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                        }
                        // The search and paging requests send the typed text. The first load
                        // sends an empty searchkey.
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                        };

                // Added to the shared queue from AppController.getInstance(), like the other
                // requests in this class.
                AppController.getInstance().addToRequestQueue(secondRequest);


            }
        });


        return view;
    }

    /**
     * First load, shown with the progress dialog and sent with an empty search key. On success it
     * fills the list, saves the total for Next and enables Next. On a non-200 status it shows
     * no_data and keeps Next disabled.
     */
    private void getQuestionCategoryList() {

        // The success branch, the non-200 branch, the catch and both error branches dismiss the
        // dialog. Only the early return in the error listener, taken when there is no activity,
        // leaves it showing.
        mprogress.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/QuestionCategoryService.asmx/GetExamQuestionCategoryList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject object = new JSONObject(response);
                    JSONArray question_category_lists = object.getJSONArray("QuestionCategoryInformation");
                    JSONObject status = question_category_lists.getJSONObject(0);
                    String status_code = status.getString("StatusCode");
                    if (status_code.equals("200")) {

                        mprogress.dismiss();
                        no_data.setVisibility(View.GONE);
                        question_category_list.setVisibility(View.VISIBLE);

                        // The loop that follows skips index 0, the status element. Each remaining
                        // element becomes one QuestionCategoryMainPOJO, built from the same seven
                        // keys the paging and search handlers read.
                        array_question_list = new ArrayList<>();

                        for (int i = 1; i < question_category_lists.length(); i++) {

                            JSONObject categoryObject = question_category_lists.getJSONObject(i);

                            QuestionCategoryMainPOJO mainPOJO = new QuestionCategoryMainPOJO();
                            mainPOJO.setExamQueID(categoryObject.getString("EXAMQUECATID"));
                            mainPOJO.setQuestName(categoryObject.getString("QUESTIONCATNAME"));
                            mainPOJO.setDescription(categoryObject.getString("DESCRIPTION"));
                            mainPOJO.setDivision(categoryObject.getString("DIVISION"));
                            mainPOJO.setStatusName(categoryObject.getString("STATUSNAME"));
                            mainPOJO.setSubjectId(categoryObject.getString("Id"));
                            mainPOJO.setSubjectName(categoryObject.getString("SUBJECTNAME"));
                            array_question_list.add(mainPOJO);

                        }

                        questionCategoryAdapter = new QuestionCategoryAdapter(getActivity(), array_question_list);
                        question_category_list.setAdapter(questionCategoryAdapter);


                        // As in the Next handler, the total comes from the first category row at
                        // index 1. If a 200 response has no rows, this throws, the catch dismisses
                        // the dialog, and Next stays disabled.
                        JSONObject Totalcount = question_category_lists.getJSONObject(1);
                        TOTAL_LIST_ITEMS = Totalcount.getString("TotalCount");

                        SharedPreferences.Editor edits = sharedpreferences.edit();
                        // This is the key the Next handler reads, so this write must finish before
                        // Next is usable, and it does, because Next is enabled just after it.
                        edits.putString("Total_count_questionCategory", TOTAL_LIST_ITEMS);
                        edits.apply();
                        edits.commit();
                        // Next is enabled even when the total is 10 or less. In that case the
                        // first click fails the total check and greys Next out without sending a
                        // request.
                        Next.setEnabled(true);

                        // parseInt throws NumberFormatException on a non-numeric TotalCount. That
                        // happens after Next is enabled, so the catch only dismisses the dialog.
                        int num_of_items = Integer.parseInt(TOTAL_LIST_ITEMS);
                        Log.e("list_items", String.valueOf(num_of_items));
                    }
                    else{
                        mprogress.dismiss();
                        no_data.setVisibility(View.VISIBLE);
                        question_category_list.setVisibility(View.GONE);
                        // Keeps Next disabled, because no total was saved for it to parse.
                        Next.setEnabled(false);
                        String display_message = question_category_lists.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                    mprogress.dismiss();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) {
                    return;
                }

                if (volleyError instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    // On a network failure during the first load, no_data is shown but the list's
                    // visibility is not changed.
                    no_data.setVisibility(View.VISIBLE);
                    mprogress.dismiss();
                } else {
                    mprogress.dismiss();
                    Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                final Map<String, String> params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                params.put("batchId",appController.getQuestionCAtegoryBatchId());
                params.put("sectionId",appController.getQuestionCategorySectionId());
                params.put("displayLength",display_item_count.getText().toString());
                params.put("examQuestionCategoryID","0");
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getQuestionCAtegoryDivID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId","-10");
                }
                params.put("searchkey","");

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(stringRequest);

    }
}
