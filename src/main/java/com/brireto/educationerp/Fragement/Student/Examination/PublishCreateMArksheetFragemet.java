/*
 * Shows a form where the user picks a course, batch and section and then publishes a marksheet for
 * them through a web service. While the view is built, two background POST requests run, keyed by
 * the entity and branch IDs saved in shared preferences. One stores the current academic year ID
 * in a field and in AppController. The other stores the current exam ID. The three pickers clear
 * the dependent selections held in AppController and start separate activities, and onResume
 * copies whatever names AppController then holds into the fields. The publish button checks the
 * fields in order, sends the stored IDs, and on success returns to PublishMarksheetFragement.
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

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishCreateMArksheetFragemet extends Fragment {
    LinearLayout backBtn;
    EditText course_edittext,batch_edittext,section_edittext;
    TextInputLayout txt_section_name;
    LinearLayout publish_popup_marksheet;
    /**
     * Label text read from preferences and used only in the section field's hint.
     */
    String DYNAMICLABEL;
    AppController appController;
    /**
     * Filled by the academic-year callback and null until that response has been handled.
     */
    String current_academicID,current_academicName;
    /**
     * Filled by the exam callback; it stays null if that call does not return status "200".
     */
    String ExamID;
    TextView error;

    SharedPreferences sharedpreferences;
    /**
     * Reassigned to a new map before each request, so each PostCallWSTask gets its own map and a
     * later request does not change an earlier one's parameters.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.create_popup_publish_marksheet, container, false);

        Typeface semibold=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Login IDs and flags used in every request below are read from the private "EducationERP"
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController= (AppController) getActivity().getApplicationContext();
        // String.valueOf keeps the value a String; if nothing is stored, the label is empty and
        // the hint reads "Select  *".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        //BackButton
        backBtn= (LinearLayout) v.findViewById(R.id.backBtn);
        // Replaces the contents of R.id.frame with a new PublishMarksheetFragement and does not
        // add to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishMarksheetFragement desiredFragment = new PublishMarksheetFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, desiredFragment);
                fragmentTransaction.commit();
            }
        });
        error = (TextView) v.findViewById(R.id.error);

        //Course name
        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        //Batch name
        batch_edittext = (EditText) v.findViewById(R.id.batch_edittext);
        //Section name
        section_edittext = (EditText) v.findViewById(R.id.section_edittext);
        txt_section_name = (TextInputLayout) v.findViewById(R.id.txt_section_name);
        // For example, a stored label of "Section" gives the hint "Select Section *".
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        //api call for current academic id
        params = new HashMap<String, String>();
        // getInt falls back to 0, so a missing login entity or branch ID is sent as the string
        // "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The reply is expected as an object whose array has the status row at index 0 and the
        // first data row at index 1. Any parse error or missing key is caught below and only
        // printed, so the academic fields keep their previous values.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray jArray = obj.getJSONArray("AcademicYearList");

                    String success = jArray.getJSONObject(0).getString("StatusCode");
                    if (success.equals("200")) {
                        // Only the row at index 1 is read; any later rows are ignored.
                        current_academicID = jArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Copies the ID into AppController so it is also held outside this
                        // fragment.
                        appController.setCurrentAcadmeicPublishMArksheet(current_academicID);
                    } else {
                        // On any status other than "200", the server's own message is shown to the
                        // user.
                        String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");

        //api call for current examid of exam
        params = new HashMap<String, String>();
        // Same entity and branch parameters as the academic-year call, but in a fresh map.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray jArray = obj.getJSONArray("PublishExamTimeTableInformation");

                    String success = jArray.getJSONObject(0).getString("StatusCode");
                    // With any status other than "200" this callback does nothing, and ExamID is
                    // left as it was.
                    if (success.equals("200")) {

                        String examName=jArray.getJSONObject(1).getString("EXAMNAME");
                        ExamID=jArray.getJSONObject(1).getString("EXAMID");

                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");

        //Save Button
        publish_popup_marksheet = (LinearLayout) v.findViewById(R.id.publish_popup_marksheet);
        // Clearing the fields and the AppController course values each time the view is built
        // means onResume cannot show a course left over from an earlier visit.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        appController.setPublish_marksheet_courseID(null);
        appController.setPublish_marksheet_courseName(null);
        // Picking a course clears the batch and section in AppController, so a batch or section
        // chosen under the previous course is not kept. FLAG_ACTIVITY_NO_HISTORY keeps the picker
        // out of the activity stack once the user leaves it.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setPublish_marksheet_batchName(null);
                appController.setPublish_marksheet_batchID(null);
                appController.setPublish_marksheet_SectionName(null);
                appController.setPublish_marksheet_SectionID(null);
                appController.setCreateBatchSectionCourseFlag("PublishMArksheet");
                Intent i = new Intent(getActivity(), CreateBatchCourseActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // The batch choice is reset at build time for the same reason as the course choice.
        appController.setPublish_marksheet_batchID(null);
        appController.setPublish_marksheet_batchName(null);
        // Picking a batch clears only the section; the course choice is kept.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setPublish_marksheet_SectionName(null);
                appController.setPublish_marksheet_SectionID(null);
                appController.setBatchAllocationFlag("PublishMArksheet");
                Intent i = new Intent(getActivity(), AllocationDivBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // The section choice is reset at build time; picking a section clears nothing else.
        appController.setPublish_marksheet_SectionID(null);
        appController.setPublish_marksheet_SectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSectionAllocationFlag("PublishMArksheet");
                Intent i = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // The fields are checked in the order course, batch, section, and only the first empty one
        // is reported. The request is sent only when all three have text. The check reads the
        // visible text, while the IDs sent come from AppController.
        publish_popup_marksheet.setOnClickListener(new View.OnClickListener() {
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
                    //API call for insert popup content-marksheet
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // The batch and section IDs come from AppController, and the course ID is not
                    // part of this request.
                    params.put("batchId", appController.getPublish_marksheet_batchID());
                    params.put("sectionId",appController.getPublish_marksheet_SectionID());
                    // These hold whatever the two startup callbacks stored before the button was
                    // pressed.
                    params.put("academicId",current_academicID);
                    params.put("examId", ExamID);
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    // Sent as the text "true" or "false", defaulting to "false" when the
                    // preference is absent.
                    params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray jArray = obj.getJSONArray("PublishMarkSheetInformation");

                                String success = jArray.getJSONObject(0).getString("StatusCode");
                                // On success, the server message is shown and the screen returns
                                // to PublishMarksheetFragement. On failure, the message is shown
                                // and the form stays open.
                                if (success.equals("200")) {

                                    String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    PublishMarksheetFragement desiredFragment = new PublishMarksheetFragement();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, desiredFragment);
                                    fragmentTransaction.commit();

                                } else {
                                    String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/PublishMarksheetService.asmx/InsertPublishMarksheet");

                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again after a picker activity closes. A null name becomes
        // empty text, so the publish check treats that choice as missing.
        if(appController.getPublish_marksheet_courseName() != null)
        {
            course_edittext.setText(appController.getPublish_marksheet_courseName());
        }else
        {
            course_edittext.setText("");
        }
        if(appController.getPublish_marksheet_batchName() != null)
        {
            batch_edittext.setText(appController.getPublish_marksheet_batchName());
        }else
        {
            batch_edittext.setText("");
        }
        if(appController.getPublish_marksheet_SectionName() != null)
        {
            section_edittext.setText(appController.getPublish_marksheet_SectionName());
        }else
        {
            section_edittext.setText("");
        }
    }
}
