/*
 * Lists the students matching filters held in AppController, lets the user select some, and then
 * either swaps in ConfirmStudentFragement (Promote, Passout) or posts a Fail & Reassign update.
 * Each list request posts the same filter fields to one GetStudentDetailList endpoint: the login
 * entity and branch IDs from the "EducationERP" shared preferences, plus academic year, course,
 * batch and section from AppController. Each response is parsed the same way: element 0 of
 * StudentInformation carries StatusCode and DisplayMessage, and elements 1..n are student rows
 * that replace array_promote_list. Selected IDs are kept in collection and copied to AppController
 * after each change. Paging grows displayLength in steps of 10, bounded by a total count saved in
 * shared preferences.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Student.PromoteStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.PromoteStudentListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPromoteStudentFragement extends Fragment {

    SharedPreferences sharedpreferences;
    RecyclerView recycler_student_list;
    PromoteStudentListAdapter promoteStudentListAdapter;
    /**
     * Rows currently on screen. The field is static and public, so it is shared by every instance.
     * Each successful list response swaps in a new list, and the selection handlers read the field
     * when they run, so they act on whichever page or search result is showing.
     */
    public static ArrayList<PromoteStudentListPOJO> array_promote_list;
    /**
     * Request body for the web calls, rebuilt as a new HashMap before each post.
     */
    Map<String,String> params;
    CheckBox CheckBox_All;
    ArrayList<String> action_spinner_data;
    Spinner mark_selected_action;
    AppController appController;
    Button display_item_count;
    /**
     * Student IDs the user has selected. The field is only ever cleared, never reassigned, so
     * every handler in this fragment works on the same list object.
     */
    ArrayList<String> collection;
    /**
     * Last TotalCount string read from a response. Next and Prev do not read this field; they read
     * the copies written to shared preferences.
     */
    public  String TOTAL_LIST_ITEMS;
    Button Prev,Next;
    /**
     * Number of rows requested, moved in steps of 10. display_item_count shows it, and that
     * label's text, not this field, is what gets sent as displayLength and compared with the
     * total.
     */
    public int NUM_ITEMS_PAGE=10;
    EditText search_text;
    LinearLayout searchview,fail_reassign, select_next,ll_selectall;
    ImageView close;
    FloatingActionButton search;
    TextView no_data;
    LinearLayout backbtn;
    /**
     * Tap listener installed by the latest full load. It is kept so the next load can remove it
     * before adding a new one.
     */
    RecyclerItemClickListener studentItemTouchListener;

    /**
     * Creates the selection list once per fragment instance. Later code clears it instead of
     * replacing it, so the handlers never hold a stale reference.
     */
    public SearchPromoteStudentFragement() {
        // Required empty public constructor
        collection = new ArrayList<String>();

    }

    /**
     * Binds the views, wires the handlers and starts the first list load, then returns the
     * inflated layout. Nothing is selectable until that load succeeds and installs the tap
     * listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_promote_student,container,false);
        // This store supplies the login entity, branch and employee IDs, and it also holds the two
        // total counts used for paging.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        select_next = (LinearLayout) v.findViewById(R.id.select_next);
        backbtn = (LinearLayout) v.findViewById(R.id.backbtn);
        // Clears the selection, then replaces this screen in R.id.frame with
        // PromoteStudentFragement. FragmentTransaction.commit is asynchronous, so the swap happens
        // after this click returns.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collection.clear();
                PromoteStudentFragement fragemnt = new PromoteStudentFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragemnt);
                fragmentTransaction.commit();
            }
        });


        // Starts each new view with no selection. getPromoteStudentListApiCall clears it again
        // before its request.
        collection.clear();
        ll_selectall = (LinearLayout) v.findViewById(R.id.ll_selectall);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The label starts at 10 to match NUM_ITEMS_PAGE. The first load sends this text as
        // displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay disabled until a load succeeds. A successful full load enables
        // Next, and only a successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) v.findViewById(R.id.no_data);
        searchview =(LinearLayout) v.findViewById(R.id.searchview);
        search = (FloatingActionButton) v.findViewById(R.id.fab_search);
        // Only reveals the search bar. Requests start when the text in search_text changes.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText) v.findViewById(R.id.search_text);
        close = (ImageView) v.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the search bar and clears the text. Clearing fires the TextWatcher below,
                // which posts a new request with an empty search key.
                searchview.setVisibility(View.GONE);
                search_text.setText("");
                display_item_count.setText("10");
            }
        });

        fail_reassign = (LinearLayout) v.findViewById(R.id.fail_reassign);
        mark_selected_action = (Spinner) v.findViewById(R.id.mark_selected_action);
        // Recycler_view_promote_student_list
        recycler_student_list = (RecyclerView) v.findViewById(R.id.recycler_student_list);

        CheckBox_All = (CheckBox) v.findViewById(R.id.CheckBox_All);
        // Applies to the rows on the current page only: array_promote_list holds just the last
        // response, so IDs chosen on another page stay in collection.
        CheckBox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    // Checking "select all" adds every visible student's ID that is not already
                    // selected, so an ID tapped earlier is not added twice. Unchecking removes
                    // each ID.
                    for (int i = 0; i < array_promote_list.size(); i++) {
                        if (!collection.contains(array_promote_list.get(i).getStudentId())) {
                            collection.add(array_promote_list.get(i).getStudentId());
                        }
                        array_promote_list.get(i).setSelected(true);
                        Log.e("checked_add", String.valueOf(collection));
                        appController.setPromoteStudent_list(collection);

                    }
                }
                else{

                    for (int i = 0; i < array_promote_list.size(); i++) {
                        collection.remove(array_promote_list.get(i).getStudentId());
                        array_promote_list.get(i).setSelected(false);
                        Log.e("checked_add", String.valueOf(collection));
                        appController.setPromoteStudent_list(collection);


                    }

                }

                // A fresh adapter and layout manager are installed so every row redraws with its
                // changed selected flag.
                promoteStudentListAdapter = new PromoteStudentListAdapter(getActivity(), array_promote_list);
                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_student_list.setAdapter(promoteStudentListAdapter);
            }
        });

        // action spinner
        action_spinner_data = new ArrayList<String>();
        action_spinner_data.add("--Select Action--");
        action_spinner_data.add("Promote");
        action_spinner_data.add("Passout");
        action_spinner_data.add("Fail & Reassign");

        // Create an ArrayAdapter using the string array and a simple list item layout
        ArrayAdapter<String> action_adapter_spinner = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, action_spinner_data);

        // Apply the adapter to the spinner
        mark_selected_action.setAdapter(action_adapter_spinner);

        // Position 0 is the "--Select Action--" placeholder. Android also reports the initial
        // selection, so this runs once with 0 when the spinner is first laid out.
        mark_selected_action.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the position even when it is 0, so select_next can reject a missing
                // action by checking for 0. The action text is stored only for real choices.
                appController.setAction_selected_spinnerPOs(i);
                if(i > 0) {
                    appController.setAction_selected_spinner(action_spinner_data.get(i));
                    // Fail & Reassign swaps the visible buttons: fail_reassign opens the
                    // confirmation dialog, while Promote and Passout continue through select_next.
                    // Choosing the placeholder again leaves both buttons as they were.
                    if (appController.getAction_selected_spinner().equals("Fail & Reassign")) {
                        fail_reassign.setVisibility(View.VISIBLE);
                        select_next.setVisibility(View.GONE);

                    }
                    else {
                        fail_reassign.setVisibility(View.GONE);
                        select_next.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Called only after display_item_count, Next, no_data, ll_selectall and the RecyclerView
        // are bound, because the request reads the label and the response updates those views.
        getPromoteStudentListApiCall();

        // Opens the confirmation dialog only; the status update is posted from the dialog's
        // confirm button.
        fail_reassign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FailReassignApiCall();

            }
        });


        select_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order, selection first and then action, so with nothing selected
                // the user sees the selection message even if no action is chosen.
                if(collection.size() == 0)
                {
                    Toast.makeText(getActivity(), "Select atlease one Student", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (appController.getAction_selected_spinnerPOs() ==0 )
                    {
                        Toast.makeText(getActivity(), "Select action" , Toast.LENGTH_SHORT).show();

                    }
                    else {
                        // By this point the selected IDs and the chosen action have already been
                        // stored in AppController by the tap, select-all and spinner handlers.
                        ConfirmStudentFragement fragemnt = new ConfirmStudentFragement();
                        android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragemnt);
                        fragmentTransaction.commit();

                    }
                }
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by getPromoteStudentListApiCall. If that key was never
                // written, the empty default makes Integer.valueOf throw NumberFormatException.
                String Total_count_promote_student = sharedpreferences.getString("Total_count_promote_student", "");

                    if(NUM_ITEMS_PAGE >= 1* 10) {
                        // Example with a total of 25: label 10 gives 25 > 10, so it requests 20;
                        // label 20 requests 30; at label 30, 25 > 30 fails, so Next is disabled
                        // and greyed.
                        if (Integer.valueOf(Total_count_promote_student) > Integer.valueOf(display_item_count.getText().toString())) {

                            // The window grows by 10 instead of shifting. displayLength becomes
                            // the new size, so the response covers everything requested so far.
                            NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicyearId",appController.getPromoteStudent_AcademicID());
                            params.put("courseId", appController.getPromoteStudent_CourseID());
                            params.put("batchId",appController.getPromoteStudent_BatchID());
                            params.put("sectionId",appController.getPromoteStudent_SectionID());
                            params.put("displayLength",display_item_count.getText().toString());
                            // Paging uses the typed search key, so it keeps the search.
                            params.put("searchkey",search_text.getText().toString());

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject obj = new JSONObject(jsonFromNet);
                                        // Element 0 is the status object, and rows start at index
                                        // 1.
                                        JSONArray extract_json = obj.getJSONArray("StudentInformation");
                                        JSONObject jnodeObj = extract_json.getJSONObject(0);
                                        String ResponseData = jnodeObj.getString("StatusCode");

                                        if (ResponseData.equals("200")) {
                                            // Replacing the list drops the selected flags on the
                                            // old row objects. Rows on the new list are not
                                            // re-marked from collection.
                                            array_promote_list = new ArrayList<>();
                                            for (int i = 1; i < extract_json.length(); i++) {
                                                JSONObject studentobj_List = extract_json.getJSONObject(i);

                                                PromoteStudentListPOJO promoteStudentListPOJO = new PromoteStudentListPOJO();
                                                promoteStudentListPOJO.setStudentId(studentobj_List.getString("STUDENTID"));
                                                promoteStudentListPOJO.setStudentNo(studentobj_List.getString("STUDENTNO"));
                                                promoteStudentListPOJO.setStudentName(studentobj_List.getString("STUDENTNAME"));
                                                promoteStudentListPOJO.setGuardianMobileNo(studentobj_List.getString("GUARDIANMOBILENO"));
                                                promoteStudentListPOJO.setCourseId(studentobj_List.getString("COURSEID"));
                                                promoteStudentListPOJO.setCourseName(studentobj_List.getString("COURSENAME"));
                                                promoteStudentListPOJO.setBatchID(studentobj_List.getString("BATCHID"));
                                                promoteStudentListPOJO.setBAtchNAme(studentobj_List.getString("BATCHNAME"));
                                                promoteStudentListPOJO.setSectionID(studentobj_List.getString("SECTIONID"));
                                                promoteStudentListPOJO.setSectionNAme(studentobj_List.getString("SECTIONNAME"));
                                                promoteStudentListPOJO.setStudentStatus(studentobj_List.getString("STUDENTSTUS"));

                                                array_promote_list.add(promoteStudentListPOJO);

                                            }

                                            // Reads TotalCount from element 1, the first student
                                            // row, and saves it under the UPDATED key, which only
                                            // Prev reads.
                                            TOTAL_LIST_ITEMS =extract_json.getJSONObject(1).getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("UPDATED_Total_count_promote_student", TOTAL_LIST_ITEMS);
                                            editor.apply();
                                            editor.commit();

                                            // Prev becomes usable only here, so the UPDATED key
                                            // that Prev reads is written before Prev can first be
                                            // pressed.
                                            Prev.setEnabled(true);

                                            promoteStudentListAdapter = new PromoteStudentListAdapter(getActivity(), array_promote_list);
                                            recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                            recycler_student_list.setAdapter(promoteStudentListAdapter);
                                            // Scrolls to the first row of the newly added block:
                                            // after a Next from 10 to 20, the target is 20 - 10 =
                                            // 10.
                                            recycler_student_list.smoothScrollToPosition(Integer.valueOf(display_item_count.getText().toString())-10);

                                        } else {
                                            String DisplayMessage = jnodeObj.getString("DisplayMessage");
                                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).execute("https://erp-service.example/services/ManageStudentListForPromoteService.asmx/GetStudentDetailList");

                        } else {
                            // Greys Next to show there are no more rows. Only a successful Prev
                            // enables it again and restores its black text.
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }
                }

        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the total saved by the last successful Next, not the one saved by the full
                // load.
                String Total_count_promote_student = sharedpreferences.getString("UPDATED_Total_count_promote_student", "");


                    // At 10 nothing happens, so the window never drops below one block of 10 rows.
                    if(NUM_ITEMS_PAGE > 10) {
                        // The count drops before the total is checked, so it stays lowered even
                        // when the else branch disables Prev. Example: total 15 at 30 drops to 20,
                        // and since 15 > 20 fails, Prev is disabled.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE -10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // Example with a total of 25: at 30, Prev drops to 20 and 25 > 20 passes,
                        // so 20 rows are requested and the list scrolls to index 10.
                        if (Integer.valueOf(Total_count_promote_student) > Integer.valueOf(display_item_count.getText().toString())) {
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicyearId",appController.getPromoteStudent_AcademicID());
                            params.put("courseId", appController.getPromoteStudent_CourseID());
                            params.put("batchId",appController.getPromoteStudent_BatchID());
                            params.put("sectionId",appController.getPromoteStudent_SectionID());
                            params.put("displayLength",display_item_count.getText().toString());
                            params.put("searchkey",search_text.getText().toString());

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject obj = new JSONObject(jsonFromNet);
                                        JSONArray extract_json = obj.getJSONArray("StudentInformation");
                                        JSONObject jnodeObj = extract_json.getJSONObject(0);
                                        String ResponseData = jnodeObj.getString("StatusCode");

                                        if (ResponseData.equals("200")) {

                                            array_promote_list = new ArrayList<>();
                                            for (int i = 1; i < extract_json.length(); i++) {
                                                JSONObject studentobj_List = extract_json.getJSONObject(i);

                                                PromoteStudentListPOJO promoteStudentListPOJO = new PromoteStudentListPOJO();
                                                promoteStudentListPOJO.setStudentId(studentobj_List.getString("STUDENTID"));
                                                promoteStudentListPOJO.setStudentNo(studentobj_List.getString("STUDENTNO"));
                                                promoteStudentListPOJO.setStudentName(studentobj_List.getString("STUDENTNAME"));
                                                promoteStudentListPOJO.setGuardianMobileNo(studentobj_List.getString("GUARDIANMOBILENO"));
                                                promoteStudentListPOJO.setCourseId(studentobj_List.getString("COURSEID"));
                                                promoteStudentListPOJO.setCourseName(studentobj_List.getString("COURSENAME"));
                                                promoteStudentListPOJO.setBatchID(studentobj_List.getString("BATCHID"));
                                                promoteStudentListPOJO.setBAtchNAme(studentobj_List.getString("BATCHNAME"));
                                                promoteStudentListPOJO.setSectionID(studentobj_List.getString("SECTIONID"));
                                                promoteStudentListPOJO.setSectionNAme(studentobj_List.getString("SECTIONNAME"));
                                                promoteStudentListPOJO.setStudentStatus(studentobj_List.getString("STUDENTSTUS"));

                                                array_promote_list.add(promoteStudentListPOJO);

                                            }

                                            promoteStudentListAdapter = new PromoteStudentListAdapter(getActivity(), array_promote_list);
                                            recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                            recycler_student_list.setAdapter(promoteStudentListAdapter);
                                            recycler_student_list.smoothScrollToPosition(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                            // A smaller window means there are rows beyond it
                                            // again, so Next is re-enabled and its grey text from
                                            // the Next handler is reset to black.
                                            Next.setEnabled(true);
                                            Next.setTextColor(Color.parseColor("#000000"));

                                        } else {
                                            String DisplayMessage = jnodeObj.getString("DisplayMessage");
                                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).execute("https://erp-service.example/services/ManageStudentListForPromoteService.asmx/GetStudentDetailList");

                        }
                        else{
                            Prev.setEnabled(false);
                            Prev.setTextColor(Color.parseColor("#e9e9e9"));
                            Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();

                        }

                    }
                }

        });



        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Every edit posts a request, including the clear done by the close button. It
                // sends the current label as displayLength along with the typed text.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId",appController.getPromoteStudent_AcademicID());
                params.put("courseId", appController.getPromoteStudent_CourseID());
                params.put("batchId",appController.getPromoteStudent_BatchID());
                params.put("sectionId",appController.getPromoteStudent_SectionID());
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchkey",search_text.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray extract_json = obj.getJSONArray("StudentInformation");
                            JSONObject jnodeObj = extract_json.getJSONObject(0);
                            String ResponseData = jnodeObj.getString("StatusCode");
                            if (ResponseData.equals("200")) {
                                // A match restores the list and select-all row that an earlier
                                // empty result hid. It does not change the stored totals or the
                                // state of the paging buttons.
                                no_data.setVisibility(View.GONE);
                                recycler_student_list.setVisibility(View.VISIBLE);
                                ll_selectall.setVisibility(View.VISIBLE);

                                array_promote_list = new ArrayList<>();
                                for (int i = 1; i < extract_json.length(); i++) {
                                    JSONObject studentobj_List = extract_json.getJSONObject(i);

                                    PromoteStudentListPOJO promoteStudentListPOJO = new PromoteStudentListPOJO();
                                    promoteStudentListPOJO.setStudentId(studentobj_List.getString("STUDENTID"));
                                    promoteStudentListPOJO.setStudentNo(studentobj_List.getString("STUDENTNO"));
                                    promoteStudentListPOJO.setStudentName(studentobj_List.getString("STUDENTNAME"));
                                    promoteStudentListPOJO.setGuardianMobileNo(studentobj_List.getString("GUARDIANMOBILENO"));
                                    promoteStudentListPOJO.setCourseId(studentobj_List.getString("COURSEID"));
                                    promoteStudentListPOJO.setCourseName(studentobj_List.getString("COURSENAME"));
                                    promoteStudentListPOJO.setBatchID(studentobj_List.getString("BATCHID"));
                                    promoteStudentListPOJO.setBAtchNAme(studentobj_List.getString("BATCHNAME"));
                                    promoteStudentListPOJO.setSectionID(studentobj_List.getString("SECTIONID"));
                                    promoteStudentListPOJO.setSectionNAme(studentobj_List.getString("SECTIONNAME"));
                                    promoteStudentListPOJO.setStudentStatus(studentobj_List.getString("STUDENTSTUS"));

                                    array_promote_list.add(promoteStudentListPOJO);

                                }

                                // Unlike the full load, this does not replace the tap listener.
                                // The existing one keeps working because it reads
                                // array_promote_list when tapped.
                                promoteStudentListAdapter = new PromoteStudentListAdapter(getActivity(), array_promote_list);
                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_student_list.setAdapter(promoteStudentListAdapter);

                            }else {
                                // On a non-200 status the list and select-all row are hidden and
                                // the server's DisplayMessage is shown.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_student_list.setVisibility(View.GONE);
                                ll_selectall.setVisibility(View.GONE);
                                String DisplayMessage = jnodeObj.getString("DisplayMessage");
                                Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/ManageStudentListForPromoteService.asmx/GetStudentDetailList");

            }
        });

        return v;
    }

    /**
     * Loads the first displayLength rows for the stored filters, with no search key. On success it
     * shows the list, saves TotalCount for Next, enables Next and installs tap-to-select. On a
     * non-200 status it hides the list and shows the server message. FailReassignApiCall calls it
     * again after a successful update.
     */
    private void getPromoteStudentListApiCall() {

        // Resets the selection on both sides before loading. Until the user selects a row again,
        // AppController holds null, which the Fail & Reassign confirm button treats as nothing
        // selected.
        collection.clear();
        appController.setPromoteStudent_list(null);

       params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId",appController.getPromoteStudent_AcademicID());
        params.put("courseId", appController.getPromoteStudent_CourseID());
        params.put("batchId",appController.getPromoteStudent_BatchID());
        params.put("sectionId",appController.getPromoteStudent_SectionID());
        params.put("displayLength",display_item_count.getText().toString());
        // Sends an empty search key whatever search_text contains, so reloading after Fail &
        // Reassign ignores any typed filter.
        params.put("searchkey","");


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray extract_json = obj.getJSONArray("StudentInformation");
                    JSONObject jnodeObj = extract_json.getJSONObject(0);
                    String ResponseData = jnodeObj.getString("StatusCode");

                    if (ResponseData.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        recycler_student_list.setVisibility(View.VISIBLE);
                        // Next is enabled only after a successful full load, so its handler can
                        // rely on the total saved a few lines below.
                        Next.setEnabled(true);

                        array_promote_list = new ArrayList<>();
                        for (int i = 1; i < extract_json.length(); i++) {
                            JSONObject studentobj_List = extract_json.getJSONObject(i);

                            PromoteStudentListPOJO promoteStudentListPOJO = new PromoteStudentListPOJO();
                            promoteStudentListPOJO.setStudentId(studentobj_List.getString("STUDENTID"));
                            promoteStudentListPOJO.setStudentNo(studentobj_List.getString("STUDENTNO"));
                            promoteStudentListPOJO.setStudentName(studentobj_List.getString("STUDENTNAME"));
                            promoteStudentListPOJO.setGuardianMobileNo(studentobj_List.getString("GUARDIANMOBILENO"));
                            promoteStudentListPOJO.setCourseId(studentobj_List.getString("COURSEID"));
                            promoteStudentListPOJO.setCourseName(studentobj_List.getString("COURSENAME"));
                            promoteStudentListPOJO.setBatchID(studentobj_List.getString("BATCHID"));
                            promoteStudentListPOJO.setBAtchNAme(studentobj_List.getString("BATCHNAME"));
                            promoteStudentListPOJO.setSectionID(studentobj_List.getString("SECTIONID"));
                            promoteStudentListPOJO.setSectionNAme(studentobj_List.getString("SECTIONNAME"));
                            promoteStudentListPOJO.setStudentStatus(studentobj_List.getString("STUDENTSTUS"));

                            array_promote_list.add(promoteStudentListPOJO);

                        }

                         // With rows present, TotalCount comes from element 1, the first student
                         // row. With only the status element (length 1), the total becomes "0".
                         TOTAL_LIST_ITEMS =extract_json.length() > 1 ? extract_json.getJSONObject(1).getString("TotalCount") : "0";
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_promote_student", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        promoteStudentListAdapter = new PromoteStudentListAdapter(getActivity(), array_promote_list);
                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_student_list.setAdapter(promoteStudentListAdapter);

                        ll_selectall.setVisibility(View.VISIBLE);

                        // restore previously selected students
                        if(!collection.isEmpty()){

                            for (int i = 0; i < appController.getPromoteStudent_list().size(); i++) {
                                if (!collection.contains(appController.getPromoteStudent_list().get(i))) {
                                    collection.add(appController.getPromoteStudent_list().get(i));
                                }
                            }

                            for (int i = 0; i < array_promote_list.size(); i++) {

                                if (collection.contains(array_promote_list.get(i).getStudentId())){
                                    array_promote_list.get(i).setSelected(true);
                                }
                            }
                        }

                        // toggle a student's selection on tap
                        if (studentItemTouchListener != null) {
                            // Removing the previous listener keeps reloads from stacking
                            // listeners. With two attached, one tap would toggle a row twice and
                            // leave it unchanged.
                            recycler_student_list.removeOnItemTouchListener(studentItemTouchListener);
                        }
                        studentItemTouchListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) throws JSONException {
                                // Toggles by the row's selected flag: a selected row has its ID
                                // removed, and an unselected row has its ID added. The index i
                                // refers to the list currently held in array_promote_list.
                                if(array_promote_list.get(i).isSelected()){
                                    collection.remove(array_promote_list.get(i).getStudentId());
                                    array_promote_list.get(i).setSelected(false);
                                    Log.e("checked_remove", String.valueOf(collection));
                                    appController.setPromoteStudent_list(collection);

                                }
                                else {
                                    collection.add(array_promote_list.get(i).getStudentId());
                                    array_promote_list.get(i).setSelected(true);
                                    Log.e("checked_add", String.valueOf(collection));
                                    appController.setPromoteStudent_list(collection);
                                }

                                // Rebinds a fresh adapter so the tapped row redraws with its new
                                // selected state.
                                promoteStudentListAdapter = new PromoteStudentListAdapter(getActivity(), array_promote_list);
                                recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_student_list.setAdapter(promoteStudentListAdapter);

                            }
                        });
                        recycler_student_list.addOnItemTouchListener(studentItemTouchListener);
                    }
                    else {
                        // A non-200 full load disables Next and hides the list and select-all row,
                        // so paging cannot start from an empty screen.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        ll_selectall.setVisibility(View.GONE);
                        String DisplayMessage = jnodeObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-service.example/services/ManageStudentListForPromoteService.asmx/GetStudentDetailList");


    }

    /**
     * Shows the fail_students confirmation dialog. Its close and cancel controls only dismiss it.
     * Confirm posts the selected IDs to FailOrReassignStatusUpdate, and on success it closes the
     * dialog and reloads the list.
     */
    private void FailReassignApiCall() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog supplies the window. The buttons below
        // are looked up on this view, not on the fragment layout.
        final View dialogView = inflater.inflate(R.layout.fail_students, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();


        ImageView close =(ImageView) dialogView.findViewById(R.id.closepopup);
        Button cancel= (Button) dialogView.findViewById(R.id.cancel);
        Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null means no selection has been made since the last load. A list emptied by
                // deselecting is not null and still passes this check.
                if(appController.getPromoteStudent_list() != null){

                    // Builds a comma-separated list from ArrayList.toString by stripping the
                    // brackets: IDs 12 and 15 give "[12, 15]" and then "12, 15".
                    String collect = appController.getPromoteStudent_list().toString().replace("[", "").replace("]", "");

                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("studentIdList",collect);
                    // The employee ID is stored as a string, with an empty default if it is
                    // missing, unlike the integer entity and branch IDs.
                    params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                    params.put("academicyearId",appController.getPromoteStudent_AcademicID());
                    params.put("sectionId",appController.getPromoteStudent_SectionID());

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {

                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray extract_json = obj.getJSONArray("StudentInformation");
                                JSONObject jnodeObj = extract_json.getJSONObject(0);
                                String ResponseData = jnodeObj.getString("StatusCode");

                                if (ResponseData.equals("200"))
                                {
                                    // On success the dialog is closed, the server message is
                                    // shown, and the reload below clears the selection.
                                    alertDialog.dismiss();
                                    String DisplayMessage = extract_json.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                   //reload the student list
                                    getPromoteStudentListApiCall();

                                }
                                else {

                                    // On failure the dialog stays open, so the user can confirm
                                    // again or cancel.
                                    String DisplayMessage = jnodeObj.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-service.example/services/ManageStudentListForPromoteService.asmx/FailOrReassignStatusUpdate");


                }else {

                    Toast.makeText(getActivity(), "Select Atlease One Student", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

}
