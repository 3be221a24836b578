/*
 * Shows the current exam's broadsheet for one batch and section as plain text rows, and reloads it
 * as the user types a search key. On creation, two POST requests fetch the active academic year
 * and the current internal exam id into fields. The callback that completes while the other field
 * is already set calls getBroadSheetStudentData for the unfiltered list. Every edit of the search
 * box sends the same broadsheet request with the typed text and rebuilds linear_list from the
 * reply. Both paths keep the row strings in collection_object, hand them to AppController, and
 * draw each row as a TextView followed by a theme divider.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.SearchBroadSheetAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBroadsheetFragement extends Fragment {
    EditText searchView;
    Button display_item_count, Prev, Next;
    public int NUM_ITEMS_PAGE = 10;
    public String TOTAL_LIST_ITEMS;
    TextView no_data, error;
    ListView list_marksheet;
    LinearLayout linear_list;
    SharedPreferences sharedpreferences;
    AppController appController;

    SearchBroadSheetAdapter searchBroadSheetAdapter;
    /**
     * Each entry is the JSON text of one response object after the status entry; both loaders fill
     * it and pass it to AppController.setCollection_saved.
     */
    ArrayList<String> collection_object = new ArrayList<>();
    ArrayList<String> collection_search = new ArrayList<>();
    LinearLayout backBtn;
    Map<String, String> params;
    /**
     * The startup callbacks fill active_acdemicID and ExamID, and each callback tests the other
     * for null to decide whether the initial load may start; both are then sent as academicyearId
     * and examId.
     */
    String active_acdemicID, active_academicName, ExamID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragement_search_broadsheet, container, false);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Batch and section ids for every broadsheet request are read from this application
        // object, not from fragment arguments.
        appController = (AppController) getActivity().getApplicationContext();

        // Login entity and branch ids come from the EducationERP preferences; getInt falls back to
        // 0, so a missing key is sent as the string "0".
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        searchView = (EditText) rootView.findViewById(R.id.searchView);
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        linear_list = (LinearLayout) rootView.findViewById(R.id.linear_list);

        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces whatever occupies R.id.frame with a new BroadsheetFragement; the
                // transaction is not added to the back stack.
                BroadsheetFragement broadsheetFragement = new BroadsheetFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, broadsheetFragement);
                fragmentTransaction.commit();
            }
        });

        // A new map is built for each request, so entries put for a later request never touch the
        // map already handed to an earlier task.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The two startup requests run independently and may finish in either order; the
        // broadsheet load waits for both.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject mainObj = null;
                try {
                    mainObj = new JSONObject(String.valueOf(jsonFromNet));
                    JSONArray jsonArray = mainObj.getJSONArray("AcademicYearList");
                    // Entry 0 of each reply array carries StatusCode and DisplayMessage, and data
                    // starts at entry 1. A 200 reply holding only the status entry makes
                    // getJSONObject(1) throw, and the catch below absorbs it.
                    String result = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (result.equals("200")) {
                        // Only entry 1 is taken as the active year; any later entries are ignored.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        if (ExamID != null) {
                            getBroadSheetStudentData();
                        }
                    } else {
                        // On a non-200 status the server's DisplayMessage is shown and
                        // active_acdemicID stays null, so this callback never starts the initial
                        // load.
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Malformed JSON, a missing key or a short array end here with only a stack
                    // trace, leaving active_acdemicID unset.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");


        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject mainObj = null;
                try {
                    mainObj = new JSONObject(String.valueOf(jsonFromNet));
                    JSONArray jsonArray = mainObj.getJSONArray("PublishExamTimeTableInformation");
                    String result = jsonArray.getJSONObject(0).getString("StatusCode");
                    // A non-200 reply is dropped without a message, unlike the academic year
                    // request, and ExamID keeps its previous value.
                    if (result.equals("200")) {

                        String examName = jsonArray.getJSONObject(1).getString("EXAMNAME");
                        // Only entry 1 is read. Its EXAMID becomes the exam sent with every
                        // broadsheet request from here on, including searches.
                        ExamID = jsonArray.getJSONObject(1).getString("EXAMID");
                        // The initial broadsheet load is sent by whichever startup request
                        // completes last, so that both ExamID and the academic year are known.
                        if (active_acdemicID != null) {
                            getBroadSheetStudentData();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");


        // Fires after every edit, so each keystroke sends its own request. Replies are applied as
        // their callbacks run, so with several requests in flight the one handled last decides
        // what the list shows.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // If typing starts before both startup requests have filled them, academicyearId
                // and examId go into the map as null values.
                params.put("batchId", appController.getBroadsheet_batchID());
                params.put("sectionId", appController.getBroadsheet_SectionID());
                params.put("academicyearId", active_acdemicID);
                params.put("examId", ExamID);
                // The whole current text is sent, not the change. Clearing the box sends an empty
                // searchKey, the same value getBroadSheetStudentData uses for the full list.
                params.put("searchKey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        JSONObject mainObj = null;
                        try {
                            mainObj = new JSONObject(String.valueOf(jsonFromNet));
                            Log.e("Response broadsheet  ", String.valueOf(mainObj));
                            JSONArray jsonArray = mainObj.getJSONArray("BroadSheetInformation");

                            String result = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (result.equals("200")) {

                                // Both lists and the views are emptied before refilling, so each
                                // search reply replaces the previous result instead of extending
                                // it.
                                collection_search.clear();
                                collection_object.clear();
                                linear_list.removeAllViews();

                                // Starts at 1 to skip the status entry; a reply with status plus 3
                                // rows yields 3 strings.
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    collection_object.add(String.valueOf(jsonObject));
                                }
                                // The same list object is passed again after each refill.
                                appController.setCollection_saved(collection_object);

                                Log.e("collection_object.size ", collection_object.size() + " * ");
                                for (int i = 0; i < collection_object.size(); i++) {

                                    String order = collection_object.get(i);
                                    String modified;
                                    // Every comma becomes a line break, including commas inside
                                    // values. {"NAME":"A","MARK":"90"} turns into {"NAME":"A" and
                                    // "MARK":"90"} on two lines, and the two steps below strip
                                    // this to NAME:A and MARK:90.
                                    modified = order.replaceAll(",", "\n");

                                    final TextView[] day = new TextView[collection_object.size()];
                                    final View[] day_view = new View[collection_object.size()];

                                    TextView DynamicTextView = new TextView(getActivity());
                                    View DynamicView = new View(getActivity());
                                    String string = modified;
                                    int top = DynamicTextView.getId();
                                    // Removes dollar signs, braces, pipes and single quotes.
                                    String str = string.replaceAll("[$|{|}|']", "");
                                    // Double quotes are removed separately because the character
                                    // class above does not include them.
                                    String newstring = str.replace("\"", "");

                                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.MATCH_PARENT);
                                    relativeParams.addRule(RelativeLayout.BELOW, top);
                                    LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    l1.setMargins(10, 10, 10, 10);
                                    // The 10-pixel margins on all sides separate the rows, since
                                    // the only other spacing is the divider view.
                                    DynamicTextView.setLayoutParams(l1);
                                    DynamicTextView.setText(newstring);
                                    DynamicTextView.setTextSize(14);
                                    linear_list.addView(DynamicTextView);

                                    day[i] = DynamicTextView;

                                    DynamicView =new View(getContext());
                                    LinearLayout.LayoutParams dynamicParams_divider1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);
                                    DynamicView.setLayoutParams(dynamicParams_divider1);

                                    // The divider drawable comes from the current theme's
                                    // listDivider attribute. The TypedArray is recycled only after
                                    // getDrawable has read from it, since it may not be used once
                                    // recycled.
                                    TypedArray styledAttributes1 = getContext().getTheme().obtainStyledAttributes(new int[] { android.R.attr.listDivider });
                                    Drawable divider_line = styledAttributes1.getDrawable(0);
                                    styledAttributes1.recycle();
                                    DynamicView.setBackgroundDrawable(divider_line);
                                    // Each row adds two children, text then divider, so a reply
                                    // with 3 rows leaves 6 views in linear_list.
                                    linear_list.addView(DynamicView);


                                }

                            } else {
                                // A non-200 reply, such as a search with no match, empties the
                                // list and the views before the server's message is shown, so no
                                // stale rows remain.
                                collection_object.clear();
                                linear_list.removeAllViews();
                                String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse errors after the clearing step above leave the list partly
                            // rebuilt or empty, with only a stack trace.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/BroadSheetService.asmx/GetAllBroadSheetList");

            }
        });


        return rootView;
    }

    /**
     * Sends the unfiltered broadsheet request for the stored batch, section, year and exam, and
     * draws the reply the same way the search watcher does. It is only called from the two startup
     * callbacks, each time after checking that the other id is already set.
     */
    private void getBroadSheetStudentData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getBroadsheet_batchID());
        params.put("sectionId", appController.getBroadsheet_SectionID());
        params.put("academicyearId", active_acdemicID);
        params.put("examId", ExamID);
        // An empty searchKey asks for the full broadsheet rather than a filtered one.
        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject mainObj = null;
                try {
                    mainObj = new JSONObject(String.valueOf(jsonFromNet));
                    JSONArray jsonArray = mainObj.getJSONArray("BroadSheetInformation");

                    // The same layout applies as in the other replies: status in entry 0, rows
                    // from entry 1 on.
                    String result = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (result.equals("200")) {
                        // Rows are appended to collection_object and linear_list as they stand;
                        // unlike the search path, nothing is cleared here first.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            collection_object.add(String.valueOf(jsonObject));
                        }

                        appController.setCollection_saved(collection_object);
                        for (int i = 0; i < collection_object.size(); i++) {

                            String order = collection_object.get(i);
                            String modified;
                            // Commas become line breaks so that each field of the row shows on its
                            // own line.
                            modified = order.replaceAll(",", "\n");

                            final TextView[] day = new TextView[collection_object.size()];
                            final View[] day_view = new View[collection_object.size()];


                            TextView DynamicTextView = new TextView(getActivity());
                            View DynamicView = new View(getActivity());
                            String string = modified;
                            int top = DynamicTextView.getId();
                            // The cleaning matches the search path, removing dollar signs, pipes,
                            // braces and single quotes, then double quotes, so both paths show
                            // rows in the same form.
                            String str = string.replaceAll("[$|{|}|']", "");
                            String newstring = str.replace("\"", "");
                            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            relativeParams.addRule(RelativeLayout.BELOW, top);
                            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            l1.setMargins(10, 10, 10, 10);
                            DynamicTextView.setLayoutParams(l1);
                            DynamicTextView.setText(newstring);
                            DynamicTextView.setTextSize(14);
                            linear_list.addView(DynamicTextView);

                            day[i] = DynamicTextView;

                            DynamicView =new View(getContext());
                            LinearLayout.LayoutParams dynamicParams_divider1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            DynamicView.setLayoutParams(dynamicParams_divider1);

                            // The divider is looked up from the theme again for every row, and
                            // each TypedArray is recycled right after its drawable is read.
                            TypedArray styledAttributes1 = getContext().getTheme().obtainStyledAttributes(new int[] { android.R.attr.listDivider });
                            Drawable divider_line = styledAttributes1.getDrawable(0);
                            styledAttributes1.recycle();
                            DynamicView.setBackgroundDrawable(divider_line);
                            linear_list.addView(DynamicView);

                        }
                    } else {
                        // A non-200 reply only shows the server's message; any views already in
                        // linear_list are left in place.
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any failure while parsing or drawing ends here with a stack trace and no
                    // message to the user.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/BroadSheetService.asmx/GetAllBroadSheetList");
    }
}
