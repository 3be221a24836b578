/*
 * Collects the settings of a new online exam and posts them to the server, then opens either the
 * add question screen or the exam list. State is spread over three places: the form fields,
 * AppController, which holds the picked category and grade ids and the three switch values as
 * "0"/"1", and preferences, which hold the grade name and, after saving, the new exam's details.
 * onCreateView clears earlier picks and launches the list activities. onResume runs when control
 * returns and copies the picks into their fields. Dates are kept twice, once in the user's display
 * pattern in the fields and once as MM-dd-yyyy strings for the request.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.Activity.GradesystemListActivity;
import com.brireto.educationerp.Activity.QuestionCategoryListActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a new online exam: name, question category and grading system (both picked in list
 * screens that write to AppController), marks, open and close date and time, time limit and the
 * random question, quick result and publish switches. An exam whose questions are not drawn at
 * random goes on to the add question screen for the exam just saved.
 */
public class CreateOnlineExamFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    LinearLayout backBtn, create_btn_exam, linear_no_of_question;
    EditText test_name, question_category_edittext, grade_edittext, total_marks, no_of_question,
            start_date, end_date, start_time, end_time, time_limit;
    Switch random_switch, quick_result_switch, publish_switch;
    TextView error;
    DatePickerDialog picker;
    TimePickerDialog timePicker;
    /**
     * shared_short_date is the user's display pattern. start_date_str and end_date_str hold the
     * MM-dd-yyyy form that is sent, and they stay null until a date is picked.
     */
    String shared_short_date, start_date_str, end_date_str;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_online_exam, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Falls back to "dd/MM/yyyy" when no display pattern is stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this form with the exam list, and anything typed so far is dropped.
                openFragment(new OnlineExamFragement());
            }
        });

        test_name = view.findViewById(R.id.test_name);
        question_category_edittext = view.findViewById(R.id.question_category_edittext);
        grade_edittext = view.findViewById(R.id.grade_edittext);
        total_marks = view.findViewById(R.id.total_marks);
        no_of_question = view.findViewById(R.id.no_of_question);
        linear_no_of_question = view.findViewById(R.id.linear_no_of_question);
        start_date = view.findViewById(R.id.start_date);
        end_date = view.findViewById(R.id.end_date);
        start_time = view.findViewById(R.id.start_time);
        end_time = view.findViewById(R.id.end_time);
        time_limit = view.findViewById(R.id.time_limit);
        random_switch = view.findViewById(R.id.random_switch);
        quick_result_switch = view.findViewById(R.id.quick_result_switch);
        publish_switch = view.findViewById(R.id.publish_switch);
        error = view.findViewById(R.id.error);
        create_btn_exam = view.findViewById(R.id.create_btn_exam);
        error.setVisibility(View.GONE);
        test_name.setTypeface(regular);

        // The picks of an earlier visit are cleared, so the form starts empty.
        appController.setCreateOnlineExamQuestionCatId(null);
        appController.setCreateOnlineExamQuestionCatName(null);
        appController.setCreateOnlineExamGradeId(null);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Removes the grade name and maximum marks that the grade picker keeps in preferences, so
        // onResume shows no stale grade.
        editor.remove("spinner_onlineExam_GradeName");
        editor.remove("spinner_onlineExam_maxmarks");
        editor.apply();

        // The switch values are kept as the strings "0" and "1" and sent unchanged as isRandom,
        // isQuickResult and isPublish.
        appController.setRandomQuestonsOnlineExamSwitch("0");
        appController.setQuickResultOnlineExamSwitch("0");
        appController.setExamPublishOnlineExamSwitch("0");
        // The number of questions matters only when they are drawn at random.
        linear_no_of_question.setVisibility(View.GONE);
        random_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Along with the stored value, the row's visibility also drives validation, which
                // asks for the number of questions only while the row is visible.
                appController.setRandomQuestonsOnlineExamSwitch(isChecked ? "1" : "0");
                linear_no_of_question.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        quick_result_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appController.setQuickResultOnlineExamSwitch(isChecked ? "1" : "0");
            }
        });
        publish_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appController.setExamPublishOnlineExamSwitch(isChecked ? "1" : "0");
            }
        });

        question_category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag tells the shared category list which screen the pick is for, so the
                // choice lands in the CreateOnlineExam fields of AppController.
                appController.setQuestionCategoRYFlag("CreateONlineExam");
                Intent intent = new Intent(getActivity(), QuestionCategoryListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        grade_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, in the same way, routes the grade list's choice to this screen's grade
                // id and the grade name in preferences.
                appController.setOnineExamGradFlag("CreateOnlineExam");
                Intent intent = new Intent(getActivity(), GradesystemListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(start_time);
            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(end_time);
            }
        });

        create_btn_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsertOnlineExamData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is shown only while an id is set; otherwise the field is cleared. This also
        // runs on first display, right after the reset in onCreateView.
        question_category_edittext.setText(appController.getCreateOnlineExamQuestionCatId() != null ? appController.getCreateOnlineExamQuestionCatName() : "");
        // The grade picker keeps the grade's name in preferences and its id in AppController.
        grade_edittext.setText(appController.getCreateOnlineExamGradeId() != null ? sharedpreferences.getString("spinner_onlineExam_GradeName", "") : "");
    }

    /**
     * Exam dates go to the server as MM-dd-yyyy, the form the exam list reads back; the field
     * shows the user's date pattern.
     */
    private void pickDate(final boolean isStartDate) {
        // The dialog opens at today's date.
        final Calendar cldr = Calendar.getInstance();
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months count from 0, so 1 is added and month and day are zero-padded;
                // monthOfYear 2 and dayOfMonth 5 give "03-05-" followed by the year.
                int monthCount = monthOfYear + 1;
                String month = monthCount < 10 ? "0" + monthCount : "" + monthCount;
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String date_str = month + "-" + day + "-" + year;
                if (isStartDate) {
                    start_date_str = date_str;
                    // The server string is kept, and the field shows the same date run through
                    // ConvertDate from MM-dd-yyyy into the user's pattern.
                    start_date.setText(appController.ConvertDate(date_str, "MM-dd-yyyy", shared_short_date));
                } else {
                    end_date_str = date_str;
                    end_date.setText(appController.ConvertDate(date_str, "MM-dd-yyyy", shared_short_date));
                }
            }
        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /**
     * Times are shown and sent as hh:mm AM/PM.
     */
    private void pickTime(final EditText field) {
        final Calendar cldr = Calendar.getInstance();
        timePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // hourOfDay runs from 0 to 23; hour 0 becomes 12 AM, 12 becomes 12 PM and 13
                // becomes 01 PM, so 13:05 is shown as "01:05 PM" and sent in that form.
                String format = hourOfDay < 12 ? "AM" : "PM";
                int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
                field.setText((hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute) + " " + format);
            }
        }, cldr.get(Calendar.HOUR_OF_DAY), cldr.get(Calendar.MINUTE), false);
        timePicker.show();
    }

    /**
     * Checks the fields in screen order and shows only the first missing one, then saves the exam.
     */
    private void InsertOnlineExamData() {
        // Only emptiness is checked, and the text is not trimmed, so a field holding just spaces
        // passes.
        if (test_name.getText().toString().equals("")) {
            showError("Test Name is Required");
        } else if (question_category_edittext.getText().toString().equals("")) {
            showError("Question Category is Required");
        } else if (grade_edittext.getText().toString().equals("")) {
            showError("Grading System is Required");
        } else if (total_marks.getText().toString().equals("")) {
            showError("Marks is Required");
        } else if (linear_no_of_question.getVisibility() == View.VISIBLE && no_of_question.getText().toString().equals("")) {
            showError("No. of Questions is Required");
        } else if (start_date.getText().toString().equals("")) {
            // The displayed text is checked, while start_date_str is what gets sent; pickDate sets
            // both together.
            showError("Start Date is Required");
        } else if (end_date.getText().toString().equals("")) {
            showError("End Date is Required");
        } else if (start_time.getText().toString().equals("")) {
            showError("Start Time is Required");
        } else if (end_time.getText().toString().equals("")) {
            showError("End Time is Required");
        } else if (time_limit.getText().toString().equals("")) {
            showError("Time Limit is Required");
        } else {
            error.setVisibility(View.GONE);
            // The count goes through AppController and is read back for the request. With the
            // random switch off, this is whatever is left in the hidden field, usually "".
            appController.setNoOfQuestionCreateOnlineExam(no_of_question.getText().toString());
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Id 0 with the insert/update endpoint creates a new exam.
            params.put("examId", "0");
            params.put("testName", test_name.getText().toString());
            params.put("examCategoryId", appController.getCreateOnlineExamQuestionCatId());
            params.put("gradeId", appController.getCreateOnlineExamGradeId());
            params.put("marks", total_marks.getText().toString());
            params.put("noOfQuestion", appController.getNoOfQuestionCreateOnlineExam());
            params.put("examStartDate", start_date_str);
            params.put("examEndDate", end_date_str);
            params.put("examStartTime", start_time.getText().toString());
            params.put("examEndTime", end_time.getText().toString());
            params.put("timeLimit", time_limit.getText().toString());
            params.put("isRandom", appController.getRandomQuestonsOnlineExamSwitch());
            params.put("isQuickResult", appController.getQuickResultOnlineExamSwitch());
            params.put("isPublish", appController.getExamPublishOnlineExamSwitch());
            params.put("createdBy", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        // Element 0 carries the status and the message shown to the user.
                        JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("ManageOnlineExamInformation");
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // Element 1, when sent, is the saved exam. Questions are then added by
                            // hand unless they are drawn at random.
                            if (jsonArray.length() > 1 && appController.getRandomQuestonsOnlineExamSwitch().equals("0")) {
                                // Before the add question screen opens, the saved exam's id, name,
                                // marks and question category id are stored in preferences under
                                // the create_ keys.
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("create_exam_id", jsonArray.getJSONObject(1).getString("EXAMID"));
                                editor.putString("create_test_name", test_name.getText().toString());
                                editor.putString("create_exam_marks", total_marks.getText().toString());
                                editor.putString("spinner_createExam_qc", appController.getCreateOnlineExamQuestionCatId());
                                editor.apply();
                                editor.commit();
                                openFragment(new CreateAddQuestionInOnlineExamFragement());
                            } else {
                                // Random exams, and replies without element 1, go back to the exam
                                // list.
                                openFragment(new OnlineExamFragement());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManageOnlineExamService.asmx/InsertUpdateExamMasterData");
        }
    }

    /**
     * Shows one message at a time; each call replaces the previous text.
     */
    private void showError(String message) {
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    /**
     * Replaces the content of R.id.frame with the given fragment without a back stack entry; the
     * back button, the save step and the final navigation all use this.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }
}
