/*
 * Shows a paged, searchable list of exam questions for one question category, fetched from the
 * GetExamQuestionList web service. The category is picked in QuestionCategoryListActivity, and
 * onResume then loads it through getQuestionBankData, which also stores the total row count in
 * shared preferences for the Next and Prev handlers to read. Paging does not fetch pages by
 * offset: each request asks for the first N rows, where N is NUM_ITEMS_PAGE as shown on
 * display_item_count, and the list then scrolls to the newest ten. The search box sends the same
 * request on each edit, with its text as the search key.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.QuestionCategoryListActivity;
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionBankListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.QuestionBankListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lives in a container with id frame; the back arrow and the create button leave this screen by
 * replacing that container's content.
 */
public class QuestionBankFragement extends Fragment
{
    SharedPreferences sharedpreferences;
    AppController appController;
    ListView qc_listview;
    QuestionBankListAdapter   questionBankListAdapter;
    /**
     * Each successful reply builds a fresh list and a fresh adapter instead of appending, so the
     * list shows only the rows of that reply.
     */
    ArrayList<QuestionBankListPOJO> array_bank_list;
    /**
     * Each request builds a new map here before sending, so no field is carried over from an
     * earlier call.
     */
    Map<String, String> params;
    ImageView back_arrow,close;
    Spinner question_cat_spinner;
    Button Prev,Next,display_item_count,create_question_bank;
    /**
     * Number of rows requested, counted from the first row. It starts at 10 and moves in steps of
     * 10. Prev only lowers it while it is above 10, so in this code it never falls below 10.
     */
    public int NUM_ITEMS_PAGE = 10 ;
    /**
     * TotalCount from the last successful getQuestionBankData reply, kept as text and copied to
     * shared preferences under Total_count_questionbank.
     */
    public String TOTAL_LIST_ITEMS ;
    LinearLayout searchview,subject_linear;
    FloatingActionButton search;
    EditText question_category_edittext;
    TextView subject_text,nodata;
    EditText search_text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragement_questionbank_list, container, false);

        // This preferences file supplies the login entity and branch ids sent with every request.
        // It also holds the total count that paging compares against.
        sharedpreferences =getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();

        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        search = (FloatingActionButton) view.findViewById(R.id.fab_search);
        searchview = (LinearLayout) view.findViewById(R.id.searchview);
        create_question_bank = (Button) view.findViewById(R.id.create_question_bank);
        create_question_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Swaps in the question bank creation form. No back-stack entry is added to the
                // transaction.
                Fragment fragment = new com.brireto.educationerp.Fragement.Academics.OnlineTest.CreateQuestionBankFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        subject_linear = (LinearLayout) view.findViewById(R.id.subject_linear);
        subject_linear.setVisibility(View.GONE);

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Returns to the online test screen by replacing this fragment rather than by
                // popping a back stack.
                Fragment fragment = new com.brireto.educationerp.Fragement.Academics.OnlineTestFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        question_category_edittext= (EditText) view.findViewById(R.id.question_category_edittext);
        // Clearing both the field and the AppController selection means onResume loads nothing
        // until a category is picked again, so a selection left from an earlier visit is not
        // reused.
        question_category_edittext.setText("");
        appController.setSelectedQuestionCategoryId(null);
        appController.setSelectedQuestionCAtegoryName(null);

        question_category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on AppController before the picker starts. onResume later reads the selected
                // category name from AppController and loads that category.
                appController.setQuestionCategoRYFlag("MainQuestionBank");
                Intent i = new Intent(getActivity(),QuestionCategoryListActivity.class);
                // NO_HISTORY keeps the picker activity out of the history stack once it is left.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        subject_text = (TextView) view.findViewById(R.id.subject_text);
        close = (ImageView) view.findViewById(R.id.close);
        nodata = (TextView) view.findViewById(R.id.textView2);
        search_text = (EditText) view.findViewById(R.id.search_text);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.GONE);
                // Setting the text runs the watcher on search_text, so closing the search bar
                // reloads the list with an empty search key.
                search_text.setText("");
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        qc_listview = (ListView) view.findViewById(R.id.qc_listview);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // This button text is what requests send as displayLength and what paging compares with
        // the total, so it must change whenever NUM_ITEMS_PAGE does.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons stay off until a load succeeds. getQuestionBankData turns Next on
        // after it has stored the total.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = sharedpreferences;
                // Stays empty until a successful getQuestionBankData reply has stored the total.
                String Value = sharedPreferences.getString("Total_count_questionbank", "");
                // Because NUM_ITEMS_PAGE never drops below 10, this check passes on every click.
                if(NUM_ITEMS_PAGE>=10)
                {
                    // Next is only enabled once getQuestionBankData has stored the total. The
                    // comparison uses the count shown on the button, which always mirrors
                    // NUM_ITEMS_PAGE.
                    if (Integer.valueOf(Value)>Integer.valueOf(display_item_count.getText().toString()))
                    {
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    getQuestionBankData();
                    Prev.setEnabled(true);
                    }
                    else
                    {
                        // Example: with a total of 25, a click at 20 raises the count to 30. The
                        // next click finds 25 not above 30 and lands here.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
            });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = sharedpreferences;
                String Value = sharedPreferences.getString("Total_count_questionbank", "");

                // At 10 the first rows are already shown, so the click does nothing.
                if(NUM_ITEMS_PAGE>10)
                {
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The comparison runs after lowering the count. With a total of 25 and a count
                    // of 30, the count becomes 20, and 25 > 20 fetches 20 rows. With a total of
                    // 15, the same click gives 15 > 20 false and reaches the end-of-records
                    // branch, and the count stays lowered.
                    if (Integer.valueOf(Value)>Integer.valueOf(display_item_count.getText().toString()))
                    {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("examQuestionCatId", appController.getSelectedQuestionCategoryId());
                        params.put("questionId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", search_text.getText().toString());
                        // Sends the same request as getQuestionBankData. The reply updates only
                        // the list, the scroll position and Next; the stored total and the subject
                        // text stay as they were.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                            {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray examQuestionArray = jsonObject.getJSONArray("ExamQuestionInformation");

                                    // Entry 0 carries StatusCode and, when that is not 200,
                                    // DisplayMessage.
                                    JSONObject statusObject = examQuestionArray.getJSONObject(0);
                                    String status = statusObject.getString("StatusCode");
                                    if (status.equals("200"))
                                    {
                                        nodata.setVisibility(View.GONE);
                                        qc_listview.setVisibility(View.VISIBLE);


                                        // Question rows start at entry 2, as in
                                        // getQuestionBankData.
                                        array_bank_list = new ArrayList<QuestionBankListPOJO>();
                                        for (int i = 2; i < examQuestionArray.length(); i++) {

                                            JSONObject c = examQuestionArray.getJSONObject(i);
                                            QuestionBankListPOJO data = new QuestionBankListPOJO();
                                            data.setQuestionId(c.getString("QUESTIONID"));
                                            data.setQuestionName(c.getString("QUESTION"));
                                            data.setDefaultMark(c.getString("DEFAULTMARKS"));
                                            data.setStatus(c.getString("STATUSNAME"));
                                            data.setDeleteStatus(c.getString("DELETESTATUS"));
                                            data.setExamquecatId(c.getString("QUESTIONCATID"));
                                            array_bank_list.add(data);
                                        }

                                        questionBankListAdapter = new QuestionBankListAdapter(getActivity(), array_bank_list);
                                        qc_listview.setAdapter(questionBankListAdapter);

                                        // Scrolls to the first row of the newest ten: a count of
                                        // 20 selects position 10.
                                        qc_listview.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Next may have disabled and greyed itself at the end of
                                        // the list. Stepping back leaves rows after the view
                                        // again, so it is restored here.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    }
                                    else
                                    {
                                        String  displaymessage= statusObject.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    // Errors are only logged. The list view keeps whatever adapter
                                    // it had before.
                                    e.printStackTrace();
                                }


                            }
                        }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/GetExamQuestionList");
                    }
                    else
                    {
                        // Greyed like Next at its end. Next's state is left as it was.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        search_text.addTextChangedListener(new TextWatcher() {
            // Runs after every edit, including each typed character and the clear in the close
            // handler. Each run sends one request with the current count as displayLength.
            public void afterTextChanged(Editable s){

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("examQuestionCatId", appController.getSelectedQuestionCategoryId());
                params.put("questionId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", search_text.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray examQuestionArray = jsonObject.getJSONArray("ExamQuestionInformation");
                            JSONObject statusObject = examQuestionArray.getJSONObject(0);
                            String status = statusObject.getString("StatusCode");
                            if (status.equals("200"))
                            {
                                nodata.setVisibility(View.GONE);
                                qc_listview.setVisibility(View.VISIBLE);
                                // Unlike getQuestionBankData, this path leaves the stored total,
                                // the subject text, the scroll position and both paging buttons
                                // unchanged.
                                array_bank_list = new ArrayList<QuestionBankListPOJO>();
                                for (int i = 2; i < examQuestionArray.length(); i++) {

                                    JSONObject c = examQuestionArray.getJSONObject(i);
                                    QuestionBankListPOJO data = new QuestionBankListPOJO();
                                    data.setQuestionId(c.getString("QUESTIONID"));
                                    data.setQuestionName(c.getString("QUESTION"));
                                    data.setDefaultMark(c.getString("DEFAULTMARKS"));
                                    data.setStatus(c.getString("STATUSNAME"));
                                    data.setDeleteStatus(c.getString("DELETESTATUS"));
                                    data.setExamquecatId(c.getString("QUESTIONCATID"));
                                    array_bank_list.add(data);
                                }
                                questionBankListAdapter = new QuestionBankListAdapter(getActivity(), array_bank_list);
                                qc_listview.setAdapter(questionBankListAdapter);


                            }
                            else
                            {
                                String displayMessage = statusObject.getString("DisplayMessage");
                                // On failure the list is hidden, but its previous adapter stays in
                                // place.
                                Toast.makeText(appController, displayMessage, Toast.LENGTH_SHORT).show();
                                nodata.setVisibility(View.VISIBLE);
                                qc_listview.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/GetExamQuestionList");

            }

            public void  beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void  onTextChanged(CharSequence s, int start, int before, int count){

            }
        });
        return view;
    }

    /**
     * Runs on first display and each time the fragment comes back to the front. A non-null
     * category name in AppController, cleared in onCreateView, triggers a reload using the current
     * count and search text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getSelectedQuestionCAtegoryName() != null) {
            question_category_edittext.setText(appController.getSelectedQuestionCAtegoryName());
            getQuestionBankData();
        }

    }

    /**
     * Full load of the chosen category using entity, branch, category id, current count and search
     * text. This is the only method that records the total count and sets the subject text.
     */
    private void getQuestionBankData()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examQuestionCatId", appController.getSelectedQuestionCategoryId());
        params.put("questionId", "0");
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", search_text.getText().toString());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray examQuestionArray = jsonObject.getJSONArray("ExamQuestionInformation");

                    JSONObject statusObject = examQuestionArray.getJSONObject(0);
                    String status = statusObject.getString("StatusCode");
                    if (status.equals("200"))
                    {
                        nodata.setVisibility(View.GONE);
                        qc_listview.setVisibility(View.VISIBLE);


                        // entry 0 holds the status, entry 1 the subject; question rows start at 2
                        array_bank_list = new ArrayList<QuestionBankListPOJO>();
                        for (int i = 2; i < examQuestionArray.length(); i++) {

                            JSONObject c = examQuestionArray.getJSONObject(i);
                            QuestionBankListPOJO data = new QuestionBankListPOJO();
                            data.setQuestionId(c.getString("QUESTIONID"));
                            data.setQuestionName(c.getString("QUESTION"));
                            data.setDefaultMark(c.getString("DEFAULTMARKS"));
                            data.setStatus(c.getString("STATUSNAME"));
                            data.setDeleteStatus(c.getString("DELETESTATUS"));
                            data.setExamquecatId(c.getString("QUESTIONCATID"));
                            // Of the three parsers in this class, only this one reads UPDATEFLAG.
                            data.setUpdateFlag(c.getString("UPDATEFLAG"));
                            array_bank_list.add(data);
                        }

                        questionBankListAdapter = new QuestionBankListAdapter(getActivity(), array_bank_list);
                        qc_listview.setAdapter(questionBankListAdapter);

                        // On the first load the count is 10, so the selection is position 0.
                        qc_listview.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                        // TotalCount sits on the first question row. A 200 reply with fewer than
                        // three entries throws here, and the catch only logs it after the list has
                        // already been replaced.
                        TOTAL_LIST_ITEMS = examQuestionArray.getJSONObject(2).getString("TotalCount");
                        // Entry 1 supplies SUBJECTNAME for the header text.
                        String examCatId=examQuestionArray.getJSONObject(1).getString("SUBJECTNAME");
                        subject_text.setText(examCatId);

                        // Persisting the total lets the Next and Prev handlers read it later
                        // without keeping the reply. apply queues an asynchronous write, and
                        // commit then writes synchronously.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_questionbank", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        Next.setEnabled(true);

                        int totalRecords=Integer.parseInt(TOTAL_LIST_ITEMS);

                    }
                    else
                    {
                        String displayMessage = statusObject.getString("DisplayMessage");
                        Toast.makeText(appController, displayMessage, Toast.LENGTH_SHORT).show();
                        // For this message the subject row is hidden. For any other message a
                        // further toast is shown with the activity context.
                        if(displayMessage.equals("No data available in table"))
                        {
                            subject_linear.setVisibility(View.GONE);
                        }
                        else
                        {
                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                        }
                        nodata.setVisibility(View.VISIBLE);
                        qc_listview.setVisibility(View.GONE);
                        // With Next off, paging cannot start from this empty state. The empty
                        // adapter drops the rows of the previous category.
                        Next.setEnabled(false);
                        array_bank_list = new ArrayList<QuestionBankListPOJO>();
                        questionBankListAdapter = new QuestionBankListAdapter(getActivity(), array_bank_list);
                        qc_listview.setAdapter(questionBankListAdapter);
                    }
                } catch (Exception e) {
                    // JSON errors, including a key missing from any question row, are only logged.
                    // Rows parsed before the error are not shown, because the adapter is set only
                    // after the loop.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/GetExamQuestionList");
    }
}
