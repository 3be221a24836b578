/*
 * Shows a form where the user picks a course, batch and section and then publishes an exam
 * timetable for them through a web service. The pickers are hall-arrangement activities. Before
 * each one starts, the fragment clears the dependent selections held in AppController, and
 * onResume copies the names AppController then holds into the fields. Unlike the marksheet form,
 * it makes no startup requests: the academic year and exam IDs are read from AppController when
 * the button is pressed. On a "200" reply, the screen returns to PublishExamFragement.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateHallArrangeBatchActivity;
import com.brireto.educationerp.Activity.CreateHallArrangeCourseActivity;
import com.brireto.educationerp.Activity.CreateHallArrangeSectionActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishExamCreateFragment extends Fragment {
    LinearLayout backBtn;
    EditText course_edittext,batch_edittext,section_edittext;
    TextInputLayout txt_section_name;
    LinearLayout publish_popup_exam;
    /**
     * Label read from preferences and used only in the section field's hint.
     */
    String DYNAMICLABEL;
    AppController appController;
    TextView error;

    SharedPreferences sharedpreferences;
    /**
     * Holds the most recent request's parameters; a new map is created for each publish attempt.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_create_publish_exam, container, false);


        Typeface semibold=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController= (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontawesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        // If no label is stored, the empty default gives the hint "Select  *".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        backBtn= (LinearLayout) v.findViewById(R.id.backBtn);
        // Swaps R.id.frame back to a new PublishExamFragement without adding a back-stack entry.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishExamFragement desiredFragment = new PublishExamFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, desiredFragment);
                fragmentTransaction.commit();
            }
        });
        //Course name
        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        //Batch name
        batch_edittext = (EditText) v.findViewById(R.id.batch_edittext);
        //Section name
        section_edittext = (EditText) v.findViewById(R.id.section_edittext);
        txt_section_name = (TextInputLayout) v.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        error     = (TextView) v.findViewById(R.id.error);

        //Save Button
        publish_popup_exam = (LinearLayout) v.findViewById(R.id.publish_popup_exam);

        // The fields and the AppController course values are cleared each time the view is built,
        // so onResume starts from an empty form.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        appController.setPublish_examTimetable_CourseID(null);
        appController.setPublish_examTimetable_CourseNAme(null);
        // Choosing a course clears the batch and section names and IDs first, so choices made
        // under another course are dropped. The flag is set to "PublishExam" before the course
        // picker starts without history.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setPublish_examTimetable_batchNAme(null);
                appController.setPublish_examTimetable_batchID(null);
                appController.setPublish_examTimetable_sectionNAme(null);
                appController.setPublish_examTimetable_sectionID(null);
                appController.setCourseHallArrangementFlag("PublishExam");
                Intent i = new Intent(getActivity(), CreateHallArrangeCourseActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // The batch choice is also reset at build time.
        appController.setPublish_examTimetable_batchID(null);
        appController.setPublish_examTimetable_batchNAme(null);
        // Choosing a batch clears only the section values before the batch picker starts.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setPublish_examTimetable_sectionNAme(null);
                appController.setPublish_examTimetable_sectionID(null);
                appController.setBatchHallArrangementFlag("PublishExam");
                Intent i = new Intent(getActivity(), CreateHallArrangeBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // The section choice is reset at build time; opening its picker clears nothing.
        appController.setPublish_examTimetable_sectionID(null);
        appController.setPublish_examTimetable_sectionNAme(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSectionHAllArrangFlag("PublishExam");
                Intent i = new Intent(getActivity(), CreateHallArrangeSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // The fields are checked in the order course, batch, section, and only the first empty
        // field's message is shown. Once all three have text, the error is hidden and the request
        // is sent.
        publish_popup_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (course_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Course is Required");
                } else if (batch_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch is Required");
                } else if (section_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Section is Required");
                } else {
                    error.setVisibility(View.GONE);

                    //API call for insert popup content-exam
                    params = new HashMap<String, String>();
                    // Missing login IDs fall back to 0 and are sent as "0".
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    // The academic year and exam IDs are whatever AppController holds at the
                    // moment of the click. This fragment never sets them.
                    params.put("academicyearId",appController.getCreateHallActiveAcademicId());
                    params.put("examid",appController.getActiveExamID());
                    // The batch and section IDs come from AppController; the course ID is not
                    // sent.
                    params.put("batchId", appController.getPublish_examTimetable_batchID());
                    params.put("sectionId",appController.getPublish_examTimetable_sectionID());
                    // The reply array has its status row at index 0. Parse errors and missing keys
                    // are caught and only printed, leaving the form as it is.
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray jArray = obj.getJSONArray("PublishExamTimeTableInformation");

                                String success = jArray.getJSONObject(0).getString("StatusCode");
                                // On "200", the server message is shown and the screen returns to
                                // PublishExamFragement.
                                if (success.equals("200")) {

                                    String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    PublishExamFragement desiredFragment = new PublishExamFragement();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, desiredFragment);
                                    fragmentTransaction.commit();

                                } else {
                                    // On any other status, the server message is shown and the
                                    // form stays open for another try.
                                    String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/PublishExamTimeTableService.asmx/InsertPublishExamTimeTable");

                }
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and after each picker closes. A null name clears its field, so the
        // publish check reports it as required.
        if(appController.getPublish_examTimetable_CourseNAme() != null)
        {
            course_edittext.setText(appController.getPublish_examTimetable_CourseNAme());
        }else
        {
            course_edittext.setText("");
        }
        if(appController.getPublish_examTimetable_batchNAme() != null)
        {
            batch_edittext.setText(appController.getPublish_examTimetable_batchNAme());
        }else
        {
            batch_edittext.setText("");
        }
        if(appController.getPublish_examTimetable_sectionNAme() != null)
        {
            section_edittext.setText(appController.getPublish_examTimetable_sectionNAme());
        }else
        {
            section_edittext.setText("");
        }
    }
}
