/*
 * Shows a paged, searchable list of subjects fetched from a subject web service, and lets the user
 * create a new subject through a popup dialog. Every list load posts the entity and branch ids
 * from the shared preferences, plus a displayLength taken from the count button's text. It then
 * rebuilds the whole adapter from the SubjectInformation array. Next and Prev change that length
 * in steps of ten and scroll to the newest block of ten, checking it against totals that
 * getSubjectList and the Next handler save in preferences. Search edits trigger fresh loads at the
 * current length, and a successful create reloads the list through getSubjectList.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.SubjectMainListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SubjectMainAdapter;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds both the list views and the create-dialog views as fields, so the anonymous listeners and
 * request callbacks can reach them after onCreateView returns.
 */
public class SubjectMasterFragement extends Fragment {
    /**
     * Opened in onCreate; it carries the login ids sent with every request and the two saved
     * totals that gate paging.
     */
    SharedPreferences sharedpreferences;
    ArrayList<SubjectMainListPOJO> array_subject_list;
    SubjectMainAdapter subjectMainAdapter;
    ListView subject_list;
    Button Next,Prev,create_subject;
    TextView no_data,error;
    /**
     * Its text is what every list request sends as displayLength, and the Next check compares the
     * saved total against it.
     */
    Button display_item_count;
    EditText searchView,new_subject_name,new_subject_code,new_subject_alias;
    AppController appController;
    /**
     * Number of rows currently requested. It starts at 10, and the paging handlers only add or
     * subtract ten, never going below 10, so it stays 10, 20, 30 and so on.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Holds the TotalCount string from the latest getSubjectList success; it is also copied to the
     * Total_count_subject preference that Next reads.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Rebuilt on each create-button click; the close button and the create success handler dismiss
     * whichever dialog was built last.
     */
    AlertDialog dialog;
    View customView;
    LinearLayout create_btn_subject;
    ImageView back_arrow,close;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here, before onCreateView, so the request builders and paging handlers can read
        // login ids and saved totals.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragement_subjectmaster, container, false);
        create_subject=fragmentView.findViewById(R.id.create_subject);
        Typeface root_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = fragmentView.findViewById(R.id.title);
        title.setTypeface(root_bold);
        searchView=fragmentView.findViewById(R.id.searchView);
        searchView.setTypeface(root_bold);
        subject_list=fragmentView.findViewById(R.id.subject_list);
        Prev=fragmentView.findViewById(R.id.btn_prev);
        Prev.setTypeface(root_bold);
        Next=fragmentView.findViewById(R.id.btn_next);
        Next.setTypeface(root_bold);
        display_item_count=fragmentView.findViewById(R.id.display_item_count);
        display_item_count.setTypeface(root_bold);
        // Shows the starting page size, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        appController = (AppController)getActivity().getApplicationContext();
        // Paging stays off until a load succeeds: getSubjectList enables Next on a 200 status, and
        // the Next handler enables Prev after its own success.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data=fragmentView.findViewById(R.id.no_data);
        back_arrow = fragmentView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the course screen by replacing the content of the shared frame
                // container, without adding to the back stack.
                Fragment fragment = new CourseFragment();
                android.support.v4.app.FragmentManager fm = getFragmentManager();
                android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        // The first load uses an empty search key and the initial page size of 10.
        getSubjectList();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Total saved by getSubjectList. It defaults to 0 if no load has succeeded, which
                // makes the comparison below fail and disables Next.
                String get_total_count = sharedpreferences.getString("Total_count_subject", "0");
                // Guards against page sizes below ten; the paging steps in this class keep the
                // value at ten or more.
                if (NUM_ITEMS_PAGE < 10)
                {
                    return;
                }
                // Worked example: with a total of 25 and 10 shown, 25 > 10 grows the size to 20.
                // At 20, 25 > 20 grows it to 30. At 30, 25 > 30 fails, so Next is disabled and
                // greyed instead.
                if (Integer.valueOf(get_total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    // Updated before the request is built, because getParams and the response
                    // handler both read this text.
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/SubjectService.asmx/GetSubjectList",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject resp = new JSONObject(response);
                                        JSONArray responseArr = resp.getJSONArray("SubjectInformation");
                                        JSONObject obj = responseArr.getJSONObject(0);
                                        String statusCode = obj.getString("StatusCode");
                                        if(statusCode.equals("200")) {
                                            // The whole list is rebuilt from the response rather
                                            // than appended to, since each request asks for
                                            // displayLength rows in one go.
                                            array_subject_list = new ArrayList<>();
                                            // Each row must carry all four SUBJECT fields. A
                                            // missing one throws, parsing stops, and the
                                            // previously set adapter stays on screen.
                                            for (int i = 1; i < responseArr.length(); i++) {
                                                JSONObject object = responseArr.getJSONObject(i);
                                                SubjectMainListPOJO subjectMainListPOJO = new SubjectMainListPOJO();
                                                subjectMainListPOJO.setSubjectId(object.getString("SUBJECTID"));
                                                subjectMainListPOJO.setSubjectName(object.getString("SUBJECTNAME"));
                                                subjectMainListPOJO.setSubjectAlias(object.getString("SUBJECTALIAS"));
                                                subjectMainListPOJO.setSubjectCode(object.getString("SUBJECTCODE"));
                                                array_subject_list.add(subjectMainListPOJO);
                                            }
                                            // Each response installs a fresh adapter over the new
                                            // list, so the setSelection call below is what moves
                                            // the view to the new rows.
                                            subjectMainAdapter = new SubjectMainAdapter(getActivity(), array_subject_list);
                                            subject_list.setAdapter(subjectMainAdapter);
                                            // Scrolls to the start of the newest block of ten:
                                            // with a display count of 20, the selection is 20 - 10
                                            // = 10, the eleventh row.
                                            subject_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                            // TotalCount is read from the first subject row at
                                            // index 1. With no rows this read throws, and the
                                            // catch only prints the stack trace.
                                            JSONObject next_obj = responseArr.getJSONObject(1);
                                            String updated_total_count = next_obj.getString("TotalCount");
                                            SharedPreferences.Editor updated_total_count_ = sharedpreferences.edit();
                                            // Saved under a separate key that only the Prev
                                            // handler reads.
                                            updated_total_count_.putString("updated_total_count_subject", updated_total_count);
                                            updated_total_count_.apply();
                                            updated_total_count_.commit();
                                            // Prev becomes usable only after a Next load has
                                            // succeeded.
                                            Prev.setEnabled(true);
                                        }
                                        else
                                        {
                                            JSONObject statusObject = responseArr.getJSONObject(0);
                                            String message = statusObject.getString("DisplayMessage");
                                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Callbacks can arrive after the fragment is detached; without
                                    // an activity there is no context for the Toast calls.
                                    if (getActivity() == null) return;
                                    if (error instanceof NetworkError) {
                                        Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                        // A connection failure shows the empty-state text, but the
                                        // current list and the already increased page size stay as
                                        // they are.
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
                            // Login ids fall back to 0 when the preferences lack them.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("subjectId","0");
                            params.put("displayLength",display_item_count.getText().toString());
                            // Sends the current search text, so paging keeps the active filter.
                            params.put("searchkey",searchView.getText().toString());
                            return params;
                        }


                    };
                    // Sent through the application's shared queue. getParams runs later, when the
                    // body is built, so it sees the count text updated above.
                    AppController.getInstance().addToRequestQueue(stringRequest);
                }
                else
                {
                    Next.setEnabled(false);
                    // The grey text marks the disabled state; the Prev success handler restores
                    // black and re-enables Next.
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by the Next success handler, so Prev relies on a Next load
                // having completed earlier.
                String get_total_count = sharedpreferences.getString("updated_total_count_subject", "");
                // Prev does nothing at the minimum size of ten.
                if (NUM_ITEMS_PAGE > 10)
                {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Compared after the decrement: with a saved total of 25 and a size of 30, the
                    // size drops to 20 and 25 > 20 sends a reload. If the saved total were 20 or
                    // less, the size would still drop, but no request would be sent.
                    if (Integer.valueOf(get_total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/SubjectService.asmx/GetSubjectList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject resp = new JSONObject(response);
                                            JSONArray responseArr = resp.getJSONArray("SubjectInformation");
                                            JSONObject obj = responseArr.getJSONObject(0);
                                            String statusCode = obj.getString("StatusCode");
                                            if(statusCode.equals("200")) {
                                                array_subject_list = new ArrayList<>();
                                                for (int i = 1; i < responseArr.length(); i++) {
                                                    JSONObject object = responseArr.getJSONObject(i);
                                                    SubjectMainListPOJO subjectMainListPOJO = new SubjectMainListPOJO();
                                                    subjectMainListPOJO.setSubjectId(object.getString("SUBJECTID"));
                                                    subjectMainListPOJO.setSubjectName(object.getString("SUBJECTNAME"));
                                                    subjectMainListPOJO.setSubjectAlias(object.getString("SUBJECTALIAS"));
                                                    subjectMainListPOJO.setSubjectCode(object.getString("SUBJECTCODE"));
                                                    array_subject_list.add(subjectMainListPOJO);
                                                }
                                                subjectMainAdapter = new SubjectMainAdapter(getActivity(), array_subject_list);
                                                subject_list.setAdapter(subjectMainAdapter);
                                                // Same scroll rule as Next: a display count of 20
                                                // lands on row index 10.
                                                subject_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                                // Stepping back leaves rows beyond the current size
                                                // again, so Next is re-enabled and its colour reset
                                                // from grey.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            }
                                            else
                                            {
                                                JSONObject statusObject = responseArr.getJSONObject(0);
                                                String message = statusObject.getString("DisplayMessage");
                                                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (getActivity() == null) return;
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
                                params.put("subjectId","0");
                                params.put("displayLength",display_item_count.getText().toString());
                                params.put("searchkey",searchView.getText().toString());
                                return params;
                            }

                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                    else
                    {
                        // The page size and count text have already been lowered here, even though
                        // no new rows are fetched.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!",
                                Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        // Only afterTextChanged acts; the other two callbacks are required by the interface and
        // left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A request is sent after every text change, including deletions, using the
                // current page size as displayLength.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/SubjectService.asmx/GetSubjectList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject resp = new JSONObject(response);
                                    JSONArray responseArr = resp.getJSONArray("SubjectInformation");
                                    JSONObject obj = responseArr.getJSONObject(0);
                                    String statusCode = obj.getString("StatusCode");
                                    if(statusCode.equals("200")) {
                                        // A successful search restores the list and Next, undoing
                                        // the empty state left by an earlier non-200 reply.
                                        no_data.setVisibility(View.GONE);
                                        subject_list.setVisibility(View.VISIBLE);
                                        Next.setEnabled(true);
                                        array_subject_list = new ArrayList<>();
                                        for (int i = 1; i < responseArr.length(); i++) {
                                            JSONObject object = responseArr.getJSONObject(i);
                                            SubjectMainListPOJO subjectMainListPOJO = new SubjectMainListPOJO();
                                            subjectMainListPOJO.setSubjectId(object.getString("SUBJECTID"));
                                            subjectMainListPOJO.setSubjectName(object.getString("SUBJECTNAME"));
                                            subjectMainListPOJO.setSubjectAlias(object.getString("SUBJECTALIAS"));
                                            subjectMainListPOJO.setSubjectCode(object.getString("SUBJECTCODE"));
                                            array_subject_list.add(subjectMainListPOJO);
                                        }
                                        // Unlike getSubjectList, search results do not refresh the
                                        // saved totals, so Next still compares against the total
                                        // from the unfiltered load.
                                        subjectMainAdapter = new SubjectMainAdapter(getActivity(), array_subject_list);
                                        subject_list.setAdapter(subjectMainAdapter);
                                    }
                                    else
                                    {
                                        // A non-200 status hides the list and disables Next before
                                        // showing the server's message.
                                        no_data.setVisibility(View.VISIBLE);
                                        subject_list.setVisibility(View.GONE);
                                        Next.setEnabled(false);
                                        JSONObject statusObject = responseArr.getJSONObject(0);
                                        String message = statusObject.getString("DisplayMessage");
                                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) return;
                                // This listener checks connectivity directly through Utilities,
                                // rather than testing the error type as the list loads do.
                                if (!Utilities.isNetworkAvailable(getActivity())) {
                                    Toast.makeText(getActivity(), "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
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
                        params.put("subjectId","0");
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());
                        return params;
                    }

                };
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });
        create_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog and view are built on every click, and the fields below are rebound
                // to that view, so validation and getParams read the visible inputs.
                AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_subjectmaster,null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();
                error = customView.findViewById(R.id.error);
                // Each fresh dialog starts with the error line hidden, so no earlier validation
                // text carries over.
                error.setVisibility(View.GONE);
                close = customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                new_subject_name = customView.findViewById(R.id.new_subject_name);
                new_subject_code = customView.findViewById(R.id.new_subject_code);
                new_subject_alias = customView.findViewById(R.id.new_subject_alias);
                create_btn_subject = customView.findViewById(R.id.create_btn_subject);
                create_btn_subject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Name and alias are required and checked in that order, so only the first
                        // missing one is reported. Only an exactly empty string fails, and the
                        // code field may stay empty.
                        if(new_subject_name.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Subject name is Required");
                        }
                        else if(new_subject_alias.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Subject Alias is Required");
                        }
                        else {
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/SubjectService.asmx/InsertUpdateSubjectData",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject resp = new JSONObject(response);
                                                JSONArray responseArr = resp.getJSONArray("SubjectInformation");
                                                JSONObject obj = responseArr.getJSONObject(0);
                                                String statusCode = obj.getString("StatusCode");
                                                if (statusCode.equals("200")) {
                                                    // On success the dialog closes and the list reloads
                                                    // through getSubjectList. That reload sends an empty
                                                    // search key but keeps the current page size.
                                                    dialog.dismiss();
                                                    Toast.makeText(getActivity(), responseArr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    new_subject_name.setText("");
                                                    new_subject_alias.setText("");
                                                    getSubjectList();
                                                } else {
                                                    // On a non-200 status the dialog stays open with its
                                                    // inputs, showing the server's message.
                                                    Toast.makeText(getActivity(), responseArr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (getActivity() == null) return;
                                            if (!Utilities.isNetworkAvailable(getActivity())) {
                                                Toast.makeText(getActivity(), "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                            } else {
                                                Log.e("error ", String.valueOf(error.getMessage()));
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
                                    params.put("subjectId", "0");
                                    params.put("subjectName", new_subject_name.getText().toString());
                                    params.put("subjectAlias", new_subject_alias.getText().toString());
                                    params.put("subjectCode", new_subject_code.getText().toString());
                                    // The creating user's id comes from the same preferences as
                                    // the entity and branch ids, and it also defaults to 0.
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                    return params;
                                }

                            };
                            AppController.getInstance().addToRequestQueue(stringRequest);
                        }
                    }
                });
            }
        });
        return fragmentView;

    }
    /**
     * Loads the unfiltered list at the current page size, toggles the empty state, enables Next on
     * success and saves TotalCount for the Next check. It runs when the view is created and after
     * each successful create.
     */
    private void getSubjectList()
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/SubjectService.asmx/GetSubjectList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject resp = new JSONObject(response);
                            JSONArray responseArr = resp.getJSONArray("SubjectInformation");
                            // Entry 0 carries the status; subject rows start at index 1
                            JSONObject obj = responseArr.getJSONObject(0);
                            String statusCode = obj.getString("StatusCode");
                            if(statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                subject_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_subject_list = new ArrayList<>();
                                for (int i = 1; i < responseArr.length(); i++) {
                                    JSONObject object = responseArr.getJSONObject(i);
                                    SubjectMainListPOJO subjectMainListPOJO = new SubjectMainListPOJO();
                                    subjectMainListPOJO.setSubjectId(object.getString("SUBJECTID"));
                                    subjectMainListPOJO.setSubjectName(object.getString("SUBJECTNAME"));
                                    subjectMainListPOJO.setSubjectAlias(object.getString("SUBJECTALIAS"));
                                    subjectMainListPOJO.setSubjectCode(object.getString("SUBJECTCODE"));
                                    array_subject_list.add(subjectMainListPOJO);
                                }
                                subjectMainAdapter = new SubjectMainAdapter(getActivity(), array_subject_list);
                                subject_list.setAdapter(subjectMainAdapter);
                                // As in the Next handler, the total comes from the first subject
                                // row, so it is read only after the adapter is already set.
                                JSONObject total_obj = responseArr.getJSONObject(1);
                                TOTAL_LIST_ITEMS = total_obj.getString("TotalCount");
                                SharedPreferences.Editor total_count = sharedpreferences.edit();
                                // This key is what the Next handler reads to decide whether more
                                // rows exist.
                                total_count.putString("Total_count_subject", TOTAL_LIST_ITEMS);
                                total_count.apply();
                                total_count.commit();
                                // parseInt throws if TotalCount is not numeric; the catch absorbs
                                // it after the preference has already been saved.
                                Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                subject_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                JSONObject statusObject = responseArr.getJSONObject(0);
                                String message = statusObject.getString("DisplayMessage");
                                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            // Only connection failures show the empty state; other errors just
                            // show their message.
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
                params.put("subjectId","0");
                params.put("displayLength",display_item_count.getText().toString());
                // Always empty, so this load ignores any text still in the search box.
                params.put("searchkey","");
                return params;
            }

        };
        // Volley delivers the listener callbacks on the main thread, which lets them update the
        // views directly.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
