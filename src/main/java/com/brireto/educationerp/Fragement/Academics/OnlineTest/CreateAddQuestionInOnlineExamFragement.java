/*
 * Lists the questions of the chosen question category for an online exam, lets the user pick them
 * one by one or all at once, and posts the picks to the service that attaches them to the exam.
 * getQuestionList fills array_add_question from the service and wires row taps. Both row taps and
 * the select-all checkbox keep arraydata (question ids) and defaultmarks (their marks) as parallel
 * lists and hand them to AppController. AssignQuestion reads those lists back from AppController,
 * joins each with dashes and sends them with exam and login values from SharedPreferences. On
 * success the screen is replaced by OnlineExamFragement.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.AddQuestionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.CreateAddQuestionAdapter;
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
 * The selection is kept in three places that have to agree: the checked flag on each
 * AddQuestionPOJO, the arraydata and defaultmarks lists here, and the lists handed to
 * AppController, which AssignQuestion reads.
 */
public class CreateAddQuestionInOnlineExamFragement extends Fragment {

    LinearLayout assign_btn, backward;
    LinearLayout ll_selectAll;
    /**
     * Ids of the selected questions in the order they were picked; index i pairs with index i of
     * defaultmarks.
     */
    ArrayList<String> arraydata = new ArrayList<String>();
    /**
     * Default marks of the selected questions, kept parallel to arraydata so that removing by
     * index drops the matching mark.
     */
    ArrayList<String> defaultmarks = new ArrayList<String>();
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView testName, examMarks, totalQue,error;
    /**
     * Questions loaded from the service; stays null until a successful response, which is why the
     * select-all listener tests it before acting.
     */
    ArrayList<AddQuestionPOJO> array_add_question;
    CreateAddQuestionAdapter createaddQuestionAdapter;
    RecyclerView recycler_view;
    Map<String, String> params;
    ArrayList<String> checked_items, checked_default_marks;
    CheckBox checkbox_selectAll;
    /**
     * Raised while a row tap sets checkbox_selectAll in code, so the select-all listener does not
     * rebuild the selection from scratch.
     */
    boolean ISFROMRECYCLER = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_createaddquestion_online_exam, container, false);
        // Inflate the layout for this fragment
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        checkbox_selectAll = (CheckBox) rootView.findViewById(R.id.checkbox_selectAll);
        ll_selectAll = (LinearLayout) rootView.findViewById(R.id.ll_selectall);
        testName = (TextView) rootView.findViewById(R.id.testName);
        // Test name and exam marks come from values stored earlier under the create_ keys; the
        // examMarks text is sent back later as the examMarks parameter.
        testName.setText(sharedpreferences.getString("create_test_name", ""));
        examMarks = (TextView) rootView.findViewById(R.id.examMarks);
        examMarks.setText(sharedpreferences.getString("create_exam_marks", ""));
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        totalQue = (TextView) rootView.findViewById(R.id.totalQue);
        assign_btn = (LinearLayout) rootView.findViewById(R.id.assign_btn);
        assign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignQuestion();
            }
        });
        error = (TextView) rootView.findViewById(R.id.error);
        // The list request starts before the select-all listener is set; until it returns
        // array_add_question is null, so an early toggle is ignored.
        getQuestionList();

        checkbox_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips toggles made by the row-tap sync and toggles made before the list has
                // loaded.
                if (!ISFROMRECYCLER && array_add_question != null) {
                    Log.e("CheckedChangeListener ", "check box *****");
                    // Both lists are replaced with empty ones first, so checking rebuilds the
                    // selection in list order and unchecking leaves it empty.
                    arraydata = new ArrayList<String>();
                    defaultmarks = new ArrayList<String>();
                    if (isChecked) {

                        // Example: three loaded questions give an arraydata of their three ids and
                        // a defaultmarks of their three marks, in the same order.
                        for (int i = 0; i < array_add_question.size(); i++) {
                            arraydata.add(array_add_question.get(i).getQuestionId());
                            defaultmarks.add(array_add_question.get(i).getDefaultMarks());
                            array_add_question.get(i).setChecked(true);
                        }
                        appController.setCreateAddQuestionId(arraydata);
                        appController.setCreateAddQuestionDefaultMArks(defaultmarks);
                        Log.e("Called ", "133 ID size " + appController.getCreateAddQuestionId() + " name size " + appController.getCreateAddQuestionDefaultMArks());
                    } else {

                        // The lists are already empty here, so what this loop changes is the
                        // checked flag of every row; the controller then receives the two empty
                        // lists.
                        for (int i = 0; i < array_add_question.size(); i++) {

                            arraydata.remove(array_add_question.get(i).getQuestionId());
                            defaultmarks.remove(array_add_question.get(i).getDefaultMarks());
                            array_add_question.get(i).setChecked(false);
                        }
                        appController.setCreateAddQuestionId(arraydata);
                        appController.setCreateAddQuestionDefaultMArks(defaultmarks);
                        Log.e("Called ", "148 ID size " + appController.getCreateAddQuestionId() + " name size " + appController.getCreateAddQuestionDefaultMArks());
                    }
                    // A new adapter is attached so the rows redraw with the checked flags just
                    // changed.
                    createaddQuestionAdapter = new CreateAddQuestionAdapter(getActivity(), array_add_question);
                    recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    recycler_view.setNestedScrollingEnabled(false);
                    recycler_view.setAdapter(createaddQuestionAdapter);
                }
            }
        });
        return rootView;
    }

    private void getQuestionList() {
        params = new HashMap<String, String>();
        // Login ids are stored as ints and sent as text; a missing key sends "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The question category picked on the earlier create-exam step decides which questions the
        // service returns.
        params.put("examQueCatId", sharedpreferences.getString("spinner_createExam_qc", ""));

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("examQueCatId", sharedpreferences.getString("spinner_createExam_qc", ""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Element 0 of ManageOnlineExamInformation is a status record with StatusCode
                    // and DisplayMessage; the questions start at element 1.
                    JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    if (jsonObject1.getString("StatusCode").equals("200")) {
                        array_add_question = new ArrayList<AddQuestionPOJO>();
                        // Example: an array of length 4 holds one status record and three
                        // questions, so j runs from 1 to 3 and totalQue shows 3.
                        for (int j = 1; j < jsonArray.length(); j++) {
                            JSONObject j1 = jsonArray.getJSONObject(j);
                            AddQuestionPOJO addQuestionPOJO = new AddQuestionPOJO();
                            addQuestionPOJO.setQuestionId(j1.getString("QUESTIONID"));
                            addQuestionPOJO.setQuestionName(j1.getString("QUESTION"));
                            addQuestionPOJO.setDefaultMarks(j1.getString("DEFAULTMARKS"));
                            array_add_question.add(addQuestionPOJO);
                        }
                        createaddQuestionAdapter = new CreateAddQuestionAdapter(getActivity(), array_add_question);
                        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view.setNestedScrollingEnabled(false);
                        recycler_view.setAdapter(createaddQuestionAdapter);
                        // With no questions, totalQue keeps whatever text the layout gave it.
                        if (array_add_question.size() != 0) {
                            int size = array_add_question.size();
                            Log.e("size", String.valueOf(size));
                            totalQue.setText(String.valueOf(size));
                        }

                        // The handler looks up array_add_question by adapter position, which
                        // matches because the adapter was built from this same list.
                        recycler_view.addOnItemTouchListener(
                                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {
                                        Log.e("id que  ", array_add_question.get(position).getDefaultMarks());
                                        // A tap toggles the row: a checked row is taken out of
                                        // both lists, an unchecked one is appended to both.
                                        if (array_add_question.get(position).isChecked()) {
                                            // The mark is removed at the same position as its id,
                                            // so the order of marks keeps matching the order of ids.
                                            int index = arraydata.indexOf(array_add_question.get(position).getQuestionId());
                                            // index is an int, so remove drops the element at that
                                            // position rather than searching for an equal value.
                                            arraydata.remove(index);
                                            array_add_question.get(position).setChecked(false);
                                            Log.e("before rempve EMPRemove", String.valueOf(defaultmarks));
                                            defaultmarks.remove(index);
                                            appController.setCreateAddQuestionId(arraydata);
                                            appController.setCreateAddQuestionDefaultMArks(defaultmarks);
                                            Log.e("Called ", "336");
                                            Log.e("id Que Remove", String.valueOf(arraydata));
                                            Log.e("mark Remove", String.valueOf(defaultmarks));
                                        } else {
                                            // New picks go to the end of both lists, so the order
                                            // of selection is the order sent to the server.
                                            arraydata.add(array_add_question.get(position).getQuestionId());
                                            array_add_question.get(position).setChecked(true);
                                            defaultmarks.add(array_add_question.get(position).getDefaultMarks());
                                            appController.setCreateAddQuestionId(arraydata);
                                            appController.setCreateAddQuestionDefaultMArks(defaultmarks);
                                            Log.e("Called ", "349");
                                            Log.e("id Que add", String.valueOf(arraydata));
                                            Log.e("mark add", String.valueOf(defaultmarks));
                                        }
                                        if (appController.getCreateAddQuestionId() != null) {
                                            // Keeps the select-all listener from rebuilding the selection
                                            ISFROMRECYCLER = true;
                                            // With nothing selected the checkbox is left as it is;
                                            // otherwise it is checked only when every loaded
                                            // question is selected, e.g. 5 of 5 checks it and 4 of
                                            // 5 clears it.
                                            if (appController.getCreateAddQuestionId().size() != 0) {
                                                if (appController.getCreateAddQuestionId().size() == array_add_question.size()) {
                                                    checkbox_selectAll.setChecked(true);
                                                } else {
                                                    checkbox_selectAll.setChecked(false);
                                                }
                                            }
                                        }
                                        // Cleared after the sync so that the user's own toggles of
                                        // checkbox_selectAll are handled again.
                                        ISFROMRECYCLER = false;
                                    }
                                })
                        );
                    } else {
                        // On a non-200 status the server's DisplayMessage is shown and
                        // array_add_question is not assigned, so select-all does nothing.
                        String str = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetQuesionList");
    }

    private void AssignQuestion() {
        // The selection is read back from AppController rather than the local lists, so it
        // reflects the last select-all or row tap that stored one.
        checked_items = appController.getCreateAddQuestionId();
        checked_default_marks = appController.getCreateAddQuestionDefaultMArks();
        Log.e("checked_id", String.valueOf(checked_items));
        Log.e("checked_default_marks", String.valueOf(checked_default_marks));
        // A null list means the controller holds no selection yet; an empty list passes these
        // checks and is sent as an empty string.
        if (appController.getCreateAddQuestionId() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Question according to exam marks");
        } else if (appController.getCreateAddQuestionDefaultMArks() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("default mark is empty");
        } else {
            // A single id gets a trailing dash, e.g. "12-", while several are joined without one,
            // e.g. "12-15-20".
            if (checked_items.size() == 1) {
                String size1sb = checked_items.get(0) + "-";
                Log.e("size1sb", size1sb);
                appController.setCheckedAddQuestionItemsId(size1sb);
            } else {
                StringBuilder sb = new StringBuilder();
                String separator = "";
                for (String s : checked_items) {
                    sb.append(separator);
                    separator = "-";
                    sb.append(s);
                }
                Log.e("StringBuilder", String.valueOf(sb));
                appController.setCheckedAddQuestionItemsId(String.valueOf(sb));
            }
            // Marks are joined the same way, so the n-th mark lines up with the n-th id in
            // chkExamQuestion.
            if (checked_default_marks.size() == 1) {
                String size1sbM = checked_default_marks.get(0) + "-";
                Log.e("size1sbM", size1sbM);
                appController.setCheckedAddQuestionDefaultMArks(size1sbM);
            } else {
                StringBuilder sb = new StringBuilder();
                String separator = "";
                for (String s : checked_default_marks) {
                    sb.append(separator);
                    separator = "-";
                    sb.append(s);
                }
                appController.setCheckedAddQuestionDefaultMArks(String.valueOf(sb));
            }

            // Repeats the login and category values sent by getQuestionList and adds the exam id,
            // the creator and the two joined selections.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("examQueCatId", sharedpreferences.getString("spinner_createExam_qc", ""));
            params.put("examId", sharedpreferences.getString("create_exam_id", ""));
            params.put("examQuestionPaperID", "0");
            params.put("createdBy", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("chkExamQuestion", appController.getCheckedAddQuestionItemsId());
            params.put("defualtMarks", appController.getCheckedAddQuestionDefaultMArks());
            // Taken from the TextView filled in onCreateView, so it carries the stored
            // create_exam_marks value.
            params.put("examMarks", examMarks.getText().toString());
            Log.e("PAram ", "*******");
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        // On success the server message is shown and the frame container switches
                        // to OnlineExamFragement; otherwise the user stays here and sees the
                        // message.
                        if (jsonObject1.getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            Fragment fragement = new OnlineExamFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();
                        } else {
                            String str = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed and leave this screen unchanged.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/InsertUpdateExamQuestionSet");
        }

    }

}
