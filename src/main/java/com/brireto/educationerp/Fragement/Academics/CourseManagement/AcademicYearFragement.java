/*
 * Shows a paged, searchable list of academic years fetched by POST from the academic year service,
 * and lets a user create a new year through a dialog with two date pickers. onCreateView wires the
 * views, starts CalenderValidationDate to fetch the earliest allowed start date into
 * displayEndDate, and loads the first rows with getAcademicYearData. Next, Prev and the search box
 * send the same list request again, with the current display length and search text. The display
 * length is held both in NUM_ITEMS_PAGE and in the display_item_count button text, which every
 * request reads, so the two must change together. Totals and the active year id pass between calls
 * through SharedPreferences and AppController, and the create request sends the active id stored
 * by the last full list load.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.DatePicker;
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
import com.brireto.educationerp.POJO.Academics.CourseManagement.AcademicYearPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AcademicYearAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and dialog widgets are kept in fields because the nested click listeners and Volley
 * callbacks created in onCreateView read and replace them long after that method returns.
 */
public class AcademicYearFragement extends Fragment {
    /**
     * Replaced with a new list on every successful list response and never appended to; a new
     * adapter is built around it each time.
     */
    ArrayList<AcademicYearPOJO> array_academic_year;
    ListView academicyear_list;
    AcademicYearAdapter academicYearAdapter;
    ImageView back_arrow;
    private int mYear, mMonth, mDay;
    private SimpleDateFormat dateFormatter;
    DatePickerDialog picker;
    /**
     * Shown only by getAcademicYearData; the paging, search and create requests run without it.
     */
    ProgressDialog mprogress;
    TextView error, no_data;
    EditText searchView;
    Button create_academic_year;
    LinearLayout create_btn_academicYear;
    /**
     * Bound to the widgets of the most recently inflated create dialog; every time the dialog
     * opens, these are rebound to the new view.
     */
    EditText new_academic_name,end_date;
    /**
     * Raw picker dates in MM/dd/yyyy, the form sent to the server as academicStartDate and
     * academicEndDate, while the EditTexts show the same dates converted to shared_short_date. The
     * end date picker parses start_date_str, not the displayed text.
     */
    String end_date_str,start_date_str;
    SharedPreferences sharedpreferences;
    /**
     * The user's display date pattern from preferences, dd/MM/yyyy when unset; used only as the
     * target pattern passed to ConvertDate.
     */
    String shared_short_date;
    View customView;
    AlertDialog dialog;
    EditText start_date;
    /**
     * Assigned only by CalenderValidationDate; each Volley request below builds its own local map
     * in getParams instead.
     */
    Map<String, String> params;
    /**
     * Earliest-date value from CalenderValidationDate, expected as MM/dd/yyyy; it stays empty
     * until that call returns status 200, and while empty the start picker falls back to today.
     */
    String displayEndDate = "";


    ////////////Pagination//////////
    public String  TOTAL_LIST_ITEMS;
    /**
     * Current display length. It starts at 10 and moves in steps of 10: Next adds 10, and Prev
     * subtracts 10 but never goes below 10. Each request asks the server for this many rows from
     * the start, so moving forward shows a longer list rather than a separate slice.
     */
    public int NUM_ITEMS_PAGE =10;
    /**
     * display_item_count shows NUM_ITEMS_PAGE, and its text, not the int, is what every request
     * sends as displayLength.
     */
    Button Prev ,  Next, display_item_count;

    ////////API//////////////////////
    AppController appController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the view, fires the validation-date request and the first list request, and attaches
     * every listener. The two typefaces are created once here and captured by the dialog
     * listeners.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        View view = inflater.inflate(R.layout.fragement_academicyear, container, false);
        create_academic_year=(Button)view.findViewById(R.id.create_academic_year);
        searchView=(EditText) view.findViewById(R.id.searchView);
        academicyear_list=(ListView)view.findViewById(R.id.academicyear_list);

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count= (Button)view.findViewById(R.id.display_item_count) ;
        // Seeds the counter text with 10, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        appController = (AppController) getActivity().getApplicationContext();

