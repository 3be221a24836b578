/*
 * Shows a list of admission categories fetched from a web service, lets the user add a category
 * through a dialog, filter the list by a search key and grow or shrink how many rows are loaded.
 * Each list request posts entityId, branchId, displayLength and searchkey to the same list
 * endpoint. It parses an AdmissionCategoryInformation array whose first object carries StatusCode
 * and DisplayMessage and whose later objects are category rows. The loaded row count lives both in
 * NUM_ITEMS_PAGE and in the display_item_count button text, which every request reads. The initial
 * load and Next store the reported total under two preference keys that Next and Prev then read
 * back.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.Student.Student.AdmissionCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.AdmissionCategoryMAinAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdmissionCategoryFragement extends Fragment {
    Button create_admission_category;
    /**
     * Number of rows the list asks for. It starts at 10, and Next and Prev move it in steps of 10
     * without going below 10. Requests read the count from display_item_count's text instead, so
     * every handler that changes this field also rewrites that text.
     */
    public int NUM_ITEMS_PAGE = 10;
    EditText searchView, input_category;
    ListView list_admission_category;
    TextView error, no_data;
    AppController appController;
    ImageView back_arrow;
    /**
     * Rebuilt from scratch by every successful list response, and a new adapter is created over it
     * each time.
     */
    ArrayList<AdmissionCategoryMainPOJO> array_admission_Category;
    AdmissionCategoryMAinAdapter admissionCategoryMAinAdapter;
    /**
     * Form fields for the create request only; list requests build their own local maps inside
     * getParams.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    View customView;
    /**
     * Holds the most recently shown create dialog, so the close button and the success callback
     * dismiss that one; opening another dialog replaces the reference.
     */
    AlertDialog dialog;
    /**
     * Last TotalCount string parsed from a response. It is also written to preferences, which is
     * where Next and Prev read it from.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next, display_item_count;
    /**
     * Reused by the search watcher across edits, while the other list calls each make a new queue
     * per request; stopped and cleared in onDestroy.
     */
    private RequestQueue searchQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_admission_category, container, false);

        Typeface semibolt = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        // The same preference file holds the login ids sent with every request and the two stored
        // totals.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_icon = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");


        create_admission_category = (Button) view.findViewById(R.id.create_admission_category);
        searchView = (EditText) view.findViewById(R.id.searchView);
        list_admission_category = (ListView) view.findViewById(R.id.list_admission_category);

        no_data = (TextView) view.findViewById(R.id.no_data);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Seeds the button text with 10; getParams reads displayLength from this text, not from
        // NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled. The initial load enables Next only after it has
        // stored a total, and Prev is enabled only after a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        // The response is delivered later on the main thread, after onCreateView has bound the
        // views that the callbacks touch.
        getAdmissionCAtegoryList();
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in R.id.frame with StudentFragement, without adding the
                // transaction to the back stack.
                Fragment newFragment = new StudentFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                // Commit the transaction
                transaction.commit();
            }
        });

        create_admission_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated fresh on every click, so input_category and error below point at the
                // views of the newest dialog.
                customView = inflater.inflate(R.layout.create_popup_admissioncategory, null);

                alertDialogBuilder.setView(customView);
                // create alert dialog
                dialog = alertDialogBuilder.create();
                dialog.show();
                ImageView close_btn = (ImageView) customView.findViewById(R.id.close);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final TextInputLayout input_categoryLayout = (TextInputLayout) customView.findViewById(R.id.input_Layoutcategory);

                input_category = (EditText) customView.findViewById(R.id.input_category);
                error = (TextView) customView.findViewById(R.id.error);
                LinearLayout create_btn = (LinearLayout) customView.findViewById(R.id.create_btn_category);
                create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CreateAdmissionCategory();
                    }

                    private void CreateAdmissionCategory() {
                        // Only a completely empty field shows the inline error and sends nothing;
                        // any other text is trimmed before it is sent.
                        if (input_category.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category is required");
                        } else {
                            params = new HashMap<>();
                            // Login ids are stored as ints and default to 0 when a key is missing;
                            // admissionCategodyId is sent as the fixed value "0".
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("admissionCategodyId", "0");
                            params.put("admissionCategoryName", input_category.getText().toString().trim());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        // The reply is read in the same shape as the list service:
                                        // element 0 of AdmissionCategoryInformation holds
                                        // StatusCode and DisplayMessage.
                                        JSONObject jObjectVal = new JSONObject(jsonFromNet);
                                        JSONArray jsonArrayAdmissionInfo = jObjectVal.getJSONArray("AdmissionCategoryInformation");
                                        JSONObject jsonObject = jsonArrayAdmissionInfo.getJSONObject(0);
                                        // On "200" the dialog closes, the field is cleared and the
                                        // list is fetched again with the current displayLength.
                                        // The reload also stores the total again for Next. Any
                                        // other status only toasts the message and leaves the
                                        // dialog open.
                                        if (jsonObject.getString("StatusCode").equals("200")) {
                                            // success message
                                            dialog.dismiss();
                                            Toast.makeText(getActivity(), jsonObject.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            input_category.setText("");
                                            getAdmissionCAtegoryList();
                                        } else {
                                            Toast.makeText(getActivity(), jsonObject.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        // Parse failures, such as a missing array or status field,
                                        // are only logged, and the dialog stays as it is.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://edu-portal.example/services/AdmissionCategoryService.asmx/InsertUpdateAdmissionCategory");


                        }

                    }
                });

            }
        });
        // Loads ten more rows by requesting the whole list again with a larger displayLength,
        // replacing the list rather than appending to it. Example with a stored total of 25: with
        // 10 shown, 25 > 10, so the count becomes 20 and 20 rows are requested. The next press
        // gives 30. The third press finds 25 > 30 false, then disables and greys Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the total stored by the initial load, not the one Next's own responses
                // store under the updated_ key.
                String total_count = sharedpreferences.getString("Total_count_admission_cat", "");
                // Holds for every value NUM_ITEMS_PAGE takes, since it starts at 10 and Prev only
                // lowers it while it is above 10.
                if (NUM_ITEMS_PAGE >= 10) {
                    int total_Count = Integer.valueOf(total_count).intValue();
                    int display_count = Integer.valueOf(display_item_count.getText().toString()).intValue();
                    // Compares against the count shown before it is raised, so a press goes
                    // through whenever the total exceeds what is loaded now.
                    if (total_Count > display_count) {
                        // The button text is raised before the request is queued, so that
                        // getParams reads the new count when Volley sends the request.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/AdmissionCategoryService.asmx/GetAdmissionCategoryList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObject = new JSONObject(response);
                                    JSONArray jsonArrayAdmissionInfo = jObject.getJSONArray("AdmissionCategoryInformation");
                                    JSONObject jObjectVal = jsonArrayAdmissionInfo.getJSONObject(0);
                                    if (jObjectVal.getString("StatusCode").equals("200")) {
                                        array_admission_Category = new ArrayList<>();
                                        // Index 0 is the status object, so category rows start at
                                        // index 1.
                                        for (int i = 1; i < jsonArrayAdmissionInfo.length(); i++) {
                                            JSONObject jobject = jsonArrayAdmissionInfo.getJSONObject(i);
                                            AdmissionCategoryMainPOJO admissionCategoryMainPOJO = new AdmissionCategoryMainPOJO();
                                            admissionCategoryMainPOJO.setAdmissionCategoryID(jobject.getString("ADMISSIONCATEGORYID"));
                                            admissionCategoryMainPOJO.setCatgeoryNAme(jobject.getString("CATEGORYNAME"));
                                            array_admission_Category.add(admissionCategoryMainPOJO);
                                        }
                                        admissionCategoryMAinAdapter = new AdmissionCategoryMAinAdapter(getActivity(), array_admission_Category);
                                        list_admission_category.setAdapter(admissionCategoryMAinAdapter);
                                        // Scrolls to ten rows before the requested count, which is
                                        // the first row of the newly added block; with
                                        // displayLength 20 that is position 10.
                                        list_admission_category.setSelection(Integer.valueOf(display_item_count.getText().toString()).intValue() - 10);
                                        // TotalCount is read from the first data row, not from the
                                        // status object. Stored under the updated_ key, it is the
                                        // value Prev compares against.
                                        JSONObject jObjectString = jsonArrayAdmissionInfo.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = jObjectString.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("updated_Total_count_admission_cat", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Enabled after a successful grow, since there is now at
                                        // least one extra block to step back from.
                                        Prev.setEnabled(true);
                                    } else {
                                        String message = jObjectVal.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A NetworkError also shows the no-data view but leaves the
                                // current list visible; any other error toasts the Volley message.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);

                                } else
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();


                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls getParams when it sends the request, so it reads
                                // the button text and search box as they are then, not at the time
                                // of the press.
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("displayLength", display_item_count.getText().toString());
                                // Paging sends the typed search key, so it keeps the search.
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };
                        requestQueue.add(stringRequest);
                    } else {
                        // Reached once the total no longer exceeds the loaded count. Next is
                        // disabled and greyed, and only a successful Prev response restores it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Shrinks the loaded count by ten and requests the shorter list, and does nothing while
        // the count is 10. Example with an updated total of 25 and 30 loaded: the count becomes
        // 20, 25 > 20 holds and 20 rows are requested. Next is then re-enabled with its text
        // turned black again.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the total written by Next's successful responses, which are also what first
                // enable this button.
                String total_count = sharedpreferences.getString("updated_Total_count_admission_cat", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered and shown before the comparison, so the check below
                    // uses the new, smaller count.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    int total_Count = Integer.valueOf(total_count).intValue();
                    int display_count = Integer.valueOf(display_item_count.getText().toString()).intValue();
                    if (total_Count > display_count) {
                        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/AdmissionCategoryService.asmx/GetAdmissionCategoryList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObject = new JSONObject(response);
                                    JSONArray jsonArrayAdmissionInfo = jObject.getJSONArray("AdmissionCategoryInformation");
                                    JSONObject jObjectVal = jsonArrayAdmissionInfo.getJSONObject(0);
                                    if (jObjectVal.getString("StatusCode").equals("200")) {
                                        array_admission_Category = new ArrayList<>();
                                        for (int i = 1; i < jsonArrayAdmissionInfo.length(); i++) {
                                            JSONObject jobject = jsonArrayAdmissionInfo.getJSONObject(i);
                                            AdmissionCategoryMainPOJO admissionCategoryMainPOJO = new AdmissionCategoryMainPOJO();
                                            admissionCategoryMainPOJO.setAdmissionCategoryID(jobject.getString("ADMISSIONCATEGORYID"));
                                            admissionCategoryMainPOJO.setCatgeoryNAme(jobject.getString("CATEGORYNAME"));
                                            array_admission_Category.add(admissionCategoryMainPOJO);
                                        }
                                        admissionCategoryMAinAdapter = new AdmissionCategoryMAinAdapter(getActivity(), array_admission_Category);
                                        list_admission_category.setAdapter(admissionCategoryMAinAdapter);
                                        // Same offset rule as Next: with 20 requested, the list
                                        // scrolls to position 10, the start of the last block.
                                        list_admission_category.setSelection(Integer.valueOf(display_item_count.getText().toString()).intValue() - 10);
                                        // Re-enabled because a block was removed, and the black
                                        // text reverses the grey set when Next reached the end.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = jObjectVal.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

                                } else
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };
                        requestQueue.add(stringRequest);
                    } else {
                        // When the stored total is not above the lowered count, no request is sent
                        // and Prev is disabled and greyed, while the count stays lowered.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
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
            public void afterTextChanged(Editable s) {
                // Created lazily on the first edit and then reused, so typing does not start a new
                // queue per keystroke; onDestroy stops and clears it.
                if (searchQueue == null) {
                    searchQueue = Volley.newRequestQueue(getActivity());
                }
                RequestQueue requestQueue = searchQueue;
                // Fires on every edit, including clearing the box, and posts the current text
                // together with the current displayLength.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/AdmissionCategoryService.asmx/GetAdmissionCategoryList", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObject = new JSONObject(response);
                            JSONArray jsonArrayAdmissionInfo = jObject.getJSONArray("AdmissionCategoryInformation");
                            JSONObject jObjectVal = jsonArrayAdmissionInfo.getJSONObject(0);
                            // A successful search swaps in the filtered rows but leaves the paging
                            // buttons and stored totals unchanged.
                            if (jObjectVal.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_admission_category.setVisibility(View.VISIBLE);
                                array_admission_Category = new ArrayList<>();
                                for (int i = 1; i < jsonArrayAdmissionInfo.length(); i++) {
                                    JSONObject jobject = jsonArrayAdmissionInfo.getJSONObject(i);
                                    AdmissionCategoryMainPOJO admissionCategoryMainPOJO = new AdmissionCategoryMainPOJO();
                                    admissionCategoryMainPOJO.setAdmissionCategoryID(jobject.getString("ADMISSIONCATEGORYID"));
                                    admissionCategoryMainPOJO.setCatgeoryNAme(jobject.getString("CATEGORYNAME"));
                                    array_admission_Category.add(admissionCategoryMainPOJO);
                                }
                                admissionCategoryMAinAdapter = new AdmissionCategoryMAinAdapter(getActivity(), array_admission_Category);
                                list_admission_category.setAdapter(admissionCategoryMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_admission_category.setVisibility(View.GONE);
                                String message = jObjectVal.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

                        } else
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                };
                requestQueue.add(stringRequest);


            }
        });
        return view;
    }

    /**
     * Stops the search queue and clears the field, so an edit after this would build a new queue;
     * queues made per request elsewhere are not touched here.
     */
    @Override
    public void onDestroy() {
        if (searchQueue != null) {
            searchQueue.stop();
            searchQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the list with the current displayLength and no search key, both on first load and
     * after a successful create. On success it stores TotalCount under Total_count_admission_cat,
     * which Next reads, and enables Next. On a non-200 status it hides the list and disables Next.
     */
    private void getAdmissionCAtegoryList() {
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/AdmissionCategoryService.asmx/GetAdmissionCategoryList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    JSONArray jsonArrayAdmissionInfo = jObject.getJSONArray("AdmissionCategoryInformation");
                    JSONObject jObjectVal = jsonArrayAdmissionInfo.getJSONObject(0);
                    if (jObjectVal.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_admission_category.setVisibility(View.VISIBLE);
                        // Next is enabled further down in this same branch, once the count it
                        // needs is stored.
                        array_admission_Category = new ArrayList<>();
                        for (int i = 1; i < jsonArrayAdmissionInfo.length(); i++) {
                            JSONObject jobject = jsonArrayAdmissionInfo.getJSONObject(i);
                            AdmissionCategoryMainPOJO admissionCategoryMainPOJO = new AdmissionCategoryMainPOJO();
                            admissionCategoryMainPOJO.setAdmissionCategoryID(jobject.getString("ADMISSIONCATEGORYID"));
                            admissionCategoryMainPOJO.setCatgeoryNAme(jobject.getString("CATEGORYNAME"));
                            array_admission_Category.add(admissionCategoryMainPOJO);
                        }
                        admissionCategoryMAinAdapter = new AdmissionCategoryMAinAdapter(getActivity(), array_admission_Category);
                        list_admission_category.setAdapter(admissionCategoryMAinAdapter);
                        // When the array holds only the status object, getJSONObject(1) throws and
                        // the catch below ends the handler, so no total is stored and Next stays
                        // disabled.
                        JSONObject jObjectString = jsonArrayAdmissionInfo.getJSONObject(1);
                        TOTAL_LIST_ITEMS = jObjectString.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_admission_cat", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        Next.setEnabled(true);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_admission_category.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = jObjectVal.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

                } else
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                // Always empty here, so a reload after creating a category drops any filter, even
                // though the search box keeps its text.
                params.put("searchkey", "");
                return params;
            }
        };
        requestQueue.add(stringRequest);

    }
}
