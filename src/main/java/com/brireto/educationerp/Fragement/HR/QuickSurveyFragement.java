/*
 * Shows a paged, searchable list of surveys loaded from a GetSurveyList web service into a
 * ListView. onCreateView finds the views and requests the first window (displayStart 0,
 * displayLength 10) through GetSurveyList. It then attaches Next, Prev and search handlers, and
 * each one builds a fresh request map and posts it again. The page position is kept in
 * NUM_ITEMS_PAGE and mirrored in the text of display_item_count, and every request parses that
 * text to form displayLength and displayStart. The row total passes between the handlers through
 * two SharedPreferences keys, and every response is parsed the same way: entry 0 carries the
 * status and later entries become QuickSalarySlipPOJO rows in a new adapter.
 */
package com.brireto.educationerp.Fragement.HR;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.QuickSalarySlipPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.QuickSurveyAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request builder below repeats the same parameter set and the same empId role chain, so a
 * change to the request format has to be made in all four places.
 */
public class QuickSurveyFragement extends Fragment {

    /**
     * Holds the survey rows. It is shown whenever no_data is hidden, and the reverse, after a
     * successful load or a failed initial load or search.
     */
    ListView list_quick_salryslip;
    Button Prev;
    Button Next;
    /**
     * Its text mirrors NUM_ITEMS_PAGE. Requests parse displayLength and displayStart from this
     * text, not from the field, so the two must always be updated together before a request is
     * built.
     */
    Button display_item_count;
    String Active_SalaryStructureID;

    SharedPreferences sharedpreferences;
    /**
     * Replaced with a new map before every request, so no handler carries parameters over from an
     * earlier call.
     */
    Map<String, String> params;
    QuickSurveyAdapter quickSalarySlipAdapter;
    AlertDialog dialog;
    /**
     * End of the current window. It starts at 10 and only moves in steps of 10 through Next, Prev
     * and search. The window start is this value minus 10, so 30 gives displayStart 20 and
     * displayLength 30.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * The last TotalCount received, as text. The handlers compare against the copies kept in
     * shared preferences, not against this field.
     */
    public String TOTAL_LIST_ITEMS;