        // All login, role and paging values used in this class are read from and written to the
        // private EducationERP preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Log.e("Shared short Date ", "" + shared_short_date);
        // Called before the list load so that displayEndDate is usually set by the time the start
        // picker opens. Both requests are asynchronous and nothing orders their replies.
        CalenderValidationDate();
        // Created here but shown and hidden only around getAcademicYearData.
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        no_data = (TextView) view.findViewById(R.id.no_data);

        // Paging starts disabled. The first successful list response enables Next, and Prev is
        // enabled only after a Next load succeeds, which guarantees that the key Prev reads has
        // been written.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        display_item_count.setTypeface(typeface_semibold);
        Prev.setTypeface(typeface_semibold);
        Next.setTypeface(typeface_semibold);
        create_academic_year.setTypeface(typeface_semibold);
        searchView.setTypeface(typeface_semibold);


        TextView back_title = (TextView)view.findViewById(R.id.title);
        back_title.setTypeface(typeface_semibold);
        back_arrow=(ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this fragment in the frame container with CourseFragment without adding
                // a back stack entry, so system back does not return to this screen.
                Fragment fragment = new CourseFragment();
                final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        // A missing role id is read as 0 and becomes "0". Role "3" hides the create button, role
        // "2" shows it, and any other value keeps the layout's own visibility.
        String roleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        if (roleId.equals("3")) {
            create_academic_year.setVisibility(View.GONE);
        } else if (roleId.equals("2")) {
            create_academic_year.setVisibility(View.VISIBLE);
        }

        // The first load uses length 10 and an empty search key. It also stores the total that
        // Next compares against and records the active year.
        getAcademicYearData();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is stored by getAcademicYearData. Next never rewrites this key, so the
                // limit it checks is the total from the last full load.
                String updated_total_count = sharedpreferences.getString("Total_count_academicYear", "0");
                // NUM_ITEMS_PAGE starts at 10 and Prev never takes it below 10, so this holds for
                // every value the shown code produces.
                if (NUM_ITEMS_PAGE >= 10) {

                    // Compares the total from the first load with the current display length; a
                    // missing stored value counts as zero.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // Example with a total of 25: length 10 becomes 20; the next tap compares
                        // 25 > 20 and gives 30; the third tap finds 25 not greater than 30 and
                        // disables Next.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // Requests the whole list again with the larger displayLength. The
                        // response replaces the adapter instead of adding rows to it.
                        StringRequest postrequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/AcademicYearService.asmx/GetAcademicYearList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray responseJsonArray = jsonObject.getJSONArray("AcademicYearInformation");

                                            String response_key = responseJsonArray.getJSONObject(0).getString("StatusCode");
                                            if (response_key.equals("200")) {

                                                Log.e("response", String.valueOf(responseJsonArray));
                                                no_data.setVisibility(View.GONE);
                                                academicyear_list.setVisibility(View.VISIBLE);

                                                // Entry 0 is the status object, so records are read
                                                // from index 1. The STATUS field is not read in this
                                                // loader.
                                                array_academic_year = new ArrayList<AcademicYearPOJO>();
                                                for (int i = 1; i < responseJsonArray.length(); i++) {
                                                    JSONObject json = responseJsonArray.getJSONObject(i);

                                                    AcademicYearPOJO academicYearPOJO = new AcademicYearPOJO();
                                                    academicYearPOJO.setAcademic_id(json.getString("ACADEMICID"));
                                                    academicYearPOJO.setAcademic_name(json.getString("ACADEMICNAME"));
                                                    academicYearPOJO.setAcademic_startDate(json.getString("STARTDATE"));
                                                    academicYearPOJO.setAcademic_endDate(json.getString("ENDDATE"));
                                                    academicYearPOJO.setAcademic_status(json.getString("ACADEMICSTATUS"));
                                                    array_academic_year.add(academicYearPOJO);

                                                }
                                                academicYearAdapter = new AcademicYearAdapter(getActivity(), array_academic_year);
                                                academicyear_list.setAdapter(academicYearAdapter);
                                                // Scrolls to the first row of the newly added block.
                                                // With length 20 the selection is row 10, right
                                                // after the ten rows shown before.
                                                int  updated_total_item_count =  Integer.valueOf(display_item_count.getText().toString())-10;
                                                academicyear_list.setSelection(updated_total_item_count);

                                                // TotalCount is taken from entry 1, the first
                                                // record, and stored under a key that only Prev
                                                // reads. It is kept apart from the key Next uses.
                                                String totalCount = responseJsonArray.getJSONObject(1).getString("TotalCount");
                                                SharedPreferences.Editor displayMessage = sharedpreferences.edit();
                                                displayMessage.putString("updated_total_count_academicyear", totalCount);
                                                displayMessage.apply();
                                                displayMessage.commit();

                                                // Prev becomes usable only here, after its total key
                                                // has been written by this response.
                                                Prev.setEnabled(true);
                                            } else {
                                                // On a non-200 status the list is hidden and the
                                                // server's DisplayMessage is toasted. NUM_ITEMS_PAGE
                                                // and the counter keep their increased value.
                                                no_data.setVisibility(View.VISIBLE);
                                                academicyear_list.setVisibility(View.GONE);
                                                String error_message = responseJsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            // A parse failure is only printed; the list, the
                                            // counter and the button states stay as they were.
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The reply can arrive after the fragment is detached, and without
                                // an activity there is no context for the toast.
                                if (getActivity() == null) {
                                    return;
                                }
                                // When Utilities reports no network, a fixed message is shown;
                                // otherwise the Volley error message is logged and toasted.
                                if (!Utilities.isNetworkAvailable(getActivity())) {
                                    Toast.makeText(getActivity(),
                                            "Could not load data, please Check Network Connection!",
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<String, String>();
                                // Entity and branch ids that are missing from preferences are sent
                                // as "0".
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", "0");
                                // Read when Volley builds the request body, so the value is the
                                // length already increased above.
                                params.put("displayLength", display_item_count.getText().toString());
                                // Paging keeps whatever search text is in the box, so the longer
                                // list stays filtered.
                                params.put("searchkey", searchView.getText().toString());


                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(postrequest);
                    } else {
                        // Once the stored total no longer exceeds the length, Next is disabled and
                        // its text color changed. A successful Prev, search or full reload enables
                        // it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Written by the last successful Next response; Prev is disabled until that has
                // happened.
                String updated_total_count = sharedpreferences.getString("updated_total_count_academicyear", "");
                // The length is reduced before the comparison, and a length of 10 is left
                // unchanged. Example with a stored total of 25: 30 becomes 20, and 25 > 20 sends
                // the request for 20 rows.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                    // If the stored total is not above the reduced length, for example a total of
                    // 20 with 30 reduced to 20, no request is sent, Prev is disabled and the end
                    // toast appears, but the counter already shows the reduced length.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        StringRequest postrequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/AcademicYearService.asmx/GetAcademicYearList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray responseJsonArray = jsonObject.getJSONArray("AcademicYearInformation");
                                            String response_key = responseJsonArray.getJSONObject(0).getString("StatusCode");
                                            if (response_key.equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                academicyear_list.setVisibility(View.VISIBLE);
                                                Log.e("response", String.valueOf(responseJsonArray));

                                                // Parsed exactly as in the Next handler, records
                                                // from index 1, and the adapter is replaced with the
                                                // shorter list.
                                                array_academic_year = new ArrayList<AcademicYearPOJO>();
                                                for (int i = 1; i < responseJsonArray.length(); i++) {
                                                    JSONObject json = responseJsonArray.getJSONObject(i);

                                                    AcademicYearPOJO academicYearPOJO = new AcademicYearPOJO();
                                                    academicYearPOJO.setAcademic_id(json.getString("ACADEMICID"));
                                                    academicYearPOJO.setAcademic_name(json.getString("ACADEMICNAME"));
                                                    academicYearPOJO.setAcademic_startDate(json.getString("STARTDATE"));
                                                    academicYearPOJO.setAcademic_endDate(json.getString("ENDDATE"));
                                                    academicYearPOJO.setAcademic_status(json.getString("ACADEMICSTATUS"));
                                                    array_academic_year.add(academicYearPOJO);
                                                }
                                                academicYearAdapter = new AcademicYearAdapter(getActivity(), array_academic_year);
                                                academicyear_list.setAdapter(academicYearAdapter);
                                                // Uses the same scroll rule as Next: length 20
                                                // selects row 10, and length 10 selects row 0.
                                                int  updated_total_item_count =  Integer.valueOf(display_item_count.getText().toString())-10;
                                                academicyear_list.setSelection(updated_total_item_count);

                                                // A shorter list means more rows exist beyond it, so
                                                // Next is enabled again and its text color set back
                                                // to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            } else {
                                                // A failed Prev reload hides the list but leaves the
                                                // reduced length in place.
                                                no_data.setVisibility(View.VISIBLE);
                                                academicyear_list.setVisibility(View.GONE);
                                                String error_message = responseJsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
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
                                if (!Utilities.isNetworkAvailable(getActivity())) {
                                    Toast.makeText(getActivity(),
                                            "Could not load data, please Check Network Connection!",
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());


                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(postrequest);
                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Fires after every edit, so each keystroke sends its own request. The current
                // display length is kept, so a search returns at most that many matching rows.
                StringRequest postrequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/AcademicYearService.asmx/GetAcademicYearList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray responseJsonArray = jsonObject.getJSONArray("AcademicYearInformation");
                                    String response_key = responseJsonArray.getJSONObject(0).getString("StatusCode");
                                    if (response_key.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        academicyear_list.setVisibility(View.VISIBLE);
                                        // A successful search enables Next but does not restore
                                        // its text color or update either stored total.
                                        Next.setEnabled(true);
                                        Log.e("response", String.valueOf(responseJsonArray));

                                        array_academic_year = new ArrayList<AcademicYearPOJO>();
                                        for (int i = 1; i < responseJsonArray.length(); i++) {
                                            JSONObject json = responseJsonArray.getJSONObject(i);
                                            AcademicYearPOJO academicYearPOJO = new AcademicYearPOJO();
                                            academicYearPOJO.setAcademic_id(json.getString("ACADEMICID"));
                                            academicYearPOJO.setAcademic_name(json.getString("ACADEMICNAME"));
                                            academicYearPOJO.setAcademic_startDate(json.getString("STARTDATE"));
                                            academicYearPOJO.setAcademic_endDate(json.getString("ENDDATE"));
                                            academicYearPOJO.setAcademic_status(json.getString("ACADEMICSTATUS"));
                                            array_academic_year.add(academicYearPOJO);
                                        }
                                        // The search result replaces the list. Unlike the paging
                                        // handlers, no scroll position is set.
                                        academicYearAdapter = new AcademicYearAdapter(getActivity(), array_academic_year);
                                        academicyear_list.setAdapter(academicYearAdapter);

                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        academicyear_list.setVisibility(View.GONE);
                                        // An empty or failed search disables Next, so there is
                                        // nothing to page through until the text changes again.
                                        Next.setEnabled(false);
                                        String error_message = responseJsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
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
                        // Uses the same no-network check and fallback message as the paging
                        // handlers.
                        if (!Utilities.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(),
                                    "Could not load data, please Check Network Connection!",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Log.e("error ", String.valueOf(error.getMessage()));
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        // The text is read when the body is built, which may already include
                        // keystrokes typed after this request was queued.
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                };

                AppController.getInstance().addToRequestQueue(postrequest);

            }
        });


        create_academic_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new view is inflated on every tap, and the fields below are rebound to it. The
                // listeners therefore always act on the dialog that is currently showing.
                customView = inflater.inflate(R.layout.create_popup_academicyear, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();
                TextView title_popup = (TextView) customView.findViewById(R.id.title_popup);
                title_popup.setTypeface(typeface_semibold);
                // The error line starts hidden; validation shows it with a message for the first
                // missing field.
                error = (TextView) customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                new_academic_name = (EditText) customView.findViewById(R.id.new_academic_name);
                end_date=(EditText)customView.findViewById(R.id.end_date);
                start_date=(EditText)customView.findViewById(R.id.start_date);
                new_academic_name.setTypeface(typeface_semibold);
                end_date.setTypeface(typeface_regular);
                start_date.setTypeface(typeface_regular);

                TextView btn_title = (TextView) customView.findViewById(R.id.btn_title);
                btn_title.setTypeface(typeface_semibold);
                TextView t1 = (TextView) customView.findViewById(R.id.t1);
                t1.setTypeface(typeface_semibold);
                TextView t2 = (TextView) customView.findViewById(R.id.t2);
                t2.setTypeface(typeface_semibold);
                create_btn_academicYear = (LinearLayout) customView.findViewById(R.id.create_btn_academicYear);
                ImageView close = (ImageView) customView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing only dismisses the dialog; start_date_str and end_date_str keep
                        // their last values, but a new dialog starts with empty fields.
                        dialog.dismiss();
                    }
                });


                start_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Calendar starts at the current moment. It is both the initial picker
                        // date and, through setMinDate, the earliest selectable day.
                        Calendar calendar = Calendar.getInstance();
                        int start_day = 0;
                        int start_month = 0;
                        int start_year = 0;
                        Log.e("End date ", displayEndDate + " ** ");
                        // Without a validation date, today is both the initial day and the
                        // minimum.
                        if (displayEndDate == null || displayEndDate.isEmpty()) {
                            start_day = calendar.get(Calendar.DAY_OF_MONTH);
                            start_month = calendar.get(Calendar.MONTH);
                            start_year = calendar.get(Calendar.YEAR);
                        } else {
                            // The earliest selectable start date is the day after the validation date (MM/dd/yyyy)
                            String[] items_display_end_date = displayEndDate.split("/");
                            // Entry 0 is read as the month and entry 1 as the day; the month is
                            // then made 0-based because Calendar months start at 0.
                            String month = items_display_end_date[0];
                            String day = items_display_end_date[1];
                            String year = items_display_end_date[2];
                            start_day = Integer.parseInt(day);
                            start_month = Integer.parseInt(month);
                            start_month = start_month - 1;
                            // Adding one day can pass the end of the month. The lenient Calendar
                            // rolls it into the next month or year, which is why the fields are
                            // read back from the calendar after the set calls.
                            start_day = start_day + 1;
                            start_year = Integer.parseInt(year);


                            calendar.set(Calendar.YEAR, start_year);
                            calendar.set(Calendar.MONTH, start_month);
                            calendar.set(Calendar.DAY_OF_MONTH, start_day);

                            start_day = calendar.get(Calendar.DAY_OF_MONTH);
                            start_month = calendar.get(Calendar.MONTH);
                            start_year = calendar.get(Calendar.YEAR);


                        }


                        picker = new DatePickerDialog(getActivity(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {

                                        // DatePicker months are 0-based, so one is added. Month
                                        // and day are zero-padded so the string is always
                                        // MM/dd/yyyy, the pattern that ConvertDate is told to
                                        // parse.
                                        monthOfYear = monthOfYear + 1;
                                        String month_str = String.valueOf(monthOfYear);
                                        String day_str = String.valueOf(dayOfMonth);


                                        if (monthOfYear < 10) {
                                            month_str = "0" + monthOfYear;
                                        }
                                        if (dayOfMonth < 10) {
                                            day_str = "0" + dayOfMonth;
                                        }

                                        // The raw string is kept for the request and for the end
                                        // date picker, while the field shows it converted from
                                        // MM/dd/yyyy to the user's short pattern.
                                        start_date_str = month_str+"/" + day_str + "/"  + year;
                                        start_date.setText(appController.ConvertDate(start_date_str,"MM/dd/yyyy",shared_short_date));

                                    }
                                }, start_year, start_month, start_day);

                        // The picker cannot go before the computed minimum, which is today or the
                        // day after the validation date.
                        picker.getDatePicker().setMinDate(calendar.getTimeInMillis());
                        picker.show();


                    }
                });


