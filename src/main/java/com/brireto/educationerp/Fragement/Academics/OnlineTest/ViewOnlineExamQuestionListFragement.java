/*
 * Shows the questions of the online-exam question category chosen earlier, under a header of
 * course, batch and section names. onCreateView inflates the layout and fills the header from
 * values held on the shared AppController. It then queues one POST on the app-wide Volley queue.
 * The response handler turns the JSON rows into ViewOnlineExamPOJO objects and binds them to the
 * ListView through ViewOnlineExamAdapter; any status other than "200" shows the server's message
 * instead. The request body is read from the "EducationERP" preferences only when Volley builds
 * it, so the login ids and the selected category must already be stored there.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brireto.educationerp.POJO.Academics.OnlineTest.ViewOnlineExamPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.ViewOnlineExamAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lives in a container with id frame, which the back button hands over to the search screen.
 */
public class ViewOnlineExamQuestionListFragement extends Fragment{

    /**
     * Rebuilt on every successful response together with array_view_questions, replacing any
     * earlier list.
     */
    ViewOnlineExamAdapter viewOnlineExamAdapter;
    ArrayList<ViewOnlineExamPOJO> array_view_questions;
    SharedPreferences sharedpreferences;
    LinearLayout backward;
    TextView courseName,batchName,sectionName;
    Map<String, String> params;
    ListView QuestionListview;
    AppController appController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_view_online_exam, container, false);

        // Same preferences file that getParams reads when the request is sent.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast needs the application object to be an AppController; any other application
        // class throws ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backward = (LinearLayout)view.findViewById(R.id.backward);
        // Uses replace, not add, and no back-stack entry, so this fragment is removed and the
        // system back key does not return to it.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchOnlineExamFragement searchOnlineExamFragement = new SearchOnlineExamFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, searchOnlineExamFragement);
                fragmentTransaction.commit();
            }
        });

        courseName = (TextView) view.findViewById(R.id.courseName);
        batchName = (TextView) view.findViewById(R.id.batchName);
        sectionName = (TextView) view.findViewById(R.id.sectionName);
        QuestionListview = (ListView) view.findViewById(R.id.QuestionListview);

        // Header text comes from state kept on AppController, not from fragment arguments, so it
        // shows whatever was last stored there.
        String C_name=  appController.getOnlineExamCourseName();
        String Batch=  appController.getOnlineExamBatchNAme();
        String Section=  appController.getOnlineExamSectionNAme();

        courseName.setText(C_name);
        batchName.setText(Batch);
        sectionName.setText(Section);

        // The call only queues the request, so the view is returned at once and the list stays
        // empty until onResponse runs.
        getQuestionListData();
        return view;
    }

    private void getQuestionListData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://school-portal.example/services/ManageOnlineExamService.asmx/ViewQuestion",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A parse error, a missing key or an empty array (getJSONObject(0)
                            // throws) all fall into the catch below, which only prints the stack
                            // trace, so the list stays empty and no message appears.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");

                            // The status is compared as text: "200" fills the list, and any other
                            // value, such as "500", shows DisplayMessage from the same first
                            // entry.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                                array_view_questions = new ArrayList<>();

                                // index 0 holds the status entry, questions follow
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    // For example, an array of length 4 yields three questions,
                                    // from indexes 1 to 3. A length of 1 gives an empty list and
                                    // an empty adapter.
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    ViewOnlineExamPOJO viewOnlineExamPOJO = new ViewOnlineExamPOJO();

                                    // Each getString throws if its key is absent, so one
                                    // incomplete question abandons the whole list before any
                                    // adapter is set.
                                    viewOnlineExamPOJO.setQuestionNAme(object.getString("QUESTION"));
                                    viewOnlineExamPOJO.setOption1(object.getString("OPTION1"));
                                    viewOnlineExamPOJO.setOption2(object.getString("OPTION2"));
                                    viewOnlineExamPOJO.setOption3(object.getString("OPTION3"));
                                    viewOnlineExamPOJO.setOption4(object.getString("OPTION4"));
                                    viewOnlineExamPOJO.setCORRECTANSWER(object.getString("CORRECTANSWER"));


                                    array_view_questions.add(viewOnlineExamPOJO);
                                }

                                viewOnlineExamAdapter = new ViewOnlineExamAdapter(getActivity(), array_view_questions);
                                QuestionListview.setAdapter(viewOnlineExamAdapter);

                            }
                            else {
                                String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops when the fragment is no longer attached, because the toasts below
                        // need the activity as their context.
                        if (getActivity() == null) {
                            return;
                        }
                        // A NetworkError gets a fixed connectivity message; timeouts, server
                        // errors and others show Volley's own message.
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {

            // Volley calls this while building the request, so the values are whatever the
            // preferences hold at send time, sent as form fields. A missing id becomes "0" and a
            // missing category becomes an empty string.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("examQueCatId", sharedpreferences.getString("selected_question_category", ""));

                return params;
            }

        };

        // Queued through the AppController singleton rather than the appController field, which is
        // used only for the header values.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

}