    /**
     * A new list is built for every successful response and wrapped in a new adapter, so rows from
     * different windows never mix.
     */
    ArrayList<QuickSalarySlipPOJO> array_quick_list;
    EditText searchView;
    TextView no_data;
    /**
     * Read once in onCreateView. It selects which identifier is sent as empId, and whether EDITURL
     * is read from each row (role 2 only).
     */
    int RoleId;
    View customView;
    String empID;
    AppController appController;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("In ", "QuickSalary slip ");
        View view = inflater.inflate(R.layout.fragement_quick_survey, container, false);
        // These preferences supply the login data sent with every request (entity, branch, role,
        // username, user type and ids). They also hold the totals that the Next and Prev handlers
        // read.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object supplies the logged-in employee id that role 3 sends as empId.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface iconFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Its current text is sent as searchKey by Next, Prev and the search watcher, so paging
        // stays inside the current search results.
        searchView=(EditText)view.findViewById(R.id.searchView);


        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);

        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // The text must be set before GetSurveyList runs, because that method parses it: "10"
        // becomes displayLength 10 and displayStart 0.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons start disabled. Next is enabled only when a successful response stores a
        // total, and Prev only after a successful Next load.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);

        no_data = (TextView)view.findViewById(R.id.no_data);
        list_quick_salryslip =  (ListView)view.findViewById(R.id.list_quick_salryslip);
        // Falls back to 0 when no role is stored, which takes the last branch of the empId choice
        // and sends the stored login employee id.
        RoleId = sharedpreferences.getInt(getString(R.string.key_login_roleid), 0);
        // Called only after every view it touches in its callback (no_data, the list and Next) has
        // been found.
        GetSurveyList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is read from the key that GetSurveyList or a search writes before it
                // enables Next.
                String total_Items= sharedpreferences.getString("Total_count_tax_investment","");
                // Every value this class assigns is 10 or a larger multiple of 10, so the guard
                // holds for all of them.
                if(NUM_ITEMS_PAGE>=10) {
                    // Another window exists only while the total exceeds the current end. With a
                    // total of 25 and the button showing 10, the test 25 > 10 passes and the next
                    // window is requested.
                    if (Integer.valueOf(total_Items)>Integer.valueOf(display_item_count.getText().toString())) {
                        // The end is raised and written back before the request is built, so the
                        // parameters below read the new window. Going from 10 to 20 sends
                        // displayLength 20 and displayStart 10.
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("displayStart", String.valueOf(Integer.parseInt(display_item_count.getText().toString()) - 10));
                        params.put("searchKey", searchView.getText().toString());
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        // Role 3 sends the employee id held by AppController, roles 4 and 5 send
                        // the stored STUDENTID, and every other role sends the stored login
                        // employee id. An absent preference sends an empty string.
                        if (RoleId == 3) {

                            params.put("empId", appController.getLogin_employeeID());
                        } else {
                            if (RoleId==4 || RoleId==5){
                                params.put("empId", sharedpreferences.getString(getString(R.string.STUDENTID), ""));

                            }else{
                                params.put("empId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

                            }

                        }

                        // The portal base address, username and trimmed user type go with every
                        // request from this class.
                        params.put("url", "https://school-portal.example");
                        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                        params.put("usertype", sharedpreferences.getString(getResources().getString(R.string.key_login_usertype), "").trim());
                        // The task posts the map to the GetSurveyList address given to execute,
                        // and the listener receives the response text and rebuilds the list from
                        // it.
                        new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonobject = new JSONObject(jsonFromNet);
                                            JSONArray Joarray = jsonobject.getJSONArray("SurveyInformation");
                                            // A non-200 status only shows the server's
                                            // DisplayMessage. The list keeps its old rows, but the
                                            // counter has already been raised to the new window.
                                            if (Joarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                list_quick_salryslip.setVisibility(View.VISIBLE);
                                                array_quick_list = new ArrayList<QuickSalarySlipPOJO>();
                                                // Starts at 1 because entry 0 is the status entry,
                                                // not a survey row.
                                                for (int i = 1; i < Joarray.length(); i++) {
                                                    JSONObject jsonObject = Joarray.getJSONObject(i);
                                                    QuickSalarySlipPOJO datum = new QuickSalarySlipPOJO();

                                                    datum.setSURVEYID(jsonObject.getString("SURVEYID"));
                                                    datum.setGetSURVEYNAME(jsonObject.getString("SURVEYNAME"));
                                                    datum.setURL(jsonObject.getString("URL"));

                                                    // Only role 2 reads EDITURL. For other roles the
                                                    // row's edit URL is left unset.
                                                    if (RoleId == 2) {
                                                        if (jsonObject.getString("EDITURL") == null) {
                                                            datum.setEDITURL("");
                                                        } else {
                                                            datum.setEDITURL(jsonObject.getString("EDITURL"));
                                                        }
                                                    }

                                                    datum.setDISPLAYSURVEYDATE(jsonObject.getString("DISPLAYSURVEYDATE"));

                                                    datum.setDISPLAYCREATEDDATE(jsonObject.getString("DISPLAYCREATEDDATE"));


                                                    array_quick_list.add(datum);
                                                }
                                                // The total comes from the first survey row. It is
                                                // stored under the UPDATED key, which Prev reads,
                                                // while Next keeps reading the key written by the
                                                // initial load and by search.
                                                TOTAL_LIST_ITEMS = Joarray.getJSONObject(1).getString("TotalCount");
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.putString("UPDATED_Total_count_tax_investment", TOTAL_LIST_ITEMS);
                                                editor.apply();
                                                editor.commit();
                                                // Prev becomes usable once a second or later window
                                                // has loaded successfully.
                                                Prev.setEnabled(true);
                                                quickSalarySlipAdapter = new QuickSurveyAdapter(getActivity(), array_quick_list);
                                                list_quick_salryslip.setAdapter(quickSalarySlipAdapter);

                                            } else{

                                                String DisplayMessage = Joarray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),DisplayMessage, Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (Exception e) {
                                            // Parse errors and missing keys, including a
                                            // status-only response at index 1, are printed and
                                            // swallowed, so the views stay as they were.
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://school-portal.example/services/ManageSurveyService.asmx/GetSurveyList");
                    } else {

                        // Reached when the total is not above the current end. For example, a
                        // total of 25 with the end at 30 fails 25 > 30. Next is disabled and
                        // greyed until a successful Prev load re-enables it and restores black
                        // text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the last successful Next load or search. If neither has
                // succeeded yet, the empty default makes Integer.valueOf throw here.
                String total_Items= sharedpreferences.getString("UPDATED_Total_count_tax_investment","");
                // An end of 10 is the first window, so Prev does nothing there.
                if(NUM_ITEMS_PAGE>10) {
                    // The end is lowered before the comparison. From 30 it drops to 20, and with a
                    // total of 25 the test 25 > 20 passes, so the request asks for displayStart 10
                    // and displayLength 20.
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // When the total is not above the lowered end, the else branch disables Prev
                    // without sending a request. The counter and button already show the lowered
                    // value at that point.
                    if (Integer.valueOf(total_Items)>Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // Derived from the lowered text, so returning to an end of 20 sends
                        // displayStart 10.
                        params.put("displayStart", String.valueOf(Integer.parseInt(display_item_count.getText().toString()) - 10));
                        params.put("searchKey", searchView.getText().toString());
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        // The same empId choice as in the Next handler and in GetSurveyList.
                        if (RoleId == 3) {

                            params.put("empId", appController.getLogin_employeeID());
                        } else {
                            if (RoleId==4 || RoleId==5){
                                params.put("empId", sharedpreferences.getString(getString(R.string.STUDENTID), ""));

                            }else{
                                params.put("empId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

                            }
                        }

                        // The same fixed fields as every other request.
                        params.put("url", "https://school-portal.example");
                        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                        params.put("usertype", sharedpreferences.getString(getResources().getString(R.string.key_login_usertype), "").trim());
                        new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonobject = new JSONObject(jsonFromNet);
                                            JSONArray Joarray = jsonobject.getJSONArray("SurveyInformation");
                                            // Only a 200 status replaces the rows. Any other
                                            // status leaves the previous window's rows on screen.
                                            if (Joarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                list_quick_salryslip.setVisibility(View.VISIBLE);
                                                array_quick_list = new ArrayList<QuickSalarySlipPOJO>();
                                                // Survey rows start at index 1, as in every other
                                                // handler.
                                                for (int i = 1; i < Joarray.length(); i++) {
                                                    JSONObject jsonObject = Joarray.getJSONObject(i);
                                                    QuickSalarySlipPOJO datum = new QuickSalarySlipPOJO();

                                                    datum.setSURVEYID(jsonObject.getString("SURVEYID"));
                                                    datum.setGetSURVEYNAME(jsonObject.getString("SURVEYNAME"));
                                                    datum.setURL(jsonObject.getString("URL"));

                                                    if (RoleId == 2) {
                                                        if (jsonObject.getString("EDITURL") == null) {
                                                            datum.setEDITURL("");
                                                        } else {
                                                            datum.setEDITURL(jsonObject.getString("EDITURL"));
                                                        }
                                                    }

                                                    datum.setDISPLAYSURVEYDATE(jsonObject.getString("DISPLAYSURVEYDATE"));

                                                    datum.setDISPLAYCREATEDDATE(jsonObject.getString("DISPLAYCREATEDDATE"));


                                                    array_quick_list.add(datum);
                                                }

                                                // Unlike the Next handler, this success path writes
                                                // no total to preferences and does not touch Prev.
                                                quickSalarySlipAdapter = new QuickSurveyAdapter(getActivity(), array_quick_list);
                                                list_quick_salryslip.setAdapter(quickSalarySlipAdapter);
                                                // Moving back always leaves a later window to return
                                                // to, so Next is re-enabled and its greyed text is
                                                // restored to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));

                                            }
                                            else{

                                                // A failed Prev load only shows the message. The
                                                // list and the lowered counter stay as they are.
                                                String DisplayMessage = Joarray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception e) {
                                            // Exceptions are printed and swallowed, leaving the
                                            // views unchanged.
                                            e.printStackTrace();
                                        }

                                    }
                                }).execute("https://school-portal.example/services/ManageSurveyService.asmx/GetSurveyList");
                    } else {

                        // Disables Prev and greys its text when the lowered end is not below the
                        // stored total.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }

        });
        searchView.addTextChangedListener(new TextWatcher() {
            // Left empty. Only afterTextChanged sends a request.
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }
            // Left empty as well.
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            // Fires a request on every edit. A search starts again from the first page, whichever
            // page is displayed.
            public void afterTextChanged(Editable arg0) {
                // Resets the window to the first one. An end of 10 gives displayStart 0, whatever
                // page was shown before the edit.
                NUM_ITEMS_PAGE = 10;
                display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Read back from the text just set, so the search request always asks for
                // displayLength 10.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("displayStart", String.valueOf(Integer.parseInt(display_item_count.getText().toString()) - 10));
                // An empty field sends an empty search key, which again requests the unfiltered
                // first window.
                params.put("searchKey", searchView.getText().toString());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // The same empId choice as in the other request builders.
                if (RoleId == 3) {
                    params.put("empId", appController.getLogin_employeeID());
                } else {
                    if (RoleId==4 || RoleId==5){
                        params.put("empId", sharedpreferences.getString(getString(R.string.STUDENTID), ""));

                    }else{
                        params.put("empId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

                    }
                }

                // The same fixed fields as every other request.
                params.put("url", "https://school-portal.example");
                params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
                params.put("usertype", sharedpreferences.getString(getResources().getString(R.string.key_login_usertype), "").trim());
                // Each edit starts a new request. Their callbacks each replace the adapter in the
                // order the responses arrive.
                new PostCallWSTask(getActivity(), params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonobject = new JSONObject(jsonFromNet);
                                    JSONArray Joarray = jsonobject.getJSONArray("SurveyInformation");
                                    // On success the matches replace the list and no_data is
                                    // hidden.
                                    if (Joarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        list_quick_salryslip.setVisibility(View.VISIBLE);
                                        array_quick_list = new ArrayList<QuickSalarySlipPOJO>();
                                        // Entry 0 is the status, so the rows start at index 1.
                                        for (int i = 1; i < Joarray.length(); i++) {
                                            JSONObject jsonObject = Joarray.getJSONObject(i);
                                            QuickSalarySlipPOJO datum = new QuickSalarySlipPOJO();

                                            datum.setSURVEYID(jsonObject.getString("SURVEYID"));
                                            datum.setGetSURVEYNAME(jsonObject.getString("SURVEYNAME"));
                                            datum.setURL(jsonObject.getString("URL"));

                                            // EDITURL is read only for role 2, as in the other
                                            // handlers.
                                            if (RoleId == 2) {
                                                if (jsonObject.getString("EDITURL") == null) {
                                                    datum.setEDITURL("");
                                                } else {
                                                    datum.setEDITURL(jsonObject.getString("EDITURL"));
                                                }
                                            }

                                            datum.setDISPLAYSURVEYDATE(jsonObject.getString("DISPLAYSURVEYDATE"));

                                            datum.setDISPLAYCREATEDDATE(jsonObject.getString("DISPLAYCREATEDDATE"));


                                            array_quick_list.add(datum);
                                        }

                                        // The adapter is set before the total is read. If a 200
                                        // response has no rows, the list is still replaced with an
                                        // empty one before index 1 throws.
                                        quickSalarySlipAdapter = new QuickSurveyAdapter(getActivity(), array_quick_list);
                                        list_quick_salryslip.setAdapter(quickSalarySlipAdapter);
                                        // Next and Prev page against the matches' total from here on.
                                        TOTAL_LIST_ITEMS = Joarray.getJSONObject(1).getString("TotalCount");
                                        sharedpreferences.edit().putString("Total_count_tax_investment", TOTAL_LIST_ITEMS).putString("UPDATED_Total_count_tax_investment", TOTAL_LIST_ITEMS).apply();
                                        // Only Next is enabled here. Prev keeps its earlier state,
                                        // since a search always returns to the first window.
                                        Next.setEnabled(true);

                                    } else {
                                        // Unlike the Next and Prev failures, a failed search hides
                                        // the list and shows no_data.
                                        no_data.setVisibility(View.VISIBLE);
                                        list_quick_salryslip.setVisibility(View.GONE);
                                        String DisplayMessage = Joarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    // Exceptions are printed and swallowed, leaving whatever was
                                    // already applied.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://school-portal.example/services/ManageSurveyService.asmx/GetSurveyList");
            }
        });

        return view;
    }
    /**
     * Initial load. It posts the first window with an empty search, and on success stores the
     * total under the key the Next handler reads and enables Next. On failure it shows no_data and
     * keeps Next disabled.
     */
    private void GetSurveyList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // With the button text at 10 this gives displayStart 0.
        params.put("displayStart", String.valueOf(Integer.parseInt(display_item_count.getText().toString()) - 10));
        params.put("searchkey", "");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // The same empId choice as in the handlers.
        if (RoleId == 3) {

            params.put("empId", appController.getLogin_employeeID());
        } else {
            if (RoleId==4 || RoleId==5){
                params.put("empId", sharedpreferences.getString(getString(R.string.STUDENTID), ""));

            }else{
                params.put("empId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            }

        }

        // The same fixed fields as every other request.
        params.put("url", "https://school-portal.example");
        params.put("username", sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("usertype", sharedpreferences.getString(getResources().getString(R.string.key_login_usertype), "").trim());
        // The callback runs once with the response text and updates the views directly.
        new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonobject = new JSONObject(jsonFromNet);
                            JSONArray Joarray = jsonobject.getJSONArray("SurveyInformation");
                            // the first entry carries the status, survey rows follow from index 1
                            if (Joarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_quick_salryslip.setVisibility(View.VISIBLE);
                                array_quick_list = new ArrayList<QuickSalarySlipPOJO>();
                                for (int i = 1; i < Joarray.length(); i++) {
                                    JSONObject jsonObject = Joarray.getJSONObject(i);
                                    QuickSalarySlipPOJO datum = new QuickSalarySlipPOJO();

                                    // Each row keeps its id, name, URL and two display dates, and
                                    // the adapter renders these.
                                    datum.setSURVEYID(jsonObject.getString("SURVEYID"));
                                    datum.setGetSURVEYNAME(jsonObject.getString("SURVEYNAME"));
                                    datum.setURL(jsonObject.getString("URL"));

                                    // Only role 2 reads EDITURL.
                                    if (RoleId == 2) {
                                        if (jsonObject.getString("EDITURL") == null) {
                                            datum.setEDITURL("");
                                        } else {
                                            datum.setEDITURL(jsonObject.getString("EDITURL"));
                                        }
                                    }

                                    datum.setDISPLAYSURVEYDATE(jsonObject.getString("DISPLAYSURVEYDATE"));

                                    datum.setDISPLAYCREATEDDATE(jsonObject.getString("DISPLAYCREATEDDATE"));


                                    array_quick_list.add(datum);
                                }

                                // Requires at least one survey row. With only the status entry
                                // this throws, no total is stored, and Next stays disabled.
                                TOTAL_LIST_ITEMS = Joarray.getJSONObject(1).getString("TotalCount");
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Only the key that Next reads is written here. The key that Prev
                                // reads is written later by a Next load or a search.
                                editor.putString("Total_count_tax_investment", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();
                                // Next is enabled only once a total has been stored, so the Next
                                // handler's parse of the stored value has something to read.
                                Next.setEnabled(true);
                                // The adapter is attached after the total is stored and Next is
                                // enabled.
                                quickSalarySlipAdapter = new QuickSurveyAdapter(getActivity(), array_quick_list);
                                list_quick_salryslip.setAdapter(quickSalarySlipAdapter);

                            } else {
                                // A failed initial load hides the list and shows no_data.
                                no_data.setVisibility(View.VISIBLE);
                                list_quick_salryslip.setVisibility(View.GONE);
                                // Keeps Next disabled, so paging cannot start without a stored
                                // total.
                                Next.setEnabled(false);
                                String DisplayMessage = Joarray.getJSONObject(0).getString("DisplayMessage");
                                // Shows the server's DisplayMessage from the status entry.
                                Toast.makeText(getActivity(),DisplayMessage, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            // Parse and key errors are printed and swallowed, leaving both buttons
                            // disabled.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageSurveyService.asmx/GetSurveyList");

    }
}
