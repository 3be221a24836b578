/*
 * Shows a searchable list of fees categories for one academic year, fetched from remote services
 * through PostCallWSTask, and grows or shrinks that list in steps of ten rows. On creation it
 * loads the academic years into a spinner. Picking a real year stores the year's id, name and
 * spinner position in the shared AppController and runs the first list load. Next and Prev change
 * the requested row count by ten and reload the list, and each edit of the search box reloads it
 * with the box text as the search key. Each response holds a JSON array: the first element carries
 * the status and the later elements are rows. Row totals from those responses are kept in
 * SharedPreferences, and the paging buttons compare against them.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.FeesCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Administration.Fees.FeesCategoryMainAapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All behaviour is wired in onCreateView through anonymous listeners and one private loader. The
 * fields below are shared by those listeners, so each callback reads whatever values the others
 * last set.
 */
public class FeesCategoryFragement extends Fragment {

    View customView;
    AlertDialog dialog;
    TextView no_data, error;
    ImageView back_arrow;
    Button Prev, Next, create_fees_category, display_item_count;
    ListView list_fees_category;
    EditText searchView;
    SharedPreferences sharedpreferences;
    Spinner academic_spinner;
    /**
     * Academic years in spinner order. Index 0 is a placeholder entry that has only a name, so
     * real years start at 1 and spinner position i maps straight to list index i.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    AppController appController;
    /**
     * Parameters of the most recent request. Each request builds a new map, assigns it here and
     * then hands it to PostCallWSTask.
     */
    Map<String, String> params;
    /**
     * Rows from the latest successful list response. Every load replaces this list rather than
     * appending to it, and a new adapter is built over it.
     */
    ArrayList<FeesCategoryMainPOJO> array_fees_Category;
    FeesCategoryMainAapter feesCategoryMainAapter;
    /**
     * Total row count as a string, read from the latest list response that records it and also
     * written to SharedPreferences.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Rows to request, starting at 10 and moved in steps of 10 by Next and Prev. The requests read
     * the row count from the display_item_count text rather than from this field, so the two must
     * be changed together.
     */
    public int NUM_ITEMS_PAGE = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_fees_category, container, false);
        // The application object is cast to AppController, which holds the selected academic year
        // between the spinner, search and paging listeners. If the application is any other class,
        // the cast throws.
        appController = ((AppController) getActivity().getApplicationContext());
        // The entity, branch and role ids for every request come from this private preferences
        // file, and a missing id is sent as 0. The paging totals are stored in the same file.
        sharedpreferences = getContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        // typeface
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        // This regular face is applied to the title and to the search box.
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(Raleway_Regular);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button text shows the current row count. The requests send this text as
        // displayLength, and paging compares against it as well.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Paging starts disabled. A successful list load enables Next, and a successful Next load
        // enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);
        searchView = (EditText) view.findViewById(R.id.searchView);
        academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);
        searchView.setTypeface(Raleway_Regular);
        list_fees_category = (ListView) view.findViewById(R.id.list_fees_category);
        create_fees_category = (Button) view.findViewById(R.id.create_fees_category);

        // Opens the create form by replacing the content of R.id.frame. The transaction is not
        // added to the back stack.
        create_fees_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragement = new CreateFeesCategoryFragement();
                final FragmentTransaction ft = FeesCategoryFragement.this.getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        // The back arrow swaps FeesFragement into the same container with a plain replace; it does
        // not pop a back stack.
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragement = new FeesFragement();
                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        // The academic year request needs only the entity and branch ids.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // When the response text arrives, the spinner is filled only if the status element reports
        // 200.
        new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject newJsonobj = new JSONObject(jsonFromNet);
                            JSONArray jonarray = newJsonobj
                                    .getJSONArray("ManageOnlineExamInformation");

                            // first element carries the status, the rest are data rows
                            JSONObject jsonStatus = jonarray.getJSONObject(0);
                            String statusCode, dispMsg;
                            statusCode = jsonStatus.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                array_academic_spinner_list = new ArrayList<YWCAcademicSpinnerPOJO>();
                                // The loop starts at 1 to skip the status element. Each later
                                // element supplies ACADEMICID and ACADEMICNAME.
                                for (int i = 1; i < jonarray.length(); i++) {

                                    JSONObject json = jonarray
                                            .getJSONObject(i);


                                    YWCAcademicSpinnerPOJO academicSpinnerPOJO= new YWCAcademicSpinnerPOJO();

                                    academicSpinnerPOJO.setYwc_academic_id(json.getString("ACADEMICID"));
                                    academicSpinnerPOJO.setYwc_academic_name(json.getString("ACADEMICNAME"));

                                    array_academic_spinner_list.add(academicSpinnerPOJO);
                                }
                                // The placeholder goes in at index 0 after the loop, which moves
                                // every year up by one. With 3 years the list holds 4 entries, and
                                // spinner position 2 is the second year.
                                YWCAcademicSpinnerPOJO academicSpinnerPOJO= new YWCAcademicSpinnerPOJO();
                                academicSpinnerPOJO.setYwc_academic_name("Select Academic Year *");
                                array_academic_spinner_list.add(0,academicSpinnerPOJO);

                                spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                                academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                            }
                            else {
                                // On any other status the spinner keeps its previous adapter and
                                // the server's DisplayMessage is shown.
                                dispMsg = jonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), dispMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            // A parse error or a missing key is only printed, so the spinner stays
                            // as it was.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
        // Every selection records its position, but only positions above 0 hold a real year.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored even for the placeholder, so AppController tracks what
                // the spinner shows.
                appController.setFeesCategoryAcademicPos(i);
                // The placeholder has no id, so choosing it stores no id and loads nothing. Any id
                // stored earlier stays in AppController.
                if (i > 0) {
                    appController.setFeesCategoryAcademicId(array_academic_spinner_list.get(i).getYwc_academic_id());
                    appController.setFeesCategoryAcademicName(array_academic_spinner_list.get(i).getYwc_academic_name());
                    // Loads with the current row count and an empty search key.
                    getAllFeesCategoryList();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This total is written only by getAllFeesCategoryList. Next loads store theirs
                // under a different key, so this value changes only when a year is chosen again.
                String Temp = sharedpreferences.getString("Total_count_category_fees", "0");
                // NUM_ITEMS_PAGE starts at 10 and Prev never takes it below 10, so this check
                // passes on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Next is allowed only while the stored total is greater than the rows now
                    // requested. For example, with a total of 25 and 20 shown, the next load asks
                    // for 30. With a total of 20 and 20 shown, the button is disabled instead. A
                    // missing total counts as 0, so the button is disabled until a list load
                    // saves one.
                    if (Integer.valueOf(Temp) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised, and the button text updated, before the request is
                        // built, because displayLength is read from that text.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // A fresh map replaces the shared params field, so nothing from an earlier
                        // request carries over.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The year id comes from AppController, where the spinner stored it.
                        params.put("academicyearId", appController.getFeesCategoryAcademicId());
                        // The request asks for the first N rows, not one block of rows. The whole
                        // list up to N is fetched again, and the view then scrolls to the new
                        // part.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));


                        // This callback replaces the list with the larger result and scrolls to
                        // the block that was just added.
                        new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject newJsonobj = new JSONObject(jsonFromNet);
                                            JSONArray jonarray = newJsonobj
                                                    .getJSONArray("FeesCategoryInformation");

                                            JSONObject jsonStatus = jonarray.getJSONObject(0);
                                            String statusCode, dispMsg;
                                            statusCode = jsonStatus.getString("StatusCode");
                                            if (statusCode.equals("200")) {
                                                array_fees_Category = new ArrayList<FeesCategoryMainPOJO>();
                                                // Index 0 is the status element, so the rows start
                                                // at 1. Any missing key on a row throws, and the
                                                // catch below drops the whole response.
                                                for (int i = 1; i < jonarray.length(); i++) {

                                                    JSONObject json = jonarray
                                                            .getJSONObject(i);


                                                    FeesCategoryMainPOJO feesCategoryMainPOJO = new FeesCategoryMainPOJO();

                                                    feesCategoryMainPOJO.setFeesCategoryId(json.getString("FEESCATEGORYID"));
                                                    feesCategoryMainPOJO.setCategoryName(json.getString("CATEGORYNAME"));
                                                    feesCategoryMainPOJO.setAcademicId(json.getString("ACADEMICID"));
                                                    feesCategoryMainPOJO.setBatchId(json.getString("BATCHID"));
                                                    feesCategoryMainPOJO.setDisplayStartDate(json.getString("DISPLAYSTARTDATE"));
                                                    feesCategoryMainPOJO.setDisplayEndDate(json.getString("DISPLAYENDDATE"));
                                                    feesCategoryMainPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));
                                                    feesCategoryMainPOJO.setDownpaymentAmount(json.getString("DOWNPAYMENTAMOUNT"));
                                                    feesCategoryMainPOJO.setDescription(json.getString("DESCRIPTION"));
                                                    feesCategoryMainPOJO.setBatchname(json.getString("BATCHNAME"));
                                                    feesCategoryMainPOJO.setAcademicName(json.getString("ACADEMICNAME"));
                                                    feesCategoryMainPOJO.setStatus(json.getString("STATUS"));
                                                    feesCategoryMainPOJO.setAllowDeleteFlag(json.getString("ALLOWDELETEFLAG"));
                                                    feesCategoryMainPOJO.setAddFeesDetailHideFlag(json.getString("HIDESHOWADDFEESDETAILS"));


                                                    array_fees_Category.add(feesCategoryMainPOJO);
                                                }
                                                // The total is read from the first data row, index
                                                // 1, and saved under the UPDATED_ key, which Prev
                                                // compares against. The key that Next reads is left
                                                // unchanged.
                                                TOTAL_LIST_ITEMS = jonarray.getJSONObject(1).getString("TotalCount");
                                                SharedPreferences.Editor update_editor = sharedpreferences.edit();
                                                update_editor.putString("UPDATED_Total_count_category_fees", TOTAL_LIST_ITEMS);
                                                update_editor.apply();
                                                update_editor.commit();
                                                // After a larger list loads, stepping back becomes
                                                // possible.
                                                Prev.setEnabled(true);
                                                feesCategoryMainAapter = new FeesCategoryMainAapter(getActivity(), array_fees_Category);
                                                list_fees_category.setAdapter(feesCategoryMainAapter);
                                                int pos = Integer.valueOf(display_item_count.getText().toString());
                                                // Scrolls to the first new row. Growing from 10 to
                                                // 20 gives pos 20 and selection 10, which is the
                                                // eleventh row.
                                                list_fees_category.setSelection(pos - 10);
                                            }
                                            else {
                                                // On any status other than 200 the list, the count
                                                // text and NUM_ITEMS_PAGE keep their new values, and
                                                // only the message is shown.
                                                dispMsg = jonarray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), dispMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/GetAllFeesCategoryList");

                    } else {
                        // When the total is reached, Next is disabled and greyed. A later
                        // successful Prev load enables it again and sets its text back to black.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prev compares against the total saved by the last successful Next load, not
                // against the total saved by the first list load.
                String Temp = sharedpreferences.getString("UPDATED_Total_count_category_fees", "");
                // Prev does nothing at 10, so the count never drops below 10.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the comparison. Going from 20 to 10 with a saved
                    // total of 25 compares 25 > 10 and reloads ten rows.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // When the saved total does not exceed the lowered count, Prev is disabled and
                    // no request is sent, but the button text and NUM_ITEMS_PAGE keep the lowered
                    // value.
                    if (Integer.valueOf(Temp) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", appController.getFeesCategoryAcademicId());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

                        // This callback rebuilds the list with fewer rows. It does not change
                        // either saved total.
                        new PostCallWSTask(getActivity(), params,
                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject newJsonobj = new JSONObject(jsonFromNet);
                                            JSONArray jonarray = newJsonobj
                                                    .getJSONArray("FeesCategoryInformation");

                                            JSONObject jsonStatus = jonarray.getJSONObject(0);
                                            String statusCode, dispMsg;
                                            statusCode = jsonStatus.getString("StatusCode");
                                            if (statusCode.equals("200")) {
                                                array_fees_Category = new ArrayList<FeesCategoryMainPOJO>();
                                                for (int i = 1; i < jonarray.length(); i++) {

                                                    JSONObject json = jonarray
                                                            .getJSONObject(i);


                                                    FeesCategoryMainPOJO feesCategoryMainPOJO = new FeesCategoryMainPOJO();

                                                    feesCategoryMainPOJO.setFeesCategoryId(json.getString("FEESCATEGORYID"));
                                                    feesCategoryMainPOJO.setCategoryName(json.getString("CATEGORYNAME"));
                                                    feesCategoryMainPOJO.setAcademicId(json.getString("ACADEMICID"));
                                                    feesCategoryMainPOJO.setBatchId(json.getString("BATCHID"));
                                                    feesCategoryMainPOJO.setDisplayStartDate(json.getString("DISPLAYSTARTDATE"));
                                                    feesCategoryMainPOJO.setDisplayEndDate(json.getString("DISPLAYENDDATE"));
                                                    feesCategoryMainPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));
                                                    feesCategoryMainPOJO.setDownpaymentAmount(json.getString("DOWNPAYMENTAMOUNT"));
                                                    feesCategoryMainPOJO.setDescription(json.getString("DESCRIPTION"));
                                                    feesCategoryMainPOJO.setBatchname(json.getString("BATCHNAME"));
                                                    feesCategoryMainPOJO.setAcademicName(json.getString("ACADEMICNAME"));
                                                    feesCategoryMainPOJO.setStatus(json.getString("STATUS"));
                                                    feesCategoryMainPOJO.setAllowDeleteFlag(json.getString("ALLOWDELETEFLAG"));
                                                    feesCategoryMainPOJO.setAddFeesDetailHideFlag(json.getString("HIDESHOWADDFEESDETAILS"));


                                                    array_fees_Category.add(feesCategoryMainPOJO);
                                                }
                                                feesCategoryMainAapter = new FeesCategoryMainAapter(getActivity(), array_fees_Category);
                                                list_fees_category.setAdapter(feesCategoryMainAapter);
                                                int pos = Integer.valueOf(display_item_count.getText().toString());
                                                // With 10 rows requested, pos - 10 is 0, which is
                                                // the top of the list.
                                                list_fees_category.setSelection(pos - 10);
                                                // Showing fewer rows means more remain, so Next is
                                                // enabled again and its text turned back from grey
                                                // to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            }
                                            else {
                                                dispMsg = jonarray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), dispMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/GetAllFeesCategoryList");

                    } else {
                        // Prev is greyed the same way Next is. Prev's own successful reloads never
                        // set its text colour back.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Only afterTextChanged acts, so every edit, including each deleted character, sends a new
        // request. Nothing here cancels an earlier request, and each response replaces the list
        // when it arrives.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A search needs a year id. When AppController returns null, the user is asked to
                // select a year instead.
                if (appController.getFeesCategoryAcademicId() != null) {

                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", appController.getFeesCategoryAcademicId());
                    // A search keeps the current row count, so after paging to 30 rows it asks for
                    // up to 30 matches.
                    params.put("displayLength", display_item_count.getText().toString());
                    // The box text goes to the server as typed; it is not trimmed or checked here.
                    params.put("searchKey", searchView.getText().toString());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));


                    new PostCallWSTask(getActivity(), params,
                            new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject newJsonobj = new JSONObject(jsonFromNet);
                                        JSONArray jonarray = newJsonobj
                                                .getJSONArray("FeesCategoryInformation");

                                        JSONObject jsonStatus = jonarray.getJSONObject(0);
                                        String statusCode, dispMsg;
                                        statusCode = jsonStatus.getString("StatusCode");
                                        if (statusCode.equals("200")) {
                                            // A successful search brings the list back and hides
                                            // the empty message that an earlier failure may have
                                            // shown. Next is enabled, but a search does not update
                                            // either saved total.
                                            no_data.setVisibility(View.GONE);
                                            list_fees_category.setVisibility(View.VISIBLE);
                                            Next.setEnabled(true);
                                            array_fees_Category = new ArrayList<FeesCategoryMainPOJO>();
                                            for (int i = 1; i < jonarray.length(); i++) {

                                                JSONObject json = jonarray
                                                        .getJSONObject(i);


                                                FeesCategoryMainPOJO feesCategoryMainPOJO = new FeesCategoryMainPOJO();

                                                feesCategoryMainPOJO.setFeesCategoryId(json.getString("FEESCATEGORYID"));
                                                feesCategoryMainPOJO.setCategoryName(json.getString("CATEGORYNAME"));
                                                feesCategoryMainPOJO.setAcademicId(json.getString("ACADEMICID"));
                                                feesCategoryMainPOJO.setBatchId(json.getString("BATCHID"));
                                                feesCategoryMainPOJO.setDisplayStartDate(json.getString("DISPLAYSTARTDATE"));
                                                feesCategoryMainPOJO.setDisplayEndDate(json.getString("DISPLAYENDDATE"));
                                                feesCategoryMainPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));
                                                feesCategoryMainPOJO.setDownpaymentAmount(json.getString("DOWNPAYMENTAMOUNT"));
                                                feesCategoryMainPOJO.setDescription(json.getString("DESCRIPTION"));
                                                feesCategoryMainPOJO.setBatchname(json.getString("BATCHNAME"));
                                                feesCategoryMainPOJO.setAcademicName(json.getString("ACADEMICNAME"));
                                                feesCategoryMainPOJO.setStatus(json.getString("STATUS"));
                                                feesCategoryMainPOJO.setAllowDeleteFlag(json.getString("ALLOWDELETEFLAG"));
                                                feesCategoryMainPOJO.setAddFeesDetailHideFlag(json.getString("HIDESHOWADDFEESDETAILS"));


                                                array_fees_Category.add(feesCategoryMainPOJO);
                                            }
                                            feesCategoryMainAapter = new FeesCategoryMainAapter(getActivity(), array_fees_Category);
                                            list_fees_category.setAdapter(feesCategoryMainAapter);

                                        }
                                        else {
                                            // On any status other than 200 the list is hidden, the
                                            // empty message is shown and Next is disabled until a
                                            // later load succeeds.
                                            no_data.setVisibility(View.VISIBLE);
                                            list_fees_category.setVisibility(View.GONE);
                                            Next.setEnabled(false);
                                            dispMsg = jonarray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), dispMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/GetAllFeesCategoryList");

                } else {
                    Toast.makeText(getActivity(), "Select Academic Year", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    /**
     * Loads the list for the year stored in AppController, using the current row count and an
     * empty search key. On success it saves the total under Total_count_category_fees, the key
     * that Next compares against. The spinner calls it each time a real year is chosen.
     */
    private void getAllFeesCategoryList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getFeesCategoryAcademicId());
        params.put("displayLength", display_item_count.getText().toString());
        // The search box text is not sent here, so choosing a year shows the unfiltered list even
        // when the box has text.
        params.put("searchKey", "");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));


        new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            // The full response is logged at error level before parsing.
                            Log.e("fees Response ", object.toString());
                            JSONArray jonarray = object
                                    .getJSONArray("FeesCategoryInformation");

                            JSONObject jsonStatus = jonarray.getJSONObject(0);
                            String statusCode, dispMsg;
                            statusCode = jsonStatus.getString("StatusCode");
                            // On status 200 the list is shown and Next is enabled. Prev keeps
                            // whatever state it had.
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_fees_category.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_fees_Category = new ArrayList<FeesCategoryMainPOJO>();
                                for (int i = 1; i < jonarray.length(); i++) {

                                    JSONObject json = jonarray
                                            .getJSONObject(i);


                                    FeesCategoryMainPOJO feesCategoryMainPOJO = new FeesCategoryMainPOJO();

                                    feesCategoryMainPOJO.setFeesCategoryId(json.getString("FEESCATEGORYID"));
                                    feesCategoryMainPOJO.setCategoryName(json.getString("CATEGORYNAME"));
                                    feesCategoryMainPOJO.setAcademicId(json.getString("ACADEMICID"));
                                    feesCategoryMainPOJO.setBatchId(json.getString("BATCHID"));
                                    feesCategoryMainPOJO.setDisplayStartDate(json.getString("DISPLAYSTARTDATE"));
                                    feesCategoryMainPOJO.setDisplayEndDate(json.getString("DISPLAYENDDATE"));
                                    feesCategoryMainPOJO.setDisplayDueDate(json.getString("DISPLAYDUEDATE"));
                                    feesCategoryMainPOJO.setDownpaymentAmount(json.getString("DOWNPAYMENTAMOUNT"));
                                    feesCategoryMainPOJO.setDescription(json.getString("DESCRIPTION"));
                                    feesCategoryMainPOJO.setBatchname(json.getString("BATCHNAME"));
                                    feesCategoryMainPOJO.setAcademicName(json.getString("ACADEMICNAME"));
                                    feesCategoryMainPOJO.setStatus(json.getString("STATUS"));
                                    feesCategoryMainPOJO.setAllowDeleteFlag(json.getString("ALLOWDELETEFLAG"));
                                    feesCategoryMainPOJO.setAddFeesDetailHideFlag(json.getString("HIDESHOWADDFEESDETAILS"));


                                    array_fees_Category.add(feesCategoryMainPOJO);
                                }
                                // As with Next, the total comes from the first data row. It is
                                // stored under the key that the Next button reads.
                                TOTAL_LIST_ITEMS = jonarray.getJSONObject(1).getString("TotalCount");
                                SharedPreferences.Editor sp_editor = sharedpreferences.edit();
                                sp_editor.putString("Total_count_category_fees", TOTAL_LIST_ITEMS);
                                sp_editor.apply();
                                sp_editor.commit();
                                // A new adapter replaces the old one, so the list shows the first
                                // rows of the newly chosen year.
                                feesCategoryMainAapter = new FeesCategoryMainAapter(getActivity(), array_fees_Category);
                                list_fees_category.setAdapter(feesCategoryMainAapter);

                            }
                            else {
                                // On any status other than 200 the list is hidden and Next is
                                // disabled. The saved total keeps its previous value.
                                no_data.setVisibility(View.VISIBLE);
                                list_fees_category.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                dispMsg = jonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), dispMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            // Parse errors are only printed, and the views keep their previous
                            // state.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/GetAllFeesCategoryList");
    }


}
