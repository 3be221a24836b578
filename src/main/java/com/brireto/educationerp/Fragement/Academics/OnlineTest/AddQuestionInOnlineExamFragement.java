/*
 * Lets a staff user pick questions from one question category and assign them to an online exam,
 * working from values kept in the shared "EducationERP" preferences. onCreateView fires three
 * independent POST requests: one decides whether the assign button is shown, one fetches the
 * exam's saved question selection and paper ID, and getQuestionList loads the category's questions
 * into a tappable list. Selected question IDs and their default marks live in two parallel lists
 * that must stay index-aligned; AssignQuestion joins each with "-" and posts them together with
 * the stored paper ID. Pre-checking rows only works if the saved-selection callback has set
 * selected_QuestionID before the question list response is handled.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.AddQuestionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.AddQuestionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each server response read here is a "ManageOnlineExamInformation" array whose element 0 carries
 * StatusCode and DisplayMessage, with any data rows starting at index 1.
 */
public class AddQuestionInOnlineExamFragement extends Fragment {


    LinearLayout backward, assign_btn;

    SharedPreferences sharedpreferences;
    TextView testName, examMarks, totalQue, error;

    /**
     * Shared by every request in this class; each request assigns a fresh map before filling it.
     */
    Map<String, String> params;
    ArrayList<AddQuestionPOJO> array_add_question;
    RecyclerView recycler_view;
    AddQuestionAdapter addQuestionAdapter;
    /**
     * Raw joined ID string from the saved-selection response; getQuestionList splits it to decide
     * which rows start checked.
     */
    String selected_QuestionID;
    AppController appController;
    /**
     * IDs of the currently checked questions, in the order they were checked. Index i here and
     * index i in collection1Marks always describe the same question, because every add and remove
     * touches both lists together.
     */
    final ArrayList<String> collection = new ArrayList<String>();
    /**
     * Default marks of the checked questions, parallel to collection.
     */
    ArrayList<String> collection1Marks = new ArrayList<String>();
    String newstr, newstr1;
    ArrayList<String> checked_items, checked_default_marks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_addquestion_online_exam, container, false);
        // Login IDs and the selected exam, category, test name and marks are all read from this
        // preferences store.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        backward = (LinearLayout) view.findViewById(R.id.backward);
        // Back returns to the exam search screen by replacing the content frame; no back-stack
        // entry is added.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchOnlineExamFragement common_fragment = new SearchOnlineExamFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, common_fragment);
                fragmentTransaction.commit();
            }
        });

        testName = (TextView) view.findViewById(R.id.testName);
        // A missing key leaves the header text empty.
        testName.setText(sharedpreferences.getString("selected_question_testname", ""));
        examMarks = (TextView) view.findViewById(R.id.examMarks);
        examMarks.setText(sharedpreferences.getString("selected_question_mark", ""));
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        totalQue = (TextView) view.findViewById(R.id.totalQue);
        error = (TextView) view.findViewById(R.id.error);

        assign_btn = (LinearLayout) view.findViewById(R.id.assign_btn);
        assign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignQuestion();
            }
        });

        params = new HashMap<String, String>();
        // Integer IDs default to 0, so a missing login value is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examID", sharedpreferences.getString("selected_examId", ""));
        // Decides whether questions may be assigned: status "200" hides the assign button, "500"
        // shows it, and any other status only shows the server's DisplayMessage, leaving the
        // button in its layout state. Parse failures are printed and ignored.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonMainArr = jsonResponse.getJSONArray("ManageOnlineExamInformation");
                    String str_status_success = jsonMainArr.getJSONObject(0).getString("StatusCode");
                    if (str_status_success.equals("200")) {
                        assign_btn.setVisibility(View.GONE);
                    } else if (str_status_success.equals("500")) {
                        assign_btn.setVisibility(View.VISIBLE);
                    } else {
                        String successMsg = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/RestrictForAssignAndDelete");

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examId", sharedpreferences.getString("selected_examId", ""));
        params.put("examQuestionCategoryID", sharedpreferences.getString("selected_question_category", ""));

        // Fetches the question selection already saved for this exam and category; row 1 carries
        // the joined QUESTIONID string and the EXAMPAPERID.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonMainArr = jsonResponse.getJSONArray("ManageOnlineExamInformation");
                    String str_status_success = jsonMainArr.getJSONObject(0).getString("StatusCode");
                    if (str_status_success.equals("200")) {
                        // Kept both in the field, for pre-checking in getQuestionList, and in
                        // AppController.
                        selected_QuestionID = jsonMainArr.getJSONObject(1).getString("QUESTIONID");
                        appController.setSelected_addQUestion(selected_QuestionID);

                        String selectedPaperID = jsonMainArr.getJSONObject(1).getString("EXAMPAPERID");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Saved so AssignQuestion can send it as examQuestionPaperID; if this
                        // response never succeeds, that parameter falls back to an empty string.
                        editor.putString("selected_paperID", selectedPaperID);
                        editor.apply();
                        editor.commit();

                    } else if (str_status_success.equals("500")) {
                        Toast.makeText(getActivity(), "Please Select Question", Toast.LENGTH_SHORT).show();
                    } else {
                        String successMsg = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/SeletedQuestionListForAddQuestion");

        // Started right after the two requests above; the callbacks run in whatever order the
        // responses arrive.
        getQuestionList();
        return view;
    }

    /**
     * Validates the selection, joins the parallel lists into "-"-separated strings, stores them on
     * AppController and posts them with the exam identifiers.
     */
    private void AssignQuestion() {

        // With nothing checked the request is not sent; the error text is shown instead.
        if (collection.size() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Question according to exam marks");
        } else if (collection1Marks.size() == 0) {

            error.setVisibility(View.VISIBLE);
            error.setText("default mark is empty");

        } else {

            // A single ID still gets a trailing separator: ["12"] becomes "12-".
            if (collection.size() == 1) {

                String str_qid = (collection.get(0) + "-");
                Log.e("size1sb", str_qid);
                appController.setCheckedItemInAddQuestionFragement(str_qid);

            } else {

                // The prefix starts empty and becomes "-" after the first item, so separators fall
                // only between items: ["12","15","20"] becomes "12-15-20".
                StringBuilder sb = new StringBuilder();
                String prefix = "";
                for (String item : collection) {
                    sb.append(prefix);
                    prefix = "-";
                    sb.append(item);
                }

                Log.e("StringBuilder", String.valueOf(sb));
                appController.setCheckedItemInAddQuestionFragement(String.valueOf(sb));
            }

            // Marks follow the same rule as IDs, so the two strings stay position-aligned: ["5"]
            // becomes "5-", ["5","3"] becomes "5-3".
            if (collection1Marks.size() == 1) {
                String str_queM = collection1Marks.get(0) + "-";
                Log.e("size1sbM", str_queM);
                appController.setCheckedQueMArks(str_queM);

            } else {
                StringBuilder sbM = new StringBuilder();
                String prefix = "";
                for (String item : collection1Marks) {
                    sbM.append(prefix);
                    prefix = "-";
                    sbM.append(item);
                }
                appController.setCheckedQueMArks(String.valueOf(sbM));
            }

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("examQueCatId", sharedpreferences.getString("selected_question_category", ""));
            params.put("examId", sharedpreferences.getString("selected_examId", ""));
            params.put("examQuestionPaperID", sharedpreferences.getString("selected_paperID", ""));
            params.put("createdBy", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // Read back from AppController right after being set above, so these are the strings
            // just built.
            params.put("chkExamQuestion", appController.getCheckedItemInAddQuestionFragement());
            params.put("defualtMarks", appController.getCheckedQueMArks());
            // The exam total is taken from the header text, which was filled from the
            // "selected_question_mark" preference.
            params.put("examMarks", examMarks.getText().toString());
            // On "200" the server message is toasted and the screen returns to exam search; any
            // other status only toasts the message and keeps the current selection.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonResponse = new JSONObject(jsonFromNet);
                        JSONArray jsonMainArr = jsonResponse.getJSONArray("ManageOnlineExamInformation");
                        String str_status_success = jsonMainArr.getJSONObject(0).getString("StatusCode");
                        if (str_status_success.equals("200")) {
                            String successMsg = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                            SearchOnlineExamFragement common_fragment = new SearchOnlineExamFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, common_fragment);
                            fragmentTransaction.commit();

                        } else {
                            String successMsg = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/InsertUpdateExamQuestionSet");

        }
    }

    /**
     * Loads every question of the selected category, marks the ones found in selected_QuestionID
     * as checked, and binds the list with tap-to-toggle handling.
     */
    private void getQuestionList() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examQueCatId", sharedpreferences.getString("selected_question_category", ""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonMainArr = jsonResponse.getJSONArray("ManageOnlineExamInformation");
                    String str_status_success = jsonMainArr.getJSONObject(0).getString("StatusCode");
                    if (str_status_success.equals("200")) {

                        array_add_question = new ArrayList<>();
                        // Starts at 1 to skip the status row; a response holding only the status
                        // row gives an empty list.
                        for (int i = 1; i < jsonMainArr.length(); i++) {
                            JSONObject json_data = jsonMainArr.getJSONObject(i);
                            AddQuestionPOJO addQuestionPOJO = new AddQuestionPOJO();
                            addQuestionPOJO.setQuestionId(json_data.getString("QUESTIONID"));
                            addQuestionPOJO.setQuestionName(json_data.getString("QUESTION"));
                            addQuestionPOJO.setDefaultMarks(json_data.getString("DEFAULTMARKS"));
                            array_add_question.add(addQuestionPOJO);
                        }

                        // A null selection, when the saved-selection response has not set it,
                        // yields no pre-checked rows. Otherwise the string is split on its
                        // separator character, e.g. an ID string holding 12 and 15 gives
                        // ["12","15"].
                        String[] separated = selected_QuestionID == null ? new String[0] : selected_QuestionID.split("\u2195");

                        // Every row whose ID matches a split entry is checked and its ID and
                        // default mark are appended to both lists, so the parallel lists start out
                        // matching the checked rows.
                        for (int a = 0; a < array_add_question.size(); a++) {
                            for (int i = 0, len = separated.length; i < len; i++) {
                                if (array_add_question.get(a).getQuestionId().equals(separated[i])) {
                                    collection.add(separated[i]);
                                    collection1Marks.add(array_add_question.get(a).getDefaultMarks());
                                    array_add_question.get(a).setChecked(true);
                                }
                            }
                        }

                        addQuestionAdapter = new AddQuestionAdapter(getActivity(), array_add_question);
                        // A vertical, non-reversed list.
                        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        // Disabled so the list scrolls with its enclosing layout instead of on its
                        // own.
                        recycler_view.setNestedScrollingEnabled(false);
                        recycler_view.setAdapter(addQuestionAdapter);

                        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {

                                // Tapping a row toggles its checked state and keeps both
                                // collections in step with it. Removal drops the entry at the
                                // question ID's index from both lists.
                                if (array_add_question.get(position).isChecked()) {
                                    array_add_question.get(position).setChecked(false);
                                    // indexOf finds the ID's position in collection; the same
                                    // index in collection1Marks holds its mark. Example:
                                    // collection ["12","15"] with marks ["5","3"]; unticking 15
                                    // gives index 1 and leaves ["12"] and ["5"].
                                    int index = collection.indexOf(array_add_question.get(position).getQuestionId());
                                    collection.remove(index);
                                    collection1Marks.remove(index);
                                } else {
                                    // A newly checked question is appended to the end of both
                                    // lists, keeping them aligned.
                                    array_add_question.get(position).setChecked(true);
                                    collection.add(array_add_question.get(position).getQuestionId());
                                    collection1Marks.add(array_add_question.get(position).getDefaultMarks());
                                }
                            }
                        }));
                        // The count is written only for a non-empty list; otherwise totalQue keeps
                        // its layout text.
                        if (array_add_question.size() != 0) {

                            int size = array_add_question.size();
                            Log.e("size", String.valueOf(size));
                            totalQue.setText(String.valueOf(size));

                        }

                    } else {
                        // Any non-"200" status shows the server message and leaves the list
                        // unbound.
                        String successMsg = jsonMainArr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // JSON or missing-key errors are only printed, so the list may be left partly
                    // set up or empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetQuesionList");
    }

}