                end_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // With a start date chosen, the end picker opens on that start day and
                        // cannot go earlier, so an end before the start cannot be picked. The same
                        // day is allowed. Without a start date it uses today.
                        final Calendar s = Calendar.getInstance();
                        int start_day, startmonth, startyear;
                        // The visible text is tested, but the raw MM/dd/yyyy start_date_str is
                        // what gets parsed. The start picker sets the two together.
                        if (!start_date.getText().toString().isEmpty()) {
                            String[] items1 = start_date_str.split("/");
                            String monthstr = items1[0];
                            String day = items1[1];
                            String year = items1[2];
                            startyear = Integer.parseInt(year);
                            startmonth = Integer.parseInt(monthstr);
                            // The month is made 0-based for Calendar, and the fields are read back
                            // after the set calls so the picker gets normalized values.
                            startmonth = startmonth - 1;
                            start_day = Integer.parseInt(day);

                            s.set(Calendar.YEAR, startyear);
                            s.set(Calendar.MONTH, startmonth);
                            s.set(Calendar.DAY_OF_MONTH, start_day);

                            start_day = s.get(Calendar.DAY_OF_MONTH);
                            startmonth = s.get(Calendar.MONTH);
                            startyear = s.get(Calendar.YEAR);
                            Log.e("Start date ..", start_day + " ** " + startmonth + " ** " + startyear);
                            Log.e("Start date ..", start_date.getText().toString());

                        } else {
                            start_day = s.get(Calendar.DAY_OF_MONTH);
                            startmonth = s.get(Calendar.MONTH);
                            startyear = s.get(Calendar.YEAR);
                        }
                        picker = new DatePickerDialog(getActivity(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {

                                        // Same conversion as the start picker: the month is made
                                        // 1-based and padded into MM/dd/yyyy before being shown in
                                        // the user's pattern.
                                        monthOfYear = monthOfYear + 1;
                                        String month_str = String.valueOf(monthOfYear);
                                        String day_str = String.valueOf(dayOfMonth);
                                        if (monthOfYear < 10) {
                                            month_str = "0" + monthOfYear;
                                        }
                                        if (dayOfMonth < 10) {
                                            day_str = "0" + dayOfMonth;
                                        }
                                        end_date_str = month_str+"/" + day_str + "/" + year;
                                        end_date.setText(appController.ConvertDate(end_date_str,"MM/dd/yyyy",shared_short_date));

                                    }
                                }, startyear, startmonth, start_day);
                        SimpleDateFormat sim = new SimpleDateFormat("MM-dd-yyyy");
                        picker.getDatePicker().setMinDate(s.getTimeInMillis());
                        picker.show();
                    }
                });


                create_btn_academicYear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in the order name, start date, end date. Only the first
                        // missing field is reported, and no request is sent until all three are
                        // filled.
                        if (new_academic_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Academic name is Required");

                        } else if (start_date.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Start date is Required");

                        } else if (end_date.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("End Date is Required");

                        } else {

                            // Posts the new year to the insert/update endpoint with academicId
                            // "0".
                            StringRequest postrequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/AcademicYearService.asmx/InsertUpdateAcademicYear",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                JSONArray responseJsonArray = jsonObject.getJSONArray("AcademicYearInformation");
                                                String response_key = responseJsonArray.getJSONObject(0).getString("StatusCode");
                                                if (response_key.equals("200")) {
                                                    // On success the dialog closes, its fields are
                                                    // cleared and the list is reloaded with the current
                                                    // display length. The reload also refreshes the
                                                    // stored active year id.
                                                    dialog.dismiss();
                                                    String error_message = responseJsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();

                                                    new_academic_name.setText("");
                                                    start_date.setText("");
                                                    end_date.setText("");

                                                    getAcademicYearData();

                                                } else {
                                                    // On a non-200 status the dialog stays open with its
                                                    // values, so the user can correct them and submit
                                                    // again.
                                                    String error_message = responseJsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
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
                                    // Only a Volley NetworkError gets the connection message and
                                    // shows the no-data view; other errors toast their own
                                    // message.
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
                                    // If no list load has found an active year yet, "0" is stored
                                    // in AppController and then sent as currentAcademicyrId.
                                    if (appController.getAcademics_status_trueId()==null){
                                        appController.setAcademics_status_trueId("0");
                                    }

                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                    params.put("academicId", "0");
                                    params.put("academicYearName", new_academic_name.getText().toString());
                                    // The raw MM/dd/yyyy strings from the pickers are sent, not
                                    // the formatted text shown in the fields.
                                    params.put("academicStartDate", start_date_str);
                                    params.put("academicEndDate", end_date_str);
                                    params.put("currentAcademicyrId", appController.getAcademics_status_trueId());
                                    // Missing integer preferences are sent as "0", and
                                    // contextAcademicYearId is "0" when its string key is absent.
                                    params.put("enableDays", String.valueOf(sharedpreferences.getInt(getString(R.string.key_total_days), 0)));
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                    params.put("contextAcademicYearId", (sharedpreferences.getString(getString(R.string.academic_year),"0")));

                                    return params;
                                }
                            };
                            AppController.getInstance().addToRequestQueue(postrequest);

                        }

                    }
                });
            }
        });


        return view;
    }

    /**
     * Loads the list with the current display length and an empty search key, records the active
     * academic year, and stores the total row count that Next compares against. It runs once when
     * the view is created and again after each successful create.
     */
    private void getAcademicYearData() {
        mprogress.show();
        StringRequest postrequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/AcademicYearService.asmx/GetAcademicYearList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray responseJsonArray = jsonObject.getJSONArray("AcademicYearInformation");

                            // Entry 0 carries the status; the records start at index 1
                            String response_key = responseJsonArray.getJSONObject(0).getString("StatusCode");
                            if (response_key.equals("200")) {

                                Log.e("response", String.valueOf(jsonObject));
                                // The progress dialog is hidden on a parsed response or an error
                                // response; on a parse exception it stays showing.
                                mprogress.hide();
                                no_data.setVisibility(View.GONE);
                                academicyear_list.setVisibility(View.VISIBLE);
                                // A successful full load always enables Next; whether more rows
                                // exist is only checked when Next is tapped.
                                Next.setEnabled(true);
                                array_academic_year = new ArrayList<AcademicYearPOJO>();
                                for (int i = 1; i < responseJsonArray.length(); i++) {
                                    JSONObject json = responseJsonArray.getJSONObject(i);

                                    AcademicYearPOJO academicYearPOJO = new AcademicYearPOJO();
                                    academicYearPOJO.setAcademic_id(json.getString("ACADEMICID"));
                                    academicYearPOJO.setAcademic_name(json.getString("ACADEMICNAME"));
                                    academicYearPOJO.setAcademic_startDate(json.getString("STARTDATE"));
                                    academicYearPOJO.setAcademic_endDate(json.getString("ENDDATE"));
                                    academicYearPOJO.setAcademic_status(json.getString("ACADEMICSTATUS"));
                                    // STATUS is read only in this loader; the paging and search
                                    // loaders do not set it on their items.
                                    academicYearPOJO.setStatus(json.getString("STATUS"));
                                    array_academic_year.add(academicYearPOJO);
                                    // Each record whose STATUS is "true" overwrites the active id
                                    // in AppController and the active id and name in preferences.
                                    // If several are marked, the last one in the response wins.
                                    if (academicYearPOJO.getStatus().equals("true")) {
                                        String active_id = academicYearPOJO.getAcademic_id();

                                        appController.setAcademics_status_trueId(active_id);
                                        Log.e("active_academic_id", appController.getAcademics_status_trueId());

                                        SharedPreferences.Editor displayMessage = sharedpreferences.edit();
                                        displayMessage.putString("active_academic_id", academicYearPOJO.getAcademic_id());
                                        displayMessage.putString("active_academic_name", academicYearPOJO.getAcademic_name());
                                        displayMessage.apply();
                                        displayMessage.commit();
                                    }

                                }
                                academicYearAdapter = new AcademicYearAdapter(getActivity(), array_academic_year);
                                academicyear_list.setAdapter(academicYearAdapter);


                                // TotalCount is read from entry 1, the first record. If the
                                // response has no records, this throws, the exception is caught
                                // below, and the stored total keeps its earlier value.
                                TOTAL_LIST_ITEMS = responseJsonArray.getJSONObject(1).getString("TotalCount");


                                SharedPreferences.Editor displayMessage = sharedpreferences.edit();
                                // Next reads this key to decide whether the server has more rows
                                // than the current display length.
                                displayMessage.putString("Total_count_academicYear", TOTAL_LIST_ITEMS);
                                displayMessage.apply();
                                displayMessage.commit();

                                int count = Integer.parseInt(TOTAL_LIST_ITEMS);


                            } else {
                                // On a non-200 status the list is hidden, Next is disabled and the
                                // progress dialog is closed before the server message is toasted.
                                no_data.setVisibility(View.VISIBLE);
                                academicyear_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                mprogress.hide();
                                String error_message = responseJsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is hidden before the detached check, so it is closed even
                // when no toast can be shown.
                mprogress.hide();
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
                params.put("academicId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // The search box is ignored here, so a reload after creating a year shows the
                // unfiltered list even if search text remains in the box.
                params.put("searchkey", "");

                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId", "0");
                Log.e("displayLength", display_item_count.getText().toString());
                Log.e("searchkey", "");

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(postrequest);


    }
    /**
     * Posts the entity and branch ids to the calendar validation endpoint. On status 200 it stores
     * DISPLAYSTARTDATE1 from entry 1 in displayEndDate for the start picker; any other status
     * toasts the server message.
     */
    private void CalenderValidationDate() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The listener receives the raw response text, which is parsed with the same
        // AcademicYearInformation layout as the list responses.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {


                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse 1013  ", jsonObject.toString());

                    JSONArray academicYearInformation_String_array = jsonObject.getJSONArray("AcademicYearInformation");
                    String statuscode = academicYearInformation_String_array.getJSONObject(0).getString("StatusCode");
                    if (statuscode.equals("200")) {

                        // Stored as returned. The start picker splits it on "/" and reads month,
                        // day and year in that order, so a different layout would break that
                        // parsing.
                        displayEndDate = academicYearInformation_String_array.getJSONObject(1).getString("DISPLAYSTARTDATE1");
                        Log.e("EndDate  ", displayEndDate);

                    } else if (!statuscode.equals("200")) {

                        String error_message = academicYearInformation_String_array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure leaves displayEndDate empty or at its previous value, and
                    // the start picker then uses today or that older date.
                    e.printStackTrace();
                }
            }
        });
        // Runs asynchronously, so displayEndDate is filled only after the reply arrives.
        task.execute("https://school-erp.example/services/AcademicYearService.asmx/GetCalenderValidationDate");
    }

}
