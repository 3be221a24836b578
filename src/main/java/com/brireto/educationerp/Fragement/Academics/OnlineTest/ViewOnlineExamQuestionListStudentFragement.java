/*
 * Student-side list of the questions in the online-exam question category chosen earlier, under
 * course, batch and section headings. onCreateView fills those headings from values held on the
 * shared AppController, then queues one POST on the Volley queue. The reply is parsed into
 * ViewOnlineExamPOJO items and shown through ViewOnlineExamStuAdapter; a status other than "200"
 * shows the server's message instead. The body comes from the "EducationERP" preferences when
 * Volley builds it, so the login ids and the selected category must be stored beforehand. The flow
 * matches ViewOnlineExamQuestionListFragement apart from the layout, the adapter and the back
 * target.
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
import com.brireto.educationerp.Fragement.StudentModule.QuickStuViewTestFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.ViewOnlineExamPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.ViewOnlineExamStuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Occupies the container with id frame; the back button gives that container to
 * QuickStuViewTestFragement.
 */
public class ViewOnlineExamQuestionListStudentFragement extends Fragment{

    /**
     * Holds a ViewOnlineExamStuAdapter despite its name; a new one replaces the old on every
     * successful reply.
     */
    ViewOnlineExamStuAdapter viewOnlineExamAdapter;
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
        View view = inflater.inflate(R.layout.fragement_view_online_exam_stu, container, false);

        // The same preferences file is read again by getParams when the request goes out.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Throws ClassCastException if the application object is not an AppController.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backward = (LinearLayout)view.findViewById(R.id.backward);
        // The replace is not added to the back stack, so after it this fragment cannot be reached
        // with the system back key.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickStuViewTestFragement quickStuViewTestFragement = new QuickStuViewTestFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, quickStuViewTestFragement);
                fragmentTransaction.commit();
            }
        });

        courseName = (TextView) view.findViewById(R.id.courseName);
        batchName = (TextView) view.findViewById(R.id.batchName);
        sectionName = (TextView) view.findViewById(R.id.sectionName);
        QuestionListview = (ListView) view.findViewById(R.id.QuestionListview);

        // The headings echo whatever course, batch and section were last stored on AppController.
        String C_name=  appController.getOnlineExamCourseName();
        String Batch=  appController.getOnlineExamBatchNAme();
        String Section=  appController.getOnlineExamSectionNAme();

        courseName.setText(C_name);
        batchName.setText(Batch);
        sectionName.setText(Section);

        // This only queues the request; the view is returned immediately and the list fills in
        // later from onResponse.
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
                            // Malformed JSON, an absent key or an empty array (getJSONObject(0)
                            // throws) all end in the catch, which prints the trace and leaves the
                            // list empty without telling the user.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");

                            // A textual comparison: only the exact string "200" populates the
                            // list; any other code displays DisplayMessage from the same entry.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                                array_view_questions = new ArrayList<>();

                                // index 0 holds the status entry, questions follow
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    // An array of length 3 gives two questions, from indexes 1 and
                                    // 2; a status-only array of length 1 produces an empty list.
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    ViewOnlineExamPOJO viewOnlineExamPOJO = new ViewOnlineExamPOJO();

                                    // getString throws when a key is missing, so a single
                                    // incomplete row discards the whole list and no adapter is
                                    // attached.
                                    viewOnlineExamPOJO.setQuestionNAme(object.getString("QUESTION"));
                                    viewOnlineExamPOJO.setOption1(object.getString("OPTION1"));
                                    viewOnlineExamPOJO.setOption2(object.getString("OPTION2"));
                                    viewOnlineExamPOJO.setOption3(object.getString("OPTION3"));
                                    viewOnlineExamPOJO.setOption4(object.getString("OPTION4"));
                                    viewOnlineExamPOJO.setCORRECTANSWER(object.getString("CORRECTANSWER"));


                                    array_view_questions.add(viewOnlineExamPOJO);
                                }

                                viewOnlineExamAdapter = new ViewOnlineExamStuAdapter(getActivity(), array_view_questions);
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
                        // Connectivity failures get a fixed text; every other VolleyError, such as
                        // a timeout or a server error, shows its own message.
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {

            // Evaluated by Volley at send time and posted as form fields; an absent integer id
            // becomes "0" and an absent category an empty string.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("examQueCatId", sharedpreferences.getString("selected_question_category", ""));

                return params;
            }

        };

        // Queued on the singleton's request queue; the appController field is used only for the
        // headings.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

}
