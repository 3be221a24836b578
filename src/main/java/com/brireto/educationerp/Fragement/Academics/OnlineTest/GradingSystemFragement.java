/*
 * Shows a paged, searchable list of exam grades fetched from the GetExamGradeList web service, and
 * lets the user open the online-test or create-grade screens. onCreateView wires the views and
 * starts getGradingSystemList, which loads the first ten rows and caches the server's TotalCount
 * in SharedPreferences. Next and Prev then re-request a window of the first N rows, growing or
 * shrinking N by ten, and the search box re-requests the same window filtered by its text. Every
 * handler parses the same response shape: array element 0 carries StatusCode and DisplayMessage,
 * and grade records start at element 1. The count button's text and NUM_ITEMS_PAGE together hold
 * the current window size that every request sends.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.GradingSystemMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.GradingSystemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the view references and paging state that the anonymous click, text and response listeners
 * share; all of them change the same list, buttons and window size, so each handler replaces the
 * adapter rather than appending to it.
 */
public class GradingSystemFragement extends Fragment {
    EditText searchView;
    Map<String, String> params;
    TextView no_data;
    ProgressDialog mprogress;
    View customView;
    AlertDialog dialog;
    GradingSystemAdapter gradingSystemAdapter;
    /**
     * Rebuilt from scratch on each successful response and wrapped in a new adapter, so the list
     * always shows exactly the rows of the latest handled response.
     */
    ArrayList<GradingSystemMainPOJO> array_grading_list;
    ImageView back_arrow;
    ListView grade_list;
    /**
     * Next and Prev start disabled in onCreateView and are switched on and off only by the paging
     * and loading handlers below.
     */
    Button create_grade, Next, Prev;
    AppController appController;
    /**
     * Its text, not NUM_ITEMS_PAGE, is what each getParams sends as displayLength and what the
     * bounds checks parse, so the paging handlers set both together.
     */
    Button display_item_count;
    public int NUM_ITEMS_PAGE = 10; //number of items to be dispalyed per page
    public String TOTAL_LIST_ITEMS; //total number of grade records reported by the server
    /**
     * Holds the login entity and branch ids plus two cached totals: "Total_count_gradelist",
     * written by the initial load and read by Next, and "updated_total_count_grade", written by a
     * successful Next and read by Prev.
     */
    SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_grading_system, container, false);
        // Opened before any request is queued, because every getParams and both paging handlers
        // read from it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        grade_list = (ListView) rootView.findViewById(R.id.grade_list);

        Typeface type_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type_regular2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        create_grade = (Button) rootView.findViewById(R.id.create_grade);
        searchView = (EditText) rootView.findViewById(R.id.searchView);

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);

        // Seeds the window size at 10 before the first request, since getGradingSystemList's
        // getParams reads this text as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        appController = (AppController) getActivity().getApplicationContext();


        // Both paging buttons stay off until a response enables them: Next after the initial load
        // stores a total, Prev after a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) rootView.findViewById(R.id.no_data);

        // Must stay after the lookups of grade_list, Next and display_item_count, which the
        // request parameters and its response handler use; its response arrives after onCreateView
        // has returned.
        getGradingSystemList();

        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the content of R.id.frame without adding a back stack entry, so
                // returning here builds a new instance that starts again at a window of ten rows.
                OnlineTestFragement onlineTestFragement = new OnlineTestFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, onlineTestFragement);
                fragmentTransaction.commit();
            }
        });

        create_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same replacement as the back arrow, swapping in a new CreateGradeFragement in
                // the R.id.frame container.
                CreateGradeFragement createGradeFragement = new CreateGradeFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, createGradeFragement);
                fragmentTransaction.commit();
            }
        });

        /****************************** Next Button Click Handler ******************************/
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // This local shadows the field and reads the total saved by getGradingSystemList,
                // which stores it just before it first enables Next.
                String TOTAL_LIST_ITEMS = sharedpreferences.getString("Total_count_gradelist","");
                // NUM_ITEMS_PAGE starts at 10 and Prev only subtracts while it is above 10, so
                // this check passes on each click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // The window grows only while the server total exceeds the current count; with
                    // a total of 25, clicks go 10 to 20, 20 to 30, and the third click takes the
                    // else branch and disables Next.
                    if (Integer.valueOf(TOTAL_LIST_ITEMS) >  Integer.valueOf(display_item_count.getText().toString())){
                        // The server is asked for the first N records rather than an offset page,
                        // so growing N by ten brings back all earlier rows plus the next ten.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // Volley calls getParams when it builds the request body, so the count
                        // sent is the one already incremented above.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-portal.example/services/TestGradeService.asmx/GetExamGradeList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray output_array = jsonObject.getJSONArray("ExamGradeInformation");
                                            // Element 0 is a status header, not a record; the loop
                                            // below therefore starts at index 1.
                                            JSONObject innerjsonObject = output_array.getJSONObject(0);
                                            String status_code = innerjsonObject.getString("StatusCode");
                                            if (status_code.equals("200")) {

                                                // A new list replaces the whole contents, so the
                                                // rows from the previous window are not duplicated.
                                                array_grading_list = new ArrayList<>();
                                                for (int i = 1; i < output_array.length(); i++) {
                                                    JSONObject object2 = output_array.getJSONObject(i);

                                                    GradingSystemMainPOJO gradingSystemMainPOJO = new GradingSystemMainPOJO();
                                                    gradingSystemMainPOJO.setGradeCatId(object2.getString("GRADECATID"));
                                                    gradingSystemMainPOJO.setGradTitleName(object2.getString("GRADINGNAME"));
                                                    gradingSystemMainPOJO.setStatusName(object2.getString("STATUSNAME"));
                                                    gradingSystemMainPOJO.setGradeName(object2.getString("GRADENAME"));
                                                    gradingSystemMainPOJO.setMaximumMarks(object2.getString("MAXIMUMMARKS"));
                                                    gradingSystemMainPOJO.setMinMarks(object2.getString("MINIMUMMARKS"));
                                                    gradingSystemMainPOJO.setDeleteStatus(object2.getString("DeleteFlag"));


                                                    array_grading_list.add(gradingSystemMainPOJO);
                                                }
                                                gradingSystemAdapter = new GradingSystemAdapter(getActivity(), array_grading_list);
                                                grade_list.setAdapter(gradingSystemAdapter);
                                                // Scrolls to the first row of the newly added ten:
                                                // with a window of 20, position 20 minus 10 is index
                                                // 10, the eleventh row.
                                                grade_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                                // Element 1 is both the first record and the carrier
                                                // of TotalCount; if the array holds only the status
                                                // element, this throws, the catch prints it, and
                                                // Prev stays disabled although the new adapter is
                                                // already set.
                                                JSONObject object_count = output_array.getJSONObject(1);
                                                String total_count = object_count.getString("TotalCount");
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                // Saved under a separate key that only Prev reads;
                                                // Next keeps comparing against the total from the
                                                // initial load.
                                                editor.putString("updated_total_count_grade", total_count);
                                                editor.apply();
                                                // apply queues an asynchronous write and commit then
                                                // writes synchronously; either way the value is in
                                                // memory for the next getString.
                                                editor.commit();
                                                // Prev Button on Click Listener Enable
                                                Prev.setEnabled(true);
                                            } else {
                                                String data_message = output_array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), data_message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // The fragment may be detached by the time the error
                                        // arrives, and Toast needs a live Activity; the window
                                        // count was already advanced before the request and is not
                                        // rolled back here.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            // Only the empty-state text is shown; the list keeps
                                            // whatever adapter it last had.
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // Entity and branch ids are read as ints under keys from string
                                // resources, falling back to 0 when absent.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                // gradeId "0" is sent on every list request from this screen, and
                                // paging keeps the typed search key, so the filtered list is
                                // widened.
                                params.put("gradeId", "0");
                                // displayLength is the size of the window, which the server treats
                                // as a count of leading records.
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());

                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    } else {
                        // The grey text marks the disabled state; only a successful Prev response
                        // restores the black text and re-enables Next.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        /****************************** Prev Button Click Handler ******************************/
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by the last successful Next, which must have run for Prev
                // to be enabled at all.
                String TOTAL_LIST_ITEMS = sharedpreferences.getString("updated_total_count_grade", "");
                // At a window of 10 the click does nothing: no request, no toast.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count drops before the comparison, so the check tests the smaller
                    // window; with a count of 30 and a total of 25, it becomes 20, 25 is greater
                    // than 20, and 20 rows are fetched.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // In the else branch the count stays decremented even though no request is
                    // sent, so the list keeps its previous rows while the button shows the smaller
                    // number.
                    if (Integer.valueOf(TOTAL_LIST_ITEMS) > Integer.valueOf(display_item_count.getText().toString())){
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-portal.example/services/TestGradeService.asmx/GetExamGradeList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray output_array = jsonObject.getJSONArray("ExamGradeInformation");
                                            JSONObject innerjsonObject = output_array.getJSONObject(0);
                                            String status_code = innerjsonObject.getString("StatusCode");
                                            if (status_code.equals("200")) {

                                                array_grading_list = new ArrayList<>();
                                                for (int i = 1; i < output_array.length(); i++) {
                                                    JSONObject object2 = output_array.getJSONObject(i);

                                                    GradingSystemMainPOJO gradingSystemMainPOJO = new GradingSystemMainPOJO();
                                                    gradingSystemMainPOJO.setGradeCatId(object2.getString("GRADECATID"));
                                                    gradingSystemMainPOJO.setGradTitleName(object2.getString("GRADINGNAME"));
                                                    gradingSystemMainPOJO.setStatusName(object2.getString("STATUSNAME"));
                                                    gradingSystemMainPOJO.setGradeName(object2.getString("GRADENAME"));
                                                    gradingSystemMainPOJO.setMaximumMarks(object2.getString("MAXIMUMMARKS"));
                                                    gradingSystemMainPOJO.setMinMarks(object2.getString("MINIMUMMARKS"));
                                                    gradingSystemMainPOJO.setDeleteStatus(object2.getString("DeleteFlag"));


                                                    array_grading_list.add(gradingSystemMainPOJO);
                                                }
                                                gradingSystemAdapter = new GradingSystemAdapter(getActivity(), array_grading_list);
                                                grade_list.setAdapter(gradingSystemAdapter);
                                                // Selects the start of the last block of ten: 20
                                                // gives index 10, and 10 gives index 0, the top of
                                                // the list.
                                                grade_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                                // Next Button on Click Listener Enable
                                                Next.setEnabled(true);
                                                // Undoes the grey-out that Next applies when it
                                                // reaches the end of the records.
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            } else {
                                                String data_message = output_array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), data_message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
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
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("gradeId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());

                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);

                    } else {
                        // Prev stays disabled and grey until a later successful Next response
                        // enables it again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Only afterTextChanged acts; each change to the search text triggers a fresh filtered
        // request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit queues its own request with no delay or cancellation, so whichever
                // response is handled last decides what the list shows.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-portal.example/services/TestGradeService.asmx/GetExamGradeList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray output_array = jsonObject.getJSONArray("ExamGradeInformation");
                                    JSONObject innerjsonObject = output_array.getJSONObject(0);
                                    String status_code = innerjsonObject.getString("StatusCode");
                                    // Unlike the paging handlers, a search response touches
                                    // neither the stored totals nor the paging buttons.
                                    if (status_code.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        grade_list.setVisibility(View.VISIBLE);
                                        array_grading_list = new ArrayList<>();
                                        for (int i = 1; i < output_array.length(); i++) {
                                            JSONObject object2 = output_array.getJSONObject(i);

                                            GradingSystemMainPOJO gradingSystemMainPOJO = new GradingSystemMainPOJO();
                                            gradingSystemMainPOJO.setGradeCatId(object2.getString("GRADECATID"));
                                            gradingSystemMainPOJO.setGradTitleName(object2.getString("GRADINGNAME"));
                                            gradingSystemMainPOJO.setStatusName(object2.getString("STATUSNAME"));
                                            gradingSystemMainPOJO.setGradeName(object2.getString("GRADENAME"));
                                            gradingSystemMainPOJO.setMaximumMarks(object2.getString("MAXIMUMMARKS"));
                                            gradingSystemMainPOJO.setMinMarks(object2.getString("MINIMUMMARKS"));
                                            gradingSystemMainPOJO.setDeleteStatus(object2.getString("DeleteFlag"));


                                            array_grading_list.add(gradingSystemMainPOJO);
                                        }
                                        gradingSystemAdapter = new GradingSystemAdapter(getActivity(), array_grading_list);
                                        grade_list.setAdapter(gradingSystemAdapter);

                                    } else {
                                        // A non-200 reply hides the list and shows the empty-state
                                        // text along with the server's DisplayMessage.
                                        no_data.setVisibility(View.VISIBLE);
                                        grade_list.setVisibility(View.GONE);
                                        String data_message = output_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), data_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Same detached-fragment guard as the paging requests, since
                                // typing can trigger a request shortly before the user leaves the
                                // screen.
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
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("gradeId", "0");
                        // The search uses the current window size, so at most that many matching
                        // rows come back.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(stringRequest);

            }


        });

        return rootView;
    }

    /**
     * Performs the first, unfiltered load of ten rows and stores the server's TotalCount, which
     * gates the Next button for the rest of this screen's life.
     */
    private void getGradingSystemList() {
        StringRequest json_request = new StringRequest(Request.Method.POST, "https://erp-portal.example/services/TestGradeService.asmx/GetExamGradeList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray output_array = jsonObject.getJSONArray("ExamGradeInformation");
                            JSONObject innerjsonObject = output_array.getJSONObject(0);
                            String status_code = innerjsonObject.getString("StatusCode");
                            if (status_code.equals("200")) {
                                // A successful load clears any empty state left by an earlier
                                // failure.
                                no_data.setVisibility(View.GONE);
                                grade_list.setVisibility(View.VISIBLE);

                                // Records start at index 1, after the status header at index 0.
                                array_grading_list = new ArrayList<>();
                                for (int i = 1; i < output_array.length(); i++) {
                                    JSONObject object2 = output_array.getJSONObject(i);

                                    GradingSystemMainPOJO gradingSystemMainPOJO = new GradingSystemMainPOJO();
                                    gradingSystemMainPOJO.setGradeCatId(object2.getString("GRADECATID"));
                                    gradingSystemMainPOJO.setGradTitleName(object2.getString("GRADINGNAME"));
                                    gradingSystemMainPOJO.setStatusName(object2.getString("STATUSNAME"));
                                    gradingSystemMainPOJO.setGradeName(object2.getString("GRADENAME"));
                                    gradingSystemMainPOJO.setMaximumMarks(object2.getString("MAXIMUMMARKS"));
                                    gradingSystemMainPOJO.setMinMarks(object2.getString("MINIMUMMARKS"));
                                    gradingSystemMainPOJO.setDeleteStatus(object2.getString("DeleteFlag"));


                                    array_grading_list.add(gradingSystemMainPOJO);
                                }
                                gradingSystemAdapter = new GradingSystemAdapter(getActivity(), array_grading_list);
                                grade_list.setAdapter(gradingSystemAdapter);
                                // TotalCount is read from element 1, the first record; with no
                                // records this throws and the catch leaves Next disabled, although
                                // the empty adapter is already set.
                                JSONObject object2 = output_array.getJSONObject(1);
                                // Kept in the field as well as in the prefs, but the paging
                                // handlers read only the value stored in the prefs.
                                TOTAL_LIST_ITEMS = object2.getString("TotalCount");

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Stored under the key that the Next handler reads before each
                                // page.
                                editor.putString("Total_count_gradelist", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                // Parsing before Next is enabled means a non-numeric TotalCount
                                // throws into the catch, so Next never reaches Integer.valueOf
                                // with such a value.
                                int len = Integer.parseInt(TOTAL_LIST_ITEMS);
                                Log.e("list_items", String.valueOf(len));

                                // Next is enabled only once a numeric total has been stored.
                                Next.setEnabled(true);


                            } else {

                                // A non-200 reply shows the empty state and keeps Next off, so
                                // paging cannot start without a total.
                                no_data.setVisibility(View.VISIBLE);
                                grade_list.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                String data_message = output_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), data_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Guards Toast against a fragment that was detached before the error
                        // arrived.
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("gradeId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // The initial load sends an empty search key, unlike the search and paging
                // requests, which send the typed text.
                params.put("searchkey", "");

                return params;
            }
        };
        // Queued on the application's shared Volley queue; the listeners above run later, once the
        // response or error is delivered.
        AppController.getInstance().addToRequestQueue(json_request);
    }

}
