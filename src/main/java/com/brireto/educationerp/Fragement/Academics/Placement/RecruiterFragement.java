/*
 * Shows a searchable recruiter list fetched from a remote POST service, loaded ten rows at a time,
 * and opens the placement or create screen in the frame container. onCreateView binds the views
 * and starts the first load through getRecruiterList. After that, Next and Prev re-request the
 * list with a length raised or lowered by 10, and each edit in the search box re-requests it with
 * the typed text. Every response has the same shape: element 0 of "RecruiterInformation" is a
 * status header and later elements are rows. A successful response replaces the whole adapter. The
 * requested length is kept both in NUM_ITEMS_PAGE and in the text of display_item_count, and row
 * totals pass between handlers through two SharedPreferences keys.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Academics.PlacementFragement;
import com.brireto.educationerp.POJO.Academics.Placement.RecruiterMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.RecruiterMAinAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley delivers listener callbacks on the main thread, so every response handler below can
 * change views and fields directly without posting back to the UI.
 */
public class RecruiterFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText searchView;
    ListView recruiter_list;
    Button create_recruiter;
    RecruiterMAinAdapter recruiterMAinAdapter;
    Map<String, String> params;
    /**
     * Each successful response replaces this with a new list instead of appending to it, so the
     * adapter always shows exactly the rows of the latest response.
     */
    ArrayList<RecruiterMainPOJO> array_recruiter_list;
    ImageView back_arrow;
    Button Prev;
    Button Next;
    /**
     * This button serves as a label. Its text is sent as "displayLength" and compared against the
     * stored totals, and every place that changes NUM_ITEMS_PAGE also rewrites this text so the
     * two stay equal.
     */
    Button display_item_count;
    /**
     * Shown on a non-200 status or a network error. Only a successful first load or search hides
     * it again; a successful Next or Prev leaves it as it is.
     */
    TextView no_data;
    /**
     * Number of rows requested. It starts at 10, Next adds 10, and Prev subtracts 10 only while it
     * is above 10, so it is always a multiple of 10 no lower than 10.
     */
    public int NUM_ITEMS_PAGE=10;
    /**
     * Total row count from the first load, held as a string so it can be saved under
     * "Total_count_recruiter".
     */
    public String TOTAL_LIST_ITEMS;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to the container itself.
        View view = inflater.inflate(R.layout.fragement_recruiter,container, false);
        // These private preferences hold the login ids sent with every request, plus the two
        // total-count keys that pass values between the load and paging handlers.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();
        searchView=view.findViewById(R.id.searchView);
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");
        create_recruiter=view.findViewById(R.id.create_recruiter);
        recruiter_list=view.findViewById(R.id.recruiter_list);
        Prev=view.findViewById(R.id.btn_prev);
        Next=view.findViewById(R.id.btn_next);
        display_item_count=view.findViewById(R.id.display_item_count);
        // The first request reads this text as its displayLength, so it must be set before
        // getRecruiterList runs below.
        display_item_count.setText((String.valueOf(NUM_ITEMS_PAGE)));
        // Both paging buttons start disabled. A successful first load enables Next, and a
        // successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);

        // Only queues the first request. Its response is posted to the main thread, so it is
        // handled after onCreateView has returned and all the listeners below are in place.
        getRecruiterList();
        back_arrow=view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                // Swaps the fragment in R.id.frame without adding the transaction
                                // to the back stack, so a later back press does not return to this
                                // list.
                                Fragment fragment=new PlacementFragement();
        android.support.v4.app.FragmentManager fragmentManager=getFragmentManager();
        android.support.v4.app.FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.frame,fragment);
        transaction.commit();
            }
        });

        create_recruiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Same replace as the back arrow, but it opens the create screen in the frame
                 // container.
                 Fragment frag = new CreateRecruiterFragement();
                android.support.v4.app.FragmentManager fragmentManager = getFragmentManager();
                android.support.v4.app.FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, frag);
                fragmentTransaction.commit();

            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This count is written only by the first load; until it is saved the default of
                // "0" reads as no rows, so Next is disabled below.
                String total_record_count =sharedpreferences.getString("Total_count_recruiter", "0");
                // True for every value NUM_ITEMS_PAGE can reach, since Prev never lowers it below
                // 10.
                if (NUM_ITEMS_PAGE>=10) {
                    // Example: with a stored total of 25, two presses move the count from 10 to 20
                    // and then to 30. A third press finds that 25 is not above 30 and takes the
                    // else branch.
                    if (Integer.valueOf(total_record_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter grows before the request is built, so getParams reads the
                        // new length. The counter is not lowered again if the request fails.
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText((String.valueOf(NUM_ITEMS_PAGE)));
                        StringRequest stringRequest = new StringRequest(Request.Method.POST ,"https://erp.example/services/ManageRecruiterService.asmx/GetAllRecruiterList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        // Reads "StatusCode" from element 0 as a string, so rows
                                        // are used only when it equals exactly "200".
                                        JSONArray jsonRecruiterArr=null;
                                        // display response
                                        try {
                                            JSONObject mainobj=new JSONObject(response);
                                            jsonRecruiterArr=mainobj.getJSONArray("RecruiterInformation");
                                            JSONObject jsonobj1 = jsonRecruiterArr.getJSONObject(0);
                                            String status_code=jsonobj1.getString("StatusCode");
                                            if(status_code.equals("200"))

                                            {
                                                array_recruiter_list=new ArrayList<RecruiterMainPOJO>();
                                                JSONObject jsonobj;
                                                // Rows start at index 1 because index 0 is the
                                                // header. A missing key in any row throws before the
                                                // adapter is replaced, so the list on screen stays
                                                // as it was.
                                                for (int i = 1; i <jsonRecruiterArr.length() ; i++)
                                                {
                                                    jsonobj=jsonRecruiterArr.getJSONObject(i);
                                                    RecruiterMainPOJO recruiterMainPOJO=new RecruiterMainPOJO();
                                                    recruiterMainPOJO.setRecruiterID(jsonobj.getString("RECRUITERID"));
                                                    recruiterMainPOJO.setRecruiterName(jsonobj.getString("NAME"));
                                                    recruiterMainPOJO.setPhoneNumber(jsonobj.getString("PHONENO"));
                                                    recruiterMainPOJO.setEmailId(jsonobj.getString("EMAILID"));
                                                    recruiterMainPOJO.setWebsite(jsonobj.getString("WEBSITE"));
                                                    recruiterMainPOJO.setAddress(jsonobj.getString("ADDRESS"));
                                                    recruiterMainPOJO.setStatus(jsonobj.getString("STATUS"));
                                                    array_recruiter_list.add(recruiterMainPOJO);}
                                                // A new adapter is built over the full list instead
                                                // of updating the old one.
                                                recruiterMAinAdapter=new RecruiterMAinAdapter(getActivity(),array_recruiter_list);
                                                recruiter_list.setAdapter(recruiterMAinAdapter);
                                                // Scrolls to the first row added by this press. With
                                                // a length of 20 the selection is row 10, just after
                                                // the ten rows already seen.
                                                recruiter_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                                // The total is read from element 1, the first row. A
                                                // 200 response with no rows therefore throws here
                                                // after the list is set, and the catch skips saving
                                                // the count and enabling Prev.
                                                JSONObject jsonObject=jsonRecruiterArr.getJSONObject(1);
                                                String item_count=String.valueOf(jsonObject.getInt("TotalCount"));
                                                SharedPreferences.Editor editor=sharedpreferences.edit();
                                                // Saved under a different key from the first load's
                                                // total. Prev reads this key, and Prev is enabled
                                                // just below, only after the key is written.
                                                editor.putString("updated_total_count_recruiter",item_count);
                                                editor.apply();
                                                // apply queues an asynchronous write, and commit
                                                // then writes the same edits synchronously before
                                                // returning.
                                                editor.commit();
                                                Prev.setEnabled(true);

                                            }
                                            else {
                                            // On a non-200 status the header's message is shown,
                                            // while the list stays as it was and the counter stays
                                            // advanced.
                                            String Message=jsonobj1.getString("DisplayMessage");
                                            Toast.makeText(getActivity(), Message,Toast.LENGTH_SHORT).show();
                                        }

                                        } catch (Exception e) {
                                            // Any JSON problem ends here with only a stack trace
                                            // and no message to the user.
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // The response can arrive after the fragment has been
                                        // detached. getActivity() is then null and no toast can be
                                        // shown, so the handler returns.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // NetworkError covers failures to connect. Other errors,
                                        // such as a timeout, show the error's own message instead
                                        // and leave no_data as it is.
                                        if (error instanceof NetworkError)
                                        {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            // error
                                            Toast.makeText(getActivity(),  error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls getParams when it builds the request body, so these
                                // values are read at send time, not when the request object is
                                // created.
                                Map<String, String> params = new HashMap<String, String>();
                                // the POST parameters:
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("displayLength", display_item_count.getText().toString());
                                // Paging sends the search box text, so a typed filter is kept.
                                params.put("searchkey",searchView.getText().toString());
                                return params;
                            }
                        };

                        // Paging requests go through the shared AppController queue, while the
                        // first load builds a queue of its own.
                        AppController.getInstance().addToRequestQueue(stringRequest);

                }
                    else {
                        // Disabling also greys the text. Only a successful Prev turns Next back on
                        // and makes its text black again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }

            }

        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by the last successful Next, not the key written by the
                // first load.
                String total_record_count = sharedpreferences.getString("updated_total_count_recruiter", "");
                // At the minimum of 10 a press does nothing, since the first ten rows are already
                // the shortest list.
                if (NUM_ITEMS_PAGE>10) {
                    // The counter drops before the total is compared, so the check asks whether
                    // rows remain beyond the new, shorter length. For example, going from 30 to 20
                    // with a total of 25 sends a request for 20 rows.
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText((String.valueOf(NUM_ITEMS_PAGE)));
                    if (Integer.valueOf(total_record_count) > Integer.valueOf(display_item_count.getText().toString())) {


                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp.example/services/ManageRecruiterService.asmx/GetAllRecruiterList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        JSONArray jsonRecruiterArr = null;
                                        // display response
                                        try {
                                            JSONObject mainobj = new JSONObject(response);
                                            jsonRecruiterArr = mainobj.getJSONArray("RecruiterInformation");
                                            JSONObject jsonobj1 = jsonRecruiterArr.getJSONObject(0);
                                            String status_code = jsonobj1.getString("StatusCode");
                                            if (status_code.equals("200")) {
                                                array_recruiter_list = new ArrayList<RecruiterMainPOJO>();
                                                JSONObject jsonobj;
                                                for (int i = 1; i < jsonRecruiterArr.length(); i++) {
                                                    jsonobj = jsonRecruiterArr.getJSONObject(i);
                                                    RecruiterMainPOJO recruiterMainPOJO = new RecruiterMainPOJO();
                                                    recruiterMainPOJO.setRecruiterID(jsonobj.getString("RECRUITERID"));
                                                    recruiterMainPOJO.setRecruiterName(jsonobj.getString("NAME"));
                                                    recruiterMainPOJO.setPhoneNumber(jsonobj.getString("PHONENO"));
                                                    recruiterMainPOJO.setEmailId(jsonobj.getString("EMAILID"));
                                                    recruiterMainPOJO.setWebsite(jsonobj.getString("WEBSITE"));
                                                    recruiterMainPOJO.setAddress(jsonobj.getString("ADDRESS"));
                                                    recruiterMainPOJO.setStatus(jsonobj.getString("STATUS"));
                                                    array_recruiter_list.add(recruiterMainPOJO);

                                                }
                                                recruiterMAinAdapter = new RecruiterMAinAdapter(getActivity(), array_recruiter_list);
                                                recruiter_list.setAdapter(recruiterMAinAdapter);
                                                // Same arithmetic as Next: a length of 20 selects
                                                // row 10, the first row of the last ten now shown.
                                                recruiter_list.setSelection((Integer.valueOf(display_item_count.getText().toString()) - 10));
                                                // After the list is shortened, more rows exist
                                                // beyond it, so Next is re-enabled and its greyed
                                                // text is restored.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));

                                            } else {
                                                String Message = jsonobj1.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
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
                                            // error
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // the POST parameters:
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey",searchView.getText().toString());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                }
                    else {
                        // Reached when the stored total no longer exceeds the lowered count. The
                        // counter keeps its lowered value and no request is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Only afterTextChanged does any work; TextWatcher requires the other two callbacks.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a new request, including deletions down to an empty box. Earlier
                // requests are not cancelled, so each successful response replaces the list in the
                // order it arrives.
                StringRequest stringRequest = new StringRequest(Request.Method.POST ,"https://erp.example/services/ManageRecruiterService.asmx/GetAllRecruiterList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                JSONArray jsonRecruiterArr=null;
                                // display response
                                try {
                                    JSONObject mainobj=new JSONObject(response);
                                    jsonRecruiterArr=mainobj.getJSONArray("RecruiterInformation");
                                    JSONObject jsonobj1 = jsonRecruiterArr.getJSONObject(0);
                                    String status_code=jsonobj1.getString("StatusCode");
                                    if(status_code.equals("200"))
                                    {       no_data.setVisibility(View.GONE);
                                            recruiter_list.setVisibility(View.VISIBLE);
                                            array_recruiter_list=new ArrayList<RecruiterMainPOJO>();
                                            JSONObject jsonobj;
                                            for (int i = 1; i <jsonRecruiterArr.length() ; i++)
                                            {
                                                jsonobj=jsonRecruiterArr.getJSONObject(i);
                                                RecruiterMainPOJO recruiterMainPOJO=new RecruiterMainPOJO();
                                                recruiterMainPOJO.setRecruiterID(jsonobj.getString("RECRUITERID"));
                                                recruiterMainPOJO.setRecruiterName(jsonobj.getString("NAME"));
                                                recruiterMainPOJO.setPhoneNumber(jsonobj.getString("PHONENO"));
                                                recruiterMainPOJO.setEmailId(jsonobj.getString("EMAILID"));
                                                recruiterMainPOJO.setWebsite(jsonobj.getString("WEBSITE"));
                                                recruiterMainPOJO.setAddress(jsonobj.getString("ADDRESS"));
                                                recruiterMainPOJO.setStatus(jsonobj.getString("STATUS"));
                                                array_recruiter_list.add(recruiterMainPOJO);
                                            }

                                            recruiterMAinAdapter=new RecruiterMAinAdapter(getActivity(),array_recruiter_list);
                                            recruiter_list.setAdapter(recruiterMAinAdapter);
                                    }
                                    else {
                                        // A non-200 search result hides the list and shows no_data
                                        // until a later search or first load succeeds.
                                        no_data.setVisibility(View.VISIBLE);
                                        recruiter_list.setVisibility(View.GONE);
                                        String Message=jsonobj1.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Message,Toast.LENGTH_SHORT).show();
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
                                if (error instanceof NetworkError)
                                {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // error
                                    Toast.makeText(getActivity(),  error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        // the POST parameters:
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The search keeps the current page length. After two Next presses, for
                        // example, it sends a displayLength of 30.
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());
                        return params;
                    }
                };

                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });


        return view;
    }

    /**
     * Sends the first request with the current length and an empty search key. On success it shows
     * the rows, enables Next and saves the total under "Total_count_recruiter" for Next to compare
     * against.
     */
    private void getRecruiterList() {
        // A new queue is created on each call with Volley.newRequestQueue, separate from the
        // AppController queue the other requests use.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp.example/services/ManageRecruiterService.asmx/GetAllRecruiterList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray jsonRecruiterArr=null;
                        // display response
                        try {
                            JSONObject mainobj=new JSONObject(response);
                            jsonRecruiterArr=mainobj.getJSONArray("RecruiterInformation");
                            JSONObject jsonobj1 = jsonRecruiterArr.getJSONObject(0);
                            String status_code=jsonobj1.getString("StatusCode");
                            if(status_code.equals("200"))
                            {       no_data.setVisibility(View.GONE);
                                recruiter_list.setVisibility(View.VISIBLE);
                                // Next is enabled before the rows are parsed, so it stays enabled
                                // even if parsing fails further down.
                                Next.setEnabled(true);
                                array_recruiter_list=new ArrayList<RecruiterMainPOJO>();
                                JSONObject jsonobj;
                                for (int i = 1; i <jsonRecruiterArr.length() ; i++)
                                {
                                    jsonobj=jsonRecruiterArr.getJSONObject(i);
                                    RecruiterMainPOJO recruiterMainPOJO=new RecruiterMainPOJO();
                                    recruiterMainPOJO.setRecruiterID(jsonobj.getString("RECRUITERID"));
                                    recruiterMainPOJO.setRecruiterName(jsonobj.getString("NAME"));
                                    recruiterMainPOJO.setPhoneNumber(jsonobj.getString("PHONENO"));
                                    recruiterMainPOJO.setEmailId(jsonobj.getString("EMAILID"));
                                    recruiterMainPOJO.setWebsite(jsonobj.getString("WEBSITE"));
                                    recruiterMainPOJO.setAddress(jsonobj.getString("ADDRESS"));
                                    recruiterMainPOJO.setStatus(jsonobj.getString("STATUS"));
                                    array_recruiter_list.add(recruiterMainPOJO);
                                }
                                recruiterMAinAdapter=new RecruiterMAinAdapter(getActivity(),array_recruiter_list);

                                recruiter_list.setAdapter(recruiterMAinAdapter);
                                // With the initial length of 10 this selects row 0, the top of the
                                // list.
                                recruiter_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                // Element 1 is the first row and also carries "TotalCount". A 200
                                // response with no rows throws here after the empty list is shown,
                                // and no total is saved.
                                TOTAL_LIST_ITEMS=String.valueOf(jsonRecruiterArr.getJSONObject(1).getInt("TotalCount"));
                                SharedPreferences.Editor editor=sharedpreferences.edit();
                                // Next reads this key, using "0" when it is absent.
                                editor.putString("Total_count_recruiter", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();
                                Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));

                            }
                            else {
                                no_data.setVisibility(View.VISIBLE);
                                recruiter_list.setVisibility(View.GONE);
                                // With no rows there is nothing to page through, so Next is
                                // disabled again.
                                Next.setEnabled(false);
                                String Message=jsonobj1.getString("DisplayMessage");
                                Toast.makeText(getActivity(), Message,Toast.LENGTH_SHORT).show();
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
                        if (error instanceof NetworkError)
                        {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        }
                        else {
                            // error
                            Toast.makeText(getActivity(),  error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength",display_item_count.getText().toString());
                // The first load always asks for unfiltered rows, whatever text the search box
                // holds.
                params.put("searchkey","");
                return params;
            }
        };

        // Only queues the request. Its listeners run later, on the main thread.
        requestQueue.add(stringRequest);
    }


}
